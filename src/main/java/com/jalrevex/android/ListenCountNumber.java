/*
 * An exercise screen that shows a generated passage and asks the user to count how often a target
 * string appears in it. It times each question and can read the passage aloud with adjustable
 * voice settings. A DataSaver arrives in the Intent extras and is passed on to every screen this
 * one opens. ListenCountNumberGenerator loads text for the current level, and newList() produces
 * each article and target. A Handler loop polls TimeCounter to update the clock label. TouchEffect
 * drives speech through speechSynthesizerListener, whose callbacks are posted back to the main
 * thread to keep the two play-button flags in step.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.umeng.analytics.MobclickAgent;

public class ListenCountNumber extends Activity {
	
	private String quentionText;
	String textShow1 = "";
	int chanceForAnswer = 1;
	int hasAnswerTimes = 0;
	/**
	 * Speech state shared by the click handlers and the synthesizer callbacks: 0 means the button
	 * offers to start reading, 1 means reading is under way and the button offers to stop.
	 */
	int bnBaiduTtsStartEnd_int = 0;
	/**
	 * 0 means the pause button offers to pause, 1 means speech is paused and the button offers to
	 * resume; runnable_onSpeechStart and runnable_onSpeechFinish reset it to 0.
	 */
	int bnBaiduTtsPauseContinue_int = 0;
	
	/**
	 * These fields start from the static defaults and are replaced by getBaiduTtsSharedPreferences
	 * in onCreate. The values are strings because they are stored as strings in the "BaiduTts"
	 * preferences file.
	 */
	String SPEECH_MODEL_NAME = DEFULT_SPEECH_MODEL_NAME;
	String PARAM_VOLUME = DEFULT_PARAM_VOLUME;
	String PARAM_SPEED = DEFULT_PARAM_SPEED;
	String PARAM_PITCH = DEFULT_PARAM_PITCH;
	String VOICE_SWITCH = DEFULT_VOICE_SWITCH;
	String VOICE_SHOW_CONTROL = DEFULT_VOICE_SHOW_CONTROL;
	String HIDE_SHOW_TEXT = DEFULT_HIDE_SHOW_TEXT;
	
	TextView textViewArticle;
	TextView textViewAnswer;
	
	int originalColor;
	int backgroundColor;
	
	ListenCountNumberGenerator listenCountNumber;
	DataSaver dataSaver;
	TouchEffect touchEffect;
	
	String textquestion1;
	String textanswer1;
	
	private String moduleName;
	int hang,lie;
	
	TimeCounter timeCounter;
	private TextView txtTime;
	/**
	 * Highest whole second already shown; the clock runnable rewrites the label only when the
	 * elapsed count passes it.
	 */
	private int recLen = 0;
	/**
	 * True only during the two seconds after a first back press; onKeyDown reads it to decide
	 * whether to leave.
	 */
	private boolean Exit = false;
	Handler handlerForExit = new Handler();
	Handler handler = new Handler();
	/**
	 * Reposts itself every 100 ms until its callbacks are removed. The label changes only when the
	 * whole-second count moves past recLen, e.g. 75 s shows "01:15". Resetting recLen to 0 lets
	 * the count rise again from the start.
	 */
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			handler.postDelayed(this, 100);	
			int timeFromTimeCounter;
			timeFromTimeCounter = (int)(timeCounter.getNowCountTime());
			timeFromTimeCounter=timeFromTimeCounter/1000;
			if(timeFromTimeCounter>recLen) {
				recLen=timeFromTimeCounter;
				if(recLen<60)
					txtTime.setText("00:"+format(recLen));
				else
					txtTime.setText(format(recLen/60)+":"+format(recLen%60));
			}
		}

	};
	/**
	 * Posted 2000 ms after a first back press, so a second press must come within that window to
	 * leave.
	 */
	Runnable runnableForExitOff = new Runnable() {
		@Override
		public void run() {
			Exit = false;
		}		
	};
	
	private static final String DEFULT_SPEECH_MODEL_NAME = "xiaoyan";
	private static final String DEFULT_PARAM_VOLUME = "50";
	private static final String DEFULT_PARAM_SPEED = "50";
	private static final String DEFULT_PARAM_PITCH = "50";
	private static final String DEFULT_VOICE_SWITCH = "1";
	private static final String DEFULT_VOICE_SHOW_CONTROL = "1";
	private static final String DEFULT_HIDE_SHOW_TEXT = "1";
	
	RadioGroup radiogroupSPEECH_MODEL_NAME;
	SeekBar seekbarPARAM_VOLUME, seekbarPARAM_SPEED, seekbarPARAM_PITCH;
	LinearLayout linearLayoutVoiceSeekBars;
	LinearLayout linearLayoutVoiceReading;
	Button bnBaiduTtsStartEnd,bnBaiduTtsPauseContinue,bnBaiduTtsHideShowText;
	/**
	 * Tapping a wired text view reads that view's own text aloud, but only while no reading is
	 * running (flag 0); taps during reading are ignored. The regex drops one to six characters
	 * wrapped in full-width or ASCII parentheses, mixed pairs included, so "cat(noun)s" is spoken
	 * as "cats".
	 */
	OnClickListener readTextViewTextListener = new OnClickListener() {		
		@Override
		public void onClick(View v) {
			if (v instanceof TextView) {
				if(bnBaiduTtsStartEnd_int==0){
					touchEffect.forClick();
					TextView textview = (TextView) v;
					touchEffect.baiduTTS_stop();				
					bnBaiduTtsStartEnd.setText("终止播放");
					bnBaiduTtsStartEnd_int=1;
					String text = textview.getText().toString().replaceAll("(（|\\().{1,6}(）|\\))", "");
					touchEffect.baiduTTS_speak(text);
				}			
			}
		}
	};	
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.listencountnumber);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Requires the "dataSaver" extra; every other setting on this screen comes from that
		// object.
		dataSaver = (DataSaver) bundle.getSerializable("dataSaver");
		timeCounter = new TimeCounter();
		moduleName = dataSaver.getModuleName();
		hang = dataSaver.gethang();
		lie = dataSaver.getlie();
		int gettextsize;
		gettextsize = dataSaver.gettextsize();
		TextView textView3 = (TextView) findViewById(R.id.textView3);
		TextView textView0 = (TextView) findViewById(R.id.textView);
		textViewArticle = (TextView) findViewById(R.id.textViewArticle);
		textViewAnswer = (TextView) findViewById(R.id.textViewAnswer);
		// The listener is passed in here so that synthesizer begin and finish events can update
		// this screen's play buttons.
		touchEffect = new TouchEffect(this,dataSaver, speechSynthesizerListener);
        //以上是基础参数
		
		//以下本模块参数
		chanceForAnswer = dataSaver.getchanceForAnswer();
		txtTime = (TextView) findViewById(R.id.txtTime);
		//以上是本模块参数
		
		String nowTrainHeaderMiddleText = dataSaver.getNowTrainHeaderMiddleText(getActivity());
		((TextView)findViewById(R.id.linearLayoutHeaderMiddleText)).setText(nowTrainHeaderMiddleText);
		Resources resource = this.getResources();
		originalColor = resource.getColor(R.color.findCharOriginalColor);
		backgroundColor = resource.getColor(R.color.findCharBackGroundColorNormal);
		listenCountNumber = new ListenCountNumberGenerator();		
		
		// A null or empty resource for this game and level falls back to the generator's
		// no-argument LoadContext.
		String loadtext = dataSaver.getResourse(this, dataSaver.gameNameToIdTransformer("ListenCountNumber"), dataSaver.getlevel());
		if(loadtext!=null&&!loadtext.equals("")) listenCountNumber.LoadContext(loadtext);
		else listenCountNumber.LoadContext();
		
		Button bnNext = (Button) findViewById(R.id.bnNext);
		Button bnShowAnswer = (Button) findViewById(R.id.bnShowAnswer);
		Button bnBack = (Button) findViewById(R.id.bnBack);
		Button bnNextModule = (Button) findViewById(R.id.bnNextModule);
		
		
		if(dataSaver.getcomeFromEntranceNinetyDays()){
			bnNextModule.setVisibility(View.VISIBLE);
		}
		
		bnBaiduTtsStartEnd = (Button) findViewById(R.id.bnBaiduTtsStartEnd);
		bnBaiduTtsPauseContinue = (Button) findViewById(R.id.bnBaiduTtsPauseContinue);
		bnBaiduTtsHideShowText = (Button) findViewById(R.id.bnBaiduTtsHideShowText);
		radiogroupSPEECH_MODEL_NAME = (RadioGroup) findViewById(R.id.radiogroupSPEECH_MODEL_NAME);
		seekbarPARAM_VOLUME = (SeekBar) findViewById(R.id.seekbarPARAM_VOLUME);
		seekbarPARAM_SPEED = (SeekBar) findViewById(R.id.seekbarPARAM_SPEED);
		seekbarPARAM_PITCH = (SeekBar) findViewById(R.id.seekbarPARAM_PITCH);
		linearLayoutVoiceSeekBars = (LinearLayout) findViewById(R.id.linearLayoutVoiceSeekBars);
		linearLayoutVoiceReading = (LinearLayout) findViewById(R.id.linearLayoutVoiceReading);
		
		// Starting reads the generator's current article with the same parenthesis stripping;
		// stopping restores the "start over" label and flag 0. The speech callbacks also set
		// these, so both paths must agree on the flag values.
		bnBaiduTtsStartEnd.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				if (bnBaiduTtsStartEnd_int == 0) {
					bnBaiduTtsStartEnd.setText("终止播放");
					bnBaiduTtsStartEnd_int = 1;
					String text = listenCountNumber.getarticle().replaceAll("(（|\\().{1,6}(）|\\))", "");
					touchEffect.baiduTTS_speak(text);
				}
				else {
					bnBaiduTtsStartEnd.setText("从头开始");
					bnBaiduTtsStartEnd_int = 0;
					touchEffect.baiduTTS_stop();					
				}
			}
		});
		// Flips only its own flag and label and does not check whether speech is active.
		bnBaiduTtsPauseContinue.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				if (bnBaiduTtsPauseContinue_int == 0) {
					bnBaiduTtsPauseContinue.setText("继续");
					bnBaiduTtsPauseContinue_int = 1;
					touchEffect.baiduTTS_pause();
				}
				else {
					bnBaiduTtsPauseContinue.setText("暂停");
					bnBaiduTtsPauseContinue_int = 0;
					touchEffect.baiduTTS_resume();
				}
			}
		});
		// Must run before the parsing and visibility choices below, which all read the fields it
		// fills.
		getBaiduTtsSharedPreferences();
		// Unparsable or out-of-range stored values become 5 in both the int and the field, e.g.
		// "abc" or "150" give 5. The stored preference is left unchanged; the seekbar listeners
		// use "50" as their fallback instead.
		int Vlm=5, Spd=5, Pth=5;
		try{
			Vlm = Integer.parseInt(PARAM_VOLUME);
			if(Vlm<0||Vlm>100) { PARAM_VOLUME = "5"; Vlm = 5; }
		} catch(Exception e) {
			PARAM_VOLUME = "5";	
			e.printStackTrace();
		}
		try{
			Spd = Integer.parseInt(PARAM_SPEED);
			if(Spd<0||Spd>100) { PARAM_SPEED = "5"; Spd = 5; }
		} catch(Exception e) {
			PARAM_SPEED = "5";		
			e.printStackTrace();
		}
		try{
			Pth = Integer.parseInt(PARAM_PITCH);
			if(Pth<0||Pth>100) { PARAM_PITCH = "5"; Pth = 5; }
		} catch(Exception e) {
			PARAM_PITCH = "5";
			e.printStackTrace();
		}
		
		seekbarPARAM_VOLUME.setProgress(Vlm);
		seekbarPARAM_SPEED.setProgress(Spd);
		seekbarPARAM_PITCH.setProgress(Pth);
		// "1" shows the reading panel, "0" hides it together with the sliders, and any other value
		// shows both. Within an enabled panel, VOICE_SHOW_CONTROL "0" alone hides the sliders.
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
		// Any stored value other than "0" or "1" is treated as "1", which means the text is shown.
		if(!HIDE_SHOW_TEXT.equals("0")&&!HIDE_SHOW_TEXT.equals("1")){
			HIDE_SHOW_TEXT = "1";
		}
		if(HIDE_SHOW_TEXT.equals("1")){
			bnBaiduTtsHideShowText.setText("隐藏正文");
		}else{
			bnBaiduTtsHideShowText.setText("显示正文");
		}
		// The article is hidden only when voice is on and HIDE_SHOW_TEXT is "0". With voice off,
		// the text stays visible so the exercise is never left blank.
		if(VOICE_SWITCH.equals("1")&&HIDE_SHOW_TEXT.equals("0")){
			textViewArticle.setVisibility(View.GONE);
		}else{
			textViewArticle.setVisibility(View.VISIBLE);
		}
		
		// Each toggle is written to preferences immediately, so the choice carries over to the
		// next launch, then the label and article visibility are recomputed with the same rule as
		// above.
		bnBaiduTtsHideShowText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				if(HIDE_SHOW_TEXT.equals("1")){
					HIDE_SHOW_TEXT = "0";
				}else{
					HIDE_SHOW_TEXT = "1";
				}
				setSharedPreferences("BaiduTts", "HIDE_SHOW_TEXT", HIDE_SHOW_TEXT);
				if(HIDE_SHOW_TEXT.equals("1")){
					bnBaiduTtsHideShowText.setText("隐藏正文");
				}else{
					bnBaiduTtsHideShowText.setText("显示正文");
				}
				if(VOICE_SWITCH.equals("1")&&HIDE_SHOW_TEXT.equals("0")){
					textViewArticle.setVisibility(View.GONE);
				}else{
					textViewArticle.setVisibility(View.VISIBLE);
				}
			}
		});
		
		// The value is saved only when the drag ends, not on each change. baiduTTS_re_reset is
		// then called after the preference is committed so that the new setting can take effect.
		seekbarPARAM_VOLUME.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {			
			@Override
			public void onStopTrackingTouch(SeekBar arg0) {
				int process = seekbarPARAM_VOLUME.getProgress();
				String processStg;
				if(process>=0&&process<=100){
					processStg = String.valueOf(process);
				}else{
					processStg = "50";
				}	
				PARAM_VOLUME = processStg;
				setSharedPreferences("BaiduTts", "PARAM_VOLUME", PARAM_VOLUME);
				touchEffect.baiduTTS_re_reset();
			}			
			@Override
			public void onStartTrackingTouch(SeekBar arg0) {
			}			
			@Override
			public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
			}
		});
		seekbarPARAM_SPEED.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {			
			@Override
			public void onStopTrackingTouch(SeekBar arg0) {
				int process = seekbarPARAM_SPEED.getProgress();
				String processStg;
				if(process>=0&&process<=100){
					processStg = String.valueOf(process);
				}else{
					processStg = "50";
				}	
				PARAM_SPEED = processStg;
				setSharedPreferences("BaiduTts", "PARAM_SPEED", PARAM_SPEED);
				touchEffect.baiduTTS_re_reset();
			}			
			@Override
			public void onStartTrackingTouch(SeekBar arg0) {
			}			
			@Override
			public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
			}
		});
		seekbarPARAM_PITCH.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {			
			@Override
			public void onStopTrackingTouch(SeekBar arg0) {
				int process = seekbarPARAM_PITCH.getProgress();
				String processStg;
				if(process>=0&&process<=100){
					processStg = String.valueOf(process);
				}else{
					processStg = "50";
				}	
				PARAM_PITCH = processStg;
				setSharedPreferences("BaiduTts", "PARAM_PITCH", PARAM_PITCH);
				touchEffect.baiduTTS_re_reset();
			}			
			@Override
			public void onStartTrackingTouch(SeekBar arg0) {
			}			
			@Override
			public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
			}
		});
		
		// Builds a new question, then restarts the timer. Callbacks are removed before reposting
		// so that only one polling chain runs, and recLen returns to 0 so the label counts up
		// again from "00:00".
		bnNext.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {	
				touchEffect.forClick();
				listenCountNumber.newList();
				String text = listenCountNumber.getarticle();
				textViewArticle.setText(text);
				bnNext.setText("下一题");
				textquestion1="家长读下列短文后，请记录“"+listenCountNumber.gettargetString()+"”的个数";
	    		textView3.setText(textquestion1);	    		
	    		bnNext.setVisibility(View.VISIBLE);
	    		bnShowAnswer.setVisibility(View.VISIBLE);
				textViewAnswer.setVisibility(View.INVISIBLE);
				timeCounter.stopCount();
				handler.removeCallbacks(runnable);
				recLen = 0;
				txtTime.setText("00:00");
				timeCounter.startCount();
				handler.postDelayed(runnable, 100);
			}
		});		
		// Shows the generator's count for the current target and also restarts the timer, so the
		// next question's clock starts when the answer is revealed.
		bnShowAnswer.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {	
				touchEffect.forClick();
				String answer = "“"+listenCountNumber.gettargetString()+"”的出现次数为："+listenCountNumber.gettargetTime()+"次。";
				textViewAnswer.setText(answer);
				bnNext.setText("下一题");
	    		bnNext.setVisibility(View.VISIBLE);
	    		bnShowAnswer.setVisibility(View.VISIBLE);
				textViewAnswer.setVisibility(View.VISIBLE);
				timeCounter.stopCount();
				handler.removeCallbacks(runnable);
				recLen = 0;
				txtTime.setText("00:00");
				timeCounter.startCount();
				handler.postDelayed(runnable, 100);
			}
		});		
		// Returns to HomePage, forwarding the same DataSaver, and finishes this screen.
		bnBack.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {	
				touchEffect.forClick();
				Intent intent1 = new Intent();	
				intent1.setClass(ListenCountNumber.this, HomePage.class);
				Bundle bundle = new Bundle();		
				bundle.putSerializable("dataSaver", dataSaver);
				intent1.putExtras(bundle);
				startActivity(intent1);
				finish();
			}
		});	
		// The destination class comes from dataSaver.turnToNewClass for the current module index.
		bnNextModule.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				Intent intent1 = new Intent();
				intent1.setClass(ListenCountNumber.this, dataSaver.turnToNewClass(getActivity(),dataSaver.getnowmoduleIndex()));
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent1.putExtras(bundle);
				startActivity(intent1);
				finish();
			}
		});		
		// The first question is built here without starting the timer; the clock begins only when
		// StartUpInterface runs runnableForStartUpButton.
		listenCountNumber.newList();
		String text = listenCountNumber.getarticle();
		textViewArticle.setText(text);
		textViewArticle.setBackgroundColor(backgroundColor);
		textViewArticle.setTextColor(originalColor);
		textViewArticle.setTextSize(gettextsize);
		// The article, question, heading and answer views all share the read-aloud listener, so
		// tapping any of them reads its text.
		textViewArticle.setOnClickListener(readTextViewTextListener);
		textquestion1="家长读下列短文后，请记录“"+listenCountNumber.gettargetString()+"”的个数";
		textView3.setText(textquestion1);
		textView3.setOnClickListener(readTextViewTextListener);
		textView0.setOnClickListener(readTextViewTextListener);
		textViewAnswer.setOnClickListener(readTextViewTextListener);
		bnNext.setText("下一题");
		StartUpInterface startUpInterface = new StartUpInterface(this,this,dataSaver);
		startUpInterface.newstartUpInterface(moduleName,runnableForStartUpButton);
		
	}
	/**
	 * Handed to StartUpInterface and run when its start button is used, which begins timing the
	 * first question.
	 */
	Runnable runnableForStartUpButton = new Runnable() {
		
		@Override
		public void run() {
    		timeCounter.startCount();
    		handler.postDelayed(runnable, 100);
		} 
	};
	/**
	 * Leaves for HomePage on a second back press within two seconds. getRepeatCount() == 0 ignores
	 * auto-repeat from a held key, so holding back does not count as a double press.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
    		if(Exit){
    			Intent intent1 = new Intent();
    			intent1.setClass(ListenCountNumber.this, HomePage.class);
    	        Bundle bundle = new Bundle();		        
    	        bundle.putSerializable("dataSaver", dataSaver);
    			intent1.putExtras(bundle);
    	        startActivity(intent1);	      		        
    			finish();   	        			
    	        return true;}
    		// Each first press schedules its own reset, so Exit turns false two seconds after the
    		// most recent press that set it.
    		handlerForExit.postDelayed(runnableForExitOff, 2000);
    		Exit = true;
    		Toast toast = Toast.makeText(getActivity(), "再按一次返回主页", Toast.LENGTH_SHORT);
    		toast.setGravity(Gravity.CENTER, 0, 0);
    		toast.show();
    		// hand an unknown key code to the default handling so the first back press does not leave
    		keyCode = -1;
		}
		return super.onKeyDown(keyCode, event);	
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the clock loop and releases the synthesizer so that neither keeps running after
		// the screen is gone.
		handler.removeCallbacks(runnable);
		touchEffect.release();
		timeCounter.stopCount();		
	}	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this); // 统计时长
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	/**
	 * Pads single digits only: 5 becomes "05" and 12 stays "12"; a three-digit value such as 100
	 * minutes stays "100".
	 */
	private String format(int s){
		String bb=String.valueOf(s);
		if(bb.length()==1) return "0"+bb;
		else return bb;				
	}
	/**
	 * kEy names the preferences file, VaLuE the key and string2 the stored value. commit() writes
	 * synchronously before returning.
	 */
	private void setSharedPreferences(String kEy, String VaLuE, String string2){
		SharedPreferences sharedPreferences = getSharedPreferences(kEy,MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString(VaLuE, string2);
		editor.commit();
    }
	/**
	 * Mode 0 is the same as MODE_PRIVATE. Each key that is missing from the file falls back to its
	 * DEFULT_ constant.
	 */
	public void getBaiduTtsSharedPreferences(){
		SharedPreferences sharedPreferences = getSharedPreferences("BaiduTts",0);
		SPEECH_MODEL_NAME = sharedPreferences.getString("SPEECH_MODEL_NAME", DEFULT_SPEECH_MODEL_NAME);
		PARAM_VOLUME = sharedPreferences.getString("PARAM_VOLUME", DEFULT_PARAM_VOLUME);
		PARAM_SPEED = sharedPreferences.getString("PARAM_SPEED", DEFULT_PARAM_SPEED);
		PARAM_PITCH = sharedPreferences.getString("PARAM_PITCH", DEFULT_PARAM_PITCH);
		VOICE_SWITCH = sharedPreferences.getString("VOICE_SWITCH", DEFULT_VOICE_SWITCH);
		VOICE_SHOW_CONTROL = sharedPreferences.getString("VOICE_SHOW_CONTROL", DEFULT_VOICE_SHOW_CONTROL);
		HIDE_SHOW_TEXT = sharedPreferences.getString("HIDE_SHOW_TEXT", DEFULT_HIDE_SHOW_TEXT);
	}
	/**
	 * Lets the anonymous listeners reach the activity, where this would refer to the listener
	 * itself.
	 */
	public Activity getActivity() {
		return this;
	}
	/**
	 * Marks reading as started and resets the pause button, which keeps the flags right even when
	 * speech starts from a text-view tap. The null checks guard against a callback arriving before
	 * the buttons are looked up.
	 */
	Runnable runnable_onSpeechStart = new Runnable() {	
		@Override
		public void run() {
			if(bnBaiduTtsStartEnd!=null){
				bnBaiduTtsStartEnd.setText("终止播放");
			}
			bnBaiduTtsStartEnd_int = 1;
			if(bnBaiduTtsPauseContinue!=null){
				bnBaiduTtsPauseContinue.setText("暂停");
			}
			bnBaiduTtsPauseContinue_int = 0;
		}
	};
	/**
	 * Returns both buttons to their idle labels and flags, so a new read can start from the
	 * beginning.
	 */
	Runnable runnable_onSpeechFinish = new Runnable() {	
		@Override
		public void run() {
			if(bnBaiduTtsStartEnd!=null){
				bnBaiduTtsStartEnd.setText("从头开始");
			}
			bnBaiduTtsStartEnd_int = 0;
			if(bnBaiduTtsPauseContinue!=null){
				bnBaiduTtsPauseContinue.setText("暂停");
			}
			bnBaiduTtsPauseContinue_int = 0;
		}
	};
	
	/** 主线程Handler */
    Handler handler_onSpeechStart = new Handler();
    /**
     * Both handlers are created with the activity on the main thread, so runnables posted from
     * synthesizer callbacks update the views on that thread.
     */
    Handler handler_onSpeechFinish = new Handler();
    /**
     * Only onSpeakBegin and onCompleted act; the other callbacks are empty.
     */
    private SynthesizerListener speechSynthesizerListener = new SynthesizerListener() {
    	/**
		 * 开始播放
		 */
		public void onSpeakBegin() {
			handler_onSpeechStart.post(runnable_onSpeechStart);
		}
		
		/**
		 * 暂停播放
		 */
		public void onSpeakPaused() {
		}

		/**
		 * 继续播放
		 */
		public void onSpeakResumed() {
		}

		/**
		 * 合成进度
		 * @param percent 合成进度
		 */
		public void onBufferProgress(int percent, int beginPos, int endPos,
				String info) {

		}
		
		/**
		 * 播放进度
		 * @param percent 播放进度
		 */
		public void onSpeakProgress(int percent, int beginPos, int endPos) {

		}

		/**
		 * 会话结束
		 * @param error 错误信息
		 */
		public void onCompleted(SpeechError error) {
			// Posted whether or not error is set, so a failed session also returns the buttons to
			// idle.
			handler_onSpeechFinish.post(runnable_onSpeechFinish);
		}

		
		/**
		 * 扩展用接口
		 */
		public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

		}
	};    
}
