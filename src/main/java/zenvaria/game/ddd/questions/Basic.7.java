package zenvaria.game.ddd.questions;

public class Basic {
	/*
	  * 例文章の作成
	 */
	private static String get21201(int currentIndex, int correctIndex) {
		// Returns one numbered answer option: a true statement when currentIndex equals
		// correctIndex, otherwise a false one. Each call draws on its own, so two options of one
		// question can get the same text.
		String tmpContext = "";
		// The prefix numbers the option, e.g. currentIndex 3 gives "3) " before the statement.
		tmpContext = Integer.toString(currentIndex) + ") ";
		if(currentIndex == correctIndex) {
			// Math.random() is in [0, 1), so the cast gives 0 to 29 and every draw hits one of the
			// 30 cases. If cases are added or removed without changing 30, some options come back
			// as the number prefix alone.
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

			// This draw is separate from the one above. Case k here is a falsified form of true
			// case k, but nothing in the code pairs them.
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
		return tmpContext;
	}

}
