/*
 * Draws the animated title screen and turns touches into scroll speed, answer picks and volume
 * changes. The screen shows a clock-driven scroll of title bitmaps and story text, a login bonus
 * sprite, a coloured frame and volume controls. onDraw derives a tick count from baseTime, which
 * setBaseTime resets, and lays everything out from it. It then spends acceleration by moving
 * baseTime back, so a swipe jumps the scroll ahead. onTouchEvent adds swipe speed to acceleration
 * and judges taps by vol_icon_active and changeTiming, which onDraw sets, so taps are tested
 * against the last drawn frame. Most state is static and is steered by MainActivity flags such as
 * questionMode and volChanger.
 */
package zenvaria.game.ddd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import zenvaria.game.ddd.questions.Basic;
import zenvaria.game.ddd.room.RoomView;

public class StoryView extends View {

	/**
	 * Swipe speed added in onTouchEvent and spent by onDraw, which moves baseTime back by a tenth
	 * of it per frame and decays it to zero.
	 */
	protected static int acceleration = 0;
	
	private Bitmap vol_switch;
	private Bitmap title_box;
	private Bitmap gir_login;
	
	private Bitmap str1;
	private Bitmap str2;
	private Bitmap str3;
	private Bitmap str4;
	private Bitmap str5;
	private Bitmap str6;
	private Bitmap str7;
	private Bitmap str8;
	private Bitmap str9;
	private Bitmap str10;
	private Bitmap str11;
	private Bitmap str12;
	private Bitmap str13;
	private Bitmap str14;
	
	
	/** 数値管理関連**********************************************************/
	private static long baseTime = 0;
	
	/**
	 * Length of the last press in SYSTEM_ROUND ticks; down_up_start is the tick of ACTION_DOWN,
	 * and downY and upY are the press and release heights.
	 */
	private static int down_up_time;
	
	private static int down_up_start;
	private static int downY;
	private static int upY;
	/**
	 * Set by onDraw for ticks 51 to 849 of the scroll when roomE is below 100000. While false,
	 * taps outside question mode and the volume panel are discarded.
	 */
	private static boolean vol_icon_active = false;
	
	/**
	 * Cleared by offSwitch; seSwitch is raised after each sound effect level tap.
	 */
	public static boolean musicSwitch;
	public static boolean seSwitch;
	
	/**
	 * Last touch coordinates, stored only while the volume panel is open.
	 */
	private static int ty;
	private static int tx;
	
	/**
	 * Refreshed from the view size on every draw.
	 */
	public static int height;
	public static int width;
	
	/**初期音量*/
	public static int mucLength = 0;
	/**
	 * Set by setInitialVolume from seVolLevel.
	 */
	public static int seLength = 0;
	
	/**アニメーション関連*********************************************************/
	
	/**音量変更時刻*/
	private static long changeTiming = 0;
	
	/**
	 * Decodes every bitmap once here, so each draw only scales them.
	 */
	public StoryView(Context context, AttributeSet attrs){
		super(context, attrs);
		
		Resources res = this.getResources();
		vol_switch = BitmapFactory.decodeResource(res, R.drawable.vol_switch);
		title_box = BitmapFactory.decodeResource(res, R.drawable.title_box);
		gir_login = BitmapFactory.decodeResource(res, R.drawable.gir_login3);
		
		str1 = BitmapFactory.decodeResource(res, R.drawable.str1);
		str2 = BitmapFactory.decodeResource(res, R.drawable.str2);
		str3 = BitmapFactory.decodeResource(res, R.drawable.str3);
		str4 = BitmapFactory.decodeResource(res, R.drawable.str4);
		str5 = BitmapFactory.decodeResource(res, R.drawable.str5);
		str6 = BitmapFactory.decodeResource(res, R.drawable.str6);
		str7 = BitmapFactory.decodeResource(res, R.drawable.str7);
		str8 = BitmapFactory.decodeResource(res, R.drawable.str8);
		str9 = BitmapFactory.decodeResource(res, R.drawable.str9);
		str10 = BitmapFactory.decodeResource(res, R.drawable.str10);
		str11 = BitmapFactory.decodeResource(res, R.drawable.str11);
		str12 = BitmapFactory.decodeResource(res, R.drawable.str12);
		str13 = BitmapFactory.decodeResource(res, R.drawable.str13);
		str14 = BitmapFactory.decodeResource(res, R.drawable.str14);
		
	}
	
	public StoryView(Context context){
		super(context);
	}

	  /**
	   * Redraws the whole screen from the elapsed time, then spends acceleration.
	   */
	  @Override
	  @SuppressLint("DrawAllocation") public void onDraw(Canvas canvas){
		
		Bitmap bit;

		int p;
		
		width = getWidth();
		height = getHeight();
		
		mucLength = MainActivity.orijinalMV;
		
		// Elapsed time in 30 ms ticks since setBaseTime. yBlock rises by height/300 per tick from
		// -550, e.g. height 900 at tick 300 gives 350 px of scroll.
		long time = (System.currentTimeMillis() - baseTime) / 30;
		float yLevel = time;
		float yBlock = ((float) getHeight()) / 300f * yLevel - 550f;
		
		// When roomE exceeds 100000 the -550 offset is dropped, so the scroll starts already
		// advanced. time is recounted in 26 ms ticks while yBlock keeps the 30 ms value.
		if(RoomView.roomE > 100000){
			time = (System.currentTimeMillis() - baseTime) / 26;
			yBlock = ((float) getHeight()) / 300f * yLevel;
		}
		
		int fontS = getHeight() / 10;
		
		Log.i("StoryView", "*** yBlock : " + yBlock + "   / time : " + time + " yLV:" + yLevel);
		
		if(!MainActivity.questionMode){
			boolean normal = false;

			//背景をセット***********************
			Paint black = new Paint();
			black.setStyle(Style.FILL);
			black.setColor(Color.argb(199, 0, 0, 0));
			canvas.drawRect(0, 0, width, height, black);

			bit = title_box;
			p= bit.getWidth();
			int q = bit.getHeight();
			Rect srcb = new Rect(0, 0, p, q);
			Rect dstb = new Rect(0, 0, width, height);
			// During ticks 1 to 1999 the backdrop slides down by (height/60)*time/10, with
			// height/60 in integer division; height 1200 at tick 100 moves it 200 px. Outside that
			// window, normal enables the logo frame instead of the story text.
			if(time > 0 && time < 2000){
				float value = ( height / 60 ) * time;
				value = value / 10f;
				dstb = new Rect(0, (int)(0 + value),  width, (int)(height + value) );
			} else {
				normal = true;
			}
			if(RoomView.roomE < 100000){
				if(time > 50 && time < 850){
					vol_icon_active = true;
				} else {
					vol_icon_active = false;
				}
			} else {
				vol_icon_active = false;
			}

			canvas.drawBitmap(bit, srcb, dstb, null);

			long nTime = System.currentTimeMillis() / 1000;
			long lTime = MainActivity.latestLoginBonus / 1000;
			// The sprite offset grows 3 px per hCounter step and wraps every 450 steps, moving the
			// sprite right and down from the bottom-left corner by up to 1347 px.
			int val = (MainActivity.hCounter % 450) * 3;

			// Shown only once data has loaded, eventLevel is at least 1500, and more than
			// LOGINBONUSROUND seconds have passed since the last bonus.
			if(MainActivity.dataLoadSuccess && MainActivity.eventLevel >= 1500 && nTime - lTime > MainActivity.LOGINBONUSROUND){
				bit = gir_login;

				p= bit.getWidth();
				q = bit.getHeight();
				Rect srcb1 = new Rect(0, 0, p, q);
				Rect dstb1 = new Rect(0 + (val), height - q + val, p + val, height + val);

				canvas.drawBitmap(bit, srcb1, dstb1, null);
			}

			//タイトルを表示**
			for(int i=1; i<20; i++){
				switch(i){
				case 1: bit = str1; break;
				case 2: bit = str2; break;
				case 3: bit = str3; break;
				case 4: bit = str4; break;
				case 5: bit = str5; break;
				case 6: bit = str6; break;
				case 7: bit = str7; break;
				case 13: bit = str8; break;
				case 14: bit = str9; break;
				case 15: bit = str10; break;
				case 16: bit = str11; break;
				case 17: bit = str12; break;
				case 18: bit = str13; break;
				case 19: bit = str14; break;
				default:
					bit = str1;
				}

				p = bit.getWidth();
				q = bit.getHeight();

				Rect src = new Rect(0, 0, p, q);

				int xp = 0;

				// yBase falls as yBlock grows, so every row scrolls up together.
				float yBase = getHeight() - yBlock + (fontS*i)*2;

				Log.i("StoryView", "*** yBlock : " + yBlock + "   / yBase : " + yBase);

				// Rows lower on screen draw wider and taller. wide is the row's height as a
				// percent of the view times width/400 (integer), e.g. width 1080 with yBase equal
				// to height gives 200. The bitmap then spills wide px past each side and
				// wide*mathNum px above and below.
				float wide = (yBase / getHeight() * 100) * (getWidth()/400);
				float mathNum = (getHeight()/200);

				Log.i("---------------------------", "wide:" + wide + " / mathNum:" + mathNum);

				if(wide > 1000) wide = 1000;
				if(mathNum > 3.2) mathNum = 3.2f;

				float ht = wide * mathNum;

				Rect dst = new Rect( (int)(xp - wide), (int)(yBase - ht), (int)(getWidth() + wide), (int)(fontS + yBase + ht) );

				if(!(i >= 8 && i <= 12)){
					canvas.drawBitmap(bit, src, dst, null);
				}
				/////緊急用：タイトルデモを終わらせる
				if(i == 19 && MainActivity.hCounter < 0){
					if(yBase < 0) MainActivity.setCounter(99999);
				}
			}

			Paint pt;

			/**ロゴ表示**********************************************/
			if(normal){
				pt = new Paint();
				pt.setStyle(Style.FILL);
				pt.setColor(Color.argb(255, 233, 233, 233));
				pt.setTextSize(width / 28 );
				canvas.drawText("Copyright (C) 2014 Example Studio", width / 28 , height - height / 4, pt);

				// value runs from 0 to 59 and pulses the frame's alpha; the first colour is
				// clamped because 199+59 exceeds 255.
				int value = (MainActivity.hCounter / 2) % 60;

				if(MainActivity.cbCounter % 4 == 0 ){
					pt.setColor(Color.argb(Math.min(255, 199 + value), 99, 99, 99));
				} else 
				if(MainActivity.cbCounter % 4 == 1 ){
					pt.setColor(Color.argb(122 + value, 222, 33, 33));
				} else 
				if(MainActivity.cbCounter % 4 == 2 ){
					pt.setColor(Color.argb(122 + value, 22, 199, 22));
				} else 
				if(MainActivity.cbCounter % 4 == 3 ){
					pt.setColor(Color.argb(122 + (value / 2), 0, 33, 222));
				}
				pt.setStyle(Style.STROKE);
				pt.setStrokeWidth(width / 20 );
				canvas.drawRect(0, 0, width, height, pt);

				// The fourth colour adds an inner frame inset by width/40, whose alpha falls as
				// the outer one rises.
				if(MainActivity.cbCounter % 4 == 3 ){
					pt.setColor(Color.argb(122 - (value / 2), 222, 111, 33));
					canvas.drawRect(0 + width / 40, 0 + width / 40, width - width/40, height - width / 40, pt);
				}
			}


			/**ストーリーモード**********************************************/
			if(MainActivity.english_mode && !normal){

				// Story lines appear only in English mode while the backdrop is still sliding.
				int fontSE = width / 36;

				pt = new Paint();
				pt.setStyle(Style.FILL);
				pt.setColor(Color.argb(199, 0, 0, 0));
				canvas.drawRect(0, height / 2, width, height , pt);

				pt.setColor(Color.argb(255, 233, 233, 233));
				pt.setTextSize(fontSE);

				for(int i=0; i<11; i++){
					String word = "";

					switch(i){
					case 0:
						word = "Suddenly, warlock 'Mad Gasoline' appeared in the kingdom.";
						break;
					case 1:
						word = "He stole 'book of the knowledge' and disappeared.";
						break;
					case 2:
						word = "War fire occurred in the kingdom which lost order of the knowledge.";
						break;
					case 3:
						word = "Emperor Kyros sent groups to 'cave of splitting valley' repeatedly.";
						break;
					case 4:
						word = "The cave is the north remote place";
						break;
					case 5:
						word = "where rumor of the missing does not die out.";
						break;
					case 6:
						word = "Male 'Orr' living in the kingdom has taken a false accusation of the arson,";
						break;
					case 7:
						word = "however the emperor granted a pardon to him.";
						break;
					case 8:
						word = "But, one cannot live confidently unless one return a debt.";
						break;
					case 9:
						word = "Orr has decided to go to the cave,";
						break;
					case 10:
						word = "with swordsman-K.G who has got the same situation as him.";
						break;
					}

					// Text scrolls at half the title speed. Lines above the middle of the screen
					// are drawn nearly transparent, over the darkened lower half.
					float yLocation = getHeight() - yBlock / 2f + (fontS*i)*2;

					if(yLocation > height/2){
						pt.setColor(Color.argb(255, 233, 233, 233));
					} else {
						pt.setColor(Color.argb(33, 233, 233, 233));
					}

					canvas.drawText(word, width / 28 , yLocation, pt);
				}



			}

			// For 1200 ms after a master volume change, baseVolume bars replace the volume icon.
			// Bar i spans the wid-wide column 2i+1, leaving equal gaps between bars.
			long tim = System.currentTimeMillis() - changeTiming;

			if(tim > 0 && tim < 1200){
				Paint greenP = new Paint();
				greenP.setStyle(Style.FILL);
				greenP.setColor(Color.argb(166, 111, 255, 111));
				int n = MainActivity.baseVolume;

				int len = width / 16;
				int wid = width / 28;
				int pad = width / 32;

				for(int i=0; i<n; i++){
					canvas.drawRect( ( (i*2)+1 )*wid , pad, ((i*2)+2) * wid, pad + len, greenP);
				}


			} else {
				if(vol_icon_active){
					bit = vol_switch;

					Rect srcF = new Rect(0, 0, bit.getWidth(), bit.getHeight());
					// The icon fills the right eighth of the width and a height of width/4;
					// onTouchEvent tests the same box.
					Rect dstF = new Rect( width/8 * 7, 0, width, width/8 * 2);
					canvas.drawBitmap(vol_switch, srcF, dstF, null);
				}
			}
		}

		/**音量変更******************************************************/
		if(MainActivity.volChanger){
			
			int ten = height / 10;
			int tenW1 = width / 3;
			int b = width / 2;
			
			Paint pv = new Paint();
			pv.setStyle(Style.FILL);
			pv.setColor(Color.argb(255, 55,55,55));
			canvas.drawRect(0f, 0f, width, height, pv);
			
			String s;
			pv.setColor(Color.argb(255, 166,166,111));
			// A positive seVolLevel fills two thirds of the band, otherwise one third faintly,
			// matching the touch split in onTouchEvent.
			if(MainActivity.seVolLevel > 0){
				canvas.drawRect(0f, ten*6, tenW1*2, ten*9, pv);
				s = "強";
			} else {
				pv.setColor(Color.argb(111, 166,166,111));
				canvas.drawRect(0f, ten*6, tenW1, ten*9, pv);
				s = "弱";
			}
			
			pv.setTextSize(ten/2);
			pv.setColor(Color.argb(255, 199,199,199));
			canvas.drawText("BGM音量 : " +  MainActivity.baseVolume, ten + b, ten, pv);
			canvas.drawText("機種によっては効果音の音量が…？", ten + b, ten*2, pv);
			canvas.drawText("Xperia は＜強＞を推奨します。", ten + b, ten*3, pv);
			canvas.drawText("下の領域をタッチして強・弱を変える。", ten + b, ten*4, pv);
			
			canvas.drawText("強・弱の設定は保存されます。", ten + b, ten*6, pv);
			canvas.drawText("現在の設定は＜　" + s + MainActivity.seVolLevel + "　＞です。", ten + b, ten*8, pv);
			
		}
		
		/**加速度セット*/
		Log.i("-----------------", "----------------------");
		Log.i("-----------------", "--- acceleration : " + acceleration);
			// Moving baseTime back jumps the scroll forward by acceleration/10 ms this frame. The
			// decay is 300 per frame, plus 1200 above 10000 or 600 above 5000; e.g. 6000 shifts
			// 600 ms and then becomes 5100.
			if(acceleration > 0){
				baseTime -= (acceleration / 10);
				acceleration -= 300;
				if(acceleration > 10000){
					acceleration -= 1200;
				} else if(acceleration > 5000){
					acceleration -= 600;
				}
				if(acceleration < 0) acceleration = 0;
			}
		
	}
	
	/**
	 * Restarts the scroll clock at tick zero.
	 */
	public static void setBaseTime(){
		baseTime = System.currentTimeMillis();
	}
	
	/**
	 * Handles every touch and returns true, so later events of the gesture, such as ACTION_UP,
	 * keep arriving.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event){
		
		MainActivity.resetOperationTime();
		int tx, ty;
		
		tx = (int)event.getX();
		ty = (int)event.getY();
		
		int touchAction = event.getAction();
		
		if(touchAction == MotionEvent.ACTION_DOWN){		
			downY = ty;
			// Timed by the clock in title ticks, since the title's tick loop stops once it is left.
			down_up_start = (int) (System.currentTimeMillis() / MainActivity.SYSTEM_ROUND);
		}
		if(touchAction == MotionEvent.ACTION_UP){		
			upY = ty;
			down_up_time = (int) (System.currentTimeMillis() / MainActivity.SYSTEM_ROUND) - down_up_start;

			if(down_up_time > 0){
				// Speed in pixels*100 per 50 ms tick, e.g. 300 px over 5 ticks adds 6000. A
				// zero duration is skipped to avoid dividing by zero.
				acceleration += Math.abs(downY - upY) * 100 / down_up_time;
			}
		}
		
		// Swipe speed is already recorded above. Outside question mode, taps are then moved
		// off-screen so no region below matches, unless the volume panel or icon is active.
		if(!MainActivity.questionMode){
			if(MainActivity.volChanger||vol_icon_active){
				//Everything is OK
			}else{
				//TAP操作は不受理
				tx = -999;
				ty = -999;
			}
		}
		
		//**ANSWER SELECT
		int width = getWidth();
		int height = getHeight();
		// Answers sit in a bottom strip width/7 tall, in columns width/7 wide starting at width/4.
		// For example, width 1400 and tx 780 give offset 430, column 2, answer 3.
		if( MainActivity.questionMode && tx > (width/8*2) && ty > (height - width /7)){
			int offsetX = tx -( (width/8)*2);
			int px = offsetX/(width/7);
			int ans = px + 1;
			if(ans == Basic.correctAnswer){
				MainActivity.getCorrect(true);
			} else {
				MainActivity.getCorrect(false);
			}
		}
		if(MainActivity.volChanger){
			int ten = height / 10;
			
			// Taps in the band from 6 to 9 tenths of the height are taken at most once per 500 ms,
			// tracked by switchTime.
			if( ty > ten*6 && ty < ten*9 && System.currentTimeMillis() > switchTime + 500){
				
				int xpos = tx/(width/3);
				// The left third sends 0; the middle and right thirds both send 2.
				if(xpos > 0) xpos = 2;
				
				MainActivity.changeSeVolume(xpos);
				seSwitch = true;
				switchTime = System.currentTimeMillis();
				
			}
			StoryView.tx = tx;
			StoryView.ty = ty;
		}
		if(vol_icon_active){
			
			long time = System.currentTimeMillis() - changeTiming;
			
			// Ignored while the bars from the last change are still shown. The lower half of the
			// icon lowers the master volume by one and the upper half raises it.
			if( tx > (width/8*7) && ty < (width/8 * 2) && time > 1200 ){	
				int vol = 0;
				if( ty > (width/8 * 1) ){
					vol = -1;
				
				} else {
					vol = 1;
				}
				Log.e("StoryView+++++++++++++", "+++ +++ vol : " + vol);
				MainActivity.changeMaster(vol);
				// Restarting changeTiming makes onDraw show the volume bars for the next 1200 ms.
				changeTiming = System.currentTimeMillis();
			} 
		}
		
		return true;
	}
	
	/**
	 * Clears musicSwitch when music is true, otherwise seSwitch.
	 */
	public static void offSwitch(boolean music){
		if(music){ musicSwitch = false; }
		else { seSwitch = false; }
	}
	
	private static long switchTime = 0;
	
	/**
	 * onDraw overwrites mucLength from orijinalMV on every frame, so the value set here lasts only
	 * until the next draw.
	 */
	public static void setInitialVolume(int vol){
		Log.e("StoryView.setInitialVolume(" + vol + ")","**********************************");
		mucLength = vol;
		seLength = MainActivity.seVolLevel;
	}
}
