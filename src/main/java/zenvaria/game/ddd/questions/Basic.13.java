package zenvaria.game.ddd.questions;

public class Basic
{
	/**
	 * Builds one labelled choice, "number) " plus a text. Only the slot where number equals
	 * answerNumber draws from the first pool, and every other slot from the second. Each call
	 * draws on its own, so two slots can get the same text.
	 */
	private static String get31208(int number, int answerNumber)
	{
		String choice = Integer.toString(number) + ") ";

		if (number == answerNumber)
		{
			// Math.random() is below 1, so this yields 0 to 10, one per case. If the multiplier
			// and case count differ, some cases are never picked or only the label comes back.
			switch ((int)(Math.random() * 11))
			{
			case 0: choice += "トルエン"; break;
			case 1: choice += "ピリジン"; break;
			case 2: choice += "トルエン　＋　ピリジン"; break;
			case 3: choice += "軽油　＋　トルエン"; break;
			case 4: choice += "ピリジン　＋　メチルアルコール"; break;
			case 5: choice += "メタノール　＋　エタノール"; break;
			case 6: choice += "エチルアルコール"; break;
			case 7: choice += "キシレン"; break;
			case 8: choice += "酢酸"; break;
			case 9: choice += "酢酸　＋　灯油"; break;
			case 10: choice += "重油　＋　アニリン"; break;
			}
		}
		else
		{
			switch ((int)(Math.random() * 15))
			{
			case 0: choice += "ジエチルエーテル"; break;
			case 1: choice += "アセトアルデヒド"; break;
			case 2: choice += "重油　＋　二硫化炭素"; break;
			case 3: choice += "ガソリン"; break;
			case 4: choice += "ベンゼン"; break;
			case 5: choice += "酢酸エチル"; break;
			case 6: choice += "メチルエチルケトン"; break;
			case 7: choice += "アセトン"; break;
			case 8: choice += "酸化プロピレン"; break;
			case 9: choice += "酢酸　＋　ジメチルケトン"; break;
			case 10: choice += "トルエン　＋　アセトン"; break;
			case 11: choice += "ピリジン　＋　アセトン"; break;
			case 12: choice += "トルエン　＋　ベンゼン"; break;
			case 13: choice += "軽油　＋　ベンゼン"; break;
			case 14: choice += "軽油　＋　ガソリン"; break;
			}
		}

		return choice;
	}

	/**
	 * Same scheme as get31208, with ten texts in each pool.
	 */
	private static String get31209(int number, int answerNumber)
	{
		String choice = Integer.toString(number) + ") ";

		if (number == answerNumber)
		{
			switch ((int)(Math.random() * 10))
			{
			case 0: choice += "エチレングリコール（第３石油類）は１価アルコールである"; break;
			case 1: choice += "グリセリン（第３石油類）は１価アルコールである"; break;
			case 2: choice += "メタノール、エタノールは２価アルコールである"; break;
			case 3: choice += "炭素数が１～４個までの飽和多価アルコールが消防法のアルコール類である"; break;
			case 4: choice += "引火点はおおよそ 30～60℃くらいである"; break;
			case 5: choice += "エチルアルコール（エタノール）が最も引火しやすい"; break;
			case 6: choice += "エタノールに添加物を加えた工業用アルコールは含まれない"; break;
			case 7: choice += "２価、３価のアルコールも１価と同様に、水より比重が軽い"; break;
			case 8: choice += "メチルアルコールの沸点は 105℃である"; break;
			case 9: choice += "メチルアルコールの燃焼範囲 : 3.3～19.0 vol%"; break;
			}
		}
		else
		{
			switch ((int)(Math.random() * 10))
			{
			case 0: choice += "エチレングリコール（第３石油類）は２価アルコールである"; break;
			case 1: choice += "グリセリン（第３石油類）は３価アルコールである"; break;
			case 2: choice += "メタノール、エタノールは１価アルコールである"; break;
			case 3: choice += "炭素数が１～３個までの飽和１価アルコールが消防法のアルコール類である"; break;
			case 4: choice += "引火点はおおよそ 10～20℃くらいである"; break;
			case 5: choice += "メチルアルコール（メタノール）が最も引火しやすい"; break;
			case 6: choice += "n-ブチルアルコール（1-ブタノール）は第２石油類である"; break;
			case 7: choice += "エチレングルコール、グリセリンの比重は水よりも大である"; break;
			case 8: choice += "メチルアルコールの沸点は 65℃である"; break;
			case 9: choice += "メチルアルコールの燃焼範囲 : 6.0～36.0 vol%"; break;
			}
		}

		return choice;
	}
}
