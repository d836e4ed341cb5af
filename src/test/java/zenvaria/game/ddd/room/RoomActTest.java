package zenvaria.game.ddd.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.management.ManagementFactory;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.Play;
import zenvaria.game.ddd.R;
import zenvaria.game.ddd.StableStatus;
import zenvaria.game.ddd.items.Items;
import zenvaria.game.ddd.map.MapAct;

/**
 * The room's buttons and some slips in them, each from the title's Continue of a saved game at
 * event level 1500, which the start takes to RoomAct. The game times taps with the
 * wall clock, so taps are repeated until the room has moved on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoomActTest {

	private final Play play = new Play();

	/**
	 * Writes a save of a new game's party (as MainActivity.saveData lays it out) at event level
	 * 1500 with 1005000 gold, six Axes (id 21) and ten slot games, its last login bonus loginAgo
	 * seconds back, and continues it from the title, the merchant in the room or not as a return
	 * from the map leaves it.
	 */
	private void continueGame(long loginAgo, boolean merchant) throws Exception {
		int[] v = new int[96];
		v[0] = 15;
		// equipment columns 11.. of characters 0 and 1 (ids above 999 are stored less 851)
		int[] kit = {0, 90, 149, 21, 250, 255, 256, 0, 0, 0, 0, 90, 130, 14, 14};
		System.arraycopy(kit, 0, v, 2, kit.length);
		int[] stats = {36, 20, 50, 24, 17, 11, 44, 31, 53, 24, 0, 9, 22, 14, 53, 16, 36, 38};
		System.arraycopy(stats, 0, v, 32, stats.length);
		v[50] = 100;
		v[51] = 50;
		long s = System.currentTimeMillis() / 1000 - loginAgo;
		for (int i = 94; i >= 90; i--, s /= 100) v[i] = (int) (s % 100);
		v[95] = 10;
		StringBuilder data2 = new StringBuilder();
		for (int n : v) data2.append((char) (n + 200));
		write("install", "1");
		write("savedata", "" + (char) 101 + (char) 105 + (char) 106);
		write("savedata2", data2.toString());
		MainActivity.eventLevel = 0;
		HeadEqSlotView.setLoginBonus(false);
		RoomAct.tf_merchant(merchant);
		play.start(null);
		play.click("field");
		assertTrue(play.current() instanceof RoomAct);
	}

	private void continueGame() throws Exception {
		continueGame(60, false);
	}

	private static void write(String name, String data) throws Exception {
		File dir = RuntimeEnvironment.getApplication().getFilesDir();
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
			out.write(data.getBytes());
		}
	}

	/** Taps at x, y until done holds: the room takes a tap only so often by the wall clock. */
	private void tapUntil(float x, float y, BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			play.tap(x, y);
			play.waitMs(300);
		}
		assertTrue(done.getAsBoolean());
	}

	/** Flicks the shop list from y0 to y1 and lets it scroll (two seconds by the wall clock). */
	private void flick(float y0, float y1) throws InterruptedException {
		Activity a = play.current();
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, y0, 0);
		MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 400, y1, 0);
		a.dispatchTouchEvent(down);
		a.dispatchTouchEvent(up);
		down.recycle();
		up.recycle();
		play.waitMs(2100);
	}

	/** Opens the shop and talks through the greeting, which ends on the magic tab. */
	private void openShop() throws InterruptedException {
		play.click("buy");
		tapUntil(400, 200, () -> RoomView.roomE == 1002);
		play.waitMs(200);
	}

	// A rest clears the party's exhaustion and raises a stat the battles trained.
	@Test
	public void restClearsExhaustionAndLevelsUp() throws Exception {
		continueGame();
		for (int c = 0; c < 3; c++) StableStatus.int2Array[c][23] = 40;
		RoomAct.upLevelUpStatus(0, 0, 200);
		RoomAct.getMonsterLevel(99);
		int strength = StableStatus.int2Array[0][5];
		play.click("rest");
		play.waitMs(300);
		for (int c = 0; c < 3; c++) assertEquals(0, StableStatus.int2Array[c][23]);
		assertEquals(strength + 1, StableStatus.int2Array[0][5]);
	}

	// A potion and a spell bought in the shop are paid for and kept.
	@Test
	public void shopSellsAConsumableAndAMagic() throws Exception {
		continueGame();
		openShop();
		flick(80, 300);
		play.tap(240, 30);
		play.tap(400, 80);
		play.waitMs(200);
		int potions = Items.consumables[0];
		int gold = Items.gold;
		tapUntil(700, 420, () -> Items.consumables[0] > potions);
		assertEquals(potions + 1, Items.consumables[0]);
		assertTrue(Items.gold < gold);

		play.tap(400, 30);
		play.tap(400, 80);
		play.waitMs(200);
		int paid = Items.gold;
		play.waitMs(600);
		play.tap(700, 420);
		play.waitMs(200);
		tapUntil(400, 110, () -> StableStatus.int2Array[0][45] == 1);
		assertTrue(Items.gold < paid);
	}

	// The merchant buys all but two of the Axes and pays for them.
	@Test
	public void merchantBuysSurplusItems() throws Exception {
		continueGame(60, true);
		play.click("rest");
		play.waitMs(300);
		int gold = Items.gold;
		tapUntil(130, 270, () -> RoomView.roomE == 101);
		tapUntil(400, 200, () -> !RoomAct.merchant);
		assertEquals(2, Items.list[21]);
		assertTrue(Items.gold > gold);
	}

	// The status button shows the status view in place of the room.
	@Test
	public void statusShowsTheStatusView() throws Exception {
		continueGame();
		play.click("status");
		play.waitMs(200);
		Activity a = play.current();
		assertEquals(View.VISIBLE, a.findViewById(R.id.stv).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.rv).getVisibility());
	}

	// Departure shows the doors, and the first door leads to the map's level 1.
	@Test
	public void departureThroughTheFirstDoorGoesToTheMap() throws Exception {
		continueGame();
		play.click("departure");
		play.waitMs(200);
		play.tap(60, 100);
		play.waitMs(300);
		assertTrue(play.current() instanceof MapAct);
		assertEquals(1, MapAct.mapLevel);
	}

	// The title button goes back to the title screen.
	@Test
	public void titleButtonGoesToTheTitle() throws Exception {
		continueGame();
		play.click("r_title");
		play.waitMs(200);
		assertTrue(play.current() instanceof MainActivity);
	}

	// The shopkeeper's speech at effect level 2 lifts the alarm stream, and leaving the room gives
	// the player's own alarm volume back.
	@Test
	public void leavingTheRoomGivesBackTheAlarmVolume() throws Exception {
		AudioManager am = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		am.setStreamVolume(AudioManager.STREAM_ALARM, 1, 0);
		continueGame();
		MainActivity.seVolLevel = 2;
		openShop();
		assertTrue(am.getStreamVolume(AudioManager.STREAM_ALARM) > 1);
		play.click("r_title");
		play.waitMs(200);
		MainActivity.seVolLevel = 0;
		assertTrue(play.current() instanceof MainActivity);
		assertEquals(1, am.getStreamVolume(AudioManager.STREAM_ALARM));
	}

	// A day after the last bonus the slot comes up; its three stopped reels give helmets.
	@Test
	public void loginBonusSlotGivesThreeHelmets() throws Exception {
		continueGame(90000, false);
		assertTrue(HeadEqSlotView.loginBonus);
		int helmets = 0;
		for (int id = 157; id <= 180; id++) helmets += Items.list[id];
		play.waitMs(4000);
		for (int reel = 0; reel < 3; reel++) {
			play.tap(700, 80 + 160 * reel);
			play.waitMs(550);
		}
		tapUntil(400, 100, () -> !HeadEqSlotView.loginBonus);
		int after = 0;
		for (int id = 157; id <= 180; id++) after += Items.list[id];
		assertEquals(helmets + 3, after);
	}

	// A tap on the third row of the unscrolled magic list buys that spell, not the first.
	@Test
	public void tapOnALowerRowOfTheMagicListBuysThatRow() throws Exception {
		continueGame();
		openShop();
		flick(80, 300);
		play.tap(400, 30);
		play.tap(400, 166);
		play.waitMs(800);
		play.tap(700, 420);
		play.waitMs(200);
		tapUntil(400, 110, () -> StableStatus.int2Array[0][49] == 1);
		assertEquals(0, StableStatus.int2Array[0][45]);
	}

	// A tap under the end of the scrolled magic list picks the last spell.
	@Test
	public void tapUnderTheScrolledMagicListPicksTheLastSpell() throws Exception {
		continueGame();
		openShop();
		flick(300, 80);
		play.tap(400, 350);
		play.waitMs(200);
		play.tap(700, 420);
		play.waitMs(200);
		tapUntil(400, 110, () -> StableStatus.int2Array[0][62] == 1);
	}

	// Stepping down from the last info topic keeps it, and buying it pays.
	@Test
	public void stepPastTheLastInfoTopicKeepsIt() throws Exception {
		continueGame();
		openShop();
		play.tap(80, 30);
		play.waitMs(200);
		flick(300, 80);
		play.tap(400, 270);
		play.waitMs(200);
		play.waitMs(600);
		play.tap(60, 425);
		play.waitMs(200);
		int gold = Items.gold;
		tapUntil(700, 400, () -> Items.list[284] + Items.list[285] > 0);
		assertEquals(0, Items.list[285]);
		assertTrue(Items.gold < gold);
	}

	// Each swaying plant (1..4) shows its own four pictures, never plant 6.
	@Test
	public void swayingPlantsShowTheirOwnFourPictures() {
		Conversations con = new Conversations(RuntimeEnvironment.getApplication());
		MapAct.handleC = 0;
		for (int plant = 1; plant <= 4; plant++) {
			Set<Bitmap> shown = new HashSet<>();
			for (int i = 0; i < 200; i++) shown.add(con.getBitmapPlants(plant));
			assertEquals(4, shown.size());
			assertFalse(shown.contains(con.getBitmapPlants(6)));
		}
	}

	// A second of room frames allocates less memory than loading the room's pictures (a new Conversations).
	@Test
	public void roomFramesDoNotDecodeThePicturesAgain() throws Exception {
		continueGame();
		play.waitMs(1000);
		com.sun.management.ThreadMXBean mx = (com.sun.management.ThreadMXBean) ManagementFactory.getThreadMXBean();
		long before = mx.getCurrentThreadAllocatedBytes();
		new Conversations(play.current());
		long pictures = mx.getCurrentThreadAllocatedBytes() - before;
		before = mx.getCurrentThreadAllocatedBytes();
		play.waitMs(1000);
		assertTrue(mx.getCurrentThreadAllocatedBytes() - before < pictures);
	}
}
