package zenvaria.game.ddd.questions;

public class Basic {


    /**
     * Returns "n) " followed by a randomly drawn substance name. The option numbered tf draws from
     * the first list and every other option draws from the second, so with n=2 and tf=2 the result
     * looks like "2) 塩酸".
     */
    private static String get41201(int n, int tf) {

        String s = Integer.toString(n) + ") ";

        // Keep the two lists disjoint. A name in both would let another option read the same as
        // the tf option.
        if (n == tf) {

            // Math.random() is in [0,1), so the index runs 0..16 and matches the 17 cases. When a
            // case is added or removed, change the multiplier as well. If the multiplier is larger
            // than the case count, some draws hit no case and only "n) " is returned.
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
            // The same rule applies with 40 cases, index 0..39. Each call draws on its own, so two
            // non-tf options of one question can get the same text. The list also holds synonym
            // pairs (メチルアルコール/メタノール, エチルアルコール/エタノール), which can look different but mean the same
            // thing.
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

        return s;
    }//get41201


    /**
     * This method works like get41201, but with statements about flash points and flammable
     * ranges. The tf list holds statements that contradict the other list. For example, gasoline's
     * flash point is about 50℃ there but -40℃ or below here. A new statement must go into the list
     * whose side it is on.
     */
    private static String get41202(int n,int tf){

        String s = Integer.toString(n) + ") ";

        if ( n==tf) {
            // There are 8 cases, so the index runs 0..7. Keep the multiplier equal to the case
            // count.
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
                    // Cases 6 and 7 give ジエチルエーテル a flash point that conflicts with the -45℃ in
                    // case 15 of the other list.
                    s += "第４類で引火点が最も低いジエチルエーテルは引火点 10℃である";
                    break;
                case 7:
                    s += "第４類で引火点が最も低いジエチルエーテルは引火点 0℃である";
                    break;
            }//switch
        }//if
        else{
            // There are 19 cases, so the index runs 0..18. As above, a larger multiplier would
            // return a bare "n) ".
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

        return s;
    }//get41202




}//class
