package zenvaria.game.ddd.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.Play;
import zenvaria.game.ddd.R;
import zenvaria.game.ddd.map.MapAct;
import zenvaria.game.ddd.questions.ChooseCardVersion;

/**
 * The battle's commands, its end and its rule slips, played in the first battle of a new game.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BattleActTest {

	/** Rows of the command panel (x 100); row 6, below ITEM, also takes a chosen spell's mark. */
	private static final int FIGHT = 220, MAGIC = 280, DEFENSE = 340, ITEM = 410;

	private final Play play = new Play();

	/**
	 * A new game from the title: Start, the starting-bonus slot stopped and taken, the opening
	 * flicked through, then the first battle (five skeletons) until its panel takes touches.
	 */
	private BattleAct firstBattle() throws Exception {
		File files = RuntimeEnvironment.getApplication().getFilesDir();
		files.mkdirs();
		new File(files, "install").createNewFile();
		play.start(null);
		newGame();
		while (BattleAct.handleC < 160) run(100);
		return (BattleAct) play.current();
	}

	/** From the title to the first tick of the first battle; a saved game is first agreed away. */
	private void newGame() throws Exception {
		run(500);
		play.click("start");
		run(200);
		if (ShadowAlertDialog.getLatestAlertDialog() != null) {
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			play.click("start");
		}
		run(1500);
		// A reel stops only after its start delay; the slot ignores pushes within 200 ms, and a
		// take within 1 s, of wall-clock time.
		for (int round = 0; round < 2; round++) {
			for (int y = 80; y < 480; y += 160) {
				play.tap(700, y);
				run(550);
			}
		}
		run(1100);
		play.tap(400, 100);
		// Flicked before the roll shows its volume icon, which makes a touch divide by zero.
		for (int i = 0; i < 3; i++) flick();
		for (int i = 0; i < 300 && !(play.current() instanceof BattleAct); i++) run(100);
	}

	private void run(long ms) {
		play.waitMs(ms);
	}

	private void tap(float x, float y) {
		play.tap(x, y);
		run(200);
	}

	private void flick() {
		long now = SystemClock.uptimeMillis();
		play.current().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 470, 0));
		play.waitMs(50);
		play.current().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 400, 10, 0));
	}

	private void push() {
		tap(730, 320);
	}

	/** Uses the item in the pocket (0-2) on the marked enemy. */
	private void useItem(int pocket) {
		tap(100, ITEM);
		tap(257 + 171 * pocket, 300);
		push();
	}

	/** Waits for the card question to take touches and turns the card matching the face card. */
	private void answerTheCardQuestion() {
		for (int i = 0; i < 100 && !(BattleAct.questionTime > 0 && BattleAct.questionTime < 45); i++) run(100);
		int area = 0;
		while (area == ChooseCardVersion.faceCard
				|| ChooseCardVersion.blocksCards[area] != ChooseCardVersion.blocksCards[ChooseCardVersion.faceCard]) area++;
		tap(area % 6 * 133 + 66, area / 6 * 160 + 30);
		// In single frames, so the look comes before the battle's next tick after the answer.
		for (int i = 0; i < 60 && BattleAct.questionTime > 0; i++) run(50);
	}

	/** Runs until the enemy in slot is struck (hit or miss), at most 3 s. */
	private void runUntilStruck(int slot) {
		for (int i = 0; i < 30 && TemporaryStatus.damaged[slot] <= 0; i++) run(100);
	}

	@Test
	public void fightStrikesTheChosenEnemy() throws Exception {
		firstBattle();
		tap(100, FIGHT);
		tap(BattleView.enemyStandX.get(1), 440);
		push();
		runUntilStruck(4);
		for (int slot = 3; slot < 8; slot++) assertEquals(slot == 4, TemporaryStatus.damaged[slot] > 0);
	}

	@Test
	public void fireIsCastOnTheMarkedEnemy() throws Exception {
		firstBattle();
		tap(100, MAGIC);
		tap(240, 320);
		int mp = TemporaryStatus.int2Array[0][22];
		// A tap below the board leaves it, and a tap there pushes the spell's mark once a frame
		// has shown it: the first tap may do both when a frame falls between its touch and its
		// release.
		tap(100, ITEM);
		tap(100, ITEM);
		assertTrue(TemporaryStatus.int2Array[0][22] < mp);
		runUntilStruck(3);
		assertTrue(TemporaryStatus.damaged[3] > 0);
	}

	@Test
	public void lightningBoltFromThePocketStrikesTheMarkedEnemy() throws Exception {
		firstBattle();
		// As if packed on the map: the first battle starts with empty pockets.
		TemporaryStatus.int2Array[0][18] = 202;
		useItem(0);
		runUntilStruck(3);
		assertTrue(TemporaryStatus.damaged[3] > 0);
		assertEquals(0, TemporaryStatus.int2Array[0][18]);
	}

	@Test
	public void defenseRaisesEvasion() throws Exception {
		firstBattle();
		tap(100, DEFENSE);
		assertEquals(1, TemporaryStatus.int2Array[0][109] % 10);
	}

	@Test
	public void spiderNetAsksTheCardQuestionAndTheRightCardReinforces() throws Exception {
		firstBattle();
		TemporaryStatus.int2Array[0][18] = 206;
		useItem(0);
		answerTheCardQuestion();
		assertEquals(250, TemporaryStatus.reInforcement);
	}

	@Test
	public void skipWinsAndTheBattleTrackStops() throws Exception {
		BattleAct battle = firstBattle();
		MediaPlayer track = battle.bgm;
		tap(100, FIGHT);
		// The skip button, below the panel while FIGHT is chosen.
		tap(100, 400);
		for (int i = 0; i < 50 && play.current() instanceof BattleAct; i++) run(100);
		assertTrue(play.current() instanceof MapAct);
		assertFalse(track.isPlaying());
	}

	@Test
	public void defeatLeavesTheBattle() throws Exception {
		firstBattle();
		long before = BattleAct.defeatTime;
		// Zita is down already; the skeletons finish the other two.
		TemporaryStatus.int2Array[0][21] = 1;
		TemporaryStatus.int2Array[1][21] = 1;
		for (int i = 0; i < 900 && play.current() instanceof BattleAct; i++) run(100);
		assertTrue(play.current() instanceof MapAct);
		assertTrue(BattleAct.defeatTime > before);
	}

	@Test
	public void nextBattleStartsWithoutTheLastOnesQuestion() throws Exception {
		BattleAct battle = firstBattle();
		TemporaryStatus.int2Array[0][18] = 206;
		useItem(0);
		for (int i = 0; i < 50 && BattleAct.questionTime <= 0; i++) run(100);
		// Home, mid-question: back to the title.
		battle.onUserLeaveHint();
		run(500);
		newGame();
		run(300);
		assertEquals(0, BattleAct.questionTime);
		assertTrue(BattleAct.handleC > 0);
	}

	@Test
	public void yellowConsumableSpentInTheQuestionShowsItsPicture() throws Exception {
		BattleAct battle = firstBattle();
		TemporaryStatus.int2Array[0][18] = 206;
		// Used once already: this right answer spends it.
		TemporaryStatus.int2Array[0][19] = 234;
		TemporaryStatus.orrUseYellowCons[1] = 1;
		useItem(0);
		answerTheCardQuestion();
		Bitmap view = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		battle.findViewById(R.id.bv).draw(new Canvas(view));
		Bitmap picture = BitmapFactory.decodeResource(battle.getResources(), R.drawable.consumables_012);
		assertEquals(picture.getPixel(48, 48), view.getPixel(700, 380));
	}

	@Test
	public void markerStaysOnItsEnemyWhenALowerOneFalls() throws Exception {
		firstBattle();
		tap(100, FIGHT);
		tap(BattleView.enemyStandX.get(4), 440);
		// The rightmost skeleton falls.
		TemporaryStatus.int2Array[3][21] = 0;
		run(300);
		assertTrue(BattleViewFront.marker001);
		assertEquals(7, BattleAct.eTarget);
	}

	@Test
	public void onlyTheHeronSphereIsDrawnTaller() throws Exception {
		BattleAct battle = firstBattle();
		// The first skeleton drawn turns into a Heron sphere.
		TemporaryStatus.charName.put(3, "\u30d8\u30ed\u30f3\u7403\u4f53");
		List<Rect> boxes = new ArrayList<>();
		battle.findViewById(R.id.bv).draw(new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
				boxes.add(new Rect(dst));
			}
		});
		int taller = 0;
		for (Rect box : boxes) if (box.width() > 100 && box.height() == box.width() * 3 / 2) taller++;
		assertEquals(1, taller);
	}

	@Test
	public void powerDrainKeepsItsRuleAndAShieldHandHitsBySkill() throws Exception {
		firstBattle();
		int[] otsu = TemporaryStatus.int2Array[0];
		otsu[5] = 25;
		otsu[6] = 60;
		otsu[15] = 1101;
		// A skeleton's Power Drain on Otsu: power 21-30 drops to 20, then 20 or less loses 1.
		TemporaryStatus.changeBadStatus(69, 3, 0);
		assertEquals(20, otsu[5]);
		int oneHandHit = otsu[27];
		// A shield in the other hand.
		otsu[15] = 80;
		TemporaryStatus.changeBadStatus(69, 3, 0);
		assertEquals(19, otsu[5]);
		assertEquals(oneHandHit, otsu[27]);
	}

	@Test
	public void shieldRunningOutLogsItsTwoLinesApart() throws Exception {
		firstBattle();
		// A shield about to run out, and no blue jewel.
		TemporaryStatus.int2Array[0][102] = 15;
		run(200);
		assertEquals(1, TemporaryStatus.int2Array[0][21]);
		Field log = BattleViewFront.class.getDeclaredField("logStr");
		log.setAccessible(true);
		assertTrue(Arrays.asList((String[]) log.get(null)).contains("* Orr's HP is 1...!!!"));
	}

	@Test
	public void zitaCastsWithTheLoneTargetBonusOfThePartySide() throws Exception {
		firstBattle();
		for (int slot = 4; slot < 8; slot++) TemporaryStatus.int2Array[slot][21] = 0;
		// Bomb on all enemies, one of them standing.
		CommandReceiver.reservations[2] = 4579;
		Calculator.actC(2, false, false);
		// The bonus leaves no other trace: the damage around it is random.
		assertTrue(ShadowLog.getLogsForTag("Calculator").stream().anyMatch(l -> l.msg.startsWith("whoC : 2 ")));
	}

	@Test
	public void autoCastPaysItsMagicPoints() throws Exception {
		firstBattle();
		int[] otsu = TemporaryStatus.int2Array[0];
		// Otsu has lost the will to fight; Shield is cast for him.
		otsu[45] = 1;
		otsu[109] = 990;
		otsu[22] = 30000;
		run(200);
		assertEquals(4450, CommandReceiver.reservations[0]);
		assertTrue(otsu[22] < 30000);
	}

	@Test
	public void zitaWithFewPointsCastsTheSpellSheCanPay() throws Exception {
		firstBattle();
		while (BattleAct.handleC < 300) run(100);
		// Zita up, ready, with the points for Fire but not for Bomb.
		int[] zita = TemporaryStatus.int2Array[2];
		zita[3] = zita[21] = 100;
		zita[40] = 0;
		zita[9] = 50;
		zita[46] = zita[57] = 1;
		zita[22] = Magics.getMagicPoint(46) * 1000;
		zita[25] = 1000;
		for (int i = 0; i < 20 && CommandReceiver.reservations[2] == 0; i++) run(100);
		assertEquals(46, CommandReceiver.reservations[2] % 1000 / 10);
	}

	@Test
	public void leavingForAnEndedGameStartsTheTitleOnce() throws Exception {
		BattleAct battle = firstBattle();
		long defeat = BattleAct.defeatTime;
		// As a title screen created meanwhile leaves it: the battle goes to the title.
		MainActivity.playMode = 0;
		run(300);
		assertTrue(play.current() instanceof MainActivity);
		assertNull(shadowOf(battle).getNextStartedActivity());
		assertEquals(defeat, BattleAct.defeatTime);
	}
}
