/*
 * Shows the static about page. Its back button and the back key both return to SystemMe with the
 * DataSaver received in the launching Intent, using a slide-from-left transition and finishing
 * this screen.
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
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

public class SystemAboutUs extends Activity {
	DataSaver dataSaver;
	TouchEffect touchEffect;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		requestWindowFeature (Window.FEATURE_NO_TITLE); 
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.systemaboutus);
		
		Intent intent = getIntent();
		// Requires a "dataSaver" extra in the launching Intent; this screen passes it back to
		// SystemMe without changing it.
		dataSaver = (DataSaver)intent.getExtras().getSerializable("dataSaver");
		touchEffect = new TouchEffect(this,dataSaver,null);
		
		Button button=(Button)findViewById(R.id.buttonBack1);
		TextView textViewTitle=(TextView)findViewById(R.id.textViewTitle);
		
		// 返回到SystemMe
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				Intent intent = new Intent(); 
				intent.setClass(SystemAboutUs.this, SystemMe.class);
				Bundle bundle=new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				// The left-to-right slide marks this as a return move; it must follow
				// startActivity to apply to this transition.
				overridePendingTransition(
						R.anim.systemsetting_activity_switch_in_from_left,
						R.anim.systemsetting_activity_switch_out_to_right);
				finish();
			}
		});
		
    }
    
    @Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
	   // Handles only the first back-key event, repeating the back button's navigation and
	   // animation. It returns true so that the default back handling does not also run.
	   if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount()==0)) { 
    	   	Intent intent = new Intent(); 
			intent.setClass(this, SystemMe.class);
			Bundle bundle=new Bundle();
			bundle.putSerializable("dataSaver", dataSaver);
			intent.putExtras(bundle);
			startActivity(intent);
			overridePendingTransition(
				R.anim.systemsetting_activity_switch_in_from_left,
				R.anim.systemsetting_activity_switch_out_to_right);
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
	  // Umeng analytics needs these paired calls in each activity to measure session time.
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
