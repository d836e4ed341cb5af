/*
 * Draws the battle question overlay each frame in one of two modes. When MainActivity.otsu4_mode
 * is set, it paints a five-choice answer panel: translucent bands, an icon bar with numbered
 * buttons, the answers from Basic.ans with inline markup, a countdown and tutorial text.
 * Otherwise, once BattleAct.qStartTime has passed and question time remains, it draws a 6 by 3
 * card-matching grid. The card flip animation is driven by elapsed question time, and the touched
 * card is compared with ChooseCardVersion.faceCard, with the outcome published in success. Outside
 * code feeds touches in through the static setters, which write static state shared by every
 * instance.
 */
package zenvaria.game.ddd.battle;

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

import java.util.ArrayList;

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.R;
import zenvaria.game.ddd.map.Dummy;
import zenvaria.game.ddd.questions.Basic;
import zenvaria.game.ddd.questions.ChooseCardVersion;

@SuppressWarnings("unused")
public class BattleQuestionView extends View {
	
	/**
	 * Supplies every card bitmap through getCardPlaysBitmap, and is replaced with a new instance
	 * when a card face bitmap cannot be loaded.
	 */
	private MainActivity mact;	
	private Dummy dummy = new Dummy(getContext());
	private Context loContext = getContext();
	
	
	/**
	 * Refreshed at the start of each onDraw, so these hold the size of the last drawn view and
	 * stay zero before the first draw.
	 */
	public static int width;
	public static int height;
	
	
	private static boolean hit;
	public static boolean success;
	/**
	 * Holds the value q_time had when a card was touched, so that the current q_time minus this
	 * value gives the frames elapsed since the flip began.
	 */
	public static int open_counter;
	/**
	 * Index 0..17 of the touched grid cell, or -1 after the reset at the start of a card round.
	 */
	private static int touchArea;
	/**
	 * Serves as the period of the idle card animation and as the line-spacing divisor for tutorial
	 * text; in integer math 22/5*4 is 16.
	 */
	private final static int ROUNDRATE = 22;

	
	public BattleQuestionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mact = new MainActivity();
	}
	
	
	
	
	
	@SuppressLint("DrawAllocation") @Override
	public void onDraw(Canvas canvas) {

		
		width = getWidth();
		height = getHeight();
		

		
		boolean available = false;
		// This gates only the card mode; the answer panel is drawn regardless.
		if(System.currentTimeMillis() >  BattleAct.qStartTime) {
			available = true;
		}
		
	if(MainActivity.otsu4_mode) {

		int sx = width/8*2;
		int ex = width/8*2+width/7*5;
		int sy = height-width/7;
		int ey = height;
		
		//背景を黒く
		Rect dst = new Rect(sx, sy, ex, ey);
		
		int es = ex - sx;
		
		int circleX = sx + es/10;
		int circleY = ey;
		
		
		
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		
		int value;
		// Below 85 the band pulses: value steps 0..4 over a 3 second cycle, so alpha runs 66, 61,
		// 56, 51, 46; otherwise it is a solid 188.
		if(BattleAct.questionTime < 85) {
			value = (int)(System.currentTimeMillis() % 3000 / 600);
			paint.setColor(Color.argb(66-value*5, 0, 0, 0));
		}else {
			paint.setColor(Color.argb(188, 0, 0, 0));
		}
		canvas.drawRect(dst, paint);
		
		
		int charS = width/18;
		int textS = width/25;
		
		paint.setTextSize(textS);
		
		
		sx = 0;
		sy = charS*3;
		ex = width-charS;
		int top = height-width/7;
		if(MainActivity.questionMode) {
			top = height;
		}
		ey = height;
		//緑の帯だよー
		dst = new Rect(sx, sy, ex, getHeight());
		paint.setColor(Color.argb(155, 0, 55, 33));
		
		//エラーなら赤く
		if(Basic.chooseError) {
			paint.setColor(Color.argb(155, 55, 0, 33));
		}
		canvas.drawRect(dst, paint);

		
		// The left half is painted again over the full-width band, so it shows twice as dense.
		ex = width/2;
		//緑の帯だよー
		dst = new Rect(sx, sy, ex, getHeight());
		paint.setColor(Color.argb(155, 0, 55, 33));
		
		//エラーなら赤く
		if(Basic.chooseError) {
			paint.setColor(Color.argb(155, 55, 0, 33));
		}
		canvas.drawRect(dst, paint);
		

		
		Resources res = getResources();
		// Decoded on every draw; the same bitmap is reused later for the side image.
		Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.icon002wide2);
		int w1 = bitmap.getWidth();
		int h1 = bitmap.getHeight(); 
		Rect src = new Rect(0, 0, w1, h1);
		
		sx = width/8*2;
		ex = width/8*2+width/7*5;
		sy = height-width/7;
		ey = height;
		Rect dstbm = new Rect(sx, sy, ex, ey);
		canvas.drawBitmap(bitmap, src, dstbm, null);
		
		paint.setColor(Color.argb(199, 0, 55, 33));
		// Darkens the top four sevenths of the icon bar.
		Rect dst2 = new Rect(sx, sy, ex, sy + (ey - sy) * 4 / 7);
		canvas.drawRect(dst2, paint);
		
		
		
		if(MainActivity.questionMode) {
			
		// hCounter/6%12*5 gives 0..55, so the button red and green channels cycle between 200 and
		// 255.
		value = MainActivity.hCounter / 6 % 12 * 5;
		for(int i = 0; i < 5; i++) {
			paint.setColor(Color.argb(199, value+200, value+200, 99));
			// Centers sit at sx + es/10 + i*es/5, spreading the five buttons evenly across the
			// bar.
			canvas.drawCircle(es/5*i + circleX, circleY, es/16, paint);
			String num = Integer.toString(i+1);
			paint.setColor(Color.argb(255, 0, 0, 0));
			canvas.drawText(num, es/5*i + circleX - textS/2, circleY, paint);
		}
		
		}
		

		paint.setColor(Color.argb(255, 255, 255, 255));
		
		//文字サイズ判定
		int startRX = width/12;
		int fontSize = textS;
		int max = 0;
		// Finds the longest of the five answers, which decides the font size and left margin.
		for(int i = 0; i < 5; i++) {
			if(Basic.ans[i].length() > max) {
				max = Basic.ans[i].length();
				String maxT = Basic.ans[i];
			}
		}
		// Short answers are pushed right; for example, a longest length of 6 gives startRX =
		// width/18*4.
		if(max < 9) {
			startRX = width/18*(10-max);
		}else {
			// With textMeasure set, four characters are discounted before the thresholds are
			// checked.
			if(Basic.textMeasure) {
				max = max-4;
			}
			// The thresholds cascade, and each one passed overrides the last: a length of 33
			// passes 22, 28, 30 and 32, ending at width/33 with startRX width/64.
			if(max > 22) {
				fontSize = width/26;
				paint.setTextSize(fontSize);
				startRX = width/48;
			}
			if(max > 28) {
				fontSize = width/29;
				paint.setTextSize(fontSize);
				startRX = width/64;
			}
			if(max > 30) {
				fontSize = width/30;
				paint.setTextSize(fontSize);
				startRX = width/64;
			}
			if(max > 32) {
				fontSize = width/33;
				paint.setTextSize(fontSize);
				startRX = width/64;
			}
			if(max > 34) {
				fontSize = width/34;
				paint.setTextSize(fontSize);
				startRX = width/64;
			}
			if(max > 36) {
				fontSize = width/36;
				paint.setTextSize(fontSize);
				startRX = width/128;
			}
		}
		
		
		for(int i = 0; i < 5; i++) {
			if(hit == true) {
				if(i == Basic.correctAnswer-1) {
					paint.setColor(Color.argb(255, 255, 255, 66));
				}else {
					paint.setColor(Color.argb(255, 144, 144, 144));
				}
			}else {
				paint.setColor(Color.argb(255, 255, 255, 255));
			}
			
			// Below event level 1119 the correct answer is always yellow and the rest white,
			// overriding the hit colouring above.
			if(MainActivity.eventLevel < 1119) {
				//正解の表示
				if(Basic.correctAnswer == i+1) {
					paint.setColor(Color.argb(255, 255, 255, 66));
				}else {
					paint.setColor(Color.argb(255, 255, 255, 255));
				}
			}
			
			
			// Splits the answer on angle brackets into alternating plain and bracketed pieces.
			if(Basic.ans[i].indexOf("<")!=-1) {
				ArrayList<String> strArray=new ArrayList<String>();
				
				
				int start = 0;
				int end = Basic.ans[i].indexOf("<");
				
				int count = 0;
				String luck = Basic.ans[i];
				int errCount = 0;
				// For "H<2>O": "H" is added, then "2" up to the '>', then "O" with errCount 1,
				// then errCount 2 on an empty remainder, and the next substring(1,0) throws,
				// ending the loop with ["H","2","O"].
				while(true) {
					try {
						String addS = luck.substring(start, end);
						strArray.add(addS);
						// errCount counts the times no further delimiter was found; after the
						// second, the piece just added is the last.
						if(errCount >= 2) {
							break;
						}
					}catch(Exception e) {
						//切り出せなければ終了
						break;
					}
				
					luck = luck.substring(end);
					
					// Skips the delimiter that luck now starts with.
					start = 1;
					// Alternates between looking for the closing '>' and the next opening '<'.
					if(count % 2 ==  0) {
						end = luck.indexOf(">");
					}else {
						end = luck.indexOf("<");
					}
					
					if(end == -1) {
						errCount++;
						end = luck.length();
					}
					
					count++;
					
				}
				
				
				int moveTextX = 0;
				for(int j = 0; j < strArray.size(); j++) {
					
					String sarray = strArray.get(j);
					// Odd indices are the text that was inside brackets.
					if(j % 2 != 0) {
						//文字修飾がはいるよ
						String strK = sarray;
						for(int k = 0; k < sarray.length(); k++) {
							String one = strK.substring(0, 1);
							int rate = 0;
							int plusY = 0;
							// Digits 1 to 9 are drawn at three quarters of the font size on the
							// baseline, and '+' or '-' at four fifths raised by three quarters of
							// the font size; other characters stay at full size.
							if(one.equals("1")) {rate = 1;}
							else if(one.equals("2")) {rate = 1;}
							else if(one.equals("3")) {rate = 1;}
							else if(one.equals("4")) {rate = 1;}
							else if(one.equals("5")) {rate = 1;}
							else if(one.equals("6")) {rate = 1;}
							else if(one.equals("7")) {rate = 1;}
							else if(one.equals("8")) {rate = 1;}
							else if(one.equals("9")) {rate = 1;}
							else if(one.equals("+")) {rate = 2;}
							else if(one.equals("-")) {rate = 2;}
							
							if(rate == 0) {
								paint.setTextSize(fontSize);
							}else if(rate == 1) {
								paint.setTextSize(fontSize/4*3);
							}else if(rate == 2) {
								paint.setTextSize(fontSize/5*4);
								plusY = fontSize/4*3;
							}
							canvas.drawText(one, startRX+moveTextX, charS*i+charS*4-plusY, paint);
							// Advances the pen by each glyph's measured width so the following
							// pieces line up.
							moveTextX = moveTextX + (int)paint.measureText(one);
							strK = strK.substring(1);
						}
						// Restores the full size before the next plain piece.
						paint.setTextSize(fontSize);
					}else {
						//ここは通常対応
						canvas.drawText(sarray, startRX+moveTextX, charS*i+charS*4, paint);
						moveTextX = moveTextX + (int)paint.measureText(sarray);
					}
				}
				
			}else {
				// Each answer row sits at y = charS*(i+4).
				canvas.drawText(Basic.ans[i], startRX, charS*i+charS*4, paint);
			}
		}
		
		
		
		
		// The side image reuses the icon bitmap, fitted into a strip height/11*3 wide covering the
		// middle three fifths of the height.
		if(Basic.bitmapNum > 0) {
			
			Rect src2 = new Rect(0, 0, w1, h1);
			int top2 = height/5*1;
			int bottom2 = height/5*4;
			sy = top2; ey = bottom2;
			sx = width-height/11*3; ex = width;
			Rect dst3 = new Rect(sx, sy, ex, ey);
			if(BattleAct.questionTime > 40) {
			canvas.drawBitmap(bitmap, src2, dst3, null);
			}
		}
		
		
		//チュートリアル表示
		Paint ptex = new Paint();
		ptex.setStyle(Paint.Style.FILL);
		ptex.setColor(Color.argb(255, 255, 255, 255));
		ptex.setTextSize(width/28);
		int tutX = 0;
		int tutY = 0;
		ArrayList<String> texStr = new ArrayList<String>(); 
		
		// Tutorial step 20010 fills the top-right quarter with dark red and draws six lines spaced
		// width/22 apart.
		if(TemporaryStatus.battleTutNum == 20010) {
			//今からしばらくの間は答えを選ぼう
			paint.setColor(Color.argb(255, 77, 0, 0));
			Rect dstT = new Rect(width/2, 0, width, height/2);
			canvas.drawRect(dstT, paint);
			tutX = width/2 + width/48;
			tutY = width/24;
			texStr.add("下のボックスで");
			texStr.add("５択の正解を選ぼう");
			texStr.add("今からしばらくの間は");
			texStr.add("答えが丸わかりだ");
			texStr.add("黄色の選択肢に");
			texStr.add("対応する四角を押すんだ");
		}
		
		for(int i = 0; i < texStr.size(); i++) {
			canvas.drawText(texStr.get(i), tutX, width * i / ROUNDRATE + tutY, ptex);
		}		
		
		
		
		
		//試験用カウンター表示部
		Paint timeP = new Paint();
		timeP.setStyle(Paint.Style.STROKE);
		timeP.setColor(Color.argb(255, 211, 177, 177));
		timeP.setStrokeWidth(width/144);
		timeP.setTextSize(width/18);
		
		int time = BattleAct.questionTime;
		String t = Integer.toString(time);
		if(time > 0) {
			canvas.drawText(t, width/36, getHeight()-width/18, timeP);
		}
		
		
		// In the last moment of question time, each of the three slots in columns 18..20 of
		// int2Array[0] holding 230, with fewer than two recorded uses, records a use and calls
		// setQuestionTime; any exception ends the draw.
		if(time < 2) {
			//問題時間が終わるよ
			for(int i = 0; i < 3; i++) {
				try {
					int cons = TemporaryStatus.int2Array[0][i+18];
					//コンストラクションチェック:黄色を見ます
					if(cons == 230) {
						if(TemporaryStatus.orrUseYellowCons[i] < 2) {
							TemporaryStatus.plusUse(i);
							BattleAct.setQuestionTime();
						}
					}
				}catch(Exception e) {
					return;
				}
				
			}
		}
		
	}else if(BattleAct.questionTime > 0 && available) {	//あれれ・・・カードモードだ
		
		//カード置き場
		
		int sk = 3;
		int padding = 0;
		// Each grid cell is a sixth of the width and a third of the height.
		float boxW = width/6.0f;
		float boxH = height/3.0f;
		Paint gridPaint = new Paint();
		gridPaint.setColor(Color.argb(255, 255, 255, 255));
		gridPaint.setStyle(Paint.Style.STROKE);
		gridPaint.setStrokeWidth(1f);
		Rect dstB = new Rect(0+0, 0, (int)width-0, (int)height);
		// The background bitmap is stretched over the whole view; if it fails, the grid is drawn
		// without it.
		try {
			Bitmap bm2 = mact.getCardPlaysBitmap(0, loContext);
			Rect srcB = new Rect(0, 0, bm2.getWidth(), bm2.getHeight());
			canvas.drawBitmap(bm2, srcB, dstB, null);
		}catch(Exception e) {}
		gridPaint.setTextSize(width/20);
		
		
		boolean setToumei = false;
		// q_time counts up as questionTime counts down: 100 gives 5 and 50 gives 55.
		int q_time = 100-BattleAct.questionTime+5;
		
		
		
		// The first frames of a round clear any previous flip.
		if(q_time < 10) {
			open_counter = 0;
			touchArea = -1;
		}
		
		//ベースを描くよ
		int hou = 7;
		// The idle frame cycles as q_time%22 until q_time reaches 72, then stays at 7.
		if(q_time < 72) {
			hou = q_time % ROUNDRATE;
		}
		// While q_time is under 48, system_round is true if any of the three slots holds 230, and
		// false otherwise.
		if(q_time < 48) {
			for(int k = 0; k < 3; k++) {
				int cons = TemporaryStatus.int2Array[0][k+18];
				//コンストラクションチェック:黄色を見ます
				if(cons == 230) {
					BattleAct.setSystem_round(true);
					break;
				}
				BattleAct.setSystem_round(false);
			}
		}else {
			BattleAct.setSystem_round(false);
		}
		
		boolean misstake = false;
		for(int g = 0; g < sk; g++) {
			for(int l = 0; l < 6; l++) {
				gridPaint.setStrokeWidth(1f);
				canvas.drawRect(padding + boxW*l , boxH*g, padding + boxW*(l+1), boxH*(g+1), gridPaint);

				
				
				// Row-major cell index 0..17, used to index blocksCards.
				int blockN = g * 6 + l;
				
				int roundC = hou;
				
				//カードの表示を変える
				
				boolean allImage = false;
				// After q_time 55 the face card shows its face: 16 becomes face frame 5 below.
				if(blockN == ChooseCardVersion.faceCard) {
					if(q_time > 55) {
						
						roundC = ROUNDRATE/5*4;
					}
				}else {
					
					// After q_time 46 the other cards hold back frame 5.
					if(q_time > 46) {
						roundC = 5;
					}
					
					//プレイヤーがめくりを行っている
					if(blockN == touchArea) {
						// With e = q_time - open_counter, e from 0 to 4 plays back frames 5 down
						// to 1, e 5 gives 0, and e from 6 to 11 gives 21..16, the face frames.
						roundC = q_time - open_counter +5;
						if(roundC < 11) {
							roundC = 10 - roundC;
						}else {
							roundC = 32 - roundC;
						}
						
						
						if(q_time - open_counter > 11) {
							roundC = ROUNDRATE/5*4;
						}
						
						// After 12 frames, or when time runs out, the touched card's value is
						// compared with the face card's.
						if(q_time - open_counter > 12 || BattleAct.questionTime <= 1) {
							int n1 = ChooseCardVersion.blocksCards[ChooseCardVersion.faceCard];
							int n2 = ChooseCardVersion.blocksCards[touchArea];
							// Touching the face card itself ends the question without changing
							// success.
							if(touchArea != ChooseCardVersion.faceCard) {
								if(n1 == n2) {
									//勝敗　正解だ
									success = true;
								}else {
									//勝敗 失敗だ
									success = false;
									setToumei = true;
								}
							}
							BattleAct.finishQuestionTime();
						}
						
					}
					
				}
				
				
				// Bitmap 2 stays for roundC of 0 or less and for 11.
				Bitmap bm = mact.getCardPlaysBitmap(2, loContext);
				if(roundC < 11 && roundC > 0) {
					bm = mact.getCardPlaysBitmap(1, loContext);
					
					// Below event level 1119, after q_time 55, cards matching the face card show
					// an animated hint.
					if(MainActivity.eventLevel < 1119 && q_time > 55) {
						
						try {
							int n1 = ChooseCardVersion.blocksCards[ChooseCardVersion.faceCard];
							int n2 = ChooseCardVersion.blocksCards[blockN];
							if(n1 == n2) {
								
								// Cycles 0..2 as handleC advances, selecting bitmaps 4 to 6.
								int ani = BattleAct.handleC/2%3;
								
								bm = mact.getCardPlaysBitmap(4 + ani, loContext);
								allImage = true;
							}
						}catch(Exception e) {
							
						}
						
					}
					
					
				}else if(roundC >= 12) {
					bm = mact.getCardPlaysBitmap(3, loContext);
					
					// A value of 0 leaves the plain face bitmap 3.
					int bm_n = ChooseCardVersion.blocksCards[blockN];
					if(bm_n != 0) {
						
						// Maps the card value through fivepairs to the image id 100+n.
						int n = ChooseCardVersion.fivepairs[bm_n-1] + 1;
						Log.e("BattleQuestionView", "blockN:" + Integer.toString(blockN) + " / bm:" + Integer.toString(bm_n) + " / n:" + Integer.toString(n));
						// Retries until a bitmap loads, rebuilding mact and calling createR
						// between attempts; the 999 result is overwritten on the next pass.
						while(true) {
							bm = mact.getCardPlaysBitmap(100+n, loContext);
							if(bm != null) {break;}
							mact = new MainActivity();
							ChooseCardVersion.createR();
							bm = mact.getCardPlaysBitmap(999, loContext);
						}
						
					}
					// Maps face frames 12..21 onto sprite cells 1..10.
					roundC = roundC - 11;
				}
				
				
				
				if(bm != null) {
					
					int cX = 0;
					int cY = 0;
					
					// The bitmap is treated as a 3 by 3 sprite sheet.
					int plusX = bm.getWidth()/3;
					int plusY = bm.getHeight()/3;
					
					
					
					// Frames 5 and 6 both use the centre cell; 0 and values above 10 fall through
					// to the top-left cell.
					switch(roundC) {
					case 1:  cX = plusX*0; cY = plusY*0; break;
					case 2:  cX = plusX*1; cY = plusY*0; break;
					case 3:  cX = plusX*2; cY = plusY*0; break;
					case 4:  cX = plusX*0; cY = plusY*1; break;
					case 5:  cX = plusX*1; cY = plusY*1; break;
					case 6:  cX = plusX*1; cY = plusY*1; break;
					case 7:  cX = plusX*2; cY = plusY*1; break;
					case 8:  cX = plusX*0; cY = plusY*2; break;
					case 9:  cX = plusX*1; cY = plusY*2; break;
					case 10: cX = plusX*2; cY = plusY*2; break;
					
					default:
						break;
					}
					
					if(misstake) {
						cX = plusX*1; cY = plusY*1;
					}
					
					
					//6*3
					Rect srcC = new Rect(cX, cY, cX+plusX, cY+plusY);
					if(allImage) {
						// Extends the source 50 pixels past each edge, so the whole image is drawn
						// shrunk inside the cell.
						srcC = new Rect(-50, -50, bm.getWidth()+50, bm.getHeight()+50);
					}
					Rect dstC = new Rect((int)(l * boxW), (int)(g * boxH), (int)((l+1) * boxW), (int)((g+1)* boxH));
					canvas.drawBitmap(bm, srcC, dstC, null);
					
					
				}
				

			}
		}
		
		int questionTime = BattleAct.questionTime;
		
		// Dims the whole view after a mismatch.
		if(setToumei) {
			Paint p1 = new Paint();
			p1.setStyle(Paint.Style.FILL);
			p1.setColor(Color.argb(144, 0, 0, 0));
			canvas.drawRect(0,0, width, height, p1);
		}
	
	}

	}

	public static void onHit() {
		hit = true;
	}

	public static void resetHit() {
		hit = false;
	}



	public static void startCounter() {
		
		// Uses the same formula as q_time in onDraw, so the elapsed flip time is 0 on the frame of
		// the touch.
		open_counter = 100-BattleAct.questionTime + 5;
		
	}





	/**
	 * Stores the touched cell index that the flip logic in onDraw reads.
	 */
	public static void getTouchArea(int ta) {
		touchArea = ta;
	}
	
}
