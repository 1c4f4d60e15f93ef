/*
 * A timed counting drill: a grid of characters is filled from QuanShuZiGenerator, and the user
 * taps cells to mark them and types how many times the target character appears. onCreate reads
 * the DataSaver passed in the intent, builds the grid, wires the buttons and fills the first
 * round. It then hands runnableForStartUpButton to StartUpInterface, which starts the timer and
 * the clock loop. The Next and ReTry buttons start a new round, while Confirm checks the typed
 * count. Each finished round is saved through DataSaver.recordUserModuleResult, and the same
 * DataSaver is passed on to the next activity.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

public class CircleChar extends Activity{
	/**
	 * Read from the launching intent and passed unchanged to whichever activity is opened next, so
	 * progress recorded here goes with it.
	 */
	DataSaver dataSaver;
	QuanShuZiGenerator quanShuZi;
	private String moduleName;
	int originalColor;
	int selectColor;
	int rightColor;
	private TextView textViewTitle;
	private TextView txtTime;
	TimeCounter timeCounter;
	TouchEffect touchEffect;
	String textShow1 = "";
	String textquestion1;
	String textanswer1;
	/**
	 * Number of typed answers allowed per round before the answer is revealed; onCreate replaces
	 * this value with the one from dataSaver. hasAnswerTimes counts the wrong answers typed so far
	 * in the round.
	 */
	int chanceForAnswer = 1; 
	int hasAnswerTimes = 0;
	/**
	 * Counts taps that mark a cell which is not the target. It is reset by Next and ReTry and
	 * saved as result[4].
	 */
	int wrongSelectTimes = 0;
	
	/**
	 * True only during the two seconds after a first back press; runnableForExitOff clears it
	 * again.
	 */
	private boolean Exit = false;	//是否退出
	Handler handlerForExit = new Handler();
	Runnable runnableForExitOff = new Runnable() {
		public void run() {
			Exit = false;
		}
	};	

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.circlechar);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// The launching intent must carry a DataSaver under the key "dataSaver"; the extras are
		// read without a check.
		dataSaver = (DataSaver)this.getIntent().getExtras().getSerializable("dataSaver");
		timeCounter = new TimeCounter();
		moduleName = dataSaver.getModuleName();
		final int hang = dataSaver.gethang();
		final int lie = dataSaver.getlie();
		final int textsize = dataSaver.gettextsize();
		
		final TextView questionText = (TextView)findViewById(R.id.textView3);
		final EditText answerInput = (EditText)findViewById(R.id.editText);
		Color.argb(150, 0, 0, 0);
		touchEffect = new TouchEffect(this,dataSaver,null);
		
		chanceForAnswer = dataSaver.getchanceForAnswer();
		
		txtTime = (TextView)findViewById(R.id.txtTime);
		textViewTitle=(TextView)findViewById(R.id.textViewTitle);
		textViewTitle.setText(dataSaver.getnumberOrAlphabet()?"圈数字":"圈字母");
		TextView headerMiddleText = (TextView)findViewById(R.id.linearLayoutHeaderMiddleText);
		
		headerMiddleText.setText(dataSaver.getNowTrainHeaderMiddleText(getActivity()));
		
		Resources res=getResources();
		originalColor=res.getColor(R.color.findCharOriginalColor);
		selectColor=res.getColor(R.color.findCharSelectColor);
		rightColor=res.getColor(R.color.findCharRightColor);

		quanShuZi=new QuanShuZiGenerator(hang, lie);
		
		final TableLayout TL=(TableLayout)findViewById(R.id.tableLayout1);
		// One TableRow per grid row, and every column is stretchable so the cells share the table
		// width.
		final TableRow[] TR=new TableRow[hang];
		for(int i=0;i<hang;i++){
			TR[i]=new TableRow(this);
			TL.addView(TR[i]);
		}
		for(int j=0;j<lie;j++){
			TL.setColumnStretchable(j,true);
		}
		// Cells are stored row by row: row i, column j is index i*lie+j, so with lie=5, row 2
		// column 3 is index 13.
		final TextView[] tv=new TextView[lie*hang];
		final LinearLayout[] linearLayouts = new LinearLayout[lie*hang];
		LinearLayout.LayoutParams templayout=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,1);
		templayout.setMargins(2,2,2,2);
		for(int i=0;i<hang;i++){
			for(int j=0;j<lie;j++){
				tv[i*lie+j]=new TextView(this);
				
				linearLayouts[i*lie+j]=new LinearLayout(this);
				TR[i].addView(linearLayouts[i*lie+j]);
				linearLayouts[i*lie+j].addView(tv[i*lie+j],templayout);
				
				tv[i*lie+j].setTextSize(TypedValue.COMPLEX_UNIT_DIP,textsize);
				tv[i*lie+j].setGravity(Gravity.CENTER_HORIZONTAL);
				// Asks for a one-pixel width, leaving the stretchable columns to widen each cell.
				tv[i*lie+j].setWidth(1);
				tv[i*lie+j].setBackgroundResource(R.drawable.findchar_tablelayout_textview_bg);
			}
		}
		for(int i=0;i<hang*lie;i++){	//指定字符和字符的事件
			// The view id equals the array index, and the click listener uses it to find the cell
			// with tv[id].
			tv[i].setId(i);
			tv[i].setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					int id=v.getId();
					// The text colour is the only mark state. A selected cell is unmarked to grey
					// with a vibration; any other colour becomes selected, with right or wrong
					// feedback. Unmarking does not lower wrongSelectTimes, so marking the same
					// wrong cell again counts twice.
					if(tv[id].getCurrentTextColor()==selectColor){
						tv[id].setTextColor(0xFFBEBEBE);
						touchEffect.forVibrate();
					}
					else{
						tv[id].setTextColor(selectColor);
						if(tv[id].getText().equals(quanShuZi.getstringTargetNumberLine())){
							touchEffect.forRight();						
						}
						else{
							touchEffect.forWrong();
							wrongSelectTimes++;
						}								
					}
				}
			});				
		}	

		final Button bnNext=(Button)findViewById(R.id.bnNext);
		final Button bnConfirm=(Button)findViewById(R.id.bnConfirm);
		final Button bnReTry=(Button)findViewById(R.id.bnReTry);
		Button bnBack=(Button)findViewById(R.id.bnBack);
		final Button bnNextModule=(Button)findViewById(R.id.bnNextModule);
		// Starts a new round. Callbacks are removed before posting again so that only one clock
		// loop runs, and recLen is reset because the clock only redraws when the elapsed second
		// passes recLen.
		bnNext.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				quanShuZi.generateNewSerial(dataSaver.getnumberOrAlphabet(),dataSaver.getdownCaseCharOrUpCaseChar());
				setchars(tv,hang*lie,quanShuZi);
				textquestion1 = "请找出\""+quanShuZi.getstringTargetNumberLine()+"\"的个数。";		
				questionText.setText(textquestion1);
				answerInput.setText("");
				bnNext.setVisibility(Button.GONE);
				bnConfirm.setVisibility(Button.VISIBLE);
				bnReTry.setVisibility(Button.GONE);
				timeCounter.stopCount();
				handler.removeCallbacks(runnable);
				recLen = 0;
				timeCounter.startCount();
				handler.postDelayed(runnable, 100);
				wrongSelectTimes = 0;
			} 
		});
		// Shared by the Confirm button. The round ends on a correct answer or on the last allowed
		// wrong one, and either case saves a result.
		OnClickListener l=new OnClickListener(){
			@Override
			public void onClick(View v) {
				try{
					// getCurrentFocus() can return null when nothing has focus; the exception is
					// caught so the check still runs.
					InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}catch(Exception e){
					System.out.println("DataCheck错误：数据转换错误"+e.getMessage());
					e.printStackTrace();
				}
				String answerINT = answerInput.getText().toString();
				String ANSWERINT = String.valueOf(quanShuZi.getnumberOftargetNumberLine());
				int still=0;
				int length=answerINT.length();
				// pad the correct count with leading zeros to the length of the input
				still=" ".length()*(length-ANSWERINT.length());
				for(int x=0;x<still;x++){
					ANSWERINT="0"+ANSWERINT;
				}
				
				if(answerINT.equals(ANSWERINT)){
					dataSaver.addnowRightAnswerTimes();
					// The result holds the target, the time, "1" or "0" for correct or wrong, the
					// number of attempts used in this round, and the wrong marks.
					String[] result = new String[5];
					// The raw timer value divided by 10; the clock loop divides the same value by
					// 1000 to show seconds.
					int time = (int)(timeCounter.getNowCountTime()/10);
					result[0] = quanShuZi.getstringTargetNumberLine();
					result[1] = String.valueOf(time);
					result[2] = "1";
					result[3] = String.valueOf(hasAnswerTimes+1);
					result[4] = String.valueOf(wrongSelectTimes);
					dataSaver.recordUserModuleResult(CircleChar.this, result);
					// Checked after the right answer is added. On a pass every round button is
					// hidden, so no new round can start, and the next-module button is shown only
					// when getcomeFromEntranceNinetyDays is true.
					if(dataSaver.passModuleOrNot()){						
						bnNext.setVisibility(Button.GONE);
						bnConfirm.setVisibility(Button.GONE);
						bnReTry.setVisibility(Button.GONE);
						if(dataSaver.getcomeFromEntranceNinetyDays()){
							bnNextModule.setVisibility(Button.VISIBLE);
							}
						
						timeCounter.stopCount();
						handler.removeCallbacks(runnable);
						
						touchEffect.forPassModule();
						questionText.setText("答案正确，模块已完成");
						Toast toast = Toast.makeText(getActivity(), "过关啦~", Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}
					else{
						textanswer1="答案正确";
						showrightchars(tv,hang*lie,quanShuZi.getstringTargetNumberLine(),rightColor);
						bnNext.setVisibility(Button.VISIBLE);
						bnConfirm.setVisibility(Button.GONE);
						bnReTry.setVisibility(Button.GONE);
						
						if(dataSaver.getcomeFromEntranceNinetyDays()){ 
							int remainRightAnswerTimes=dataSaver.getRemainRightAnswerTimes();
							Toast toast = Toast.makeText(getActivity(), "答案正确，再做对"+remainRightAnswerTimes+"次就过关啦", Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						}
						timeCounter.stopCount();
						handler.removeCallbacks(runnable);
						touchEffect.forSuccess();
						questionText.setText(textanswer1);
					}
					// Resets the attempt count for the next round.
					hasAnswerTimes=0;
				}
				
				else{
					// Empty input only shows a prompt; it uses no attempt.
					if(answerINT.equals("")){
						Toast toast = Toast.makeText(CircleChar.this, "请在输入框内输入\""+quanShuZi.getstringTargetNumberLine()+"\"的个数。", Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
						
					}
					else{
						// With chanceForAnswer=3, the first wrong answer moves hasAnswerTimes from
						// 0 to 1 and the second from 1 to 2. On the third, 2+1<3 is false, so the
						// answer is revealed, saved with result[3]="3", and the count is reset.
						if(hasAnswerTimes+1<chanceForAnswer){
							hasAnswerTimes++;
							textanswer1="答案错误,请重新输入个数";
							questionText.setText(textanswer1);
							touchEffect.forWrong();
						}
						else{
							textanswer1="答案错误,正确答案为："+quanShuZi.getnumberOftargetNumberLine()+"个";
							String[] result = new String[5];
							int time = (int)(timeCounter.getNowCountTime()/10);
							result[0] = quanShuZi.getstringTargetNumberLine();
							result[1] = String.valueOf(time);
							result[2] = "0";
							result[3] = String.valueOf(hasAnswerTimes+1);
							result[4] = String.valueOf(wrongSelectTimes);
							dataSaver.recordUserModuleResult(CircleChar.this, result);
							showrightchars(tv,hang*lie,quanShuZi.getstringTargetNumberLine(),rightColor);
							bnNext.setVisibility(Button.GONE);
							bnConfirm.setVisibility(Button.GONE);
							// After a reveal only ReTry stays visible, so the round cannot be
							// answered again.
							bnReTry.setVisibility(Button.VISIBLE);
							
							timeCounter.stopCount();
							handler.removeCallbacks(runnable);
							touchEffect.forWrong();
							questionText.setText(textanswer1);
							hasAnswerTimes=0;
						}
					}
				}
			}	 
		};
		bnConfirm.setOnClickListener(l);
		// Does the same as Next: new characters, cleared input, and a restarted timer and clock.
		bnReTry.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				quanShuZi.generateNewSerial(dataSaver.getnumberOrAlphabet(),dataSaver.getdownCaseCharOrUpCaseChar());
				setchars(tv,hang*lie,quanShuZi);
				textquestion1 = "请找出\""+quanShuZi.getstringTargetNumberLine()+"\"的个数。";
				questionText.setText(textquestion1);
				answerInput.setText("");
				bnNext.setVisibility(Button.GONE);
				bnConfirm.setVisibility(Button.VISIBLE);
				bnReTry.setVisibility(Button.GONE);
				
				timeCounter.stopCount();
				handler.removeCallbacks(runnable);
				recLen = 0;
				timeCounter.startCount();
				handler.postDelayed(runnable, 100);
				wrongSelectTimes = 0;
			}
		});
		bnBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				Intent i = new Intent();  
				i.setClass(CircleChar.this, HomePage.class);  
				Bundle bundle = new Bundle();  
				bundle.putSerializable("dataSaver",dataSaver);  
				i.putExtras(bundle);  
				startActivity(i);  				
				finish();   
			}
			
		});
		
		bnNextModule.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				Intent i = new Intent();  
				// turnToNewClass picks the activity to open from the current module index.
				i.setClass(CircleChar.this, dataSaver.turnToNewClass(getActivity(), dataSaver.getnowmoduleIndex()));  
				Bundle bundle = new Bundle();  
				bundle.putSerializable("dataSaver", dataSaver);  
				i.putExtras(bundle);  
				startActivity(i);  				
				finish();   
			}
			
		}); 
		
		// The first round is filled here, but the timer only starts once runnableForStartUpButton
		// runs.
		quanShuZi.generateNewSerial(dataSaver.getnumberOrAlphabet(),dataSaver.getdownCaseCharOrUpCaseChar());
		setchars(tv,hang*lie,quanShuZi);
		textquestion1 = "请找出\""+quanShuZi.getstringTargetNumberLine()+"\"的个数。";
		questionText.setText(textquestion1);
		
		
		// Reads the tapped title or question aloud, stopping any speech already playing first.
		OnClickListener readTextViewTextListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v instanceof TextView){
					touchEffect.forClick();		
					TextView tv = (TextView)v;
					String text;		
	
					{
						touchEffect.baiduTTS_stop();
						text = tv.getText().toString();
						touchEffect.baiduTTS_speak(text);
					}
				}
			}		
		};
		textViewTitle.setOnClickListener(readTextViewTextListener);
		questionText.setOnClickListener(readTextViewTextListener);
		
        new StartUpInterface(this,this,dataSaver).newstartUpInterface(moduleName, runnableForStartUpButton);	
	}
	
	/**
	 * The last whole second shown on the clock.
	 */
	private int recLen = 0;//已用时间（秒）
    Handler handler = new Handler();   
    Runnable runnable = new Runnable() {   
  
        @Override   
        public void run() {   
            // Posts itself again first so the loop keeps running every 100 ms until
            // removeCallbacks stops it. 42 seconds shows "00:42" and 75 shows "01:15".
            handler.postDelayed(this, 100);//每一百毫秒刷新一次
            int t=(int)(timeCounter.getNowCountTime()/1000);
            if(t>recLen){
            	recLen=t;
            	if(recLen<60){
                	txtTime.setText("00:"+format(recLen));
                }
            	else{
                	txtTime.setText(format(recLen/60)+":"+format(recLen%60));
                }
            }
        }   

    };
	
	Runnable runnableForStartUpButton = new Runnable() {
		public void run() {
			// Removes nothing before posting, so it relies on no clock loop already running.
			timeCounter.startCount();
			handler.postDelayed(runnable, 100);
		}
	};
	
    
	
	
	/**
	 * Setting every cell back to originalColor also clears the marks left from the last round.
	 */
	private void setchars(TextView[] textview, int number, QuanShuZiGenerator quanShuZi){
		for(int i=0;i<number;i++){
			textview[i].setText(quanShuZi.getNumberLineInPlace(i));
			textview[i].setTextColor(originalColor);
		}	
	}
	
	/**
	 * Colours every cell whose text equals the target, replacing any mark the user made there.
	 */
	static void showrightchars(TextView[] textview, int number, String target,int rightcolor){
		for(int i=0;i<number;i++){
			if(textview[i].getText().equals(target))
				textview[i].setTextColor(rightcolor);
		}	
	}
	
	/**
	 * Pads a single digit with a zero; numbers of two or more digits are returned as they are.
	 */
	private String format(int i) {   
	    String s = i+"";   
	    if(s.length()==1){   
	       s = "0" + s;   
	    }   
	    return s;   
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first back press sets Exit for two seconds and passes keyCode -1 to super, so the
		// default back action does not run. A second press within that time goes to HomePage.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
			if(Exit){
				Intent i = new Intent();  
				i.setClass(this, HomePage.class);  
				Bundle bundle = new Bundle();  
				bundle.putSerializable("dataSaver",dataSaver);  
				i.putExtras(bundle);  
				startActivity(i);   
				finish();  
				return true;
			}
			else{				
				handlerForExit.postDelayed(runnableForExitOff, 2000);	//指定runnableForExitOff在延迟后执行
				Exit = true;
				Toast toast = Toast.makeText(getActivity(),"再按一次返回主页",Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				keyCode = -1;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Stops the clock loop and the timer, and releases TouchEffect.
		handler.removeCallbacks(runnable);
		touchEffect.release();
		timeCounter.stopCount();
	}
	
	@Override
	public void onResume() {	//友盟统计
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	/**
	 * Lets the inner listeners get the activity, since inside them "this" is the listener.
	 */
	public Activity getActivity() {
		return this;
	}	
}
