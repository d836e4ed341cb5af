package zenvaria.game.ddd.questions;

public class Basic {

	// Builds the text of option p: a random sentence from one set when p is not
	// the correct option, from another set when it is.
	private static String get41214(int p, int next) {
		// The prefix is the option number, so p = 3 gives "3) ", and the chosen sentence is
		// appended after it.
		String s = Integer.toString(p) + ") ";
		// Only the option whose number equals next draws from the second set; every other option
		// draws from the first.
		if (p != next) {
			// Math.random() lies in [0,1), so rd lies in [0,12) and the cast truncates it to
			// 0..11, one value per case below. Raising 12 without adding cases would leave some
			// options as the bare prefix.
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
			// This draw has the same 0..11 bound, so it must stay in step with the twelve cases
			// that follow.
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
		return s;
	}

	// Builds the text of option p: a random sentence from one set when p is not
	// the correct option, from another set when it is.
	private static String get41215(int p, int next) {
		String s = Integer.toString(p) + ") ";
		if (p != next) {
			// The multiplier of 10 yields 0..9 and must equal the number of cases.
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
			// The multiplier of 10 yields 0..9 and must match the ten cases below.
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
		return s;
	}
}
