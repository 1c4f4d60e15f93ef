/*
 * Shows a screen telling the user a VIP membership is needed. It offers underlined links to a
 * shared web page and a payment web page, and a back button to HomePage. The DataSaver received in
 * the launching Intent is the shared state: each link, the back button and the back key put it
 * into the next Intent under "dataSaver" and finish this activity, so screens replace one another
 * rather than stack. On creation it also starts an asynchronous HttpUtil request, and the callback
 * records in DataSaver whether the training-guide server answered. Analytics sessions are opened
 * in onResume and closed in onPause.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

public class SwitchModuleNeedVip extends Activity {
	TextView textView;
	/**
	 * Set only by the server-check callback: false when the fetch returned an empty string, true
	 * otherwise.
	 */
	boolean connectToServer;
	DataSaver dataSaver;
	TouchEffect touchEffect;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		requestWindowFeature (Window.FEATURE_NO_TITLE); 
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.switchmoduleneedvip);
		
		Intent intent = getIntent();
		// Precondition: the launching Intent must carry extras holding a serializable DataSaver
		// under "dataSaver"; without extras getExtras() returns null and this line throws.
		dataSaver = (DataSaver)intent.getExtras().getSerializable("dataSaver");
		touchEffect = new TouchEffect(this,dataSaver,null);
		textView =(TextView)findViewById(R.id.textView);
		
		Button button=(Button)findViewById(R.id.buttonBack1);
		final Button buttonGuide = (Button)findViewById(R.id.buttonGuide);
		final Button buttonPayWay = (Button)findViewById(R.id.buttonPayWay);
		TextView textViewTitle=(TextView)findViewById(R.id.textViewTitle);
		
		// 获取Resources
		Resources resources = getResources();
		final int UserLoginForgotPasswordActionDownTextColor = 
			resources.getColor(R.color.UserLoginForgotPasswordActionDownTextColor);
		final int UserLoginForgotPasswordActionUpTextColor = 
			resources.getColor(R.color.UserLoginForgotPasswordActionUpTextColor);
		
		
		buttonGuide.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		buttonGuide.getPaint().setAntiAlias(true);//抗锯齿
		buttonPayWay.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		buttonPayWay.getPaint().setAntiAlias(true);//抗锯齿
		// Recolours the underlined link text on press and on release only. Returning false leaves
		// the event unconsumed, so the button's own handling and the OnClickListener below still
		// run.
		buttonGuide.setOnTouchListener(new OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch ( event.getAction() ) {
	  			  case MotionEvent.ACTION_DOWN: { 
	  			    	buttonGuide.setTextColor(UserLoginForgotPasswordActionDownTextColor);
	  			        break; 
	  			     } 
	  			    case MotionEvent.ACTION_UP: { 
	  			    	buttonGuide.setTextColor(UserLoginForgotPasswordActionUpTextColor);
	  			        break; 
	  			     } 
				}
				return false;
			}
		});
		buttonPayWay.setOnTouchListener(new OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch ( event.getAction() ) {
	  			  case MotionEvent.ACTION_DOWN: { 
	  				buttonPayWay.setTextColor(UserLoginForgotPasswordActionDownTextColor);
	  			        break; 
	  			     } 
	  			    case MotionEvent.ACTION_UP: { 
	  			    	buttonPayWay.setTextColor(UserLoginForgotPasswordActionUpTextColor);
	  			        break; 
	  			     } 
				}
				return false;
			}
		});
		
		// Passes only the relative name share.php as "url", together with the DataSaver, to
		// Red_packet_webview.
		buttonGuide.setOnClickListener(new OnClickListener(){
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
		
		buttonPayWay.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				// Records this class as the jump origin in DataSaver before handing it to the
				// payment screen.
				dataSaver.setclassJumpComeFrom(SwitchModuleNeedVip.class);
				Intent intent = new Intent();
				intent.setClass(getActivity(), SystemPayWayWebview.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				// Called right after startActivity so that the slide-from-right animation applies
				// to this transition.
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
				intent.setClass(SwitchModuleNeedVip.this, HomePage.class);
				Bundle bundle=new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				SwitchModuleNeedVip.this.finish();
			}
		});
		
		// 检查能否连上服务器获取培训指南
		 new HttpUtil<String>() {
				@Override
				public String dowhat() {
					// Runs as HttpUtil's dowhat step; the URL's host comes from the address stored
					// in DataSaver.
					return dataSaver.getNewsOrGuideByPHP("http://"+dataSaver.getStr_url_att100()+"/3qoqRZ-UcS3-zWVjwHWQGA/SystemTrainingGuides.php");
				}
		 }.excute(new HttpUtil.CallBack<String>(){
			@Override
			public void onComplete(String newsInfoInput) {
				Log.e("==========", newsInfoInput);
				System.out.println("newsInfoInput = "+newsInfoInput);
				// An empty response counts as not connected and any other text as connected; the
				// flag is written into the shared DataSaver, not returned.
				connectToServer = newsInfoInput.equals("")?false:true;
				dataSaver.setnewsAndGuideConnectToServer(connectToServer);
			}   
		});
    }
    
    @Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
	   // Only the first back-key event is handled, so a held key's auto-repeats fall through to
	   // super. Returning true suppresses the default back handling, which would finish this
	   // screen without opening HomePage.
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
        touchEffect.release();
    }
    
    @Override 
	 public void onResume() { 
	  super.onResume(); 
	  // Umeng session tracking needs onResume and onPause called in pairs for each activity.
	  MobclickAgent.onResume(getActivity());
	 } 
	 @Override 
	 public void onPause() { 
	  super.onPause(); 
	  MobclickAgent.onPause(getActivity());
	 }
	 
	 /**
	  * Gives the anonymous listeners a short way to name the enclosing activity, since this inside
	  * them is the listener.
	  */
	 public Activity getActivity(){
		 return this;
	 }
}
