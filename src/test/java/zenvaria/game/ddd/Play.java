package zenvaria.game.ddd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host: starts the game at MainActivity as a launcher would and plays it on Robolectric.
 * Steps come from -Dplay, separated by ';': "wait MS", "click ID", "tap X Y", "shot NAME".
 * The app's files are kept in target/play/files between starts; shots land in target/play.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

	static final File DIR = new File("target/play");
	private static final long STEP = 50;

	private ActivityController<? extends Activity> controller;
	private boolean paused;
	private Bitmap frame;

	@Test
	public void play() throws Exception {
		File storage = new File(DIR, "files");
		copy(storage, RuntimeEnvironment.getApplication().getFilesDir());
		start(null);
		String steps = System.getProperty("play", "").trim();
		run(steps.isEmpty() ? "wait 3000; shot title" : steps);
		copy(current().getFilesDir(), storage);
	}

	/** Starts the game at MainActivity, playing media as a device does; a screen still up is closed first. */
	public Activity start(Intent intent) {
		if (controller != null) {
			if (!paused) controller.pause();
			controller.stop().destroy();
			while (shadowOf(controller.get()).getNextStartedActivity() != null) {
				// what the closed screen started is dropped with it
			}
		}
		// Ten minutes a track: a looping player then queues no new messages in a game's stretch.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		paused = false;
		return current();
	}

	public Activity current() {
		return controller.get();
	}

	/** Runs the steps and prints the current screen and event level after each. */
	public void run(String steps) throws IOException {
		for (String step : steps.split(";")) {
			String[] w = step.trim().split("\\s+");
			switch (w[0]) {
				case "wait": waitMs(Long.parseLong(w[1])); break;
				case "click": click(w[1]); break;
				case "tap": tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
				case "shot": shot(w[1]); break;
				default: throw new IllegalArgumentException("unknown step: " + step);
			}
			System.out.println("[play] " + step.trim() + " -> " + current().getClass().getSimpleName()
					+ " eventLevel=" + MainActivity.eventLevel);
		}
	}

	/**
	 * Lets the game run for ms milliseconds in real time steps: each step runs the tick handlers,
	 * draws a frame when a view was invalidated, as a device does (the views move things in
	 * onDraw), and follows screen changes.
	 */
	public void waitMs(long ms) {
		for (long t = 0; t < ms; t += STEP) {
			long next = System.currentTimeMillis() + STEP;
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP));
			if (current().getWindow().getDecorView().isDirty()) draw();
			follow();
			long rest = next - System.currentTimeMillis();
			if (rest > 0) {
				try {
					Thread.sleep(rest);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		}
	}

	private Bitmap draw() {
		View root = current().getWindow().getDecorView();
		if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
			frame = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		}
		root.draw(new Canvas(frame));
		return frame;
	}

	public void click(String idName) {
		Activity a = current();
		int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
		View v = a.findViewById(id);
		if (v == null) throw new IllegalArgumentException("no view " + idName + " in " + a);
		v.performClick();
		waitMs(STEP);
	}

	public void tap(float x, float y) {
		Activity a = current();
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		a.dispatchTouchEvent(down);
		waitMs(STEP);
		MotionEvent up = MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
		current().dispatchTouchEvent(up);
		down.recycle();
		up.recycle();
		waitMs(STEP);
	}

	/** Draws the current screen into target/play/NAME.png. */
	public File shot(String name) throws IOException {
		Bitmap b = draw();
		DIR.mkdirs();
		File f = new File(DIR, name + ".png");
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f;
	}

	/**
	 * As a device does: an activity that finished is paused (this game starts its next screen
	 * from onPause), the screen it started comes up, and then the old one is stopped and destroyed.
	 */
	private void follow() {
		Activity a = current();
		Intent next = shadowOf(a).getNextStartedActivity();
		if (next == null && a.isFinishing() && !paused) {
			controller.pause();
			paused = true;
			next = shadowOf(a).getNextStartedActivity();
		}
		if (next == null) return;
		Class<? extends Activity> screen;
		try {
			screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			return; // no such activity: a device refuses the start, as the game expects
		}
		ActivityController<? extends Activity> old = controller;
		if (!paused) old.pause();
		controller = Robolectric.buildActivity(screen, next).setup();
		paused = false;
		old.stop();
		if (a.isFinishing()) old.destroy();
	}

	static void copy(File from, File to) throws IOException {
		File[] files = from.listFiles();
		if (files == null) return;
		to.mkdirs();
		for (File f : files) {
			if (f.isFile()) Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}
}
