/*
 * Lets the user pick a daily reminder time and turn the reminder on or off, keeping both in the
 * DataSaver that arrives in the launching Intent. The time is set either on the TimePicker or in a
 * dialog of two cyclic wheels opened from editTextTime. Both paths update hourOfDay, minute and
 * the DataSaver, then post the shared runnable, which calls setRemindingTime to register a daily
 * AlarmManager broadcast to SystemAlarmReceiver. Switching the toggle off cancels that broadcast.
 * Leaving by the back button or the back key writes the settings to file and returns to
 * SystemSetting with the same DataSaver.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.jalrevex.android.main.SplashActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;

public class SystemTimeReminding extends Activity {
	DataSaver dataSaver;
	ToggleButton TimeRemingingButton;
	
	//设置提醒时间控件
	TextView mTextView;
	Button mButton1;
	Button mButton2;
	Button mbutton3;
	TimePicker timePicker;
	EditText editTextTime;
	
	//自己保存状态
	int hourOfDay ;
	int minute ;
	
	//小时列表和分钟列表
	String[] hoursStr;
	String[] minutesStr;
	
	//管理时间
	Calendar calendar;
	/**
	 * Shared by the TimePicker listener and the dialog's dismiss listener; each removes any
	 * pending post before posting again, so only the latest chosen time gets scheduled, and
	 * onDestroy removes it so nothing runs after the Activity is gone.
	 */
	Handler handler = new Handler();
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
	    	setRemindingTime(hourOfDay, minute,true);//闹钟提醒
		}
	};

	TouchEffect touchEffect;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        // 取消默认背景
        getWindow().setBackgroundDrawable(null); 
        //设置view
        setContentView(R.layout.systemtimereminding); 
        
        Intent intent = getIntent();
        Bundle data = intent.getExtras();
        // Requires the launcher to put a Serializable DataSaver under "dataSaver"; with no extras,
        // data is null and onCreate fails here.
        dataSaver = (DataSaver)data.getSerializable("dataSaver");
		touchEffect = new TouchEffect(this, dataSaver, null);

		Button buttonBack1 = (Button) findViewById(R.id.buttonBack1);
		editTextTime = (EditText) findViewById(R.id.editTextTime);
		final TextView textViewTitle = (TextView) findViewById(R.id.textViewTitle);
		
		if(hoursStr==null){
			hoursStr = new String[24];
			for(int i=0; i<24; i++){
				hoursStr[i] = format(i);
			}
		}if(minutesStr==null){
			minutesStr = new String[60];
			for(int i=0; i<60; i++){
				minutesStr[i] = format(i);
			}
		}
		
		// 创建Calendar类对象
		calendar = Calendar.getInstance();
		mTextView = (TextView) findViewById(R.id.TextView01);
		mButton1 = (Button) findViewById(R.id.Button01);
		mButton2 = (Button) findViewById(R.id.Button02);
		mbutton3 = (Button) findViewById(R.id.Button03);
		timePicker = (TimePicker) findViewById(R.id.timePicker);
		TimeRemingingButton = (ToggleButton)findViewById(R.id.toggleButtonForTimeReminging);
		// 对TimePicker进行配置
		timePicker.setIs24HourView(true);

		//读取配置文件
		hourOfDay = dataSaver.gettimeRemindingHour();
		minute = dataSaver.gettimeRemindingMinute();
		// Done before the listener below is attached, so showing the stored time does not write
		// back to dataSaver or schedule an alarm.
		timePicker.setCurrentHour(hourOfDay);
		timePicker.setCurrentMinute(minute);
		timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);// 此行代码将会使TimePicker不获取焦点
		// Also set before its listener is attached, so opening the screen with the reminder on
		// shows no toast and sets no alarm.
		TimeRemingingButton.setChecked(dataSaver.gettimeRemingingOn());
		
		//初始特效
		editTextTime.setText(hoursStr[hourOfDay]+":"+minutesStr[minute]);
		
		// 设置当TimePiker的时间发生变化时的动作
		timePicker
				.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {

				    public void onTimeChanged(TimePicker view, int hour,
							int minute) {
				    	SystemTimeReminding.this.hourOfDay = hour;
				    	SystemTimeReminding.this.minute = minute;
				    	dataSaver.settimeRemindingHour(hour);
				    	dataSaver.settimeRemindingMinute(minute);
						mTextView.setText("您选择的时间是: " + hour + "时" + minute+ "分");
						
						// Debounces picker changes: scrolling 7:00, 7:01, 7:02 within two seconds
						// leaves one post, which fires two seconds after 7:02; with the reminder
						// off nothing is posted.
						handler.removeCallbacks(runnable);
						if(dataSaver.gettimeRemingingOn()){
							handler.postDelayed(runnable,2000);
						}
					}
				});

		
		//在通知栏添加一条通知
		mbutton3.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				addNotificaction();
			}
		});

		
		//弹出窗口
		editTextTime.setOnClickListener(listener);
		// Not focusable, so a tap reaches the click listener that opens the wheel dialog instead
		// of bringing up a keyboard.
		editTextTime.setFocusable(false);

        //提醒按钮设置监听器
        TimeRemingingButton.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				touchEffect.forClick();
				dataSaver.settimeRemingingOn(isChecked);
				if(isChecked){
					setRemindingTime(hourOfDay,minute,true);//闹钟提醒
				}else{
					// Built like the PendingIntent in setRemindingTime (same receiver class,
					// request code 0), so AlarmManager treats them as equal and cancel removes the
					// scheduled reminder.
					Intent intent = new Intent(SystemTimeReminding.this, SystemAlarmReceiver.class);
					PendingIntent pIntent = PendingIntent.getBroadcast(SystemTimeReminding.this, 0,
							intent, PendingIntent.FLAG_IMMUTABLE);
					AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
					alarm.cancel(pIntent);
					
					mTextView.setText("提醒已取消！");
					Toast.makeText(SystemTimeReminding.this,"提醒已取消！", Toast.LENGTH_LONG).show();
				}
			}
		});
        
        //返回键
        buttonBack1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				touchEffect.forClick();
				dataSaver.writeFileAtSystemSetting(SystemTimeReminding.this);
				Intent intent = new Intent();
				intent.setClass(SystemTimeReminding.this, SystemSetting.class);
	        	Bundle data = new Bundle();
	        	data.putSerializable("dataSaver", dataSaver);
	        	intent.putExtras(data);
				startActivity(intent);
				overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_left,R.anim.systemsetting_activity_switch_out_to_right);
				finish();
			}
		});
	}
    /**
     * 定时提醒
     */
	private void setRemindingTime(int hrs,int mins,boolean addtime){
		// 设置闹钟
		calendar.setTimeInMillis(System.currentTimeMillis());
		// Starts from the current date and replaces the time with hrs:mins:00.000, giving today's
		// occurrence of the reminder.
		calendar.set(Calendar.HOUR_OF_DAY, hrs);
		calendar.set(Calendar.MINUTE, mins);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		
		Intent intent = new Intent(this, SystemAlarmReceiver.class);
		PendingIntent pIntent = PendingIntent.getBroadcast(this, 0,
				intent, PendingIntent.FLAG_IMMUTABLE);

		// 获取AlarmManager系统服务
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

		Date date = new Date();
		long currentTime = date.getTime();
		long alarmTime = calendar.getTimeInMillis();
		// 今天的时间已过则从明天开始
		if (alarmTime < currentTime) {
			// Worked case: at 09:00 a 07:30 setting yields today's 07:30, already past, so adding
			// 86,400,000 ms moves it to tomorrow 07:30.
			alarmTime += 86400 * 1000L;
		}
		// Both calls use an equal PendingIntent, and AlarmManager replaces an existing alarm for
		// an equal PendingIntent, so the 24-hour repeating alarm from the next call is the one
		// left in place.
		alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime, pIntent);
		// 设置每天响应某个intent
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmTime,
				24 * 60 * 60 * 1000, pIntent);

		String alarmTimeStr =format(hourOfDay)+":"+
						format(mins);
		// Every caller in this class passes true, so a toast confirms each scheduling.
		if(addtime){
			Toast.makeText(this, "设置提醒时间为每天的"+alarmTimeStr,Toast.LENGTH_SHORT).show();
		}
		return;
	}

    /**
     * Pads a single-character result with a leading zero: 5 becomes "05", 23 stays "23".
     */
    private String format(int x) {
        String s = "" + x;
        if (s.length() == 1) {
            s = "0" + s;
        }
        return s;
    }
    
    /*notificaction*/
    private void addNotificaction(){
    	// Posts a notification whose tap opens SplashActivity as a launcher entry; the
    	// PendingIntent is one-shot, and the fixed id 1 makes a repeat tap replace the earlier
    	// notification.
    	Notification notification = null;
    	NotificationManager notificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent intent =	new Intent(this, SplashActivity.class);
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent,
				PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
		// From Android O a Builder needs a channel id, so the "reminder" channel is created first;
		// creating a channel that already exists leaves it as it is.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			notificationManager.createNotificationChannel(new NotificationChannel("reminder", "时间提醒", NotificationManager.IMPORTANCE_DEFAULT));
		}
		notification = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(this, "reminder") : new Notification.Builder(this))
		.setAutoCancel(true)
		.setTicker("今天的训练时间到了")
		.setContentTitle("注意力100")
		.setContentText("您设置的训练时间到了").setDefaults( Notification.DEFAULT_ALL )
		.setContentIntent(pIntent).setAutoCancel(true)
		.setSmallIcon(R.drawable.icon3).setOngoing(false)
		.build();
		notificationManager.notify(1, notification);
    }

	//弹出时间框
	private OnClickListener listener =  new OnClickListener() {
		
			@Override
			public void onClick(View arg0) {
				// If no view has focus, getCurrentFocus() returns null and the resulting exception
				// is caught and printed, so the dialog still opens.
				try{
					InputMethodManager ime= (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					ime.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); 
				}catch (Exception e) {
					System.out.println("SystemTimeReminding错误：取消输入框的选中错误"+e.getMessage());
					e.printStackTrace();
				}
				
				LinearLayout horizontal = new LinearLayout(SystemTimeReminding.this);
				horizontal.setOrientation(LinearLayout.HORIZONTAL);

				// The wheel named minutes shows hoursStr starting at hourOfDay, and the wheel
				// named seconds shows minutesStr starting at minute; both are cyclic, so scrolling
				// past 23 or 59 wraps to 00.
				final WheelView minutes = new WheelView(SystemTimeReminding.this);
				minutes.setVisibleItems(9);
				minutes.setCyclic(true);
				minutes.setAdapter(new ArrayWheelAdapter<String>(hoursStr));
				minutes.setCurrentItem(hourOfDay);

				final WheelView seconds = new WheelView(SystemTimeReminding.this);
				seconds.setVisibleItems(9);
				seconds.setCyclic(true);
				seconds.setAdapter(new ArrayWheelAdapter<String>(minutesStr));
				seconds.setCurrentItem(minute);

				LayoutParams layparams1 = new LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layparams1.gravity = Gravity.LEFT;
				// Equal weights split the row evenly between the two wheels.
				layparams1.weight = (float) 1.0;
				layparams1.leftMargin = 0;
				LayoutParams layparams2 = new LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layparams2.weight = (float) 1.0;
				layparams2.gravity = Gravity.LEFT;
				layparams2.leftMargin = 0;
				layparams2.rightMargin = 0;

				horizontal.addView(minutes, layparams1);
				horizontal.addView(seconds, layparams2);

				// Each wheel change saves both values and refreshes the text but schedules
				// nothing; rescheduling waits until the dialog is dismissed.
				minutes.addChangingListener(new OnWheelChangedListener() {
					public void onChanged(WheelView wheel, int oldValue,
							int newValue) {
						hourOfDay = newValue;
						dataSaver.settimeRemindingHour(hourOfDay);
				    	dataSaver.settimeRemindingMinute(minute);
				    	editTextTime.setText(hoursStr[hourOfDay]+":"+minutesStr[minute]);
					}
				});

				seconds.addChangingListener(new OnWheelChangedListener() {
					public void onChanged(WheelView wheel, int oldValue,
							int newValue) {
						minute = newValue;
						dataSaver.settimeRemindingHour(hourOfDay);
				    	dataSaver.settimeRemindingMinute(minute);
				    	editTextTime.setText(hoursStr[hourOfDay]+":"+minutesStr[minute]);
					}
				});

				AlertDialog.Builder builder = new AlertDialog.Builder(SystemTimeReminding.this);
				builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.setView(horizontal);
				AlertDialog dialog = builder.create();
				// Touching outside closes the dialog as well, and because every close runs
				// onDismiss, any way out reschedules the reminder.
				dialog.setCanceledOnTouchOutside(true);
				dialog.setOnKeyListener(new  DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface d, int keyCode,KeyEvent event) {
					    //查询键  
					    if(keyCode ==KeyEvent.KEYCODE_SEARCH){
					       // Consumes the search key; any other key returns false and keeps the
					       // dialog's usual handling, such as back closing it.
					       return true;   
					    }
					    return false;
					}
				});
				 dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
 	
				 @Override
				 public void onDismiss(DialogInterface arg0) {
				 	
					dataSaver.settimeRemindingHour(hourOfDay);
			    	dataSaver.settimeRemindingMinute(minute);
			    	editTextTime.setText(hoursStr[hourOfDay]+":"+minutesStr[minute]);
			    	
					// Posts without delay, unlike the two-second wait in the picker listener, so
					// the new time is scheduled as the dialog closes.
					handler.removeCallbacks(runnable);
					if(dataSaver.gettimeRemingingOn()){
			    		handler.post(runnable);
			    	} 
			     	}
			     	});
				 dialog.show();
				 WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
				 // Window width in pixels, applied after show() so the dialog's window attributes
				 // exist.
				 params.width = 300;
				 dialog.getWindow().setAttributes(params);
				 		}
			};

    /**
     * Does the same as buttonBack1 except for the click effect; only the first key-down of a back
     * press is handled and consumed, and all other keys go to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        	dataSaver.writeFileAtSystemSetting(SystemTimeReminding.this);
			Intent intent = new Intent();
			intent.setClass(SystemTimeReminding.this, SystemSetting.class);
        	Bundle data = new Bundle();
        	data.putSerializable("dataSaver", dataSaver);
        	intent.putExtras(data);
			startActivity(intent);
			overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_left,R.anim.systemsetting_activity_switch_out_to_right);
			finish();
			return true;
        }
        
        return super.onKeyDown(keyCode, event);
    }
    
    @Override 
    public void onDestroy() { 
    	super.onDestroy();
    	// Stops a pending reschedule from running after destruction.
    	handler.removeCallbacks(runnable);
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
