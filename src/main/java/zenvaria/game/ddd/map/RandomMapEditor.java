/*
 * Builds and keeps the current dungeon floor in static fields. makeMap turns a seed and floor
 * level into a grid of pillars that each carry one wall (xyp), derives packed wall codes for each
 * room (roomXY), then fills treasure boxes, floor marks, sub-room wall cells and enemy rooms.
 * Throughout, it keeps stepping one running pseudo-random value. Rooms are addressed everywhere by
 * the index (xpillar+1)*y + x, which ties roomXY, treasureBox, floorPlan and enemyPositions
 * together. getItem chooses the item in each box, moveEnemy and killM update enemy rooms during
 * play, and eventD, eventD2, eventD_high1, mapSize and remakeMap install or rebuild fixed layouts.
 * Most methods read maps that makeMap or eventD create, so one of those must run first.
 */
package zenvaria.game.ddd.map;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.battle.EncounterAnEnemy;
import zenvaria.game.ddd.items.Items;
import zenvaria.game.ddd.room.RoomAct;

/**
 * Every map is held in static fields, so only one floor exists at a time and every reader sees the
 * same one.
 */
public class RandomMapEditor {
	
	
	//公開
	public static HashMap<Integer,Integer> wallD;
	/**
	 * Pillar grid indexed [x][y]. A value of -1 is a pillar with no wall yet; 0 to 3 is the
	 * direction of its one wall: up, right, down, left.
	 */
	public static int[][] xyp;
	/**
	 * Room grid, one larger than xyp on each axis. Each entry packs its walls as four decimal
	 * digits: thousands top, hundreds right, tens bottom, ones left. For example, 1010 is a room
	 * closed above and below.
	 */
	public static int[][] roomXY;
	/**
	 * Keyed by room index. Values are item numbers, raised by 1111 for the key box and by a
	 * further 10000 once findTreasureBox opens the box.
	 */
	public static HashMap<Integer,Integer> treasureBox;
	public static int treasureNum;
	/**
	 * Room index to floor kind: 1 or 2 from makeMap's hole rolls, 777 for the event floor.
	 */
	public static HashMap<Integer,Integer> floorPlan;
	/**
	 * Room index for each enemy slot. A value above 50000 is the room plus 50001 and marks an
	 * enemy staying by a treasure; 9999 marks an empty slot.
	 */
	public static int[] enemyPositions;
	/**
	 * Pillar counts per axis. Rooms number (xpillar+1) by (ypillar+1), which is 6 by 8 = 48 with
	 * these defaults.
	 */
	public static int xpillar = 5;
	public static int ypillar = 7;
	/**
	 * Floor number set by makeMap and read by getItem's loot tables and by the enemy draw.
	 */
	public static int bf;
	/**
	 * Room index of the box that holds the key item, set when makeMap picks one.
	 */
	public static int keyArray;

	/**
	 * Room index to the 19-wide sub-cell index (eneY*19+eneX) where a defeated enemy lies; big
	 * enemies go in enemyDeadBodyBig instead.
	 */
	public static HashMap<Integer,Integer> enemyDeadBody;
	public static HashMap<Integer,Integer> enemyDeadBodyBig;
	
	//非公開
	private static final int randomStepSmall = 19;
	/**
	 * Added to randomBase for each pillar wall placed. randomStepSmall is the smaller step used by
	 * the sub-cell wall rolls and by retries.
	 */
	private static final int randomStep = 177;
	
	
	
	/**
	 * True while the forced event layout from eventD2 is in use. It keeps room (3,3) free of
	 * treasure and enables the 777 floor.
	 */
	public static boolean eventEditor;
	
	/**
	 * Returns keyTreasurf, which is set when a key box is chosen and then forced on or off by the
	 * layout checks near the end. Every step draws from randomBase, so the order of the steps
	 * fixes which map a given seed produces.
	 */
	public static boolean makeMap(int random, int maplevel) {
		boolean keyTreasurf = false; //初期化
		
		MapAct.setStart();
		
		// Example: random 20 with maplevel -1 gives bf = 20%6+1 = 3. A maplevel of 0 ends as floor
		// 1 through the next check.
		if (maplevel < 0) {
			bf = random%6 + 1; //フロア階層 = 1-6
		} else {
			bf = maplevel;
		}
		
		if (bf == 0) {
			bf = 1;
		}
		
		//ランダムタイプ変更
		int randomBase = 65535/bf + random;
		// In the prologue the seed base ignores the floor and uses one of three fixed offsets,
		// chosen by random's residues mod 3 and mod 2.
		if (RoomAct.prologue) {
			if (random%3 == 0) {
				randomBase = 49999 + random;
			} else if (random%2 == 0) {
				randomBase = 39999 + random*2;
			} else {
				randomBase = 29999 + random*3;
			}
		}
		
		//イベント番号セット
		if (MainActivity.eventLevel > 2599) {
			// Event levels above 2599 are pulled back to 2599 before any event check reads them.
			MainActivity.toEvent(2599);
		}
		
		//イベント関連初期化
		EncounterAnEnemy.renew();
		new EnemyMoving();
		
		enemyDeadBody = new HashMap<Integer,Integer>();
		enemyDeadBodyBig = new HashMap<Integer,Integer>();

		//マップ生成
		Log.e("RandomMapEditor", "randomBase : " + randomBase);
		// Every pillar starts free (-1), so the walk below can tell placed walls from unplaced
		// ones.
		xyp = new int[xpillar][ypillar];
		//初期化
		for (int y=0;y<ypillar;y++) {
			for (int x=0; x<xpillar;x++) {
				xyp[x][y] = -1;
			}
		}
		// A wall walk starts from each pillar. It places a wall, steps to the pillar that wall
		// reaches, and keeps going while that pillar is free, so walls form connected chains.
		for (int y=0;y<ypillar;y++) {
			for (int x=0;x<xpillar;x++) {
				int lx = x;
				int ly = y;
				//壁の流れがループしないように念のため保持しておく
				HashMap<Integer,Integer> wallGroup = new HashMap<Integer,Integer>();
				// wallGroup records each pillar of the current chain with its direction, so the
				// walk never steps back into its own chain and cannot loop.
				while (true) {
					int value = xyp[lx][ly];
					int mx,my,r;
					mx = my = 0;
					// r is taken before randomBase is advanced for this pillar, so each wall uses
					// the value left by the previous step.
					r = randomBase%4; 
					if (wallGroup.containsKey(xpillar*ly+lx)) {
						value = wallGroup.get(xpillar*ly +lx);
					}
					
					// A pillar already walled by an earlier chain ends the walk at once.
					if (value == -1) { //空き 
						//壁を作る
						randomBase += randomStep;
						if (randomBase%3 == 0) { //３可算で乱数強化
							randomBase += (randomBase/10000) + 1;
						}
						
						//特定の柱の壁の向きをずらす
						if (maplevel >= 3) {
							// From floor 3 up, three central pillars get their direction nudged.
							// After both blocks, (2,2) never faces left, (3,2) never faces up and
							// (2,3) never faces down. For example, r 0 at (3,2) becomes 1 in the
							// second block.
							if (lx==2&&ly==2 &&r==0) {
								r++;
							} else if (lx==3&&ly==2 &&r==1) {
								r++;
							} else if (lx==2&&ly==3 &&r==3) {
								r = 0;
							} else if (lx==3&&ly==2 &&r==2) {
								r++;
							} 
							
							
							if (lx==2&&ly==2 &&r==3) {
								r = 0;
							} else if (lx==3&&ly==2 &&r==0) {
								r++;
							} else if (lx==2&&ly==3 &&r==2) {
								r++;
							} else if (lx==3&&ly==2 &&r==1) {
								r++;
							} 
						}

						// Recorded before moving on, so the retries and the reach check see this
						// pillar as part of the chain.
						wallGroup.put(xpillar*ly+lx, r);
						int reachX = lx;
						int reachY = ly;
						if (r==0) { //壁が上
							reachY--;
						} else if (r==1) { //壁が右
							reachX++;
						} else if (r==2) { //壁が下
							reachY++;
						} else if (r==3) { //壁が左
							reachX--;
						}
						
						xyp[lx][ly] = r;
						//到達点が範囲内＆まだ使われていなければ、十回まで試して壁を延ばす
						if (reachX>=0&&reachX<xpillar && reachY>=0&&reachY<ypillar&&xyp[reachX][reachY] == -1&&!wallGroup.containsKey(xpillar*reachY+reachX)) {
							// last becomes true only when all ten tries hit the chain; that ends
							// the walk instead of letting it step on.
							boolean last = false;
							// Each try picks a left turn, straight on or a right turn relative to
							// r, and tests the pillar one step past the reached one against the
							// chain. mx and my serve only that test, not the move.
							for (int i=0;i<10;i++) {
								randomBase += 1;
								int r2 = randomBase%10%3;
								
								if (r==0) { //壁が上
									switch (r2) {
									case 0:
										mx = -1;
										my = 0;
										break;
									case 1:
										my = -1;
										mx = 0;
										break;
									case 2:
										mx = 1;
										my = 0;
										break;
									default:
										break;
									}
								} else if (r==1) { //壁が右
									switch (r2) {
									case 0:
										my = -1;
										mx = 0;
										break;
									case 1:
										mx = 1;
										my = 0;
										break;
									case 2:
										my = 1;
										mx = 0;
										break;
									default:
										break;
									}
								} else if (r==2) { //壁が下
									switch (r2) {
									case 0:
										mx = 1;
										my = 0;
										break;
									case 1:
										my = 1;
										mx = 0;
										break;
									case 2:
										mx = -1;
										my = 0;
										break;
									default:
										break;
									}
								} else if (r==3) { //壁が左
									switch (r2) {
									case 0:
										my = 1;
										mx = 0;
										break;
									case 1:
										mx = -1;
										my = 0;
										break;
									case 2:
										my = -1;
										mx = 0;
										break;
									default:
										break;
									}
								}
								// The candidate key is the reached pillar plus the offset, in the
								// same xpillar-wide row-major form as the wallGroup keys.
								if (wallGroup.containsKey(xpillar*reachY+reachX + xpillar*my+mx)) {
									if (i==9) last = true; //最後の試行の場合はここで終了
									randomBase += randomStepSmall;
								} else {
									break;
								}
							}
							// The walk steps to the reached pillar and loops again. That pillar's
							// xyp is -1, so a new wall is placed there.
							if (!last) {
								lx = reachX;
								ly = reachY;
								continue;
							}
						}
					}
					//次のカラムに進む
					break;
				} //while文
				
			} //x,for文
			
		} //y,for文
		
		
		
		//イベント用強制マップ
		eventEditor = false;
		boolean eventDungeon = false;
		// The forced layout needs floor 3, an event level below 2500 in its last four digits, and
		// handleC%19 in a set that grows with Items.list[259]. The set is 3 or 17 always, adds 5
		// or 7 above 55, 9 or 11 above 65, and 13 or 15 above 70.
		int random19 = MapAct.handleC%19; //0-18
		boolean whenReDungeon = false;
		
		int restnum = Items.list[259];
		if (random19==3||random19==17) {
			whenReDungeon = true;
		}
		
		if (restnum>55 && (random19==5||random19==7)) {
			whenReDungeon = true;
		}
		if (restnum>65 && (random19==9||random19==11)) {
			whenReDungeon = true;
		}
		if (restnum>70 && (random19==13||random19==15)) {
			whenReDungeon = true;
		}

		if (bf==3 && MainActivity.eventLevel%10000<2500 && whenReDungeon) {
			//ダンジョン強制イベント仕様
			eventDungeon = true;
		}
	
		
		// eventD2 overwrites the random pillars just generated, so the wall codes built below come
		// from the fixed layout.
		if (eventDungeon) {
			eventEditor = true;
			eventD2();
		} else {
			eventEditor = false;
		}
		
		//ハイダンジョンマップ指定
		if (MapAct.mapLevel==15) {
			// mapLevel 15 also swaps in a fixed pillar layout, and the next block presets its four
			// boxes and the key flag.
			eventD_high1();
		}
		
		
		//値をセット

		if (MapAct.mapLevel==15) {
			wallD = new HashMap<Integer, Integer>();
			treasureBox = new HashMap<Integer, Integer>();
			floorPlan = new HashMap<Integer, Integer>();
			enemyPositions = new int[8];
			
			treasureBox.put(12, 194);
			treasureBox.put(23, 211);
			treasureBox.put(34, 255);
			treasureBox.put(48, 251);
			
			treasureNum = 4;
			
			keyTreasurf = true;
		}
		
		for (int y=0;y<ypillar;y++){
			for (int x=0;x<xpillar;x++){
				int num = xyp[x][y]; 
				Log.w("RandomMap", "*** x:"+ x + " /y:" + y + "  = " + num);	
			}
		}
		// Each pillar sits at the shared corner of four rooms, so one pillar wall adds a wall
		// digit to the two rooms it separates. For example, pillar (0,0) facing right walls the
		// bottom of room (1,0) and the top of room (1,1).
		roomXY = new int[xpillar+1][ypillar+1];
		//4桁の内訳・千の位は上辺,百の位は右,十の位は下,一の位は左
		for (int y=0;y<ypillar;y++){
			for (int x=0;x<xpillar;x++){
				int num = xyp[x][y]; 
				int rx = x+1; //x,yがそのまま見つける壁数値ではないのでこれらの変数が必要
				int ry = y+1;
				//柱を壁に置き換え
				if (num==0) { //上辺
					roomXY[rx-1][ry-1] += 100;
					roomXY[rx][ry-1] += 1;
				} else if (num==1) { //右
					roomXY[rx][ry-1] += 10;
					roomXY[rx][ry] += 1000;
				} else if (num==2) { //下
					roomXY[rx-1][ry] += 100;
					roomXY[rx][ry] += 1;
				} else if (num==3) { //左
					roomXY[rx-1][ry-1] += 10;
					roomXY[rx-1][ry] += 1000;
				}			
			}
		}
		// The outer ring of rooms gets its border digit: thousands on the top row, hundreds on the
		// right column, tens on the bottom row, ones on the left column.
		for (int y=0; y<ypillar+1; y++) {
			for (int x=0; x<xpillar+1; x++) {
				int n = 0;
				if (y==0) n += 1000;
				if (x==xpillar) n += 100;
				if (y==ypillar) n += 10;
				if (x==0) n += 1;
				roomXY[x][y] += n; //外周の壁
			}
		}
		
		
		int loc2 = 0;
		if (maplevel >= 3 ) {
			loc2 = roomXY[3][3];
		}
		
		//壁が上手くできているかを判断
		int roomI = 0;
		// Two pillars can point at the same wall, so a digit may reach 2. This pass clamps each
		// digit back to 1; for example, 2011 becomes 1011.
		for (int y=0;y<ypillar+1;y++){
			for (int x=0;x<xpillar+1;x++){
				int num = roomXY[x][y]; 
				int y1,x1,y2,x2;
				Log.w("RandomMap", "*** x:"+ x + " /y:" + y + "  = " + num);
				x1 = num%10; 
				x2 = (num%100)/10; 
				y1 = (num%1000)/100;
				y2 = num/1000;
				if (x1>1) x1 = 1;
				if (x2>1) x2 = 1;
				if (y1>1) y1 = 1;
				if (y2>1) y2 = 1;
				num = x1 + x2*10 + y1*100 + y2*1000;
				roomXY[x][y] = num;
				// roomI scores the layout: +1 for each straight corridor room (101 or 1010) and -2
				// for each room with no walls. A score of 12 or more later clears the key flag.
				if (num==101 || num==1010) {
					roomI++;
				}
				if (num==0) {
					roomI = roomI-2; //壁の不足
				}  

			}
			
		}

		
		
		
		// Brings the seed below 500 for the placement pass. For example, 1700 becomes 566 and then
		// 188.
		do {
			randomBase /= 3; //500未満になるまで必ず一回は除算
		} while (randomBase>=500);
		
		//公開情報を更新
		Log.e("------------", "- - - - - - - - - - - - - - -");
		int recordNumber;
		// Floors below level 10 start with empty maps. Floor 2 gets two extra enemy slots, which
		// the bf==2 block at the end fills.
		if (MapAct.mapLevel<10) {
			wallD = new HashMap<Integer, Integer>();
			treasureBox = new HashMap<Integer, Integer>();
			floorPlan = new HashMap<Integer, Integer>();
			treasureNum = 0;
			enemyPositions = new int[8]; //初期化
			if (bf==2) enemyPositions = new int[10]; //変則
		}
		
		int counter = 0;
		HashMap<Integer,Boolean> enemyPositionsRecord = new HashMap<Integer,Boolean>();
		ArrayList<Integer> treasure = new ArrayList<Integer>();
		int keyTreasure = 99;
		for (int y=0;y<ypillar+1;y++){
			for (int x=0;x<xpillar+1;x++){ //左から順に行く
				int num = roomXY[x][y]; 
				Log.w("RandomMap", "*** x:"+ x + " /y:" + y + "  = " + num);	
				
				int array = (xpillar+1)*y +x;

				boolean rM = false;
				
				int random1 = MapAct.handleC%2;
				int random2 = MapAct.handleC%3;
				// Enemy candidates are room indices divisible by 9 or 10, or by 15, 16 or 17,
				// depending on handleC. Index 0 is skipped in the test below.
				if ((((xpillar+1)*y +x)%(9+random1) == 0) || (((xpillar+1)*y +x)%(17-random2) == 0)) {
					rM = true;
				}
				
				//RandomMonster...mapLV 10まで
				if (rM && counter<9 && !enemyPositionsRecord.containsKey((xpillar+1)*y +x) && MapAct.mapLevel<10 && (xpillar+1)*y +x>0) {
					enemyPositions[counter] = (xpillar+1)*y +x;
					enemyPositionsRecord.put(enemyPositions[counter], true);
					counter ++;
				}
				
			
				// randomBase changes in the wall-cell loop for each room, so this 1-in-9 test is
				// rolled afresh per room. Boxes go only in rooms with at least two walls, since 0
				// and the four single-wall codes are excluded.
				if (randomBase%9==0) { //宝箱の確率を指定//mapLV10まで
					if (roomXY[x][y]!=0 && roomXY[x][y]!=1 && roomXY[x][y]!=10 && roomXY[x][y]!=100 && roomXY[x][y]!=1000 && (!eventEditor || x!=3 || y!=3) && MapAct.mapLevel<10) {
						//宝箱の出現
						recordNumber = getItem(randomBase, array); //アイテム数値を取得

						treasureBox.put(array, recordNumber);
						treasureNum += 1;

						treasure.add(array);
						
						Log.e("treasureBox", "*** array : " + array + " / x:" + x + " y:"  + y +" : : " +  recordNumber);

					}
				}
						
				
				//床が穴の場所
				if (randomBase%3==0) {
					// About a third of rooms get a floor mark: 1 when randomBase is also divisible
					// by 12, otherwise 2.
					if (randomBase%12 ==0) {
						floorPlan.put(array, 1);
					} else {
						floorPlan.put(array, 2);
					}
				}
				if (eventEditor && (array==24 && bf==3)) {
					floorPlan.put(array, 777); //床イベント
				}
				
				
				//壁の有無を決定
				int d1,d2,roomx,roomy;
				// Each of a room's 19 by 19 sub-cells may get a wallD entry keyed x*100000 +
				// y*10000 + sx*100 + sy; for example, room (2,3) cell (5,7) is 230507. The value
				// is randomBase%9, and the steps here feed the next room's rolls.
				for (int sy=0;sy<19;sy++) {
					for (int sx=0;sx<19;sx++) {
						d1 = x*100000;
						d2 = y*10000;
						roomx = sx*100;
						roomy = sy*1;
						randomBase += randomStepSmall;
						if (randomBase%4==0) {
							int r = randomBase%9;
							wallD.put(d1+d2+roomx+roomy, r);
							randomBase += randomStepSmall;
						}
					}
				}
				
				
			}
		}
		
		//mapLV10以降DummyMap
		if (MapAct.mapLevel>10 && MapAct.mapLevel<20) {
			// Levels 11 to 19 are fixed maps. Level 15 places enemies in rooms 40, 23 and 27 and
			// fills the other five slots with 9999.
			MainActivity.recordCompTime(((int) (System.currentTimeMillis() / 1000))+60*60, 0, 1);
			
			//敵配置/判定用対先代入
			for (int e2=0;e2<8;e2++) { 
				if (MapAct.mapLevel==15) {
					if (e2<3) {
						if (e2==0) {
							enemyPositions[0] = 40;
							enemyPositionsRecord.put(40, true);
						} else if (e2==1) {
							enemyPositions[1] = 23;
							enemyPositionsRecord.put(23, true);
						} else if (e2==2) {
							enemyPositions[2] = 27;
							enemyPositionsRecord.put(27, true);
						}
					} else {
						enemyPositions[e2] = 9999;
						enemyPositionsRecord.put(9999, true);
					}
				} 
			}
		

		}
		
		//keyTreasure/キーアイテムになる宝箱を選出
		if (treasureNum>1 && randomBase>0 && MapAct.mapLevel<10) {
			// The key box is the entry at randomBase%treasureNum in placement order; for example,
			// 3 boxes and randomBase 100 picks the second. Its item number gets 1111 added, or
			// becomes 1406 in the prologue.
			keyTreasure = randomBase%treasureNum;
			keyArray = treasure.get(keyTreasure);
			int orijinal = treasureBox.get(keyArray);
			if (RoomAct.prologue) {
				treasureBox.put(keyArray,1406);
			} else {
				treasureBox.put(keyArray, orijinal+1111);
			}
			Log.e("------------------", "--- --- ---keyItem array:" + keyArray);
			keyTreasurf = true;
			EnemyMoving.setPositions();
		}
		
		
		//MapLv10以降
		if (MapAct.mapLevel>9) {
			EnemyMoving.setPositionsFromSPDungeon(3);
		}
		
		
		// Later lines override earlier ones. Corridor-heavy layouts, rooms (1,1) and (6,4) both
		// being 1110, or a fully walled room (2,3) clear the flag. The event layout with two or
		// more boxes, or any level above 9, forces it on.
		if (roomI>=12) keyTreasurf = false; //キーアイテムが出現してるか否か
		if (roomXY[1][1]==1110 && roomXY[6][4]==1110) keyTreasurf = false;
		if (roomXY[xpillar/2][ypillar/2]==1111) keyTreasurf = false;
		if (eventEditor && treasureNum>1) keyTreasurf = true;
		
		
		if (MapAct.mapLevel>9) keyTreasurf = true;
		
		MapAct.moveArea(999); //画面更新イベント
		
		//敵キャラ生成
		if (bf<10) {
			// Each of the eight enemies is drawn from the current floor's table: 1010 plus 10 per
			// floor, or 99 in the prologue. Once eventLevel exceeds 1067, the do-while repeats any
			// draw that did not raise EncounterAnEnemy.counter.
			for (int n=0;n<8;n++) { //モンスター個体数分
				int preC;
				int c;
				do { 
					String map = "------ "+n+" --------";
					Log.w(map, "RandomMapEditor / eventLV:" + MainActivity.eventLevel);
					preC = EncounterAnEnemy.counter;
					if (RoomAct.prologue) {
						EncounterAnEnemy.getEnemy(99,-1);
					} else if (bf==1) {
						EncounterAnEnemy.getEnemy(1010,-1);
					} else if (bf==2) {
						EncounterAnEnemy.getEnemy(1020,-1);
					} else if (bf==3) {
						EncounterAnEnemy.getEnemy(1030,-1);
					} else if (bf==4) {
						EncounterAnEnemy.getEnemy(1040,-1);
					} else if (bf==5) {
						EncounterAnEnemy.getEnemy(1050,-1);
					} else if (bf==6) {
						EncounterAnEnemy.getEnemy(1060,-1);
					}
					c = EncounterAnEnemy.counter;
				} while (c <= preC && MainActivity.eventLevel>1067); 
				int monster = EncounterAnEnemy.monsters[n];
				int pattern = EncounterAnEnemy.monPattern[n];
				String mon = "----------------- "+ n +" ---";
				Log.e(mon, "*** monster : " + monster + " /// /// " + pattern);
				
			}
		} else {
			EncounterAnEnemy.setEvent(MapAct.mapLevel);
		}
		
		//追加係
		if (bf==2) {
			// Floor 2 adds up to two more enemies in the first free rooms, by index, whose code is
			// 1010. They use slots 8 and 9 and table 1021.
			int bf2counter = 0;
			boolean testB = false;
			for (int i=0;i<(xpillar+1)*(ypillar+1);i++) {
				if (!enemyPositionsRecord.containsKey(i)) {
					String ii = "i : "+ i ;
					Log.e(ii, "roomXY[" + i%(xpillar+1) + "][" + i/(xpillar+1) + "]" + roomXY[i%(xpillar+1)][i/(xpillar+1)]);
					if (roomXY[i%(xpillar+1)][i/(xpillar+1)]==1010 && bf2counter<2) {
						enemyPositions[8+bf2counter] = i;
						enemyPositionsRecord.put(i, true);
						bf2counter++;
						EncounterAnEnemy.getEnemy(1021,-1);
						
						if (treasureBox.containsKey(i)) {
							//宝箱を追加・設定の準備
							int kind = treasureBox.get(i);
							// A box in such a room gets a new item number from 238 to 251 and
							// keeps any 1111 key offset. For example, randomBase 45 and room 13
							// give (5*13+1)%14+238 = 248. testB becomes the return value: it is
							// set for ordinary boxes, and for key boxes only on some randomBase
							// residues.
							recordNumber = ((randomBase%20)*i+1) % 14 + 238;
							if (kind>=1111) {
								treasureBox.put(i, recordNumber + 1111);
								if (randomBase%6==0 || randomBase%7==1) testB = true;
							} else {
								treasureBox.put(i, recordNumber+0);
								testB = true;
							}
						}
						
					}
				}
			}
			keyTreasurf = testB;
			
			for (int i=0;i<enemyPositions.length;i++) {
				Log.e("@@@@@@@@@@@@@@@@@@@@", "enemyPositons[" + i + "] : "+ enemyPositions[i] );
			}
		} //if
		
		
		return keyTreasurf;
	}//makeMap()
		
	
	/**
	 * Marks the box in room array as opened by adding 10000, then refreshes the view. The room
	 * must hold a box, because unboxing the null that get returns for a missing key throws.
	 */
	public static void findTreasureBox(int array) {
		int base = treasureBox.get(array);
		treasureBox.put(array, base+10000); //プロパティ変更
		treasureNum--;
		MapAct.moveArea(999);
	}
	
	//敵を一部屋ずつ移動させる
	private static void moveEnemy(int direction, int previousR) {
		// Moves each live enemy one room through an open side. Enemies may not enter previousR,
		// and an enemy already inside it holds still when its chosen side matches direction.
		// superMove limits the mirrored jump below to one enemy per call.
		boolean superMove = false;
	
		// mons marks each enemy's room and its four neighbours, as of the start of the call, for
		// the mirrored-jump test.
		HashMap<Integer,Boolean> mons = new HashMap<Integer,Boolean>(); //敵が占有している部屋と周辺を記録
		for (int i=0;i<8;i++) {
			int num = enemyPositions[i];
			mons.put(num, true);
			mons.put(num + 1, true);
			mons.put(num - 1, true);
			mons.put(xpillar+1 + num, true);
			mons.put(num - (xpillar+1), true);
		}
		
		//8体の敵が場所を移動
		for (int i=0;i<8;i++) {
			boolean stayTreasure = false;
			int p = enemyPositions[i];
			
			if (p==9999) continue;
			
			int previousP;
			previousP = p; //入る前
			// Strips the treasure flag so p is a plain room index; stayTreasure remembers that the
			// flag was set.
			if (p>50000) {
				p -= 50001;
				stayTreasure = true;
			}
			boolean sameRoom = false;
			if (p==previousR) sameRoom = true; //同じ部屋の場合のみtrue
			
			//その敵が現在いる部屋の壁のない方向を選ぶ
			int rx = p%(xpillar+1);
			int ry = p/(xpillar+1);
			Log.w("RandomMapEditor", "p:" + p +"  /rx:" +rx + "  /ry:" + ry );
			int roomStyle = roomXY[rx][ry];
			boolean roomR;
			int r,moving;
			r = moving = 999;
			// Retries random sides until one has no wall. A digit below its place value means that
			// side is open; for example, roomStyle 1010 allows only right (r 1) or left (r 3).
			do {
				roomR = false;
				r = (int) (Math.random()*4);
				if (r==0) {
					if (roomStyle<1000) {
						roomR = true;
					}
					moving = -(xpillar+1);
				} else if (r==1) {
					if (roomStyle%1000<100) {
						roomR = true;
					}
					moving = 1;
				} else if (r==2) {
					if (roomStyle%100<10) {
						roomR = true;
					}
					moving = xpillar+1;
				} else if (r==3) {
					if (roomStyle%10<1) {
						roomR = true;
					}
					moving = -1;
				}
			} while (!roomR);
			enemyPositions[i] = p + moving; //通路である方向を選択する
			
			// A move into previousR is undone, as is a move into another enemy's room in either
			// plain or flagged form.
			if (enemyPositions[i] == previousR) enemyPositions[i] = p; //前に還らない
			if (sameRoom) {
				Log.e("RandomMapEditor", "sameRoom / r:" + r + "  /d:"  + direction) ;
				// When the enemy is in previousR, it stays put if its side r pairs with direction
				// as follows: up with 2, right with 1, down with 0, left with 3.
				if ((r==0 && direction==2) || (r==1 && direction==1) || (r==2 && direction==0) || (r==3 && direction==3)) {
					enemyPositions[i] = p; //主人公のいる部屋の入り口にいる場合、動かない。
				}
			}
			
			//他の敵と重なる場合は動かない
			for (int j=0;j<8;j++) {
				if (j!=i) {
					if (enemyPositions[i]==enemyPositions[j]) {
						enemyPositions[i] = p;
						break;
					}
					if (enemyPositions[i]+50001==enemyPositions[j]) {
						enemyPositions[i] = p;
						break;
					}
				}
			}
			
			
			//宝箱のそばにいる敵
			if (stayTreasure) {
				// A flagged enemy keeps its move and the flag if a box is in or next to the new
				// room; otherwise it goes back to its old room, still flagged. A box valued 777
				// under it clears the flag.
				if (!treasureBox.containsKey(p+moving+1) && !treasureBox.containsKey(p+moving-1)
						&& !treasureBox.containsKey(p+moving+(xpillar+1)) && !treasureBox.containsKey(p+moving-(xpillar+1))
						&& !treasureBox.containsKey(p+moving)) {
					enemyPositions[i] = 50001+p;
				} else {
					enemyPositions[i] += 50001;
				}
				Log.w("RandomMapEditor", "enemyPositions["+ i +"] = " + enemyPositions[i]);
				if (treasureBox.containsKey(enemyPositions[i]-50001) && treasureBox.get(enemyPositions[i]-50001)==777 ) enemyPositions[i] = enemyPositions[i]-50001;
			} else if (treasureBox.containsKey(enemyPositions[i]) && treasureBox.get(enemyPositions[i])==100) {
				// An unflagged enemy that enters a room whose box value is exactly 100 gains the
				// flag.
				enemyPositions[i] += 50001;
			}
			
			Log.w("+RandomMapEditor", "previousP:" + previousP +" / " + enemyPositions[i]);
			// An unflagged enemy that ended where it started and is next to another enemy (index
			// difference 1 or xpillar+1) jumps to the room mirrored through the map centre, unless
			// mons marks that room. For example, with 6 columns, room 8 at (2,1) mirrors to (3,6),
			// index 39.
			if (enemyPositions[i]==previousP && enemyPositions[i]<50000 && !superMove) { //移動しない
				//隣の部屋に敵がいる場合は反対側の部屋へ移す
				for (int j=0;j<8;j++) {
					if (j!=i) {
						int loc2 = Math.abs(enemyPositions[i]-enemyPositions[j]);
						Log.w("+RandomMapEditor", "j:" + j + "  / loc2:" + loc2);
						if (loc2==1 || loc2 == xpillar+1) { //横と上下
							int nx = enemyPositions[i] % (xpillar+1);
							int ny = enemyPositions[i] / (xpillar+1);
							nx = xpillar -nx;
							ny = ypillar -ny;
							Log.w("+++RandomMapEditor", "+++j:" + j + "  / loc2:" + loc2);
							loc2 = (xpillar+1)*ny + nx;
							Log.w("+++++RandomMapEditor", "+++++j:" + j + "  / loc2:" + loc2);
							
							if (!mons.containsKey(loc2)) {
								enemyPositions[i] = loc2;
								superMove = true;
								break;
							}
						}
					}
				}
			}

		}

		
		for (int i=0;i<8;i++) {
			int num = enemyPositions[i]; 
			Log.w("!!! RandomMapEditor", "enemyPositions[" + i + "] " + num);
		}
	}
	
	
	
	//宝箱のアイテム番号を決める
	private static int getItem(int randomBase, int mapArray) {
		Log.e("******RME.getItem", "randomBase " + randomBase + " , mapArray " + mapArray  );
		// limit sets the growth target limit*4096. Later tests override earlier ones, so any even
		// randomBase gives 15: 70 gives 15 and 35 gives 17.
		int limit = 18;
		int recordNumber = 0;
		if (randomBase%7==0) limit = 20;
		if (randomBase%5==0) limit = 17;
		if (randomBase%2==0) limit = 15;
		
		// Each pass multiplies randomBase by 7/6 and subtracts a random amount below mapArray+11,
		// until it passes limit*4096. A start below 500 therefore needs many passes, and a
		// negative value restarts from bf*199.
		for (int i=0;;i++) {
			//強化
			randomBase = randomBase*7/6;
			
			int r = (int) (Math.random() * (mapArray + 11));
			
			randomBase = randomBase - Math.abs(r);
			
			
			if (randomBase > limit*4096) {
				randomBase = randomBase + i;
				double rand = Math.random()*4096;
				int ir = (int) Math.abs(rand);
				int lotteryLV = 0;
				int lotteryLV2 = 0;
				
				// A forced level-7 item has a chance of lotteryLV in 4096; level 6 takes the next
				// lotteryLV2-lotteryLV values of ir. For example, on floor 3, ir below 4 marks 777
				// and 4 to 131 marks 666.
				switch (bf) {
				case 1: lotteryLV = 1; break;
				case 2: lotteryLV = 2; break;
				case 3: lotteryLV = 4; break;
				case 4: lotteryLV = 8; break;
				case 5: lotteryLV = 16; break;
				case 6: lotteryLV = 64; break;
				default:
					break;
				}
				
				switch (bf) {
				case 1: lotteryLV2 = lotteryLV + 32; break;
				case 2: lotteryLV2 = lotteryLV + 64; break;
				case 3: lotteryLV2 = lotteryLV + 128; break;
				case 4: lotteryLV2 = lotteryLV + 256; break;
				case 5: lotteryLV2 = lotteryLV + 512; break;
				case 6: lotteryLV2 = lotteryLV + 512; break;
				default:
					break;
				}
				
				if (ir<lotteryLV) { //アイテムLV7
					lotteryLV = 777;
				} else if (ir<lotteryLV2){ //アイテムLV6
					lotteryLV2 = 666;
				}
				
				//回数分、randomBaseをいじる
				int counter = 0;
				int limitW = randomBase%6;
				// Doubles randomBase limitW+1 times, stopping early once it passes 99999999. The
				// at-least-one doubling leaves randomBase even.
				do {
					randomBase = randomBase * 2;
					counter++;
				 } while ((counter<=limitW) && (randomBase<=99999999));
				int itemRand = randomBase%4096;
				int randN = itemRand%11;
				
				//フロアごとにアイテムのバリエーション
				int[][] bfN = new int[6][11]; 
				for (int bfn=0;bfn<6;bfn++) {
					int bn = 0; //初期化
					switch (bfn) {
					case 0: bn = 0; break;
					case 1: bn = 4; break;
					case 2: bn = 8; break;
					case 3: bn = 12; break;
					case 4: bn = 15; break;
					case 5: bn = 15; break;
					default:
						break;
					}
					for (int i2=0;i2<11;i2++) {
						bfN[bfn][i2] = 24*i2 + bn;
					}
				}
				
				// Because randomBase is even here, randomBase%2 is 0, so ir%5 picks rn as 0, 1, 3,
				// -1 or -3.
				int rn = 0;
				if (ir%5==1) {
					rn = 1 + randomBase%2;
				}
				if (ir%5==2) {
					rn = 3 + randomBase%2;
				}
				if (ir%5==3) {
					rn = -1 - randomBase%2;
				}
				if (ir%5==4) {
					rn = -3 - randomBase%2;
				}
				// Each floor has its own base, 24*i2 plus an offset (row bf-1 for floors 1-6). The
				// room index and a jitter of -4 to 4 are added, and the sum is wrapped into 0 to 255.
				itemRand = bfN[bf-1][randN] + mapArray + rn;
				// Example: floor 3, randN 10, room 20 and rn 3 give 248+20+3 = 271, which wraps to
				// 15.
				if (itemRand>=256) itemRand = itemRand - 256;
				if (itemRand<0) itemRand = itemRand + 256;
				
				
				Log.e("@@@@@@@@@@@@getItem", "@@@ itemR:" + itemRand + " / randomB:" + randomBase);
				counter = 0;
				// Scrambles itemRand until the item's level fits; the level is the first character
				// of its Items data string. A won lottery waits for a level-7 or level-6 item.
				// Otherwise an item of level 5 or below, and not above bf, is accepted on passes
				// 0, 9, 18 and so on, or on any pass after 99.
				while (true) {
					//アイテム数値を取得
					if (counter%17==0) itemRand = itemRand/2;
					if (counter%8==0) itemRand = itemRand + (3*itemRand/10) + itemRand%9;
					if (counter%3==0) itemRand = itemRand + (counter%6)*(itemRand%4);
					
					if (itemRand>=256) itemRand = ((itemRand%10)+20)*itemRand/((itemRand%10)+30);
					if (itemRand>=256) itemRand = itemRand - 256;
					
					String itemName = Items.getItemsData(itemRand);
					int itemLV = Integer.parseInt(itemName.substring(0,1));
					
					if ((lotteryLV==777 && itemLV==7 ) || (lotteryLV2==666 && itemLV==6 ) ||(bf>=itemLV && (itemLV<=5 && lotteryLV!=777 && lotteryLV2!=666)  && (counter%9==0 || counter>99) )) break;
					
					
					// The next steps read the clock, so the same seed can give different items. On
					// floor 1 during even half-second ticks, numbers 183-237 or 244-255 fold to
					// 238-243 and end the loop. The parity of the day count since the epoch picks
					// which perturbation applies.
					long keyL = System.currentTimeMillis();
					int dayR = (int) (keyL/(24*60*60*1000) % 2);
					keyL = keyL/500;
					
					if ((bf==1) && keyL%2==0 && ((itemRand>=183&&itemRand<=237)||(itemRand>=244&&itemRand<=255))) {
						itemRand = (itemRand%6) + 238;
						break;
					} 

					if (dayR==0) {
						itemRand = itemRand + itemRand%10;
						if (itemRand%10 == 0) itemRand += bf;
						if (mapArray%4 == 0) itemRand += 1;
						if (mapArray%7 == 0) itemRand += 3;
						if (itemRand>=256) itemRand = itemRand + (bf*11) -256;
					} else {
						itemRand = itemRand + itemRand%11;
						if (itemRand%13 == 0) itemRand += bf;
						if (mapArray%5 == 0) itemRand += 1;
						if (mapArray%11 == 0) itemRand += 3;
						if (itemRand>=256) itemRand = itemRand + (bf*11) -256;
					}
					
					counter++;
				}
				
				//イベント用
				if (MainActivity.eventLevel<1500 && bf==1) { 
					// With eventLevel below 1500 on floor 1, the computed item is replaced by one
					// from a fixed short list chosen by randomBase%10.
					int v = randomBase%10;
					switch (v) {
					case 0: itemRand = 14; break;
					case 1: itemRand = 14; break;
					case 2: itemRand = 14; break;
					case 3: itemRand = 57; break;
					case 4: itemRand = 57; break;
					case 5: itemRand = 21; break;
					case 6: itemRand = 21; break;
					case 7: itemRand = 64; break;
					case 8: itemRand = 64; break;
					case 9: itemRand = 25; break;
					default:
						break;
					}
					
				} 
				
				recordNumber = itemRand;
				
				//名前出力
				String itemName = Items.getItemsData(itemRand);
				// The name is the data string from after the level character up to the first
				// comma; it is used only in the log.
				int cut = itemName.indexOf(",");
				if (cut>0) itemName = itemName.substring(1,cut); 
				String m = "RME.getItem("+ randomBase + ")";
				Log.e(m, "ir:" + ir        + " / itemRand: " + itemRand + "    >    " + itemName);
			
				return recordNumber;
			} else {
				if (randomBase<0) randomBase = bf*199;
			}
		}
	}
	
	/**
	 * Removes the enemy in the player's room (MapAct.ax, ay) by setting its slot to 9999, checking
	 * only the first EnemyMoving.base slots. It then records the corpse at the sub-cell FieldView
	 * reports.
	 */
	public static void killM() {
		int num = -1;
		int i;
		for (i=0;i< EnemyMoving.base;i++) {
			int eloc = RandomMapEditor.enemyPositions[i];
			if (eloc>50000) eloc -= 50001;
			int ploc = MapAct.ay * (RandomMapEditor.xpillar+1) + MapAct.ax;
			if (eloc==ploc) {
				RandomMapEditor.enemyPositions[i] = 9999;
				num = i;
				break;
			}
		} 

		FieldView.killM();
		int floorArray = MapAct.ay * (RandomMapEditor.xpillar+1) + MapAct.ax;
		int roomArray = FieldView.eneY * 19 + FieldView.eneX;
		// If no enemy was in the room, num stays -1, monPattern[-1] throws, and the catch only
		// logs, so no corpse is recorded. Pattern 3 goes to the big-corpse map.
		try {
			if (EncounterAnEnemy.monPattern[num]==3) {
				RandomMapEditor.enemyDeadBodyBig.put(floorArray, roomArray); //死体情報を記録
			} else {
				RandomMapEditor.enemyDeadBody.put(floorArray, roomArray); //死体情報を記録
			}
		} catch (Exception e) {
			Log.e("!!! RandomME exceptio !!!", "+++ * !!! " + e);
		}
		
		
	}

	/**
	 * Replaces every map with a fixed 4 by 4 room map for event eventNum. Only 1001 defines walls,
	 * set directly as packed roomXY codes, and only that case changes xpillar and ypillar.
	 */
	public static void eventD(int eventNum, int lost) {
		xyp = new int[3][3];
		roomXY = new int[4][4];
		wallD = new HashMap<Integer, Integer>();
		treasureBox = new HashMap<Integer, Integer>();
		floorPlan = new HashMap<Integer, Integer>();
		enemyDeadBody = new HashMap<Integer,Integer>();
		enemyDeadBodyBig = new HashMap<Integer,Integer>();
		
		
		
		//マップ構造をセット
		if (eventNum==1001) {
			xpillar = 3;
			ypillar = 3;
			roomXY[0][0] = 2011; 
			roomXY[1][0] = 1000;
			roomXY[2][0] = 1010;
			roomXY[3][0] = 1110;
			roomXY[0][1] = 1001; 
			roomXY[1][1] = 0;
			roomXY[2][1] = 1110;
			roomXY[3][1] = 1111;
			roomXY[0][2] = 11; 
			roomXY[1][2] = 100;
			roomXY[2][2] = 1111;
			roomXY[3][2] = 1111;
			roomXY[0][3] = 1111; 
			roomXY[1][3] = 201;
			roomXY[2][3] = 1111;
			roomXY[3][3] = 1111;
			
			
		}
		
		// Four enemies are placed in rooms 0, 3, 8 and 9. Slots 4 to 7, and the lost slot when
		// lost is 0 or more, are set to 999.
		enemyPositions = new int[8];
		enemyPositions[0] = 0;
		enemyPositions[1] = 3;
		enemyPositions[2] = 8;
		enemyPositions[3] = 9;

		enemyPositions[4] = 999;
		enemyPositions[5] = 999;
		enemyPositions[6] = 999;
		enemyPositions[7] = 999;

		if (lost>=0) {
			enemyPositions[lost] = 999;
		}
		
	}


	
	
	/**
	 * Copies a fixed 6 by 6 pillar layout into xyp row by row; each entry is a wall direction, and
	 * unset entries are 0 (up). xyp must be at least 6 by 6.
	 */
	private static void eventD2() {
		int[] array = new int[6*6];
		array[0] = 1;
		array[1] = 3;
		array[2] = 1;
		array[3] = 3;
		array[5] = 3;  
		array[7] = 3;
		array[8] = 1; 
		array[10] = 1;
		array[11] = 3;
		array[12] = 3;
		array[15] = 3; 
		array[16] = 3;
		array[17] = 3;
		array[22] = 1;
		array[23] = 1;
		array[24] = 1;
		array[25] = 1;
		array[26] = 1;
		array[28] = 1;
		array[29] = 2;
		array[30] = 1;
		array[31] = 3;  
		array[32] = 1; 
		array[35] = 3;
		
		int count = 0;
		for (int y=0; y<6; y++) {
			for (int x=0;x<6;x++) {
				xyp[x][y] = array[count];
				count++;
			}
		}
		
		
		
	}
	
	/**
	 * Same row-by-row copy as eventD2, using the layout for mapLevel 15.
	 */
	private static void eventD_high1() {
		int[] array = new int[6*6];
		array[0] = 1;
		array[1] = 3;
		array[2] = 3; 
		array[3] = 1;
		array[4] = 1;
		array[5] = 3;  
		array[7] = 1;
		array[8] = 2;
		array[9] = 1;
		array[10] = 1;
		array[11] = 3;
		array[14] = 3; 
		array[16] = 3;
		array[18] = 2;
		array[19] = 1; 
		array[22] = 3;
		array[23] = 1;
		array[26] = 3;
		array[27] = 1;
		array[30] = 1;
		array[31] = 3; 
		array[32] = 1;
		array[33] = 2;
		array[34] = 2;
		array[35] = 2;
		
		int count = 0;
		for (int y=0; y<6; y++) {
			for (int x=0;x<6;x++) {
				xyp[x][y] = array[count];
				count++;
			}
		}
		
		
		
	}

	
	/**
	 * Resizes the pillar grid to X by Y and sets xpillar and ypillar to X-1 and Y-1, so the room
	 * grid remakeMap later builds is X by Y.
	 */
	public static void mapSize(int X, int Y) {
		xyp = new int[X][Y];
		xpillar = X-1;
		ypillar = Y-1;
		
	}
	
	/**
	 * Puts enemy slot mon in room i directly, without the wall or overlap checks of moveEnemy.
	 */
	public static void monsterRoomChange(int mon, int i) {
		Log.e("RandomMapEditor.monsterRoomChange", "(" + mon + ", " + i + ")");
		enemyPositions[mon] = i;
	}
	
	
	/**
	 * Rebuilds roomXY from the current xyp with makeMap's pillar-to-wall and border steps, but
	 * without the clamping pass. A wall that two pillars point at therefore reads 2 in its digit,
	 * and treasure and enemy data are left untouched.
	 */
	protected static void remakeMap() {
		roomXY = new int[xpillar+1][ypillar+1];
		for (int y=0;y<ypillar;y++){
			for (int x=0;x<xpillar;x++){
				int num = xyp[x][y]; 
				int rx = x+1; //x,yがそのまま見つける壁数値ではないのでこれらの変数が必要
				int ry = y+1;
				//柱を壁に置き換え
				if (num==0) { //上辺
					roomXY[rx-1][ry-1] += 100;
					roomXY[rx][ry-1] += 1;
				} else if (num==1) { //右
					roomXY[rx][ry-1] += 10;
					roomXY[rx][ry] += 1000;
				} else if (num==2) { //下
					roomXY[rx-1][ry] += 100;
					roomXY[rx][ry] += 1;
				} else if (num==3) { //左
					roomXY[rx-1][ry-1] += 10;
					roomXY[rx-1][ry] += 1000;
				}			
			}
		}
		for (int y=0; y<ypillar+1; y++) {
			for (int x=0; x<xpillar+1; x++) {
				int n = 0;
				if (y==0) n += 1000;
				if (x==xpillar) n += 100;
				if (y==ypillar) n += 10;
				if (x==0) n += 1;
				roomXY[x][y] += n; //外周の壁
			}
		}
		
	}
	
	/**
	 * Empties the first n enemy slots by setting them to 9999, the value moveEnemy skips.
	 */
	protected static void downEnemiesNum(int n) {
		for (int e=0;e<n;e++) {
			enemyPositions[e] = 9999;
		}
	}	

}
