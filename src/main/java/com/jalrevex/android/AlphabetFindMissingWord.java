/*
 * Runs a timed exercise in which a grid of letters is shown and the user types the one letter that
 * is missing. onCreate reads the shared DataSaver from the launching intent, builds a hang-by-lie
 * table of TextViews and fills it from a CharDisOrdererAndMissWord instance. The Next, Confirm and
 * ReTry buttons then cycle between a new puzzle, an answer check and a repeat. A Handler polls
 * TimeCounter every 100 ms to show elapsed time in txtTime, and each checked answer stops that
 * loop and records a result in DataSaver. Each of the three ways out of this screen passes the
 * same DataSaver on as a serializable extra.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

public class AlphabetFindMissingWord extends Activity {
	private String moduleName;
	private TextView txtTime;
	private int nowNumbers;
	int originalColor;
	String textQuestion1, textAnswer1;
	/**
	 * Last whole second written to txtTime; the display loop only rewrites the text when the
	 * counter passes it, so it must be reset to 0 whenever the counter restarts, or a new round
	 * would show nothing until it exceeded the old count.
	 */
	private int recLen = 0;
	/**
	 * Set by a first back press and cleared 2 s later by runnableForExitOff; a second back press
	 * while it is still true goes to HomePage.
	 */
	private boolean Exit = false;
	
	DataSaver dataSaver;
	TimeCounter timeCounter;
	TouchEffect touchEffect;
	
	Handler handlerForExit = new Handler();
	Runnable runnableForExitOff = new Runnable() {
		public void run() {
			Exit = false;
		}
	};
	
	Handler handler = new Handler();
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// Reposting first keeps the loop alive every 100 ms until removeCallbacks; e.g. 125 s
			// gives "02:05", and 7 s takes the under-60 branch and gives "00:07".
			handler.postDelayed(this, 100);
			int myTime = (int) timeCounter.getNowCountTime() / 1000;
			if (myTime > recLen) {
				recLen = myTime;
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
	 * Handed to StartUpInterface at the end of onCreate, so neither the counter nor the display
	 * loop starts until this runs.
	 */
	Runnable runnableForStartUpButton = new Runnable(){
		public void run(){
			timeCounter.startCount();
			handler.postDelayed(runnable, 100);
		}
	};//启动时点击
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 优化控件，防止卡顿
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.alphabetfindmissingword);
		// 禁止锁屏
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		Intent intent = getIntent();
		Bundle myBundle = intent.getExtras();
		// The launching intent must carry the DataSaver under the key "dataSaver"; every screen
		// left from here puts it back under that same key.
		dataSaver = (DataSaver) myBundle.getSerializable("dataSaver");
		timeCounter = new TimeCounter();

		moduleName=dataSaver.getModuleName();
		final int gettextsize=dataSaver.gettextsize();//用户设置的字体大小
		final TextView textView1 = (TextView) findViewById(R.id.textView);
		final TextView textView2 = (TextView) findViewById(R.id.textView3);
		final EditText editText1 = (EditText) findViewById(R.id.editText);
		touchEffect=new TouchEffect(this, dataSaver, null);
		Resources resource = getResources();
		originalColor = resource.getColor(R.color.findCharOriginalColor);
		int normalColor = resource
				.getColor(R.color.findCharBackGroundColorNormal);
		txtTime = (TextView) findViewById(R.id.txtTime);		
		nowNumbers = dataSaver.getnumbers();//取得用户在设置页面设定的标准视幅
		// 初始表头，传入导航条文字
		((TextView) findViewById(R.id.linearLayoutHeaderMiddleText))
				.setText(dataSaver.getNowTrainHeaderMiddleText(getActivity()));
		final CharDisOrdererAndMissWord  chardisorderer = new CharDisOrdererAndMissWord(true, false,
							!dataSaver.getnumberOrAlphabet(), dataSaver.getdownCaseCharOrUpCaseChar(), nowNumbers);
		//参数依次为（是否打乱顺序，缺失首字母，缺失数字或字母，缺失大写字符还是小写, 一共多少个字符）。
		chardisorderer.LoadContext();		
		final int hang=dataSaver.gethang();//行数
		final int lie=dataSaver.getlie();//列数
		// setchars reads this many characters, indexes 0 to numbers-1, so the count comes from the
		// grid size rather than from nowNumbers.
		int numbers = lie * hang;

		TableLayout tLayout = (TableLayout) findViewById(R.id.tableLayout1);
		TableRow[] tableRow = new TableRow[hang];
		for (int i = 0; i < hang; i++) {
			tableRow[i] = new TableRow(this);
			tLayout.addView(tableRow[i]);
		}
		for(int i=0;i<lie;i++){
			tLayout.setColumnStretchable( i, true);
		}
		final TextView[] chars = new TextView[numbers];
		LinearLayout[] tdtextview = new LinearLayout[numbers];
		LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		layoutparams.setMargins(4, 4, 4, 4);
		//注：此处视幅数等于行数乘以列数
		for (int i = 0; i < hang; i++)
			for (int j = 0; j < lie; j++) {
				// Cells are numbered row by row: with lie = 5, row 2, column 3 is 5*2+3 = 13.
				final int xjp = lie * i + j;
				chars[xjp] = new TextView(this);
				tdtextview[xjp] = new LinearLayout(this);
				tableRow[i].addView(tdtextview[xjp]);
				tdtextview[xjp].addView(chars[xjp], layoutparams);
				chars[xjp].setTextSize(TypedValue.COMPLEX_UNIT_DIP,gettextsize);
				// A gravity of 1 is Gravity.CENTER_HORIZONTAL.
				chars[xjp].setGravity(1);
				chars[xjp].setWidth(1);
				chars[xjp].setBackgroundColor(normalColor);
			}
		
		//创建按钮组件
		final Button bnNext = (Button) findViewById(R.id.bnNext);
		final Button bnConfirm = (Button) findViewById(R.id.bnConfirm);
		final Button bnReTry = (Button) findViewById(R.id.bnReTry);
		final Button bnBack = (Button) findViewById(R.id.bnBack);//菜单按钮
		final Button bnNextModule = (Button) findViewById(R.id.bnNextModule);//下一关按钮

		bnNext.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				touchEffect.forClick();
				// 随机生成乱序数
				chardisorderer.nextpoetry();
				editText1.setText("");
				setchars(chars, hang * lie, chardisorderer);
				textView2.setText("  下面A到Z的字母当中少了一个，请找出那个缺少的字母");
				bnNext.setVisibility(View.GONE);
				bnConfirm.setVisibility(View.VISIBLE);
				bnReTry.setVisibility(View.GONE);
				// 计时初始
				timeCounter.stopCount();
				handler.removeCallbacks(runnable);
				recLen = 0;
				timeCounter.startCount();
				handler.postDelayed(runnable, 100);
			}
		});
		
		OnClickListener onClickListenerForConfirm = new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// getCurrentFocus can return null, which throws here; the exception is only logged
				// and the answer check still runs.
				try {// 尝试关闭键盘
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus()
							.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				} catch (Exception e) {
					System.out.println("DataCheck错误：数据转换错误"
							+ e.getMessage());
					e.printStackTrace();
				}
				String myAnswer=editText1.getText().toString();
				// Exact string match: case counts and spaces are not trimmed, so if the missing
				// letter is K, typing "k" goes to the wrong-answer branch.
				if (myAnswer.equals(String.valueOf(chardisorderer.getmissword()))) {
					//统计用户动作
					dataSaver.addnowRightAnswerTimes();
					//统计用户成绩
					dataSaver.recordUserModuleResult(AlphabetFindMissingWord.this, new String[] {"", (int) (timeCounter.getNowCountTime()/10)+"", "1", "1"});
					//判断是否该过关了
					if(dataSaver.passModuleOrNot()){//过关
						textAnswer1 = "答案正确，模块已完成";
						bnNext.setVisibility(View.GONE);
						bnConfirm.setVisibility(View.GONE);
						bnReTry.setVisibility(View.GONE);
						//判断是否从入学测试过来
						if(dataSaver.getcomeFromEntranceNinetyDays()){//若是
							// Shown only to users who came from the entrance test; others are left
							// with no action button except Back.
							bnNextModule.setVisibility(View.VISIBLE);//显示下一关按钮
						}
						timeCounter.stopCount();// 停止计时
						handler.removeCallbacks(runnable);
						touchEffect.forPassModule();//过关的动画效果&声音
						textView2.setText(textAnswer1);
						Toast toast = Toast.makeText(getActivity(), "过关啦~", Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}else{//不过关
						textAnswer1 = "答案正确";
						bnNext.setVisibility(View.VISIBLE);
						bnConfirm.setVisibility(View.GONE);
						bnReTry.setVisibility(View.GONE);
						if(dataSaver.getcomeFromEntranceNinetyDays()){
							int i = dataSaver.getRemainRightAnswerTimes();
							Toast toast = Toast.makeText(getActivity(), "答案正确，再做对"+i+"次就过关啦", Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						}
						timeCounter.stopCount();// 停止计时
						handler.removeCallbacks(runnable);
						touchEffect.forSuccess();
						textView2.setText(textAnswer1);
					}
				} else if (myAnswer.equals("")) {
					Toast toast = Toast.makeText(
							getActivity(), "请在输入框内输入缺失的字母。",
							Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else {
					textAnswer1 = "答案错误,正确答案为："
							+ chardisorderer.getmissword();
					//统计用户成绩
					dataSaver.recordUserModuleResult(AlphabetFindMissingWord.this, new String[] {"", (int) (timeCounter.getNowCountTime()/10)+"", "0", "1"});
					// After a wrong answer only ReTry is offered.
					bnNext.setVisibility(View.GONE);
					bnConfirm.setVisibility(View.GONE);
					bnReTry.setVisibility(View.VISIBLE);
					timeCounter.stopCount();// 停止计时
					handler.removeCallbacks(runnable);
					touchEffect.forWrong();
					textView2.setText(textAnswer1);
				}
			}
		};
		bnConfirm.setOnClickListener(onClickListenerForConfirm);

		bnReTry.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				touchEffect.forClick();
				// ReTry calls poetryreset where Next calls nextpoetry, then redraws the grid and
				// restarts timing the same way.
				chardisorderer.poetryreset();

				setchars(chars, hang * lie,chardisorderer);
				textView2.setText("  下面A到Z的字母当中少了一个，请找出那个缺少的字母");
				editText1.setText("");
				// 计时初始
				timeCounter.stopCount();
				handler.removeCallbacks(runnable);
				recLen = 0;
				timeCounter.startCount();
				handler.postDelayed(runnable, 100);

				bnNext.setVisibility(View.GONE);
				bnConfirm.setVisibility(View.VISIBLE);
				bnReTry.setVisibility(View.GONE);
			}
		});

		//设置返回首页的实现
		bnBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				touchEffect.forClick();
				Intent intent = new Intent();
				intent.setClass(AlphabetFindMissingWord.this, HomePage.class);			
				Bundle myBundle = new Bundle();
				myBundle.putSerializable("dataSaver", dataSaver);//内存数据
				intent.putExtras(myBundle);
				startActivity(intent);
				finish();
			}
		});
		
		bnNextModule.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				touchEffect.forClick();
				Intent intent = new Intent();
				// turnToNewClass is given the current module index and returns the activity class
				// to open next.
				intent.setClass(AlphabetFindMissingWord.this, dataSaver.turnToNewClass(getActivity(), dataSaver.getnowmoduleIndex()));			
				Bundle myBundle = new Bundle();
				myBundle.putSerializable("dataSaver", dataSaver);//内存数据
				intent.putExtras(myBundle);
				startActivity(intent);
				finish();
			}
		});
		
		setchars(chars, numbers, chardisorderer);
		textView2.setText("  下面A到Z的字母当中少了一个，请找出那个缺少的字母");
		//为文字添加语音读出
		textView1.setOnClickListener(readTextViewTextListener);
		textView2.setOnClickListener(readTextViewTextListener);
		
		// Timing starts only when the start-up screen runs runnableForStartUpButton.
		new StartUpInterface(this, this, dataSaver).newstartUpInterface(moduleName, runnableForStartUpButton);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A held back key repeats with a count above 0, so only the first press event is handled
		// here.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {// 按返回键
			if(Exit == true){
				Intent intent = new Intent();
				intent.setClass(AlphabetFindMissingWord.this, HomePage.class);			
				Bundle myBundle = new Bundle();
				myBundle.putSerializable("dataSaver", dataSaver);//内存数据
				intent.putExtras(myBundle);
				startActivity(intent);
				finish();
				return true;
			}else{
				// Each first press posts its own 2 s reset; earlier pending resets are not
				// removed.
				handlerForExit.postDelayed(runnableForExitOff, 2000);
				Exit = true;
				Toast toast = Toast.makeText(getActivity(), "再按一次返回主页", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				// Replacing the key code means the superclass does not see a back press, so the
				// activity stays open.
				keyCode = -1;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the 100 ms loop so the handler stops touching txtTime once the activity is
		// destroyed.
		handler.removeCallbacks(runnable);
		touchEffect.release();//释放引用，调用系统的垃圾扫描机制
		timeCounter.stopCount();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPause so the analytics library can measure time on this screen.
		MobclickAgent.onResume(getActivity());// 统计时长
		
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());// 统计时长				
	}

	/**
	 * Writes the characters at positions 0 to numbers-1 into the first numbers cells and restores
	 * the text colour; tv must hold at least numbers views.
	 */
	private void setchars(TextView[] tv, int numbers, CharDisOrdererAndMissWord chardisorder) {
		for (int i = 0; i < numbers; i++) {
			tv[i].setText("" + chardisorder.getdisorderchar(i));
			tv[i].setTextColor(originalColor);
		}
	}

	/**
	 * Same loop as setchars, but uses getoriginalchar for each position in place of the shuffled
	 * one.
	 */
	private void showrightchars(TextView[] tv, int numbers, CharDisOrdererAndMissWord chardisorder) {
		for (int i = 0; i < numbers; i++) {
			tv[i].setText("" + chardisorder.getoriginalchar(i));
			tv[i].setTextColor(originalColor);
		}
	}

	/**
	 * Pads to two digits: 7 becomes "07" and 45 stays "45"; three-digit values such as 125 are
	 * returned unchanged.
	 */
	private String format(int i) {
		String s = i + "";
		if (s.length() == 1) {
			s = "0" + s;
		}
		return s;
	}
	
	
	/**
	 * Reads the tapped text aloud; stopping speech first means a new tap replaces whatever is
	 * still being spoken rather than waiting behind it.
	 */
	View.OnClickListener readTextViewTextListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (v instanceof TextView) {
				touchEffect.forClick();
				TextView cv = (TextView) v;
				touchEffect.baiduTTS_stop();// 先停再读是避免出现queue属性没有用处
				String readString = cv.getText().toString();
				touchEffect.baiduTTS_speak(readString);
			}
		}
	};
	
	/**
	 * Inside the anonymous listeners, this refers to the listener, so Toast and analytics calls
	 * use this method to reach the activity.
	 */
	public Activity getActivity(){

		return this;

	}//为toast提供的context
}
