/*
 * Static per-magic-ID tables for the battle system: target branching, description text, icon
 * colour, MP cost, level, range, healing or revival HP, hit value, abnormal-status chance, and a
 * status line for a chosen character. Most methods are plain switch lookups with no state.
 * getOtsu4Judge, getMagicOfAbnormal and getMagicAndStatus also read TemporaryStatus.int2Array, and
 * getMagicOfBlue calls TemporaryStatus mutators unless conf is true. getMagicRange writes thisName
 * as a side effect, so code that reads thisName sees the name from the last getMagicRange call.
 * MainActivity.english_mode switches the text built by getWord and getWords.
 */
package zenvaria.game.ddd.battle;

import android.util.Log;

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.StableStatus;

public class Magics {
	/**
	 * Set only by getMagicRange, to the Japanese name of the magic it last looked up, or to an
	 * empty string when that ID is not in its table.
	 */
	public static String thisName;
	
	/**
	 * 魔法の強制分岐が設定された値を返します。
	 * @param skill_num		分岐と決定する魔法ID
	 * @return			決定した分岐。0：ユーザ指定どおり　1：敵選択　2：自分選択
	 */
	public static int getOtsu4Judge(int skill_num){
		//この魔法IDの魔法は攻撃魔法か
		int ver = 0;
		if (skill_num > 1000){
			skill_num = skill_num - 1000;
			ver = ver + 1000;
		}
		int otsu = 0;
		// sta[k] holds int2Array[0][100 + k], always from row 0 whatever the caster. So sta[3] is
		// column 103, sta[8] is column 108, and so on. getWords shows columns 103 to 110 as status
		// names (103 bad vision, 104 sleep, 108 collapse, 110 zero resistance).
		int sta[] = new int[11];
		for (int i = 0; i < 11 ; i++){
			sta[i] = TemporaryStatus.int2Array[0][i+100];
		}
		
		// Besides the documented 0, 1 and 2, cases 53, 55 and 65 return 3, and any ID not listed
		// returns 0.
		switch (skill_num) {
		case 20://スパイダー・ネット
			otsu = 2;
			ver++;
			break;
		case 41:
			otsu = 0;
			break;
		case 42:
			otsu = 0;
			break;
		case 43:
			otsu = 0;
			break;
		case 44:
			otsu = 0;
			break;
		case 45://シールド
			otsu = 0;
			break;
		case 46://ファイア
			otsu = 0;
			break;
		case 47://フィックス
			otsu = 2;
			break;
		case 48://ブレイクダウン
			otsu = 2;
			// Conditional cases start at 2 and drop to 0 when the matching row-0 status column is
			// positive. For example, 48 with int2Array[0][108] = 1 returns 0. For 1048, however,
			// ver becomes 1001, and that overrides the result whatever sta holds.
			if (sta[8] > 0){
				otsu = 0;
			}
			ver++;
			break;
		case 49://セルフ・リフューエル
			otsu = 0;
			break;
		case 50://ランアウェイ
			otsu = 2;
			break;
		case 51://リセット
			otsu = 2;
			ver++;
			break;
		case 52://キルスイッチ
			otsu = 2;
			ver++;
			break;
		case 53://ツーストローク
			otsu = 3;
			break;
		case 54://フル・リフューエル
			otsu = 0;
			break;
		case 55://エクスプロージョンプルーフ
			otsu = 3;
			break;
		case 56://ポイゾニング
			otsu = 2;
			if (sta[3] > 0){
				otsu = 0;
			}
			ver++;
			break;
		case 57://Bomb
			otsu = 0;
			break;
		case 58://CrossFire
			otsu = 0;
			break;
		case 59://Final Nail
			otsu = 0;
			break;
		case 60://Overflow
			otsu = 2;
			break;
		case 61://Stranger
			otsu = 2;
			ver++;
			break;
		case 62://PREDICTION
			otsu = 2;
			break;
		case 63://Restore
			otsu = 2;
			break;
		case 64://魔法：ヘルスパーク
			otsu = 0;
			break;
		case 65://魔法：パルス
			otsu = 3;
			break;
		case 66://オリンピック魔法：13アローズ（インデスの能力）
			otsu = 0;
			break;
		case 67://ライトニング・ボルト
			otsu = 1;
			break;
		case 68://ブラッディ・ムーン
			otsu = 0;
			break;
		case 69://パワー・ドレイン
			otsu = 2;
			break;
		case 70:
			otsu = 1;
			break;
		case 71:
			otsu = 1;
			break;
		case 72:
			otsu = 1;
			break;
		case 73:
			otsu = 1;
			break;
		case 74:
			otsu = 1;
			break;
		case 75:
			otsu = 1;
			break;
		case 76:
			otsu = 1;
			break;
		case 77://砂塵
			otsu = 2;
			if (sta[3] > 0){
				otsu = 0;
			}
			break;
		case 78://麻酔針
			otsu = 2;
			if (sta[5] > 0){
				otsu = 0;
			}
			break;
		case 79://にらみ
			otsu = 2;
			if (sta[5] > 0){
				otsu = 0;
			}
			break;
		case 80://眠り吐息
			otsu = 2;
			if (sta[4] > 0){
				otsu = 0;
			}
			break;
		case 81:
			otsu = 0;
			break;
		case 82:
			otsu = 0;
			break;
		case 83:
			otsu = 0;
			break;
		case 84:
			otsu = 0;
			break;
		case 85:
			otsu = 0;
			break;
		case 86:
			otsu = 0;
			break;
		case 87:
			otsu = 0;
			break;
		case 88:
			otsu = 0;
			break;
		case 89:
			otsu = 2;
			break;
		case 90:
			otsu = 2;
			break;
		case 91:
			otsu = 2;
			ver++;
			break;
		case 92:
			otsu = 2;
			break;
		case 93:
			otsu = 2;
			break;
		case 94:
			otsu = 2;
			if (sta[10] > 0){
				otsu = 0;
			}
			break;
		case 95:
			otsu = 2;
			if (sta[9] > 0){
				otsu = 0;
			}
			break;
		case 96:
			otsu = 2;
			break;
		case 97:
			otsu = 2;
			if (sta[6] > 0){
				otsu = 0;
			}
			break;
		case 98:
			otsu = 2;
			if (sta[7] > 0){
				otsu = 0;
			}
			break;
		case 99:
			otsu = 2;	
			if (sta[8] > 0){
				otsu = 0;
			}
			break;
		default:
			otsu = 0;
			break;
		}
		// Only IDs above 1000 whose case increments ver reach 1001; for plain IDs ver stays 0 or 1
		// and otsu is returned.
		if (ver == 1001){
			otsu = ver;
		}
		return otsu;
	}

	/**
	 * Returns only the description. mn is computed only for the log line. IDs outside 45 to 65
	 * return an empty string.
	 */
	public static String getWord(int skill_num){
		String mn = "";
		String word = "";
		boolean en = false;
		if (MainActivity.english_mode) {
			en = true;
		}
		
		switch (skill_num) {
		case 45://シールド
			mn = "シールド";
			word = "ダメージを大幅に軽減する（失効後はHP1になる）";
			break;
		case 46://ファイア
			mn = "ファイア";
			word = "敵一体に熱属性ダメージ";
			break;
		case 47://フィックス
			mn = "フィックス";
			word = "不利な状態異常を直す（魔抵抗が減少する）";
			break;
		case 48://ブレイクダウン
			mn = "ブレイクダウン";
			word = "敵一体の防御値半減\n（失敗すると術者防御値半減）";
			break;
		case 49://セルフ・リフューエル
			mn = "セルフ・リフューエル";
			word = "術者本人のHPを回復する";
			break;
		case 50://ランアウェイ
			mn = "ランアウェイ";
			word = "戦闘から離脱する";
			break;
		case 51://リセット
			mn = "リセット";
			word = "敵一体の魔法増強効果を打ち消す";
			break;
		case 52://キルスイッチ
			mn = "キルスイッチ";
			word = "敵一体を滅する";
			break;
		case 53://ツーストローク
			mn = "ツーストローク";
			word = "二回行動が可能となる";
			break;
		case 54://フル・リフューエル
			mn = "フル・リフューエル";
			word = "HPを全量回復する";
			break;
		case 55://エクスプロージョンプルーフ
			mn = "エクスプロージョンプルーフ";
			word = "味方の防御値を二倍にする";
			break;
		case 56://ポイゾニング
			mn = "ポイゾニング";
			word = "敵全体に攻撃命中率半減の効果";
			break;
		case 57://Bomb
			mn = "ボム";
			word = "敵全体に無属性ダメージ";
			break;
		case 58://CrossFire
			mn = "クロスファイア";
			word = "敵全体に熱属性ダメージ";
			break;
		case 59://Final Nail
			mn = "ファイナルネイルインダコフィン";
			word = "敵一体に無属性大ダメージ";
			break;
		case 60://Overflow
			mn = "オーバーフロー";
			word = "HPを最大値を越えて増加させる";
			break;
		case 61://Stranger
			mn = "ストレンジャー";
			word = "敵全体にランダムで何らかの被害的効果";
			break;
		case 62://PREDICTION
			mn = "プレディクション";
			word = "敵一体の行動を予知できるようになる";
			break;
		case 63://Restore
			mn = "レストア";
			word = "戦闘不能状態を直す";
			break;
		case 64://魔法：ヘルスパーク
			mn = "ヘル・スパーク";
			word = "敵全体に無属性大ダメージ";
			break;
		case 65://魔法：パルス
			mn = "パルス";
			word = "禁断の破壊魔法";
			break;
		default:
			break;
		}
		// In English mode the second switch overwrites both mn and word for every ID from 45 to
		// 65, so the Japanese text is used only when english_mode is false.
		if (en) {
			switch (skill_num) {
			case 45://シールド
				mn = "Shield";
				word = "to reduce damage";
				break;
			case 46://ファイア
				mn = "Fire";
				word = "to attack one target";
				break;
			case 47://フィックス
				mn = "Fix";
				word = "to fix abnormal";
				break;
			case 48://ブレイクダウン
				mn = "BreakDown";
				word = "to reduce enemy's defence";
				break;
			case 49://セルフ・リフューエル
				mn = "SelfRefuel";
				word = "to recovery HP";
				break;
			case 50://ランアウェイ
				mn = "RunAway";
				word = "to leave the battle";
				break;
			case 51://リセット
				mn = "Reset";
				word = "to drow out enemy's magic";
				break;
			case 52://キルスイッチ
				mn = "KillSwitch";
				word = "to kill one target";
				break;
			case 53://ツーストローク
				mn = "TwoStroke";
				word = "to increase of speed";
				break;
			case 54://フル・リフューエル
				mn = "FullRefuel";
				word = "to recovery HP";
				break;
			case 55://エクスプロージョンプルーフ
				mn = "ExplosionProof";
				word = "to increase of defence";
				break;
			case 56://ポイゾニング
				mn = "???";
				word = "???";
				break;
			case 57://Bomb
				mn = "Bomb";
				word = "to attack all";
				break;
			case 58://CrossFire
				mn = "CrossFire";
				word = "to attack all";
				break;
			case 59://Final Nail
				mn = "FinalNailInTheCoffin";
				word = "to attack one target";
				break;
			case 60://Overflow
				mn = "OverFlow";
				word = "to recovery HP";
				break;
			case 61://Stranger
				mn = "???";
				word = "???";
				break;
			case 62://PREDICTION
				mn = "???";
				word = "???";
				break;
			case 63://Restore
				mn = "Restore";
				word = "to recovery a person lying";
				break;
			case 64://魔法：ヘルスパーク
				mn = "HellSpark";
				word = "to attack all";
				break;
			case 65://魔法：パルス
				mn = "???";
				word = "???";
				break;
			default:
				break;
			}
		}
		Log.i("Magics @@@ num: " + skill_num, "***mn: " + mn);
		return word;
	}
	
	/**
	 * 魔法IDから、アイコンの色番号を返します。
	 * @param skill_num		魔法ID
	 * @return			アイコン色
	 */
	public static int getMagicColor(int skill_num){
		// Colours fall into groups by tens digit (11 to 17, 21 to 27, 31 to 37). Any ID not
		// listed, including 66 and above, returns 0.
		int skill_c = 0;
		
		switch (skill_num) {
		case 45://シールド
			skill_c = 11;
			break;
		case 46://ファイア
			skill_c = 21;
			break;
		case 47://フィックス
			skill_c = 12;
			break;
		case 48://ブレイクダウン
			skill_c = 31;
			break;
		case 49://セルフ・リフューエル
			skill_c = 13;
			break;
		case 50://ランアウェイ
			skill_c = 14;
			break;
		case 51://リセット
			skill_c = 32;
			break;
		case 52://キルスイッチ
			skill_c = 22;
			break;
		case 53://ツーストローク
			skill_c = 33;
			break;
		case 54://フル・リフューエル
			skill_c = 15;
			break;
		case 55://エクスプロージョンプルーフ
			skill_c = 34;
			break;
		case 56://ポイゾニング
			skill_c = 35;
			break;
		case 57://Bomb
			skill_c = 23;
			break;
		case 58://CrossFire
			skill_c = 24;
			break;
		case 59://Final Nail
			skill_c = 25;
			break;
		case 60://Overflow
			skill_c = 16;
			break;
		case 61://Stranger
			skill_c = 36;
			break;
		case 62://PREDICTION
			skill_c = 37;
			break;
		case 63://Restore
			skill_c = 17;
			break;
		case 64://魔法：ヘルスパーク
			skill_c = 26;
			break;
		case 65://魔法：パルス
			skill_c = 27;
			break;
		default:
			break;
		}
		return skill_c;
	}
	
	/**
	 * 魔法IDからMPを返します。
	 * @param skill_num		魔法ID
	 * @return			MP
	 */
	public static int getMagicPoint(int skill_num){
		// mn only feeds the log. IDs 66 to 69 cost 0, the same as unknown IDs, so a 0 result does
		// not tell listed and unlisted IDs apart.
		String mn = "";
		int mp = 0;
		
		switch (skill_num) {
		case 45://シールド
			mn = "シールド";
			mp = 5;
			break;
		case 46://ファイア
			mn = "ファイア";
			mp = 4;
			break;
		case 47://フィックス
			mn = "フィックス";
			mp = 6;
			break;
		case 48://ブレイクダウン
			mn = "ブレイクダウン";
			mp = 4;
			break;
		case 49://セルフ・リフューエル
			mn = "セルフリフューエル";
			mp = 8;
			break;
		case 50://ランアウェイ
			mn = "ランアウェイ";
			mp = 11;
			break;
		case 51://リセット
			mn = "リセット";
			mp = 6;
			break;
		case 52://キルスイッチ
			mn = "キルスイッチ";
			mp = 16;
			break;
		case 53://ツーストローク
			mn = "ツーストローク";
			mp = 9;
			break;
		case 54://フル・リフューエル
			mn = "フルリフューエル";
			mp = 16;
			break;
		case 55://エクスプロージョンプルーフ
			mn = "エクスプロージョンプルーフ";
			mp = 10;
			break;
		case 56://ポイゾニング
			mn = "ポイゾニング";
			mp = 13;
			break;
		case 57://Bomb
			mn = "ボム";
			mp = 10;
			break;
		case 58://CrossFire
			mn = "クロスファイア";
			mp = 12;
			break;
		case 59://Final Nail
			mn = "ファイナルネイルインダコフィン";
			mp = 13;
			break;
		case 60://Overflow
			mn = "オーバーフロー";
			mp = 18;
			break;
		case 61://Stranger
			mn = "ストレンジャー";
			mp = 18;
			break;
		case 62://PREDICTION
			mn = "プレディクション";
			mp = 24;
			break;
		case 63://Restore
			mn = "レストア";
			mp = 25;
			break;
		case 64://魔法：ヘルスパーク
			mn = "ヘル・スパーク";
			mp = 19;
			break;
		case 65://魔法：パルス
			mn = "パルス";
			mp = 28;
			break;
		case 66://オリンピック魔法：13アローズ（インデスの能力）
			mn = "13アローズ";
			mp = 0;
			break;
		case 67://ライトニング・ボルト
			mn = "ライトニング・ボルト";
			mp = 0;
			break;
		case 68://ブラッディ・ムーン
			mn = "ブラッディ・ムーン";
			mp = 0;
			break;
		case 69://パワー・ドレイン
			mn = "パワー・ドレイン";
			mp = 0;
			break;
		default:
			break;
		}
		Log.i("Magics @@@ num: " + skill_num, "***mn: " + mn);
		return mp;
	}
	
	/**
	 * 魔法IDから呪文レベルを返します。
	 * @param skill_num		魔法ID
	 * @return			呪文レベル
	 */
	public static int getMagicLevel(int skill_num){
		// Levels run from 1 to 7 for IDs 45 to 65. IDs 66 to 69 and unknown IDs both give 0.
		int lv = 0;
		
		switch (skill_num) {
		case 45://シールド
			lv = 1;
			break;
		case 46://ファイア
			lv = 1;
			break;
		case 47://フィックス
			lv = 2;
			break;
		case 48://ブレイクダウン
			lv = 1;
			break;
		case 49://セルフ・リフューエル
			lv = 3;
			break;
		case 50://ランアウェイ
			lv = 4;
			break;
		case 51://リセット
			lv = 2;
			break;
		case 52://キルスイッチ
			lv = 2;
			break;
		case 53://ツーストローク
			lv = 3;
			break;
		case 54://フル・リフューエル
			lv = 5;
			break;
		case 55://エクスプロージョンプルーフ
			lv = 4;
			break;
		case 56://ポイゾニング
			lv = 5;
			break;
		case 57://Bomb
			lv = 3;
			break;
		case 58://CrossFire
			lv = 4;
			break;
		case 59://Final Nail
			lv = 5;
			break;
		case 60://Overflow
			lv = 6;
			break;
		case 61://Stranger
			lv = 6;
			break;
		case 62://PREDICTION
			lv = 7;
			break;
		case 63://Restore
			lv = 7;
			break;
		case 64://魔法：ヘルスパーク
			lv = 6;
			break;
		case 65://魔法：パルス
			lv = 7;
			break;
		case 66://オリンピック魔法：13アローズ（インデスの能力）
			lv = 0;
			break;
		case 67://ライトニング・ボルト
			lv = 0;
			break;
		case 68://ブラッディ・ムーン
			lv = 0;
			break;
		case 69://パワー・ドレイン
			lv = 0;
			break;
		default:
			break;
		}
		Log.i("Magics @@@ num: " + skill_num, "***lv: " + lv);
		return lv;
	}
	
	/**
	 * 魔法IDから、効果範囲を返します。
	 * @param skill_num		魔法ID
	 * @return			0：敵全体　1：敵一体　2：味方全体　3：味方一体　4：自分のみ　5：ランダム　13：13本ランダムで飛んでくる
	 */
	public static int getMagicRange(int skill_num){
		String mn = "";
		// Unknown IDs keep -1, unlike the other tables whose default is 0, so callers can detect
		// an unlisted magic here. This table also covers IDs 18 to 20 and 77 to 99, which
		// getMagicPoint and getMagicLevel do not list.
		int range = -1;
		
		switch (skill_num) {
		case 18:
			mn = "ドラゴンヘッド";
			range = 0;
			break;
		case 19:
			mn = "ライトニング・ボルト";
			range = 1;
			break;
		case 20:
			mn = "スパイダー・ネット";
			range = 0;
			break;
		case 45://シールド
			mn = "シールド";
			range = 3;
			break;
		case 46://ファイア
			mn = "ファイア";
			range = 1;
			break;
		case 47://フィックス
			mn = "フィックス";
			range = 3;
			break;
		case 48://ブレイクダウン
			mn = "ブレイクダウン";
			range = 1;
			break;
		case 49://セルフ・リフューエル
			mn = "セルフ・リフューエル";
			range = 4;
			break;
		case 50://ランアウェイ
			mn = "ランアウェイ";
			range = 5;
			break;
		case 51://リセット
			mn = "リセット";
			range = 1;
			break;
		case 52://キルスイッチ
			mn = "キルスイッチ";
			range = 1;
			break;
		case 53://ツーストローク
			mn = "ツーストローク";
			range = 3;
			break;
		case 54://フル・リフューエル
			mn = "フル・リフューエル";
			range = 3;
			break;
		case 55://エクスプロージョンプルーフ
			mn = "エクスプロージョンプルーフ";
			range = 3;
			break;
		case 56://ポイゾニング
			mn = "ポイゾニング";
			range = 0;
			break;
		case 57://Bomb
			mn = "ボム";
			range = 0;
			break;
		case 58://CrossFire
			mn = "クロスファイア";
			range = 0;
			break;
		case 59://Final Nail
			mn = "ファイナルネイルインダコフィン";
			range = 1;
			break;
		case 60://Overflow
			mn = "オーバーフロー";
			range = 3;
			break;
		case 61://Stranger
			mn = "ストレンジャー";
			range = 0;
			break;
		case 62://PREDICTION
			mn = "プレディクション";
			range = 1;
			break;
		case 63://Restore
			mn = "レストア";
			range = 3;
			break;
		case 64://魔法：ヘルスパーク
			mn = "ヘル・スパーク";
			range = 0;
			break;
		case 65://魔法：パルス
			mn = "パルス";
			range = 0;
			break;
		case 66://オリンピック魔法：13アローズ（インデスの能力）
			mn = "13アローズ";
			range = 13;
			break;
		case 67://ライトニング・ボルト
			mn = "ライトニング・ボルト";
			range = 1;
			break;
		case 68://ブラッディ・ムーン
			mn = "ブラッディ・ムーン";
			range = 5;
			break;
		case 69://パワー・ドレイン
			mn = "パワー・ドレイン";
			range = 1;
			break;
		case 77://砂塵
			mn = "砂塵";
			range = 0;
			break;
		case 78://麻酔針
			mn = "麻酔針";
			range = 1;
			break;
		case 79://にらみ
			mn = "にらみ";
			range = 0;
			break;
		case 80://眠り吐息
			mn = "眠り吐息";
			range = 0;
			break;
		case 81://トマホーク
			mn = "トマホーク";
			range = 1;
			break;
		case 82://火炎放射
			mn = "火炎放射";
			range = 0;
			break;
		case 83://ファイア・ブレス
			mn = "ファイア・ブレス";
			range = 0;
			break;
		case 84://いかずち
			mn = "いかずち";
			range = 1;
			break;
		case 85://平等魔戦条約
			mn = "平等魔戦条約";
			range = 5;
			break;
		case 86://潜る
			mn = "潜る";
			range = 4;
			break;
		case 87://土錐龍
			mn = "土錐龍";
			range = 1;
			break;
		case 88://イレイザーQ4
			mn = "イレイザーQ4";
			range = 0;
			break;
		case 89://壊滅胞子
			mn = "壊滅胞子";
			range = 5;
			break;
			
		case 90://負負取引
			mn = "負負取引";
			range = 1;
			break;
		case 91://生贄
			mn = "生贄";
			range = 3;
			break;
		case 92://減衰邪気
			mn = "減衰邪気";
			range = 1;
			break;
		case 93://暗黒闘気
			mn = "暗黒闘気";
			range = 1;
			break;
		case 94://虚無の夜霧
			mn = "虚無の夜霧";
			range = 0;
			break;
		case 95://臆病風
			mn = "臆病風";
			range = 0;
			break;
		case 96://虚脱の呪術
			mn = "虚脱の呪術";
			range = 1;
			break;
		case 97://封印の呪術
			mn = "封印の呪術";
			range = 0;
			break;
		case 98://粘着の呪術
			mn = "粘着の呪術";
			range = 0;
			break;
		case 99://崩壊の呪術
			mn = "崩壊の呪術";
			range = 1;
			break;
		default:
			break;
		}
		Log.i("Magics @@@ num: " + skill_num, "***mn: " + mn);
		// Runs on every call, so an unknown ID clears thisName to an empty string.
		thisName = mn;
		return range;
	}
	
	/**
	 * 特殊な蘇生魔法の威力を返します。
	 * @param skill_num		魔法ID
	 * @param magicalP		蘇生する人の行魔力
	 * @param target		対象者
	 * @param hp			蘇生前HP
	 * @param maxHP			最大HP
	 * @return			蘇生後HP。蘇生する場合は特殊な数値を返す
	 */
	public static int getMagicOfBlue(int skill_num, int magicalP, int target, int hp, int maxHP, boolean conf){
		String mn = "";
		int per = 0;
		boolean another = false;
		// Clamped to at least 1 so that Overflow (per = magicalP) always has per > 0 and goes down
		// the healing path.
		if (magicalP < 1){ magicalP = 1; }

		// per selects the formula. 500 (ID 49) means a flat 5 × magicalP. 100 (ID 54) adds the
		// full maxHP. 25 (ID 63) adds a quarter of maxHP. For ID 60, per is magicalP read as a
		// percent. IDs 45, 47 and 50 keep per 0 but are known, while unlisted IDs set another.
		switch (skill_num) {
		case 45://シールド
			mn = "シールド";
			break;
		case 47://フィックス
			mn = "フィックス";
			break;
		case 49://セルフ・リフューエル
			mn = "セルフ・リフューエル";
			per = 500;
			break;
		case 50://ランアウェイ
			mn = "ランアウェイ";
			break;
		case 54://フル・リフューエル
			mn = "フル・リフューエル";
			per = 100;
			break;
		case 60://Overflow
			mn = "オーバーフロー";
			per = magicalP;
			break;
		case 63://Restore
			mn = "レストア";
			per = 25;
			break;
		default:
			another = true;
			break;
		}
		Log.i("Magics @@@ num: " + skill_num, "***mn: " + mn);
		//確定で何か付き添う効果もいるかも
		if (!conf){
			if (skill_num == 45){
				TemporaryStatus.shield(target);
			} else if (skill_num == 47){
				TemporaryStatus.fixStatus(target);
				TemporaryStatus.downR(target);
			} else if (skill_num == 63){
				TemporaryStatus.fixDown(target);
				TemporaryStatus.fixPoison(target);
			}
		}
		
		int hpP;
		if (per > 0){
			if (per == 500){
				// Example: magicalP 12 gives plus = 60, so hp 30 becomes 90 before the cap at
				// maxHP.
				int plus = magicalP * 500 / 100;
				hpP = hp + plus;
			} else {
				// Example: Restore on hp 0 with maxHP 200 gives 50. Full Refuel always lands on
				// maxHP after the cap. Overflow with magicalP 30 and maxHP 200 adds 60, capped at
				// 400.
				hpP = hp + (maxHP * per / 100);
			}
			// Only Overflow may exceed maxHP, up to twice maxHP; every other healing result is
			// capped at maxHP.
			if (skill_num == 60){
				if (hpP > maxHP*2){
					hpP = maxHP*2;
				}
			} else {
				if (hpP > maxHP){
					hpP = maxHP;
				}
			}
		} else {//蘇生
		    // The non-healing path returns sentinels: 999999 for the listed IDs 45, 47 and 50, and
		    // -1 for any unlisted ID.
		    if (!another){
		        hpP = 999999;
		    } else {
		        hpP = -1;
		    }
		}
		Log.i("+++Magics.getMagicOfBlue", "********************************* hp : " + hpP);
		return hpP;
	}
	
	/**
	 * 魔法の命中値を返します。
	 * @param skill_num		魔法ID
	 * @param magicalP		術者の行魔力
	 * @return			命中値
	 */
	public static float getMagicHit(int skill_num, int magicalP){
		String mn = "";
		// Unlisted IDs keep cal at -1, so they yield a negative value, for example -10.0 with
		// magicalP 10. ID 65 yields 0.
		float cal = -1;
		boolean olympic = false;

		switch (skill_num) {
		case 46://ファイア
			mn = "ファイア";
			cal = 2f;
			olympic = true;
			break;
		case 57://Bomb
			mn = "ボム";
			cal = 2.8f;
			break;
		case 58://CrossFire
			mn = "クロスファイア";
			cal = 3f;
			olympic = true;
			break;
		case 59://Final Nail
			mn = "ファイナルネイルインダコフィン";
			cal = 7.9f;
			break;
		case 64://魔法：ヘルスパーク
			mn = "ヘル・スパーク";
			cal = 7.7f;
			break;
		case 65://魔法：パルス
			mn = "パルス";
			cal = 0;
			break;
		case 66://オリンピック魔法：13アローズ（インデスの能力）
			mn = "13アローズ";
			cal = 0.8f;
			break;
		case 67://ライトニング・ボルト
			mn = "ライトニング・ボルト";
			cal = 6.6f;
			break;
		case 82://火炎放射
			mn = "火炎放射";
			cal = 3f;
			olympic = true;
			break;
		case 83://ファイア・ブレス
			mn = "ファイア・ブレス";
			cal = 3f;
			olympic = true;
			break;
		case 84://いかずち
			mn = "いかずち";
			cal = 4.9f;
			break;
		default:
			break;
		}
		Log.i("Magics @@@ num: " + skill_num, "***mn: " + mn);
		if (magicalP < 1){ magicalP = 1; }
		// The product is truncated toward zero. Flagged IDs then get +0.5. Example: ID 46 with
		// magicalP 7 gives 14 → 14.5, and ID 57 with magicalP 7 gives 19.6 → 19.0.
		float cal_float = cal * magicalP;
		int cal_int = (int) cal_float;
        if (olympic){
			cal_float = cal_int + 0.5f;
		} else {
			cal_float = cal_int;
		}
		
		Log.i("+++Magics.getMagicHit", "*** cal : " + cal_float);
		return cal_float;
	}
	
	/**
	 * 魔法の状態異常の付与確率を返します。
	 * @param skill_num		魔法ID
	 * @param target		対象者
	 * @param rand			乱数
	 * @return			付与確率。-999のとき対象外の魔法
	 */
	public static int getMagicOfAbnormal(int skill_num, int target, int rand){
		Log.w("@@@ Magics", "skill_num:" + skill_num + " / target:" + target);
		String mn = "";
		int res = 0;
		boolean normal = false;

		// Targets above 2 read their base value from TemporaryStatus.int2Array[target][column].
		// Targets 0 to 2 get it from StableStatus.getPlus12Status with the same column (30, 31,
		// 32, 35 or 36). ID 20 is only in the first branch, so for a target of 2 or less it falls
		// to default and the result is -999.
		if (target > 2){
			//敵の場合
			switch (skill_num) {
			case 20://スパイダーネット
				mn = "スパイダー・ネット";
				res = 99;
				break;
			case 48://ブレイクダウン
				mn = "ブレイクダウン";
				break;
			case 51://リセット
				mn = "リセット";
				res = -50;
				break;
			case 52://キルスイッチ
				mn = "キルスイッチ";
				res = TemporaryStatus.int2Array[target][31];
				break;
			case 53://ツーストローク
				mn = "ツーストローク";
				res = -1;
				break;
			case 55://エクスプロージョンプルーフ
				mn = "エクスプロージョンプルーフ";
				res = -1;
				break;
			case 56://ポイゾニング
				mn = "ポイゾニング";
				res = TemporaryStatus.int2Array[target][32];
				break;
			case 69://魔法：パワードレイン
				mn = "パワー・ドレイン";
				break;
			case 77://砂塵
				mn = "砂塵";
				res = TemporaryStatus.int2Array[target][32];
				break;
			case 78://麻酔針
				mn = "麻酔針";
				res = TemporaryStatus.int2Array[target][35];
				break;
			case 79://にらみ
				mn = "にらみ";
				res = TemporaryStatus.int2Array[target][35];
				break;
			case 80://眠り吐息
				mn = "眠り吐息";
				res = TemporaryStatus.int2Array[target][36];
				break;
			case 85://平等魔戦条約
				mn = "平等魔戦条約";
				break;
			case 88://イレイザーQ4
				mn = "イレイザーQ4";
				break;
			case 90://負負取引
				mn = "負負取引";
				break;
			case 91://生贄
				mn = "生贄";
				res = TemporaryStatus.int2Array[target][31];
				break;
			case 92://減衰邪気
				mn = "減衰邪気";
				break;
			case 93://暗黒闘気
				mn = "暗黒闘気";
				break;
			case 94://虚無の夜霧
				mn = "虚無の夜霧";
				break;
			case 95://臆病風
				mn = "臆病風";
				res = TemporaryStatus.int2Array[target][30];
				break;
			case 96://虚脱の呪術
				mn = "虚脱の呪術";
				res = TemporaryStatus.int2Array[target][30];
				break;
			case 97://封印の呪術
				mn = "封印の呪術";
				res = TemporaryStatus.int2Array[target][30];
				break;
			case 98://粘着の呪術
				mn = "粘着の呪術";
				res = TemporaryStatus.int2Array[target][30];
				break;
			case 99://崩壊の呪術
				mn = "崩壊の呪術";
				break;
			default:
				normal = true;
				break;
			}
		} else {
			//味方の場合
			switch (skill_num) {
			case 48://ブレイクダウン
				mn = "ブレイクダウン";
				break;
			case 51://リセット
				mn = "リセット";
				res = -50;
				break;
			case 52://キルスイッチ
				mn = "キルスイッチ";
				res = StableStatus.getPlus12Status(target, -1, -1, 31);
				break;
			case 53://ツーストローク
				mn = "ツーストローク";
				res = -1;
				break;
			case 55://エクスプロージョンプルーフ
				mn = "エクスプロージョンプルーフ";
				res = -1;
				break;
			case 56://ポイゾニング
				mn = "ポイゾニング";
				res = StableStatus.getPlus12Status(target, -1, -1, 32);
				break;
			case 69://魔法：パワードレイン
				mn = "パワー・ドレイン";
				break;
			case 77://砂塵
				mn = "砂塵";
				res = StableStatus.getPlus12Status(target, -1, -1, 32);
				break;
			case 78://麻酔針
				mn = "麻酔針";
				res = StableStatus.getPlus12Status(target, -1, -1, 35);
				break;
			case 79://にらみ
				mn = "にらみ";
				res = StableStatus.getPlus12Status(target, -1, -1, 35);
				break;
			case 80://眠り吐息
				mn = "眠り吐息";
				res = StableStatus.getPlus12Status(target, -1, -1, 36);
				break;
			case 85://平等魔戦条約
				mn = "平等魔戦条約";
				break;
			case 88://イレイザーQ4
				mn = "イレイザーQ4";
				break;
			case 90://負負取引
				mn = "負負取引";
				break;
			case 91://生贄
				mn = "生贄";
				res = StableStatus.getPlus12Status(target, -1, -1, 31);
				break;
			case 92://減衰邪気
				mn = "減衰邪気";
				break;
			case 93://暗黒闘気
				mn = "暗黒闘気";
				break;
			case 94://虚無の夜霧
				mn = "虚無の夜霧";
				break;
			case 95://臆病風
				mn = "臆病風";
				res = StableStatus.getPlus12Status(target, -1, -1, 30);
				break;
			case 96://虚脱の呪術
				mn = "虚脱の呪術";
				res = StableStatus.getPlus12Status(target, -1, -1, 30);
				break;
			case 97://封印の呪術
				mn = "封印の呪術";
				res = StableStatus.getPlus12Status(target, -1, -1, 30);
				break;
			case 98://粘着の呪術
				mn = "粘着の呪術";
				res = StableStatus.getPlus12Status(target, -1, -1, 30);
				break;
			case 99://崩壊の呪術
				mn = "崩壊の呪術";
				break;
			default:
				normal = true;
				break;
			}
		}
		Log.i("Magics @@@ num: " + skill_num, "***mn: " + mn);

		// The base value becomes eres from the ones digit of rand. A base of 3 always gives 100, 2
		// gives 100 for digits 0 to 6, and 1 gives 100 for digits 0 to 4. Negative bases give
		// -100, except -50, which stays -50. Any other base gives 0. A negative rand gives a
		// negative remainder, which passes both digit tests.
		int ones = rand % 10;
		int eres = 0;
		if (res == 3){
			eres = 100;
		} else if (res == 2){
			if (ones <= 6){
				eres = 100;
			}
		} else if (res == 1){
			if (ones <= 4){
				eres = 100;
			}
		} else if (res < 0){
			eres = -100;
			if (res == -50){
				eres = -50;
			}
		}
		
		// For 52 and 91 only a base of exactly 3 counts. Anything else forces -999, which the
		// clamp below turns into 1 unless the target's HP is 0 or less.
		if (skill_num == 52 || skill_num == 91){
			if (res == 3){
				eres = 100;
			} else {
				eres = -999;
			}
		}
		//特定の場合は問答無用で
		if ((skill_num == 85) || (skill_num == 88)){
			eres = -999;
		}
		
		// Resistance comes from column 10 of the target's row and is halved, by integer division,
		// when column 104 is positive. ID 20 skips it and uses eres alone. Example: column 10 = 30
		// with column 104 = 1 gives 15, plus eres 100 gives 115, since nothing caps the result at
		// 100.
		int rezi_base = 0;
		if (skill_num != 20){
			rezi_base = TemporaryStatus.int2Array[target][10];
			if (TemporaryStatus.int2Array[target][104] > 0){
				rezi_base = rezi_base / 2;
			}
		}

		res = rezi_base + eres;
		
		// Power Drain always ends at 1 unless the HP rule below raises it to 100.
		if (skill_num == 69){
			res = 1;
		}
		// Every listed ID ends at 1 or higher, so -999 can only come from the normal flag below.
		if (res <= 1) { res = 1; }
		//HPが0以下の対象には100を返す
		if ((skill_num != 20) && (TemporaryStatus.int2Array[target][21] <= 0)){
			res = 100;
		}
		
		// Checked last, so an ID missing from the chosen branch returns -999 even when the
		// target's HP is 0 or less.
		if (normal){
			res = -999;
		}
		return res;
	}
	
	/**
	 * Builds "_Name : " from TemporaryStatus.charName at index sP, using BattleAct.getEnName in
	 * English mode, and appends a status for IDs 45, 47, 49, 53, 54, 55, 60 and 63. Any other ID
	 * returns only the prefix.
	 */
	public static String getMagicAndStatus(int skill_num, int sP){
		String mn = "";
		String word = TemporaryStatus.charName.get(sP);

		if (MainActivity.english_mode) {
			word = BattleAct.getEnName(TemporaryStatus.charName.get(sP));
		}
		
		word = "_" + word + " : ";
		
		// mn is still empty here, because the switch that fills it comes after this log line.
		Log.w("Magics @@@ num: " + skill_num, "***mn: " + mn + " / selectP: " + sP);
		switch (skill_num) {
		case 45://シールド
			mn = "シールド";
			// Shows column 21, the current HP, then column 3 after the slash.
			word = word + "HP_" + TemporaryStatus.int2Array[sP][21] + " / " + TemporaryStatus.int2Array[sP][3];
			break;
		case 47://フィックス
			mn = "フィックス";
			word = word + getWords(sP);
			break;
		case 49://セルフ・リフューエル
			mn = "セルフ・リフューエル";
			word = word + "HP_" + TemporaryStatus.int2Array[sP][21] + " / " + TemporaryStatus.int2Array[sP][3];
			break;
		case 53://ツーストローク
			mn = "ツーストローク";
			// Column 101 is shown as "#" only when it equals 1.
			word = word + "High-Speed " + getTrue(TemporaryStatus.int2Array[sP][101]);
			break;
		case 54://フル・リフューエル
			mn = "フル・リフューエル";
			word = word + "HP_" + TemporaryStatus.int2Array[sP][21] + " / " + TemporaryStatus.int2Array[sP][3];
			break;
		case 55://エクスプロージョンプルーフ
			mn = "エクスプロージョンプルーフ";
			// Shows column 28 of the selected character's row.
			word = word + "DEF:_" + TemporaryStatus.int2Array[sP][28];
			break;
		case 60://オーバーフロー
			mn = "オーバーフロー";
			word = word + "HP_" + TemporaryStatus.int2Array[sP][21] + " / " + TemporaryStatus.int2Array[sP][3];
			break;
		case 63://レストア
			mn = "レストア";
			word = word + "HP_" + TemporaryStatus.int2Array[sP][21] + " / " + TemporaryStatus.int2Array[sP][3];
			break;
		default:
			break;
		}
		Log.w("Magics @@@ num: " + skill_num, "***mn: " + mn + " / " + word);
		return word;
	}
	
	/**
	 * 値が1なら「#」、それ以外は「-」を返します。
	 */
	private static String getTrue(int value){
		// Any value other than exactly 1, including 2 or negatives, gives "-".
		String word = "-";
		if (value == 1){
			word = "#";
		}
		return word;
	}
	
	/**
	 * 毒状態にある場合、スタックを返します。
	 */
	private static String getPoison(int value){
		// A value of 1 or more gives "+" followed by the number, so 3 becomes "+3". Zero or a
		// negative value gives "-".
		String word = "+";
		if (value >= 1){
			word = word + value;
		} else {
			word = "-";
		}
		return word;
	}
	
	/**
	 * 状態異常をワードで返します。
	 */
	private static String getWords(int sp){
		String word = "";
		boolean en = false;
		if (MainActivity.english_mode) {
			en = true;
		}
		
		// The else-if chain shows at most one status: the first column from 103 to 110 whose value
		// is exactly 1. For example, with 104 and 106 both at 1, only sleep appears. Values such
		// as 2 are not shown.
		if (TemporaryStatus.int2Array[sp][103] == 1){
			if (!en){
				word = word + "視悪　";
			} else {
				word = word + "BAD-VISION_";
			}
		} else if (TemporaryStatus.int2Array[sp][104] == 1){
			if (!en){
				word = word + "睡眠　";
			} else {
				word = word + "SLEEP_";
			}
		} else if (TemporaryStatus.int2Array[sp][105] == 1){
			if (!en){
				word = word + "麻痺　";
			} else {
				word = word + "PARALYASIS_";
			}
		} else if (TemporaryStatus.int2Array[sp][106] == 1){
			if (!en){
				word = word + "封印　";
			} else {
				word = word + "SEAL_";
			}
		} else if (TemporaryStatus.int2Array[sp][107] == 1){
			if (!en){
				word = word + "粘着　";
			} else {
				word = word + "ADHESION_";
			}
		} else if (TemporaryStatus.int2Array[sp][108] == 1){
			if (!en){
				word = word + "崩壊　";
			} else {
				word = word + "COLLAPSE_";
			}
		} else if (TemporaryStatus.int2Array[sp][109] == 1){
			if (!en){
				word = word + "戦意喪失　";
			} else {
				word = word + "LOSE-WILL_";
			}
		} else if (TemporaryStatus.int2Array[sp][110] == 1){
			if (!en){
				word = word + "耐性ゼロ　";
			} else {
				word = word + "RESISTANCE0_";
			}
		}
		
		// With no column at exactly 1, the literal "none" is returned in both languages.
		if (word.length() == 0){
			word = "none";
		}
		return word;
	}
}
