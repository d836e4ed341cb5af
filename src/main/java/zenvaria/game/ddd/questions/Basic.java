/*
 * Builds five-option multiple-choice questions, in Japanese, on hazardous materials, fire-fighting
 * equipment, facility rules and basic chemistry. The question sentence is returned, and the
 * options, the correct option number and three display flags are left in public static fields.
 * getQuestions calls getQ, which picks the correct option number from a counter in BattleAct or
 * MainActivity, clears the flags and dispatches on the type code. For most types a helper is
 * called once per option and returns "N) " plus a sentence drawn at random from one pool when N is
 * the correct number and from another pool otherwise. Types 11001 to 11004 instead use fixed
 * option lists and a helper that encodes the answer as a leading digit and overwrites
 * correctAnswer. getQuestions repeats generation until the five option texts differ, so the static
 * fields describe one consistent question only after it returns.
 */
package zenvaria.game.ddd.questions;

import android.util.Log;

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.battle.BattleAct;
import zenvaria.game.ddd.battle.BattleQuestionView;

public class Basic {
	
	/**
	 * Number of the option the current question treats as right, 1 to 5 in normal use. getQ sets
	 * it from a counter, and get11101 to get11104 then replace it with the digit they decode. Read
	 * it only after getQuestions returns, because every retry writes it again.
	 */
	public static int correctAnswer;
    /**
     * The five option strings of the current question: index 0 holds option 1 and index 4 holds
     * option 5. getQuestions assigns a new array on every attempt, so a reference kept from an
     * earlier call still points at the old options.
     */
    public static String ans[];
    /**
     * Cleared by getQ on every attempt and set to true only while type 21002 is being built.
     */
    public static boolean textMeasure;
    /**
     * True only for types 31001 to 31004, 31006, 31007, 31009 and 40002 to 40004, whose question
     * text asks for the statement marked <<誤り>>; false for every other type.
     */
    public static boolean chooseError;
    /**
     * Zero unless the type is 40005 to 40011, in which case it holds the number of the helper that
     * built the options, 41205 to 41211.
     */
    public static int bitmapNum;
    
    /**
     * Generates a question of the given type and repeats the whole generation until no two options
     * have the same text after their first three characters. The type must match a case in getQ;
     * otherwise every ans slot stays null and the first comparison throws NullPointerException.
     * The four non-correct options are drawn independently, so each pool used for them must hold
     * at least four different sentences, or this loop can never end.
     */
    public static String getQuestions(int type) {
        // Called once per question, before the retry loop, not once per attempt.
        BattleQuestionView.resetHit();
        String q = null;
        // Starts true so that the loop body runs at least once, in the manner of a do-while.
        boolean same = true;
        while(same) {
            // A fresh array on each attempt, so no text from a rejected attempt can survive into
            // the next one.
            ans = new String[5];
            // getQ fills ans as a side effect. For the option-helper types it recomputes the same
            // correct position from the same counters on each attempt, so a retry changes only the
            // randomly drawn sentences.
            q = getQ(type);
            same = false;
            // Compares each pair once (j below i): ten comparisons for five options. The first
            // pair checked is i = 1, j = 0, because the inner loop is empty when i is 0.
            for(int i=0;i<5;i++) {
                for(int j=0;j<i;j++) {
                    // substring(3) strips the three-character prefix "N) ", so "2) X" and "4) X"
                    // count as duplicates. In the fixed lists of types 11001 to 11004 the prefix
                    // is only "N)", so the first text character is dropped as well. The remaining
                    // tails of those lists still all differ, so those types always pass on the
                    // first attempt.
                    if(ans[i].substring(3).equals(ans[j].substring(3))) { //選択肢番号以降を比較
                        // There is no break: the loops finish and log every pair, then the while
                        // condition sends control back for a complete regeneration.
                        same = true;
                    }
                    // Logs every comparison, with option texts in both the tag and the message and
                    // the current value of same at the end, so one attempt writes up to ten log
                    // lines.
                    Log.i("ans["+i+"]"+ans[i],"ans["+j+"]"+ans[j]+" / same:"+same);
                }
            }
        }
        
        // q comes from the last attempt, the one whose options passed the check, so it always
        // matches the final contents of ans.
        return q;
    }
    
    public static final int HOUREI = 13;
    public static final int SHOKYUU = 15;
    public static final int BUTSURIKAGAKU = 4;
    public static final int TOKUSEI = 9;
    
    /**
     * Builds one attempt and returns only the question sentence. It chooses the correct position,
     * clears the flags, then fills ans for the given type. For the option-helper types it calls
     * the helper five times with i from 1 to 5 and the same correct number, so only the slot whose
     * number matches draws from the other pool. For 11001 to 11004 the options are fixed, and the
     * helper that produces the item sets correctAnswer.
     */
    private static String getQ(int type) {
        String q = "";
        // (handleC % 5) + 1 maps the counter onto 1..5. handleC = 12 gives 12 % 5 = 2, so option 3
        // is correct, and consecutive counter values move the correct slot through all five
        // positions. A negative counter gives -3 to 1 in Java. Any value below 1 matches no
        // option, so all five options would come from the non-correct pool.
        int correct = (BattleAct.handleC % 5) + 1;
        // Stored at once so correctAnswer is defined even for types whose helpers never write it.
        correctAnswer = correct;
        // In question mode the position comes from MainActivity.hCounter instead, with the same
        // modulo mapping, and correctAnswer is updated to match.
        if(MainActivity.questionMode) {
            correct = (MainActivity.hCounter % 5) + 1;
            correctAnswer = correct;
        }
        // All three flags are cleared on every attempt, so a value set by the previous question
        // cannot carry over into this one.
        textMeasure = false;
        chooseError = false;
        bitmapNum = 0;
        
        switch (type) {
            
            //------------------------------------------------------------------------------------------------
            //  防災　消火設備
            //------------------------------------------------------------------------------------------------
            case 11001:
                // get11101 draws the item and writes its class digit into correctAnswer, replacing
                // the value chosen above. The local correct plays no part in this case.
                q = get11101();
                q += "の消火設備としての区分は？";
                // Labels are in ascending order so that option k is class k. The digit decoded by
                // get11101 therefore points straight at the matching option.
                ans[0] = "1)第１種";
                ans[1] = "2)第２種";
                ans[2] = "3)第３種";
                ans[3] = "4)第４種";
                ans[4] = "5)第５種";
                break;
            //------------------------------------------------------------------------------------------------
            //  防災　危険物
            //------------------------------------------------------------------------------------------------
            case 11002:
                // get11102 sets correctAnswer the same way. Its digits must stay in step with the
                // five labels below.
                q = get11102();
                q += "の危険物としての分類は？";
                // Option 1 covers two classes, so entries in get11102 for either of those classes
                // carry the digit 1.
                ans[0] = "1)第１類・第６類";
                ans[1] = "2)第２類";
                ans[2] = "3)第３類";
                ans[3] = "4)第４類";
                ans[4] = "5)第５類";
                break;
            case 11003:
                // 11003 and 11004 share this prefix and suffix but offer different sets of five
                // categories. An item must be drawn by the helper whose digits refer to this list.
                q = "第４類危険物　";
                q += get11103();
                q += "の品名は？";
                // The digits 1 to 5 in get11103 index these labels. Reordering them means changing
                // every digit there.
                ans[0] = "1)特殊引火物";
                ans[1] = "2)第１石油類（非・水溶性）";
                ans[2] = "3)第１石油類（水溶性）";
                ans[3] = "4)アルコール類";
                ans[4] = "5)第２石油類（非・水溶性）";
                break;
            case 11004:
                q = "第４類危険物　";
                // Same pattern as 11003, with get11104 supplying the item and the correct digit.
                q += get11104();
                q += "の品名は？";
                // The digits 1 to 5 in get11104 refer to this list, so its order must stay in step
                // with that helper.
                ans[0] = "1)第２石油類（水溶性）";
                ans[1] = "2)第３石油類（非・水溶性）";
                ans[2] = "3)第３石油類（水溶性）";
                ans[3] = "4)第４石油類";
                ans[4] = "5)動植物油類";
                break;
            case 11005:
                q = "次の中から正しいものを選べ";
                // i runs from 1 to 5 and writes slot i-1, so the number printed in each option is
                // its index plus one. The three-character "N) " prefix that getQuestions strips
                // depends on every helper using this form.
                for(int i=1;i<6;i++) {
                    ans[i-1] = get11201(i,correct);
                }
                break;
            case 11006:
                q = "次の物品と指定数量の組み合わせで正しいものを選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get11202(i,correct);
                }
                break;
            case 11007:
                q = "次の中から正しいものを選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get11203(i,correct);
                }
                break;
            case 11008:
                q = "次の中から正しいものを選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get11204(i,correct);
                }
                break;
            case 11009:
                q = "次の中から正しいものを選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get11205(i,correct);
                }
                break;
            case 11010:
                q = "次の中から正しいものを選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get11206(i,correct);
                }
                break;
            case 11011:
                q = "次の中から正しいものを選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get11207(i,correct);
                }
                break;
            case 11012:
                q = "次の中から正しいものを選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get11208(i,correct);
                }
                break;
            case 11013:
                q = "次の中から正しいものを選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get11209(i,correct);
                }
                break;
            case 21001:
                q = "次の中から正しいものを選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get21201(i,correct);
                }
                break;
            case 21002:
                q = "次の中から正しいものを選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get21202(i,correct);
                    // Set inside the loop, so it is assigned five times. Only the fact that it
                    // ends up true matters.
                    textMeasure = true;
                }
                break;
            case 21003:
                q = "次の中から正しいものを選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get21203(i,correct);
                }
                break;
            case 21004:
                q = "次の中から正しいものを選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get21204(i,correct);
                }
                break;
            case 31001:
                // The question asks for the wrong statement. Here the helper's branch for the
                // correct number holds the sentences to be picked, and the other branch fills the
                // remaining four options.
                q = "ジエチルエーテルの記述で<<誤り>>を選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get31201(i,correct);
                    // Assigned on each pass of the loop, like textMeasure; the value after the
                    // loop is what getQuestions leaves behind.
                    chooseError = true;
                }
                break;
            case 31002:
                q = "二硫化炭素の記述で<<誤り>>を選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get31202(i,correct);
                    chooseError = true;
                }
                break;
            case 31003:
                q = "アセトアルデヒドの記述で<<誤り>>を選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get31203(i,correct);
                    chooseError = true;
                }
                break;
            case 31004:
                q = "酸化プロピレンの記述で<<誤り>>を選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get31204(i,correct);
                    chooseError = true;
                }
                break;
            case 31005:
                q = "第４類危険物に関して正しいものを選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get31205(i,correct);
                }
                break;
            case 31006:
                q = "ガソリンの記述で<<誤り>>を選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get31206(i,correct);
                    chooseError = true;
                }
                break;
            case 31007:
                q = "第１石油類の記述で<<誤り>>を選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get31207(i,correct);
                    chooseError = true;
                }
                break;
            case 31008:
                // Not flagged chooseError. The correct option comes from the name list get31208
                // uses for the matching number.
                q = "引火点 0℃以上（屋外貯蔵所適合）を選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get31208(i,correct);
                }
                break;
            case 31009:
                q = "アルコール類の記述で<<誤り>>を選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get31209(i,correct);
                    chooseError = true;
                }
                break;
            case 40001:
                // Asks for the item that is not a hazardous material, yet chooseError stays false.
                // The items sought sit in the first branch of get41201.
                q = "次の中から危険物ではないものを選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get41201(i,correct);
                }
                break;
            case 40002:
                // One of three consecutive chooseError types (40002 to 40004), each backed by its
                // own helper with separate pools for the correct and other numbers.
                q = "引火点の説明について<<誤り>>を選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get41202(i,correct);
                    chooseError = true;
                }
                break;
            case 40003:
                q = "発火点の説明について<<誤り>>を選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get41203(i,correct);
                    chooseError = true;
                }
                break;
            case 40004:
                q = "沸点の説明について<<誤り>>を選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get41204(i,correct);
                    chooseError = true;
                }
                break;
            case 40005:
                q = "標識（製造所等）について正しいものを選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get41205(i,correct);
                    // Each of the seven types from 40005 to 40011 leaves its own helper number in
                    // bitmapNum, so one field tells them apart. The value is set five times per
                    // attempt but never changes.
                    bitmapNum = 41205;
                }
                break;
            case 40006:
                q = "標識（危）について正しいものを選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get41206(i,correct);
                    bitmapNum = 41206;
                }
                break;
            case 40007:
                q = "掲示板について正しいものを選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get41207(i,correct);
                    bitmapNum = 41207;
                }
                break;
            case 40008:
                q = "給油取扱所について正しいものを選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get41208(i,correct);
                    bitmapNum = 41208;
                }
                break;
            case 40009:
                q = "掲示板（火気厳禁）について正しいものを選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get41209(i,correct);
                    bitmapNum = 41209;
                }
                break;
            case 40010:
                q = "掲示板（火気注意）について正しいものを選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get41210(i,correct);
                    bitmapNum = 41210;
                }
                break;
            case 40011:
                q = "掲示板（禁水）について正しいものを選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get41211(i,correct);
                    bitmapNum = 41211;
                }
                break;
            case 40012:
                q = "第１\uff5e第３石油類について正しいものを選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get41212(i,correct);
                }
                break;
            case 40013:
                q = "鉄の腐食について正しいものを選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get41213(i,correct);
                }
                break;
            case 40014:
                q = "甲乙丙の危険物取扱者について正しいものを選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get41214(i,correct);
                }
                break;
            case 40015:
                q = "静電気について正しいものを選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get41215(i,correct);
                }
                break;
            // An unknown type leaves q as an empty string and every ans slot null. getQuestions
            // then fails in its first comparison.
            default:
                break;
        }
        
        // Returns only the question text. The options and flags are read from the static fields.
        return q;
    }
    
    //------------------------------------------------------------------------------------------------
    //  防災　消火設備
    //------------------------------------------------------------------------------------------------
    private static String get11101() {
        // Truncating Math.random() * 14 gives 0..13, one value for each case, all equally likely.
        // With Math.random() = 0.5 the product is 7.0, case 7 is chosen, its string starts with 3,
        // so correctAnswer becomes 3 and the name after the digit is returned.
        double eWeightD = Math.random() * 14.0;
        int eWeight = (int) eWeightD;
        String c = "";
        
        // 先頭の数字が正解番号
        switch(eWeight) {
            case 0: c += "1屋内消火栓設備";  break;
            case 1: c += "1屋外消火栓設備";  break;
            case 2: c += "2スプリンクラー設備";  break;
            case 3: c += "3水噴霧消化設備";  break;
            case 4: c += "3水蒸気消化設備";  break;
            case 5: c += "3泡消火設備";  break;
            case 6: c += "3不活性ガス消化設備";  break;
            case 7: c += "3ハロゲン化物消化設備";  break;
            case 8: c += "3粉末消化設備";  break;
            case 9: c += "4大型消化器";  break;
            case 10: c += "5小型消化器";  break;
            case 11: c += "5水バケツ・水槽";  break;
            case 12: c += "5乾燥砂";  break;
            case 13: c += "5膨張ひる石・膨張真珠岩";  break;
        }
        // Every value the draw can produce has a case, so c is never empty and substring(0,1)
        // always finds the digit. Adding an entry without raising the multiplier makes it
        // unreachable. Raising the multiplier without adding a case leaves c empty and makes this
        // line throw.
        String ca = c.substring(0,1);
        // Replaces the position getQ chose, so for type 11001 the correct option follows the drawn
        // item, not the counter.
        correctAnswer = Integer.parseInt(ca);
        // Strips the digit so only the name reaches the question sentence.
        return c.substring(1);
    }
    
    //------------------------------------------------------------------------------------------------
    //  防災　危険物
    //------------------------------------------------------------------------------------------------
    private static String get11102() {
        // 31 entries, drawn as 0..30. As in get11101, the multiplier must equal the case count,
        // because an uncovered value leaves c empty and substring(0,1) throws
        // StringIndexOutOfBoundsException. For example, 0.35 gives 10.85, case 10, digit 4.
        double eWeightD = Math.random() * 31.0;
        int eWeight = (int) eWeightD;
        String c = "";
        
        // 先頭の数字が正解番号
        switch(eWeight) {
            case 0: c += "1硝酸";  break;
            case 1: c += "1硝酸塩類";  break;
            case 2: c += "1無機過酸化物";  break;
            case 3: c += "1過酸化水素";  break;
            case 4: c += "2硫化りん";  break;
            case 5: c += "2硫黄";  break;
            case 6: c += "2鉄粉";  break;
            case 7: c += "3カリウム";  break;
            case 8: c += "3ナトリウム";  break;
            case 9: c += "3黄りん";  break;
            case 10: c += "4ジエチルエーテル";  break;
            case 11: c += "4二硫化炭素";  break;
            case 12: c += "4アセトアルデヒド";  break;
            case 13: c += "4酸化プロピレン";  break;
            case 14: c += "4ガソリン";  break;
            case 15: c += "4ベンゼン";  break;
            case 16: c += "4アセトン";  break;
            case 17: c += "4ピリジン";  break;
            case 18: c += "4メチルアルコール";  break;
            case 19: c += "4エチルアルコール";  break;
            case 20: c += "5有機過酸化物";  break;
            case 21: c += "5硝酸エステル類";  break;
            case 22: c += "5ニトロ化合物";  break;
            case 23: c += "5ヒドロキシルアミン";  break;
            case 24: c += "1酸化性固体";  break;
            case 25: c += "2可燃性固体";  break;
            case 26: c += "3自然発火性物質";  break;
            case 27: c += "3禁水性物質";  break;
            case 28: c += "4引火性液体";  break;
            case 29: c += "5自己反応性物質";  break;
            case 30: c += "1酸化性液体";  break;
        }
        
        // The first character is always one of the digits 1 to 5, matching the five labels of type
        // 11002.
        String ca = c.substring(0,1);
        // Overrides the counter-based position for type 11002 in the same way as for 11001.
        correctAnswer = Integer.parseInt(ca);
        return c.substring(1);
    }
    



  /**
   * Uses the same digit-prefix scheme over 16 entries. Some entries name two substances and add a
   * quantity in parentheses, while others name a single substance, so one category can appear with
   * or without its quantity. The returned text is placed between the fixed prefix and suffix in
   * getQ.
   */
  private static String get11103() {

    String str = "";

    // 16 equally likely values, 0..15. For example, 0.6 gives 9.6, case 9, whose entry begins with
    // 5, so the fifth option becomes correct.
    double d = Math.random() * 16.0;
    int    r = (int)d;

    switch (r) {
    case 0:
      str = "1ジエチルエーテル・二硫化炭素（指定数量50L）";break;
    case 1:
      str = "1アセトアルデヒド・酸化プロピレン（指定数量50L）";break;
    case 2:
      str = "2ガソリン・ベンゼン（指定数量200L）";break;
    case 3:
      str = "3アセトン・ピリジン（指定数量400L）";break;
    case 4:
      str = "3アセトン";break;
    case 5:
      str = "3ピリジン";break;
    case 6:
      str = "4メチルアルコール・エチルアルコール（指定数量400L）";break;
    case 7:
      str = "4プロピルアルコール・変性アルコール（指定数量400L）";break;
     case 8:
      str = "5灯油・軽油（指定数量1,000L）";break;
     case 9:
      str = "5軽油・キシレン（指定数量1,000L）";break;
     case 10:
      str = "5灯油";break;
     case 11:
      str = "5キシレン";break;
     case 12:
      str = "5クロロベンゼン";break;
     case 13:
      str = "2酢酸エステル類";break;
     case 14:
      str = "2ぎ酸エステル類";break;
     case 15:
      str = "2メチルエチルケトン";break;
    }

    // The leading digit of each entry is the correct answer number
    String number = str.substring( 0, 1 );
    // Replaces the number getQ chose. With r = 13 the entry begins with 2, so option 2 becomes
    // correct.
    correctAnswer = Integer.parseInt( number );

    // Returns the entry without its digit, ready to be appended to the question prefix.
    return str.substring( 1 );

  }

  /**
   * Counterpart of get11103 for the five categories offered by type 11004: eight entries with
   * digits 1 to 5, parsed the same way.
   */
  private static String get11104() {

    String str = "";

    // 0..7. For example, 0.99 gives 7.92, case 7, which begins with 5 and selects the last option.
    double d = Math.random() * 8.0;
    int    r = (int)d;

    switch (r) {
    case 0:
      str = "1氷酢酸（指定数量2,000L）";break;
    case 1:
      str = "2重油・クレオソート油（指定数量2,000L）";break;
    case 2:
      str = "2ニトロベンゼン";break;

    case 3:
      str = "3エチレングリコール・グリセリン（指定数量4,000L）";break;
    case 4:
      str = "3エチレングリコール";break;
    case 5:
      str = "3グリセリン";break;

    case 6:
      str = "4ギヤー油・シリンダー油（指定数量6,000L）";break;
    case 7:
      str = "5アマニ油・ナタネ油（指定数量10,000L）";break;

    }

    // The leading digit of each entry is the correct answer number
    String number = str.substring( 0, 1 );
    // Sets the correct option for type 11004; any value getQ stored earlier is lost.
    correctAnswer = Integer.parseInt( number );

    return str.substring( 1 );

  }


  /**
   * Returns the choice number and one sentence about material classes, facility kinds and
   * temporary storage. The correct choice draws from a pool of 24 and each other choice from a
   * pool of 21. Because the four other choices draw independently, two of them can get the same
   * sentence. getQuestions detects that and regenerates everything.
   */
  private static String get11201( int choise, int answser ) {

    String str = Integer.toString( choise );
    // The prefix, for example "3) ", is exactly the three characters getQuestions strips before
    // comparing.
    str = str + ") ";


    // answser is the same for all five calls of one attempt, so this test is true for exactly one
    // choice when it lies in 1..5.
    if (choise == answser) {

      // Gives 0..23. The factor 24 must equal the number of cases, or a draw with no case would
      // return the bare prefix.
      double d = Math.random() * 24.0;
      int    r = (int)d;

      switch (r) {
      case 0:
        str = str + "第１類　「酸化性固体」　は不燃性であり、それ自体は燃えない";     break;
      case 1:
        str = str + "第２類　「可燃性固体」　は40℃未満でも火気によって着火しやすい";     break;
      case 2:
        str = str + "第３類　「自然発火性物質」　は空気中で発火の危険性がある";     break;
      case 3:
        str = str + "第３類　「禁水性物質」　は水と接触すると発火または可燃性ガスを発生";     break;
      case 4:
        str = str + "第４類　「引火性液体」　は引火性のある液体である";     break;
      case 5:
        str = str + "第４類　第１石油類の１気圧における引火点は第２石油類より低い";     break;
      case 6:
        str = str + "第４類　第２石油類は第３石油類より１気圧における引火点が低い";     break;
      case 7:
        str = str + "第５類　「自己反応性物質」　は熱発生や爆発的な反応の危険性がある";     break;
      case 8:
        str = str + "第６類　「酸化性液体」　は腐食性がある";     break;

      case 9:
        str = str + "水素・プロパンなどの気体は危険物には含まれない";     break;

      case 10:
        str = str + "指定数量以上の危険物を取り扱う施設に「製造所」がある";     break;

      case 11:
        str = str + "指定数量以上の危険物を取り扱う施設に「貯蔵所」がある";     break;
      case 12:
        str = str + "指定数量以上の危険物を取り扱う施設に「取扱所」がある";     break;

      case 13:
        str = str + "タンクローリーは移動タンク貯蔵所である";     break;
      case 14:
        str = str + "危険物倉庫は屋内貯蔵所である";     break;
      case 15:
        str = str + "セルフスタンドは給油取扱所である";     break;

      case 16:
        str = str + "塗料販売店は販売取扱所である";     break;

      case 17:
        str = str + "指定数量未満であっても市町村条例による定めがある";     break;

      case 18:
        str = str + "危険物施設でなくとも10日以内であれば承認を受けて仮貯蔵できる";     break;
      case 19:
        str = str + "危険物施設でなくとも10日以内であれば承認を受けて仮取扱いできる";     break;

      case 20:
        str = str + "仮貯蔵には所轄消防長または消防署長の承認を受けなければならない";     break;
      case 21:
        str = str + "仮取扱いには所轄消防長または消防署長の承認が必要である";     break;

      case 22:
        str = str + "危険物のくず、かす等は、一日に一回以上廃棄などを行うこと";     break;
      case 23:
        str = str + "貯留設備又は油分離装置にたまった危険物は、随時くみあげること";     break;
      }
    } else {

      // Gives 0..20. Four draws from 21 entries repeat with probability 1 - (21·20·19·18)/21^4,
      // about 26%, which is roughly how often this type needs another attempt.
      double d = Math.random() * 21.0;
      int    r = (int)d;

      switch (r) {
      case 0:
        str = str + "第１類　「酸化性固体」　は40℃未満でも火気によって着火しやすい";     break;
      case 1:
        str = str + "第２類　「可燃性固体」　は引火性のある液体である";     break;
      case 2:
        str = str + "第３類　「自然発火性物質」　は不燃性であり、それ自体は燃えない";     break;
      case 3:
        str = str + "第３類　「禁水性物質」　は不燃性であり、それ自体は燃えない";     break;
      case 4:
        str = str + "第４類　「爆発性気体」　は引火性のある気体である";     break;
      case 5:
        str = str + "第４類　第１石油類の１気圧における引火点は特殊引火物より低い";     break;
      case 6:
        str = str + "第４類　第２石油類は第３石油類より１気圧における引火点が高い";     break;
      case 7:
        str = str + "第５類　「引火性液体」　は熱発生や爆発的な反応の危険性がある";     break;
      case 8:
        str = str + "第６類　「酸化性物質」　は水と接触すると発火または可燃性ガスを発生";     break;
      case 9:
        str = str + "ガソリンなどの液体は危険物には含まれない";     break;

      case 10:
        str = str + "指定数量以上の危険物を取り扱う施設に「埋蔵所」がある";     break;

      case 11:
        str = str + "指定数量以上の危険物を取り扱う施設に「廃棄所」がある";     break;
      case 12:
        str = str + "指定数量以上の危険物を取り扱う施設に「解体所」がある";     break;

      case 13:
        str = str + "タンクローリーは給油取扱所である";     break;
      case 14:
        str = str + "毒劇物倉庫は屋内貯蔵所である";     break;
      case 15:
        str = str + "エンジンオイル販売店は給油取扱所である";     break;

      case 16:
        str = str + "パイプラインは販売取扱所である";     break;

      case 17:
        str = str + "危険物施設でなくとも2週間以内であれば承認を受けて仮貯蔵できる";     break;

      case 18:
        str = str + "仮取扱いには都道府県知事の承認が必要である";     break;
      case 19:
        str = str + "危険物のくず、かす等は、一週間に一回以上廃棄などを行うこと";     break;
      case 20:
        str = str + "貯留設備又は油分離装置に危険物が容易にたまらない構造にすること";     break;
      }
    }

    // Always returns the prefix plus one sentence, because each draw range is fully covered by its
    // switch.
    return str;
  }


	/**
	 * Pairs a single class 4 substance or category with a quantity in litres. Both branches list
	 * the same 30 items in the same order: the correct branch gives one quantity and the other
	 * branch a different one. So case k names the same item in either branch, and only the
	 * quantity changes.
	 */
	private static String get11202(int parEsum, int parRes) {
	    // parEsum is the number shown on the choice and parRes the correct number passed in by
	    // getQ.
	    String text = Integer.toString(parEsum) + ") ";
	    if (parEsum == parRes) {
	      // The cast truncates, so the largest result is 29 and every value from 0 to 29 has a
	      // case.
	      switch ((int)(Math.random()*30)) {
	      case 0: 
	        text = text + "第４類　ジエチルエーテル ----- 50L";
	        break;
	      case 1: 
	        text = text + "第４類　二硫化炭素 ----- 50L";
	        break;
	      case 2: 
	        text = text + "第４類　アセトアルデヒド ----- 50L";
	        break;
	      case 3: 
	        text = text + "第４類　酸化プロピレン ----- 50L";
	        break;
	      case 4: 
	        text = text + "第４類　ガソリン ----- 200L";
	        break;
	      case 5: 
	        text = text + "第４類　ベンゼン ----- 200L";
	        break;
	      case 6: 
	        text = text + "第４類　アセトン ----- 400L";
	        break;
	      case 7: 
	        text = text + "第４類　ピリジン ----- 400L";
	        break;
	      case 8: 
	        text = text + "第４類　メチルアルコール ----- 400L";
	        break;
	      case 9: 
	        text = text + "第４類　プロピルアルコール ----- 400L";
	        break;
	      case 10:
	    	text = text + "第４類　灯油 ----- 1,000L";
	    	break;
	      case 11:
	    	text = text + "第４類　軽油 ----- 1,000L";
	    	break;
	      case 12:
	    	text = text + "第４類　キシレン ----- 1,000L";
	    	break;
	      case 13:
	    	text = text + "第４類　氷酢酸 ----- 2,000L";
	    	break;
	      case 14:
	    	text = text + "第４類　重油 ----- 2,000L";
	    	break;
	      case 15:
	    	text = text + "第４類　クレオソート油 ----- 2,000L";
	    	break;
	      case 16:
	    	text = text + "第４類　エチレングリコール ----- 4,000L";
	    	break;
	      case 17:
	    	text = text + "第４類　グリセリン ----- 4,000L";
	    	break;
	      case 18:
	    	text = text + "第４類　ギヤー油 ----- 6,000L";
	    	break;
	      case 19:
	    	text = text + "第４類　シリンダー油 ----- 6,000L";
	    	break;
	      case 20:
	    	text = text + "第４類　アマニ油 ----- 10,000L";
	    	break;
	      case 21:
	    	text = text + "第４類　ナタネ油 ----- 10,000L";
	    	break;
	      case 22:
	    	text = text + "第４類　特殊引火物 ----- 50L";
	    	break;
	      case 23:
	    	text = text + "第４類　第１石油類 （非・水溶性）----- 200L";
	    	break;
	      case 24:
	    	text = text + "第４類　第１石油類 （水溶性）----- 400L";
	    	break;
	      case 25:
	    	text = text + "第４類　アルコール類 ----- 400L";
	    	break;
	      case 26:
	    	text = text + "第４類　第２石油類 （非・水溶性） ----- 1,000L";
	    	break;
	      case 27:
	    	text = text + "第４類　第３石油類 （非・水溶性） ----- 2,000L";
	    	break;
	      case 28:
	    	text = text + "第４類　第４石油類  ----- 6,000L";
	    	break;
	      case 29:
	    	text = text + "第４類　動植物油類 ----- 10,000L";
	    	break;
	      }
	    } else {
	      // An independent draw, so a wrong choice can name the same item as the correct choice
	      // with another quantity. Their texts differ, so getQuestions accepts them. For example,
	      // a draw of 6 in both branches yields the same substance with 400L and with 200L.
	      switch ((int)(Math.random()*30)) {
	      case 0: 
	        text = text + "第４類　ジエチルエーテル ----- 200L";
	        break;
	      case 1: 
	        text = text + "第４類　二硫化炭素 ----- 200L";
	        break;
	      case 2: 
	        text = text + "第４類　アセトアルデヒド ----- 200L";
	        break;
	      case 3: 
	        text = text + "第４類　酸化プロピレン ----- 200L";
	        break;
	      case 4: 
	        text = text + "第４類　ガソリン ----- 400L";
	        break;
	      case 5: 
	        text = text + "第４類　ベンゼン ----- 400L";
	        break;
	      case 6: 
	        text = text + "第４類　アセトン ----- 200L";
	        break;
	      case 7: 
	        text = text + "第４類　ピリジン ----- 200L";
	        break;
	      case 8: 
	        text = text + "第４類　メチルアルコール ----- 1,000L";
	        break;
	      case 9: 
	        text = text + "第４類　プロピルアルコール ----- 1,000L";
	        break;
	      case 10:
	    	text = text + "第４類　灯油 ----- 400L";
	    	break;
	      case 11:
	    	text = text + "第４類　軽油 ----- 2,000L";
	    	break;
	      case 12:
	    	text = text + "第４類　キシレン ----- 400L";
	    	break;
	      case 13:
	    	text = text + "第４類　氷酢酸 ----- 1,000L";
	    	break;
	      case 14:
	    	text = text + "第４類　重油 ----- 1,000L";
	    	break;
	      case 15:
	    	text = text + "第４類　クレオソート油 ----- 1,000L";
	    	break;
	      case 16:
	    	text = text + "第４類　エチレングリコール ----- 2,000L";
	    	break;
	      case 17:
	    	text = text + "第４類　グリセリン ----- 2,000L";
	    	break;
	      case 18:
	    	text = text + "第４類　ギヤー油 ----- 4,000L";
	    	break;
	      case 19:
	    	text = text + "第４類　シリンダー油 ----- 4,000L";
	    	break;
	      case 20:
	    	text = text + "第４類　アマニ油 ----- 6,000L";
	    	break;
	      case 21:
	    	text = text + "第４類　ナタネ油 ----- 6,000L";
	    	break;
	      case 22:
	    	text = text + "第４類　特殊引火物 ----- 200L";
	    	break;
	      case 23:
	    	text = text + "第４類　第１石油類 （非・水溶性）----- 400L";
	    	break;
	      case 24:
	    	text = text + "第４類　第１石油類 （水溶性）----- 200L";
	    	break;
	      case 25:
	    	text = text + "第４類　アルコール類 ----- 1,000L";
	    	break;
	      case 26:
	    	text = text + "第４類　第２石油類 （非・水溶性） ----- 2,000L";
	    	break;
	      case 27:
	    	text = text + "第４類　第３石油類 （非・水溶性） ----- 1,000L";
	    	break;
	      case 28:
	    	text = text + "第４類　第４石油類  ----- 4,000L";
	    	break;
	      case 29:
	    	text = text + "第４類　動植物油類 ----- 6,000L";
	    	break;
	      }
	    }
	    // The result always has the "N) " prefix that the duplicate check relies on.
	    return text;
	  }

	// get11203 builds the text of an answer choice: it prefixes the choice number and appends a
	// random explanatory sentence, chosen by whether the choice is the correct one.

	private static String get11203(int number,int answer) {
		// The number prefix; the sentence is appended below.
		String output=String.valueOf(number)+") ";
		// Both branches hold 22 sentences aligned by case number. Case k in the second branch
		// changes one detail of case k in the first, such as a colour, a size or a class number.
		if(number==answer) {
			// Gives 0..21 with equal chance, matching the 22 cases.
			switch((int)(Math.random()*22)) {
			case 0:	output+="標識には、製造所などを表すものがある（白地に黒文字）"; break;
			case 1:	output+="標識には、移動タンク貯蔵所を表すものがある（黒地に黄文字）"; break;
			case 2:	output+="掲示板は0.3 x 0.6M以上の大きさにする"; break;
			case 3:	output+="給油取扱所でのみ「給油中エンジン停止」の表示"; break;
			case 4:	output+="第４類、第５類のすべては「火気厳禁」の表示"; break;
			case 5:	output+="第２類の引火性固体は「火気厳禁」の表示"; break;
			case 6:	output+="第２類の引火性固体以外は「火気注意」の表示"; break;
			case 7:	output+="カリウム、ナトリウムには「禁水」（青地に白文字）の表示"; break;
			case 8:	output+="アルキルアルミニウムには「禁水」（青地に白文字）の表示"; break;
			case 9:	output+="タンクローリーの「危」標識は 0.4M x 0.4M でもよい"; break;
			case 10:output+="危険物運搬車両の「危」標識は 0.3M x 0.3M にする"; break;
			case 11:output+="第１～第３種の消火設備は移動できない固定設備である"; break;
			case 12:output+="第１～第２種の消火設備は水を使用する"; break;
			case 13:output+="水を使用する消火設備では第４類危険物の消火には使えない"; break;
			case 14:output+="アルカリ金属の過酸化物に第１～第２種の消火設備は使えない"; break;
			case 15:output+="第３種の一般泡消火設備は水溶性の泡を使用する"; break;
			case 16:output+="強化液消火設備の強化液はアルカリ金属塩類の水溶液である"; break;
			case 17:output+="Ａ火災とは普通火災である"; break;
			case 18:output+="Ｂ火災とは油火災である"; break;
			case 19:output+="Ｃ火災とは電気火災である"; break;
			case 20:output+="地下タンク貯蔵所には第５種の消火設備を２個以上設置する"; break;
			case 21:output+="移動タンク貯蔵所には自動車用消火器、粉末消火器などを２個以上設置"; break;
			}
		}else {
			// An independent draw for each non-correct choice. Four draws from 22 repeat with
			// probability 1 - (22·21·20·19)/22^4, about 25%.
			switch((int)(Math.random()*22)) {
			case 0:	output+="標識には、製造所などを表すものがある（白地に赤文字）"; break;
			case 1:	output+="標識には、移動タンク貯蔵所を表すものがある（黒地に白文字）"; break;
			case 2:	output+="掲示板は0.2 x 0.5M以上の大きさにする"; break;
			case 3:	output+="給油取扱所でのみ「駐車中エンジン停止」の表示"; break;
			case 4:	output+="第４類、第５類のすべては「火気注意」の表示"; break;
			case 5:	output+="第２類の引火性固体は「火気注意」の表示"; break;
			case 6:	output+="第２類の引火性固体以外は「火気厳禁」の表示"; break;
			case 7:	output+="カリウム、ナトリウムには「火気注意」（白地に赤文字）の表示"; break;
			case 8:	output+="アルキルアルミニウムには「火気注意」（白地に赤文字）の表示"; break;
			case 9:	output+="タンクローリーの「危」標識は 0.6M x 0.6M でもよい"; break;
			case 10:output+="危険物運搬車両の「危」標識は 0.2M x 0.2M にする"; break;
			case 11:output+="第１～第４種の消火設備は移動できない固定設備である"; break;
			case 12:output+="第１～第３種の消火設備は水を使用する"; break;
			case 13:output+="水を使用する消火設備は第４類危険物の消火に使える"; break;
			case 14:output+="アルカリ金属の過酸化物に第１～第３種の消火設備は使えない"; break;
			case 15:output+="第３種の一般泡消火設備は水溶性ではない泡を使用する"; break;
			case 16:output+="ハロゲン化物消火設備とはアルカリ金属塩類の水溶液である"; break;
			case 17:output+="Ｂ火災とは普通火災である"; break;
			case 18:output+="Ｃ火災とは油火災である"; break;
			case 19:output+="Ａ火災とは電気火災である"; break;
			case 20:output+="地下タンク貯蔵所には第３種の消火設備を２個以上設置する"; break;
			case 21:output+="地下タンク貯蔵所には自動車用消火器、粉末消火器などを２個以上設置"; break;
			}
		}
		return output;
	}

	// get11204 builds one answer choice about permits, notifications and inspections of the
	// facilities: the choice number, then a random sentence, true only for the correct choice.

	private static String get11204(int number,int answer) {
		// The number prefix, for example "5) ".
		String output=String.valueOf(number)+") ";
		// The two pools are aligned by case number. Each sentence in the second branch changes the
		// authority, deadline or condition in the matching sentence of the first.
		if(number==answer) {
			// Both switches hold 12 cases, so both draws use 12.
			switch((int)(Math.random()*12)) {
			case 0:	output+="製造所等を設置するときは、市町村長等の許可を受ける"; break;
			case 1:	output+="製造所等の位置、構造、設備を変更するときは、市町村長等の許可を受ける"; break;
			case 2:	output+="完成検査に合格しなければ、製造所等を使用することはできない"; break;
			case 3:	output+="液体の危険物タンクがある製造所等は、完成検査前検査を受ける"; break;
			case 4:	output+="変更工事中、工事に係る部分以外は市町村長等の承認を受けて仮使用できる"; break;
			case 5:	output+="危険物の品名、数量を変更するときは、10日前までに市町村長等に届け出る"; break;
			case 6:	output+="製造所等を譲り受けたときは、遅滞なく市町村長等に届け出る"; break;
			case 7:	output+="製造所等の用途を廃止したときは、遅滞なく市町村長等に届け出る"; break;
			case 8:	output+="危険物保安監督者を選任したときは、遅滞なく市町村長等に届け出る"; break;
			case 9:	output+="予防規程を定めたときは、市町村長等の認可を受ける"; break;
			case 10:output+="定期点検は１年に１回以上行う"; break;
			case 11:output+="定期点検の記録は、原則として３年間保存する"; break;
			}
		}else {
			// Four draws from 12 repeat with probability 1 - (12·11·10·9)/12^4, about 43%, so this
			// type often needs more than one attempt in getQuestions.
			switch((int)(Math.random()*12)) {
			case 0:	output+="製造所等を設置するときは、所轄消防署長に届け出ればよい"; break;
			case 1:	output+="製造所等の位置、構造、設備を変更するときは、届け出るだけでよい"; break;
			case 2:	output+="完成検査を申請すれば、合格前でも製造所等を使用できる"; break;
			case 3:	output+="完成検査前検査は、固体の危険物を貯蔵する製造所等だけが受ける"; break;
			case 4:	output+="変更工事中は、承認なしで製造所等の全部を仮使用できる"; break;
			case 5:	output+="危険物の品名、数量を変更したときは、変更後10日以内に届け出る"; break;
			case 6:	output+="製造所等を譲り受けたときは、市町村長等の許可を受け直す"; break;
			case 7:	output+="製造所等の用途を廃止するときは、市町村長等の許可を受ける"; break;
			case 8:	output+="危険物保安監督者を選任したときは、都道府県知事の承認を受ける"; break;
			case 9:	output+="予防規程を定めたときは、所轄消防署長に届け出ればよい"; break;
			case 10:output+="定期点検は３年に１回以上行う"; break;
			case 11:output+="定期点検の記録は、保存しなくてよい"; break;
			}
		}
		// Exactly one line of text per call; nothing here touches the static fields.
		return output;
	}



	// Builds the numbered text of one answer choice, adding a randomly picked sentence that is
	// true when the choice is the correct one and false otherwise.
	private static String get11205(int index, int correct) {
		// index is the number printed on the option, correct the number getQ chose.
		String text = Integer.toString(index);
		// Appending through a StringBuilder gives the same text as plain concatenation, for
		// example "4) ".
		text = new StringBuilder(text).append(") ").toString();
		// True for exactly one of the five calls when correct lies in 1..5.
		if (index == correct) {
			// true statement for the correct choice
			switch ((int) (Math.random() * 27)) {
			case 0:
				text = new StringBuilder(text).append("屋内貯蔵所では、ドラム缶など容器に入った危険物を貯蔵する")
						.toString();
				break;
			case 1:
				text = new StringBuilder(text).append("危険物倉庫（屋内貯蔵所）の床面積は1,000平方mを越えないこと")
						.toString();
				break;
			case 2:
				text = new StringBuilder(text).append("屋内貯蔵所は危険物の温度が55℃を越えないように措置を講ずること")
						.toString();
				break;
			case 3:
				text = new StringBuilder(text).append("屋外タンク貯蔵所のタンク容量制限は特にない").toString();
				break;
			case 4:
				text = new StringBuilder(text).append("屋外タンク貯蔵所で指定数量の倍数500以下なら3m以上の保有空地")
						.toString();
				break;
			case 5:
				text = new StringBuilder(text).append("屋外タンク貯蔵所に液体の危険物を貯蔵する場合は防油堤を設置する")
						.toString();
				break;
			case 6:
				text = new StringBuilder(text).append("屋内タンク貯蔵所にはタンク容量制限がある").toString();
				break;
			case 7:
				text = new StringBuilder(text).append("ボイラー、自家発電などは屋内タンク貯蔵所に該当する").toString();
				break;
			case 8:
				text = new StringBuilder(text).append("地下タンク貯蔵所のタンク容量制限は特にない").toString();
				break;
			case 9:
				text = new StringBuilder(text).append("地下タンク貯蔵所には、漏えい検査管などの漏れ防止対策を施すこと")
						.toString();
				break;
			case 10:
				text = new StringBuilder(text).append("簡易タンク貯蔵所の容量制限は600Lである").toString();
				break;
			case 11:
				text = new StringBuilder(text).append("タンクローリーは移動タンク貯蔵所に該当する").toString();
				break;
			case 12:
				text = new StringBuilder(text).append("移動タンク貯蔵所の容量は30,000L以下である").toString();
				break;
			case 13:
				text = new StringBuilder(text).append("移動タンク貯蔵所のタンクから容器に詰め替え可能なのは第４類の一部だけ")
						.toString();
				break;
			case 14:
				text = new StringBuilder(text)
						.append("移動タンク貯蔵所からガソリンを他のタンクに注入する際は、車両のエンジン停止")
						.toString();
				break;
			case 15:
				text = new StringBuilder(text).append("屋外貯蔵所に貯蔵できる危険物には条件がある").toString();
				break;
			case 16:
				text = new StringBuilder(text).append("第４類の引火点が0℃未満の危険物は屋外貯蔵所に保管できない")
						.toString();
				break;
			case 17:
				text = new StringBuilder(text).append("ガソリンの引火点は-40℃以下なのでドラム缶に入れての屋外貯蔵は不可")
						.toString();
				break;
			case 18:
				text = new StringBuilder(text)
						.append("トルエンの引火点は5℃なのでドラム缶に入れての屋外貯蔵が可能である")
						.toString();
				break;
			case 19:
				text = new StringBuilder(text).append("給油取扱所の廃油タンクは容量制限10,000L").toString();
				break;
			case 20:
				text = new StringBuilder(text).append("給油取扱所の給油ホースの長さは5m以下とする").toString();
				break;
			case 21:
				text = new StringBuilder(text).append("給油取扱所の周囲には（出入り口側を除き）高さ2m以上の耐火・不燃壁を設置")
						.toString();
				break;
			case 22:
				text = new StringBuilder(text).append("塗料販売店は販売取扱所に該当する").toString();
				break;
			case 23:
				text = new StringBuilder(text).append("第１種販売取扱所は指定数量の倍数が15以下のもの")
						.toString();
				break;
			case 24:
				text = new StringBuilder(text).append("第２種販売取扱所は指定数量の倍数が15を越え40以下").toString();
				break;
			case 25:
				text = new StringBuilder(text).append("販売取扱所は建築物の１階に設置すること").toString();
				break;
			case 26:
				text = new StringBuilder(text).append("パイプラインは移送取扱所に該当する").toString();
				break;
			}
		} else {
			// false statement for a wrong choice
			switch ((int) (Math.random() * 27)) {
			case 0:
				text = new StringBuilder(text).append("屋内貯蔵所では、容器に入っていない危険物を貯蔵する")
						.toString();
				break;
			case 1:
				text = new StringBuilder(text).append("危険物倉庫（屋内貯蔵所）の床面積は2,000平方mを越えないこと")
						.toString();
				break;
			case 2:
				text = new StringBuilder(text).append("屋内貯蔵所は危険物の温度が30℃を越えないように措置を講ずること")
						.toString();
				break;
			case 3:
				text = new StringBuilder(text).append("屋外タンク貯蔵所のタンク容量制限は30,000L以下である")
						.toString();
				break;
			case 4:
				text = new StringBuilder(text)
						.append("屋外タンク貯蔵所で指定数量の倍数2,000以下なら3m以上の保有空地").toString();
				break;
			case 5:
				text = new StringBuilder(text).append("屋外貯蔵所にドラム缶の危険物を貯蔵する場合は防油堤を設置する")
						.toString();
				break;
			case 6:
				text = new StringBuilder(text).append("屋内タンク貯蔵所にはタンク容量制限は特にない").toString();
				break;
			case 7:
				text = new StringBuilder(text).append("ボイラー、自家発電などは屋内貯蔵所に該当する").toString();
				break;
			case 8:
				text = new StringBuilder(text).append("地下タンク貯蔵所のタンク容量制限は30,000L以下である")
						.toString();
				break;
			case 9:
				text = new StringBuilder(text).append("地下タンク貯蔵所には、破裂検査管などの破裂防止対策を施すこと")
						.toString();
				break;
			case 10:
				text = new StringBuilder(text).append("簡易タンク貯蔵所の容量制限は1,000Lである").toString();
				break;
			case 11:
				text = new StringBuilder(text).append("タンクローリーは屋外タンク貯蔵所に該当する").toString();
				break;
			case 12:
				text = new StringBuilder(text).append("移動タンク貯蔵所の容量は10,000L以下である").toString();
				break;
			case 13:
				text = new StringBuilder(text).append("移動タンク貯蔵所のタンクから容器に詰め替え可能なのは第５類の一部だけ")
						.toString();
				break;
			case 14:
				text = new StringBuilder(text)
						.append("移動タンク貯蔵所からガソリンを他のタンクに注入する際は、車両の乗車禁止")
						.toString();
				break;
			case 15:
				text = new StringBuilder(text).append("屋外貯蔵所に貯蔵できる危険物には特に決まりはない")
						.toString();
				break;
			case 16:
				text = new StringBuilder(text).append("第２類の硫黄は屋外貯蔵所に保管できない").toString();
				break;
			case 17:
				text = new StringBuilder(text)
						.append("ガソリンの引火点は15℃以下なのでドラム缶に入れての屋外貯蔵が可能")
						.toString();
				break;
			case 18:
				text = new StringBuilder(text)
						.append("トルエンの引火点は5℃なのでドラム缶に入れての屋外貯蔵が不可能")
						.toString();
				break;
			case 19:
				text = new StringBuilder(text).append("給油取扱所の地下タンクは容量制限50,000L").toString();
				break;
			case 20:
				text = new StringBuilder(text).append("給油取扱所の給油ホースの長さは10m以下とする")
						.toString();
				break;
			case 21:
				text = new StringBuilder(text).append("給油取扱所の周囲には（出入り口側を除き）高さ3m以上の耐火・不燃壁を設置")
						.toString();
				break;
			case 22:
				text = new StringBuilder(text).append("塗料販売店は一般取扱所に該当する").toString();
				break;
			case 23:
				text = new StringBuilder(text).append("第１種販売取扱所は指定数量の倍数が30以下のもの")
						.toString();
				break;
			case 24:
				text = new StringBuilder(text).append("第２種販売取扱所は指定数量の倍数が30を越え45以下")
						.toString();
				break;
			case 25:
				text = new StringBuilder(text).append("販売取扱所は建築物の２階に設置すること").toString();
				break;
			case 26:
				text = new StringBuilder(text).append("パイプラインは移動タンク貯蔵所に該当する").toString();
				break;
			}
		}
		// The text built by the chained StringBuilder calls, always starting with the option
		// number.
		return text;
	}

	// get11206 builds one answer choice about the standards for storing, handling and disposing of
	// hazardous materials, in the same way as get11204.

	private static String get11206(int number,int answer) {
		// The number prefix, the same for both branches.
		String output=String.valueOf(number)+") ";
		// The two 13-entry pools on storage and handling rules are aligned by case number. Each
		// sentence in the second branch drops or reverses the condition in the matching one.
		if(number==answer) {
			// Both switches hold 13 cases, so both draws use 13.
			switch((int)(Math.random()*13)) {
			case 0:	output+="許可された品名以外の危険物を貯蔵し、取り扱ってはならない"; break;
			case 1:	output+="許可された数量（指定数量の倍数）を超えて危険物を貯蔵してはならない"; break;
			case 2:	output+="製造所等では、みだりに火気を使用してはならない"; break;
			case 3:	output+="係員以外の者を、みだりに出入りさせてはならない"; break;
			case 4:	output+="常に整理・清掃を行い、みだりに空箱などを置かない"; break;
			case 5:	output+="保護液中に保存する危険物は、保護液から露出させない"; break;
			case 6:	output+="危険物が残る設備の修理は、危険物を完全に除去してから行う"; break;
			case 7:	output+="可燃性の蒸気が滞留するおそれのある場所では、火花を発する工具を使わない"; break;
			case 8:	output+="類を異にする危険物は、原則として同一の貯蔵所に貯蔵しない"; break;
			case 9:	output+="屋内貯蔵所で容器を積み重ねる高さは、原則として3m以下とする"; break;
			case 10:output+="屋外貯蔵タンクの元弁は、危険物を出し入れするとき以外は閉鎖しておく"; break;
			case 11:output+="防油堤の水抜口は、通常は閉鎖しておく"; break;
			case 12:output+="危険物を焼却するときは、安全な場所で見張人をつけて行う"; break;
			}
		}else {
			// Four draws from 13 repeat with probability 1 - (13·12·11·10)/13^4, about 40%.
			switch((int)(Math.random()*13)) {
			case 0:	output+="許可された品名以外でも、同じ類の危険物なら届出なしで貯蔵できる"; break;
			case 1:	output+="許可された数量を超えても、指定数量の２倍までなら貯蔵できる"; break;
			case 2:	output+="製造所等では、危険物の取扱い中でも自由に火気を使用してよい"; break;
			case 3:	output+="係員以外の者でも、見学のためなら自由に出入りさせてよい"; break;
			case 4:	output+="空箱などの不要な物は、施設内に置いたままでよい"; break;
			case 5:	output+="保護液中に保存する危険物は、一部を保護液から露出させておく"; break;
			case 6:	output+="危険物が残る設備の修理は、危険物を入れたまま行ってよい"; break;
			case 7:	output+="可燃性の蒸気が滞留する場所でも、火花を発する工具を使ってよい"; break;
			case 8:	output+="類を異にする危険物は、同一の貯蔵所にまとめて貯蔵するのが原則である"; break;
			case 9:	output+="屋内貯蔵所で容器を積み重ねる高さに制限はない"; break;
			case 10:output+="屋外貯蔵タンクの元弁は、常に開放しておく"; break;
			case 11:output+="防油堤の水抜口は、通常は開放しておく"; break;
			case 12:output+="危険物は、海中や河川に流して廃棄してよい"; break;
			}
		}
		return output;
	}


    // Builds a numbered answer option with one randomly chosen true or false statement.
    private static String get11207(int index, int correctIndex) {

        // cNum is the option number as text. text adds the ") " separator, giving the
        // three-character prefix.
        String cNum = Integer.toString(index);
        String text = cNum + ") ";

        // num keeps the raw double; only its truncated int value picks a case.
        double num = 0;
        if (index == correctIndex) {

            // 13 entries here (0..12) against 12 in the other branch, so each multiplier must
            // follow the case count of its own branch.
            num = Math.random() * 13;

            switch ((int) num) {
                case 0:
                    text = text + "指定数量以上の危険物の貯蔵・取扱いに関しては消防法に従う";

                    break;

                case 1:
                    text = text + "所轄消防長または消防署長の承認を受ければ仮貯蔵・仮取扱いが可能";

                    break;

                case 2:
                    text = text + "市町村長、都道府県知事、総務大臣の３者を総称して、市町村長等という";

                    break;

                case 3:
                    text = text + "消防本部及び消防署を設置している市町村の区域は市町村長が許可権者";

                    break;

                case 4:
                    text = text + "危険物取扱者の免状に関する事項は、都道府県知事の所管になる";

                    break;

                case 5:
                    text = text + "市町村長等には都道府県知事や総務大臣も含まれる";

                    break;

                case 6:
                    text = text + "乙種危険物取扱者（第４類）はガソリンの取扱いに立ち会える";

                    break;

                case 7:
                    text = text + "丙種危険物取扱者が立ち会っても、免状のない者は軽油の取り扱い不可";

                    break;

                case 8:
                    text = text + "危険物取扱者の免状返納命令は都道府県知事が行う";

                    break;

                case 9:
                    text = text + "保安講習は都道府県知事が行う";

                    break;

                case 10:
                    text = text + "保安講習は（該当者の場合）３年に１回受けなければならない";

                    break;

                case 11:
                    text = text + "市町村長等には消防署長は含まれない";

                    break;

                case 12:
                    text = text + "指定数量未満の危険物の貯蔵・取扱いに関しては市町村条例に従う";

                    break;
            }

        } else {

            // 12 entries, 0..11. Four draws repeat with probability 1 - (12·11·10·9)/12^4, about
            // 43%.
            num = Math.random() * 12;

            switch ((int) num) {
                case 0:
                    text = text + "指定数量未満の危険物の貯蔵・取扱いに関しては消防法に従う";

                    break;

                case 1:
                    text = text + "市町村長等の承認を受ければ仮貯蔵・仮取扱いが可能";

                    break;

                case 2:
                    text = text + "市長、町長、村長の３者を総称して、市町村長等という";

                    break;

                case 3:
                    text = text + "消防本部及び消防署を設置している市町村の区域は消防署長が許可権者";

                    break;

                case 4:
                    text = text + "危険物取扱者の免状に関する事項は、市町村長等の所管になる";

                    break;

                case 5:
                    text = text + "市町村長等には消防署長や総務大臣も含まれる";

                    break;

                case 6:
                    text = text + "丙種危険物取扱者（第４類）はガソリンの取扱いに立ち会える";

                    break;

                case 7:
                    text = text + "丙種危険物取扱者が立ち会えば、免状のない者でも軽油の取り扱い可";

                    break;

                case 8:
                    text = text + "危険物取扱者の免状返納命令は市町村長等が行う";

                    break;

                case 9:
                    text = text + "保安講習は消防署長が行う";

                    break;

                case 10:
                    text = text + "保安講習は（該当者の場合）２年に１回受けなければならない";

                    break;

                case 11:
                    text = text + "市町村長等には消防署長も含まれる";

                    break;
            }
        }

        // Returns the prefix plus the chosen sentence.
        return text;
    }

    // Builds a numbered answer option with one randomly chosen true or false statement.
    private static String get11208(int index, int correctIndex) {

        // Same layout as get11207, with 14 entries in each branch, both drawn with the factor 14.
        String cNum = Integer.toString(index);
        String text = cNum + ") ";

        double num = 0;
        if (index == correctIndex) {

            // Gives 0..13. For example, 0.3 gives 4.2, case 4.
            num = Math.random() * 14;

            switch ((int) num) {
                case 0:
                    text = text + "敷地外にある住宅と製造所等は保安距離10m以上";

                    break;

                case 1:
                    text = text + "高圧ガスの施設と製造所等は保安距離20m以上";

                    break;

                case 2:
                    text = text + "学校、病院、劇場など大勢が集まる設備との保安距離は30m以上";

                    break;

                case 3:
                    text = text + "重要文化財、史跡などと製造所等は保安距離50m以上";

                    break;

                case 4:
                    text = text + "7,000V以上の特別高圧架空電線にも保安距離が存在する";

                    break;

                case 5:
                    text = text + "対象外の設備（屋内タンク貯蔵所等）なら学校の側に設置してもよい";

                    break;

                case 6:
                    text = text + "製造所、屋内貯蔵所、屋外タンク貯蔵所は保安距離が必要である";

                    break;

                case 7:
                    text = text + "製造所、屋外貯蔵所、一般取扱所は保安距離が必要である";

                    break;

                case 8:
                    text = text + "保安距離が必要な施設には保有空地が必要である";

                    break;

                case 9:
                    text = text + "屋外設置の簡易タンク貯蔵所には1m以上の保有空地が必要である";

                    break;

                case 10:
                    text = text + "指定数量10倍未満なら警報設備設置の強制力はない";

                    break;

                case 11:
                    text = text + "移動タンク貯蔵所は指定数量10倍以上でも警報設備の対象外である";

                    break;

                case 12:
                    text = text + "電話、非常ベル装置、拡声装置、警鐘などが警報装置である";

                    break;

                case 13:
                    text = text + "自動火災報知設備は警報設備である";

                    break;
            }

        } else {

            // Four draws from 14 repeat with probability 1 - (14·13·12·11)/14^4, about 37%.
            num = Math.random() * 14;

            switch ((int) num) {
                case 0:
                    text = text + "敷地外にある住宅と製造所等は保安距離20m以上";

                    break;

                case 1:
                    text = text + "高圧ガスの施設と製造所等は保安距離40m以上";

                    break;

                case 2:
                    text = text + "学校、病院、劇場など大勢が集まる設備との保安距離は10m以上";

                    break;

                case 3:
                    text = text + "重要文化財、史跡などと製造所等は保安距離30m以上";

                    break;

                case 4:
                    text = text + "3,000V以上の特別高圧架空電線にも保安距離が存在する";

                    break;

                case 5:
                    text = text + "対象外の設備（屋内貯蔵所）なら学校の側に設置してもよい";

                    break;

                case 6:
                    text = text + "製造所、屋内タンク貯蔵所、屋外タンク貯蔵所は保安距離が必要である";

                    break;

                case 7:
                    text = text + "製造所、屋外貯蔵所、給油取扱所は保安距離が必要である";

                    break;

                case 8:
                    text = text + "保安距離が必要な施設には警報設備が必要である";

                    break;

                case 9:
                    text = text + "屋内設置の簡易タンク貯蔵所には1m以上の保有空地が必要である";

                    break;

                case 10:
                    text = text + "指定数量20倍未満なら警報設備設置の強制力はない";

                    break;

                case 11:
                    text = text + "移動タンク貯蔵所は指定数量10倍未満なら警報設備の対象外である";

                    break;

                case 12:
                    text = text + "無線装置、誘導灯、拡声装置、警鐘などが警報装置である";

                    break;

                case 13:
                    text = text + "自動火災報知設備は保安監視設備である";

                    break;
            }
        }

        // Returns the option text; the caller stores it at index minus one.
        return text;
    }

	// get11209 builds one answer choice about the standards for carrying hazardous materials in
	// containers and for moving them by tank lorry, in the same way as get11204.

	private static String get11209(int number,int answer) {
		// The number prefix.
		String output=String.valueOf(number)+") ";
		// The 12-entry pools on carrying and moving materials are aligned by case number. Case k
		// in the second branch reverses or loosens the rule in case k of the first.
		if(number==answer) {
			// Both switches hold 12 cases, so both draws use 12.
			switch((int)(Math.random()*12)) {
			case 0:	output+="指定数量未満の危険物の運搬にも、運搬の基準が適用される"; break;
			case 1:	output+="危険物の運搬には、危険物取扱者の同乗は必要ない"; break;
			case 2:	output+="液体の危険物は、運搬容器の内容積の98%以下で収納する"; break;
			case 3:	output+="固体の危険物は、運搬容器の内容積の95%以下で収納する"; break;
			case 4:	output+="運搬容器は、収納口を上方に向けて積載する"; break;
			case 5:	output+="運搬容器を積み重ねる高さは3m以下とする"; break;
			case 6:	output+="運搬容器の外部には、品名、数量、注意事項などを表示する"; break;
			case 7:	output+="第４類の危険物は、第２類、第３類、第５類の危険物と混載できる"; break;
			case 8:	output+="特殊引火物を運搬するときは、遮光性の被覆で日光の直射を避ける"; break;
			case 9:	output+="移送の開始前に、移動貯蔵タンクの底弁などの点検を十分に行う"; break;
			case 10:output+="移送中に休憩などで駐車するときは、安全な場所を選ぶ"; break;
			case 11:output+="消防吏員は、走行中の移動タンク貯蔵所を停止させることができる"; break;
			}
		}else {
			// Four draws from 12 repeat with probability about 43%, as in get11204.
			switch((int)(Math.random()*12)) {
			case 0:	output+="指定数量未満の危険物の運搬には、運搬の基準が適用されない"; break;
			case 1:	output+="危険物の運搬には、必ず危険物取扱者が同乗しなければならない"; break;
			case 2:	output+="液体の危険物は、運搬容器の内容積いっぱいに収納する"; break;
			case 3:	output+="固体の危険物は、運搬容器に空間を残さずに収納する"; break;
			case 4:	output+="運搬容器は、収納口を横に向けて積載してよい"; break;
			case 5:	output+="運搬容器を積み重ねる高さは10m以下とする"; break;
			case 6:	output+="運搬容器の外部には、何も表示しなくてよい"; break;
			case 7:	output+="第４類の危険物は、第１類、第６類の危険物と混載できる"; break;
			case 8:	output+="特殊引火物を運搬するときも、日光の直射を避ける必要はない"; break;
			case 9:	output+="危険物取扱者が乗車していれば、移送の開始前の点検は不要である"; break;
			case 10:output+="移送中に休憩などで駐車するときは、どこに停めてもよい"; break;
			case 11:output+="消防吏員は、走行中の移動タンク貯蔵所を停止させることはできない"; break;
			}
		}
		// Returns one option; the duplicate check happens in getQuestions.
		return output;
	}


	/*
	  * 例文章の作成
	 */
	private static String get21201(int currentIndex, int correctIndex) {
		// The empty initial value is replaced at once by the number prefix and is never returned.
		String tmpContext = "";
		tmpContext = Integer.toString(currentIndex) + ") ";
		// Selects between two 30-entry pools on states of matter, heat and static electricity,
		// aligned by case number.
		if(currentIndex == correctIndex) {
			// A value in [0, 30), truncated to 0..29 by the cast in the switch.
			double randomI = Math.random() * 30;
			switch((int)randomI) {
				case 0: tmpContext +=  "固体→液体を融解、液体→気体を蒸発（気化）と呼ぶ"; break;
				case 1: tmpContext +=  "液体が（表層ではない内部からも）蒸発するときの温度を沸点と呼ぶ"; break;
				case 2: tmpContext +=  "固体→気体を昇華と呼ぶ"; break;
				case 3: tmpContext +=  "ドライアイス、ナフタリンなどは液体とならずに昇華する"; break;
				case 4: tmpContext +=  "沸騰していない液体は、外圧が（液体の）蒸気圧よりも高い"; break;
				case 5: tmpContext +=  "沸点は液体の蒸気圧と外圧が等しくなったときの液体の温度である"; break;
				case 6: tmpContext +=  "高い山の上では大気の圧力が小さくなるので、水の沸点は100℃未満になる"; break;
				case 7: tmpContext +=  "溶解は物質が液体に溶けて均一になっている現象である"; break;
				case 8: tmpContext +=  "質量としては　溶質＋溶媒　＝　溶液　である"; break;
				case 9: tmpContext +=  "気体は、溶媒の温度が低いほど溶けやすくなる"; break;
				case 10: tmpContext +=  "4℃、1立法cmの水の重さが1gである"; break;
				case 11: tmpContext +=  "4℃、1立法cmの水の比重が 1 である"; break;
				case 12: tmpContext +=  "0℃、1気圧の空気の重さと比較する蒸気比重という概念がある"; break;
				case 13: tmpContext +=  "第４類の危険物はすべて、蒸気比重が１よりも大きい"; break;
				case 14: tmpContext +=  "ガソリンは液体だと水より軽く、気体だと空気よりも重い"; break;
				case 15: tmpContext +=  "大気の圧力の基準となる 1気圧＝1,013hPa である"; break;
				case 16: tmpContext +=  "摂氏温度（℃）と絶対温度（K）があり、0℃ = 273K である"; break;
				case 17: tmpContext +=  "熱量は J または cal であらわされ、 1cal = 約4.186J である"; break;
				case 18: tmpContext +=  "熱は高いところから低いところへと移動するが、伝導・放射・対流の３種類がある"; break;
				case 19: tmpContext +=  "金属は熱伝導率が高く、銀、銅などは特に高い"; break;
				case 20: tmpContext +=  "熱伝導率が高い物質は、熱が蓄積されにくいので燃えにくい"; break;
				case 21: tmpContext +=  "気体は熱伝導率が低いが、燃えやすい"; break;
				case 22: tmpContext +=  "熱が光や赤外線のかたちで空間を伝わることを放射という"; break;
				case 23: tmpContext +=  "電気を通さない不良導体にはゴム・ガソリン・有機化合物などがある"; break;
				case 24: tmpContext +=  "静電気は不良導体の摩擦によって発生する"; break;
				case 25: tmpContext +=  "蓄積された静電気が放電すると放電火花（スパーク）が発生する"; break;
				case 26: tmpContext +=  "静電気は湿度が低いほど発生しやすい"; break;
				case 27: tmpContext +=  "配管や容器に良導体材料を使うと、静電気が発生しにくくなる"; break;
				case 28: tmpContext +=  "空気をイオン化すると、静電気が発生しにくくなる"; break;
				case 29: tmpContext +=  "静電気の蓄積によって発熱は起こらない"; break;
			}
		} else {

			// Four draws from 30 repeat with probability 1 - (30·29·28·27)/30^4, about 19%.
			double randomI = Math.random() * 30;

			switch((int)randomI) {
				case 0: tmpContext +=  "固体→液体を凝固、液体→気体を凝縮（気化）と呼ぶ"; break;
				case 1: tmpContext +=  "液体が表面からのみ蒸発するときの温度を沸点と呼ぶ"; break;
				case 2: tmpContext +=  "固体→気体を蒸発と呼ぶ"; break;
				case 3: tmpContext +=  "ガソリン、ベンゼンなどは液体とならずに昇華する"; break;
				case 4: tmpContext +=  "沸騰していない液体は、外圧が（液体の）蒸気圧よりも低い"; break;
				case 5: tmpContext +=  "沸点は気体の蒸気圧と外圧が等しくなったときの気体の温度である"; break;
				case 6: tmpContext +=  "高い山の上では大気の圧力が高くなるので、水の沸点は100℃以上になる"; break;
				case 7: tmpContext +=  "潮解は物質が液体に溶けて均一になっている現象である"; break;
				case 8: tmpContext +=  "質量としては　溶質＋溶液　＝　溶媒　である"; break;
				case 9: tmpContext +=  "気体は、溶媒の温度が高いほど溶けやすくなる"; break;
				case 10: tmpContext +=  "20℃、1立法cmの水の重さが1gである"; break;
				case 11: tmpContext +=  "20℃、1立法cmの水の比重が 1 である"; break;
				case 12: tmpContext +=  "20℃、1気圧の空気の重さと比較する蒸気比重という概念がある"; break;
				case 13: tmpContext +=  "第４類の危険物はすべて、蒸気比重が１よりも軽い"; break;
				case 14: tmpContext +=  "ガソリンは液体だと水より軽く、気体だと空気よりも軽い"; break;
				case 15: tmpContext +=  "大気の圧力の基準となる 1気圧＝ 760hPa である"; break;
				case 16: tmpContext +=  "摂氏温度（℃）と絶対温度（K）があり、0℃ = 373K である"; break;
				case 17: tmpContext +=  "熱量は J または cal であらわされ、 1cal = 約8.186J である"; break;
				case 18: tmpContext +=  "熱は高いところから低いところへと移動するが、伝道・拡散・冷却の３種類がある"; break;
				case 19: tmpContext +=  "金属は熱伝導率が高く、アルミニウムは銀、銅よりも高い"; break;
				case 20: tmpContext +=  "熱伝導率が高い物質は、熱が蓄積されやすいので燃えやすい"; break;
				case 21: tmpContext +=  "気体は熱伝導率が低いが、燃えにくい"; break;
				case 22: tmpContext +=  "熱が光や赤外線のかたちで空間を伝わることを対流という"; break;
				case 23: tmpContext +=  "電気を通さない不良導体には金属・水溶性液体などがある"; break;
				case 24: tmpContext +=  "静電気は電気抵抗の小さい物質の摩擦によって発生する"; break;
				case 25: tmpContext +=  "蓄積された静電気が放電すると電流熱が発生し発熱する"; break;
				case 26: tmpContext +=  "静電気は湿度が高いほど発生しやすい"; break;
				case 27: tmpContext +=  "配管や容器にゴム製材料を使うと、静電気が発生しにくくなる"; break;
				case 28: tmpContext +=  "空気をイオン化すると、静電気が発生しやすくなる"; break;
				case 29: tmpContext +=  "静電気の蓄積によって電気分解作用が起こる"; break;
			}
		}
		// The number prefix plus one sentence.
		return tmpContext;
	}


	
	/**
	 * The same two-pool scheme over 37 entries each, on atoms, compounds, reactions, oxidation and
	 * ionization. It serves type 21002, the only type for which getQ sets textMeasure.
	 */
	private static String get21202(int number, int correctNumber) {
		String numberText = Integer.toString(number);
		String text = numberText + ") ";
		// number is the option number and correctNumber the position chosen by getQ.
		if (number == correctNumber) {
			// true answers
			int maxAnswers = 37;
			// For example, Math.random() = 0.5 gives 18.5, which truncates to case 18.
			int random = (int) (Math.random() * maxAnswers);

			switch (random) {
				case 0:
					text += "元素は中心にある原子核とその周囲を回る電子から構成されている";
					break;
				case 1:
					text += "原子核は複数の陽子(+)と中性子から構成されている";
					break;
				case 2:
					text += "陽子(+)と電子(-)の数は等しく、原子は電気的に中性の状態である";
					break;
				case 3:
					text += "陽子の数のことを原子番号という";
					break;
				case 4:
					text += "電子を失ったものが陽イオン、電子を得たものが陰イオン";
					break;
				case 5:
					text += "１種類の元素からできている物質を単体という";
					break;
				case 6:
					text += "酸素（<O2>）とオゾン（<O3>）は同素体の関係にある";
					break;
				case 7:
					text += "水（<H2O>）やメタン（<CH4>）などは化合物という";
					break;
				case 8:
					text += "２種類以上の物質が、化学結合せずに混ざり合っただけを混合物という";
					break;
				case 9:
					text += "氷が溶けて水になるのは物理変化である";
					break;
				case 10:
					text += "ドライアイス（<CO2>）が二酸化炭素になるのは物理変化である";
					break;
				case 11:
					text += "2<H2> + <O2> → 2<H20> ... は「化合」の例である";
					break;
				case 12:
					text += "2<H2O> → 2<H2> + <O2> ... は「分解」の例である";
					break;
				case 13:
					text += "Zn + <H2SO4> → <ZnSO4> + <H2> ... は「置換」";
					break;
				case 14:
					text += "化合、分解、置換、複分解などは化学変化である";
					break;
				case 15:
					text += "すべての気体１モル(mol)は、0℃1気圧で約22.4Lの体積を占める";
					break;
				case 16:
					text += "C + <O2> = <CO2> + 394J ... は燃焼熱をあらわす";
					break;
				case 17:
					text += "98%の濃硫酸（分子量98/2価）のg当量は 49g である";
					break;
				case 18:
					text += "<H+>と<OH->が結合して<H2O>と塩（えん）ができる現象を中和という";
					break;
				case 19:
					text += "pH 7 は中性である";
					break;
				case 20:
					text += "物質が酸素と化合することを酸化、物質が酸素を失うことを還元という";
					break;
				case 21:
					text += "物質が水素や電子を失うことを酸化という";
					break;
				case 22:
					text += "物質が水素や電子を得ることを還元という";
					break;
				case 23:
					text += "木炭の燃焼で<CO2>が発生するのは、炭素の酸化である";
					break;
				case 24:
					text += "酸化剤（他物質を酸化）として、<O2>や<H2O2>などがある";
					break;
				case 25:
					text += "還元剤（他物質を還元）として、<H2>や<CO>などがある";
					break;
				case 26:
					text += "水銀を除けば、金属は常温で固体である";
					break;
				case 27:
					text += "比重が４より大きい金属を重金属、小さい金属を軽金属という";
					break;
				case 28:
					text += "各種金属の陽イオンへのなりやすさは、イオン化傾向であらわされる";
					break;
				case 29:
					text += "イオン化傾向　K > Ca > Na > Mg > Al > Zn";
					break;
				case 30:
					text += "イオン化傾向　Zn > Fe > Ni > Sn > Pb";
					break;
				case 31:
					text += "イオン化傾向　Cu > Hg > Ag > Pt > Au";
					break;
				case 32:
					text += "金はイオン化傾向が小さいので酸化・腐食しにくい";
					break;
				case 33:
					text += "アルミニウムは亜鉛より酸化しやすい、亜鉛は鉄より酸化しやすい";
					break;
				case 34:
					text += "第４類の危険物はすべて有機化合物である";
					break;
				case 35:
					text += "プロパン（<C3H8>）は、鎖式化合物である";
					break;
				case 36:
					text += "ベンゼン（<C6H6>）は、環式化合物である";
					break;
			}

		} else {

			// Declared again in this branch with the same value, so the two pool sizes can be
			// changed independently.
			int maxAnswers = 37;
			// Four draws from 37 repeat with probability 1 - (37·36·35·34)/37^4, about 15%.
			int random = (int) (Math.random() * maxAnswers);

			switch (random) {
				case 0:
					text += "元素は中心にある原子基とその周囲を回る陽電子から構成されている";
					break;
				case 1:
					text += "原子核は複数の陽子(+)と電子(-)から構成されている";
					break;
				case 2:
					text += "陽子(+)と電子(-)の数は等しくはなく、原子は電気的に偏っている";
					break;
				case 3:
					text += "中性子の数のことを原子番号という";
					break;
				case 4:
					text += "電子を得たものが陽イオン、電子を失ったものが陰イオン";
					break;
				case 5:
					text += "２種類以上の元素からできている物質を単体という";
					break;
				case 6:
					text += "水（<H2O>）とオゾン（<O3>）は同素体の関係にある";
					break;
				case 7:
					text += "酸素（<O2>）やメタン（<CH4>）などは化合物という";
					break;
				case 8:
					text += "２種類以上の物質が、化学結合したものを混合物という";
					break;
				case 9:
					text += "氷が溶けて水になるのは化学変化である";
					break;
				case 10:
					text += "ドライアイス（<CO2>）が二酸化炭素になるのは化学変化である";
					break;
				case 11:
					text += "2<H2> + <O2> → 2<H20> ... は「風化」の例である";
					break;
				case 12:
					text += "2<H2O> → 2<H2> + <O2> ... は「結合」の例である";
					break;
				case 13:
					text += "Zn + <H2SO4> → <ZnSO4> + <H2> ... は「代替」";
					break;
				case 14:
					text += "溶解、風化、潮解、複分解などは化学変化である";
					break;
				case 15:
					text += "すべての気体１モル(mol)は、25℃5気圧で約22.4Lの体積を占める";
					break;
				case 16:
					text += "C + <O2> = <CO2> + 394J ... は中和熱をあらわす";
					break;
				case 17:
					text += "98%の濃硫酸（分子量98/2価）のg当量は 98g である";
					break;
				case 18:
					text += "<H+>と<OH->が結合して<H2O>と塩（えん）ができる現象を酸化という";
					break;
				case 19:
					text += "pH 4 は中性である";
					break;
				case 20:
					text += "物質が酸素と化合することを還元、物質が酸素を失うことを酸化という";
					break;
				case 21:
					text += "物質が一酸化炭素や電子を失うことを酸化という";
					break;
				case 22:
					text += "物質が一酸化炭素や電子を得ることを還元という";
					break;
				case 23:
					text += "木炭の燃焼で<CO2>が発生するのは、炭素の消滅である";
					break;
				case 24:
					text += "酸化剤（他物質を酸化）として、<CO2>や<H2O>などがある";
					break;
				case 25:
					text += "還元剤（他物質を還元）として、<H2O>や<CH4>などがある";
					break;
				case 26:
					text += "すべての金属は常温で固体である";
					break;
				case 27:
					text += "比重が水より大きい金属を重金属、小さい金属を軽金属という";
					break;
				case 28:
					text += "各種金属の陰イオンへのなりやすさは、イオン化傾向であらわされる";
					break;
				case 29:
					text += "イオン化傾向　Mg > Ca > Na > K > Al > Zn";
					break;
				case 30:
					text += "イオン化傾向　Zn > Pb > Ni > Sn > Fe";
					break;
				case 31:
					text += "イオン化傾向　Pt > Hg > Ag > Cu > Au";
					break;
				case 32:
					text += "金はイオン化傾向が大きいので酸化・腐食しにくい";
					break;
				case 33:
					text += "アルミニウムはナトリウムより酸化しやすい、水銀は鉄より酸化しやすい";
					break;
				case 34:
					text += "第４類の危険物はすべて無機化合物である";
					break;
				case 35:
					text += "プロパン（<C3H8>）は、環式化合物である";
					break;
				case 36:
					text += "ベンゼン（<C6H6>）は、鎖式化合物である";
					break;
			}


		}
		// Returns the option; the caller sets textMeasure, not this method.
		return text;
	}


	// Builds the numbered answer text about combustion and fire: a true statement
	// for the correct choice, a false one otherwise, each picked at random.
	private static String get21203(int mondai, int idx) {
		// mondai is the option number and idx the correct number; explanation starts with the
		// prefix.
		String explanation = Integer.toString(mondai) + ") ";
		// Stays 0 until one of the branches draws.
		int ranint = 0;
		if (mondai == idx) {
			// The factor 22.0 matches the 22 cases in this branch.
			ranint = (int) (Math.random() * 22.0);
			switch (ranint) {
			case 0:
				explanation += "燃焼の三要素とは、「可燃物」「酸素供給源」「点火源」である";
				break;
			case 1:
				explanation += "燃焼は酸化の一種なので、酸化される物質が燃焼には必須である";
				break;
			case 2:
				explanation += "酸素濃度が低くなれば、酸素があっても火は消える";
				break;
			case 3:
				explanation += "火花（スパーク）は点火源である";
				break;
			case 4:
				explanation += "自動車のガソリンエンジンは（気体の）非定常燃焼である";
				break;
			case 5:
				explanation += "可燃性であっても液体そのものが燃えることはない";
				break;
			case 6:
				explanation += "ガソリンの蒸発した蒸気と、空気（酸素）が混合して燃焼が起こる";
				break;
			case 7:
				explanation += "硫黄は可燃性液体と同じ「蒸発燃焼」を起こす";
				break;
			case 8:
				explanation += "一酸化炭素（<CO>）は可燃性ガスである";
				break;
			case 9:
				explanation += "二酸化炭素（<CO2>）はそれ以上酸化しないので、可燃性ガスではない";
				break;
			case 10:
				explanation += "酸素の供給が不十分であると、不完全燃焼となり CO を発生する";
				break;
			case 11:
				explanation += "可燃性液体の気化したガスが、空気と混ざると燃焼の危険性がある";
				break;
			case 12:
				explanation += "ガソリン（気体）などが燃えるための、空気との混合比、それが燃焼範囲";
				break;
			case 13:
				explanation += "ガソリンの燃焼範囲は1.4～7.6vol%である。";
				break;
			case 14:
				explanation += "引火点より低い温度なら、引火性液体は安全な濃度までしか蒸発しない";
				break;
			case 15:
				explanation += "引火点以上の温度なら、引火性液体は（十分な濃度の）可燃性ガスを発生";
				break;
			case 16:
				explanation += "発火点より低温なら、十分な酸素があっても点火源がなければ発火しない";
				break;
			case 17:
				explanation += "発火点より高温なら、空気中で加熱すれば点火源がなくとも発火する";
				break;
			case 18:
				explanation += "軽油の引火点は40～70℃なので、20℃なら揮発分の混合ガスは燃焼しない";
				break;
			case 19:
				explanation += "引火点以上、発火点未満の温度なら、点火源がなければ燃焼しない";
				break;
			case 20:
				explanation += "ガソリンと空気が 1:1 で混ざり合っている混合気体は燃焼することはない";
				break;
			case 21:
				explanation += "酸化熱などで発熱が蓄積されて、発火点に達すると燃焼する（自然発火）";
				break;
			}
		} else {
			// The second branch also has 22 cases. Four draws repeat with probability about 25%.
			ranint = (int) (Math.random() * 22.0);
			switch (ranint) {
			case 0:
				explanation += "燃焼の三要素とは、「可燃物」「酸素供給源」「発熱温度」である";
				break;
			case 1:
				explanation += "燃焼は炭素が参加するので、有機化合物が燃焼には必須である";
				break;
			case 2:
				explanation += "酸素濃度が1%以下になるまで火は消えない";
				break;
			case 3:
				explanation += "火花（スパーク）は動力源である";
				break;
			case 4:
				explanation += "自動車のガソリンエンジンは（気体の）不完全燃焼である";
				break;
			case 5:
				explanation += "可燃性であれば液体そのものが燃える";
				break;
			case 6:
				explanation += "ガソリンの蒸発した蒸気と、空気中の窒素が混合して燃焼が起こる";
				break;
			case 7:
				explanation += "石炭は可燃性液体と同じ「蒸発燃焼」を起こす";
				break;
			case 8:
				explanation += "二酸化炭素（<CO2>）は可燃性ガスである";
				break;
			case 9:
				explanation += "一酸化炭素（<CO>）はそれ以上酸化しないので、可燃性ガスではない";
				break;
			case 10:
				explanation += "酸素の供給が不十分であると、不完全燃焼となり <CO2> を発生する";
				break;
			case 11:
				explanation += "可燃性液体の気化したガスが、空気と混ざると燃焼の危険性が低下する";
				break;
			case 12:
				explanation += "ガソリン（気体）などが燃えるための、条件温度、それが燃焼範囲";
				break;
			case 13:
				explanation += "ガソリンの燃焼範囲は11.4～77.6vol%である。";
				break;
			case 14:
				explanation += "引火点より低い温度なら、引火性液体はまったく蒸発しない";
				break;
			case 15:
				explanation += "引火点より低い温度に下がっても燃焼を継続することができる";
				break;
			case 16:
				explanation += "発火点より低温でも、十分な酸素があれば点火源がなくとも発火する";
				break;
			case 17:
				explanation += "発火点より高温でも、空気中で加熱しても点火源がないと発火しない";
				break;
			case 18:
				explanation += "トルエンの引火点は40～70℃なので、20℃なら揮発分の混合ガスは燃焼しない";
				break;
			case 19:
				explanation += "引火点以上、発火点未満の温度なら、点火源がなくとも燃焼する";
				break;
			case 20:
				explanation += "ガソリンと空気が 1:1 で混ざり合っている混合気体は爆発的に燃焼する";
				break;
			case 21:
				explanation += "静電気などで発熱が蓄積されて、引火点に達すると爆発する（自然発火）";
				break;
			}
		}
		// Returns the prefix plus one combustion sentence.
		return explanation;
	}

	//基礎知識（燃焼の基理）に関する問題を取り扱うクラス

	//番号付きの選択肢の文字列を作成する
		private static String get21204(int level,int r) {

			//選択肢の番号をint型からString型に変える
			String str = Integer.toString(level);
			//番号の後に「) 」を付ける
				str = str + ") ";

			//番号が正解番号と一致したら、正しい文をランダムに付ける
			if(level == r){
				// level is the option number and r the correct number. rand covers the 26 cases,
				// 0..25.
				int rand = (int)(Math.random() * 26);
				switch(rand){
				case 0: str = str + "有機化合物のほとんどは可燃物である";
					break;
				case 1: str = str + "酸素濃度を14～15vol%以下にすると、火は消える";
					break;
				case 2: str = str + "点火源とは火種のことである";
					break;
				case 3: str = str + "都市ガスやプロパンガスは定常燃焼である";
					break;
				case 4: str = str + "蒸発燃焼とは液体から蒸発した気体が空気と混合して起こる現象";
					break;
				case 5: str = str + "ガソリンや灯油は蒸発燃焼である";
					break;
				case 6: str = str + "木炭やコークスは表面燃焼（表面では熱分解や蒸発をしない）である";
					break;
				case 7: str = str + "セルロイド（第５類）は内部燃焼を起こす";
					break;
				case 8: str = str + "自らの分子内に多くの酸素を持つ物質は内部燃焼を起こす";
					break;
				case 9: str = str + "硫黄、ナフタリンは蒸発燃焼を起こす";
					break;
				case 10: str = str + "木材、石炭は分解燃焼を起こす";
					break;
				case 11: str = str + "物質の体膨張率（熱膨張率）は燃えやすさに影響しない";
					break;
				case 12: str = str + "物質が粉末になると酸素との接触面積が増えて燃えやすくなる";
					break;
				case 13: str = str + "ガソリンは0℃でも可燃性ガスを発生する";
					break;
				case 14: str = str + "燃焼範囲とは空気との混合比であり、範囲内の濃度だと燃焼する";
					break;
				case 15: str = str + "引火点は液温なので、固体や気体に引火点の概念はない";
					break;
				case 16: str = str + "引火点より低い液温でも、可燃性ガスの発生が皆無とは限らない";
					break;
				case 17: str = str + "発火点以上の温度なら燃焼するのに点火源は必要ない";
					break;
				case 18: str = str + "T.N.Tのように沸点に達しなくても発火点に達する物質もある";
					break;
				case 19: str = str + "消火の四要素は「除去効果」「窒息効果」「冷却効果」「抑制効果」である";
					break;
				case 20: str = str + "酸素供給減を遮断する消火は「窒息効果」を用いたものである";
					break;
				case 21: str = str + "水は冷却と窒息の効果がある";
					break;
				case 22: str = str + "酸化性固体には冷却・窒息消火などで対処する";
					break;
				case 23: str = str + "可燃性固体の水と反応しない物質に対しては水系の消火剤を使える";
					break;
				case 24: str = str + "引火性液体には一般に、水による消火はできない";
					break;
				case 25: str = str + "抑制（負触媒）効果の消火剤にはハロゲン化物などがある";
					break;
				}
	
			}
			//一致しなければ、誤った文をランダムに付ける
			else{

				// The second pool also holds 26 entries. Four draws repeat with probability 1 -
				// (26·25·24·23)/26^4, about 21%.
				int rand = (int)(Math.random() * 26);
				switch(rand){
				case 0: str = str + "無機化合物のほとんどは可燃物である";
					break;
				case 1: str = str + "酸素濃度を18～19vol%以下にすると、火は消える";
					break;
				case 2: str = str + "燃焼源とは火種のことである";
					break;
				case 3: str = str + "自動車のガソリンエンジンは定常燃焼である";
					break;
				case 4: str = str + "表面燃焼とは液体から蒸発した気体が空気と混合して起こる現象";
					break;
				case 5: str = str + "ガソリンや灯油は内部燃焼である";
					break;
				case 6: str = str + "木炭や石炭は表面燃焼（表面では熱分解や蒸発をしない）である";
					break;
				case 7: str = str + "セルロイド（第５類）は蒸発燃焼を起こす";
					break;
				case 8: str = str + "自らの分子内に多くの水分子を持つ物質は内部燃焼を起こす";
					break;
				case 9: str = str + "コークス、ニトロセルロースは蒸発燃焼を起こす";
					break;
				case 10: str = str + "木炭、石炭は蒸発燃焼を起こす";
					break;
				case 11: str = str + "物質の熱伝導率（熱の伝わりやすさ）は燃えやすさに影響しない";
					break;
				case 12: str = str + "物質が粉末になると酸素との接触面積が減って燃えにくくなる";
					break;
				case 13: str = str + "ガソリンの引火点は-40℃だが零下では可燃性ガスを発生しない";
					break;
				case 14: str = str + "燃焼範囲とは空気との混合比であり、高濃度であるほど引火しやすい";
					break;
				case 15: str = str + "引火点は雰囲気温度なので、固体や気体にも引火点の概念がある";
					break;
				case 16: str = str + "引火点より低い液温なら、可燃性ガスの発生は皆無である";
					break;
				case 17: str = str + "発火点以上の温度であっても燃焼するのに点火源を必要とする";
					break;
				case 18: str = str + "沸点に達しないことには発火点に達することはない";
					break;
				case 19: str = str + "消火の四要素は「閉塞効果」「窒息効果」「冷却効果」「触媒効果」である";
					break;
				case 20: str = str + "酸素供給減を遮断する消火は「閉塞効果」を用いたものである";
					break;
				case 21: str = str + "水は冷却と抑制の効果がある";
					break;
				case 22: str = str + "すべての酸化性固体には大量の注水が有効である";
					break;
				case 23: str = str + "可燃性固体だと水と反応しない物質であっても水系の消火剤を使えない";
					break;
				case 24: str = str + "引火性液体には一般に、水による消火はおこなう";
					break;
				case 25: str = str + "抑制（負触媒）効果の消火剤には炭酸カリウムなどがある";
					break;
				}
			}

	//番号付きの選択肢の文字列を返す
		return str;
	}


	// Private static helpers that build the answer text for a question: each takes a choice number
	// and the correct choice, and returns that number followed by one randomly picked property line.
	
	private static String get31201(final int i, final int ans) {
		// Serves type 31001, which asks for the wrong statement and sets chooseError. The branch
		// for i == ans therefore holds the 15 statements to be picked, and the other branch holds
		// 11 for the remaining four options.
		String result = Integer.toString(i) + ") ";
		
		// ans here is the parameter, the correct number, not the static array of the same name.
		if(i == ans) {
			// The factor 15 matches cases 0..14.
			switch((int)(Math.random() * 15)) {
				case 0: result += "引火点 : -75℃"; break;
				case 1: result += "引火点 : -15℃"; break;
				case 2: result += "沸点 : 15℃"; break;
				case 3: result += "沸点 : 55℃"; break;
				case 4: result += "発火点 : 110℃"; break;
				case 5: result += "発火点 : 240℃"; break;
				case 6: result += "比重 : 1.11"; break;
				case 7: result += "蒸気比重 : 1.12"; break;
				case 8: result += "燃焼範囲 : 1.9～12.0 vol%"; break;
				case 9: result += "燃焼範囲 : 1.9～18.0 vol%"; break;
				case 10: result += "無色透明の液体で、臭わない"; break;
				case 11: result += "第４類の中で最も発火点が低い"; break;
				case 12: result += "蒸気は非常に有毒"; break;
				case 13: result += "第４類のアルコール類に定義されている"; break;
				case 14: result += "水溶性である"; break;
			}
		}else {
			// 11 entries. Four draws repeat with probability 1 - (11·10·9·8)/11^4, about 46%, so
			// regeneration in getQuestions is common for this type.
			switch((int)(Math.random() * 11)) {
				case 0: result += "引火点 : -45℃"; break;
				case 1: result += "沸点 : 35℃"; break;
				case 2: result += "発火点 : 160℃"; break;
				case 3: result += "比重  : 0.71"; break;
				case 4: result += "蒸気比重 : 2.56"; break;
				case 5: result += "燃焼範囲 : 1.9～36.0 vol%"; break;
				case 6: result += "無色透明の液体で、特有の甘い刺激臭がする"; break;
				case 7: result += "第４類の中で最も引火点が低い"; break;
				case 8: result += "蒸気には麻酔性がある"; break;
				case 9: result += "第４類の特殊引火物に定義されている"; break;
				case 10: result += "水に溶けない"; break;
			}
		}
		
		// Returns the prefix plus one property line.
		return result;
	}
	
	/**
	 * Same layout as get31201, for type 31002: 14 entries in the branch for the correct number and
	 * 11 in the other.
	 */
	private static String get31202(final int i, final int ans) {
		String result = Integer.toString(i) + ") ";
		
		if(i == ans) {
			// Gives 0..13.
			switch((int)(Math.random() * 14)) {
				case 0: result += "引火点 : -50℃"; break;
				case 1: result += "引火点 : -10℃"; break;
				case 2: result += "沸点 : 16℃"; break;
				case 3: result += "沸点 : 96℃"; break;
				case 4: result += "発火点 : 60℃"; break;
				case 5: result += "発火点 : 140℃"; break;
				case 6: result += "比重 : 0.84"; break;
				case 7: result += "蒸気比重 : 1.56"; break;
				case 8: result += "燃焼範囲 : 1.5～24.0 vol%"; break;
				case 9: result += "燃焼範囲 : 1.0～28.0 vol%"; break;
				case 10: result += "第４類の中で比重が最も軽い"; break;
				case 11: result += "第４類の中で最も引火点が低い"; break;
				case 12: result += "電気の良導体であり、静電気が発生しにくい"; break;
				case 13: result += "第４類の第１石油類に定義されている"; break;
			}
		}else {
			// 11 entries. Four draws repeat with probability about 46%.
			switch((int)(Math.random() * 11)) {
				case 0: result += "引火点 : -30℃"; break;
				case 1: result += "沸点 : 46℃"; break;
				case 2: result += "発火点 : 90℃"; break;
				case 3: result += "比重  : 1.26"; break;
				case 4: result += "蒸気比重 : 2.64"; break;
				case 5: result += "燃焼範囲 : 1.0～50.0 vol%"; break;
				case 6: result += "水に溶けず、水よりも重い液体である"; break;
				case 7: result += "燃焼範囲の下限値が低く、上限値も高い"; break;
				case 8: result += "第４類の中で最も発火点が低い"; break;
				case 9: result += "第４類の特殊引火物に定義されている"; break;
				case 10: result += "完全燃焼すると、二酸化硫黄（亜硫酸ガス）を発生する"; break;
			}
		}
		
		return result;
	}
	
	/**
	 * Same layout, for type 31003: 14 entries for the correct number and 11 for the others.
	 */
	private static String get31203(final int i, final int ans) {
		String result = Integer.toString(i) + ") ";
		
		if(i == ans) {
			// The factor 14 matches cases 0..13.
			switch((int)(Math.random() * 14)) {
				case 0: result += "引火点 : -69℃"; break;
				case 1: result += "引火点 : -19℃"; break;
				case 2: result += "沸点 : 10℃"; break;
				case 3: result += "沸点 : 40℃"; break;
				case 4: result += "発火点 : 65℃"; break;
				case 5: result += "発火点 : 245℃"; break;
				case 6: result += "比重 : 1.14"; break;
				case 7: result += "蒸気比重 : 2.64"; break;
				case 8: result += "燃焼範囲 : 5.5～44.0 vol%"; break;
				case 9: result += "燃焼範囲 : 8.0～70.0 vol%"; break;
				case 10: result += "第４類の中で比重が最も軽い"; break;
				case 11: result += "第４類の中で最も引火点が低い"; break;
				case 12: result += "静電気が発生しやすい"; break;
				case 13: result += "第４類の第１石油類に定義されている"; break;
			}
		}else {
			// 11 entries, repeating about 46% of the time across four draws.
			switch((int)(Math.random() * 11)) {
				case 0: result += "引火点 : -39℃"; break;
				case 1: result += "沸点 : 20℃"; break;
				case 2: result += "発火点 : 175℃"; break;
				case 3: result += "比重  : 0.78"; break;
				case 4: result += "蒸気比重 : 1.52"; break;
				case 5: result += "燃焼範囲 : 4.0～60.0 vol%"; break;
				case 6: result += "無色透明の液体で刺激臭がする"; break;
				case 7: result += "燃焼範囲の下限値が低く、上限値も高い"; break;
				case 8: result += "水溶性である"; break;
				case 9: result += "第４類の特殊引火物に定義されている"; break;
				case 10: result += "沸点が低く揮発しやすい"; break;
			}
		}
		
		return result;
	}
	
	/**
	 * Same layout, for type 31004: 14 entries for the correct number and 11 for the others.
	 */
	private static String get31204(final int i, final int ans) {
		String result = Integer.toString(i) + ") ";
		
		if(i == ans) {
			// Gives 0..13.
			switch((int)(Math.random() * 14)) {
				case 0: result += "引火点 : -77℃"; break;
				case 1: result += "引火点 : -17℃"; break;
				case 2: result += "沸点 : 45℃"; break;
				case 3: result += "沸点 : 65℃"; break;
				case 4: result += "発火点 : 249℃"; break;
				case 5: result += "発火点 : 589℃"; break;
				case 6: result += "比重 : 1.21"; break;
				case 7: result += "蒸気比重 : 1.13"; break;
				case 8: result += "引火点 : 10℃"; break;
				case 9: result += "燃焼範囲 : 5.8～27.0 vol%"; break;
				case 10: result += "第４類の中で比重が最も軽い"; break;
				case 11: result += "第４類の中で最も引火点が低い"; break;
				case 12: result += "静電気が発生しやすい"; break;
				case 13: result += "第４類の第１石油類に定義されている"; break;
			}
		}else {
			// 11 entries. Four draws repeat with probability about 46%.
			switch((int)(Math.random() * 11)) {
				case 0: result += "引火点 : -37℃"; break;
				case 1: result += "沸点 : 35℃"; break;
				case 2: result += "発火点 : 449℃"; break;
				case 3: result += "比重  : 0.83"; break;
				case 4: result += "蒸気比重 : 2.0"; break;
				case 5: result += "燃焼範囲 : 2.8～37.0 vol%"; break;
				case 6: result += "アセトアルデヒドと似た性質を持つ"; break;
				case 7: result += "燃焼範囲の下限値が低く、上限値も高い"; break;
				case 8: result += "水溶性である"; break;
				case 9: result += "第４類の特殊引火物に定義されている"; break;
				case 10: result += "沸点が低く揮発しやすい"; break;
			}
		}
		
		return result;
	}
	


	
	
	/**
	 * Serves type 31005, which asks for the correct statement and leaves chooseError false. Each
	 * branch holds ten entries, drawn with the factor 10.0.
	 */
	private static String get31205(int case_id, int correct_case_id)
	{
		String s = "";
		int rand;

		String tmp = Integer.toString(case_id);
		// The prefix is built in two steps, ")" then " ", ending in the same three characters the
		// other helpers produce.
		s = s + tmp + ")";
		s = s + " ";

		// correct_case_id is the position chosen by getQ.
		if(case_id == correct_case_id)
		{
			// rand is declared once above and assigned in whichever branch runs.
			rand = (int)(Math.random() * 10.0);
			
			switch(rand)
			{
			case 0:
				s = s + "発火点が100℃以下のものは特殊引火物である";
				break;
			case 1:
				s = s + "引火点が-20℃以下で沸点が40℃以下のものは特殊引火物である";
				break;
			case 2:
				s = s + "第１石油類の定義は引火点が21℃未満のもの";
				break;
			case 3:
				s = s + "第２石油類の定義は引火点が21℃以上70℃未満のもの";
				break;
			case 4:
				s = s + "第３石油類の定義は引火点が70℃以上200℃未満のもの";
				break;
			case 5:
				s = s + "第４石油類の定義は引火点が200℃以上250℃未満のもの";
				break;
			case 6:
				s = s + "動植物油の定義は動植物から抽出した引火点250℃未満のもの";
				break;
			case 7:
				s = s + "消火剤には、強化液、泡、ハロゲン化物などを用い窒息消火する";
				break;
			case 8:
				s = s + "水溶性の危険物に関しては、水溶性液体用　泡消火剤を用いる";
				break;
			case 9:
				s = s + "容器は密栓するが、必ず空間を残すようにする（固体は95%以下）";
				break;
			}

		}
		else
		{
			// Ten entries. Four draws repeat with probability 1 - (10·9·8·7)/10^4, about 50%.
			rand = (int)(Math.random() * 10.0);
			
			switch(rand)
			{
			case 0:
				s = s + "発火点が150℃以下のものは特殊引火物である";
				break;
			case 1:
				s = s + "引火点が-20℃以下で沸点が100℃以下のものは特殊引火物である";
				break;
			case 2:
				s = s + "第１石油類の定義は引火点が-20℃未満のもの";
				break;
			case 3:
				s = s + "第２石油類の定義は引火点が21℃以上40℃未満のもの";
				break;
			case 4:
				s = s + "第３石油類の定義は引火点が40℃以上70℃未満のもの";
				break;
			case 5:
				s = s + "第４石油類の定義は引火点が100℃以上200℃未満のもの";
				break;
			case 6:
				s = s + "動植物油の定義は動植物から抽出した引火点350℃未満のもの";
				break;
			case 7:
				s = s + "消火剤には、水（霧状）を用いて冷却・窒息消火する";
				break;
			case 8:
				s = s + "水溶性の危険物に関しては、水（霧状）を用いて冷却・窒息消火する";
				break;
			case 9:
				s = s + "容器は密栓せずに空気穴を開けた状態で保存する";
				break;
			}

		}

		
		// Returns the prefix plus one sentence.
		return s;
	}
	
	/**
	 * Serves type 31006, a chooseError type: 14 statements for the correct number and 12 for the
	 * others.
	 */
	private static String get31206(int case_id, int correct_case_id)
	{

		String s = "";
		int rand;

		
		String tmp = Integer.toString(case_id);
		s = s + tmp + ")";
		s = s + " ";

		if(case_id == correct_case_id)
		{
			// Gives 0..13.
			rand = (int)(Math.random() * 14.0);
			
			switch(rand)
			{
			case 0:
				s = s + "引火点 : -10℃以下";
				break;
			case 1:
				s = s + "引火点 : 10℃以下";
				break;
			case 2:
				s = s + "沸点 : 185～280℃";
				break;
			case 3:
				s = s + "沸点 : 210～320℃";
				break;
			case 4:
				s = s + "発火点 : 90℃";
				break;
			case 5:
				s = s + "発火点 : 550℃";
				break;
			case 6:
				s = s + "比重 : 1.25～1.41";
				break;
			case 7:
				s = s + "蒸気比重 : 1～2";
				break;
			case 8:
				s = s + "引火点 : -10～20℃";
				break;
			case 9:
				s = s + "燃焼範囲 : 5.8～47.0 vol%";
				break;
			case 10:
				s = s + "第４類の中で比重が最も軽い";
				break;
			case 11:
				s = s + "第４類の中で最も引火点が低い";
				break;
			case 12:
				s = s + "霧状の水で冷却消火する";
				break;
			case 13:
				s = s + "第４類の第２石油類に定義されている";
				break;

			}

		}
		else
		{
			// 12 entries. Four draws repeat with probability about 43%.
			rand = (int)(Math.random() * 12.0);
			
			switch(rand)
			{
			case 0:
				s = s + "引火点 : -40℃以下";
				break;
			case 1:
				s = s + "沸点 : 40～220℃";
				break;
			case 2:
				s = s + "発火点 : 300℃";
				break;
			case 3:
				s = s + "比重  : 0.65～0.75";
				break;
			case 4:
				s = s + "蒸気比重 : 3～4";
				break;
			case 5:
				s = s + "燃焼範囲 : 1.4～7.6 vol%";
				break;
			case 6:
				s = s + "自動車ガソリンはオレンジ色に着色されている";
				break;
			case 7:
				s = s + "蒸気比重が重く低所にたまりやすい";
				break;
			case 8:
				s = s + "流動すると静電気を発生しやすい";
				break;
			case 9:
				s = s + "泡、二酸化炭素、ハロゲン化物などで窒息消火する";
				break;
			case 10:
				s = s + "工業ガソリンは JIS で１号～５号に分類されている";
				break;
			case 11:
				s = s + "第４類の第１石油類に定義されている";
				break;
			}
		}



		// Returns the prefix plus one property line.
		return s;
	}
	
	/**
	 * Serves type 31007, a chooseError type: 10 entries for the correct number and 9 for the
	 * others.
	 */
	private static String get31207(int case_id, int correct_case_id)
	{
		String s = "";
		int rand;

		
		String tmp = Integer.toString(case_id);
		s = s + tmp + ")";
		s = s + " ";

		if(case_id == correct_case_id)
		{
			// Gives 0..9.
			rand = (int)(Math.random() * 10.0);
			
			switch(rand)
			{
			case 0:
				s = s + "ベンゼンとアセトンは引火点が0℃以上である";
				break;
			case 1:
				s = s + "酢酸エチルとピリジンは引火点が0℃以上である";
				break;
			case 2:
				s = s + "ベンゼンとトルエンは無臭である";
				break;
			case 3:
				s = s + "酢酸エチルは無色の固体で、融点は55℃である";
				break;
			case 4:
				s = s + "メチルエチルケトンは水溶性である";
				break;
			case 5:
				s = s + "アセトンは水溶性であるが、アルコールには溶けない";
				break;
			case 6:
				s = s + "アセトンの引火点は-40℃である";
				break;
			case 7:
				s = s + "メチルエチルケトンは水と有機溶剤のどちらにもよく溶ける";
				break;
			case 8:
				s = s + "ピリジンの引火点は30℃である";
				break;
			case 9:
				s = s + "ピリジンの引火点は-25℃である";
				break;
			}

		}
		else
		{
			// Only nine entries. Four draws repeat with probability 1 - (9·8·7·6)/9^4, about 54%,
			// so more than half of all attempts are rejected.
			rand = (int)(Math.random() * 9.0);
			
			switch(rand)
			{
			case 0:
				s = s + "トルエンとピリジンは引火点が0℃以上である";
				break;
			case 1:
				s = s + "ベンゼンは毒性が強く、蒸気を吸い込むと中毒を起こす";
				break;
			case 2:
				s = s + "ベンゼンの毒性はトルエンよりも強い";
				break;
			case 3:
				s = s + "酢酸エチルは無色の液体で、果実のような芳香がある";
				break;
			case 4:
				s = s + "メチルエチルケトンは非水溶性である";
				break;
			case 5:
				s = s + "アセトンは水溶性であり、アルコールにもよく溶ける";
				break;
			case 6:
				s = s + "アセトンの引火点は-20℃である";
				break;
			case 7:
				s = s + "ピリジンは水と有機溶剤のどちらにもよく溶ける";
				break;
			case 8:
				s = s + "ピリジンの引火点は20℃である";
				break;
			}
		}


		// Returns the prefix plus one sentence.
		return s;

	}
	
	

	/**
	 * Serves type 31008, which is not flagged chooseError. Both pools hold names only, with "＋"
	 * joining two substances: 11 names for the correct number and 15 for the others.
	 */
	private static String get31208(int number, int answerNumber)
	{
		String choice = Integer.toString(number) + ") ";

		if (number == answerNumber)
		{
			// The factor 11 matches cases 0..10.
			switch ((int)(Math.random() * 11))
			{
			case 0: choice += "トルエン"; break;
			case 1: choice += "ピリジン"; break;
			case 2: choice += "トルエン　＋　ピリジン"; break;
			case 3: choice += "軽油　＋　トルエン"; break;
			case 4: choice += "ピリジン　＋　メチルアルコール"; break;
			case 5: choice += "メタノール　＋　エタノール"; break;
			case 6: choice += "エチルアルコール"; break;
			case 7: choice += "キシレン"; break;
			case 8: choice += "酢酸"; break;
			case 9: choice += "酢酸　＋　灯油"; break;
			case 10: choice += "重油　＋　アニリン"; break;
			}
		}
		else
		{
			// 15 entries. Four draws repeat with probability 1 - (15·14·13·12)/15^4, about 35%.
			switch ((int)(Math.random() * 15))
			{
			case 0: choice += "ジエチルエーテル"; break;
			case 1: choice += "アセトアルデヒド"; break;
			case 2: choice += "重油　＋　二硫化炭素"; break;
			case 3: choice += "ガソリン"; break;
			case 4: choice += "ベンゼン"; break;
			case 5: choice += "酢酸エチル"; break;
			case 6: choice += "メチルエチルケトン"; break;
			case 7: choice += "アセトン"; break;
			case 8: choice += "酸化プロピレン"; break;
			case 9: choice += "酢酸　＋　ジメチルケトン"; break;
			case 10: choice += "トルエン　＋　アセトン"; break;
			case 11: choice += "ピリジン　＋　アセトン"; break;
			case 12: choice += "トルエン　＋　ベンゼン"; break;
			case 13: choice += "軽油　＋　ベンゼン"; break;
			case 14: choice += "軽油　＋　ガソリン"; break;
			}
		}

		// Returns the prefix plus a name.
		return choice;
	}

	/**
	 * Serves type 31009, a chooseError type, with ten entries in each branch.
	 */
	private static String get31209(int number, int answerNumber)
	{
		String choice = Integer.toString(number) + ") ";

		if (number == answerNumber)
		{
			// Gives 0..9.
			switch ((int)(Math.random() * 10))
			{
			case 0: choice += "エチレングリコール（第３石油類）は１価アルコールである"; break;
			case 1: choice += "グリセリン（第３石油類）は１価アルコールである"; break;
			case 2: choice += "メタノール、エタノールは２価アルコールである"; break;
			case 3: choice += "炭素数が１～４個までの飽和多価アルコールが消防法のアルコール類である"; break;
			case 4: choice += "引火点はおおよそ 30～60℃くらいである"; break;
			case 5: choice += "エチルアルコール（エタノール）が最も引火しやすい"; break;
			case 6: choice += "エタノールに添加物を加えた工業用アルコールは含まれない"; break;
			case 7: choice += "２価、３価のアルコールも１価と同様に、水より比重が軽い"; break;
			case 8: choice += "メチルアルコールの沸点は 105℃である"; break;
			case 9: choice += "メチルアルコールの燃焼範囲 : 3.3～19.0 vol%"; break;
			}
		}
		else
		{
			// Ten entries. Four draws repeat with probability about 50%.
			switch ((int)(Math.random() * 10))
			{
			case 0: choice += "エチレングリコール（第３石油類）は２価アルコールである"; break;
			case 1: choice += "グリセリン（第３石油類）は３価アルコールである"; break;
			case 2: choice += "メタノール、エタノールは１価アルコールである"; break;
			case 3: choice += "炭素数が１～３個までの飽和１価アルコールが消防法のアルコール類である"; break;
			case 4: choice += "引火点はおおよそ 10～20℃くらいである"; break;
			case 5: choice += "メチルアルコール（メタノール）が最も引火しやすい"; break;
			case 6: choice += "n-ブチルアルコール（1-ブタノール）は第２石油類である"; break;
			case 7: choice += "エチレングルコール、グリセリンの比重は水よりも大である"; break;
			case 8: choice += "メチルアルコールの沸点は 65℃である"; break;
			case 9: choice += "メチルアルコールの燃焼範囲 : 6.0～36.0 vol%"; break;
			}
		}

		// Returns the prefix plus one sentence.
		return choice;
	}



    /**
     * Serves type 40001. The branch for the correct number holds the 17 names the question asks
     * for, and the other branch holds 40 names for the remaining options. n is the option number
     * and tf the correct number.
     */
    private static String get41201(int n, int tf) {

        String s = Integer.toString(n) + ") ";

        if (n == tf) {

            // The factor 17 matches cases 0..16.
            switch ((int) (Math.random() * 17)) {
                case 0:
                    s += "濃硫酸";
                    break;
                case 1:
                    s += "クロルスルホン酸";
                    break;
                case 2:
                    s += "塩酸";
                    break;
                case 3:
                    s += "プロパンガス";
                    break;
                case 4:
                    s += "メタンガス";
                    break;
                case 5:
                    s += "クロロホルム";
                    break;
                case 6:
                    s += "水素";
                    break;
                case 7:
                    s += "ジクロロメタン";
                    break;
                case 8:
                    s += "塩化ナトリウム";
                    break;
                case 9:
                    s += "塩化カリウム";
                    break;
                case 10:
                    s += "ヨウ化カリウム";
                    break;
                case 11:
                    s += "フッ化塩素";
                    break;
                case 12:
                    s += "二酸化炭素";
                    break;
                case 13:
                    s += "塩化リチウム";
                    break;
                case 14:
                    s += "ハロゲン化物（フッ化物、塩化物、ヨウ化物など）";
                    break;
                case 15:
                    s += "気体（可燃性であるか否かを問わずに！）";
                    break;
                case 16:
                    s += "指定可燃物";
                    break;
            }//switch
        }//if
        else {
            // 40 entries, the largest pool here. Four draws repeat with probability 1 -
            // (40·39·38·37)/40^4, about 14%.
            switch ((int) (Math.random() * 40)) {
                case 0:
                    s += "マグネシウム";
                    break;
                case 1:
                    s += "カリウム";
                    break;
                case 2:
                    s += "ナトリウム";
                    break;
                case 3:
                    s += "アルキルアルミニウム";
                    break;
                case 4:
                    s += "アルキルリチウム";
                    break;
                case 5:
                    s += "炭化カルシウム";
                    break;
                case 6:
                    s += "炭化アルミニウム";
                    break;
                case 7:
                    s += "リチウム";
                    break;
                case 8:
                    s += "カルシウム";
                    break;
                case 9:
                    s += "メチルエチルケトンパーオキサイド";
                    break;
                case 10:
                    s += "ニトログリセリン";
                    break;
                case 11:
                    s += "ニトロセルロース";
                    break;
                case 12:
                    s += "トリニトロトルエン";
                    break;
                case 13:
                    s += "ジニトロソペンタメチレンテトラミン";
                    break;
                case 14:
                    s += "ヒドロキシルアミン";
                    break;
                case 15:
                    s += "アジ化ナトリウム";
                    break;
                case 16:
                    s += "硝酸グアニジン";
                    break;
                case 17:
                    s += "ジエチルエーテル";
                    break;
                case 18:
                    s += "アセトアルデヒド";
                    break;
                case 19:
                    s += "ガソリン";
                    break;
                case 20:
                    s += "ベンゼン";
                    break;
                case 21:
                    s += "トルエン";
                    break;
                case 22:
                    s += "アセトン";
                    break;
                case 23:
                    s += "ピリジン";
                    break;
                case 24:
                    s += "メチルアルコール";
                    break;
                case 25:
                    s += "メタノール";
                    break;
                case 26:
                    s += "エチルアルコール";
                    break;
                case 27:
                    s += "エタノール";
                    break;
                case 28:
                    s += "イソプロピルアルコール";
                    break;
                case 29:
                    s += "クロロベンゼン";
                    break;
                case 30:
                    s += "キシレン";
                    break;
                case 31:
                    s += "アニリン";
                    break;
                case 32:
                    s += "ニトロベンゼン";
                    break;
                case 33:
                    s += "エチレングルコール";
                    break;
                case 34:
                    s += "グリセリン";
                    break;
                case 35:
                    s += "ヤシ油";
                    break;
                case 36:
                    s += "オリーブ油";
                    break;
                case 37:
                    s += "塩素酸カリウム";
                    break;
                case 38:
                    s += "過塩素酸ナトリウム";
                    break;
                case 39:
                    s += "過酸化カルシウム";
                    break;

            }//switch
        }//else

        // Returns the prefix plus a name.
        return s;
    }//get41201


    /**
     * Serves type 40002, a chooseError type: 8 statements in the branch for the correct number and
     * 19 in the other.
     */
    private static String get41202(int n,int tf){

        String s = Integer.toString(n) + ") ";

        if ( n==tf) {
            // Gives 0..7.
            switch ((int) (Math.random() * 8)) {
                case 0:
                    s += "ガソリンには引火点があるが、エタノールには引火点はない";
                    break;
                case 1:
                    s += "引火点が高い物質ほど燃えやすい危険な物質である";
                    break;
                case 2:
                    s += "ガソリンは液そのものが燃える";
                    break;
                case 3:
                    s += "ガソリンの引火点は50℃くらいである";
                    break;
                case 4:
                    s += "引火性ガスの空気中での濃度が高ければ高いほど燃えやすい";
                    break;
                case 5:
                    s += "固体や気体にも引火点は存在する";
                    break;
                case 6:
                    s += "第４類で引火点が最も低いジエチルエーテルは引火点 10℃である";
                    break;
                case 7:
                    s += "第４類で引火点が最も低いジエチルエーテルは引火点 0℃である";
                    break;
            }//switch
        }//if
        else{
            // 19 entries. Four draws repeat with probability 1 - (19·18·17·16)/19^4, about 29%.
            switch ((int) (Math.random() * 19)) {
                case 0:
                    s += "引火点が低いほど危険な物質である";
                    break;
                case 1:
                    s += "引火点とは（ガソリンなどの）対象物質の液温から考える";
                    break;
                case 2:
                    s += "液温が問題となるので、気温は関係ない";
                    break;
                case 3:
                    s += "引火点より高くなっている危険物に火を近づけると燃えだす";
                    break;
                case 4:
                    s += "引火点より高い温度の液体からは「燃焼できる濃度のガス」が蒸発する";
                    break;
                case 5:
                    s += "揮発（きはつ）性とは蒸発のしやすさをあらわす";
                    break;
                case 6:
                    s += "蒸発したガスと空気との混合比を vol% であらわす";
                    break;
                case 7:
                    s += "揮発ガスの空気中での濃度を混合比（vol%）であらわす";
                    break;
                case 8:
                    s += "混合比（vol%）が燃焼範囲内だと揮発ガスが燃える";
                    break;
                case 9:
                    s += "適度な濃度の揮発ガスでも、燃えるためには火種が必要である";
                    break;
                case 10:
                    s += "火種にはライターの火、静電気のスパークなどが該当する";
                    break;
                case 11:
                    s += "ガソリンは 1.4～7.6vol% が燃焼範囲である";
                    break;
                case 12:
                    s += "引火点より高い温度だと、燃焼範囲の下限以上のガス濃度となる";
                    break;
                case 13:
                    s += "燃焼範囲の広い物質ほど引火の危険性は高い";
                    break;
                case 14:
                    s += "濃すぎるガスが薄くなることによって、引火の危険性が増す場合もある";
                    break;
                case 15:
                    s += "第４類で引火点が最も低いジエチルエーテルは引火点 -45℃である";
                    break;
                case 16:
                    s += "ガソリンの引火点は -40℃以下である";
                    break;
                case 17:
                    s += "第４石油類で引火点250℃以上のものは危険物ではない";
                    break;
                case 18:
                    s += "動植物油で引火点250℃以上のもの（大豆油等）は危険物ではない";
                    break;
            }//switch
        }//else

        // Returns the prefix plus one sentence.
        return s;
    }//get41202







	/** 発火点という言葉に関する問題 */
	private static String get41203( int i , int  ans){
		// Serves type 40003, a chooseError type. rt holds the prefix and j the draw.
		String rt = Integer.toString( i ) + ") " ;
		int  j ;
		if( i == ans ) {
			// The extra parentheses do not change the value. j ranges over 0..7, the 8 cases of
			// this branch.
			j = (int)((Math.random()) * 8 ) ;
			switch(j) {
			case(0) : rt = rt + "ガソリンの発火点は100℃未満である" ;
				break;
			case(1) : rt = rt + "マッチは黄リンより発火点が低い赤リンへと改良された" ;
				break;
			case(2) : rt = rt + "発火点以上の物質でも種火がなければ燃えださない" ;
				break;
			case(3) : rt = rt + "発火点以上なら酸素がなくとも燃焼する" ;
				break;
			case(4) : rt = rt + "自然発火しやすいニトロセルロースは第４類である" ;
				break;
			case(5) : rt = rt + "水素やメタンなどの気体には発火点の概念はない" ;
				break;
			case(6) : rt = rt + "第２類「可燃性固体」の物質には発火点の概念はない" ;
				break;
			case(7) : rt = rt + "発火点が存在するのは有機化合物だけである" ;
				break;
			}
		} else {


			// Only seven entries. Four draws repeat with probability 1 - (7·6·5·4)/7^4, about 65%,
			// so roughly two attempts in three are rejected.
			j = (int)((Math.random()) * 7 ) ;
			switch(j) {
			case(0) : rt = rt + "発火点が低いほど危険な物質である" ;
				break;
			case(1) : rt = rt + "発火点以上の温度なら種火がなくとも燃えだす" ;
				break;
			case(2) : rt = rt + "第４類の二硫化炭素は発火点が90℃である" ;
				break;
			case(3) : rt = rt + "酸化熱による発熱で発火点に達すると自然発火する" ;
				break;
			case(4) : rt = rt + "動植物油類の中でも乾性油ほど自然発火しやすい" ;
				break;
			case(5) : rt = rt + "ヨウ素価 130以上の油を乾性油という" ;
				break;
			case(6) : rt = rt + "黄リンの発火点は50℃未満である" ;
				break;
			}
		}
		// Returns the prefix plus one sentence.
		return rt ;
	}

	/** 沸点という言葉の定義について */
	private static String get41204( int i , int  ans){
		// Serves type 40004, a chooseError type: 8 entries for the correct number and 12 for the
		// others.
		String rt = Integer.toString( i ) + ") " ;
		int  j ;
		if( i == ans ) {
			// Gives 0..7.
			j = (int)((Math.random()) * 8 ) ;
			switch(j) {
			case(0) : rt = rt + "沸点未満の液体はまったく蒸発しない" ;
				break;
			case(1) : rt = rt + "気圧によって融点は変化するが沸点は変化しない" ;
				break;
			case(2) : rt = rt + "富士山の頂上では水は110℃で沸騰する" ;
				break;
			case(3) : rt = rt + "発火点以上なら酸素がなくとも燃焼する" ;
				break;
			case(4) : rt = rt + "沸点が0℃未満の物質は存在しない" ;
				break;
			case(5) : rt = rt + "どれほどの熱でも気化しない物質の存在が知られている" ;
				break;
			case(6) : rt = rt + "液体から気体になることを「融解」という" ;
				break;
			case(7) : rt = rt + "気体から液体になることを「凝固」という" ;
				break;
			}
		} else {


			// 12 entries. Four draws repeat with probability about 43%.
			j = (int)((Math.random()) * 12 ) ;
			switch(j) {
			case(0) : rt = rt + "沸点未満の温度でも液体は表面からは蒸発する" ;
				break;
			case(1) : rt = rt + "沸点に達すると沸騰（ふっとう）する" ;
				break;
			case(2) : rt = rt + "沸点は気圧によって変化する" ;
				break;
			case(3) : rt = rt + "水の1気圧における沸点は100℃である" ;
				break;
			case(4) : rt = rt + "水素や窒素などは沸点が -100℃より低温である" ;
				break;
			case(5) : rt = rt + "第４類には沸点が100℃より高いものと低いものの両方がある" ;
				break;
			case(6) : rt = rt + "水より沸点が高くても引火性の高い物質は多々ある" ;
				break;
			case(7) : rt = rt + "引火点が－20℃以下で沸点が40℃以下のものは特殊引火物" ;
				break;
			case(8) : rt = rt + "あらゆる物質には沸点が存在する（タングステン:約5500℃が最大）" ;
				break;
			case(9) : rt = rt + "液体から気体になることを「蒸発」という" ;
				break;
			case(10) : rt = rt + "気体から液体になることを「凝縮」という" ;
				break;
			case(11) : rt = rt + "固体から気体になることと、その逆を「昇華」という" ;
				break;
			}
		}
		// Returns the prefix plus one sentence.
		return rt ;
	}


	/** 標識の大きさ・色・設置場所に関する問題 */
	private static String get41205( int i , int  ans){
		// Serves type 40005, which sets bitmapNum to 41205 and is not chooseError: 4 entries for
		// the correct number and 6 for the others.
		String rt = Integer.toString( i ) + ") " ;
		int  j ;
		if( i == ans ) {
			// Gives 0..3.
			j = (int)((Math.random()) * 4 ) ;
			switch(j) {
			case(0) : rt = rt + "長辺を0.6m 以上、短辺を0.3m 以上にする" ;
				break;
			case(1) : rt = rt + "白い地に黒い文字で名称を記載する" ;
				break;
			case(2) : rt = rt + "給油取扱所にこれを設置する" ;
				break;
			case(3) : rt = rt + "ガソリンスタンドにこれを設置する" ;
				break;
			}
		} else {


			// Only six entries for four options. 1 - (6·5·4·3)/6^4 ≈ 72% of attempts contain a
			// repeat, so getQuestions averages about 3.6 attempts for this type. The pool must
			// keep at least four distinct entries, or the loop never ends.
			j = (int)((Math.random()) * 6 ) ;
			switch(j) {
			case(0) : rt = rt + "長辺を0.4m 以上、短辺を0.2m 以上にする" ;
				break;
			case(1) : rt = rt + "白い地に赤い文字で名称を記載する" ;
				break;
			case(2) : rt = rt + "移動タンク貯蔵所にこれを設置する" ;
				break;
			case(3) : rt = rt + "タンクローリーにこれを設置する" ;
				break;
			case(4) : rt = rt + "長辺を0.5m 以上、短辺を0.4m 以上にする" ;
				break;
			case(5) : rt = rt + "大きさや様式は事業所が独自に決めてよい" ;
				break;
			}
		}
		// Returns the prefix plus one sentence.
		return rt ;
	}



	/** 移動タンク貯蔵所に関する問題 */
	private static String get41206( int i , int  ans){
		// Serves type 40006, with bitmapNum 41206: 7 entries for the correct number and 8 for the
		// others.
		String rt = Integer.toString( i ) + ") " ;
		int  j ;
		if( i == ans ) {
			// Gives 0..6.
			j = (int)((Math.random()) * 7 ) ;
			switch(j) {
			case(0) : rt = rt + "一辺0.3m以上かつ一辺0.4m以内の大きさにする" ;
				break;
			case(1) : rt = rt + "移動タンク貯蔵所の車両の前後に設置する" ;
				break;
			case(2) : rt = rt + "危険物を運搬するタンクローリーにこれを設置する" ;
				break;
			case(3) : rt = rt + "「完成検査済証」を移動タンク貯蔵所には備えること" ;
				break;
			case(4) : rt = rt + "移動タンク貯蔵所には第５種の消火設備を２つ以上設置する" ;
				break;
			case(5) : rt = rt + "移送する危険物を取り扱うことができる危険物取扱者が乗車する" ;
				break;
			case(6) : rt = rt + "乗車する危険物取扱者は、（危険物の）免状を携帯する" ;
				break;
			}
		} else {


			// Eight entries. Four draws repeat with probability 1 - (8·7·6·5)/8^4, about 59%.
			j = (int)((Math.random()) * 8 ) ;
			switch(j) {
			case(0) : rt = rt + "一辺の長さは0.4m以上の正方形とする" ;
				break;
			case(1) : rt = rt + "指定数量以上を貯蔵する危険物施設にこれを設置する" ;
				break;
			case(2) : rt = rt + "屋外タンク貯蔵所にこれを設置する" ;
				break;
			case(3) : rt = rt + "「完成検査済証」を交付するのは総務大臣である" ;
				break;
			case(4) : rt = rt + "移動タンク貯蔵所には第４種の消火設備を２つ以上設置する" ;
				break;
			case(5) : rt = rt + "乙３類の危険物取扱者が乗車していればガソリンの移送を行える" ;
				break;
			case(6) : rt = rt + "乙５類の危険物取扱者が乗車していればガソリンの移送を行える" ;
				break;
			case(7) : rt = rt + "一辺0.5m以上かつ一辺0.7m以内の大きさにする" ;
				break;
			}
		}
		// Returns the prefix plus one sentence.
		return rt ;
	}




	// Builds the text of answer option rn: a random false statement, or a random true one when rn is the correct option.
	private static String get41207(int rn, int correctId) {

		// Serves type 40007, with bitmapNum 41207.
		String result = Integer.toString(rn)+") ";

		// Unlike the earlier helpers the test is inverted: the first switch supplies the four
		// non-correct options and the else branch the correct one.
		if(rn != correctId) {

			// Eight entries. Four draws repeat with probability about 59%.
			int rnd = (int)( Math.random() * 8);
			switch(rnd) {
			case 0:
				result += "一般取扱所では表示しなくてもよい";
				break;

			case 1:
				result += "屋内タンク貯蔵所では表示しなくてもよい";
				break;

			case 2:
				result += "販売取扱所では表示しなくてもよい";
				break;

			case 3:
				result += "貯蔵量を記載すれば指定数量の倍数は不要である";
				break;

			case 4:
				result += "指定数量の10倍以上を貯蔵する施設に表示する";
				break;

			case 5:
				result += "指定数量の10倍以上を取り扱う施設に表示する";
				break;

			case 6:
				result += "幅0.4m以上、高さ0.8m以上とする";
				break;

			case 7:
				result += "一辺0.5m以上かつ一辺0.7m以内の大きさにする";
				break;

			}
		}else {
			// Seven entries, 0..6, for the correct option.
			int rnd = (int)( Math.random() * 7);

			switch(rnd){
			case 0:
				result += "危険物の種別（第１～第６）を記載する";
				break;

			case 1:
				result += "危険物の品名を記載する";
				break;

			case 2:
				result += "貯蔵または取扱い最大数量を記載する";
				break;

			case 3:
				result += "指定数量の倍数を記載する";
				break;

			case 4:
				result += "危険物保安監督者の氏名もしくは職名を記載する";
				break;

			case 5:
				result += "幅0.3m以上、高さ0.6m以上とする";
				break;

			case 6:
				result += "危険物関連の施設すべてにこれを掲げる";
				break;

			}
		}
		// Returns the prefix plus one sentence.
		return result;
	}



	/**
	 * Serves type 40008, with bitmapNum 41208. It uses the same inverted test as get41207, with
	 * nine entries per branch.
	 */
	private static String get41208(int rn, int correctId) {

		String result = Integer.toString(rn)+") ";

		if(rn != correctId) {

			// Four draws from 9 repeat with probability about 54%.
			int rnd = (int)( Math.random() * 9);
			switch(rnd) {
			case 0:
				result += "「給油中ドア開閉禁止」の標識を掲げる";
				break;

			case 1:
				result += "給油ホースの長さには制限が無い";
				break;

			case 2:
				result += "危険物を取り扱わない施設を構内に設ける場合に規制は無い";
				break;

			case 3:
				result += "構内設置事務所など人間が出入りする扉は視認性の高いガラス戸を用いる";
				break;

			case 4:
				result += "自動車等が出入りする側を除き高さ1m以上の耐火構造壁を設けること";
				break;

			case 5:
				result += "専用の（地下）タンク容量制限は50,000Lとする";
				break;

			case 6:
				result += "給油空地を確保するために間口6m以上、奥行き4m以上でなければならい";
				break;

			case 7:
				result += "セルフスタンドには第３種の大型消化器を設置すること";
				break;

			case 8:
				result += "灯油もしくは軽油の詰め替えを行うための作業場を設置してはならない";
				break;

			}

		}else {
			// Gives 0..8 for the correct option.
			int rnd = (int)( Math.random() * 9);
			switch(rnd) {
			case 0:
				result += "「給油中エンジン停止」の標識を掲げる";
				break;

			case 1:
				result += "給油ホース機器の周辺には空地を設けること";
				break;

			case 2:
				result += "係員以外の者が出入りする事務所・展示場などは床面積の制限がある";
				break;

			case 3:
				result += "構内設置事務所など人間が出入りする扉は甲種もしくは乙種防火戸を用いる";
				break;

			case 4:
				result += "自動車等が出入りする側を除き高さ2m以上の耐火構造壁を設けること";
				break;

			case 5:
				result += "専用の（地下）タンクに容量制限は無いが、廃油タンクは10,000L以下とする";
				break;

			case 6:
				result += "給油空地を確保するために間口10m以上、奥行き6m以上でなければならない";
				break;

			case 7:
				result += "セルフスタンドには第３種の泡消火設備を設置すること";
				break;

			case 8:
				result += "構内に遊戯場などの娯楽施設、不特定多数の人間が集まる施設は設置不可";
				break;

			}
		}
		// Returns the prefix plus one sentence.
		return result;
	}





	/**
	 * Serves type 40009, with bitmapNum 41209: inverted test, eight entries per branch.
	 */
	private static String get41209(int rn, int correctId) {

		String result = Integer.toString(rn)+") ";

		if(rn != correctId) {

			// Four draws from 8 repeat with probability about 59%.
			int rnd = (int)( Math.random() * 8);
			switch(rnd) {
			case 0:
				result += "第２類のすべてが当てはまる";
				break;

			case 1:
				result += "第３類には当てはまらない";
				break;

			case 2:
				result += "第３類、第６類には当てはまらない";
				break;

			case 3:
				result += "第４類では引火点21℃未満のものだけが当てはまる";
				break;

			case 4:
				result += "セルフではない給油取扱所に限って掲示する";
				break;

			case 5:
				result += "地の色は事業所で統一すれば何色でもよい";
				break;

			case 6:
				result += "塩素酸カリウムの貯蔵所であればこれを掲示する";
				break;

			case 7:
				result += "大きさや様式は事業所で独自に決めてよい";
				break;

			}

		}else {
			// Gives 0..7 for the correct option.
			int rnd = (int)( Math.random() * 8);
			switch(rnd) {
			case 0:
				result += "第２類の引火性固体が当てはまる";
				break;

			case 1:
				result += "第３類の自然発火性物品が当てはまる";
				break;

			case 2:
				result += "第３類の黄りんが当てはまる";
				break;

			case 3:
				result += "第４類、第５類のすべてが当てはまる";
				break;

			case 4:
				result += "給油取扱所に掲示する";
				break;

			case 5:
				result += "軽油の貯蔵所であればこれを掲示する";
				break;

			case 6:
				result += "ニトログリセリンの貯蔵所であればこれを掲示する";
				break;

			case 7:
				result += "第１類、第６類には当てはまらない";
				break;

			}
		}
		// Returns the prefix plus one sentence.
		return result;
	}

	/**
	 * Serves type 40010, with bitmapNum 41210: inverted test, six entries per branch.
	 */
	private static String get41210(int rn, int correctId) {

		String result = Integer.toString(rn)+") ";

		if(rn != correctId) {

			// With six entries, four draws repeat about 72% of the time. At least four of them
			// must stay distinct for getQuestions to finish.
			int rnd = (int)( Math.random() * 6);
			switch(rnd) {
			case 0:
				result += "第２類のすべてが当てはまる";
				break;

			case 1:
				result += "固定アルコールやラッカーパテは「火気注意」を掲示する";
				break;

			case 2:
				result += "リチウムが当てはまる";
				break;

			case 3:
				result += "黄りん（発火点30～50℃）が当てはまる";
				break;

			case 4:
				result += "引火点や発火点が比較的高いものが「火気厳禁」を掲示する";
				break;

			case 5:
				result += "第１・２・４・５・６類には当てはまらない";
				break;

			}

		}else {
			// Gives 0..5 for the correct option.
			int rnd = (int)( Math.random() * 6);
			switch(rnd) {
			case 0:
				result += "第２類の引火性固体以外の物品が当てはまる";
				break;

			case 1:
				result += "固定アルコールやラッカーパテは「火気厳禁」を掲示する";
				break;

			case 2:
				result += "硫黄、鉄粉、マグネシウムが当てはまる";
				break;

			case 3:
				result += "赤りん（発火点260℃）が当てはまる";
				break;

			case 4:
				result += "引火点や発火点が比較的高いものが「火気注意」を掲示する";
				break;

			case 5:
				result += "第１・３・４・５・６類には当てはまらない";
				break;

			}
		}
		// Returns the prefix plus one sentence.
		return result;
	}

	/**
	 * Same scheme as get41207 with eight statements in each pool; both factors must stay 8.
	 */
	private static String get41211(int rn, int correctId) {

		// Serves type 40011, with bitmapNum 41211.
		String result = Integer.toString(rn)+") ";

		if(rn != correctId) {

			// Four draws from 8 repeat with probability about 59%.
			int rnd = (int)( Math.random() * 8);
			switch(rnd) {
			case 0:
				result += "赤地に白文字で「禁水」と記載する";
				break;

			case 1:
				result += "第１類のすべてが当てはまる";
				break;

			case 2:
				result += "第２類の引火性固体が当てはまる";
				break;

			case 3:
				result += "第３類の黄りんが当てはまる";
				break;

			case 4:
				result += "第４類、第５類のすべてが当てはまる";
				break;

			case 5:
				result += "ガソリンの貯蔵所であればこれを掲示する";
				break;

			case 6:
				result += "硫黄の貯蔵所であればこれを掲示する";
				break;

			case 7:
				result += "幅0.2m以上、長さ0.4m以上の板とする";
				break;

			}

		}else {
			// Gives 0..7 for the correct option.
			int rnd = (int)( Math.random() * 8);
			switch(rnd) {
			case 0:
				result += "青地に白文字で「禁水」と記載する";
				break;

			case 1:
				result += "第１類のアルカリ金属の過酸化物が当てはまる";
				break;

			case 2:
				result += "第３類の禁水性物品が当てはまる";
				break;

			case 3:
				result += "過酸化カリウムの貯蔵所であればこれを掲示する";
				break;

			case 4:
				result += "カリウム、ナトリウムの貯蔵所であればこれを掲示する";
				break;

			case 5:
				result += "炭化カルシウムの貯蔵所であればこれを掲示する";
				break;

			case 6:
				result += "幅0.3m以上、長さ0.6m以上の板とする";
				break;

			case 7:
				result += "第４類、第５類、第６類には当てはまらない";
				break;

			}
		}
		// Returns the prefix plus one sentence.
		return result;
	}


	/**
	 * Same scheme as get41207 with ten statements in each pool; both factors must stay 10.
	 */
	private static String get41212(int rn, int correctId) {

		// Serves type 40012. The two branches are aligned by case number, so case k names the same
		// substances or comparison on both sides with a different class or ordering.
		String result = Integer.toString(rn)+") ";

		if(rn != correctId) {

			// Four draws from 10 repeat with probability about 50%.
			int rnd = (int)( Math.random() * 10);
			switch(rnd) {
			case 0:
				result += "ガソリン、ベンゼン、トルエンは第２石油類である";
				break;

			case 1:
				result += "アセトンは第３石油類である";
				break;

			case 2:
				result += "灯油、軽油は第１石油類である";
				break;

			case 3:
				result += "酢酸、キシレンは第３石油類である";
				break;

			case 4:
				result += "重油、クレオソート油は第１石油類である";
				break;

			case 5:
				result += "グリセリン、エチレングリコールは第１石油類である";
				break;

			case 6:
				result += "引火点は第３石油類が最も低く、第１石油類が最も高い";
				break;

			case 7:
				result += "指定数量は第３石油類が最も少なく、第１石油類が最も多い";
				break;

			case 8:
				result += "灯油や軽油は霧状になっても、引火点未満の温度では火がつかない";
				break;

			case 9:
				result += "灯油や軽油は電気の良導体で、静電気が発生しにくい";
				break;

			}

		}else {
			// Gives 0..9 for the correct option.
			int rnd = (int)( Math.random() * 10);
			switch(rnd) {
			case 0:
				result += "ガソリン、ベンゼン、トルエンは第１石油類である";
				break;

			case 1:
				result += "アセトンは第１石油類（水溶性）である";
				break;

			case 2:
				result += "灯油、軽油は第２石油類である";
				break;

			case 3:
				result += "酢酸、キシレンは第２石油類である";
				break;

			case 4:
				result += "重油、クレオソート油は第３石油類である";
				break;

			case 5:
				result += "グリセリン、エチレングリコールは第３石油類（水溶性）である";
				break;

			case 6:
				result += "引火点は第１石油類が最も低く、第３石油類が最も高い";
				break;

			case 7:
				result += "指定数量は第１石油類が最も少なく、第３石油類が最も多い";
				break;

			case 8:
				result += "灯油や軽油は霧状になると、引火点未満の温度でも火がつきやすい";
				break;

			case 9:
				result += "灯油や軽油は電気の不良導体で、流動すると静電気が発生しやすい";
				break;

			}
		}
		// Returns the prefix plus one sentence.
		return result;
	}


	/**
	 * Same scheme as get41207 with eleven statements in each pool; both factors must stay 11.
	 */
	private static String get41213(int rn, int correctId) {

		// Serves type 40013. The branches are aligned by case number, with each sentence in one
		// branch reversing the matching one; for example, case 4 swaps dry and moist air.
		String result = Integer.toString(rn)+") ";

		if(rn != correctId) {

			// Four draws from 11 repeat with probability 1 - (11·10·9·8)/11^4, about 46%.
			int rnd = (int)( Math.random() * 11);
			switch(rnd) {
			case 0:
				result += "鉄はマグネシウムと接続すると腐食しやすくなる";
				break;

			case 1:
				result += "鉄は亜鉛と接続すると腐食しやすくなる";
				break;

			case 2:
				result += "鉄は銅と接続すると腐食しにくくなる";
				break;

			case 3:
				result += "鉄はスズや鉛と接続すると腐食しにくくなる";
				break;

			case 4:
				result += "鉄は湿った空気中より乾いた空気中で腐食しやすい";
				break;

			case 5:
				result += "鉄は塩分を含む水や土の中で腐食しにくい";
				break;

			case 6:
				result += "鉄は酸性の土の中で腐食しにくい";
				break;

			case 7:
				result += "鉄はアルカリ性のコンクリート中で腐食しやすい";
				break;

			case 8:
				result += "迷走電流が流れる土の中では、鉄は腐食しにくい";
				break;

			case 9:
				result += "土質の異なる場所にまたがって埋設した鉄管は腐食しにくい";
				break;

			case 10:
				result += "鉄がさびるのは、鉄が還元される変化である";
				break;

			}

		}else {
			// Gives 0..10 for the correct option.
			int rnd = (int)( Math.random() * 11);
			switch(rnd) {
			case 0:
				result += "鉄はマグネシウムと接続すると腐食しにくくなる";
				break;

			case 1:
				result += "鉄は亜鉛と接続すると腐食しにくくなる";
				break;

			case 2:
				result += "鉄は銅と接続すると腐食しやすくなる";
				break;

			case 3:
				result += "鉄はスズや鉛と接続すると腐食しやすくなる";
				break;

			case 4:
				result += "鉄は乾いた空気中より湿った空気中で腐食しやすい";
				break;

			case 5:
				result += "鉄は塩分を含む水や土の中で腐食しやすい";
				break;

			case 6:
				result += "鉄は酸性の土の中で腐食しやすい";
				break;

			case 7:
				result += "鉄はアルカリ性のコンクリート中では腐食しにくい";
				break;

			case 8:
				result += "迷走電流が流れる土の中では、鉄は腐食しやすい";
				break;

			case 9:
				result += "土質の異なる場所にまたがって埋設した鉄管は腐食しやすい";
				break;

			case 10:
				result += "鉄がさびるのは、鉄が酸化される変化である";
				break;

			}
		}
		// Returns the prefix plus one sentence.
		return result;
	}


	// Builds the text of option p: a random sentence from one set when p is not
	// the correct option, from another set when it is.
	private static String get41214(int p, int next) {
		// Serves type 40014. next is the correct number passed in by getQ.
		String s = Integer.toString(p) + ") ";
		if (p != next) {
			// Adding 0 leaves the range [0, 12), truncated below to 0..11.
			double rd = (Math.random() * 12 + 0);
			int rand = (int) rd;
			switch (rand) {
			case 0:
				s += "甲種は第１類～第４類まで取り扱える";
				break;
			case 1:
				s += "甲種は免状に指定された類の危険物のみ取り扱える";
				break;
			case 2:
				s += "丙種は取り扱える危険物に関しては立ち合いも可能";
				break;
			case 3:
				s += "乙種は第１類～第６類まで立ち合いが可能";
				break;
			case 4:
				s += "丙種では第４類の第１～第３石油類に限り立ち合いが可能";
				break;
			case 5:
				s += "丙種が取り扱えるのは第４類の特殊引火物以外となる";
				break;
			case 6:
				s += "乙種では危険物保安監督者になれない";
				break;
			case 7:
				s += "免状の交付は市町村長等から行われる";
				break;
			case 8:
				s += "免状の書き換えは、全国どこの都道府県知事に申請してもよい";
				break;
			case 9:
				s += "免状の書き換えは、本籍地を管轄する都道府県知事に申請してもよい";
				break;
			case 10:
				s += "保安講習は危険物の取扱作業に従事している乙種と甲種が対象となる";
				break;
			case 11:
				s += "保安講習は危険物取扱者の免状を保有している者が対象となる";
				break;
			}
		} else {
			// The correct branch also holds 12 entries; four non-correct draws from 12 repeat
			// about 43% of the time.
			double rd = (Math.random() * 12 + 0);
			int rand = (int) rd;
			switch (rand) {
			case 0:
				s += "甲種は第１類～第６類まで取り扱える";
				break;
			case 1:
				s += "乙種は免状に指定された類の危険物のみ取り扱える";
				break;
			case 2:
				s += "乙種は取り扱える危険物に関しては立ち合いも可能";
				break;
			case 3:
				s += "甲種は第１類～第６類まで立ち合いが可能";
				break;
			case 4:
				s += "丙種では立ち合いは認められない";
				break;
			case 5:
				s += "丙種が取り扱えるのは第４類の一部に限定される";
				break;
			case 6:
				s += "丙種では危険物保安監督者になれない";
				break;
			case 7:
				s += "免状の交付は都道府県知事から行われる";
				break;
			case 8:
				s += "免状の書き換えは、その免状を交付した都道府県知事に申請してもよい";
				break;
			case 9:
				s += "免状の書き換えは、居住地を管轄する都道府県知事に申請してもよい";
				break;
			case 10:
				s += "免状の書き換えは、勤務地を管轄する都道府県知事に申請してもよい";
				break;
			case 11:
				s += "保安講習は危険物の取扱作業に従事している者が対象となる";
				break;
			}
		}
		// Returns the prefix plus one sentence.
		return s;
	}

	// Builds the text of option p: a random sentence from one set when p is not
	// the correct option, from another set when it is.
	private static String get41215(int p, int next) {
		// Serves type 40015. next is the correct number, and both branches hold ten entries.
		String s = Integer.toString(p) + ") ";
		if (p != next) {
			// Gives 0..9. Four draws from 10 repeat with probability about 50%.
			double rd = (Math.random() * 10 + 0);
			int rand = (int) rd;
			switch (rand) {
			case 0:
				s += "溶剤に溶ける物質は電気を通すと考えてもよい";
				break;
			case 1:
				s += "電気を通さない物質の摩擦だと静電気が発生しにくい";
				break;
			case 2:
				s += "液体に衝撃を与えても静電気は発生しない";
				break;
			case 3:
				s += "静電気によって蓄熱して火災が起こる場合がある";
				break;
			case 4:
				s += "ガソリンが静電気を発生させるのは水より比重が軽いからである";
				break;
			case 5:
				s += "アセトアルデヒドが静電気を発生させないのは引火点が低いから";
				break;
			case 6:
				s += "絶縁体とは電気を通しやすい物質である";
				break;
			case 7:
				s += "不良導体とは熱を伝達しにくい物質である";
				break;
			case 8:
				s += "電気は火災の発生源とはなり得ない";
				break;
			case 9:
				s += "有機溶媒を扱う際は衝撃を与えた方が滞留を防げるので安全である";
				break;
			}
		} else {
			// Gives 0..9 for the correct option.
			double rd = (Math.random() * 10 + 0);
			int rand = (int) rd;
			switch (rand) {
			case 0:
				s += "水に溶ける物質は電気を通すと考えてもよい";
				break;
			case 1:
				s += "電気を通さない物質の摩擦で静電気が発生しやすい";
				break;
			case 2:
				s += "液体であっても衝撃によって静電気が発生する";
				break;
			case 3:
				s += "静電気によって点火して火災が起こる場合がある";
				break;
			case 4:
				s += "ガソリンが静電気を発生させるのは不良導体だからである";
				break;
			case 5:
				s += "アセトアルデヒドが静電気を発生させないのは良導体だからである";
				break;
			case 6:
				s += "良導体とは電気を通しやすい物質である";
				break;
			case 7:
				s += "不良導体とは電気を通しにくい物質である";
				break;
			case 8:
				s += "ガソリンを高所から激しく叩きつけると点火する恐れがある";
				break;
			case 9:
				s += "有機溶媒を扱う際は衝撃を与えないようにした方が火事になりにくい";
				break;
			}
		}
		// Returns the prefix plus one sentence.
		return s;
	}
}
