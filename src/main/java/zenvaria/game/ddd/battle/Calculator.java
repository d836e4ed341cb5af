/*
 * Resolves one reserved battle command per call by decoding the packed value in
 * CommandReceiver.reservations into an action type, a skill or item code and a target slot. It
 * then applies a normal attack, damage magic or item, the mType 89 status sweep, blue magic or
 * status magic to the TemporaryStatus arrays, and sends log text through BattleViewFront. Slots
 * 0..2 and 3..7 act as the two opposing sides. The static fields keep state between calls:
 * firstDamage links the two calls of a split attack, and damage200, killswitchFailed and
 * blueConsumableUse are flags cleared by their reset or decrement methods. The two otsu4 checks
 * call BattleAct.setQuestionTime when their conditions hold.
 */
package zenvaria.game.ddd.battle;

import android.util.Log;

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.StableStatus;
import zenvaria.game.ddd.items.Items;
import zenvaria.game.ddd.room.RoomAct;
import zenvaria.game.ddd.room.StatusView;

public class Calculator {

	/**
	 * Packed as 1000 + kind*10 + who by writeConsumableUse and lowered by 100 per
	 * downConsumableUse call. For example, who 1 and kind 0 give 1001, which reaches 1 after ten
	 * decrements and is clamped to 0 on the eleventh.
	 */
	protected static int blueConsumableUse = 0;

	/**
	 * Damage from a call with next true, held back until the following call with next false adds
	 * it and clears it; while it is positive, that completing call also skips the hit roll.
	 */
	protected static int firstDamage = 0;
	/**
	 * Zero means no mark; otherwise whoC + 100 for a caster in slots 0..2 whose normal attack
	 * dealt 200 or more. Cleared only by resetDamage200.
	 */
	protected static int damage200 = 0;
	protected static boolean nextAct = false;

	/**
	 * Used only for caster slot 2: mType 46 stores its damage here and zeroes damageMagicOfBomb,
	 * and each mType 57 hit adds to damageMagicOfBomb.
	 */
	protected static int damageMagicOfFire = 0;
	protected static int damageMagicOfBomb = 0;

	/**
	 * Set when an mType 52 roll against a slot above 2 returns a resist above 99; cleared by
	 * resetKillSwitchFailed.
	 */
	protected static boolean killswitchFailed = false;

	/**
	 * Calls setQuestionTime only for a type-4 reservation outside the prologue that targets slot 0
	 * or all (9), when getOtsu4Judge(mType) exceeds 1, there is no reinforcement, and column 40 of
	 * slot 0 is zero or less.
	 */
	public static void otsu4JudgeTest(int whoC){


		Log.w("##############Calculator","otsu4JudgeTest(" + whoC + ")");

		int hmvalue = CommandReceiver.reservations[whoC];

		// Decimal packing: 4523 decodes to type 4, mType 52 and target 3.
		int type = hmvalue / 1000;
		int mType = hmvalue % 1000 / 10;
		int target = hmvalue % 10;

		Log.e("##############Calculator","type:" + type + " /hmvalue:" + hmvalue);

		if(type == 4 && !RoomAct.prologue){

			Log.w("##############Calculator","otsu4JudgeTest(" + whoC + ") type:" + type);

			if(target == 0 || target == 9){

				Log.w("##############Calculator","otsu4JudgeTest(" + whoC + ") target:" + target);

				int otsu4judge = Magics.getOtsu4Judge(mType);

				// alive becomes true only when column 40 of slot 0 is zero or less.
				boolean alive = false;
				if(TemporaryStatus.int2Array[0][40] <= 0){
					alive = true;
				}

				if(otsu4judge > 1 && TemporaryStatus.reInforcement == 0 && alive){
					BattleAct.setQuestionTime();
				}

			}

		}


	}

	/**
	 * Reads only reservation 0. mType 50 always triggers question time and zeroes reinforcement;
	 * otherwise a type-4 command not aimed at all, or item mType 20 of type 6, triggers it only
	 * when getOtsu4Judge(mType + 1000) returns exactly 1001.
	 */
	public static void otsu4JudgeTestAtkVer(){

		int hmvalue = CommandReceiver.reservations[0];

		int type = hmvalue / 1000;
		int mType = hmvalue % 1000 / 10;
		int target = hmvalue % 10;

		Log.e("$$$$$$$$$$$$$$$$$$$","hmvalue : " + hmvalue);

		boolean lock = true;
		if(target == 9){lock = false;}

		if(mType == 50){
			BattleAct.setQuestionTime();
			TemporaryStatus.setReInforcement(0);
		}else if((type == 4 && lock) || (type == 6 && mType == 20)){

			int otsu4judge = Magics.getOtsu4Judge(mType + 1000);

			boolean alive = false;
			// For mType 20 the column-40 check on the target is skipped and alive is forced true.
			if(mType != 20){
				if(TemporaryStatus.int2Array[target][40] <= 0){
					alive = true;
				}
			}else{
				alive = true;
			}

			Log.i("$$$$$$$$$$$$$$$$$$$","otsu4judge : " + otsu4judge + " / alive : " + alive);
			Log.i("$$$$$$$$$$$$$$$$$$$","reInforcement : " + TemporaryStatus.reInforcement);

			if(otsu4judge == 1001 && TemporaryStatus.reInforcement == 0 && alive){
				BattleAct.setQuestionTime();
			}
		}


	}


	/**
	 * next true marks the first half of a split attack: its damage is stored in firstDamage
	 * instead of applied, and the critical and wait step at the end is skipped. blade enables the
	 * column-37 cut for normal attacks.
	 */
	public static void actC(int whoC,boolean next,boolean blade){


		Log.w("##############Calculator","actC(" + whoC + ")");

		int hmvalue = CommandReceiver.reservations[whoC];

		int type = hmvalue / 1000;
		int mType = hmvalue % 1000 / 10;
		int target = hmvalue % 10;

		int damage = 0;

		boolean textSend = false;


		if(mType == 84){
			BattleAct.setMusicPlay(464);
		}
		if(mType == 67){
			BattleAct.setMusicPlay(467);
		}



		nextAct = next;


		// Costs are paid only by slots 0..2. A normal attack pays its weapon loading cost on the
		// next-false call only, so a split attack pays once; type 4 pays the magic's point cost on
		// every call.
		if(whoC <= 2){
			if(type == 3 && !next){
				int value = getLoadingValue(whoC);
				TemporaryStatus.exhaust(whoC,value,type);
			}
			if(type == 4){
				int value = Magics.getMagicPoint(mType);
				TemporaryStatus.exhaust(whoC,value,type);
			}
		}

		if(mType == 52){Log.w("Calculator : ★キルスイッチ","whoC : " + whoC + " / hmvalue : " + hmvalue);}



		// s collects the actor name, an action label by type and either the target name or the all
		// label; hit and damage text is appended later.
		String s = "";
		boolean en = false;
		if(MainActivity.english_mode){en = true;}
		/** ログ書き込み */
		if(!en){
			s += TemporaryStatus.charName.get(whoC) + "の";
			switch(type){
			case 3:
				s += "攻撃\n";
				break;
			case 4:
				s += "特殊技\n";
				break;
			case 5:
				s += "防御\n";
				break;
			case 6:
				s += "アイテム使用\n";
				break;
			}
			if(target == 9){
				s += "全員      : ";
			}else{
				s += TemporaryStatus.charName.get(target);
			}
		}else{
			String enName = BattleAct.getEnName(TemporaryStatus.charName.get(whoC));
			s += enName;
			switch(type){
			case 3:
				s += "__ATK> ,\n";
				break;
			case 4:
				s += "__*SP@ ,\n";
				break;
			case 5:
				s += "__<DEF ,\n";
				break;
			case 6:
				s += "__ITEM ,\n";
				break;
			}

			if(target == 9){
				s += "all      : ";
			}else{
			if(!en){s += TemporaryStatus.charName.get(target);}else{
				s += BattleAct.getEnName(TemporaryStatus.charName.get(target));
			}
			}
		}

		/** 通常攻撃 */
		if(type==3){

			// Hit is rolled with column 27 of the attacker against column 29 of the target; damage
			// then uses columns 26 and 28.
			int barrier = TemporaryStatus.int2Array[target][38];


			int atk = TemporaryStatus.int2Array[whoC][27];
			int def = TemporaryStatus.int2Array[target][29];
			// With reinforcement, slot 0's hit value doubles with a floor of 75; 30 becomes 60,
			// then 75.
			if(whoC == 0 && TemporaryStatus.reInforcement > 0){atk = atk * 2;if(atk < 75){atk = 75;}}


			int def109 = TemporaryStatus.int2Array[target][109] % 10;
			String whoChar = TemporaryStatus.charName.get(target);
			Log.i("Calculator",whoChar + " def : " + def + " / ### ## # def109 : " + def109);
			// A ones digit of 1 in column 109 adds 100 to hit defence and reports it through
			// defAct.
			if(def109 == 1){def += 100;TemporaryStatus.defAct(target);}


			// A negative column 76 lowers the hit value by 10 (only when above 10), while the
			// damage step below raises damage for the same flag.
			if(TemporaryStatus.int2Array[whoC][76] < 0){
				if(atk > 10){
					atk -= 10;
				}
			}
			Log.i("Calculator",whoChar + " def : " + def);

			//non move
			boolean noMove = false;
			// A target with column 104 or 105 positive, column 25 negative, or a barrier cannot
			// dodge and later keeps only 60% of its defence.
			if(TemporaryStatus.int2Array[target][104] > 0 || TemporaryStatus.int2Array[target][105] > 0){noMove = true;}
			if(TemporaryStatus.int2Array[target][25] < 0){noMove = true;}

			if(barrier > 0){
				noMove = true;
			}



			String atkName = TemporaryStatus.charName.get(whoC);
			String targetName = TemporaryStatus.charName.get(target);
			Log.i("Calclulator atk:" + atkName ,"+++ " + atkName + "   +++ targetName:" + targetName);
			boolean firstHit = false;
			//最初の二回攻撃
			if(!next && firstDamage > 0){
				firstHit = true;
			}

			// The attack misses only when the roll fails and neither noMove nor a stored first hit
			// applies; a miss passes -1 as damage to damaged.
			if(!hitOrMiss(atk,def) && !noMove && !firstHit){
				if(!en){
					s += "　　ミス...";
				}else{
					s += "　　miss...";
				}
				TemporaryStatus.damaged(target, -1, barrier, s);
				if(target <= 2){
					RoomAct.upLevelUpStatus(target,1,1);
				}
			}else{
				if(!en){
					s += "　　ヒット!　";
				}else{
					s += "　, a hit! , ";
				}

				atk = TemporaryStatus.int2Array[whoC][26];
				def = TemporaryStatus.int2Array[target][28];
				if(barrier > 0){def = 0;}

				if(noMove){
					// Integer cut to 60%: defence 50 becomes 30.
					def = ((def * 6) / 10);
				}

				int defStatus = TemporaryStatus.int2Array[target][102];
				// A ones digit of 1 in column 102 switches to the wider-ranged getDamageEP
				// formula, but not against a barrier.
				if(defStatus % 10 == 1 && barrier <= 0){
					damage = getDamageEP(atk,def);
				}else{
					damage = getDamage(atk,def);
				}
				if(TemporaryStatus.int2Array[whoC][76] < 0){
					// Raises damage to about 10/6 plus 1, with the increase capped at 66: 60
					// becomes 101 (+41), while 120 would gain 81, so it becomes 186.
					int plus = (damage * 10 / 6 + 1) - damage;
					if(plus < 66){
						damage = (damage * 10 / 6 + 1);
					}else{
						damage += 66;
					}
				}
				if(defStatus >= 10 && barrier <= 0){//ｅｐデバフが防御
					// Keeps 11% of damage: 200 becomes 22.
					damage = (damage * 11) / 100;
				}

				int zangekiTaisei = TemporaryStatus.int2Array[target][37];
				if(blade){
				// Blade resistance levels 1, 2 and 3 keep 60%, 40% and 20% of damage; other values
				// leave it unchanged.
				switch (zangekiTaisei) {
				case 1:damage = (damage * 6) / 10;break;
				case 2:damage = (damage * 4) / 10;break;
				case 3:damage = (damage * 2) / 10;break;
				}
				}

				// The stored first hit is folded into the completing hit, so the target takes both
				// halves in one damaged call.
				if(!next && firstDamage > 0){
					damage += firstDamage;
				}

				if(whoC < 3){
					if(damage >= 200){
						damage200 = whoC + 100;
					}
				}


				Log.i("atkName attack:" + atk,"++++++++++" + atkName + " / " + atk + " $$$");

						//バリア
						if(barrier > 0){
							// Damage to a barrier is capped at 256 and logged as barrier damage.
							if(damage > 256){damage = 256;}

							if(!en){
								s += damage + "　のバリア損傷";
							}else{
								s += damage + "　damage of barrier";
							}
						}else{
							if(!en){
								s += damage + "　のダメージ";
							}else{
								s += damage + "　damage";
							}

							//ウェアダメージ
							if(target < 3){
								RoomAct.plusArmourDamage(target,damage);
							}
						}


				// The order matters: the next-false call applies the damage and then clears
				// firstDamage, while a next-true call only stores it for the following call.
				if(!next){
					textSend = TemporaryStatus.damaged(target, damage, barrier, s);

					firstDamage = 0;



				}else{
					firstDamage = damage;


				}

				// Sound 301 plays for hits on slots 0..2 and 302 for other slots, each only when
				// getMusicPlayNumber returns false.
				if(damage > 0 && target < 3){
					BattleAct.setDamageG();//ダメージボイス
					if(!BattleAct.getMusicPlayNumber()){
						BattleAct.setMusicPlay(301);
					}
				}
				if(damage > 0 && target > 2){
					if(!BattleAct.getMusicPlayNumber()){
						BattleAct.setMusicPlay(302);
					}
				}

				//剣の使い込み
				if(whoC <= 2){
					RoomAct.upLevelUpStatus(whoC,1,1);
					int arm1W = StableStatus.int2Array[whoC][14];
					int arm2W = StableStatus.int2Array[whoC][15];
					int katana;
					int kLV = 0;

					if(next){
						if(MainActivity.english_mode){
						katana = Items.getItemsData(arm1W).indexOf("Katana");
						}else{
						katana = Items.getItemsData(arm1W).indexOf("カタナ");
						}

						try{
							kLV = Integer.parseInt(Items.getItemsData(arm1W).substring(0,1));
						} catch(Exception e){}
					}else{
						if(MainActivity.english_mode){
						katana = Items.getItemsData(arm2W).indexOf("Katana");
						}else{
						katana = Items.getItemsData(arm2W).indexOf("カタナ");
						}

						try{
							kLV = Integer.parseInt(Items.getItemsData(arm2W).substring(0,1));
						} catch(Exception e){}
					}

					// The roll is 0..14, then (roll + 11) * damage % 255 gives 0..254, and wear is
					// added only above 250 + base. For example, roll 3 and damage 18 give 14*18 =
					// 252, which is above 250 at base 0, so kd = 2. At kLV 4 or more, kd is capped
					// at 2.
					int random = Math.abs((int)System.currentTimeMillis() % 15);
					random = ((random + 11) * damage %255);
					int kd = 0;
					int base = 0;
					if(kLV == 4){base = 1;}else if(kLV >= 5){base = 2;}

					if(random > 250 + base){
					kd = random % 10;
					if(kLV >= 4){
					if(kd >= 3){kd = 2;}
					}
					}
					if(katana >= 0){
						int arm = 0;
						// Wear index 0 goes with next true and index 1 with the completing call.
						if(!next){arm = 1;}
						RoomAct.plusKatanaDamage(whoC,arm,kd);
					}
				}
			}
		/** 特殊魔法 */
		}else if(type == 4 || type == 6){

			// finish records which branch handled the command: damage when magicValue is
			// non-negative, then mType 89, then blue magic, then status magic.
			boolean finish = false;

			//魔法命中
			int magicalP = TemporaryStatus.int2Array[whoC][9];
			float magicValue = Magics.getMagicHit(mType,magicalP);

			int stand = 0;
			// hpRandom starts from BattleAct.handleC % 24 and, in the loop below, absorbs opposing
			// HP as a pseudo-random seed.
			int hpRandom = BattleAct.handleC % 24;

			// Party casters 0..2 scan slots 3..7, and enemy casters scan slots 0..2. stand counts
			// opponents with HP left, and their HP also feeds hpRandom.
			if (whoC <= 2){
				for (int i = 3;i < 8;i++){
					int hp = TemporaryStatus.int2Array[i][21];
					hpRandom += hp;
					if(hp > 0){stand += 1;}
				}
			}else{
				for (int i = 0;i < 3;i++){
					int hp = TemporaryStatus.int2Array[i][21];
					hpRandom += hp;
					if(hp > 0){stand += 1;}
				}
			}

			//殲滅ランダム
			if(stand == 1 && Magics.getMagicRange(mType)== 0){
				// With one opponent left and a range-0 magic, the bonus is (hpRandom % 49 + 25)%
				// of magicValue: magicValue 100 with hpRandom 130 gives 32 + 25 = 57, so the
				// result is 157.
				float rate = (((float)(hpRandom % 49)) + 25) * magicValue / 100;
				int rateInteger = (int)rate;
				magicValue += rateInteger;

				Log.i("Calculator","whoC : " + whoC + " / magicalP : " + magicalP + " / mType : " + mType);
				Log.i("Calculator","magicValue : " + magicValue + " / rateInteger : " + rateInteger);
			}

			//アイテムの場合、整数
			String kind = "";
			// Item codes 18 and 19 take their hit values from fixed magic entries, and 18 is also
			// re-coded to mType 58 for the rest of the branch. Code 20 keeps the magicValue
			// computed above.
			if(mType == 18){//ドラゴンヘッド
				kind = "ドラゴンヘッド";
				mType = 58;
				magicValue = Magics.getMagicHit(mType,77);
			}else if(mType == 19){//ボルト
				kind = "ライトニング・ボルト";
				mType = 19;
				magicValue = Magics.getMagicHit(67,99);//これでライトニング扱い
			}else if(mType == 20){//スパイダーネット
				kind = "スパイダー・ネット";
				mType = 20;
			}

			if(magicValue >= 0){

				int start;
				int end;

				// Enemy casters hit slots 0..2 and the others hit slots 3..7; a single target
				// narrows the loop to that slot.
				if(whoC > 2){start = 0;end = 3;}else{start = 3;end = 8;}
				if(target != 9){//単体指定
					start = target;end = target + 1;
				}

				String damageStr = "";


				Magics.getMagicRange(mType);
				if(!en){
					damageStr += TemporaryStatus.charName.get(whoC);
					damageStr += "　の　";
					if(type == 4){
						damageStr += Magics.thisName;
					}else{
						damageStr += kind;
					}
					damageStr += " ! ";
				}else{
					damageStr += BattleAct.getEnName(TemporaryStatus.charName.get(whoC));
					damageStr += " [] ";
					if(type == 4){
						damageStr += BattleAct.getEnName(Magics.thisName);
					}else{
						damageStr += BattleAct.getEnName(kind);
					}
					damageStr += " ! ";
				}

				int dsLength = damageStr.length();

				String s67 = "";

				for(int i = start;i < end;i++){


					int barrier = TemporaryStatus.int2Array[i][38];

					int hp = TemporaryStatus.int2Array[i][21];
					// Slots with no HP left are skipped, so they add neither text nor damage.
					if(hp > 0){


					if(!en){
						s += "　　ヒット!　";
					}else{
						s += "　, a hit! , ";
					}

					int atk = (int)magicValue;
					// Magic defence comes from column 10 and is halved while column 104 is
					// positive.
					int def = TemporaryStatus.int2Array[i][10];
					if(TemporaryStatus.int2Array[i][104] > 0){
						def = (def / 2);
					}

					int resist_fire = 0;
					if (i < 3){
						// Fire resistance comes from getPlus12Status for slots 0..2 and from
						// column 33 for the others.
						resist_fire = StableStatus.getPlus12Status(i,-1,-1,33);
					}else{
						resist_fire = TemporaryStatus.int2Array[i][33];
					}

					float mv = atk;
					// A magicValue with a fractional part takes this spread path. atk becomes
					// magicValue times a rate picked by resist_fire and a random third, and
					// defence is ignored. For example, 40.5 at resist 0 with r % 3 == 0 gives
					// 44.55, so atk is 44. A resist outside -1..3 leaves the rate at 0.
					if(magicValue != mv){//分散
						float rate = 0;
						double rand = Math.abs(Math.random() * 100);
						int r = (int)rand;
						if(r % 3 == 0){
						switch(resist_fire){
						case -1:rate = (float) 2.33;break;
						case 0:rate = (float) 1.10;break;
						case 1:rate = (float) 0.64;break;
						case 2:rate = (float) 0.31;break;
						case 3:rate = 0;break;
						}
						}else if(r % 3 == 1){
						switch(resist_fire){
						case -1:rate = (float) 2.10;break;
						case 0:rate = (float) 0.90;break;
						case 1:rate = (float) 0.55;break;
						case 2:rate = (float) 0.25;break;
						case 3:rate = 0;break;
						}
						}else if(r % 3 == 2){
						switch(resist_fire){
						case -1:rate = (float) 2.00;break;
						case 0:rate = (float) 0.85;break;
						case 1:rate = (float) 0.51;break;
						case 2:rate = (float) 0.22;break;
						case 3:rate = 0;break;
						}
						}
						mv = magicValue * rate;
						atk = (int)mv;
						def = 0;//防御を無視する
					}

					//minoフィルの歩行停止
					if(mType == 84){
						def = 0;//防御無視
					}

					boolean miss = false;
					// Only single-target magic can be refused: against a column-109 ones digit of
					// 1 or more, a roll of 1..100 below 30 sets miss, which later turns into
					// defence 999.
					if(Magics.getMagicRange(mType) == 0){

						int def109 = TemporaryStatus.int2Array[i][109] % 10;

						//ファニーダンス 30%の確率で拒否
						if(def109 >= 1){
							double r = Math.random() * 100 + 1;
							int ra = (int)r;
							if(ra < 30){
								miss = true;
								TemporaryStatus.defAct(i);
							}
						}
					}

					// cutSkill, the mean of columns 6 and 8, is the percentage below which
					// getDamageMagic withholds its 23% extra share.
					int cutSkill = (TemporaryStatus.int2Array[i][6] + TemporaryStatus.int2Array[i][8]) / 2;


					if(miss){def = 999;}
					int ene_hp = TemporaryStatus.int2Array[i][21];
					// HP is passed only for mType 59, which raises damage to 499 when the target
					// has 1..499 HP.
					if(mType != 59){ene_hp = -1;}
					damage = getDamageMagic(atk,def,cutSkill,ene_hp);


					if(whoC == 2 && mType == 46){
					damageMagicOfFire = damage;
					damageMagicOfBomb = 0;
					}else if(whoC == 2 && mType == 57){
					damageMagicOfBomb += damage;
					}

					// Column 102 of 10 or more keeps 11% plus 1, except for mType 84.
					if(TemporaryStatus.int2Array[i][102] >= 10 && mType != 84){//美脚デバフ防御は歩行停止に効果なし
						damage = ((damage * 11) / 100) + 1;
					}

					// Slot 0 takes half damage while reinforcement is active.
					if(i == 0 && TemporaryStatus.reInforcement > 0){
						damage = damage / 2;
					}

					//リコンロット
					boolean rod = false;
					int pocket = -1;
					if (i < 3){
						// Only slots 0..2 are searched, in columns 18..20, for item 183; pocket
						// keeps the last matching column, and pocket - 18 is the index passed to
						// lostItemWho.
						for(int j = 18;j < 21;j++){
							if(TemporaryStatus.int2Array[i][j] == 183){rod = true;pocket = j;}
						}
					}
					boolean rodUse = false;
					// Only mTypes 64, 67 and 84 whose damage would reach the holder's HP give the
					// item a chance, through invocationOfRod, to cancel the damage. On success it
					// records consumable use kind 0 and removes the item.
					if((mType == 64 || mType == 67 || mType == 84) && TemporaryStatus.int2Array[i][21] <= damage && rod){//火と雷だけのオートキャスト

						if(invocationOfRod(i)){
						damage = 0;
						rodUse = true;
						writeConsumableUse(i,0);
						TemporaryStatus.lostItemWho(i, pocket - 18);
						}
					}


					if(!en){
						s += damage + "　のダメージ";
					}else{
						s += damage + "_damage_";
					}

					// The first target's damage follows the heading directly; later ones are
					// comma-separated, for example "12, 30".
					if(damageStr.length() > dsLength){damageStr += ", ";}
					damageStr += damage;

					textSend = TemporaryStatus.damaged(i, damage, barrier, s);


					// mType 67 against a column 25 below 1000 calls downWait(i, 1777) unless the
					// rod cancelled it, or slot 0 has otsu judge 1 with reinforcement. s67 keeps
					// only the last affected target's message.
					if(mType == 67 && TemporaryStatus.int2Array[i][25] < 1000){//Lビ

						int otsu4judge = 0;
						if(i == 0){
							otsu4judge = Magics.getOtsu4Judge(mType);
						}

						if(!(otsu4judge == 1 && TemporaryStatus.reInforcement > 0) && !rodUse){
						TemporaryStatus.downWait(i, 1777);
						if(!en){
							s67 = TemporaryStatus.charName.get(i) + "はライトニング・ボルトで体が硬直した";
						}else{
							s67 = BattleAct.getEnName(TemporaryStatus.charName.get(i)) + " is rigid by LightningBolt.";
						}
						}

					}


					if(mType == 19){//Lボルト
						TemporaryStatus.downWait(i, 1777);
						if(!en){
							s67 = TemporaryStatus.charName.get(i) + "はライトニング・ボルトで体が硬直した";
						}else{
							s67 = BattleAct.getEnName(TemporaryStatus.charName.get(i)) + " is rigid by LightningBolt.";
						}
					}

					}
				}

				if(!en){
					damageStr += " の"
							+ "ダメージ";
				}else{
					damageStr += "_damage_";
				}
				try{
				BattleViewFront.sendString(damageStr,whoC);
				textSend = true;
				} catch (Exception e){
				}


				if(s67.length() > 0){
					try{
					BattleViewFront.sendString(s67,whoC);
					} catch (Exception e){
					}
				}

				finish = true;
			}

			if(!finish){
				// Every living slot 0..7 is rolled against status codes 99, 80 and 77 in turn;
				// each success calls changeBadStatus and adds its label, and a slot with no
				// success gets the no-damage text.
				if(mType == 89){//ソウル・ゲイザー
					for(int i = 0;i < 8;i++){

						if(TemporaryStatus.int2Array[i][21] > 0){

							boolean bad = false;
							String str = TemporaryStatus.charName.get(i) + "は";
							if(en){str = BattleAct.getEnName(TemporaryStatus.charName.get(i)) + "_is_";}
							for(int j = 0;j < 4;j++){
								int m = 0;
								String str2 = "";
								if(!en){
									switch(j){
									case 0:m=99;str2 = "崩壊　";break;
									case 1:m=80;str2 = "睡眠　";break;
									case 2:m=77;str2 = "視界不良　";break;
									}
								}else{
									switch(j){
									case 0:m=99;str2 = "collapse_";break;
									case 1:m=80;str2 = "sleep_";break;
									case 2:m=77;str2 = "blurry vision_";break;
									}
								}
								target = i;
								double r = Math.random() * 100 + 1;
								int ran = (int)r;
								int resist = Magics.getMagicOfAbnormal(m, target, ran);
								Log.i("Calculator","@@@ m : " + m + " " + i + " / resist : " + resist);
								// Slot 0 is forced to resist (999) during reinforcement, and
								// forced to fail (-1) without it when getOtsu4Judge(mType) is
								// nonzero.
								if(target == 0 && TemporaryStatus.reInforcement > 0){
									resist = 999;
								}
								if(target == 0 && TemporaryStatus.reInforcement <= 0 && Magics.getOtsu4Judge(mType) != 0){
									resist = -1;
								}
								if(j == 2){
								int s108 = TemporaryStatus.int2Array[i][108];
								Log.i("Cal 胞子","str:"+str + " s108:" + s108 + " ran:" + ran + "/" + resist);
								}
								if(resist != -999 && ran > resist){
									TemporaryStatus.changeBadStatus(m,whoC,target);
									str += str2;
									bad = true;
								}
							}

							if(!bad){
								if(!en){
									str += "被害なし";
								}else{
									str += "No damage";
								}
							}

							try{
							BattleViewFront.sendString(str,i);
							textSend = true;
							} catch (Exception e){
							}
						}
					}

					finish = true;

				}
			}

			if(!finish){
				// Called with the final flag true as a probe: any result above -1 marks blue
				// magic. The real amount comes from the call below with the flag false.
				if(Magics.getMagicOfBlue(mType,magicalP,0,0,0,true) > -1){//ブルーな魔法

				if(mType != 50){//水晶

					int mhp = TemporaryStatus.int2Array[target][3];
					int hp = TemporaryStatus.int2Array[target][21];
					int previoushp = hp;
					int afterhp = Magics.getMagicOfBlue(mType,magicalP,target,hp,mhp,false);

					// A result of 100000 or more leaves HP unchanged; fixHP still receives both
					// the new and the previous value.
					if(afterhp < 100000){
						hp = afterhp;
					}

					TemporaryStatus.fixHP(target,hp,previoushp);
				}

				String blueStr = "";
				Magics.getMagicRange(mType);

				if(!en){
					blueStr += TemporaryStatus.charName.get(whoC);
					blueStr += "　の　";
					blueStr += Magics.thisName;
					blueStr += " ! ◇";
				}else{
					blueStr += BattleAct.getEnName(TemporaryStatus.charName.get(whoC));
					blueStr += "_";
					blueStr += BattleAct.getEnName(Magics.thisName);
					blueStr += "_!_@" ;
				}

				if(mType != 50){
					if(!en){
					blueStr += TemporaryStatus.charName.get(target);
					if(mType == 45){
						blueStr += " は盾に守られた";
					}else{
						blueStr += " は回復した";
					}
					}else{
					blueStr += BattleAct.getEnName(TemporaryStatus.charName.get(target));
					if(mType == 45){
						blueStr += "_is_protected_by_the_shield";
					}else{
						blueStr += "_recovers_damage";
					}
					}
					try{
					BattleViewFront.sendString(blueStr,whoC);
					textSend = true;
					} catch (Exception e){
					}
				}else{
					// mType 50 changes no HP and sends no text; with reinforcement active it calls
					// setFTAbyRunAway instead.
					if(TemporaryStatus.reInforcement > 0){
					BattleAct.setFTAbyRunAway();
					}
				}

				finish = true;
				}
			}

			if(!finish){

				if(mType == 52){Log.i("Calculator : ★キルスイッチ　特殊・黄色","whoC : " + whoC + " / hmvalue : " + hmvalue);}

				int start;
				int end;

				if(whoC > 2){start = 0;end = 3;}else{start = 3;end = 8;}
				if(target != 9){//単体指定
					start = target;end = target + 1;
				}

				String abnormalStr = "";

				for(int i = start;i < end;i++){
					int resist;

					//対象
					target = i;
					double r = Math.random() * 100 + 1;
					int ran = (int)(r);
					resist = Magics.getMagicOfAbnormal(mType,target,ran);
					if(mType == 52){Log.i("Calculator : ★キルスイッチ　特殊・黄色","ran : " + ran + " / resist : " + resist);if(target > 2 && resist > 99){killswitchFailed = true;}}

					//抵抗を変化
					if(!RoomAct.prologue){
						// The overrides run in order, and later ones win: the two reinforcement
						// rules for slot 0 outside the prologue, then the eventLevel 1005 rule for
						// slots 1 and 2, then the atkV 1001 rule for caster slot 0.
						if(target == 0 && TemporaryStatus.reInforcement > 0 && Magics.getOtsu4Judge(mType) != 3){
							resist = 999;
						}
						if(target == 0 && TemporaryStatus.reInforcement <= 0 && Magics.getOtsu4Judge(mType) != 0){
							resist = -1;
						}
					}
					if((target == 1 || target == 2) && MainActivity.eventLevel == 1005 && Magics.getOtsu4Judge(mType) != 0){
						resist = -1;
					}

					if(!RoomAct.prologue){
					int atkV = Magics.getOtsu4Judge(mType+1000);

					if(whoC == 0 && atkV == 1001){
						if(TemporaryStatus.reInforcement > 0){
						resist = -1;
						}else{
						resist = 999;
						}

					}
					}

					if(resist != -999){

						//転倒相互は抵抗ではなくお互いの魔法力で競う
						if(mType == 90 && resist != 999){
							ran = TemporaryStatus.int2Array[whoC][10];
							resist = TemporaryStatus.int2Array[target][10];
						}

						//0 <= value より 0 < valueが成功
						if(ran > resist){
							abnormalStr = TemporaryStatus.changeBadStatus(mType,whoC,target);
							if(mType == 88){TemporaryStatus.to66Percent(whoC);}//ハンブラビ
							if(!en){
							s += " 成功!";
							}else{
							s += "_O!";
							}
							//魔法修業
							if(whoC <= 2){
								RoomAct.upLevelUpStatus(whoC,5,1);
							}

							//防御系デバフが貫いた場合
							if(mType == 48 //デストロx
								|| mType == 51//フリーズ
							){
								TemporaryStatus.success(target);
							}

						}else{
							//デストロy失敗した場合
							if(mType == 48 && TemporaryStatus.int2Array[whoC][108] <= 0){
								//自分に発動
								abnormalStr = TemporaryStatus.changeBadStatus(mType,whoC,whoC);
								if(!en){
									s += " 失敗. 自身の防御値半減";
								}else{
									s += "_FAILURE_own def is halved";
								}
							}else{
								if(!en){
								s += " 失敗.";
								}else{
								s += "_X";
								}
							}
							//魔法修業
							if(target <= 2){
								RoomAct.upLevelUpStatus(target,5,2);
							}
						}
					}
				}

				try {
				// abnormalStr holds only the text of the last successful changeBadStatus call, or
				// an empty string.
				BattleViewFront.sendString(abnormalStr,whoC);
				} catch (Exception e) {
				}

			}
		}



		// The plain log s is sent only when no branch already sent text and mType is neither 85
		// nor 88.
		if(!textSend && mType != 85 && mType != 88){
			try {
			BattleViewFront.sendString(s,whoC);
			} catch (Exception e) {
			}
		}


		/** クリティカル判定 */
		if(!next){
			int value = 0;

			if(whoC < 3){

				int sum = 0;
				for(int i = 5;i < 11;i++){
					if(i != 7){
						sum += StableStatus.int2Array[whoC][i];
					}else{
						if(StableStatus.int2Array[whoC][7] > 50){
							sum += (StableStatus.int2Array[whoC][7] - 50);
						}
					}
				}
				int charLevel;
				if(sum <= 299){
					sum -= 100;
					charLevel = (sum / 5) ;
				}else{
					sum -= 300;
					charLevel = (sum / 2) + 40;
				}

				if(damage >= 300){
					value = ((damage) / (charLevel + 20));
				}
				if(damage >= 440){//400×1.1
					value = ((damage) / (charLevel + 10));
				}

				if(whoC == 1){
					Log.i("!!!!!!!!!!!!! kage","!!! !! charLV:" + charLevel + " / value:" + value);
				}
			}

			if(BattleViewFront.theEndOfBattle){value = 0;}

			// A value of 10 or more starts a critical. For example, 12 becomes 4; with handleC %
			// 10 = 3 it is multiplied by 72, giving 288, capped at 1536, and passed to
			// resetUnderWait. Otherwise the wait is reset normally, and slots above 2 always take
			// that path.
			if(value >= 10){

			int random = (BattleAct.handleC) % 10;
			value -= 8;
			if(value < 1){value = 1;}

			value = value * ((random + 1) * 18);

			if(value > 1536){value = 1536;}

			TemporaryStatus.resetUnderWait(whoC,value);
			BattleAct.setCriticalSound();

			BattleAct.setMusicPlay(999);

			}else{
			TemporaryStatus.resetWait(whoC);
			}
		}

	}

	/**
	 * Running hit and miss counts incremented by hitOrMiss and never cleared in this class.
	 */
	protected static int sumH = 0;
	protected static int sumM = 0;



	/**
	 * Rolls 0..99, and a hit needs hitR above the roll. For atk under 50, the roll is first raised
	 * by 10..30%, which lowers the chance. For example, atk 60 and def 40 give rate 1.5, so hitR
	 * starts at 95. The defence penalty is min(20, 18) plus (40-36)/3 = 1, leaving 76, and the
	 * (def - atk)/50 term adds nothing.
	 */
	private static boolean hitOrMiss(int atk,int def){
		if(atk < 1){atk = 1;}
		if(def < 1){def = 1;}

		boolean hit = false;

		double r = Math.random() * 100;
		int ir = (int)r;


		if(atk < 50){
			if(atk < 20){//２０未満は３０％上げる
				ir = (ir * 130) / 100;
			}else if(atk >= 20 && atk < 40){
				ir = (ir * 120) / 100;
			}else if(atk >= 40 && atk < 50){
				ir = (ir * 110) / 100;
			}
		}

		float atkf = atk;
		float deff = def;
		float rate = atkf / deff;

		int hitR = 0;

		if(rate < 0.25){hitR = 15;}
		if(rate >= 0.25 && rate < 0.5){hitR = 30;}
		if(rate >= 0.5 && rate < 0.7F){hitR = 50;}
		if(rate >= 0.7F && rate < 1.0){hitR = 60;}
		if(rate >= 1.0 && rate < 1.5){hitR = 85;}
		if(rate >= 1.5){hitR = 95;}

		//攻撃力が低いと命中率は上がらない
		if(atk < 55){
			if(hitR >= 90){hitR = 82;}
		}
		if(atk < 45){
			if(hitR >= 75){hitR = 67;}
		}
		if(atk < 35){
			if(hitR >= 60){hitR = 52;}
		}
		if(atk < 25){
			if(hitR >= 50){hitR = 37;}
		}


		//defによるマイナスプラス

			if(rate >= 1){
			int miss = def / 2;
			if(miss > 18){miss = 18;}
			int highmiss = (def - 36) / 3;
			if(highmiss < 0){highmiss = 0;}else if(highmiss > 7){highmiss = 7;}
			miss += highmiss;

			hitR -= miss;
			}

			int value = (def - atk) / 50;
			if(value > 0){
			hitR -= (value * 16);
			}

		if(hitR < 5){hitR = 5;}

		if(hitR > ir){
			hit = true;
			sumH++;
		}else{sumM++;}

		Log.i("Calculator.hitOrMiss","@@@@@ @@@ @@ @ rate : " + rate + " / hitR : " + hitR + " > ir : " + ir);
		Log.i("Calculator","@@@@@ @@@ @@ @ atk:" + atk + " /def:" + def + "  /hit:" + hit);

		return hit;
	}

	/**
	 * rate ranges from 75 to 100, and r from 1 up to 51, scaling defence by 76..125%. For example,
	 * atk 100, def 40, rate 80 and r 25 give i = 40, d = 80 - 20 = 60, plus 100/25 = 64. A
	 * negative d becomes 1, while 0 stays 0.
	 */
	private static int getDamage(int atk,int def){
		int rate = (((int)((Math.random() * 100 + 1) / 4)) + 75);
		double r = Math.random() * 50 + 1;
		int i = (((int)r + 75) * def) / 100;
		int d = (atk * rate / 100) - (i / 2);
		if(d < 0){d = 1;}

		return d + (atk / (int)r);
	}
	/**
	 * Works like getDamage but with a rate of 1..87 and the raw defence halved, so results spread
	 * wider.
	 */
	private static int getDamageEP(int atk,int def){
		Log.i("Calculator.getDamageEP","(int atk:" + atk + " , int def:" + def + " )");

		double r = Math.random() * 87 + 1;
		int rate = (int)r;
		int d = (atk * rate / 100) - (def / 2);
		if(d < 0){d = 1;}
		d += (atk / (int)r);

		Log.i("Calculator.getDamageEP","rate : " + rate + " / d : " + d);

		return d;
	}

	/**
	 * rate ranges from 66 to 99. 77% of atk is scaled by the rate and by (100 - def)%, with a
	 * floor of 1; the other 23% is added when a 1..101 roll exceeds cutSkill. For example, atk
	 * 100, def 20 and rate 90 give 77*90/100 = 69, times 0.8 = 55.2, plus 23 = 78. Defence 999
	 * drives the scaled part negative, so it floors to 1.
	 */
	private static int getDamageMagic(int atk,int def,int cutSkill,int ene_hp){

		int rate = (((int)((Math.random() * 100 + 1) / 3)) + 66);

		int subAtk = (atk * 23) / 100;
		int i = ((atk * 77) / 100);

		Log.w("Calculator.................","atk:" + i + " /rete:" + rate + " /def:" + def);

		float pr = 100 - def;
		Log.w("Calculator.................","pr:" + pr);

		float fd = ((((i * rate / 100)) * pr) / 100);

		if(fd < 1){fd = 1;}

		double r = Math.random() * 100 + 1;

		if(r > cutSkill){
			fd += subAtk;
		}


		int d = (int)fd;

		if(ene_hp > 0 && ene_hp < 500){
			if(d < 500){
				d = 499;
			}
		}

		return d;
	}

	/**
	 * Uses the weapons in StableStatus columns 14 and 15, or 16 and 17 when exhausted, when
	 * weaponLoser is set, or when column 14 is -999. Weight divided by column 5 is truncated and
	 * mapped so that 0..6 give 1, 2, 3, 5, 6, 8 and 10, and 7 or more gives 18.
	 */
	public static int getLoadingValue(int whoC){
		int item14 = StableStatus.int2Array[whoC][14];
		int item15 = StableStatus.int2Array[whoC][15];

		if(TemporaryStatus.int2Orijin[whoC][23] >= StableStatus.EXHAUSTED || StableStatus.weaponLoser || TemporaryStatus.int2Array[whoC][14] == -999){
			item14 = StableStatus.int2Array[whoC][16];
			item15 = StableStatus.int2Array[whoC][17];
		}

		float heavy = StatusView.getHeavyDobuleArms(whoC, item14,item15);
		float pow = TemporaryStatus.int2Array[whoC][5];
		heavy /= pow;
		int loadingValue = 0;
		int heav = (int)heavy;
		Log.i("!!! Calculator.getLoadingValue(" + whoC + ")","+++++ heavy : " + heavy);
		switch(heav){
		case 0:loadingValue = 1;break;
		case 1:loadingValue = 2;break;
		case 2:loadingValue = 3;break;
		case 3:loadingValue = 5;break;
		case 4:loadingValue = 6;break;
		case 5:loadingValue = 8;break;
		case 6:loadingValue = 10;break;
		}
		if(heav >= 7){loadingValue = 18;}

		return loadingValue;
	}

	public static void resetDamage200(){
		damage200 = 0;
	}

	public static void resetKillSwitchFailed(){
		killswitchFailed = false;
	}

	/**
	 * リコンロットが発動するか否か判定する
	 * @param who 判定するキャラクター
	 * @return 発動すればtrue
	 */
	private static boolean invocationOfRod(int who){
		int md = TemporaryStatus.int2Array[who][10];
		int base = 50;
		if(md > 20){
			base = 60;
			if(md > 60){base = 70;}
		}

		int rate = (md / 3) + base;
		double rand = Math.random() * 100;
		boolean success = false;
		int r = (int)Math.abs(rand);
		if(r < rate){
			success = true;
		}

		return success;
	}


	protected static void writeConsumableUse(int who,int kind){

			blueConsumableUse = 1000 + (kind * 10) + who;

	}

	/**
	 * Floors at zero, so repeated calls after expiry keep the value at 0.
	 */
	protected static void downConsumableUse(){
		blueConsumableUse -= 100;
		if(blueConsumableUse <= 0){
			blueConsumableUse = 0;
		}
	}

}
