package zenvaria.game.ddd.questions;

public class Basic {

	
	
	/**
	 * Builds one choice line as "<case_id>) <text>". The text is drawn at random from one pool
	 * when case_id equals correct_case_id and from a second pool otherwise. Each call draws again,
	 * so repeated calls can give different text.
	 */
	private static String get31205(int case_id, int correct_case_id)
	{
		String s = "";
		int rand;

		String tmp = Integer.toString(case_id);
		s = s + tmp + ")";
		s = s + " ";

		// Only this comparison decides which pool is used. The label is the same in both branches.
		if(case_id == correct_case_id)
		{
			// Math.random() is in [0,1), so the cast gives 0 to 9; e.g. 0.97 * 10.0 = 9.7
			// truncates to 9. The multiplier must equal the number of cases, or some strings are
			// never picked, or only the label is returned.
			rand = (int)(Math.random() * 10.0);
			
			switch(rand)
			{
			case 0:
				s = s + "発火点が100℃以下のものは特殊引火物である";
				break;
			case 1:
				s = s + "引火点が-20℃以下で沸点が40℃以下のものは特殊引火物である";
				break;
			case 2:
				s = s + "第１石油類の定義は引火点が21℃未満のもの";
				break;
			case 3:
				s = s + "第２石油類の定義は引火点が21℃以上70℃未満のもの";
				break;
			case 4:
				s = s + "第３石油類の定義は引火点が70℃以上200℃未満のもの";
				break;
			case 5:
				s = s + "第４石油類の定義は引火点が200℃以上250℃未満のもの";
				break;
			case 6:
				s = s + "動植物油の定義は動植物から抽出した引火点250℃未満のもの";
				break;
			case 7:
				s = s + "消火剤には、強化液、泡、ハロゲン化物などを用い窒息消火する";
				break;
			case 8:
				s = s + "水溶性の危険物に関しては、水溶性液体用　泡消火剤を用いる";
				break;
			case 9:
				s = s + "容器は密栓するが、必ず空間を残すようにする（固体は95%以下）";
				break;
			}

		}
		else
		{
			rand = (int)(Math.random() * 10.0);
			
			switch(rand)
			{
			case 0:
				s = s + "発火点が150℃以下のものは特殊引火物である";
				break;
			case 1:
				s = s + "引火点が-20℃以下で沸点が100℃以下のものは特殊引火物である";
				break;
			case 2:
				s = s + "第１石油類の定義は引火点が-20℃未満のもの";
				break;
			case 3:
				s = s + "第２石油類の定義は引火点が21℃以上40℃未満のもの";
				break;
			case 4:
				s = s + "第３石油類の定義は引火点が40℃以上70℃未満のもの";
				break;
			case 5:
				s = s + "第４石油類の定義は引火点が100℃以上200℃未満のもの";
				break;
			case 6:
				s = s + "動植物油の定義は動植物から抽出した引火点350℃未満のもの";
				break;
			case 7:
				s = s + "消火剤には、水（霧状）を用いて冷却・窒息消火する";
				break;
			case 8:
				s = s + "水溶性の危険物に関しては、水（霧状）を用いて冷却・窒息消火する";
				break;
			case 9:
				s = s + "容器は密栓せずに空気穴を開けた状態で保存する";
				break;
			}

		}

		
		return s;
	}
	
	private static String get31206(int case_id, int correct_case_id)
	{

		String s = "";
		int rand;

		
		String tmp = Integer.toString(case_id);
		s = s + tmp + ")";
		s = s + " ";

		if(case_id == correct_case_id)
		{
			// This pool has 14 cases (0 to 13), so the multiplier is 14.0. Changing the case count
			// means changing this value.
			rand = (int)(Math.random() * 14.0);
			
			switch(rand)
			{
			case 0:
				s = s + "引火点 : -10℃以下";
				break;
			case 1:
				s = s + "引火点 : 10℃以下";
				break;
			case 2:
				s = s + "沸点 : 185～280℃";
				break;
			case 3:
				s = s + "沸点 : 210～320℃";
				break;
			case 4:
				s = s + "発火点 : 90℃";
				break;
			case 5:
				s = s + "発火点 : 550℃";
				break;
			case 6:
				s = s + "比重 : 1.25～1.41";
				break;
			case 7:
				s = s + "蒸気比重 : 1～2";
				break;
			case 8:
				s = s + "引火点 : -10～20℃";
				break;
			case 9:
				s = s + "燃焼範囲 : 5.8～47.0 vol%";
				break;
			case 10:
				s = s + "第４類の中で比重が最も軽い";
				break;
			case 11:
				s = s + "第４類の中で最も引火点が低い";
				break;
			case 12:
				s = s + "霧状の水で冷却消火する";
				break;
			case 13:
				s = s + "第４類の第２石油類に定義されている";
				break;

			}

		}
		else
		{
			// The other pool has 12 cases, so its multiplier differs from the one above.
			rand = (int)(Math.random() * 12.0);
			
			switch(rand)
			{
			case 0:
				s = s + "引火点 : -40℃以下";
				break;
			case 1:
				s = s + "沸点 : 40～220℃";
				break;
			case 2:
				s = s + "発火点 : 300℃";
				break;
			case 3:
				s = s + "比重  : 0.65～0.75";
				break;
			case 4:
				s = s + "蒸気比重 : 3～4";
				break;
			case 5:
				s = s + "燃焼範囲 : 1.4～7.6 vol%";
				break;
			case 6:
				s = s + "自動車ガソリンはオレンジ色に着色されている";
				break;
			case 7:
				s = s + "蒸気比重が重く低所にたまりやすい";
				break;
			case 8:
				s = s + "流動すると静電気を発生しやすい";
				break;
			case 9:
				s = s + "泡、二酸化炭素、ハロゲン化物などで窒息消火する";
				break;
			case 10:
				s = s + "工業ガソリンは JIS で１号～５号に分類されている";
				break;
			case 11:
				s = s + "第４類の第１石油類に定義されている";
				break;
			}
		}



		return s;
	}
	
	private static String get31207(int case_id, int correct_case_id)
	{
		String s = "";
		int rand;

		
		String tmp = Integer.toString(case_id);
		s = s + tmp + ")";
		s = s + " ";

		if(case_id == correct_case_id)
		{
			rand = (int)(Math.random() * 10.0);
			
			switch(rand)
			{
			case 0:
				s = s + "ベンゼンとアセトンは引火点が0℃以上である";
				break;
			case 1:
				s = s + "酢酸エチルとピリジンは引火点が0℃以上である";
				break;
			case 2:
				s = s + "ベンゼンとトルエンは無臭である";
				break;
			case 3:
				s = s + "酢酸エチルは無色の固体で、融点は55℃である";
				break;
			case 4:
				s = s + "メチルエチルケトンは水溶性である";
				break;
			case 5:
				s = s + "アセトンは水溶性であるが、アルコールには溶けない";
				break;
			case 6:
				s = s + "アセトンの引火点は-40℃である";
				break;
			case 7:
				s = s + "メチルエチルケトンは水と有機溶剤のどちらにもよく溶ける";
				break;
			case 8:
				s = s + "ピリジンの引火点は30℃である";
				break;
			case 9:
				s = s + "ピリジンの引火点は-25℃である";
				break;
			}

		}
		else
		{
			// This pool has 9 cases against 10 in the other branch.
			rand = (int)(Math.random() * 9.0);
			
			switch(rand)
			{
			case 0:
				s = s + "トルエンとピリジンは引火点が0℃以上である";
				break;
			case 1:
				s = s + "ベンゼンは毒性が強く、蒸気を吸い込むと中毒を起こす";
				break;
			case 2:
				s = s + "ベンゼンの毒性はトルエンよりも強い";
				break;
			case 3:
				s = s + "酢酸エチルは無色の液体で、果実のような芳香がある";
				break;
			case 4:
				s = s + "メチルエチルケトンは非水溶性である";
				break;
			case 5:
				s = s + "アセトンは水溶性であり、アルコールにもよく溶ける";
				break;
			case 6:
				s = s + "アセトンの引火点は-20℃である";
				break;
			case 7:
				s = s + "ピリジンは水と有機溶剤のどちらにもよく溶ける";
				break;
			case 8:
				s = s + "ピリジンの引火点は20℃である";
				break;
			}
		}


		return s;

	}
	
	
}
