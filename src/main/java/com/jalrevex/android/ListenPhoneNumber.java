/*
 * Runs a listening drill that shows a grid of generated digit strings, reads them aloud through a
 * speech synthesizer, and displays a running elapsed-time clock. onCreate reads the grid size,
 * text size, number-length range and backwards flag from the DataSaver in the intent extras. It
 * then builds hang × lie text views, restores the speech settings from the "BaiduTts" shared
 * preferences, and wires the next, retry, back, playback and hide-text controls. Speech state
 * lives in two int flags that both the button handlers and the synthesizer callbacks update, the
 * callbacks through posted runnables. The clock starts only when the startup interface runs
 * runnableForStartUpButton, and the next and retry buttons restart it from zero.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ListenPhoneNumber extends Activity {
	/**
	 * Deserialized from the "dataSaver" intent extra in onCreate, and put unchanged into the
	 * extras of every activity this one starts.
	 */
	DataSaver dataSaver;
	TimeCounter timeCounter;
	private String moduleName;

	/**
	 * Set once in onCreate from retellBackwards, then copied to the question view on every new
	 * round.
	 */
	private String quentionText;

	int originalColor;
	int backgroundColor;

	String textShow1 = "";

	String textquestion1;
	String textanswer1;

	ListenPhoneNumberGenerator listenPhoneNumber;

	private TextView txtTime;
	/**
	 * Last whole second shown on txtTime; the tick redraws only when the counter passes it, so it
	 * must be reset to 0 whenever the counter restarts.
	 */
	private int recLen = 0;

	int chanceForAnswer = 1;
	int hasAnswerTimes = 0;

	/**
	 * These defaults are overwritten from dataSaver in onCreate before the generator is built.
	 */
	private int minlengthOfNumber = 7;
	private int maxlengthOfNumber = 11;
	private boolean retellBackwards = false;


	/**
	 * 0 means idle and 1 means speech was requested or is playing. The start/end button, the
	 * text-view click listener and both synthesizer callbacks all read or write this flag.
	 */
	int bnBaiduTtsStartEnd_int = 0;
	/**
	 * 0 means not paused and 1 means paused; every speech start and finish forces it back to 0.
	 */
	int bnBaiduTtsPauseContinue_int = 0;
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
	 * These initial values hold only until onCreate calls getBaiduTtsSharedPreferences. All seven
	 * settings are kept as strings because that is how they are stored.
	 */
	String SPEECH_MODEL_NAME = "xiaoyan";
	String PARAM_VOLUME = "50";// [0-100]，基础值为50
	String PARAM_SPEED = "50";// [0-100]，基础值为50
	String PARAM_PITCH = "50";// [0-100]，基础值为50
	String VOICE_SWITCH = "1";
	String VOICE_SHOW_CONTROL = "1";
	String HIDE_SHOW_TEXT = "1";
	/**
	 * Fallbacks used when a key is missing from the "BaiduTts" preferences.
	 */
	private static final String DEFULT_SPEECH_MODEL_NAME = "xiaoyan";
	private static final String DEFULT_PARAM_VOLUME = "50";// [0-100]，基础值为50
	private static final String DEFULT_PARAM_SPEED = "50";// [0-100]，基础值为50
	private static final String DEFULT_PARAM_PITCH = "50";// [0-100]，基础值为50
	private static final String DEFULT_VOICE_SWITCH = "1";
	private static final String DEFULT_VOICE_SHOW_CONTROL = "1";
	private static final String DEFULT_HIDE_SHOW_TEXT = "1";

	TouchEffect touchEffect;

	private boolean Exit = false;// 确定是否退出程序
	Handler handlerForExit = new Handler();// 退出执行准备的handler
	/**
	 * Posted 2000 ms after a first back press, so the second press counts only inside that window.
	 */
	Runnable runnableForExitOff = new Runnable() {
		@Override
		public void run() {
			Exit = false;
		}
	};

	Handler handler = new Handler();
	/**
	 * Polls the counter every 100 ms and redraws only on a new whole second. For example, 75 s
	 * gives "01:15" and 9 s gives "00:09".
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// Rescheduled first, so the loop keeps running until removeCallbacks is called with
			// this runnable.
			handler.postDelayed(this, 100);
			// Integer division drops the fraction, so 2350 ms becomes 2.
			int nowTime = (int) timeCounter.getNowCountTime() / 1000;
			if (nowTime > recLen) {
				recLen = nowTime;
				if (recLen < 60)
					txtTime.setText("00:" + format(recLen));
				else {
					txtTime.setText(format(recLen / 60) + ":"
							+ format(recLen % 60));
				}
			}

		}
	};

	/**
	 * Handed to StartUpInterface, so the clock does not run until that interface triggers it.
	 */
	Runnable runnableForStartUpButton = new Runnable() {
		public void run() {
			timeCounter.startCount();
			handler.postDelayed(runnable, 100);
		}
	};

	/**
	 * Attached to every grid cell, the question view and textView; it speaks the tapped view's
	 * text.
	 */
	View.OnClickListener readTextViewTextListener = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			if (!(arg0 instanceof TextView))
				return;
			// Taps are ignored while the flag is 1, so a tap cannot cut into playback started
			// elsewhere.
			if (bnBaiduTtsStartEnd_int != 0)
				return;
			touchEffect.forClick();
			TextView textview = (TextView) arg0;
			touchEffect.baiduTTS_stop();
			bnBaiduTtsStartEnd.setText("终止播放");
			// The flag is set before speaking, so a second tap arriving before onSpeakBegin is
			// already rejected.
			bnBaiduTtsStartEnd_int = 1;
			String str = textview.getText().toString();
			// isNumeric also accepts the empty string, so an empty cell goes through str_add_div
			// too.
			if (isNumeric(str))
				str = ListenPhoneNumberGenerator.str_add_div(str);

			touchEffect.baiduTTS_speak(str);

		}
	};

	/**
	 * The null checks matter because the listener reaches touchEffect in onCreate before the
	 * buttons are looked up.
	 */
	Runnable runnable_onSpeechStart = new Runnable() {
		public void run() {
			if (bnBaiduTtsStartEnd != null)
				bnBaiduTtsStartEnd.setText("终止播放");
			bnBaiduTtsStartEnd_int = 1;
			if (bnBaiduTtsPauseContinue != null)
				bnBaiduTtsPauseContinue.setText("暂停");
			bnBaiduTtsPauseContinue_int = 0;
		}
	};
	Runnable runnable_onSpeechFinish = new Runnable() {
		public void run() {
			if (bnBaiduTtsStartEnd != null)
				bnBaiduTtsStartEnd.setText("从头开始");
			bnBaiduTtsStartEnd_int = 0;
			if (bnBaiduTtsPauseContinue != null)
				bnBaiduTtsPauseContinue.setText("暂停");
			bnBaiduTtsPauseContinue_int = 0;
		}
	};
	Handler handler_onSpeechStart = new Handler();
	Handler handler_onSpeechFinish = new Handler();

	/**
	 * Only onSpeakBegin and onCompleted act. Both post to handlers created with the activity, so
	 * the button updates run on the main thread. onCompleted resets the buttons whatever
	 * SpeechError it receives.
	 */
	private SynthesizerListener speechSynthesizerListener = new SynthesizerListener() {

		@Override
		public void onBufferProgress(int arg0, int arg1, int arg2, String arg3) {
		}

		@Override
		public void onCompleted(SpeechError arg0) {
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

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or the window feature request fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.listenphonenumber);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();

		// Requires extras with a "dataSaver" entry; without extras, bundle is null and this line
		// throws.
		dataSaver = (DataSaver) bundle.getSerializable("dataSaver");
		timeCounter = new TimeCounter();
		moduleName = dataSaver.getModuleName();

		int hang = dataSaver.gethang();
		int lie = dataSaver.getlie();
		int textsize = dataSaver.gettextsize();
		final TextView questionView = (TextView) this
				.findViewById(R.id.textView3);
		TextView textView = (TextView) this.findViewById(R.id.textView);
		// Created before the buttons exist; this ordering is why the speech runnables guard
		// against null buttons.
		touchEffect = new TouchEffect(this, dataSaver, speechSynthesizerListener);
		chanceForAnswer = dataSaver.getchanceForAnswer();
		minlengthOfNumber = dataSaver.getminlengthOfNumber();
		maxlengthOfNumber = dataSaver.getmaxlengthOfNumber();
		retellBackwards = dataSaver.getretellBackwards();
		quentionText = (retellBackwards ? "家长读一串号码，孩子听完后，倒着复述出来"
				: "家长读一串号码，孩子听完后复述出来");
		txtTime = (TextView) findViewById(R.id.txtTime);

		TextView linearLayoutHeaderMiddleText = (TextView) this
				.findViewById(R.id.linearLayoutHeaderMiddleText);
		linearLayoutHeaderMiddleText.setText(dataSaver
				.getNowTrainHeaderMiddleText(getActivity()));

		Resources res = getResources();
		originalColor = res.getColor(R.color.findCharOriginalColor);
		backgroundColor = res.getColor(R.color.findCharBackGroundColorNormal);

		listenPhoneNumber = new ListenPhoneNumberGenerator(hang, lie,
				minlengthOfNumber, maxlengthOfNumber);

		TableLayout tableLayout = (TableLayout) findViewById(R.id.tableLayout1);
		// All rows are added before any cell, and every column is stretchable, so the cells share
		// the table width.
		TableRow[] tableRow = new TableRow[hang];
		for (int i = 0; i < hang; i++) {
			tableRow[i] = new TableRow(this);
			tableLayout.addView(tableRow[i]);
		}
		for (int i = 0; i < lie; i++) {
			tableLayout.setColumnStretchable(i, true);
		}

		// Cells are indexed row-major as k = lie*i + j, matching the index setchars passes to the
		// generator. With hang=2 and lie=3, cell (1,2) is k=5.
		TextView[] textviews = new TextView[hang * lie];
		LinearLayout[] linearLayout = new LinearLayout[hang * lie];
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1);
		layoutParams.setMargins(10, 3, 10, 3);
		for (int i = 0; i < hang; i++) {
			for (int j = 0; j < lie; j++) {
				int k = lie * i + j;
				textviews[k] = new TextView(this);
				linearLayout[k] = new LinearLayout(this);
				tableRow[i].addView(linearLayout[k]);
				linearLayout[k].addView(textviews[k], layoutParams);
				textviews[k].setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
				textviews[k].setGravity(Gravity.CENTER_HORIZONTAL);
				textviews[k].setWidth(1);
				textviews[k].setBackgroundColor(backgroundColor);
				textviews[k].setOnClickListener(readTextViewTextListener);
			}

		}
		Button newButton = (Button) this.findViewById(R.id.bnNext);
		Button retryButton = (Button) this.findViewById(R.id.bnReTry);
		Button backButton = (Button) this.findViewById(R.id.bnBack);
		Button bnReturnEntrance = (Button) this.findViewById(R.id.bnNextModule);
		// Shown only for users who came from the ninety-day entrance; otherwise the layout's own
		// visibility stands.
		if (dataSaver.getcomeFromEntranceNinetyDays())
			bnReturnEntrance.setVisibility(View.VISIBLE);
		bnBaiduTtsStartEnd = (Button) this.findViewById(R.id.bnBaiduTtsStartEnd);
		bnBaiduTtsPauseContinue = (Button) this
				.findViewById(R.id.bnBaiduTtsPauseContinue);
		bnBaiduTtsHideShowText = (Button) this
				.findViewById(R.id.bnBaiduTtsHideShowText);
		radiogroupSPEECH_MODEL_NAME = (RadioGroup) this
				.findViewById(R.id.radiogroupSPEECH_MODEL_NAME);
		seekbarPARAM_VOLUME = (SeekBar) this
				.findViewById(R.id.seekbarPARAM_VOLUME);
		seekbarPARAM_SPEED = (SeekBar) this
				.findViewById(R.id.seekbarPARAM_SPEED);
		seekbarPARAM_PITCH = (SeekBar) this
				.findViewById(R.id.seekbarPARAM_PITCH);
		linearLayoutVoiceSeekBars = (LinearLayout) this
				.findViewById(R.id.linearLayoutVoiceSeekBars);
		linearLayoutVoiceReading = (LinearLayout) this.findViewById(R.id.linearLayoutVoiceReading);

		// When idle, this marks playback as started and reads the generator's
		// getVoiceReadingString. Otherwise it stops playback and returns to idle without waiting
		// for a callback.
		bnBaiduTtsStartEnd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				if (bnBaiduTtsStartEnd_int == 0) {
					bnBaiduTtsStartEnd.setText("终止播放");
					bnBaiduTtsStartEnd_int = 1;
					
					touchEffect.baiduTTS_speak(listenPhoneNumber.getVoiceReadingString());
				} else {
					bnBaiduTtsStartEnd.setText("从头开始");
					bnBaiduTtsStartEnd_int = 0;
					touchEffect.baiduTTS_stop();
				}

			}
		});
		// Toggles pause and resume purely on its own flag, whether or not anything is playing.
		bnBaiduTtsPauseContinue.setOnClickListener(new View.OnClickListener() {
			@Override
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
		// Must run before the parsing below, which validates the loaded strings.
		getBaiduTtsSharedPreferences();
		// If a stored value does not parse, the local stays 5 and the field is reset to "5". A
		// value that parses but falls outside 0 to 100 resets only the string field.
		int volume = 5;
		try {
			volume = Integer.parseInt(PARAM_VOLUME);
			if(volume <0 || volume >100){
				PARAM_VOLUME = "5";
			}
		} catch (Exception e) {
			PARAM_VOLUME = "5";
			e.printStackTrace();
		}
		int speed = 5;
		try {
			speed = Integer.parseInt(PARAM_SPEED);
			if(speed <0 || speed >100){
				PARAM_SPEED = "5";
			}
		} catch (Exception e) {
			PARAM_SPEED = "5";
			e.printStackTrace();
		}
		int pitch = 5;
		try {
			pitch = Integer.parseInt(PARAM_PITCH);
			if(pitch <0 || pitch >100){
				PARAM_PITCH = "5";
			}
		} catch (Exception e) {
			PARAM_PITCH = "5";
			e.printStackTrace();
		}
		
		// These receive the parsed locals, not the possibly reset string fields.
		seekbarPARAM_VOLUME.setProgress(volume);
		seekbarPARAM_SPEED.setProgress(speed);
		seekbarPARAM_PITCH.setProgress(pitch);
		
		
		// Only "0" hides the reading panel; "1" and any unknown value show it. Likewise, only "0"
		// hides the seek bars.
		if (VOICE_SWITCH.equals("1")) {
			linearLayoutVoiceReading.setVisibility(View.VISIBLE);
			if (VOICE_SHOW_CONTROL.equals("1"))
				linearLayoutVoiceSeekBars.setVisibility(View.VISIBLE);
			else if (VOICE_SHOW_CONTROL.equals("0"))
				linearLayoutVoiceSeekBars.setVisibility(View.GONE);
			else
				linearLayoutVoiceSeekBars.setVisibility(View.VISIBLE);
		}
		else if (VOICE_SWITCH.equals("0")){
			linearLayoutVoiceReading.setVisibility(View.GONE);
			linearLayoutVoiceSeekBars.setVisibility(View.GONE);
		}
		else{
			linearLayoutVoiceReading.setVisibility(View.VISIBLE);
			linearLayoutVoiceSeekBars.setVisibility(View.VISIBLE);
		}
		
		// Any stored value other than "0" or "1" is treated as "1" (text shown).
		if(!(HIDE_SHOW_TEXT.equals("0") || HIDE_SHOW_TEXT.equals("1")) )
			HIDE_SHOW_TEXT = "1";
		if(HIDE_SHOW_TEXT.equals("1") )
			bnBaiduTtsHideShowText.setText("隐藏正文");
		else
			bnBaiduTtsHideShowText.setText("显示正文");
		// The grid is hidden only when voice reading is on, so with voice off the digits always
		// stay visible.
		if(VOICE_SWITCH.equals("1") && HIDE_SHOW_TEXT.equals("0"))
			tableLayout.setVisibility(View.GONE);
		else
			tableLayout.setVisibility(View.VISIBLE);
		
		// Flips the setting, saves it at once and reapplies the same visibility rule as onCreate.
		bnBaiduTtsHideShowText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				if (HIDE_SHOW_TEXT.equals("1") )
					HIDE_SHOW_TEXT = "0";
				else
					HIDE_SHOW_TEXT = "1";
				setSharedPreferences("BaiduTts", "HIDE_SHOW_TEXT", HIDE_SHOW_TEXT);

				if(HIDE_SHOW_TEXT.equals("1") )
					bnBaiduTtsHideShowText.setText("隐藏正文");
				else
					bnBaiduTtsHideShowText.setText("显示正文");
				if(VOICE_SWITCH.equals("1") && HIDE_SHOW_TEXT.equals("0"))
					tableLayout.setVisibility(View.GONE);
				else
					tableLayout.setVisibility(View.VISIBLE);

			}
		});
		
		// Each slider saves only when the touch ends, not while dragging. Progress outside 0–100
		// falls back to "50". The value is committed to preferences before
		// touchEffect.baiduTTS_re_reset() is called.
		seekbarPARAM_VOLUME.setOnSeekBarChangeListener(new OnSeekBarChangeListener(){

			@Override
			public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar arg0) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar arg0) {
				int a = seekbarPARAM_VOLUME.getProgress();
				String str = "50";// [0-100]，基础值为50
				if (a >= 0 && a <= 100)
					str = String.valueOf(a);
				PARAM_VOLUME = str;
				setSharedPreferences("BaiduTts", "PARAM_VOLUME", PARAM_VOLUME);
				touchEffect.baiduTTS_re_reset();
			}			
		});
		
		seekbarPARAM_SPEED.setOnSeekBarChangeListener(new OnSeekBarChangeListener(){

			@Override
			public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar arg0) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar arg0) {
				int a = seekbarPARAM_SPEED.getProgress();
				String str = "50";// [0-100]，基础值为50
				if (a >= 0 && a <= 100)
					str = String.valueOf(a);
				PARAM_SPEED = str;
				setSharedPreferences("BaiduTts", "PARAM_SPEED", PARAM_SPEED);
				touchEffect.baiduTTS_re_reset();

			}			
		});
		
		seekbarPARAM_PITCH.setOnSeekBarChangeListener(new OnSeekBarChangeListener(){

			@Override
			public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar arg0) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar arg0) {
				int a = seekbarPARAM_PITCH.getProgress();
				String str = "50";// [0-100]，基础值为50
				if (a >= 0 && a <= 100)
					str = String.valueOf(a);
				PARAM_PITCH = str;
				setSharedPreferences("BaiduTts", "PARAM_PITCH", PARAM_PITCH);
				touchEffect.baiduTTS_re_reset();
			}			
		});

		// Grows the number length before generating, so each Next gives a longer round, then
		// restarts the clock from zero.
		newButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				touchEffect.forClick();
				listenPhoneNumber.increaselengthOfNumber();
				listenPhoneNumber.newNumbers();
				setchars(textviews, hang * lie);

				textquestion1 = quentionText;
				questionView.setText(textquestion1);
				newButton.setVisibility(View.VISIBLE);
				retryButton.setVisibility(View.VISIBLE);
				timeCounter.stopCount();
				// Removing the pending tick before posting a new one keeps only one
				// self-rescheduling loop alive.
				handler.removeCallbacks(runnable);
				recLen = 0;
				timeCounter.startCount();
				handler.postDelayed(runnable, 100);

			}
		});
		// Same restart as Next, but the number length stays unchanged.
		retryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				touchEffect.forClick();
				listenPhoneNumber.newNumbers();
				setchars(textviews, hang * lie);

				textquestion1 = quentionText;
				questionView.setText(textquestion1);
				newButton.setVisibility(View.VISIBLE);
				retryButton.setVisibility(View.VISIBLE);
				timeCounter.stopCount();
				handler.removeCallbacks(runnable);
				recLen = 0;
				timeCounter.startCount();
				handler.postDelayed(runnable, 100);

			}
		});
		// Returns to HomePage and finishes, carrying the same dataSaver.
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				Intent intent = new Intent();
				intent.setClass(ListenPhoneNumber.this,
						com.jalrevex.android.HomePage.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				ListenPhoneNumber.this.finish();
			}
		});
		bnReturnEntrance.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				Intent intent = new Intent();
				// The target class comes from dataSaver for the current module index.
				intent.setClass(ListenPhoneNumber.this, dataSaver
						.turnToNewClass(ListenPhoneNumber.this.getActivity(),
								dataSaver.getnowmoduleIndex()));
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				ListenPhoneNumber.this.finish();
			}
		});

		// Fills the first round here; the clock still waits for the startup interface.
		listenPhoneNumber.newNumbers();
		setchars(textviews, hang * lie);

		textquestion1 = quentionText;

		questionView.setText(textquestion1);
		questionView.setOnClickListener(readTextViewTextListener);

		textView.setOnClickListener(readTextViewTextListener);

		new StartUpInterface(this, this, dataSaver).newstartUpInterface(
				moduleName, runnableForStartUpButton);

	}


	/**
	 * Back needs two presses. The first sets Exit, shows a toast and schedules Exit to clear after
	 * 2 s; a second press inside that window goes home. A repeat count of 0 keeps a held key from
	 * counting twice.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {

			if (Exit) {
				Intent intent = new Intent();
				// 切换Activity
				intent.setClass(this, com.jalrevex.android.HomePage.class);
				// 把数据放进数据包
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				// 开始切换
				startActivity(intent);
				this.finish();
				return true;
			} else {
				handlerForExit.postDelayed(runnableForExitOff, 2000);
				Exit = true;
				Toast toast = Toast.makeText(getActivity(), "再按一次返回主页",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				// Replacing keyCode with -1 stops super from treating the first press as back,
				// which would close the activity.
				keyCode = -1;
			}

		}

		return super.onKeyDown(keyCode, event);
	}
	
	

	/**
	 * Stops the tick loop, releases the synthesizer wrapper and stops the counter once the
	 * activity goes away.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(runnable);
		touchEffect.release();
		timeCounter.stopCount();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPause for MobclickAgent session tracking.
		MobclickAgent.onResume(getActivity());

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());

	}

	/**
	 * Writes generator entries 0 to length-1 into the matching cells and resets their color;
	 * length must not exceed textviews.length.
	 */
	private void setchars(TextView[] textviews, int length) {
		int i;
		for (i = 0; i < length; i++) {
			textviews[i].setText(listenPhoneNumber.getstringNumbers(i));
			textviews[i].setTextColor(originalColor);
		}
	}

	/**
	 * Recolors every view whose text equals showchar and leaves the others as they are.
	 */
	static void showrightchars(TextView[] textviews, int length,
			String showchar, int rightcolor) {
		int i;
		for (i = 0; i < length; i++) {
			if (textviews[i].getText().equals(showchar))
				textviews[i].setTextColor(rightcolor);
		}
	}

	//私有函数。
	private int getNextlengthOfNumber(){
		int returnnumber = listenPhoneNumber.getlengthOfNumber();
		if(returnnumber < maxlengthOfNumber)
			returnnumber++;
		return returnnumber;
	}
	/**
	 * Pads single-digit values only: 7 gives "07" and 123 stays "123".
	 */
	private String format(int i) {
		String s = String.valueOf(i);
		if (s.length() == 1) {
			s = "0" + s;
		}
		return s;
	}
	
	
	/**
	 * Whole-string match on digits, so "138" is true, "13a" is false and "" is true.
	 */
	private boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}

	/**
	 * Mode 0 is private, and commit writes synchronously before returning.
	 */
	private void setSharedPreferences(String name, String key, String value) {
		SharedPreferences Preferences = getSharedPreferences(name, 0);
		SharedPreferences.Editor editor = Preferences.edit();
		editor.putString(key, value);
		editor.commit(); // 提交修改
	}
	
	/**
	 * Loads all seven speech settings at once; each missing key takes its DEFULT_ value.
	 */
	public void getBaiduTtsSharedPreferences() {
		SharedPreferences Preferences = getSharedPreferences("BaiduTts", 0);
		SPEECH_MODEL_NAME = Preferences.getString("SPEECH_MODEL_NAME", DEFULT_SPEECH_MODEL_NAME);
		PARAM_VOLUME = Preferences.getString("PARAM_VOLUME", DEFULT_PARAM_VOLUME);// [0-100]，基础值为50
		PARAM_SPEED = Preferences.getString("PARAM_SPEED", DEFULT_PARAM_SPEED);// [0-100]，基础值为50
		PARAM_PITCH = Preferences.getString("PARAM_PITCH", DEFULT_PARAM_PITCH);// [0-100]，基础值为50
		VOICE_SWITCH = Preferences.getString("VOICE_SWITCH", DEFULT_VOICE_SWITCH);
		VOICE_SHOW_CONTROL = Preferences.getString("VOICE_SHOW_CONTROL", DEFULT_VOICE_SHOW_CONTROL);
		HIDE_SHOW_TEXT =  Preferences.getString("HIDE_SHOW_TEXT", DEFULT_HIDE_SHOW_TEXT);
	}
	
	public Activity getActivity() {
		return this;
	}

}
