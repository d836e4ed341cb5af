package zenvaria.game.ddd.room;

import android.graphics.Bitmap;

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
	
	/**
	 * These use the same numbers as the head_ set. head_1104 and head_blank have no rhead_
	 * counterpart, so code that pairs the two sets by number must not expect one for them.
	 */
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

}
