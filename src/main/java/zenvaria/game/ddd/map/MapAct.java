/*
 * Runs the map screen of a dungeon: on entry it has RandomMapEditor build a map from a clock and
 * save-data seed, then a Handler posts ticks 40 to 100 ms apart to onTick, which redraws the
 * field, status, consumables and event views, picks and restarts music, plays sound effects, steps
 * scripted events and steers the player while auto-moving is on. The player's cell (ax, ay), the
 * route plans and the volume bookkeeping are static fields, changed both by onTick and by static
 * methods such as moveArea, finishActivity and changeAutoMoving. Cells are mostly numbered
 * y*(xpillar+1)+x, and each cell's roomXY code holds one decimal digit per side that goAvailable
 * reads as open when it is zero. autoRoute scores the cells, traces eight candidate paths and
 * stores one in mainRouteRecord, from which autoRouteAndDirection and onTick take the next step.
 * Leaving runs through the finishThisAct countdown, which can start BattleAct, while onPause
 * starts RoomAct when roomFlag is positive.
 */
package zenvaria.game.ddd.map;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Array;
import java.util.HashMap;

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.R;
import zenvaria.game.ddd.StableStatus;
import zenvaria.game.ddd.battle.BattleAct;
import zenvaria.game.ddd.items.Items;
import zenvaria.game.ddd.room.RoomAct;
import zenvaria.game.ddd.room.StatusView;

public class MapAct extends Activity {
	
	/**
	 * Number of loaded sound effects and the size of seID; the same value is also passed to
	 * MainActivity.setPlayNumber when several music tracks start.
	 */
	static final int SENUMBER = 4;

	/**
	 * Default delay in milliseconds between ticks; onTick raises it to 100 in some situations and
	 * lowers it to 40 while auto-moving.
	 */
	public static final int SYSTEM_ROUND = 85;

	private FieldView fv;
	private EventFieldView efv;
	private StatusView stv;
	private ConsumablesView consv;
	
	/**
	 * Current music player; it is replaced on every track change and released on pause.
	 */
	MediaPlayer bgm;
	
	/**
	 * Set to the current instance in onCreate and used as the Intent context when onTick starts
	 * BattleAct.
	 */
	private static Activity mActivity; 
	
	/**
	 * Tick counter, raised once per onTick; periodic work keys off its remainders (every 5, 10, 20
	 * and 25 ticks), and touchPanel compares against it. It is static and nothing here resets it,
	 * so it keeps counting across map visits.
	 */
	public static int handleC;
	private static int max_volume;
	/**
	 * Id of the last SoundPool stream started; onPause stops it before releasing the pool.
	 */
	private static int streamID;
	/**
	 * Music volume restored on pause: onCreate seeds it from MainActivity.masterVolume, onResume
	 * may take BattleAct.initial_volume, and onTick resamples the music stream every fifth tick.
	 */
	private static int orijinalMV;
	/**
	 * Alarm stream volume captured in onResume and written back in onPause, because sound effects
	 * may raise the alarm stream.
	 */
	private static int orijinalAlarmVol;
	/**
	 * Cell index of the nearest unopened treasure, set by directionOfTreasureBox and then skipped
	 * when the second-nearest is searched.
	 */
	private static int nearArray;
	
	/**
	 * Highest mapValuations score along the chosen route, written at the end of autoRoute.
	 */
	protected static int mostValue;
	/**
	 * Cells written by any route strategy during one autoRoute call; aroundHighandNever prefers
	 * neighbours not yet in it.
	 */
	protected static HashMap<Integer, Integer> trampingThrough;
	/**
	 * Eight candidate routes of 20 slots. Slot 0 stays empty and stands for the current cell;
	 * slots from 1 hold successive cell indices. 0 doubles as the empty marker, so a slot holding
	 * cell 0 is read as the current cell. goAllMaster can replace row 0 with a 21-slot array.
	 */
	protected static int[][] routePlanner;
	/**
	 * Per-cell score built in autoRoute from a cell's own weight and those of its open neighbours;
	 * the route strategies and the route choice read it.
	 */
	protected static int[] mapValuations;
	/**
	 * The chosen route as cell index to step number from 1; autoRouteAndDirection steps to the
	 * reachable neighbour with the highest number, and moveArea replans once the player stands on
	 * the highest.
	 */
	protected static HashMap<Integer, Integer> mainRouteRecord;
	/**
	 * Target of auto-movement: -1 for none, a cell index for a treasure or a cell at the center,
	 * or 777 once goAllMaster has supplied the route. autoRoute adds its treasure nearness bonus
	 * only while this is negative.
	 */
	protected static int autoTargetTreasureLoc;
	/**
	 * Cell left by the last moveArea; several route strategies refuse to step back into it.
	 */
	protected static int previousR;
	/**
	 * Clock time stamped in onTick when the player arrives with RoomAct.departureFlag set.
	 */
	protected static long startTime;
	/**
	 * Gold shown so far; onTick counts it up toward RoomAct.temporaryGainGold.
	 */
	protected static int gainGold;
	/**
	 * Direction picked by autoRouteAndDirection, coded 0 for index minus the row width, 1 for plus
	 * one, 2 for plus the row width and 3 for minus one; onTick turns it into a FieldView target
	 * point.
	 */
	protected static int toDirection;
	public static int previousE;
	/**
	 * Set to the clock when onPause starts RoomAct; resetTime clears it.
	 */
	public static long returnTime;
	/**
	 * True when onTick's event script wants EventFieldView drawn on this tick.
	 */
	protected static boolean eventDraw;
	/**
	 * fvDrawing and consvDrawing are set by the visible and gone methods and applied to view
	 * visibility at the end of every tick.
	 */
	protected static boolean fvDrawing;
	protected static boolean consvDrawing;
	/**
	 * Level of the current map: set through getMapLevel, forced to 1 for fresh maps outside
	 * departure and prologue, above 9 it changes the music, and level 15 has its own event script.
	 */
	public  static int mapLevel;
	/**
	 * ax, ay is the player's cell. nearA is the angle in degrees toward treasure for this tick,
	 * swinging around nearAori, the angle to the nearest treasure; nearA2 is the angle to the
	 * second nearest.
	 */
	public static int ax, ay, nearA, nearAori, nearA2;
	/**
	 * Value of handleC at the last touchPanel() call; the touchPanel flag stays true for three
	 * ticks after it.
	 */
	private static int touchPCounter;
	/**
	 * Countdown toward leaving the map, -1 when idle; onTick handles its stages.
	 */
	private static int finishThisAct;
	/**
	 * Latch so the save at events 1015, 1018 and 1066 runs once until one of the re-arming events
	 * is seen.
	 */
	private static boolean initializeEL;
	/**
	 * bgmInitial asks the next tick to choose and start the map music; bgmMoving latches the
	 * single switch to the moving track for events 1119 to 1149; capD asks for one
	 * checkAndDraw(false); suicideOrder is set by finishActivity and makes onPause skip the event
	 * reset.
	 */
	private static boolean bgmInitial, bgmMoving, capD, suicideOrder;
	private static boolean touchPanel;
	/**
	 * Direction of the needle sweep, flipped every 25 ticks.
	 */
	private static boolean roundPlus;
	/**
	 * Half the angle difference between the nearest and second-nearest treasures, set in moveArea
	 * and halved every 20 ticks so the swing dies down.
	 */
	private static int angleGapBetweenNears;
	
	/**
	 * Five music volume samples, one slot per ten ticks; setMasterVolume runs only while all five
	 * agree.
	 */
	private static int[] volumeLine;
	/**
	 * noOperation counts idle ticks toward the screen-on timeout; lastUpData holds
	 * FieldView.autoMovingSP from the moment the route was last planned.
	 */
	private static int noOperation, lastUpData;
	/**
	 * Remaining count of the talking sound loop; it falls each tick, and a blip plays when it is a
	 * multiple of 2, 3 or 6.
	 */
	public static int talkingWords;
	/**
	 * bgmNum tags the playing track (1 for the key track, 2 for the early-level track, 0
	 * otherwise); steps and routeNum are the write cursor into routePlanner during autoRoute.
	 */
	private static int bgmNum, steps, routeNum;
	
	public static SoundPool sp;
	/**
	 * Sample ids from sp.load in load order; onTick plays 0 for talking, 1 on the treasure zoom,
	 * and 2 and 3 for some events.
	 */
	public static int seID[];
	
	private static boolean testExit;
	
	/**
	 * When true, onTick moves the player along the planned route; changeAutoMoving switches it.
	 */
	protected static boolean autoMoving;
	/**
	 * Clock time of the last toggle by changeAutoMoving, used for its 1.2 second debounce.
	 */
	private static long autoMLastTime;

	/**
	 * Drives the tick loop; setting it to null stops onTick from running again, because
	 * handleMessage checks it.
	 */
	private TickHandler tickHandler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The screen stays on until onTick clears this flag after a long idle stretch.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.map);

		Log.e("### MapAct ###", "--- --- --- ---");
		// Kept statically so onTick can name this screen as the source when it launches BattleAct.
		mActivity = this;
		finishThisAct = -1;
		
		suicideOrder = false;
		
		volumeLine = new int[]{ 1, 2, 3, 4, 5};

		fv = (FieldView)findViewById(R.id.fv);
		efv = (EventFieldView)findViewById(R.id.efv);
		stv = (StatusView)findViewById(R.id.stv);
		consv = (ConsumablesView)findViewById(R.id.consv);
		
		// Field view on, consumables overlay off; setVisibility(0) is View.VISIBLE.
		fvDrawing = true;
		consvDrawing = false;
		efv.setVisibility(0);
		fv.setVisibility(0);
		stv.setVisibility(0);
		consv.setVisibility(0);

		// A new map is generated only when the player is not returning to an existing field.
		if(!MainActivity.backField){
			if(MainActivity.eventLevel >= 1500 && MainActivity.eventLevel < 3000) RandomMapEditor.mapSize( 7, 7 );
			if(MainActivity.eventLevel >= 1500 && MainActivity.eventLevel < 1600) MainActivity.toEvent(1500);
			Log.e("MapAct@@@ @@@ @@@"+RoomAct.departureFlag, "@@@ mapLevel : "+mapLevel);
			// mapLevel keeps its value when departing from RoomAct or in the prologue; otherwise a
			// fresh map starts at level 1.
			if(!RoomAct.departureFlag && !RoomAct.prologue) mapLevel = 1;
			Log.e("MapAct@@@ @@@ @@@", "@@@ mapLevel : "+mapLevel);
	
			// Seed mixes the millisecond clock with save data and grows with the level: for a
			// clock of 300, randomBySaveData%1500 of 200 and mapLevel 1, r = 500 + 5000/11 = 954.
			int r = (int) ( (System.currentTimeMillis() % 1000) + MainActivity.randomBySaveData%1500 );
			r = r + ( r*10/(mapLevel+10) );
			int ran = r;

			// The remainder by 4 picks a scramble: 954 % 4 is 2, so r becomes 477; remainder 3
			// leaves r unchanged.
			if(r%4 == 0) r = r*4;
			else if( r%4 == 1) r = r*3;
			else if( r%4 == 2) r = r/2;
			
			// ran, the seed before scrambling, bounds the save-data term added here and after each
			// failed attempt.
			r = r + (MainActivity.randomBySaveData%ran);
			
			// Retries makeMap with a new seed until it reports success. The first failure and
			// every eighth after it reseed from the clock, and once iN passes 8 a growing
			// (iN+1)*iN is added. An exception ends the loop and is only logged.
			int iN = 0;
			try{
				while( true ){
					Log.e("--------- ---------", "--------- --------- --------- ---------" );
					Log.e( "MapAct!!!", "!!! +++ r : "+r+" / mapLevel "+mapLevel );
					boolean s = RandomMapEditor.makeMap(r, mapLevel);
					if ( s )break;
					else r = r + ( MainActivity.randomBySaveData%ran ) ;
					if( iN%8 == 0 ){
						r = (int) ( (System.currentTimeMillis() % 1111) + MainActivity.randomBySaveData%1555 );
						r = r + ( r*10/(mapLevel+10) );
					}
					if( iN > 8 ) r = r + ( ( iN+1 )*iN );
					iN++;
				}
			}catch ( Exception e ){
				Log.e("!!!!!!!!!!!!!!!", "MapAct BAD EXC BAD EXC BAD EXC BAD EXC" );
				Log.e("!!!!!!!!!!!!!!!", "MapAct BAD EXC BAD EXC BAD EXC BAD EXC" );
				Log.e("!!!!!!!!!!!!!!!", "MapAct BAD EXC BAD EXC BAD EXC BAD EXC" );
				Log.e("!!!!!!!!!!!!!!!", "MapAct BAD EXC BAD EXC BAD EXC BAD EXC" );
				Log.e("!!!!!!!!!!!!!!!", "MapAct BAD EXC BAD EXC BAD EXC BAD EXC" );
			}
	    
			for(int i=0;i<8;i++){
				int ep = RandomMapEditor.enemyPositions[i];
				Log.e( "MapAct.@@@ i <"+i+"> > >enePosition "+ep, "roomx:"+EnemyMoving.roomX[i]+" / roomy:"+EnemyMoving.roomY[i] );
			}
			fv.getMapNum();
    
    	    MainActivity.onBackField();
   
	        // On maps with treasure past event 1050, the start cell is redrawn from the clock up
	        // to 100 times until it lands on a cell with no treasure box; if every try hits
	        // treasure, the last pick is kept.
	        if( RandomMapEditor.treasureNum > 0 && MainActivity.eventLevel > 1050 ){
	        	for( int i = 0 ; i < 100 ; i++ ){
	        		// Attempts 0 to 48 give x in 1..4 and y in 1..3, attempt 49 gives x in 0..3
	        		// and y in 0..2, and from 50 both come from 0..2. An x above 2 moves y beside
	        		// the last row, or past it from attempt 37, which the clamp pulls back to
	        		// ypillar.
	        		int num = 1;
	        		if( i > 24 ) num = -1;
	        		if( i > 48 ) num = 0;
	        		if( i < 25 ){
	        			ax = (int) ( ( System.currentTimeMillis() % 4 ) + num );
		        		ay = (int) ( (System.currentTimeMillis() % 3) + num );
	        		}else if( i >= 25 && i < 50 ){
	        			ax = (int) ( ( System.currentTimeMillis() % 4 ) - num );
		        		ay = (int) ( (System.currentTimeMillis() % 3) - num );
	        		}else if( i >= 50 ){
	        			ax = (int) ( (System.currentTimeMillis() % 3 ) + num );
		        		ay = (int) ( (System.currentTimeMillis() % 3 ) - num );
	        		}
	        		if( ax > 2 ){
	        			ay = RandomMapEditor.ypillar-1;
		        		if( i > 36 ) ay = RandomMapEditor.ypillar+1;
	        		}
	        		if( ax < 0 ) ax = 0;
	        		if( ax > RandomMapEditor.xpillar ) ax = RandomMapEditor.xpillar;
	        		if( ay < 0 ) ay = 0;
	        		if( ay > RandomMapEditor.ypillar ) ay = RandomMapEditor.ypillar;
	        		// Row-major cell index used throughout: y*(xpillar+1)+x, so on a 7-wide map
	        		// cell (3,3) is 24.
	        		int array = ay*(RandomMapEditor.xpillar+1)+ax;
	        		if( !RandomMapEditor.treasureBox.containsKey(array) ) break;
	        	}
    		}
    	        
    	}
    	
    	// Scripted events place the player on fixed cells and load their layouts through eventD:
    	// 1001 at (1,3), 1015 at (1,2), 1018 at (0,0).
    	if(MainActivity.eventLevel == 1001){
    		ax = 1;
    		ay = 3;
    		RandomMapEditor.eventD(1001, -1);
    		
			fv.getMapNum();
    		RoomAct.setFlag();
    		
    	}
    	
    	if(MainActivity.eventLevel == 1015){
    		ax = 1;
    		ay = 2;
    		RandomMapEditor.eventD(1001, 3);

			fv.getMapNum();

    		int roomXY = RandomMapEditor.roomXY[ax][ay]; 
    		Log.e("MapAct", "eLV:"+MainActivity.eventLevel+" / roomXY["+ax+"]["+ay+"] : "+roomXY);

    		RoomAct.setFlag();
    		
    	}
    	
    	if(MainActivity.eventLevel == 1018){
    		ax = 0;
    		ay = 0;
    		RandomMapEditor.eventD(1001, 0);

			fv.getMapNum();
			
    		RoomAct.setFlag();
    		
    	}
		
		// With seVolLevel 0, sound effects go through the music stream; otherwise through the
		// alarm stream, whose volume is raised for each play and given back on pause.
		if(MainActivity.seVolLevel == 0) sp = new SoundPool( 8, AudioManager.STREAM_MUSIC, 0);
		else sp = new SoundPool( 8, AudioManager.STREAM_ALARM, 0);
		seID = new int[SENUMBER];
		seID[0] = sp.load(this, R.raw.talking_se2, 1);
		seID[1] = sp.load(this, R.raw.find_se2, 1);
		seID[2] = sp.load(this, R.raw.se09_01, 1);
		seID[3] = sp.load(this, R.raw.se09_02, 1);
		
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		
		int musicVol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		
		// The alarm maximum is the base for the effect volume max_volume/(3-seVolLevel)-1 used in
		// onTick.
		max_volume = am.getStreamMaxVolume(AudioManager.STREAM_ALARM);
		
		orijinalMV = MainActivity.masterVolume;
		
	    Log.e("!!! MapAct", "musicVol : "+musicVol);
	    
	    // A fresh visit forgets the previous cell and any auto target, so autoRoute below starts
	    // from scratch.
	    previousR = -1;
	    autoTargetTreasureLoc = -1;
	    
	    // The prologue always auto-moves; outside it auto-move is cleared unless the map key is
	    // held, in which case the previous setting carries over.
	    if(RoomAct.prologue) autoMoving = true;
	    else if(!FieldView.mapKeyGet) autoMoving = false;
	    // autoTargetTreasureLoc was just set to -1, so the route is planned whenever auto-move is
	    // on.
	    if( ( RoomAct.prologue || autoMoving ) && autoTargetTreasureLoc < 0 ){
	    	autoRoute();
	    	autoRouteAndDirection();
	    }
	    
	}

	@Override
	public void onResume() {
		super.onResume();
		// Alarm volume saved before any sound effect can raise it, for onPause to restore.
		orijinalAlarmVol = ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_ALARM);
		// A new handler starts the tick loop at once; onPause and onStop stop it by clearing the
		// field.
		tickHandler = new TickHandler();
		tickHandler.sleep( 0 );		
		     
    	// Makes the first tick choose and start the map music.
    	bgmInitial = true;
    	
    	RoomAct.resetEndGameSystem();
		
		volumeLine = new int[]{ 1, 2, 3, 4, 5};
		    	
    	if( BattleAct.initial_volume > 0 ) orijinalMV = BattleAct.initial_volume;
    	
    	// bgm is null on a fresh instance; the empty catch absorbs that as well as a player that
    	// was already released.
    	try {
			bgm.stop();
			bgm.release();
		} catch (Exception e) {}
    	
		// For each index 0 to 2, if the item text for column 11 of StableStatus.int2Array contains
		// the mask word (the Japanese one, or Mask in English mode), each of its three
		// RoomAct.temporaryItems above 99 goes to StableStatus.outItem. matches needs the whole
		// string, hence .* on both sides; any exception ends the scan.
		for(int i=0;i<3;i++){
			try{
				int head = StableStatus.int2Array[i][11];
				String headEq = Items.getItemsData(head);
        	    String mask = "仮面";
        	    if( MainActivity.english_mode ) mask = "Mask";
				if(headEq.matches(".*"+mask+".*")){
					for(int n=0;n<3;n++){
						int cons = RoomAct.temporaryItems[i][n];
						Log.i("MapAct.onResume()", "["+i+"]["+n+"] cons:"+cons);
						if(cons > 99) StableStatus.outItem( i, n, cons );
					}
				}
	    	}catch(Exception e){
	    		Log.e("MapAct.onResume()", "e:"+e);
	    		break;
	    	}
		}

	}
	
	@Override
	public void onUserLeaveHint(){
		// Leaving the app ends the map screen and puts the music stream back to the master volume.
		finish();
        int volume = MainActivity.masterVolume;
        AudioManager am = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        am.setStreamVolume( AudioManager.STREAM_MUSIC, volume, 0);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cleared first so a tick already queued does nothing once the views below are nulled.
		tickHandler = null;
		// The map screen is never resumed; every pause finishes it.
		finish();
		
		// Music and the effect pool are released on every pause; the catches cover a player or
		// pool that is missing or already released.
		try {
			bgm.stop();
			bgm.release();
		} catch (Exception e) {}
		try {
			sp.stop(streamID);
			sp.release();
		} catch (Exception e) {}
		
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		
		// Restores the music and alarm volumes that ticks and sound effects may have changed.
		am.setStreamVolume(AudioManager.STREAM_MUSIC, orijinalMV, 0);
		am.setStreamVolume(AudioManager.STREAM_ALARM, orijinalAlarmVol, 0);
		
		// Static, so the next map screen starts with 950 idle ticks before the screen-on flag is
		// dropped, unless resetOperationTime is called.
		noOperation = -200;

		// Without a pending battle from finishActivity, pausing resets the class name and the
		// event state through MainActivity.
		if(!suicideOrder){
			MainActivity.reset_setClassNameS();
			MainActivity.toEvent(-9999);
		}
		
		if(MainActivity.eventLevel == 1006) MainActivity.setRandomMon(36);
		
		// For events 1016 to 1030, the enemy slot standing on the player's cell picks the
		// setRandomMon argument: slots 0, 1 and 2 give 39, 37 and 38. The cell index here uses a
		// row width of 4.
		if(MainActivity.eventLevel >= 1016 && MainActivity.eventLevel <= 1030) {
			int exy, pxy, eneN=-1;
			for(int i=0; i<8;i++){
				exy = RandomMapEditor.enemyPositions[i]; pxy=ay*4+ax;
				if(exy == pxy){ eneN = i; break;}
			}
			Log.e("+MapAct.onPause()", "+eneN : "+eneN);
			if( eneN == 0) MainActivity.setRandomMon(39);
			if( eneN == 1) MainActivity.setRandomMon(37);
			if( eneN == 2) MainActivity.setRandomMon(38);
		}
		
		if(MainActivity.eventLevel==1031) finishThisAct = 9;
		
		// A positive roomFlag means RoomAct opens; at the end of the countdown onTick then starts
		// no battle.
		int flag = roomFlag();
		
		if( flag > 0 ) {
			Log.e("----------onPause() flag:<< "+flag+" >>", "testExit : "+testExit);

			// Completion time is recorded at levels 15, 25, 35 and 45, in epoch seconds shifted by
			// 365*86400, one year.
			if(mapLevel == 15 || mapLevel == 25 || mapLevel == 35 || mapLevel == 45){
				MainActivity.recordCompTime( (int)(System.currentTimeMillis()/1000) + (365*86400), mapLevel, 2);
			}
			
			Intent intent = new Intent();
			intent.setClassName( this, "zenvaria.game.ddd.room.RoomAct" );
			Bundle bundle = new Bundle();
			intent.putExtras(bundle);
			// Request code 777 keeps this launch apart from the battle launch with 666.
			startActivityForResult(intent, 777);
			returnTime = System.currentTimeMillis();	

			if(MainActivity.eventLevel == 1501) MainActivity.toEvent(1500);
			
			// Events 2600 to 2698 fall back to 2599, and the merchant flag is set when the clock's
			// milliseconds mod 15 are 2 or 10, about 2 returns in 15.
			if(MainActivity.eventLevel >= 2600 && MainActivity.eventLevel < 2699) {
				MainActivity.toEvent(2599);
				
				long nowT = System.currentTimeMillis()%15;
				int random = (int)nowT;
				
				if( random == 2 || random == 10 ) RoomAct.tf_merchant(true);
				else RoomAct.tf_merchant(false);
				
			}
			
		}
		
		// Views are hidden and the references dropped; the tick loop that reads them was stopped
		// at the top of this method.
		stv.setVisibility(View.GONE);
		consv.setVisibility(View.GONE);
		
		fv = null;
		stv = null;
		consv = null;
	}
	
	private void releaseBgm(){
		// Releases without stop; the field keeps pointing at the released player until the caller
		// assigns a new one.
		if( bgm != null ) bgm.release();
	}
	
	@Override
	public void onStop(){
		Log.e("MapAct---onStop()", "////////////////////////////////////////////");
		super.onStop();
		
		// Stops the tick loop again and finishes the screen.
		tickHandler = null;
        finish();
	}
	
	public void onTick() {
		// Delay before the next tick: 85 ms normally, 100 ms in an enemy area, during the treasure
		// zoom or on cell (3,3), and 40 ms while auto-moving, which wins over the others.
		int round = SYSTEM_ROUND;
		
		if( FieldView.enemyArea) round = 100;
		if( FieldView.treasureZoom > 0 ) round = 100;
		if( ax == 3 && ay ==3) round = 100;
		if( autoMoving ) round = 40;
	    // The next tick is queued before any work, so the loop continues whichever branch runs
	    // below; a null handler means the screen is stopping.
	    if(tickHandler != null) tickHandler.sleep(round);
	    handleC++;
	    
	    // Every fifth tick the music stream volume is read back, so a change made outside this
	    // screen reaches orijinalMV and MainActivity.setVolumeByKey.
	    if(handleC%5==0){
		    AudioManager amT = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		    orijinalMV = amT.getStreamVolume(AudioManager.STREAM_MUSIC);
	    	MainActivity.setVolumeByKey( orijinalMV );
	    }
	    
	    // In the prologue the event view and map data refresh on every tick and
	    // RandomMapEditor.downEnemiesNum(5) runs.
	    if( RoomAct.prologue ){
	    	efv.invalidate();
	    	fv.getMapNum();
	    	RandomMapEditor.downEnemiesNum(5);
	    }
	    fv.invalidate();
	    stv.invalidate();
	    consv.invalidate();
		
		// the master volume is applied once the last five samples agree
		int h = handleC/10%5; volumeLine[h] = orijinalMV;
		// h is reused as a flag: any mismatch between neighbouring samples leaves 999, all five
		// equal leaves 100. The slot written is handleC/10%5, so at tick 37 it is slot 3 and one
		// full cycle takes 50 ticks.
		for(int i=1; i<5; i++){
			if(volumeLine[i-1] != volumeLine[i]) { h=999; break; }
			h = 100;
		}
		
		if(h == 100) MainActivity.setMasterVolume();

		// Auto-move looks at the four neighbours in direction order 0 (index minus width), 1 (+1),
		// 2 (+width), 3 (-1). An open neighbour holding an unopened treasure (value below 10000),
		// or the center cell once the key is held, replaces the planned toDirection.
		if( autoMoving ){
			int[] available = new int[4];
			int toD = toDirection;
			int areaNum=ay*(RandomMapEditor.xpillar+1)+ax;
			// center is the middle cell index: on a 7 by 7 map 49/2 = 24, which is cell (3,3).
			int next=0, area, center = (RandomMapEditor.xpillar+1)*(RandomMapEditor.ypillar+1)/2;
			for( int i=0;i<4;i++ ){
				if( i==0 ) next = areaNum - (RandomMapEditor.xpillar+1);
				else if( i==1 ) next = areaNum + 1;
				else if( i==2 ) next = areaNum + (RandomMapEditor.xpillar+1);
				else if( i==3 ) next = areaNum - 1;
				if( goAvailable( areaNum, i )){
					available[i] = 1;
					if( RandomMapEditor.treasureBox.containsKey(next) &&
						RandomMapEditor.treasureBox.get(next) < 10000 ) toD = i;
					if( FieldView.mapKeyGet && next == center ) toD = i;
				}
			}

			// Each direction maps to an edge point handed to FieldView.setTxTy: (9,0) for 0,
			// (17,9) for 1, (9,18) for 2 and (0,9) for 3.
			if( toD == 0 && available[0] == 1 ) FieldView.setTxTy( 9, 0 );
			else if( toD == 1 && available[1] == 1 ) FieldView.setTxTy( 17, 9 );
			else if( toD == 2 && available[2] == 1 ) FieldView.setTxTy( 9, 18 );
			else if( toD == 3 && available[3] == 1 ) FieldView.setTxTy( 0, 9 );
			else if( FieldView.autoMovingSP % 2 == 0 ){
				// When the chosen direction is closed, every open one is passed in turn, in the
				// order 0, 1, 2, 3 when FieldView.autoMovingSP is even and 1, 3, 2, 0 when it is
				// odd.
				if( available[0] == 1 ) FieldView.setTxTy( 9, 0 );
				if( available[1] == 1 ) FieldView.setTxTy( 17, 9 );
				if( available[2] == 1 ) FieldView.setTxTy( 9, 18 );
				if( available[3] == 1 ) FieldView.setTxTy( 0, 9 );			
			}else{
				if( available[1] == 1 ) FieldView.setTxTy( 17, 9 );
				if( available[3] == 1 ) FieldView.setTxTy( 0, 9 );
				if( available[2] == 1 ) FieldView.setTxTy( 9, 18 );
				if( available[0] == 1 ) FieldView.setTxTy( 9, 0 );
			}
				
			// (9,9) is sent inside a treasure room, or on the center cell while the key is held,
			// after the edge point.
			if( FieldView.treasureRoom ) FieldView.setTxTy( 9, 9 );
			if( FieldView.mapKeyGet && ax == (RandomMapEditor.xpillar+1)/2 && ay == (RandomMapEditor.ypillar+1)/2 )
				FieldView.setTxTy( 9, 9 );
			// Codes 0, 1, 10, 100 and 1000 have at most one closed side under goAvailable's digit
			// rule; standing on such a cell lets offAutoTargetTreasure drop the target and replan.
			area = RandomMapEditor.roomXY[ax][ay];
			if( area == 0 || area == 1 || area == 10 || area == 100 || area == 1000 ){
				offAutoTargetTreasure();
			}
		}
		
	    // ev collects whether the event view is drawn on this tick; le is the event view's local
	    // step counter that the script below reads and advances.
	    boolean ev = false;
	    int le = EventFieldView.localELV;
	    
		// Prologue script: steps 1000 and 1003 to 1005 draw the event, 1001 and 1006 hide it and
		// advance one step, and 1002 and 1007 only hide it.
		if( RoomAct.prologue ){
			if( le == 1000 || ( le >= 1003 && le <= 1005 ) ){
				ev = true;
				FieldView.directDrawE( true );
			}
			if( le == 1001 || le == 1006 ){
				ev = true;
				FieldView.directDrawE( false );
				EventFieldView.plusEvent( 1 );
			}
			if( le == 1002 || le == 1007 ){
				FieldView.directDrawE( false );
			}
		}	
		// Level 15 script, keyed to cells (2,6), (1,6), (5,6) and (5,5) and to
		// EventFieldView.flagE: at (5,6) flag 15010 is set once FieldView.southWalk exceeds 4
		// without the key and then triggers eventEncount; 15011 to 15020 run steps up to 1110
		// there; 15020 carries on at (5,5) up to 1120; from 15021 event drawing stays off.
		if( mapLevel == 15 ){
			if( le == 1026 ){
				FieldView.directDrawE( false );
				ev = false;
			}
			if( ax == 2 && ay == 6 ){
				if( le >= 1000 && le <= 1002 ){
					ev = true;
					FieldView.directDrawE( true );
				}
				if( le == 1003 ){
					ev = true;
					FieldView.directDrawE( false );
					EventFieldView.plusEvent( 1 );
				}
				if( le == 1004 ){
					FieldView.directDrawE( false );
				}
			}
			if( ax == 1 && ay == 6 ){
				ev = true;
				if( le == 1004 ){
					FieldView.directDrawE( true );
					EventFieldView.plusEvent( 1 );
				}
				if( le >= 1005 && le <= 1006 ) ev = true;
				if( le == 1007 ){
					ev = true;
					FieldView.directDrawE( false );
					EventFieldView.plusEvent( 1 );
				}
				if( le == 1008 ){
					if( FieldView.initial )	FieldView.directDrawE( false );
					else{
						FieldView.directDrawE( true );
						EventFieldView.plusEvent( 1 );
					}
				}
				if( le == 1025 ){
					ev = true;
					FieldView.directDrawE( false );
					EventFieldView.plusEvent( 1 );
				}
			}
			if( ax == 5 && ay == 6){
				ev = true;
			   if( !FieldView.initial && le < 15011 && FieldView.southWalk > 4 && !FieldView.mapKeyGet ){
				   EventFieldView.setFlag( 15010 );
			   }
			   if( EventFieldView.flagE == 15010 ){
				   FieldView.eventEncount();
			   }
			}
			if( ax == 5 && ay == 6 ){
				if( EventFieldView.flagE >= 15011 && EventFieldView.flagE <= 15020 ){
					ev = true;
					if( le < 1100 ){
						EventFieldView.plusEvent( 1 );
					}else if( le >= 1100 && le <= 1109 ){
						FieldView.directDrawE( true );
					}
					if( le == 1110 ){
						FieldView.directDrawE( false );
						EventFieldView.plusEvent( 1 );
						EventFieldView.setFlag( 15020 );
					}
				}
			}
			if( ax == 5 && ay == 5 ){
				if( EventFieldView.flagE == 15020 ){
					FieldView.directDrawE( true );
					if( le >= 1111 && le <= 1118 ) ev = true;
					if( le == 1119 ){
						ev = true;
						FieldView.directDrawE( false );
						EventFieldView.plusEvent( 1 );
					}
					if( le == 1120 ){
						FieldView.directDrawE( false );
						EventFieldView.setFlag( 15021 );
					}
				}
			}
			if( EventFieldView.flagE >= 15021 ) FieldView.directDrawE( false );
			
		}
		
		// The event view is invalidated only on ticks where the script asks for it.
		eventDraw = ev;
		if( ev ) efv.invalidate();
		
		// About 750 ticks without resetOperationTime, roughly 64 seconds at 85 ms, let the screen
		// turn off.
		noOperation++;
		if( noOperation > 750 ) getWindow().clearFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
		
		// Displayed gold catches up with the earned total by 100 per tick while more than 500
		// behind, 10 while more than 50, else 1: from 620 behind it goes 520, 420, then in tens.
		if( gainGold < RoomAct.temporaryGainGold ){
			int g = 1;
			int n = RoomAct.temporaryGainGold - gainGold;
			
			if( n > 500 ) g = 100; 
			else if( n > 50 ) g = 10; 
			
			gainGold = gainGold + g;
		}
		
		// capD asks for a single checkAndDraw(false), cleared straight after.
		if(capD) { fv.checkAndDraw(false); capD = false; }
		
		// The first six ticks skip the check, and upHandle adds 6 to handleC to skip that wait.
		// Any exception from the check is dropped.
		if( handleC > 6 ){
			try{
				fv.checkAndDraw(true);
			}catch( Exception e ){
				
			}
		}
		
		int eventLevel = MainActivity.eventLevel;

		// Enemies move only past event 1100.
		if(eventLevel > 1100) EnemyMoving.movingSystem();
		// Events 1014, 1017 and 1065 re-arm the save latch, after which 1015, 1018 and 1066 save
		// once. Event 1001 appears in both lists, so at 1001 the save runs on every tick.
		if(eventLevel == 1001 || eventLevel == 1014 || eventLevel == 1017 || eventLevel == 1065) initializeEL = false;
		if( (eventLevel == 1001 || eventLevel == 1015 || eventLevel == 1018 || eventLevel == 1066 ) && !initializeEL ){
	    	Log.e("MapAct onTick", "eLevel : "+eventLevel);
	    	MainActivity.saveData();
	    	Items.saveData();
			initializeEL = true;
		}
	    
	    // Needle sweep: roundPlus flips every 25 ticks, and nearA moves from nearAori by gap/25
	    // per tick, rising while roundPlus and falling back otherwise. With a gap of 50 and
	    // handleC%25 = 10 it is 20 degrees past nearAori rising, 30 falling. Results wrap into
	    // 0..360.
	    if(handleC%25==0){
	    	if(roundPlus) roundPlus = false; else roundPlus = true;
	    }
	    if( roundPlus ) nearA = nearAori + (angleGapBetweenNears/25*(handleC%25));
	    else nearA = nearAori + angleGapBetweenNears - (angleGapBetweenNears/25*(handleC%25));
	    if( nearA > 360 ) nearA = nearA-360;
	    if( nearA < 0 ) nearA = nearA+360;
	    // Every 20 ticks the swing halves; once the gap is below 25, gap/25 is 0 and nearA only
	    // alternates between nearAori and nearAori+gap as roundPlus flips.
	    if( handleC%20==0 ) angleGapBetweenNears = angleGapBetweenNears/2;
	    
	    // With no treasure left, or the last one inside the treasure room, the needle spins 3
	    // degrees per tick, a full turn every 120 ticks.
	    if( RandomMapEditor.treasureNum == 0 || ( RandomMapEditor.treasureNum == 1 && FieldView.treasureRoom ) ) nearA = ( handleC%120 )*3;
	   
	    if( RandomMapEditor.bf==2 ) {
	    	Log.e("RandomMapEditro.enemyPositions[7]","*** "+RandomMapEditor.enemyPositions[7]);
	    	Log.e("RandomMapEditro.enemyPositions[8]","*** "+RandomMapEditor.enemyPositions[8]+" rx:"+EnemyMoving.roomX[8]+" / ry:"+EnemyMoving.roomY[8]);
	    	Log.e("RandomMapEditro.enemyPositions[9]","*** "+RandomMapEditor.enemyPositions[9]+" rx:"+EnemyMoving.roomX[9]+" / ry:"+EnemyMoving.roomY[9]);
	    }
	    
	    // Events 1066 to 1068 and 1100 to 1103 keep the map music from being restarted.
	    if( ( eventLevel >= 1100 && eventLevel <= 1103 ) || ( eventLevel >= 1066 && eventLevel <= 1068 ) ){
	    	bgmInitial = false;
	    }
	    
	    // Starts the map music once after onResume or setBgmInitial: the key track when the key is
	    // held, otherwise the early track below level 10 or the moving track from level 10. Event
	    // 1023 and any level ending in 514 use story_op instead. The music stream is set to
	    // orijinalMV plus setPlayNumber for the chosen track and left there.
	    if( bgmInitial ){	
	    AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	    int volume =orijinalMV;
	    // The track that plays now gives way to the new one.
	    try {
	    	bgm.stop();
	    	bgm.release();
	    } catch (Exception e) {}

		if( FieldView.mapKeyGet ) {
			bgm = MediaPlayer.create( this, R.raw.music99);
			bgmNum = 1;
	    	volume += MainActivity.setPlayNumber(SENUMBER);
		} else if( !FieldView.mapKeyGet && mapLevel < 10 ) {
	    	bgm=MediaPlayer.create(this,R.raw.d002and003);
	    	bgmNum = 2;
	    	volume += MainActivity.setPlayNumber(3);
		} else if( mapLevel > 9 ){
	    	bgm=MediaPlayer.create(this,R.raw.moving);
	    	bgmNum = 0;
	    	volume += MainActivity.setPlayNumber(SENUMBER);
		}
	    
    	if(MainActivity.eventLevel==1023 || (MainActivity.eventLevel%1000==514) ){
    		releaseBgm();
    		bgm=MediaPlayer.create(this,R.raw.story_op);
    		bgmNum = 0;
    		volume += MainActivity.setPlayNumber(0);
    	}

		am.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    	
		// MediaPlayer.create returns null when it fails, and the catch absorbs the resulting
		// exception.
		try {
			bgm.setLooping(true);
			bgm.start();
		} catch (Exception e) {}
		     
		bgmInitial = false;
	    
	    }

	    if( FieldView.mapKeyGet && bgmNum==2 && bgmInitial){
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	    int volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
	    int orijinal_vol = volume;

    	volume += MainActivity.setPlayNumber(SENUMBER);
    	am.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		
	    bgm = MediaPlayer.create( this, R.raw.music99);
		bgm.setLooping(true);
		bgm.start();
		
    	am.setStreamVolume(AudioManager.STREAM_MUSIC, orijinal_vol, 0);
    	
    	bgmInitial = false;
	    
	    }
	    
	    // Talking blips: a sound every n counts (2, or 3 in English mode, or 6 in English with
	    // userVer below 3), played at 1.8 times speed.
	    if( talkingWords > 0 ){
	    	int n = 2;

	    	if( MainActivity.english_mode ) { n = 3; if(MainActivity.userVer < 3) n = 6;  }

	    	if( talkingWords%n == 0 ) {
	    		int previousMusicVol = -1;
	    		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	    		int previousVol = am.getStreamVolume(AudioManager.STREAM_ALARM);
	    		// Above seVolLevel 0 effects go to the alarm stream, set to
	    		// max_volume/(3-seVolLevel)-1: with a maximum of 7 that is 2 at level 1 and 6 at
	    		// level 2.
	    		if(MainActivity.seVolLevel > 0){
	    			int max_v = max_volume/(3 - MainActivity.seVolLevel) - 1;
	    			am.setStreamVolume(AudioManager.STREAM_ALARM, max_v, 0);
	    		}
	    		// Playback volume is musicVol/10 capped at 1.0; at seVolLevel 0 it is a fixed 0.7,
	    		// and a music stream at 10 or more is held at 9 during the call, then put back.
	    		if( MainActivity.sound ){
		    		float musicVol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		    		float volLevel = musicVol/10;
		    		float test = 0.7f;
		    		if(MainActivity.seVolLevel == 0){
		    				volLevel = test;
		    				if(musicVol >= 10) {
		    					previousMusicVol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		    					am.setStreamVolume(AudioManager.STREAM_MUSIC, (10-1), 0);
		    				}
		    		}
	    		
		    		if(volLevel > 1.0f) volLevel = 1.0f;
		    		streamID = sp.play(seID[0], volLevel, volLevel, 1, 0, 1.8f);
		    		
		    		int lowE = MainActivity.eventLevel % 1000;
		    		// At a count of exactly 4, with the event editor on and bf below 5, events
		    		// ending in 509 or 510 add sample 3 and 511 adds sample 2.
		    		if( talkingWords == 4 && RandomMapEditor.eventEditor && RandomMapEditor.bf < 5 ){
		    			if( lowE == 509 || lowE == 510 ) streamID = sp.play(seID[3], volLevel, volLevel, 1, 0, 1.0f);
		    			if( lowE == 511 ) streamID = sp.play(seID[2], volLevel, volLevel, 1, 0, 1.0f);
		    		}
	    		}
	    		if(MainActivity.seVolLevel == 0){
	        		am.setStreamVolume(AudioManager.STREAM_ALARM, previousVol, 0);
	    		}
	    		if(previousMusicVol >= 0){
	        		am.setStreamVolume(AudioManager.STREAM_MUSIC, previousMusicVol, 0);
	    		}
	    	}
	    	// The count falls by 1 per tick, by 4 in English mode, and by 2 more (4 more in
	    	// English) for three ticks after a touch: English with a touch drops 8 per tick.
	    	talkingWords--;
	    	if( MainActivity.english_mode ) talkingWords = talkingWords - 3;
	    	if( touchPanel ) {
	    		talkingWords = talkingWords - 2;
	    		if( MainActivity.english_mode ) talkingWords = talkingWords - 2;
	    	}
	    }
	    
	    // finishThisAct is a tick countdown, idle at -1. finishActivity arms 15: at 14 the
	    // encounter sound plays; at 0 the battle starts unless onPause opens RoomAct, or events
	    // 1031 and 1068 are handled instead. setActivity arms 1, which releases the music before
	    // reaching 0.
	    if(finishThisAct>0){
	    	// In the last ticks free memory is logged, and at 1 the music is stopped before the
	    	// count reaches 0.
	    	if(finishThisAct < 6){
	    	long total = Runtime.getRuntime().freeMemory();
	    	Log.e( "MapAct memory : "+total, "+@+ finishThisAct : "+finishThisAct );
	    	if( finishThisAct == 1 ){
	    		try {
	    			bgm.stop();
					bgm.release();
				} catch (Exception e) {}
	    	}
	    	}
	    	
	    	finishThisAct--;
	    	
	    	// At 14, events 1031 to 1099 keep the music and 1135 plays the talking sample once.
	    	// Every other event swaps the music for a looping encounter track (find_se2 for events
	    	// 1501 to 1599 and above 2599), with the stream raised by setPlayNumber(1) around
	    	// start and put back right after.
	    	if(finishThisAct==14){
	    		if( ( MainActivity.eventLevel >= 1031 && MainActivity.eventLevel < 1100 ) ||
	    			MainActivity.eventLevel==1135	){
	    			if( MainActivity.eventLevel==1135 && MainActivity.sound ){
	    				AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	    	    		int previousMusicVol = -1;
	    	    		int previousVol = am.getStreamVolume(AudioManager.STREAM_ALARM);
	    	    		if(MainActivity.seVolLevel > 0){
	    	    			int max_v = max_volume/(3 - MainActivity.seVolLevel) - 1;
	    	    			am.setStreamVolume(AudioManager.STREAM_ALARM, max_v, 0);
	    	    		}
	    	    		if( MainActivity.sound ){
	    		    		float musicVol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
	    		    		float volLevel = musicVol/10;
	    		    		float test = 0.7f;
	    		    		if(MainActivity.seVolLevel == 0){
	    		    				volLevel = test;
	    		    				if(musicVol >= 10) {
	    		    					previousMusicVol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
	    		    					am.setStreamVolume(AudioManager.STREAM_MUSIC, (10-1), 0);
	    		    				}
	    		    		}
	    		    		if(volLevel > 1.0f) volLevel = 1.0f;
	    		    		streamID = sp.play(seID[0], volLevel, volLevel, 1, 0, 1.0f);
	    	    		}
	    	    		if(MainActivity.seVolLevel == 0){
	    	        		am.setStreamVolume(AudioManager.STREAM_ALARM, previousVol, 0);
	    	    		}
	    	    		if(previousMusicVol >= 0){
	    	        		am.setStreamVolume(AudioManager.STREAM_MUSIC, previousMusicVol, 0);
	    	    		}
	    			}
	    		}else{

	    		try {
					bgm.stop();
					bgm.release();
				} catch (Exception e) {}     	
	    	
	    		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	    		int volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
	    		int orijinal_vol = volume;
	    		
	    		if( MainActivity.sound ){
	    			int lowE = MainActivity.eventLevel % 1000;
	    			if( lowE > 510 && lowE < 520 ) bgm=MediaPlayer.create(this, R.raw.encount);
	    			else if( (MainActivity.eventLevel > 1500 && MainActivity.eventLevel < 1600) ||
	    				MainActivity.eventLevel > 2599 ) bgm = MediaPlayer.create( this, R.raw.find_se2);
	    			else bgm=MediaPlayer.create(this, R.raw.encount);
			    	volume += MainActivity.setPlayNumber(1);
			    	bgm.setLooping(true);
					am.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		    	    bgm.start();
			    	am.setStreamVolume(AudioManager.STREAM_MUSIC, orijinal_vol, 0);
	    		}
				
	    		}
	    		
	    	}
	    	
	    	// At 0, outside events 1031 to 1099, BattleAct starts with request 666 unless roomFlag
	    	// is positive, and the screen finishes either way; onPause then opens RoomAct in the
	    	// positive case.
	    	if( finishThisAct == 0 && ( MainActivity.eventLevel < 1031 || MainActivity.eventLevel >= 1100 ) ){
	    	if( roomFlag() <= 0 ){
	    	Intent intent = new Intent();
	    	intent.setClassName(mActivity, "zenvaria.game.ddd.battle.BattleAct");
	    	Bundle bundle = new Bundle();
	    	intent.putExtras(bundle);
	    	startActivityForResult(intent, 666);
	    	}
	    	tickHandler = null;
        	finish();
	    	}
	    	
	    	// Event 1031 ends the countdown on the moving track and moves on to event 1050.
	    	if( finishThisAct == 0 && MainActivity.eventLevel==1031 ){
	    	AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    		int volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
    		int orijinal_vol = volume;
    		
    		if( MainActivity.sound ){
	    		    	
    	    	bgm = MediaPlayer.create( this, R.raw.moving);
    	    	volume += MainActivity.setPlayNumber(SENUMBER);
    	    	bgm.setLooping(true);
	    		am.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		    	bgm.start();
		    	am.setStreamVolume(AudioManager.STREAM_MUSIC, orijinal_vol, 0);
    		}
    		
	    	MainActivity.toEvent(1050);
	    	FieldView.setEC();
	    	}
	    	
	    	// Event 1068 resumes the moving track, moves on to 1100, idles the countdown and
	    	// places the player on a cell without a treasure box.
	    	if( finishThisAct == 0 && MainActivity.eventLevel==1068 ){
		    Log.e( "---+++---+++---", "Otsu4Activity.eventLevel : "+MainActivity.eventLevel );
		    AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    		int volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
    		int orijinal_vol = volume;
    		
    		if( MainActivity.sound ){
	    		    	
    	    	releaseBgm();
    	    	bgm = MediaPlayer.create( this, R.raw.moving);
    	    	volume += MainActivity.setPlayNumber(0);
    	    	bgm.setLooping(true);
	    		am.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		    	bgm.start();
		    	am.setStreamVolume(AudioManager.STREAM_MUSIC, orijinal_vol, 0);
    		}
    		
	    	MainActivity.toEvent(1100);
	    	FieldView.setEC();
	    	
	    	finishThisAct = -1;
	    	int counter = 0;

				// Clock-based picks: x in 1..3 with y 2, or y = ypillar-1 when x is 3; from the
				// 22nd try y is 0 and from the 32nd it is 1. After 41 checked tries the loop stops
				// and keeps the last pick unchecked.
				while(true){
		       		ax = (int) ( (System.currentTimeMillis() % 3) +1 );
		       		ay = 2;
		       		if( ax > 2 ) ay = RandomMapEditor.ypillar-1;
			       	if( counter > 40 ) break;
			       	else if( counter > 30 ) ay = 1;
			       	else if( counter > 20 ) ay = 0;
			       	int array = ay*(RandomMapEditor.xpillar+1)+ax;
			       	if( !RandomMapEditor.treasureBox.containsKey(array) ) {
			       		break;
			       	}
			       	counter++;
				}
			
			fv.getMapNum();
	    	bgmInitial = false;
	    	}
	    }

	    // Arriving with RoomAct.departureFlag set places the player the same way (at (3,6) on
	    // level 15), restarts the level music and stamps startTime.
	    if(RoomAct.departureFlag){
	    	FieldView.setEC();
	    	finishThisAct = -1;
	    	int counter = 0;

				while(true){
					   	ax = (int) ( (System.currentTimeMillis() % 3) +1 );
					   	ay = 2;
					   	if( ax > 2 ) ay = RandomMapEditor.ypillar-1;
					   	if( counter > 40 ) break;
					   	else if( counter > 30 ) ay = 1;
					   	else if( counter > 20 ) ay = 0;
				       	int array = ay*(RandomMapEditor.xpillar+1)+ax;
					   	if( !RandomMapEditor.treasureBox.containsKey(array) ) break;
					   	counter++;
				}
				
				if( mapLevel == 15 ){
					ax = 3;
					ay = 6;
				}
				
			fv.getMapNum();
		    
			releaseBgm();
			bgm = MediaPlayer.create( this, R.raw.d002and003);
   	    	bgmNum = 2;
		    AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    		int volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
    		int orijinal_vol = volume;
    		
    		if( MainActivity.sound ){
			
       	    	releaseBgm();
       	    	bgm=MediaPlayer.create(this, R.raw.d002and003);
       	    	volume += MainActivity.setPlayNumber(3);
       	    	// From level 10 the moving track replaces the early one, and both setPlayNumber
       	    	// bumps add up in the stream volume.
       	    	if( mapLevel > 9 ) {
       	    		releaseBgm();
       	    		bgm = MediaPlayer.create(this, R.raw.moving);
        	    	volume += MainActivity.setPlayNumber(SENUMBER);
       	    	}
		    	bgm.setLooping(true);
	    		am.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		    	bgm.start();
		    	am.setStreamVolume(AudioManager.STREAM_MUSIC, orijinal_vol, 0);
    		}

		    bgmInitial = false;
	    	RoomAct.setFlag();  	
	    	startTime = System.currentTimeMillis();
	    }
	    
		// One-time switch to the moving track between events 1119 and 1149; nothing in this class
		// clears bgmMoving.
		if( MainActivity.eventLevel>=1119 && MainActivity.eventLevel<1150 && !bgmMoving ){
	    	AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    		int volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
    		int orijinal_vol = volume;
    		
    		if( MainActivity.sound ){
	    		    	
    	    	releaseBgm();
    	    	bgm = MediaPlayer.create( this, R.raw.moving);
    	    	volume += MainActivity.setPlayNumber(7);
    	    	bgm.setLooping(true);
	    		am.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		    	bgm.start();
		    	am.setStreamVolume(AudioManager.STREAM_MUSIC, orijinal_vol, 0);
    		}
		    
		    bgmMoving = true;
			
		}
		
		// On a tick where the treasure zoom reads 15, the find sample plays at 1.2 speed with the
		// same stream handling as the talking blips.
		if( FieldView.treasureZoom == 15 ){
			if( MainActivity.sound ){

	    		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	    		int previousMusicVol = -1;
	    		int previousVol = am.getStreamVolume(AudioManager.STREAM_ALARM);
	    		if(MainActivity.seVolLevel > 0){
	    			int max_v = max_volume/(3 - MainActivity.seVolLevel) - 1;
	    			am.setStreamVolume(AudioManager.STREAM_ALARM, max_v, 0);
	    		}
	    		if( MainActivity.sound ){
		    		float musicVol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		    		float volLevel = musicVol/10;
		    		float test = 0.7f;
		    		if(MainActivity.seVolLevel == 0){
		    				volLevel = test;
		    				if(musicVol >= 10) {
		    					previousMusicVol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		    					am.setStreamVolume(AudioManager.STREAM_MUSIC, (10-1), 0);
		    				}
		    		}
	    		
		    		if(volLevel > 1.0f) volLevel = 1.0f;
		    		streamID = sp.play(seID[1], volLevel, volLevel, 1, 0, 1.2f);
	    		}
	    		if(MainActivity.seVolLevel == 0){
	        		am.setStreamVolume(AudioManager.STREAM_ALARM, previousVol, 0);
	    		}
	    		if(previousMusicVol >= 0){
	        		am.setStreamVolume(AudioManager.STREAM_MUSIC, previousMusicVol, 0);
	    		}
			}
		}

		// touchPanel stays true while handleC is within 3 ticks of the last touchPanel() call.
		if( handleC > touchPCounter + 3  ) touchPanel = false;
		else touchPanel = true;
		
		// fvDrawing shows or hides the field and consumables views together; consvDrawing then
		// hides the field and status views, and with neither flag the status view is left as it
		// was.
		if( fvDrawing ) {
			fv.setVisibility(View.VISIBLE);
			consv.setVisibility(View.VISIBLE);
		}
		else {
			fv.setVisibility(View.GONE);
			consv.setVisibility(View.GONE);
		}
		
		if( consvDrawing ) {
			fv.setVisibility(View.GONE);
			stv.setVisibility(View.GONE);
		}else if( fvDrawing && !consvDrawing ){
			fv.setVisibility(View.VISIBLE);
			stv.setVisibility(View.VISIBLE);
		}
	  }
	
	public static void moveArea( int direction ){
		// 999 means no step: only the treasure needle and the route are refreshed. Otherwise
		// previousR saves the cell being left, and direction 0 adds 1 to ay, 1 adds 1 to ax, 2
		// subtracts 1 from ay and 3 subtracts 1 from ax.
		if( direction != 999 ){
		previousR=ay*(RandomMapEditor.xpillar+1)+ax;
		switch(direction) {
        case 0:
        	ay++;
            break;
        case 1:
        	ax++;
            break;
        case 2:
        	ay--;
            break;
        case 3:
        	ax--;
            break;
		}
		if( MainActivity.eventLevel > 1000 && MainActivity.eventLevel < 1100 ){
			// Event 1016 moves on to the next event with any step.
			if( MainActivity.eventLevel == 1016 ) MainActivity.nextEvent();
		}
		}
		// With treasure left, the first call finds the nearest box and sets nearAori and
		// nearArray; with two or more, the second call skips nearArray to get nearA2, and half the
		// angle difference becomes the swing used by onTick.
		int t = RandomMapEditor.treasureNum;
		if( t > 0 ){
    		directionOfTreasureBox( t, -1 );
    		angleGapBetweenNears = 0;
    		if( t > 1 ){
    			directionOfTreasureBox( t, nearArray );
    			angleGapBetweenNears = ( nearAori-nearA2 )/2;
    		}
		}
		// Without a target, a cell whose code is not 0, 1, 10, 100 or 1000 follows the current
		// plan, while such a cell may drop the plan through offAutoTargetTreasure; with a target
		// the plan is followed.
		if( autoTargetTreasureLoc < 0 ){
			int area = RandomMapEditor.roomXY[ax][ay];
			if( !(area == 0 || area == 1 || area == 10 || area == 100 || area == 1000 ) ) autoRouteAndDirection();
			else offAutoTargetTreasure();
	    }
		else autoRouteAndDirection();
		// nowN is the current cell's step number in the plan, or -1 when the cell is absent or no
		// plan exists (the null unboxing throws and is caught); standing on the plan's highest
		// step triggers a fresh autoRoute.
		int nowN = -1;
		try{
			nowN = mainRouteRecord.get( ay*(RandomMapEditor.xpillar+1)+ax );
		}catch( Exception e ){}
		
		int blockNums = (RandomMapEditor.xpillar+1)*(RandomMapEditor.ypillar+1);
     	int areaN, maxN = 0;
 		for( int i = 0 ; i < blockNums ; i++ ){
 			try{
 				areaN = mainRouteRecord.get( i );
 	 			if( areaN > maxN ) maxN = areaN;
 			}catch(Exception e){}
 		}
 		if( maxN == nowN ){
			autoRoute();
			autoRouteAndDirection();
		}
	}
	
	/**
	 * Plans auto-movement in four stages: score each cell, spread the scores to open neighbours,
	 * trace eight candidate routes, and keep one in mainRouteRecord, setting autoTargetTreasureLoc
	 * and mostValue on the way.
	 */
	public static void autoRoute(){
		// Remembered so offAutoTargetTreasure waits until autoMovingSP has advanced by at least 7
		// before the next replan.
		lastUpData = FieldView.autoMovingSP;
		int stepPlus;
		int[] pre_mapValuations = new int[(RandomMapEditor.xpillar+1)*(RandomMapEditor.ypillar+1)];
		// Row pass: each row sums a per-code weight, and in a row whose sum stays under 15, cells
		// coded 1010, 8, 1000 or 0 gain 9.
		for( int y=0; y<RandomMapEditor.ypillar+1; y++ ){
			stepPlus = 0;
			for( int x=0; x<RandomMapEditor.xpillar+1; x++ ){
				int area = RandomMapEditor.roomXY[x][y];
				switch(area){
				case 8:	stepPlus += 10; break;
				case 0:	stepPlus += 10; break;
				case 1000: stepPlus += 10; break;
				case 1: stepPlus += 1; break;
				case 9: stepPlus += 1; break;
				case 1001: stepPlus += 1; break;
				case 1101: stepPlus += 0; break;
				case 73: stepPlus += 0; break;
				case 1010:stepPlus += 5; break;
				case 1011: stepPlus += 1; break;
				case 1110: stepPlus += 1; break;
				case 1100: stepPlus += 1; break;
				case 72: stepPlus += 1; break;
				case 64: stepPlus += 1; break;
				case 65: stepPlus += 0; break;
				}
			}
			if( stepPlus < 15 ){
				for( int x=0; x<RandomMapEditor.xpillar+1; x++ ){
					int array = (RandomMapEditor.xpillar+1)*y+x;
					int area = RandomMapEditor.roomXY[x][y];
					if(area == 1010 || area == 8 || area == 1000 || area == 0) pre_mapValuations[array] += 9;
				}
			}
		}
		// Column pass: the same with column weights, raising cells coded 65, 1, 64 or 0 by 9.
		for( int x=0; x<RandomMapEditor.xpillar+1; x++ ){
			stepPlus = 0;
			for( int y=0; y<RandomMapEditor.ypillar+1; y++ ){
				int area = RandomMapEditor.roomXY[x][y];
				switch(area){
				case 8:	stepPlus += 1; break;
				case 0:	stepPlus += 10; break;
				case 1000: stepPlus += 1; break;
				case 1: stepPlus += 10; break;
				case 9: stepPlus += 1; break;
				case 1001: stepPlus += 1; break;
				case 1101: stepPlus += 1; break;
				case 73: stepPlus += 1; break;
				case 1010:stepPlus += 0; break;
				case 1011: stepPlus += 0; break;
				case 1110: stepPlus += 0; break;
				case 1100: stepPlus += 1; break;
				case 72: stepPlus += 1; break;
				case 64: stepPlus += 10; break;
				case 65: stepPlus += 5; break;
				}
			}
			if( stepPlus < 15 ){
				for( int y=0; y<RandomMapEditor.ypillar+1; y++ ){
					int array = (RandomMapEditor.xpillar+1)*y+x;
					int area = RandomMapEditor.roomXY[x][y];
					if(area == 65 || area == 1 || area == 64 || area == 0) pre_mapValuations[array] += 9;
				}
			}
		}
		// Each cell adds a base value for its code. While no target is set, an unopened treasure
		// (value below 10000) gains 39 plus a nearness bonus: at Manhattan distance 2 that is
		// (12-2)*3 + (6-2)*3 = 42 more. With a target set, only the target cell gains 50.
		for( int y=0; y<RandomMapEditor.ypillar+1; y++ ){
			for( int x=0; x<RandomMapEditor.xpillar+1; x++ ){
				int array = (RandomMapEditor.xpillar+1)*y+x;
				int area = RandomMapEditor.roomXY[x][y];
				int v = 0;
				switch(area){
				case 8:	v = 10;	break;
				case 0:	v = 20;	break;
				case 1000: v = 10; break;
				case 1: v = 10; break;
				case 9: v = 3; break;
				case 1001: v = 3; break;
				case 1101: v = 0; break;
				case 73: v = 0; break;
				case 1010: v = 3; break;
				case 1011: v = 0; break;
				case 1110: v = 0; break;
				case 1100: v = 3; break;
				case 72: v = 3; break;
				case 64: v = 10; break;
				case 65: v = 3; break;
				}
				pre_mapValuations[array] += v;

				if( RandomMapEditor.treasureBox.containsKey(array) && RandomMapEditor.treasureBox.get(array) < 10000 ){
					if( autoTargetTreasureLoc < 0 ){
						pre_mapValuations[array] += 39;
						// The local ax and ay shadow the fields here, so MapAct.ax names the
						// player's column.
						int ax = Math.abs(MapAct.ax-x);
						int ay = Math.abs(MapAct.ay-y);
						int axy = ax + ay;
						if( axy < 12 ){
							v = ( 12-axy )*3;
							pre_mapValuations[array] += v;
						}
						if( axy < 6 ){
							v = ( 6-axy )*3;
							pre_mapValuations[array] += v;
						}
					}else{
						if( array == autoTargetTreasureLoc ) pre_mapValuations[array] += 50;
					}
				}
				// With the key, cells near the border lose 10 per condition met, up to 40, floored
				// at 0: on a 7-wide map x = 0 meets both x<2 and x<1 for -20.
				if( FieldView.mapKeyGet ){
					if( x < 2 || x > RandomMapEditor.xpillar-2 ) pre_mapValuations[array] = pre_mapValuations[array] - 10;
					if( y < 2 || y > RandomMapEditor.ypillar-2 ) pre_mapValuations[array] = pre_mapValuations[array] - 10;
					if( x < 1 || x > RandomMapEditor.xpillar-1 ) pre_mapValuations[array] = pre_mapValuations[array] - 10;
					if( y < 1 || y > RandomMapEditor.ypillar-1 ) pre_mapValuations[array] = pre_mapValuations[array] - 10;						
					if( pre_mapValuations[array] < 0 ) pre_mapValuations[array] = 0;
				}	
			}
		}
		
		// With the key, the center cell gains 88 and each of its four neighbours 20, and one
		// neighbour gains 40 more depending on the player's own cell code, since centerMap reads
		// roomXY at ax, ay.
		if( FieldView.mapKeyGet ){
			int centerP = (RandomMapEditor.xpillar+1)*(RandomMapEditor.ypillar+1)/2;
			pre_mapValuations[centerP] += 88;
			int centerMap = RandomMapEditor.roomXY[ax][ay];
			if(centerMap == 1000) pre_mapValuations[ centerP - (RandomMapEditor.xpillar+1) ] += 40;
			else if(centerMap == 100) pre_mapValuations[ centerP + 1 ] += 40;
			else if(centerMap == 10) pre_mapValuations[ centerP + (RandomMapEditor.xpillar+1) ] += 40;
			else if(centerMap == 1) pre_mapValuations[ centerP - 1 ] += 40;
			pre_mapValuations[ centerP - (RandomMapEditor.xpillar+1) ] += 20;
			pre_mapValuations[ centerP + 1 ] += 20;
			pre_mapValuations[ centerP + (RandomMapEditor.xpillar+1) ] += 20;
			pre_mapValuations[ centerP - 1 ] += 20;
		}

		// A cell's final score adds the pre-values of the neighbours it opens onto (the same digit
		// tests as goAvailable) and three times its own, plus the Manhattan distance from the
		// player when above 5: own 10 with open neighbours at 20 and 3 gives 20 + 3 + 30 = 53.
		mapValuations = new int[(RandomMapEditor.xpillar+1)*(RandomMapEditor.ypillar+1)];
		for( int y=0; y<RandomMapEditor.ypillar+1; y++ ){
			for( int x=0; x<RandomMapEditor.xpillar+1; x++ ){
				int area = RandomMapEditor.roomXY[x][y];
				int array = (RandomMapEditor.xpillar+1)*y+x;
				for( int i=0; i<5; i++ ){
					if(i == 0){
						if( y>0 && area < 1000 ) mapValuations[array]  += pre_mapValuations[array-(RandomMapEditor.xpillar+1)];
					}
					if(i == 1){
						if( x<RandomMapEditor.xpillar ){
							area = area%1000;
							if( area < 100 ) mapValuations[array] += pre_mapValuations[array+1];
						}
					}
					if(i == 2){
						if( y<RandomMapEditor.ypillar ){
							area = area%100;
							if( area < 10 ) mapValuations[array] += pre_mapValuations[array+(RandomMapEditor.xpillar+1)];
						}
					}
					if(i == 3){
						if( x>0 ){
							area = area%100;
							area = area%10;
							if( area < 1 ) mapValuations[array] +=  pre_mapValuations[array-1];
						}
					}
					if(i == 4) mapValuations[array]  += ( pre_mapValuations[array]*3 );
				}
				int ax = Math.abs(MapAct.ax-x);
				int ay = Math.abs(MapAct.ay-y);
				int axy = ax + ay;
				if( axy > 5 ) mapValuations[array] += axy;
			}
		}

		// Eight rows of 20 zero-filled slots; Array.newInstance with this dims array builds an
		// int[8][20].
		int[] routeDims = { 8,20 };
		routePlanner = (int[][]) Array.newInstance(int.class, routeDims);
		routeNum = 0;
		steps = 0;
		trampingThrough = new HashMap<Integer, Integer>();
		int location;
		// Each route begins at slot 0, which is 0 and so stands for the current cell; the strategy
		// writes the next cell into the incremented slot, and the loop follows it until the
		// strategy fails or 19 steps are written. Rows: 0 aroundRight, 1 aroundLeft, 2 aroundHigh
		// or goCenter with the key, 3 to 5 aroundHighandNever with repeat 0 to 2, 6 goEast, 7
		// goSouth.
		do{
			location = routePlanner[routeNum][steps];
			if( location == 0 ) location = ay*(RandomMapEditor.xpillar+1)+ax;
			steps++;
		}while( aroundRight( location ) && steps < 19 );
		routeNum++;
		steps = 0;
		do{
			location = routePlanner[routeNum][steps];
			if( location == 0 ) location = ay*(RandomMapEditor.xpillar+1)+ax;
			steps++;
		}while( aroundLeft( location ) && steps < 19 );
		routeNum++;
		steps = 0;
		int location1;
		if( !FieldView.mapKeyGet ){
			do{
				location1 = routePlanner[routeNum][steps];
				if( location1 == 0 ) location1 = ay*(RandomMapEditor.xpillar+1)+ax;
				steps++;
			}while( aroundHigh( location1 ) && steps < 19);
		}else{
			do{
				location = routePlanner[routeNum][steps];
				if( location == 0 ) location = ay*(RandomMapEditor.xpillar+1)+ax;
				steps++;
			}while( goCenter( location ) && steps < 19);
		}
		routeNum++;
		steps = 0;
		for( int i=0; i<3; i++ ){
			do{
				location1 = routePlanner[routeNum][steps];
				if( location1 == 0 ) location1 = ay*(RandomMapEditor.xpillar+1)+ax;
				steps++;
			}while( aroundHighandNever( location1, i ) && steps < 19 );
			routeNum++;
			steps = 0;
		}
		do{
			location = routePlanner[routeNum][steps];
          	if( location == 0 ) location = ay*(RandomMapEditor.xpillar+1)+ax;
			steps++;
		}while( goEast( location ) && steps < 19 );
		routeNum++;
		steps = 0;
		do{
			location = routePlanner[routeNum][steps];
			if( location == 0 ) location = ay*(RandomMapEditor.xpillar+1)+ax;
			steps++;
		}while( goSouth( location ) && steps < 19 );
		routeNum++;
		steps = 0;

		// Scores the routes: n counts used slots, and a slot replaces the best so far only if its
		// score is higher and its step index earlier. The first unopened treasure met sets the
		// target, and with the key and the center on the previous plan the center becomes the
		// target. For j = 19 the look-ahead at index 20 throws and the catch skips that slot.
		mostValue=0;
		int mostValueNum = -1, mostValueSteps = 999;
		
		int n,loc,stepLongest = 0, stepLongestNum = -1;
		for( int i=0; i<8; i++ ){
			n = 0;
			for( int j=0; j<20; j++ ){
			   try{
				loc = routePlanner[i][j];
				int value = mapValuations[loc];
				if(loc != 0 || routePlanner[i][j+1] != 0) n++;
				if( value > mostValue && (loc != 0 || routePlanner[i][j+1] != 0) ){
					if( j < mostValueSteps ){
						mostValue = value;
						mostValueNum = i;
						mostValueSteps = j;
					}
					if(RandomMapEditor.treasureBox.containsKey(loc) && RandomMapEditor.treasureBox.get(loc) < 10000
						&& autoTargetTreasureLoc < 0 
						){
						mostValue = value;
						mostValueNum = i;
						autoTargetTreasureLoc = loc;
					}
					int center = (RandomMapEditor.xpillar+1)*(RandomMapEditor.ypillar+1)/2;
					if( FieldView.mapKeyGet && mainRouteRecord.containsKey(center) ){
						mostValue = value;
						mostValueNum = i;
						autoTargetTreasureLoc = center;
					}
				}
			   }catch(Exception e){}
			}
			Log.e("-----------------------", "--- n : "+n);
			if(n > stepLongest){
				stepLongest = n;
				stepLongestNum = i;
			}
		}
		
    	// Falls back to the breadth-first route in row 0 when no treasure target was found, when
    	// cell 0 holds an unopened treasure, or at event 1112; 777 then marks a target as set.
    	boolean nw = false; 
    	if(RandomMapEditor.treasureBox.containsKey(0) && RandomMapEditor.treasureBox.get(0) < 10000 ) nw = true;
    	if( autoTargetTreasureLoc < 0 || nw || MainActivity.eventLevel==1112 ){
    		routePlanner[0] = goAllMaster( ay*(RandomMapEditor.xpillar+1)+ax );
    		mostValueNum = 0; autoTargetTreasureLoc = 777;
		}

    	Log.e( "mostValue:"+mostValue, "mostValueNum:"+mostValueNum );
    	Log.e("------------------", "---stepLongestNum : "+stepLongestNum );
    	
		// A route whose first step lands on an unopened treasure overrides the choice.
		for(int i=0; i<8; i++){
			int firstLoc = routePlanner[i][1];
			if( RandomMapEditor.treasureBox.containsKey(firstLoc) &&
				RandomMapEditor.treasureBox.get(firstLoc) < 10000 ){
				mostValueNum = i; break;
			}
		}
		
		// The chosen route is recorded as cell to step number from 1: a zero slot counts only when
		// the next slot is nonzero, a cell met twice keeps its later number, and on the
		// goAllMaster row slot 1 is the current cell, which gets number 1. With the key, a route
		// cell beside the center that opens toward it becomes the target.
		int main = mostValueNum;
		mainRouteRecord = new HashMap<Integer, Integer>();
		int p=1;
		int center = (RandomMapEditor.xpillar+1)*(RandomMapEditor.ypillar+1)/2;
		int loc2, most = 0;
		for( int i=1; i<20; i++ ){
			loc = routePlanner[main][i];
			try{
				loc2 = routePlanner[main][i+1];
			}catch(Exception e){
				loc2 = loc;
			}
			if(loc != 0 || loc2 != 0 ){
				mainRouteRecord.put( loc, p ); p++;
			}
			int value = mapValuations[loc];
			if( value > most ) most = value;
			if( FieldView.mapKeyGet ){
				int areaNum = center-(RandomMapEditor.xpillar+1);
				if( loc == areaNum && goAvailable( areaNum, 2 ) ) {
					autoTargetTreasureLoc = areaNum;
				}
				areaNum = center+1;
				if( loc == areaNum && goAvailable( areaNum, 3 ) ) {
					autoTargetTreasureLoc = areaNum;
				}
				areaNum = center+(RandomMapEditor.xpillar+1);
				if( loc == areaNum && goAvailable( areaNum, 0 ) ) {
					autoTargetTreasureLoc = areaNum;
				}
				areaNum = center-1;
				if( loc == areaNum && goAvailable( areaNum, 1 ) ){
					autoTargetTreasureLoc = areaNum;
				}
			}
		}
		
		mostValue = most;
	}
		
	/**
	 * Turns mainRouteRecord into toDirection: among the open neighbours of the current cell that
	 * are on the plan, it takes the one with the highest step number not beyond the treasure's
	 * step, then reads the direction from the index difference.
	 */
	public static void autoRouteAndDirection(){
		int nowLoc = ay*(RandomMapEditor.xpillar+1)+ax;
		int D, firstLoc = nowLoc, areaNum;
		Log.e( "------------autoRouteAndDirection", "nowLoc : "+nowLoc );
		int blockNums = (RandomMapEditor.xpillar+1)*(RandomMapEditor.ypillar+1);
		
		// treasureBoxNum is the step number of an unopened treasure on the plan, the highest-index
		// cell winning when there are several; with the key, or when none is found, the cap
		// becomes 999999. A null plan throws here and skips the search.
		int treasureBoxNum = -1, latestNum=0; 
		if( FieldView.mapKeyGet )	treasureBoxNum = 999999;
		boolean searchFailed = false;
		try{
			for( int i = 0 ; i < blockNums ; i++ ){
				if( mainRouteRecord.containsKey( i ) ){
					areaNum = mainRouteRecord.get( i );
					Log.e( "------------autoRouteAndDirection", i+" >>areaNum : "+areaNum );
					if( RandomMapEditor.treasureBox.containsKey( i ) && RandomMapEditor.treasureBox.get( i ) < 10000 ){
						treasureBoxNum = areaNum;
					}
				}
			}
		}catch(Exception e){ searchFailed = true; }
		if( !searchFailed ){
		for( int i = 0 ; i < blockNums ; i++ ){
			try{
			if( mainRouteRecord.containsKey( i ) ){
				areaNum = mainRouteRecord.get( i );
				for( int j=0; j<4; j++ ){
					if( goAvailable( nowLoc, j ) ){
						int next=0;
						if( j==0 ) next = nowLoc - (RandomMapEditor.xpillar+1);
						else if( j==1 ) next = nowLoc + 1;
						else if( j==2 ) next = nowLoc + (RandomMapEditor.xpillar+1);
						else if( j==3 ) next = nowLoc - 1;
						if( treasureBoxNum == -1 ) treasureBoxNum = 999999;
						if( i == next && areaNum <= treasureBoxNum && areaNum > latestNum ){
							firstLoc = next; latestNum = areaNum;
						}
					}
				}
			}
			}catch(Exception e){ break; }
		}
		}
		// D is the current index minus the next: D equal to the row width gives direction 0, D = 1
		// gives 3, minus the width gives 2 and -1 gives 1. On a 7-wide map, stepping from 24 to 17
		// gives D = 7 and direction 0.
		D = nowLoc - firstLoc;
		Log.e("-------------------", "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
		Log.e("autoRouteAndDirection()","nowLoc:"+nowLoc+" firstLoc:"+firstLoc+" /D: "+D);
		Log.e("-------------------", "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
		if( D == (RandomMapEditor.xpillar+1) ) toDirection = 0;
		else if( D == 1 ) toDirection = 3;
		else if( D == -(RandomMapEditor.xpillar+1) ) toDirection = 2;
		else if( D == -1 ) toDirection = 1;
		else if( FieldView.autoMovingSP % 4 == 0 ){
			// With no step found, D is 0 and any open direction is taken: the highest-numbered
			// when autoMovingSP is a multiple of 4, else the lowest, since the last match in each
			// loop wins.
			for( int i=0; i<4; i++ ){
				if( goAvailable( nowLoc, i ) ) toDirection = i; 
			}
		}else{
			for( int i=3; i>=0; i-- ){
				if( goAvailable( nowLoc, i ) ) toDirection = i; 
			}
		}		
	}
	
	public static void setStart(){
		// A fresh map starts the player on cell (3,3); returning keeps the old cell.
		if( !MainActivity.backField ){
			ax = 3;
			ay = 3;
		}
	}

	public static void finishActivity(){
		// Arms the 15-tick countdown only when idle, so repeated calls do not restart it, and sets
		// suicideOrder every time so onPause skips the event reset.
		if(finishThisAct == -1) { finishThisAct = 15; MainActivity.monsterSet(); }
    	suicideOrder = true;
	}
	
	/**
	 * Read by onPause to open RoomAct and by onTick, which then starts no battle.
	 */
	private static int roomFlag(){
		// Conditions are tested in order and the last one that holds wins, giving 1 to 7, or -999
		// when none holds: event 2650 with no event editor, no encounter and level 5 matches both
		// 3 and 4 and returns 4. Flag 7 is cell (3,3) with the key above level 10.
		int lowE = MainActivity.eventLevel % 1000;
		int flag = -999;
		
		if(MainActivity.eventLevel == 1135) flag = 1;
		if(MainActivity.eventLevel > 1500 && lowE > 520 && lowE < 530 && RandomMapEditor.eventEditor ) flag = 2;
		if(MainActivity.eventLevel >= 2600 && MainActivity.eventLevel < 2699 && !RandomMapEditor.eventEditor && !FieldView.encount && mapLevel<10) flag = 3;
		if(MainActivity.eventLevel > 1501 && !RandomMapEditor.eventEditor && !FieldView.encount && mapLevel<10) flag = 4;
		if(testExit) flag = 5;
		if(MainActivity.eventLevel > 1501 && RoomAct.prologue && !FieldView.encount) flag = 6;
		if(ax == 3 && ay == 3 && FieldView.mapKeyGet && mapLevel >10) flag = 7;
		return flag;
	}
	
	public static void setActivity(){
		// A countdown of 1 stops the music and leaves on the next tick, skipping the encounter
		// sound played at 14.
		finishThisAct = 1;
	}

	public static void setTalkingWords( int n, int eventNum ){
		// n is the count budget for the talking blips; eventNum is only stored in previousE.
		talkingWords = n;
		previousE = eventNum;
	}
	
	public static void setBgmInitial(){
		bgmInitial = true;
	}

	public static void touchPanel(){
		// The touchPanel flag reads true for three ticks after this call.
		touchPCounter = handleC;
	}
	
	/**
	 * Finds the nearest unopened treasure, skipping the cell avoid, and stores its angle: in
	 * nearAori, nearA and nearArray when avoid is -1, else in nearA2. Angles run 0 toward smaller
	 * y, 90 toward larger x, 180 toward larger y and 270 toward smaller x; the stored angle stays
	 * -999 when nothing qualifies.
	 */
	private static void directionOfTreasureBox( int t, int avoid ){
		// t sizes the distance array; the scan stops once treasureNum qualifying boxes have been
		// counted.
		double d[] = new double[t], dis = 999999, near = dis;
		int x, y, i=0, array, counter = 0, value, angle = -999, nearN = -1;
		if( avoid == -1 ) { nearAori = angle; nearA = nearAori; }
		else nearA2 = angle;
    	for( y = 0 ; y < RandomMapEditor.ypillar+1 ; y++ ){
    		for( x = 0 ; x < RandomMapEditor.xpillar+1 ; x++ ){
    			array = x + (RandomMapEditor.xpillar+1) * y;
    			Log.i("MapAct.onTick()", "@@@ array: "+array );
    			angle = -999;
    			if(RandomMapEditor.treasureBox.containsKey(array)){
    				value = RandomMapEditor.treasureBox.get(array);
    				if( array == avoid ) value =10000;
    				if( value < 10000 ) {
    					// A box on the player's own cell falls to the diagonal branch with
    					// distance 0; no quadrant matches, alpha is 0/0, NaN, and the int cast of
    					// NaN makes the angle 0.
    					if( ax-x == 0 && ay-y != 0 ){ 
    						dis = Math.abs( ay-y );
    						d[counter] = dis; 
        					if( ay-y > 0 ) angle = 0;
        					else angle = 180;
    					}
    					else if( ay-y == 0 && ax-x != 0){
    						dis = Math.abs( ax-x );
        					d[counter] = dis;
        					if( ax-x > 0 ) angle = 270;
        					else angle = 90;
    					}
    					else{
    						// Diagonal boxes use the straight-line distance.
    						double a2 = Math.abs( ax-x ), b2 = Math.abs( ay-y ), c2 = a2*a2+b2*b2;
    						dis = Math.sqrt( c2 );
    						d[counter] = dis;
    					}
    					// Ties keep the first box in row order, because the test is strictly less.
    					if( dis < near ){
    						near = dis; nearN = counter; double alpha, preAngle;
    						double a2 = 0, b2 = 0, c2 = 0;
    						// For a diagonal box, the law of cosines gives the angle between the
    						// line to it and the x axis, taken off the quadrant's base angle: a
    						// box 2 toward larger x and 1 toward smaller y gives alpha 2/sqrt(5) =
    						// 0.894, preAngle 26.57, angle (int)(90 - 26.57) = 63.
    						if( angle == -999 ){
    							if( ax-x < 0 && ay-y > 0 ){
    								a2 = Math.abs( ay-y )*Math.abs( ay-y );
    								b2 = dis*dis;
    								c2 = Math.abs( ax-x )*Math.abs( ax-x );
    								angle = 90;
    							}else if( ax-x < 0 && ay-y < 0 ){
    								a2 = Math.abs( ax-x )*Math.abs( ax-x );
    								b2 = dis*dis;
    								c2 = Math.abs( ay-y )*Math.abs( ay-y );
    								angle = 180;
    							}else if( ax-x > 0 && ay-y < 0 ){
    								a2 = Math.abs( ay-y )*Math.abs( ay-y );
    								b2 = dis*dis;
    								c2 = Math.abs( ax-x )*Math.abs( ax-x );
    								angle = 270;
    							}else if( ax-x > 0 && ay-y > 0 ){
    								a2 = Math.abs( ax-x )*Math.abs( ax-x );
    								b2 = dis*dis;
    								c2 = Math.abs( ay-y )*Math.abs( ay-y );
    								angle = 360;
    							}
    							alpha = ( b2 + c2 - a2 ) / ( 2 * Math.sqrt( b2 ) * Math.sqrt( c2 ) );
    							Log.e("<"+counter+"> x:"+x+" / y:"+y+" / near:"+near, "*** alpaha : "+alpha);
    							preAngle = Math.toDegrees( Math.acos( alpha ) );
    							Log.e("<"+counter+"> x:"+x+" / y:"+y ,"*** preAngle : "+preAngle+" / angle : "+angle );
    							angle = (int)( angle - preAngle );
    							// Diagonal results gain 5, so the example above ends at 68;
    							// axis-aligned boxes keep exact multiples of 90.
    							if( angle%90 != 0 ) angle = angle + 5;
							}
    						if( avoid == -1 ) { nearAori = angle; nearA = nearAori; nearArray = array; }
    						else nearA2 = angle;
    					}
    					counter++;
    					if( counter == RandomMapEditor.treasureNum )
    					{ break; }
    				}
    			}
    		}
    		if( counter == RandomMapEditor.treasureNum ){ break; }
    	}
    	for( i=0; i<counter; i++ ){
    		if( i == nearN ){
    			if( avoid == -1 )	Log.e( "!!!", "!!! !! ! d["+i+"] = "+d[i]+" /// /// ///angle(nearA): "+nearA );
    			else Log.e( "!!!", "!!! !! ! d["+i+"] = "+d[i]+" /// /// ///angle(nearA2): "+nearA2 );
    		}else Log.w( "!!!", "!!! !! ! d["+i+"] = "+d[i] );
    	}
	}

	public static void visibleFV(){
		fvDrawing = true;
	}
	
	public static void goneFV(){
		fvDrawing = false;
	}

	public static void visibleCONSV(){
		// The consumables overlay cannot open while FieldView.closedMode is set.
		if(!FieldView.closedMode) consvDrawing = true;
	}
	
	public static void goneCONSV(){
		consvDrawing = false;
	}
	
	public static void getMapLevel( int num ){
		mapLevel = num;

		Log.e("MapAct.getMapLevel("+num+")","@@@ mapLevel : "+mapLevel);
	}
	
	public static void runAway(){
		// Picks a landing cell from the clock: n is halved while above 23, and on odd passes an
		// even n is bumped to odd. From 950: 475, 237, 118, 59, 29, then 14 bumped to 15, which
		// lands on (6,1).
		double rand = ( System.currentTimeMillis() % 1000 );

		int n = (int)rand; n = Math.abs(n);

		for( int i = 0 ; i < 16 ; i++ ){
			if( n > 23 ) n = n / 2;
			if( i%2 == 1 && n%2 == 0 ) n++;
			if( n < 24 ) break;
		}
		
		// All cells but case 14 lie on the border of a 7 by 7 grid; the clamps below pull them
		// inside smaller maps.
		switch( n ){
		case 0: ax = 0; ay = 0;	break;
		case 1: ax = 3; ay = 0;	break;
		case 2: ax = 5; ay = 0;	break;
		case 3: ax = 6; ay = 0;	break;
		case 4: ax = 6; ay = 2;	break;
		case 5: ax = 6; ay = 4;	break;
		case 6: ax = 6; ay = 6;	break;
		case 7: ax = 4; ay = 6;	break;
		case 8: ax = 2; ay = 6;	break;
		case 9: ax = 0; ay = 6;	break;
		case 10: ax = 0; ay = 4;	break;
		case 11: ax = 0; ay = 2;	break;
		case 12: ax = 1; ay = 0;	break;
		case 13: ax = 2; ay = 0;	break;
		case 14: ax = 4; ay = 2;	break;
		case 15: ax = 6; ay = 1;	break;
		case 16: ax = 6; ay = 3;	break;
		case 17: ax = 6; ay = 5;	break;
		case 18: ax = 5; ay = 6;	break;
		case 19: ax = 1; ay = 6;	break;
		case 20: ax = 0; ay = 5;	break;
		case 21: ax = 0; ay = 3;	break;
		case 22: ax = 0; ay = 1;	break;
		case 23: ax = 3; ay = 6;	break;
		}
		if( ax > RandomMapEditor.xpillar ) ax = RandomMapEditor.xpillar;
		if( ay > RandomMapEditor.ypillar ) ay = RandomMapEditor.ypillar;
		
		FieldView.setRunAway();
		
	}
	
	public static void getCapD(){
		capD = true;
	}
	
	public static void resetGainGold(){
		gainGold = 0;
	}
	
	public static void resetTime(){
		returnTime = 0;
	}
	
	protected static void resetOperationTime(){
		noOperation = 0;
	}
	
	public static void upHandle(){
		// Skips six ticks of the wait before onTick starts calling checkAndDraw(true), and shifts
		// every handleC-based timer by the same amount.
		handleC = handleC + 6;
	}
	
	public static void setOrijinalMV( int n ){
		orijinalMV = n;
	}
	
	// 右、渦巻きで経路探索するモード
	private static boolean aroundRight( int areaNum){
		// Tries directions 0 to 3 through goAvailablePro. If nextAreaInCenter names an open
		// direction, it is taken at once; otherwise each open neighbour not on this route and not
		// previousR is written to the same slot, so the last one wins, and each is marked in
		// trampingThrough. False, when nothing qualifies, ends the route.
		boolean success = false;
		Log.e("-----aroundRight("+areaNum+")", "----------------------------------------");
		for( int i=0; i<4; i++ ){
			if( goAvailablePro( areaNum, i ) ){
				int goArea = 0;
				if(i==0) goArea = -(RandomMapEditor.xpillar+1);
				if(i==1) goArea = 1;
				if(i==2) goArea = (RandomMapEditor.xpillar+1);
				if(i==3) goArea = -1;
				Log.e("@@@@@@@@@@@@@@@@@< "+i+" > "+steps, "goArea : "+goArea);
				if( i == nextAreaInCenter(areaNum) ){
					routePlanner[routeNum][steps] = areaNum + goArea;
					trampingThrough.put( areaNum + goArea, 1 );
					return true;
				}
				else if( !searchMyRoute( areaNum + goArea ) && areaNum + goArea != previousR ){
					routePlanner[routeNum][steps] = areaNum + goArea;
					trampingThrough.put( areaNum + goArea, 1 );
					success = true;
				}
			}
		}
		return success;
	}

	private static boolean aroundLeft( int areaNum){
		// Same as aroundRight with directions scanned from 3 down to 0, so the lowest-numbered
		// qualifying neighbour ends in the slot.
		boolean success = false;
		for( int i=3; i>=0; i-- ){
			if( goAvailablePro( areaNum, i ) ){
				int goArea = 0;
				if(i==0) goArea = -(RandomMapEditor.xpillar+1);
				if(i==1) goArea = 1;
				if(i==2) goArea = (RandomMapEditor.xpillar+1);
				if(i==3) goArea = -1;
				if( i == nextAreaInCenter(areaNum) ){
					routePlanner[routeNum][steps] = areaNum + goArea;
					trampingThrough.put( areaNum + goArea, 1 );
					return true;
				}
				else if( !searchMyRoute( areaNum + goArea ) && areaNum + goArea != previousR ){
					routePlanner[routeNum][steps] = areaNum + goArea;
					trampingThrough.put( areaNum + goArea, 1 );
					success = true;
				}
			}
		}
		return success;
	}
	
	private static boolean aroundHigh( int areaNum){
		// v > value compares with 0 here, so the last direction with a positive neighbour score,
		// an open side and no repeat on this route is taken, unless nextAreaInCenter's direction
		// comes up first and ends the scan. An index off the grid throws and scores 0.
		boolean success = false;
		int value = 0, v, vi = -1, goArea;
		for( int i=0; i<4; i++ ){
			v = 0;
			goArea = 0;
			if (i==0) goArea = -(RandomMapEditor.xpillar+1);
			if (i==1) goArea = 1;
			if (i==2) goArea = (RandomMapEditor.xpillar+1);
			if (i==3) goArea = -1;
			try{
				v = mapValuations[areaNum + goArea ];
			}catch(Exception e){}
			if( v > value && goAvailablePro( areaNum, i ) && !searchMyRoute( areaNum + goArea ) ) {
				vi = i;
			}
			if( i == nextAreaInCenter(areaNum) ){
				vi = i; break;
			}
		}
		if (vi>=0){
			goArea = 0;
			if (vi==0) goArea = -(RandomMapEditor.xpillar+1);
			if (vi==1) goArea = 1;
			if (vi==2) goArea = (RandomMapEditor.xpillar+1);
			if (vi==3) goArea = -1;
			routePlanner[routeNum][steps] = areaNum + goArea;
			trampingThrough.put( areaNum + goArea, 1 );
			success = true;
		}
		return success;
	}
	
	private static boolean aroundHighandNever( int areaNum, int repeat ){
		// Three passes, each overriding the last: first the last open neighbour with a positive
		// score not on this route; then the last open neighbour not yet written by any route in
		// this planning round; then, for repeat 1 or 2, the last neighbour open under
		// goAvailablePro scoring above 99 or above 150. Repeat 0 skips the third pass.
		boolean success = false;
		int value = 0, v, vi = -1, goArea;
		for( int i=0; i<4; i++ ){
			v = 0;
			goArea = 0;
			if (i==0) goArea = -(RandomMapEditor.xpillar+1);
			if (i==1) goArea = 1;
			if (i==2) goArea = (RandomMapEditor.xpillar+1);
			if (i==3) goArea = -1;
			try{
				v = mapValuations[areaNum + goArea ];
			}catch(Exception e){}
			if( v > value && goAvailable( areaNum, i ) && !searchMyRoute( areaNum + goArea ) ) {
				vi = i;
			}
		}
		for( int i=0; i<4; i++ ){
			goArea = 0;
			if (i==0) goArea = -(RandomMapEditor.xpillar+1);
			if (i==1) goArea = 1;
			if (i==2) goArea = (RandomMapEditor.xpillar+1);
			if (i==3) goArea = -1;
			if( !trampingThrough.containsKey(areaNum + goArea) && goAvailable( areaNum, i ) ) {
				vi = i;
			}
		}
		for( int i=0; i<4; i++ ){
			if( goAvailablePro( areaNum, i ) ){
				if(repeat<1) continue;
				goArea = 0;
				if (i==0) goArea = -(RandomMapEditor.xpillar+1);
				if (i==1) goArea = 1;
				if (i==2) goArea = (RandomMapEditor.xpillar+1);
				if (i==3) goArea = -1;
				v = mapValuations[areaNum + goArea ];
				if( v > 99 && repeat==1  ) vi = i;
				if( v > 150 && repeat==2  ) vi = i;
			}
		}
		if (vi>=0){
			goArea = 0;
			if (vi==0) goArea = -(RandomMapEditor.xpillar+1);
			if (vi==1) goArea = 1;
			if (vi==2) goArea = (RandomMapEditor.xpillar+1);
			if (vi==3) goArea = -1;
			routePlanner[routeNum][steps] = areaNum + goArea;
			trampingThrough.put( areaNum + goArea, 1 );
			success = true;
		}
		return success;
	}
	
	private static boolean goEast( int areaNum){
		// Takes the first open neighbour, in the order 1, 2, 3, 0, that is neither on this route
		// nor previousR.
		boolean success = false;
		for( int i=0; i<4; i++ ){
			int n=0;
			if( i==0 ) n = 1;
			if( i==1 ) n = 2;
			if( i==2 ) n = 3;
			if( i==3 ) n = 0;
			if( goAvailablePro( areaNum, n ) ){
				int goArea = 0;
				if(n==0) goArea = -(RandomMapEditor.xpillar+1);
				if(n==1) goArea = 1;
				if(n==2) goArea = (RandomMapEditor.xpillar+1);
				if(n==3) goArea = -1;
				if( !searchMyRoute( areaNum + goArea ) && areaNum + goArea != previousR ){
					routePlanner[routeNum][steps] = areaNum + goArea;
					trampingThrough.put( areaNum + goArea, 1 );
					return true;
				}
			}
		}
		return success;
	}

	private static boolean goSouth( int areaNum){
		// Same test as goEast, in the order 2, 1, 0, 3.
		boolean success = false;
		for( int i=0; i<4; i++ ){
			int n=0;
			if( i==0 ) n = 2;
			if( i==1 ) n = 1;
			if( i==2 ) n = 0;
			if( i==3 ) n = 3;
			if( goAvailablePro( areaNum, n ) ){
				int goArea = 0;
				if(n==0) goArea = -(RandomMapEditor.xpillar+1);
				if(n==1) goArea = 1;
				if(n==2) goArea = (RandomMapEditor.xpillar+1);
				if(n==3) goArea = -1;
				if( !searchMyRoute( areaNum + goArea ) && areaNum + goArea != previousR ){
					routePlanner[routeNum][steps] = areaNum + goArea;
					trampingThrough.put( areaNum + goArea, 1 );
					return true;
				}
			}
		}
		return success;
	}

	private static boolean goCenter( int areaNum){
		// The scan order depends on where the cell lies: 1, 2, 3, 0 by default and 3, 2, 0, 1 when
		// x is above xpillar/2; the row checks run last and override with 2, 1, 3, 0 when y is
		// below ypillar/2 and 0, 1, 3, 2 when above. The first open neighbour not on the route and
		// not previousR is taken.
		boolean success = false;
		int x = areaNum%(RandomMapEditor.xpillar+1), y = areaNum/(RandomMapEditor.xpillar+1);
		for( int i=0; i<4; i++ ){
			int n=0;
			if( i==0 ) n = 1;
			if( i==1 ) n = 2;
			if( i==2 ) n = 3;
			if( i==3 ) n = 0;
			if( x > RandomMapEditor.xpillar/2 ){
				if( i==0 ) n = 3;
				if( i==1 ) n = 2;
				if( i==2 ) n = 0;
				if( i==3 ) n = 1;
			}
			if( y < RandomMapEditor.ypillar/2 ){
				if( i==0 ) n = 2;
				if( i==1 ) n = 1;
				if( i==2 ) n = 3;
				if( i==3 ) n = 0;
			}
			if( y > RandomMapEditor.ypillar/2 ){
				if( i==0 ) n = 0;
				if( i==1 ) n = 1;
				if( i==2 ) n = 3;
				if( i==3 ) n = 2;
			}
			if( goAvailablePro( areaNum, n ) ){
				int goArea = 0;
				if(n==0) goArea = -(RandomMapEditor.xpillar+1);
				if(n==1) goArea = 1;
				if(n==2) goArea = (RandomMapEditor.xpillar+1);
				if(n==3) goArea = -1;
				if( !searchMyRoute( areaNum + goArea ) && areaNum + goArea != previousR ){
					routePlanner[routeNum][steps] = areaNum + goArea;
					trampingThrough.put( areaNum + goArea, 1 );
					return true;
				}
			}
		}
		return success;
	}
	
	// breadth-first search from areaNum to the nearest unopened treasure (or the center once the key is held)
	private static int[] goAllMaster( int areaNum){
		HashMap<Integer, Integer> blocks = new HashMap<Integer, Integer>();
		// blocks maps each reached cell to its level: -1 for the start, then 1, 2 and onward.
		blocks.put( areaNum, -1 );
		int rmx = (RandomMapEditor.xpillar+1), center = (RandomMapEditor.xpillar+1)*(RandomMapEditor.ypillar+1)/2, nearGoal=-1, repeat = 0, blockNums = (RandomMapEditor.xpillar+1)*(RandomMapEditor.ypillar+1);
		while ( true ){
		for( int i = 0 ; i < blockNums ; i++ ){
			if( blocks.containsKey(i) ){
				// && binds tighter than ||, so level 0 handles only the start cell, and each later
				// pass expands the cells whose level equals repeat. Within a pass cells are
				// visited in index order, and the first goal found wins.
				if( repeat==0 && blocks.get(i) == -1 || blocks.get(i) == repeat ){
					Log.i( "------repeat:"+repeat, "blocks.containsKey("+i+") "+blocks.get(i) );
           			if( RandomMapEditor.treasureBox.containsKey(i) && RandomMapEditor.treasureBox.get(i) < 10000 ){
           				nearGoal = i;
           				break;
           			}
           			if( FieldView.mapKeyGet && i == center ){
           				nearGoal = i;
           				break;
           			}
		       		for( int j=0; j<4; j++ ){
		        		if( goAvailable( i,  j ) ){
		           			if( j==0 ){
		           				if( !blocks.containsKey( i-rmx ) ) blocks.put( i-rmx, repeat + 1 );
		           			}else if( j==1 ){
		           				if( !blocks.containsKey( i+1 ) ) blocks.put( i+1, repeat + 1 );
		           			}else if( j==2 ){
		           				if( !blocks.containsKey( i+rmx ) ) blocks.put( i+rmx, repeat + 1 );
		           			}else if( j==3 ){
		           				if( !blocks.containsKey( i-1 ) ) blocks.put( i-1, repeat + 1 );
		           			}
		        		}
		        	}
				}
			}
		}
		// At most 20 levels are expanded; without a goal, nearGoal stays -1.
		if( nearGoal < 0 && repeat < 20 ) repeat++;
		else break;
		}
	
		Log.i( "------------------", "nearGoal : "+nearGoal+" / repeat : "+repeat );
		// Walks back from the goal, each step moving to the open neighbour with the lowest level,
		// and the start's -1 makes it the last step. On a 7-wide map from 24 with a treasure at 10
		// reached via 17, route becomes 0, 24, 17, 10, so slot 1 holds the current cell, unlike
		// the other strategies whose slot 1 is the first move.
		int routeLoc = nearGoal;
		// One slot more than the other routes. With no goal, route[21] throws and is caught, and
		// the walk back from -1 finds no open side, so slots 1 to 20 become -1.
		int[] route = new int[21];
		try{
			route[repeat+1]=nearGoal;
		}catch(Exception e){}
		for( int i=repeat; i>0; i-- ){ 
			int n, num = 999, loc = routeLoc;
			for( int j=0; j<4; j++ ){
        		if( goAvailable( routeLoc,  j ) ){
        			if( j==0 ){
        				try{
        					n = blocks.get( routeLoc-rmx );
        					if( n < num ){ num = n; loc = routeLoc-rmx; }
        					Log.i( "----- j=="+j, "blocks.get() " + n );
        				}catch(Exception e){}
       				}else if( j==1 ){
       					try{
       						n = blocks.get( routeLoc+1 );
       						if( n < num ){ num = n; loc = routeLoc+1; }
       						Log.i( "----- j=="+j, "blocks.get() " + n );
       					}catch(Exception e){}
       				}else if( j==2 ){
       					try{
       						n = blocks.get( routeLoc+rmx );
       						if( n < num ){ num = n; loc = routeLoc+rmx; }
       						Log.i( "----- j=="+j, "blocks.get() " + n );
       					}catch(Exception e){}
       				}else if( j==3 ){
       					try{
       						n = blocks.get( routeLoc-1 );
       						if( n < num ){ num = n; loc = routeLoc-1; }
       						Log.i( "----- j=="+j, "blocks.get() " + n );
       					}catch(Exception e){}
       				}
        		}
			}
			routeLoc = loc;
			Log.i( "------------------", "<"+i+"> routeLoc : " + routeLoc );
			route[i] = routeLoc;
		}
		
		// superRoute is a copy shifted down by one slot and is only logged.
		int superRoute[] = new int[20];
		Log.i( "------------------", "start areaNum : "+areaNum );
		for( int i=2; i<21; i++ ){
			int loc = route[i];
			Log.i( "------------------", "route["+i+"] : "+loc );
			superRoute[i-1] = route[i];
		}	
		Log.e( "------------start : "+areaNum, "nearGoal : "+nearGoal+" / repeat : "+repeat );
		for( int i=0; i<20; i++ ){
			int loc = superRoute[i];
			Log.e( "------------------", "superRoute["+i+"] : "+loc );
	   }

		return route;
	}

	private static boolean searchMyRoute( int goArea ){
		// True when goArea is already in this route's row or is the player's cell. Empty slots
		// hold 0, so goArea 0 always counts as used.
		boolean routeC = false;
		int nowLoc  = ay*(RandomMapEditor.xpillar+1)+ax;
		for(int i=0;i < 20; i++){
			int area = routePlanner[routeNum][i];
			if( area == goArea || area == nowLoc ){
				routeC = true; break;
			}
		}
		return routeC;
	}

	// each decimal digit of roomXY blocks one direction (0: thousands, 1: hundreds, 2: tens, 3: ones)
	protected static boolean goAvailable( int areaNum, int direction ){
		// Example: code 1010 is closed toward 0 and 2 and open toward 1 and 3. An index off the
		// grid, such as a negative one, throws inside the try and reads as closed.
		boolean go = false;
		int x = areaNum%(RandomMapEditor.xpillar+1), y = areaNum/(RandomMapEditor.xpillar+1);
		try{
			   int area = RandomMapEditor.roomXY[x][y];
		   		if( direction == 0 && area < 1000 ) go = true;
		   		if( direction == 1 ){
		   			area = area%1000;
		   			if( area < 100 ) go = true;
		   		}
		   		if( direction == 2 ){
		   			area = area%100;
		   			if( area < 10 ) go = true;
		   		}
		   		if( direction == 3 ){
		   			area = area%10;
		   			if( area < 1 ) go = true;
		   		}
			}catch(Exception e){}
		return go;
	}
	
	protected static boolean goAvailablePro( int areaNum, int direction ){
		// Same digit test as goAvailable, then the value left after the modulo is compared with
		// 73, 1011, 1101 and 1110: a cell coded 73 passes the digit test toward 0 and 1 but is
		// refused here, so it is closed on every side.
		boolean go = false;
		int x = areaNum%(RandomMapEditor.xpillar+1), y = areaNum/(RandomMapEditor.xpillar+1);
		try{
				int area = RandomMapEditor.roomXY[x][y];

		   		if( direction == 0 && area < 1000 ) go = true;
		   		if( direction == 1 ){
		   			area = area%1000;
		   			if( area < 100 ) go = true;
		   		}
		   		if( direction == 2 ){
		   			area = area%100;
		   			if( area < 10 ) go = true;
		   		}
		   		if( direction == 3 ){
		   			area = area%10;
		   			if( area < 1 ) go = true;
		   		}
		   		
		   		if( area == 73 || area == 1011 || area == 1101 || area == 1110 ){
		   			go = false;
		   		}
			}
			catch(Exception e){
			}
		return go;
	}

	protected static void offAutoTargetTreasure(){
		// Drops the target and replans only when no cell on the plan holds an unopened treasure,
		// the key is not held with the center on the plan, and autoMovingSP has advanced at least
		// 7 since the last plan. A null plan throws in each check and leaves the cell at -1.
		boolean available = true;
		int center = (RandomMapEditor.xpillar+1)*(RandomMapEditor.ypillar+1)/2, blockNums = (RandomMapEditor.xpillar+1)*(RandomMapEditor.ypillar+1);
		for( int i = 0 ; i < blockNums ; i++ ){
			int area = -1;
			try{
				if( mainRouteRecord.containsKey( i ) ) area = i;
			}catch(Exception e){}
		 		if( RandomMapEditor.treasureBox.containsKey(area) && RandomMapEditor.treasureBox.get(area) < 10000 ){
		 			available = false;
				}
			if( FieldView.mapKeyGet && area == center ) {
				available = false;
			}
		}
		if( FieldView.autoMovingSP - lastUpData < 7 ) available = false;
		if( available ) {
			autoTargetTreasureLoc = -1;
			autoRoute();
			autoRouteAndDirection();
		}
	}
	
	protected static void changeAutoMoving( int n ){
		// All three modes are ignored within 1.2 seconds of the last toggle; only mode 0, the
		// toggle, stamps the time, and switching on through it also calls FieldView.lockOff.
		if(System.currentTimeMillis() > autoMLastTime + 1200 ){
			if( n == 0 ){
				if(!autoMoving) { autoMoving = true; FieldView.lockOff(); }
				else autoMoving = false;
				autoMLastTime = System.currentTimeMillis();
			}else if( n == 1 ){
				autoMoving = true;
			}else if( n == 2 ){
				autoMoving = false;
			}
		}
	}

	private static int nextAreaInCenter(int nowLoc){
		// Maps the offset of nowLoc from the center cell to a direction code when they are one
		// index step apart, and returns -1 otherwise or when goAvailable refuses that direction
		// from nowLoc.
		int next = -1;
		int center = (RandomMapEditor.xpillar+1)*(RandomMapEditor.ypillar+1)/2;
   		if( center - nowLoc == (RandomMapEditor.xpillar+1) ) next = 0;
   		if( center - nowLoc == -1 ) next = 1;
   		if( center - nowLoc == -(RandomMapEditor.xpillar+1) ) next = 2;
   		if( center - nowLoc == 1 ) next = 3;
   		if( !goAvailable( nowLoc, next ) ) next = -1;
   		return next;
	}
	
	protected static void getTreasure(){
		// Clears the target and replans once no cell on the plan still holds an unopened treasure;
		// a missing plan throws in every check and leaves available true, so it replans too.
		int blockNums = (RandomMapEditor.xpillar+1)*(RandomMapEditor.ypillar+1);
 		boolean available = true;
 		for( int i = 0 ; i < blockNums ; i++ ){
 			int area = i;
 			try{
 		 		if( mainRouteRecord.containsKey( area ) ){
 		 			if( RandomMapEditor.treasureBox.containsKey(area) && RandomMapEditor.treasureBox.get(area) < 10000 ){
 		 				available = false;
 		 			}
 		 		}
 			}catch(Exception e){}
 		}
 		if( available ) {
			autoTargetTreasureLoc = -1;
			autoRoute();
			autoRouteAndDirection();
		}
	}
	
	/**
	 * Message loop for the ticks: sleep drops any queued tick of this handler and posts one after
	 * the delay, handleMessage runs onTick only while the activity still holds a handler, and
	 * onTick queues the next one.
	 */
	@SuppressLint("HandlerLeak")
	public class TickHandler extends Handler{
		@Override
		public void handleMessage(Message msg){
			if(MapAct.this.tickHandler != null) MapAct.this.onTick();
		}
		public void sleep(long delayMills){
			removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMills);
		}
	}

	
}
