package zenvaria.game.ddd.questions;

/**
 * Holds the answer-choice builder for one question; only the static helper below is defined here.
 */
public class Basic {

	// Builds the numbered text of one answer choice, adding a randomly picked sentence that is
	// true when the choice is the correct one and false otherwise.
	private static String get11205(int index, int correct) {
		String text = Integer.toString(index);
		// The number prefix comes first, so index 3 yields "3) " before any sentence is added.
		text = new StringBuilder(text).append(") ").toString();
		// Only exact equality marks the correct choice. If correct matches none of the indexes a
		// caller passes, every choice gets a false sentence.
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
			// Each call draws again, so two wrong choices in one question can come out identical.
			// Nothing here prevents that.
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
		// Always starts with the number prefix, and holds only that prefix if the draw matched no
		// case.
		return text;
	}
}
