/*
 * Keeps the party's inventory as one static count array indexed by item id, along with the fixed
 * item tables and the arithmetic for save strings, equipment checks, attack and sale prices. The
 * constructor decodes a saved string of three-character records into list and reads the twelve
 * consumable counts from a second string; saveData does the reverse encoding and passes the text
 * to MainActivity for storage. recordItems updates a count, credits gold for money ids, saves, and
 * then folds each consumable id range into its first slot and mirrors those slots into
 * consumables. The parsing methods here read table strings through getItemsData and pick fields by
 * position and separator, so every one of them depends on the layout of those strings.
 */
package zenvaria.game.ddd.items;

import android.util.Log;

import java.util.ArrayList;

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.StableStatus;
import zenvaria.game.ddd.room.RoomAct;

/**
 * All state is static, so constructing an Items replaces the shared inventory for every caller,
 * and the object itself holds nothing.
 */
public class Items {
	/**
	 * Length of list: ids 0..255 are item entries, 256, 257 and 259 are slots read by setOtsuQ and
	 * resetRate, and 295 also has a name in the item tables.
	 */
	public static final int LIST200 = 296;

	/**
	 * Count per id. Decoding, saveData and makeList index it directly. recordItems and
	 * recordItemsSale allocate a zeroed array when a write fails, so other readers need it to
	 * exist first.
	 */
	public static int[] list;
	/**
	 * Copies of list[256] and list[257]. Both being zero means nothing has been stored yet, and
	 * the defaults 1 and 3 are then written back and saved.
	 */
	public static int otsuQLV,otsuQRANK;

	protected static String publicLastD;
	/**
	 * Id lists rebuilt by makeList. Each equipment list starts with a sentinel id of 1100 or more
	 * whose table string has no slash, so getWeaponInfo and getArmourHelmetInfo return all zeros
	 * for it.
	 */
	public static ArrayList<Integer> weapon,shield,armour,helmet,gauntlet,little,subWeapon;

	/**
	 * Money total: recordItems adds to it for ids 238..255, getGoldInfo overwrites it and useGold
	 * subtracts from it.
	 */
	public static int gold;

	/**
	 * data is a run of three-character records, and consumablesData carries the consumable counts
	 * from index 53 onward. A consumablesData shorter than 53 characters makes substring throw out
	 * of the constructor.
	 */
	public Items(String data, String consumablesData){
		Log.e("Items","Items(String data, String consumablesData)");
		// Rebuilt from zero on every construction, so any id missing from data ends up with count
		// 0.
		list = new int[LIST200];

		int counter = 0;
		publicLastD = "";

		String lastD = "";

		char[] charArray = data.toCharArray();
		int s = 0;
		int f = 0;
		int n = 0;
		int ID = 0;
		// Each record is (s, f, n) with 100 added to every part: the id is s*16+f and the count is
		// n-100. For example, chars with codes 111, 107 and 105 give s=11, f=7, id 183 and count
		// 5. The loop has no explicit end and stops at the first exception: either the read past
		// the last full record or an id outside 0..295. A trailing one or two characters are
		// therefore ignored, and every record after a bad id is dropped.
		while(true){
			try{
				s = charArray[counter*3];
				f = charArray[counter*3+1];
				n = charArray[counter*3+2];
				s = s - 100;
				f = f - 100;
				ID = s*16 + f;
				list[ID] = n - 100;
				Log.i("counter "+counter, "s:"+s +" /f:"+f +" /n:"+n +" /ID:"+ID);
				counter ++;
			}catch( Exception e ){
				break;
			}
		}

		// Logging pass only; list is not changed.
		for(int i = 0; i<256; i++){
			int num = list[i];
			if (num > 0) {
				// The name part runs from after the level digit up to the comma. Strings without a
				// comma, such as the money entries, are logged whole.
				String itemName = getItemsData(i);
				int cut = itemName.indexOf(",");
				if (cut > 0) {
					itemName = itemName.substring(1, cut);
				}
				Log.i("** " + itemName, "** ** " + num);
			}
		}

		// One count per consumable group, in the same order as the ranges folded in recordItems.
		consumables = new int[12];
		// Characters before index 53 are skipped, and each remaining character fills one slot.
		lastD = consumablesData.substring(53);
		Log.e("+++ ++ +++ ++ Items", "*** c_data : " + lastD);

		int sum = 0;
		for(int i = 0; i< consumables.length; i++){
			final int ASCII = 200;
			// A slot with no character keeps the value 200, so after the 200 offset is subtracted
			// it decodes to 0 instead of failing. A character with code 205 decodes to 5.
			char ch = 200;
			int num = ch;
			char c = ' ';
			try{
				c = lastD.charAt(i);
				ch = c;
				num = ch;
			}catch( Exception e ){
				Log.w("[i]==["+i+"]","e : " + e);
			}
			num = num - ASCII;
			consumables[i] = num;
			Log.w("Items", "<" + i + "> num : "+num);
			sum += num;
		}

		// Default step shared with setOtsuQ: when ids 256 and 257 are both zero they get 1 and 3,
		// and the result is saved at once so the stored string carries them.
		otsuQLV = list[256];
		otsuQRANK = list[257];
		if( otsuQLV == 0 && otsuQRANK == 0 ){
			otsuQLV = 1;
			otsuQRANK = 3;
			recordItemsSale(256,1);
			recordItemsSale(257,3);
			saveData();
		}
	}


	/**
	 * Short label for weapon ids 0..74 in the current language; any other id gets the placeholder.
	 * The Japanese labels carry the same '*' and '!' markers as the full names, and the English
	 * labels do not.
	 */
	public static String getShortName(int i){
		String rt = "1未記入";
		String rt_e = "1blank";
		switch(i){
		case 0: rt = "ダガー(1";rt_e = "Dag(1";break;
		case 1: rt = "ダガー(2";rt_e = "Dag(2";break;
		case 2: rt = "ダガー(3";rt_e = "Dag(3";break;
		case 3: rt = "ダガー(4";rt_e = "Dag(4";break;
		case 4: rt = "ダガー(5";rt_e = "Dag(5";break;
		case 5: rt = "*ダガー(6";rt_e = "Dag(6";break;
		case 6: rt = "!ダガー(7";rt_e = "Dag(7";break;

		case 7: rt = "カタナ(1";rt_e = "Ktn(1";break;
		case 8: rt = "カタナ(2";rt_e = "Ktn(2";break;
		case 9: rt = "カタナ(3";rt_e = "Ktn(3";break;
		case 10: rt = "カタナ(4";rt_e = "Ktn(4";break;
		case 11: rt = "カタナ(5";rt_e = "Ktn(5";break;
		case 12: rt = "*カタナ(6";rt_e = "Ktn(6";break;
		case 13: rt = "!カタナ(7";rt_e = "Ktn(7";break;

		case 14: rt = "ブロード(1";rt_e = "BSw(1";break;
		case 15: rt = "ブロード(2";rt_e = "BSw(2";break;
		case 16: rt = "ブロード(3";rt_e = "BSw(3";break;
		case 17: rt = "ブロード(4";rt_e = "BSw(4";break;
		case 18: rt = "ブロード(5";rt_e = "BSw(5";break;
		case 19: rt = "*ブロード(6";rt_e = "BSw(6";break;
		case 20: rt = "!ブロード(7";rt_e = "BSw(7";break;

		case 21: rt = "アクス(1";rt_e = "Ax(1";break;
		case 22: rt = "アクス(2";rt_e = "Ax(2";break;
		case 23: rt = "アクス(3";rt_e = "Ax(3";break;
		case 24: rt = "アクス(4";rt_e = "Ax(4";break;

		case 25: rt = "ロッド(1";rt_e = "MW(1";break;
		case 26: rt = "ロッド(2";rt_e = "MW(2";break;
		case 27: rt = "ロッド(3";rt_e = "MW(3";break;
		case 28: rt = "ロッド(4";rt_e = "MW(4";break;
		case 29: rt = "ロッド(5";rt_e = "MW(5";break;
		case 30: rt = "*ロッド(6";rt_e = "MW(6";break;
		case 31: rt = "!ロッド(7";rt_e = "MW(7";break;

		case 32: rt = "クレイモア(1";rt_e = "Bst(1.Hands";break;
		case 33: rt = "クレイモア(2";rt_e = "Bst(2.Hands";break;
		case 34: rt = "クレイモア(3";rt_e = "Bst(3.Hands";break;
		case 35: rt = "クレイモア(4";rt_e = "Bst(4.Hands";break;
		case 36: rt = "クレイモア(5";rt_e = "Bst(5.Hands";break;
		// Id 37's full name is a different weapon from the rest of this run, so its labels differ
		// from its neighbours'.
		case 37: rt = "*大アクス";rt_e = "GAx(6.Hands";break;
		case 38: rt = "!クレイモア(7";rt_e = "Bst(7.Hands";break;

		case 39: rt = "ジャイアント(1";rt_e = "War(1.Hands";break;
		case 40: rt = "ジャイアント(2";rt_e = "War(2.Hands";break;
		case 41: rt = "ジャイアント(3";rt_e = "War(3.Hands";break;
		case 42: rt = "ジャイアント(4";rt_e = "War(4.Hands";break;

		case 43: //sub魔力増加　1
			rt = "ダ（魔）1";rt_e = "Dag(m)1";break;
		case 44: rt = "ダ（魔）2";rt_e = "Dag(m)2";break;
		case 45: rt = "ダ（魔）3";rt_e = "Dag(m)3";break;
		case 46: rt = "ダ（魔）4";rt_e = "Dag(m)4";break;
		case 47: rt = "ダ（魔）5";rt_e = "Dag(m)5";break;
		case 48: rt = "*ダ（魔）6";rt_e = "Dag(m)6";break;
		case 49: rt = "!ダ（魔）7";rt_e = "Dag(m)7";break;

		case 50: //katana魔力増加　2
			rt = "刀（魔）1";rt_e = "Ktn(m)1";break;
		case 51: rt = "刀（魔）2";rt_e = "Ktn(m)2";break;
		case 52: rt = "刀（魔）3";rt_e = "Ktn(m)3";break;
		case 53: rt = "刀（魔）4";rt_e = "Ktn(m)4";break;
		case 54: rt = "刀（魔）5";rt_e = "Ktn(m)5";break;
		case 55: rt = "*刀（魔）6";rt_e = "Ktn(m)6";break;
		case 56: rt = "!刀（魔）7";rt_e = "Ktn(m)7";break;

		case 57: //soad　3
			rt = "剣（魔）1";rt_e = "Sw(m)1";break;
		case 58: rt = "剣（魔）2";rt_e = "Sw(m)2";break;
		case 59: rt = "剣（魔）3";rt_e = "Sw(m)3";break;
		case 60: rt = "剣（魔）4";rt_e = "Sw(m)4";break;
		case 61: rt = "剣（魔）5";rt_e = "Sw(m)5";break;
		case 62: rt = "*剣（魔）6";rt_e = "Sw(m)6";break;
		case 63: rt = "!剣（魔）7";rt_e = "Sw(m)7";break;

		case 64: //Axe　4
			rt = "斧（魔）1";rt_e = "Ax(m)1";break;
		case 65: rt = "斧（魔）2";rt_e = "Ax(m)2";break;
		case 66: rt = "斧（魔）3";rt_e = "Ax(m)3";break;
		case 67: rt = "斧（魔）4";rt_e = "Ax(m)4";break;

		case 68: //spwar　5
			rt = "ジャイアント（魔）1";rt_e = "War(m)1.Hands";break;
		case 69: rt = "ジャイアント（魔）2";rt_e = "War(m)2.Hands";break;
		case 70: rt = "ジャイアント（魔）3";rt_e = "War(m)3.Hands";break;
		case 71: rt = "ジャイアント（魔）4";rt_e = "War(m)4.Hands";break;

		case 72: //bas　6
			rt = "大剣（魔）5";rt_e = "Bst(m)5.Hands";break;
		case 73: rt = "*大剣（魔）6";rt_e = "Bst(m)6.Hands";break;
		case 74: rt = "!大剣（魔）7";rt_e = "Bst(m)7.Hands";break;
			
		}

		// Both labels are always set; english_mode only decides which one is returned.
		String retS = rt;
		if( MainActivity.english_mode ) retS = rt_e;

		return retS;
	}

	/**
	 * Each entry is one string: a level digit, then '*' or '!' for most level 6 and 7 equipment,
	 * then the name, a comma, the category, and slash-separated fields that other methods read by
	 * position. For example, '3Quick Dagger,Sub(single)/8/26/60/45/0/s3' has level 3, the name
	 * 'Quick Dagger', the numbers 8, 26, 60, 45 and 0, and the tag s3. Consumable entries end in a
	 * one-digit multiplier, and money entries are a digit, '$' and an amount, with no comma.
	 */
	public static String getItemsData(int i){
		String rt = "";

		if( MainActivity.english_mode ){
			rt = getItemsDataEnglish(i);
		}else{
			rt = getItemsDataJapanese(i);
		}
	return rt;
	}
	/**
	 * Returns the Japanese table whatever english_mode is, for callers that need one fixed
	 * wording.
	 */
	public static String getItemsDataJapaneseOnly(int i){
		String rt = getItemsDataJapanese(i);
	return rt;
	}

	/**
	 * Ids with no case, such as 256..294, return the placeholder. It starts with a digit, so
	 * parsers that read the first character as a level still get a number.
	 */
	private static String getItemsDataJapanese(int i){
		String returnS = "1未記入";

		switch(i){
		//ここから片手武器
		case 0: returnS = "1ダガー,予備武器（片手）/8/20/50/16/0/";break;
		case 1: returnS = "2高級ダガー,予備武器（片手）/8/24/55/32/0/";break;
		case 2: returnS = "3迅速ダガー,付加予備武器（片手）/8/26/60/45/0/s3";break;
		case 3: returnS = "4耐久ダガー,付加予備武器（片手）/8/32/65/51/0/b2";break;
		case 4: returnS = "5剛腕ダガー,付加予備武器（片手）/8/38/70/58/0/p3";break;
		case 5: returnS = "6*闘技ダガー,付加予備武器（片手）/8/56/75/86/0/t5";break;
		case 6: returnS = "7!疾風ダガー,付加予備武器（片手）/8/78/80/95/0/s7";break;

		case 7: returnS = "1カタナLV1,斬撃武器（片手）/36/54/60/40/3/";break;
		case 8: returnS = "2カタナLV2,斬撃武器（片手）/36/64/66/48/3/";break;
		case 9: returnS = "3カタナLV3,斬撃武器（片手）/36/75/72/56/3/";break;
		case 10: returnS = "4カタナLV4,斬撃武器（片手）/36/86/78/64/3/";break;
		case 11: returnS = "5カタナLV5,斬撃武器（片手）/36/97/84/72/3/";break;
		case 12: returnS = "6*カタナLV6,斬撃武器（片手）/36/145/90/94/2/";break;
		case 13: returnS = "7!カタナLV7,斬撃武器（片手）/36/205/96/95/0/";break;

		case 14: returnS = "1ブロードソードLV1,斬撃武器（片手）/100/48/55/16/1/";break;
		case 15: returnS = "2ブロードソードLV2,斬撃武器（片手）/115/52/60/19/1/";break;
		case 16: returnS = "3ブロードソードLV3,斬撃武器（片手）/132/56/66/22/1/";break;
		case 17: returnS = "4ブロードソードLV4,斬撃武器（片手）/151/64/71/26/1/";break;
		case 18: returnS = "5ブロードソードLV5,斬撃武器（片手）/173/72/77/29/1/";break;
		case 19: returnS = "6*ブロードソードLV6,斬撃武器（片手）/198/108/82/43/0";break;
		case 20: returnS = "7!ブロードソードLV7,斬撃武器（片手）/227/152/88/61/0";break;

		case 21: returnS = "1アクスLV1,打撃武器（片手）/120/75/40/18/0/";break;
		case 22: returnS = "2アクスLV2,打撃武器（片手）/138/80/40/22/0/";break;
		case 23: returnS = "3アクスLV3,打撃武器（片手）/158/86/40/25/0/";break;
		case 24: returnS = "4アクスLV4,打撃武器（片手）/181/97/44/29/0/";break;

		case 25: returnS = "1ロッドLV1,杖（片手）/24/12/40/11/0/m5";break;
		case 26: returnS = "2ロッドLV2,杖（片手）/24/16/40/14/0/m8";break;
		case 27: returnS = "3ロッドLV3,杖（片手）/24/19/40/17/0/m11";break;
		case 28: returnS = "4ロッドLV4,杖（片手）/24/21/44/20/0/m14";break;
		case 29: returnS = "5ロッドLV5,杖（片手）/24/26/44/23/0/m17";break;
		case 30: returnS = "6*ロッドLV6,杖（片手）/24/52/48/26/0/m22";break;
		case 31: returnS = "7!ロッドLV7,杖（片手）/24/79/52/29/0/m28";break;

		case 32: returnS = "1クレイモアLV1,斬撃武器（両手）/220/176/50/28/0/";break;
		case 33: returnS = "2クレイモアLV2,斬撃武器（両手）/253/193/50/34/0/";break;
		case 34: returnS = "3クレイモアLV3,斬撃武器（両手）/290/211/50/39/0/";break;
		case 35: returnS = "4クレイモアLV4,斬撃武器（両手）/333/246/50/45/0/";break;
		case 36: returnS = "5クレイモアLV5,斬撃武器（両手）/382/316/50/50/0/";break;
		
		// Case 38 comes before 37 in the source; a switch matches by value, so the order has no
		// effect.
		case 38: returnS = "7!クレイモアⅦ,斬撃武器（両手）/584/668/60/95/0/";break;

		case 37: returnS = "6*ジャイアントアクス,打撃武器（両手）/439/475/55/76/0/";break;
		case 39: returnS = "1ジャイアントLV1,打撃武器（両手）/380/200/40/24/0/";break;
		case 40: returnS = "2ジャイアント2,打撃武器（両手）/437/280/40/29/0/";break;
		case 41: returnS = "3ジャイアント3,打撃武器（両手）/502/320/40/34/0/";break;
		case 42: returnS = "4ジャイアント4,打撃武器（両手）/577/360/44/38/0/";break;

		case 43: //sub魔力増加　1
			returnS = "1ダガー（魔）1,魔付加予備武器（片）/12/14/72/32/0/m1";break;
		case 44: returnS = "2ダガー（魔）2,魔付加予備武器（片）/12/16/72/32/0/m2";break;
		case 45: returnS = "3ダガー（魔）3,魔付加予備武器（片）/12/20/72/38/0/m3";break;
		case 46: returnS = "4ダガー（魔）4,魔付加予備武器（片）/12/24/72/45/0/m4";break;
		case 47: returnS = "5ダガー（魔）5,魔付加予備武器（片）/12/26/72/51/0/m5";break;
		case 48: returnS = "6*ダガー（魔）6,魔付加予備武器（片）/12/30/82/58/0/m9";break;
		case 49: returnS = "7!ダガー（魔）7,魔付加予備武器（片）/12/52/92/86/0/m13";break;

		case 50: //katana魔力増加　2
			returnS = "1カタナ（魔）1,魔付加斬撃武器（片）/48/43/60/40/3/m3";break;
		case 51: returnS = "2カタナ（魔）2,魔付加斬撃武器（片）/48/54/60/40/3/m4";break;
		case 52: returnS = "3カタナ（魔）3,魔付加斬撃武器（片）/48/64/66/48/3/m5";break;
		case 53: returnS = "4カタナ（魔）4,魔付加斬撃武器（片）/48/75/72/56/3/m6";break;
		case 54: returnS = "5カタナ（魔）5,魔付加斬撃武器（片）/48/86/78/64/3/m7";break;
		case 55: returnS = "6*カタナ（魔）6,魔付加斬撃武器（片）/48/97/84/72/2/m8";break;
		case 56: returnS = "7!カタナ（魔）7,魔付加斬撃武器（片）/48/145/90/94/0/m11";break;

		case 57: //ブロードソード 3
			returnS = "1ブロードソード（魔）1,魔付加斬撃武器（片）/120/32/55/16/1/x5";break;
		case 58: returnS = "2ブロードソード（魔）2,魔付加斬撃武器（片）/120/40/55/16/1/x10";break;
		case 59: returnS = "3ブロードソード（魔）3,魔付加斬撃武器（片）/138/48/60/19/1/x15";break;
		case 60: returnS = "4ブロードソード（魔）4,魔付加斬撃武器（片）/158/56/66/22/1/x20";break;
		case 61: returnS = "5ブロードソード（魔）5,魔付加斬撃武器（片）/181/64/71/26/1/x25";break;
		case 62: returnS = "6*ブロードソード（魔）6,魔付加斬撃武器（片）/207/72/77/29/0/x32";break;
		case 63: returnS = "7!ブロードソード（魔）7,魔付加斬撃武器（片）/236/108/82/43/0/x39";break;

		case 64: //アクス 4
			returnS = "1アクス（魔）1,魔付加打撃武器（片）/132/40/40/18/0/b5";break;
		case 65: returnS = "2アクス（魔）2,魔付加打撃武器（片）/132/54/40/18/0/b8";break;
		case 66: returnS = "3アクス（魔）3,魔付加打撃武器（片）/151/75/40/22/0/b11";break;
		case 67: returnS = "4アクス（魔）4,魔付加打撃武器（片）/173/86/40/25/0/b14";break;

		case 68: //ジャイアント 5
			returnS = "1ジャイアント（魔）1,魔付加打撃武器（両）/380/102/40/24/0/f1";break;
		case 69: returnS = "2ジャイアント（魔）2,魔付加打撃武器（両）/380/140/40/24/0/f1";break;
		case 70: returnS = "3ジャイアント（魔）3,魔付加打撃武器（両）/437/196/40/29/0/f1";break;
		case 71: returnS = "4ジャイアント（魔）4,魔付加打撃武器（両）/502/224/40/34/0/f1";break;

		case 72: //クレイモア 6
			returnS = "5クレイモア（魔）5,魔付加斬撃武器（両）/399/246/50/45/0/r15";break;
		case 73: returnS = "6*クレイモア（魔）6,魔付加斬撃武器（両）/464/316/50/50/0/r18";break;
		case 74: returnS = "7!クレイモア（魔）7,魔付加斬撃武器（両）/530/475/55/76/0/r21";break;

		//ここから盾
		case 75: returnS = "1一般盾1,盾/100/25/0/";break;
		case 76: returnS = "1抗魔盾1,抗魔盾/115/12/4/r4";break;
		case 77: returnS = "2一般盾2,盾/115/30/0";break;
		case 78: returnS = "2抗魔盾2,抗魔盾/132/15/8/r8";break;
		case 79: returnS = "3一般盾3,盾/132/35/0/";break;
		case 80: returnS = "3抗魔盾3,抗魔盾/151/17/12/r12";break;
		case 81: returnS = "4一般盾4,盾/151/40/0/";break;
		case 82: returnS = "4抗魔盾4,抗魔盾/173/20/16/r16";break;
		case 83: returnS = "5一般盾5,盾/173/45/0/";break;
		case 84: returnS = "5抗魔盾5,抗魔盾/198/22/20/r20";break;
		case 85: returnS = "5耐火盾（丙）5,耐火盾/86/15/0/f1";break;

		case 86: returnS = "6*エクセレント万能盾6,万能盾/198/60/10/r10";break;
		case 87: returnS = "6*耐火盾（乙）6,耐火盾/99/20/0/f2";break;
		case 88: returnS = "7!レア万能盾7,万能盾/227/75/20/r20";break;
		case 89: returnS = "7!耐火盾（甲）7,耐火盾/113/25/0/f3";break;		

		//ここから鎧
		case 90: returnS = "1フローライト級アーマー,鎧/10/30/-1/x-4";break;
		case 91: returnS = "2アパタイト級アーマー,鎧/20/45/-1/x-8";break;
		case 92: returnS = "3アデュラリア級アーマー,鎧/30/60/-1/x-12";break;
		case 93: returnS = "4クオーツ級アーマー,鎧/40/80/-1/x-16";break;
		case 94: returnS = "5トパーズ級アーマー,鎧/55/110/-1/x-16";break;
		case 95: returnS = "6*コランダム級アーマー,鎧/70/150/-1/x-16";break;
		case 96: returnS = "7!ダイヤモンド級アーマー,鎧/85/200/-1/x-16";break;
		case 97: returnS = "1フローライト級短期装甲,短期装甲/10/115/450/x-4";break;
		case 98: returnS = "2アパタイト級短期装甲,短期装甲/20/130/475/x-8";break;
		case 99: returnS = "3アデュラリア級短期装甲,短期装甲/30/145/500/x-12";break;
		case 100: returnS = "4クオーツ級短期装甲,短期装甲/40/160/525/x-16";break;
		case 101: returnS = "5トパーズ級短期装甲,短期装甲/50/175/550/x-16";break;

		// These entries carry an rr-prefixed tag before the x tag. Field parsing stops at the
		// first non-integer field, so only the three numbers before the tag are read.
		case 102: returnS = "1LV0-アーマー,流動変化装甲/10/15/-1/rr30/x-4";
				break;
		case 103: returnS = "1LV1-アーマー,流動変化装甲/16/38/-1/rr33/x-4";
					break;
		case 104: returnS = "2LV2-アーマー,流動変化装甲/22/46/-1/rr36/x-8";
					break;
		case 105: returnS = "3LV3-アーマー,流動変化装甲/28/55/-1/rr39/x-8";
					break;
		case 106: returnS = "4LV4-アーマー,流動変化装甲/34/68/-1/rr42/x-12";
					break;
		case 107: returnS = "5LV5-アーマー,流動変化装甲/40/80/-1/rr45/x-16";
					break;
		case 108: returnS = "6*LV6-アーマー,流動変化装甲/46/99/-1/rr99/x-16";
					break;
		case 109: returnS = "7!LV7-アーマー,流動変化装甲/52/115/-1/rr51/x-16";
					break;

		case 110: returnS = "1蛍級スペルウェア,魔抵抗装甲/10/15/-1/r11/x-4";
			break;
		case 111: returnS = "2燐灰級スペルウェア,魔抵抗装甲/20/22/-1/r14/x-8";
			break;
		case 112: returnS = "3氷長級スペルウェア,魔抵抗装甲/30/30/-1/r17/x-12";
			break;
		case 113: returnS = "4石英級スペルウェア,魔抵抗装甲/40/40/-1/r20/x-16";
			break;
		case 114: returnS = "5黄玉級スペルウェア,魔抵抗装甲/55/55/-1/r23/x-16";
			break;
		case 115: returnS = "6*鋼玉級スペルウェア,魔抵抗装甲/70/75/-1/r28/x-16";
			break;
		case 116: returnS = "7!金剛級スペルウェア,魔抵抗装甲/85/99/-1/r36/x-16";
			break;

		case 117: returnS = "1ラムレザー・スーツ,革戦闘服/7/12/-1/z2";break;
		case 118: returnS = "1パイソンレザー・スーツ,革戦闘服/7/12/-1/c2";break;
		case 119: returnS = "6*ドラゴンレザー・スーツ,革戦闘服/9/44/-1/f1";break;

		case 120: returnS = "1灰のローブ,魔術師正装/5/6/-1/r4/m4";break;
		case 121: returnS = "2緑のローブ,魔術師正装/5/8/-1/r7/m7";break;
		case 122: returnS = "3紺のローブ,魔術師正装/5/10/-1/r10/m10";break;
		case 123: returnS = "4紅のローブ,魔術師正装/5/12/-1/r16/m10";break;
		case 124: returnS = "5白のローブ,魔術師正装/5/14/-1/r14/m16";break;
		case 125: returnS = "6*藍のローブ,魔術師正装/5/24/-1/r19/m15";break;
		case 126: returnS = "7!金のローブ,魔術師正装/5/34/-1/r20/m20";break;

		case 127: returnS = "4ロボ・チャリオット,火炎放射装甲/44/82/-1/x-16";break;
		case 128: returnS = "5メガ・チャリオット,火炎放射装甲/52/100/-1/x-16";break;
		case 129: returnS = "6*ギガ・チャリオット,火炎放射装甲/60/118/-1/x-16";break;

		//ここから手装備/
		case 130: returnS = "1鋼鉄の籠手,こて/4/18/";break;
		// For ids 130..182 the first number after the category is read by canEquip as a
		// restriction code that decides which values of who may equip the item.
		case 131: returnS = "1技師の手甲,こて/4/16/t2";break;
		case 132: returnS = "1戦士の籠手,こて/4/32/";break;

		case 133: returnS = "5力の籠手,こて/4/44/p10";break;
		case 134: returnS = "5鉄人の籠手,こて/4/42/b8";break;
		case 135: returnS = "6*マイティー・ガントレット,こて/1/74/t10";break;
		case 136: returnS = "6*パワー・ガントレット,こて/1/48/p14";break;
		case 137: returnS = "7!乙の手甲,こて/2/112/";break;

		case 138: returnS = "1アルファの腕輪,腕輪/0/15/c1";break;
		case 139: returnS = "1ベータの腕輪,腕輪/0/13/d1";break;
		case 140: returnS = "1ガンマの腕輪,腕輪/0/11/e1";break;
		case 141: returnS = "1デルタの腕輪,腕輪/0/9/z1";break;
		case 142: returnS = "1イプシロンの腕輪,腕輪/0/7/y1";break;
		case 143: returnS = "1ゼータの腕輪,腕輪/0/5/r11";break;
		case 144: returnS = "1エータの腕輪,腕輪/0/3/r13";break;
		case 145: returnS = "1シータの腕輪,腕輪/0/2/r15";break;
		case 146: returnS = "1イオータの腕輪,腕輪/0/1/r17";break;

		case 147: returnS = "6*河童の腕輪,腕輪/0/19/r7/c1/d1/e1";break;
		case 148: returnS = "7!駱駝の腕輪,腕輪/0/27/r7/b31";break;

		case 149: returnS = "1防刃手袋,グローブ/0/13/";break;
		case 150: returnS = "1黒手袋,グローブ/0/4/m3";break;
		case 151: returnS = "2技巧者の手袋,グローブ/0/5/t4";break;
		case 152: returnS = "3ドライバーズ・ハンド,グローブ/0/5/z2";break;
		case 153: returnS = "4アサシン・グローブ,グローブ/0/9/s7";break;
		case 154: returnS = "6*シルバー・フィンガー,グローブ/0/13/t16";break;
		case 155: returnS = "6*ゴールド・フィンガー,グローブ/0/13/m18";break;
		case 156: returnS = "7!コズミック・フィンガー,グローブ/3/13/m1";break;

		//ここから頭装備
		case 157: returnS = "1革の帽子,帽子/0/11/";break;
		case 158: returnS = "2青銅の兜,兜/0/16/";break;
		case 159: returnS = "3鋼鉄の兜,兜/0/25/";break;
		case 160: returnS = "4バーゴネット,兜/0/56/";break;
		case 161: returnS = "5ナイト・ヘルム,兜/4/68/";break;

		case 162: returnS = "6*ヴァイキング・ヘルム,兜/1/48/p8";break;
		case 163: returnS = "6*マグマ・ガード,兜/4/50/f1";break;
		case 164: returnS = "6*ライオン・ヘルム,兜/4/87/";break;
		case 165: returnS = "7!キング・ヘルム,兜/4/131/";break;

		case 166: returnS = "1魔導師の帽子,魔付加帽子/0/4/m5";break;
		case 167: returnS = "3賢者の帽子,魔付加帽子/0/4/m3/r3";break;
		case 168: returnS = "5魔除けの帽子,魔付加帽子/0/4/r16";break;
		case 169: returnS = "6*マナの帽子,魔付加帽子/3/14/m18";break;
		case 170: returnS = "7!ウィザード・ハット,魔付加帽子/3/22/m26";break;

		case 171: returnS = "1ゴーグル,顔面保護具/0/8/e2";break;

		case 172: returnS = "2不滅の鉢巻き,魔付加繊維/0/1/d2";break;
		case 173: returnS = "2不眠の鉢巻き,魔付加繊維/0/1/z2";break;
		case 174: returnS = "2不屈の鉢巻き,魔付加繊維/0/1/y2";break;
		case 175: returnS = "2必勝鉢巻き,魔付加繊維/0/1/c1/d1";break;
		case 176: returnS = "6*月光の鉢巻き,魔付加繊維/0/1/c1/d1/e1/y1/z1";break;

		case 177: returnS = "3舞踏会の仮面,仮面/0/9/s22";break;
		case 178: returnS = "3獅子の仮面,仮面/0/18/p18";break;
		case 179: returnS = "3魔獣の仮面,仮面/0/27/b6";break;
		case 180: returnS = "6*悪魔の仮面,仮面/0/36/m46";break;

		case 181: returnS = "6*貴婦人の髪飾り,魔付加髪飾り/3/9/s13/d1";
						break;
		case 182: returnS = "6*プラチナ・カチューシャ,魔付加髪飾り/3/24/c2/y1/z1";
						break;

						//ここからリトルアイテム
		case 183: returnS = "1避雷針,自動消耗（受け時）/1";break;
		// Consumable ids 183..237 come in groups. The last character of each string is the
		// multiplier recordItems uses when folding a group, so it must stay a single digit at the
		// very end.
		case 184: returnS = "1避雷針,自動消耗（受け時）/1";break;
		case 185: returnS = "2避雷針　ｘ２,自動消耗（受け時）/2";break;
		case 186: returnS = "2避雷針　ｘ２,自動消耗（受け時）/2";break;
		case 187: returnS = "3避雷針　ｘ３,自動消耗（受け時）/3";break;
		case 188: returnS = "4避雷針　ｘ４,自動消耗（受け時）/4";break;
		case 189: returnS = "1青の宝玉,自動消耗（受け時）/1";break;
		case 190: returnS = "1青の宝玉,自動消耗（受け時）/1";break;
		case 191: returnS = "2青の宝玉　ｘ２,自動消耗（受け時）/2";break;
		case 192: returnS = "2青の宝玉　ｘ２,自動消耗（受け時）/2";break;
		case 193: returnS = "2青の宝玉　ｘ２,自動消耗（受け時）/2";break;
		case 194: returnS = "2青の宝玉　ｘ２,自動消耗（受け時）/2";break;
		case 195: returnS = "3不屈の護符,自動消耗（受け時）/1";break;
		case 196: returnS = "3不屈の護符,自動消耗（受け時）/1";break;
		case 197: returnS = "3不屈の護符,自動消耗（受け時）/1";break;
		case 198: returnS = "2ドラゴンヘッド,コマンド使用消耗/1";break;
		case 199: returnS = "2ドラゴンヘッド,コマンド使用消耗/1";break;
		case 200: returnS = "2ドラゴンヘッド,コマンド使用消耗/1";break;
		case 201: returnS = "4ドラゴンヘッド　ｘ２,コマンド使用消耗/2";break;
		case 202: returnS = "4ライトニング・ボルト#,コマンド使用消耗/1";break;
		case 203: returnS = "4ライトニング・ボルト#,コマンド使用消耗/1";break;
		case 204: returnS = "4ライトニング・ボルト#,コマンド使用消耗/1";break;
		case 205: returnS = "4ライトニング・ボルト#,コマンド使用消耗/1";break;
		case 206: returnS = "1スパイダー・ネット,コマンド使用消耗/1";break;
		case 207: returnS = "1スパイダー・ネット,コマンド使用消耗/1";break;
		case 208: returnS = "1スパイダー・ネット,コマンド使用消耗/1";break;
		case 209: returnS = "2スパイダー・ネット　ｘ２,コマンド使用消耗/2";break;
		case 210: returnS = "2スパイダー・ネット　ｘ２,コマンド使用消耗/2";break;
		case 211: returnS = "2スパイダー・ネット　ｘ２,コマンド使用消耗/2";break;
		case 212: returnS = "2抗魔の札,拠点帰還消耗（半持続型）/1";break;
		case 213: returnS = "2抗魔の札,拠点帰還消耗（半持続型）/1";break;
		case 214: returnS = "2抗魔の札,拠点帰還消耗（半持続型）/1";break;
		case 215: returnS = "2抗魔の札,拠点帰還消耗（半持続型）/1";break;
		case 216: returnS = "2抗魔の札,拠点帰還消耗（半持続型）/1";break;
		case 217: returnS = "4抗魔の札　ｘ２,拠点帰還消耗（半持続型）/2";break;
		case 218: returnS = "2巨人薬,拠点帰還消耗（半持続型）/1";break;
		case 219: returnS = "2巨人薬,拠点帰還消耗（半持続型）/1";break;
		case 220: returnS = "2巨人薬,拠点帰還消耗（半持続型）/1";break;
		case 221: returnS = "2巨人薬,拠点帰還消耗（半持続型）/1";break;
		case 222: returnS = "2魔人薬,拠点帰還消耗（半持続型）/1";break;
		case 223: returnS = "2魔人薬,拠点帰還消耗（半持続型）/1";break;
		case 224: returnS = "2魔人薬,拠点帰還消耗（半持続型）/1";break;
		case 225: returnS = "2魔人薬,拠点帰還消耗（半持続型）/1";break;
		case 226: returnS = "4オツ君人形,乙４問題関係/1";break;
		case 227: returnS = "4オツ君人形　ｘ２,乙４問題関係/2";break;
		case 228: returnS = "4オツ君人形　ｘ２,乙４問題関係/2";break;
		case 229: returnS = "4オツ君人形　ｘ２,乙４問題関係/2";break;
		case 230: returnS = "1砂時計,乙４問題関係/1";break;
		case 231: returnS = "1砂時計,乙４問題関係/1";break;
		case 232: returnS = "1砂時計,乙４問題関係/1";break;
		case 233: returnS = "2砂時計　ｘ２,乙４問題関係/2";break;
		case 234: returnS = "4ダブル・ビッパー,乙４問題関係/1";break;
		case 235: returnS = "4ダブル・ビッパー,乙４問題関係/1";break;
		case 236: returnS = "4ダブル・ビッパー,乙４問題関係/1";break;
		case 237: returnS = "4ダブル・ビッパー,乙４問題関係/1";break;

		case 238: returnS = "1$100";break;
		// recordItems drops the first two characters and parses the rest as an integer, so each
		// money entry must stay a digit, '$' and a plain integer: '2$600' credits 600.
		case 239: returnS = "1$150";break;
		case 240: returnS = "1$200";break;
		case 241: returnS = "1$250";break;
		case 242: returnS = "1$300";break;
		case 243: returnS = "1$400";break;
		case 244: returnS = "2$600";break;
		case 245: returnS = "2$800";break;
		case 246: returnS = "3$1000";break;
		case 247: returnS = "3$1200";break;
		case 248: returnS = "3$1400";break;
		case 249: returnS = "3$1600";break;
		case 250: returnS = "3$1800";break;
		case 251: returnS = "3$2000";break;
		case 252: returnS = "4$2500";break;
		case 253: returnS = "4$3000";break;
		case 254: returnS = "5$4000";break;
		case 255: returnS = "6$8000";break;

		case 295: returnS = "黒の封印箱";break;

		//仮想装備用
		case 1099:	returnS = "両手武器持ち";break;
		// Ids 1099..1111 have no slash in their strings, so the info parsers return zeros for
		// them.
		case 1100:	returnS = "素手（脱装備　腕１）";break;
		case 1101:	returnS = "素手（脱装備　腕２）";break;
		case 1102:	returnS = "丸腰（脱装備　鎧）";break;
		case 1103:	returnS = "素手（脱装備　小手）";break;
		case 1104:		returnS = "素顔（脱装備　兜）";break;
		case 1106:	returnS = "空鞘（脱装備　予備武器）";break;
		case 1107:	returnS = "空鞘（脱装備　予備武器２）";break;

		case 1111:		returnS = "大脱走";break;
		}

	return returnS;
	}

	/**
	 * English counterpart of getItemsDataJapanese with the same string layout; it logs every
	 * lookup. The category words here are the ones getPriceBase matches in English mode.
	 */
	private static String getItemsDataEnglish(int i){
		String returnS = "1blank";
		Log.i("!!!!!!!!!!!", "!!! num : "+i);

		switch(i){
			//ここから片手武器
			case 0: returnS = "1Dagger,Sub(single)/8/20/50/16/0/";break;
			case 1: returnS = "2Luxury Dagger,Sub(single)/8/24/55/32/0/";break;
			case 2: returnS = "3Quick Dagger,Sub(single)/8/26/60/45/0/s3";break;
			case 3: returnS = "4Durable Dagger,Sub(single)/8/32/65/51/0/b2";break;
			case 4: returnS = "5Strong Dagger,Sub(single)/8/38/70/58/0/p3";break;
			case 5: returnS = "6*Arenes Dagger,Sub(single)/8/56/75/86/0/t5";break;
			case 6: returnS = "7!Gale Dagger,Sub(single)/8/78/80/95/0/s7";break;

			case 7: returnS = "1Katana-LV1,Slashing(single)/36/54/60/40/3/";break;
			case 8: returnS = "2Katana-LV2,Slashing(single)/36/64/66/48/3/";break;
			case 9: returnS = "3Katana-LV3,Slashing(single)/36/75/72/56/3/";break;
			case 10: returnS = "4Katana-LV4,Slashing(single)/36/86/78/64/3/";break;
			case 11: returnS = "5Katana-LV5,Slashing(single)/36/97/84/72/3/";break;
			case 12: returnS = "6*Katana-LV6,Slashing(single)/36/145/90/94/2/";break;
			case 13: returnS = "7!Katana-LV7,Slashing(single)/36/205/96/95/0/";break;

			case 14: returnS = "1Broad Sword-LV1,Slashing(single)/100/48/55/16/1/";break;
			case 15: returnS = "2Broad Sword-LV2,Slashing(single)/115/52/60/19/1/";break;
			case 16: returnS = "3Broad Sword-LV3,Slashing(single)/132/56/66/22/1/";break;
			case 17: returnS = "4Broad Sword-LV4,Slashing(single)/151/64/71/26/1/";break;
			case 18: returnS = "5Broad Sword-LV5,Slashing(single)/173/72/77/29/1/";break;
			case 19: returnS = "6*Broad Sword-LV6,Slashing(single)/198/108/82/43/0";break;
			case 20: returnS = "7!Broad Sword-LV7,Slashing(single)/227/152/88/61/0";break;

			case 21: returnS = "1Ax-LV1,Striking(single)/120/75/40/18/0/";break;
			case 22: returnS = "2Ax-LV2,Striking(single)/138/80/40/22/0/";break;
			case 23: returnS = "3Ax-LV3,Striking(single)/158/86/40/25/0/";break;
			case 24: returnS = "4Ax-LV4,Striking(single)/181/97/44/29/0/";break;

			case 25: returnS = "1Magic Wand-LV1,Striking(single)/24/12/40/11/0/m5";break;
			case 26: returnS = "2Magic Wand-LV2,Striking(single)/24/16/40/14/0/m8";break;
			case 27: returnS = "3Magic Wand-LV3,Striking(single)/24/19/40/17/0/m11";break;
			case 28: returnS = "4Magic Wand-LV4,Striking(single)/24/21/44/20/0/m14";break;
			case 29: returnS = "5Magic Wand-LV5,Striking(single)/24/26/44/23/0/m17";break;
			case 30: returnS = "6*Magic Wand-LV6,Striking(single)/24/52/48/26/0/m22";break;
			case 31: returnS = "7!Magic Wand-LV7,Striking(single)/24/79/52/29/0/m28";break;

			case 32: returnS = "1Bastard Sword-LV1,Slashing(hands)/220/176/50/28/0/";break;
			case 33: returnS = "2Bastard Sword-LV2,Slashing(hands)/253/193/50/34/0/";break;
			case 34: returnS = "3Bastard Sword-LV3,Slashing(hands)/290/211/50/39/0/";break;
			case 35: returnS = "4Bastard Sword-LV4,Slashing(hands)/333/246/50/45/0/";break;
			case 36: returnS = "5Bastard Sword-LV5,Slashing(hands)/382/316/50/50/0/";break;

			case 37: returnS = "6*Giant Ax,Striking （hands）/439/475/55/76/0/";break;

			case 38: returnS = "7!Bastard Sword-LV7,Slashing(hands)/584/668/60/95/0/";break;

			case 39: returnS = "1War Mace-LV1,Striking （hands）/380/200/40/24/0/";break;
			case 40: returnS = "2War Mace-LV2,Striking （hands）/437/280/40/29/0/";break;
			case 41: returnS = "3War Mace-LV3,Striking （hands）/502/320/40/34/0/";break;
			case 42: returnS = "4War Mace-LV4,Striking （hands）/577/360/44/38/0/";break;

			case 43: //sub魔力増加　1
				returnS = "1Dagger(m)-1,Magic-Sub(single)/12/14/72/32/0/m1";break;
			case 44: returnS = "2Dagger(m)-2,Magic-Sub(single)/12/16/72/32/0/m2";break;
			case 45: returnS = "3Dagger(m)-3,Magic-Sub(single)/12/20/72/38/0/m3";break;
			case 46: returnS = "4Dagger(m)-4,Magic-Sub(single)/12/24/72/45/0/m4";break;
			case 47: returnS = "5Dagger(m)-5,Magic-Sub(single)/12/26/72/51/0/m5";break;
			case 48: returnS = "6*Dagger(m)-6,Magic-Sub(single)/12/30/82/58/0/m9";break;
			case 49: returnS = "7!Dagger(m)-7,Magic-Sub(single)/12/52/92/86/0/m13";break;

			case 50: //katana魔力増加　2
				returnS = "1Katana(m)-1,Mag-Slash(single)/48/43/60/40/3/m3";break;
			case 51: returnS = "2Katana(m)-2,Mag-Slash(single)）/48/54/60/40/3/m4";break;
			case 52: returnS = "3Katana(m)-3,Mag-Slash(single)/48/64/66/48/3/m5";break;
			case 53: returnS = "4Katana(m)-4,Mag-Slash(single)/48/75/72/56/3/m6";break;
			case 54: returnS = "5Katana(m)-5,Mag-Slash(single)/48/86/78/64/3/m7";break;
			case 55: returnS = "6*Katana(m)-6,Mag-Slash(single)/48/97/84/72/2/m8";break;
			case 56: returnS = "7!Katana(m)-7,Mag-Slash(single)/48/145/90/94/0/m11";break;

			case 57: //ブロードソード 3
				returnS = "1Broad Sword(m)-1,Mag-Slash(single)/120/32/55/16/1/x5";break;
			case 58: returnS = "2Broad Sword(m)-2,Mag-Slash(single)/120/40/55/16/1/x10";break;
			case 59: returnS = "3Broad Sword(m)-3,Mag-Slash(single)/138/48/60/19/1/x15";break;
			case 60: returnS = "4Broad Sword(m)-4,Mag-Slash(single)/158/56/66/22/1/x20";break;
			case 61: returnS = "5Broad Sword(m)-5,Mag-Slash(single)/181/64/71/26/1/x25";break;
			case 62: returnS = "6*Broad Sword(m)-6,Mag-Slash(single)/207/72/77/29/0/x32";break;
			case 63: returnS = "7!Broad Sword(m)-7,Mag-Slash(single)/236/108/82/43/0/x39";break;

			case 64: //アクス 4
				returnS = "1Ax(m)-1,Mag-Strike(single)/132/40/40/18/0/b5";break;
			case 65: returnS = "2Ax(m)-2,Mag-Strike(single)/132/54/40/18/0/b8";break;
			case 66: returnS = "3Ax(m)-3,Mag-Strike(single)/151/75/40/22/0/b11";break;
			case 67: returnS = "4Ax(m)-4,Mag-Strike(single)/173/86/40/25/0/b14";break;

			case 68: //ジャイアント 5
				returnS = "1War Mace(m)-1,Mag-Strike(hands)/380/102/40/24/0/f1";break;
			case 69: returnS = "2War Mace(m)-2,Mag-Strike(hands)/380/140/40/24/0/f1";break;
			case 70: returnS = "3War Mace(m)-3,Mag-Strike(hands)/437/196/40/29/0/f1";break;
			case 71: returnS = "4War Mace(m)-4,Mag-Strike(hands)/502/224/40/34/0/f1";break;

			case 72: //クレイモア 6
				returnS = "5Bastard Sword(m)-5,Mag-Strike(hands)/399/246/50/45/0/r15";break;
			case 73: returnS = "6*Bastard Sword(m)-6,Mag-Strike(hands)/464/316/50/50/0/r18";break;
			case 74: returnS = "7!Bastard Sword(m)-7,Mag-Strike(hands)/530/475/55/76/0/r21";break;

			//ここから盾
			case 75: returnS = "1General Shield-1,Shield/100/25/0/";break;
			case 76: returnS = "1Anti Magic Shield-1,Shield/115/12/4/r4";break;
			case 77: returnS = "2General Shield-2,Shield/115/30/0";break;
			case 78: returnS = "2Anti Magic Shield-2,Shield/132/15/8/r8";break;
			case 79: returnS = "3General Shield-3,Shield/132/35/0/";break;
			case 80: returnS = "3Anti Magic Shield-3,Shield/151/17/12/r12";break;
			case 81: returnS = "4General Shield-4,Shield/151/40/0/";break;
			case 82: returnS = "4Anti Magic Shield-4,Shield/173/20/16/r16";break;
			case 83: returnS = "5General Shield-5,Shield/173/45/0/";break;
			case 84: returnS = "5Anti Magic Shield-5,Shield/198/22/20/r20";break;
			case 85: returnS = "5Fireproof（C） Shield-5,Shield/86/15/0/f1";break;

			case 86: returnS = "6*Universal Shield-6,Shield/198/60/10/r10";break;
			case 87: returnS = "6*Fireproof（B） Shield-6,Shield/99/20/0/f2";break;
			case 88: returnS = "7!Rare Universal-7,Shield/227/75/20/r20";break;
			case 89: returnS = "7!Fireproof（A） Shield-7,Shield/113/25/0/f3";break;

			//ここから鎧
			case 90: returnS = "1Fluorite Class,Armour/10/30/-1/x-4";break;
			case 91: returnS = "2Apatite Class,Armour/20/45/-1/x-8";break;
			case 92: returnS = "3Feldspar Class,Armour/30/60/-1/x-12";break;
			case 93: returnS = "4Quartz Class,Armour/40/80/-1/x-16";break;
			case 94: returnS = "5Topaz Class,Armour/55/110/-1/x-16";break;
			case 95: returnS = "6*Corundum Class,Armour/70/150/-1/x-16";break;
			case 96: returnS = "7!Diamond Class,Armour/85/200/-1/x-16";break;
			case 97: returnS = "1Flu-Charge,Short-Term Armour/10/115/450/x-4";break;
			case 98: returnS = "2Apa-Charge,Short-Term Armour/20/130/475/x-8";break;
			case 99: returnS = "3Fel-Charge,Short-Term Armour/30/145/500/x-12";break;
			case 100: returnS = "4Qua-Charge,Short-Term Armour/40/160/525/x-16";break;
			case 101: returnS = "5Top-Charge,Short-Term Armour/50/175/550/x-16";break;

			case 102: returnS = "1LV0 Of Magic Armour,Variable Armour/10/15/-1/rr30/x-4";break;
			case 103: returnS = "1LV1 Of Magic Armour,Variable Armour/16/38/-1/rr33/x-4";break;
			case 104: returnS = "2LV2 Of Magic Armour,Variable Armour/22/46/-1/rr36/x-8";break;
			case 105: returnS = "3LV3 Of Magic Armour,Variable Armour/28/55/-1/rr39/x-8";break;
			case 106: returnS = "4LV4 Of Magic Armour,Variable Armour/34/68/-1/rr42/x-12";break;
			case 107: returnS = "5LV5 Of Magic Armour,Variable Armour/40/80/-1/rr45/x-16";break;
			case 108: returnS = "6*LV6 Of Magic Armour,Variable Armour/46/99/-1/rr99/x-16";break;
			case 109: returnS = "7!LV7 Of Magic Armour,Variable Armour/52/115/-1/rr51/x-16";break;

			case 110: returnS = "1Flu-Spell,Magic Defense/10/15/-1/r11/x-4";break;
			case 111: returnS = "2Apa-Spell,Magic Defense/20/22/-1/r14/x-8";break;
			case 112: returnS = "3Fel-Spell,Magic Defense/30/30/-1/r17/x-12";break;
			case 113: returnS = "4Qua-Spell,Magic Defense/40/40/-1/r20/x-16";break;
			case 114: returnS = "5Top-Spell,Magic Defense/55/55/-1/r23/x-16";break;
			case 115: returnS = "6*Cor-Spell,Magic Defense/70/75/-1/r28/x-16";break;
			case 116: returnS = "7!Dia-Spell,Magic Defense/85/99/-1/r36/x-16";break;

			case 117: returnS = "1Lamb Leather Suit,Leather Armour/7/12/-1/z2";break;
			case 118: returnS = "1Python Leather Suit,Leather Armour/7/12/-1/c2";break;
			case 119: returnS = "6*Dragon Leather Suit,Leather Armour/9/44/-1/f1";break;

			case 120: returnS = "1Robe of Ash,Witch Dress/5/6/-1/r4/m4";break;
			case 121: returnS = "2Robe of Green,Witch Dress/5/8/-1/r7/m7";break;
			case 122: returnS = "3Robe of Blue,Witch Dress/5/10/-1/r10/m10";break;
			case 123: returnS = "4Robe of Red,Witch Dress/5/12/-1/r16/m10";break;
			case 124: returnS = "5Robe of White,Witch Dress/5/14/-1/r14/m16";break;
			case 125: returnS = "6*Robe of Indigo,Witch Dress/5/24/-1/r19/m15";break;
			case 126: returnS = "7!Robe of Gold,Witch Dress/5/34/-1/r20/m20";break;

			case 127: returnS = "4Robot Chariot,Flame Radiation/44/82/-1/x-16";break;
			case 128: returnS = "5Mega Chariot,Flame Radiation/52/100/-1/x-16";break;
			case 129: returnS = "6*Giga Chariot,Flame Radiation/60/118/-1/x-16";break;

			//ここから手装備/
			case 130: returnS = "1Gauntlet of Steel,Gauntlet/4/18/";break;
			case 131: returnS = "1Gauntlet of Engineer,Gauntlet/4/16/t2";break;
			case 132: returnS = "1Gauntlet of Fighter,Gauntlet/4/32/";break;

			case 133: returnS = "5Gauntlet of Power,Gauntlet/4/44/p10";break;
			case 134: returnS = "5Gauntlet of IronMan,Gauntlet/4/42/b8";break;
			case 135: returnS = "6*Mighty Gauntlet,Gauntlet/1/74/t10";break;
			case 136: returnS = "6*Energy Gauntlet,Gauntlet/1/48/p14";break;
			case 137: returnS = "7!Ultimate Gauntlet,Gauntlet/2/112/";break;

			case 138: returnS = "1Bangle Of Alpha,Bangle/0/15/c1";break;
			case 139: returnS = "1Bangle Of Beta,Bangle/0/13/d1";break;
			case 140: returnS = "1Bangle Of Gamma,Bangle/0/11/e1";break;
			case 141: returnS = "1Bangle Of Delta,Bangle/0/9/z1";break;
			case 142: returnS = "1Bangle Of Epsilon,Bangle/0/7/y1";break;
			case 143: returnS = "1Bangle Of Zeta,Bangle/0/5/r11";break;
			case 144: returnS = "1Bangle Of Eta,Bangle/0/3/r13";break;
			case 145: returnS = "1Bangle Of Theta,Bangle/0/2/r15";break;
			case 146: returnS = "1Bangle Of Iota,Bangle/0/1/r17";break;

			case 147: returnS = "6*Bangle Of Prodigy,Bangle/0/19/r7/c1/d1/e1";break;
			case 148: returnS = "7!Bangle Of Camel,Bangle/0/27/r7/b31";break;

			case 149: returnS = "1Stab Gloves,Gloves/0/13/";break;
			case 150: returnS = "1Black Gloves,Gloves/0/4/m3";break;
			case 151: returnS = "2Finesse's Gloves,Gloves/0/5/t4";break;
			case 152: returnS = "3Driver's Hands,Gloves/0/5/z2";break;
			case 153: returnS = "4Assassin Gloves,Gloves/0/9/s7";break;
			case 154: returnS = "6*Silver fingers,Gloves/0/13/t16";break;
			case 155: returnS = "6*Gold fingers,Gloves/0/13/m18";break;
			case 156: returnS = "7!Cosmic fingers,Gloves/3/13/m1";break;

			//ここから頭装備
			case 157: returnS = "1Leather Hat,Hat/0/11/";break;
			case 158: returnS = "2Bronze Helmet,Helmet/0/16/";break;
			case 159: returnS = "3Steel Helmet,Helmet/0/25/";break;
			case 160: returnS = "4Burgonet,Helmet/0/56/";break;
			case 161: returnS = "5Knight Helmet,Helmet/4/68/";break;

			case 162: returnS = "6*Viking Helmet,Helmet/1/48/p8";break;
			case 163: returnS = "6*Magma Guard,Helmet/4/50/f1";break;
			case 164: returnS = "6*Lion Head,Helmet/4/87/";break;
			case 165: returnS = "7!King Helmet,Helmet/4/131/";break;

			case 166: returnS = "1Mage Hat,Magic Hat/0/4/m5";break;
			case 167: returnS = "3Sorcerer Hat,Magic Hat/0/4/m3/r3";break;
			case 168: returnS = "5Amulet Hat,Magic Hat/0/4/r16";break;
			case 169: returnS = "6*Mana Head,Magic Hat/3/14/m18";break;
			case 170: returnS = "7!Fairy Hat,Magic Hat/3/22/m26";break;

			case 171: returnS = "1Goggle,Protective/0/8/e2";break;

			case 172: returnS = "2Immortal Headband,Magic Fiber/0/1/d2";break;
			case 173: returnS = "2Insomnia Headband,Magic Fiber/0/1/z2";break;
			case 174: returnS = "2Indomitable Headband,Magic Fiber/0/1/y2";break;
			case 175: returnS = "2Victory Headband,Magic Fiber/0/1/c1/d1";break;
			case 176: returnS = "6*Moonlight Headband,Magic Fiber/0/1/c1/d1/e1/y1/z1";break;

			case 177: returnS = "3Masquerade,Mask/0/9/s22";break;
			case 178: returnS = "3Lion,Mask/0/18/p18";break;
			case 179: returnS = "3Beast,Mask/0/27/b6";break;
			case 180: returnS = "6*Devil,Mask/0/36/m46";break;

			case 181: returnS = "6*Lady,Hair Ornaments/3/9/s17";
				break;
			case 182: returnS = "6*Platinum Band,Hair Ornaments/3/24/c2/y1/z1";
					break;

			//ここからリトルアイテム
			case 183: returnS = "1Lightning Rod,Automatic/1";break;
			case 184: returnS = "1Lightning Rod,Automatic/1";break;
			case 185: returnS = "2Lightning Rod x2,Automatic/2";break;
			case 186: returnS = "2Lightning Rod x2,Automatic/2";break;
			case 187: returnS = "3Lightning Rod x3,Automatic/3";break;
			case 188: returnS = "4Lightning Rod x4,Automatic/4";break;

			case 189: returnS = "1Blue Jewel,Automatic/1";break;
			case 190: returnS = "1Blue Jewel,Automatic/1";break;
			case 191: returnS = "2Blue Jewel x2,Automatic/2";break;
			case 192: returnS = "2Blue Jewel x2,Automatic/2";break;
			case 193: returnS = "2Blue Jewel x2,Automatic/2";break;
			case 194: returnS = "2Blue Jewel x2,Automatic/2";break;

			case 195: returnS = "3Talisman,Automatic/1";break;
			case 196: returnS = "3Talisman,Automatic/1";break;
			case 197: returnS = "3Talisman,Automatic/1";break;

			case 198: returnS = "2Dragon Head,Command/1";break;
			case 199: returnS = "2Dragon Head,Command/1";break;
			case 200: returnS = "2Dragon Head,Command/1";break;
			case 201: returnS = "4Dragon Head x2,Command/2";break;

			case 202: returnS = "4Lightning Bolt,Command/1";break;
			case 203: returnS = "4Lightning Bolt,Command/1";break;
			case 204: returnS = "4Lightning Bolt,Command/1";break;
			case 205: returnS = "4Lightning Bolt,Command/1";break;

			case 206: returnS = "1Spider Web,Command/1";break;
			case 207: returnS = "1Spider Web,Command/1";break;
			case 208: returnS = "1Spider Web,Command/1";break;
			case 209: returnS = "2Spider Web x2,Command/2";break;
			case 210: returnS = "2Spider Web x2,Command/2";break;
			case 211: returnS = "2Spider Web x2,Command/2";break;

			case 212: returnS = "2Magic Tag,Persistent Form/1";break;
			case 213: returnS = "2Magic Tag,Persistent Form/1";break;
			case 214: returnS = "2Magic Tag,Persistent Form/1";break;
			case 215: returnS = "2Magic Tag,Persistent Form/1";break;
			case 216: returnS = "2Magic Tag,Persistent Form/1";break;
			case 217: returnS = "4Magic Tag x2,Persistent Form/2";break;

			case 218: returnS = "2Giant's Medicine,Persistent Form/1";break;
			case 219: returnS = "2Giant's Medicine,Persistent Form/1";break;
			case 220: returnS = "2Giant's Medicine,Persistent Form/1";break;
			case 221: returnS = "2Giant's Medicine,Persistent Form/1";break;

			case 222: returnS = "2Evil's Medicine,Persistent Form/1";break;
			case 223: returnS = "2Evil's Medicine,Persistent Form/1";break;
			case 224: returnS = "2Evil's Medicine,Persistent Form/1";break;
			case 225: returnS = "2Evil's Medicine,Persistent Form/1";break;

			case 226: returnS = "4Scapegoat Doll,Mini-Game/1";break;
			case 227: returnS = "4Scapegoat Doll x2,Mini-Game/2";break;
			case 228: returnS = "4Scapegoat Doll x2,Mini-Game/2";break;
			case 229: returnS = "4Scapegoat Doll x2,Mini-Game/2";break;

			case 230: returnS = "1Hourglass,Mini-Game/1";break;
			case 231: returnS = "1Hourglass,Mini-Game/1";break;
			case 232: returnS = "1Hourglass,Mini-Game/1";break;
			case 233: returnS = "2Hourglass x 2,Mini-Game/2";break;

			case 234: returnS = "4Double Vipper,Mini-Game/1";break;
			case 235: returnS = "4Double Vipper,Mini-Game/1";break;
			case 236: returnS = "4Double Vipper,Mini-Game/1";break;
			case 237: returnS = "4Double Vipper,Mini-Game/1";break;

			case 238: returnS = "1$100";break;
			case 239: returnS = "1$150";break;
			case 240: returnS = "1$200";break;
			case 241: returnS = "1$250";break;
			case 242: returnS = "1$300";break;
			case 243: returnS = "1$400";break;
			case 244: returnS = "2$600";break;
			case 245: returnS = "2$800";break;
			case 246: returnS = "3$1000";break;
			case 247: returnS = "3$1200";break;
			case 248: returnS = "3$1400";break;
			case 249: returnS = "3$1600";break;
			case 250: returnS = "3$1800";break;
			case 251: returnS = "3$2000";break;
			case 252: returnS = "4$2500";break;
			case 253: returnS = "4$3000";break;
			case 254: returnS = "5$4000";break;
			case 255: returnS = "6$8000";break;

			case 295: returnS = "Black box";break;

			//仮想装備用
			case 1099:	returnS = "Two Handed Weapon";break;
			case 1100:	returnS = "Bare Hand (de-equipped arm1)";break;
			case 1101:	returnS = "Bare Hand (de-equipped arm2)";break;
			case 1102:	returnS = "Unarmed (de-equipped armour)";break;
			case 1103:	returnS = "Bare Hands (de-equipped gauntlets)";break;
			case 1104:		returnS = "Famous (de-equipped helmet)";break;
			case 1106:	returnS = "Empty Sheath (de-equipped spare weapon1)";break;
			case 1107:	returnS = "Empty Sheath (de-equipped spare weapon2)";break;

			case 1111:		returnS = "The Great Escape";break;
		}

	return returnS;
	}



	/**
	 * Overwrites one count with no gold credit, no save and no consumable folding. If the write
	 * throws, a zeroed array is allocated and the write retried; this covers list not existing
	 * yet, while an id outside 0..295 throws again from the retry.
	 */
	public static void recordItemsSale(int id, int num){
		try{
			list[id] = num;
		}catch( Exception e ){
			list = new int[LIST200];
			list[id] = num;
		}
	}

	/**
	 * With plus, num is added to the count; otherwise num replaces it. The same fallback
	 * allocation as in recordItemsSale applies.
	 */
	public static void recordItems(int id, int num, boolean plus){
		Log.e( "---------recordItems" , "(id:"+id +" , num:"+num+" , plus:" +plus);
		if( plus ){
			try{
				list[id] += num;
			}catch( Exception e ){
				list = new int[LIST200];
				list[id] += num;
			}
		}else{
			try{
				list[id] = num;
			}catch( Exception e ){
				list = new int[LIST200];
				list[id] = num;
			}
		}

		// Money ids 238..255 credit gold from the table string, not from num: id 244 ('2$600')
		// adds 600 on every call whether num is 1 or 5.
		if( id >= 238 && id <= 255 ){
			String g = getItemsData(id).substring(2);
			int gain = Integer.parseInt(g);
			gold += gain;
		}
		// Both saves run before the consumable folding below, so the stored item string holds the
		// counts as they were before folding; the next save writes the folded values.
		saveData();

		MainActivity.saveData();


		// fold every consumable slot range into its first slot
		for(int c=0; c<12; c++){
			int idN = 0;
			int idN2 = 0;

			// Each c names a half-open id range [idN, idN2). The twelve ranges tile 183..237
			// without gaps, and their start ids are the ones recordConsumables copies.
			switch( c ){
				case 0:
					idN = 183;
					idN2 = 189;
					break;
				case 1:
					idN = 189;
					idN2 = 195;
					break;
				case 2:
					idN = 195;
					idN2 = 198;
					break;
				case 3:
					idN = 198;
					idN2 = 202;
					break;
				case 4:
					idN = 202;
					idN2 = 206;
					break;
				case 5:
					idN = 206;
					idN2 = 212;
					break;
				case 6:
					idN = 212;
					idN2 = 218;
					break;
				case 7:
					idN = 218;
					idN2 = 222;
					break;
				case 8:
					idN = 222;
					idN2 = 226;
					break;
				case 9:
					idN = 226;
					idN2 = 230;
					break;
				case 10:
					idN = 230;
					idN2 = 234;
					break;
				case 11:
					idN = 234;
					idN2 = 238;
					break;
			}

			// Weighted total of the range: each count is multiplied by the digit at the end of its
			// table string, every slot is then zeroed, and the total is put in the first slot. For
			// c=0 with list[183]=2, list[185]=1 and list[188]=1, the total is 2*1 + 1*2 + 1*4 = 8,
			// so list[183] becomes 8 and 184..188 become 0.
			int sum = 0;
			for(int i=idN; i<idN2; i++){
				int numbers = list[i];
				String item = getItemsData(i);
				Log.i( i +" item : numbers <"+ numbers + ">" , "*** "+ item  );
				// Only the final character is parsed. An ending that is not a digit would make
				// parseInt throw out of recordItems after list has already been changed and saved.
				int doubles = Integer.parseInt( item.substring(item.length()-1) );
				sum += numbers * doubles;
				Log.i( i +" sum : "+ sum , "*** "+"**** ***** ******");
				list[i] = 0;
			}
			// Clamped to 0..48, so a weighted total of 50 is stored as 48 and the excess is lost.
			if( sum > 48 ) sum = 48;
			if( sum < 0 ) sum = 0;
			list[idN] = sum;
		}

		// Must come after the fold, because it copies the first slot of each range.
		recordConsumables();
	}

	/**
	 * Copies the first-slot count of each of the twelve ranges into consumables, with index i
	 * matching range c=i in recordItems. consumables must already exist; the constructor or
	 * reProductConsumables creates it.
	 */
	private static void recordConsumables(){
		for(int i=0; i<12; i++){
			int idN = 0;
			switch( i ){
				case 0:
					idN = 183;
					break;
				case 1:
					idN = 189;
					break;
				case 2:
					idN = 195;
					break;
				case 3:
					idN = 198;
					break;
				case 4:
					idN = 202;
					break;
				case 5:
					idN = 206;
					break;
				case 6:
					idN = 212;
					break;
				case 7:
					idN = 218;
					break;
				case 8:
					idN = 222;
					break;
				case 9:
					idN = 226;
					break;
				case 10:
					idN = 230;
					break;
				case 11:
					idN = 234;
					break;
			}
			consumables[i] = list[idN];
		}

	}


	/**
	 * Twelve consumable counts indexed like the folded ranges: index 0 is the range starting at
	 * 183, and index 11 the one starting at 234.
	 */
	public static int[] consumables;


	/**
	 * Buffer created fresh by each saveData call; saveString only appends to it, so it has meaning
	 * only during a saveData call.
	 */
	private static StringBuilder itemDataArg;

	/**
	 * Encodes every positive count in list as a three-character record and writes the text to one
	 * of three save files. Zero and negative counts are left out, so they load back as 0.
	 */
	public static void saveData(){
		Log.e( "Items" , "*** 101 c : "+ 'e' );
		Log.e( "Items" , "*** 112 c : "+ 'p' );

		itemDataArg = new StringBuilder();

		// Even ids are written first and odd ids second. Each record carries its own id, so this
		// order does not change what the constructor rebuilds.
		for(int i=0;i<LIST200;i+=2){
			int num = list[i];
			if( num > 0 ){
				saveString(i, num);
		}	}
		for(int i=1;i<LIST200;i+=2){
			try{
				int num = list[i];
				if( num > 0 ){
					saveString(i, num);
		}	}	catch( Exception e ){
				Log.e("!!!!!!!!!!!!!!!!!!!!!!","i:"+i+" e<"+e);
		}	}
		Log.e( "*** Item ***" , "iDA : "+itemDataArg);


		// The file is chosen by MainActivity.cbCounter modulo 4: 0, 1 and 2 select savedata,
		// savedata_sec and savedata_thi, and 3 writes nothing here. Failures from str2file are
		// logged and swallowed.
		if( MainActivity.AVAILABLE_SAVE ){
			String arg = itemDataArg.toString();

			try{
				if( MainActivity.cbCounter%4 == 0 )	MainActivity.str2file( arg, "savedata" );
				else if( MainActivity.cbCounter%4 == 1 )	MainActivity.str2file( arg, "savedata_sec" );
				else if( MainActivity.cbCounter%4 == 2 )	MainActivity.str2file( arg, "savedata_thi" );

			}
			catch (Exception e) {
				Log.e("ITEMs", "e : "+ e);
		}	}
	}



	/**
	 * Inverse of the constructor's decoding. Id 183 with count 5 gives 183/16=11 and 183%16=7, so
	 * chars with codes 111, 107 and 105. Ids up to 295 give a first part of at most 18, which the
	 * constructor turns back into the same id.
	 */
	private static void saveString(int i, int num){
		Log.i("**************::","+++ i:"+i +" / num:"+num);
		int s_digit = i/16;
		int f_digit = i%16;
		int s = s_digit + 100;
		int f = f_digit + 100;
		int n = num + 100;

		char sc = (char)s;
		char fc = (char)f;
		char nc = (char)n;

		itemDataArg.append(sc);
		itemDataArg.append(fc);
		itemDataArg.append(nc);
	}


	/**
	 * Rebuilds the per-slot id lists from the current counts and reads list directly, so list must
	 * exist first. Each equipment list begins with its sentinel, followed by the held ids of its
	 * range in ascending order.
	 */
	public static void makeList(){
		weapon = new ArrayList<Integer>();
		shield = new ArrayList<Integer>();
		armour = new ArrayList<Integer>();
		helmet = new ArrayList<Integer>();
		gauntlet = new ArrayList<Integer>();
		little = new ArrayList<Integer>();
		subWeapon = new ArrayList<Integer>();

		// helmet receives sentinel 1103 and ids 130..156, while gauntlet receives 1104 and ids
		// 157..182. little gets no sentinel.
		weapon.add(1100);
		shield.add(1101);
		armour.add(1102);
		helmet.add(1103);
		gauntlet.add(1104);
		subWeapon.add(1106);

		for(int i=0; i<256; i++){
			int num = list[i];
			if( num > 0 ){
				String itemName = getItemsData(i);
				int cut = itemName.indexOf(",");
				if( cut > 0 ){
					itemName = itemName.substring(1,cut);
				}
				Log.w("** "+itemName, "** ** "+num);
				// Ids 7..42 and 50..74 go to weapon, and ids 0..6 and 43..49 go to subWeapon. Ids
				// 238..255 fall through every branch and appear in no list.
				if( i <= 74 ){
					if( i >= 7 && (i <= 42 || i > 49) ) weapon.add(i);
					else	subWeapon.add(i);
				}
				else if( i > 74 && i <= 89 ) shield.add(i);
				else if( i > 89 && i <= 129 ) armour.add(i);
				else if( i > 129 && i <= 156 ) helmet.add(i);
				else if( i > 156 && i <= 182 ) gauntlet.add(i);
				else if( i > 182 && i <= 237 ) little.add(i);
		}	}
		// Second pass: held ids 7..31 and 50..67, whose categories mark them single-handed, are
		// also appended to shield, after the shield ids added above.
		for(int i=7; i<68; i++){
			if( i >= 32 && i <= 49 ) continue;
			int num = list[i];
			if( num > 0 ) shield.add(i);
		}

		Log.e("// Items.makeList()", "// weapons.size() "+weapon.size() );
		Log.e("// Items.makeList()", "// shield.size() "+shield.size() );
		Log.e("// Items.makeList()", "// armour.size() "+armour.size() );
		Log.e("// Items.makeList()", "// helmet.size() "+helmet.size() );
		Log.e("// Items.makeList()", "// gauntlet.size() "+gauntlet.size() );
		Log.e("// Items.makeList()", "// subWeapons.size() "+subWeapon.size() );

	}


	/**
	 * Scales weaponAtk by the ratio of charPower to a per-group divisor, clamped to 0.75..2.0
	 * (0.75..4.0 for ids 0..6 and 43..49), then adds charPower/4 in integer division. Example: id
	 * 7 with weaponAtk 54 and charPower 60 gives 60/40=1.5, 54*1.5=81, plus 15, so 96. Id 0 with
	 * weaponAtk 20 and charPower 90 gives 5.0, capped to 4.0, so 80 plus 22, which is 102.
	 */
	public static int calAtk(int weaponId, int weaponAtk, int charPower){
		boolean four = false;
		// Ids outside 0..74 keep n at 9999, so the ratio drops to the 0.75 floor for any charPower
		// below 7499.
		int n = 9999;
		if( weaponId >= 0 && weaponId < 7 ){//:ダガー
			n = 18;
			four = true;
		}else if( weaponId >= 7 && weaponId < 14 ){//:カタナ
			n = 40;
		}else if( weaponId >= 14 && weaponId < 21 ){//:ブロードソード
			n = 42;
		}else if( weaponId >= 21 && weaponId < 25 ){//:アクス
			n = 44;
		}else if( weaponId >= 25 && weaponId < 32 ){//:ロッド
			n = 28;
		}else if( weaponId >= 32 && weaponId < 37 ){//:クレイモア
			n = 64;
		}else if( weaponId == 37 ){//:大アクス
			n = 72;
		}else if( weaponId == 38 ){//:クレイモアⅦ
			n = 64;
		}else if( weaponId >= 39 && weaponId < 43 ){//:ジャイ
			n = 68;
		}else if( weaponId >= 43 && weaponId < 50 ){//:sub魔力増加
			n = 25;
			four = true;
		}else if( weaponId >= 50 && weaponId < 57 ){//katana魔力増加
			n = 40;
		}else if( weaponId >= 57 && weaponId < 64 ){//soad
			n = 42;
		}else if( weaponId >= 64 && weaponId < 68 ){//Axe
			n = 44;
		}else if( weaponId >= 68 && weaponId < 72 ){//spwar
			n = 68;
		}else if( weaponId >= 72 && weaponId < 75 ){//bas
			n = 64;
		}

		float value = (float)charPower / n;
		if( value < 0.75f ) value = 0.75f;
		if( four == false ){
			if( value > 2.0f ) value = 2.0f;
		}else{
			if( value > 4.0f ) value = 4.0f;
		}

		// The integer quarter of charPower is added to the float product, and the sum is truncated
		// by the cast.
		int val = (int)(weaponAtk * value + charPower/4);
		return val;
	}

	/**
	 * Uses the smaller of two positive weapon values, or the other value when either is 0, then
	 * adds a third of charTeqnique in integer division. Example: 60 and 40 with technique 30 give
	 * 40 + 10 = 50, and 0 and 55 give 55 + 10. If both are 0 the base is 0; if one is negative and
	 * neither is 0, the base also stays 0.
	 */
	public static int calHitRate(int weapon1, int weapon2, int charTeqnique){
		int rate = 0;
		if( weapon1 == 0 ) rate = weapon2;
		if( weapon2 == 0 ) rate = weapon1;
		if( weapon1 > 0 && weapon2 > 0 ) {
			if( weapon1 > weapon2 ) rate = weapon2;
			else	rate = weapon1;
		}
		return rate + charTeqnique/3;
	}

	/**
	 * Returns up to five integers that follow the first slash of the item's table string, in
	 * order. Parsing stops at a field that is not an integer, at a field with no slash after it,
	 * or once five are read, and unread places stay 0. Example: '3Quick
	 * Dagger,Sub(single)/8/26/60/45/0/s3' gives [8, 26, 60, 45, 0], while a sentinel such as 1100
	 * has no slash and gives all zeros. canEquip reads index 0 as load and index 3 as required
	 * technique.
	 */
	public static int[] getWeaponInfo(int id){
		int[] weapon = new int[5];//0:load,3:teq
		String lastD = "";
		int secondCut = 0;

		// With no slash, indexOf returns -1, so substring(0) keeps the string whole and the first
		// pass of the loop fails.
		secondCut =  getItemsData(id).indexOf("/");
		lastD =  getItemsData(id).substring(secondCut+1);
		int counter = 0;
		while(true){
			try{
				secondCut =  lastD.indexOf("/");
				String str = lastD.substring(0, secondCut);
				lastD = lastD.substring(secondCut+1);
				weapon[counter] = Integer.parseInt(str);
				counter ++;
			}catch( Exception e ){
				break;
			}
		}
		return weapon;
	}

	/**
	 * Same parsing as getWeaponInfo, used for ids 90..182. Example: '1Fluorite
	 * Class,Armour/10/30/-1/x-4' gives [10, 30, -1, 0, 0]. canEquip reads index 0 as the minimum
	 * for bod on armour and as the restriction code for ids 130..182.
	 */
	public static int[] getArmourHelmetInfo(int id){
		int[] armo = new int[5];
		String lastD = "";
		int secondCut = 0;

		secondCut =  getItemsData(id).indexOf("/");
		lastD =  getItemsData(id).substring(secondCut+1);
		int counter = 0;
		while(true){
			try{
				secondCut =  lastD.indexOf("/");
				String str = lastD.substring(0, secondCut);
				lastD = lastD.substring(secondCut+1);

				armo[counter] = Integer.parseInt(str);
				counter ++;
			}catch( Exception e ){
				break;
			}
		}
		return armo;
	}


	/**
	 * Decides by id range whether who may put item into slot parts. Ids below 90 (weapons and
	 * shields) get a load and technique check, 90..129 a single stat check, and 130..182 a
	 * restriction code; ids 183 and up always pass.
	 */
	public static boolean canEquip(int item, int parts, int who){
		boolean available = true;

		if( item < 90 ){//武器
			int anotherItem = -1;
			// parts 0 compares against the item in column 15 of who's row and parts 1 against
			// column 14. Any other parts uses id -1, whose placeholder string has no slash and so
			// adds 0 load.
			if( parts == 0 )		anotherItem = StableStatus.int2Array[who][15];
			else if( parts == 1 )	anotherItem = StableStatus.int2Array[who][14];

			int anotherLoad = Items.getWeaponInfo(anotherItem)[0];
			int[] data = Items.getWeaponInfo(item);
			int thatLoad = data[0];
			float sum = anotherLoad + thatLoad;
			int power = StableStatus.getPlus12Status(who,-1,-1,5);
			Log.i("Items.canEquip("+item+", "+ parts+", "+ who+")","***power : "+ power);
			// The item is refused when the combined load divided by power reaches 7. Example:
			// loads 100 and 36 with power 20 give 6.8 and pass, while with power 19 they give
			// about 7.16 and fail. Because sum is a float, power 0 does not throw: a positive sum
			// gives Infinity and is refused.
			float whoseLoad = sum/power;
			Log.i("Items +++ canEquip", "sum : "+ sum +" / whoseLoad : "+ whoseLoad);
			if( whoseLoad >= 7 ) available = false;

			// The technique requirement is read only from the item being equipped; the other
			// hand's requirement is not checked.
			int nt = data[3];
			int teq = StableStatus.getPlus12Status(who,-1,-1,6);
			Log.i("Items +++ canEquip", "character-teq : "+ teq +" / needTeq : "+ nt );
			if( teq < nt ) available = false;

		}else if( item >= 90 && item < 130 ){//防具
			// Armour needs bod to reach field 0; the Fluorite Class armour, id 90, needs 10.
			int nd = Items.getArmourHelmetInfo(item)[0];
			int bod = StableStatus.getPlus12Status(who,-1,-1,8);
			Log.e("@@@@@@@@@@@@","@@@ ne : "+ nd +" / bod : "+ bod);
			if( bod < nd ) available = false;

		}else if( item >= 130 && item < 183 ){
			// the first value names the characters who cannot wear it
			int ntype = Items.getArmourHelmetInfo(item)[0];
			// Codes 1..4 refuse the who values {0,2}, {1,2}, {0,1} and {2} respectively; code 0 or
			// any other value lets everyone equip.
			switch( ntype ){
			case 1:
				if( who==0 || who==2 ) available = false;
				break;

			case 2:
				if( who==1 || who==2 ) available = false;
				break;

			case 3:
				if( who==0 || who==1 ) available = false;
				break;

			case 4:
				if( who==2 ) available = false;
				break;
			}
		}
		return available;
	}

	/**
	 * Sum of field 0 of the items in columns 14 and 15 of who's row, the same two loads canEquip
	 * adds; an empty-slot sentinel contributes 0.
	 */
	public static int getLoadingWeight(int who){
		int[] data = Items.getWeaponInfo(StableStatus.int2Array[who][14]);
		int load = data[0];
		data = Items.getWeaponInfo(StableStatus.int2Array[who][15]);
		load += data[0];
		return load;
	}


	/**
	 * Sets gold to value; nothing is saved here.
	 */
	public static void getGoldInfo(int value){
		gold = value;
	}

	/**
	 * Subtracts without checking the balance, so gold can go negative, and then asks MainActivity
	 * to save.
	 */
	public static void useGold(int value){
		gold -= value;
		MainActivity.saveData();
	}




	/**
	 * Up to eight ids chosen by getAssessmentOfItems, highest counts first.
	 */
	public static ArrayList<Integer> ass3;

	/**
	 * Selects surplus items and prices them. Candidates are ids 0..182 held at least 4 times,
	 * below level 6, whose name contains none of the dagger, katana or short-term words of the
	 * current language. Candidates are ordered by count and the first eight kept in ass3. The four
	 * sale totals are only added to here, never reset, so resetAssessment must run before each
	 * call to get fresh totals.
	 */
	public static void getAssessmentOfItems(){
		ArrayList<Integer> ass = new ArrayList<Integer>();
		for(int i=0; i<183; i++){
			int num_item = 0;
			try{num_item = list[i];}catch( Exception e ){}
			if( num_item >= 4 ){
				String itemName = Items.getItemsData(i);
				// The level is the first character, and every entry for ids 0..182 starts with a
				// digit.
				int level = Integer.parseInt( itemName.substring(0,1));
				int cut = itemName.indexOf(",");
				if( cut > 0 ){
					itemName = itemName.substring(1,cut);
				}
				// A match at any position, including 0, excludes the item.
				int ngWord =  itemName.indexOf("ダガー");
				if( MainActivity.english_mode ) ngWord =  itemName.indexOf("Dagger");
				if( ngWord < 0 ){
					ngWord =  itemName.indexOf("カタナ");
					if( MainActivity.english_mode ) ngWord =  itemName.indexOf("Katana");
					if( ngWord < 0 ){
						ngWord =  itemName.indexOf("短期");
						if( MainActivity.english_mode ) ngWord =  itemName.indexOf("Short-Term");
						if( ngWord < 0 ){
							if( level < 6 ){
								ass.add(i);
			}	}	}	}	}	}
		Log.e("~~~~~~~~~~~~~~~~~~ass.size", "~~~ ass.size() "+ ass.size());

		ArrayList<Integer> ass2 = new ArrayList<Integer>();
		// Insertion sort by descending count: each id goes before the first entry whose count is
		// not greater, so on ties later ids land in front. Counts 5, 9 and 5 for ids a, b and c
		// give the order b, c, a.
		for(int i=0; i<ass.size(); i++){
			int id = ass.get(i);
			int num = 0;
			try{num = list[id];}catch( Exception e ){}
			boolean add = false;
			for(int j=0; j<ass2.size(); j++){
				int id2 = ass2.get(j);
				int num2 = 0;
				try{num2 = list[id2];}catch( Exception e ){}
				if( num >= num2 ){
					ass2.add(j, id);
					add = true;
					break;
			}	}
			if( !add ) ass2.add(id);
		}

		ass3 = new ArrayList<Integer>();
		for(int i=0; i<ass2.size(); i++){
			int id = ass2.get(i);
			String itemName = Items.getItemsData(id);
			int cut = itemName.indexOf(",");
			if( cut > 0 ){
				itemName = itemName.substring(1,cut);
			}
			int num = 0;
			try{num = list[id];}catch( Exception e ){}
			// Only the first eight sorted ids are kept, though every candidate is still logged.
			if( i < 8 ) ass3.add(id);
				Log.e( i+"売れる品物" , "数量 "+ num +" *** "+itemName );
		}

		for(int i=0; i<ass3.size(); i++){
			int id = ass3.get(i);
			String itemName = Items.getItemsData(id);
			int level = Integer.parseInt( itemName.substring(0,1));
			// getPriceBase receives the whole string, category included, because the category
			// words decide the base.
			int base = getPriceBase(itemName);
			int cut = itemName.indexOf(",");
			if( cut > 0 ){
				itemName = itemName.substring(1,cut);
			}
			int num = 0;
			try{num = list[id];}catch( Exception e ){}
			// Two of each item are held back and the rest is rounded down to an even number: 7
			// held gives 5, then 4, and 4 held gives 2.
			int buy_num = num - 2;
			if( buy_num%2 == 1 ) buy_num--;
			// Price multiplier 2^level / 2: level 1 gives 1, level 3 gives 4 and level 5 gives 16.
			int pow = (int) (Math.pow(2, level) / 2);
			base = base * pow;

			// price = base * sold count * (int)(moneyRate*100) / 100, in integer steps. Example: a
			// level 3 shield with base 70 becomes 280, and with 7 held and moneyRate 1.0 the price
			// is 280 * 4 * 100 / 100 = 1120.
			float r = RoomAct.moneyRate * 100f;
			int price = base * buy_num * (int) r / 100;
			Log.e( "Items.getAss----", "base:"+base +" r:"+r +" num:"+buy_num +" price:"+ price);
			// Ids below 75 count toward weapons_sale and the rest toward armours_sale; both add
			// sold quantities, not money.
			if( id < 75 ) weapons_sale += buy_num;
			else armours_sale += buy_num;

			// average_sale sums the rate-adjusted unit prices and is divided afterwards by the
			// number of chosen ids; when none are chosen it is left as it was.
			average_sale += (int) r * base / 100;
			sum_sale += price;

			Log.e( i+"単価:"+base , "数量 "+ buy_num +" / 合計 "+ price +" / "+ itemName );
		}
		if( ass3.size() > 0)average_sale /= ass3.size();
	}

	/**
	 * Returns the base price of the first category word found in the whole table string, checked
	 * in the order below. A match at index 0 is ignored, which never matters because table strings
	 * begin with a digit. Example: '1Robe of Ash,Witch Dress/5/6/-1/r4/m4' contains no earlier
	 * word but 'Dress', so it gets 60; a string that matches none gets 40.
	 */
	public static int getPriceBase(String itemName){
		int base;
		String c1 = "片";
		String c2 = "両";
		String c3 = "盾";
		String c4 = "鎧";
		String c5 = "装甲";
		String c6 = "戦闘服";
		String c7 = "魔術師正装";
		String c8 = "小手";
		String c9 = "腕輪";
		String c10 = "グローブ";
		String c11 = "兜";

			// English mode swaps in English words, but the order still decides: a string
			// containing both an earlier and a later word gets the earlier word's base.
			if( MainActivity.english_mode ){
				c1 = "single";
				c2 = "hands";
				c3 = "Shield";
				c4 = "Armour";
				c5 = "Armour";
				c6 = "Suit";
				c7 = "Dress";
				c8 = "Gauntlet";
				c9 = "Bangle";
				c10 = "Gloves";
				c11 = "Helmet";
			}
		if( itemName.indexOf( c1 ) > 0 )		base = 60;
		else if( itemName.indexOf( c2 ) > 0 )	base = 105;
		else if( itemName.indexOf( c3 ) > 0 )	base = 70;
		else if( itemName.indexOf( c4 ) > 0 )	base = 110;
		else if( itemName.indexOf( c5 ) > 0 )	base = 80;
		else if( itemName.indexOf( c6 ) > 0 )	base = 90;
		else if( itemName.indexOf( c7 ) > 0 )	base = 60;
		else if( itemName.indexOf( c8 ) > 0 )	base = 55;
		else if( itemName.indexOf( c9 ) > 0 )	base = 95;
		else if( itemName.indexOf( c10 ) > 0 )	base = 45;
		else if( itemName.indexOf( c11 ) > 0 )	base = 100;
		else									base = 40;
		return base;
	}

	/**
	 * Totals written by getAssessmentOfItems and cleared by resetAssessment.
	 */
	public static int sum_sale,weapons_sale,armours_sale,average_sale;

	public static void resetAssessment(){
		weapons_sale = 0;
		armours_sale = 0;
		average_sale = 0;
		sum_sale = 0;
	}

	/**
	 * Reloads otsuQLV and otsuQRANK from ids 256 and 257. When both are zero it stores the
	 * defaults 1 and 3 in list and saves at once, so calling it twice saves only the first time.
	 */
	public static void setOtsuQ(){
		otsuQLV = list[256];
		otsuQRANK = list[257];
		if( otsuQLV == 0 && otsuQRANK == 0 ){
			otsuQLV = 1;
			otsuQRANK = 3;
			recordItemsSale(256,1);
			recordItemsSale(257,3);
			saveData();
	}	}

	/**
	 * Zeroes id 259 in memory only; nothing is saved until the next saveData.
	 */
	public static void resetRate(){
		list[259] = 0;
	}

	/**
	 * Swaps in a new zeroed array; anything still holding the old array keeps the old counts.
	 */
	private static void resetConsumables(){
		consumables = new int[12];
	}



	/**
	 * Copies the first twelve values of temp into a new consumables array. A temp shorter than 12
	 * throws partway and leaves consumables partly filled. list is not touched, so the next
	 * recordItems overwrites these with the folded counts from list.
	 */
	public static void reProductConsumables(int[] temp){
		consumables = new int[12];
		for(int i=0; i<12; i++){
			consumables[i] = temp[i];
			Log.e("------------reProductConsumables","*** consumables["+i+"] "+ consumables[i]);
	}	}



}
