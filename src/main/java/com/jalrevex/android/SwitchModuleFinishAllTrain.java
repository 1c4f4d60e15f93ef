/*
 * Shows the screen for when all training is finished, with one button back to HomePage. onCreate
 * reads the DataSaver from the launching Intent and wires the button. The back key leads to the
 * same place; both pass the DataSaver on and finish this screen.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;

public class SwitchModuleFinishAllTrain extends Activity {
	DataSaver dataSaver;
	TouchEffect touchEffect;

	/**
	 * Gives touch feedback, then opens HomePage with the DataSaver and finishes, so this screen is
	 * not left on the back stack.
	 */
	class button1ClickListener implements OnClickListener {
		public void onClick(View arg0) // 响应按钮功能
		{
			touchEffect.forClick();
			Intent intent = new Intent();
			intent.setClass(SwitchModuleFinishAllTrain.this, HomePage.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("dataSaver", dataSaver);
			intent.putExtras(bundle);//附帶上額外的數據
			startActivity(intent);
			finish();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);// 必须在最开始调用
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.switchmodulefinishalltrain);
		// Throws if the launching Intent lacks the "dataSaver" extra.
		dataSaver = (DataSaver) this.getIntent().getExtras().getSerializable(
				"dataSaver");
		touchEffect = new TouchEffect(this,dataSaver,null);
		Button buttonBack1 = (Button) findViewById(R.id.buttonBack1);

		buttonBack1.setOnClickListener(new button1ClickListener());

	}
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
		
		// Releases the TouchEffect created in onCreate.
		touchEffect.release();
	}
	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPause for analytics session timing.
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
}
