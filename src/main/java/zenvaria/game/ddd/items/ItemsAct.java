/*
 * Runs the equipment screen: six slot buttons pick a part index in ItemsView, and the back button
 * sets the next screen and finishes. A handler loop calls onTick every SYSTEM_ROUND ms. Each tick
 * redraws ItemsView, plays any sound effect queued through setSeNumber, highlights the selected
 * slot button and unequips items that Items.canEquip now rejects, moving the view's focus to the
 * affected slot. The queue state (seNum, seCounter), the sound pool and the destination class name
 * are static, so other classes can reach them. onPause ends the loop, releases the sound pool,
 * restores the alarm volume and launches the activity named by setClassNameS.
 */
package zenvaria.game.ddd.items;

import android.annotation.SuppressLint;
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

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.R;
import zenvaria.game.ddd.StableStatus;

public class ItemsAct extends Activity{
	private ItemsView iv;
	
	private Button back;
	private Button arm1;
	private Button arm2;
	private Button body;
	private Button hand;
	private Button head;
	private Button sub;

	private TickHandler tickHandler;
	/**
	 * Delay in milliseconds between ticks, passed to sendMessageDelayed, so the loop runs at about
	 * 20 ticks per second.
	 */
	public static final int SYSTEM_ROUND = 50;

	MediaPlayer bgm; 

	static final int SENUMBER = 6;
	static private int streamID;
    public static SoundPool sp;
    public static int[] seID;
    /**
     * -1 means no effect is queued; otherwise it indexes seID, 0 to SENUMBER-1.
     */
    private static int seNum;
    /**
     * Set to 16 by setSeNumber and decremented once per tick; the effect plays only on the tick
     * that sees 16. The value also drives the highlight pulse in onTick.
     */
    private static int seCounter;
    private static int orijinalAlarmVol;
	/**
	 * Fully qualified class name that onPause passes to Intent.setClassName.
	 */
	public static String setClassNameS;
	
	/**
	 * Recomputed at the end of every tick from the current player's slots.
	 */
	public static boolean emptyPart = false;	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("++++++++ ItemsAct", "+++ onCreate()");

		//タイトルバーを消す
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.items);

		back = (Button)findViewById(R.id.back);
		arm1 = (Button)findViewById(R.id.arm1);
		arm2 = (Button)findViewById(R.id.arm2);
		body = (Button)findViewById(R.id.body);
		hand = (Button)findViewById(R.id.hand);
		head = (Button)findViewById(R.id.head);
		sub = (Button)findViewById(R.id.subweapon);

		iv = (ItemsView)findViewById(R.id.iv);

		// Level 0 plays effects on the music stream; other levels use the alarm stream, whose
		// volume onTick sets per level until onPause gives it back.
		if(MainActivity.seVolLevel==0){
			sp = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
		}else{
			sp = new SoundPool(8, AudioManager.STREAM_ALARM, 0);
		}

		seID = new int[SENUMBER];
		//装備変更
		seID[0] = sp.load(this, R.raw.se09_01, 1);
		//右
		seID[1] = sp.load(this, R.raw.se09_02, 1);
		//左
		seID[2] = sp.load(this, R.raw.se09_03, 1);
		//キャンセル
		seID[3] = sp.load(this, R.raw.se09_04, 0);
		//処分
		seID[4] = sp.load(this, R.raw.se09_05, 1);
		//警告
		seID[5] = sp.load(this, R.raw.se09_06, 2);

		
		// Starts with nothing queued, so the first ticks play no sound.
		seNum = -1;

		// Called once here and again in onTick after any item has been removed.
		Items.makeList();

        //戻るボタン
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClassNameS = "zenvaria.game.ddd.room.RoomAct";
            	finish();
            }
        });
        
        // Each slot button passes a fixed part index (arm1 0, arm2 1, body 2, hand 3, head 4, sub
        // 5); onTick compares ItemsView.select_parts against the same indices to choose which
        // button to highlight.
        arm1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	ItemsView.pushButton(0, true);
            }
        });

        arm2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	ItemsView.pushButton(1, true);
            }
        });
        
        body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	ItemsView.pushButton(2, true);
            }
        });
        
        hand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	ItemsView.pushButton(3, true);
            }
        });
        
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	ItemsView.pushButton(4, true);
            }
        });
        
        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	ItemsView.pushButton(5, true);
            }
        });
        
	}	

	@Override
	public void onResume() {
		super.onResume();
		// Read on every resume so onPause can put back the alarm volume that onTick may change.
		orijinalAlarmVol = ((AudioManager)getSystemService(AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_ALARM);
		tickHandler = new TickHandler();
		// Queues the first tick at once; from then on each onTick schedules the next.
		tickHandler.sleep(0);
	}

	@Override
	public void onPause() {
		super.onPause();
		// With the field null, handleMessage ignores a tick still pending and onTick stops
		// rescheduling, which ends the loop.
		tickHandler = null;
		try {
			sp.stop(streamID);
		} catch (Exception e) {
		}
		// The pool is released here, and a new one is built only in onCreate.
		sp.release();
		((AudioManager)getSystemService(AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_ALARM, orijinalAlarmVol, 0);
		// The activity finishes first, then starts the destination screen with an empty extras
		// bundle and request code 777. Any exception from the launch is swallowed.
		finish();

		try {
			Intent intent = new Intent();
			intent.setClassName(this, setClassNameS); 	//遷移先
	
			Bundle bundle = new Bundle();
			intent.putExtras(bundle);
			
			startActivityForResult(intent, 777);
			
		} catch (Exception e) {
		}	
	}	
	
	/**
	 * Queues effect num for the next tick. Trace: 16 plays on tick 1 and drops to 15, and after 17
	 * ticks (about 850 ms) the counter reaches -1, so seNum is cleared.
	 */
	public static void  setSeNumber(int num){
		seNum = num;
		seCounter = 16;
	}

	@SuppressLint("HandlerLeak")
	public class TickHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			if (tickHandler != null) {
				onTick();
			}
		}

		public void sleep(long delayMills) {
			// Removing any pending message first keeps at most one tick queued, even if sleep is
			// called twice.
			removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMills);
		}
	}

	public void onTick() {
		if (tickHandler != null) {
			tickHandler.sleep(SYSTEM_ROUND);
		}
		iv.invalidate();
		
		// Plays only with sound enabled, an effect queued and the counter still at exactly 16, so
		// each setSeNumber call gives one playback.
		if((MainActivity.sound)&&(seNum>=0)&&(seCounter == 16)){
			if(MainActivity.sound){
				AudioManager am = (AudioManager)getSystemService(AUDIO_SERVICE);
				int max_volume = am.getStreamMaxVolume(AudioManager.STREAM_ALARM);
				int max_v;
				int previousVol = am.getStreamVolume(AudioManager.STREAM_ALARM);
				int previousMusicVol = -1;
				if(MainActivity.seVolLevel>0){
					// Alarm volume scales with the effect volume level. For example, with a stream
					// maximum of 7, level 1 gives 7/2-1 = 2 and level 2 gives 7/1-1 = 6.
					max_v = max_volume/(3-MainActivity.seVolLevel) -1;
					am.setStreamVolume(AudioManager.STREAM_ALARM, max_v, 0); 
				}
				if(MainActivity.sound){
					// Playback volume is the music volume over 10, capped at 1.0: music 5 gives
					// 0.5 and music 15 gives 1.0. At level 0 it is fixed at 0.7, and a music
					// volume of 10 or more is lowered to 9 just for the play call, then restored.
					float musicVol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
					float volLevel = musicVol/10.0f;
					if(MainActivity.seVolLevel==0){
						volLevel = 0.7f;
						if(musicVol>=10.0f){
							previousMusicVol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
							am.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0); 
						}
					}
					if(volLevel>1.0f){
						volLevel = 1.0f;
					}
					streamID = sp.play(seID[seNum], volLevel, volLevel, 1, 0, 1.0f);	
					if(previousMusicVol>=0){
						am.setStreamVolume(AudioManager.STREAM_MUSIC, previousMusicVol, 0);
					}
				}
				if(MainActivity.seVolLevel==0){
					am.setStreamVolume(AudioManager.STREAM_ALARM, previousVol, 0); 			
				}
			}
		}
	
		float sr; //ぼかし具合
		float sxy; //位置調整

		sr = 2.0f;
		sxy = 2.0f;
		int value = 0;

		// seCounter keeps falling below zero after the effect, and Java's % keeps the sign, so
		// value cycles from 0 down to -29. The highlight channel therefore pulses between 199 and
		// 170 every 30 ticks, starting at 215 when seCounter is 16. For example, seCounter -31
		// gives -1 and a channel value of 198.
		value = seCounter%30;

        // Each tick resets every button to grey at one eighth of the view height. The selected one
        // is then redrawn at one sixth of the height with the pulsing yellow and a red shadow.
        arm1.setBackgroundColor(Color.GRAY);
        arm1.setShadowLayer(sr, sxy, sxy, Color.DKGRAY);
        arm1.setHeight(ItemsView.height/8);

		arm2.setBackgroundColor(Color.GRAY);
        arm2.setShadowLayer(sr, sxy, sxy, Color.DKGRAY);
        arm2.setHeight(ItemsView.height/8);

        body.setBackgroundColor(Color.GRAY);
        body.setShadowLayer(sr, sxy, sxy, Color.DKGRAY);
        body.setHeight(ItemsView.height/8);

        hand.setBackgroundColor(Color.GRAY);
        hand.setShadowLayer(sr, sxy, sxy, Color.DKGRAY);
        hand.setHeight(ItemsView.height/8);

        head.setBackgroundColor(Color.GRAY);
        head.setShadowLayer(sr, sxy, sxy, Color.DKGRAY);
        head.setHeight(ItemsView.height/8);

        sub.setBackgroundColor(Color.GRAY);
        sub.setShadowLayer(sr, sxy, sxy, Color.DKGRAY);
        sub.setHeight(ItemsView.height/8);
        
        if(ItemsView.select_parts==0){
	        arm1.setBackgroundColor(Color.argb(255, 199+value, 199+value, 33));
	        arm1.setShadowLayer(sr/2, sxy/2, sxy/2, Color.RED);
	        arm1.setHeight(ItemsView.height/6);
        }else if(ItemsView.select_parts==1){
			arm2.setBackgroundColor(Color.argb(255, 199+value, 199+value, 33)); 
			arm2.setShadowLayer(sr/2, sxy/2, sxy/2, Color.RED);
			arm2.setHeight(ItemsView.height/6);
        }else if(ItemsView.select_parts==2){
			body.setBackgroundColor(Color.argb(255, 199+value, 199+value, 33));  
			body.setShadowLayer(sr/2, sxy/2, sxy/2, Color.RED);
			body.setHeight(ItemsView.height/6);
        }else if(ItemsView.select_parts==3){
			hand.setBackgroundColor(Color.argb(255, 199+value, 199+value, 33));
			hand.setShadowLayer(sr/2, sxy/2, sxy/2, Color.RED);
			hand.setHeight(ItemsView.height/6);
        }else if(ItemsView.select_parts==4){
			head.setBackgroundColor(Color.argb(255, 199+value, 199+value, 33));
			head.setShadowLayer(sr/2, sxy/2, sxy/2, Color.RED);
			head.setHeight(ItemsView.height/6);
        }else if(ItemsView.select_parts==5){
			sub.setBackgroundColor(Color.argb(255, 199+value, 199+value, 33));
			sub.setShadowLayer(sr/2, sxy/2, sxy/2, Color.RED);
			sub.setHeight(ItemsView.height/6);
       }
		
		
		seCounter--;
		if((seCounter<0)&&(seNum>=0)){
			seNum = -1;
		}

		int i;
		int outOfWho = -1; 
		int outOfSta = -1; 
		
		//装備できなくなったアイテムを外す
		for(i=0;i<3;i++){
			for(int j=11;j<18;j++){
				int parts = 99;
				if(j==14){
					parts = 0;	
				}else if(j==15){
					parts = 1;	
				}
				int item = StableStatus.int2Array[i][j];
				
				if(Items.canEquip(item,parts,i)==false){
					outOfWho = i;
					outOfSta = j;
					int select_parts = 0;
			        if(j==11){
			        	select_parts = 4;
			        }else if(j==12){
			        	select_parts = 2;
			        }else if(j==13){
			        	select_parts = 3;
			        }else if(j==15){
			        	select_parts = 1;
			        }else if(j==16){
			        	select_parts = 5;
			        }else if(j==17){
			        	select_parts = 6;
			        }
					StableStatus.equipItem(i, select_parts, 99999, true);
				    if(StableStatus.int2Array[i][15]==1099){
					    StableStatus.equipItem(i, 1, 99999, true);
				    }	
					StableStatus.renewStatus(i);
				}				
			}
		}
		
		// Only the selected player's slots 11 to 15 are checked. A code of 1100 or higher counts
		// here unless slot 15 holds 1101 while slot 14 is below 1000. The switch has no case for
		// 15, and a later slot overwrites an earlier match.
		int empty = -1;
		for(int j=11;j<16;j++){
			int item = StableStatus.int2Array[ItemsView.select_player][j];
			boolean exception = false;
			if(
				(j==15)&&
				(item==1101)&&
				(StableStatus.int2Array[ItemsView.select_player][14]<1000)
			){	
				exception = true;
			}
			if((item>=1100)&&(!exception)){
				switch(j){
				case 11:
					empty = 4;
					break;
				case 12:
					empty = 2;
					break;
				case 13:
					empty = 3;
					break;
				case 14:
					empty = 0;
					break;
				}
			}
		}
		
		// After a removal, the list is rebuilt, effect 1 is queued and the view switches to that
		// player. The button matching the removed slot is then pressed with true, but slot 17 has
		// no button, so it only changes the player.
		if(outOfWho>=0){
			Items.makeList();
			//ピ、ピーンボーン
			setSeNumber(1);
            ItemsView.changePlayer(outOfWho);
            if(outOfSta==11){
    			ItemsView.pushButton(4, true);		
            }else if(outOfSta==12){
    			ItemsView.pushButton(2, true);	
            }else if(outOfSta==13){
    			ItemsView.pushButton(3, true);		
            }else if(outOfSta==14){
    			ItemsView.pushButton(0, true);	
            }else if(outOfSta==15){
    			ItemsView.pushButton(1, true);	
            }else if(outOfSta==16){
    			ItemsView.pushButton(5, true);		
            }
		}else{
            Log.e("++++++++++++++ItemsAct", "+++++ empty : "+empty);
            Log.e("++++++++++++++ItemsAct", "+++++ K.G arm2 : "+StableStatus.int2Array[1][15]);
			if(empty==0){
    			ItemsView.pushButton(0, false);		
			}else if(empty==1){
    			ItemsView.pushButton(1, false);	
			}else if(empty==2){
    			ItemsView.pushButton(2, false);	
			}else if(empty==3){
    			ItemsView.pushButton(3, false);	
			}else if(empty==4){
    			ItemsView.pushButton(4, false);		
			}else if(empty==5){
    			ItemsView.pushButton(5, false);	
			}
		}
		
		// Other code can read this flag; it tracks the empty value found on this tick.
		if(empty>=0){
			emptyPart = true;
		}else{
			emptyPart = false;
		}
	}
}
