/*
 * Builds a random layout for a card-matching question and keeps it all in static fields. makePairs
 * picks eight distinct labels. createR fills 18 board slots with pairs of card values 1..8, where
 * 0 means an empty slot, records which labels are in use, and picks one non-empty slot as the face
 * card. makeThreeCards reads that board and face card, so the calls must run in the order
 * makePairs, createR, makeThreeCards.
 */
package zenvaria.game.ddd.questions;

import android.annotation.SuppressLint;
import android.util.Log;

import java.util.HashMap;

import zenvaria.game.ddd.MainActivity;

/**
 * 選牌用的方法
 */
@SuppressLint("UseSparseArrays")
public class ChooseCardVersion {

	/**
	 * Labels are drawn modulo this, so each falls in 0..18.
	 */
	public static final int CARDS = 19;
	/**
	 * Eight distinct labels; a board value x in 1..8 maps to fivepairs[x-1].
	 */
	public static int[] fivepairs = null;
	/**
	 * 18 board slots holding values 0..8, where 0 is an empty slot.
	 */
	public static int[] blocksCards = null;
	public static int base = 0; // :基數
	public static HashMap<Integer, Boolean> cardPattern;  // :弄出合乎題目的選項卡面花衣
	/**
	 * Index into blocksCards of the chosen slot; after createR it always points at a non-zero
	 * slot.
	 */
	public static int faceCard;

	/** 隨機選出八組不重複的標籤 **/
	public static void makePairs() {
		int r = 0;
		fivepairs = new int[8];

		cardPatternEight = new HashMap<Integer, Boolean>();

		for ( int i=0 ; i<fivepairs.length ; i++ ) {

		    while(true) { // infinity loop

		        boolean unique = true;
		        // Gives 0..255, folded to 0..18; a label already taken is redrawn, so the loop
		        // ends once an unused one comes up.
		        r = (int)(256 * Math.random());
		        r = r%CARDS;

		        for ( int j=0 ; j<i ; j++ ) {
		        	if ( fivepairs[j]==r ) {
			            unique = false;
			        }
		        }

		        if ( unique ) {
		            fivepairs[i] = r;
		            // Keys are stored one above the label, so they run 1..19; cardPattern uses the
		            // same offset.
		            cardPatternEight.put(r+1, true);
		            break;
		        }
		    } // ends while

		} // ends for
	}

	/** 隨機打亂 0 ~ 17 的排序並配置卡面 **/
	public static int createR() {
		int[] key = new int[18]; // number results
		int[] keys = new int[18]; // random
		int result = 0;

		blocksCards = new int[key.length];

		/* part-1 : 隨機取得數值 */
		Log.e("------------", "createR : debugger--- --- 1 --- ---");

		// Draws 18 values in 0..65535 and redraws the whole set until no two match, so the ranks
		// below form a permutation.
		while ( true ) { // infinity loop

	        for ( int i=0 ; i<keys.length ; i++ ) {
	        	keys[i] = (int) (65536 * Math.random());
	        }

	        boolean checkKey = true;
	        for ( int i = 0 ; i<keys.length ; i++ ) {
	            int forCheck = 0;
	            for ( int j = 0 ; j<keys.length; j++ ) {
	                if ( keys[j]==keys[i] ) {
	                	forCheck++;
	                }
	            }

	            if ( forCheck>1 ) {
	            	checkKey = false;
	            }
	        }

	        if ( checkKey ) {
	        	break;
	        }

		} // ends while

		/* part-2 : 排列出順序 */
		for ( int i = 0; i<keys.length; i++ ) {
			int smallers = 0;

			for ( int j = 0; j<keys.length; j++ ) {
				if ( keys[j] < keys[i] ) {
					smallers++;
				}
			}
			// Rank of keys[i]; for example keys {900, 12, 400} give key {2, 0, 1}. Because the
			// keys are distinct, key is a shuffle of 0..17.
			key[i] = smallers;
		}


		/* part-3 : 塞數值 */
		base = 4;
		// Lower levels get fewer pairs: below 1050 one pair, below 1119 two, otherwise four.
		if ( MainActivity.eventLevel < 1119 ) {
			base = 2;
		}
		if ( MainActivity.eventLevel < 1050 ) {
			base = 1;
		}

		int elementCount = 0;
		int pairs = 0;
		int cardRange = 9;

		for ( int i = 0; i< key.length; i++ ) {

			for ( int j = 0; j< key.length; j++) {

				// Walking i upward and finding the j with key[j]==i fills the slots in shuffled
				// order.
				if ( i == key[j] ) {
					int cardValue;

					while(true) {
						boolean checkElement = true;
						cardValue = (int) (128 * Math.random());

						// Gives 0..8. While pairs are still needed, 0 becomes 5, so 5 is twice as
						// likely; once base pairs exist, every remaining slot gets 0.
						cardValue = cardValue % cardRange;
						if ( pairs >= base ) {
							cardValue = 0;
						}else{
							if ( cardValue == 0 ) {
								cardValue = 5;
							}
						}

			            if ( cardValue != 0 ) {
			                boolean cardAbsent = true;
			                int repeated = 0;

			                for ( int k = 0; k<key.length; k++ ) {
			                    if ( blocksCards[k] == cardValue ) {
			                        cardAbsent = false;
			                        repeated++;
			                    }
			                }


			                // A new value is allowed only while fewer than base distinct values
			                // exist; a second copy completes a pair and a third is refused. The
			                // board ends with exactly base values each placed twice, e.g. base 1
			                // gives one pair and sixteen zeros.
			                if ( cardAbsent ) { // 沒有卡
		                        if( elementCount+1 > base ) { // : 超出數值
		                        	checkElement = false;
		                        }else{  // : 總數還是在數值內
		                            elementCount++;
		                        } // ends condition
			                }else{ // 有卡
			                    if ( repeated == 1 ) {
			                        pairs++;
			                    }else{
			                        if ( repeated > 1 ) {
			                            checkElement = false;
			                        }
			                    }
			                }

			            }

			            if ( checkElement ) {
			            	break;
			            }
					} // ends while

					blocksCards[j] = cardValue;

				} // ends condition

			} // ends block.key loop

		} // ends key loop

		Log.e("------------", "@@@@@@ base : " + base + " / kind : " + elementCount + " / pair : " + pairs);

		cardPattern = new HashMap<Integer, Boolean>();
		for ( int i=0;i<blocksCards.length;i++ ) {
			int x = blocksCards[i];
			Log.w("<< "+i+" >>", "blocksCards["+i+"] = " + x);

			int FiveCard = 0;
			if ( x != 0 ) {
				// Needs makePairs to have run; x is at most 8, so the index stays within the eight
				// labels.
				FiveCard = fivepairs[x-1];
			}

			if ( x != 0 && !cardPattern.containsKey(FiveCard+1) ) {
				Log.e("*** x!=0", "\t\t>>> fivepairs["+x+"-1] = " + FiveCard);
				cardPattern.put(FiveCard+1, true);
			}

		}


		// Keys run 1..19 and the labels are distinct, so result equals base.
		for ( int i=0 ; i<20 ; i++ ) {
			if ( cardPattern.containsKey(i) ) {
				Log.e("< "+i+" >", "@@@ "+cardPattern.containsKey(i));
				result++;
			}
		}

		/* part-4 : 選定合意卡面 */
		boolean chooseFaceCard = false;
		while ( !chooseFaceCard ) {

			for ( int i=0 ; i<key.length ; i++ ) { // roller

				for ( int j = 0 ; j<key.length; j++ ) {
					if ( key[j] == i ) {
						int r = 0;

						r = (int) (99 * Math.random());
						// Each visit has a 1 in 99 chance; a later hit in the same pass overwrites
						// faceCard, and passes repeat until some non-empty slot is hit.
						if ( r == 77 && blocksCards[j] != 0 ) {
							faceCard = j;
							chooseFaceCard = true;
						}

					}
				} // ends checking key

			} // ends roller

		} // ends infinity loop

		return result;
	}

	public static HashMap<Integer, Boolean> cardPatternEight;
	/**	隨機排列三組 **/
	protected static int[] makeThreeCards() {
		int range = 4;
		int trialCount = 0;
		int repeatLimit = 3;
		int[][] c4c3 = new int[range][repeatLimit];

		// Fills four rows of three distinct slot indices, none equal to faceCard. Row 0 is kept
		// only if no slot in it shares the face card's value; rows 1..3 are kept only if one does.
		// A rejected row is redrawn in place.
		while(trialCount<range) {
			boolean go = false;

			for ( int i=0;i<repeatLimit;i++ ) {

				while(true) { // 不能重複的

					double rand = 256 * Math.random();
					// Index in 0..17 to match blocksCards; a repeat within the row becomes -1 and
					// is redrawn.
					int r = (int)(rand%18);
					Log.i("i : " + i + " / rand : "+rand, "!!! !!! r : " + r);

					for ( int j=0;j<i;j++ ) {
						if ( r == c4c3[trialCount][j] ) {
							r = -1;
						}
					}

					if ( (r != faceCard) && r >= 0 ) {
						c4c3[trialCount][i] = r;
						int f = blocksCards[faceCard];
						int c = blocksCards[r];


						// The face card's value is non-zero, so only its pair partner can match
						// here.
						if ( f == c ) {
							go = true;
						}

						break;
					}

				} // ends while

			} // ends skipper


			if ( trialCount==0 && !go ) {
				trialCount++;
			}

			if ( trialCount>0 && go ) {
				trialCount++;
			}

		}

		double randomPattern = 32 * Math.random();
		// selectN is 0..7, and 0 and 4 pick row 0, so the row without the partner is returned with
		// a chance of 2 in 8 and a row containing it with 6 in 8.
		int selectN = (int)Math.abs(randomPattern/range);
		int[] chosed = new int[repeatLimit];

		int numbering = -1;
		switch ( selectN ) {
			case 0:
				numbering = 0;

				break;
			case 1:
				numbering = 1;

				break;
			case 2:
				numbering = 1;

				break;
			case 3:
				numbering = 2;

				break;

			case 4: numbering = 0;
				break;
			case 5: numbering = 2;
				break;
			case 6: numbering = 3;
				break;
			case 7: numbering = 3;
				break;
			default:
				break;
		}
		for ( int i=0;i<repeatLimit;i++ ) {
			chosed[i] = c4c3[numbering][i];
		}


		return chosed;
	}

	protected static int chooseCutIn(boolean success) {

		// The result follows the clock, not a random source; e.g. a remainder of 50 gives a bucket
		// of 4.5, so 3 on success and 1 on failure.
		double clockMs = System.currentTimeMillis()%110;
		// bucket truncates to 0..9. On success 0-1 give 1, 2-3 give 2, 4-8 give 3, and 9 gives 4. On
		// failure 0-5 give 1, 6-8 give 2, and 9 gives 3.
		double bucket = clockMs / 11;

		int last = 1;
		if ( success ) {
			if ( Math.abs((int) bucket) > 1 ) {
				last = 2;
				if ( Math.abs((int) bucket) > 3 ) {
					last = 3;
					if ( Math.abs((int) bucket) > 8 ) {
						last = 4;
					}
				}
			}
		} else {

			if ( Math.abs((int) bucket) > 5 ) {
				last = 2;
				if ( Math.abs((int) bucket) > 8 ) {
					last = 3;
				}
			}
		}

		return last;
	}
}
