/*
 * Draws the battle screen's front layer on a Canvas and turns touches on it into battle commands.
 * Nearly all state is static and shared. Each frame, onDraw reads TemporaryStatus, BattleAct,
 * BattleView and CommandReceiver. It also stores layout values (width, height, top_bottom,
 * top_right) and flags (magicPushMark, skipButtonView, blueLight, magic_push) that onTouchEvent
 * and the static helpers read afterwards, so taps land on the right regions only after at least
 * one draw. onTouchEvent writes yLevel, touchP, selectP, select_magic and touchMB, which the next
 * draw renders, and sends chosen commands to CommandReceiver. Other classes add log lines through
 * sendString and clear state through the static reset methods.
 */
package zenvaria.game.ddd.battle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.R;
import zenvaria.game.ddd.StableStatus;
import zenvaria.game.ddd.map.Dummy;
import zenvaria.game.ddd.map.EventFieldView;
import zenvaria.game.ddd.questions.Basic;
import zenvaria.game.ddd.questions.ChooseCardVersion;
import zenvaria.game.ddd.room.Conversations;
import zenvaria.game.ddd.room.RoomAct;

public class BattleViewFront extends View {
	
	/**
	 * Answer picked in otsu4 question mode: px + 1 for the tapped seventh-width cell of the bottom
	 * row, so the leftmost cell is 1. Only onTouchEvent writes it here.
	 */
	public static int select_AofQuestion;
	/**
	 * Scratch slot that getRectS fills with the status icon for the current flag. onDraw sets it
	 * to null before each flag, so a flag for which getRectS picks no bitmap (a hidden blink frame
	 * of flag 23) draws nothing.
	 */
	private Bitmap bitmapF;
	private Bitmap icon001;
	private Bitmap icon001m;
	private Bitmap commandw;
	private Bitmap commandrc;

    private Bitmap commands1;
    private Bitmap commands2;
    private Bitmap commands3;

    private Bitmap icon003;
	private Bitmap icon003b;
	private Bitmap icon003c;
	private Bitmap icon004;
	private Bitmap icon004b;
	private Bitmap icon004c;
	private Bitmap icon004d;
	private Bitmap icon004e;
	private Bitmap icon004f;
	private Bitmap icon004g;
	private Bitmap icon004h;
	private Bitmap icon004i;
	private Bitmap iconlvd001;
	private Bitmap iconlvd002;
	private Bitmap iconlvd003;
	private Bitmap iconlvd004;
	private Bitmap iconlvd005;
	private Bitmap icon_abn;
	private Bitmap skip_01;
	private Bitmap skip_02;
	private Bitmap skip_03;
	private Bitmap skip_04;
	private Bitmap skip_05;
	private Bitmap skip_06;
	private Bitmap facesw;
	private Bitmap hp_bar;
	private Bitmap status40;
	private Bitmap status101;
	private Bitmap status102e;
	private Bitmap status102s;
	private Bitmap status103a;
	private Bitmap status103b;
	private Bitmap status104;
	private Bitmap status105;
    private Bitmap status106;

    private Bitmap status107;
	private Bitmap status108;
	private Bitmap status109;
	private Bitmap status109d;
	private Bitmap status110;
	private Bitmap statuspd;
	private Bitmap statusmrd;
	private Bitmap statussub;
	private Bitmap push001;
	private Bitmap push002;
	private Bitmap push003;
	private Bitmap push004;
	private Bitmap push005;
	private Bitmap push001sw;
	private Bitmap push002sw;
	private Bitmap push003sw;
	private Bitmap push004sw;
	private Bitmap push005sw;
	private Bitmap push006sw;
	private Bitmap magics;
	private Bitmap magics2;
	private Bitmap glass01;
	private Bitmap glass02;
	private Bitmap glass03;
	private Bitmap glass04;
	private Bitmap efd_001;
	private Bitmap efd_002;
	private Bitmap efd_003;
	private Bitmap efd_004;
	private Bitmap rock001;
	private Bitmap rock002;
	private Bitmap rock003;
	private Bitmap rock004;
	private Bitmap rock005;
	private Bitmap rock006;
	private Bitmap rock007;
	private Bitmap rock008;
	private Bitmap rock009;
	private Bitmap rock010;
	private Bitmap rockxx1;
	private Bitmap rockxx3;
	private Bitmap rockxx5;
	private Bitmap rockxx7;
	private Bitmap rockxx9;
	private Bitmap rockx10;
	private Bitmap e_runaway;
	private Bitmap magicLevelDoor;
	private Bitmap tut_magic01;
	private Bitmap tut_magic02;
	private Bitmap tut_def01;
	
	
	/**
	 * Copied from the view size at the start of every onDraw and read by onTouchEvent and the
	 * static layout helpers, so they stay 0 until the first draw has run.
	 */
	private static int width;
	private static int height;

    private static long baseT;

	/**
	 * Index into BattleView.monX of the enemy that carries the target marker. It is set by the
	 * nearest-enemy search in onTouchEvent and by caseOfMissingEnemy.
	 */
	public static int touchP;
	/**
	 * Magic board cell last tapped (row * 7 + column), or -1 for none. A value below -550 (-555
	 * after a cast) keeps the highlight on previous_tMB, and while it holds, new board taps are
	 * not stored.
	 */
	private static int touchMB;
	/**
	 * True only if the enemy target marker was drawn during the current frame; onDraw clears it at
	 * the start of every draw.
	 */
	public static boolean marker001;
	/**
	 * Party column 0 to 2 picked by tapping the top strip. It becomes the target of range-3 magics
	 * and selects the member named in the status band.
	 */
	private static int selectP;
	/**
	 * Bottom of the party status strip and right edge of the three party columns, both computed in
	 * onDraw. The magic board, the left command column and the party tap area are all laid out
	 * from these two values.
	 */
	private static int top_bottom;
	private static int top_right;

	/**
	 * Outputs of getBossEffect: bossEF_highlight is the boss effect level 0 to 3 and bossEF_n the
	 * pixel offset that shakes the effect image. onDraw reads both straight after the call.
	 */
	private static int bossEF_n;
	private static int bossEF_highlight;
	
	/**
	 * Turns true while magicSelectorCounter is above 8, which takes more than 8 frames with the
	 * magic board open. It enables the party column outline and the magic status band.
	 */
	private static boolean selectPlayer;
	/**
	 * Command row picked in the left column as touchy / (height / 15). The code works on yLevel /
	 * 2, so each pair of rows is one command: pair 4 draws the magic board, pair 3 the skip
	 * button, and pair 6 is where a chosen magic is cast and the consumables row shows.
	 */
	public static int yLevel;
	/**
	 * Whether the tapped board cell was highlighted this frame; every onDraw sets it again.
	 */
	private static boolean magic_push;
	/**
	 * True only when the push cue for select_magic was drawn in the last frame, which needs a
	 * chosen magic and an active player. onTouchEvent casts from row pair 6 only while it is set,
	 * and the consumables row stays hidden while it is set.
	 */
	private static boolean magicPushMark;
	/**
	 * Gate for the second cast path, where a tap on the board cell already held in touchMB sends
	 * that magic. It is cleared after such a cast and whenever a left-column tap picks a pair
	 * other than BattleAct.MAGIC.
	 */
	private static boolean magic_push2;
	private static boolean selectEnemy;
	/**
	 * allEnemy is set when the chosen magic has range 0; it swaps the board image for magics2 and
	 * hides the per-cell shading.
	 */
	private static boolean allEnemy;
	/**
	 * Text for the chosen magic: its name, MP cost and description, joined with line breaks.
	 */
	public static String select_m;
	/**
	 * 100 plus the board row of the chosen magic, or -1 when none is chosen. Its last digit tints
	 * the corner circle.
	 */
	public static int select_m_type;
	/**
	 * Skill number 45 to 65 of the chosen magic, or 0 when none is chosen.
	 */
	public static int select_magic;
	private static boolean mb_lost;
	/**
	 * Counts frames with the magic board open, starting at 1. When a pair other than 4 or 5 is
	 * shown, a positive value becomes -2 and then keeps falling. A negative value is what lets a
	 * tap on row pair 6 cast select_magic.
	 */
	private static int magicSelectorCounter;
	/**
	 * Set when a fight command is sent, so further taps cannot send another one. While it is set
	 * the action button stays hidden. resetActionLock and reset003 clear it.
	 */
	private static boolean actionLock;
	/**
	 * Board cell of the previous tap and how many taps in a row hit that cell. previous_tMB also
	 * gives the highlight position once touchMB has dropped below -550.
	 */
	private static int previous_tMB;
	private static int previous_tMB_counter;
	/**
	 * Set when the question transition reaches its last frame (questionTime -1). Together with
	 * tutorial step 20010 it advances the tutorial; resetPushButtonStart clears it.
	 */
	private static boolean q_eff_finish;
	/**
	 * Set when any party member showed a supplied number in the previous frame, so the next frame
	 * tints the background blue.
	 */
	private static boolean blueLight;
	
	
	
	/**
	 * Three battle log lines, oldest first, filled by sendString; an empty string marks a free
	 * slot.
	 */
	private static String[] logStr;
	/**
	 * Whether the last magic board tap hit a magic the player has. Every touch clears it first,
	 * and onDraw draws the cell highlight only while it is set.
	 */
	private static boolean available;
	/**
	 * Frames since the player's reservation became non-zero. It drives the rising command bar on
	 * the right, and the action button stays hidden while it is non-zero.
	 */
	private static int commandActCounter;
	/**
	 * Set by sendString when a message containing the defeat word arrives and no enemy row 3 to 7
	 * has index 21 above 0.
	 */
	protected static boolean theEndOfBattle;
	/**
	 * Incremented by every onDraw. An action-button tap sets it to 1000000, so the next four draws
	 * show the glass frames.
	 */
	public static int pushButtonStart;
	/**
	 * Source and target rects for the tutorial image. onDraw resets them to empty each frame, and
	 * then getBitmap or the getTutBitmap branch fills them in.
	 */
	private static Rect fsrc;
	private static Rect fdst;
	
	
	

	/**
	 * handleC value at the last cast from row pair 6. The consumables row stays hidden for 15
	 * ticks after it, and 0 means no cast has happened yet.
	 */
	private static int pushMagPcounter;

	

    /**
     * Consumable slot 0 to 2 chosen in item mode; the item code itself is read from
     * int2Array[0][18 + slot].
     */
    private static int selectConsumables;

    /**
     * Whether the skip button was drawn in the last frame; its tap area reacts only while this is
     * set.
     */
    private static boolean skipButtonView;

    /**
     * Supplies the face, head equipment and consumable bitmaps.
     */
    private Conversations con;
    
    /**
     * Decodes every fixed bitmap once, so onDraw only scales them. It also resets part of the
     * shared static battle state, because static fields keep their values from any earlier view or
     * battle.
     */
    public BattleViewFront(Context context, AttributeSet attrs) {
		super(context, attrs);
		Resources res = this.getResources();
		
		icon001 = BitmapFactory.decodeResource(res, R.drawable.icon001);
		icon001m = BitmapFactory.decodeResource(res, R.drawable.icon001m);
		commandw = BitmapFactory.decodeResource(res, R.drawable.commandworks);
		commandrc = BitmapFactory.decodeResource(res, R.drawable.commandworks_red_circle);
        commands1 = BitmapFactory.decodeResource(res, R.drawable.command_sw01);
        commands2 = BitmapFactory.decodeResource(res, R.drawable.command_sw02);
        commands3 = BitmapFactory.decodeResource(res, R.drawable.command_sw03);
        icon003 = BitmapFactory.decodeResource(res, R.drawable.icon003);
		icon003b = BitmapFactory.decodeResource(res, R.drawable.icon003b);
		icon003c = BitmapFactory.decodeResource(res, R.drawable.icon003c);
		icon004 = BitmapFactory.decodeResource(res, R.drawable.icon004);
		icon004b = BitmapFactory.decodeResource(res, R.drawable.icon004b);
		icon004c = BitmapFactory.decodeResource(res, R.drawable.icon004c);
		icon004d = BitmapFactory.decodeResource(res, R.drawable.icon004d);
		icon004e = BitmapFactory.decodeResource(res, R.drawable.icon004e);
		icon004f = BitmapFactory.decodeResource(res, R.drawable.icon004f);
		icon004g = BitmapFactory.decodeResource(res, R.drawable.icon004g);
		icon004h = BitmapFactory.decodeResource(res, R.drawable.icon004h);
		icon004i = BitmapFactory.decodeResource(res, R.drawable.icon004i);
		iconlvd001 = BitmapFactory.decodeResource(res, R.drawable.icon_lvdoor01);
		iconlvd002 = BitmapFactory.decodeResource(res, R.drawable.icon_lvdoor02);
		iconlvd003 = BitmapFactory.decodeResource(res, R.drawable.icon_lvdoor03);
		iconlvd004 = BitmapFactory.decodeResource(res, R.drawable.icon_lvdoor04);
		iconlvd005 = BitmapFactory.decodeResource(res, R.drawable.icon_lvdoor05);
		icon_abn = BitmapFactory.decodeResource(res, R.drawable.icon_abn);
		skip_01 = BitmapFactory.decodeResource(res, R.drawable.skip_button01);
		skip_02 = BitmapFactory.decodeResource(res, R.drawable.skip_button02);
		skip_03 = BitmapFactory.decodeResource(res, R.drawable.skip_button03);
		skip_04 = BitmapFactory.decodeResource(res, R.drawable.skip_button04);
		skip_05 = BitmapFactory.decodeResource(res, R.drawable.skip_button05);
		skip_06 = BitmapFactory.decodeResource(res, R.drawable.skip_button06);
		facesw = BitmapFactory.decodeResource(res, R.drawable.faces001window2);
		hp_bar = BitmapFactory.decodeResource(res, R.drawable.hp_bar);
		status40 = BitmapFactory.decodeResource(res, R.drawable.icon_status40);
		status101 = BitmapFactory.decodeResource(res, R.drawable.icon_status101);
		status102e = BitmapFactory.decodeResource(res, R.drawable.icon_status102e);
		status102s = BitmapFactory.decodeResource(res, R.drawable.icon_status102s);
		status103a = BitmapFactory.decodeResource(res, R.drawable.icon_status103a);
		status103b = BitmapFactory.decodeResource(res, R.drawable.icon_status103b);
		status104 = BitmapFactory.decodeResource(res, R.drawable.icon_status104);
		status105 = BitmapFactory.decodeResource(res, R.drawable.icon_status105);
        status106 = BitmapFactory.decodeResource(res, R.drawable.icon_status106);
        status107 = BitmapFactory.decodeResource(res, R.drawable.icon_status107);
		status108 = BitmapFactory.decodeResource(res, R.drawable.icon_status108);
		status109 = BitmapFactory.decodeResource(res, R.drawable.icon_status109);
		status109d = BitmapFactory.decodeResource(res, R.drawable.icon_status109d);
		status110 = BitmapFactory.decodeResource(res, R.drawable.icon_status110);
		statuspd = BitmapFactory.decodeResource(res, R.drawable.icon_statuspd);
		statusmrd = BitmapFactory.decodeResource(res, R.drawable.icon_statusmrd);
		statussub = BitmapFactory.decodeResource(res, R.drawable.icon_subweapon);
		push001 = BitmapFactory.decodeResource(res, R.drawable.push001);
		push002 = BitmapFactory.decodeResource(res, R.drawable.push002);
		push003 = BitmapFactory.decodeResource(res, R.drawable.push003);
		push004 = BitmapFactory.decodeResource(res, R.drawable.push004);
		push005 = BitmapFactory.decodeResource(res, R.drawable.push005);
		push001sw = BitmapFactory.decodeResource(res, R.drawable.push_sw001);
		push002sw = BitmapFactory.decodeResource(res, R.drawable.push_sw002);
		push003sw = BitmapFactory.decodeResource(res, R.drawable.push_sw003);
		push004sw = BitmapFactory.decodeResource(res, R.drawable.push_sw004);
		push005sw = BitmapFactory.decodeResource(res, R.drawable.push_sw005);
		push006sw = BitmapFactory.decodeResource(res, R.drawable.push_sw006);
		magics = BitmapFactory.decodeResource(res, R.drawable.magic_board);
		magics2 = BitmapFactory.decodeResource(res, R.drawable.magic_board2);
		glass01 = BitmapFactory.decodeResource(res, R.drawable.glass_01);
		glass02 = BitmapFactory.decodeResource(res, R.drawable.glass_02);
		glass03 = BitmapFactory.decodeResource(res, R.drawable.glass_03);
		glass04 = BitmapFactory.decodeResource(res, R.drawable.glass_04);
		efd_001 = BitmapFactory.decodeResource(res, R.drawable.efd_001);
		efd_002 = BitmapFactory.decodeResource(res, R.drawable.efd_002);
		efd_003 = BitmapFactory.decodeResource(res, R.drawable.efd_003);
		efd_004 = BitmapFactory.decodeResource(res, R.drawable.efd_004);
		rock001 = BitmapFactory.decodeResource(res, R.drawable.rocks001);
		rock002 = BitmapFactory.decodeResource(res, R.drawable.rocks002);
		rock003 = BitmapFactory.decodeResource(res, R.drawable.rocks003);
		rock004 = BitmapFactory.decodeResource(res, R.drawable.rocks004);
		rock005 = BitmapFactory.decodeResource(res, R.drawable.rocks005);
		rock006 = BitmapFactory.decodeResource(res, R.drawable.rocks006);
		rock007 = BitmapFactory.decodeResource(res, R.drawable.rocks007);
		rock008 = BitmapFactory.decodeResource(res, R.drawable.rocks008);
		rock009 = BitmapFactory.decodeResource(res, R.drawable.rocks009);
		rock010 = BitmapFactory.decodeResource(res, R.drawable.rocks010);
		rockxx1 = BitmapFactory.decodeResource(res, R.drawable.rocksxx001);
		rockxx3 = BitmapFactory.decodeResource(res, R.drawable.rocksxx003);
		rockxx5 = BitmapFactory.decodeResource(res, R.drawable.rocksxx005);
		rockxx7 = BitmapFactory.decodeResource(res, R.drawable.rocksxx007);
		rockxx9 = BitmapFactory.decodeResource(res, R.drawable.rocksxx009);
		rockx10 = BitmapFactory.decodeResource(res, R.drawable.rocksxx010);
		e_runaway = BitmapFactory.decodeResource(res, R.drawable.e_runaway_exit);
		magicLevelDoor = BitmapFactory.decodeResource(res, R.drawable.icon_lvdoor01);
		tut_magic01 = BitmapFactory.decodeResource(res, R.drawable.tut_magic01);
		tut_magic02 = BitmapFactory.decodeResource(res, R.drawable.tut_magic02);
		tut_def01 = BitmapFactory.decodeResource(res, R.drawable.tut_def01);

		// Empty strings rather than nulls, so sendString can test length() and onDraw can take
		// substrings of each slot.
		logStr = new String[3];
		logStr[0] = "";
		logStr[1] = "";
		logStr[2] = "";

        yLevel = 0;
        // -1 means no board cell tapped; starting at -1 also keeps touchMB above the -550 mark, so
        // board taps can be stored.
        touchMB = -1;
		actionLock = false;
		theEndOfBattle = false;

		pushMagPcounter = 0;

        con = new Conversations(context);
		
		
	}

	/**
	 * Builds nothing: every bitmap field and con stay null. onDraw therefore needs a view made
	 * through the two-argument constructor, the one that layout inflation calls.
	 */
	public BattleViewFront(Context context) {
		super(context);
	}
	
	/**
	 * Paints the whole overlay in one pass, back to front: background tint, command panel and wait
	 * gauge, enemy markers, party strip, magic board or push button, consumables, effects, log,
	 * tutorial layers and boss effect. Later blocks cover earlier ones, so the order of the blocks
	 * is the stacking order. Several blocks also set static flags that touch handling tests
	 * (marker001, blueLight, magic_push, magicPushMark, skipButtonView), so changing what is drawn
	 * can change what a tap does.
	 */
	@Override
	@SuppressLint("DrawAllocation")
	public void onDraw(final Canvas canvas){

        Resources res = this.getResources();
		// The size is read every frame, so a rotation or layout change takes effect at the next
		// draw.
		width = this.getWidth();
		height = this.getHeight();

		// Copies of the geometry of the enemy that carries the marker. They let the tutorial layer
		// for step 10040 draw the marker again on top of its blue cover.
		int i003_i = 0;
		int i003_sx = 0;
		int i003_alive = 0;
		int i003_ww = 0;
		int i003_hm = 0;
		int i003_downY = 0;

		// Counting before anything is drawn means the first draw after an action tap sees 1000001,
		// which selects glass01.
		pushButtonStart++;

		
			
        Paint paintBack = new Paint();
        // The player can act when the wait value has reached 1000 and no command of theirs is
        // reserved. The magic board, the corner circle, the MP covers and the push cue all need
        // this.
        boolean active = false;
        if (TemporaryStatus.int2Array[0][25] >= 1000 && CommandReceiver.reservations[0] == 0) {
            active = true;
        }
        // With neither highlight set, the tint is a light shade. It deepens once the index-40
        // values of the three party members add up to 3: alpha 55 + (21 - finishThisAct) * 9, so
        // finishThisAct 10 gives 154 and 21 gives 55. During a question it is transparent here and
        // is replaced by a green pulse below.
        if (!BattleView.high_light && !blueLight) {
            if (BattleAct.questionTime <= 0) {
                paintBack.setColor(Color.argb(55, 0, 0, 0));
                int totalDead = 0;
                for (int i = 0; i < 3; i++) {
                    totalDead += TemporaryStatus.int2Array[i][40];
                }

                if (totalDead >= 3) {
                    int value = 55 + (21 - BattleAct.finishThisAct) * 9;
                    paintBack.setColor(Color.argb(value, 0, 0, 0));
                }
            } else {
                paintBack.setColor(Color.argb(0, 0, 0, 0));
            }

        } else {
            // blueLight is tested after high_light, so when both are set the blue tint wins.
            if (BattleView.high_light) {
                paintBack.setColor(Color.argb(44, 255, 255, 255));
            }
            if (blueLight) {
                paintBack.setColor(Color.argb(33, 122, 122, 255));
            }
        }

        // The pulse uses the current half-second count modulo 10, adding 0 to 9 to alpha and
        // green, so the shade changes every 500 ms.
        if (BattleAct.questionTime > 0) {
            long time = System.currentTimeMillis() / 500 % 10;
            int timeInt = (int) time;
            paintBack.setColor(Color.argb(10 + timeInt, 0, 10 + timeInt, 0));
        }

        canvas.drawRect(new Rect(0, 0, width, height), paintBack);

		marker001 = false;
		Bitmap bitmapP;
		// The panel fills the lower two thirds of the left quarter. selectPlayer turns true once
		// the magic board has been open for more than 8 frames.
		if(BattleAct.movingP == false){
			if(magicSelectorCounter>8){
				bitmapP = commandw;
                selectPlayer = true;
			}else{
				bitmapP = commandw;
                selectPlayer = false;
			}
            Rect dst = new Rect(0, height / 3, width / 4, height);
			int w = bitmapP.getWidth();
			int h = bitmapP.getHeight();
			Rect src = new Rect(0, 0, w, h);
			canvas.drawBitmap(bitmapP, src, dst, null);

            // A status icon from getBitmapLeftBottom covers the lowest third of the panel when
            // index 104 or 105 is positive or index 109 is 10 or more.
            if (TemporaryStatus.int2Array[0][104] > 0 || TemporaryStatus.int2Array[0][105] > 0 || TemporaryStatus.int2Array[0][109] >= 10) {
                bitmapP = getBitmapLeftBottom();
                dst = new Rect(0, height / 3 * 2, width / 4, height);
                w = bitmapP.getWidth();
                h = bitmapP.getHeight();
                src = new Rect(0, 0, w, h);
                canvas.drawBitmap(bitmapP, src, dst, null);
            }

            // In tutorial step 10010 the red circle reuses the src and dst of the last panel
            // bitmap drawn: the whole panel, or its lower third when the status icon was shown.
            if (TemporaryStatus.battleTutNum == 10010) {
                bitmapP = commandrc;
                canvas.drawBitmap(bitmapP, src, dst, null);
            }
		}
		
		// the wait gauge covers the command panel until the wait value reaches 1000
		int wait = TemporaryStatus.int2Array[0][25];
		int starty = height/3;
		if(wait >= 1000){
			wait = 1000;
		}
		// Example with height 1200 and wait 250: hValue is 750, the panel is 800 tall, value is
		// 600000 and ey = 400 + 600 = 1000. So black covers y 400 to 1000 and the lowest 200
		// pixels of the panel show.
		int hValue = (1000-wait)*1000/1000;
		int value = hValue*(height*2/3);
		int ey = starty+(value/1000);
		Paint paintBlack = new Paint();
		paintBlack.setStyle(Paint.Style.FILL);
		paintBlack.setColor(Color.argb(222, 0, 0, 0));
		canvas.drawRect(new Rect(0,starty,width/4, ey), paintBlack);
		
		int enemyNum = TemporaryStatus.enemyNum;
		// While the party is moving, no enemy markers or enemy status icons are drawn.
		if(BattleAct.movingP == true)enemyNum = 0;

		int i = 0;
		for(i = 0; i < enemyNum; i++){
			int sx = 0;
            int target = -99;
            // A missing monX entry or a failed mapping leaves sx at 0 and target at -99, which
            // skips both the status icons and the marker for that enemy.
            try {
                sx = BattleView.monX.get(i);
                target = BattleView.getEnemyStandXto2Array(i);
            } catch (Exception e) {
            }
			// Counts enemy rows 3 to 7 whose index 21 is above 0. The marker is drawn only when
			// more than one enemy is alive.
			int alive = 0;
			for(int ii = 3; ii<8; ii++){
				if(TemporaryStatus.int2Array[ii][21] > 0){
					alive++;
				}
			}
			// handleM1 grows the icons by width / 150 per unit on every side; at 0 they keep their
			// base size.
			int hm = 0;
			if(BattleAct.handleM1 > 0){
				hm = BattleAct.handleM1*width/150;
			}
			int ww = width/40;
			// Enemies further left sit lower: with width 1200, an enemy at sx 200 gets downY =
			// (1200 - 200) / 10 = 100.
			int downY = (width - sx)/10;
			
			// Only enemy rows (3 and up) get status icons. The offset grows by half a bitmap
			// height after the 108 slot and again after the 102 tens slot, whether or not those
			// icons were drawn, so the icons stack under the enemy.
			if(target >= 3){
				if(TemporaryStatus.int2Array[target][108] > 0){
					Bitmap bitmap108 = status108;
					int w = bitmap108.getWidth();
					int h = bitmap108.getHeight();
		    		Rect src108 = new Rect(0, 0, w, h);
		    		Rect dst108 = new Rect(sx-hm, height/6-hm+downY, sx+hm+ww*3, height/6+ww*4+hm+downY);
		    		canvas.drawBitmap(bitmap108, src108, dst108, null);
				}
				Bitmap bitmap108 = status108;
				int h = bitmap108.getHeight();
				downY += h/2;
				// Index 102 holds two values. Ten and above shows status102s; a non-zero units
				// digit shows status102e. For example, 23 draws both.
				if(TemporaryStatus.int2Array[target][102] > 9){
					Bitmap bitmap102s = status102s;
					int w = bitmap102s.getWidth();
					h = bitmap102s.getHeight();
		    		Rect src102s = new Rect(0, 0, w, h);
		    		Rect dst102s = new Rect(sx-hm, height/6-hm+downY, sx+hm+ww*3, height/6+ww*4+hm+downY);
		    		canvas.drawBitmap(bitmap102s, src102s, dst102s, null);			
				}
				downY += h/2;
				if(TemporaryStatus.int2Array[target][102]%10 > 0){
					Bitmap bitmap102e = status102e;
					int w = bitmap102e.getWidth();
					h = bitmap102e.getHeight();
		    		Rect src102s = new Rect(0, 0, w, h);
		    		Rect dst102s = new Rect(sx-hm, height/6-hm+downY, sx+hm+ww*3, height/6+ww*4+hm+downY);
		    		canvas.drawBitmap(bitmap102e, src102s, dst102s, null);			
				}
				// status101 uses the same rect as status102e, so when both are set status101
				// covers it.
				if(TemporaryStatus.int2Array[target][101]%10 > 0){
					Bitmap bitmap101 = status101;
					int w = bitmap101.getWidth();
					h = bitmap101.getHeight();
		    		Rect src101 = new Rect(0, 0, w, h);
		    		Rect dst101 = new Rect(sx-hm, height/6-hm+downY, sx+hm+ww*3, height/6+ww*4+hm+downY);
		    		canvas.drawBitmap(bitmap101, src101, dst101, null);			
				}
				if(TemporaryStatus.int2Array[target][107] > 0){
                    Bitmap bitmap107 = status107;
                    int w = bitmap107.getWidth();
                    h = bitmap107.getHeight();
                    Rect src107 = new Rect(0, 0, w, h);
                    // status107 is shifted two ww units to the right of the icon column.
                    Rect dst107 = new Rect(sx-hm+ww*2, height/6-hm+downY, sx+hm+ww*5, height/6+ww*4+hm+downY);
                    canvas.drawBitmap(bitmap107, src107, dst107, null);
                }
			}

			
			
			// The marker frame depends on (handleC / 3) % 4: 2 gives icon003b, 3 gives icon003c,
			// and 0 and 1 give the base icon.
			if(this.touchP == i && sx != 0 && alive > 1){
		    	Bitmap bitmap = icon003;
	    		int c = (BattleAct.handleC/3)%4;
				if(c == 2){
					bitmap = icon003b;
				}else if(c == 3){
					bitmap = icon003c;
				}
	    		int w = bitmap.getWidth();
	    		int h = bitmap.getHeight();
	    		Rect src = new Rect(0, 0, w, h);
	    		Rect dst = new Rect(sx-ww-hm+ww, height/6-hm+downY, sx+ww+hm+ww, height/6+ww*2+hm+downY);
	    		canvas.drawBitmap(bitmap, src, dst, null);

				marker001 = true;

                i003_i = i;
                i003_sx = sx;
                i003_alive = alive;
                i003_ww = ww;
                i003_hm = hm;
                i003_downY = downY;
			}

		}


		Paint paint = new Paint();
		paint.setColor(Color.argb(222, 255, 66, 44));
		// space is a ninetieth of the width. Each member gets a 10-space column holding a 9-space
		// bar, so the three columns end at space * 30, a third of the width. sp is width / 90 in
		// whole pixels and is the base unit for bar height and text size.
		float space = width/90f;
		int sp = width/3/30;
		float s1 = space*0;
		float s2 = space*10;
		float s3 = space*20;
		float e1 = space*9;
		float e2 = space*19;
		float e3 = space*29;
		int si1 = (int)s1;
		int si2 = (int)s2;
		int si3 = (int)s3;
		int ei1 = (int)e1;
		int ei2 = (int)e2;
		int ei3 = (int)e3;
		// The F copies keep the full bar ends after ei1 to ei3 are shortened to the current value;
		// the ready light and the status icons use the full column.
		int ei1F = (int)e1;
		int ei2F = (int)e2;
		int ei3F = (int)e3;


		ey = height/4;
		// Full-length red bars are drawn first; the green part drawn on top shows how much of each
		// bar is left.
		canvas.drawRect(new Rect(si1, ey-sp, ei1, ey+sp*2-sp), paint);
		canvas.drawRect(new Rect(si2, ey-sp, ei2, ey+sp*2-sp), paint);
		canvas.drawRect(new Rect(si3, ey-sp, ei3, ey+sp*2-sp), paint);



		// The integer division runs before the float conversion, so rates are whole percents.
		// Member 2 is divided only when its index 21 is positive; otherwise its bar stays empty.
		float rate0 = (TemporaryStatus.int2Array[0][21]*100/TemporaryStatus.int2Array[0][3]);
		float rate1 = (TemporaryStatus.int2Array[1][21]*100/TemporaryStatus.int2Array[1][3]);
		float rate2 = 0;

		if(TemporaryStatus.int2Array[2][21] > 0){
			rate2 = (TemporaryStatus.int2Array[2][21]*100/TemporaryStatus.int2Array[2][3]);
		}


		// A rate from 1 to 9 is lifted by 10 so a nearly empty member still shows one step: 5
		// becomes 15, which gives r = 1.
		if(rate0 > 0 && rate0 < 10){
			rate0 += 10;
		}

		if(rate1 > 0 && rate1 < 10){
			rate1 += 10;
		}

		if(rate2 > 0 && rate2 < 10){
			rate2 += 10;
		}

		// Bars move in tenths: 37 of 100 gives rate 37, r = 3 and a 3-space bar. A full member
		// gets r = 10 and a blue bar.
		int r0 = (int)(rate0/10);
		int r1 = (int)(rate1/10);
		int r2 = (int)(rate2/10);
		e1 = space*(r0+0);
		e2 = space*(r1+10);
		e3 = space*(r2+20);
		ei1 = (int)e1;
		ei2 = (int)e2;
		ei3 = (int)e3;

		paint.setColor(Color.argb(222, 66, 255, 44));
		if(rate0 >= 100){
			paint.setColor(Color.argb(255, 0, 99, 199));
		}
	    canvas.drawRect(new Rect(si1, ey-sp, ei1, ey+sp*2-sp), paint);

	    if(rate1 >= 100){
	    	paint.setColor(Color.argb(255, 0, 99, 199));
	    }else{
	    	paint.setColor(Color.argb(222, 66, 255, 44));
	    }
		canvas.drawRect(new Rect(si2, ey-sp, ei2, ey+sp*2-sp), paint);

	    if(rate2 >= 100){
	    	paint.setColor(Color.argb(255, 0, 99, 199));
	    }else{
	    	paint.setColor(Color.argb(222, 66, 255, 44));
	    }
		canvas.drawRect(new Rect(si3, ey-sp, ei3, ey+sp*2-sp), paint);

		paint.setColor(Color.argb(255, 255, 255, 255));
		paint.setTextSize(sp*3);
		int ty = ey+sp*4;

		// Index 22 is shown in thousands, so 45300 prints as "M : 45".
		int value0 = TemporaryStatus.int2Array[0][22]/1000;
		int value1 = TemporaryStatus.int2Array[1][22]/1000;
		int value2 = TemporaryStatus.int2Array[2][22]/1000;
		canvas.drawText("M : "+value0, si1, ty, paint);
		canvas.drawText("M : "+value1, si2, ty, paint);
		canvas.drawText("M : "+value2, si3, ty, paint);

		value0 = TemporaryStatus.int2Array[0][23];
		value1 = TemporaryStatus.int2Array[1][23];
		value2 = TemporaryStatus.int2Array[2][23];
		
		// Capping at 255 keeps the letter within 'A' to 'Z' (65 + 25) and the colour channels at 0
		// or above.
		if(value0 >= 255)value0 = 255; 
		if(value1 >= 255)value1 = 255; 
		if(value2 >= 255)value2 = 255; 
		
		// rank letter from 'A' upwards plus a digit
		int t0 = 65+(value0/10);
		int t1 = 65+(value1/10);
		int t2 = 65+(value2/10);
		
		char tc0 = (char)t0;
		char tc1 = (char)t1;
		char tc2 = (char)t2;

		// Example: 123 gives letter 65 + 12 = 'M' and digit 3, printed as "M -3" in colour (255,
		// 132, 132). Values under 50 are zeroed for the colour only, so they print white.
		t0 = (value0)%10;
		t1 = (value1)%10;
		t2 = (value2)%10;
		
		if(value0 < 50)value0 = 0;
		if(value1 < 50)value1 = 0;
		if(value2 < 50)value2 = 0;
		
		ty += sp*4;
		paint.setColor(Color.argb(255, 255 , 255-value0, 255-value0));
		canvas.drawText(tc0+" -"+t0, si1, ty, paint);
		paint.setColor(Color.argb(255, 255 , 255-value1, 255-value1));
		canvas.drawText(tc1+" -"+t1, si2, ty, paint);
		paint.setColor(Color.argb(255, 255 , 255-value2, 255-value2));
		canvas.drawText(tc2+" -"+t2, si3, ty, paint);
		paint.setColor(Color.argb(255, 255, 255, 255));

	    int sp2 = sp;
	    // top_bottom lies two sp under the rank line. Below it is the command and magic area; taps
	    // above it inside top_right select a party member.
	    top_bottom = ty+sp2*2;
		top_right = (int)(space*10*3);

		// A member whose wait exceeds 999 gets a flashing light over the top quarter of its
		// column. Member 0 starts at alpha 100 and the others at 0, each plus 0 to 132 in steps of
		// 33.
		Paint plight = new Paint();
		for(i = 0 ; i < 3 ; i++){
			int light = 100;
			if(i > 0){
				light=0;
			}
			int lightp = light+(BattleAct.handleC/2)%5*33;
            plight.setColor(Color.argb(lightp, 222, 222, 222));
			int waitNum = TemporaryStatus.int2Array[i][25];
			int sxL = 0, exL = 0;
			if(i == 0){
				sxL = si1; exL = ei1F;
			}else if(i == 1){
				sxL = si2; exL = ei2F;
			}else if(i == 2){
				sxL = si3; exL = ei3F;
			}
			if(waitNum > 999){
				canvas.drawRect(new Rect(sxL,0, exL,height/4), plight);
			}
		}

		// In the prologue con is asked for faces 100 to 102 instead of 0 to 2.
		int plusN = 0;
		if(RoomAct.prologue){
			plusN = 100;
		}

		// Faces are width / 9 wide, the same as a bar column, and fill the top quarter. A value of
		// 157 to 182 at index 11 adds the head layer from con.getHeadEq, drawn with the face's src
		// rect.
		float fx = width/9;
		for(i = 0 ; i < 3 ; i++){
			Bitmap frameBM ;
			frameBM = con.getFace(i+plusN);
			Bitmap resizedb = frameBM;
			int w = resizedb.getWidth();
			int h = resizedb.getHeight();
			Rect srcT = new Rect(0, 0, w, h);
			int stfx = (int)(i*fx);
			int enfx = (int)((i+1)*fx);
			Rect dstT = new Rect(stfx, 0, enfx, height/4);
	    	canvas.drawBitmap(resizedb, srcT, dstT, null);
			int head = TemporaryStatus.int2Array[i][11];
			if(head >= 157 && head <= 182){
				frameBM = con.getHeadEq(head);
				Rect dstT1 = new Rect(stfx, 0, enfx, height/4);
		    	canvas.drawBitmap(frameBM, srcT, dstT1, null);
			}
		}

        boolean bl = false;
		for(i = 0 ; i < 3 ; i++){

            int sxL = 0, exL = 0;
			if(i == 0){
				sxL = si1; exL = ei1F;
			}else if(i == 1){
				sxL = si2; exL = ei2F;
			}else if(i == 2){
				sxL = si3; exL = ei3F;
			}

			// vertical cycles 0, 1, 2 every 6 ticks; only the flag 11 icon uses it.
			int vertical = (BattleAct.handleC/6)%3;
			Rect dst1;
			Rect src1;

			// status icons; slot 10 stands for flag 26
			for(int f = 10; f < 26; f++){
				int num = f;
				if(f == 10)num = 26;
				bitmapF = null;
                // getFlag returns num when its condition holds and -1 otherwise, so num == flag
                // means the icon is due. getRectS both returns the source rect and stores the
                // bitmap in bitmapF, which is why bitmapF was cleared just above.
                int flag = getFlag(i, num);
				if(num == flag){
                    Log.e("*********" , "+++ flag:"+flag+"/sxL:"+sxL+"/exL:"+exL+" // "+vertical);
				    dst1 = getRectD(flag, sxL, exL, vertical, sp, i);
				    src1 = getRectS(flag, i);
				}else{
                    continue;
                }

                if (bitmapF != null) {
                    Log.e("!!! !!! %%% BattleViewFront", "!!! i : " + i + " << " + flag + " >> >> " + flag);
                    canvas.drawBitmap(bitmapF, src1, dst1, null);
                }
			}

            // status40 covers the column widened by width / 100 on each side when index 40 is
            // positive.
            int wide100 = getWidth() / 100;
            dst1 = new Rect(sxL - wide100, 0, exL + wide100, height / 4);
            if (TemporaryStatus.int2Array[i][40] > 0) {
                Bitmap bitmap = status40;
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                Rect src = new Rect(0, 0, w, h);
                canvas.drawBitmap(bitmap, src, dst1, null);
            }
			
			// During event levels 1001 to 1014, the third column is blacked out.
			if(MainActivity.eventLevel > 1000 && MainActivity.eventLevel < 1015){
				if(i == 2){
		    		Paint paintR = new Paint();
		    		paintR.setStyle(Paint.Style.FILL);
		    		paintR.setColor(Color.argb(255, 0, 0, 0));
		    		canvas.drawRect(dst1, paintR);
				}
			}
			
			dst1 = new Rect(sxL, 0, exL, height/4);
			// A positive index 38 tints the column blue.
			if(TemporaryStatus.int2Array[i][38] > 0){
	    		Paint paintR = new Paint();
	    		paintR.setStyle(Paint.Style.FILL);
	    		paintR.setColor(Color.argb(133, 99, 99, 255));
	    		canvas.drawRect(dst1, paintR);
			}


			// Only the first column shows reInforcement. A positive value draws q_effect006 and
			// the number. Below -900000 it draws a green count in a black circle; other negatives
			// draw a large yellow count. The count is 250 minus the last five digits: -900120 %
			// 100000 is -120 (Java keeps the dividend's sign), its abs is 120, so 130 shows.
			if(i == 0){
                dst1 = new Rect(sxL, 0, exL, height / 4);
				if(TemporaryStatus.reInforcement > 0){
                    Bitmap bitmapB = BitmapFactory.decodeResource(res, R.drawable.q_effect006);
                    int w = bitmapB.getWidth();
					int h = bitmapB.getHeight();
					Rect src = new Rect(0, 0, w, h);
					canvas.drawBitmap(bitmapB, src, dst1, null);
					Paint paintTex = new Paint();
					paintTex.setTextSize(width/20);
					paintTex.setColor(Color.argb(255, 255, 199, 199));
					String time =  Integer.toString(TemporaryStatus.reInforcement);
                    canvas.drawText(time, (width / 40) + sxL, (exL / 3) * 2, paintTex);
                }
				if(TemporaryStatus.reInforcement < -900000){
					int valueR = (250-Math.abs(TemporaryStatus.reInforcement%100000));
                    Paint paintTex = new Paint();
                    paintTex.setStyle(Paint.Style.FILL);
                    paintTex.setColor(Color.argb(255, 0, 0, 0));
					canvas.drawCircle((width/16)+sxL, exL/2, width/18, paintTex);
					paintTex.setTextSize(width/20);
					paintTex.setColor(Color.argb(255, 111, 199, 111));
					String time =  Integer.toString(valueR);
                    canvas.drawText(time, (width / 40) + sxL, (exL / 3) * 2, paintTex);
                }else if (TemporaryStatus.reInforcement < 0) {
					int valueR = (250 - Math.abs(TemporaryStatus.reInforcement % 100000));
					Paint paintTex = new Paint();
					paintTex.setTextSize(width / 10);
					paintTex.setColor(Color.argb(255, 255, 255, 99));
					String time = Integer.toString(valueR);
                    canvas.drawText(time, (width / 40) + sxL, (exL / 3) * 2, paintTex);
                }
			}
			
			// damaged packs a level above the last five digits. 700250 shows 250 at level 7 - 5 =
			// 2, moving the number down width * 2 / 36. The value 66666 is never shown. The black
			// copy goes first and the red copy 2 pixels up-left of it, giving a shadow.
			int damaged = TemporaryStatus.damaged[i]%100000;
			int level = ((TemporaryStatus.damaged[i])/100000)-5;
			if(level < 0) level = 0;
			int my = width*level/36;
			if(damaged > 0 && damaged != 66666){
				Paint paintTex = new Paint();
				paintTex.setTextSize(width/18);
				String d =  Integer.toString(damaged);
				paintTex.setColor(Color.argb(255, 0, 0, 0));
				canvas.drawText(d, sxL, sp*6+my, paintTex);
				paintTex.setColor(Color.argb(255, 255, 111, 111));
				canvas.drawText(d, sxL-2, sp*6+my-2, paintTex);
			}

			// Same packing as damaged, with half the vertical step (width / 72). When index 76 is
			// negative, the number is divided by ten, set on a grey disc and drawn reddish, losing
			// 20 alpha per level. Any shown number sets bl, which turns blueLight on for the next
			// frame.
			int supplied = TemporaryStatus.supplied[i]%100000;
			level = ((TemporaryStatus.supplied[i])/100000)-5;
			if(level < 0) level = 0;
			my = width*level/72;
			if(supplied > 0){
				Paint paintTex = new Paint();
				paintTex.setTextSize(width/18);
				if(TemporaryStatus.int2Array[i][76] < 0){
					supplied /= 10;
				}
				String d =  Integer.toString(supplied);
				if(TemporaryStatus.int2Array[i][76] < 0){
					paintTex.setColor(Color.argb(166, 33, 33, 33));
					paintTex.setStyle(Paint.Style.FILL);
					canvas.drawCircle(sxL+(sp*2), sp*6+my, sp*5, paintTex);
				}
				paintTex.setColor(Color.argb(255, 0, 0, 177));
				canvas.drawText(d, sxL, sp*6+my, paintTex);
				paintTex.setColor(Color.argb(255, 255, 255, 255));
				if(TemporaryStatus.int2Array[i][76] < 0){
					paintTex.setColor(Color.argb(255-(level*20), 188, 99, 99));
				}
				canvas.drawText(d, sxL-2, sp*6+my-2, paintTex);
                bl=true;
			}


		}

        if (bl) {
            blueLight = true;
        } else {
            blueLight = false;
        }

        // counter follows handleC % 100 only while handleC is between 100 and 800; otherwise 99
        // leaves the text case. counter / 2 of 0 to 5 picks the door frames, so the door plays in
        // the first 12 ticks of each hundred and magicLV is written over it for the rest. Example:
        // handleC 305 gives counter 5 and frame iconlvd003.
        Bitmap bitmap = iconlvd001;
		int counter = BattleAct.handleC%100;
		if(BattleAct.handleC < 100 || BattleAct.handleC > 800){
			counter = 99;
		}
		boolean texLV = false;
		switch(counter/2){
		case 0:
			bitmap = iconlvd001;
			break;
		case 1:
			bitmap = iconlvd002;
			break;
		case 2:
			bitmap = iconlvd003;
			break;
		case 3:
			bitmap = iconlvd004;
			break;
		case 4:
			bitmap = iconlvd005;
		case 5:
			bitmap = iconlvd005;
			break;
		default:
			texLV = true;
			break;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Rect dstT = new Rect(width/3+width/36, 0, width/3+width/9+width/36, height/4);
		Rect src1 = new Rect(0, 0, w, h);
		Rect dst1;
		Rect src2;
		Rect dst2;
		canvas.drawBitmap(bitmap, src1, dstT, null);
		if(texLV){
			String d =  Integer.toString(BattleAct.magicLV);
			Paint pt = new Paint();
			pt.setTextSize(width/20);
			pt.setColor(Color.argb(255, 122, 0, 122));
			canvas.drawText(d, width/3+width/18, height/6, pt);
			pt.setColor(Color.argb(255, 255, 255, 255));
			canvas.drawText(d, width/3+width/18-2, height/6-2, pt);
		}
		
			
    	// The outline pulses with handleC % 10: level 0 to 27 thins the stroke and shifts the
    	// colour towards blue. The rect spans the selected party column down to top_bottom.
    	if(selectPlayer == true){
    		Paint paintB = new Paint();
    		paintB.setStyle(Paint.Style.STROKE);
    		int level = (BattleAct.handleC%10)*3;
    		paintB.setStrokeWidth(width/(60+(level*5)));
    		paintB.setColor(Color.argb(255-(level*3), 199-level, 199-level, 199+(level*2)));
    		float s = 10*space*selectP;
			float e = 10*space*(selectP+1);
			int si = (int)s;  
			int ei = (int)e;
			Log.w("si:"+si+" / ei:"+ei, "############");
    		canvas.drawRect(new Rect(si, 0, ei, top_bottom), paintB);
    	}

		// While row pair 4 is shown, the counter climbs from at least 1, so selectPlayer turns on
		// after 9 frames. The flip to -2 happens in the block for other rows below.
		if((yLevel/2) == 4)magicSelectorCounter++;
		if((yLevel/2) == 4){
			if(magicSelectorCounter <= 0)magicSelectorCounter = 1;
		}
		if((yLevel/2) == 4 && BattleAct.movingP == false){
			// Cell shading under the board image: magics whose index 45 to 65 in row 0 is positive
			// glow green, and the rest are dark. magicPosition places each skill on its cell.
			if(selectEnemy == false && allEnemy ==  false && mb_lost == false && active){

				for(i = 45 ; i < 66 ; i++){
					int available = TemporaryStatus.int2Array[0][i];
					Paint paintbox = new Paint();
    		    	if(available > 0){
        	    		int white = 120+(BattleAct.handleC/2)%6*18;
	            		paintbox.setColor(Color.argb(white, 199, 255, 199));
    		    	}else{
    		    		paintbox.setColor(Color.argb(166, 0, 0, 0));
    		    	}
    				int pos = magicPosition(i);
    				int px = pos%7;
    				int py = pos/7;
	    			// Cells are (width / 4) * 3 / 7 wide starting at x = width / 4, and a third of
	    			// (height - top_bottom) tall starting at top_bottom. With width 1400, cell 0
	    			// is 150 wide from x 350, and pos 9 is column 2 of row 1.
	    			int pdx = ((width/4)*3/7)*px+width/4;
    				int pdy = ((height-top_bottom)/3)*py+top_bottom;

    				canvas.drawRect(new Rect(pdx, pdy, (width/4)*3/7+pdx, (height-top_bottom)/3+pdy), paintbox);
				}
			}

            // select_m_type % 10 is the board row of the chosen magic: row 0 adds blue, row 1 red,
            // and row 2 red and green. With no magic chosen (type -1) the circle stays dark grey.
            if (active) {
                Paint p_circle = new Paint();
                int r = 15;
                int g = 15;
                int b = 15;
                if (select_m_type > 99) {
                    if (select_m_type % 10 == 0) {
                        b += 188;
                    } else if (select_m_type % 10 == 1) {
                        r += 155;
                    } else if (select_m_type % 10 == 2) {
                        r += 99;
                        g += 99;
                    }
                }
                p_circle.setColor(Color.argb(122, r, g, b));
                canvas.drawCircle(width, 0, width / 3, p_circle);
            }

			if(selectEnemy == false && mb_lost == false && active){
				bitmap = magics;
    			if(allEnemy)bitmap = magics2;
    			w = bitmap.getWidth();
    			h = bitmap.getHeight();
    			src2 = new Rect(0, 0, w, h);
    			dst2 = new Rect(width/4-1, top_bottom, width, height);
    			canvas.drawBitmap(bitmap, src2, dst2, null);
			}

            // Every magic the player cannot cast now is covered again in dark, on top of the board
            // image.
            if (active) {
                Paint paintbox = new Paint();
                paintbox.setColor(Color.argb(166, 0, 0, 0));

                for (i = 45; i < 66; i++) {
                    Rect rectM = getRectMagicActive(i);
                    if (rectM !=  null) {
                        canvas.drawRect(rectM, paintbox);
                    }
                }
            }

			// Ranges 3 and 4 are the ones sent with a party target. With a member selected, the
			// middle board row is covered by a band showing Magics.getMagicAndStatus for that
			// member.
			boolean friendship = false;
			if(Magics.getMagicRange(select_magic) == 3 || Magics.getMagicRange(select_magic) == 4)friendship = true;
			if(selectPlayer && friendship){
				Paint paintw = new Paint();
				paintw.setColor(Color.argb(166, 0, 0, 0));
				int ybase = (height-top_bottom)/3;
				canvas.drawRect(new Rect(width/4-1, ybase+top_bottom, width, ybase*2+top_bottom), paintw);
				paint.setColor(Color.argb(255, 255, 255, 255));  
		    	paint.setTextSize(width/24);
				canvas.drawText(Magics.getMagicAndStatus(select_magic,selectP), width/4-1, width/24*2+top_bottom+ybase, paint);
			}
			
			// The animated cursor marks the chosen command. Each command pair is height / 15 * 2
			// tall and starts height / 40 from the top, so pair 4 sits at 4 * yh + yp.
			int yh = height/15*2;
			int yp = height/40;
			int yl = (yLevel/2);
			int c = (BattleAct.handleC/2)%13;
			bitmapP = getIcon004(c);
				
			w = bitmapP.getWidth();
			h = bitmapP.getHeight();
			src1 = new Rect(0, 0, w, h);
			dst1 = new Rect(0, yl*yh+yp, width/4, (yl+1)*yh+yp);
    		canvas.drawBitmap(bitmapP, src1, dst1, null);
    	}

		// Outside pairs 4 and 5, a positive counter becomes -2 and a negative one keeps falling. A
		// tap on pair 6 can therefore tell that the board was open before.
		if((yLevel/2) != 4 && (yLevel/2) != 5 && BattleAct.movingP == false){
			if(magicSelectorCounter>0){
				magicSelectorCounter=-2;
			}else if(magicSelectorCounter<0){
				magicSelectorCounter--;
			}

			bitmapP = getPush00(BattleAct.handleC);
			w = bitmapP.getWidth();
			h = bitmapP.getHeight();
			src1 = new Rect(0, 0, w, h);
			// The action button is the right sixth of the screen, from height * 5 / 6 - wide - up
			// down to height * 5 / 6 - up, with wide = width / 6 and up = wide / 7. onTouchEvent
			// tests the same box. The button is drawn only when the wait is above 999, no fight
			// command is locked and no command bar is running.
			int wide = width/6;
			int up = wide/7;
			dst1 = new Rect(wide*5, height/6*5-wide-up, width, (height/6*5-up));
			if(TemporaryStatus.int2Array[0][25] > 999 && actionLock == false && commandActCounter == 0){
				canvas.drawBitmap(bitmapP, src1, dst1, null);
			}

			// When players1000Time minus handleC % 30 is below 15, the frame input is 0.
			// getPushSW00 reduces its input modulo 15, and only 10 to 14 choose the later frames.
			// The hand rises by height / 48 per step: handleC % 30 = 20 gives round 4 and a lift
			// of height / 12, while 25 to 29 give no lift.
			int round = TemporaryStatus.players1000Time-(BattleAct.handleC%30);
			if(round < 15)round = 0;
			bitmapP = getPushSW00(round);
			round = BattleAct.handleC%30;
			if(round >= 25)round = 0;
			else round = 24 - round;
			w = bitmapP.getWidth();
			h = bitmapP.getHeight();
			int hsw = height/6*5-wide/2-up;
			int hsw2 = height/48*round;
			src2 = new Rect(0, 0, w, h);
			dst2 = new Rect(wide*5, height/6*5-wide-up*3-hsw2, width, (hsw-hsw2));
			
			if(TemporaryStatus.int2Array[0][25] > 999 && actionLock == false && commandActCounter == 0){
				canvas.drawBitmap(bitmapP, src2, dst2, null);
			}
		}

		// && binds tighter than ||, so this reads as (pair 4 and touchMB >= 0) or touchMB < -550.
		// After a cast the highlight therefore stays, at the cell held in previous_tMB.
		if((yLevel/2) == 4 && touchMB >= 0 || touchMB < -550){
			bitmapP = getEfq003(BattleAct.handleC);
			w = bitmapP.getWidth();
			h = bitmapP.getHeight();
			src1 = new Rect(0, 0, w, h);
			int[] m = getMSEXY();
			dst1 = new Rect(m[0], m[1], m[2], m[3]);
			if(TemporaryStatus.int2Array[0][25] > 999 && available){
				Paint paintR = new Paint();
	    		paintR.setStyle(Paint.Style.FILL);
	    		paintR.setColor(Color.argb(133, 255, 255, 255));
	    		canvas.drawRect(dst1, paintR);
				canvas.drawBitmap(bitmapP, src1, dst1, null);
				magic_push = true;
			}else{
				magic_push = false;
			}
		}else{
			magic_push = false;
		}

		// The consumables row shows on pair 6 when the push cue was absent in the last frame, the
		// wait has reached 1000, magMove[0] is 0 or less, and more than 15 ticks have passed since
		// the last cast. time is forced to 100 when no cast has happened.
		int waitO = TemporaryStatus.int2Array[0][25];
		int val = CommandReceiver.magMove[0];
		int time = BattleAct.handleC - pushMagPcounter;
		if(pushMagPcounter == 0)time = 100;
		if((yLevel/2) == 6 && magicPushMark == false && waitO >= 1000 && val <= 0 && time > 15){
			Paint pi = new Paint();
			pi.setStyle(Paint.Style.STROKE);
			pi.setStrokeWidth(2f);
			pi.setColor(Color.argb(155, 255, 255, 255));
			for(i = 0; i < 3 ; i++){
                // Slots hold the item codes at indices 18 to 20 of row 0. Codes 198 to 206 can be
                // used in battle and animate; the rest are shaded. Slot x is width / 4 + (width /
                // 7 + width / 14) * i, so with width 1400 the slots span 350-550, 650-850 and
                // 950-1150.
                int cons = TemporaryStatus.int2Array[0][i + 18];

                boolean battleUse = false;
                Log.i("BattleViewFront < " + i + " >", "########## consumables " + cons);
                Bitmap bmap = getConsumables(cons);
                if (cons >= 198 && cons <= 206) battleUse = true;

                int sbx = width / 8 * 2 + width / 7 * i + width / 14 * i;
                int ebx = width / 8 * 2 + width / 7 * (i + 1) + width / 14 * i;
                int sby = height - width / 7 * 2;
                int eby = height - width / 7 * 1;

				dst1 = new Rect(sbx, sby,ebx,eby);

                if (bmap != null) {

                    int valB = (BattleAct.handleC / 2) % 5;
                    if (!battleUse) valB = 0;

                    int wb = bmap.getWidth();
                    int hb = bmap.getHeight();

                    // The selected slot uses a src rect cropped by 6 pixels top-left and by 4 to 8
                    // bottom-right, depending on the tick. It also gets a pulsing frame a quarter
                    // of the first consumable bitmap wide.
                    if (i == selectConsumables) {
                        src1 = new Rect(6, 6, wb - (valB + 4), hb - (valB + 4));
                    } else {
					src1 = new Rect(0, 0, wb, hb);
				}
				canvas.drawBitmap(bmap, src1, dst1, null);
                }

				canvas.drawRect(dst1, pi);

                if (!battleUse) {
					Paint shadePaint = new Paint();
					shadePaint.setStyle(Paint.Style.FILL);
					shadePaint.setColor(Color.argb(133, 0, 0, 0));
					canvas.drawRect(dst1, shadePaint);
				}

				pi.setTextSize(18);
				canvas.drawText(Integer.toString(cons), sbx, sby, pi);

                if (i == selectConsumables) {
                    Paint selectFramePaint = new Paint();
                    selectFramePaint.setStyle(Paint.Style.STROKE);
                    selectFramePaint.setStrokeWidth(con.getBitmapCon(0).getWidth() / 4);
                    int v = (BattleAct.handleC / 2) % 8 * 10;
                    selectFramePaint.setColor(Color.argb(v + 180, v + 140, v + 100, 100));
                    canvas.drawRect(dst1, selectFramePaint);
                }
			}
		}

		// damageG 1 to 4 picks efd_004 down to efd_001 and puts the top-left corner at width / 3 -
		// width / 8 * (4 - damageG). With width 1200, damageG 2 gives 100 and damageG 4 gives 400,
		// so lower values cover more of the screen. Values above 3 also add a red circle at the
		// bottom right.
		if(BattleAct.damageG > 0){
			switch(BattleAct.damageG){
			case 1:
				bitmap = efd_004;
				break;
			case 2:
				bitmap = efd_003;
				break;
			case 3:
				bitmap = efd_002;
				break;
			case 4:
				bitmap = efd_001;
				break;
			default:
				bitmap = efd_001;
				break;
			}
			w = bitmap.getWidth();
			h = bitmap.getHeight();
			src1 = new Rect(0, 0, w, h);
			int xy = width/3-(width/8)*(4-BattleAct.damageG);
			int exy = width/6;
			dst1 = new Rect(xy, xy, width-exy, height-exy);
			canvas.drawBitmap(bitmap, src1, dst1, null);
			if(BattleAct.damageG > 3){
	    		paintBack.setColor(Color.argb(44, 255, 66, 66));
	    		canvas.drawCircle(width, height, width/2, paintBack);
			}
		}
		
   		
		paint.setColor(Color.argb(255, 255, 255, 255));
		paint.setTextSize(sp*3);
		// Lines starting with '$' are drawn white one pixel lower and then in red at the normal
		// spot. An empty line makes substring throw, and the catch ends the loop. sendString fills
		// the slots in order, so every line after an empty one is also empty.
		int bottom_texy = (height/6)*5+sp*4;
		try{
			for(int iy = 0 ; iy < 3 ; iy++){
				paint.setColor(Color.argb(255, 255, 255, 255));
				String first = logStr[iy].substring(0, 1);
				if(first.equals("$")){
					canvas.drawText(logStr[iy], width/4, bottom_texy-sp*4+(sp*4*iy)+1, paint);
					paint.setColor(Color.argb(255, 255, 99, 99));
				}
				canvas.drawText(logStr[iy], width/4, bottom_texy-sp*4+(sp*4*iy), paint);
			}
        }catch(Exception e){
		}
		paint.setColor(Color.argb(199, 255, 255, 255));
		// The wait value flickers golden once it reaches 1000. From event level 1500 on, it is
		// printed one sp higher.
		if(TemporaryStatus.int2Array[0][25] >= 1000){
			int msok = (BattleAct.handleC%8*4);
			paint.setColor(Color.argb(222, 222+msok, 199, 0));
		}
		paint.setTextSize(sp*6);
		String waitingValue = Integer.toString(TemporaryStatus.int2Array[0][25]);
		if(MainActivity.eventLevel < 1500){
            canvas.drawText(waitingValue, sp * 5, height - sp * 1, paint);
        }else{
            canvas.drawText(waitingValue, sp*5, height-sp*2, paint);
		}
		
		int playerR = CommandReceiver.reservations[0];
		// itemUse % 6 picks the frame (0 and 5 share ef_itemuse05). The frame is drawn on the
		// lower-right quarter only while a player command is reserved.
		if(BattleAct.itemUse > 0 && playerR != 0){
			bitmap = getEfi(BattleAct.itemUse%6);
			w = bitmap.getWidth();
			h = bitmap.getHeight();
			src1 = new Rect(0, 0, w, h);
			dst1 = new Rect(width/2, height/2, width, height);
			canvas.drawBitmap(bitmap, src1, dst1, null);
		}
		
			
		// questionTime runs from -6 to -1 before a question. Each step swaps in a q_effect frame
		// and grows the overflow s from 0 to width / 6, and reaching -1 sets q_eff_finish. Other
		// negative values use the first frame with s = width / 4. The run-away exit image goes on
		// top when BattleAct.runAway is set.
		if(BattleAct.questionTime < 0){
			int s = 0;
			switch(BattleAct.questionTime){
			case -6:
				bitmap = BitmapFactory.decodeResource(res, R.drawable.q_effect001);
				s = 0;
				break;
			case -5:
				bitmap = BitmapFactory.decodeResource(res, R.drawable.q_effect002);
				s = width/10;
				break;
			case -4:
				bitmap = BitmapFactory.decodeResource(res, R.drawable.q_effect003);
				s = width/9;
				break;
			case -3:
				bitmap = BitmapFactory.decodeResource(res, R.drawable.q_effect004);
				s = width/8;
				break;
			case -2:
				bitmap = BitmapFactory.decodeResource(res, R.drawable.q_effect005);
				s = width/7;
				break;
			case -1:
				bitmap = BitmapFactory.decodeResource(res, R.drawable.q_effect006);
				s = width/6;
				q_eff_finish = true;
				break;
			default:
				bitmap = BitmapFactory.decodeResource(res, R.drawable.q_effect001);
				s = width/4;
				break;
			}

			w = bitmap.getWidth();
			h = bitmap.getHeight();
			src1 = new Rect(0, 0, w, h);
			dst1 = new Rect(0-s, 0-s, width+s, height+s);
			canvas.drawBitmap(bitmap, src1, dst1, null);
			
			paint.setColor(Color.argb(66, 99, 33, 0));
			canvas.drawRect(dst1, paint);
			
			if(BattleAct.runAway){
				bitmap = e_runaway;
				w = bitmap.getWidth();
				h = bitmap.getHeight();
				src2 = new Rect(0, 0, w, h);
				dst2 = new Rect(0-s, 0-s, width+s, height+s);
				canvas.drawBitmap(bitmap, src2, dst2, null);
			}
		}

		
		// Red circle at BattleView's over-effect point. With magMove 6 its alpha is 73 and its
		// radius width / 2 + 20, so it fades and shrinks as magMove rises towards 16.
		if(BattleView.overEfeX > 0 && BattleView.overEfeY > 0){
			int m = CommandReceiver.magMove[BattleView.overEfeI];
			paint.setColor(Color.argb((16-m)*4+33, 255, 33, 33));
			canvas.drawCircle(BattleView.overEfeX, BattleView.overEfeY, width/2+(16-m)*2, paint);
		}



		// push001 to push005 cycle with handleC % 5, and the cue widens by a quarter of width / 14
		// per step of (handleC / 2) % 7. Drawing the cue is what sets magicPushMark, which
		// onTouchEvent needs before it casts from pair 6.
		if(select_magic > 0 && active){
			switch(BattleAct.handleC%5){
			case 0:
				bitmap = push001;
				break;
			case 1:
				bitmap = push002;
				break;
			case 2:
				bitmap = push003;
				break;
			case 3:
				bitmap = push004;
				break;
			case 4:
				bitmap = push005;
				break;
			}
			w = bitmap.getWidth();
			h = bitmap.getHeight();
			src1 = new Rect(0, 0, w, h);
			int sx = width/14;
			int sy = height/21;
			int wide = sx/4;
			int mm = BattleAct.handleC/2%7;
			wide *= mm;
			dst1 = new Rect(sx-wide,height-sy*4,sx+sx+wide, height-sy*2);
			canvas.drawBitmap(bitmap, src1, dst1, null);
			magicPushMark = true;
		}else{
			magicPushMark = false;
		}
		
		
		// While a command is reserved, the bar on the right rises each frame by a tenth of a third
		// of the height, coloured by getARGB. For magic ranges 0 and 1 it stops after 4 frames.
		// Clearing the reservation resets the counter, which lets the action button show again.
		if(playerR != 0){
			commandActCounter++;
			boolean draw = true;
			int by = (height/3)/10*commandActCounter;
			int bsx = width/20;
			int qbsx = width/80;
			Rect dst1BG = new Rect(bsx*19,height/3+0-by, bsx*20, height/3+0+height/3);

			int[] argb = getARGB(playerR);
			int range = Magics.getMagicRange(playerR);
			if((range == 0 || range == 1) && commandActCounter > 4)draw = false;

			if(draw){
				paint.setColor(Color.argb(argb[0], argb[1], argb[2], argb[3]));
				canvas.drawRect(dst1BG, paint);
                Rect dst2BG = new Rect(bsx * 19 + qbsx, height / 3 + 0 - by, bsx * 20 - qbsx, height / 3 + 0 + height / 3);
				paint.setColor(Color.argb(255, 0, 0, 0));
				canvas.drawRect(dst2BG, paint);
			}
		}else{
			commandActCounter = 0;
		}

		// Once finishThisAct passes 20, the full-screen defeated image covers everything drawn
		// before it.
		if(BattleAct.finishThisAct > 20){
			bitmap = BitmapFactory.decodeResource(res, R.drawable.defeated);
			w = bitmap.getWidth();
			h = bitmap.getHeight();
			Log.i("**************", "w : " + w + " /// h : " + h);
			src2 = new Rect(0, 0, w, h);
			dst2 = new Rect(0, 0, width, height);
			canvas.drawBitmap(bitmap, src2, dst2, null);
		}

		Paint ptex = new Paint();
		ptex.setStyle(Paint.Style.FILL);
		ptex.setColor(Color.argb(255, 255, 255, 255));
		ptex.setTextSize(width/28);
		if(MainActivity.english_mode)ptex.setTextSize(width/36);
		ArrayList<String> texStr = new ArrayList<String>();
		fsrc = new Rect();
		fdst = new Rect();
		bitmap = null;
		int t;
		int limit = 0;

		// Tutorial layers run only on whole tens: 10030 gives t = 1003, while 10031 gives -999 and
		// no t-based layer matches. The exact battleTutNum is still used in the tests that follow.
		t = TemporaryStatus.battleTutNum/10;

        if (TemporaryStatus.battleTutNum % 10 != 0) t = -999;

		// Step 1003 flashes the command panel, cycling through commands1 to commands3 and the
		// plain panel.
		if(t == 1003){
			Bitmap commandB = commandw;
			switch((BattleAct.handleC/2)%5){
				case 1:
					commandB = commands1;
					break;
				case 2:
					commandB = commands2;
					break;
				case 3:
					commandB = commands3;
					break;
			}
			int wC = commandB.getWidth();
			int hC = commandB.getHeight();
			Rect srcC = new Rect(0, 0, wC, hC);
			Rect dstC = new Rect(0, height/3, width/4, height);
			canvas.drawBitmap(commandB, srcC, dstC, null);
		}
		
		// These steps dim the right half of the screen, 1002 and 1005 dim the left half, and 4001
		// and 4002 tint the right half dark blue.
		if(t == 1001 || t == 1003 || t == 1008 || t == 1009 || t == 1010
				|| t == 1020|| t == 2002|| t == 2003|| t == 3001|| t == 3002|| t == 3003|| t == 3004
                || t == 3005) {
			paint.setColor(Color.argb(199, 0, 0, 0));
			Rect dstS = new Rect(width/2, 0, width, height);
			canvas.drawRect(dstS, paint);
		}
		if(t == 1002 || t == 1005){
			paint.setColor(Color.argb(199, 0, 0, 0));
			Rect dstS = new Rect(0, 0, width/2, height);
			canvas.drawRect(dstS, paint);
		}
		if(t == 4001 || t == 4002){
			paint.setColor(Color.argb(199, 0, 0, 99));
			Rect dstS = new Rect(width/2, 0, width, height);
			canvas.drawRect(dstS, paint);
		}

        boolean doubleTex = false;
        // Step 10040 tints the top half blue and switches the tutorial text to a red shadow. It
        // also draws the enemy marker again with the geometry saved in the enemy loop, so the
        // marker stays above the tint.
        if (TemporaryStatus.battleTutNum == 10040) {
            paint.setColor(Color.argb(133, 0, 0, 255));
            Rect dstS = new Rect(0, 0, width, height / 2);
            canvas.drawRect(dstS, paint);
            doubleTex = true;

            if (touchP == i003_i && i003_sx != 0 && i003_alive > 1) {
                bitmap = icon003;
                int c = (BattleAct.handleC / 3) % 4;
                if (c == 2) {
                    bitmap = icon003b;
                } else if (c == 3) {
                    bitmap = icon003c;
                }
                w = bitmap.getWidth();
                h = bitmap.getHeight();
                src1 = new Rect(0, 0, w, h);
                Rect dst22 = new Rect(i003_sx - i003_ww - i003_hm + i003_ww, height / 6 - i003_hm + i003_downY, i003_sx + i003_ww + i003_hm + i003_ww, height / 6 + i003_ww * 2 + i003_hm + i003_downY);
                canvas.drawBitmap(bitmap, src1, dst22, null);

                marker001 = true;
            }
        }

        // Step 20010 waits for q_eff_finish, set when the question transition ends, then moves to
        // 20020 and calls BattleAct.setHandleTut.
        if (TemporaryStatus.battleTutNum == 20010 && q_eff_finish) {
            TemporaryStatus.changeBT(20020);
            BattleAct.setHandleTut();
        }

		// Steps 3002 to 3004 and 4002 use their own images. These are placed from x = width * 5 /
		// 8, at a size of limit - width / 8, where limit = height / 8 + h is capped at height * 10
		// / 22.
		if(t == 3002 || t == 3003 || t == 3004 || t == 4002){
			bitmap = getTutBitmap(t);
		}


		if(t == 3002 || t == 3003 || t == 3004 || t == 4002){
			w = bitmap.getWidth();
			h = bitmap.getHeight();

			limit = height/8+h;
			if(limit > height*10/22)limit = height*10/22;
			fsrc = new Rect(0, 0, w, h);
			fdst = new Rect(width/2+width/8, height/8, width/2+limit, height/8+limit);
		}

		try {
			// Steps without a getTutBitmap image ask getBitmap, which also sets fsrc and fdst.
			// When neither has an image, the null bitmap throws inside the try, so texStr stays
			// empty and no text is drawn for that step.
			if(bitmap == null)bitmap= getBitmap(TemporaryStatus.battleTutNum);
			w = bitmap.getWidth();
			h = bitmap.getHeight();
			canvas.drawBitmap(bitmap, fsrc, fdst, null);
			texStr = Dummy.getWordTut(TemporaryStatus.battleTutNum);
		} catch (Exception e) {
		}
		// The text origin depends on the exact step; h and w are the sizes of the tutorial image
		// just measured.
		int baseX = getBaseX(TemporaryStatus.battleTutNum, w);
		int baseY = getBaseY(TemporaryStatus.battleTutNum, h, limit);
        // Lines are width / 22 apart. Each is drawn once as a shadow 1 pixel down-right (2 pixels
        // and dark red for step 10040) and then in white.
        for (int i2 =  0 ; i2 < texStr.size() ; i2++){

            if (doubleTex) {
                ptex.setColor(Color.argb(255, 122, 0, 0));
                canvas.drawText(texStr.get(i2), baseX + 2, baseY + 2 + (width * i2 / 22), ptex);
            } else {
                ptex.setColor(Color.argb(255, 0, 0, 0));
                canvas.drawText(texStr.get(i2), baseX + 1, baseY + 1 + (width * i2 / 22), ptex);
            }
            ptex.setColor(Color.argb(255, 255, 255, 255));
            canvas.drawText(texStr.get(i2), baseX, (width * i2 / 22) + baseY, ptex);
		}

		
		// glass effect for the first frames after the action button was pushed
		if(pushButtonStart>1000000){
			// n counts draws since the tap: 1 to 4 show glass01 to glass04, and from 5 on nothing
			// is shown.
			int n = pushButtonStart - 1000000;
			if(n < 5){
				switch(n){
				case 1:
					bitmap = glass01;
					break;
				case 2:
					bitmap = glass02;
					break;
				case 3:
					bitmap = glass03;
					break;
				case 4:
					bitmap = glass04;
					break;
				}
				// The glass is centred on the action button, at x = (wide * 5 + width) / 2, and
				// spans twice length, that is 1.25 screen widths.
				int length = width / 8 * 5;
				w = bitmap.getWidth();
				h = bitmap.getHeight();
				src1 = new Rect(0, 0, w, h);
				int wide = width / 6;
				int up = wide / 7;
				int push_cx = (wide * 5 + width) / 2;
				int push_cy = ((height / 6 * 5 - wide - up) + (height / 6 * 5 - up)) / 2;
				dst1 = new Rect(push_cx - length, push_cy - length, push_cx + length, push_cy + length);
				canvas.drawBitmap(bitmap, src1, dst1, null);
			}
			// These step changes run on every draw after an action tap, until resetPushButtonStart
			// sets the counter back to 0.
			if(TemporaryStatus.battleTutNum == 10050)TemporaryStatus.changeBT(10051);

            if (TemporaryStatus.battleTutNum == 10092) {
                TemporaryStatus.changeBT(10100);
                BattleAct.setHandleTut();
            }
		}
		
		// Shown on row pair 3 while eventLevel is below 1500, cycling six frames near the bottom
		// of the left column. skipButtonView records whether it was drawn, for the tap test.
		if(MainActivity.eventLevel < 1500 && (yLevel/2) == 3 ){
			switch(BattleAct.handleC%6){
			case 0:
				bitmap = skip_01;
				break;
			case 1:
				bitmap = skip_02;
				break;
			case 2:
				bitmap = skip_03;
				break;
			case 3:
				bitmap = skip_04;
				break;
			case 4:
				bitmap = skip_05;
				break;
			case 5:
				bitmap = skip_06;
				break;
			}

			dst1 = new Rect(0, height/12*9, width/4, height/12*11);
			w = bitmap.getWidth();
			h = bitmap.getHeight();
			src1 = new Rect(0, 0, w, h);
    		canvas.drawBitmap(bitmap, src1, dst1, null);

            skipButtonView = true;
        } else {
            skipButtonView = false;
        }
		
		// getBossEffect must run before highLight and n are read, because it is what stores them.
		bitmap = getBossEffect();
		int highLight = bossEF_highlight;
		int n = bossEF_n;
		
		if(highLight > 0){
			dst1 = new Rect(0, 0, width, height);
			w = bitmap.getWidth();
			h = bitmap.getHeight();
			// The src rect slides n / 3 to the right and n down inside the effect image, so the
			// changing n makes the rocks shake.
			src1 = new Rect(n/3 + 0, n + 0, n/3 + w, h + n);
			canvas.drawBitmap(bitmap, src1, dst1, null);
		}

	}
	
	/**
	 * Clears the marker flag and calls BattleAct.eyesSelFalse; reset002 sets the flag and calls
	 * handleM1Reset and eyesSelTrue instead.
	 */
	private static void reset001(){
		marker001 = false;
		BattleAct.eyesSelFalse();
	}
	private static void reset002(){
		marker001 = true;
		BattleAct.handleM1Reset();
		BattleAct.eyesSelTrue();
	}
	/**
	 * Drops the chosen magic and the fight lock. A yLevel of 12 or more (row pair 6 and up) goes
	 * back to 0.
	 */
	public static void reset003(){
		select_magic = 0;
        actionLock = false;
        if (yLevel >= 12) {
            yLevel = 0;
        }
    }
	
	// position of a magic on the 7x3 magic board
	private static int magicPosition(int num){
		// pos is row * 7 + column. Row 0 holds 45, 47, 49, 50, 54, 60 and 63; row 1 holds 46, 52,
		// 57, 58, 59, 64 and 65; row 2 holds 48, 51, 53, 55, 56, 61 and 62. This is the inverse of
		// the cell-to-skill switches in onTouchEvent. The name is only logged, and numbers outside
		// 45 to 65 return cell 0.
		int p = 0;
		String mn = "";
		boolean en = false;
		
		switch(num){
		case 45:
			mn = "リフューエル";
			if(en)mn = "Refuel";
			p = 0;
			break;
		case 46:
			mn = "ファイア";
			if(en)mn = "Fire";
			p = 0+7;
			break;
		case 47:
			mn = "フィックス";
			if(en)mn = "Fix";
			p = 1;
			break;
		case 48:
			mn = "ブレイクダウン";
			if(en)mn = "BreakDown";
			p = 7+7;
			break;
		case 49:
			mn = "ヒール";
			if(en)mn = "Heal";
			p = 2;
			break;
		case 50:
			mn = "ランアウェイ";
			if(en)mn = "RunAway";
			p = 3;
			break;
		case 51:
			mn = "リセット";
			if(en)mn = "Reset";
			p = 7+8;
			break;
		case 52:
			mn = "キルスイッチ";
			if(en)mn = "KillSwitch";
			p = 7+1;
			break;
		case 53:
			mn = "ツーストローク";
			if(en)mn = "TwoStroke";
			p = 7+9;
			break;
		case 54:
			mn = "フルリフューエル";
			if(en)mn = "FullRefuel";
			p = 4;
			break;
		case 55:
			mn = "エクスプロージョンプルーフ";
			if(en)mn = "ExplosionProof";
			p = 7+10;
			break;
		case 56:
			mn = "ポイゾニング";
			if(en)mn = "???";
			p = 7+11;
			break;
		case 57:
			mn = "ボム";
			if(en)mn = "Bomb";
			p = 7+2;
			break;
		case 58:
			mn = "クロスファイア";
			if(en)mn = "CrossFire";
			p = 7+3;
			break;
		case 59:
			mn = "ファイナルネイルインダコフィン";
			if(en)mn = "FinalNailInTheCoffin";
			p = 7+4;
			break;
		case 60:
			mn = "オーバーフロー";
			if(en)mn = "OverFlow";
			p = 5;
			break;
		case 61:
			mn = "ストレンジャー";
			if(en)mn = "???";
			p = 7+12;
			break;
		case 62:
			mn = "プレディクション";
			if(en)mn = "???";
			p = 7+13;
			break;
		case 63:
			mn = "レストア";
			if(en)mn = "Resore";
			p = 6;
			break;
		case 64:
			mn = "ヘル・スパーク";
			if(en)mn = "HellSpark";
			p = 7+5;
			break;
		case 65:
			mn = "パルス";
			if(en)mn = "???";
			p = 7+6;
			break;
		}
		
		Log.i("num: "+ num, "***mn: "+mn);
		return p;
	}
	
	/**
	 * Ignores the event action, so down, move and up are all handled alike, and always returns
	 * true to keep receiving the gesture. Regions are tested in order: skip button, consumable
	 * slots, question answers, left command column, magic board, action button and enemy
	 * targeting, party strip, and the card grid of the question view. One event can pass several
	 * tests, and every test uses geometry and flags stored by the last onDraw.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event){
        BattleAct.resetOperationTime();
		int touchx = (int)event.getX();
		int touchy = (int)event.getY();
        // During the first 150 ticks of event levels up to 1001, the coordinates are moved far
        // off-screen so no region matches.
        if (MainActivity.eventLevel <= 1001 && BattleAct.handleC <= 150) {
            touchx = 999999;
            touchy = -999999;
        }

        // available is recomputed only by a board tap, so any other touch leaves it false and the
        // cell highlight disappears.
        available = false;
		Log.i("BVF.onTouchEvent(" + event + ")", "### questionTime " + BattleAct.questionTime);

        int skipR = width / 4;
        int skipT = height / 12 * 9;
        // The skip box is the left quarter below height * 9 / 12. With a full wait it casts skill
        // 64 on target 9, calls TemporaryStatus.skipPower and moves to row pair 3 (yLevel 6). With
        // a partial wait it calls TemporaryStatus.noWaiting.
        if (MainActivity.eventLevel < 1500 && touchx < skipR && touchy > skipT && skipButtonView) {
            if (TemporaryStatus.int2Array[0][25] >= 1000) {
                BattleAct.turnOff();
                select_magic = 64;
                int target = 9;
                CommandReceiver.setMagicCommandByPlayer(4, select_magic, target);
                TemporaryStatus.skipPower();
                yLevel = 6;
            } else {
                TemporaryStatus.noWaiting();
            }
        }

        // The hit band runs from three to one seventh-width above the bottom, taller than the
        // drawn slots. Slots 0 and 1 also own the gap to their right: with width 1400, x 600
        // selects slot 0.
        if (BattleAct.selectMode == BattleAct.ITEM && touchy > height - ((width / 7) * 3) && touchy < height - ((width / 7) * 1)) {
            for (int i = 0; i < 3; i++) {
                int sbx = width / 8 * 2 + width / 7 * i + width / 14 * i;
                int ebx = width / 8 * 2 + width / 7 * (i + 1) + width / 14 * i;
                int right = 0;

                if (i != 2) right = width / 14;

                if (touchx >= sbx && touchx <= ebx + right) {
                    selectConsumables = i;
                }
            }
        }


        if (BattleAct.questionTime > 0) {
            // px is the seventh-width cell counted from width / 4. With width 1400, x 700 gives
            // (700 - 350) / 200 = 1, so the answer is 2. At event level 1006 only the correct
            // answer is taken; wrong taps are ignored.
            if (MainActivity.otsu4_mode && BattleAct.questionTime < 85 && touchx > width / 8 * 2 && touchy > height - (width / 7)) {
                int tx = touchx - width / 8 * 2;
                int px = tx / (width / 7);
                boolean f = false;
                if (MainActivity.eventLevel == 1006 && Basic.correctAnswer != px + 1) {
                    f = true;
                }
                if (!f) {
                    select_AofQuestion = px + 1;
                    BattleAct.finishQuestionTime();
                }
            }
        } else {

            if (BattleAct.movingP) {
                touchx = -999999;
                touchy = -999999;
            }
            boolean leftSide = false;
            // The left column is the left quarter below top_bottom. A value of 10 or more at index
            // 109 blocks it, and when nothing is reserved it sets yLevel 10 (pair 5).
            if (touchx < width / 8 * 2 && touchy > top_bottom) {
                if (TemporaryStatus.playerActive) leftSide = true;

                if (TemporaryStatus.int2Array[0][109] >= 10) {
                    leftSide = false;

                    if (CommandReceiver.reservations[0] == 0) {
                        yLevel = 10;
                    }
                }
            }
            if (leftSide) {
                // With height 1500, rows are 100 pixels tall: y 320 gives 3 (pair 1), and y 450
                // gives 4, which becomes 6 (pair 3). Row 5 becomes 7, so rows 4 and 5 never form
                // pair 2.
                yLevel = touchy / (height / 15);
                if (yLevel == 4 || yLevel == 5) yLevel += 2;

                int yL2 = yLevel / 2;
                long scb = System.currentTimeMillis() - baseT;
                Log.i("BattleViewFront", "### yL2 " + yL2 + " / scb " + scb);

                Log.i("!!!!!!!!!!!!!!!!!!!!", "BattleViewFront !!! mSC:" + magicSelectorCounter);
                // Casting from pair 6 needs a negative counter, meaning the board was opened and
                // then left, and a push cue drawn in the last frame. Targets: range 1 uses the
                // enemy in eTarget, 3 the selected member, 4 slot 0, and anything else 9. Every
                // magic this view sends uses command type 4.
                if (magicSelectorCounter < 0 && (yLevel / 2) == 6 && magicPushMark) {
                    Log.i("!!!!!!!!!!!!!!!!!", "BattleViewFront !!! yLevel:" + yLevel + " sm:" + select_magic);
                    BattleAct.turnOff();

                    int target = 9;
                    int range = Magics.getMagicRange(select_magic);
                    if (range == 1) {
                        target = BattleAct.eTarget;
                    } else if (range == 3) {
                        target = selectP;
                    } else if (range == 4) {
                        target = 0;
                    }

                    Log.e("BattleViewFront " + select_magic, "+++ target:" + target + " / range:" + range);

                    CommandReceiver.setMagicCommandByPlayer(4, select_magic, target);
                    yLevel = 6;



                    if (TemporaryStatus.battleTutNum == 30040) {
                        TemporaryStatus.changeBT(30041);
                    }

                    // Recording the tick hides the consumables row for the next 15 ticks.
                    pushMagPcounter = BattleAct.handleC;
                }

                // Leaving the magic pair clears the board selection. A touchMB below -550 survives
                // this reset, so the cell highlighted after a cast remains.
                if (yLevel / 2 != BattleAct.MAGIC) {
                    selectEnemy = false;
                    allEnemy = false;
                    mb_lost = false;
                    select_m = null;
                    select_m_type = -1;
                    if (touchMB > -550) {
                        touchMB = -1;
                    }
                    magic_push2 = false;
                    previous_tMB = -10;
                    previous_tMB_counter = 0;
                }
            } else {

                boolean magicBoard = false;

                Log.i("+m_push : " + magic_push, "+++m_push2 : " + magic_push2 + " selEne : " + selectEnemy);

                if ((yLevel / 2) == 4 && !magic_push2) {
                    magicBoard = true;
                }

                if (magicBoard && !selectEnemy) {

                    // previous_tMB_counter counts repeated taps while the stored cell stays the
                    // same; a different cell restarts it at 0.
                    if (previous_tMB != touchMB) {
                        previous_tMB_counter = 0;
                    } else {
                        previous_tMB_counter++;
                    }
                    previous_tMB = touchMB;

                    // Example with width 1400, height 1000 and top_bottom 300: a tap at (720, 600)
                    // gives column (720 - 350) / 150 = 2 and row 300 / 233 = 1, which is cell 9,
                    // skill 57. A num outside 0 to 20 leaves skill_num at 0.
                    int select_x = (touchx - width / 4) / ((width / 4 * 3) / 7);
                    int select_y = (touchy - top_bottom) / ((height - top_bottom) / 3);

                    int num = select_y * 7 + select_x;

                    String mn = "";
                    int skill_num = 0;
                    switch (num) {
                        case 0:
                            mn = "シールド";
                            skill_num = 45;
                            break;
                        case 1:
                            mn = "フィックス";
                            skill_num = 47;
                            break;
                        case 2:
                            mn = "セルフ・リフューエル";
                            skill_num = 49;
                            break;
                        case 3:
                            mn = "ランアウェイ";
                            skill_num = 50;
                            break;
                        case 4:
                            mn = "フル・リフューエル";
                            skill_num = 54;
                            break;
                        case 5:
                            mn = "オーバーフロー";
                            skill_num = 60;
                            break;
                        case 6:
                            mn = "レストア";
                            skill_num = 63;
                            break;
                        case 7:
                            mn = "ファイア";
                            skill_num = 46;
                            break;
                        case 8:
                            mn = "キルスイッチ";
                            skill_num = 52;
                            break;
                        case 9:
                            mn = "ボム";
                            skill_num = 57;
                            break;
                        case 10:
                            mn = "クロスファイア";
                            skill_num = 58;
                            break;
                        case 11:
                            mn = "ファイナルネイルインダコフィン";
                            skill_num = 59;
                            break;
                        case 12:
                            mn = "ヘル・スパーク";
                            skill_num = 64;
                            break;
                        case 13:
                            mn = "パルス";
                            skill_num = 65;
                            break;
                        case 14:
                            mn = "ブレイクダウン";
                            skill_num = 48;
                            break;
                        case 15:
                            mn = "リセット";
                            skill_num = 51;
                            break;
                        case 16:
                            mn = "ツーストローク";
                            skill_num = 53;
                            break;
                        case 17:
                            mn = "エクスプロージョンプルーフ";
                            skill_num = 55;
                            break;
                        case 18:
                            mn = "ポイゾニング";
                            skill_num = 56;
                            break;
                        case 19:
                            mn = "ストレンジャー";
                            skill_num = 61;
                            break;
                        case 20:
                            mn = "プレディクション";
                            skill_num = 62;
                            break;
                    }

                    // In English mode the name is swapped for its English label; several skills
                    // show "???".
                    if (MainActivity.english_mode) {
                        switch (skill_num) {
                            case 45:
                                mn = "Shield";
                                break;
                            case 46:
                                mn = "Fire";
                                break;
                            case 47:
                                mn = "Fix";
                                break;
                            case 48:
                                mn = "BreakDown";
                                break;
                            case 49:
                                mn = "SelfRefuel";
                                break;
                            case 50:
                                mn = "RunAway";
                                break;
                            case 51:
                                mn = "Reset";
                                break;
                            case 52:
                                mn = "KillSwitch";
                                break;
                            case 53:
                                mn = "TwoStroke";
                                break;
                            case 54:
                                mn = "FullRefuel";
                                break;
                            case 55:
                                mn = "ExplosionProof";
                                break;
                            case 56:
                                mn = "???";
                                break;
                            case 57:
                                mn = "Bomb";
                                break;
                            case 58:
                                mn = "CrossFire";
                                break;
                            case 59:
                                mn = "FinalNailInTheCoffin";
                                break;
                            case 60:
                                mn = "OverFlow";
                                break;
                            case 61:
                                mn = "???";
                                break;
                            case 62:
                                mn = "???";
                                break;
                            case 63:
                                mn = "Restore";
                                break;
                            case 64:
                                mn = "HellSpark";
                                break;
                            case 65:
                                mn = "???";
                                break;
                        }
                    }

                    int qa = BattleAct.questionTimeAfter;
                    // touchMB takes the cell only below the party strip, with no question
                    // aftermath running and no cast highlight pending.
                    if (touchy > top_bottom && qa <= 0 && touchMB > -550) {
                        touchMB = num;
                    }

                    // A positive value at index skill_num of row 0 means the player has that
                    // magic.
                    if (TemporaryStatus.int2Array[0][skill_num] > 0) {
                        this.available = true;
                    } else {
                        this.available = false;
                    }

                    // select_m joins name, MP cost and Magics.getWord text with line breaks.
                    // select_m_type records the board row, and range 0 sets allEnemy.
                    if (this.available && ((touchy > top_bottom) && qa <= 0)) {
                        this.select_m = mn + " " + "\n" + " /MP: " + Magics.getMagicPoint(skill_num) + " " + "\n" + Magics.getWord(skill_num) + " ";
                        this.select_m_type = 100 + (num / 7);
                        select_magic = skill_num;

                        int mrange = Magics.getMagicRange(select_magic);
                        if (mrange == 0) allEnemy = true;
                        else allEnemy = false;

                    }
                } else if ((!magicBoard || selectEnemy) && BattleAct.eyesSelector) {


                    boolean act = false;

                    int wide = width / 6;
                    int up = wide / 7;


                    // This is the same box as the action button drawn in onDraw. A tap in it sends
                    // the current command when BattleView.selC is non-zero, and otherwise just
                    // moves to pair 3.
                    if (touchx > wide * 5 && touchy > height / 6 * 5 - wide - up && touchy < (height / 6 * 5 - up)) {
                        act = true;

                        if (BattleView.selC != 0) {

                            if (BattleAct.selectMode == BattleAct.ITEM) {

                                // Codes 198, 202 and 206 become item commands 18, 19 and 20; 198
                                // and 206 target 9, and 202 keeps eTarget. Other codes are not
                                // sent. A sent item is removed from its slot, and setIU(10) and
                                // setMusicPlay(600) are called.
                                int cons = TemporaryStatus.int2Array[0][selectConsumables + 18];
                                int target = BattleAct.eTarget;

                                if (cons == 198) {
                                    cons = 18;
                                    target = 9;
                                } else if (cons == 202) {
                                    cons = 19;
                                } else if (cons == 206) {
                                    cons = 20;
                                    target = 9;
                                }

                                Log.i("=====================", "==== selectCons : " + selectConsumables);

                                if (cons >= 18 && cons <= 20) {
                                    CommandReceiver.setItemCommandByPlayer(6, cons, target);
                                    TemporaryStatus.lostItem(selectConsumables);

                                    BattleAct.setIU(10);

                                    BattleAct.setMusicPlay(600);
                                }

                            } else if (BattleAct.selectMode == BattleAct.FIGHT) {
                                // actionLock lets only the first tap send a fight command;
                                // resetActionLock or reset003 must clear it before the next.
                                if (actionLock == false) {
                                    BattleAct.turnOff();
                                    actionLock = true;
                                    CommandReceiver.setCommandByPlayer(BattleView.selC, BattleAct.eTarget);
                                    yLevel = 6;
                                }
                            }
                        } else {
                            yLevel = 6;
                        }
                        // Restarting the counter at 1000000 plays the four glass frames over the
                        // button in the next draws.
                        pushButtonStart = 1000000;
                    }

                    int alive = 0;
                    for (int i2 = 3; i2 < 8; i2++) {
                        int hp = TemporaryStatus.int2Array[i2][21];
                        if (hp > 0) alive++;
                    }
                    // With only one living enemy, the search runs even after an action tap. Ties
                    // keep the earlier enemy, because only a strictly smaller distance replaces
                    // it.
                    if ((!act || alive == 1)) {
                        int moreX = 0;
                        int dis = 9999;
                        int s = BattleView.enemyStandX.size();
                        for (int i2 = 0; i2 < s; i2++) {
                            int mx = Math.abs(touchx - BattleView.enemyStandX.get(i2));
                            if (mx < dis) {
                                moreX = i2;
                                dis = mx;
                            }
                            Log.i("BattleViewFront", "mx:" + mx + "  / dis:" + dis + "  / moreX:" + moreX);
                        }

                        // In item mode only taps in the lowest fifth move the marker; in other
                        // modes the lower half counts.
                        if (BattleAct.selectMode == BattleAct.ITEM) {
                            if (touchy > height * 4 / 5) {
                                touchP = moreX;
                            }
                        } else {
                            if (touchy > height / 2) {
                                touchP = moreX;
                            }
                        }
                    }
                }

                // Second cast path: a tap on the cell already held in touchMB sends that magic at
                // once.
                if (!magicBoard && magic_push2 && magicPushMark) {
                    int select_x = (touchx - width / 4) / ((width / 4 * 3) / 7);
                    int select_y = (touchy - top_bottom) / ((height - top_bottom) / 3);

                    int num = select_y * 7 + select_x;
                    if (num == touchMB) {
                        String mn = "";
                        int skill_num = -1;

                        switch (num) {
                            case 0:
                                mn = "リフューエル";
                                skill_num = 45;
                                break;
                            case 1:
                                mn = "フィックス";
                                skill_num = 47;
                                break;
                            case 2:
                                mn = "ヒール";
                                skill_num = 49;
                                break;
                            case 3:
                                mn = "ランアウェイ";
                                skill_num = 50;
                                break;
                            case 4:
                                mn = "フルリフューエル";
                                skill_num = 54;
                                break;
                            case 5:
                                mn = "オーバーフロー";
                                skill_num = 60;
                                break;
                            case 6:
                                mn = "レストア";
                                skill_num = 63;
                                break;
                            case 7:
                                mn = "ファイア";
                                skill_num = 46;
                                break;
                            case 8:
                                mn = "キルスイッチ";
                                skill_num = 52;
                                break;
                            case 9:
                                mn = "ボム";
                                skill_num = 57;
                                break;
                            case 10:
                                mn = "クロスファイア";
                                skill_num = 58;
                                break;
                            case 11:
                                mn = "ファイナルネイルインダコフィン";
                                skill_num = 59;
                                break;
                            case 12:
                                mn = "ヘル・スパーク";
                                skill_num = 64;
                                break;
                            case 13:
                                mn = "パルス";
                                skill_num = 65;
                                break;
                            case 14:
                                mn = "ブレイクダウン";
                                skill_num = 48;
                                break;
                            case 15:
                                mn = "リセット";
                                skill_num = 51;
                                break;
                            case 16:
                                mn = "ツーストローク";
                                skill_num = 53;
                                break;
                            case 17:
                                mn = "エクスプロージョンプルーフ";
                                skill_num = 55;
                                break;
                            case 18:
                                mn = "ポイゾニング";
                                skill_num = 56;
                                break;
                            case 19:
                                mn = "ストレンジャー";
                                skill_num = 61;
                                break;
                            case 20:
                                mn = "プレディクション";
                                skill_num = 62;
                                break;
                        }
                        Log.i("BattleViewFront", "if(num==touchMB) " + num + " / " + mn);
                        if (skill_num != -1) {
                            int magicRange = Magics.getMagicRange(skill_num);
                            BattleAct.turnOff();

                            int target = BattleAct.eTarget;
                            // Ranges 0 and 2 target 9, range 4 targets 0, and other ranges the
                            // enemy in eTarget.
                            if (magicRange == 0 || magicRange == 2) {
                                target = 9;
                            }
                            if (magicRange == 4) {
                                target = 0;
                            }

                            CommandReceiver.setMagicCommandByPlayer(4, skill_num, target);

                            // -555 keeps the highlight on previous_tMB and stops further board
                            // taps from being stored until something sets touchMB again.
                            touchMB = -555;
                            magic_push2 = false;


                            if (TemporaryStatus.battleTutNum == 30040) {
                                TemporaryStatus.changeBT(30041);
                            }
                        }
                    }
                }

                // top_right / 3 is one column: with width 900, top_right is 300, so x 250 picks
                // member 2.
                if (touchx < top_right && touchy < top_bottom && touchx > 0 && touchy > 0) {
                    selectP = touchx / (top_right / 3);
                }
            }
        }
        // Tutorial steps 10040 and 10050 force pair 3 after any touch.
        if(TemporaryStatus.battleTutNum == 10040 || TemporaryStatus.battleTutNum == 10050){
			yLevel = 6;
		}


		int otq = BattleAct.questionTime;
		// Outside otsu4 mode, taps during questionTime 1 to 49 with the card counter at 0 map to a
		// 6 x 3 grid. With width 1200 and height 600, (450, 350) gives area 1 * 6 + 2 = 8.
		// getTouchArea always receives the area, and startCounter runs only when the area is not
		// ChooseCardVersion.faceCard.
		if(!MainActivity.otsu4_mode && otq>0 && otq<50 && BattleQuestionView.open_counter==0){
			float box_w= width/6f;
			float box_h= height/3f;

			int area_x = (int)(touchx/box_w);
			int area_y = (int)(touchy/box_h);
			int touchArea = area_y*6+area_x;

            BattleQuestionView.getTouchArea(touchArea);

            if (touchArea != ChooseCardVersion.faceCard) {
                boolean available = true;

                if (available) {
                    BattleQuestionView.startCounter();
                    int face = ChooseCardVersion.blocksCards[ChooseCardVersion.faceCard];
                    int touch = ChooseCardVersion.blocksCards[touchArea];
                    if (touchArea != ChooseCardVersion.faceCard && face == touch) {
                    }
                }
            }

		}
		return true;
	}
	
	/**
	 * Picks the living enemy with the highest index, as its rank among the living enemies; touchP
	 * is unchanged when none is alive.
	 */
	public static void caseOfMissingEnemy(){
		// Example: with enemies 0, 2 and 4 alive, rank ends at 3 and touchP ends at 2.
		int rank = 0;
		for(int i = 0; i < 5 ; i++){
			int hp = TemporaryStatus.int2Array[i+3][21];
			if(hp > 0)touchP = rank++;
		}
	}

	public static void resetActionLock() {
		actionLock = false;
	}
	
	public static void resetYlevel(){
		yLevel = 0;
	}
	
	/**
	 * Adds one message from speaker whoC to the log; speakers 8 and up are ignored. Once
	 * Calculator.firstDamage is positive, the message is dropped while the unit at
	 * reservations[whoC] % 10 still has index 21 above 0. A message containing finalEnemyGone sets
	 * theEndOfBattle when no enemy row 3 to 7 is left. Non-empty messages get a "* " prefix for
	 * speakers 0 to 2 and "$ " otherwise, which onDraw paints red.
	 */
	public static void sendString(String s, int whoC){


		if(whoC < 8){
			try {
				// Any exception in this check, such as an index outside the arrays, keeps the
				// message unchanged.
				if(Calculator.firstDamage > 0){
					int hmvalue = CommandReceiver.reservations[whoC];
					int t = hmvalue%10;
					int ehp = TemporaryStatus.int2Array[t][21];
					if(ehp > 0){
						s = "";
					}
				}
			} catch (Exception e) {
			}
			
			String finalEnemyGone;
			if(MainActivity.english_mode){
				finalEnemyGone = "defunct";
			}else{
				finalEnemyGone = "倒れた";
			}
			// The word holds no regex special characters, so the .* pattern acts as a contains
			// test on a single-line message.
			if(s.matches(".*"+finalEnemyGone+".*")){
				int lives = 0;
				for(int i = 3; i < 8 ; i++){
					int hp = TemporaryStatus.int2Array[i][21];
					if(hp > 0)lives++;
				}
				if(lives <= 0){
	    			theEndOfBattle = true;
				}
			}
			// keep the last three log lines
			if(s.length() > 0){
				String tex = "";
				if(whoC < 3){
					tex = "* " + s;
				}else{
					tex = "$ " + s;
				}
				// With all three slots full, a fourth message drops logStr[0], moves the others up
				// and lands in logStr[2].
				if(logStr[0].length() == 0){
					logStr[0] = tex;
				}else if(logStr[1].length() == 0){
					logStr[1] = tex;
				}else if(logStr[2].length() == 0){
					logStr[2] = tex;
				}else{
					logStr[0] = logStr[1];
					logStr[1] = logStr[2];
					logStr[2] = tex;
				}
			}
		}
	}

	/**
	 * Ends the glass sequence and the tutorial step changes tied to it, and clears q_eff_finish
	 * for the next question.
	 */
	public static void resetPushButtonStart(){
		pushButtonStart = 0;
		q_eff_finish = false;
	}
	
	/**
	 * Returns the image for an exact tutorial step and also sets fsrc and fdst; other steps return
	 * null and leave the empty rects from onDraw. facesw is cut in thirds: most steps show the
	 * first third, 10100 the first two thirds, and 40010 the last third. Images sit at height / 8
	 * and at x = width * 5 / 8, or width / 8 for 10020, 10040 and 10050. All are unscaled except
	 * the 30010 door, drawn four times its size.
	 */
	private Bitmap getBitmap(int n){
		Bitmap bitmap = null;
		int w, h;

		if(n == 10010){
			bitmap = facesw;
			w = bitmap.getWidth();
			h = bitmap.getHeight();
			fsrc = new Rect(0, 0 , w/3, h);
			fdst = new Rect(width/2+width/8, height/8, width/2+width/8+w/3, height/8+h);
		}else if(n == 10020){
			bitmap = facesw;
			w = bitmap.getWidth();
			h = bitmap.getHeight();
			fsrc = new Rect(0, 0 , w/3, h);
			fdst = new Rect(width/8, height/8, width/8+w/3, height/8+h);
		}else if(n == 10030){
			bitmap = facesw;
			w = bitmap.getWidth();
			h = bitmap.getHeight();
			fsrc = new Rect(0, 0 , w/3, h);
			fdst = new Rect(width/2+width/8, height/8, width/2+width/8+w/3, height/8+h);
		}else if(n == 10040){
			bitmap = facesw;
			w = bitmap.getWidth();
			h = bitmap.getHeight();
			fsrc = new Rect(0, 0 , w/3, h);
			fdst = new Rect(width/8, height/8, width/8+w/3, height/8+h);
		}else if(n == 10050){
			bitmap = facesw;
			w = bitmap.getWidth();
			h = bitmap.getHeight();
			fsrc = new Rect(0, 0 , w/3, h);
			fdst = new Rect(width/8, height/8, width/8+w/3, height/8+h);
		}else if(n == 10080){
			bitmap = facesw;
			w = bitmap.getWidth();
			h = bitmap.getHeight();
			fsrc = new Rect(0, 0 , w/3, h);
			fdst = new Rect(width/2+width/8, height/8, width/2+width/8+w/3, height/8+h);
		}else if(n == 10090){
			bitmap = facesw;
			w = bitmap.getWidth();
			h = bitmap.getHeight();
			fsrc = new Rect(0, 0 , w/3, h);
			fdst = new Rect(width/2+width/8, height/8, width/2+width/8+w/3, height/8+h);
		}else if(n == 10100){
			bitmap = facesw;
			w = bitmap.getWidth();
			h = bitmap.getHeight();
			fsrc = new Rect(0, 0 , w/3*2, h);
			fdst = new Rect(width/2+width/8, height/8, width/2+width/8+w/3*2, height/8+h);
		}else if(n == 10200){
			bitmap = hp_bar;
			w = bitmap.getWidth();
			h = bitmap.getHeight();
			fsrc = new Rect(0, 0, w, h);
			fdst = new Rect(width/2+width/8, height/8, width/2+width/8+w, height/8+h);
		}else if(n == 20020){
			bitmap = facesw;
			w = bitmap.getWidth();
			h = bitmap.getHeight();
			fsrc = new Rect(0, 0 , w/3, h);
			fdst = new Rect(width/2+width/8, height/8, width/2+width/8+w/3, height/8+h);
		}else if(n == 20030){
			bitmap = icon_abn;
			w = bitmap.getWidth();
			h = bitmap.getHeight();
			fsrc = new Rect(0, 0 , w, h);
			fdst = new Rect(width/2+width/8, height/8, width/2+width/8+w, height/8+h);
		}else if(n == 30010){
			bitmap = magicLevelDoor;
			w = bitmap.getWidth();
			h = bitmap.getHeight();
			fsrc = new Rect(0, 0 , w, h);
			fdst = new Rect(width/2+width/8, height/8, width/2+width/8+w*4, height/8+h*4);
		}else if(n == 30050){
			bitmap = facesw;
			w = bitmap.getWidth();
			h = bitmap.getHeight();
			fsrc = new Rect(0, 0 , w/3, h);
			fdst = new Rect(width/2+width/8, height/8, width/2+width/8+w/3, height/8+h);
		}else if(n == 40010){
			bitmap = facesw;
			w = bitmap.getWidth();
			h = bitmap.getHeight();
			fsrc = new Rect(w*2/3, 0 , w, h);
			fdst = new Rect(width/2+width/8, height/8, width/2+width/8+w/3, height/8+h);
		}
		return bitmap;
	}
	
	/**
	 * Maps (handleC / 2) % 13 to cursor frames. 0 and 11 both give icon004b, while 3, 9, 10 and 12
	 * keep the base icon004.
	 */
	private Bitmap getIcon004(int c){
		Bitmap bitmapP = icon004;
		switch(c){
			case 0:
				bitmapP = icon004b;
				break;
			case 1:
				bitmapP = icon004c;
				break;
			case 2:
				bitmapP = icon004d;
				break;
			case 4:
				bitmapP = icon004e;
				break;
			case 5:
				bitmapP = icon004f;
				break;
			case 6:
				bitmapP = icon004g;
				break;
			case 7:
				bitmapP = icon004h;
				break;
			case 8:
				bitmapP = icon004i;
				break;
			case 11:
				bitmapP = icon004b;
				break;
		}
		return bitmapP;
	}
	
	/**
	 * Five-frame cycle of the action button; a negative c gives a negative remainder and keeps
	 * push001.
	 */
	private Bitmap getPush00(int c){
		Bitmap bitmap = push001;
		switch(c%5){
		case 0:
			bitmap = push001;
			break;
		case 1:
			bitmap = push002;
			break;
		case 2:
			bitmap = push003;
			break;
		case 3:
			bitmap = push004;
			break;
		case 4:
			bitmap = push005;
			break;
		}
		return bitmap;
	}
	/**
	 * Uses c % 15: 10 to 14 pick push002sw to push006sw, and every other value gives push001sw.
	 */
	private Bitmap getPushSW00(int c){
		Bitmap bitmap = push001sw;
		switch(c%15){
		case 10:
			bitmap = push002sw;
			break;
		case 11:
			bitmap = push003sw;
			break;
		case 12:
			bitmap = push004sw;
			break;
		case 13:
			bitmap = push005sw;
			break;
		case 14:
			bitmap = push006sw;
			break;
		}
		return bitmap;
	}
	/**
	 * Changes frame every 4 ticks: (c / 4) % 5 runs q_effect003 to q_effect006, holding 006 for
	 * two steps. Each call decodes its resource again.
	 */
	private Bitmap getEfq003(int c){
		Bitmap bitmap = push001;
		Resources res = this.getResources();
		switch(c/4%5){
		case 0:
			bitmap = BitmapFactory.decodeResource(res, R.drawable.q_effect003);
			break;
		case 1:
			bitmap = BitmapFactory.decodeResource(res, R.drawable.q_effect004);
			break;
		case 2:
			bitmap = BitmapFactory.decodeResource(res, R.drawable.q_effect005);
			break;
		case 3:
			bitmap = BitmapFactory.decodeResource(res, R.drawable.q_effect006);
			break;
		case 4:
			bitmap = BitmapFactory.decodeResource(res, R.drawable.q_effect006);
			break;
		}
		return bitmap;
		
	}
	/**
	 * onDraw passes itemUse % 6, so 0 and 5 give the same frame, ef_itemuse05.
	 */
	private Bitmap getEfi(int c){
		Bitmap bitmap = push001;
		Resources res = this.getResources();
		switch (c){
		case 0:
			bitmap = BitmapFactory.decodeResource(res, R.drawable.ef_itemuse05);
			break;
		case 1:
			bitmap = BitmapFactory.decodeResource(res, R.drawable.ef_itemuse01);
			break;
		case 2:
			bitmap = BitmapFactory.decodeResource(res, R.drawable.ef_itemuse02);
			break;
		case 3:
			bitmap = BitmapFactory.decodeResource(res, R.drawable.ef_itemuse03);
			break;
		case 4:
			bitmap = BitmapFactory.decodeResource(res, R.drawable.ef_itemuse04);
			break;
		case 5:
			bitmap = BitmapFactory.decodeResource(res, R.drawable.ef_itemuse05);
			break;
		}
		return bitmap;
	}

    /**
     * Maps item codes 183, 189, 195, 198, 202, 206, 212, 218, 222, 226, 230 and 234 to con bitmaps
     * 0 to 11, in that order. Any other code gives null, and onDraw then draws only the slot
     * frame.
     */
    private Bitmap getConsumables(int c) {
        Bitmap bmap = null;
        switch (c) {
            case 183:
                bmap = con.getBitmapCon(0);
                break;
            case 189:
                bmap = con.getBitmapCon(1);
                break;
            case 195:
                bmap = con.getBitmapCon(2);
                break;
            case 198:
                bmap = con.getBitmapCon(3);
                break;
            case 202:
                bmap = con.getBitmapCon(4);
                break;
            case 206:
                bmap = con.getBitmapCon(5);
                break;
            case 212:
                bmap = con.getBitmapCon(6);
                break;
            case 218:
                bmap = con.getBitmapCon(7);
                break;
            case 222:
                bmap = con.getBitmapCon(8);
                break;
            case 226:
                bmap = con.getBitmapCon(9);
                break;
            case 230:
                bmap = con.getBitmapCon(10);
                break;
            case 234:
                bmap = con.getBitmapCon(11);
                break;
        }

        return bmap;
    }

    /**
     * Left edge of the tutorial text: width / 2 + width / 48 for most steps, width / 48 for 10020
     * and 10050, and for 10040 just right of the face image (w / 3). Steps not listed get 0.
     */
    private static int getBaseX(int tut, int w) {
        int baseX = 0;

        switch (tut) {
            case 10010:
                baseX = width / 2 + width / 48;
                break;
            case 10020:
                baseX = width / 48;
                break;
            case 10030:
                baseX = width / 2 + width / 48;
                break;
            case 10040:
                baseX = width / 8 + w / 3 + width / 48;
                break;
            case 10050:
                baseX = width / 48;
                break;
            case 10080:
                baseX = width / 2 + width / 48;
                break;
            case 10090:
                baseX = width / 2 + width / 48;
                break;
            case 10100:
                baseX = width / 2 + width / 48;
                break;
            case 10200:
                baseX = width / 2 + width / 48;
                break;
            case 20020:
                baseX = width / 2 + width / 48;
                break;
            case 20030:
                baseX = width / 2 + width / 48;
                break;
            case 30010:
                baseX = width / 2 + width / 48;
                break;
            case 30020:
                baseX = width / 2 + width / 48;
                break;
            case 30030:
                baseX = width / 2 + width / 48;
                break;
            case 30040:
                baseX = width / 2 + width / 48;
                break;
            case 30050:
                baseX = width / 2 + width / 48;
                break;
            case 40010:
                baseX = width / 2 + width / 48;
                break;
            case 40020:
                baseX = width / 2 + width / 48;
                break;
        }
        return baseX;
    }

    /**
     * First text line, under the image: height / 8 + h + width / 24 for image steps, limit instead
     * of h for the getTutBitmap steps, and just width / 24 for 10040. For 30010 it uses twice h,
     * capped at 40% of the height. Example: height 800, width 1200 and h 200 give 100 + 200 + 50 =
     * 350.
     */
    private static int getBaseY(int tut, int h, int limit) {
        int baseY = 0;

        switch (tut) {
            case 10010:
                baseY = height / 8 + h + width / 24;
                break;
            case 10020:
                baseY = height / 8 + h + width / 24;
                break;
            case 10030:
                baseY = height / 8 + h + width / 24;
                break;
            case 10040:
                baseY = 0 + width / 24;
                break;
            case 10050:
                baseY = height / 8 + h + width / 24;
                break;
            case 10080:
                baseY = height / 8 + h + width / 24;
                break;
            case 10090:
                baseY = height / 8 + h + width / 24;
                break;
            case 10100:
                baseY = height / 8 + h + width / 24;
                break;
            case 10200:
                baseY = height / 8 + h + width / 24;
                break;
            case 20020:
                baseY = height / 8 + h + width / 24;
                break;
            case 20030:
                baseY = height / 8 + h + width / 24;
                break;
            case 30010:
                baseY = height / 8 + h * 2 + width / 24;

                if (baseY > height * 4 / 10) {
                    baseY = height * 4 / 10;
                }
                break;
            case 30020:
                baseY = height / 8 + limit + width / 24;
                break;
            case 30030:
                baseY = height / 8 + limit + width / 24;
                break;
            case 30040:
                baseY = height / 8 + limit + width / 24;
                break;
            case 30050:
                baseY = height / 8 + h + width / 24;
                break;
            case 40010:
                baseY = height / 8 + h + width / 24;
                break;
            case 40020:
                baseY = height / 8 + limit + width / 24;
                break;
        }
        return baseY;
    }

	/**
	 * Images for the t-based magic and defence steps; 3003 and 3004 share tut_magic02, and other
	 * values return null.
	 */
	private Bitmap getTutBitmap(int n){
		Bitmap bitmap = null;
		switch(n){
		case 3002:
			bitmap = tut_magic01;
			break;
		case 3003:
			bitmap = tut_magic02;
			break;
		case 3004:
			bitmap = tut_magic02;
			break;
		case 4002:
			bitmap = tut_def01;
			break;
		}
		return bitmap;
	}
	
	/**
	 * Colour of the command bar. i is (playerR % 1000) / 10: 18 to 20 give green, and values above
	 * 20 take Magics.getMagicColor, whose ranges 11-19, 21-29 and 31-39 give blue, red and yellow;
	 * anything else stays white. Alpha starts at 99 and rises 33 per frame, capped at 255 from
	 * frame 5 (264). Example: playerR 1195 gives i = 19, green.
	 */
	private static int[] getARGB(int playerR){
		
		int r = 255;
		int g = 255;
		int b = 255;
		
		int i = (playerR%1000)/10;
		
		int mc = -1;
		if(i > 20){
			mc = Magics.getMagicColor(i);
		}else if(i >= 18 && i <= 20){
			mc = 6000;
		}
		
		if(mc > 10 && mc < 20){
			r = 99; g = 99;
		}else if(mc > 20 && mc < 30){
			g = 66; b = 66;
		}else if(mc > 30 && mc < 40){
			r = 222; g = 222; b = 33;
		}else if(mc == 6000){
			r = 99; g = 177; b = 99;
		}
		
		
		int a = commandActCounter*33 + 99;
		if(a > 255)a = 255;
		
		int[] argb = {a, r, g, b};
		return argb;
	}
	
	/**
	 * Returns the highlighted cell as left, top, right, bottom: touchMB's column and row, or
	 * previous_tMB's once touchMB is below -550. Columns are width / 28 * 3 wide, matching the
	 * (width / 4) * 3 / 7 used elsewhere at width 1400, where both are 150.
	 */
	private static int[] getMSEXY(){
		int mx = touchMB%7;
		int my = touchMB/7;
		
		if(touchMB < -550){
			mx = previous_tMB%7;
			my = previous_tMB/7;
		}
		
		int[] m = new int[4];
		m[0] = width/4+width/28*3*mx;
		m[2] = width/4+width/28*3*(mx+1);
		m[1] = top_bottom + ((height-top_bottom)/3*my);
		m[3] = top_bottom+ (((height-top_bottom)/3)*(my+1));
		return m;
	}
	
	/**
	 * Picks the boss rock frame and shake offset for this tick and stores the level and offset in
	 * bossEF_highlight and bossEF_n, which onDraw reads straight after the call.
	 */
	private Bitmap getBossEffect(){
		Bitmap bitmap = null;
		int highLight = 0;
		int bossmaxhp;
		int bosshp;
		// The boss in enemy row 4 counts only while EventFieldView.flagE is 15010. Its index 21 in
		// tenths of index 3 below 4, 2 and 1 gives levels 1, 2 and 3, so 150 of 1000 gives 1 and
		// level 2. Otherwise the level is 0, the bitmap null, and onDraw skips the effect.
		if(EventFieldView.flagE == 15010){
			bossmaxhp = TemporaryStatus.int2Array[4][3];
			bosshp = TemporaryStatus.int2Array[4][21];
			if(bosshp*10/bossmaxhp < 4)highLight = 1;
			if(bosshp*10/bossmaxhp < 2)highLight = 2;
			if(bosshp*10/bossmaxhp < 1)highLight = 3;
			
		}
		// phase flips every 60 ticks. Level 1 shows ten frames of 6 ticks each, offset (n % 6) *
		// height / 15 and halved in phase 1. Levels 2 and 3 show six frames of 10 ticks, offset by
		// height / 48 or height / 38 per tick and doubled in phase 1. Example: level 1 at handleC
		// 75 is phase 1 with n 15, giving rock003 and height / 5 halved to height / 10.
		int phase = BattleAct.handleC%120/60;
		int n = BattleAct.handleC%60;
		if(highLight == 1){
			switch(n/6){
			case 0:
				bitmap = rock001;
				break;
			case 1:
				bitmap = rock002;
				break;
			case 2:
				bitmap = rock003;
				break;
			case 3:
				bitmap = rock004;
				break;
			case 4:
				bitmap = rock005;
				break;
			case 5:
				bitmap = rock006;
				break;
			case 6:
				bitmap = rock007;
				break;
			case 7:
				bitmap = rock008;
				break;
			case 8:
				bitmap = rock009;
				break;
			case 9:
				bitmap = rock010;
				break;
			}
			n = n%6*height/15;
			if(phase==1){
				n /= 2;
			}
		}else if(highLight == 2){
			switch(n/10){
			case 0:
				bitmap = rock001;
				break;
			case 1:
				bitmap = rock003;
				break;
			case 2:
				bitmap = rock005;
				break;
			case 3:
				bitmap = rock007;
				break;
			case 4:
				bitmap = rock009;
				break;
			case 5:
				bitmap = rock010;
				break;
			}
			n = n%10*height/48;
			if(phase==1){
				n *= 2;
			}
		}else if(highLight == 3){
			switch(n/10){
			case 0:
				bitmap = rockxx1;
				break;
			case 1:
				bitmap = rockxx3;
				break;
			case 2:
				bitmap = rockxx5;
				break;
			case 3:
				bitmap = rockxx7;
				break;
			case 4:
				bitmap = rockxx9;
				break;
			case 5:
				bitmap = rockx10;
				break;
			}
			n = n%10*height/38;
			if(phase==1){
				n *= 2;
			}
		}
		
		BattleViewFront.bossEF_highlight = highLight;
		BattleViewFront.bossEF_n = n;
		
		return bitmap;
	}

    /**
     * Returns f when status f of party member i applies, else -1. 11 tests index 5 below
     * StableStatus.getPlus12Status; 12 tests index 10 below int2Orijin; 13 to 18 test indices 103
     * to 108; 20 and 21 test the tens and units of index 109; 22 tests index 110; 23 and 25 test
     * the tens and units of index 102; 24 tests index 101. 26 tests index 14 at -999, int2Orijin
     * index 23 at EXHAUSTED or more, or StableStatus.weaponLoser.
     */
    private static int getFlag(int i, int f) {

        int flag = -1;
        if (f == 11) {
            if (TemporaryStatus.int2Array[i][5] < StableStatus.getPlus12Status(i, -1, -1, 5)) {
                flag = 11;
            }
        }
        if (f == 12) {
            if (TemporaryStatus.int2Array[i][10] < TemporaryStatus.int2Orijin[i][10]) {
                flag = 12;
            }
        }

        if (f == 13) {
            if (TemporaryStatus.int2Array[i][103] > 0) {
                flag = 13;
            }
        }

        if (f == 14) {
            if (TemporaryStatus.int2Array[i][104] > 0) {
                flag = 14;
            }
        }

        if (f == 15) {
            if (TemporaryStatus.int2Array[i][105] > 0) {
                flag = 15;
            }
        }

        if (f == 16) {
            if (TemporaryStatus.int2Array[i][106] > 0) {
                flag = 16;
            }
        }

        if (f == 17) {
            if (TemporaryStatus.int2Array[i][107] > 0) {
                flag = 17;
            }
        }

        if (f == 18) {
            if (TemporaryStatus.int2Array[i][108] > 0) {
                flag = 18;
            }
        }

        if (f == 19) {
            int e = TemporaryStatus.int2Array[i][109];
        }

        if (f == 20) {
            if (TemporaryStatus.int2Array[i][109] >= 10) {
                flag = 20;
            }
        }

        if (f == 21) {
            if (TemporaryStatus.int2Array[i][109] % 10 >= 1) {
                flag = 21;
            }
        }

        if (f == 22) {
            if (TemporaryStatus.int2Array[i][110] > 0) {
                flag = 22;
            }
        }

        if (f == 23) {
            if (TemporaryStatus.int2Array[i][102] >= 10) {
                flag = 23;
            }
        }

        if (f == 24) {
            if (TemporaryStatus.int2Array[i][101] >= 1) {
                flag = 24;
            }
        }

        if (f == 25) {
            if (TemporaryStatus.int2Array[i][102] % 10 >= 1) {
                flag = 25;
            }
        }

        if (f == 26) {
            if (TemporaryStatus.int2Array[i][14] == -999 || TemporaryStatus.int2Orijin[i][23] >= StableStatus.EXHAUSTED
                    || StableStatus.weaponLoser) {
                flag = 26;
            }
        }

        return flag;
    }

    /**
     * Places each status icon inside party column sxL to exL, within the top quarter; offsets are
     * multiples of sp. vertical moves only flag 11. A flag not listed gets an empty rect.
     */
    private static Rect getRectD(int flag, int sxL, int exL, int vertical, int sp, int i){
        Rect dst = new Rect();

        switch (flag) {
            case 11:
                int i1 = height / 4 - sp * 2 + sp * vertical;
                dst = new Rect(sp * 2 + sxL, 0 + sp * vertical, exL, i1);
                break;
            case 12:
                i1 = height / 4 - sp * 3;
                dst = new Rect(sp * 1 + sxL, 0, exL, i1);
                break;

            case 13:
                i1 = height / 4 - sp;
                dst = new Rect(sp * 2 + sxL, 0 + sp, exL + sp, i1);
                break;

            case 14:
                i1 = height / 4;
                dst = new Rect(sxL + sp, 0 + sp * 2, exL, i1);
                break;

            case 17:
                i1 = height / 4 - sp * 2;
                dst = new Rect(sxL, 0, exL - sp, i1);
                break;

            case 15:
                i1 = height / 4 - sp * 2;
                dst = new Rect(sxL, 0, exL - sp, i1);
                break;

            case 16:
                i1 = height / 4 - sp;
                dst = new Rect(sxL + sp, 0 + sp, exL, i1);
                break;

            case 18:
                // Flag 18 takes the top-left two thirds of the area from sxL + 2sp to exL + sp and
                // from sp to height / 4 - sp.
                int wx = exL + sp - (sxL + sp * 2);
                int hy = height / 4 - sp - sp;
                int i2 = sxL + sp * 2 + wx * 2 / 3;
                int i3 = 0 + sp + hy * 2 / 3;
                dst = new Rect(sxL + sp * 2, 0 + sp, i2, i3);
                break;

            case 19:
            case 20:
                int he = height / 8;
                int sp109 = sp;
                // While index 109 is 10 or more, every other block of 5 ticks makes the icon
                // taller (height / 6 instead of height / 8) and wider by half an sp.
                if ((BattleAct.handleC / 5) % 2 == 0) {
                    he = height / 6;
                    sp109 = sp * 3 / 2;
                }
                if (TemporaryStatus.int2Array[i][109] < 10) {
                    he = height / 8;
                    sp109 = sp;
                }

                dst = new Rect(sxL + sp, 0, exL + sp109, he);
                break;
            case 21:
                he = height / 8;
                sp109 = sp;
                dst = new Rect(sxL + sp, 0, exL + sp109, he);
                break;

            case 22:
                i1 = height / 4 - sp;
                dst = new Rect(sxL + sp, 0 + sp, exL, i1);
                break;

            case 23:
                i1 = height / 4 - sp;
                dst = new Rect(sxL - sp, 0 + sp * 2, exL + sp * 3, i1);
                break;

            case 24:
                i1 = height / 8;
                dst = new Rect(sxL + sp, 0, exL + sp, i1);
                break;

            case 25:
                i1 = height / 8;
                dst = new Rect(sxL + sp, 0, exL + sp, i1);
                break;

            case 26:
                i1 = height / 4;
                dst = new Rect(sxL, 0, exL, i1);
                break;
        }

        return dst;
    }

    /**
     * Stores the bitmap for a flag in bitmapF and returns its full source rect. When no bitmap is
     * chosen it leaves bitmapF untouched and returns an empty rect, which is why onDraw clears
     * bitmapF before each call. Flag 13 alternates two frames every 3 ticks.
     */
    private Rect getRectS(int flag, int i) {
        Rect src = new Rect();
        if(flag == 11){
            bitmapF = statuspd;
        }else if(flag == 12){
            bitmapF = statusmrd;
        }else if(flag == 13){
            bitmapF = status103a;
            if((BattleAct.handleC/3)%2==0){
                bitmapF = status103b;
            }
        }else if(flag == 14){
            bitmapF = status104;
        }else if(flag == 15){
            bitmapF = status105;
        }else if(flag == 16){
            bitmapF = status106;
        }else if(flag == 17){
            bitmapF = status107;
        }else if(flag == 18){
            bitmapF = status108;
        }else if(flag == 20){
            bitmapF = status109;
        }else if(flag == 21){
            bitmapF = status109d;
        }else if(flag == 22){
            bitmapF = status110;
        }else if(flag == 23){
            // blinks faster as the value drops
            boolean draw = true;
            // Example: a value of 500 hides the icon on every other block of 6 ticks, 100 hides it
            // on every other block of 2, and 1000 or more never hides it.
            if(TemporaryStatus.int2Array[i][102]<1000 && TemporaryStatus.int2Array[i][102]>=250){
                if((BattleAct.handleC/6)%2==0)draw = false;
            }else if(TemporaryStatus.int2Array[i][102]<250){
                if((BattleAct.handleC/2)%2==0)draw = false;
            }
            if(draw)bitmapF = status102s;
        }else if(flag == 24){
            bitmapF = status101;
        }else if(flag == 25){
            bitmapF = status102e;
        }else if(flag == 26){
            bitmapF = statussub;
        }

        if (bitmapF != null) {
            int w = bitmapF.getWidth();
            int h = bitmapF.getHeight();
            src = new Rect(0, 0, w, h);
        }
        return src;
    }

    /**
     * Later tests win: index 40 beats index 109, which beats 105, which beats 104. onDraw calls it
     * only when 104, 105 or 109 is set, so there it never returns null.
     */
    private Bitmap getBitmapLeftBottom() {
        Bitmap bitmap = null;

        if (TemporaryStatus.int2Array[0][104] > 0) {
            bitmap = status104;
        }
        if (TemporaryStatus.int2Array[0][105] > 0) {
            bitmap = status105;
        }
        if (TemporaryStatus.int2Array[0][109] >= 10) {
            bitmap = status109;
        }
        if (TemporaryStatus.int2Array[0][40] > 0) {
            bitmap = status40;
        }

        return bitmap;
    }

    // cover for magics that cannot be cast (not enough MP or above the magic level)
    private static Rect getRectMagicActive(int i) {
        Rect rect = null;

        int cmp = TemporaryStatus.int2Array[0][22] / 1000;
        int smp = Magics.getMagicPoint(i);
        int pos = magicPosition(i);
        int px = pos % 7;
        int py = pos / 7;
        // Example: 12000 at index 22 is 12 MP, so a magic costing 15 is covered. With magicLV 3,
        // every magic in columns 3 to 6 is covered whatever its cost.
        if (cmp < smp || px >= BattleAct.magicLV) {
            int pdx = ((width / 4) * 3 / 7) * px + width / 4;
            int pdy = ((height - top_bottom) / 3) * py + top_bottom;
            rect = new Rect(pdx, pdy, (width / 4) * 3 / 7 + pdx, (height - top_bottom) / 3 + pdy);
        }
        return rect;
    }
}
