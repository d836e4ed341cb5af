package zenvaria.game.ddd.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.StableStatus;

@RunWith(RobolectricTestRunner.class)
public class ConversationsTest {

	// The first ids RoomView starts a dialogue at: the 25 shop topics, the prologue and the notes
	// on auto save and equipment.
	private static final int[] STARTS = {2001, 2021, 2041, 2061, 2081, 2101, 2121, 2141, 2161,
			2181, 2201, 2221, 2241, 2261, 2281, 2341, 3001, 3021, 6001, 6061, 6081, 6101, 6121,
			6141, 6161, 9001, 9101};

	/**
	 * Each dialogue, tapped through one id at a time in either language, gives lines whose first
	 * digit has a portrait in the table RoomView reads it with, and closes with "".
	 */
	@Test
	public void everyDialogueRunsThroughPortraitLinesToAnEmptyOne() {
		Conversations con = new Conversations(RuntimeEnvironment.getApplication());
		boolean english = MainActivity.english_mode;
		try {
			for (boolean en : new boolean[] {false, true}) {
				MainActivity.english_mode = en;
				for (int start : STARTS) {
					boolean prologue = start == 9001;
					int id = start;
					String line = con.getConversations(id);
					while (line.length() > 1) {
						String digits = prologue ? "01234789" : "01235789";
						assertTrue(id + ": " + line, digits.indexOf(line.charAt(0)) >= 0);
						Bitmap face = prologue ? con.getBitmapPrologue(id) : con.getBitmap(id);
						assertNotNull(id + ": " + line, face);
						line = con.getConversations(++id);
					}
					assertEquals("after " + start, "", line);
					assertTrue("block " + start, id > start);
					if (prologue) assertEquals(9028, id);
					if (start == 9101) assertTrue(id > 9118);
				}
			}
		} finally {
			MainActivity.english_mode = english;
		}
	}

	/**
	 * An equipped helmet 161 has head pictures of its own rather than the fallback that
	 * getHeadEq and getFaceOverHeadRight give an id they have no case for.
	 */
	@Test
	public void equippedHelmet161HasItsOwnHeadBitmaps() {
		Conversations con = new Conversations(RuntimeEnvironment.getApplication());
		StableStatus.setInt2Array();
		StableStatus.int2Array[0][11] = 1104;
		StableStatus.equipItem(0, 4, 161, false);
		int head = StableStatus.int2Array[0][11];
		assertNotNull(con.getHeadEq(head));
		assertNotNull(con.getFaceOverHeadRight(head));
		assertNotSame(con.getHeadEq(159), con.getHeadEq(head));
		assertNotSame(con.getFaceOverHeadRight(159), con.getFaceOverHeadRight(head));
	}
}
