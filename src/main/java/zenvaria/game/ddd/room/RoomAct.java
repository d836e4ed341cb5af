/*
 * Runs the room screen shown between trips. It wires the rest/sell, buy, status, items, departure,
 * info and title buttons, plays background music and sound effects, and runs a Handler tick loop
 * that redraws the views and reacts to event codes in RoomView.roomE. Most game state lives in
 * static fields that the map, battle and item screens reach through static hooks such as
 * upLevelUpStatus, plusArmourDamage, recordTemporaryItems and onFlag. To move to another screen,
 * code stores a class name in setClassNameS and calls finish(); onPause then releases audio and
 * starts that class. On return, onResume settles equipment wear, quiz results and level-up
 * adjustments, and can move items gathered during the trip into stable storage.
 */
package zenvaria.game.ddd.room;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.R;
import zenvaria.game.ddd.StableStatus;
import zenvaria.game.ddd.StoryView;
import zenvaria.game.ddd.battle.BattleAct;
import zenvaria.game.ddd.battle.TemporaryStatus;
import zenvaria.game.ddd.items.Items;
import zenvaria.game.ddd.map.EventFieldView;
import zenvaria.game.ddd.map.MapAct;
import zenvaria.game.ddd.map.RectXY;

public class RoomAct extends Activity
{	
	private StatusView stv;
	private HeadEqSlotView heqsv;
	private StoryView storyv;
	private RoomView rv;
	private Button rest;
	private Button buy;
	private Button status;
	private Button items;
	private Button departure;
	private Button info;
	private Button r_title;
	/**
	 * Countdown read by onTick, which plays the talking effect whenever the count is divisible by
	 * 3 (or 6) and lowers it by 2 to 8 each tick.
	 */
	public static int talkingWords;
	public static int previousE;
	public static int handleC;
	public static int endGameSystem;
	public static boolean assessment;
	public static boolean departureFlag;
	private static boolean departureFlag2;
	private static boolean action90xx;
	private static boolean touchPanel;
	/**
	 * Holds the handleC value at the last touchPanel() call. onTick treats the panel as touched
	 * for the next three ticks.
	 */
	private static int touchPCounter;
	/**
	 * Fully qualified class name that onPause starts after finish(). Set it before finish() so the
	 * right screen opens.
	 */
	private static String setClassNameS;
	private static boolean renewActivity;
	public static boolean newStart;
	private static boolean setRoomView;
	protected static boolean merchant;
	public static float moneyRate;
	MediaPlayer bgm;
	/**
	 * Time in ms of the last rest. For 15 s after it, every tick clears levelUpStatus and
	 * winMonLevel.
	 */
	public static long restFlag;
	/**
	 * Set by limitedThreeStatus. The rest button repeats the level-up check only once 25 s have
	 * passed since it was set.
	 */
	private static long levelUpFlag;
	/**
	 * Growth points per character (row 0..2) per stat (column 0..5), added by upLevelUpStatus and
	 * turned into stat raises when resting.
	 */
	public static int[][] levelUpStatus; 
	private static int streamID;
	public static int winMonLevel;
	public static int otsuQNumber;
	public static int otsuQRight;
	/**
	 * Twelve consumable counts, one per slot of the consumable id ranges that recordTemporaryItems
	 * maps.
	 */
	public static int[] temporaryConsumables;
	public static int temporaryGainGold;
	/**
	 * Carried items per character: three pockets, copied from StableStatus columns 18 to 20.
	 */
	public static int[][] temporaryItems;
	public static ArrayList<Integer> publicTempo;
	public static int publicNum;
	protected static int[] armourDamage;
	protected static int[] katanaDamage;
	/**
	 * Per character, the number of stats whose scaled points reached their threshold in
	 * getOverValue.
	 */
	private static int[] overValueOfLevelUp;
	/**
	 * Per character and stat, the points divided by the threshold as an integer quotient. A value
	 * of 1.0 or more raises the stat, and 0.999 marks a stat held back.
	 */
	public static float[][] over2array;
	public static SoundPool sp;
	public static int[] seID;
	private static int seNum;
	private static int orijinalMV;
	private static int orijinalAlarmVol;
	private static int max_volume;
	protected static boolean pushBGM;
	protected static boolean pushSE;
	public static boolean prologue;
	public static final int SYSTEM_ROUND = 100;
	protected static ArrayList<Integer> temporaryItemsRecord;
	/**
	 * Five music-volume samples filled in turn by onTick. onResume seeds them with five different
	 * values so no match is found until real samples replace them.
	 */
	private static int[] volumeLine;
	/**
	 * Ticks since the last resetOperationTime. Past 750 the keep-screen-on flag is cleared.
	 * onPause sets it to -200, so the next visit gets 200 extra ticks.
	 */
	private static int noOperation;
	static final int SENUMBER = 4;
	private TickHandler tickHandler;
    AdView adView;
    LinearLayout layout_ad;
    
	public static ArrayList<Integer> infoList;

	/**
	 * Builds the layout and views, picks the prologue state, loads sound effects, installs the
	 * button listeners and starts the music. The tick loop starts in onResume.
	 */
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Log.e("++++++++ RoomAct","+++ onCreate()");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.room);
		
        // The banner view is always added to the layout, but an ad is only requested when userVer
        // is above 2.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(AdSize.BANNER);
        layout_ad = (LinearLayout)findViewById(R.id.layout_ad);
        layout_ad.addView(adView);
           
    	if(MainActivity.userVer>2){
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
    	}

		heqsv = (HeadEqSlotView)findViewById(R.id.heqsv);
		storyv = (StoryView)findViewById(R.id.storyv);
		rv = (RoomView)findViewById(R.id.rv);
		stv = (StatusView)findViewById(R.id.stv);

		storyv.setVisibility(View.GONE);
		
		rest = (Button)findViewById(R.id.rest);
		buy = (Button)findViewById(R.id.buy);
		status = (Button)findViewById(R.id.status);
		items = (Button)findViewById(R.id.items);
		departure = (Button)findViewById(R.id.departure);
		info = (Button)findViewById(R.id.info);
		r_title = (Button)findViewById(R.id.r_title);
		
		// The "install" file is written by onTick once roomE reaches 9001, so if it exists the
		// prologue is skipped. choosePrologue can still force it on.
		File ef = getFileStreamPath("install");
		boolean eff = ef.exists();
		if(eff){
			prologue=false;
		}
		if(MainActivity.choosePrologue==true){
			prologue=true;
		}
		setClassNameS = "";
	    
	    rv.resetInfoZone();
	    moneyRate = InterestCalculation();
	    volumeLine = new int[] {1,2,3,4,5};
		// At level 0, effects share the music stream. Otherwise they use the alarm stream, which
		// onTick turns up before each effect and onPause gives back.
		if(MainActivity.seVolLevel==0){
			sp = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);			
		}
		else{
			sp = new SoundPool(8, AudioManager.STREAM_ALARM, 0);
		}
		// Effect slots: 0 is played on rest, 1 by the talking countdown, 3 is the find effect.
		// seNum -1 means nothing is queued, and onTick plays seID[seNum] and then resets it to -1.
		seID = new int[SENUMBER];
		seID[0] = sp.load(this, R.raw.sleep_se2, 1);
		seID[1] = sp.load(this, R.raw.talking_se2, 1);
		seID[2] = sp.load(this, R.raw.se09_02, 1);
		seID[3] = sp.load(this, R.raw.find_se2, 1);
		seNum = -1;
		pushSE = false;
	    AudioManager am = (AudioManager)getSystemService(AUDIO_SERVICE);
	    orijinalMV = MainActivity.orijinalMV;
	    max_volume = am.getStreamMaxVolume(AudioManager.STREAM_ALARM);
		if(MainActivity.english_mode)
		{
			// In merchant mode the rest button turns into a sell button, and its listener runs
			// item assessment instead of resting.
			if(merchant){
				rest.setText("Sell");
			}
			else{
				rest.setText("Rest");
			}
		}
		else
		{
			if(merchant){
				rest.setText("売却");
			}
			else{
				rest.setText("休息");
			}
		}
		
		action90xx = false;
		
		
		//------------全アイテム列挙(デバッグ用)----------------------
		int max = Items.LIST200;
		if(prologue==true){
			max=0;
		}
		for(int i=0;i<max;i++){
			int n = 0;
			try{
				n = Items.list[i];
			}catch(Exception e){}
			if(n>0){
				String str = Items.getItemsData(i);
				int st = str.indexOf("/");
				String lastD = str.substring(st+1);
				Log.e("[ "+i+" ] "+lastD, "*** [[ "+n+" ]] str: "+str);
			}
		}
		
		Log.e("---RoomAct---","* point A <<<<<<<<<<<<<");
		Log.e("---RoomAct---","* prologue : "+prologue+" / eventLV : "+MainActivity.eventLevel);

		// Event level 999 or a pending login bonus shows only the head slot view. Otherwise the
		// room and status views are shown.
		if(MainActivity.eventLevel!=999 && HeadEqSlotView.loginBonus==false){
		    heqsv.setVisibility(View.GONE);
		    storyv.setVisibility(View.GONE);
		    rv.setVisibility(View.VISIBLE);
		    stv.setVisibility(View.VISIBLE);
		}
		else{
		    heqsv.setVisibility(View.VISIBLE);
		    storyv.setVisibility(View.GONE);
		    rv.setVisibility(View.GONE);
		    stv.setVisibility(View.GONE);
		}
		
		// A prologue reaching event 1500 goes through the same departure reset as the departure
		// button. onFlag then makes the next tick switch to the map, and setConsPrologue runs last
		// so its fixed loadout replaces the snapshot resetOnDeparture just took.
		if(prologue==true && MainActivity.eventLevel==1500)
		{
			Log.e("---RoomAct---","* point B <<<<<<<<<<<<<");
			rv.setInfo(false);
			departureFlag = true;
			armourDamage = new int[3];
			katanaDamage = new int[6];
			otsuQNumber = 0;
			otsuQRight = 0;
			MapAct.resetGainGold();
			resetOnDeparture();
			RectXY.resetCaptureNum();
			if(MainActivity.statusViewDrawing)
			{
				MainActivity.offStatusViewDraw();
				setRoomView();
			}

			MainActivity.offBackField();
			for(int j=0;j<3;j++)
			{
				StableStatus.renewStatus(j);
				StableStatus.setHp(j);
			}
			seNum = -1;
			// The read throws if levelUpStatus is missing or too short, and only then is it given
			// a new zeroed array. Existing points are kept otherwise.
			try{
				int test = levelUpStatus[0][3]+levelUpStatus[1][3];
				Log.e("RoomAct.departure.setOn","***@@@ test : "+test);
			}catch(Exception e){
				levelUpStatus = new int[3][6];
			}
			EventFieldView.setInitial();
			Log.e("RoomAct.onCreate()","**** prologue:true eventLV:"+MainActivity.eventLevel);
			onFlag();
			MapAct.getMapLevel(4);
			setConsPrologue();
		}
		else{
			Log.e("---RoomAct---","* point C <<<<<<<<<<<<<");
		}
		
		rest.setOnClickListener(new View.OnClickListener()
		{
			// Outside merchant mode, a rest happens only if the exhaustion values (column 23) of
			// all three characters add up to more than 9, or during the prologue. Resting clears
			// exhaustion, stops the music, queues effect 0, and may apply level-ups.
			public void onClick(View v)
			{
	    		// ---------- Google Analytics --------
	    		Tracker easyTracker = EasyTracker.getInstance(getApplicationContext());
	    		String content = "@rest"; 
	    		if(prologue==true){
	    			content="@pro_rest";
	    		}
	    		easyTracker.send(MapBuilder.createEvent("roomAct","button_press", content, null).build());
		        
				rv.setInfo(false);
				if(merchant==false)
				{
					int totalExhausted = 0;
					for(int i=0;i<3;i++)
					{
						int value = StableStatus.int2Array[i][23];
						totalExhausted += value;
						if(merchant){
							totalExhausted = 0;
						}
					}
					if(totalExhausted>9||prologue==true){
						assessment = false;
						seNum = 0;
						bgm.stop();
						for(int j=0;j<3;j++)
						{
							StableStatus.exhaust(j,0);
						}
						moneyRate = InterestCalculation();
						restFlag = System.currentTimeMillis();
						// Level-ups run at most once per 25 s, because limitedThreeStatus stamps
						// levelUpFlag. Any exception inside skips the rest of the pass silently.
						if(System.currentTimeMillis() > levelUpFlag+25000)
						{
							try{
								over2array = new float[3][6];
								overValueOfLevelUp = new int[3];
								// i runs over 18 cells, with who = i/6 and sta = i%6 (i=13 gives
								// character 2, stat 1). Points are scaled by winMonLevel: at 0
								// they are divided by 18, otherwise multiplied by (20+level)/20.
								// For example 40 points with level 5 gives 25*40/20 = 50.
								for(int i=0;i<18;i++)
								{
									int who = i/6;
									int sta = i%6;
									int value = 0;
									try{
										value = levelUpStatus[who][sta];
									}catch(Exception e){}
									if(winMonLevel==0){
										value = value/18;
									}
									else{
										value = (20+winMonLevel)*value/20;
									}
									if(getOverValue(who,sta,value))
									{
										overValueOfLevelUp[who]++;
									}
								}
								limitedThreeStatus();
							}catch(Exception s){}
						}
						if(MainActivity.statusViewDrawing)
						{
							MainActivity.offStatusViewDraw();
							setRoomView();
						}
						// Each rest adds one to item slot 259, the count that InterestCalculation
						// compounds, so moneyRate grows by 1% per rest.
						Items.recordItems(259, 1, true);
						Items.saveData();
						if(!prologue)
						{
							if(MainActivity.compTime < System.currentTimeMillis()-711573504L)
							{
								// The value is in seconds (millis/1000), set 1800 s ahead.
								int compTime = (int)((System.currentTimeMillis()/1000)) + 1800;
								MainActivity.recordCompTime(compTime,0,0);
							}
						}
					}
				}
				else{
					assessment = true;
					Items.resetAssessment();
					Items.getAssessmentOfItems();
				}
			}
		});
		
		buy.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v)
			{
	    		// ---------- Google Analytics --------
	    		Tracker easyTracker = EasyTracker.getInstance(getApplicationContext());
	    		easyTracker.send(MapBuilder.createEvent("roomAct","button_press", "@buy", null).build());
		
				rv.setInfo(false);
				// Both values come from the clock in ms and are taken by separate calls. For
				// example, a time ending in 1234 gives 1234%4 = 2 and 1234%7 = 2.
				int random = (int)(System.currentTimeMillis()%4);
				int random2 = (int)(System.currentTimeMillis()%7);
				rv.setRoomE(1,random,random2);
				stv.setVisibility(View.GONE);
				rv.setVisibility(View.VISIBLE);
				if(MainActivity.statusViewDrawing)
				{
					MainActivity.offStatusViewDraw();
					setRoomView();
				}
			}
		});
		
		status.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
	    		// ---------- Google Analytics --------
	    		Tracker easyTracker = EasyTracker.getInstance(getApplicationContext());
	    		easyTracker.send(MapBuilder.createEvent("roomAct","button_press", "@status", null).build());
			
				rv.setInfo(false);
				rv.setVisibility(View.GONE);
				stv.setVisibility(View.VISIBLE);
				MainActivity.onStatusViewDraw();
				seNum=-1;
			}
		});
		
		items.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
	    		// ---------- Google Analytics --------
	    		Tracker easyTracker = EasyTracker.getInstance(getApplicationContext());
	    		easyTracker.send(MapBuilder.createEvent("roomAct","button_press", "@items", null).build());
			
				rv.setInfo(false);
				// Leaving works by naming the target and calling finish(). onPause then starts
				// ItemsAct.
				setClassNameS = "zenvaria.game.ddd.items.ItemsAct";
				finish();
				seNum=-1;
				if(MainActivity.statusViewDrawing)
				{
					MainActivity.offStatusViewDraw();
					setRoomView();
				}				
			}
		});
		
		departure.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
	    		// ---------- Google Analytics --------
	    		Tracker easyTracker = EasyTracker.getInstance(getApplicationContext());
	    		easyTracker.send(MapBuilder.createEvent("roomAct","button_press", "@departure", null).build());
			
				rv.setInfo(false);
				// Resets the trip state and clears each character's status and HP. The event moves
				// to 1500 only if it is still below 1500, so a later event is never lowered.
				departureFlag = true;
				armourDamage = new int[3];
				katanaDamage = new int[6];
				otsuQNumber = 0;
				otsuQRight = 0;
				MapAct.resetGainGold();
				resetOnDeparture();
				RectXY.resetCaptureNum();
				if(MainActivity.statusViewDrawing)
				{
					MainActivity.offStatusViewDraw();
					setRoomView();
				}

				MainActivity.offBackField();
				if(MainActivity.eventLevel<1500){
					MainActivity.toEvent(1500);
				}
				for(int i=0;i<3;i++)
				{
					StableStatus.renewStatus(i);
					StableStatus.setHp(i);
				}
				seNum = -1;
				try{
					int test = levelUpStatus[0][3]+levelUpStatus[1][3];
					Log.e("RoomAct.departure.setOn","***@@@ test : "+test);
				}catch(Exception e){
					levelUpStatus = new int[3][6];
				}
				EventFieldView.setInitial();
			}
		});		
		
		info.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v)
			{
	    		// ---------- Google Analytics --------
	    		Tracker easyTracker = EasyTracker.getInstance(getApplicationContext());
	    		easyTracker.send(MapBuilder.createEvent("roomAct","button_press", "@info", null).build());

				// The list always starts with 100 and 101, then adds each offset i (0..33) whose
				// item 260+i is owned. For example, owning item 262 adds 2. Room event 1010 then
				// shows the list.
				infoList = new ArrayList<Integer>();
		        infoList.add(100);
		        infoList.add(101);
				for(int i=0;i<34;i++){
		            int num = Items.list[i+260];
					if(num>0){
						int pa = i;
						infoList.add(pa);
					}
				}
				rv.setInfo(false);
				int random = (int)(System.currentTimeMillis()%4);
				int random2 = (int)(System.currentTimeMillis()%7);
				rv.setRoomE(1010,random,random2);
				stv.setVisibility(View.GONE);
				rv.setVisibility(View.VISIBLE);
				if(MainActivity.statusViewDrawing)
				{
					MainActivity.offStatusViewDraw();
					setRoomView();
				}
			}
		});
		
		r_title.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v)
			{
	    		// ---------- Google Analytics --------
	    		Tracker easyTracker = EasyTracker.getInstance(getApplicationContext());
	    		easyTracker.send(MapBuilder.createEvent("roomAct","button_press", "@r_title", null).build());
			
				rv.setInfo(false);
				setClassNameS = "zenvaria.game.ddd.MainActivity";
				finish();
				seNum = -1;
				if(MainActivity.statusViewDrawing)
				{
					MainActivity.offStatusViewDraw();
					setRoomView();
				}				
			}
		});

		// The music stream is raised by setPlayNumber(8) only around MediaPlayer.create and set
		// back to the earlier value right after.
		int orijinal_vol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		int turnUp_vol = orijinal_vol;
		turnUp_vol += MainActivity.setPlayNumber(8);
		am.setStreamVolume(AudioManager.STREAM_MUSIC, turnUp_vol, 0);

		// Slot or login-bonus music plays once, while the normal room track loops.
		if(MainActivity.eventLevel==999 || HeadEqSlotView.loginBonus==true){
			bgm = MediaPlayer.create(RoomAct.this, R.raw.reinforcement);
		}
		else{
			bgm = MediaPlayer.create(RoomAct.this, R.raw.roomslow);
		}

		am.setStreamVolume(AudioManager.STREAM_MUSIC, orijinal_vol, 0);
		try{
			if(MainActivity.eventLevel==999 || HeadEqSlotView.loginBonus==true){
				bgm.setLooping(false);
			}
			else{
				bgm.setLooping(true);				
			}
			bgm.start();
		}catch(Exception e){}
	}
	
	/**
	 * Creates a levelUpStatus array without going through the activity lifecycle. The boolean
	 * itself is not read.
	 */
	public RoomAct(boolean setUp)
	{
		Log.e("!!! !!! !!! RoomAct()","levelUpStatus = new int[3][6];");
		Log.e("!!! !!! !!! RoomAct()","levelUpStatus = new int[3][6];");
		levelUpStatus = new int[3][6];
	}
	/**
	 * Android creates the activity through this no-argument constructor.
	 */
	public RoomAct()
	{
	}
	
	public void onResume()
	{
	    super.onResume();
	    adView.resume();	
		// Saves the alarm volume so onPause can put it back after effects have raised it. sleep(0)
		// sends the first tick at once.
		orijinalAlarmVol = ((AudioManager)getSystemService(AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_ALARM);
		tickHandler = new TickHandler();
		tickHandler.sleep(0);
		int monLevel = winMonLevel;
		Log.e("@@@ RoomAct.onResume()","[]winMonLevel : "+monLevel);
		volumeLine = new int[] {1,2,3,4,5};
		
		
		// If the consumables array cannot be read, the activity finishes and returns to
		// MainActivity.
		try{
			Log.e("RoomAct-----onResume()","-----------------------------------");
			for(int i=0;i<12;i++){
				int cons = Items.consumables[i];
				Log.e("■ "+i,"cons : "+cons);
			}
		}catch(Exception e){
			finish();
			setClassNameS = "zenvaria.game.ddd.MainActivity";
		}
		
		assessment = false;
		departureFlag = false;
		MainActivity.offStatusViewDraw();

		try{
			boolean yn = false;
			int value = 0;
			for(int i=0;i<12;i++){
				try{
					// only the last slot read decides whether consumables are restored
					value = temporaryConsumables[i];
				}catch(Exception e){
					value = 0;
					break;
				}
			}
			if(value>0){
				yn = true;
			}
			if(yn==true){
				Items.reProductConsumables(temporaryConsumables);
			}
		}catch(Exception e){}
		
		// Float division never throws here. With no questions the rate is NaN, but the block needs
		// more than two questions anyway.
		float rate = 0f;
		try{
			rate = (float)otsuQRight/otsuQNumber;
		}catch(Exception e){}
		// Item 257 tracks quiz results. With more than 5 questions and a rate above 0.8 it rises
		// by 2 (or 1 from 7), and with a rate above 0.61 by 1 while below 8. A rate of 0.5 or less
		// lowers it by 1 down to 0. For example, 5 right out of 7 (0.71) adds 1.
		if(otsuQNumber>2){
			if(rate>0.61f){
				if(otsuQNumber>5 && rate>0.8f){
					if(Items.list[257]==7){
						Items.recordItems(257, 1, true);
					}
					else if(Items.list[257]<7){
						Items.recordItems(257, 2, true);
					}
				}
				else{
					if(Items.list[257]<8){
						Items.recordItems(257, 1, true);
					}
				}
			}
			else if(rate<=0.5f){
				if(Items.list[257]>0){
					Items.recordItems(257, -1, true);
				}
			}
			// A high 257 with a rate of at least 0.6 raises item 256 up to 3. A 257 of 1 or less
			// lowers 256 while it is above 1. Both call recordItemsSale(257, 3).
			if(Items.list[257]>=6 && rate>=0.6f){
				if(Items.list[256]<3){
					Items.recordItems(256, 1, true);
					Items.recordItemsSale(257, 3);
				}
			}
			if(Items.list[257]<=1){
				if(Items.list[256]>1){
					Items.recordItems(256, -1, true);
					Items.recordItemsSale(257, 3);
				}
			}
		}
		try{
			Items.setOtsuQ();
		}catch(Exception e){}
		// Each step has its own try, so a failure in one does not stop the others or the resume.
		try{
			breakArmour();
		}catch(Exception e){}
		try{
			breakKatana();
		}catch(Exception e){}
		// This runs once per array, because [1][4] is then set to -999. Column 4 of every row is
		// multiplied by 6 when test%3 is 0 and divided by 6 when it is 1 (for example 5/6 becomes
		// 0). It is left alone when test%3 is 2 or negative.
		try{
			int test = levelUpStatus[0][3]+levelUpStatus[1][3]+levelUpStatus[2][3]+levelUpStatus[0][5];
			Log.e("RoomAct","@@@ @@@ @@@ test : "+test);
			if(levelUpStatus[1][4]>=0){
				for(int j=0;j<3;j++){
					int s = 4;
					if(test%3==0){
						levelUpStatus[j][s] = levelUpStatus[j][s]*6;
					}
					else if(test%3==1){
						levelUpStatus[j][s] = levelUpStatus[j][s]/6;
					}
				}
				levelUpStatus[1][4] = -999;
			}
		}catch(Exception e){}
		// Trip items move into stable storage only if MapAct returned less than 2.5 s ago and no
		// defeat happened in the last 25 s. The result is then saved.
		long resTime = System.currentTimeMillis() - MapAct.returnTime;
		long defTime = System.currentTimeMillis() - BattleAct.defeatTime;
		if(resTime<2500 && defTime>25000){
			fromTemporaryToStableByItems();
			Log.e("time : "+resTime,"!!!!!!!!!!!!!!!!!!!!!!!");
			MainActivity.saveData();
			Items.saveData();
		}
	}
	
	/**
	 * When the user leaves the app, this clears the login bonus and one slot game, saves, moves
	 * event 999 back to 0, finishes, and sets the music stream back to masterVolume.
	 */
	public void onUserLeaveHint()
	{
		handleC = 0;
		HeadEqSlotView.setLoginBonus(false);
		MainActivity.changeLeftSlotGames(-1);
		MainActivity.saveData();
		if(MainActivity.eventLevel == 999){
			MainActivity.toEvent(0);
		}
	    finish();
	    int vol = MainActivity.masterVolume;
	    AudioManager am = (AudioManager)getSystemService(AUDIO_SERVICE);
		am.setStreamVolume(AudioManager.STREAM_MUSIC,vol, 0);
	}
	
	public void onPause()
	{
	    super.onPause();
	    adView.pause();	
		noOperation=-200;
		handleC = 0;
		armourDamage = new int[3];
		katanaDamage = new int[6];
		// Event 9024 ends the prologue.
		if(rv.roomE==9024){
			prologue=false;
		}
		int sumExhausted = 0;
		for(int i=0;i<3;i++){
			try{
				sumExhausted += StableStatus.int2Array[i][23];
			}catch(Exception e){
				break;
			}
		}
		// Exhaustion above 10 also counts toward item 259 here, on top of the +1 a rest gives.
		if(sumExhausted>10){
			Items.recordItems(259, 1, true);
			Items.saveData();
		}

		try{
			bgm.stop();
			bgm.release();
		}catch(Exception e){}
		// Sets music and alarm volume back to the values read at creation and resume. The
		// SoundPool is released, so each new instance builds its own in onCreate.
		AudioManager am = (AudioManager)getSystemService(AUDIO_SERVICE);
		am.setStreamVolume(AudioManager.STREAM_MUSIC, orijinalMV, 0);
		am.setStreamVolume(AudioManager.STREAM_ALARM, orijinalAlarmVol, 0);

		try{
			sp.stop(streamID);
		}catch(Exception e){}
		sp.release();
		
		finish();
		endGameSystem++;
	    Intent intent = new Intent();
	    try{
	    	// Starts whatever setClassNameS names. Any exception from setClassName or the launch
	    	// is swallowed.
	    	intent.setClassName(this, setClassNameS);
	    	Bundle bundle = new Bundle();
	    	intent.putExtras(bundle);
	    	startActivityForResult(intent, 777);
	    }catch(Exception e){}
	    // ---------- Google Analytics --------
		try{
		    Tracker easyTracker = EasyTracker.getInstance(this);
		    int avg = 0;
		    for(int i=0;i<3;i++){
		    	int lv = getCharacterLevel(i);
		    	avg+=lv;
		    }
		    // Average level divided by 5 picks the analytics label. For example, levels 12, 14 and
		    // 19 average 15, which gives 15*5/25 = 3. Values outside 0..16 fall to the default
		    // label.
		    int ave = avg/3;
		    int aveLV = ((ave)*5)/25;
		    String tWhere = "charLV";
		    String tWhat = "averageLV";
		    String tWhen = null;
		    switch(aveLV){
		    case 0: tWhen=("0ルーキー"); break;
		    case 1: tWhen=("5以上ウォリアー"); break;
		    case 2: tWhen=("10以上チャレンジャー"); break;
		    case 3: tWhen=("15以上スーパーレンジャー"); break;
		    case 4: tWhen=("20以上ダークホース"); break;
		    case 5: tWhen=("25以上ヤングナイト"); break;
		    case 6: tWhen=("30以上セミプロ"); break;
		    case 7: tWhen=("35以上プロ"); break;
		    case 8: tWhen=("40以上マイナーチャンプ"); break;
		    case 9: tWhen=("45以上メジャーチャンプ"); break;
		    case 10: tWhen=("50以上マスター"); break;
		    case 11: tWhen=("55以上レジェンド"); break;
		    case 12: tWhen=("60以上チート"); break;
		    case 13: tWhen=("65以上ゴッド"); break;
		    case 14: tWhen=("70以上アンリミテッド"); break;
		    case 15: tWhen=("75以上インフィニティ"); break;
		    case 16: tWhen=("80以上ギャラクシー"); break;
		    default: tWhen="デフォールト";
		    }
		    if(prologue==true){
		    	tWhen="XXLV 序章";
		    }
		    easyTracker.send(MapBuilder.createEvent(tWhere,tWhat,tWhen, null).build());
		}catch(Exception e){}	    
	}
	
	public void onStop(){
	    super.onStop();
	    // handleMessage and onTick both check tickHandler, so once it is null no more ticks run or
	    // get scheduled.
	    tickHandler = null;
	}
	
	/**
	 * Ticks are messages with what 0. sleep removes any pending one before posting, so at most one
	 * tick waits in the queue.
	 */
	public class TickHandler extends Handler
	{
		public void handleMessage(Message msg)
		{
			if(tickHandler != null)
			{
				onTick();
			}
		}
		public void sleep(long delayMills)
		{
			removeMessages(0);
			sendMessageDelayed(obtainMessage(0),delayMills);
		}
	}
	
	public void onTick()
	{
		// The tick period is 100 ms, 200 ms when userVer is below 4, and 30 ms while the head slot
		// view animates. The next tick is scheduled before the work below runs.
		int ms = SYSTEM_ROUND;
		if(MainActivity.userVer<4){
			ms=(SYSTEM_ROUND*2);
		}
	    if(MainActivity.eventLevel == 999 || HeadEqSlotView.loginBonus==true){
	    	ms = 30;
	    	heqsv.invalidate();
	    }
	    if(MainActivity.eventLevel!=999 && HeadEqSlotView.loginBonus==false){
	    	heqsv.setVisibility(View.GONE);
	    }
	    
		if(tickHandler != null)
		{
			tickHandler.sleep(ms);
		}
		stv.invalidate();
		rv.invalidate();

		handleC++;
		noOperation++;
		
		// Every 10 ticks the next of the five slots takes the current volume. Only when all five
		// match is setMasterVolume called, once per tick while they stay equal.
		int h = (handleC/10)%5;
		volumeLine[h] = orijinalMV;
		int volChange = 100;
	    for(int i=1;i<5;i++){
	    	if(volumeLine[i-1]!=volumeLine[i]){
	    		volChange = 999;
	    		break;
	    	}
	    	else{
	    		volChange = 100;
	    	}
	    }
	    if(volChange==100){
	    	MainActivity.setMasterVolume();
	    }

		// Every fifth tick this reads the music volume again, and passes it to MainActivity.
		if(handleC%5==0){
			AudioManager am = (AudioManager)getSystemService(AUDIO_SERVICE);
			orijinalMV = am.getStreamVolume(AudioManager.STREAM_MUSIC);
			MainActivity.setVolumeByKey(orijinalMV);
		}
	    if(noOperation>750){
	    	this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    }
		if(rv.exhausted==false){
			rest.setTextColor(Color.argb(255, 0, 0, 0));
		}
		else{
			// While exhausted, the rest label pulses grey: 110 + (handleC%16)*20, capped at 255.
			// So x=7 gives 250, and x from 8 to 15 stays at 255.
			int x = handleC%16;
			int aGroup = 20;
			int cNum = 110 + x * aGroup;
			if(cNum>255){
				cNum = 255;				
			}
			rest.setTextColor(Color.argb(255, cNum, cNum, cNum));

		}
		if(prologue==true){
			int size = rv.viewWidth / 24;
			if(rv.roomE>=9001){
				size = rv.viewWidth / 60;
			}
			rest.setTextSize(size);
		}
		if(MainActivity.sound == true)
		{
			// A queued effect is played once. At effect levels above 0 the alarm stream is set to
			// max_volume/(3-level)-1, so a max of 7 gives 2 at level 1 and 6 at level 2. At level
			// 0 the effect uses a fixed gain of 0.7 and the music stream is held at 9 while it
			// starts.
			if(seNum>=0){
			    AudioManager am = (AudioManager)getSystemService(AUDIO_SERVICE);
			    int previousMusicVol = -1;
			    int previousVol = am.getStreamVolume(AudioManager.STREAM_ALARM);
				if(MainActivity.seVolLevel>0){
					int max_v =(max_volume / (3-MainActivity.seVolLevel)) -1;
					am.setStreamVolume(AudioManager.STREAM_ALARM, max_v, 0);
				}

				if(MainActivity.sound == true)
				{
				    float curVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
				    float v1 = curVolume/10;
				    if(MainActivity.seVolLevel==0){
				    	v1=0.7f;
				    	if(curVolume >= 10){
				    		previousMusicVol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
							am.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
				    	}
				    }
				    if(v1>1){
				    	v1=1;
				    }
				    streamID = sp.play(seID[seNum], v1, v1, 1, 0, 1.0f);    	
				}

				if(MainActivity.seVolLevel==0){
					am.setStreamVolume(AudioManager.STREAM_ALARM, previousVol, 0);
				}
				if(previousMusicVol >= 0){
					am.setStreamVolume(AudioManager.STREAM_MUSIC, previousMusicVol, 0);
				}
				seNum = -1;
			}
		}
		// action90xx is a latch: events 9010, 9018 and 9024 each start their one-shot track once,
		// and 9011 or 9019 reset the latch so a later event can play again.
		if(rv.roomE == 9011 || rv.roomE == 9019){
			action90xx = false;
		}
		if(rv.roomE == 9010 || rv.roomE == 9018 || rv.roomE == 9024){
			if(action90xx==false){
				AudioManager am = (AudioManager)getSystemService(AUDIO_SERVICE);
				int orijinal_vol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
				int turnUp_vol = orijinal_vol;
				turnUp_vol += MainActivity.setPlayNumber(0);
				am.setStreamVolume(AudioManager.STREAM_MUSIC, turnUp_vol, 0);
				try{
					bgm.stop();
					bgm.release();
				}catch(Exception e){}
				if(rv.roomE==9010){
					bgm = MediaPlayer.create(RoomAct.this, R.raw.story_op);					
				}
				else if(rv.roomE==9018){
					bgm = MediaPlayer.create(RoomAct.this, R.raw.monster_skill01);
				}
				else if(rv.roomE==9024){
					bgm = MediaPlayer.create(RoomAct.this, R.raw.knockout);
				}
				bgm.setLooping(false);
				bgm.start();
				am.setStreamVolume(AudioManager.STREAM_MUSIC, orijinal_vol, 0);
				action90xx = true;
			}
		}
		// Set by receiveButton and used only when userVer is above 3. pushSE swaps in the knockout
		// track and pushBGM the find sound, each played once. Both flags are cleared afterwards.
		if((pushSE==true || pushBGM==true) && MainActivity.userVer>3){
			AudioManager am = (AudioManager)getSystemService(AUDIO_SERVICE);
			int orijinal_vol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
			int turnUp_vol = orijinal_vol;
			turnUp_vol += MainActivity.setPlayNumber(0);
			am.setStreamVolume(AudioManager.STREAM_MUSIC, turnUp_vol, 0);
			if(pushSE==true){
				try{
					bgm.stop();
					bgm.release();
				}catch(Exception e){}
				bgm = MediaPlayer.create(RoomAct.this, R.raw.knockout);					
			}
			if(pushBGM==true){
				try{
					bgm.stop();
				}catch(Exception e){}
				bgm = MediaPlayer.create(RoomAct.this, R.raw.find_se2);
			}
			bgm.setLooping(false);
			bgm.start();
			am.setStreamVolume(AudioManager.STREAM_MUSIC, orijinal_vol, 0);
			pushSE = false;
			pushBGM = false;
		}
		// Writes the current time to "install" if it is missing. onCreate checks for this file to
		// skip the prologue.
		if(rv.roomE == 9001){

			long nowtime = System.currentTimeMillis();
			String str = Long.toString(nowtime);
			String fileName = "install";
			try{
			    File ef = getFileStreamPath("install");
			    boolean eff = ef.exists();
			    if(eff==false){
			    	MainActivity.str2file(str,fileName);
			    }
			}catch(Exception e){}
		}
		if(rv.roomE == 9027){
			finish();
			setClassNameS = "zenvaria.game.ddd.MainActivity";
		}
		
		// n is 3, or 6 in English with userVer below 3. The count drops by 2 each tick, by 2 more
		// in English, and doubles while touched. For example, 12 in Japanese without touch gives
		// 12, 10, 8, 6, 4, 2, 0, with effects at 12 and 6.
		if(talkingWords>0){
			int n = 3;
			if(MainActivity.english_mode){
				if(MainActivity.userVer<3){
					n=6;					
				}
				else{
					n=3;					
				}
			}
			if(talkingWords%n==0)
			{
				if(MainActivity.sound == true)
				{
				    AudioManager am = (AudioManager)getSystemService(AUDIO_SERVICE);
				    int previousMusicVol = -1;
				    int previousVol = am.getStreamVolume(AudioManager.STREAM_ALARM);
					if(MainActivity.seVolLevel>0){
						int max_v =(max_volume / (3-MainActivity.seVolLevel)) -1;
						am.setStreamVolume(AudioManager.STREAM_ALARM, max_v, 0);
					}

					if(MainActivity.sound == true)
					{
					    float curVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
					    float v1 = curVolume/10;
					    if(MainActivity.seVolLevel==0){
					    	v1=0.7f;
					    	if(curVolume >= 10){
					    		previousMusicVol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
								am.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
					    	}
					    }
					    if(v1>1){
					    	v1=1;
					    }
					    streamID = sp.play(seID[1], v1, v1, 1, 0, 1.8f);    	
					}

					if(MainActivity.seVolLevel==0){
						am.setStreamVolume(AudioManager.STREAM_ALARM, previousVol, 0);
					}
					if(previousMusicVol >= 0){
						am.setStreamVolume(AudioManager.STREAM_MUSIC, previousMusicVol, 0);
					}
				}
			}
			talkingWords-=2;
			if(MainActivity.english_mode){
				talkingWords-=2;
			}
			if(touchPanel)
			{
				talkingWords-=2;
				if(MainActivity.english_mode){
					talkingWords-=2;
				}
			}
		}
		
		if(System.currentTimeMillis() < restFlag+15000)
		{
			Log.w("////////////////////////////////////","restFlag : "+restFlag);
			Log.w("////////////////////////////////////","restFlag : "+restFlag);
			Log.w("////////////////////////////////////","restFlag : "+restFlag);
			Log.w("////////////////////////////////////","restFlag : "+restFlag);
			Log.e("////////////////////////////////////","restFlag : "+restFlag);
			levelUpStatus = new int[3][6];
			winMonLevel=0;
		}
		
		// The panel counts as touched from the touchPanel() call until handleC is three ticks past
		// it.
		if(handleC > touchPCounter + 3)
		{
			touchPanel = false;			
		}
		else{
			touchPanel = true;
		}
		if(setRoomView == true)
		{
			rv.setVisibility(View.VISIBLE);
			setRoomView = false;
		}
		
		// The prologue hides every button except rest. Room events below 1000 outside the slot
		// view show all buttons and the ad. Anything else hides them all.
		if(prologue==true){
			buy.setVisibility(View.GONE);
			status.setVisibility(View.GONE);
			items.setVisibility(View.GONE);
			departure.setVisibility(View.GONE);
			info.setVisibility(View.GONE);
			r_title.setVisibility(View.GONE);
		}
		else if(rv.roomE<1000 && MainActivity.eventLevel!=999 && HeadEqSlotView.loginBonus==false){
			rest.setVisibility(View.VISIBLE);
			buy.setVisibility(View.VISIBLE);
			status.setVisibility(View.VISIBLE);
			items.setVisibility(View.VISIBLE);
			departure.setVisibility(View.VISIBLE);
			info.setVisibility(View.VISIBLE);
			r_title.setVisibility(View.VISIBLE);
			layout_ad.setVisibility(View.VISIBLE);
		}
		else{
			rest.setVisibility(View.GONE);
			buy.setVisibility(View.GONE);
			status.setVisibility(View.GONE);
			items.setVisibility(View.GONE);
			departure.setVisibility(View.GONE);
			info.setVisibility(View.GONE);
			r_title.setVisibility(View.GONE);
			layout_ad.setVisibility(View.GONE);
		}
		// Set through onFlag, this sends the next tick to the map once.
		if(departureFlag2==true)
		{
			setClassNameS = "zenvaria.game.ddd.map.MapAct";
			finish();
			departureFlag2 = false;
		}
		
		if(renewActivity==true)
		{
			setClassNameS = "zenvaria.game.ddd.room.RoomAct";
			finish();
			seNum = -1;
			renewActivity = false;
		}
		// newStart stays true until setNewStart(false), so every tick until then ends the
		// activity.
		if(newStart==true)
		{
			setClassNameS = "zenvaria.game.ddd.MainActivity";
			finish();
		}
		
		// Event 100000 opens the story view with looping story music. Above it, each tick advances
		// roomE and redraws the story. At 100450 the room music comes back and the info screen
		// (1010) opens.
		if(rv.roomE == 100000)
		{
			storyv.setVisibility(View.VISIBLE);
			storyv.invalidate();
		    AudioManager am = (AudioManager)getSystemService(AUDIO_SERVICE);
			if(MainActivity.sound == true){
				bgm.stop();
				int turnUp_vol = orijinalMV;
				bgm = MediaPlayer.create(RoomAct.this, R.raw.story_op);
				turnUp_vol += MainActivity.setPlayNumber(0);
				am.setStreamVolume(AudioManager.STREAM_MUSIC, turnUp_vol, 0);
				bgm.setLooping(true);
				bgm.start();
			}

			rv.plusRoomE();
			storyv.setBaseTime();
		}
		if(rv.roomE > 100000)
		{
			rv.plusRoomE();
			storyv.invalidate();
		}
		if(rv.roomE == 100450){
			storyv.setVisibility(View.GONE);
		    AudioManager am = (AudioManager)getSystemService(AUDIO_SERVICE);
			if(MainActivity.sound == true){
				bgm.stop();
				int turnUp_vol = orijinalMV;
				bgm = MediaPlayer.create(RoomAct.this, R.raw.roomslow);
				turnUp_vol += MainActivity.setPlayNumber(8);
				am.setStreamVolume(AudioManager.STREAM_MUSIC, turnUp_vol, 0);
				bgm.setLooping(true);
				bgm.start();
			}
			rv.setRoomE(1010);
		}
		// A new ad request every 300 ticks, which is about 30 s at the 100 ms period.
		if(handleC%300==0 && handleC>0){
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
		}
	}

	public static void setFlag(){
		departureFlag = false;
	}
	
	public static void onFlag(){
		departureFlag2 = true;
	}
	
	/**
	 * Points earned on map levels 15, 25, 35 and 45 count double (3 becomes 6). A missing array or
	 * a bad index is ignored.
	 */
	public static void upLevelUpStatus(int who, int status, int point)
	{
		Log.e("*** upLevelUpStatus","who:"+who+" / status:"+status+" / point:"+point);
		int i = point;
		if(MapAct.mapLevel==15 ||
				MapAct.mapLevel==25 ||
				MapAct.mapLevel==35 ||
				MapAct.mapLevel==45){
			i = i * 2;
		}
		try{
			levelUpStatus[who][status] += i;
		}catch(Exception e){}
	}
	
	/**
	 * winMonLevel rises by one for each defeated monster whose level is at least the party's
	 * average level. Rest uses it to scale growth points.
	 */
	public static void getMonsterLevel(int level){
		Log.e("*** RoomAct.getMonsterLevel("+level+")","winMonLevel : "+winMonLevel);
		int sum=0;
		int p_ave=0;
		for(int i=0;i<=2;i++){
			int lv = getCharacterLevel(i);
			sum+=lv;
		}
		p_ave=sum/3;
		Log.e("**** RoomAct.getMonsterLevel("+level+")","sum : "+sum);
		Log.e("***** RoomAct.getMonsterLevel("+level+")","p_ave : "+p_ave);
		if(level>=p_ave){
			winMonLevel++;
		}
	}

	
	/**
	 * Picks a threshold tier from the current value of the stat (StableStatus column sta+5). High
	 * is level 40 or more with 40 or more, or 80 and up. Middle applies only to stat 2 at 70 or
	 * more. middle_l covers 60 to 79. Low is 48 or less for stats 0 and 1, 24 or less for stats 3
	 * and 4. Returns whether value reached the tier's threshold and stores value/threshold in
	 * over2array as an integer quotient, for example 250/120 = 2.0.
	 */
	public static boolean getOverValue(int who, int sta, int value)
	{
		boolean over = false;
		boolean high_value = false;
		boolean middle= false;
		boolean middle_l= false;
		boolean low_value = false;
		int level = getCharacterLevel(who);
		int char_status = StableStatus.int2Array[who][sta+5];
		if(level>=40&&char_status>=40||char_status>=80){
			high_value = true;
		}
		if(sta==2&&char_status>=70&&high_value==false){
			middle = true;
		}
		if(sta==0||sta==1){
			if(char_status<=48){
				low_value=true;
			}
		}
		if(sta==3||sta==4){
			if(char_status<=24){
				low_value=true;
			}
		}
		if(char_status>=60&&char_status<80&&middle==false&&high_value==false){
			middle_l =true;
		}
		
		if(sta==0)
		{
			if(high_value)
			{
				if(value >= 220)
				{
					over = true;
					over2array[who][sta] = value / 220;
				}
			}
			else if(middle)
			{
				if(value >= 195)
				{
					over = true;
					over2array[who][sta] = value / 195;
				}
			}
			else if(middle_l)
			{
				if(value >= 180)
				{
					over = true;
					over2array[who][sta] = value / 180;
				}
			}
			else			
			{
				if(value >= 120)
				{
					over = true;
					over2array[who][sta] = value / 120;
				}
			}
		}
		else if(sta==1)
		{
			if(high_value)
			{
				if(value >= 80)
				{
					over = true;
					over2array[who][sta] = value / 80;
				}
			}
			else if(middle)
			{
				if(value >= 64)
				{
					over = true;
					over2array[who][sta] = value / 64;
				}
			}
			else if(middle_l)
			{
				if(value >= 48)
				{
					over = true;
					over2array[who][sta] = value / 48;
				}
			}
			else
			{
				if(value >= 30)
				{
					over = true;
					over2array[who][sta] = value / 30;
				}
			}
		}
		else if(sta==2)
		{
			if(high_value)
			{
				if(value >= 92)
				{
					over = true;
					over2array[who][sta] = value / 92;
				}
			}
			else if(middle)
			{
				if(value >= 85)
				{
					over = true;
					over2array[who][sta] = value / 85;
				}
			}
			else if(middle_l)
			{
				if(value >= 70)
				{
					over = true;
					over2array[who][sta] = value / 70;
				}
			}
			else
			{
				if(value >= 45)
				{
					over = true;
					over2array[who][sta] = value / 45;
				}
			}
		}
		else if(sta==3)
		{
			// Stat 3 thresholds scale with column 8: a column 8 of 5 gives 50, so the threshold is
			// 200 when high and 100 otherwise. The low check runs last and lowers it to 50.
			int strLevel = StableStatus.int2Array[who][8] * 10;
			if(high_value)
			{
				if(value >= strLevel*4)
				{
					over = true;
					over2array[who][sta] = value / (strLevel*4);
				}
			}
			else
			{
				if(value >= strLevel*2)
				{
					over = true;
					over2array[who][sta] = value / (strLevel*2);
				}
			}
			if(low_value)
			{
				if(value >= strLevel*1)
				{
					over = true;
					over2array[who][sta] = value / (strLevel*1);
				}
			}
		}
		else if(sta==4)
		{
			if(high_value)
			{
				if(value >= 160)
				{
					over = true;
					over2array[who][sta] = value / 160;
				}
			}
			else if(middle_l)
			{
				if(value >= 90)
				{
					over = true;
					over2array[who][sta] = value / 90;
				}
			}
			else
			{
				if(value >= 65)
				{
					over = true;
					over2array[who][sta] = value / 65;
				}
			}
			// The low tier is checked after the others and can replace their result with a
			// threshold of 16.
			if(low_value)
			{
				if(value >= 16)
				{
					over = true;
					over2array[who][sta] = value / 16;
				}
			}
		}
		else if(sta==5)
		{
			if(high_value)
			{
				if(value >= 56)
				{
					over = true;
					over2array[who][sta] = value / 56;
				}
			}
			else if(middle_l)
			{
				if(value >= 28)
				{
					over = true;
					over2array[who][sta] = value / 28;
				}
			}
			else
			{
				if(value >= 14)
				{
					over = true;
					over2array[who][sta] = value / 14;
				}
			}
		}
		return over;
	}

	
	/**
	 * A character with more than three passing stats has the smaller of stats 0/1 pinned to 0.999,
	 * then, while the count is still above 3, the smaller of 2/4 and then of 3/5. Ties pin the
	 * second of each pair. Each stat at 1.0 or more is then raised by exactly one upStatus call,
	 * whatever the ratio, before the save.
	 */
	private static void limitedThreeStatus(){
		for(int i=0;i<3;i++)
		{
			if(overValueOfLevelUp[i] > 3)
			{
				int value = overValueOfLevelUp[i];
				if(over2array[i][0]>over2array[i][1]){
					over2array[i][1] = 0.999f;
					value--;
				}
				else{
					over2array[i][0] = 0.999f;
					value--;
				}
				if(over2array[i][4]>over2array[i][2]){
					if(value>3){
						over2array[i][2] = 0.999f;
						value--;
					}
				}
				else{
					if(value>3){
						over2array[i][4] = 0.999f;
						value--;
					}
				}
				if(over2array[i][3]>over2array[i][5]){
					if(value>3){
						over2array[i][5] = 0.999f;
					}
				}
				else{
					if(value>3){
						over2array[i][3] = 0.999f;
					}
				}
			}
		}

		for(int i=0;i<3;i++)
		{
			for(int j=0;j<6;j++)
			{
				if(over2array[i][j] >= 1.0f)
				{
					StableStatus.upStatus(i,5+j);
				}
			}
		}
		levelUpFlag = System.currentTimeMillis();
		MainActivity.saveData();
	}
	
	public static void setTalkingWords(int n,int eventNum)
	{
		talkingWords = n;
		previousE = eventNum;
	}
	
	/**
	 * Marks the current tick as touched, which speeds up the talking countdown.
	 */
	public static void touchPanel()
	{
		touchPCounter = handleC;
	}
	
	public static void setRoomView()
	{
		setRoomView = true;
	}
	
	public static void resetEndGameSystem()
	{
		endGameSystem = 0;
	}
	
	public static void changeSeNum(int num)
	{
		seNum = num;
	}
	
	public static void tf_merchant(boolean m)
	{
		merchant = m;
	}
	
	public static void onRenewActivity()
	{
		renewActivity = true;
	}
	
	public static void plusArmourDamage(int who,int damage)
	{
		try{
			armourDamage[who] += damage;
		}catch(Exception e){}
	}
	
	public static void plusKatanaDamage(int who,int arm,int damage)
	{
		int n = (who*2) + arm;
		try{
			katanaDamage[n] += damage;
		}catch(Exception e){}
	}

	/**
	 * Reports whether the character's armour (TemporaryStatus column 12) would break, without
	 * changing anything. Only armour whose data contains the short-term marker in the current
	 * language can break, once its wear reaches the HP in getArmourHelmetInfo()[2].
	 */
	public static boolean breakArmourInfo(int who)
	{
		boolean breakOne = false;
		int damage = armourDamage[who];
		int armourID = TemporaryStatus.int2Array[who][12];
		int shortArmour = Items.getItemsData(armourID).indexOf("短期装甲");
		if(MainActivity.english_mode){
			shortArmour = Items.getItemsData(armourID).indexOf("Short-Term");
		}
		if(shortArmour>=0)
		{
			int[] armour_info = Items.getArmourHelmetInfo(armourID);
			int armour_hp = armour_info[2];
			if(damage>=armour_hp)
			{
				breakOne = true;
			}
		}
		return breakOne;
	}

	
	/**
	 * For each broken piece, wear is set to 65535, slot 2 gets equipment id 99999, one copy is
	 * removed from the inventory, and the info flag is raised.
	 */
	private static void breakArmour()
	{
		for(int i=0;i<3;i++)
		{
			int damage = armourDamage[i];
			int armourID = TemporaryStatus.int2Array[i][12];
			int shortArmour = Items.getItemsData(armourID).indexOf("短期装甲");
			if(MainActivity.english_mode){
				shortArmour = Items.getItemsData(armourID).indexOf("Short-Term");
			}
			if(shortArmour>=0)
			{
				int[] armour_info = Items.getArmourHelmetInfo(armourID);
				int armour_hp = armour_info[2];
				if(damage>=armour_hp)
				{
					armourDamage[i] = 65535;
					StableStatus.equipItem(i, 2, 99999, true);
					Items.recordItems(armourID, -1, true);
					RoomView.setInfo(true);
				}
			}
		}
	}
	
	/**
	 * whoDouble is who*2 + hand, so 3 means character 1 with the second blade (column 15). The
	 * level is the first character of the item data, and 0 if it cannot be parsed. Levels 5 and 6
	 * need one less wear.
	 */
	public static boolean breakKatanaInfo(int whoDouble)
	{
		boolean breakOne = false;
		int damage = katanaDamage[whoDouble];
		int katanaID = TemporaryStatus.int2Array[whoDouble/2][14 + whoDouble%2];
		int katanaLV = 0;
		try{
			katanaLV = Integer.parseInt(Items.getItemsData(katanaID).substring(0,1));
		}catch(Exception e){}
		int katana = Items.getItemsData(katanaID).indexOf("カタナ");
		if(MainActivity.english_mode){
			katana = Items.getItemsData(katanaID).indexOf("Katana");
		}
		if(katana>=0)
		{
			int katana_hp = katanaLV;
			if(katana_hp==5||katana_hp==6){
				katana_hp--;
			}
			if(damage>=katana_hp)
			{
				breakOne = true;
			}
		}
		return breakOne;
	}
	
	/**
	 * Wear threshold is the katana level, capped at 3. A broken blade is replaced by id 99999 in
	 * its hand slot and removed from the inventory.
	 */
	private static void breakKatana()
	{
		for(int i=0;i<6;i++)
		{
			int damage = katanaDamage[i];
			int katanaID = TemporaryStatus.int2Array[i/2][14 + i%2];
			int katanaLV = 0;
			try{
				katanaLV = Integer.parseInt(Items.getItemsData(katanaID).substring(0,1));
			}catch(Exception e){}
			
			int katana = Items.getItemsData(katanaID).indexOf("カタナ");
			if(MainActivity.english_mode){
				katana = Items.getItemsData(katanaID).indexOf("Katana");
			}
			if(katana>=0)
			{
				int katana_hp = katanaLV;
				if(katana_hp>3){
					katana_hp=3;
				}
				if(damage>=katana_hp)
				{
					katanaDamage[i] = 65535;
					StableStatus.equipItem(i/2, i%2, 99999, true);
					Items.recordItems(katanaID, -1, true);
					RoomView.setInfo(true);
				}
			}
		}
	}
	
	public static void recordOtsuQResult(int q,int r)
	{
		otsuQNumber = otsuQNumber+q;
		otsuQRight = otsuQRight+r;
	}

	/**
	 * Starts a trip: clears wear, quiz counts and gathered items, and snapshots consumables and
	 * carried items so onResume can restore them. If the consumables array cannot be read,
	 * MainActivity reloads the save and the copy is tried again.
	 */
	public static void resetOnDeparture(){
		RoomView.setInfo(false);
		departureFlag = true;
		armourDamage = new int[3];
		katanaDamage = new int[6];
		otsuQNumber = 0;
		otsuQRight = 0;
		temporaryItemsRecord = new ArrayList<Integer>();
	    publicTempo = new ArrayList<Integer>();
		temporaryGainGold = 0;
		temporaryConsumables = new int[12];
		try{
			for(int i=0;i<12;i++){
				Log.e("Try RoomAct.resetOnDeparture()","[[[ "+i+" ]]]");
				temporaryConsumables[i] = Items.consumables[i];
			}
		}catch(Exception e){
			MainActivity.loadFromRoomAct();
			for(int i=0;i<12;i++){
				Log.e("Catch RoomAct.resetOnDeparture()","[[[ "+i+" ]]]");
				temporaryConsumables[i] = Items.consumables[i];
			}
		}
		
		temporaryItems = new int[3][3];
		for(int who=0;who<3;who++){
			int pocket=0;
			for(int eq=18;eq<21;eq++){
				temporaryItems[who][pocket]=StableStatus.int2Array[who][eq];
				pocket++;
			}
		}

		if(MainActivity.statusViewDrawing)
		{
			MainActivity.offStatusViewDraw();
			setRoomView();
		}

		MainActivity.offBackField();
		for(int i=0;i<3;i++)
		{
			StableStatus.renewStatus(i);
			StableStatus.setHp(i);
		}
		seNum = -1;
		try{
			int test = levelUpStatus[0][3]+levelUpStatus[1][3];
			Log.e("RoomAct.departure.setOn","***@@@ test : "+test);
		}catch(Exception e){
			levelUpStatus = new int[3][6];
		}
	}

	/**
	 * Returns 1.01 to the power of item 259, with the exponent capped at 232, cut to the first
	 * four characters. For example, 10 gives 1.1046, which becomes 1.10, and 232 gives about
	 * 10.05, which becomes 10.0. For 0 the string "1.0" is too short to cut, so 1.0 is kept. A
	 * failed lookup gives 99.
	 */
	public static float InterestCalculation(){
		float result = 0;
		float base=1f;
		try{
			int num = Items.list[259];
			if(num>232){
				num=232;
			}
			for(int i=0;i<num;i++){
				base*= 1.01f;				
			}
			result=base;
			Log.e("@@@ RoomAct.getComIntCal","*** base : "+base+" / / /  num : "+num);
		}catch(Exception e){
			result=99f;
		}

		try{
			String str = Float.toString(result);
			String str2 = str.substring(0, 4);
			float parsed = Float.parseFloat(str2);
			result=parsed;
		}catch(Exception e){}
		return result;
	}

	/**
	 * Sums stat columns 5 to 10, except that column 7 only adds its amount above 50. Up to 299 the
	 * level is (sum-100)/5, and from 300 it is 40 + (sum-300)/2. For example, 250 gives 30, 299
	 * gives 39, 300 gives 40 and 320 gives 50.
	 */
	public static int getCharacterLevel(int who){
		int character_level;
		int pAP = 0;
		for(int i=5;i<11;i++)
		{
			if(i!=7)
			pAP += StableStatus.int2Array[who][i];//力からＬＵＣの実数値。
			else if(StableStatus.int2Array[who][7] > 50)
			{
				pAP += (StableStatus.int2Array[who][7] - 50);// only the part above 50 counts for index 7
			}
		}
		if(pAP<=299)
		{
			pAP-=100;
			character_level = pAP/5;			
		}
		else{
			pAP-=300;
			character_level=40+pAP/2;
		}
		return character_level;
	}

	public static void resetTemp(){
		temporaryItemsRecord = new ArrayList<Integer>();
		temporaryConsumables = new int[12];
		temporaryItems = new int[3][3];
	}
	
	/**
	 * Each unit is added to both lists. Ids 238 to 255 add the number parsed from their data after
	 * the second character to the gold total. Ids 183 to 237 add the last digit of their data to
	 * one of twelve consumable slots by id range. For example, id 200 ending in 3 adds 3 to slot
	 * 3.
	 */
	public static void recordTemporaryItems(int id,int num){
		for(int i=0;i<num;i++){
			temporaryItemsRecord.add(id);
		    publicTempo.add(id);
		    publicNum = temporaryItemsRecord.size();
			if(id>=238 && id<=255){
				String str = Items.getItemsData(id).substring(2);
				int getG = Integer.parseInt(str);
				temporaryGainGold+=getG;
			}
			if(id>=183 && id<=237){
				String str = Items.getItemsData(id);
				int lastD = str.length()-1;
				int getN = Integer.parseInt(str.substring(lastD));
				int getCase=-1;
				if(id>=183 && id<189){
					getCase=0;
				}
				else if (id>=189 && id<195){
					getCase=1;
				}
				else if (id>=195 && id<198){
					getCase=2;
				}
				else if (id>=198 && id<202){
					getCase=3;
				}
				else if (id>=202 && id<206){
					getCase=4;
				}
				else if (id>=206 && id<212){
					getCase=5;
				}
				else if (id>=212 && id<218){
					getCase=6;
				}
				else if (id>=218 && id<222){
					getCase=7;
				}
				else if (id>=222 && id<226){
					getCase=8;
				}
				else if (id>=226 && id<230){
					getCase=9;
				}
				else if (id>=230 && id<234){
					getCase=10;
				}
				else if (id>=234 && id<238){
					getCase=11;
				}
				recordTemporaryConsumables(getCase,getN);
			}
		}
	}
	
	/**
	 * Puts non-consumable trip items into the inventory one at a time. Consumables skip this loop
	 * and are settled by setTempoToStable. The event level is then recorded on item 294.
	 */
	private static void fromTemporaryToStableByItems(){
		showPrivateBug(false);
		int n = 0;
		try{
			n = temporaryItemsRecord.size();
		}catch(Exception e){}
		Log.e("RoomAct.fromTemporaryToStableByItems","[ n : "+n);
		for(int i=0;i<n;i++){
			int id = temporaryItemsRecord.get(i);
			if(id<183 || id>237){
				String itemN = Items.getItemsData(id);
				Log.e("RoomAct.fromTemporaryToStableByItems","<< "+i+" >> id:"+id+" / "+itemN);
				Items.recordItems(id, 1, true);
			}
		}
		temporaryItemsRecord = new ArrayList<Integer>();
		setTempoToStable();
		int el = MainActivity.eventLevel;
		Items.recordItemsSale(294, el);
	}

	
	public static void recordTemporaryConsumables(int n,int value){
		temporaryConsumables[n]+=value;
	}
	
	/**
	 * Each slot maps back to the first id of its range, for example slot 3 to 198. The third
	 * argument is true only when every slot is zero. Pocket items 212, 218 and 222 are written
	 * back as empty.
	 */
	private static void setTempoToStable(){
		int sum =0;
		for(int i=0;i<12;i++){
			int numT = temporaryConsumables[i];
			sum+=numT;
		}
		for(int i=0;i<12;i++){
			int numT = temporaryConsumables[i];
			int numT2 = Items.consumables[i];
			Log.e("<< "+i+" >>","tempo:"+numT+" / stable:"+numT2);
		}
		for(int i=0;i<12;i++){
			int itemNum=-1;
			switch(i){
			case 0:
				itemNum=183;
				break;
			case 1:
				itemNum=189;
				break;
			case 2:
				itemNum=195;
				break;
			case 3:
				itemNum=198;
				break;
			case 4:
				itemNum=202;
				break;
			case 5:
				itemNum=206;
				break;
			case 6:
				itemNum=212;
				break;
			case 7:
				itemNum=218;
				break;
			case 8:
				itemNum=222;
				break;
			case 9:
				itemNum=226;
				break;
			case 10:
				itemNum=230;
				break;
			case 11:
				itemNum=234;
				break;
			}
			int numT = temporaryConsumables[i];
			Log.e("/// /// /// >>> <<"+i+">>","* "+itemNum+" / "+numT);
			if(sum==0)
			{
				Items.recordItems(itemNum, numT, true);
			}else{
				Items.recordItems(itemNum, numT, false);
			}
		}
		Items.reProductConsumables(temporaryConsumables);
		temporaryConsumables = new int[12];
		showPrivateBug(false);
		for(int who=0;who<3;who++){
			for(int s=0;s<3;s++){
				int item = temporaryItems[who][s];
				if(item==212 || item==218 || item==222){
					item=0;
				}
				StableStatus.recordHavingItem(who, s, item);
			}
		}
	}

	/**
	 * Logs both consumable arrays. It throws only when called with true and a positive total.
	 */
	public static void showPrivateBug(boolean t){
		int sum=0;
		for(int i=0;i<12;i++){
			try{
				int n = temporaryConsumables[i];
				int n2 = Items.consumables[i];
				sum+=(n+n2);
				Log.e("-------- ["+i+"] ---","****** tempo : "+n+" / cons : "+n2);
			}catch(Exception e){
				break;
			}
		}
		if(t&&sum>0){
			// deliberately throws ArithmeticException
			int b = 1 / 0;
		}
	}
	
	protected static void resetOperationTime(){
		noOperation=0;
	}
	/**
	 * Clears the same trip counters as resetOnDeparture, but takes no snapshot and does not touch
	 * the characters.
	 */
	public static void resetEve1067() {
		armourDamage = new int[3];
		katanaDamage = new int[6];
		otsuQNumber = 0;
		otsuQRight = 0;
		temporaryItemsRecord = new ArrayList<Integer>();
	    publicTempo = new ArrayList<Integer>();
		temporaryGainGold = 0;
		temporaryConsumables = new int[12];		
	}
	public static void changeTempoItems(int who,int where,int id){
		temporaryItems[who][where] = id;
	}
	
	public static void setPrologue(){
		prologue=true;
	}
	
	public static void resetPrologue(){
		prologue=false;
	}
	
	/**
	 * Fixed prologue loadout: three pockets per character, and counts for slots 0 to 8. Slots 9 to
	 * 11 stay 0.
	 */
	private static void setConsPrologue(){
		temporaryItems = new int[3][3];
		temporaryItems[0][0] = 198;
		temporaryItems[0][1] = 198;
		temporaryItems[0][2] = 198;
		temporaryItems[1][0] = 218;
		temporaryItems[1][1] = 195;
		temporaryItems[1][2] = 212;
		temporaryItems[2][0] = 183;
		temporaryItems[2][1] = 189;
		temporaryItems[2][2] = 212;
		temporaryConsumables = new int[12];
		temporaryConsumables[0] = 12;
		temporaryConsumables[1] = 12;
		temporaryConsumables[2] = 4;
		temporaryConsumables[3] = 6;
		temporaryConsumables[4] = 6;
		temporaryConsumables[5] = 0;
		temporaryConsumables[6] = 9;
		temporaryConsumables[7] = 9;
		temporaryConsumables[8] = 9;
	}

	public static void setOrijinalMV(int n)
	{
		orijinalMV = n;
	}

	/**
	 * Queues a one-shot sound for the next tick, either the find sound or the knockout track.
	 */
	protected static void receiveButton(boolean bgmB){
		if(bgmB){
			pushBGM = true;
		}
		else{
			pushSE = true;
		}
	}
	
	public static void setNewStart(boolean b){
		newStart = b;
	}
}
