package zenvaria.game.ddd.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.Play;
import zenvaria.game.ddd.R;
import zenvaria.game.ddd.battle.BattleAct;
import zenvaria.game.ddd.battle.EncounterAnEnemy;
import zenvaria.game.ddd.room.RoomAct;

/**
 * The map screen, from the first run: the prologue brings the party onto the map.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapActTest {

	private final Play play = new Play();

	/**
	 * The party stops in the middle of its room with no monster on the floor and no chest (the
	 * statics may hold a chest room of an earlier test), and a tap closes the opening line. Then
	 * the party waits for a tap, and the side panels open without the 9 s wait after talking.
	 */
	private MapAct start() {
		play.start(null);
		for (int i = 0; i < 40 && !(play.current() instanceof MapAct); i++)
			play.waitMs(100);
		Arrays.fill(RandomMapEditor.enemyPositions, 9999);
		frames(1000);
		FieldView.treasureRoom = false;
		FieldView.treasureZoom = 0;
		MapAct.autoMoving = false;
		FieldView.px = 9;
		FieldView.py = 9;
		FieldView.setTxTy(-1, -1);
		frames(1000);
		play.tap(400, 190);
		MapAct.autoMoving = false;
		FieldView.time = 0;
		frames(100);
		FieldView.killM();
		FieldView.initial = true;
		FieldView.px = 9;
		FieldView.py = 9;
		FieldView.setTxTy(-1, -1);
		return (MapAct) play.current();
	}

	private void frames(long ms) {
		play.waitMs(ms);
	}

	private void drag(float x1, float y1, float x2, float y2) {
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
			boolean down = action == MotionEvent.ACTION_DOWN;
			MotionEvent e = MotionEvent.obtain(now, now, action, down ? x1 : x2, down ? y1 : y2, 0);
			play.current().dispatchTouchEvent(e);
			e.recycle();
		}
	}

	private int room() {
		return MapAct.ay * (RandomMapEditor.xpillar + 1) + MapAct.ax;
	}

	@Test
	public void tapWalksIntoTheNextRoomAndOpensItsChest() {
		start();
		RoomAct.resetPrologue();
		int w = RandomMapEditor.xpillar + 1;
		int d = 0;
		while (!MapAct.goAvailable(room(), d))
			d++;
		int next = room() + new int[] {-w, 1, w, -1}[d];
		RandomMapEditor.treasureBox.put(next, 14);
		play.tap(new int[] {400, 585, 400, 215}[d], new int[] {8, 190, 470, 190}[d]);
		frames(4000);
		assertEquals(next, room());
		play.tap(400, 190);
		frames(3000);
		assertTrue(RandomMapEditor.treasureBox.get(next) >= 10000);
	}

	@Test
	public void touchingAMonsterStartsABattle() {
		start();
		RandomMapEditor.enemyPositions[5] = room();
		EnemyMoving.roomX[5] = 10;
		EnemyMoving.roomY[5] = 9;
		frames(1500);
		assertTrue(play.current() instanceof BattleAct);
	}

	@Test
	public void consumableDraggedIntoAnEmptyPocketAndOut() {
		start();
		RoomAct.resetPrologue();
		RoomAct.temporaryItems[2][0] = 0;
		play.tap(50, 190);
		frames(300);
		// From the top left shelf (item 183) to the first pocket of the third member.
		drag(30, 30, 486, 196);
		assertEquals(183, RoomAct.temporaryItems[2][0]);
		// Back out of the pocket, let go over the same shelf.
		drag(486, 196, 30, 30);
		assertEquals(0, RoomAct.temporaryItems[2][0]);
	}

	@Test
	public void touchBelowTheLastGridLineIsTheBottomRow() {
		RectXY.set();
		// A field 480 px high: y 479 lies below the last line (399 of the 400-unit board).
		assertEquals(19, RectXY.getLocation(400, 479, 480, 160, false, 18));
	}

	@Test
	public void statusOpensFromTheMapAndCloses() {
		MapAct map = start();
		play.tap(780, 190);
		frames(300);
		assertTrue(MainActivity.statusViewDrawing);
		assertEquals(View.GONE, map.findViewById(R.id.fv).getVisibility());
		play.tap(780, 190);
		frames(300);
		assertFalse(MainActivity.statusViewDrawing);
		assertEquals(View.VISIBLE, map.findViewById(R.id.fv).getVisibility());
	}

	@Test
	public void fieldDialogueAdvancesOnTap() {
		play.start(null);
		play.waitMs(2000);
		frames(1000);
		assertEquals(1000, EventFieldView.localELV);
		play.tap(400, 190);
		frames(200);
		assertTrue(EventFieldView.localELV > 1000);
	}

	@Test
	public void reachingTheGoalReturnsToTheRoomOnly() {
		MapAct map = start();
		FieldView.mapKeyGet = true;
		FieldView.initial = false;
		MapAct.ax = RandomMapEditor.xpillar / 2;
		MapAct.ay = RandomMapEditor.ypillar / 2;
		((FieldView) map.findViewById(R.id.fv)).getMapNum();
		frames(3000);
		assertTrue(play.current() instanceof RoomAct);
		assertNull(shadowOf(map).getNextStartedActivity());
	}

	@Test
	public void floorFollowsTheCameraWithoutASnapshot() {
		MapAct map = start();
		FieldView fv = map.findViewById(R.id.fv);
		Bitmap field = Bitmap.createBitmap(fv.getWidth(), fv.getHeight(), Bitmap.Config.ARGB_8888);
		// Event 1010: the camera follows the crowd down four rows.
		MainActivity.toEvent(1010);
		FieldView.eneY = 4;
		for (int i = 0; i < 2; i++) {
			fv.setZoom(0);
			field.eraseColor(Color.TRANSPARENT);
			fv.draw(new Canvas(field));
		}
		int floor = 0;
		for (int x = 250; x < 550; x++)
			if (Color.alpha(field.getPixel(x, 100)) > 0)
				floor++;
		// Event 1016 puts the crowd and the camera away again.
		MainActivity.toEvent(1016);
		fv.draw(new Canvas(field));
		MainActivity.toEvent(1500);
		assertTrue(floor > 290);
	}

	@Test
	public void keyMusicReplacesTheDungeonTrack() {
		List<MediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		start();
		// As the key chest does.
		MapAct.setBgmInitial();
		play.waitMs(300);
		int playing = 0;
		for (MediaPlayer player : players)
			if (shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED)
				playing++;
		assertEquals(1, playing);
	}

	@Test
	public void floorSixBuildsItsChests() {
		start();
		MapAct.getMapLevel(6);
		for (int r = 0; r < 5; r++)
			RandomMapEditor.makeMap(r * 97, 6);
		assertTrue(RandomMapEditor.treasureNum > 0);
	}

	@Test
	public void runningAwayKeepsThePartyOnTheGrid() throws Exception {
		start();
		for (int grid = 0; grid < 2; grid++) {
			if (grid == 0) {
				RandomMapEditor.eventD(1001, -1);
			} else {
				RandomMapEditor.mapSize(6, 8);
				RandomMapEditor.makeMap(1, 1);
			}
			// The cell comes from the wall clock.
			for (int i = 0; i < 40; i++) {
				Thread.sleep(7);
				MapAct.runAway();
				assertTrue(MapAct.ax <= RandomMapEditor.xpillar && MapAct.ay <= RandomMapEditor.ypillar);
			}
		}
	}

	@Test
	public void monstersMarkTilesThatOthersMarkedFirst() {
		start();
		RandomMapEditor.enemyPositions[5] = room() == 0 ? 1 : 0;
		EncounterAnEnemy.monPattern[5] = 0;
		EnemyMoving.roomX[5] = 9;
		EnemyMoving.roomY[5] = 9;
		// Monster 7 (digit 10^7) has walked every tile already.
		Arrays.fill(EnemyMoving.route, 10000000);
		play.waitMs(1000);
		boolean marked = false;
		for (int value : EnemyMoving.route)
			if (value / 100000 % 10 == 1)
				marked = true;
		assertTrue(marked);
	}

	@Test
	public void monstersLeaveRoomsOnlyThroughOpenSides() throws Exception {
		start();
		int w = RandomMapEditor.xpillar + 1;
		int[] initial = field("initial");
		int[] mainSub = field("mainSub");
		int[] target = field("targetArray");
		for (int r = w; r < w * (RandomMapEditor.ypillar + 1); r++) {
			// A room walled at the top, away from the party.
			if (RandomMapEditor.roomXY[r % w][r / w] < 1000 || r == room() || r - w == room())
				continue;
			// Monster 5 stands below the top wall heading east, its target the top exit.
			RandomMapEditor.enemyPositions[5] = r;
			EnemyMoving.roomX[5] = 9;
			EnemyMoving.roomY[5] = 2;
			EnemyMoving.roomD[5] = 1;
			initial[5] = 20;
			mainSub[5] = 1;
			target[5] = 28;
			play.waitMs(50);
			assertEquals(r, RandomMapEditor.enemyPositions[5]);
		}
	}

	private static int[] field(String name) throws Exception {
		java.lang.reflect.Field f = EnemyMoving.class.getDeclaredField(name);
		f.setAccessible(true);
		return (int[]) f.get(null);
	}

	@Test
	public void rocksAndDoorPiecesBlockEitherHalfOfThePlayer() {
		start();
		RoomAct.resetPrologue();
		int code = RandomMapEditor.roomXY[MapAct.ax][MapAct.ay];
		MapData.getMapData(code, room());
		String plain = MapData.mapD.get(code);
		StringBuilder walled = new StringBuilder(plain);
		// A door column at x 6 and a rock column at x 12 across the room.
		for (int y = 1; y < 18; y++) {
			walled.setCharAt(y * 19 + 6, 'U');
			walled.setCharAt(y * 19 + 12, 'R');
		}
		MapData.mapD.put(code, walled.toString());
		play.tap(215, 190);
		frames(2000);
		int left = FieldView.px;
		FieldView.px = 9;
		FieldView.py = 9;
		play.tap(585, 190);
		frames(2000);
		int right = FieldView.px;
		MapData.mapD.put(code, plain);
		assertEquals(7, left);
		assertEquals(10, right);
	}
}
