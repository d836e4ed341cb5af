/*
 * Draws the event overlay on top of the field view. During the prologue it draws flashing exit
 * arrows and a treasure pointer. On map level 15 it draws the scripted characters, and when asked
 * it draws the dialog panel with a portrait, a face overlay and typewriter text. Every frame it
 * copies the field geometry from FieldView's static fields, then reads MapAct, RoomAct and
 * RandomMapEditor state to decide what to draw. The script position localELV, the story flag flagE
 * and the flags evTalkingEnd and stopWalking are static, so other classes move and read them
 * through the small helpers at the end, and setInitial resets them to event 1000 and flag 0.
 */
package zenvaria.game.ddd.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.R;
import zenvaria.game.ddd.StableStatus;
import zenvaria.game.ddd.room.Conversations;
import zenvaria.game.ddd.room.RoomAct;

public class EventFieldView extends View {
	private Conversations con;
	private Dummy dm;
	private FieldView fv;
	/**
	 * Story flag that setFlag only raises; the level-15 character layouts and the genbu image
	 * depend on whether it is below or equal to 15011.
	 */
	public static int flagE;

	/**
	 * Also the base of the key used to fetch the portrait and text from Dummy, offset by plusN in
	 * onDraw.
	 */
	protected static int  localELV; // localEvent Pointer
	protected static boolean evTalkingEnd; // localEvent TalkingEnd
	/**
	 * Set by onDraw during events 1010–1023 (when facing direction 2) and 1045–1100; being static,
	 * any reader sees the latest frame's value.
	 */
	protected static boolean stopWalking;
	private static int counter; // frame counter for animations

	/**
	 * Three pointer-hand frames, cycled by MapAct.handleC in the dialog section.
	 */
	private Bitmap finger01 = null;
	private Bitmap finger02 = null;
	private Bitmap finger03 = null;
	private Bitmap window01 = null;
	private Bitmap genbu01 = null;
	private Bitmap genbu02 = null;

	/**
	 * Arrow animation frames; onDraw crops a different edge strip of the same frame for each
	 * direction.
	 */
	private Bitmap md01 = null;
	private Bitmap md02 = null;
	private Bitmap md03 = null;
	private Bitmap md04 = null;
	private Bitmap md05 = null;
	private Bitmap md06 = null;

	/**
	 * Only this constructor creates the helpers and decodes the bitmaps; it also resets the shared
	 * counter to 0 for each new instance.
	 */
	public EventFieldView(Context context, AttributeSet attrs) {
		super(context, attrs);


		this.con = new Conversations(context);
		this.dm = new Dummy(context);
		this.fv = new FieldView (context);

		counter = 0;

        Resources res = getResources();
        finger01 = BitmapFactory.decodeResource(res, R.drawable.finger01);
        finger02 = BitmapFactory.decodeResource(res, R.drawable.finger02);
        finger03 = BitmapFactory.decodeResource(res, R.drawable.finger03);

        window01 = BitmapFactory.decodeResource(res, R.drawable.window01);
        genbu01 = BitmapFactory.decodeResource(res, R.drawable.d15010);
        genbu02 = BitmapFactory.decodeResource(res, R.drawable.d15011);

        md01 = BitmapFactory.decodeResource(res, R.drawable.mapdirec01);
        md02 = BitmapFactory.decodeResource(res, R.drawable.mapdirec02);
        md03 = BitmapFactory.decodeResource(res, R.drawable.mapdirec03);
        md04 = BitmapFactory.decodeResource(res, R.drawable.mapdirec04);
        md05 = BitmapFactory.decodeResource(res, R.drawable.mapdirec05);
        md06 = BitmapFactory.decodeResource(res, R.drawable.mapdirec06);

	}

	/**
	 * Leaves con, dm and all bitmaps null; only the attribute constructor prepares them.
	 */
	public EventFieldView(Context context) {
		super(context);
	}


	// onDraw
	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(final Canvas canvas) {

		// Advances once per frame and drives the 45-frame arrow blink cycle below.
		counter ++;

        float blockL = 0; // BlockLength
        int edgeB = 0; // EdgeBlockNum
        float baseY = 0; // translated BaseY
        int mx = 0; // MeshMoveMiddleX
        int my = 0; // MeshMoveMiddleY
        int treasureZoom = 0; // treasureZoom>0: drawn without mesh
        int block_mx = 0; // RectBlockMoveMiddleX
        int block_my = 0; // RectBlockMoveMiddleY
        int length = 0;
        Paint paint = new Paint();
        // Copied once per frame so all drawing below uses one geometry; if reading FieldView
        // throws, the zero defaults stay.
        try{
    		blockL = FieldView.blockL;
    		edgeB = FieldView.edgeB;
    		baseY = FieldView.baseY;
    		mx = FieldView.mx;
    		my = FieldView.my;
    		treasureZoom = FieldView.treasureZoom;
    		block_mx = FieldView.block_mx;
    		block_my = FieldView.block_my;
    		length = FieldView.length;
        }catch(Exception e){}


        boolean treasureBox = false;

        // mapDirection
        if(RoomAct.prologue==true){
        	int maxX = MapAct.ax;
        	int maxY = MapAct.ay;
			// Areas are keyed row by row with xpillar+1 columns, e.g. xpillar 4, ax 2, ay 3 gives
			// 3*5+2 = 17; a stored value under 10000 marks a treasure box.
			int areaArray = maxY*(RandomMapEditor.xpillar+1)+maxX;
			if(RandomMapEditor.treasureBox.containsKey( areaArray)){
	            if(RandomMapEditor.treasureBox.get(areaArray)<10000){
	            	 treasureBox = true;
	            }
			}


            for(int i=0;i<4;i++){
            	boolean on = false;
            	// one decimal digit of the wall code per direction, 0 means open
            	int wall = RandomMapEditor.roomXY[MapAct.ax][MapAct.ay];
            	// Each direction reads one decimal digit of the wall code, e.g. 1010: i=0 fails
            	// (not under 1000), i=1 gives 10 < 100 so on, i=2 gives 10 (not under 10), i=3
            	// gives 0 < 1 so on.
            	if(i==0){if(wall<1000)on = true;
            	}else if(i==1){wall %= 1000;if(wall<100)on = true;}
            	else if(i==2){wall %= 100;if(wall<10)on = true;
            	}else if(i==3){wall %= 10;if(wall<1)on = true;}

                // Arrows are hidden while the field is closed, a conversation is drawn or the
                // status view is up.
                if(FieldView.closedMode==true)on = false;
                if(MapAct.consvDrawing==true)on = false;
                if(MainActivity.statusViewDrawing==true)on = false;



        		Bitmap finger = md01;
        		// counter % 45 picks the frame: values 0–8 map to md01 twice, md02–md05, then md06
        		// three times, and 9–44 give null, so arrows flash for 9 frames in every 45.
        		int value = counter % (3*3*5);
        		switch(value){
            	case 0:finger = md01;
            		break;
            	case 1:finger = md01;
            		break;
            	case 2:finger = md02;
            		break;
            	case 3:finger = md03;
            		break;
            	case 4:finger = md04;
            		break;
            	case 5:finger = md05;
            		break;
            	case 6:finger = md06;
            		break;
            	case 7:finger = md06;
            		break;
            	case 8:finger = md06;
            		break;
            	default:finger = null;
            		break;
        		}
        		if(finger!=null && on==true){
                    // Source crops: up takes the top 125 rows, right the columns from 275 on, down
                    // the rows from 275 on, left the first 125 columns.
                    Rect srcFinger = new Rect(0,0,finger.getWidth(),finger.getHeight());
                    if(i==0){
                    	srcFinger = new Rect(0,0,finger.getWidth(),125);
                    }else if(i==1){
                    	srcFinger = new Rect(275,0,finger.getWidth(),finger.getHeight());
                    }
                    else if(i==2){
                    	srcFinger = new Rect(0,275,finger.getWidth(),finger.getHeight());
                    }
                    else if(i==3){
                    	srcFinger = new Rect(0,0,125,finger.getHeight());
                    }

                    // Target is a square of side getHeight() centred horizontally, e.g. height
                    // 800, width 1200 gives 200..1000; up fills the top half, down the bottom
                    // half, right 800..1000 and left 200..400.
                    int len = getHeight();
                    int cen = getWidth()/2;
                    int qu = len/4;
                    Rect dstFinger = new Rect(
                    		cen-len/2,0,cen+len/2,len);
                    if(i==0){
                    	dstFinger = new Rect(
                    			cen-len/2,0,cen+len/2,len/2);
                    }else if(i==1){
                    	dstFinger = new Rect(
                    			cen+qu,0,cen+len/2,len);
                    }else if(i==2){
                    	dstFinger = new Rect(
                    			cen-len/2,len/2,cen+len/2,len);
                    }else if(i==3){
                    	dstFinger = new Rect(
                    			cen-len/2,0,cen-qu,len);
                    }

            		canvas.drawBitmap(finger, srcFinger, dstFinger, null);
        		}
            }
        }


        // event
		if(!MapAct.eventDraw && !treasureBox)return;
		// Past the early return, eventDraw or treasureBox holds; notTalking is never set true, so
		// text always types out gradually.
		boolean notTalking = false;


		Bitmap bitmap = null;

		// The 555 bitmap is fetched only for its size, which sets src for every character and for
		// the genbu image.
		if(MapAct.mapLevel==15){
			// Four-frame cycle advancing every two ticks: handleC 5 gives (9/2)%4 = 0, handleC 6
			// gives 5%4 = 1.
			int  t = (MapAct.handleC+4)/2 % 4;
			bitmap = con.getBitmapMon(555,0,t);
			int   w = bitmap.getWidth();
			int   h = bitmap.getHeight();
			Rect src = new Rect(0,0,w,h);

			// Only indices 0–3 are ever positioned, and only in area (1,6) before flag 15011 or
			// area (5,6) at 15011; all other slots stay 0 and are skipped.
			int[] enx = new int[16];
			int[] eny = new int[16];
        	if(MapAct.ax==1&&MapAct.ay==6&&flagE<15011){
        		enx = new int[16];enx[0] = 6;enx[1] = 8;enx[2] = 11;enx[3] = 14;
    			eny = new int[16];eny[0] = 5;eny[1] = 6;eny[2] = 7;eny[3] = 7;
        	}
        	if(MapAct.ax==5&&MapAct.ay==6&&flagE==15011){
        		enx = new int[16];enx[0] = 5;enx[1] = 7;enx[2] = 11;enx[3] = 13;
    			eny = new int[16];eny[0] = 10;eny[1] = 10;eny[2] = 10;eny[3] = 10;
        	}

		for(int i=0;i<16;i++){
			int t1 = (MapAct.handleC+4)/2 % 4;
			int enx1 = enx[i];
			int eny1 = eny[i];

			// Index 0..3 maps to types 1521, 1531, 1501, 1511; other indices keep 555 but are
			// never positioned.
			int type = 555;
			if(i==3)type = 1511;
			if(i==2)type = 1501;
			if(i==1)type = 1531;
			if(i==0)type = 1521;

			// During these events only the speaking character keeps animating; the others freeze
			// on frame 0.
			if(localELV==1016&&i!=2)t1=0;
			if(localELV==1019&&i!=0)t1=0;
			if((localELV==1020||localELV==1023)&&i!=1)t1=0;
			if((localELV==1022)&&i!=3)t1=0;

			bitmap = con.getBitmapMon(type,0,t1);


			// Zero marks an unused slot, so a character on row or column 0 is never drawn.
			if(!(enx1>0&&eny1>0))continue;
			// Each character spans two blocks shifted by edgeB, with baseY added to x: enx1 6,
			// edgeB 2, blockL 40, baseY 10 gives sx 170 and ex 250.
			float sx = (float)((enx1-edgeB)*blockL)+baseY;
			float ex = (float)((enx1+2-edgeB)*blockL)+baseY;
			float sy = (float)((eny1-edgeB)*blockL);
			float ey = (float)((eny1+2-edgeB)*blockL);

				// Per-event one-block nudges; events 1006, 1010 and 1026 also raise flagE. Since
				// sx..ey are already computed, the nudges move only the mesh drawn below.
				if(localELV==1005&&i==3){eny1++;}
					else if(localELV==1006&&localELV<1010&&i==2){enx1++;eny1--;setFlag(15001);}
					else if(localELV==1008&&i==15){}
					else if(localELV==1009&&i==1){enx1++;eny1++;}
					else if(localELV==1010){setFlag(15002);}
					else if(localELV==1013&&i==0){enx1--;eny1++;}
					else if(localELV==1016&&i==2){FieldView.setDirection(1);enx1--;eny1++;}
					else if(localELV==1019&&i==0){FieldView.setDirection(1);eny1++;}
					else if(localELV==1020&&i==1){FieldView.setDirection(1);enx1--;eny1++;}
					else if(localELV==1022&&i==3){FieldView.setDirection(1);enx1--;eny1++;}
					else if(localELV==1023&&i==1){FieldView.setDirection(1);enx1--;eny1++;}
					else if(localELV==1026){setFlag(15003);}


				// During events 1010–1025 the player is turned to direction 0 above row 5 and to
				// direction 2 below row 10.
				if(localELV>=1010&&localELV<1026){
					if(FieldView.py<5)FieldView.setDirection(0);
					if(FieldView.py>10)FieldView.setDirection(2);
				}
				// The else clears stopWalking outside 1010–1023, and the later check sets it again
				// for 1045–1100.
				if(localELV>=1010&&localELV<1024){
					if(FieldView.direction==2)stopWalking =true;
				}else stopWalking =false;

				if(localELV==1030)FieldView.setDirection(0);


				if(localELV>=1045&&localELV<=1100)stopWalking =true;

				// Second set of nudges for events 1050–1059, one per character index.
				if(localELV==1050&&i==3){enx1--;eny1++;}
					else if(localELV==1053&&i==2){enx1--;eny1++;}
					else if(localELV==1056&&i==1){enx1++;eny1++;}
					else if(localELV==1059&&i==0){enx1++;eny1++;}

			Log.i("sx:"+sx+" ex"+ex,"sy:"+sy+" ey:"+ey);
			Log.i("w2:"+w+" h2"+h,"sy:"+sy+" ey:"+ey);

	        // mx and my add the field's current pan offset.
	        Rect dst = new Rect((int)sx+mx,(int)sy+my,(int)ex+mx,(int)ey+my);

			// A 1×1 drawBitmapMesh needs four vertices (eight floats); getPoints4Blocks supplies
			// the corners of the two-block square at the pan-shifted block position.
			if (treasureZoom > 0){
	    		canvas.drawBitmap(bitmap, src, dst, null);
			} else {
				float vers[] = null;
	    		vers = RectXY.getPoints4Blocks(enx1+block_mx,eny1+block_my,length,baseY);
	    		canvas.drawBitmapMesh(bitmap, 1, 1, vers, 0, null, 0, null);
			}


        }


			// Genbu image for area (5,6): genbu01 below flag 15011, genbu02 at exactly 15011, none
			// above.
			boolean gen = false;
        	if (flagE < 15011 && MapAct.ax==5 && MapAct.ay==6){
        		bitmap = genbu01;
        		gen = true;
        	}
        	if (flagE == 15011 && MapAct.ax==5 && MapAct.ay==6){
        		bitmap = genbu02;
        		gen = true;
        	}

        	// Fixed at block (9,12), placed with the same formula as the characters.
        	if(gen){
    			int enx2 = 9;
    			int eny2 = 12;

    			float sx = (float)((enx2-edgeB)*blockL)+baseY;
    			float ex = (float)((enx2+2-edgeB)*blockL)+baseY;
    			float sy = (float)((eny2-edgeB)*blockL);
    			float ey = (float)((eny2+2-edgeB)*blockL);

    	        Rect dst = new Rect((int)sx+mx,(int)sy+my,(int)ex+mx,(int)ey+my);

    			if (treasureZoom > 0){
    	    		canvas.drawBitmap(bitmap, src, dst, null);
    			} else {
    				float vers[] = null;
    	    		vers = RectXY.getPoints4Blocks(enx2+block_mx,eny2+block_my,length,baseY);
    	    		canvas.drawBitmapMesh(bitmap, 1, 1, vers, 0, null, 0, null);
    			}
        	}

		}

      // The dialog panel draws when FieldView requests it or when a treasure box is present.
      if(FieldView.drawE==true || treasureBox ){

    	try{

    		Log.e("EventFieldView.onDraw","FieldView.drawE : "+FieldView.drawE );

	        // Portrait area: bottom-left, fw wide and fh tall.
	        Rect dstF = new Rect(0, (int)(getHeight()-FieldView.fh),(int)FieldView.fw, getHeight());
	        // Key offset: level 15 gives 150000, so event 1000 reads 151000; the prologue
	        // overrides it to 100000, giving 101000.
	        int plusN = 0;

	        if(MapAct.mapLevel>=15&&MapAct.mapLevel<=45)
	        	plusN = MapAct.mapLevel*10000;


	        if(RoomAct.prologue==true)plusN = 100000;

	        if(RoomAct.prologue==true){

	        // mapDirection
				if(localELV==1000||treasureBox==true){
					// Pointer shows on the opening event 1000 or at a treasure box, cycling three
					// frames every three handleC ticks.
					int width = getWidth();
					int height = getHeight();

					Bitmap finger = finger01;
					int value = MapAct.handleC/3 % 3;
					if(value==1)finger = finger02;
					else if(value==2)finger = finger03;

		            Rect srcFinger = new Rect(0,0,finger.getWidth(),finger.getHeight());
		           	// Normally a square in the top-right quarter of the width; for a treasure box,
		           	// a larger rect spanning x 6/16..14/16 and y 1/4..3/4.
		           	Rect dstFinger = new Rect(width/4*3,0,width,width/4*1);
		           	if(treasureBox==true){
		           		dstFinger = new Rect(width/16*6,height/4,width/16*14,height/4*3);
				    }
	        		canvas.drawBitmap(finger, srcFinger, dstFinger, null);
				}


	        }

	        Bitmap bm;
	        // If getB returns null, the exception is caught below and the rest of the dialog is
	        // skipped this frame.
	        bm = dm.getB(localELV+plusN);
    		Log.e("----------------------","localELV:"+localELV);
	        int  w2 = bm.getWidth();
	        int  h2 = bm.getHeight();

	        Rect srcF = new Rect(0,0,w2,h2);
	        canvas.drawBitmap(bm, srcF, dstF, null);

	        // face overlay for the speaking party member
	        int who = -1;
	        // Each party member matches either its escaped name or its English spelling; who is
	        // the row in StableStatus.int2Array.
	        if(Dummy.cName.equals("\u30aa\u30c4")||Dummy.cName.equals("Orr"))who = 0;
	        if(Dummy.cName.equals("\u30ab\u30b2")||Dummy.cName.equals("K.G"))who = 1;
	        if(Dummy.cName.equals("\u30b8\u30fc\u30bf")||Dummy.cName.equals("Zita"))who = 2;
	        if(who>=0){
		        // Column 11 of that row selects the face overlay, drawn over the same portrait
		        // rect.
		        int eq = StableStatus.int2Array[who][11];
		        bm = con.getFaceOverHeadRight(eq);
		        w2 = bm.getWidth();
		        h2 = bm.getHeight();

		        Rect srcF1 = new Rect(0,0,w2,h2);
		        canvas.drawBitmap(bm, srcF1, dstF, null);
	        }


	        bm = window01;
	        int w1 = bm.getWidth();
	        int h = bm.getHeight();

	        Rect srcF1 = new Rect(0,0,w1,h);

	        // Text window: right of the portrait, lower half of the view.
	        Rect dstF1 = new Rect((int)FieldView.fw,getHeight()/2, getWidth(), getHeight());
	        canvas.drawBitmap(bm, srcF1, dstF1, null);

	        String str = Dummy.cName;
	        String word = Dummy.getWord(localELV+plusN);

	        // talkingWords counts hidden characters; once it runs out and this event differs from
	        // MapAct.previousE, setTalkingWords restarts it at the full length.
	        Log.e("---","word:"+word+" / "+evTalkingEnd);

	        if(MapAct.talkingWords<=0 && localELV!=MapAct.previousE){
	    		MapAct.setTalkingWords(word.length(),localELV);
	        }

	        int n = word.length()-MapAct.talkingWords;
	        if(notTalking==true)n = word.length();

	        String wordD = word;
	        // E.g. 10 characters with talkingWords 4 gives n 6 and shows 7; at talkingWords 0, n
	        // is 10, substring(0,11) throws, the full word stays and evTalkingEnd turns true.
	        try{
	        Log.e("----------------try","!!! n: "+n);
	        wordD = word.substring(0,n+1);
	        evTalkingEnd = false;
	        }catch(Exception e){
	        Log.e("----------------catch!!!","!!! n: "+n);
	        evTalkingEnd = true;
	    }

	        paint.setColor(Color.argb(255, 233, 233, 188));
	        paint.setStyle(Paint.Style.FILL);


	        boolean english_mode = MainActivity.english_mode;
            paint.setTextSize(FieldView.textFont);

        String previousStr = "";

        String cutS = str;

        int lines = 4;
        if(MainActivity.english_mode==true)lines = 5;
        for(int i=0;i<lines;i++){
        	if(i!=0){
        		try{
	            // substringWord returns the line to compare, the remaining text and the string to
	            // draw; if it throws, the remaining text goes on one line.
	            String strs[] = FieldView.substringWord(wordD,word);
	            str = strs[0];
	            wordD = strs[1];
	            cutS = strs[2];
        		}catch(Exception e){
        			if(wordD.length()>0){
        				str = wordD;
        				cutS = str;
        			}
        		}
        	}


            Log.w(i+" *** wordD:"+wordD,"*** str:"+str);
            if(!str.equals(previousStr))
            	canvas.drawText(cutS,(int)FieldView.fw+FieldView.textFont,getHeight()/2+(FieldView.textFont)*(i+1)+FieldView.textFont/2,paint);

    		previousStr = str;
            // Stops once no text remains beyond the line just drawn.
            if(wordD.equals(str))break;
        }


    	} catch ( Exception e ){ }

      }



	}

	protected static void plusEvent(int p){localELV += p;}
	public static void plusFlag(int p){flagE += p;}
	/**
	 * Keeps flagE from going backward: setFlag(15001) with flagE at 15002 leaves 15002.
	 */
	protected static void setFlag(int p){if(p>flagE)flagE = p;}
	protected static void directTalkingEnd(boolean b){evTalkingEnd=b;}

	/**
	 * Starts a run at event 1000, which shows the pointer in the prologue, with the flag cleared.
	 */
	public static void setInitial(){
		localELV = 1000;
		flagE = 0;
	}


	}
