package zenvaria.game.ddd.questions;

// Private static helpers that build the answer text for a question: each takes a choice number
// and the correct choice, and returns that number followed by one randomly picked property line.
public class Basic {
	
	/**
	 * Returns one randomly picked line for choice i. Calls with the same arguments can return
	 * different text.
	 */
	private static String get31201(final int i, final int ans) {
		// The prefix is the choice number as given, so i = 3 yields "3) " before the property
		// line. No range check is made on i or ans.
		String result = Integer.toString(i) + ") ";
		
		// The choice matching ans draws from this list. Every other choice draws from the else
		// list, so a new line must go into the list for the side it belongs to.
		if(i == ans) {
			// Math.random() is in [0, 1), so the cast yields 0 to 14. For example, 0.5 × 15 = 7.5
			// becomes case 7. The multiplier must equal the number of cases. If it is larger, the
			// unmatched draws leave only the "n) " prefix. If it is smaller, the last cases can
			// never be picked.
			switch((int)(Math.random() * 15)) {
				case 0: result += "引火点 : -75℃"; break;
				case 1: result += "引火点 : -15℃"; break;
				case 2: result += "沸点 : 15℃"; break;
				case 3: result += "沸点 : 55℃"; break;
				case 4: result += "発火点 : 110℃"; break;
				case 5: result += "発火点 : 240℃"; break;
				case 6: result += "比重 : 1.11"; break;
				case 7: result += "蒸気比重 : 1.12"; break;
				case 8: result += "燃焼範囲 : 1.9～12.0 vol%"; break;
				case 9: result += "燃焼範囲 : 1.9～18.0 vol%"; break;
				case 10: result += "無色透明の液体で、臭わない"; break;
				case 11: result += "第４類の中で最も発火点が低い"; break;
				case 12: result += "蒸気は非常に有毒"; break;
				case 13: result += "第４類のアルコール類に定義されている"; break;
				case 14: result += "水溶性である"; break;
			}
		}else {
			// This list has 11 cases, so its multiplier is 11 rather than the 15 used above. Each
			// switch keeps its own count.
			switch((int)(Math.random() * 11)) {
				case 0: result += "引火点 : -45℃"; break;
				case 1: result += "沸点 : 35℃"; break;
				case 2: result += "発火点 : 160℃"; break;
				case 3: result += "比重  : 0.71"; break;
				case 4: result += "蒸気比重 : 2.56"; break;
				case 5: result += "燃焼範囲 : 1.9～36.0 vol%"; break;
				case 6: result += "無色透明の液体で、特有の甘い刺激臭がする"; break;
				case 7: result += "第４類の中で最も引火点が低い"; break;
				case 8: result += "蒸気には麻酔性がある"; break;
				case 9: result += "第４類の特殊引火物に定義されている"; break;
				case 10: result += "水に溶けない"; break;
			}
		}
		
		return result;
	}
	
	private static String get31202(final int i, final int ans) {
		String result = Integer.toString(i) + ") ";
		
		if(i == ans) {
			// This list has 14 cases, unlike the 15 in get31201. The multiplier follows this list
			// only.
			switch((int)(Math.random() * 14)) {
				case 0: result += "引火点 : -50℃"; break;
				case 1: result += "引火点 : -10℃"; break;
				case 2: result += "沸点 : 16℃"; break;
				case 3: result += "沸点 : 96℃"; break;
				case 4: result += "発火点 : 60℃"; break;
				case 5: result += "発火点 : 140℃"; break;
				case 6: result += "比重 : 0.84"; break;
				case 7: result += "蒸気比重 : 1.56"; break;
				case 8: result += "燃焼範囲 : 1.5～24.0 vol%"; break;
				case 9: result += "燃焼範囲 : 1.0～28.0 vol%"; break;
				case 10: result += "第４類の中で比重が最も軽い"; break;
				case 11: result += "第４類の中で最も引火点が低い"; break;
				case 12: result += "電気の良導体であり、静電気が発生しにくい"; break;
				case 13: result += "第４類の第１石油類に定義されている"; break;
			}
		}else {
			switch((int)(Math.random() * 11)) {
				case 0: result += "引火点 : -30℃"; break;
				case 1: result += "沸点 : 46℃"; break;
				case 2: result += "発火点 : 90℃"; break;
				case 3: result += "比重  : 1.26"; break;
				case 4: result += "蒸気比重 : 2.64"; break;
				case 5: result += "燃焼範囲 : 1.0～50.0 vol%"; break;
				case 6: result += "水に溶けず、水よりも重い液体である"; break;
				case 7: result += "燃焼範囲の下限値が低く、上限値も高い"; break;
				case 8: result += "第４類の中で最も発火点が低い"; break;
				case 9: result += "第４類の特殊引火物に定義されている"; break;
				case 10: result += "完全燃焼すると、二酸化硫黄（亜硫酸ガス）を発生する"; break;
			}
		}
		
		return result;
	}
	
	private static String get31203(final int i, final int ans) {
		String result = Integer.toString(i) + ") ";
		
		if(i == ans) {
			// The same rule applies here: 14 cases means a multiplier of 14, giving cases 0 to 13.
			switch((int)(Math.random() * 14)) {
				case 0: result += "引火点 : -69℃"; break;
				case 1: result += "引火点 : -19℃"; break;
				case 2: result += "沸点 : 10℃"; break;
				case 3: result += "沸点 : 40℃"; break;
				case 4: result += "発火点 : 65℃"; break;
				case 5: result += "発火点 : 245℃"; break;
				case 6: result += "比重 : 1.14"; break;
				case 7: result += "蒸気比重 : 2.64"; break;
				case 8: result += "燃焼範囲 : 5.5～44.0 vol%"; break;
				case 9: result += "燃焼範囲 : 8.0～70.0 vol%"; break;
				case 10: result += "第４類の中で比重が最も軽い"; break;
				case 11: result += "第４類の中で最も引火点が低い"; break;
				case 12: result += "静電気が発生しやすい"; break;
				case 13: result += "第４類の第１石油類に定義されている"; break;
			}
		}else {
			switch((int)(Math.random() * 11)) {
				case 0: result += "引火点 : -39℃"; break;
				case 1: result += "沸点 : 20℃"; break;
				case 2: result += "発火点 : 175℃"; break;
				case 3: result += "比重  : 0.78"; break;
				case 4: result += "蒸気比重 : 1.52"; break;
				case 5: result += "燃焼範囲 : 4.0～60.0 vol%"; break;
				case 6: result += "無色透明の液体で刺激臭がする"; break;
				case 7: result += "燃焼範囲の下限値が低く、上限値も高い"; break;
				case 8: result += "水溶性である"; break;
				case 9: result += "第４類の特殊引火物に定義されている"; break;
				case 10: result += "沸点が低く揮発しやすい"; break;
			}
		}
		
		return result;
	}
	
	private static String get31204(final int i, final int ans) {
		String result = Integer.toString(i) + ") ";
		
		if(i == ans) {
			// The same rule applies here: 14 cases means a multiplier of 14, giving cases 0 to 13.
			switch((int)(Math.random() * 14)) {
				case 0: result += "引火点 : -77℃"; break;
				case 1: result += "引火点 : -17℃"; break;
				case 2: result += "沸点 : 45℃"; break;
				case 3: result += "沸点 : 65℃"; break;
				case 4: result += "発火点 : 249℃"; break;
				case 5: result += "発火点 : 589℃"; break;
				case 6: result += "比重 : 1.21"; break;
				case 7: result += "蒸気比重 : 1.13"; break;
				case 8: result += "引火点 : 10℃"; break;
				case 9: result += "燃焼範囲 : 5.8～27.0 vol%"; break;
				case 10: result += "第４類の中で比重が最も軽い"; break;
				case 11: result += "第４類の中で最も引火点が低い"; break;
				case 12: result += "静電気が発生しやすい"; break;
				case 13: result += "第４類の第１石油類に定義されている"; break;
			}
		}else {
			switch((int)(Math.random() * 11)) {
				case 0: result += "引火点 : -37℃"; break;
				case 1: result += "沸点 : 35℃"; break;
				case 2: result += "発火点 : 449℃"; break;
				case 3: result += "比重  : 0.83"; break;
				case 4: result += "蒸気比重 : 2.0"; break;
				case 5: result += "燃焼範囲 : 2.8～37.0 vol%"; break;
				case 6: result += "アセトアルデヒドと似た性質を持つ"; break;
				case 7: result += "燃焼範囲の下限値が低く、上限値も高い"; break;
				case 8: result += "水溶性である"; break;
				case 9: result += "第４類の特殊引火物に定義されている"; break;
				case 10: result += "沸点が低く揮発しやすい"; break;
			}
		}
		
		return result;
	}
	
}
