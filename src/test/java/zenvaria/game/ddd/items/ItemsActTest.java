package zenvaria.game.ddd.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import zenvaria.game.ddd.MainActivityTest;
import zenvaria.game.ddd.Play;
import zenvaria.game.ddd.StableStatus;

/** Equip and take off from the room's Items screen, then restart and continue. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ItemsActTest {

	/** Body part, list row (30 px rows from y 25), tap on the equip area, back to the room. */
	private static void equipBody(Play play, int row) {
		play.click("items");
		assertTrue(play.current() instanceof ItemsAct);
		play.click("body");
		play.waitMs(100);
		play.tap(100, 40 + 30 * row);
		play.waitMs(50);
		play.tap(600, 150);
		play.click("back");
	}

	private static void restart(Play play) {
		play.start(null);
		play.click("field");
		play.waitMs(300);
	}

	@Test
	public void takeOffAndEquipLastAcrossARestart() throws Exception {
		Play play = MainActivityTest.title();
		MainActivityTest.continueToRoom(play);
		assertEquals(90, StableStatus.int2Array[0][12]); // Fluorite armour on the hero

		equipBody(play, 0); // the "unarmed" entry takes it off
		restart(play);
		assertEquals(1102, StableStatus.int2Array[0][12]);
		assertEquals(1, Items.list[90]);

		equipBody(play, 1);
		restart(play);
		assertEquals(90, StableStatus.int2Array[0][12]);
		assertEquals(0, Items.list[90]);
	}
}
