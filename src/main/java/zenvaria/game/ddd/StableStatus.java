/*
 * Keeps the stats and equipment of a three-member party in one shared static table, int2Array,
 * with one row per member and one int per slot. The constructor, setInitial, setInitialOfPrologue
 * and setInitialForThird write default rows. The constructor then runs renewStatus for each member
 * and fills current HP from max HP. renewStatus derives max HP, attack, hit, defence and avoidance
 * from base stats plus bonuses parsed out of item data strings (getPlus12Status, getAvoidanceRate,
 * getDef), scaled down by the fatigue slot through exhaustAndDown. setHeadEq loads headEq from the
 * "install" file, and it has to run before any default row copies headEq into a head slot.
 */
package zenvaria.game.ddd;

import android.util.Log;

import zenvaria.game.ddd.items.Items;
import zenvaria.game.ddd.items.ItemsView;
import zenvaria.game.ddd.room.RoomAct;

public class StableStatus {
	/**
	 * Row index is the party member, 0 to 2. The code here uses slot 3 for max HP, 5..10 for base
	 * stats, 11..17 for equipment codes, 18..20 for held items, 21 for current HP, 23 for fatigue,
	 * 26..29 for derived attack, hit, defence and avoidance, and 45..65 for skill flags.
	 */
	public static int[][] int2Array;
	
	/**
	 * renewStatus compares fatigue (slot 23) against this value; at or above it, both hands fall
	 * back to the sub-weapon slots.
	 */
	public static final int EXHAUSTED = 200;// 疲労度上限
	/**
	 * renewStatus rewrites this only when a hand holds a code of 999 or less. It becomes true only
	 * while eventLevel % 1000 is between 511 and 519, and it keeps its old value otherwise.
	 */
	public static boolean weaponLoser;// 武器ロスト状態フラグ
	
	/**
	 * When the load succeeded and this is not the prologue, no defaults are written, so int2Array
	 * must already hold loaded rows before this runs.
	 */
	public StableStatus(){
		
		// The load flag is read once here, before anything else, and decides whether defaults
		// replace the table.
		boolean dls = MainActivity.dataLoadSuccess;
		// A failure here is swallowed, so headEq may be null or hold zeros when it is copied into
		// the head slots below.
		try {
			setHeadEq();
		} catch (Exception ex) {
		}
		Log.i("StableStatus","++++++dls : " + dls);
		
		// dlsはロード失敗状態なら
		if (!dls && !RoomAct.prologue) {
			
			// A fresh allocation zeroes all 116 slots of each row, so every case that writes 0
			// only restates that.
			int2Array = new int[3][116];
			
			//
			// 1人目の初期ステータスをセット
			//
			for(int val = 0; val < 70; val++){
				switch(val){
				case 0: int2Array[0][val] = 0; break;
				case 1: int2Array[0][val] = 1; break;// LV
				case 2: int2Array[0][val] = 1; break;// EXP
				case 5: int2Array[0][val] = 36; break;// STR
				case 6: int2Array[0][val] = 20; break;// TEC
				case 7: int2Array[0][val] = 50; break;// SPI
				case 8: int2Array[0][val] = 24; break;// MEN
				case 9: int2Array[0][val] = 17; break;// WT
				case 10: int2Array[0][val] = 11; break;// RE
				
				case 18: int2Array[0][val] = 0; break;
				case 19: int2Array[0][val] = 0; break;
				case 20: int2Array[0][val] = 0; break;
				
				case 30: int2Array[0][val] = 0; break;// C
				case 31: int2Array[0][val] = 0; break;// D
				case 32: int2Array[0][val] = 0; break;// E
				case 33: int2Array[0][val] = 0; break;// F
				case 34: int2Array[0][val] = 0; break;
				case 35: int2Array[0][val] = 0; break;
				case 36: int2Array[0][val] = 0; break;
				case 37: int2Array[0][val] = 0; break;
				case 38: int2Array[0][val] = 0; break;// G
				
				case 46: int2Array[0][val] = 1; break;// へパイトス
				
				default: int2Array[0][val] = 0;	break;
				}
			}// end for
			
			
			//
			// 2人目の初期ステータスをセット
			//
			for(int val = 0; val < 38; val++){
				// This loop stops at 37, so slots 38 and up of the second row keep the zero from
				// allocation.
				switch(val){
				case 0: int2Array[1][val] = 0; break;// char ID
				case 1: int2Array[1][val] = 2; break;// LV
				case 2: int2Array[1][val] = 1; break;// EXP
				case 5: int2Array[1][val] = 44; break;// STR
				case 6: int2Array[1][val] = 31; break;// TEC
				case 7: int2Array[1][val] = 53; break;// SPI
				case 8: int2Array[1][val] = 24; break;// MEN
				case 9: int2Array[1][val] = 0; break;// WT
				case 10: int2Array[1][val] = 9; break;// RE
				
				case 18: int2Array[1][val] = 0; break;
				case 19: int2Array[1][val] = 0; break;
				case 20: int2Array[1][val] = 0; break;
				
				case 30: int2Array[1][val] = 0; break;// C
				case 31: int2Array[1][val] = 0; break;// D
				case 32: int2Array[1][val] = 0; break;// E
				case 33: int2Array[1][val] = 0; break;// F
				case 34: int2Array[1][val] = 0; break;
				case 35: int2Array[1][val] = 0; break;
				case 36: int2Array[1][val] = 0; break;
				case 37: int2Array[1][val] = 0; break;
				case 38: int2Array[1][val] = 0; break;// G
				
				default: int2Array[1][val] = 0;	break;
				}
			}// end for
			
			//
			// 3人目の初期ステータスをセット
			//
			if(MainActivity.eventLevel > 1015){
				// The third member gets stats only once eventLevel is above 1015; otherwise the
				// else branch leaves that row zero except slot 40.
				for(int val = 0; val < 70; val++){
					switch(val){
					case 0: int2Array[2][val] = 0; break;// char ID
					case 1: int2Array[2][val] = 6; break;// LV
					case 2: int2Array[2][val] = 3; break;// EXP
					case 5: int2Array[2][val] = 22; break;// STR
					case 6: int2Array[2][val] = 14; break;// TEC
					case 7: int2Array[2][val] = 53; break;// SPI
					case 8: int2Array[2][val] = 16; break;// MEN
					case 9: int2Array[2][val] = 36; break;// WT
					case 10: int2Array[2][val] = 38; break;// RE
					
					case 18: int2Array[2][val] = 0; break;
					case 19: int2Array[2][val] = 0; break;
					case 20: int2Array[2][val] = 0; break;
					
					case 30: int2Array[2][val] = 0; break;// C
					case 31: int2Array[2][val] = 0; break;// D
					case 32: int2Array[2][val] = 0; break;// E
					case 33: int2Array[2][val] = 0; break;// F
					case 34: int2Array[2][val] = 0; break;
					case 35: int2Array[2][val] = 0; break;
					case 36: int2Array[2][val] = 0; break;
					case 37: int2Array[2][val] = 0; break;
					case 38: int2Array[2][val] = 170; break;// G
					
					case 45: int2Array[2][val] = 1; break;// ロウ
					case 46: int2Array[2][val] = 1; break;// へパイトス
					case 52: int2Array[2][val] = 1; break;// パラクレトス
					case 57: int2Array[2][val] = 1; break;// パンドラ
					
					default: int2Array[2][val] = 0;	break;
					}
				}// end for
				// This call writes the same stat values again, then adds the third member's
				// equipment and reloads headEq for slot 11.
				setInitialForThird();
			}else{
				int2Array[2][40] = 1;
			}

			//
			// 装備セット 主人公
			//
			int2Array[0][14] = 21;
			int2Array[0][15] = 1101;// なにもなし
			int2Array[0][12] = 90;
			int2Array[0][13] = 149;
			// If setHeadEq failed before filling headEq, this head slot gets 0.
			int2Array[0][11] = headEq[0];
			
			int2Array[0][16] = 1106;// メインへの装備
			int2Array[0][17] = 1107;// 逆側への装備
			
			//
			// 装備セット 2人目
			//
			int2Array[1][14] = 14;
			// Main hand and off hand both hold code 14.
			int2Array[1][15] = 14;// 同じ武器を装備させる（両手装備）
			int2Array[1][12] = 90;
			int2Array[1][13] = 130;
			int2Array[1][11] = headEq[1];
			
			int2Array[1][16] = 0;// メインへの装備
			int2Array[1][17] = 0;// 逆側への装備
		}
		
		// 共通処理
		if (RoomAct.prologue)
			setInitialOfPrologue();
		
		//
		// 最大HP、攻撃力、命中率を計算していれる（全キャラ分）
		//
		for(int i = 0; i < 3; i++)Log.w("ItemsAct", "int2Array["+i+"][14] = "+int2Array[i][14]);

		// renewStatus must run first so that slot 3 holds the new max HP; copying it into slot 21
		// then starts every member at full HP.
		for(int n = 0; n < 3; n++){
			renewStatus(n);
			int2Array[n][21] = int2Array[n][3];
		}
		
	}
	
	/**
	 * Drops all stored stats; rows must be refilled before renewStatus reads them.
	 */
	public static void setInt2Array(){
		int2Array = new int[3][116];
	}
	
	/**
	 * Call this after renewStatus so that current HP picks up the latest max HP.
	 */
	public static void setHp(int n){
		int2Array[n][21] = int2Array[n][3];
	}
	
	// 初期ステータスをセット
	public static void setInitial(){
		
		// headEq has to be loaded before the head slots of rows 0 and 1 copy it further down.
		setHeadEq();
		
		// Reallocation discards any loaded data, including the third row, which then keeps only
		// slot 40.
		int2Array = new int[3][116];

		for(int val = 0; val < 70; val++){
			switch(val){
			case 0: int2Array[0][val] = 0; break;// ID
			case 1: int2Array[0][val] = 1; break;// LV
			case 2: int2Array[0][val] = 1; break;// EXP
			case 5: int2Array[0][val] = 36; break;// STR
			case 6: int2Array[0][val] = 20; break;// TEC
			case 7: int2Array[0][val] = 50; break;// SPI
			case 8: int2Array[0][val] = 24; break;// MEN
			case 9: int2Array[0][val] = 17; break;// WT
			case 10: int2Array[0][val] = 11; break;// RE
			case 18: int2Array[0][val] = 0; break;
			case 19: int2Array[0][val] = 0; break;
			case 20: int2Array[0][val] = 0; break;
			case 30: int2Array[0][val] = 0; break;// C
			case 31: int2Array[0][val] = 0; break;// D
			case 32: int2Array[0][val] = 0; break;// E
			case 33: int2Array[0][val] = 0; break;// F
			case 34: int2Array[0][val] = 0; break;
			case 35: int2Array[0][val] = 0; break;
			case 36: int2Array[0][val] = 0; break;
			case 37: int2Array[0][val] = 0; break;
			case 38: int2Array[0][val] = 0; break;// G
			case 46: int2Array[0][val] = 1; break;// へパイトス
			
			default: int2Array[0][val] = 0;	break;
			}
		}// end for
		
		// 2人目
		for(int val = 0; val < 38; val++){
			switch(val){
			case 0: int2Array[1][val] = 0; break;// char ID
			case 1: int2Array[1][val] = 2; break;// LV
			case 2: int2Array[1][val] = 1; break;// EXP
			case 5: int2Array[1][val] = 44; break;// STR
			case 6: int2Array[1][val] = 31; break;// TEC
			case 7: int2Array[1][val] = 53; break;// SPI
			case 8: int2Array[1][val] = 24; break;// MEN
			case 9: int2Array[1][val] = 0; break;// WT
			case 10: int2Array[1][val] = 9; break;// RE
			case 18: int2Array[1][val] = 0; break;
			case 19: int2Array[1][val] = 0; break;
			case 20: int2Array[1][val] = 0; break;
			case 30: int2Array[1][val] = 0; break;// C
			case 31: int2Array[1][val] = 0; break;// D
			case 32: int2Array[1][val] = 0; break;// E
			case 33: int2Array[1][val] = 0; break;// F
			case 34: int2Array[1][val] = 0; break;
			case 35: int2Array[1][val] = 0; break;
			case 36: int2Array[1][val] = 0; break;
			case 37: int2Array[1][val] = 0; break;
			case 38: int2Array[1][val] = 0; break;// G
			
			default: int2Array[1][val] = 0;	break;
			}
		}// end for

		// 3人目
		int2Array[2][40] = 1;

		//
		// 装備セット 
		//
		// 主人公
		int2Array[0][14] = 21;
		int2Array[0][15] = 1101;// なにもなし
		int2Array[0][12] = 90;
		int2Array[0][13] = 149;
		int2Array[0][11] = headEq[0];
		
		int2Array[0][16] = 1106;// メインへの装備
		int2Array[0][17] = 1107;// 逆側への装備

		// 2人目
			int2Array[1][14] = 14;
			int2Array[1][15] = 14;// 同じ武器を装備させる（両手装備）
			int2Array[1][12] = 90;
			int2Array[1][13] = 130;
			int2Array[1][11] = headEq[1];
			
			int2Array[1][16] = 0;// メインへの装備
			int2Array[1][17] = 0;// 逆側への装備
	}
	
	/**
	 * Rebuilds all three rows with higher stats, more skill flags and fixed head codes instead of
	 * headEq. In the constructor it runs after the default branch, so whenever RoomAct.prologue is
	 * set its values win.
	 */
	public static void setInitialOfPrologue(){
		
		// Any loaded table is replaced here, not merged.
		int2Array = new int[3][116];

		for(int val = 0; val < 70; val++){
			switch(val){
			case 0: int2Array[0][val] = 0; break;// ID
			case 1: int2Array[0][val] = 1; break;// LV
			case 2: int2Array[0][val] = 50; break;// EXP
			case 5: int2Array[0][val] = 64; break;// STR
			case 6: int2Array[0][val] = 88; break;// TEC
			case 7: int2Array[0][val] = 76; break;// SPI
			case 8: int2Array[0][val] = 60; break;// MEN
			case 9: int2Array[0][val] = 42; break;// WT
			case 10: int2Array[0][val] = 68; break;// RE
			case 45: int2Array[0][val] = 1; break;
			case 46: int2Array[0][val] = 1; break;
			case 49: int2Array[0][val] = 1; break;
			case 54: int2Array[0][val] = 1; break;
			case 57: int2Array[0][val] = 1; break;
			case 59: int2Array[0][val] = 1; break;
			
			
			case 18: int2Array[0][val] = 0; break;
			case 19: int2Array[0][val] = 0; break;
			case 20: int2Array[0][val] = 0; break;
			case 30: int2Array[0][val] = 0; break;// C
			case 31: int2Array[0][val] = 0; break;// D
			case 32: int2Array[0][val] = 0; break;// E
			case 33: int2Array[0][val] = 0; break;// F
			case 34: int2Array[0][val] = 0; break;
			case 35: int2Array[0][val] = 0; break;
			case 36: int2Array[0][val] = 0; break;
			case 37: int2Array[0][val] = 0; break;
			case 38: int2Array[0][val] = 0; break;// G
			
			default: int2Array[0][val] = 0;	break;
			}
		}// end for
		
		// 2人目
		for(int val = 0; val < 38; val++){
			switch(val){
			case 0: int2Array[1][val] = 0; break;// char ID
			case 1: int2Array[1][val] = 3; break;// LV
			case 2: int2Array[1][val] = 50; break;// EXP
			case 5: int2Array[1][val] = 94; break;// STR
			case 6: int2Array[1][val] = 88; break;// TEC
			case 7: int2Array[1][val] = 58; break;// SPI
			case 8: int2Array[1][val] = 86; break;// MEN
			case 9: int2Array[1][val] = 0; break;// WT
			case 10: int2Array[1][val] = 66; break;// RE
			case 18: int2Array[1][val] = 0; break;
			case 19: int2Array[1][val] = 0; break;
			case 20: int2Array[1][val] = 0; break;
			case 30: int2Array[1][val] = 0; break;// C
			case 31: int2Array[1][val] = 0; break;// D
			case 32: int2Array[1][val] = 0; break;// E
			case 33: int2Array[1][val] = 0; break;// F
			case 34: int2Array[1][val] = 0; break;
			case 35: int2Array[1][val] = 0; break;
			case 36: int2Array[1][val] = 0; break;
			case 37: int2Array[1][val] = 0; break;
			case 38: int2Array[1][val] = 0; break;// G
			
			default: int2Array[1][val] = 0;	break;
			}
		}// end for

		// 3人目
		for(int val = 0; val < 70; val++){
			switch(val){
			case 0: int2Array[2][val] = 0; break;// char ID
			case 1: int2Array[2][val] = 6; break;// LV
			case 2: int2Array[2][val] = 50; break;// EXP
			case 5: int2Array[2][val] = 31; break;// STR
			case 6: int2Array[2][val] = 68; break;// TEC
			case 7: int2Array[2][val] = 80; break;// SPI
			case 8: int2Array[2][val] = 48; break;// MEN
			case 9: int2Array[2][val] = 99; break;// WT
			case 10: int2Array[2][val] = 66; break;// RE
			case 45: int2Array[2][val] = 1; break;
			case 46: int2Array[2][val] = 1; break;
			case 49: int2Array[2][val] = 1; break;
			case 52: int2Array[2][val] = 1; break;
			case 54: int2Array[2][val] = 1; break;
			case 57: int2Array[2][val] = 1; break;
			case 58: int2Array[2][val] = 1; break;
			case 59: int2Array[2][val] = 1; break;
			case 63: int2Array[2][val] = 1; break;
			case 64: int2Array[2][val] = 1; break;
			
			
			case 18: int2Array[2][val] = 0; break;
			case 19: int2Array[2][val] = 0; break;
			case 20: int2Array[2][val] = 0; break;
			case 30: int2Array[2][val] = 0; break;// C
			case 31: int2Array[2][val] = 0; break;// D
			case 32: int2Array[2][val] = 0; break;// E
			case 33: int2Array[2][val] = 0; break;// F
			case 34: int2Array[2][val] = 0; break;
			case 35: int2Array[2][val] = 0; break;
			case 36: int2Array[2][val] = 0; break;
			case 37: int2Array[2][val] = 0; break;
			case 38: int2Array[2][val] = 0; break;// G
			
			default: int2Array[2][val] = 0;	break;
			}
		}// end for

		//
		// 装備セット 
		//
		// 主人公
		int2Array[0][14] = 11;
		int2Array[0][15] = 11;
		int2Array[0][12] = 95;
		int2Array[0][13] = 142;
		int2Array[0][11] = 160;
		
		int2Array[0][16] = 2;// メインへの装備
		int2Array[0][17] = 2;// 逆側への装備

		// 2人目
			int2Array[1][14] = 41;
			// 1099 in the off hand is the marker that equipItem and getSingleArmAtk treat as a
			// two-handed hold.
			int2Array[1][15] = 1099;// 両手装備
			int2Array[1][12] = 118;
			int2Array[1][13] = 136;
			int2Array[1][11] = 164;
			
			int2Array[1][16] = 3;// メインへの装備
			int2Array[1][17] = 5;// 逆側への装備
		
		// 3人目
			int2Array[2][14] = 28;
			int2Array[2][15] = 28;
			int2Array[2][12] = 123;
			int2Array[2][13] = 147;
			int2Array[2][11] = 181;
			
			int2Array[2][16] = 44;// メインへの装備
			int2Array[2][17] = 46;// 逆側への装備
	}
	
	// 3人目の初期セット
	public static void setInitialForThird() {

		// Only row 2 is written, so int2Array must already be allocated. headEq is reloaded first
		// because slot 11 of this row reads headEq[2].
		setHeadEq();
		
			for(int val = 0; val < 70; val++){
				switch(val){
				case 0: int2Array[2][val] = 0; break;// char ID
				case 1: int2Array[2][val] = 6; break;// LV
				case 2: int2Array[2][val] = 3; break;// EXP
				case 5: int2Array[2][val] = 22; break;// STR
				case 6: int2Array[2][val] = 14; break;// TEC
				case 7: int2Array[2][val] = 53; break;// SPI
				case 8: int2Array[2][val] = 16; break;// MEN
				case 9: int2Array[2][val] = 36; break;// WT
				case 10: int2Array[2][val] = 38; break;// RE
				
				case 18: int2Array[2][val] = 0; break;
				case 19: int2Array[2][val] = 0; break;
				case 20: int2Array[2][val] = 0; break;
				
				case 30: int2Array[2][val] = 0; break;// C
				case 31: int2Array[2][val] = 0; break;// D
				case 32: int2Array[2][val] = 0; break;// E
				case 33: int2Array[2][val] = 0; break;// F
				case 34: int2Array[2][val] = 0; break;
				case 35: int2Array[2][val] = 0; break;
				case 36: int2Array[2][val] = 0; break;
				case 37: int2Array[2][val] = 0; break;
				case 38: int2Array[2][val] = 170; break;// G
				
				case 45: int2Array[2][val] = 1; break;// ロウ
				case 46: int2Array[2][val] = 1; break;// へパイトス
				case 52: int2Array[2][val] = 1; break;// パラクレトス
				case 57: int2Array[2][val] = 1; break;// パンドラ
				
				default: int2Array[2][val] = 0;	break;
				}
			}// end for
			
			// The equipment matches initializeZ except for the head, which takes headEq[2] here
			// instead of a fixed code.
			int2Array[2][14] = 25;
			int2Array[2][15] = 1101;
			int2Array[2][12] = 120;
			int2Array[2][13] = 150;
			int2Array[2][11] = headEq[2];
			
			int2Array[2][16] = 1106;// メインへの装備
			int2Array[2][17] = 1107;// 逆側への装備
	}
	
	/**
	 * type picks the slot and its empty code: 0→14/1100, 1→15/1101, 2→12/1102, 3→13/1103,
	 * 4→11/1104, 5→16/1106, 6→17/1107. Any other type leaves num at -1, and indexing with it
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static void equipItem(int who,int type,int equipItem,boolean take_off){
		
		int num = -1;
		int blank = -1;
		switch(type){
		case 0: num = 14; blank = 1100; break;
		case 1: num = 15; blank = 1101; break;
		case 2: num = 12; blank = 1102; break;
		case 3: num = 13; blank = 1103; break;
		case 4: num = 11; blank = 1104; break;
		case 5: num = 16; blank = 1106; break;
		case 6: num = 17; blank = 1107; break;
		default: break;
		}
		
		Log.e("equipItem","take_off : " + take_off);
		// Both branches return the previous occupant to inventory through Items.recordItems when
		// its code is below 1000, so empty codes of 1000 and up are never counted as items. The
		// branches differ only in the code written afterwards. After the write, an empty main hand
		// (1100) together with the 1099 off-hand marker resets the off hand to 1101, unless 1099
		// was the item just equipped.
		if(take_off){
			int unequiped = StableStatus.int2Array[who][num];
			if (unequiped < 1000)Items.recordItems(
					unequiped, 1, true);
			StableStatus.int2Array[who][num] = blank;
		}else{
			int unequiped = StableStatus.int2Array[who][num];
			if (unequiped < 1000)Items.recordItems(
					unequiped, 1, true);
			StableStatus.int2Array[who][num] = equipItem;
		}
		
		// 両手持ち対応
		if (StableStatus.int2Array[who][14] == 1100 &&
			StableStatus.int2Array[who][15] == 1099 && equipItem != 1099)
			StableStatus.int2Array[who][15] = 1101;
		// recordItems above saved before the slot changed, so the slots are saved again here.
		MainActivity.saveData();
	}
	
	public static void renewStatus(int n){
		int atk = 0;
		int hit = 0;
		int none = -1;
		
		// Max HP is ten times stat 8 with equipment bonuses, then scaled by fatigue. Example: base
		// 24, no bonus and fatigue 120 give 240, then 240 * 8 / 10 = 192.
		int MaxHP = ( getPlus12Status(n, none, none, 8) * 10 );
		MaxHP = exhaustAndDown(n, MaxHP);
		int2Array[n][3] = MaxHP;
		Log.e("+++ StableStatus",
			"int2Array[" + n + "][3] = " + int2Array[n][3]);
		
		// The main-hand item name is kept because the two-handed test below looks for text inside
		// it.
		String weaponName = Items.getItemsData(int2Array[n][14]);
		int weapon1 = StableStatus.int2Array[n][14];
		int weapon2 = StableStatus.int2Array[n][15];
		int exhausted = StableStatus.int2Array[n][23];
		
		// 武器ロスト
		if(weapon1 <= 999 || weapon2 <= 999){
			boolean eve = MainActivity.eventLevel%1000 >= 511 &&
			MainActivity.eventLevel%1000 < 520;
			weaponLoser = eve;
			if(exhausted >= StableStatus.EXHAUSTED || eve){
				int sub1 = StableStatus.int2Array[n][16];
				int sub2 = StableStatus.int2Array[n][17];
				weapon1 = sub1 < 75 ? sub1 : 1100;
				weapon2 = sub2 < 75 ? sub2 : 1101;
				weaponName = MainActivity.english_mode ? "Dagger" : "短剣";
			}
		}
		// The two-handed test is a regex match for "hands" in English mode or "両" otherwise,
		// anywhere in the name, and it is checked before every other branch.
		String rh_hands = MainActivity.english_mode ? "hands" : "両";
		
		// 両手武器の場合
		if(weaponName.matches(".*" + rh_hands  + ".*")){
	    	int[] info = Items.getWeaponInfo(weapon1);
	    	atk = Items.calAtk(weapon1, info[1],getPlus12Status(n, none, none, 5));
	    	hit = Items.calHitRate(info[2],0,getPlus12Status(n, none, none, 6));
	    }
		//二刀の場合
		else if(weapon1 < 75 && weapon2 < 75){
			// Dual weapons average the two attack values with integer division, and the hit rate
			// combines both hit values.
			int[] info1 = Items.getWeaponInfo(weapon1);
	    	int atk1 = Items.calAtk(weapon1, info1[1],getPlus12Status(n, none, none, 5));
			int[] info2 = Items.getWeaponInfo(weapon2);
			int atk2 = Items.calAtk(weapon2, info2[1],getPlus12Status(n, none, none, 5));
			atk = ( atk1 + atk2 ) / 2;
			hit = Items.calHitRate(info1[2],info2[2],getPlus12Status(n, none, none, 6));
			Log.i("StableStatus", "*** atk1 : " + atk1 + " / atk2 : " + atk2);
		}
		//片手だけ武器の場合 攻撃力1.3倍
		else if( (weapon1 < 75 && weapon2 > 999) || (weapon1 > 999 && weapon2 < 75) ){
			int[] info = new int[5];
			if(weapon1 < 75){
    			info = Items.getWeaponInfo(weapon1);
    			atk = Items.calAtk(weapon1, info[1],getPlus12Status(n, none, none, 5));
			}else if(weapon2 < 75){
    			info = Items.getWeaponInfo(weapon2);
    			atk = Items.calAtk(weapon2, info[1],getPlus12Status(n, none, none, 5));
    		}
			// Integer ×1.3 truncates: attack 47 becomes 611 / 10 = 61.
			atk = atk * 13 / 10;			
	    	hit = Items.calHitRate(info[2],0,getPlus12Status(n, none, none, 6));
		}
		//武器＋盾
		else if( (weapon1 < 75 && weapon2 >= 74 && weapon2 < 90) ){
			// An off-hand code of 74 already matched the dual-weapon branch above, so this branch
			// sees shields from 75 to 89.
			int[] info1 = Items.getWeaponInfo(weapon1);
	    	atk = Items.calAtk(weapon1, info1[1],getPlus12Status(n, none, none, 5));
	    	hit = Items.calHitRate(info1[2],0,getPlus12Status(n, none, none, 6));
		}
		//素手＋盾
		else if( ( weapon1 > 999 && weapon2 >= 74 && weapon2 < 90) ){
	    	// With a bare main hand and a shield, attack is half of stat 5 and hit is stat 6 as it
	    	// stands.
	    	atk = getPlus12Status(n, none, none, 5) / 2;
	    	hit = getPlus12Status(n, none, none, 6);
		}
		//装備なし
		else if( (weapon1 > 999 && weapon2 > 999) ){
			atk = getPlus12Status(n, none, none, 5);
	    	hit = getPlus12Status(n, none, none, 6);
		}
	 	// Only hit is scaled by fatigue here, not attack. A hand combination that matched no
	 	// branch, such as an off-hand code from 90 to 999, leaves both at 0.
	 	hit = exhaustAndDown(n, hit);
		//攻撃力・命中率
		int2Array[n][26] = atk;// mainWeaponAtk
		int2Array[n][27] = hit;// mainWeaponHit

		//防御
		none = -1;
		// -1 for the item and the part means no substitute item, so the equipped slots are used as
		// they are.
		int2Array[n][28] = getDef(n, none, none);
		
		//回避率
		int2Array[n][29] = getAvoidanceRate(n, none, none);
	}
	
	/**
	 * arm 1 or 2 picks main or off hand, and an empty hand counts as half of stat 5. When both
	 * codes are under 1000, the average is returned whatever arm is. With the 1099 off-hand
	 * marker, arm becomes 3 and val, the main weapon's full attack, is returned. Another arm value
	 * without that marker returns 99999.
	 */
	public static int getSingleArmAtk(int n,int arm){
		
		int val = 99999;
		int weapon1 = int2Array[n][14];
		int weapon2 = int2Array[n][15];
		int atk1 = -1; int atk2 = -1;
		
		// 両手装備でない場合
		if(int2Array[n][15] !=1099){
			//丸腰の場合は基礎攻撃力の1/2
			if(weapon1 == 1100)atk1 = getPlus12Status(n, -1, -1, 5) / 2;
			else{
		    	int[] info1 = Items.getWeaponInfo(weapon1);
		    	atk1 = Items.calAtk(weapon1, info1[1],getPlus12Status(n, -1, -1, 5));
			}
			
			if(weapon2 == 1101)atk2 = getPlus12Status(n, -1, -1, 5) / 2;
			else{
		    	int[] info2 = Items.getWeaponInfo(weapon2);
		    	atk2 = Items.calAtk(weapon2, info2[1],getPlus12Status(n, -1, -1, 5));
			}	    	
		}else{//両手装備武器の場合は攻撃力そのまま
			arm = 3;
	    	int[] info1 = Items.getWeaponInfo(weapon1);
	    	val = Items.calAtk(weapon1, info1[1],getPlus12Status(n, -1, -1, 5));
		}
		Log.i("itemA1 " + weapon1 + " / atk1 " + atk1,
			"itemA2 " + weapon2 + " / atk2 " + atk2);

		//選択された部位(1, 2)の攻撃力を返す
		if(weapon1 < 1000 && weapon2 < 1000){ return (atk1 + atk2) / 2;}
		else if(arm == 1) return atk1;
		else if(arm == 2) return atk2;
		return val;
	}
	
	/**
	 * Both sub-weapon attacks are computed every time, even for the empty codes 1106 and 1107. An
	 * arm other than 1 or 2 returns 99999.
	 */
	public static int getSingleSubArmAtk(int n,int arm){
		
		int val = 99999;
		int weapon1 = int2Array[n][16];
		int weapon2 = int2Array[n][17];		
    	int[] info1 = Items.getWeaponInfo(weapon1);
    	int atk1 = Items.calAtk(weapon1, info1[1],getPlus12Status(n, -1, -1, 5));
		
    	int[] info2 = Items.getWeaponInfo(weapon2);
		int atk2 = Items.calAtk(weapon2, info2[1],getPlus12Status(n, -1, -1, 5));
		
		//選択された部位(1, 2)の攻撃力を返す
		if(arm == 1) val = atk1;
		else if(arm == 2) val = atk2;
		
		return val;
	}
	
	/**
	 * An arm other than 1 or 2 leaves weapon at 0, so the attack of code 0 is returned.
	 */
	public static int getArm1or2Atk(int n,int arm){
		
		int weapon = 0;
		
		if(arm == 1)weapon = int2Array[n][14];
		else if(arm == 2)weapon = int2Array[n][15];
		
    	int[] info = Items.getWeaponInfo(weapon);
    	int atk = Items.calAtk(weapon, info[1],getPlus12Status(n, -1, -1, 5));
		
		//選択された部位(1, 2)の攻撃力を返す
		return atk;
	}
	
	
	/**
	 * The base is the shield value from getWeaponInfo(...)[1] when the off hand, or an eItem from
	 * 75 to 89, holds a code from 75 to 99. Then each slot 11..17 adds a bonus parsed from its
	 * item data. Finally a third of stat 7 is added, and the result is floored at 1.
	 */
	public static int getAvoidanceRate(int n,int eItem,int select_parts){
	
		int val = 0;

		int shield = int2Array[n][15];
		if(eItem >= 75 && eItem < 90)shield = eItem;
		if(shield >= 75 && shield < 100) val = Items.getWeaponInfo(shield)[1];
		
		Log.i("who:" + n + " /eItem:" + eItem + " /s_p:" + select_parts, "val:" + val);
		int equiped;
		for(int i = 11; i < 18; i++){
			
			// 装備中のアイテムをもってくる
			equiped = int2Array[n][i];
			
			// 指定アイテムがあるなら入れ替える
			if(eItem>=0){
				// This maps select_parts 0,1,2,3,4,6,7 to slots 14,15,12,13,11,16,17. A
				// select_parts of 5 matches no slot here, unlike in getPlus12Status.
				if ( (i==14&&select_parts==0) || (i==15&&select_parts==1) ||
					 (i==12&&select_parts==2) || (i==13&&select_parts==3) ||
					 (i==11&&select_parts==4) || (i==16&&select_parts==6) || 
					 (i==17&&select_parts==7) ){ equiped = eItem;}
			}
			
	    	Log.i("+++++++++++++++++++++++++++++++++","equiped : " + equiped);
	    	
	    	String item = Items.getItemsData(equiped);
	    	// The text after the first '/' is searched for 'x', and the number runs up to the next
	    	// '/'. For "A/q2x3/" the bonus is 3. A marker found at index 0 fails the cut > 0 test,
	    	// so "A/x3" adds nothing. Negative bonuses are added too.
	    	int cut = item.indexOf("/");
	    	if(cut > 0){
	    		// A parse failure drops only this slot's bonus; the amounts already added stay.
	    		try{
	    			item = item.substring(cut+1);
	    			cut = item.indexOf("x");
			    	Log.i("+++++++++++++++++++++++++++++++++","@item : " + item);
	    			if(cut > 0){
			    		item = item.substring(cut+1);
				    	Log.i("+++++++++++++++++++++++++++++++++","@@item : " + item);
	    				cut = item.indexOf("/");
	    				if(cut > 0){
	    					item = item.substring(0,cut);
	    				}
	    				int bonus = Integer.parseInt(item);
	    				if(bonus != 0){
	    					val += bonus;
	    					Log.i("++++++","+++ i : " + (i) + " / n : " + bonus + " / val : " + val);
	    				}
	    			}
	    		}catch(Exception ex){
	    		}
	    	}
	    	
		}
		val +=  getPlus12Status(n, -1, -1, 7) / 3;
		if(val < 1)val = 1;
		return val;
	}

	/**
	 * The head (11), body (12) and hands (13) values from getArmourHelmetInfo(...)[1] are summed.
	 * When select_parts is 4, 2 or 3 and eItem is between 0 and 999, eItem is counted in place of
	 * that slot, so a caller can get the defence as if eItem were worn.
	 */
	public static int getDef(int n,int eItem,int select_parts){
		
		int val = 0;
		
		int[] d;

			if(select_parts == 4 && eItem >= 0 && eItem <= 999){
				d = Items.getArmourHelmetInfo(eItem);
				val += d[1];
			}else{
				d = Items.getArmourHelmetInfo(int2Array[n][11]);
				val += d[1];
			}
 				Log.i("***head getDef " + eItem + " sp:" + select_parts,
 					"val : " + val);
			
		if(select_parts == 2 && eItem >= 0 && eItem <= 999){
			d = Items.getArmourHelmetInfo(eItem);
			val += d[1];
		}else{
			d = Items.getArmourHelmetInfo(int2Array[n][12]);
			val += d[1];
		}
 			Log.i("body getDef " + eItem + " sp:" + select_parts,
 				"val : " + val);
 				
		if(select_parts == 3 && eItem >= 0 && eItem <= 999){
			d = Items.getArmourHelmetInfo(eItem);
			val += d[1];
		}else{
			d = Items.getArmourHelmetInfo(int2Array[n][13]);
			val += d[1];
		}
 			Log.i("hands getDef " + eItem + " sp:" + select_parts,
 				"val : " + val);
		return val;
	}
	
	// 装備補正込みのステータス値を返す
	public static int getPlus12Status(int n,int eItem,int select_parts,int intSt){
		int equiped = 0;
		int val = 0;
		// For each equipment slot, the text after the first '/' is searched for the marker of
		// intSt: p 5, t 6, s 7, b 8, m 9, r 10, c 30, d 31, e 32, f 33, y 35, z 36. The digits
		// after it, up to the next '/', are parsed. For "Sword/a4p12/" with intSt 5 the bonus is
		// 12. Only positive bonuses are added, and a marker at index 0 is skipped.
		for(int i = 11; i < 18; i++){

			// 装備中のアイテムをもってくる
			equiped = int2Array[n][i];
			
			// 指定アイテムがあるなら入れ替える
			if(eItem>=0){
				// select_parts 5 targets slot 16 or 17 depending on ItemsView.subWeapon2.
				if ( (i==14&&select_parts==0) || 
					 (i==15&&select_parts==1) ||
					 (i==12&&select_parts==2) ||
					 (i==13&&select_parts==3) ||
					 (i==11&&select_parts==4) ||
					 (i==16&&select_parts==5 &&
					  ItemsView.subWeapon2 == false) ||
					 (i==17&&select_parts==5 &&
					  ItemsView.subWeapon2 == true)
				){ equiped = eItem;}
			}
			        
	    	String item = Items.getItemsData(equiped);
	    	
	    	int cut = item.indexOf("/");
	    	if(cut > 0){
	    		try{
	    			item = item.substring(cut+1);
	    			
	    			switch(intSt){
	    			case 5: cut = item.indexOf("p"); break;
	    			case 6: cut = item.indexOf("t"); break;
	    			case 7: cut = item.indexOf("s"); break;
	    			case 8: cut = item.indexOf("b"); break;
	    			case 9: cut = item.indexOf("m"); break;
	    			case 10: cut = item.indexOf("r"); break;
	    			case 30: cut = item.indexOf("c"); break;
	    			case 31: cut = item.indexOf("d"); break;
	    			case 32: cut = item.indexOf("e"); break;
	    			case 33: cut = item.indexOf("f"); break;
	    			case 35: cut = item.indexOf("y"); break;
	    			case 36: cut = item.indexOf("z"); break;
	    			default: break;
	    			}
	    			//一度目のマッチング（あたり）
	    			if(cut > 0){
	    				item = item.substring(cut+1);
	    				cut = item.indexOf("/");
	    				//二度目のマッチング（記号に続く数値を得る）
	    				if(cut > 0){
	    					item = item.substring(0,cut);
	    				}
	    				int bonus = Integer.parseInt(item);
						if(bonus > 0){
	    					val += bonus;
	    					Log.i("++++++","+++ i : " + (i) + " / n : " + bonus + " / val : " + val);
	    				}	    				
	    			}
	    		}catch(Exception ex){
	    		}
	    	}
		}
		// The base stat is added after all equipment bonuses.
		val += int2Array[n][intSt];
		
		// Fatigue is applied here only to stats 9 and 10; callers such as renewStatus scale max HP
		// and hit themselves.
		if(intSt == 9|| intSt == 10)val = exhaustAndDown(n, val);
		
		int homura = 0;
		boolean baggy = false;
		boolean fustian = false;
		// Four temporary item slots of row n are scanned, and a missing row or index is ignored.
		// Each 212 adds 1 to stats 35 and 36. A 218 zeroes stat 9 and halves stat 10, and a 222
		// takes stat 7 to 60% and stat 10 to 80%.
		for(int i = 0; i <= 3; i++){
			try{
				int item = RoomAct.temporaryItems[n][i];
				if(item == 212)homura++;
				if(item == 218)baggy = true;
				if(item == 222)fustian = true;
			}catch(Exception ex){
			}
		}
		if(homura > 0 && (intSt == 35 || intSt == 36))val += homura;
		if(baggy){if(intSt == 9)val = 0;
			if(intSt == 10)val = val * 5 / 10;
		}
		if(fustian){if(intSt == 7)val = val * 6/ 10;
			if(intSt == 10)val = val * 8 / 10;
		}
		// Stats 30 to 36 are clamped to the range 0..3.
		if(intSt >= 30 && intSt <= 36){
			if(val > 3)val = 3;else if(val < 0)val = 0;
		}
		
		return val;
	}

	/**
	 * The thresholds 127, 63, 31, 15, 7, 3 and 1 are checked from largest to smallest. Each one
	 * passed sets one skill flag, chosen by circle, and is subtracted from n. Example: n = 10 with
	 * circle 0 passes 7 (flag 49), leaving 3, which passes 3 (flag 47). A circle outside 0..2 with
	 * n ≥ 1 leaves skillNum at -1, which throws.
	 */
	public static void learnedSkills(int n,int who,int circle){
		Log.w("StableStatus.learnedSkills(","("+n+", "+who+", "+circle+")");
		int skillNum = -1;
		if(n>=127){	
			if(circle==0)skillNum = 63;
			else if(circle==1)skillNum = 65;
			else if(circle==2)skillNum = 62;
			n-=127;
			int2Array[who][skillNum] = 1;
		}
		if(n>=63){	
			if(circle==0)skillNum = 60;
			else if(circle==1)skillNum = 64;
			else if(circle==2)skillNum = 61;
			n-=63;
			int2Array[who][skillNum] = 1;
		}
		if(n>=31){	
			if(circle==0)skillNum = 54;
			else if(circle==1)skillNum = 59;
			else if(circle==2)skillNum = 56;
			n-=31;
			int2Array[who][skillNum] = 1;
		}
		if(n>=15){	
			if(circle==0)skillNum = 50;
			else if(circle==1)skillNum = 58;
			else if(circle==2)skillNum = 55;
			n-=15;
			int2Array[who][skillNum] = 1;
		}
		if(n>=7){
			if(circle==0)skillNum = 49;
			else if(circle==1)skillNum = 57;
			else if(circle==2)skillNum = 53;
			n-=7;
			int2Array[who][skillNum] = 1;
		}
		if(n>=3){
			if(circle==0)skillNum = 47;
			else if(circle==1)skillNum = 52;
			else if(circle==2)skillNum = 51;
			n-=3;
			int2Array[who][skillNum] = 1;
		}
		if(n>=1){
			if(circle==0)skillNum = 45;
			else if(circle==1)skillNum = 46;
			else if(circle==2)skillNum = 48;
			int2Array[who][skillNum] = 1;
		}
	}
	
	/**
	 * The next renewStatus overwrites this slot with its own attack value.
	 */
	public static void doubleArms(int n,int atk){
		
		int2Array[n][26] = atk;// mainWeaponAtk
	}
	
	/**
	 * The fatigue value is replaced, not added to; it takes effect in the next renewStatus or
	 * getPlus12Status call.
	 */
	public static void exhaust(int n,int d){
		
		int2Array[n][23] = d;// 疲労値
	}
	
	/**
	 * Fatigue bands: up to 50 leaves the value unchanged; above that, each 50-point band takes 10%
	 * more, to 90%, 80%, 70% and 60%, and above 250 the value is halved. Example: fatigue 120 on
	 * 240 gives 240 * 8 / 10 = 192.
	 */
	public static int exhaustAndDown(int n,int status){
		
		int s = int2Array[n][23];

		if(s > 50 && s <= 100) status = status * 9 / 10;
		else if(s > 100 && s <= 150) status = status * 8 / 10;
		else if(s > 150 && s <= 200) status = status * 7 / 10;
		else if(s > 200 && s <= 250) status = status * 6 / 10;
		else if(s > 250) status = status * 5 / 10;
		
		return status;
	}
	
	/**
	 * No upper bound is checked, so callers must cap the stat.
	 */
	public static void upStatus(int n,int stNum){
		
		int2Array[n][stNum]++;
	}
	
	/**
	 * The item goes into temporary slot m of member n. Twelve item codes map to counter indices
	 * 0..11, and any other code passes -1 on to recordTemporaryConsumables with delta -1.
	 */
	public static void inItem(int n,int m,int number){
		Log.e("StableStatus.inItem(",n+" ,"+m+" ,"+number);
		RoomAct.changeTempoItems(n,m,number);
		
		//アイテム使用数記録
		int idN = -1;
		switch(number){
		case 183: idN = 0; break;
		case 189: idN = 1; break;
		case 195: idN = 2; break;
		case 198: idN = 3; break;
		case 202: idN = 4; break;
		case 206: idN = 5; break;
		case 212: idN = 6; break;
		case 218: idN = 7; break;
		case 222: idN = 8; break;
		case 226: idN = 9; break;
		case 230: idN = 10; break;
		case 234: idN = 11; break;
		default : break;
		}
		RoomAct.recordTemporaryConsumables(idN, -1);
	}
	/**
	 * The slot is cleared to 0, and number must be the code being removed so that its counter gets
	 * +1.
	 */
	public static void outItem(int n,int m,int number){
		Log.e("StableStatus.outItem(",n+" ,"+m+" ,"+number);
		RoomAct.changeTempoItems(n,m,0);
		
		//アイテム使用数記録
		int idN = -1;
		switch(number){
		case 183: idN = 0; break;
		case 189: idN = 1; break;
		case 195: idN = 2; break;
		case 198: idN = 3; break;
		case 202: idN = 4; break;
		case 206: idN = 5; break;
		case 212: idN = 6; break;
		case 218: idN = 7; break;
		case 222: idN = 8; break;
		case 226: idN = 9; break;
		case 230: idN = 10; break;
		case 234: idN = 11; break;
		default : break;
		}
		RoomAct.recordTemporaryConsumables(idN, 1);
	}
	
	/**
	 * m 0..2 maps to slots 18..20; no bound is checked.
	 */
	public static void recordHavingItem(int n,int m,int number){
		
		int2Array[n][18+m] = number;
	}
	
	/**
	 * The flag is persisted at once through saveData.
	 */
	public static void learnMagic(int n,int m){
		
		int2Array[n][m] = 1;
		MainActivity.saveData();
	}
	
	/**
	 * Only the third member's equipment is reset, with a fixed head code of 166. Stats are not
	 * recomputed, so run renewStatus afterwards.
	 */
	public static void initializeZ(){
		
		int2Array[2][14] = 25;
		int2Array[2][15] = 1101;// なにもなし
		int2Array[2][12] = 120;
		int2Array[2][13] = 150;
		int2Array[2][11] = 166;
		
		int2Array[2][16] = 1106;// メインへの装備
		int2Array[2][17] = 1107;// 逆側への装備
	}
	
	/**
	 * Only slot 15 is written; equipItem and renewStatus read 1099 as the two-handed marker.
	 */
	public static void twoHands(int n){
		
		int2Array[n][15] = 1099;
	}
	
	/**
	 * Three head equipment codes, one per member; null until setHeadEq runs.
	 */
	private static int[] headEq;

	/**
	 * The array is replaced first, so any failure below leaves the remaining entries at 0. From
	 * the first comma, three 9-character groups are read at offsets 1, 11 and 21. One group is
	 * chosen by cbCounter % 4 and split into three 3-digit numbers: ",123456789" gives group 0 the
	 * codes 123, 456 and 789. A remainder of 3 or a missing file ends in the catch, leaving zeros.
	 */
	private static void setHeadEq() {
		headEq = new int[3];
		
		// ファイルを読み込み連番を取得
		String loadData = "";
		try {
			loadData = MainActivity.file2str("install");
		} catch (Exception ex) {
		}
		Log.e("StableStatus.setHeadEq()","loadData:"+loadData);
		int start = loadData.indexOf(",");
		try {
			loadData = loadData.substring(start);
	
			String[] books = new String[3];
			for (int i = 0; i < 3; i++) {
				books[i] = loadData.substring(i * 10 + 1,
						i * 10 + 10);
				Log.e("StableStatus.setHeadEq()","books[" + i + "] :"+books[i]);
			}
	
			Log.e("StableStatus.setHeadEq()", "cbCounter : " + MainActivity.cbCounter);
			loadData = books[MainActivity.cbCounter % 4];
	
			for (int i = 0; i < 3; i++) {
				String data = loadData.substring(0, 3);
				loadData = loadData.substring(3);
	
				int id = Integer.parseInt(data);
				Log.e("StableStatus", "< " + i + " > @@@ id:" + id);
	
				headEq[i] = id;
			}
		} catch(Exception ex){
		}
	}
	
	/**
	 * If headEq is still null or n is out of range, headEq is reloaded once and read again; a
	 * second failure propagates to the caller.
	 */
	public static int getHeadEq(int n){
		int headEqu;
		try{
			headEqu = headEq[n];
		}catch(Exception ex){
			setHeadEq();
			headEqu = headEq[n];
		}
		return headEqu;
	}
	
	/**
	 * Public way to reload headEq from the file, for example before rebuilding the default rows.
	 */
	public static void doSetHeadEq(){
		setHeadEq();
	}
}
