/*
 * Picks a battle formation from hard-coded tables and records each pick in shared static state.
 * getEnemy combines the clock's millisecond remainder with a random draw to make a nonnegative
 * seed, then hands it with a pattern code to getUnit. getUnit reduces the seed modulo that
 * pattern's table size, or takes the caller's select instead, and returns a fresh five-element int
 * array plus a movement value. Each pick is written into monsters and monPattern at slot counter;
 * renew must size those arrays first, and setEvent can swap in a fixed list. getEnemySpDungeon
 * reads its own small table by select alone and records nothing.
 */
package zenvaria.game.ddd.battle;

import android.util.Log;

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.items.Items;
import zenvaria.game.ddd.map.RandomMapEditor;

/**
* 戦闘パターン決定クラス
*/
public class EncounterAnEnemy {

    /** モンスターIDの値を保存する配列 */
    public static int[] monsters;
    /** モンスターの移動パターン */
    public static int[] monPattern;
    /** 配列添字カウンター */
    public static int counter;
    /** プロローグ用 パターン数 */
    public final static int PROLOGUE_PATTERNS = 17;
    /** パターン1020用 パターン数 */
    public final static int BF2PATTERNS = 37;
    /** パターン1030用 パターン数 */
    public final static int BF3PATTERNS = 43;
    /** パターン1040用 パターン数 */
    public final static int BF4PATTERNS = 63;
    /** パターン1050用 パターン数 */
    public final static int BF5PATTERNS = 30;
    /** パターン1060用 パターン数 */
    public final static int BF6PATTERNS = 30;
    /** パターン1010用 パターン数 */
    public final static int BF1PATTERNS = 36;
    /** パターン1021用 パターン数 */
    public final static int BF2SP_PATTERNS = 4;
    /** パターン401用 パターン数 */
    public final static int NOW_PATTERNS = 44;

    /**
     * 戦闘モンスター系 配列を再構築
     */
    public static void renew(){
    	// Eight slots by default. Because getUnit advances counter only for picks it does not
    	// treat as repeats, this length caps how many encounters can be recorded before a write
    	// falls outside the array and is silently dropped by getUnit's catch block.
    	int nowLV = 8;
    	// Only the exact value 2 of RandomMapEditor.bf gives ten slots; every other value,
    	// including larger ones, keeps eight.
    	if(RandomMapEditor.bf==2) nowLV = 10;
    	// Replaces the array rather than clearing it, so every slot starts at zero and the earlier
    	// picks are gone. This must run before the first getUnit call, since a null monsters makes
    	// every record attempt throw and be ignored.
    	monsters = new int[nowLV];
    	// Built with the same length as monsters so that monsters[i] and monPattern[i] always
    	// describe the same recorded encounter; getUnit writes both at the same index.
    	monPattern = new int[nowLV];
    	// Recording restarts at slot 0. Without this reset, a counter left at or past the new
    	// length would make every later write throw.
    	counter = 0;
    }

    /**
     * モンスターIDセットを返す
     * @param pattern
     * @param select
     * @return
     */
    public static int[] getEnemy(int pattern, int select) {

    	// The remainder keeps only the last three digits of the epoch milliseconds, giving 0 to
    	// 999.
    	long nowT = (System.currentTimeMillis())%1000;
    	// Math.random returns a double in [0, 1), so scaling by 111 and truncating gives an int
    	// from 0 to 110 inclusive.
    	int randint = (int) (Math.random()*111);
    	//乱数に応じて時刻の値を補正する
    	if(randint%3==0) nowT /= 3;
    	else if(randint%3==1) nowT /= 4;

    	// Worked example with a clock ending in 750 ms: randint 42 has 42 % 3 == 0, so nowT
    	// becomes 250 and nt is 292; randint 43 has remainder 1, so nowT becomes 750 / 4 = 187 by
    	// long division and nt is 230; randint 44 has remainder 2, so nowT stays 750 and nt is
    	// 794. Both terms are never negative, so nt runs from 0 to 1109 and Math.abs does not
    	// change it. Any table of up to 1110 entries can be reached.
    	int nt = (int) Math.abs(randint+nowT);
    	// Prints the three intermediate values to logcat at error priority; the output does not
    	// feed into the result.
    	Log.e("getEnemy","@@ nowT:"+nowT+" / randint:"+randint+" / nt:"+nt);

    	// select passes through untouched. Whether it is a case number or a slot index depends on
    	// the pattern code, as explained in getUnit.
    	return getUnit(pattern,nt,select);
    }

    /**
     * 戦闘パターン決定メソッド
     * @param pattern
     * @param r
     * @param select
     * @return
     */
    private static int[] getUnit(int pattern,int r,int select){

    	// Stays 0 unless the chosen case assigns it. Its final value is what gets stored in
    	// monPattern, so a table that never assigns it records 0 for every pick.
    	int movingP = 0;
    	// A zero-filled five-element default. It is what gets returned when the pattern code
    	// matches none of the blocks below, or when num lands on no case label in the block that
    	// runs.
    	int[] e = new int[5];
    	// Remains -1 only when no pattern block runs. In that case -1 is written into monsters at
    	// slot counter like any other pick.
    	int num = -1;

    	// Each pattern block is a separate if, not an else-if. Since every block tests a different
    	// constant, at most one runs per call, and all of them fall through to the shared
    	// recording step at the end.
    	if(pattern==99){

    		// For this pattern and for 401, select is used directly as the case number. For 1010
    		// and the patterns after it, select is instead an index into monsters.
    		if(select>=0){
    			// A select above 16 matches no case here, so the zero array is returned and that
    			// number is still recorded.
    			num = select;
    		}else{
    			// Example: r 292 gives 292 % 17 = 3 (17 × 17 = 289), so case 3 is chosen and
    			// movingP stays 0. The modulus equals the count of cases 0 to 16, so a number
    			// derived from the seed always hits a case.
    			num = r % PROLOGUE_PATTERNS;
    			// A value of zero or more in MainActivity.random overrides the number taken from
    			// the seed. It is consulted only when select is negative, so an explicit select
    			// still wins.
    			if(MainActivity.random >= 0) {
    				// No bounds check is made here. A forced value of 17 or more reaches the
    				// default branch and yields the zero array.
    				num = MainActivity.random;
    			}
    		}

    		// Diagnostic output only, written to logcat at error priority after num is final.
    		Log.e("***EncounterAnEnemy*************::","pattern:"+pattern+" / r:"+r+" / num:"+num);

            // Every case replaces e with a new array literal, so callers never share one returned
            // array between calls. This table sets movingP in each case, to 0, 1 or 2.
            switch (num) {
	            case 0:
	                // The five entries are returned exactly as written here; this class does not
	                // interpret them further.
	                e = new int[] {
	                		117, 117, 117, 999, 116
	                };
	                movingP = 1;
	                break;
	            case 1:
	                e = new int[] {
	                		135, 999, 999, 141, 102
	                };
	                movingP = 2;
	                break;
	            case 2:
	                e = new int[] {
	                		116, 999, 116, 999, 116
	                };
	                movingP = 2;
	                break;
	            case 3:
	                e = new int[] {
	                		105, 110, 0, 110, 105
	                };
	                movingP = 0;
	                break;
	            case 4:
	                e = new int[] {
	                		107, 107, 111, 108, 108
	                };
	                movingP = 0;
	                break;
	            case 5:
	                e = new int[] {
	                		104, 104, 104, 104, 111
	                };
	                movingP = 0;
	                break;
	            case 6:
	                e = new int[] {
	                		104, 105, 104, 105, 104
	                };
	                movingP = 0;
	                break;
	            case 7:
	                e = new int[] {
	                		141, 999, 143, 999, 141
	                };
	                movingP = 2;
	                break;
	            case 8:
	                e = new int[] {
	                		128, 999, 128, 0, 126
	                };
	                movingP = 0;
	                break;
	            case 9:
		            e = new int[] {
		            		137, 137, 113, 137, 137
		            };
		            movingP = 1;
		            break;
	            case 10:
		            e = new int[] {
		            		113, 999, 112, 999, 113
		            };
		            movingP = 0;
		            break;
	            case 11:
		            e = new int[] {
		            		114, 114, 110, 124, 124
		            };
		            movingP = 0;
		            break;
	            case 12:
		            e = new int[] {
		            		133, 133, 114, 114, 126
		            };
		            movingP = 0;
		            break;
	            case 13:
		            e = new int[] {
		            		140, 999, 113, 132, 132
		            };
		            movingP = 1;
		            break;
	            case 14:
		            e = new int[] {
		            		115, 115, 999, 115, 115
		            };
		            movingP = 0;
		            break;
	            case 15:
		            e = new int[] {
		            		105, 105, 140, 105, 105
		            };
		            movingP = 1;
		            break;
	            case 16:
		            e = new int[] {
		            		117, 117, 147, 117, 117
		            };
		            movingP = 2;
		            break;
            	// Reached only through select or MainActivity.random, never through the modulus.
            	default:
		            break;
            	}

    	}

    	/***********************************************************************/

    	if(pattern==401){

    		// The same override order as the prologue block applies: an explicit select first,
    		// then MainActivity.random, then the seed.
    		if(select>=0){
    			num = select;
    		}else{
    			// Example: r 292 gives 292 % 44 = 28 (44 × 6 = 264), so case 28 is chosen.
    			// NOW_PATTERNS equals the count of labels 0 to 43.
    			num = r % NOW_PATTERNS;
    			// As in the prologue block, this forced value is not bounded. A value of 44 or
    			// more returns the zero array.
    			if(MainActivity.random >= 0) {
    				num = MainActivity.random;
    			}
    		}

    		Log.e("***EncounterAnEnemy*************::","pattern:"+pattern+" / r:"+r+" / num:"+num);

            // No case in this table assigns movingP, so every encounter drawn from pattern 401
            // records 0 in monPattern.
            switch (num) {
	            case 0:
	                e = new int[] {
	                		0, 102, 124, 102, 0
	                };
	                break;
	            case 1:
	                e = new int[] {
	                		101, 101, 101, 103, 0
	                };
	                break;
	            case 2:
	                e = new int[] {
	                		101, 104, 104, 104, 101
	                };
	                break;
	            case 3:
	                e = new int[] {
	                		101, 101, 0, 102, 0
	                };
	                break;
	            case 4:
	                e = new int[] {
	                		102, 0, 102, 0, 0
	                };
	                break;
	            case 5:
	                e = new int[] {
	                		103, 103, 0, 102, 0
	                };
	                break;
	            case 6:
	                e = new int[] {
	                		103, 103, 105, 105, 105
	                };
	                break;
	            case 7:
	                e = new int[] {
	                		101, 101, 104, 101, 101
	                };
	                break;
	            case 8:
	                e = new int[] {
	                		103, 0, 0, 104, 104
	                };
	                break;
	            case 9:
	                e = new int[] {
	                		104, 105, 105, 104, 0
	                };
	                break;
	            case 10:
	                e = new int[] {
	                		0, 0, 106, 0, 0
	                };
	                break;
	            case 11:
		            e = new int[] {
		            		107, 107, 106, 108, 108
		            };
		            break;
	            case 12:
		            e = new int[] {
		            		108, 107, 111, 107, 108
		            };
		            break;
	            case 13:
		            e = new int[] {
		            		0, 0, 109, 0, 109
		            };
		            break;
	            case 14:
		            e = new int[] {
		            		110, 110, 109, 110, 110
		            };
		            break;
	            case 15:
		            e = new int[] {
		            		111, 999, 106, 999, 111
		            };
		            break;
	            case 16:
		            e = new int[] {
		            		0, 113, 112, 113, 0
		            };
		            break;
	            case 17:
		            e = new int[] {
		            		104, 104, 104, 114, 114
		            };
		            break;
	            case 18:
		            e = new int[] {
		            		114, 114, 114, 116, 116
		            };
		            break;
	            case 19:
		            e = new int[] {
		            		0, 115, 115, 115, 0
		            };
		            break;
	            case 20:
		            e = new int[] {
		            		117, 117, 109, 117, 117
		            };
		            break;
	            case 21:
		            e = new int[] {
		            		0, 0, 118, 0, 0
		            };
		            break;
	            case 22:
		            e = new int[] {
		            		119, 119, 119, 119, 119
		            };
		            break;
	            case 23:
		            e = new int[] {
		            		119, 120, 120, 120, 119
		            };
		            break;
	            case 24:
		            e = new int[] {
		            		120, 121, 120, 121, 120
		            };
		            break;
	            case 25:
		            e = new int[] {
		            		121, 122, 122, 122, 120
		            };
		            break;
	            case 26:
		            e = new int[] {
		            		0, 123, 123, 123, 0
		            };
		            break;
	            case 27:
		            e = new int[] {
		            		0, 124, 124, 124, 0
		            };
		            break;
	            case 28:
		            e = new int[] {
		            		124, 114, 0, 102, 102
		            };
		            break;
	            case 29:
		            e = new int[] {
		            		104, 104, 116, 104, 104
		            };
		            break;
	            case 30:
		            e = new int[] {
		            		105, 999, 115, 999, 105
		            };
		            break;
	            case 31:
		            e = new int[] {
		            		116, 116, 999, 102, 102
		            };
		            break;
	            case 32:
		            e = new int[] {
		            		122, 125, 113, 125, 122
		            };
		            break;
	            case 33:
		            e = new int[] {
		            		110, 126, 124, 126, 110
		            };
		            break;
	            case 34:
		            e = new int[] {
		            		0, 127, 0, 127, 0
		            };
		            break;
	            case 35:
		            e = new int[] {
		            		0, 128, 128, 128, 0
		            };
		            break;
	            case 36:
		            e = new int[] {
		            		0, 119, 129, 119, 0
		            };
		            break;
	            case 37:
		            e = new int[] {
		            		0, 119, 120, 119, 0
		            };
		            break;
	            case 38:
		            e = new int[] {
		            		119, 119, 122, 119, 119
		            };
		            break;
	            case 39:
		            e = new int[] {
		            		107, 107, 130, 108, 108
		            };
		            break;
	            case 40:
		            e = new int[] {
		            		0, 131, 0, 131, 0
		            };
		            break;
	            case 41:
		            e = new int[] {
		            		135, 135, 135, 135, 135
		            };
		            break;
	            case 42:
		            e = new int[] {
		            		123, 999, 109, 999, 142
		            };
		            break;
	            case 43:
		            e = new int[] {
		            		0, 158, 159, 0, 0
		            };
		            break;
	            // Reached only through select or MainActivity.random set to 44 or more, or to a
	            // negative select that was already overridden.
	            default:
		            break;
            	}
    	}

    	/***********************************************************************/

    	if(pattern==1010){

    		// From here on, select is a slot index into monsters. It returns the case number
    		// recorded by an earlier call, so the same formation can be rebuilt. This read is
    		// outside the try block, so select must be below monsters.length and renew must
    		// already have run; otherwise the exception reaches the caller.
    		if(select>=0){
    			// Because the rebuilt number is already stored at slot select, the duplicate scan
    			// below finds it whenever select is below counter, so a replay does not take a new
    			// slot.
    			num = monsters[select];
    		}else{
    			// Example: r 292 gives 292 % 36 = 4 (36 × 8 = 288), so case 4 is chosen; it holds
    			// {0, 0, 122, 0, 0} in both tables. MainActivity.random is not consulted for this
    			// pattern or any later one.
    			num = r % BF1PATTERNS;
    		}

    		// Items.otsuQLV selects one of two tables that use the same case numbers and the same
    		// movingP values. They differ only in the arrays of cases 5, 10, 17, 23 and 27. For
    		// example, case 5 is {0, 122, 121, 122, 0} at exactly 3 and {0, 122, 999, 122, 0} at 2
    		// or below. For a value above 3 neither switch runs, e stays the zero array, and num
    		// is still recorded.
    		if(Items.otsuQLV==3){
    		switch (num) {
	            case 0:
	                e = new int[] {
	                		0, 119, 119, 119, 0
	                };
	                break;
	            case 1:
	                e = new int[] {
	                		0, 120, 999, 120, 0
	                };
	                break;
	            case 2:
	                e = new int[] {
	                		121, 119, 119, 119, 121
	                };
	                break;
	            case 3:
	                e = new int[] {
	                		119, 119, 999, 120, 121
	                };
	                break;
	            case 4:
	                e = new int[] {
	                		0, 0, 122, 0, 0
	                };
	                break;
	            case 5:
	                e = new int[] {
	                		0, 122, 121, 122, 0
	                };
	                break;
	            case 6:
	                e = new int[] {
	                		119, 119, 129, 119, 119
	                };
	                break;
	            case 7:
	                e = new int[] {
	                		0, 129, 0, 129, 0
	                };
	                break;
	            case 8:
	                e = new int[] {
	                		0, 0, 131, 0, 0
	                };
	                break;
	            case 9:
	                e = new int[] {
	                		0, 131, 0, 131, 0
	                };
	                break;
	            case 10:
	                e = new int[] {
	                		0, 131, 131, 131, 0
	                };
	                break;
	            case 11:
	                e = new int[] {
	                		0, 0, 132, 0, 0
	                };
	                // In this table movingP is assigned only in cases 11, 12, 16, 20, 23 to 25, 27
	                // and 29 to 35; every other case records 0.
	                movingP = 1;
	                break;
	            case 12:
	                e = new int[] {
	                		0, 132, 0, 132, 0
	                };
	                movingP = 1;
	                break;
	            case 13:
	                e = new int[] {
	                		119, 133, 133, 133, 119
	                };
	                break;
	            case 14:
	                e = new int[] {
	                		129, 133, 133, 133, 133
	                };
	                break;
	            case 15:
	                e = new int[] {
	                		0, 133, 131, 133, 0
	                };
	                break;
	            case 16:
	                e = new int[] {
	                		0, 134, 134, 134, 0
	                };
	                movingP = 1;
	                break;
	            case 17:
	                e = new int[] {
	                		129, 134, 134, 134, 134
	                };
	                break;
	            case 18:
	                e = new int[] {
	                		119, 119, 134, 119, 119
	                };
	                break;
	            case 19:
		            e = new int[] {
		            		120, 999, 999, 999, 134
		            };
	            	break;
	            case 20:
		            e = new int[] {
		            		133, 133, 0, 133, 133
		            };
		            movingP = 1;
		            break;
	            case 21:
		            e = new int[] {
		            		119, 119, 119, 999, 133
		            };
		            break;
	            case 22:
		            e = new int[] {
		            		129, 119, 119, 119, 133
		            };
		            break;
	            case 23:
		            e = new int[] {
		            		0, 134, 132, 134, 0
		            };
		            movingP = 1;
		            break;
	            case 24:
		            e = new int[] {
		            		0, 133, 132, 133, 0
		            };
		            movingP = 1;
		            break;
	            case 25:
		            e = new int[] {
		            		0, 0, 135, 0, 0
		            };
		            movingP = 2;
		            break;
	            case 26:
		            e = new int[] {
		            		0, 119, 135, 119, 0
		            };
		            break;
	            case 27:
		            e = new int[] {
		            		135, 133, 135, 133, 135
		            };
		            movingP = 1;
		            break;
	            case 28:
		            e = new int[] {
		            		119, 119, 134, 119, 119
		            };
		            break;
	            case 29:
		            e = new int[] {
		            		135, 999, 999, 999, 135
		            };
		            movingP = 2;
		            break;
	            case 30:
		            e = new int[] {
		            		135, 999, 122, 999, 135
		            };
		            break;
	            case 31:
		            e = new int[] {
		            		136, 136, 136, 136, 136
		            };
		            movingP = 2;
		            break;
	            case 32:
		            e = new int[] {
		            		0, 136, 136, 136, 0
		            };
		            movingP = 2;
		            break;
	            case 33:
		            e = new int[] {
		            		133, 136, 136, 136, 133
		            };
		            movingP = 1;
		            break;
	            case 34:
		            e = new int[] {
		            		136, 999, 135, 999, 136
		            };
		            movingP = 2;
		            break;
	            case 35:
		            e = new int[] {
		            		0, 136, 132, 136, 0
		            };
		            movingP = 1;
		            break;
	            default:
		            break;
        	}
    	}else if(Items.otsuQLV<=2){
    		// The case numbers and movingP assignments mirror the level-3 table above, so a num
    		// recorded under one level rebuilds the same slot layout under the other, apart from
    		// the five differing arrays.
    		switch (num) {
	            case 0:
	                e = new int[] {
	                		0, 119, 119, 119, 0
	                };
	                break;
	            case 1:
	                e = new int[] {
	                		0, 120, 999, 120, 0
	                };
	                break;
	            case 2:
	                e = new int[] {
	                		121, 119, 119, 119, 121
	                };
	                break;
	            case 3:
	                e = new int[] {
	                		119, 119, 999, 120, 121
	                };
	                break;
	            case 4:
	                e = new int[] {
	                		0, 0, 122, 0, 0
	                };
	                break;
	            case 5:
	                e = new int[] {
	                		0, 122, 999, 122, 0
	                };
	                break;
	            case 6:
	                e = new int[] {
	                		119, 119, 129, 119, 119
	                };
	                break;
	            case 7:
	                e = new int[] {
	                		0, 129, 0, 129, 0
	                };
	                break;
	            case 8:
	                e = new int[] {
	                		0, 0, 131, 0, 0
	                };
	                break;
	            case 9:
	                e = new int[] {
	                		0, 131, 0, 131, 0
	                };
	                break;
	            case 10:
	                e = new int[] {
	                		0, 131, 131, 133, 0
	                };
	                break;
	            case 11:
	                e = new int[] {
	                		0, 0, 132, 0, 0
	                };
	                movingP = 1;
	                break;
	            case 12:
	                e = new int[] {
	                		0, 132, 0, 132, 0
	                };
	                movingP = 1;
	                break;
	            case 13:
	                e = new int[] {
	                		119, 133, 133, 133, 119
	                };
	                break;
	            case 14:
	                e = new int[] {
	                		129, 133, 133, 133, 133
	                };
	                break;
	            case 15:
	                e = new int[] {
	                		0, 133, 131, 133, 0
	                };
	                break;
	            case 16:
	                e = new int[] {
	                		0, 134, 134, 134, 0
	                };
	                movingP = 1;
	                break;
	            case 17:
	                // One of the five cases that differ from the level-3 table, where the second
	                // entry is 134 instead of 999.
	                e = new int[] {
	                		129, 999, 134, 134, 134
	                };
	                break;
	            case 18:
	                e = new int[] {
	                		119, 119, 134, 119, 119
	                };
	                break;
	            case 19:
		            e = new int[] {
		            		120, 999, 999, 999, 134
		            };
	            	break;
	            case 20:
		            e = new int[] {
		            		133, 133, 0, 133, 133
		            };
		            movingP = 1;
		            break;
	            case 21:
		            e = new int[] {
		            		119, 119, 119, 999, 133
		            };
		            break;
	            case 22:
		            e = new int[] {
		            		129, 119, 119, 119, 133
		            };
		            break;
	            case 23:
		            // Differs from the level-3 case 23 only in its second entry, 136 instead of
		            // 134; the movingP value is the same.
		            e = new int[] {
		            		0, 136, 132, 134, 0
		            };
		            movingP = 1;
		            break;
	            case 24:
		            e = new int[] {
		            		0, 133, 132, 133, 0
		            };
		            movingP = 1;
		            break;
	            case 25:
		            e = new int[] {
		            		0, 0, 135, 0, 0
		            };
		            movingP = 2;
		            break;
	            case 26:
		            e = new int[] {
		            		0, 119, 135, 119, 0
		            };
		            break;
	            case 27:
		            e = new int[] {
		            		135, 133, 999, 133, 135
		            };
		            movingP = 1;
		            break;
	            case 28:
		            e = new int[] {
		            		119, 119, 134, 119, 119
		            };
		            break;
	            case 29:
		            e = new int[] {
		            		135, 999, 999, 999, 135
		            };
		            movingP = 2;
		            break;
	            case 30:
		            e = new int[] {
		            		135, 999, 122, 999, 135
		            };
		            break;
	            case 31:
		            e = new int[] {
		            		136, 136, 136, 136, 136
		            };
		            movingP = 2;
		            break;
	            case 32:
		            e = new int[] {
		            		0, 136, 136, 136, 0
		            };
		            movingP = 2;
		            break;
	            case 33:
		            e = new int[] {
		            		133, 136, 136, 136, 133
		            };
		            movingP = 1;
		            break;
	            case 34:
		            e = new int[] {
		            		136, 999, 135, 999, 136
		            };
		            movingP = 2;
		            break;
	            case 35:
		            e = new int[] {
		            		0, 136, 132, 136, 0
		            };
		            movingP = 1;
		            break;
	            default:
		            break;
        	}
    	}
    	}

    	/***********************************************************************/

    	if(pattern==1020){

    		// Same slot-index rule as pattern 1010: select must index an existing slot of
    		// monsters, and the read is not guarded.
    		if(select>=0){
    			num = monsters[select];
    		}else{
    		    // Example: r 292 gives 292 % 37 = 33 (37 × 7 = 259), so case 33 is chosen: {104,
    		    // 999, 139, 999, 104} with movingP 0.
    		    num = r % BF2PATTERNS;
    		}
    		// Logs the chosen number at error priority before the switch, including a number that
    		// hits no case.
    		Log.e("@@@ /// /// /// /// ///","***** **** *** ** * num : "+num);
    		// Labels 0 to 36 match BF2PATTERNS, so a seed-derived num always hits one of them.
    		switch (num) {
	            case 0:
	                e = new int[] {
	                		120, 119, 119, 119, 120
	                };
	                break;
	            case 1:
	                e = new int[] {
	                		122, 0, 137, 0, 122
	                };
	                break;
	            case 2:
	                e = new int[] {
	                		0, 132, 132, 132, 0
	                };
	                movingP = 1;
	                break;
	            case 3:
	                e = new int[] {
	                		0, 137, 137, 137, 0
	                };
	                movingP = 1;
	                break;
	            case 4:
	                e = new int[] {
	                		119, 137, 137, 137, 119
	                };
	                break;
	            case 5:
	                e = new int[] {
	                		0, 137, 137, 137, 0
	                };
	                movingP = 1;
	                break;
	            case 6:
	                e = new int[] {
	                		137, 137, 137, 137, 137
	                };
	                movingP = 1;
	                break;
	            case 7:
	                e = new int[] {
	                		103, 137, 0, 137, 103
	                };
	                break;
	            case 8:
	                e = new int[] {
	                		107, 107, 137, 108, 108
	                };
	                break;
	            case 9:
	                e = new int[] {
	                		136, 104, 136, 104, 136
	                };
	                break;
	            case 10:
	                e = new int[] {
	                		120, 999, 124, 999, 120
	                };
	                break;
	            case 11:
	                e = new int[] {
	                		101, 0, 129, 0, 101
	                };
	                break;
	            case 12:
	                e = new int[] {
	                		0, 103, 103, 103, 0
	                };
	                break;
	            case 13:
	                e = new int[] {
	                		132, 132, 999, 103, 103
	                };
	                break;
	            case 14:
	                e = new int[] {
	                		104, 0, 132, 0, 124
	                };
	                break;
	            case 15:
		            e = new int[] {
		            		0, 117, 117, 117, 0
		            };
	            	movingP = 1;
	            	break;
	            case 16:
		            e = new int[] {
		            		117, 999, 137, 999, 117
		            };
		            movingP = 1;
		            break;
	            case 17:
		            e = new int[] {
		            		119, 119, 117, 119, 119
		            };
		            break;
	            case 18:
		            e = new int[] {
		            		107, 107, 103, 108, 108
		            };
		            break;
	            case 19:
		            e = new int[] {
		            		107, 999, 137, 999, 108
		            };
		            break;
	            case 20:
		            e = new int[] {
		            		0, 110, 999, 110, 0
		            };
		            break;
	            case 21:
		            e = new int[] {
		            		120, 120, 122, 120, 120
		            };
		            break;
	            case 22:
		            e = new int[] {
		            		0, 0, 105, 0, 0
		            };
		            movingP = 1;
		            break;
	            case 23:
		            e = new int[] {
		            		0, 138, 999, 138, 0
		            };
		            break;
	            case 24:
		            e = new int[] {
		            		0, 0, 138, 0, 0
		            };
		            break;
	            case 25:
		            e = new int[] {
		            		0, 138, 999, 138, 999
		            };
		            break;
	            case 26:
		            e = new int[] {
		            		136, 136, 138, 136, 136
		            };
		            break;
	            case 27:
		            e = new int[] {
		            		107, 107, 138, 108, 108
		            };
	            	break;
	            case 28:
		            e = new int[] {
		            		110, 999, 138, 999, 110
		            };
					break;
	            case 29:
		            e = new int[] {
		            		137, 137, 139, 137, 137
		            };
	            	// Cases 29 to 31 set movingP to 2; the other 2 values in this table come only
	            	// from later pattern blocks.
	            	movingP = 2;
					break;
	            case 30:
		            e = new int[] {
		            		136, 136, 139, 136, 136
		            };
	            	movingP = 2;
	            	break;
	            case 31:
		            e = new int[] {
		            		105, 136, 139, 136, 105
		            };
	            	movingP = 2;
	            	break;
	            case 32:
		            e = new int[] {
		            		101, 101, 139, 101, 101
		            };
	            	break;
	            case 33:
		            e = new int[] {
		            		104, 999, 139, 999, 104
		            };
	            	break;
	            case 34:
		            e = new int[] {
		            		105, 105, 122, 999, 139
		            };
	            	break;
	            case 35:
		            e = new int[] {
		            		110, 999, 139, 999, 110
		            };
	            	break;
	            case 36:
		            e = new int[] {
		            		124, 999, 139, 999, 124
		            };
	            	break;
	            default:
		            break;
    		}
    	}

    	/***********************************************************************/

    	if(pattern==1030){

    		// Same unguarded read of monsters[select] as the earlier battlefield patterns.
    		if(select>=0){
    			num = monsters[select];
    		}else{
    		    // Example: r 292 gives 292 % 43 = 34 (43 × 6 = 258), so case 34 is chosen: {101,
    		    // 101, 111, 101, 101} with movingP 0. The event table below holds the same array
    		    // for case 34.
    		    num = r % BF3PATTERNS;
    		}
    		Log.e("@@@ /// /// /// /// ///","***** **** *** ** * num : "+num);
    		// This first switch always runs for pattern 1030, even when the event table below will
    		// then overwrite its result.
    		switch (num) {
	            case 0:
	                e = new int[] {
	                		140, 999, 128, 999, 140
	                };
	                movingP = 1;
	                break;
	            case 1:
	                e = new int[] {
	                		0, 128, 999, 128, 0
	                };
	                movingP = 1;
	                break;
	            case 2:
	                e = new int[] {
	                		0, 128, 111, 128, 0
	                };
	                break;
	            case 3:
	                e = new int[] {
	                		101, 999, 128, 999, 101
	                };
	                movingP = 1;
	                break;
	            case 4:
	                e = new int[] {
	                		136, 128, 999, 128, 136
	                };
	                movingP = 1;
	                break;
	            case 5:
	                e = new int[] {
	                		0, 128, 124, 128, 0
	                };
	                break;
	            case 6:
	                e = new int[] {
	                		128, 999, 128, 999, 140
	                };
	                movingP = 1;
	                break;
	            case 7:
	                e = new int[] {
	                		0, 128, 141, 128, 0
	                };
	                movingP = 2;
	                break;
	            case 8:
	                e = new int[] {
	                		0, 101, 140, 101, 0
	                };
	                break;
	            case 9:
	                e = new int[] {
	                		140, 999, 116, 999, 140
	                };
	                movingP = 2;
	                break;
	            case 10:
	                e = new int[] {
	                		0, 128, 999, 124, 124
	                };
	                break;
	            case 11:
	                e = new int[] {
	                		105, 101, 140, 101, 105
	                };
	                movingP = 1;
	                break;
	            case 12:
	                e = new int[] {
	                		101, 999, 128, 999, 140
	                };
	                break;
	            case 13:
	                e = new int[] {
	                		0, 128, 105, 128, 0
	                };
	                movingP = 1;
	                break;
	            case 14:
	                e = new int[] {
	                		0, 105, 140, 105, 0
	                };
	                movingP = 1;
	                break;
	            case 15:
	                e = new int[] {
	                		141, 139, 141, 139, 141
	                };
	                movingP = 2;
	                break;
	            case 16:
	                e = new int[] {
	                		141, 139, 999, 139, 141
	                };
	                movingP = 2;
	                break;
	            case 17:
	                e = new int[] {
	                		141, 116, 141, 116, 141
	                };
	                movingP = 2;
	                break;
	            case 18:
	                e = new int[] {
	                		141, 116, 999, 116, 141
	                };
	                movingP = 2;
	                break;
	            case 19:
	                e = new int[] {
	                		141, 105, 141, 128, 141
	                };
	                movingP = 2;
	                break;
	            case 20:
	                e = new int[] {
	                		141, 136, 139, 136, 141
	                };
	                movingP = 2;
	                break;
	            case 21:
	                e = new int[] {
	                		105, 104, 104, 104, 105
	                };
	                break;
	            case 22:
		            e = new int[] {
		            		105, 104, 999, 104, 105
		            };
		            break;
	            case 23:
		            e = new int[] {
		            		111, 110, 999, 999, 140
		            };
		            break;
	            case 24:
		            e = new int[] {
		            		136, 136, 128, 136, 136
		            };
		            movingP = 2;
		            break;
	            case 25:
		            e = new int[] {
		            		110, 124, 999, 124, 110
		            };
		            break;
	            case 26:
		            e = new int[] {
		            		114, 114, 999, 999, 141
		            };
		            break;
	            case 27:
		            e = new int[] {
		            		116, 116, 999, 114, 114
		            };
		            break;
	            case 28:
		            e = new int[] {
		            		124, 999, 124, 999, 124
		            };
	            	break;
	            case 29:
		            e = new int[] {
		            		104, 104, 104, 104, 104
		            };
	            	break;
	            case 30:
		            e = new int[] {
		            		0, 111, 999, 111, 0
		            };
	            	break;
	            case 31:
		            e = new int[] {
		            		110, 999, 128, 999, 114
		            };
	            	break;
	            case 32:
		            e = new int[] {
		            		114, 999, 128, 999, 114
		            };
	            	break;
	            case 33:
		            e = new int[] {
		            		114, 999, 128, 999, 124
		            };
	            	break;
	            case 34:
		            e = new int[] {
		            		101, 101, 111, 101, 101
		            };
	            	break;
	            case 35:
		            e = new int[] {
		            		111, 116, 999, 110, 999
		            };
	            	break;
	            case 36:
		            e = new int[] {
		            		0, 0, 116, 0, 0
		            };
		            movingP = 1;
		            break;
	            case 37:
		            e = new int[] {
		            		133, 133, 116, 133, 133
		            };
		            movingP = 1;
		            break;
	            case 38:
		            e = new int[] {
		            		114, 114, 114, 116, 116
		            };
		            break;
	            case 39:
		            e = new int[] {
		            		104, 104, 999, 999, 110
		            };
		            break;
	            case 40:
		            e = new int[] {
		            		105, 105, 999, 136, 139
		            };
		            movingP = 2;
		            break;
	            case 41:
		            e = new int[] {
		            		117, 999, 116, 999, 117
		            };
		            movingP = 1;
		            break;
	            case 42:
		            e = new int[] {
		            		104, 104, 999, 999, 114
		            };
					break;
	            default:
		            break;
    		}
    	// With RandomMapEditor.eventEditor true, a second switch on the same num runs after the
    	// first. It always replaces e, but replaces movingP only in the cases that assign it. In
    	// case 24 the first switch sets movingP to 2 and the second assigns none, so the recorded
    	// value stays 2 alongside the event array {114, 114, 999, 999, 138}. Cases 7, 16, 18, 19
    	// and 20 go from 2 down to 1.
    	if(RandomMapEditor.eventEditor){
    		// Labels 0 to 42 match the first table exactly, so an event run never falls to default
    		// for a seed-derived num.
    		switch (num) {
	            case 0:
	                e = new int[] {
	                		105, 999, 105, 999, 117
	                };
	                movingP = 1;
	                break;
	            case 1:
	                e = new int[] {
	                		0, 136, 999, 136, 0
	                };
	                movingP = 1;
	                break;
	            case 2:
	                e = new int[] {
	                		0, 0, 112, 0, 0
	                };
	                break;
	            case 3:
	                e = new int[] {
	                		117, 999, 128, 999, 117
	                };
	                movingP = 1;
	                break;
	            case 4:
	                e = new int[] {
	                		0, 128, 999, 128, 0
	                };
	                movingP = 1;
	                break;
	            case 5:
	                e = new int[] {
	                		0, 107, 104, 108, 0
	                };
	                break;
	            case 6:
	                e = new int[] {
	                		128, 999, 128, 999, 105
	                };
	                movingP = 1;
	                break;
	            case 7:
	                e = new int[] {
	                		0, 136, 105, 136, 0
	                };
	                movingP = 1;
	                break;
	            case 8:
	                e = new int[] {
	                		0, 101, 140, 101, 0
	                };
	                break;
	            case 9:
	                e = new int[] {
	                		117, 999, 117, 999, 140
	                };
	                movingP = 2;
	                break;
	            case 10:
	                e = new int[] {
	                		0, 128, 999, 124, 124
	                };
	                break;
	            case 11:
	                e = new int[] {
	                		105, 101, 140, 101, 105
	                };
	                movingP = 1;
	                break;
	            case 12:
	                e = new int[] {
	                		103, 999, 103, 999, 140
	                };
	                break;
	            case 13:
	                e = new int[] {
	                		0, 128, 105, 128, 0
	                };
	                movingP = 1;
	                break;
	            case 14:
	                e = new int[] {
	                		0, 105, 140, 105, 0
	                };
	                movingP = 1;
	                break;
	            case 15:
	                e = new int[] {
	                		136, 139, 136, 139, 136
	                };
	                movingP = 2;
	                break;
	            case 16:
	                e = new int[] {
	                		133, 139, 999, 139, 133
	                };
	                movingP = 1;
	                break;
	            case 17:
	                e = new int[] {
	                		136, 117, 136, 117, 136
	                };
	                movingP = 2;
	                break;
	            case 18:
	                e = new int[] {
	                		133, 116, 999, 116, 133
	                };
	                movingP = 1;
	                break;
	            case 19:
	                e = new int[] {
	                		133, 105, 133, 128, 141
	                };
	                movingP = 1;
	                break;
	            case 20:
	                e = new int[] {
	                		133, 136, 139, 136, 133
	                };
	                movingP = 1;
	                break;
	            case 21:
	                e = new int[] {
	                		105, 104, 104, 104, 105
	                };
	                break;
	            case 22:
		            e = new int[] {
		            		105, 104, 999, 104, 105
		            };
	            	break;
	            case 23:
		            e = new int[] {
		            		111, 110, 999, 999, 140
		            };
	            	break;
	            case 24:
		            e = new int[] {
		            		114, 114, 999, 999, 138
		            };
	            	break;
	            case 25:
		            e = new int[] {
		            		110, 124, 999, 124, 110
		            };
	            	break;
	            case 26:
		            e = new int[] {
		            		114, 114, 999, 999, 141
		            };
	            	break;
	            case 27:
		            e = new int[] {
		            		135, 135, 999, 114, 114
		            };
	            	break;
	            case 28:
		            e = new int[] {
		            		110, 999, 124, 999, 110
		            };
	            	break;
	            case 29:
		            e = new int[] {
		            		104, 104, 104, 104, 104
		            };
					break;
	            case 30:
		            e = new int[] {
		            		0, 111, 999, 111, 0
		            };
		            break;
	            case 31:
		            e = new int[] {
		            		110, 999, 128, 999, 114
		            };
		            break;
	            case 32:
		            e = new int[] {
		            		114, 999, 128, 999, 114
		            };
		            break;
	            case 33:
		            e = new int[] {
		            		114, 999, 128, 999, 124
		            };
	            	break;
	            case 34:
		            e = new int[] {
		            		101, 101, 111, 101, 101
		            };
	            	break;
	            case 35:
		            e = new int[] {
		            		111, 116, 999, 110, 999
		            };
	            	break;
	            case 36:
		            e = new int[] {
		            		0, 0, 116, 0, 0
		            };
		            movingP = 1;
		            break;
	            case 37:
		            e = new int[] {
		            		133, 133, 116, 133, 133
		            };
		            movingP = 1;
		            break;
	            case 38:
		            e = new int[] {
		            		114, 114, 114, 116, 116
		            };
		            break;
	            case 39:
		            e = new int[] {
		            		104, 104, 999, 999, 110
		            };
		            break;
	            case 40:
		            e = new int[] {
		            		105, 105, 999, 136, 139
		            };
		            movingP = 2;
		            break;
	            case 41:
		            e = new int[] {
		            		117, 999, 116, 999, 117
		            };
		            movingP = 1;
					break;
	            case 42:
		            e = new int[] {
		            		104, 104, 999, 999, 114
		            };
					break;
	            default:
		            break;
    		}
    	}
    	}

    	/***********************************************************************/

    	if(pattern==1040){

    		// Same unguarded slot-index read as the other battlefield patterns.
    		if(select>=0){
    			num = monsters[select];
    		}else{
    		    // Example: r 292 gives 292 % 63 = 40 (63 × 4 = 252), so case 40 is chosen: {113,
    		    // 999, 147, 999, 113} with movingP 2.
    		    num = r % BF4PATTERNS;
    		}
    		Log.e("@@@ /// /// /// /// ///","***** **** *** ** * num : "+num);
    		// BF4PATTERNS is 63, matching labels 0 to 62. Adding a case without raising the
    		// constant would leave the new case reachable only through select.
    		switch (num) {
	            case 0:
	                e = new int[] {
	                		124, 124, 111, 124, 124
	                };
	                break;
	            case 1:
	                e = new int[] {
	                		110, 110, 139, 110, 110
	                };
	                break;
	            case 2:
	                e = new int[] {
	                		138, 105, 138, 105, 138
	                };
	                break;
	            case 3:
	                e = new int[] {
	                		105, 999, 123, 999, 105
	                };
	                break;
	            case 4:
	                e = new int[] {
	                		136, 136, 123, 136, 136
	                };
	                break;
	            case 5:
	                e = new int[] {
	                		117, 117, 123, 117, 117
	                };
	                break;
	            case 6:
	                e = new int[] {
	                		113, 999, 113, 999, 113
	                };
	                movingP = 1;
	                break;
	            case 7:
	                e = new int[] {
	                		104, 999, 102, 999, 104
	                };
	                break;
	            case 8:
	                e = new int[] {
	                		102, 999, 105, 999, 102
	                };
	                movingP = 2;
	                break;
	            case 9:
	                e = new int[] {
	                		102, 999, 102, 999, 102
	                };
	                movingP = 2;
	                break;
	            case 10:
	                e = new int[] {
	                		117, 117, 116, 117, 117
	                };
	                movingP = 2;
	                break;
	            case 11:
	                e = new int[] {
	                		113, 999, 140, 999, 113
	                };
	                movingP = 1;
	                break;
	            case 12:
	                e = new int[] {
	                		125, 999, 112, 999, 125
	                };
	                break;
	            case 13:
	                e = new int[] {
	                		111, 999, 112, 136, 136
	                };
	                break;
	            case 14:
	                e = new int[] {
	                		113, 132, 132, 132, 113
	                };
	                movingP = 1;
	                break;
	            case 15:
	                e = new int[] {
	                		102, 133, 133, 133, 102
	                };
	                movingP = 1;
	                break;
	            case 16:
	                e = new int[] {
	                		125, 999, 123, 999, 125
	                };
	                break;
	            case 17:
	                e = new int[] {
	                		124, 124, 125, 124, 124
	                };
	                break;
	            case 18:
	                e = new int[] {
	                		120, 120, 112, 120, 120
	                };
	                break;
	            case 19:
	                e = new int[] {
	                		113, 999, 112, 999, 113
	                };
	                break;
	            case 20:
	                e = new int[] {
	                		124, 124, 999, 116, 116
	                };
	                break;
	            case 21:
	                e = new int[] {
	                		115, 999, 115, 999, 115
	                };
	                break;
	            case 22:
	                e = new int[] {
	                		115, 999, 105, 105, 105
	                };
	                break;
	            case 23:
	                e = new int[] {
	                		115, 115, 999, 113, 113
	                };
	                break;
	            case 24:
	                e = new int[] {
	                		136, 136, 126, 136, 136
	                };
	                break;
	            case 25:
	                e = new int[] {
	                		114, 114, 126, 114, 114
	                };
	                break;
	            case 26:
	                e = new int[] {
	                		110, 110, 126, 110, 110
	                };
	                break;
	            case 27:
	                e = new int[] {
	                		125, 999, 126, 999, 125
	                };
	                break;
	            case 28:
	                e = new int[] {
	                		102, 102, 999, 999, 123
	                };
	                break;
	            case 29:
	                e = new int[] {
	                		117, 117, 123, 117, 117
	                };
	                break;
	            case 30:
	                e = new int[] {
	                		126, 104, 104, 104, 126
	                };
	                break;
	            case 31:
	                e = new int[] {
	                		112, 999, 116, 116, 116
	                };
	                break;
	            case 32:
	                e = new int[] {
	                		125, 120, 120, 120, 125
	                };
	                break;
	            case 33:
	                e = new int[] {
	                		116, 999, 102, 999, 116
	                };
	                movingP = 1;
	                break;
	            case 34:
	                e = new int[] {
	                		105, 105, 105, 105, 105
	                };
	                movingP = 1;
	                break;
	            case 35:
	                e = new int[] {
	                		125, 999, 111, 999, 111
	                };
	                break;
	            case 36:
	                e = new int[] {
	                		0, 0, 113, 0, 0
	                };
	                movingP = 1;
	                break;
	            case 37:
	                e = new int[] {
	                		0, 0, 126, 0, 0
	                };
	                break;
	            case 38:
	                e = new int[] {
	                		110, 110, 125, 110, 110
	                };
	                break;
	            case 39:
	                e = new int[] {
	                		140, 999, 147, 999, 140
	                };
	                movingP = 2;
	                break;
	            case 40:
	                e = new int[] {
	                		113, 999, 147, 999, 113
	                };
	                movingP = 2;
	                break;
	            case 41:
	                e = new int[] {
	                		125, 999, 147, 999, 125
	                };
	                break;
	            case 42:
	                e = new int[] {
	                		111, 999, 147, 999, 111
	                };
	                break;
	            case 43:
	                e = new int[] {
	                		0, 148, 999, 148, 0
	                };
	                movingP = 1;
	                break;
	            case 44:
	                e = new int[] {
	                		0, 0, 148, 0, 0
	                };
	                movingP = 1;
	                break;
	            case 45:
	                e = new int[] {
	                		132, 132, 999, 148, 0
	                };
	                movingP = 1;
	                break;
	            case 46:
	                e = new int[] {
	                		144, 0, 148, 0, 144
	                };
	                break;
	            case 47:
	                e = new int[] {
	                		105, 0, 148, 0, 105
	                };
	                movingP = 1;
	                break;
	            case 48:
	                e = new int[] {
	                		0, 113, 999, 148, 0
	                };
	                movingP = 1;
	                break;
	            case 49:
	                e = new int[] {
	                		114, 144, 145, 144, 114
	                };
	                break;
	            case 50:
	                e = new int[] {
	                		144, 999, 145, 999, 143
	                };
	                break;
	            case 51:
	                e = new int[] {
	                		128, 999, 128, 999, 147
	                };
	                movingP = 2;
	                break;
	            case 52:
	                e = new int[] {
	                		0, 147, 999, 143, 0
	                };
	                movingP = 1;
	                break;
	            case 53:
	                e = new int[] {
	                		112, 999, 147, 999, 126
	                };
	                break;
	            case 54:
	                e = new int[] {
	                		0, 147, 999, 143, 116
	                };
	                movingP = 2;
	                break;
	            case 55:
	                e = new int[] {
	                		0, 146, 999, 146, 0
	                };
	                movingP = 2;
	                break;
	            case 56:
	                e = new int[] {
	                		124, 999, 146, 999, 124
	                };
	                break;
	            case 57:
	                e = new int[] {
	                		116, 0, 146, 0, 116
	                };
	                movingP = 2;
	                break;
	            case 58:
	                e = new int[] {
	                		0, 146, 999, 145, 0
	                };
	                break;
	            case 59:
	                e = new int[] {
	                		143, 999, 144, 999, 145
	                };
	                break;
	            case 60:
	                e = new int[] {
	                		115, 115, 999, 115, 115
	                };
	                break;
	            case 61:
	                e = new int[] {
	                		123, 123, 999, 123, 123
	                };
	                break;
	            case 62:
	                e = new int[] {
	                		105, 147, 999, 109, 0
	                };
	                movingP = 2;
	                break;
	            default:
		            break;
    		}
    	}

    	/***********************************************************************/

    	if(pattern==1050){

    		if(select>=0){
    			// A replayed slot bypasses the modulus, so a stored number outside 0 to 29 returns
    			// the zero array.
    			num = monsters[select];
    		}else{
    		    // BF5PATTERNS, 30, must equal the case count, cases 0 to 29.
    		    num = r % BF5PATTERNS;
    		}
    		// Logs the number after select or the modulus has decided it.
    		Log.e("@@@ /// /// /// /// ///","***** **** *** ** * num : "+num);
    		// Example: r 292 gives 292 % 30 = 22 (30 × 9 = 270), so case 22 is chosen: {113, 113,
    		// 999, 148, 0} with movingP 1.
    		switch (num) {
	            case 0:
	                e = new int[] {
	                		130, 999, 118, 999, 130
	                };
	                break;
	            case 1:
	                e = new int[] {
	                		0, 118, 999, 118, 0
	                };
	                movingP = 1;
	                break;
	            case 2:
	                e = new int[] {
	                		0, 0, 118, 0, 0
	                };
	                movingP = 1;
	                break;
	            case 3:
	                e = new int[] {
	                		144, 130, 999, 130, 144
	                };
	                break;
	            case 4:
	                e = new int[] {
	                		0, 130, 999, 130, 0
	                };
	                movingP = 2;
	                break;
	            case 5:
	                e = new int[] {
	                		145, 999, 130, 999, 145
	                };
	                break;
	            case 6:
	                e = new int[] {
	                		143, 999, 118, 999, 143
	                };
	                movingP = 1;
	                break;
	            case 7:
	                e = new int[] {
	                		147, 999, 118, 999, 147
	                };
	                movingP = 2;
	                break;
	            case 8:
	                e = new int[] {
	                		0, 148, 999, 118, 0
	                };
	                movingP = 1;
	                break;
	            case 9:
	                e = new int[] {
	                		146, 146, 999, 146, 146
	                };
	                movingP = 2;
	                break;
	            case 10:
	                e = new int[] {
	                		109, 999, 123, 999, 109
	                };
	                break;
	            case 11:
	                e = new int[] {
	                		123, 999, 118, 999, 123
	                };
	                break;
	            case 12:
	                e = new int[] {
	                		126, 126, 999, 126, 126
	                };
	                break;
	            case 13:
	                e = new int[] {
	                		115, 115, 118, 115, 115
	                };
	                break;
	            case 14:
	                e = new int[] {
	                		102, 128, 130, 128, 102
	                };
	                break;
	            case 15:
	                e = new int[] {
	                		0, 145, 999, 145, 0
	                };
	                break;
	            case 16:
	                e = new int[] {
	                		144, 999, 144, 999, 144
	                };
	                break;
	            case 17:
	                e = new int[] {
	                		143, 143, 999, 143, 143
	                };
	                movingP = 1;
	                break;
	            case 18:
	                e = new int[] {
	                		0, 147, 999, 147, 0
	                };
	                movingP = 2;
	                break;
	            case 19:
	                e = new int[] {
	                		125, 125, 130, 125, 125
	                };
	                break;
	            case 20:
	                e = new int[] {
	                		0, 148, 999, 148, 0
	                };
	                movingP = 1;
	                break;
	            case 21:
	                e = new int[] {
	                		146, 999, 118, 999, 145
	                };
	                break;
	            case 22:
	                e = new int[] {
	                		113, 113, 999, 148, 0
	                };
	                movingP = 1;
	                break;
	            case 23:
	                e = new int[] {
	                		141, 130, 141, 130, 141
	                };
	                movingP = 2;
	                break;
	            case 24:
	                e = new int[] {
	                		0, 109, 999, 109, 0
	                };
	                break;
	            case 25:
	                e = new int[] {
	                		116, 116, 118, 116, 116
	                };
	                break;
	            case 26:
	                e = new int[] {
	                		0, 0, 130, 0, 0
	                };
	                movingP = 2;
	                break;
	            case 27:
	                e = new int[] {
	                		140, 999, 147, 999, 140
	                };
	                movingP = 2;
	                break;
	            case 28:
	                e = new int[] {
	                		143, 999, 144, 999, 130
	                };
	                break;
	            case 29:
	                e = new int[] {
	                		118, 118, 999, 118, 118
	                };
	                movingP = 1;
	                break;
	            default:
		            break;
    		}
    	}

    	/***********************************************************************/

    	if(pattern==1060){

    		if(select>=0){
    			// As with the other battlefield patterns, select reads an earlier recorded case
    			// number and must be a valid slot index.
    			num = monsters[select];
    		}else{
    		    // BF6PATTERNS, 30, must equal the case count, cases 0 to 29.
    		    num = r % BF6PATTERNS;
    		}
    		// Logs the number at error priority; it has no effect on the pick.
    		Log.e("@@@ /// /// /// /// ///","***** **** *** ** * num : "+num);
    		// Example: r 292 gives 292 % 30 = 22, so case 22 is chosen: {126, 126, 127, 126, 126}.
    		// That case assigns no movingP, so 0 is recorded.
    		switch (num) {
	            case 0:
	                e = new int[] {
	                		0, 127, 999, 127, 0
	                };
	                movingP = 1;
	                break;
	            case 1:
	                e = new int[] {
	                		0, 0, 127, 0, 0
	                };
	                movingP = 2;
	                break;
	            case 2:
	                e = new int[] {
	                		118, 999, 127, 999, 118
	                };
	                break;
	            case 3:
	                e = new int[] {
	                		130, 999, 127, 999, 130
	                };
	                break;
	            case 4:
	                e = new int[] {
	                		147, 147, 999, 147, 147
	                };
	                movingP = 2;
	                break;
	            case 5:
	                e = new int[] {
	                		148, 999, 127, 999, 148
	                };
	                movingP = 1;
	                break;
	            case 6:
	                e = new int[] {
	                		0, 148, 148, 148, 0
	                };
	                movingP = 1;
	                break;
	            case 7:
	                e = new int[] {
	                		146, 999, 127, 999, 146
	                };
	                movingP = 2;
	                break;
	            case 8:
	                e = new int[] {
	                		145, 145, 127, 145, 145
	                };
	                break;
	            case 9:
	                e = new int[] {
	                		143, 999, 127, 999, 144
	                };
	                break;
	            case 10:
	                e = new int[] {
	                		109, 999, 127, 999, 109
	                };
	                break;
	            case 11:
	                e = new int[] {
	                		123, 123, 999, 123, 123
	                };
	                break;
	            case 12:
	                e = new int[] {
	                		118, 118, 130, 118, 118
	                };
	                break;
	            case 13:
	                e = new int[] {
	                		130, 130, 999, 130, 130
	                };
	                movingP = 2;
	                break;
	            case 14:
	                e = new int[] {
	                		0, 118, 127, 118, 0
	                };
	                movingP = 1;
	                break;
	            case 15:
	                e = new int[] {
	                		147, 999, 148, 999, 147
	                };
	                movingP = 1;
	                break;
	            case 16:
	                e = new int[] {
	                		144, 144, 999, 144, 144
	                };
	                break;
	            case 17:
	                e = new int[] {
	                		146, 146, 147, 146, 146
	                };
	                movingP = 2;
	                break;
	            case 18:
	                e = new int[] {
	                		127, 999, 999, 999, 127
	                };
	                movingP = 2;
	                break;
	            case 19:
	                e = new int[] {
	                		143, 143, 118, 143, 143
	                };
	                break;
	            case 20:
	                e = new int[] {
	                		145, 999, 130, 999, 145
	                };
	                break;
	            case 21:
	                e = new int[] {
	                		0, 109, 109, 109, 0
	                };
	                break;
	            case 22:
	                e = new int[] {
	                		126, 126, 127, 126, 126
	                };
	                break;
	            case 23:
	                e = new int[] {
	                		115, 115, 148, 115, 115
	                };
	                movingP = 1;
	                break;
	            case 24:
	                e = new int[] {
	                		118, 999, 118, 999, 118
	                };
	                movingP = 1;
	                break;
	            case 25:
	                e = new int[] {
	                		127, 127, 999, 127, 127
	                };
	                movingP = 2;
	                break;
	            case 26:
	                e = new int[] {
	                		123, 999, 109, 999, 127
	                };
	                break;
	            case 27:
	                e = new int[] {
	                		130, 144, 130, 144, 130
	                };
	                break;
	            case 28:
	                e = new int[] {
	                		147, 999, 146, 999, 145
	                };
	                movingP = 2;
	                break;
	            case 29:
	                e = new int[] {
	                		0, 148, 127, 148, 0
	                };
	                movingP = 1;
	                break;
	            default:
		            break;
    		}
    	}

    	/***********************************************************************/

    	if(pattern==1021){

    		if(select>=0){
    			// Same slot-index read as the battlefield patterns. The recorded number then goes
    			// through the shared recording step, but without the duplicate rule.
    			num = monsters[select];
    		}else{
    			// The literal 4 matches labels 0 to 3. Example: r 292 gives 292 % 4 = 0, so case 0
    			// is chosen: {0, 0, 106, 0, 0}.
    			num = r % 4;
    		}
    		// Logs under a tag distinct from the battlefield blocks, so this pattern's picks can
    		// be told apart in logcat.
    		Log.e(">>> /// /// /// /// ///","***** **** *** ** * num : "+num);
    		switch (num) {
		        case 0:
		            e = new int[] {
		            		0, 0, 106, 0, 0
		            };
		            break;
		        case 1:
		            e = new int[] {
		            		107, 107, 106, 108, 108
		            };
		            break;
		        case 2:
		            e = new int[] {
		            		136, 999, 106, 999, 136
		            };
		            break;
		        case 3:
		            e = new int[] {
		            		122, 999, 106, 999, 110
		            };
		            break;
		        default:
		            break;
    		}
    		// Assigned after the switch rather than inside any case, so every pick from this table
    		// records 3, including a num that matched no case and left e as the zero array.
    		movingP = 3;
    	}
        // The recording step is shared by every pattern code, including one that matched no block,
        // in which case num is -1 and movingP is 0.
        try{
        	// Written before the duplicate scan, so a repeat still lands in slot counter. Because
        	// counter then does not advance, the next call overwrites that same slot.
        	monsters[counter] = num;
        	// Stored at the same index as num so the two arrays stay paired slot for slot.
        	monPattern[counter] = movingP;
        	boolean miss = false;
        	// Reads back the value just written, which equals num.
        	int mon = monsters[counter];
        	// With counter at 0 there are no earlier slots to compare against, so the first pick
        	// after renew always advances counter.
        	if(counter>0){
    			  // Scans only the slots before counter. Example: monsters holds 3 and 7 with
    			  // counter 2, and the new num is 7. It is written to slot 2, matches slot 1, sets
    			  // miss, and counter stays 2.
    			  for (int i = 0; i < counter; i++) {
    				  if(mon==monsters[i]) {
    	        		  // Pattern 1021 never marks a repeat, so each of its picks takes a new
    	        		  // slot even when the number was already recorded.
    	        		  if(pattern!=1021){
    	        			  miss = true;
    	        		  }
    				  }
    	        	}
        	}
        	// Only a pick not treated as a repeat advances counter, so counter equals the number
        	// of distinct picks kept.
        	if(!miss){
        		// After this, counter can equal the array length. The next write then throws
        		// before this increment, counter stops there, and no further picks are recorded
        		// until renew runs.
        		counter++;
        	}

        }catch(Exception ex){
        	// 配列の範囲外などは無視する
        }
    	// Returns the array chosen above whether or not the recording step succeeded, since the
    	// catch block swallows any failure there.
    	return e;
    }

    /**
     * スペシャルダンジョン用 モンスターIDセットを返す
     * @param pattern
     * @param select
     * @return
     */
    public static int[] getEnemySpDungeon(int pattern,int select){

    	// A zero-filled default, returned for any pattern other than 1500 and for any select that
    	// misses the three cases.
    	int[] e = new int[5];
    	// Used only when pattern is 1500; unlike getUnit, nothing here touches monsters,
    	// monPattern or counter.
    	int num = -1;

    	// No seed and no MainActivity.random override are involved, so the result depends on
    	// select alone.
    	if(pattern==1500){
    		// select is offset by 150, so only 0, 1 and 2 reach a case. Example: select 1 gives
    		// 151, returning {0, 156, 999, 156, 0}; select 3 gives 153 and the zero array.
    		num = select+150;
            // The logged value is the offset number, not the raw select.
            Log.e(">>> /// /// /// /// ///","***** **** *** ** * select : "+num);
    		switch (num) {
		        case 150:
		            e = new int[] {
		            		121, 0, 156, 0, 121
		            };
		            break;
		        case 151:
		            e = new int[] {
		            		0, 156, 999, 156, 0
		            };
		            break;
		        case 152:
		            e = new int[] {
		            		107, 108, 999, 999, 131
		            };
		            break;

		        // Covers negative select and any value above 2.
		        default:
		            break;
    		}
    	}
    	// Returns either a new array literal from a case or the zero default built at the start.
    	return e;
    }

    /**
     * マップイベント
     */
    public static void setEvent(int lv){
    	// Only level 15 changes anything; for every other lv the shared arrays and counter are
    	// left exactly as they were.
    	if(lv==15){
    		// Eight slots, the same as renew's default length. Slots 3 to 7 keep the zero the new
    		// array starts with.
    		int[] ids = new int[8];
    		// The three stored values equal the case labels of the switch in getEnemySpDungeon.
    		ids[0] = 150;
    		ids[1] = 151;
    		ids[2] = 152;
    		// Assigns a new array to the shared field, discarding whatever getUnit had recorded
    		// there.
    		monsters = ids;
    		// Gives monPattern the same eight-slot length with every entry 0. counter is not reset
    		// here, so getUnit resumes writing at its current slot, which overwrites 150, 151 or
    		// 152 if counter is below 3.
    		monPattern = new int[8];
    	}
    }
}
