/*
 * Loads a fixed set of pictures from app resources in the constructor and keeps them for the life
 * of the object, together with all room dialogue text in Japanese and English. Lookup methods turn
 * small integer ids into one of those bitmaps: consumable icons, party and monster frames picked
 * by an id, a group and a frame index, map backgrounds with a second variant, animated plant
 * frames, and head gear in a front view and a right view. getConversations returns a line whose
 * first character is a portrait digit. getBitmap and getBitmapPrologue fetch the same line again
 * to read that digit, so the text and the speaker picture stay tied to one id. After construction,
 * the only field any method writes is the static plant pattern, which getBitmapPlants updates from
 * MapAct.handleC.
 */
package zenvaria.game.ddd.room;

import android.graphics.Bitmap;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.R;
import android.util.Log;
import zenvaria.game.ddd.map.MapAct;

/**
 * Every getter returns one of the fields below directly, not a copy, so all callers that ask for
 * the same id share one Bitmap object.
 */
public class Conversations {
	
	/**
	 * Base plant pattern, 0 to 3. It is static, so every Conversations instance shares it and it
	 * keeps its value between calls. It starts at 0 and is only reassigned in getBitmapPlants when
	 * a refresh frame comes.
	 */
	private static int randomG;
	
		/**
		 * Twelve consumable icons. getBitmapCon maps index 0 to cons_01 and so on up to index 11
		 * for cons_12.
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
		
		/**
		 * face05 and face0x are returned by getBitmap and getBitmapPrologue for the portrait
		 * digits 5 and 3. The face00 to face02 fields are decoded in the constructor but are not
		 * returned by any getter in this class.
		 */
		private Bitmap face00;
		private Bitmap face01;
		private Bitmap face02;
		private Bitmap face05;
		private Bitmap face0x;
		
		/**
		 * The face_pr* pictures serve the prologue portrait digits 0, 1, 2 and 4 in
		 * getBitmapPrologue. The fbat_pr* pictures are what getFace returns for ids 100 to 102.
		 */
		private Bitmap face_pr00;
		private Bitmap fbat_pr00;
		private Bitmap face_pr0s;
		private Bitmap face_pr01;
		private Bitmap fbat_pr01;
		private Bitmap face_pr02;
		private Bitmap fbat_pr02;
		
		/**
		 * face_n* pictures are the room portraits for digits 0 to 2 in getBitmap. The fbat_n*
		 * pictures are what getFace returns for ids 0 to 2.
		 */
		private Bitmap face_n00;
		private Bitmap fbat_n00;
		private Bitmap face_n01;
		private Bitmap fbat_n01;
		private Bitmap face_n02;
		private Bitmap fbat_n02;
	
	/**
	 * Front-view head gear, keyed by equipment id in getHeadEq. Id 999 gives head_blank, and any
	 * id with no case gives head_159.
	 */
	private Bitmap head_157;
	private Bitmap head_158;
	private Bitmap head_159;
	private Bitmap head_160;
	private Bitmap head_161;
	private Bitmap head_162;
	private Bitmap head_163;
	private Bitmap head_164;
	private Bitmap head_165;
	private Bitmap head_166;
	private Bitmap head_167;
	private Bitmap head_168;
	private Bitmap head_169;
	private Bitmap head_170;
	private Bitmap head_171;
	private Bitmap head_172;
	private Bitmap head_173;
	private Bitmap head_174;
	private Bitmap head_175;
	private Bitmap head_176;
	private Bitmap head_177;
	private Bitmap head_178;
	private Bitmap head_179;
	private Bitmap head_180;
	private Bitmap head_181;
	private Bitmap head_182;
	private Bitmap head_1104;
	private Bitmap head_blank;
	
	/**
	 * Right-view head gear decoded from the rig_head_* resources. getFaceOverHeadRight selects
	 * these by the same ids that getHeadEq uses.
	 */
	private Bitmap rhead_157;
	private Bitmap rhead_158;
	private Bitmap rhead_159;
	private Bitmap rhead_160;
	private Bitmap rhead_161;
	private Bitmap rhead_162;
	private Bitmap rhead_163;
	private Bitmap rhead_164;
	private Bitmap rhead_165;
	private Bitmap rhead_166;
	private Bitmap rhead_167;
	private Bitmap rhead_168;
	private Bitmap rhead_169;
	private Bitmap rhead_170;
	private Bitmap rhead_171;
	private Bitmap rhead_172;
	private Bitmap rhead_173;
	private Bitmap rhead_174;
	private Bitmap rhead_175;
	private Bitmap rhead_176;
	private Bitmap rhead_177;
	private Bitmap rhead_178;
	private Bitmap rhead_179;
	private Bitmap rhead_180;
	private Bitmap rhead_181;
	private Bitmap rhead_182;
	
    /**
     * Shared pictures for the speaker digits. facelady is digit 9 in both portrait methods.
     * facedev is digit 8 in the prologue and icon_i is digit 8 in the room. faces is digit 7 in
     * the room. blank is the fallback for any digit that has no case.
     */
    private Bitmap facelady;
    private Bitmap facedev;
	private Bitmap faces;
	private Bitmap blank;
	private Bitmap icon_i;
	
	/**
	 * Map backgrounds in pairs. getBitmapM returns the plain field or its "b" partner depending on
	 * its boolean argument.
	 */
	private Bitmap map0000;
	private Bitmap map0000b;
	private Bitmap map0100;
	private Bitmap map0100b;
	private Bitmap map0200;
	private Bitmap map0200b;
	private Bitmap map0300;
	private Bitmap map0300b;
	private Bitmap map0400;
	private Bitmap map0400b;
	private Bitmap map0500;
	private Bitmap map0500b;
	private Bitmap map0150;
	private Bitmap map0150b;
	
	/**
	 * Plants 1 to 4 each have four animation frames, a to d, one group of fields per frame letter.
	 * getBitmapPlants picks the frame from its computed PATTERN, 0 to 3.
	 */
	private Bitmap map000p1a;
	private Bitmap map000p2a;
	private Bitmap map000p3a;
	private Bitmap map000p4a;
	
	private Bitmap map000p1b;
	private Bitmap map000p2b;
	private Bitmap map000p3b;
	private Bitmap map000p4b;
	
	private Bitmap map000p1c;
	private Bitmap map000p2c;
	private Bitmap map000p3c;
	private Bitmap map000p4c;
	
	private Bitmap map000p1d;
	private Bitmap map000p2d;
	private Bitmap map000p3d;
	private Bitmap map000p4d;
	
	/**
	 * Plants 5 to 8 have one frame each, so the random pattern has no effect on them.
	 */
	private Bitmap map000p5;
	private Bitmap map000p6;
	private Bitmap map000p7;
	private Bitmap map000p8;
	
	/**
	 * Party frames for dispChara 11. The third digit of the name is the group, selected by comp 0
	 * to 3, and the last digit is the frame, selected by ccc 0 to 3.
	 */
	private Bitmap d0001;
	private Bitmap d0002;
	private Bitmap d0003;
	private Bitmap d0004;
	
	private Bitmap d0011;
	private Bitmap d0012;
	private Bitmap d0013;
	private Bitmap d0014;
	
	private Bitmap d0021;
	private Bitmap d0022;
	private Bitmap d0023;
	private Bitmap d0024;
	
	private Bitmap d0031;
	private Bitmap d0032;
	private Bitmap d0033;
	private Bitmap d0034;
	
	/**
	 * The "p" set for dispChara 10, with the same group and frame layout as the fields above.
	 */
	private Bitmap d0001p;
	private Bitmap d0002p;
	private Bitmap d0003p;
	private Bitmap d0004p;
	
	private Bitmap d0011p;
	private Bitmap d0012p;
	private Bitmap d0013p;
	private Bitmap d0014p;
	
	private Bitmap d0021p;
	private Bitmap d0022p;
	private Bitmap d0023p;
	private Bitmap d0024p;
	
	private Bitmap d0031p;
	private Bitmap d0032p;
	private Bitmap d0033p;
	private Bitmap d0034p;
	
	/**
	 * Single-group monster frames for the special ids 555 (d050x) and 666 (d060x). These ids
	 * ignore comp.
	 */
	private Bitmap d0501;
	private Bitmap d0502;
	private Bitmap d0503;
	private Bitmap d0504;
	
	private Bitmap d0601;
	private Bitmap d0602;
	private Bitmap d0603;
	private Bitmap d0604;
	
	/**
	 * Monster frames for i == 3. Only groups 1 and 3 exist, so getBitmapMon maps comp 0 and 1 to
	 * d701x, and comp 2 and 3 to d703x.
	 */
	private Bitmap d7011;
	private Bitmap d7012;
	private Bitmap d7013;
	private Bitmap d7014;
	
	private Bitmap d7031;
	private Bitmap d7032;
	private Bitmap d7033;
	private Bitmap d7034;
	
	/**
	 * Monster frames shared by i == 1 and i == 2, in four groups of four frames.
	 */
	private Bitmap d8001;
	private Bitmap d8002;
	private Bitmap d8003;
	private Bitmap d8004;
	
	private Bitmap d8011;
	private Bitmap d8012;
	private Bitmap d8013;
	private Bitmap d8014;
	
	private Bitmap d8021;
	private Bitmap d8022;
	private Bitmap d8023;
	private Bitmap d8024;
	
	private Bitmap d8031;
	private Bitmap d8032;
	private Bitmap d8033;
	private Bitmap d8034;
	
	/**
	 * Monster frames for i == 0. d9001 is also the result of getBitmapMon for any id or group it
	 * does not match.
	 */
	private Bitmap d9001;
	private Bitmap d9002;
	private Bitmap d9003;
	private Bitmap d9004;
	
	private Bitmap d9011;
	private Bitmap d9012;
	private Bitmap d9013;
	private Bitmap d9014;
	
	private Bitmap d9021;
	private Bitmap d9022;
	private Bitmap d9023;
	private Bitmap d9024;
	
	private Bitmap d9031;
	private Bitmap d9032;
	private Bitmap d9033;
	private Bitmap d9034;
	
	/**
	 * Frames for monster ids 1501, 1511, 1521 and 1531. Each id owns one row of four frames, and
	 * comp is ignored.
	 */
	private Bitmap d1501;
	private Bitmap d1502;
	private Bitmap d1503;
	private Bitmap d1504;
	
	private Bitmap d1511;
	private Bitmap d1512;
	private Bitmap d1513;
	private Bitmap d1514;
	
	private Bitmap d1521;
	private Bitmap d1522;
	private Bitmap d1523;
	private Bitmap d1524;
	
	private Bitmap d1531;
	private Bitmap d1532;
	private Bitmap d1533;
	private Bitmap d1534;




	/**
	 * head_ and rhead_ fields share numeric suffixes, 157 to 182. head_1104 and head_blank have no
	 * rhead_ partner, so code that pairs the two sets by number must not expect one for them.
	 */


	public Conversations(Context c) {
		// The constructor decodes every resource eagerly, before any getter can run, so the
		// getters only select fields and never touch resources. BitmapFactory.decodeResource
		// returns null for an image it cannot decode, and that null would then be what the
		// matching getter hands out.
		Resources res = c.getResources();

		// icon_i is not a consumable, but getBitmap uses it as the portrait for digit 8.
		icon_i = BitmapFactory.decodeResource(res, R.drawable.icon_items);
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
		// Each head_* field loads the resource with the same name, 157 to 182, then 1104 and
		// head_blank.
		head_157 = BitmapFactory.decodeResource(res, R.drawable.head_157);
		head_158 = BitmapFactory.decodeResource(res, R.drawable.head_158);
		head_159 = BitmapFactory.decodeResource(res, R.drawable.head_159);
		head_160 = BitmapFactory.decodeResource(res, R.drawable.head_160);
		head_161 = BitmapFactory.decodeResource(res, R.drawable.head_161);
		head_162 = BitmapFactory.decodeResource(res, R.drawable.head_162);
		head_163 = BitmapFactory.decodeResource(res, R.drawable.head_163);
		head_164 = BitmapFactory.decodeResource(res, R.drawable.head_164);
		head_165 = BitmapFactory.decodeResource(res, R.drawable.head_165);
		head_166 = BitmapFactory.decodeResource(res, R.drawable.head_166);

		head_167 = BitmapFactory.decodeResource(res, R.drawable.head_167);
		head_168 = BitmapFactory.decodeResource(res, R.drawable.head_168);
		head_169 = BitmapFactory.decodeResource(res, R.drawable.head_169);
		head_170 = BitmapFactory.decodeResource(res, R.drawable.head_170);
		head_171 = BitmapFactory.decodeResource(res, R.drawable.head_171);
		head_172 = BitmapFactory.decodeResource(res, R.drawable.head_172);
		head_173 = BitmapFactory.decodeResource(res, R.drawable.head_173);
		head_174 = BitmapFactory.decodeResource(res, R.drawable.head_174);
		head_175 = BitmapFactory.decodeResource(res, R.drawable.head_175);
		head_176 = BitmapFactory.decodeResource(res, R.drawable.head_176);
		head_177 = BitmapFactory.decodeResource(res, R.drawable.head_177);
		head_178 = BitmapFactory.decodeResource(res, R.drawable.head_178);
		head_179 = BitmapFactory.decodeResource(res, R.drawable.head_179);
		head_180 = BitmapFactory.decodeResource(res, R.drawable.head_180);
		head_181 = BitmapFactory.decodeResource(res, R.drawable.head_181);
		head_182 = BitmapFactory.decodeResource(res, R.drawable.head_182);
		head_1104 = BitmapFactory.decodeResource(res, R.drawable.head_1104);

		head_blank = BitmapFactory.decodeResource(res, R.drawable.head_blank);

		// The right-view set loads the rig_head_* resources into the rhead_* fields, one for each
		// number from 157 to 182, with nothing for 1104 or blank.
		rhead_157 = BitmapFactory.decodeResource(res, R.drawable.rig_head_157);
		rhead_158 = BitmapFactory.decodeResource(res, R.drawable.rig_head_158);
		rhead_159 = BitmapFactory.decodeResource(res, R.drawable.rig_head_159);
		rhead_160 = BitmapFactory.decodeResource(res, R.drawable.rig_head_160);
		rhead_161 = BitmapFactory.decodeResource(res, R.drawable.rig_head_161);
		rhead_162 = BitmapFactory.decodeResource(res, R.drawable.rig_head_162);
		rhead_163 = BitmapFactory.decodeResource(res, R.drawable.rig_head_163);
		rhead_164 = BitmapFactory.decodeResource(res, R.drawable.rig_head_164);
		rhead_165 = BitmapFactory.decodeResource(res, R.drawable.rig_head_165);
		rhead_166 = BitmapFactory.decodeResource(res, R.drawable.rig_head_166);
		rhead_167 = BitmapFactory.decodeResource(res, R.drawable.rig_head_167);
		rhead_168 = BitmapFactory.decodeResource(res, R.drawable.rig_head_168);
		rhead_169 = BitmapFactory.decodeResource(res, R.drawable.rig_head_169);
		rhead_170 = BitmapFactory.decodeResource(res, R.drawable.rig_head_170);
		rhead_171 = BitmapFactory.decodeResource(res, R.drawable.rig_head_171);
		rhead_172 = BitmapFactory.decodeResource(res, R.drawable.rig_head_172);
		rhead_173 = BitmapFactory.decodeResource(res, R.drawable.rig_head_173);
		rhead_174 = BitmapFactory.decodeResource(res, R.drawable.rig_head_174);
		rhead_175 = BitmapFactory.decodeResource(res, R.drawable.rig_head_175);
		rhead_176 = BitmapFactory.decodeResource(res, R.drawable.rig_head_176);
		rhead_177 = BitmapFactory.decodeResource(res, R.drawable.rig_head_177);
		rhead_178 = BitmapFactory.decodeResource(res, R.drawable.rig_head_178);
		rhead_179 = BitmapFactory.decodeResource(res, R.drawable.rig_head_179);
		rhead_180 = BitmapFactory.decodeResource(res, R.drawable.rig_head_180);
		rhead_181 = BitmapFactory.decodeResource(res, R.drawable.rig_head_181);
		rhead_182 = BitmapFactory.decodeResource(res, R.drawable.rig_head_182);

		face00 = BitmapFactory.decodeResource(res, R.drawable.face_000);
		face01 = BitmapFactory.decodeResource(res, R.drawable.face_001);
		face02 = BitmapFactory.decodeResource(res, R.drawable.face_002);
		face05 = BitmapFactory.decodeResource(res, R.drawable.face_005);
		face0x = BitmapFactory.decodeResource(res, R.drawable.face_00x);
		face_pr00 = BitmapFactory.decodeResource(res, R.drawable.face_pr000);
		face_pr0s = BitmapFactory.decodeResource(res, R.drawable.face_pr000s);
		face_pr01 = BitmapFactory.decodeResource(res, R.drawable.face_pr001);
		face_pr02 = BitmapFactory.decodeResource(res, R.drawable.face_pr002);
		face_n00 = BitmapFactory.decodeResource(res, R.drawable.face_n00);
		face_n01 = BitmapFactory.decodeResource(res, R.drawable.face_n01);
		face_n02 = BitmapFactory.decodeResource(res, R.drawable.face_n02);
		fbat_pr00 = BitmapFactory.decodeResource(res, R.drawable.fbat_pr000);
		fbat_pr01 = BitmapFactory.decodeResource(res, R.drawable.fbat_pr001);
		fbat_pr02 = BitmapFactory.decodeResource(res, R.drawable.fbat_pr002);
		fbat_n00 = BitmapFactory.decodeResource(res, R.drawable.fbat_n00);
		fbat_n01 = BitmapFactory.decodeResource(res, R.drawable.fbat_n01);
		fbat_n02 = BitmapFactory.decodeResource(res, R.drawable.fbat_n02);
		facedev = BitmapFactory.decodeResource(res, R.drawable.face_devil);
		facelady = BitmapFactory.decodeResource(res, R.drawable.lady);
		faces = BitmapFactory.decodeResource(res, R.drawable.faces001_cut);

		// blank is not loaded from head_blank. It comes from the map000a_a resource and is the
		// default portrait in getBitmap and getBitmapPrologue.
		blank = BitmapFactory.decodeResource(res, R.drawable.map000a_a);
		map0000 = BitmapFactory.decodeResource(res, R.drawable.map0000);
		map0000b = BitmapFactory.decodeResource(res, R.drawable.map0000b);
		map0100 = BitmapFactory.decodeResource(res, R.drawable.map0100);
		map0100b = BitmapFactory.decodeResource(res, R.drawable.map0100b);
		map0200 = BitmapFactory.decodeResource(res, R.drawable.map0200);
		map0200b = BitmapFactory.decodeResource(res, R.drawable.map0200b);
		map0300 = BitmapFactory.decodeResource(res, R.drawable.map0300);
		map0300b = BitmapFactory.decodeResource(res, R.drawable.map0300b);
		map0400 = BitmapFactory.decodeResource(res, R.drawable.map0400);
		map0400b = BitmapFactory.decodeResource(res, R.drawable.map0400b);
		map0500 = BitmapFactory.decodeResource(res, R.drawable.map0500);
		map0500b = BitmapFactory.decodeResource(res, R.drawable.map0500b);
		map0150 = BitmapFactory.decodeResource(res, R.drawable.map0150);
		map0150b = BitmapFactory.decodeResource(res, R.drawable.map0150b);
		// The first frame of plants 1 to 4 is loaded from resources with no letter (map000p1 to
		// map000p4) into the *a fields. The other frames load resources ending in b, c and d.
		map000p1a = BitmapFactory.decodeResource(res, R.drawable.map000p1);
		map000p2a = BitmapFactory.decodeResource(res, R.drawable.map000p2);
		map000p3a = BitmapFactory.decodeResource(res, R.drawable.map000p3);
		map000p4a = BitmapFactory.decodeResource(res, R.drawable.map000p4);
		map000p1b = BitmapFactory.decodeResource(res, R.drawable.map000p1b);
		map000p2b = BitmapFactory.decodeResource(res, R.drawable.map000p2b);
		map000p3b = BitmapFactory.decodeResource(res, R.drawable.map000p3b);
		map000p4b = BitmapFactory.decodeResource(res, R.drawable.map000p4b);
		map000p1c = BitmapFactory.decodeResource(res, R.drawable.map000p1c);
		map000p2c = BitmapFactory.decodeResource(res, R.drawable.map000p2c);
		map000p3c = BitmapFactory.decodeResource(res, R.drawable.map000p3c);
		map000p4c = BitmapFactory.decodeResource(res, R.drawable.map000p4c);
		map000p1d = BitmapFactory.decodeResource(res, R.drawable.map000p1d);
		map000p2d = BitmapFactory.decodeResource(res, R.drawable.map000p2d);
		map000p3d = BitmapFactory.decodeResource(res, R.drawable.map000p3d);
		map000p4d = BitmapFactory.decodeResource(res, R.drawable.map000p4d);
		map000p5 = BitmapFactory.decodeResource(res, R.drawable.map000p5);
		map000p6 = BitmapFactory.decodeResource(res, R.drawable.map000p6);
		map000p7 = BitmapFactory.decodeResource(res, R.drawable.map000p7);
		map000p8 = BitmapFactory.decodeResource(res, R.drawable.map000p8);
		// Party frames, plain set first and then the "p" set, loaded in group order 0 to 3 with
		// four frames per group.
		d0001 = BitmapFactory.decodeResource(res, R.drawable.d0001);
		d0002 = BitmapFactory.decodeResource(res, R.drawable.d0002);
		d0003 = BitmapFactory.decodeResource(res, R.drawable.d0003);
		d0004 = BitmapFactory.decodeResource(res, R.drawable.d0004);
		d0011 = BitmapFactory.decodeResource(res, R.drawable.d0011);
		d0012 = BitmapFactory.decodeResource(res, R.drawable.d0012);
		d0013 = BitmapFactory.decodeResource(res, R.drawable.d0013);
		d0014 = BitmapFactory.decodeResource(res, R.drawable.d0014);
		d0021 = BitmapFactory.decodeResource(res, R.drawable.d0021);
		d0022 = BitmapFactory.decodeResource(res, R.drawable.d0022);
		d0023 = BitmapFactory.decodeResource(res, R.drawable.d0023);
		d0024 = BitmapFactory.decodeResource(res, R.drawable.d0024);
		d0031 = BitmapFactory.decodeResource(res, R.drawable.d0031);
		d0032 = BitmapFactory.decodeResource(res, R.drawable.d0032);
		d0033 = BitmapFactory.decodeResource(res, R.drawable.d0033);
		d0034 = BitmapFactory.decodeResource(res, R.drawable.d0034);
		d0001p = BitmapFactory.decodeResource(res, R.drawable.d0001p);
		d0002p = BitmapFactory.decodeResource(res, R.drawable.d0002p);
		d0003p = BitmapFactory.decodeResource(res, R.drawable.d0003p);
		d0004p = BitmapFactory.decodeResource(res, R.drawable.d0004p);
		d0011p = BitmapFactory.decodeResource(res, R.drawable.d0011p);
		d0012p = BitmapFactory.decodeResource(res, R.drawable.d0012p);
		d0013p = BitmapFactory.decodeResource(res, R.drawable.d0013p);
		d0014p = BitmapFactory.decodeResource(res, R.drawable.d0014p);
		d0021p = BitmapFactory.decodeResource(res, R.drawable.d0021p);
		d0022p = BitmapFactory.decodeResource(res, R.drawable.d0022p);
		d0023p = BitmapFactory.decodeResource(res, R.drawable.d0023p);
		d0024p = BitmapFactory.decodeResource(res, R.drawable.d0024p);
		d0031p = BitmapFactory.decodeResource(res, R.drawable.d0031p);
		d0032p = BitmapFactory.decodeResource(res, R.drawable.d0032p);
		d0033p = BitmapFactory.decodeResource(res, R.drawable.d0033p);
		d0034p = BitmapFactory.decodeResource(res, R.drawable.d0034p);

		// Frames for the special monster ids 555 and 666.
		d0501 = BitmapFactory.decodeResource(res, R.drawable.d0501);
		d0502 = BitmapFactory.decodeResource(res, R.drawable.d0502);
		d0503 = BitmapFactory.decodeResource(res, R.drawable.d0503);
		d0504 = BitmapFactory.decodeResource(res, R.drawable.d0504);
		d0601 = BitmapFactory.decodeResource(res, R.drawable.d0601);
		d0602 = BitmapFactory.decodeResource(res, R.drawable.d0602);
		d0603 = BitmapFactory.decodeResource(res, R.drawable.d0603);
		d0604 = BitmapFactory.decodeResource(res, R.drawable.d0604);

        // Only the 701x and 703x groups are loaded for i == 3, matching the fields declared for
        // it.
        d7011 = BitmapFactory.decodeResource(res, R.drawable.d7011);
        d7012 = BitmapFactory.decodeResource(res, R.drawable.d7012);
        d7013 = BitmapFactory.decodeResource(res, R.drawable.d7013);
        d7014 = BitmapFactory.decodeResource(res, R.drawable.d7014);
        d7031 = BitmapFactory.decodeResource(res, R.drawable.d7031);
        d7032 = BitmapFactory.decodeResource(res, R.drawable.d7032);
        d7033 = BitmapFactory.decodeResource(res, R.drawable.d7033);
        d7034 = BitmapFactory.decodeResource(res, R.drawable.d7034);

		// Frames shared by monster ids 1 and 2.
		d8001 = BitmapFactory.decodeResource(res, R.drawable.d8001);
		d8002 = BitmapFactory.decodeResource(res, R.drawable.d8002);
		d8003 = BitmapFactory.decodeResource(res, R.drawable.d8003);
		d8004 = BitmapFactory.decodeResource(res, R.drawable.d8004);
		d8011 = BitmapFactory.decodeResource(res, R.drawable.d8011);
		d8012 = BitmapFactory.decodeResource(res, R.drawable.d8012);
		d8013 = BitmapFactory.decodeResource(res, R.drawable.d8013);
		d8014 = BitmapFactory.decodeResource(res, R.drawable.d8014);
		d8021 = BitmapFactory.decodeResource(res, R.drawable.d8021);
		d8022 = BitmapFactory.decodeResource(res, R.drawable.d8022);
		d8023 = BitmapFactory.decodeResource(res, R.drawable.d8023);
		d8024 = BitmapFactory.decodeResource(res, R.drawable.d8024);
		d8031 = BitmapFactory.decodeResource(res, R.drawable.d8031);
		d8032 = BitmapFactory.decodeResource(res, R.drawable.d8032);
		d8033 = BitmapFactory.decodeResource(res, R.drawable.d8033);
		d8034 = BitmapFactory.decodeResource(res, R.drawable.d8034);
 
		// Frames for monster id 0, which is also the default source in getBitmapMon.
		d9001 = BitmapFactory.decodeResource(res, R.drawable.d9001);
		d9002 = BitmapFactory.decodeResource(res, R.drawable.d9002);
		d9003 = BitmapFactory.decodeResource(res, R.drawable.d9003);
		d9004 = BitmapFactory.decodeResource(res, R.drawable.d9004);
		d9011 = BitmapFactory.decodeResource(res, R.drawable.d9011);
		d9012 = BitmapFactory.decodeResource(res, R.drawable.d9012);
		d9013 = BitmapFactory.decodeResource(res, R.drawable.d9013);
		d9014 = BitmapFactory.decodeResource(res, R.drawable.d9014);
		d9021 = BitmapFactory.decodeResource(res, R.drawable.d9021);
		d9022 = BitmapFactory.decodeResource(res, R.drawable.d9022);
		d9023 = BitmapFactory.decodeResource(res, R.drawable.d9023);
		d9024 = BitmapFactory.decodeResource(res, R.drawable.d9024);
		d9031 = BitmapFactory.decodeResource(res, R.drawable.d9031);
		d9032 = BitmapFactory.decodeResource(res, R.drawable.d9032);
		d9033 = BitmapFactory.decodeResource(res, R.drawable.d9033);
		d9034 = BitmapFactory.decodeResource(res, R.drawable.d9034);

		// One row of frames for each of the ids 1501, 1511, 1521 and 1531.
		d1501 = BitmapFactory.decodeResource(res, R.drawable.d1501);
		d1502 = BitmapFactory.decodeResource(res, R.drawable.d1502);
		d1503 = BitmapFactory.decodeResource(res, R.drawable.d1503);
		d1504 = BitmapFactory.decodeResource(res, R.drawable.d1504);
		d1511 = BitmapFactory.decodeResource(res, R.drawable.d1511);
		d1512 = BitmapFactory.decodeResource(res, R.drawable.d1512);
		d1513 = BitmapFactory.decodeResource(res, R.drawable.d1513);
		d1514 = BitmapFactory.decodeResource(res, R.drawable.d1514);
		d1521 = BitmapFactory.decodeResource(res, R.drawable.d1521);
		d1522 = BitmapFactory.decodeResource(res, R.drawable.d1522);
		d1523 = BitmapFactory.decodeResource(res, R.drawable.d1523);
		d1524 = BitmapFactory.decodeResource(res, R.drawable.d1524);
		d1531 = BitmapFactory.decodeResource(res, R.drawable.d1531);
		d1532 = BitmapFactory.decodeResource(res, R.drawable.d1532);
		d1533 = BitmapFactory.decodeResource(res, R.drawable.d1533);
		d1534 = BitmapFactory.decodeResource(res, R.drawable.d1534);
	}







	
	/**
	 * Maps a consumable index to its icon. Indexes 0 to 11 give cons_01 to cons_12, and any other
	 * value, negative ones included, gives cons_01. For example, i = 9 returns cons_10.
	 */
	public Bitmap getBitmapCon(int i) {
		// This first value is replaced in every branch, including default, so it never reaches the
		// return as it is.
		Bitmap b = cons_01;
		switch(i) {
		case 0:
			b = cons_01;
			break;
		case 1:
			b = cons_02;
			break;
		case 2:
			b = cons_03;
			break;
		case 3:
			b = cons_04;
			break;
		case 4:
			b = cons_05;
			break;
		case 5:
			b = cons_06;
			break;
		case 6:
			b = cons_07;
			break;
		case 7:
			b = cons_08;
			break;
		case 8:
			b = cons_09;
			break;
		case 9:
			b = cons_10;
			break;
		case 10:
			b = cons_11;
			break;
		case 11:
			b = cons_12;
			break;
		// Out-of-range indexes reuse the first icon instead of returning null, so callers always
		// get a bitmap from this method.
		default :
			b = cons_01;
			break;
		}
		return b;
	}

	
	/**
	 * Picks a party frame in two steps: dispChara chooses the set (10 for the "p" fields, 11 for
	 * the plain ones), comp chooses the group and ccc chooses the frame. For example, dispChara
	 * 11, comp 2 and ccc 1 return d0022.
	 */
	public Bitmap getBitmapPlayerCharacter(int dispChara, int comp, int ccc) {
		
		// Unlike the other getters, this one starts from null. A dispChara other than 10 or 11, or
		// a comp outside 0 to 3, returns null, so callers must expect that.
		Bitmap b = null;
		
		if ( dispChara == 10 ) {
			if ( comp == 0 ) {
				switch (ccc) {
				case 0:
					b = d0001p;
					break;
				case 1:
					b = d0002p;
					break;
				case 2:
					b = d0003p;
					break;
				case 3:
					b = d0004p;
					break;
				// A ccc outside 0 to 3 falls back to frame 1 of the same group rather than to
				// null. Only dispChara and comp can produce null.
				default :
					b = d0001p;
					break;
				}
			} else if ( comp == 1 ) {
				switch (ccc) {
				case 0:
					b = d0011p;
					break;
				case 1:
					b = d0012p;
					break;
				case 2:
					b = d0013p;
					break;
				case 3:
					b = d0014p;
					break;
				default :
					b = d0011p;
					break;
				}
			} else if ( comp == 2 ) {
				switch (ccc) {
				case 0:
					b = d0021p;
					break;
				case 1:
					b = d0022p;
					break;
				case 2:
					b = d0023p;
					break;
				case 3:
					b = d0024p;
					break;
				default :
					b = d0021p;
					break;
				}
			} else if ( comp == 3 ) {
				switch (ccc) {
				case 0:
					b = d0031p;
					break;
				case 1:
					b = d0032p;
					break;
				case 2:
					b = d0033p;
					break;
				case 3:
					b = d0034p;
					break;
				default :
					b = d0031p;
					break;
				}
			}
		} else if ( dispChara == 11 ) {
			if ( comp == 0 ) {
				switch (ccc) {
				case 0:
					b = d0001;
					break;
				case 1:
					b = d0002;
					break;
				case 2:
					b = d0003;
					break;
				case 3:
					b = d0004;
					break;
				default :
					b = d0001;
					break;
				}
			} else if ( comp == 1 ) {
				switch (ccc) {
				case 0:
					b = d0011;
					break;
				case 1:
					b = d0012;
					break;
				case 2:
					b = d0013;
					break;
				case 3:
					b = d0014;
					break;
				default :
					b = d0011;
					break;
				}
			} else if ( comp == 2 ) {
				switch (ccc) {
				case 0:
					b = d0021;
					break;
				case 1:
					b = d0022;
					break;
				case 2:
					b = d0023;
					break;
				case 3:
					b = d0024;
					break;
				default :
					b = d0021;
					break;
				}
			} else if ( comp == 3 ) {
				switch (ccc) {
				case 0:
					b = d0031;
					break;
				case 1:
					b = d0032;
					break;
				case 2:
					b = d0033;
					break;
				case 3:
					b = d0034;
					break;
				default :
					b = d0031;
					break;
				}
			}
		}
		
		return b;
	}

	
	/**
	 * Picks a monster frame. i chooses the family, comp the group and ccc the frame. For example,
	 * i = 2, comp = 1 and ccc = 3 return d8014. The ids 555, 666 and 1501 to 1531 use ccc alone.
	 */
	public Bitmap getBitmapMon(int i, int comp, int ccc) {
		
		// Default for any unmatched i, and for a comp outside 0 to 3 in the i = 0 to 3 branches.
		// The method therefore never returns null.
		Bitmap b = d9001;
		
		if ( i == 0 ) {
			if ( comp == 0 ) {
				switch (ccc) {
				case 0:
					b = d9001;
					break;
				case 1:
					b = d9002;
					break;
				case 2:
					b = d9003;
					break;
				case 3:
					b = d9004;
					break;
				default :
					b = d9001;
					break;
				}
			} else if ( comp == 1 ) {
				switch (ccc) {
				case 0:
					b = d9011;
					break;
				case 1:
					b = d9012;
					break;
				case 2:
					b = d9013;
					break;
				case 3:
					b = d9014;
					break;
				default :
					b = d9011;
					break;
				}
			} else if ( comp == 2 ) {
				switch (ccc) {
				case 0:
					b = d9021;
					break;
				case 1:
					b = d9022;
					break;
				case 2:
					b = d9023;
					break;
				case 3:
					b = d9024;
					break;
				default :
					b = d9021;
					break;
				}
			} else if ( comp == 3 ) {
				switch (ccc) {
				case 0:
					b = d9031;
					break;
				case 1:
					b = d9032;
					break;
				case 2:
					b = d9033;
					break;
				case 3:
					b = d9034;
					break;
				default :
					b = d9031;
					break;
				}
			}
		} else if ( ( i == 1 ) || ( i == 2 ) ) {
			if ( comp == 0 ) {
				switch (ccc) {
				case 0:
					b = d8001;
					break;
				case 1:
					b = d8002;
					break;
				case 2:
					b = d8003;
					break;
				case 3:
					b = d8004;
					break;
				default :
					b = d8001;
					break;
				}
			} else if ( comp == 1 ) {
				switch (ccc) {
				case 0:
					b = d8011;
					break;
				case 1:
					b = d8012;
					break;
				case 2:
					b = d8013;
					break;
				case 3:
					b = d8014;
					break;
				default :
					b = d8011;
					break;
				}
			} else if ( comp == 2 ) {
				switch (ccc) {
				case 0:
					b = d8021;
					break;
				case 1:
					b = d8022;
					break;
				case 2:
					b = d8023;
					break;
				case 3:
					b = d8024;
					break;
				default :
					b = d8021;
					break;
				}
			} else if ( comp == 3 ) {
				switch (ccc) {
				case 0:
					b = d8031;
					break;
				case 1:
					b = d8032;
					break;
				case 2:
					b = d8033;
					break;
				case 3:
					b = d8034;
					break;
				default :
					b = d8031;
					break;
				}
			}
		} else if ( i == 3 ) {
			if ( comp == 0 ) {
				switch (ccc) {
				case 0:
					b = d7011;
					break;
				case 1:
					b = d7012;
					break;
				case 2:
					b = d7013;
					break;
				case 3:
					b = d7014;
					break;
				default :
					b = d7011;
					break;
				}
			} else if ( comp == 1 ) {
				switch (ccc) {
				case 0:
					b = d7011;
					break;
				case 1:
					b = d7012;
					break;
				case 2:
					b = d7013;
					break;
				case 3:
					b = d7014;
					break;
				default :
					b = d7011;
					break;
				}
			} else if ( comp == 2 ) {
				switch (ccc) {
				case 0:
					b = d7031;
					break;
				case 1:
					b = d7032;
					break;
				case 2:
					b = d7033;
					break;
				case 3:
					b = d7034;
					break;
				default :
					b = d7031;
					break;
				}
			} else if ( comp == 3 ) {
				switch (ccc) {
				case 0:
					b = d7031;
					break;
				case 1:
					b = d7032;
					break;
				case 2:
					b = d7033;
					break;
				case 3:
					b = d7034;
					break;
				default :
					b = d7031;
					break;
				}
			}

		} else if ( i == 555 ) {
			switch (ccc) {
			case 0:
				b = d0501;
				break;
			case 1:
				b = d0502;
				break;
			case 2:
				b = d0503;
				break;
			case 3:
				b = d0504;
				break;
			default :
				b = d0501;
				break;
			}
		} else if ( i == 666 ) {
			switch (ccc) {
			case 0:
				b = d0601;
				break;
			case 1:
				b = d0602;
				break;
			case 2:
				b = d0603;
				break;
			case 3:
				b = d0604;
				break;
			default :
				b = d0601;
				break;
			}
		

		} else if ( i == 1501 ) {
			switch (ccc) {
			case 0:
				b = d1501;
				break;
			case 1:
				b = d1502;
				break;
			case 2:
				b = d1503;
				break;
			case 3:
				b = d1504;
				break;
			default :
				b = d1501;
				break;
			}
		} else if ( i == 1511 ) {
			switch (ccc) {
			case 0:
				b = d1511;
				break;
			case 1:
				b = d1512;
				break;
			case 2:
				b = d1513;
				break;
			case 3:
				b = d1514;
				break;
			default :
				b = d1511;
				break;
			}
		} else if ( i == 1521 ) {
			switch (ccc) {
			case 0:
				b = d1521;
				break;
			case 1:
				b = d1522;
				break;
			case 2:
				b = d1523;
				break;
			case 3:
				b = d1524;
				break;
			default :
				b = d1521;
				break;
			}
		} else if ( i == 1531 ) {
			switch (ccc) {
			case 0:
				b = d1531;
				break;
			case 1:
				b = d1532;
				break;
			case 2:
				b = d1533;
				break;
			case 3:
				b = d1534;
				break;
			default :
				b = d1531;
				break;
			}
		}
		
		return b;
	}

	
	/**
	 * Returns a map background by id. j chooses the "b" variant when true and the plain one when
	 * false, with the same id mapping in both branches.
	 */
	public Bitmap getBitmapM(int i, boolean j) {
		// Any id with no case returns map0000, even when j is true. An unknown id never yields a
		// "b" variant.
		Bitmap b = map0000;
		if ( j == true ) {
			switch(i) {
			case 1:
				b = map0000b;
				break;
			case 2:
				b = map0100b;
				break;
			case 3:
				b = map0200b;
				break;
			// The order is not numeric. Id 4 gives map0400 and id 5 gives map0300, in both
			// branches.
			case 4:
				b = map0400b;
				break;
			case 5:
				b = map0300b;
				break;
			case 6:
				b = map0500b;
				break;
			// Ids 15, 25, 35 and 45 all share the map0150 pair, so those four maps look the same.
			case 15:
				b = map0150b;
				break;
			case 25:
				b = map0150b;
				break;
			case 35:
				b = map0150b;
				break;
			case 45:
				b = map0150b;
				break;
			default :
				break;
			}
		} else {
			switch(i) {
			case 1:
				b = map0000;
				break;
			case 2:
				b = map0100;
				break;
			case 3:
				b = map0200;
				break;
			case 4:
				b = map0400;
				break;
			case 5:
				b = map0300;
				break;
			case 6:
				b = map0500;
				break;
			case 15:
				b = map0150;
				break;
			case 25:
				b = map0150;
				break;
			case 35:
				b = map0150;
				break;
			case 45:
				b = map0150;
				break;
			default :
				break;
			}
		}
		return b;
	}


	/**
	 * Returns the frame for plant type i, 1 to 8. Types 1 to 4 animate: on refresh frames every
	 * one of them shows the same new random pattern, and on other frames each type shows the
	 * stored pattern shifted by its own number. The result depends on Math.random and on
	 * MapAct.handleC at the time of the call.
	 */
	public Bitmap getBitmapPlants(int i) {
		// If no branch assigns b, for an unknown i, the plant falls back to map000p6.
		Bitmap b = map000p6;
		
		// Math.random gives a value in [0, 1). Times 24 that is [0, 24), intValue truncates it to
		// 0 to 23, and % 4 reduces it to 0 to 3. For example, 0.5 gives 12.0, then 12, then 0. The
		// value is never negative, so Math.abs has no effect on it.
		double dorand = Math.random();
		Double ddDIV = Double.valueOf(dorand*24);
		int DIV = Math.abs( ddDIV.intValue() % 4);
		
		// This starting value is overwritten in both branches below, so it is only a placeholder.
		int PATTERN = DIV;
		// sameD = 4 sets the refresh period. handleC % 8 == 0 holds for a multiple of 8, and then
		// handleC / 4 is even too, so the test passes on 0, 8, 16 and so on. For example, 16
		// refreshes, while 12 gives 12 % 8 = 4 and takes the offset path.
		int sameD = 4;

		// pick a new random pattern every few frames, otherwise offset the stored one per plant
		if ( ( ( (int)( MapAct.handleC / sameD ) % 2 ) == 0 ) && ( MapAct.handleC % (sameD*2) == 0 ) ) {
			// The new base goes into the static field, so the calls between refreshes, from this
			// or any other instance, offset from the same value.
			randomG = DIV;
			PATTERN = randomG;
		} else {
			// The plant number shifts the shared base so that neighbouring plant types sit on
			// different frames. randomG is 0 to 3 and i is 1 to 4 for the animated types, so the
			// sum is 1 to 7 before wrapping.
			PATTERN = randomG + i;
			// A single subtraction is enough because the sum never goes past 7. For example,
			// randomG 3 and i 4 give 7, which becomes 3. For types 5 to 8 PATTERN can stay above
			// 3, but those types never read it.
			if ( PATTERN > 3 ) {
				PATTERN = PATTERN - 4;
			}
		}
		
		// For types 1 to 4 each chain covers every PATTERN value from 0 to 3, so the map000p6
		// default set at the top only applies to ids outside 1 to 8.
		switch(i) {
		case 1:
			if ( PATTERN == 0 ) {
				b = map000p1a;
			} else if ( PATTERN == 1 ) {
				b = map000p1b;
			} else if ( PATTERN == 2 ) {
				b = map000p1c;
			} else if ( PATTERN == 3 ) {
				b = map000p1d;
			}
			break;
		case 2:
			if ( PATTERN == 0 ) {
				b = map000p2a;
			} else if ( PATTERN == 1 ) {
				b = map000p2b;
			} else if ( PATTERN == 2 ) {
				b = map000p2c;
			} else if ( PATTERN == 3 ) {
				b = map000p2d;
			}
			break;
		case 3:
			if ( PATTERN == 0 ) {
				b = map000p3a;
			} else if ( PATTERN == 1 ) {
				b = map000p3b;
			} else if ( PATTERN == 2 ) {
				b = map000p3c;
			} else if ( PATTERN == 3 ) {
				b = map000p3d;
			}
			break;
		case 4:
			if ( PATTERN == 0 ) {
				b = map000p4a;
			} else if ( PATTERN == 1 ) {
				b = map000p4b;
			} else if ( PATTERN == 2 ) {
				b = map000p4c;
			} else if ( PATTERN == 3 ) {
				b = map000p4d;
			}
			break;
		// The static plant types return their single frame and take no part in the pattern.
		case 5:
			b = map000p5;
			break;
		case 6:
			b = map000p6;
			break;
		case 7:
			b = map000p7;
			break;
		case 8:
			b = map000p8;
			break;
		default :
			break;
		}
		return b;
	}


	/**
	 * Returns the room dialogue line for an id in the current language, as "<digit><text>". The
	 * digit picks the portrait in getBitmap or getBitmapPrologue, and RoomView shows the rest. A
	 * dialogue runs from its first id up by one per tap, and an id with no case returns "" in both
	 * languages, which ends it.
	 */
	public String getConversations(int stage) {
		// Both language strings are filled by the same case, and one is chosen only after the
		// switch. An unknown id leaves both empty, so the result is "" in either mode.
		String word = "";
		String word_e = "";

		// The cases are grouped by topic. Shop topics 0 to 14 and 17 start at 2001 plus 20 times
		// the topic number, for example topic 3 at 2061. Topics 15 and 16 start at 3001 and 3021,
		// and topics 18 to 24 start in the 6000s.
		switch (stage) {
		// Shop topic 0, weapon kinds: one-handed and two-handed
		case 2001:
			// Only the first character of each string is read as the portrait digit. Everything
			// after it is the text shown.
			word = "9武器には片手持ちと両手持ちがあります。カタナ、ブロードソード、アクス、ロッドは片手持ちです";
			word_e = "9Weapons are one-handed or two-handed. Katana, Broadsword, Axe and Rod are one-handed.";
			break;
		case 2002:
			word = "9クレイモアやジャイアントは両手持ち。両手がふさがるかわりに、一撃が重い武器です";
			word_e = "9Claymore and Giant are two-handed. They take both hands, but each blow is heavy.";
			break;
		case 2003:
			word = "9片手武器を二本持てば、一度の攻撃で二回斬りつけます。命中は二本のうち低い方が基準です";
			word_e = "9With two one-handed weapons you strike twice per attack. The hit uses the lower of the two.";
			break;
		case 2004:
			word = "9片手武器一本で、もう片方の手が空いていれば、攻撃力が1.3倍になります";
			word_e = "9One one-handed weapon with the other hand empty raises your attack to 1.3 times.";
			break;
		case 2005:
			word = "9片手武器と盾なら攻撃は一回。そのかわり盾の回避値が回避率に加わります";
			word_e = "9A weapon and a shield strike once, but the shield's evasion value adds to your evasion.";
			break;
		case 2006:
			word = "9重い種類の武器ほど、力が高くないと威力を引き出せません。何も持たなければ力が攻撃力です";
			word_e = "9Heavier kinds of weapons need more STR to show their power. With nothing in hand, STR is your attack.";
			break;
		case 2007:
			// Digit 1 gives face_n01 in getBitmap and face_pr01 in getBitmapPrologue.
			word = "1両手持ちこそ男の浪漫だぜ、だぜ";
			word_e = "1Two hands on one blade, that's a man's romance, a man's romance!";
			break;

		// Shop topic 1, shields and the defence command: evasion
		case 2021:
			word = "9回避率は盾の回避値に素早さの3分の1を足したもの。鎧などのマイナス補正は引かれます";
			word_e = "9Evasion is the shield's evasion value plus a third of AGI. Minus values of armour are taken off.";
			break;
		case 2022:
			word = "9攻撃が当たるかどうかは、相手の命中率とこちらの回避率の比べ合いで決まります";
			word_e = "9Whether a blow lands depends on the attacker's hit rate against your evasion.";
			break;
		case 2023:
			word = "9防御コマンドを選び、待機値が1200に達するまでためておくと、回避率が大きく上がります";
			word_e = "9Choose DEFENSE and let your wait reach 1200: your evasion rises a lot.";
			break;
		case 2024:
			word = "9敵全体への魔法も3割の確率でかわします。ただし攻撃を受けるたびに待機値が255減ります";
			word_e = "9Magic on all of you is dodged 3 times in 10, too. But each attack taken cuts your wait by 255.";
			break;
		case 2025:
			word = "2両手武器だと盾が持てないから、その分よけにくくなるのよね";
			word_e = "2With a two-handed weapon you can't hold a shield, so you dodge less.";
			break;

		// Shop topic 2, equipment and weight: the load on the arms
		case 2041:
			word = "9両手に持つ武器や盾の重さを合計して力で割った値が、腕にかかる重量の倍率です";
			word_e = "9Add up the weight of what both hands hold and divide it by STR: that is the load on your arms.";
			break;
		case 2042:
			word = "91倍未満は「超軽い」、2倍台は「適正範囲」。7倍以上になると装備できません";
			// substring(0, 1) takes only the "9" here. The "1" that follows belongs to the text,
			// so a text that starts with a numeral still gets the right portrait.
			word_e = "9Under 1 is Very Light, 2 to 3 is Moderation. At 7 or more you cannot equip it.";
			break;
		case 2043:
			word = "9重い装備ほど、攻撃のたびにたまる疲労も大きくなります。くわしくは「重さと疲労度」で";
			word_e = "9Heavy gear also adds more fatigue with each attack. See the topic on weight and fatigue.";
			break;
		case 2044:
			word = "1力さえあれば、重い得物も振り回せるってことだぜ、だぜ";
			word_e = "1With enough STR, any heavy thing can be swung. Any heavy thing!";
			break;

		// Shop topic 3, weight and fatigue: the burden of the equipment
		case 2061:
			word = "9攻撃するたびに疲労がたまります。腕の重量が1倍未満なら1、7倍以上なら18もたまります";
			word_e = "9Each attack adds fatigue: 1 if the arm load is under 1, and as much as 18 at 7 or more.";
			break;
		case 2062:
			word = "9魔法を使えば消費MPと同じだけ、迷宮を歩けば64歩ごとに1、疲労がたまります";
			word_e = "9Magic adds fatigue equal to its MP cost, and walking the labyrinth adds 1 every 64 steps.";
			break;
		case 2063:
			word = "9疲労が50を超えると最大HP・命中・魔力・魔抵抗が下がりはじめ、250を超えると半分に";
			word_e = "9Over 50 fatigue, max HP, hit, MAG and MDE start to drop. Over 250 they are halved.";
			break;
		case 2064:
			word = "9疲労200で主武器が振れなくなり、予備武器で戦うことに。255では素早さもがくんと落ちます";
			word_e = "9At 200 you can't swing your main weapons and fight with the sub weapons. At 255 AGI falls hard.";
			break;
		case 2065:
			word = "9また鎧には必要な体力があります。体力が足りないと、その鎧は着られません";
			word_e = "9Armour also needs VIT. Without enough VIT you cannot wear it.";
			break;
		case 2066:
			// Digit 0 gives face_n00 in the room and face_pr00 in the prologue.
			word = "0疲れたら拠点で休息、ってことか";
			word_e = "0So when we're tired, we rest at the base.";
			break;

		// Shop topic 4, the katana: light and sharp, but...
		case 2081:
			word = "9カタナは軽くて命中の高い片手武器。そのかわり、必要な技能が高めです";
			word_e = "9The Katana is a light one-handed weapon with a high hit value, but it needs high DEX.";
			break;
		case 2082:
			word = "9ただし斬りつけるたびに、まれに刃こぼれします";
			word_e = "9But each time it cuts, it may chip now and then.";
			break;
		case 2083:
			word = "9一度の探索で刃こぼれが耐久を超えると、拠点に帰った時にカタナは折れて失われます";
			word_e = "9If the chips in one trip pass its durability, the Katana breaks and is lost back at the base.";
			break;
		case 2084:
			word = "9耐久はLV1が一番もろく、LV3からは同じ。LV4からは刃こぼれ自体が起きにくくなります";
			word_e = "9LV1 is the most fragile, and from LV3 on they are the same. From LV4 on, chips come rarely.";
			break;
		case 2085:
			word = "2武器商人もカタナは買い取ってくれないし、使いつぶすつもりでいかないとね";
			word_e = "2The arms dealer won't buy katanas either, so just use them up.";
			break;
		case 2086:
			word = "1折れるまで振るう、それがカタナの浪漫だぜ、だぜ";
			word_e = "1Swing it until it snaps. That's the romance of the katana. The romance!";
			break;

		// Shop topic 5, sub weapons: lightness before power
		case 2101:
			word = "9予備武器はダガーの仲間です。装備画面の予備武器の欄に、二本までセットできます";
			word_e = "9Sub weapons are daggers. Up to two can be set in the sub weapon slots.";
			break;
		case 2102:
			word = "9疲労が200に達すると主武器は振れなくなり、予備武器に持ち替えて戦います";
			word_e = "9When fatigue reaches 200 you can't swing your main weapons, and you switch to the sub weapons.";
			break;
		case 2103:
			word = "9その時、攻撃でたまる疲労は予備武器の重さで決まります。だから威力より軽さが一番";
			word_e = "9Then the fatigue of each attack depends on the sub weapons' weight. Lightness beats power.";
			break;
		case 2104:
			word = "9ダガーは力が高いほど威力がぐんと伸びるのも特徴です";
			word_e = "9Daggers also grow much stronger as STR goes up.";
			break;
		case 2105:
			word = "0疲れ切った時の保険ってわけか";
			word_e = "0An insurance for when we're worn out, then.";
			break;

		// Shop topic 6, the magic level: freed as time goes by
		case 2121:
			word = "9魔法にはLV1からLV7までの呪文レベルがあります";
			word_e = "9Every spell has a level from LV1 to LV7.";
			break;
		case 2122:
			word = "9戦闘開始時のマジックレベルは0。10秒ごとに1ずつ上がり、最大は7です";
			word_e = "9The magic level is 0 when a battle starts. It goes up by 1 every 10 seconds, up to 7.";
			break;
		case 2123:
			word = "9マジックレベルが呪文のLVに届き、MPも足りていれば、その魔法が使えます";
			word_e = "9Once the magic level reaches a spell's LV and you have the MP, you can cast it.";
			break;
		case 2124:
			word = "9今のマジックレベルは、画面のマジックドアの数字で確かめられます";
			word_e = "9The number on the magic door shows the magic level now.";
			break;
		case 2125:
			word = "2強い魔法ほど待たされるのよ。始めのうちはLV1でしのぐこと";
			word_e = "2Stronger spells make you wait. At first, hold out with LV1.";
			break;

		// Shop topic 7, Shield (blue LV1): the basic tactic
		case 2141:
			word = "9シールドは青LV1、消費MP5。かけた味方が受けるダメージを約1割にまで減らします";
			word_e = "9Shield is Blue LV1 for 5 MP. It cuts the damage an ally takes to about a tenth.";
			break;
		case 2142:
			word = "9効き目は約40秒。重ねがけすると10秒延び、最長で40秒です";
			word_e = "9It lasts about 40 seconds. Casting it again adds 10 seconds, up to 40.";
			break;
		case 2143:
			word = "9ただし！　効き目が切れた瞬間、その者のHPは1になります";
			word_e = "9But! The moment it runs out, that one's HP becomes 1.";
			break;
		case 2144:
			word = "9切れる前に戦いを終わらせるか、かけ直すこと。青の宝玉を持っていれば30秒延長されます";
			word_e = "9End the battle or cast it again before it runs out. A blue jewel extends it by 30 seconds.";
			break;
		case 2145:
			word = "1まずはシールド、それから攻撃。基本中の基本だぜ、だぜ";
			word_e = "1Shield first, then attack. The basics of basics. The basics!";
			break;

		// Shop topic 8, STR and DEX: what can be equipped
		case 2161:
			word = "9力は攻撃力のもと。武器の威力に力に応じた倍率をかけ、さらに力の4分の1が加わります";
			word_e = "9STR makes attack: the weapon's power times a rate from STR, plus a quarter of STR.";
			break;
		case 2162:
			word = "9技能は命中率のもと。武器の命中値に技能の3分の1が加わります";
			word_e = "9DEX makes the hit rate: the weapon's hit value plus a third of DEX.";
			break;
		case 2163:
			word = "9装備できる武器もこの二つで決まります。重さが力の7倍未満で、技能が武器の必要値以上";
			word_e = "9They also decide your gear: weight under 7 times STR, and enough DEX for the weapon.";
			break;
		case 2164:
			word = "0いい武器を買っても、技能が足りなきゃ宝の持ち腐れか";
			word_e = "0Buy a good weapon without the DEX and it just gathers dust.";
			break;

		// Shop topic 9, MAG and VIT: HP comes from VIT
		case 2181:
			word = "9最大HPは体力の10倍です。装備の補正も含みますが、疲労がたまると下がります";
			word_e = "9Max HP is ten times VIT, gear bonuses included. It drops as fatigue builds up.";
			break;
		case 2182:
			word = "9体力は鎧を着るための条件でもあります";
			word_e = "9VIT is also what armour asks for.";
			break;
		case 2183:
			word = "9魔力は魔法の威力を決め、戦闘中にMPがたまる速さにも関わります";
			word_e = "9MAG sets the power of magic and how fast MP fills in battle.";
			break;
		case 2184:
			word = "2魔力が0だとMPはまったくたまらないの。巨人薬には気をつけてね";
			word_e = "2With 0 MAG no MP fills at all. Careful with the giant potion.";
			break;

		// Shop topic 10, AGI: what being fast means
		case 2201:
			word = "9戦闘では、待機値が1000に達した者から行動できます";
			word_e = "9In battle, whoever's wait reaches 1000 gets to act.";
			break;
		case 2202:
			word = "9素早さが高いほど待機値は早くたまります。素早さ10ごとに、たまる量が増えます";
			word_e = "9The higher AGI, the faster the wait fills. It fills faster for every 10 AGI.";
			break;
		case 2203:
			word = "9戦闘開始時の待機値も素早さでばらつき、さらに素早さの3分の1は回避率に加わります";
			word_e = "9AGI also spreads the wait at the start of battle, and a third of AGI adds to evasion.";
			break;
		case 2204:
			word = "9ツーストロークで2倍、粘着されると半分、疲労255では3分の1ほどに落ちます";
			word_e = "9TwoStroke doubles it, a sticky curse halves it, and at 255 fatigue it falls to about a third.";
			break;
		case 2205:
			word = "1先に動いたもん勝ちだぜ、だぜ";
			word_e = "1First to move wins. First to move!";
			break;

		// Shop topic 11, MDE and resistances: six kinds of attack
		case 2221:
			word = "9魔抵抗は魔法のダメージを割合で減らします。眠っている間は半分になってしまいます";
			word_e = "9MDE cuts magic damage by a ratio. While asleep, it is halved.";
			break;
		case 2222:
			word = "9状態異常の魔法にかかるかどうかも、魔抵抗と耐性で決まります";
			word_e = "9MDE and resistances also decide whether abnormal magic takes hold.";
			break;
		case 2223:
			word = "9耐性は「変」「滅」「視」「熱」「痺」「眠」の六つ。強さは無・丙・乙・甲の四段階です";
			word_e = "9There are six resistances: change, doom, sight, heat, numb and sleep. Each has four grades.";
			break;
		case 2224:
			word = "9甲ならまず防げます。耐性は装備で上がり、ステータス画面で確かめられます";
			word_e = "9The top grade almost always protects you. Gear raises them; see them on the status screen.";
			break;
		case 2225:
			word = "0六つもあるのか…。装備で穴を埋めるしかないな";
			word_e = "0Six of them... We'll have to cover the holes with gear.";
			break;

		// Shop topic 12, MP: a fixed amount shared by all
		case 2241:
			word = "9戦闘中、MPは時間とともにたまっていきます";
			word_e = "9In battle, MP fills as time goes by.";
			break;
		case 2242:
			word = "9決まった量を、その場で生きている敵味方全員が、魔力の比率で分け合う仕組みです";
			word_e = "9A fixed amount is shared by everyone alive, friend and foe, by their ratio of MAG.";
			break;
		case 2243:
			word = "9つまり魔力の高い敵がいると、こちらのMPはたまりにくい。敵を倒せば分け前が増えます";
			word_e = "9So a high-MAG enemy slows your MP. Defeat enemies and your share grows.";
			break;
		case 2244:
			word = "9封印の呪術を受けている間は、MPがまったくたまりません";
			word_e = "9While sealed by a curse, no MP fills at all.";
			break;
		case 2245:
			word = "2魔力の高い敵から倒すのがおすすめね";
			word_e = "2Take down the high-MAG enemies first.";
			break;

		// Shop topic 13, HP: recovered by itself
		case 2261:
			word = "9HPは戦闘が始まるたびに、自動で最大まで回復しています";
			word_e = "9HP is refilled to max by itself at the start of every battle.";
			break;
		case 2262:
			word = "9ただし最大HPそのものが疲労で下がるので、疲れていると満タンでも心もとないです";
			word_e = "9But max HP itself drops with fatigue, so a full bar means less when you're tired.";
			break;
		case 2263:
			word = "9戦闘中の回復は青魔法で。セルフ・リフューエルは術者自身を魔力の5倍だけ回復します";
			word_e = "9In battle, heal with blue magic. SelfRefuel heals the caster by five times MAG.";
			break;
		case 2264:
			word = "9不屈の護符を持っていれば、HPが0になった時に一度だけ全快して立ち上がります";
			word_e = "9With a talisman, you get back up once with full HP when your HP hits 0.";
			break;
		case 2265:
			word = "1戦いが始まればケロッと元通り、便利な体だぜ、だぜ";
			word_e = "1Every fight starts good as new. Handy body, handy body!";
			break;

		// Shop topic 14, rest and level-up: what is used grows
		case 2281:
			word = "9休息すると三人の疲労は0に戻ります。ただし三人の疲労の合計が10以上ないと休めません";
			word_e = "9Resting sets the fatigue of all three back to 0. You can rest only if their total is 10 or more.";
			break;
		case 2282:
			word = "9休息の時、それまでに積んだ経験が足りた能力が、一つにつき1ずつ上がります";
			word_e = "9On resting, each ability with enough experience gathered so far goes up by 1.";
			break;
		case 2283:
			word = "9攻撃すれば力と技能、行動すれば素早さ、傷を負えば体力、魔法を使えば魔力が伸びます";
			word_e = "9Attacks train STR and DEX, acting trains AGI, wounds train VIT and casting trains MAG.";
			break;
		case 2284:
			word = "9状態異常の魔法を決めたり、耐え抜いたりすると、魔抵抗が伸びます";
			word_e = "9Landing or resisting abnormal magic trains MDE.";
			break;
		case 2285:
			word = "9平均レベル以上の敵を倒すたびに経験は5%増し。一度も倒さずに休むと18分の1です";
			word_e = "9Each foe at or above your average level you defeat adds 5%. Rest without one and you get 1/18.";
			break;
		case 2286:
			word = "9高い能力ほど、上がるには多くの経験が必要になります";
			word_e = "9The higher an ability, the more experience it needs to rise.";
			break;
		case 2287:
			word = "0使った能力が伸びる…か。鍛えたい能力を意識して戦えってことだな";
			word_e = "0What we use is what grows... So fight with the ability you want to train in mind.";
			break;

		// Shop topic 17, short-term armour: high defence, but...
		case 2341:
			word = "9短期装甲は、同じ級の鎧よりずっと高い防御値を持つ鎧です";
			word_e = "9Short-term armour has far more defence than armour of the same class.";
			break;
		case 2342:
			word = "9ただし受けたダメージがたまっていき、一度の探索で耐久値に達すると、拠点で壊れます";
			word_e = "9But damage taken adds up, and if it hits the durability in one trip, it breaks at base.";
			break;
		case 2343:
			word = "9壊れた短期装甲は失われます。武器商人も買い取ってくれません";
			word_e = "9A broken one is lost. The arms dealer won't buy them either.";
			break;
		case 2344:
			word = "0使い捨ての鎧ってわけか。ここ一番の探索向きだな";
			word_e = "0Throwaway armour, then. Good for the big trip.";
			break;

		// Shop topic 15, consumables
		case 3001:
			// Digit 3 gives face0x in both portrait methods.
			word = "3消耗アイテムは一人三つまでポケットに入れて持ち歩けるぜwww";
			word_e = "3You can carry consumables in your pockets, three per head.";
			break;
		case 3002:
			// Digit 8 shows icon_i in the room, but in the prologue the same digit shows facedev.
			// A digit's picture depends on which portrait method reads the line.
			word = "8避雷針・青の宝玉・不屈の護符は、持っていれば条件がそろった時に自動で使われます";
			word_e = "8Lightning rods, blue jewels and talismans are used by themselves when the time comes.";
			break;
		case 3003:
			word = "8避雷針は命を落とすほどの雷撃を、魔抵抗に応じた確率で防ぎます";
			word_e = "8A lightning rod may stop a deadly bolt. The higher your MDE, the likelier.";
			break;
		case 3004:
			word = "8青の宝玉はシールドが切れる時に延長し、不屈の護符はHP0から一度だけ復活させます";
			word_e = "8A blue jewel extends a Shield about to run out; a talisman revives you once from 0 HP.";
			break;
		case 3005:
			word = "8ドラゴンヘッド・ライトニング・ボルト・スパイダー・ネットは、アイテムのコマンドで使います";
			word_e = "8Dragon heads, lightning bolts and spider nets are used with the ITEM command.";
			break;
		case 3006:
			word = "8抗魔の札・巨人薬・魔人薬は拠点に帰るまで効き続け、途中でポケットから出せません";
			word_e = "8Anti-magic charms and giant and demon potions work until you return, and can't be taken out.";
			break;
		case 3007:
			word = "8オツ君人形・砂時計・ダブル・ビッパーは、オツが持つと問題の時に役立ちます";
			word_e = "8Orr dolls, hourglasses and double bippers help Orr with the questions.";
			break;
		case 3008:
			word = "3使えば減る、減ったら買う。いっぱい買ってくれよなwww";
			word_e = "3Use them, run out, buy more. Buy lots, will ya?";
			break;

		// Shop topic 16, giant and demon potions: side effects
		case 3021:
			word = "9巨人薬と魔人薬は、ポケットに入れた瞬間に、その者の疲労を0にします";
			word_e = "9A giant or demon potion puts that one's fatigue to 0 the moment it goes in a pocket.";
			break;
		case 3022:
			word = "9持っている間は、戦闘で疲労がたまりません";
			word_e = "9While you carry it, battles add no fatigue.";
			break;
		case 3023:
			word = "9ただし迷宮を歩くと、疲労はふだんの4倍の早さでたまります";
			word_e = "9But walking the labyrinth adds fatigue four times as fast as usual.";
			break;
		case 3024:
			word = "9副作用もあります。巨人薬は魔力が0になり、魔抵抗が半分になります";
			word_e = "9There are side effects. The giant potion makes MAG 0 and halves MDE.";
			break;
		case 3025:
			word = "9魔人薬は素早さが6割に、魔抵抗が8割に落ちます。どちらも拠点に帰るまで外せません";
			word_e = "9The demon potion drops AGI to 60% and MDE to 80%. Neither comes off until you return.";
			break;
		case 3026:
			word = "2私が巨人薬を飲んだら、魔法が使えなくなっちゃうわね";
			word_e = "2If I took a giant potion, I couldn't cast a thing.";
			break;

		// Shop topic 18, the arms dealer: he beats the price down
		case 6001:
			word = "9物語が進むと、拠点に戻った時にまれに武器商人が来ます。その時、休息ボタンは売却に";
			word_e = "9Later on, an arms dealer may come when you return. Then Rest turns into Sell.";
			break;
		case 6002:
			word = "9買い取るのは四つ以上持っている品物。ダガー、カタナ、短期装甲、レベル6以上は除きます";
			word_e = "9He buys what you have four or more of, but no daggers, katanas, short-term armour or level 6 up.";
			break;
		case 6003:
			word = "9一度に最大8種類。二つは手元に残して、残りを偶数個ずつ売ります";
			word_e = "9Up to 8 kinds at a time. Two of each stay with you, and the rest are sold in even numbers.";
			break;
		case 6004:
			word = "9値段は品物の種類で決まり、レベルが一つ上がるごとに2倍。休息するたびに相場も上がります";
			word_e = "9The price depends on the kind and doubles with each level. It also goes up with every rest.";
			break;
		case 6005:
			word = "1在庫を抱えて困ってたんだ、買い叩かれようが売っちまえだぜ、だぜ";
			word_e = "1We're drowning in stock. Cheap or not, sell it all! Sell it all!";
			break;
		case 6006:
			word = "2相場は休むたびに上がるから、急いで売らない手もあるわね";
			word_e = "2Prices rise every time we rest, so there's no need to hurry to sell.";
			break;

		// Shop topic 19, yellow LV1 magic: calling up RI on purpose
		case 6061:
			word = "9黄LV1ブレイクダウンは敵一体の防御値を半分にする魔法。失敗すると術者の防御値が半分に";
			word_e = "9Yellow LV1 BreakDown halves one enemy's defence. If it fails, the caster's defence is halved.";
			break;
		case 6062:
			word = "9RI状態でない時にオツがこれを敵に唱えると、発動の前に問題が出されます";
			word_e = "9When Orr casts it on an enemy outside RI, a question comes before it goes off.";
			break;
		case 6063:
			word = "9正解すればRI状態に突入し、ブレイクダウンも必ず決まります。間違えれば必ず失敗します";
			word_e = "9Answer right and you enter RI, and BreakDown surely lands. Answer wrong and it surely fails.";
			break;
		case 6064:
			word = "9RI状態のオツは命中が倍、受ける魔法ダメージは半分、状態異常の魔法も受けつけません";
			word_e = "9In RI, Orr's hit doubles, magic damage to him is halved, and abnormal magic can't touch him.";
			break;
		case 6065:
			word = "9つまり黄LV1は、好きな時にRI状態を呼び出すためのスイッチになるのです";
			word_e = "9So Yellow LV1 is a switch to call up RI whenever you like.";
			break;
		case 6066:
			word = "0問題に自信があれば、の話だけどな…";
			word_e = "0As long as I'm sure of the answers, that is...";
			break;

		// Shop topic 20, yellow LV4 magic: painting over the Shield
		case 6081:
			word = "9黄LV4エクスプロージョンプルーフは、味方一人の守りを固める魔法です";
			word_e = "9Yellow LV4 ExplosionProof hardens the guard of one ally.";
			break;
		case 6082:
			word = "9シールドのかかった味方に唱えると、シールドは上塗りされて消えます";
			word_e = "9Cast it on an ally under Shield, and it paints over the Shield.";
			break;
		case 6083:
			word = "9ダメージを約1割にする力はなくなりますが、物理攻撃のダメージはおよそ半分に抑えられます";
			word_e = "9The power to cut damage to a tenth is gone, but physical damage is still held to about half.";
			break;
		case 6084:
			word = "9敵のリセットで消されない限り戦闘の終わりまで続き、切れてHPが1になることもありません";
			word_e = "9Unless a Reset wipes it, it lasts all battle and never drops you to 1 HP.";
			break;
		case 6085:
			word = "2シールドで耐えて、切れる前にプルーフで上塗り。これで安心ね";
			word_e = "2Hold out with Shield, then paint it over with Proof before it runs out. Safe and sound.";
			break;

		// Shop topic 21, the doom resistance: a stay of execution
		case 6101:
			word = "9「滅」は、敵一体を滅するキルスイッチや生贄への耐性です";
			word_e = "9The doom resistance guards against KillSwitch and sacrifice, which destroy one target.";
			break;
		case 6102:
			word = "9耐性が無なら、かかったとたんにお迎えが来ます";
			word_e = "9With no grade, the reaper comes the moment it hits.";
			break;
		case 6103:
			word = "9丙や乙なら執行猶予。残り時間が数えられ、時間切れでお迎えが来ます。乙の方が猶予は長め";
			word_e = "9The low grades give you a stay: a countdown, then the reaper. The middle grade gives longer.";
			break;
		case 6104:
			word = "9猶予の間は攻撃のダメージが上がりますが、HPはだんだん削られていきます";
			word_e = "9During the stay your blows hit harder, but your HP is whittled down bit by bit.";
			break;
		case 6105:
			word = "9甲ならキルスイッチはまず効きません";
			word_e = "9With the top grade, KillSwitch hardly ever works.";
			break;
		case 6106:
			word = "1執行猶予か…。恩赦をもらったオレたちには、ひとごとじゃないぜ、だぜ";
			word_e = "1A stay of execution... Pardoned men like us know that story. Know that story!";
			break;

		// Shop topic 22, the heat resistance: fire ignores MDE
		case 6121:
			word = "9ファイアやクロスファイア、火を吐く敵などの炎攻撃は、魔抵抗では減らせません";
			word_e = "9Fire attacks, like Fire, CrossFire and fire-breathing foes, ignore MDE.";
			break;
		case 6122:
			word = "9かわりに効くのが「熱」耐性。丙でおよそ6割、乙で3割弱、甲ならダメージは0です";
			word_e = "9The heat resistance works instead: about 60%, then under 30%, and 0 at the top grade.";
			break;
		case 6123:
			word = "9耐火盾やマグマ・ガードなど、熱耐性のついた装備で備えましょう";
			word_e = "9Prepare with heat-resistant gear, such as fireproof shields or the Magma Guard.";
			break;
		case 6124:
			word = "2私のファイアも、熱耐性の高い敵には効かないってことね";
			word_e = "2So my Fire is no use against foes with high heat resistance.";
			break;

		// Shop topic 23, the change resistance: nuisances of every kind
		case 6141:
			word = "9「変」は臆病風や呪術のたぐいへの耐性です";
			word_e = "9The change resistance guards against cowardice winds and curses.";
			break;
		case 6142:
			word = "9臆病風に吹かれると、自分を守る魔法ばかり勝手に唱えるようになります";
			word_e = "9Blown by cowardice, you only cast spells that protect yourself, on your own.";
			break;
		case 6143:
			word = "9虚脱の呪術は疲労を40ため込ませ、封印の呪術はしばらくMPを止めます";
			word_e = "9A draining curse adds 40 fatigue, and a sealing curse stops your MP for a while.";
			break;
		case 6144:
			word = "9粘着の呪術は待機値のたまりを半分に。どれも地味ですが、じわじわ効いてきます";
			word_e = "9A sticky curse halves how fast your wait fills. All quiet, all nasty.";
			break;
		case 6145:
			word = "0嫌がらせのデパートだな…";
			word_e = "0A department store of nuisances...";
			break;

		// Shop topic 24, the sight, numb and sleep resistances
		case 6161:
			word = "9「視」は目つぶしへの耐性。砂塵やポイゾニングを受けると、命中も回避も半分になります";
			word_e = "9Sight guards against blinding. Sand or Poisoning halves both hit and evasion.";
			break;
		case 6162:
			word = "9「痺」は麻痺への耐性。麻酔針やにらみで体がしびれ、しばらく動けなくなります";
			word_e = "9Numb guards against paralysis. A needle or a glare numbs you, and you can't move for a while.";
			break;
		case 6163:
			word = "9「眠」は睡眠への耐性。眠り吐息で眠ると動けず、魔抵抗も半分になります";
			word_e = "9Sleep guards against sleeping breath. Asleep, you can't move and your MDE is halved.";
			break;
		case 6164:
			word = "9動けない間は攻撃をよけられず、防御値も6割に落ちます";
			word_e = "9While you can't move, you can't dodge, and your defence falls to 60%.";
			break;
		case 6165:
			word = "9麻痺を受けるたびに「痺」は一段ずつ上がります。ただし、その戦闘の間だけ";
			word_e = "9Each paralysis raises your numb grade by one, for that battle only.";
			break;
		case 6166:
			word = "9抗魔の札を持てば「痺」と「眠」が一段上がります";
			word_e = "9An anti-magic charm raises numb and sleep by one grade.";
			break;
		case 6167:
			word = "1動けなけりゃ、ただの的だぜ、だぜ";
			word_e = "1Can't move, you're just a target. Just a target!";
			break;

		// Prologue after the first rest (prologue portraits); 9008 sits under the black message,
		// 9010, 9018 and 9024 come with the story_op, monster_skill01 and knockout cues, and 9027
		// returns to the title
		case 9001:
			word = "0ふう…ひと眠りしたら疲れが抜けたぜ。休息ってのはいいもんだな";
			word_e = "0Phew... one nap and the fatigue is gone. Resting is a fine thing.";
			break;
		case 9002:
			word = "2休息すると疲労は0に戻るのね。戦いで使った能力も伸びるみたい";
			word_e = "2Resting puts our fatigue back to 0. And the abilities we used in battle grow, it seems.";
			break;
		case 9003:
			word = "1それにしても妙な部屋だ。ベッドに風呂に食事まである。扉はネコしか通れんほど小さいが";
			word_e = "1Still, what an odd room. Beds, a bath, even food. And a door only a cat could pass.";
			break;
		case 9004:
			word = "3気に入ったかい？　カネさえ払えば、武器でも魔法でも売ってやるぜwww";
			word_e = "3Like it here? Pay up and I'll sell you anything, weapons or magic.";
			break;
		case 9005:
			// Digit 4 has a picture only in getBitmapPrologue, which gives face_pr0s. getBitmap
			// has no case for 4 and would show blank.
			word = "4道化が店番とはな…。キロス皇の命で切り裂き谷岩窟に来たが、こんな場所があるとは";
			word_e = "4A clown keeping shop... We came to this cave on Emperor Kyros's orders, but never expected this.";
			break;
		case 9006:
			word = "2先に送られた部隊は、誰ひとり戻らなかった。ここで何があったのかしら";
			word_e = "2Not one of the troops sent before us came back. What happened here?";
			break;
		case 9007:
			word = "1何があろうと、オレたちは危険物の書を取り戻すだけだ";
			word_e = "1Whatever happened, we just take back the book of the knowledge.";
			break;
		case 9008:
			// Digit 7 gives blank in the prologue but faces in the room.
			word = "7……ふいに、部屋の明かりが消えた";
			word_e = "7...Suddenly, the lights in the room went out.";
			break;
		case 9009:
			word = "0なんだ!?　真っ暗だぞ。みんな、武器を構えろ！";
			word_e = "0What!? It's pitch dark. Everyone, weapons ready!";
			break;
		case 9010:
			word = "8フフフ…キロスの犬どもが、また迷い込んできたか";
			word_e = "8Heh heh heh... More of Kyros's dogs have wandered in.";
			break;
		case 9011:
			word = "4何者だ！　姿を見せろ！";
			word_e = "4Who's there! Show yourself!";
			break;
		case 9012:
			word = "8書を取り戻しに来たのだろう？　先に来た者たちも、同じことを言っていたよ";
			word_e = "8You came for the book, didn't you? The ones before you said the same.";
			break;
		case 9013:
			word = "2まさか、先の部隊はあなたが…!?";
			word_e = "2Don't tell me... You did something to the troops before us!?";
			break;
		case 9014:
			word = "8彼らなら今も迷宮を歩いているさ。死んでもなお、な";
			word_e = "8Oh, they still walk the labyrinth. Even in death.";
			break;
		case 9015:
			word = "1ふざけるな！　叩き斬ってやる！";
			word_e = "1Enough! I'll cut you down!";
			break;
		case 9016:
			word = "0よせ、グロッケンシュピール！　うかつに動くな！";
			word_e = "0Stop, Glockenspiel! Don't move carelessly!";
			break;
		case 9017:
			word = "8遅い。お前たちにも、迷宮を守る兵となってもらおう";
			word_e = "8Too late. You too shall become soldiers guarding the labyrinth.";
			break;
		case 9018:
			word = "7悪魔の体から、黒い霧があふれ出した！";
			word_e = "7Black mist poured out of the devil's body!";
			break;
		case 9019:
			word = "2シールドが…消えていく!?　魔法が効かない！";
			word_e = "2My shield... it's fading!? The magic doesn't work!";
			break;
		case 9020:
			word = "1くそっ、体が…しびれて動かねえ…";
			word_e = "1Damn... my body... it's numb, I can't move...";
			break;
		case 9021:
			word = "4ここまでか…。すまない、みんな…";
			word_e = "4Is this the end... Sorry, everyone...";
			break;
		case 9022:
			// Digit 9 gives facelady in both portrait methods.
			word = "9あきらめないで…。あなたたちの思いは、きっと次の者たちへ…";
			word_e = "9Don't give up... Your will shall surely pass on to those who come next...";
			break;
		case 9023:
			word = "8眠れ。次に目覚めた時、お前たちはもう人ではない";
			word_e = "8Sleep. When you wake again, you will no longer be human.";
			break;
		case 9024:
			word = "7三人の意識は、深い闇の底へと沈んでいった…";
			word_e = "7The three sank into the depths of a deep darkness...";
			break;
		case 9025:
			word = "8さて、次に来るのは誰かな。楽しみに待っているぞ…フフフ";
			word_e = "8Now, who will come next? I look forward to it... Heh heh heh.";
			break;
		case 9026:
			word = "9プロローグはここまでです。物語は、オツとカゲの二人に引き継がれます";
			word_e = "9This is the end of the prologue. The story passes to Orr and K.G.";
			break;
		case 9027:
			word = "9タイトル画面に戻ります。本を切り替えて、本編をスタートしてください";
			word_e = "9Back to the title. Change the book and start the main story.";
			break;

		// Read list row 1, about auto save and equipment; RoomView shows the games picture for 9111
		// to 9118
		case 9101:
			word = "9ここでは、オートセーブと装備について説明します";
			word_e = "9Here I'll explain auto save and equipment.";
			break;
		case 9102:
			word = "9このゲームにセーブボタンはありません。大事な場面で自動的にセーブされます";
			word_e = "9This game has no save button. It saves by itself at the important moments.";
			break;
		case 9103:
			word = "9アイテムが増えたり減ったりした時、拠点に帰還した時、休息した時、買い物をした時などです";
			word_e = "9When items come or go, when you return to base, when you rest, when you shop, and so on.";
			break;
		case 9104:
			word = "9拠点でホームボタンを押してアプリを離れた時にもセーブされます";
			word_e = "9It also saves when you leave the app with the Home button at the base.";
			break;
		case 9105:
			word = "9迷宮で全滅するとタイトル画面に戻ります。その探索で拾ったアイテムは失われます";
			word_e = "9If the party falls in the labyrinth, you go back to the title and lose what that trip found.";
			break;
		case 9106:
			word = "9拾ったアイテムは、拠点に帰還して初めて自分のものになるのです";
			word_e = "9Found items become yours only when you return to base.";
			break;
		case 9107:
			word = "9セーブファイルは三冊。タイトル画面の「Change book」で切り替えます";
			word_e = "9There are three save books. Switch them with Change book on the title.";
			break;
		case 9108:
			word = "9四冊目はプロローグです。プロローグの進行はセーブされません";
			word_e = "9The fourth book is the prologue. The prologue is never saved.";
			break;
		case 9109:
			word = "9装備の変更は拠点のアイテムボタンから。外した装備は手持ちに戻ります";
			word_e = "9Change equipment with the Items button at base. What you take off goes back to your stock.";
			break;
		case 9110:
			word = "9三人の能力や耐性は、ステータスボタンで確かめられます";
			word_e = "9Check the abilities and resistances of all three with the Status button.";
			break;
		case 9111:
			word = "9頭の装備は、はじめにスロットで決まります。これがスターティングボーナスです";
			word_e = "9Headgear is first decided by a slot game. This is the Starting Bonus.";
			break;
		case 9112:
			word = "9三本のリールは、左からオツ、カゲ、ジータの頭装備になります";
			word_e = "9The three reels are, from the left, the headgear of Orr, K.G and Zita.";
			break;
		case 9113:
			word = "9右のボタンを上から押すと、左、中、右の順にリールが止まります";
			word_e = "9The buttons on the right, from the top, stop the left, middle and right reels.";
			break;
		case 9114:
			word = "9三本とも止まったら、リールの下半分をタッチでもう一回、上半分をタッチで決定です";
			word_e = "9When all three stop, touch the lower half of the reels to spin again, or the upper half to decide.";
			break;
		case 9115:
			word = "9やり直せるのは10回まで。使い切ると、その時の結果で決まります";
			word_e = "9You can retry up to 10 times. When they run out, the result at that moment is final.";
			break;
		case 9116:
			word = "9よく出る帽子もあれば、めったに出ない兜や仮面もあります";
			word_e = "9Some caps come up often, and some helmets and masks hardly ever.";
			break;
		case 9117:
			word = "9また、前回から23時間以上たってコンティニューすると、ログインボーナスのスロットです";
			word_e = "9And if you Continue 23 hours or more after the last one, there's a Login Bonus slot.";
			break;
		case 9118:
			word = "9ログインボーナスでは、止まった三つの装備がそのままアイテムとして手に入ります";
			word_e = "9In the Login Bonus, the three pieces on the reels go straight into your items.";
			break;
		case 9119:
			word = "0勝手にセーブされるってことは、やり直しもきかないってことだな";
			word_e = "0Saving by itself means there's no going back, huh.";
			break;
		// Every id without a case ends up here with both strings still "". That empty result is
		// what ends a dialogue.
		default:
			break;
		}
		// MainActivity.english_mode is read on every call, so a change to it affects the next line
		// fetched. In every case shown, both strings start with the same digit, so the portrait
		// does not depend on the language.
		if (MainActivity.english_mode) {
			word = word_e;
		}
		return word;
	}


	public Bitmap getBitmap(int stage) {
		// Each call writes one log line at error level and then builds the dialogue string a
		// second time just to read its first character.
		Log.e("Conversations", "getBitmap(" + stage + ")" );
		// blank is what the digits 4 and 6 give, as well as any other digit without a case.
		Bitmap b = blank;

		// The portrait comes from the text's first character, so changing the digit of a line in
		// getConversations changes the picture shown with it.
		String first = this.getConversations(stage).substring(0, 1);
		// Integer.parseInt turns the one-character digit string into the case value. For example,
		// "2" selects face_n02.
		switch(Integer.parseInt(first)) {
		case 0:
			b = face_n00;
			break;
		case 1:
			b = face_n01;
			break;
		case 2:
			b = face_n02;
			break;
		case 3:
			b = face0x;
			break;
		case 5:
			b = face05;
			break;
		case 7:
			b = faces;
			break;
		case 8:
			b = icon_i;
			break;
		case 9:
			b = facelady;
			break;
		default :
			break;
		}
		return b;
	}

	/**
	 * Same digit lookup as getBitmap but with the prologue picture set: 4 gives face_pr0s, 7 gives
	 * blank and 8 gives facedev. Digits 5 and 6 fall back to blank.
	 */
	public Bitmap getBitmapPrologue(int stage) {
		Log.e("Conversations", "getBitmap(" + stage + ")" );
		Bitmap b = blank;

		String first = this.getConversations(stage).substring(0, 1);
		switch(Integer.parseInt(first)) {
		case 0:
			b = face_pr00;
			break;
		case 1:
			b = face_pr01;
			break;
		case 2:
			b = face_pr02;
			break;
		case 3:
			b = face0x;
			break;
		case 4:
			b = face_pr0s;
			break;
		case 7:
			// This case gives the same result as the default. The narration lines that start with
			// 7 show no speaker picture in the prologue.
			b = blank;
			break;
		case 8:
			b = facedev;
			break;
		case 9:
			b = facelady;
			break;
		default :
			break;
		}
		return b;
	}


	// Bitmap fields for faces and heads, and the lookup methods that pick the matching bitmap for a given id.


	public Bitmap getFace(int faceId) {
		// Battle faces: ids 0 to 2 give the fbat_n* set and 100 to 102 the fbat_pr* set. There is
		// no default, so every other id returns null.
		Bitmap tmp = null;
		switch (faceId) {
		case 0:
			tmp = fbat_n00;
			break;
		case 1:
			tmp = fbat_n01;
			break;
		case 2:
			tmp = fbat_n02;
			break;
		case 100:
			tmp = fbat_pr00;
			break;
		case 101:
			tmp = fbat_pr01;
			break;
		case 102:
			tmp = fbat_pr02;
			break;
		}
		return tmp;
	}

	/**
	 * Front-view head gear for an equipment id, 157 to 182, 1104, or 999 for the empty head. Any
	 * other id gets the head_159 picture instead of null.
	 */
	public Bitmap getHeadEq(int eqId) {
		Bitmap tmp = null;
		switch (eqId) {
		// The case order has no effect. 1104 is listed first, but each id matches only its own
		// case.
		case 1104:
			tmp = head_1104;
			break;
		case 157:
			tmp = head_157;
			break;
		case 158:
			tmp = head_158;
			break;
		case 159:
			tmp = head_159;
			break;
		case 160:
			tmp = head_160;
			break;
		case 161:
			tmp = head_161;
			break;
		case 162:
			tmp = head_162;
			break;
		case 163:
			tmp = head_163;
			break;
		case 164:
			tmp = head_164;
			break;
		case 165:
			tmp = head_165;
			break;
		case 166:
			tmp = head_166;
			break;
		case 167:
			tmp = head_167;
			break;
		case 168:
			tmp = head_168;
			break;
		case 169:
			tmp = head_169;
			break;
		case 170:
			tmp = head_170;
			break;
		case 171:
			tmp = head_171;
			break;
		case 172:
			tmp = head_172;
			break;
		case 173:
			tmp = head_173;
			break;
		case 174:
			tmp = head_174;
			break;
		case 175:
			tmp = head_175;
			break;
		case 176:
			tmp = head_176;
			break;
		case 177:
			tmp = head_177;
			break;
		case 178:
			tmp = head_178;
			break;
		case 179:
			tmp = head_179;
			break;
		case 180:
			tmp = head_180;
			break;
		case 181:
			tmp = head_181;
			break;
		case 182:
			tmp = head_182;
			break;
		// 999 gives the blank head picture.
		case 999:
			tmp = head_blank;
			break;
		// Unlisted ids fall back to head_159 rather than null.
		default:
			tmp = head_159;
		}
		return tmp;
	}

	/**
	 * The right-view match for getHeadEq. The ids 157 to 182 give their rhead_* pictures, and
	 * unknown ids get rhead_159, which mirrors the head_159 fallback in getHeadEq so both views
	 * agree.
	 */
	public Bitmap getFaceOverHeadRight(int eqId) {
		Bitmap tmp = null;
		switch (eqId) {
		// There is no right-view picture for 1104, so this returns the same head_1104 bitmap that
		// getHeadEq returns.
		case 1104:
			tmp = head_1104;
			break;
		case 157:
			tmp = rhead_157;
			break;
		case 158:
			tmp = rhead_158;
			break;
		case 159:
			tmp = rhead_159;
			break;
		case 160:
			tmp = rhead_160;
			break;
		case 161:
			tmp = rhead_161;
			break;
		case 162:
			tmp = rhead_162;
			break;
		case 163:
			tmp = rhead_163;
			break;
		case 164:
			tmp = rhead_164;
			break;
		case 165:
			tmp = rhead_165;
			break;
		case 166:
			tmp = rhead_166;
			break;
		case 167:
			tmp = rhead_167;
			break;
		case 168:
			tmp = rhead_168;
			break;
		case 169:
			tmp = rhead_169;
			break;
		case 170:
			tmp = rhead_170;
			break;
		case 171:
			tmp = rhead_171;
			break;
		case 172:
			tmp = rhead_172;
			break;
		case 173:
			tmp = rhead_173;
			break;
		case 174:
			tmp = rhead_174;
			break;
		case 175:
			tmp = rhead_175;
			break;
		case 176:
			tmp = rhead_176;
			break;
		case 177:
			tmp = rhead_177;
			break;
		case 178:
			tmp = rhead_178;
			break;
		case 179:
			tmp = rhead_179;
			break;
		case 180:
			tmp = rhead_180;
			break;
		case 181:
			tmp = rhead_181;
			break;
		case 182:
			tmp = rhead_182;
			break;
		// The blank head has no right-view version either, so 999 returns head_blank in both
		// methods.
		case 999:
			tmp = head_blank;
			break;
		default:
			tmp = rhead_159;
		}
		return tmp;
	}
}
