/*
 * Runs a poem quiz screen where one cell of the left character grid is the slot for a missing
 * character, and the user picks that character from the full poem shown in a smaller right grid.
 * Tapping a right-grid character copies it into both the missing cell and the input field. The
 * confirm button compares that input with getmissword, records the result through dataSaver and
 * switches which of the next, retry and next-module buttons is visible. A Handler polls
 * TimeCounter every 100 ms for the elapsed-time label, starting only when the start-up interface
 * runs runnableForStartUpButton. Speech goes through touchEffect, with volume, speed and pitch
 * kept in the BaiduTts preferences file and button labels driven by synthesizer callbacks.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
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

public class PoetryFindMissingWord extends Activity {
	/**
	 * Supplies the poem: title, author, full text, the left-grid characters by index, the missing
	 * character and the left-grid index where it belongs. After nextpoetry or poetryreset, the
	 * grids built from it are rebuilt.
	 */
	private CharDisOrdererAndMissWord chardisorderer;
	private EditText input1;
	String textQuestion1;
	String textAnswer1;

	/**
	 * Left grid rows and cells, stored row-major so the cell at row i, column j is textviews[i *
	 * lie + j]; replaced on each rebuild.
	 */
	private TableRow[] tableRows;
	private TextView[] textviews;
	/**
	 * Right grid of the full poem, laid out like the left grid; each cell's view id is its index
	 * into textviews0, which the tap listener relies on.
	 */
	private TableRow[] tableRows0;
	private TextView[] textviews0;
	private int textSize;// 左边大的字体
	private int textSize0;// 右边小的字体
	private int backgroundColor;
	private String moduleName;
	int poetryColor;
	int selectPoetryColor;
	/**
	 * Row and column counts of the left grid, set by setchars and read back by releaseSetchars, so
	 * they must still describe the current grid when it is released.
	 */
	int hang;
	int lie;
	/**
	 * Row and column counts of the right grid; they are 0 until setchars0 first runs, which makes
	 * the recolor loop in setchars do nothing on the first build.
	 */
	int hangForOriginalPoetry;
	int lieForOriginalPoetry;
	DataSaver dataSaver;
	private TextView txtTime;
	private TextView textViewTitle;
	/**
	 * Whole seconds last written to txtTime; the tick only redraws when elapsed seconds exceed it,
	 * so it is set back to 0 whenever the timer restarts.
	 */
	private int recLen = 0;
	private int screenWidth;
	private int screenHeight;
	TimeCounter timeCounter;
	TouchEffect touchEffect;
	Button bnBaiduTtsStartEnd;
	Button bnBaiduTtsPauseContinue;
	Button bnBaiduTtsHideShowText;

	/**
	 * 1 while speech is playing, 0 otherwise; flipped by the start/stop button, by tapping title
	 * texts and by the synthesizer begin and finish callbacks.
	 */
	int bnBaiduTtsStartEnd_int = 0;
	/**
	 * 1 while paused, 0 otherwise; set back to 0 whenever speech begins or finishes.
	 */
	int bnBaiduTtsPauseContinue_int = 0;
	RadioGroup radiogroupSPEECH_MODEL_NAME;
	private static final String DEFULT_SPEECH_MODEL_NAME = "xiaoyan";
	private static final String DEFULT_PARAM_VOLUME = "50";
	private static final String DEFULT_PARAM_SPEED = "50";
	private static final String DEFULT_PARAM_PITCH = "50";
	private static final String DEFULT_VOICE_SWITCH = "1";
	private static final String DEFULT_VOICE_SHOW_CONTROL = "1";
	private static final String DEFULT_HIDE_SHOW_TEXT = "1";
	String SPEECH_MODEL_NAME = DEFULT_SPEECH_MODEL_NAME;
	String PARAM_VOLUME = DEFULT_PARAM_VOLUME;
	String PARAM_SPEED = DEFULT_PARAM_SPEED;
	String PARAM_PITCH = DEFULT_PARAM_PITCH;
	String VOICE_SWITCH = DEFULT_VOICE_SWITCH;
	String VOICE_SHOW_CONTROL = DEFULT_VOICE_SHOW_CONTROL;
	String HIDE_SHOW_TEXT = DEFULT_HIDE_SHOW_TEXT;
	SeekBar seekbarPARAM_VOLUME;
	SeekBar seekbarPARAM_SPEED;
	SeekBar seekbarPARAM_PITCH;
	LinearLayout linearLayoutVoiceSeekBars;// 用来隐藏显示baiduTTS的SeekBar和标签
	LinearLayout linearLayoutVoiceReading;// 用来隐藏显示播放，暂停，字的可见与否三行按钮
	/**
	 * True for two seconds after the first back press; a second press inside that window leaves
	 * the screen.
	 */
	private boolean Exit = false;
	Handler handlerForExit=new Handler();
	Runnable runnableForExitOff=new Runnable(){	
		@Override
		public void run() {
			Exit=false;		
		}
	};
	Handler handler = new Handler();// 用来计时
	/**
	 * Self-repeating tick: it re-posts itself first, so it keeps running every 100 ms until
	 * removeCallbacks, then turns elapsed milliseconds into whole seconds. Example: 75300 ms gives
	 * 75, shown as 01:15; below 60 seconds the minutes part is a fixed 00.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			handler.postDelayed(this, 100);
			int t = (int) timeCounter.getNowCountTime() / 1000;
			if (t > recLen) {
				recLen = t;
				if (recLen < 60) {
					txtTime.setText("00:" + format(recLen));
				} else {
					txtTime.setText(format(recLen / 60) + ":"
							+ format(recLen % 60));
				}
			}
		}
	};
	/**
	 * Run by the start-up interface's button, so neither the count nor the label moves before the
	 * user starts.
	 */
	Runnable runnableForStartUpButton=new Runnable() {
		@Override
		public void run(){

			timeCounter.startCount();
			handler.postDelayed(runnable, 100);		
		}	
	};
	
	/**
	 * Speaks the tapped text only when nothing is playing; earlier speech is stopped first, and
	 * ASCII periods and commas become full-width ones, so "A.B," is read as "A。B，".
	 */
	OnClickListener readTextViewTextListener=new OnClickListener(){
		@Override
		public void onClick(View v) {
			if (v instanceof TextView) {
				if (bnBaiduTtsStartEnd_int == 0) {
					touchEffect.forClick();
					TextView thisTextView = (TextView) v;
					touchEffect.baiduTTS_stop();
					bnBaiduTtsStartEnd.setText("终止播放");
					bnBaiduTtsStartEnd_int = 1;
					String textToSpeech = thisTextView.getText().toString()
							.replaceAll("\\.", "。").replaceAll(",", "，");
					touchEffect.baiduTTS_speak(textToSpeech);
				}
			}		
		}	
	};
	
	// 语音合成
	Runnable runnable_onSpeechStart = new Runnable() {
		// Marks playback as running and unpaused; it is posted from onSpeakBegin through
		// handler_onSpeechStart, so the labels change on that handler's thread.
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
	Runnable runnable_onSpeechFinish = new Runnable() {
		// Returns both toggles to idle when synthesis completes, whatever SpeechError is passed,
		// so the next press of the start button reads from the beginning.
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
	/**
	 * Created with the Activity on the main thread; the synthesizer callbacks post to them so the
	 * button updates run on the main thread.
	 */
	Handler handler_onSpeechStart = new Handler();
	Handler handler_onSpeechFinish = new Handler();
	// 语音合成部分
	private SynthesizerListener speechSynthesizerListener = new SynthesizerListener() {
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

		@Override
		public void onBufferProgress(int arg0, int arg1, int arg2, String arg3) {
		}

		// 合成结束时的回调
		@Override
		public void onCompleted(SpeechError arg0) {
			handler_onSpeechFinish.post(runnable_onSpeechFinish);
		}

		// 事件回调
		@Override
		public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {// 页面运行
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.poetryfindmissingword);
		// Besides keeping the screen on, this screen needs the starting intent to carry a
		// Serializable dataSaver extra; getExtras() is dereferenced directly, so launching without
		// extras throws.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 不息屏
		// -----------------------常见变量部分-------------------------
		// dataSaver传送门
		dataSaver = (DataSaver) getIntent().getExtras().getSerializable(
				"dataSaver");
		// 计时器
		timeCounter = new TimeCounter();
		// --------------------静态常见变量-------------------------

		// 游戏名称
		moduleName = dataSaver.getModuleName();
		// 左边大的字体
		textSize = 40;
		// 右边小的字体

		textSize0 = 28;

		backgroundColor = Color.argb(30, 250, 250, 250);
		int txtTimeColor = Color.parseColor("#FFDB866F");// 右上角红色

		// -------------------文本变量部分-----------------------
		// 标题及作者
		TextView Title1 = (TextView) findViewById(R.id.title1);
		TextView Author1 = (TextView) findViewById(R.id.author1);
		// 古诗文本提示
		TextView originalPoetry1 = (TextView) findViewById(R.id.originalPoetry1);
		// 填空
		input1 = (EditText) findViewById(R.id.editText);
		// touchEffect汇音效
		touchEffect=new TouchEffect(this, dataSaver, speechSynthesizerListener);
		
		// 顺序诗句的字唱颜色
		Resources res = getResources();
		poetryColor = res.getColor(R.color.findOrderPoetry);
		selectPoetryColor = res.getColor(R.color.findOrderSelectPoetry);

		// 计时及层级文本
		txtTime = (TextView) findViewById(R.id.txtTime);
		textViewTitle = (TextView) findViewById(R.id.textViewTitle);
		TextView linearLayoutHeaderMiddleText=(TextView) findViewById(R.id.linearLayoutHeaderMiddleText);
		linearLayoutHeaderMiddleText.setText(dataSaver.getNowTrainHeaderMiddleText(getActivity()));
		// 获得手机屏幕尺寸
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels - 50;

		// --------------按钮变量部分-------------------
		// 下一题
		final Button bnNext = (Button) findViewById(R.id.bnNext);
		// 确定
		final Button bnConfirm = (Button) findViewById(R.id.bnConfirm);
		// 再来一次
		final Button bnReTry = (Button) findViewById(R.id.bnReTry);
		// 返回首页
		Button bnBack = (Button) findViewById(R.id.bnBack);
		//下一关
		Button bnNextModule=(Button)findViewById(R.id.bnNextModule);

		// ----------------------主要游戏部分-------------------------------------------------
		// 取出顺序诗句
		chardisorderer = new CharDisOrdererAndMissWord(true);
		//先获取古诗（level是level的几就是几）
		String tempContext2=dataSaver.getResourse(this, dataSaver.gameNameToIdTransformer("FindOrder"), dataSaver.getlevel());

		// A non-empty poem from dataSaver for the current level is loaded; null or an empty string
		// falls back to the no-argument LoadContext.
		if(tempContext2!=null&&!tempContext2.equals("")){			
			chardisorderer.LoadContext(tempContext2);		
		}else{	
			chardisorderer.LoadContext();
		}

		// -------------------baiduTts部分---------------------
		// 获得按钮对象，播放，暂停，隐藏
		bnBaiduTtsStartEnd = (Button) findViewById(R.id.bnBaiduTtsStartEnd);
		bnBaiduTtsPauseContinue = (Button) findViewById(R.id.bnBaiduTtsPauseContinue);
		bnBaiduTtsHideShowText = (Button) findViewById(R.id.bnBaiduTtsHideShowText);
		// 发音人
		radiogroupSPEECH_MODEL_NAME = (RadioGroup) findViewById(R.id.radiogroupSPEECH_MODEL_NAME);
		// 音量大小
		seekbarPARAM_VOLUME = (SeekBar) findViewById(R.id.seekbarPARAM_VOLUME);
		seekbarPARAM_SPEED = (SeekBar) findViewById(R.id.seekbarPARAM_SPEED);
		seekbarPARAM_PITCH = (SeekBar) findViewById(R.id.seekbarPARAM_PITCH);

		linearLayoutVoiceSeekBars = (LinearLayout) findViewById(R.id.linearLayoutVoiceSeekBars);
		linearLayoutVoiceReading = (LinearLayout) findViewById(R.id.linearLayoutVoiceReading);
		// 播放代码 需要说话的内容
		bnBaiduTtsStartEnd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				// State 0 starts reading the whole poem with full-width punctuation; state 1 stops
				// and relabels the button. The finish callback can also reset the state to 0 by
				// itself.
				if (bnBaiduTtsStartEnd_int == 0) {
					bnBaiduTtsStartEnd.setText("终止播放");
					bnBaiduTtsStartEnd_int = 1;
					String textToSpeech = chardisorderer.getOriginalPoetry()
							.replaceAll("\\.", "。").replaceAll(",", "，");
					touchEffect.baiduTTS_speak(textToSpeech);
				} else {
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
				// Pause and resume are tracked apart from start/stop; pressing pause while idle
				// still flips the label and calls baiduTTS_pause.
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

		// 读取初始设置参数
		getBaiduTtsSharedPreferences();

		// Stored values must be integers from 0 to 100 here. A value that does not parse leaves both
		// the field and the seek bar at 5.
		int tempPARAM_VOLUME = 5;
		try {
			tempPARAM_VOLUME = Integer.parseInt(PARAM_VOLUME);
			if (tempPARAM_VOLUME < 0 || tempPARAM_VOLUME > 100) {
				PARAM_VOLUME = "5";
			}
		} catch (Exception e) {
			PARAM_VOLUME = "5";
			e.printStackTrace();
		}
		int tempSPEED = 5;
		try {
			tempSPEED = Integer.parseInt(PARAM_SPEED);
			if (tempSPEED < 0 || tempSPEED > 100) {
				PARAM_SPEED = "5";
			}
		} catch (Exception e) {
			PARAM_SPEED = "5";
			e.printStackTrace();
		}
		int tempPITCH = 5;
		try {
			tempPITCH = Integer.parseInt(PARAM_PITCH);
			if (tempPITCH < 0 || tempPITCH > 100) {
				PARAM_PITCH = "5";
			}
		} catch (Exception e) {
			PARAM_PITCH = "5";
			e.printStackTrace();
		}

		// For a parsed value outside 0 to 100 the field becomes "5" while the seek bar still
		// receives the parsed number.
		seekbarPARAM_VOLUME.setProgress(tempPARAM_VOLUME);
		seekbarPARAM_SPEED.setProgress(tempSPEED);
		seekbarPARAM_PITCH.setProgress(tempPITCH);

		// VOICE_SWITCH "0" hides all speech controls; "1" shows the play row and shows the seek
		// bars unless VOICE_SHOW_CONTROL is "0"; any other stored value shows both.
		if (VOICE_SWITCH.equals("1")) {
			linearLayoutVoiceReading.setVisibility(View.VISIBLE);
			if (VOICE_SHOW_CONTROL.equals("1")) {
				linearLayoutVoiceSeekBars.setVisibility(View.VISIBLE);
			} else if (VOICE_SHOW_CONTROL.equals("0")) {
				linearLayoutVoiceSeekBars.setVisibility(View.GONE);
			} else {
				linearLayoutVoiceSeekBars.setVisibility(View.VISIBLE);
			}
		} else if (VOICE_SWITCH.equals("0")) {
			linearLayoutVoiceReading.setVisibility(View.GONE);
			linearLayoutVoiceSeekBars.setVisibility(View.GONE);
		} else {
			linearLayoutVoiceReading.setVisibility(View.VISIBLE);
			linearLayoutVoiceSeekBars.setVisibility(View.VISIBLE);
		}

		seekbarPARAM_VOLUME
				.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						// Only the released position is used, not each intermediate change. It is
						// saved under the key getBaiduTtsSharedPreferences reads, so it also
						// applies the next time this screen opens, and then baiduTTS_re_reset is
						// called.
						int tempPARAM_VOLUME = seekbarPARAM_VOLUME.getProgress();
						if (tempPARAM_VOLUME >= 0 && tempPARAM_VOLUME <= 100) {
							PARAM_VOLUME = String.valueOf(tempPARAM_VOLUME);
						} else {
							PARAM_VOLUME = "50";
						}
						setSharedPreferences("BaiduTts", "PARAM_VOLUME",
								PARAM_VOLUME);
						touchEffect.baiduTTS_re_reset();
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
					}
				});
		seekbarPARAM_SPEED
				.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						// Same flow as volume: range check with a "50" fallback, save, then
						// baiduTTS_re_reset.
						int tempPARAM_SPEED = seekbarPARAM_SPEED.getProgress();
						if (tempPARAM_SPEED >= 0 && tempPARAM_SPEED <= 100) {
							PARAM_SPEED = String.valueOf(tempPARAM_SPEED);
						} else {
							PARAM_SPEED = "50";
						}
						setSharedPreferences("BaiduTts", "PARAM_SPEED",
								PARAM_SPEED);
						touchEffect.baiduTTS_re_reset();
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
					}
				});
		seekbarPARAM_PITCH
				.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						// Same flow for pitch.
						int tempPARAM_PITCH = seekbarPARAM_PITCH.getProgress();
						if (tempPARAM_PITCH >= 0 && tempPARAM_PITCH <= 100) {
							PARAM_PITCH = String.valueOf(tempPARAM_PITCH);
						} else {
							PARAM_PITCH = "50";
						}
						setSharedPreferences("BaiduTts", "PARAM_PITCH",
								PARAM_PITCH);
						touchEffect.baiduTTS_re_reset();
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
					}
				});

		// -----------------按钮部分功能-------------------------------------
		// 下一题
		bnNext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();

				// Order matters: nextpoetry loads the new poem, and releaseSetchars must run while
				// hang and lie still describe the old grid, before setchars recomputes them; the
				// right grid follows the same release-then-build order.
				chardisorderer.nextpoetry();

				input1.setText("");

				releaseSetchars();
				setchars(chardisorderer);
				Title1.setText("《" + chardisorderer.getTitle() + "》");
				Author1.setText("——" + chardisorderer.getAuthor());

				releaseSetchars0();
				setchars0(chardisorderer.getOriginalPoetry());

				bnNext.setVisibility(View.GONE);
				bnConfirm.setVisibility(View.VISIBLE);
				bnReTry.setVisibility(View.GONE);
				
				//计时
				timeCounter.stopCount();
				// Removing the pending tick before posting again keeps only one self-repeating
				// runnable; with recLen at 0 the label updates again once the first second passes.
				handler.removeCallbacks(runnable);
				recLen=0;
				timeCounter.startCount();
				handler.postDelayed(runnable, 100);
			}
		});

		// 确定
		bnConfirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// 收起键盘
				try {
					// getCurrentFocus() can be null when nothing has focus; the resulting
					// exception is caught and printed, and the answer check below still runs.
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus()
							.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				} catch (Exception e) {
					System.out.println("DataCheck错误：数据转换错误"
							+ e.getMessage());
					e.printStackTrace();
				}

				String input = input1.getText().toString();
				// Right only when the field holds exactly the string form of getmissword; taps on
				// the right grid fill it with a single character.
				if (input.equals(String.valueOf(chardisorderer.getmissword()))) {

					// 统一变量部分
					dataSaver.addnowRightAnswerTimes();
					
					// Elapsed milliseconds divided by 10, so 12345 ms is recorded as 1234; the
					// third value is "1" here and "0" for a wrong answer.
					dataSaver.recordUserModuleResult(PoetryFindMissingWord.this, new String[]{
							chardisorderer.getTitle(),
							String.valueOf((int)(timeCounter.getNowCountTime()/10)),"1","1"});

					// 判断是否过关
					if (dataSaver.passModuleOrNot()) {
						bnNext.setVisibility(View.GONE);
						bnConfirm.setVisibility(View.GONE);
						bnReTry.setVisibility(View.GONE);
						if(dataSaver.getcomeFromEntranceNinetyDays()){
							bnNextModule.setVisibility(View.VISIBLE);
						}
						
						//计时
						timeCounter.stopCount();
						handler.removeCallbacks(runnable);

						touchEffect.forPassModule();
						Toast toast=Toast.makeText(getActivity(), "过关啦~", Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					} else {
						textAnswer1 = "答案正确";
						bnNext.setVisibility(View.VISIBLE);
						bnConfirm.setVisibility(View.GONE);
						bnReTry.setVisibility(View.GONE);
						
						if(dataSaver.getcomeFromEntranceNinetyDays()){
							int tempnum=dataSaver.getRemainRightAnswerTimes();
							Toast toast=Toast.makeText(getActivity(), "答案正确，再做对"+tempnum+"次就过关啦", Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						}					
						//计时
						timeCounter.stopCount();
						handler.removeCallbacks(runnable);
						
						touchEffect.forSuccess();
					}
					// Locks the right grid so the answer cannot change after checking; retry
					// unlocks it, and next builds new cells that are clickable again.
					setClickableSetchars0(false);
				} else if (input.equals("")) {
					Toast toast=Toast.makeText(PoetryFindMissingWord.this,
							"请在原诗中点击缺失的字。", 0);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else {
					// A wrong answer is recorded with "0", the correct character is shown, and
					// only the retry button is left visible.
					textAnswer1 = "答案错误,正确答案为："
							+ chardisorderer.getmissword();
					
					dataSaver.recordUserModuleResult(PoetryFindMissingWord.this, new String[]{
							chardisorderer.getTitle(),
							String.valueOf((int)(timeCounter.getNowCountTime()/10)),"0","1"});
					
					Toast toast=Toast.makeText(PoetryFindMissingWord.this,
							"答案错误,正确答案为："
									+ chardisorderer.getmissword(), 0);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					bnNext.setVisibility(View.GONE);
					bnConfirm.setVisibility(View.GONE);
					bnReTry.setVisibility(View.VISIBLE);
					
					//计时
					timeCounter.stopCount();
					handler.removeCallbacks(runnable);
					
					setClickableSetchars0(false);
					touchEffect.forWrong();
				}
			}
		});
		// 再来一次
		bnReTry.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				// Resets the poem state and rebuilds only the left grid; the right grid is kept,
				// recolored by setchars and made tappable again.
				chardisorderer.poetryreset();
				releaseSetchars();
				setchars(chardisorderer);
				setClickableSetchars0(true);
				input1.setText("");
				
				//计时
				timeCounter.stopCount();
				handler.removeCallbacks(runnable);
				recLen=0;
				timeCounter.startCount();
				handler.postDelayed(runnable, 100);
				
				bnNext.setVisibility(View.GONE);
				bnConfirm.setVisibility(View.VISIBLE);
				bnReTry.setVisibility(View.GONE);
			}
		});
		// 返回首页
		bnBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				Intent intent = new Intent();
				// dataSaver travels with the intent to the home page, and this screen finishes so
				// it is not left behind.
				intent.setClass(PoetryFindMissingWord.this, HomePage.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				PoetryFindMissingWord.this.finish();
			}
		});
		//下一关
		bnNextModule.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				Intent intent = new Intent();
				// The target class is chosen by dataSaver from the current module index.
				intent.setClass(PoetryFindMissingWord.this, dataSaver.turnToNewClass(getActivity(),dataSaver.getnowmoduleIndex()));
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				PoetryFindMissingWord.this.finish();
			}
		});
		
		// Builds the left grid before the right one; on this first pass the right-grid sizes are
		// still 0, so setchars skips recoloring it.
		setchars(chardisorderer);// 左侧试题
		Title1.setText("《" + chardisorderer.getTitle() + "》");
		Author1.setText("——" + chardisorderer.getAuthor());
		setchars0(chardisorderer.getOriginalPoetry());// 右侧答案

		// Tapping the title, author or header reads the text aloud, including the added
		// decorations.
		Title1.setOnClickListener(readTextViewTextListener);
		Author1.setOnClickListener(readTextViewTextListener);
		textViewTitle.setOnClickListener(readTextViewTextListener);

		// 启动界面，点击开始后开始计时
		new StartUpInterface(PoetryFindMissingWord.this, PoetryFindMissingWord.this,dataSaver)
				.newstartUpInterface(moduleName, runnableForStartUpButton);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 当KEYCODE_BACK在手机屏幕返回键的时候触发,并判断按键次数是不是第一次
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			// A second back press while Exit is still true goes home with dataSaver and finishes.
			if(Exit){
				Intent intent = new Intent();
				intent.setClass(PoetryFindMissingWord.this,HomePage.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				PoetryFindMissingWord.this.finish();
				return true;
			}
			// Arms the two-second window; keyCode is then set to -1 so the superclass does not
			// handle the press as back.
			handlerForExit.postDelayed(runnableForExitOff, 2000);		
			Exit=true;
			Toast toast=Toast.makeText(getActivity(),
					"再按一次返回主页", 0);	
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();		
			keyCode = -1;// 不把返回键交给系统处理
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the self-repeating tick so it does not keep posting after the screen is gone, then
		// frees touchEffect.
		handler.removeCallbacks(runnable);
		touchEffect.release();
		timeCounter.stopCount();
	}
	@Override
	public void onResume() {
		super.onResume();
		// Each analytics resume report here is matched by the pause report in onPause.
		MobclickAgent.onResume(getActivity());
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
	}
	// 显示试题
	private void setchars(CharDisOrdererAndMissWord chardisorderer) {

		// ------------------显示试题部分---------------------------
		hang = chardisorderer.getrecommendedhang(chardisorderer.totalInerPlace) > 4 ? chardisorderer
				.getrecommendedhang(chardisorderer.totalInerPlace) : 4;// 设置行数
		// Rows are the larger of getrecommendedhang and 4, and columns are the ceiling of cells
		// over rows; more than 7 columns caps columns at 7 and recomputes rows. Example: 40 cells
		// with 4 recommended rows need 10 columns, so the grid becomes 7 columns by 6 rows.
		lie = chardisorderer.totalInerPlace / hang
				+ (((chardisorderer.totalInerPlace % hang) > 0) ? 1 : 0);
		if (lie > 7)// 如果lie>7
		{
			lie = 7;// 那么lie=7
			hang = chardisorderer.totalInerPlace / 7
					+ (((chardisorderer.totalInerPlace % 7) > 0) ? 1 : 0);
		}
		// hang * lie can exceed totalInerPlace (42 cells for 40 in the example), so
		// getdisorderchar is asked for indices past the poem length when filling cells.
		int numMatrix = hang * lie;// 乱序诗句格子数
		TableLayout tableLayout = (TableLayout) findViewById(R.id.tableLayout1);// 获取id

		// New rows are appended to the table; rows from earlier builds were only hidden by
		// releaseSetchars, so they stay in the layout as GONE children.
		tableRows = new TableRow[hang];// 创建行
		for (int q = 0; q < hang; q++) {
			tableRows[q] = new TableRow(this);
			tableLayout.addView(tableRows[q]);
		}
		// Stretchable columns spread the row's extra width across all lie columns.
		for (int i = 0; i < lie; i++)// 设置列等长
		{
			tableLayout.setColumnStretchable(i, true);
		}
		textviews = new TextView[lie * hang];// 创建控件以及布局
		LinearLayout[] linearLayouts = new LinearLayout[lie * hang];
		LinearLayout.LayoutParams textviewLayoutParamsFindOrder=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,1);
		textviewLayoutParamsFindOrder.setMargins(4, 4, 4, 4);
		for (int i = 0; i < hang; i++) {
			for (int j = 0; j < lie; j++) {
				textviews[i * lie + j] = new TextView(this);
				linearLayouts[i * lie + j] = new LinearLayout(this);
				tableRows[i].addView(linearLayouts[i * lie + j]);
				linearLayouts[i * lie + j].addView(textviews[i * lie + j],textviewLayoutParamsFindOrder);
				textviews[i * lie + j].setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
				textviews[i * lie + j].setGravity(Gravity.CENTER_HORIZONTAL);
				textviews[i * lie + j].setWidth(1);
				textviews[i * lie + j].setBackgroundResource(R.drawable.findorder_tian_bg_small);
			}
		}

		for (int i = 0; i < numMatrix; i++) {
			textviews[i].setText("" + chardisorderer.getdisorderchar(i));
			textviews[i].setTextColor(poetryColor);
		}
		// Resets the right grid to the normal color, clearing a selection from the previous
		// attempt, using that grid's current sizes.
		for (int i = 0; i < lieForOriginalPoetry * hangForOriginalPoetry; i++) {
			textviews0[i].setTextColor(poetryColor);
		}
	}

	/**
	 * Hides and drops the left grid using the current hang and lie; if the arrays are null or
	 * shorter, the exception is caught and printed, and the remaining views stay unreleased.
	 */
	private void releaseSetchars() {
		try {
			for (int i = 0; i < lie * hang; i++) {
				textviews[i].setVisibility(View.GONE);
				textviews[i] = null;
			}
			textviews = null;
			for (int i = 0; i < hang; i++) {
				tableRows[i].setVisibility(View.GONE);
				tableRows[i] = null;
			}
			tableRows = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// -------------------显示答案部分-----------------------------
	private void setchars0(String s) {
		// Spaces are stripped before sizing, so each cell holds one visible character. Rows follow
		// getrecommendedhang with a minimum of 4, and columns are capped at 8. Example: 56
		// characters with 4 rows would need 14 columns, so the grid becomes 8 columns by 7 rows.
		String tempOriginalPoetry = s.replaceAll(" ", "");
		int length = tempOriginalPoetry.length();
		hangForOriginalPoetry = chardisorderer.getrecommendedhang(length) > 4 ? chardisorderer
				.getrecommendedhang(length) : 4;
		lieForOriginalPoetry = length / hangForOriginalPoetry
				+ (((length % hangForOriginalPoetry) > 0) ? 1 : 0);
		if (lieForOriginalPoetry > 8)// 如果lie>8
		{
			lieForOriginalPoetry = 8;// 那么lie=8
			hangForOriginalPoetry = length / 8
					+ (((length % 8) > 0) ? 1 : 0);
		}
		TableLayout tableLayout0 = (TableLayout) findViewById(R.id.tableLayout0);// 获取id
		tableRows0 = new TableRow[hangForOriginalPoetry];// 创建行
		for (int index = 0; index < hangForOriginalPoetry; index++) {
			tableRows0[index] = new TableRow(this);
			tableLayout0.addView(tableRows0[index]);
		}

		for (int i = 0; i < lieForOriginalPoetry; i++)// 设置列等长
		{
			tableLayout0.setColumnStretchable(i, true);
		}
		textviews0 = new TextView[lieForOriginalPoetry * hangForOriginalPoetry];// 创建控件以及布局
		LinearLayout[] linearLayouts0 = new LinearLayout[lieForOriginalPoetry * hangForOriginalPoetry];

		LinearLayout.LayoutParams textviewLayoutParamsFindOrder0=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,1);
		textviewLayoutParamsFindOrder0.setMargins(0, 1, 0, 1);
		for (int i = 0; i < hangForOriginalPoetry; i++) {
			for (int j = 0; j < lieForOriginalPoetry; j++) {
				textviews0[i * lieForOriginalPoetry + j] = new TextView(this);
				linearLayouts0[i * lieForOriginalPoetry + j] = new LinearLayout(
						this);
				tableRows0[i].addView(linearLayouts0[i * lieForOriginalPoetry
						+ j]);
				linearLayouts0[i * lieForOriginalPoetry + j]
						.addView(textviews0[i * lieForOriginalPoetry + j],textviewLayoutParamsFindOrder0);
				textviews0[i * lieForOriginalPoetry + j].setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize0);
				textviews0[i * lieForOriginalPoetry + j].setGravity(Gravity.CENTER_HORIZONTAL);
				textviews0[i * lieForOriginalPoetry + j].setWidth(1);
			}
		}

		// 点击原诗中的字，填入缺失位置
		for (int index = 0; index < lieForOriginalPoetry * hangForOriginalPoetry; index++) {
			// Each cell's id is its index, so the listener recovers the cell from v.getId(); the
			// matching slot in the left grid comes from getmissworddisorderplace.
			textviews0[index].setId(index);
			textviews0[index].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					int viewId=v.getId();
					// Every tap speaks the character before the selection logic runs.
					touchEffect.baiduTTS_speak(textviews0[viewId].getText().toString());
					touchEffect.forClick();
					int getmissworddisorderplace=chardisorderer.getmissworddisorderplace();
					// Tapping the selected cell again clears the selection, the input and the
					// missing cell. Tapping another cell recolors every cell to normal, highlights
					// the tapped one and copies its character, so at most one cell stays selected.
					if (textviews0[viewId].getCurrentTextColor() == selectPoetryColor) {
						textviews0[viewId].setTextColor(poetryColor);
						input1.setText("");
						textviews[getmissworddisorderplace].setText("");
						textviews[getmissworddisorderplace]
								.setTextColor(poetryColor);
					} else {
						for (int index = 0; index < lieForOriginalPoetry
								* hangForOriginalPoetry; index++) {
							textviews0[index].setTextColor(poetryColor);
						}
						textviews0[viewId].setTextColor(selectPoetryColor);
						// Cells past the poem's end hold empty text, so choosing one leaves the
						// input empty and confirm only prompts.
						input1.setText("" + textviews0[viewId].getText());
						textviews[getmissworddisorderplace].setText(""
								+ textviews0[viewId].getText());
						textviews[getmissworddisorderplace]
								.setTextColor(selectPoetryColor);
					}
				}
			});
		}

		for (int index = 0; index < lieForOriginalPoetry * hangForOriginalPoetry; index++) {
			textviews0[index].setTextColor(poetryColor);
		}
		// Only the first length cells get text; the rest of the last row stays empty.
		for (int i = 0; i < tempOriginalPoetry.length(); i++) {
			textviews0[i].setText("" + tempOriginalPoetry.charAt(i));
		}
	}

	private void setClickableSetchars0(boolean b) {
		// Valid only after setchars0; setOnClickListener made the cells clickable, and this
		// toggles that without removing the listeners.
		for (int i = 0; i < textviews0.length; i++) {
			textviews0[i].setClickable(b);
		}
	}

	private void releaseSetchars0() {
		try {
			// Uses the current right-grid sizes, so it must run before setchars0 recomputes them;
			// clicks are disabled before the old cells are hidden.
			for (int i = 0; i < lieForOriginalPoetry * hangForOriginalPoetry; i++) {
				textviews0[i].setClickable(false);
				textviews0[i].setVisibility(View.GONE);
				textviews0[i] = null;
			}
			textviews0 = null;
			for (int i = 0; i < hangForOriginalPoetry; i++) {
				tableRows0[i].setVisibility(View.GONE);
				tableRows0[i] = null;
			}
			tableRows0 = null;

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showrightchars(TextView[] textviews0, int length,
			CharDisOrdererAndMissWord chardisorderer) {
		// Writes getoriginalchar for the first length cells of the given array and resets their
		// color.
		for (int i = 0; i < length; i++) {
			textviews0[i].setText("" + chardisorderer.getoriginalchar(i));
			textviews0[i].setTextColor(poetryColor);
		}
	}

	private String format(int sec) {
		// Pads to two digits: 5 gives "05", 12 stays "12", and values of 100 or more keep all
		// their digits.
		String strMin = String.valueOf(sec);
		if (strMin.length() == 1) {
			strMin = "0" + strMin;
		}
		return strMin;
	}
	private void setSharedPreferences(String fileName,String key,String value){
		// Mode 0 is private mode; commit writes synchronously and its boolean result is ignored.
		SharedPreferences sp = getSharedPreferences(fileName, 0);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, value);
		editor.commit();
	}
	public void getBaiduTtsSharedPreferences(){
		// Reads all seven speech settings from the BaiduTts file, using the DEFULT_ constants for
		// missing keys; values stay strings and onCreate validates the numeric ones.
		SharedPreferences baiduTtsSP = getSharedPreferences("BaiduTts", 0);
		SPEECH_MODEL_NAME = baiduTtsSP.getString("SPEECH_MODEL_NAME",DEFULT_SPEECH_MODEL_NAME);
		PARAM_VOLUME = baiduTtsSP.getString("PARAM_VOLUME",DEFULT_PARAM_VOLUME);
		PARAM_SPEED = baiduTtsSP.getString("PARAM_SPEED",DEFULT_PARAM_SPEED);
		PARAM_PITCH = baiduTtsSP.getString("PARAM_PITCH",DEFULT_PARAM_PITCH);
		VOICE_SWITCH = baiduTtsSP.getString("VOICE_SWITCH",DEFULT_VOICE_SWITCH);
		VOICE_SHOW_CONTROL = baiduTtsSP.getString("VOICE_SHOW_CONTROL",DEFULT_VOICE_SHOW_CONTROL);
		HIDE_SHOW_TEXT = baiduTtsSP.getString("HIDE_SHOW_TEXT",DEFULT_HIDE_SHOW_TEXT);	
	}
	public Activity getActivity(){
		// Lets anonymous listeners pass the Activity where this would refer to the listener
		// itself.
		return this;
	}
}
