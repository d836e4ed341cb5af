/*
 * Draws an equipment screen. The left three fifths of the display hold a flick-scrollable list of
 * owned items in one of six categories. The right side shows a category header, the highlighted
 * item's name and description, the chosen character's stats with preview values, equipped slots,
 * resistances and three portraits. Scroll, selection, category and character live in static
 * fields: onTouchEvent only records gesture positions and times, and onDraw turns them into scroll
 * movement and a selected row each frame. Taps on the right panel cycle categories, pick a
 * character or run equipItem, which updates StableStatus and Items and then resets the list
 * through pushButton.
 */
package zenvaria.game.ddd.items;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.R;
import zenvaria.game.ddd.StableStatus;
import zenvaria.game.ddd.room.Conversations;

public class ItemsView extends View{
	/**
	 * Decoded once in the constructor and drawn scaled into destination rectangles on every frame.
	 */
	private Bitmap items_lr,icon001m,push001_item,icon_items,st_tower;

	/**
	 * listOffset is the vertical pixel shift added to every row; onDraw keeps it at or below 0.
	 * previousListOffset holds the last frame's value so onDraw can tell when scrolling has
	 * stopped.
	 */
	private static double listOffset, previousListOffset;
	/**
	 * onY and offY are the y positions of the last ACTION_DOWN and ACTION_UP in the list area.
	 * flickTime is the milliseconds from the motion start to ACTION_UP. onDraw rereads all three
	 * on every frame, so one gesture keeps driving scroll and tap detection until the next one.
	 */
	private static int flickTime, onY, offY;
	/**
	 * motionStartTime marks when the current scroll motion began. push_time is when the last
	 * right-panel touch was handled, for the 350 ms repeat guard.
	 */
	private static long motionStartTime, push_time;
	/**
	 * stopMotion decides whether the next ACTION_DOWN starts a fresh motion or speeds up the
	 * running one. resetOffset is a one-shot request, consumed by the next onDraw, to jump the
	 * list back to the top.
	 */
	private static boolean stopMotion, resetOffset;
	/**
	 * Milliseconds after motionStartTime during which each frame still moves the list.
	 */
	private static final int MOTION_TIME_LIMIT = 2000;
	/**
	 * Pixel boundaries written by onDraw from the display metrics and read by onTouchEvent. They
	 * stay 0 until the first draw.
	 */
	private static int right_edge, middle_edge, top_mid_edge, top_edge;
	public static int height;
	/**
	 * select_item is a row index into the current category's list, with -1 meaning no row.
	 * now_item is the item id at that row. previous_item is the last id that was checked for the
	 * selection sound.
	 */
	private static int select_item, now_item, previous_item;
	/**
	 * Index of the character whose stats are shown. onDraw resets any value outside 0..2 to 0.
	 */
	public static int select_player = 0;
	/**
	 * Long name of the item in the slot being changed. It is rebuilt every frame, and when it is
	 * non-empty a banner appears under the list.
	 */
	private static String equippedItem;
	/**
	 * Slot being changed, mirroring category. Value 5 is the sub weapons, and subWeapon2 picks
	 * which of the two.
	 */
	public static int select_parts = 0;
	private static int category = 0; // 0:武器 1:盾 2:鎧 3:兜 4:籠手 5:予備武器
	private static String message;
	private Conversations con;
	/**
	 * Chooses the sub weapon slot: false is column 16, true is column 17, passed to
	 * StableStatus.equipItem as slot 6. equipItem flips it after each sub weapon is equipped, so
	 * successive picks alternate between the slots.
	 */
	public static boolean subWeapon2;

	/**
	 * Loads the five bitmaps and the Conversations helper for portraits, then sets the shared
	 * selection fields to -1, so no row is highlighted and the detail lookups fail quietly until a
	 * row is tapped.
	 */
	public ItemsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		con = new Conversations(context);

		Resources res = this.getResources();
		this.items_lr    = BitmapFactory.decodeResource(res, R.drawable.items_lr);
		this.icon001m    = BitmapFactory.decodeResource(res, R.drawable.faces001window);
		this.push001_item= BitmapFactory.decodeResource(res, R.drawable.push001_item);
		this.icon_items  = BitmapFactory.decodeResource(res, R.drawable.icon_items);
		this.st_tower    = BitmapFactory.decodeResource(res, R.drawable.view_status_tower);
		select_item=-1;
		now_item = -1;
		previous_item = -1;
		message = new String();
	}

	/**
	 * Redraws the whole screen each call. It first advances the flick scroll from the stored
	 * gesture and maps a short gesture to a selected row, then draws the list, the detail and stat
	 * panel for the selected item and player, the portraits, and the equipped-item banner.
	 */
	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas) {
		height = this.getHeight();
		int canvas_right = this.getWidth();
		int canvas_bottom = this.getHeight();

		// Layout comes from the display size, not the view size: the list spans wp/5*3 pixels
		// (1080 gives 648) and the right panel runs from there to the view's width.
		WindowManager wm = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		int wp=displayMetrics.widthPixels;
		int hp=displayMetrics.heightPixels;
		Log.i("+++ +++ItemsView","+++ +++hp : " + hp + " / wp : " + wp);
		Paint paint=new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.argb(122, 99, 255, 122));
		canvas.drawRect(0 , 0, wp/5*3, hp, paint);

		/////////////////////////////////////
		if (listOffset == previousListOffset) {
			// An offset unchanged since the last frame means the list is at rest, so the next
			// ACTION_DOWN restarts the motion timer instead of boosting the motion.
			stopMotion = true;
		}
		previousListOffset = listOffset;
		// Consumes the jump-to-top request set by a category change or pushButton.
		if( resetOffset ){
			listOffset = 0.0;
			previousListOffset=0.0;
			resetOffset = false;
		}
		// Shorter flicks scroll faster: 200 ms gives 0.6. 50 ms would give 0.15, clamped to 0.25,
		// so speed is at most quadrupled; anything over 333 ms gives 1.
		float flickFactor = flickTime / 333f; //0.333s(=1/3s)を基準に
		if ( flickFactor < 0.25f ) {
			flickFactor =0.25f;
		} else
		if ( flickFactor > 1.0f ) {
			flickFactor = 1.0f;
		}

		// Long drags are amplified in three steps on the already-grown value. With height 1000 and
		// dis 400: above 200 gives 466, above 250 gives 559, above 333 gives 698.
		int dis = offY - onY;
		if ( dis > getHeight()/5 ) {
			dis += dis/6;
		}
		if ( dis > getHeight()/4 ) {
			dis += dis/5;
		}
		if ( dis > getHeight()/3 ) {
			dis += dis/4;
		}
		// With dis 698 and flickTime 200, speed = 698 / 0.6 / 5 ≈ 232.7 pixels. The sign follows
		// the drag, so dragging down moves the offset toward 0.
		float speed = dis / flickFactor;
		speed = speed/5f;

		// decel makes motionDelta = speed * (1 - ((2000 - t) / 2000)^2). That is 0 at t = 0, 0.75
		// * speed at t = 1000, and it approaches speed near t = 2000. The result is added to
		// listOffset once per frame.
		double decel = speed/Math.pow(MOTION_TIME_LIMIT, 2);

		//MOTION_TIME_LIMITを超えたときのみ，スクロールを止める
		long timeOver = System.currentTimeMillis() - motionStartTime;
		double motionDelta = 0.0;
		// After MOTION_TIME_LIMIT the delta stays 0 and the motion counts as stopped.
		if ( timeOver > MOTION_TIME_LIMIT) {
			stopMotion = true;
		} else {
			motionDelta = speed - decel*Math.pow( (double) ( MOTION_TIME_LIMIT - timeOver ) , 2);
		}

		/////////////////////////////////////

		int fontS=hp/16;
		paint.setColor(Color.argb(255, 166, 99, 199));
		paint.setTextSize(fontS);
		// Row count for the current category; any category outside 1..5 falls back to weapons.
		int num = Items.weapon.size();
		if ( category == 1 )
			num = Items.shield.size();
		else
		if ( category == 2 )
			num = Items.armour.size();
		else
		if ( category == 3 )
			num = Items.helmet.size();
		else
		if ( category == 4 )
			num = Items.gauntlet.size();
		else
		if (category == 5)
			num = Items.subWeapon.size();

		int ymax = num;
		listOffset += motionDelta;

		// Lower scroll bound. With height 960, fontS 60 and 30 rows: -960 - 4*60 = -1200. With 20
		// rows: -960 + 6*60 = -600. Lists of 15 or fewer rows are pinned at offset 0.
		int minimum = - getHeight();
		if ( ymax > 15 ) {
			minimum -= ( ymax-26 ) * fontS;
		}
		if ( listOffset > 0 ) {
			listOffset = 0;
		} else
		if ( listOffset < minimum ) {
			listOffset = minimum;
		}
		if ( ymax < 16 )
			listOffset = 0;
		int gl = (int) listOffset;
		int syr=0;
		// A move shorter than 1/16 of the height in either direction counts as a tap on a row.
		// offY and onY keep their last values, so this runs on
		// every frame until the next gesture.
		if ( Math.abs(dis) < getHeight()/16 ) {
			// Converts the release point into a list row. With fontS 60, offY 250 and listOffset
			// -120: superY 370, 370/60 = 6, minus one gives row 5.
			double superY = offY - listOffset;
			int sy = (int) superY;

			int id = ( sy / fontS )-1;
			if ( id < 0 ) {
				id = 0;
			}
			// When a long list sits at the top, the tapped row is replaced by the first index from
			// 1 whose item canEquip allows. If none qualifies, or a lookup throws, row 0 is used.
			if ( ymax > 15 ) {
				if ( listOffset == 0 ) {
					int choose=0;
					int i_number = 0;
					for (int i=1; i<ymax; i++) {
						try{
							if ( category == 0 ) {
								choose = Items.weapon.get(i);
							} else if ( category == 1 ) {
								choose = Items.shield.get(i);
							} else if ( category == 2 ) {
								choose = Items.armour.get(i);
							} else if ( category == 3 ) {
								choose = Items.helmet.get(i);
							} else if ( category == 4 ) {
								choose = Items.gauntlet.get(i);
							} else if ( category == 5 ) {
								choose = Items.subWeapon.get(i);
							}

							if ( Items.canEquip( choose , category , select_player ) ) {
								i_number = i;
								break;
							}
						}catch(Exception e){
							break;
						}
					}
					id = i_number;
				}
			}
			// Row i spans from fontS*i + fontS/7*6 to (i+1)*fontS + fontS/7*6, shifted by the
			// scroll offset. The same formula is used for the list backgrounds below.
			syr=fontS*id+fontS/7*6+gl;
			int eyr=(id+1)*fontS+fontS/7*6+gl;

			paint.setColor(Color.argb(188, 99, 99, 0));
			if (id%2==0 ) paint.setColor(Color.argb(233, 111, 77, 22));
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRect(0 , syr, wp/5*3 - fontS *0, eyr, paint);
			// Not limited to the row count. A tap below the last row stores an index that the
			// later get() calls reject, and their catch blocks leave the detail panel without an
			// item.
			select_item = id;
		}

		// Draws every row, including rows scrolled off screen, with the name, availability shading
		// and owned count.
		for(int i=0; i<num; i++){
			//項目の背景と名前を表示
			if (i%2==0 ) {
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.argb(122, 119, 225, 142));
				canvas.drawRect(0 , fontS*i+fontS/7*6+gl, wp/5*3 , (i+1)*fontS+fontS/7*6+gl, paint);
				paint.setColor(Color.argb(255, 166, 99, 199));
			}
			int id = -1;
			Log.i(i+"// ItemsView","// weapons.size() "    + Items.weapon.size());
			Log.i(i+"// ItemsView","// shield.size() "     + Items.shield.size());
			Log.i(i+"// ItemsView","// armour.size() "     + Items.armour.size());
			Log.i(i+"// ItemsView","// helmet.size() "     + Items.helmet.size());
			Log.i(i+"// ItemsView","// gauntlet.size() "   + Items.gauntlet.size());
			Log.i(i+"// ItemsView","// subWeapons.size() " + Items.subWeapon.size());
			try{
				if ( category == 0 ) {
					id = Items.weapon.get(i);
				} else if ( category == 1 ) {
					id = Items.shield.get(i);
				} else if ( category == 2 ) {
					id = Items.armour.get(i);
				} else if ( category == 3 ) {
					id = Items.helmet.get(i);
				} else if ( category == 4 ) {
					id = Items.gauntlet.get(i);
				} else if ( category == 5 ) {
					id = Items.subWeapon.get(i);
				}

				// Item data is a comma-led string. The name is taken from index 1 up to the first
				// comma, so its first character is skipped; without a comma the whole string is
				// used.
				String itemName = Items.getItemsData(id);
				Log.w((i)+"\\\\\\\\\\\\\\\\ num : "+num, "id : " + id + " / " + itemName);
				int cut = itemName.indexOf(",");
				if ( cut > 0 ) {
					itemName = itemName.substring(1, cut);
				}
				Log.w((i)+"\\\\\\\\\\\\\\\\","debugger --- 1 ---");
				// Drawn twice: first in the current purple paint, then 1 px to the right in grey,
				// which gives a shadow effect.
				canvas.drawText(itemName, fontS, (i+1)*fontS+fontS/2+gl, paint);

				boolean available = Items.canEquip( id , category , select_player );
				Log.w((i)+"\\\\\\\\\\\\\\\\","debugger --- 2 ---");
				int downC=0;
				// Unavailable items are darkened. The highlighted one becomes (167,100,100)
				// instead of (233,233,233), and the others become (122,55,55) instead of
				// (188,188,188).
				if (available == false) {
					downC=133;
				}
				if (id == now_item) {
					paint.setColor(Color.argb(255, 233 - downC / 2, 233 - downC, 233 - downC));
				} else {
					paint.setColor(Color.argb(255, 188 - downC / 2, 188 - downC, 188 - downC));
				}
				canvas.drawText(itemName, fontS+1, (i+1)*fontS+fontS/2+gl, paint);
				paint.setColor(Color.argb(255, 199, 99, 222));

				// Items.list is indexed by item id and gives the count shown as " xN" near the
				// list's right edge.
				int n = Items.list[id];
				itemName = " x";
				itemName += Integer.toString(n);
				canvas.drawText(itemName, wp/5*3-fontS*3,	(i+1)*fontS+fontS/2+gl, paint);
				paint.setColor(Color.argb(255, 222, 222, 222));
				canvas.drawText(itemName, wp/5*3-fontS*3+1, (i+1)*fontS+fontS/2+gl, paint);
				paint.setColor(Color.argb(255, 199, 99, 222));

			} catch(Exception e) {
				// A failure on one row is logged, the rest of that row is skipped, and the loop
				// moves on to the next row.
				Log.e("↓ ItemsView", "--- --- --- wsahgl : " + category );
				Log.e("!!! Exception !!!", "e " + e);
				Log.e("↑ ItemsView", "--- --- ---");
			}
		}

		// Scrollbar. With 30 rows, height 960, fontS 60 and offset -300, the thumb is 15/30*960 =
		// 480 px long and starts at 300/60/30*960 = 160. It turns lighter at the top.
		if ( ymax > 15 ) {
			paint.setColor( Color.argb( 255 , 50 , 50 , 50 ) );
			paint.setStyle( Paint.Style.FILL );
			canvas.drawRect( wp/5*3-fontS , 0 ,wp/5*3-2 , getHeight() , paint );
			double barLength=15.0/ymax;
			double barY=-listOffset/fontS/ymax;
			paint.setColor( Color.argb( 255 ,150 ,150 ,150 ) );
			if (listOffset==0){
				paint.setColor( Color.argb( 255 ,188 ,188 ,188 ) );
			}
			barLength=barLength*(double)getHeight();
			barY=barY*(double)getHeight();
			int bL =(int)barLength;
			int bY = (int)barY;
			canvas.drawRect( wp/5*3-fontS+1 , bY , wp/5*3-3 , bL+bY , paint );
		}

		// Stores the list/panel split and the header height here, which onTouchEvent uses for
		// category taps.
		Bitmap bitmap = items_lr;
		float aspectW = bitmap.getWidth();
		float aspectH = bitmap.getHeight();
		Rect src = new Rect( 0, 0, (int) aspectW ,(int) aspectH);
		Rect dst = new Rect( wp/5*3 , 0 , canvas_right , hp/5);
		right_edge = wp/5*3;
		top_edge = hp/5;
		canvas.drawBitmap(bitmap, src, dst, null);
		paint.setColor( Color.argb( 122 , 0 , 0 , 0 ) );
		canvas.drawRect( wp/5*3 , 0 , getWidth() , hp/10 , paint );

		bitmap = icon_items;
		aspectW = bitmap.getWidth();
		aspectH = bitmap.getHeight();
		Rect iconSrc = new Rect( 0, 0, (int) aspectW ,(int) aspectH);
		Rect iconDst = new Rect( wp/5*3+fontS*2 , hp/5+fontS*1 , canvas_right , hp/5+fontS*3 );
		canvas.drawBitmap(bitmap, iconSrc, iconDst, null);
		top_mid_edge = hp/5+fontS*3;
		// choose stays -1 when select_item is not a valid row, and the stat lookups further down
		// then receive -1.
		int choose = -1;
		String lastD = "";
		try{
			if ( category == 0 ) {
				choose = Items.weapon.get( select_item );
			} else if ( category == 1 ) {
				choose = Items.shield.get( select_item );
			} else if ( category == 2 ) {
				choose = Items.armour.get( select_item );
			} else if ( category == 3 ) {
				choose = Items.helmet.get( select_item );
			} else if ( category == 4 ) {
				choose = Items.gauntlet.get( select_item );
			} else if ( category == 5 ) {
				choose = Items.subWeapon.get( select_item );
			}

			now_item = choose;

			// The selection sound plays only when the highlighted id changes and is below 1000;
			// equipItem treats ids above 999 as taking an item off.
			if(now_item != previous_item){
				if (now_item <1000){
					ItemsAct.setSeNumber(5);
				}
				previous_item = now_item;
			}

			String itemName = Items.getItemsData(choose);
			int cut = itemName.indexOf(",");
			if ( cut > 0 ) {
				itemName = itemName.substring(1, cut);
			}
			paint.setColor(Color.argb(255, 211, 211, 211));
			paint.setTextSize(hp / 20);
			canvas.drawText(itemName, wp/5*3+fontS/2 , hp/5+fontS*2 , paint);
			// The description lies between the first comma and the first '/', and only when the
			// '/' comes after the comma. The text after the '/' becomes lastD, which is parsed as
			// numbers further down.
			int secondCut = Items.getItemsData(choose).indexOf("/");
			if ( secondCut > cut ) {
				itemName = Items.getItemsData(choose).substring(cut+1, secondCut);
				paint.setColor( Color.argb( 255 , 255 , 188 , 188 ) );
				paint.setTextSize(hp / 22);
				canvas.drawText(itemName, wp/5*3+fontS/2 , hp/5+fontS*3 , paint);
				lastD = Items.getItemsData(choose).substring(secondCut+1);
			}

		} catch(Exception e){
			Log.e("@@@ItemsView.onDraw()", "@@@ e:" + e );
		}

		bitmap = push001_item;
		aspectW = bitmap.getWidth();
		aspectH = bitmap.getHeight();
		Rect pushSrc = new Rect( 0 , 0 , (int) aspectW , (int) aspectH );
		Rect pushDst = new Rect(wp / 5 * 3, hp / 5 + fontS * 6 + fontS / 2 , canvas_right , canvas_bottom );
		canvas.drawBitmap( bitmap , pushSrc , pushDst , null );
		paint.setColor(Color.argb(255, 199, 199, 255));
		paint.setTextSize(hp / 20);

		// Guards the array indexing below against values set by touch or by changePlayer.
		if (select_player <0 || select_player > 2) {
			select_player = 0;
		}
		int atk = StableStatus.int2Array[select_player][26];
		int arms=0;
		if ( category == 0 )
			arms = 1;
		else if ( category == 1 )
			arms = 2;
		// getSingleArmAtk returning 99999 means no per-arm value, so the combined attack from
		// column 26 is kept. Categories 2 to 5 pass arms 0.
		if (StableStatus.getSingleArmAtk(select_player, arms) != 99999) {
			atk = StableStatus.getSingleArmAtk(select_player, arms);
		}
		int hit = StableStatus.int2Array[select_player][27];
		int def = StableStatus.int2Array[select_player][28];
		int mis = StableStatus.int2Array[select_player][29];
		int subW1 = StableStatus.getSingleSubArmAtk(select_player, 1);
		int subW2 = StableStatus.getSingleSubArmAtk(select_player, 2);

		String at = "攻撃値　",hi="命中率　",de="防御値　",mi="回避率　", sub1="攻(1)", sub2="攻(2)";
		if ( MainActivity.english_mode ) {
			at = "Atk　"; hi="Hit　"; de="Def　"; mi="Eva　"; sub1="Sub1)"; sub2="Sub2)";
		}

		if ( category < 2 ) {
			canvas.drawText( at, right_edge + fontS, fontS * 1, paint );
			canvas.drawText( hi, right_edge + fontS, fontS * 2, paint );
			canvas.drawText( mi, right_edge + fontS, fontS * 3, paint );
		}

		if ( category >= 2 && category < 5 ) {
			canvas.drawText( de, right_edge + fontS, fontS * 1, paint );
			canvas.drawText( mi, right_edge + fontS, fontS * 2, paint );
		}

		if ( category == 5 ) {
			canvas.drawText( sub1, right_edge + fontS, fontS * 1, paint );
			canvas.drawText( sub2, right_edge + fontS, fontS * 2, paint );
		}

		at = Integer.toString( atk );
		hi = Integer.toString( hit );
		de = Integer.toString( def );
		mi = Integer.toString( mis );
		sub1 = Integer.toString( subW1 );
		sub2 = Integer.toString( subW2 );

		// Load ratio as loading weight over power, cut to three characters: 36/30 gives "1.2",
		// while 12.5 would show as "12.".
		int wei = Items.getLoadingWeight(select_player);
		int power = StableStatus.getPlus12Status(select_player, -1, -1, 5);
		String lw = Float.toString(( float ) wei / (float) power);
		lw = lw.substring(0 , 3);

		int fSmall = hp/20;
		paint.setTextSize(fSmall);
		paint.setColor(Color.argb(255, 233, 233, 233));
		if ( category < 2 ) {
			canvas.drawText( at , right_edge + fontS*4 , fontS * 1 , paint );
			canvas.drawText( hi , right_edge + fontS*4 , fontS * 2 , paint );
			canvas.drawText( mi , right_edge + fontS*4 , fontS * 3 , paint );

			if ( MainActivity.english_mode )
				canvas.drawText( "X " + lw , right_edge + fontS * 6 , fontS * 4 , paint );
			else
				canvas.drawText( lw + " 倍" , right_edge + fontS * 6, fontS * 4 , paint);
		}

		if ( category >= 2 && category < 5 ) {
			canvas.drawText( de , right_edge + fontS*4 , fontS * 1 , paint );
			canvas.drawText( mi , right_edge + fontS*4 , fontS * 2 , paint );
		}

		if ( category == 5 ) {
			canvas.drawText( sub1 , right_edge + fontS*4 , fontS * 1 , paint );
			canvas.drawText( sub2 , right_edge + fontS*4 , fontS * 2 , paint );
		}


		// Each value comes from get12Status with a 10000 or 20000 marker added; the colour blocks
		// below strip it.
		int pow= get12Status(5);
		int teq= get12Status(6);
		int spe= get12Status(7);
		int bod= get12Status(8);
		int mag= get12Status(9);
		int res= get12Status(10);
		int hen= get12Status(30);
		int met= get12Status(31);
		int shi= get12Status(32);
		int net= get12Status(33);
		int mah= get12Status(35);
		int sui= get12Status(36);
		int ybase = hp / 5+fontS * 7;

		Paint paintTexMain = new Paint();
		paintTexMain.setStyle(Paint.Style.FILL);
		paintTexMain.setTextSize(fSmall);
		// Pulses the highlight bar's red and green between 166 and 204, once per second (20 steps
		// of 50 ms).
		int time = (int) ( System.currentTimeMillis() / 50 ) % 20;
		paintTexMain.setColor(Color.argb(255, 166+time*2, 166+time*2, 0));
		// Row 1 is highlighted for arm 2 or the second sub weapon, otherwise row 0.
		// ybase-fSmall+fSmall equals ybase.
		if ( select_parts == 1 || ( select_parts == 5 && subWeapon2 ) ){
			canvas.drawRect(wp / 5 * 3, ybase-fSmall+fSmall, wp, ybase+ fSmall, paintTexMain);
		} else {
			canvas.drawRect(wp / 5 * 3, ybase-fSmall, wp, ybase, paintTexMain);
		}
		paintTexMain.setColor(Color.argb(255, 0, 0, 0));

		Paint paintTexSub = new Paint();
		paintTexSub.setStyle(Paint.Style.FILL);
		paintTexSub.setTextSize(fSmall);
		paintTexSub.setColor(Color.argb(255, 166, 166, 166));

		// Reset every frame and filled only for parts 0 to 4, so the sub weapon category shows no
		// banner.
		equippedItem = "";
		String
			arm1 = "腕1",
			arm2 = "腕2",
			body = "胴体",
			hands = "両手",
			head = "頭",
			s1 = "予備1",
			s2 = "予備2",
			stre = "力",
			dex = "技能",
			agi = "素早さ",
			vit = "体力",
			magp = "魔力",
			mde = "魔抵抗";

		if ( MainActivity.english_mode ) {
			arm1 = "Arm1";
			arm2 = "Arm2";
			body = "Body";
			hands = "Hand";
			head = "Head";
			s1 = "Sub1";
			s2 = "Sub2";
			stre = "STR";
			dex = "DEX";
			agi = "AGI";
			vit = "VIT";
			magp = "MAG";
			mde = "MDE";
		}

		// Status columns used as slots: 14 arm 1, 15 arm 2, 12 body, 13 hands, 11 head, 16 and 17
		// sub weapons. The slot being changed uses the dark main paint on the pulsing bar, and the
		// other slot uses grey.
		if ( select_parts == 0 ) {
			equippedItem = getEquippedItem( 14 , false);
			canvas.drawText( arm1, wp / 5 * 3 + fontS / 2, fSmall * 0 + ybase, paintTexMain);
			canvas.drawText( getEquippedItem(14 , true), wp / 5 * 3 + fontS / 2 + fontS * 2, fSmall * 0 + ybase, paintTexMain);
			canvas.drawText( arm2, wp / 5 * 3 + fontS / 2, fSmall * 1 + ybase, paintTexSub);
			canvas.drawText( getEquippedItem(15 , true), wp / 5 * 3 + fontS / 2 + fontS * 2, fSmall * 1 + ybase, paintTexSub);
		} else if ( select_parts == 1 ) {
			equippedItem = getEquippedItem( 15 , false);
			canvas.drawText( arm1, wp / 5 * 3 + fontS / 2, fSmall * 0 + ybase, paintTexSub );
			canvas.drawText( getEquippedItem(14, true), wp / 5 * 3 + fontS / 2 + fontS * 2, fSmall * 0 + ybase, paintTexSub );
			canvas.drawText( arm2, wp / 5 * 3 + fontS / 2, fSmall * 1 + ybase, paintTexMain);
			canvas.drawText( getEquippedItem(15, true), wp / 5 * 3 + fontS / 2 + fontS * 2, fSmall * 1 + ybase, paintTexMain);
		} else if ( select_parts == 2 ) {
			equippedItem = getEquippedItem( 12 , false);
			canvas.drawText( body, wp / 5 * 3 + fontS / 2, fSmall * 0 + ybase, paintTexMain);
			canvas.drawText( getEquippedItem( 12 ,true), wp / 5 * 3 + fontS / 2 + fontS * 2, fSmall * 0 + ybase , paintTexMain);
		} else if ( select_parts == 3 ) {
			equippedItem = getEquippedItem( 13 , false);
			canvas.drawText( hands, wp / 5 * 3 + fontS / 2, fSmall * 0 + ybase , paintTexMain);
			canvas.drawText( getEquippedItem( 13 , true), wp / 5 * 3 + fontS / 2 + fontS * 2, fSmall * 0 + ybase , paintTexMain);
		} else if ( select_parts == 4 ) {
			equippedItem = getEquippedItem( 11 , false);
			canvas.drawText( head, wp / 5 * 3 + fontS / 2, fSmall * 0 + ybase , paintTexMain);
			canvas.drawText(getEquippedItem(11, true), wp / 5 * 3 + fontS / 2 + fontS * 2, fSmall * 0 + ybase , paintTexMain);
		} else if ( select_parts == 5 ) {
			if ( !subWeapon2 ) {
				canvas.drawText( s1, wp / 5 * 3 + fontS / 2, fSmall * 0 + ybase , paintTexMain);
				canvas.drawText( getEquippedItem(16, true), wp / 5 * 3 + fontS / 2 + fontS * 3, fSmall * 0 + ybase , paintTexMain);
				canvas.drawText( s2, wp / 5 * 3 + fontS / 2, fSmall * 1+ ybase , paintTexSub);
				canvas.drawText( getEquippedItem(17, true), wp / 5 * 3 + fontS / 2 + fontS * 3, fSmall * 1 + ybase , paintTexSub);
			} else {
				canvas.drawText( s1, wp / 5 * 3 + fontS / 2, fSmall * 0 + ybase , paintTexSub);
				canvas.drawText( getEquippedItem(16, true), wp / 5 * 3 + fontS / 2 + fontS * 3, fSmall * 0 + ybase , paintTexSub);
				canvas.drawText( s2, wp / 5 * 3 + fontS / 2, fSmall * 1+ ybase , paintTexMain);
				canvas.drawText( getEquippedItem(17, true), wp / 5 * 3 + fontS / 2 + fontS * 3, fSmall * 1 + ybase , paintTexMain);
			}
		}

		paint.setColor(Color.argb(255, 233, 233, 233));
		canvas.drawText( stre, wp / 5 * 3 + fontS / 2, fSmall * 2 + ybase, paint);
		canvas.drawText( dex, wp / 5 * 3 + fontS / 2, fSmall * 3 + ybase, paint);
		canvas.drawText( agi, wp / 5 * 3 + fontS / 2, fSmall * 4 + ybase, paint);
		canvas.drawText( vit, wp / 5 * 3 + fontS / 2, fSmall * 5 + ybase, paint);
		canvas.drawText( magp, wp / 5 * 3 + fontS / 2, fSmall * 6 + ybase, paint);
		canvas.drawText( mde, wp / 5 * 3 + fontS / 2, fSmall * 7+ ybase, paint);

		// 力・技能・素早さ
		if ( pow > 9999 ) {
			// Decoding of get12Status. Above 19999, the preview is lower, so the current value is
			// shown in purple. From 10000 to 19999, the preview is higher, so the preview value is
			// shown in red. Otherwise the value is shown in white.
			if ( pow > 19999 ) {
				pow = pow - 20000;
				paint.setColor( Color.argb( 255 , 211 , 111 , 255 ) );
			} else {
				pow = pow - 10000;
				paint.setColor( Color.argb( 255 , 233 ,22 ,22 ) );
			}
		} else {
			paint.setColor( Color.argb( 255 , 233 , 233 , 233 ) );
		}
		canvas.drawText( Integer.toString(pow), wp / 5 * 3 + fontS / 2 + fSmall * 4, fSmall * 2 + ybase , paint);

		if ( teq > 9999 ) {
			if ( teq > 19999 ) {
				teq = teq - 20000;
				paint.setColor( Color.argb( 255 , 211 , 111 , 255 ) );
			} else {
				teq = teq - 10000;
				paint.setColor( Color.argb( 255 , 233 , 22 , 22 ) );
			}
		} else {
			paint.setColor( Color.argb( 255 , 233 , 233 , 233 ) );
		}
		canvas.drawText( Integer.toString(teq), wp / 5 * 3 + fontS / 2 + fSmall * 4, fSmall * 3 + ybase , paint);

		if ( spe > 9999 ) {
			if ( spe > 19999 ) {
				spe = spe - 20000;
				paint.setColor( Color.argb( 255 , 211 , 111 , 255 ) );
			} else {
				spe = spe - 10000;
				paint.setColor( Color.argb( 255 , 233 , 22 , 22 ) );
			}
		} else {
			paint.setColor( Color.argb( 255 , 233 , 233 , 233 ) );
		}
		canvas.drawText( Integer.toString(spe), wp / 5 * 3 + fontS / 2 + fSmall * 4, fSmall * 4 + ybase , paint);
		// 体力・魔力・魔抵抗
		if ( bod > 9999 ) {
			if ( bod > 19999 ) {
				bod = bod - 20000;
				paint.setColor( Color.argb( 255 , 211 , 111 , 255 ) );
			} else {
				bod = bod - 10000;
				paint.setColor( Color.argb( 255 , 233,22,22 ) );
			}
		} else {
			paint.setColor( Color.argb( 255 , 233 , 233 , 233 ) );
		}
		canvas.drawText( Integer.toString( bod) , wp / 5 * 3 + fontS / 2 + fSmall * 4, fSmall * 5 + ybase , paint);

		if ( mag > 9999 ) {
			if ( mag > 19999 ) {
				mag = mag - 20000;
				paint.setColor( Color.argb( 255 , 211 , 111 , 255 ) );
			} else {
				mag = mag - 10000;
				paint.setColor( Color.argb( 255 , 233 , 22 , 22 ) );
			}
		} else {
			paint.setColor( Color.argb( 255 , 233 , 233 , 233 ) );
		}
		canvas.drawText( Integer.toString(mag), wp/5*3+fontS/2+fSmall*4, fSmall*6+ybase , paint );

		if ( res > 9999 ) {
			if ( res > 19999 ) {
				res = res - 20000;
				paint.setColor( Color.argb( 255 , 211 , 111 , 255 ) );
			} else {
				res = res - 10000;
				paint.setColor( Color.argb( 255 , 233 , 22 , 22 ) );
			}
		} else {
			paint.setColor( Color.argb( 255 , 233 , 233 , 233 ) );
		}
		canvas.drawText( Integer.toString( res ) , wp / 5 * 3 + fontS / 2 + fSmall * 4, fSmall * 7 + ybase, paint);

		// 状態異常耐性
		if ( MainActivity.english_mode == false ) {
			// Japanese mode labels the six resistances with single characters; English mode draws
			// the st_tower bitmap in their place.
			paint.setColor(Color.argb(255, 233, 233, 233));
			canvas.drawText("変", wp / 5 * 3 + fontS / 2 + fSmall * 6, fSmall * 2 + ybase, paint);
			canvas.drawText("滅", wp / 5 * 3 + fontS / 2 + fSmall * 6, fSmall * 3 + ybase, paint);
			canvas.drawText("視", wp / 5 * 3 + fontS / 2 + fSmall * 6, fSmall * 4 + ybase, paint);
			canvas.drawText("熱", wp / 5 * 3 + fontS / 2 + fSmall * 6, fSmall * 5 + ybase, paint);
			canvas.drawText("痺", wp / 5 * 3 + fontS / 2 + fSmall * 6, fSmall * 6 + ybase, paint);
			canvas.drawText("眠", wp / 5 * 3 + fontS / 2 + fSmall * 6, fSmall * 7 + ybase, paint);
		} else {
			bitmap = st_tower;
			aspectW = bitmap.getWidth();
			aspectH = bitmap.getHeight();
			Rect engSrc = new Rect( 0, 0, (int) aspectW ,(int) aspectH);
			Rect engDst = new Rect( wp/5*4 , ybase+fontS , canvas_right , canvas_bottom );
			canvas.drawBitmap(bitmap, engSrc, engDst, null);
		}

		// Same marker decoding as the stats, then getResist turns the level into its text.
		if ( hen > 9999 ) {
			if ( hen > 19999 ) {
				hen = hen - 20000;
				paint.setColor( Color.argb( 255 , 211 , 111 , 255 ) );
			} else {
				hen = hen - 10000;
				paint.setColor( Color.argb( 255 , 233 , 22 , 22 ) );
			}
		} else {
			paint.setColor( Color.argb( 255 , 233 , 233 , 233 ) );
		}
		canvas.drawText( getResist(hen) , wp / 5 * 3 + fontS / 2 + fSmall * 8, fSmall * 2 + ybase, paint);

		if ( met > 9999 ) {
			if ( met > 19999 ) {
				met = met - 20000;
				paint.setColor(Color.argb(255, 211, 111, 255));
			} else {
				met = met - 10000;
				paint.setColor(Color.argb(255, 233, 22, 22));
			}
		} else {
			paint.setColor(Color.argb(255, 233, 233, 233));
		}
		canvas.drawText( getResist(met) , wp / 5 * 3 + fontS / 2 + fSmall * 8, fSmall * 3 + ybase, paint);

		if ( shi > 9999 ) {
			if ( shi > 19999 ) {
				shi = shi - 20000;
				paint.setColor(Color.argb(255, 211, 111, 255));
			} else {
				shi = shi - 10000;
				paint.setColor(Color.argb(255, 233, 22, 22));
			}
		} else {
			paint.setColor(Color.argb(255, 233, 233, 233));
		}
		canvas.drawText( getResist(shi) , wp / 5 * 3 + fontS / 2 + fSmall * 8, fSmall * 4 + ybase, paint);

		if ( net > 9999 ) {
			if ( net > 19999 ) {
				net = net - 20000;
				paint.setColor(Color.argb(255, 211, 111, 255));
			} else {
				net = net - 10000;
				paint.setColor(Color.argb(255, 233, 22, 22));
			}
		} else {
			paint.setColor( Color.argb( 255 , 233 , 233 , 233 ) );
		}
		canvas.drawText( getResist(net) , wp / 5 * 3 + fontS / 2 + fSmall * 8, fSmall * 5 + ybase, paint);

		if ( mah > 9999 ) {
			if ( mah > 19999 ) {
				mah = mah - 20000;
				paint.setColor( Color.argb( 255 , 211 , 111 , 255 ) );
			} else {
				mah = mah - 10000;
				paint.setColor( Color.argb( 255 , 233,22,22 ) );
			}
		} else {
			paint.setColor( Color.argb( 255 , 233 , 233 , 233 ) );
		}
		canvas.drawText( getResist(mah) , wp / 5 * 3 + fontS / 2 + fSmall * 8, fSmall * 6 + ybase, paint);

		if ( sui > 9999 ) {
			if ( sui > 19999 ) {
				sui = sui - 20000;
				paint.setColor( Color.argb( 255 , 211 , 111 , 255 ) );
			} else {
				sui = sui - 10000;
				paint.setColor( Color.argb( 255 , 233 , 22 , 22 ) );
			}
		} else {
			paint.setColor( Color.argb( 255 , 233 , 233 , 233 ) );
		}
		canvas.drawText( getResist(sui), wp / 5 * 3 + fontS / 2 + fSmall * 8, fSmall * 7 + ybase, paint );

		// When both arm slots hold ids below 75, "x2" is drawn at the attack comparison spot, in
		// whatever colour the last resistance value left on paint.
		if (category < 2) {
			int weapon1Id = StableStatus.int2Array[select_player][14];
			int weapon2Id = StableStatus.int2Array[select_player][15];
			if (weapon1Id < 75 && weapon2Id < 75) {
				canvas.drawText("x2", right_edge + fontS * 6 + 1, fontS * 1 + 1, paint);
			}
		}


		// Splits lastD on '/' into at most four ints. The loop has no exit of its own: it ends
		// when indexOf returns -1, parseInt fails or a fifth value overflows the array.
		// "12/30/85/" yields {12, 30, 85, 0}.
		if (choose < 90 && lastD.length() > 0) {
			int[] weapon = new int[4];
			int counter = 0;
			try {
				while (true) {
					int secondCut = lastD.indexOf("/");
					String part = lastD.substring(0, secondCut);
					lastD = lastD.substring(secondCut + 1);
					weapon[counter] = Integer.parseInt(part);

					counter++;
				}
			} catch (Exception e) {
				// This catch block is the normal path after parsing. calAtk takes the second
				// parsed value and pow with its marker already removed.
				int watk = Items.calAtk(choose, weapon[1], pow);
				paint.setTextSize( fSmall );
				// The black comparison box is skipped when the highlighted weapon or shield is the
				// one already in that arm.
				boolean same = false;
				if ( category == 0 ) {
					if ( choose == StableStatus.int2Array[select_player][14] ) {
						same = true;
					}
				} else
				if ( category == 1 ) {
					if ( choose == StableStatus.int2Array[select_player][15] ) {
						same = true;
					}
				} else
				if ( category == 5 ) {
					int subSlot = StableStatus.int2Array[select_player][16];
				}
				if (!same) {
					paint.setColor(Color.argb(255, 11, 11, 11));
					canvas.drawRect( right_edge + fontS * 6, fontS * 0, right_edge + fontS * 8, fontS * 3, paint);
					paint.setColor(Color.argb(255, 233, 33, 33));
					if ( category < 2 ) {
						canvas.drawText(Integer.toString(watk), right_edge + fontS * 6 + 1, fontS * 1 + 1, paint);
						canvas.drawText(Integer.toString(weapon[2]), right_edge + fontS * 6 + 1, fontS * 2 + 1, paint);
					} else if ( category == 5 ) {
						int yTex = fontS * 1 + 1;
						if ( subWeapon2 ) {
							yTex = fontS * 2 + 1;
						}
						canvas.drawText(Integer.toString(watk), right_edge + fontS * 6 + 1, yTex , paint);
					}
				}
				// weapon[0] / pow is integer division before the float conversion: 14/5 gives 2.0,
				// which is "Moderation" with colour offset 0.
				float heavy = weapon[0] / pow;
				String heavyW = getHeavyStr(heavy);
				int colorv=getHeavyCol(heavy);
				// The offset tints the text. 44 gives (188,100,100), 111 gives (255,33,33), and
				// -44 gives (100,188,188).
				paint.setColor( Color.argb( 255 , colorv+144 , 144-colorv , 144-colorv ) );
				canvas.drawText( heavyW, right_edge + fontS, fontS * 4 + 1, paint );
			}
		}

		// Shown for any category including when choose is -1; StableStatus computes the avoidance
		// and defence values for the highlighted item.
		if ( category < 2 ) {
			int val=StableStatus.getAvoidanceRate( select_player,choose,category );
			paint.setColor(Color.argb(255,233,33,33));
			canvas.drawText( Integer.toString(val) , right_edge + fontS * 6 + 1, fontS * 3 + 1, paint);
		} else
		if ( category >= 2 && category < 5 ) {
			int val=StableStatus.getDef( select_player,choose,category );
			paint.setColor(Color.argb(255,233,33,33));
			canvas.drawText( Integer.toString(val) , right_edge + fontS * 6 + 1, fontS * 1 + 1, paint);
			val = StableStatus.getAvoidanceRate( select_player,choose,category );
			paint.setColor(Color.argb(255,233,33,33));
			canvas.drawText( Integer.toString(val) , right_edge + fontS * 6 + 1, fontS * 2 + 1, paint);
		}

		// Splits the right panel into three portrait blocks. The selected player gets a light
		// background, and the others are darkened after the faces are drawn.
		int block = ( getWidth() - right_edge ) / 3;
		int half = fontS/2;
		paint.setColor( Color.argb( 255 , 177 , 177 , 211 ) );
		paint.setStyle( Paint.Style.FILL );
		canvas.drawRect( wp/5*3+select_player*block , hp/5+fontS*3+half , wp/5*3+(select_player+1)*block , hp/5+fontS*6+half/2 , paint );
		int oneLength = ( getWidth() - wp/5*3 ) / 3;
		for ( int i = 0 ; i < 3 ; i++ ) {
			bitmap = con.getFace(i);
			aspectW = bitmap.getWidth();
			aspectH = bitmap.getHeight();
			Rect faceSrc = new Rect( 0, 0, (int) aspectW ,(int) aspectH);
			Rect faceDst = new Rect( wp/5*3+oneLength*i , hp/5+fontS*3+half , wp/5*3+(i+1)*oneLength , hp/5+fontS*6+half/2 );
			canvas.drawBitmap(bitmap, faceSrc, faceDst, null);

			// The head equipment overlay is drawn with the face's source rectangle, so it is
			// scaled as if it had the face bitmap's size.
			int headEquipment = StableStatus.int2Array[i][11];
			bitmap = con.getHeadEq(headEquipment);
			canvas.drawBitmap( bitmap ,faceSrc, faceDst, null);
		}

		middle_edge = hp/5+fontS*6;
		paint.setColor( Color.argb( 111 , 0 , 0 , 0 ) );
		for ( int i = 0 ; i < 3 ; i++ ) {
			if ( i != select_player ) {
				canvas.drawRect( wp/5*3+block*i , hp/5+fontS*3+half , wp/5*3+(i+1)*block , hp/5+fontS*6+half/2 , paint );
			}
		}

		// Draws a line from the tapped row to the detail panel. syr stays 0 when the current
		// gesture is not a tap, so the line then starts near the top.
		Paint pat = new Paint();
		pat.setStyle(Paint.Style.STROKE);
		pat.setStrokeWidth(5);
		pat.setColor(Color.argb(255, 199, 133, 99));
		Path path = new Path();
		path.moveTo(fontS / 2, fontS / 2 + syr);
		path.lineTo(wp / 5 * 3, hp / 5 - fontS * 1);
		path.lineTo(wp / 5 * 3, hp / 5 + fontS * 2);
		canvas.drawPath(path, pat);

		// 装備中の場合
		if ( equippedItem.length() > 0 ) {
			// Light background with orange text when ItemsAct.emptyPart is set, otherwise dark
			// background with yellow text.
			Paint rec = new Paint();
			rec.setStyle(Paint.Style.FILL);
			if ( ItemsAct.emptyPart ) {
				rec.setColor(Color.argb(188, 211, 211, 211));
			} else {
				rec.setColor(Color.argb(188, 55, 55, 55));
			}
			canvas.drawRect(0, hp / 9 * 8, wp / 5 * 3, hp / 9 * 9, rec);
			if ( ItemsAct.emptyPart ) {
				rec.setColor(Color.argb(255, 255, 77, 33));
			} else {
				rec.setColor(Color.argb(255, 199, 199, 22));
			}
			rec.setTextSize(fontS);
			canvas.drawText(equippedItem, fontS, hp * 85 / 90, rec);
		}
	}

	/**
	 * Right-panel touches act directly: header taps cycle the category, the band just below runs
	 * equipItem, and lower taps pick a player. List-area touches only record the y positions and
	 * times that onDraw turns into scrolling and row selection.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int touchx=(int)event.getX();
		int touchy=(int)event.getY();
		String touchaction="";
		long now_time = System.currentTimeMillis();
		// The action type is not checked, so a held or dragged finger on the right panel repeats
		// the action every 350 ms.
		if(touchx>right_edge && now_time - push_time>350){
			// The right half of the header moves forward and the left half moves back, wrapping
			// within 0..5; for example, 5 moves forward to 0.
			if(touchy<top_edge){
				int half=(getWidth()-right_edge)/2;
				if (touchx>right_edge+half) {
					category++;
				} else {
					category--;
				}
				if (category > 5) {
					category = 0;
				}
				if (category < 0) {
					category = 5;
				}
				// Keeps the slot in step with the category. Unlike the constructor, select_item
				// becomes 0, so the first row is looked up at once.
				select_parts = category;
				resetOffset = true;
				select_item=0;
				now_item = -1;
				previous_item = -1;
				message = "";
				ItemsAct.setSeNumber(2);
			} else if(touchy > top_edge) {
				// The equip zone extends height/16 below the description. A touch exactly on
				// top_edge does nothing.
				if (touchy < top_mid_edge + getHeight()/16) {
					equipItem();
				} else {
					int block = ( getWidth() - right_edge ) / 3;
					int r_touchx = touchx - right_edge;
					// With a panel 100 px wide, block is 33, so x = 99 gives 3; onDraw then resets
					// that to player 0.
					select_player = r_touchx / block;
					message = "";
					ItemsAct.setSeNumber(3);
				}
			}
			// Updated only when a right-panel action ran, which restarts the 350 ms guard.
			push_time=System.currentTimeMillis();
		}
		Log.w("ItemsView.onTOuchEvent", "wsahgl " + category + "   re:" + right_edge + " te:" + top_edge);
		// Touches exactly on right_edge reach neither branch.
		if(touchx<right_edge){
			switch (event.getAction()){
			case MotionEvent.ACTION_DOWN:
				touchaction="ACTION_DOWN";
				onY=touchy;
				// A press while the list is still moving cuts flickTime to a tenth and moves the
				// start 1250 ms earlier. That makes the next release look like a quick flick and
				// pushes the current motion further along its curve.
				if(stopMotion){
					motionStartTime=System.currentTimeMillis();
					stopMotion = false;
				}else{
					flickTime /= 10;
					motionStartTime -= MOTION_TIME_LIMIT*5/8;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				touchaction="ACTION_MOVE";
				break;
			// onDraw reads offY, onY and flickTime from now on; a short move becomes a tap and a
			// long one a flick.
			case MotionEvent.ACTION_UP:
				touchaction="ACTION_UP";
				offY = touchy; //フリックした位置
				long timeover = System.currentTimeMillis();
				long t=timeover-motionStartTime;
				flickTime=(int) t; //フリックの時間
				break;
			case MotionEvent.ACTION_CANCEL:
				touchaction = "ACTION_CANCEL";
				break;
			}
			Log.w("ItemsView.onTOuchEvent","touchaction "+touchaction);
		}
		// Always consumes the event, so MOVE and UP events of the same gesture keep arriving.
		return true;
	}

	/**
	 * Maps a resistance level to text: 0, 1, 2, and 3 or more each get a grade. Negative levels
	 * give an empty string.
	 */
	private static String getResist(int lev) {

		String str="";
		String strEng = "";
		if ( lev == 0 ) { str="無" ; strEng = "0"; }
		else if ( lev == 1 ) { str="丙"; strEng = "+1"; }
		else if ( lev == 2 ) { str="乙"; strEng = "+2"; }
		else if ( lev >= 3 ) { str="甲"; strEng = "+3"; }

		if ( MainActivity.english_mode ) {
			str = strEng;
		}
		return str;
	}

	/**
	 * Selects a slot and its matching category and resets the list to the top, playing sound 2 if
	 * asked. Unlike a header tap, previous_item is kept.
	 */
	public static void pushButton(int parts, boolean sound) {
		select_parts = parts;
		category = select_parts;
		resetOffset = true;
		select_item = 0;
		now_item = -1;
		message = "";
		if (sound)
			ItemsAct.setSeNumber(2);
	}

	/**
	 * Equips or takes off the item at select_item for select_player. Two-handed weapons first
	 * clear both arms, and a one-handed weapon replacing the two-hand marker clears its slot. The
	 * item is then written to the slot, the owned list is updated and rebuilt, and stats are
	 * renewed.
	 */
	private static void equipItem() {
		//プレイヤーの装備状態を変える
		int id = -1;
		try {
			switch(category) {
			case 0:
				id = Items.weapon.get(select_item);
				break;
			case 1:
				id = Items.shield.get(select_item);
				break;
			case 2:
				id = Items.armour.get(select_item);
				break;
			case 3:
				id = Items.helmet.get(select_item);
				break;
			case 4:
				id = Items.gauntlet.get(select_item);
				break;
			case 5:
				id = Items.subWeapon.get(select_item);
				break;
			}
		} catch(Exception e){
		}

		// A failed lookup leaves id at -1, so nothing changes and no sound plays.
		if (id != -1) {
			boolean ok = Items.canEquip(id, category, select_player);
			// renewStatus below runs whenever canEquip allows, even when the shield is refused
			// because arm 2 holds 1099.
			if (ok) {
				// 両手持ち中は盾を装備しない
				if ( category != 1 || StableStatus.int2Array[select_player][15] != 1099 ) {
					boolean take_off = false;
					if ( id > 999 ) { //アイテムIDが1000以上の場合，すでに装備していたアイテムのパージ
						take_off = true;
					}

					//武器: 両手武器を選択した場合、両腕の装備を外して両手持ちにする
					if ( category == 0 ) {
						// A two-handed weapon is recognised by its data text containing the mode's
						// keyword. Each arm holding an id below 1000 is emptied by equipping 99999
						// with take_off set, and then twoHands is called.
						String item = Items.getItemsData( id );
						String both = "両";
						if ( MainActivity.english_mode ) {
							both = "hands";
						}
						if ( item.matches( ".*" + both + ".*" ) ) {
							if ( StableStatus.int2Array[select_player][14] < 1000 ) {
								StableStatus.equipItem( select_player , 0 , 99999 , true );
							}
							if ( StableStatus.int2Array[select_player][15] < 1000 ) {
								StableStatus.equipItem( select_player , 1 , 99999 , true );
							}
							StableStatus.twoHands( select_player );
						}
						else if ( StableStatus.int2Array[select_player][15] == 1099 ) {
							// Choosing a one-handed weapon while arm 2 holds 1099 first empties
							// the selected slot.
							StableStatus.equipItem( select_player , select_parts , 99999 , true );
						}
					}

					// 武器を装備する(id=-1を除去)
					if ( id != -1 ) {
						// Slot 5 means the first sub weapon; the second is addressed as 6.
						int sel = select_parts;

						if ( select_parts == 5 && subWeapon2 ) {
							sel = 6;
						}

						StableStatus.equipItem( select_player , sel , id , take_off );
						// Resets the list to the top and plays sound 2 before the owned list is
						// rebuilt.
						pushButton( select_parts , true );
						// Alternates so the next sub weapon goes into the other slot.
						if ( category == 5 ) {
							if ( subWeapon2 ) {
								subWeapon2 = false;
							} else {
								subWeapon2 = true;
							}
						}
					}

					// 所有リストを変える
					if ( !take_off ) { // 新たに装備
						// A new item is recorded with -1 before the list is rebuilt. A take-off
						// only rebuilds the list, with sound 1 instead of 0.
						Items.recordItems( id , -1 , true );
						Items.makeList();
						ItemsAct.setSeNumber(0);
					} else {
						Items.makeList();
						ItemsAct.setSeNumber(1);
					}
				}

				// ステータスを変化させる
				StableStatus.renewStatus( select_player );
			} else {
				ItemsAct.setSeNumber(4);
			}
		}
	}

	/**
	 * Reads the player's item id from the given status column. Ids 0..74 use the short name on
	 * request, and all others use the name part of the data string.
	 */
	private static String getEquippedItem(int slot, boolean shortName) {
		String itemName;
		int item = StableStatus.int2Array[select_player][slot];
		if ( item < 75 && item >= 0 ) {
			if ( shortName ) {
				itemName = Items.getShortName(item);
			} else {
				itemName = Items.getItemsData(item);
				int cut = itemName.indexOf(",");
				if ( cut > 0 ) {
					itemName = itemName.substring(1, cut);
				}
			}
		} else {
			itemName = Items.getItemsData(item);
			int cut = itemName.indexOf(",");
			if ( cut > 0 ) {
				itemName = itemName.substring(1, cut);
			}
			// Ids above 999 are cut to 2 characters in Japanese mode or 5 in English mode.
			if ( item > 999) {
				if ( !MainActivity.english_mode ) {
					itemName = itemName.substring(0,2);
				} else {
					itemName = itemName.substring(0,5);
				}
			}
		}
		return itemName;
	}

	/**
	 * Compares a stat with now_item placed in select_parts against the current stat. A gain
	 * returns the preview plus 10000, a loss returns the current value plus 20000, and no change
	 * returns it as is. Current 40: preview 45 gives 10045, preview 35 gives 20040.
	 */
	private static int get12Status(int statusNum) {
		int val = StableStatus.getPlus12Status(select_player, now_item, select_parts, statusNum);
		if ( val > StableStatus.getPlus12Status(select_player, -1, -1, statusNum) ) {
			val += 10000;
		} else if ( val < StableStatus.getPlus12Status(select_player, -1, -1, statusNum) ) {
			val = StableStatus.getPlus12Status(select_player, -1, -1, statusNum) + 20000;
		}
		return val;
	}

	public static void writeMessage ( String str ) {
		message = str;
	}

	/**
	 * Text for a weight-to-power ratio in whole steps: below 1 is very light, 2 to under 3 is
	 * moderate, and 7 or more cannot be equipped. English mode returns the English label.
	 */
	public static String getHeavyStr( float heavy ) {
		String heavyW = "";
		String eng = "";
		if ( heavy < 1.0f ) {
			heavyW = "◎超軽い"; eng = "Very Light";
		} else if ( heavy >= 1.0f && heavy < 2.0f ) {
			heavyW = "◎軽い"; eng = "Light";
		} else if ( heavy >= 2.0f && heavy < 3.0f ) {
			heavyW = "○適正範囲"; eng = "Moderation";
		} else if ( heavy >= 3.0f && heavy < 4.0f ) {
			heavyW = "●やや重い"; eng = "Lightly Heavy";
		} else if ( heavy >= 4.0f && heavy < 5.0f ) {
			heavyW = "●重い"; eng = "Heavy";
		} else if ( heavy >= 5.0f && heavy < 6.0f ) {
			heavyW = "▲かなり重い"; eng = "Quite Heavy";
		} else if ( heavy >= 6.0f && heavy < 7.0f ) {
			heavyW = "▲無理やり"; eng = "Too Heavy";
		} else if ( heavy >= 7.0f ) {
			heavyW = "Ｘ装備不可！"; eng = "Impossibility";
		}
		String rStr = heavyW;

		if ( MainActivity.english_mode ) {
			rStr = eng;
		}
		return rStr;
	}

	/**
	 * Colour offset for the same bands, rising by 22 per step from -44 below 1 to 88 for 6..7,
	 * then 111 from 7 up.
	 */
	public static int getHeavyCol( float heavy ) {
		int colorv=0;
		if ( heavy<1.0f ) {
			colorv=-44;
		}
		else if ( heavy>=1.0f && heavy<2.0f ) {
			colorv=-22;
		}
		else if ( heavy>=2.0f && heavy<3.0f ) {
			colorv=0;
		}
		else if ( heavy>=3.0f && heavy<4.0f ) {
			colorv=22;
		}
		else if ( heavy>=4.0f && heavy<5.0f ) {
			colorv=44;
		}
		else if ( heavy>=5.0f && heavy<6.0f ) {
			colorv=66;
		}
		else if ( heavy>=6.0f && heavy<7.0f ) {
			colorv=88;
		}
		else if ( heavy>=7.0f ) {
			colorv=111;
		}
		return colorv;
	}

	/**
	 * Stores the index as given; onDraw clamps values outside 0..2.
	 */
	protected static void changePlayer( int who ) {
		select_player = who;
	}
}
