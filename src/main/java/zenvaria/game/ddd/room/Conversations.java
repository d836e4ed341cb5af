package zenvaria.game.ddd.room;

import android.graphics.Bitmap;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import zenvaria.game.ddd.R;
import android.util.Log;
import zenvaria.game.ddd.map.MapAct;

/**
 * Every field here is an instance Bitmap except randomG. Bitmap fields start as null until
 * assigned, so code that draws one has to handle the null case.
 */
public class Conversations {
	
	/**
	 * Being static, this one value is shared by every Conversations instance, and it starts at 0.
	 */
	private static int randomG;
	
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
		
		private Bitmap face00;
		private Bitmap face01;
		private Bitmap face02;
		private Bitmap face05;
		private Bitmap face0x;
		
		/**
		 * face_ and fbat_ come in pairs with matching suffixes, except face_pr0s, which has no
		 * fbat_ partner.
		 */
		private Bitmap face_pr00;
		private Bitmap fbat_pr00;
		private Bitmap face_pr0s;
		private Bitmap face_pr01;
		private Bitmap fbat_pr01;
		private Bitmap face_pr02;
		private Bitmap fbat_pr02;
		
		private Bitmap face_n00;
		private Bitmap fbat_n00;
		private Bitmap face_n01;
		private Bitmap fbat_n01;
		private Bitmap face_n02;
		private Bitmap fbat_n02;
	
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
	 * These use the same numbers as the head_ set. head_1104 and head_blank have no rhead_
	 * counterpart, so code that pairs the two sets by number must not expect one for them.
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
	
    private Bitmap facelady;
    private Bitmap facedev;
	private Bitmap faces;
	private Bitmap blank;
	private Bitmap icon_i;
	
	/**
	 * Each map comes as a pair, a plain one and one with a b suffix.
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
	 * Slots p1 to p4 repeat across four sets, a to d. Slots p5 to p8 below have a single bitmap
	 * each.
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
	
	private Bitmap map000p5;
	private Bitmap map000p6;
	private Bitmap map000p7;
	private Bitmap map000p8;
	
	/**
	 * d bitmaps come in groups of four, numbered 1 to 4 in the last digit.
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
	 * Only the 0001 to 0034 groups have a p-suffixed copy. The 05xx, 06xx and higher groups have
	 * none.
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
	
	private Bitmap d0501;
	private Bitmap d0502;
	private Bitmap d0503;
	private Bitmap d0504;
	
	private Bitmap d0601;
	private Bitmap d0602;
	private Bitmap d0603;
	private Bitmap d0604;
	
	private Bitmap d7011;
	private Bitmap d7012;
	private Bitmap d7013;
	private Bitmap d7014;
	
	private Bitmap d7031;
	private Bitmap d7032;
	private Bitmap d7033;
	private Bitmap d7034;
	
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
	 * Holds decoded bitmaps. Each field is assigned once, in the constructor, and nothing in this
	 * class reassigns or recycles them afterwards.
	 */
	/**
	 * cons_01 to cons_12 are filled from consumables_001 to consumables_012 in the same order. The
	 * field number drops one leading zero.
	 */

	/**
	 * Face fields shorten the resource number: face05 reads face_005, face0x reads face_00x, and
	 * face_pr00 reads face_pr000. The fbat_ fields follow the same pattern with the fbat_
	 * resources.
	 */

	/**
	 * head_ and rhead_ fields share numeric suffixes, 157 to 182. head_1104 and head_blank have no
	 * rhead_ partner, so code that pairs the two sets by number must not expect one for them.
	 */
	/**
	 * Each mapNNNN field has a b-suffixed partner, and both read the resource of the same name.
	 */

	/**
	 * The a-row fields read map000p1 to map000p4, which have no suffix. The b, c and d rows read
	 * resources carrying the matching letter. map000p5 to map000p8 have only one version each.
	 */
	/**
	 * d fields carry the same name as their resource. The first two digits name a group. Each
	 * group's last two digits run in rows 01-04, 11-14, 21-24 and 31-34. Every one of these has a
	 * p-suffixed partner read from the same name plus p.
	 */

	/**
	 * Every image is decoded here, at once, on the calling thread, so building this object costs
	 * the sum of all the decodes. The Context is used only to reach its Resources, and this object
	 * keeps no reference to it.
	 */
	public Conversations(Context c) {
		Resources res = c.getResources();

		// decodeResource scales an image to the screen density when the drawable's folder density
		// differs. For example, a 100x100 image from a 160 dpi folder shown on a 320 dpi screen
		// decodes to 200x200. In the default ARGB_8888 format that is 160,000 bytes instead of
		// 40,000. It returns null rather than throwing when the data cannot be decoded, so any
		// field here can be null.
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

		// rhead_ fields read the rig_head_ resources, in the same numeric order as the head_ block
		// above.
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
		// face_pr0s reads face_pr000s, the s variant of face_pr000 loaded just above.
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
		// facelady reads the resource lady and faces reads faces001_cut, so searching by field
		// name will not find these resources.
		facelady = BitmapFactory.decodeResource(res, R.drawable.lady);
		faces = BitmapFactory.decodeResource(res, R.drawable.faces001_cut);

		// blank is filled from map000a_a, not from a resource named blank.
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

		d0501 = BitmapFactory.decodeResource(res, R.drawable.d0501);
		d0502 = BitmapFactory.decodeResource(res, R.drawable.d0502);
		d0503 = BitmapFactory.decodeResource(res, R.drawable.d0503);
		d0504 = BitmapFactory.decodeResource(res, R.drawable.d0504);
		d0601 = BitmapFactory.decodeResource(res, R.drawable.d0601);
		d0602 = BitmapFactory.decodeResource(res, R.drawable.d0602);
		d0603 = BitmapFactory.decodeResource(res, R.drawable.d0603);
		d0604 = BitmapFactory.decodeResource(res, R.drawable.d0604);

        // The d70 group loads only the 11-14 and 31-34 rows, unlike the four-row groups around it.
        d7011 = BitmapFactory.decodeResource(res, R.drawable.d7011);
        d7012 = BitmapFactory.decodeResource(res, R.drawable.d7012);
        d7013 = BitmapFactory.decodeResource(res, R.drawable.d7013);
        d7014 = BitmapFactory.decodeResource(res, R.drawable.d7014);
        d7031 = BitmapFactory.decodeResource(res, R.drawable.d7031);
        d7032 = BitmapFactory.decodeResource(res, R.drawable.d7032);
        d7033 = BitmapFactory.decodeResource(res, R.drawable.d7033);
        d7034 = BitmapFactory.decodeResource(res, R.drawable.d7034);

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
	 * Lookup-only holder of preloaded bitmaps. Every getter returns one of these fields, never a new
	 * Bitmap, so callers share the instances.
	 */

	/**
	 * Pattern index 0..3 kept between getBitmapPlants calls.
	 */





	
	/**
	 * Index 0..11 maps to cons_01..cons_12. Any other index returns cons_01.
	 */
	public Bitmap getBitmapCon(int i) {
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
		default :
			b = cons_01;
			break;
		}
		return b;
	}

	
	/**
	 * dispChara 10 uses the p-suffixed set and 11 the plain set. comp 0..3 picks the row and ccc
	 * 0..3 the frame, with an out-of-range ccc giving the row's first frame. Any other dispChara
	 * or comp returns null, so callers must handle null.
	 */
	public Bitmap getBitmapPlayerCharacter(int dispChara, int comp, int ccc) {
		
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
	 * An unknown i, or a comp outside 0..3 for i 0 to 3, returns d9001. An out-of-range ccc gives
	 * the first frame of the chosen set.
	 */
	public Bitmap getBitmapMon(int i, int comp, int ccc) {
		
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
	 * j true picks the b-suffixed variant. Index 4 gives map0400 and 5 gives map0300, so index
	 * order does not follow the name order. 15, 25, 35 and 45 all share map0150. Any other index
	 * returns map0000 even when j is true.
	 */
	public Bitmap getBitmapM(int i, boolean j) {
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
			case 4:
				b = map0400b;
				break;
			case 5:
				b = map0300b;
				break;
			case 6:
				b = map0500b;
				break;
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


	public Bitmap getBitmapPlants(int i) {
		// If no branch assigns b, for an unknown i or an unmatched PATTERN, the plant falls back
		// to map000p6.
		Bitmap b = map000p6;
		
		double dorand = Math.random();
		Double ddDIV = Double.valueOf(dorand*24);
		// dorand * 24 truncates to 0..23, so DIV is always 0..3. Math.random() is non-negative, so
		// abs never changes the value.
		int DIV = Math.abs( ddDIV.intValue() % 4);
		
		int PATTERN = DIV;
		int sameD = 4;

		// pick a new random pattern every few frames, otherwise offset the stored one per plant
		if ( ( ( (int)( MapAct.handleC / sameD ) % 2 ) == 0 ) && ( MapAct.handleC % (sameD*2) == 0 ) ) {
			// randomG is static, so the stored pattern is shared by every instance and every plant
			// until the next multiple-of-8 frame.
			randomG = DIV;
			PATTERN = randomG;
		} else {
			// A single subtraction keeps randomG + i in 0..3 only for i up to 4. Cases 5 to 8
			// ignore PATTERN, so a larger value there has no effect.
			PATTERN = randomG + i;
			if ( PATTERN > 3 ) {
				PATTERN = PATTERN - 4;
			}
		}
		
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
			if ( PATTERN == 1 ) {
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
			if ( PATTERN == 2 ) {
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
			if ( PATTERN == 3 ) {
				b = map000p4a;
			} else if ( PATTERN == 1 ) {
				b = map000p4b;
			} else if ( PATTERN == 2 ) {
				b = map000p4c;
			} else if ( PATTERN == 3 ) {
				b = map000p4d;
			}
			break;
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


	public Bitmap getBitmap(int stage) {
		// Logs at error level on every call.
		Log.e("Conversations", "getBitmap(" + stage + ")" );
		Bitmap b = blank;

		// The conversation text for stage must be non-empty and start with a decimal digit.
		// Otherwise substring or parseInt throws. That first digit alone picks the portrait.
		String first = this.getConversations(stage).substring(0, 1);
		// Digits with no case (4 and 6 here) keep the blank bitmap.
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

	public Bitmap getBitmapPrologue(int stage) {
		Log.e("Conversations", "getBitmap(" + stage + ")" );
		Bitmap b = blank;

		// Same digit rule as getBitmap, but with the prologue portraits. Here 7 is explicitly
		// blank, and 5 and 6 fall through to blank.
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

	/**
	 * Every bitmap starts null and the getters return the field as it stands, so any result can be
	 * null until that field is assigned.
	 */

	/**
	 * Ids 0 to 2 pick fbat_n00 to fbat_n02 and ids 100 to 102 pick fbat_pr00 to fbat_pr02. Any
	 * other id returns null because there is no default branch.
	 */
	public Bitmap getFace(int faceId) {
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

	public Bitmap getHeadEq(int eqId) {
		Bitmap tmp = null;
		switch (eqId) {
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
	 * Takes the same id set as getHeadEq but returns the rhead_ variant. Keep the two switches in
	 * step when adding an id, or one lookup hits its default while the other does not.
	 */
	public Bitmap getFaceOverHeadRight(int eqId) {
		Bitmap tmp = null;
		switch (eqId) {
		// There is no rhead_1104, so id 1104 shares head_1104 with getHeadEq.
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
		// Id 999 likewise shares head_blank.
		case 999:
			tmp = head_blank;
			break;
		// Unlisted ids fall back to rhead_159 rather than null.
		default:
			tmp = rhead_159;
		}
		return tmp;
	}
}
