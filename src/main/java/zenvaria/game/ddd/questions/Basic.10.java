package zenvaria.game.ddd.questions;

//基礎知識（燃焼の基理）に関する問題を取り扱うクラス
public class Basic {

	//番号付きの選択肢の文字列を作成する
		private static String get21204(int level,int r) {

			//選択肢の番号をint型からString型に変える
			String str = Integer.toString(level);
			//番号の後に「) 」を付ける
				str = str + ") ";

			//番号が正解番号と一致したら、正しい文をランダムに付ける
			if(level == r){
				// Math.random() is in [0,1), so the cast gives 0 to 25, one value per case below;
				// adding a sentence means raising 26 as well, or the new case is never chosen.
				int rand = (int)(Math.random() * 26);
				switch(rand){
				// Only this branch adds a true sentence, and level == r is the sole test for it.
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

				// This is drawn separately on every call, so two wrong options in one question can
				// show the same sentence, and the index is not tied to the one picked for the
				// correct option.
				int rand = (int)(Math.random() * 26);
				switch(rand){
				// Each wrong sentence sits at the same index as the true sentence it alters, so
				// edit both lists together to keep them in step.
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

}
