/*
 * Checks that Basic.getQuestions, steered by the static BattleAct.handleC, fills Basic.ans with
 * five numbered, distinct choices and sets Basic.correctAnswer.
 */
package zenvaria.game.ddd.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zenvaria.game.ddd.battle.BattleAct;

@RunWith(RobolectricTestRunner.class)
public class BasicTest {

	/** The six question types below give five distinct "n) text" choices and a right answer in 1-5. */
	@Test
	public void newTypesGiveFiveDistinctChoices() {
		int[] types = {11008, 11010, 11013, 40011, 40012, 40013};
		for (int type : types) {
			// Ten values of k hit each answer slot twice, as correctAnswer must be k % 5 + 1; k =
			// 7 gives 3.
			for (int k = 0; k < 10; k++) {
				BattleAct.handleC = k;
				Basic.getQuestions(type);
				assertEquals(5, Basic.ans.length);
				assertEquals(k % 5 + 1, Basic.correctAnswer);
				Set<String> texts = new HashSet<String>();
				for (int i = 0; i < 5; i++) {
					String a = Basic.ans[i];
					assertTrue(type + ": " + a, a.matches((i + 1) + "\\) \\S.*"));
					// Dropping the three-character "n) " prefix compares only the texts, so
					// choices differing just in number count as duplicates.
					texts.add(a.substring(3));
				}
				assertEquals(type + " duplicates", 5, texts.size());
			}
		}
	}
}
