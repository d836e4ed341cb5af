package zenvaria.game.ddd.room;

import android.graphics.Bitmap;

// Bitmap fields for faces and heads, and the lookup methods that pick the matching bitmap for a given id.
public class Conversations {

	/**
	 * Every bitmap starts null and the getters return the field as it stands, so any result can be
	 * null until that field is assigned.
	 */
	private Bitmap fbat_pr00 = null;
	private Bitmap fbat_pr01 = null;
	private Bitmap fbat_pr02 = null;
	private Bitmap fbat_n00 = null;
	private Bitmap fbat_n01 = null;
	private Bitmap fbat_n02 = null;
	private Bitmap head_1104 = null;
	private Bitmap head_157 = null;
	private Bitmap head_158 = null;
	private Bitmap head_159 = null;
	private Bitmap head_160 = null;
	private Bitmap head_164 = null;
	private Bitmap head_166 = null;
	private Bitmap head_167 = null;
	private Bitmap head_168 = null;
	private Bitmap head_169 = null;
	private Bitmap head_170 = null;
	private Bitmap head_171 = null;
	private Bitmap head_172 = null;
	private Bitmap head_173 = null;
	private Bitmap head_174 = null;
	private Bitmap head_175 = null;
	private Bitmap head_176 = null;
	private Bitmap head_177 = null;
	private Bitmap head_178 = null;
	private Bitmap head_179 = null;
	private Bitmap head_180 = null;
	private Bitmap head_181 = null;
	private Bitmap head_182 = null;
	private Bitmap head_blank = null;
	private Bitmap rhead_157 = null;
	private Bitmap rhead_158 = null;
	private Bitmap rhead_159 = null;
	private Bitmap rhead_160 = null;
	private Bitmap rhead_164 = null;
	private Bitmap rhead_166 = null;
	private Bitmap rhead_167 = null;
	private Bitmap rhead_168 = null;
	private Bitmap rhead_169 = null;
	private Bitmap rhead_170 = null;
	private Bitmap rhead_171 = null;
	private Bitmap rhead_172 = null;
	private Bitmap rhead_173 = null;
	private Bitmap rhead_174 = null;
	private Bitmap rhead_175 = null;
	private Bitmap rhead_176 = null;
	private Bitmap rhead_177 = null;
	private Bitmap rhead_178 = null;
	private Bitmap rhead_179 = null;
	private Bitmap rhead_180 = null;
	private Bitmap rhead_181 = null;
	private Bitmap rhead_182 = null;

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
		case 164:
			tmp = head_164;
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
		// Unlisted ids, including the gaps 161 to 163 and 165, fall back to head_159 rather than
		// null.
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
		case 164:
			tmp = rhead_164;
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
