/*
 * Runs a listen-and-repeat exercise: it loads a passage from ListenRepeatGenerator, shows each
 * paragraph as a tappable row in a table, shows one paragraph at a time in the article view, and
 * times the current item on screen. Text is read aloud through TouchEffect, which wraps a speech
 * synthesizer whose start and finish callbacks come back here to keep the button labels and their
 * state flags in step with playback. onCreate reads the DataSaver from the intent, loads the
 * content, restores the voice settings from the "BaiduTts" shared preferences and wires every
 * button. The timer only starts once StartUpInterface runs runnableForStartUpButton. Leaving by
 * the back key needs two presses within two seconds.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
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
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.umeng.analytics.MobclickAgent;

public class ListenRepeat extends Activity {
	String textShow1 = "";
	
	/**
	 * Settings object passed between screens under the extra key "dataSaver"; each screen change
	 * below hands it on the same way.
	 */
	DataSaver dataSaver;
	private TextView txtTime;
	
	String textquestion1;
	String textanswer1;
	private String moduleName;

	/**
	 * Last whole second written to txtTime; it is reset to 0 whenever a new item starts so the
	 * display restarts from zero.
	 */
	private int recLen = 0;

	/**
	 * Index of the paragraph shown in textViewArticle; set to 0 after each newList.
	 */
	int nowParagraph;
	int numberOfParagraph;
	int chanceForAnswer =1; 
	int hasAnswerTimes = 0;
    
	ListenRepeatGenerator listenRepeat;
	
	TouchEffect touchEffect;
	TimeCounter timeCounter;
	
	int originalColor;
	int backgroundColor;

	/**
	 * Row and column counts of the text grid; setchars sets them to the paragraph count and 1, and
	 * releaseSetchars walks the arrays with them.
	 */
	int hang;
	int lie;
	int textSize;
	private String quentionText;

	TableLayout tableLayout;
	TableRow tableRows[];
	
	Button bnBaiduTtsStartEnd;
	Button bnBaiduTtsPauseContinue;
	Button bnBaiduTtsHideShowText;
	RadioGroup radiogroupSPEECH_MODEL_NAME;
	SeekBar seekbarPARAM_VOLUME;
	SeekBar seekbarPARAM_SPEED;
	SeekBar seekbarPARAM_PITCH;
	LinearLayout linearLayoutVoiceSeekBars;
	LinearLayout linearLayoutVoiceReading;
	/**
	 * Start/stop flag: 0 means nothing is being read, 1 means reading; the pause flag below uses 0
	 * for playing and 1 for paused.
	 */
	int bnBaiduTtsStartEnd_int=0;
	int bnBaiduTtsPauseContinue_int=0;
	/**
	 * Defaults are strings because the values are stored in and read back from SharedPreferences
	 * as strings.
	 */
	private static final String DEFULT_SPEECH_MODEL_NAME    ="xiaoyan";
	private static final String DEFULT_PARAM_VOLUME         ="50";			//朗读音音量  数值在0-100之间
	private static final String DEFULT_PARAM_SPEED          ="50";			//朗读音语速   数值在0-100之间
	private static final String DEFULT_PARAM_PITCH          ="50";			//朗读音语调	  数值在0-100之间
	private static final String DEFULT_VOICE_SWITCH         ="1";			//朗读音开关	  0为关，1为开
	private static final String DEFULT_VOICE_SHOW_CONTROL   ="1";			//朗读音显示界面 0为隐藏，1为显示
	private static final String DEFULT_HIDE_SHOW_TEXT       ="1";			//朗读音显示正文 0为隐藏，1为显示
	String SPEECH_MODEL_NAME   = DEFULT_SPEECH_MODEL_NAME;
	String PARAM_VOLUME        = DEFULT_PARAM_VOLUME;		    //音量调节  "50"为默认值       数字0-100   
	String PARAM_SPEED         = DEFULT_PARAM_SPEED;		    //语速调节  "50"为默认值      数字0-100
	String PARAM_PITCH         = DEFULT_PARAM_PITCH;		    //语调调节  "50"为默认值      数字0-100
	String VOICE_SWITCH        = DEFULT_VOICE_SWITCH;		    //朗读音开关	  0为关，1为开
	String VOICE_SHOW_CONTROL  = DEFULT_VOICE_SHOW_CONTROL;	    //朗读音显示界面 0为隐藏，1为显示
	String HIDE_SHOW_TEXT      = DEFULT_HIDE_SHOW_TEXT;
	
    TextView textViewArticle;
	TextView textviews[];

	/**
	 * True only during the two seconds after a first back press; runnableForExitOff clears it.
	 */
	private boolean Exit = false;
    Handler handlerForExit = new Handler();
    Runnable runnableForExitOff =new Runnable(){
		@Override
		public void run() {
			Exit = false;
		}	
    };
    
    Handler handler = new Handler();
    /**
     * Reschedules itself before doing any work, so it keeps polling every 100 ms until
     * removeCallbacks is called. The counter's milliseconds are cut to whole seconds, and the
     * label only changes when the second advances: 9 s shows "00:09", 75 s shows "01:15".
     */
    Runnable runnable = new Runnable() {
	    @Override
	    public void run() {
	    	handler.postDelayed(this, 100);
	    	int nowTime = (int)timeCounter.getNowCountTime()/1000;
	    	if (nowTime> recLen){
	    		recLen = nowTime;
		    	if(recLen<60) txtTime.setText("00:"+format(recLen));
		    	else txtTime.setText(format(recLen/60)+":"+format(recLen%60));
		    }
	    
		}};
		
	/**
	 * Handed to StartUpInterface, so counting and display polling begin only when that start-up
	 * screen invokes it.
	 */
	Runnable runnableForStartUpButton = new Runnable(){
		@Override
		public void run() {
			timeCounter.startCount();
			handler.postDelayed(runnable, 100);
		}};
		
	/**
	 * Acts only while nothing is being read (flag 0). It stops any earlier speech, marks the state
	 * as reading and speaks the tapped view's own text. Taps during playback are ignored.
	 */
	OnClickListener readTextViewTextListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			if (view instanceof TextView ){
				if(bnBaiduTtsStartEnd_int==0){
					touchEffect.forClick();
					TextView textView = (TextView)view;
					
					touchEffect.baiduTTS_stop();
					bnBaiduTtsStartEnd.setText("终止播放");
					bnBaiduTtsStartEnd_int=1;
					
					String speakText = textView.getText().toString();
					touchEffect.baiduTTS_speak(speakText);
				}
			}
		}
	};
	
	/**
	 * Puts the buttons in the reading state when speech actually begins, and also resets the pause
	 * flag so the next pause press pauses.
	 */
	Runnable runnable_onSpeechStart = new Runnable() {
		@Override
	    public void run() {
			if(bnBaiduTtsStartEnd!=null)
				bnBaiduTtsStartEnd.setText("终止播放");
			bnBaiduTtsStartEnd_int = 1;
			if(bnBaiduTtsPauseContinue!=null)
				bnBaiduTtsPauseContinue.setText("暂停");
			bnBaiduTtsPauseContinue_int = 0; 
		}};
    /**
     * Returns both buttons to their idle labels once speech completes, so the next start press
     * reads from the beginning.
     */
    Runnable runnable_onSpeechFinish = new Runnable() {
		@Override
	    public void run() {
			if(bnBaiduTtsStartEnd!=null)
				bnBaiduTtsStartEnd.setText("从头开始");
			bnBaiduTtsStartEnd_int = 0;
			if(bnBaiduTtsPauseContinue!=null)
				bnBaiduTtsPauseContinue.setText("暂停");
			bnBaiduTtsPauseContinue_int = 0; 
		}};
    Handler handler_onSpeechStart = new Handler();
    Handler handler_onSpeechFinish = new Handler();
    
	/**
	 * Only onSpeakBegin and onCompleted act. They post to handlers created with the activity, so
	 * the button changes run on that thread. onCompleted ignores its error argument, so a failed
	 * synthesis also resets the buttons.
	 */
	private SynthesizerListener speechSynthesizerListener = new SynthesizerListener(){
		public void onBufferProgress(int percent, int beginPos, int endPos, String info) {}
		public void onCompleted(SpeechError error) {handler_onSpeechFinish.post(runnable_onSpeechFinish);}
		public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {}
		public void onSpeakBegin() {handler_onSpeechStart.post(runnable_onSpeechStart);}
		public void onSpeakPaused() {}
		public void onSpeakProgress(int percent, int beginPos, int endPos) {}
		public void onSpeakResumed() {}
	};
    
    ///////////////////////////////////////////////////////////////
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.listenrepeat);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);	  

        // Requires the starting Intent to carry a serialized DataSaver under "dataSaver";
        // everything below reads from it.
        dataSaver = (DataSaver)this.getIntent().getExtras().getSerializable("dataSaver");
        timeCounter = new TimeCounter();
        
        moduleName = dataSaver.getModuleName();
		hang = dataSaver.gethang();
		lie = dataSaver.getlie();
		// The grid always has a single column, whatever column count is stored.
		lie = 1;
		textSize = dataSaver.gettextsize();
		backgroundColor = Color.argb(30, 250, 250, 250);
		
        final TextView textViewQuestion =(TextView)findViewById(R.id.textView3);
        TextView textViewTitle = (TextView)findViewById(R.id.textView);
		textViewArticle = (TextView)findViewById(R.id.textViewArticle);
        
        // TouchEffect receives this activity's synthesizer listener so playback events reach the
        // runnables above.
        touchEffect = new TouchEffect(this,dataSaver,speechSynthesizerListener);
        chanceForAnswer = dataSaver.getchanceForAnswer();
        quentionText = "家长读一段短文，孩子听完之后复述一遍。"; 

        txtTime= (TextView)this.findViewById(R.id.txtTime);  
        ((TextView)findViewById(R.id.linearLayoutHeaderMiddleText)).setText(dataSaver.getNowTrainHeaderMiddleText(getActivity()));
		Resources resources = getResources();
		originalColor = resources.getColor(R.color.findCharOriginalColor);
		backgroundColor = resources.getColor(R.color.findCharBackGroundColorNormal);
		
		listenRepeat = new ListenRepeatGenerator();
		// Picks the content file for this exercise and the configured level; a null or empty name
		// makes the generator use its no-argument LoadContext instead.
		int traineeId = dataSaver.gameNameToIdTransformer("ListenRepeat");
		int configLevel = dataSaver.getlevel();
		String fileName = dataSaver.getResourse(this,traineeId,configLevel);
		if(fileName!=null && !fileName.equals("")){
			listenRepeat.LoadContext(fileName);
		}else{
			listenRepeat.LoadContext();
		}
	
		final Button bnNext = (Button)findViewById(R.id.bnNext);
		final Button bnShowNextParagraph = (Button)findViewById(R.id.bnShowNextParagraph);
		final Button bnBack = (Button)findViewById(R.id.bnBack);
		final Button bnNextModule = (Button)findViewById(R.id.bnNextModule);
		// The next-module button is shown only when the session was entered through the
		// ninety-days entrance.
		if(dataSaver.getcomeFromEntranceNinetyDays()) bnNextModule.setVisibility(View.VISIBLE);
		
		tableLayout = (TableLayout) this.findViewById(R.id.tableLayout1);
		
		bnBaiduTtsStartEnd = (Button) this.findViewById(R.id.bnBaiduTtsStartEnd);
		bnBaiduTtsPauseContinue = (Button) this.findViewById(R.id.bnBaiduTtsPauseContinue);
		bnBaiduTtsHideShowText = (Button)this.findViewById(R.id.bnBaiduTtsHideShowText);
		radiogroupSPEECH_MODEL_NAME = (RadioGroup)this.findViewById(R.id.radiogroupSPEECH_MODEL_NAME);
		seekbarPARAM_VOLUME = (SeekBar)this.findViewById(R.id.seekbarPARAM_VOLUME);
		seekbarPARAM_SPEED = (SeekBar)this.findViewById(R.id.seekbarPARAM_SPEED);
		seekbarPARAM_PITCH = (SeekBar)this.findViewById(R.id.seekbarPARAM_PITCH);
		linearLayoutVoiceSeekBars = (LinearLayout)this.findViewById(R.id.linearLayoutVoiceSeekBars);
		linearLayoutVoiceReading = (LinearLayout)this.findViewById(R.id.linearLayoutVoiceReading);
		
		// Toggles between reading the generator's whole voice-reading string and stopping. The
		// flag is set before speaking, and onSpeakBegin later confirms the same state.
		bnBaiduTtsStartEnd.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				if(bnBaiduTtsStartEnd_int==0){
					bnBaiduTtsStartEnd.setText("终止播放");
					bnBaiduTtsStartEnd_int=1;
					touchEffect.baiduTTS_speak(listenRepeat.getVoiceReadingString());
				}else{
					bnBaiduTtsStartEnd.setText("从头开始");
					bnBaiduTtsStartEnd_int=0;
					touchEffect.baiduTTS_stop();
				}
			}
		});
		/** 为"暂停"按钮注册监听器 **/
		bnBaiduTtsPauseContinue.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				if(bnBaiduTtsPauseContinue_int==0){
					bnBaiduTtsPauseContinue.setText("继续");
					bnBaiduTtsPauseContinue_int=1;
					touchEffect.baiduTTS_pause();
				}else{
					bnBaiduTtsPauseContinue.setText("暂停");
					bnBaiduTtsPauseContinue_int=0;
					touchEffect.baiduTTS_resume();
				}
			}
		});
		
		/** *** 设置默认参数 *** **/
		getBaiduTtsSharedPreferences();
		int valueInt;
        // An out-of-range stored value such as "120" is replaced by the default "50". A
        // non-numeric value such as "abc" fails to parse and lands in the catch block, which sets
        // 5. The resulting number positions the seek bar.
        try {
    		valueInt = Integer.parseInt(PARAM_VOLUME);
			if(valueInt<0 || valueInt>100){
				PARAM_VOLUME = DEFULT_PARAM_VOLUME;
				valueInt = Integer.parseInt(DEFULT_PARAM_VOLUME);
			}
		} catch (Exception e) {
			PARAM_VOLUME = "5";
			valueInt = 5;
			e.printStackTrace();
		}
		seekbarPARAM_VOLUME.setProgress(valueInt);
        try {
    		valueInt = Integer.parseInt(PARAM_SPEED);
			if(valueInt<0 || valueInt>100){
				PARAM_SPEED = DEFULT_PARAM_SPEED;
				valueInt = Integer.parseInt(DEFULT_PARAM_SPEED);
			}
		} catch (Exception e) {
			PARAM_SPEED = "5";
			valueInt = 5;
			e.printStackTrace();
		}
		seekbarPARAM_SPEED.setProgress(valueInt);
        try {
    		valueInt = Integer.parseInt(PARAM_PITCH);
			if(valueInt<0 || valueInt>100){
				PARAM_PITCH = DEFULT_PARAM_PITCH;
				valueInt = Integer.parseInt(DEFULT_PARAM_PITCH);
			}
		} catch (Exception e) {
			PARAM_PITCH = "5";
			valueInt = 5;
			e.printStackTrace();
		}
		seekbarPARAM_PITCH.setProgress(valueInt);
		// VOICE_SWITCH "0" hides both the reading controls and the seek bars. "1" shows the
		// reading controls and lets VOICE_SHOW_CONTROL decide on the seek bars. Any other value is
		// treated as on, with the seek bars shown.
		if(VOICE_SWITCH.equals("1")){
			linearLayoutVoiceReading.setVisibility(View.VISIBLE);
			if(VOICE_SHOW_CONTROL.equals("1")){
				linearLayoutVoiceSeekBars.setVisibility(View.VISIBLE);
			}else if(VOICE_SHOW_CONTROL.equals("0")){
				linearLayoutVoiceSeekBars.setVisibility(View.GONE);
			}else{
				linearLayoutVoiceSeekBars.setVisibility(View.VISIBLE);				
			}
		}else if(VOICE_SWITCH.equals("0")){
			linearLayoutVoiceReading.setVisibility(View.GONE);
			linearLayoutVoiceSeekBars.setVisibility(View.GONE);
		}else{
			linearLayoutVoiceReading.setVisibility(View.VISIBLE);
			linearLayoutVoiceSeekBars.setVisibility(View.VISIBLE);	
		}
		// Any stored value other than "0" or "1" is normalised to "1" (text shown) before it
		// drives the label and the grid.
		if(!HIDE_SHOW_TEXT.equals("0") && !HIDE_SHOW_TEXT.equals("1"))
			HIDE_SHOW_TEXT = "1";
		if(HIDE_SHOW_TEXT.equals("1")){
			bnBaiduTtsHideShowText.setText("隐藏正文");
		}else{
			bnBaiduTtsHideShowText.setText("显示正文");
		}
		// The paragraph grid is hidden only when voice reading is on and the text is set to
		// hidden; with voice off the text always stays visible.
		if(VOICE_SWITCH.equals("1") && HIDE_SHOW_TEXT.equals("0")){
			if(tableLayout !=null)
				tableLayout.setVisibility(View.GONE);
		}else{
			if(tableLayout !=null)
				tableLayout.setVisibility(View.VISIBLE);
		}
		// Flips the text setting, saves it at once, and then applies the same label and
		// grid-visibility rules as at start-up.
		bnBaiduTtsHideShowText.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				if(HIDE_SHOW_TEXT.equals("1")){
					HIDE_SHOW_TEXT = "0";
				}else{
					HIDE_SHOW_TEXT = "1";
				}
				setSharedPreferences("BaiduTts","HIDE_SHOW_TEXT",HIDE_SHOW_TEXT);
				if(HIDE_SHOW_TEXT.equals("1")){
					bnBaiduTtsHideShowText.setText("隐藏正文");
				}else{
					bnBaiduTtsHideShowText.setText("显示正文");
				}
				if(VOICE_SWITCH.equals("1") && HIDE_SHOW_TEXT.equals("0")){
					if(tableLayout !=null)
						tableLayout.setVisibility(View.GONE);
				}else{
					if(tableLayout !=null)
						tableLayout.setVisibility(View.VISIBLE);
				}
				
			}
		});
		// The value is taken only when the finger is lifted, so dragging does not write
		// preferences on every step. baiduTTS_re_reset then applies the new parameter to
		// TouchEffect's synthesizer.
		seekbarPARAM_VOLUME.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						int seekBarValue = seekbarPARAM_VOLUME.getProgress();
						String seekBarValueString;
						if(seekBarValue<0 || seekBarValue>100){
							seekBarValueString = DEFULT_PARAM_VOLUME;
						}else{
							seekBarValueString = String.valueOf(seekBarValue);
						}
						PARAM_VOLUME = seekBarValueString;
						setSharedPreferences("BaiduTts","PARAM_VOLUME",PARAM_VOLUME);
						touchEffect.baiduTTS_re_reset();
					}
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {}
					@Override
					public void onProgressChanged(SeekBar seekBar,int progress, boolean fromUser) {}});
		seekbarPARAM_SPEED.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						int seekBarValue = seekbarPARAM_SPEED.getProgress();
						String seekBarValueString;
						if(seekBarValue<0 || seekBarValue>100){
							seekBarValueString = DEFULT_PARAM_SPEED;
						}else{
							seekBarValueString = String.valueOf(seekBarValue);
						}
						PARAM_SPEED = seekBarValueString;
						setSharedPreferences("BaiduTts","PARAM_SPEED",PARAM_SPEED);
						touchEffect.baiduTTS_re_reset();
					}
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {}
					@Override
					public void onProgressChanged(SeekBar seekBar,int progress, boolean fromUser) {}});
		seekbarPARAM_PITCH.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						int seekBarValue = seekbarPARAM_PITCH.getProgress();
						String seekBarValueString;
						if(seekBarValue<0 || seekBarValue>100){
							seekBarValueString = DEFULT_PARAM_PITCH;
						}else{
							seekBarValueString = String.valueOf(seekBarValue);
						}
						PARAM_PITCH = seekBarValueString;
						setSharedPreferences("BaiduTts","PARAM_PITCH",PARAM_PITCH);
						touchEffect.baiduTTS_re_reset();
					}
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {}
					@Override
					public void onProgressChanged(SeekBar seekBar,int progress, boolean fromUser) {}});
		/** *** 设置默认参数结束 *** **/
		
		
		bnNext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				listenRepeat.newList();
				numberOfParagraph = listenRepeat.getNumberOfParagraph();
				nowParagraph = 0;
				releaseSetchars();
				setchars(listenRepeat.getParagraphs());
				textViewArticle.setText(listenRepeat.getParagraphsOfIndex(nowParagraph));
				
				bnNext.setText("下一题");
				textquestion1 = quentionText;
				textViewQuestion.setText(textquestion1);
				bnNext.setVisibility(View.VISIBLE);
				bnShowNextParagraph.setVisibility(View.VISIBLE);
				
				// The old callback is removed before posting again; otherwise two
				// self-rescheduling chains of runnable would poll at once.
				timeCounter.stopCount();
				handler.removeCallbacks(runnable);
				recLen=0;
				
				timeCounter.startCount();
				handler.postDelayed(runnable, 100);
			}
		});
		
		// Advances one paragraph and hides itself on reaching the last one. With 3 paragraphs,
		// clicks move the index to 1 and then to 2, and at 2 the check 2 >= 2 hides the button, so
		// it cannot move past the end. bnNext shows it again for the next item.
		bnShowNextParagraph.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				nowParagraph++;
				
				textViewArticle.setText(listenRepeat.getParagraphsOfIndex(nowParagraph));
				
				if(nowParagraph>=numberOfParagraph-1){
					bnNext.setVisibility(View.VISIBLE);
					bnShowNextParagraph.setVisibility(View.INVISIBLE);
				}
				bnNext.setText("下一题");
				
				textquestion1 = quentionText;
				textViewQuestion.setText(textquestion1);
				
				timeCounter.stopCount();
				handler.removeCallbacks(runnable);
				recLen=0;
				
				timeCounter.startCount();
				handler.postDelayed(runnable, 100);
			}
		});
		
		// Returns to HomePage with the same DataSaver and finishes this screen, so it is not left
		// on the back stack.
		bnBack.setOnClickListener(new OnClickListener() {
			public void onClick(View v){
				touchEffect.forClick();
				Intent intent = new Intent();
				intent.setClass(ListenRepeat.this,HomePage.class);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("dataSaver",dataSaver);
				intent.putExtras(mBundle);
				ListenRepeat.this.startActivity(intent);
				ListenRepeat.this.finish();
			}
		});
		
		bnNextModule.setOnClickListener(new OnClickListener() {
			public void onClick(View v){
				touchEffect.forClick();
				Intent intent = new Intent();
				// The target class is resolved by DataSaver from the current module index.
				intent.setClass(ListenRepeat.this,dataSaver.turnToNewClass(getActivity(),dataSaver.getnowmoduleIndex()));
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("dataSaver",dataSaver);
				intent.putExtras(mBundle);
				ListenRepeat.this.startActivity(intent);
				ListenRepeat.this.finish();
			}
		});
		
		// First item: the same steps as bnNext, but without releaseSetchars since no grid exists
		// yet, and without starting the timer, which waits for the start-up screen.
		listenRepeat.newList();
		numberOfParagraph = listenRepeat.getNumberOfParagraph();
		nowParagraph = 0;
		setchars(listenRepeat.getParagraphs());	
		textViewArticle.setText(listenRepeat.getParagraphsOfIndex(nowParagraph));
		textViewArticle.setBackgroundColor(backgroundColor);
		textViewArticle.setTextColor(originalColor);
		textViewArticle.setTextSize(textSize);
		textquestion1 = quentionText;
		textViewQuestion.setText(textquestion1);
		// Tapping the question or the title reads its text aloud through the shared listener.
		textViewQuestion.setOnClickListener(readTextViewTextListener);
		textViewTitle.setOnClickListener(readTextViewTextListener);
		bnNext.setText("下一题");
		bnNext.setVisibility(View.VISIBLE);
		
		// Shows the module's start-up screen; its button later runs runnableForStartUpButton.
		StartUpInterface startUpInterface = new StartUpInterface(this,this,dataSaver);
		startUpInterface.newstartUpInterface(moduleName,runnableForStartUpButton);
    }

    ///////////////////////////////////////////////////////////////
	@Override 
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// On a first back press, Exit is armed for 2 seconds and keyCode becomes -1, so super does
    	// not handle it as back and the screen stays. A second press inside that window goes to
    	// HomePage. Repeat events from a held key go to super unchanged.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	if(event.getRepeatCount() == 0){
	    		if(Exit){
			    	Intent intent = new Intent();
			    	intent.setClass(ListenRepeat.this,HomePage.class);
			    	Bundle mBundle = new Bundle();
			    	mBundle.putSerializable("dataSaver",dataSaver);
			    	intent.putExtras(mBundle);
			    	this.startActivity(intent);
			    	this.finish();
			    	return true;
	    		}else{
	    			handlerForExit.postDelayed(runnableForExitOff, 2000);
	    			Exit = true;
	    			Toast Exit_toast = Toast.makeText(getActivity(),"再按一次返回主页", Toast.LENGTH_SHORT);
	    			Exit_toast.setGravity(Gravity.CENTER, 0, 0);
	    			Exit_toast.show();
		    		keyCode = -1;
	    		}
	    	}
    	}
        return super.onKeyDown(keyCode, event); 
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	// Stops the polling chain and releases the synthesizer so neither outlives the activity.
    	handler.removeCallbacks(runnable);
    	touchEffect.release();
    	timeCounter.stopCount();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Analytics session tracking; each onResume call is paired with the onPause call below.
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }
    
    
    /**
     * Builds one TableRow per paragraph, each holding a LinearLayout with one TextView, indexed j
     * + i * lie, which equals i because lie is 1. Rows are appended after any already in
     * tableLayout. An empty array gives zero rows.
     */
    private void setchars(String[] mstring){
		int mLength = mstring.length;
		hang = mLength;
		lie = 1;
		tableRows = new TableRow[hang];
		for(int i=0; i<hang; i++){
			tableRows[i] = new TableRow(this);
			tableLayout.addView(tableRows[i]);
		}
		//设置所有的都可以拉伸
		for(int i=0; i<lie; i++){
			tableLayout.setColumnStretchable(i, true);
		}
		textviews = new TextView[hang * lie];
		LinearLayout mLayout[] = new LinearLayout[hang * lie];
		LinearLayout.LayoutParams textparam = new LinearLayout.LayoutParams(
		LinearLayout.LayoutParams.WRAP_CONTENT, 
		LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		textparam.setMargins(10, 15, 10, 15);
		for (int i = 0; i < hang; i++) {
		    for (int j = 0; j < lie; j++) {
		        textviews[j + i * lie] = new TextView(this);
		        mLayout[j + i * lie] = new LinearLayout(this);
		        tableRows[i].addView(mLayout[j + i * lie]);
		        mLayout[j + i * lie].addView(textviews[j + i * lie], textparam);
		        textviews[j + i * lie].setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
		        textviews[j + i * lie].setGravity(Gravity.LEFT);
		        textviews[j + i * lie].setWidth(1);
		        textviews[j + i * lie].setBackgroundColor(backgroundColor);
		    }
		}
		// Each row gets its paragraph text and the shared tap listener, so a tapped paragraph is
		// read aloud.
		for (int i = 0; i < mLength; i++) {
		    textviews[i].setText(mstring[i]);
		    textviews[i].setTextColor(originalColor);
		    textviews[i].setOnClickListener(readTextViewTextListener);
		}
    }
    /**
     * Must run before setchars replaces the arrays, because it relies on the current hang, lie and
     * arrays. Earlier rows are set to GONE rather than removed from the layout. A null array
     * raises an exception, which the catch prints and swallows.
     */
    private void releaseSetchars(){
    	try{
		    for (int i = 0; i < hang * lie; i++) {			
		    	textviews[i].setVisibility(View.GONE);
		    	textviews[i]=null;
		    }
		    textviews=null;
		    for (int i = 0; i < hang; i++) {
		    	tableRows[i].setVisibility(View.GONE);
		    	tableRows[i]=null;
		    }
		    tableRows=null;
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }   
    /**
     * Pads a single digit to two characters: 7 becomes "07", 42 stays "42", 123 stays "123".
     */
    private String format(int i) {
		String s = i + "";
		if (s.length() == 1) {
		   s = "0" + s;
		}
		return s;
	}
    /**
     * commit writes synchronously, so the value is saved before the click handler continues.
     */
    private void setSharedPreferences(String sharedPreferencesName,String key,String value){
		SharedPreferences.Editor shareFiles=getSharedPreferences(sharedPreferencesName,MODE_PRIVATE).edit();
		shareFiles.putString(key, value);
		shareFiles.commit();
    }
    /**
     * Reads all seven voice settings, with each missing key falling back to its default; onCreate
     * validates the numeric ones afterwards.
     */
    public void getBaiduTtsSharedPreferences(){
		SharedPreferences shareFiles=getSharedPreferences("BaiduTts",MODE_PRIVATE);
		SPEECH_MODEL_NAME   = shareFiles.getString("SPEECH_MODEL_NAME",   DEFULT_SPEECH_MODEL_NAME  );
		PARAM_VOLUME        = shareFiles.getString("PARAM_VOLUME",        DEFULT_PARAM_VOLUME       );
		PARAM_SPEED         = shareFiles.getString("PARAM_SPEED",         DEFULT_PARAM_SPEED        );
		PARAM_PITCH         = shareFiles.getString("PARAM_PITCH",         DEFULT_PARAM_PITCH        );
		VOICE_SWITCH        = shareFiles.getString("VOICE_SWITCH",        DEFULT_VOICE_SWITCH       );
		VOICE_SHOW_CONTROL  = shareFiles.getString("VOICE_SHOW_CONTROL",  DEFULT_VOICE_SHOW_CONTROL );
		HIDE_SHOW_TEXT      = shareFiles.getString("HIDE_SHOW_TEXT",      DEFULT_HIDE_SHOW_TEXT     );
	}
    
    /**
     * Gives anonymous listeners and helpers this activity as their Context.
     */
    public Activity getActivity(){
    	return ListenRepeat.this;
    }

}
