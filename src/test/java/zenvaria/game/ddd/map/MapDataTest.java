package zenvaria.game.ddd.map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.R;
import zenvaria.game.ddd.StableStatus;
import zenvaria.game.ddd.items.Items;

@RunWith(RobolectricTestRunner.class)
public class MapDataTest {

	/**
	 * On the floor MapAct builds, every room's map has mouths exactly on the open sides of its
	 * code, each with a room behind it, and a walk out of a right mouth enters the room to the
	 * right.
	 */
	@Test
	public void mouthsMatchCodesAndLeadToNextRoom() {
		// A random floor (event 1500) with the item list and party a loaded game would have.
		MainActivity.eventLevel = 1500;
		Items.list = new int[Items.LIST200];
		StableStatus.int2Array = new int[3][116];
		MapAct act = Robolectric.buildActivity(MapAct.class).setup().get();
		int[][] rooms = RandomMapEditor.roomXY;
		int wx = -1;
		int wy = -1;
		for (int y = 0; y < rooms[0].length; y++) {
			for (int x = 0; x < rooms.length; x++) {
				int code = rooms[x][y];
				MapData.getMapData(code, (RandomMapEditor.xpillar+1)*y+x);
				String map = MapData.mapD.get(code);
				boolean[] mouth = {map.charAt(9) == '7', map.charAt(9*19+18) == '7',
						map.charAt(18*19+9) == '7', map.charAt(9*19) == '7'};
				boolean[] open = {code/1000 == 0, code%1000/100 == 0, code%100/10 == 0, code%10 == 0};
				assertArrayEquals("room " + x + "," + y + " code " + code, open, mouth);
				assertTrue((!mouth[0] || y > 0) && (!mouth[1] || x < rooms.length-1)
						&& (!mouth[2] || y < rooms[0].length-1) && (!mouth[3] || x > 0));
				if (mouth[1]) {
					wx = x;
					wy = y;
				}
			}
		}

		// No monster may stop the walk with a battle.
		Arrays.fill(RandomMapEditor.enemyPositions, 9999);
		// The player is put into that room as MapAct places it, near the mouth.
		FieldView fv = act.findViewById(R.id.fv);
		MapAct.ax = wx;
		MapAct.ay = wy;
		fv.getMapNum();
		FieldView.px = 14;
		FieldView.py = 9;
		// Robolectric does not draw on its own, and FieldView walks in onDraw: draw each tick.
		Canvas canvas = new Canvas(Bitmap.createBitmap(fv.getWidth(), fv.getHeight(),
				Bitmap.Config.ARGB_8888));
		fv.draw(canvas);
		// A tap beside the right mouth targets it.
		float tapX = FieldView.baseY + FieldView.blockL * 17.5f;
		float tapY = FieldView.blockL * 9.5f;
		long now = SystemClock.uptimeMillis();
		fv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, tapX, tapY, 0));
		for (int t = 0; t < 300 && MapAct.ax == wx; t++) {
			idle(50);
			fv.draw(canvas);
		}
		assertEquals(wx+1, MapAct.ax);
		assertEquals(wy, MapAct.ay);
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
}
