package zenvaria.game.ddd.questions;

/**
 * Holds static builders for numbered quiz answer options. An option gets a true statement only
 * when its index equals correctIndex; otherwise it gets a false one.
 */
public class Basic {

    // Builds a numbered answer option with one randomly chosen true or false statement.
    private static String get11207(int index, int correctIndex) {

        String cNum = Integer.toString(index);
        // The prefix is the plain decimal index, so index 3 gives "3) ". A negative index is not
        // rejected and gives "-1) ".
        String text = cNum + ") ";

        double num = 0;
        if (index == correctIndex) {

            // Math.random() is in [0, 1), so the product stays below 13 and the cast below yields
            // 0 to 12. For example, 0.999 * 13 = 12.987 truncates to 12. The multiplier must equal
            // the case count, or some draws match no case and the option is only the "n) " prefix.
            num = Math.random() * 13;

            // Each case number pairs a true statement with an altered false one at the same number
            // in the else branch. Case 12 has no false counterpart, so the false branch draws from
            // 12 values instead of 13.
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

            // Every call draws independently, so two wrong options in one question can show the
            // same false statement.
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

        return text;
    }

    // Builds a numbered answer option with one randomly chosen true or false statement.
    private static String get11208(int index, int correctIndex) {

        String cNum = Integer.toString(index);
        String text = cNum + ") ";

        double num = 0;
        if (index == correctIndex) {

            // Both branches here have 14 cases, so both use the multiplier 14, giving case numbers
            // 0 to 13.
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

            // Keep this multiplier equal to the 14 cases below, or unmatched draws leave the text
            // as just the number prefix.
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

        return text;
    }

}
