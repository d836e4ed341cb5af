/*
 * Runs the title screen of the game. It picks the most recently used of three save slots and loads
 * that slot's two save files into Items and StableStatus. It then offers start, continue, slot
 * change, volume, sound-test and file-repair buttons. A Handler tick every 50 ms drives onTick,
 * which refreshes labels, plays music, shows the restart dialog and reacts to flags that other
 * screens set through the static methods. To move on, the code sets setClassNameS and calls
 * finish; onPause then starts that activity class. Most state is static, so other activities and
 * later instances share it. saveData and loadData use one fixed 96-character save format.
 */
package zenvaria.game.ddd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import net.app_c.cloud.sdk.AppCCloud;

import zenvaria.game.ddd.battle.BattleAct;
import zenvaria.game.ddd.battle.BattleQuestionView;
import zenvaria.game.ddd.items.Items;
import zenvaria.game.ddd.map.MapAct;
import zenvaria.game.ddd.map.RectXY;
import zenvaria.game.ddd.questions.ChooseCardVersion;
import zenvaria.game.ddd.room.HeadEqSlotView;
import zenvaria.game.ddd.room.RoomAct;

@SuppressLint("UseSparseArrays")
public class MainActivity extends Activity {
	
	// ログインボーナスの間隔（秒）
	protected static final int LOGINBONUSROUND = 82800;		// 23時間
	
	/**
	 * Moved up or down by one by the volume buttons and changeMaster with no bounds, unlike
	 * orijinalMV, which stays within the stream's range; it is the level set when the encounter
	 * sound plays.
	 */
	public static int baseVolume; // 基本ボリューム
	public static boolean sound; // BGMを鳴らすか鳴らさないか
	AudioManager audioManager; // ボリューム変更用
	private static String qstr;
	private static int ques;
	private static boolean pushMainActivity = false;
	/**
	 * Only cbCounter % 4 is used. Values 0, 1 and 2 select the savedata/savedata2 file pairs
	 * without a suffix, with _sec and with _thi, and 3 selects the prologue, which has no files.
	 * change_book increments it, so the slots cycle 0, 1, 2, 3, 0.
	 */
	public static int cbCounter; // 保存ファイル番号
	private static int battleCount;
	/**
	 * Ticks since the last button press; each handler resets it to 0. Above 1500 ticks, about 75
	 * seconds at 50 ms a tick, the keep-screen-on flag is cleared. onPause sets it to -200.
	 */
	private static int noOperation;
	/**
	 * Set by setAutoContinue; the next tick then runs the same reload-and-continue steps as the
	 * continue button, but without the login bonus check.
	 */
	private static boolean autoContinue;
    
    public static boolean AVAILABLE_SAVE = true;
    
    public static int random;
    public static int randomBySaveData; // セーブデータの情報から
    public static boolean shortSwitch; // shortswitch on / off
    /**
     * Incremented once per tick, and some values act as triggers in onTick: -99999 and -77777
     * start the opening music, 123456 plays the sound-test track, 1 to 123455 stop bgm, and 100000
     * or more together with eventLevel 1001 starts a battle.
     */
    public static int hCounter;		// onTick()回数
    public static int eventLevel;
    MediaPlayer bgm, bgmnow; //bgmnow : 音量変更時用
    /**
     * Time of the last login bonus in milliseconds; saveData stores it as seconds and loadData
     * converts it back.
     */
    protected static long latestLoginBonus;
    /**
     * Time of the last continue in milliseconds, saved as seconds; onTick shows how long ago it
     * was.
     */
    private static long accessTime;		// アクセス日時
    /**
     * The restart dialog appears once the clock passes dialogTime + 150000 ms. onCreate sets it
     * 1,000,000 ms ahead, and the start button sets it to 0 so the dialog shows on the next tick.
     */
    private static long dialogTime;		// 何も見てなければもう一度ダイアログを出す
    /**
     * nextDialog and reStartGo gate the start button: it proceeds only when nextDialog is set and
     * either no data was loaded or the restart dialog was answered YES.
     */
    private static boolean nextDialog;
    private static boolean reStartGo;	// reStartへgo
    public static long nowTime;
    RelativeLayout layoutAppC;	// AppCバナー
    public static boolean backField;
    public static boolean questionMode;
    private static int questionPattern;
    private static boolean downOtsuRanking;
    private AppCCloud appCCloud;
    public static boolean volChanger = false;
    /**
     * Null while paused; handleMessage checks it, so a message still queued after onPause runs no
     * tick.
     */
    private TickHandler tickHandler;
    public static int playMode;
    /**
     * Fully qualified name of the activity that onPause starts after this one finishes.
     * onUserLeaveHint and reset_setClassNameS clear it to null, and onPause clears it after
     * starting.
     */
    public static String setClassNameS;
    private static Activity act;
    /**
     * Capped at 10 by changeLeftSlotGames and saved in slot 95 of the save string.
     */
    public static int leftSlotGames; //ログインボーナスのスロット回数
    public static boolean choosePrologue;
    private static boolean system_default;
    /**
     * Set by reset_setClassNameS; the next tick then finishes this activity with no class to
     * start.
     */
    private static boolean suicideOrder;
    public static boolean otsu4_mode = false;
    public static boolean english_mode = true; // true で文章を英語で
    private static Context mContext;
	
	private static int musicNum; // サウンドテスト用
	private static int streamID;
	
	// システム変数
	public static final boolean PR_MODE = false;
	/**
	 * Set one tick after StoryView.seSwitch is seen while volChanger is on; the tick after that
	 * rebuilds sp on the stream that seVolLevel selects, then saves.
	 */
	public static boolean spReset; // サウンドプール再読込
	public static final int SLEEP = 750;
	/**
	 * Tick period in milliseconds used by onTick to reschedule itself.
	 */
	public static final int SYSTEM_ROUND = 50;
	
	public static final int SEMAX = 3;
	public static final float SELOW = 0.7f;
	/**
	 * SENUMBER + 1 gives the three save slots that getLatestAccessFile scans and
	 * saveDataShortForInstall keeps in the install file.
	 */
	private static final int SENUMBER = 2;
	/**
	 * True once the Items constructor accepted the current slot's files; it decides button
	 * colours, the continue path and the restart dialog.
	 */
	public static boolean dataLoadSuccess;
	
	// カバービュー
	public static boolean statusViewDrawing;
	public static boolean consumablesViewDrawing = false;
	
	private TextView tex2;
	private TextView volume_tex;
	private Button avoid_bug, start, field, volup, voldown, sound_test, change_book;
	private TextView tex001, tex002, tex003, tex004, tex005;
	public static int volNum; // 音量
	public static int orijinalMV; // Original master volume
	public static int masterVolume;
	private static int changeMasterVolume;
	/**
	 * Holds MapAct.handleC from the moment nextEvent raises eventLevel to 1112.
	 */
	public static int reach1112;
	public Bitmap[] cardPlaysBit; // 背景やボタンなどのビットマップ
	public Bitmap[] cardPlaysBitMon;
	private View sv;
	// エフェクト
	public static int seVolLevel; // SE音量
	/**
	 * Shared SoundPool with room for 8 streams, and seID holds the load ids of its two effects.
	 * onPause unloads and releases it, and onCreate or a pending spReset builds a new one.
	 */
	public static SoundPool sp;
	public static int[] seID;
	/**
	 * Code of the last pressed title button, from 101 (file repair) to 107 (slot change).
	 */
	public static int finalPushButton; // 最終に押したボタンを保持
	public static int userVer;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
		// Many fields are static and keep values from an earlier instance in the same process, so
		// this method sets the ones it relies on before reading them.
		finalPushButton = 0;
		system_default = false;
		battleCount = 0;
		
		// installファイルが無ければプロローグから
		File file = getFileStreamPath("install");
		// Without an install file the game runs the prologue. AVAILABLE_SAVE is cleared so
		// saveData writes nothing until a start that finds the install file sets it again.
		boolean fileExist = file.exists();
		if (!fileExist) {
			system_default = true;
			hCounter = 0;
			AVAILABLE_SAVE = false;
		} else {
			RoomAct.resetPrologue();
			AVAILABLE_SAVE = true;
		}
		
		// The ad SDK's banner view goes into layout_banner; finish later calls the SDK's finish.
		appCCloud = new AppCCloud(this);
		layoutAppC = (RelativeLayout) findViewById(R.id.layout_banner);
		layoutAppC.addView(appCCloud.Ad.loadBannerView());
    	
		// The screen stays on until onTick clears the flag after a long idle spell.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
    	// Android OS のバージョン
		String userInfo = Build.VERSION.RELEASE;
		userVer = 0;
		try{
		    // The major version before the first dot is parsed, so "4.4.2" gives 4 and "15" gives
		    // 15. A non-digit leaves 0.
		    userVer = Integer.parseInt( userInfo.split("\\.")[0] );
		}catch (Exception e) {
		}
		Log.e("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@", "userInfo "+userInfo+"  /  "+userVer);
		
		// English mode
		if (Locale.JAPAN.equals(Locale.getDefault())) {
			english_mode = false;
			otsu4_mode = false;
		} else {
			english_mode = true;
			otsu4_mode = false;
		}
        
		Log.w("***Otsu4Activity", "onCreate");
        
        choosePrologue = false;
        suicideOrder = false;
    	
        volume_tex = (TextView) findViewById(R.id.music_volume);
        tex2 = (TextView) findViewById(R.id.bvf_text2);
    	avoid_bug = (Button) findViewById(R.id.bug);
    	start = (Button) findViewById(R.id.start);
    	field = (Button) findViewById(R.id.field);
    	volup = (Button) findViewById(R.id.volup);
    	voldown = (Button) findViewById(R.id.voldown);
    	sound_test = (Button) findViewById(R.id.sound_test);
    	change_book = (Button) findViewById(R.id.change_book);
    	tex001 = (TextView) findViewById(R.id.info01);
    	tex002 = (TextView) findViewById(R.id.info02);
    	tex003 = (TextView) findViewById(R.id.info03);
    	tex004 = (TextView) findViewById(R.id.info04);
    	tex005 = (TextView) findViewById(R.id.info05);
    	sv = (StoryView) findViewById(R.id.sv);
    	
    	// SE音量初期化
    	seVolLevel = 0;
    	
    	// act and mContext let the static helpers reach this instance: file reads and writes use
    	// mContext, and dialogs are shown on act.
    	act = this;
    	mContext = this;
    	setClassNameS = "";
    	volChanger = false;
    	dataLoadSuccess = false;
    	statusViewDrawing = false;
    	consumablesViewDrawing = false;
    	nextDialog = false;
    	reStartGo = false;
    	pushMainActivity = false;
    	dialogTime = System.currentTimeMillis() + 1000000;
    	
    	// Falls back to 2 if the audio service cannot be read; StoryView gets this starting
    	// volume.
    	int musicVol = 2;
    	try{
			audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			musicVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		}catch (Exception e) {
    	}
    	Log.w("Otsu4Activity", "### ## musicVol : "+musicVol);
    	StoryView.setInitialVolume(musicVol);
    	
    	// どのデータが最新かを探す
    	int num = getLatestAccessFile();
    	Log.e("*** ++++++++++++++++++++", "latest File Num : "+num);
    	if (eventLevel != 999) {
    		cbCounter = num;
    	}
    	
		String data = getSaveData1();
		String data2 = getSaveData2();
		
		// Any exception from the Items constructor leaves dataLoadSuccess false. loadData still
		// runs on the second file, where absent characters read as zero.
		try {
			new Items(data, data2);
			dataLoadSuccess = true;
		} catch (Exception e) {
			Log.w("!!! Otsu4Activity ###Exception!!!", "Items(data, data2): "+e);
	     }
		Log.e("!!! Otsu4Activity", "dataLoadSuccess: "+dataLoadSuccess);
			
		// 保存したデータを読み込む
		loadData(data2);
        
        hCounter = 0;
        reach1112 = 0;
        random = -999;
        sound = true;
        backField = false;
        shortSwitch = false;
        questionMode = false;
		questionPattern = -1;
        
        // 音量変数
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // orijinalMV is the music volume at launch, restored in onPause; volNum and baseVolume
        // start from it but are capped at 7.
        orijinalMV = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volNum = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (volNum > 7) volNum = 7;
        baseVolume=volNum;
        
        // EFF for Sound Pool
        if (seVolLevel == 0) {
        	sp = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
        } else {
        	sp = new SoundPool(8, AudioManager.STREAM_ALARM, 0);
        }
        seID = new int[2];
        seID[0] = sp.load(this, R.raw.talking_se2, 1);
        seID[1] = sp.load(this, R.raw.find_se2, 1);
        
        playMode = 0;
		
		// Without loaded data the start button is highlighted in yellow and continue is greyed;
		// with data, continue is shown in orange instead.
		if (!dataLoadSuccess) {
	        start.setBackgroundColor(Color.argb(255, 233, 233, 144));
	        start.setTextColor(Color.argb(255, 0, 0, 0));
	        field.setBackgroundColor(Color.argb(199, 99, 99, 99));
	        field.setTextColor(Color.argb(199, 99, 99, 99));
		} else {
	        start.setBackgroundColor(Color.argb(199, 99, 99, 99));
	        start.setTextColor(Color.argb(255, 255, 255, 255));
	        field.setBackgroundColor(Color.argb(255, 233, 88, 0));
	        field.setTextColor(Color.argb(255, 255, 255, 255));
		}
		
		Log.e("MainActivity", "+++ RoomAct.newStart : "+RoomAct.newStart);
		// RoomAct.newStart requests a fresh game. State is set for eventLevel 1001, and hCounter
		// -100000 makes the first tick reach -99999, which starts the opening music. The menu is
		// hidden and the flag is cleared so that a new instance does not repeat this. Without
		// loaded data, items 256 and 257 get sale records 1 and 3, and Items is saved.
		if (RoomAct.newStart) {
			RectXY.setCaptureNum1000000();
			try{
				bgm.stop();
			}catch (Exception e) {
	    	}
			try{
				bgmnow.stop();
			}catch (Exception e) {
	    	}
			StoryView.setBaseTime();
			hCounter = -100000;
			playMode = 11;
			volChanger = false;
			eventLevel = 1001;
			StableStatus.setInitial();
			Items.getGoldInfo(0);
			new RoomAct(true);
			RoomAct.resetEndGameSystem();
			if (!dataLoadSuccess) {
				Items.resetRate();
				Items.recordItemsSale(256, 1);
				Items.recordItemsSale(257, 3); 
				Items.saveData();
			}
			tex2.setVisibility(View.GONE);
			volume_tex.setVisibility(View.GONE);
			avoid_bug.setVisibility(View.GONE);
	    	start.setVisibility(View.GONE);
	    	field.setVisibility(View.GONE);
	    	volup.setVisibility(View.GONE);
	    	voldown.setVisibility(View.GONE);
	    	sound_test.setVisibility(View.GONE);
	    	change_book.setVisibility(View.GONE);
	    	tex001.setVisibility(View.GONE);
	    	tex002.setVisibility(View.GONE);
	    	tex003.setVisibility(View.GONE);
	    	tex004.setVisibility(View.GONE);
	    	tex005.setVisibility(View.GONE);
	    	layoutAppC.setVisibility(View.GONE);
	    	RoomAct.setNewStart(false);
	    	setClassNameS = "";
		}
    	
    	// Disabled on slot 3. It asks for confirmation, and YES in showDialog2 overwrites the
    	// current slot's two save files with a fixed stored state.
    	avoid_bug.setOnClickListener(new View.OnClickListener() {
     		public void onClick(View v) {
       			Log.w("Otsu4Activity***avoid_bug", "onClick "+v);
       			finalPushButton = 101;
       			if (cbCounter%4 != 3) { // プロローグでは無効にする
       				EasyTracker easyTracker = EasyTracker.getInstance(getApplicationContext());
       				easyTracker.send(MapBuilder.createEvent("mainAct", "button_press", "bug", null).build());
       				pushMainActivity = false;
       				String strFile = "file No."+Integer.toString(cbCounter % 4);
       				if (!english_mode) {
           				showDialog2(act, "ファイルの生成", strFile+" にチュートリアルをクリアした状態のファイルを作ります。'YES'を選択後にアプリを一旦終了してください。");
           			} else {
           				showDialog2(act, "Generation of file", "Com will make a little progress data in "+strFile+". If you put 'YES', you shuld exit this App at once.");
           			}
       				noOperation = 0; // なにか動きが見られた場合
       			}
     		}
    	});
    	
    	// A trace with existing data: the first press sets dialogTime to 0, so the next tick shows
    	// the restart dialog. YES sets nextDialog and reStartGo, and a second press then proceeds.
    	// Without data, onTick keeps nextDialog true, so one press is enough.
    	start.setOnClickListener(new View.OnClickListener() {
     		public void onClick(View v) {
       			Log.w("Otsu4Activity***start", "onClick "+v);
       			finalPushButton = 102;
       			if (cbCounter%4 != 3) {
       				EasyTracker easyTracker = EasyTracker.getInstance(getApplicationContext());
       				easyTracker.send(MapBuilder.createEvent("mainAct", "button_press", "start", null).build());
       				RoomAct.resetTemp();
       				MapAct.getMapLevel(0);
       				pushMainActivity = false;
           			dialogTime = 0;
           			boolean available = false;
           			if (nextDialog)  available = true;
           			if (dataLoadSuccess && !reStartGo)  available = false;
               		if (available) {
               			// eventLevel 999 stops the next onCreate from replacing cbCounter with the
               			// newest slot. setClassNameS is set before finish so that onPause opens
               			// RoomAct.
               			eventLevel = 999; // スキップ用
               			setClassNameS = "zenvaria.game.ddd.room.RoomAct";
               			leftSlotGames = 10;
               			backField = true;
		           		finish();
               		}
       			} else {
       				// Slot 3 starts the prologue. AVAILABLE_SAVE is cleared, so saveData writes
       				// nothing. The setup matches the no-install path at the end of onCreate. With
       				// system_default set, onTick finishes once hCounter passes 12, and onPause
       				// opens RoomAct.
       				Log.e("MainActivity.start", "*** cbCounter : "+cbCounter);
       				choosePrologue = true;
       				system_default = true;
       				hCounter = 0;
       				AVAILABLE_SAVE = false;
       				if (system_default) {
                    	Log.e("MainActivity system_default", "**<1> system_default : "+system_default);
             			RectXY.setCaptureNum1000000();
        				try{
        					bgm.stop();
        				}catch (Exception e) {
         				}
        				try{
        					bgmnow.stop();
        				}catch (Exception e) {
        				}
        				volChanger = false;
        				eventLevel = 1500;
        				playMode = 10;
        				StableStatus.setInitialOfPrologue();
        				Items.getGoldInfo(3600);
        				new RoomAct(true);
                    	Log.e("MainActivity system_default", "**<2> system_default : "+system_default);
                    	RoomAct.resetEndGameSystem();
                    	RoomAct.setPrologue();
        				tex2.setVisibility(View.GONE);
        				volume_tex.setVisibility(View.GONE);
        				avoid_bug.setVisibility(View.GONE);
        		    	start.setVisibility(View.GONE);
        		    	field.setVisibility(View.GONE);
        		    	volup.setVisibility(View.GONE);
        		    	voldown.setVisibility(View.GONE);
        		    	sound_test.setVisibility(View.GONE);
        		    	change_book.setVisibility(View.GONE);
        		    	tex001.setVisibility(View.GONE);
        		    	tex002.setVisibility(View.GONE);
        		    	tex003.setVisibility(View.GONE);
        		    	tex004.setVisibility(View.GONE);
        		    	tex005.setVisibility(View.GONE);
        		    	layoutAppC.setVisibility(View.GONE);
        		    	setClassNameS = "zenvaria.game.ddd.room.RoomAct";
                    	Log.e("MainActivity system_default", "**<3> system_default : "+system_default);
            		}
       			}
       			noOperation = 0; // なにか動きが見られた場合
     		}
    	});

    	field.setOnClickListener(new View.OnClickListener() {
     		public void onClick(View v) {
       			Log.w("Otsu4Activity***field", "onClick "+v);
       			finalPushButton = 103;
       			pushMainActivity = false;
       			
       			// Both times are compared in seconds. For example, a last bonus at 1,000 s and a
       			// press at 84,000 s differ by 83,000, which is more than LOGINBONUSROUND (82,800),
       			// so a bonus is granted.
       			long nowTime = System.currentTimeMillis()/1000;
    			long lateTime = latestLoginBonus/1000;
    			Log.e("MainActivity.", "latestLoginBonus:"+lateTime);
    			Log.e("MainActivity.", "------------time:"+nowTime);
    			boolean loginBonus = false;
       			
       			// Works only with loaded data on slots 0 to 2. It reloads the slot and targets
       			// MapAct below eventLevel 1500 or RoomAct from 1500 on. It stamps accessTime,
       			// saves, then finishes so that onPause starts the chosen class. Only the RoomAct
       			// path can grant the login bonus.
       			if (dataLoadSuccess && cbCounter%4 != 3) { // プロローグでは無効にする
       				EasyTracker easyTracker = EasyTracker.getInstance(getApplicationContext());
       				easyTracker.send(MapBuilder.createEvent("mainAct", "button_press", "continue", null).build());
	    			
	    			String data = getSaveData1();
	    			String data2 = getSaveData2();
	    			
	    			try {
	    				new Items(data, data2);
	    				dataLoadSuccess = true;
	    			} catch (Exception e) {
	    				Log.e("!!! Otsu4Activity ###Exception!!!", "Items(data, data2): "+e);
			        }
					
					// 保存したデータを読み込む
					loadData(data2);
					RoomAct.resetTemp();
					
					RectXY.setCaptureNum1000000();
					setClassNameS = "zenvaria.game.ddd.map.MapAct";
					if (eventLevel >= 1500) {
						setClassNameS = "zenvaria.game.ddd.room.RoomAct";
						if (nowTime-lateTime > LOGINBONUSROUND){
							loginBonus = true; // ログインボーナス付与
		       			}
					}
					playMode = 10;
					volChanger = false;
					new RoomAct(true);
					RoomAct.resetEndGameSystem();
					accessTime = System.currentTimeMillis();
					saveData();
					StableStatus.doSetHeadEq();
		       		finish();
       			}
       			if (loginBonus)  HeadEqSlotView.setLoginBonus(true);
       			noOperation = 0; // なにか動きが見られた場合
     		}
       	
    	});
    	
    	// Raises the music stream by one step up to its maximum and moves orijinalMV with it, so
    	// onTick shows and onPause restores the new level. baseVolume rises even at the maximum.
    	volup.setOnClickListener(new View.OnClickListener() {
     		public void onClick(View v) {
       			Log.w("Otsu4Activity***volup", "onClick "+v);
       			finalPushButton = 104;
       			EasyTracker easyTracker = EasyTracker.getInstance(getApplicationContext());
       			easyTracker.send(MapBuilder.createEvent("mainAct", "button_press", "volup", null).build());
       			pushMainActivity = false;
       			baseVolume++;
       			int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
       			int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
       			
       			if (volume < max) {
       				volume++;
       				orijinalMV++;
       			}
       			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
       			noOperation = 0; // なにか動きが見られた場合
     		}
    	});
    	
    	// Lowers the music stream by one step down to 0, moving orijinalMV with it; baseVolume
    	// falls even at 0.
    	voldown.setOnClickListener(new View.OnClickListener() {
     		public void onClick(View v) {
       			Log.w("Otsu4Activity***voldown", "onClick "+v);
       			finalPushButton = 105;
       			EasyTracker easyTracker = EasyTracker.getInstance(getApplicationContext());
       			easyTracker.send(MapBuilder.createEvent("mainAct", "button_press", "voldown", null).build());
       			pushMainActivity = false;
       			baseVolume--;
       			int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
       			
       			if (volume > 0) {
       				volume--;
       				orijinalMV--;
       			}
       			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
       			noOperation = 0; // なにか動きが見られた場合
     		}
    	});
    	
    	// Cycles musicNum through 0 to 8 and sets hCounter to 123455. The next tick increments it
    	// to 123456, which plays that track once.
    	sound_test.setOnClickListener(new View.OnClickListener() {
     		public void onClick(View v) {
       			Log.w("Otsu4Activity***sound_test", "onClick "+v);
       			finalPushButton = 106;
       			EasyTracker easyTracker = EasyTracker.getInstance(getApplicationContext());
       			easyTracker.send(MapBuilder.createEvent("mainAct", "button_press", "sound", null).build());
       			pushMainActivity = false;
       			musicNum++;
       			if (musicNum > 8)  musicNum = 0;
  				hCounter = 123455; // 次のonTickでテスト音楽を鳴らす
       			String mnstr = Integer.toString(musicNum);
       			sound_test.setText("test : "+mnstr);
       			noOperation = 0; // なにか動きが見られた場合
     		}
    	});
    	
    	// Moves to the next slot, so that for example 2 becomes 3, the prologue, and reloads it. A
    	// load failure sets nextDialog, so start then needs no restart confirmation. Button
    	// colours follow the result.
    	change_book.setOnClickListener(new View.OnClickListener() {
     		public void onClick(View v) {
       			Log.w("Otsu4Activity***volup", "onClick "+v);
       			finalPushButton = 107;
       			EasyTracker easyTracker = EasyTracker.getInstance(getApplicationContext());
       			easyTracker.send(MapBuilder.createEvent("mainAct", "button_press", "change", null).build());
       			pushMainActivity = false;
       			cbCounter++;
       			dataLoadSuccess = false;
       			reStartGo = false;
       			String data = getSaveData1();
    			String data2 = getSaveData2();
    			boolean tryAction = false;
    			try {
    				new Items(data, data2);
    				dataLoadSuccess = true;
    				tryAction = true;
    			} catch (Exception e) {
    				Log.e("!!! Otsu4Activity ###Exception!!!", "Items(data, data2): "+e);
    				nextDialog = true;
		        }
    			Log.e("!!! Otsu4Activity", "dataLoadSuccess: "+dataLoadSuccess);
				
				// 保存したデータを読み込む
				loadData(data2);
				if (!tryAction) {
					start.setBackgroundColor(Color.argb(255, 233, 233, 144));
			        start.setTextColor(Color.argb(255, 0, 0, 0));
			        field.setBackgroundColor(Color.argb(199, 99, 99, 99));
			        field.setTextColor(Color.argb(199, 99, 99, 99));
				} else {
			        start.setBackgroundColor(Color.argb(199, 99, 99, 99));
			        start.setTextColor(Color.argb(255, 255, 255, 255));
			        field.setBackgroundColor(Color.argb(255, 233, 88, 0));
			        field.setTextColor(Color.argb(255, 255, 255, 255));
				}
       			noOperation = 0; // なにか動きが見られた場合
     		}
    	});
    	
		// Runs when no install file exists. It sets up eventLevel 1500 with the prologue status
		// and hands 3600 to Items.getGoldInfo, which loadData also uses for the decoded gold. It
		// then hides the menu and targets RoomAct; onTick finishes after 12 ticks so that onPause
		// opens it.
		if (system_default) {
			Log.e("MainActivity system_default", "**<1> system_default : "+system_default);
 			RectXY.setCaptureNum1000000();
			try{
				bgm.stop();
			}catch (Exception e) {
			}
			try{
				bgmnow.stop();
			}catch (Exception e) {
			}
			volChanger = false;
			eventLevel = 1500;
			playMode = 10;
			StableStatus.setInitialOfPrologue();
			Items.getGoldInfo(3600);
			new RoomAct(true);
			Log.e("MainActivity system_default", "**<2> system_default : "+system_default);
        	RoomAct.resetEndGameSystem();
        	RoomAct.setPrologue();
			tex2.setVisibility(View.GONE);
			volume_tex.setVisibility(View.GONE);
			avoid_bug.setVisibility(View.GONE);
	    	start.setVisibility(View.GONE);
	    	field.setVisibility(View.GONE);
	    	volup.setVisibility(View.GONE);
	    	voldown.setVisibility(View.GONE);
	    	sound_test.setVisibility(View.GONE);
	    	change_book.setVisibility(View.GONE);
	    	tex001.setVisibility(View.GONE);
	    	tex002.setVisibility(View.GONE);
	    	tex003.setVisibility(View.GONE);
	    	tex004.setVisibility(View.GONE);
	    	tex005.setVisibility(View.GONE);
	    	layoutAppC.setVisibility(View.GONE);
	    	setClassNameS = "zenvaria.game.ddd.room.RoomAct";
			Log.e("MainActivity system_default", "**<3> system_default : "+system_default);
		}
    }
    
    @Override
    public void onResume() {
        Log.w("~~~~~~~~~~Otsu4Activity.onResume()", "~~~~~~~~~~Otsu4Activity.onResume()");
        Log.w("~~~~~~~~~~Otsu4Activity.onResume()", "~~~~~~~~~~eventLevel : "+eventLevel+" : "+hCounter);
        super.onResume();
        
        // A new handler starts the tick loop; a delay of 0 queues the first tick at once.
        tickHandler = new TickHandler();
        tickHandler.sleep(0);
        
        // eventLevel 1031 advances to 1032 on resume. hCounter 123457 lies above every trigger
        // value that onTick tests, so no music starts or stops.
        if (eventLevel == 1031) {
       		nextEvent();
       		hCounter = 123457;
       	}
        
        // テキストの色を変える
		tex001.setTextColor(Color.argb(255, 111, 166, 222));
		tex002.setTextColor(Color.argb(255, 111, 166, 222));
		tex003.setTextColor(Color.argb(255, 111, 166, 222));
		tex004.setTextColor(Color.argb(255, 111, 166, 222));
		tex005.setTextColor(Color.argb(255, 111, 166, 222));
		
		// セーブデータの文字コード確認用
		for (int i = 0; i < 256; i++) {
			char c = (char) (i + 200);
			Log.i("i < "+i+" > "+(i+200), "*** c : "+c);
		}
    }
    
    /**
     * Clears setClassNameS so that the onPause that follows starts no activity, and sets the music
     * stream to masterVolume, which onTick keeps equal to orijinalMV.
     */
    @Override
	public void onUserLeaveHint() {
    	setClassNameS = null;
    	this.finish();
    	
    	int volume = masterVolume;
    	audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }
    
    /**
     * Called from many paths, sometimes more than once; any exception from the ad SDK's finish is
     * ignored.
     */
    @Override
    public void finish() {
        super.finish();

        try {
            appCCloud.finish();
        } catch (Exception e) {
		}
    }
    
    @Override
    public void onPause() {
    	Log.w("~~~~~~~~~~Otsu4Activity.onPause()", "~~~~~~~~~~Otsu4Activity.onPause()");
    	Log.w("~~~~~~~~~~Otsu4Activity.onPause()", "~~~~~~~~~~eventLevel : "+eventLevel+" : "+hCounter);
    	super.onPause();
    	// The tick loop stops here; onResume starts it again with a new handler.
    	tickHandler.removeMessages(0);
        tickHandler = null;
		try{
			bgm.stop();
		}catch (Exception e) {
    	}
		try{
			bgmnow.stop();
		}catch (Exception e) {
    	}
		// Puts the music stream back to orijinalMV, the launch level as changed by the volume
		// buttons.
		try{
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, orijinalMV, 0);
		}catch (Exception e) {
    	}
		this.finish();
        noOperation = -200;
		// After release, sp must not be played until onCreate or a pending spReset builds a new
		// pool.
		sp.unload(seID[0]);
	    sp.unload(seID[1]);
		sp.release();
		
		// hCounter 1 falls in the range that stops bgm, and musicNum 5 makes the next sound-test
		// press start at track 6.
		hCounter = 1;
		musicNum = 5;
		
		Log.e("MainActivity.onPause()", "### setClassName : "+setClassNameS);
		// Starts the activity named by setClassNameS with request code 777. Any exception from
		// building or starting the intent is swallowed, so with no target nothing opens.
		try {
	    	Intent localIntent = new Intent();
	    	localIntent.setClassName(this, setClassNameS);
	    	Bundle mapBundle = new Bundle();
	    	localIntent.putExtras(mapBundle);
	    	startActivityForResult(localIntent, 777);
	    	setClassNameS = null;
        } catch (Exception e) {
        }
    	
    	// Dropping the monster bitmaps makes the next getCardPlaysBitmap call rebuild both caches.
    	try {
            for (int i = 0; i < cardPlaysBitMon.length; i++) {
            	cardPlaysBitMon[i] = null;
            }
        } catch (Exception e) {
        }
    	Log.e("MainActivity", "### cbCounter : "+cbCounter);
    }
    
    @Override
	public void onStart() {
		super.onStart();
		
		// google analytics
	    EasyTracker.getInstance(getApplicationContext()).activityStart(this);
	}
    
    @Override
	public void onStop() {
		super.onStop();
		
	    finish();
	    
	    // google analytics
	    EasyTracker.getInstance(getApplicationContext()).activityStop(this);
	    Tracker easyTracker = EasyTracker.getInstance(this.getApplicationContext());
    	// In the prologue the value becomes 90000 + eventLevel + battleCount × 10; for example,
    	// eventLevel 1500 with 2 battles gives 91520.
    	int ev = eventLevel;
    	if (RoomAct.prologue) {
    		ev += 90000;
    		ev += (battleCount*10);
    	}
    	String event = Integer.toString(ev);
	    easyTracker.send(MapBuilder.createEvent("eventNum", "eventLV", event, null).build());
	}
    
    /**
     * Increments random and remaps some results, setting shortSwitch and stamping nowTime when a
     * remap occurs. For example, 9 becomes 10 and then 11, while 32 becomes 33 and then 19; 25
     * stays 25 with no switch.
     */
    public static void changeNumber() {
    	random++;
    	boolean on = false;
    	switch(random) {
    		case 10 : random = 11; on = true; break;
    		case 12 : random = 14; on = true; break;
    		case 15 : random = 16; on = true; break;
    		case 17 : random = 18; on = true; break;
    		case 19 : random = 23; on = true; break;
    		case 20 : random = 33; on = true; break;
    		case 24 : random = 32; on = true; break;
    		case 33 : random = 19; on = true; break;
    		case 34 : random = 35; on = true; break;
    	}
    	if (on) {
    		shortSwitch = true;
    		nowTime = System.currentTimeMillis();
    	}
    }
    
    public static void setNT() {
    	// nowTime is set 3000 ms in the future.
    	nowTime = System.currentTimeMillis() + 3000;
    }
    /**
     * Sets random to 22, the value onTick also uses before starting a battle, and sets backField.
     */
    public static void monsterSet() {
    	random = 22;
    	backField = true;
    }
    
    /**
     * Decodes with the platform default charset, the same one str2file encodes with, so stored
     * characters round-trip. Read errors propagate to the caller.
     */
    public static String file2str(String fileName) throws Exception {
	  byte[] buffer = file2data(mContext, fileName);
	  return new String(buffer);
    }
	
	/**
	 * Reads the whole file from app-private storage in 1024-byte chunks until read returns 0 or
	 * -1.
	 */
	private static byte[] file2data(Context context, String fileName)
  	  throws Exception {
		byte[] buffer = new byte[1024];
		InputStream in = null;
		ByteArrayOutputStream out = null;
		
		try {
		    in = context.openFileInput(fileName);
		    out = new ByteArrayOutputStream();
		    int size;
		    while ((size = in.read(buffer)) > 0){
		        out.write(buffer, 0, size);
		    }
		    out.close();
		    in.close();
		    return out.toByteArray();
		} finally {
	        try {
	            if (in != null) in.close();
	            if (out != null) out.close();
	        } catch (Exception o){
	        }
		}
  	}
	
  	public static void str2file(String str, String fileName)
    	throws Exception {
	  data2file(mContext, str.getBytes(), fileName);
	}

  	/**
  	 * MODE_PRIVATE replaces any earlier content of the file.
  	 */
  	private static void data2file(Context context, byte[] data, String fileName) throws Exception{
	  OutputStream out = null;
	  try {
	      out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
	      out.write(data, 0, data.length);
	      out.close();
	  } finally {
	      if (out != null)  try { out.close(); } catch (Exception e) { }
	  }
  }
  
  	/**
  	 * sleep removes any pending message before queuing one, so at most one tick is waiting at a
  	 * time.
  	 */
  	@SuppressLint("HandlerLeak")
  	public class TickHandler extends Handler {
  		@Override
		public void handleMessage(Message msg){
			if (tickHandler != null) {
				onTick();
			}
  		}
		
		public void sleep(long delayMills){
			removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMills);
	  	}
  	}
  	
	public void onTick() {
		// Rescheduling comes first, so the 50 ms cadence continues while tickHandler is set,
		// whatever the rest of the tick does.
		if(tickHandler != null)  tickHandler.sleep(SYSTEM_ROUND);
	  	hCounter++;
	  	Log.i("Main onTick()", "hCounter : "+hCounter);
	  	
	  	// プロローグへ移行
	  	if (system_default && hCounter > 12) {
	  		finish();
	  	}
	  	// After YES on the restart dialog the continue button is made fully transparent.
	  	if (reStartGo) {
	  		field.setTextColor(Color.argb(0, 0, 0, 0));
		  	field.setBackgroundColor(Color.argb(0, 0, 0, 0));
	  	}
	  	
	  	if (autoContinue) {
	  		autoContinue = false;
	  		String data = getSaveData1();
			String data2 = getSaveData2();
			
			try {
				new Items(data, data2);
				dataLoadSuccess = true;
			} catch (Exception e) {
				Log.e("!!! Otsu4Activity ###Exception!!!", "Items(data, data2): "+e);
		     }
			loadData(data2);
			RoomAct.resetTemp();
			RectXY.setCaptureNum1000000();
			setClassNameS = "zenvaria.game.ddd.map.MapAct";
			if (eventLevel >= 1500) {
				setClassNameS = "zenvaria.game.ddd.room.RoomAct";
			}
			playMode = 10;
			volChanger = false;
			new RoomAct(true);
			RoomAct.resetEndGameSystem();
			accessTime = System.currentTimeMillis();
			saveData();
			StableStatus.doSetHeadEq();
			finish();
	  	}
	  	
	  	// The story view is redrawn on every tick.
	  	sv.invalidate();
		
	  	this.noOperation++;
	  	Log.i("-----------------------", "--------------noOperation "+noOperation);
		if (noOperation > 1500) {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	  	// プロローグファイルに移行する場合はbutton文字を修正
	  	if (cbCounter%4 == 3) {
	  		if (english_mode) {
			    avoid_bug.setText("");
			    start.setText("...PROLOGUE");
			    field.setText("");
	  		} else {
	  			avoid_bug.setText("");
				start.setText("＠「プロローグ」");
				field.setText("");
	  		}
	  	} else {
		  	if (english_mode) {
			    avoid_bug.setText("AVOID ERROR");
			    start.setText("START");
			    field.setText("CONTINUE");
		  	} else {
		  		avoid_bug.setText("バグ回避");
			    start.setText("はじめから");
			    field.setText("＠「つづきから」");
		  	}
	  	}
	  	
	  	// Set through downOtsuRanking. Item 257 drops by one if positive. Then, if 257 is at most
	  	// 1 and 256 is above 1, item 256 drops by one and 257 gets a sale record of 3. Items are
	  	// then saved.
	  	if (downOtsuRanking) {
	  		if (Items.list[257] > 0) {
	  			Items.recordItems(257, -1, true);
	  		}
	  		if (Items.list[257] <= 1 && Items.list[256] > 1) {
	  			Items.recordItems(256, -1, true);
	  			Items.recordItemsSale(257, 3);
	  		}
	  		Items.setOtsuQ();
			Items.saveData();
	  		
	  		downOtsuRanking = false;
	  	}
	  	
	  	// Keeps masterVolume in step with orijinalMV, so onUserLeaveHint restores the current
	  	// level.
	  	masterVolume = orijinalMV;
	  	
	  	String volstr = Integer.toString(orijinalMV);
  		volume_tex.setText("* VOL : "+volstr);
	  	volume_tex.setTextColor(Color.argb(255, 222, 166, 111));
	 	volume_tex.setBackgroundColor(Color.argb(255, 30, 30, 30));
	  			
	  	try{
	  		// Text sizes scale with StoryView.width; errors, such as before the width is known,
	  		// are ignored.
	  		tex2.setTextSize(StoryView.width/25);
			tex001.setTextSize(StoryView.width/42);
			tex002.setTextSize(StoryView.width/42);
			tex003.setTextSize(StoryView.width/42);
			tex004.setTextSize(StoryView.width/56);
			tex005.setTextSize(StoryView.width/64);
	  	}catch(Exception e) {
	  	}
			
		try{
			int cLevel;
			String strCLV;
			
			for (int i = 0; i < 3; i++) {
				// A negative character level is shown as "new!".
				cLevel = RoomAct.getCharacterLevel(i);
				strCLV = "new!";
				if (cLevel >= 0)  strCLV = "LV: "+Integer.toString(cLevel);
				if (i == 0)  tex001.setText(strCLV);
				if (i == 1)  tex002.setText(strCLV);
				if (i == 2)  tex003.setText(strCLV);
			}
			
			tex004.setText("FileNo. : "+Integer.toString(cbCounter%4));
				if (cbCounter%4 == 3) tex004.setText("Prologue");
				// 最終アクセスからの経過時間
				long nowTime = System.currentTimeMillis();
				// Elapsed time since the last continue. For example, 7200 s shows "2 hours
				// before", and 180,000 s is 50 hours, 48 or more, so it shows "2 days before".
				long cal = (nowTime-accessTime)/1000;
				if (cal < 3600) {
					tex005.setText(""+cal+" sec before");
				} else {
					cal = cal/3600;
					if (cal < 48) {
						if (cal == 1) {
							tex005.setText("one hour before");
						} else {
							tex005.setText(""+cal+" hours before");
						}
					} else {
						cal = cal/24;
						if (cal == 1) {
							tex005.setText("one day before");
						} else {
							tex005.setText(""+cal+" days before");
						}
					}
				}
			
			// ファイル番号ごとの背景色
		  	if (cbCounter%4 == 0) {
		  		tex001.setBackgroundColor(Color.argb(88, 155, 155, 155));
		  		tex002.setBackgroundColor(Color.argb(88, 155, 155, 155));
		  		tex003.setBackgroundColor(Color.argb(88, 155, 155, 155));
		  		tex004.setBackgroundColor(Color.argb(255, 55, 55, 55));
		  		tex005.setBackgroundColor(Color.argb(255, 55, 55, 55));
		 	} else if (cbCounter%4 == 1) {
		 		tex001.setBackgroundColor(Color.argb(66, 211, 66, 66));
		 		tex002.setBackgroundColor(Color.argb(66, 211, 66, 66));
		 		tex003.setBackgroundColor(Color.argb(66, 211, 66, 66));
		 		tex004.setBackgroundColor(Color.argb(199, 188, 44, 0));
		 		tex005.setBackgroundColor(Color.argb(199, 188, 44, 0));
		 	} else if (cbCounter%4 == 2) {
		 		tex001.setBackgroundColor(Color.argb(111, 0, 66, 0));
		 		tex002.setBackgroundColor(Color.argb(111, 0, 66, 0));
		 		tex003.setBackgroundColor(Color.argb(111, 0, 66, 0));
		 		tex004.setBackgroundColor(Color.argb(199, 0, 99, 0));
		 		tex005.setBackgroundColor(Color.argb(199, 0, 99, 0));
		 	} else if (cbCounter%4 == 3) {
		  		tex001.setBackgroundColor(Color.argb(99, 166, 166, 0));
		  		tex002.setBackgroundColor(Color.argb(99, 166, 0, 166));
		  		tex003.setBackgroundColor(Color.argb(99, 0, 166, 166));
		  		tex004.setBackgroundColor(Color.argb(199, 88, 88, 55));
		  		tex005.setBackgroundColor(Color.argb(199, 55, 88, 88));
		 	}
		 	
		}catch(Exception e) {
	  	}
		
		// With data loaded, the dialog reappears 150 s after it was last shown, because showDialog
		// resets dialogTime, until YES sets reStartGo. Without data, nextDialog is kept true.
		if (dataLoadSuccess) {
			if (System.currentTimeMillis() > dialogTime+150000 && !reStartGo)  {
				if (english_mode) {
					showDialog(act, "re-Start", "Existing data will disappear.");
				} else {
					showDialog(act, "再スタートの選択", "既存のデータが消去されて最初からとなります。よろしいですか？");
				}
			}
		} else {
			nextDialog = true;
		}
		
		if (volChanger) {
			Log.w("Otsu4Activity", "!!! ---deb---<1>---");
			
			// While volChanger is on, a StoryView music request plays the encounter sound once at
			// baseVolume and then resets the switch.
			if (StoryView.musicSwitch) {
				Log.w("Otsu4Activity", "!!! ---deb---<2>---");
				try{
	      			bgmnow.stop();
	      		}catch (Exception e) {
	        	}
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, baseVolume, 0);
				bgmnow = MediaPlayer.create(this, R.raw.encount);
				setPlayNumber(0);
				bgmnow.setLooping(false);
				bgmnow.start();
				StoryView.offSwitch(true);
				
			}
			
			// spReset is tested before seSwitch sets it, so the pool rebuild happens one tick
			// after the request.
			if (spReset) {
				if (seVolLevel == 0) {
					sp = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
				} else {
					sp = new SoundPool(8, AudioManager.STREAM_ALARM, 0);
				}
				seID = new int[2];
				seID[0] = sp.load(this, R.raw.talking_se2, 1);
				seID[1] = sp.load(this, R.raw.find_se2, 1);
				saveData();
				spReset = false;
			}
			
			if (StoryView.seSwitch) {
				StoryView.offSwitch(false);
				spReset = true;
			}
		}
			
		// The opening music loops at orijinalMV + 1, because setPlayNumber(0) returns 1.
		if (sound && (hCounter==-99999 || hCounter==-77777)) {
			int volume = orijinalMV;
			bgm = MediaPlayer.create(this, R.raw.story_op);
			volume += setPlayNumber(0);
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		    bgm.setLooping(true);
		    bgm.start();
		}
		
		if (sound && hCounter==123456) { //テスト音楽
			try{
				bgm.stop();
				bgm.release();
			}catch (Exception e) {
	    	}
    		int volume = orijinalMV;
		    // Track volume is orijinalMV plus the offset from setPlayNumber. For example, musicNum
		    // 8 plays at orijinalMV − 2, and musicNum 5 passes 99, which gives +0.
		    switch(musicNum) {
		    case 0: bgm = MediaPlayer.create(this, R.raw.story_op); volume += setPlayNumber(0); break;
		    case 1: bgm = MediaPlayer.create(this, R.raw.battle); volume += setPlayNumber(1); break;
		    case 2: bgm = MediaPlayer.create(this, R.raw.battle2); volume += setPlayNumber(2); break;
		    case 3: bgm = MediaPlayer.create(this, R.raw.d002and003); volume += setPlayNumber(3); break;
		    case 4: bgm = MediaPlayer.create(this, R.raw.music99); volume += setPlayNumber(4); break;
		    case 5: bgm = MediaPlayer.create(this, R.raw.talking_se2); volume += setPlayNumber(99); break;
		    case 6: bgm = MediaPlayer.create(this, R.raw.encount); volume += setPlayNumber(6); break;
		    case 7: bgm = MediaPlayer.create(this, R.raw.moving); volume += setPlayNumber(7); break;
		    case 8: bgm = MediaPlayer.create(this, R.raw.roomslow); volume += setPlayNumber(8); break;
		    }
		    bgm.setLooping(false);
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		    bgm.start();
		    
		}
		
		if (hCounter>0 && hCounter<123456) {
			try{
				bgm.stop();
			}catch (Exception e) {
	    	}
			
			//戦闘開始
			if (hCounter>=100000 && eventLevel==1001) {
				random = 22;
				setClassNameS = "zenvaria.game.ddd.battle.BattleAct";
				finish();
			}
		}
			
		// A correct answer recorded by getCorrect triggers BattleQuestionView.onHit on every tick
		// while pushMainActivity is set.
		if (ques==777 && pushMainActivity) {
			BattleQuestionView.onHit();
		}
		
		// Applies only one step per tick in the direction of the sign, however large the sum. For
		// example, two calls of changeMaster(1) give 2 but raise the volume only once before the
		// sum is reset.
		if (Math.abs(changeMasterVolume) > 0) {
			EasyTracker easyTracker = EasyTracker.getInstance(getApplicationContext());
			easyTracker.send(MapBuilder.createEvent("mainAct", "button_press", "volup", null).build());
			
			int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
   			int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
   			
   			if (changeMasterVolume > 0) {
	   			baseVolume++;
	   			if (volume < max) {
	   				volume++;
	   				orijinalMV++;
	   			}
	   			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
			} else {
				baseVolume--;
	   			if (volume > 0) {
	   				volume--;
	   				orijinalMV--;
	   			}
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
			}
			changeMasterVolume = 0;
		}
		
		// Set by reset_setClassNameS, which also clears the target, so finishing here opens no
		// activity.
		if (suicideOrder) {
			finish();
		}
	}

	public static void setCounter(int n) {
		hCounter = n;
	}

	public static void nextEvent() {
		// Reaching 1112 records MapAct.handleC in reach1112.
		eventLevel++;
		if ((eventLevel==1112)) {
  			reach1112 = MapAct.handleC;
		}
	}
  
	public static void toEvent(int num) {
		Log.e("+++Otsu4Activity+++", "+++ toEvent("+num+")");
		eventLevel = num;
	}
	
	public static void setRandomMon(int n) {
		random = n;
	}
	
	public static int playMusic;
	/**
	 * Returns the volume offset for a track: +1 for 0, −2 for 8 and 0 for every other value.
	 * playMusic records the number.
	 */
	public static int setPlayNumber(int n) {
		playMusic = n;
		int plus = 0;
		if (n == 2) {
			plus = 0;
		} else if (n == 0) {
			plus = 1;
		} else if (n == 8) {
			plus = -2;
		}
		
		return plus;
  	}
	
	public static void getCorrect(boolean correct) {
		if (correct) {
			// 777 is the value onTick tests to call BattleQuestionView.onHit.
			ques = 777;
		} else {
			ques = -1;
		}
	}
	
	public static void saveData() {
		Log.w("Otsu4Activity.saveData()", "!!! !!! !!!");
		StringBuilder dataArg = new StringBuilder();
		
		// 秒で記録されている場合はミリ秒に直す
		if (compTime < 10000000000L) compTime *= 1000;
		
		// Fills 96 slots in fixed order: event level 0–1, equipment 2–31, stats 32–49, gold 50–52,
		// consumables 53–64, skills 65–73, pass flags 74–78, comp 79, three timestamps 80–94 and
		// slot games 95. An exception while filling a slot stores 0.
		for (int i = 0; i < 96; i++) {
			int n = 0;
    		try{
    			if (i == 0) {
    				// The event level is split into hundreds and remainder; for example, 1532
    				// gives 15 and 32.
    				n = eventLevel / 100;
    			} else if (i == 1) {
    				n = eventLevel % 100;
    			} else if (i>=2 && i<=31) {
    				int num = i - 2;
    				int j = num / 10;
    				int k = num % 10;
    				// Ten equipment values for each of three rows, taken from columns 11 to 20 of
    				// StableStatus.int2Array.
    				n = StableStatus.int2Array[j][k+11]; // 装備
    				Log.w("Otsu4Activity.saveData()", "i:"+i+" / n:"+n);
    				// Values above 999 are stored with 851 subtracted, so 1100 becomes 249.
    				// loadData adds 851 to any value of 248 or more.
    				if (n > 999) n -= 851;
    			} else if (i>=32 && i<=49) {
    				int num = i - 32;
    				int j = num / 6;
    				int k = num % 6;
    				n = StableStatus.int2Array[j][k+5];
    			} else if (i==50) {
    				// Gold is split into three slots; for example, 1234567 gives 123, 45 and 67.
    				n = Items.gold / 10000;
    			} else if (i==51) {
    				n = (Items.gold % 10000) / 100;
    			} else if (i==52) {
    				n = Items.gold % 100;
    			} else if (i>=53 && i<=64) {
    				n = Items.consumables[i-53];
    			} else if (i>=65 && i<=73) {
    				int num = i - 65;
    				int j = num / 3;
    				int k = num % 3;
    				int s = -1;
    				double sum = 0;
    				// For each of the seven skills in group k, a learned one adds 2^ml − 1. For
    				// example, learned skills at ml 1 and 3 give 1 + 7 = 8.
    				// StableStatus.learnedSkills reads the value back.
    				for (int ml = 1; ml < 8; ml++) {
						switch(k*100+ml) {
						case  1 : s = 45; break;
						case  2 : s = 47; break;
						case  3 : s = 49; break;
						case  4 : s = 50; break;
						case  5 : s = 54; break;
						case  6 : s = 60; break;
						case  7 : s = 63; break;
	  					case 101 : s = 46; break;
			    		case 102 : s = 52; break;
			    		case 103 : s = 57; break;
			    		case 104 : s = 58; break;
			    		case 105 : s = 59; break;
			    		case 106 : s = 64; break;
			    		case 107 : s = 65; break;
			    		case 201 : s = 48; break;
    					case 202 : s = 51; break;
			    		case 203 : s = 53; break;
			    		case 204 : s = 55; break;
			    		case 205 : s = 56; break;
			    		case 206 : s = 61; break;
			    		case 207 : s = 62; break;
						}
						if (StableStatus.int2Array[j][s] > 0) {
							sum += (Math.pow(2, ml)-1);
							Log.i("&&&&&&& i : "+i, "int2Array["+j+"]["+s+"]");
						}
    				}
    				n = (int) sum;
    				if (n > 0) {
						Log.i("&&&&&&& i : "+i, "*** &&& n : "+n);
					}
				} else if (i>=74 && i<=78) {
					boolean p = pass[i-74];
					n = 0;
					if (p) n = 1;
				} else if (i==79) {
					n = comp;
				} else if (i>=80 && i<=94) { // 時刻は秒単位で2桁ずつ記録
					long l = 99;
					if (i == 80) l = (accessTime/1000)/100000000;
					 else if (i == 81) l = ((accessTime/1000)/1000000)%100;
					 else if (i == 82) l = ((accessTime/1000)/10000)%100;
					 else if (i == 83) l = ((accessTime/1000)/100)%100;
					 else if (i == 84) l = ((accessTime/1000)/1)%100;
					if (i == 85) l = (compTime/1000)/100000000;
					 else if (i == 86) l = ((compTime/1000)/1000000)%100;
					 else if (i == 87) l = ((compTime/1000)/10000)%100;
					 else if (i == 88) l = ((compTime/1000)/100)%100;
					 else if (i == 89) l = ((compTime/1000)/1)%100;
					if (i == 90) l = (latestLoginBonus/1000)/100000000;
					 else if (i == 91) l = ((latestLoginBonus/1000)/1000000)%100;
					 else if (i == 92) l = ((latestLoginBonus/1000)/10000)%100;
					 else if (i == 93) l = ((latestLoginBonus/1000)/100)%100;
					 else if (i == 94) l = ((latestLoginBonus/1000)/1)%100;
					Log.e("!!! MAct.save:"+latestLoginBonus, "<"+i+"> / pre_n : "+l);
					n = (int) l;
				} else if (i == 95) {
					n = leftSlotGames;
				}
    		}catch(Exception e) {
    		}
    		
    		// Each value n becomes the character with code n + 200, so 0 is stored as character
    		// 200.
    		char c = (char) (n + 200); // 200を0として文字に変換
    		dataArg.append(c);
		}
		
		Log.e("Otsu4Activity.saveData()", "*** dataArg:"+dataArg);
		
		// Only slots 0 to 2 have a file, and nothing is written while AVAILABLE_SAVE is false, as
		// happens in the prologue.
		if (AVAILABLE_SAVE) {
			String arg = dataArg.toString();
			try{
				if (cbCounter%4 == 0) {
					str2file(arg, "savedata2");
				} else if (cbCounter%4 == 1) {
					str2file(arg, "savedata2_sec");
				} else if (cbCounter%4 == 2) {
					str2file(arg, "savedata2_thi");
				}
			}catch(Exception e) {
				Log.e("saveData savedata2", "e : "+e);
			}
		}
	}
	
	// セーブデータをinstallファイルに保存
	public static void saveDataShortForInstall(String data) {
		StringBuilder dataArg = new StringBuilder();
		
		// The install file holds a prefix, a comma and three 9-character fields, each followed by
		// a comma. data replaces the field of the current slot.
		String orijinalData = "";
		try{
			orijinalData = file2str("install");
		}catch(Exception e) {
		}
		Log.e("MainActivity.saveDataShortForInstall", "orijinalData:"+orijinalData);
		dataArg.append(orijinalData);
		
		// A missing or short file is padded with three placeholder fields so that the parsing
		// below finds its offsets.
		if (orijinalData.length() < 20)  dataArg.append(",111222333,444555666,777888999,");
		String s = dataArg.toString();
		Log.e("MainActivity.saveDataShortForInstall", "s:"+s);
		
		// 文字列をparse
		int start = s.indexOf(",");
		String time = s.substring(0, start);
		Log.e("MainActivity.saveDataShortForInstall", "time:"+time);
		s = s.substring(start);
		String[] books = new String[SENUMBER+1];
		for (int i = 0; i < SENUMBER+1; i++) {
			books[i] = s.substring(i*10+1,i*10+10);
			Log.e("MainActivity.saveDataShortForInstall", "books["+i+"] = "+books[i]);
		}
		
		Log.e("MainActivity.saveDataShortForInstall", "@ cbCounter:"+cbCounter);
		// cbCounter % 4 must be 0 to 2 here, since books holds three entries.
		books[cbCounter%4] = data;
		
		StringBuilder dataArg1 = new StringBuilder();
		dataArg1.append(time);
		dataArg1.append(",");
		for (int i = 0; i < SENUMBER+1; i++) {
			dataArg1.append(books[i]);
			dataArg1.append(",");
		}
		String finalSt = dataArg1.toString();
		Log.e("MainActivity.saveDataShortForInstall", "@@@ finalSt:"+finalSt);
		
		try{
			String arg = finalSt;
			str2file(arg, "install");
		}catch(Exception e) {
		}
	}
	
	private static void loadData(String data2) {
		Log.e("Otsu4Activity.loadData", "+++ ++ (String "+data2+")");
		String arg = data2;
		
		// StableStatus.setInt2Array is called before the decoded values are written into
		// int2Array.
		StableStatus.setInt2Array();
		
		int number = 0;
		int gold = 0;
    	for (int i = 0; i < 53; i++) {
    		// Reading past the end of a short string leaves 200, which decodes to 0, so an empty
    		// save yields zeros.
    		number = 200;
    		try{
    			char ch = arg.charAt(i);
        		number = (int) ch;
    		}catch(Exception e) {
	   		}
    		number = number-200;

    		if (i == 0)  eventLevel = (number*100);
    		else if (i == 1)  eventLevel += number;
    		else if (i>=2 && i<=31) {
    			int num = i - 2;
				int j = num / 10;
				int k = num % 10;
				// Values of 248 or more get 851 added, reversing saveData; for example, 249
				// becomes 1100.
				if (number >= 248)  number += 851;
				StableStatus.int2Array[j][k+11] = number; // 装備
				Log.w("Otsu4Activity.saveData()", "i:"+i+" / n:"+number);
    		} else if (i>=32 && i<=49) {
    			int num = i - 32;
    			int j = num / 6;
				int k = num % 6;
				StableStatus.int2Array[j][k+5] = number;
    		}
    		else if (i==50)  gold = number*10000;
    		else if (i==51)  gold += number*100;
    		else if (i==52)  gold += number;
    		
    		// A running sum of the decoded values: when the sum is even, the value is added once
    		// more.
    		randomBySaveData += number;
    		if (randomBySaveData%2 == 0)  randomBySaveData += number;
    	}
    	
    	int z11 = StableStatus.int2Array[2][11];
    	int z12 = StableStatus.int2Array[2][12];
    	int z13 = StableStatus.int2Array[2][13];
    	// When the third row's first three equipment values are all zero, StableStatus.initializeZ
    	// sets that row up.
    	if (z11==0 && z12==0 && z13==0)  StableStatus.initializeZ();
    	
    	for (int i = 65; i < 74; i++) {
    		number = 200;
    		try{
    			char ch = arg.charAt(i);
        		number = (int) ch;
    		}catch(Exception e) {
	   		}
    		number = number-200;
    		int num = i - 65;
			int j = num / 3;
			int k = num % 3;
			StableStatus.learnedSkills(number, j, k);
    	}
    	
    	pass = new boolean[5];
    	// A character above code 200 marks a pass as bought. Slot 79 is not a flag; its value is
    	// decoded into comp.
    	for (int i = 74; i < 80; i++) {
    		boolean p = false;
    		int sev = 0;
    		try{
    			char ch = arg.charAt(i);
    			Log.w("Otsu4Activity", "load i : "+i+" / ch : "+ch);
        		int chInt = (int) ch;
        		sev = chInt-200;
        		Log.w("Otsu4Activity", "load i : "+i+" / chInt : "+chInt);
        		if (chInt > 200)  p = true;
    		}catch(Exception e) {
	   		}
    		if (i == 79) {
    			comp = sev;
    		} else {
    			pass[i-74] = p;
    			Log.w("Otsu4Activity", "load i : "+i+" / p : "+p);
    		}
    	}
    	
    	// accessTime
    	accessTime = 0;
    	compTime = 0;
    	latestLoginBonus = 0;
    	for (int i = 80; i < 96; i++) {
    		try{
	    		number = 200;
	    		try{
	    			char ch = arg.charAt(i);
	        		number = (int) ch;
	    		}catch(Exception e) {
	    		}
	    		number = number-200;
	    		if (i == 80) {
					accessTime = 100000000*number;
				} else if (i == 81) {
					accessTime += (long) (1000000*number);
				}
				else if (i == 82) {
					accessTime += (long) (10000*number);
				}
				else if (i == 83) {
					accessTime += (long) (100*number);
				}
				else if (i == 84) {
					accessTime += (long) (1*number);
				}
	    		
	    		if (i == 85) {
					compTime = 100000000*number;
				} else if (i == 86) {
					compTime += (long) (1000000*number);
				}
				else if (i == 87) {
					compTime += (long) (10000*number);
				}
				else if (i == 88) {
					compTime += (long) (100*number);
				}
				else if (i == 89) {
					compTime += (long) (1*number);
				}
	    		
				if (i == 90) {
					latestLoginBonus = 100000000*number;
				} else if (i == 91) {
					latestLoginBonus += (long) (1000000*number);
				}
				else if (i == 92) {
					latestLoginBonus += (long) (10000*number);
				}
				else if (i == 93) {
					latestLoginBonus += (long) (100*number);
				}
				else if (i == 94) {
					latestLoginBonus += (long) (1*number);
				}
				if (i>=90 && i<=94)  Log.e("!!!", "!!! <"+i+"> "+number);
				
				if (i == 95) leftSlotGames = number;
	    		
    		}catch(Exception e) {
    			break;
	   		}
    	}
    	// All three times are held in milliseconds after loading.
    	accessTime *= 1000; // 秒からミリ秒へ
    	latestLoginBonus *= 1000; // 秒からミリ秒へ
    	compTime *= 1000; // 秒からミリ秒へ
    	Log.e("MainActivity.loadData", "accessTime : "+accessTime);
    	Log.e("MainActivity.loadData", "latestLoginBonus : "+latestLoginBonus);
    	
		Items.getGoldInfo(gold);
		Log.w("Otsu4Activity.loadData", "+++ ++ eventLV : "+eventLevel);
		Log.w("Otsu4Activity.loadData", "+++ ++ random : "+randomBySaveData);
		
		int num = Items.list[259];
		// An event level of 0 or below is replaced by the value of Items.list[294].
		if (eventLevel <= 0) {
			eventLevel = Items.list[294];
		}
		Log.w("load/////////////////////", "restNumber : "+num);
	}
	
	// 最終アクセスが最も新しいファイル番号を返す
	private static int getLatestAccessFile() {
		// aTime holds each slot's access time in seconds, rebuilt from slots 80 to 84; a slot
		// without a file keeps 0.
		int fileNum = -1;
		int[] aTime = new int[SENUMBER+1];
		for (int h = 0; h < SENUMBER+1; h++) {
			String arg = "";
			int number;
			aTime[h] = 0;
			try{
				arg = getSaveData2Sp(h);
    			
    			Log.e("%%%%%%%%%%%%%%%", h+"arg:"+arg);
			} catch(Exception e) {
			}
	    	if (arg.length() > 0) {
		    	for (int i = 80; i < 85; i++) {
		    		number = 200;
		    		try{
		    			char ch = arg.charAt(i);
		        		number = (int) ch;
		    		}catch(Exception e) {
			   		}
		    		number = number-200;
		    		
		    		if (i == 80) {
						aTime[h] += 100000000*number;
					} else if (i == 81) {
						aTime[h] += 1000000*number;
					}
					else if (i == 82) {
						aTime[h] += 10000*number;
					}
					else if (i == 83) {
						aTime[h] += 100*number;
					}
					else if (i == 84) {
						aTime[h] += 1*number;
					}
		    		
		    	}
	    	}
		}
    	// 最も数値が大きいもの
		for (int i = 0; i < SENUMBER+1; i++) {
			int time = aTime[i];
			Log.e("$$$$$$$$$$$", "$$$ aTime["+i+"] "+time);
			// A slot wins when its time is at least every other slot's, so the first slot holding
			// the maximum is returned. For example, times {5, 9, 9} give slot 1, and three empty
			// slots give 0.
			int win = 0;
			for (int j = 0; j < SENUMBER+1; j++) {
				if (time >= aTime[j])  win++;
			}
			if (win >= SENUMBER+1) {
				fileNum = i;
				break;
			}
		}
		return fileNum;
	}
	
	public static void onBackField() {
		backField = true;
	}
	
	public static void offBackField() {
		backField = false;
	}
	
	public static void onStatusViewDraw() {
		statusViewDrawing = true;
	}
	
	public static void offStatusViewDraw() {
		statusViewDrawing = false;
	}
	
	public static void onConsumablesViewDrawing() {
		consumablesViewDrawing = true;
	}
	
	public static void offConsumablesViewDrawing() {
		consumablesViewDrawing = false;
	}
	
	public static boolean[] pass;
	public static boolean buyPass(int level) {
		// Returns whether the pass at this level was already bought and marks it bought. For
		// example, the first call for level 2 returns false and the second returns true.
		boolean p = pass[level];
		pass[level] = true;
		return p;
	}
	
	public static void changeMasterVolume(int vol) {
		// Sets baseVolume directly; this differs from changeMaster, which queues a step for
		// onTick.
		baseVolume = vol;
	}
	
	public static void changeSeVolume(int vol) {
		seVolLevel = vol;
	}
	
	public static void downOtsuRanking() {
		// The ranking change is applied on the next tick.
		downOtsuRanking = true;
	}
	
	private static void showDialog(Activity activity, String title, String text) {
		// Resetting dialogTime makes onTick show the dialog again only after 150 s.
		dialogTime = System.currentTimeMillis();
		AlertDialog.Builder ad=new AlertDialog.Builder(activity);
		ad.setTitle(title);
		ad.setMessage(text);
		ad.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int whichButton){ 
				// YES confirms the restart: start may then proceed, and onTick hides the continue
				// button.
				activity.setResult(RESULT_OK);
				nextDialog = true;
				reStartGo = true;
			}
		});
		ad.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				activity.setResult(RESULT_CANCELED);
				nextDialog = false;
				reStartGo = false;
			}
		});
		ad.create();//ダイアログを作成
		try{
			ad.show();//表示
		}catch (Exception e) {
		}
	}
	
	private static void showDialog2(Activity activity, String title, String text) {
		dialogTime = System.currentTimeMillis();
		AlertDialog.Builder ad=new AlertDialog.Builder(activity);
		ad.setTitle(title);
		ad.setMessage(text);
		ad.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int whichButton){ 
				activity.setResult(RESULT_OK);
				String str = "\u00d7\u00c8\u0165\u0122\u015d\u00d6\u01c2\u01c7\u01c8\u00c8\u00c8\u00c8\u0173\u0122\u014a\u00dd\u01c2\u01c7\u01c8\u00c8\u00c8\u00c8\u00c8\u00c8\u00c8\u00c8\u00c8\u00c8\u00c8\u00c8\u00c8\u00c8\u00ea\u00da\u00fa\u00de\u00d8\u00d3\u00f0\u00e4\u00fd\u00dd\u00c8\u00d1\u00de\u00d6\u00fd\u00d8\u00ec\u00ee\u00c8\u00cd\u00c8\u00c8\u00c8\u00c8\u00c8\u00c8\u00c8\u00c8\u00c8\u00c8\u00c8\u00c8\u00c8\u00c8\u00c9\u00c8\u00c8\u00c8\u00c8\u00c9\u00d3\u00c8\u00c8\u00c8\u00c8\u00c8\u00c8\u00c8";
				String fileName = "";
				// The fixed state goes to the current slot's savedata2 file and the short string
				// to its savedata file; the message tells the player to quit the app afterwards.
				if (cbCounter%4 == 0) {
					fileName = "savedata2";
				} else if (cbCounter%4 == 1) {
					fileName = "savedata2_sec";
				} else if (cbCounter%4 == 2) {
					fileName = "savedata2_thi";
				}
				try{
					str2file(str, fileName);
				}catch (Exception e) {
				}
				str = "rretdevj\u04d3sgetehtge";
				fileName = "";
				if (cbCounter%4 == 0) {
					fileName = "savedata";
				} else if (cbCounter%4 == 1) {
					fileName = "savedata_sec";
				} else if (cbCounter%4 == 2) {
					fileName = "savedata_thi";
				}
				try{
					str2file(str, fileName);
				}catch (Exception e) {
				}
			}
		});
		ad.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				activity.setResult(RESULT_CANCELED);
			}
		});
		ad.create();
		try{
			ad.show();//表示
		}catch (Exception e) {
		}
	}
	
	protected static void resetOperationTime() {
		// Lets other screens count as activity, which delays clearing the keep-screen-on flag.
		noOperation = 0;
	}
	
	public static void changeMaster(int vol) {
		// Accumulates volume steps; onTick applies one step in the sign's direction and then
		// resets the sum.
		changeMasterVolume += vol;
	}
	
	public static void loadFromRoomAct() {
		// Reloads the current slot for RoomAct, with the same error handling as onCreate.
		String data = getSaveData1();
		String data2 = getSaveData2();
		
		try {
			new Items(data, data2);
			dataLoadSuccess = true;
		} catch (Exception e) {
			Log.e("!!! Otsu4Activity ###Exception!!!", "Items(data, data2): "+e);
	     }
		loadData(data2);
	}
	
	public static void reset_setClassNameS() {
		// The next tick finishes this activity, and onPause then opens nothing.
		suicideOrder = true;
		setClassNameS = null;
	}
	
	private static String getSaveData1() {
		// Slot 3 and any read error give an empty string.
		String data = "";
		try {
			if (cbCounter%4 == 0) {
				data = file2str("savedata");
			} else if (cbCounter%4 == 1) {
				data = file2str("savedata_sec");
			} else if (cbCounter%4 == 2) {
				data = file2str("savedata_thi");
			}
			Log.e("Otsu4Activity", "savedata: "+data);
		} catch (Exception e) {
			Log.e("!!! Otsu4Activity ###Exception!!!", "data: "+e);
	     }
		return data;
	}
	
	private static String getSaveData2() {
		String data2 = "";
		try {
			if (cbCounter%4 == 0) {
				data2 = file2str("savedata2");
			} else if (cbCounter%4 == 1) {
				data2 = file2str("savedata2_sec");
			} else if (cbCounter%4 == 2) {
				data2 = file2str("savedata2_thi");
			}
			Log.e("Otsu4Activity", "savedata2: "+data2);
		} catch (Exception e) {
			Log.e("!!! Otsu4Activity ###Exception!!!", "data: "+e);
	     }
		return data2;
	}
	
	// FILE指定
	private static String getSaveData2Sp(int file) {
		// Reads savedata2 for an explicit slot from 0 to 2 instead of cbCounter; other numbers or
		// read errors give an empty string.
		String data2 = "";
		try {
			if (file == 0) {
				data2 = file2str("savedata2");
			} else if (file == 1) {
				data2 = file2str("savedata2_sec");
			} else if (file == 2) {
				data2 = file2str("savedata2_thi");
			}
			Log.e("Otsu4Activity", "savedata2: "+data2);
		} catch (Exception e) {
			Log.e("!!! Otsu4Activity ###Exception!!!", "data: "+e);
	     }
		return data2;
	}
	
	/**
	 * Cardのbitmapを返す
	 */
	public Bitmap getCardPlaysBitmap(int n, Context loContext) {
		// Returns a cached card bitmap: n below 100 indexes cardPlaysBit, and n of 100 or more
		// indexes cardPlaysBitMon at n - 100. If that lookup yields nothing, both caches are
		// rebuilt and the lookup is made again.
		Resources res = loContext.getResources();
		
		Bitmap bmp = null;
		boolean catchDo = false;
		Log.e("#####################", ",,, n : "+n);
		try{
		if (n < 100)  {
			bmp = cardPlaysBit[n];
		} else {
			bmp = cardPlaysBitMon[n-100];
		}
		Log.i("$$$$$$$$$$$$$", "try@@@@@@@@@@@@@@@@@@@@@@@");
		} catch(Exception e) {
		}
		if (bmp == null)  catchDo = true;
		if (catchDo) {
			cardPlaysBit = new Bitmap[7];
			for (int i = 0; i < 7; i++) {
				bmp = null;
				switch(i) {
				case 0 : bmp = BitmapFactory.decodeResource(res, R.drawable.background); break; // 背景
				case 1 : bmp = BitmapFactory.decodeResource(res, R.drawable.c3x3_back); break;
				case 2 : bmp = BitmapFactory.decodeResource(res, R.drawable.c_card_side); break;
				case 3 : bmp = BitmapFactory.decodeResource(res, R.drawable.c3x3_black); break;
				case 4 : bmp = BitmapFactory.decodeResource(res, R.drawable.card_touch); break;
				case 5 : bmp = BitmapFactory.decodeResource(res, R.drawable.card_touch2); break;
				case 6 : bmp = BitmapFactory.decodeResource(res, R.drawable.card_touch3); break;
				}
				cardPlaysBit[i] = bmp;
			}
		
			int monNum = 20;
			cardPlaysBitMon = new Bitmap[monNum];
			for (int i = 0; i < monNum; i++) {
				bmp = null;
				// Only indices that are keys of ChooseCardVersion.cardPatternEight are decoded;
				// the rest stay null.
				boolean ok = ChooseCardVersion.cardPatternEight.containsKey(i);
				if (ok) {
					switch(i) {
					case 1 : bmp = BitmapFactory.decodeResource(res, R.drawable.c3x3_a); break;
					case 2 : bmp = BitmapFactory.decodeResource(res, R.drawable.c3x3_ax); break;
					case 3 : bmp = BitmapFactory.decodeResource(res, R.drawable.c3x3_b); break;
					case 4 : bmp = BitmapFactory.decodeResource(res, R.drawable.c3x3_c); break;
					case 5 : bmp = BitmapFactory.decodeResource(res, R.drawable.c3x3_ca); break;
					case 6 : bmp = BitmapFactory.decodeResource(res, R.drawable.c3x3_ds); break;
					case 7 : bmp = BitmapFactory.decodeResource(res, R.drawable.c3x3_fs); break;
					case 8 : bmp = BitmapFactory.decodeResource(res, R.drawable.c3x3_g); break;
					case 9 : bmp = BitmapFactory.decodeResource(res, R.drawable.c3x3_gp); break;
					case 10: bmp = BitmapFactory.decodeResource(res, R.drawable.c3x3_j); break;
					case 11: bmp = BitmapFactory.decodeResource(res, R.drawable.c3x3_je); break;
					case 12: bmp = BitmapFactory.decodeResource(res, R.drawable.c3x3_jok); break;
					case 13: bmp = BitmapFactory.decodeResource(res, R.drawable.c3x3_k); break;
					case 14: bmp = BitmapFactory.decodeResource(res, R.drawable.c3x3_m); break;
					case 15: bmp = BitmapFactory.decodeResource(res, R.drawable.c3x3_q); break;
					case 16: bmp = BitmapFactory.decodeResource(res, R.drawable.c3x3_s); break;
					case 17: bmp = BitmapFactory.decodeResource(res, R.drawable.c3x3_sp); break;
					case 18: bmp = BitmapFactory.decodeResource(res, R.drawable.c3x3_sw); break;
					case 19: bmp = BitmapFactory.decodeResource(res, R.drawable.c3x3_t); break;
					}
				}
				cardPlaysBitMon[i] = bmp;
			}
			try{
				if (n < 100)  bmp = cardPlaysBit[n];
				else  bmp = cardPlaysBitMon[n-100];
			} catch(Exception e) {
			}
		}
		return bmp;
	}
	
	// 戦闘・マップ・ルームの音量を揃える
	public static void setVolumeByKey(int volume) {
		// The new level is copied to BattleAct, MapAct and RoomAct so that all of them restore the
		// same volume.
		orijinalMV = volume;
		Log.e("MainActivity.", "MA.setVokumeByKey("+volume+")");
		Log.e("MainActivity.", "+++ +++ +++\t\t\torijinalMV : "+orijinalMV);
		BattleAct.setOrijinalMV(orijinalMV);
		MapAct.setOrijinalMV(orijinalMV);
		RoomAct.setOrijinalMV(orijinalMV);
	}
	
	public static void setMasterVolume() {
		// Takes the current orijinalMV as the level that onUserLeaveHint restores.
		masterVolume = orijinalMV;
	}
	
	public static long compTime;
	public static void recordCompTime(int time, int new_comp, int classID) {
		// time is in seconds and is stored as milliseconds. comp changes only for a positive
		// new_comp, and classID is used only for logging. The data is saved at once.
		compTime = (long)time;
		if (new_comp > 0)  comp = new_comp;
		String c = "";
		if (classID == 0)  c = "RoomAct";
		if (classID == 1)  c = "RandomMapEditor";
		if (classID == 2)  c = "MapAct";
		long nowtime = System.currentTimeMillis()/1000;
		Log.e(">>> currentTime:"+nowtime, ">>> from:"+c+" / time:"+time+" / new_comp:"+new_comp);
		compTime = compTime*1000;
		saveData();
	}
	
	public static int comp;

	public static void recordLatestLoginBonus() {
		// Stores the current time and saves it; the continue button grants the next bonus only
		// more than 82,800 s after this.
		latestLoginBonus = System.currentTimeMillis();
		Log.e("Main.recordLatestLoginBonus()", "*** latest..."+latestLoginBonus);
		saveData();
	}
	
	public static void setAutoContinue() {
		autoContinue = true;
	}
	
	public static void changeLeftSlotGames(int n) {
		// Adds n and caps the result at 10; there is no lower bound.
		leftSlotGames += n;
		if (leftSlotGames > 10)  leftSlotGames = 10;
	}
	
	// 命中率の確認
	private static int testHitOrMiss(int atk, int def) {
		// A trace for atk 40 and def 30: the rate 1.33 gives 85, which atk below 45 lowers to 67.
		// The rate of 1 or more subtracts def/2 = 15, with a high-defence extra of 0, leaving 52.
		// For atk 10 and def 200, the result 15 − 3×16 is raised to the floor of 5.
		if (atk < 1)  atk = 1;
		if (def < 1)  def = 1;
		float atkf = (float)atk;
		float deff = (float)def;
		float rate = atkf/deff;
		
		int hitR = 0; //最終命中率
		if (rate < 0.25f)  hitR = 15;
		if (rate >= 0.25f && rate < 0.5f)  hitR = 30;
		if (rate >= 0.5f && rate < 0.7f)  hitR = 50;
		if (rate >= 0.7f && rate < 1f)  hitR = 60;
		if (rate >= 1f && rate < 1.5f)  hitR = 85;
		if (rate >= 1.5f)  hitR = 95;
		if (atk < 55 && hitR >= 90)  hitR = 82;
		if (atk < 45 && hitR >= 75)  hitR = 67;
		if (atk < 35 && hitR >= 60)  hitR = 52;
		if (atk < 25 && hitR >= 50)  hitR = 37;
		if (rate >= 1f) {
			int miss = def/2;
			if (miss > 18)  miss = 18;
			
			int highmiss = (def-36)/3;
			if (highmiss < 0)  highmiss = 0;
			else if (highmiss > 7)  highmiss = 7;
			
			miss = miss+highmiss;
			
			hitR -= miss;
			
		}
		int value = (def-atk)/50;
		if (value > 0)  hitR -= (value*16);
		if (hitR < 5)  hitR = 5;
		
		return hitR;
	}
	
	public static void plusCountB() {
		// Counts battles; onStop adds ten times this count to the reported event value during the
		// prologue.
		battleCount++;
	}
  
}
