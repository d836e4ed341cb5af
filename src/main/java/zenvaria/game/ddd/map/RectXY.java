/*
 * Converts between cells of a 20 by 20 board grid and pixel coordinates, using fixed tables in
 * which each row sits at one Y value and lower rows spread wider in X. set() fills the static
 * tables and must run before any other lookup. The getPoints methods store the board's pixel
 * length in the shared dotLength field, fetch each corner through getXY as "x,y" text, and parse
 * it back into floats. getLocation goes the other way and turns a touch into a row or column index
 * by scanning the same tables. The class also holds a separate static counter.
 */
package zenvaria.game.ddd.map;

import android.util.Log;

public class RectXY {
	
	// Y positions of the 20 grid rows, in a 400-unit board space
	private static float[] lineY;
	/**
	 * Pixel length of the board. Each getPoints method writes it before calling getXY, which reads
	 * it to scale out of the 400-unit space, so getXY always uses the value left by the most
	 * recent getPoints call.
	 */
	private static int dotLength;

	// Per-row X offsets (relative to the board centre 199.5) of the left half columns;
	// the right half is mirrored
	private static float[] y0;
	private static float[] y1;
	private static float[] y2;
	private static float[] y3;
	private static float[] y4;
	private static float[] y5;
	private static float[] y6;
	private static float[] y7;
	private static float[] y8;
	private static float[] y9;
	
	private static float[] y10;
	private static float[] y11;
	private static float[] y12;
	private static float[] y13;
	private static float[] y14;
	private static float[] y15;
	private static float[] y16;
	private static float[] y17;
	private static float[] y18;
	private static float[] y19;

	/**
	 * Fills every lookup table. Until it runs the tables are null, so it must be called before
	 * getPoints or getLocation. Calling it again replaces the tables with equal values.
	 */
	public static void set() {
		// Twenty row lines for rows 0 to 19. The gaps broadly widen from 13 at the top to 30 at
		// the bottom. getLocation treats lineY[i+1] as the lower edge of row i.
		lineY = new float[] {
				0,
				13,
				27,
				42,
				58,
				
				76,
				93,
				112,
				
				129,
				149,
				169,
				190,
				
				212,
				235,
				259,
				
				285,
				312,
				340,
				369,
				399
		};
		
		// Each row table holds that row's ten left-half column points, outermost first. Row 0
		// starts at -141.5 and row 19 at -213.5, so the grid flares toward the bottom.
		y0 = new float[] {
				-141.5f , -126.5f ,
				-111.5f , -96.5f ,
				-81.5f , -66.5f ,
				-51.5f , -36.5f ,
				-21.5f , -6.5f
		};
		y1 = new float[] {
				-143.5f , -129.5f ,
				-113.5f , -97.5f ,
				-82.5f , -67.5f ,
				-52.5f , -37.5f ,
				-22.5f , -7.5f
		};
		y2 = new float[] {
				-145.5f , -131.5f ,
				-115.5f , -99.5f ,
				-84.5f , -68.5f ,
				-52.5f , -37.5f ,
				-22.5f , -7.5f
		};
		y3 = new float[] {
				-148.5f , -132.5f ,
				-117.5f , -101.5f ,
				-86.5f , -70.5f ,
				-54.5f , -38.5f ,
				-22.5f , -7.5f
		};
		y4 = new float[] {
				-151.5f , -135.5f ,
				-119.5f , -103.5f ,
				-87.5f , -71.5f ,
				-55.5f , -39.5f ,
				-22.5f , -7.5f
		};
		y5 = new float[] {
				-154.5f , -138.5f ,
				-121.5f , -103.5f ,
				-87.5f , -71.5f ,
				-55.5f , -39.5f ,
				-22.5f , -7.5f
		};
		y6 = new float[] {
				-157.5f , -141.5f ,
				-124.5f , -107.5f ,
				-91.5f , -74.5f ,
				-57.5f , -41.5f ,
				-25.5f , -8.5f
		};
		y7 = new float[] {
				-160.5f , -144.5f ,
				-127.5f , -110.5f ,
				-93.5f , -76.5f ,
				-59.5f , -41.5f ,
				-25.5f , -8.5f
		};
		y8 = new float[] {
				-164.5f , -147.5f ,
				-130.5f , -112.5f ,
				-95.5f , -78.5f ,
				-60.5f , -43.5f ,
				-26.5f , -8.5f
		};
		y9 = new float[] {
				-168.5f , -150.5f ,
				-132.5f , -115.5f ,
				-97.5f , -78.5f ,
				-60.5f , -43.5f ,
				-26.5f , -8.5f
		};
		
		y10 = new float[] {
				-171.5f , -154.5f ,
				-136.5f , -117.5f ,
				-99.5f , -81.5f ,
				-63.5f , -45.5f ,
				-26.5f , -8.5f
		};
		y11 = new float[] {
				-175.5f , -157.5f ,
				-139.5f , -121.5f ,
				-102.5f , -84.5f ,
				-64.5f , -46.5f ,
				-27.5f , -8.5f
		};
		y12 = new float[] {
				-179.5f , -161.5f ,
				-142.5f , -123.5f ,
				-104.5f , -85.5f ,
				-66.5f , -47.5f ,
				-28.5f , -8.5f
		};
		
		y13 = new float[] {
				-184.5f , -165.5f ,
				-145.5f , -126.5f ,
				-106.5f , -87.5f ,
				-67.5f , -47.5f ,
				-28.5f , -8.5f
		};
		y14 = new float[] {
				-188.5f , -169.5f ,
				-149.5f , -129.5f ,
				-109.5f , -89.5f ,
				-69.5f , -49.5f ,
				-29.5f , -9.5f
		};
		y15 = new float[] {
				-193.5f , -173.5f ,
				-153.5f , -133.5f ,
				-113.5f , -93.5f ,
				-72.5f , -51.5f ,
				-30.5f , -9.5f
		};
		
		y16 = new float[] {
				-198.5f , -177.5f ,
				-157.5f , -136.5f ,
				-115.5f , -94.5f ,
				-73.5f , -52.5f ,
				-31.5f , -9.5f
		};
		y17 = new float[] {
				-203.5f , -182.5f ,
				-161.5f , -138.5f ,
				-118.5f , -96.5f ,
				-74.5f , -53.5f ,
				-32.5f , -10.5f
		};
		y18 = new float[] {
				-208.5f , -187.5f ,
				-165.5f , -143.5f ,
				-121.5f , -99.5f ,
				-77.5f , -55.5f ,
				-32.5f , -10.5f
		};
		
		y19 = new float[] {
				-213.5f , -191.5f ,
				-169.5f , -147.5f ,
				-125.5f , -102.5f ,
				-79.5f , -56.5f ,
				-33.5f , -10.5f
		};
	}

	
	
	/**
	 * Returns one cell's corners as x,y pairs in the order top-left, top-right, bottom-left,
	 * bottom-right. They are the table points of cells (x,y), (x+1,y), (x,y+1) and (x+1,y+1), and
	 * widthGap shifts only the X values. getXY clamps indices past 19, so on the right or bottom
	 * edge two corners coincide.
	 */
	public static float[] getPoints( int location_x_, int location_y_, int dotLength_, float _widthGap ) {
		dotLength = dotLength_;
		float[] _x = new float[4];
		float[] _y = new float[4];
		
		for( int i_ = 0; i_ < 4; i_++ ) {
			int _x_ = location_x_; int _y_ = location_y_;
			if( i_ == 1 || i_ == 3 ) _x_ += 1;
			if( i_ == 2 || i_ == 3 ) _y_ += 1;
			
			// The text round trip keeps at most five characters per number. For example, 1234.56
			// comes back as 1234.0, while 58.0 survives whole.
			String s = getXY( _x_, _y_ );
			int indexOf = s.indexOf(",");
			String first = s.substring(0,indexOf);
			String second = s.substring(indexOf+1);
			Log.i("@@@RectXY s:"+s,"first:"+first + " / second:"+second);
			float _first = Float.parseFloat(first);
			float _second = Float.parseFloat(second);
			_x[i_] = _first; _y[i_] = _second;
		}
		
		float[] result = new float[8];
		// The result interleaves the pairs: even slots hold X and odd slots hold Y.
		for( int i=0; i < 4; i++ ) 		result[i*2] = _x[i] + _widthGap;
		for( int i=0; i < 4; i++ )		result[i*2+1] = _y[i];
		
		return result;
	}
	/**
	 * Works like getPoints but spans a 2 by 2 group that starts one row up, with corners taken
	 * from (x,y-1), (x+2,y-1), (x,y+1) and (x+2,y+1). For location (3,0), row -1 clamps to 0, so
	 * the top edge sits on row 0.
	 */
	public static float[] getPoints4Blocks( int location_x_, int location_y_, int dotLength_, float _widthGap ) {
		dotLength = dotLength_;
		float[] _x = new float[4];
		float[] _y = new float[4];
		
		for( int i_ = 0; i_ < 4; i_++ ) {
			int _x_ = location_x_; int _y_ = location_y_;
			_y_ -= 1;
			if( i_ == 1 || i_ == 3 ) _x_ += 2;
			if( i_ == 2 || i_ == 3 ) _y_ += 2;
			
			String s = getXY( _x_, _y_ );
			int indexOf = s.indexOf(",");
			String first = s.substring(0,indexOf);
			String second = s.substring(indexOf+1);
			Log.i("@@@RectXY s:"+s,"first:"+first + " / second:"+second);
			float _first = Float.parseFloat(first);
			float _second = Float.parseFloat(second);
			_x[i_] = _first; _y[i_] = _second;
		}
		
		float[] result = new float[8];
		for( int i=0; i < 4; i++ ) 		result[i*2] = _x[i] + _widthGap;
		for( int i=0; i < 4; i++ )		result[i*2+1] = _y[i];
		
		return result;
	}
	/**
	 * Looks up all sixteen points of the square from (x,y-1) to (x+3,y+2), using i%4 as the column
	 * step and i/4 as the row step. Only points 0, 3, 12 and 15 are returned, as corners in the
	 * same order as getPoints.
	 */
	public static float[] getPoints16Blocks( int location_x_, int location_y_, int dotLength_, float _widthGap ) {
		dotLength = dotLength_;
		float[] _x = new float[16];
		float[] _y = new float[16];
		
		for( int i_ = 0; i_ < 16; i_++ ) {
			int _x_ = location_x_; int _y_ = location_y_;
			_y_ -= 1;
			
			_x_ += i_%4;
			_y_ += i_/4;
			
			String s = getXY( _x_, _y_ );
			int indexOf = s.indexOf(",");
			String first = s.substring(0,indexOf);
			String second = s.substring(indexOf+1);
			Log.i("@@@RectXY s:"+s,"first:"+first + " / second:"+second);
			float _first = Float.parseFloat(first);
			float _second = Float.parseFloat(second);
			_x[i_] = _first; _y[i_] = _second;
		}
		
		// corners of the 4x4 block
		float[] result = new float[8];
		result[0] = _x[0] + _widthGap;
		result[1] = _y[0];
		
		result[2] = _x[3] + _widthGap;
		result[3] = _y[3];
		
		result[4] = _x[12] + _widthGap;
		result[5] = _y[12];
		
		result[6] = _x[15] + _widthGap;
		result[7] = _y[15];
		
		
		return result;
	}
	
	
	
	// Returns "x,y" screen coordinates of a grid cell, scaled to dotLength
	private static String getXY( int _x, int _y ) {
		// Out-of-range indices are clamped to 0..19 rather than rejected, so any request past the
		// edge gets the edge point.
		if( _x < 0 ) _x = 0;
		if( _x > 19 ) _x = 19;
		if( _y < 0 ) _y = 0;
		if( _y > 19 ) _y = 19;
		
		float fy = 340f;
		// The value 340 is used only if reading lineY throws, such as before set() has run.
		try { fy = lineY[_y];
		} catch( Exception ex ) {}
		
		float fx = 0;
		if( _x < 10 ) {
			switch( _y ) {
			case 0: fx = y0[_x]; break;
			case 1: fx = y1[_x]; break;
			case 2: fx = y2[_x]; break;
			case 3: fx = y3[_x]; break;
			case 4: fx = y4[_x]; break;
			case 5: fx = y5[_x]; break;
			case 6: fx = y6[_x]; break;
			case 7: fx = y7[_x]; break;
			case 8: fx = y8[_x]; break;
			case 9: fx = y9[_x]; break;
			
			case 10: fx = y10[_x]; break;
			case 11: fx = y11[_x]; break;
			case 12: fx = y12[_x]; break;
			case 13: fx = y13[_x]; break;
			case 14: fx = y14[_x]; break;
			case 15: fx = y15[_x]; break;
			case 16: fx = y16[_x]; break;
			case 17: fx = y17[_x]; break;
			case 18: fx = y18[_x]; break;
			case 19: fx = y19[_x]; break;
			}
		} else if( _x >= 10 && _x < 20 ) {
			// right half mirrors the left half
			_x = 19 - _x;
			
			switch( _y ) {
			case 0: fx = -y0[_x]; break;
			case 1: fx = -y1[_x]; break;
			case 2: fx = -y2[_x]; break;
			case 3: fx = -y3[_x]; break;
			case 4: fx = -y4[_x]; break;
			case 5: fx = -y5[_x]; break;
			case 6: fx = -y6[_x]; break;
			case 7: fx = -y7[_x]; break;
			case 8: fx = -y8[_x]; break;
			case 9: fx = -y9[_x]; break;
			
			case 10: fx = -y10[_x]; break;
			case 11: fx = -y11[_x]; break;
			case 12: fx = -y12[_x]; break;
			case 13: fx = -y13[_x]; break;
			case 14: fx = -y14[_x]; break;
			case 15: fx = -y15[_x]; break;
			case 16: fx = -y16[_x]; break;
			case 17: fx = -y17[_x]; break;
			case 18: fx = -y18[_x]; break;
			case 19: fx = -y19[_x]; break;
			}
		}
		
		// Moves from centre-relative to board space. For example, row 0 column 0 gives -141.5 +
		// 199.5 = 58.
		fx += 199.5f;
		
		
		// The integer division truncates the scale to two decimals. A dotLength of 730 gives
		// 73000/400 = 182, so the ratio is 1.82 rather than 1.825.
		float _ratio = (dotLength*100/400)/100f;
		
		
		String _fx = Float.toString(fx*_ratio);
		// Keeps at most five characters of the printed float, which the getPoints methods then
		// parse back.
		if( _fx.length() > 5 ) _fx = _fx.substring(0,5);
		
		String _fy = Float.toString(fy*_ratio);
		if( _fy.length() > 5 ) _fy = _fy.substring(0,5);
		
		String result = _fx + "," + _fy;
		return result;
	}
	
	
	// Maps a touch position to a grid column (isX) or row, limited to 6 cells from pxy
	public static int getLocation( int touchx, int touchy, int dotLength_, float widthGap, boolean isX, int pxy ) {
		// Converts the touch into 400-unit board space, finds the row from ty, then finds the
		// column by scanning that row's table. The result starts at 19, so a touch at or below 399
		// lands in row 19.
		int result = 19;
		float tx = (touchx-widthGap) * 400f;
		tx /= dotLength_;
		Log.e("RectXY.getLocation()","@+@+ @+@ @+ @ touchx : "+touchx+" / tx : "+tx);
		
		float ty = touchy * 400;
		ty /= dotLength_;
		
		// Row i is chosen when ty lies above the next row's line, so ty 20 falls in row 1 (13 <=
		// 20 < 27). A negative ty gives row 0.
		for( int i = 0; i < 19; i++ ) {
			if( ty < lineY[i+1] ) {
				result = i;
				break;
			}
		}
		
		Log.e("RectXY.getLocation()","@@@@ @@@ @@ @ touchx : "+touchx+" / tx : "+tx);
		
		int location = 0;
		// Picks the first column whose table point lies right of tx, using the same mirrored
		// points as getXY. In row 0 with tx 60, column 0's point 58 fails and column 1's point 73
		// matches, giving 1. If no point matches, the i == 19 branch gives 19.
		for( int i = 0; i < 20; i++ ) {
			float f = 0;
			if( i >= 10 ) {
				int index_ = i-10;
				
				switch( result ) {
				// 199.5 - y[9-index_] equals getXY's point for column i, because 9-index_ is 19-i.
				case 0: f = 199.5f - y0[9-index_]; break;
				case 1: f = 199.5f - y1[9-index_]; break;
				case 2: f = 199.5f - y2[9-index_]; break;
				case 3: f = 199.5f - y3[9-index_]; break;
				case 4: f = 199.5f - y4[9-index_]; break;
				case 5: f = 199.5f - y5[9-index_]; break;
				case 6: f = 199.5f - y6[9-index_]; break;
				case 7: f = 199.5f - y7[9-index_]; break;
				case 8: f = 199.5f - y8[9-index_]; break;
				case 9: f = 199.5f - y9[9-index_]; break;
				
				case 10: f = 199.5f - y10[9-index_]; break;
				case 11: f = 199.5f - y11[9-index_]; break;
				case 12: f = 199.5f - y12[9-index_]; break;
				case 13: f = 199.5f - y13[9-index_]; break;
				case 14: f = 199.5f - y14[9-index_]; break;
				case 15: f = 199.5f - y15[9-index_]; break;
				case 16: f = 199.5f - y16[9-index_]; break;
				case 17: f = 199.5f - y17[9-index_]; break;
				case 18: f = 199.5f - y18[9-index_]; break;
				case 19: f = 199.5f - y19[9-index_]; break;
				}
				if( tx < f ) {
					location = i;
					break;
				} else if( i == 19 && tx >= f ) location = 19;
			} else {
				switch( result ) {
				case 0: f = 199.5f + y0[i]; break;
				case 1: f = 199.5f + y1[i]; break;
				case 2: f = 199.5f + y2[i]; break;
				case 3: f = 199.5f + y3[i]; break;
				case 4: f = 199.5f + y4[i]; break;
				case 5: f = 199.5f + y5[i]; break;
				case 6: f = 199.5f + y6[i]; break;
				case 7: f = 199.5f + y7[i]; break;
				case 8: f = 199.5f + y8[i]; break;
				case 9: f = 199.5f + y9[i]; break;
				
				case 10: f = 199.5f + y10[i]; break;
				case 11: f = 199.5f + y11[i]; break;
				case 12: f = 199.5f + y12[i]; break;
				case 13: f = 199.5f + y13[i]; break;
				case 14: f = 199.5f + y14[i]; break;
				case 15: f = 199.5f + y15[i]; break;
				case 16: f = 199.5f + y16[i]; break;
				case 17: f = 199.5f + y17[i]; break;
				case 18: f = 199.5f + y18[i]; break;
				case 19: f = 199.5f + y19[i]; break;
				}
				if( tx < f ) {
					location = i;
					break;
				}
			}
		}
		
		// Only one index is returned, chosen by isX, so finding both the row and the column takes
		// two calls.
		result = isX? location : result;
		
		// When pxy is 5..14, the answer is held within 6 of it: pxy 5 with a result of 15 gives
		// 11. Outside that range no limit applies.
		if( pxy >= 5 && pxy <= 14 ) {
			if( Math.abs(pxy-result) > 6 ) {
				if( pxy > result )	result = pxy-6;
				else				result = pxy+6;
			}
		}
		
		return result;
	}
	
	/**
	 * Shared counter that the three methods below reset, increment or set to one million. Nothing
	 * in this class reads it.
	 */
	public static int captureNum;
	public static void resetCaptureNum() {
		captureNum = 0;
	}
	public static void plusCaptureNum() {
		captureNum++;
	}
	public static void setCaptureNum1000000() {
		captureNum = 1000000;
	}
}
