/*
 * An Android activity for a matching puzzle with hang rows, each holding a left label (the digit
 * i) and a right label (the letter i + 'A'), while a PathTest view draws paths between them. The
 * player taps one label on each side, and the pair is right when pathTest.getConnectedPlace(left
 * row) equals the right row. onCreate builds the rows and listeners, and onWindowFocusChanged,
 * once layout has given the views sizes, creates PathTest, generates the first puzzle and shows
 * the start-up screen whose button starts the timer. A handler loop refreshes the elapsed time,
 * and solving every row records a result in DataSaver. The field selectNumberBefore holds the
 * pending tap between clicks.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

public class FindConnection extends Activity 
{
	//系统信息
	DataCheck dataCheck = new DataCheck();
	DataSaver dataSaver;
	TouchEffect touchEffect;
	/**
	 * Whole seconds last written to txtTime; the timer loop only rewrites the text when the count
	 * passes this value.
	 */
	private int recLen = 0;
	TimeCounter timeCounter;
	private TextView txtTime;
	
	int originalColor;//原本的颜色
	int selectColor;//点击之后的颜色
	int rightColor;
	int difficulty;//难度系数
	private String moduleName;
	
	private PathTest pathTest;
	int []scrollViewLocation = new int[2];//滚动区域相对于屏幕的位置
	int heightOftextViewsBegin;
	int heightOftextViewsEnd;
	//显示区域
	LinearLayout scrollView;
	int hang;
	int lie;
	private int screenWidth;
	private int screenHeight;
	/**
	 * Index into textViews of the label waiting for its partner, or -1 when nothing is selected.
	 */
	int selectNumberBefore = -1;//前一次选择的数字
	/**
	 * Row i's left label sits at 2*i and its right label at 2*i+1; the index is also the view ID.
	 */
	TextView textViews[];//绘图终点,偶数为左边，奇数为右边
	int wrongSelectTimes = 0;//错误选择次数
	
	private boolean loaded;//使pathTest初始化只执行一次
	/**
	 * Set by the first back press and cleared by runnableForExitOff 2000 ms later, so only a
	 * second press inside that window leaves.
	 */
	private boolean Exit = false;
	Handler handlerForExit = new Handler();
	Runnable runnableForExitOff = new Runnable()
	{
		@Override
		public void run()
		{
			Exit = false;
		}
	};
	Handler handler = new Handler();
	/**
	 * Re-posts itself before updating, so it runs every 100 ms until
	 * handler.removeCallbacks(runnable); a count of 75300 ms gives t = 75 and "01:15".
	 */
	Runnable runnable = new Runnable() 
	{
        @Override
        public void run() 
        {
        	handler.postDelayed(this, 100);
        	int t = (int) timeCounter.getNowCountTime() / 1000;
        	if(t > recLen)
        	{
        		recLen = t;
        		if(recLen < 60)
        			txtTime.setText("00:"+format(recLen));
        		else
        			txtTime.setText(format(recLen / 60) + ":" + format(recLen % 60));
        	}
        }
    };
    
    /**
     * Run by the start-up screen's button, so timing begins only once that screen is dismissed.
     */
    Runnable runnableForStartUpButton = new Runnable()
	{
		@Override
		public void run() 
		{
			timeCounter.startCount();
			handler.postDelayed(runnable, 100);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);//不显示标题
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.findconnection);
		//保持常亮,不会自动关屏
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		//获取dataSaver
		dataSaver = (DataSaver)getIntent().getExtras().getSerializable("dataSaver");
		timeCounter = new TimeCounter();
		moduleName = dataSaver.getModuleName();
		int textSize = dataSaver.gettextsize();
		
		int white = Color.argb(30, 250, 250, 250);//白色的透明背景
		int grayOriginal = Color.parseColor("#FFDB866F");
		TextView textView = (TextView)findViewById(R.id.textView);
		TextView textView3 = (TextView)findViewById(R.id.textView3);
		touchEffect = new TouchEffect(this, dataSaver, null);
		difficulty = dataSaver.getdifficulty();
		//初始化显示模块的布局
		loaded = false;
		txtTime = (TextView)findViewById(R.id.txtTime);//设置计时器
		//设置标题
		TextView linearLayoutHeaderMiddleText = (TextView)findViewById(R.id.linearLayoutHeaderMiddleText);
		linearLayoutHeaderMiddleText.setText(dataSaver.getNowTrainHeaderMiddleText(getActivity()));
		//从Resources取得颜色
		Resources r = getResources();
		originalColor = r.getColor(R.color.FindConnectionOriginalColor);
		selectColor = r.getColor(R.color.FindConnectionSelectColor);
		rightColor = r.getColor(R.color.FindConnectionRightColor);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels - 50;

		hang = dataSaver.gethang();
		lie = dataSaver.getlie();
		TextView []textViews0;
		// Two labels per row: left and right.
		textViews0 = new TextView[hang * 2];
		//将hang行的左右textView放进scrollView对应行
		LinearLayout scrollView = (LinearLayout)findViewById(R.id.linearLayout1);
		LinearLayout []lineLinearLayout = new LinearLayout[hang];
		//添加hang行LinearLayout
		for(int i=0;i<hang;++i)
		{
			lineLinearLayout[i] = new LinearLayout(this);
			scrollView.addView(lineLinearLayout[i]);
		}
		//把hang行左右button放入
		textViews = textViews0;
		// Weight 1 makes the left and right labels split each row's width equally.
		LinearLayout.LayoutParams layoutParamsForTextViews = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		for(int i=0;i<hang;++i)
		{
			//左button
			textViews[2 * i] = new TextView(this);
			lineLinearLayout[i].addView(textViews[2 * i], layoutParamsForTextViews);
			textViews[2 * i].setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			textViews[2 * i].setGravity(Gravity.LEFT);
			textViews[2 * i].setText(String.valueOf(i));
			textViews[2 * i].setTextColor(originalColor);
			// Negative vertical padding packs the rows closer together.
			textViews[2 * i].setPadding(0, -3, 0, -3);
			//右button
			textViews[2 * i + 1] = new TextView(this);
			lineLinearLayout[i].addView(textViews[2 * i + 1], layoutParamsForTextViews);
			textViews[2 * i + 1].setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			textViews[2 * i + 1].setGravity(Gravity.RIGHT);
			// Right labels are letters counted from 'A', so row 0 shows "A" and row 2 shows "C".
			textViews[2 * i + 1].setText(String.valueOf((char)(i + 'A')));
			textViews[2 * i + 1].setTextColor(originalColor);
			textViews[2 * i + 1].setPadding(0, -3, 0, -3);
		}

		Button bnNext = (Button)findViewById(R.id.bnNext);
		Button bnBack = (Button)findViewById(R.id.bnBack);
		Button bnNextModule = (Button)findViewById(R.id.bnNextModule);
		//设置点击监听
		for(int i = 0; i < hang * 2; i++)
		{
			// The ID equals the array index so the shared listener finds the tapped position from
			// v.getId(); this listener calls pathTest, which is only assigned in
			// onWindowFocusChanged.
			textViews[i].setId(i);
			textViews[i].setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v) 
				{
					int temp = v.getId();//temp:这次点击的位置
					pathTest.resetAllColor();
					
					// Taps on a label already showing rightColor are ignored; only left labels
					// keep rightColor after a match, since the right label is set back to
					// originalColor.
					if(textViews[temp].getCurrentTextColor() != rightColor)
					{
						if(temp == selectNumberBefore)//如果重复点击了一次，取消这次点击
						{
							touchEffect.forVibrate();
							textViews[temp].setTextColor(originalColor);
							selectNumberBefore = -1;
						}
						else if(selectNumberBefore > -1)//前一步有点击
						{
							int t1 = -1;
							int t2 = -1;
							//t1为左边的行号，t2为右边的行号
							if(selectNumberBefore % 2 == 0)
								t1 = selectNumberBefore / 2;
							else
								t2 = selectNumberBefore / 2;
							if(temp % 2 == 0)
								t1 = temp / 2;
							else
								t2 = temp / 2;
							// Both are set only when the two taps are on different sides; two taps
							// on one side leave one at -1 and fall to the reselection branch.
							if(t1 > -1 && t2 > -1)//t1，t2各选择了一个
							{
								//如果所选两数在连通数组中相连
								if(pathTest.getConnectedPlace(t1) == t2)
								{
									textViews[2 * t1].setTextColor(rightColor);
									textViews[2 * t2 + 1].setTextColor(originalColor);
									pathTest.setColorAtPath(rightColor, t1);
									//若点完此次，全部正确
									boolean allCorrect = true;
									// The puzzle is solved when every left label carries
									// rightColor.
									for(int i= 0;i<hang;++i)
									{
										if(textViews[i * 2].getCurrentTextColor() != rightColor)
										{
											allCorrect = false;
											break;
										}
									}
									//完成题目
									if(allCorrect)
									{
										//记录做对一题
										dataSaver.addnowRightAnswerTimes();
										// Slot 1 is the elapsed count divided by 10 (12340 becomes
										// "1234") and slot 4 the wrong pairings; slots 2 and 3 are
										// always "1".
										String result[] = new String[5];
										result[0] = "";
										//result[1]:用时
										result[1] = String.valueOf((int)(timeCounter.getNowCountTime() / 10));
										result[2] = "1";
										result[3] = "1";
										//result[4] = 错误次数
										result[4] = String.valueOf(wrongSelectTimes);
										dataSaver.recordUserModuleResult(FindConnection.this, result);
										// When the module is passed, the next-puzzle button is
										// hidden and the next-module button appears only for the
										// ninety-day entrance; otherwise the next-puzzle button is
										// shown. Both branches stop the timer and its loop.
										if(dataSaver.passModuleOrNot())
										{
											bnNext.setVisibility(View.GONE);
											if(dataSaver.getcomeFromEntranceNinetyDays())
												bnNextModule.setVisibility(View.VISIBLE);
											timeCounter.stopCount();
											handler.removeCallbacks(runnable);
											touchEffect.forPassModule();
											Toast toast = Toast.makeText(getActivity(), "过关啦~", Toast.LENGTH_SHORT);
											toast.setGravity(Gravity.CENTER, 0, 0);
											toast.show();
										}
										else 
										{
											touchEffect.forSuccess();
											//如果是从三个月入口进来的
											if(dataSaver.getcomeFromEntranceNinetyDays())
											{
												//计算还需要做对几次
												int timesNeed = dataSaver.getRemainRightAnswerTimes();
												Toast toast = Toast.makeText(getActivity(), "答案正确，再做对" + timesNeed + "次就过关啦", Toast.LENGTH_SHORT);
												toast.setGravity(Gravity.CENTER, 0, 0);
												toast.show();
											}
											bnNext.setVisibility(View.VISIBLE);
											timeCounter.stopCount();
											handler.removeCallbacks(runnable);
										}
										selectNumberBefore = -1;//开启新的点击选择
									}
									else
									{
										touchEffect.forRight();
										textViews[2 * t1].setTextColor(rightColor);
										textViews[2 * t2 + 1].setTextColor(originalColor);
										Toast toast = Toast.makeText(FindConnection.this, "选择正确", Toast.LENGTH_SHORT);
										toast.setGravity(Gravity.TOP, 0, 0);
										toast.show();
										selectNumberBefore = -1;
									}
								}
								else
								{
									// A wrong pair counts toward the recorded result and clears
									// both selections.
									touchEffect.forWrong();
									wrongSelectTimes++;
									
									textViews[temp].setTextColor(originalColor);
									textViews[selectNumberBefore].setTextColor(originalColor);
									
									Toast toast = Toast.makeText(FindConnection.this, "选择错误", Toast.LENGTH_SHORT);
									toast.setGravity(Gravity.TOP, 0, 0);
									toast.show();
									selectNumberBefore = -1;
								}
							}
							else//若点击的为同一边
							{
								// Tapping another label on the same side moves the selection to
								// it.
								touchEffect.forVibrate();
								textViews[selectNumberBefore].setTextColor(originalColor);
								textViews[temp].setTextColor(selectColor);
								selectNumberBefore = temp;
							}
						}
						else//前一步没点击
						{
							touchEffect.forVibrate();
							textViews[temp].setTextColor(selectColor);
							selectNumberBefore = temp;
						}
						
					}
				}

			});
		}
		
		//点击下一题
		bnNext.setOnClickListener
		(
				new View.OnClickListener()
				{
					@Override
					public void onClick(View v) 
					{
						touchEffect.forClick();
						// Builds a new puzzle from the same geometry as the first; it relies on
						// the scrollView field that onWindowFocusChanged assigns.
						pathTest.newPath(hang, lie, 35, heightOftextViewsBegin, FindConnection.this.scrollView.getWidth() - 13, heightOftextViewsEnd, difficulty);
						pathTest.resetAllColor();
						//重绘
						pathTest.invalidate();
						
						bnNext.setVisibility(View.INVISIBLE);
						timeCounter.stopCount();
						handler.removeCallbacks(runnable);
						//计时器置零
						recLen = 0;
						//开启计时器
						timeCounter.startCount();
						handler.postDelayed(runnable, 100);

						// Clears every label's colour and the wrong-pairing count for the new
						// puzzle.
						for(int i = 0; i < hang * 2; i++)
						{
							textViews[i].setTextColor(originalColor);
						}
						wrongSelectTimes = 0;
					}
				}
		);
		
		//点击返回主页
		bnBack.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v) 
			{
				touchEffect.forClick();
				// Returns to HomePage, handing over the same DataSaver so progress carries along.
				Intent intent=new Intent();
				intent.setClass(FindConnection.this, HomePage.class);
				Bundle bundle=new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
			}
		});
		
		//进入下一个模块
		bnNextModule.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				touchEffect.forClick();
				Intent intent=new Intent();
				// The next activity class comes from DataSaver, based on the current module index.
				intent.setClass(FindConnection.this, dataSaver.turnToNewClass(getActivity(), dataSaver.getnowmoduleIndex()));
				Bundle bundle=new Bundle();
				bundle.putSerializable("dataSaver",dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
			}
		});

		textView.setOnClickListener(readTextViewTextListener);
		textView3.setOnClickListener(readTextViewTextListener);
	}

	/**
	 * Reads a tapped text label aloud, stopping any speech already playing first.
	 */
	View.OnClickListener readTextViewTextListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			if(v instanceof TextView)
			{
				touchEffect.forClick();
				TextView textView = (TextView)v;
				touchEffect.baiduTTS_stop();
				String str = textView.getText().toString();
				touchEffect.baiduTTS_speak(str);
			}
		}
	};
	
	//连按两次返回键回到主页
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Only the first event of a back press counts, not key repeats.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) 
		{
			if(Exit)
			{
				Intent intent=new Intent();
				intent.setClass(FindConnection.this, HomePage.class);
				Bundle bundle=new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
				return true;
			}
			handlerForExit.postDelayed(runnableForExitOff, 2000);
			Exit = true;
			Toast toast = Toast.makeText(getActivity(), "再按一次返回主页", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			// Replacing the key code keeps super.onKeyDown from treating the first press as a back
			// action, so the activity stays open.
			keyCode = -1;
		} 
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Stops the timer loop and releases TouchEffect so nothing runs after the activity is
		// gone.
		handler.removeCallbacks(runnable);
		touchEffect.release();
		timeCounter.stopCount();
	}
	
	@Override
    public void onResume() 
    {
        super.onResume();
        // Reports the resume and pause events to the analytics library.
        MobclickAgent.onResume(getActivity());
    }
	
	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(getActivity());
	}
	
	/**
	 * Writes the shuffled characters from temword onto the first num labels and resets their
	 * colours; num must not exceed the array length.
	 */
	private void setchars(TextView texts[],int num,CharDisOrdererAndMissWord temword)
	{
		//在textView上添加字符（乱序）
		for(int i=0;i<num;++i)
		{
			texts[i].setText(temword.getdisorderchar(i)+"");
			texts[i].setTextColor(originalColor);
			texts[i].setBackgroundColor(Color.argb(50, 200, 200, 200));
		}
	}
	
	/**
	 * Same as setchars but writes the characters in their original order.
	 */
	private void showrightchars(TextView texts[],int num,CharDisOrdererAndMissWord temword)
	{
		//在textView上添加字符（原顺序）
		for(int i=0;i<num;++i)
		{
			texts[i].setText(temword.getoriginalchar(i)+"");
			texts[i].setTextColor(originalColor);
			texts[i].setBackgroundColor(Color.argb(50, 200, 200, 200));
		}
	}
	
	/**
	 * Left-pads with zeros to two digits: 7 becomes "07", while 125 stays "125".
	 */
	private String format(int number)
	{
		String strValue = String.valueOf(number);
		while(strValue.length()<2)
			strValue = "0" + strValue;
		return strValue;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) 
	{
		super.onWindowFocusChanged(hasFocus);
		// Focus can change many times, so loaded limits setup to the first call, when views
		// already have screen positions and sizes.
		if(!loaded)
		{
			pathTest = new PathTest(this);
			FrameLayout frameLayout = (FrameLayout)findViewById(R.id.frameLayout1);
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, 1);
			frameLayout.addView(pathTest, layoutParams);
			pathTest.bringToFront();
			pathTest.invalidate();
			//初始化数据
			scrollView = (LinearLayout)findViewById(R.id.linearLayout1);
			int []location = new int[2];
			//获取滚动区域相对于屏幕的位置
			scrollView.getLocationOnScreen(scrollViewLocation);
			//第一个字相对于滚动区域的Y坐标
			textViews[0].getLocationOnScreen(location);
			// Y of the first row's centre relative to the label container: a label at screen y 300
			// in a container at 200 with height 40 gives 120. The last label's height stands in
			// for all rows, which share one text size.
			heightOftextViewsBegin = location[1] - scrollViewLocation[1] + textViews[hang * 2 - 1].getHeight() / 2;
			//末尾
			textViews[hang * 2 - 1].getLocationOnScreen(location);
			heightOftextViewsEnd = location[1] - scrollViewLocation[1] + textViews[hang * 2 - 1].getHeight() / 2;
			
			pathTest.newPath(hang, lie, 35, heightOftextViewsBegin, scrollView.getWidth() - 13, heightOftextViewsEnd, difficulty);
			
			pathTest.setMinimumWidth(screenWidth);
			// Keeps the drawing surface tall enough to cover the last row.
			pathTest.setMinimumHeight(heightOftextViewsEnd + 4);
			loaded = true;//使之只执行一次
			//显示启动界面
			new StartUpInterface(this, this, dataSaver).newstartUpInterface(moduleName, runnableForStartUpButton);
		}
	}
	
	/**
	 * Lets anonymous listeners and runnables reach the activity as a context.
	 */
	public Activity getActivity()
	{
		return this;
	}
}
