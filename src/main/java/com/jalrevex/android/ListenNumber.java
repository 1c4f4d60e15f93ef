/*
 * An Android activity for a listening-count drill: it fills a hang×lie grid of text cells from a
 * ListenNumberGenerator, asks for the number of times a target value appears, and grades the typed
 * count against the generator. onCreate builds the grid and wires every control. Next and Retry
 * draw a fresh set and restart the timer, and Confirm grades the answer within a per-question
 * number of attempts taken from DataSaver. Speech settings are read from the "BaiduTts"
 * SharedPreferences, checked, shown on seek bars and written back on change, while synthesis
 * callbacks are posted through Handlers to keep the play and pause labels in step. A
 * self-reposting 100 ms Handler loop reads TimeCounter into an mm:ss label, and the shared
 * DataSaver travels as a Serializable extra to every activity started from here.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.umeng.analytics.MobclickAgent;

public class ListenNumber extends Activity {
	
	//---------------------------------------------------------------------
	// 界定各個项目的数据
	//---------------------------------------------------------------------
	
	//将数据保存到Sharedreferences时使用
	////////////////////////////////////////
	//语音朗读
	private static final String DEFULT_SPEECH_MODEL_NAME = "xiaoyan";
	/**
	 * Defaults used when a key is missing from the "BaiduTts" preferences; volume, speed and pitch
	 * are numeric strings meant to lie in 0..100, and the three switches use "1" for on and "0"
	 * for off.
	 */
	private static final String DEFULT_PARAM_VOLUME      = "50";
	private static final String DEFULT_PARAM_SPEED       = "50";
	private static final String DEFULT_PARAM_PITCH       = "50";
	private static final String DEFULT_VOICE_SWITCH      = "1";
	private static final String DEFULT_VOICE_SHOW_CONTROL= "1";
	private static final String DEFULT_HIDE_SHOW_TEXT    = "1";
	///////////////////////////////////////
	//初始界面和计时功能
	////////////////////////////////////////////
	private String moduleName;
	private TextView txtTime;
	////////////////////////////////////////////
	DataSaver dataSaver;
	/**
	 * The one generator for this screen; the cell listeners, setchars, showrightchars, the
	 * question text and the speech button all read the current set from it, so it is replaced only
	 * through newNumbers().
	 */
	ListenNumberGenerator listenNumber;
	Button bnBaiduTtsStartEnd;
	Button bnBaiduTtsPauseContinue;
	Button bnBaiduTtsHideShowText;
	RadioGroup radiogroupSPEECH_MODEL_NAME;
	LinearLayout linearLayoutVoiceSeekBars;
	LinearLayout linearLayoutVoiceReading;
	SeekBar seekbarPARAM_VOLUME;
	SeekBar seekbarPARAM_SPEED;
	SeekBar seekbarPARAM_PITCH;
	
	String textShow1 = "";
	String textanswer1;
	String textquestion1;
	/**
	 * Last whole second drawn in txtTime; runnable redraws only when the elapsed seconds exceed
	 * it, so it must be reset to 0 whenever the counter restarts or the label would stay frozen
	 * until the new count passed the old value.
	 */
	private int recLen = 0;
	
	/**
	 * Overwritten from DataSaver in onCreate before any answer is graded.
	 */
	int chanceForAnswer = 1;//(向前翻页)尝试回答的机会数 默认为1
	/**
	 * Wrong answers already spent on the current question; set back to 0 once the question ends,
	 * whether it was answered right or revealed.
	 */
	int hasAnswerTimes = 0;//已经第几个机会回答问题
	
	/**
	 * Holds the inverse of DataSaver's getnumberOrAlphabet(); true selects letters ("字母") and
	 * false digits ("数字").
	 */
	boolean alphabetOrNumber = false;
	String stringalphabetOrNumber = "数字";//听字母or数字
	
	/**
	 * Start/stop flag: 0 means idle and 1 means speaking. Pause flag: 0 means playing and 1 means
	 * paused. Both are also rewritten by the speech callbacks, not only by the buttons.
	 */
	int bnBaiduTtsStartEnd_int = 0;
	int bnBaiduTtsPauseContinue_int = 0;
	
	//语音朗读
	String SPEECH_MODEL_NAME       = DEFULT_SPEECH_MODEL_NAME;
	String PARAM_VOLUME            = DEFULT_PARAM_VOLUME;
	String PARAM_SPEED             = DEFULT_PARAM_SPEED;
	String PARAM_PITCH             = DEFULT_PARAM_PITCH;
	String VOICE_SWITCH 		   = DEFULT_VOICE_SWITCH;
	String VOICE_SHOW_CONTROL 	   = DEFULT_VOICE_SHOW_CONTROL;
	String HIDE_SHOW_TEXT          = DEFULT_HIDE_SHOW_TEXT;
	
	//计时功能
	TimeCounter timeCounter;
	//触觉和听觉反馈
	TouchEffect touchEffect;
	
	//颜色
	int originalColor;
	/**
	 * Cell colours. The cell listener tells selected from unselected by comparing
	 * getCurrentTextColor() with selectColor, so the three resource colours must differ or the
	 * toggle misreads a cell.
	 */
	int selectColor;
	int rightColor;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//去除应用标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//设置应用背景
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.listennumber);
		//设置应用常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		//接受数据
		dataSaver = (DataSaver)this.getIntent().getExtras().getSerializable("dataSaver");
		
		//计时功能
		timeCounter = new TimeCounter();
		
		moduleName = dataSaver.getModuleName();
		final int hang1 = dataSaver.gethang();
		final int lie1 = dataSaver.getlie();
		int textsize1 = dataSaver.gettextsize();
		//寻找控件
		final TextView textView3 = (TextView)findViewById(R.id.textView3);
		TextView textView = (TextView)findViewById(R.id.textView);
		//答案输入框
		final EditText editText = (EditText)findViewById(R.id.editText);
		//颜色
		int translucentgrayColor = Color.argb(150, 0, 0, 0);
		//触觉和听觉反馈
		touchEffect = new TouchEffect(ListenNumber.this, dataSaver, speechSynthesizerListener);
		
		chanceForAnswer = dataSaver.getchanceForAnswer();
		alphabetOrNumber = dataSaver.getnumberOrAlphabet();
		alphabetOrNumber = !alphabetOrNumber;
		stringalphabetOrNumber = alphabetOrNumber?"字母":"数字";
		textView.setText("听" + stringalphabetOrNumber);
		//计时功能
		txtTime = (TextView)this.findViewById(R.id.txtTime);
		//头部中间要显示的文字
		TextView txtHeaderMiddle = (TextView)findViewById(R.id.linearLayoutHeaderMiddleText);
		txtHeaderMiddle.setText(dataSaver.getNowTrainHeaderMiddleText(getActivity()));
		
		//颜色
		Resources resources = getResources();
		originalColor = resources.getColor(R.color.findCharOriginalColor);
		selectColor = resources.getColor(R.color.findCharSelectColor);
		rightColor = resources.getColor(R.color.findCharRightColor);
		
		// Built with the same row and column counts as the grid, so its position indexes
		// 0..hang1*lie1-1 line up with the cell array and view ids.
		listenNumber=new ListenNumberGenerator(hang1, lie1, alphabetOrNumber);
		
		//动态建立table
		final TableLayout tableLayout1 = (TableLayout) findViewById(R.id.tableLayout1);  
		// One TableRow per row, and every column is stretchable so the cells share the table
		// width.
		TableRow tableRow[]= new TableRow[hang1];
		for(int m=0; m<hang1; m++){
			tableRow[m] = new TableRow(this);
			tableLayout1.addView(tableRow[m]);
		}
		for (int i = 0; i < lie1; i++) {
			tableLayout1.setColumnStretchable(i, true);
		}
		
		//动态建立textview
		final TextView textviews[] = new TextView[hang1*lie1];
		LinearLayout textviews_linearLayout[] = new LinearLayout[hang1*lie1];
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
		params.setMargins(0, 2, 0, 2);//上下各留2
		for(int i=0; i<hang1; i++){
			for(int j=0; j<lie1; j++){
				//在线性布局中的编号
				int num = i*lie1+j;
				
				textviews[num] = new TextView(this);
				textviews_linearLayout[num] = new LinearLayout(this);
				tableRow[i].addView(textviews_linearLayout[num]);
				textviews_linearLayout[num].addView(
					textviews[num],params);
				
				// 字体大小的单位是TypedValue.COMPLEX_UNIT_DIP
				textviews[num].setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize1);
				textviews[num].setGravity(Gravity.CENTER_HORIZONTAL);
				
				//固定初始宽度，实际宽度由权重分配
				textviews[num].setWidth(1);
				
				textviews[num].setBackgroundResource(R.drawable.findchar_tablelayout_textview_bg);
			}
		}
		//textviews设置监听事件
		for(int i=0; i<hang1*lie1; i++){
			// The id equals the array index, so the shared listener recovers the cell with
			// v.getId(); ids therefore run 0..n-1.
			textviews[i].setId(i);
			textviews[i].setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					int id = v.getId();
					// Tapping a selected cell clears it with a vibration only; tapping an
					// unselected cell marks it and gives right or wrong feedback from the
					// generator's getplaceChooseOrNot for that position.
					if(textviews[id].getCurrentTextColor()==selectColor){
						textviews[id].setTextColor(originalColor);
						touchEffect.forVibrate();
					}
					else{
						textviews[id].setTextColor(selectColor);
						if(listenNumber.getplaceChooseOrNot(id)){
							touchEffect.forRight();
						}
						else{
							touchEffect.forWrong();
						}
					}
				}
			});
		}
		
		final Button bnNext = (Button)findViewById(R.id.bnNext);
		final Button bnConfirm = (Button)findViewById(R.id.bnConfirm);
		final Button bnReTry = (Button)findViewById(R.id.bnReTry);
		Button bnBack = (Button)findViewById(R.id.bnBack);
		final Button bnNextModuleButton = (Button)findViewById(R.id.bnNextModule);
		
		bnBaiduTtsStartEnd = (Button)findViewById(R.id.bnBaiduTtsStartEnd);
		bnBaiduTtsPauseContinue = (Button)findViewById(R.id.bnBaiduTtsPauseContinue);
		bnBaiduTtsHideShowText = (Button)findViewById(R.id.bnBaiduTtsHideShowText);
		
		radiogroupSPEECH_MODEL_NAME = (RadioGroup)findViewById(R.id.radiogroupSPEECH_MODEL_NAME);
		seekbarPARAM_VOLUME = (SeekBar)findViewById(R.id.seekbarPARAM_VOLUME);
		seekbarPARAM_SPEED = (SeekBar)findViewById(R.id.seekbarPARAM_SPEED);
		seekbarPARAM_PITCH = (SeekBar)findViewById(R.id.seekbarPARAM_PITCH);
		linearLayoutVoiceSeekBars = (LinearLayout)findViewById(R.id.linearLayoutVoiceSeekBars);
		linearLayoutVoiceReading = (LinearLayout)findViewById(R.id.linearLayoutVoiceReading);
		
		bnBaiduTtsStartEnd.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				// From idle it speaks the generator's whole reading string and marks playing; from
				// playing it stops. onSpeakBegin and onCompleted also set this flag, so the label
				// follows real playback.
				if(bnBaiduTtsStartEnd_int==0){
					bnBaiduTtsStartEnd.setText("终止播放");
					bnBaiduTtsStartEnd_int = 1;
					touchEffect.baiduTTS_speak(listenNumber.getVoiceReadingString());
				}else{
					bnBaiduTtsStartEnd.setText("从头开始");
					bnBaiduTtsStartEnd_int = 0;
					touchEffect.baiduTTS_stop();
				}
			}
		});
		
		bnBaiduTtsPauseContinue.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				// Pause and resume only toggle this button's own flag; a new speech start resets
				// it to 0 through runnable_onSpeechStart.
				if(bnBaiduTtsPauseContinue_int==0){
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
		
		////////////////////////////////////////////////////////////////////////
		//获取百度语音朗读(Text to Speech, TTS) 的SharedPreferences
		getBaiduTtsSharedPreferences();
		////////////////////////////////////////////////////////////////////////
		
		//判断语音朗读参数是否在有效范围内
		int PARAM_VOLUME_int = 5;
		// Stored values that fail to parse or fall outside 0..100 are replaced by "5". The seek bar
		// still gets the parsed number when it parsed, and keeps 5 only when parsing failed.
		try{
			// Example: a stored "abc" throws, so the string becomes "5" and the seek bar gets 5; a
			// stored "150" parses, so the string becomes "5" but the seek bar is given 150.
			PARAM_VOLUME_int = Integer.parseInt(PARAM_VOLUME);
			if((PARAM_VOLUME_int<0)||(PARAM_VOLUME_int>100)){
				PARAM_VOLUME = "5";
			}
		}catch(Exception e){
			PARAM_VOLUME = "5";
			e.printStackTrace();
		}
		
		int PARAM_SPEED_int = 5;
		try{
			PARAM_SPEED_int = Integer.parseInt(PARAM_SPEED);
			if((PARAM_SPEED_int<0)||(PARAM_SPEED_int>100)){
				PARAM_SPEED = "5";
			}
		}catch(Exception e){
			PARAM_SPEED = "5";
			e.printStackTrace();
		}
		
		int PARAM_PITCH_int = 5;
		try{
			PARAM_PITCH_int = Integer.parseInt(PARAM_PITCH);
			if((PARAM_PITCH_int<0)||(PARAM_PITCH_int>100)){
				PARAM_PITCH = "5";
			}
		}catch(Exception e){
			PARAM_PITCH = "5";
			e.printStackTrace();
		}
		
		//设置SeekBar
		seekbarPARAM_VOLUME.setProgress(PARAM_VOLUME_int);
		seekbarPARAM_SPEED.setProgress(PARAM_SPEED_int);
		seekbarPARAM_PITCH.setProgress(PARAM_PITCH_int);
		
		//判断语音朗读条开启还是关闭
		if(VOICE_SWITCH.equals("1")){
			linearLayoutVoiceReading.setVisibility(View.VISIBLE);
			//判断语音朗读条界面是否显示调整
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
		
		//判断隐藏显示正文
		//判断顺序：先放正文按钮->后显示正文框框
		if(!(HIDE_SHOW_TEXT.equals("0")||HIDE_SHOW_TEXT.equals("1"))){
			HIDE_SHOW_TEXT = "1";
		}
		if(HIDE_SHOW_TEXT.equals("1")){
			bnBaiduTtsHideShowText.setText("隐藏正文");
		}else{
			bnBaiduTtsHideShowText.setText("显示正文");
		}
		if(VOICE_SWITCH.equals("1")&&HIDE_SHOW_TEXT.equals("0")){
			tableLayout1.setVisibility(View.GONE);
		}else{
			tableLayout1.setVisibility(View.VISIBLE);
		}
		//按钮响应隐藏和显示正文：HIDE_SHOW_TEXT
		bnBaiduTtsHideShowText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				//开关
				if(HIDE_SHOW_TEXT.equals("1")){
					HIDE_SHOW_TEXT = "0";
				}else{
					HIDE_SHOW_TEXT = "1";
				}
				setSharedPreferences("BaiduTts", "HIDE_SHOW_TEXT", HIDE_SHOW_TEXT);
				//实际显示
				if(HIDE_SHOW_TEXT.equals("1")){
					bnBaiduTtsHideShowText.setText("隐藏正文");
				}else{
					bnBaiduTtsHideShowText.setText("显示正文");
				}
				if(VOICE_SWITCH.equals("1")&&HIDE_SHOW_TEXT.equals("0")){
					tableLayout1.setVisibility(View.GONE);
				}else{
					tableLayout1.setVisibility(View.VISIBLE);
				}
			}
		});
		
		//设置进度条响应
		seekbarPARAM_VOLUME.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar arg0) {
				// Sliders act only on release, not while dragging. Progress outside 0..100 is
				// stored as "50", and the value is saved before baiduTTS_re_reset() is called.
				int intVoice = seekbarPARAM_VOLUME.getProgress();
				String stringVoice;
				if (intVoice >= 0 && intVoice <= 100) {
					stringVoice = String.valueOf(intVoice);
				} else {
					stringVoice = "50";
				}
				PARAM_VOLUME = stringVoice;
				setSharedPreferences("BaiduTts", "PARAM_VOLUME", PARAM_VOLUME);
				touchEffect.baiduTTS_re_reset();
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar arg0) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				
			}
		});
		
		seekbarPARAM_SPEED.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar arg0) {
				// Same flow as the volume slider, for the speed key.
				int intVoice = seekbarPARAM_SPEED.getProgress();
				String stringVoice;
				if(intVoice>=0&&intVoice<=100){
					stringVoice = String.valueOf(intVoice);
				}else{
					stringVoice = "50";
				}
				PARAM_SPEED = stringVoice;
				setSharedPreferences("BaiduTts", "PARAM_SPEED", PARAM_SPEED);
				touchEffect.baiduTTS_re_reset();
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar arg0) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				
			}
		});
		
		seekbarPARAM_PITCH.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar arg0) {
				// Same flow as the volume slider, for the pitch key.
				int intVoice = seekbarPARAM_PITCH.getProgress();
				String stringVoice;
				if(intVoice>=0&&intVoice<=100){
					stringVoice = String.valueOf(intVoice);
				}else{
					stringVoice = "50";
				}
				PARAM_PITCH = stringVoice;
				setSharedPreferences("BaiduTts", "PARAM_PITCH", PARAM_PITCH);
				touchEffect.baiduTTS_re_reset();
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar arg0) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				
			}
		});
		
		bnNext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				//下一个
				listenNumber.newNumbers();
				setchars(textviews, lie1*hang1);
				//问题文本
				textquestion1 = "     家长读下列" + stringalphabetOrNumber + ",让孩子记录“"+listenNumber.getStringtargetNumber()+"”的个数";
				textView3.setText(textquestion1);
				//编辑框
				editText.setText("");
				
				bnNext.setVisibility(View.GONE);
				bnConfirm.setVisibility(View.VISIBLE);
				bnReTry.setVisibility(View.GONE);
				
				//计时功能
				timeCounter.stopCount();//Thread暂停
				// runnable reposts itself, so it must be removed before posting again; otherwise
				// two 100 ms chains would update the label. recLen is reset in between so the
				// label can restart from zero.
				handler.removeCallbacks(runnable);//定时器runnable暂停
				recLen = 0;
				timeCounter.startCount();//Thread启动
				handler.postDelayed(runnable, 100);//定时器runnable启动
			}
		});
		
		bnConfirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//收键盘	
				try {//如果键盘没有出来则会引发错误，这里做一下异常处理 
					// getCurrentFocus() can be null or the keyboard absent; any exception is
					// caught so grading still runs.
					InputMethodManager imm = (InputMethodManager) getSystemService(
							ListenNumber.this.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				}
				//捕获收键盘时的所有异常
				catch(Exception e) {
					//提示出错
					System.out.println("DataCheck错误：数据转换错误"+e.getMessage());
					e.printStackTrace();
				}
				//判断是否回答正确
				String answer = editText.getText().toString();
				// Answers are compared as text after left-padding the right count with zeros up to
				// the typed length. Count 7 and input "007": the loop runs 3-1 = 2 times, giving
				// "007", which matches. Input shorter than the count gets no padding, and signs or
				// spaces never match.
				String rightString = String.valueOf(
					listenNumber.gettargetNumberAppearanceTime());
				int lengthOfAnswer = answer.length();
				int lengthOfRightString = rightString.length();
				for(int i=0; i<lengthOfAnswer-lengthOfRightString; i++){
					//补齐前导零，使带前导零的答案也算正确
					rightString="0"+rightString;
				}
				if(answer.equals(rightString)){
					//回答正确
					//过关数+1
					dataSaver.addnowRightAnswerTimes();
					//是否判定模块完成
					if(dataSaver.passModuleOrNot()){
						//模块完成,显示下一个模块按钮
						bnNext.setVisibility(View.GONE);
						bnConfirm.setVisibility(View.GONE);
						bnReTry.setVisibility(View.GONE);
						if(dataSaver.getcomeFromEntranceNinetyDays()){
							bnNextModuleButton.setVisibility(View.VISIBLE);
						}
						//计时功能
						timeCounter.stopCount();//Thread暂停
						handler.removeCallbacks(runnable);//定时器runnable暂停
						//触觉和听觉反馈
						touchEffect.forPassModule();
						//弹出文字
						textView3.setText("答案正确,模块已完成");
					}
					else{
						//尚未完成模块
						textanswer1 = "答案正确";
						
						bnNext.setVisibility(View.VISIBLE);
						bnConfirm.setVisibility(View.GONE);
						bnReTry.setVisibility(View.GONE);
						
						Toast toast=Toast.makeText(
							ListenNumber.this, 
							"过关咯", 
							Toast.LENGTH_SHORT);
						//停在屏幕中央
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
						//计时功能
						timeCounter.stopCount();//Thread暂停
						handler.removeCallbacks(runnable);//定时器runnable暂停
						//触觉和听觉反馈
						touchEffect.forSuccess();
						
						//问题文本
						textView3.setText(textanswer1);
					}
					//尝试机会清零
					hasAnswerTimes = 0;
					//显示正确数字
					showrightchars(textviews, lie1*hang1, rightColor);
				}
				else if(answer.equals("")){
					//用户什么都没写的情况
					Toast toast=Toast.makeText(
						ListenNumber.this, 
						"请在输入框内输入"+"\""+listenNumber.getStringtargetNumber()+"\""+"的个数。", 
						Toast.LENGTH_SHORT);
					//停在屏幕中央
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
				else{//回答错误
					//判断还有尝试机会没有
					if((hasAnswerTimes+1)<chanceForAnswer){
						//已经尝试+1
						hasAnswerTimes = hasAnswerTimes + 1;
						
						textanswer1 = "答案错误,请仔细检查,"+listenNumber.getStringtargetNumber();
						textView3.setText(textanswer1);
						
						//触觉和听觉反馈
						touchEffect.forWrong();
					}
					else{
						//没有尝试机会了
						textanswer1 = "答案错误,正确答案为："+listenNumber.gettargetNumberAppearanceTime()+"个";
						//显示正确数字
						showrightchars(textviews, lie1*hang1, rightColor);

						// After a reveal only Retry is offered, and it draws a new set rather than
						// repeating this one.
						bnNext.setVisibility(View.GONE);
						bnConfirm.setVisibility(View.GONE);
						bnReTry.setVisibility(View.VISIBLE);
						
						//计时功能
						timeCounter.stopCount();//Thread暂停
						handler.removeCallbacks(runnable);//定时器runnable暂停
						//触觉和听觉反馈
						touchEffect.forWrong();
						
						//问题文本
						textView3.setText(textanswer1);

						//尝试机会清零
						hasAnswerTimes = 0;
					}
				}
			};
		});
		
		bnReTry.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same sequence as Next, including the timer restart.
				touchEffect.forClick();
				//下一个
				listenNumber.newNumbers();
				setchars(textviews, lie1*hang1);
				//问题文本
				textquestion1 = "     家长读下列" + stringalphabetOrNumber + ",让孩子记录“"+listenNumber.getStringtargetNumber()+"”的个数";
				textView3.setText(textquestion1);
				//编辑框
				editText.setText("");
				
				bnNext.setVisibility(View.GONE);
				bnConfirm.setVisibility(View.VISIBLE);
				bnReTry.setVisibility(View.GONE);
				
				//计时功能
				timeCounter.stopCount();//Thread暂停
				handler.removeCallbacks(runnable);//定时器runnable暂停
				recLen = 0;
				timeCounter.startCount();//Thread启动
				handler.postDelayed(runnable, 100);//定时器runnable启动
			}
		});
		
		bnBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				//跳转
				Intent intent=new Intent();
				// Back returns to HomePage carrying the DataSaver; finish() removes this screen
				// from the stack.
				intent.setClass(ListenNumber.this,HomePage.class);
				//传递数据
				Bundle bundle=new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
			}
		});
		
		
		bnNextModuleButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				//跳转
				Intent intent=new Intent();
				// The next activity class comes from DataSaver, using the current module index.
				intent.setClass(ListenNumber.this,dataSaver.turnToNewClass(
						getActivity(), dataSaver.getnowmoduleIndex()));
				//传递数据
				Bundle bundle=new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
			}
		});
		
		//初始数字生成
		listenNumber.newNumbers();
		setchars(textviews, lie1*hang1);
		//文本显示
		textquestion1 = "     家长读下列" + stringalphabetOrNumber + ",让孩子记录“"+listenNumber.getStringtargetNumber()+"”的个数";
		textView3.setText(textquestion1);
		// Tapping the question or the title reads that view's own text aloud.
		textView3.setOnClickListener(readTextViewTextListener);
		textView.setOnClickListener(readTextViewTextListener);
		
		//------------------------------------------------------------------------------------
		//开始游戏
		StartUpInterface startUpInterface = 
				new StartUpInterface(getActivity(), ListenNumber.this, dataSaver);
		startUpInterface.newstartUpInterface(moduleName, runnableForStartUpButton);
		//-----------------------------------------------------------------------------------
	}
	
	/**
	 * Double-press flag for Back: set on the first press and cleared by runnableForExitOff 2000 ms
	 * later.
	 */
	private boolean Exit = false;
	Handler handlerForExit = new Handler();
	Runnable runnableForExitOff = new Runnable() {
		@Override
		public void run() {
			 Exit = false;
		}
	};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first, non-repeated Back event counts. A first press arms the flag and swaps
		// keyCode to -1 so super.onKeyDown does not close the screen; a second press within 2 s
		// goes to HomePage.
		if(keyCode == KeyEvent.KEYCODE_BACK 
			&& event.getRepeatCount() == 0) {
			if(Exit) {
				// 跳转界面
				Intent intent=new Intent();
				intent.setClass(ListenNumber.this,HomePage.class);
				//传递数据
				Bundle bundle=new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
				return true;
			}
			else {
				handlerForExit.postDelayed(runnableForExitOff, 2000);
				Exit = true;
				Toast toast;
				toast = Toast.makeText(getActivity(), "再按一次返回主页", Toast.LENGTH_SHORT);
				//停在屏幕中央
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				//不让系统按返回键处理
				keyCode = -1;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onDestroy() {
		// Stops the self-reposting label loop so it no longer touches views, releases the speech
		// feedback, and stops the counter.
		super.onDestroy();
		//玩游戏用
		handler.removeCallbacks(runnable);//定时器runnable暂停
		//语音反馈
		touchEffect.release();
		//计时功能
		timeCounter.stopCount();//Thread停止
	}
	
	//友盟统计
	@Override
	public void onResume() {
		 super.onResume();
		 // Analytics session hooks, paired as resume and pause.
		 MobclickAgent.onResume(getActivity());
		 }
	@Override
	 public void onPause() {
		 super.onPause();
		 MobclickAgent.onPause(getActivity());
		 }
	
	//textviews显示
	private void setchars(TextView textview1[], int number){
		for(int i=0; i<number; i++){
			textview1[i].setText(listenNumber.getStringNumber(i));
			textview1[i].setTextColor(originalColor);
		}
	}
	
	/**
	 * Only target cells change: a target the user had selected takes the given colour (rightColor
	 * from callers), and an unselected target takes selectColor. Non-target cells keep whatever
	 * colour they had.
	 */
	private void showrightchars(TextView textview1[], int number, int color){
		for(int i=0; i<listenNumber.targetNumberIndex.length; i++){
			int j = listenNumber.targetNumberIndex[i];
			if(textview1[j].getCurrentTextColor()==selectColor){
				textview1[j].setTextColor(color);
			}
			else{
				textview1[j].setTextColor(selectColor);
			}
		}
	}
	
	/**
	 * Pads only one-digit values: 5 gives "05", 12 stays "12", and 125 stays "125".
	 */
	private String format(int i) {  
	    String s = String.valueOf(i);  
	    if (s.length() == 1) {  
	        s = "0" + s;  
	    }  
	    return s;  
	}  
	
	/**
	 * commit() writes synchronously on the calling thread, so the value is stored before the next
	 * line runs.
	 */
	private void setSharedPreferences(
			String preferenceName, String attribute, String attributeValue){
		SharedPreferences sharedPreferences = getSharedPreferences(
				preferenceName, MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString(attribute, attributeValue);
		editor.commit();
	}
	
	//获取BaiduTts的SharedPreferences的值
	public void getBaiduTtsSharedPreferences(){
		SharedPreferences sharedPreferences = 
				getSharedPreferences("BaiduTts", MODE_PRIVATE);
		SPEECH_MODEL_NAME = sharedPreferences.getString(
				"SPEECH_MODEL_NAME", DEFULT_SPEECH_MODEL_NAME);
		PARAM_VOLUME = sharedPreferences.getString(
				"PARAM_VOLUME", DEFULT_PARAM_VOLUME);
		PARAM_SPEED = sharedPreferences.getString(
				"PARAM_SPEED", DEFULT_PARAM_SPEED);
		PARAM_PITCH = sharedPreferences.getString(
				"PARAM_PITCH", DEFULT_PARAM_PITCH);
		VOICE_SWITCH = sharedPreferences.getString(
				"VOICE_SWITCH", DEFULT_VOICE_SWITCH);
		VOICE_SHOW_CONTROL = sharedPreferences.getString(
				"VOICE_SHOW_CONTROL", DEFULT_VOICE_SHOW_CONTROL);
		HIDE_SHOW_TEXT = sharedPreferences.getString(
				"HIDE_SHOW_TEXT", DEFULT_HIDE_SHOW_TEXT);
	}
	
	//------------------------------------------------------------------------------------------
	//初始界面和计时功能
	////////////////////////////////////////////////////////////////////////////////////////////
	//取得activity(因为this在内部类中又不同的含义)
	public Activity getActivity() {  
		return this;  
	}
	/**
	 * Start action handed to StartUpInterface: starts the counter and the first 100 ms label tick.
	 */
	Runnable runnableForStartUpButton = new Runnable() {	
		@Override
		public void run() {
			//计时功能
			//(重新)开始
			timeCounter.startCount();
			//计时文本
			handler.postDelayed(runnable, 100);
		}
	};
	Handler handler = new Handler();
	/**
	 * Reposts itself first, so the loop continues until removeCallbacks. The label changes only
	 * when whole seconds grow: 75 s shows "01:15", 42 s shows "00:42", and 6000 s shows "100:00".
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			handler.postDelayed(this, 100);
			// The cast binds before the division, so the value is cast to int and then divided by
			// 1000 with truncation.
			int nowTimeInt = (int)timeCounter.getNowCountTime()/1000;
			if(nowTimeInt>recLen){
				recLen = nowTimeInt;
				if(recLen<60){
					txtTime.setText("00:"+format(recLen));
				}
				else{
					txtTime.setText(format(recLen/60)+":"+format(recLen%60));
				}
				
			}
		}
	};
	OnClickListener readTextViewTextListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Acts only when nothing is playing, so taps during playback are ignored. It stops any
			// previous speech, marks playing, and reads the tapped view's text.
			if((v instanceof TextView)){
				if((bnBaiduTtsStartEnd_int==0)){
					touchEffect.forClick();
					TextView temp = (TextView)v;
					//先停止前一个，然后立刻读！
					touchEffect.baiduTTS_stop();
					bnBaiduTtsStartEnd.setText("终止播放");
					bnBaiduTtsStartEnd_int = 1;
					String readText = temp.getText().toString();
					touchEffect.baiduTTS_speak(readText);
				}
			}
		}
	};
	/**
	 * Runs on the thread of handler_onSpeechStart. The null checks cover callbacks arriving before
	 * onCreate has found the buttons. Pause is reset to 0 so new speech never shows as paused.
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
	 * Returns both flags to 0, so the next Start press speaks again from the beginning.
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
	
	//语音合成回调通过Handler转到界面线程更新按钮
	Handler handler_onSpeechStart = new Handler();
	Handler handler_onSpeechFinish = new Handler();
	//语音合成回调
	private SynthesizerListener speechSynthesizerListener = new SynthesizerListener() {
		public void onSpeakBegin(){
			handler_onSpeechStart.post(runnable_onSpeechStart);
		}
		  public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
		    // 合成进度
		  }
		  
		  public void onSpeakPaused() {
		  }

		  public void onSpeakProgress(int percent, int beginPos, int endPos) {
		    // 播放进度
		  }

		  public void onSpeakResumed() {
		  }
		  
		  public void onCompleted(SpeechError error) {
			handler_onSpeechFinish.post(runnable_onSpeechFinish);
		  }
		  
		  //保留
		  public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
		  }
	};
	///////////////////////////////////////////////////////////////////////////////////////////
	//------------------------------------------------------------------------------------------
	
}
