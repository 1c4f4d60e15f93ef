package com.jalrevex.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class SystemPayWayWebview extends Activity {
	
	
	ProgressWebView myWebView;	
	DataSaver dataSaver;
	TouchEffect touchEffect;
	DataCheck datacheck;
	LinearLayout linearLayoutHeader;
	boolean connectToServer = false;
	/**
	 * Lets the wx.tenpay.com workaround on Android 4.4.3/4.4.4 run only once per activity
	 * instance; it is never set back to true.
	 */
	boolean firstVisitWXH5PayUrl = true;
	private String webHtml;
	/**
	 * Built on the main thread when the activity is constructed, so handleMessage runs on the UI
	 * thread. The background login refresh in keepLoginAtStart sends what 0 here when it finishes.
	 */
	private Handler handlerForkeepLoginAtStart = new Handler
	(){
	@Override
	public void handleMessage(Message msg) 
	{		
		int messageWhat = msg.what;  
		switch (messageWhat)
		{   						
		case 0:	
		
		
		break;
		}
	}
	};
	
	 @SuppressLint("SetJavaScriptEnabled") @Override
	    public void onCreate(Bundle savedInstanceState) {    	
	        super.onCreate(savedInstanceState);  
	    	requestWindowFeature (Window.FEATURE_NO_TITLE);
	    	getWindow().setBackgroundDrawable(null);
	    	try
	    	{
	    		setContentView(R.layout.systemtrainingguideswebview);
	    	}
	    	catch(Exception e)
	    	{
				// Inflation failed, so no views exist. dataSaver is still read from the extras
				// because back() needs its stored class to leave this screen.
				Toast toast = Toast.makeText(getActivity(), "页面初始化失败，请重试", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				dataSaver = (DataSaver)getIntent().getExtras().getSerializable("dataSaver");
				back();
				return;
	    	}
	    	
	    	
	        // The launcher must supply a "dataSaver" extra; "webHtml" is optional and picks the
	        // local-HTML branch further down.
	        Intent intent = SystemPayWayWebview.this.getIntent();
	        Bundle bundle = intent.getExtras();
			dataSaver = (DataSaver)bundle.getSerializable("dataSaver");
			datacheck = new DataCheck();
			touchEffect=new TouchEffect(this,dataSaver,null);
			webHtml = intent.getStringExtra("webHtml");
	    	
		
			Button buttonBack1 = (Button)findViewById(R.id.buttonBack1);
	
			TextView textViewTitle = (TextView)findViewById(R.id.textViewTitle);
			textViewTitle.setText("支付方式");		
			
			linearLayoutHeader = (LinearLayout)findViewById(R.id.linearLayoutHeader);
			// The native header is hidden, so on the normal path buttonBack1 does not show; Back
			// and the page's own bridge calls are the usual ways out.
			linearLayoutHeader.setVisibility(android.view.View.GONE);

			
		myWebView = (ProgressWebView)findViewById(R.id.webView);
		WebSettings webSettings = myWebView.getSettings();
		// LOAD_NO_CACHE makes each load fetch a fresh copy of the payment page instead of a cached
		// one.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		
		webSettings.setJavaScriptEnabled(true);
		myWebView.setScrollBarStyle(0);
				
		webSettings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN); 

		webSettings.setDefaultTextEncodingName("UTF-8");
		myWebView.setWebViewClient(webViewClient);
		// Focus is requested on every touch so page inputs can take keyboard input. Returning
		// false lets the WebView still handle the touch itself.
		myWebView.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				myWebView.requestFocus();
				return false;
			}
		});		
		myWebView.setWebChromeClient(new WebChromeClient() 
		{
			 public void onProgressChanged(WebView view, int progress) 
			 {		   
			      // The bar is hidden at 100 and shown again as soon as a new load reports lower
			      // progress. For example, 30 shows it at 30, and 100 hides it.
			      if(progress == 100) 
			      {
			    	  myWebView.progressbar.setVisibility(android.view.View.GONE);
			      } 
			      else
			      {
						if(myWebView.progressbar.getVisibility() == android.view.View.GONE)
						{	  
							myWebView.progressbar.setVisibility(android.view.View.VISIBLE);
						}
						myWebView.progressbar.setProgress(progress);
			      	
			      }		
			      super.onProgressChanged(view, progress);
			}			 
			 
			// Replaces the page's alert() with a native dialog that cannot be cancelled and whose
			// key listener consumes every key.
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result)   
		    {
		        View v = view;      
		        AlertDialog.Builder b = new AlertDialog.Builder(v.getContext());        
		        b.setTitle("提示").setMessage(message).setPositiveButton("确定", null);              
		        b.setOnKeyListener(new AlertDialog.OnKeyListener()
		        {              
		            public boolean onKey(DialogInterface dialog,int keyCode, KeyEvent event)              
		            {                  
		                Log.v("onJsAlert", "keyCode==" + keyCode + "event="+ event);                  
		                return true;              
		            }         
		        });
		        b.setCancelable(false);
		        AlertDialog alert = b.create();
		        alert.show();
		        // The JsResult is confirmed right away, so page script continues while the dialog
		        // is still on screen.
		        result.confirm();
		        return  true;      
		    }  
			
			@Override
			public boolean onJsBeforeUnload(WebView view, String url,String message, JsResult result) 
            {           
				return super.onJsBeforeUnload(view, url, message, result);
            }           
		            
			// Maps confirm() to a dialog: OK confirms, Cancel or a dialog cancel rejects.
			// Returning true means the page waits for one of these outcomes.
			@Override
			public boolean onJsConfirm(WebView view,String url, String message, final JsResult result)                     
            {          
                View v = view;        
                AlertDialog.Builder t = new AlertDialog.Builder(v.getContext());          
                t.setTitle("请确认").setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener()                 
                {                                        
                	@Override                          
                	public void onClick(DialogInterface dialog, int which)                         
                	{                          
                		result.confirm();                 
                    }                    
                }).setNeutralButton("取消",new DialogInterface.OnClickListener()                {                      
                    public void onClick(DialogInterface dialog, int which)                    
                    {                      
                        result.cancel();              
                    }                
                });          
                t.setOnCancelListener(new DialogInterface.OnCancelListener()                 
                {             
                    @Override              
                    public void onCancel(DialogInterface dialog)                  
                    {                  
                        result.cancel();              
                    }        
                });          
                  
                t.setOnKeyListener(new AlertDialog.OnKeyListener()                
                {              
                    public boolean onKey(DialogInterface dialog,int keyCode, KeyEvent event)                 
                    {                  
                        Log.v("onJsConfirm", "keyCode==" + keyCode + "event="+ event);                  
                        return true;              
                    }          
                });             
                t.create().show(); 
                return true;      
            }         

			// Maps prompt() to a dialog with a single-line field prefilled with defaultValue. OK
			// returns the field's text to the page, and Cancel returns a cancel.
			@Override                      
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final    JsPromptResult result)                      
            {           
                View v = view;    
                AlertDialog.Builder t = new AlertDialog.Builder(v.getContext());          
                t.setTitle("请输入").setMessage(message);                      
                final EditText et = new EditText(view.getContext());          
                et.setSingleLine();          
                et.setText(defaultValue);          
                t.setView(et).setPositiveButton("确定", new DialogInterface.OnClickListener()                
                {                                          
                    public void onClick(DialogInterface dialog, int which)                        
                    {                        
                        result.confirm(et.getText().toString());                 
                    }                     
                }).setNeutralButton("取消",new DialogInterface.OnClickListener()               
                {                       
                    public void onClick(DialogInterface dialog, int which)             
                    {                       
                        result.cancel();                    
                    }                
                });          
                t.setOnKeyListener(new AlertDialog.OnKeyListener()             
                { 
                    public boolean onKey(DialogInterface dialog,int keyCode, KeyEvent event)            
                    {                 
                        Log.v("onJsPrompt", "keyCode==" + keyCode + "event=" + event);                                                 
                        return true;             
                        }        
                });          
                 t.create().show();
                 return  true;    
                
            }
		    
		    
		});
		
		// Pages on which Back leaves the activity instead of going back in WebView history. The
		// first two depend on the server host held in DataSaver.
		return_urls = new String[]{"http://" + dataSaver.getStr_url_att100() + "/1Gk5UH/PayWayAppPageNew.php",
								   "http://" + dataSaver.getStr_url_att100() + "/3qoqRZ-UcS3-zWVjwHWQGA/red_packet/home.php",
								   "http://www.vendor.example/phone/habit/practice_my.php",
								   "http://www.vendor.example/phone/default.php?type=fnd",
								   "http://www.vendor.example/phone/user/user.php"
};
		
		// Sets each "name=value" cookie for the server root before the first load, so the page
		// receives these values with its first request.
		synCookies(getActivity(), "http://"+dataSaver.getStr_url_att100()+"/", 
				new String[] {"PhoneNumber="+dataSaver.getPhoneNumber(),
							  "Nickname="+dataSaver.getNickName(),
							  "channel_code="+dataSaver.getAgentCode(),
		});
		
		
		myWebView.setSaveEnabled(false);
		// Page script reaches the JavaScriptInterface methods as AndroidFunction.<name>(); these
		// calls arrive on a WebView thread, not the UI thread.
		myWebView.addJavascriptInterface(new JavaScriptInterface(getActivity()), "AndroidFunction");
		
		if(!TextUtils.isEmpty(webHtml))
		{
			// On window load, the injected script gives every img element full width and automatic
			// height so pictures fit the screen. It is put in front of the supplied HTML.
			String webHtmls = "<script type='text/javascript'> \n"+
		            "window.onload = function()\n" +
		            "{var $img = document.getElementsByTagName('img');" +
		            "for(var p in  $img){" +
		             "$img[p].style.width = '100%'; $img[p].style.height ='auto'" +
		             "}}" +
		            "</script>"+webHtml;
			// A null base URL gives the local HTML no server origin, so its relative links and the
			// cookies set above do not apply to it.
			myWebView.loadDataWithBaseURL(null, webHtmls, "text/html", "UTF-8", null);
			System.out.println("本地html");
			
			Log.d("webview","本地html "  );
			
		}
		else
		{
			// The server page gets the agent code as channel_code. Because of this query string,
			// the loaded URL is not an exact match for the first return URL.
			myWebView.loadUrl("http://"+dataSaver.getStr_url_att100()+"/1Gk5UH/PayWayAppPageNew.php?channel_code="+dataSaver.getAgentCode());
			Log.d("webview","http://"+dataSaver.getStr_url_att100()+"/1Gk5UH/PayWayAppPageNew.php?channel_code="+dataSaver.getAgentCode());
		}
		
		
		buttonBack1.setOnClickListener(new Button.OnClickListener()
		{
			public void onClick(View v1)
			{
				touchEffect.forClick();
				SystemPayWayWebview.this.back();
			}
		});
		
	}
	
	/**
	 * Filled in onCreate and read by onKeyDown.
	 */
	private String[] return_urls;
	
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	
    	// Only the first Back press is handled; auto-repeat events fall through to the superclass
    	// unchanged.
    	if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            	
            	String url = myWebView.getUrl();
            	Boolean b = false;
            
            	int len = return_urls.length;
            	if(url != null){
            		for(int i = 0;i < len; i++){
                		// Matching uses exact string equality, so any extra query string or
                		// fragment sends the URL to the history branch.
                		if(url.equals(return_urls[i])){
                			b = true;
                			break;
                		}
                	}
            		
            		if(b)
                	{
                		this.back();
                	}
                	else
                	{
                		if (myWebView.canGoBack())
                		{
                			myWebView.goBack();
                			return true;		  
                		}
                		this.back();
                	}
            	}else{
            		if (myWebView.canGoBack())
            		{
            			myWebView.goBack();
            			return true;		  
            		}
            		this.back();
            	}
            	// Changing the code after handling Back means the superclass does not also treat
            	// the event as a Back press.
            	keyCode = -1;
        }
        return super.onKeyDown(keyCode, event);   
   
    }
    
    
    
	/**
	 * Starts the activity class stored in DataSaver, passes the same DataSaver along, plays a
	 * slide-right transition and finishes this activity. It relies on dataSaver already being set.
	 */
	public void back()
	{
		Intent intent = new Intent();
		intent.setClass(getActivity(),dataSaver.getclassJumpComeFrom());
	    Bundle bundle = new Bundle();
	    bundle.putSerializable("dataSaver", dataSaver);
		intent.putExtras(bundle);  	
		startActivity(intent);
		
		overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_left,R.anim.systemsetting_activity_switch_out_to_right);
		getActivity().finish();		 		
	}

  	@Override
    public boolean onCreateOptionsMenu(Menu menu) {  		
  		menu.add(0,0,0,"返回注意力100");
        return super.onCreateOptionsMenu(menu);
    }
  	@Override
  	public boolean onOptionsItemSelected(MenuItem item) {
  		  
  		switch(item.getItemId())
  		{
  		  case 0:
  			  back();
  			  
  			  break;		  
  		}
		return super.onOptionsItemSelected(item);
  	}
    
    
    @Override
	public void onDestroy()
	{
		// The check is needed because onCreate returns before creating touchEffect when inflation
		// fails.
		if(this.touchEffect!=null)
			this.touchEffect.release();
		super.onDestroy();
	}
    

    
    @Override
	public void onResume() {
		super.onResume();
		// Umeng analytics sessions need onResume and onPause to be called in matching pairs for
		// each activity.
		MobclickAgent.onResume(getActivity());
	}

    
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
		
	}
	
 	WebViewClient webViewClient = new MyWebViewClient()
 	{
 		 @Override
		  public boolean shouldOverrideUrlLoading(WebView view, String url)
			  {
			      System.out.println("即将加载的网址为:" + url);
			      
			      if (url.startsWith("weixin://")) {
			            try {
			                // If no app handles the URI, startActivity throws; the toast then
			                // reports that WeChat is not installed, and the URL is still consumed.
			                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			                return true;
			            } catch (Exception e) {
			                Toast.makeText(SystemPayWayWebview.this, "该手机没有安装微信", Toast.LENGTH_SHORT).show();
			                return true;
			            } 
			        }else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
			            try {
			                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			            } catch (Exception e) {
			                // No app took the alipay link, so the dialog offers to open the
			                // download page in a browser instead.
			                new AlertDialog.Builder(SystemPayWayWebview.this)
			                .setMessage("未检测到支付宝客户端，请安装后重试。")
			                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
			                    @Override
			                    public void onClick(DialogInterface dialog, int which) {
			                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
			                        startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
			                    }
			                }).setNegativeButton("取消",null).show();
			            }
			            return true;	      
			      
			    }
			      
			      
			      else if (url.startsWith("http") || url.startsWith("https")) 
			      {
			          if (url.contains("wx.tenpay.com")){
			        	  
			        	  // On Android 4.4.3/4.4.4 the page is redirected from a document loaded with the base URL instead of sending a Referer header
			        	  if("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE)){
			        		  
			        		  // The first visit loads a tiny document under the pay base URL whose
			        		  // script then navigates to the tenpay URL, so that page becomes the
			        		  // origin of the request. The follow-up call for the same URL finds
			        		  // the flag false and returns false, so it loads normally.
			        		  if (firstVisitWXH5PayUrl) {
			        			  view.loadDataWithBaseURL("http://pay.vendor.example/","<script>window.location.href=\""+url+"\";</script>",
			        					  "text/html", "utf-8",null);
			        			  firstVisitWXH5PayUrl = false;
			        			  return true;
			        		  } else {
			        			  return false;
			        		  }
			        	  }else{
		        	            // On other versions the tenpay URL is loaded directly with an
		        	            // explicit Referer header. Returning true stops the WebView from
		        	            // also loading it without the header.
		        	            Map<String, String> extraHeaders = new HashMap<String, String>(1);
		        	            extraHeaders.put("Referer", "http://pay.vendor.example/");
		        	            view.loadUrl(url, extraHeaders);
		        	            return true;
			        	  }
			          }
		              return false;
			      }  
			 
			      return true;					 
		 }
 	};
	

   

    
   public class JavaScriptInterface { 
		 Context mContext;
		
		 JavaScriptInterface(Context c) {       
			 mContext = c;    
		 }  
		    
		                      
		                  
		 @JavascriptInterface
		 public void jump_to_SystemMe()
		 {
			 // Follows the same steps as back(): it goes to the stored origin class, passes
			 // dataSaver along, plays the same animation and finishes.
			 touchEffect.forClick();
				
			 Intent intent = new Intent();
			 intent.setClass(getActivity(),dataSaver.getclassJumpComeFrom());
		     Bundle bundle = new Bundle();
		    bundle.putSerializable("dataSaver", dataSaver);
			intent.putExtras(bundle);
			 
			 startActivity(intent);
				overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_left,R.anim.systemsetting_activity_switch_out_to_right);
				getActivity().finish();
			 
		 }
		 
		 @JavascriptInterface
		 public void if_not_vip_then_relogin(){
			
	        String userID = String.valueOf(dataSaver.getuserID());
	        String VIP = dataSaver.getVIP();
	        
	        
	        // The user counts as VIP only when the code is non-null, non-empty, not "0", and
	        // passes dataSaver.vipCheck for this user ID. Any other case triggers the login
	        // refresh.
	        if (VIP != null && !VIP.equals("") && !VIP.equals("0") && dataSaver.vipCheck(userID, VIP)) {
			} else {
				
				System.out.println("安卓客户端用户还不是VIP，重新登录，获得VIP编码");
				
				// Runs on a new thread, so this bridge call returns to the page before the refresh
				// is done.
				keepLoginAtStart(handlerForkeepLoginAtStart);
			}
		    
			
		 }
		    
		      
		 
		   
	} 
	

	
	
	private String getmetaData(Context context, String key) {  
		 
	    String value = null;  
	  
	    try {  
	        // Any failure, including a missing meta-data bundle, is caught and gives null.
	        value = context.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString(key);  
	    } catch (Exception e) {  
	        e.printStackTrace();  
	    }  
	  
	    return value;  
	}  
	
	public static void synCookies(Context context, String url, String[] cookies) {  
	    // createInstance must run before CookieSyncManager.getInstance(). sync() then flushes the
	    // cookies set in the loop.
	    CookieSyncManager.createInstance(context);  
	    CookieManager cookieManager = CookieManager.getInstance();  
	    for (String cook : cookies) {
	        cookieManager.setCookie(url, cook);  
	    }
	    CookieSyncManager.getInstance().sync();  
	    
	}
	
	private void removeCookie(Context context) {  
	    CookieSyncManager.createInstance(context);  
	    CookieManager cookieManager = CookieManager.getInstance();  
	    // This removes cookies for every site in this app's WebView, not only the payment server.
	    cookieManager.removeAllCookie();
	    CookieSyncManager.getInstance().sync();   
	}
	
	/**
	 * dataSaver.keepLoginAtStart runs off the UI thread; afterwards, what 0 is posted to the given
	 * handler so any follow-up runs on that handler's thread.
	 */
	public void keepLoginAtStart(final Handler handler) 
	{					
		new Thread(new Runnable() 
		{
			public void run() {		
				dataSaver.keepLoginAtStart(getActivity(), datacheck);				
				handler.sendEmptyMessage(0);					
			}	
		}
		).start();
	    	
    }
	
	/**
	 * Returns this activity, so anonymous and inner classes can get it without writing
	 * SystemPayWayWebview.this.
	 */
	public Activity getActivity(){
		return this;
	}

}
