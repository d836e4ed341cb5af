/*
 * Draws one 19x19 tile room of a generated dungeon as a custom Android View, together with the
 * player, a roaming enemy or scripted figures, a treasure-box zoom, a minimap, a compass and event
 * dialogue, and it also moves the player on each draw. onDraw is the hub: doFieldFirst lays the
 * square board out from the view size, tiles are drawn in two passes as perspective meshes whose
 * vertices come from RectXY, characters are drawn between the passes, and doPXPY then steps the
 * player toward the touched target (tx, ty) and runs room changes through setStartPosition. Nearly
 * all state is static, so it outlives the view and is read and written by MapAct, EventFieldView
 * and the event code; the full constructor resets it only when MainActivity.backField is false.
 * onTouchEvent sets the walking target, advances dialogue and opens the side screens, so the next
 * onDraw reacts to it.
 */
package zenvaria.game.ddd.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.R;
import zenvaria.game.ddd.StableStatus;
import zenvaria.game.ddd.battle.EncounterAnEnemy;
import zenvaria.game.ddd.items.Items;
import zenvaria.game.ddd.room.Conversations;
import zenvaria.game.ddd.room.RoomAct;

public class FieldView extends View {

	/**
	 * Snapshot of the whole view taken from the drawing cache. While it is null, onDraw sets renew
	 * and builds every tile as a mesh; once it exists and MapAct.handleC is nonzero and no zoom
	 * runs, onDraw copies it shifted by mx, my instead. Dialogue, faces and finger hints are drawn
	 * only while it is non-null (or drawSP is set).
	 */
	private Bitmap capture;
	private FieldView fvthis;
	private MapAct ma;
	private Dummy dm;
	/**
	 * Time of the last dialogue tap that onTouchEvent accepted; taps within 1200 ms of it are
	 * ignored, and the side screens open only 9000 ms after it.
	 */
	public static long time;
	private Conversations con;

	/**
	 * Player tile on the 19x19 grid, 0..18 on each axis; map strings are 361 characters indexed y
	 * * 19 + x. Across this class direction 0 means y + 1, 1 means x + 1, 2 means y - 1 and 3
	 * means x - 1.
	 */
	public static int px = 0;
	public static int py;
	/**
	 * Walking target tile set from touches; -1 and -999 both mean no target, and doPXPY steers
	 * only while tx or ty is 0 or more.
	 */
	protected static int tx;
	protected static int ty;
	/**
	 * Side of the square board in pixels, the smaller of the view's width and height; baseY holds
	 * the board's left x offset that centres it horizontally.
	 */
	protected static int length;
	private static int width;
	protected static int height;
	/**
	 * Set by onDraw once the typed-out text covers the whole current line, so the next accepted
	 * tap may advance the event.
	 */
	protected static boolean talkingEnd;
	/**
	 * Raised when the player steps onto an exit tile and cleared by checkAndDraw after it takes a
	 * new snapshot.
	 */
	private static boolean reCapture;
	protected static float textFont;
	protected static float fw;
	protected static float fh;
	protected static float w2;
	protected static float h2;
	protected static float baseY;
	/**
	 * Tile size in pixels. doFieldFirst sets length / 18, and onDraw recomputes length / (blocks -
	 * 1) with integer division when zoomed: length 1080 and treasureZoom 8 give edgeB 4, blocks 11
	 * and a tile of 108 px.
	 */
	protected static float blockL;
	/**
	 * Row height of the minimap in the right-hand margin, (width - length) / 2 / 7.
	 */
	private static float blockLMap;
	/**
	 * Time of the last room change; doPXPY starts the next exit walk only 2000 ms after it.
	 */
	private static long roomMoveTime;
	private static int prepx, prepy;
	/**
	 * Values of MapAct.handleC taken when walking starts; doPXPY moves the player only while
	 * startHC is above 0, and doFieldFirst ends the initial phase when localHC reaches startHC
	 * plus 14 or 16.
	 */
	private static int startHC;
	private static int localHC;
	/**
	 * True just after entering a room or restarting the walk; while set, exit tiles turn the
	 * player inward instead of starting a room change, and type 7 tiles stay passable.
	 */
	public static boolean initial;
	protected static int direction;
	protected static int southWalk = 0;
	/**
	 * Item id shown as the found treasure in the lower right; -1 means nothing to show.
	 */
	private static int treasureNumber;
	private static int walkingCounter = 0;
	/**
	 * Straight-line tile distance from player to target, computed by getAvailable only while
	 * nextArea is set and reused by its later near-exit turn check.
	 */
	private static double dis;
	/**
	 * Exit-walk counter. While above 0 it shifts the whole board one tile per step in the walking
	 * direction; doPXPY raises it and calls MapAct.moveArea at 18 and setStartPosition at 19.
	 */
	public static int nextAreaWalking = 0;
	private static long messageTimer;
	/**
	 * Set when the activity is being finished for an encounter or event; it blocks touches,
	 * treasure opening, new encounters and exit walks, and makes the screen flash.
	 */
	public static boolean closedMode;
	/**
	 * True once the player has reached an exit tile and the exit walk is running.
	 */
	private static boolean goal;
	/**
	 * Set by getAvailable when the target tile or its right neighbour is type 7, which relaxes the
	 * type 7 blocking rule.
	 */
	private static boolean nextArea;
	private static int resetCounter = 0;
	/**
	 * Visited tiles keyed ax * 100000 + ay * 10000 + x * 100 + y; room (2, 3), tile (5, 9) gives
	 * key 230509. Marked walkable tiles get an overlay.
	 */
	public static HashMap<Integer, Boolean> marking;
	public static boolean mapKeyGet = false;
	/**
	 * Enemy or NPC tile in the current room; its sprite covers a 2x2 block from here, 4x4 for
	 * monster type 3.
	 */
	public static int eneX;
	public static int eneY;
	private static int directionE = 0;
	protected static boolean enemyArea = false;
	/**
	 * Index of the room's enemy into RandomMapEditor.enemyPositions, EnemyMoving's tables and
	 * EncounterAnEnemy.monPattern.
	 */
	public static int enemyInRoom;
	public static boolean encount;
	protected static int mx;
	protected static int my;
	protected static int edgeB;
	protected static int block_mx;
	protected static int block_my;
	public static boolean treasureRoom;
	/**
	 * Zoom countdown. While above 0 the board shows only the central 19 - 2 * edgeB tiles as flat
	 * rectangles and walking stops. openTreasureBox lowers it by one per draw, and the draw that
	 * finds it at 1 awards the treasure.
	 */
	public static int treasureZoom = 0;
	protected static boolean drawE = false;
	/**
	 * Time when an event zoom started; openTreasureBox advances event level x500 three seconds
	 * later.
	 */
	private static double eventStartTime;
	private static boolean eventZoom = false;
	private static boolean npcMove = false;
	/**
	 * Pixel offsets of a scripted camera; when nonzero they replace mx, my and the tile offsets
	 * derived from them.
	 */
	private static int camera_x;
	private static int camera_y;
	/**
	 * MapAct.handleC when the current scripted event began; handleC - eventCounter gives the
	 * counter ticks elapsed, which drive fades and crowd movement.
	 */
	private static int eventCounter;
	/**
	 * Counter of doPXPY calls the player spends at a top or bottom edge in columns 7..11 without
	 * an exit walk; above 30 it forces one.
	 */
	private static int hamari = 0;
	private static int mapNum;
	protected static int autoMovingSP;
	/**
	 * sameXlineStep counts doPXPY calls while tx stays equal to sameXline; in room code 1010 the
	 * player may turn sideways only after 12.
	 */
	private static int sameXlineStep;
	private static int sameXline;
	/**
	 * Time of the last touch on the speed switch, which keeps it lit and fast-forwarding for 300
	 * ms.
	 */
	private static long push_sw_time;
	/**
	 * Counter getAvailable raises on every check; doPXPY re-aims the player at the target once it
	 * is above 1 and then clears it.
	 */
	private static int goAhead;

	/**
	 * Grid position of the scripted figure last placed by getDst2, used for its mesh when not
	 * zoomed.
	 */
	private static int enxField;
	private static int enyField;
	/**
	 * Number of consecutive doPXPY calls with the player on the same tile; from 5 on, steering and
	 * forced turns are suppressed.
	 */
	private static int staySteps;

	/**
	 * All sprite bitmaps are decoded once in the full constructor and reused on every draw.
	 */
	private Bitmap room01,speed_swt,speed_swf;
	private Bitmap finger01,finger02,finger03,player_info,p_info_eng;
	private Bitmap window01,face_001,face_00x,face_002,face_000;
	private Bitmap map0000f,map0000f1,map0000f2,map0000f3,map0000f4,
	map0001,map0002,map0003,map0003b,map0003f,
	map0003f_l0,map0003f_l1,map0003f_l2,map0003f_l3,
	map0003f_r0,map0003f_r1,map0003f_r2,map0003f_r3,
	map0004,map0004b,map0004c,map0004d, map0004f,
	map0004h,map0004bh,map0004ch,map0004dh,map0003_wh, map0003b_wh,
	map0004__wh,map0004b_wh,map0004c_wh,map0004d_wh;
	private Bitmap map0009;
	private Bitmap map_rock_f,map_rockpile,map_rock_in;
	private Bitmap map000a_a,map000a_b;
	private Bitmap map0003b_lt,map0003b_lb,map0003b_mt,map0003b_mb,map0003b_rt,map0003b_rb;
	private Bitmap map0003bo_lt,map0003bo_lb,map0003bo_mt,map0003bo_mb,map0003bo_rt,map0003bo_rb;
	private Bitmap map000k0,map000l0,map000m0,map000n0,
	map000o0,map000p0,map000q0,map000r0,
	map000s0,map000t0,map000u0,map000v0,
	map000w0,map000x0,map000y0,map000z0;
	private Bitmap map000x,map000ex,map000x1,map000x2,map000x3;
	private Bitmap tb001,tb001b,tb001c,tb001open01,tb001open02;
	private Bitmap bu_01,bu_02,bu_03,bu_04,bu_05,bu_06,bu_07,bu_08,bu_09,
	bu_10;
	private Bitmap efq_003,efq_004,efq_005,efq_006;
	private Bitmap d0201,d0202,d0203,d0204;
	private Bitmap d70xx;
	private Bitmap d90xx;


	/**
	 * Takes one snapshot when none exists and either RectXY.captureNum is above 0 or less than 3 s
	 * have passed since MapAct.startTime. It is skipped while a zoom runs, except at event levels
	 * 1100..1104, and every snapshot raises RectXY.captureNum.
	 */
	public void checkAndDraw(boolean bundled) {
		if (bundled) {
			boolean camera = false;
			if ( System.currentTimeMillis() - MapAct.startTime <3000)
				camera = true;
			if(capture == null &&  (RectXY.captureNum>0 || camera) ){
				int eve = MainActivity.eventLevel;
				if (treasureZoom == 0 || (eve >= 1100 && eve <= 1104) ) {
					drawCapture();
					reCapture = false;
					RectXY.plusCaptureNum();
				}
			}
		}
	}
	/**
	 * Turns the drawing cache on only long enough to read it into capture, so it is not kept
	 * between draws.
	 */
	private void drawCapture() {
		this.setDrawingCacheEnabled(true);
		capture = Bitmap.createBitmap(this.getDrawingCache());
		this.setDrawingCacheEnabled(false);
	}

	/**
	 * Loads RectXY's tables and every bitmap. Statics are reset to a fresh room entry (left edge,
	 * facing x + 1) only when not returning to the field, and event level 1001 then places the
	 * player at (8, 6) facing up.
	 */
	public FieldView(Context context, AttributeSet attrs) {
		super(context, attrs);

		ma = new MapAct();
		fvthis = this;
		dm = new Dummy(context);
		RectXY.set();

		// Returning with backField set keeps position, markings and the map key from the previous
		// visit.
		if (!MainActivity.backField) {
			px = 0;
			py = 9;
			tx = -1;
			ty = -1;
			southWalk = 0;
			nextArea = false;
			direction = 1;
			initial = true;
			goal = false;
			localHC = 0;
			startHC = 0;
			resetCounter  = 0;
			closedMode = false;
			mapKeyGet = false;
			treasureNumber = -1;
			treasureZoom = 0;
			eventZoom = false;
			directionE = 0;
			eneX = 6;
			eneY = 4;
			drawE = false;
			marking = new HashMap<Integer, Boolean>();
			autoMovingSP = 0;
		}
		if (MainActivity.eventLevel == 1001) {
			enemyArea = false;
			direction = 2;
			px = 8;
			py= 6;
			npcMove = false;
		}

		nextAreaWalking = 0;
		con = new Conversations(context);
		Resources res = this.getResources();

		room01 = BitmapFactory.decodeResource(res, R.drawable.room01);
		speed_swt = BitmapFactory.decodeResource(res, R.drawable.speed_switch_true);
		speed_swf = BitmapFactory.decodeResource(res, R.drawable.speed_switch_false32);
		finger01 = BitmapFactory.decodeResource(res, R.drawable.finger01);
		finger02 = BitmapFactory.decodeResource(res, R.drawable.finger02);
		finger03 = BitmapFactory.decodeResource(res, R.drawable.finger03);
		player_info = BitmapFactory.decodeResource(res, R.drawable.player_info);
		p_info_eng = BitmapFactory.decodeResource(res, R.drawable.player_info_eng);
		window01 = BitmapFactory.decodeResource(res, R.drawable.window01);
		face_000 = BitmapFactory.decodeResource(res, R.drawable.face_n00);
		face_001 = BitmapFactory.decodeResource(res, R.drawable.face_n01);
		face_002 = BitmapFactory.decodeResource(res, R.drawable.face_n02);
		face_00x = BitmapFactory.decodeResource(res, R.drawable.face_00x);
		map0000f = BitmapFactory.decodeResource(res, R.drawable.map0000f);
		map0000f1 = BitmapFactory.decodeResource(res, R.drawable.map0000f1);
		map0000f2 = BitmapFactory.decodeResource(res, R.drawable.map0000f2);
		map0000f3 = BitmapFactory.decodeResource(res, R.drawable.map0000f3);
		map0000f4 = BitmapFactory.decodeResource(res, R.drawable.map0000f4);
		map0001 = BitmapFactory.decodeResource(res, R.drawable.map0001);
		map0002 = BitmapFactory.decodeResource(res, R.drawable.map0002);
		map0003 = BitmapFactory.decodeResource(res, R.drawable.map0003);
		map0003b = BitmapFactory.decodeResource(res, R.drawable.map0003b);
		map0003f = BitmapFactory.decodeResource(res, R.drawable.map0003f);
		map0003f_l0 = BitmapFactory.decodeResource(res, R.drawable.map0003f_l0);
		map0003f_l1 = BitmapFactory.decodeResource(res, R.drawable.map0003f_l1);
		map0003f_l2 = BitmapFactory.decodeResource(res, R.drawable.map0003f_l2);
		map0003f_l3 = BitmapFactory.decodeResource(res, R.drawable.map0003f_l3);
		map0003f_r0 = BitmapFactory.decodeResource(res, R.drawable.map0003f_r0);
		map0003f_r1 = BitmapFactory.decodeResource(res, R.drawable.map0003f_r1);
		map0003f_r2 = BitmapFactory.decodeResource(res, R.drawable.map0003f_r2);
		map0003f_r3 = BitmapFactory.decodeResource(res, R.drawable.map0003f_r3);
		map0004 = BitmapFactory.decodeResource(res, R.drawable.map0004);
		map0004b = BitmapFactory.decodeResource(res, R.drawable.map0004b);
		map0004c = BitmapFactory.decodeResource(res, R.drawable.map0004c);
		map0004d = BitmapFactory.decodeResource(res, R.drawable.map0004d);
		map0004f = BitmapFactory.decodeResource(res, R.drawable.map0004f);
		map0004h= BitmapFactory.decodeResource(res, R.drawable.map0004h);
		map0004bh = BitmapFactory.decodeResource(res, R.drawable.map0004bh);
		map0004ch = BitmapFactory.decodeResource(res, R.drawable.map0004ch);
		map0004dh = BitmapFactory.decodeResource(res, R.drawable.map0004dh);
		map0003_wh  = BitmapFactory.decodeResource(res, R.drawable.map0003_wh);
		map0003b_wh = BitmapFactory.decodeResource(res, R.drawable.map0003b_wh);
		map0004__wh = BitmapFactory.decodeResource(res, R.drawable.map0004__wh);
		map0004b_wh = BitmapFactory.decodeResource(res, R.drawable.map0004b_wh);
		map0004c_wh = BitmapFactory.decodeResource(res, R.drawable.map0004c_wh);
		map0004d_wh = BitmapFactory.decodeResource(res, R.drawable.map0004d_wh);
		map0009 = BitmapFactory.decodeResource(res, R.drawable.map0009);
		map_rock_f = BitmapFactory.decodeResource(res, R.drawable.map_rock_f);
		map_rockpile = BitmapFactory.decodeResource(res, R.drawable.map_rockpile);
		map_rock_in = BitmapFactory.decodeResource(res, R.drawable.map_rock_in);
		map000a_a = BitmapFactory.decodeResource(res, R.drawable.map000a_a);
		map000a_b = BitmapFactory.decodeResource(res, R.drawable.map000a_b);
		map0003b_lt = BitmapFactory.decodeResource(res, R.drawable.map0003b_d_lt);
		map0003b_lb = BitmapFactory.decodeResource(res, R.drawable.map0003b_d_lb);
		map0003b_mt = BitmapFactory.decodeResource(res, R.drawable.map0003b_d_mt);
		map0003b_mb = BitmapFactory.decodeResource(res, R.drawable.map0003b_d_mb);
		map0003b_rt = BitmapFactory.decodeResource(res, R.drawable.map0003b_d_rt);
		map0003b_rb = BitmapFactory.decodeResource(res, R.drawable.map0003b_d_rb);
		map0003bo_lt = BitmapFactory.decodeResource(res, R.drawable.map0003b_d_lt_o);
		map0003bo_lb = BitmapFactory.decodeResource(res, R.drawable.map0003b_d_lb_o);
		map0003bo_mt = BitmapFactory.decodeResource(res, R.drawable.map0003b_d_mt_o);
		map0003bo_mb = BitmapFactory.decodeResource(res, R.drawable.map0003b_d_mb_o);
		map0003bo_rt = BitmapFactory.decodeResource(res, R.drawable.map0003b_d_rt_o);
		map0003bo_rb = BitmapFactory.decodeResource(res, R.drawable.map0003b_d_rb_o);
		map000k0 = BitmapFactory.decodeResource(res, R.drawable.map_k0);
		map000l0 = BitmapFactory.decodeResource(res, R.drawable.map_l0);
		map000m0 = BitmapFactory.decodeResource(res, R.drawable.map_m0);
		map000n0 = BitmapFactory.decodeResource(res, R.drawable.map_n0);
		map000o0 = BitmapFactory.decodeResource(res, R.drawable.map_o0);
		map000p0 = BitmapFactory.decodeResource(res, R.drawable.map_p0);
		map000q0 = BitmapFactory.decodeResource(res, R.drawable.map_q0);
		map000r0 = BitmapFactory.decodeResource(res, R.drawable.map_r0);
		map000s0 = BitmapFactory.decodeResource(res, R.drawable.map_s0);
		map000t0 = BitmapFactory.decodeResource(res, R.drawable.map_t0);
		map000u0 = BitmapFactory.decodeResource(res, R.drawable.map_u0);
		map000v0 = BitmapFactory.decodeResource(res, R.drawable.map_v0);
		map000w0 = BitmapFactory.decodeResource(res, R.drawable.map_w0);
		map000x0 = BitmapFactory.decodeResource(res, R.drawable.map_x0);
		map000y0 = BitmapFactory.decodeResource(res, R.drawable.map_y0);
		map000z0 = BitmapFactory.decodeResource(res, R.drawable.map_z0);
		map000x  = BitmapFactory.decodeResource(res, R.drawable.map000x);
		map000ex = BitmapFactory.decodeResource(res, R.drawable.map000ex);
		map000x1 = BitmapFactory.decodeResource(res, R.drawable.map000x1);
		map000x2 = BitmapFactory.decodeResource(res, R.drawable.map000x2);
		map000x3 = BitmapFactory.decodeResource(res, R.drawable.map000x3);
		tb001 = BitmapFactory.decodeResource(res, R.drawable.tb001);
		tb001b = BitmapFactory.decodeResource(res, R.drawable.tb001b);
		tb001c = BitmapFactory.decodeResource(res, R.drawable.tb001c);
		tb001open01 = BitmapFactory.decodeResource(res, R.drawable.tb001open01);
		tb001open02 = BitmapFactory.decodeResource(res, R.drawable.tb001open02);
		bu_01 = BitmapFactory.decodeResource(res, R.drawable.bu_01);
		bu_02 = BitmapFactory.decodeResource(res, R.drawable.bu_02);
		bu_03 = BitmapFactory.decodeResource(res, R.drawable.bu_03);
		bu_04 = BitmapFactory.decodeResource(res, R.drawable.bu_04);
		bu_05 = BitmapFactory.decodeResource(res, R.drawable.bu_05);
		bu_06 = BitmapFactory.decodeResource(res, R.drawable.bu_06);
		bu_07 = BitmapFactory.decodeResource(res, R.drawable.bu_07);
		bu_08 = BitmapFactory.decodeResource(res, R.drawable.bu_08);
		bu_09 = BitmapFactory.decodeResource(res, R.drawable.bu_09);
		bu_10 = BitmapFactory.decodeResource(res, R.drawable.bu_10);
		efq_003 = BitmapFactory.decodeResource(res, R.drawable.q_effect003);
		efq_004 = BitmapFactory.decodeResource(res, R.drawable.q_effect004);
		efq_005 = BitmapFactory.decodeResource(res, R.drawable.q_effect005);
		efq_006 = BitmapFactory.decodeResource(res, R.drawable.q_effect006);
		d0201 = BitmapFactory.decodeResource(res, R.drawable.d0201);
		d0202 = BitmapFactory.decodeResource(res, R.drawable.d0202);
		d0203 = BitmapFactory.decodeResource(res, R.drawable.d0203);
		d0204 = BitmapFactory.decodeResource(res, R.drawable.d0204);
		d70xx = BitmapFactory.decodeResource(res, R.drawable.d70xx);
		d90xx = BitmapFactory.decodeResource(res, R.drawable.d90xx);
	}

	public FieldView(Context context) {
		super(context);
	}

	/**
	 * Caches the current room's map code; MapAct.ax, ay index RandomMapEditor.roomXY.
	 */
	protected void getMapNum() {
		mapNum = RandomMapEditor.roomXY[MapAct.ax][MapAct.ay];
	}

	/**
	 * Draws one frame in this order: layout, first tile pass with markings, walls, treasure box
	 * and plants, dead bodies, enemy look-ahead and chase, scripted figures, player and enemy
	 * sorted by row, second pass of wall tiles and the touch marker, the player step in doPXPY,
	 * text, minimap, compass and gold, then the event and dialogue overlays. Paint objects are
	 * built per frame.
	 */
	@SuppressLint("DrawAllocation")
	@Override public void onDraw(final Canvas canvas) {
		// No snapshot means this draw rebuilds the board from meshes; the flag is fixed here, so a
		// capture taken during the draw does not change it.
		boolean renew = false;
		if ( capture == null)
			renew = true;

		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(1.0f);
		paint.setColor(Color.argb(255, 255, 255, 255));
		paint.setAntiAlias(true);

		// width and height are static, so other static helpers such as doFieldFirst read the size
		// of the last drawn view.
		width = getWidth();
		height = this.getHeight();
		doFieldFirst();

		if (baseY < 0.0f) {
			for( int a = 0; a < 19; a++){
				canvas.drawLine(baseY, blockL*a, baseY+length, blockL*a, paint);
			}
			for( int a = 0; a < 19; a++){
				canvas.drawLine(baseY+ blockL*a, 0, baseY+blockL*a, height, paint);
			}
		}

		// Index of the current room in the room grid, (xpillar + 1) * ay + ax; with xpillar 6, ax
		// 2, ay 3 it is 7 * 3 + 2 = 23.
		int arr = ((RandomMapEditor.xpillar+1)*MapAct.ay)+ MapAct.ax;
		// getMapData is called before reading mapD, which then holds the room's 361-character tile
		// string.
		MapData.getMapData(mapNum, arr);
		String map = MapData.mapD.get(mapNum);
		int blocks =19;
		edgeB = 0;
		// Zoom keeps the centre: treasureZoom 16 gives edgeB 0 and all 19 tiles, while
		// treasureZoom 4 gives edgeB 6 and 7 tiles per side.
		if (treasureZoom > 0) {
			edgeB = (16-treasureZoom) / 2;
			blocks -= edgeB * 2;
		}
		blockL = length / (blocks-1);
		openTreasureBox(arr);
		mx = 0;
		my = 0;
		int bl = (int)blockL;
		block_mx = 0;
		block_my= 0;
		// During an exit walk the scene slides against the walking direction by whole tiles, so
		// walking toward x + 1 moves the board left by nextAreaWalking tiles.
		if (nextAreaWalking > 0) {
			switch (direction) {
			case 0:	block_my = -nextAreaWalking; break;
			case 1:	block_mx = -nextAreaWalking; break;
			case 2:	block_my = nextAreaWalking; break;
			case 3:	block_mx = nextAreaWalking; break;
			}
			mx = block_mx * bl;
			my = block_my * bl;
		}
		// The camera overrides the exit slide; the tile offset is its pixel offset divided by the
		// tile size and truncated.
		if (camera_x != 0) {
			mx = camera_x;
			block_mx = camera_x / bl;
		}
		if (camera_y != 0) {
			my = camera_y;
			block_my = camera_y / bl;
		}
		int areaArray =( (RandomMapEditor.xpillar+1)*MapAct.ay)+ MapAct.ax;
		boolean firstD = false;
		if (MainActivity.eventLevel > 1000 && MainActivity.eventLevel < 1050)
			firstD = true;
		// With a snapshot and no zoom, the snapshot is reused as the background, so tiles without
		// renew are not redrawn below.
		if (!renew  && MapAct.handleC != 0 &&  capture != null && treasureZoom == 0 ) {
			Rect srcC= new Rect((int)baseY,0,(int)(baseY+length),this.getHeight() );
			Rect dstC= new Rect((int)baseY +mx,0+my,(int)(baseY+length) +mx,this.getHeight()+my);
			canvas.drawBitmap(capture, srcC, dstC, null);
			int cw = capture.getHeight();
			int ch = capture.getWidth();
		}
		// Visits blocks * blocks tiles; x and y are shifted by edgeB into the full grid and point
		// re-indexes the 19-wide string. With edgeB 4 and blocks 11, i = 0 is tile (4, 4) and
		// point 80.
		for (int i = 0; i < blocks*blocks; i++) {
			int x = i % blocks;
			int y = i / blocks;
			x +=edgeB;
			y +=edgeB;
			float sx = blockL * (x-edgeB) + baseY;
			float ex = blockL * (x + 1-edgeB) + baseY;
			float sy = blockL * (y-edgeB);
			float ey = blockL * (y + 1-edgeB);
			int point = i;
			if (treasureZoom > 0) {
				point = y * 19 + x;
			}

			int m = getMap(map.substring(point, point+1));
			// n numbers tiles in the shrunken grid and selects the wall variant through n % 4.
			int n = y * blocks + x;
			boolean edge = false;
			// Border tiles never get the alternate floor of the checkerboard.
			if (x==0 || x==18 || y==0 || y==18)
				edge = true;
			int b = RandomMapEditor.bf;
            Bitmap bitmap = getBitmap(m,b,x,y,edge,firstD,n);
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();

			Rect src = new Rect(0, 0, w, h);
			Rect dst = new Rect((int) sx +mx, (int) sy+my, (int) ex +mx, (int) ey+my);
			// Zoomed tiles are plain rectangles; otherwise only a renew draw adds the tile, as a
			// one-cell mesh whose eight vertex floats come from RectXY.getPoints.
			if (treasureZoom > 0)
				canvas.drawBitmap(bitmap, src, dst, null);
			if (renew) {
				float[] vers = RectXY.getPoints(block_mx+x,block_my+y,length, baseY);
				canvas.drawBitmapMesh(bitmap, 1, 1, vers, 0, null, 0, null);
			}
			// Same key layout as the marking map in doPXPY, so tiles walked there are found here.
			int rx = MapAct.ax * 100000;
			int ry = MapAct.ay * 10000;
			int roomx = x * 100;
			int roomy = y * 1;
			int key = rx+ry+roomx+roomy;
			// Visited marks show only on walkable types below 3 and only while the board is still
			// and unzoomed.
			if (marking.containsKey(key) && nextAreaWalking == 0
					&& treasureZoom == 0
					&& marking.get(key)
					&& m <3  ) {
    			bitmap = map000x;
    			float[] vers = RectXY.getPoints(block_mx+x,block_my+y,length, baseY);
    			canvas.drawBitmapMesh(bitmap, 1, 1, vers, 0, null, 0, null);
			}

			// EnemyMoving.route is indexed by the dungeon-wide tile number from getSA, not by the
			// room-local index.
			if (EnemyMoving.route[getSA(i)] > 0
					&& nextAreaWalking == 0
					&& treasureZoom == 0 ) {
    			bitmap = map000ex;
    			float[] vers = RectXY.getPoints(block_mx+x,block_my+y,length, baseY);
    			canvas.drawBitmapMesh(bitmap, 1, 1, vers, 0, null, 0, null);
			}

			boolean draw = false;

			// Wall overlays exist only for values 1..3; they are drawn on wall types 3 or 5 whose
			// tiles one or two rows below include a walkable one.
			if ( RandomMapEditor.wallD.containsKey(key)) {
				int value = RandomMapEditor.wallD.get(key);
				draw = true;
				switch ( value ) {
					case 1: bitmap = map000x1; break;
					case 2:	bitmap = map000x2; break;
					case 3:	bitmap = map000x3; break;
					default:draw = false; break;
				}
				// judgeFlat throws for the lowest rows or non-digit tiles; the catch leaves flat
				// false, so no overlay is drawn there.
				if ( draw && ( m == 3 || m == 5) ) {
					boolean flat = false;
					try{	flat = judgeFlat(x, y, map);
					}catch( Exception e ){
					}
					if (flat && renew) {
		    			float[] vers = RectXY.getPoints(block_mx+x,block_my+y,length, baseY);
		    			canvas.drawBitmapMesh(bitmap, 1, 1, vers, 0, null, 0, null);
					}
				}
			}

			// The treasure box sits on centre tile (9, 9); its sprite changes every 3 counter
			// ticks while the room still counts as a treasure room.
			if(x==9 && y==9 && m < 3 && RandomMapEditor.treasureBox.containsKey(areaArray)){
				switch (MapAct.handleC/3%3) {
				case 0:	bitmap = tb001; break;
				case 1:	bitmap = tb001b; break;
				case 2:	bitmap = tb001c; break;
				}
				// Later checks override earlier ones: a zoom above 7 shows the lid opening, a zoom
				// from 1 to 7 or an emptied room shows the open box.
				if (treasureZoom > 7)
					bitmap = tb001open01;
				if (treasureZoom>0 && treasureZoom < 8)
					bitmap = tb001open02;
				if (!treasureRoom)
					bitmap = tb001open02;
				if (treasureZoom > 0)
					canvas.drawBitmap(bitmap, src, dst, null);
				else{
	    			float[] vers = RectXY.getPoints(block_mx+x,block_my+y,length, baseY);
	    			canvas.drawBitmapMesh(bitmap, 1, 1, vers, 0, null, 0, null);
				}
			}

			// Overlay tiles (plants and the like); 120-123 also carry a second layer
			draw = false;
			con.getBitmapPlants(1);
			bitmap = getBitmap(m, 1);
			if (bitmap != null)
				draw = true;
			// Only types 120..123 have a second layer; getBitmap returns null for every other
			// type.
			Bitmap bitmap2 = getBitmap(m, 2);
			if (draw && renew) {
				float[] vers = RectXY.getPoints(block_mx+x,block_my+y,length, baseY);
				canvas.drawBitmapMesh(bitmap, 1, 1, vers, 0, null, 0, null);
			}
			if (m >= 120 && m <= 123) {
				Rect dstP = new Rect((int) sx +mx, (int) sy+my - (int)(blockL/2), (int) ex +mx, (int) ey+my - (int)(blockL/2));
				if (renew) {
					float[] vers = RectXY.getPoints(block_mx+x,block_my+y,length, baseY);
					canvas.drawBitmapMesh(bitmap2, 1, 1, vers, 0, null, 0, null);
				}
			}

		}

		// Event levels 1117 and 1118 move the player off the grid to tile (-1, -1).
		int x = px;
		int y = py;
		if (MainActivity.eventLevel == 1117 || MainActivity.eventLevel == 1118) {
			x = -1;
			y= -1;
		}
		// Characters cover 2x2 tiles and are lifted one tile so their feet stand on the tile row.
		float sx = blockL * (x - edgeB) + baseY;
		float ex = blockL * ((x+2) - edgeB) + baseY;
		float sy = blockL * (y - edgeB) - blockL;
		float ey = blockL * ((y+2) - edgeB) - blockL;
		Bitmap bitmap = con.getBitmapPlayerCharacter(10, 1, 1);
		int fa = ((RandomMapEditor.xpillar+1)*MapAct.ay)+ MapAct.ax;
		if (treasureZoom == 0) {
			// Dead bodies are stored as a room-local tile index: 100 gives tile (5, 5). The small
			// one spans 2x2 tiles, the large one 4x4 through getPoints16Blocks.
			if (RandomMapEditor.enemyDeadBody.containsKey(fa)) {

    			bitmap = d90xx;
    			int ra = RandomMapEditor.enemyDeadBody.get(fa);
    			int x2 = ra % 19;
    			int y2 = ra / 19;
    			float sx2 = blockL * x2 + baseY;
    			float ex2 = blockL * (x2+2) + baseY;
    			float sy2 = blockL * y2 - blockL / 2.0f;
    			float ey2 = blockL * (y2+2) - blockL / 2.0f;
    			int w = bitmap.getWidth();
    			int h = bitmap.getHeight();
    			Rect src = new Rect(0, 0, w, h);
    			Rect dst = new Rect((int) sx2 + mx, (int) sy2 + my, (int) ex2 + mx, (int) ey2 + my);
        		float[] vers = RectXY.getPoints4Blocks(block_mx+x2,block_my+y2,length, baseY);
        		canvas.drawBitmapMesh(bitmap, 1, 1, vers, 0, null, 0, null);

			}
			if (RandomMapEditor.enemyDeadBodyBig.containsKey(fa)) {

    			bitmap = d70xx;
    			int ra = RandomMapEditor.enemyDeadBodyBig.get(fa);
    			int x2 = ra % 19;
    			int y2 = ra / 19;
    			float sx2 = blockL * x2 + baseY;
    			float ex2 = blockL * (x2+4) + baseY;
    			float sy2 = blockL * y2 - blockL / 2.0f;
    			float ey2 = blockL * (y2+4) - blockL / 2.0f;
    			int w = bitmap.getWidth();
    			int h = bitmap.getHeight();
    			Rect src = new Rect(0, 0, w, h);
    			Rect dst = new Rect((int) sx2 + mx, (int) sy2 + my, (int) ex2 + mx, (int) ey2 + my);
        		float[] vers = RectXY.getPoints16Blocks(block_mx+x2,block_my+y2,length, baseY);
        		canvas.drawBitmapMesh(bitmap, 1, 1, vers, 0, null, 0, null);

			}
		}

		// Walking animation frame 0..3, advancing every 2 counter ticks.
		int t = (MapAct.handleC /2) % 4;
		bitmap = getBitmapPlayerCharacter(t);
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Rect src = new Rect(0, 0, w, h);
		// On an exit walk near the top or bottom edge the player rectangle is centred between
		// columns 8.5 and 10.5: (10 * baseY + 85 * blockL) / 10 = baseY + 8.5 tiles.
		if (nextArea && (py <2 || py >16) && x>6 && x<12) {
			sx = (10*baseY + 85*blockL)/10;
			ex = (10*baseY + 105*blockL)/10;
		}
		Rect dst = new Rect((int) sx +mx, (int) sy+my, (int) ex +mx, (int) ey+my);
		boolean go = false;

		// Finds this room in enemyPositions. Values above 50000 are stored with an offset of 50001
		// and set eneV to 90, and a match adds 10 and stops, so only an offset entry reaches 100.
		// Then the look-ahead checks five tiles ahead instead of two.
		int max = 6;
		int eneV = -999;
		for (int i = 0; i < 8; i++) {
			eneV = 0;
			int value = RandomMapEditor.enemyPositions[i];
			if (value > 50000) {
				value -= 50001;
				eneV = 90;
			}
			if (value == ((RandomMapEditor.xpillar+1)*MapAct.ay)+ MapAct.ax) {
				eneV +=10;
				break;
			}
		}
		if (eneV < 100)
			max = 3;
		// The enemy may step only if every tile ahead, up to max - 1, is clear. Types 3 and above
		// block, type 7 is passable only for eneV below 100, and the player's tile or the one
		// above it blocks. Enemy at (6, 4) facing x + 1 checks index 83 first.
		for (int i = 1; i < max; i++) {
			int num = eneY * 19 + eneX;
			int p = 0;
			switch (directionE) {
			case 0:	p = 19; break;
			case 1:	p = 1; break;
			case 2:	p = -19; break;
			case 3:	p = -1; break;
			}
			num += i * p;
			int m = 0;
			// Letter tile codes fail to parse and end the look-ahead like a wall.
			try{
				m = Integer.parseInt(map.substring(num, num+1));
				if (m >= 3 && (eneV >= 100 || m != 7))
					break;
			} catch(Exception e) {break;}
			int gox = num % 19;
			int goy = num / 19;
			if (gox == px && goy == py
				|| gox == px && goy == py-1
				)
				break;
			if (i==max-1)
				go = true;
		}

		Rect dstE = new Rect(0,0,0,0);
		Rect srcE = new Rect(0,0,0,0);
		Bitmap bitmap2 = con.getBitmapPlayerCharacter(10, 1, 1);
		// Event levels 1022..1031 draw the crowd and make the enemy code run without an enemy in
		// the room.
		boolean event = false;
		if (MainActivity.eventLevel >= 1022 && MainActivity.eventLevel <= 1031)
			event = true;
		// levelY counts ticks since the event began and raises the crowd; below level 1030 it is
		// forced to 0.
		int levelY = MapAct.handleC - eventCounter;
		boolean npcEvent = false;
		// In the event editor room at grid (3, 3) the room becomes an NPC scene: enemies and the
		// map key are cleared, and the first approach within 5 rows of the centre starts one zoom
		// from 16.
		if (RandomMapEditor.eventEditor
				&& MapAct.ax == 3
				&& MapAct.ay == 3) {
			npcEvent = true;
			enemyArea = false;
			mapKeyGet = false;
			if (!eventZoom) {
				if (Math.abs(9-py) < 5) {
					treasureZoom = 16;
					eventZoom = true;
				}
			}
		}

		// Steps the enemy only when the look-ahead cleared the way, then re-aims it.
		if (enemyArea || npcMove || event || npcEvent) {
			if (go)
			switch(directionE) {
				case 0:	eneY++; break;
				case 1:	eneX++; break;
				case 2:	eneY--; break;
				case 3:	eneX--; break;
			}
			// Above event level 1100 the position and facing come from EnemyMoving's tables, with
			// facings 0 and 2 swapped to this class's codes.
			if (enemyArea && MainActivity.eventLevel > 1100) {
				switch (EnemyMoving.roomD[enemyInRoom]) {
				case 0:	directionE = 2; break;
				case 1:	directionE = 1; break;
				case 2:	directionE = 0; break;
				case 3:	directionE = 3; break;
				}
				eneX = EnemyMoving.roomX[enemyInRoom];
				eneY = EnemyMoving.roomY[enemyInRoom];
			}
			// Closer than 4 tiles (Manhattan) with the board still starts an encounter by
			// finishing the activity. During levels 1018..1099 and 1119..1199 the enemy is removed
			// instead.
			int epx = Math.abs(px - eneX);
			int epy = Math.abs(py - eneY);
			if (epx + epy < 4 && !closedMode
					&& !npcMove && !event && !npcEvent && mx==0 && my==0) {
				if ( MainActivity.eventLevel > 1017 && MainActivity.eventLevel < 1100
						|| MainActivity.eventLevel > 1118 && MainActivity.eventLevel < 1200 )
					enemyArea = false;
				else {
					MapAct.finishActivity();
					closedMode = true;
					encount = true;
				}
			}
			// Jitters the measured gaps in a 15-step cycle so the chase wavers between axes; steps
			// 12..14 add nothing. For large enemies the ±3 steps fall back to ±2 or ±1: counter 10
			// gives 5, lowered to 4, so epy -= 2.
			int change = (MapAct.handleC/2) % 15;
			if (eneV > 99 && (change-2) % 3 == 0)
				change--;
			switch (change) {
			case 0:					epx++; break;
			case 1:					epx+=2; break;
			case 2:					epx+=3; break;
			case 3:					epy--; break;
			case 4:					epy-=2; break;
			case 5:					epy-=3; break;
			case 6:					epx--; break;
			case 7:					epx-=2; break;
			case 8:					epx-=3; break;
			case 9:					epy--; break;
			case 10:				epy-=2; break;
			case 11:				epy-=3; break;
			}
			// Below level 1100 the enemy faces along the axis with the larger jittered gap; ties
			// go vertical.
			if (MainActivity.eventLevel < 1100) {
				if (epy >= epx) {
					if (py > eneY) {
						directionE = 0;
					} else {
						directionE = 2;
					}
				}
				else {
					if (px > eneX) {
						directionE = 1;
					} else {
						directionE = 3;
					}
				}
			}
			// In the crowd event the facing alternates between 1 and 2 every 5 counter ticks until
			// level 1030, then stays 2.
			if (event) {
				directionE = 2;
				if (MapAct.handleC/5%2 == 0)directionE = 1;
				if (MainActivity.eventLevel < 1030)
					levelY = 0;
				else
					directionE = 2;
			}

			{

				int enx = eneX;
				int eny = eneY;

				// The enemy sprite rectangle is computed without edgeB, so it matches the board
				// only when not zoomed.
				sx = blockL * enx + baseY;
				ex = blockL * (enx+2) + baseY;
				sy = blockL * eny - blockL;
				ey = blockL * (eny+2) - blockL;

				t = ((MapAct.handleC+4) /2) % 4;
				int type = EncounterAnEnemy.monPattern[enemyInRoom];
				if (MainActivity.eventLevel < 1100)
					type = 0;

				// Monster type 3 spans 4x4 tiles.
				if (type == 3) {
					ex = blockL * (enx+4) + baseY;
					ey = blockL * (eny+4) - blockL;
				}

				bitmap2 = con.getBitmapMon(type, directionE, t);
				if (npcMove) {
					switch (t) {
						case 0: bitmap2 = d0201; break;
						case 1: bitmap2 = d0202; break;
						case 2: bitmap2 = d0203; break;
						case 3: bitmap2 = d0204; break;
						default: bitmap2 = d0201; break;
					}
				}
				int w2 = bitmap2.getWidth();
				int h2 = bitmap2.getHeight();
				Rect srcE2 = new Rect(0, 0, w2, h2);
				Rect dstE2 = new Rect((int) sx +mx, (int) sy+my, (int) ex +mx, (int) ey+my);
				// Types 0 and 2 are recoloured pixel by pixel on every draw; the NPC walk frames
				// are left as they are.
				int colorChange = 0;
				if ( type == 0)
					colorChange = 101;
				else if ( type == 2)
					colorChange = 102;
				if (npcMove)
					colorChange = 0;
				// Bitmaps from the decoder may be immutable, so a mutable ARGB_8888 copy is made
				// before setPixels.
				if (colorChange > 0) {
					if (!bitmap2.isMutable())
						bitmap2 = bitmap2.copy(Bitmap.Config.ARGB_8888, true);
					int[] pixels= new int[w2*h2];
					bitmap2.getPixels(pixels, 0, w2, 0, 0, w2, h2);
					pixels = getColorChange(w2, h2, colorChange, pixels);
			    	bitmap2.setPixels(pixels, 0 , w2, 0, 0, w2, h2);
				}
			}

		}
		// Draws 12 crowd figures in two staggered rows that rise by levelY. Even i sit at x = i +
		// 3, row 14, odd i at x = i + 1, row 12, and i = 11 at (13, 10). Rows stop at 4, at 5 for
		// columns 7 and 10, and at 6 for columns 8 and 9, leaving a gap in the middle.
		if (event) {
			for (int i = 0; i < 12; i++) {
				int enx = i + 3;
				if (i % 2 == 1)
					enx = i + 1;
				int eny;
				if (i % 2 == 0)
					eny = 14 - levelY;
				else
					eny = 12 - levelY;
				if (i == 11) {
					enx = 13;
					eny = 10 - levelY;
				}
				if (eny < 4)
					eny = 4;

				if ((enx == 8 || enx == 9) && eny < 6)
					eny = 6;
				if ((enx == 7 || enx == 10) && eny < 5)
					eny = 5;

				sx = blockL * enx + baseY;
				ex = blockL * (enx+2) + baseY;
				sy = blockL * eny - blockL;
				ey = blockL * (eny+2) - blockL;
				Rect dstE2 = new Rect((int) sx +mx, (int) sy+my, (int) ex +mx, (int) ey+my);
				int w2 = bitmap2.getWidth();
				int h2 = bitmap2.getHeight();
				Rect srcE2 = new Rect(0, 0, w2, h2);
    			float[] vers = RectXY.getPoints4Blocks(block_mx+enx,block_my+eny,length, baseY);
    			canvas.drawBitmapMesh(bitmap2, 1, 1, vers, 0, null, 0, null);
			}
		}
		// Event-editor scene: levels x517, x518 and x519 set the zoom to 4, 1 and 0. Below x520
		// the player faces up, standing on row 9 at x511 and on row 11 from x512.
		if (npcEvent) {
			int lowE = MainActivity.eventLevel % 1000;
			if (lowE == 517)
				treasureZoom = 4;
			if (lowE == 518)
				treasureZoom = 1;
			if (lowE == 519)
				treasureZoom = 0;
			if (lowE < 520)
				direction = 2;
			if (lowE == 511) {
				py = 9;
			}
			if (lowE >= 512) {
				py = 11;
			}

			// Layout is recomputed because the zoom may have just changed in this draw.
			blocks = 19;
			edgeB = 0;
			if (treasureZoom > 0) {
				edgeB = (16-treasureZoom) / 2;
				blocks -= edgeB * 2;
			}
			blockL = length / (blocks-1);

			// Three figures at columns from getDst2; the middle one uses monster type 666, the
			// others 555. After x518 only the middle one is drawn, as a dead body.
			for (int i = 0; i < 3; i++) {
				Rect dstE2 = getDst2(lowE, i);
				int type = 555;
				if (i==1)
					type = 666;
				if(lowE>518) {
					bitmap2 = d90xx;
				} else {
					bitmap2 = con.getBitmapMon(type, 0, t);
				}
				int w2 = bitmap2.getWidth();
				int h2 = bitmap2.getHeight();
				Rect srcE2 = new Rect(0, 0, w2, h2);
				if (lowE>518 && i!=1)
					continue;
				if (treasureZoom > 0)
    				canvas.drawBitmap(bitmap2, srcE2, dstE2, null);
    			else{
        			float[] vers = RectXY.getPoints4Blocks(enxField+block_mx, enyField+block_my, length, baseY);
        			canvas.drawBitmapMesh(bitmap2, 1, 1, vers, 0, null, 0, null);
				}

			}

		}

		// The sprite with the higher row is drawn last so it overlaps the other. Nothing is drawn
		// before the first snapshot exists unless closedMode is set.
		if (capture != null || closedMode) {
			if (treasureZoom > 0)
				canvas.drawBitmap(bitmap, src, dst, null);
    		else{
    			int type = EncounterAnEnemy.monPattern[enemyInRoom];
    			if (py > eneY) {
	    			if (enemyArea || npcMove) {

						if (type == 3) {
	                		float[] vers = RectXY.getPoints16Blocks(eneX+block_mx,eneY+block_my,length, baseY);
	                		canvas.drawBitmapMesh(bitmap2, 1, 1, vers, 0, null, 0, null);
						} else {
	                		float[] vers = RectXY.getPoints4Blocks(eneX+block_mx,eneY+block_my,length, baseY);
	                		canvas.drawBitmapMesh(bitmap2, 1, 1, vers, 0, null, 0, null);
						}
	    			}
	        		float[] vers = RectXY.getPoints4Blocks(px+block_mx,py+block_my,length, baseY);
	        		canvas.drawBitmapMesh(bitmap, 1, 1, vers, 0, null, 0, null);
    			} else {
	        		float[] vers = RectXY.getPoints4Blocks(px+block_mx,py+block_my,length, baseY);
	        		canvas.drawBitmapMesh(bitmap, 1, 1, vers, 0, null, 0, null);
	    			if (enemyArea || npcMove) {
						if (type == 3) {
	                		float[] vers2 = RectXY.getPoints16Blocks(eneX+block_mx,eneY+block_my,length, baseY);
	                		canvas.drawBitmapMesh(bitmap2, 1, 1, vers2, 0, null, 0, null);
						} else {
	                		float[] vers2 = RectXY.getPoints4Blocks(eneX+block_mx,eneY+block_my,length, baseY);
	                		canvas.drawBitmapMesh(bitmap2, 1, 1, vers2, 0, null, 0, null);
						}
	    			}
    			}
			}
		}

		// Second pass redraws wall tiles 5 and 6 after the characters so walls cover them. It
		// always walks the full 19x19 grid, shifted by edgeB like the first pass.
		for (int i = 0; i < 361; i++) {
			int ix = i % 19;
			int iy = i / 19;
			sx = blockL * (ix - edgeB) + baseY;
			ex = blockL * (ix + 1 - edgeB) + baseY;
			sy = blockL * (iy - edgeB);
			ey = blockL * (iy + 1 - edgeB);

			int m = getMapType(map.substring(i, i+1));
			int n = iy * 19 + ix;
			boolean draw = false;
			int b = RandomMapEditor.bf;
			int tp = 0;
			// Tile set group from RandomMapEditor.bf: below 4 is 1, 4..6 is 2, above 14 is 3, and
			// 7..14 stays 0, which uses the same variants as 3 in the wall code (bf 10 gives
			// map0004__wh).
			if (b < 4)tp = 1;
			if (b >3 && b < 7)tp = 2;
			if (b > 14)tp = 3;
			switch (m) {
			case 5:
				bitmap = map0003;
				draw = true;
				if (tp == 3)
					bitmap = map0003_wh;
				if (firstD)
					bitmap = map0003f;
				break;
			// Wall variants rotate with n % 4, where n is always the full 19-wide index in this
			// pass.
			case 6:
				if (n %4 == 0)
					if (tp==1)bitmap = map0004;
					else if (tp==2) bitmap = map0004h;
					else 	bitmap = map0004__wh;
				else if (n %4 == 1)
					if (tp==1)bitmap = map0004b;
					else if(tp==2) bitmap = map0004bh;
					else bitmap = map0004b_wh;
				else if (n %4 == 2)
					if (tp==1) bitmap = map0004c;
					else if (tp==2) bitmap = map0004ch;
					else bitmap = map0004c_wh;
				else
					if (tp==1)bitmap = map0004d;
					else if (tp==2) bitmap = map0004dh;
					else bitmap = map0004d_wh;
				if (firstD)
					bitmap = map0004f;
				draw = true;
				break;
			}

			w = bitmap.getWidth();
			h = bitmap.getHeight();
			Rect src1 = new Rect(0, 0, w, h);
			Rect dst1 = new Rect((int) sx +mx, (int) sy+my, (int) ex +mx, (int) ey+my);
			if(draw ) {
				if (treasureZoom > 0)
					canvas.drawBitmap(bitmap, src1, dst1, null);
				else{
	    			float[] vers = RectXY.getPoints(block_mx+ix,block_my+iy,length, baseY);
	    			canvas.drawBitmapMesh(bitmap, 1, 1, vers, 0, null, 0, null);
				}
			}
			// The touch target is marked with a 3-frame animation changing every 8 counter ticks,
			// and only when not zoomed.
			if (ix == tx && iy == ty) {
				switch(MapAct.handleC/8 % 3) {
				case 0:	bitmap = efq_004; break;
				case 1:	bitmap = efq_005; break;
				case 2:	bitmap = efq_006; break;
				}
				if (treasureZoom == 0) {
					float[] vers = RectXY.getPoints(block_mx+ix,block_my+iy,length, baseY);
					canvas.drawBitmapMesh(bitmap, 1, 1, vers, 0, null, 0, null);
				}
			}
		}
		// x, y is the drawn player position (-1, -1 in levels 1117 and 1118). doPXPY returns true
		// after a room change, so the old snapshot is dropped and the next draw rebuilds.
		if (doPXPY(x,y, map))
			capture = null;

		Paint paintTex = new Paint();
		paintTex.setStyle(Paint.Style.FILL);
		paintTex.setStrokeWidth(1.0f);
		paintTex.setColor(Color.argb(255, 255, 255, 255));
		paintTex.setAntiAlias(true);
		paintTex.setTextSize(blockL);

		// The treasure caption is hidden for event-editor levels x500..x529.
		boolean available = true;
		if (MainActivity.eventLevel % 1000 >= 500 && MainActivity.eventLevel % 1000 < 530 )
			available = false;
		if (treasureZoom > 0 && available) {
			paintTex.setStyle(Paint.Style.STROKE);
			paintTex.setStrokeWidth(2.0f);
			paintTex.setColor(Color.argb(166, 199, 199, 199));
			canvas.drawText("What the contents of a treasure box?",  blockL , blockL*8 , paintTex);
			paintTex.setStyle(Paint.Style.FILL);
			paintTex.setStrokeWidth(1.0f);
			paintTex.setColor(Color.argb(255, 255, 255, 255));
		}

		// Lists the temporary items by name, cut to six characters except "Black box"; item lookup
		// failures are swallowed.
		if (treasureZoom == 0) {
			try{
				for (int i = 0; i < RoomAct.publicTempo.size(); i++) {
					int getN = RoomAct.publicTempo.get(i);
					String itemStr = "";
					itemStr = itemStr + Items.getItemsData(getN);
					if (!itemStr.equals("Black box") && itemStr.length() > 6)
						itemStr = itemStr.substring(0,6);
					if (MainActivity.eventLevel >= 1100)
						canvas.drawText(itemStr, blockL, blockL*(i+4), paintTex);
				}
			}catch(Exception e ){}
			// The field value shows as "???" above 9.
			String bf = Integer.toString(RandomMapEditor.bf);
			if (RandomMapEditor.bf > 9)
				bf = "???";
			paintTex.setColor(Color.argb(255, 199, 144, 255));
			int endbase = (int)(blockL * 19+baseY);
			if (MainActivity.eventLevel > 1050)
				canvas.drawText("BF: "+ bf, endbase + blockL, blockL*15, paintTex );

			// Shows the found item in the lower right; the stored name is trimmed to the text
			// between its first character and the first comma.
			if(treasureNumber >= 0) {
				String mes = "宝箱には";
				if (MainActivity.english_mode)
					mes = "They found...";
				canvas.drawText( mes , endbase-blockL*3, blockL*17, paintTex );
				// Ids of 1111 and above are stored with an offset of 1111.
				int tre = treasureNumber;
				if ( tre >= 1111 )
					tre = tre - 1111;
				String str = Items.getItemsData(tre);
				int cut = str.indexOf(",");
				if (cut > 0)
					str = str.substring(1, cut);
				float xloc = endbase-blockL*3;
				// Long names start further left: a 12-character name starts 6 tiles left of the
				// board's right edge.
				if (str.length() > 9)
					xloc = endbase-blockL*(str.length() -6);
				canvas.drawText( str ,xloc,blockL*18, paintTex );
			}

			paintTex.setColor(Color.argb(255, 255, 255, 255));
			paintTex.setStyle(Paint.Style.STROKE);

			// The minimap needs the map key or the prologue, and shows outside event levels
			// 1000..1099.
			boolean visibleMap = false;
			if (mapKeyGet || RoomAct.prologue)
				visibleMap = true;

			if (visibleMap
					&& (MainActivity.eventLevel < 1000 || MainActivity.eventLevel >= 1100)) {

				int xp = RandomMapEditor.xpillar;
				int yp = RandomMapEditor.ypillar;
				int xyP[][] = RandomMapEditor.xyp;

				Paint pt = new Paint();
				pt.setStyle(Paint.Style.FILL);
				paintTex.setColor(Color.argb( 122, 255, 255, 255));
				paintTex.setStrokeWidth(FieldView.width / 260);
				canvas.drawRect(endbase, blockLMap, getWidth(), blockLMap *(yp+2), paintTex);
				paintTex.setColor(Color.argb( 255, 255, 255, 255));

				// The margin is split into xp + 1 columns. Each cell shows a dot and a line toward
				// the neighbour that xyp codes 0..3 name, using the same direction scheme as the
				// player.
				float blockW = (getWidth() - endbase)/(xp+1);
				for (int fy = 0; fy < yp; fy++) {
					for (int fx = 0; fx < xp; fx++) {
						float vx = blockW * (fx+1) + endbase;
						float vy = blockLMap * (fy+2);
						// Cells 2..4 on both axes stay hidden until the map key is found.
						if (mapKeyGet || fy < 2 || fy > 4 || fx < 2 || fx > 4)
							canvas.drawCircle(vx, vy, 2, paintTex);
						int value = xyP[fx][fy];
						Path path = new Path();
						path.moveTo(vx, vy);
						float evx = vx;
						float evy = vy;
						if (value == 0)
							evy-= blockLMap;
						else if (value == 1)
							evx+= blockW;
						else if (value == 2)
							evy+= blockLMap;
						else if (value == 3)
							evx-= blockW;
						if (mapKeyGet || fy < 2 || fy > 4 || fx < 2 || fx > 4){
							path.lineTo(evx, evy);
							canvas.drawPath(path, paintTex);
						}
					}
				}
				// The centre room cell is tinted green in the prologue once the key is found.
				if (RoomAct.prologue && mapKeyGet) {
					Paint cen = new Paint();
					cen.setColor(Color.argb(111, 99, 255, 99));
					cen.setStyle(Paint.Style.FILL);
					float csx = blockW * 3 + endbase;
					float csy = blockLMap * 4;
					float cex = blockW * 4 + endbase;
					float cey = blockLMap * 5;
					canvas.drawRect(csx, csy, cex, cey, cen);
				}

				// Prologue only: rooms whose box value is below 10000 get a yellow square whose
				// alpha pulses from 148 to 202.
				if (RoomAct.prologue) {
					int value = MapAct.handleC/2%10*6;
					paintTex.setColor(Color.argb(148 +value, 255, 222, 0));
					paintTex.setStyle(Paint.Style.FILL);
					for (int ry = 0; ry < yp+1; ry++) {
						for (int rx = 0; rx < xp+1; rx++) {
							int array = ry * (xp+1) + rx;
							if (RandomMapEditor.treasureBox.containsKey(array)
								&& RandomMapEditor.treasureBox.get(array) < 10000) {
								float b = blockW / 5;
								float csx = blockW * (rx+0) + endbase +b;
								float csy = blockLMap * (ry+1) +b;
								float cex = blockW * (rx+1) + endbase -b;
								float cey = blockLMap * (ry+2) -b;
								canvas.drawRect(csx, csy, cex, cey, paintTex);
							}
						}
					}
					paintTex.setStyle(Paint.Style.STROKE);
				}
				// The current room blinks, visible in alternating spans of 5 counter ticks.
				if (MapAct.handleC/5%2 == 0 && ( mapKeyGet || RoomAct.prologue) ) {
					paintTex.setColor(Color.argb(199, 222, 111, 66));
					float rx = blockW * MapAct.ax;
					float ry = blockLMap * MapAct.ay;
					canvas.drawRect(endbase+rx, blockLMap+ry
							, endbase+rx+blockLMap, blockLMap+ry+blockLMap
							, paintTex);
				}
			}
			Paint directionM = new Paint();
			directionM.setColor(Color.WHITE);
			directionM.setStyle(Paint.Style.STROKE);
			directionM.setStrokeWidth(FieldView.width/100);
			int widR = FieldView.width - endbase;
			int cirx = endbase + widR/2;
			int ciry = FieldView.height - widR/2;
			int rl = widR/2;
			// Compass angle is 360 - MapAct.nearA + 90, wrapped to 0..360; the needle's y is
			// subtracted because canvas y grows downward. nearA 0 gives 90 degrees and the needle
			// points up.
			int a = (360 - MapAct.nearA )+90;
			if (a > 360)
				a -= 360;
			double radian = ( a / 180.0D) * Math.PI;
			if (radian > 360)
				radian -= 360;
			double cx = rl * Math.cos(radian);
			double cy = rl * Math.sin(radian);
			if (MainActivity.eventLevel >= 1100) {
    			canvas.drawCircle(cirx, ciry, rl, directionM );
    			directionM.setStyle(Paint.Style.FILL);
    			canvas.drawLine(cirx, ciry, (int)(cirx+ cx), (int)(ciry - cy), directionM );
			}
		}
        // During closedMode a translucent grey covers the view on alternate pairs of counter
        // ticks.
        if ( closedMode) {
        	Paint paintFlash = new Paint();
        	paintFlash.setStyle(Paint.Style.FILL);
        	paintFlash.setColor(Color.argb(44, 199, 199, 199));
            if (MapAct.handleC/2%2 == 0) {
    			canvas.drawRect(0, 0, width, height, paintFlash);
            }
        }
		// Gold shown is the stored total plus gold gained on this map; drawing it twice, one pixel
		// apart, thickens the digits.
		if (treasureZoom == 0) {
			Paint pt = new Paint();
			pt.setStyle(Paint.Style.FILL);
			pt.setColor(Color.argb(188, 0, 0, 0));
			canvas.drawRect(baseY + length + blockL, length/2 + blockL*0, getWidth(), length/2 + blockL*2, pt);
			pt.setTextSize(blockL);
			pt.setColor(Color.argb(255, 222, 222, 33));
			String str = Integer.toString(Items.gold+MapAct.gainGold);
			canvas.drawText("GOLD", baseY+length + blockL*2, length/2 + blockL*1, pt);
			canvas.drawText(str, baseY+length + blockL*2, length/2 + blockL*2, pt);
			canvas.drawText(str, baseY+length + blockL*2+1, length/2 + blockL*2+1, pt);
		}

		String word = "";
		String str = "";

		Bitmap bm = face_001;

		// Face size and font size must be known before any dialogue is laid out.
		makeWHF();
		boolean notTalking = false;

	if (MainActivity.eventLevel > 1000 && MainActivity.eventLevel < 1500) {
		int el = MainActivity.eventLevel;
		boolean drawSP = false;

		// Levels 1010..1015 pan the camera up with the enemy, by at most 10 tiles.
		if (el >= 1010 && el < 1016) {
			int eny = -eneY;
			if (eny < -10)
				eny = -10;
			camera_y = (int) blockL * eny;
		}

		// Levels 1001..1067 take the face from dm and show dialogue only when it returns one;
		// 1001..1004 also show the pointing finger, moved to the centre at 1004.
		if (el >= 1001 && el <= 1067) {
			bm = dm.getB(el);

			if (bm != null)
				drawE  = true;
			else
				drawE  = false;
			if (el >= 1001 && el <= 1004)
			if ( capture != null ) {
				Bitmap finger = getFingerBmp();
				Rect srcF = new Rect(0, 0, finger.getWidth(), finger.getHeight());
				Rect dstF = new Rect( width/4*3, 0, width , width/4*1);
				if (el == 1004)
					dstF = new Rect( width/16*7, 0, width/16*11 , width/4*1);
				canvas.drawBitmap(finger, srcF, dstF, null);
			}
		}
		if (el == 1005) {
			drawE  = false;

		} else if (el == 1007) {
			direction = 2;
			px = 6;
			py = 14;
		} else if (el == 1008) {
			direction = 2;
			px = 6;
			py = 14;
		} else if (el == 1009) {
			direction =2;
			px = 6;
			py = 14;
		} else if (el == 1010 ) {
			npcMove = true;
			enemyArea = true;
		}

		// Level 1016 clears the scripted camera and NPCs and shows the info screen for 15 s after
		// messageTimer, with a countdown in tenths of a second: 5000 ms elapsed shows 100.
		if (el == 1016) {
			npcMove = false;
			enemyArea = false;
			camera_x = 0;
			camera_y = 0;
			drawE  = false;
			long timeCal = System.currentTimeMillis() - messageTimer;
			if(timeCal < 15000) {
				Bitmap bitw = player_info;
				if (MainActivity.english_mode)
					bitw = p_info_eng;
				w = bitw.getWidth();
				h = bitw.getHeight();
				Rect srcF = new Rect(0, 0, w, h);
				Rect dstF = new Rect(0, 0, width, height);
				canvas.drawBitmap(bitw, srcF, dstF, null);
				String str2 = Long.toString((15000-timeCal)/100);
				Paint localtex = new Paint();
				localtex.setStyle(Paint.Style.FILL);
				localtex.setColor(Color.argb(255, 122, 0, 0));
				localtex.setTextSize(width/30);
				canvas.drawText(str2, width - width/8, height -width/20 ,localtex);
			}

		} else if (el == 1017) {
			if ( capture != null ) {
				Bitmap finger = finger01;
				int value = (MapAct.handleC/3)%3;
				if (value == 1)
					finger = finger02;
				else if (value == 2)
					finger = finger03;
				// The finger shows during 80 of every 240 counter ticks.
				if ((MapAct.handleC/80)%3 == 0) {
					Rect srcF = new Rect(0, 0, finger.getWidth(), finger.getHeight());
					Rect dstF = new Rect( width/16*13, 0, width/16*17 , width/4*1);
					canvas.drawBitmap(finger, srcF, dstF, null);
				}
			}
		} else if (el >= 1018 && el <= 1029) {
			act1018(el);
		} else if (el == 1030) {
			camera_y = -2;
			px = 8;
			py= 2;
			direction = 2;
			int level = MapAct.handleC - eventCounter;
			Paint paintbox = new Paint();
			paintbox.setStyle(Paint.Style.FILL);
			paintbox.setColor(Color.argb(level*10, 255, 255, 255));
			canvas.drawRect(0, 0, this.getWidth(), this.getHeight(), paintbox );
			if (level > 24) {
				MainActivity.nextEvent();
				MapAct.finishActivity();
			}
		} else if (el == 1031) {
			int level = (MapAct.handleC - eventCounter) % 8;
			Paint paintbox = new Paint();
			paintbox.setStyle(Paint.Style.FILL);
			paintbox.setColor(Color.argb(255, 176+level*9, 176+level*9, 176+level*9));
			canvas.drawRect(0, 0, this.getWidth(), this.getHeight(), paintbox );
		} else if (el >= 1050 && el < 1100) {
			int level = (MapAct.handleC - eventCounter) /4;

			Bitmap bmr = room01;

			int w0 = bmr.getWidth();
			int h0 = bmr.getHeight();
			// w0 / h0 is integer division: a 1600x900 picture gives 1, so wh equals the view
			// height. On a 1080-high view, n = 520 and moveW = 520 / 70 = 7 px per level.
			float wh = w0/h0;
			wh *= FieldView.height;
			int n = 0;
			if (wh < w0) {
				n = w0 - (int)wh;
				w0 = (int)wh;
			}
			float moveW = n/70;
			// Pan level rises to 70, falls back to 0 at 140, then holds 70: level 100 gives 70 -
			// 30 = 40.
			int mLev = level;
			if (mLev > 70)
				mLev = 70;
			if (level > 70) {
				mLev -= level - 70;
				if (mLev < 0)
					mLev = 0;
			}
			if (level >= 140)
				mLev = 70;
			moveW *= mLev;
			Rect srcF0 = new Rect((int)(0+moveW), 0, (int)(w0+moveW), h0);
			Rect dstF0 = new Rect(0, 0, width, height);

			canvas.drawBitmap(bmr, srcF0, dstF0, null);

			Paint paintbox = new Paint();
			paintbox.setStyle(Paint.Style.FILL);
			paintbox.setColor(Color.argb(99, 0, 0, 0));
			if (el == 1050)
				canvas.drawRect(0, 0, this.getWidth(), this.getHeight(), paintbox );

			int fontSize = width/31;
			paintbox.setTextSize(fontSize);
			paintbox.setColor(Color.argb(255, 255, 255, 222));
			long p_time = System.currentTimeMillis() - push_sw_time;
			Bitmap button = speed_swf;
			// The switch lights on one tick in six or for 300 ms after a press, and while level is
			// below 130 each lit draw calls MapAct.upHandle.
			if (MapAct.handleC/3%6 == 0 || p_time < 300 ) {
				button = speed_swt;
				if ( level < 130)
					MapAct.upHandle();
			}
			int leng = width/5;
			Rect srcB = new Rect(0, 0, button.getWidth(), button.getHeight());
			Rect dstB = new Rect(leng*4, 0, leng*5 , leng*1);
			canvas.drawBitmap(button, srcB, dstB, null);
			if (level == 140 && el == 1050)
				MainActivity.nextEvent();
			// Text line i sits at (i + 6) font heights, raised by fontSize / 6 per level.
			for (int i = 0; i < 21; i++) {
				int wordY = i*fontSize + fontSize*6 - (fontSize/6)*level;
    			String roomWord = Dummy.getWordInRoom(i);
				canvas.drawText(roomWord, fontSize, wordY, paintbox );
			}

			// At level 1067, 25 ticks after the event began, a new 7x7 map is built and the player
			// is placed by the start room's code.
			if (el == 1067) {
				level = (MapAct.handleC - eventCounter) % 8;
				paintbox = new Paint();
				paintbox.setStyle(Paint.Style.FILL);
				paintbox.setColor(Color.argb(255, 176+level*9, 176+level*9, 176+level*9));
				canvas.drawRect(0, 0, this.getWidth(), this.getHeight(), paintbox );
				if (MapAct.handleC - eventCounter > 24) {
					MainActivity.nextEvent();
					RoomAct.resetEve1067();
					RandomMapEditor.mapSize(7,7);
					int r = Math.abs((int)(System.currentTimeMillis() % 19999));
					// Seeds from the clock mod 19999 plus handleC * 7 + 5000, then tries
					// successive seeds until makeMap accepts one.
					for (r += MapAct.handleC *7 + 5000;(Boolean.valueOf(!(RandomMapEditor.makeMap(r, 1)))).booleanValue() ; r++)
						;
					marking = new HashMap<Integer, Boolean>();
					MapAct.setActivity();
					px = 8;
					py = 9;
					camera_x = 0;
					camera_y = 0;
					// The start room's code picks the starting tile: 0 and 10 give row 5, 1000 row
					// 12, 100 column 5, 1 column 12, and anything else keeps (8, 9).
					if (RandomMapEditor.roomXY[MapAct.ax][MapAct.ay] == 0)
						py = 5;
					else
					if (RandomMapEditor.roomXY[MapAct.ax][MapAct.ay] == 1000)
						py = 12;
					else
					if (RandomMapEditor.roomXY[MapAct.ax][MapAct.ay] == 100)
						px = 5;
					else
					if (RandomMapEditor.roomXY[MapAct.ax][MapAct.ay] == 10)
						py = 5;
					else
					if (RandomMapEditor.roomXY[MapAct.ax][MapAct.ay] == 1)
						px = 12;
					resetCounter = 0;
					closedMode = false;
					mapKeyGet = false;
				}
			}
		} else if (el == 1100) {
			capture = null;
			drawSP = true;
			bm = face_000;
			drawE  = true;
		} else if (el >= 1101 && el <= 1117) {
			bm = act1101(el,bm);
		} else if (el == 1118) {
			drawE  = false;
			tx = px;
			ty = py;
			int level = (MapAct.handleC - eventCounter) % 36;
			Paint paintbox = new Paint();
			paintbox.setStyle(Paint.Style.FILL);
			paintbox.setColor(Color.argb(255, 6+level*2, 6+level*2, 6+level*2));
			canvas.drawRect(0, 0, this.getWidth(), this.getHeight(), paintbox );
			switch (level%10) {
			case 0:	bitmap = bu_01;break;
			case 1: bitmap = bu_02;break;
			case 2: bitmap = bu_03;break;
			case 3: bitmap = bu_04;break;
			case 4: bitmap = bu_05;break;
			case 5: bitmap = bu_06;break;
			case 6: bitmap = bu_07;break;
			case 7: bitmap = bu_08;break;
			case 8: bitmap = bu_09;break;
			case 9: bitmap = bu_10;break;
			}
			w = bitmap.getWidth();
			h = bitmap.getHeight();
			Rect src1 = new Rect(0, 0, w, h);
			int length = (FieldView.width/10) * (level*3+20) /10 ;
			Rect dst1 = new Rect(0+(length*level/3)/8, FieldView.height- length-(length*level/3)/8, (0+length+(length*level/3)/8), FieldView.height -(length*level/3)/8);
			canvas.drawBitmap(bitmap, src1, dst1, null);
			switch (level%4) {
			case 0:	bitmap = efq_003;break;
			case 1: bitmap = efq_004;break;
			case 2: bitmap = efq_005;break;
			case 3: bitmap = efq_006;break;
			}
			w = bitmap.getWidth();
			h = bitmap.getHeight();
			Rect src2 = new Rect(0, 0, w, h);
			Rect dst2 = new Rect(0+(length*level/3)/8 - 3*length/2, FieldView.height- length-(length*level/3)/8 -3*length/2
					, (0+length+(length*level/3)/8 +3*length/2)
					, FieldView.height -(length*level/3)/8 +3*length/2);
			canvas.drawBitmap(bitmap, src2, dst2, null);
			if (level > 34) {
				MainActivity.nextEvent();
			}
		}

		// From level 1119 the room picture is drawn as background with the same pan as 1050..1099.
		if ( el >= 1119) {
			int level = (MapAct.handleC - eventCounter) /4;

			Bitmap bmr = room01;

			int w0 = bmr.getWidth();
			int h0 = bmr.getHeight();
			float wh = w0/h0;
			wh *= FieldView.height;
			int n = 0;
			if (wh < w0) {
				n = w0 - (int)wh;
				w0 = (int)wh;
			}
			float moveW = n/70;
			int mLev = level;
			if (mLev > 70)
				mLev = 70;
			if (level > 70) {
				mLev -= level - 70;
				if (mLev < 0)
					mLev = 0;
			}
			if (level >= 140)
				mLev = 70;
			moveW *= mLev;
			Rect srcF0 = new Rect((int)(0+moveW), 0, (int)(w0+moveW), h0);
			Rect dstF0 = new Rect(0, 0, width, height);

			canvas.drawBitmap(bmr, srcF0, dstF0, null);

			Paint paintbox = new Paint();
			paintbox.setStyle(Paint.Style.FILL);
			paintbox.setColor(Color.argb(99, 0, 0, 0));
			if (el == 1050)
				canvas.drawRect(0, 0, this.getWidth(), this.getHeight(), paintbox );

			int fontSize = width/31;
			paintbox.setTextSize(fontSize);
			paintbox.setColor(Color.argb(255, 255, 255, 222));
		}

		// Level 1023 pans the camera up by up to 5 tiles, one per tick.
		if ( el == 1023 ) {
			int level = MapAct.handleC - eventCounter;
			if (level > 5)
				level = 5;
			camera_y = -level * (int)blockL;
		}

		// Levels 1100..1134 take the face from dm, replacing any face act1101 chose.
		if (el >= 1100 && el < 1135)
			bm = dm.getB(el);
		if (el == 1135) {
			drawE  = false;
			MapAct.finishActivity();
		}
		// Face at lower left, window at the lower right half. The speaker's head overlay is picked
		// by the speaker name, or by level 1010, with head id in column 11 of
		// StableStatus.int2Array; drawing errors are swallowed.
		if (drawE && ( capture != null || drawSP ) ) {

			try{
				Rect srcF = new Rect(0, 0, bm.getWidth(), bm.getHeight());
				Rect dstF = new Rect(0, (int)(this.getHeight() - fh), (int)fw, this.getHeight());
				canvas.drawBitmap(bm, srcF, dstF, null);
				int who = -1;
				if (Dummy.cName.equals("オツ") || Dummy.cName.equals("Orr") ){
					who = 0;//	Orr
				} else if (Dummy.cName.equals("カゲ") || Dummy.cName.equals("K.G")){
					who = 1;//K.G
				} else if (Dummy.cName.equals("ジータ") || Dummy.cName.equals("Zita")
						|| MainActivity.eventLevel == 1010 ){
					who = 2;//Zita
				}
				if(who >=0) {
					if (who == 2)
						StableStatus.setInitialForThird();
					int head = StableStatus.int2Array[who][11];
					bm = con.getFaceOverHeadRight(head);
					Rect srcF1 = new Rect(0, 0, bm.getWidth(), bm.getHeight());
					canvas.drawBitmap(bm, srcF1, dstF, null);
				}
				bm = window01;
				w = bm.getWidth();
				h = bm.getHeight();
				Rect srcF1 = new Rect(0, 0, w, h);
				Rect dstF1 = new Rect((int)fw, this.getHeight()/2, this.getWidth(), this.getHeight());
				canvas.drawBitmap(bm, srcF1, dstF1, null);
			}catch(Exception e ){}
		}
		if(el >= 1001 && el <= 1117 ) {
			if ( (el >= 1001 && el <= 1067) || (el >= 1100 && el <= 1117)) {
				str = Dummy.cName;
			}
			word = Dummy.getWord(el);
		}
		if(el == 1015) {
			notTalking = true;
		}
		if ( el >= 1119 && el <= 1134 ) {
			str = Dummy.cName;
			word = Dummy.getWord(el);
			drawE = true;
		}
		// Starts the typewriter count once the previous line is done and the level changed;
		// MapAct.talkingWords then holds the characters still hidden.
		if (MapAct.talkingWords <= 0
				 && el != MapAct.previousE)
			MapAct.setTalkingWords(word.length(), el);
		// Length 30 with 10 hidden shows 21 characters; at 0 hidden, substring(0, 31) throws and
		// the catch shows the whole text and sets talkingEnd.
		int n = word.length() - MapAct.talkingWords;
		if (notTalking)
			n = word.length();
		String wordD = "";
		try{
			wordD = word.substring(0, n + 1);
			talkingEnd = false;

		} catch(Exception e) {
			wordD = word;
			talkingEnd = true;
		}

		paint.setColor(Color.argb(255, 233, 233, 188));
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize( textFont );
		String previousStr = "";
		String cutS = str;
		if(capture != null || drawSP) {
			int lines = 4;
			if (MainActivity.english_mode)
				lines = 5;
			for(int i = 0; i < lines; i++ ) {
				if( i != 0 ){
					try{
						String[] strs = substringWord(wordD, word);
						str = strs[0];
						wordD = strs[1];
						cutS = strs[2];
					}catch(Exception e){
						if (wordD.length() > 0){
							str = wordD;
							cutS = str;
						}
					}
				}

				// A line equal to the previous one is not drawn again, and the loop stops when the
				// rest fits on the current line.
				if (!str.equals(previousStr)) {
					canvas.drawText(cutS,(int)fw + textFont , getHeight()/2 + textFont*(i+1) + (textFont/2),paint);
				}

				previousStr = str;
				if (wordD.equals(str))
					break;
			}
		}
	}
	// From level 1500, with the key found and the player in the centre room, the target is set to
	// a walkable centre tile; arriving within 3 tiles of it advances the event and closes the
	// field.
	if (MainActivity.eventLevel >= 1500 && mapKeyGet &&
			MapAct.ax == RandomMapEditor.xpillar / 2 &&
			MapAct.ay == RandomMapEditor.ypillar / 2 ) {
			if (!initial) {
				int targetP = findNotBarrier();
				tx = targetP % 19;
				ty = targetP / 19;
				closedMode = false;
			}
			if (Math.abs(px - tx) <= 3 && Math.abs(py - ty) <= 3) {
				MainActivity.nextEvent();
				MapAct.finishActivity();
				closedMode = true;
			}
	}

	// The event editor dialogue for a field value below 5 runs from x501 and shows the face and
	// window except at x518, x519 and from x523.
	int lowE = MainActivity.eventLevel % 1000;
	if (lowE > 500 &&  RandomMapEditor.eventEditor
			&& RandomMapEditor.bf < 5
			) {
			if ( lowE != 518 && lowE != 519 && lowE < 523)
				drawE  = true;
			else
				drawE  = false;
			if (lowE > 501) {
				Rect dstF = new Rect(0, (int)(this.getHeight() - fh), (int)fw, this.getHeight());
				if(drawE) {
					bm = dm.getB(lowE);

					w2 = bm.getWidth();
					h2 = bm.getHeight();
					Rect srcF = new Rect(0, 0, (int)w2, (int)h2);
					canvas.drawBitmap(bm, srcF, dstF, null);
					// Faces are compared by reference to this view's bitmaps, so a different
					// bitmap object from dm leaves who at -1 and no head overlay.
					int who = -1;
					if (bm == face_000)
						who = 0;//	Orr
					if (bm == face_001)
						who = 1;//K.G
					if (bm == face_002)
						who = 2;//Zita
					if(who >=0) {
						int head = StableStatus.int2Array[who][11];
						bm = con.getFaceOverHeadRight(head);
						Rect srcF1 = new Rect(0, 0, bm.getWidth(), bm.getHeight());
						canvas.drawBitmap(bm, srcF1, dstF, null);
					}
				}
				bm = window01;
				w = bm.getWidth();
				h = bm.getHeight();
				Rect srcF = new Rect(0, 0, w, h);
				Rect dstF1 = new Rect((int)fw, this.getHeight()/2, this.getWidth(), this.getHeight());
				if(drawE)
					canvas.drawBitmap(bm, srcF, dstF1, null);
			}
			str = Dummy.cName;
			word = Dummy.getWord(lowE);
			if (MapAct.talkingWords <= 0
					 && lowE != MapAct.previousE % 1000)
				MapAct.setTalkingWords(word.length(), MainActivity.eventLevel);
			int n = word.length() - MapAct.talkingWords;
			if (notTalking)
				n = word.length();
			String wordD = "";
			try{
				wordD = word.substring(0, n + 1);
				talkingEnd = false;
			} catch(Exception e) {
				wordD = word;
				talkingEnd = true;
			}
			paint.setColor(Color.argb(255, 233, 233, 188));
			paint.setStyle(Paint.Style.FILL);
			boolean english_mode = MainActivity.english_mode;
			paint.setTextSize( textFont );
			String previousStr = "";
			String cutS = str;
			int lines = 4;
			if (MainActivity.english_mode)
				lines = 5;
			for(int i = 0; i < lines; i++ ) {
				if( i != 0 ){
					try{
						String[] strs= substringWord(wordD, word);
						str = strs[0];
						wordD = strs[1];
						cutS = strs[2];
					}catch(Exception e){
						if (wordD.length() > 0){
							str = wordD;
							cutS = str;
						}
					}
				}
				if (!str.equals(previousStr)) {
					canvas.drawText(cutS,(int)fw + textFont , getHeight()/2 + textFont*(i+1) + (textFont/2),paint);
				}
				previousStr = str;
				// Returning ends onDraw once the remaining text fits on the current line.
				if (wordD.equals(str))
					return;
			}
	}
	}


private static final boolean NOT_IMPLEMENTED = false;

/**
 * Splits the next display line off wordD and returns {line, rest, line}. English breaks after the
 * first space past index 20 within the first 34 characters, or takes the whole text if the break
 * is at index 0. Japanese takes 14 characters.
 */
public static String[] substringWord(String wordD, final String word) {
	String str;
	int cMax = 20;
	if (MainActivity.english_mode) {
		int value = 0;
		int cnum = 0;
		// Text shorter than 34 characters with no break found makes charAt throw; the callers
		// catch it and show the rest as the last line.
		for (int j = 0; j < 34; j++) {
			char c = wordD.charAt(j);
			if (j>cMax && c == ' ') {
				value = j;
				break;
			}
			if (c==' ')
				cnum = 0;
			else
				cnum++;
		}
		if (value == 0)
			str = wordD;
		else {
			str = wordD.substring(0, value+1);
			wordD = wordD.substring(value+1);
		}
	}
	else {
		// Fewer than 14 characters make substring throw; callers catch it the same way.
		str = wordD.substring( 0, 14 );
		if (wordD.length() >= 14 )
			wordD = wordD.substring(14);
	}
	String cutS = str;
	String[] strs = {str,wordD, cutS};
	return strs;
}


	/**
	 * Resets the room state for a new room. The entry side comes from the difference between the
	 * previous and current room indexes, which overrides dr; the player is placed just inside that
	 * edge.
	 */
	private static void setStartPosition(int dr) {
	autoMovingSP++;
	initial = true;
	nextArea = false;
	nextAreaWalking = 0;
	localHC = 0;
	startHC = 0;
	treasureNumber = -1;
	camera_x = 0;
	camera_y = 0;
	tx = -999;
	ty = -999;
	hamari = 0;
	// Row width is xpillar + 1: coming from the room to the left gives -1, so dr = 1 and the
	// player starts at (0, 9).
	int rooms = MapAct.previousR - (((RandomMapEditor.xpillar+1)*MapAct.ay)+MapAct.ax);
	if (rooms == -1)
		dr = 1;
	if (rooms == RandomMapEditor.xpillar+1)
		dr = 2;
	if (rooms == 1)
		dr = 3;
	if (rooms == -(RandomMapEditor.xpillar+1))
		dr = 0;
	if(dr == 1) {
		px = 0;
		py = 9;
	} else if(dr == 2) {
		px = 8;
		py = 17;
	} else if(dr == 3) {
		px = 17;
		py = 9;
	} else if(dr == 0) {
		px = 8;
		py = 1;
	}
	int ax = MapAct.ax;
	int ay = MapAct.ay;
	mapNum = RandomMapEditor.roomXY[ax][ay];

	// Picks the first walkable spawn among (6, 6), (9, 9) and (12, 12), or (0, 0) if all are
	// walls.
	int esx = 6;
	int esy = 6;
	if ( getMapStatus(esx, esy) >= 3 ) {
		esx = 9;
		esy = 9;
		if ( getMapStatus(esx, esy) >= 3 ){
			esx = 12;
			esy = 12;
			if ( getMapStatus(esx, esy) >= 3 ) {
				esx =0;
				esy = 0;
			}
		}
	}
	// Second spawn list, used for enemies whose position is stored with the 50001 offset.
	int esx2 = 3;
	int esy2 = 9;
	if ( getMapStatus(esx2, esy2) >= 3 ) {
		esx2 = 9;
		esy2 = 3;
		if ( getMapStatus(esx2, esy2) >= 3 ){
			esx2 = 14;
			esy2 = 6;
			if ( getMapStatus(esx2, esy2) >= 3 ){
				esx2 = 6;
				esy2 = 14;
				if ( getMapStatus(esx2, esy2) >= 3 ){
					esx2 = 9;
					esy2 = 9;
					if ( getMapStatus(esx2, esy2) >= 3 ) {
						esx2 = 0;
						esy2 = 0;
					}
				}
			}
		}
	}

	// Scans every enemy slot; a later match for this room replaces an earlier one.
	enemyArea = false;
	int mn = ((RandomMapEditor.xpillar+1)*ay)+ax;
		for (int i = 0; i < RandomMapEditor.enemyPositions.length; i++)
		if (RandomMapEditor.enemyPositions[i] == mn
				|| RandomMapEditor.enemyPositions[i] == mn+50001) {
			enemyArea = true;
			enemyInRoom = i;
			if (RandomMapEditor.enemyPositions[i] < 50000) {
				eneX = esx;
				eneY = esy;
			} else {
				eneX = esx2;
				eneY = esy2;
			}
		}
	// Box values below 10000 count as unopened, so the room is a treasure room.
	int array =( (RandomMapEditor.xpillar+1)*MapAct.ay)+ MapAct.ax;
	if (RandomMapEditor.treasureBox.containsKey(array)) {
		if (RandomMapEditor.treasureBox.get(array) < 10000)
			treasureRoom = true;
		else
			treasureRoom = false;
	} else
			treasureRoom = false;

	// Entering a room at level 1005 advances the event.
	if (MainActivity.eventLevel == 1005)
		MainActivity.nextEvent();

	// With auto moving on, walking restarts at once without waiting for a touch.
	if (MapAct.autoMoving) {
		lockOff();
	}
	}
	/**
	 * Reads the tile type at (x, y) of the room in mapNum, which must be set first; letters map to
	 * the same codes as getMapType.
	 */
	private static int getMapStatus(int x, int y) {
	int n = y * 19 + x;
	MapData.getMapData(mapNum, n);
	String map = MapData.mapD.get(mapNum);
	String s = map.substring(n, n+1);
	if (s.equals("a"))
		s = "11";
	else if (s.equals("b"))
		s = "12";
	else if (s.equals("c"))
		s = "13";
	else if (s.equals("d"))
		s = "14";
	else if (s.equals("e"))
		s = "15";
	else if (s.equals("k"))
		s = "100";
	else if (s.equals("l"))
		s = "101";
	else if (s.equals("m"))
		s = "102";
	else if (s.equals("n"))
		s = "103";
	else if (s.equals("o"))
		s = "104";
	else if (s.equals("p"))
		s = "105";
	else if (s.equals("q"))
		s = "106";
	else if (s.equals("r"))
		s = "107";
	else if (s.equals("s"))
		s = "108";
	else if (s.equals("t"))
		s = "109";
	else if (s.equals("u"))
		s = "110";
	else if (s.equals("v"))
		s = "111";
	else if (s.equals("w"))
		s = "112";
	else if (s.equals("x"))
		s = "113";
	else if (s.equals("y"))
		s = "114";
	else if (s.equals("z"))
		s = "115";
	else if (s.equals("A"))
		s = "116";
	else if (s.equals("B"))
		s = "117";
	else if (s.equals("C"))
		s = "118";
	else if (s.equals("D"))
		s = "119";
	else if (s.equals("E"))
		s = "120";
	else if (s.equals("F"))
		s = "121";
	else if (s.equals("G"))
		s = "122";
	else if (s.equals("H"))
		s = "123";
	else if (s.equals("R"))
		s = "201";
	else if (s.equals("S"))
		s = "202";
	else if (s.equals("T"))
		s = "203";
	else if (s.equals("U"))
		s = "211";
	else if (s.equals("V"))
		s = "212";
	else if (s.equals("W"))
		s = "213";
	else if (s.equals("X"))
		s = "214";
	else if (s.equals("Y"))
		s = "215";
	else if (s.equals("Z"))
		s = "216";
	int m = Integer.parseInt(s);
	return m;
	}

	/**
	 * Below event level 1100 and above 1000 the direction is kept. Otherwise it starts an exit
	 * walk straight back through the edge just entered, from step 12, and returns the opposite
	 * direction.
	 */
	private static int getReverse(int direction) {
	int d = -1;
	if ( MainActivity.eventLevel > 1000 && MainActivity.eventLevel < 1100 )
		d = direction;
	else {
		initial = false;
		goal = true;
		nextAreaWalking = 12;
		treasureRoom = false;
		if (direction == 0)
			d = 2;
		else if (direction == 1)
			d = 3;
		else if (direction == 2)
			d = 0;
		else if (direction == 3)
			d = 1;
	}
	return d;
	}

	/**
	 * Clears the enemy, encounter and exit-walk state, for example after a battle.
	 */
	public static void killM() {
	enemyArea = false;
	closedMode  = false;
	goal = false;
	nextAreaWalking = 0;
	encount = false;
	}
	/**
	 * Marks the start of a scripted event for the tick-based timers.
	 */
	public static void setEC() {
	eventCounter = MapAct.handleC;
	}

	/**
	 * Tries up to 32 fixed tiles around the centre, starting with 180 = (9, 9), then 161 = (9, 8)
	 * and 181 = (10, 9), and returns the first whose character is 0, 1 or 2.
	 */
	private static int findNotBarrier() {
	int counter = 0;
	int targetP = -1;
	int map = RandomMapEditor.roomXY[MapAct.ax][MapAct.ay];

	int arr = ((MapAct.ay)*(RandomMapEditor.xpillar+1))+MapAct.ax;
	MapData.getMapData(map, arr);
	String mapStr = MapData.mapD.get(map);
	while(true) {
		switch (counter) {
			case 0:	targetP = 180;	break;
			case 1:	targetP = 161;  break;
			case 2:	targetP = 181;  break;
			case 3:	targetP = 199;  break;
			case 4:	targetP = 179;  break;
			case 5:	targetP = 162;  break;
			case 6:	targetP = 200;  break;
			case 7:	targetP = 198;  break;
			case 8: targetP = 160; 	break;
			case 9:	targetP = 142; 	break;
			case 10:targetP = 182; 	break;
			case 11:targetP = 218; 	break;
			case 12:targetP = 178; 	break;
			case 13:targetP = 143; 	break;
			case 14:targetP = 144; 	break;
			case 15:targetP = 163; 	break;
			case 16:targetP = 201; 	break;
			case 17:targetP = 220; 	break;
			case 18:targetP = 219; 	break;
			case 19:targetP = 217; 	break;
			case 20:targetP = 216; 	break;
			case 21:targetP = 197; 	break;
			case 22:targetP = 159; 	break;
			case 23:targetP = 140; 	break;
			case 24:targetP = 123; 	break;
			case 25:targetP = 183; 	break;
			case 26:targetP = 237; 	break;
			case 27:targetP = 177; 	break;
			case 28:targetP = 104; 	break;
			case 29:targetP = 184; 	break;
			case 30:targetP = 256; 	break;
			case 31:targetP = 176; 	break;
			}
			String mapStrP = mapStr.substring(targetP, targetP+1);
			// Only digit types 0..2 count as free here.
			if ( mapStrP.equals("0") || mapStrP.equals("1") || mapStrP.equals("2") )
				break;
			counter++;
	}
	int xP = targetP % 19;
	int yP = targetP / 19;
	return targetP;
	}

	/**
	 * Turns one map character into a tile type: digits as written, letters into the codes below.
	 */
	public static int getMapType(String s) {
	if (s.equals("a"))
		s = "11";
	else if (s.equals("b"))
		s = "12";
	else if (s.equals("c"))
		s = "13";
	else if (s.equals("d"))
		s = "14";
	else if (s.equals("e"))
		s = "15";
	else if (s.equals("k"))
		s = "100";
	else if (s.equals("l"))
		s = "101";
	else if (s.equals("m"))
		s = "102";
	else if (s.equals("n"))
		s = "103";
	else if (s.equals("o"))
		s = "104";
	else if (s.equals("p"))
		s = "105";
	else if (s.equals("q"))
		s = "106";
	else if (s.equals("r"))
		s = "107";
	else if (s.equals("s"))
		s = "108";
	else if (s.equals("t"))
		s = "109";
	else if (s.equals("u"))
		s = "110";
	else if (s.equals("v"))
		s = "111";
	else if (s.equals("w"))
		s = "112";
	else if (s.equals("x"))
		s = "113";
	else if (s.equals("y"))
		s = "114";
	else if (s.equals("z"))
		s = "115";
	else if (s.equals("A"))
		s = "116";
	else if (s.equals("B"))
		s = "117";
	else if (s.equals("C"))
		s = "118";
	else if (s.equals("D"))
		s = "119";
	else if (s.equals("E"))
		s = "120";
	else if (s.equals("F"))
		s = "121";
	else if (s.equals("G"))
		s = "122";
	else if (s.equals("H"))
		s = "123";
	else if (s.equals("R"))
		s = "201";
	else if (s.equals("S"))
		s = "202";
	else if (s.equals("T"))
		s = "203";
	else if (s.equals("U"))
		s = "211";
	else if (s.equals("V"))
		s = "212";
	else if (s.equals("W"))
		s = "213";
	else if (s.equals("X"))
		s = "214";
	else if (s.equals("Y"))
		s = "215";
	else if (s.equals("Z"))
		s = "216";

	int m = Integer.parseInt(s);
	return m;
	}

	/**
	 * Tile index in the whole dungeon, whose rows hold (xpillar + 1) * 19 tiles. With xpillar 6,
	 * room (1, 0) and tile 20, xline is 20 and yline 133, giving 153.
	 */
	private static int getSA(int array) {
	int xline = MapAct.ax * 19 + (array % 19);
	int yline = ( (MapAct.ay * 19 + (array / 19)) * ((RandomMapEditor.xpillar+1) * 19) );
	int root = xline + yline;
	return root;
	}

	/**
	 * If the player's tile and its right neighbour are both type 9, moves the player to a free
	 * centre tile. It also counts time spent stuck at the top or bottom edge.
	 */
	private static boolean checkInTheWall(int array, String map) {
	boolean available = true;
	int ml = -1;
	int mr = -1;
	try{
		String s = map.substring(array, array+1);
		ml = getMapType(s);
		s = map.substring(array+1, array+1+1);
		mr = getMapType(s);
	} catch(Exception e) {};
	if ( ml == 9 && mr == 9) {
		int array19x19 = findNotBarrier();
		px = array19x19 % 19;
		py = array19x19 / 19;
		available = false;
	}
	// After 30 stuck calls an exit walk starts from step 8, facing away from the edge the player
	// is on.
	if (px >= 7 && px <= 11){
		if (py <= 1) {
			if (!goal && !initial) {
				hamari++;
				if ( hamari > 30 ) {
					nextAreaWalking = 8;
					goal = true;
					direction = 2;
					hamari = 0;
				}
			}
		} else
		if (py >= 17) {
			if (!goal && !initial) {
				hamari++;
				if ( hamari > 30 ) {
					nextAreaWalking = 8;
					goal = true;
					direction = 0;
					hamari = 0;
				}
			}
		} else hamari = 0;
	}
	return available;
	}

	/**
	 * Decides whether the player may step from array in the current direction. The player is two
	 * tiles wide, so the next tile and its right neighbour are both checked.
	 */
	private static boolean getAvailable(int array, String map ,int x, int y) {
		boolean available = true;
		goAhead++;
		int ml = -1;
		int mr = -1;
		int dirvalue = 0;
		switch (direction) {
		case 0:	dirvalue = 19;break;
		case 1:	dirvalue = 1; break;
		case 2:	dirvalue = -19; break;
		case 3:	dirvalue = -1; break;
		}
		// Reads beyond the string leave ml and mr at -1, which no type check blocks; the x, y
		// bounds check below covers the grid edge.
		try{
			String s = map.substring(array+dirvalue, array+dirvalue+1);
			ml = getMapType(s);
			s = map.substring((array+dirvalue)+1, (array+dirvalue)+1+1);
			mr = getMapType(s);
		} catch(Exception e) {};
			// Wall types 3, 4, 11, 121 and 122, rock types 201 and 202 and the 211..216 set all
			// block.
			if ((ml == 3 || ml == 4 || ml == 11 || ml >= 121 && ml <= 122)
				|| (mr == 3 || mr == 4 || mr == 11 || mr >= 121 && mr <= 122)) {
				available = false;
		}
		if  (ml == 201 || ml ==202
				|| mr == 201 || mr ==202
				|| ml >= 211 && ml <= 216 || mr >= 211 && mr <= 216 ) {
			available = false;
		}
		// Type 7 blocks unless the target is a type 7 tile. Then it blocks only when the target is
		// more than 9.5 tiles away and the player walks along the centre line on row or column 9.
		if (!nextArea) {
			if (ml == 7 || mr == 7)
				available = false;
		} else {
			float dx = Math.abs(tx - px);
			float dy = Math.abs(ty - py);
			dis = Math.sqrt( dx*dx + dy*dy);
			if (dis > 9.5) {
				if (ml == 7 || mr == 7 ){
					if ( px == 9) {
						if (direction % 2 == 0)
							available = false;
					} else if (py == 9){
						if (direction % 2 == 1)
							available = false;
					}
				}
			}
		}
		// Type 7 is passable while initial.
		if ((ml == 7 || mr == 7) && initial)
			available = true;
		if (x < 0 || x > 18 || y < 0 || y > 18)
			available = false;
	// Letter tiles at the target make parseInt throw; the catch leaves nextArea unchanged.
	try{
		int i = ty * 19 + tx;
		String s = map.substring(i, i+1);
		ml = Integer.parseInt(s);
		mr = Integer.parseInt(map.substring(i+1, i+1+1));
		if (ml == 7 || mr == 7 )
			nextArea = true;
	} catch(Exception e) {};
	// Between 1 and 4.5 tiles from the target, players near an edge on the centre columns or rows
	// turn toward that edge; the side turns also force the step.
	if (dis > 1 && dis < 4.5) {
		if (py < 4) {
			if ( px >= 8 && px <= 9)
				direction = 2;
		} else if (py > 14) {
			if ( px >= 8 && px <= 9)
				direction = 0;
		} else if (px < 4) {
			if ( py >= 9 && py <= 10) {
				direction = 3;
				available = true;
			}
		} else if (px > 14) {
			if ( py >= 9 && py <= 10) {
				direction = 1;
				available = true;
			}
		}
	}

	// No steps while zoomed.
	if (treasureZoom > 0)
		available = false;
	return available;
	}
	/**
	 * On the centre tiles, turns toward an exit target if the centre pair 180, 181 is walkable.
	 */
	private static int getCenterPositionTurning(String map, int direction) {
		int d = -1;
		if (tx < 3 && ty == 9) {
			d = 3;
		} else if (tx > 15 && ty == 9) {
			d = 1;
		} else if (ty < 3 && (tx == 9 || tx == 10)) {
			d = 2;
		} else if (ty > 15 && (tx == 9 || tx == 10)) {
			d = 0;
		}
		int ml = -1;
		int mr = -1;
		try{
			String s = map.substring(180, 181);
			ml = getMapType(s);
			mr = getMapType(map.substring(181, 182));
		} catch(Exception e) {};
		if (ml < 3 && mr <3 && d != -1)
			direction = d;
		return direction;
	}

	/**
	 * After fleeing a battle the player is put on a free centre tile of the current room.
	 */
	public static void setRunAway() {
		mapNum = RandomMapEditor.roomXY[MapAct.ax][MapAct.ay];
		int array19x19 = findNotBarrier();
		px = array19x19 % 19;
		py = array19x19 / 19;
		encount = false;
	}

	/**
	 * Chooses the base tile image from the tile type, the field value b, the position and the
	 * first-event flag.
	 */
	private Bitmap getBitmap(int m, final int b, final int x, final int y, final boolean edge, final boolean firstD,
			final int n) {
		int tp = 0;
		if (b < 4)tp = 1;
		if (b >3 && b < 7)tp = 2;
		if (b > 14)tp = 3;
		Bitmap bitmap;
		switch (m) {
		case 0:
			bitmap = con.getBitmapM(b,true);
			// Floor uses a checkerboard by (x + y) parity, except on border tiles.
			if ( (x + y) % 2 == 1 && !edge)  {
				bitmap = con.getBitmapM(b,false);
			}
			// During the first events the floor uses one of four images by the parity of x and y.
			if (firstD) {
				if (x % 2 == 0) {
					if (y%2==0)
					bitmap = map0000f1;
					else
					bitmap = map0000f2;
				} else {
					if (y%2==0)
					bitmap = map0000f3;
					else
					bitmap = map0000f4;
				}
			}
			break;
		case 1:
			bitmap = map0001; break;
		case 2:
			bitmap = map0002; break;
		case 3:
			bitmap = map0003;
			// Wall tiles in the outer columns above row 9 use the side variant.
			if ( (x == 0 || x == 18) && (y < 9)  ) {
				bitmap = map0003b;
			}
			if (tp == 3) {
				bitmap = map0003_wh;
				if ( (x == 0 || x == 18) && (y < 9)  ) {
					bitmap = map0003b_wh;
				}
			}
			if (firstD)
				bitmap = map0003f;
			break;
		case 4:
			// Type 4 walls rotate four variants by n % 4 within the tile set group.
			if      (n %4 == 0){if (tp==1)bitmap = map0004;
					else if (tp==2) bitmap = map0004h;
					else 	bitmap = map0004__wh;
				}
			else if (n %4 == 1){if (tp==1)bitmap = map0004b;
					else if (tp==2) bitmap = map0004bh;
					else 	bitmap = map0004b_wh;
				}
			else if (n %4 == 2){if (tp==1) bitmap = map0004c;
					else if (tp==2) bitmap = map0004ch;
					else 	bitmap = map0004c_wh;
				}
			else {if (tp==1)bitmap = map0004d;
					else if (tp==2) bitmap = map0004dh;
					else 	bitmap = map0004d_wh;
				}
			if (firstD)
				bitmap = map0004f;
			break;
		case 5:
			bitmap = map0003;
			break;
		case 6:
			if (tp==1)bitmap = map0004;
			else if (tp==2) bitmap = map0004h;
			else 	bitmap = map0004__wh;
			break;
		case 7:
			bitmap = con.getBitmapM(b,true);
			if ( (x + y) % 2 == 1 && !edge)
				bitmap = con.getBitmapM(b,false);
				if (firstD)
					bitmap = map0000f;
			break;
		case 9:
			bitmap = map0009;
			break;
		case 11:
		// Type 11 swaps its two images every 4 counter ticks by checkerboard parity.
		if   ( MapAct.handleC%4 == 0){
			if ((x+y)%2 == 0)
				bitmap = map000a_a;
			else
				bitmap = map000a_b;
			}
		else  {	if ((x+y)%2 == 1)
				bitmap = map000a_a;
			else
				bitmap = map000a_b;
		}
			break;
		case 12:
			if(MapAct.handleC%3 == 0)
				bitmap = map0003f_l1;
			else
			if(MapAct.handleC%3 == 1)
				bitmap = map0003f_l2;
			else
				bitmap = map0003f_l3;
			break;
		case 13:
		if(MapAct.handleC%3==0)
				bitmap = map0003f_r1;
			else
			if(MapAct.handleC%3 == 1)
				bitmap = map0003f_r2;
			else
				bitmap = map0003f_r3;
			break;
		case 14:
				bitmap = map0003f_l0;
			break;
		case 15:
				bitmap = map0003f_r0;
			break;
		default:
				bitmap = con.getBitmapM(b,false);
			break;
		}
		return bitmap;
	}

	/**
	 * True if either of the two tiles below (x, y) is walkable; throws for the bottom rows or
	 * letter tiles.
	 */
	private static boolean judgeFlat(final int x, final int y, String map) {
		boolean flat = false;
		int array = (y+1) * 19 + x;
		int ml = Integer.parseInt(map.substring(array,array+1));
		if (ml < 3)
			flat = true;
		array = (y+2) * 19 + x;
		int mr = Integer.parseInt(map.substring(array,array+1));
		if (mr < 3)
			flat = true;
		return flat;
	}

	/**
	 * Snaps the target to an exit midpoint if it lies within 5 tiles (Manhattan) of it: (3, 7) is
	 * 5 from (0, 9) and becomes (0, 9). Later checks test the snapped value.
	 */
	private static void changeGo() {
		int range = 6;
		int absx = Math.abs(tx - 0);
		int absy = Math.abs(ty - 9);
		if (absx + absy < range) {
			tx = 0;
			ty = 9;
		}
		absx = Math.abs(tx - 9);
		absy = Math.abs(ty - 0);
		if (absx + absy < range) {
			tx = 9;
			ty = 0;
		}
		absx = Math.abs(tx - 18);
		absy = Math.abs(ty - 9);
		if (absx + absy < range) {
			tx = 18;
			ty = 9;
		}
		absx = Math.abs(tx - 9);
		absy = Math.abs(ty - 18);
		if (absx + absy < range) {
			tx = 9;
			ty = 18;
		}
	}

	/**
	 * Ends the initial phase and lays out the board. With a 1920x1080 view, length is 1080, baseY
	 * 420, blockL 60 and blockLMap 60.
	 */
	private static void doFieldFirst() {
	if(startHC > 0)
		localHC = MapAct.handleC;
	int base = 14;
	int room = 0;
	try{
		room = RandomMapEditor.roomXY[MapAct.ax][MapAct.ay];
	} catch( Exception e) {};
	// Room code 0 waits 16 ticks before ending initial, other codes 14.
	if (room == 0)
		base = 16;
	if (room == 1 || room == 10 || room == 100 || room == 1000)
		base = 14;
	// The test is for equality, so it fires on the one draw where the delay ends; a target well
	// inside the room is then dropped. Otherwise initial ends within 2 tiles of the target.
	if(startHC > 0 && (startHC + base) == localHC ) {
		initial = false;
		if (tx >1 && tx < 17 && ty >1 && ty<17) {
			tx = px;
			ty = py;
		}
	} else {
		int absx = Math.abs(tx - px);
		int absy = Math.abs(ty - py);
		if (absx + absy <= 2)
			initial = false;
	}

	// The enemy presence is refreshed from EnemyMoving on every draw, replacing the value set at
	// room entry.
	enemyArea = EnemyMoving.getSameRoom();
	if (enemyArea)
		enemyInRoom = EnemyMoving.roomMonNum;

	// A taller-than-wide view clamps the offset to 0 and fits the board to the width.
	length = height;
	baseY = (FieldView.width - FieldView.height)/2;
	if (baseY < 0) {
		baseY = 0;
		length = width;
	}
	blockL = length / 18;
	blockLMap = (FieldView.width - length) / 2 / 7;
	}

	/**
	 * Runs the treasure zoom. Entering the 5x5 centre block of an unopened treasure room starts it
	 * at 16; each draw lowers it by one, and the draw that finds 1 awards the item and empties the
	 * box, the 16th draw after the start.
	 */
	private static void openTreasureBox(int arr) {

	// A local copy is tested, while the award clears the static field so the box is not opened
	// twice.
	boolean treasureRoom = FieldView.treasureRoom;
	if ( !closedMode & treasureRoom) {
		if (px >=7 && px <= 11 &&
			py >=7 && py <= 11) {
			if (treasureZoom == 0)
				treasureZoom = 16;
		}
		// Box values 1111..1499 also grant the map key, reset the music and store the value minus
		// 1111; other values are stored as they are.
		if (treasureZoom == 1) {
			if ( RandomMapEditor.treasureBox.get(arr) >= 1111
				&&  RandomMapEditor.treasureBox.get(arr) < 1500) {
				mapKeyGet = true;
				MapAct.setBgmInitial();
				treasureNumber = RandomMapEditor.treasureBox.get(arr) - 1111;
				if (MainActivity.eventLevel == 1105)
					MainActivity.nextEvent();
				if (RoomAct.prologue)
					EventFieldView.plusEvent(1);
			} else
			treasureNumber = RandomMapEditor.treasureBox.get(arr);
			RoomAct.recordTemporaryItems(treasureNumber, 1);
			for (int i = 0; i < 3; i++) {
				RoomAct.upLevelUpStatus(i,1,5);
				RoomAct.upLevelUpStatus(i,2,5);
			}
			RandomMapEditor.findTreasureBox(arr);
			MapAct.getTreasure();
			FieldView.treasureRoom = false;
		}
		// The award and countdown are skipped while closedMode is set.
		if (treasureZoom>0)
			treasureZoom -= 1;
	}

	// An event zoom only shrinks from 16 to 8 and records the start time on its first draw.
	if (eventZoom) {
		if (treasureZoom>15) {
			eventStartTime = System.currentTimeMillis();
			treasureZoom -= 1;
		} else
		if (treasureZoom > 8)
			treasureZoom -= 1;

		if (System.currentTimeMillis() - eventStartTime > 3000
			&& MainActivity.eventLevel %1000 == 500 ) {
			MainActivity.nextEvent();
		}
	}
}

	private static int getMap(String s) {
	if (s.equals("a"))
		s = "11";
	else if (s.equals("b"))
		s = "12";
	else if (s.equals("c"))
		s = "13";
	else if (s.equals("d"))
		s = "14";
	else if (s.equals("e"))
		s = "15";
	int m = getMapType(s);
	return m;
	}

	/**
	 * Overlay images: which selects the first or second layer, and types without an overlay return
	 * null.
	 */
	private Bitmap getBitmap(int m, int bitmap1or2) {
		Bitmap bitmap = null;
		Bitmap bitmap2 = null;
		switch (m) {
		case 100:
			bitmap = map000k0;
			break;
		case 101:
			bitmap = map000l0;
			break;
		case 102:
			bitmap = map000m0;
			break;
		case 103:
			bitmap = map000n0;
			break;
		case 104:
			bitmap = map000o0;
			break;
		case 105:
		case 106:
		case 109:
		case 110:
			// Types 105, 106, 109 and 110 share an animation phased by type: counter 20 and type
			// 105 give (4 + 105) % 6 = 1 and the fourth image.
			if ((MapAct.handleC/5 + m)%6 == 2)
				bitmap = map000p0;
			else
			if ((MapAct.handleC/5 + m)%6 == 3)
				bitmap = map000q0;
			else
			if ((MapAct.handleC/5 + m)%6 == 4)
				bitmap = map000t0;
			else
			bitmap = map000u0;
			break;
		case 107:
			bitmap = map000r0;
			break;
		case 108:
			bitmap = map000s0;
			break;
		case 111:
			bitmap = map000v0;
			break;
		case 112:
			bitmap = map000w0;
			break;
		case 113:
			bitmap = map000x0;
			break;
		case 114:
			bitmap = map000y0;
			break;
		case 115:
			bitmap = map000z0;
			break;
		case 116:
			bitmap = con.getBitmapPlants(1);
			break;
		case 117:
			bitmap = con.getBitmapPlants(2);
			break;
		case 118:
			bitmap = con.getBitmapPlants(3);
			break;
		case 119:
			bitmap = con.getBitmapPlants(4);
			break;
		case 120:
			bitmap = con.getBitmapPlants(5);
			bitmap2 = con.getBitmapPlants(1);
			break;
		case 121:
			bitmap = con.getBitmapPlants(6);
			bitmap2 = con.getBitmapPlants(2);
			break;
		case 122:
			bitmap = con.getBitmapPlants(7);
			bitmap2 = con.getBitmapPlants(3);
			break;
		case 123:
			bitmap = con.getBitmapPlants(8);
			bitmap2 = con.getBitmapPlants(4);
			break;
		case 201:
			bitmap = map_rockpile;
			break;
		case 202:
			bitmap = map_rock_f;
			break;
		case 203:
			bitmap = map_rock_in;
			break;
		case 211:
			bitmap = map0003b_lt;
			// From EventFieldView.flagE 15020 on, the 211..216 set uses its alternate images.
			if (EventFieldView.flagE >= 15020)
			bitmap= map0003bo_lt;
			break;
		case 212:
			bitmap = map0003b_lb;
			if (EventFieldView.flagE >= 15020)
			bitmap= map0003bo_lb;
			break;
		case 213:
			bitmap = map0003b_mt;
			if (EventFieldView.flagE >= 15020)
			bitmap= map0003bo_mt;
			break;
		case 214:
			bitmap = map0003b_mb;
			if (EventFieldView.flagE >= 15020)
			bitmap= map0003bo_mb;
			break;
		case 215:
			bitmap = map0003b_rt;
			if (EventFieldView.flagE >= 15020)
			bitmap= map0003bo_rt;
			break;
		case 216:
			bitmap = map0003b_rb;
			if (EventFieldView.flagE >= 15020)
			bitmap= map0003bo_rb;
			break;
		}
		// The second layer exists only for types 120..123.
		Bitmap b = null;
		if (bitmap1or2 == 1 )
			b = bitmap;
		else if (bitmap1or2 == 2 )
			b = bitmap2;
		return b;
	}

	/**
	 * The player sprite set is type 10 in the prologue and 11 otherwise.
	 */
	private Bitmap getBitmapPlayerCharacter(int t) {
		int type = 11;
		if (RoomAct.prologue)
			type = 10;
		Bitmap bitmap = con.getBitmapPlayerCharacter(type, direction, t);
		return bitmap;
	}

	/**
	 * Makes one movement step per draw and returns true when a room change has just completed.
	 */
	private static boolean doPXPY(int x, int y, String map) {
		boolean resetCap = false;
	// staySteps counts draws without a tile change and holds the player still once it passes 4.
	if(px == prepx  && py == prepy)
		staySteps++;
	else
		staySteps = 0;
	int array = y * 19 + x;
	checkInTheWall(array,map);
	// Steps only after a touch or lockOff set startHC.
	if(startHC > 0) {
		boolean turn = false;
		boolean stay = false;
		switch (direction) {
		case 0:	y++; break;
		case 1:	x++; break;
		case 2:	y--; break;
		case 3:	x--; break;
		}
		// The availability check uses the current tile index with the candidate x, y.
		boolean available = getAvailable(array, map, x, y);
		// A type 7 target resets goAhead; otherwise an aligned target with the player stuck for
		// over 4 draws sets stay.
		if (nextArea)
			goAhead = 0;
		else
		if ((tx-px == 0 || ty-py == 0) && staySteps > 4) {
			stay = true;
		}
		if (EventFieldView.stopWalking)
			available = false;
		if (available) {
			px = x;
			py = y;
			// Walking onto an already marked tile stops auto targeting of treasure.
			int rx = MapAct.ax * 100000;
			int ry = MapAct.ay * 10000;
			int roomx = px * 100;
			int roomy = py * 1;
			if (marking.containsKey(rx+ry+roomx+roomy))
				MapAct.offAutoTargetTreasure();
			else
				marking.put(rx+ry+roomx+roomy,true);
			if(direction == 0 )
				southWalk++;
			walkingCounter++;
			// Each party member tires every 64 steps, or every 16 if carrying item 218 or 222, by
			// their value in column 23 plus one, capped at 255.
			for ( int who = 0; who < 3; who++ ) {
				boolean having = false;
				for (int i = 0; i <= 3; i++) {
					try{
						int value = RoomAct.temporaryItems[who][i];
						if (value == 218|| value==222)
							having = true;
					} catch ( Exception e ) {
					}
				}
				int exh = StableStatus.int2Array[who][23] + 1;
				if (exh > 255)
					exh = 255;
				if (having) {
					if (walkingCounter%16 == 0)
						StableStatus.exhaust(who,exh);
				} else {
					if (walkingCounter%64 == 0)
						StableStatus.exhaust(who,exh);
				}
			}
		} else {
			turn = true;
		}
		// Counts steps while the target column stays the same.
		if (tx==sameXline)
			sameXlineStep++;
		else {
			sameXlineStep = 0;
			sameXline = tx;
		}
		// A blocked step turns the player onto the other axis, toward the target.
		if (turn) {
			if (!stay) {
				if (direction % 2 == 0) {
					if (tx - px >= 0)
						direction = 1;
					else
						direction = 3;
				}
				else {
					if (ty - py >= 0)
						direction = 0;
					else
						direction = 2;
				}
			}
			// Room code 1010 turns vertical first and sideways only after 12 steps on one target
			// column.
			int nowRoom = RandomMapEditor.roomXY[MapAct.ax][MapAct.ay];
			if (nowRoom == 1010) {
				if (ty > py)
					direction = 0;
				else
					if (ty < py)
						direction = 2;
				if (sameXlineStep > 12) {
					if (ty == py){
						if (tx > px)
							direction = 1;
						else
							if (tx < px)
								direction = 3;
					}
				}
			}
		} else {
			// Walking sideways in the outer columns between rows 5 and 13 turns toward a top or
			// bottom exit target.
			if (direction % 2 == 1 && (x < 4 || x > 14) && y > 4 && y<14)
				if (ty < 3)
					direction = 2;
				else
					if (ty > 15)
						direction = 0;
		}
		prepx = px;
		prepy = py;
		// On the centre tiles, getCenterPositionTurning may face the player to an exit target.
		if ((px == 8 || px == 9) && py == 9)
			direction = getCenterPositionTurning(map, direction);
		// Re-aims along the axis with the larger gap, ties going vertical: from (4, 9) to (9, 0)
		// dy 9 beats dx 5, giving direction 2.
		if (tx >= 0 || ty >= 0 ) {
			int dx = Math.abs(tx - px);
			int dy = Math.abs(ty - py);
			if ((goAhead > 1 || dx == 0 || dy == 0) && !turn && staySteps < 5) {
				if (dy >= dx) {
					if (ty - py > 0)
						direction = 0;
					else
						direction = 2;
				} else {
					if (tx - px > 0)
						direction = 1;
					else
						direction = 3;
				}
				goAhead = 0;
			}
		}
	}
	// While initial, the player on an entry tile faces into the room.
	if (initial) {
		if (px == 0 && py == 9)
			direction = 1;
		else
		if (px == 9 && py == 1)
			direction = 0;
		else
		if ((px == 17 || px == 18) && py == 9)
			direction = 3;
		else
		if (px == 9 && py == 17)
			direction = 2;
	} else {
		// After initial, an exit tile faces the player out and starts the exit walk at step 8.
		if (px == 0 && py == 9) {
			direction = 3;
			if (!goal) {
				nextAreaWalking = 8;
				reCapture = true;
			}
			goal = true;
		}
		else
		if (px == 9 && py == 0) {
			direction = 2;
			if (!goal) {
				nextAreaWalking = 8;
				reCapture = true;
			}
			goal = true;
		}
		else
		if ((px == 17 || px == 18) && py == 9) {
			direction = 1;
			if (!goal) {
				nextAreaWalking = 8;
				reCapture = true;
			}
			goal = true;
		}
		else
		if (px == 9 && py == 18) {
			direction = 0;
			if (!goal) {
				nextAreaWalking = 8;
				reCapture = true;
			}
			goal = true;
		}
	}
	// Exit walk: after 2000 ms since the last change and outside levels 1006..1015, each draw adds
	// a step; step 18 changes room and step 19 sets up the new one.
	if (goal && !closedMode) {
		boolean next = true;
		southWalk = 0;
		if (MainActivity.eventLevel >= 1006 && MainActivity.eventLevel <= 1015)
			next = false;
		// Entering at 8 needs 10 more steps to change room.
		if(System.currentTimeMillis() > roomMoveTime + 2000
			&& next
			&& nextAreaWalking < 20) {
			nextAreaWalking++;
			if (nextAreaWalking == 18) {
				MapAct.moveArea(direction);
			}
			if (nextAreaWalking == 19) {
				setStartPosition(direction);
				goal = false;
				roomMoveTime = System.currentTimeMillis();
				resetCap = true;
			}
		}
	}
	return resetCap;
}

	/**
	 * Recolours ARGB pixels in place and returns the same array; alpha is kept.
	 */
	private static int[] getColorChange(int w, int h, int colorChange, int[] pixels) {

		for( int cy = 0; cy < h; cy++){
	    	for( int cx = 0; cx < w; cx++){
	    		int p = cx + cy * w;
				int pix = pixels[p];
				int a = Color.alpha(pix);
				int red = Color.red(pix);
				int green = Color.green(pix);
				int blue = Color.blue(pix);
				// col ends as the largest amount by which a channel exceeds the pixel's grey mean,
				// a measure of saturation.
				int gr = (red + green + blue) / 3;
				int value = 0;
				int col = 0;
				for( int i = 0; i < 3; i++) {
					if( i == 0)
						value = gr - red;
					else if( i == 1)
						value = gr - green;
					else if( i == 2)
						value = gr - blue;
					if (value < col)
						col = value;
				}
				col = Math.abs(col);
				// Recolour 101 averages red with blue (or green) on saturated pixels, then tints.
				// (200, 100, 50) has grey 116 and col 84, so red and blue become 125, giving (150,
				// 140, 180).
				if (colorChange == 101 ) {
					if ( col > 24 ){
						if ( red > blue ){
							int b = (blue + red) / 2;
							blue = b;
							red = b;
						} else
						if ( red > green) {
							int g = (green + red) / 2;
							green = g;
							red = g;
						}
					}
					red   += 25;
					green += 40;
					blue  += 55;
					if (red > 255)
						red = 255;
					if (green > 255)
						green = 255;
					if (blue > 255)
						blue = 255;
				} else
				if (colorChange == 102 ) {
					// Recolour 102 only adds a warm tint, clamped at 255.
					red   += 65;
					green += 15;
					blue  += 45;
					if (red > 255)
						red = 255;
					if (green > 255)
						green = 255;
					if (blue > 255)
						blue = 255;
				}
				pixels[p] = Color.argb(a, red ,green , blue);
	    	}
	    }
		return pixels;
	}

	/**
	 * Lets other event code show or hide the dialogue overlay.
	 */
	protected static void directDrawE(boolean b) {
		drawE = b;
	}

	/**
	 * Finishes the activity for a scripted encounter and freezes the field.
	 */
	protected static void eventEncount() {
		MapAct.finishActivity();
		closedMode = true;
	}
	/**
	 * Restarts the walking clock when initial, so walking resumes without a touch.
	 */
	protected static void lockOff() {
		staySteps = 0;
		if ( initial) {
			startHC = MapAct.handleC;
			localHC = MapAct.handleC;
		}
	}
	/**
	 * Places the three scripted figures at columns 5, 9 and 13 on row 6, with per-level changes.
	 * It also stores the tile in enxField and enyField for the mesh path.
	 */
	private static Rect getDst2(int lowE, int i) {
		int enx = 5+4 * i;
		int eny = 6;
		if (i == 0 && lowE == 507)
			eny = 7;
		if (i == 1) {
			eny = 7;
			if (lowE == 511)
				eny = 8;
			if (lowE >= 514)
				eny = 6;
		}
		// From x517 the outer figures move to columns 7 and 11 on row 7: i = 2 gives (11, 7).
		if (i ==1 || lowE < 517 ) {
		} else {
			enx = 7 + i*2 ;
			eny = 7;
		}
		enxField = enx;
		enyField = eny;
		float sx = blockL * (enx - edgeB) + baseY;
		float ex = blockL * (enx + 2 - edgeB) + baseY;
		float sy = blockL * (eny - edgeB);
		float ey = blockL * (eny + 2 - edgeB) ;

		Rect dst2 = new Rect((int)sx+mx,(int)sy+my,(int)ex+mx, (int)ey+my);
		return dst2;
	}

	/**
	 * Other event code sets the walking target directly.
	 */
	protected static void setTxTy(int x, int y) {
	tx = x;
	ty = y;
	}
	public static void getMapKey() {
		mapKeyGet = true;
	}
	protected static void setDirection(int n) {
	direction = n;
	}

	/**
	 * Dropping the snapshot makes the zoomed or unzoomed board rebuild on the next draw.
	 */
	protected void setZoom(int n) {
	treasureZoom = n;
	capture = null;
	}

	/**
	 * Levels 1018..1029 place and face the player each draw; 1026..1029 also advance the event at
	 * once, and 1029 restarts the event timer.
	 */
	private void act1018(int el) {
		if (el == 1018) {
			enemyArea = false;
			px = 8;
			py= 7;
			direction = 0;
		} else
		if (el == 1019) {
			px = 8;
			py= 6;
			direction = 2;
		} else  if (el == 1020) {
			px = 8;
			py= 6;
			direction = 2;
		} else if (el == 1021) {
			px = 8;
			py= 6;
			direction = 2;
		} else if (el == 1022) {
			px = 8;
			py= 6;
			direction = 2;
		} else if (el == 1023) {
			px = 8;
			py= 6;
			direction = 0;
		} else if (el == 1024) {
			camera_y = -4;
			px = 8;
			py= 5;
			direction = 0;
		} else if (el == 1025) {
			camera_y  = 0;
			px = 8;
			py= 5;
			direction = 2;
		} else if (el == 1026) {
			camera_y  = 0;
			px = 8;
			py= 4;
			direction = 2;
			drawE = false;
			MainActivity.nextEvent();
		} else if (el == 1027) {
			camera_y  = -2;
			px = 8;
			py= 4;
			direction = 2;
			MainActivity.nextEvent();
		} else if (el == 1028) {
			camera_y  = -2;
			px = 8;
			py= 3;
			direction = 2;
			MainActivity.nextEvent();
		} else if (el == 1029) {
			camera_y  = -2;
			px = 8;
			py= 2;
			direction = 2;
			eventCounter = MapAct.handleC;
			MainActivity.nextEvent();
		}
	}
	/**
	 * Levels 1101..1117 choose the speaker's face; a few levels also act on the field.
	 */
	private Bitmap act1101( int el, Bitmap bm) {
		if (el == 1101) {
			bm = face_002;
			drawE  = true;
		} else if (el == 1102) {
			bm = face_001;
			drawE  = true;
		} else if (el == 1103) {
			bm = face_000;
			drawE  = true;
		} else if (el == 1104) {
			drawE  = false;
			// Level 1104 restarts walking from here and drops the snapshot.
			initial = true;
			startHC = MapAct.handleC;
			localHC = MapAct.handleC;
			MainActivity.nextEvent();
			capture = null;
		} else if (el == 1106) {
			bm = face_000;
			drawE  = true;
		} else if (el == 1107) {
			bm = face_001;
			drawE  = true;
		} else if (el == 1108) {
			bm = face_002;
			drawE  = true;
		} else if (el == 1109) {
			bm = face_001;
			drawE  = true;
		} else if (el == 1110) {
			bm = face_002;
			drawE  = true;
		} else if (el == 1111) {
			bm = face_000;
			drawE  = true;
		} else if (el == 1112) {
			drawE  = false;
			// In the centre room, arriving within 4 tiles of a free centre tile advances the
			// event.
			if (MapAct.ax == RandomMapEditor.xpillar/2
				&& MapAct.ay == RandomMapEditor.ypillar/2
				&& !initial
			) {
				int targetP = findNotBarrier();
				tx = targetP % 19;
				ty = targetP / 19;
				if (Math.abs(px - tx) <= 4 && Math.abs(py - ty) <= 4) {
					MainActivity.nextEvent();
				}
				closedMode = false;
			}
		} else if (el == 1113) {
			bm = face_000;
			drawE  = true;
		} else if (el == 1114) {
			bm = face_001;
			drawE  = true;
		} else if (el == 1115) {
			bm = face_002;
			drawE  = true;
		} else if (el == 1116) {
			bm = face_000;
			drawE  = true;
		} else if (el == 1117) {
			bm = face_000;
			drawE  = true;
			tx = px;
			ty = py;
		}
		return bm;
	}

	/**
	 * The face takes half the view height, with width scaled by the face image's aspect, and the
	 * font is 1/16 of the remaining width. A 1920x1080 view with a 300x400 face gives 540, 405 and
	 * about 94.7.
	 */
	private void makeWHF() {
		Bitmap bm = face_001;
		w2 = bm.getWidth();
		h2 = bm.getHeight();
		fh = this.getHeight()/2;
		fw = (fh)/h2 * w2 ;
		textFont = (this.getWidth() - fw) / 16;
	}
	private Bitmap getFingerBmp() {
		Bitmap finger = finger01;
		int value = (MapAct.handleC/3)%3;
		if (value == 1)
			finger = finger02;
		else if (value == 2)
			finger = finger03;
		return finger;
	}




	/**
	 * Hands every key to the default View handling.
	 */
	@Override
	public boolean dispatchKeyEvent(final KeyEvent e) {
		int keyCode = e.getKeyCode();
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
		}
		return super.dispatchKeyEvent(e);
	}

	/**
	 * Each touch resets the idle timer, then is masked, used for dialogue, or turned into a
	 * walking target or a side screen. It always returns true to keep the gesture.
	 */
	@Override
	public boolean onTouchEvent(final MotionEvent event) {

		MapAct.resetOperationTime();
		// Takes the first snapshot on the first touch if none was taken.
		if(RectXY.captureNum == 0
				 && treasureZoom == 0) {
			drawCapture();
			RectXY.plusCaptureNum();
		}
		int touchx =	(int)event.getX();
		int touchy =	(int)event.getY();
		MapAct.touchPanel();
		// While closed, the touch is moved off-screen so no target or panel is chosen.
		if (closedMode) {
			touchx = -999;
			touchy = -999;
		}
		// Touches are ignored in room (1, 2) before level 1015.
		if (MainActivity.eventLevel < 1015
				&& MapAct.ax == 1 && MapAct.ay == 2) {
			touchx = -999;
			touchy = -999;
		}
		// In levels 1050..1100 only the speed switch in the top-right fifth reacts.
		if (MainActivity.eventLevel >= 1050
				&& MainActivity.eventLevel <= 1100) {
			int leng = FieldView.width / 5;
			if (touchx > leng*4 && touchy < leng) {
				push_sw_time = System.currentTimeMillis();
			}
			touchx = -999;
			touchy = -999;
		}
		// Ends an EventFieldView line and sets the zoom that some event levels need.
		if (EventFieldView.evTalkingEnd) {
			EventFieldView.plusEvent(1);
			EventFieldView.directTalkingEnd(false);
			if (EventFieldView.flagE  == 15002 ) {
				direction = 2;
				px = 4;
				py = 6;
			}
			int elv = EventFieldView.localELV;
			if (elv == 1015)
				treasureZoom  = 6;
			if (elv == 1109)
				treasureZoom  = 8;
			if (elv == 1024 || elv == 1110 )
				treasureZoom  = 0;
		}
		if( EventFieldView.flagE  == 15003 ) {
			tx = 0;
			ty = 9;
			EventFieldView.plusFlag(1);
		}
		// While dialogue shows, a tap never moves the player.
		if ( drawE ) {
			touchx = -999;
			touchy = -999;
			// Taps closer than 1200 ms apart are ignored.
			if (System.currentTimeMillis()> FieldView.time + 1200L) {
				FieldView.time = System.currentTimeMillis();
				// The checks below read MainActivity.eventLevel after nextEvent has run, so they
				// act on the level just entered; 1067 does not advance here.
				if (talkingEnd) {
					if (MainActivity.eventLevel != 1067)
						MainActivity.nextEvent();
					if (MainActivity.eventLevel == 1010) {
						directionE = 0;
						eneX = 8;
						eneY = 0;
						mapKeyGet = true;
						MapAct.setBgmInitial();
					}
					if (MainActivity.eventLevel == 1016){
						StableStatus.setInitialForThird();
						messageTimer = System.currentTimeMillis();
					}
					if (MainActivity.eventLevel == 1019){
						mapKeyGet = false;
						MapAct.setBgmInitial();
					}
					if (MainActivity.eventLevel == 1023){
						MapAct.setBgmInitial();
						eventCounter = MapAct.handleC;
					}
					if (MainActivity.eventLevel == 1067) {
						eventCounter = MapAct.handleC;
					}
					if (MainActivity.eventLevel == 1118) {
						eventCounter = MapAct.handleC;
					}
					if (MainActivity.eventLevel == 1119) {
						eventCounter = MapAct.handleC;
					}
					boolean weaponDealer = false;
					// Event editor scenes with a field value below 5 reset the music at x514,
					// close at x518, and at x523 grant the key and jump to another event.
					if (RandomMapEditor.eventEditor
						&& RandomMapEditor.bf < 5)
						weaponDealer = true;
					if (MainActivity.eventLevel % 1000 == 514
						&& weaponDealer) {
						MapAct.setBgmInitial();
					}
					if (MainActivity.eventLevel % 1000 == 518
						&& weaponDealer) {
						MapAct.finishActivity();
						closedMode = true;
					}
					if (MainActivity.eventLevel % 1000 == 523
						&& weaponDealer) {
						treasureZoom = 0;
						mapKeyGet = true;
						MapAct.finishActivity();
						closedMode = true;
						int eventLevel = MainActivity.eventLevel/10000;
						MainActivity.toEvent(eventLevel+2600);
					}
				}
			}
		}
		if (touchx > baseY && touchx < baseY + length) {

			float pcx = (touchx - baseY) / blockL;
			float pcy = 	touchy / blockL;
			tx = (int)pcx;
			ty = (int)pcy;
			// RectXY.getLocation maps the touch through the perspective board, using the player's
			// column or row.
			tx = RectXY.getLocation(touchx, touchy, length, baseY, true, px);
			ty = RectXY.getLocation(touchx, touchy, length, baseY, false, py);
			// Exit snapping comes before the scripted target of flag 15001, which overrides it.
			changeGo();
			if( EventFieldView.flagE  == 15001 ) {
				tx = 10;
				ty = 6;
			}
			// Touches near an edge midpoint become that exit; tapping the exit just entered while
			// initial starts walking back out through getReverse.
			if(tx >= 7 && tx <=10 ) {
				if(ty<=2) {
					tx = 9;
					ty = 0;
					if (initial && (px == 8|| px == 9) && py == 1) {
						direction = getReverse(0);
					}
				} else
				if(ty >=16) {
					tx = 9;
					ty = 18;
					if (initial && (px == 8|| px == 9) && py == 17) {
						direction = getReverse(2);
					}
				}
			}
			// The right exit targets column 17, since the two-tile-wide player stands on 17 and
			// 18.
			if(ty >= 8 && ty <=10 ) {
				if(tx<=2) {
					tx = 0;
					ty = 9;
					if (initial && px == 0 && py == 9) {
						direction = getReverse(1);
					}
				} else
				if(tx >=16) {
					tx = 17;
					ty = 9;
					if (initial && px == 17 && py == 9) {
						direction = getReverse(3);
					}
				}
			}
			// In room code 1010 the target row is limited to 9 or 10.
			if (mapNum == 1010) {
				if (ty < 7)
					ty = 9;
				if (ty > 12)
					ty = 10;
			}
			// A new target restarts the step count and, while initial, the walking clock.
			staySteps = 0;
			if ( initial) {
			startHC = MapAct.handleC;
			localHC = MapAct.handleC;
			}

		} else {
		if ( touchx < baseY -( blockL * 2 ) || touchx > baseY + length + ( blockL * 2 ) ){
			int eventLevel = MainActivity.eventLevel;
		}}
		// Touches right of the board and minimap open the status screen, 9 s after the last
		// dialogue tap.
		if ( touchx > baseY + length + ( blockLMap * 2) ) {
			if (System.currentTimeMillis() > time + 9000L) {
				MainActivity.onStatusViewDraw();
				MapAct.goneFV();
			}
		}
		// Touches left of the board open the consumables screen, outside the prologue.
		if(touchx < baseY - ( blockLMap * 2) && touchx > -5
				&& !RoomAct.prologue) {
			if (System.currentTimeMillis() > time + 9000L) {
				MainActivity.onConsumablesViewDrawing();
				MapAct.visibleCONSV();
			}
		}

		// Auto moving turns on in the prologue or at level 1112 with the key, and switches to mode
		// 2 once 480 ticks have passed since that level began.
		if (RoomAct.prologue
				|| MainActivity.eventLevel == 1112 && mapKeyGet) {
			MapAct.changeAutoMoving(1);
		}
		if (MainActivity.eventLevel == 1112
				&& MapAct.handleC - MainActivity.reach1112 > 480) {
			MapAct.changeAutoMoving(2);
		}
		return true;
	}

}
