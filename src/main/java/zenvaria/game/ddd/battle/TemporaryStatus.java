/*
 * Holds the battle state for up to eight combatants in a shared static 8×116 int table, with rows
 * 0–2 for allies and rows 3–7 for enemies. makeStatus must run first: it picks an encounter,
 * parses each enemy record into its row, fills the ally rows, spreads the starting wait values,
 * and copies everything into int2Orijin. changeStatus is the per-tick step. It advances each row's
 * wait counter in column 25, splits MP gain, counts down shield and ailment timers, and uses
 * int2Orijin to undo stat cuts once an ailment ends. damaged, changeBadStatus and the smaller
 * setters change rows between ticks. They write display codes into damaged, supplied and
 * successed, which the down* methods decay by 100000 per call.
 */
package zenvaria.game.ddd.battle;

import android.util.Log;

import java.lang.reflect.Array;
import java.util.HashMap;

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.StableStatus;
import zenvaria.game.ddd.items.Items;
import zenvaria.game.ddd.map.EventFieldView;
import zenvaria.game.ddd.map.FieldView;
import zenvaria.game.ddd.map.MapAct;
import zenvaria.game.ddd.map.RandomMapEditor;
import zenvaria.game.ddd.room.RoomAct;


public class TemporaryStatus {
	public TemporaryStatus() {}
	//int2Array[8][116]の[0]〜[2]に仲間、[3]以降に敵のステータスを格納する。
	public static int[][] int2Array;
	/**
	 * Copied from int2Array at the end of makeStatus, and for enemy rows also in makeStatusMixer.
	 * changeStatus compares columns 27–37 against it, so a cut is applied only once and is
	 * restored when its ailment ends.
	 */
	public static int[][] int2Orijin;
	/**
	 * One counter per item pocket (0–2), raised by plusUse and cleared by makeStatus.
	 */
	protected static int[] orrUseYellowCons;
	public static int enemyNum;
	/**
	 * Number of enemies still standing, not counting slots loaded with id 999. damaged lowers it,
	 * and when it reaches 0 the battle is won.
	 */
	private static int eNum;
	public static int reInforcement;//支援効果の残り時間。
	public static int battleTutNum;
	public static boolean playerActive;
	/**
	 * Value of BattleAct.handleC at the tick when row 0's wait first reached 1000.
	 */
	protected static int players1000Time;
	/**
	 * Row 0's wait from the previous tick, so changeStatus can tell the tick on which it crosses
	 * 1000.
	 */
	private static int previousOtsuWait;
	public static HashMap<Integer, String> charName;
	/**
	 * Maps an enemy row (3–7) to the order in which that enemy was loaded, counting from 0.
	 */
	public static HashMap<Integer, Integer> enemyStand;
	/**
	 * Per-row display codes. The millions part marks the kind (9 for damage, 18 for heal, 28 for
	 * countdown), and each down* call takes 100000 off until the value is no longer positive.
	 */
	public static int[] damaged;
	public static int[] successed;
	public static int[] supplied;
	/**
	 * Parity counters that make changeBadStatus alternate between two messages for skills 85 and
	 * 88.
	 */
	private static int text85num;
	private static int text88num;
	
	/**
	 * Rebuilds all battle state. It is the only place int2Array and int2Orijin are allocated, so
	 * it must run before any other member here.
	 */
	public static void makeStatus() {
		//敵のエンカウントパターンを取ってくるぜ!!
		charName = new HashMap<Integer, String>();
		// newInstance gives a zero-filled table, so any column that no later step writes stays 0.
		int2Array = (int[][]) Array.newInstance(int.class, new int[] {8, 116});
		int2Orijin = (int[][]) Array.newInstance(int.class, new int[] {8, 116});
		orrUseYellowCons = new int[3];
		enemyNum = 0;
		reInforcement = 0;
		battleTutNum = 0;
		BattleViewFront.resetPushButtonStart();
		
		// Five encounter slots. If endGameSystem is not 0 they stay all zero, so no enemy rows are
		// filled and eNum ends at 0.
		int[] en = new int[5];
		Log.e("TemporaryStatus.makeStatus()", "@@@ RoomAct.endGameSystem : "+RoomAct.endGameSystem);
		if (RoomAct.endGameSystem == 0) {
			Log.e("TemporaryStatus.makeStatus()", "@@@ bf : "+RandomMapEditor.bf+" // eLV : "+MainActivity.eventLevel);
			if (RoomAct.prologue) {
				// In the prologue, the group comes from the monsters table indexed by the room's
				// enemy value instead of from a field table.
				en = EncounterAnEnemy.getEnemy(99, EncounterAnEnemy.monsters[FieldView.enemyInRoom]);
			}else if (RandomMapEditor.bf == 1 && MainActivity.eventLevel >= 1100) {
				en = EncounterAnEnemy.getEnemy(1010, FieldView.enemyInRoom);
			}else if (RandomMapEditor.bf == 2) {
				// Field 2 uses a second table (1021) when the room value is above 7.
				if (FieldView.enemyInRoom > 7) en = EncounterAnEnemy.getEnemy(1021, FieldView.enemyInRoom);
				else en = EncounterAnEnemy.getEnemy(1020, FieldView.enemyInRoom);
			}else if (RandomMapEditor.bf == 3) {
				// Only the last three digits of eventLevel count. For example, 1520 gives 520,
				// which lies in 511–529, so the fixed group 401/42 is used instead of the field
				// table.
				if ((MainActivity.eventLevel % 1000) > 510 && (MainActivity.eventLevel % 1000) < 530) {
					en = EncounterAnEnemy.getEnemy(401, 42);
				}else en = EncounterAnEnemy.getEnemy(1030, FieldView.enemyInRoom);
			}else if (RandomMapEditor.bf == 4) {
				en = EncounterAnEnemy.getEnemy(1040, FieldView.enemyInRoom);
			}else if (RandomMapEditor.bf == 5) {
				en = EncounterAnEnemy.getEnemy(1050, FieldView.enemyInRoom);
			}else if (RandomMapEditor.bf == 6) {
				en = EncounterAnEnemy.getEnemy(1060, FieldView.enemyInRoom);
			}else if (RandomMapEditor.bf == 15) {
				// Flag 15010 forces a fixed group; otherwise the special-dungeon getter is used.
				if (EventFieldView.flagE == 15010) en = EncounterAnEnemy.getEnemy(401, 43);
				else en = EncounterAnEnemy.getEnemySpDungeon(1500, FieldView.enemyInRoom);
			}else en = EncounterAnEnemy.getEnemy(401, -1);
			//ストーリーのために特殊変更
			if (MainActivity.eventLevel == 1001) en = EncounterAnEnemy.getEnemy(401, 22);
			
		}
		enemyStand = new HashMap<Integer, Integer>();
		damaged = new int[8];
		supplied = new int[8];
		successed = new int[8];
		int invisibleG = 0;
		// Slot i always goes to row i+3, so empty slots leave gaps. For example, en {5,0,7} fills
		// rows 3 and 5 and leaves row 4 all zero.
		for (int i = 0; i < en.length; i++) {
			Log.w("TemporaryStatus.makeStatus()", "en["+i+"] = "+en[i]);
			if (en[i] != 0) {
				//敵のデータを反映する
				String str = DataBase.getEnemyData(en[i]);
				int strInt[] = getStatus(str, i + 3);
				for (int j = 0; j < strInt.length; j++) {
					int2Array[i+3][j] = strInt[j];
					Log.w("int2Array["+(i+3)+"]["+j+"] = "+int2Array[i+3][j], "--- --- --- ---");
				}
		
				// Loaded order among the non-empty slots. With en {5,0,7}, row 3 maps to 0 and row
				// 5 maps to 1.
				enemyStand.put(i+3, enemyNum);
				enemyNum ++;
				
				// Enemies with id 999 take a row and an order number but are taken out of eNum, so
				// victory does not wait for them.
				if (en[i] == 999) invisibleG ++;
			}
		}
		eNum = enemyNum - invisibleG;
		
		// Enemy names at keys 3–7 were already added by getStatus; keys 0–2 get the ally names.
		charName.put(0, "オツ");
		charName.put(1, "カゲ");
		charName.put(2, "ジータ");
		// In the prologue, the three ally names are replaced.
		if (RoomAct.prologue) {
			charName.put(0, "クラブ");
			charName.put(1, "グロッケンシュピール");
			charName.put(2, "セレスタ");
		}
		
		for (int i = 0; i < 8; i++) {
			if (charName.containsKey(i)) {
				Log.w("TemoraryStatus", "charName "+i+" / "+charName.get(i));
			}
		}
		
		//自分の情報を各配列に写経します
		if (MainActivity.playMode == 0) {
			for (int i = 0; i < 70; i ++) {
				int iNum = 0;
				switch (i) {
				case 0://ID番号
					iNum = 0;break;
				case 1://タイプ
					iNum = 1;break;
				case 2://LV
					iNum = 33;break;
				case 3://Mhp
					iNum = 800;break;
				case 4://Mmp
					iNum = 80;break;
				case 5://力
					iNum = 56;break;
				case 6://技能
					iNum = 64;break;
				case 7://素早さ
					iNum = 60;break;
				case 8://体力
					iNum = 56;break;
				case 9://魔力
					iNum = 48;break;
				case 10://魔抵抗
					iNum = 62;break;
				case 11://行動回数
					iNum = 0;break;
				case 12://攻撃値
					iNum = 0;break;
				case 13://命中率
					iNum = 0;break;
				case 14://防御値
					iNum = 0;break;
				case 15://回避率
					iNum = 0;break;
				case 16://武器その１
					iNum = 0;break;
				case 17://武器その２
					iNum = 0;break;
				case 18://アイテムその１
					iNum = 0;break;
				case 19://アイテムその２
					iNum = 0;break;
				case 20://アイテムその３
					iNum = 0;break;
				case 21://現在のHP
					iNum = 800;break;
				case 22://現在のMP
					iNum = 0;break;
				case 23://疲労値
					iNum = 35;break;
				case 24://所持金
					iNum = 999999;break;
				case 25://スキルパターン
					iNum = 1;break;			
				case 26://素攻撃
					iNum = 150;break;
				case 27://素命中
					iNum = 70;break;
				case 28://素回避
					iNum = 100;break;
				case 29://素防御
					iNum = 30;break;
				case 30://火炎
					iNum = 0;break;
				case 31://冷水
					iNum = 0;break;
				case 32://電撃
					iNum = 0;break;
				case 33://和風
					iNum = 0;break;
				case 34://異大
					iNum = 0;break;
				case 35://大盾
					iNum = 0;break;
				case 36://長棒
					iNum = 0;break;
				case 37://ライフ
					iNum = 0;break;
				case 38://疾風魔力
					iNum = 0;break;
				case 39://変化強靭
					iNum = 0;break;
				case 40://ダウン
					iNum = 0;break;
				case 41://バッシュ
					iNum = 1;break;
				case 42://両斬
					iNum = 1;break;
				case 43://旋風斬
					iNum = 1;break;
				case 44://弑逆
					iNum = 1;break;
				case 45://狂化
					iNum = 1;break;
				case 46://聖杭
					iNum = 1;break;
				case 47://命脈
					iNum = 1;break;
				case 48://挑発
					iNum = 1;break;
				case 49://解放
					iNum = 1;break;
				case 50://待機
					iNum = 1;break;
				case 51://変身
					iNum = 1;break;
				case 52://リセット
					iNum = 1;break;
				case 53://調整
					iNum = 1;break;
				case 54://陽暈
					iNum = 1;break;
				case 55://強打
					iNum = 1;break;
				case 56://治癒
					iNum = 1;break;
				case 57://従属
					iNum = 1;break;
				case 58://魔攻撃
					iNum = 1;break;
				case 59://魔防御
					iNum = 1;break;
				case 60://コンセントレーション
					iNum = 1;break;
				case 61://祝福
					iNum = 1;break;
				case 62://慈悲
					iNum = 1;break;
				case 63://鼓舞
					iNum = 1;break;
				case 64://スピードブースト
					iNum = 1;break;
				case 65://呪氷息
					iNum = 1;break;
				case 66://プロテクト
					iNum = 0;break;
				case 67://シェル
					iNum = 0;break;
				case 68://リフレク
					iNum = 0;break;
				case 69://アムネジア
					iNum = 0;break;
				}
				int2Array[0][i] = iNum;
			}
			// Row 1 uses a shorter column list, so its columns 38 and up stay 0.
			for (int i = 0; i < 38; i ++) {
				int iNum = 0;
				switch (i) {
				case 0://ID番号
					iNum = 0;break;
				case 1://タイプ
					iNum = 2;break;
				case 2://LV
					iNum = 33;break;
				case 3://Mhp
					iNum = 600;break;
				case 4://Mmp
					iNum = 0;break;
				case 5://力
					iNum = 76;break;
				case 6://技能
					iNum = 74;break;
				case 7://素早さ
					iNum = 80;break;
				case 8://体力
					iNum = 66;break;
				case 9://魔力
					iNum = 0;break;
				case 10://魔抵抗
					iNum = 13;break;
				case 11://行動回数
					iNum = 0;break;
				case 12://攻撃値
					iNum = 0;break;
				case 13://命中率
					iNum = 0;break;
				case 14://防御値
					iNum = 0;break;
				case 15://回避率
					iNum = 0;break;
				case 16://武器その１
					iNum = 0;break;
				case 17://武器その２
					iNum = 0;break;
				case 18://アイテムその１
					iNum = 0;break;
				case 19://アイテムその２
					iNum = 0;break;
				case 20://アイテムその３
					iNum = 0;break;
				case 21://現在のHP
					iNum = 600;break;
				case 22://現在のMP
					iNum = 0;break;
				case 23://疲労値
					iNum = 54;break;
				case 24://所持金
					iNum = 999999;break;
				case 25://スキルパターン
					iNum = 1;break;			
				case 26://素攻撃
					iNum = 220;break;
				case 27://素命中
					iNum = 60;break;
				case 28://素回避
					iNum = 240;break;
				case 29://素防御
					iNum = 65;break;
				case 30://アンチペイン
					iNum = 2;break;
				case 31://テンペランス
					iNum = 2;break;
				case 32://ディバーション
					iNum = 0;break;
				case 33://オーバーエッジ
					iNum = 0;break;
				case 34://モーメンタム
					iNum = 0;break;
				case 35://ダッシュ
					iNum = 0;break;
				case 36://ステップ
					iNum = 0;break;
				case 37://コンセントレーション
					iNum = 0;break;
				}
				int2Array[1][i] = iNum;
			}
			// Row 2's list gives column 38 a fixed 260, while mode 10/11 derives that column from
			// magic resistance.
			for (int i = 0; i < 70; i ++) {
				int iNum = 0;
				switch (i) {
				case 0://ID番号
					iNum = 0;break;
				case 1://タイプ
					iNum = 6;break;
				case 2://LV
					iNum = 48;break;
				case 3://Mhp
					iNum = 400;break;
				case 4://Mmp
					iNum = 186;break;
				case 5://力
					iNum = 32;break;
				case 6://技能
					iNum = 48;break;
				case 7://素早さ
					iNum = 64;break;
				case 8://体力
					iNum = 42;break;
				case 9://魔力
					iNum = 99;break;
				case 10://魔抵抗
					iNum = 80;break;
				case 11://行動回数
					iNum = 0;break;
				case 12://攻撃値
					iNum = 0;break;
				case 13://命中率
					iNum = 0;break;
				case 14://防御値
					iNum = 0;break;
				case 15://回避率
					iNum = 0;break;
				case 16://武器その１
					iNum = 0;break;
				case 17://武器その２
					iNum = 0;break;
				case 18://アイテムその１
					iNum = 0;break;
				case 19://アイテムその２
					iNum = 0;break;
				case 20://アイテムその３
					iNum = 0;break;
				case 21://現在のHP
					iNum = 400;break;
				case 22://現在のMP
					iNum = 0;break;
				case 23://疲労値
					iNum = 9;break;
				case 24://所持金
					iNum = 9999999;break;
				case 25://スキルパターン
					iNum = 1;break;			
				case 26://素攻撃
					iNum = 95;break;
				case 27://素命中
					iNum = 60;break;
				case 28://素回避
					iNum = 52;break;
				case 29://素防御
					iNum = 25;break;
				case 30://プロテクト
					iNum = 1;break;
				case 31://シェル
					iNum = 1;break;
				case 32://リフレク
					iNum = 1;break;
				case 33://ヘイスト
					iNum = 1;break;
				case 34://ストップ
					iNum = 1;break;
				case 35://ディエイリ
					iNum = 1;break;
				case 36://オーラ
					iNum = 1;break;
				case 37://火炎
					iNum = 0;break;
				case 38://セルフストック
					iNum = 260;break;
				case 39://変化強靭
					iNum = 0;break;
				case 40://ダウン
					iNum = 0;break;
				case 41://火槍
					iNum = 1;break;
				case 42://吹雪
					iNum = 1;break;
				case 43://暗黒
					iNum = 1;break;
				case 44://黄雷
					iNum = 1;break;
				case 45://衝撃波
					iNum = 1;break;
				case 46://乱射
					iNum = 1;break;
				case 47://竜巻
					iNum = 1;break;
				case 48://石化撃
					iNum = 0;break;
				case 49://麻痺撃
					iNum = 0;break;
				case 50://暗黒撃
					iNum = 0;break;
				case 51://呪怨撃
					iNum = 0;break;
				case 52://回復
					iNum = 1;break;
				case 53://忍術
					iNum = 0;break;
				case 54://障壁
					iNum = 1;break;
				case 55://再生
					iNum = 0;break;
				case 56://解毒
					iNum = 0;break;
				case 57://万能
					iNum = 1;break;
				case 58://歌舞
					iNum = 1;break;
				case 59://沈黙
					iNum = 1;break;
				case 60://麻痺
					iNum = 1;break;
				case 61://スリプル
					iNum = 0;break;
				case 62://石化
					iNum = 0;break;
				case 63://レベルダウン
					iNum = 1;break;
				case 64://ベルセルク
					iNum = 1;break;
				case 65://ポイズン
					iNum = 1;break;
				case 66://魔氷剣
					iNum = 0;break;
				case 67://魔電光
					iNum = 0;break;
				case 68://魔石弾
					iNum = 0;break;
				case 69://魔風球
					iNum = 0;break;
				}
				int2Array[2][i] = iNum;
			}
		}else if (MainActivity.playMode == 10 || MainActivity.playMode == 11) {
			// Fatigue (column 23) is read before StableStatus is constructed and renewed, and is
			// written back only in the prologue branch below.
			int[] exhausted = new int[3];
			for (int i = 0; i < 3; i ++) {
				int eTmp = StableStatus.int2Array[i][23];
				Log.e("< "+i+" >", "*** Stable.exhausted "+eTmp);
				exhausted[i] = eTmp;
			}
			
			new StableStatus();
			for (int i = 0; i < 3; i ++) {
				StableStatus.renewStatus(i);
				for (int j = 0; j < 116; j ++) {
					// Columns 5–10 and 30–35 take the values returned by getPlus12Status; all
					// other columns take the raw StableStatus value.
					if ((j >= 5 && j <= 10) || (j >= 30 && j < 36)) {
						int2Array[i][j] = StableStatus.getPlus12Status(i, -1, -1, j);
					}else int2Array[i][j] = StableStatus.int2Array[i][j];
					// Runs after the copy, so row 2's column 38 becomes five times its
					// StableStatus magic resistance. For example, 80 gives 400.
					if (i == 2 && j == 38) {
						int2Array[i][j] = StableStatus.int2Array[i][10] * 5;
					}
					// The item pockets always come from RoomAct.temporaryItems, which overrides
					// the copied values.
					if (j >= 18 && j <= 20) {
						int2Array[i][j] = RoomAct.temporaryItems[i][j-18];
					}
					// Runs last for each column, so it beats all the writes above. When
					// StableStatus column 11 is 180, any column whose magic colour has tens digit
					// 1 or 3 is zeroed. For example, colour 12 is zeroed and colour 25 is kept.
					int defendMagic = Magics.getMagicColor(j);
					if ((defendMagic / 10 == 1 || defendMagic / 10 == 3) && StableStatus.int2Array[i][11] == 180) int2Array[i][j] = 0;
				}
			}
			if (RoomAct.prologue) {
				for (int i = 0; i < 3; i ++) {
					int2Array[i][23] = exhausted[i];
				}
			}
		}
		
		// Spreads the starting waits by speed. zero is forced true at rows 3 and 5, so setting
		// base to 0 can happen at most once and only for an ally row. Once zero is true, any d
		// divisible by 6 costs 200 more.
		boolean zero = false;
		for (int i = 0; i < 8; i ++) {
			if (i == 3 || i == 5) zero = true;
			//素早さを元に初期待機値をばらつかせる。
			if (int2Array[i][7] > 0) {
				// Worked example for speed 60: base is 120 and d falls in 0–359. If d is 90, it is
				// even, so d becomes -30. -30 is divisible by 3 with zero false, so base becomes
				// 0. -30 is also divisible by 6, so base becomes -200, and the wait is -230. If d
				// is 121, neither rule applies and the wait is 241.
				int base = int2Array[i][7] * 2;
				int d = (int)(Math.random() * (base * 3));
				if (d % 2 == 0) d -= base;
				if (d % 3 == 0 && !zero) {
					base = 0;
					zero = true;
				}
				if (d % 6 == 0 && zero) base -= 200;
				base += d;
				int2Array[i][25] = base;
			}
			// Rows without a name make get return null. The exception that follows is swallowed,
			// so those rows keep their value.
			try {
				if (charName.get(i).equals("ブラスターゴーレム")) int2Array[i][25] = 0;
			}catch (Exception e) {}
			Log.i("TemporaryStatus", "### int2Array["+i+"][25] = "+int2Array[i][25]);
		}
		//初期待機値を設定
		if (MainActivity.eventLevel <= 1001) {
			int2Array[0][25] = 333;
			int2Array[1][25] = -50000;
			for (int i = 3; i < 8; i ++) {
				int2Array[i][25] = -100;
			}
		}
		// Event 1017 at map position 0,0 delays enemy rows 3, 4, 6 and 7 by fixed amounts.
		if (MainActivity.eventLevel == 1017 && MapAct.ax == 0 && MapAct.ay == 0) {
			int2Array[3][25] = -2700;
			int2Array[4][25] = -2250;
			int2Array[6][25] = -2700;
			int2Array[7][25] = -2250;
		}
		// Any eventLevel ending in 518 holds back row 5.
		if ((MainActivity.eventLevel % 1000) == 518) {
			int2Array[5][25] = -6666;
		}
		
		//オリジナル配列を作るぜ!!
		for (int i = 0; i < 8; i ++) {
			for (int j = 0; j < 116; j ++) {
				int2Orijin[i][j] = int2Array[i][j];
			}
		}
		Calculator.resetKillSwitchFailed();
		Calculator.resetDamage200();
		CommandReceiver.setDefaultIkenie();
	}
	
	/**
	 * Parses one enemy record into a 115-long row. The name comes before the first comma and the
	 * text between the first two commas is skipped. After the second comma come 30 fixed-width
	 * digit fields, whose widths are set by getEndPosition. Field i is kept in str2Int[i] and then
	 * moved to its table column.
	 */
	private static int[] getStatus(String str, int numberOfE) {
		int[] str2Int = new int[31];
		int pointer = 0;
		for (int i = 0; i < str2Int.length; i++) {
			//最初の2つのカンマの位置を探す
			int firstComma = -1;
			int secondComma = -1;
			// The comma positions are searched again on every pass. str does not change, so each
			// pass finds the same two positions.
			for (int j = 0; j < str.length(); j++) {
				if (str.charAt(j) == ',') {
					if (firstComma > -1) {
						secondComma = j;
						break;
					}
					firstComma = j;
				}
			}
			int start;
			// Fields 1 and up are read from a moving cursor. Field 1 starts just after the second
			// comma, and each later field starts where the previous one ended.
			if (i <= 1) {
				start = secondComma + 1;
			}else {
				start = pointer;
			}
			// One separator character is skipped before fields 5, 12, 16 and 25. For example, if
			// the second comma is at 10, field 1 is 11–13, field 2 is 14–16, field 3 is 17–21,
			// field 4 is 22–24, and field 5 skips 25 and reads 26–28.
			if (i == 5 || i == 12 || i == 16 || i == 25) {
				start ++;
			}
			if (i == 0) {
				//最初の項目は敵の名前
				String name = str.substring(0, firstComma);
				str2Int[i] = 0;
				charName.put(numberOfE, name);
			}else {
				//区切り線を探し出して、それをトリミングして、IntParseにかけるのだ。
				String strdata = cuttingData(start, i, str);
				// The label is used only for the log line.
				String num = getStatusName(i);Log.w("strdata : "+strdata, "------- "+num);
				pointer = start + strdata.length();
				// The widths must match the data exactly. If a field's width covers a non-digit
				// character, parseInt throws and the whole setup fails.
				str2Int[i] = Integer.parseInt(strdata);
			}
		}
		
		// One shorter than a table row, so column 115 of an enemy row stays 0 after the copy.
		int subStatus[] = new int[115];
		// Mapping: fields 1–10 go to columns 1–10, fields 11–24 to columns 25–38, the skill
		// pattern (field 25) expands into columns 41–99, field 26 goes to column 100, and fields
		// 27–30 go to columns 111–114. Every other column stays 0.
		for (int i = 1; i < subStatus.length; i ++) {
			if (i <= 10) {
				subStatus[i] = str2Int[i];
			}else if (i >= 25 && i <= 38) {
				subStatus[i] = str2Int[i-14];
			}else if (i >= 41 && i <= 99) {
				subStatus[i] = getSkillMap(i, str2Int[25]);
			}else if (i == 100) {
				subStatus[i] = str2Int[26];
			}else if (i >= 111) {
				subStatus[i] = str2Int[i-84];
			}
			Log.i("st["+i+"] = "+subStatus[i], "--- --- --- ---");
		}
		
		// Current HP starts at max HP and MP at 0. Column 20 copies column 25 (field 11), and a
		// value of 9 in column 33 is stored as -1.
		subStatus[21] = subStatus[3];
		subStatus[22] = 0;
		subStatus[20] = subStatus[25];
		if (subStatus[33] == 9) subStatus[33] = -1;
		Log.w("st[21] = "+subStatus[21]+"  / st[3] = "+subStatus[3], "st[22] = "+subStatus[22]+"  / st[4] = "+subStatus[4]);
		return subStatus;
	}
	
	/**
	 * Cuts the field of fixed width that starts at start. A record shorter than start plus the
	 * width makes substring throw.
	 */
	private static String cuttingData(int start, int num, String before) {
		String after = "";
		int end = getEndPosition(start, num);
		after = before.substring(start, end);
		return after;
	}
	
	/**
	 * Field widths in characters: 3 for most fields, 5 for fields 3, 27, 29 and 31, and 1 for
	 * fields 16–23. Any other num gives an end of 0, and substring then throws for any start above
	 * 0.
	 */
	private static int getEndPosition(int start, int num) {
		int end = 0;
		switch (num) {
		case 1:
			end = start + 3;
			break;
		case 2:
			end = start + 3;
			break;
		case 3:
			end = start + 5;
			break;
		case 4:
			end = start + 3;
			break;
		case 5:
			end = start + 3;
			break;
		case 6:
			end = start + 3;
			break;
		case 7:
			end = start + 3;
			break;
		case 8:
			end = start + 3;
			break;
		case 9:
			end = start + 3;
			break;
		case 10:
			end = start + 3;
			break;
		case 11:
			end = start + 3;
			break;
		case 12:
			end = start + 3;
			break;
		case 13:
			end = start + 3;
			break;
		case 14:
			end = start + 3;
			break;
		case 15:
			end = start + 3;
			break;
		case 16:
			end = start + 1;
			break;
		case 17:
			end = start + 1;
			break;
		case 18:
			end = start + 1;
			break;
		case 19:
			end = start + 1;
			break;
		case 20:
			end = start + 1;
			break;
		case 21:
			end = start + 1;
			break;
		case 22:
			end = start + 1;
			break;
		case 23:
			end = start + 1;
			break;
		case 24:
			end = start + 3;
			break;
		case 25:
			end = start + 3;
			break;
		case 26:
			end = start + 3;
			break;
		case 27:
			end = start + 5;
			break;
		case 28:
			end = start + 3;
			break;
		case 29:
			end = start + 5;
			break;
		case 30:
			end = start + 3;
			break;
		case 31:
			end = start + 5;
			break;
		}
		return end;
	}
	
	/**
	 * Japanese label for field num, used only in the log; unknown numbers give "".
	 */
	private static String getStatusName(int num) {
		String name = "";
		switch (num) {
		case 1:
			name = "タイプ";
			break;
		case 2:
			name = "LV";
			break;
		case 3:
			name = "Mhp";
			break;
		case 4:
			name = "Mmp";
			break;
		case 5:
			name = "力";
			break;
		case 6:
			name = "技能";
			break;
		case 7:
			name = "素早さ";
			break;
		case 8:
			name = "体力";
			break;
		case 9:
			name = "魔力";
			break;
		case 10:
			name = "魔抵抗";
			break;
		case 11:
			name = "行動回数";
			break;
		case 12:
			name = "攻撃値";
			break;
		case 13:
			name = "命中率";
			break;
		case 14:
			name = "防御値";
			break;
		case 15:
			name = "回避率";
			break;
		case 16:
			name = "変";
			break;
		case 17:
			name = "滅";
			break;
		case 18:
			name = "視";
			break;
		case 19:
			name = "熱";
			break;
		case 20:
			name = "毒";
			break;
		case 21:
			name = "麻痺";
			break;
		case 22:
			name = "睡眠";
			break;
		case 23:
			name = "斬撃";
			break;
		case 24:
			name = "バリア";
			break;
		case 25:
			name = "スキルパターン";
			break;
		case 26:
			name = "AI行動パターン";
			break;
		case 27:
			name = "打倒経験値";
			break;
		case 28:
			name = "被弾経験値免責";
			break;
		case 29:
			name = "共闘経験値";
			break;
		case 30:
			name = "ドロップアイテムパターン";
			break;
		case 31:
			name = "獲得Ｇ";
			break;
		}
		return name;
	}

	/**
	 * Returns the level of skill column num under skill pattern pat. Pattern 1, patterns with no
	 * branch (such as 8, 10 or 46), and columns a pattern does not list all give 0. For example,
	 * pattern 3 gives column 67 level 5 and column 96 level 1.
	 */
	private static int getSkillMap(int num, int pat) {
		int sk = 0;
		if (pat == 1) {
			
		}else if (pat == 2) {
			switch (num) {
			case 79:
				sk = 3;
				break;
			}
		}else if (pat == 3) {
			switch (num) {
			case 67:
				sk = 5;
				break;
			case 80:
				sk = 4;
				break;
			case 96:
				sk = 1;
				break;
			}
		}else if (pat == 4) {
			switch (num) {
			case 83:
				sk = 3;
				break;
			}
		}else if (pat == 5) {
			switch (num) {
			case 77:
				sk = 2;
				break;
			case 78:
				sk = 4;
				break;
			}
		}else if (pat == 6) {
			switch (num) {
			case 48:
				sk = 3;
				break;
			}
		}else if (pat == 7) {
			switch (num) {
			case 89:
				sk = 3;
				break;
			case 92:
				sk = 2;
				break;
			}
		}else if (pat == 9) {
			switch (num) {
			case 69:
				sk = 2;
				break;
			case 80:
				sk = 1;
				break;
			}
		}else if (pat == 11) {
			switch (num) {
			case 84:
				sk = 4;
				break;
			case 97:
				sk = 3;
				break;
			case 98:
				sk = 3;
				break;
			}
		}else if (pat == 12) {
			switch (num) {
			case 82:
				sk = 5;
				break;
			}
		}else if (pat == 13) {
			switch (num) {
			case 90:
				sk = 2;
				break;
			}
		}else if (pat == 14) {
			switch (num) {
			case 67:
				sk = 5;
				break;
			}
		}else if (pat == 15) {
			switch (num) {
			case 92:
				sk = 3;
				break;
			case 94:
				sk = 1;
				break;
			case 95:
				sk = 2;
				break;
			}
		}else if (pat == 16) {
			switch (num) {
			case 78:
				sk = 1;
				break;
			case 79:
				sk = 3;
				break;
			case 84:
				sk = 4;
				break;
			}
		}else if (pat == 17) {
			switch (num) {
			case 77:
				sk = 3;
				break;
			}
		}else if (pat == 18) {
			switch (num) {
			case 46:
				sk = 3;
				break;
			case 48:
				sk = 3;
				break;
			case 52:
				sk = 1;
				break;
			case 57:
				sk = 3;
				break;
			}
		}else if (pat == 19) {
			switch (num) {
			case 45:
				sk = 3;
				break;
			case 46:
				sk = 1;
				break;
			case 57:
				sk = 3;
				break;
			case 64:
				sk = 3;
				break;
			}
		}else if (pat == 20) {
			switch (num) {
			case 48:
				sk = 2;
				break;
			case 49:
				sk = 2;
				break;
			case 51:
				sk = 2;
				break;
			case 53:
				sk = 1;
				break;
			case 55:
				sk = 1;
				break;
			}
		}else if (pat == 21) {
			switch (num) {
			case 46:
				sk = 3;
				break;
			case 49:
				sk = 2;
				break;
			case 52:
				sk = 3;
				break;
			}
		}else if (pat == 22) {
			switch (num) {
			case 80:
				sk = 2;
				break;
			case 92:
				sk = 3;
				break;
			case 97:
				sk = 2;
				break;
			}
		}else if (pat == 23) {
			switch (num) {
			case 85:
				sk = 2;
				break;
			}
		}else if (pat == 24) {
			switch (num) {
			case 67:
				sk = 8;
				break;
			case 80:
				sk = 2;
				break;
			}
		}else if (pat == 25) {
			switch (num) {
			case 77:
				sk = 5;
				break;
			case 79:
				sk = 5;
				break;
			}
		}else if (pat == 26) {
			switch (num) {
			case 90:
				sk = 3;
				break;
			case 92:
				sk = 2;
				break;
			}
		}else if (pat == 27) {
			switch (num) {
			case 53:
				sk = 3;
				break;
			case 55:
				sk = 3;
				break;
			}
		}else if (pat == 28) {
			switch (num) {
			case 48:
				sk = 2;
				break;
			case 51:
				sk = 3;
				break;
			}
		}else if (pat == 29) {
			switch (num) {
			case 80:
				sk = 3;
				break;
			}
		}else if (pat == 30) {
			switch (num) {
			case 83:
				sk = 7;
				break;
			case 97:
				sk = 3;
				break;
			}
		}else if (pat == 31) {
			switch (num) {
			case 52:
				sk = 7;
				break;
			}
		}else if (pat == 32) {
			switch (num) {
			case 92:
				sk = 4;
				break;
			case 98:
				sk = 2;
				break;
			}
		}else if (pat == 33) {
			switch (num) {
			case 79:
				sk = 4;
				break;
			case 83:
				sk = 4;
				break;
			}
		}else if (pat == 34) {
			switch (num) {
			case 45:
				sk = 3;
				break;
			case 53:
				sk = 4;
				break;
			}
		}else if (pat == 35) {
			switch (num) {
			case 91:
				sk = 8;
				break;
			}
		}else if (pat == 36) {
			switch (num) {
			case 77:
				sk = 4;
				break;
			case 98:
				sk = 4;
				break;
			}
		}else if (pat == 37) {
			switch (num) {
			case 96:
				sk = 7;
				break;
			}
		}else if (pat == 38) {
			switch (num) {
			case 46:
				sk = 3;
				break;
			case 52:
				sk = 2;
				break;
			case 53:
				sk = 1;
				break;
			case 57:
				sk = 3;
				break;
			}
		}else if (pat == 39) {
			switch (num) {
			case 48:
				sk = 2;
				break;
			case 51:
				sk = 3;
				break;
			case 58:
				sk = 1;
				break;
			}
		}else if (pat == 40) {
			switch (num) {
			case 80:
				sk = 3;
				break;
			case 92:
				sk = 3;
				break;
			}
		}else if (pat == 41) {
			switch (num) {
			case 79:
				sk = 2;
				break;
			case 84:
				sk = 3;
				break;
			case 89:
				sk = 2;
				break;
			case 95:
				sk = 2;
				break;
			}
		}else if (pat == 42) {
			switch (num) {
			case 84:
				sk = 2;
				break;
			case 92:
				sk = 8;
				break;
			}
		}else if (pat == 43) {
			switch (num) {
			case 51:
				sk = 1;
				break;
			case 52:
				sk = 2;
				break;
			case 53:
				sk = 1;
				break;
			case 55:
				sk = 1;
				break;
			case 57:
				sk = 1;
				break;
			case 64:
				sk = 2;
				break;
			}
		}else if (pat == 44) {
			switch (num) {
			case 67:
				sk = 10;
				break;
			}
		}else if (pat == 45) {
			switch (num) {
			case 78:
				sk = 3;
				break;
			case 80:
				sk = 1;
				break;
			case 84:
				sk = 2;
				break;
			}
		}else if (pat == 47) {
			switch (num) {
			case 48:
				sk = 1;
				break;
			case 51:
				sk = 1;
				break;
			case 53:
				sk = 3;
				break;
			case 55:
				sk = 3;
				break;
			}
		}else if (pat == 48) {
			switch (num) {
			case 84:
				sk = 4;
				break;
			case 92:
				sk = 4;
				break;
			case 98:
				sk = 2;
				break;
			}
		}
		return sk;
	}
	
	/**
	 * Reloads only the enemy rows for a new group, drawing every field table with -1 and no story
	 * or event overrides. It reuses the existing arrays, so makeStatus must have run before. Waits
	 * are not spread, so an enemy's wait is whatever field 11 parsed to.
	 */
	public static void makeStatusMixer() {
		//敵のエンカウントパターンを取ってくるぜ!!
		charName = new HashMap<Integer, String>();
		enemyNum = 0;
		reInforcement = 0;
		
		int[] en = new int[5];
		if (RandomMapEditor.bf == 1) en = EncounterAnEnemy.getEnemy(1010, -1);
		else if (RandomMapEditor.bf == 2) en = EncounterAnEnemy.getEnemy(1020, -1);
		else if (RandomMapEditor.bf == 3) en = EncounterAnEnemy.getEnemy(1030, -1);
		else if (RandomMapEditor.bf == 4) en = EncounterAnEnemy.getEnemy(1040, -1);
		else if (RandomMapEditor.bf == 5) en = EncounterAnEnemy.getEnemy(1050, -1);
		else if (RandomMapEditor.bf == 6) en = EncounterAnEnemy.getEnemy(1060, -1);
		else if (RandomMapEditor.bf == 15) en = EncounterAnEnemy.getEnemySpDungeon(1500, -1);
		else en = EncounterAnEnemy.getEnemy(401, -1);
		enemyStand = new HashMap<Integer, Integer>();
		damaged = new int[8];
		supplied = new int[8];
		successed = new int[8];
		int invisibleG = 0;
		for (int i = 0; i < en.length; i++) {
			Log.w("TemporaryStatus.makeStatus()", "en["+i+"] = "+en[i]);
			if (en[i] != 0) {
				//敵のデータを反映する
				String str = DataBase.getEnemyData(en[i]);
				int strInt[] = getStatus(str, i + 3);
				for (int j = 0; j < strInt.length; j++) {
					int2Array[i+3][j] = strInt[j];
					// There is no snapshot loop afterwards, so each enemy value goes into
					// int2Orijin here as well.
					int2Orijin[i+3][j] = strInt[j];
					Log.w("int2Array["+(i+3)+"]["+j+"] = "+int2Array[i+3][j], "--- --- --- ---");
				}
		
				enemyStand.put(i+3, enemyNum);
				enemyNum ++;
				
				if (en[i] == 999) invisibleG ++;
			}
		}
		eNum = enemyNum - invisibleG;
		
		// charName was rebuilt above, so only the new enemy names and these three fixed ally names
		// remain, with no prologue check.
		charName.put(0, "オツ");
		charName.put(1, "カゲ");
		charName.put(2, "ジータ");
		
	}

	/**
	 * One battle tick. Its order matters: the shield and kill timers read HP before this tick's
	 * wait growth, and the ailment timers fall only after the stat cuts for this tick have been
	 * applied.
	 */
	public static void changeStatus() {
		// A positive value counts down to 0. A value at or below -900000 keeps falling and is
		// zeroed once below -900250. For example, -900000 lasts 251 ticks, while -500 is zeroed at
		// once.
		reInforcement --;
		if (reInforcement < 0 && reInforcement > -900000) reInforcement = 0;
		if (reInforcement < -900250) reInforcement = 0;
		// Row 0 waiting between 1 and 999 releases the action lock in BattleViewFront.
		int z = int2Array[0][25];
		if (z < 1000 && z > 0) {
			BattleViewFront.resetActionLock();
		}
		
		// The ones digit of column 109 marks an ally that is ready (wait 1200 or more) with no
		// command reserved. For row 0 this counts only in DEFENSE mode. The tens and higher digits
		// hold a separate timer that is kept.
		for (int i = 0; i < 3; i ++) {
			boolean b = false;
			if (i == 0 && BattleAct.selectMode == BattleAct.DEFENSE && 
					(int2Array[0][25] >= 1200 && CommandReceiver.reservations[0] == 0)) b = true;
			if (i > 0 && (int2Array[i][25] >= 1200 
					&& CommandReceiver.reservations[i] == 0)) b = true;
			if (b) {
				if (int2Array[i][109] % 10 < 1) int2Array[i][109] ++;
				
			}else {
				// Clearing keeps the timer part; for example, 2401 becomes 2400.
				if (int2Array[i][109] % 10 >= 1) int2Array[i][109] = int2Array[i][109] / 10 * 10;
			}
		}
		
		// Each tick, 333 MP points are split by share of magic among the living rows with positive
		// magic. For example, magic 48 and 99 give a sum of 147, so the first gets 333*48/147 =
		// 108 and the second gets 224.
		int magicalPSum = 0;
		for (int i = 0; i < 8; i ++) {
			int m = int2Array[i][9];
			int h = int2Array[i][21];
			if (m > 0 && h > 0) magicalPSum += m;
		}
		// With no living caster, the divisor becomes 1 so the split cannot divide by zero.
		if (magicalPSum == 0) magicalPSum = 1;
		for (int i = 0; i < 8; i ++) {
			int value = 333 * int2Array[i][9] / magicalPSum;
			// A sealed row (106) gains nothing, and a dead row is skipped.
			if (int2Array[i][106] > 0) value = 0;
			if (int2Array[i][21] > 0) int2Array[i][22] += value;
		}
		
		for (int i = 0; i < 8; i ++) {

			boolean StopSituation = false;
			int hp = int2Array[i][21];
			int sl = int2Array[i][104];
			int pa = int2Array[i][105];
			// Sleep (104) or paralysis (105) stops the row from acting and clears its pending
			// commands.
			if (sl > 0 || pa > 0) {
				StopSituation = true;
				// Caps the wait at 999, just below the threshold for acting, and turns the
				// selection off.
				if (int2Array[i][25] > 999) {
					int2Array[i][25] = 999;
					BattleAct.turnOff();
				}
				CommandReceiver.reset(i, BattleAct.handleC);
			}
			// The shield timer in column 102 loses 10 per tick while at 10 or more. A full 4000
			// from shield() lasts 400 ticks.
			int p = int2Array[i][102];
			if (p >= 10) {
				// A row that is down loses its shield at once.
				if (int2Array[i][21] <= 0) int2Array[i][102] = 0;//戦闘不能になったら価値なし!
				else {
					int2Array[i][102] = p - 10;
					// When the shield falls below 10 it expires. An ally holding item 189 in any
					// pocket spends it to restart the shield at 3000.
					if (int2Array[i][102] < 10) {
						boolean BJewel = false;
						for (int j =18; j < 21; j ++) {
							int cons = int2Array[i][j];
							if (cons == 189 && i < 3) {
								BJewel = true;
								int2Array[i][102] = 3000;
								Calculator.writeConsumableUse(i, 1);
								lostItemWho(i, j - 18);
								break;
							}
						}
						// Without item 189, expiry sets HP to 1 and sends two messages.
						if (!BJewel) {
							int2Array[i][21] = 1;
							try {
								String message = "";
								if (!MainActivity.english_mode) {
									message += charName.get(i);
									message += " の盾が失効した!!";
									BattleViewFront.sendString(message, i);
									message = charName.get(i);
									message += " の HP は 1 になった!!";
								}else {
									message += "The shield of_";
									message += BattleAct.getEnName(charName.get(i));
									message += "_lose!";
									BattleViewFront.sendString(message, i);
									message = BattleAct.getEnName(charName.get(i));
									message += "'s HP is 1...!!!";
								}
								BattleViewFront.sendString(message, i);
							}catch (Exception e) {Log.e("***********", "@ "+e);}
						}
					}
				}
			}
			
			// Wait growth comes from speed. For example, speed 60 gives 60/10*3+1 = 19, plus 4 is
			// 23, and row 0 adds 3 for 26. Haste (101) doubles it, sticky (107) halves it, and an
			// ally with fatigue 255 or more gets 26/3+2 = 10.
			if (hp > 0 && !StopSituation) {
				int speed = int2Array[i][7] / 10 * 3 + 1;
				// Only speeds below 10 give 1 here, which is raised to 3, so the smallest growth
				// before modifiers is 7.
				if (speed < 4) speed = 3;
				speed += 4;
				if (int2Array[i][101] > 0) speed = speed * 2;
				if (int2Array[i][107] > 0) speed = speed / 2;
				if (i == 0) speed += 3;
				if (i <= 2 && int2Array[i][23] >= 255) speed = speed / 3 + 2;
				//チュートリアル用の制御
				if (MainActivity.eventLevel <= 1001) {
					if (battleTutNum < 10091) {
						speed = speed / 3;
					}
					if (battleTutNum == 10091) {
						int2Array[1][25] = 0;
						changeBT(10092);
						Log.i("@@@", "TempSta.battleTutNum "+battleTutNum);
					}
				}
				int2Array[i][25] = int2Array[i][25] + speed;//判定の結果
				// Fires only on the tick where row 0 crosses 1000. It records the tick and, up to
				// eventLevel 1067, plays cue 1777.
				if (i == 0) {
					if (int2Array[0][25] >= 1000 && previousOtsuWait < 1000 
							&& MainActivity.eventLevel <= 1067) BattleAct.setMusicPlay(1777);
					if (int2Array[0][25] >= 1000 && previousOtsuWait < 1000) players1000Time = BattleAct.handleC;
					previousOtsuWait = int2Array[0][25];
				}
				Log.i("TemporaryStatus.", "int2Array["+i+"][25] = "+int2Array[i][25]);
			}
			// While poisoned (103), columns 27 and 29 are halved only while they still equal the
			// snapshot, so they are never halved twice. When poison ends, any lower value is
			// raised back to the snapshot.
			if (int2Array[i][103] > 0) {
				if (int2Array[i][27] == int2Orijin[i][27]) int2Array[i][27] = int2Orijin[i][27] / 2;
				if (int2Array[i][29] == int2Orijin[i][29]) int2Array[i][29] = int2Orijin[i][29] / 2;
			}else {
				if (int2Array[i][27] < int2Orijin[i][27]) int2Array[i][27] = int2Orijin[i][27];
				if (int2Array[i][29] < int2Orijin[i][29]) int2Array[i][29] = int2Orijin[i][29];
			}
			// While column 110 is active, positive values in columns 30–37 are zeroed. Afterwards,
			// any value below the snapshot is restored.
			if (int2Array[i][110] > 0) {
				for (int k = 30; k < 38; k ++) {
					if (int2Array[i][k] > 0) int2Array[i][k] = 0;
				}
			}else {
				for (int k = 30; k < 38; k ++) {
					if (int2Array[i][k] < int2Orijin[i][k]) int2Array[i][k] = int2Orijin[i][k];
				}
			}
			// Timers 103–107 each lose 1 per tick and stop at 0.
			if (int2Array[i][103] > 0) int2Array[i][103] --;//毒
			if (int2Array[i][104] > 0) int2Array[i][104] --;//睡眠
			if (int2Array[i][105] > 0) int2Array[i][105] --;//麻痺
			if (int2Array[i][106] > 0) int2Array[i][106] --;//封印
			if (int2Array[i][107] > 0) int2Array[i][107] --;//粘着
			// Column 109 loses 10 per tick, so its ones-digit flag survives. For example, 2401
			// becomes 2391.
			if (int2Array[i][109] >= 10) int2Array[i][109] -= 10;
			// Column 108 halves column 28 once, in the same way poison treats 27 and 29.
			if (int2Array[i][108] > 0) {
				if (int2Array[i][28] == int2Orijin[i][28]) int2Array[i][28] = int2Orijin[i][28] / 2;
			}else {
				if (int2Array[i][28] < int2Orijin[i][28]) int2Array[i][28] = int2Orijin[i][28];
			}
			Log.i("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "+++ "+int2Array[i][31]);
			// A negative column 76 is the countdown set by changeBadStatus case 52/91. It rises by
			// 1 per tick only while the row is alive.
			if (int2Array[i][76] < 0 && int2Array[i][21] > 0) {
				int2Array[i][76] ++;
				// On reaching 0, the row takes damage equal to its current HP, which puts it down
				// through damaged. The column is then set to 666 so that the negative branch is no
				// longer entered.
				if (int2Array[i][76] == 0) {
					try {
						String message = "";
						if (!MainActivity.english_mode) {
							message += charName.get(i);
							message += " はお迎えが来た!!";
							BattleViewFront.sendString(message, i);
						}else {
							message += BattleAct.getEnName(charName.get(i));
							message += "_knows the end of one's own.";
							BattleViewFront.sendString(message, i);
						}
						if (CommandReceiver.ikenieCount > 0) CommandReceiver.setIkenie();
					}catch (Exception e) {Log.e("***********", "@ "+e);}
					int d = int2Array[i][21];
					TemporaryStatus.damaged(i, d, 0, "");
					int2Array[i][76] = 666;
				}else {
					// At 50, 100 and 200 ticks left, a warning is sent and supplied gets 2800000
					// plus the remaining ticks.
					if (int2Array[i][76] == -50) {
						try {
							String message = "";
							if (!MainActivity.english_mode) {
								message += charName.get(i);
								message += " は残り 5秒 !!";
							}else {
								message += BattleAct.getEnName(charName.get(i));
								message += "Remaining time 5 sec.";
							}
							BattleViewFront.sendString(message, i);
							supplied[i] = 2800050;
						}catch (Exception e) {Log.e("***********", "@ "+e);}
					}else if (int2Array[i][76] == -100) {
						try {
							String message = "";
							if (!MainActivity.english_mode) {
								message += charName.get(i);
								message += " は残り 10秒 !!";
							}else {
								message += BattleAct.getEnName(charName.get(i));
								message += "Remaining time 10 sec.";
							}
							BattleViewFront.sendString(message, i);
							supplied[i] = 2800100;
						}catch (Exception e) {Log.e("***********", "@ "+e);}
					}else if (int2Array[i][76] == -200) {
						try {
							String message = "";
							if (!MainActivity.english_mode) {
								message += charName.get(i);
								message += " は残り 20秒 !!";
							}else {
								message += BattleAct.getEnName(charName.get(i));
								message += "Remaining time 20 sec.";
							}
							BattleViewFront.sendString(message, i);
							supplied[i] = 2800200;
						}catch (Exception e) {Log.e("***********", "@ "+e);}
					}else if (int2Array[i][76] == -99900) {
						int2Array[i][76] = 0;
					}
					int n = int2Array[i][21];
					// Long countdowns also cut HP to two thirds at 1200, 900, 600 and 300 ticks
					// left. For example, 300 HP becomes 200.
					if (int2Array[i][76] == -1200 || int2Array[i][76] == -900 
							|| int2Array[i][76] == -600 || int2Array[i][76] == -300) {
						n = 200 * n / 300;
						int2Array[i][21] = n;
					}
				}
			}
			
		}
		// Row 0 can act once its wait passes 999, which is the same threshold noWaiting sets.
		if (int2Array[0][25] > 999) {
			playerActive = true;
			BattleAct.eyesSelTrue();
		}else {
			playerActive = false;
			BattleAct.eyesSelFalse();
		}
	}

	public static void setReInforcement(int value) {
		reInforcement = value;
	}
	
	/**
	 * Called after a row acts. It resets the wait, raises the chain count in column 100 while it
	 * is in 10–99, and gives allies skill experience of kind 2.
	 */
	public static void resetWait(int whoC) {
		int2Array[whoC][25] = 0;
		if (whoC == 0) BattleViewFront.reset003();
		//連撃数増加
		if (int2Array[whoC][100] >= 10 && int2Array[whoC][100] < 100) {
			int2Array[whoC][100] ++;
		}
		//スキル経験値
		if (whoC <= 2) RoomAct.upLevelUpStatus(whoC, 2, 1); 
	}
	/**
	 * Like resetWait, but starts the row at -value so its next turn is later, and gives allies
	 * experience of kinds 0, 1 and 2.
	 */
	public static void resetUnderWait(int whoC, int value) {
		int2Array[whoC][25] = -value;
		if (whoC == 0) BattleViewFront.reset003();
		//連撃数増加
		if (int2Array[whoC][100] >= 10 && int2Array[whoC][100] < 100) {
			int2Array[whoC][100] ++;
		}
		//スキル経験値
		if (whoC <= 2) RoomAct.upLevelUpStatus(whoC, 0, 6);
		if (whoC <= 2) RoomAct.upLevelUpStatus(whoC, 1, 1) ;
		if (whoC <= 2) RoomAct.upLevelUpStatus(whoC, 2, 1); 
	}
	
	public static void downWait(int whoC, int value) {
		int2Array[whoC][25] = int2Array[whoC][25] - value;
	}
	/**
	 * Decays the damage display code. For example, 900050 becomes 50 after nine calls, and the
	 * tenth call leaves -99950, after which no further calls change it.
	 */
	public static void downDamaged(int whoC) {
		if (damaged[whoC] > 0) damaged[whoC] = damaged[whoC] - 100000;
	}
	public static void downSupplied(int whoC) {
		if (supplied[whoC] > 0) supplied[whoC] = supplied[whoC] - 100000;
	}
	public static void downSuccessed(int whoC) {
		if (successed[whoC] > 0) successed[whoC] = successed[whoC] - 100000;
	}
	public static void downHP(int whoC) {
		int2Array[whoC][21] --;
	}
	
	/**
	 * Applies value to row whoC and returns true when a message about downing, waking or a broken
	 * barrier was sent. With barrier 0 or less, HP is hit; with a positive barrier, only column 38
	 * changes.
	 */
	public static boolean damaged(int whoC, int value, int barrier, String message) {
		Log.i("TemporaryStatus", "*** damaged("+whoC+", "+value+", "+barrier+", "+message);
		boolean textSend = false;
		if (barrier <= 0) {
			if (value > 0) {
				// A hit larger than a tenth of current HP knocks back a row that is not yet ready.
				// For example, with 500 HP, a 60-point hit takes 99 off the wait.
				int hp = int2Array[whoC][21];
				if (value > hp / 10 
						&& int2Array[whoC][25] < 1000) int2Array[whoC][25] -= 99;
			}
			int orijinalHp = int2Array[whoC][21];
			Log.i("Temp.damaged", "orijinalHp "+orijinalHp);
			int2Array[whoC][21] = int2Array[whoC][21] - value;
			RoomAct.upLevelUpStatus(whoC, 3, value);
			// Display code 900000 plus the damage; -1 is given the special code 966666.
			damaged[whoC] = 900000 + value;
			if (value == -1) damaged[whoC] = 966666;
			if (int2Array[whoC][21] < 0) int2Array[whoC][21] = 0;
			//全滅かどうかを判別する
			int dead = 0;
			for (int i = 0; i< 3; i ++) {
				int d = int2Array[i][21];
				if (d <= 0) dead ++;
			}
			if (dead == 3) BattleAct.setFTA(true);
			Log.w("TemporaryStatus.damaged()", "+++++++++++++++++++whoC : "+whoC+" / / hp : "+int2Array[whoC][21]);
			
			//戦闘不能になったかどうか判定する
			if (int2Array[whoC][21] <= 0 && orijinalHp > 0) {
				//タリスマンの使用
				boolean talisman = false;
				for (int i = 18; i < 21; i ++) {
					int cons = int2Array[whoC][i];
					// An ally holding item 195 spends it instead of going down. It gets full HP, a
					// wait of -1223 and shield value 1. fixHP runs while column 40 is still 0, so
					// supplied shows the full HP as healing.
					if (cons == 195 && whoC < 3) {
						talisman = true;
						int2Array[whoC][21] = int2Array[whoC][3];
						int2Array[whoC][25] = -1223;
						int2Array[whoC][102] = 1;
						Calculator.writeConsumableUse(whoC, 2);
						fixHP(whoC, int2Array[whoC][3], 0);
						BattleAct.setMusicPlay(445);
						lostItemWho(whoC, i - 18);
						break;
					}
				}
				
				// Going down sets column 40, clears MP and barrier, and drops pending commands.
				// Messages go to side 7 for allies and side 0 for enemies.
				if (!talisman) {
					int2Array[whoC][40] = 1;
					int2Array[whoC][22] = 0;
					int2Array[whoC][38] = 0;
					CommandReceiver.reset(whoC, BattleAct.handleC);
					int side = 7;
					if (whoC > 2) side = 0;
					if (whoC > 2) BattleAct.setMusicPlay(555);
					BattleViewFront.sendString(message, side);
					try {
						String com = "";
						if (!MainActivity.english_mode) {
							com = charName.get(whoC) + "は、倒れた";
						}else {
							com = BattleAct.getEnName(charName.get(whoC)) + "_is_defunct!!!";
						}
						BattleViewFront.sendString(com, side);
					}catch (Exception e) {}
					textSend = true;
					
					///////以降、実際に戦闘不能になった者へのアクションです。
					if (whoC > 2) {
						//残りの敵の数が0になったら、戦闘に勝利したことにする。
						eNum --;
						Log.i("TemporaryStatus", "eNum : : "+eNum);
						if (eNum <= 0) {
							BattleAct.setFTA(false);
							return textSend;
						}
						if (int2Array[whoC][1] == 777 && int2Array[whoC][21] <= 0 && orijinalHp > 0) {
						   BattleAct.setFTA(false);
						}
					}
					
				}
				return textSend;
			}
			//睡眠状態だった場合の解除
			if (int2Array[whoC][104] > 0) {
				int2Array[whoC][104] = 0;
				try {
					int side = 7;
					if (whoC > 2) side = 0;
					try {BattleViewFront.sendString(message, side);}catch (Exception e) {}
					if (whoC > 2) side = 7;
					else side = 0;
					String com = "";
					if (!MainActivity.english_mode) {
						com = charName.get(whoC) + "" +
								"は、目覚めた";
					}else {
						com = BattleAct.getEnName(charName.get(whoC)) + "_wakes_up";
					}
					BattleViewFront.sendString(com, side);
				}catch (Exception e) {}
				textSend = true;
			}
			return textSend;
		}else {
			// Barrier path: column 38 keeps what is left of the barrier. While Calculator.nextAct
			// is set it is held at 1 instead of dropping to 0 or below.
			int remaining = barrier - value;
			int2Array[whoC][38] = remaining;
			if (Calculator.nextAct && int2Array[whoC][38] <= 0) int2Array[whoC][38] = 1;
			try {
				// Returns false while barrier remains; otherwise it reports the break and returns
				// true.
				if (remaining > 0) return textSend;
				int side = 7;
				if (whoC > 2) side = 0;
				try {BattleViewFront.sendString(message, side);}catch (Exception e) {}
				String com = "";
				if (!MainActivity.english_mode) {
					com = charName.get(whoC) + 
							"のバリアが破壊された";
				}else {
					com = BattleAct.getEnName(charName.get(whoC)) + 
							"'s_barrier_is_destroyed";
				}
				BattleViewFront.sendString(com, side);
			}catch (Exception e) {}
			return true;
		}
	}
	
	
	/**
	 * Starts the success display code, which reaches 0 after twelve downSuccessed calls.
	 */
	public static void success(int whoC) {
		successed[whoC] = 1200000;
	}
	
	/**
	 * Applies a status skill to target. Returns the message for the caller, or an empty string
	 * when strS was already sent for atk. Column cs receives value below, except for 52, 69, 91,
	 * 92, 93 and 96.
	 */
	public static String changeBadStatus(int magicNum, int atk, int target) {
		String mn = "";
		int cs = 0;
		int value = 1;
		String strS = "";
		boolean en = false;
		String com = "";
		// In English mode, com holds the target's English name and is used in the English messages
		// below.
		if (MainActivity.english_mode) {
			en = true;
			com = BattleAct.getEnName(charName.get(target));
		}
		switch (magicNum) {
		case 20://スパイダーネット
			mn = "スパイダー・ネット";
			cs = 107;
			value = 255;
			break;
		case 48://ブレイクダウン
			mn = "ブレイクダウン";
			cs = 108;
			value = 1;
			// Checked before the later write, so a second use while collapse (108) is active also
			// deals a tenth of the target's current HP.
			if (int2Array[target][cs] > 0) {
				int damage = int2Array[target][21] / 10;
				if (!en) {
					strS = "崩壊＋崩壊　 "+charName.get(target)+" は "+damage+"　のダメージ";
				}else {
					strS = "Collapse+Collapse　..."+com+"_is_ "+damage+"_damage";
				}
				Log.i("@@@ @@ @ TS.changeBadStatus", "strS "+strS);
				TemporaryStatus.damaged(target, damage, 0, strS);
			}
			break;
		case 51://リセット
			//盾の値を段階的に削る。
			mn = "リセット";
			cs = 101;
			value = 0;
			// Reset trims the shield. Above 1000 it becomes 1000, 10–999 becomes 50, and below 10
			// becomes 0; exactly 1000 stays 1000. Haste is cleared, and value 0 also clears it
			// again at the write below.
			int fo = int2Array[target][102];
			if (fo > 1000) fo = 1000;
			else if (fo > 9 && fo < 1000) fo = 50;
			else if (fo < 10) fo = 0;
			int2Array[target][102] = fo;
			int2Array[target][101] = 0;
			break;
		// There is no break, so the sacrifice runs the kill-switch code with its own name.
		case 91://生贄
			mn = "生贄";
		case 52://キルスイッチ
			if (mn.length() == 0) mn = "キルスイッチ";
			cs = 31;
			// The countdown tier comes from column 31. Allies use the getPlus12Status value
			// instead of the raw table value.
			int fi = int2Array[target][cs];
			if (target < 3) fi = StableStatus.getPlus12Status(target, -1, -1, cs);
			// A countdown is set only if none is running (column 76 not negative).
			if (int2Array[target][76] >= 0) {
				// The length depends on the tick. n = handleC % 11 is kept if it is 1–3 and
				// otherwise becomes 2 if even or 1 if odd; m = handleC % 7 becomes 1 if above 4.
				// For example, handleC 25 gives n 3 and m 4, so tier 1 gives -180/3*4 = -240
				// ticks. Tier 0 gives -15, and tier 3 gives -99999.
				int n = BattleAct.handleC % 11;
				int m = BattleAct.handleC % 7;
				if (n > 3 || n == 0) {
					if (n % 2 == 0) n = 2;
					else n = 1;
				}
				if (m > 4) m = 1;
				if (fi == 0) fi = -15;
				else if (fi == 1) fi = -180 / n * m;
				else if (fi == 2) fi = -360 / n * m;
				else if (fi == 3) fi = -99999;
				int2Array[target][76] = fi;
				// Every countdown except the short -15 one shows as supplied code 2800000 plus its
				// length.
				if (fi != -15) supplied[target] = 2800000 + Math.abs(fi);
				Log.i("TemporaryStatus.changeBadSt", "int2Array["+target+"]["+cs+"] "+fi);
			}
			Log.i("TemporaryStatus.changeBadSt", "int2Array["+target+"]["+cs+"] "+fi);
			
			break;
		case 53://ツーストローク
			mn = "ツーストローク";
			cs = 101;
			value = 1;
			break;
		case 55://エクスプロージョンプルーフ
			mn = "エクスプロージョンプルーフ";
			cs = 102;
			value = 1;
			break;
		case 56://ポイゾニング
			mn = "ポイゾニング";
			cs = 103;
			value = 300;
			break;
		case 69://パワー・ドレイン
			mn = "パワー・ドレイン";
			cs = 5;
			// Drains strength. Above 30, a third is taken; from 21 to 30, the part above 20 is
			// taken; at 20 or less, 1 is taken. For example, 60 gives 20, 25 gives 5, and 15 gives
			// 1.
			value = int2Array[target][cs] / 3;
			if (int2Array[target][cs] <= 30 && int2Array[target][cs] > 20) value = int2Array[target][cs] - 20;
			else if (int2Array[target][cs] <= 20) value = 1;
			int2Array[target][5] -= value;
			int lo = Calculator.getLoadingValue(target);
			Log.i("Temp", "loadingvalue : " + lo);
			// The target's attack and hit are recomputed. If its loading value passes 10, it loses
			// its weapon pair.
			if (lo > 10) renewStatusWeaponDown(target, true);
			else renewStatusWeaponDown(target, false);
			
			int2Array[atk][5] += value;
			// The attacker gains the drained strength, and its column 26 is set to four times its
			// new strength.
			int2Array[atk][26] = int2Array[atk][5] * 4;
			value *= 2;
			//こっちはスキル系成長。
			if (target <= 2) RoomAct.upLevelUpStatus(target, 0, 99);
			break;
		case 77://砂塵
			mn = "砂塵";
			cs = 103;
			value = 240;
			break;
		case 78://麻酔針
			mn = "麻酔針";
			cs = 105;
			value = 180;
			break;
		case 79://にらみ
			mn = "にらみ";
			cs = 105;
			value = 90;
			break;
		case 80://眠り吐息
			mn = "眠り吐息";
			cs = 104;
			value = 120;
			break;
		case 85://平等魔戦条約
			mn = "平等魔戦条約";
			// Sets magic resistance to 50 for all eight rows, friend and foe alike.
			for (int i = 0; i < 8; i ++) {
				int2Array[i][10] = 50;
			}
			// text85num alternates between the two announcements on each use.
			if (text85num % 2 == 0) {
				if (!en) {
					strS = "平等魔戦条約! 敵味方問わずに魔規定に準ずる";
				}else {
					strS = "EqualityCombatTreaty";
				}
			}else {
				if (!en) {
					strS = "平等魔戦条約! 魔抵抗は一律50になった";
				}else {
					strS = "___Everyone magic-defense is 50.";
				}
			}
			text85num ++;
			break;
		case 88://イレイザーQ4
			mn = "イレイザーQ4";
			if (text88num % 2 == 0) {
				if (!en) {
					strS = "イレイザーQ4! 特殊防衛特権は破られた";
				}else {
					strS = "Eraser-Q4";
				}
			}else {
				if (!en) {
					strS = "イレイザーQ4! リインフォースメントは無効となった";
				}else {
					strS = "Eraser-Q4___Orr's Reinforcement is invalid!";
				}
			}
			text88num ++;
			// Also ends any running reinforcement countdown.
			reInforcement = 0;
			break;
		case 90://負負取引
			mn = "負負取引";
			// Halves magic resistance for both the target and the user.
			int2Array[target][10] = int2Array[target][10] / 2;
			int2Array[atk][10] = int2Array[atk][10] / 2;
			break;
		case 92://減衰邪気
			mn = "減衰邪気";
			// Deals half of current HP, rounded down, through damaged.
			int dmg = int2Array[target][21] / 2;
			if (!en) {
				strS = "減衰邪気！ "+dmg+"　のダメージ";
			}else {
				strS = "EvilSpirits_"+dmg+"_ damage";
			}
			Log.i("TS.changeBadStatus", "strS "+strS);
			TemporaryStatus.damaged(target, dmg, 0, strS);
			break;
		case 93://暗黒闘気
			mn = "暗黒闘気";
			// Deals current HP minus 1, so a living target is left at 1 HP.
			int damage = int2Array[target][21] - 1;
			if (!en) {
				strS = "暗黒闘気！ "+damage+"　のダメージ";
			}else {
				strS = "DarkSign_"+damage+"_ damage";
			}
			TemporaryStatus.damaged(target, damage, 0, strS);
			break;
		case 94://虚無の夜霧
			mn = "虚無の夜霧";
			cs = 110;
			value = 1;
			if (int2Array[target][cs] > 0) {
				int damage7 = int2Array[target][21] / 10;
				if (!en) {
					strS = "耐性0＋耐性0　 "+charName.get(target)+" は "+damage7+"　のダメージ";
				}else {
					strS = "RES0+RES0　..."+com+"_is_ "+damage7+"_damage";
				}
				Log.i("@@@ @@ @ TS.changeBadStatus", "strS "+strS);
				TemporaryStatus.damaged(target, damage7, 0, strS);
			}
			break;
		case 95://臆病風
			mn = "臆病風";
			cs = 109;
			value = 2400;
			// If column 109's timer is already running (10 or more), a second use also sets the
			// wait to -1777.
			if (int2Array[target][cs] >= 10) int2Array[target][25] = -1777;
			break;
		case 96://虚脱の呪術
			mn = "虚脱の呪術";
			// Raises fatigue by 40 directly, with no timer column.
			int2Array[target][23] += 40;
			break;
		case 97://封印の呪術
			mn = "封印の呪術";
			cs = 106;
			value = 180;
			break;
		case 98://粘着の呪術
			mn = "粘着の呪術";
			cs = 107;
			value = 240;
			break;
		case 99://崩壊の呪術
			mn = "崩壊の呪術";
			cs = 108;
			value = 1;
			if (int2Array[target][cs] > 0) {
				int damage7 = int2Array[target][21] / 10;
				if (!en) {
					strS = "崩壊＋崩壊　 "+charName.get(target)+" は "+damage7+"　のダメージ";
				}else {
					strS = "Collapse+Collapse　..."+com+"_is_ "+damage7+"_damage";
				}
				Log.i("@@@ @@ @ TS.changeBadStatus", "strS "+strS);
				TemporaryStatus.damaged(target, damage7, 0, strS);
			}
			break;
		default:
			break;
		}
		// In event 1006, effects on row 0 are halved and effects on any other row are doubled.
		if (MainActivity.eventLevel == 1006) {
			if (target == 0) value = value / 2;
			else value = value * 2;
		}
		if (!(magicNum == 52 || magicNum == 69 || magicNum == 91 || magicNum == 92 || magicNum == 93 || magicNum == 96)) {
			int2Array[target][cs] = value;
		}
		// Each paralysis raises the count in column 35 by 1, up to 3.
		if (cs == 105) {
			int rP = int2Array[target][35];
			if (rP < 3) rP ++;
			int2Array[target][35] = rP;
		}
		
		if (en) {
			mn = BattleAct.getEnName(mn);
		}
		
		Log.i("Magics @@@ num: "+magicNum, "***mn: "+mn);
		String message = "";
		// If a damage line was built, it is sent now under the user's side and "" is returned.
		// Otherwise the caller gets a generic line with the skill name, translated in English
		// mode.
		if (strS.length() > 0) {
			try {BattleViewFront.sendString(strS, atk);}catch (Exception e) {}
		}else {
			if (!en) {
				message = charName.get(atk) + 
						"は、"+mn+"をやりだした...";
			}else {
				message = com + "_>>>___*"+mn;
			}
		}
		Log.i("TemporaryStatus.changeBadSt", "int2Array["+target+"][31] "+int2Array[target][31]);
		return message;
	}
	
	/**
	 * An empty shield (below 10) gets 4000; a running one gets 1000 more, capped at 4000. For
	 * example, 2500 becomes 3500, and 3500 becomes 4000.
	 */
	public static void shield(int target) {
		if (int2Array[target][102] < 10) int2Array[target][102] += 4000;
		else int2Array[target][102] += 1000;
		if (int2Array[target][102] >= 4000) int2Array[target][102] = 4000;
	}
	
	/**
	 * Clears all ailment timers 103–110 and lifts a negative wait to 0. It does not touch column
	 * 109's flag or the stat columns; changeStatus restores those on the next tick.
	 */
	public static void fixStatus(int target) {
		for (int j = 103; j < 111; j ++) {
			int2Array[target][j] = 0;
		}
		if (int2Array[target][25] < 0) int2Array[target][25] = 0;
	}
	
	/**
	 * Lowers magic resistance by 10 with a floor of 1, or 0 if it was already 0 or less. For
	 * example, 15 becomes 5, 8 becomes 1, and 0 stays 0.
	 */
	public static void downR(int target) {
		int p = int2Array[target][10];
		int2Array[target][10] = int2Array[target][10] - 10;
		if (int2Array[target][10] < 1) {
			int2Array[target][10] = 1;
			if (p <= 0) {
				int2Array[target][10] = 0;
			}
		}
	}
	
	public static void fixPoison(int target) {
		int2Array[target][39] = 0;
	}
	
	public static void fixDown(int target) {
		int2Array[target][40] = 0;
	}
	
	/**
	 * Sets HP only for a row that is not down (column 40 below 1). If no kill countdown is
	 * running, supplied shows the change as 1800000 plus hp minus previoushp.
	 */
	public static void fixHP(int target, int hp, int previoushp) {
		if (int2Array[target][40] < 1) { 
			int2Array[target][21] = hp;
			if (int2Array[target][76] >= 0) {
				int value = hp - previoushp;
				supplied[target] = 1800000 + value;
			}
		}
	}
	
	/**
	 * Recomputes attack (column 26) and hit (column 27) after a drain. If the row is overloaded,
	 * its weapon pair is cleared. Weapon codes of 75 or more count as empty hands (1100/1101)
	 * unless the pair in columns 14 and 15 is used.
	 */
	private static void renewStatusWeaponDown(int who, boolean tooMuchHeavy) {
		Log.i("++++++++renewStatusWeaponDown("+who+")", "--------atk : "+int2Array[who][26]);
		Log.i("++++++++renewStatusWeaponDown("+who+")", "--------生力 : "+int2Array[who][5]);
		int atk = -999;
		int hit = -999;
		//攻撃値と命中率の再計算
		int itemA1 = int2Array[who][16];
		int itemA2 = int2Array[who][17];
		if (itemA1 >= 75) itemA1 = 1100;
		if (itemA2 >= 75) itemA2 = 1101;
		
		boolean exhausted = false;
		if (int2Array[who][23] >= StableStatus.EXHAUSTED) exhausted = true;
		
		// Columns 14 and 15 take the place of 16 and 17 only when the row is not overloaded or
		// exhausted and StableStatus.weaponLoser is false.
		if (!tooMuchHeavy && !StableStatus.weaponLoser && !exhausted) {
			itemA1 = int2Array[who][14];
			itemA2 = int2Array[who][15];
		}
		
		// With two weapons, their attacks are averaged and both hit rates are combined.
		if (itemA1 < 75 && itemA2 < 75) {
			int[] item1 = Items.getWeaponInfo(itemA1);
			int atk1 = Items.calAtk(itemA1, item1[1], int2Array[who][5]);
			int[] item2 = Items.getWeaponInfo(itemA2);
			int atk2 = Items.calAtk(itemA2, item2[1], int2Array[who][5]);
			atk = (atk1 + atk2) / 2;
			hit = Items.calHitRate(item1[2], item2[2], int2Array[who][6]);
			Log.i("Tem...Status", "*** atk1 : "+atk1+" / atk2 : "+atk2);
		}else if ((itemA1 < 75 && itemA2 > 999) || (itemA1 > 999 && itemA2 < 75)) {
			int[] item = new int[5];
			if (itemA1 < 75) {
				item = Items.getWeaponInfo(itemA1);
				atk = Items.calAtk(itemA1, item[1], int2Array[who][5]);
			}else if (itemA2 < 75) {
				item = Items.getWeaponInfo(itemA2);
				atk = Items.calAtk(itemA2, item[1], int2Array[who][5]);
			}
			atk = atk * 13 / 10;
			hit = Items.calHitRate(item[2], 0, int2Array[who][6]);
		}else if (itemA1 < 75 && itemA2 >= 74 && itemA2 < 90) {
			int[] item = Items.getWeaponInfo(itemA1);
			atk = Items.calAtk(itemA1, item[1], int2Array[who][5]);
			hit = Items.calHitRate(item[2], 0, int2Array[who][6]);
		}else if (itemA1 > 999 && itemA2 >= 74 && itemA2 < 90) {
			// With no weapon, attack is half of strength, or full strength with both hands empty,
			// and hit is the skill stat. Any combination that matches no branch leaves both at
			// -999.
			atk = int2Array[who][5] * 1 / 2;
			hit = int2Array[who][6];
		}else if (itemA1 > 999 && itemA2 > 999) {
			atk = int2Array[who][5];
			hit = int2Array[who][6];
		}
		// Hit always goes through the exhaustion and down adjustment in StableStatus.
		hit = StableStatus.exhaustAndDown(who, hit);
		if (tooMuchHeavy) {
			int2Array[who][14] = -999;
			int2Array[who][15] = -999;
		}
		int2Array[who][26] = atk;
		int2Array[who][27] = hit;
		Log.i("++++++++renewStatusWeaponDown("+who+")", "--------ダウン補正後atk : "+int2Array[who][26]);
	}
	
	public static void defAct(int whoC) {
		int2Array[whoC][25] = int2Array[whoC][25] - 255;
	}
	
	public static void setPlusMp(int whoC, int mp) {
		int2Array[whoC][22] += mp * 1000;
	}
	
	public static void setActionPattern(int whoC, int value) {
		int2Array[whoC][100] = value;
	}
	
	/**
	 * Adds fatigue unless the row holds item 218 or 222, in which case the old value is put back.
	 * Type 3 gives experience of kind 0 and type 4 gives kind 4.
	 */
	public static void exhaust(int who, int value, int r100type) {
		int c = int2Array[who][23];
		int2Array[who][23] += value;
		if (checkConsumablesHaving(who, 218) || checkConsumablesHaving(who, 222)) {
			int2Array[who][23] = c;
		}
		if (r100type == 3) RoomAct.upLevelUpStatus(who, 0, value);
		else if (r100type == 4) RoomAct.upLevelUpStatus(who, 4, value);
	}
	
	public static void changeSpeed(int who, int value) {
		int2Array[who][7] = value;
	}
	
	public static void changeBT(int value) {
		battleTutNum = value;
	}

	/**
	 * Cuts current HP to two thirds, rounded down; for example, 100 becomes 66.
	 */
	protected static void to66Percent(int whoC) {
		int hp = int2Array[whoC][21];
		hp = hp * 2 / 3;
		int2Array[whoC][21] = hp;
	}
	
	/**
	 * Empties pocket 0–2 of row 0 in both the table and RoomAct.
	 */
	protected static void lostItem(int pocket) {
		int2Array[0][pocket+18] = 0;
		RoomAct.changeTempoItems(0, pocket, 0);
	}
	
	protected static void lostItemWho(int who, int pocket) {
		int2Array[who][pocket+18] = 0;
		RoomAct.changeTempoItems(who, pocket, 0);
	}
	
	/**
	 * Scans pockets 18–20 of row who. An invalid row index is caught and counts as not held.
	 */
	protected static boolean checkConsumablesHaving(int who, int item) {
		boolean having = false;
		for (int i = 18; i <= 20; i ++) {
			try {
				int c = int2Array[who][i];
				if (c == item) having = true;
			}catch (Exception e) {}
		}
		return having;
	}
	
	protected static void plusUse(int pocket) {
		orrUseYellowCons[pocket] ++;
	}
	
	protected static void skipPower() {
		int2Array[0][9] = 999;
	}
	
	/**
	 * Makes row 0 ready at once without lowering a wait that is already higher.
	 */
	protected static void noWaiting() {
		if (int2Array[0][25] < 1000) int2Array[0][25] = 1000;
	}
}
