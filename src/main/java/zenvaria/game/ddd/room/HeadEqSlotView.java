/*
 * Runs a three-reel slot that hands out head equipment. All of its game state is static, so every
 * instance shares it. The constructor loads the bitmaps and seeds each reel's start position. Each
 * onDraw call scrolls the running reels, draws the reels, buttons and side art, and, once all
 * three reels have stopped and a second has passed, shows the retry overlay and pays out if no
 * games remain. onTouchEvent stops reels from the right-hand buttons and afterwards either starts
 * a new spin or ends the round from the reel area.
 */
package zenvaria.game.ddd.room;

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

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.R;
import zenvaria.game.ddd.items.Items;

/**
 * The width is split into seven columns of width/7: columns 0 and 1 hold side art, columns 2 to 4
 * hold the three reels and columns 5 and 6 hold the stop buttons. A strip one column tall at the
 * bottom holds a face under each reel.
 */
public class HeadEqSlotView extends View {
	/**
	 * While RoomAct.handleC is below this value the intro screen is drawn instead of the slot.
	 */
	private static final int PRESTART = 120;

	private Bitmap title_box, girltop;
	private Bitmap tre_lef, lig_lef;
	private Bitmap push001, push002, push003, push004, push005;
	private Bitmap retryB;
	private Bitmap girdef1, girdef2, girdef3, girdef4;
	
	private Conversations con;

	/**
	 * locationOnLine counts half cells: half its value is the strip index of the top visible cell,
	 * and an odd value shifts the reel up by half a cell. readyRunning is a per-reel delay in draw
	 * calls before the reel moves and before its button accepts a press.
	 */
	private static int[] locationOnLine, readyRunning;
	/**
	 * True while a reel spins; its button clears it.
	 */
	private static boolean[] lineRunning;
	/**
	 * Item id each stopped reel landed on, read at payout.
	 */
	private static int[] getEq;
	/**
	 * Number of reels stopped in the current spin; three means the spin is over.
	 */
	private static int pCount;
	private static long pushTime; // prohibit to receive many touch event on same time
	/**
	 * Read only in the constructor, where randMaker % 10 chooses whether a start offset is halved,
	 * doubled or raised.
	 */
	private static int randMaker;

	/**
	 * Set by the latest getBitmap call; onDraw copies it into getEq for a stopped reel's second
	 * cell.
	 */
	private static int selectID;

	/**
	 * Set through setLoginBonus and cleared here after a login-bonus payout.
	 */
	protected static boolean loginBonus;
	
	public HeadEqSlotView(Context context, AttributeSet attrs) {
		super(context, attrs);

		Resources r = this.getResources();
		title_box = BitmapFactory.decodeResource(r, R.drawable.title_box);
		girltop = BitmapFactory.decodeResource(r, R.drawable.girltop);
		tre_lef = BitmapFactory.decodeResource(r, R.drawable.treasurebox_left);
		lig_lef = BitmapFactory.decodeResource(r, R.drawable.light_left);
		push001 = BitmapFactory.decodeResource(r, R.drawable.push001);
		push002 = BitmapFactory.decodeResource(r, R.drawable.push002);
		push003 = BitmapFactory.decodeResource(r, R.drawable.push003);
		push004 = BitmapFactory.decodeResource(r, R.drawable.push004);
		push005 = BitmapFactory.decodeResource(r, R.drawable.push005);
		retryB = BitmapFactory.decodeResource(r, R.drawable.yes_no_button);
		girdef1 = BitmapFactory.decodeResource(r, R.drawable.gdbig01);
		girdef2 = BitmapFactory.decodeResource(r, R.drawable.gdbig02);
		girdef3 = BitmapFactory.decodeResource(r, R.drawable.gdbig03);
		girdef4 = BitmapFactory.decodeResource(r, R.drawable.gdbig04);

		con = new Conversations(context);

		// The fields are static, so fresh arrays reset any state left by an earlier instance.
		locationOnLine = new int[3];
		readyRunning = new int[3];
		lineRunning = new boolean[3];
		getEq = new int[3];
		pCount = 0;
		for (int i = 0; i < 3; i++) {
			// Example for reel 1: random is 3 and maker is 97. A draw of 50.3 gives re 50, and
			// dividing by 4 gives 12. If randMaker % 10 is below 5 this doubles to 24, so the
			// start is 100000024. The large base keeps the counter positive through many
			// decrements, and because its half is a multiple of 100, re alone sets the strip
			// position.
			int random = i * 3;
			int maker = random + 94;
			double cu = Math.random() * maker;
			int re = (int) Math.abs(cu);
			if (random > 0) {
				re = (re / (random + 1));
			}
			if (randMaker % 10 > 5 && re > 1) {
				re = re / 2;
			} else if (randMaker % 10 < 5 && re < 50) {
				re = re * 2;
			} else if (randMaker % 10 < 5
					&& re > 50 && re < 90) {
				re = re + (randMaker % 10);
			}
			locationOnLine[i] = 100000000 + re;
			// This gives a start delay of 0 to 13 draw calls.
			readyRunning[i] = randMaker % 14;
			lineRunning[i] = true;
		}

	}

	/**
	 * Draws one frame and advances each reel by at most one half-cell step per call, so reel speed
	 * follows the redraw rate.
	 */
	@Override
	@SuppressLint("DrawAllocation")
	public void onDraw(Canvas canvas) {
		Bitmap b;
		boolean gameClear = false;    // every line fixing

		// blockWidth is also the height of every reel cell and of the face strip.
		int blockWidth = getWidth() / 7;
		
		Paint p = new Paint();
		p.setStyle(Paint.Style.FILL);
		p.setColor(Color.argb(255, 0, 0, 0));
		canvas.drawRect(0, 0, getWidth(), getHeight(), p);

		// During the intro the grey paint covers the whole view; afterwards a dark strip fills
		// only the reel columns.
		if (RoomAct.handleC < PRESTART) {
			p.setColor(Color.argb(255, 177, 177, 177));
		} else {
			p.setColor(Color.argb(255, 44, 44, 44));
		}

		b = title_box;
		Rect re1;
		re1 = new Rect(0, 0, b.getWidth(), b.getHeight());
		Rect re2;
		re2 = new Rect(0, 0, getWidth(), getHeight());
		canvas.drawBitmap(b, re1, re2, null); // background_on_window

		if (RoomAct.handleC < PRESTART) {
			canvas.drawRect(0, 0, getWidth(), getHeight(), p);
		} else {
			canvas.drawRect(blockWidth * 2, 0, blockWidth * 5, getHeight(), p);
		}

		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(1);
		p.setColor(Color.argb(255, 199, 199, 199));

		// Requiring a full second after the last press also gives stopped reels time to settle
		// before their items are shown.
		if (pCount >= 3 && System.currentTimeMillis() - pushTime > 1000) {
			gameClear = true;   // three lines are fixed
		}

		if (RoomAct.handleC >= PRESTART) {

			for (int i = 0; i < 3; i++) {

				canvas.drawRect((i + 2) * blockWidth, 0, (i + 3) * blockWidth, getHeight(), p);

				if (lineRunning[i]) {
					// A running reel moves only once its start delay has run out.
					if (readyRunning[i] == 0) {
						locationOnLine[i]--;
					}
				} else {
					// A stopped reel keeps stepping until its position is even and its half is
					// odd, which puts an even cu, an item, in cell j=1. Example: 100000040 steps
					// to 39, then 38, whose half 50000019 is odd, so it stops there.
					if (locationOnLine[i] % 2 == 1) {
						locationOnLine[i]--;
					} else if ((locationOnLine[i] / 2 + 1) % 100 % 2 != 0
						) {
						locationOnLine[i]--;
					}
				}

				// The delay counts down on every draw, whether or not the reel is running.
				if (readyRunning[i] > 0)
					readyRunning[i]--;

				int re, cu, se, sc;
				int read = 0;
				// On an odd position every cell is drawn half a cell higher, so the reel moves
				// downward in half-cell steps.
				if (locationOnLine[i] % 2 == 1) {

					read = -(blockWidth / 2);

				}
				for (int j = 0; j < 6; j++) {

					// Cell j shows strip index loc + j modulo 100. Even indices map to table
					// entries 0 to 49 of getBitmap; odd indices show the image for id 999.
					int loc = (int) (locationOnLine[i] / 2);
					re = j + loc;
					
					cu = re % 100;
					if (cu % 2 == 0) {
						b = getBitmap(i, cu / 2);

					} else {
						b = con.getHeadEq(999);
					}
					Log.i("HeadEqSlotView", "<< " + j + " >> " + cu);

					se = read + (blockWidth * j);
					sc = se + blockWidth;

					// Cells are clamped so none reaches into the face strip; lower cells flatten
					// against its top edge.
					if (se > getHeight() - blockWidth) {
						se = getHeight() - blockWidth;
					}
					if (sc > getHeight() - blockWidth) {
						sc = getHeight() - blockWidth;
					}

					re1 = new Rect(0, 0, b.getWidth(), b.getHeight());
					re2 = new Rect((i + 2) * blockWidth, se, (i + 3)
							* blockWidth, sc);
					canvas.drawBitmap(b, re1, re2, null);
					
					// For an even cu, getBitmap has just run for this cell, so selectID is its id.
					// It is written to getEq on every frame while the reel is stopped, so the
					// value held when gameClear arrives is the settled one.
					if (j == 1 && ! lineRunning[i]) {       // decide the eq of a stopped line
						Paint q = new Paint();
						q.setStyle(Paint.Style.FILL);
						q.setColor(Color.argb(255, 255, 255, 255));
						q.setTextSize(blockWidth / 6);
						canvas.drawText(Integer.toString(selectID), (i + 2) * blockWidth, se, q);
						
						getEq[i] = selectID;
						
					}
				}

				// character images
				b = con.getFace(i);
				re1 = new Rect(0, 0, b.getWidth(), b.getHeight());
				re2 = new Rect((i + 2) * blockWidth, getHeight() - blockWidth,
						(i + 3) * blockWidth, getHeight());
				canvas.drawBitmap(b, re1, re2, null);

				
				// After the spin ends, the won item is drawn over its reel's face.
				if (gameClear) {
					b = con.getHeadEq(getEq[i]);
					re1 = new Rect(0, 0, b.getWidth(), b.getHeight());
					
					re2 = new Rect((i + 2) * blockWidth, getHeight() - blockWidth
							, (i + 3) * blockWidth, getHeight());
					canvas.drawBitmap(b, re1, re2, null);
					
				}
				
			}

			// Translucent bands darken the top and bottom thirds of the reel area, with a second
			// layer on the outer sixths, leaving the middle band brightest.
			p.setStyle(Paint.Style.FILL);
			p.setColor(Color.argb(66, 0, 0, 0));
			canvas.drawRect(blockWidth * 2, (getHeight() - blockWidth) / 3 * 0, blockWidth * 5,
					(getHeight() - blockWidth) / 3 * 1, p);
			canvas.drawRect(blockWidth * 2, (getHeight() - blockWidth) / 3 * 2, blockWidth * 5,
					(getHeight() - blockWidth) / 3 * 3, p);
			p.setColor(Color.argb(88, 0, 0, 0));
			canvas.drawRect(blockWidth * 2, (getHeight() - blockWidth) / 6 * 0, blockWidth * 5,
					(getHeight() - blockWidth) / 6 * 1, p);
			canvas.drawRect(blockWidth * 2, (getHeight() - blockWidth) / 6 * 5, blockWidth * 5,
					(getHeight() - blockWidth) / 6 * 6, p);
			
			Bitmap left_bitmap;

			// girl talking
			left_bitmap = girltop;
			re1 = new Rect(0, 0, left_bitmap.getWidth(), left_bitmap.getHeight());
			
			// place for image
			int edgeX = blockWidth * 2;
			int halfY = (left_bitmap.getHeight() / 2);
			int carY = (getHeight() / 2);
			
			// girltop is drawn at native size, right-aligned to the reel area and centred
			// vertically. edgeX then becomes its left edge, which bounds the light and treasure
			// art.
			re2 = new Rect(edgeX - left_bitmap.getWidth(), carY - halfY, edgeX, carY + halfY);
			canvas.drawBitmap(left_bitmap, re1, re2, null);	

			edgeX = edgeX - left_bitmap.getWidth();
			
			// light
			left_bitmap = lig_lef; 
			// lig_lef is read as rows littleSize tall, and a window ten rows tall moves down one
			// row every 20 ms, wrapping modulo 255 and then numL. Example: a 100×500 bitmap gives
			// littleSize 10 and numL 50, so the window top cycles through 0, 10, ... 490.
			int littleSize = left_bitmap.getWidth() / 10;
			int numL = (left_bitmap.getHeight() / littleSize);
			int numP = (int) ((System.currentTimeMillis() / 20) % 255);
			int numQ = (int) (numP % numL) * littleSize;			
			re1 = new Rect(0, numQ, left_bitmap.getWidth(), numQ + (10 * littleSize));
			re2 = new Rect(0, 0, edgeX, getHeight());
			canvas.drawBitmap(left_bitmap, re1, re2, null);	

			// treasure
			left_bitmap = tre_lef; 
			re1 = new Rect(0, 0, left_bitmap.getWidth(), left_bitmap.getHeight());
			re2 = new Rect(0, 0, edgeX, getHeight());
			canvas.drawBitmap(left_bitmap, re1, re2, null);	
			
			
			// push buttons, sized from the last drawn face image
			int SgirlB_bitw = b.getWidth(), SgirlB_bith = b.getHeight(), 
					boun_top = getHeight() / 3, 
					SgirlBP = SgirlB_bitw / 6, bPb = SgirlB_bith / 5;
			// The buttons fill columns 5 and 6, one per third of the height, inset by a sixth of
			// that image's width and a fifth of its height.
			re1 = new Rect(0, 0, SgirlB_bitw, SgirlB_bith);

			for (int i = 0; i < 3; i++) {
				if (lineRunning[i]) {
					
					// A running reel's button cycles through five frames, each held for four
					// handleC values; a stopped reel shows the first frame under a dark blue veil.
					switch (RoomAct.handleC / 4 % 5) {
						case 0:
							b = push001;
							break;
	
						case 1:
							b = push002;
							break;
						
						case 2:
							b = push003;
							break;
							
						case 3:
							b = push004;
							break;
							
						case 4: 
							b = push005;
							break;
					}
					
				} else {
					b = push001;
				}
				re2 = new Rect((blockWidth * 5) + SgirlBP,
						(boun_top * i) + bPb, getWidth() - SgirlBP,
						(boun_top * (i + 1)) - bPb);
				canvas.drawBitmap(b, re1, re2, null);
				if (! lineRunning[i]) {
					p.setStyle(Paint.Style.FILL);
					p.setColor(Color.argb(166, 0, 0, 55));
					canvas.drawRect(re2, p);
				}
			}

		} else {
			// The intro banner reads Login Bonus when MainActivity.finalPushButton is 103, and
			// Starting Bonus otherwise.
			int allBlock = getWidth() / 12;
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			paint.setTextSize(getWidth() / 12);

			if (MainActivity.finalPushButton == 103) {
				paint.setColor(Color.argb(255, 15, 55, 15));
				canvas.drawRect(allBlock * 5, 0, getWidth(), allBlock * 4,
					paint);
				paint.setColor(Color.argb(255, 111, 111, 222));
				canvas.drawText("Login", allBlock * 7, allBlock * 2, paint);
				canvas.drawText("Bonus", allBlock * 7, allBlock * 3, paint);
			} else {
				paint.setColor(Color.argb(255, 33, 33, 33));
				canvas.drawRect(allBlock * 5, 0, getWidth(), allBlock * 4,
						paint);
				paint.setColor(Color.argb(255, 222, 111, 111));
				canvas.drawText("Starting", allBlock * 7, allBlock * 2, paint);
				canvas.drawText("Bonus", allBlock * 7, allBlock * 3, paint);
			}

			// The fifth step repeats girdef1, and each frame is held for six handleC values. The
			// image is drawn at native size in the bottom-left corner.
			switch (RoomAct.handleC / 6 % 5) {
			case 0:
				b = girdef1;
				break;
			case 1:
				b = girdef2;
				break;
			case 2:
				b = girdef3;
				break;
			case 3:
				b = girdef4;
				break;
			case 4:
				b = girdef1;
				break;
			}
			int x1 = b.getWidth(), y1 = b.getHeight(), x2 = 0, x3 = x1, x4 = getHeight()
					- y1, x5 = getHeight();

			re1 = new Rect(0, 0, x1, y1);
			re2 = new Rect(x2, x4, x3, x5);
			canvas.drawBitmap(b, re1, re2, null);
		}

		if (gameClear) {
			// The retry image covers the reel area above the face strip, with the count of
			// remaining games written across its middle.
			b = retryB;
			re1 = new Rect(0, 0, b.getWidth(), b.getHeight());
			re2 = new Rect(blockWidth * 2, 0, blockWidth * 5,
					getHeight() - blockWidth);
			canvas.drawBitmap(b, re1, re2, null);

			int allBlock = getHeight() / 9;
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			paint.setTextSize(allBlock);
			paint.setColor(Color.argb(211, 255, 255, 255));
			String st = Integer.toString(MainActivity.leftSlotGames);
			if (MainActivity.leftSlotGames > 1) {
				canvas.drawText("Last " + st + " games", blockWidth * 2,
					allBlock / 4 + ((getHeight() - blockWidth) / 2), paint);
			} else {
				canvas.drawText("LAST ONE...!", blockWidth * 2,
						allBlock / 4 + ((getHeight() - blockWidth) / 2), paint);
			}

			// With no games left the round ends here without a touch. Resetting pCount clears
			// gameClear from the next frame on, so this runs once. A login bonus records each won
			// item in Items. Otherwise the three ids are joined as text, so 157, 171 and 166 give
			// "157171166", and saved. In both cases the game count is refilled with 10.
			if (MainActivity.leftSlotGames <= 0) {
				pCount = 0;

				if (MainActivity.finalPushButton == 103) {
				
					for (int i = 0; i < 3; i++) {
						int ioj = getEq[i];
						Items.recordItems(ioj, 1, true);
					}
					loginBonus = false;
					RoomAct.onRenewActivity();
				} else {   // startBonus
					String st2 = "";
					for (int i = 0; i < 3; i++) {
						int ioj = getEq[i];
						st2 += Integer.toString(ioj);
					}
					MainActivity.saveDataShortForInstall(st2);
					RoomAct.setNewStart(true);
				}

				MainActivity.changeLeftSlotGames(10);
				MainActivity.recordLatestLoginBonus();
				
			}
		}
	}
	
	/**
	 * Head equipment image at position cu of line i; also remembers its id in selectID.
	 */
	private Bitmap getBitmap(int i, int cu) {
		Log.i("HeadEqSlotView", "@@@ getBitmap(" + i + ", " + cu + ")");
		int l = -1;
		Bitmap b = null;
		// Only reels 0 to 2 are handled; any other i returns null and leaves selectID unchanged.
		// All reels share this 50-entry table, so an id filling more entries, such as 157 in 10 of
		// them, shows on more cells. A cu outside 0 to 49 leaves l at -1, but onDraw only passes 0
		// to 49.
		if (i == 0 || i == 1 || i == 2) {
			switch (cu) {
				case 0:		l = 157;		break;
				case 1:		l = 157;		break;
				case 2:		l = 158;		break;
				case 3:		l = 166;		break;
				case 4:		l = 167;		break;
				case 5:		l = 171;		break;
				case 6:		l = 171;		break;
				case 7:		l = 157;		break;
				case 8:		l = 172;		break;
				case 9:		l = 158;		break;
				case 10:	l = 157;		break;
				case 11:	l = 171;		break;
				case 12:	l = 157;		break;
				case 13:	l = 173;		break;
				case 14:	l = 166;		break;
				case 15:	l = 174;		break;
				case 16:	l = 166;		break;
				case 17:	l = 166;		break;
				case 18:	l = 166;		break;
				case 19:	l = 171;		break;
				case 20:	l = 175;		break;
				case 21:	l = 159;		break;
				case 22:	l = 177;		break;
				case 23:	l = 157;		break;
				case 24:	l = 171;		break;
				case 25:	l = 178;		break;
				case 26:	l = 157;		break;
				case 27:	l = 157;		break;
				case 28:	l = 159;		break;
				case 29:	l = 160;		break;
				case 30:	l = 171;		break;
				case 31:	l = 159;		break;
				case 32:	l = 168;		break;
				case 33:	l = 166;		break;
				case 34:	l = 166;		break;
				case 35:	l = 167;		break;
				case 36:	l = 157;		break;
				case 37:	l = 180;		break;
				case 38:	l = 167;		break;
				case 39:	l = 171;		break;
				case 40:	l = 171;		break;
				case 41:	l = 158;		break;
				case 42:	l = 158;		break;
				case 43:	l = 157;		break;
				case 44:	l = 160;		break;
				case 45:	l = 167;		break;
				case 46:	l = 166;		break;
				case 47:	l = 179;		break;
				case 48:	l = 171;		break;
				case 49:	l = 158;		break;
			}
			b = con.getHeadEq(l);
			selectID = l;
			
		}
		return b;
	}
	

	/**
	 * Every action type is handled the same way, so a tap delivers several events. The 200 ms gap
	 * against pushTime lets one gesture act only once in that window. Returning true keeps the
	 * gesture's later events coming here.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent me) {

		int x = (int) me.getX();
		int y = (int) me.getY();
		int wLine = getWidth() / 7;

		if (x > wLine * 5) {
			// Each third of the height belongs to one reel; the bounds check drops a y at the
			// bottom edge that would give row 3.
			int photoChoice = y / (getHeight() / 3);
			if (photoChoice >= 0 && photoChoice < 3
					&& lineRunning[photoChoice] && readyRunning[photoChoice] == 0) {
				long now = System.currentTimeMillis();
				if (now - pushTime > 200) {

					RoomAct.receiveButton(false);

					// Setting pushTime here also blocks the retry check below for a second, so the
					// press that stops the third reel cannot start a new spin.
					pushTime = System.currentTimeMillis();
					pCount++;
					lineRunning[photoChoice] = false;
				}
			}
		}

		if (pCount >= 3
				&& System.currentTimeMillis() - pushTime > 1000
			&& x > wLine * 2 && x < wLine * 5) {

			// Within the reel area above the face strip, the lower half starts another spin while
			// games remain, and the upper half ends the round at once with the current items.
			int borderLine = (getHeight() - wLine) / 2;

			if (y < getHeight() - wLine) {

				if (y > borderLine) { 
					long now = System.currentTimeMillis();
					
					if (now - pushTime > 200
							&& MainActivity.leftSlotGames > 0) {

						RoomAct.receiveButton(true);
						pushTime = System.currentTimeMillis();
						// locationOnLine is kept, so the reels resume from where they stopped,
						// with new start delays of 0 to 23 draw calls from re % 24. getEq stays
						// zero until the reels stop again.
						readyRunning = new int[3];
						lineRunning = new boolean[3];
						getEq = new int[3];
						pCount = 0;
						for (int i = 0; i < 3; i++) {
							int random = i * 3;
							int maker = random + 94;
							double cu = Math.random() * maker;
							int re = (int) Math.abs(cu);
							readyRunning[i] = re % 24;
							lineRunning[i] = true;
						}
						// Each retry spends one game and saves.
						MainActivity.changeLeftSlotGames(-1);
						MainActivity.saveData(); 

						return true;
					}

				} else {
					// This is the same payout as the automatic one in onDraw, taken by choice
					// while games still remain.
					pCount = 0;
					
					if (MainActivity.finalPushButton == 103) {
						
						for (int i = 0; i < 3; i++) {
							int ioj = getEq[i];							
							Items.recordItems(ioj, 1, true);
						}
						loginBonus = false;
						RoomAct.onRenewActivity();
					} else {
						String st2 = "";
						for (int i = 0; i < 3; i++) {
							int ioj = getEq[i];
							st2 += Integer.toString(ioj);
						}
						MainActivity.saveDataShortForInstall(st2);
						RoomAct.setNewStart(true);
					}

					MainActivity.changeLeftSlotGames(10);
					MainActivity.recordLatestLoginBonus();

				}
			}
		}

		return true;
	}

	/**
	 * Only writes the flag; it is cleared again after a login-bonus payout.
	 */
	public static void setLoginBonus(boolean b) {
		loginBonus = b;
	}

}
