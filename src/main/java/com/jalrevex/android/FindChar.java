/*
 * Runs a counting drill in which a grid of hang × lie cells shows a random run of one filler
 * character with a target character scattered through it, and the user types how many targets
 * there are. onCreate unpacks the DataSaver extra, builds the grid, loads pair content into
 * charpair and wires the buttons. Next and Retry regenerate the sequence with CreatRandomString
 * and setchars and restart the clock. Confirm compares the typed count, records the outcome
 * through dataSaver and switches which buttons are visible. One Handler drives the once-a-second
 * clock display, and its tick loop must be removed before it is restarted or when the activity is
 * destroyed.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

public class FindChar extends Activity {
/**
 * Arrives as the "dataSaver" serializable extra and is put back into every Intent this activity
 * starts, so the session state travels from screen to screen.
 */
DataSaver dataSaver;
CharPair charpair=new CharPair();
String textquestion1;
int hang,lie;
/**
 * Grid cells in row-major order; each cell's view id equals its array index, and the click
 * listener uses that id to find both the cell and the matching character of textShow1.
 */
TextView[] textviews;

int originalColor;
int selectColor;
int rightColor;
int questionColor;
int questionColorWrong;
int questionColorRight;
/**
 * The sequence currently on screen; cell i shows its character i.
 */
String textShow1="";
String textanswer1;
private String moduleName;
private TextView txtTime,textViewTitle;
/**
 * Whole seconds last written to txtTime; the tick only redraws when the counter passes this value,
 * and Next and Retry set it back to 0 so the display restarts from zero.
 */
private int recLen=0;		  
TimeCounter timeCounter;
/**
 * Number of confirmations allowed per puzzle before the answer is revealed; hasAnswerTimes counts
 * the wrong ones already used and is reset whenever a puzzle ends.
 */
int chanceForAnswer=1;
int hasAnswerTimes=0;
/**
 * Counts taps that mark a non-target cell in the current puzzle, including a cell marked again
 * after being cleared; it is reset by Next and Retry and sent with each recorded result.
 */
int wrongSelectTimes=0;
TouchEffect touchEffect;

//********************程序退出要两次按返回键返回主页面***********************
private boolean Exit=false;
/**
 * After a first back press, Exit stays true until runnableForExitOff runs 2000 ms later, so only a
 * second press inside that window leaves the screen.
 */
Handler handlerForExit=new Handler();
Runnable runnableForExitOff=new Runnable() {
	
	public void run() {
		Exit=false;
	}
};
//*****************计时*************************************
 Handler handler=new Handler();
 Runnable runnable=new Runnable() {
	
	public void run() {
		// Reposting first keeps the tick running every 100 ms until removeCallbacks is called.
		// Dividing the counter by 1000 gives whole seconds, and the text changes only when that
		// number grows.
		handler.postDelayed(this,100);
		int tempRecLen=(int)timeCounter.getNowCountTime()/1000;
		if(tempRecLen>recLen){
			recLen=tempRecLen;
			// For example, recLen 42 shows "00:42", and recLen 75 gives 75/60 = 1 and 75%60 = 15,
			// shown as "01:15".
			if(recLen<60){
				txtTime.setText("00:"+format(recLen));
			}else{
				txtTime.setText(format(recLen/60)+":"+format(recLen%60));
			}
		}
	}
};
//************************************************************
Runnable runnableForStartUpButton=new Runnable() {
	
	// Handed to StartUpInterface at the end of onCreate; the counter and the tick start only when
	// this runs, not when the first puzzle is drawn.
	@Override
	public void run() {
		timeCounter.startCount();
		handler.postDelayed(runnable, 100);
	}
};
//************************************************************
@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	getWindow().setBackgroundDrawable(null);
	setContentView(R.layout.findchar); //注入UI
	//以下一行代码意思是，Activity在显示时，将永远不会关闭屏幕或变暗。
	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	Intent intent=getIntent();
	Bundle bundle=intent.getExtras();
	// The starting Intent must carry extras holding "dataSaver"; without them getExtras returns
	// null and this line throws.
	dataSaver=(DataSaver) bundle.getSerializable("dataSaver");
	timeCounter=new TimeCounter();
	moduleName=dataSaver.getModuleName();
	//******************************参数初始化************************************
	hang=dataSaver.gethang();
	lie=dataSaver.getlie();
	int textSize=dataSaver.gettextsize();
	// One character per cell is requested from charpair, so the generated text can fill all
	// hang*lie cells.
	charpair.setnum(hang*lie);
	charpair.setmax(18);
	charpair.setmin(3);//文字个数下限
	//**********资源初始化***************************
	TextView textViewquestion=(TextView) findViewById(R.id.textView3);
	EditText editText=(EditText) findViewById(R.id.editText);
	touchEffect=new TouchEffect(this, dataSaver, null);//音效初始化
	chanceForAnswer=dataSaver.getchanceForAnswer();
	Resources resources=getResources();
	originalColor=resources.getColor(R.color.findCharOriginalColor);
	selectColor=resources.getColor(R.color.findCharSelectColor);
	rightColor=resources.getColor(R.color.findCharRightColor);
	questionColor=resources.getColor(R.color.findCharTextQuestion1);
	questionColorWrong=resources.getColor(R.color.findCharTextQuestion1Wrong);
	questionColorRight=resources.getColor(R.color.findCharTextQuestion1Right);
	txtTime=(TextView) findViewById(R.id.txtTime);
	textViewTitle=(TextView) findViewById(R.id.textViewTitle);
	TextView myTextView=(TextView)findViewById(R.id.linearLayoutHeaderMiddleText);
	myTextView.setText(dataSaver.getNowTrainHeaderMiddleText(getActivity()));
	
    //获取文字资源，没有则使用默认内容
	String dataFromServerCenter=dataSaver.getResourse(this,dataSaver.gameNameToIdTransformer("FindChar"), dataSaver.getlevel());
    // Null or empty server text falls back to charpair's built-in content.
    if(dataFromServerCenter==null||dataFromServerCenter.equals("")){
    	charpair.LoadContext();
    }else{
    	charpair.LoadContext(dataFromServerCenter);
    }
	//*******************创建表格及主文字框**************************************
   	TableLayout tableLayoutMAIN=(TableLayout) findViewById(R.id.tableLayout1);
   	// Rows are created before the cell loop so it can add cells into tablerows[i]. Making every
   	// column stretchable shares the row width among the columns.
   	TableRow[] tablerows=new TableRow[hang];
   	for(int i=0;i<hang;i++){
   		tableLayoutMAIN.addView(tablerows[i]=new TableRow(this));
   	}
   	for(int i=0;i<lie;i++){
   		tableLayoutMAIN.setColumnStretchable(i, true);
   	}
   	//****************利用LinearLayout强行添加白边********************************************
	textviews=new TextView[hang*lie];
	LinearLayout[] linearLayouts=new LinearLayout[hang*lie];
	// One LayoutParams object is shared by all cells. Its 4-pixel margin inside each wrapper
	// LinearLayout leaves a visible gap between neighbouring cell backgrounds.
	LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT, 1);
  layoutParams.setMargins(4, 4, 4, 4);  
  for(int i=0;i<hang;i++){
  	for(int j=0;j<lie;j++){	
  	   	// For example, with lie = 5 the cell in row 2, column 3 has index 3 + 2*5 = 13.
  	   	textviews[j+i*lie]=new TextView(this);
  	   	linearLayouts[j+i*lie]=new LinearLayout(this);
  	   	tablerows[i].addView(linearLayouts[j+i*lie]);
  	   	linearLayouts[j+i*lie].addView(textviews[j+i*lie],layoutParams);
  		textviews[j+i*lie].setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
  		textviews[j+i*lie].setGravity(Gravity.CENTER_HORIZONTAL);	
  		// A width of 1 keeps the text from sizing the cell, so the width comes from the
  		// stretchable column instead.
  		textviews[j+i*lie].setWidth(1);
  		textviews[j+i*lie].setBackgroundResource(R.drawable.findchar_tablelayout_textview_bg);
  		textviews[j+i*lie].setPadding(0, 5, 0, 5);
  	}
  }
  //*****************************TextView注入监听器**************************************
	for(int i=0;i<hang*lie;i++){
		textviews[i].setId(i);
		textviews[i].setOnClickListener(new OnClickListener(){
	
			@Override
			public void onClick(View v) {
				int x=v.getId();
				// textShow1 can be shorter than the grid, for example when CreatRandomString
				// returns "", so speech is skipped for indexes past its end.
				if(x<textShow1.length()){
					touchEffect.baiduTTS_speak(""+textShow1.charAt(x));
				}
				// The text colour serves as the selection state: a second tap on a selected cell
				// clears it with a vibration.
				if(textviews[x].getCurrentTextColor()==selectColor){
					textviews[x].setTextColor(originalColor);
					touchEffect.forVibrate();
				}else{		
					textviews[x].setTextColor(selectColor);
				    // Marking a cell gives an immediate right or wrong sound; only wrong marks are
				    // counted.
				    if(textviews[x].getText().equals(""+charpair.ch2)){
				    	touchEffect.forRight();		
				    }else{
				    	touchEffect.forWrong();
				    	wrongSelectTimes++;
				    }		
				}	
				}		
			});
	}
    //******************************初始化按钮*****************************      
	final Button bnNext=(Button) findViewById(R.id.bnNext);
	final Button bnConfirm=(Button) findViewById(R.id.bnConfirm);
	final Button bnReTry=(Button) findViewById(R.id.bnReTry);
	final Button bnBack=(Button) findViewById(R.id.bnBack);
	final Button bnNextModule=(Button) findViewById(R.id.bnNextModule);
	//*************************下一个按钮***************************************
	bnNext.setOnClickListener(new OnClickListener(){
		@Override
		public void onClick(View v) {
			touchEffect.forClick();
			// A new pair is drawn, and the grid, question, input and buttons go back to the
			// answering state with only Confirm visible.
			charpair.next();
			textShow1=CreatRandomString(charpair.ch1,charpair.ch2,charpair.num1,charpair.num2);
			setchars(textviews, hang*lie, textShow1);
			textquestion1="请找出\""+charpair.ch2+"\"的个数。";
			textViewquestion.setText(textquestion1);
			textViewquestion.setTextColor(questionColor);
			editText.setText("");
			bnNext.setVisibility(View.GONE);
			bnConfirm.setVisibility(View.VISIBLE);
			bnReTry.setVisibility(View.GONE);
			// Removing the pending tick before posting a new one keeps a single tick chain;
			// posting without removing would start a second chain that also reposts itself.
			timeCounter.stopCount();
			handler.removeCallbacks(runnable);
			recLen=0;
			timeCounter.startCount();
			handler.postDelayed(runnable, 100);
			wrongSelectTimes=0;
		}
	});
    //*******************************确认按钮****************************************
	bnConfirm.setOnClickListener(new OnClickListener(){
		@Override
		public void onClick(View v) {
		 //*****************************在点击确定按钮时，强制隐藏屏幕上的键盘*****************************************	
		try {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS); 
		  } catch (Exception e) {
			  System.out.println("DataCheck错误：数据转换错误"+e.getMessage());
			  e.printStackTrace();
		  }		 
		//************************************************************
		  final String temptext=editText.getText().toString();
		  String text2=String.valueOf(charpair.num2);
		  int zeroToSet=temptext.length();
		  //正确答案位数不足输入的位数时，前面补0
		  for(int i=text2.length();i<zeroToSet;i++){
			  text2="0"+text2;
		  }
				  if(temptext.equals(text2)){
					    dataSaver.addnowRightAnswerTimes();
					    // The recorded fields are the pair as "ch1 ch2", the counter value divided
					    // by 10, "1" for correct, the attempt number and the count of wrong marks.
					    int useTime=(int) (timeCounter.getNowCountTime()/10);
					  	dataSaver.recordUserModuleResult(getActivity(), charpair.ch1+" "+charpair.ch2,useTime+"", "1",(hasAnswerTimes+1)+"",wrongSelectTimes+"");
						//******************答案正确，判断模块是否过关，如果过关 则不能再显示下一个按钮**************************
						if(dataSaver.passModuleOrNot()){
							bnNext.setVisibility(View.GONE);
							bnConfirm.setVisibility(View.GONE);
							bnReTry.setVisibility(View.GONE);
							// The next-module button appears only when
							// getcomeFromEntranceNinetyDays is true; otherwise only Back remains.
							if(dataSaver.getcomeFromEntranceNinetyDays()){
								bnNextModule.setVisibility(View.VISIBLE);
							}
							//****************************************************
							timeCounter.stopCount();
							handler.removeCallbacks(runnable);
							//**************************过关  播放一个声音  提示过关***************************
						     touchEffect.forPassModule();
						     textViewquestion.setText("答案正确，模块已完成");
						     //******************用一个Toast做过关提示********************** 
						     Toast toast=Toast.makeText(getActivity(), "过关啦~", Toast.LENGTH_SHORT);
						     toast.setGravity(Gravity.CENTER, 0, 0);
						     toast.show();
						     //**************************************************
						     textViewquestion.setTextColor(questionColorRight);
						}else{
							textanswer1="答案正确";
							bnNext.setVisibility(View.VISIBLE);
							bnConfirm.setVisibility(View.GONE);
							bnReTry.setVisibility(View.GONE);
							if(dataSaver.getcomeFromEntranceNinetyDays()){
								int remainRightTimes=dataSaver.getRemainRightAnswerTimes();
								  Toast toast=Toast.makeText(getActivity(), "答案正确，再做对"+remainRightTimes+"次就过关啦", Toast.LENGTH_SHORT);
						         toast.setGravity(Gravity.CENTER, 0, 0);
						         toast.show();
							}
							timeCounter.stopCount();
							handler.removeCallbacks(runnable);
							touchEffect.forSuccess();//提示答案正确
							textViewquestion.setText(textanswer1);
							textViewquestion.setTextColor(questionColorRight);		
						}
					  // On either correct outcome every cell holding the target is recoloured, so
					  // the user can compare the grid with their own marks.
					  showrightchars(textviews, hang*lie, ""+charpair.ch2, rightColor);//答案正确，把正确选项变色
					  hasAnswerTimes=0;
				  }else if(temptext.equals("")){
					  Toast toast=Toast.makeText(FindChar.this, "请在输入框内输入\""+charpair.ch2+"\"的个数。", Toast.LENGTH_SHORT);
				       toast.setGravity(Gravity.CENTER, 0, 0);
				       toast.show();
				  }else{
					  // For example, with chanceForAnswer = 2 the first wrong entry gives 0+1 < 2,
					  // sets hasAnswerTimes to 1 and allows another try. The second gives 2 < 2,
					  // which is false, and ends the puzzle as attempt 2. With 1, the first wrong
					  // entry ends it.
					  if(hasAnswerTimes+1<chanceForAnswer){
						  hasAnswerTimes++;
							textanswer1="答案错误,请重新输入个数";
							Toast toast=Toast.makeText(FindChar.this, "答案错误,请仔细检查后,再次输入\""+charpair.ch2+"\"的个数。", Toast.LENGTH_LONG);
						     toast.setGravity(Gravity.CENTER, 0, 0);
						     toast.show();
						     textViewquestion.setText(textanswer1);
						     textViewquestion.setTextColor(questionColorWrong);
						     touchEffect.forWrong();//提示答案错误   	  
					  }else{
						  // The final wrong entry records "0", reveals the count and the target
						  // cells, and leaves only Retry.
						  textanswer1="答案错误,正确答案为："+String.valueOf(charpair.num2);
						    int useTime=(int) (timeCounter.getNowCountTime()/10);
						    dataSaver.recordUserModuleResult(getActivity(),charpair.ch1+" "+charpair.ch2,useTime+"", "0",(hasAnswerTimes+1)+"",wrongSelectTimes+"");
						    showrightchars(textviews, hang*lie, ""+charpair.ch2, rightColor);
						    bnNext.setVisibility(View.GONE);
						    bnConfirm.setVisibility(View.GONE);
						    bnReTry.setVisibility(View.VISIBLE);
						    timeCounter.stopCount();
						    handler.removeCallbacks(runnable);
						    touchEffect.forWrong();//提示答案错误           
							textViewquestion.setText(textanswer1);
							textViewquestion.setTextColor(questionColorWrong);
							hasAnswerTimes=0;
					  }
				  }
		}
	});
    //********************再试一次按钮***************************************
	bnReTry.setOnClickListener(new OnClickListener(){
		@Override
		public void onClick(View v) {
			touchEffect.forClick();
			// Retry differs from Next only in calling numreset instead of next; the rest resets
			// the screen and restarts the clock the same way.
			charpair.numreset();
			textShow1=CreatRandomString(charpair.ch1,charpair.ch2,charpair.num1,charpair.num2);
			setchars(textviews, hang*lie, textShow1);
			textquestion1="请找出\""+charpair.ch2+"\"的个数。";
			textViewquestion.setText(textquestion1);
			textViewquestion.setTextColor(questionColor);
			editText.setText("");
			bnNext.setVisibility(View.GONE);
			bnConfirm.setVisibility(View.VISIBLE);
			bnReTry.setVisibility(View.GONE);
			timeCounter.stopCount();
			handler.removeCallbacks(runnable);
			recLen=0;
			timeCounter.startCount();
			handler.postDelayed(runnable, 100);
			wrongSelectTimes=0;
		}
	});
	//***********************返回按钮********************************************************************
	bnBack.setOnClickListener(new OnClickListener(){
		@Override
		public void onClick(View v) {
			touchEffect.forClick();
			Intent intent=new Intent();
			intent.setClass(FindChar.this, HomePage.class);
			Bundle bundle=new Bundle();
			bundle.putSerializable("dataSaver", dataSaver);
			intent.putExtras(bundle);
			startActivity(intent);
			finish();	
		}	
	});
	//*****************************下一个训练项目**********************************************
	bnNextModule.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			touchEffect.forClick();
			Intent intent=new Intent();
			// turnToNewClass receives the current module index and returns the activity class to
			// open next.
			intent.setClass(FindChar.this, dataSaver.turnToNewClass(getActivity(), dataSaver.getnowmoduleIndex()));
			Bundle bundle=new Bundle();
			bundle.putSerializable("dataSaver", dataSaver);
			intent.putExtras(bundle);
			startActivity(intent);
			finish();	
			}
	});
	//*******************************************************************************************
	textShow1=CreatRandomString(charpair.ch1, charpair.ch2, charpair.num1, charpair.num2);
	setchars(textviews, hang*lie, textShow1);
	textquestion1="请找出\""+charpair.ch2+"\"的个数。";
	textViewquestion.setText(textquestion1);
	textViewquestion.setTextColor(questionColor);
	// Tapping the question or the title reads its text aloud.
	textViewquestion.setOnClickListener(readTextViewTextListener);
	textViewTitle.setOnClickListener(readTextViewTextListener);
	  //********************************启动界面****************************************
    StartUpInterface startUpInterface=new StartUpInterface(this,this,dataSaver);
    startUpInterface.newstartUpInterface(moduleName, runnableForStartUpButton);   
}
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {		
	//*****************手机按下返回键*********************
	if((keyCode==KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount()==0))
	{
		//*******************两秒内连按两次返回键，返回主页面*********************************
		if(Exit){
			Intent intent=new Intent();
			intent.setClass(FindChar.this, HomePage.class);
			Bundle bundle=new Bundle();
			bundle.putSerializable("dataSaver", dataSaver);
			intent.putExtras(bundle);
			startActivity(intent);
			finish();	
			return true;
		}else{
			handlerForExit.postDelayed(runnableForExitOff, 2000);
			Exit=true;
			 Toast toast=Toast.makeText(getActivity(), "再按一次返回主页", Toast.LENGTH_SHORT);
		     toast.setGravity(Gravity.CENTER, 0, 0);
		     toast.show();
		     //不让父类按返回键处理
		     keyCode=-1;
		}
	}
	return super.onKeyDown(keyCode, event);
}
@Override
public void onDestroy() {
	super.onDestroy();
	// Removing the tick stops the runnable from reposting itself and updating views after the
	// activity is gone.
	handler.removeCallbacks(runnable);
	touchEffect.release();//释放声音问题
	timeCounter.stopCount();//关闭计时器
} 
public void onResume() {
	super.onResume();       //友盟相关
	// Umeng analytics expects onResume and onPause to be reported in pairs.
	MobclickAgent.onResume(this);
}

public void onPause() {
	super.onPause();        //友盟相关
	MobclickAgent.onPause(this);
}
//*****************设置字符**************************************
private void setchars(TextView[] textviews, int num, String text){
	for(int i=0;i<num;i++){
		textviews[i].setText(""+text.charAt(i));
		textviews[i].setTextColor(originalColor);
	}	
}
/**
 * Colours each of the first num cells whose text equals the target string. It is static and uses
 * no activity state.
 */
static void showrightchars(TextView[] textviews, int num,  String text,int color){
	for(int i=0;i<num;i++){
		if(textviews[i].getText().equals(text))
		  {textviews[i].setTextColor(color);}
	}
}
//*********************数字转文本，不足两位补0**********************
private String format(int i){
	String text=String.valueOf(i);
	if(text.length()==1){text="0"+text;}
	return text;
}
//*************************生成随机字符序列**************************************
static String CreatRandomString(char ch1,char ch2,int num1,int num2){
 int allnum=num1+1; 
 String textTemp="";
 // If num2 exceeds the number of gaps, the string is returned empty.
 if(allnum>=num2){
	boolean[] judge=new boolean[allnum];
	for(int i=0;i<allnum;i++){judge[i]=false;}
	for(int i=0;i<num2;i++){
		//在剩余的空位中随机选取一个位置插入待找文字
		double random=Math.random();
		// temp picks uniformly among the allnum-i gaps still free. The loop walks past taken gaps
		// and marks the temp-th free one, counting from 0.
		int temp=(int)(random*(allnum-i));
		int j=0;
		int k=0;
		while(true){
			if(judge[j]==false){
				if(k==temp){judge[j]=true;break;}
				else{k++;}
			}
			j++;
		}
	}
	// For example, with num1 = 3 and num2 = 2, there are 4 gaps. If gaps 2 and 3 are chosen, the
	// output is ch1, ch1, ch2 ch1, then the final ch2, giving 5 characters.
	for(int i=0;i<num1;i++){
		if(judge[i]==true){textTemp+=ch2;textTemp+=ch1;}
		else  {textTemp+=ch1;} 
	}
     // judge[num1] is the gap after the last filler, so a ch2 placed there ends the string.
     if(judge[num1]==true){textTemp+=ch2;} 
	}
   return textTemp;
}
OnClickListener readTextViewTextListener = new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		if(v instanceof TextView){
			//按钮音效
			touchEffect.forClick();
			TextView textView=(TextView) v;
			// Stopping the current speech first makes a new tap replace the reading instead of
			// waiting behind it.
			touchEffect.baiduTTS_stop();
			String TextViewText=textView.getText().toString();
			touchEffect.baiduTTS_speak(TextViewText);
		}
	}
};
/**
 * Gives the anonymous listeners a short way to pass this activity as a context.
 */
public Activity getActivity(){
	return this;
}
}
