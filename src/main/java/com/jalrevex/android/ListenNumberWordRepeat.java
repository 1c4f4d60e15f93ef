/*
 * Runs a listen-and-repeat exercise in which a generator builds a sequence of words and numbers
 * that is shown in a text view and can be read aloud by a speech synthesizer through TouchEffect.
 * onCreate reads the session's DataSaver from the launching intent, loads the exercise content,
 * restores the voice settings from the "BaiduTts" preferences and wires up every button, seek bar
 * and tappable text. An elapsed-time label is driven by a runnable that polls timeCounter every
 * 100 ms; it is started by the startup interface or restarted by the Next and Add buttons. Speech
 * begin and finish callbacks post runnables that keep the button labels in step with the two
 * playback flags. The back key needs a second press within two seconds to leave.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.umeng.analytics.MobclickAgent;

/**
 * ListenNumberWordRepeat class including all the actions of the activity
 *
 */
public class ListenNumberWordRepeat extends Activity {
	TextView textViewArticle1;//test scrren
	String textShow1 = "";//test screen
	
	int hang,lie;//test screen
	String textquestion1,textanswer1;//test screen
	/**
	 * Measures time on the current item: started and stopped by the button handlers and the
	 * startup runnable, read by the display runnable.
	 */
	TimeCounter timeCounter;
	
	TouchEffect touchEffect;
	private TextView txtTime; 
	/**
	 * Last whole second written to txtTime. It is reset to 0 for each new item, so the label keeps
	 * its old text until the first full second passes.
	 */
	private int recLen = 0;
	/**
	 * Created during field initialisation on the UI thread, so the timer runnable it posts runs
	 * there too.
	 */
	Handler handler = new Handler();
	
	/**
	 * Session state that arrives as a Serializable extra and is handed on unchanged when this
	 * screen opens HomePage or the next module.
	 */
	DataSaver dataSaver;
	
	int chanceForAnswer = 1;
	int hasAnswerTimes = 0;
	
	
	/**
	 * Fallbacks used when a key is missing from the "BaiduTts" preferences; the switch-like
	 * settings are the strings "1" or "0", not booleans.
	 */
	private static final String DEFULT_SPEECH_MODEL_NAME = "xiaoyan";
	private static final String DEFULT_PARAM_VOLUME = "50";
	private static final String DEFULT_PARAM_SPEED = "50";
	private static final String DEFULT_PARAM_PITCH = "50";
	private static final String DEFULT_VOICE_SWITCH = "1";
	private static final String DEFULT_VOICE_SHOW_CONTROL = "1";
	private static final String DEFULT_HIDE_SHOW_TEXT = "1";
	
	
	LinearLayout linearLayoutVoiceReading;
	LinearLayout linearLayoutVoiceSeekBars;
	Button bnBaiduTtsStartEnd;
	Button bnBaiduTtsPauseContinue;
	Button bnBaiduTtsHideShowText;
	RadioGroup radiogroupSPEECH_MODEL_NAME;
	SeekBar seekbarPARAM_VOLUME;
	SeekBar seekbarPARAM_SPEED;
	SeekBar seekbarPARAM_PITCH;
	
	/**
	 * 0 means idle and 1 means speaking. Both the start button and the speech callbacks write this
	 * flag, and taps on the texts only start speech while it is 0.
	 */
	int bnBaiduTtsStartEnd_int = 0;
	/**
	 * 0 means not paused and 1 means paused; the speech start and finish runnables reset it to 0.
	 */
	int bnBaiduTtsPauseContinue_int = 0;
	private String moduleName;
	
	/**
	 * Working copies of the voice settings, overwritten from preferences in onCreate before they
	 * are validated and shown.
	 */
	String SPEECH_MODEL_NAME = DEFULT_SPEECH_MODEL_NAME;
	String PARAM_VOLUME = DEFULT_PARAM_VOLUME;
	String PARAM_SPEED = DEFULT_PARAM_SPEED;
	String PARAM_PITCH = DEFULT_PARAM_PITCH;
	String VOICE_SWITCH = DEFULT_VOICE_SWITCH;
	String VOICE_SHOW_CONTROL = DEFULT_VOICE_SHOW_CONTROL;
	String HIDE_SHOW_TEXT = DEFULT_HIDE_SHOW_TEXT;
	
	int originalColor;
	int backgroundColor;
	
	/**
	 * Holds the current list: gettargetString feeds the on-screen text and getVoiceReadingString
	 * feeds the synthesizer.
	 */
	ListenNumberWordRepeatGenerator listenNumberWordRepeat;
	private String quentionText;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setBackgroundDrawable(null);
	    setContentView(R.layout.listennumberwordrepeat);
		//in the interface don't let the device become dim
	    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    
	    // The launching intent must carry a "dataSaver" extra. getExtras returns null when there
	    // are no extras, and every later step depends on dataSaver.
	    Bundle bundle = this.getIntent().getExtras();
		    dataSaver = (DataSaver)bundle.getSerializable("dataSaver");
	    
	    timeCounter = new TimeCounter();
	    
	    moduleName = dataSaver.getModuleName();
	    hang = dataSaver.gethang();
	    lie = dataSaver.getlie();
	    int textsize = dataSaver.gettextsize();
	    
	    TextView textViewQuestion = (TextView) this.findViewById(R.id.textView3);
	    TextView textViewTitle = (TextView) this.findViewById(R.id.textView);
	    textViewArticle1 = (TextView) this.findViewById(R.id.textViewArticle1);
	    // The listener is passed in so that speech begin and finish events raised by TouchEffect
	    // reach this activity's button-state runnables.
	    touchEffect = new TouchEffect(this,dataSaver,speechSynthesizerListener);
	    
	    chanceForAnswer =dataSaver.getchanceForAnswer();
	    quentionText = "家长读一组词语和数字后，孩子把听到的词语和数字按顺序读出来。";
	    
	  //time count and function invoke
	    txtTime = (TextView) findViewById(R.id.txtTime);
	    TextView HeaderMiddleText = (TextView) this.findViewById(R.id.linearLayoutHeaderMiddleText);
	    HeaderMiddleText.setText(dataSaver.getNowTrainHeaderMiddleText(getActivity()));
	    
		Resources res = getResources();
		originalColor = res.getColor(R.color.findCharOriginalColor);
		backgroundColor = res.getColor(R.color.findCharBackGroundColorNormal);
	    
	    //Generator
	    listenNumberWordRepeat = new ListenNumberWordRepeatGenerator(dataSaver.getAllNumberStart());
	    
	  //here to judge if there is the contex data. 
	    String getData = dataSaver.getResourse(
	    		this,
	    		dataSaver.gameNameToIdTransformer("ListenNumberWordRepeat"),
	    		dataSaver.getlevel());
		// A non-empty stored resource for this game and level replaces the built-in content; null
		// or an empty string falls back to the no-argument LoadContext.
		if(getData != null && !getData.equals("")){
			listenNumberWordRepeat.LoadContext(getData);
		}else{
			listenNumberWordRepeat.LoadContext();
		}
	    
	    //modify everything on the screen
	    final Button bnNext,bnAddNumber,bnBack,bnNextModule;
	    
	    bnNext = (Button) this.findViewById(R.id.bnNext);
	    bnAddNumber = (Button) this.findViewById(R.id.bnAddNumber);
	    bnBack = (Button) this.findViewById(R.id.bnBack);
	    bnNextModule = (Button) this.findViewById(R.id.bnNextModule);

	    bnBaiduTtsStartEnd = (Button) findViewById(R.id.bnBaiduTtsStartEnd);
	    bnBaiduTtsPauseContinue = (Button) findViewById(R.id.bnBaiduTtsPauseContinue);
	    bnBaiduTtsHideShowText = (Button) findViewById(R.id.bnBaiduTtsHideShowText);
	    radiogroupSPEECH_MODEL_NAME = (RadioGroup) findViewById(R.id.radiogroupSPEECH_MODEL_NAME);
	    seekbarPARAM_VOLUME = (SeekBar) findViewById(R.id.seekbarPARAM_VOLUME);
	    seekbarPARAM_SPEED = (SeekBar) findViewById(R.id.seekbarPARAM_SPEED);
	    seekbarPARAM_PITCH = (SeekBar) findViewById(R.id.seekbarPARAM_PITCH);
	    
	    linearLayoutVoiceSeekBars = (LinearLayout) findViewById(R.id.linearLayoutVoiceSeekBars);
	    linearLayoutVoiceReading = (LinearLayout) findViewById(R.id.linearLayoutVoiceReading);
	    
	  //做是否显示的控制
	    if(dataSaver.getcomeFromEntranceNinetyDays()){//if come from  EntranceNinetyDays
	    		// The next-module button is made visible only for sessions that came from that
	    		// entrance; otherwise it keeps its layout visibility.
	    		bnNextModule.setVisibility(View.VISIBLE);
	    }
	    
	    // First click starts reading the whole list and the next click stops it. Because
	    // onSpeakBegin and onCompleted also set the flag, a click after speech has finished starts
	    // again rather than stopping.
	    bnBaiduTtsStartEnd.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
	        	touchEffect.forClick();
	        	if(bnBaiduTtsStartEnd_int == 0){
	        		bnBaiduTtsStartEnd.setText("终止播放");
	        		bnBaiduTtsStartEnd_int = 1;
	        		touchEffect.baiduTTS_speak(listenNumberWordRepeat.getVoiceReadingString());
	        	}else{
	        		bnBaiduTtsStartEnd.setText("从头开始");
	        		bnBaiduTtsStartEnd_int = 0;
	        		touchEffect.baiduTTS_stop();
	        	}
	        }
	    });
	    // Toggles pause and resume. A fresh utterance always begins unpaused because both speech
	    // runnables reset this flag and the label.
	    bnBaiduTtsPauseContinue.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
	        	touchEffect.forClick();
	        	if(bnBaiduTtsPauseContinue_int == 0){
	        		bnBaiduTtsPauseContinue.setText("继续");
	        		bnBaiduTtsPauseContinue_int = 1;
	        		touchEffect.baiduTTS_pause();
	        	}else{
	        		bnBaiduTtsPauseContinue.setText("暂停");
	        		bnBaiduTtsPauseContinue_int = 0;
	        		touchEffect.baiduTTS_resume();
	        	}
	        }
	    });
	    
	    //load shared preferences
	    getBaiduTtsSharedPreferences();
	    
	    // This block must run after the preferences are loaded. Each value must parse as an int in
	    // 0..100, otherwise it is replaced by "5". For example, a stored "abc" throws, so
	    // PARAM_VOLUME becomes "5" and the int keeps its initial 5; a stored "150" sets both to 5.
	    // The corrected string is not written back to preferences here.
	    int PARAM_VOLUME_int=5;
	    int PARAM_SPEED_int=5;
	    int PARAM_PITCH_int=5;
	    
	    //number format validated test
	    try{
	    		PARAM_VOLUME_int = Integer.parseInt(PARAM_VOLUME);
	    		if(PARAM_VOLUME_int >= 0 && PARAM_VOLUME_int<=100){}
	    		else{
	    			PARAM_VOLUME = "5";
	    			PARAM_VOLUME_int = 5;
	    		}
	    }catch(Exception e){
	    		PARAM_VOLUME = "5";
	    		e.printStackTrace();
	    }
	    try{
	    		PARAM_SPEED_int = Integer.parseInt(PARAM_SPEED);
	    		if(PARAM_SPEED_int >= 0 && PARAM_SPEED_int<=100){}
	    		else{
	    			PARAM_SPEED = "5";
	    			PARAM_SPEED_int = 5;
	    		}
	    }catch(Exception e){
	    		PARAM_SPEED = "5";
	    		e.printStackTrace();
	    }
	    try{
	    		PARAM_PITCH_int = Integer.parseInt(PARAM_PITCH);
	    		if(PARAM_PITCH_int >= 0 && PARAM_PITCH_int<=100){}
	    		else{
	    			PARAM_PITCH = "5";
	    			PARAM_PITCH_int = 5;
	    		}
	    }catch(Exception e){
	    		PARAM_PITCH = "5";
	    		e.printStackTrace();
	    }
	    
	    //bring the data to the baidu tts seekbar
	    seekbarPARAM_VOLUME.setProgress(PARAM_VOLUME_int);
	    seekbarPARAM_SPEED.setProgress(PARAM_SPEED_int);
	    seekbarPARAM_PITCH.setProgress(PARAM_PITCH_int);
	    
	    // With VOICE_SWITCH "1" the voice area is shown and the seek bars are hidden only when
	    // VOICE_SHOW_CONTROL is "0". "0" hides both parts. Any other value is treated as on, with
	    // the bars shown.
	    if(VOICE_SWITCH.equals("1")){
	    		linearLayoutVoiceReading.setVisibility(View.VISIBLE);
		    	if(VOICE_SHOW_CONTROL.equals("1")){//show
		    	linearLayoutVoiceSeekBars.setVisibility(View.VISIBLE);
		    	}else if(VOICE_SHOW_CONTROL.equals("0")){//hide
		    		linearLayoutVoiceSeekBars.setVisibility(View.GONE);
		    	}else{//default show
		    		linearLayoutVoiceSeekBars.setVisibility(View.VISIBLE);
		    	}
	    }else if(VOICE_SWITCH.equals("0")){
	    	linearLayoutVoiceReading.setVisibility(View.GONE);
	    	linearLayoutVoiceSeekBars.setVisibility(View.GONE);
	    }else{//default show
    		linearLayoutVoiceReading.setVisibility(View.VISIBLE);
	    	linearLayoutVoiceSeekBars.setVisibility(View.VISIBLE);
	    }
	    
	    //如果HIDE_SHOW_TEXT不为1，也不为0，设置为默认：显示
	    if((!HIDE_SHOW_TEXT.equals("0"))&&(!HIDE_SHOW_TEXT.equals("1"))){
	    		// Normalising here means the toggle below only ever sees "0" or "1".
	    		HIDE_SHOW_TEXT = "1";
	    }
	    
	    //esetting the hide_show button
	    if(HIDE_SHOW_TEXT.equals("1")){
	    		bnBaiduTtsHideShowText.setText("隐藏正文");
	    }else{
	    		bnBaiduTtsHideShowText.setText("显示正文");
	    }
	    
	    // The article is hidden only when voice is on and the text is set to hidden. With voice
	    // off it always stays visible, so the exercise can still be seen.
	    if(VOICE_SWITCH.equals("1")&&HIDE_SHOW_TEXT.equals("0")){
    			textViewArticle1.setVisibility(View.GONE);
    		}else{
	    		textViewArticle1.setVisibility(View.VISIBLE);
    		}
	    // Flips the flag, saves it at once, then reapplies the same label and visibility rules
	    // used in onCreate so the screen and the stored value agree.
	    bnBaiduTtsHideShowText.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
	        	touchEffect.forClick();
	        	if(HIDE_SHOW_TEXT.equals("1")){
	        		HIDE_SHOW_TEXT = "0";
	        	}else{
	        		HIDE_SHOW_TEXT = "1";
	        	}
	        	setSharedPreferences("BaiduTts", "HIDE_SHOW_TEXT", HIDE_SHOW_TEXT);
	        	
	        	//esetting the hide_show button
	        	if(HIDE_SHOW_TEXT.equals("1")){
	        		bnBaiduTtsHideShowText.setText("隐藏正文");
	    	    }else{
	    	    		bnBaiduTtsHideShowText.setText("显示正文");
	    	    }
	        	
	        	if(VOICE_SWITCH.equals("1")&&HIDE_SHOW_TEXT.equals("0")){
	    			textViewArticle1.setVisibility(View.GONE);
	    		}else{
		    		textViewArticle1.setVisibility(View.VISIBLE);
	    		}
	        }
	    });
	    
	    // Only the release of the thumb takes effect. The progress is kept if it lies in 0..100
	    // and replaced by 50 otherwise, then saved and applied through baiduTTS_re_reset. For
	    // example, releasing at 70 stores "70".
	    seekbarPARAM_VOLUME.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
	    	    @Override  
	            public void onProgressChanged(SeekBar seekBar, int progress,  
	                    boolean fromUser) {  
	                  
	            }  
	    	    @Override  
	            public void onStartTrackingTouch(SeekBar seekBar) {  
	                  
	            }  
	    	    public void onStopTrackingTouch(SeekBar seekBar) {
	    	    		int PARAM_VOLUME_int=50;
	    	    		int temp = seekbarPARAM_VOLUME.getProgress();
	    	    		if(temp>=0 && temp <=100)PARAM_VOLUME_int = temp;
	        	    PARAM_VOLUME = String.valueOf(PARAM_VOLUME_int);
	        	    setSharedPreferences("BaiduTts", "PARAM_VOLUME", PARAM_VOLUME);
	        	    touchEffect.baiduTTS_re_reset();
	        }         
	    });
	    
	    // Same release-only handling as volume, writing PARAM_SPEED.
	    seekbarPARAM_SPEED.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
	    	    @Override  
	            public void onProgressChanged(SeekBar seekBar, int progress,  
	                    boolean fromUser) {  
	                  
	            }  
	    	    @Override  
	            public void onStartTrackingTouch(SeekBar seekBar) {  
	                  
	            }  
	    	    public void onStopTrackingTouch(SeekBar seekBar) {
	    	    		int PARAM_SPEED_int=50;
	    	    		int temp = seekbarPARAM_SPEED.getProgress();
	    	    		if(temp>=0 && temp <=100)PARAM_SPEED_int = temp;
	        	    PARAM_SPEED = String.valueOf(PARAM_SPEED_int);
	        	    setSharedPreferences("BaiduTts", "PARAM_SPEED", PARAM_SPEED);
	        	    touchEffect.baiduTTS_re_reset();
	        }         
	    });
	    
	    // Same release-only handling as volume, writing PARAM_PITCH.
	    seekbarPARAM_PITCH.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
	    	    @Override  
	            public void onProgressChanged(SeekBar seekBar, int progress,  
	                    boolean fromUser) {  
	                  
	            }  
	    	    @Override  
	            public void onStartTrackingTouch(SeekBar seekBar) {  
	                  
	            }  
	    	    public void onStopTrackingTouch(SeekBar seekBar) {
	    	    		int PARAM_PITCH_int=50;
	    	    		int temp = seekbarPARAM_PITCH.getProgress();
	    	    		if(temp>=0 && temp <=100)PARAM_PITCH_int = temp;
	        	    PARAM_PITCH = String.valueOf(PARAM_PITCH_int);
	        	    setSharedPreferences("BaiduTts", "PARAM_PITCH", PARAM_PITCH);
	        	    touchEffect.baiduTTS_re_reset();
	        }         
	    });
	    
	    
	    
	    //new the numberwithString again
	    bnNext.setOnClickListener(new OnClickListener() {
			// Builds a new list through newListNotIncrease, shows it, restores the question text
			// and restarts the timer from zero.
			public void onClick(View v) {
	        	touchEffect.forClick();
	        	
	        	//new the numberwithString again
	        	listenNumberWordRepeat.newListNotIncrease();
	        	
	        	textViewArticle1.setText(listenNumberWordRepeat.gettargetString());
	    		textquestion1 = quentionText;
	    		textViewQuestion.setText(textquestion1);
	    		bnNext.setVisibility(View.VISIBLE);
	    		
	    		//control the time
	    		timeCounter.stopCount();
	    		// Removing pending callbacks before posting again keeps a single self-reposting
	    		// chain. Without it, each click would add another chain and multiply the polling.
	    		handler.removeCallbacks(runnable);
	    		recLen = 0;//捕获倒计时
	    		timeCounter.startCount();
	    		handler.postDelayed(runnable, 100);
	        }
	    });
	    
	    //new the numberwithString and increase
	    bnAddNumber.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
	        	touchEffect.forClick();
	        	
	        	// Uses newList instead of newListNotIncrease; the display and timer reset match
	        	// the Next button.
	        	listenNumberWordRepeat.newList();
	        	textViewArticle1.setText(listenNumberWordRepeat.gettargetString());
	    		textquestion1 = quentionText;
	    		textViewQuestion.setText(textquestion1);
	    		bnNext.setVisibility(View.VISIBLE);
	    		
	    		//control the time
	    		timeCounter.stopCount();
	    		handler.removeCallbacks(runnable);
	    		recLen = 0;//捕获倒计时
	    		timeCounter.startCount();
	    		handler.postDelayed(runnable, 100);
	        }
	    });
	    
	    // Returns to HomePage with the same dataSaver. finish removes this screen, so going back
	    // does not return to it.
	    bnBack.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
	        	touchEffect.forClick();
	        	Intent intent = new Intent();
	        	intent.setClass(ListenNumberWordRepeat.this,HomePage.class);
	        	Bundle bundle = new Bundle();
	        	bundle.putSerializable("dataSaver", dataSaver);
	        	intent.putExtras(bundle);
	        	startActivity(intent);
				finish();
	        }
	    });

	    // dataSaver picks the target activity from the current module index.
	    bnNextModule.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
	        	touchEffect.forClick();
	        	
	        	Intent intent = new Intent();
	        	intent.setClass(ListenNumberWordRepeat.this,dataSaver.turnToNewClass(
	        			getActivity(),dataSaver.getnowmoduleIndex()));
	        	Bundle bundle = new Bundle();
	        	bundle.putSerializable("dataSaver", dataSaver);
	        	intent.putExtras(bundle);
	        	startActivity(intent);
				finish();
	        }
	    });
	    
	    /*************************textview setting**************************/
	    listenNumberWordRepeat.newListNotIncrease();
	    // The first list is generated here so the article has content before the startup interface
	    // appears.
	    textViewArticle1.setText(listenNumberWordRepeat.gettargetString());
	    textViewArticle1.setBackgroundColor(backgroundColor);
	    textViewArticle1.setTextColor(originalColor);
	    textViewArticle1.setTextSize(textsize);
	    
	    // Tapping the article reads the list aloud only while idle; taps during speech are
	    // ignored. baiduTTS_stop runs first to clear any leftover utterance.
	    textViewArticle1.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				if(bnBaiduTtsStartEnd_int==0){
		        	touchEffect.forClick();
		        	touchEffect.baiduTTS_stop();
		        	bnBaiduTtsStartEnd.setText("终止播放");
		        	bnBaiduTtsStartEnd_int = 1;
		        	touchEffect.baiduTTS_speak(listenNumberWordRepeat.getVoiceReadingString());
				}
			}
	    });
	    
	    textquestion1 = quentionText;
	    textViewQuestion.setText(textquestion1);
	    // The question and the title share one listener that reads whatever text the tapped view
	    // shows.
	    textViewQuestion.setOnClickListener(readTextViewTextListener);
	    
	    textViewTitle.setOnClickListener(readTextViewTextListener);
	    /********************textivew end***********************/
	    
	    StartUpInterface startUpInterface = new StartUpInterface(this,this,dataSaver);
	    // The timer is not started in onCreate itself. It starts when the startup interface runs
	    // runnableForStartUpButton.
	    startUpInterface.newstartUpInterface(moduleName,runnableForStartUpButton);
	    
	}
	
	/**
	 *  listen for "back" button
	 */
	private boolean Exit = false;  
	/**
	 * Posts runnableForExitOff on the UI thread to disarm the double-press window.
	 */
	Handler handlerForExit = new Handler();
	/**
	 * Clears the armed state two seconds after the first back press.
	 */
	Runnable runnableForExitOff = new Runnable() {
		public void run() {
			Exit = false;
		}
	};
	
	/**
	 * Only the first event of a press counts, so a held key cannot trigger the exit. The first
	 * press arms Exit and shows a toast; a second press within the window opens HomePage. Passing
	 * -1 to super stops the default back handling from finishing the activity on that first press.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (Exit) {
				Intent intent = new Intent();
				intent.setClass(ListenNumberWordRepeat.this, HomePage.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
				return true;
			} else {
				handlerForExit.postDelayed(runnableForExitOff,2000);
				Exit = true;
				final Toast toast = Toast.makeText(getActivity(), "再按一次返回主页", Toast.LENGTH_SHORT);   
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				
				//pass an unknown key code on so the back key is not handled
				keyCode = -1;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onDestroy() {
	    super.onDestroy();
	    // Removing the callbacks ends the self-reposting timer loop, so it stops touching views
	    // after destroy; touchEffect.release frees the speech resources.
	    handler.removeCallbacks(runnable);
	    touchEffect.release();
	    timeCounter.stopCount();
	}
	
	public void onResume() {
	    super.onResume();
	    // Analytics session tracking, kept paired with onPause.
	    MobclickAgent.onResume(getActivity()); 
	}
	
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(getActivity()); 
	}
	
	//the time counter inside the Runnable
	
	Runnable runnableForStartUpButton = new Runnable() {
		// Starts counting and the first display poll 100 ms later.
		public void run() {
			timeCounter.startCount();
    		handler.postDelayed(runnable, 100);
		}
	};
	
	/**
	 * Reposts itself first, so polling continues every 100 ms, but it updates the label only when
	 * the whole-second count rises. For example, 75300 ms gives 75, shown as "01:15", and 45 s
	 * shows "00:45". Minutes are not capped: 3725 s shows "62:05".
	 */
	Runnable runnable = new Runnable() {
		public void run() {
			handler.postDelayed(this, 100);
			int TimeCount_int = (int) timeCounter.getNowCountTime()/1000;
			if (TimeCount_int > recLen) {
				recLen = TimeCount_int;
				if (recLen < 60) {
					txtTime.setText("00:" + format(recLen));
				} else {
					txtTime.setText(format(recLen / 60) + ":" + format(recLen % 60));
				}
			}
		}
	};
	
	/**
	 * Pads a single digit with a leading zero, so 7 becomes "07". Values of 10 or more are
	 * returned unchanged.
	 */
	private String format(int i) {
		String s = String.valueOf(i);
		if (s.length() == 1) {
			s = "0" + s;
		}
		return s;
	}
	
	/**
	 * Ignores views that are not TextViews and any tap while speaking; otherwise it stops current
	 * speech, marks the state as speaking and reads the view's text.
	 */
	View.OnClickListener readTextViewTextListener = new OnClickListener(){
		public void onClick(View v) {
			if( v instanceof TextView){
				if(bnBaiduTtsStartEnd_int==0){
					touchEffect.forClick();
					TextView textView = (TextView)v;
					touchEffect.baiduTTS_stop();
	            	bnBaiduTtsStartEnd.setText("终止播放");
	            	bnBaiduTtsStartEnd_int = 1;
	            	String readSentences = textView.getText().toString();
	            	touchEffect.baiduTTS_speak(readSentences);
				}
            }
		}
    };
    
    /**
     * Posted from onSpeakBegin through a handler created on the UI thread, so the button labels
     * are changed there.
     */
    Runnable runnable_onSpeechStart = new Runnable() {
		public void run() {
            if(bnBaiduTtsStartEnd!=null)bnBaiduTtsStartEnd.setText("终止播放");
            bnBaiduTtsStartEnd_int = 1;
            if(bnBaiduTtsPauseContinue!=null)bnBaiduTtsPauseContinue.setText("暂停");
            bnBaiduTtsPauseContinue_int = 0;
		}
	};
	
	/**
	 * Resets both flags and labels so that the next start click reads from the beginning and the
	 * pause button starts unpaused.
	 */
	Runnable runnable_onSpeechFinish = new Runnable() {
		public void run() {
            if(bnBaiduTtsStartEnd!=null)bnBaiduTtsStartEnd.setText("从头开始");
            bnBaiduTtsStartEnd_int = 0;
            if(bnBaiduTtsPauseContinue!=null)bnBaiduTtsPauseContinue.setText("暂停");
            bnBaiduTtsPauseContinue_int = 0;
		}
	};
	
	//这两个Handler，一个用来显示开始朗读，一个用来显示朗读结束
    Handler handler_onSpeechStart = new Handler();
    Handler handler_onSpeechFinish = new Handler();
    
    /**
     * Only onSpeakBegin and onCompleted are handled. The SpeechError passed to onCompleted is not
     * checked, so a failed utterance resets the buttons just like a finished one.
     */
    private SynthesizerListener speechSynthesizerListener = new SynthesizerListener() {	
		@Override
		public void onSpeakResumed() {
			
		}
		
		@Override
		public void onSpeakProgress(int arg0, int arg1, int arg2) {
			
		}
		
		@Override
		public void onSpeakPaused() {
			
		}
		
		@Override
		public void onSpeakBegin() {
			handler_onSpeechStart.post(runnable_onSpeechStart);
		}
		
		@Override
		public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
			
		}
		
		@Override
		public void onCompleted(SpeechError arg0) {
			handler_onSpeechFinish.post(runnable_onSpeechFinish);
		}
		
		@Override
		public void onBufferProgress(int arg0, int arg1, int arg2,
				String arg3) {
			
		}
	};
	/**
	 * Returns the activity for calls made inside anonymous classes, where this refers to the
	 * listener.
	 */
	public Activity getActivity() {
		return this;
	}
	
	/**
	 *  Setting the SharedPreferences
	 */
	private void setSharedPreferences(String aboveSaveName,String below,String value){
		// Mode 0 is MODE_PRIVATE. commit writes synchronously on the calling thread, here the UI
		// thread.
		SharedPreferences sharedpreferences = getSharedPreferences(aboveSaveName,0);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putString(below, value);
		editor.commit();
	}
	
	//获取SharedPreferences
    public void getBaiduTtsSharedPreferences() {
    	    // Every key falls back to its DEFULT_ constant when absent. Values are not checked
    	    // here; onCreate validates the numeric ones and HIDE_SHOW_TEXT.
    	    SharedPreferences getSharedPreference = this.getSharedPreferences("BaiduTts",0);

    	    SPEECH_MODEL_NAME = getSharedPreference.getString("SPEECH_MODEL_NAME", DEFULT_SPEECH_MODEL_NAME);
    	    PARAM_VOLUME = getSharedPreference.getString("PARAM_VOLUME", DEFULT_PARAM_VOLUME);
    	    PARAM_SPEED = getSharedPreference.getString("PARAM_SPEED", DEFULT_PARAM_SPEED);
    	    PARAM_PITCH = getSharedPreference.getString("PARAM_PITCH", DEFULT_PARAM_PITCH);
    	    VOICE_SWITCH = getSharedPreference.getString("VOICE_SWITCH", DEFULT_VOICE_SWITCH);
    	    VOICE_SHOW_CONTROL = getSharedPreference.getString("VOICE_SHOW_CONTROL", DEFULT_VOICE_SHOW_CONTROL);
    	    HIDE_SHOW_TEXT = getSharedPreference.getString("HIDE_SHOW_TEXT", DEFULT_HIDE_SHOW_TEXT);
    }

	
}
