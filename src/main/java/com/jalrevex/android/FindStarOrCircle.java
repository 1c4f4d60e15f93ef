/*
 * Runs a counting exercise in which star and circle glyphs, placed by FindStarOrCircleGenerator,
 * are scattered over a grid of text views inside a rounded frame, and the user types how many of
 * the target glyph there are. onCreate reads the shared DataSaver from the intent, wires the
 * buttons and generates the first question. The grid itself is built on the first window focus
 * change, once the frame has a width, and then the start-up screen runs runnableForStartUpButton
 * to begin timing. Each confirm compares the typed count, records the outcome through DataSaver
 * and switches which of the next, confirm, retry or next-module buttons is shown. The timer
 * runnable reposts itself every 100 ms on handler until a button handler or onDestroy removes it.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

public class FindStarOrCircle extends Activity {
	private int screenWidth;
	private int screenHeight;
	DataSaver dataSaver;
	TimeCounter timeCounter;
	private String moduleName;
	private TextView txtTime;
	String textquestion1;
	String textanswer1;
	int hang;// 行数
	int lie;// 列数
	int textSize;
	/**
	 * The tick redraws txtTime only when the counted seconds exceed this value, so it must be
	 * reset to 0 whenever the count restarts.
	 */
	private int recLen=0;//记录程序进行时间，单位秒
	
	/**
	 * These pixel margins shrink the cell width and are added back to the frame size in
	 * onWindowFocusChanged.
	 */
	private int leftOfStarOrCircle=15;//左上角离屏幕左端距离
	private int rightOfStarOrCircle=15;//右下角离屏幕右边距离
	private int upOfStarOrCircle=0;//左上角离屏幕上端距离
	private int downOfStarOrCircle=20;//右下角离屏幕下端距离
	
	/**
	 * With 100 px cells, 18 percent lets each glyph shift by up to 18 px either way on both axes.
	 */
	private int randomMoveRangePercent=18;//方块随机移动范围的百分比
	int starColor,circleColor,frameColor;//方框内星和圆的颜色与框的颜色
	
	/**
	 * A wrong answer is recorded as a failure once hasAnswerTimes+1 reaches this value, so the
	 * default of 1 ends the question on the first wrong answer.
	 */
	int chanceForAnswer=1;//允许题用户答题的次数，默认是1
	int hasAnswerTimes=0;//用户已答题的次数
	//是否随机开关
	boolean ifRandomLeftRight=false;//是否随机左上角/右下角位置
	boolean ifRandomoddEven=false;//是否随机单双数
	
	/**
	 * Set after the grid is built so that later focus changes do not add a second set of views.
	 */
	private boolean loaded=false;
	FindStarOrCircleGenerator findStarOrCircle;
	/**
	 * Cells are stored in row-major order at index column + row*lie. The array is null until the
	 * first focus change, so setchars cannot run before then.
	 */
	TextView textviews[];
	
	int colors[]={Color.BLUE,Color.CYAN,Color.GREEN,Color.MAGENTA,Color.RED,Color.YELLOW};
	
	TouchEffect touchEffect;
    /*
	 * 按一次是否返回主页标记
	 */
	private boolean Exit = false;
	/**
	 * Posts runnableForExitOff 2000 ms after the first back press, which clears Exit so that a
	 * later single press only warns again.
	 */
	Handler handlerForExit;
	Runnable runnableForExitOff;
	/*
	 * 右下角计时器
	 */
	Handler handler;
	Runnable runnable;
	Runnable runnableForStartUpButton;
	String textShow1 = "";

	public void onCreate(Bundle savedInstanceState) {
		this.handlerForExit=new Handler();
		this.runnableForExitOff=new Runnable() {
			public void run() {
				Exit = false;
			}
		};
		this.handler=new Handler();
		// The tick reposts itself first, then turns the counted time divided by 1000 into whole
		// seconds and redraws only when the second changes. For example, 75 seconds shows 01:15
		// and 42 seconds shows 00:42.
		this.runnable=new Runnable() {
			public void run() {
				handler.postDelayed(this,100);
				int newrecLen=(int) timeCounter.getNowCountTime()/1000;
				if(newrecLen>recLen){
					recLen=newrecLen;
					if(recLen<60){
						txtTime.setText("00:"+format(recLen));
					}else{
						txtTime.setText(format(recLen/60)+":"+format(recLen%60));
					}
				}
				
			}
		};
		// Handed to StartUpInterface in onWindowFocusChanged; running it starts the count and the
		// first tick, so timing does not begin in onCreate.
		this.runnableForStartUpButton=new Runnable() {
			public void run() {
				timeCounter.startCount();
				handler.postDelayed(runnable,100);
			}
		};
		
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题,要在setContentView前调用
		this.getWindow().setBackgroundDrawable(null);//释放背景资源
		this.setContentView(R.layout.findstarorcircle);
		
		/*保持屏幕一直亮*/
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		Intent IntentExtra =getIntent();
		Bundle bundle = IntentExtra.getExtras();//读取bundle数据
        // The DataSaver travels between activities as a Serializable extra, and each screen change
        // below puts the same object into the next intent.
        dataSaver=(DataSaver) bundle.getSerializable("dataSaver");
        
        timeCounter=new TimeCounter();//时间计时器
        
        moduleName=dataSaver.getModuleName();
		this.hang=dataSaver.gethang();
    	this.lie=dataSaver.getlie();
    	TextView textView1=(TextView)findViewById(R.id.textView);
    	TextView textView3=(TextView)findViewById(R.id.textView3);
    	EditText editText=(EditText)findViewById(R.id.editText);
		int alpha=150;
    	int red=0;
    	int green=0;
    	int blue=0;
		//设置阴影颜色
    	int shadowColor=Color.argb(alpha, red, green, blue);
    	this.textSize=dataSaver.gettextsize();
    	this.touchEffect=new TouchEffect(FindStarOrCircle.this, dataSaver,null);
    	this.chanceForAnswer=dataSaver.getchanceForAnswer();
    	this.ifRandomLeftRight=dataSaver.getifRandomLeftRight();
    	this.ifRandomoddEven=dataSaver.getifRandomoddEven();
    	txtTime = (TextView)findViewById(R.id.txtTime);
    	TextView linearLayoutHeaderMiddleText=(TextView)findViewById(R.id.linearLayoutHeaderMiddleText);
		linearLayoutHeaderMiddleText.setText(dataSaver.getNowTrainHeaderMiddleText(getActivity()));
		
		DisplayMetrics dm = getResources().getDisplayMetrics();
		this.screenWidth = dm.widthPixels;
		this.screenHeight = dm.heightPixels-50;
		
		//设置不同颜色
		Resources resources = getResources();
		frameColor = resources.getColor(R.color.FindStarOrCircleFrameColor);
		starColor = resources.getColor(R.color.FindStarOrCircleStarColor);
		circleColor = resources.getColor(R.color.FindStarOrCircleCircleColor);
		// The generator is sized to hang by lie, so the indexes it reports fit inside textviews.
		this.findStarOrCircle=new FindStarOrCircleGenerator(this.hang, this.lie);
		
    	Button bnNext=(Button)findViewById(R.id.bnNext);
    	Button bnConfirm=(Button)findViewById(R.id.bnConfirm);
    	Button bnReTry=(Button)findViewById(R.id.bnReTry);
    	Button bnBack=(Button)findViewById(R.id.bnBack);
    	Button bnNextModule=(Button)findViewById(R.id.bnNextModule);
    	
    	// Asks a new question after a correct answer: it regenerates the glyph placement, clears
    	// the input and restarts the timer from zero.
    	bnNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				touchEffect.forClick();
				findStarOrCircle.newPlaces();
				setchars(textviews, hang*lie, findStarOrCircle);
				textquestion1="请找出"+findStarOrCircle.strTarget+"的个数";
				textView3.setText(textquestion1);
				editText.setText("");
				
				bnNext.setVisibility(View.GONE);
				bnConfirm.setVisibility(View.VISIBLE);
        		bnReTry.setVisibility(View.GONE);
        		
        		timeCounter.stopCount();
    		   	handler.removeCallbacks(runnable);
    		   	recLen = 0;
    		   	timeCounter.startCount();
    		   	handler.postDelayed(runnable,100);
			}
		});
    	
    	bnConfirm.setOnClickListener(new View.OnClickListener() {
    		
    		public void onClick(View v) {
    			// getCurrentFocus can return null when no view has focus; the resulting exception
    			// is caught so that the answer is still checked.
    			try{//尝试隐藏软键盘，可能没有
    				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
    				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); 
    			}
    	        catch(Exception e){
    	        	System.out.println("DataCheck错误：数据转换错误"+e.getMessage());
    	            e.printStackTrace();
    	        }
    			
    			String inputText=editText.getText().toString();
    			String rightAnswerText=String.valueOf(findStarOrCircle.numberOfTarget());
    			int inputTextLength=inputText.length();
    			int rightAnswerTextLength=rightAnswerText.length();
    			// Pads the correct count with leading zeros to the typed length so zero-padded
    			// input passes. With an answer of 7, the input "007" turns the answer into "007"
    			// and matches, while the input "7" needs no padding.
    			for(int i=rightAnswerTextLength;i<inputTextLength;i++){
    				rightAnswerText="0"+rightAnswerText;
    			}
    			if(inputText.equals(rightAnswerText)){//全对
    				dataSaver.addnowRightAnswerTimes();
    				// The array holds the count time divided by 10, "1" for correct, and the
    				// attempt number including this one.
    				dataSaver.recordUserModuleResult(FindStarOrCircle.this, new String[]{"",String.valueOf((int)(timeCounter.getNowCountTime()/10)), "1", String.valueOf(hasAnswerTimes+1), "0"});
    				// On a pass the timer stops for good and no question button is left visible;
    				// bnNextModule appears only for the ninety-days entrance.
    				if(dataSaver.passModuleOrNot()){//如果过关
    					bnNext.setVisibility(View.GONE);
    					bnConfirm.setVisibility(View.GONE);
    					bnReTry.setVisibility(View.GONE);
    					if(dataSaver.getcomeFromEntranceNinetyDays()){
    						bnNextModule.setVisibility(View.VISIBLE);
    					}
    					
    					timeCounter.stopCount();
    				   	handler.removeCallbacks(runnable);
    					touchEffect.forPassModule();
    					textView3.setText("答案正确，模块已完成");
    					Toast toast=Toast.makeText(getActivity(), "过关啦~", Toast.LENGTH_SHORT);
        				toast.setGravity(Gravity.CENTER, 0, 0);
        				toast.show();
    				}else{//如果没过关
    					textanswer1="答案正确";
    					bnNext.setVisibility(View.VISIBLE);
    		        	bnConfirm.setVisibility(View.GONE);
    		        	bnReTry.setVisibility(View.GONE);
    		        	if(dataSaver.getcomeFromEntranceNinetyDays()){
    		        		int remainRightAnswerTime=dataSaver.getRemainRightAnswerTimes();
    		        		Toast toast=Toast.makeText(getActivity(), "答案正确，再做对"+remainRightAnswerTime+"次就过关啦", Toast.LENGTH_SHORT);
    						toast.setGravity(Gravity.CENTER, 0, 0);
    						toast.show();
    		        	}
    		        	timeCounter.stopCount();
    				   	handler.removeCallbacks(runnable);
						touchEffect.forSuccess();
						textView3.setText(textanswer1);
    				}
    				// A new question starts with a fresh attempt count.
    				hasAnswerTimes=0;//重置该题尝试次数为0
    			}else if(inputText.equals("")){
    				Toast toast=Toast.makeText(FindStarOrCircle.this, "请在输入框内输入\""+findStarOrCircle.strTarget+"\"的个数。", Toast.LENGTH_SHORT);
    				toast.setGravity(Gravity.CENTER, 0, 0);
    				toast.show();
    			}else if(hasAnswerTimes+1<chanceForAnswer){//错没超过尝试次数，提示再做
    				hasAnswerTimes++;
					textanswer1="答案错误，请仔细检查，找出"+findStarOrCircle.strTarget+"的个数";
					textView3.setText(textanswer1);
					touchEffect.forWrong();
    			}else{//错超过次数，记录错误
    				textanswer1="答案错误，正确答案为："+findStarOrCircle.numberOfTarget();
    				// Records a failure ("0") with the time and the attempt count; after this only
    				// retry is offered.
    				dataSaver.recordUserModuleResult(FindStarOrCircle.this, new String[]{"",String.valueOf((int)(timeCounter.getNowCountTime()/10)), "0", String.valueOf(hasAnswerTimes+1), "0"});

    	        	bnNext.setVisibility(View.GONE);
    	        	bnConfirm.setVisibility(View.GONE);
    	        	bnReTry.setVisibility(View.VISIBLE);
    	        	timeCounter.stopCount();
    			   	handler.removeCallbacks(runnable);
					touchEffect.forWrong();
					textView3.setText(textanswer1);
    				hasAnswerTimes=0;//重置该题尝试次数为0
    			}
    		}
    	});
    	// Performs the same reset as bnNext and is reached only after a failed question.
    	bnReTry.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			touchEffect.forClick();
				findStarOrCircle.newPlaces();
				setchars(textviews, hang*lie, findStarOrCircle);
				textquestion1="请找出"+findStarOrCircle.strTarget+"的个数";
				textView3.setText(textquestion1);
				editText.setText("");
				
				bnNext.setVisibility(View.GONE);
				bnConfirm.setVisibility(View.VISIBLE);
        		bnReTry.setVisibility(View.GONE);
        		timeCounter.stopCount();
    		   	handler.removeCallbacks(runnable);
    		   	recLen = 0;
    		   	timeCounter.startCount();
    		   	handler.postDelayed(runnable,100);
    		}
    	});
    	bnBack.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			touchEffect.forClick();
    			Intent intent =new Intent();
        		intent.setClass(FindStarOrCircle.this,HomePage.class);//回主页
    			Bundle bundle=new Bundle();
    			bundle.putSerializable("dataSaver", dataSaver);
    			intent.putExtras(bundle);
    			FindStarOrCircle.this.startActivity(intent);
    			FindStarOrCircle.this.finish();
    		}
    	});
    	bnNextModule.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View view) {
    			touchEffect.forClick();
    			Intent intent =new Intent();
        		// The target class comes from turnToNewClass for the current module index.
        		intent.setClass(FindStarOrCircle.this,dataSaver.turnToNewClass(getActivity(), dataSaver.getnowmoduleIndex()));
    			Bundle bundle=new Bundle();
    			bundle.putSerializable("dataSaver", dataSaver);
    	        intent.putExtras(bundle);
    	        FindStarOrCircle.this.startActivity(intent);
    	        FindStarOrCircle.this.finish();
    		}
    	});
    	
    	this.findStarOrCircle.newPlaces();
    	this.textquestion1="请找出"+this.findStarOrCircle.strTarget+"的个数";
    	textView3.setText(this.textquestion1);
    	
    	// 设置view点击readTextViewTextListener
        	textView1.setOnClickListener(readTextViewTextListener);
        	textView3.setOnClickListener(readTextViewTextListener); 
        	
	}
    /**
     * readTextViewTextListener是点击朗读操作
     */
    View.OnClickListener readTextViewTextListener=new View.OnClickListener() {
		public void onClick(View view){
			// Reads a tapped text view aloud, stopping any speech already in progress first so
			// that two texts do not overlap.
			if(view instanceof TextView){
				touchEffect.forClick();
				TextView textView=(TextView)view;
				touchEffect.baiduTTS_stop();
				CharSequence charSequence=textView.getText();
				String textString=charSequence.toString();
				touchEffect.baiduTTS_speak(textString);
			}
		}     
    };
    
    
  //按两次返回主页
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 ignores auto-repeat events from a held key, so holding back does not
		// count as two presses.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (this.Exit) {
				Intent intent =new Intent();
        		intent.setClass(FindStarOrCircle.this,HomePage.class);//回主页
    			Bundle bundle=new Bundle();
    			bundle.putSerializable("dataSaver", dataSaver);
    			intent.putExtras(bundle);
    			FindStarOrCircle.this.startActivity(intent);
    			FindStarOrCircle.this.finish();
				return true;
			} else {
				this.handlerForExit.postDelayed(this.runnableForExitOff, 2000);
				this.Exit = true;
				Toast toast = Toast.makeText(getActivity(), "再按一次返回主页", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			// Replacing the key code keeps the superclass from treating this press as back and
			// finishing the activity right after the warning.
			keyCode = -1;
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
	 * 注销
	 */
	public void onDestroy() {
		super.onDestroy();
		// Removes the pending tick so that the self-reposting runnable stops once the activity is
		// gone.
		this.handler.removeCallbacks(this.runnable);
		touchEffect.release();//touch effect need to release handler
		timeCounter.stopCount();
	}
	
	/**
	 * 当activity生命周期到onResume时，调用友盟的onResume方法，用于统计activity页面停留时间
	 */
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(getActivity());
	}

	/**
	 * 当activity生命周期到onPause时,调用友盟的onPause方法，用于统计activity页面停留时间
	 */
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
	}
	
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		// The grid is built here rather than in onCreate because it needs the measured width of
		// frameLayout1.
		if (!this.loaded) {

			FrameLayout frameLayout1= (FrameLayout) findViewById(R.id.frameLayout1);//圈出范围
			int[] frameLayout1location = new int[2];
			frameLayout1.getLocationOnScreen(frameLayout1location);
			// The cell side is the frame width minus both margins, divided by the column count. A
			// 630 px frame with 6 columns gives (630-15-15)/6 = 100 px and a jitter range of 18
			// px.
			int smallUnitWidth= (int) ((frameLayout1.getWidth()-leftOfStarOrCircle-rightOfStarOrCircle)/lie);//每块方格的原定边长（宽）
			int randomMoveRange=smallUnitWidth*randomMoveRangePercent/100;//方格随机移动范围
			// The frame height adds randomMoveRange so that glyphs in the last row pushed downward
			// stay inside it.
			DrawRoundRectView DrawRoundRect = new DrawRoundRectView(this, 0, 0, leftOfStarOrCircle+lie*smallUnitWidth+rightOfStarOrCircle, upOfStarOrCircle+hang*smallUnitWidth+downOfStarOrCircle+randomMoveRange, 3, 10,frameColor);
			DrawRoundRect.setMinimumWidth(this.screenWidth);
			DrawRoundRect.setMinimumHeight(hang*smallUnitWidth+upOfStarOrCircle+downOfStarOrCircle+randomMoveRange);
			frameLayout1.addView(DrawRoundRect);
			
			
			this.textviews =new TextView[this.hang * this.lie];
			LinearLayout[] linearLayout = new LinearLayout[this.hang * this.lie];
			for(int j=0;j<this.hang;j++){
			for (int i = 0; i < this.lie; i++) {
				// With 4 columns, row 1 column 2 is cell 6. Each view sits in its own LinearLayout
				// so that its margins position it inside the FrameLayout.
				textviews[i + j * this.lie] = new TextView(this);
				linearLayout[i + j * this.lie] = new LinearLayout(this);
				frameLayout1.addView(linearLayout[i + j * this.lie]);
				linearLayout[i + j * this.lie].addView(textviews[i + j * this.lie]);
				textviews[i + j * this.lie].setTextSize(
						TypedValue.COMPLEX_UNIT_DIP, this.textSize);
				// Offsets are drawn only once here, and later questions reuse these positions.
				// Math.random()*36 truncates to 0..35, so an 18 px range moves a glyph between -18
				// and +17 px from its cell corner.
				setXY(textviews[i + j * this.lie],leftOfStarOrCircle+smallUnitWidth*i-randomMoveRange+(int)(Math.random()*randomMoveRange*2),upOfStarOrCircle+smallUnitWidth*j-randomMoveRange+(int)(Math.random()*randomMoveRange*2));
			}
		}

			this.loaded = true;
			// Fills in the glyphs of the first question, which onCreate generated before any views
			// existed.
			this.setchars(textviews, hang*lie, this.findStarOrCircle);
			StartUpInterface startUpInterface=new StartUpInterface(FindStarOrCircle.this, this, dataSaver);//开始界面
     	   	startUpInterface.newstartUpInterface(moduleName,runnableForStartUpButton);
		}
	}
	
	/**
	 * Clears every cell first so that the previous question's glyphs vanish, then writes stars and
	 * then circles at the indexes the generator reports. d must not exceed the length of
	 * textviews.
	 */
	private void setchars(TextView[] textviews, int d,
			FindStarOrCircleGenerator findStarOrCircle) {
		for (int i = 0; i < d; i++) {
			textviews[i].setText("");
		}
		int thenumberOfStar=findStarOrCircle.getnumberOfStar();
		String strStar=findStarOrCircle.strStar;
		for(int i=0;i<thenumberOfStar;i++){
			int indexOfStar=findStarOrCircle.getindexOfStar(i);
			textviews[indexOfStar].setText(strStar);
			textviews[indexOfStar].setTextSize(TypedValue.COMPLEX_UNIT_DIP, findStarOrCircle.textSizeOfstrStar);
			textviews[indexOfStar].setTextColor(starColor);
		}
		int thenumberOfCircle=findStarOrCircle.getnumberOfCircle();
		String strCircle=findStarOrCircle.strCircle;
		for(int i=0;i<thenumberOfCircle;i++){
			int indexOfCircle=findStarOrCircle.getindexOfCircle(i);
			textviews[indexOfCircle].setText(strCircle);
			textviews[indexOfCircle].setTextSize(TypedValue.COMPLEX_UNIT_DIP, findStarOrCircle.textSizeOfstrCircle);
			textviews[indexOfCircle].setTextColor(circleColor);
		}
		
	}
	
	/*
	 * 把时间整形转换为字符串
	 */
	private String format(int time) {
		// Pads single-digit values with one zero, so 5 becomes "05"; values of three or more
		// digits are left as they are.
		String timeString = String.valueOf(time);
		if (timeString.length() == 1) {
			timeString = "0" + timeString;
		}
		return timeString;
	}

	private void setXY(View textView, int x, int y) {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Only the top and left margins are set, placing the view relative to the frame's origin.
		lp.setMargins(x, y, 0, 0);
		textView.setLayoutParams(lp);
	}
	public Activity getActivity(){//获取当前Activity对象
		return FindStarOrCircle.this;
	}
}
