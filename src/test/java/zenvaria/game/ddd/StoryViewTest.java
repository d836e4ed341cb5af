package zenvaria.game.ddd;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import zenvaria.game.ddd.room.RoomAct;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoryViewTest {

	@Test
	public void tapOnTheOpeningRollIconTurnsTheVolumeUp() throws Exception {
		MainActivityTest.install();
		RoomAct.setNewStart(true); // as the starting-bonus slot leaves it
		Play play = new Play();
		play.start(null);
		play.waitMs(1650); // the roll shows its volume icon 1.5 s in
		int volume = MainActivity.baseVolume;
		play.tap(760, 80); // upper half of the icon, below the 48 px title bar
		assertEquals(volume + 1, MainActivity.baseVolume);
	}
}
