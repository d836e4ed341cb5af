package zenvaria.game.ddd.questions;

import android.util.Log;

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.battle.BattleAct;
import zenvaria.game.ddd.battle.BattleQuestionView;

/**
 * Holds the state of the one current question in static fields; each getQuestions call overwrites
 * it.
 */
public class Basic {
	
	/**
	 * Choice number, 1 to 5, of the right answer in ans.
	 */
	public static int correctAnswer;
    /**
     * Five choice strings, each prefixed with its number as "1)" to "5)".
     */
    public static String ans[];
    public static boolean textMeasure;
    public static boolean chooseError;
    public static int bitmapNum;
    
    /**
     * Builds the question text for type and fills ans, correctAnswer and the display flags as side
     * effects. Callers read those static fields after this returns.
     */
    public static String getQuestions(int type) {
        BattleQuestionView.resetHit();
        String q = null;
        boolean same = true;
        // Regenerates the whole question until no two of the five choices match. A type whose
        // generator can only produce duplicates would loop forever.
        while(same) {
            // A fresh array on each attempt, so no choice survives from a rejected attempt. A type
            // with no case leaves all five slots null and the duplicate check then throws, so type
            // must be one of the case values in getQ.
            ans = new String[5];
            q = getQ(type);
            same = false;
            for(int i=0;i<5;i++) {
                for(int j=0;j<i;j++) {
                    // Comparison starts at index 3, past the "n)" prefix, so two choices count as
                    // duplicates when their texts match from there on. Every choice must be at
                    // least 3 characters long or substring throws.
                    if(ans[i].substring(3).equals(ans[j].substring(3))) { //選択肢番号以降を比較
                        same = true;
                    }
                    Log.i("ans["+i+"]"+ans[i],"ans["+j+"]"+ans[j]+" / same:"+same);
                }
            }
        }
        
        return q;
    }
    
    public static final int HOUREI = 13;
    public static final int SHOKYUU = 15;
    public static final int BUTSURIKAGAKU = 4;
    public static final int TOKUSEI = 9;
    
    private static String getQ(int type) {
        String q = "";
        // Maps the counter onto choices 1 to 5, e.g. handleC 7 gives 7 % 5 + 1 = 3. A negative
        // counter would give 0 or less.
        int correct = (BattleAct.handleC % 5) + 1;
        correctAnswer = correct;
        // In question mode, hCounter picks the slot instead of handleC.
        if(MainActivity.questionMode) {
            correct = (MainActivity.hCounter % 5) + 1;
            correctAnswer = correct;
        }
        // These flags are static, so they are reset here. Otherwise a flag from the previous
        // question would carry over to a type that never sets it.
        textMeasure = false;
        chooseError = false;
        bitmapNum = 0;
        
        switch (type) {
            
            //------------------------------------------------------------------------------------------------
            //  防災　消火設備
            //------------------------------------------------------------------------------------------------
            case 11001:
                // The helper overwrites correctAnswer from its entry's leading digit, so it must
                // run after the assignment at the top. The fixed choices below line up with those
                // digits 1 to 5.
                q = get11101();
                q += "の消火設備としての区分は？";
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
                q = get11102();
                q += "の危険物としての分類は？";
                // Choice 1 covers both class 1 and class 6; get11102 has no entry with digit 6.
                ans[0] = "1)第１類・第６類";
                ans[1] = "2)第２類";
                ans[2] = "3)第３類";
                ans[3] = "4)第４類";
                ans[4] = "5)第５類";
                break;
            case 11003:
                q = "第４類危険物　";
                q += get11103();
                q += "の品名は？";
                ans[0] = "1)特殊引火物";
                ans[1] = "2)第１石油類（非・水溶性）";
                ans[2] = "3)第１石油類（水溶性）";
                ans[3] = "4)アルコール類";
                ans[4] = "5)第２石油類（非・水溶性）";
                break;
            case 11004:
                q = "第４類危険物　";
                q += get11104();
                q += "の品名は？";
                ans[0] = "1)第２石油類（水溶性）";
                ans[1] = "2)第３石油類（非・水溶性）";
                ans[2] = "3)第３石油類（水溶性）";
                ans[3] = "4)第４石油類";
                ans[4] = "5)動植物油類";
                break;
            case 11005:
                q = "次の中から正しいものを選べ";
                // The helper receives the choice number i and the correct slot number.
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
                    // Marks the choice texts for measuring. It is set on every pass, with the same
                    // effect as setting it once.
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
                q = "ジエチルエーテルの記述で<<誤り>>を選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get31201(i,correct);
                    // Marks a question that asks for the wrong statement rather than the right
                    // one.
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
                q = "次の中から危険物ではないものを選べ";
                for(int i=1;i<6;i++) {
                    ans[i-1] = get41201(i,correct);
                }
                break;
            case 40002:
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
                    // Image id for this question; it equals the helper's number.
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
            // Unknown types return an empty question and leave all of ans null.
            default:
                break;
        }
        
        return q;
    }
    
    //------------------------------------------------------------------------------------------------
    //  防災　消火設備
    //------------------------------------------------------------------------------------------------
    private static String get11101() {
        // Math.random() is below 1.0, so truncation gives 0 to 13 and every value has a case.
        // Widening the range without adding a case leaves c empty, and the substring below throws.
        double eWeightD = Math.random() * 14.0;
        int eWeight = (int) eWeightD;
        String c = "";
        
        // 先頭の数字が正解番号
        switch(eWeight) {
            // The leading digit is the correct choice number and must be a single digit from 1 to
            // 5.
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
        // Splits off the digit, e.g. "3泡消火設備" sets correctAnswer to 3 and returns "泡消火設備".
        String ca = c.substring(0,1);
        correctAnswer = Integer.parseInt(ca);
        return c.substring(1);
    }
    
    //------------------------------------------------------------------------------------------------
    //  防災　危険物
    //------------------------------------------------------------------------------------------------
    private static String get11102() {
        // Gives 0 to 30 inclusive, with one case per value.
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
            // Category names are mixed in with substance names; the same digit rule applies to
            // both.
            case 24: c += "1酸化性固体";  break;
            case 25: c += "2可燃性固体";  break;
            case 26: c += "3自然発火性物質";  break;
            case 27: c += "3禁水性物質";  break;
            case 28: c += "4引火性液体";  break;
            case 29: c += "5自己反応性物質";  break;
            case 30: c += "1酸化性液体";  break;
        }
        
        String ca = c.substring(0,1);
        correctAnswer = Integer.parseInt(ca);
        return c.substring(1);
    }
    
}
