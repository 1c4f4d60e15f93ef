/*
 * An Android activity runs an ordering drill. It fills a grid of hang × lie TextViews with
 * shuffled characters from CharDisOrdererAndMissWord, and the player taps them in their original
 * order. Each tap is checked against the character that follows getnowplace(). A match highlights
 * the cell and advances; a miss shows a hint toast and counts an error. When lastPlace is reached,
 * the result goes to DataSaver, whose passModuleOrNot() decides between the next-group button and
 * the next-module button, and the grid is replaced by the correct order and disabled. A Handler
 * loop refreshes a mm:ss label from TimeCounter every 100 ms; the start-up interface starts it and
 * the next-group button restarts it.
 */
package com.jalrevex.android;

import android.app.Activity;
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

public class AlphabetFindOrder extends Activity {
	// --------------- Variable Declaration --------------------------------------
	private int recLen = 0;
	/**
	 * Both are resolved from color resources in onCreate. selectColor marks only the most recent
	 * correct cell; every other cell is drawn in originalColor.
	 */
	int originalColor, selectColor;
	/**
	 * Counts misses in the current group, is reset by the next-group button and is sent as the
	 * last field of the recorded result.
	 */
	int wrongSelectTimes = 0;
    // ---------------- for Exit ------------------------------------
    private boolean Exit = false;// 用户退出控制
    Handler handlerForExit = new Handler();
    Runnable runnableForExitOff = new Runnable() {
        public void run() {
            Exit = false;// 取消退出
        }
    };
	
    private TextView txtTime;
    TouchEffect touchEffect;
    /**
     * Passed to CharDisOrdererAndMissWord as the number of characters to generate.
     */
    private int nowNumbers;// 要查找的字符数量
	TimeCounter timeCounter;
	DataSaver dataSaver;
	private String moduleName;

	Handler handler=new Handler();
	/**
	 * Clock loop. It converts elapsed milliseconds to whole seconds and redraws only when that
	 * number grows. For example, 9000 ms gives "00:09" and 75000 ms gives 75 s, shown as "01:15".
	 */
	Runnable runnable=new Runnable() {

		@Override
		public void run() {
			// The runnable reposts itself before doing anything else, so the loop runs until
			// handler.removeCallbacks(runnable) is called.
			handler.postDelayed(this, 100);
			int nt=(int)timeCounter.getNowCountTime()/1000; //将ms转为s
			// recLen only rises, so it must be set back to 0 before a new count starts; otherwise
			// the label would freeze until the new time passed the old one.
			if(nt>recLen){
				recLen=nt;
				if(recLen<60){
					txtTime.setText("00:"+format(recLen));
				}else{
					txtTime.setText(format(recLen/60)+":"+format(recLen%60));					
				}
			}
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the window feature cannot be
        // applied.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(null); 
		setContentView(R.layout.alphabetfindorder);
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    
	    Bundle bundle = this.getIntent().getExtras();
		// The launching intent must carry extras holding a DataSaver under "dataSaver". Both
		// navigation paths below build intents this way.
		dataSaver = (DataSaver) bundle.getSerializable("dataSaver");//getSerializable得到的变量为Object型
		timeCounter =new TimeCounter();
		moduleName=dataSaver.getModuleName();
		// Get Widget
		int textsize = dataSaver.gettextsize();
		final TextView textView = (TextView) findViewById(R.id.textView);
		final TextView textView3 = (TextView) findViewById(R.id.textView3);
        touchEffect = new TouchEffect(this, dataSaver, null);
    	txtTime = (TextView) findViewById(R.id.txtTime);
		
    	// 获得用户设定搜索多少个数字
    	nowNumbers = dataSaver.getnumbers();
		
		// 设置页头
    	TextView linearLayoutHeaderMiddleText = (TextView)findViewById(R.id.linearLayoutHeaderMiddleText);
    	linearLayoutHeaderMiddleText.setText(dataSaver.getNowTrainHeaderMiddleText(getActivity()));
    	
		// 获取颜色
		Resources res = getResources(); // 得到资源
		originalColor = res.getColor(R.color.NumberFindOrderOriginalColor); // 得到color
		selectColor = res.getColor(R.color.NumberFindOrderSelectColor); // 得到color


		final Button bnNext = (Button) findViewById(R.id.bnNext);
		final Button bnBack = (Button) findViewById(R.id.bnBack);
		final Button bnNextModule = (Button)findViewById(R.id.bnNextModule);

	    // 产生乱序字母
		final CharDisOrdererAndMissWord chardisorderer=new CharDisOrdererAndMissWord(false, false, (!dataSaver.getnumberOrAlphabet()),dataSaver.getdownCaseCharOrUpCaseChar(),nowNumbers);
	    // Initialises the orderer; this runs before setchars and the tap handlers read characters
	    // from it.
	    chardisorderer.LoadContext();//初始化
	    
		// TableLayout1
	    int hang = dataSaver.gethang();
		int lie = dataSaver.getlie();
	    
		final TableLayout tableLayout1 = (TableLayout) findViewById(R.id.tableLayout1);

		final TableRow[] tableRow = new TableRow[hang];
		for (int i = 0; i < hang; i++) {
			tableRow[i] = new TableRow(this);
			tableLayout1.addView(tableRow[i]);
		}

		for(int i=0;i<lie;i++){
			tableLayout1.setColumnStretchable(i, true);
		}

		int hanglie = hang * lie;
		final TextView[] textView2 = new TextView[hanglie];
		final LinearLayout[] linearLayout2 = new LinearLayout[hanglie];
		final LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		lp2.setMargins(4, 4, 4, 4);
		for (int i = 0; i < hang; i++) {// 搞几行
			for (int j = 0; j < lie; j++) {// 搞几列
				// Cells are stored row-major. For example, with lie = 4, row 2, column 1 lands at
				// index 9.
				int temp = i * lie + j;
				textView2[temp] = new TextView(this);
				linearLayout2[temp] = new LinearLayout(this);
				tableRow[i].addView(linearLayout2[temp]);

				linearLayout2[temp].addView(textView2[temp], lp2);
				textView2[temp].setTextSize(TypedValue.COMPLEX_UNIT_DIP,
						textsize);
				textView2[temp].setGravity(Gravity.CENTER_HORIZONTAL);
				textView2[temp].setWidth(1);
				textView2[temp]
						.setBackgroundResource(R.drawable.numberfindorder_tablelayout_textview_bg);
			}
		}

		
		
		//给输入框TextView加id号
		for(int i = 0; i < hanglie; i++)
		{
			// Each cell's view id equals its grid index, so onClick maps a tapped view back to its
			// character through getId().
			textView2[i].setId(i);
			textView2[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					int id = arg0.getId();
					// Taps on cells whose index is at or beyond idHadChoosen.length do nothing, so
					// grid cells past the orderer's character count stay inert.
					if (id < chardisorderer.idHadChoosen.length) {
			            touchEffect.baiduTTS_speak((String) chardisorderer.getdisorderchar(id));

						// A tap is correct only if the cell is not already used and its shuffled
						// character equals the original character at getnowplace()+1, the next one
						// expected.
						if (!chardisorderer.idHadChoosen[id]
								&& (((String) ((chardisorderer
										.getdisorderchar(id)))).equals(((String) (chardisorderer
										.getoriginalchar(chardisorderer
												.getnowplace()+1)))))) {
							
							// A preId of -1 means nothing has been picked yet. Otherwise the
							// previous pick is reset, so only one cell keeps selectColor.
							if(chardisorderer.preId>-1){
								textView2[chardisorderer.preId]
										.setTextColor(originalColor);
							}
							textView2[id].setTextColor(selectColor);
							chardisorderer.idHadChoosen[id] = true;
							// nextchar() advances the position. lastPlace is read after it, so it
							// reports whether this tap completed the sequence.
							chardisorderer.nextchar();
							chardisorderer.preId = id;
							if (!chardisorderer.lastPlace) {//最后一步不发音，因为在结尾发音会与通关的音频互相盖住						
								touchEffect.forRight();
							}
							// Completion path. The recorded array carries elapsed time as
							// milliseconds divided by 10 (12340 ms becomes "1234") and
							// wrongSelectTimes as its last element.
							if (chardisorderer.lastPlace) {
								//加1次正确率
								dataSaver.addnowRightAnswerTimes();
								//记录结果
								dataSaver.recordUserModuleResult( getActivity(), new String[]{"",String.valueOf((int)(timeCounter.getNowCountTime()/10L)), "1","1", String.valueOf(wrongSelectTimes)} );
								//看是否要跳转到下一阶段
								if(dataSaver.passModuleOrNot()){
									bnNext.setVisibility(View.GONE);//隐藏
									if(dataSaver.getcomeFromEntranceNinetyDays() == true){
									  bnNextModule.setVisibility(View.VISIBLE);
									} 
									// On a pass, the timer and the label loop both stop here, so
									// the shown time stays frozen.
									timeCounter.stopCount();
							        handler.removeCallbacks(runnable);
									touchEffect.forPassModule();
									textView3.setText("答案正确，模块已完成");
									Toast toast = Toast.makeText(getActivity(), "过关啦~", Toast.LENGTH_SHORT);
	                	    		toast.setGravity(Gravity.CENTER, 0, 0); 
	                	    		toast.show();
								}else{
									//连续答题要求
									if(dataSaver.getcomeFromEntranceNinetyDays() == true){
										int remaimRightAnswerTimes = dataSaver.getRemainRightAnswerTimes();
										Toast toast = Toast.makeText(getActivity(), "答案正确，再做对"+remaimRightAnswerTimes+"次就过关啦", Toast.LENGTH_SHORT);
		                	    		toast.setGravity(Gravity.CENTER, 0, 0); 
		                	    		toast.show();
									} 
									touchEffect.forSuccess();
                                    bnNext.setVisibility(View.VISIBLE);
							        timeCounter.stopCount();
							        handler.removeCallbacks(runnable);
								}
								
								// Swaps the shuffled text for the original order before the cells
								// are disabled, so the finished grid shows the answer.
								showrightchars(textView2, hang * lie, chardisorderer);//输出正确字符，区别于乱序输出函数，这时本函数将优先于nextpoetry执行
								for (int i = 0; i < hang * lie; i++){
									textView2[i].setEnabled(false);//不可用
								}
							}
						} else {
							// Reached for a mismatched tap or a tap on an already used cell. While
							// the sequence is unfinished, it names the expected character and
							// counts one miss.
							if (!chardisorderer.lastPlace) {
								Toast toast = Toast.makeText(
										AlphabetFindOrder.this,
										"提示：下一个字是"
												+ "\""
												+ ((String) (chardisorderer
														.getoriginalchar(chardisorderer
																.getnowplace()+1)))
												+ "\"", Toast.LENGTH_SHORT);
								toast.setGravity(Gravity.TOP, 0, 0);
								toast.show();
								touchEffect.forWrong();
								wrongSelectTimes++;
							} else if (chardisorderer.lastPlace) {
								//加1次正确率
								dataSaver.addnowRightAnswerTimes();
								//记录结果
								dataSaver.recordUserModuleResult( getActivity(), new String[]{"",String.valueOf((int)(timeCounter.getNowCountTime()/10L)), "1","1", String.valueOf(wrongSelectTimes)} );
								//看是否要跳转到下一阶段
								if(dataSaver.passModuleOrNot()){
									// Mirrors the completion steps of the matching branch, except
									// that the pass toast text comes from
									// getpassingCongratulation.
									bnNext.setVisibility(View.GONE);//隐藏
									if(dataSaver.getcomeFromEntranceNinetyDays() == true){
									  bnNextModule.setVisibility(View.VISIBLE);
									} 
									Toast toast = Toast.makeText(getActivity(), dataSaver.getpassingCongratulation(AlphabetFindOrder.this), Toast.LENGTH_SHORT);
	                				toast.setGravity(Gravity.CENTER, 0, 0);
	                	    		toast.show();
	                	    		timeCounter.stopCount();
	                                handler.removeCallbacks(runnable);
									touchEffect.forPassModule();
								}else{
									//为连续答题
									touchEffect.forSuccess();
                                    bnNext.setVisibility(View.VISIBLE);
							        timeCounter.stopCount();
							        handler.removeCallbacks(runnable);
								}
								
								showrightchars(textView2, hang * lie, chardisorderer);//输出正确字符，区别于乱序输出函数，这时本函数将优先于nextpoetry执行
								for (int i = 0; i < hang * lie; i++){
									textView2[i].setEnabled(false);//不可用
								}
							}
						}
					}

				}
			});
		}
		

		// 点击“下一组”事件
		bnNext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				touchEffect.forClick();
				// The order matters. A new group is generated and displayed first, then the timer
				// is stopped, recLen is zeroed and counting restarts with the 100 ms loop.
				chardisorderer.nextpoetry();   // 产生新的字母组
				setchars(textView2, textView2.length, chardisorderer);  // 显示新的字母组
				textView3.setText("  请从A开始，按顺序找到所有的字母");
				bnNext.setVisibility(View.INVISIBLE);
				timeCounter.stopCount();
                handler.removeCallbacks(runnable);
				// Without this reset, the clock label would not update until the new time exceeded
				// the previous group's final seconds.
				recLen=0;
				timeCounter.startCount();
                handler.postDelayed(runnable, 100);
                wrongSelectTimes = 0;

                // Re-enables the cells that the completion path disabled.
                for (int i = 0; i < hang * lie; i++){
					textView2[i].setEnabled(true);
				}
			}
		});
		
		//点击“返回主页”事件
		bnBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				touchEffect.forClick();
				
				Intent intent = new Intent();      
		        intent.setClass(AlphabetFindOrder.this, HomePage.class);
		        Bundle bundle = new Bundle();
		        // Hands the same DataSaver to HomePage so its state carries over.
		        bundle.putSerializable("dataSaver", dataSaver);
		        intent.putExtras(bundle);
		        
		        startActivity(intent);     
		        AlphabetFindOrder.this.finish();
			}	
		});
		
		//点击“下一个模块”事件
		bnNextModule.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				touchEffect.forClick();
				
				Intent intent = new Intent();
		        // The target activity class is chosen by DataSaver from the current module index.
		        intent.setClass(getActivity(), dataSaver.turnToNewClass(getActivity(),dataSaver.getnowmoduleIndex()));
		        Bundle bundle = new Bundle();
		        bundle.putSerializable("dataSaver", dataSaver);
		        intent.putExtras(bundle);
		        
		        startActivity(intent);     
		        AlphabetFindOrder.this.finish();
			}	
		});

		
		setchars(textView2, textView2.length, chardisorderer);
	    textView3.setText("  请从A开始，按顺序找到所有的字母");
		
		//发音
		textView.setOnClickListener(readTextViewTextListener);
		textView3.setOnClickListener(readTextViewTextListener);

		// ------------------startUp interface
		new StartUpInterface(this, this, dataSaver).newstartUpInterface(moduleName, runnableForStartUpButton);
	}

	public Activity getActivity() {
		return (Activity) this;
	}

	// 清除前面内存
	@Override
	public void onDestroy() {
		super.onDestroy(); 
		// Removes pending ticks so the self-reposting loop stops once the activity is destroyed.
		handler.removeCallbacks(runnable);
		touchEffect.release();
		timeCounter.stopCount();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            // A repeat count of 0 ignores auto-repeat events while the key is held, so only a
            // fresh press is counted.
            if (event.getRepeatCount() == 0) {
                if(Exit){
                	
                	Intent intent = new Intent();      
    		        intent.setClass(AlphabetFindOrder.this, HomePage.class);
    		        Bundle bundle = new Bundle();
    		        bundle.putSerializable("dataSaver", dataSaver);
    		        intent.putExtras(bundle);
    		        
    		        startActivity(intent);     
    		        AlphabetFindOrder.this.finish();
                	return true;
                }else {
                    handlerForExit.postDelayed(runnableForExitOff, 2000);
                    this.Exit = true;
                	Toast toast = Toast.makeText(getActivity(),  "再按一次返回主页", Toast.LENGTH_SHORT);
	    			toast.setGravity(Gravity.CENTER, 0, 0); 
	    			toast.show();
	    			// Replacing the key code means super.onKeyDown no longer sees a back key, so
	    			// the first press does not close the activity.
	    			keyCode = -1;// 重置用户动作，无动作
                	break;
                }
            }
            break;
        }
        return super.onKeyDown(keyCode, event);
    }
	
	public void onResume() {  
	    super.onResume();   
	    // Analytics session tracking, paired with the onPause call below.
	    MobclickAgent.onResume(getActivity());   
	}  
	public void onPause() {  
	    super.onPause();  
	    MobclickAgent.onPause(getActivity());   
	}  
	
	// 给textview assignmentchar逐个赋值
	private void setchars(TextView textview[], int length, CharDisOrdererAndMissWord chardis) {
		for (int i = 0; i < length; i++) {
			textview[i].setText(chardis.getdisorderchar(i) + "");
			textview[i].setTextColor(originalColor);
		}
	}

	// 给textview assignmentchar逐个赋值
	private void showrightchars(TextView textview[], int length,CharDisOrdererAndMissWord chardis) {
		for (int i = 0; i < length; i++) {
			textview[i].setText(chardis.getoriginalchar(i) + "");
			textview[i].setTextColor(originalColor);
		}
	}

	
	// startUp interface
	Runnable runnableForStartUpButton = new Runnable() {

		@Override
		public void run() {
			timeCounter.startCount();
			handler.postDelayed(runnable, 100);
		}
	};
	//发音简化代码
			View.OnClickListener readTextViewTextListener = new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Shared by both instruction text views. It stops any speech in progress
					// before reading the tapped view's text aloud.
					if(v instanceof TextView)
					{
						touchEffect.forClick();
						TextView textView = (TextView) v;
						touchEffect.baiduTTS_stop();
				    	String textViewTextString = textView.getText().toString();					   
				    	touchEffect.baiduTTS_speak(textViewTextString);
					}			
				}
			};

	/**
	 * Pads one-digit values with a leading zero: 7 gives "07" and 12 stays "12". Values of three
	 * or more digits pass through unchanged, so 100 minutes shows as "100".
	 */
	private String format(int number) {//格式化时间
		String numberString = String.valueOf(number);
		if (numberString.length() == 1) {
			return ("0" + numberString);
		} else {
			return numberString;
		}
	}
	
}
