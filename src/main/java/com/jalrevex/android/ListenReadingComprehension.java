/*
 * An Android screen for a listening drill. It loads an article with its questions and answers into
 * ListenReadingComprehensionGenerator, taking a saved resource string from DataSaver when there is
 * one and generating new content otherwise, then shows the article and reveals question and answer
 * rows on demand. Text is spoken through TouchEffect. The synthesizer listener posts to handlers
 * that reset the two playback buttons and their int flags, and the click handlers toggle the same
 * buttons and flags. Voice settings are read from the "BaiduTts" SharedPreferences in onCreate,
 * checked, and written back whenever the user changes them. A TimeCounter and a repeating 100 ms
 * Runnable drive the elapsed-time label; counting starts when StartUpInterface runs
 * runnableForStartUpButton and restarts with each new article.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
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

public class ListenReadingComprehension extends Activity  {
	/**
	 * Grid size as rows and columns. onCreate reads both from DataSaver but then forces them to 10
	 * and 1, so the grid always has ten single-cell rows.
	 */
	int hang;
	int lie;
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
	 * Colours loaded from resources in onCreate. originalColor is used for questions and the
	 * article text, backgroundColor for every cell and the article background, and rightColor for
	 * answers.
	 */
	int originalColor;
	int backgroundColor;
	int rightColor;
	TextView textViewArticle;
	String textquestion1;
	String textanswer1;
	String textShow1 = "";
	private TextView txtTime;
	/**
	 * Last whole second written to txtTime. The timer runnable only rewrites the label when the
	 * counter passes this value, and the next-article button resets it to 0.
	 */
	private int recLen = 0;
	ListenReadingComprehensionGenerator listenReadingComprehension;
	int chanceForAnswer = 1;
	int hasAnswerTimes = 0;
	/**
	 * 0 means nothing is playing and the button offers to start over; 1 means speech is running.
	 * It is set by the button, by readTextViewTextListener and by the speech start/finish
	 * runnables.
	 */
	int bnBaiduTtsStartEnd_int = 0;
	/**
	 * 1 while speech is paused. Both speech callbacks reset it to 0, so a new or finished
	 * utterance always shows "暂停" again.
	 */
	int bnBaiduTtsPauseContinue_int = 0;
	private String quentionText;
	DataSaver dataSaver;
	TimeCounter timeCounter; // 计时器
	TouchEffect touchEffect;
	
	/**
	 * Fallbacks for keys missing from the "BaiduTts" preferences. They are strings because every
	 * setting is stored with putString and read with getString.
	 */
	private static final String DEFULT_SPEECH_MODEL_NAME = "xiaoyan";
	String SPEECH_MODEL_NAME = DEFULT_SPEECH_MODEL_NAME;
	private static final String DEFULT_PARAM_VOLUME = "50";
	String PARAM_VOLUME = DEFULT_PARAM_VOLUME;
	private static final String DEFULT_PARAM_SPEED = "50";
	String PARAM_SPEED = DEFULT_PARAM_SPEED;
	private static final String DEFULT_PARAM_PITCH = "50";
	String PARAM_PITCH = DEFULT_PARAM_PITCH;
	private static final String DEFULT_VOICE_SWITCH = "1";
	String VOICE_SWITCH = DEFULT_VOICE_SWITCH;
	private static final String DEFULT_VOICE_SHOW_CONTROL = "1";
	String VOICE_SHOW_CONTROL = DEFULT_VOICE_SHOW_CONTROL;
	private static final String DEFULT_HIDE_SHOW_TEXT = "1";
	String HIDE_SHOW_TEXT = DEFULT_HIDE_SHOW_TEXT;
	
	/**
	 * True for two seconds after a first back press; while it is true, a second press leaves the
	 * screen.
	 */
	private boolean Exit = false;
	Handler handlerForExit = new Handler();
	/**
	 * Posted 2000 ms after the first back press to close the double-press window.
	 */
	Runnable runnableForExitOff = new Runnable() {
		public void run() {
			Exit = false;
		}
	};

	Handler handler = new Handler();
	/**
	 * Reschedules itself before doing any work, so it keeps ticking every 100 ms until
	 * removeCallbacks is called. Example: a count of 75300 ms gives t = 75, which is above recLen,
	 * so the label becomes "01:15"; 9 s shows "00:09".
	 */
	Runnable runnable = new Runnable() {
		public void run() {
			handler.postDelayed(this, 100);// 定时时间是100毫秒
			// 设置秒数显示
			int t = (int) timeCounter.getNowCountTime() / 1000;
			if (t > recLen) {
				recLen = t;
				if (recLen < 60) {
					txtTime.setText("00:" + format(recLen));
				} else {
					txtTime.setText(format(recLen / 60) + ":" + format((recLen % 60)));
				}
			}
		}
	};
	
	private String moduleName;
	/**
	 * Given to StartUpInterface in onCreate. Nothing is counted until this runs, and it starts
	 * both the counter and the first label tick.
	 */
	Runnable runnableForStartUpButton = new Runnable() {
		public void run() {
			timeCounter.startCount();
			handler.postDelayed(runnable, 100);
		}
	};
	
	/**
	 * Any tapped text view (the article, the prompt, the header or a question/answer cell) is read
	 * aloud, but only when nothing is playing; taps during playback do nothing. Any earlier speech
	 * is stopped before the new text is spoken.
	 */
	View.OnClickListener readTextViewTextListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (v instanceof TextView && bnBaiduTtsStartEnd_int == 0){
				touchEffect.forClick();
				TextView tv = (TextView) v;
				touchEffect.baiduTTS_stop();
				bnBaiduTtsStartEnd.setText("终止播放");
				bnBaiduTtsStartEnd_int = 1;
				String string = tv.getText().toString();
				//检验“问题2”与“答案2”的格式
				int yllen = string.length();
				// The length check keeps substring(0, 3) in range. Only the labels of pair 2 are
				// rewritten: "问题2:..." becomes "问题二:..." and "答案2:..." becomes "答案二:...".
				if (yllen > 3){
					if (string.substring(0, 3).equals("问题2")){
						string = "问题二"+string.substring(3);
					}
					if (string.substring(0, 3).equals("答案2")){
						string = "答案二"+string.substring(3);
					}
				}
				//去除括号中的注释
				String s = string.replaceAll("(（|\\().{1,6}(）|\\))", "");
				touchEffect.baiduTTS_speak(s);
			}
		}
	};
	
	/**
	 * Runs on the thread of handler_onSpeechStart, not on the synthesizer callback's thread, so
	 * the buttons are changed through the Handler. The null checks cover callbacks that arrive
	 * before the buttons are looked up in onCreate.
	 */
	Runnable runnable_onSpeechStart = new Runnable() {
		public void run() {
			if (bnBaiduTtsStartEnd != null){
				bnBaiduTtsStartEnd.setText("终止播放");
			}
			bnBaiduTtsStartEnd_int = 1;
			if (bnBaiduTtsPauseContinue != null){
				bnBaiduTtsPauseContinue.setText("暂停");
			}
			bnBaiduTtsPauseContinue_int = 0;
		}
	};
	/**
	 * Returns both buttons to their idle labels and flags, so the next tap on the start button or
	 * on a text view starts speech again.
	 */
	Runnable runnable_onSpeechFinish = new Runnable() {
		public void run() {
			if (bnBaiduTtsStartEnd != null){
				bnBaiduTtsStartEnd.setText("从头开始");
			}
			bnBaiduTtsStartEnd_int = 0;
			if (bnBaiduTtsPauseContinue != null){
				bnBaiduTtsPauseContinue.setText("暂停");
			}
			bnBaiduTtsPauseContinue_int = 0;
		}
	};
	Handler handler_onSpeechStart = new Handler();
	Handler handler_onSpeechFinish = new Handler();
	/**
	 * Only onSpeakBegin and onCompleted do anything. onCompleted ignores its SpeechError argument,
	 * so the finish runnable runs the same way whether or not an error is passed.
	 */
	private SynthesizerListener speechSynthesizerListener = new SynthesizerListener() {
		public void onBufferProgress(int arg0, int arg1, int arg2, String arg3) {
		}
		public void onCompleted(SpeechError arg0) {
			// 交给主线程更新按钮
			handler_onSpeechFinish.post(runnable_onSpeechFinish);
		}
		public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
		}
		public void onSpeakBegin() {
			handler_onSpeechStart.post(runnable_onSpeechStart);
		}
		public void onSpeakPaused() {
		}
		public void onSpeakProgress(int arg0, int arg1, int arg2) {
		}
		public void onSpeakResumed() {
		}
	};

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView; Android rejects it once content
		// has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.listenreadingcomprehension);
		
		// 不锁屏
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The launching Intent must carry a serialized DataSaver under "dataSaver". Every later
		// step, including speech setup in TouchEffect, depends on it.
		dataSaver = (DataSaver) bundle.getSerializable("dataSaver");
		timeCounter = new TimeCounter();
		// 模块名称
		moduleName = dataSaver.getModuleName();

		hang = dataSaver.gethang();
		lie = dataSaver.getlie();
		int textsize = dataSaver.gettextsize();
		final TextView text1 = (TextView) this.findViewById(R.id.textView3);
		final TextView text2 = (TextView) this.findViewById(R.id.textView);
		
		textViewArticle = (TextView) this.findViewById(R.id.textViewArticle);
		touchEffect = new TouchEffect(this,this.dataSaver,speechSynthesizerListener);
		
		chanceForAnswer = dataSaver.getchanceForAnswer();
		quentionText = "听完家长读下列短文后，请回答下列问题";
		txtTime = (TextView) findViewById(R.id.txtTime);
		// 头部居中文字。
		TextView headMiddleText = (TextView) findViewById(R.id.linearLayoutHeaderMiddleText);
		headMiddleText.setText(dataSaver.getNowTrainHeaderMiddleText(getActivity()));
		// 设置字颜色
		Resources res = getResources();
		// 原色
		originalColor = res.getColor(R.color.findCharOriginalColor);
		// 背景色
		backgroundColor = res.getColor(R.color.findCharBackGroundColorNormal);
		// 正确颜色
		rightColor = res.getColor(R.color.findCharRightColor);
		listenReadingComprehension = new ListenReadingComprehensionGenerator();
		
		//载入已保存的资源
		int trainId = dataSaver.gameNameToIdTransformer("ListenReadingComprehension");
		int level = dataSaver.getlevel();
		String strResource = dataSaver.getResourse(ListenReadingComprehension.this,trainId,level);
		if (strResource == null || strResource.equals("")){
			//没有保存的资源则生成新的资源
			listenReadingComprehension.LoadContext();
		}else{
			//有保存的资源则直接使用
			listenReadingComprehension.LoadContext(strResource);
		}
		
		// These fixed values replace what DataSaver supplied. Ten cells hold up to five
		// question/answer pairs, because question i goes to cell 2i and answer i to cell 2i+1.
		lie = 1;
		hang = 10;
		// TableLayout属性
		TableLayout tablelayout = (TableLayout) this
				.findViewById(R.id.tableLayout1);
		TableRow[] tableRow = new TableRow[hang];
		for (int i = 0; i < hang; i++) {
			tablelayout.addView(tableRow[i] = new TableRow(this));
		}
		for (int i = 0; i < lie; i++) {
			tablelayout.setColumnStretchable(i, true);
		}
		final TextView[] textview = new TextView[lie * hang];
		final LinearLayout[] linearlayout = new LinearLayout[lie * hang];
		LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		layout.setMargins(2, 5, 2, 5);

		// With lie = 1, the index lie * i + j is just i, so cell i sits alone in row i inside its
		// own LinearLayout.
		for (int i = 0; i < hang; i++)
			for (int j = 0; j < lie; j++) {
				// 定义空间，实现尺寸不同的空间填充
				textview[lie * i + j] = new TextView(this);
				linearlayout[lie * i + j] = new LinearLayout(this);
				tableRow[i].addView(linearlayout[lie * i + j]);
				linearlayout[lie * i + j].addView(textview[lie * i + j], layout);
				// 字体大小
				textview[lie * i + j].setTextSize(
						TypedValue.COMPLEX_UNIT_DIP, textsize);
				// 左对齐
				textview[lie * i + j].setGravity(Gravity.LEFT);
				textview[lie * i + j].setWidth(1);

				// 设置背景，这样就生成了有色格子
				textview[lie * i + j].setBackgroundColor(backgroundColor);
			}

		final Button bnNext1 = (Button) this.findViewById(R.id.bnNext);
		final Button bnShowQuestion1 = (Button) this
				.findViewById(R.id.bnShowQuestion);
		final Button bnShowAnswer1 = (Button) this
				.findViewById(R.id.bnShowAnswer);
		Button bnReturn = (Button) this.findViewById(R.id.bnBack);
		Button bnNextModule = (Button) this.findViewById(R.id.bnNextModule);
		// The next-module button is only made visible on the ninety-day entrance route; otherwise
		// it keeps the visibility set in the layout.
		if (dataSaver.getcomeFromEntranceNinetyDays() == true) {
			bnNextModule.setVisibility(View.VISIBLE);
		}
		
		bnBaiduTtsStartEnd = (Button) this.findViewById(R.id.bnBaiduTtsStartEnd);
		bnBaiduTtsPauseContinue = (Button) this.findViewById(R.id.bnBaiduTtsPauseContinue);
		bnBaiduTtsHideShowText = (Button) this.findViewById(R.id.bnBaiduTtsHideShowText);
		radiogroupSPEECH_MODEL_NAME = (RadioGroup) this.findViewById(R.id.radiogroupSPEECH_MODEL_NAME);
		seekbarPARAM_VOLUME = (SeekBar) this.findViewById(R.id.seekbarPARAM_VOLUME);
		seekbarPARAM_SPEED = (SeekBar) this.findViewById(R.id.seekbarPARAM_SPEED);
		seekbarPARAM_PITCH = (SeekBar) this.findViewById(R.id.seekbarPARAM_PITCH);
		linearLayoutVoiceSeekBars = (LinearLayout) this.findViewById(R.id.linearLayoutVoiceSeekBars);
		linearLayoutVoiceReading = (LinearLayout) this.findViewById(R.id.linearLayoutVoiceReading);
		
		// One button toggles between speaking the whole article (with short bracketed notes
		// removed) and stopping. The flag is flipped here and again by the speech callbacks.
		bnBaiduTtsStartEnd.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				touchEffect.forClick();
				if (bnBaiduTtsStartEnd_int == 0){
					bnBaiduTtsStartEnd.setText("终止播放");
					bnBaiduTtsStartEnd_int = 1;
					String s = listenReadingComprehension.getArticle();
					//去除括号中的注释
					s = s.replaceAll("(（|\\().{1,6}(）|\\))", "");
					touchEffect.baiduTTS_speak(s);
				}else{
					bnBaiduTtsStartEnd.setText("从头开始");
					bnBaiduTtsStartEnd_int = 0;
					touchEffect.baiduTTS_stop();
				}
			}
		});
		// Pause/resume toggle. It does not check whether anything is playing, so its label can
		// read "继续" until a speech callback resets it.
		bnBaiduTtsPauseContinue.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				touchEffect.forClick();
				if (bnBaiduTtsPauseContinue_int == 0){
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
		//从SharedPreferences读取百度语音朗读的值,如果SharedPreferences为空则采用默认值
		getBaiduTtsSharedPreferences();
		//检测是否合法PARAM_VOLUME
		int intPARAM_VOLUME = 5;
		// A saved value that does not parse, or lies outside 0 to 100, is replaced by "5". The same
		// rule follows for speed and pitch.
		try{
			intPARAM_VOLUME = Integer.parseInt(PARAM_VOLUME);
			if (intPARAM_VOLUME < 0 || intPARAM_VOLUME > 100){
				PARAM_VOLUME = "5";
			}
		}catch(Exception e){
			PARAM_VOLUME = "5";
			e.printStackTrace();
		}
		//检测是否合法PARAM_SPEED
		int intPARAM_SPEED = 5;
		try{
			intPARAM_SPEED = Integer.parseInt(PARAM_SPEED);
			if (intPARAM_SPEED < 0 || intPARAM_SPEED > 100){
				PARAM_SPEED = "5";
			}
		}catch(Exception e){
			PARAM_SPEED = "5";
			e.printStackTrace();
		}
		//检测是否合法PARAM_PITCH
		int intPARAM_PITCH = 5;
		try{
			intPARAM_PITCH = Integer.parseInt(PARAM_PITCH);
			if (intPARAM_PITCH < 0 || intPARAM_PITCH > 100){
				PARAM_PITCH = "5";
			}
		}catch(Exception e){
			PARAM_PITCH = "5";
			e.printStackTrace();
		}
		//设置seekbar上的数值
		seekbarPARAM_VOLUME.setProgress(intPARAM_VOLUME);
		seekbarPARAM_SPEED.setProgress(intPARAM_SPEED);
		seekbarPARAM_PITCH.setProgress(intPARAM_PITCH);
		//设置VOICE_SWITCH
		if (VOICE_SWITCH.equals("1")){
			linearLayoutVoiceReading.setVisibility(View.VISIBLE);
			if (VOICE_SHOW_CONTROL.equals("1")){
				linearLayoutVoiceSeekBars.setVisibility(View.VISIBLE);
			}else if(VOICE_SHOW_CONTROL.equals("0")){
				linearLayoutVoiceSeekBars.setVisibility(View.GONE);
			}else {
				linearLayoutVoiceSeekBars.setVisibility(View.VISIBLE);
			}
		}else if(VOICE_SWITCH.equals("0")){
			linearLayoutVoiceReading.setVisibility(View.GONE);
			linearLayoutVoiceSeekBars.setVisibility(View.GONE);
		}else{
			linearLayoutVoiceReading.setVisibility(View.VISIBLE);
			linearLayoutVoiceSeekBars.setVisibility(View.VISIBLE);
		}
		//处理HIDE_SHOW_TEXT
		if (!HIDE_SHOW_TEXT.equals("0") && !HIDE_SHOW_TEXT.equals("1")){
			HIDE_SHOW_TEXT = "1";
		}
		if (HIDE_SHOW_TEXT.equals("1")){
			bnBaiduTtsHideShowText.setText("隐藏正文");
		}else{
			bnBaiduTtsHideShowText.setText("显示正文");
		}
		// The article is hidden only when voice reading is on and the text is set to hidden. With
		// voice off the text always shows, so the exercise still has content.
		if (VOICE_SWITCH.equals("1") && HIDE_SHOW_TEXT.equals("0")){
			textViewArticle.setVisibility(View.GONE);
		}else{
			textViewArticle.setVisibility(View.VISIBLE);
		}
		// Flips HIDE_SHOW_TEXT, saves it at once, then applies the same label and visibility rules
		// as at startup.
		bnBaiduTtsHideShowText.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				touchEffect.forClick();
				if (HIDE_SHOW_TEXT.equals("1")){
					HIDE_SHOW_TEXT = "0";
				}else{
					HIDE_SHOW_TEXT = "1";
				}
				setSharedPreferences("BaiduTts", "HIDE_SHOW_TEXT", HIDE_SHOW_TEXT);
				if (HIDE_SHOW_TEXT.equals("1")){
					bnBaiduTtsHideShowText.setText("隐藏正文");
				}else{
					bnBaiduTtsHideShowText.setText("显示正文");
				}
				if (VOICE_SWITCH.equals("1") && HIDE_SHOW_TEXT.equals("0")){
					textViewArticle.setVisibility(View.GONE);
				}else{
					textViewArticle.setVisibility(View.VISIBLE);
				}
			}
		});
		// The new volume is stored only when the user releases the thumb, since onProgressChanged
		// is empty. An out-of-range value becomes "50" here, while onCreate falls back to "5".
		// baiduTTS_re_reset is called after the value is saved.
		seekbarPARAM_VOLUME.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
			public void onProgressChanged(SeekBar seekbar, int progress,
					boolean fromUser) {
			}
			public void onStartTrackingTouch(SeekBar seekbar) {
			}
			public void onStopTrackingTouch(SeekBar seekbar) {
				int tempint = seekbarPARAM_VOLUME.getProgress();
				String temp;
				if (tempint >=0 && tempint <= 100){
					temp = String.valueOf(tempint);
				}else{
					temp = "50";
				}
				PARAM_VOLUME = temp;
				setSharedPreferences("BaiduTts", "PARAM_VOLUME", PARAM_VOLUME);
				touchEffect.baiduTTS_re_reset();
			}
		});
		// Same save-on-release rule as the volume bar, applied to PARAM_SPEED.
		seekbarPARAM_SPEED.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
			public void onProgressChanged(SeekBar seekbar, int progress,
					boolean fromUser) {
			}
			public void onStartTrackingTouch(SeekBar seekbar) {
			}
			public void onStopTrackingTouch(SeekBar seekbar) {
				int tempint = seekbarPARAM_SPEED.getProgress();
				String temp;
				if (tempint >=0 && tempint <= 100){
					temp = String.valueOf(tempint);
				}else{
					temp = "50";
				}
				PARAM_SPEED = temp;
				setSharedPreferences("BaiduTts", "PARAM_SPEED", PARAM_SPEED);
				touchEffect.baiduTTS_re_reset();
			}
		});
		// Same save-on-release rule as the volume bar, applied to PARAM_PITCH.
		seekbarPARAM_PITCH.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
			public void onProgressChanged(SeekBar seekbar, int progress,
					boolean fromUser) {
			}
			public void onStartTrackingTouch(SeekBar seekbar) {
			}
			public void onStopTrackingTouch(SeekBar seekbar) {
				int tempint = seekbarPARAM_PITCH.getProgress();
				String temp;
				if (tempint >=0 && tempint <= 100){
					temp = String.valueOf(tempint);
				}else{
					temp = "50";
				}
				PARAM_PITCH = temp;
				setSharedPreferences("BaiduTts", "PARAM_PITCH", PARAM_PITCH);
				touchEffect.baiduTTS_re_reset();
			}
		});

		// 点击下一题
		bnNext1.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View arg0) {
				touchEffect.forClick();
				// newAriticle replaces the content, and setchars then hides all ten cells, so no
				// questions or answers from the previous article stay on screen.
				listenReadingComprehension.newAriticle();
				setchars(textview, listenReadingComprehension.getnumOfQuestions());

				textquestion1 = quentionText;
				text1.setText(textquestion1);
				bnNext1.setVisibility(View.VISIBLE);
				bnShowAnswer1.setVisibility(View.VISIBLE);

				// 此处重置计时器
				timeCounter.stopCount();
				handler.removeCallbacks(runnable);
				recLen = 0;
				timeCounter.startCount();
				handler.postDelayed(runnable, 100);
			}
		});

		// 查看问题
		bnShowQuestion1.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View arg0) {
				touchEffect.forClick();
				// Fills the even cells with numbered questions and shows them. The timer keeps
				// running.
				showQuestions(textview, listenReadingComprehension
						.getnumOfQuestions(), originalColor);
				textquestion1 = quentionText;
				text1.setText(textquestion1);
				bnNext1.setVisibility(View.VISIBLE);
				bnShowAnswer1.setVisibility(View.VISIBLE);
			}

		});
		
		// 查看答案
		bnShowAnswer1.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View arg0) {
				touchEffect.forClick();
				// Fills the odd cells with numbered answers and stops the timer. Only the
				// next-article button restarts it.
				showrightchars(textview, listenReadingComprehension
						.getnumOfQuestions(), rightColor);
				textquestion1 = quentionText;
				text1.setText(textquestion1);
				bnNext1.setVisibility(View.VISIBLE);
				bnShowAnswer1.setVisibility(View.VISIBLE);

				// 此处停止计时器
				timeCounter.stopCount();
				handler.removeCallbacks(runnable);
			}

		});

		// 返回主界面
		bnReturn.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View arg0) {
				touchEffect.forClick();
				Intent intent = new Intent();
				intent.setClass(ListenReadingComprehension.this,
						HomePage.class);
				Bundle bundle = new Bundle();
				// The same DataSaver is passed on so the home screen gets the current state.
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				ListenReadingComprehension.this.finish();
			}
		});

		// 进入下个训练模块
		bnNextModule.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View arg0) {
				touchEffect.forClick();
				Intent intent = new Intent();
				// DataSaver picks the activity class for the current module index, and the same
				// DataSaver is forwarded to it.
				intent.setClass(ListenReadingComprehension.this,dataSaver.turnToNewClass(getActivity(),dataSaver.getnowmoduleIndex()));
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				ListenReadingComprehension.this.finish();
			}
		});
		
		// The first article is built only after all listeners are attached, so the cells already
		// have their tap listener when setchars runs.
		listenReadingComprehension.newAriticle();
		setchars(textview, listenReadingComprehension.getnumOfQuestions());

		// 文章样式属性
		textViewArticle.setBackgroundColor(backgroundColor);
		textViewArticle.setTextColor(originalColor);
		textViewArticle.setTextSize(textsize);

		textquestion1 = quentionText;
		text1.setText(textquestion1);
		text1.setOnClickListener(readTextViewTextListener);
		text2.setOnClickListener(readTextViewTextListener);
		
		// The start-up screen receives runnableForStartUpButton, which starts the timer when it
		// runs.
		StartUpInterface startUpInterface = new StartUpInterface(ListenReadingComprehension.this,this,dataSaver);
		startUpInterface.newstartUpInterface(moduleName,runnableForStartUpButton);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		int returnKey = keyCode;
		// Only the first event of a back press counts; auto-repeat events while the key is held
		// fall through unchanged.
		if ((keyCode == KeyEvent.KEYCODE_BACK)&& (event.getRepeatCount() == 0)) {
			// Passing -1 to super stops the default back handling from closing the activity on the
			// first press.
			returnKey = -1;
			if (Exit == true) {
				Intent intent = new Intent();
				intent.setClass(ListenReadingComprehension.this,HomePage.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				ListenReadingComprehension.this.finish();
				return true;
			} else {
				// Arms the two-second window in which a second press goes home.
				handlerForExit.postDelayed(runnableForExitOff, 2000);
				Exit = true;
				Toast Text = Toast.makeText(getActivity(), "再按一次返回主页",Toast.LENGTH_SHORT);
				Text.setGravity(Gravity.CENTER, 0, 0);
				Text.show();
			}
		}
		return super.onKeyDown(returnKey, event);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the 100 ms tick, releases the speech engine held by TouchEffect and stops the
		// counter, so nothing keeps running after the screen is gone.
		handler.removeCallbacks(runnable);
		touchEffect.release();
		timeCounter.stopCount();
	}

	public void onResume(){
		super.onResume();
		// Paired with the onPause call so MobclickAgent sees this screen as a session.
		MobclickAgent.onResume(this.getActivity());
	}
	public void onPause(){
		super.onPause();
		MobclickAgent.onPause(this.getActivity());
	}
	/**
	 * The times argument is not used. It hides the first hang cells, re-attaches the tap listener
	 * and shows the current article.
	 */
	private void setchars(TextView[] textview, int times) {
		for (int i = 0; i < hang; i++) {
			textview[i].setVisibility(View.GONE);
			textview[i].setOnClickListener(readTextViewTextListener);
		}
		textViewArticle.setText(listenReadingComprehension.getArticle());
		textViewArticle.setOnClickListener(readTextViewTextListener);
	}

	/**
	 * times must be at most 5, since question i uses cell 2i of the ten cells; a higher count
	 * would index past the array.
	 */
	private void showQuestions(TextView[] textview, int times, int color) {
		for (int i = 0; i < times; i++) {
			textview[2 * i].setText("问题" + (i + 1) + ":"
					+ listenReadingComprehension.getQuestion(i));
			textview[i * 2].setTextColor(color);
			textview[i * 2].setVisibility(View.VISIBLE);

		}
	}

	/**
	 * Answer i goes to cell 2i + 1, so times above 5 would run past the last of the ten cells.
	 */
	private void showrightchars(TextView[] textview, int times, int color) {
		for (int i = 0; i < times; i++) {
			textview[2 * i + 1].setText("答案" + (i + 1) + ":"
					+ listenReadingComprehension.getAnswer(i));
			textview[i * 2 + 1].setTextColor(color);
			textview[i * 2 + 1].setVisibility(View.VISIBLE);
		}
	}

	// 获取当前数值的两位显示字符
	private String format(int x) {
		// Pads single-digit values with a leading zero: 7 becomes "07", while 12 stays "12".
		String s = "" + x;
		if (s.length() == 1)
			s = "0" + s;
		return s;
	}
	
	/**
	 * Lets anonymous listeners and helpers reach this activity without writing
	 * ListenReadingComprehension.this.
	 */
	public Activity getActivity() { return this; }//返回该Activity类本身
	
	//设置SharePreferences的value
	//参数key：设置SharedPreferences的index，value：存放的值
	private void setSharedPreferences(String SharedPreferencesName,String key,String value){
		SharedPreferences sharedPreferences = getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE); 
		Editor editor = sharedPreferences.edit();//获取编辑器
		editor.putString(key, value);
		// commit writes synchronously, so the value is stored before the caller goes on to call
		// baiduTTS_re_reset.
		editor.commit();//提交修改
	}
	//读取所有百度TTS的参数，如果未收到返回值，则设置为默认参数
	public void getBaiduTtsSharedPreferences(){
		// Each key falls back to its DEFULT_ constant when absent. No range checks happen here;
		// onCreate does them afterwards.
		SharedPreferences sharedPreferences = getSharedPreferences("BaiduTts", Context.MODE_PRIVATE); 
		SPEECH_MODEL_NAME = sharedPreferences.getString("SPEECH_MODEL_NAME", DEFULT_SPEECH_MODEL_NAME);
		PARAM_VOLUME = sharedPreferences.getString("PARAM_VOLUME", DEFULT_PARAM_VOLUME);
		PARAM_SPEED = sharedPreferences.getString("PARAM_SPEED", DEFULT_PARAM_SPEED);
		PARAM_PITCH = sharedPreferences.getString("PARAM_PITCH", DEFULT_PARAM_PITCH);
		VOICE_SWITCH = sharedPreferences.getString("VOICE_SWITCH", DEFULT_VOICE_SWITCH);
		VOICE_SHOW_CONTROL = sharedPreferences.getString("VOICE_SHOW_CONTROL", DEFULT_VOICE_SHOW_CONTROL);
		HIDE_SHOW_TEXT = sharedPreferences.getString("HIDE_SHOW_TEXT", DEFULT_HIDE_SHOW_TEXT);
	}
}
