/*
 * Activity that shows one training news item as a web page. onCreate reads the serialized
 * DataSaver and the "addid" and "textViewTitle" extras, encrypts the id with AES to form the page
 * file name, picks the WebView cache mode from the connection flag saved in DataSaver, sets phone
 * number and nickname cookies for the server host, and loads the page. The on-screen back button
 * and the hardware back key both go through back(), which starts the activity class recorded in
 * DataSaver with the same DataSaver and finishes this one. Umeng analytics is notified on every
 * resume and pause.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

public class SystemTrainingNewsWebview extends Activity {
	/**
	 * Copied from DataSaver in onCreate and used only to choose the cache mode.
	 */
	boolean connectToServer = false;
	ProgressWebView myWebView;
	DataSaver dataSaver;
	TouchEffect touchEffect;
	 @Override 
	 public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(null);
		try{
			setContentView(R.layout.systemtrainingnewswebview);
		}catch(Exception e){
			Toast toast= Toast.makeText(getActivity(), "页面初始化失败，请重试", Toast.LENGTH_SHORT);   
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			// On the success path dataSaver is read after the layout, so the failure path must
			// read it here before back() uses it.
			dataSaver=(DataSaver)getIntent().getExtras().getSerializable("dataSaver");
			back();
			// Leaves early, so touchEffect and the web view stay unset on this path.
			return;
		}
		
		Intent intent = getIntent();
		dataSaver=(DataSaver)intent.getExtras().getSerializable("dataSaver");
		String addid =intent.getStringExtra("addid");  
		String textViewTitle =intent.getStringExtra("textViewTitle");
		
		touchEffect=new TouchEffect(SystemTrainingNewsWebview.this, dataSaver, null);
		
		Button buttonBack1=(Button)findViewById(R.id.buttonBack1);
		TextView textViewTitle1=(TextView)findViewById(R.id.textViewTitle);
		// An absent or empty title keeps the layout's default text.
		if(textViewTitle!=null&&!textViewTitle.equals("")){
			textViewTitle1.setText(textViewTitle);
		}
		
		
	
		//查看是否联网，更据情况显示缓存数据
		connectToServer=dataSaver.getnewsAndGuideConnectToServer();
		
		//转码
		String staddid2 = AES.encrypt(addid,"YOUR_AES_KEY");
			
		//内置浏览器，加载网页
		myWebView = (ProgressWebView) findViewById(R.id.webView);
		WebSettings mWebSettings = myWebView.getSettings();
		 
		// With a live connection the page is always fetched fresh; offline, a cached copy is used
		// if one exists and the network otherwise.
		if(connectToServer){
			mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		}
		else{
			mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
			
		}
		mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		mWebSettings.setDefaultTextEncodingName("UTF-8");//添加UTF-8编码
		myWebView.setWebViewClient(new MyWebViewClient());
		// Cookies are set on the host root before loadUrl, so the first page request already
		// carries them.
		synCookies(getActivity(), "http://"+dataSaver.getStr_url_att100()+"/", new String[]{"PhoneNumber="+dataSaver.getPhoneNumber(), "Nickname="+dataSaver.getNickName()});
		myWebView.loadUrl("http://"+dataSaver.getStr_url_att100()+"/1Gk5UH/AttentiontrainNewsHTML/"+staddid2+".html");
		//返回
		buttonBack1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				touchEffect.forClick();
				back();
			}
		});		
	}

		
		/**  
		 * 覆写该方法来监听Activity下的按键事件  
		 */  
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {  
		     
	         // Only the first event of a held back key is handled; returning true stops the
	         // default finish so back() alone decides the destination.
	         if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {  
	        	back();
	             return true;  
	         }  
			  return super.onKeyDown(keyCode, event);  		     
		}
        /**
         * Starts the class stored as the come-from screen in DataSaver with a left-slide
         * transition and finishes; unlike the guides screen, it leaves the stored come-from class
         * unchanged.
         */
        public void back(){
          	Intent intent3 = new Intent();
          	intent3.setClass(getActivity(), dataSaver.getclassJumpComeFrom());
          	Bundle bundle3 = new Bundle();
          	bundle3.putSerializable("dataSaver", dataSaver);
		    intent3.putExtras(bundle3);
          	startActivity(intent3);
          	overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_left, R.anim.systemsetting_activity_switch_out_to_right);
          	getActivity().finish();
         }
		 @Override
		    public void onDestroy() {
		     super.onDestroy();
		     // touchEffect is null when onCreate returned early after a layout failure.
		     if(touchEffect!=null){
		    	 touchEffect.release();
		     }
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

		    public Activity getActivity() {
		    return this;
		    }
		                   //同步cookie，把用户信息写入网页的cookie
		  
			public static void synCookies(Context context, String url,String[] cookies) { 
				  CookieSyncManager.createInstance(context); 
				  CookieManager cookieManager = CookieManager.getInstance(); 
			      for (String cookie : cookies) {
			             cookieManager.setCookie(url,cookie);
			      }
			      CookieSyncManager.getInstance().sync(); 
			 }
			 /**
			  * Clears every cookie held by CookieManager, not only this host's, and then syncs.
			  */
			 private void removeCookie(Context context) {
				 CookieSyncManager.createInstance(context);
				 CookieManager cookieManager = CookieManager.getInstance(); 
				 cookieManager.removeAllCookie();            
				 CookieSyncManager.getInstance().sync();
		
			} 

}
