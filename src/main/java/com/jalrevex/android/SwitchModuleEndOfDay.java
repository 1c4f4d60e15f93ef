/*
 * Shows the end-of-day screen: a congratulation text, a countdown until the next day's training, a
 * link-styled guide button that opens Red_packet_webview with url "share.php", and a back button.
 * Like the other screens it receives DataSaver as a Serializable extra and hands the same object
 * to whichever activity it starts before finishing itself. The countdown compares the current time
 * with the last finish time stored for this user and the minimum gap DataSaver reports.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SwitchModuleEndOfDay extends Activity{
	TouchEffect touchEffect;
	DataSaver dataSaver;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.switchmoduleendofday);		
		dataSaver = (DataSaver)this.getIntent().getExtras().getSerializable("dataSaver");
		touchEffect = new TouchEffect(this, dataSaver, null);
		Button buttonBack1 = (Button) this.findViewById(R.id.buttonBack1);
		TextView textViewTimeNextDay = (TextView) this.findViewById(R.id.textViewTimeNextDay);
		TextView textViewCongratulationWord = (TextView) this.findViewById(R.id.textViewCongratulationWord);
		TextView textViewTitle = (TextView)this.findViewById(R.id.textViewTitle);
		final Button buttonGuide = (Button) this.findViewById(R.id.buttonGuide);	
		// The underline flag makes the button look like a text link, and the touch listener swaps
		// its colour on press and release.
		buttonGuide.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		buttonGuide.getPaint().setAntiAlias(true);
		Resources resources = getResources();
		final int forgotPasswordDownColor = resources.getColor(R.color.UserLoginForgotPasswordActionDownTextColor);
		final int forgotPasswordUpColor = resources.getColor(R.color.UserLoginForgotPasswordActionUpTextColor);
		buttonGuide.setOnTouchListener(new View.OnTouchListener() {	
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()){
					case MotionEvent.ACTION_DOWN: 
						buttonGuide.setTextColor(forgotPasswordDownColor);
						break;
					case MotionEvent.ACTION_UP:
						buttonGuide.setTextColor(forgotPasswordUpColor);
						break;
				}
				// Returning false leaves the event unconsumed, so the click listener below still
				// fires.
				return false;
			}
		});
		buttonGuide.setOnClickListener(new View.OnClickListener() {  	
            @Override  
            public void onClick(View arg0) {  
            	touchEffect.forClick();
            	Intent intent = new Intent();
				intent.setClass(SwitchModuleEndOfDay.this.getActivity(), Red_packet_webview.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				// putExtra and putExtras both write into the same extras, so the web view receives
				// both "url" and "dataSaver".
				intent.putExtra("url", "share.php");
				intent.putExtras(bundle);
				startActivity(intent);
				SwitchModuleEndOfDay.this.getActivity().finish();
            }  
        });  
		buttonBack1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				Intent intent = new Intent();
				intent.setClass(SwitchModuleEndOfDay.this, HomePage.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				SwitchModuleEndOfDay.this.finish(); 
			}
		});
		// The day passed is one less than trainDay, clamped to at least 1: trainDay 5 gives 4,
		// while trainDay 1 or 0 gives 1.
		int dailyTotal = dataSaver.gettrainDay()-1;
		if(dailyTotal<1)
			dailyTotal = 1;
		String congratulation = dataSaver.getmoduleCongratulationWord(getActivity(), dataSaver.getageRangeID(), dailyTotal, 2)
				.replaceAll("，", ",");
		// An empty congratulation keeps whatever text the layout defines.
		if(!congratulation.equals(""))
			textViewCongratulationWord.setText(congratulation);
		
		String lastFinishTime = null;
		try {
			// Column 4 holds the last finish time; a failed lookup substitutes a fixed timestamp.
			lastFinishTime = dataSaver.getValue_nowday_UseriIDModule(getActivity(), 0, String.valueOf(dataSaver.getuserID()), 4);
		} catch (Exception e) {
			System.out.println("SwitchModuleEnd:过程lastFinishTime数据转换错误错误");
			e.printStackTrace();
			lastFinishTime = "2014-09-09 09:00:00";
		}  
		// nowTime is formatted and reparsed with the same pattern, dropping milliseconds. The
		// stored time must match this pattern, which has no separator between day and hour.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
		String nowTime = simpleDateFormat.format(new Date());
		long lastFinishTimeLong = 0L;
		long minute = 0L;
		// Any parse failure, including a null lastFinishTime, leaves minute at 0, so the full
		// totalTime is shown.
		try {
			long nowTimeLong = simpleDateFormat.parse(nowTime).getTime();
			lastFinishTimeLong = simpleDateFormat.parse(lastFinishTime).getTime();
			// Integer division truncates to whole minutes: a gap of 119999 ms gives 1.
			minute = (nowTimeLong -lastFinishTimeLong ) / (60 * 1000);  
		} catch (Exception e) {
			e.printStackTrace();
		}
		long diff = 0L;
		long totalTime = dataSaver.getminMinuteForNextDaysTrain();
		// For example, totalTime 720 and minute 650 give diff 70, shown as 1 hour and 10 minutes.
		// Once minute exceeds totalTime the wait shows as 0 hours and 0 minutes.
		diff = Math.max(totalTime - minute, 0);
		textViewTimeNextDay.setText("还有"+(diff/60)+"小时"+diff%60+"分钟"+"进入明天的训练");
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press of back is handled; it goes to HomePage with the same DataSaver,
		// and repeats and other keys go to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			Intent intent = new Intent();
			intent.setClass(SwitchModuleEndOfDay.this, HomePage.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("dataSaver", dataSaver);
			intent.putExtras(bundle);
			startActivity(intent);
			SwitchModuleEndOfDay.this.finish();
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
