/*
 * Settings screen that toggles sound and vibration, opens the voice, reminder and update screens,
 * checks the server for newer data or app versions, and logs out or deletes the account. A shared
 * DataSaver arrives as the "dataSaver" extra in onCreate. The toggles change it and write it back
 * to storage, and every Intent this screen starts carries it forward, so the next screen sees the
 * same state. Network calls go through HttpUtil: dowhat builds the request and the CallBack's
 * onComplete gets the text, which CheckData, CheckSoftware or the logout handlers then read.
 * Moving to another screen of the app finishes this activity; back navigation goes to the class
 * DataSaver records as the origin.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class SystemSetting extends Activity{
/* 百度语音TTS初始保存数据配置区域*/
	private static final String DEFULT_SPEECH_MODEL_NAME = "xiaoyan";	
	/**
	 * Defaults used by getBaiduTtsSharedPreferences when a key is missing; they are strings
	 * because the preferences file stores them as strings.
	 */
	private static final String DEFULT_PARAM_VOLUME = "50";
	private static final String DEFULT_PARAM_SPEED = "50";
	private static final String DEFULT_PARAM_PITCH = "50";
	private static final String DEFULT_VOICE_SWITCH = "1";
	private static final String DEFULT_VOICE_SHOW_CONTROL = "1";
	private static final String DEFULT_HIDE_SHOW_TEXT = "1";
	
	/**
	 * Working copies loaded from the "BaiduTts" preferences in onCreate; VOICE_SWITCH decides the
	 * info text of the voice row.
	 */
	String SPEECH_MODEL_NAME = DEFULT_SPEECH_MODEL_NAME;
	String PARAM_VOLUME = DEFULT_PARAM_VOLUME;
	String PARAM_SPEED = DEFULT_PARAM_SPEED;
	String PARAM_PITCH = DEFULT_PARAM_PITCH;
	String VOICE_SWITCH = DEFULT_VOICE_SWITCH;
	String VOICE_SHOW_CONTROL = DEFULT_VOICE_SHOW_CONTROL;
	String HIDE_SHOW_TEXT = DEFULT_HIDE_SHOW_TEXT;
	
	private Button buttonLogout;
	private Button logoutForever;
	String SystemVoiceSettingTest;
	
/* 时间提醒初始配置区域*/	
	//true为开启定制时间提醒
	boolean isTimeRemingingOn = false;
	//提醒时间
	int hourOfDay;
	/**
	 * Reminder time from DataSaver, shown zero-padded through format only when the reminder is on.
	 */
	int minute;
	String TimeRemindingTest;
	
	/**
	 * Parallel arrays indexed by list position: entry i of each array fills row i, so all of them
	 * need at least as many entries as mListTitleCenter.
	 */
	String [] mListTitleCenter;
	String [] mListInfoCenter;
	
	Object [] mListRImgCenter ;
	
/* 轻触效果初始配置区域*/
	TouchEffect touchEffect;
	
/* 软件数据 更新程序 */
	private UpdateAppManager updateManager;	
	/**
	 * The one state object for this screen, received from the launching Intent and handed to every
	 * screen started from here.
	 */
	DataSaver dataSaver;
	
	@Override
	public void onCreate( Bundle savedInstanceState ){
		super.onCreate( savedInstanceState );
		// requestWindowFeature has to run before setContentView; Android throws if the content is
		// already set.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setBackgroundDrawable(null); 
		setContentView( R.layout.systemsetting ); //关联界面
		// getExtras is null when the activity is started without extras, so every launcher must
		// put "dataSaver" in the Intent.
		dataSaver = (DataSaver)getIntent().getExtras().getSerializable("dataSaver");
		// Built from the DataSaver as it stands now; the toggle listeners refresh it through
		// getNewSetting after each change.
		touchEffect = new TouchEffect( this,dataSaver,null );
		
		Button buttonBack = (Button)findViewById( R.id.buttonBack1 );
		buttonLogout = (Button)findViewById( R.id.buttonLogout );
		logoutForever = (Button) findViewById(R.id.logoutForever);
		
		TextView textViewTitle = (TextView)findViewById( R.id.textViewTitle );
		
/*音效与震动模块*/
		LayoutInflater inflater = LayoutInflater.from(this);
		//嵌入从systemmelistview获取内容
		View viewSound = inflater.inflate(R.layout.systemmelistview, null);
		// Inflating the same row layout twice gives two separate views, each with its own title
		// and toggle.
		View viewVibration = inflater.inflate(R.layout.systemmelistview, null);
		
		//声音模块
		TextView 		textViewSound = (TextView)viewSound.findViewById( R.id.title );
		final ToggleButton toggleButtonSound = (ToggleButton)viewSound.findViewById( R.id.toggleButton );
		
		//震动模块
		TextView 		textViewVibration = (TextView)viewVibration.findViewById( R.id.title );
		final ToggleButton toggleButtonVibration = (ToggleButton)viewVibration.findViewById( R.id.toggleButton );
				
		textViewSound.setText( "声音" );
		textViewVibration.setText( "震动" );
		// The initial state is set before the listeners are attached, so loading the saved values
		// triggers no toast and no file write.
		toggleButtonSound.setChecked( dataSaver.getsoundseffecton() );
		toggleButtonVibration.setChecked( dataSaver.getvibrationon() );
				
		textViewSound.setVisibility( View.VISIBLE );
		textViewVibration.setVisibility( View.VISIBLE );
		toggleButtonSound.setVisibility( View.VISIBLE );
		toggleButtonVibration.setVisibility( View.VISIBLE );

				
		// The order matters: DataSaver is updated first, then touchEffect reloads it, so forClick
		// already uses the new setting (switching sound on plays the click at once). Only then is
		// the change written.
		toggleButtonSound.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {	
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				dataSaver.setsoundseffecton( isChecked );
				touchEffect.getNewSetting( dataSaver );
				touchEffect.forClick();
				String saySomething = null;
				if(isChecked)
					saySomething = "音效已开启";
				else
					saySomething = "音效已关闭";
				Toast toast = Toast.makeText( getActivity(), saySomething, Toast.LENGTH_LONG );
				toast.show();
				// The change is saved on every toggle, so it survives even if the user leaves
				// without pressing back.
				dataSaver.writeFileAtSystemSetting(getActivity());	
			}
		});
				
		toggleButtonVibration.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {	
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				dataSaver.setvibrationon( isChecked );
				touchEffect.getNewSetting( dataSaver );
				touchEffect.forClick();
				String saySomething = null;
				if(isChecked)
					saySomething = "震动已开启";
				else
					saySomething = "震动已关闭";
				Toast toast = Toast.makeText( getActivity(), saySomething, Toast.LENGTH_LONG );
				toast.show();
				dataSaver.writeFileAtSystemSetting(getActivity());	
			}
		});
			
		LinearLayout linearLayoutTop = (LinearLayout)	findViewById(R.id.top_LinearLayout);
		// Weight 1 and a 2 px top margin, applied only to the vibration row, which leaves a gap
		// below the sound row.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( android.view.ViewGroup.LayoutParams.MATCH_PARENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT,1.0f );
		params.setMargins( 0, 2, 0, 0 );
		linearLayoutTop.addView( viewSound );
		linearLayoutTop.addView( viewVibration,params );
			
/*配置动态列表 */
		

		ListView listViewCenter = new ListView( this );

		//参数排布为：左端控件、标题、信息、右端箭头
		
        //右边图标，如果不需要则设为null
		//当作右箭头
        mListRImgCenter = new Object[]{
				R.drawable.systemme_arrow,
				R.drawable.systemme_arrow,
				null,
				null																						
				};
				
		// Must run before the VOICE_SWITCH test below, otherwise the field still holds the
		// default.
		getBaiduTtsSharedPreferences();

		// Any value other than "0", including an unexpected string, is shown as on, the same as
		// "1".
		if(VOICE_SWITCH.equals("1"))
		{
			SystemVoiceSettingTest = "已开启  "; 
		}
		else if(VOICE_SWITCH.equals("0"))
		{
			SystemVoiceSettingTest = "已关闭  ";
		}
		else
		{
			SystemVoiceSettingTest = "已开启  ";
		}
		
		hourOfDay =dataSaver.gettimeRemindingHour();
		minute = dataSaver.gettimeRemindingMinute();
		//提醒时间
		isTimeRemingingOn = dataSaver.gettimeRemingingOn();
		if(isTimeRemingingOn)
		{
			// For example, hour 7 and minute 5 give "每日 07:05  ".
			TimeRemindingTest = "每日 "+format(hourOfDay)+":"+format(minute) +"  "; 	
		}
		else
		{
			TimeRemindingTest = "已关闭  ";
		}

		mListTitleCenter = new String [] {
       			"语音朗读",
        		"时间提醒",
        		"数据更新",
        		"检查版本"
        };
		mListInfoCenter = new String [] {
				SystemVoiceSettingTest,
				TimeRemindingTest,
				null,
				null
        };
        
        // One map per row, holding the row's four values under fixed keys; the left image is
        // always null.
        ArrayList<HashMap<String,Object>> mList = new ArrayList<HashMap<String,Object>>();
        
        for(int i=0;i<mListTitleCenter.length;i++)
        {
        	HashMap<String, Object> map = new HashMap<String, Object>();
        	map.put("imageLeft", null);//左端图片
        	map.put("title", mListTitleCenter[i]);//标题
        	map.put("info", mListInfoCenter[i]);//信息
        	map.put("imageRight", mListRImgCenter[i]);//右端图标
        	mList.add(map);
        }
        
        
        //绑定Adapter
        SystemMeMyAdapter mSystemMeMyAdapter = new SystemMeMyAdapter(SystemSetting.this, mList); 
        //listView绑定Adapter
        listViewCenter.setAdapter(mSystemMeMyAdapter);
        listViewCenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,int ID,long arg3) {
						touchEffect.forClick();
						// ID is the clicked row position, matching the array indexes: 0 voice
						// reading, 1 time reminder, 2 data update, 3 version check.
						switch(ID)
						{
							case 0:
								//context,打算跳转的class文件名
								Intent intentSystemVoiceSetting = new Intent();
								intentSystemVoiceSetting.setClass(SystemSetting.this, SystemVoiceSetting.class);
								//向SystemVoiceSetting传递情报
								Bundle bundleSystemVoiceSetting = new Bundle();
								// The same DataSaver goes to the sub-screen, and finish below
								// takes this screen off the back stack.
								bundleSystemVoiceSetting.putSerializable("dataSaver", dataSaver); 
								intentSystemVoiceSetting.putExtras(bundleSystemVoiceSetting);
								startActivity(intentSystemVoiceSetting);		
								overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_right, //进入
										   				  R.anim.systemsetting_activity_switch_out_to_left//退出
								);	
								finish();
								break;
							case 1:
								//时间提醒
								Intent intentSystemTimeRemidnding = new Intent();
								intentSystemTimeRemidnding.setClass(SystemSetting.this, SystemTimeReminding.class);
								//向SystemTimeReminding传递情报
								Bundle bundleSystemTimeRemidnding = new Bundle();
								bundleSystemTimeRemidnding.putSerializable("dataSaver", dataSaver); 
								intentSystemTimeRemidnding.putExtras(bundleSystemTimeRemidnding);
								startActivity(intentSystemTimeRemidnding);
								overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_right, //进入
																  R.anim.systemsetting_activity_switch_out_to_left//退出
								);
								finish();
								break;							
							case 2:

								//进入数据版本检查程序的入口
								String phoneNumber = dataSaver.getPhoneNumber();
								// For phone numbers in this fixed list, the data row opens
								// SystemUpdateSetting directly instead of asking the server.
								if(phoneNumber.equals("13800000001")
										|| phoneNumber.equals("13800000002")
										|| phoneNumber.equals("13800000003")
										|| phoneNumber.equals("13800000004")
										|| phoneNumber.equals("13800000005")
										|| phoneNumber.equals("13800000006")
								)
								{
									Intent intentSystemupdateSetting = new Intent();		
									intentSystemupdateSetting.setClass(SystemSetting.this, SystemUpdateSetting.class); 
									Bundle bundleSystemupdateSetting = new Bundle();
									bundleSystemupdateSetting.putSerializable("dataSaver", dataSaver);
									intentSystemupdateSetting.putExtras(bundleSystemupdateSetting); 
									startActivity(intentSystemupdateSetting);
									overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_right, //进入
																	  R.anim.systemsetting_activity_switch_out_to_left//退出
									);
									finish();								
								}
								else
								{
									// dowhat performs the request and onComplete hands the
									// returned text to CheckData, which decides whether to offer a
									// download.
									HttpUtil<String> httpUtil = new HttpUtil<String>(){
										@Override
										public String dowhat() {
											return dataSaver.checkServerDataByPHP("http://"+dataSaver.getStr_url_att100()+"/3qoqRZ-UcS3-zWVjwHWQGA/AttentiontrainAndroidGetData.php","updateinfo");
										}
									};
									httpUtil.excute(new HttpUtil.CallBack<String>() {
										@Override
										public void onComplete(String result) {
											CheckData(result);
										}
									});
								}
								break;
							case 3:
								// Cases in a switch share one scope, so phoneNumber declared in
								// case 2 is reused here and assigned afresh.
								phoneNumber = dataSaver.getPhoneNumber();

								if(phoneNumber.equals("13800000001")
										|| phoneNumber.equals("13800000002")
										|| phoneNumber.equals("13800000003")
										|| phoneNumber.equals("13800000004")
										|| phoneNumber.equals("13800000005")
										|| phoneNumber.equals("13800000006")
								)
								{
									// The flag is cleared on DataSaver before it is passed to
									// MyActivity for the listed numbers.
									dataSaver.setcomeFromEntranceNinetyDays(false);
									Intent intentGoodHabitsExam = new Intent();
									intentGoodHabitsExam.setClass(SystemSetting.this, MyActivity.class); 
									Bundle bundleGoodHabitsExam = new Bundle();
									bundleGoodHabitsExam.putSerializable("dataSaver", dataSaver);
									intentGoodHabitsExam.putExtras(bundleGoodHabitsExam); 
									startActivity(intentGoodHabitsExam);
									finish();
								}
								else
								{
									HttpUtil<String> httpUtil1 = new HttpUtil<String>(){
										@Override
										public String dowhat() {
											return dataSaver.checkServerDataByPHP("http://"+dataSaver.getStr_url_att100()+"/3qoqRZ-UcS3-zWVjwHWQGA/AttentiontrainAndroidGetData.php","updateinfo");
										}
									};
									httpUtil1.excute(new HttpUtil.CallBack<String>() {
										@Override
										public void onComplete(String result) {
											CheckSoftware(result);
										}
									});
								}
								break;
							default:
								Toast toast = Toast.makeText( SystemSetting.this,  "您选择了 标题："+mListTitleCenter[ID], Toast.LENGTH_LONG );
								toast.show();
							break;
						}	
			}	
		});
        
	
        // 2 px dividers in SystemMeDividerColor between the list rows.
        listViewCenter.setDivider(new ColorDrawable(getResources().getColor(R.color.SystemMeDividerColor))); 
        listViewCenter.setDividerHeight(2);   
        
		//设置linearLayout以引入listView
		LinearLayout linearLayoutCenter = (LinearLayout)findViewById(R.id.center_LinearLayout);
		linearLayoutCenter.addView( listViewCenter );			
		// When the user ID equals 999999999, both account buttons are hidden from the start. The
		// logout listener tests the same value again and shows "用户未登陆" in that case.
		if(dataSaver.getuserID() == 999999999)
		{
			buttonLogout.setVisibility(View.GONE);	
			logoutForever.setVisibility(View.GONE);
		}

		buttonLogout.setOnClickListener( new View.OnClickListener() {			
			@Override
			public void onClick(View view) {
				touchEffect.forClick();
				if(dataSaver.getuserID() != 999999999)
				{
					// The combined device id is sent to the logout script together with the user
					// ID and password.
					final GetDeviceId getDeviceId = new GetDeviceId(getActivity());
  					HttpUtil<String> httpUtil = new HttpUtil<String>(){
  						@Override
  						public String dowhat() {
  							return dataSaver.userLogoutByPHP("http://"+dataSaver.getStr_url_att100()+"/3qoqRZ-UcS3-zWVjwHWQGA/UserLogout.php",String.valueOf(dataSaver.getuserID()),dataSaver.getPassWord(),getDeviceId.getCombinedId());
  						}
  					};
  					httpUtil.excute(new HttpUtil.CallBack<String>() {
  						@Override
  						public void onComplete(String result) 
  						{
  			    			// On completion, the local logout and the hiding of both buttons
  			    			// happen whatever text the server returned.
  			    			dataSaver.userLogout(SystemSetting.this,new DataCheck());
  							buttonLogout.setVisibility(View.GONE);	
  							logoutForever.setVisibility(View.GONE);
  							Toast toast = Toast.makeText(SystemSetting.this, "已注销登陆", Toast.LENGTH_SHORT);
  							toast.setGravity( Gravity.CENTER, 0, 0);
  							toast.show();
  						}

  					});        			  
				}
				else
				{
					Toast toast = Toast.makeText( SystemSetting.this, "用户未登陆", Toast.LENGTH_SHORT );
					toast.setGravity( Gravity.CENTER, 0, 0);
					toast.show();			
				}
    			
			}
		});

		buttonBack.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				touchEffect.forClick();
 				Intent intent = new Intent();
				//context,打算跳转的class文件名
				intent.setClass( getActivity(), dataSaver.getclassJumpComeFrom() );
				//向来源界面传递情报
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver); 
				intent.putExtras(bundle);
				//跳转
				startActivity( intent );	
				overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_left, //进入
										  R.anim.systemsetting_activity_switch_out_to_right//退出
				);	
				finish();
			}
		});


		// Only onYes is handled, so closing the confirmation dialog any other way leaves the
		// account unchanged.
		logoutForever.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				LogoutForeverDialog logoutForeverDialog = new LogoutForeverDialog(SystemSetting.this);
				logoutForeverDialog.setOnChooseListener(new LogoutForeverDialog.OnChooseListener() {
					@Override
					public void onYes() {
						logoutForever();
					}
				}).show();
			}
		});

		findViewById(R.id.tv_icp).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the link in an external viewer; this activity is not finished, so
				// returning lands back here.
				Uri uri = Uri.parse("https://beian.miit.gov.cn/");
				Intent intent = new Intent(Intent.ACTION_VIEW,uri);
				startActivity(intent);
			}
		});
	}

	/**
	 * Sends the phone number to the cancel script and reads the reply as JSON. If "success" is
	 * true, it clears the local login and hides both buttons. A false value, text that is not
	 * JSON, or a missing key ends in the same "注销失败" toast, because any exception from parsing is
	 * caught.
	 */
	private void logoutForever() {
		HttpUtil<String> httpUtil = new HttpUtil<String>() {
			@Override
			public String dowhat() {
				return dataSaver.userLogoutForever("http://" + dataSaver.getStr_url_att100() + "/pmhrz5pwc3yejlxhzl9zdg/AttentiontrainUserSystem_Cancel.php", dataSaver.getPhoneNumber());
			}
		};
		httpUtil.excute(new HttpUtil.CallBack<String>() {
			@Override
			public void onComplete(String result) {
				try {
					JSONObject json = new JSONObject(result);
					boolean successful = json.getBoolean("success");
					if (successful) {
						dataSaver.userLogout(SystemSetting.this, new DataCheck());
						buttonLogout.setVisibility(View.GONE);
						logoutForever.setVisibility(View.GONE);
						Toast.makeText(SystemSetting.this, "已成功注销账户", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(SystemSetting.this, "注销失败", Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(SystemSetting.this, "注销失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}


	//监听 系统“返回”按钮
	public boolean onKeyDown( int keyCode, KeyEvent event ) {
        //当监听到back键按下且非重复按键的时候
        if ( keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 ) {
        	// Handles the hardware back key like the on-screen back button. The repeat-count check
        	// ignores auto-repeats while the key is held, and returning true consumes the key so
        	// the default back handling does not also run.
        	Intent intent = new Intent();
			//context,打算跳转的class文件名
			intent.setClass( getActivity(), dataSaver.getclassJumpComeFrom() );
			//向来源界面传递情报
			Bundle bundle = new Bundle();
			bundle.putSerializable("dataSaver", dataSaver); 
			intent.putExtras(bundle);
			//跳转
			startActivity( intent );	
			overridePendingTransition( R.anim.systemsetting_activity_switch_in_from_left, //进入
									   R.anim.systemsetting_activity_switch_out_to_right//退出
			);	
			finish();	
            return true;
        }
        // Every other key, and repeated back presses, go to the default handling.
        return super.onKeyDown( keyCode, event );
    }

	public void onDestroy(){
		super.onDestroy();
		// Frees the touch-effect resources created in onCreate when the activity is destroyed.
		touchEffect.release();
	}	
	
	public void onResume() {
		super.onResume();
		// The analytics session is started here and paired with the call in onPause.
		MobclickAgent.onResume(getActivity());
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
	}

	/**
	 * Returns the activity so that anonymous listeners, where this means the listener, can still
	 * reach it.
	 */
	public Activity getActivity(){
		return this;
	}
	/**
	 * Pads a single-character number with a leading zero: 5 gives "05", while 12 stays "12".
	 */
	private String format(int x){
	String s = ""+x;
	if (s.length() == 1) s = "0" + s;
	return s;
	}


	/*检查软件*/
	private void CheckSoftware(String result)
	{
		//软件更新部分代码
		DataCheck dataCheck = new DataCheck();
		// A Check result of 0 counts as success; any other code shows the unstable-network toast
		// below.
		Boolean checkSuccess = (dataCheck.Check(result) == 0) ? true:false;//检验
		checkSuccess.getClass();
		if(checkSuccess)
		{
			// Fills the version, info and download fields on dataCheck that the following lines
			// read.
			dataCheck.analyzeupdateinfo(getActivity());

			String appVersionCode = dataCheck.appVersionName;
			String appVersionInfo = dataCheck.appVersionInfo;

			// Built from the site field plus version and ".apk", and used only when the site field
			// is not an absolute http or https address.
			String downLoadfileName = dataCheck.downLoadSite + appVersionCode+".apk";

			String downLoadSite;
			// An absolute address from the server is used as it is; otherwise the file name is
			// appended to the upload path on the configured host.
			if(dataCheck.downLoadSite != null && (dataCheck.downLoadSite.startsWith("http://") || dataCheck.downLoadSite.startsWith("https://"))){
				downLoadSite=dataCheck.downLoadSite;
			}else{
				downLoadSite="http://"+dataSaver.getStr_url_att100()+"/3qoqRZ-UcS3-zWVjwHWQGA/upload/"+downLoadfileName;
			}

			String updateInfo = "最新软件版本：" + appVersionCode + "\n" +
								"更新信息：" + appVersionInfo;

			// The 0 here, against the 1 in CheckData, is the only argument that differs between
			// the app and data uses of UpdateAppManager.
			updateManager = new UpdateAppManager(getActivity(),downLoadSite,updateInfo,0,getActivity(),dataSaver);
			
			int CurrentVersionCode = dataSaver.getVerCode(getActivity());

			if(dataCheck.UseUmUpdate){
				System.out.println("服务器控制从友盟更新");
			}

			// When UseUmUpdate is true, neither branch runs and only the log line above is
			// printed. Otherwise, for example, a server code of 12 against an installed 11 starts
			// the update prompt, while 11 against 11 shows the up-to-date toast.
			if(!dataCheck.UseUmUpdate && dataCheck.appVersionCode>CurrentVersionCode){
					updateManager.checkUpdateInfo();
			}
			else if(!dataCheck.UseUmUpdate && dataCheck.appVersionCode<=CurrentVersionCode)
			{
				Toast toast = Toast.makeText( getActivity(),"当前软件已经是最新版本", Toast.LENGTH_SHORT );
				toast.setGravity( Gravity.CENTER, 0, 0);
				toast.show();		    	
			}
		}
		else
		{
			Toast toast = Toast.makeText( getActivity(),"当前网络不稳定，请稍后尝试", Toast.LENGTH_SHORT );
			toast.setGravity( Gravity.CENTER, 0, 0);
			toast.show();		    
		}
	}

	/*检查数据*/
	private void CheckData(String result)
	{
		//数据更新部分代码
		DataCheck dataCheck = new DataCheck();
		Boolean checkSuccess = (dataCheck.Check(result) == 0) ? true:false;//检验
		checkSuccess.getClass();
		if(checkSuccess)
		{
			dataCheck.analyzeupdateinfo(getActivity());
			// The data file name is the version code plus ".dat"; for example, code 7 gives
			// "7.dat" under the data path.
			String dataVersionCode = dataCheck.dataVersionCode + ".dat";
			String updateInfo = "最新数据版本：" + dataCheck.dataVersionCode + "\n" +
					"更新信息：" + dataCheck.dataVersionInfo;

			String downLoadfileName = "http://"+dataSaver.getStr_url_att100()+"/3qoqRZ-UcS3-zWVjwHWQGA/data/"+dataVersionCode;
			
			updateManager = new UpdateAppManager(getActivity(),downLoadfileName,updateInfo,1,getActivity(),dataSaver);
			
			int CurrentVersionCode = dataSaver.getdataVersionCode(getActivity());
			// Offers a download only when the server's data version is strictly greater than the
			// stored one; an equal version counts as current.
			if(dataCheck.dataVersionCode>CurrentVersionCode){
				updateManager.checkUpdateInfo();
			}
			else
			{
				Toast toast = Toast.makeText( getActivity(),"当前数据已经是最新版本", Toast.LENGTH_SHORT );
				toast.setGravity( Gravity.CENTER, 0, 0);
				toast.show();		    	
			}
		}
		else
		{
			Toast toast = Toast.makeText( getActivity(),"当前网络不稳定，请稍后尝试", Toast.LENGTH_SHORT );
			toast.setGravity( Gravity.CENTER, 0, 0);
			toast.show();		    
		}
	}	


	  private void setSharedPreferences(String spName,String key,String value){
			SharedPreferences sp1=getSharedPreferences(spName, MODE_PRIVATE);
			SharedPreferences.Editor editor=sp1.edit();
			// commit writes synchronously before returning, so the value is stored once this
			// method returns.
			editor.putString(key, value);
			editor.commit();
		}
		    
	//获取SharedPreferences配置
	public void getBaiduTtsSharedPreferences(){
		// Each key falls back to its default, so a missing preferences file yields all default
		// values.
		SharedPreferences sps=getSharedPreferences("BaiduTts",MODE_PRIVATE);
		SPEECH_MODEL_NAME=sps.getString("SPEECH_MODEL_NAME",DEFULT_SPEECH_MODEL_NAME); 
		PARAM_VOLUME=sps.getString("PARAM_VOLUME",DEFULT_PARAM_VOLUME);
		PARAM_SPEED=sps.getString("PARAM_SPEED",DEFULT_PARAM_SPEED);
		PARAM_PITCH=sps.getString("PARAM_PITCH",DEFULT_PARAM_PITCH);
		VOICE_SWITCH=sps.getString("VOICE_SWITCH",DEFULT_VOICE_SWITCH);
		VOICE_SHOW_CONTROL=sps.getString("VOICE_SHOW_CONTROL",DEFULT_VOICE_SHOW_CONTROL);
		HIDE_SHOW_TEXT=sps.getString("HIDE_SHOW_TEXT",DEFULT_HIDE_SHOW_TEXT);
	}

	
	
}
