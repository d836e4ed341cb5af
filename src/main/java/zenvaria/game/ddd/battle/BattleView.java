/*
 * Draws one frame of the battle screen on each onDraw: a background, the enemy sprites held in
 * rows 3–7 of the shared TemporaryStatus and CommandReceiver arrays, their spell, hit and dying
 * effects, damage and recovery numbers, the target icons in the command bar, and a few full-screen
 * overlays. Every image is decoded once in the two-argument constructor, and onDraw only chooses
 * among those references; a sprite that has to be recolored is first copied when its image is
 * immutable. Animation comes from BattleAct.handleC, used as a frame counter, and from per-slot
 * countdowns such as magMove and atkMove; the view calls countdown methods for actionReceive,
 * actionReceiveM1 and the consumable popup after drawing them. The results of each pass are
 * published through static fields (width, edgeX, monX, enemyStandX, overEfe*, selC, high_light),
 * so other classes read the values left by the most recent draw.
 */
package zenvaria.game.ddd.battle;

import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;
import zenvaria.game.ddd.room.Conversations;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import zenvaria.game.ddd.R;
import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.map.MapAct;
import zenvaria.game.ddd.room.RoomAct;

/**
 * A View whose per-instance state is only the decoded images and a Conversations helper; all game
 * data comes from static fields of BattleAct, TemporaryStatus, CommandReceiver, MapAct, Calculator
 * and BattleViewFront, read fresh on every draw.
 */
public class BattleView extends View {
	/**
	 * Reset to false at the start of each onDraw and then set by particular frames: blast frames,
	 * effects 57, 64 and 84, the skill 64 and item 19 actions. A later assignment in the same
	 * frame overrides an earlier one, so it holds whatever the last setter wrote; it is static so
	 * other classes can read it after a draw.
	 */
	public static boolean high_light = false;
	/**
	 * Menu row marked by the yellow bar: yLevel / 2 while yLevel is 6–13 and no move animation
	 * runs. It is reset to 0 when yLevel is outside that range and is left as it was when the
	 * range holds but movingP is true.
	 */
	public static int selC = 0;		// 選択された敵
	/**
	 * Cached from getWidth at the start of each onDraw. Nearly every size and offset below is a
	 * fraction of this value, including many vertical offsets, so sprites scale with the view
	 * width.
	 */
	public static int width;		// 画面の幅
	/**
	 * Cached from getHeight on each draw; it sets the sprite box height, the command band at
	 * height * 5 / 6, and the menu bar rows.
	 */
	private static int height;		// 画面の高さ
	/**
	 * Right edge of the first target icon, which is the rightmost one. It is 0 when movingP
	 * suppresses the icons.
	 */
	public static int edgeX;		// 画面左端
	/**
	 * Together with overEfeY and overEfeI, the anchor for a fire effect overlay. Each frame sets
	 * them to -99999, -99999 and -1, meaning no anchor. A useMA 46/58/82/83 effect in its later
	 * frames replaces them with the flame's point and the slot row (3–7); when several slots
	 * qualify, the later slot wins.
	 */
	public static int overEfeX;		// エフェクトのX,Y
	public static int overEfeY;
	public static int overEfeI;
	/**
	 * Horizontal centers of the sprites actually drawn this frame, in slot order. The list is
	 * rebuilt on each draw, and slots that are empty or have a column-21 value of zero or less add
	 * no entry, so an index here is not a slot number.
	 */
	public static ArrayList<Integer> monX;
	/**
	 * Centers of the target icons drawn in the command bar this frame, with the rightmost enemy
	 * first. Rebuilt on each draw and left empty while movingP is true.
	 */
	public static ArrayList<Integer> enemyStandX;
	/**
	 * Each Bitmap field holds one decoded drawable, set once by the two-argument constructor and
	 * read by onDraw. Numbered names are animation frames that the switches in onDraw step
	 * through; suffixes such as d, l, ld, b and e mark alternate sets chosen for particular
	 * states.
	 */
	private Bitmap back_bf15;
	private Bitmap back_bf01;
	private Bitmap back_bf02;
	private Bitmap back_bf03;
	private Bitmap back_bf04;
	private Bitmap back_top;
	private Bitmap icon002;
	private Bitmap icon002b;
	private Bitmap atk001;
	private Bitmap atk002;
	private Bitmap atk003;
	private Bitmap atk004;
	private Bitmap m_ameba01;
	private Bitmap m_ameba02;
	private Bitmap m_ameba03;
	private Bitmap m_ameba04;
	private Bitmap m_ameba11;
	private Bitmap m_ameba12;
	private Bitmap m_ameba13;
	private Bitmap m_ameba14;
	private Bitmap m_bat01;
	private Bitmap m_bat02;
	private Bitmap m_bat03;
	private Bitmap m_bat04;
	private Bitmap m_bat05;
	private Bitmap m_bat06;
	private Bitmap m_bean01;
	private Bitmap m_bean02;
	private Bitmap m_bean03;
	private Bitmap m_bean04;
	private Bitmap m_bus01;
	private Bitmap m_bus02;
	private Bitmap m_bus03;
	private Bitmap m_bus04;
	private Bitmap m_tori01;
	private Bitmap m_tori02;
	private Bitmap m_tori03;
	private Bitmap m_tori04;
	private Bitmap m_death01;
	private Bitmap m_death02;
	private Bitmap m_death03;
	private Bitmap m_death04;
	private Bitmap m_death05;
	private Bitmap m_death06;
	private Bitmap m_death07;
	private Bitmap m_death08;
	private Bitmap m_dev01;
	private Bitmap m_dev02;
	private Bitmap m_dev03;
	private Bitmap m_dev04;
	private Bitmap m_dev05;
	private Bitmap m_dev06;
	private Bitmap m_dev07;
	private Bitmap m_dev08;
	private Bitmap m_dev09;
	private Bitmap m_dev10;
	private Bitmap m_dev11;
	private Bitmap m_dev12;
	private Bitmap m_dev08l;
	private Bitmap m_dev09l;
	private Bitmap m_dev10l;
	private Bitmap m_dev08ld;
	private Bitmap m_dev09ld;
	private Bitmap m_dev10ld;
	private Bitmap m_dog01;
	private Bitmap m_dog02;
	private Bitmap m_dog03;
	private Bitmap m_dog04;
	private Bitmap m_dog05;
	private Bitmap m_dog06;
	private Bitmap m_dog07;
	private Bitmap m_dogu01;
	private Bitmap m_dogu11;
	private Bitmap m_dogu21;
	private Bitmap m_dogu22;
	private Bitmap m_dogu23;
	private Bitmap m_dogu24;
	private Bitmap m_dogu31;
	private Bitmap m_dogu32;
	private Bitmap m_dogu33;
	private Bitmap m_dogu34;
	private Bitmap m_dogu35;
	private Bitmap m_gen01;
	private Bitmap m_gen02;
	private Bitmap m_gen03;
	private Bitmap m_gen04;
	private Bitmap m_gen05;
	private Bitmap m_gen06;
	private Bitmap m_gen01d;
	private Bitmap m_gen02d;
	private Bitmap m_gen03d;
	private Bitmap m_gen04d;
	private Bitmap m_gen05d;
	private Bitmap m_gen06d;
	private Bitmap m_gre01;
	private Bitmap m_gre02;
	private Bitmap m_gre03;
	private Bitmap m_gre04;
	private Bitmap m_gre11;
	private Bitmap m_gre12;
	private Bitmap m_gre13;
	private Bitmap m_gre14;
	private Bitmap m_gre15;
	private Bitmap m_gre16;
	private Bitmap m_gre17;
	private Bitmap m_gre18;
	private Bitmap m_gro01;
	private Bitmap m_gro02;
	private Bitmap m_gro03;
	private Bitmap m_gro04;
	private Bitmap m_kyo01;
	private Bitmap m_kyo02;
	private Bitmap m_kyo03;
	private Bitmap m_kyo04;
	private Bitmap m_msz01;
	private Bitmap m_msz02;
	private Bitmap m_msz03;
	private Bitmap m_msz04;
	private Bitmap m_msz05;
	private Bitmap m_msz06;
	private Bitmap m_msz07;
	private Bitmap m_msz08;
	private Bitmap m_msz09;
	private Bitmap m_nor01;
	private Bitmap m_nor02;
	private Bitmap m_nor03;
	private Bitmap m_nor04;
	private Bitmap m_obj01;
	private Bitmap m_obj02;
	private Bitmap m_obj03;
	private Bitmap m_obj04;
	private Bitmap m_obj05;
	private Bitmap m_obj06;
	private Bitmap m_pla01;
	private Bitmap m_pla02;
	private Bitmap m_pla03;
	private Bitmap m_pla04;
	private Bitmap m_tig01;
	private Bitmap m_tig02;
	private Bitmap m_tig03;
	private Bitmap m_tig04;
	private Bitmap m_uma01;
	private Bitmap m_uma02;
	private Bitmap m_uma03;
	private Bitmap m_uma04;
	private Bitmap m_ser01;
	private Bitmap m_ser02;
	private Bitmap m_ser03;
	private Bitmap m_ser04;
	private Bitmap m_ser05;
	private Bitmap m_ser06;
	private Bitmap m_sha01;
	private Bitmap m_sha02;
	private Bitmap m_sha03;
	private Bitmap m_sha04;
	private Bitmap m_sha11;
	private Bitmap m_sha12;
	private Bitmap m_sha13;
	private Bitmap m_sha14;
	private Bitmap m_ske01;
	private Bitmap m_ske02;
	private Bitmap m_ske03;
	private Bitmap m_ske04;
	private Bitmap m_ske05;
	private Bitmap m_ske06;
	private Bitmap m_ske11;
	private Bitmap m_ske12;
	private Bitmap m_ske13;
	private Bitmap m_ske14;
	private Bitmap m_ske15;
	private Bitmap m_ske16;
	private Bitmap m_ske21;
	private Bitmap m_ske22;
	private Bitmap m_ske23;
	private Bitmap m_ske24;
	private Bitmap m_ske31;
	private Bitmap m_ske32;
	private Bitmap m_ske33;
	private Bitmap m_ske34;
	private Bitmap m_ske41;
	private Bitmap m_ske42;
	private Bitmap m_ske43;
	private Bitmap m_ske44;
	private Bitmap m_ske45;
	private Bitmap m_ske46;
	private Bitmap m_ske51;
	private Bitmap m_ske52;
	private Bitmap m_ske53;
	private Bitmap m_ske54;
	private Bitmap m_ske61;
	private Bitmap m_ske62;
	private Bitmap m_ske63;
	private Bitmap m_ske64;
	private Bitmap m_snake01;
	private Bitmap m_snake02;
	private Bitmap m_snake03;
	private Bitmap m_snake04;
	private Bitmap m_snake11;
	private Bitmap m_snake12;
	private Bitmap m_snake13;
	private Bitmap m_snake14;
	private Bitmap m_snake21;
	private Bitmap m_snake22;
	private Bitmap m_snake23;
	private Bitmap m_snake24;
	private Bitmap m_swoma01;
	private Bitmap m_swoma02;
	private Bitmap m_swoma03;
	private Bitmap m_swoma04;
	private Bitmap m_swoma05;
	private Bitmap m_swoma06;
	private Bitmap m_warm01;
	private Bitmap m_warm02;
	private Bitmap m_warm03;
	private Bitmap m_warm04;
	private Bitmap m_warm11;
	private Bitmap m_warm12;
	private Bitmap m_warm13;
	private Bitmap m_warm14;
	private Bitmap m_wood01;
	private Bitmap m_wood02;
	private Bitmap m_wood03;
	private Bitmap m_wood04;
	private Bitmap m_devn01;
	private Bitmap m_devn02;
	private Bitmap m_devn03;
	private Bitmap m_devn04;
	private Bitmap m_devn05;
	private Bitmap m_devn06;
	private Bitmap m_devn07;
	private Bitmap m_devn08;
	private Bitmap m_devn09;
	private Bitmap m_devn10;
	private Bitmap m_devn11;
	private Bitmap m_devg01;
	private Bitmap m_devg02;
	private Bitmap m_devg03;
	private Bitmap m_devg04;
	private Bitmap ef00_000;
	private Bitmap effire_001;
	private Bitmap effire_002;
	private Bitmap effire_003;
	private Bitmap effire_004;
	private Bitmap effire_005;
	private Bitmap effire_006;
	private Bitmap effire_007;
	private Bitmap effire_008;
	private Bitmap effire_009;
	private Bitmap effire_010;
	private Bitmap effire_003b;
	private Bitmap effire_004b;
	private Bitmap effire_005b;
	private Bitmap effire_006b;
	private Bitmap ef40_001;
	private Bitmap ef40_002;
	private Bitmap ef40_003;
	private Bitmap ef40_004;
	private Bitmap ef40b_001;
	private Bitmap ef40b_002;
	private Bitmap ef40b_003;
	private Bitmap ef40b_004;
	private Bitmap ef48_001;
	private Bitmap ef48_002;
	private Bitmap ef48_003;
	private Bitmap ef48e_001;
	private Bitmap ef48e_002;
	private Bitmap ef48e_003;
	private Bitmap ef49_001;
	private Bitmap ef49_002;
	private Bitmap ef49_003;
	private Bitmap ef49_004;
	private Bitmap ef51_001;
	private Bitmap ef51_002;
	private Bitmap ef51_003;
	private Bitmap ef51_004;
	private Bitmap ef52_001;
	private Bitmap ef52_002;
	private Bitmap ef52_003;
	private Bitmap ef52_004;
	private Bitmap ef52e_001;
	private Bitmap ef52e_002;
	private Bitmap ef52e_003;
	private Bitmap ef52e_004;
	private Bitmap ef57_001;
	private Bitmap ef57_002;
	private Bitmap ef57_003;
	private Bitmap ef57_004;
	private Bitmap ef64_001;
	private Bitmap ef64_002;
	private Bitmap ef64_003;
	private Bitmap ef64_004;
	private Bitmap ef64_003b;
	private Bitmap ef64_004b;
	private Bitmap ef69_001;
	private Bitmap ef69_002;
	private Bitmap ef69_003;
	private Bitmap ef69_004;
	private Bitmap ef69_005;
	private Bitmap ef69_006;
	private Bitmap ef77_001;
	private Bitmap ef77_002;
	private Bitmap ef77_003;
	private Bitmap ef77_004;
	private Bitmap ef78_001;
	private Bitmap ef78_002;
	private Bitmap ef78_003;
	private Bitmap ef79_001;
	private Bitmap ef79_002;
	private Bitmap ef79_003;
	private Bitmap ef79_004;
	private Bitmap ef80_001;
	private Bitmap ef80_002;
	private Bitmap ef80_003;
	private Bitmap ef80_004;
	private Bitmap ef85_001;
	private Bitmap ef85_002;
	private Bitmap ef85_003;
	private Bitmap ef85_004;
	private Bitmap ef88_001;
	private Bitmap ef88_002;
	private Bitmap ef88_003;
	private Bitmap ef88_004;
	private Bitmap ef88_005;
	private Bitmap ef88_006;
	private Bitmap ef89_001;
	private Bitmap ef89_002;
	private Bitmap ef89_003;
	private Bitmap ef89_004;
	private Bitmap ef90_001;
	private Bitmap ef90_002;
	private Bitmap ef90_003;
	private Bitmap ef90_004;
	private Bitmap ef90_005;
	private Bitmap ef90_006;
	private Bitmap ef94_001;
	private Bitmap ef94_002;
	private Bitmap ef94_003;
	private Bitmap ef94_004;
	private Bitmap ef94_005;
	private Bitmap ef94_006;
	private Bitmap ef94_007;
	private Bitmap ef94_008;
	private Bitmap ef94_009;
	private Bitmap ef94_010;
	private Bitmap ef95_001;
	private Bitmap ef95_002;
	private Bitmap ef95_003;
	private Bitmap ef95_004;
	private Bitmap ef95_005;
	private Bitmap ef96_001;
	private Bitmap ef96_002;
	private Bitmap ef96_003;
	private Bitmap ef96_004;
	private Bitmap ef96_005;
	private Bitmap ef96_006;
	private Bitmap ef96_007;
	private Bitmap ef96_008;
	private Bitmap ef97_001;
	private Bitmap ef97_002;
	private Bitmap ef97_003;
	private Bitmap ef97_004;
	private Bitmap ef97_005;
	private Bitmap i_lib01;
	private Bitmap i_lib02;
	private Bitmap i_lib03;
	private Bitmap i_lib04;
	private Bitmap i_lib05;
	private Bitmap i_web01;
	private Bitmap i_web02;
	private Bitmap i_web03;
	private Bitmap i_web04;
	private Bitmap barr001;
	private Bitmap barr002;
	private Bitmap barr003;
	private Bitmap barr004;
	private Bitmap view109_001;
	private Bitmap view109_002;
	private Bitmap view109_003;
	private Bitmap cons_01;
	private Bitmap cons_02;
	private Bitmap cons_03;
	private Bitmap cons_10;
	private Bitmap cons_11;
	private Bitmap cons_12;
	private Bitmap facesw;
	private Bitmap blank;
	/**
	 * Source of the face images drawn beside a used consumable; created in the two-argument
	 * constructor.
	 */
	private Conversations con;






	/**
	 * Only calls super. Every bitmap, enemyStandX and con are left unset here, because those are
	 * loaded only by the two-argument constructor that onDraw relies on.
	 */
	public BattleView(Context context) {
		super(context);
	}

	/**
	 * Constructor that Android layout inflation calls with the XML attributes. It decodes every
	 * image once, so onDraw does no resource loading.
	 */
	public BattleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Resources rs = getResources();

		// decodeResource can scale drawables to the screen density. Sizes are therefore read from
		// each bitmap at draw time, and every draw maps a full source Rect onto a computed
		// destination, so the decoded pixel size never affects placement.
		back_bf15 = BitmapFactory.decodeResource(rs, R.drawable.back001_bf15);
		back_bf01 = BitmapFactory.decodeResource(rs, R.drawable.back001_bf01);
		back_bf02 = BitmapFactory.decodeResource(rs, R.drawable.back001_bf02);
		back_bf03 = BitmapFactory.decodeResource(rs, R.drawable.back001_bf03);
		back_bf04 = BitmapFactory.decodeResource(rs, R.drawable.back001_bf04);
		back_top  = BitmapFactory.decodeResource(rs, R.drawable.back_top);
		icon002  = BitmapFactory.decodeResource(rs, R.drawable.icon002);
		icon002b  = BitmapFactory.decodeResource(rs, R.drawable.icon002b);

		atk001  = BitmapFactory.decodeResource(rs, R.drawable.atk001);
		atk002  = BitmapFactory.decodeResource(rs, R.drawable.atk002);
		atk003  = BitmapFactory.decodeResource(rs, R.drawable.atk003);
		atk004  = BitmapFactory.decodeResource(rs, R.drawable.atk004);

		
		// 敵グラ
		m_ameba01 = BitmapFactory.decodeResource(rs, R.drawable.mon_ameba01_01);
		// Enemy frames grouped by art family. onDraw steps through the numbered frames with
		// (handleC / 2 + slot), and a second numbered set in the same family (11–14, 21–24 and so
		// on) is picked by other names in onDraw.
		m_ameba02 = BitmapFactory.decodeResource(rs, R.drawable.mon_ameba01_02);
		m_ameba03 = BitmapFactory.decodeResource(rs, R.drawable.mon_ameba01_03);
		m_ameba04 = BitmapFactory.decodeResource(rs, R.drawable.mon_ameba01_04);
		m_ameba11 = BitmapFactory.decodeResource(rs, R.drawable.mon_ameba02_01);
		m_ameba12 = BitmapFactory.decodeResource(rs, R.drawable.mon_ameba02_02);
		m_ameba13 = BitmapFactory.decodeResource(rs, R.drawable.mon_ameba02_03);
		m_ameba14 = BitmapFactory.decodeResource(rs, R.drawable.mon_ameba02_04);
		m_bat01 = BitmapFactory.decodeResource(rs, R.drawable.mon_bat01_01);
		m_bat02 = BitmapFactory.decodeResource(rs, R.drawable.mon_bat01_02);
		m_bat03 = BitmapFactory.decodeResource(rs, R.drawable.mon_bat01_03);
		m_bat04 = BitmapFactory.decodeResource(rs, R.drawable.mon_bat01_04);
		m_bat05 = BitmapFactory.decodeResource(rs, R.drawable.mon_bat01_05);
		m_bat06 = BitmapFactory.decodeResource(rs, R.drawable.mon_bat01_06);
		m_bean01 = BitmapFactory.decodeResource(rs, R.drawable.mon_bean01_01);
		m_bean02 = BitmapFactory.decodeResource(rs, R.drawable.mon_bean01_02);
		m_bean03 = BitmapFactory.decodeResource(rs, R.drawable.mon_bean01_03);
		m_bean04 = BitmapFactory.decodeResource(rs, R.drawable.mon_bean01_04);
		m_bus01 = BitmapFactory.decodeResource(rs, R.drawable.mon_businessman_01);
		m_bus02 = BitmapFactory.decodeResource(rs, R.drawable.mon_businessman_02);
		m_bus03 = BitmapFactory.decodeResource(rs, R.drawable.mon_businessman_03);
		m_bus04 = BitmapFactory.decodeResource(rs, R.drawable.mon_businessman_04);
		m_tori01 = BitmapFactory.decodeResource(rs, R.drawable.mon_tori01_01);
		m_tori02 = BitmapFactory.decodeResource(rs, R.drawable.mon_tori01_02);
		m_tori03 = BitmapFactory.decodeResource(rs, R.drawable.mon_tori01_03);
		m_tori04 = BitmapFactory.decodeResource(rs, R.drawable.mon_tori01_04);
		m_death01 = BitmapFactory.decodeResource(rs, R.drawable.mon_death01_01);
		m_death02 = BitmapFactory.decodeResource(rs, R.drawable.mon_death01_02);
		m_death03 = BitmapFactory.decodeResource(rs, R.drawable.mon_death01_03);
		m_death04 = BitmapFactory.decodeResource(rs, R.drawable.mon_death01_04);
		m_death05 = BitmapFactory.decodeResource(rs, R.drawable.mon_death01_05);
		m_death06 = BitmapFactory.decodeResource(rs, R.drawable.mon_death01_06);
		m_death07 = BitmapFactory.decodeResource(rs, R.drawable.mon_death01_07);
		m_death08 = BitmapFactory.decodeResource(rs, R.drawable.mon_death01_08);
		m_dev01 = BitmapFactory.decodeResource(rs, R.drawable.mon_dev01_01);
		m_dev02 = BitmapFactory.decodeResource(rs, R.drawable.mon_dev01_02);
		m_dev03 = BitmapFactory.decodeResource(rs, R.drawable.mon_dev01_03);
		m_dev04 = BitmapFactory.decodeResource(rs, R.drawable.mon_dev01_04);
		m_dev05 = BitmapFactory.decodeResource(rs, R.drawable.mon_dev01_05);
		m_dev06 = BitmapFactory.decodeResource(rs, R.drawable.mon_dev01_06);
		m_dev07 = BitmapFactory.decodeResource(rs, R.drawable.mon_dev01_07);
		m_dev08 = BitmapFactory.decodeResource(rs, R.drawable.mon_dev01_08);
		m_dev09 = BitmapFactory.decodeResource(rs, R.drawable.mon_dev01_09);
		m_dev10 = BitmapFactory.decodeResource(rs, R.drawable.mon_dev01_10);
		m_dev11 = BitmapFactory.decodeResource(rs, R.drawable.mon_dev01_11);
		m_dev12 = BitmapFactory.decodeResource(rs, R.drawable.mon_dev01_12);
		m_dev08l = BitmapFactory.decodeResource(rs, R.drawable.mon_devxx_08);
		m_dev09l = BitmapFactory.decodeResource(rs, R.drawable.mon_devxx_09);
		m_dev10l = BitmapFactory.decodeResource(rs, R.drawable.mon_devxx_10);
		m_dev08ld = BitmapFactory.decodeResource(rs, R.drawable.mon_devxx_08d);
		m_dev09ld = BitmapFactory.decodeResource(rs, R.drawable.mon_devxx_09d);
		m_dev10ld = BitmapFactory.decodeResource(rs, R.drawable.mon_devxx_10d);
		m_dog01 = BitmapFactory.decodeResource(rs, R.drawable.mon_dog01_01);
		m_dog02 = BitmapFactory.decodeResource(rs, R.drawable.mon_dog01_02);
		m_dog03 = BitmapFactory.decodeResource(rs, R.drawable.mon_dog01_03);
		m_dog04 = BitmapFactory.decodeResource(rs, R.drawable.mon_dog01_04);
		m_dog05 = BitmapFactory.decodeResource(rs, R.drawable.mon_dog01_05);
		m_dog06 = BitmapFactory.decodeResource(rs, R.drawable.mon_dog01_06);
		m_dog07 = BitmapFactory.decodeResource(rs, R.drawable.mon_dog01_07);
		m_dogu01 = BitmapFactory.decodeResource(rs, R.drawable.mon_dogu_01);
		m_dogu11 = BitmapFactory.decodeResource(rs, R.drawable.mon_dogu_11);
		m_dogu21 = BitmapFactory.decodeResource(rs, R.drawable.mon_dogu_21);
		m_dogu22 = BitmapFactory.decodeResource(rs, R.drawable.mon_dogu_22);
		m_dogu23 = BitmapFactory.decodeResource(rs, R.drawable.mon_dogu_23);
		m_dogu24 = BitmapFactory.decodeResource(rs, R.drawable.mon_dogu_24);
		m_dogu31 = BitmapFactory.decodeResource(rs, R.drawable.mon_dogu_31);
		m_dogu32 = BitmapFactory.decodeResource(rs, R.drawable.mon_dogu_32);
		m_dogu33 = BitmapFactory.decodeResource(rs, R.drawable.mon_dogu_33);
		m_dogu34 = BitmapFactory.decodeResource(rs, R.drawable.mon_dogu_34);
		m_dogu35 = BitmapFactory.decodeResource(rs, R.drawable.mon_dogu_35);
		m_gen01 = BitmapFactory.decodeResource(rs, R.drawable.mon_genbu_01);
		m_gen02 = BitmapFactory.decodeResource(rs, R.drawable.mon_genbu_02);
		m_gen03 = BitmapFactory.decodeResource(rs, R.drawable.mon_genbu_03);
		m_gen04 = BitmapFactory.decodeResource(rs, R.drawable.mon_genbu_04);
		m_gen05 = BitmapFactory.decodeResource(rs, R.drawable.mon_genbu_05);
		m_gen06 = BitmapFactory.decodeResource(rs, R.drawable.mon_genbu_06);
		m_gen01d = BitmapFactory.decodeResource(rs, R.drawable.mon_genbu_01d);
		m_gen02d = BitmapFactory.decodeResource(rs, R.drawable.mon_genbu_02d);
		m_gen03d = BitmapFactory.decodeResource(rs, R.drawable.mon_genbu_03d);
		m_gen04d = BitmapFactory.decodeResource(rs, R.drawable.mon_genbu_04d);
		m_gen05d = BitmapFactory.decodeResource(rs, R.drawable.mon_genbu_05d);
		m_gen06d = BitmapFactory.decodeResource(rs, R.drawable.mon_genbu_06d);
		m_gre01 = BitmapFactory.decodeResource(rs, R.drawable.mon_green01_01);
		m_gre02 = BitmapFactory.decodeResource(rs, R.drawable.mon_green01_02);
		m_gre03 = BitmapFactory.decodeResource(rs, R.drawable.mon_green01_03);
		m_gre04 = BitmapFactory.decodeResource(rs, R.drawable.mon_green01_04);
		m_gre11 = BitmapFactory.decodeResource(rs, R.drawable.mon_green02_01);
		m_gre12 = BitmapFactory.decodeResource(rs, R.drawable.mon_green02_02);
		m_gre13 = BitmapFactory.decodeResource(rs, R.drawable.mon_green02_03);
		m_gre14 = BitmapFactory.decodeResource(rs, R.drawable.mon_green02_04);
		m_gre15 = BitmapFactory.decodeResource(rs, R.drawable.mon_green02_05);
		m_gre16 = BitmapFactory.decodeResource(rs, R.drawable.mon_green02_06);
		m_gre17 = BitmapFactory.decodeResource(rs, R.drawable.mon_green02_07);
		m_gre18 = BitmapFactory.decodeResource(rs, R.drawable.mon_green02_08);
		m_gro01 = BitmapFactory.decodeResource(rs, R.drawable.mon_grove01_01);
		m_gro02 = BitmapFactory.decodeResource(rs, R.drawable.mon_grove01_02);
		m_gro03 = BitmapFactory.decodeResource(rs, R.drawable.mon_grove01_03);
		m_gro04 = BitmapFactory.decodeResource(rs, R.drawable.mon_grove01_04);
		m_kyo01 = BitmapFactory.decodeResource(rs, R.drawable.mon_kyo01_01);
		m_kyo02 = BitmapFactory.decodeResource(rs, R.drawable.mon_kyo01_02);
		m_kyo03 = BitmapFactory.decodeResource(rs, R.drawable.mon_kyo01_03);
		m_kyo04 = BitmapFactory.decodeResource(rs, R.drawable.mon_kyo01_04);
		m_msz01 = BitmapFactory.decodeResource(rs, R.drawable.mon_msz01_01);
		m_msz02 = BitmapFactory.decodeResource(rs, R.drawable.mon_msz01_02);
		m_msz03 = BitmapFactory.decodeResource(rs, R.drawable.mon_msz01_03);
		m_msz04 = BitmapFactory.decodeResource(rs, R.drawable.mon_msz01_04);
		m_msz05 = BitmapFactory.decodeResource(rs, R.drawable.mon_msz01_05);
		m_msz06 = BitmapFactory.decodeResource(rs, R.drawable.mon_msz01_06);
		m_msz07 = BitmapFactory.decodeResource(rs, R.drawable.mon_msz01_07);
		m_msz08 = BitmapFactory.decodeResource(rs, R.drawable.mon_msz01_08);
		m_msz09 = BitmapFactory.decodeResource(rs, R.drawable.mon_msz01_09);
		m_nor01 = BitmapFactory.decodeResource(rs, R.drawable.mon_noroi01_01);
		m_nor02 = BitmapFactory.decodeResource(rs, R.drawable.mon_noroi01_02);
		m_nor03 = BitmapFactory.decodeResource(rs, R.drawable.mon_noroi01_03);
		m_nor04 = BitmapFactory.decodeResource(rs, R.drawable.mon_noroi01_04);
		m_obj01 = BitmapFactory.decodeResource(rs, R.drawable.mon_obj01_01);
		m_obj02 = BitmapFactory.decodeResource(rs, R.drawable.mon_obj01_02);
		m_obj03 = BitmapFactory.decodeResource(rs, R.drawable.mon_obj01_03);
		m_obj04 = BitmapFactory.decodeResource(rs, R.drawable.mon_obj01_04);
		m_obj05 = BitmapFactory.decodeResource(rs, R.drawable.mon_obj01_05);
		m_obj06 = BitmapFactory.decodeResource(rs, R.drawable.mon_obj01_06);
		m_pla01 = BitmapFactory.decodeResource(rs, R.drawable.mon_planet01_01);
		m_pla02 = BitmapFactory.decodeResource(rs, R.drawable.mon_planet01_02);
		m_pla03 = BitmapFactory.decodeResource(rs, R.drawable.mon_planet01_03);
		m_pla04 = BitmapFactory.decodeResource(rs, R.drawable.mon_planet01_04);
		m_tig01 = BitmapFactory.decodeResource(rs, R.drawable.mon_tigaer01_01);
		m_tig02 = BitmapFactory.decodeResource(rs, R.drawable.mon_tigaer01_02);
		m_tig03 = BitmapFactory.decodeResource(rs, R.drawable.mon_tigaer01_03);
		m_tig04 = BitmapFactory.decodeResource(rs, R.drawable.mon_tigaer01_04);
		m_uma01 = BitmapFactory.decodeResource(rs, R.drawable.mon_uma01_01);
		m_uma02 = BitmapFactory.decodeResource(rs, R.drawable.mon_uma01_02);
		m_uma03 = BitmapFactory.decodeResource(rs, R.drawable.mon_uma01_03);
		m_uma04 = BitmapFactory.decodeResource(rs, R.drawable.mon_uma01_04);
		m_ser01 = BitmapFactory.decodeResource(rs, R.drawable.mon_servant01_01);
		m_ser02 = BitmapFactory.decodeResource(rs, R.drawable.mon_servant01_02);
		m_ser03 = BitmapFactory.decodeResource(rs, R.drawable.mon_servant01_03);
		m_ser04 = BitmapFactory.decodeResource(rs, R.drawable.mon_servant01_04);
		m_ser05 = BitmapFactory.decodeResource(rs, R.drawable.mon_servant01_05);
		m_ser06 = BitmapFactory.decodeResource(rs, R.drawable.mon_servant01_06);
		m_sha01 = BitmapFactory.decodeResource(rs, R.drawable.mon_shadow01_01);
		m_sha02 = BitmapFactory.decodeResource(rs, R.drawable.mon_shadow01_02);
		m_sha03 = BitmapFactory.decodeResource(rs, R.drawable.mon_shadow01_03);
		m_sha04 = BitmapFactory.decodeResource(rs, R.drawable.mon_shadow01_04);
		m_sha11 = BitmapFactory.decodeResource(rs, R.drawable.mon_shadow11_01);
		m_sha12 = BitmapFactory.decodeResource(rs, R.drawable.mon_shadow11_02);
		m_sha13 = BitmapFactory.decodeResource(rs, R.drawable.mon_shadow11_03);
		m_sha14 = BitmapFactory.decodeResource(rs, R.drawable.mon_shadow11_04);
		m_ske01 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton01_01);
		m_ske02 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton01_02);
		m_ske03 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton01_03);
		m_ske04 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton01_04);
		m_ske05 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton01_05);
		m_ske06 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton01_06);
		m_ske11 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton02_01);
		m_ske12 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton02_02);
		m_ske13 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton02_03);
		m_ske14 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton02_04);
		m_ske15 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton02_05);
		m_ske16 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton02_06);

		m_ske21 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton03_01);
		m_ske22 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton03_02);
		m_ske23 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton03_03);
		m_ske24 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton03_04);

		m_ske31 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton04_01);
		m_ske32 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton04_02);
		m_ske33 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton04_03);
		m_ske34 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton04_04);

		m_ske41 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton05_01);
		m_ske42 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton05_02);
		m_ske43 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton05_03);
		m_ske44 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton05_04);
		m_ske45 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton05_05);
		m_ske46 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton05_06);

		m_ske51 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton06_01);
		m_ske52 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton06_02);
		m_ske53 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton06_03);
		m_ske54 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton06_04);

		m_ske61 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton07_01);
		m_ske62 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton07_02);
		m_ske63 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton07_03);
		m_ske64 = BitmapFactory.decodeResource(rs, R.drawable.mon_skeleton07_04);
		
		m_snake01 = BitmapFactory.decodeResource(rs, R.drawable.mon_snake01_01);
		m_snake02 = BitmapFactory.decodeResource(rs, R.drawable.mon_snake01_02);
		m_snake03 = BitmapFactory.decodeResource(rs, R.drawable.mon_snake01_03);
		m_snake04 = BitmapFactory.decodeResource(rs, R.drawable.mon_snake01_04);
		m_snake11 = BitmapFactory.decodeResource(rs, R.drawable.mon_snake01_11);
		m_snake12 = BitmapFactory.decodeResource(rs, R.drawable.mon_snake01_12);
		m_snake13 = BitmapFactory.decodeResource(rs, R.drawable.mon_snake01_13);
		m_snake14 = BitmapFactory.decodeResource(rs, R.drawable.mon_snake01_14);
		m_snake21 = BitmapFactory.decodeResource(rs, R.drawable.mon_snake01_21);
		m_snake22 = BitmapFactory.decodeResource(rs, R.drawable.mon_snake01_22);
		m_snake23 = BitmapFactory.decodeResource(rs, R.drawable.mon_snake01_23);
		m_snake24 = BitmapFactory.decodeResource(rs, R.drawable.mon_snake01_24);
		m_swoma01 = BitmapFactory.decodeResource(rs, R.drawable.mon_swoman_01);
		m_swoma02 = BitmapFactory.decodeResource(rs, R.drawable.mon_swoman_02);
		m_swoma03 = BitmapFactory.decodeResource(rs, R.drawable.mon_swoman_03);
		m_swoma04 = BitmapFactory.decodeResource(rs, R.drawable.mon_swoman_04);
		m_swoma05 = BitmapFactory.decodeResource(rs, R.drawable.mon_swoman_05);
		m_swoma06 = BitmapFactory.decodeResource(rs, R.drawable.mon_swoman_06);
		m_warm01 = BitmapFactory.decodeResource(rs, R.drawable.mon_warm01_01);
		m_warm02 = BitmapFactory.decodeResource(rs, R.drawable.mon_warm01_02);
		m_warm03 = BitmapFactory.decodeResource(rs, R.drawable.mon_warm01_03);
		m_warm04 = BitmapFactory.decodeResource(rs, R.drawable.mon_warm01_04);
		m_warm11 = BitmapFactory.decodeResource(rs, R.drawable.mon_warm02_01);
		m_warm12 = BitmapFactory.decodeResource(rs, R.drawable.mon_warm02_02);
		m_warm13 = BitmapFactory.decodeResource(rs, R.drawable.mon_warm02_03);
		m_warm14 = BitmapFactory.decodeResource(rs, R.drawable.mon_warm02_04);
		m_wood01 = BitmapFactory.decodeResource(rs, R.drawable.mon_wood01_01);
		m_wood02 = BitmapFactory.decodeResource(rs, R.drawable.mon_wood01_02);
		m_wood03 = BitmapFactory.decodeResource(rs, R.drawable.mon_wood01_03);
		m_wood04 = BitmapFactory.decodeResource(rs, R.drawable.mon_wood01_04);
		m_devn01 = BitmapFactory.decodeResource(rs, R.drawable.mon_dev02_01);
		m_devn02 = BitmapFactory.decodeResource(rs, R.drawable.mon_dev02_02);
		m_devn03 = BitmapFactory.decodeResource(rs, R.drawable.mon_dev02_03);
		m_devn04 = BitmapFactory.decodeResource(rs, R.drawable.mon_dev02_04);
		m_devn05 = BitmapFactory.decodeResource(rs, R.drawable.mon_dev02_05);
		m_devn06 = BitmapFactory.decodeResource(rs, R.drawable.mon_dev02_06);
		m_devn07 = BitmapFactory.decodeResource(rs, R.drawable.mon_dev02_07);
		m_devn08 = BitmapFactory.decodeResource(rs, R.drawable.mon_dev02_08);
		m_devn09 = BitmapFactory.decodeResource(rs, R.drawable.mon_dev02_09);
		m_devn10 = BitmapFactory.decodeResource(rs, R.drawable.mon_dev02_10);
		m_devn11 = BitmapFactory.decodeResource(rs, R.drawable.mon_dev02_11);
		m_devg01 = BitmapFactory.decodeResource(rs, R.drawable.mon_dev03_01);
		m_devg02 = BitmapFactory.decodeResource(rs, R.drawable.mon_dev03_02);
		m_devg03 = BitmapFactory.decodeResource(rs, R.drawable.mon_dev03_03);
		m_devg04 = BitmapFactory.decodeResource(rs, R.drawable.mon_dev03_04);

		// エフェクト画像
		ef00_000 = BitmapFactory.decodeResource(rs, R.drawable.ef00_000);
		// Effect frames. Most efNN sets are selected by the matching useMA or skill number in
		// onDraw. The ef40 sets belong to the dying effect, and some sets are reused for other
		// numbers: ef94 by 51, ef79 by 92, ef96 by 98 and ef64 by 84.
		effire_001 = BitmapFactory.decodeResource(rs, R.drawable.efbigfire_001);
		effire_002 = BitmapFactory.decodeResource(rs, R.drawable.efbigfire_002);
		effire_003 = BitmapFactory.decodeResource(rs, R.drawable.efbigfire_003);
		effire_004 = BitmapFactory.decodeResource(rs, R.drawable.efbigfire_004);
		effire_005 = BitmapFactory.decodeResource(rs, R.drawable.efbigfire_005);
		effire_006 = BitmapFactory.decodeResource(rs, R.drawable.efbigfire_006);
		effire_007 = BitmapFactory.decodeResource(rs, R.drawable.efbigfire_007);
		effire_008 = BitmapFactory.decodeResource(rs, R.drawable.efbigfire_008);
		effire_009 = BitmapFactory.decodeResource(rs, R.drawable.efbigfire_009);
		effire_010 = BitmapFactory.decodeResource(rs, R.drawable.efbigfire_010);
		effire_003b = BitmapFactory.decodeResource(rs, R.drawable.efbigfire_003b);
		effire_004b = BitmapFactory.decodeResource(rs, R.drawable.efbigfire_004b);
		effire_005b = BitmapFactory.decodeResource(rs, R.drawable.efbigfire_005b);
		effire_006b = BitmapFactory.decodeResource(rs, R.drawable.efbigfire_006b);
		ef40_001 = BitmapFactory.decodeResource(rs, R.drawable.ef40_001);
		ef40_002 = BitmapFactory.decodeResource(rs, R.drawable.ef40_002);
		ef40_003 = BitmapFactory.decodeResource(rs, R.drawable.ef40_003);
		ef40_004 = BitmapFactory.decodeResource(rs, R.drawable.ef40_004);
		ef40b_001 = BitmapFactory.decodeResource(rs, R.drawable.ef40b_001);
		ef40b_002 = BitmapFactory.decodeResource(rs, R.drawable.ef40b_002);
		ef40b_003 = BitmapFactory.decodeResource(rs, R.drawable.ef40b_003);
		ef40b_004 = BitmapFactory.decodeResource(rs, R.drawable.ef40b_004);
		ef48_001 = BitmapFactory.decodeResource(rs, R.drawable.ef48_001);
		ef48_002 = BitmapFactory.decodeResource(rs, R.drawable.ef48_002);
		ef48_003 = BitmapFactory.decodeResource(rs, R.drawable.ef48_003);
		ef48e_001 = BitmapFactory.decodeResource(rs, R.drawable.ef48e_001);
		ef48e_002 = BitmapFactory.decodeResource(rs, R.drawable.ef48e_002);
		ef48e_003 = BitmapFactory.decodeResource(rs, R.drawable.ef48e_003);
		ef49_001 = BitmapFactory.decodeResource(rs, R.drawable.ef49_001);
		ef49_002 = BitmapFactory.decodeResource(rs, R.drawable.ef49_002);
		ef49_003 = BitmapFactory.decodeResource(rs, R.drawable.ef49_003);
		ef49_004 = BitmapFactory.decodeResource(rs, R.drawable.ef49_004);
		ef51_001 = BitmapFactory.decodeResource(rs, R.drawable.ef51_001);
		ef51_002 = BitmapFactory.decodeResource(rs, R.drawable.ef51_002);
		ef51_003 = BitmapFactory.decodeResource(rs, R.drawable.ef51_003);
		ef51_004 = BitmapFactory.decodeResource(rs, R.drawable.ef51_004);
		ef52_001 = BitmapFactory.decodeResource(rs, R.drawable.ef52_001);
		ef52_002 = BitmapFactory.decodeResource(rs, R.drawable.ef52_002);
		ef52_003 = BitmapFactory.decodeResource(rs, R.drawable.ef52_003);
		ef52_004 = BitmapFactory.decodeResource(rs, R.drawable.ef52_004);
		ef52e_001 = BitmapFactory.decodeResource(rs, R.drawable.ef52e_001);
		ef52e_002 = BitmapFactory.decodeResource(rs, R.drawable.ef52e_002);
		ef52e_003 = BitmapFactory.decodeResource(rs, R.drawable.ef52e_003);
		ef52e_004 = BitmapFactory.decodeResource(rs, R.drawable.ef52e_004);
		ef57_001 = BitmapFactory.decodeResource(rs, R.drawable.ef57_001);
		ef57_002 = BitmapFactory.decodeResource(rs, R.drawable.ef57_002);
		ef57_003 = BitmapFactory.decodeResource(rs, R.drawable.ef57_003);
		ef57_004 = BitmapFactory.decodeResource(rs, R.drawable.ef57_004);
		ef64_001 = BitmapFactory.decodeResource(rs, R.drawable.ef64_001);
		ef64_002 = BitmapFactory.decodeResource(rs, R.drawable.ef64_002);
		ef64_003 = BitmapFactory.decodeResource(rs, R.drawable.ef64_003);
		ef64_004 = BitmapFactory.decodeResource(rs, R.drawable.ef64_004);
		ef64_003b = BitmapFactory.decodeResource(rs, R.drawable.ef64_003b);
		ef64_004b = BitmapFactory.decodeResource(rs, R.drawable.ef64_004b);
		ef69_001 = BitmapFactory.decodeResource(rs, R.drawable.ef69_001);
		ef69_002 = BitmapFactory.decodeResource(rs, R.drawable.ef69_002);
		ef69_003 = BitmapFactory.decodeResource(rs, R.drawable.ef69_003);
		ef69_004 = BitmapFactory.decodeResource(rs, R.drawable.ef69_004);
		ef69_005 = BitmapFactory.decodeResource(rs, R.drawable.ef69_005);
		ef69_006 = BitmapFactory.decodeResource(rs, R.drawable.ef69_006);
		ef77_001 = BitmapFactory.decodeResource(rs, R.drawable.ef77_001);
		ef77_002 = BitmapFactory.decodeResource(rs, R.drawable.ef77_002);
		ef77_003 = BitmapFactory.decodeResource(rs, R.drawable.ef77_003);
		ef77_004 = BitmapFactory.decodeResource(rs, R.drawable.ef77_004);
		ef78_001 = BitmapFactory.decodeResource(rs, R.drawable.ef78_001);
		ef78_002 = BitmapFactory.decodeResource(rs, R.drawable.ef78_002);
		ef78_003 = BitmapFactory.decodeResource(rs, R.drawable.ef78_003);
		ef79_001 = BitmapFactory.decodeResource(rs, R.drawable.ef79_001);
		ef79_002 = BitmapFactory.decodeResource(rs, R.drawable.ef79_002);
		ef79_003 = BitmapFactory.decodeResource(rs, R.drawable.ef79_003);
		ef79_004 = BitmapFactory.decodeResource(rs, R.drawable.ef79_004);
		ef80_001 = BitmapFactory.decodeResource(rs, R.drawable.ef80_001);
		ef80_002 = BitmapFactory.decodeResource(rs, R.drawable.ef80_002);
		ef80_003 = BitmapFactory.decodeResource(rs, R.drawable.ef80_003);
		ef80_004 = BitmapFactory.decodeResource(rs, R.drawable.ef80_004);
		ef85_001 = BitmapFactory.decodeResource(rs, R.drawable.ef85_001);
		ef85_002 = BitmapFactory.decodeResource(rs, R.drawable.ef85_002);
		ef85_003 = BitmapFactory.decodeResource(rs, R.drawable.ef85_003);
		ef85_004 = BitmapFactory.decodeResource(rs, R.drawable.ef85_004);
		ef88_001 = BitmapFactory.decodeResource(rs, R.drawable.ef88_001);
		ef88_002 = BitmapFactory.decodeResource(rs, R.drawable.ef88_002);
		ef88_003 = BitmapFactory.decodeResource(rs, R.drawable.ef88_003);
		ef88_004 = BitmapFactory.decodeResource(rs, R.drawable.ef88_004);
		ef88_005 = BitmapFactory.decodeResource(rs, R.drawable.ef88_005);
		ef88_006 = BitmapFactory.decodeResource(rs, R.drawable.ef88_006);
		ef89_001 = BitmapFactory.decodeResource(rs, R.drawable.ef89_001);
		ef89_002 = BitmapFactory.decodeResource(rs, R.drawable.ef89_002);
		ef89_003 = BitmapFactory.decodeResource(rs, R.drawable.ef89_003);
		ef89_004 = BitmapFactory.decodeResource(rs, R.drawable.ef89_004);
		ef90_001 = BitmapFactory.decodeResource(rs, R.drawable.ef90_001);
		ef90_002 = BitmapFactory.decodeResource(rs, R.drawable.ef90_002);
		ef90_003 = BitmapFactory.decodeResource(rs, R.drawable.ef90_003);
		ef90_004 = BitmapFactory.decodeResource(rs, R.drawable.ef90_004);
		ef90_005 = BitmapFactory.decodeResource(rs, R.drawable.ef90_005);
		ef90_006 = BitmapFactory.decodeResource(rs, R.drawable.ef90_006);
		ef94_001 = BitmapFactory.decodeResource(rs, R.drawable.ef94_001);
		ef94_002 = BitmapFactory.decodeResource(rs, R.drawable.ef94_002);
		ef94_003 = BitmapFactory.decodeResource(rs, R.drawable.ef94_003);
		ef94_004 = BitmapFactory.decodeResource(rs, R.drawable.ef94_004);
		ef94_005 = BitmapFactory.decodeResource(rs, R.drawable.ef94_005);
		ef94_006 = BitmapFactory.decodeResource(rs, R.drawable.ef94_006);
		ef94_007 = BitmapFactory.decodeResource(rs, R.drawable.ef94_007);
		ef94_008 = BitmapFactory.decodeResource(rs, R.drawable.ef94_008);
		ef94_009 = BitmapFactory.decodeResource(rs, R.drawable.ef94_009);
		ef94_010 = BitmapFactory.decodeResource(rs, R.drawable.ef94_010);
		ef95_001 = BitmapFactory.decodeResource(rs, R.drawable.ef95_001);
		ef95_002 = BitmapFactory.decodeResource(rs, R.drawable.ef95_002);
		ef95_003 = BitmapFactory.decodeResource(rs, R.drawable.ef95_003);
		ef95_004 = BitmapFactory.decodeResource(rs, R.drawable.ef95_004);
		ef95_005 = BitmapFactory.decodeResource(rs, R.drawable.ef95_005);
		ef96_001 = BitmapFactory.decodeResource(rs, R.drawable.ef96_001);
		ef96_002 = BitmapFactory.decodeResource(rs, R.drawable.ef96_002);
		ef96_003 = BitmapFactory.decodeResource(rs, R.drawable.ef96_003);
		ef96_004 = BitmapFactory.decodeResource(rs, R.drawable.ef96_004);
		ef96_005 = BitmapFactory.decodeResource(rs, R.drawable.ef96_005);
		ef96_006 = BitmapFactory.decodeResource(rs, R.drawable.ef96_006);
		ef96_007 = BitmapFactory.decodeResource(rs, R.drawable.ef96_007);
		ef96_008 = BitmapFactory.decodeResource(rs, R.drawable.ef96_008);
		ef97_001 = BitmapFactory.decodeResource(rs, R.drawable.ef97_001);
		ef97_002 = BitmapFactory.decodeResource(rs, R.drawable.ef97_002);
		ef97_003 = BitmapFactory.decodeResource(rs, R.drawable.ef97_003);
		ef97_004 = BitmapFactory.decodeResource(rs, R.drawable.ef97_004);
		ef97_005 = BitmapFactory.decodeResource(rs, R.drawable.ef97_005);
		i_lib01 = BitmapFactory.decodeResource(rs, R.drawable.item_lig01);
		i_lib02 = BitmapFactory.decodeResource(rs, R.drawable.item_lig02);
		i_lib03 = BitmapFactory.decodeResource(rs, R.drawable.item_lig03);
		i_lib04 = BitmapFactory.decodeResource(rs, R.drawable.item_lig04);
		i_lib05 = BitmapFactory.decodeResource(rs, R.drawable.item_lig05);
		i_web01 = BitmapFactory.decodeResource(rs, R.drawable.item_web01);
		i_web02 = BitmapFactory.decodeResource(rs, R.drawable.item_web02);
		i_web03 = BitmapFactory.decodeResource(rs, R.drawable.item_web03);
		i_web04 = BitmapFactory.decodeResource(rs, R.drawable.item_web04);
		barr001 = BitmapFactory.decodeResource(rs, R.drawable.barrier001);
		barr002 = BitmapFactory.decodeResource(rs, R.drawable.barrier002);
		barr003 = BitmapFactory.decodeResource(rs, R.drawable.barrier003);
		barr004 = BitmapFactory.decodeResource(rs, R.drawable.barrier004);
		view109_001 = BitmapFactory.decodeResource(rs, R.drawable.view109_001);
		view109_002 = BitmapFactory.decodeResource(rs, R.drawable.view109_002);
		view109_003 = BitmapFactory.decodeResource(rs, R.drawable.view109_003);
		cons_01 = BitmapFactory.decodeResource(rs, R.drawable.consumables_001);
		cons_02 = BitmapFactory.decodeResource(rs, R.drawable.consumables_002);
		cons_03 = BitmapFactory.decodeResource(rs, R.drawable.consumables_003);
		cons_10 = BitmapFactory.decodeResource(rs, R.drawable.consumables_010);
		cons_11 = BitmapFactory.decodeResource(rs, R.drawable.consumables_011);
		cons_12 = BitmapFactory.decodeResource(rs, R.drawable.consumables_012);
		facesw = BitmapFactory
				.decodeResource(rs, R.drawable.faces001window);

		blank = BitmapFactory.decodeResource(rs, R.drawable.blank);
		// Created here so the list is non-null before the first draw; onDraw replaces it with a
		// new list on each frame.
		enemyStandX = new ArrayList<Integer>();
		con = new Conversations(context);
	}
	

	/**
	 * バトル画面。
	 */
	



	@Override
	@SuppressLint("DrawAllocation")
	public void onDraw(Canvas canvas) {
		// The frame is drawn in a fixed order: background, the per-slot enemy pass (sprite choice,
		// placement, recolor, draw, effects, numbers), the black command band, the target icons,
		// the full-screen overlays, and the consumable popup. Order matters because later draws
		// cover earlier ones. For example, the band over the bottom sixth hides any part of a
		// sprite or effect below height * 5 / 6, and the dark overlay covers everything except the
		// consumable popup.
		width = getWidth();
		height = getHeight();
		Log.i("getWidth : "+width, "getHeight : "+height+"   : handleC.pattern : ");
		// Cleared first so that only frames chosen during this draw can turn it on.
		high_light = false;
		// bitmap starts as icon002 and is reused across loop iterations. A slot whose name matches
		// no branch below is drawn with whatever image the previous slot left, or icon002 for the
		// first such slot.
		Bitmap bitmap = icon002;
		Bitmap sub = icon002;
		// Opaque black fill paint. It is used after the loop for the command band and, recolored,
		// for the dark overlay.
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.argb(255, 0, 0, 0));
		paint.setAntiAlias(true);
		
		//画面背景を表示
		Bitmap back = null;
		// Only map levels 15, 2, 3 and 4 get a background, plus level 1 once eventLevel exceeds
		// 1050; any other level draws no background.
		if (MapAct.mapLevel == 15) back = back_bf15;
		else if (MapAct.mapLevel == 1 && (MainActivity.eventLevel > 1050)) back = back_bf01;
		else if (MapAct.mapLevel == 2) back = back_bf02;
		else if (MapAct.mapLevel == 3) back = back_bf03;
		else if (MapAct.mapLevel == 4) back = back_bf04;
		if (back != null) {
			// srcB is built from back_bf15's size for whichever background is drawn. Every
			// background is therefore sampled over that rectangle and stretched across the whole
			// view.
			Rect srcB = new Rect(0, 0, back_bf15.getWidth(), back_bf15.getHeight());
			Rect dstB = new Rect(0, 0, width, height);
			canvas.drawBitmap(back, srcB, dstB, null);
			// back_top is layered over the background only for map levels below 10, which here
			// means levels 1–4; level 15 gets no top layer.
			if (MapAct.mapLevel < 10) {
				back = back_top;
				canvas.drawBitmap(back, srcB, dstB, null);
			}
		}
		
		// Frame counter behind every idle animation. The pattern formulas add the slot index i, so
		// enemies in different slots animate out of phase.
		int handleC = BattleAct.handleC;
		int enemyNum = TemporaryStatus.enemyNum;
		int enemyYurai = 0;
		int PcharNum = 0;
		// Rebuilt on every frame and filled only by slots drawn with a positive column-21 value.
		monX = new ArrayList<Integer>();
		
		// Sentinel values meaning no anchored fire effect. The fire effect block overwrites them
		// only during that effect's later frames.
		overEfeX = -99999;
		overEfeY = -99999;
		overEfeI = -1;
		// big is set by the first slot whose column-1 value is 800 or more and then stays set,
		// shifting later slots with i > 2 to the left. dark is set by a recovery number and
		// darkens the whole screen after the loop.
		boolean big = false, dark = false;
		// Walks the five enemy slots, which are rows 3–7 (i + 3) of the shared status and command
		// arrays; this loop draws no rows below 3.
		for (int i = 0; i < 5; i++) {
			
			//パターン//////////////////////
			int pattern = 0, lightS = 0, colorChange = 0;
			boolean sub_s = false;
			
			// An empty slot, one with no name under key i + 3, is skipped entirely. It advances
			// neither enemyYurai nor PcharNum, so the remaining enemies close ranks in the
			// position tables.
			if (!TemporaryStatus.charName.containsKey(i+3)) continue;
			
			boolean magMoveP = false, flyMoveP = false, litleFlyP = false, skyMoveP = false, waterP = false;
			
			/////　魔法
			int useMA = CommandReceiver.reservations[i + 3] % 1000 / 10;
			// A slot whose column-21 value is zero or less gets -1, which matches no effect
			// branch, so it shows no spell effect.
			if (TemporaryStatus.int2Array[i + 3][21] <= 0) useMA = -1;
			int useSkill = CommandReceiver.reservations[i + 3] % 10;
			
			
			if (TemporaryStatus.charName.get(i + 3).equals("サキュバス") || TemporaryStatus.charName.get(i + 3).equals("エルサキュバス")) {
				// Idle cycle: handleC / 2 advances once every two ticks, and + i offsets the
				// phase. With handleC = 10 and i = 2, (5 + 2) % 5 = 2 selects frame 03. Pattern 4
				// falls to the default case, so the cycle runs 01, 02, 03, 04, 01. Most branches
				// below follow this scheme.
				pattern = (handleC / 2 + i) % 5;
				boolean blast = false;
				if (useMA == 67) blast = true;
				
				// A running magMove without useMA 67 switches to the fly path and doubles the
				// animation speed, because handleC is used without halving.
				if (CommandReceiver.magMove[i + 3] > 0 && !blast) {
					flyMoveP = true;
					pattern = (handleC + i) % 5;
				}
				// With useMA 67 the magMove countdown picks the frame instead of the clock. Values
				// 6–7, 8–9 and 10–11 also set lightS to 10, 9 and 8, which selects an overlay
				// drawn after the sprite. Values above 16 fall back to frame 01.
				if (CommandReceiver.magMove[i + 3] > 0 && blast) {
					switch (CommandReceiver.magMove[i + 3]) {
					case 1:
						bitmap = m_dev12;
						break;
					case 2:
						bitmap = m_dev12;
						high_light = false;
						break;
					case 3:
					case 4:
					case 5:
						bitmap = m_dev11;
						high_light = true;
						break;
					case 6:
					case 7:
						bitmap = m_dev10;
						high_light = true;
						lightS = 10;
						break;
					case 8:
					case 9:
						bitmap = m_dev09;
						lightS = 9;
						break;
					case 10:
					case 11:
						bitmap = m_dev08;
						lightS = 8;
						break;
					case 12:
						bitmap = m_dev07;
						break;
					case 13:
						bitmap = m_dev06;
						break;
					case 14:
					case 15:
					case 16:
						bitmap = m_dev05;
						break;
					default:
						bitmap = m_dev01;
						break;
					}
				} else {
					switch (pattern) {
					case 3:
						bitmap = m_dev04;
						break;
					case 2:
						bitmap = m_dev03;
						break;
					case 1:
						bitmap = m_dev02;
						break;
					case 0:
						bitmap = m_dev01;
						break;
					default:
						bitmap = m_dev01;
						break;
					}
				}
				// Only エルサキュバス keeps lightS; plain サキュバス resets it to 0 here, so its blast frames
				// draw without the overlay. エルサキュバス also gets recolor 101.
				if (TemporaryStatus.charName.get(i + 3).equals("エルサキュバス")) colorChange = 101;
				else lightS = 0;
				
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("グラウ鳥")) {
				pattern = (handleC / 2 + i) % 5;
				switch (pattern) {
				case 3:
					bitmap = m_tori04;
					break;
				case 2:
					bitmap = m_tori03;
					break;
				case 1:
					bitmap = m_tori02;
					break;
				case 0:
					bitmap = m_tori01;
					break;
				default:
					bitmap = m_tori01;
					break;
				}
				// litleFlyP makes the sprite bob vertically in the placement step. magMoveP slides
				// it up and to the left while a spell countdown runs.
				litleFlyP = true;
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("ガラマン人")) {
				// Six-step cycle over four frames: patterns 4 and 5 both show uma01, so the rest
				// pose holds for two steps.
				pattern = (handleC / 2 + i) % 6;
				switch (pattern) {
				case 3:
					bitmap = m_uma04;
					break;
				case 2:
					bitmap = m_uma03;
					break;
				case 1:
					bitmap = m_uma02;
					break;
				case 0:
					bitmap = m_uma01;
					break;
				default:
					bitmap = m_uma01;
					break;
				}
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("アイグローブ")) {
				pattern = (handleC / 2 + i) % 5;
				switch (pattern) {
				case 3:
					bitmap = m_gro04;
					break;
				case 2:
					bitmap = m_gro03;
					break;
				case 1:
					bitmap = m_gro02;
					break;
				case 0:
					bitmap = m_gro01;
					break;
				default:
					bitmap = m_gro01;
					break;
				}
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("リーサルファン") || TemporaryStatus.charName.get(i + 3).equals("ダークアイズ")) {
				// Uses handleC without halving, so this cycle runs twice as fast as most and
				// covers all six obj frames.
				pattern = (handleC + i) % 6;
				switch (pattern) {
				case 5:
					bitmap = m_obj06;
					break;
				case 4:
					bitmap = m_obj05;
					break;
				case 3:
					bitmap = m_obj04;
					break;
				case 2:
					bitmap = m_obj03;
					break;
				case 1:
					bitmap = m_obj02;
					break;
				case 0:
					bitmap = m_obj01;
					break;
				default:
					bitmap = m_obj01;
					break;
				}
				// ダークアイズ shares the obj frames and differs only by recolor 105, which darkens the
				// mid and dark tones.
				if (TemporaryStatus.charName.get(i + 3).equals("ダークアイズ")) colorChange = 105;
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("溶解トロル")) {
				// Four-step cycle that shows each kyo frame once, with no repeated rest frame.
				pattern = (handleC / 2 + i) % 4;
				switch (pattern) {
				case 3:
					bitmap = m_kyo04;
					break;
				case 2:
					bitmap = m_kyo03;
					break;
				case 1:
					bitmap = m_kyo02;
					break;
				case 0:
					bitmap = m_kyo01;
					break;
				default:
					bitmap = m_kyo01;
					break;
				}
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("アオミ蟲")) {
				pattern = (handleC / 2 + i) % 5;
				// A positive value in column 104 or 105 freezes the animation on frame 02 (pattern
				// 1). The same rule applies to セアカ蟲 and to the dog sprites.
				if (TemporaryStatus.int2Array[i + 3][104] > 0 || TemporaryStatus.int2Array[i + 3][105] > 0) pattern = 1;
				switch (pattern) {
				case 3:
					bitmap = m_warm04;
					break;
				case 2:
					bitmap = m_warm03;
					break;
				case 1:
					bitmap = m_warm02;
					break;
				case 0:
					bitmap = m_warm01;
					break;
				default:
					bitmap = m_warm01;
					break;
				}
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("セアカ蟲")) {
				pattern = (handleC / 2 + i) % 5;
				if (TemporaryStatus.int2Array[i + 3][104] > 0 || TemporaryStatus.int2Array[i + 3][105] > 0) pattern = 1;
				switch (pattern) {
				case 3:
					bitmap = m_warm14;
					break;
				case 2:
					bitmap = m_warm13;
					break;
				case 1:
					bitmap = m_warm12;
					break;
				case 0:
					bitmap = m_warm11;
					break;
				default:
					bitmap = m_warm11;
					break;
				}
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("ナイトメア")) {
				pattern = (handleC / 2 + i) % 5;

				// During an attack, the atkMove countdown picks the frame: values 9 and 8 show
				// devn01, then 7 down to 1 show devn02 through devn08. Otherwise the idle branch
				// cycles devn04 and devn09–11.
				if (CommandReceiver.atkMove[i + 3] > 0 ) {//攻撃
					switch (CommandReceiver.atkMove[i + 3]) {
					case 9:
						bitmap = m_devn01;
						break;
					case 8:
						bitmap = m_devn01;
						break;
					case 7:
						bitmap = m_devn02;
						break;
					case 6:
						bitmap = m_devn03;
						break;
					case 5:
						bitmap = m_devn04;
						break;
					case 4:
						bitmap = m_devn05;
						break;
					case 3:
						bitmap = m_devn06;
						break;
					case 2:
						bitmap = m_devn07;
						break;
					case 1:
						bitmap = m_devn08;
						break;
					default:
						bitmap = m_devn01;
						break;
					}
				} else {
					// A running spell switches to the fly path at double speed; without one the
					// sprite bobs in place through litleFlyP.
					if (CommandReceiver.magMove[i + 3] > 0) {
						flyMoveP = true;
						pattern = (handleC + i) % 5;
					}
					switch (pattern) {
					case 3:
						bitmap = m_devn11;
						break;
					case 2:
						bitmap = m_devn10;
						break;
					case 1:
						bitmap = m_devn09;
						break;
					case 0:
						bitmap = m_devn04;
						break;
					default:
						bitmap = m_devn04;
						break;
					}
					if (!flyMoveP) litleFlyP = true;
				}
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("ビッグマウス") || TemporaryStatus.charName.get(i + 3).equals("ビーストバイター")) {
				pattern = (handleC / 2 + i) % 5;
				if (TemporaryStatus.int2Array[i + 3][104] > 0 || TemporaryStatus.int2Array[i + 3][105] > 0) pattern = 1;
				// Also frozen on pattern 1 by column 104 or 105. While atkMove is positive, the
				// dog01–04 set plays; otherwise dog05–07 play, with dog01 at rest.
				if (CommandReceiver.atkMove[i + 3] > 0) {
					switch (pattern) {
					case 3:
						bitmap = m_dog04;
						break;
					case 2:
						bitmap = m_dog03;
						break;
					case 1:
						bitmap = m_dog02;
						break;
					case 0:
						bitmap = m_dog01;
						break;
					default:
						bitmap = m_dog01;
						break;
					}
				} else {
					switch (pattern) {
					case 3:
						bitmap = m_dog07;
						break;
					case 2:
						bitmap = m_dog06;
						break;
					case 1:
						bitmap = m_dog05;
						break;
					case 0:
						bitmap = m_dog01;
						break;
					default:
						bitmap = m_dog01;
						break;
					}
				}
				if (TemporaryStatus.charName.get(i + 3).equals("ビーストバイター")) colorChange = 101;
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("ノロイ")) {
				pattern = (handleC / 2 + i) % 5;
				switch (pattern) {
				case 3:
					bitmap = m_nor04;
					break;
				case 2:
					bitmap = m_nor03;
					break;
				case 1:
					bitmap = m_nor02;
					break;
				case 0:
					bitmap = m_nor01;
					break;
				default:
					bitmap = m_nor01;
					break;
				}
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("クレイボーイ")) {
				// A single still frame; movement comes only from the bob and the spell shift.
				bitmap = m_dogu01;
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				litleFlyP = true;
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("ブラッツェル") || TemporaryStatus.charName.get(i + 3).equals("キイロオニクサ") || TemporaryStatus.charName.get(i + 3).equals("アークプラント")) {
				pattern = (handleC / 2 + i) % 5;
				switch (pattern) {
				case 3:
					bitmap = m_wood04;
					break;
				case 2:
					bitmap = m_wood03;
					break;
				case 1:
					bitmap = m_wood02;
					break;
				case 0:
					bitmap = m_wood01;
					break;
				default:
					bitmap = m_wood01;
					break;
				}
				// Three names share the wood frames and are told apart only by recolor: 102 for
				// キイロオニクサ, 105 for アークプラント, and none for ブラッツェル.
				if (TemporaryStatus.charName.get(i + 3).equals("キイロオニクサ")) colorChange = 102;
				if (TemporaryStatus.charName.get(i + 3).equals("アークプラント")) colorChange = 105;
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("ゾッケン")) {
				pattern = (handleC / 2 + i) % 5;
				boolean blast = false;
				if (useMA == 67) blast = true;
				// With useMA 67 and a running magMove, countdown values 6 down to 1 step through
				// msz06, 07, 07, 08, 09 and 06. Values above 6 alternate between msz05 and msz01
				// by parity (kasu), giving a flicker.
				if (CommandReceiver.magMove[i + 3] > 0 && blast) {
					
					boolean kasu = false;
					if (CommandReceiver.magMove[i + 3] % 2 == 0) kasu = true;
				
					switch (CommandReceiver.magMove[i + 3]) {
					case 6:
						bitmap = m_msz06;
						high_light = true;
						break;
					case 5:
						bitmap = m_msz07;
						high_light = true;
						break;
					case 4:
						bitmap = m_msz07;
						high_light = true;
						break;
					case 3:
						bitmap = m_msz08;
						high_light = true;
						break;
					case 2:
						bitmap = m_msz09;
						high_light = true;
						break;
					case 1:
						bitmap = m_msz06;
						high_light = false;
						break;
					default:
						bitmap = m_msz05;
						if (kasu) bitmap = m_msz01;
						break;
					}
				} else {
					switch (pattern) {
					case 3:
						bitmap = m_msz04;
						break;
					case 2:
						bitmap = m_msz03;
						break;
					case 1:
						bitmap = m_msz02;
						break;
					case 0:
						bitmap = m_msz01;
						break;
					default:
						bitmap = m_msz01;
						break;
					}
				}
				
				int szL = CommandReceiver.magMove[i + 3];
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("ガーゴイル")) {
				pattern = (handleC / 2 + i) % 5;
				switch (pattern) {
				case 3:
					bitmap = m_devg04;
					break;
				case 2:
					bitmap = m_devg03;
					break;
				case 1:
					bitmap = m_devg02;
					break;
				case 0:
					bitmap = m_devg01;
					break;
				default:
					bitmap = m_devg01;
					break;
				}
				litleFlyP = true;
				// Unlike most names, a spell here sets flyMoveP rather than magMoveP, so the
				// sprite climbs instead of sliding sideways. ヘロン球体 works the same way.
				if (CommandReceiver.magMove[i + 3] > 0) flyMoveP = true;
				
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("シャドウ")) {
				pattern = (handleC / 2 + i) % 5;
				switch (pattern) {
				case 3:
					bitmap = m_sha04;
					break;
				case 2:
					bitmap = m_sha03;
					break;
				case 1:
					bitmap = m_sha02;
					break;
				case 0:
					bitmap = m_sha01;
					break;
				default:
					bitmap = m_sha01;
					break;
				}
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("ヘロン球体")) {
				pattern = (handleC / 2 + i) % 4;
				switch (pattern) {
				case 3:
					bitmap = m_pla04;
					break;
				case 2:
					bitmap = m_pla03;
					break;
				case 1:
					bitmap = m_pla02;
					break;
				case 0:
					bitmap = m_pla01;
					break;
				default:
					bitmap = m_pla01;
					break;
				} 
				litleFlyP = true;
				if (CommandReceiver.magMove[i + 3] > 0) flyMoveP = true;

				// waterP replaces the destination rectangle after placement is computed.
				waterP = true;
				
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("ムクロ")) {
				pattern = (handleC / 2 + i) % 5;
				// The attack countdown 6..1 shows ske01, ske02, ske05 and then ske06 for the last
				// three steps; idle frames are ske01–04.
				if (CommandReceiver.atkMove[i + 3] > 0) {
					switch (CommandReceiver.atkMove[i + 3]) {
					case 6:
						bitmap = m_ske01;
						break;
					case 5:
						bitmap = m_ske02;
						break;
					case 4:
						bitmap = m_ske05;
						break;
					case 3:
						bitmap = m_ske06;
						break;
					case 2:
						bitmap = m_ske06;
						break;
					case 1:
						bitmap = m_ske06;
						break;
					default:
						bitmap = m_ske01;
						break;
					}
				} else {
					switch (pattern) {
					case 3:
						bitmap = m_ske04;
						break;
					case 2:
						bitmap = m_ske03;
						break;
					case 1:
						bitmap = m_ske02;
						break;
					case 0:
						bitmap = m_ske01;
						break;
					default:
						bitmap = m_ske01;
						break;
					}
				}
				
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("シカク")) {
				pattern = (handleC / 2 + i) % 5;
				// Same attack timing as ムクロ, using the ske11–16 set.
				if (CommandReceiver.atkMove[i + 3] > 0) {
					switch (CommandReceiver.atkMove[i + 3]) {
					case 6:
						bitmap = m_ske11;
						break;
					case 5:
						bitmap = m_ske12;
						break;
					case 4:
						bitmap = m_ske15;
						break;
					case 3:
						bitmap = m_ske16;
						break;
					case 2:
						bitmap = m_ske16;
						break;
					case 1:
						bitmap = m_ske16;
						break;
					default:
						bitmap = m_ske11;
						break;
					}
				} else {
					switch (pattern) {
					case 3:
						bitmap = m_ske14;
						break;
					case 2:
						bitmap = m_ske13;
						break;
					case 1:
						bitmap = m_ske12;
						break;
					case 0:
						bitmap = m_ske11;
						break;
					default:
						bitmap = m_ske11;
						break;
					}
				}
				
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("ゴエイ")) {
				pattern = (handleC / 2 + i) % 5;
				switch (pattern) {
				case 3:
					bitmap = m_ske24;
					break;
				case 2:
					bitmap = m_ske23;
					break;
				case 1:
					bitmap = m_ske22;
					break;
				case 0:
					bitmap = m_ske21;
					break;
				default:
					bitmap = m_ske21;
					break;
				}
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("マジナイ")) {
				pattern = (handleC / 2 + i) % 5;
				switch (pattern) {
				case 3:
					bitmap = m_ske34;
					break;
				case 2:
					bitmap = m_ske33;
					break;
				case 1:
					bitmap = m_ske32;
					break;
				case 0:
					bitmap = m_ske31;
					break;
				default:
					bitmap = m_ske31;
					break;
				} 
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("ヘルウィザード")) {
				// Seven-step cycle over six frames: pattern 6 falls back to ske41, giving 01 two
				// steps. ドラゴンタートル and レディ use the same % 7 timing.
				pattern = (handleC / 2 + i) % 7;
				switch (pattern) {
				case 5:
					bitmap = m_ske46;
					break;
				case 4:
					bitmap = m_ske45;
					break;
				case 3:
					bitmap = m_ske44;
					break;
				case 2:
					bitmap = m_ske43;
					break;
				case 1:
					bitmap = m_ske42;
					break;
				case 0:
					bitmap = m_ske41;
					break;
				default:
					bitmap = m_ske41;
					break;
				}
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("ピシャーク")) {
				pattern = (handleC / 2 + i) % 5;
				switch (pattern) {
				case 3:
					bitmap = m_tig04;
					break;
				case 2:
					bitmap = m_tig03;
					break;
				case 1:
					bitmap = m_tig02;
					break;
				case 0:
					bitmap = m_tig01;
					break;
				default:
					bitmap = m_tig01;
					break;
				}
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("リビングデッド")) {
				pattern = (handleC / 2 + i) % 5;
				switch (pattern) {
				case 3:
					bitmap = m_ske54;
					break;
				case 2:
					bitmap = m_ske53;
					break;
				case 1:
					bitmap = m_ske52;
					break;
				case 0:
					bitmap = m_ske51;
					break;
				default:
					bitmap = m_ske51;
					break;
				}
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("モルホーン")) {
				pattern = (handleC / 2 + i) % 5;
				switch (pattern) {
				case 3:
					bitmap = m_gre04;
					break;
				case 2:
					bitmap = m_gre03;
					break;
				case 1:
					bitmap = m_gre02;
					break;
				case 0:
					bitmap = m_gre01;
					break;
				default:
					bitmap = m_gre01;
					break;
				}
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("フシアナ")) {
				pattern = (handleC / 2 + i) % 5;
				if (CommandReceiver.atkMove[i + 3] > 0) {
					switch (CommandReceiver.atkMove[i + 3]) {
					case 9:
						bitmap = m_gre11;
						break;
					case 8:
						bitmap = m_gre12;
						break;
					case 7:
						bitmap = m_gre13;
						break;
					case 6:
						bitmap = m_gre14;
						break;
					case 5:
						bitmap = m_gre15;
						break;
					case 4:
						bitmap = m_gre16;
						break;
					case 3:
						bitmap = m_gre17;
						break;
					case 2:
						bitmap = m_gre18;
						break;
					case 1:
						bitmap = m_gre18;
						break;
					default:
						bitmap = m_gre11;
						break;
					}
				} else {
					switch (pattern) {
					case 3:
						bitmap = m_gre14;
						break;
					case 2:
						bitmap = m_gre13;
						break;
					case 1:
						bitmap = m_gre12;
						break;
					case 0:
						bitmap = m_gre11;
						break;
					default:
						bitmap = m_gre11;
						break;
					}
				}
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("デラアメーバ") || TemporaryStatus.charName.get(i + 3).equals("デスアメーバ")) {
				pattern = (handleC / 2 + i) % 5;
				switch (pattern) {
				case 3:
					bitmap = m_ameba04;
					break;
				case 2:
					bitmap = m_ameba03;
					break;
				case 1:
					bitmap = m_ameba02;
					break;
				case 0:
					bitmap = m_ameba01;
					break;
				default:
					bitmap = m_ameba01;
					break;
				}
				if (TemporaryStatus.charName.get(i + 3).equals("デスアメーバ")) colorChange = 105;
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("蛇蜘蛛") || TemporaryStatus.charName.get(i + 3).equals("バグシャーマン") ) {
				
				// sub_s tells the draw step to paint a second bitmap, sub, behind the main one in
				// the offset rectangle dstB. Both names share the main snake frames and differ in
				// the sub set (11–14 or 21–24) and in バグシャーマン's recolor 103.
				sub_s = true;
				pattern = (handleC / 2 + i) % 5;
				if (TemporaryStatus.charName.get(i + 3).equals("バグシャーマン")) {
					colorChange = 103;
					switch (pattern) {
					case 3:
						bitmap = m_snake04;
						sub = m_snake24;
						break;
					case 2:
						bitmap = m_snake03;
						sub = m_snake23;
						break;
					case 1:
						bitmap = m_snake02;
						sub = m_snake22;
						break;
					case 0:
						bitmap = m_snake01;
						sub = m_snake21;
						break;
					default:
						bitmap = m_snake01;
						sub = m_snake21;
						break;
					}
				} else {
					switch (pattern) {
					case 3:
						bitmap = m_snake04;
						sub = m_snake14;
						break;
					case 2:
						bitmap = m_snake03;
						sub = m_snake13;
						break;
					case 1:
						bitmap = m_snake02;
						sub = m_snake12;
						break;
					case 0:
						bitmap = m_snake01;
						sub = m_snake11;
						break;
					default:
						bitmap = m_snake01;
						sub = m_snake11;
						break;
					}
				}
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("ゴーレム")) {
				bitmap = m_dogu11;
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				litleFlyP = true;
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("スリープバット")) {
				// skyMoveP lifts the whole main box by height / 5. The six-frame cycle runs at
				// full handleC speed.
				skyMoveP = true;
				pattern = (handleC + i) % 6;
				switch (pattern) {
				case 5:
					bitmap = m_bat06;
					break;
				case 4:
					bitmap = m_bat05;
					break;
				case 3:
					bitmap = m_bat04;
					break;
				case 2:
					bitmap = m_bat03;
					break;
				case 1:
					bitmap = m_bat02;
					break;
				case 0:
					bitmap = m_bat01;
					break;
				default:
					bitmap = m_bat01;
					break;
				}
				if (CommandReceiver.magMove[i + 3] > 0) {
					flyMoveP = true;
					int frame = (handleC + i) % 6;
				}
				if (!flyMoveP) litleFlyP = true;
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("ファイアスピリット")) {
				pattern = (handleC / 2 + i) % 4;
				switch (pattern) {
				case 3:
					bitmap = m_sha14;
					break;
				case 2:
					bitmap = m_sha13;
					break;
				case 1:
					bitmap = m_sha12;
					break;
				case 0:
					bitmap = m_sha11;
					break;
				default:
					bitmap = m_sha11;
					break;
				}
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("亡愚者") || TemporaryStatus.charName.get(i + 3).equals("レイス") || TemporaryStatus.charName.get(i + 3).equals("アングリーホーント") ) {
				litleFlyP = true;
				// handleC / 3 slows this cycle, and the eight patterns alternate between the two
				// frame rows: 01, 05, 02, 06, 03, 07, 04, 08.
				pattern = (handleC / 3 + i) % 8;
				switch (pattern) {
				case 7:
					bitmap = m_death08;
					break;
				case 6:
					bitmap = m_death04;
					break;
				case 5:
					bitmap = m_death07;
					break;
				case 4:
					bitmap = m_death03;
					break;
				case 3:
					bitmap = m_death06;
					break;
				case 2:
					bitmap = m_death02;
					break;
				case 1:
					bitmap = m_death05;
					break;
				case 0:
					bitmap = m_death01;
					break;
				default:
					bitmap = m_death01;
					break;
				}
				if (TemporaryStatus.charName.get(i + 3).equals("レイス")) colorChange = 104;
				if (TemporaryStatus.charName.get(i + 3).equals("アングリーホーント")) colorChange = 106;
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("ダークサーヴァント")) {
				skyMoveP = true;
				pattern = (handleC + i) % 6;
				switch (pattern) {
				case 5:
					bitmap = m_ser06;
					break;
				case 4:
					bitmap = m_ser05;
					break;
				case 3:
					bitmap = m_ser04;
					break;
				case 2:
					bitmap = m_ser03;
					break;
				case 1:
					bitmap = m_ser02;
					break;
				case 0:
					bitmap = m_ser01;
					break;
				default:
					bitmap = m_ser01;
					break;
				}
				if (CommandReceiver.magMove[i + 3] > 0) {
					flyMoveP = true;
					int frame = (handleC + i) % 6;
				}
				if (!flyMoveP) litleFlyP = true;
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("ヒュルポス")) {
				pattern = (handleC / 2 + i) % 5;
				switch (pattern) {
				case 3:
					bitmap = m_ameba14;
					break;
				case 2:
					bitmap = m_ameba13;
					break;
				case 1:
					bitmap = m_ameba12;
					break;
				case 0:
					bitmap = m_ameba11;
					break;
				default:
					bitmap = m_ameba11;
					break;
				}
				if (CommandReceiver.magMove[i + 3] > 0) {
					flyMoveP = true;
					int frame = (handleC + i) % 4;
				}
				if (!flyMoveP) litleFlyP = true;
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("ファットドール")) {
				pattern = (handleC / 2 + i) % 5;
				switch (pattern) {
				case 3:
					bitmap = m_dogu24;
					break;
				case 2:
					bitmap = m_dogu23;
					break;
				case 1:
					bitmap = m_dogu22;
					break;
				case 0:
					bitmap = m_dogu21;
					break;
				default:
					bitmap = m_dogu21;
					break;
				}
				if (CommandReceiver.magMove[i + 3] > 0) {
					flyMoveP = true;
					int frame = (handleC + i) % 4;
				}
				if (!flyMoveP) litleFlyP = true;
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("グリーンペスト")) {
				pattern = (handleC / 2 + i) % 5;
				switch (pattern) {
				case 3:
					bitmap = m_bean04;
					break;
				case 2:
					bitmap = m_bean03;
					break;
				case 1:
					bitmap = m_bean02;
					break;
				case 0:
					bitmap = m_bean01;
					break;
				default:
					bitmap = m_bean01;
					break;
				}
				litleFlyP = true;
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("トールマン")) {
				pattern = (handleC / 2 + i) % 5;
				switch (pattern) {
				case 3:
					bitmap = m_bus04;
					break;
				case 2:
					bitmap = m_bus03;
					break;
				case 1:
					bitmap = m_bus02;
					break;
				case 0:
					bitmap = m_bus01;
					break;
				default:
					bitmap = m_bus01;
					break;
				}
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("ノトーリアス・M")) {
				pattern = (handleC / 2 + i) % 5;
				switch (pattern) {
				case 3:
					bitmap = m_ske64;
					break;
				case 2:
					bitmap = m_ske63;
					break;
				case 1:
					bitmap = m_ske62;
					break;
				case 0:
					bitmap = m_ske61;
					break;
				default:
					bitmap = m_ske61;
					break;
				}
				if (CommandReceiver.magMove[i + 3] > 0) flyMoveP = true;
				if (!flyMoveP) litleFlyP = true;
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("ブラスターゴーレム")) {
				
				// Column 25 divided by 200 picks a charge stage: 0–199 shows dogu31, 200–399
				// dogu32, and so on. Stage 4 flickers between dogu34 and dogu35 using the two-step
				// pattern, and stages above 5 fall back to dogu31.
				int wait = TemporaryStatus.int2Array[i + 3][25] / 200;
				pattern = (handleC / 2 + i) % 2;
				boolean blast = false;
				if (useMA == 67) blast = true;
				switch (wait) {
				case 0:
					bitmap = m_dogu31;
					break;
				case 1:
					bitmap = m_dogu32;
					break;
				case 2:
					bitmap = m_dogu33;
					break;
				case 3:
					bitmap = m_dogu34;
					break;
				case 4:
					if (pattern == 0) bitmap = m_dogu34;
					else bitmap = m_dogu35;
					break;
				case 5:
					bitmap = m_dogu35;
					break;
				default:
					bitmap = m_dogu31;
					break;
				}
				// During useMA 67, countdown values 10–11, 8–9 and 6–7 set lightS to 80, 90 and
				// 100. These select the ld overlay images drawn over the sprite. Values 6–5–4–3
				// turn high_light on, 2 turns it off, and 1 or values above 11 change nothing.
				if (CommandReceiver.magMove[i + 3] > 0 && blast) {
					switch (CommandReceiver.magMove[i + 3]) {
					case 11:
					case 10://薄画像
						lightS = 80;
						break;
					case 9:
					case 8://中画像
						lightS = 90;
						break;
					case 7:
					case 6://濃い画像
						lightS = 100;
						high_light = true;
						break;
					case 5:
					case 4:
					case 3:
						high_light = true;
						break;
					case 2:
						high_light = false;
						break;
					default:
						break;
					}
				}
				// The blast uses the fly offset, any other spell uses the sideways spell shift,
				// and the bob flag is set in either case.
				if (CommandReceiver.magMove[i + 3] > 0 && blast) flyMoveP = true;
				else if (CommandReceiver.magMove[i + 3] > 0 && !blast) magMoveP = true;
				litleFlyP = true;
				
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("ドラゴンタートル")) {
				pattern = (handleC / 2 + i) % 7;
				switch (pattern) {
				case 5:
					bitmap = m_gen06;
					break;
				case 4:
					bitmap = m_gen05;
					break;
				case 3:
					bitmap = m_gen04;
					break;
				case 2:
					bitmap = m_gen03;
					break;
				case 1:
					bitmap = m_gen02;
					break;
				case 0:
					bitmap = m_gen01;
					break;
				default:
					bitmap = m_gen01;
					break;
				}
				// Reads row 4 and column 3 regardless of which slot holds this name, and divides
				// by that column-3 value, so it must be nonzero when the name is drawn. The result
				// is in tenths: column 3 = 500 and column 21 = 140 give 1400 / 500 = 2, below 3,
				// so the d frames are used; 150 gives exactly 3 and keeps the normal frames.
				int bossmaxhp = TemporaryStatus.int2Array[4][3];
				int bosshp = TemporaryStatus.int2Array[4][21] * 10 / bossmaxhp;
				if (bosshp < 3) {
					switch (pattern) {
					case 5:
						bitmap = m_gen06d;
						break;
					case 4:
						bitmap = m_gen05d;
						break;
					case 3:
						bitmap = m_gen04d;
						break;
					case 2:
						bitmap = m_gen03d;
						break;
					case 1:
						bitmap = m_gen02d;
						break;
					case 0:
						bitmap = m_gen01d;
						break;
					default:
						bitmap = m_gen01d;
						break;
					}
				}
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
				
			} else if (TemporaryStatus.charName.get(i + 3).equals("エビルスネーク") ) {
				// Drawn with a blank image, so only effects, numbers and icons appear for this
				// slot.
				bitmap = blank;
			} else if (TemporaryStatus.charName.get(i + 3).equals("レディ")) {
				pattern = (handleC / 2 + i) % 7;
				switch (pattern) {
				case 5:
					bitmap = m_swoma06;
					break;
				case 4:
					bitmap = m_swoma05;
					break;
				case 3:
					bitmap = m_swoma04;
					break;
				case 2:
					bitmap = m_swoma03;
					break;
				case 1:
					bitmap = m_swoma02;
					break;
				case 0:
					bitmap = m_swoma01;
					break;
				default:
					bitmap = m_swoma01;
					break;
				}
				if (CommandReceiver.magMove[i + 3] > 0) magMoveP = true;
			}
			//////////////////////////////////////
			
			
			int w = bitmap.getWidth();
			// w and h are read before any recolor copy. The copy has the same size, so src and the
			// pixel buffers below stay consistent with it.
			int h = bitmap.getHeight();
			Rect src = new Rect(0, 0, w, h);	
		
			int sx = 0; int sy = 0;
			// EnemyPosition supplies the base point from the enemy count and the drawn-slot index
			// enemyYurai. A count outside 1–5 leaves sx and sy at 0.
			if (enemyNum == 1) {
				sx = EnemyPosition.getXofEnemy1(enemyYurai, width);
				sy = EnemyPosition.getYofEnemy1(enemyYurai, height);
			}
			if (enemyNum == 2) {
				sx = EnemyPosition.getXofEnemy2(enemyYurai, width);
				sy = EnemyPosition.getYofEnemy2(enemyYurai, height);
			}if (enemyNum == 3) {
				sx = EnemyPosition.getXofEnemy3(enemyYurai, width);
				sy = EnemyPosition.getYofEnemy3(enemyYurai, height);
			} else if (enemyNum == 4) {
				sx = EnemyPosition.getXofEnemy4(enemyYurai, width);
				sy = EnemyPosition.getYofEnemy4(enemyYurai, height);
			} else if (enemyNum == 5) {
				sx = EnemyPosition.getXofEnemy5(enemyYurai, width);
				sy = EnemyPosition.getYofEnemy5(enemyYurai, height);
			}
			// enemyYurai counts only slots that reached this point. For example, with only slots 3
			// and 5 filled, they take positions 0 and 1.
			enemyYurai++;
			int e = 0;
			// Once an earlier slot has set big, slots with i > 2 move left by width / 20. The
			// check runs before this slot's own column-1 test, so a slot never shifts itself.
			if (big) {
				if (i > 2) sx = sx - width / 20;
			}
			int eu = enemyNum;
			if (enemyNum == 3) {
				switch (eu) {
				case 0:
					eu = 0;
					break;
				case 1:
					eu = 2;
					break;
				case 2:
					eu = 4;
					break;
				default:
					break;
				}
			}
			// The column-1 value sets size behaviour. 800 or more lifts the sprite by width / 20
			// and sets big; exactly 512 shifts it left by width / 16; the value is also passed to
			// getSize.
			int e2 = TemporaryStatus.int2Array[i+3][1];
			if (e2 >= 800) {
				e = width / 20;
				sy = sy - e;
				big = true;
			}
			// si is added to both the width and the height of the destination, so it enlarges the
			// sprite by the same number of pixels in each direction.
			int si = EnemyPosition.getSize(eu, PcharNum, width, e2);
			if (e2 == 512) sx = sx - width / 16;
			Log.i("BattleView", "<"+i+"> @@@ +++ si "+si+"  / alive : "+PcharNum);
			
			// The attack lunge moves right and down by amounts that shrink as atkMove grows. With
			// width 1000 and atkMove 1, sx += 40 * 5 = 200 and sy += 10 * 5 = 50. At atkMove 6 the
			// offset is 0, and values above 6 move the sprite the other way.
			if (CommandReceiver.atkMove[i + 3] > 0) {
				int wi = CommandReceiver.atkMove[i + 3];
				sx = sx + width / 25 * (6 - wi);
				sy = sy + width / 100 * (6 - wi);
			}
			// The spell shift moves up and to the left. With width 1000 and magMove 4, sx -= 13 *
			// 12 = 156 and sy -= 3 * 12 = 36. width / 75 and width / 300 are integer divisions, so
			// a view narrower than 300 pixels gets no vertical shift.
			if (magMoveP) {
				int wi = CommandReceiver.magMove[i + 3];
				sx = sx - width / 75 * (16 - wi);
				sy = sy - width / 300 * (16 - wi);
			}
			// On the fly path, sx moves left by the raw magMove count. sy rises by width / 60 or
			// width / 90 per remaining step, using the larger step when magMove is a multiple of
			// 4. With width 900, magMove 8 lifts 15 * 8 = 120 and magMove 7 lifts 10 * 9 = 90, so
			// the climb is uneven.
			if (flyMoveP) {
				int wi = CommandReceiver.magMove[i + 3];
				sx = sx - wi;
				if (wi % 4 == 0) sy = sy - width / 60 * (16 - wi);
				else sy = sy - width / 90 * (16 - wi);
			}
			else if(litleFlyP){
				// The bob folds (handleC + i) % 14 into a triangle wave 7..0..7, so the lift width
				// / 160 * (10 - wi) swings between 3 and 10 steps. With width 960 that is 18 to 60
				// pixels.
				int wi = (handleC + i) % 14;
				wi = Math.abs(7 - wi);
				sy = sy - width / 160 * (10 - wi);
			}
			
			
			// The main box is width / 3 + si wide and height * 2 / 3 + si tall, anchored at the
			// offset point.
			int dx = sx + width / 3 + si;
			int taka = 0;
			// skyMoveP lifts only the main box; dstB, the barrier box, the number baseline and the
			// effect boxes use the unlifted sy.
			if (skyMoveP) taka = height / 5 ;
			Rect dst = new Rect(sx, sy - taka, dx, sy - taka  + height / 3 * 2 + si);
			// dstB has the same size as the main box but is shifted right by a quarter of its
			// width and up by a quarter of its height. Sub bitmaps drawn there first therefore
			// peek out behind the sprite.
			Rect dstB = new Rect(sx+(dx-sx)/4, sy - (height / 3 * 2 + si)/4, sx+(dx-sx)/4 + dx-sx, sy   + (height / 3 * 2 + si) - (height / 3 * 2 + si)/4);
			
			// dstw is 1.5 times the box width and is used only by the waterP rectangle.
			int dstw = (dx-sx)*3/2;
			
			// A ヘロン球体 is drawn in a taller rectangle.
			if (waterP) {
				// Starts at sy without the sky lift or the height term, so this box's height
				// depends only on the view width and si.
				dst = new Rect(sx, sy, dx, sy+dstw);
			}
			// Baseline for the damage and recovery numbers: the vertical middle of the unlifted
			// box. It is pushed further down by each number's swifts value.
			int dsty = sy + (height / 3 * 2 + si) / 2;
			Log.i("bitmap.getWidth() : "+w, "bitmap.getHeight() : "+h);
			Log.i("TemporaryStatus.int2Array[i+3][21", ""+i+"]  = "+TemporaryStatus.int2Array[i+3][21]);
			
			
			//////////////////////////////////////////やられたり
			int dam = TemporaryStatus.damaged[i + 3];
			// damaged carries a code whose higher digits select a tint and text offset and whose
			// low five digits hold the shown number, as decoded below; successed is tested here
			// only as > 0 and > 600000.
			int suc = TemporaryStatus.successed[i + 3];
			// Recolors run in sequence on one working image. Once the first pass makes a mutable
			// copy, the damage and success passes edit that same copy, so their effects stack.
			if (colorChange > 0) {
				// decodeResource images are normally immutable, so a mutable ARGB_8888 copy is
				// made and the shared field keeps its original pixels; an image that is already
				// mutable would be changed in place.
				if (!bitmap.isMutable()) {
					bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
				}
				// Reads the whole frame into an int array, one packed ARGB value per pixel at
				// index x + y * w, and writes it back after the loops. Alpha is carried through
				// unchanged in this pass.
				int[] pixels = new int[w * h];
				bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
				for (int y = 0; y < h; y++) {
					for (int x = 0; x < w; x++) {
						int p = x + y * w;
						int pxColor = pixels[p];
						int alpha = Color.alpha(pxColor);
						int red = Color.red(pxColor);
						int green = Color.green(pxColor);
						int blue = Color.blue(pxColor);
						int gr = (red + green + blue) / 3;
						int col = 0;
						// col ends up as how far red, green or blue rises above the grey mean;
						// positive differences leave it at 0. For example, pixel (200,100,60) has a
						// mean of 120 and gives col = 80.
						for (int j = 0; j < 3; j++) {
							int b = 0;
							if (j == 0) b = gr - red;
							else if (j == 1) b = gr - green;
							else if (j == 2) b = gr - blue;
							if (b < col) col = b;
						}
						col = Math.abs(col);
						// 101 first pulls a strongly tinted pixel (col over 24) toward a blend of
						// red and one other channel, then lifts the channels by 25, 40 and 55 with
						// a cap at 255. For (200,100,60), col is 80 and red > blue, so red and
						// blue become 130, and the result is (155,140,185).
						if (colorChange == 101) {
							if (col > 24) {
								if (red > blue) blue = red = (blue + red) / 2;
								else if (red > green) green = red = (green + red) / 2;
							}
							red = red + 25;
							green = green + 40;
							blue = blue + 55;
							if (red > 255) red = 255;
							if (green > 255) green = 255;
							if (blue > 255) blue = 255;
						} else if (colorChange == 102) {
							// 102 shifts toward yellow-green, clamping each channel; for example,
							// (100,100,10) becomes (133,144,0).
							red = red + 33;
							green = green + 44;
							blue = blue - 16;
							if (red > 255) red = 255;
							if (green > 255) green = 255;
							if (blue < 0) blue = 0;
						} else if (colorChange == 103) {
							// 103 raises red by half, capped at 255, and swaps green and blue; for
							// example, (100,50,200) becomes (150,200,50).
							int ori_gre = green;
							red = red*3/2;
							if (red > 255) red = 255;
							green = blue;
							blue = ori_gre;
						} else if (colorChange == 104) {
							// Same merge as 101 but with larger lifts of 50, 80 and 110, giving a
							// paler and bluer result.
							if (col > 24) {
								if (red > blue) blue = red = (blue + red) / 2;
								else if (red > green) green = red = (green + red) / 2;
							}
							red = red + 50;
							green = green + 80;
							blue = blue + 110;
							if (red > 255) red = 255;
							if (green > 255) green = 255;
							if (blue > 255) blue = 255;
						} else if (colorChange == 105) {
							// 105 darkens pixels whose grey mean is under 175 by the factor 6 /
							// kage. kage = (200 - gr) / 4, and values of 18 or more are cut to
							// three quarters but not below 18. gr 100 gives 25, then 18, so
							// channels drop to a third; gr 150 gives 12, halving them; gr 170
							// gives 7. kage is at least 6 whenever gr < 175, so channels never
							// rise and the divisor is never 0.
							int kage = 200 - gr;
							kage = kage / 4;
							if (kage >= 18) {
								kage = kage*3/4;
								if (kage < 18) kage = 18;
							}
							if (gr < 175) {
								red = red * 6 / kage;
								green = green * 6 / kage;
								blue = blue * 6 / kage;
							}
						} else if (colorChange == 106) {
							// 106 darkens green and blue as 105 does but raises red in bands: 150
							// becomes 200, 100 becomes 166, 50 becomes 100, and reds of 175 and
							// above stay. The largest result is 174 * 4 / 3 = 232, so no cap is
							// needed.
							int kage = 200 - gr;
							kage = kage / 4;
							if (kage >= 18) {
								kage = kage*3/4;
								if (kage < 18) kage = 18;
							}
							if (gr < 175) {
								green = green * 6 / kage;
								blue = blue * 6 / kage;
							}
							if (red < 175 && red >= 125) red = red * 4 / 3;
							else if (red < 125 && red >= 75) red = red * 5 / 3;
							else if (red < 75) red = red * 6 / 3;
						}
						pixels[p] = Color.argb(alpha, red, green, blue);
					}
				}
				// Writing back to the working copy makes the recolor visible to the draw below.
				// This runs on every draw of a recolored slot, so the copy and the per-pixel work
				// repeat each frame.
				bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
			}
			
			
			// The damage tint applies when the code is above 800000 and its low digits are not
			// 66666, the value drawn below as Miss.
			if (dam > 800000 && dam % 100000 != 66666) {
				if (!bitmap.isMutable()) {
					bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
				}
				int[] pixels = new int[w * h];
				bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
				for (int y = 0; y < h; y++) {
					for (int x = 0; x < w; x++) {
						int p = x + y * w;
						int pxColor = pixels[p];
						int alpha = Color.alpha(pxColor);
						int red = Color.red(pxColor);
						int green = Color.green(pxColor);
						int blue = Color.blue(pxColor);
						// Red gets +55, plus another +55 if it is still under 99, so red 30
						// becomes 85 and then 140. At 900000 or more, green also gets +33 and red
						// is capped at 222 instead of 255.
						red = red + 55;
						if (red < 99) red = red + 55;
						if (dam >= 900000) {
							green = green + 33;
							if (red > 222) red = 222;
							if (green > 255) green = 255;
						}
						if (red > 255) red = 255;
						pixels[p] = Color.argb(alpha, red, green, blue);
					}
				}
				bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
			}
			// Success tint: every pixel with any alpha gets alpha 111, and red is replaced by the
			// grey mean. Above 600000, green and blue drop by 99 (floored at 0) and alpha becomes
			// 199 for every pixel.
			if (suc > 0) {
				if (!bitmap.isMutable()) {
					bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
				}
				int[] pixels = new int[w * h];
				bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
				for (int y = 0; y < h; y++) {
					for (int x = 0; x < w; x++) {
						int p = x + y * w;
						int pxColor = pixels[p];
						int alpha = Color.alpha(pxColor);
						int red = Color.red(pxColor);
						int green = Color.green(pxColor);
						int blue = Color.blue(pxColor);
						if (alpha > 0) alpha = 111;
						red = (red + green + blue) / 3;
						if (suc > 600000) {
							green = green - 99;
							if (green < 1) green = 0;
							blue = blue - 99;
							if (blue < 1) blue = 0;
							alpha = 199;
						}
						// Green and blue are then lifted by 77 or 33, the smaller one getting 77,
						// and each is capped at 255; blue is compared with the already lifted
						// green. An opaque (0,0,0) pixel becomes (0,33,77). When the two end up
						// equal, red copies them and blue is halved, so 255 and 255 give
						// (255,255,127).
						if (green < blue) green = green + 77;
						else green = green + 33;
						if (green > 255) green = 255;
						if (blue < green) blue = blue + 77;
						else blue = blue + 33;
						if (blue > 255) blue = 255;
						if (blue == green) {
							red = green;
							blue = blue / 2;
						}
						pixels[p] = Color.argb(alpha, red, green, blue);
					}
				}
				bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
			}
		
			
			// Only slots with a positive column-21 value are drawn and recorded in monX. The
			// effect, dying, action and number blocks below still run for the other slots.
			if (TemporaryStatus.int2Array[i + 3][21] > 0) {
				// The sub bitmap is drawn first so the main sprite covers the overlap.
				if (sub_s) canvas.drawBitmap(sub, src, dstB, null);
				canvas.drawBitmap(bitmap, src, dst, null);
				// lightS selects an overlay drawn over the sprite in the same box: 10, 9 and 8
				// come from the succubus blast, and 100, 90 and 80 from the blaster blast. Any
				// other value draws the current bitmap a second time.
				if (lightS > 0) {
					switch (lightS) {
					case 10:
						bitmap = m_dev10l;
						break;
					case 9:
						bitmap = m_dev09l;
						break;
					case 8:
						bitmap = m_dev08l;
						break;
					case 100:
						bitmap = m_dev10ld;
						break;
					case 90:
						bitmap = m_dev09ld;
						break;
					case 80:
						bitmap = m_dev08ld;
						break;
					default:
						break;
					}
					
					canvas.drawBitmap(bitmap, src, dst, null);
				}
				monX.add((dx-sx)/2+sx);
				// A positive column 38 adds a four-frame overlay that advances every four ticks.
				// It is drawn width / 25 larger on each side than the unlifted box.
				if (TemporaryStatus.int2Array[i + 3][38] > 0) {
					
					switch(handleC / 4 % 4) {
					case 3:
						bitmap = barr004;
						break;
					case 2:
						bitmap = barr003;
						break;
					case 1:
						bitmap = barr002;
						break;
					case 0:
						bitmap = barr001;
						break;
					default:
						break;
					}
					int barSpace = width / 25;
					Rect dstW = new Rect(sx - barSpace, sy - barSpace, dx+barSpace, sy + (height / 3 * 2 + si) + barSpace);
					w = bitmap.getWidth();
					h = bitmap.getHeight();
					Rect src1 = new Rect(0, 0, w, h);
					canvas.drawBitmap(bitmap, src1, dstW, null);
				}
			}
			/////////////エフェクト
			int efaPa = CommandReceiver.magMove[i + 3];
			// The effect blocks share a scheme: the magMove countdown (efaPa) picks a frame and a
			// growth offset efPaY, and the image is drawn in the sprite box widened by that
			// offset. Most blocks map efaPa 0 to pattern -1 and then draw ef00_000 in a box shrunk
			// by a fixed fraction of width. This fire block instead draws nothing once its frames
			// run out.
			if (useMA == 46 || useMA == 58 || useMA == 82 || useMA == 83) {
				pattern = efaPa / 2;
				// efPaY grows as the countdown falls. With width 900 and efaPa 10 it is 50 * 6 / 2
				// = 150, and useMA 46 scales that to 225.
				int efPaY = width / 18 * (16 - efaPa) / 2;
				if (useMA == 46) efPaY = efPaY * 3 / 2;
				boolean go_ahead = false;
				switch (pattern) {
				case 7:
					bitmap = effire_001;
					go_ahead = true;
					break;
				case 6:
					bitmap = effire_002;
					go_ahead = true;
					break;
				case 5:
					bitmap = effire_003;
					go_ahead = true;
					break;
				case 4:
					bitmap = effire_004;
					go_ahead = true;
					break;
				case 3:
					bitmap = effire_005;
					go_ahead = true;
					break;
				case 2:
					bitmap = effire_006;
					go_ahead = true;
					break;
				case 1:
					bitmap = effire_007;
					go_ahead = true;
					break;
				default:
					bitmap = ef00_000;
					break;
				}
				w = bitmap.getWidth();
				h = bitmap.getHeight();
				Rect src1 = new Rect(0, 0, w, h);
				// The flame box starts width / 12 left of the sprite's right edge and extends
				// efPaY past it. Its top sits width / 8 plus efPaY / 4 below sy.
				Rect dst1 = new Rect(dx-width / 12, width / 8 + sy + efPaY / 4, dx + efPaY, sy + efPaY / 4 + efPaY);
				if (go_ahead) {
					canvas.drawBitmap(bitmap, src1, dst1, null);
					// Patterns 1–3 (efaPa 2–7) publish the overlay anchor: x at the flame's right
					// edge, y halfway between sy + efPaY / 2 and the bottom of the view, and the
					// slot row. With height 600 and sy + efPaY / 2 = 200, y is 600 - 400 / 2 =
					// 400.
					if (pattern < 4) {
						overEfeX = dx + efPaY;
						overEfeY = height - (height - (sy+efPaY/2))/2;
						overEfeI = i + 3;
					}
				}
			} else if (useMA == 48) {
				// Cycles on handleC alone, so it keeps animating for as long as useMA stays 48,
				// even after efaPa reaches 0. efPaY turns negative when efaPa is above 14.
				pattern = handleC % 3;
				int efPaY = width / 18 * (14 - efaPa) / 2;
				switch (pattern) {
				case 2:
					bitmap = ef48_001;
					break;
				case 1:
					bitmap = ef48_002;
					break;
				case 0:
					bitmap = ef48_003;
					break;
				default:
					bitmap = ef00_000;
					break;
				}
				w = bitmap.getWidth();
				h = bitmap.getHeight();
				Rect src1 = new Rect(0, 0, w, h);
				// This box grows only right and down; its top-left corner stays at the sprite's
				// corner.
				Rect dst1 = new Rect(sx, sy, dx + efPaY, height / 3 * 2 + sy + si + efPaY);
				canvas.drawBitmap(bitmap, src1, dst1, null);
			} else if (useMA == 49) {
				// Four frames for efaPa 0–7, drawn in a square whose height equals the sprite box
				// width, anchored at the sprite's top-left corner.
				pattern = efaPa / 2;
				switch (pattern) {
				case 3:
					bitmap = ef49_001;
					break;
				case 2:
					bitmap = ef49_002;
					break;
				case 1:
					bitmap = ef49_003;
					break;
				case 0:
					bitmap = ef49_004;
					break;
				default:
					bitmap = ef00_000;
					break;
				}
				w = bitmap.getWidth();
				h = bitmap.getHeight();
				Rect src1 = new Rect(0, 0, w, h);
				Rect dst1 = new Rect(sx, sy, dx + 0, sy + dx - sx);
				canvas.drawBitmap(bitmap, src1, dst1, null);
			} else if (useMA == 51) {
				// Plays the ef94 frames in the reverse order of useMA 94: 9–12 hold ef94_010, and
				// 1 skips to ef94_002. Here efPaY grows with efaPa (width / 48 per step), so the
				// box is largest at the start of the countdown and shrinks as it runs.
				pattern = efaPa;
				int efPaY = -width / 32;
				if (efaPa == 0) pattern = -1;
				else efPaY = width / 48 * efaPa;
				switch (pattern) {
				case 12:
					bitmap = ef94_010;
					break;
				case 11:
					bitmap = ef94_010;
					break;
				case 10:
					bitmap = ef94_010;
					break;
				case 9:
					bitmap = ef94_010;
					break;
				case 8:
					bitmap = ef94_009;
					break;
				case 7:
					bitmap = ef94_009;
					break;
				case 6:
					bitmap = ef94_008;
					break;
				case 5:
					bitmap = ef94_007;
					break;
				case 4:
					bitmap = ef94_006;
					break;
				case 3:
					bitmap = ef94_005;
					break;
				case 2:
					bitmap = ef94_004;
					break;
				case 1:
					bitmap = ef94_002;
					break;
				case 0:
					bitmap = ef94_001;
					break;
				default:
					bitmap = ef00_000;
					break;
				}
				w = bitmap.getWidth();
				h = bitmap.getHeight();
				Rect src1 = new Rect(0, 0, w, h);
				Rect dst1 = new Rect(sx-efPaY, sy-efPaY, efPaY * 2 + dx, sy  + height / 3 * 2 + si + efPaY);
				canvas.drawBitmap(bitmap, src1, dst1, null);
			} else if (useMA == 52) {
				// Frames last three steps: efaPa 12–14 give pattern 4 and 3–5 give 1, while 1–2
				// give pattern 0, which draws ef00_000 just like the finished case.
				pattern = efaPa / 3;
				int efPaY = -width / 24;
				if (efaPa == 0) pattern = -1;
				else efPaY = width / 24 * (14 - efaPa) / 2;
				switch (pattern) {
				case 4:
					bitmap = ef52_001;
					break;
				case 3:
					bitmap = ef52_002;
					break;
				case 2:
					bitmap = ef52_003;
					break;
				case 1:
					bitmap = ef52_004;
					break;
				case 0:
					bitmap = ef00_000;
					break;
				default:
					bitmap = ef00_000;
					break;
				}
				w = bitmap.getWidth();
				h = bitmap.getHeight();
				Rect src1 = new Rect(0, 0, w, h);
				Rect dst1 = new Rect(sx-efPaY, sy-efPaY, dx+efPaY, sy  + height / 3 * 2 + si + efPaY);
				canvas.drawBitmap(bitmap, src1, dst1, null);
			} else if (useMA == 57) {
				// efaPa 1–3 reach the last two frames, which also turn high_light on. efPaY =
				// width / 26 * (14 - efaPa) is not halved, so this box grows faster than most.
				pattern = efaPa / 2;
				int efPaY = -width / 26;
				if (efaPa == 0) pattern = -1;
				else efPaY = width / 26 * (14 - efaPa);
				switch (pattern) {
				case 3:
					bitmap = ef57_001;
					break;
				case 2:
					bitmap = ef57_002;
					break;
				case 1:
					bitmap = ef57_003;
					high_light = true;
					break;
				case 0:
					bitmap = ef57_004;
					high_light = true;
					break;
				default:
					bitmap = ef00_000;
					break;
				}
				w = bitmap.getWidth();
				h = bitmap.getHeight();
				Rect src1 = new Rect(0, 0, w, h);
				Rect dst1 = new Rect(sx-efPaY, sy-efPaY, dx+efPaY, sy  + height / 3 * 2 + si + efPaY);
				canvas.drawBitmap(bitmap, src1, dst1, null);
			} else if (useMA == 64) {
				pattern = efaPa;
				int efPaY = -width / 32;
				if (efaPa == 0) pattern = -1;
				else efPaY = width / 32 * (14 - efaPa);
				// XL frames keep the sprite's width and slide the box right by efPaY instead of
				// widening it. Frames 2 and 1 also set high_light, and frame 1 uses the default
				// square growth.
				boolean XL = false;
				switch (pattern) {
				case 6:
					bitmap = ef64_001;
					XL = true;
					break;
				case 5:
					bitmap = ef64_001;
					XL = true;
					break;
				case 4:
					bitmap = ef64_002;
					XL = true;
					break;
				case 3:
					bitmap = ef64_002;
					XL = true;
					break;
				case 2:
					bitmap = ef64_003b;
					XL = true;
					high_light = true;
					break;
				case 1:
					bitmap = ef64_004b;
					high_light = true;
					break;
				default:
					bitmap = ef00_000;
					break;
				}
				w = bitmap.getWidth();
				h = bitmap.getHeight();
				Rect src1 = new Rect(0, 0, w, h);
				Rect dst1 = new Rect(sx-efPaY, sy-efPaY, dx+efPaY, sy  + height / 3 * 2 + si + efPaY);
				if (XL) dst1 = new Rect(sx+efPaY, sy-efPaY, dx+efPaY, sy  + height / 3 * 2 + si + efPaY);
				canvas.drawBitmap(bitmap, src1, dst1, null);
			} else if (useMA == 69) {
				pattern = efaPa / 2;
				int efPaY = -width / 32;
				if (efaPa == 0) pattern = -1;
				else efPaY = width / 32 * (14 - efaPa);
				switch (pattern) {
				case 5:
					bitmap = ef69_001;
					break;
				case 4:
					bitmap = ef69_002;
					break;
				case 3:
					bitmap = ef69_003;
					break;
				case 2:
					bitmap = ef69_004;
					break;
				case 1:
					bitmap = ef69_005;
					break;
				case 0:
					bitmap = ef69_006;
					break;
				default:
					bitmap = ef00_000;
					break;
				}
				w = bitmap.getWidth();
				h = bitmap.getHeight();
				Rect src1 = new Rect(0, 0, w, h);
				Rect dst1 = new Rect(sx, sy, efPaY * 2 + dx, sy  + height / 3 * 2 + si + efPaY);
				canvas.drawBitmap(bitmap, src1, dst1, null);
			} else if (useMA == 77) {
				// efaPa % 4 loops the four frames repeatedly over the whole countdown instead of
				// playing them once.
				pattern = efaPa % 4;
				int efPaY = -width / 24;
				if (efaPa == 0) pattern = -1;
				else efPaY = width / 24 * (14 - efaPa) / 2;
				switch (pattern) {
				case 3:
					bitmap = ef77_001;
					break;
				case 2:
					bitmap = ef77_002;
					break;
				case 1:
					bitmap = ef77_003;
					break;
				case 0:
					bitmap = ef77_004;
					break;
				default:
					bitmap = ef00_000;
					break;
				}
				w = bitmap.getWidth();
				h = bitmap.getHeight();
				Rect src1 = new Rect(0, 0, w, h);
				Rect dst1 = new Rect(sx-efPaY, sy-efPaY, dx+efPaY, sy  + height / 3 * 2 + si + efPaY);
				canvas.drawBitmap(bitmap, src1, dst1, null);
			} else if (useMA == 78) {
				// This box keeps the sprite's height and only stretches sideways, with its left
				// edge moved by half of efPaY.
				pattern = efaPa;
				int efPaY = -width / 18;
				if (efaPa == 0) pattern = -1;
				else efPaY = width / 18 * (14 - efaPa) / 2;
				switch (pattern) {
				case 3:
					bitmap = ef78_001;
					break;
				case 2:
					bitmap = ef78_002;
					break;
				case 1:
					bitmap = ef78_003;
					break;
				default:
					bitmap = ef00_000;
					break;
				}
				w = bitmap.getWidth();
				h = bitmap.getHeight();
				Rect src1 = new Rect(0, 0, w, h);
				Rect dst1 = new Rect(efPaY / 2 + sx, sy, dx + efPaY, sy  + height / 3 * 2 + si);
				canvas.drawBitmap(bitmap, src1, dst1, null);
			} else if (useMA == 79) {
				pattern = efaPa / 4;
				int efPaY = -width / 32;
				if (efaPa == 0) pattern = -1;
				else efPaY = width / 32 * (14 - efaPa) / 2;
				switch (pattern) {
				case 3:
					bitmap = ef79_001;
					break;
				case 2:
					bitmap = ef79_002;
					break;
				case 1:
					bitmap = ef79_003;
					break;
				case 0:
					bitmap = ef79_004;
					break;
				default:
					bitmap = ef00_000;
					break;
				}
				w = bitmap.getWidth();
				h = bitmap.getHeight();
				Rect src1 = new Rect(0, 0, w, h);
				Rect dst1 = new Rect(sx-efPaY, sy-efPaY, dx+efPaY, sy  + height / 3 * 2 + si + efPaY);
				canvas.drawBitmap(bitmap, src1, dst1, null);
			} else if (useMA == 80) {
				pattern = efaPa / 4;
				int efPaY = -width / 32;
				if (efaPa == 0) pattern = -1;
				else efPaY = width / 32 * (14 - efaPa);
				switch (pattern) {
				case 3:
					bitmap = ef80_001;
					break;
				case 2:
					bitmap = ef80_002;
					break;
				case 1:
					bitmap = ef80_003;
					break;
				case 0:
					bitmap = ef80_004;
					break;
				default:
					bitmap = ef00_000;
					break;
				}
				w = bitmap.getWidth();
				h = bitmap.getHeight();
				Rect src1 = new Rect(0, 0, w, h);
				Rect dst1 = new Rect(sx-efPaY, sy-efPaY, dx+efPaY, sy  + height / 3 * 2 + si + efPaY);
				canvas.drawBitmap(bitmap, src1, dst1, null);
			} else if (useMA == 84) {
				pattern = efaPa / 2;
				int efPaY = -width / 32;
				if (efaPa == 0) pattern = -1;
				else efPaY = width / 32 * (14 - efaPa);
				boolean XL = false;
				switch (pattern) {
				case 3:
					bitmap = ef64_001;
					XL = true;
					break;
				case 2:
					bitmap = ef64_002;
					XL = true;
					break;
				case 1:
					bitmap = ef64_003;
					XL = true;
					high_light = true;
					break;
				case 0:
					bitmap = ef64_004;
					XL = true;
					high_light = true;
					break;
				default:
					bitmap = ef00_000;
					break;
				}
				w = bitmap.getWidth();
				h = bitmap.getHeight();
				Rect src1 = new Rect(0, 0, w, h);
				Rect dst1 = new Rect(sx-efPaY, sy-efPaY, dx+efPaY, sy  + height / 3 * 2 + si + efPaY);
				if (XL) dst1 = new Rect(sx+efPaY, sy, dx+efPaY, sy  + height / 3 * 2 + si + efPaY);
				canvas.drawBitmap(bitmap, src1, dst1, null);
			} else if (useMA == 85) {
				pattern = efaPa;
				int efPaY = -width / 14;
				if (efaPa == 0) pattern = -1;
				else efPaY = width / 14 * (14 - efaPa) / 2;
				switch (pattern) {
				case 15:
					bitmap = ef85_001;
					break;
				case 14:
					bitmap = ef85_002;
					break;
				case 13:
					bitmap = ef85_003;
					break;
				case 12:
					bitmap = ef85_004;
					break;
				case 11:
					bitmap = ef85_001;
					break;
				case 10:
					bitmap = ef85_002;
					break;
				case 9:
					bitmap = ef85_003;
					break;
				case 8:
					bitmap = ef85_004;
					break;
				case 7:
					bitmap = ef85_002;
					break;
				case 6:
					bitmap = ef85_003;
					break;
				case 5:
					bitmap = ef85_004;
					break;
				case 4:
					bitmap = ef85_003;
					break;
				case 3:
					bitmap = ef85_004;
					break;
				case 2:
					bitmap = ef85_004;
					break;
				case 1:
					bitmap = ef85_004;
					break;
				case 0:
					bitmap = ef85_004;
					break;
				default:
					bitmap = ef00_000;
					break;
				}
				w = bitmap.getWidth();
				h = bitmap.getHeight();
				Rect src1 = new Rect(0, 0, w, h);
				Rect dst1 = new Rect(sx-efPaY, sy-efPaY, dx+efPaY, sy  + height / 3 * 2 + si + efPaY);
				canvas.drawBitmap(bitmap, src1, dst1, null);
			} else if (useMA == 88) {
				pattern = efaPa / 3;
				if (efaPa == 0) pattern = -1;
				switch (pattern) {
				case 5:
					bitmap = ef88_001;
					break;
				case 4:
					bitmap = ef88_002;
					break;
				case 3:
					bitmap = ef88_003;
					break;
				case 2:
					bitmap = ef88_004;
					break;
				case 1:
					bitmap = ef88_005;
					break;
				case 0:
					bitmap = ef88_006;
					break;
				default:
					bitmap = ef00_000;
					break;
				}
				w = bitmap.getWidth();
				h = bitmap.getHeight();
				Rect src1 = new Rect(0, 0, w, h);
				// Drawn across the whole view rather than the sprite box, once for each slot using
				// this effect.
				Rect dst1 = new Rect(0, 0, width, height);
				canvas.drawBitmap(bitmap, src1, dst1, null);
			} else if (useMA == 89) {
				pattern = efaPa % 4;
				int efPaY = -width / 14;
				if (efaPa == 0) pattern = -1;
				else efPaY = width / 14 * (14 - efaPa) / 2;
				switch (pattern) {
				case 3:
					bitmap = ef89_001;
					break;
				case 2:
					bitmap = ef89_002;
					break;
				case 1:
					bitmap = ef89_003;
					break;
				case 0:
					bitmap = ef89_004;
					break;
				default:
					bitmap = ef00_000;
					break;
				}
				w = bitmap.getWidth();
				h = bitmap.getHeight();
				Rect src1 = new Rect(0, 0, w, h);
				Rect dst1 = new Rect(sx-efPaY, sy-efPaY, dx+efPaY, sy  + height / 3 * 2 + si + efPaY);
				canvas.drawBitmap(bitmap, src1, dst1, null);
			} else if (useMA == 90) {
				pattern = efaPa / 3;
				int efPaY = -width / 24;
				if (efaPa == 0) pattern = -1;
				else efPaY = width / 24 * (14 - efaPa) / 2;
				switch (pattern) {
				case 5:
					bitmap = ef90_001;
					break;
				case 4:
					bitmap = ef90_002;
					break;
				case 3:
					bitmap = ef90_003;
					break;
				case 2:
					bitmap = ef90_004;
					break;
				case 1:
					bitmap = ef90_005;
					break;
				case 0:
					bitmap = ef90_006;
					break;
				default:
					bitmap = ef00_000;
					break;
				}
				w = bitmap.getWidth();
				h = bitmap.getHeight();
				Rect src1 = new Rect(0, 0, w, h);
				Rect dst1 = new Rect(sx-efPaY, sy-efPaY, dx+efPaY, sy  + height / 3 * 2 + si + efPaY);
				canvas.drawBitmap(bitmap, src1, dst1, null);
			} else if (useMA == 92) {
				pattern = efaPa / 4;
				int efPaY = -width / 32;
				if (efaPa == 0) pattern = -1;
				else efPaY = width / 32 * (14 - efaPa) / 2;
				switch (pattern) {
				case 3:
					bitmap = ef79_001;
					break;
				case 2:
					bitmap = ef79_002;
					break;
				case 1:
					bitmap = ef79_003;
					break;
				case 0:
					bitmap = ef79_004;
					break;
				default:
					bitmap = ef00_000;
					break;
				}
				w = bitmap.getWidth();
				h = bitmap.getHeight();
				// The source crop trims 10 pixels on each side before scaling. A black rectangle
				// at alpha 99 then covers the same box, dimming both the frame and the sprite
				// under it.
				Rect src1 = new Rect(10, 10, w-10, h-10);
				Rect dst1 = new Rect(sx-efPaY, sy-efPaY, dx+efPaY, sy  + height / 3 * 2 + si + efPaY);
				canvas.drawBitmap(bitmap, src1, dst1, null);
				Paint ef92 = new Paint();
				ef92.setColor(Color.argb(99, 0, 0, 0));
				canvas.drawRect(dst1, ef92);
			} else if (useMA == 94) {
				// Frames step from ef94_001 to ef94_010 as efaPa falls, holding each of the first
				// three frames for two steps (12–7). The box also widens to the right by a second
				// efPaY.
				pattern = efaPa;
				int efPaY = -width / 32;
				if (efaPa == 0) pattern = -1;
				else efPaY = width / 32 * (14 - efaPa);
				switch (pattern) {
				case 12:
					bitmap = ef94_001;
					break;
				case 11:
					bitmap = ef94_001;
					break;
				case 10:
					bitmap = ef94_002;
					break;
				case 9:
					bitmap = ef94_002;
					break;
				case 8:
					bitmap = ef94_003;
					break;
				case 7:
					bitmap = ef94_003;
					break;
				case 6:
					bitmap = ef94_004;
					break;
				case 5:
					bitmap = ef94_005;
					break;
				case 4:
					bitmap = ef94_006;
					break;
				case 3:
					bitmap = ef94_007;
					break;
				case 2:
					bitmap = ef94_008;
					break;
				case 1:
					bitmap = ef94_009;
					break;
				case 0:
					bitmap = ef94_010;
					break;
				default:
					bitmap = ef00_000;
					break;
				}
				w = bitmap.getWidth();
				h = bitmap.getHeight();
				Rect src1 = new Rect(0, 0, w, h);
				Rect dst1 = new Rect(sx-efPaY, sy-efPaY, efPaY * 2 + dx, sy  + height / 3 * 2 + si + efPaY);
				canvas.drawBitmap(bitmap, src1, dst1, null);
			} else if (useMA == 95) {
				pattern = efaPa / 5;
				int efPaY = -width / 32;
				if (efaPa == 0) pattern = -1;
				else efPaY = width / 32 * (14 - efaPa);
				switch (pattern) {
				case 4:
					bitmap = ef95_001;
					break;
				case 3:
					bitmap = ef95_002;
					break;
				case 2:
					bitmap = ef95_003;
					break;
				case 1:
					bitmap = ef95_004;
					break;
				case 0:
					bitmap = ef95_005;
					break;
				default:
					bitmap = ef00_000;
					break;
				}
				w = bitmap.getWidth();
				h = bitmap.getHeight();
				Rect src1 = new Rect(0, 0, w, h);
				Rect dst1 = new Rect(sx-efPaY, sy-efPaY, dx+efPaY, sy  + height / 3 * 2 + si + efPaY);
				canvas.drawBitmap(bitmap, src1, dst1, null);
			} else if (useMA == 96) {
				// Each frame lasts eight countdown steps: efaPa 56–63 shows ef96_001 and 1–7 shows
				// ef96_008, while values above 63 draw ef00_000. For efaPa above 14, efPaY is
				// negative, so the box is smaller than the sprite until the countdown drops below
				// 14.
				pattern = efaPa / 8;
				int efPaY = -width / 32;
				if (efaPa == 0) pattern = -1;
				else efPaY = width / 32 * (14 - efaPa);
				switch (pattern) {
				case 7:
					bitmap = ef96_001;
					break;
				case 6:
					bitmap = ef96_002;
					break;
				case 5:
					bitmap = ef96_003;
					break;
				case 4:
					bitmap = ef96_004;
					break;
				case 3:
					bitmap = ef96_005;
					break;
				case 2:
					bitmap = ef96_006;
					break;
				case 1:
					bitmap = ef96_007;
					break;
				case 0:
					bitmap = ef96_008;
					break;
				default:
					bitmap = ef00_000;
					break;
				}
				w = bitmap.getWidth();
				h = bitmap.getHeight();
				Rect src1 = new Rect(0, 0, w, h);
				Rect dst1 = new Rect(sx-efPaY, sy-efPaY, dx+efPaY, sy  + height / 3 * 2 + si + efPaY);
				canvas.drawBitmap(bitmap, src1, dst1, null);
			} else if (useMA == 97) {
				pattern = efaPa / 5;
				int efPaY = -width / 32;
				if (efaPa == 0) pattern = -1;
				else efPaY = width / 32 * (14 - efaPa);
				switch (pattern) {
				case 4:
					bitmap = ef97_001;
					break;
				case 3:
					bitmap = ef97_002;
					break;
				case 2:
					bitmap = ef97_003;
					break;
				case 1:
					bitmap = ef97_004;
					break;
				case 0:
					bitmap = ef97_005;
					break;
				default:
					bitmap = ef00_000;
					break;
				}
				w = bitmap.getWidth();
				h = bitmap.getHeight();
				Rect src1 = new Rect(0, 0, w, h);
				Rect dst1 = new Rect(sx-efPaY, sy-efPaY, dx+efPaY, sy  + height / 3 * 2 + si + efPaY);
				canvas.drawBitmap(bitmap, src1, dst1, null);
			} else if (useMA == 98) {
				// Same timing as useMA 96 but with the ef96 frames rotated: the sequence starts at
				// ef96_003 and ends at ef96_004.
				pattern = efaPa / 8;
				int efPaY = -width / 32;
				if (efaPa == 0) pattern = -1;
				else efPaY = width / 32 * (14 - efaPa);
				switch (pattern) {
				case 7:
					bitmap = ef96_003;
					break;
				case 6:
					bitmap = ef96_002;
					break;
				case 5:
					bitmap = ef96_001;
					break;
				case 4:
					bitmap = ef96_008;
					break;
				case 3:
					bitmap = ef96_007;
					break;
				case 2:
					bitmap = ef96_006;
					break;
				case 1:
					bitmap = ef96_005;
					break;
				case 0:
					bitmap = ef96_004;
					break;
				default:
					bitmap = ef00_000;
					break;
				}
				w = bitmap.getWidth();
				h = bitmap.getHeight();
				Rect src1 = new Rect(0, 0, w, h);
				Rect dst1 = new Rect(sx-efPaY, sy-efPaY, dx+efPaY, sy  + height / 3 * 2 + si + efPaY);
				canvas.drawBitmap(bitmap, src1, dst1, null);
			}
			
			/////////瀕死エフェクト
			int e1 = TemporaryStatus.int2Array[i + 3][21];
			// A column-21 value from -6 to -1 plays the dying set. Half its magnitude picks the
			// frame, so -6 shows frame 004 and -1 shows 001. From -4 down, the box is widened by
			// width / 64 on each side.
			if (e1 < 0 && e1 > -7) {
				int ez = Math.abs(e1);
				pattern = ez / 2;
				Log.w("BattleView", "$$$ $$$ $$$ $$$ abshp:"+ez+"  / pattern:"+pattern);
				int efPaY = -width / 32;
				int efPax = width / 32 * (ez/4) / 2;
				Bitmap efB;
				// A column-76 value of 666 selects the ef40b frames instead of ef40.
				if (TemporaryStatus.int2Array[i + 3][76] == 666) {
					switch (pattern) {
					case 3:
						efB = ef40b_004;
						break;
					case 2:
						efB = ef40b_003;
						break;
					case 1:
						efB = ef40b_002;
						break;
					case 0:
						efB = ef40b_001;
						break;
					default:
						efB = ef40b_001;
						break;
					}
				} else {
					switch (pattern) {
					case 3:
						efB = ef40_004;
						break;
					case 2:
						efB = ef40_003;
						break;
					case 1:
						efB = ef40_002;
						break;
					case 0:
						efB = ef40_001;
						break;
					default:
						efB = ef40_001;
						break;
					}
				}
				w = efB.getWidth();
				h = efB.getHeight();
				Rect src1 = new Rect(0, 0, w, h);
				Rect dst1 = new Rect(sx-efPax, sy-efPax, dx+efPax, sy  + height / 3 * 2 + si + efPax);
				canvas.drawBitmap(efB, src1, dst1, null);
			}
			
			
			
			/////////엑션
			int ac = CommandReceiver.actionReceive[i + 3];
			// actionReceive counts 4 down to 1, showing atk001 to atk004 over the sprite's main
			// box; the countdown method is called on every frame this block draws.
			if (ac > 0) {
				switch (ac) {
				case 4:
					bitmap = atk001;
					break;
				case 3:
					bitmap = atk002;
					break;
				case 2:
					bitmap = atk003;
					break;
				case 1:
					bitmap = atk004;
					break;
				default:
					break;
				}
				w = bitmap.getWidth();
				h = bitmap.getHeight();
				Rect src1 = new Rect(0, 0, w, h);
				canvas.drawBitmap(bitmap, src1, dst, null);
				CommandReceiver.countDownActionR(i+3);
			}
			int ac1 = CommandReceiver.actionReceiveM1[i + 3];
			if (ac1 > 0) {
				// The frame set follows BattleAct.latestActionMagic, a single value shared by
				// every slot, rather than this slot's own reservation.
				int skill = BattleAct.latestActionMagic;
				Log.i("###BattleView", "### ### ### ## # skill : "+skill);
				if (skill == 48) {
					// Skill 48 halves the count: ac1 6–7 shows ef48e_001, 4–5 ef48e_002 and 2–3
					// ef48e_003.
					switch (ac1/2) {
					case 3:
						bitmap = ef48e_001;
						break;
					case 2:
						bitmap = ef48e_002;
						break;
					case 1:
						bitmap = ef48e_003;
						break;
					default:
						break;
					}
				} else if (skill == 51) {
					switch (ac1) {
					case 4:
						bitmap = ef51_001;
						break;
					case 3:
						bitmap = ef51_002;
						break;
					case 2:
						bitmap = ef51_003;
						break;
					case 1:
						bitmap = ef51_004;
						break;
					default:
						break;
					}
				} else if (skill == 52 || skill == 91) {
					switch (ac1) {
					case 4:
						bitmap = ef52e_001;
						break;
					case 3:
						bitmap = ef52e_002;
						break;
					case 2:
						bitmap = ef52e_003;
						break;
					case 1:
						bitmap = ef52e_004;
						break;
					default:
						break;
					}
				} else if (skill == 59) {
					switch (ac1) {
					case 1:
						bitmap= effire_010;
						break;
					case 2:
						bitmap= effire_009;
						break;
					case 3:
						bitmap= effire_008;
						break;
					case 4:
						bitmap= effire_007;
						break;
					default:
						break;
					}
				} else if (skill == 18 || skill == 46 || skill == 58) {
					switch (ac1) {
					case 1:
						bitmap= effire_006b;
						break;
					case 2:
						bitmap= effire_005b;
						break;
					case 3:
						bitmap= effire_004b;
						break;
					case 4:
						bitmap= effire_003b;
						break;
					default:
						break;
					}
				} else if (skill == 57) {
					switch(ac1) {
					case 1:
						bitmap = ef57_004;
						break;
					case 2:
						bitmap = ef57_003;
						break;
					case 3:
						bitmap = ef57_002;
						break;
					case 4:
						bitmap = ef57_001;
						break;
					default:
						break;
					}
				} else if (skill == 64) {
					switch(ac1) {
					case 4:
						bitmap = ef64_001;
						break;
					case 3:
						bitmap = ef64_002;
						break;
					case 2:
						bitmap = ef64_003;
						high_light = true;
						break;
					case 1:
						bitmap = ef64_004;
						high_light = true;
						break;
					default:
						break;
					}
				} else if (skill == 19) {
					switch(ac1) {
					case 5:
						bitmap = i_lib01;
						break;
					case 4:
						bitmap = i_lib02;
						break;
					case 3:
						bitmap = i_lib03;
						break;
					case 2:
						bitmap = i_lib04;
						high_light=true;
						break;
					case 1:
						bitmap = i_lib05;
						high_light = true;
						break;
					default:
						break;
					}
				} else if (skill == 20){
					switch(ac1) {
					case 4:
						bitmap = i_web01;
						break;
					case 3:
						bitmap = i_web02;
						break;
					case 2:
						bitmap = i_web03;
						break;
					case 1:
						bitmap = i_web04;
						break;
					default:
						break;
					}
				}
				w = bitmap.getWidth();
				h = bitmap.getHeight();
				
				Rect srcF = new Rect(15, 10, w-15, h-10);
				Rect srcL = new Rect(0, 0, w, h);
				// Drawn over the main box with the full source. Skill 20 adds two passes with
				// crops 30 by 20 pixels smaller, the second 3 pixels further up and to the left,
				// layering slightly zoomed copies.
				canvas.drawBitmap(bitmap, srcL, dst, null);
				if (skill == 20){
					Rect srcF2 = new Rect(12, 7, w-18, h-13);
					canvas.drawBitmap(bitmap, srcF2, dst, null);
					Rect srcF3 = new Rect(9, 4, w-21, h-16);
					canvas.drawBitmap(bitmap, srcF3, dst, null);
				}
				CommandReceiver.countDownActionM1(i+3);
			}
			////// ダメージ赤字とか
			pattern = TemporaryStatus.damaged[i + 3] % 100000; //ダメージ数値
			// damaged packs two values: the low five digits are the number shown, and the rest
			// minus 5 is swifts, which pushes the text down by width / 44 per step. 712345 shows
			// 12345 with swifts 2; codes under 600000 give swifts 0.
			int swifts = TemporaryStatus.damaged[i + 3] / 100000 - 5; 
			if (swifts < 0) swifts = 0;
			dsty = dsty + (width / 44) * swifts;
			// A number of zero draws nothing. Each text is drawn twice, dark first and then the
			// colored copy 2 pixels up and to the left, to give a shadow.
			if (pattern > 0 && pattern != 66666) {
				Paint paintTex = new Paint();
				paintTex.setTextSize(width / 18);
				String d = Integer.toString(pattern);
				paintTex.setColor(Color.argb(255, 0, 0, 0));
				canvas.drawText(d, (dx - sx) / 2 + sx, dsty, paintTex);
				paintTex.setColor(Color.argb(255, 255, 255, 55));
				canvas.drawText(d, (dx - sx) / 2 + sx - 2, dsty - 2, paintTex);
			}
			if (pattern == 66666) {
				Paint paintTex = new Paint();
				paintTex.setTextSize(width / 14);
				String d = "Miss";
				paintTex.setColor(Color.argb(255, 0, 0, 0));
				canvas.drawText(d, (dx - sx) / 2 + sx, dsty, paintTex);
				// The Miss text fades by 20 alpha for each swifts step.
				paintTex.setColor(Color.argb(255 - swifts * 20, 199, 199, 255));
				canvas.drawText(d, (dx - sx) / 2 + sx - 2, dsty - 2, paintTex);
			}
			
			// supplied uses the same packing. Its swifts is added to the offset already in dsty,
			// so a recovery number stacks below any damage number.
			int recover = TemporaryStatus.supplied[i + 3];
			pattern = TemporaryStatus.supplied[i + 3] % 100000; //回復数値
			swifts = TemporaryStatus.supplied[i + 3] / 100000 - 5; 
			if (swifts < 0) swifts = 0;
			dsty = dsty + (width / 44) * swifts;
			if (pattern > 0) {
				Paint paintTex = new Paint();
				paintTex.setTextSize(width / 14);
				// A negative column-76 value draws the number in larger dark-red text at one tenth
				// of its value. A supplied code above 999999 then sets dark, unless the shown
				// value is 5, 10 or 20.
				if (TemporaryStatus.int2Array[i + 3][76] < 0) {
					paintTex.setTextSize(width / 10);
					pattern = pattern / 10;
				}
				String d = Integer.toString(pattern);
				paintTex.setColor(Color.argb(255, 222, 222, 222));
				canvas.drawText(d, (dx - sx) / 2 + sx, dsty, paintTex);
				paintTex.setColor(Color.argb(255 - swifts * 20, 199, 199, 255));
				if (TemporaryStatus.int2Array[i + 3][76] < 0) {
					paintTex.setColor(Color.argb(255 - swifts * 20, 122, 11, 0));
					if (recover > 999999 && pattern != 5 && pattern != 10 && pattern != 20) {
						dark = true;
					}
				}
				canvas.drawText(d, (dx - sx) / 2 + sx - 2, dsty - 2, paintTex);
			}

			// Counts the slots handled this frame; the count is passed to getSize for the next
			// slot.
			PcharNum++;
		}//全キャラまわってるFor////////////////////////////////

		
		//画面下コマンド用黒帯
		canvas.drawRect(new Rect(0, height / 6 * 5, width, height), paint);
		
		// edgeX and enemyStandX are reset even when the icons are skipped, so while movingP is
		// true callers see 0 and an empty list.
		edgeX = 0;
		enemyStandX = new ArrayList<Integer>();
		if (BattleAct.movingP == false) {
			int aliveC = 0;
			boolean oneOff = false;
			// Icons are laid out right to left: enemy 0 starts at width / 4 + width / 7 *
			// (enemyNum - 1). With width 560 and three enemies, enemy 0 spans 300–380 and enemy 2
			// spans 140–220.
			for (int enemyC = 0; enemyC < enemyNum; enemyC++) {
				
				int sx = width / 8 * 2 + width / 7 * (enemyNum - enemyC -1);
				int sy = height / 6 * 5;
				int ey = height / 6 * 5 + width / 7;
				int dx = sx + width / 7;
				if (enemyC == 0) edgeX = dx;
				
				Rect dst = new Rect(sx, sy, dx, ey);
				int ts = BattleViewFront.touchP;
				// touchP is compared with aliveC, the number of present enemies counted before
				// this one, so it indexes among present enemies. A match selects the highlighted
				// icon and records that the touched target was found.
				if (ts == aliveC) {
					bitmap = icon002b;
					oneOff = true;
				} else bitmap = icon002;
				// When the selected magic has range 0, the highlight is overridden and every icon
				// blinks between the two images every five ticks.
				int range = Magics.getMagicRange(BattleViewFront.select_magic);
				if (range == 0) {
					if ((BattleAct.handleC / 5) % 2 == 0) bitmap = icon002;
					else bitmap = icon002b;
				}
				
				
				int w = bitmap.getWidth();
				int h = bitmap.getHeight();
				Rect src = new Rect(0, 0, w, h);
				
				// An enemy counts as gone only if some slot 3–7 maps to this enemy number in
				// enemyStand and has a column-21 value of zero or less. An enemy with no mapped
				// slot still gets an icon.
				boolean monsStayP = true;
				for (int i = 3; i < 8; i++) {
					if (TemporaryStatus.enemyStand.containsKey(i)) {
						int eneN = TemporaryStatus.enemyStand.get(i);
						if (enemyC == eneN && TemporaryStatus.int2Array[i][21] <= 0 ) {
							monsStayP = false;
							break;
						}
					}
				}
				if (monsStayP) aliveC++;
				
				if (monsStayP) {
					canvas.drawBitmap(bitmap, src, dst, null);
					int middle = sx + (dx - sx) / 2;
					enemyStandX.add(middle);
				}
			}
			// If no icon position matched touchP, BattleViewFront is told that the selected target
			// is missing.
			if (oneOff == false) BattleViewFront.caseOfMissingEnemy();
			
			
		}
		
		// Full-screen overlay shown while row 0 column 109 is 10 or more and row 0 column 21 is
		// positive. The image changes every five ticks, and the crop inset cycles every two ticks,
		// giving a pulsing zoom; a 600 by 600 image gives wh 20, so the crop shrinks by 0, 20, 40
		// and 60 pixels per side.
		if (TemporaryStatus.int2Array[0][109] >= 10 && TemporaryStatus.int2Array[0][21] > 0) {
			int pb = (BattleAct.handleC / 2) % 4;
			switch(BattleAct.handleC / 5 % 3) {
			case 0 :
				bitmap = view109_001;
				break;
			case 1 :
				bitmap = view109_002;
				break;
			case 2 :
				bitmap = view109_003;
				break;
			default :
				
				break;
			}
			int w1 = bitmap.getWidth();
			int h1 = bitmap.getHeight();
			int wh = (w1 + h1) / 60;
			Rect src = new Rect(wh*pb + 0, wh*pb + 0, w1 - wh*pb, h1 - wh*pb);
			Rect dst = new Rect(0, 0, width, height);
			canvas.drawBitmap(bitmap, src, dst, null);
		}
		
		// Menu highlight for yLevel 6–13 while no move animation runs. Each row is height * 2 / 15
		// tall, yLevel 6–9 (rows 3–4) gets an extra height / 40 offset, and the bar covers the
		// left quarter. The bar is white instead of yellow while row 0 column 109 is 10 or more.
		if (BattleViewFront.yLevel > 5 && BattleViewFront.yLevel < 14) {
			if (BattleAct.movingP == false) {
				Paint pR = new Paint();
				pR.setStyle(Paint.Style.FILL);	
				pR.setColor(Color.argb(166, 222, 222, 0));
				if (TemporaryStatus.int2Array[0][109] >= 10) pR.setColor(Color.argb(166, 222, 222, 222));
				int yh = height / 15*2;
				int yp = height / 40;
				if (BattleViewFront.yLevel > 9) yp = 0;
				int yl = BattleViewFront.yLevel / 2;
				selC = yl;
				canvas.drawRect(new Rect(0, yh * (yl) + yp, width / 4, yh * (yl+1) + yp), pR);
			}
		} else selC = 0;
		
		// dark was set by a recovery number in the loop. The translucent black drawn here covers
		// everything drawn so far, but not the consumable popup below.
		if (dark) {
			paint.setColor(Color.argb(111, 0, 0, 0));
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRect(0, 0, width, height, paint);
		}
		
		
		// blueConsumableUse packs three values. The units digit is who, used for the face; the
		// tens digit picks one of six item images, with 0 or above 5 keeping cons_01; the hundreds
		// and up, capped at 8, size the popup. For example, 312 gives who 2, image cons_02 and va
		// 3.
		if (Calculator.blueConsumableUse > 0) {
			Bitmap bc = cons_01;
			int who = Calculator.blueConsumableUse % 10;
			int form = Calculator.blueConsumableUse % 100 / 10;
			
			if (form == 1) bc = cons_02;
			else if (form == 2) bc = cons_03;
			else if (form == 3) bc = cons_10;
			else if (form == 4) bc = cons_11;
			else if (form == 5) bc = cons_12;
			
			int w = bc.getWidth();
			int h = bc.getHeight();
			Rect src = new Rect(0, 0, w, h);
			int len = width / 40;
			int blen = width / 4;
			int va = Calculator.blueConsumableUse / 100;
			if (va > 8) va = 8;
			// pd is the inset inside a width / 4 square at the bottom right. With va 3 and width
			// 800, pd = 2 * 20 = 40. va 5 fills the square, and va 6–8 give negative insets that
			// push past the view edge.
			int pd = (5 - va) * len;
		
			Rect dst1 = new Rect(width - blen + pd, height - blen + pd, width - pd, height - pd);
			canvas.drawBitmap(bc, src, dst1, null);
			
			// Faces come from con, with who offset by 100 while RoomAct.prologue is true. The face
			// square uses the same column and inset as the item and ends at height / 2.
			if (RoomAct.prologue == false) {
				bc = con.getFace(who);
				w = bc.getWidth();
				h = bc.getHeight();
				src = new Rect(0, 0, w, h);
			} else {
				bc = con.getFace(who + 100);
				w = bc.getWidth();
				h = bc.getHeight();
				src = new Rect(0, 0, w, h);
			}
			Rect dst2 = new Rect(width - blen + pd, height / 2 - blen + pd, width - pd, height / 2 - pd);
			canvas.drawBitmap(bc, src, dst2, null);
			// Called on every frame that shows the popup.
			Calculator.downConsumableUse();
		}
	}
	
	
	
	
	/**
	 * Returns the row (3–7) of the (i + 1)-th slot whose column-21 value is positive, scanning
	 * rows in order, or 0 when fewer slots qualify. For example, with rows 3, 4 and 5 holding 0,
	 * 50 and 20, i = 1 returns 5.
	 */
	public static int getEnemyStandXto2Array(int i) {
		int aliveC = 0;
		int record = 0;
		int target = i + 1;
		for (int x = 3; x < 8; x++) {
			int e = TemporaryStatus.int2Array[x][21];
			if (e > 0) aliveC++;
			if (aliveC ==  target) {
				record = x;
				break;
			}
		}
		return record;
	}
	
	
	
	
}
