/*
 * Moves up to 8 or 10 enemies, one tile per tick, through a grid of rooms whose layouts are 19x19
 * tile strings, with tile index = y*19+x. The constructor must run first because it allocates all
 * the static arrays; setPositions then drops each enemy on a walkable tile, and movingSystem is
 * called each tick to advance every enemy through goAndStep. goAndStep scores four neighbour
 * tiles, moves, and at a room edge may hand the enemy to RandomMapEditor.monsterRoomChange.
 * getDirection and getDirectionPoint score whole neighbouring rooms to choose the next exit
 * target. The static state shared by all of these is the per-enemy tile position, heading, target,
 * phase counter and step count, plus the route and steps visit marks.
 */
package zenvaria.game.ddd.map;

import android.util.Log;

import java.util.HashMap;

import zenvaria.game.ddd.battle.EncounterAnEnemy;

public class EnemyMoving {

	/**
	 * Heading per enemy: 0 north (y-1), 1 east, 2 south, 3 west, or -1 when no direction won the
	 * scoring.
	 */
	public static int[] roomD;
	public static int[] roomX;
	public static int[] roomY;
	/**
	 * One int per tile of the whole world, (xpillar+1)*19 tiles wide; goAndStep stores visit marks
	 * here as decimal digits.
	 */
	public static int[] route;
	/**
	 * Phase counter per enemy: it counts up from 0 while positive and down from -1 while negative,
	 * and movingSystem flips its sign at 40 and -29.
	 */
	private static int[] mainSub;
	/**
	 * Steps taken since the enemy last entered a room; reset to 0 on a room change or when
	 * getTargetArray sees a value above 68.
	 */
	private static int[] initial;
	/**
	 * Tile index (y*19+x) inside the current room that the enemy is heading for.
	 */
	private static int[] targetArray;
	/**
	 * Room index mapped to an int whose decimal digits record which enemies (digit mon+1) have
	 * entered that room.
	 */
	private static HashMap<Integer,Integer> steps;
	private static boolean mapKeyGetCheck;
	public static int base;
	/**
	 * Set by getSameRoom to the first enemy found in the player's room; left unchanged when none
	 * is there.
	 */
	public static int roomMonNum;
	
	/**
	 * Resets all shared state; base is 10 when RandomMapEditor.bf is 2 and 8 otherwise.
	 */
	public EnemyMoving() {
		base = 8;
		if (RandomMapEditor.bf == 2) {
			base = 10;
		}
		steps = new HashMap<Integer,Integer>();
		mainSub = new int[base];
		targetArray = new int[base];
		roomD = new int[base];
		roomX = new int[base];
		roomY = new int[base];
		// Example: xpillar = ypillar = 3 gives 76*76 = 5776 tiles.
		route = new int[(RandomMapEditor.xpillar + 1) * 19 *
		                 (RandomMapEditor.ypillar + 1) * 19];
		initial = new int[base];
		mapKeyGetCheck = false;
	}
	
	/**
	 * Runs once per tick and advances every enemy slot in turn.
	 */
	public static void movingSystem() {
		Log.w("------------------","------------ movingSystem()");
		// Seeds steps only once after the map key is obtained; 87654321 contains the digits 1
		// through 8, so check() treats these four rooms as already visited by enemies 0 to 7.
		if (FieldView.mapKeyGet && !mapKeyGetCheck) {
			steps = new HashMap<Integer,Integer>();
			steps.put(0,87654321);
			steps.put((RandomMapEditor.xpillar + 1),87654321);
			steps.put((RandomMapEditor.ypillar * (RandomMapEditor.xpillar + 1)),87654321);
			steps.put(((RandomMapEditor.ypillar + 1) * (RandomMapEditor.xpillar + 1))-1,87654321);
			mapKeyGetCheck = true;
		}
		
		for (int i = 0; i < base; i++) {
			// Room index of the enemy; 9999 or above means the enemy is not moved this tick.
			int xy = RandomMapEditor.enemyPositions[i];
			
			int type = 0;
			// If monPattern is missing or shorter than base, type stays 0.
			try {
				type = EncounterAnEnemy.monPattern[i];
			} catch (Exception e) {
			}
			Log.w("--------------- i : " + i,"*** xy : " + xy);
			if (xy < 9999 && !FieldView.closedMode && 
					FieldView.nextAreaWalking == 0) {
				// The counter grows away from zero in its current sign before goAndStep reads it,
				// so goAndStep sees which phase the enemy is in.
				if (mainSub[i] >= 0) {
					mainSub[i]++;
					goAndStep(i);
				} else {
					mainSub[i]--;
					goAndStep(i);
				}
				// Starting from 0, the enemy takes 40 steps in the positive phase and then 28 in
				// the negative phase (-2 to -29). Each flip picks a new exit target, but type 2
				// enemies at the -29 flip jump rooms through getDirectionW instead.
				if (mainSub[i] >= 40) {
					mainSub[i] = -1;
					targetArray[i] = getTargetArray(getDirection(i),initial[i],i);
				} else if (mainSub[i] <= -29) {
					mainSub[i] = 0;
					
					if (type == 2) {
						targetArray[i] = getDirectionW(i);
					} else {
						targetArray[i] = getTargetArray(getDirection(i),initial[i],i);
					}
				}
			}
			// tx/ty are computed here only for the log line.
			int tx = targetArray[i] % 19;
			int ty = targetArray[i] / 19;
			int mx = roomX[i];
			int my = roomY[i];
			if (RandomMapEditor.enemyPositions[i] == 9999) {
				tx = -999;
				ty = -999;
			}
			Log.w("-----["+i+"]-----","tx:" +tx + " / ty:" + ty + " / mx:" +mx + " / my:" + my);
		}
	}

	/**
	 * Moves one enemy one tile: scores the four neighbour tiles, takes the best, may cross into an
	 * adjacent room, marks route and steps, and retargets after long stays.
	 */
	private static void goAndStep(int mon) {
		boolean n = true;
		boolean e = true;
		boolean s = true;
		boolean w = true;
		boolean rc = false;
		int chd = -1;
		int chx = 0;
		int chy = 0;
		
		Log.w("~~~~~~~~~~~~~~~~~roomX["+mon+"] " + roomX[mon] , "~~~~~~~~~~~roomY["+mon+"] " + roomY[mon]);
		int room = RandomMapEditor.enemyPositions[mon];
		int dTemp = roomD[mon];
		int movX = roomX[mon];
		int movY = roomY[mon];
		int tx = targetArray[mon] % 19;
		int ty = targetArray[mon] / 19;
		int mType = 0;
		try {
			mType = EncounterAnEnemy.monPattern[mon];
		} catch (Exception e2) {
		}
		boolean player = false;
		int playerLoc = MapAct.ax
				+ MapAct.ay * (RandomMapEditor.xpillar + 1);
		if (room == playerLoc) {
			// When the enemy shares the player's room and handleC is even, the target becomes the
			// player's tile and the chase bonuses below apply.
			if (MapAct.handleC % 2 == 0) {
				tx = FieldView.px;
				ty = FieldView.py;
				player = true;
			}
		}

		Log.w("***room:"+room,"@@ tx : " + tx + " / ty : " + ty);
		Log.i("@@@ mon : " + mon,"@@@ @@ @ room : " + room);
		Log.i("@@@ mon : " + mon,"xpillar : "+RandomMapEditor.xpillar);
		int roomXnow = room % (RandomMapEditor.xpillar + 1);
		int roomYnow = room / (RandomMapEditor.xpillar + 1);
		Log.i("************************","roomXnow:"+roomXnow+" / roomYnow:"+roomYnow);
		// Room layout code for the enemy's room; the same code is decoded later as closed exits.
		int mapNum = RandomMapEditor.roomXY[roomXnow]
				[roomYnow];
		MapData.getMapData(mapNum,room);
		String map = MapData.mapD.get(mapNum);
		int max = 0;
		int maxNum = 0;
		int[] p = new int[4];
		
		// Base scores are 100..103 in the positive phase and 100..97 otherwise, so ties lean
		// east-to-west or north-first respectively.
		for (int i = 0; i < 4; i++) {
			if (mainSub[mon] > 0) {
				p[i] = i+100;
			} else {
				p[i] = 100-i;
			}
		}
		Log.i("map******","*** map.length " + map.length());
		// Late in the positive phase, the heading is replaced by turn(handleC % 4).
		if (mainSub[mon] > 36) {
			dTemp = turn(MapAct.handleC % 4);
		}
		boolean seven = false;
		int m = -1;
		try {
			// A type 7 tile under the enemy sets seven; while seven holds, the chosen heading is
			// not replaced after scoring.
			m = FieldView.getMapType(map.substring(movX
					+ movY * 19, movX
					+ movY * 19 + 1));
			if (m == 7) {
				seven = true;
			}
		} catch (Exception e2) {
		}
		
		if (player || mainSub[mon] < 0) {
			seven = false;
		}
		
		// Horizontal probes look two tiles ahead (x±2) and vertical ones one tile (y±1).
		for (int i = 0; i < 4; i++) {
			
			int nx = movX;
			int ny = movY;
			if (i == 0) {
				ny = movY - 1;
			} else if (i == 1) {
				nx = movX + 2;
			} else if (i == 2) {
				ny = movY + 1;
			} else if (i == 3) {
				nx = movX - 2;
			}
			Log.i("--------------", "nx:"+nx+" / ny:"+ny);
			// Only probes with index 0..359 are scored; an out-of-range probe keeps its base
			// score.
			if (ny * 19 + nx >= 0 && ny * 19 + nx + 1 < 361) {
				// The current heading gets +75 (when chasing the player, only in the negative
				// phase), plus 100 on a type 7 tile during the first 12 steps.
				if (dTemp == i) {
					if (player) {
						if (mainSub[mon] < 0) {
							p[i] += 75;
						}
					} else {
						p[i] += 75;
					}
					if (seven) {
						if (initial[mon] < 12) {
							p[i] += 100;
						}
					}
				}
				
				// The reverse of the heading, for example west when heading east (|1-3| = 2),
				// loses 100.
				int pTemp = Math.abs(dTemp - i);
				if (pTemp == 2) {
					p[i] -= 100;
				}

				// After 24 steps in the negative phase, probes on column 8 or row 9 and probes
				// near the room edges (below 4 or above 14) gain points.
				if (initial[mon] > 24) {
					if (mainSub[mon] < 0) {
						if (nx == 8 || ny == 9) {
							p[i] += 21;
						}
						if (movX == 8 && movY != 9) {
							// Example: nx = 9 gives (10-0)*2 = 20, and nx = 6 gives (10-3)*2 = 14.
							pTemp = (10 - Math.abs(9 - nx)) * 2;
							p[i] += pTemp;
						}
						if (ny == 9 && movX != 8) {
							pTemp = (10 - Math.abs(9 - ny)) * 2;
							p[i] += pTemp;
						}
						if (nx < 4 || nx > 14 || ny < 4 || ny > 14) {
							p[i] += 33;
						}
					}
				}
				m = FieldView.getMapType(map.substring(ny * 19
						+ nx, ny * 19 + nx + 1));
				
				// Tile types 3, 4, 9 and 11 block the move outright (-9999); mType 3 enemies may
				// only enter type 1 tiles, and mType 0 enemies score -666 on types 100 and above.
				if (m == 3 || m == 4 || m == 9 || m == 11) {
					p[i] = -9999;
				}
				if (mType == 3) {
					if (m != 1) {
						p[i] = -9999;
					}
				}
				if (m >= 100) {
					if (mType == 0) {
						p[i] = -666;
					}
				}
				// When heading east or west, the tile just right of the probe is also tested; m
				// then holds that tile's type for the type 7 check below.
				if (dTemp == 1 || dTemp == 3) {
					int next = nx + 1;
					m = FieldView.getMapType(map.substring(ny * 19 + next, ny
							* 19 + next + 1));
					if (m == 3 || m == 4 || m == 9 || m == 11) {
						p[i] -= 999;
					}
				}
				if (m == 7) {
					if (mainSub[mon] > 0) {
						p[i] += 5;
					}
				}
				// Moving closer to the target scores +105, +35 more when chasing, +50 more on a
				// type 7 tile. Example: from (9,9) toward (8,1), the north probe (9,8) gives 7.07
				// < 8.06, so it gains.
				int dx = Math.abs(tx - (nx));
				int dy = Math.abs(ty - (ny));
				double dis1 = Math.sqrt(dx * dx + dy * dy);
				dx = Math.abs(tx - movX);
				dy = Math.abs(ty - movY);
				double dis2 = Math.sqrt(dx * dx + dy * dy);
				if (dis1 < dis2) {
					p[i] += 105;
					if (player || mainSub[mon] < 0) {
						p[i] += 35;
					}
					if (seven) {
						p[i] += 50;
					}

				} else {
					p[i] -= 20;
				}
				
				// World tile index; with xpillar 3 (width 76), room 5 is room column 1, row 1, so
				// probe (4,2) gives xline 23 and yline 21*76 = 1596, for root 1619.
				int xline = (room % (RandomMapEditor.xpillar + 1))
						* 19 + nx;
				int yline = ((room / (RandomMapEditor.xpillar + 1))
						* 19 + ny) * ((RandomMapEditor.xpillar + 1) * 19);
				int root = xline + yline;
				// each monster marks visited tiles with its own decimal digit (10^mon)
				double j = 1;
				if (mon > 0) {
					j = Math.pow(10, mon);
				}
				// Reads this enemy's digit; mType 0 enemies lose 10 (positive phase) or 2 for
				// revisiting a marked tile.
				int n1 = (int) (route[root] / j % 10);
				if (n1 == 1) {
					if (mType == 0) {
						if (mainSub[mon] > 0) {
							p[i] -= 10;
						} else {
							p[i] -= 2;
						}
					}
				}
				Log.w("+++ mon : " + mon, "directionScore["+i+"] " + p[i]);
			}
		}
		
		// Picks the highest score that beats at least one other score. If all four are equal,
		// maxNum stays -1 and max stays -10; the enemy moves only when max is above 0.
		max = -10;
		maxNum = -1;
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				if (i != j) {
					if (p[j] > p[i]) {
						if (p[j] > max) {
							max = p[j];
							maxNum = j;
						}
					}
				}
			}
		}
		
		if (!seven) {
			dTemp = maxNum;
			roomD[mon] = dTemp;
		}
		try {
			// Decimal digits of the room code: thousands = north, hundreds = east, tens = south,
			// units = west; a digit of 1 closes that exit.
			int roomPn = RandomMapEditor.roomXY
					[room % (RandomMapEditor.xpillar + 1)]
					[room / (RandomMapEditor.xpillar + 1)];
			if (roomPn /1000 == 1) {
				n = false;
			}
			if (roomPn %1000/100 == 1) {
				e = false;
			}
			if (roomPn %100/10 == 1) {
				s = false;
			}
			if (roomPn % 10 == 1) {
				w = false;
			}
		} catch (Exception e2) {
		}
		Log.w("@@@@@@@@@@@@","maxScore : " + max + " / !!! dir : " + dTemp);
		if (max > 0) {
			// A vertical step needs x within 2..16 and a horizontal step needs y within 2..16, so
			// enemies switch axes only near the room's middle band.
			if (dTemp == 0) {
				if (movX <= 16 && movX >= 2) {
					if (movY > 0) {
						movY--;
					}
				}
			} else if (dTemp == 1) {
				if (movY <= 16 && movY >= 2) {
					if (movX < 19) {
						movX++;
					}
				}
			} else if (dTemp == 2) {
				if (movX <= 16 && movX >= 2) {
					if (movY < 19) {
						movY++;
					}
				}
			} else if (dTemp == 3) {
				if (movY <= 16 && movY >= 2) {
					if (movX > 0) {
						movX--;
					}
				}
			}
			boolean goal = false;
			int mtx = Math.abs(movX - tx);
			int mty = Math.abs(movY - ty);
			// The goal is reached within one tile of the target on both axes, or on leaving the
			// 1..17 band.
			if (mtx <= 1 && mty <= 1) {
				goal = true;
			}
			if (movX < 1 || movX > 17 || movY < 1 || movY > 17) {
				goal = true;
			}
			int x = (room % (RandomMapEditor.xpillar + 1));
			int y = (room / (RandomMapEditor.xpillar + 1));
			Log.w("~~~~~ mx:"+movX+" / my:"+movY,"goal:"+goal+" / rc:"+rc + " // " + x + " : " + y);
			if (goal) {
				// Edges are tried in the order north, east, south, west. A neighbour room is
				// entered only if its index is in range, no enemy is there, and the exit is open.
				// chx/chy/chd give the entry tile and heading, for example (8,17) facing north
				// when leaving through the top.
				if (movY < 3) {
					if ((room - (RandomMapEditor.xpillar +1)) >= 0) {
						if (!getStayAnother(room - (RandomMapEditor.xpillar +1))) {
							if (n) {
								room = room - (RandomMapEditor.xpillar + 1);
								chd = 0;
								chx = 8;
								chy = 17;
								rc = true;
							}
						}
					}
				} else if (movX > 15) {
					if ((room + 1) < ((RandomMapEditor.xpillar +1) * (RandomMapEditor.ypillar + 1))) {
						if (!getStayAnother(room + 1)) {
							if (e) {
								room=room+1;
								chd = 1;
								chx = 0;
								chy = 9;
								rc = true;
							}
						}
					}
				} else if (movY > 15) {
					if (((RandomMapEditor.xpillar +1) + room)
							< ((RandomMapEditor.xpillar +1) * (RandomMapEditor.ypillar+1))) {
						if (!getStayAnother((RandomMapEditor.xpillar +1) + room)) {
							if (s) {
								room=room + (RandomMapEditor.xpillar +1);
								chd = 2;
								chx = 8;
								chy = 1;
								rc = true;
							}
						}
					}
				} else if (movX < 3) {
					if (room>0) {
						if (!getStayAnother(room-1)) {
							if (w) {
								room=room - 1;
								chd = 3;
								chx = 17;
								chy = 9;
								rc = true;
							}
						}
					}
				}
			}

			// During the first 12 steps in a room a crossing is cancelled; otherwise, reaching the
			// goal without crossing picks a new target along the heading.
			if (initial[mon] < 12) {
				rc = false;
				room = RandomMapEditor.enemyPositions[mon];
			} else {
				if (goal) {
					if (!rc) {
						targetArray[mon] = getTargetArray(dTemp,initial[mon],mon);
					}
				}
			}
			Log.w("~~~~~~~~~~~~~~~","maxScore:"+max + " / rc:"+rc);
			double j = 1;
			if (mon > 0) {
				j = Math.pow(10, mon);
			}
			int xline = (room % (RandomMapEditor.xpillar + 1))
					* 19 + movX;
			int yline = ((room / (RandomMapEditor.xpillar + 1))
					* 19 + movY) * ((RandomMapEditor.xpillar + 1) * 19);
			int root = xline + yline;
			
			try {
				Log.w("*** mon:"+mon,"route["+root+"] " + route[root]
						+" / num : " +j);
				int n1 = route[root];
				// Marks this enemy's digit on its new tile once, only for mType 0 and only when m,
				// the tile type last read in the scoring loop, is 0, 1 or 2.
				if ((int) (n1 / j) % 10 == 0) {
					if (mType == 0) {
						if (m == 0 || m == 1 || m == 2) {
							route[root] = (int) (route[root] + j);
						}
					}
				}
				Log.w("***** mon:"+mon,"***** route["+root+"] " + route[root]);
			} catch (Exception e2) {
			}
		}
		roomD[mon] = dTemp;
		roomX[mon] = movX;
		roomY[mon] = movY;
		Log.w("~~~~~~~~~~~~~~~~~roomX["+mon+"] " + roomX[mon] , "~~~~~~~~~~~roomY["+mon+"] " + roomY[mon]);
		Log.w("--------------------------------------------","--------------------------------------------");
		Log.w("--------------------------------------------","--------------------------------------------");
		Log.w("~~~~~~~~~~~~~~~","maxScore:"+max + " / rc:"+rc);
		// While FieldView.initial is set, an enemy never crosses into the player's room.
		if (room == playerLoc) {
			if (FieldView.initial) {
				rc = false;
			}
		}
		if (rc) {
			for (int i = 0; i < 3; i++) {
				Log.w("###############","!!!!! rc : "+rc + " mon:"+mon+ " / room:"+room);
			}
			RandomMapEditor.monsterRoomChange(mon, room);
			targetArray[mon] = getTargetArray(getDirection(mon),initial[mon],mon);
			int plus = 0;
			int ste = 0;
			double j = 1;
			boolean put = false;
			// Visits are stored as digit mon+1 at decimal position mon, added as (mon+1)*10^mon;
			// for example enemy 2 adds 300. The value is added only if that digit string is not
			// already present.
			String checker = Integer.toString(mon + 1);
			if (steps.containsKey(room)) {
				ste = steps.get(room);
				String str = Integer.toString(ste);
				int indexOf = str.indexOf(checker);
				Log.e("$$$$$$$$$ "+checker,"$$ indexOf : " + indexOf);
				if (indexOf == -1) {
					put = true;
				}
			} else {
				put = true;
			}
			if (mon > 0) {
				j = Math.pow(10, mon);
				j = j * (mon + 1);
			}
			plus = (int) (ste + j);
			Log.w("$$$$$$$$$$$$$$$***********"," ~~~~~~~~~~ste  : " + ste);
			Log.w("~~~~~~~~~~~~~~~***********","***r " +room + " ~~~~~~~~~~ste  : " + ste);
			if (put) {
				steps.put(room, plus);
				Log.w("~~~~~~~~~~~~~~~***********", "***r " +room + " ~~~~~~~~~~plus : " + plus);
			}
			// Entering a room resets the step count and places the enemy on the entry tile with
			// the entry heading.
			initial[mon] = 0;
			roomD[mon] = chd;
			roomX[mon] = chx;
			roomY[mon] = chy;
		}
		initial[mon]++;
		// After 88 steps in a room, the target is forced to the exit on the nearest edge band,
		// tried in the order N, E, S, W. If the enemy is inside 5..13 on both axes, the target is
		// unchanged.
		if (initial[mon] > 88) {
			int dire = -1;
			if (movY < 5) {
				dire = 0;
			} else if (movX > 13) {
				dire = 1;
			} else if (movY > 13) {
				dire = 2;
			} else if (movX < 5) {
				dire = 3;
			}
			switch (dire) {
			case 0:
				targetArray[mon] = 28;
				break;
			case 1:
				targetArray[mon] = 187;
				break;
			case 2:
				targetArray[mon] = 332;
				break;
			case 3:
				targetArray[mon] = 172;
				break;
			}
		}
	}

	/**
	 * Returns the index of the best room-level score by the same rule as goAndStep, or -1 when the
	 * best is negative or all scores tie.
	 */
	private static int getDirection(int mon) {
		int[] p = getDirectionPoint(RandomMapEditor.enemyPositions[mon],mon);
		int max = -10;
		int maxNum = -1;
		for (int i = 0; i < p.length; i++) {
			for (int j = 0; j < p.length; j++) {
				if (i != j) {
					if (p[j] > p[i]) {
						if (p[j] > max) {
							max = p[j];
							maxNum = j;
							Log.w("getDirection("+mon+")", "*** maxScore:" + max + " / maxNum:" +maxNum);
						}
					}
				}
			}
		}
		if (max < 0) {
			maxNum = -1;
		}
		return maxNum;
	}

	/**
	 * Scores the four neighbour rooms. The handleC % 8 permutation of 1..4 gives base values; a
	 * room this enemy visited loses 4, an occupied room loses 20, a room with any player marking
	 * gains 9, and the first side with markings near its exit gains 5.
	 */
	private static int[] getDirectionPoint(int mapArray,int mon) {
		boolean ps = false;
		int pattern = (MapAct.handleC % 8);
		int[] p = new int[4];
		
		switch (pattern) {
		case 0:
			p[0] = 1;p[1] = 2;p[2] = 3;p[3] = 4;
			break;
		case 1:
			p[0] = 4;p[1] = 1;p[2] = 2;p[3] = 3;
			break;
		case 2:
			p[0] = 3;p[1] = 4;p[2] = 1;p[3] = 2;
			break;
		case 3:
			p[0] = 2;p[1] = 3;p[2] = 4;p[3] = 1;
			break;
		case 4:
			p[0] = 3;p[1] = 2;p[2] = 1;p[3] = 4;
			break;
		case 5:
			p[0] = 2;p[1] = 1;p[2] = 4;p[3] = 3;
			break;
		case 6:
			p[0] = 1;p[1] = 4;p[2] = 3;p[3] = 2;
			break;
		case 7:
			p[0] = 4;p[1] = 3;p[2] = 2;p[3] = 1;
			break;
		}
		

		int line = RandomMapEditor.xpillar + 1;
		int x = mapArray % line;
		int y = mapArray / line;
		
		Log.w("!!!!!!!!!!!! mapArray : " + mapArray,"@@@ x:" + x + " / y:" + y);
		
		if (y > 0) {
			if (steps.containsKey(mapArray - line)) {
				if (check(mon,mapArray-line)) {
					p[0] -= 4;
				}
			}
			if (monstersRoom(mapArray - line)) {
				p[0] -= 20;
			}
			if (checkPlayerSteps(mapArray - line)) {
				p[0] += 9;
				ps = true;
			}
		}
		if (x < RandomMapEditor.xpillar) {
			if (steps.containsKey(mapArray+1)) {
				if (check(mon,mapArray+1)) {
					p[1] -= 4;
				}
			}
			if (monstersRoom(mapArray + 1)) {
				p[1] -= 20;
			}
			if (checkPlayerSteps(mapArray + 1)) {
				p[1] += 9;
				ps = true;
			}
		}
		if (y < RandomMapEditor.ypillar) {
			if (steps.containsKey(mapArray + line)) {
				if (check(mon,mapArray + line)) {
					p[2] -= 4;
				}
			}
			if (monstersRoom(mapArray + line)) {
				p[2] -= 20;
			}
			if (checkPlayerSteps(mapArray + line)) {
				p[2] += 9;
				ps = true;
			}
		}
		if (x > 0) {
			if (steps.containsKey(mapArray - 1)) {
				if (check(mon,mapArray - 1)) {
					p[3] -= 4;
				}
			}
			if (monstersRoom(mapArray - 1)) {
				p[3] -= 20;
			}
			if (checkPlayerSteps(mapArray - 1)) {
				p[3] += 9;
				ps = true;
			}
		}
		
		if (checkMarkingN(mapArray - (RandomMapEditor.xpillar + 1))) {
			p[0] += 5;
		} else if (checkMarkingE(mapArray + 1)) {
			p[1] += 5;
		} else if (checkMarkingS(mapArray + (RandomMapEditor.xpillar + 1))) {
			p[2] += 5;
		} else if (checkMarkingW(mapArray - 1)) {
			p[3] += 5;
		}
		
		Log.w("!!!!!!!!!!!!!!!","@@@ x:" + x + " / y:" + y);
		// Exits closed by the room code lose 99 and open ones gain 1; codes not listed, such as
		// 1111, change nothing.
		switch (RandomMapEditor.roomXY[x][y]) {
		case 0:
			break;
		case 1:
			p[0]++;p[1]++;p[2]++;p[3] -= 99;
			break;
		case 10:
			p[0]++;p[1]++;p[2] -= 99;p[3]++;
			break;
		case 11:
			p[0]++;p[1]++;p[2] -= 99;p[3] -= 99;
			break;
		case 100:
			p[0]++;p[1] -= 99;p[2]++;p[3]++;
			break;
		case 101:
			p[0]++;p[1] -= 99;p[2]++;p[3] -= 99;
			break;
		case 110:
			p[0]++;p[1] -= 99;p[2] -= 99;p[3]++;
			break;
		case 111:
			p[0]++;p[1] -= 99;p[2]-= 99;p[3] -= 99;
			break;
		case 1000:
			p[0] -= 99;p[1]++;p[2]++;p[3]++;
			break;
		case 1001:
			p[0] -= 99;p[1]++;p[2]++;p[3] -= 99;
			break;
		case 1010:
			p[0] -= 99;p[1]++;p[2] -= 99;p[3]++;
			break;
		case 1011:
			p[0] -= 99;p[1]++;p[2]-= 99;p[3] -= 99;
			break;
		case 1100:
			p[0] -= 99;p[1] -= 99;p[2]++;p[3]++;
			break;
		case 1101:
			p[0] -= 99;p[1] -= 99;p[2]++;p[3] -= 99;
			break;
		case 1110:
			p[0] -= 99;p[1] -= 99;p[2] -= 99;p[3]++;
			break;
		}
		
		if (ps) {
			for (int i = 0; i < 4; i++) {
				Log.w("☆★☆　☆★☆　☆★☆","mapArray:"+mapArray + " / p["+i+"] " + p[i]);
			}
		}
		return p;
	}
	
	/**
	 * Maps a direction to an exit tile: -1 to centre (9,9), 0 to (9,1), 1 to (16,9), 2 to (9,17),
	 * 3 to (1,9). Above 68 steps it forces the centre and resets the step count; any other
	 * direction returns -1.
	 */
	private static int getTargetArray(int direction,int ini,int mon) {
		int m = -1;
		int targetArray = -1;
		if (ini > 68) {
			direction = m;
		}
		switch (direction) {
		case -1:
			targetArray = 180;
			break;
		case 0:
			targetArray = 28;
			break;
		case 1:
			targetArray = 187;
			break;
		case 2:
			targetArray = 332;
			break;
		case 3:
			targetArray = 172;
			break;
		}
		if (ini > 68) {
			initial[mon] = 0;
		}
		return targetArray;
	}
	
	/**
	 * True when any enemy's room index equals the given room.
	 */
	private static boolean monstersRoom(int array) {
		boolean stay = false;
		for (int i = 0; i < base; i++) {
			if (array == RandomMapEditor.enemyPositions[i]) {
				stay = true;
			}
		}
		return stay;
	}

	/**
	 * Places every enemy slot on a random walkable tile of its room, facing north.
	 */
	public static void setPositions() {
		int p = 0;
		for (int i = 0; i < base; i++) {
			p = findNotBarrier(i);
			Log.w("%%%%%%%%%%%%%%%%%%%%%%%%%%","%%% " + p + " x:"+(p%19)+" y:"+(p/19));
			roomD[i] = 0;
			roomX[i] = p % 19;
			roomY[i] = p / 19;
		}
	}
	
	/**
	 * Same as setPositions, but only for the first en enemies.
	 */
	public static void setPositionsFromSPDungeon(int en) {
		int p = 0;
		for (int i = 0; i < en; i++) {
			p = findNotBarrier(i);
			Log.w("%%%%%%%%%%%%%%%%%%%%%%%%%%","%%% " + p + " x:"+(p%19)+" y:"+(p/19));
			roomD[i] = 0;
			roomX[i] = p % 19;
			roomY[i] = p / 19;
		}
	}

	/**
	 * Starts at a random c in 0..511. c % 32 picks a tile near the centre and c / 32 is an offset.
	 * Every tabled tile is at least 104, so the offset is always subtracted; for example c = 37
	 * gives 162 - 1 = 161. c grows until the tile char is 0, 1 or 2, or c reaches 620.
	 */
	private static int findNotBarrier(int i) {
		double cBase = Math.random() * 512;
		int c = (int) cBase;
		int p = -1;
		int pos = RandomMapEditor.enemyPositions[i];
		Log.w("!!! findNotBarrier","++++++++++++++ pos:" + pos);
		int map = RandomMapEditor.roomXY[(pos % (RandomMapEditor.xpillar + 1))]
				[(pos / (RandomMapEditor.xpillar + 1))];
		MapData.getMapData(map,pos);
		String mapStr = MapData.mapD.get(map);
		a:while (true) {
			switch (c % 32) {
			case 0: p = 180;break;
			case 1: p = 161;break;
			case 2: p = 181;break;
			case 3: p = 199;break;
			case 4: p = 179;break;
			case 5: p = 162;break;
			case 6: p = 200;break;
			case 7: p = 198;break;
			case 8: p = 160;break;
			case 9: p = 142;break;
			case 10:p = 182;break;
			case 11:p = 218;break;
			case 12:p = 178;break;
			case 13:p = 143;break;
			case 14:p = 144;break;
			case 15:p = 163;break;
			case 16:p = 201;break;
			case 17:p = 220;break;
			case 18:p = 219;break;
			case 19:p = 217;break;
			case 20:p = 216;break;
			case 21:p = 197;break;
			case 22:p = 159;break;
			case 23:p = 140;break;
			case 24:p = 123;break;
			case 25:p = 183;break;
			case 26:p = 237;break;
			case 27:p = 177;break;
			case 28:p = 104;break;
			case 29:p = 184;break;
			case 30:p = 256;break;
			case 31:p = 176;break;
			}
			int n = c / 32;
			if (p / 2 == 0) {
				p += n;
			} else {
				p -= n;
			}
			String mapStrP = mapStr.substring(p,p+1);
			Log.w("<"+c+">" +"   pos:"+pos,"mapStrP : " + mapStrP);
			if (mapStrP.equals("0") || mapStrP.equals("0")
					|| mapStrP.equals("1") || mapStrP.equals("2")
					|| c == 620) {
				break a;
			}
			c++;
		}

		return p;
	}
	
	private static boolean getStayAnother(int mapArray) {
		boolean stay = false;
		for (int i = 0; i < base; i++) {
			int loc = RandomMapEditor.enemyPositions[i];
			if (loc == mapArray) {
				stay = true;
			}
		}
		return stay;
	}
	
	/**
	 * Rotates clockwise: 0→1→2→3→0.
	 */
	private static int turn(int dir) {
		int d = dir + 1;
		if (d > 3) {
			d = 0;
		}
		return d;
	}
	
	/**
	 * Substring test on the decimal form, so checker "1" also matches a value containing "10".
	 */
	private static boolean check(int mon,int array) {
		boolean b = false;
		if (steps.containsKey(array)) {
			int ste = steps.get(array);
			Log.w("*********** check("+mon+", "+array+")" , "ste : : " + ste);
			String str = Integer.toString(ste);
			String checker = Integer.toString(mon + 1);
			int indexOf = str.indexOf(checker);
			if (indexOf != -1) {
				b = true;
			}
		}
		return b;
	}

	/**
	 * Scans enemies in index order and stops at the first one in the player's room.
	 */
	public static boolean getSameRoom() {
		boolean stay = false;
		int array = MapAct.ay * (RandomMapEditor.xpillar + 1) + MapAct.ax;
		for (int i = 0; i < base; i++) {
			int loc = RandomMapEditor.enemyPositions[i];
			if (loc == array) {
				stay = true;
				roomMonNum = i;
				break;
			}
		}
		return stay;
	}
	
	/**
	 * Marking keys are roomX*100000 + roomY*10000 + tileX*100 + tileY; for example room (2,1),
	 * tile (10,4) gives 211004. This method checks tiles (9..11, 4).
	 */
	private static boolean checkMarkingN(int room) {
		boolean check = false;
		
		for (int i = 0; i < 3; i++) {
			int rx = (room % (RandomMapEditor.xpillar + 1))*100000;
			int ry = (room / (RandomMapEditor.xpillar + 1))*10000;
			int roomx = (i + 9) * 100;
			int roomy = 4;
			int key = rx + ry + roomx + roomy;
			if (FieldView.marking.containsKey(key)) {
				check = true;
			}
		}
		
		return check;
	}
	
	/**
	 * Checks tiles (15, 8..11) of the given room.
	 */
	private static boolean checkMarkingE(int room) {
		boolean check = false;
		
		for (int i = 0; i < 4; i++) {
			int rx = (room % (RandomMapEditor.xpillar + 1))*100000;
			int ry = (room / (RandomMapEditor.xpillar + 1))*10000;
			int roomx = 1500;
			int roomy = (i + 8) * 1;
			int key = rx + ry + roomx + roomy;
			if (FieldView.marking.containsKey(key)) {
				check = true;
			}
		}
		
		return check;
	}
	
	/**
	 * Checks tiles (9..11, 14) of the given room.
	 */
	private static boolean checkMarkingS(int room) {
		boolean check = false;
		
		for (int i = 0; i < 3; i++) {
			int rx = (room % (RandomMapEditor.xpillar + 1))*100000;
			int ry = (room / (RandomMapEditor.xpillar + 1))*10000;
			int roomx = (i + 9) * 100;
			int roomy = 14;
			int key = rx + ry + roomx + roomy;
			if (FieldView.marking.containsKey(key)) {
				check = true;
			}
		}
		
		return check;
	}
	

	/**
	 * Checks tiles (3, 8..11) of the given room.
	 */
	private static boolean checkMarkingW(int room) {
		boolean check = false;
		
		for (int i = 0; i < 4; i++) {
			int rx = (room % (RandomMapEditor.xpillar + 1))*100000;
			int ry = (room / (RandomMapEditor.xpillar + 1))*10000;
			int roomx = 300;
			int roomy = (i + 8) * 1;
			int key = rx + ry + roomx + roomy;
			if (FieldView.marking.containsKey(key)) {
				check = true;
			}
		}
		
		return check;
	}

	/**
	 * True if any of the room's 361 tiles carries a player marking.
	 */
	private static boolean checkPlayerSteps(int room) {
		boolean check = false;
		int rx = (room % (RandomMapEditor.xpillar + 1))*100000;
		int ry = (room / (RandomMapEditor.xpillar + 1))*10000;
		for (int i = 0; i < 19*19; i++) {
			int roomx = (i % 19) * 100;
			int roomy = (i / 19) * 1;
			int key = rx + ry + roomx + roomy;
			if (FieldView.marking.containsKey(key)) {
				check = true;
				Log.e("☆★☆　☆★☆　☆★☆","*** check : " + check);
			}
		}
		
		return check;
	}
	
	/**
	 * Moves a type 2 enemy into the room next to the player's room in direction handleC % 4,
	 * reversing the direction near the grid edge. The enemy lands at (9,9) if that room is free.
	 * Returns the exit tile on the side facing the player's room; for example north returns 332 =
	 * (9,17).
	 */
	private static int getDirectionW(int mon) {
		int w = MapAct.handleC % 4;
		int wx = MapAct.ax;
		int wy = MapAct.ay;
		int lx = RandomMapEditor.xpillar;
		int ly = RandomMapEditor.ypillar;
		// For example, with the player in row 0 or 1, north becomes south.
		if (w == 0 && wy < 2) {
			w = 2;
		} else if (w == 1 && wx >= (lx-1)) {
			w = 3;
		} else if (w == 2 && wy >= (ly-1)) {
			w = 0;
		} else if (w == 3 && wx < 2) {
			w = 1;
		}
		
		if (w == 0) {
			wy--;
		} else if (w == 1) {
			wx++;
		} else if (w == 2) {
			wy++;
		} else if (w == 3) {
			wx--;
		}
		
		if (!getStayAnother((lx + 1) * wy + wx)) {
			RandomMapEditor.monsterRoomChange(mon, (lx + 1) * wy + wx);
			roomX[mon] = 9;
			roomY[mon] = 9;
		}

		int returnVal = 0;
		switch (w) {
			case 0:
				returnVal = 332;
				break;
			case 1:
				returnVal = 172;
				break;
			case 2:
				returnVal = 28;
				break;
			case 3:
				returnVal = 187;
				break;
		}

		return returnVal;
	}
}
