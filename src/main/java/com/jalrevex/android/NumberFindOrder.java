/*
 * Runs a timed grid game: cells are filled in scrambled order from a CharDisOrdererAndMissWord,
 * and the player must tap them in their original order. Each tap is checked against the orderer's
 * position. A right tap advances the position and marks the cell. A wrong tap shows a hint and
 * counts an error. A Handler posts a runnable that refreshes the clock. The clock starts only when
 * the start-up screen's runnable fires, and it restarts on each Next press. When the last place is
 * reached, the clock stops, the result is recorded, a ranking dialog opens and the pass check
 * picks the next button. Leaving with the back key needs two presses within two seconds.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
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
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

public class NumberFindOrder extends Activity
{
	/**
	 * Counts wrong taps in the current round; it is reset by the Next button and sent with the
	 * recorded result.
	 */
	int wrongSelectTimes = 0;
	TimeCounter timeCounter;
	private String moduleName;
	
	DataSaver dataSaver;
	TouchEffect touchEffect;
	RankingManager rankingManager;
	
	/**
	 * Set by the first back press, and cleared two seconds later by runnableForExitOff, so only a
	 * second press inside that window leaves the screen.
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
	
	public Activity getActivity()
	{
		return this;
	}
	
	//////////////////////////// for the time count /////////////////
	private TextView txtTime;
	private int recLen = 0;     //  计时器
	Handler handler = new Handler();
	Runnable runnable = new Runnable() { 
		@Override
		public void run() {
			// Reposts itself before drawing, so the clock keeps ticking every 40 ms until
			// removeCallbacks is called.
			handler.postDelayed(this, 40);
			
			int nowTime = (int)(timeCounter.getNowCountTime()/10);
			
			// Example: nowTime 1234 shows "12.34", 12345 shows "123.4" and 123456 shows "1234";
			// from 1000000 upward the text is left unchanged.
			if (nowTime<100)
				txtTime.setText("00."+format(nowTime));
			else if (nowTime<10000)
				txtTime.setText(format(nowTime/100)+"."+format(nowTime%100));
			else if (nowTime<100000)
				txtTime.setText((nowTime/100)+"."+(nowTime%100/10));
			else if (nowTime<1000000)
				txtTime.setText(String.valueOf(nowTime/100));
			
		}
	};
	/////////////////////////////////// end ////////////////////////
	
	private String format(int i)
	{
		// Pads to at least two digits, e.g. 7 becomes "07"; values of 100 or more come back
		// unpadded.
		if (i<10)
			return "0"+i;
		else
			return String.valueOf(i);
	}
	
	int originalColor;
	int selectColor;
	
	public void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(null);
		
		setContentView(R.layout.numberfindorder);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		Bundle bundle = getIntent().getExtras();
		// The launching intent must carry the DataSaver under "dataSaver"; getExtras() returns
		// null without extras, and this line would then throw.
		dataSaver = (DataSaver)bundle.getSerializable("dataSaver"); 
		
		timeCounter = new TimeCounter();
		moduleName = dataSaver.getModuleName();
		
		int hang = dataSaver.gethang();   //得到大小
		int lie = dataSaver.getlie();
		int sizeTimes = dataSaver.gettextsize();
		
		int colorbg = Color.argb(30, 250, 250, 250); 
		int selectcolor = Color.parseColor("#FFDB866F");
		
		originalColor = colorbg;
		selectColor = selectcolor;
		
		final TextView textView =  (TextView) findViewById(R.id.textView);
		
		final TextView textView33 = (TextView) findViewById(R.id.textView3);
		
		Button btnNext = (Button) findViewById(R.id.bnNext);
		Button btnMainMenu = (Button) findViewById(R.id.bnBack);
		
		final Button btnNextModule = (Button) findViewById(R.id.bnNextModule);
		
		touchEffect = new TouchEffect(this, dataSaver, null);
		
		TextView mainTitleTextView = (TextView)findViewById(R.id.linearLayoutHeaderMiddleText);
		mainTitleTextView.setText(dataSaver.getNowTrainHeaderMiddleText(getActivity()));
		
		
		
		txtTime = (TextView)findViewById(R.id.txtTime);
		
		rankingManager = new RankingManager(getActivity(), dataSaver, touchEffect);
		
		Resources resources = getResources();
		
		// These resource colors are what setchars, showrightchars and the tap handler use for
		// plain and selected text.
		originalColor  = resources.getColor(R.color.NumberFindOrderOriginalColor);
		selectColor    = resources.getColor(R.color.NumberFindOrderSelectColor);
		
		
		
		final CharDisOrdererAndMissWord chardisorderer;
		
		chardisorderer = new CharDisOrdererAndMissWord(false,true,hang,lie);
		// Loaded before setchars fills the grid near the end of onCreate.
		chardisorderer.LoadContext();
		
		
		final int rows = dataSaver.gethang();
		final int columns = dataSaver.getlie();
		
		final TableLayout tl = (TableLayout) findViewById(R.id.tableLayout1);
		
		// Rows are added to the table first, so each cell below can be appended to its row.
		TableRow[] tr = new TableRow[rows];
		for (int j = 0; j < rows; j++) {
			// 创建TableRow
			tr[j] = new TableRow(this);
			tl.addView(tr[j]); //// 添加到 TableLayout
		}			

		int i, j, k;
		// Every column stretches, so the cells share the row width evenly.
		for (i = 0; i < columns; i++)
			// 设置columnId字段列宽度的拉伸比例
			tl.setColumnStretchable(i, true);

		final TextView[] tv = new TextView[rows * columns];
		final LinearLayout[] linearlayout = new LinearLayout[rows * columns];

		
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				1.0f);
		layoutParams.setMargins(4, 4, 4, 4);
		
		for (j = 0; j < rows; j++) {
			for (k = 0; k < columns; k++) {
				// Row-major index: with 3 columns, row 1 column 2 maps to 5; the same index is the
				// view id and the orderer's cell index.
				i = j * columns + k;
				tv[i] = new TextView(this); /// 文字
				linearlayout[i] = new LinearLayout(this);
				tr[j].addView(linearlayout[i]); /// 添加到 TableRow

				linearlayout[i].addView(tv[i], layoutParams);

				tv[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeTimes);
				tv[i].setGravity(Gravity.CENTER_HORIZONTAL);
				// A one-pixel requested width keeps text length from driving column width, leaving
				// the stretchable columns to size the cells.
				tv[i].setWidth(1);
				
				tv[i].setBackgroundResource(R.drawable.numberfindorder_tablelayout_textview_bg);
				
			}
		}
		
		////////////////////点击方块事件处理/////////////////////////////
		final int thelaststeps = rows*columns;
		
		
		for (int mIndex = 0; mIndex < thelaststeps; mIndex++) {
			// The id is read back in onClick as the cell index into tv and idHadChoosen.
			tv[mIndex].setId(mIndex);
			tv[mIndex].setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					int id = v.getId();
					

							// A tap is rejected if the cell was already chosen or its character
							// differs from the original character at nowplace + 1, the next one
							// expected.
							if (chardisorderer.idHadChoosen[id] == true || chardisorderer.getdisorderchar(id).equals(
									chardisorderer.getoriginalchar(chardisorderer.getnowplace() + 1)) == false) {
								// 提示下一个字是什么
								
								if (!chardisorderer.lastPlace)
								{
									Toast toast = Toast.makeText(NumberFindOrder.this, "提示：下一个字是\"" + 
											chardisorderer.getoriginalchar(chardisorderer.getnowplace()+1) + "\"", Toast.LENGTH_SHORT);
									toast.setGravity(Gravity.TOP, 0, 0);
									toast.show();
									
									touchEffect.forWrong();
									
									wrongSelectTimes ++;
								}
								else if (chardisorderer.lastPlace)
								{
									// Reached only if lastPlace is already set: the original order
									// is revealed, the clock is stopped and the grid is disabled.
									touchEffect.forSuccess();
									
									showrightchars(tv,rows*columns,chardisorderer);
									btnNext.setVisibility(View.VISIBLE);
									
									timeCounter.stopCount();
									handler.removeCallbacks(runnable);
									
									for (int mIndex=0;mIndex<rows*columns; mIndex++)
										tv[mIndex].setEnabled(false);
								}

								// Skips the selection steps below, so a rejected tap never moves
								// the position.
								return;
							}

							// preId stays above -1 once a cell has been chosen; resetting it keeps
							// only the latest correct cell in the select color.
							if (chardisorderer.preId > -1)
								tv[chardisorderer.preId]
										.setTextColor(originalColor);
							
							tv[id].setTextColor(selectColor);
							chardisorderer.idHadChoosen[id] = true;
							// Advances the expected position; lastPlace, checked just below,
							// reports whether that was the final cell.
							chardisorderer.nextchar();

							chardisorderer.preId = id;

							if (!chardisorderer.lastPlace)
							{
								touchEffect.forRight();
							}
							

							if (chardisorderer.lastPlace)
							{
								/////////////////////////////////////// 存储数据！！ //////////////////////////////////////////
								dataSaver.addnowRightAnswerTimes();
								
								// Same scaling as the ticking runnable, so the recorded and
								// displayed times agree.
								int nowTime = (int)(timeCounter.getNowCountTime()/10);
								// Any user ID other than 999999999 goes through the ranking query
								// and dialog; that one value gets the not-logged-in dialog with
								// this time.
								if (dataSaver.getuserID() != 999999999)
								{
									rankingManager.inquiryData(getActivity(), dataSaver, dataSaver.getModuleName(), dataSaver.getkeyOfRankFile(), String.valueOf(dataSaver.getuserID()),
											dataSaver.getNickName(), String.valueOf(dataSaver.getuserID()), nowTime);
									
									if (dataSaver.getcomeFromEntranceNinetyDays()) rankingManager.showHighScoreDialogForThisTime90days();
									else rankingManager.showHighScoreDialogForThisTime();
								}
								else
								{
									rankingManager.showHighScoreDialogForUserNotLogin(nowTime);
								}
								
								// Writes the final time with the runnable's formatting, since the
								// runnable is removed just after.
								if (nowTime<100)
									txtTime.setText("00."+format(nowTime));
								else if (nowTime<10000)
									txtTime.setText(format(nowTime/100)+"."+format(nowTime%100));
								else if (nowTime<100000)
									txtTime.setText((nowTime/100)+"."+(nowTime%100/10));
								else if (nowTime<1000000)
									txtTime.setText(String.valueOf(nowTime/100));
								
								
								// The result is recorded before the pass check, with this round's
								// time and error count.
								dataSaver.recordUserModuleResult(NumberFindOrder.this, "", String.valueOf(nowTime), "1", "1", String.valueOf(wrongSelectTimes));
								
								
								////////////////////////检查是否过关了――
								if (dataSaver.passModuleOrNot()==true)
								{
									// Once the module is passed, Next is hidden; the next-module
									// button appears only when the player came from the
									// ninety-days entrance.
									btnNext.setVisibility(View.GONE);
									
									if (dataSaver.getcomeFromEntranceNinetyDays()) btnNextModule.setVisibility(View.VISIBLE);
									
									timeCounter.stopCount();
									handler.removeCallbacks(runnable);
									
									touchEffect.forPassModule();
								}
								else
								{
									if (dataSaver.getcomeFromEntranceNinetyDays())
									{
										int RightAnswerTimes = dataSaver.getRemainRightAnswerTimes();
										
										Toast toast = Toast.makeText(getActivity(), "答案正确，再做对" + RightAnswerTimes + "次就过关啦", Toast.LENGTH_SHORT);
										toast.setGravity(Gravity.CENTER, 0, 0);
										toast.show();
									}
									
									touchEffect.forSuccess();
									
									btnNext.setVisibility(View.VISIBLE);
									
									timeCounter.stopCount();
									handler.removeCallbacks(runnable);
								}
								
								
								// The grid stays disabled until Next re-enables it.
								for (int mIndex=0;mIndex<rows*columns; mIndex++)
									tv[mIndex].setEnabled(false);
								
								
							}

						}
					});

			
		}
		
		// Starts a new round: new scrambled content, hidden Next button, restarted clock,
		// re-enabled cells and a zeroed error count.
		btnNext.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
			
				
				touchEffect.forClick();
				
				chardisorderer.nextpoetry();
				setchars(tv,rows*columns,chardisorderer);
				textView33.setText("  请从1开始，按顺序找到所有的数字");
				
				btnNext.setVisibility(View.GONE);
				
				
				
				
				////////////// 设置时间
				timeCounter.stopCount();
				// Pending ticks are removed before the new post, so two loops never run at once.
				handler.removeCallbacks(runnable);
				recLen = 0;
				timeCounter.startCount();
				handler.postDelayed(runnable, 100);
				
				for (int mIndex=0;mIndex<rows*columns; mIndex++)
					tv[mIndex].setEnabled(true);
				
				wrongSelectTimes = 0;
			}
		});
		
		
		
		btnMainMenu.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				touchEffect.forClick();
				Intent intent = new Intent();
	            intent.setClass(NumberFindOrder.this, HomePage.class);
	            Bundle bundle = new Bundle();
	            bundle.putSerializable("dataSaver", dataSaver);  
	            intent.putExtras(bundle);
	            startActivity(intent);
	            finish();
			}
		});
		
		btnNextModule.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				touchEffect.forClick();
				Intent intent = new Intent();
	            // The target activity comes from turnToNewClass with the current module index; the
	            // same DataSaver is passed on.
	            intent.setClass(NumberFindOrder.this, dataSaver.turnToNewClass(getActivity() ,dataSaver.getnowmoduleIndex()));
	            Bundle bundle = new Bundle();
	            bundle.putSerializable("dataSaver", dataSaver);  
	            intent.putExtras(bundle);
	            startActivity(intent);
	            finish();
			}
		});
		
		// Fills the first round before the start-up screen runs.
		setchars(tv,rows*columns,chardisorderer);
		textView33.setText("  请从1开始，按顺序找到所有的数字");
        
		
		// 点击说明文字时朗读出来
		final OnClickListener readTextViewText = new OnClickListener()
		{
			@Override
			public void onClick(View view) {
				if (view instanceof TextView)
				{
					touchEffect.forClick();
					
					TextView textView = (TextView)view;
					// Any speech in progress is stopped before the tapped text is spoken.
					touchEffect.baiduTTS_stop();
					String say = textView.getText().toString();
					// The instruction sentence is spoken from a variant that differs only in the
					// character standing for the digit 1; other text is spoken as shown.
					if (say.equals("  请从1开始，按顺序找到所有的数字")) say = "  请从衣开始，按顺序找到所有的数字";
					touchEffect.baiduTTS_speak(say);
				}
			}
		};
		textView.setOnClickListener(readTextViewText);
		textView33.setOnClickListener(readTextViewText);
		
		//////////////////////////////////////////////////////////////////  此句为开始按键  //////
		
		
		
		Runnable runnableForStartUpButton = new Runnable()
        {
			// Handed to StartUpInterface as its start action; the clock begins only when it runs.
			@Override
			public void run() {
				timeCounter.startCount();
				handler.postDelayed(runnable, 100);
			}
        };
        
        
		StartUpInterface startUpInterface = new StartUpInterface(NumberFindOrder.this, this, dataSaver);
		startUpInterface.newstartUpInterface(moduleName,runnableForStartUpButton);
		
		
		
		
		
		rankingManager.initialiseData(getActivity(), dataSaver, dataSaver.getModuleName(), dataSaver.getkeyOfRankFile());
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Only the first, non-repeated back event is handled; auto-repeats fall through to the
		// default.
		if( keyCode ==KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0 ){
			if (Exit)
			{
				Intent intent = new Intent();
                intent.setClass(this, HomePage.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("dataSaver", dataSaver);  
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
    			return true;
			}
			else
			{
				// Schedules the flag reset 2000 ms ahead, so a later single press again shows the
				// prompt.
				handlerForExit.postDelayed(runnableForExitOff, 2000);
				Exit = true;
				Toast toast = Toast.makeText(getActivity(), "再按一次返回主页", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				
				// The code is swapped for -1, so super.onKeyDown does not take its default back
				// action on this press.
				keyCode = -1;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	
	/**
	 * Removing the runnable stops further ticks from touching views after the activity is gone.
	 */
	public void onDestroy() {
	    super.onDestroy(); 
	    
	    handler.removeCallbacks(runnable);
	    
	    touchEffect.release();
	    
	    timeCounter.stopCount();
	}
	
	public void onResume() {
	    super.onResume();
	    
	    // MobclickAgent session calls are paired: onResume here and onPause below.
	    MobclickAgent.onResume(getActivity());
	}
	public void onPause() {
	    super.onPause();
	    
	    MobclickAgent.onPause(getActivity());
	}
	
	
	/**
	 * Shows the scrambled characters for cells 0 to timeing - 1 and clears any selection color.
	 */
	private void setchars(TextView[] tv,int timeing,CharDisOrdererAndMissWord chardisorderer)
	{
		for (int i=0;i<timeing;i++)
		{
			tv[i].setText(""+chardisorderer.getdisorderchar(i));
			tv[i].setTextColor(originalColor);
		}
	}
	
	/**
	 * Shows the characters in original order, used to reveal the answer.
	 */
	private void showrightchars(TextView[] tv,int timeing,CharDisOrdererAndMissWord chardisorderer)
	{
		for (int i=0;i<timeing;i++)
		{
			tv[i].setText(""+chardisorderer.getoriginalchar(i));
			tv[i].setTextColor(originalColor);
		}
	}
	
}
