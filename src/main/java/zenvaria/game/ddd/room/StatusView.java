/*
 * Draws a status screen for one of three party members and handles taps on it. onDraw splits the
 * screen into a left area and a right panel using StoryView.width and the view height. It then
 * reads StableStatus.int2Array to draw faces, the selected name, an exhaustion gauge, equipment
 * rows, stats with resistances and the weight ratio of the held arms. onTouchEvent chooses the
 * character or leaves the screen, using the static bounds rect_right and rightRect_left, so a draw
 * must happen before touches map correctly. getHeavyDobuleArms parses item data for weights and
 * leaves per-arm weights in static fields that onDraw prints afterwards.
 */
package zenvaria.game.ddd.room;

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
import android.view.MotionEvent;
import android.view.View;

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.R;
import zenvaria.game.ddd.StableStatus;
import zenvaria.game.ddd.StoryView;
import zenvaria.game.ddd.items.Items;
import zenvaria.game.ddd.items.ItemsView;
import zenvaria.game.ddd.map.MapAct;

public class StatusView extends View {

	/**
	 * Supplies the face and head-equipment bitmaps by index.
	 */
	private Conversations con;

	private Bitmap icon_faces ;
	private Bitmap status_icon ;
	private Bitmap back_butt ;
	private Bitmap life_circle ;
	private Bitmap life_exhausted ;
	private Bitmap status_box ;
	private Bitmap check_mark ;
	/**
	 * Consumable icons, chosen in onDraw by matching the held item number.
	 */
	private Bitmap cons_01, cons_02, cons_03, cons_04, cons_05, cons_06, cons_07, cons_08, cons_09, cons_10, cons_11, cons_12 ;
	private Bitmap finger01, finger02, finger03 ;
	private static int rect_left;
	/**
	 * Right edge of the face strip (a third of the view width), set in onDraw; onTouchEvent treats
	 * any x below it as a character pick.
	 */
	private static int rect_right;
	private static int rect_top;
	private static int rect_bottom;
	/**
	 * Index 0 to 2 of the character whose status is shown; static, so the choice survives
	 * recreating the view and starts at 0.
	 */
	private static int select_player;
	/**
	 * X where the right panel starts; onDraw computes it as the centered square's right edge, and
	 * touches beyond it leave the screen.
	 */
	private static int rightRect_left;
	private static int blockLMap;
	/**
	 * Filled by getHeavyDobuleArms and drawn beside the two arm rows.
	 */
	private static int arm1Heavy ;
	private static int arm2Heavy ;



	/**
	 * All bitmaps are decoded once here so onDraw only scales them into rectangles.
	 */
	public StatusView(Context context, AttributeSet attrs) {
		super(context, attrs);

		Resources res = getResources();
		icon_faces = BitmapFactory.decodeResource(res, R.drawable.faces001window);
		status_icon = BitmapFactory.decodeResource(res, R.drawable.status_icon);
		back_butt = BitmapFactory.decodeResource(res, R.drawable.back_cons3);
		life_circle = BitmapFactory.decodeResource(res, R.drawable.life_circle);
		life_exhausted = BitmapFactory.decodeResource(res, R.drawable.life_exhausted);
		status_box = BitmapFactory.decodeResource(res, R.drawable.status_view_box);
		check_mark = BitmapFactory.decodeResource(res, R.drawable.check_mark);
		cons_01 = BitmapFactory.decodeResource(res, R.drawable.consumables_001);
		cons_02 = BitmapFactory.decodeResource(res, R.drawable.consumables_002);
		cons_03 = BitmapFactory.decodeResource(res, R.drawable.consumables_003);
		cons_04 = BitmapFactory.decodeResource(res, R.drawable.consumables_004);
		cons_05 = BitmapFactory.decodeResource(res, R.drawable.consumables_005);
		cons_06 = BitmapFactory.decodeResource(res, R.drawable.consumables_006);
		cons_07 = BitmapFactory.decodeResource(res, R.drawable.consumables_007);
		cons_08 = BitmapFactory.decodeResource(res, R.drawable.consumables_008);
		cons_09 = BitmapFactory.decodeResource(res, R.drawable.consumables_009);
		cons_10 = BitmapFactory.decodeResource(res, R.drawable.consumables_010);
		cons_11 = BitmapFactory.decodeResource(res, R.drawable.consumables_011);
		cons_12 = BitmapFactory.decodeResource(res, R.drawable.consumables_012);
		finger01 = BitmapFactory.decodeResource(res, R.drawable.finger01);
		finger02 = BitmapFactory.decodeResource(res, R.drawable.finger02);
		finger03 = BitmapFactory.decodeResource(res, R.drawable.finger03);
		
		con = new Conversations(context);

	}

	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas) {

		// Steps from 0 to 139 every 40 ms, so the green channel of the name text cycles from 99 to
		// 238 and the text pulses on each redraw.
		int val = (int) Math.abs((System.currentTimeMillis()/40)%140);
		// The left area is a square as wide as the view height, centered on screen; e.g. width
		// 1920 and height 1080 give leftL 420 and rightRect_left 1500. On a screen narrower than
		// its height the square becomes the full width.
		int viewW = getHeight();
		int leftL = (StoryView.width - getHeight()) / 2;
		if (leftL < 0) { leftL = 0; viewW = StoryView.width; } 
		rightRect_left = viewW + leftL;
		blockLMap = ((StoryView.width - viewW) / 2) / 7 ;

		// Rows are placed at fontS times a row number, so height / 20 leaves room for about 20
		// text rows; e.g. 1080 gives 54.
		int fontS = ( getHeight() / 20 ) ;
		int fontHS = fontS / 2 ;
		Paint paint = new Paint();
		paint.setColor(Color.argb(255, 166, val + 99, 199));
		paint.setTextSize(fontS);

		// 左側
		Bitmap icon = icon_faces;
		int width = icon.getWidth();
		int height = icon.getHeight();
		// One source rect is reused for every face and head-equipment bitmap, so those images are
		// drawn as if sized like icon_faces.
		Rect src = new Rect(0, 0, width, height);

		if (MainActivity.statusViewDrawing) {

			rect_right = getWidth() / 3;
			rect_bottom = getHeight() / 4;
			int boxarea = rect_right / 3 ;
			Rect dst = new Rect(0, 0, rect_right, rect_bottom); // 座標（仮
			// Each face takes a ninth of the view width, so the three faces together roughly fill
			// rect_right.
			float oneBox = getWidth()/9 ;
			for (int cha = 0 ; cha < 3 ; cha++) {
				dst = new Rect((int) (oneBox*cha), 0, (int) (oneBox*(cha+1)), rect_bottom); // 座標（仮
				// During the prologue the faces come from indices 100 to 102 instead of 0 to 2.
				if (!RoomAct.prologue) 				{ icon = con.getFace(cha) ; }
				else 								{ icon = con.getFace(cha+100) ; }
				canvas.drawBitmap(icon, src, dst, null);
				int head = 0;
				// 頭装備
				if (!RoomAct.prologue) 	{ 
					// Below event level 1500 the head item comes from StableStatus.getHeadEq; from
					// 1500 on it is column 11, the same slot shown in the head row below.
					if (MainActivity.eventLevel < 1500) {
						icon = con.getHeadEq( StableStatus.getHeadEq(cha) ); 
					} else {
						head = StableStatus.int2Array[cha][11] ;	// 1500以降なら、装備してる兜を表示する
						icon = con.getHeadEq(head); 
					}
					canvas.drawBitmap(icon, src, dst, null);
				}
				
			}
			// 名前
			String selectName = "";
			// A translucent black box covers the two faces not selected, using boxarea (a third of
			// rect_right) as the column width.
			Paint paintbox = new Paint();
			paintbox.setStyle(Paint.Style.FILL);
			paintbox.setColor(Color.argb(166, 0,0,0));
			if (select_player == 0 ) { 
				selectName = "オツ";
				if (MainActivity.english_mode) selectName = "Orr";
				canvas.drawRect(boxarea*1, 0 , rect_right , rect_bottom , paintbox);
			} else if (select_player == 1 ) { 
				selectName = "カゲ";
				if (MainActivity.english_mode) selectName = "K.G";
				canvas.drawRect(0, 0 , boxarea*1 , rect_bottom , paintbox);
				canvas.drawRect(boxarea*2, 0 , rect_right , rect_bottom , paintbox);
			} else if (select_player == 2 ) { 
				selectName = "ジータ";
				if (MainActivity.english_mode) selectName = "Zita";
				canvas.drawRect(0, 0 , boxarea*2 , rect_bottom , paintbox);
			}
			// The prologue names are swapped in by comparing the exact strings chosen above, so
			// editing one of those names also needs the matching line here.
			if (RoomAct.prologue) {
				if (selectName.equals("オツ")) 	selectName = "クラブ" ;
				if (selectName.equals("カゲ")) 	selectName = "グロッケンシュピール" ;
				if (selectName.equals("ジータ")) selectName = "セレスタ" ;
				if (selectName.equals("Orr")) 	selectName = "Clav" ;
				if (selectName.equals("K.G")) 	selectName = "Glockenspiel" ;
				if (selectName.equals("Zita")) 	selectName = "Celesta" ;
			}

			canvas.drawText(selectName, getWidth() - fontS * 10, fontS * 2, paint);

			// HP表示
			StableStatus.renewStatus(select_player);
			Bitmap img = life_circle;
			// Column 23 feeds both the gauge and the Exhausted row. Values under 50 count as 0,
			// and rate = 100 - v / 5.1, so 0 shows 100 %, 102 shows 80 % and 255 shows 50 % with
			// the exhausted image. Source and destination are cropped by the same rate, so the bar
			// shortens without stretching.
			int hp_value = StableStatus.int2Array[select_player][23] ; 
			if (hp_value < 50) hp_value = 0 ;
			if (hp_value >= 255) img = life_exhausted;
			float rate = 100.0f - (hp_value / 5.1f);
			Log.e("StatusView", "+++ rate : " + rate);
			int imgW = img.getWidth();
			int imgH = img.getHeight();
			src = new Rect(0, 0, (int) (imgW * rate / 100), imgH);
			dst = new Rect(rect_right, fontS * 1, (int) (rect_right + (fontS * 10 * rate / 100)), fontS * 4);
			canvas.drawBitmap(img, src, dst, null);

			// 各種ヘルプ
			int charLevel = RoomAct.getCharacterLevel(select_player);
			paint.setColor(Color.argb(255, 255,255,255));
			// Default tint strength; the Exhausted row recomputes it as (value / 50) * 30 capped
			// at 211, e.g. 120 gives 60. Later rows use it to redden text.
			int alartSet = 0xd3 ;	// 211
			for ( int raw = 2 ; raw < 5 ; raw++ ) {

				String str = "";
				int value1 = -1;
				
				// 上段1。レベル等
				switch (raw) {
				case 2:
					str = "Level"; value1 = charLevel; break;
				case 3:
					str = "Max-HP"; value1 = StableStatus.int2Array[select_player][3]; break;
				case 4:
					str = "Exhausted"; 
					value1 = StableStatus.int2Array[select_player][23]; 
					alartSet = (value1 / 50) * 30 ;	// *30でどんどん濃くなる
					if (alartSet > 0xd3) alartSet = 0xd3 ;
					break;
				}
				
				canvas.drawText(str,
						rect_right + fontS * 2,
						fontS * raw, paint);

				// レベル・HP
				if (raw == 4) {	paint.setColor(Color.argb(255, 0,0,0)); }	// 黒で書いてから
				canvas.drawText(Integer.toString(value1),
						rect_right + fontS * 7,
						fontS * raw, paint);
				// Blue falls as alartSet grows, so the number shifts from magenta toward red the
				// more exhausted the character is.
				if (raw == 4) {	// 黒く濃くなったり(赤)・薄くなったり(青)する設定	0xd3 = 211
					paint.setColor(Color.argb(255, 0xff, 0, 0xff - alartSet)); 
					canvas.drawText(Integer.toString(value1), rect_right + fontS * 7 + 1, fontS * raw + 1, paint);
				}

			}

			// 上段2。装備と個別ステータス
			int armID1 = 1100 ;
			int armID2 = 1101 ;
			int armLen1 = 0 ;
			int armLen2 = 0 ;
			// Rows 6 to 12 list equipment, row 13 a head-item note and rows 14 to 17 combat
			// values, each drawn at y = fontS * row.
			for ( int raw = 6 ; raw < 18 ; raw++ ) {

				if (raw < 10 || raw == 14 || raw == 15) paint.setColor(Color.argb(255, 0xde, 0xc7, 0x6f)); 
				else paint.setColor(Color.argb(255, 0xd3, 0xd3, 0x90)); 
				// The Hit row loses green and blue by half of alartSet, reddening with exhaustion.
				if (raw == 15) { paint.setColor(Color.argb(255, 0xde, 0xc7 - alartSet/2, 0x6f - alartSet/2)); }
				if (raw == 13) { paint.setColor(Color.argb(255, 0xff, 0x9b, 0x9b)); }

				int item = -1;
				int value = -1;
				String str = "";
				String sp = ""	;

				// 行の種類によって、表示語句・小表示文・表示数値（装備は文字化）を指定していく。
				if (!MainActivity.english_mode) {
					// The note text depends only on whether the head slot (column 11) holds item
					// 179 or 180; it is built every row but shown only on row 13.
					if (StableStatus.int2Array[select_player][11] == 179) sp = "モンスターの標的にされにくい" ;
					else if (StableStatus.int2Array[select_player][11] == 180) sp = "赤魔法しか使えない" ;
				} else {
					if (StableStatus.int2Array[select_player][11] == 179) sp = "be hardly targeted by monsters" ;
					else if (StableStatus.int2Array[select_player][11] == 180) sp = "be able to only use Red-Magic" ;
				}

				// Equipment rows set item and combat rows set value; the other stays -1, which
				// selects what is drawn below.
				switch (raw) {
				case 6 :	str = "腕1";	item = StableStatus.int2Array[select_player][14] ;  armID1 = item ; break;
				case 7 :	str = "腕2";	item = StableStatus.int2Array[select_player][15]; armID2 = item ;break;
				case 8 :	str = "予備1";	item = StableStatus.int2Array[select_player][16] ;  break;
				case 9 :	str = "予備2";	item = StableStatus.int2Array[select_player][17]; break;
				case 10 :	str = "頭";		item = StableStatus.int2Array[select_player][11]; break;
				case 11 :	str = "体";		item = StableStatus.int2Array[select_player][12]; break;
				case 12 :	str = "両手";		item = StableStatus.int2Array[select_player][13]; break;
				case 13 :	str = sp;								 break;
				case 14 :	str = "攻撃";	value = StableStatus.int2Array[select_player][26]; break;
				case 15 :	str = "命中";	value = StableStatus.int2Array[select_player][27]; break;
				case 16 :	str = "防御" ;	value = StableStatus.int2Array[select_player][28]; break;
				case 17 :	str = "回避" ;	value = StableStatus.int2Array[select_player][29]; break;
				}
				
				// Only the labels change in English; row 13 keeps the note chosen above.
				if (MainActivity.english_mode) {
					// 英語表記切り替え
					switch (raw) {
					case 6 :	str = "Arm1";		break;
					case 7 :	str = "Arm2";		break;
					case 8 :	str = "Sub1";		break;
					case 9 :	str = "Sub2";		break;
					case 10 :	str = "Head";		break;
					case 11 :	str = "Body";		break;
					case 12 :	str = "Hands";		break;
					case 14 :	str = "Atk";	break;
					case 15 :	str = "Hit";	break;
					case 16 :	str = "Def"	;	break;
					case 17 :	str = "Eva"	;	break;
					}
				}

				// 数値表記
				String doubleArm = "" ;
				// When both arm slots hold ids under 75, the attack row shows each arm's attack as
				// " a+b", e.g. " 12+8", instead of the total.
				if (raw == 14 && StableStatus.int2Array[select_player][14] < 75 
						&& StableStatus.int2Array[select_player][15] < 75) {
					int arm1Atk = StableStatus.getArm1or2Atk(select_player, 1);
					int arm2Atk = StableStatus.getArm1or2Atk(select_player, 2);
					doubleArm = " " + arm1Atk + "+" + arm2Atk ;
				}
				// When column 23 reaches EXHAUSTED, the same split is shown for the two sub slots
				// instead, overriding the arm pair.
				if (StableStatus.int2Array[select_player][23] >= StableStatus.EXHAUSTED) {
					if (raw == 14 && StableStatus.int2Array[select_player][16] < 75 
							&& StableStatus.int2Array[select_player][17] < 75) {
						int arm1Atk = StableStatus.getSingleSubArmAtk(select_player, 1);
						int arm2Atk = StableStatus.getSingleSubArmAtk(select_player, 2);
						doubleArm = " " + arm1Atk + "+" + arm2Atk ;
					}
				}

				// 装備欄の前置き
				String pre = "" ;
				// When exhausted, arm rows get an unavailable prefix, except for ids above 999,
				// which the inline comment treats as an empty magic slot.
				if ((raw == 6 || raw == 7) && StableStatus.int2Array[select_player][23] >= StableStatus.EXHAUSTED) {
					 // 例外で、その装備が空きのマジックだったら通してあげる
					 if (raw == 6 && armID1 > 999) {}
					 else if (raw == 7 && armID2 > 999) {}
					 else {
						if (!MainActivity.english_mode) pre = "（不可）："; 
						else pre = "(unavailable)";
					 }
				}
				// サブ両方の説明を分ける
				if ((raw == 8 || raw == 9) && StableStatus.int2Array[select_player][23] >= StableStatus.EXHAUSTED) {
					 if (raw == 8 && StableStatus.int2Array[select_player][16] > 999) {}
					 else if (raw == 9 && StableStatus.int2Array[select_player][17] > 999) {}
					 else {
						if (!MainActivity.english_mode) pre = "（使用中）："; 
						else pre = "(using this)";
					 }
				}

				// 行表示
				if (item >= 0) { 
					String value2 = Items.getItemsData(item) ;	
					Log.e("@@ "+value2, "@@ "+item);
					
					// 表示文字をトリミングして行おう。魔術も含む
					if (item > 999) {
						if (item > 1099) value2 = value2.substring(0, 2) ;
					} else {
						int comma = value2.indexOf(",") ;
						if (comma > 0) value2 = value2.substring(0, comma) ;
						value2 = value2.substring(1) ;
					}
					
					// 武器アイテムの文字数を格納（重さの表示位置用）
					if (raw == 6) {
						armLen1 = value2.length() ; 
					} else if (raw == 7) {
						armLen2 = value2.length() ; 
					}
					
					canvas.drawText(pre + value2, fontS * 5, fontS * raw, paint);
				}
				// The split attack string starts one fontS further left than a single number to
				// leave room for the extra digits.
				if (value >= 0) { 
					if (doubleArm.length() > 0) {		// 腕装備攻撃力用
						canvas.drawText(doubleArm, fontS * 3, fontS * raw, paint); 
					} else {
						canvas.drawText(Integer.toString(value), fontS * 4, fontS * raw, paint); 
					}
				}

				// 行の種類名
				canvas.drawText(str, fontS , fontS * raw, paint);

			}

			// 個別ステータス
			int lightGrey = 0xd3 ;	// 211
			paint.setColor(Color.argb(255, lightGrey, lightGrey, lightGrey));
			// Rows 14 to 19 pair base stats at columns 5 to 10 with resistances at columns 30 to
			// 33 and 35 to 36; column 34 is skipped here and in the check-mark loop.
			for ( int raw = 14 ; raw < 20 ; raw++ ) {

				String str1 = "";
				String str2 = ""	;

				if (MainActivity.english_mode) {
					// 英語表記
					switch (raw) {
					case 14: 	str1 = "STR"; 	str2 = "";	break;
					case 15: 	str1 = "DEX"; 	str2 = "";	break;
					case 16: 	str1 = "AGI"; 	str2 = "";	break;
					case 17: 	str1 = "VIT"; 	str2 = "";	break;
					case 18: 	str1 = "MAG";	str2 = "";	break;
					case 19: 	str1 = "MDE";	str2 = "";	break;
					}
				} else {
					switch (raw) {
					case 14: 	str1 = "力";		str2 = "変"; 	break;
					case 15: 	str1 = "技能";	str2 = "滅";	break;
					case 16: 	str1 = "素早さ";	str2 = "視";	break;
					case 17: 	str1 = "体力";	str2 = "熱"; 	break;
					case 18: 	str1 = "魔力";	str2 = "痺"; 	break;
					case 19: 	str1 = "魔抵抗";	str2 = "眠"; 	break;
					}
				}

				// The last two stat rows are tinted by alartSet as well.
				if (raw >= 18) paint.setColor(Color.argb(255, lightGrey, lightGrey - alartSet, lightGrey - alartSet)); 
				else paint.setColor(Color.argb(255, lightGrey, lightGrey, lightGrey)); 

				canvas.drawText(str1 , fontS * 8, fontS * raw, paint);

				paint.setColor(Color.argb(255, lightGrey, lightGrey, lightGrey));	// 頻繁に変える
				canvas.drawText(str2 , fontS * 16, fontS * raw, paint);

				// 元実数値と補正後の値、耐性
				int val1orijin = StableStatus.int2Array[select_player][raw-9] ;	
				// The boosted value is compared with the raw column: higher prints gold with " +",
				// lower prints blue with " -".
				int val1 = StableStatus.getPlus12Status(select_player, -1, -1, raw-9) ;	
				int val2 = StableStatus.getPlus12Status(select_player, -1, -1, raw+16) ;	
				if (raw >= 18) val2 = StableStatus.getPlus12Status(select_player, -1, -1, raw+17) ;	
				String res = "" ;
				
				// Resistance levels 0 to 3 map to Japanese grade marks; any other value leaves the
				// text empty.
				if (val2 == 0) res = "無" ;	
				else if (val2 == 1) res = "丙";	
				else if (val2 == 2) res = "乙";	
				else if (val2 == 3) res = "甲";	
								
				// In English the grade text is replaced by a framed box at the lower right of the
				// left area. The box holds one check mark per resistance, placed in column stat +
				// 1. The whole box is redrawn on each of the six rows with the same result. With
				// rightRect_left 1500, the box is 561 by 651 and each column is 111 wide.
				if (MainActivity.english_mode) {
					// 英語表示ならば、耐性をチェックマークで表示する
					res = "" ;
					Bitmap b = status_box ;

					int screen_w = this.rightRect_left;
					int block_w = screen_w / 40 ;
					int block_h = screen_w / 16 ;
					int box_w = screen_w / 8 * 3 ; 	// サイズ
					int box_h = block_h * 7 ;
					Rect _src = new Rect(0, 0, b.getWidth(), b.getHeight());
					Rect _dst= new Rect(screen_w - box_w, getHeight() - box_h, screen_w, getHeight());
					canvas.drawBitmap(b, _src, _dst, null);	// ベースフレーム表示

					// 内容
					int raw_cont = 1 ;	// 数項目縦にわたるため
					int lineW = block_w * 3 ;	// 1項目小サイズ
					int lineH = block_h * 1 ;
					for ( int tate = 30 ; tate < 37 ; tate++ ) {
						// Jumping from 34 to 35 leaves six marks, in box rows 1 to 6.
						if (tate == 34) tate = 35 ;	// 34は表示しない
						
						int stat = StableStatus.getPlus12Status(select_player, -1, -1, tate) ;
						int x_runningN = stat + 1 ;

						int _xx = screen_w - box_w + lineW * x_runningN ;
						int _yy = getHeight() - box_h + lineH * raw_cont ;
						
						b = check_mark ;
						Rect _src1 = new Rect(0, 0, b.getWidth(), b.getHeight());
						Rect _dst1= new Rect(_xx, _yy, _xx + lineW, _yy + lineH);
						canvas.drawBitmap(b, _src1, _dst1, null);	// チェックマーク表示
						
						raw_cont++ ;
						
					}

				} else {
					// The Japanese branch only logs the resistance values; its grade text is drawn
					// further down.
					Log.e("str2:" + str2, "@@@ res:" + res + " / val2:" + val2);
					int resN = raw + 16 ;
					if (raw >= 18) resN = raw + 17 ;
					Log.e("str2:" + str2, "@@@ int2Array[" + select_player + "][" + resN +"] : " + StableStatus.int2Array[select_player][resN]);
				}

				String value = Integer.toString(val1);
				if (val1 > val1orijin ) {
					paint.setColor(Color.argb(255, 222, 199, 111));
					value += " +" ;
				} else if (val1 < val1orijin ) {
					paint.setColor(Color.argb(255, 111, 199, 222));
					value += " -" ;
				}
				canvas.drawText(value, fontS*12, fontS * raw, paint);

				// 耐性
				paint.setColor(Color.argb(255, lightGrey, lightGrey, lightGrey));
				if (val2 > 0) {
					paint.setColor(Color.argb(255, 222, 199, 111));
				}
				canvas.drawText(res, fontS*19, fontS * raw, paint);
				paint.setColor(Color.argb(255, lightGrey, lightGrey, lightGrey));	// 元に戻す

			}

			// Besides returning the total weight, this call sets arm1Heavy and arm2Heavy, so it
			// has to come before they are printed.
			float itemW = getHeavyDobuleArms(select_player, armID1, armID2) ;
			
			// arm1 / arm2 の名前の右に重さを出す	// armLen1,2の文字単位で足していく
			int slashP = 0 ;
			// Names start at fontS * 5 and are counted at about one fontS per character, so the
			// weights go one place past the longer arm name.
			if (armLen1 > armLen2) slashP = armLen1+1;	
			else slashP = armLen2+1;	
			if (StableStatus.int2Array[select_player][23] < StableStatus.EXHAUSTED) { // 表示とも関係するので
				canvas.drawText(Integer.toString(arm1Heavy), (slashP + 5) * fontS , fontS * 6, paint);
				canvas.drawText(Integer.toString(arm2Heavy), (slashP + 5) * fontS , fontS * 7, paint);
			}

			// The total weight is divided by the boosted value of column 5, the first stat row;
			// e.g. weights 30 + 20 over 25 give 2.0.
			float hpPer = (float) StableStatus.getPlus12Status(select_player, -1, -1, 5) ;
			itemW /= hpPer ;
			String heavyW = ItemsView.getHeavyStr(itemW) ;
			int colorv = ItemsView.getHeavyCol(itemW) ;
			// Four characters keep two decimals, e.g. "1.6666666" becomes "1.66". Shorter strings
			// such as "2.0" throw, and the catch keeps them whole; the English form keeps six
			// characters to fit the "x " prefix.
			String ratio = Float.toString(itemW);
			try {
				ratio = ratio.substring(0, 4);
			} catch (Exception e) {
			}
			ratio += " 倍" ;
			if (MainActivity.english_mode) {
				ratio = "x " + Float.toString(itemW);
				try {
					ratio = ratio.substring(0, 6);
				} catch (Exception e) {
				}
			}
			
			

			if (StableStatus.int2Array[select_player][23] < StableStatus.EXHAUSTED) { // 表示とも関係するので
				// colorv from ItemsView raises red and lowers green and blue, so a heavier load
				// looks redder.
				paint.setColor(Color.argb(255, 0x90 + colorv, 0x90-colorv, 0x90-colorv));
				canvas.drawText( ratio , fontS , fontS * 18, paint) ;
				canvas.drawText( heavyW , fontS , fontS * 19, paint) ;
			}


		}	// end draw


		// 右側
		icon = status_icon;
		width = icon.getWidth();
		height = icon.getHeight();
		src = new Rect(0, 0, width, height);
		Rect dst = new Rect(rightRect_left, 0, getWidth(), getHeight());
		canvas.drawBitmap(icon, src, dst, null);

		if (MainActivity.statusViewDrawing) {
			Bitmap next_icon = back_butt;
			width = next_icon.getWidth();
			height = next_icon.getHeight();
			src = new Rect(0, 0, width, height);
			
			// The back button's height comes from the bitmap's own pixel width, not the view size;
			// e.g. 280 px gives 120 px, centered vertically.
			int w = width / 28 * 12 ;
			int baaseCenter = getHeight() / 2 ;
			dst = new Rect(rightRect_left, baaseCenter - w/2, getWidth(), w/2 + baaseCenter);
			canvas.drawBitmap(next_icon, src, dst, null);
		}

		/* その日所持アイテムを右上に３つ並べて表示 */
		int itemW = (StoryView.width - rightRect_left) / 3 ;
		for (int cha = 0 ; cha < 3 ; cha++) {
		
			int item_w = rightRect_left + ( (StoryView.width - rightRect_left) / 3 ) * cha ;
			int item_plusW = rightRect_left + ( (StoryView.width - rightRect_left) / 3 ) * ( cha + 1 );

			// HP回復
			Bitmap HPitem = null;
			int itemNum = 0 ;
			// If the lookup throws, itemNum stays 0, matches no case and no icon is drawn.
			try { itemNum = RoomAct.temporaryItems[select_player][cha]; } catch (Exception e) {; }
			switch (  itemNum ) {
				case 183: 	HPitem = cons_01; break;
				case 189: 	HPitem = cons_02; break;
				case 195: 	HPitem = cons_03; break;
				case 198: 	HPitem = cons_04; break;
				case 202: 	HPitem = cons_05; break;
				case 206: 	HPitem = cons_06; break;
				case 212: 	HPitem = cons_07; break;
				case 218: 	HPitem = cons_08; break;
				case 222: 	HPitem = cons_09; break;
				case 226: 	HPitem = cons_10; break;
				case 230: 	HPitem = cons_11; break;
				case 234: 	HPitem = cons_12; break;
			}
			if (HPitem != null && MainActivity.statusViewDrawing) {
				Rect hpItemRect = new Rect(0, 0, HPitem.getWidth(), HPitem.getHeight());
				Rect hpItemRect_dst = new Rect(item_w, 0, item_plusW, itemW);
				canvas.drawBitmap(HPitem, hpItemRect, hpItemRect_dst, null);
			}

		}

		// 薄黒フィルター
		if (!MainActivity.statusViewDrawing) {
			Paint paintbox = new Paint();
			paintbox.setStyle(Paint.Style.FILL);
			int col2 = (int) Math.abs((System.currentTimeMillis()/100)%80);
			paintbox.setColor(Color.argb(99 + col2, 0, 0, 0));
			canvas.drawRect(dst , paintbox);
		}

		// ★指ブラー
		if ( MainActivity.eventLevel == 1017 ) {

			Bitmap imgF = finger01 ;
			int rand = ( MapAct.handleC / 3 ) % 3 ;
			if (rand == 1) imgF = finger02 ;
			else if (rand == 2) imgF = finger03 ;
			
			if (( MapAct.handleC / 80 ) % 3 == 0 ) { 	// さらに間引き刻み
				 src = new Rect(0, 0, imgF.getWidth(), imgF.getHeight());
				 dst = new Rect( getWidth()/16*13, 0 , getWidth()/16*17, (getWidth()/4)*1 + 0);
				 canvas.drawBitmap(imgF, src, dst, null);
			}
			
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int touchx = (int) event.getX();
		int touchy =  (int) event.getY();
		long nowSystemTime = System.currentTimeMillis();

		// 左側キャラ選択
		if (touchx < rect_right) {
			Log.i(">>>>>>>>>>>onTouch", ">>> >> > touchx : " + touchx);
			int area = rect_right / 3 ;
			select_player = touchx / area ;
			if (select_player > 2) select_player = 2 ;
			if (MainActivity.eventLevel < 1016 && select_player > 1) select_player = 0 ;
		}
		// 右側ステータス⇒マップへ戻す
		if (touchx > rightRect_left) {
			MapAct.visibleFV();
			MainActivity.offStatusViewDraw();
			RoomAct.setRoomView();
		}

		// No action is handled on its own, so every event type runs the checks above; returning
		// true keeps the gesture's later events coming.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_UP:
			break;
		}
		return true;
	}
	
	/*	arms / 重さの合計を取得する関数	*/
	// @arg(左右手id, 左右手id)
	public static int getHeavyDobuleArms (int who, int itemID1, int itemID2) {

		int allHeavy = 0 ;

		for (int numA = 0 ; numA < 2 ; numA++) {
			
			int[] rank = { 0, 0, 0, 0 } ;	// 数値4までカウントする
			int cnt = 0;
			int pos = 0 ;
			String data = Items.getItemsData(itemID1) ;
			if (numA == 1) data = Items.getItemsData(itemID2) ;
			
			pos = data.indexOf("/");
			// If the data has no slash, substring with -1 throws and the data is kept whole, so
			// parsing starts from its first field.
			try { data.substring(0, pos) ; data = data.substring(pos+1) ; } catch (Exception e) {; }
			try {
				while ( true ) {
					pos = data.indexOf("/") ;
					String value = data.substring(0, pos);
					data = data.substring(pos+1) ;
					Log.w("StatusView secondCut:" + pos, "lastD:" + data + " / str:" + value);
					rank[cnt] = Integer.parseInt(value);
					cnt++;
				}
			} catch (Exception e) {
				// 区切りが尽きたら重さを集計する
				if (numA == 0 && itemID1 > 999) rank[0] = 0 ;
				else if (numA == 1 && itemID2 > 999) rank[0] = 0 ;
				// Only rank[0] counts toward the total; the other parsed numbers are discarded.
				allHeavy += rank[0] ;
				if (numA == 0) arm1Heavy = rank[0] ;
				else if (numA == 1) arm2Heavy = rank[0] ;
				Log.e("StatusView", "heavy : " + allHeavy);
			}
		}
		
		return allHeavy ;

	}

	

}
