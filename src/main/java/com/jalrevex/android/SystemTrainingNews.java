/*
 * Activity that lists training news titles and opens the chosen item in SystemTrainingNewsWebview.
 * When the "fromActivity" extra is "HomePage", it fetches the list text on a background HttpUtil
 * call, caches it to a file on success or falls back to that file on failure, and saves the online
 * flag in DataSaver. Any other source skips the fetch and uses the saved flag and the cached file.
 * Both paths end in initDataAfterHttp, which parses the text, builds the ListView and wires the
 * item and back handlers, and leaving by either back control returns to HomePage.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class SystemTrainingNews extends Activity  {
	
	DataSaver dataSaver;
	
	boolean connectToServer=false;
	
	TouchEffect touchEffect;
	Button buttonBack1;

	/**
	 * Raw list text; stays empty when neither the fetch nor the cache yields anything.
	 */
	String newsInfoInput="";
	private String items[];
	private String entries[];
	String[] mListStr;
	
	/**
	 * rows[i] holds the underscore-separated fields of item i: field 1 is the id passed to the web
	 * view and field 3 is the title.
	 */
	private String rows[][];
	
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
	     super.onCreate(savedInstanceState);
	     this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	 	 getWindow().setBackgroundDrawable(null);
	     setContentView(R.layout.systemtrainingnews);
	     Intent intent = getIntent();
		 dataSaver=(DataSaver)intent.getExtras().getSerializable("dataSaver");
		 String webViewReturnId=intent.getStringExtra("fromActivity");
		 
		 touchEffect=new TouchEffect(SystemTrainingNews.this, dataSaver, null);
		 buttonBack1=(Button)findViewById(R.id.buttonBack1);
		 TextView textViewTitle=(TextView)findViewById(R.id.textViewTitle);		 
		
		if(webViewReturnId!=null&&webViewReturnId.equals("HomePage" )){//从首页进入时联网获取数据，失败则读取缓存
			
			new HttpUtil<String>() {
			        //返回要执行的数据
			        @Override
			        public String dowhat() {
			        	// Runs on HttpUtil's worker; as onComplete shows, an empty string means
			        	// the fetch failed.
			        	return dataSaver.getNewsOrGuideByPHP("http://"+dataSaver.getStr_url_att100()+"/3qoqRZ-UcS3-zWVjwHWQGA/SystemTrainingNews.php");	
			           
			        }

			    }.excute(new HttpUtil.CallBack<String>() {

					@Override
					public void onComplete(String result) {
						newsInfoInput=result;
						// The flag is saved in DataSaver because both web view screens choose
						// their cache mode from it.
						if(newsInfoInput.equals("")){
							 connectToServer=false;
						 }
						 else{
							 connectToServer=true;
						 }
						 dataSaver.setnewsAndGuideConnectToServer(connectToServer);
						 if(connectToServer){
							 // Only non-empty responses overwrite the cache file, so a failed
							 // fetch never replaces the last good list.
							 dataSaver.writeFile(getActivity().getFilesDir()+"/"+dataSaver.gethtmlFileName(), "html_train_news", newsInfoInput, null);
						 }
						 else{
							 // With no cache file either, newsInfoInput stays empty and
							 // initDataAfterHttp substitutes its fallback item.
							 if(dataSaver.findFile(getActivity().getFilesDir()+"/"+dataSaver.gethtmlFileName(), "html_train_news")){
								 newsInfoInput=dataSaver.readFile(getActivity().getFilesDir()+"/"+dataSaver.gethtmlFileName(), "html_train_news", null);
							 }
						 }
						 initDataAfterHttp();
					}
			            
			        });					 
		}
		else{//从其他页面返回时，使用已保存的联网状态和缓存数据
			//查看是否联网，更据情况显示缓存数据
			connectToServer=dataSaver.getnewsAndGuideConnectToServer();
			
			if(dataSaver.findFile(getActivity().getFilesDir()+"/"+dataSaver.gethtmlFileName(), "html_train_news")){
				newsInfoInput=dataSaver.readFile(getActivity().getFilesDir()+"/"+dataSaver.gethtmlFileName(), "html_train_news", null);
				
			}
			initDataAfterHttp();
		}
		 
	 }
		 
	
	/**
	 * Must run after newsInfoInput is final; every call adds a new ListView to
	 * center_LinearLayout.
	 */
	private void initDataAfterHttp(){
		DataCheck dC = new DataCheck();
		int errorFlag=dC.Check(newsInfoInput);
		// Any nonzero DataCheck result replaces the text with one hard-coded item carrying a
		// network-unstable notice, laid out like real data so the parsing below still works.
		if(errorFlag!=0){
			newsInfoInput="1_-1_2011-11-11 11:11:11_当前网络不稳定，请稍后尝试_0'@1";
		}
		
		
		//分析新闻信息
		entries=newsInfoInput.split("@", 0);
		
		// Only the text before the first '@' is used: items are split on apostrophes and fields on
		// underscores, and each item needs at least four fields. For example,
		// "a_7_x_Hi&#095there'b_8_y_Next@z" gives ids "7" and "8" and titles "Hi_there" and
		// "Next". A trailing apostrophe adds no empty item, because split with limit 0 drops
		// trailing empty strings.
		items=entries[0].split("'", 0);
		rows= new String[items.length][];
	    for (int i = 0; i < items.length; i++) { //将items切分成数组放入rows中
	    	rows[i] = items[i].split("_", 0);
	    }
	    
	    mListStr = new String[items.length];
		//更换字符
		for(int htmlIndex=0;htmlIndex<mListStr.length;htmlIndex++){
			//title中含有“_”字符因此替换或者显示
			rows[htmlIndex][3]=rows[htmlIndex][3].replaceAll("&#095", "_");
			// The escapes are decoded only after splitting, so restored apostrophes, at-signs and
			// underscores cannot disturb the parse.
			rows[htmlIndex][3]=rows[htmlIndex][3].replaceAll("&#039", "'");
			rows[htmlIndex][3]=rows[htmlIndex][3].replaceAll("&#064", "@");
			mListStr[htmlIndex]=""+rows[htmlIndex][3];
		}
		
		ListView mListView = new ListView(this);
		//构建一个List，用于填充数据
		ArrayList<HashMap<String, Object>> data=new ArrayList<HashMap<String,Object>>();
		for (int i = 0; i < mListStr.length; i++) {
		     HashMap<String, Object> item=new HashMap<String, Object>();
		     // Titles are numbered from 1, so index 0 with title "Next" becomes "1.Next"; the
		     // adapter never reads "info".
		     item.put("title", ""+(i+1)+"."+mListStr[i]);
		     item.put("info", null);
		     data.add(item);
		}     
		//使用自定义适配器
		mListView.setAdapter(new SystemTrainingNewsMyAdapter(SystemTrainingNews.this,data));
		//设置滚动条快速滚动
		mListView.setFastScrollEnabled(true);
		//禁止ListView淡入的显示效果
		mListView.setVerticalFadingEdgeEnabled(false);

		//为ListView组件设置OnItemClickListener事件监听器
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
	         @Override
	         public void onItemClick(AdapterView<?> parent, View view, int position, long id){
	        	 touchEffect.forClick();
	        	 // Recorded so that back() in the web view returns to this list.
	        	 dataSaver.setclassJumpComeFrom(SystemTrainingNews.class);
	             Intent intent2 = new Intent();
	             intent2.setClass(SystemTrainingNews.this, SystemTrainingNewsWebview.class);
				 Bundle bundle2 = new Bundle();
				 bundle2.putSerializable("dataSaver", dataSaver);
				 // The clicked position indexes rows directly, because data was built in the same
				 // order as rows.
				 intent2.putExtra("addid", rows[position][1]);
				 intent2.putExtra("textViewTitle", "训练资讯");
				 intent2.putExtras(bundle2);
				 startActivity(intent2); 
				 overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_right, R.anim.systemsetting_activity_switch_out_to_left);
				 // This screen finishes; returning to it recreates it through the non-HomePage
				 // path, which reads the cache.
				 finish();
	         }
	       });	
		
		mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.SystemTrainingGuidesDividerColor)));	 
		mListView.setDividerHeight(2);
		LinearLayout center_LinearLayout=(LinearLayout)findViewById(R.id.center_LinearLayout);
		center_LinearLayout.addView(mListView);	
		
		buttonBack1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				//返回首页，并传递dataSaver
				
          		Intent intent3 = new Intent();
          		// Always returns to HomePage, however this screen was entered.
          		intent3.setClass(SystemTrainingNews.this, HomePage.class);
          		Bundle bundle3 = new Bundle();
          		bundle3.putSerializable("dataSaver", dataSaver);
          		intent3.putExtras(bundle3);
          		startActivity(intent3); 
          		overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_left, R.anim.systemsetting_activity_switch_out_to_right);
          		finish();

			}
		});
		
	}


		 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	     // Same route as the on-screen back button, limited to the first event of a held key.
	     if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	    	 Intent intent3 = new Intent();
	          intent3.setClass(SystemTrainingNews.this, HomePage.class);
	          Bundle bundle3 = new Bundle();
	          bundle3.putSerializable("dataSaver", dataSaver);
	          intent3.putExtras(bundle3);
	          startActivity(intent3); 
	          overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_left, R.anim.systemsetting_activity_switch_out_to_right);
	          finish();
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
	
}
