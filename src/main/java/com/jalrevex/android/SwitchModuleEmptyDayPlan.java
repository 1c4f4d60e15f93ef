/*
 * Shows a notice for a module whose day plan is empty, with the difficulty level and training day
 * read from DataSaver. It returns to HomePage from either its back button or the hardware back
 * key, passing the same DataSaver along. It must be started with a Serializable "dataSaver" extra,
 * which onCreate reads before wiring any view. Umeng analytics is told of each resume and pause.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

public class SwitchModuleEmptyDayPlan extends Activity{
	DataSaver dataSaver;
	TouchEffect touchEffect;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.switchmoduleemptydayplan);		
		// getExtras() must be non-null and hold "dataSaver", or this line throws before any view
		// is wired.
		dataSaver = (DataSaver)this.getIntent().getExtras().getSerializable("dataSaver");
		touchEffect = new TouchEffect(this, dataSaver, null);
		Button buttonBack1 = (Button) this.findViewById(R.id.buttonBack1);
		TextView textViewEmptyInfo = (TextView) this.findViewById(R.id.textViewEmptyInfo);
		buttonBack1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				Intent intent = new Intent();
				intent.setClass(SwitchModuleEmptyDayPlan.this, HomePage.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				SwitchModuleEmptyDayPlan.this.finish(); 
			}
		});
		String ageRange[] = dataSaver.getageRange();
		int flag = 0;
		String trainDay = "0";
		// Column 1 gives the training day and column 3 the 1-based level index; if either lookup
		// or the integer parse fails, flag stays 0.
		try {
			trainDay = dataSaver.getValue_nowday_UseriIDModule(getActivity(), 0, String.valueOf(dataSaver.getuserID()), 1);
			flag = Integer.parseInt(dataSaver.getValue_nowday_UseriIDModule(getActivity(), 0, String.valueOf(dataSaver.getuserID()), 3));
		} catch (Exception e1) {
			System.out.println("DataSaver:过程getModuleInfo数据转换错误错误");
			e1.printStackTrace();
		}
		if(ageRange!=null){
			try{
				// flag is 1-based, so flag 2 picks ageRange[1]; flag 0 reads index -1 and the
				// catch below leaves the layout's default text in place.
				textViewEmptyInfo.setText("请调整数据,难度级别:"+ageRange[flag-1]+",第几天:"+trainDay);
			}catch(Exception e){
				System.out.println("textViewEmptyInfo.setText出错:"+"ageRange.length:"+ageRange.length);
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press of back is handled; repeats and other keys go to the default
		// handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			Intent intent = new Intent();
			intent.setClass(SwitchModuleEmptyDayPlan.this, HomePage.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("dataSaver", dataSaver);
			intent.putExtras(bundle);
			startActivity(intent);
			SwitchModuleEmptyDayPlan.this.finish();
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
		MobclickAgent.onResume(this.getActivity());
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this.getActivity());
	}
	
	public Activity getActivity(){
		return this;
	}
}
