package zenvaria.game.ddd.questions;

// get11203 builds the text of an answer choice: it prefixes the choice number and appends a
// random explanatory sentence, chosen by whether the choice is the correct one.
public class Basic{

	private static String get11203(int number,int answer) {
		// The prefix is always present even when no sentence is appended, for example number 3
		// gives "3) ".
		String output=String.valueOf(number)+") ";
		// Only an exact match picks from the correct list; any other answer value, including
		// out-of-range ones, yields an incorrect sentence.
		if(number==answer) {
			// Math.random() is in [0,1), so the cast yields 0 to 21, exactly the 22 cases; adding
			// or removing a case means changing 22 here and in the other switch.
			switch((int)(Math.random()*22)) {
			case 0:	output+="標識には、製造所などを表すものがある（白地に黒文字）"; break;
			case 1:	output+="標識には、移動タンク貯蔵所を表すものがある（黒地に黄文字）"; break;
			case 2:	output+="掲示板は0.3 x 0.6M以上の大きさにする"; break;
			case 3:	output+="給油取扱所でのみ「給油中エンジン停止」の表示"; break;
			case 4:	output+="第４類、第５類のすべては「火気厳禁」の表示"; break;
			case 5:	output+="第２類の引火性固体は「火気厳禁」の表示"; break;
			case 6:	output+="第２類の引火性固体以外は「火気注意」の表示"; break;
			case 7:	output+="カリウム、ナトリウムには「禁水」（青地に白文字）の表示"; break;
			case 8:	output+="アルキルアルミニウムには「禁水」（青地に白文字）の表示"; break;
			case 9:	output+="タンクローリーの「危」標識は 0.4M x 0.4M でもよい"; break;
			case 10:output+="危険物運搬車両の「危」標識は 0.3M x 0.3M にする"; break;
			case 11:output+="第１～第３種の消火設備は移動できない固定設備である"; break;
			case 12:output+="第１～第２種の消火設備は水を使用する"; break;
			case 13:output+="水を使用する消火設備では第４類危険物の消火には使えない"; break;
			case 14:output+="アルカリ金属の過酸化物に第１～第２種の消火設備は使えない"; break;
			case 15:output+="第３種の一般泡消火設備は水溶性の泡を使用する"; break;
			case 16:output+="強化液消火設備の強化液はアルカリ金属塩類の水溶液である"; break;
			case 17:output+="Ａ火災とは普通火災である"; break;
			case 18:output+="Ｂ火災とは油火災である"; break;
			case 19:output+="Ｃ火災とは電気火災である"; break;
			case 20:output+="地下タンク貯蔵所には第５種の消火設備を２個以上設置する"; break;
			case 21:output+="移動タンク貯蔵所には自動車用消火器、粉末消火器などを２個以上設置"; break;
			}
		}else {
			// Each call draws independently, so two wrong choices in one question can receive the
			// same sentence; nothing here prevents duplicates.
			switch((int)(Math.random()*22)) {
			case 0:	output+="標識には、製造所などを表すものがある（白地に赤文字）"; break;
			case 1:	output+="標識には、移動タンク貯蔵所を表すものがある（黒地に白文字）"; break;
			case 2:	output+="掲示板は0.2 x 0.5M以上の大きさにする"; break;
			case 3:	output+="給油取扱所でのみ「駐車中エンジン停止」の表示"; break;
			case 4:	output+="第４類、第５類のすべては「火気注意」の表示"; break;
			case 5:	output+="第２類の引火性固体は「火気注意」の表示"; break;
			case 6:	output+="第２類の引火性固体以外は「火気厳禁」の表示"; break;
			case 7:	output+="カリウム、ナトリウムには「火気注意」（白地に赤文字）の表示"; break;
			case 8:	output+="アルキルアルミニウムには「火気注意」（白地に赤文字）の表示"; break;
			case 9:	output+="タンクローリーの「危」標識は 0.6M x 0.6M でもよい"; break;
			case 10:output+="危険物運搬車両の「危」標識は 0.2M x 0.2M にする"; break;
			case 11:output+="第１～第４種の消火設備は移動できない固定設備である"; break;
			case 12:output+="第１～第３種の消火設備は水を使用する"; break;
			case 13:output+="水を使用する消火設備は第４類危険物の消火に使える"; break;
			case 14:output+="アルカリ金属の過酸化物に第１～第３種の消火設備は使えない"; break;
			case 15:output+="第３種の一般泡消火設備は水溶性ではない泡を使用する"; break;
			case 16:output+="ハロゲン化物消火設備とはアルカリ金属塩類の水溶液である"; break;
			case 17:output+="Ｂ火災とは普通火災である"; break;
			case 18:output+="Ｃ火災とは油火災である"; break;
			case 19:output+="Ａ火災とは電気火災である"; break;
			case 20:output+="地下タンク貯蔵所には第３種の消火設備を２個以上設置する"; break;
			case 21:output+="地下タンク貯蔵所には自動車用消火器、粉末消火器などを２個以上設置"; break;
			}
		}
		return output;
	}

}
