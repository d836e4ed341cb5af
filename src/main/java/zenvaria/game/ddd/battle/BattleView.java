package zenvaria.game.ddd.battle;

import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;
import zenvaria.game.ddd.room.Conversations;

/**
 * Battle screen view. Its static fields belong to the class, not to one view, so every BattleView
 * shares them and creating a new view does not reset them. Values from an earlier battle stay
 * until some code overwrites them. The public ones can be read and written by other classes
 * without a reference to the view.
 */
public class BattleView extends View {
	/**
	 * Starts false. As a static it keeps whatever value was last assigned, across views.
	 */
	public static boolean high_light = false;
	/**
	 * Defaults to 0 when the class loads. It is not reset when a new view is created, so a stale
	 * index from a previous battle survives until reassigned.
	 */
	public static int selC = 0;		// 選択された敵
	/**
	 * Both width and height are 0 until assigned. An integer division by either before then throws
	 * ArithmeticException.
	 */
	public static int width;		// 画面の幅
	/**
	 * Height is private while width is public, so other classes can read the width but not the
	 * height.
	 */
	private static int height;		// 画面の高さ
	/**
	 * Defaults to 0 until assigned, like the other static ints.
	 */
	public static int edgeX;		// 画面左端
	/**
	 * These three ints default to 0 and keep their last values between views.
	 */
	public static int overEfeX;		// エフェクトのX,Y
	public static int overEfeY;
	public static int overEfeI;
	/**
	 * Both lists are null until some code assigns them, so size() or get() before that throws
	 * NullPointerException. Elements are Integer, so unboxing a null element into an int also
	 * throws NullPointerException. Being static, one list is shared by every view.
	 */
	public static ArrayList<Integer> monX;
	public static ArrayList<Integer> enemyStandX;
	/**
	 * Unlike the statics above, every Bitmap field is per instance and starts as null in each new
	 * view. A view sees only the bitmaps assigned to its own fields. Numbered names within one
	 * prefix form one group of related images.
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
	/**
	 * Starts null like the other Bitmap fields.
	 */
	private Bitmap blank;
	/**
	 * Per instance and null until assigned, so any call on it before then throws
	 * NullPointerException.
	 */
	private Conversations con;
}
