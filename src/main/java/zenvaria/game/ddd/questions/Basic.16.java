package zenvaria.game.ddd.questions;

public class Basic {

	// Builds the text of answer option rn: a random false statement, or a random true one when rn is the correct option.
	private static String get41207(int rn, int correctId) {

		// The option number is used as given; rn 3 gives "3) ".
		String result = Integer.toString(rn)+") ";

		// Every wrong option draws on its own, so two wrong options in one question can show the
		// same text.
		if(rn != correctId) {

			// Math.random() is in [0,1), so the factor 8 gives 0 to 7, one per case below. If the
			// case count and this factor stop matching, some cases become unreachable or the
			// option keeps only its number prefix.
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
			// Seven true statements, so the factor here is 7, not the 8 used above.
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
		return result;
	}



	/**
	 * Same scheme as get41207 with nine statements in each pool; both factors must stay 9.
	 */
	private static String get41208(int rn, int correctId) {

		String result = Integer.toString(rn)+") ";

		if(rn != correctId) {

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
		return result;
	}





	/**
	 * Same scheme as get41207 with eight statements in each pool. Only the option equal to
	 * correctId gets a true statement.
	 */
	private static String get41209(int rn, int correctId) {

		String result = Integer.toString(rn)+") ";

		if(rn != correctId) {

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
		return result;
	}

	/**
	 * Same scheme as get41207 with six statements in each pool; both factors must stay 6.
	 */
	private static String get41210(int rn, int correctId) {

		String result = Integer.toString(rn)+") ";

		if(rn != correctId) {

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
		return result;
	}
}
