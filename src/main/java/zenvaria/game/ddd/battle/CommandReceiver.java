/*
 * Chooses and queues battle commands for eight combatant slots: 0 to 2 are the party and 3 to 7
 * are the enemies. It also keeps short per-slot animation counters. setCommand is the automatic
 * entry point. Enemies draw from a weighted spell table or follow a scripted action pattern, while
 * party members go through the heal and attack heuristics in setCommandAtk or through
 * setCommand109. The setXxxByPlayer methods queue input for slot 0. A queued command is encoded as
 * an int in reservations[slot] and then registered by reserve under the first free handle from
 * BattleAct.handleC + 3, with reservationsHM mapping handle to slot. MP sits in TemporaryStatus
 * column 22 multiplied by 1000 and is charged as soon as a spell is queued; setHM must run first
 * because it allocates the shared arrays and the map.
 */
package zenvaria.game.ddd.battle;

import android.util.Log;

import java.util.HashMap;

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.StableStatus;
import zenvaria.game.ddd.map.MapAct;
import zenvaria.game.ddd.map.RandomMapEditor;

public class CommandReceiver
{
    /**
     * Time of the last setCommandByPlayer call in milliseconds; a call arriving within 1111 ms of
     * it queues nothing.
     */
    private static long playerActionTimeLock;
    /**
     * Forced target for a single-target spell. setCommand resets it to -99 each call and only
     * action pattern 4 sets it to a party slot, which setCommandMag then uses instead of its
     * random draw.
     */
    private static int fieldT;
    /**
     * Set when a pattern-178 enemy retaliates, so that setCommandMag aims at slot
     * Calculator.damage200 - 100 instead of a random party member.
     */
    private static boolean counterAttack200;
    /**
     * Step in the easy-battle sequence of setCommandAtk: 0 yields 46, 1 yields 57, 2 to 4 pick by
     * the larger recorded fire or bomb damage, and 5 or more leaves the red spell alone.
     */
    private static int ebPattern;
    /**
     * Number of the six scripted pattern-101 spells cast so far; setHM puts it back to 0.
     */
    private static int groupAction144;

    /**
     * Per-slot frame counters: setMoving and setActionR/setActionM1 load them, and the countDown
     * methods decrement them by one per call.
     */
    public static int[] atkMove;
    public static int[] magMove;
    public static int[] actionReceive;
    public static int[] actionReceiveM1;
    /**
     * Pending command per slot, 0 meaning none. Encodings: 3000 + target for an attack, 4000 +
     * skill*10 + target for an automatic spell, and commandNum*1000 (+ skill or item *10) + target
     * for player input. Example: skill 45 on slot 1 is 4451.
     */
    public static int[] reservations;
    /**
     * Handle to slot. Several handles can point to the same slot when more than one successful
     * queueing happens in one decision.
     */
    public static HashMap<Integer, Integer> reservationsHM;

    /**
     * Column 23 thresholds. At 150 or more, a party member at magic level 0 can hold back from
     * attacking. At 75 or more, the easy-battle sequence can replace its red spell.
     */
    public static final int EXHAUSTED1ST = 150;
    public static final int EXHAUSTED2ND = 75;

    /**
     * Armed by setIkenie; countDownDeath fires its delayed skill-52 cast only while this is true.
     */
    private static boolean ikenie;
    /**
     * Countdown for that cast. reset stores 21000 + caster slot after skill 91 and countDownDeath
     * takes 1000 per call, so the bare slot number remains after 21 calls.
     */
    public static int ikenieCount;
    
    /**
     * Allocates all per-slot arrays for slots 0 to 7 plus the handle map, and restarts the
     * easy-battle and group sequences. Calling it again discards every pending reservation.
     */
    public static void setHM()
    {
        reservations = new int[8];      //  各キャラの予約コマンド
        reservationsHM = new HashMap<Integer, Integer>();    //  予約ハンドル -> キャラ番号
        atkMove = new int[8];
        magMove = new int[8];
        actionReceive = new int[8];
        actionReceiveM1 = new int[8];
        ebPattern = 0;
        groupAction144 = 0;
    }

    public static void setCommand(int cNum)
    {   //  敵・味方の唯一のCommand受領
        Log.w("CommandReceiver", ">>> setCommand(" + cNum + ")");

        // ran is a 0 to 99 roll; for enemies it decides between a plain attack and a slot of the
        // spell table.
        double random = Math.random() * 100;
        int ran = (int)random;
        // Column 100 holds the action pattern that selects every scripted branch below.
        int n = TemporaryStatus.int2Array[cNum][100];  //  行動パターン
        Log.w("CommandReceiver", "int2Array[" + cNum + "][100] = " + n);

        // Patterns 10 to 99 fix the roll. For example, 12 gives ran 1, which attacks whenever
        // attack weight is left, and 13 gives ran 99, which casts from skill[9], the first table
        // entry, unless the enemy has no spell weights.
        if (TemporaryStatus.int2Array[cNum][100] >= 10 && TemporaryStatus.int2Array[cNum][100] < 100) {
            Log.w("***CommandReceiver", "int2Array[" + cNum + "][100] = " + n);
            if (n % 2 == 0) {
                ran = 1;
            } else {
                ran = 99;
            }
        }

        // attackC forces a plain attack in the enemy table draw.
        boolean attackC = false;
        fieldT = -99;
        // Pattern 4 scans living party members. Those with column 101 or 102 above 0, and those
        // with column 108 at 0 and odd HP, become fieldT, with later slots overriding earlier
        // ones.
        if (TemporaryStatus.int2Array[cNum][100] == 4) {
            int counter = 0;
            int counter2 = 0;
            int maxP = 0;
            for (int i = 0; i < 3; i++) {
                int hp = TemporaryStatus.int2Array[i][21];
                if (hp > 0) {
                    counter++;
                    int ref = TemporaryStatus.int2Array[i][101];
                    int shi = TemporaryStatus.int2Array[i][102];
                    if (ref > 0 || shi > 0) {
                        fieldT = i;
                        maxP++;
                    }
                    int stone = TemporaryStatus.int2Array[i][108];
                    if (stone == 0) {
                        if (hp % 2 == 1) {
                            fieldT = i;
                        }
                    } else {
                        counter2++;
                    }
                }
            }

            // A plain attack is forced when every living member has column 108 set, which includes
            // nobody being alive, or when nobody has column 101 or 102 above 0.
            if (counter == counter2) {
                attackC = true;
            }
            if (maxP == 0) {
                attackC = true;
            }
        }

        if (cNum >= 3) {    //  敵
            // The table has ten slots. atkRate starts at 10 and loses each spell's weight, so a
            // weight is a chance in tenths of the roll.
            int atkRate = 10;
            int[] skill = new int[10];
            int skillhead = 9;
            boolean shieldAct = false;
            int fig = 0;
            int i;
            int counter;
            //  所持魔法の値から使用候補表を作る
            for (i = 41; i < 100; i++) {
                // Columns 41 to 99 hold spell weights, and 99 counts as 0. Each weight fills that
                // many slots of skill from index 9 downward until all ten are used.
                int value = TemporaryStatus.int2Array[cNum][i];
                if (value == 99) {
                    value = 0;
                }
                // Column 45 is skipped when the enemy is at full HP or has column 102 at 10 or
                // more, and its weight moves to the next column. Example: weight 2 on 45 at full
                // HP with weight 1 on 46 gives 46 a weight of 3.
                if (i == 45) {
                    int hp = TemporaryStatus.int2Array[cNum][21];
                    int mhp = TemporaryStatus.int2Array[cNum][3];
                    int sh = TemporaryStatus.int2Array[cNum][102];
                    Log.i("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!", "hp " + hp + " / " + mhp + "   : sh " + sh);
                    if (hp >= mhp || sh >= 10) {    //  45が不要なら次の魔法に回す
                        fig = value;
                        value = 0;
                        shieldAct = true;
                    }
                } else if (shieldAct) {
                    value += fig;
                    shieldAct = false;
                }
                atkRate -= value;
                Log.i("!!! !!! !!! !!! !!!", "i:" + i + " / value:" + value);
                // When skillhead drops below 0 no later spell enters the table, yet atkRate keeps
                // shrinking by their weights.
                if (value > 0 && skillhead >= 0) {
                    counter = 0;
                    while (true) {
                        Log.w("***CommandReceiver: val:" + value, "atkRate:" + atkRate + " / skillhead:" + skillhead);
                        skill[skillhead] = i;
                        value--;
                        skillhead--;
                        // counter caps one spell's inner fill loop at 100 passes.
                        if (value <= 0 || counter > 99) {
                            break;
                        }
                        Log.w("***", "counter : " + counter + " / skillhead : " + skillhead);
                        if (skillhead < 0) {
                            break;
                        }
                        counter++;
                    }
                }
            }
            counter = 0;
            while (true) {
                // When the weights total 10 or less, the filled slots run from 9 down to atkRate,
                // so a roll of atkRate*10 or more lands on a filled slot after /10. Example:
                // weight 3 on 46 and 2 on 57 give atkRate 5, skill[7..9] = 46 and skill[5..6] =
                // 57. A roll of 73 casts skill[7], which is 46, and a roll of 42 attacks.
                if (ran < atkRate * 10 || attackC) {
                    setCommandAtk(cNum);
                    break;
                }
                ran /= 10;
                // A spell above BattleAct.magicLV forces a fresh roll. After three failed draws
                // the loop ends without queuing anything here.
                if (BattleAct.magicLV >= Magics.getMagicLevel(skill[ran])) {
                    setCommandMag(cNum, skill[ran]);
                    Log.i("CommandReceiver", "ran " + ran + " / skill[" + ran + "] " + skill[ran]);
                    Log.i("CommandReceiver", "getMagicLV : " + Magics.getMagicLevel(skill[ran]));
                    break;
                }
                random = Math.random() * 100;
                ran = (int) random;
                if (++counter > 2) {
                    int value = TemporaryStatus.int2Array[cNum][109];
                    int i1 = value / 10 * 10 + 1;
                    break;
                }
            }
            // The scripted patterns below run after the table draw. Each successful setCommandMag
            // overwrites reservations[cNum] and registers one more handle.
            String monName = TemporaryStatus.charName.get(cNum);
            // Pattern 101 casts 90, 90, 94, 97, 98 and 77 on successive calls, after which only
            // the table draw acts.
            if (n == 101 && groupAction144 < 6) {   //  集団行動の順番
                switch (groupAction144) {
                    case 0:
                        setCommandMag(cNum, 90);
                        break;
                    case 1:
                        setCommandMag(cNum, 90);
                        break;
                    case 2:
                        setCommandMag(cNum, 94);
                        break;
                    case 3:
                        setCommandMag(cNum, 97);
                        break;
                    case 4:
                        setCommandMag(cNum, 98);
                        break;
                    case 5:
                        setCommandMag(cNum, 77);
                        break;
                    default:
                        break;
                }
                groupAction144++;
            }
            // Chain 111 casts 85 and becomes 112, 112 casts 94 and becomes 113, and 113 casts 88
            // while TemporaryStatus.reInforcement is above 0. setActionPattern does not change the
            // local n, so only one step fires per call.
            if (n == 113 && TemporaryStatus.reInforcement > 0) {
                setCommandMag(cNum, 88);
            }
            if (n == 112) {
                setCommandMag(cNum, 94);
                TemporaryStatus.setActionPattern(cNum, 113);
            }
            if (n == 111) {
                setCommandMag(cNum, 85);
                TemporaryStatus.setActionPattern(cNum, 112);
            }
            // 125 is turned into 121 ahead of the 121 check, so the cycle restarts in the same
            // call. The cycle is: 121 casts 67 and sets speed 255, 122 and 123 cast 67, and 124
            // casts 82 and sets speed 4.
            if (n == 125) {
                n = 121;
            }
            if (n == 124) {
                setCommandMag(cNum, 82);
                TemporaryStatus.setActionPattern(cNum, 125);
                TemporaryStatus.changeSpeed(cNum, 4);
            }
            if (n == 123) {
                setCommandMag(cNum, 67);
                TemporaryStatus.setActionPattern(cNum, 124);
            }
            if (n == 122) {
                setCommandMag(cNum, 67);
                TemporaryStatus.setActionPattern(cNum, 123);
            }
            if (n == 121) {
                setCommandMag(cNum, 67);
                TemporaryStatus.setActionPattern(cNum, 122);
                TemporaryStatus.changeSpeed(cNum, 255);
            }
            // Pattern 178 answers a Calculator.damage200 above 99 with spell 78 aimed at slot
            // damage200 - 100, for example 101 aims at party slot 1, and then clears that value.
            counterAttack200 = false;
            if (n == 178 && Calculator.damage200 > 99) {    //  反撃
                counterAttack200 = true;
                setCommandMag(cNum, 78);
                Calculator.resetDamage200();
            }
            // Pattern 201 looks only at the first enemy slot whose column 1 is 666 and may cast 45
            // on it.
            if (n == 201) {
                boolean shield = false;
                for (i = 3; i < 8; i++) {
                    int mhp = TemporaryStatus.int2Array[i][3];
                    int hp = TemporaryStatus.int2Array[i][21];
                    int type = TemporaryStatus.int2Array[i][1];
                    int shie = TemporaryStatus.int2Array[i][102];
                    if (type != 666) {
                        continue;
                    }
                    // Caster and target are packed as caster*1000 + target. setCommandMag unpacks
                    // them only in its range-3 branch, by %10 and /1000, which needs a target
                    // below 10.
                    int val = cNum * 1000 + i;  //  術者*1000+対象
                    if (shie > 0 || hp <= 0) {
                        shield = true;
                    }
                    // HP is floored at 1 so the ratio below never divides by zero.
                    if (hp <= 0) {
                        hp = 1;
                    }
                    // Max HP over HP in tenths; 12 or more means HP is at about five sixths of max
                    // or lower. Example: max 500 and HP 400 give 5000 / 400 = 12, so 45 is cast on
                    // it.
                    if (mhp * 10 / hp >= 12 && !shield) {
                        setCommandMag(val, 45);
                    }
                    break;
                }
                // If the guarded enemy is dead or already has column 102, then from magic level 5
                // up the caster casts 45 on itself when its own column 102 is below 1.
                if (shield && BattleAct.magicLV > 4) {
                    int shie = TemporaryStatus.int2Array[cNum][102];
                    if (shie < 1) {
                        setCommandMag(cNum, 45);
                    }
                }
            }
            // Patterns 596 to 599 become 601, 701, 801 or 901 once exactly one enemy slot has HP
            // above 0. The cycle code below then stores the following step.
            if (n > 595 && n < 600) {   //  最後の1体になったら行動パターン変更
                int alive = 0;
                for (i = 3; i < 8; i++) {
                    int hp = TemporaryStatus.int2Array[i][21];
                    if (hp > 0) {
                        alive++;
                    }
                }
                if (alive == 1) {
                    if (n == 596) {
                        n = 601;
                    } else if (n == 597) {
                        n = 701;
                    } else if (n == 598) {
                        n = 801;
                    } else if (n == 599) {
                        n = 901;
                    }
                }
            }
            Log.i("*@*@: *@*@: *@*@:", "*@*@: *@*@: *@*@: *@*@: *@*@: " + monName + " / n:" + n);
            // 601 and 602 only alternate the stored pattern and add no command beyond the table
            // draw.
            if (n > 600 && n < 603) {
                if (++n >= 603) {
                    n = 601;
                }
                TemporaryStatus.setActionPattern(cNum, n);
            } else if (n > 700 && n < 704) {
                if (monName.equals("\u30c7\u30e9\u30a2\u30e1\u30fc\u30d0")) {
                    if (n == 701) {
                        setCommandMag(cNum, 79);
                    } else if (n == 702) {
                        setCommandMag(cNum, 84);
                    } else if (n == 703) {
                        setCommandAtk(cNum);
                    }
                }
                if (monName.equals("\u30d0\u30b0\u30b7\u30e3\u30fc\u30de\u30f3")) {
                    if (n == 701) {
                        // This monster casts 45 on itself while its column 102 is 0 and attacks
                        // otherwise.
                        int s102 = TemporaryStatus.int2Array[cNum][102];
                        if (s102 == 0) {
                            setCommandMag(cNum, 45);
                        } else {
                            setCommandAtk(cNum);
                        }
                    } else if (n == 702) {
                        setCommandAtk(cNum);
                    } else if (n == 703) {
                        setCommandAtk(cNum);
                    }
                }
                if (++n >= 704) {
                    n = 701;
                }
                TemporaryStatus.setActionPattern(cNum, n);
            } else if (n > 800 && n < 805) {
                if (monName.equals("\u30ad\u30a4\u30ed\u30aa\u30cb\u30af\u30b5")) {
                    if (n == 801) {
                        setCommandMag(cNum, 78);
                    } else if (n == 802) {
                        setCommandMag(cNum, 98);
                    } else if (n == 803) {
                        setCommandAtk(cNum);
                    } else if (n == 804) {
                        setCommandMag(cNum, 92);
                    }
                }
                if (monName.equals("\u30ec\u30a4\u30b9")) {
                    if (n == 801) {
                        setCommandMag(cNum, 96);
                    } else if (n == 802) {
                        setCommandMag(cNum, 97);
                    } else if (n == 803) {
                        setCommandMag(cNum, 84);
                    } else if (n == 804) {
                        setCommandMag(cNum, 84);
                    }
                }
                if (++n >= 805) {
                    n = 801;
                }
                TemporaryStatus.setActionPattern(cNum, n);
            } else if (n > 900 && n < 906) {
                if (++n >= 906) {
                    n = 901;
                }
                TemporaryStatus.setActionPattern(cNum, n);
            }
        }

        else{   //  味方
            boolean def = false;
            // def is set only for slot 2, while slot 0's column 102 is below 10 and magic level is
            // below 4.
            if (cNum == 2 && TemporaryStatus.int2Array[0][102] < 10 && BattleAct.magicLV < 4) {
                def = true;
            }
            // The scripted 45 on slot 0 also needs event level 1017 at map position 0,0. If that
            // branch is taken with too little MP, nothing is queued, because the other branches
            // are skipped.
            if(MainActivity.eventLevel == 1017 && MapAct.ax == 0 && MapAct.ay == 0 && def){
                int magic = 45;
                int smp = Magics.getMagicPoint(magic);
                // Column 22 holds MP times 1000. Integer division drops the remainder and the
                // write-back of (cmp - smp) * 1000 drops it as well; for example 12345 with cost 5
                // leaves 7000.
                int cmp = TemporaryStatus.int2Array[cNum][22]/1000;
                if(cmp >= smp && BattleAct.magicLV >= Magics.getMagicLevel(magic)){
                    reservations[cNum] = magic * 10 + 4000;    //  対象は0号
                    reserve(cNum);
                    TemporaryStatus.int2Array[cNum][22] = (cmp - smp) * 1000;
                }
            }
            else if(TemporaryStatus.int2Array[cNum][109] < 10){
                setCommandAtk(cNum);
            }
            else{   // 109
                setCommand109(cNum);    //reserve()内包
            }
        }
        Log.w("CommandReceiver FINISH", ">>> setCommand(" + cNum + ")   FINISH");
    }


    private static void setCommandAtk(int cNum)
    {   //  攻撃,魔法モーション(Attacker側事前Commit)
        boolean attackT = false;
        int atkTarget = -1;
        boolean exhaustedDef = false;
        boolean barrierF_Enemy = false;
        int redMagic = -1;
        int blueMagic = -1;

        // Slots above 2 are enemies, and their attacks target the party.
        if (cNum > 2) attackT = true;   //  攻撃相手は味方
        if (attackT) {  //  敵が味方を攻撃
            boolean one = false;
            // Each pass takes slot num when the roll is under 50 and slot i itself is alive. At i
            // = 0 an even roll with slot 1 alive sets num to 1 and marks one, and at i = 1 that
            // mark points num to slot 0 if it is alive. Slot 2 is the fallback at i = 2 when
            // alive.
            for (int i = 0; i < 3; i++) {
                double random = Math.random() * 100;
                int ra = (int)random;
                int num = i;
                int hp = TemporaryStatus.int2Array[1][21];
                if (i == 0 && ra % 2 == 0 && hp > 0) {
                    num = 1;
                    one = true;
                }
                hp = TemporaryStatus.int2Array[0][21];
                if (i == 1 && one && hp > 0) {
                    num = 0;
                }

                hp = TemporaryStatus.int2Array[i][21];
                if(random < 50 && hp > 0){
                    atkTarget = num;
                    break;
                }
                hp = TemporaryStatus.int2Array[2][21];
                if(i == 2 && hp > 0) atkTarget = 2;
            }
            try {
                // A target whose StableStatus column 11 is 179 triggers one more roll. The catch
                // absorbs the index error when atkTarget is still -1.
                if (StableStatus.int2Array[atkTarget][11] == 179) {    //  もう一度選び直す
                    for (int i = 0; i < 3; i++) {
                        double random = Math.random() * 100;
                        int ra = (int) random;
                        int num = i;
                        int hp = TemporaryStatus.int2Array[1][21];
                        if (i == 0 && ra % 2 == 0 && hp > 0) {
                            num = 1;
                            one = true;
                        }
                        hp = TemporaryStatus.int2Array[0][21];
                        if (i == 1 && one && hp > 0) {
                            num = 0;
                        }
                        hp = TemporaryStatus.int2Array[i][21];
                        if (random < 50 && hp > 0) {
                            atkTarget = num;
                            break;
                        }
                        hp = TemporaryStatus.int2Array[2][21];
                        if (i == 2 && hp > 0) atkTarget = 2;
                    }
                }
            } catch (Exception e) {}

            // If neither roll picked anyone, the first living party member is used.
            if(atkTarget == -1){    //  生存している最初の味方
                for (int i = 0; i < 3; i++){
                    int hp = TemporaryStatus.int2Array[i][21];
                    if(hp > 0){
                        atkTarget = i;
                        break;
                    }
                }
            }
        }

        else {        //  味方が敵を攻撃
            // alive counts living party members; it scales the heal weights and gates the final
            // hold-back rule.
            int alive = 0;
            for (int i = 0; i < 3; i++) {
                int hp = TemporaryStatus.int2Array[i][21];
                if (hp > 0) {
                    alive++;
                }
            }

            int exhausted = TemporaryStatus.int2Array[cNum][23]; //  EXHAUSTED1ST
            // exhaustedDef means holding back: column 23 at 150 or more at magic level 0,
            // cancelled when the member's own column 38 is above 0.
            if (exhausted >= EXHAUSTED1ST && BattleAct.magicLV == 0) {
                exhaustedDef = true;
            }

            int selfBarrier = TemporaryStatus.int2Array[cNum][38];
            if (selfBarrier > 0) {
                exhaustedDef = false;
            }

            // barrierF_Enemy is set when any living enemy has column 38 above 0, and it overrides
            // holding back so that an attack is still queued.
            for (int i = 3; i < 8; i++) {
                int barrier = TemporaryStatus.int2Array[i][38];
                int hp = TemporaryStatus.int2Array[i][21];
                if (barrier > 0 && hp > 0) {
                    barrierF_Enemy = true;
                }
            }

            if (exhausted >= EXHAUSTED1ST) {
                Log.i("------------------", "@@@ cNum:" + cNum);
                Log.i("------------------", "@@@ eDef:" + exhaustedDef + " /bF_E:" + barrierF_Enemy);
            }
            int counter = 0;
            // The default skill is a random one of 45 to 64. With raw column 22 above 10 it is
            // replaced by getBestMagic on RandomMapEditor.bf 4 or more when the member knows 59 or
            // 64, and otherwise by getBestMagicLowLevel.
            double r1 = Math.random() * 20;
            int skill = 45 + (int) r1;
            if (TemporaryStatus.int2Array[cNum][22] > 10) {
                if (RandomMapEditor.bf >= 4 && (TemporaryStatus.int2Array[cNum][59] != 0 || TemporaryStatus.int2Array[cNum][64] != 0)) {
                    skill = getBestMagic(cNum, skill);
                } else {
                    skill = getBestMagicLowLevel(cNum, skill);
                }
            }
            boolean unEscapable = false;
            // unEscapable: slot 0 is down, slot 2's column 102 is below 10, and slot 2 still has
            // at least 20 HP.
            int otsuHP = TemporaryStatus.int2Array[0][21];
            int zHP = TemporaryStatus.int2Array[2][21];

            if (otsuHP <= 0) {
                int zShield = TemporaryStatus.int2Array[2][102];
                if (zShield < 10) {
                    unEscapable = true;
                    if (zHP < 20) {
                        unEscapable = false;
                    }
                }
            }

            // damageC is the heal target, with -1 meaning none.
            int damageC = -1;
            // When slot 2 knows 54 and magic level is 3 or more, this loop looks for the member
            // missing the most HP. It stops at the first member with HP 0 or below, and a column
            // 102 of exactly 1 cuts the weight to a third.
            if (TemporaryStatus.int2Array[2][54] > 0 && BattleAct.magicLV >= 3) {
                int maxD = -1;
                for (int i = 0; i < 3; i++) { //  フィールド上キャラ
                    int mhp = TemporaryStatus.int2Array[i][3];
                    int hp = TemporaryStatus.int2Array[i][21];
                    int shield = TemporaryStatus.int2Array[i][102];
                    if (hp <= 0) break;
                    int d = mhp - hp;
                    if (shield == 1) {
                        d = d / 3;
                    }
                    if (d > maxD) {
                        // A candidate must be missing more than half its max HP, or be under 200
                        // HP and not full, and must also have column 102 below 10 and HP above 1.
                        if (d > mhp / 2 || (hp < 200 && hp < mhp)) {
                            if (shield < 10 && hp > 1) {
                                maxD = d;
                                if (BattleAct.magicLV >= 5) {
                                    if (mhp - hp > 200) {
                                        damageC = i;
                                        skill = 54;
                                    } else {
                                        damageC = i;
                                        skill = 45;
                                    }
                                } else {
                                    damageC = i;
                                    skill = 45;
                                }
                            }
                        }
                    }
                    // At magic level 5 or more, a member at exactly 1 HP gets 54 regardless of the
                    // weights.
                    if (hp == 1 && BattleAct.magicLV >= 5) {
                        damageC = i;
                        skill = 54;
                    }
                }
            }
            else {
                // Otherwise the weights grow as allies fall: 2 alive gives (d + 30) * 2 and 1
                // alive gives (d + 70) * 3. Example: max 300 at 100 HP is d 200, which weighs 460
                // with two alive.
                int maxD = -1;
                for (int i = 0; i < 3; i++) {
                    int mhp = TemporaryStatus.int2Array[i][3];  //  最大HP
                    int hp = TemporaryStatus.int2Array[i][21];
                    int shield = TemporaryStatus.int2Array[i][102];
                    Log.i("@@@ i " + i, "mhp:" + mhp + " /hp:" + hp + " /shield:" + shield);
                    int d = mhp - hp;
                    if (alive == 2) {
                        d = (d + 30) * 2;
                    } else if (alive == 1) {
                        d = (d + 70) * 3;
                    }
                    Log.i("++CommandReceiver / cNum:" + cNum, "damageC:"+ damageC + " ***** i:" + i + " d:" + d);
                    if (d > maxD) {
                        if (d > mhp / 2 || (hp < 200 && hp < mhp)) {
                            if (shield < 10 && hp > 1) {
                                damageC = i;
                                maxD = d;
                                skill = 45;
                                Log.i("++CommandReceiver", "<" + i + "> ++ skill : " + skill);
                            }
                        }
                    }
                }
                int zhp = TemporaryStatus.int2Array[2][21];
                // Slot 2 under 55 HP, knowing 49 and at magic level 3 or more, switches the skill
                // to 49, which the blue path aims at the caster.
                if (zhp < 55 && TemporaryStatus.int2Array[2][49] > 0 && BattleAct.magicLV >= 3) {
                    skill = 49;
                }
            }

            boolean meltC = false;
            // Skill 63 on slot 0 needs slot 2 to know 63, slot 0's column 40 above 0, slots 1 and
            // 2 together holding HP plus column 102 above 600, and magic level 7.
            if (TemporaryStatus.int2Array[2][63] > 0) {
                boolean isOtsuAlive = true;
                if (TemporaryStatus.int2Array[0][40] > 0) {
                    isOtsuAlive = false;
                }
                int safeValue = 0;
                for (int i = 1; i < 3; i++) {
                    safeValue += TemporaryStatus.int2Array[i][21];
                    safeValue += TemporaryStatus.int2Array[i][102];
                }
                if (!isOtsuAlive && safeValue > 600 && BattleAct.magicLV >= 7) {
                    skill = 63;
                    damageC = 0;
                }
            }

            if (unEscapable && !meltC) {
                // While slot 2 keeps column 102 at 10 or more, later checks override earlier ones.
                // The priority is 64, then 59, then the handleC % 3 pick of 46, 57 or 58, then 52,
                // each only if slot 2's column for it is above 0.
                if (TemporaryStatus.int2Array[2][102] >= 10) {  //  Zにシールドがある場合
                    if (TemporaryStatus.int2Array[2][52] > 0) {
                        skill = 52;
                    }
                    int randomM = BattleAct.handleC % 3;
                    if (randomM == 0) randomM = 46;
                    if (randomM == 1) randomM = 57;
                    if (randomM == 2) randomM = 58;
                    if (TemporaryStatus.int2Array[2][randomM] > 0) {
                        skill = randomM;
                    }
                    if (TemporaryStatus.int2Array[2][59] > 0) {
                        skill = 59;
                    }
                    if (TemporaryStatus.int2Array[2][64] > 0) {
                        skill = 64;
                    }
                } else {    // Zのシールドが切れてれば
                    // Once slot 2's column 102 has fallen, slot 2 is healed with 45 instead.
                    damageC = 2;
                    skill = 45;
                }
            }

            Log.i("+++CommandReceiver", "*** cNum:" + cNum + " / skill:" + skill);
            int smp = Magics.getMagicPoint(skill);
            int cmp = TemporaryStatus.int2Array[cNum][22]/1000;
            // The caster must know the skill and afford it. A skill with hit chance above 0, or
            // 52, becomes the red spell.
            if (TemporaryStatus.int2Array[cNum][skill] > 0) {
                int magicalP = TemporaryStatus.int2Array[cNum][9];

                Log.i("+++CommandReceiver", "*** cmp:" + cmp + " / sMP:" + smp);
                if (cmp >= smp) {
                    if (Magics.getMagicHit(skill, magicalP) > 0.0F || skill == 52) {    //  キリングマジック
                        if (BattleAct.magicLV >= Magics.getMagicLevel(skill)) {
                            redMagic = skill;
                        }
                    }
                    // The blue path queues immediately with the heal target and charges MP, but
                    // only with a target set and a caster other than slot 0. It wins at the end
                    // because the red branch runs only while blueMagic is -1.
                    if (Magics.getMagicOfBlue(skill, magicalP, 0, 0, 0, true) > -1) {
                        if (BattleAct.magicLV >= Magics.getMagicLevel(skill)) {
                            if (damageC != -1 && cNum != 0) {
                                if (skill == 49) damageC = cNum;
                                reservations[cNum] = skill * 10 + 4000 + damageC;
                                TemporaryStatus.int2Array[cNum][22] = (cmp - smp) * 1000;
                                blueMagic = skill;
                            }
                        }
                    }
                }
            }
            // Slot 0 never takes a spell here and ends with an attack or nothing.
            if (cNum == 0) {
                blueMagic = redMagic = -1;
            }
            // Draws a random living enemy of slots 3 to 7 whose type is not 999. While holding
            // back against an enemy barrier the loop does not break early, so atkTarget keeps the
            // last valid draw once the counter passes 9999.
            while (true) {
                double random = Math.random() * 100;
                int ra = (int) random;
                int n = ra % 5 + 3;
                int hp = TemporaryStatus.int2Array[n][21];
                int monSpType = TemporaryStatus.int2Array[n][1];
                if (hp > 0 && monSpType != 999) {
                    atkTarget = n;
                    if (!exhaustedDef || !barrierF_Enemy) {
                        break;
                    }
                    int ba = TemporaryStatus.int2Array[cNum][38];
                    if (ba > 0) {
                        break;
                    }
                }
                if (counter > 9999) {
                    break;
                }
                counter++;
            }
            // With all three allies alive, a member holding back with no enemy barrier also drops
            // any spell.
            if (exhaustedDef && !barrierF_Enemy && alive == 3) {
                blueMagic = redMagic = -1;
            }
            Log.w("CommandReceiver", "setCommand(" + cNum + ")   atkTarget:" + atkTarget);
        }
        int cd_killswitch = 0;
        // The target's column 76 below 0 turns a queued 52 into a plain attack. The catch absorbs
        // an invalid target index.
        try {
            cd_killswitch = TemporaryStatus.int2Array[atkTarget][76];
        } catch (Exception e) {}
        if (redMagic == 52 && cd_killswitch < 0) {
            redMagic = -1;
        }
        if (redMagic == -1 && blueMagic == -1) {  //  攻撃   --  WARNING!!!!  --
            // A member holding back with no enemy barrier leaves reservations untouched.
            if (!exhaustedDef || barrierF_Enemy) {    //  攻撃を仕掛ける
                reservations[cNum] = atkTarget + 3000;
            }
        } else if(blueMagic == -1){  //  魔術モーション
            // The easy-battle override needs column 23 at 75 or more, magic level 3 to 6 and
            // BattleAct.easyBattle. The checks run from step 2-4 down to step 0, so one call
            // advances one step only.
            if (TemporaryStatus.int2Array[cNum][23] >= EXHAUSTED2ND && BattleAct.magicLV < 7 && BattleAct.magicLV >= 3 && BattleAct.easyBattle) {
                if (ebPattern >= 2 && ebPattern <= 4) {
                    if (Calculator.damageMagicOfFire >= Calculator.damageMagicOfBomb) {
                        redMagic = 46;
                    } else {
                        redMagic = 57;
                    }
                    ebPattern++;
                }
                if (ebPattern == 1) {
                    redMagic = 57;
                    ebPattern = 2;
                }
                if (ebPattern == 0) {
                    redMagic = 46;
                    ebPattern = 1;
                }
            }
            int range = Magics.getMagicRange(redMagic);
            // Range-0 spells use target 9, the same value setCommandMag keeps for ranges it does
            // not handle.
            if (range == 0) atkTarget = 9;
            int smp = Magics.getMagicPoint(redMagic);
            int cmp = TemporaryStatus.int2Array[cNum][22]/1000;
            // With too little MP the red spell is not queued.
            if (cmp >= smp) {
                reservations[cNum] = redMagic * 10 + 4000 + atkTarget;    //  Magic  WARNING!!!!
                TemporaryStatus.int2Array[cNum][22] = (cmp - smp) * 1000;    //  WARNING!!!!
            }
        }
        // reserve runs on every path, including those that queued nothing in this call.
        reserve(cNum);
    }


    private static void setCommandMag(int cNum, int skill)
    {   //  魔法コマンド予約
        Log.w("CommandReceiver.setCommandMag", "cNum:" + cNum + " / skill:" + skill);
        boolean attackT = false;
        if (cNum > 2) attackT = true;

        // Range 1 picks a single target, range 3 a group target and range 4 the caster itself; any
        // other range keeps target 9.
        int lg = Magics.getMagicRange(skill);
        int target = 9;
        if(lg == 1){    //  単一
            // Draws slots 0 to 7 until it hits a living member of the opposite side, so it only
            // returns once such a member exists.
            while (true) {
                double random = Math.random() * 88;
                int ra = (int) random;
                int n = ra % 8;
                int hp = TemporaryStatus.int2Array[n][21];
                if (attackT) {
                    if (n < 3 && hp > 0) {  //  生きていればターゲット
                        target = n;
                        break;
                    }
                }
                else {
                    if (n > 2 && hp > 0) {
                        target = n;
                        break;
                    }
                }
            }

            // fieldT and the counter-attack target override the random draw.
            if (fieldT >= 0) {
                target = fieldT;
            }

            if (cNum > 2 && counterAttack200) {
                target = Calculator.damage200 - 100;
            }
        }
        else if(lg == 3){   //  全体
            // For skill 91, among living enemies with column 31 at 0 other than the caster, an
            // even handleC keeps the highest such slot and an odd one keeps the lowest.
            if(skill == 91){
                if(BattleAct.handleC % 2 == 0){
                    for (int i = 3; i < 8; i++) {
                        int r = TemporaryStatus.int2Array[i][31];
                        int hp = TemporaryStatus.int2Array[i][21];
                        if (r == 0 && hp > 0 && i != cNum) {
                            target = i;
                        }
                    }
                } else {
                    for (int i = 7; i > 2; i--) {
                        int r = TemporaryStatus.int2Array[i][31];
                        int hp = TemporaryStatus.int2Array[i][21];
                        if (r == 0 && hp > 0 && i != cNum) {
                            target = i;
                        }
                    }
                }
            }
            // Unpacks the pattern-201 value; for example 4003 gives target 3 and caster 4.
            if(cNum > 1000){    //  術者*1000+対象
                target = cNum % 10;
                cNum /= 1000;
            }
            // With no target chosen, the group spell targets the caster.
            if(target == 9) target = cNum;
        }
        else if(lg == 4){   //  自分
            target = cNum;
        }
        Log.i("!!! $$$  %%% CommandReceiver", TemporaryStatus.charName.get(cNum) + " / skill : " + skill);
        // Example: skill 53 on slot 3 encodes as 4533.
        int reserved = skill * 10 + 4000 + target;
        int smp = Magics.getMagicPoint(skill);
        int cmp = TemporaryStatus.int2Array[cNum][22]/1000;
        Log.i("!!! $$$ %%% CommandReceiver", "smp: " + smp + " / cmp:" + cmp);

        // Group casts of 53 or 55 are refused, by forcing cmp to -1, when the target's column 101
        // or 102 respectively has a nonzero last digit.
        if (lg == 3) {  //  全体  重複しないもの
            if(TemporaryStatus.int2Array[target][101] % 10 != 0 && skill == 53){ //  レフレクシオン
                cmp = -1;
            }
            if(TemporaryStatus.int2Array[target][102] % 10 != 0 && skill == 55){ //  プロテクション
                cmp = -1;
            }
        }
        if(cmp >= smp){
            // The reservation is written before reserve so the new handle refers to a filled
            // command, and MP is charged afterwards.
            reservations[cNum] = reserved;
            Log.i("***CommandReceiver", "reservations[" + cNum + "] " + reserved);
            Log.i("***CommandReceiver", "+++++++++++++++++++b mp: " + TemporaryStatus.int2Array[cNum][22]);
            reserve(cNum);
            TemporaryStatus.int2Array[cNum][22] = (cmp - smp) * 1000;
            Log.i("***CommandReceiver", "+++++++++++++++++++a mp: " + TemporaryStatus.int2Array[cNum][22]);
        }
    }

    public static void setCommandByPlayer(int commandNum, int target)
    {   //  Player側攻撃
        // Player attack encoding: commandNum * 1000 + target.
        int command = commandNum * 1000;
        long nowT = System.currentTimeMillis();
        // For a type-999 target, 10000 draws keep the last living enemy of another type; if none
        // exists, the original target stays.
        if (TemporaryStatus.int2Array[target][1] == 999) {
            int tempS = 0;
            while (true) {
                double random = Math.random() * 100;
                int ra = (int) random;
                int n = ra % 5 + 3;
                int hp = TemporaryStatus.int2Array[n][21];
                int monSpType = TemporaryStatus.int2Array[n][1];
                if (hp > 0 && monSpType != 999) {
                    target = n; //  生きているものの1つをランダムに指定
                }
                if (tempS > 9999) {
                    break;
                }
                tempS++;
            }
        }
        // Queues only when slot 0 has nothing pending and more than 1111 ms have passed. When
        // BattleAct.seeTarget is false, setCommand(0) chooses the action instead of the given
        // target.
        if (reservations[0] == 0 && nowT - playerActionTimeLock > 1111) {  //  (1.111秒のインターバル時間)
            Log.w("CommandReceiver *****while", "reservations[0] " + reservations[0]);
            if (!BattleAct.seeTarget) {
                setCommand(0);
            } else {
                reservations[0] = command + target;
                reserve(0);
            }
        }
        // Refreshed on every call, accepted or refused, so calls closer than 1111 ms apart keep
        // being refused.
        playerActionTimeLock = System.currentTimeMillis();
        Log.i("%%$%% CommandReceiver *****after///", "reservations[0] " + reservations[0]);
    }

    public static void setMagicCommandByPlayer(int commandNum, final int skill, int target)
    {
        Log.e("CommandReceiver.setMagicCommandBy", "ByPlayer(" + commandNum + ", " + skill + ", " + target + ")");

        // Example: commandNum 4, skill 46 and target 5 encode as 4465.
        int command = commandNum * 1000 + skill * 10;

        // Targets of 8 or more are not slot indexes, so the type check is skipped for them.
        if (target < 8 && TemporaryStatus.int2Array[target][1] == 999) {
            int tempS = 0;
            while (true) {
                double random = Math.random() * 100;
                int ra = (int) random;
                int n = ra % 5 + 3;
                int hp = TemporaryStatus.int2Array[n][21];
                int monSpType = TemporaryStatus.int2Array[n][1];
                if (hp > 0 && monSpType != 999) {
                    target = n; //  生きているものの1つをランダムに指定
                }
                if (tempS > 9999) {
                    break;
                }
                tempS++;
            }
        }
        Log.i("CommandReceiver", "command: " + command + " / target:" + target);
        if (reservations[0] == 0) {
            Log.w("CommandReceiver Magic*****while", "reservations[0] " + reservations[0]);
            // A single-target spell without BattleAct.seeTarget goes to the highest living enemy
            // slot, because the loop keeps the last match.
            if (Magics.getMagicRange(skill) == 1) {         //  単体攻撃
                if (!BattleAct.seeTarget) {
                    for (int i1 = 3; i1 < 8; i1++) {
                        int hp = TemporaryStatus.int2Array[i1][21];
                        if (hp > 0) {
                            target = i1;
                        }
                    }
                }
            }
            int smp = Magics.getMagicPoint(skill);
            int cmp = TemporaryStatus.int2Array[0][22]/1000;
            Log.i("!!! CommandReceiver", "smp: " + smp + " / cmp:" + cmp);
            // With too little MP nothing is queued and slot 0 stays free.
            if (cmp >= smp) {
                reservations[0] = command + target;
                reserve(0);
                TemporaryStatus.int2Array[0][22] = (cmp - smp) * 1000;
            }
        }
        Log.w("CommandReceiver Magic*****after///", "reservations[0] " + reservations[0]);
    }

    public static void setItemCommandByPlayer(int commandNum, final int item, int target)
    {
        int command = commandNum * 1000 + item * 10;

        Log.i("CommandReceiver", "Itemcommand: " + command + " / target:" + target);
        if (reservations[0] == 0) {
            Log.w("CommandReceiver Item*****while", "reservations[0] " + reservations[0]);
            // Items take no MP. Item 19 without BattleAct.seeTarget is retargeted the same way as
            // single-target spells.
            if (item == 19) {
                if (!BattleAct.seeTarget) {
                    for (int i1 = 3; i1 < 8; i1++) {
                        int hp = TemporaryStatus.int2Array[i1][21];
                        if (hp > 0) {
                            target = i1;
                        }
                    }
                }
            }
            reservations[0] = command + target;
            reserve(0);
        }
    }

    public static void setCommand109(int cNum)
    {   //  109状態時の自動詠唱
        // Three self-casts are checked in order: 45, then 49 when any HP is missing, then 54 when
        // more than 250 HP is missing. mp is read once, so each passing check overwrites the
        // reservation and the MP from the same starting value. The last passing spell wins and
        // only its cost is charged, while each pass adds a handle. 4450 + cNum is skill 45 on the
        // caster.
        int mp = TemporaryStatus.int2Array[cNum][22]/1000;
        int mlv = BattleAct.magicLV;
        int dhp = TemporaryStatus.int2Array[cNum][3] - TemporaryStatus.int2Array[cNum][21];
        if(TemporaryStatus.int2Array[cNum][45] > 0
                && mp >= Magics.getMagicPoint(45)
                && mlv >= Magics.getMagicLevel(45)){
            reservations[cNum] = cNum + 4450;
            reserve(cNum);
            TemporaryStatus.int2Array[cNum][22] = (mp - Magics.getMagicPoint(45)) * 1000;
        }
        if(TemporaryStatus.int2Array[cNum][49] > 0
                && mp >= Magics.getMagicPoint(49)
                && mlv >= Magics.getMagicLevel(49)
                && dhp > 0){
            reservations[cNum] = cNum + 4490;
            reserve(cNum);
            TemporaryStatus.int2Array[cNum][22] = (mp - Magics.getMagicPoint(49)) * 1000;
        }
        if(TemporaryStatus.int2Array[cNum][54] > 0
                && mp >= Magics.getMagicPoint(54)
                && mlv >= Magics.getMagicLevel(54)
                && dhp > 250){
            reservations[cNum] = cNum + 4540;
            reserve(cNum);
            TemporaryStatus.int2Array[cNum][22] = (mp - Magics.getMagicPoint(54)) * 1000;
        }
    }


    private static void reserve(int cNum)
    {   //  空いている最初のハンドルに登録
        // Handles start 3 past BattleAct.handleC and go up by one until free; for example handleC
        // 10 with 13 and 14 taken registers 15.
        int plusone = 3;
        while (true) {
            int hcp = BattleAct.handleC + plusone;
            if (!reservationsHM.containsKey(hcp)) {
                Log.i("+++CommandReceiver", "<" + cNum + "> " + hcp);
                reservationsHM.put(hcp, cNum);
                break;
            }
            plusone++;
        }
    }

    public static void setMoving(int whoAtk, int commandType)
    {
        // Command type 3 loads 6 attack frames, 31 loads 10, and 4 or 6 load 16 magic frames; any
        // other type changes nothing.
        if(commandType == 3)
            atkMove[whoAtk] = 6;
        else if(commandType == 31)
            atkMove[whoAtk] = 10;
        else if(commandType == 4)
            magMove[whoAtk] = 16;
        else if(commandType == 6)
            magMove[whoAtk] = 16;
    }

    public static void setActionR(int target)
    {
        // Loads a 6-frame counter for the receiving slot, which countDownActionR then decrements.
        actionReceive[target] = 6;
    }

    public static void setActionM1(int target)
    {
        actionReceiveM1[target] = 6;
    }

    public static void countDownAtk(int whoC)
    {
        atkMove[whoC]--;
    }

    public static void countDownMag(int whoC)
    {
        magMove[whoC]--;
    }

    public static void countDownActionR(int whoC)
    {
        actionReceive[whoC]--;
    }

    public static void countDownActionM1(int whoC)
    {
        actionReceiveM1[whoC]--;
    }

    public static void reset(int whoC, int handleC)
    {
        // Reads the skill digits before clearing; for example 4913 gives 91, which arms the
        // delayed cast with ikenieCount = slot + 21000.
        int mType = reservations[whoC]%1000/10;
        reservations[whoC] = 0;
        atkMove[whoC] = 0;
        magMove[whoC] = 0;
        if(mType == 91) ikenieCount = whoC + 21000; //  Ikenie WARNING!!!!
    }

    private static int getBestMagic(int cNum, int skill)
    {
        // mp is in whole points. beast is set by any enemy slot of type 661 or 666, alive or not,
        // and fireGuard stays true only when every living enemy has column 33 at 3 or more.
        int mp = TemporaryStatus.int2Array[cNum][22]/1000;

        boolean beast = false;
        boolean fireGuard = true;
        int monsterNum = 0;

        for (int i = 3; i < 8; i++) {
            int type = TemporaryStatus.int2Array[i][1];
            if (type == 661 || type == 666) {
                beast = true;
            }
            if (TemporaryStatus.int2Array[i][21] > 0) {
                monsterNum++;
                int fireG = TemporaryStatus.int2Array[i][33];
                if (fireG < 3) {
                    fireGuard = false;
                }
            }
        }

        boolean bomb = true;

        // Later checks override earlier ones, so the priority is 64, 59, 58, then 52. 57 applies
        // only when none of 58, 59 or 64 passed, and it then overrides 52.
        if (TemporaryStatus.int2Array[cNum][52] > 0 && mp >= 16 && BattleAct.magicLV >= 2 && beast && !Calculator.killswitchFailed) {
            skill = 52; //  キリングマジック
        }
        if (TemporaryStatus.int2Array[cNum][58] > 0 && mp >= 11 && BattleAct.magicLV >= 4 && !fireGuard) {
            skill = 58;
            bomb = false;
        }
        if (TemporaryStatus.int2Array[cNum][59] > 0 && mp >= 20 && BattleAct.magicLV >= 5) {
            skill = 59;
            bomb = false;
        }
        if (TemporaryStatus.int2Array[cNum][64] > 0 && mp >= 20 && BattleAct.magicLV >= 6 && monsterNum > 1) {
            skill = 64;
            bomb = false;
        }
        if (TemporaryStatus.int2Array[cNum][57] > 0 && mp >= 11 && BattleAct.magicLV >= 3 && bomb) {
            skill = 57;
        }
        return skill;
    }

    private static int getBestMagicLowLevel(int cNum, int skill)
    {
        // The result starts at 46, whatever skill was passed in.
        int mp = TemporaryStatus.int2Array[cNum][22]/1000;

        boolean beast = false;
        boolean fireGuard = true;
        int alive = 0;

        for (int i = 3; i < 8; i++) {
            int type = TemporaryStatus.int2Array[i][1];
            if (type == 661 || type == 666) {
                beast = true;
            }
            if (TemporaryStatus.int2Array[i][21] > 0) {
                alive++;
                int fireG = TemporaryStatus.int2Array[i][33];
                if (fireG < 3) {
                    fireGuard = false;
                }
            }
        }

        boolean bomb = true;
        int max = 46;
        if (TemporaryStatus.int2Array[cNum][52] > 0 && mp >= 16 && BattleAct.magicLV >= 2 && beast && !Calculator.killswitchFailed) {
            max = 52; //  キリングマジック
        }
        // Example: with 57 known and one enemy left, 12 MP falls back to 46 and also blocks the
        // later 57 check. At 14 MP it stays 57 unless the event level is 1018.
        if (TemporaryStatus.int2Array[cNum][57] > 0 && mp >= 11 && BattleAct.magicLV >= 3) {
            max = 57;
            alive = 0;
            for (int i = 3; i < 8; i++) {
                int hp = TemporaryStatus.int2Array[i][21];
                if (hp > 0) {
                    alive++;
                }
            }
            if(alive == 1 && (mp < 14 || MainActivity.eventLevel == 1018)){
                max = 46;
                bomb = false;
            }
        }
        // Here 58 needs 18 MP, and like the others it requires a living enemy with column 33 below
        // 3.
        if (TemporaryStatus.int2Array[cNum][58] > 0 && mp >= 18 && BattleAct.magicLV >= 4 && !fireGuard) {
            max = 58;
            bomb = false;
        }
        if (TemporaryStatus.int2Array[cNum][57] > 0 && mp >= 11 && BattleAct.magicLV >= 3 && bomb) {
            max = 57;
        }
        return max;
    }

    public static void setIkenie()
    {
        ikenie = true;
    }
    public static void setDefaultIkenie()
    {
        ikenie = false;
        ikenieCount = 0;
    }
    public static void countDownDeath()
    {
        Log.i("-@-@-@-@-@-@-^@-@^@^@^","@@@ ikenieCount : " + ikenieCount + " / ikenie:" + ikenie );
        // Each call takes 1000 off. After 21 calls from 21000 + slot only the slot is left, and a
        // value above 2 means the caster was an enemy.
        if(ikenieCount > 0){
            ikenieCount -= 1000;
            if(ikenieCount<1000 && ikenieCount > 2 && ikenie){
                boolean battleContinue = false;
                for (int i1 = 0; i1 < 3; i1++) {
                    int hp = TemporaryStatus.int2Array[i1][21];
                    if (hp > 0) {
                        battleContinue = true;
                    }
                }
                // While any party member lives, the caster gets MP through setPlusMp(slot, 24) and
                // then casts 52. The flag and the countdown are cleared either way.
                if (battleContinue) {
                    TemporaryStatus.setPlusMp(ikenieCount, 24);
                    setCommandMag(ikenieCount, 52);
                }
                Log.i("-@-@-@-@-@-@-setCommandMag()","@@@ ikenieCount : " + ikenieCount);
                ikenie = false;
                ikenieCount = 0;
            }
        }
    }
}
