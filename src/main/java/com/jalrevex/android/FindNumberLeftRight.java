/*
 * Runs one grid number-finding exercise: it fills a hang-by-lie grid of TextViews from
 * FindNumberLeftRightGenerater, lets the player mark cells, and on confirm checks each cell
 * against the generator's getplaceChooseOrNot answer. Text colour is the only selection state, so
 * setchars, the cell listener, the confirm check and showrightchars all depend on originalColor,
 * selectColor and rightColor staying distinct. A self-rescheduling Handler task redraws an mm:ss
 * clock from TimeCounter. Each right answer, and each wrong one that uses up the last try, is
 * recorded in DataSaver, which decides whether the module is passed and is passed on in the Intent
 * when leaving.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

public class FindNumberLeftRight  extends Activity{

	/**
	 * Holds the current question; the cell listeners, the confirm check and showrightchars all
	 * read it, and newNumbers replaces its contents in place.
	 */
	FindNumberLeftRightGenerater findNumberLeftRight;

	String textquestion1;
	String textanswer1;
	String textShow1="";

	/**
	 * Each cell's text colour doubles as its state: originalColor means unmarked, selectColor
	 * means marked, and rightColor appears only after the answer is revealed.
	 */
	int 	selectColor;
	int 	originalColor;
	int 	rightColor;

	private TextView txtTime;
	/**
	 * Last whole second shown on the clock; it must be reset to 0 with each new question, or the
	 * clock stays frozen until the new count passes the old value.
	 */
	private int recLen = 0;

	DataSaver dataSaver;
	TimeCounter  timeCounter;
	TouchEffect touchEffect;
	private String moduleName;

	/**
	 * Number of confirmations allowed per question; hasAnswerTimes counts the wrong confirmations
	 * used so far and is reset to 0 when a question ends.
	 */
	int chanceForAnswer=1;
	int hasAnswerTimes=0;

	boolean ifRandomLeftRight = false;
	boolean ifRandomoddEven = false;
	/**
	 * Counts taps that mark a cell that is not a target; unmarking a cell does not lower it, and
	 * it is reset with each new question.
	 */
	int wrongSelectTimes=0;

	//连按两次返回键退出的标志，2秒后复位
	private boolean Exit = false;
	Handler handlerForExit= new Handler();
	/**
	 * Clears the back-key flag two seconds after the first press, so only a second press inside
	 * that window leaves the screen.
	 */
	Runnable runnableForExitOff= new Runnable() {
		@Override
		public void run() {
			Exit = false;
		}
	};	
	

	Handler handler = new Handler();
	/**
	 * Clock loop: it polls every 100 ms but redraws only when the whole-second value grows, e.g. a
	 * count of 75 500 gives 75 and shows 01:15.
	 */
	Runnable runnable = new Runnable() {  
		public void run() {  
			// Rescheduling comes first, so the loop keeps running until some path calls
			// removeCallbacks.
			handler.postDelayed(this, 100);
			int temp = (int) timeCounter.getNowCountTime()/1000;
			if(temp > recLen){
				recLen = temp ;
				if(recLen  < 60){
					txtTime.setText("00:"+format(recLen));
				}else{
					txtTime.setText(format(recLen/60)+":"+format(recLen%60));
				}
			}
		}
	};

	/**
	 * Given to StartUpInterface below as the action that starts TimeCounter and the clock loop;
	 * neither runs before it is invoked.
	 */
	Runnable runnableForStartUpButton = new Runnable(){
		@Override
		public void run() {
			timeCounter.startCount();
			handler.postDelayed(runnable, 100 );
		}
	};

	//点击播放TTS
	View.OnClickListener readTextViewTextListener = new View.OnClickListener(){  
		public void onClick(View arg0) {
			if(arg0 instanceof TextView){
				touchEffect.forClick();
				TextView tmpTextView = (TextView)arg0;
				touchEffect.baiduTTS_stop();
				String playString = tmpTextView.getText().toString();
				touchEffect.baiduTTS_speak(playString);
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
		getWindow().setBackgroundDrawable(null); 

		setContentView(R.layout.findnumberleftright);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The starting Intent must carry a serialized DataSaver under the key "dataSaver", or this
		// line throws.
		dataSaver=(DataSaver)getIntent().getExtras().getSerializable("dataSaver");
		timeCounter= new TimeCounter();
		moduleName = dataSaver.getModuleName();

		int hang = dataSaver.gethang();
		int lie = dataSaver.getlie();
		int textsize = dataSaver.gettextsize();


		TextView textView=(TextView)this.findViewById(R.id.textView);
		final TextView questionText=(TextView)this.findViewById(R.id.textView3);
		int orange500=Color.argb(150, 0, 0, 0);

		//震动和声音初始化特效类
		touchEffect = new TouchEffect(this,dataSaver,null);
		chanceForAnswer = dataSaver.getchanceForAnswer();

		ifRandomLeftRight = dataSaver.getifRandomLeftRight();
		ifRandomoddEven = dataSaver.getifRandomoddEven();
		txtTime = (TextView)this.findViewById(R.id.txtTime);
		TextView linearLayoutHeaderMiddleText = (TextView)this.findViewById(R.id.linearLayoutHeaderMiddleText);
		linearLayoutHeaderMiddleText.setText(dataSaver.getNowTrainHeaderMiddleText(getActivity()));


		//获得资源文件
		Resources res = getResources();
		originalColor = res.getColor(R.color.NumberFindOrderOriginalColor); 
		selectColor = res.getColor(R.color.NumberFindOrderSelectColor);
		rightColor = res.getColor(R.color.NumberFindOrderRightColor);


		findNumberLeftRight=new FindNumberLeftRightGenerater(hang,lie);

		TableLayout tableLayout1 = (TableLayout)findViewById(R.id.tableLayout1);

		TableRow tableRows[] = new TableRow[hang];

		// Rows are created first so the nested loop below can add cells to tableRows[i];
		// stretchable columns let the rows spread across the table width.
		for(int i=0;i<hang;i++){
			TableRow  tablerow= new TableRow(this);
			tableRows[i] = tablerow;
			tableLayout1.addView( tablerow );
		}
		for(int i=0;i<lie;i++){
			tableLayout1.setColumnStretchable(i,true); 
		}

		int total = hang*lie;
		final TextView textviews[]=new TextView[total];
		LinearLayout linearLayouts[]= new LinearLayout[total];

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(  
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,  
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,1.0f );
		params.setMargins(0,2,0,2);  

		for(int i=0;i<hang;i++){
			for(int j=0;j<lie;j++){

				// Row-major index matching the generator's cell numbering, e.g. with lie 5, row 2
				// column 3 gives 13.
				int index = i*lie+j;
				textviews[index]=new TextView(this);
				LinearLayout linearLayout = new LinearLayout(this); 
				linearLayouts[index]=linearLayout;
				tableRows[i].addView(linearLayout); 
				linearLayouts[index].addView(textviews[index],params);
				textviews[index].setTextSize(TypedValue.COMPLEX_UNIT_DIP,textsize);
				// 1 is Gravity.CENTER_HORIZONTAL; the width of 1 plus the layout weight leave
				// sizing to the stretched columns.
				textviews[index].setGravity(1);
				textviews[index].setWidth(1);
				textviews[index].setBackgroundResource(R.drawable.numberfindorder_tablelayout_textview_bg);

			}
		}

		for(int i=0;i<total;i++){
			// The view id equals the cell index, which lets the shared listener find its cell and
			// ask the generator about it with getId().
			textviews[i].setId(i);
			textviews[i].setOnClickListener(new View.OnClickListener(){
				public void onClick(View arg0) {

					//获得id
					int j=arg0.getId();
					// Tapping a marked cell unmarks it; any other colour, including rightColor
					// after a reveal, counts as marking it.
					if(textviews[j].getCurrentTextColor()==selectColor){
						textviews[j].setTextColor(originalColor);
						touchEffect.forVibrate();
					}else{
						textviews[j].setTextColor(selectColor);
						if(findNumberLeftRight.getplaceChooseOrNot(j)){//如果选择是正确的
							touchEffect.forRight();
						}else{
							touchEffect.forWrong();
							// Only wrong marks are counted; the number is stored as the fifth
							// field of the result record.
							wrongSelectTimes++;
						}
					}
				}
			});
		}

		final Button bnNext = (Button)this.findViewById(R.id.bnNext);
		final Button bnConfirm = (Button)this.findViewById(R.id.bnConfirm);
		final Button bnReTry = (Button)this.findViewById(R.id.bnReTry);
		final Button bnBack = (Button)this.findViewById(R.id.bnBack);
		final Button bnNextModule = (Button)this.findViewById(R.id.bnNextModule);


		bnNext.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {		
				touchEffect.forClick();
				// Makes a new question, resets every cell to originalColor and restarts the clock
				// from zero; bnReTry below does the same steps.
				findNumberLeftRight.newNumbers(ifRandomLeftRight,ifRandomoddEven);
				setchars(textviews,total,findNumberLeftRight);

				textquestion1="请"+findNumberLeftRight.getQuestion();

				questionText.setText(textquestion1);
				bnNext.setVisibility(View.INVISIBLE);
				bnConfirm.setVisibility(View.VISIBLE);
				bnReTry.setVisibility(View.INVISIBLE);

				//重置计时器
				timeCounter.stopCount();
				handler.removeCallbacks(runnable);
				// Stopping the counter and removing the pending task before restarting keeps a
				// second clock loop from running alongside the first.
				recLen=0;
				timeCounter.startCount(); 
				handler.postDelayed(runnable, 100); 
				wrongSelectTimes=0;
			}

		});

		//按下提交按钮之后
		View.OnClickListener forConfirm = new View.OnClickListener(){  
			public void onClick(View arg0) {		
				try{
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
					// getCurrentFocus() can return null, so hiding the keyboard is wrapped in try
					// and a failure here does not stop the check.
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}catch(Exception e){
					System.out.println("DataCheck错误：数据转换错误"+e.getMessage());
					e.printStackTrace();
				}
				for(int i=0;i<total;i++){
					// A cell is right when it is unmarked and not a target, or marked and a
					// target; the first cell that fails ends the check.
					if( (textviews[i].getCurrentTextColor()==originalColor&&!findNumberLeftRight.getplaceChooseOrNot(i))
							|| (textviews[i].getCurrentTextColor()==selectColor&&findNumberLeftRight.getplaceChooseOrNot(i))){
						continue;
					}else{
						// With chanceForAnswer 3, the first two wrong confirmations only show a
						// hint; the third records the result and reveals the answer. With 1, the
						// first wrong confirmation ends the question.
						if(hasAnswerTimes+1 < chanceForAnswer){
							hasAnswerTimes++;

							textanswer1="答案错误，请仔细检查，"+findNumberLeftRight.getQuestion();
							questionText.setText(textanswer1);	
							touchEffect.forWrong();
						}else{


							textanswer1="答案错误，正确答案为：";

							//记录用户做题的结果
							String userModuleResult[]= new String[5];
							int trainTime = 0;
							// Elapsed count divided by 10, cut to int, is the time field stored
							// with the result.
							Long trainTimeLong = timeCounter.getNowCountTime()/10;
							trainTime = (int)trainTimeLong.intValue(); 
							userModuleResult[0] = String.valueOf(findNumberLeftRight.gettargetNumber());
							userModuleResult[1] = String.valueOf(trainTime);
							// Third field is the outcome flag: "0" here for a failed question, "1"
							// in the success record below.
							userModuleResult[2] = "0";
							userModuleResult[3] = String.valueOf(hasAnswerTimes+1);
							userModuleResult[4] = String.valueOf(wrongSelectTimes);
							dataSaver.recordUserModuleResult(FindNumberLeftRight.this,userModuleResult);


							showrightchars(textviews,total,rightColor);
							bnNext.setVisibility(View.INVISIBLE);
							bnConfirm.setVisibility(View.INVISIBLE);
							bnReTry.setVisibility(View.VISIBLE);
							timeCounter.stopCount();
							handler.removeCallbacks(runnable);
							touchEffect.forWrong();
							questionText.setText(textanswer1);
							hasAnswerTimes=0;
						}
						// Returns after the first wrong cell, so a failed confirm never reaches
						// the success record.
						return ;
					}
				}


				//记录，已经做对题一次
				dataSaver.addnowRightAnswerTimes();

				//记录用户做题的结果========================
				String userModuleResult[]= new String[5];
				int trainTime = 0;
				Long trainTimeLong = timeCounter.getNowCountTime()/10;
				trainTime = (int)trainTimeLong.intValue(); 
				userModuleResult[0] = String.valueOf(findNumberLeftRight.gettargetNumber());
				userModuleResult[1] = String.valueOf(trainTime);
				userModuleResult[2] = "1";
				userModuleResult[3] = String.valueOf(hasAnswerTimes+1);
				userModuleResult[4] = String.valueOf(wrongSelectTimes);
				dataSaver.recordUserModuleResult(FindNumberLeftRight.this,userModuleResult);

				//如果答对的次数已经达到，进入下一个模块
				if(dataSaver.passModuleOrNot()){
					bnNext.setVisibility(View.GONE);
					bnConfirm.setVisibility(View.GONE);
					bnReTry.setVisibility(View.GONE);
					// The next-module button only appears for the entry path DataSaver reports
					// through getcomeFromEntranceNinetyDays.
					if(dataSaver.getcomeFromEntranceNinetyDays()==true){
						bnNextModule.setVisibility(View.VISIBLE);
					}

					//关闭计时器
					timeCounter.stopCount();
					handler.removeCallbacks(runnable);

					touchEffect.forPassModule();//过关音效

					questionText.setText("答案正确，"+"模块已完成");

					Toast toast = Toast.makeText(getActivity(), "过关啦~", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show(); 
				}else{//没有答对次数已经达到，不进入下一个模块，返回提示信息，继续本模块挑战
					textanswer1="答案正确";
					bnNext.setVisibility(View.VISIBLE);
					bnConfirm.setVisibility(View.INVISIBLE);
					bnReTry.setVisibility(View.INVISIBLE);


					if(dataSaver.getcomeFromEntranceNinetyDays()==true){
						int needTimesMore = dataSaver.getRemainRightAnswerTimes();
						Toast toast = Toast.makeText(getActivity(),"答案正确，"+"再做对"+needTimesMore+"次就过关啦", Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show(); 
					}	



					//关闭计时器
					timeCounter.stopCount();
					handler.removeCallbacks(runnable);

					touchEffect.forSuccess();

					questionText.setText(textanswer1);
				}
				// Resetting here means the next question again gets the full chanceForAnswer
				// tries.
				hasAnswerTimes=0;
				showrightchars(textviews,total,rightColor);
				return;
			}

		};
		bnConfirm.setOnClickListener(forConfirm);

		//重做按钮
		bnReTry.setOnClickListener(new View.OnClickListener(){  
			public void onClick(View arg0) {

				touchEffect.forClick();
				findNumberLeftRight.newNumbers(ifRandomLeftRight,ifRandomoddEven);
				setchars(textviews,total,findNumberLeftRight);

				textquestion1="请"+findNumberLeftRight.getQuestion();
				questionText.setText(textquestion1);
				bnNext.setVisibility(View.INVISIBLE);
				bnConfirm.setVisibility(View.VISIBLE);
				bnReTry.setVisibility(View.INVISIBLE);

				//重置计时器
				timeCounter.stopCount();
				handler.removeCallbacks(runnable);
				recLen=0;
				timeCounter.startCount(); 
				handler.postDelayed(runnable, 100); 
				wrongSelectTimes=0;


			}

		});


		//按下返回按钮，进入主页
		bnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				touchEffect.forClick();
				Intent intent = new Intent();  
				intent.setClass(FindNumberLeftRight.this, HomePage.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);  
				// Finishing this screen after starting the home page takes it out of the back
				// stack; the same DataSaver object travels in the bundle.
				FindNumberLeftRight.this.finish();  
			}
		});

		bnNextModule.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				touchEffect.forClick();

				Intent intent = new Intent();  
				// DataSaver picks the next Activity class from the current module index.
				intent.setClass(FindNumberLeftRight.this,dataSaver.turnToNewClass(getActivity(),dataSaver.getnowmoduleIndex()));
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent); 
				FindNumberLeftRight.this.finish(); 

			}
		});



		//开始新的题目
		findNumberLeftRight.newNumbers(ifRandomLeftRight,ifRandomoddEven);
		// First question is drawn now, but the clock starts only when runnableForStartUpButton is
		// run.
		setchars(textviews,total,findNumberLeftRight);

		textquestion1="请"+findNumberLeftRight.getQuestion();
		questionText.setText(textquestion1);	


		textView.setOnClickListener(readTextViewTextListener);
		questionText.setOnClickListener(readTextViewTextListener);

		StartUpInterface startUpInterface =new StartUpInterface(getActivity(),this,dataSaver);
		startUpInterface.newstartUpInterface(moduleName,runnableForStartUpButton);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// getRepeatCount() == 0 ignores key auto-repeat, so holding back does not count as the
		// second press.
		if (keyCode == KeyEvent.KEYCODE_BACK&&event.getRepeatCount() == 0)
		{
			if(Exit){
				Intent intent = new Intent();  
				intent.setClass(FindNumberLeftRight.this, HomePage.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				FindNumberLeftRight.this.finish();
				return	true;
			}

			// The first press arms the flag and schedules its reset in 2 seconds.
			handlerForExit.postDelayed(runnableForExitOff, 2000); 
			Exit = true;
			Toast toast = Toast.makeText(getActivity(), "再按一次返回主页", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show(); 
			// Replacing the key code keeps the superclass from handling this first press as back,
			// so the Activity stays open.
			keyCode = -1;
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override  
	public void onDestroy() {  
		super.onDestroy();  
		// Stops the clock loop, releases TouchEffect and stops the counter so no delayed task
		// touches views after destroy.
		handler.removeCallbacks(runnable);  
		touchEffect.release();
		timeCounter.stopCount();
	} 

	public void onResume() {
		super.onResume(); 
		MobclickAgent.onResume(getActivity());
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
	}

	private void setchars(TextView views[],int num,FindNumberLeftRightGenerater findNumberLeftRight){

		for(int i=0;i<num;i++){
			// Each cell shows the generator's number for its index and is reset to unmarked.
			views[i].setText(""+findNumberLeftRight.getnumber(i));
			views[i].setTextColor(originalColor);
		}
	}

	private void showrightchars(TextView views[],int num,int rightColor){

		// Only target cells change: marked targets turn rightColor, missed targets turn
		// selectColor, and wrongly marked cells keep selectColor.
		for(int i=0;i<findNumberLeftRight.targetNumberLeftRightIndex.length;i++){
			int tempIndex = findNumberLeftRight.targetNumberLeftRightIndex[i];
			int nowColor = views[tempIndex].getCurrentTextColor();
			if(nowColor==selectColor){
				views[tempIndex].setTextColor(rightColor);
			}else{
				views[tempIndex].setTextColor(selectColor);
			}
		}

	}
	private String format(int time){
		String timeString = String.valueOf(time);
		// Pads single digits to two, e.g. 7 becomes "07"; values of 100 or more are returned
		// unpadded.
		if(timeString.length()==1)
			timeString = "0"+timeString;
		return timeString;
	}
	public Activity getActivity(){
		return this;
	}

}
