package zenvaria.game.ddd.room;

import android.graphics.Bitmap;
import android.util.Log;
import zenvaria.game.ddd.map.MapAct;

/**
 * Lookup-only holder of preloaded bitmaps. Every getter returns one of these fields, never a new
 * Bitmap, so callers share the instances.
 */
public class Conversations {

	/**
	 * Pattern index 0..3 kept between getBitmapPlants calls.
	 */
	private static int randomG;
	private Bitmap cons_01, cons_02, cons_03, cons_04;
	private Bitmap cons_05, cons_06, cons_07, cons_08;
	private Bitmap cons_09, cons_10, cons_11, cons_12;
	private Bitmap face0x, face05, faces, icon_i;
	private Bitmap facelady, facedev;
	private Bitmap face_pr00, face_pr01, face_pr02, face_pr0s;
	private Bitmap face_n00,  face_n01,  face_n02;
	private Bitmap blank;

	private Bitmap map0000, map0100, map0200, map0300, map0400, map0500, map0150;
	private Bitmap map0000b, map0100b, map0200b, map0300b, map0400b, map0500b, map0150b;
	private Bitmap map000p1a, map000p2a, map000p3a, map000p4a, map000p1b, map000p2b, map000p3b, map000p4b, map000p1c, map000p2c, map000p3c, map000p4c, map000p1d, map000p2d, map000p3d, map000p4d, map000p5, map000p6, map000p7 , map000p8 ;

	private Bitmap d0001, d0002, d0003, d0004;
	private Bitmap d0011, d0012, d0013, d0014;
	private Bitmap d0021, d0022, d0023, d0024;
	private Bitmap d0031, d0032, d0033, d0034;
	private Bitmap d0001p, d0002p, d0003p, d0004p;
	private Bitmap d0011p, d0012p, d0013p, d0014p;
	private Bitmap d0021p, d0022p, d0023p, d0024p;
	private Bitmap d0031p, d0032p, d0033p, d0034p;
	private Bitmap d0501, d0502, d0503, d0504;
	private Bitmap d0601, d0602, d0603, d0604;

	private Bitmap d7011, d7012, d7013, d7014;
	private Bitmap d7031, d7032, d7033, d7034;
	private Bitmap d8001, d8002, d8003, d8004;
	private Bitmap d8011, d8012, d8013, d8014;
	private Bitmap d8021, d8022, d8023, d8024;
	private Bitmap d8031, d8032, d8033, d8034;
	private Bitmap d9001, d9002, d9003, d9004;
	private Bitmap d9011, d9012, d9013, d9014;
	private Bitmap d9021, d9022, d9023, d9024;
	private Bitmap d9031, d9032, d9033, d9034;

	private Bitmap d1501, d1502, d1503, d1504;
	private Bitmap d1511, d1512, d1513, d1514;
	private Bitmap d1521, d1522, d1523, d1524;
	private Bitmap d1531, d1532, d1533, d1534;

	
	/**
	 * Index 0..11 maps to cons_01..cons_12. Any other index returns cons_01.
	 */
	public Bitmap getBitmapCon(int i) {
		Bitmap b = cons_01;
		switch(i) {
		case 0:
			b = cons_01;
			break;
		case 1:
			b = cons_02;
			break;
		case 2:
			b = cons_03;
			break;
		case 3:
			b = cons_04;
			break;
		case 4:
			b = cons_05;
			break;
		case 5:
			b = cons_06;
			break;
		case 6:
			b = cons_07;
			break;
		case 7:
			b = cons_08;
			break;
		case 8:
			b = cons_09;
			break;
		case 9:
			b = cons_10;
			break;
		case 10:
			b = cons_11;
			break;
		case 11:
			b = cons_12;
			break;
		default :
			b = cons_01;
			break;
		}
		return b;
	}

	
	/**
	 * dispChara 10 uses the p-suffixed set and 11 the plain set. comp 0..3 picks the row and ccc
	 * 0..3 the frame, with an out-of-range ccc giving the row's first frame. Any other dispChara
	 * or comp returns null, so callers must handle null.
	 */
	public Bitmap getBitmapPlayerCharacter(int dispChara, int comp, int ccc) {
		
		Bitmap b = null;
		
		if ( dispChara == 10 ) {
			if ( comp == 0 ) {
				switch (ccc) {
				case 0:
					b = d0001p;
					break;
				case 1:
					b = d0002p;
					break;
				case 2:
					b = d0003p;
					break;
				case 3:
					b = d0004p;
					break;
				default :
					b = d0001p;
					break;
				}
			} else if ( comp == 1 ) {
				switch (ccc) {
				case 0:
					b = d0011p;
					break;
				case 1:
					b = d0012p;
					break;
				case 2:
					b = d0013p;
					break;
				case 3:
					b = d0014p;
					break;
				default :
					b = d0011p;
					break;
				}
			} else if ( comp == 2 ) {
				switch (ccc) {
				case 0:
					b = d0021p;
					break;
				case 1:
					b = d0022p;
					break;
				case 2:
					b = d0023p;
					break;
				case 3:
					b = d0024p;
					break;
				default :
					b = d0021p;
					break;
				}
			} else if ( comp == 3 ) {
				switch (ccc) {
				case 0:
					b = d0031p;
					break;
				case 1:
					b = d0032p;
					break;
				case 2:
					b = d0033p;
					break;
				case 3:
					b = d0034p;
					break;
				default :
					b = d0031p;
					break;
				}
			}
		} else if ( dispChara == 11 ) {
			if ( comp == 0 ) {
				switch (ccc) {
				case 0:
					b = d0001;
					break;
				case 1:
					b = d0002;
					break;
				case 2:
					b = d0003;
					break;
				case 3:
					b = d0004;
					break;
				default :
					b = d0001;
					break;
				}
			} else if ( comp == 1 ) {
				switch (ccc) {
				case 0:
					b = d0011;
					break;
				case 1:
					b = d0012;
					break;
				case 2:
					b = d0013;
					break;
				case 3:
					b = d0014;
					break;
				default :
					b = d0011;
					break;
				}
			} else if ( comp == 2 ) {
				switch (ccc) {
				case 0:
					b = d0021;
					break;
				case 1:
					b = d0022;
					break;
				case 2:
					b = d0023;
					break;
				case 3:
					b = d0024;
					break;
				default :
					b = d0021;
					break;
				}
			} else if ( comp == 3 ) {
				switch (ccc) {
				case 0:
					b = d0031;
					break;
				case 1:
					b = d0032;
					break;
				case 2:
					b = d0033;
					break;
				case 3:
					b = d0034;
					break;
				default :
					b = d0031;
					break;
				}
			}
		}
		
		return b;
	}

	
	/**
	 * An unknown i, or a comp outside 0..3 for i 0 to 3, returns d9001. An out-of-range ccc gives
	 * the first frame of the chosen set.
	 */
	public Bitmap getBitmapMon(int i, int comp, int ccc) {
		
		Bitmap b = d9001;
		
		if ( i == 0 ) {
			if ( comp == 0 ) {
				switch (ccc) {
				case 0:
					b = d9001;
					break;
				case 1:
					b = d9002;
					break;
				case 2:
					b = d9003;
					break;
				case 3:
					b = d9004;
					break;
				default :
					b = d9001;
					break;
				}
			} else if ( comp == 1 ) {
				switch (ccc) {
				case 0:
					b = d9011;
					break;
				case 1:
					b = d9012;
					break;
				case 2:
					b = d9013;
					break;
				case 3:
					b = d9014;
					break;
				default :
					b = d9011;
					break;
				}
			} else if ( comp == 2 ) {
				switch (ccc) {
				case 0:
					b = d9021;
					break;
				case 1:
					b = d9022;
					break;
				case 2:
					b = d9023;
					break;
				case 3:
					b = d9024;
					break;
				default :
					b = d9021;
					break;
				}
			} else if ( comp == 3 ) {
				switch (ccc) {
				case 0:
					b = d9031;
					break;
				case 1:
					b = d9032;
					break;
				case 2:
					b = d9033;
					break;
				case 3:
					b = d9034;
					break;
				default :
					b = d9031;
					break;
				}
			}
		} else if ( ( i == 1 ) || ( i == 2 ) ) {
			if ( comp == 0 ) {
				switch (ccc) {
				case 0:
					b = d8001;
					break;
				case 1:
					b = d8002;
					break;
				case 2:
					b = d8003;
					break;
				case 3:
					b = d8004;
					break;
				default :
					b = d8001;
					break;
				}
			} else if ( comp == 1 ) {
				switch (ccc) {
				case 0:
					b = d8011;
					break;
				case 1:
					b = d8012;
					break;
				case 2:
					b = d8013;
					break;
				case 3:
					b = d8014;
					break;
				default :
					b = d8011;
					break;
				}
			} else if ( comp == 2 ) {
				switch (ccc) {
				case 0:
					b = d8021;
					break;
				case 1:
					b = d8022;
					break;
				case 2:
					b = d8023;
					break;
				case 3:
					b = d8024;
					break;
				default :
					b = d8021;
					break;
				}
			} else if ( comp == 3 ) {
				switch (ccc) {
				case 0:
					b = d8031;
					break;
				case 1:
					b = d8032;
					break;
				case 2:
					b = d8033;
					break;
				case 3:
					b = d8034;
					break;
				default :
					b = d8031;
					break;
				}
			}
		} else if ( i == 3 ) {
			if ( comp == 0 ) {
				switch (ccc) {
				case 0:
					b = d7011;
					break;
				case 1:
					b = d7012;
					break;
				case 2:
					b = d7013;
					break;
				case 3:
					b = d7014;
					break;
				default :
					b = d7011;
					break;
				}
			} else if ( comp == 1 ) {
				switch (ccc) {
				case 0:
					b = d7011;
					break;
				case 1:
					b = d7012;
					break;
				case 2:
					b = d7013;
					break;
				case 3:
					b = d7014;
					break;
				default :
					b = d7011;
					break;
				}
			} else if ( comp == 2 ) {
				switch (ccc) {
				case 0:
					b = d7031;
					break;
				case 1:
					b = d7032;
					break;
				case 2:
					b = d7033;
					break;
				case 3:
					b = d7034;
					break;
				default :
					b = d7031;
					break;
				}
			} else if ( comp == 3 ) {
				switch (ccc) {
				case 0:
					b = d7031;
					break;
				case 1:
					b = d7032;
					break;
				case 2:
					b = d7033;
					break;
				case 3:
					b = d7034;
					break;
				default :
					b = d7031;
					break;
				}
			}

		} else if ( i == 555 ) {
			switch (ccc) {
			case 0:
				b = d0501;
				break;
			case 1:
				b = d0502;
				break;
			case 2:
				b = d0503;
				break;
			case 3:
				b = d0504;
				break;
			default :
				b = d0501;
				break;
			}
		} else if ( i == 666 ) {
			switch (ccc) {
			case 0:
				b = d0601;
				break;
			case 1:
				b = d0602;
				break;
			case 2:
				b = d0603;
				break;
			case 3:
				b = d0604;
				break;
			default :
				b = d0601;
				break;
			}
		

		} else if ( i == 1501 ) {
			switch (ccc) {
			case 0:
				b = d1501;
				break;
			case 1:
				b = d1502;
				break;
			case 2:
				b = d1503;
				break;
			case 3:
				b = d1504;
				break;
			default :
				b = d1501;
				break;
			}
		} else if ( i == 1511 ) {
			switch (ccc) {
			case 0:
				b = d1511;
				break;
			case 1:
				b = d1512;
				break;
			case 2:
				b = d1513;
				break;
			case 3:
				b = d1514;
				break;
			default :
				b = d1511;
				break;
			}
		} else if ( i == 1521 ) {
			switch (ccc) {
			case 0:
				b = d1521;
				break;
			case 1:
				b = d1522;
				break;
			case 2:
				b = d1523;
				break;
			case 3:
				b = d1524;
				break;
			default :
				b = d1521;
				break;
			}
		} else if ( i == 1531 ) {
			switch (ccc) {
			case 0:
				b = d1531;
				break;
			case 1:
				b = d1532;
				break;
			case 2:
				b = d1533;
				break;
			case 3:
				b = d1534;
				break;
			default :
				b = d1531;
				break;
			}
		}
		
		return b;
	}

	
	/**
	 * j true picks the b-suffixed variant. Index 4 gives map0400 and 5 gives map0300, so index
	 * order does not follow the name order. 15, 25, 35 and 45 all share map0150. Any other index
	 * returns map0000 even when j is true.
	 */
	public Bitmap getBitmapM(int i, boolean j) {
		Bitmap b = map0000;
		if ( j == true ) {
			switch(i) {
			case 1:
				b = map0000b;
				break;
			case 2:
				b = map0100b;
				break;
			case 3:
				b = map0200b;
				break;
			case 4:
				b = map0400b;
				break;
			case 5:
				b = map0300b;
				break;
			case 6:
				b = map0500b;
				break;
			case 15:
				b = map0150b;
				break;
			case 25:
				b = map0150b;
				break;
			case 35:
				b = map0150b;
				break;
			case 45:
				b = map0150b;
				break;
			default :
				break;
			}
		} else {
			switch(i) {
			case 1:
				b = map0000;
				break;
			case 2:
				b = map0100;
				break;
			case 3:
				b = map0200;
				break;
			case 4:
				b = map0400;
				break;
			case 5:
				b = map0300;
				break;
			case 6:
				b = map0500;
				break;
			case 15:
				b = map0150;
				break;
			case 25:
				b = map0150;
				break;
			case 35:
				b = map0150;
				break;
			case 45:
				b = map0150;
				break;
			default :
				break;
			}
		}
		return b;
	}


	public Bitmap getBitmapPlants(int i) {
		// If no branch assigns b, for an unknown i or an unmatched PATTERN, the plant falls back
		// to map000p6.
		Bitmap b = map000p6;
		
		double dorand = Math.random();
		Double ddDIV = Double.valueOf(dorand*24);
		// dorand * 24 truncates to 0..23, so DIV is always 0..3. Math.random() is non-negative, so
		// abs never changes the value.
		int DIV = Math.abs( ddDIV.intValue() % 4);
		
		int PATTERN = DIV;
		int sameD = 4;

		// pick a new random pattern every few frames, otherwise offset the stored one per plant
		if ( ( ( (int)( MapAct.handleC / sameD ) % 2 ) == 0 ) && ( MapAct.handleC % (sameD*2) == 0 ) ) {
			// randomG is static, so the stored pattern is shared by every instance and every plant
			// until the next multiple-of-8 frame.
			randomG = DIV;
			PATTERN = randomG;
		} else {
			// A single subtraction keeps randomG + i in 0..3 only for i up to 4. Cases 5 to 8
			// ignore PATTERN, so a larger value there has no effect.
			PATTERN = randomG + i;
			if ( PATTERN > 3 ) {
				PATTERN = PATTERN - 4;
			}
		}
		
		switch(i) {
		case 1:
			if ( PATTERN == 0 ) {
				b = map000p1a;
			} else if ( PATTERN == 1 ) {
				b = map000p1b;
			} else if ( PATTERN == 2 ) {
				b = map000p1c;
			} else if ( PATTERN == 3 ) {
				b = map000p1d;
			}
			break;
		case 2:
			if ( PATTERN == 1 ) {
				b = map000p2a;
			} else if ( PATTERN == 1 ) {
				b = map000p2b;
			} else if ( PATTERN == 2 ) {
				b = map000p2c;
			} else if ( PATTERN == 3 ) {
				b = map000p2d;
			}
			break;
		case 3:
			if ( PATTERN == 2 ) {
				b = map000p3a;
			} else if ( PATTERN == 1 ) {
				b = map000p3b;
			} else if ( PATTERN == 2 ) {
				b = map000p3c;
			} else if ( PATTERN == 3 ) {
				b = map000p3d;
			}
			break;
		case 4:
			if ( PATTERN == 3 ) {
				b = map000p4a;
			} else if ( PATTERN == 1 ) {
				b = map000p4b;
			} else if ( PATTERN == 2 ) {
				b = map000p4c;
			} else if ( PATTERN == 3 ) {
				b = map000p4d;
			}
			break;
		case 5:
			b = map000p5;
			break;
		case 6:
			b = map000p6;
			break;
		case 7:
			b = map000p7;
			break;
		case 8:
			b = map000p8;
			break;
		default :
			break;
		}
		return b;
	}


	public Bitmap getBitmap(int stage) {
		// Logs at error level on every call.
		Log.e("Conversations", "getBitmap(" + stage + ")" );
		Bitmap b = blank;

		// The conversation text for stage must be non-empty and start with a decimal digit.
		// Otherwise substring or parseInt throws. That first digit alone picks the portrait.
		String first = this.getConversations(stage).substring(0, 1);
		// Digits with no case (4 and 6 here) keep the blank bitmap.
		switch(Integer.parseInt(first)) {
		case 0:
			b = face_n00;
			break;
		case 1:
			b = face_n01;
			break;
		case 2:
			b = face_n02;
			break;
		case 3:
			b = face0x;
			break;
		case 5:
			b = face05;
			break;
		case 7:
			b = faces;
			break;
		case 8:
			b = icon_i;
			break;
		case 9:
			b = facelady;
			break;
		default :
			break;
		}
		return b;
	}

	public Bitmap getBitmapPrologue(int stage) {
		Log.e("Conversations", "getBitmap(" + stage + ")" );
		Bitmap b = blank;

		// Same digit rule as getBitmap, but with the prologue portraits. Here 7 is explicitly
		// blank, and 5 and 6 fall through to blank.
		String first = this.getConversations(stage).substring(0, 1);
		switch(Integer.parseInt(first)) {
		case 0:
			b = face_pr00;
			break;
		case 1:
			b = face_pr01;
			break;
		case 2:
			b = face_pr02;
			break;
		case 3:
			b = face0x;
			break;
		case 4:
			b = face_pr0s;
			break;
		case 7:
			b = blank;
			break;
		case 8:
			b = facedev;
			break;
		case 9:
			b = facelady;
			break;
		default :
			break;
		}
		return b;
	}

}
