/*
 * Shows a VIP-required notice whose payment button is revealed only when a three-second progress
 * bar fills. It also has a success-case link and back navigation. A Handler re-posts a Runnable
 * every 30 ms to advance the bar; once the bar is full it shows the pay button and hides the bar's
 * container. The DataSaver from the launching Intent is passed on to whichever screen opens next,
 * and the optional "from" extra chooses where back goes. A background request also records in
 * DataSaver whether the guide server answered.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

public class SwitchModuleNeedVip2 extends Activity {
	boolean connectToServer;
	DataSaver dataSaver;
	TouchEffect touchEffect;
	
	/**
	 * Optional "from" extra: "myself" sends back navigation to MyselfActivity; null, empty or any
	 * other value sends it to HomePage.
	 */
	private String from;
	private Button btnPay;//付款按钮
	
	 private MyProgressBar xh_ProgressBar;
	 private LinearLayout linearLayout_MyProgressBar;
	 private int timeCounter = 0;
	 private int interVal;
	 /**
	  * Fill time in milliseconds; interVal becomes totalTime/100, so the bar advances one percent
	  * per tick.
	  */
	 private int totalTime = 3000;
	 
	 private boolean timeUp = false;
	 Handler handler = new Handler();
	 // 进度条走满后显示付款按钮
	 Runnable runnable = new Runnable() {
		 // Re-posts itself first, then adds one interval. Example: interVal is 30, so after tick n
		 // timeCounter is 30n and percent is 30n*100/3000 = n. At tick 100 percent reaches 100,
		 // the callback just posted is removed, timeUp is set, and the pay button becomes visible
		 // (0) while the bar container becomes invisible (4).
		 public void run() {
			 handler.postDelayed(this, interVal);
			 timeCounter = timeCounter + interVal;
			 int percent = timeCounter * 100 / totalTime;
			 if(percent>=100){
				 xh_ProgressBar.setProgress(100);
				 handler.removeCallbacks(runnable);
				 timeUp = true;
				 btnPay.setVisibility(0);
				 linearLayout_MyProgressBar.setVisibility(4);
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
		setContentView(R.layout.switchmoduleneedvip2);
		
		Intent intent = getIntent();
		dataSaver = (DataSaver)intent.getExtras().getSerializable("dataSaver");
		from = intent.getStringExtra("from");
		touchEffect = new TouchEffect(this,dataSaver,null);
		
		Button button=(Button)findViewById(R.id.buttonBack1);//返回按钮
		final TextView successful_case = (TextView)findViewById(R.id.successful_case);//成功案例按钮
		btnPay = (Button)findViewById(R.id.button);
		TextView textView = (TextView)findViewById(R.id.textView);
		// Lets the long notice text scroll inside its own bounds.
		textView.setMovementMethod(ScrollingMovementMethod.getInstance());
		
		linearLayout_MyProgressBar = (LinearLayout)findViewById(R.id.linearLayout_MyProgressBar);
		
		successful_case.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				Intent intent = new Intent();
				intent.setClass(getActivity(), Red_packet_webview.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtra("url","share.php");
				intent.putExtras(bundle);
				startActivity(intent);
				getActivity().finish();
			}
		});
		
		btnPay.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				// Records this class as the jump origin before the DataSaver is handed to the
				// payment screen.
				dataSaver.setclassJumpComeFrom(SwitchModuleNeedVip2.class);
				Intent intent = new Intent();
				intent.setClass(getActivity(), SystemPayWayWebview.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				overridePendingTransition(
						R.anim.systemsetting_activity_switch_in_from_right, 
						R.anim.systemsetting_activity_switch_out_to_left
					);
				getActivity().finish();
			}
		});
		
		//添加点击事件
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				Intent intent = new Intent();
				// TextUtils.isEmpty also covers null, so from.equals below never runs on null.
				if(TextUtils.isEmpty(from)){
					intent.setClass(SwitchModuleNeedVip2.this, HomePage.class);
				}else if(from.equals("myself")){
					intent.setClass(SwitchModuleNeedVip2.this, MyselfActivity.class);
				}else{
					intent.setClass(SwitchModuleNeedVip2.this, HomePage.class);
				}
				Bundle bundle=new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				SwitchModuleNeedVip2.this.finish();
			}
		});
		
		// 检查能否连上服务器获取培训指南
		 new HttpUtil<String>() {
				@Override
				public String dowhat() {
					return dataSaver.getNewsOrGuideByPHP("http://"+dataSaver.getStr_url_att100()+"/3qoqRZ-UcS3-zWVjwHWQGA/SystemTrainingGuides.php");
				}
		 }.excute(new HttpUtil.CallBack<String>(){
			@Override
			public void onComplete(String newsInfoInput) {
				System.out.println("newsInfoInput = "+newsInfoInput);
				// An empty response means not connected; the result is stored in DataSaver rather
				// than returned.
				connectToServer = newsInfoInput.equals("")?false:true;
				dataSaver.setnewsAndGuideConnectToServer(connectToServer);
			}   
		});
		 
		
		 xh_ProgressBar = (MyProgressBar)findViewById(R.id.ProgressBar01);
		 xh_ProgressBar.setIndeterminate(false);
		 xh_ProgressBar.setVisibility(View.VISIBLE);
		 xh_ProgressBar.setMax(100);
		 xh_ProgressBar.setProgress(0);
		 timeCounter = 0;
		 interVal = totalTime/100;
		 // Clearing any pending run before posting keeps a single timer chain, so the bar advances
		 // one step per interval.
		 handler.removeCallbacks(runnable);
		 handler.postDelayed(runnable, interVal);
		 
    }
    
    @Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
	   if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount()==0)) { 
    	   	Intent intent = new Intent();
    	   	// Same destination choice as the back button: MyselfActivity only for "myself".
    	   	if(TextUtils.isEmpty(from)){
				intent.setClass(SwitchModuleNeedVip2.this, HomePage.class);
			}else if(from.equals("myself")){
				intent.setClass(SwitchModuleNeedVip2.this, MyselfActivity.class);
			}else{
				intent.setClass(SwitchModuleNeedVip2.this, HomePage.class);
			}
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
        // Stops the timer so that no tick touches views after the activity is destroyed.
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
	 
	 /**
	  * Lets the anonymous listeners refer to the enclosing activity.
	  */
	 public Activity getActivity(){
		 return this;
	 }
}
