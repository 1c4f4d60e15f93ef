/*
 * Runs a listening-classification exercise. It reads a DataSaver from the launching intent and
 * loads a ListenClassificationGenerator with level content, falling back to the generator's own
 * default when the resource string is null or empty. It then lays the generator's current list out
 * as a table of tappable cells. The Next, Add Number and Show Answer buttons refresh the list or
 * reveal the answer, and each restarts the elapsed-time display. Speech goes through TouchEffect,
 * whose synthesizer callbacks come back here to reset the playback button labels and flags. Voice
 * settings live in the "BaiduTts" shared preferences, and the back key must be pressed twice
 * within two seconds to return to HomePage.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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

public class ListenClassification extends Activity{
	/**
	 * Source of the current word list, the target class title and the answer; every button handler
	 * and fillTable read from this one instance.
	 */
	ListenClassificationGenerator listenClassification;
	/**
	 * Views built by fillTable and torn down on the next call; cells are stored row-major at index
	 * i * lie + j.
	 */
	TableRow [] tableRows;
	TextView [] textviews;
	LinearLayout [] linearLayouts;
	int hang;
	/**
	 * Number of table columns passed to fillTable, read from dataSaver in onCreate.
	 */
	int lie;
	TableLayout tableLayout;
	TextView textViewAnswer;
	/**
	 * Prompt built from the current target class title; the answer button reuses it rather than
	 * rebuilding it.
	 */
	private String quentionText;
	
	String textquestion1;
	String textanswer1;
	private String moduleName;
	
	String textShow1 = "";
	
	/**
	 * Whole seconds last shown in txtTime; the poll rewrites the text only when the elapsed
	 * seconds exceed it, so it must be reset to 0 whenever the counter restarts.
	 */
	private int recLen = 0;//计时器计数
	int originalColor;
	int textSize;
	int backgroundColor;
	TimeCounter timeCounter;
	DataSaver dataSaver;
	
	int chanceForAnswer = 1;
	int hasAnswerTimes = 0;
	
	Button bnBaiduTtsStartEnd;
	Button bnBaiduTtsPauseContinue;
	Button bnBaiduTtsHideShowText;
	
	/**
	 * 0 means no speech is playing and 1 means speaking; the tap-to-read listener and the
	 * synthesizer callbacks both test and set this flag.
	 */
	int bnBaiduTtsStartEnd_int = 0;
	/**
	 * 0 means playing and 1 means paused; the speech callbacks reset it to 0.
	 */
	int bnBaiduTtsPauseContinue_int = 0;
	
	RadioGroup radiogroupSPEECH_MODEL_NAME;
	SeekBar seekbarPARAM_VOLUME;
	SeekBar seekbarPARAM_SPEED;
	SeekBar seekbarPARAM_PITCH;
	
	LinearLayout linearLayoutVoiceReading;
	LinearLayout linearLayoutVoiceSeekBars;
	
	TouchEffect touchEffect;
	
	/**
	 * Voice settings are held as strings and overwritten by getBaiduTtsSharedPreferences; the
	 * switch fields use "1" and "0".
	 */
	String SPEECH_MODEL_NAME = "xiaoyan";
	String PARAM_VOLUME = "50";
	String PARAM_SPEED = "50";
	String PARAM_PITCH = "50";
	
	String VOICE_SWITCH = "1";
	String VOICE_SHOW_CONTROL = "1";
	String HIDE_SHOW_TEXT = "1";
	
	/**
	 * Defaults used when a preference key is absent and when a seek bar reports a value outside
	 * 0..100.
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
        // requestWindowFeature has to come before setContentView, or the platform rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题栏
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.listenclassification);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//设置屏幕常亮
        
        // The launching intent must carry extras with a serializable "dataSaver"; getExtras
        // returns null when there are none, and this line then throws.
        dataSaver = (DataSaver)getIntent().getExtras().getSerializable("dataSaver");
        timeCounter = new TimeCounter();
        moduleName = dataSaver.getModuleName();
        hang = dataSaver.gethang();
        lie = dataSaver.getlie();
        textSize = dataSaver.gettextsize();
		final TextView textViewQuestion = (TextView)findViewById(R.id.textView3);
		final TextView textView = (TextView)findViewById(R.id.textView);
		textViewAnswer = (TextView)findViewById(R.id.textViewAnswer);
		// TouchEffect is handed speechSynthesizerListener, so its speech events come back to the
		// start and finish runnables below; the field initializers have already run, so the
		// listener is non-null here.
		touchEffect = new TouchEffect(this, dataSaver, speechSynthesizerListener);
		chanceForAnswer = dataSaver.getchanceForAnswer();
		txtTime = (TextView)findViewById(R.id.txtTime);
		((TextView)findViewById(R.id.linearLayoutHeaderMiddleText)).setText(dataSaver.getNowTrainHeaderMiddleText(getActivity()));
		
		Resources resources = getResources();
		originalColor = resources.getColor(R.color.findCharOriginalColor);
		backgroundColor = resources.getColor(R.color.findCharBackGroundColorNormal);
		
		
		// Loaded content replaces the generator's defaults only when the stored string for this
		// exercise and level is non-empty.
		listenClassification = new ListenClassificationGenerator(dataSaver.getAllNumberStart());
		String forLoadString = dataSaver.getResourse(this, dataSaver.gameNameToIdTransformer("ListenClassification"), dataSaver.getlevel());
		if(forLoadString != null && !forLoadString.equals("")){
			listenClassification.LoadContext(forLoadString);;
		}else{
			listenClassification.LoadContext();
		}
		
		final Button bnNext = (Button)findViewById(R.id.bnNext);
		final Button bnAddNumber = (Button)findViewById(R.id.bnAddNumber);
		final Button bnShowAnswer = (Button)findViewById(R.id.bnShowAnswer);
		Button bnBack = (Button)findViewById(R.id.bnBack);
		Button bnNextModule = (Button) findViewById(R.id.bnNextModule);
		tableLayout = (TableLayout)findViewById(R.id.tableLayout1);
		
		//如果默认的界面直接读用户点击选择的界面的话 显示没有通过的结束训练按钮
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

		// Toggles between speaking the generator's whole reading string and stopping, keeping
		// bnBaiduTtsStartEnd_int in step with the label.
		bnBaiduTtsStartEnd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				touchEffect.forClick();
				if (bnBaiduTtsStartEnd_int == 0) {
					bnBaiduTtsStartEnd.setText("终止播放");
					bnBaiduTtsStartEnd_int = 1;
					touchEffect.baiduTTS_speak(listenClassification.getVoiceReadingString());
				} else {
					bnBaiduTtsStartEnd.setText("从头开始");
					bnBaiduTtsStartEnd_int = 0;
					touchEffect.baiduTTS_stop();
				}

			}
		});
		
		// Pauses or resumes the current speech; the flag records which action the next tap
		// performs.
		bnBaiduTtsPauseContinue.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				touchEffect.forClick();
				if (bnBaiduTtsPauseContinue_int == 0) {
					bnBaiduTtsPauseContinue.setText("继续");
					bnBaiduTtsPauseContinue_int = 1;
					touchEffect.baiduTTS_pause();
				} else {
					bnBaiduTtsPauseContinue.setText("暂停");
					bnBaiduTtsPauseContinue_int = 0;
					touchEffect.baiduTTS_resume();
				}
			}
		});
		
		//读取语音设置
		getBaiduTtsSharedPreferences();
		
		// An in-range value such as "70" passes through unchanged. A string that fails to parse
		// leaves volume at 5 and resets the field to "5", and an out-of-range number resets only
		// the field.
		int volume = 5;
		try {
			volume = Integer.parseInt(PARAM_VOLUME);
			if (volume < 0 || volume > 100) {
				PARAM_VOLUME = "5";
			}
		} catch (Exception e) {
			PARAM_VOLUME = "5";
		    e.printStackTrace();
		}
		
		int speed = 5;
		try {
			speed = Integer.parseInt(PARAM_SPEED);
			if (speed < 0 || speed > 100) {
				PARAM_SPEED = "5";
			}
		} catch (Exception e) {
			PARAM_SPEED = "5";
		    e.printStackTrace();
		}
		
		int pitch = 5;
		try {
			pitch = Integer.parseInt(PARAM_PITCH);
			if (pitch < 0 || pitch > 100) {
				PARAM_PITCH = "5";
			}
		} catch (Exception e) {
			PARAM_PITCH = "5";
		    e.printStackTrace();
		}
		
		seekbarPARAM_VOLUME.setProgress(volume);
		seekbarPARAM_SPEED.setProgress(speed);
		seekbarPARAM_PITCH.setProgress(pitch);
		
		// Any value other than "0" or "1" is treated like "1", so a corrupted preference still
		// shows the voice controls.
		if (VOICE_SWITCH.equals("1")) {
			linearLayoutVoiceReading.setVisibility(View.VISIBLE);
			if (VOICE_SHOW_CONTROL.equals("1")) {
				linearLayoutVoiceSeekBars.setVisibility(View.VISIBLE);
			} else if(VOICE_SHOW_CONTROL.equals("0")){
				linearLayoutVoiceSeekBars.setVisibility(View.GONE);
			} else{
				linearLayoutVoiceSeekBars.setVisibility(View.VISIBLE);
			}
		} else if(VOICE_SWITCH.equals("0")){
			linearLayoutVoiceReading.setVisibility(View.GONE);
			linearLayoutVoiceSeekBars.setVisibility(View.GONE);
		}else{
			linearLayoutVoiceReading.setVisibility(View.VISIBLE);
			linearLayoutVoiceSeekBars.setVisibility(View.VISIBLE);
		}
		
		// Normalising to "1" here keeps the two-state toggle below from meeting a third value.
		if (!HIDE_SHOW_TEXT.equals("0") && !HIDE_SHOW_TEXT.equals("1")) {
			HIDE_SHOW_TEXT = "1";
		}
		if (HIDE_SHOW_TEXT.equals("1")) {
			bnBaiduTtsHideShowText.setText("隐藏正文");
		} else {
			bnBaiduTtsHideShowText.setText("显示正文");
		}

		//开启语音时可选择显示或者隐藏正文 1为显示，0为隐藏。默认是显示1
		if (VOICE_SWITCH.equals("1") && HIDE_SHOW_TEXT.equals("0")) {
			tableLayout.setVisibility(View.GONE);
		} else {
			tableLayout.setVisibility(View.VISIBLE);
		}
		
		// Flips the hide flag, persists it at once, then updates the label and table visibility
		// with the same rule used at startup.
		bnBaiduTtsHideShowText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				touchEffect.forClick();
				if (HIDE_SHOW_TEXT.equals("1")) {
					HIDE_SHOW_TEXT = "0";
				} else {
					HIDE_SHOW_TEXT = "1";
				}
				setSharedPreferences("BaiduTts", "HIDE_SHOW_TEXT", HIDE_SHOW_TEXT);

				if (HIDE_SHOW_TEXT.equals("1")) {
					bnBaiduTtsHideShowText.setText("隐藏正文");
				} else {
					bnBaiduTtsHideShowText.setText("显示正文");
				}
				
				if (VOICE_SWITCH.equals("1") && HIDE_SHOW_TEXT.equals("0")) {
					tableLayout.setVisibility(View.GONE);
				} else {
					tableLayout.setVisibility(View.VISIBLE);
				}
			}
		});
		
		
		// Settings change only when the drag ends, not on every progress tick. The value is
		// persisted and speech is re-reset so the next utterance uses it.
		seekbarPARAM_VOLUME.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {
				int volume = seekbarPARAM_VOLUME.getProgress();
				String volumeString = DEFULT_PARAM_VOLUME;
				if (volume >= 0 && volume <= 100) {
					volumeString = String.valueOf(volume);
				} else {
					volumeString = DEFULT_PARAM_VOLUME;
				}
				PARAM_VOLUME = volumeString;
				setSharedPreferences("BaiduTts", "PARAM_VOLUME", PARAM_VOLUME);
				touchEffect.baiduTTS_re_reset();
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}
		});

		seekbarPARAM_SPEED.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {
				int speed = seekbarPARAM_SPEED.getProgress();
				String speedString = DEFULT_PARAM_SPEED;
				if (speed >= 0 && speed <= 100) {
					speedString = String.valueOf(speed);
				} else {
					speedString = DEFULT_PARAM_SPEED;
				}
				PARAM_SPEED = speedString;
				setSharedPreferences("BaiduTts", "PARAM_SPEED", PARAM_SPEED);
				touchEffect.baiduTTS_re_reset();
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}
		});

		seekbarPARAM_PITCH.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {
				int pitch = seekbarPARAM_PITCH.getProgress();
				String pitchString = DEFULT_PARAM_PITCH;
				if (pitch >= 0 && pitch <= 100) {
					pitchString = String.valueOf(pitch);
				} else {
					pitchString = DEFULT_PARAM_PITCH;
				}
				PARAM_PITCH = pitchString;
				setSharedPreferences("BaiduTts", "PARAM_PITCH", PARAM_PITCH);
				touchEffect.baiduTTS_re_reset();
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}
		});
		
		
		// Draws a fresh list through newListNotIncrease, while bnAddNumber uses newList. The
		// counter and poll are stopped before restarting so only one runnable chain posts to
		// handler.
		bnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				listenClassification.newListNotIncrease();
				fillTable(listenClassification , lie);
				
				quentionText  = "家长读下面的词语，孩子认真听，并找出其中的 \u201C" + listenClassification.gettargetClassTitle() + "\u201D";
		   		textquestion1 = quentionText;
					
		   		textViewQuestion.setText(textquestion1);
		   		bnNext.setVisibility(View.VISIBLE);
				bnShowAnswer.setVisibility(View.VISIBLE);
				textViewAnswer.setVisibility(View.INVISIBLE);
				
				timeCounter.stopCount();
				handler.removeCallbacks(runnable);
				// Without this reset, the poll would keep the old display until the new count
				// passed the previous seconds.
				recLen = 0;
				timeCounter.startCount();
				handler.postDelayed(runnable, 100);
			}
		});
		
		bnAddNumber.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				listenClassification.newList();
				fillTable(listenClassification , lie);
				
				quentionText  = "家长读下面的词语，孩子认真听，并找出其中的 \u201C" + listenClassification.gettargetClassTitle() + "\u201D";
		   		textquestion1 = quentionText;
					
		   		textViewQuestion.setText(textquestion1);
		   		bnNext.setVisibility(View.VISIBLE);
				bnShowAnswer.setVisibility(View.VISIBLE);
				textViewAnswer.setVisibility(View.INVISIBLE);
				
				timeCounter.stopCount();
				handler.removeCallbacks(runnable);
				recLen = 0;
				timeCounter.startCount();
				handler.postDelayed(runnable, 100);
			}
		});
		
		bnShowAnswer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				// The answer text is set before the view is made visible; it is hidden again by
				// the next list change.
				textViewAnswer.setText("答案为：" + listenClassification.getlistTarget());
				
				textquestion1  = quentionText;
				textViewQuestion.setText(textquestion1);
				bnNext.setVisibility(View.VISIBLE);
				bnShowAnswer.setVisibility(View.VISIBLE);
				textViewAnswer.setVisibility(View.VISIBLE);
		   	
				// Revealing the answer also restarts the elapsed-time display from zero.
				timeCounter.stopCount();
				handler.removeCallbacks(runnable);
				recLen = 0;
				timeCounter.startCount();
				handler.postDelayed(runnable, 100);
			}
		});

		// Returns to HomePage with the same DataSaver so the home screen keeps the session state.
		bnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				Intent intent = new Intent();	
				intent.setClass(ListenClassification.this, HomePage.class);
				
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				
				startActivity(intent);
				finish();
			}
		});
		
		bnNextModule.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				Intent intent = new Intent();
				// dataSaver picks the next activity class from the current module index.
				intent.setClass(ListenClassification.this, dataSaver.turnToNewClass(getActivity(), dataSaver.getnowmoduleIndex()));
				Bundle bundle = new Bundle();
		        bundle.putSerializable("dataSaver", dataSaver);
		        intent.putExtras(bundle);
		        startActivity(intent);
		        finish();
			}
		});
	
		// First list at startup, using the same non-increasing draw as the Next button.
		listenClassification.newListNotIncrease();
		fillTable(listenClassification , lie);
		quentionText  = "家长读下面的词语，孩子认真听，并找出其中的 \u201C" + listenClassification.gettargetClassTitle() + "\u201D";

		textquestion1 = quentionText;
					
		textViewQuestion.setText(textquestion1);
		
		// Tapping the prompt, the label or the answer reads that text aloud through the shared
		// listener.
		textViewQuestion.setOnClickListener(readTextViewTextListener);
		textView.setOnClickListener(readTextViewTextListener);
		textViewAnswer.setOnClickListener(readTextViewTextListener);
		
		// The timer is not started in onCreate; it starts when StartUpInterface runs
		// runnableForStartUpButton.
		StartUpInterface startUpInterface = new StartUpInterface(this, this, dataSaver);
		startUpInterface.newstartUpInterface(moduleName, runnableForStartUpButton);
    }
	
	/**
	 * Armed by the first back press and cleared after two seconds by runnableForExitOff.
	 */
	private boolean Exit = false;//此变量用来存储用户是否按下了退出键
    Handler handlerForExit = new Handler();
    Runnable runnableForExitOff = new Runnable() {
	    @Override
	    public void run() {
	    	Exit = false;
	    }
    };
    
	/**
	 * Repeated back events go straight to super. The first press arms Exit and shows a toast, then
	 * passes keyCode -1 so super does not treat it as back. A second press within two seconds
	 * opens HomePage.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(!(event.getRepeatCount()==0))
				return super.onKeyDown(keyCode, event);
               if(Exit)
            	{
            	   	Intent intent = new Intent();	
            		intent.setClass(ListenClassification.this, HomePage.class);
            		
            		Bundle bundle = new Bundle();
            		bundle.putSerializable("dataSaver", dataSaver);
            		intent.putExtras(bundle);
            		
            		startActivity(intent);
            		finish();
            		return true;
            	}else{
				handlerForExit.postDelayed(runnableForExitOff,2000);
				Exit = true;
	    		Toast toast = Toast.makeText(getActivity(), "再按一次返回主页", Toast.LENGTH_SHORT);
	    		toast.setGravity(Gravity.CENTER, 0, 0); // CENTER表示居中显示，可以根据自定义来布局显示。
	    		toast.show();
	    		//以无效键码交给父类，第一次按返回键不退出
	    		keyCode = -1;
	    		return super.onKeyDown(keyCode, event);}
		} else
			return super.onKeyDown(keyCode, event);
	}
    
	/**
	 * Stops the poll chain, releases speech resources and stops the counter so no callback touches
	 * this activity after it is destroyed.
	 */
	public void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(runnable);
		touchEffect.release();
		timeCounter.stopCount();
	}
	
	/**
	 * Paired with onPause so the analytics agent sees each foreground session.
	 */
	public void onResume() {
		super.onResume();
	    MobclickAgent.onResume(this.getActivity());
	}
	
	public void onPause() {
		super.onPause();
	    MobclickAgent.onPause(this.getActivity());
	}
	
	/**
	 * The row count is the ceiling of the item count over lie2. For example, 10 items in 4 columns
	 * gives 10 / 4 = 2 plus 1 for the remainder, so 3 rows and 12 cells, with the last 2 left
	 * blank. lie2 must be positive or the division throws.
	 */
	private void fillTable(ListenClassificationGenerator listenClassification, int lie2) {
		int listnumber = listenClassification.getlistnumber();
		int hangTemp = listnumber / lie2
				+ ((listnumber % lie2 == 0) ? 0 : 1);

		// Each old view is detached from its actual parent before new arrays are built, so
		// repeated calls do not stack rows in tableLayout.
		if (tableRows != null) {
			if (textviews != null) {
				for (int tempi = 0; tempi < textviews.length; tempi++) {
					if (textviews[tempi] != null) {
						((ViewGroup) (textviews[tempi].getParent())).removeView(textviews[tempi]);
					}
				}
				textviews = null;
			}
			if (linearLayouts != null) {
				for (int tempi = 0; tempi < linearLayouts.length; tempi++) {
					if (linearLayouts[tempi] != null) {
						((ViewGroup) (linearLayouts[tempi].getParent())).removeView(linearLayouts[tempi]);
					}
				}
				linearLayouts = null;
			}
			for (int tempi = 0; tempi < tableRows.length; tempi++) {
				if (tableRows[tempi] != null) {
					((ViewGroup) (tableRows[tempi].getParent())).removeView(tableRows[tempi]);
				}
			}
			tableRows = null;
		}

		//将要装载内容的行
		tableRows = new TableRow[hangTemp];
		for (int tempi = 0; tempi < hangTemp; tempi++) {
			tableRows[tempi] = new TableRow(this);
			tableLayout.addView(tableRows[tempi]);
		}
		// Stretchable columns share the row width evenly among the lie2 columns.
		for (int tempi = 0; tempi < lie2; tempi++) {
			tableLayout.setColumnStretchable(tempi, true);
		}

		//定义一共填充多少个数
		textviews = new TextView[hangTemp * lie2];
		linearLayouts = new LinearLayout[hangTemp * lie2];
		// One params object is shared by every cell, giving each a weight of 1 and a small margin.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		layoutParams.setMargins(2, 5, 2, 5);

		for (int i = 0; i < hangTemp; i++) {
			for (int j = 0; j < lie2; j++) {
				textviews[i * lie2 + j] = new TextView(this);
				linearLayouts[i * lie2 + j] = new LinearLayout(this);
				tableRows[i].addView(linearLayouts[i * lie2 + j]);
				linearLayouts[i * lie2 + j].addView(textviews[i * lie2 + j], layoutParams);
				textviews[i * lie2 + j].setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
				textviews[i * lie2 + j].setGravity(Gravity.CENTER_HORIZONTAL);
				textviews[i * lie2 + j].setWidth(1);
				// Only indices below listnumber get text, colour and tap-to-read; padding cells in
				// the last row stay empty and inert.
				if(i * lie2 + j < listnumber){
					textviews[i * lie2 + j].setBackgroundColor(backgroundColor);
					textviews[i * lie2 + j].setText(listenClassification.getlistOfIndex(i * lie2 + j));
					textviews[i * lie2 + j].setTextColor(originalColor);
					//关联文本点击事件
					textviews[i * lie2 + j].setOnClickListener(readTextViewTextListener);
				}
			}

		}

	}

	/**
	 * Ignores taps while speech is playing (flag not 0). Otherwise it stops any current speech,
	 * marks the state as speaking and speaks the tapped view's text.
	 */
	View.OnClickListener readTextViewTextListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (v instanceof TextView) {
				if (bnBaiduTtsStartEnd_int != 0) {
					return;
				}
				touchEffect.forClick();
				TextView textView = ((TextView) v);
				//先结束朗读
				touchEffect.baiduTTS_stop();
				bnBaiduTtsStartEnd.setText("终止播放");
				bnBaiduTtsStartEnd_int = 1;
				String text = textView.getText().toString();
				touchEffect.baiduTTS_speak(text);
			}
		}
	};
	
	
	private TextView txtTime;
	
	
	/**
	 * The runnable reposts itself every 100 ms before updating, so the chain continues until
	 * removeCallbacks is called.
	 */
	Handler handler = new Handler();  
    Runnable runnable = new Runnable() {  
       @Override  
       public void run() {  
           	handler.postDelayed(this, 100);
           	// Elapsed milliseconds become whole seconds. For 75 seconds the text becomes "01:15",
           	// and for 42 it becomes "00:42".
           	int temp = (int)timeCounter.getNowCountTime() / 1000;
           	if (temp > recLen) {
				recLen = temp;
				if (recLen < 60) {
					txtTime.setText("00:" + format(recLen));
				} else {
					txtTime.setText(format(recLen / 60) + ":" + format(recLen % 60));
				}
			}
       }  
     };
     
    /**
     * Started by StartUpInterface; it begins both the counter and the poll.
     */
    Runnable runnableForStartUpButton = new Runnable() {
    	@Override  
        public void run() {  
           timeCounter.startCount();
           handler.postDelayed(runnable, 100);
        } 
    };
    
    /**
     * Pads a single digit with a leading zero, so 7 gives "07"; values of 100 or more keep all
     * their digits, so 123 gives "123".
     */
    private String format(int x) {
		String s = String.valueOf(x);
		if (s.length() == 1)
			s = "0" + s;
		return s;
	}
    /**
     * Restores the speaking and playing state labels and flags. It is posted through a Handler
     * created with the activity so the view updates run on that handler's thread.
     */
    Runnable runnable_onSpeechStart = new Runnable(){
		@Override
		public void run() {
			if (bnBaiduTtsStartEnd != null) {
				bnBaiduTtsStartEnd.setText("终止播放");
			}
			bnBaiduTtsStartEnd_int = 1;
			if (bnBaiduTtsPauseContinue != null) {
				bnBaiduTtsPauseContinue.setText("暂停");
			}
			bnBaiduTtsPauseContinue_int = 0;
		}
    };
    
    /**
     * Returns both buttons to idle so the next tap on the start button or a text view starts
     * speech again.
     */
    Runnable runnable_onSpeechFinish = new Runnable(){
		@Override
		public void run() {
			if (bnBaiduTtsStartEnd != null) {
				bnBaiduTtsStartEnd.setText("从头开始");
			}
			bnBaiduTtsStartEnd_int = 0;
			if (bnBaiduTtsPauseContinue != null) {
				bnBaiduTtsPauseContinue.setText("暂停");
			}
			bnBaiduTtsPauseContinue_int = 0;
		}
    };
    
    Handler handler_onSpeechStart = new Handler();
    Handler handler_onSpeechFinish = new Handler();
    
    /**
     * Only onSpeakBegin and onCompleted do work; onCompleted posts the finish runnable whether or
     * not speechError is set.
     */
    private SynthesizerListener speechSynthesizerListener = new SynthesizerListener() {
		@Override
		public void onBufferProgress(int arg0, int arg1, int arg2, String arg3) {
		}

		@Override
		public void onCompleted(SpeechError speechError) {
			handler_onSpeechFinish.post(runnable_onSpeechFinish);
		}

		@Override
		public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
		}

		@Override
		public void onSpeakBegin() {
			handler_onSpeechStart.post(runnable_onSpeechStart);
		}

		@Override
		public void onSpeakPaused() {
		}

		@Override
		public void onSpeakProgress(int arg0, int arg1, int arg2) {
		}

		@Override
		public void onSpeakResumed() {
		}
	};
	
	/**
	 * commit writes synchronously, so the value is stored before the next read of the same
	 * preferences file.
	 */
	private void setSharedPreferences(String settingName, String key, String value) {
		SharedPreferences sharedPreference = this.getSharedPreferences(settingName, Context.MODE_PRIVATE);
		Editor editor = sharedPreference.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	/**
	 * Each key falls back to its DEFULT_ constant when absent; the values are not validated here,
	 * so onCreate checks them afterwards.
	 */
	public void getBaiduTtsSharedPreferences() {
		SharedPreferences sharedPreference = this.getSharedPreferences("BaiduTts", Context.MODE_PRIVATE);

		String nameString = "SPEECH_MODEL_NAME";
		String nameRead = sharedPreference.getString(nameString, DEFULT_SPEECH_MODEL_NAME);
		SPEECH_MODEL_NAME = nameRead;

		nameString = "PARAM_VOLUME";
		nameRead = sharedPreference.getString(nameString, DEFULT_PARAM_VOLUME);
		PARAM_VOLUME = nameRead;

		nameString = "PARAM_SPEED";
		nameRead = sharedPreference.getString(nameString, DEFULT_PARAM_SPEED);
		PARAM_SPEED = nameRead;

		nameString = "PARAM_PITCH";
		nameRead = sharedPreference.getString(nameString, DEFULT_PARAM_PITCH);
		PARAM_PITCH = nameRead;

		nameString = "VOICE_SWITCH";
		nameRead = sharedPreference.getString(nameString, DEFULT_VOICE_SWITCH);
		VOICE_SWITCH = nameRead;

		nameString = "VOICE_SHOW_CONTROL";
		nameRead = sharedPreference.getString(nameString, DEFULT_VOICE_SHOW_CONTROL);
		VOICE_SHOW_CONTROL = nameRead;

		nameString = "HIDE_SHOW_TEXT";
		nameRead = sharedPreference.getString(nameString, DEFULT_HIDE_SHOW_TEXT);
		HIDE_SHOW_TEXT = nameRead;
	}
	
	/**
	 * Lets the anonymous listeners get the activity where this refers to the listener itself.
	 */
	public Activity getActivity(){
		return this;
	}
	
}
