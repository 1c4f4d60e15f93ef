/*
 * Shows the day's vision-training intro: the training day number, a congratulation text chosen by
 * DataSaver, a link to the training guides, and a start button that works only after a
 * three-second progress bar fills. A Handler posts a Runnable every 30 ms; when the bar reaches
 * 100 it sets timeUp and makes the start button visible. Pressing the button then asks DataSaver
 * for the next activity class, opens it with the DataSaver and finishes this screen. The back key
 * returns to HomePage.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

public class SwitchModuleVision extends Activity {
	DataSaver dataSaver;
	TouchEffect touchEffect;
	private Button button;
	float x1 = 0;
	float x2 = 0;
	float y1 = 0;  
	float y2 = 0;
	
	 private MyProgressBar xh_ProgressBar;
	 private LinearLayout linearLayout_MyProgressBar;
	 private int timeCounter = 0;
	 private int interVal;
	 private int totalTime = 3000;
	 
	 private boolean timeUp = false;
	 Handler handler = new Handler();
	 // 进度条走满后显示进入训练的按钮
	 Runnable runnable = new Runnable() {
		 public void run() {
			 // Re-posts itself before counting. With interVal 30 and totalTime 3000, percent
			 // equals the tick number, so tick 100 removes the pending callback, sets timeUp and
			 // swaps the bar for the button.
			 handler.postDelayed(this, interVal);
			 timeCounter = timeCounter + interVal;
			 int percent = timeCounter * 100 / totalTime;
			 if(percent>=100){
				 xh_ProgressBar.setProgress(100);
				 handler.removeCallbacks(runnable);
				 timeUp = true;
				 button.setVisibility(View.VISIBLE);
				 linearLayout_MyProgressBar.setVisibility(View.INVISIBLE);
			 }else{
				 xh_ProgressBar.setProgress(percent);
			 }
		 }
	 };
	 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		requestWindowFeature (Window.FEATURE_NO_TITLE); 
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.switchmodulevision2);
		
		Intent intent = getIntent();
		dataSaver = (DataSaver)intent.getExtras().getSerializable("dataSaver");
		touchEffect = new TouchEffect(this,dataSaver,null);
		
		button=(Button)findViewById(R.id.button);
		final TextView  textViewnowday = (TextView) findViewById(R.id.textViewNowDay);
		final TextView textView = (TextView) findViewById(R.id.textView);
		TextView textViewRequired=(TextView)findViewById(R.id.required);
		textView.setMovementMethod(ScrollingMovementMethod.getInstance());
		linearLayout_MyProgressBar = (LinearLayout)findViewById(R.id.linearLayout_MyProgressBar);
		
		Resources resources = getResources();
		final int UserLoginForgotPasswordActionDownTextColor = 
			resources.getColor(R.color.UserLoginForgotPasswordActionDownTextColor);
		final int UserLoginForgotPasswordActionUpTextColor = 
			resources.getColor(R.color.UserLoginForgotPasswordActionUpTextColor);
		
		textViewRequired.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				Intent intent = new Intent();
				intent.setClass(getActivity(), SystemTrainingGuides.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				// The guide screen is told it came from "HomePage", and it receives the DataSaver.
				intent.putExtra("fromActivity","HomePage");
				intent.putExtras(bundle);
				startActivity(intent);
				getActivity().finish();
			}
		});
		
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ignores clicks until the timer has set timeUp; only then does it vibrate and
				// move on.
				if (timeUp) {
					touchEffect.forVibrate();
					turnToModule();
				}
			}
		});

		
		// The text is looked up by age range and training day; an empty result leaves the
		// TextView's existing text.
		String congratulationWordTemp = dataSaver.getmoduleCongratulationWord(getActivity(), dataSaver.getageRangeID(),
				dataSaver.gettrainDay(), 0);
		if(!congratulationWordTemp.equals("")){
			// Swaps full-width Chinese commas for ASCII commas before display.
			congratulationWordTemp = congratulationWordTemp.replaceAll("，", ",");
			textView.setText(congratulationWordTemp);
			
		}
		
		// 第几天
		String trainDay = null;
		// Any exception while reading the current day falls back to "0", so the label below still
		// gets a value.
		try {
			trainDay = dataSaver.getValue_nowday_UseriIDModule(getActivity(), 0, String.valueOf(dataSaver.getuserID()), 1);
		} catch (Exception e) {
			System.out.println("DataSaver:过程getModuleInfo数据转换错误错误");
			e.printStackTrace();
			trainDay = "0";
		}
		textViewnowday.setText("今天是第" + trainDay + "天");

		xh_ProgressBar = (MyProgressBar)findViewById(R.id.ProgressBar01);
		 xh_ProgressBar.setIndeterminate(false);
		 xh_ProgressBar.setVisibility(View.VISIBLE);
		 xh_ProgressBar.setMax(100);
		 xh_ProgressBar.setProgress(0);
		 timeCounter = 0;
		 // 3000 / 100 = 30 ms per tick.
		 interVal = totalTime/100;
		 handler.removeCallbacks(runnable);
		 handler.postDelayed(runnable, interVal);
		
    }
    
    @Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
	   // Handles the first back-key press only: it opens HomePage with the DataSaver and consumes
	   // the event.
	   if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount()==0)) { 
    	   	Intent intent = new Intent(); 
			intent.setClass(this, HomePage.class);
			Bundle bundle=new Bundle();
			bundle.putSerializable("dataSaver", dataSaver);
			intent.putExtras(bundle);
			startActivity(intent);
			this.finish();
	         return true; 
	   } 
	   return super.onKeyDown(keyCode, event);
	 }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer so that it cannot update views after the activity is destroyed.
        handler.removeCallbacks(runnable);
        touchEffect.release();
    }
    
    @Override 
	 public void onResume() { 
	  super.onResume(); 
	  MobclickAgent.onResume(getActivity());
	 } 
	 @Override 
	 public void onPause() { 
	  super.onPause(); 
	  MobclickAgent.onPause(getActivity());
	 }
	 
    private void turnToModule(){
    	Intent intent = new Intent();
		// The next screen is not fixed here: DataSaver.turnToNewClass chooses the class, and the
		// DataSaver travels with it.
		intent.setClass(this, dataSaver.turnToNewClass(getActivity(),-3));
		Bundle bundle=new Bundle();
		bundle.putSerializable("dataSaver", dataSaver);
		intent.putExtras(bundle);
		startActivity(intent);
		finish();//kill the current activity**
    }
    
    /**
     * Lets the anonymous listeners and helper calls name this activity.
     */
    public Activity getActivity(){
		 return this;
	 }
}
