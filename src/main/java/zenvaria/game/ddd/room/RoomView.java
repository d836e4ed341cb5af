/*
 * Draws the room screen and turns its touches into game state. The screen shows a panning
 * background, a party fatigue panel, departure doors, a sale assessment panel, a stat summary, a
 * typewriter dialogue box and a four-tab shop list with flick scrolling. Nearly all state is
 * static and is shared with RoomAct, MainActivity, Items and StableStatus. The mode code roomE
 * picks what onDraw renders, and onDraw also moves roomE on, for example when a sale finishes or a
 * conversation runs out of text. onTouchEvent records gesture positions and times, and the next
 * onDraw turns them into scroll movement, so the two methods must stay in step.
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
import zenvaria.game.ddd.battle.BattleAct;
import zenvaria.game.ddd.items.Items;
import zenvaria.game.ddd.map.ConsumablesView;
import zenvaria.game.ddd.map.FieldView;
import zenvaria.game.ddd.map.MapAct;

/**
 * A custom View that keeps its catalog and scroll state in static fields, so a new instance resets
 * them and every instance shares them.
 */
public class RoomView extends View {

	private Context mContext;
	/**
	 * Supplies portraits and dialogue text keyed by roomE conversation codes (2001 and up) and
	 * face indices (0 to 2, or 100 to 102 in the prologue).
	 */
	private Conversations con;

	/**
	 * Time of the last dialogue tap that was accepted; taps within 1200 ms of it are ignored. Only
	 * onTouchEvent uses it, because onDraw declares a local variable of the same name.
	 */
	private static long time;
	/**
	 * Mode code read by onDraw: 1 and 2 are shop greetings, 3 jumps to the magic tab, 101 to 160
	 * are merchant sale steps, 1000 to 1099 are shop tabs, 2001 to 99999 are conversations, 9008
	 * is the black message screen and 9111 to 9118 use the game background.
	 */
	public static int roomE;
	/**
	 * Speaker name shown for conversation codes; it is private and only the constructor assigns
	 * it, so those lines start with an empty name.
	 */
	private static String gstr;
	/**
	 * Line pickers passed through setRoomE: random chooses among four lines (0 to 3) and random2
	 * among seven (0 to 6), matching the %4 and %7 values made in onTouchEvent.
	 */
	private static int random, random2;

	/**
	 * Set by onDraw when the party's summed fatigue column exceeds 50; forced false in the
	 * merchant room because that sum is zeroed there.
	 */
	protected static boolean exhausted;
	/**
	 * Opened by a buy tap on the magic tab when gold is enough; while it is true, onDraw shows the
	 * learn overlay and onTouchEvent routes touches to its three option bands.
	 */
	private static boolean buyMagic;
	protected static int viewWidth;

	/**
	 * True once the whole current line is visible; a dialogue tap then advances roomE by one.
	 */
	private static boolean talkingEnd;

	private Bitmap room01, room05, room_game, assessment, face00, face01,
			face02, face07, face0x, window01, shop_base, shop_info, shop_cons,
			shop_magic, shop_tegata, icon_buy, inforead, icon_read, cons_01,
			cons_02, cons_03, cons_04, cons_05, cons_06, cons_07, cons_08,
			cons_09, cons_10, cons_11, cons_12;
	/**
	 * Parallel per-tab tables indexed by list row: names here, descriptions in the *2 arrays, base
	 * prices in the *3 arrays. Prices are scaled by RoomAct.moneyRate where they are shown or
	 * charged.
	 */
	private static String[] infoList, consList, magicList, tegataList;
	private static String[] infoList2, consList2, magicList2, tegataList2;
	private static int[] infoList3, consList3, magicList3, tegataList3;
	/**
	 * Set when a conversation starts from the reading tab (1010), so that when the conversation
	 * runs out of text the view returns to 1010 instead of 1000.
	 */
	private static boolean infoZone; // info zone

	private Bitmap sqa_000, sqa2_000, sqb_000, sqc_000, sqa_002, sqa2_002, sqb_002,
			sqc_002;

	private Bitmap level_01, level_02, level_03, level_04, level_05, level_06,
			level_ko, level_15;

	private Bitmap black_mes_ja, black_mes_en;

	private Bitmap inforeadE, assessmentE, shop_infoE, shop_consE, shop_magicE,
			shop_tegataE, icon_buyE, icon_readE;

	/**
	 * Start time of the current scroll motion; onDraw measures up to MOTION_TIME_LIMIT from it.
	 */
	private static long motionStartTime;
	/**
	 * Finger-down y, finger-up y and the milliseconds between motion start and finger-up; onDraw
	 * turns them into a scroll target.
	 */
	private static int onY, offY, flickTime;
	/**
	 * True when scrolling has stopped, either because grandL did not change between frames or
	 * because the motion time ran out; a finger-down then starts a fresh motion.
	 */
	private static boolean stopM;
	/**
	 * Scroll offset of the shop list in pixels, kept between the bottom limit and 0; previousGL
	 * holds last frame's value to detect that scrolling has stopped.
	 */
	private static double grandL, previousGL;
	/**
	 * Highlighted list row; it indexes the tab tables for the description, price and purchase.
	 */
	private static int select_item;
	private static boolean resetGL;
	/**
	 * StableStatus column of the spell in the highlighted magic row; learnMagic receives it.
	 */
	private static int selectMagicSkillNum;
	/**
	 * Row chosen with the bottom-left step arrows, or -1 for none; when set, it overrides the row
	 * found from the tap position.
	 */
	private static int underWselect;
	/**
	 * Debounce stamp for the arrow and buy areas; they react only 600 ms after it, and it is
	 * pushed 900 ms ahead when a conversation returns to the shop.
	 */
	private static long underWtouch;
	/**
	 * RoomAct.handleC value stamped when the assessment listing ends; a new assessment tap needs
	 * more than 16 ticks since then.
	 */
	private static int setCounter;
	/**
	 * Whole minutes left, copied from onDraw, that onTouchEvent uses to decide whether the sixth
	 * door can be entered.
	 */
	private static int specialLeft;
	private static final int MOTION_TIME_LIMIT = 2000;
	/**
	 * lanEng is the language captured at construction, which picks the English images; drawE says
	 * whether the portrait and text window are drawn and whether taps count as dialogue taps.
	 */
	private static boolean lanEng, drawE;
	/**
	 * Vertical tap band of the assessment panel, from its row 12 to row 14 of 14, written while
	 * drawing and read by onTouchEvent.
	 */
	private static int yLinetop, yLinebot;
	/**
	 * Set by the learn overlay draw when the selected spell can be learned by character 0 or
	 * character 2; onTouchEvent buys only when the matching flag is set.
	 */
	private static boolean learnOt, learnZe;
	/**
	 * handleC tick when summed fatigue was last above 9; the fatigue panel stays visible for 125
	 * ticks after that.
	 */
	private static int exhaustedRecordTime;

	/**
	 * Decodes every bitmap up front, resets the mode state and rebuilds the static shop tables in
	 * the language that MainActivity.english_mode holds at construction time.
	 */
	public RoomView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		final Resources res = this.getResources();
		this.mContext = context;
		this.con = new Conversations(context);

		// 背景roomXXX
		this.room01 = BitmapFactory.decodeResource(res, R.drawable.room01);
		this.room05 = BitmapFactory.decodeResource(res, R.drawable.room05);
		this.room_game = BitmapFactory.decodeResource(res, R.drawable.games);

		// 査定ゾーン
		this.assessment = BitmapFactory.decodeResource(res, R.drawable.assessment);
		this.face00 = BitmapFactory.decodeResource(res, R.drawable.face_n00);
		this.face01 = BitmapFactory.decodeResource(res, R.drawable.face_n01);
		this.face02 = BitmapFactory.decodeResource(res, R.drawable.face_n02);
		this.face07 = BitmapFactory.decodeResource(res, R.drawable.face_007);
		this.face0x = BitmapFactory.decodeResource(res, R.drawable.face_00x);
		// 窓
		this.window01 = BitmapFactory.decodeResource(res, R.drawable.window01);
		// ショップ背景
		this.shop_base = BitmapFactory.decodeResource(res, R.drawable.shop_base);
		this.shop_info = BitmapFactory.decodeResource(res, R.drawable.shop_info);
		this.shop_cons = BitmapFactory.decodeResource(res, R.drawable.shop_cons);
		this.shop_magic = BitmapFactory.decodeResource(res, R.drawable.shop_magic);
		this.shop_tegata = BitmapFactory.decodeResource(res, R.drawable.shop_tegata);
		this.icon_buy = BitmapFactory.decodeResource(res, R.drawable.icon_buy);
		this.inforead = BitmapFactory.decodeResource(res, R.drawable.shop_inforead);
		this.icon_read = BitmapFactory.decodeResource(res, R.drawable.icon_read);
		// ポーション類
		this.cons_01 = BitmapFactory
				.decodeResource(res, R.drawable.consumables_001);
		this.cons_02 = BitmapFactory
				.decodeResource(res, R.drawable.consumables_002);
		this.cons_03 = BitmapFactory
				.decodeResource(res, R.drawable.consumables_003);
		this.cons_04 = BitmapFactory
				.decodeResource(res, R.drawable.consumables_004);
		this.cons_05 = BitmapFactory
				.decodeResource(res, R.drawable.consumables_005);
		this.cons_06 = BitmapFactory
				.decodeResource(res, R.drawable.consumables_006);
		this.cons_07 = BitmapFactory
				.decodeResource(res, R.drawable.consumables_007);
		this.cons_08 = BitmapFactory
				.decodeResource(res, R.drawable.consumables_008);
		this.cons_09 = BitmapFactory
				.decodeResource(res, R.drawable.consumables_009);
		this.cons_10 = BitmapFactory
				.decodeResource(res, R.drawable.consumables_010);
		this.cons_11 = BitmapFactory
				.decodeResource(res, R.drawable.consumables_011);
		this.cons_12 = BitmapFactory
				.decodeResource(res, R.drawable.consumables_012);
		// 魔法マス
		this.sqa_000 = BitmapFactory.decodeResource(res, R.drawable.sqa_000);
		this.sqa2_000 = BitmapFactory.decodeResource(res, R.drawable.sqa2_000);
		this.sqb_000 = BitmapFactory.decodeResource(res, R.drawable.sqb_000);
		this.sqc_000 = BitmapFactory.decodeResource(res, R.drawable.sqc_000);

		this.sqa_002 = BitmapFactory.decodeResource(res, R.drawable.sqa_002);
		this.sqa2_002 = BitmapFactory.decodeResource(res, R.drawable.sqa2_002);
		this.sqb_002 = BitmapFactory.decodeResource(res, R.drawable.sqb_002);
		this.sqc_002 = BitmapFactory.decodeResource(res, R.drawable.sqc_002);

		this.level_01 = BitmapFactory.decodeResource(res, R.drawable.door_level01);
		this.level_02 = BitmapFactory.decodeResource(res, R.drawable.door_level02);
		this.level_03 = BitmapFactory.decodeResource(res, R.drawable.door_level03);
		this.level_04 = BitmapFactory.decodeResource(res, R.drawable.door_level04);
		this.level_05 = BitmapFactory.decodeResource(res, R.drawable.door_level05);
		this.level_06 = BitmapFactory.decodeResource(res, R.drawable.door_level06);
		this.level_ko = BitmapFactory.decodeResource(res, R.drawable.door_keepout);
		this.level_15 = BitmapFactory.decodeResource(res, R.drawable.door_level15);

		this.black_mes_ja = BitmapFactory
				.decodeResource(res, R.drawable.black_message_jap);
		this.black_mes_en = BitmapFactory
				.decodeResource(res, R.drawable.black_message_eng);

		this.inforeadE = BitmapFactory.decodeResource(res, R.drawable.shop_inforead_eng);
		this.assessmentE = BitmapFactory.decodeResource(res, R.drawable.assessment_eng);
		this.shop_infoE = BitmapFactory.decodeResource(res, R.drawable.shop_info_eng);
		this.shop_consE = BitmapFactory.decodeResource(res, R.drawable.shop_cons_eng);
		this.shop_magicE = BitmapFactory.decodeResource(res, R.drawable.shop_magic_eng);
		this.shop_tegataE = BitmapFactory.decodeResource(res, R.drawable.shop_tegata_eng);
		this.icon_buyE = BitmapFactory.decodeResource(res, R.drawable.icon_buy_eng);
		this.icon_readE = BitmapFactory.decodeResource(res, R.drawable.icon_read_read);

		lanEng = MainActivity.english_mode;

		// Starts outside any dialogue or shop with no arrow selection, so the first frame draws
		// only the room.
		roomE = 0;
		drawE = false;
		underWselect = -1;
		RoomView.gstr = "";

		RoomView.setCounter = 0;

		// Array lengths are the row counts per tab (25 info, 12 consumables, 21 spells, 5 passes);
		// onDraw reads them through .length for scrolling and drawing.
		RoomView.infoList = new String[25];
		RoomView.consList = new String[12];
		RoomView.magicList = new String[21];
		RoomView.tegataList = new String[5];

		RoomView.infoList2 = new String[25];
		RoomView.consList2 = new String[12];
		RoomView.magicList2 = new String[21];
		RoomView.tegataList2 = new String[5];

		RoomView.infoList3 = new int[25];
		RoomView.consList3 = new int[12];
		RoomView.magicList3 = new int[21];
		RoomView.tegataList3 = new int[5];


		RoomView.infoList[0] = "武器の種類";
		RoomView.infoList[1] = "盾と防御コマンド";
		RoomView.infoList[2] = "装備と重さ";
		RoomView.infoList[3] = "重さと疲労度";
		RoomView.infoList[4] = "カタナについて";
		RoomView.infoList[5] = "予備武器について";
		RoomView.infoList[6] = "マジックレベル";
		RoomView.infoList[7] = "青LV1シールド";
		RoomView.infoList[8] = "力と技能";
		RoomView.infoList[9] = "魔力と体力";
		RoomView.infoList[10] = "素早さ";
		RoomView.infoList[11] = "魔抵抗と耐性";
		RoomView.infoList[12] = "MPの増加";
		RoomView.infoList[13] = "HPの回復";
		RoomView.infoList[14] = "休息とレベルアップ";
		RoomView.infoList[15] = "消耗アイテム";
		RoomView.infoList[16] = "巨人薬と魔人薬";
		RoomView.infoList[17] = "短期装甲";
		RoomView.infoList[18] = "武器商人";
		RoomView.infoList[19] = "LV1黄魔法の使い道";
		RoomView.infoList[20] = "LV4黄魔法の使い道";
		RoomView.infoList[21] = "「滅」耐性とは";
		RoomView.infoList[22] = "「熱」耐性とは";
		RoomView.infoList[23] = "「変」耐性とは";
		RoomView.infoList[24] = "「視」「痺」「眠」耐性とは";

		RoomView.infoList2[0] = "片手持ちと両手持ち武器";
		RoomView.infoList2[1] = "回避率の概念";
		RoomView.infoList2[2] = "腕にかかる重量";
		RoomView.infoList2[3] = "装備品の体力的負担";
		RoomView.infoList2[4] = "軽くてよく切れるが…";
		RoomView.infoList2[5] = "威力はともかく軽さが一番";
		RoomView.infoList2[6] = "時間の経過で解放される";
		RoomView.infoList2[7] = "基本戦術、重要ですコレ";
		RoomView.infoList2[8] = "装備可能な武器は…";
		RoomView.infoList2[9] = "HPは体力と関係がある";
		RoomView.infoList2[10] = "早いとはどういうことなのか？";
		RoomView.infoList2[11] = "６つに分かれる攻撃属性";
		RoomView.infoList2[12] = "定量を全体で割る";
		RoomView.infoList2[13] = "回復は自動";
		RoomView.infoList2[14] = "使った能力が増えやすい？";
		RoomView.infoList2[15] = "便利だからいっぱい買ってね";
		RoomView.infoList2[16] = "副作用のある薬";
		RoomView.infoList2[17] = "高めの防御値だが…";
		RoomView.infoList2[18] = "まあ買い叩かれるが…";
		RoomView.infoList2[19] = "作為的にRI状態にする戦法";
		RoomView.infoList2[20] = "シールドの上塗り";
		RoomView.infoList2[21] = "丙・乙で執行猶予を得る";
		RoomView.infoList2[22] = "炎攻撃は魔抵抗関係無し";
		RoomView.infoList2[23] = "バリエーションに富む嫌がらせ";
		RoomView.infoList2[24] = "単純で分かりやすい効能";

		// Base prices of the info entries; a purchase also needs Items.list at index 260 plus the
		// row to be zero.
		RoomView.infoList3[0] = 80;
		RoomView.infoList3[1] = 80;
		RoomView.infoList3[2] = 80;
		RoomView.infoList3[3] = 80;
		RoomView.infoList3[4] = 80;
		RoomView.infoList3[5] = 80;
		RoomView.infoList3[6] = 80;
		RoomView.infoList3[7] = 80;
		RoomView.infoList3[8] = 80;
		RoomView.infoList3[9] = 80;
		RoomView.infoList3[10] = 80;
		RoomView.infoList3[11] = 80;
		RoomView.infoList3[12] = 80;
		RoomView.infoList3[13] = 80;
		RoomView.infoList3[14] = 80;
		RoomView.infoList3[15] = 80;
		RoomView.infoList3[16] = 80;
		RoomView.infoList3[17] = 80;
		RoomView.infoList3[18] = 240;
		RoomView.infoList3[19] = 120;
		RoomView.infoList3[20] = 120;
		RoomView.infoList3[21] = 100;
		RoomView.infoList3[22] = 100;
		RoomView.infoList3[23] = 100;
		RoomView.infoList3[24] = 100;

		// Consumable names come from Items item data; the same ids appear again in onTouchEvent,
		// where a purchase records them, so the two lists must stay aligned.
		RoomView.consList[0] = Items.getItemsData(183);
		RoomView.consList[1] = Items.getItemsData(189);
		RoomView.consList[2] = Items.getItemsData(195);
		RoomView.consList[3] = Items.getItemsData(198);
		RoomView.consList[4] = Items.getItemsData(202);
		RoomView.consList[5] = Items.getItemsData(206);
		RoomView.consList[6] = Items.getItemsData(212);
		RoomView.consList[7] = Items.getItemsData(218);
		RoomView.consList[8] = Items.getItemsData(222);
		RoomView.consList[9] = Items.getItemsData(226);
		RoomView.consList[10] = Items.getItemsData(230);
		RoomView.consList[11] = Items.getItemsData(234);

		// Keeps the text from the second character up to the first comma, for example "abc,def"
		// becomes "bc"; an entry with no comma, or with one at index 0, stays whole.
		for (int i = 0; i < 12; i++) {
			int cut = RoomView.consList[i].indexOf(",");
			if (cut > 0) {
				RoomView.consList[i] = RoomView.consList[i].substring(1, cut);
			}
		}

		// Names are translated after trimming, so getEnName receives the trimmed name.
		if (MainActivity.english_mode) {
			for (int i = 0; i < 12; i++) {
				RoomView.consList[i] = BattleAct.getEnName(RoomView.consList[i]);
			}
		}

		// Row i takes ConsumablesView's description i, so that order must match consList.
		for (int i = 0; i < 12; i++) {
			RoomView.consList2[i] = ConsumablesView.getDescription(i);
		}

		// Consumable base prices, charged after scaling by moneyRate.
		RoomView.consList3[0] = 90;
		RoomView.consList3[1] = 50;
		RoomView.consList3[2] = 3000;
		RoomView.consList3[3] = 200;
		RoomView.consList3[4] = 700;
		RoomView.consList3[5] = 80;
		RoomView.consList3[6] = 70;
		RoomView.consList3[7] = 240;
		RoomView.consList3[8] = 240;
		RoomView.consList3[9] = 320;
		RoomView.consList3[10] = 40;
		RoomView.consList3[11] = 450;

		// Rows 0 to 6, 7 to 13 and 14 to 20 are three groups of seven levels, as magicList2 spells
		// out; "???" rows are still drawn and priced.
		RoomView.magicList[0] = "シールド";
		RoomView.magicList[1] = "フィックス";
		RoomView.magicList[2] = "セルフ・リフューエル";
		RoomView.magicList[3] = "ランアウェイ";
		RoomView.magicList[4] = "フル・リフューエル";
		RoomView.magicList[5] = "オーバーフロー";
		RoomView.magicList[6] = "レストア";
		RoomView.magicList[7] = "ファイア";
		RoomView.magicList[8] = "キルスイッチ";
		RoomView.magicList[9] = "ボム";
		RoomView.magicList[10] = "クロスファイア";
		RoomView.magicList[11] = "ファイナルネイルインダコフィン";
		RoomView.magicList[12] = "ヘル・スパーク";
		RoomView.magicList[13] = "???";

		RoomView.magicList[14] = "ブレイクダウン";
		RoomView.magicList[15] = "リセット";
		RoomView.magicList[16] = "ツーストローク";
		RoomView.magicList[17] = "エクスプロージョンプルーフ";
		RoomView.magicList[18] = "???";
		RoomView.magicList[19] = "???";
		RoomView.magicList[20] = "???";

		if (MainActivity.english_mode) {
			for (int i = 0; i < 21; i++) {
				RoomView.magicList[i] = BattleAct.getEnName(RoomView.magicList[i]);
			}

			RoomView.magicList2[0] = "Blue LV1 Ally one";
			RoomView.magicList2[1] = "Blue LV2 Ally one";
			RoomView.magicList2[2] = "Blue LV3 One's self";
			RoomView.magicList2[3] = "Blue LV4 Whole";
			RoomView.magicList2[4] = "Blue LV5 Ally one";
			RoomView.magicList2[5] = "Blue LV6 Ally one";
			RoomView.magicList2[6] = "Blue LV7 Ally one";
			RoomView.magicList2[7] = "Red LV1 Enemy one";
			RoomView.magicList2[8] = "Red LV2 Enemy one";
			RoomView.magicList2[9] = "Red LV3 Enemy all";
			RoomView.magicList2[10] = "Red LV4 Enemy all";
			RoomView.magicList2[11] = "Red LV5 Enemy one";
			RoomView.magicList2[12] = "Red LV6 Enemy all";
			RoomView.magicList2[13] = "Red LV7 ???";
			RoomView.magicList2[14] = "Yellow LV1 Enemy one";
			RoomView.magicList2[15] = "Yellow LV2 Enemy one";
			RoomView.magicList2[16] = "Yellow LV3 Ally one";
			RoomView.magicList2[17] = "Yellow LV4 Ally one";
			RoomView.magicList2[18] = "Yellow LV5 ???";
			RoomView.magicList2[19] = "Yellow LV6 ???";
			RoomView.magicList2[20] = "Yellow LV7 ???";
		} else {
			RoomView.magicList2[0] = "青LV1 味方一人";
			RoomView.magicList2[1] = "青LV2 味方一人";
			RoomView.magicList2[2] = "青LV3 術者本人";
			RoomView.magicList2[3] = "青LV4 場全体";
			RoomView.magicList2[4] = "青LV5 味方一人";
			RoomView.magicList2[5] = "青LV6 味方一人";
			RoomView.magicList2[6] = "青LV7 味方一人";
			RoomView.magicList2[7] = "赤LV1 敵単体";
			RoomView.magicList2[8] = "赤LV2 敵単体";
			RoomView.magicList2[9] = "赤LV3 敵全体";
			RoomView.magicList2[10] = "赤LV4 敵全体";
			RoomView.magicList2[11] = "赤LV5 敵単体";
			RoomView.magicList2[12] = "赤LV6 敵全体";
			RoomView.magicList2[13] = "赤LV7 ???";
			RoomView.magicList2[14] = "黄LV1 敵単体";
			RoomView.magicList2[15] = "黄LV2 敵単体";
			RoomView.magicList2[16] = "黄LV3 味方一人";
			RoomView.magicList2[17] = "黄LV4味方一人";
			RoomView.magicList2[18] = "黄LV5 ???";
			RoomView.magicList2[19] = "黄LV6 ???";
			RoomView.magicList2[20] = "黄LV7 ???";
		}

		// Spell prices by row; the learn overlay charges the price after the same moneyRate
		// scaling.
		RoomView.magicList3[0] = 200;
		RoomView.magicList3[1] = 400;
		RoomView.magicList3[2] = 800;
		RoomView.magicList3[3] = 1500;
		RoomView.magicList3[4] = 2400;
		RoomView.magicList3[5] = 5100;
		RoomView.magicList3[6] = 7650;
		RoomView.magicList3[7] = 200;
		RoomView.magicList3[8] = 400;
		RoomView.magicList3[9] = 800;
		RoomView.magicList3[10] = 1500;
		RoomView.magicList3[11] = 2400;
		RoomView.magicList3[12] = 5100;
		RoomView.magicList3[13] = 999999;
		RoomView.magicList3[14] = 200;
		RoomView.magicList3[15] = 400;
		RoomView.magicList3[16] = 800;
		RoomView.magicList3[17] = 1500;
		RoomView.magicList3[18] = 999999;
		RoomView.magicList3[19] = 999999;
		RoomView.magicList3[20] = 999999;

		// 以下、手形関連 TEGATA
		RoomView.tegataList[0] = "LEVEL 2";
		RoomView.tegataList[1] = "LEVEL 3";
		RoomView.tegataList[2] = "LEVEL 4";
		RoomView.tegataList[3] = "LEVEL 5";
		RoomView.tegataList[4] = "LEVEL 6";

		// 以下、手形関連説明
		if (MainActivity.english_mode == false) {
			RoomView.tegataList2[0] = "より難関の魔窟へ行ける";
			RoomView.tegataList2[1] = "もっと難関の魔窟へ行ける";
			RoomView.tegataList2[2] = "かなり難関の魔窟へ行ける";
			RoomView.tegataList2[3] = "ひどく難関の魔窟へ行ける";
			RoomView.tegataList2[4] = "最凶の魔窟へ行ける手形";
		} else {
			RoomView.tegataList2[0] = "You can go more high-risk cave.";
			RoomView.tegataList2[1] = "You can go more dangerous cave.";
			RoomView.tegataList2[2] = "You can go more chaos cave.";
			RoomView.tegataList2[3] = "You can go more diabolical cave.";
			RoomView.tegataList2[4] = "You can go the last adventure.";
		}

		// 以下、手形関連価格
		RoomView.tegataList3[0] = 2000;
		RoomView.tegataList3[1] = 4000;
		RoomView.tegataList3[2] = 8000;
		RoomView.tegataList3[3] = 999999;
		RoomView.tegataList3[4] = 999999;
 	}

	@Override
	@SuppressLint("DrawAllocation")
	public void onDraw(final Canvas canvas) {

		// Pan phase cycling 0 to 139, one step every 400 ms, so one full cycle takes 56 s; it is
		// held at 0 for 15 s after RoomAct.restFlag so the rest overlay sits on a still
		// background.
		int level = (int) Math.abs((System.currentTimeMillis() / 400) % 140);
		if (System.currentTimeMillis() < RoomAct.restFlag + 15000) {
			level = 0;
		}

		final int w = this.getWidth();
		RoomView.viewWidth = w;
		final int h = this.getHeight();

		// Logs the view size on every frame drawn during one second out of every four.
		int inttime = (int) ((System.currentTimeMillis() / 1000) % 4);
		if (inttime == 0) {
			Log.w("@@@@@@@@@@@@@@@@", "w :" + w + " / h : " + h);
		}

		// compTime is in milliseconds. min is the whole minutes left and can be zero or negative.
		// It is kept in specialLeft for the door touch test.
		final long now_time = System.currentTimeMillis() / 1000;
		long time = MainActivity.compTime / 1000 - now_time;
		Log.e("+++ RoomView", "+++ time : " + time + " / compTime : " + MainActivity.compTime);
		final int min = (int) (time / 60);
		RoomView.specialLeft = min;

		// Background priority: merchant room, then game codes 9111 to 9118, then code 9008, with
		// later checks overriding earlier ones.
		Bitmap bmr = this.room01;

		// 背景(ROOM?)
		if (RoomAct.merchant) {
			bmr = this.room05;
		}

		// ゲーム画面
		if (RoomView.roomE >= 9111 && RoomView.roomE <= 9118) {
			bmr = this.room_game;
		}

		if (RoomView.roomE == 9008) {
			bmr = this.black_mes_ja;
			if (MainActivity.english_mode) {
				bmr = this.black_mes_en;
			}
		}

		final int w2 = bmr.getWidth();
		final int h2 = bmr.getHeight();

		float rate = (w2 / h2);
		rate *= h;
		final int compW = w2 - (int) rate;
		int jibun = (int) rate;

		float moveW = Math.abs(compW / 70);

		// Turns the phase into a triangle wave: 0 to 70 rises, then it falls back, so level 100
		// gives 70 - 30 = 40 and level 139 gives 1; it is clamped at 0.
		int mLev = level;
		if (mLev > 70) {
			mLev = 70;
		}
		if (level > 70) {
			mLev -= level - 70;
		}
		if (mLev < 0) {
			mLev = 0;
		}
		moveW = mLev * moveW;

		// Crops a window 50 hundredths of the bitmap wide that slides right as mLev grows; with a
		// 1000-pixel-wide bitmap and mLev 35, ok0 is 25, giving the crop 250 to 750.
		float dot = bmr.getWidth() / 100;
		final float left = mLev;

		float ok0 = (float) (mLev * 50.0f / 70.0f);

		final float leftR = 0 + (dot * ok0);
		final float rightR = leftR + (50 * dot);

		Rect bmrF = new Rect((int) leftR, 0, (int) rightR, h2);
		// The black message background is drawn whole instead of panned.
		if (RoomView.roomE == 9008) {
			bmrF = new Rect(0, 0, bmr.getWidth(), bmr.getHeight());
		}

		Rect b = new Rect(0, 0, w, h);

		// Game codes draw the background only in the top half.
		if (RoomView.roomE >= 9111 && RoomView.roomE <= 9118) {
			b = new Rect(0, 0, w, h / 2);
		}

		canvas.drawBitmap(bmr, bmrF, b, null);

		// Shared paint for the summary text; its colour changes per entry later.
		final int fontS = h / 12;
		final Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL); // ここを変えると、線か四角かを選べる
		paint.setColor(Color.argb(255, 255, 77, 77));
		paint.setTextSize(fontS / 2);

		// 疲労
		int totalExhausted = 0;
		// Sums column 23 over the three characters; in the merchant room the total is reset on
		// each pass, so it ends at 0 and neither the panel nor the exhausted flag shows there.
		for (int character = 0; character < 3; character++) {
			final int value = StableStatus.int2Array[character][23];
			totalExhausted += value;

			// 買い物ゾーンでは表示させない
			if (RoomAct.merchant) {
				totalExhausted = 0;
			}
		}
		if (totalExhausted > 50) {
			RoomView.exhausted = true;
		} else {
			RoomView.exhausted = false;
		}

		// Stamps the tick while the total is above 9, so the panel lingers for 125 handleC ticks
		// after fatigue drops to 9 or lower.
		if (totalExhausted > 9
				|| RoomAct.handleC - RoomView.exhaustedRecordTime < 125) {
			if (totalExhausted > 9) {
				RoomView.exhaustedRecordTime = RoomAct.handleC;
			}
			Bitmap bp = this.face00;
			// Block size is a twentieth of the width; blockY scales face00's height to that width,
			// with a factor of 1000 to keep integer precision: a 100 by 120 face with blockX 50
			// gives 120000 / 100 = 1200, times 50 is 60000, over 1000 is 60.
			final int blockX = w / 20;
			final int blockY = ((bp.getHeight() * 1000 / bp.getWidth() * blockX) / 1000);
			final Paint pt = new Paint();
			pt.setStyle(Paint.Style.STROKE);
			pt.setStrokeWidth(3);
			pt.setTextSize(blockX * 5 / 7);
			pt.setColor(Color.argb(255, 155, 155, 155));
			canvas.drawText("# Exhausted #", blockX * 15, h - (blockY * 6), pt);
			for (int character = 0; character < 3; character++) {
				Bitmap bp1;
				// The prologue uses a second face set offset by 100.
				if (RoomAct.prologue) {
					bp1 = con.getFace(character + 100);
				} else {
					bp1 = con.getFace(character);
				}
				final Rect srcRB = new Rect(0, 0, bp1.getWidth(),
						bp1.getHeight());
				// Stacks rows from the bottom: character 0 spans h - 6 blockY to h - 4 blockY,
				// character 1 the next two blocks and character 2 ends at the bottom edge.
				final int sy = h - (blockY * 2 * (3 - character));
				final int ey = h - (blockY * 2 * (2 - character));
				final Rect dstRB = new Rect(blockX * 15, sy, blockX * 17, ey);
				canvas.drawBitmap(bp1, srcRB, dstRB, null);
				pt.setStyle(Paint.Style.STROKE);
				pt.setColor(Color.argb(255, 222, 222, 222));
				canvas.drawRect(blockX * 17, sy + blockY, blockX * 20, ey, pt);
				final int value = StableStatus.int2Array[character][23];
				pt.setTextSize(blockX * 5 / 6);
				pt.setColor(Color.argb(255, 155, 155, 155));
				// The label is rounded down to tens, so 137 shows as ".130".
				final String exh = Integer.toString(value / 10 * 10);
				canvas.drawText("." + exh, blockX * 17, sy + (blockY * 2 / 3),
						pt);

				// The bar is full at 260 and is capped there; bl = val2 / 10 darkens and reddens
				// it, so 260 gives alpha 225 and rgb 118, 51, 7.
				int val2 = value;
				if (val2 > 260) {
					val2 = 260;
				}
				float barLen = blockX * 3;
				barLen *= val2 / 260f;
				final int bl = val2 / 10;
				pt.setStyle(Paint.Style.FILL);
				pt.setColor(Color.argb(199 + bl, 144 - bl, 77 - bl, 33 - bl));
				canvas.drawRect(blockX * 17, sy + blockY, blockX * 17
						+ barLen, ey, pt);
			}
		}

		Bitmap doorB = this.level_01;

		// Six doors, each a sixth of the width; even doors fill the top half and odd doors the
		// bottom half, matching the hit test in onTouchEvent, and the last door stretches to the
		// right edge.
		if (RoomAct.departureFlag) {

			for (int door = 0; door < 6; door++) {

				switch (door) {
					case 0:
						doorB = this.level_01;
						break;
					case 1:
						doorB = this.level_02;
						break;
					case 2:
						doorB = this.level_03;
						break;
					case 3:
						doorB = this.level_04;
						break;
					case 4:
						doorB = this.level_05;
						break;
					case 5:
						doorB = this.level_06;
						break;
					default:
						doorB = this.level_01;
						break;
				}

				// The sixth door shows keep-out until the minutes left reach zero; then comp 0
				// shows level 15, comp 1 shows level 6 and any other comp keeps keep-out.
				if (door == 5) {
					doorB = this.level_ko;
					if (min <= 0) {
						if (MainActivity.comp == 0) {
							doorB = this.level_15;
						} else if (MainActivity.comp == 1) {
							doorB = this.level_06;
						}
					}

				}

				final int wB = doorB.getWidth();
				final int hB = doorB.getHeight();
				final Rect srcF1 = new Rect(0, 0, wB, hB);
				float widB = this.getWidth() / 6;
				final float widS = widB * door;
				float widE = widB * (door + 1);
				if (door == 5) {
					widE = this.getWidth();
				}
				int ys = 0;
				int ye = this.getHeight() / 2;
				if (door % 2 == 1) {
					ys = this.getHeight() / 2;
					ye = this.getHeight();
				}
				final Rect dstF1 = new Rect((int) widS, ys, (int) widE, ye);
				canvas.drawBitmap(doorB, srcF1, dstF1, null);

				final Paint blackBox = new Paint();
				blackBox.setStyle(Paint.Style.FILL);
				blackBox.setColor(Color.argb(211, 0, 0, 0));
				// Doors 1 to 4 are darkened while pass for the level below them is false;
				// onTouchEvent refuses the same doors.
				if(door > 0 && door < 5){
					if(!MainActivity.pass[door - 1]){
						canvas.drawRect(dstF1,blackBox);
					}
				}
			}

			// The countdown is drawn over the sixth column at mid-height and only while minutes
			// remain.
			final String m = Integer.toString(min);
			final int texSize = w / 18;
			final Paint leftTex = new Paint();
			leftTex.setStyle(Paint.Style.FILL);
			leftTex.setTextSize(texSize);
			leftTex.setColor(Color.argb(255, 255, 255, 255));
			if (min > 0) {
				canvas.drawText("Left", this.getWidth() / 6 * 5, this.getHeight() / 2 - texSize, leftTex);
				canvas.drawText(m, this.getWidth() / 6 * 5, this.getHeight() / 2, leftTex);
				canvas.drawText("Min", this.getWidth() / 6 * 5, this.getHeight() / 2 + texSize, leftTex);
			}

		}
		Bitmap bm = null;
		// Scales the panel to full width and derives its height from the aspect ratio, then splits
		// that height into 14 rows: a 540 by 700 image on a 1080-pixel-wide view gives rate 2,
		// height 1400, rows of 100 and a tap band from 1200 to 1400.
		if (RoomAct.assessment) {

			bm = this.assessment;

			if (RoomView.lanEng) {
				bm = this.assessmentE;
			}

			final float bmw = bm.getWidth();
			final float bmh = bm.getHeight();
			final Rect srcF1 = new Rect(0, 0, (int) bmw, (int) bmh);
			final float rate1 = w / bmw;
			final float bmhigh = bmh * rate1;
			Log.i("RoomView", "rate : " + rate1 + " // bmhigh : " + bmhigh);
			final Rect dstF1 = new Rect(0, 0, w, (int) bmhigh);
			canvas.drawBitmap(bm, srcF1, dstF1, null);

			final int block = w / 18;
			final int ver = (int) bmhigh / 14;
			RoomView.yLinetop = ver * 12;
			RoomView.yLinebot = ver * 14;

			final Paint aTex = new Paint();
			aTex.setTextSize(block);
			aTex.setStyle(Paint.Style.FILL);
			aTex.setColor(Color.argb(222, 222, 199, 133));

			String pcs = "個";
			if (MainActivity.english_mode) {
				pcs = "pcs";
			}
			// Sale figures sit in column 14 of 18 on rows 3, 5, 7 and 9.
			canvas.drawText(Integer.toString(Items.weapons_sale) + pcs, block * 14, ver * 3, aTex);
			canvas.drawText(Integer.toString(Items.armours_sale) + pcs, block * 14, ver * 5, aTex);
			canvas.drawText(Integer.toString(Items.average_sale) + "G", block * 14, ver * 7, aTex);
			canvas.drawText(Integer.toString(Items.sum_sale) + "G", block * 14, ver * 9, aTex);
		}

		// LevelUpSystem summary
		if (!RoomAct.departureFlag && !RoomAct.assessment) {

			// Runs two passes over 18 entries: the first only learns whether any stat passes
			// getOverValue, and the second draws them all, but with a fully transparent colour
			// when none passes or the merchant is present.
			try {
				final int[] successNum = new int[3];
				boolean overOne = false; // 一つでも+があるか
				for (int i = 0; i < 18; i++) {
					// Entry i maps to character i / 6 and stat i % 6, so i 13 is character 2, stat
					// 1.
					final int who = i / 6;
					final int sta = i % 6;
					int value = -9;

					try {
						value = RoomAct.levelUpStatus[who][sta];

						// Scales the raw gain: with winMonLevel 0 it is divided by 18 (40 becomes
						// 2); otherwise it is multiplied by (level + 20) / 20, so level 5 turns 40
						// into 25 * 40 / 20 = 50. A failed lookup leaves -9.
						if (RoomAct.winMonLevel == 0) {
							value /= 18;
						} else {
							final int n = RoomAct.winMonLevel + 20;
							value = (n * value) / 20;
						}
					} catch (final Exception e) {
						Log.i("@@@ RoomView.E", "E : " + e);
					}
					if (RoomAct.getOverValue(who, sta, value)) {
						overOne = true;
					}
				}
				for (int i = 0; i < 18; i++) {

					final int who = i / 6;
					final int sta = i % 6;
					int value = -9;
					try {
						value = RoomAct.levelUpStatus[who][sta];
						if (RoomAct.winMonLevel == 0) {
							value /= 18;
						} else {
							final int n = RoomAct.winMonLevel + 20;
							value = (n * value) / 20;
						}
					} catch (final Exception e) {
						Log.i("@@@ RoomView.E", "E : " + e);
					}
					String v = "";

					if (who == 0) {
						v = "オツ\t\t";
					} else if (who == 1) {
						v = "カゲ\t\t";
					} else if (who == 2) {
						v = "ジータ\t";
					}
					switch (sta) {
						case 0:
							v += "力 : ";
							break;
						case 1:
							v += "技能 : ";
							break;
						case 2:
							v += "素早さ : ";
							break;
						case 3:
							v += "体力 : ";
							break;
						case 4:
							v += "魔力 : ";
							break;
						case 5:
							v += "魔抵抗 : ";
							break;
					}
					v += Integer.toString(value);

					// Blue marks a passing stat and counts it toward that character's success
					// total; red marks a failing one.
					if (RoomAct.getOverValue(who, sta, value)) {
						paint.setColor(Color.argb(255, 122, 122, 255));
						successNum[who]++;
					} else {
						paint.setColor(Color.argb(255, 255, 77, 77));
					}
					if (RoomAct.merchant || !overOne) {
						paint.setColor(Color.argb(0, 255, 255, 255));
					}

					// Each character gets a column six font sizes wide, and stat s sits on row s +
					// 2.
					canvas.drawText(v, who * 6 * fontS, (sta + 2) * fontS,
							paint);
				}
				paint.setColor(Color.argb(255, 0, 0, 0));
				if (RoomAct.merchant || !overOne) {
					paint.setColor(Color.argb(0, 255, 255, 255));
				} // 買い物ゾーンでは表示させない
				// With more than three passing stats, each pair (stats 0/1, 4/2 and 3/5) lowers
				// the smaller member, or the second one on a tie, to 0.999 and strikes through its
				// row, so it falls under the 1.0 threshold that the rest overlay uses to announce
				// a rise.
				for (int i = 0; i < 3; i++) {
					if (successNum[i] > 3) {
						if (RoomAct.over2array[i][0] > RoomAct.over2array[i][1]) {
							RoomAct.over2array[i][1] = 0.999f;
							canvas.drawText("***************", i * 6 * fontS,
									fontS * 3, paint);
						} else {
							RoomAct.over2array[i][0] = 0.999f;
							canvas.drawText("***************", i * 6 * fontS,
									fontS * 2, paint);
						}
						if (RoomAct.over2array[i][4] > RoomAct.over2array[i][2]) {
							RoomAct.over2array[i][2] = 0.999f;
							canvas.drawText("***************", i * 6 * fontS,
									fontS * 4, paint);
						} else {
							RoomAct.over2array[i][4] = 0.999f;
							canvas.drawText("***************", i * 6 * fontS,
									fontS * 6, paint);
						}
						if (RoomAct.over2array[i][3] > RoomAct.over2array[i][5]) {
							RoomAct.over2array[i][5] = 0.999f;
							canvas.drawText("***************", i * 6 * fontS,
									fontS * 7, paint);
						} else {
							RoomAct.over2array[i][3] = 0.999f;
							canvas.drawText("***************", i * 6 * fontS,
									fontS * 5, paint);
						}
					}
				}
			} catch (final Exception e) {
			}

			if (RoomView.info) {
				try {

					String p0 = "オツ　";
					String p1 = "カゲ　";
					String p2 = "ジータ　";

					if (MainActivity.english_mode) {
						p0 = "Orr_";
						p1 = "K.G_";
						p2 = "Zita_";
					}

					final Paint paintBT = new Paint();
					paintBT.setStyle(Paint.Style.FILL);
					paintBT.setTextSize(fontS);
					paintBT.setColor(Color.argb(199, 255, 255, 255));
					int lines = 2;

					for (int i = 0; i < 3; i++) {
						if (RoomAct.breakArmourInfo(i)) {
							if (lines == 2) {
								String mes = "短期装甲は破損した";
								if (MainActivity.english_mode) {
									mes = "Short-Term Armour was broken.";
								}
								canvas.drawText(mes, fontS * 2, fontS * 2
										* (lines - 1), paintBT);
							}
							String s = "";
							if (i == 0) {
								s = p0;
							} else if (i == 1) {
								s = p1;
							} else if (i == 2) {
								s = p2;
							}
							s += Items
									.getItemsData(StableStatus.int2Array[i][12]);
							canvas.drawText(s, fontS * 2, fontS * 2 * lines,
									paintBT);
							lines++;
						}
					}

					lines++;
					final int nowLines = lines;
					for (int i = 0; i < 6; i++) {
						if (RoomAct.breakKatanaInfo(i)) {
							if (lines == nowLines) {
								String mes = "カタナは破損した";
								if (MainActivity.english_mode) {
									mes = "Katana was broken.";
								}
								canvas.drawText(mes, fontS * 2, fontS * 2
										* (lines - 1), paintBT);
							}
							String s = "";
							if (i == 0 || i == 1) {
								s = p0;
							} else if (i == 2 || i == 3) {
								s = p1;
							} else if (i == 4 || i == 5) {
								s = p2;
							}
							// Katana slot i belongs to character i / 2 and reads column 14 or 15
							// from i % 2, so slot 5 is character 2, column 15.
							s += Items.getItemsData(StableStatus.int2Array[i / 2][(i % 2) + 14]);
							canvas.drawText(s, fontS * 2, fontS * 2 * lines,
									paintBT);
							lines++;
						}
					}

				} catch (final Exception e) {
				}
			}
		}
		// Exactly when the elapsed time since the rest falls in the 12000 to 12199 ms window, the
		// prologue switches to code 9001, so a frame must be drawn inside that window for the
		// switch to happen.
		if ((System.currentTimeMillis() - RoomAct.restFlag) / 200 == 60) {
			if (RoomAct.prologue) {
				RoomView.roomE = 9001;
			}

		}

		// For 15 s after a rest, dims the screen and lists each stat whose over2array value is at
		// least 1.0, one more line per elapsed second. The break leaves only the current
		// character's stat loop, so each following character can still add one line.
		if (System.currentTimeMillis() < RoomAct.restFlag + 15000) {
			time = (int) (System.currentTimeMillis() - RoomAct.restFlag);
			Log.i("////////////", "time : " + time);
			paint.setTextSize(fontS);
			paint.setColor(Color.argb(166, 0, 0, 0));
			canvas.drawRect(0, 0, w, h, paint);
			int lines = 0;
			paint.setColor(Color.argb(255, 199, 199, 199));
			String mes = "";
			String mesEng = "";
			for (int p = 0; p < 3; p++) {
				if (p == 0) {
					mes = "オツ";
					mesEng = "Orr`s";
				} else if (p == 1) {
					mes = "カゲ";
					mesEng = "K.G`s";
				} else if (p == 2) {
					mes = "ジータ";
					mesEng = "Zita`s";
				}
				// Prologue names replace the party names, and certain stats are forced to show as
				// risen for each prologue character.
				if (RoomAct.prologue) {
					if (p == 0) {
						mes = "クラブ";
						mesEng = "Clav`s";
					} else if (p == 1) {
						mes = "グロッケンシュピール";
						mesEng = "Glockenspiel`s";
					} else if (p == 2) {
						mes = "セレスタ";
						mesEng = "Celesta`s";
					}
				}

				if (MainActivity.english_mode) {
					mes = mesEng;
				}

				for (int s = 0; s < 6; s++) {
					float value = RoomAct.over2array[p][s];

					if (RoomAct.prologue) {
						if (p == 0 && (s == 1 || s == 2)) {
							value = 1.0f;
						}
						if (p == 1 && (s == 0 || s == 3)) {
							value = 1.0f;
						}
						if (p == 2 && (s == 4 || s == 5)) {
							value = 1.0f;
						}
					}

					String info = "";
					if (value >= 1.0f) {
						if (MainActivity.english_mode == false) {
							switch (s) {
								case 0:
									info = mes + " は力が上がった。";
									break;
								case 1:
									info = mes + " は技能が上がった。";
									break;
								case 2:
									info = mes + " は素早さが上がった。";
									break;
								case 3:
									info = mes + " は体力が上がった。";
									break;
								case 4:
									info = mes + " は魔力が上がった。";
									break;
								case 5:
									info = mes + " は魔抵抗が上がった。";
									break;
							}
						} else {
							switch (s) {
								case 0:
									info = mes + " strength rose.";
									break;
								case 1:
									info = mes + " dexterity rose.";
									break;
								case 2:
									info = mes + " agility rose.";
									break;
								case 3:
									info = mes + " vitality rose.";
									break;
								case 4:
									info = mes + " magic-power rose.";
									break;
								case 5:
									info = mes + " magic-defense rose.";
									break;
							}
						}

						canvas.drawText(info, fontS, (lines + 1) * fontS, paint);
						lines++;
						if (lines >= time / 1000) {
							break;
						}
					}
				}
			}
		}

		Bitmap bitm = this.face0x;
		boolean notTalking = false;
		String word = "";
		String eng = "";
		String str = "";
		// Code 1 is the clown greeting picked by random; code 2 is a party remark picked by
		// random2, with its portrait.
		if (RoomView.roomE == 1) {
			bitm = this.face0x;
			RoomView.drawE = true;
			str = "道化";
			if (RoomView.random == 0) {
				word = "呼んだか？　しっかり稼いでくれたんだろうな！";
				eng = "Is it called me? I hope that you have earned.";
			} else if (RoomView.random == 1) {
				word = "お呼びかい？　カネは溜まったということか…";
				eng = "You money hungry―and how!";
			} else if (RoomView.random == 2) {
				word = "ヨオ！　じゃんじゃん使ってくれ、何でも売ってやるぜ";
				eng = "Welcome! It is a shop that does not discount.";
			} else if (RoomView.random == 3) {
				word = "マイド！　カネは有効に使ってこそ、だよな";
				eng = "Hello! You're would not be worth that save money.";
			}

		} else if (RoomView.roomE == 2) {
			RoomView.drawE = true;
			if (RoomView.random2 == 0) {
				bitm = this.face00;
				str = "オツ";
				word = "高いんだよな、しかし、ここで使うしない";
				eng = "Price is too high. But no choice to us.";
			} else if (RoomView.random2 == 1) {
				bitm = this.face00;
				str = "オツ";
				word = "国に帰りてえな、ここは物価が高すぎる…";
				eng = "I want to go back to a previous life...";
			} else if (RoomView.random2 == 2) {
				bitm = this.face01;
				str = "カゲ";
				word = "まったく口の悪い店主だぜ、客は上品だってのに";
				eng = "You're vulgar shopkeeper,Even though customers that's elegant.";
			} else if (RoomView.random2 == 3) {
				bitm = this.face01;
				str = "カゲ";
				word = "オマエのツラも見飽きたんだが、見飽きたんだが！";
				eng = "Your face... I'm tired of seeing! I'm tired of seeing!";
			} else if (RoomView.random2 == 4) {
				bitm = this.face02;
				str = "ジータ";
				word = "地獄の沙汰もカネ次第ね、行動範囲を広げるのだってお金で解決ね";
				eng = "A golden key can open any door.";
			} else if (RoomView.random2 == 5) {
				bitm = this.face02;
				str = "ジータ";
				word = "魔法も売ってくれるの？　凄いねアナタ";
				eng = "And for me also sell magic? It's amazing...";
			} else if (RoomView.random2 == 6) {
				bitm = this.face02;
				str = "ジータ";
				word = "哀しいけど…実は…休息するたびに、インフレするシステムなのよね…";
				eng = "Be sad... Because it is a system that inflation every time to rest.";
			}
		} else if (RoomView.roomE == 3) {
			RoomView.drawE = false;
			RoomView.roomE = 1002;
		} else if (RoomView.roomE > 100 && RoomView.roomE < 200) {
			bitm = this.face07;
			RoomView.drawE = true;
			str = "武器商人";
			if (RoomView.roomE >= 101 && RoomView.roomE < 121) {
				word = "商談・成・立・です。また、そのうち来ます";
				eng = "It's Quotient. We'll meet at a later date. See you.";
				for (int i = 0; i < Items.ass3.size(); i++) {
					int id = -1;
					try {
						id = Items.ass3.get(i);
					} catch (final Exception e) {
					}
					int num = 0;
					try {
						num = Items.list[id];
					} catch (final Exception e) {
					}
					int buy_num = num - 2;
					if (buy_num % 2 == 1) {
						buy_num--;
					}
					Items.recordItemsSale(id, num - buy_num);
				}

				// 最終
				if (RoomView.roomE == 102) {
					RoomView.drawE = false;
					str = "";
					Log.e("RoomView", "pre Gold : " + Items.gold + " /// sale price : " + Items.sum_sale);
					final int nowG = Items.gold;
					Items.getGoldInfo(nowG + Items.sum_sale);
					Items.saveData();
					RoomView.roomE = 0;
					Log.e("RoomView +", "before Gold+ : " + Items.gold + " /// sale price : " + Items.sum_sale);
					RoomAct.tf_merchant(false);
					RoomAct.onRenewActivity();
				}

			} else if (RoomView.roomE >= 121 && RoomView.roomE < 141) {

				final int last = Items.ass3.size() + 120;
				boolean lastOne = false;
				if (RoomView.roomE > last) {
					RoomView.drawE = false;
					RoomView.roomE = 0;

					RoomView.setCounter = RoomAct.handleC;
				}
				if (RoomView.roomE >= last) {
					lastOne = true;
				}
				int id = -1;
				try {
					id = Items.ass3.get(RoomView.roomE - 121);
				} catch (final Exception e) {
				}

				Log.w("@@@ RoomView", "+++ id : " + id);

				// The first character of the item data is read as its level and scales the base by
				// 2^level / 2 and by moneyRate: level 3, base 50 and rate 1.2 give 50 * 4 = 200,
				// then 200 * 120 / 100 = 240.
				final String itemName = Items.getItemsData(id);
				final int itemLevel = Integer.parseInt(itemName.substring(0, 1));
				int base = Items.getPriceBase(itemName);

				int cut = itemName.indexOf(",");
				String itemName2 = itemName;
				if (cut > 0) {
					itemName2 = itemName.substring(1, cut);
				}

				int num = 0;
				try {
					num = Items.list[id];
				} catch (final Exception e) {
				}

				int buy_num = num - 2;
				if (buy_num % 2 == 1) {
					buy_num--;
				}

				final int pow = (int) (Math.pow(2.0, itemLevel) / 2.0);
				rate = RoomAct.moneyRate * 100f;
				base = (base * pow) * (int) rate / 100;

				Log.e("@@@ RoomView", "+++ itemName : " + itemName2 + " / base : " + base + " / " + buy_num);
				word = buy_num + " 個、単価 " + base + "G、   " + itemName2;
				eng = buy_num + " pics, @" + base + " G、             " + itemName2;
				Log.e("@@@ RoomView", "+++ word: " + word);
				if (lastOne) {
					word += "       以上です。";
					eng += "             ...Thank You!!";
				}
			} else if (RoomView.roomE >= 141 && RoomView.roomE < 161) {
				if (RoomView.roomE == 141) {
					if (RoomView.random == 0) {
						bitm = this.face01;
						str = "カゲ";
						word = "ふざけた髪の色しやがって、おととい来やがれ";
						eng = "I want to get what you can't give me.";
					} else if (RoomView.random == 1) {
						bitm = this.face00;
						str = "オツ";
						word = "安すぎるな、パスだ";
						eng = "Too cheap. It is a send-off, this time.";
					} else if (RoomView.random == 2) {
						bitm = this.face02;
						str = "ジータ";
						word = "売らない！！！　理由は言わない！！！";
						eng = "Not sold!!! I don't say the reason!!!";
					} else if (RoomView.random == 3) {
						bitm = this.face0x;
						str = "道化";
						word = "すまないが、ここの住民たちときたら売る気がないみたいだwww";
						eng = "Sorry, the residents seems unwilling to sell.";
					}
				}
				if (RoomView.roomE == 142) {
					bitm = this.face07;
					str = "武器商人";
					if (RoomView.random == 0) {
						word = "こうやって客の理不尽な暴言に耐えるのも仕事のうち…か";
						eng = "It's included in the work, I have withstanded unreasonable rants.";
					} else if (RoomView.random == 1) {
						word = "機が来たら売る？　機は…今でしょ？";
						eng = "Will you sell if you come opportunities? It's now!";
					} else if (RoomView.random == 2) {
						word = "なっ、…まあいいけど";
						eng = "Oh, Well!";
					} else if (RoomView.random == 3) {
						word = "最近は訳のわからない冒険者が多いわねwww";
						eng = "Recently there are many bullshit adventurers.";
					}
				}
				if (RoomView.roomE == 143) {
					RoomView.drawE = false;
					str = "";

					RoomAct.tf_merchant(false);
					RoomAct.onRenewActivity();
				}
			}
		} else if (RoomView.roomE >= 2001 && RoomView.roomE < 100000) {
			str = RoomView.gstr;
			try {
				if (RoomAct.prologue == false) {
					bitm = con.getBitmap(RoomView.roomE);
				} else {
					bitm = con.getBitmapPrologue(RoomView.roomE);
				}
				word = con.getConversations(RoomView.roomE).substring(1);
				RoomView.drawE = true;
			} catch (Exception e) {
				RoomView.drawE = false;
				Log.e("RoomView", "Exception " + e);
			}
			if (word.length() == 0) {
				RoomView.drawE = false;
				if (RoomView.infoZone) {
					RoomView.roomE = 1010;
				} else {
					RoomView.roomE = 1000;
				}
				RoomView.underWtouch = System.currentTimeMillis() + 900;


			}
		}

		Log.i("roomE : " + RoomView.roomE, "word : " + word);
		// In English mode the Japanese speaker names are mapped, and codes up to 200 swap in the
		// English line; conversation codes keep the text from Conversations.
		if (MainActivity.english_mode) {
			if (str.equals("オツ")) {
				str = "Orr";
			}
			if (str.equals("カゲ")) {
				str = "K.G";
			}
			if (str.equals("ジータ")) {
				str = "Zita";
			}
			if (str.equals("道化")) {
				str = "Clown";
			}
			if (str.equals("武器商人")) {
				str = "Arms Dealer";
			}
			if (str.equals("鞄持ち")) {
				str = "Servant";
			}
			if (str.equals("バックホーム")) {
				str = "BackHome";
			}

			if (RoomView.roomE <= 200) {
				word = eng;
			}

		}

		// The portrait is half the view height and keeps its aspect; the text size is the
		// remaining width over 16, so a 1920 by 1080 view with a 300 by 400 portrait gives fw 405
		// and text size about 94.
		final float w2x = bitm.getWidth();
		final float h2x = bitm.getHeight();

		float fh = this.getHeight() / 2;
		float fw = ((fh / h2x) * w2x);

		final float textFont = (this.getWidth() - fw) / 16;

		final Rect srcF1b = new Rect(0, 0, (int) w2x, (int) h2x);

		fh = this.getHeight() / 2;
		fw = ((fh / h2x) * w2x);

		// The portrait sits bottom-left and the text window fills the rest of the bottom half;
		// both are drawn only while drawE is set.
		final Rect dstF1b = new Rect(0, (int) (this.getHeight() - fh), (int) fw, this.getHeight());

		if (RoomView.drawE) {
			canvas.drawBitmap(bitm, srcF1b, dstF1b, null);
		}

		bitm = this.window01;

		final int w3 = bitm.getWidth();
		final int h3 = bitm.getHeight();

		final Rect srcF2b = new Rect(0, 0, w3, h3);

		final Rect dstF2b = new Rect((int) fw, this.getHeight() / 2, this.getWidth(), this.getHeight());

		if (RoomView.drawE) {
			canvas.drawBitmap(bitm, srcF2b, dstF2b, null);
		}

		// When RoomAct's remaining-character count is 0 or less and roomE differs from
		// RoomAct.previousE, the count is reset to the new line's length.
		if (RoomAct.talkingWords <= 0) {

			if (RoomView.roomE != RoomAct.previousE) {
				int wl = word.length();
				if (RoomView.roomE > 120 && RoomView.roomE < 121) {
					wl /= 2;
				}
				RoomAct.setTalkingWords(wl, RoomView.roomE);
			}
		}

		// Shows length - talkingWords + 1 characters: a 20-character line with 5 remaining shows
		// 16. Once that end passes the length, substring throws, so the whole line shows and
		// talkingEnd becomes true.
		int nl = word.length() - RoomAct.talkingWords;
		if (notTalking) {
			nl = word.length();
		}

		final int visibleEnd = nl + 1;
		String wordD = "";
		try {
			wordD = word.substring(0, visibleEnd);
			talkingEnd = false;
		} catch (Exception e) {
			wordD = word;
			talkingEnd = true;
		}



		paint.setColor(Color.argb(255, 233, 233, 188));
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(textFont);

		float textY = 0;
		// Conversation codes start text flush with the window top; other codes drop it by half a
		// line.
		if (RoomView.roomE >= 2001) {
			textY = 0;
		} else {
			textY = textFont / 2;
		}

		Log.w("--------------------------", "--------------------------");
		String previousStr = "";
		for (int i = 0; i < 5; i++) {

			if (i != 0) {
				try {
					String s[] = FieldView.substringWord(wordD, word);
					str = s[0];
					wordD = s[1];
					String before = s[2];
				} catch (Exception e) {
					if (wordD.length() > 0) {
						str = wordD;
					}
				}
			}

			Log.w(i + " *** wordD:" + wordD, "*** str:" + str);

			if (!str.equals(previousStr)) {
				canvas.drawText(str, (int) fw + textFont, this.getHeight() / 2 + (i + 1) * textFont + textY, paint);
			}
			previousStr = str;
			if (wordD.equals(str)) {
				break;
			}
		}

		// ショップ

		if (RoomView.roomE >= 1000 && RoomView.roomE < 1100) {

			// The shop covers the whole view, hiding the room layers drawn earlier.
			bitm = this.shop_base;
			final int wb = bitm.getWidth();
			final int hb = bitm.getHeight();

			final Rect srcF3 = new Rect(0, 0, wb, hb);

			final Rect dstF3 = new Rect(0, 0, this.getWidth(), this.getHeight());

			canvas.drawBitmap(bitm, srcF3, dstF3, null);

			// The top 14% is the tab bar; onTouchEvent treats touches above it as tab taps.
			final int top = (this.getHeight() * 14) / 100;

			paint.setColor(Color.argb(255, 233, 233, 188));

			paint.setStyle(Paint.Style.FILL); // ストロークは線

			final int fontS2 = h / 11;

			// An unchanged offset between frames marks scrolling as stopped, so the next
			// finger-down starts a new motion.
			if (RoomView.grandL == RoomView.previousGL) {
				RoomView.stopM = true;

			}

			RoomView.previousGL = RoomView.grandL;

			if (RoomView.resetGL) {
				RoomView.grandL = 0.0;
				RoomView.previousGL = 0.0;
				RoomView.resetGL = false;
			}

			// A quicker gesture gives a smaller divisor, clamped to 0.25 to 1.0: a 200-pixel drag
			// released 100 ms into the motion gives 0.3 and a target of 200 / 0.3 / 5, about 133
			// pixels.
			float flickR = RoomView.flickTime / 333.0f;

			if (flickR < 0.25f) {
				flickR = 0.25f;
			} else if (flickR > 1.0f) {
				flickR = 1.0f;
			}

			// Long drags are boosted step by step: on a 1000-pixel view, 400 becomes 466 (over
			// 200), then 559 (over 250), then 698 (over 333). A downward drag is positive and
			// moves the list back toward the top.
			int dis = RoomView.offY - RoomView.onY;
			if(dis > this.getHeight() / 5) {
				dis += dis / 6;
			}

			if(dis > this.getHeight() / 4) {
				dis += dis / 5;
			}

			if(dis > this.getHeight() / 3) {
				dis += dis / 4;
			}

			float max = dis / flickR;
			max /= 5f;

			// ay follows max - (MOTION_TIME_LIMIT - t)^2 * max / MOTION_TIME_LIMIT^2: 0 at t = 0,
			// rising to max at t = MOTION_TIME_LIMIT (2000 ms). It is added to grandL each frame,
			// not assigned. Example: max 100, t 1000 gives 100 - 25 = 75 on that frame.
			final double accel = max / Math.pow(RoomView.MOTION_TIME_LIMIT, 2);
			final long moveTime = System.currentTimeMillis() - RoomView.motionStartTime;
			double ay = 0;
			// Once the motion is older than the limit, scrolling stops and this frame adds
			// nothing.
			if (moveTime > RoomView.MOTION_TIME_LIMIT) {
				RoomView.stopM = true;
			} else {
				ay = max - Math.pow(RoomView.MOTION_TIME_LIMIT - moveTime, 2) * accel;
			}

			// Row count for the tab; the reading tab counts RoomAct.infoList, and any other code
			// leaves 0.
			int num = 0;
			if (RoomView.roomE == 1000) {
				num = RoomView.infoList.length;
			} else if (RoomView.roomE == 1001) {
				num = RoomView.consList.length;
			} else if (RoomView.roomE == 1002) {
				num = RoomView.magicList.length;
			} else if (RoomView.roomE == 1003) {
				num = RoomView.tegataList.length;
			} else if (RoomView.roomE == 1010) {
				num = RoomAct.infoList.size();
			}

			final int ymax = num;

			RoomView.grandL += ay;

			// The scroll floor is minus the view height, further adjusted by (rows - 17) row
			// heights when there are more than 9 rows: 25 rows at 100 pixels each on a 1100 view
			// give -1900, and 12 rows give -600. Lists under 10 rows never scroll.
			int bottom = -getHeight();
			if(ymax > 9){bottom -= (ymax - 17) * fontS2;}

			if (RoomView.grandL > 0.0) {
				RoomView.grandL = 0.0;
			} else if (RoomView.grandL < bottom) {
				RoomView.grandL = bottom;
			}
			if (ymax < 10) {
				RoomView.grandL = 0.0;
			}
			final int gl = (int) RoomView.grandL;

			// A drag shorter than a tenth of the height in either direction counts as a tap. The
			// row under the finger is (onY - grandL) / fontS2 - 1, at most the last row. A selection
			// stepped with the bottom-left arrows (underWselect), kept to the last row too,
			// overrides it.
			if (Math.abs(dis) < this.getHeight() / 10) {
				final double superY = RoomView.onY + -RoomView.grandL;
				final int sy = (int) superY;
				int id = Math.min((sy / fontS2) - 1, ymax - 1);
				RoomView.underWselect = Math.min(RoomView.underWselect, ymax - 1);
				if (id < 0) {
					id = 0;
				}

				// The highlight band starts 6/7 of a row below row id + 1; with 100-pixel rows,
				// fontS2 / 7 * 6 is 84, so row 2 spans 384 to 484 plus the offset.
				int syr = (id + 1) * fontS2 + (fontS2 / 7 * 6) + gl;
				int eyr = (id + 2) * fontS2 + (fontS2 / 7 * 6) + gl;

				if (RoomView.underWselect >= 0) {
					syr = (RoomView.underWselect + 1) * fontS2
							+ (fontS2 / 7 * 6) + gl;
					eyr = (RoomView.underWselect + 2) * fontS2
							+ (fontS2 / 7 * 6) + gl;
				}

				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.argb(44, 255, 255, 255));
				canvas.drawRect(0, syr, this.getWidth(), eyr, paint);
				if (RoomView.underWselect >= 0) {
					RoomView.select_item = RoomView.underWselect;
				} else {
					RoomView.select_item = id;
				}

			}

			paint.setColor(Color.argb(255, 233, 233, 188));
			int selectMItemOt = -1;
			int selectMItemZe = -1;
			// Row i's text baseline is (i + 1) row heights below the tab bar, shifted by the
			// scroll offset; any failure on a row draws its index instead.
			for (int i = 0; i < num; i++) {
				try {

					String itemName = "";
					boolean infopass = false;
					// Info row i is marked read when Items.list at 260 + i is above zero: it gets
					// a prefix, a check mark and darker colours.
					if (RoomView.roomE == 1000) {
						final int id = i + 260;
						if (Items.list[id] > 0) {
							itemName = "＜済＞";
							infopass = true;
						}
					}
					switch (RoomView.roomE) {
						case 1000:
							itemName += RoomView.infoList[i];
							break;
						case 1001:
							itemName = RoomView.consList[i];
							break;
						case 1002:
							itemName = RoomView.magicList[i];
							break;
						case 1003:
							itemName = RoomView.tegataList[i];
							break;
						// Reading tab entries index infoList; values outside its 25 rows throw,
						// and 100 and 101 then get fixed titles.
						case 1010:
							try {
								itemName = RoomView.infoList[RoomAct.infoList.get(i)];
							} catch (final Exception e) {
								final int number = RoomAct.infoList.get(i);

								if (number == 100) {
									itemName = "オープニングデモ";
									if (MainActivity.english_mode) {
										itemName = "Opening demo";
									}
								} else if (number == 101) {
									itemName = "オートセーブと装備について";
									if (MainActivity.english_mode) {
										itemName = "About auto save and equipment";
									}
								}
							}
					}

					if (RoomView.select_item == i) {
						if (!infopass) {
							paint.setColor(Color.argb(255, 233, 233, 188));
						} else {
							paint.setColor(Color.argb(255, 99, 99, 99));
						}

					} else {
						if (!infopass) {
							paint.setColor(Color.argb(255, 188, 188, 188));
						} else {
							paint.setColor(Color.argb(255, 44, 44, 44));
						}
					}
					canvas.drawText(itemName, fontS2 * 3, (i + 1) * fontS2
							+ top + gl, paint);

					// Consumable rows show the held count at the left and the row's icon in a
					// one-row square.
					Bitmap bcs = this.cons_01;
					if (RoomView.roomE == 1000) {
						if (infopass) {
							canvas.drawText("v", fontS2, (i + 1) * fontS2 + top
									+ gl, paint);
						}
					} else if (RoomView.roomE == 1001) {
						final String items_num = Integer
								.toString(Items.consumables[i]);
						canvas.drawText(items_num, fontS2, (i + 1) * fontS2
								+ top + gl, paint);

						switch (i) {
							case 0:
								bcs = this.cons_01;
								break;
							case 1:
								bcs = this.cons_02;
								break;
							case 2:
								bcs = this.cons_03;
								break;
							case 3:
								bcs = this.cons_04;
								break;
							case 4:
								bcs = this.cons_05;
								break;
							case 5:
								bcs = this.cons_06;
								break;
							case 6:
								bcs = this.cons_07;
								break;
							case 7:
								bcs = this.cons_08;
								break;
							case 8:
								bcs = this.cons_09;
								break;
							case 9:
								bcs = this.cons_10;
								break;
							case 10:
								bcs = this.cons_11;
								break;
							case 11:
								bcs = this.cons_12;
								break;
						}

						final int iw = bcs.getWidth();
						final int ih = bcs.getHeight();

						final Rect srcF4 = new Rect(0, 0, iw, ih);

						final Rect dstF4 = new Rect(0, (i + 1) * fontS2
								+ (fontS2 / 7 * 6) + gl, fontS2, (i + 2)
								* fontS2 + (fontS2 / 7 * 6) + gl);

						canvas.drawBitmap(bcs, srcF4, dstF4, null);
					}

					// Each spell row has two icons, for characters 0 and 2 (ch steps by 2). numM
					// is the StableStatus column of the spell and oz decides eligibility:
					// character 0 can learn it when oz is below 21, character 2 when oz % 10 is
					// below 2.
					if (RoomView.roomE == 1002) {
						bcs = this.sqa_000;

						for (int ch = 0; ch < 3; ch += 2) {

							int numM = -1;
							int oz = 11;
							switch (i) {
								case 0:
									numM = 45;
									oz = 11;
									break;
								case 1:
									numM = 47;
									oz = 12;
									break;
								case 2:
									numM = 49;
									oz = 11;
									break;
								case 3:
									numM = 50;
									oz = 12;
									break;
								case 4:
									numM = 54;
									oz = 11;
									break;
								case 5:
									numM = 60;
									oz = 12;
									break;
								case 6:
									numM = 63;
									oz = 21;
									break;
								case 7:
									numM = 46;
									oz = 11;
									break;
								case 8:
									numM = 52;
									oz = 11;
									break;
								case 9:
									numM = 57;
									oz = 11;
									break;
								case 10:
									numM = 58;
									oz = 11;
									break;
								case 11:
									numM = 59;
									oz = 11;
									break;
								case 12:
									numM = 64;
									oz = 11;
									break;
								case 13:
									numM = 65;
									oz = 21;
									break;
								case 14:
									numM = 48;
									oz = 12;
									break;
								case 15:
									numM = 51;
									oz = 12;
									break;
								case 16:
									numM = 53;
									oz = 12;
									break;
								case 17:
									numM = 55;
									oz = 12;
									break;
								case 18:
									numM = 56;
									oz = 12;
									break;
								case 19:
									numM = 61;
									oz = 12;
									break;
								case 20:
									numM = 62;
									oz = 12;
									break;
							}

							// A column value of 0 means not learned. An eligible spell shows the
							// learnable icon and, on the selected row, sets the 777 marker that
							// enables that learn option; an ineligible one shows the locked icon.
							// A learned spell blinks, toggling every 10 handleC ticks.
							final int value = StableStatus.int2Array[ch][numM];
							if (i == RoomView.select_item) {
								RoomView.selectMagicSkillNum = numM;
							}

							if (ch == 0) {
								if (value == 0) {
									if (oz < 21) {
										bcs = this.sqb_000;
										if (i == RoomView.select_item) {
											selectMItemOt = 777;
										}
									} else {
										bcs = this.sqc_000;
									}
								} else {
									if (RoomAct.handleC / 10 % 2 == 0) {
										bcs = this.sqa_000;
									} else {
										bcs = this.sqa2_000;
									}
								}

							} else {

								if (value == 0) {
									if (oz % 10 < 2) {
										bcs = this.sqb_002;
										if (i == RoomView.select_item) {
											selectMItemZe = 777;
										}

									} else {
										bcs = this.sqc_002;
									}
								} else {
									if (RoomAct.handleC / 10 % 2 == 0) {
										bcs = this.sqa_002;
									} else {
										bcs = this.sqa2_002;
									}
								}
							}

							final int iw = bcs.getWidth();
							final int ih = bcs.getHeight();

							final Rect srcF4 = new Rect(0, 0, iw, ih);

							// ch / 2 turns characters 0 and 2 into icon columns 0 and 1.
							final Rect dstF4 = new Rect(ch / 2 * fontS2, (i + 1)
									* fontS2 + (fontS2 / 7 * 6) + gl,
									(ch / 2 + 1) * fontS2, (i + 2) * fontS2
									+ (fontS2 / 7 * 6) + gl);

							canvas.drawBitmap(bcs, srcF4, dstF4, null);
						}
					}

					// Pass rows get a check mark when that pass is already held.
					if (RoomView.roomE == 1003) {
						if (MainActivity.pass[i]) {
							canvas.drawText("v", fontS2, (i + 1) * fontS2 + top
									+ gl, paint);
						}
					}
				} catch (final Exception e) {
					canvas
							.drawText(Integer.toString(i), fontS2, (i + 1)
									* fontS2 + top + gl, paint);
				}
			}
			// Scrollbar: its length is 10 / (rows + 5) of the height and its offset is the
			// scrolled rows over (rows + 5); 25 rows scrolled by 600 pixels at 100 per row give a
			// third-height bar starting 0.2 down.
			if (ymax > 10 || RoomView.roomE == 1010) {
				final int vw = this.getWidth();
				paint.setColor(Color.argb(255, 50, 50, 50));
				paint.setStyle(Paint.Style.FILL); // ストロークは線
				canvas.drawRect(vw / 16 * 15 - fontS2, top + 0, vw / 16 * 15
						- 2, this.getHeight(), paint);

				double barLength = 10.0 / (ymax + 5);
				double barY = -RoomView.grandL / fontS2 / (ymax + 5);

				paint.setColor(Color.argb(255, 150, 150, 150));
				if (RoomView.grandL == 0) {
					paint.setColor(Color.argb(255, 188, 188, 188));
				}

				barLength *= this.getHeight();
				barY *= this.getHeight();

				final int bL = (int) barLength;
				final int bY = (int) barY;

				canvas.drawRect(vw / 16 * 15 - fontS2 + 1, bY + top, vw / 16 * 15 - 3, bL + bY + top, paint);
			}

			// The header overlay is picked by the code's last digit; 1010 ends in 0 but uses the
			// reading header instead.
			switch (RoomView.roomE % 10) {
				case 0:
					bitm = this.shop_info;
					if (RoomView.lanEng) {
						bitm = this.shop_infoE;
					}
					if (RoomView.roomE == 1010) {
						bitm = this.inforead;
						if (RoomView.lanEng) {
							bitm = this.inforeadE;
						}
					}
					break;
				case 1:
					bitm = this.shop_cons;
					if (RoomView.lanEng) {
						bitm = this.shop_consE;
					}
					break;
				case 2:
					bitm = this.shop_magic;
					if (RoomView.lanEng) {
						bitm = this.shop_magicE;
					}
					break;
				case 3:
					bitm = this.shop_tegata;
					if (RoomView.lanEng) {
						bitm = this.shop_tegataE;
					}
					break;
			}

			final int wbc = bitm.getWidth();
			final int hbc = bitm.getHeight();

			final Rect srcF4 = new Rect(0, 0, wbc, hbc);

			final Rect dstF4 = new Rect(0, 0, this.getWidth(), this.getHeight());

			paint.setColor(Color.argb(255, 0, 0, 0));
			paint.setStyle(Paint.Style.FILL); // ストロークは線
			// Blacks out the tab bar area and then draws the header overlay across the full view.
			canvas.drawRect(0, 0, this.getWidth(), top, paint);
			canvas.drawBitmap(bitm, srcF4, dstF4, null);

			if (RoomView.select_item >= 0) {
				bitm = this.icon_buy;
				if (RoomView.lanEng) {
					bitm = this.icon_buyE;
				}

				String g = "";
				try {
					switch (RoomView.roomE) {
						case 1000:
							g = RoomView.infoList[RoomView.select_item];
							break;
						case 1001:
							g = RoomView.consList[RoomView.select_item];
							break;
						case 1002:
							g = RoomView.magicList[RoomView.select_item];
							break;
						case 1003:
							g = RoomView.tegataList[RoomView.select_item];
							break;
						case 1010:
							try {
								g = RoomView.infoList[RoomAct.infoList.get(RoomView.select_item)];
							} catch (final Exception e) {
								final int number = RoomAct.infoList.get(RoomView.select_item);
							}
							break;
					}
				} catch (final Exception e) {
				}

				Bitmap iconb = this.icon_buy;

				if (RoomView.lanEng) {
					iconb = this.icon_buyE;
				}
				if (RoomView.roomE == 1010) {
					iconb = this.icon_read;

					if (RoomView.lanEng) {
						iconb = this.icon_readE;
					}
				}

				// The buy icon, or the read icon on the reading tab, fills the bottom quarter.
				final Rect srcIco = new Rect(0, 0, iconb.getWidth(), iconb.getHeight());
				final Rect dstIco = new Rect(0, h * 3 / 4, w, h);
				canvas.drawBitmap(iconb, srcIco, dstIco, null);

				// Draws the gold three times, one pixel apart and each lighter, to shade the
				// figure.
				if (RoomView.roomE != 1010) {
					g = "$ " + Integer.toString(Items.gold);
					canvas.drawText(g, w * 3 / 4, h * 3 / 4 - fontS2, paint);

					paint.setColor(Color.argb(255, 222, 222, 222));

					canvas
							.drawText(g, w * 3 / 4 - 1, h * 3 / 4 - fontS2 - 1,
									paint);

					paint.setColor(Color.argb(255, 255, 255, 255));

					canvas
							.drawText(g, w * 3 / 4 - 2, h * 3 / 4 - fontS2 - 2,
									paint);
				}

				Log.w("@@ @@ @@ RoomView", "height:" + h + " / width:" + w);

				final int fontW = w / 2 / 12;

				String info = "";
				try {
					switch (RoomView.roomE) {
						case 1000:
							info = RoomView.infoList2[RoomView.select_item];
							break;
						case 1001:
							info = RoomView.consList2[RoomView.select_item];
							break;
						case 1002:
							info = RoomView.magicList2[RoomView.select_item];
							break;
						case 1003:
							info = RoomView.tegataList2[RoomView.select_item];
							break;
						case 1010:
							try {
								info = RoomView.infoList2[RoomAct.infoList.get(RoomView.select_item)];
							} catch (final Exception e) {
								final int number = RoomAct.infoList.get(RoomView.select_item);

								if (number == 100) {
									info = "ストーリーをもう一度見る";
									if (MainActivity.english_mode) {
										info = "To see the story again";
									}
								} else if (number == 101) {
									info = "重要事項の説明";
									if (MainActivity.english_mode) {
										info = "Description of important matters";
									}
								}
							}
							paint.setColor(Color.argb(255, 255, 255, 255));
							break;
					}

				} catch (final Exception e) {
				}

				final float infoX = fontW * 4;
				final int bottomY = h * 3;

				try {
					canvas.drawText(info, infoX, bottomY / 4 + fontW * 1, paint);
				} catch (final Exception e) {
				}

				// Applies the same price scaling as the purchase: moneyRate is truncated to
				// hundredths, so 3000 at 1.25 becomes 3750. The reading tab leaves 0 and draws no
				// price.
				int money = 0;
				try {
					switch (RoomView.roomE) {
						case 1000:
							money = RoomView.infoList3[RoomView.select_item];
							break;
						case 1001:
							money = RoomView.consList3[RoomView.select_item];
							break;
						case 1002:
							money = RoomView.magicList3[RoomView.select_item];
							break;
						case 1003:
							money = RoomView.tegataList3[RoomView.select_item];
							break;
					}
					final int r = (int) (RoomAct.moneyRate * 100f);
					money = (money * r) / 100;
				} catch (final Exception e) {
				}

				if (RoomView.roomE != 1010) {
					String price = "購入額 : ";
					if (MainActivity.english_mode) {
						price = "Price: ";
					}
					info = price + Integer.toString(money);
				}

				if (RoomView.roomE != 1010) {
					canvas.drawText(info, fontW * 4, h * 3 / 4 + fontW * 3,
							paint);
				}

				// The learn overlay covers the top three quarters in 16 bands of height ht: the
				// name is on band 1, the description on band 2, and the options sit in bands 3-7,
				// 7-11 and 11-15. onTouchEvent divides the touch y by the same ht, so both must
				// use the same formula.
				if (RoomView.buyMagic) {
					final Paint blackB = new Paint();
					blackB.setStyle(Paint.Style.FILL);
					blackB.setColor(Color.argb(188, 0, 0, 0));
					canvas.drawRect(0, 0, w, h / 4 * 3, blackB);
					blackB.setColor(Color.argb(255, 233, 233, 233));

					int ht = ((h / 4) * 3) / 16;
					blackB.setTextSize(ht);

					String name = RoomView.magicList[RoomView.select_item];

					String tex = "";
					String en = "";
					switch (RoomView.select_item) {
						case 0:
							tex = "一人に強力な防護シールドを張る";
							en = "to put a protective film on the one";
							break;
						case 1:
							tex = "一人の状態異常を直す";
							en = "to fix abnormal on the one";
							break;
						case 2:
							tex = "術者のHPを回復（効果：魔力依存）";
							en = "to recover HP of the user's own";
							break;
						case 3:
							tex = "戦闘から離脱する（逃げる）";
							en = "to escape from the enemy by warp";
							break;
						case 4:
							tex = "対象のHPを全回復";
							en = "to completely recover HP of the target";
							break;
						case 5:
							tex = "対象のHPをMHPを無視して回復（効果：魔力依存）";
							en = "to recover HP of the target, regardless of the upper limit";
							break;
						case 6:
							tex = "対象の戦闘不能を直す（HP小回復）";
							en = "to resuscitation from non-combat on the one";
							break;
						case 7:
							tex = "一体に炎攻撃（効果：魔力依存）";
							en = "to burn in flame on the one";
							break;
						case 8:
							tex = "一体に即死効果";
							en = "to fall on the one who is no tolerance";
							break;
						case 9:
							tex = "敵全体にダメージ（効果：魔力依存）";
							en = "to give the damage to all enemies";
							break;
						case 10:
							tex = "敵全体に炎攻撃（効果：魔力依存）";
							en = "to burn in flame on the all";
							break;
						case 11:
							tex = "一体に強ダメージ（効果：魔力依存）";
							en = "to give the strong damage to one enemy";
							break;
						case 12:
							tex = "敵全体に強ダメージ（効果：魔力依存）";
							en = "to give the strong damage to all enemies";
							break;
						case 13:
							tex = "";
							en = "";
							break;
						case 14:
							tex = "一体の防御値を半減させる";
							en = "to halve the defense on the enemy";
							break;
						case 15:
							tex = "一体の補正魔法を打ち消す";
							en = "to cancel the magic effect on the enemy";
							break;
						case 16:
							tex = "一人の行動待機時間を半減させる（倍速）";
							en = "to double speed on the one";
							break;
						case 17:
							tex = "一人の物理被ダメージを半減させる";
							en = "to halve the damage caused by physical attack";
							break;
						case 18:
							tex = "";
							en = "";
							break;
						case 19:
							tex = "";
							en = "";
							break;
						case 20:
							tex = "";
							en = "";
							break;
					}
					if (MainActivity.english_mode) {
						tex = en;
					}

					canvas.drawText(name, w / 16, ht * 1, blackB);
					canvas.drawText(tex, w / 16, ht * 2, blackB);
					blackB.setTextSize(w / 16);

					if (MainActivity.english_mode == false) {
						// 3項目
						canvas.drawText("オツに習得させる", w / 16, ht * 6, blackB);
						canvas.drawText("ジータに習得させる", w / 16, ht * 10, blackB);
						canvas.drawText("キャンセル", w / 16, ht * 14, blackB);
					} else {
						canvas.drawText("Orr learn", w / 16, ht * 6, blackB);
						canvas.drawText("Zita learn", w / 16, ht * 10, blackB);
						canvas.drawText("Cancellation", w / 16, ht * 14, blackB);
					}

					blackB.setColor(Color.argb(188, 0, 0, 0));
					// An option without the 777 marker is darkened and its learn flag is left as
					// it was; the marker sets the flag that allows the purchase.
					if (selectMItemOt != 777) {
						canvas.drawRect(0, ht * 3, w, ht * 7, blackB);
					} else {
						RoomView.learnOt = true;
					}
					if (selectMItemZe != 777) {
						canvas.drawRect(0, ht * 7, w, ht * 11, blackB);
					} else {
						RoomView.learnZe = true;
					}
					blackB.setColor(Color.argb(255, 233, 233, 233));
					blackB.setStyle(Paint.Style.STROKE); // ストロークは線
					blackB.setStrokeWidth(1);
					canvas.drawRect(1, ht * 0, w - 1, ht * 3, blackB);
					canvas.drawRect(1, ht * 3, w - 1, ht * 7, blackB);
					canvas.drawRect(1, ht * 7, w - 1, ht * 11, blackB);
					canvas.drawRect(1, ht * 11, w - 1, ht * 15, blackB);
				} else {
					RoomView.learnOt = false;
					RoomView.learnZe = false;
				}
			}

		}

		// Draws the black message image over a translucent dark box across the whole view, on top
		// of everything else.
		if (RoomView.roomE == 9008) {
			// 黒マス：日本語
			Log.e("RoomView", "roomE : " + RoomView.roomE);
			Bitmap bitmap9005 = this.black_mes_ja;

			if (MainActivity.english_mode) {
				bitmap9005 = this.black_mes_en;
			}

			final int w09005 = bitmap9005.getWidth();
			final int h09005 = bitmap9005.getHeight();

			final Rect src9005 = new Rect(0, 0, w09005, h09005);
			Log.e("RoomView", "w:" + w09005 + " /h:" + h09005 + " /width:" + w + " /height:" + h);

			final Rect dst9005 = new Rect(0, 0, w, h);


			final Paint paintbox = new Paint();
			paintbox.setStyle(Paint.Style.FILL); // ここを変えると、線か四角かを選べる
			paintbox.setColor(Color.argb(122, 0, 0, 0));

			canvas.drawRect(dst9005, paintbox);
			canvas.drawBitmap(bitmap9005, src9005, dst9005, null);

		}
	}

	/**
	 * Sets the mode code and both line pickers together, so greeting and sale codes pick their
	 * lines from the values given here.
	 */
	public static void setRoomE(final int i, final int r, final int r2) {
		RoomView.roomE = i;
		RoomView.random = r;
		RoomView.random2 = r2;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		int touchx = (int) event.getX();
		int touchy = (int) event.getY();

		Log.i("@@@ @@ @ RoomView", "drawE:" + drawE + " / talkingEnd:" + talkingEnd);

		// Every event reports activity to RoomAct before any area test.
		RoomAct.touchPanel();
		RoomAct.resetOperationTime();
		// While dialogue shows, the touch is moved to negative coordinates for the tests below,
		// and a tap advances roomE only after the line has finished and 1200 ms have passed since
		// the last accepted tap.
		if (RoomView.drawE) {
			touchx = -999;
			touchy = -999;
			if (System.currentTimeMillis() > RoomView.time + 1200) {
				RoomView.time = System.currentTimeMillis();

				if (RoomView.talkingEnd) {
					RoomView.roomE++;
				}
			}
		}

		// The price is scaled as on screen. The learn bands teach the spell to character 0 or 2,
		// charge gold and close the overlay only when the matching flag is set; the cancel band
		// just closes, and touches elsewhere keep it open.
		if (RoomView.buyMagic) {
			int ht = ((getHeight() / 4) * 3) / 16;

			int tpht = touchy / ht;
			int m = RoomView.magicList3[RoomView.select_item];
			float rate = RoomAct.moneyRate * 100f;
			m = (m * (int) rate) / 100;

			if (tpht >= 3 && tpht < 7) {
				if (RoomView.learnOt) {
					StableStatus.learnMagic(0, RoomView.selectMagicSkillNum);
					Items.useGold(m);
					RoomAct.changeSeNum(3);
					RoomView.buyMagic = false;
				}
			} else if (tpht >= 7 && tpht < 11) {
				if (RoomView.learnZe) {
					StableStatus.learnMagic(2, RoomView.selectMagicSkillNum);
					Items.useGold(m);
					RoomAct.changeSeNum(3);
					RoomView.buyMagic = false;
				}
			} else if (tpht >= 11 && tpht < 15) {
				RoomView.buyMagic = false;
			}
		} else {

			// The tab bar has five equal columns: columns 0 to 3 open tabs 1000 to 1003, and
			// column 4 sets roomE to 0. On the reading tab, columns 0 to 3 map to 1010 and clear
			// infoZone, so a width of 1000 with x 450 gives column 2.
			if (RoomView.roomE >= 1000 && RoomView.roomE < 1100) {
				final int top = (this.getHeight() * 14) / 100;

				// ショップ部分
				if (touchy < top) {
					int pos = touchx / (this.getWidth() / 5);
					if(RoomView.roomE == 1010){
						if(pos < 4){pos = 10;}
						RoomView.infoZone = false;
					}

					RoomView.roomE = 1000 + pos;
					if (pos == 4) {
						RoomView.roomE = 0;
					}
					underWselect = -1;
				}

			}
			// The top three quarters are the scroll area. Finger-down while stopped starts a
			// motion clock; while still moving, it shortens flickTime tenfold and moves the clock
			// 1250 ms back so the current curve nears its end. Finger-up stores offY and the
			// elapsed time.
			if (touchy < this.getHeight() * 3 / 4) {

				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						RoomView.onY = touchy;
						if (RoomView.stopM) {
							RoomView.motionStartTime = System.currentTimeMillis();
							RoomView.stopM = false;
						} else {
							RoomView.flickTime /= 10;
							RoomView.motionStartTime -= 1250;
						}
						break;
					case MotionEvent.ACTION_UP:
						RoomView.offY = touchy;
						final long timeover = System.currentTimeMillis();
						final long t = timeover - RoomView.motionStartTime;
						RoomView.flickTime = (int) t;
						break;
				}
				// Any touch in the list clears the arrow choice, so the row under the finger is
				// selected again.
				underWselect = -1;
			} else {

				// The left sixth of the bottom quarter holds step arrows: its upper half selects
				// the previous row and its lower half the next, with 600 ms between steps.
				if (touchx < this.getWidth() / 6 && System.currentTimeMillis() > RoomView.underWtouch + 600) {
					Log.e("*** touchx : " + touchx, "*** touchy : " + touchy);
					if (touchy < this.getHeight() * 7 / 8) {
						RoomView.underWselect = RoomView.select_item - 1;
					} else {
						RoomView.underWselect = RoomView.select_item + 1;
					}
					RoomView.underWtouch = System.currentTimeMillis();
				}

				// The right quarter of the bottom strip is the buy or read button; it looks up the
				// scaled price of the selected row and checks it against gold, then acts per tab.
				if (touchx > this.getWidth() * 3 / 4 && System.currentTimeMillis() > RoomView.underWtouch + 600) {
					boolean money = false;
					int m = 0;
					try {
						if (RoomView.roomE == 1000) {
							m = RoomView.infoList3[RoomView.select_item];
						} else if (RoomView.roomE == 1001) {
							m = RoomView.consList3[RoomView.select_item];
						} else if (RoomView.roomE == 1002) {
							m = RoomView.magicList3[RoomView.select_item];
						} else if (RoomView.roomE == 1003) {
							m = RoomView.tegataList3[RoomView.select_item];
						}
					} catch (final Exception e) {
					}
					final int r = (int) (RoomAct.moneyRate * 100f);
					m = (m * r) / 100;

					if (Items.gold >= m) {
						money = true;
					}

					// An info entry can be bought only once: it starts its conversation, charges,
					// plays sound 2, marks Items.list at 260 plus the row and saves.
					if (RoomView.roomE == 1000) {
						try {
							final int previous = Items.list[RoomView.select_item + 260];
							if (money && previous == 0) {
								getConversations(RoomView.select_item);
								Items.useGold(m);
								RoomAct.changeSeNum(2);
								Items.recordItems(RoomView.select_item + 260, 1, true);
								Items.saveData();
							}
						} catch (final Exception se) {
						}
					} else if (RoomView.roomE == 1001) {
						if (money) {
							try {
								// Maps the row to the same item ids the constructor used for
								// consumable names.
								int con = 0;
								switch (RoomView.select_item) {
									case 0:
										con = 183;
										break;
									case 1:
										con = 189;
										break;
									case 2:
										con = 195;
										break;
									case 3:
										con = 198;
										break;
									case 4:
										con = 202;
										break;
									case 5:
										con = 206;
										break;
									case 6:
										con = 212;
										break;
									case 7:
										con = 218;
										break;
									case 8:
										con = 222;
										break;
									case 9:
										con = 226;
										break;
									case 10:
										con = 230;
										break;
									case 11:
										con = 234;
										break;
								}
								// 48個以上は例外で購入を中断する
								if (Items.consumables[RoomView.select_item] >= 48) {
									// The throw jumps to the catch before gold is spent or the
									// item is recorded, so the purchase is skipped without
									// changing anything.
									final int divided = 1 / 0;
								}
								Items.useGold(m);
								RoomAct.changeSeNum(2);
								Items.recordItems(con, 1, true);
								Items.saveData();
							} catch (final Exception se) {
							}
						}
					} else if (RoomView.roomE == 1002) {

						// The magic tab only opens the learn overlay here; gold is charged when an
						// option is chosen.
						if (money) {
							RoomView.buyMagic = true;
						}

					} else if (RoomView.roomE == 1003) {
						try {
							// Gold is charged only when MainActivity.buyPass returns false for the
							// row.
							if (money && !MainActivity.buyPass(RoomView.select_item)) {
								Items.useGold(m);
								RoomAct.changeSeNum(2);
							}
						} catch (final Exception e) {
						}
					} else if (RoomView.roomE == 1010) {
						// Reading tab: row 0 sets code 100000 and row 1 sets code 9101; later rows
						// start the conversation for their infoList value, and infoZone brings the
						// view back here when the text ends.
						try {
							if (RoomView.select_item > 1) {
								final int list = RoomAct.infoList.get(RoomView.select_item);
								getConversations(list);
							} else if (RoomView.select_item == 0) {
								RoomView.roomE = 100000;
							} else if (RoomView.select_item == 1) {
								RoomView.roomE = 9101;
							}

							RoomView.infoZone = true;
						} catch (final Exception e) {
						}
					}
					// The game is saved after every accepted buy-button tap, whether or not
					// anything was bought.
					MainActivity.saveData();
					RoomView.underWtouch = System.currentTimeMillis();
				}
			}

		}

		// Door hit test mirrors the door layout: the column is x over a sixth of the width, odd
		// columns count only in the bottom half and even ones only in the top. Doors 1 to 4 need
		// their pass; door 5 needs no minutes left and becomes 14 when comp is 0, so the map level
		// is 15, otherwise 6.
		if (RoomAct.departureFlag) {
			int pos = touchx / (getWidth() / 6);
			if (pos % 2 == 1) {
				if (touchy < getHeight() / 2) {
					pos = -1;
				}
			} else {
				if (touchy > getHeight() / 2) {
					pos = -1;
				}
			}

			if(pos > 0 && pos < 5){
				if(!MainActivity.pass[pos - 1]){
					pos = -1;
				}
			}

			if(pos == 5){
				if(specialLeft > 0){
					pos = -1;
				}else{
					if(MainActivity.comp == 0){
						pos = 14;
					}
				}
			}

			if (pos >= 0) {
				RoomAct.onFlag();
				// Map level is the door index plus one, so a valid tap on the top of column 2 asks
				// for level 3.
				MapAct.getMapLevel(pos + 1);
			}
		}

		// In assessment mode and outside dialogue codes, a tap in the band picks a third of the
		// width, giving code 101, 121 or 141, with line pickers from the clock; the code is set
		// only after more than 16 ticks since the last listing ended.
		if (RoomAct.assessment) {
			if (RoomView.roomE < 100) {
				if (touchy > RoomView.yLinetop && touchy < RoomView.yLinebot) {
					int sel = touchx / (getWidth() / 3);
					final int num = 101 + sel * 20;
					Log.w("RoomView", "@@@ @@ @ sel : " + sel);
					int random = (int) (System.currentTimeMillis() % 4);
					int random2 = (int) (System.currentTimeMillis() % 7);

					final int timeFlow = RoomAct.handleC - RoomView.setCounter;

					if (timeFlow > 16) {
						setRoomE(num, random, random2);
					}
				}
			}
		}

		return true;
	}

	/**
	 * Turns the broken-equipment list in the summary on or off.
	 */
	public static void setInfo(final boolean tf) {
		RoomView.info = tf;
	}

	/**
	 * Clears the flag so that the next conversation to run out of text returns to the main info
	 * tab.
	 */
	public static void resetInfoZone() {
		infoZone = false;
	}

	/**
	 * Advances the mode code by one, the same step a finished dialogue tap makes.
	 */
	protected static void plusRoomE() {
		setRoomE(roomE + 1);
	}

	protected static void setRoomE(final int n) {
		roomE = n;
	}

	/**
	 * When true, onDraw lists broken armour and katanas under the stat summary.
	 */
	private static boolean info;

	/**
	 * Maps an info row to the first code of its conversation; most rows are 20 codes apart, a few
	 * jump to other blocks, and an unknown row falls back to the info tab.
	 */
	private static void getConversations(final int item) {

		switch (item) {
			case 0:
				RoomView.roomE = 2001;
				break;
			case 1:
				RoomView.roomE = 2021;
				break;
			case 2:
				RoomView.roomE = 2041;
				break;
			case 3:
				RoomView.roomE = 2061;
				break;
			case 4:
				RoomView.roomE = 2081;
				break;
			case 5:
				RoomView.roomE = 2101;
				break;
			case 6:
				RoomView.roomE = 2121;
				break;
			case 7:
				RoomView.roomE = 2141;
				break;
			case 8:
				RoomView.roomE = 2161;
				break;
			case 9:
				RoomView.roomE = 2181;
				break;
			case 10:
				RoomView.roomE = 2201;
				break;
			case 11:
				RoomView.roomE = 2221;
				break;
			case 12:
				RoomView.roomE = 2241;
				break;
			case 13:
				RoomView.roomE = 2261;
				break;
			case 14:
				RoomView.roomE = 2281;
				break;
			case 15:
				RoomView.roomE = 3001;
				break;
			case 16:
				RoomView.roomE = 3021;
				break;
			case 17:
				RoomView.roomE = 2341;
				break;
			case 18:
				RoomView.roomE = 6001;
				break;
			case 19:
				RoomView.roomE = 6061;
				break;
			case 20:
				RoomView.roomE = 6081;
				break;
			case 21:
				RoomView.roomE = 6101;
				break;
			case 22:
				RoomView.roomE = 6121;
				break;
			case 23:
				RoomView.roomE = 6141;
				break;
			case 24:
				RoomView.roomE = 6161;
				break;
			default:
				RoomView.roomE = 1000;
				break;
		}
	}

}
