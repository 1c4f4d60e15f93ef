/*
 * Shows the listening-training intro with a three-second progress bar, then lets the user go to
 * the next module. onCreate fills the texts from DataSaver and starts a Handler runnable that
 * advances the bar. When the bar is full, the runnable sets timeUp, hides the bar and shows the
 * button. The button does nothing before then; after that it opens the class DataSaver picks. A
 * text link opens the training guide instead, and the back key goes to HomePage.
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

public class SwitchModuleListen extends Activity {
	DataSaver dataSaver;
	TouchEffect touchEffect;
		
	private Button button;

	private LinearLayout linearLayout_MyProgressBar;
	private MyProgressBar xh_ProgressBar;
    
	/**
	 * Elapsed milliseconds of the countdown, advanced by interVal on each tick.
	 */
	public int timeCounter = 0;
    public int totalTime = 3000;    // 3 seconds
    /**
     * Tick length, totalTime / 100, i.e. 30 ms; integer division drops any remainder.
     */
    public int interVal;

	float x1 = 0;
	float x2 = 0;
	float y1 = 0;
	float y2 = 0;

	/**
	 * Set only by the runnable when the bar reaches 100; the button checks it.
	 */
	private boolean timeUp = false; // 系统时间已到，可以进入下一个模块了

    Handler handler = new Handler();
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);// 必须在最开始调用
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);//不显示应用程序的标题
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.switchmodulelisten2);
		dataSaver = (DataSaver) this.getIntent().getExtras().getSerializable(
				"dataSaver");
		touchEffect = new TouchEffect(this,dataSaver,null);
		button = (Button) findViewById(R.id.button);
		TextView textViewNowDay = (TextView) findViewById(R.id.textViewNowDay);
		TextView textView = (TextView) findViewById(R.id.textView);
		TextView required = (TextView) findViewById(R.id.required);
		textView.setMovementMethod(ScrollingMovementMethod.getInstance());
		linearLayout_MyProgressBar = (LinearLayout) findViewById(R.id.linearLayout_MyProgressBar);
		Resources res = getActivity().getResources();
		int UserLoginForgotPasswordActionDownTextColor = res
				.getColor(R.color.UserLoginForgotPasswordActionDownTextColor);
		int UserLoginForgotPasswordActionUpTextColor = res
				.getColor(R.color.UserLoginForgotPasswordActionUpTextColor);

		required.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				// Records this class as the origin before opening the guide; the guide screen
				// receives the "addid" and "textViewTitle" extras.
				dataSaver.setclassJumpComeFrom(SwitchModuleListen.class);

				Intent intent = new Intent();
				intent.setClass(SwitchModuleListen.this.getActivity(),
						SystemTrainingGuidesWebview.class);

				Bundle bundle = new Bundle();// 创建Bundle对象
				bundle.putSerializable("dataSaver", dataSaver);

				intent.putExtra("addid", "13");
				intent.putExtra("textViewTitle", "听觉训练注意事项");
				intent.putExtras(bundle);// 附带上额外的数据
				startActivity(intent);
				overridePendingTransition(
						R.anim.systemsetting_activity_switch_in_from_right,
						R.anim.systemsetting_activity_switch_out_to_left);
				// This screen is finished, so it does not stay under the guide.
				getActivity().finish();

			}
		});

		button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Taps before the countdown ends are ignored.
				if(timeUp)
				{
					touchEffect.forVibrate();
					turnToModule();
				}
				
			}
		});
		
		String moduleCongratulationWord_Plus;
		moduleCongratulationWord_Plus = dataSaver.getmoduleCongratulationWord(this.getActivity(), dataSaver.getageRangeID(), dataSaver.gettrainDay(),1);
		// getmoduleCongratulationWord must not return null here. Full-width commas become ASCII
		// commas before the text is shown.
		moduleCongratulationWord_Plus = moduleCongratulationWord_Plus.replaceAll("，", ",");//替换中文逗号为英文逗号
		if(!moduleCongratulationWord_Plus.equals(""))//非空时才显示更改，否则用默认的
		{
			textView.setText(moduleCongratulationWord_Plus);
		}
		
		String nowDay="";
		try
		{
			nowDay = dataSaver.getValue_nowday_UseriIDModule(this.getActivity(), 0, String.valueOf(dataSaver.getuserID()), 1);//过程nowDay;是说明第几天
		}
		catch(Exception e)
		{
			System.out.println("DataSaver:过程getModuleInfo数据转换错误错误");
			e.printStackTrace();
			// A failed lookup shows day 0 instead of leaving the text empty.
			nowDay = "0";
		}
		textViewNowDay.setText("今天是第"+nowDay+"天");
	


		
		xh_ProgressBar = (MyProgressBar) findViewById(R.id.ProgressBar01);
        xh_ProgressBar.setIndeterminate(false);
        xh_ProgressBar.setVisibility(View.VISIBLE);
        xh_ProgressBar.setMax(100);
        xh_ProgressBar.setProgress(0);
		
        timeCounter = 0;
        interVal = totalTime/100;
        // Removes any pending tick first, so only one chain of ticks runs.
        handler.removeCallbacks(runnable); 
        handler.postDelayed(runnable,interVal);

	}
	

    Runnable runnable = new Runnable() { 
        @Override 
        public void run() { 
            // The next tick is posted before the work. Stopping therefore needs the
            // removeCallbacks below, which cancels that pending tick.
            handler.postDelayed(this, interVal);// 定时器每interVal毫秒执行一次，实现进度条动画更新 
            timeCounter = timeCounter + interVal; 
            // Percent done, e.g. after 50 ticks timeCounter is 1500 and i is 1500*100/3000 = 50;
            // the 100th tick reaches 100.
            int i = timeCounter * 100 / totalTime;
            if (i >= 100) 
            {
            	xh_ProgressBar.setProgress(100); 
            	handler.removeCallbacks(runnable); 
            	
            	timeUp = true;
            	
            	// The bar is hidden and the button shown at the same moment timeUp becomes true.
            	button.setVisibility(View.VISIBLE);
            	linearLayout_MyProgressBar.setVisibility(View.INVISIBLE);
            }  
            else{
            	xh_ProgressBar.setProgress(i); 
            }
        } 
    }; 

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//监听到返回按钮点击事件
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        	Intent intent = new Intent();
			intent.setClass(this, HomePage.class);
			Bundle bundle = new Bundle();//创建Bundle对象
			bundle.putSerializable("dataSaver", dataSaver);
			intent.putExtras(bundle);//附带上额外的数据
			startActivity(intent);
			finish();
        	return true;
        }
        
        return super.onKeyDown(keyCode, event);
    }
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the ticks so the runnable does not touch views after this screen is gone.
		handler.removeCallbacks(runnable); 
		touchEffect.release();
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this.getActivity());
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this.getActivity());
	}
	public Activity getActivity()
	{
		return this;
	}
	
	/**
	 * Asks DataSaver for the next class with the argument -4, then opens it with the DataSaver and
	 * finishes this screen.
	 */
	private void turnToModule()
	{
		// 手动跳转下个模块
		Intent intent = new Intent();
		intent.setClass(this, dataSaver.turnToNewClass(getActivity(),-4));
		Bundle bundle = new Bundle();//创建Bundle对象
		bundle.putSerializable("dataSaver", dataSaver);
		intent.putExtras(bundle);//附带上额外的数据
		startActivity(intent);
		finish();
	}
}
