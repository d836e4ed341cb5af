package zenvaria.game.ddd.questions;

public class Basic {
	
	/**
	 * Builds one numbered choice, "n) " plus a statement. It draws a true statement only when
	 * number equals correctNumber, otherwise a false one. Each call draws on its own, so two calls
	 * can return the same statement.
	 */
	private static String get21202(int number, int correctNumber) {
		String numberText = Integer.toString(number);
		String text = numberText + ") ";
		if (number == correctNumber) {
			// true answers
			int maxAnswers = 37;
			// Math.random() is in [0, 1), so random is 0 to 36. For example, 0.999 * 37 = 36.96
			// truncates to 36. If maxAnswers grows without a matching new case, the extra index
			// matches nothing and the text stays just "n) ".
			int random = (int) (Math.random() * maxAnswers);

			// The cases must cover exactly 0 to maxAnswers - 1, since there is no default branch.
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

			// This must stay equal to the number of false cases below. It is kept separate from
			// the true count, so each list can change size on its own.
			int maxAnswers = 37;
			int random = (int) (Math.random() * maxAnswers);

			// Case k here takes the same topic as case k in the true list, with one part changed.
			// Keep the two lists aligned by index when adding or reordering statements.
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
		// This is never empty, because it always starts with the number and ") ".
		return text;
	}
}
