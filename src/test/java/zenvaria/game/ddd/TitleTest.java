/*
 * Tests the title screen of MainActivity by driving it through Play: each test starts the game,
 * clicks views by id name, lets the looper run with waitMs, then checks static fields of
 * MainActivity or RoomAct, view text or visibility, or the screen now shown. Most tests first
 * write the install file, so the title menu shows instead of the prologue. Two tests use the Play
 * returned by MainActivityTest.title(), which also writes a progress file into slot 0 and
 * restarts.
 */
package zenvaria.game.ddd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import zenvaria.game.ddd.map.MapAct;
import zenvaria.game.ddd.room.RoomAct;

/** The title screen and its buttons, run from the game's start as Play runs it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TitleTest {

	/**
	 * JUnit makes a new instance for each test, so each test gets its own Play and no activity
	 * carries over.
	 */
	private final Play play = new Play();

	/** Starts the game after a finished prologue (an "install" file), so the title menu shows. */
	private MainActivity title() throws Exception {
		// Must come before start: without this file the game plays the prologue and hides the
		// start button, as the first-run test shows.
		MainActivityTest.install();
		play.start(null);
		play.waitMs(200);
		return (MainActivity) play.current();
	}

	private void waitFor(Class<? extends Activity> screen, long ms) {
		// Polls in 100 ms steps and stops as soon as the screen appears; for example, ms 2000
		// allows at most 20 waits before the final assert reports the class actually shown.
		for (long t = 0; t < ms && !screen.isInstance(play.current()); t += 100) play.waitMs(100);
		assertEquals(screen, play.current().getClass());
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void firstRunPlaysThePrologueIntoTheRoomAndTheMap() {
		// No install file here, so start goes into the prologue.
		Activity a = play.start(null);
		assertEquals(View.GONE, a.findViewById(R.id.start).getVisibility());
		waitFor(RoomAct.class, 2000);
		assertTrue(RoomAct.prologue);
		waitFor(MapAct.class, 3000);
	}

	@Test
	public void titleShowsTheMenuAndTheSlotInfo() throws Exception {
		MainActivity a = title();
		assertEquals(View.VISIBLE, a.findViewById(R.id.start).getVisibility());
		assertEquals("START", text(a, R.id.start));
		assertEquals("FileNo. : " + MainActivity.cbCounter % 4, text(a, R.id.info04));
		assertEquals("new!", text(a, R.id.info01));
	}

	@Test
	public void changeBookCyclesTheSlotsUpToThePrologue() throws Exception {
		MainActivity a = title();
		// Reset so the slot count starts at 0: clicks one to three give slots 1, 2 and 3, and the
		// fourth wraps to 4 % 4 = 0.
		MainActivity.cbCounter = 0;
		for (int slot = 1; slot <= 3; slot++) {
			play.click("change_book");
			assertEquals(slot, MainActivity.cbCounter % 4);
		}
		assertEquals("Prologue", text(a, R.id.info04));
		assertEquals("...PROLOGUE", text(a, R.id.start));
		play.click("change_book");
		assertEquals("FileNo. : 0", text(a, R.id.info04));
	}

	@Test
	public void startOnAnEmptySlotOpensTheStartingBonusSlot() throws Exception {
		title();
		play.click("start");
		waitFor(RoomAct.class, 500);
		assertEquals(999, MainActivity.eventLevel);
		assertEquals(View.VISIBLE, play.current().findViewById(R.id.heqsv).getVisibility());
	}

	/** "Avoid bug" writes a progress file into the slot; it then loads, and Continue goes on from it. */
	@Test
	public void avoidBugWritesAProgressFileThatContinueLoads() throws Exception {
		// This local Play hides the field, because MainActivityTest.title() builds and returns its
		// own.
		Play play = MainActivityTest.title();
		play.waitMs(100);
		assertTrue(MainActivity.dataLoadSuccess);
		play.click("field");
		play.waitMs(300);
		assertTrue(play.current() instanceof RoomAct || play.current() instanceof MapAct);
	}

	@Test
	public void leavingTheTitleStopsItsTicks() throws Exception {
		Play play = MainActivityTest.title();
		play.click("field");
		play.waitMs(100);
		// Read after the title has been left; the next 500 ms, ten 50 ms steps, must leave it
		// unchanged.
		int ticks = MainActivity.hCounter;
		play.waitMs(500);
		assertEquals(ticks, MainActivity.hCounter);
	}

	@Test
	public void volumeButtonsMoveTheMusicVolume() throws Exception {
		MainActivity a = title();
		AudioManager am = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
		int before = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		play.click("volup");
		assertEquals(before + 1, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		play.click("voldown");
		assertEquals(before, am.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void soundTestPlaysTheNextTrack() throws Exception {
		MainActivity a = title();
		play.click("sound_test");
		assertTrue(text(a, R.id.sound_test).startsWith("test : "));
		// Gives the looper two more 50 ms steps before the player is checked.
		play.waitMs(100);
		assertNotNull(a.bgm);
		assertTrue(a.bgm.isPlaying());
	}
}
