package zenvaria.game.ddd.battle;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import zenvaria.game.ddd.R;
import zenvaria.game.ddd.room.Conversations;

/**
 * Custom View for the battle screen. Every background, enemy, effect and item image is decoded
 * once, in the two-argument constructor, and kept in a field for the life of the view, so all of
 * them sit in memory together while it exists.
 */
public class BattleView extends View {

	/**
	 * Background and overlay images. The suffix after back_ follows the end of the resource name
	 * (back_bf15 comes from back001_bf15).
	 */
	private Bitmap back_bf15, back_bf01, back_bf02, back_bf03, back_bf04, back_top, icon002,icon002b;
	private Bitmap atk001, atk002, atk003, atk004;

	/**
	 * Enemy frames. In most families the last digit of the field is the frame and the digit before
	 * it picks the sheet, one lower than the sheet number in the resource name. For example,
	 * m_ameba13 comes from mon_ameba02_03. Keep to this when adding frames so index-based lookups
	 * stay aligned.
	 */
	private Bitmap m_ameba01, m_ameba02, m_ameba03, m_ameba04;
	private Bitmap m_ameba11, m_ameba12, m_ameba13, m_ameba14;
	private Bitmap m_bat01, m_bat02, m_bat03, m_bat04, m_bat05, m_bat06;
	private Bitmap m_bean01, m_bean02, m_bean03, m_bean04;
	private Bitmap m_bus01, m_bus02, m_bus03, m_bus04;
	private Bitmap m_tori01, m_tori02, m_tori03, m_tori04;
	private Bitmap m_death01, m_death02, m_death03, m_death04, m_death05, m_death06, m_death07, m_death08;
	private Bitmap m_dev01, m_dev02, m_dev03, m_dev04, m_dev05, m_dev06, m_dev07, m_dev08, m_dev09, m_dev10, m_dev11, m_dev12;
	/**
	 * The l and ld fields cover only frames 08 to 10. They come from the separate mon_devxx_
	 * resources, not from mon_dev01_.
	 */
	private Bitmap m_dev08l, m_dev09l, m_dev10l;
	private Bitmap m_dev08ld, m_dev09ld, m_dev10ld;
	private Bitmap m_dog01, m_dog02, m_dog03, m_dog04, m_dog05, m_dog06, m_dog07;
	private Bitmap m_dogu01, m_dogu11, m_dogu21, m_dogu22, m_dogu23, m_dogu24;
	private Bitmap m_dogu31, m_dogu32, m_dogu33, m_dogu34, m_dogu35;
	private Bitmap m_gen01, m_gen02, m_gen03, m_gen04, m_gen05, m_gen06;
	private Bitmap m_gen01d, m_gen02d, m_gen03d, m_gen04d, m_gen05d, m_gen06d;
	private Bitmap m_gre01, m_gre02, m_gre03, m_gre04;
	private Bitmap m_gre11, m_gre12, m_gre13, m_gre14, m_gre15, m_gre16, m_gre17, m_gre18;
	private Bitmap m_gro01, m_gro02, m_gro03, m_gro04;
	private Bitmap m_kyo01, m_kyo02, m_kyo03, m_kyo04;
	private Bitmap m_msz01, m_msz02, m_msz03, m_msz04, m_msz05, m_msz06, m_msz07, m_msz08, m_msz09;
	private Bitmap m_nor01, m_nor02, m_nor03, m_nor04;
	private Bitmap m_obj01, m_obj02, m_obj03, m_obj04, m_obj05, m_obj06;
	private Bitmap m_pla01, m_pla02, m_pla03, m_pla04;
	private Bitmap m_tig01, m_tig02;

	/**
	 * Created last in the two-argument constructor, from the same Context the view was built with.
	 */
	private Conversations con;

	/**
	 * Static, so one list is shared by every BattleView and outlives any single view. Each run of
	 * the two-argument constructor replaces it with a new empty list, so a reference to the old
	 * list taken earlier no longer sees later entries.
	 */
	public static ArrayList<Integer> enemyStandX;

	/**
	 * This constructor decodes nothing. Every bitmap field and con stay null, and enemyStandX
	 * keeps whatever list it already pointed to, or stays null if no two-argument constructor has
	 * run yet.
	 */
	public BattleView(Context context) {
		super(context);
	}

	/**
	 * Layout inflation calls this constructor, and it is the only place here that loads images.
	 * All decoding runs on the calling thread before the constructor returns, so the whole set of
	 * resources is read during inflation.
	 */
	public BattleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// getResources() is only usable after super() has set up the View. Android's
		// BitmapFactory.decodeResource with default options scales drawable images to the device
		// density and returns null if a resource cannot be decoded. Nothing below checks for null,
		// so a failed decode shows up only when that field is used.
		Resources rs = getResources();

		// Assignment order has no effect. Each decode is independent of the others, which is why
		// back_bf15 can come first.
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
		m_ameba02 = BitmapFactory.decodeResource(rs, R.drawable.mon_ameba01_02);
		m_ameba03 = BitmapFactory.decodeResource(rs, R.drawable.mon_ameba01_03);
		m_ameba04 = BitmapFactory.decodeResource(rs, R.drawable.mon_ameba01_04);
		// The second ameba sheet goes to the 1x fields: mon_ameba02_01 through _04 become
		// m_ameba11 through m_ameba14.
		m_ameba11 = BitmapFactory.decodeResource(rs, R.drawable.mon_ameba02_01);
		m_ameba12 = BitmapFactory.decodeResource(rs, R.drawable.mon_ameba02_02);
		m_ameba13 = BitmapFactory.decodeResource(rs, R.drawable.mon_ameba02_03);
		m_ameba14 = BitmapFactory.decodeResource(rs, R.drawable.mon_ameba02_04);
		// The bat family has six frames, more than the usual four. Code that steps through frames
		// has to allow for the count each family actually has.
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
		// The m_bus fields take their frames from the mon_businessman_ resources.
		m_bus01 = BitmapFactory.decodeResource(rs, R.drawable.mon_businessman_01);
		m_bus02 = BitmapFactory.decodeResource(rs, R.drawable.mon_businessman_02);
		m_bus03 = BitmapFactory.decodeResource(rs, R.drawable.mon_businessman_03);
		m_bus04 = BitmapFactory.decodeResource(rs, R.drawable.mon_businessman_04);
		m_tori01 = BitmapFactory.decodeResource(rs, R.drawable.mon_tori01_01);
		m_tori02 = BitmapFactory.decodeResource(rs, R.drawable.mon_tori01_02);
		m_tori03 = BitmapFactory.decodeResource(rs, R.drawable.mon_tori01_03);
		m_tori04 = BitmapFactory.decodeResource(rs, R.drawable.mon_tori01_04);
		// The death family runs to eight frames, from 01 to 08.
		m_death01 = BitmapFactory.decodeResource(rs, R.drawable.mon_death01_01);
		m_death02 = BitmapFactory.decodeResource(rs, R.drawable.mon_death01_02);
		m_death03 = BitmapFactory.decodeResource(rs, R.drawable.mon_death01_03);
		m_death04 = BitmapFactory.decodeResource(rs, R.drawable.mon_death01_04);
		m_death05 = BitmapFactory.decodeResource(rs, R.drawable.mon_death01_05);
		m_death06 = BitmapFactory.decodeResource(rs, R.drawable.mon_death01_06);
		m_death07 = BitmapFactory.decodeResource(rs, R.drawable.mon_death01_07);
		m_death08 = BitmapFactory.decodeResource(rs, R.drawable.mon_death01_08);
		// The dev01 sheet has twelve frames. Frames 08 to 10 also have the l and ld alternates
		// loaded below.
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
		// The resource suffix d carries over to the field as ld. For example, mon_devxx_09d
		// becomes m_dev09ld.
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
		// The dogu groups are uneven: one frame each in groups 0 and 1, four in group 2 and five
		// in group 3. Here the field digits copy the resource digits exactly, so they do not
		// follow the sheet-minus-one rule.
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
		// Each m_genNN has a matching m_genNNd taken from the resource with the same number plus
		// d. The two sets must stay the same length.
		m_gen01 = BitmapFactory.decodeResource(rs, R.drawable.mon_genbu_01);
		m_gen02 = BitmapFactory.decodeResource(rs, R.drawable.mon_genbu_02);
		m_gen03 = BitmapFactory.decodeResource(rs, R.drawable.mon_genbu_03);
		m_gen04 = BitmapFactory.decodeResource(rs, R.drawable.mon_genbu_04);
		m_gen05 = BitmapFactory.decodeResource(rs, R.drawable.mon_genbu_05);
		m_gen06 = BitmapFactory.decodeResource(rs, R.drawable.mon_genbu_06);
		// The d set pairs one-to-one with m_gen01 to m_gen06 above. For example, mon_genbu_04d
		// becomes m_gen04d.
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
		// The second green sheet has eight frames. mon_green02_01 through _08 become m_gre11
		// through m_gre18.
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
		// The msz family has nine frames, from 01 to 09.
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
		// The m_tig fields come from the mon_tigaer01_ resources and load four frames.
		m_tig01 = BitmapFactory.decodeResource(rs, R.drawable.mon_tigaer01_01);
		m_tig02 = BitmapFactory.decodeResource(rs, R.drawable.mon_tigaer01_02);
		m_tig03 = BitmapFactory.decodeResource(rs, R.drawable.mon_tigaer01_03);
		m_tig04 = BitmapFactory.decodeResource(rs, R.drawable.mon_tigaer01_04);
		m_uma01 = BitmapFactory.decodeResource(rs, R.drawable.mon_uma01_01);
		m_uma02 = BitmapFactory.decodeResource(rs, R.drawable.mon_uma01_02);
		m_uma03 = BitmapFactory.decodeResource(rs, R.drawable.mon_uma01_03);
		m_uma04 = BitmapFactory.decodeResource(rs, R.drawable.mon_uma01_04);
		// The servant family has six frames.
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
		// The resource sheet mon_shadow11_ maps to the 1x fields. For example, mon_shadow11_03
		// becomes m_sha13.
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
		// The skeleton sheets follow the sheet-minus-one rule. mon_skeleton02_ fills m_ske1x, and
		// so on up to mon_skeleton07_ filling m_ske6x. Sheets 01, 02 and 05 have six frames; the
		// others have four.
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

		// This is the six-frame sheet mon_skeleton05_, so it fills m_ske41 through m_ske46.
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
		// For the snake family the field digits copy the resource digits. All three groups come
		// from the one sheet, mon_snake01_, as frames 0x, 1x and 2x.
		m_snake11 = BitmapFactory.decodeResource(rs, R.drawable.mon_snake01_11);
		m_snake12 = BitmapFactory.decodeResource(rs, R.drawable.mon_snake01_12);
		m_snake13 = BitmapFactory.decodeResource(rs, R.drawable.mon_snake01_13);
		m_snake14 = BitmapFactory.decodeResource(rs, R.drawable.mon_snake01_14);
		m_snake21 = BitmapFactory.decodeResource(rs, R.drawable.mon_snake01_21);
		m_snake22 = BitmapFactory.decodeResource(rs, R.drawable.mon_snake01_22);
		m_snake23 = BitmapFactory.decodeResource(rs, R.drawable.mon_snake01_23);
		m_snake24 = BitmapFactory.decodeResource(rs, R.drawable.mon_snake01_24);
		// The m_swoma fields come from the mon_swoman_ resources and load six frames.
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
		// The second warm sheet maps to the 1x fields. mon_warm02_01 becomes m_warm11.
		m_warm11 = BitmapFactory.decodeResource(rs, R.drawable.mon_warm02_01);
		m_warm12 = BitmapFactory.decodeResource(rs, R.drawable.mon_warm02_02);
		m_warm13 = BitmapFactory.decodeResource(rs, R.drawable.mon_warm02_03);
		m_warm14 = BitmapFactory.decodeResource(rs, R.drawable.mon_warm02_04);
		m_wood01 = BitmapFactory.decodeResource(rs, R.drawable.mon_wood01_01);
		m_wood02 = BitmapFactory.decodeResource(rs, R.drawable.mon_wood01_02);
		m_wood03 = BitmapFactory.decodeResource(rs, R.drawable.mon_wood01_03);
		m_wood04 = BitmapFactory.decodeResource(rs, R.drawable.mon_wood01_04);
		// The mon_dev02_ and mon_dev03_ sheets load into their own prefixes, m_devn with eleven
		// frames and m_devg with four, not into the m_devNN numbering used for mon_dev01_.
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
		// The effire fields come from the efbigfire_ resources. Only frames 003 to 006 have a b
		// alternate, so any code choosing the b frame must stay inside that range.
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
		// The ef40b fields are a second full set of four frames alongside ef40. The e sets of ef48
		// and ef52 below follow the same pattern.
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
		// ef64 has b alternates only for frames 003 and 004.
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
		// Frame counts differ between effect families: ef78 has three frames, ef94 has ten and
		// ef96 has eight. A frame index valid for one family may not exist in another.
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
		// The i_lib fields come from the item_lig resources, frames 01 to 05.
		i_lib01 = BitmapFactory.decodeResource(rs, R.drawable.item_lig01);
		i_lib02 = BitmapFactory.decodeResource(rs, R.drawable.item_lig02);
		i_lib03 = BitmapFactory.decodeResource(rs, R.drawable.item_lig03);
		i_lib04 = BitmapFactory.decodeResource(rs, R.drawable.item_lig04);
		i_lib05 = BitmapFactory.decodeResource(rs, R.drawable.item_lig05);
		i_web01 = BitmapFactory.decodeResource(rs, R.drawable.item_web01);
		i_web02 = BitmapFactory.decodeResource(rs, R.drawable.item_web02);
		i_web03 = BitmapFactory.decodeResource(rs, R.drawable.item_web03);
		i_web04 = BitmapFactory.decodeResource(rs, R.drawable.item_web04);
		// The barr fields come from the barrier001 to barrier004 resources.
		barr001 = BitmapFactory.decodeResource(rs, R.drawable.barrier001);
		barr002 = BitmapFactory.decodeResource(rs, R.drawable.barrier002);
		barr003 = BitmapFactory.decodeResource(rs, R.drawable.barrier003);
		barr004 = BitmapFactory.decodeResource(rs, R.drawable.barrier004);
		// Only three view109 frames are loaded.
		view109_001 = BitmapFactory.decodeResource(rs, R.drawable.view109_001);
		view109_002 = BitmapFactory.decodeResource(rs, R.drawable.view109_002);
		view109_003 = BitmapFactory.decodeResource(rs, R.drawable.view109_003);
		// Only consumables 001 to 003 and 010 to 012 are loaded. The field number repeats the
		// resource number without its leading zero, so cons_11 comes from consumables_011.
		cons_01 = BitmapFactory.decodeResource(rs, R.drawable.consumables_001);
		cons_02 = BitmapFactory.decodeResource(rs, R.drawable.consumables_002);
		cons_03 = BitmapFactory.decodeResource(rs, R.drawable.consumables_003);
		cons_10 = BitmapFactory.decodeResource(rs, R.drawable.consumables_010);
		cons_11 = BitmapFactory.decodeResource(rs, R.drawable.consumables_011);
		cons_12 = BitmapFactory.decodeResource(rs, R.drawable.consumables_012);
		// facesw comes from the faces001window resource.
		facesw = BitmapFactory
				.decodeResource(rs, R.drawable.faces001window);

		// The blank image is decoded like every other resource. A failed decode leaves this field
		// null, the same as any other.
		blank = BitmapFactory.decodeResource(rs, R.drawable.blank);
		// Resets the shared list each time a view is inflated, so entries from an earlier battle
		// view are dropped.
		enemyStandX = new ArrayList<Integer>();
		// Constructed only after all images are decoded. If any decode throws, this line is never
		// reached and con stays null.
		con = new Conversations(context);
	}
	
}
