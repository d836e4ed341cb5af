package zenvaria.game.ddd.questions;

public class Basic {

	// Builds the numbered answer text about combustion and fire: a true statement
	// for the correct choice, a false one otherwise, each picked at random.
	private static String get21203(int mondai, int idx) {
		// For mondai 3 this starts the text as "3) ".
		String explanation = Integer.toString(mondai) + ") ";
		int ranint = 0;
		// Only the choice whose number equals idx gets a true statement; every other number gets a
		// false one.
		if (mondai == idx) {
			// Math.random() is in [0, 1), so this yields 0 to 21, exactly one per case below, and
			// every call appends a statement. Adding or removing a case means changing 22 here and
			// in the other branch.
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
			// Each false case contradicts the true statement with the same number. Keep the two
			// lists paired when editing. Draws are independent per call, so two wrong choices may
			// show the same statement.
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
		return explanation;
	}
}
