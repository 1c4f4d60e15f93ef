/*
 * Shows a list of training-guide titles parsed from a delimited text payload, which is either
 * fetched over HTTP or read from a cached file through DataSaver. onCreate picks the source, then
 * initDataAfterHttp splits the payload into fields, fills a ListView through
 * SystemTrainingGuidesMyAdapter and wires the clicks. Tapping a row opens
 * SystemTrainingGuidesWebview with that row's field 1 as "addid", while the back button and the
 * back key return to MyselfActivity. The DataSaver instance moves between these Activities as a
 * Serializable extra.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class SystemTrainingGuides extends Activity {
	DataSaver dataSaver;
	String[] mListStr;
	private String[] records;
	private String[] items;
	/**
	 * fields[i] holds items[i] split on "_"; index 1 is passed on as "addid" and index 3 is the
	 * title shown in the list.
	 */
	private String[][] fields;
	String newsInfoInput = "";
	boolean connectToServer = false;
	
	Button buttonBack1;
	TouchEffect touchEffect;
	@Override 
    public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState); 
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        // 取消默认背景
        getWindow().setBackgroundDrawable(null); 
        //设置view
		setContentView(R.layout.systemtrainingguides); 
		
        //接受传递过来的数据
		Intent intent = getIntent();
        Bundle data = intent.getExtras();
        dataSaver = (DataSaver)data.getSerializable("dataSaver");
        String fromActivity = intent.getStringExtra("fromActivity");
		touchEffect = new TouchEffect(this, dataSaver, null);

		buttonBack1 = (Button) findViewById(R.id.buttonBack1);
		final TextView textViewTitle = (TextView) findViewById(R.id.textViewTitle);
		
		// A launch that names its caller ("my", "HomePage") fetches from the server; the way back
		// from a guide page uses the cached copy and the last stored connection flag.
		if (fromActivity != null) {
			new HttpUtil<String>() {
				@Override
				public String dowhat() {
					// The request URL is built from the host stored in DataSaver.
					return dataSaver.getNewsOrGuideByPHP("http://"+dataSaver.getStr_url_att100() +"/3qoqRZ-UcS3-zWVjwHWQGA/SystemTrainingGuides.php");
				}
			}.excute(new HttpUtil.CallBack<String>() {
				@Override
				public void onComplete(String result) {
					Log.e("=====================3", result);
					newsInfoInput = result;
					System.out.println("newsInfoInput = "+newsInfoInput);
					// An empty result counts as no connection; the flag is stored so that a later
					// launch without "fromActivity" reuses it.
					connectToServer = !newsInfoInput.equals("");
					dataSaver.setnewsAndGuideConnectToServer(connectToServer);
					if(connectToServer){//连上服务器
						// A successful fetch is cached under "html_train_guide", which the offline
						// branch and the else branch read back.
						dataSaver.writeFile(getActivity().getFilesDir() + "/" + dataSaver.gethtmlFileName(),"html_train_guide",newsInfoInput,null);
					}else{//连接不上服务器
						if(dataSaver.findFile(getActivity().getFilesDir()+"/"+dataSaver.gethtmlFileName(), "html_train_guide")){
							newsInfoInput = dataSaver.readFile(getActivity().getFilesDir()+"/"+dataSaver.gethtmlFileName(), "html_train_guide",null);
						}
					}
					// Runs only after newsInfoInput holds its final value, since the list is built
					// from it.
					initDataAfterHttp();
				}
			});
		} else {
			connectToServer = dataSaver.getnewsAndGuideConnectToServer();
			if(dataSaver.findFile(getActivity().getFilesDir()+"/"+dataSaver.gethtmlFileName(), "html_train_guide")){
				newsInfoInput = dataSaver.readFile(getActivity().getFilesDir()+"/"+dataSaver.gethtmlFileName(), "html_train_guide",null);
			}
			initDataAfterHttp();
			
		}
	}
	private void initDataAfterHttp() {
		// When DataCheck reports a nonzero result, a fixed one-entry payload is used so the
		// parsing below always has a well-formed message to show.
		if (new DataCheck().Check(newsInfoInput) != 0) {
			newsInfoInput = "1_-1_2011-11-11 11:11:11_当前网络不稳定，请稍后尝试_0'@1";
		}
		// Split with limit 0, which drops trailing empty strings: the fallback payload yields two
		// records, one item in records[0], and five fields with "-1" at index 1 and the message at
		// index 3. Any item with fewer than four "_" parts would make fields[i][3] throw.
		records = newsInfoInput.split("@", 0);
		items = records[0].split("'", 0);
		fields = new String[items.length][];
		for (int i = 0; i < items.length; i++) {
			fields[i] = items[i].split("_", 0);
		}

		mListStr = new String[items.length];
		for (int i = 0; i < mListStr.length; i++) {
			// Escapes are turned back into "_", "'" and "@" only after splitting, because those
			// characters are the separators.
			fields[i][3] = fields[i][3].replaceAll("&#095", "_");
			fields[i][3] = fields[i][3].replaceAll("&#039", "\'");
			fields[i][3] = fields[i][3].replaceAll("&#064", "@");
			mListStr[i] = fields[i][3] + "";
		}
		
		ListView fileList = new ListView(SystemTrainingGuides.this);
		
        ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
        //根据记录条数，动态添加标题
        for(int i=0;i<mListStr.length;i++)
        {
	        HashMap<String, Object> map = new HashMap<String, Object>();
	        // Titles are numbered from 1, e.g. the first row reads "1." plus its text.
	        map.put("title", (i+1)+"."+mListStr[i]);
	        map.put("info", null);
	        listItem.add(map);
        }
		SystemTrainingGuidesMyAdapter adapter = new SystemTrainingGuidesMyAdapter(SystemTrainingGuides.this,listItem);
		fileList.setAdapter(adapter);
		fileList.setFastScrollEnabled(true);
		fileList.setVerticalFadingEdgeEnabled(false);
		fileList.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,int index, long id) {
				touchEffect.forClick();
				dataSaver.setclassJumpComeFrom(SystemTrainingGuides.class);
				Intent intent = new Intent();
            	intent.setClass(SystemTrainingGuides.this, SystemTrainingGuidesWebview.class);
            	Bundle data = new Bundle();
            	data.putSerializable("dataSaver", dataSaver);
				// Rows were added in the same order as fields, so the clicked index selects that
				// row's id.
				intent.putExtra("addid", fields[index][1]);
				String str_addid = fields[index][1];

				intent.putExtra("textViewTitle", "训练说明");
            	intent.putExtras(data);
				startActivity(intent);
				overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_right,R.anim.systemsetting_activity_switch_out_to_left);
				finish();
			}
		});
		
		// Rows are separated by a 2-pixel line in the resource color.
		fileList.setDivider(new ColorDrawable(getResources().getColor(R.color.SystemTrainingGuidesDividerColor)));
		fileList.setDividerHeight(2);
		
		LinearLayout layout_center = (LinearLayout)findViewById(R.id.center_LinearLayout);
        layout_center.addView(fileList);
        
        //  返回
        buttonBack1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				touchEffect.forClick();
				Intent intent = new Intent();
				intent.setClass(getActivity(), MyselfActivity.class);
				Bundle data = new Bundle();
				data.putSerializable("dataSaver", dataSaver);
				intent.putExtras(data);
				startActivity(intent);
				finish();
			}
		});
	}
	
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back button without the click effect; only the first key-down of a press is
        // handled and consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), MyselfActivity.class);
			Bundle data = new Bundle();
			data.putSerializable("dataSaver", dataSaver);
			intent.putExtras(data);
			startActivity(intent);
			finish();
			return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override 
    public void onDestroy() { 
        super.onDestroy(); 
        // Releases the click effect created in onCreate.
        touchEffect.release();
    }
    
    @Override
	public void onResume() {
		super.onResume();
		// Paired with the call in onPause to mark when this screen is in the foreground for the
		// analytics agent.
		MobclickAgent.onResume(getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
	}
	
	public Activity getActivity(){
        return this;
	}
}
