package zenvaria.game.ddd.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.R;
import zenvaria.game.ddd.StableStatus;
import zenvaria.game.ddd.map.RandomMapEditor;
import zenvaria.game.ddd.room.RoomAct;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EnemyPositionTest {

	/** A tap on the second enemy's sprite from the right makes that enemy, slot 4, the target. */
	@Test
	public void tapOnSpriteTargetsThatEnemy() {
		// a started game leaving the room (no floor chosen yet), then the map's encounter:
		// monsterSet picks group 22
		MainActivity.playMode = 10;
		MainActivity.eventLevel = 1500;
		RandomMapEditor.bf = 0;
		StableStatus.setInitial();
		RoomAct.resetTemp();
		MainActivity.monsterSet();
		BattleAct act = Robolectric.buildActivity(BattleAct.class).setup().get();
		View root = act.getWindow().getDecorView();
		Canvas screen = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
		for (int t = 0; t < 300 && !BattleAct.eyesSelector; t++) frame(root, screen, 100);
		assertTrue(BattleAct.eyesSelector && TemporaryStatus.enemyNum >= 2);
		assertEquals(3, BattleAct.eTarget);

		int x = BattleView.monX.get(1); // centre of the sprite drawn for slot 4
		int y = root.getHeight() * 11 / 20; // low on the sprite: taps above half height pick nothing
		long now = SystemClock.uptimeMillis();
		act.findViewById(R.id.bvf).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		frame(root, screen, 200);
		assertEquals(4, BattleAct.eTarget);
	}

	/** One tick, then the frame the device would draw. */
	private static void frame(View root, Canvas screen, long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		root.draw(screen);
	}
}
