/*
 * Runs one battle screen as an Android activity, driven by a handler that calls onTick about every
 * 100 ms. onCreate resets the shared battle state and loads sound, and onResume starts the tick
 * loop. Each tick reschedules itself, plays any queued sound, counts timers down, fires the queued
 * attacks and magic, shows prompts or a quiz question, and leaves the screen when finishThisAct
 * reaches zero. Static methods such as setMusicPlay, setQuestionTime, finishQuestionTime and
 * setFTA are called from other classes, and they mostly set static fields that the next tick
 * reads. onPause and onStop null the handler field, which stops the loop.
 */
package zenvaria.game.ddd.battle;

import android.app.Activity;
import android.content.Context;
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
import android.widget.TextView;

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.R;
import zenvaria.game.ddd.StableStatus;
import zenvaria.game.ddd.items.Items;
import zenvaria.game.ddd.map.EventFieldView;
import zenvaria.game.ddd.map.FieldView;
import zenvaria.game.ddd.map.MapAct;
import zenvaria.game.ddd.map.RandomMapEditor;
import zenvaria.game.ddd.questions.Basic;
import zenvaria.game.ddd.questions.ChooseCardVersion;
import zenvaria.game.ddd.room.RoomAct;

/**
 * Nearly all battle state is static, so it outlives the instance and carries into the next battle
 * unless onCreate resets it through setDefault; mActivity points at the most recently created
 * instance.
 */
public class BattleAct extends Activity {
	private BattleView bv;
	private BattleViewFront bvf;
	private BattleQuestionView bqv;
	private TextView tex1;
	private TextView tex2;
	/**
	 * Ticks left for an item-use effect, set by setIU and lowered by one on every tick.
	 */
	protected static int itemUse;

	/**
	 * Size of seID; onCreate loads only index 0.
	 */
	static final int SENUMBER = 3;

	/**
	 * Sound ids returned by sp.load; seID[0] holds the critical-hit sound.
	 */
	public static int[] seID;

	/**
	 * Effect pool opened on the music stream or the alarm stream depending on seVolLevel, and
	 * released in onDestroy.
	 */
	public static SoundPool sp;

	/**
	 * Looping battle music; the win or run-away jingle replaces it when those sounds are queued.
	 */
	MediaPlayer bgm;

	/**
	 * handleC counts ordinary ticks since the battle began, keys reservationsHM and times the
	 * tutorials; questionTime counts question ticks (100 from setQuestionTime, -7 after a right
	 * answer) toward zero; questionTimeAfter, handleM1 and damageG are short counters that setters
	 * raise and ticks lower.
	 */
	public static int
	handleC, questionTime, questionTimeAfter, handleM1 , damageG;
	/**
	 * Snapshot of handleC that the tutorial steps measure from; -999 is stored when a tutorial
	 * starts, so the relative checks cannot fire until setHandleTut or the 10080 step stores a
	 * real tick.
	 */
	public static int handleTut;
	public static boolean eyesSelector = false;
	/**
	 * Wall-clock time in ms at which the current question began.
	 */
	public static long qStartTime = 0;
	private static int critical;
	/**
	 * Music stream volume set when the battle music started.
	 */
	private static int battleMVolume;
	/**
	 * The player's alarm volume, saved in onResume and given back in onPause.
	 */
	private static int orijinalAlarmVol;
	private static int streamID;
	/**
	 * Magic kind (the tens and hundreds digits of a reservation) of the last magic command that
	 * fired.
	 */
	public static int latestActionMagic = 0;
	public static int initial_volume;
	/**
	 * DEFAULT and the four menu codes below are compared with BattleViewFront.yLevel / 2 to pick
	 * the prompt and selectMode.
	 */
	public static final int DEFAULT = 0;
	public static final int FIGHT=3 , MAGIC = 4 , DEFENSE=5 ,  ITEM=6;
	/**
	 * True while a move is playing; eyesSelTrue clears it and turnOff sets it, and while it is set
	 * the target name and prompt stay hidden.
	 */
	public static boolean movingP = false ;
	public static int selectMode = 0;
	/**
	 * Slot index, 3 to 7, of the enemy the player last touched.
	 */
	public static int eTarget;
	public static boolean seeTarget = false ;
	/**
	 * -1 while the battle runs, a positive count of ticks to wait before leaving, and 0 to leave
	 * on this tick; onPause treats -1 as leaving without a result.
	 */
	public static int finishThisAct;
	/**
	 * Class name of the activity started when the battle ends.
	 */
	private static String classN;
	/**
	 * Question text shown in tex2 during question time.
	 */
	private static String qstr;
	/**
	 * Set once a question has been picked for the current question phase, so it is picked only
	 * once; every ordinary tick clears it.
	 */
	private static boolean qtStart ;
	/**
	 * When true, the normal tick period doubles from 100 ms to 200 ms.
	 */
	private static boolean system_round_changer;
	/**
	 * Tick count at which the first tutorial moves to step 10030.
	 */
	public final static int FIRST_SLEEP = 150;
	/**
	 * True until the battle music has started, so the music is created only once.
	 */
	private static boolean bgmInitial;
	/**
	 * Knockout sounds still to play, one per tick.
	 */
	private static int knockDown;
	/**
	 * handleC / 100, capped at 7.
	 */
	public static int magicLV;
	/**
	 * Recomputed each tick while the whole party is alive; when any party member is down it keeps
	 * its last value.
	 */
	public static boolean easyBattle;
	protected static boolean runAway;

	/**
	 * Code of the one queued sound, 0 when none: 101 to 499 are effect sounds, above 500 are event
	 * sounds and jingles.
	 */
	private static int shortMusicPlay;
	/**
	 * Ticks without input, reset by resetOperationTime; onPause sets it to -200, which gives 200
	 * extra ticks before the screen may turn off.
	 */
	private static int noOperation = 0;
	/**
	 * Normal tick period in milliseconds.
	 */
	public final static int SYSTEM_ROUND = 100;
	/**
	 * Context used by the static-free intent code in onTick, pointing at the latest created
	 * battle.
	 */
	private static Activity mActivity;
	/**
	 * Time of the last defeat, used by onPause to tell whether the screen closes within 20 s of a
	 * defeat.
	 */
	public static long defeatTime;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView, or the call throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.battle_layout);
		Log.w("***BattleAct", "---onCreate");
		mActivity = this;
		// Marks the battle as running; setFTA or the end-of-game check later give it a value other
		// than -1.
		finishThisAct = -1;

		itemUse = 0;
		qstr = "";
		system_round_changer = false;
		classN = "";

		bv = (BattleView) findViewById(R.id.bv);
		bvf = (BattleViewFront) findViewById(R.id.bvf);
		bqv = (BattleQuestionView) findViewById(R.id.bqv);
		tex1 = (TextView) findViewById(R.id.bvf_text);
		tex2 = (TextView) findViewById(R.id.bvf_text2);

		bv.setVisibility(View.VISIBLE);
		bvf.setVisibility(View.VISIBLE);
		bqv.setVisibility(View.VISIBLE);
		tex1.setVisibility(View.VISIBLE);
		tex2.setVisibility(View.VISIBLE);

		// Static state survives from the previous battle, so the counters and the menu fields of
		// BattleViewFront are reset before the first tick.
		setDefault();
		CommandReceiver.setHM();
		ChooseCardVersion.makePairs();

		bgmInitial = true;
		critical = 0 ;
		// With sound off the battle music is never created.
		if(!MainActivity.sound) bgmInitial = false;

		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// At level 0 effects share the music stream; any higher level uses the alarm stream, whose
		// volume onResume sets.
		if( MainActivity.seVolLevel == 0){
			sp = new SoundPool(8,AudioManager.STREAM_MUSIC, 0);
		}else{
			sp = new SoundPool(8,AudioManager.STREAM_ALARM, 0);
		}
		seID = new int[SENUMBER];
		seID[0] = sp.load(this, R.raw.critical, 1);
		// Cleared here; setFTAbyRunAway sets it when the party escapes.
		runAway = false;
	}

	@Override
	public void onResume(){
		super.onResume();
		tickHandler = new TickHandler();
		tickHandler.sleep(0);
		handleC = 0 ;
		initial_volume = MainActivity.orijinalMV;
		// Effects above level 0 play on the alarm stream at the level's volume, as on the map,
		// and onPause gives the player's alarm volume back.
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		orijinalAlarmVol = am.getStreamVolume(AudioManager.STREAM_ALARM);
		// For example, with a maximum alarm volume of 7, level 1 gives 7 / 2 - 1 = 2 and level 2
		// gives 7 / 1 - 1 = 6.
		if(MainActivity.seVolLevel > 0) am.setStreamVolume(AudioManager.STREAM_ALARM, am.getStreamMaxVolume(AudioManager.STREAM_ALARM)/(3 - MainActivity.seVolLevel) - 1, 0);
		Log.e("BattleAct.onResume()", "*** initial_volume : "+ initial_volume);	
	}

	@Override
	public void onUserLeaveHint() {
		finish();
		int volume = MainActivity.masterVolume;
		if(initial_volume > 0) {
			volume = initial_volume;
		}
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		am.setStreamVolume(AudioManager.STREAM_MUSIC,volume, 0);
	}

	@Override
	public void onPause(){
		super.onPause();
		// Both stop calls sit in one try, so a bgm that was never created throws and also skips
		// the SoundPool stop.
		try{
			bgm.stop();
			sp.stop(streamID);

		}catch(Exception e){}
		((AudioManager) getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_ALARM, orijinalAlarmVol, 0);
		// handleMessage checks this field, so a tick already queued does nothing and the loop
		// ends.
		tickHandler = null;
		finish();
		noOperation = -200;

		try{
			bvf.setVisibility(View.GONE);
			bqv.setVisibility(View.GONE);
			tex1.setVisibility(View.GONE);
			tex2.setVisibility(View.GONE);
		}catch(Exception e){}

		// A pause within 20 s of a defeat counts as that defeat's exit: the time is refreshed and
		// the map timer reset.
		if(System.currentTimeMillis() - defeatTime < 20000) {
			defeatTime = System.currentTimeMillis();
			MapAct.resetTime();
		}
		Log.w( "---", "@@@ @@@ @@@ @@@ @@@");
		Log.w( "---", "@@@ @@@ @@@ @@@ @@@ @@@");
		Log.w( "---", "@@@ @@@ @@@ @@@ @@@ @@@ @@@");
		Log.w( "---", "@@@ @@@ @@@ @@@ @@@ @@@ @@@ @@@");
		Log.w( "---", "@@@ @@@ @@@ @@@ @@@ @@@ @@@ @@@ @@@");
		Log.w( "---", "@@@ @@@ @@@ @@@ @@@ @@@ @@@ @@@ @@@ @@@");

		// Still -1 means no battle result was set, so the player is sent back to MainActivity with
		// request code 777.
		if(finishThisAct == -1) {
			try {
				Intent intent = new Intent();
				intent.setClassName(this, "zenvaria.game.ddd.MainActivity");
				Bundle bundle = new Bundle();
				intent.putExtras(bundle);
				startActivityForResult(intent, 777);
				defeatTime = System.currentTimeMillis();
				MapAct.resetTime();
				
			}catch(Exception e){}
		}


		// The views are dropped here, and a later onTick on this instance would fail when it
		// touches them.
		bv = null;
		bvf = null;
		bqv = null;
		tex1 = null;
		tex2 = null;
	}
	@Override
	public void onStop(){
		super.onStop();
		tickHandler = null;		
		finish();		
	}
	@Override
	public void onDestroy(){
		super.onDestroy();
		try{
			bgm.release();
			bgm = null;
		}catch(Exception e){}
		try{
			sp.release();
		}catch(Exception e){}
	}

	/**
	 * Puts the tick counters, selection flags and BattleViewFront menu fields back to their start
	 * values and rebuilds TemporaryStatus; onCreate calls it before any tick.
	 */
	public static void setDefault(){
		finishThisAct = -1;
		handleC = 0;
		handleM1 = 0; 
		damageG = 0; 
		questionTime = 0 ; 
		questionTimeAfter = 0;
		eyesSelector = false ;
		movingP = false;
		selectMode = DEFAULT;
		BattleViewFront.touchP = 0;
		BattleViewFront.yLevel = 0;
		BattleViewFront.marker001 = false;
		BattleViewFront.select_magic = 0;
		BattleViewFront.select_m = "";
		BattleViewFront.select_m_type = 0;
		BattleViewFront.select_AofQuestion = 0;
		TemporaryStatus.makeStatus();

	}
	/**
	 * One game tick: it reschedules itself, handles sound, counts timers, and then runs either the
	 * battle step or the question step before checking for the end of the battle and the
	 * tutorials.
	 */
	public void onTick(){
		// Period example: 100 ms normally, 200 ms with system_round_changer, and 90 ms whenever a
		// question is running, since that check comes last.
		int system_round = BattleAct.SYSTEM_ROUND;
		if(system_round_changer) system_round = system_round*2 ;
		if(questionTime > 0){
			system_round = 90;
		}
		// The next tick is queued before the work, so the delay starts now rather than after this
		// tick's work.
		if(tickHandler!= null)tickHandler.sleep(system_round);


		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		AudioManager am2short = (AudioManager) getSystemService(Context.AUDIO_SERVICE);


		noOperation++ ;
		// let the screen turn off after a long time without input
		if(noOperation > 2250)getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Every 10th tick the current music stream volume goes to MainActivity, so volume-key
		// changes are picked up.
		if(noOperation % 10 == 0){
			AudioManager am1 = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			int system_MV_value  = am1.getStreamVolume(AudioManager.STREAM_MUSIC);
			MainActivity.setVolumeByKey(system_MV_value);
		}

		if(TemporaryStatus.battleTutNum >= 10000) {
			Log.e("@@@", "``` @@@ battleTutNum " +TemporaryStatus.battleTutNum);
		}



		// Creates the battle music once. bgmInitial stays true if start throws, so the next tick
		// tries again.
		if(MainActivity.sound && bgmInitial){
			int volume = MainActivity.masterVolume;

			if(bgm != null) bgm.release();
			bgm = MediaPlayer.create( this, R.raw.battle );
			// The value from setPlayNumber is added to masterVolume before the stream volume is
			// set.
			volume += MainActivity.setPlayNumber(1);
			// Event level without its thousands, for example 2515 becomes 515, which falls in 511
			// to 529 and picks the second battle track.
			int lowE = MainActivity.eventLevel % 1000;

			if(MainActivity.eventLevel == 1017 && MapAct.ax == 0 && MapAct.ay == 0) {
				if(bgm != null) bgm.release();
				bgm = MediaPlayer.create( this, R.raw.battle2 );
				volume += MainActivity.setPlayNumber(2);
			}
			if(lowE > 510 && lowE < 530) {
				if(bgm != null) bgm.release();
				bgm = MediaPlayer.create( this, R.raw.battle2 );
				volume += MainActivity.setPlayNumber(2);
			}
			if(EventFieldView.flagE == 15010){
				if(bgm != null) bgm.release();
				bgm = MediaPlayer.create( this, R.raw.battle2 );
				volume += MainActivity.setPlayNumber(2);
			}

			// Every track choice adds its own setPlayNumber value, so the final volume depends on
			// how many of the three conditions matched.
			am.setStreamVolume(AudioManager.STREAM_MUSIC,volume, 0);
			battleMVolume  = volume;

			try{
				bgm.setLooping(true);
				bgm.start();
				bgmInitial=false;
			}catch(Exception e){}		    
		}


		// Effect sounds; a code not in the switch leaves shortBgm null, the setLooping call throws
		// into the catch, and the code is still cleared below.
		if(MainActivity.sound && shortMusicPlay > 100 && shortMusicPlay < 500){
			try{
				MediaPlayer shortBgm = null;
				int volume = MainActivity.orijinalMV;
				switch(shortMusicPlay){
				case 301:shortBgm = MediaPlayer.create( this, R.raw.clash);break;
				case 302:shortBgm = MediaPlayer.create( this, R.raw.atk_enemy);break;
				case 445:shortBgm = MediaPlayer.create( this, R.raw.bluemagic);break;
				case 446:shortBgm = MediaPlayer.create( this, R.raw.fire);break;
				case 448:shortBgm = MediaPlayer.create( this, R.raw.yellowmagic);break;
				case 457:shortBgm = MediaPlayer.create( this, R.raw.bomb);break;

				case 452:shortBgm = MediaPlayer.create( this, R.raw.killswitch);break;
				case 459:shortBgm = MediaPlayer.create( this, R.raw.lv5final);break;
				case 467:shortBgm = MediaPlayer.create( this, R.raw.lightning2);break;
				case 464:shortBgm = MediaPlayer.create( this, R.raw.spark);break;
				case 492:shortBgm = MediaPlayer.create( this, R.raw.monster_scream);break;
				case 477:shortBgm = MediaPlayer.create( this, R.raw.monster_scream02);break;
				case 478:shortBgm = MediaPlayer.create( this, R.raw.sngle_atk_skill);break;
				case 499:shortBgm = MediaPlayer.create( this, R.raw.monster_skill01);break;
				case 494:shortBgm = MediaPlayer.create( this, R.raw.dark);break;
				case 496:shortBgm = MediaPlayer.create( this, R.raw.exhausted);break;
				case 498:shortBgm = MediaPlayer.create( this, R.raw.slow);break;
				}

				shortBgm.setLooping(false);
				// Each short player frees itself on completion, since no reference to it is kept
				// once this tick ends.
				releaseOnCompletion(shortBgm);
				shortBgm.start();
			}catch(Exception e){}
			shortMusicPlay  = 0;
		}



		// Event sounds: 777 and 888 replace the battle music with a one-shot jingle (imp), and
		// every other listed code plays through a short player.
		if(MainActivity.sound && shortMusicPlay > 500){
			try{
				MediaPlayer shortBgm = null;
				int volume = MainActivity.orijinalMV;
				boolean imp = false;
				switch(shortMusicPlay){
				case 551:shortBgm = MediaPlayer.create( this, R.raw.critical);break;
				case 555:shortBgm = MediaPlayer.create( this, R.raw.knockout);break;
				case 552:
				shortBgm = MediaPlayer.create( this, R.raw.critical);shortMusicPlay =551;break;
				case 777:
					bgm.release();
					bgm = MediaPlayer.create( this, R.raw.new_se_01battle_win);
					imp = true;
					break;
				case 1000:shortBgm = MediaPlayer.create( this, R.raw.defeat_sound);break;
				case 666:shortBgm = MediaPlayer.create( this, R.raw.reinforcement);break;
				case 669:shortBgm = MediaPlayer.create( this, R.raw.se09_05);break;
				case 600:shortBgm = MediaPlayer.create( this, R.raw.se09_01);break;
				case 888:
					bgm.release();
					bgm = MediaPlayer.create( this, R.raw.runaway);
					imp = true;
					break;
				case 1777:shortBgm = MediaPlayer.create( this, R.raw.se09_03);break;
				case 999:shortBgm = MediaPlayer.create( this, R.raw.critical);shortMusicPlay = 552;     
				break;

				}

				// Event sounds play at the player's original music volume rather than the battle
				// volume.
				am2short.setStreamVolume(AudioManager.STREAM_MUSIC,volume, 0);

				if(imp){
					bgm.setLooping(false);
					bgm.start();
				}else{
					shortBgm.setLooping(false);
					releaseOnCompletion(shortBgm);
					shortBgm.start();
				}

			}catch(Exception e){}

			// 999 -> 552 -> 551 plays the critical sound over several ticks
			if(shortMusicPlay != 552)shortMusicPlay = 0;
		}

		// setMusicPlay(555) raises this count, so the knockout sound plays once per tick until the
		// count is used up.
		if(knockDown > 0){
			try{
				int volume = MainActivity.orijinalMV;

				MediaPlayer shortBgm4 = MediaPlayer.create( this, R.raw.knockout);

				am2short.setStreamVolume(AudioManager.STREAM_MUSIC,volume, 0);
				shortBgm4.setLooping(false);
				releaseOnCompletion(shortBgm4);
				shortBgm4.start();
			}catch(Exception e){}

			knockDown-- ;
		}


		// questionTime moves one step toward zero from either side, so the -7 stored after a right
		// answer returns to 0 in seven ticks.
		if(questionTime > 0 )questionTime--;
		if(questionTime < 0 )questionTime++;

		if(questionTimeAfter > 0)questionTimeAfter -- ;
		if(itemUse > 0 )itemUse-- ;
		// Both battle views are redrawn on every tick; the question view is drawn only while a
		// question runs.
		bv.invalidate();
		bvf.invalidate();
		if( questionTime > 0){
			bqv.setVisibility(View.VISIBLE);
			bqv.invalidate();
		}else{
			bqv.setVisibility(View.INVISIBLE);
		}

		// For example, handleC 350 gives 3, and any value from 700 up gives 7.
		magicLV = handleC/100;
		if(magicLV > 7)magicLV = 7;

		// Enemies use slots 3 to 7: column 3 above 0 counts as present and column 21 above 0
		// counts as alive, while slots 0 to 2 are the party.
		int enemys = 0, liveEnemys = 0;
		for(int i = 3 ; i < 8 ; i++){
			if(TemporaryStatus.int2Array[i][3] > 0)enemys++;
			if(TemporaryStatus.int2Array[i][21] > 0 )liveEnemys++;
		}
		boolean friendShipLive = true;
		for(int i = 0 ; i < 3 ; i++){
			if(TemporaryStatus.int2Array[i][21] <= 0)friendShipLive = false;
		}
		if(friendShipLive){
			// && binds before ||: five enemies with at most three alive, or at least three enemies
			// with at most two alive; for example four enemies with three alive is false, and with
			// two alive it is true.
			if(enemys == 5 &&  liveEnemys <= 3 || enemys >= 3 &&  liveEnemys <= 2){
				easyBattle = true;}
			else{ easyBattle = false;
			}
		}

		CommandReceiver.countDownDeath();

		// The battle step runs only while no question is up, so handleC, and with it the
		// reservation timeline, pauses during a question.
		if( questionTime <= 0) {

			handleC++;
			handleM1--;
			damageG--;
			qtStart = false;
			tex2.setBackgroundColor(Color.argb(0,0,0,0));
			Log.i("BattleAct","$$$ $$$ $$$ $$$ damageG : "+damageG);
			TemporaryStatus.changeStatus();
			// Each combatant's temporary marks decay every tick, and one with column 40 set loses
			// HP each tick until its column 21 reaches -7.
			for(int i = 0 ; i < 8 ; i++){
				TemporaryStatus.downDamaged(i);
				TemporaryStatus.downSupplied(i);
				TemporaryStatus.downSuccessed(i);			
				int breakSt = TemporaryStatus.int2Array[i][40];
				if(breakSt  > 0 && TemporaryStatus.int2Array[i][21] > -7 ) TemporaryStatus.downHP(i);
			}
			Log.i("BattleAct","BattleViewFront.touchP:"+BattleViewFront.touchP );
			seeTarget = false ;
			if(BattleViewFront.marker001 && !movingP){
				try{
					// turn the touched position into the index of a living enemy
					int target = BattleViewFront.touchP;
					boolean contain;
					// Example: with touchP 1, slot 3 dead and slots 4 and 5 alive, target goes 1,
					// 1, 0, -1, stops at j = 2, and eTarget becomes 5, the second living enemy.
					for(int j = 0 ; j < 5 ; j++){
						contain = false;
						if(TemporaryStatus.int2Array[j+3][21] > 0)contain = true;
						if(contain)target--;
						if(target < 0) {
							target = j;
							break;
						}
					}

					eTarget = target + 3;
					String name = TemporaryStatus.charName.get(eTarget) ;
					if(MainActivity.english_mode)name = getEnName(name);
					seeTarget = true ;

					// With the player's column 109 at 10 or more, a fixed status message is shown
					// instead of the enemy name.
					if(TemporaryStatus.int2Array[0][109] >= 10){
						name = "\u6226\u610f\u55aa\u5931\u4e2d";
						if(MainActivity.english_mode)name = "lose the will to fight";
					}
					tex1.setText(name);
				}catch(Exception e){Log.i("BattleAct Exception","@ "+e);Log.i("BattleAct Exception","@@@ eTarget "+eTarget);
				tex1.setText("enemyNum "+TemporaryStatus.enemyNum);
				}
			}else{
				Log.w("BattleAct !!! !!! !!! !!!","BattleViewFront.marker001 : "+ BattleViewFront.marker001);
				Log.w("BattleAct !!! !!! !!! !!!","BattleAct.movingP : "+ movingP);
				tex1.setText("");
			}

			String s = "";
			// The prompt is shown only when the player's wait value, column 25, has reached 1000
			// and the player has no command reserved.
			boolean active = false ; if( TemporaryStatus.int2Array[0][25] >= 1000 && CommandReceiver.reservations[0] == 0) active = true;
			boolean en = false; if(MainActivity.english_mode)en = true;

			// Two yLevel steps per menu entry: yLevel 6 or 7 gives FIGHT, 8 or 9 MAGIC, 10 or 11
			// DEFENSE, 12 or 13 ITEM, and other values leave s empty.
			switch(BattleViewFront.yLevel / 2){
			case BattleAct.FIGHT:
				s = "\u653b\u6483\u5bfe\u8c61\u3092\u9078\u3079\u3000";
				if(en)s = "Choose attack-target";
				selectMode = BattleAct.FIGHT;

				break;
			case BattleAct.MAGIC:
				// An empty select_m, as setDefault stores, shows the choose-magic prompt.
				if(BattleViewFront.select_m == null || BattleViewFront.select_m.length() == 0){
					s = "\u4f7f\u7528\u9b54\u6cd5\u3092\u9078\u3079\u3000";
					if(en)s = "Choose magic";
				}else{
					s =  BattleViewFront.select_m;
				}
				selectMode = BattleAct.MAGIC;
				break;
			case BattleAct.DEFENSE:
				s = "\u9632\u5fa1 " + " / \u56de\u907f\u7387\u30a2\u30c3\u30d7\u3000" ;
				if(en)s = "Defense" + " / + Evasion";
				selectMode = BattleAct.DEFENSE;
				break;	
			case BattleAct.ITEM:
				s = "\u4f7f\u3046\u9053\u5177\u306f\u3069\u308c\uff1f";
				if(en)s = "Choose item";
				selectMode = BattleAct.ITEM;
				break;	
			}

			// When the player is ready and nothing has been selected yet, the generic
			// choose-a-command prompt replaces the menu text.
			if(TemporaryStatus.playerActive && BattleView.selC == 0){
				s = TemporaryStatus.charName.get(0) +"\u306e\u30b3\u30de\u30f3\u30c9\u3092\u9078\u3079";
				if(MainActivity.english_mode)s = "Choose action";
			}

			if(s.length() > 0 && !movingP && active){
				tex2.setText(s);
			}else{
				tex2.setText("");
			}

			// atkMove and magMove hold per-combatant counters: 1 means act on this tick and values
			// above 1 are counted down.
			for(int i = 0 ; i < 8 ; i++){
				int actionAtk = CommandReceiver.atkMove[i];
				int magicAct = CommandReceiver.magMove[i];
				boolean available = true;
				int status = TemporaryStatus.int2Array[i][40] + TemporaryStatus.int2Array[i][104] + TemporaryStatus.int2Array[i][105];
				// An unavailable combatant with a counter of exactly 1 neither acts nor counts
				// down, so the action waits until the status clears.
				if(status > 0 && magicAct  <= 2)available = false ;

				if(actionAtk > 0){
					Log.w("i:"+ i +" ???BattleAct","actionAtk : "+actionAtk);
					if(actionAtk == 1 && available){
						// 1000 stays in place if the equipment lookup fails, and as it is not
						// below 75 the attack then falls to the single-attack path.
						int itemA1 = 1000, itemA2 = 1000;
						boolean blade = false ;
						try{
							itemA1 = StableStatus.int2Array[i][14];
							itemA2 = StableStatus.int2Array[i][15];
							String arm1 = Items.getItemsDataJapaneseOnly(itemA1);
							// The weapon description is searched for either of two fixed markers,
							// and a match makes the attack use the blade flag.
							if(arm1.indexOf("\u4e88\u5099\u6b66\u5668") != -1||arm1.indexOf("\u65ac\u6483\u6b66\u5668") != -1)blade = true;
						}catch(Exception e){}

						// Party members attack once per action, while an enemy's count comes from
						// column 20; two or more gives two actC calls, the first with next true
						// and the second with false.
						int attackNum = 1;
						if(i > 2)attackNum = TemporaryStatus.int2Array[i][20];
						if(attackNum >= 2){
							for(int j = 1; j < 3 ; j++){
								boolean next = true ;
								if(j == 2)next = false;
								Calculator.actC(i, next,blade);
							}
						}else{
							// two weapons equipped: attack once with each
							if(itemA1 < 75 && itemA2 < 75){
								// Both item ids below 75 count as two weapons; before each swing
								// doubleArms stores that weapon's attack, and the second swing
								// also checks the second weapon for the blade markers.
								for(int j = 1; j < 3 ; j++){
									int atk = StableStatus.getArm1or2Atk(i,j);
									StableStatus.doubleArms(i, atk);

									boolean next = true ;
									if(j == 2){
										next = false;
										try{
											String arm2 = Items.getItemsDataJapaneseOnly(itemA2);
											if(arm2.indexOf("\u4e88\u5099\u6b66\u5668") != -1||arm2.indexOf("\u65ac\u6483\u6b66\u5668") != -1)blade = true;
										}catch(Exception e){}
									}
									Calculator.actC(i, next , blade);

								}
								// Clears the per-swing attack value so later attacks use the
								// normal value.
								StableStatus.doubleArms(i, 0);
							}else{
								Calculator.actC(i, false , blade);
							}
						}                                                              
						// The finished action is cleared and rescheduled relative to the current
						// tick.
						CommandReceiver.reset(i,handleC);
					}else{
						if(actionAtk > 1){
							CommandReceiver.countDownAtk(i);
						}
					}

				}

				if(magicAct > 0){
					Log.w("i:"+ i +" ???BattleAct","magicAct : "+magicAct);
					if(magicAct == 1 && available){
						boolean next = false;
						Calculator.actC(i, next,false);
						CommandReceiver.reset(i,handleC);
					}else{
						if(magicAct > 1){
							// A magic counter of 2 runs the judge test for an enemy, or the attack
							// version for the player, just before the cast.
							if( i > 2 && magicAct == 2){
								Calculator.otsu4JudgeTest(i);
							}
							if(i == 0 && magicAct == 2){
								Calculator.otsu4JudgeTestAtkVer();
							}
							CommandReceiver.countDownMag(i);
						}
					}
				}
			}
			// Slot 0 is skipped, so the player picks a command by hand; every other idle combatant
			// whose wait value has passed 999 gets a command chosen by CommandReceiver while the
			// battle is still running.
			for(int i = 1 ; i < 8 ; i++){
				int actionAtk = CommandReceiver.atkMove[i];
				int magicAct = CommandReceiver.magMove[i];
				if(actionAtk == 0 && magicAct == 0) {
					int wait = TemporaryStatus.int2Array[i][25];
					if( wait > 999 && finishThisAct < 0){
						Log.w("BattleAct  "+CommandReceiver.reservations[i],"i:"+ i+" / wait:"+wait);
						if(CommandReceiver.reservations[i] == 0 ){
							Log.i("BattleAct @@@",  i+ " / wait : "+wait+ "  / "+ CommandReceiver.reservations[i]);
							CommandReceiver.setCommand(i);
						}							
					}
				}
			}		

			// With column 109 at 10 or more the player no longer chooses, and a command is
			// reserved automatically once the wait value passes 999.
			if(TemporaryStatus.int2Array[0][109] >= 10){
				int wait = TemporaryStatus.int2Array[0][25];
				if( wait > 999 && finishThisAct < 0 && CommandReceiver.reservations[0] == 0){
					CommandReceiver.setCommand109(0);
				}
			}
			// reservationsHM maps a tick number to the combatant whose reserved command fires on
			// that tick.
			if(CommandReceiver.reservationsHM.containsKey(handleC)){


				int who = CommandReceiver.reservationsHM.get(handleC);
				int hmvalue = CommandReceiver.reservations[who];		
				// Reservation layout, for example 4523: command type 4523 / 1000 = 4, magic kind
				// 4523 % 1000 / 10 = 52, target 4523 % 10 = 3.
				int mType = hmvalue%1000/10;
				int targetRes = hmvalue % 10;

				// setMusicPlay only stores the code, so when several lines match the last wins:
				// kind 90 ends as 478 and kind 98 as 498.
				if(mType == 18) setMusicPlay(446);
				if(mType == 19) setMusicPlay(467);
				if(mType == 20) setMusicPlay(498);
				if(mType == 45 || mType == 47 || mType == 49 || mType == 50)setMusicPlay(445);
				if(mType == 54 || mType == 60 || mType == 63)setMusicPlay(445);
				if(mType == 46 || mType == 58 || mType == 82 || mType == 83)setMusicPlay(446);
				if(mType == 48 || mType == 51 || mType == 53 || mType == 55)setMusicPlay(448);
				if(mType == 52)setMusicPlay(452);
				if(mType == 57)setMusicPlay(457);
				if(mType == 59)setMusicPlay(459);
				if(mType == 64)setMusicPlay(464);
				if(mType == 79 || mType >= 85 && mType < 100)setMusicPlay(499);
				if(mType == 77 || mType == 80   )setMusicPlay(477);
				if(mType == 78 || mType == 90   )setMusicPlay(478);
				if(mType == 92 || mType == 93   )setMusicPlay(492);
				if(mType == 94 || mType == 95   )setMusicPlay(494);
				if(mType == 69 || mType == 96   )setMusicPlay(496);
				if(mType == 98)setMusicPlay(498);





				int commandType = CommandReceiver.reservations[CommandReceiver.reservationsHM.get(handleC)] / 1000;
				Log.w( handleC +"***BattleAct", "+++ who : "+who + "  / comType:"+commandType );
				boolean shortSwitch = MainActivity.shortSwitch ;

				// A combatant with one fixed name has every command except magic (type 4) turned
				// into type 31.
				if(TemporaryStatus.charName.get(who).equals("\u30ca\u30a4\u30c8\u30e1\u30a2") && commandType != 4 )commandType = 31;

				CommandReceiver.setMoving(who,commandType);

				// Type 3 is an attack: the target marks its hit reaction only when it is a living
				// enemy in slots 3 to 7.
				if(commandType == 3){
					int target = CommandReceiver.reservations[who] %10;
					int thp = TemporaryStatus.int2Array[target][21] ;

					if(target > 2 && target < 8 && thp > 0)CommandReceiver.setActionR(target);
				}

				// For a party member's type 4 or 6, target digit 9 covers all living enemies in
				// slots 3 to 7, and any other digit covers that slot alone.
				if(commandType == 4 || commandType == 6){
					if(who < 3){
						// target 9 means all enemies
						int target = CommandReceiver.reservations[who] %10;
						int start = 3, end =8;
						if(target != 9){
							start = target;
							end = target + 1;
						}
						for(int i = start ; i < end ; i++){
							int thp = TemporaryStatus.int2Array[i][21] ;
							if(i > 2 && i < 8 && thp > 0) CommandReceiver.setActionM1(i);
						}
						latestActionMagic = CommandReceiver.reservations[who] % 1000 /10;
					}
				}	
				// Enemy magic of kind 91 marks the reaction on the reservation's target digit.
				if(commandType == 4 && who > 2){
					if(mType == 91){
						CommandReceiver.setActionM1(targetRes) ;
					}
					latestActionMagic = CommandReceiver.reservations[who] % 1000 /10;
				}
			}else{
				Log.i( handleC+"===BattleAct", "Not ContainsKey ("+handleC+")");
			}


		}else{
			// Question step: a question is picked only on the first tick of the phase, and qtStart
			// stops later ticks from replacing it.
			if(!qtStart){
				if(MainActivity.otsu4_mode){
					// pick a question number from the current battle state
					double rand = Math.abs(Math.random() * 1000) ;
					int randN = 0;
					int maxHP = 0 ;
					for(int i = 0 ;  i < 8 ; i ++){
						if(i%2 == 0 && rand % 2 == 0){
							if( rand % 5 != 0)randN += TemporaryStatus.int2Array[i][25]/4 ;
						}else{
							if(rand % 7 != 0)randN += TemporaryStatus.int2Array[i][25] ;
						}
						int hp = TemporaryStatus.int2Array[i][21] ;
						if(hp > maxHP) maxHP = hp;				
					}
					// Slots give their wait values, some divided by 4 or skipped depending on
					// rand; then the largest HP % 100 is added times 10, or the sum is multiplied
					// by 5 when that remainder is 0.
					int n = maxHP % 100;
					if(n != 0) randN += (n*10);
					else randN *= 5;
					// limit is rand rounded down to a multiple of 200 plus 200, for example rand
					// 437.2 gives 2, then 600.
					int limit = (int)(rand / 200) ;
					limit = (limit + 1)* 200;

					// randN is halved at most ten times until it drops below limit, for example
					// 5000, 2500, 1250, 625, then 312 stops.
					for(int i = 0 ; i < 10 ; i++){
						randN = Math.abs(randN/2);
						if(randN < limit)break;
					}

					// Level 3: the parity of rand chooses one of two 17-entry tables giving a
					// category 0 to 2, which then picks from 11001 to 11013, 21001 to 21004 or
					// 31001 to 31009; for example randN 312 gives 312 % 17 = 6, which in the first
					// table is category 1 and question 21001.
					if( Items.otsuQLV == 3 ){
						int moji = -1;
						int type = -1;

						if( rand % 2 == 0){
							switch(randN % 17){
							case 0:type = 0; break;
							case 1:type = 0; break;
							case 2:type = 1; break;
							case 3:type = 2; break;
							case 4:type = 2; break;
							case 5:type = 0; break;
							case 6:type = 1; break;
							case 7:type = 2; break;
							case 8:type = 1; break;
							case 9:type = 1; break;
							case 10:type = 0; break;
							case 11:type = 2; break;
							case 12:type = 0; break;
							case 13:type = 1; break;
							case 14:type = 0; break;
							case 15:type = 2; break;
							case 16: type = randN % 3; break;
							}
						}else{
							switch(randN % 17){
							case 0:type = 2; break;
							case 1:type = 1; break;
							case 2:type = 0; break;
							case 3:type = 0; break;
							case 4:type = 2; break;
							case 5:type = 1; break;
							case 6:type = 0; break;
							case 7:type = 2; break;
							case 8:type = 1; break;
							case 9:type = 2; break;
							case 10:type = 0; break;
							case 11:type = 1; break;
							case 12:type = 2; break;
							case 13:type = 0; break;
							case 14:type = 1; break;
							case 15:type = 0; break;
							case 16: type = randN % 3; break;
							}
						}

						if(type == 0){
							moji = randN % 13;
							qstr = Basic.getQuestions(moji + 11001);			
						}else if(type == 1){
							moji = randN % 4;
							qstr = Basic.getQuestions(moji + 21001);
						}else if(type == 2){
							moji = randN % 9;
							qstr = Basic.getQuestions(moji + 31001);		
						}												
					}else if( Items.otsuQLV == 2){
						int select = -1;
						// Level 2 draws from 16 fixed question ids; randN 312 gives 312 % 16 = 8
						// and question 21003.
						switch(randN % 16){
						case 0:select = 11001;break;
						case 1:select = 11002;break;
						case 2:select = 11003;break;
						case 3:select = 11004;break;
						case 4:select = 11005;break;
						case 5:select = 11006;break;	
						case 6:select = 21001;break;
						case 7:select = 21002;break;
						case 8:select = 21003;break;
						case 9:select = 21004;break;
						case 10:select = 31005;break;
						case 11:select = 31006;break;
						case 12:select = 40001;break;
						case 13:select = 40002;break;
						case 14:select = 40013;break;
						case 15:select = 40014;break;
						}
						qstr = Basic.getQuestions(select);
					}else if(Items.otsuQLV == 1){
						// Level 1 draws from 40001 to 40015.
						int select40 = randN % 15;
						qstr = Basic.getQuestions(40001+select40);
					}else{
						Log.i("!!! BattleAct","*** otsuQLV : "+ Items.otsuQLV);
					}

					// Event levels 1001 to 1049 always use the 40001 to 40015 range, overriding
					// the level's own choice.
					if(MainActivity.eventLevel > 1000 && MainActivity.eventLevel < 1050){
						int select40 = randN % 15;
						qstr = Basic.getQuestions(40001+select40);	
					}

				}else{
					int select = -1;
					// In card mode createR is called until it returns ChooseCardVersion.base, and
					// qstr keeps its earlier text.
					do{
						select = ChooseCardVersion.createR();
					}while(select != ChooseCardVersion.base);
				}
				qtStart = true;
			}
			tex1.setText("");
			// Translucent dark green backing so the question text stands out while it is shown.
			tex2.setBackgroundColor(Color.argb(199 , 0 , 33 , 0) );
			tex2.setText(qstr);
		}

		// Ending the game or leaving play mode returns to MainActivity at once; finishThisAct 0
		// keeps onPause from starting MainActivity a second time.
		if(RoomAct.endGameSystem > 0 || MainActivity.playMode == 0){
			Intent intent = new Intent();
			intent.setClassName(mActivity, "zenvaria.game.ddd.MainActivity");
			Bundle bundle = new Bundle();
			intent.putExtras(bundle);
			startActivityForResult(intent, 666);
			tickHandler = null;		
			finishThisAct = 0;
			finish();
			return;
		}

		// Counts the delay set by setFTA down, for example 20 ticks (about 2 s) after a win and
		// 120 after a defeat.
		if(finishThisAct > 0){
			finishThisAct -- ;
			Log.i("BattleAct", "+++ finishAct : " + finishThisAct);
		}
		if(finishThisAct == 0){
			Log.i("process -- 2 --","*** onPause()");
			// Each party member's exhaustion comes from column 23, plus 50 when column 40 is set,
			// capped at 255; for example 230 + 50 = 280 is stored as 255.
			for( int i = 0 ; i < 3 ; i ++){
				int value = TemporaryStatus.int2Array[i][23];
				if(TemporaryStatus.int2Array[i][40] > 0)value += 50 ;
				if(value > 255)value = 255;
				StableStatus.exhaust(i,value);
			}

			MainActivity.plusCountB();
			// A battle from a field, or at event level 1001, returns to the map; any other battle
			// returns to MainActivity.
			if(MainActivity.backField || MainActivity.eventLevel == 1001) {
				classN = "zenvaria.game.ddd.map.MapAct";
				if(MainActivity.backField)RandomMapEditor.killM();
			}else{
				classN = "zenvaria.game.ddd.MainActivity";
			}
			Intent intent = new Intent();
			intent.setClassName(mActivity, classN);
			Bundle bundle = new Bundle();
			intent.putExtras(bundle);
			startActivityForResult(intent, 666);
			tickHandler = null;		
			finish();
		}else{
			// With shortSwitch on, the battle is forced to end once more than 8000 ms have passed
			// since MainActivity.nowTime, and the next tick leaves.
			if(MainActivity.shortSwitch){
				long nowT = System.currentTimeMillis();
				if(nowT - MainActivity.nowTime > (8000))finishThisAct = 0 ;
			}
		}

		// tutorial steps
		if(MainActivity.eventLevel <= 1001){
			// These steps mostly fire on exact tick numbers, so they rely on handleC rising by one
			// per ordinary tick and pausing during questions.
			if(handleC == 40){
				TemporaryStatus.changeBT(10010);
				handleTut = -999 ;
			}
			if(TemporaryStatus.battleTutNum == 10010 && TemporaryStatus.int2Array[0][25] >= 1000){
				TemporaryStatus.changeBT(10020);
			}
			if(handleC == FIRST_SLEEP){
				TemporaryStatus.changeBT(10030);
			}
			if(TemporaryStatus.battleTutNum == 10030 && handleC >= 270 && BattleViewFront.yLevel/2 == FIGHT){
				TemporaryStatus.changeBT(10040);}
			if( TemporaryStatus.battleTutNum == 10040 && handleC >= 380 ) TemporaryStatus.changeBT(10050);

			// These steps count from handleTut, which the 10051 to 10079 chain below stores when
			// it reaches 10080.
			if( TemporaryStatus.battleTutNum == 10080 && handleC - handleTut >= 60 ) TemporaryStatus.changeBT(10090);
			if( TemporaryStatus.battleTutNum == 10090 && handleC - handleTut >= 110 ) TemporaryStatus.changeBT(10091);

			if( TemporaryStatus.battleTutNum == 10100 && handleC - handleTut >= 60 ) TemporaryStatus.changeBT(10101);
			if( TemporaryStatus.battleTutNum == 10101 && handleC - handleTut >= 140 ) TemporaryStatus.changeBT(10200);
			if( TemporaryStatus.battleTutNum == 10200 && handleC - handleTut >= 240 ) TemporaryStatus.changeBT(10201);

			// Steps from 10051 move forward one per tick; on reaching 10080 the current tick is
			// saved so the 10090 step fires 60 ticks later.
			if(TemporaryStatus.battleTutNum >= 10051 && TemporaryStatus.battleTutNum < 10080) {
				int n = TemporaryStatus.battleTutNum ;
				TemporaryStatus.changeBT(n+1);
				if(TemporaryStatus.battleTutNum == 10080)handleTut = handleC;
			}
		}
		// At event level 1006 a running question jumps to step 20010, and ticks 401 to 499 without
		// a question set step 20030.
		if(MainActivity.eventLevel == 1006){
			if(questionTime > 0){
				TemporaryStatus.changeBT(20010);
				handleTut = -999 ;
			}
			if( TemporaryStatus.battleTutNum == 20020 && handleC - handleTut >= 100 ){
				TemporaryStatus.changeBT(20021);
			}
			if(handleC > 400 && handleC < 500 && questionTime <= 0){
				TemporaryStatus.changeBT(20030);
			}
			if(TemporaryStatus.battleTutNum == 20030 && handleC > 499){
				TemporaryStatus.changeBT(20031);
			}
		}
		// Event level 1017 away from map position 0,0 runs the 30000 steps; at position 0,0 the
		// 40000 steps run below.
		if(MainActivity.eventLevel == 1017  && (MapAct.ax != 0 || MapAct.ay != 0)){

			if(handleC == 40){
				TemporaryStatus.changeBT(30010);
				handleTut = -999;}

			if(handleC == 105){ TemporaryStatus.changeBT(30020);}
			if(handleC == 170){ TemporaryStatus.changeBT(30030);}
			if(handleC == 240){ TemporaryStatus.changeBT(30040);}
			if(handleC >= 320 && TemporaryStatus.battleTutNum == 30041){ TemporaryStatus.changeBT(30050);}
			if(handleC >= 370 && TemporaryStatus.battleTutNum == 30050){ TemporaryStatus.changeBT(30051);}

		}
		if(MainActivity.eventLevel == 1017  && MapAct.ax == 0 && MapAct.ay == 0){
			if(handleC == 10){TemporaryStatus.changeBT(40010);handleTut = -999;}
			if(handleC == 70){ TemporaryStatus.changeBT(40020);}
			if(handleC == 150){ TemporaryStatus.changeBT(40021);}
		}




	}


	/**
	 * Starts a question of 100 ticks, about 9 s at the 90 ms question period; onTick then shows a
	 * question until the count reaches 0 or finishQuestionTime ends it.
	 */
	public static void setQuestionTime(){
		Log.e("BattleAct", "+++ setQuestionTime");
		questionTime = 100;
		if( MainActivity.shortSwitch) MainActivity.setNT();
		qStartTime = System.currentTimeMillis();

	}
	/**
	 * Scores the answer: items in the player's pocket columns 18 to 20 change the reward or the
	 * penalty, and then spent consumables are recorded and removed.
	 */
	public static void finishQuestionTime(){
		int right = 0;
		int time = 250 ;
		// Pocket index of item 226; on a wrong answer it is used twice in place of the -900000
		// reinforcement.
		int pocket226 = -1; int pocket234 = -1;
		for(int i = 0 ; i < 3 ; i ++){
			if(TemporaryStatus.int2Array[0][18+i] == 226) {
				pocket226 = i;
				break;
			}
		}

		// Item 230 is used once per answer, and only in English mode.
		for(int i = 0 ; i < 3 ; i ++){
			if(TemporaryStatus.int2Array[0][18+i] == 230 && MainActivity.english_mode) {
				int pocket230 = i;
				TemporaryStatus.plusUse(pocket230);
				break;
			}
		}
		// Item 234, while its use count is at most 1, doubles the reinforcement time on a right
		// answer from 250 to 500.
		for(int i = 0 ; i < 3 ; i ++){
			if(TemporaryStatus.int2Array[0][18+i] == 234 && TemporaryStatus.orrUseYellowCons[i] <= 1)  {
				time = 500 ;
				pocket234 = i;
				break;
				
			}
		}

		if(MainActivity.otsu4_mode){
			int ans = BattleViewFront.select_AofQuestion;
			// A right answer grants reinforcement, fixes the player's status and sets questionTime
			// to -7; a wrong one ends the question at 0.
			if( ans == Basic.correctAnswer){
				TemporaryStatus.setReInforcement(time);
				if(time == 500)	TemporaryStatus.plusUse(pocket234);
				TemporaryStatus.fixStatus(0);
				questionTime = -7;
				setMusicPlay(666);
				right = 1;
			}else{
				questionTime = 0;
				if(pocket226 >= 0){
					TemporaryStatus.plusUse(pocket226);
					TemporaryStatus.plusUse(pocket226);
				}else{
					TemporaryStatus.setReInforcement(-900000);
				}
				setMusicPlay(669);
			}
		}else{
			if(BattleQuestionView.success){
				TemporaryStatus.setReInforcement(time);
				if(time == 500)	TemporaryStatus.plusUse(pocket234);
				TemporaryStatus.fixStatus(0);
				questionTime = -7;
				// In card mode the sound and the penalty need handleC above 1, so an answer before
				// the battle has ticked twice gets neither.
				if(handleC > 1)setMusicPlay(666);
				right = 1;
			}else{
				questionTime = 0;
				if(pocket226 >= 0){
					TemporaryStatus.plusUse(pocket226);
					TemporaryStatus.plusUse(pocket226);
				}else{
					if(handleC > 1)TemporaryStatus.setReInforcement(-900000);
				}
				setMusicPlay(669);
			}
		}
		// Items whose use count reached 2 are mapped to consumable kinds 3, 4 or 5, recorded, and
		// taken from the pocket.
		for( int i = 0 ; i < 3 ; i ++){
			if(TemporaryStatus.orrUseYellowCons[i] == 2){
				int kind = TemporaryStatus.int2Array[0][i+18];
				Log.i("//////////////////////","kind:"+ kind+" / i:"+i);
				if(kind == 226) kind = 3;
				else if(kind == 230) kind = 4;
				else if(kind == 234) kind = 5;
				if( kind == 3 || kind == 4 || kind == 5){
					Calculator.writeConsumableUse(0,kind);
					TemporaryStatus.lostItem(i);
				}
			}
		}


		// Gives ten ticks of after-question state and records 1 for right or 0 for wrong.
		questionTimeAfter = 10 ;
		RoomAct.recordOtsuQResult(1, right);
	}

	public static void setDamageG(){
		damageG = 4 ;

	}
	public static void handleM1Reset(){
		handleM1 = 5;

	}
	/**
	 * Re-enables target selection and ends the moving state, so the target name and prompt can
	 * show again.
	 */
	public static void eyesSelTrue(){
		eyesSelector = true ;
		movingP = false ;
	}
	public static void eyesSelFalse(){
		eyesSelector = false ;
	}	
	/**
	 * Hides selection while a move plays; onTick then blanks the target name and the prompt.
	 */
	public static void turnOff(){
		eyesSelector = false;
		movingP = true;
	}
	public static void setCriticalSound(){
		critical = 2 ;
	}

	/**
	 * Ends the battle as a win or a defeat by queueing the sound, granting rewards on a win, and
	 * setting finishThisAct, which onTick counts down before leaving.
	 */
	public static void setFTA(boolean defeat){
		if(!defeat){
			setMusicPlay(777);


			int monsterSumLevel = 0;
			int monsterMaxLevel = 0;
			for(int i = 3; i < 8 ; i++){
				int level = TemporaryStatus.int2Array[i][2] ;
				if(level > monsterMaxLevel)	monsterMaxLevel = level;		
				monsterSumLevel += level;
			}
			// Later tests override earlier ones: enemy levels 25, 25, 25, 25 and 0 (sum 100, max
			// 25) give 2, and a max of 35 gives at least 3.
			int totalLV = 1;
			if(monsterSumLevel > 60 && monsterMaxLevel > 20)totalLV = 2 ;
			if(monsterSumLevel > 100 || monsterMaxLevel > 30)totalLV = 3;
			if(monsterSumLevel > 120 && monsterMaxLevel > 40)totalLV = 4;
			if(monsterSumLevel > 200 || monsterMaxLevel > 50)totalLV = 5;
			int speedUp = totalLV;
			// The speed reward follows totalLV but never exceeds 3.
			if(speedUp > 3)speedUp = 3; 

			for(int i = 0 ; i < 3 ; i++){
				// Every party member receives three stat rewards: totalLV + 5, the capped speed
				// value, and totalLV * 10.
				RoomAct.upLevelUpStatus(i,0,totalLV+5);

				RoomAct.upLevelUpStatus(i,2,speedUp);

				RoomAct.upLevelUpStatus(i,3,totalLV*10);
			}
			if(MainActivity.eventLevel == 1006){
				MainActivity.nextEvent();
			}else if(MainActivity.eventLevel == 1017 && (MapAct.ax == 0 || MapAct.ax == 1) && MapAct.ay == 0){
				MainActivity.nextEvent();
				FieldView.killM();
				MapAct.ax = 0;
				
			
			}

			if(MainActivity.eventLevel >= 1100){
				RoomAct.getMonsterLevel(monsterMaxLevel);
				BattleViewFront.resetYlevel();
			}
			// A win in event steps 511 to 529 jumps to step 520 of the same thousand, for example
			// 3515 goes to 3520.
			if(MainActivity.eventLevel % 1000 > 510 && MainActivity.eventLevel % 1000 < 530){
				int t = MainActivity.eventLevel /1000;
				MainActivity.toEvent(t*1000+520);
			}
			if(EventFieldView.flagE == 15010){
				EventFieldView.plusFlag(1);
				FieldView.getMapKey();
			}
			// 20 ticks to let the win jingle play before leaving; a defeat waits 120.
			finishThisAct = 20 ;

		}else{
			setMusicPlay(1000);
			defeatTime = System.currentTimeMillis() ;
			try{
				RoomAct.resetOnDeparture();
			}catch(Exception e){}
			classN = "zenvaria.game.ddd.MainActivity";
			MainActivity.downOtsuRanking();
			finishThisAct = 120 ;
		}

		MapAct.goneCONSV();
		MainActivity.offConsumablesViewDrawing();
		Log.i("process -- 1 --","*** setFTA() *** "+" ax : "+MapAct.ax+" / ay : "+ MapAct.ay);
	}


	/**
	 * Escaping is ignored while flagE is 15010, so that battle cannot be left this way; otherwise
	 * the run-away jingle plays and the battle ends after 20 ticks.
	 */
	public static void setFTAbyRunAway(){
		if(EventFieldView.flagE != 15010){

			setMusicPlay(888);
			finishThisAct = 20 ;
			MapAct.goneCONSV();
			MainActivity.offConsumablesViewDrawing();
			runAway = true;
			MapAct.runAway();
		}
	}


	/**
	 * Only one sound code is held, so a second request before the next tick replaces the first;
	 * 555 also adds one to the knockout count.
	 */
	public static void setMusicPlay(int number){
		shortMusicPlay = number;
		if(number == 555) {
			knockDown ++ ;
		}
	}
	private static void releaseOnCompletion(MediaPlayer mp){
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
			@Override
			public void onCompletion(MediaPlayer p){ p.release(); }
		});
	}
	/**
	 * True while a queued sound code has not yet been played by onTick.
	 */
	public static boolean getMusicPlayNumber(){
		boolean num = false;
		if(shortMusicPlay != 0)num = true;
		return num;
	}

	/**
	 * Starts a tutorial timing window at the current tick.
	 */
	public static void setHandleTut(){
		handleTut = handleC;
	}
	public static void setOrijinalMV(int n){}

	private TickHandler tickHandler;
	/**
	 * Message loop for the ticks: sleep removes any pending tick message before posting a new one,
	 * so at most one tick is waiting at a time.
	 */
	public class TickHandler extends Handler {
		@Override
		public void handleMessage(Message unused) {
			// Runs a tick only while the activity's tickHandler field is set, which is how
			// onPause, onStop and the exit paths stop the loop.
			if(tickHandler != null)onTick();
		}
		public void sleep(long sleepTime) {
			this.removeMessages(0);
			sendMessageDelayed(this.obtainMessage(0), sleepTime);
		}
	}	



	// maps Japanese monster, magic and item names to English ones
	public static String getEnName(String name){
		// A null name becomes empty. The first matching entry wins, a name with no entry comes
		// back unchanged, and entries mapped to "" blank the shown name.
		if(name == null )name = "";
		Log.e("BattleAct.getEnName("+name+")","BattleAct.getEnName("+name+")");
		if(name.equals("\u30b0\u30e9\u30a6\u9ce5")){ name = ("P-bird");}else
		if(name.equals("\u30b5\u30ad\u30e5\u30d0\u30b9")){ name = ("Succubus");}else
		if(name.equals("\u30ac\u30e9\u30de\u30f3\u4eba")){ name = ("Gala man");}else
		if(name.equals("\u30a2\u30a4\u30b0\u30ed\u30fc\u30d6")){ name = ("Eye globe");}else
		if(name.equals("\u30ea\u30fc\u30b5\u30eb\u30d5\u30a1\u30f3")){ name = ("Lethal fan");}else
		if(name.equals("\u6eb6\u89e3\u30c8\u30ed\u30eb")){ name = ("Melting troll");}else
		if(name.equals("\u30a2\u30aa\u30df\u87f2")){ name = ("Blue worm");}else
		if(name.equals("\u30bb\u30a2\u30ab\u87f2")){ name = ("Red worm");}else
		if(name.equals("\u30ca\u30a4\u30c8\u30e1\u30a2")){ name = ("Nightmare");}else
		if(name.equals("\u30d3\u30c3\u30b0\u30de\u30a6\u30b9")){ name = ("Big Mouth");}else
		if(name.equals("\u30d3\u30fc\u30b9\u30c8\u30d0\u30a4\u30bf\u30fc")){ name = ("Beast bitter");}else
		if(name.equals("\u30ce\u30ed\u30a4")){ name = ("Curse");}else
		if(name.equals("\u30af\u30ec\u30a4\u30dc\u30fc\u30a4")){ name = ("Clay boy");}else
		if(name.equals("\u30d6\u30e9\u30c3\u30c4\u30a7\u30eb")){ name = ("Platzer");}else
		if(name.equals("\u30be\u30c3\u30b1\u30f3")){ name = ("Zokken");}else
		if(name.equals("\u30ac\u30fc\u30b4\u30a4\u30eb")){ name = ("Gargoyle");}else
		if(name.equals("\u30b7\u30e3\u30c9\u30a6")){ name = ("Shadow");}else
		if(name.equals("\u30d8\u30ed\u30f3\u7403\u4f53")){ name = ("Heron sphere");}else
		if(name.equals("\u30e0\u30af\u30ed")){ name = ("Skeleton");}else
		if(name.equals("\u30b7\u30ab\u30af")){ name = ("Hatchet man");}else
		if(name.equals("\u30b4\u30a8\u30a4")){ name = ("Escort");}else
		if(name.equals("\u30de\u30b8\u30ca\u30a4")){ name = ("Doctor");}else
		if(name.equals("\u30d8\u30eb\u30a6\u30a3\u30b6\u30fc\u30c9")){ name = ("Hell wizard");}else
		if(name.equals("\u30d4\u30b7\u30e3\u30fc\u30af")){ name = ("Phil-shark");}else
		if(name.equals("\u30ea\u30d3\u30f3\u30b0\u30c7\u30c3\u30c9")){ name = ("Living dead");}else
		if(name.equals("\u30e2\u30eb\u30db\u30fc\u30f3")){ name = ("Morhorn");}else
		if(name.equals("\u30d5\u30b7\u30a2\u30ca")){ name = ("Knothole");}else
		if(name.equals("\u30a8\u30eb\u30b5\u30ad\u30e5\u30d0\u30b9")){ name = ("L-succubus");}else
		if(name.equals("\u30c7\u30e9\u30a2\u30e1\u30fc\u30d0")){ name = ("Della Amoeba");}else
		if(name.equals("\u30ad\u30a4\u30ed\u30aa\u30cb\u30af\u30b5")){ name = ("Yellow demon grass");}else
		if(name.equals("\u86c7\u8718\u86db")){ name = ("Snake spider");}else
		if(name.equals("\u30b4\u30fc\u30ec\u30e0")){ name = ("Golem");}else
		if(name.equals("\u30b9\u30ea\u30fc\u30d7\u30d0\u30c3\u30c8")){ name = ("Big bat");}else
		if(name.equals("\u30d5\u30a1\u30a4\u30a2\u30b9\u30d4\u30ea\u30c3\u30c8")){ name = ("Fire Spirit");}else
		if(name.equals("\u4ea1\u611a\u8005")){ name = ("Stupid Dead");}else
		if(name.equals("\u30c0\u30fc\u30af\u30b5\u30fc\u30f4\u30a1\u30f3\u30c8")){ name = ("Dark Servant");}else
		if(name.equals("\u30d2\u30e5\u30eb\u30dd\u30b9")){ name = ("Hyuropos");}else
		if(name.equals("\u30d0\u30b0\u30b7\u30e3\u30fc\u30de\u30f3")){ name = ("Sherman bug");}else
		if(name.equals("\u30ec\u30a4\u30b9")){ name = ("Wraith");}else
		if(name.equals("\u30d5\u30a1\u30c3\u30c8\u30c9\u30fc\u30eb")){ name = ("Fat Doll");}else
		if(name.equals("\u30b0\u30ea\u30fc\u30f3\u30da\u30b9\u30c8")){ name = ("Green pestilence");}else
		if(name.equals("\u30c8\u30fc\u30eb\u30de\u30f3")){ name = ("Tall man");}else
		if(name.equals("\u30c0\u30fc\u30af\u30a2\u30a4\u30ba")){ name = ("Dark eyes");}else
		if(name.equals("\u30a2\u30fc\u30af\u30d7\u30e9\u30f3\u30c8")){ name = ("Archplant");}else
		if(name.equals("\u30c7\u30b9\u30a2\u30e1\u30fc\u30d0")){ name = ("Death Amoeba");}else
		if(name.equals("\u30a2\u30f3\u30b0\u30ea\u30fc\u30db\u30fc\u30f3\u30c8")){ name = ("Angry haunt");}else
		if(name.equals("\u30ce\u30c8\u30fc\u30ea\u30a2\u30b9\u30fbM")){ name = ("Notorious-M");}else
		if(name.equals("\u30d6\u30e9\u30b9\u30bf\u30fc\u30b4\u30fc\u30ec\u30e0")){ name = ("Blaster golem");}else
		if(name.equals("\u880d\u8759\u8760")){ name = ("");}else
		if(name.equals("\u30d6\u30e9\u30c3\u30af\u30ca\u30a4\u30c8")){ name = ("");}else
		if(name.equals("\u30d8\u30eb\u30cf\u30a6\u30f3\u30c9")){ name = ("");}else
		if(name.equals("\u30d8\u30c3\u30c9\u30a2\u30f3\u30c9\u30b5\u30a4\u30ba")){ name = ("");}else
		if(name.equals("\u30d8\u30d3\u30fc\u30ad\u30de\u30a4\u30e9")){ name = ("");}else
		if(name.equals("\u30d9\u30f3\u30bc\u30f3\u537f")){ name = ("");}else
		if(name.equals("???")){ name = ("");}else
		if(name.equals("\u30ec\u30c7\u30a3")){ name = ("Lady");}else
		if(name.equals("\u30b9\u30cd\u30fc\u30af\u30de\u30f3")){ name = ("");}else
		if(name.equals("\u30c9\u30e9\u30b4\u30f3\u30bf\u30fc\u30c8\u30eb")){ name = ("Dragon turtle");}else
		if(name.equals("\u30a8\u30d3\u30eb\u30b9\u30cd\u30fc\u30af")){ name = ("Evil snake");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("\u30b4\u30fc\u30b9\u30c8")){ name = ("Ghost");}else
		if(name.equals("\u30aa\u30c4")){ name = ("Orr");}else
		if(name.equals("\u30ab\u30b2")){ name = ("K.G");}else
		if(name.equals("\u30b8\u30fc\u30bf")){ name = ("Zita");}else
		if(name.equals("\u30af\u30e9\u30d6")){ name = ("Clav");}else
		if(name.equals("\u30b0\u30ed\u30c3\u30b1\u30f3\u30b7\u30e5\u30d4\u30fc\u30eb")){ name = ("Glockenspiel");}else
		if(name.equals("\u30bb\u30ec\u30b9\u30bf")){ name = ("Celesta");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("\u30b7\u30fc\u30eb\u30c9")){ name = ("Shield");}else
		if(name.equals("\u30d5\u30a3\u30c3\u30af\u30b9")){ name = ("Fix");}else
		if(name.equals("\u30bb\u30eb\u30d5\u30fb\u30ea\u30d5\u30e5\u30fc\u30a8\u30eb")){ name = ("SelfRefuel");}else
		if(name.equals("\u30e9\u30f3\u30a2\u30a6\u30a7\u30a4")){ name = ("RunAway");}else
		if(name.equals("\u30d5\u30eb\u30fb\u30ea\u30d5\u30e5\u30fc\u30a8\u30eb")){ name = ("FullRefuel");}else
		if(name.equals("\u30aa\u30fc\u30d0\u30fc\u30d5\u30ed\u30fc")){ name = ("OverFlow");}else
		if(name.equals("\u30ec\u30b9\u30c8\u30a2")){ name = ("Restore");}else
		if(name.equals("\u30d5\u30a1\u30a4\u30a2")){ name = ("Fire");}else
		if(name.equals("\u30ad\u30eb\u30b9\u30a4\u30c3\u30c1")){ name = ("KillSwitch");}else
		if(name.equals("\u30dc\u30e0")){ name = ("Bomb");}else
		if(name.equals("\u30af\u30ed\u30b9\u30d5\u30a1\u30a4\u30a2")){ name = ("CrossFire");}else
		if(name.equals("\u30d5\u30a1\u30a4\u30ca\u30eb\u30cd\u30a4\u30eb\u30a4\u30f3\u30c0\u30b3\u30d5\u30a3\u30f3")){ name = ("FinalNailInTheCoffin");}else
		if(name.equals("\u30d8\u30eb\u30fb\u30b9\u30d1\u30fc\u30af")){ name = ("HellSpark");}else
		if(name.equals("\u30d1\u30eb\u30b9")){ name = ("???");}else
		if(name.equals("\u30d6\u30ec\u30a4\u30af\u30c0\u30a6\u30f3")){ name = ("BreakDown");}else
		if(name.equals("\u30ea\u30bb\u30c3\u30c8")){ name = ("Reset");}else
		if(name.equals("\u30c4\u30fc\u30b9\u30c8\u30ed\u30fc\u30af")){ name = ("TwoStroke");}else
		if(name.equals("\u30a8\u30af\u30b9\u30d7\u30ed\u30fc\u30b8\u30e7\u30f3\u30d7\u30eb\u30fc\u30d5")){ name = ("ExplosionProof");}else
		if(name.equals("\u30dd\u30a4\u30be\u30cb\u30f3\u30b0")){ name = ("???");}else
		if(name.equals("\u30b9\u30c8\u30ec\u30f3\u30b8\u30e3\u30fc")){ name = ("???");}else
		if(name.equals("\u30d7\u30ec\u30c7\u30a3\u30af\u30b7\u30e7\u30f3")){ name = ("???");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("13\u30a2\u30ed\u30fc\u30ba")){ name = ("13-Arrows");}else
		if(name.equals("\u30e9\u30a4\u30c8\u30cb\u30f3\u30b0\u30fb\u30dc\u30eb\u30c8")){ name = ("LightningBolt");}else
		if(name.equals("\u30d6\u30e9\u30c3\u30c7\u30a3\u30fb\u30e0\u30fc\u30f3")){ name = ("BloodyMoon");}else
		if(name.equals("\u30d1\u30ef\u30fc\u30fb\u30c9\u30ec\u30a4\u30f3")){ name = ("PowerDrain");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("\u7802\u5875")){ name = ("DustWind");}else
		if(name.equals("\u9ebb\u9154\u91dd")){ name = ("AnesthesiaNeedle");}else
		if(name.equals("\u306b\u3089\u307f")){ name = ("ScaryGlare");}else
		if(name.equals("\u7720\u308a\u5410\u606f")){ name = ("HypnosisBreath");}else
		if(name.equals("\u30c8\u30de\u30db\u30fc\u30af")){ name = ("Tomahawk");}else
		if(name.equals("\u706b\u708e\u653e\u5c04")){ name = ("FlameRadiation");}else
		if(name.equals("\u30d5\u30a1\u30a4\u30a2\u30fb\u30d6\u30ec\u30b9")){ name = ("FireBreath");}else
		if(name.equals("\u3044\u304b\u305a\u3061")){ name = ("Thunder");}else
		if(name.equals("\u5e73\u7b49\u9b54\u6226\u6761\u7d04")){ name = ("EqualityCombatTreaty");}else
		if(name.equals("\u6f5c\u308b")){ name = ("Dive");}else
		if(name.equals("\u571f\u9310\u9f8d")){ name = ("Muguramochi");}else
		if(name.equals("\u30a4\u30ec\u30a4\u30b6\u30fcQ4")){ name = ("Eraser-Q4");}else
		if(name.equals("\u58ca\u6ec5\u80de\u5b50")){ name = ("PainfulSpore");}else
		if(name.equals("\u8ca0\u8ca0\u53d6\u5f15")){ name = ("NegativeTrading");}else
		if(name.equals("\u751f\u8d04")){ name = ("Sacrifice");}else
		if(name.equals("\u6e1b\u8870\u90aa\u6c17")){ name = ("EvilSpirits");}else
		if(name.equals("\u6697\u9ed2\u95d8\u6c17")){ name = ("DarkSign");}else
		if(name.equals("\u865a\u7121\u306e\u591c\u9727")){ name = ("GloomyNightFog");}else
		if(name.equals("\u81c6\u75c5\u98a8")){ name = ("TimidFeeling");}else
		if(name.equals("\u865a\u8131\u306e\u546a\u8853")){ name = ("SpellOfLanguid");}else
		if(name.equals("\u5c01\u5370\u306e\u546a\u8853")){ name = ("SpellOfSeal");}else
		if(name.equals("\u7c98\u7740\u306e\u546a\u8853")){ name = ("SpellOfAdhesion");}else
		if(name.equals("\u5d29\u58ca\u306e\u546a\u8853")){ name = ("SpellOfCollapse");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("\u907f\u96f7\u91dd")){ name = ("Lightning Rod");}else
		if(name.equals("\u9752\u306e\u5b9d\u7389")){ name = ("Blue Jewel");}else
		if(name.equals("\u4e0d\u5c48\u306e\u8b77\u7b26")){ name = ("Talisman");}else
		if(name.equals("\u30c9\u30e9\u30b4\u30f3\u30d8\u30c3\u30c9")){ name = ("Dragon Head");}else
		if(name.equals("\u30e9\u30a4\u30c8\u30cb\u30f3\u30b0\u30fb\u30dc\u30eb\u30c8#")){ name = ("Lightning Bolt");}else
		if(name.equals("\u30b9\u30d1\u30a4\u30c0\u30fc\u30fb\u30cd\u30c3\u30c8")){ name = ("Spider Web");}else
		if(name.equals("\u6297\u9b54\u306e\u672d")){ name = ("Magic Tag");}else
		if(name.equals("\u5de8\u4eba\u85ac")){ name = ("Giant's Medicine");}else
		if(name.equals("\u9b54\u4eba\u85ac")){ name = ("Evil's Medicine");}else
		if(name.equals("\u30aa\u30c4\u541b\u4eba\u5f62")){ name = ("Scapegoat Doll");}else
		if(name.equals("\u7802\u6642\u8a08")){ name = ("Hourglass");}else
		if(name.equals("\u30c0\u30d6\u30eb\u30fb\u30d3\u30c3\u30d1\u30fc")){ name = ("Double Vipper");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}else
		if(name.equals("")){ name = ("");}
		return name;

	}


	/**
	 * Called on player input so the screen stays on.
	 */
	protected static void resetOperationTime(){noOperation = 0;}
	protected static void setIU(int value ){itemUse = value;}

	/**
	 * When set, ordinary ticks come every 200 ms instead of every 100 ms; question ticks stay at
	 * 90 ms.
	 */
	public static void setSystem_round(boolean b){system_round_changer = b;}

}
