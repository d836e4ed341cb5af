package zenvaria.game.ddd.room;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import zenvaria.game.ddd.R;

/**
 * Holds decoded bitmaps. Each field is assigned once, in the constructor, and nothing in this
 * class reassigns or recycles them afterwards.
 */
public class Conversations {
	/**
	 * cons_01 to cons_12 are filled from consumables_001 to consumables_012 in the same order. The
	 * field number drops one leading zero.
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
	 * Face fields shorten the resource number: face05 reads face_005, face0x reads face_00x, and
	 * face_pr00 reads face_pr000. The fbat_ fields follow the same pattern with the fbat_
	 * resources.
	 */
	private Bitmap face00;
	private Bitmap face01;
	private Bitmap face02;
	private Bitmap face05;
	private Bitmap face0x;
	private Bitmap face_pr00;
	private Bitmap face_pr0s;
	private Bitmap face_pr01;
	private Bitmap face_pr02;
	private Bitmap face_n00;
	private Bitmap face_n01;
	private Bitmap face_n02;
	private Bitmap fbat_pr00;
	private Bitmap fbat_pr01;
	private Bitmap fbat_pr02;
	private Bitmap fbat_n00;
	private Bitmap fbat_n01;
	private Bitmap fbat_n02;

	/**
	 * head_ and rhead_ fields share numeric suffixes. Both sets skip 161 to 163 and 165, so the
	 * numbers are not a continuous range and cannot be stepped through by incrementing. head_1104
	 * and head_blank have no rhead_ partner, so code that pairs the two sets by number must not
	 * expect one for them.
	 */
	private Bitmap head_157;
	private Bitmap head_158;
	private Bitmap head_159;
	private Bitmap head_160;
	private Bitmap head_164;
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
	private Bitmap rhead_157;
	private Bitmap rhead_158;
	private Bitmap rhead_159;
	private Bitmap rhead_160;
	private Bitmap rhead_164;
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
	private Bitmap facedev;
	private Bitmap facelady;
	private Bitmap faces;
	private Bitmap blank;
	private Bitmap icon_i;
	/**
	 * Each mapNNNN field has a b-suffixed partner, and both read the resource of the same name.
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
	 * The a-row fields read map000p1 to map000p4, which have no suffix. The b, c and d rows read
	 * resources carrying the matching letter. map000p5 to map000p8 have only one version each.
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
	 * d fields carry the same name as their resource. The first two digits name a group. Each
	 * group's last two digits run in rows 01-04, 11-14, 21-24 and 31-34. Every one of these has a
	 * p-suffixed partner read from the same name plus p.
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
		head_164 = BitmapFactory.decodeResource(res, R.drawable.head_164);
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
		rhead_164 = BitmapFactory.decodeResource(res, R.drawable.rig_head_164);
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
}
