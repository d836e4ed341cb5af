/*
 * Shows the consumable-item screen and lets the player drag consumables between a shelf and the
 * party members' pockets. With MainActivity.consumablesViewDrawing set, onDraw draws twelve shelf
 * slots in bands above and below a central 3x4 grid: a face row plus three pocket rows for each of
 * three members. onTouchEvent records the finger position in static fields and stores what is
 * being dragged in select. On release, toPocket places a shelf item in an empty pocket through
 * StableStatus.inItem, or outPocket removes a pocket item through StableStatus.outItem. Without
 * that flag and with FieldView.treasureZoom at zero, a compact two-column list of icons and counts
 * is drawn instead. The layout sizes onDraw computes are static and are reused by the touch code.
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
import android.view.MotionEvent;
import android.view.View;

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.R;
import zenvaria.game.ddd.StableStatus;
import zenvaria.game.ddd.battle.BattleAct;
import zenvaria.game.ddd.items.Items;
import zenvaria.game.ddd.room.Conversations;
import zenvaria.game.ddd.room.RoomAct;

/**
 * 消費アイテム画面のビュークラス
 */
public class ConsumablesView extends View {

	private static int x; // 画面幅の1/3の大きさ
	private static int block; // ポケット1マスの大きさ 画面幅の1/9
	/**
	 * Last touch position in view pixels; written by onTouchEvent, read by onDraw to place the
	 * dragged icon and by toPocket and outPocket to find the drop cell.
	 */
	private static int touchx;
	private static int touchy;
	/**
	 * Width of one shelf cell; with width 900, block is 100 and this is (900 - 300) / 6 = 100.
	 */
	private static int outerBW;
	/**
	 * Height of the top and bottom shelf bands, with the four block-high grid rows between them;
	 * with height 1600 and block 100 this is (1600 - 400) / 2 = 600.
	 */
	private static int outerBH;
	/**
	 * -1 means nothing, 0 to 11 a shelf slot, and 10000 + 1000 * member + 100 * pocket a pocket
	 * item, so 12100 is member 2, pocket 1.
	 */
	private static int select; // ドラッグ中のアイテム
	/**
	 * Name of the latest MotionEvent action, cleared at the start of each touch event.
	 */
	private static String touchaction;

	/**
	 * Icons for the twelve shelf slots, in the same order as consStr and as item ids 183, 189,
	 * 195, 198, 202, 206, 212, 218, 222, 226, 230 and 234.
	 */
	private Bitmap cons_01;
	private Bitmap cons_02;
	private Bitmap cons_03;
	private Bitmap cons_04;
	private Bitmap cons_05;
	private Bitmap cons_06;
	private Bitmap cons_07;
	private Bitmap cons_08;
	private Bitmap cons_09;
	private Bitmap cons_10;
	private Bitmap cons_11;
	private Bitmap cons_12;
	private Bitmap back; // 背景画像
	private Bitmap face_000;
	private Bitmap face_001;
	private Bitmap face_002;

	/**
	 * Supplies member faces and head-equipment images for the grid's top row.
	 */
	private Conversations con; // 会話クラスのインスタンス

	/**
	 * Index i holds the display name of shelf slot i; onDraw compares these names to choose the
	 * description.
	 */
	private static String[] consStr; // 消費アイテム名

	/*
	 * (非 Javadoc) コンストラクタ
	 * 
	 * @see android.view.View#View(android.content.Context,
	 * android.util.AttributeSet)
	 */
	public ConsumablesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Resources res = this.getResources();

		con = new Conversations(context);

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
		back = BitmapFactory.decodeResource(res, R.drawable.back_cons);
		face_000 = BitmapFactory.decodeResource(res, R.drawable.face_000);
		face_001 = BitmapFactory.decodeResource(res, R.drawable.face_001);
		face_002 = BitmapFactory.decodeResource(res, R.drawable.face_002);

		// This static state is reset here, so a new view starts with no drag left over from an
		// earlier instance.
		touchaction = "";
		select = -1;
		consStr = new String[12];
		// Each slot maps to a fixed item id, and the loop body turns that item's record into a
		// display name.
		for (int i = 0; i < 12; i++) {
			switch (i) {
			case 0:
				consStr[i] = Items.getItemsData(183);
				break;
			case 1:
				consStr[i] = Items.getItemsData(189);
				break;
			case 2:
				consStr[i] = Items.getItemsData(195);
				break;
			case 3:
				consStr[i] = Items.getItemsData(198);
				break;
			case 4:
				consStr[i] = Items.getItemsData(202);
				break;
			case 5:
				consStr[i] = Items.getItemsData(206);
				break;
			case 6:
				consStr[i] = Items.getItemsData(212);
				break;
			case 7:
				consStr[i] = Items.getItemsData(218);
				break;
			case 8:
				consStr[i] = Items.getItemsData(222);
				break;
			case 9:
				consStr[i] = Items.getItemsData(226);
				break;
			case 10:
				consStr[i] = Items.getItemsData(230);
				break;
			case 11:
				consStr[i] = Items.getItemsData(234);
				break;
			default:
				break;
			}
			// String consStr[] で、コンマが検索でヒットした最初の位置を取得
			int cut = consStr[i].indexOf(",");
			// The record is cut at its first comma: substring(1, cut) drops the first character
			// and keeps the text before the comma, while a record with no comma or a leading comma
			// stays whole.
			if (cut > 0) {
				consStr[i] = consStr[i].substring(1, cut); // アイテム名のみ得る
			}
			// In English mode consStr holds English names, which is why the description lookup in
			// onDraw tests both language forms.
			if (MainActivity.english_mode) {
				consStr[i] = BattleAct.getEnName(consStr[i]);
			}
		}

	}

	/**
	 * The full-screen branch returns early, so each frame draws only one of the two forms.
	 */
	@Override
	@SuppressLint("DrawAllocation")
	/* (非 Javadoc)
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */
	public void onDraw(Canvas canvas) {
		// wide is the compact list's column width, and half of it is the count text size.
		float wide = FieldView.baseY / 2.0F;
		int blockH = FieldView.height / 6;
		Paint paintTex = new Paint();
		paintTex.setStyle(Paint.Style.FILL);
		paintTex.setColor(Color.argb(255, 255, 188, 188));
		paintTex.setTextSize(wide / 2);

		if (MainActivity.consumablesViewDrawing) {
			// x is one third of the width and block one ninth; the left and right thirds hold
			// three shelf cells each, and the middle third holds the grid.
			x = this.getWidth() / 3;
			block = x / 3;
			outerBW = (this.getWidth() - (block * 3)) / 6;
			outerBH = (this.getHeight() - (block * 4)) / 2;

			/*
			 * 背景
			 */
			Bitmap bitmap = back;
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			Rect src = new Rect(0, 0, w, h);
			Rect dst = new Rect(x, 0, x * 2, outerBH);
			// The top-middle background blinks: lottery flips between 0 and 1 every 2000 ms, and
			// the image is drawn only on 0.
			int lottery = (int) (System.currentTimeMillis() / 2000) % 2;
			if (lottery % 2 == 0) {
				canvas.drawBitmap(bitmap, src, dst, null);
			}

			Log.e("@@@@@@@@@@@@", "@@@ x: " + x + "   : width " + this.getWidth()
					+ " / height " + this.getHeight());
			Log.e("@@@@@@@@@@@@", "@@@ block: " + block);
			Log.e("@@@@@@@@@@@@", "@@@ outerBW: " + outerBW);
			Log.e("@@@@@@@@@@@@", "@@@ outerBH: " + outerBH);

			// 画面上 アイテム配置
			bitmap = cons_01;
			w = bitmap.getWidth();
			h = bitmap.getHeight();
			src = new Rect(0, 0, w, h);
			// src is computed from cons_01 and reused for the other eleven icons.
			dst = new Rect(0, 0, outerBW, outerBH);
			canvas.drawBitmap(bitmap, src, dst, null);

			bitmap = cons_02;
			dst = new Rect(outerBW * 1, 0, outerBW * 2, outerBH);
			canvas.drawBitmap(bitmap, src, dst, null);

			bitmap = cons_03;
			dst = new Rect(outerBW * 2, 0, outerBW * 3, outerBH);
			canvas.drawBitmap(bitmap, src, dst, null);

			bitmap = cons_04;
			// The right shelf starts at x + 3 * outerBW, which is 300 + 300 = 600 = 2x for width
			// 900.
			dst = new Rect(x + outerBW * 3 + outerBW * 0, 0,
					x + outerBW * 3 + outerBW * 1, outerBH);
			canvas.drawBitmap(bitmap, src, dst, null);

			bitmap = cons_05;
			dst = new Rect(x + outerBW * 3 + outerBW * 1, 0,
					x + outerBW * 3 + outerBW * 2, outerBH);
			canvas.drawBitmap(bitmap, src, dst, null);

			bitmap = cons_06;
			dst = new Rect(x + outerBW * 3 + outerBW * 2, 0,
					x + outerBW * 3 + outerBW * 3, outerBH);
			canvas.drawBitmap(bitmap, src, dst, null);

			// 画面下 アイテム配置
			bitmap = cons_07;
			// The bottom band runs from the grid's lower edge (outerBH + 4 * block) to the view's
			// bottom.
			dst = new Rect(0, (outerBH) + (block * 4), outerBW, this.getHeight());
			canvas.drawBitmap(bitmap, src, dst, null);

			bitmap = cons_08;
			dst = new Rect(outerBW * 1, (outerBH) + (block * 4), outerBW * 2,
					this.getHeight());
			canvas.drawBitmap(bitmap, src, dst, null);

			bitmap = cons_09;
			dst = new Rect(outerBW * 2, (outerBH) + (block * 4), outerBW * 3,
					this.getHeight());
			canvas.drawBitmap(bitmap, src, dst, null);

			bitmap = cons_10;
			dst = new Rect(x + outerBW * 3 + outerBW * 0, (outerBH) + (block * 4),
					x + outerBW * 3 + outerBW * 1, this.getHeight());
			canvas.drawBitmap(bitmap, src, dst, null);

			bitmap = cons_11;
			dst = new Rect(x + outerBW * 3 + outerBW * 1, (outerBH) + (block * 4),
					x + outerBW * 3 + outerBW * 2, this.getHeight());
			canvas.drawBitmap(bitmap, src, dst, null);

			bitmap = cons_12;
			dst = new Rect(x + outerBW * 3 + outerBW * 2, (outerBH) + (block * 4),
					x + outerBW * 3 + outerBW * 3, this.getHeight());
			canvas.drawBitmap(bitmap, src, dst, null);

			//////////////////////////////////////////////////////////////
			// 残数を書く
			for (int i = 0; i < 12; i++) {
				// For i = 4, tx = 1 * outerBW + outerBW / 2 plus 2x because 4 % 6 > 2, so 150 +
				// 600 = 750 with the sample sizes; 4 / 6 = 0 puts it in the top row.
				int num = RoomAct.temporaryConsumables[i];
				int tx = i % 3;
				int ty = i / 6;
				tx = tx * outerBW + (outerBW / 2);
				if (i % 6 > 2) {
					tx += x * 2;
				}
				if (ty > 0) {
					// Bottom-row counts sit on the grid's lower edge; top-row counts sit one text
					// height below the top band.
					ty = this.getHeight() - outerBH;
				} else {
					ty = (int) ((outerBH) + wide / 2);
				}
				String str = Integer.toString(num);
				paintTex.setColor(Color.argb(255, 0, 0, 0));
				// The three offset draws make a shadow; the white top layer is drawn only for a
				// nonzero count, so empty slots look grey.
				canvas.drawText(str, tx, ty, paintTex); // 数値描画 影
				paintTex.setColor(Color.argb(255, 233, 233, 233));
				canvas.drawText(str, tx - 1, ty - 1, paintTex); // 数値描画 偽
				if (num > 0) {
					paintTex.setColor(Color.argb(255, 255, 255, 255));
					canvas.drawText(str, tx - 2, ty - 2, paintTex); // 数値描画 本
				} else {
					// Reaching zero cancels that slot's drag before the highlight and drag drawing
					// below.
					if (select == i) { // ゼロになったものはセレクト解消
						select = -1;
					}
				}
			}

			// ポケットアイテム格子描画
			Paint paintL = new Paint();
			paintL.setStyle(Paint.Style.STROKE);
			paintL.setStrokeWidth(1);
			paintL.setColor(Color.argb(255, 211, 211, 211));
			Paint paintB = new Paint();
			paintB.setStyle(Paint.Style.FILL);

			// The loop variable x shadows the static field, so inside this loop the field is read
			// as this.x.
			for (int x = 0; x < 3; x++) {
				int lx = this.x + (block * x);
				for (int y = 0; y < 4; y++) {
					int ly = (outerBH) + (block * y);
					dst = new Rect(lx, ly, block + lx, block + ly);
					canvas.drawRect(dst, paintL);

					// 置ける空きポケットの背景描画
					if (select >= 0 && y >= 1
							&& RoomAct.temporaryItems[x][y - 1] == 0) { // アイテムセレクト中
						// These checks repeat toPocket's placement rules so the blinking cells
						// match where a drop is accepted. The block runs for any select >= 0,
						// pocket drags included, and only on empty pocket rows.
						boolean putAvailable = true;
						if ((select >= 3 && select <= 5) || (select >= 9 && select <= 11)) {
							if (x >= 1) { // 右の欄のアイテムは左端の人のみ
								putAvailable = false;
							}
						}
						if ((select == 7 && x == 2) || (select == 8 && x == 1)) {
							// 人によって置けないアイテム
							putAvailable = false;
						}
						if ((select == 6 && x == 0)) {
							// 左端の人には置けない
							putAvailable = false;
						}
						if (getMask(x)) {
							// 仮面をつけていると無効
							putAvailable = false;
						}

						if (putAvailable) { // 置ける区画を点滅
							// alpha runs 0 to 12 over each 100 ms, so the grey cycles from 100 to
							// 136 ten times a second.
							int alpha = (int) (System.currentTimeMillis() % 100 / 8);
							paintB.setColor(Color.argb(255, alpha * 3 + 100,
									alpha * 3 + 100, alpha * 3 + 100));
							canvas.drawRect(dst, paintB);
						}

					}

					// 顔描画
					if (y == 0) {
						Bitmap bitmapF;
						// During the prologue faces come from index x + 100 instead of x.
						if (!RoomAct.prologue) {
							bitmapF = con.getFace(x);
						} else { // プロローグ中
							bitmapF = con.getFace(x + 100);
						}
						w = bitmapF.getWidth();
						h = bitmapF.getHeight();
						src = new Rect(0, 0, w, h);
						canvas.drawBitmap(bitmapF, src, dst, null);

						// 仮面を描画
						if (getMask(x)) {
							// The overlay uses the member's head-equipment id, column 11 of
							// StableStatus.int2Array, and is drawn into the same face cell.
							bitmapF = con.getHeadEq(StableStatus.int2Array[x][11]);
							canvas.drawBitmap(bitmapF, src, dst, null);
						}

					} else {
						// アイテム描画
						int item = RoomAct.temporaryItems[x][y - 1];
						// Grid row y shows pocket y - 1; an empty pocket holds 0 and fails the
						// range check below, so nothing is drawn.
						switch (item) {
						case 183: {
							bitmap = cons_01;
							break;
						}

						case 189: {
							bitmap = cons_02;
							break;
						}

						case 195: {
							bitmap = cons_03;
							break;
						}

						case 198: {
							bitmap = cons_04;
							break;
						}

						case 202: {
							bitmap = cons_05;
							break;
						}

						case 206: {
							bitmap = cons_06;
							break;
						}

						case 212: {
							bitmap = cons_07;
							break;
						}

						case 218: {
							bitmap = cons_08;
							break;
						}

						case 222: {
							bitmap = cons_09;
							break;
						}

						case 226: {
							bitmap = cons_10;
							break;
						}

						case 230: {
							bitmap = cons_11;
							break;
						}

						case 234: {
							bitmap = cons_12;
							break;
						}
						}
						if (item > 182 && item < 235) {
							w = bitmap.getWidth();
							h = bitmap.getHeight();
							src = new Rect(0, 0, w, h);
							canvas.drawBitmap(bitmap, src, dst, null);
						}
					}
				} // y

			} // x

			// アイテム効果の文章描画
			String s = "";
			String info = "";
			String type = "";
			int ix = 0;
			int iy = 0;
			int tex_x;
			int tex_y;
			String iname = "";
			int who = -1;
			int pos = -1;
			boolean outTake = false;
			// A pocket code is decoded back: 12100 - 10000 = 2100 gives who = 2100 / 1000 = 2 and
			// pos = 2100 % 1000 / 100 = 1.
			if (select >= 10000) {
				who = (select - 10000) / 1000;
				pos = ((select - 10000) % 1000 / 100);
				switch (RoomAct.temporaryItems[who][pos]) {
				case 183: {
					iname = consStr[0];
					bitmap = cons_01;
					break;
				}
				case 189: {
					iname = consStr[1];
					bitmap = cons_02;
					break;
				}
				case 195: {
					iname = consStr[2];
					bitmap = cons_03;
					break;
				}
				case 198: {
					iname = consStr[3];
					bitmap = cons_04;
					break;
				}
				case 202: {
					iname = consStr[4];
					bitmap = cons_05;
					break;
				}
				case 206: {
					iname = consStr[5];
					bitmap = cons_06;
					break;
				}
				case 212: {
					iname = consStr[6];
					bitmap = cons_07;
					break;
				}
				case 218: {
					iname = consStr[7];
					bitmap = cons_08;
					break;
				}
				case 222: {
					iname = consStr[8];
					bitmap = cons_09;
					break;
				}
				case 226: {
					iname = consStr[9];
					bitmap = cons_10;
					break;
				}
				case 230: {
					iname = consStr[10];
					bitmap = cons_11;
					break;
				}
				case 234: {
					iname = consStr[11];
					bitmap = cons_12;
					break;
				}
				default: {
					iname = Integer.toString(select);
				}
				}
				outTake = true;
			}
			// s starts as select's digits, so with nothing selected it is "-1", which later
			// suppresses the name text.
			s = Integer.toString(select);
			if (select >= 10000) {
				s = iname;
			}

			// 欄から選択中ならその消費アイテムの名前になる
			try {
				// Indexing works only for 0 to 11; for -1 or a pocket code the exception is
				// swallowed and s keeps its value.
				s = consStr[select]; // アイテム名が入る
			} catch (Exception e4) {
			}

			// 選択中の消費アイテムの画像と元の位置
			switch (select) {
			case 0:
				bitmap = cons_01;
				ix = outerBW * 0;
				iy = 0;
				break;
			case 1:
				bitmap = cons_02;
				ix = outerBW * 1;
				iy = 0;
				break;
			case 2:
				bitmap = cons_03;
				ix = outerBW * 2;
				iy = 0;
				break;
			case 3:
				bitmap = cons_04;
				ix = outerBW * 0 + x * 2;
				iy = 0;
				break;
			case 4:
				bitmap = cons_05;
				ix = outerBW * 1 + x * 2;
				iy = 0;
				break;
			case 5:
				bitmap = cons_06;
				ix = outerBW * 2 + x * 2;
				iy = 0;
				break;
			case 6:
				bitmap = cons_07;
				ix = outerBW * 0;
				iy = block * 4 + outerBH;
				break;
			case 7:
				bitmap = cons_08;
				ix = outerBW * 1;
				iy = block * 4 + outerBH;
				break;
			case 8:
				bitmap = cons_09;
				ix = outerBW * 2;
				iy = block * 4 + outerBH;
				break;
			case 9:
				bitmap = cons_10;
				ix = outerBW * 0 + x * 2;
				iy = block * 4 + outerBH;
				break;
			case 10:
				bitmap = cons_11;
				ix = outerBW * 1 + x * 2;
				iy = block * 4 + outerBH;
				break;
			case 11:
				bitmap = cons_12;
				ix = outerBW * 2 + x * 2;
				iy = block * 4 + outerBH;
				break;
			default:
				break;
			}

			// アイテムの説明文を加える
			if (s.equals("避雷針") || s.equals(BattleAct.getEnName("避雷針"))) {
				// Names are tested in shelf order, so the getDescription index equals the slot;
				// the type label groups slots 0-2, 3-5, 6-8 and 9-11.
				info = getDescription(0);
				type = "自動発動";
			} else if (s.equals("青の宝玉") || s.equals(BattleAct.getEnName("青の宝玉"))) {
				info = getDescription(1);
				type = "自動発動";
			} else if (s.equals("不屈の護符") || s.equals(BattleAct.getEnName("不屈の護符"))) {
				info = getDescription(2);
				type = "自動発動";
			} else if (s.equals("ドラゴンヘッド")
					|| s.equals(BattleAct.getEnName("ドラゴンヘッド"))) {
				info = getDescription(3);
				type = "コマンド1回消耗";
			} else if (s.equals("ライトニング・ボルト#") || s.equals(BattleAct.getEnName("ライトニング・ボルト#"))) {
				info = getDescription(4);
				type = "コマンド1回消耗";
			} else if (s.equals("スパイダー・ネット") || s.equals(BattleAct.getEnName("スパイダー・ネット"))) {
				info = getDescription(5);
				type = "コマンド1回消耗";
			} else if (s.equals("抗魔の札") || s.equals(BattleAct.getEnName("抗魔の札"))) {
				info = getDescription(6);
				type = "拠点帰還まで効果持続";
			} else if (s.equals("巨人薬") || s.equals(BattleAct.getEnName("巨人薬"))) {
				info = getDescription(7);
				type = "拠点帰還まで効果持続";
			} else if (s.equals("魔人薬") || s.equals(BattleAct.getEnName("魔人薬"))) {
				info = getDescription(8);
				type = "拠点帰還まで効果持続";
			} else if (s.equals("オツ君人形") || s.equals(BattleAct.getEnName("オツ君人形"))) {
				info = getDescription(9);
				type = "オツ系";
			} else if (s.equals("砂時計") || s.equals(BattleAct.getEnName("砂時計"))) {
				info = getDescription(10);
				type = "オツ系";
			} else if (s.equals("ダブル・ビッパー")
					|| s.equals(BattleAct.getEnName("ダブル・ビッパー"))) {
				info = getDescription(11);
				type = "オツ系";
			}

			Paint paintT = new Paint();
			paintT.setStyle(Paint.Style.FILL);
			paintT.setTextSize(x / 12);
			paintT.setColor(Color.argb(255, 211, 211, 211));
			tex_x = x / 12;
			tex_y = outerBH + block;
			// Text moves to the right third for a left-column slot and also for select -1; pocket
			// drags and right-column slots keep it on the left.
			if (select < 3 || (select >= 6 && select <= 8)) { // 左側の欄を選択中は画面右側にテキスト
				tex_x += x * 2;
			}
			// Japanese descriptions, and any without a comma, longer than 12 characters are split
			// after 11 characters. English ones are split at the first comma.
			if (info.length() > 12) {
				if (!MainActivity.english_mode || info.indexOf(",") < 0) {
					canvas.drawText(info.substring(0, 11), tex_x, tex_y, paintT); //テキスト描画
					canvas.drawText(info.substring(11), tex_x, tex_y + (x / 10), paintT); // テキスト描画 改行対策
				} else {
					int cut = info.indexOf(",");
					String first = info.substring(0, cut);
					String second = info.substring(cut + 1);
					canvas.drawText(first, tex_x, tex_y, paintT); //テキスト描画
					canvas.drawText(second, tex_x, tex_y + (x / 10), paintT); // テキスト描画 改行対策
				}
			} else {
				canvas.drawText(info, tex_x, tex_y, paintT); //テキスト描画
			}
			// Only slots 6 to 8 carry this label, the same items outPocket will not remove.
			boolean unremovable = type.equals("拠点帰還まで効果持続");
			String ur = "＊取り外し不可";
			// English mode swaps the note and each type label for its English text.
			if (MainActivity.english_mode) {
				ur = "*unremovable";
				if (type.equals("自動発動")) {
					type = "Automatic";
				} else if (type.equals("コマンド1回消耗")) {
					type = "Command";
				} else if (type.equals("拠点帰還まで効果持続")) {
					type = "Effect duration until base";
					unremovable = true;
				} else if (type.equals("オツ系")) {
					type = "Support of the quiz";
				}
			}
			paintT.setColor(Color.argb(255, 144, 211, 211));
			canvas.drawText(type, tex_x, tex_y + block, paintT);

			if (unremovable) {
				canvas.drawText(ur, tex_x, tex_y + block * 2, paintT);
			}

			// A pocket drag's dimmed origin is its grid cell; for who 2 and pos 1 that is x + 2 *
			// outerBW across and outerBH + 2 * block down.
			if (outTake) {
				ix = x + outerBW * who;
				iy = outerBH + (block * (pos + 1));
			}

			// 消費アイテムのテキスト描画
			if (!s.equals("-1")) { // 選択中であること
				// Font size is x divided by the name length capped at 8, so a three-character name
				// at x = 300 gets size 100 and any name of eight or more characters gets 37,
				// keeping it about the middle column's width.
				int snum = s.length();
				if (snum > 8) {
					snum = 8;
				}
				int texSize = x / snum;
				paintTex.setTextSize(texSize);
				canvas.drawText(s, x, this.getHeight() - texSize / 2, paintTex); // テキスト描画
			}

			// ドラッグ中のアイテムを描画
			if (select >= 0) {
				w = bitmap.getWidth();
				h = bitmap.getHeight();
				src = new Rect(2, 2, w - 2, h - 2); // 周りのマージンを削った部分を抜き出す

				// 描画サイズを計算
				int bw = outerBW * 4 / 3;
				// Outside the middle column the icon is 2 * bw wide, about 8/3 shelf cells; over
				// it, about 4/3. With outerBW 100 that is 266 versus 132 pixels.
				int bh = outerBH * 4 / 3;
				// ポケットに操作している場合の描画サイズ
				if (touchx >= outerBW * 3 && touchx <= outerBW * 3 + x) {
					bw = outerBW * 2 / 3;
					bh = outerBH * 2 / 3;
				}
				dst = new Rect(touchx - bw, touchy - bh, touchx + bw, touchy + bh); // センタリングして描画

				// 描画
				canvas.drawBitmap(bitmap, src, dst, null);
				// 元の位置を黒い薄膜で暗くする
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.argb(199, 0, 0, 0));
				// The origin is dimmed at block size for a pocket and at shelf-cell size for a
				// shelf slot.
				if (outTake) {
					canvas.drawRect(ix, iy, ix + block, iy + block, paint);
				} else {
					canvas.drawRect(ix, iy, ix + outerBW, iy + outerBH, paint);
				}

			}

			return;
		}
		if (FieldView.treasureZoom == 0) {
			// 12の消費アイテムを描く

			for (int i = 0; i < 12; i++) {
				// Slots 0-5 fill the left column and 6-11 a second column one wide to the right,
				// each blockH = height / 6 tall.
				int x = 0;
				if (i > 5) {
					x = (int) wide;
				}
				int y = blockH * (i % 6);
				Bitmap bitmap;
				switch (i) {
				case 0:
					bitmap = cons_01;
					break;

				case 1:
					bitmap = cons_02;
					break;

				case 2:
					bitmap = cons_03;
					break;

				case 3:
					bitmap = cons_04;
					break;

				case 4:
					bitmap = cons_05;
					break;

				case 5:
					bitmap = cons_06;
					break;

				case 6:
					bitmap = cons_07;
					break;

				case 7:
					bitmap = cons_08;
					break;

				case 8:
					bitmap = cons_09;
					break;

				case 9:
					bitmap = cons_10;
					break;

				case 10:
					bitmap = cons_11;
					break;

				case 11:
					bitmap = cons_12;
					break;

				default:
					bitmap = cons_01;
					break;
				}
				int w = bitmap.getWidth();
				int h = bitmap.getHeight();
				Rect src = new Rect(0, 0, w, h);
				Rect dst = new Rect(x, y, (int) (x + wide), (y + blockH));
				canvas.drawBitmap(bitmap, src, dst, null);

				// 残数を書く
				String value = "0";
				// If the count cannot be read, 0 is shown.
				try {
					value = Integer.toString(RoomAct.temporaryConsumables[i]);
				} catch (Exception e3) {
				}
				paintTex.setColor(Color.argb(255, 0, 0, 0));
				canvas.drawText(value, x, (y + blockH / 2), paintTex); // 数値描画
				paintTex.setColor(Color.argb(255, 233, 233, 233));
				canvas.drawText(value, x - 1, (y + blockH / 2 - 1), paintTex); // 数値描画

			}

			// 外背景 切れ目を見えなくする
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.argb(122, 22, 22, 22));
			// The translucent rectangles stack: everything up to baseY gets one layer, from 1.2 *
			// wide a second and from 1.5 * wide a third, so the right column darkens toward its
			// right edge.
			canvas.drawRect(0, 0, FieldView.baseY, FieldView.height, paint);
			canvas.drawRect(wide * 3 / 2, 0, FieldView.baseY, FieldView.height, paint);
			canvas.drawRect(wide * 6 / 5, 0, FieldView.baseY, FieldView.height, paint);

		}

	}

	/**
	 * メソッド toPocket 選択中の消費アイテムをポケットに置く
	 * タッチした位置座標からポケット座標を割り出す
	 */
	private static void toPocket() {
		// Coordinates are taken relative to the first pocket row, one block below the top band, so
		// who is the grid column and pos the pocket index.
		int px = touchx - x;
		int py = touchy - (outerBH + block);

		int who = px / block;
		int pos = py / block;

		// These are the same rules as the blinking highlight in onDraw; getMask returns false for
		// a who outside 0-2, and the range check below handles that case.
		boolean putAvailable = true;
		if ((select >= 3 && select <= 5) || (select >= 9 && select <= 11)) {
			if (who >= 1) { // 右の欄のアイテムは左端の人のみ
				putAvailable = false;
			}
		}
		if ((select == 7 && who == 2) || (select == 8 && who == 1)) {
			// 人によって置けないアイテム
			putAvailable = false;
		}
		if ((select == 6 && who == 0)) {
			// 左端の人には置けない
			putAvailable = false;
		}
		if (getMask(who)) {
			// 仮面をつけていると無効
			putAvailable = false;
		}

		// Both offsets must be non-negative because integer division truncates toward zero: px =
		// -50 with block 100 would otherwise give who 0.
		if (px >= 0 && py >= 0) {
			if (who <= 2 && pos <= 2 && putAvailable) { // ポケットの範囲内ならば
				int pocketItem = RoomAct.temporaryItems[who][pos];
				// Only an empty pocket takes the item; dropping on an occupied one does nothing.
				if (pocketItem == 0) {
					// アイテムをポケットにセット処理
					int itemNum = 0;
					switch (select) {
					case 0:
						itemNum = 183;
						break;
					case 1:
						itemNum = 189;
						break;
					case 2:
						itemNum = 195;
						break;
					case 3:
						itemNum = 198;
						break;
					case 4:
						itemNum = 202;
						break;
					case 5:
						itemNum = 206;
						break;
					case 6:
						itemNum = 212;
						break;
					case 7:
						itemNum = 218;
						break;
					case 8:
						itemNum = 222;
						break;
					case 9:
						itemNum = 226;
						break;
					case 10:
						itemNum = 230;
						break;
					case 11:
						itemNum = 234;
						break;
					}
					StableStatus.inItem(who, pos, itemNum);
					// Ids 218 and 222 are shelf slots 7 and 8.
					if (itemNum == 218 || itemNum == 222) { // 入れた時点で疲労値を0に
						StableStatus.exhaust(who, 0);
					}
				}
			}
		}

	}

	/**
	 * メソッド outPocket 消費アイテムをポケットから出す
	 * select から配列の位置を割り出す
	 */
	private static void outPocket() {
		Log.e("!!!!!!!!!!!!!!!! outPocket", "select:" + select);
		Log.e("!!!!!!!!!!!!!!!! outPocket", "touchx:" + touchx + " / touchy:" + touchy);

		// ポケット欄の外に出した場合はアイテムを外す
		if (touchx < x || touchx > x * 2 || touchy < outerBH
				|| touchy > outerBH + (block * 4)) {
			// A release inside the grid area leaves the item where it was; only a drop outside it
			// decodes the pocket and removes the item.
			int who = (select - 10000) / 1000;
			int pos = ((select - 10000) % 1000 / 100);
			int itemNum = RoomAct.temporaryItems[who][pos];
			Log.e("!!!!!!!!!!!!!!!! outPocket", "who:" + who + " / pos:" + pos + " / itemNum:" + itemNum);
			// 拠点帰還まで効果が続くアイテムは外せない
			if (!(itemNum == 212 || itemNum == 218 || itemNum == 222)) {
				// The ids kept in place are slots 6 to 8, the ones onDraw marks as unremovable.
				StableStatus.outItem(who, pos, itemNum);
			}
		}

	}

	/**
	 * メソッド getDescription 各アイテムの発動説明を返す
	 * 
	 * @param i アイテムの番号
	 */
	public static String getDescription(int i) {
		// An index outside 0-11 returns an empty string. Each English text has a comma where
		// onDraw breaks it into two lines.
		String ja = "";
		String eng = "";
		String otsu4 = "";
		switch (i) {
		case 0:
			ja = "雷攻撃を回避（直撃でHP0になる場合に発動）";
			eng = "To avoid ,the lightning attack";
			break;
		case 1:
			ja = "シールドの有効時間を長くする";
			eng = "To lengthen ,shield's effective time";
			break;
		case 2:
			ja = "HP0 になったら復活する";
			eng = "To be resurrected ,if you become HP0";
			break;
		case 3:
			ja = "敵全体に炎の攻撃";
			eng = "To attack on ,entire enemy of flame";
			break;
		case 4:
			ja = "敵単体に電撃、硬直の効果も併せ持つ";
			eng = "To blitz to ,a single enemy";
			break;
		case 5:
			ja = "敵全体の動きを鈍らせる";
			eng = "To slow entire enemy, ";
			break;
		case 6:
			ja = "眠りと麻痺の回避率が上がる";
			eng = "To raise evasion ,of sleep and paralysis";
			break;
		case 7:
			ja = "疲労の影響無しに。ただし、魔力が0になる";
			eng = "To tireless in exchange, for magic-power";
			break;
		case 8:
			ja = "疲労の影響無しに。ただし、素早さが減少する";
			eng = "To tireless in exchange, for quickness";
			break;
		case 9:
			ja = "絵合わせ誤答時のペナルティを回避する";
			eng = "To avoid the penalty ,when wrong answer";
			break;
		case 10:
			otsu4 = "乙４問題で制限時間に達した際に+10秒";
			ja = "カードの回転時間を遅くする";
			eng = "To slow the time ,of cards rotation";
			break;
		case 11:
			ja = "絵合わせで正解時に効果時間2倍になる";
			eng = "When correct answer ,twice the time";
			break;
		}
		String str;
		if (MainActivity.english_mode) {
			str = eng;
		} else {
			str = ja;
		}
		// In otsu4 mode index 10 returns the Japanese otsu4 text, even in English mode.
		if (MainActivity.otsu4_mode) { // 乙４モードの説明を覆す
			if (i == 10) {
				str = otsu4;
			}
		}
		return str;
	}

	/**
	 * メソッド getMask 仮面の着用判定を返す
	 * 
	 * @param who 人の番号
	 */
	private static boolean getMask(int who) {
		// Any who outside 0-2 gives false.
		boolean maskMan = false;
		if (who >= 0 && who <= 2) { // 1-3
			int head = StableStatus.int2Array[who][11];
			String headEq = Items.getItemsData(head);
			String mask = "仮面";
			if (MainActivity.english_mode) {
				mask = "Mask";
			}
			// The pattern .*word.* tests whether the head item's record contains the mask word for
			// the current language.
			if (headEq.matches(".*" + mask + ".*")) {
				maskMan = true;
			}
		}

		return maskMan;

	}

	/*
	 * (非 Javadoc) タッチ操作処理
	 * 
	 * @see android.view.View#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// These locals shadow the static x, so the field is read as this.x in this method.
		int x;
		int y;

		touchx = (int) event.getX();
		touchy = (int) event.getY();
		touchaction = "";
		// Shelf bands are hit-tested at least one twelfth of the height deep, even when outerBH is
		// smaller.
		int overLine = outerBH;
		if (outerBH < this.getHeight() / 12) {
			overLine = this.getHeight() / 12;
		}

		// Unless a pocket item is being dragged, this runs on every action, including moves, so
		// dragging over a shelf cell selects that cell.
		if (select < 10000 && touchx < this.x) {
			// With width 900 and height 1600, a touch at (250, 50) selects 250 / 100 = 2, and
			// (650, 1580) selects (650 - 600) / 100 + 9 = 9.
			if (touchy < overLine) { // 画面上端
				x = touchx / this.outerBW;
				select = x + 0;
			} else if (touchy > this.getHeight() - overLine) { // 画面下端
				x = touchx / this.outerBW;
				select = x + 6;
			}
		} else if (select < 10000 && touchx > this.x * 2) {
			if (touchy < overLine) { // 画面上端
				x = (touchx - (this.x * 2)) / this.outerBW;
				select = x + 3;
			} else if (touchy > this.getHeight() - overLine) { // 画面下端
				x = (touchx - (this.x * 2)) / this.outerBW;
				select = x + 9;
			}
		}

		// A touch on the top-middle band closes the screen on any action, before the drag logic
		// runs.
		if (touchx > this.x && touchx < this.x * 2 && touchy < outerBH) {
			// 画面上の外をタッチ
			MapAct.goneCONSV();
			MainActivity.offConsumablesViewDrawing();
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchaction = "ACTION_DOWN";
			// A grid press starts a pocket drag only if no shelf slot is already selected. The
			// touchx and touchy checks guard against truncated negative offsets, and only pocket
			// rows 0-2 holding an item qualify.
			if (select < 0) {
				x = touchx - this.x;
				y = touchy - (outerBH + block);
				Log.e("+ onTouchEvent", "px:" + x + " py:" + y);
				x = x / block;
				y = y / block;
				Log.e("+ onTouchEvent", "Cons who:" + x + " / pos:" + y);

				if (touchx >= this.x && touchy >= outerBH + block && x <= 2 && y <= 2) {
					int item = RoomAct.temporaryItems[x][y];
					Log.e("+ onTouchEvent", "Cons item:" + item);
					if (item > 0) {
						// ポケットのアイテムのドラッグ開始
						select = 10000 + (1000 * x) + (100 * y);
					}
				}
			}

			break;
		case MotionEvent.ACTION_MOVE:
			touchaction = "ACTION_MOVE";
			break;
		case MotionEvent.ACTION_UP:
			touchaction = "ACTION_UP";
			// On release the drag is applied according to its kind, then select always returns to
			// -1, even when nothing was selected.
			if (select >= 0) {
				// ドラッグを終了
				if (select < 10000) {
					// ポケットに置くメソッド
					toPocket();
				} else if (select >= 10000) {
					// ポケットから出すメソッド
					outPocket();
				}

			}
			select = -1;
			break;
		case MotionEvent.ACTION_CANCEL:
			touchaction = "ACTION_CANCEL";
			break;
		}
		// Returning true keeps this view receiving the rest of the gesture's events.
		return true;
	}

}
