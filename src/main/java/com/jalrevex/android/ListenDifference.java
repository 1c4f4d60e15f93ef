/*
 * An Android activity for a listening exercise: it shows two paragraphs from
 * ListenDifferenceGenerator, reads them aloud through TouchEffect's speech calls, and runs an
 * on-screen elapsed-time clock. onCreate unpacks the DataSaver from the launching intent, loads
 * the level's content, and restores the voice settings from the "BaiduTts" preferences file. It
 * then wires every button, seek bar and text view. Speech state lives in two int flags shared by
 * the click listeners and the synthesizer callbacks, which post to main-thread handlers to relabel
 * the buttons. The clock starts only through runnableForStartUpButton or the Next button, and
 * onDestroy stops it.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.umeng.analytics.MobclickAgent;

public class ListenDifference extends Activity{
	/**
	 * Arrives serialized in the intent extras and is put back into every outgoing intent (home
	 * page, next module), so session state is carried from activity to activity.
	 */
	DataSaver dataSaver;
	ListenDifferenceGenerator listenDifference ;
	String textquestion1;
	String textanswer1;
	String textShow1 = "" ;
	private String moduleName;
	int hang;
	int lie;
	TouchEffect touchEffect;
	/**
	 * Overwritten in onCreate with the value from dataSaver; 1 is only the value before that.
	 */
	int chanceForAnswer = 1;
	int hasAnswerTimes = 0;
	int backgroundColor;
	int originalColor;
	TimeCounter timeCounter;
	private String quentionText ;
	Button bnBaiduTtsStartEnd;
	Button bnBaiduTtsPauseContinue;
	Button bnBaiduTtsHideShowText;
	RadioGroup radiogroupSPEECH_MODEL_NAME;
	LinearLayout linearLayoutVoiceSeekBars;
	LinearLayout linearLayoutVoiceReading;
	SeekBar seekbarPARAM_VOLUME;
	SeekBar seekbarPARAM_SPEED;
	SeekBar seekbarPARAM_PITCH;
	TextView textViewArticle1;
	TextView textViewArticle2;
	
	int bnBaiduTtsStartEnd_int = 0; //0开始 1是终止
	int bnBaiduTtsPauseContinue_int = 0; //0 暂停 1 是继续
	
	/**
	 * These string fields mirror the "BaiduTts" preferences and are overwritten in onCreate by
	 * getBaiduTtsSharedPreferences; the flag fields use "1" and "0", and other values are handled
	 * case by case further down.
	 */
	String SPEECH_MODEL_NAME = "xiaoyan";
	
	String PARAM_VOLUME = "50";
	
	String PARAM_SPEED = "50";
	
	String PARAM_PITCH = "50";
	
	String VOICE_SWITCH = "1";
	
	String VOICE_SHOW_CONTROL = "1";
	
	String HIDE_SHOW_TEXT = "1";
	
	/**
	 * Fallbacks for keys missing from the preferences file; the seek-bar listeners also use the
	 * volume, speed and pitch defaults when a progress falls outside 0..100.
	 */
	private static final String DEFULT_SPEECH_MODEL_NAME = "xiaoyan";
	private static final String DEFULT_PARAM_VOLUME = "50";
	private static final String DEFULT_PARAM_SPEED = "50";
	private static final String DEFULT_PARAM_PITCH = "50";
	private static final String DEFULT_VOICE_SWITCH = "1";
	private static final String DEFULT_VOICE_SHOW_CONTROL = "1";
	private static final String DEFULT_HIDE_SHOW_TEXT = "1";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.listendifference);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Expects the launching intent to carry a DataSaver under the key "dataSaver"; every later
		// setup step reads from it.
		dataSaver = (DataSaver)this.getIntent().getExtras().getSerializable("dataSaver");
		timeCounter = new TimeCounter();
		
		moduleName = dataSaver.getModuleName();
		hang = dataSaver.gethang();
		lie = dataSaver.getlie();
		int gettextsize = dataSaver.gettextsize();

		String colorChange1 = "#FFFF4953";
		String colorChange2 = "#FF3AFF43";
		int textcolorChange1;
		int textcolorChange2;
		textcolorChange1 = Color.parseColor(colorChange1);
		textcolorChange2 = Color.parseColor(colorChange2);
		
		final TextView textViewQuestion = (TextView) findViewById(R.id.textView3);
		final TextView textViewPrompt = (TextView) findViewById (R.id.textView);

		textViewArticle1 = (TextView) findViewById (R.id.textViewArticle1);
		textViewArticle2 = (TextView) findViewById (R.id.textViewArticle2);
		
		// speechSynthesizerListener is a field initializer, so it already exists here; its
		// callbacks are what keep the play button labels and flags in step with the speech engine.
		touchEffect = new TouchEffect(this , dataSaver, speechSynthesizerListener);
		
		chanceForAnswer = dataSaver.getchanceForAnswer();
		
		quentionText = "家长读两段文字，孩子认真听，找出其中的区别。";

		
		txtTime = (TextView)findViewById(R.id.txtTime);
		TextView linearLayoutHeaderMiddleText = (TextView)findViewById(R.id.linearLayoutHeaderMiddleText);
		linearLayoutHeaderMiddleText.setText(dataSaver.getNowTrainHeaderMiddleText(getActivity()));
		
		Resources res = getResources();
		originalColor = res.getColor(R.color.findCharOriginalColor);
		backgroundColor = res.getColor(R.color.findCharBackGroundColorNormal);
		
		//---------------题目---------------------------//
		listenDifference = new ListenDifferenceGenerator();
		// A null or empty resource string makes the generator fall back to its no-argument
		// LoadContext() instead of parsing level data.
		String resString = dataSaver.getResourse(this,dataSaver.gameNameToIdTransformer("ListenDifference"),dataSaver.getlevel());
		if(resString != null && !resString.equals("")){
			listenDifference.LoadContext(resString);
		}else{
			listenDifference.LoadContext();
		}
		
		final Button bnNext = (Button) findViewById(R.id.bnNext);
		Button buttonBack = (Button) findViewById(R.id.bnBack);
		Button buttonNextModule = (Button) findViewById(R.id.bnNextModule);
		if(dataSaver.getcomeFromEntranceNinetyDays()){
			buttonNextModule.setVisibility(View.VISIBLE);
		}
		bnBaiduTtsStartEnd = (Button)findViewById(R.id.bnBaiduTtsStartEnd);
		bnBaiduTtsPauseContinue = (Button)findViewById(R.id.bnBaiduTtsPauseContinue);
		bnBaiduTtsHideShowText = (Button) findViewById(R.id.bnBaiduTtsHideShowText);
		radiogroupSPEECH_MODEL_NAME = (RadioGroup)findViewById(R.id.radiogroupSPEECH_MODEL_NAME);
		seekbarPARAM_VOLUME = (SeekBar)findViewById(R.id.seekbarPARAM_VOLUME);
		seekbarPARAM_SPEED = (SeekBar)findViewById(R.id.seekbarPARAM_SPEED);
		seekbarPARAM_PITCH = (SeekBar)findViewById(R.id.seekbarPARAM_PITCH);
		linearLayoutVoiceSeekBars = (LinearLayout)findViewById(R.id.linearLayoutVoiceSeekBars);
		linearLayoutVoiceReading = (LinearLayout)findViewById(R.id.linearLayoutVoiceReading);
		
		
        //相应语音播放
		bnBaiduTtsStartEnd.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				// State 0 means nothing is marked as playing. Pressing starts speech of both
				// paragraphs and moves to state 1. Pressing in state 1 stops speech and returns to
				// 0. runnable_onSpeechStart and runnable_onSpeechFinish also write this flag.
				if(bnBaiduTtsStartEnd_int == 0){
					bnBaiduTtsStartEnd.setText("终止播放");
					bnBaiduTtsStartEnd_int = 1;
					
					// Both paragraphs go out as one utterance, each preceded by its spoken label,
					// so a single start plays the whole comparison in order.
					StringBuffer ttspeech = new StringBuffer("段落一："+listenDifference.getParagraph1() + ",段落二："+listenDifference.getParagraph2());
					touchEffect.baiduTTS_speak(ttspeech.toString());
				}else{
					bnBaiduTtsStartEnd.setText("从头开始");
					bnBaiduTtsStartEnd_int = 0;
					touchEffect.baiduTTS_stop();
				}

			}
		});
		bnBaiduTtsPauseContinue.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				// The pause flag is only a local toggle; the speech start and finish runnables
				// reset it to 0 and the label to pause, so a new utterance never begins in the
				// "continue" state.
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
		
		// This must run before the parsing below, because the parsing reads PARAM_VOLUME,
		// PARAM_SPEED and PARAM_PITCH as loaded from preferences.
		getBaiduTtsSharedPreferences();
		
		int progressVOLUME;
		int progressSPEED;
		int progressPITCH;
		// A stored value outside 0..100 resets the string to "5". A value that cannot be parsed sets
		// both the progress and the string to 5.
		try {
			progressVOLUME = Integer.parseInt(PARAM_VOLUME);
			if(progressVOLUME < 0 || progressVOLUME  > 100){
				PARAM_VOLUME = "5";
			}
		} catch (Exception e) {
			progressVOLUME = 5;
			PARAM_VOLUME = "5";
			e.printStackTrace();
		}
		try {
			progressSPEED = Integer.parseInt(PARAM_SPEED);
			if(progressSPEED < 0 || progressSPEED  > 100){
				PARAM_SPEED = "5";
			}
		} catch (Exception e) {
			progressSPEED = 5;
			PARAM_SPEED = "5";
			e.printStackTrace();
		}
		try {
			progressPITCH = Integer.parseInt(PARAM_PITCH);
			if(progressPITCH < 0 || progressPITCH  > 100){
				PARAM_PITCH = "5";
			}
		} catch (Exception e) {
			progressPITCH = 5;
			PARAM_PITCH = "5";
			e.printStackTrace();
		}

		seekbarPARAM_VOLUME.setProgress(progressVOLUME);
		seekbarPARAM_SPEED.setProgress(progressSPEED);
		seekbarPARAM_PITCH.setProgress(progressPITCH);
		
		// Any VOICE_SWITCH value other than "0" is handled like "1"; for example, a stored "x"
		// shows both the reading controls and the seek bars.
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
		// Only the in-memory value is repaired here; the stored preference keeps its bad value
		// until the hide/show button writes a new one.
		if(HIDE_SHOW_TEXT.equals("0") || HIDE_SHOW_TEXT.equals("1")){
			
		}else{
			HIDE_SHOW_TEXT = "1";
		}

		if(HIDE_SHOW_TEXT.equals("1")){
			bnBaiduTtsHideShowText.setText("隐藏正文");
		}else{
			bnBaiduTtsHideShowText.setText("显示正文");
		}
		// The paragraphs are hidden only when voice reading is on and hiding is selected; with
		// VOICE_SWITCH "0" they stay visible whatever HIDE_SHOW_TEXT says.
		if(VOICE_SWITCH.equals("1") && HIDE_SHOW_TEXT.equals("0")){
			textViewArticle1.setVisibility(View.GONE);
			textViewArticle2.setVisibility(View.GONE);
		}else{
			textViewArticle1.setVisibility(View.VISIBLE);
			textViewArticle2.setVisibility(View.VISIBLE);
		}
		
		bnBaiduTtsHideShowText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				if(HIDE_SHOW_TEXT.equals("1")){
					HIDE_SHOW_TEXT = "0";
				}else{
					HIDE_SHOW_TEXT = "1";
				}
				// The toggled value is committed to preferences at once, so the choice survives
				// into the next visit to this screen.
				setSharedPreferences("BaiduTts", "HIDE_SHOW_TEXT",HIDE_SHOW_TEXT);
				if(HIDE_SHOW_TEXT.equals("1")){
					bnBaiduTtsHideShowText.setText("隐藏正文");
				}else{
					bnBaiduTtsHideShowText.setText("显示正文");
				}

				if(VOICE_SWITCH.equals("1") && HIDE_SHOW_TEXT.equals("0")){
					textViewArticle1.setVisibility(View.GONE);
					textViewArticle2.setVisibility(View.GONE);
				}else{
					textViewArticle1.setVisibility(View.VISIBLE);
					textViewArticle2.setVisibility(View.VISIBLE);
				}
				
			}
		});

		seekbarPARAM_VOLUME.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {				
				// Only the final position after a drag is used; onProgressChanged is empty, so
				// intermediate values are never stored.
				int progress = seekbarPARAM_VOLUME.getProgress();
				String tempValue;
				if(progress >= 0 && progress <= 100){
					tempValue = String.valueOf(progress);
				}else{

					tempValue = DEFULT_PARAM_VOLUME;;
				}
				PARAM_VOLUME = tempValue;
				// The new value is committed before touchEffect.baiduTTS_re_reset() is called.
				setSharedPreferences("BaiduTts", "PARAM_VOLUME",PARAM_VOLUME);
				
				touchEffect.baiduTTS_re_reset();
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}
		});
		
		seekbarPARAM_SPEED.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {				
				int progress = seekbarPARAM_SPEED.getProgress();
				String tempValue;
				if(progress >= 0 && progress <= 100){
					tempValue = String.valueOf(progress);
				}else{
					tempValue = DEFULT_PARAM_SPEED;
				}
				PARAM_SPEED = tempValue;
				setSharedPreferences("BaiduTts", "PARAM_SPEED",PARAM_SPEED);
				
				touchEffect.baiduTTS_re_reset();
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}
		});
		
		seekbarPARAM_PITCH.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {				
				int progress = seekbarPARAM_PITCH.getProgress();
				String tempValue;
				if(progress >= 0 && progress <= 100){
					tempValue = String.valueOf(progress);
				}else{
					tempValue = DEFULT_PARAM_PITCH;
				}
				PARAM_PITCH = tempValue;
				setSharedPreferences("BaiduTts", "PARAM_PITCH",PARAM_PITCH);
				
				touchEffect.baiduTTS_re_reset();
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}
		});
		bnNext.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				touchEffect.forClick();
				
				// Each press draws a new pair of paragraphs; the views are rewritten with the same
				// labelled format used at start-up.
				listenDifference.newList();
				
				textViewArticle1.setText("段落一："+listenDifference.getParagraph1());
				textViewArticle2.setText("段落二："+listenDifference.getParagraph2());
				
				String nextTopic = "下一题";
				bnNext.setText(nextTopic);
				textquestion1 = quentionText;
				textViewQuestion.setText(textquestion1);
				bnNext.setVisibility(View.VISIBLE);

				// Stopping the counter and removing the ticking runnable first keeps two copies of
				// the runnable from being queued.
				timeCounter.stopCount();
				handler.removeCallbacks(runnable);
				// recLen must be cleared because the runnable only redraws when the elapsed second
				// exceeds recLen; without this, a clock restarted after 40 s would stay frozen on
				// its old text until second 41.
				recLen = 0;
				
				timeCounter.startCount();
				handler.postDelayed(runnable, 100);
				
			}
		});
		
		buttonBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				touchEffect.forClick();
				Intent intent = new Intent(); 
				intent.setClass(ListenDifference.this, HomePage.class); 
				Bundle bundle = new Bundle(); 
				bundle.putSerializable("dataSaver",dataSaver);
				intent.putExtras(bundle);
				startActivity(intent); 
				finish(); 
			}
		});
		
		buttonNextModule.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				touchEffect.forClick();
				
				Intent intent = new Intent(); 

				// The next activity class comes from dataSaver for the current module index; this
				// button is visible only when getcomeFromEntranceNinetyDays() is true.
				intent.setClass(ListenDifference.this, dataSaver.turnToNewClass(getActivity(),dataSaver.getnowmoduleIndex())); 
				Bundle bundle = new Bundle(); 
				bundle.putSerializable("dataSaver",dataSaver);
				intent.putExtras(bundle);
				startActivity(intent); 
				finish(); 

			}
		});
		
		// First question, drawn after every listener is attached; text size and colours come from
		// dataSaver and the colour resources.
		listenDifference.newList();
		textViewArticle1.setText("段落一："+listenDifference.getParagraph1());
		textViewArticle2.setText("段落二："+listenDifference.getParagraph2());
		// All four text views share readTextViewTextListener, so tapping any of them reads its own
		// displayed text aloud.
		textViewArticle1.setOnClickListener(readTextViewTextListener);
		textViewArticle2.setOnClickListener(readTextViewTextListener);
		textViewArticle1.setBackgroundColor(this.backgroundColor);
		textViewArticle1.setTextColor(originalColor);
		textViewArticle1.setTextSize(gettextsize);
		textViewArticle2.setBackgroundColor(this.backgroundColor);
		textViewArticle2.setTextColor(originalColor);
		textViewArticle2.setTextSize(gettextsize);			
		textquestion1 = quentionText;
		textViewQuestion.setText(textquestion1);
		textViewQuestion.setOnClickListener(readTextViewTextListener);
		textViewPrompt.setOnClickListener(readTextViewTextListener);
		bnNext.setText("下一题");

		StartUpInterface startUpInterfaceAnimation = new StartUpInterface(this,this,dataSaver);
		// runnableForStartUpButton is handed to StartUpInterface here. Apart from the Next button,
		// it is the only code path that starts the timer.
		startUpInterfaceAnimation.newstartUpInterface(moduleName,runnableForStartUpButton);
		
	}

	/**
	 * True for 2 seconds after a first back press; a second back press inside that window leaves
	 * for the home page.
	 */
	private boolean Exit = false;
	Handler handlerForExit = new Handler();
	Runnable runnableForExitOff = new Runnable()
	{
		@Override
		public void run() {
			Exit = false;
		}
	};
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first event of a press counts (repeat count 0); held-key repeats pass straight
		// to the superclass with the real key code.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			if(Exit){
				Intent intent = new Intent(); 

				intent.setClass(ListenDifference.this, HomePage.class); 
				Bundle bundle = new Bundle(); 
				bundle.putSerializable("dataSaver",dataSaver);
				intent.putExtras(bundle);
				startActivity(intent); 
				finish(); 
				return true;
			}else{
				// Schedules the reset of Exit to false, so a second press after 2000 ms is treated
				// as a new first press.
				handlerForExit.postDelayed(runnableForExitOff,2000);
				Exit = true;
				Toast toast = Toast.makeText(this.getActivity(),"再按一次返回主页", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			// Replacing the code with -1 means the superclass does not see a back key for this
			// press, so the activity is not closed by the default handling.
			keyCode = -1;
		}

		return super.onKeyDown(keyCode, event);
	}
	Handler handler = new Handler();
	/*
	 * 定时器执行runnable的内容
	 * 用于信息的更新
	 */
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// Reposting itself first keeps the runnable ticking every 100 ms until removeCallbacks
			// is called, whatever the rest of run() does.
			handler.postDelayed(this, 100);
			long nowTime = timeCounter.getNowCountTime();
			// Example: 75,400 ms gives 75 s, which is 60 or more, so the text becomes format(1) +
			// ":" + format(15) = "01:15"; at 42 s it is "00:42".
			int recLen1 = (int)nowTime/1000; 
			if(recLen1 > recLen){
				recLen = recLen1;
				if(recLen < 60){
					txtTime.setText("00:"+format(recLen));//秒
				}else{
					txtTime.setText(format(recLen/60)+":"+format(recLen%60));//分:秒
				}
			}
		}

	};
	
	/**
	 * Pads only single digits, so 7 becomes "07" while 125 minutes stays "125".
	 */
	private String format(int c) {
		String ss = String.valueOf(c);
		if(ss.length() == 1){
			ss = "0"+ss;
		}
		return ss;
	}

	Runnable runnableForStartUpButton =new Runnable(){
		@Override
		public void run() {	
			timeCounter.startCount();
			handler.postDelayed(runnable, 100);
		}
	};
	@Override 
	public void onDestroy() { 
		super.onDestroy(); 
		// Removing the self-reposting runnable stops its 100 ms ticks; touchEffect is released
		// after the clock callbacks are gone.
		handler.removeCallbacks(runnable);
		touchEffect.release();
		timeCounter.stopCount();
	}
	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(getActivity());
	}
	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(getActivity());
	}

	View.OnClickListener readTextViewTextListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if(v instanceof TextView){
				// Taps are ignored while the start/stop flag is 1, so tapping text never
				// interrupts a reading that is in progress.
				if(bnBaiduTtsStartEnd_int == 0){
					touchEffect.forClick();
					TextView textView = (TextView) v;
					touchEffect.baiduTTS_stop();
					bnBaiduTtsStartEnd.setText("终止播放");
					bnBaiduTtsStartEnd_int = 1;
					// The spoken text is exactly what the view shows, including any paragraph
					// label prefix.
					String ttspeech = textView.getText().toString();
					touchEffect.baiduTTS_speak(ttspeech);
				}
			}
		}
	};

	/**
	 * commit() writes synchronously, so the value is on disk before the caller continues; the
	 * boolean it returns is not checked.
	 */
	private void setSharedPreferences(String XMLName,String key, String value) {
		SharedPreferences abc = getSharedPreferences(XMLName, MODE_PRIVATE);
		SharedPreferences.Editor jkl_iop = abc.edit();
		jkl_iop.putString(key, value);
		jkl_iop.commit();
	}
	/**
	 * Each key falls back to its DEFULT_ constant when absent; no range checks happen here, that
	 * is left to onCreate.
	 */
	public void getBaiduTtsSharedPreferences(){
		SharedPreferences abc2 = getSharedPreferences("BaiduTts", MODE_PRIVATE);
		SPEECH_MODEL_NAME  = abc2.getString("SPEECH_MODEL_NAME", DEFULT_SPEECH_MODEL_NAME);
		PARAM_VOLUME  = abc2.getString("PARAM_VOLUME", DEFULT_PARAM_VOLUME);
		PARAM_SPEED  = abc2.getString("PARAM_SPEED", DEFULT_PARAM_SPEED);
		PARAM_PITCH =abc2.getString("PARAM_PITCH", DEFULT_PARAM_PITCH);
		VOICE_SWITCH  = abc2.getString("VOICE_SWITCH", DEFULT_VOICE_SWITCH);
		VOICE_SHOW_CONTROL  = abc2.getString("VOICE_SHOW_CONTROL", DEFULT_VOICE_SHOW_CONTROL);
		HIDE_SHOW_TEXT = abc2.getString("HIDE_SHOW_TEXT", DEFULT_HIDE_SHOW_TEXT);
	}
	public Activity getActivity(){
		return this;
	}
	
	private TextView txtTime;
	private int recLen = 0;
	Handler handler_onSpeechStart = new Handler();
	Handler handler_onSpeechFinish = new Handler();
	/**
	 * The synthesizer callbacks post these runnables to handlers created on the main thread with
	 * the activity, so the button text changes happen on the UI thread. The null checks cover a
	 * callback that arrives before the buttons are looked up.
	 */
	Runnable runnable_onSpeechStart = new Runnable()
	{
		@Override
		public void run() {
			if(bnBaiduTtsStartEnd != null){
				bnBaiduTtsStartEnd.setText("终止播放");
			}
			bnBaiduTtsStartEnd_int = 1;
			if(bnBaiduTtsPauseContinue != null){
				bnBaiduTtsPauseContinue.setText("暂停");
			}
			bnBaiduTtsPauseContinue_int = 0;
		}
	};
	/**
	 * Resets both buttons to their idle labels and both flags to 0, so the next start press begins
	 * a new reading from the beginning.
	 */
	Runnable runnable_onSpeechFinish = new Runnable()
	{
		@Override
		public void run() {
			if(bnBaiduTtsStartEnd != null){
				bnBaiduTtsStartEnd.setText("从头开始");
			}
			bnBaiduTtsStartEnd_int = 0;
			if(bnBaiduTtsPauseContinue != null){
				bnBaiduTtsPauseContinue.setText("暂停");
			}
			bnBaiduTtsPauseContinue_int = 0;
		}
	};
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
			// Only begin and complete are acted on; the other synthesizer events are left empty.
			handler_onSpeechStart.post(runnable_onSpeechStart);
		}
		
		@Override
		public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
			
		}
		
		@Override
		public void onCompleted(SpeechError arg0) {
			// Called on completion with or without a SpeechError, so the buttons return to idle in
			// both cases.
			handler_onSpeechFinish.post(runnable_onSpeechFinish);
		}
		
		@Override
		public void onBufferProgress(int arg0, int arg1, int arg2, String arg3) {
			
		}
	};
}
