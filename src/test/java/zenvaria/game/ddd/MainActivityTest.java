package zenvaria.game.ddd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import zenvaria.game.ddd.items.Items;
import zenvaria.game.ddd.questions.ChooseCardVersion;
import zenvaria.game.ddd.room.RoomAct;

/**
 * The title screen, and saving and reloading, played from MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	/** Writes the install file that a finished prologue leaves. */
	static void install() throws Exception {
		File dir = RuntimeEnvironment.getApplication().getFilesDir();
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, "install"))) {
			out.write("1400000000,160164181,160164181,160164181,".getBytes());
		}
	}

	/** Title screen whose slot 0 holds the "avoid error" progress file, after a restart. */
	public static Play title() throws Exception {
		install();
		Play play = new Play();
		play.start(null);
		play.click("bug");
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		play.waitMs(100);
		play.start(null);
		return play;
	}

	/** Continue, then play the login-bonus slot: stop the three reels and take the items. */
	public static void continueToRoom(Play play) throws Exception {
		play.click("field");
		play.waitMs(4500);
		for (int y = 80; y < 480; y += 160) {
			play.tap(700, y);
			play.waitMs(750);
		}
		play.waitMs(1100);
		play.tap(400, 100);
		play.waitMs(500);
	}

	/** Departure, then a tap on door 5: true if the door stays shut. */
	private static boolean door5Locked(Play play) {
		play.click("departure");
		play.waitMs(200);
		play.tap(730, 400);
		play.waitMs(500);
		return play.current() instanceof RoomAct;
	}

	@Test
	public void continueFindsWhatWasSaved() throws Exception {
		Play play = title();
		continueToRoom(play);
		int rests = Items.list[259];
		for (int i = 0; i < 3; i++) StableStatus.exhaust(i, 10); // as a trip leaves them
		play.click("rest");
		assertTrue(door5Locked(play)); // 30 minutes after a rest

		play.start(null);
		play.click("field");
		play.waitMs(200);
		assertEquals(View.VISIBLE, play.current().findViewById(R.id.rv).getVisibility()); // no second bonus
		assertEquals(rests + 1, Items.list[259]);
		assertTrue(door5Locked(play));
	}

	@Test
	public void savingResumesAfterThePrologue() throws Exception {
		MainActivity.AVAILABLE_SAVE = false; // as the prologue leaves it in this process
		Play play = title();
		play.click("field");
		assertEquals(96, MainActivity.file2str("savedata2").length()); // the progress file has 80
	}

	@Test
	public void newGameStartsQuestionsAtLevelOne() throws Exception {
		install();
		Play play = new Play();
		play.start(null);
		play.waitMs(100);
		play.click("start");
		assertTrue(play.current() instanceof RoomAct);
		assertEquals(1, Items.otsuQLV);
	}

	@Test
	public void userVerIsTheMajorVersion() throws Exception {
		install();
		new Play().start(null);
		assertEquals(15, MainActivity.userVer); // sdk 35 reports release "15"
	}

	@Test
	public void cardBitmapIsTheOneAskedFor() {
		ChooseCardVersion.makePairs();
		Bitmap bmp = new MainActivity().getCardPlaysBitmap(0, RuntimeEnvironment.getApplication());
		assertEquals(800, bmp.getWidth()); // the background, not the last card decoded
	}
}
