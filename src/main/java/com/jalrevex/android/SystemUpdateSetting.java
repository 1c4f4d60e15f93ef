/*
 * Settings screen for update checks and for moving the current user's position in the training
 * plan. onCreate reads a serialized DataSaver from the launching intent, shows today's plan text
 * and local version details, and wires three spinners (age range, day, module) that write slots 3,
 * 1 and 2 of the user's nowday record, then rebuild the plan with getTrainPlanForUser and refresh
 * the text. Two buttons fetch the server's update info and pass it to CheckSoftware or CheckData,
 * which compare version codes and open an UpdateAppManager dialog when the server's is newer.
 * Leaving by button or back key restarts SystemSetting with the same DataSaver.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

public class SystemUpdateSetting extends Activity {
	/**
	 * Click feedback helper, created in onCreate once dataSaver exists and released in onDestroy.
	 */
	TouchEffect touchEffect;
	
	/**
	 * Shared state object passed between activities through intent extras; every handler here
	 * reads and writes through it.
	 */
	DataSaver dataSaver;
	// 自动更新任务
	private UpdateAppManager updateManager;
	/**
	 * Requires the launching intent to carry extras with a serializable "dataSaver"; every later
	 * step uses that object.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(null);
		this.setContentView(R.layout.systemupdatesetting);
		getWindow()
				.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Must run before TouchEffect and all listeners are built, since they all use dataSaver.
		dataSaver = (DataSaver) this.getIntent().getExtras().getSerializable("dataSaver");
    	touchEffect = new TouchEffect(this,dataSaver,null);
		Button mbuttonBack1 = (Button) this
				.findViewById(R.id.buttonBack1);
		Button mbuttonCheckSoftware = (Button) this
				.findViewById(R.id.buttonCheckSoftware);
		Button mbuttonCheckData = (Button) this
				.findViewById(R.id.buttonCheckData);
		CheckBox mcheckBoxCheckUpdateAtStart = (CheckBox) this
				.findViewById(R.id.checkBoxCheckUpdateAtStart);
		Button refresh = (Button)this.findViewById(R.id.refresh);
		
		final TextView trainPlanInfo = (TextView)this.findViewById(R.id.trainPlanInfo);
		final TextView versionInfo = (TextView)this.findViewById(R.id.versionInfo);
    	// Both info texts are filled once here; later handlers refresh only trainPlanInfo.
    	trainPlanInfo.setText(dataSaver.getTodayInfo(getActivity()));
    	versionInfo.setText(getVersionInfo(dataSaver));
    	
    	refresh.setOnClickListener(new OnClickListener(){

			public void onClick(View arg0) {
				// Rebuilds the user's plan first so that the getTodayInfo call after it reflects
				// the refreshed data.
				dataSaver.getTrainPlanForUser(SystemUpdateSetting.this,new DataCheck(), dataSaver.getuserID());
		    	trainPlanInfo.setText(dataSaver.getTodayInfo(getActivity()));
		    	
		    	Toast toast = Toast.makeText(getActivity(), "刷新成功", Toast.LENGTH_SHORT);
				toast.show();
			}
    		
    	});
		
		// The checkbox is set before its listener is attached, so restoring the stored value does
		// not trigger a write or a toast.
		mcheckBoxCheckUpdateAtStart.setChecked(dataSaver.getcheckUpdateAtStart());
		mcheckBoxCheckUpdateAtStart.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){

			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				touchEffect.forClick();
				// The flag is set in memory, then persisted by writeFileAtSystemSetting after the
				// toast.
				dataSaver.setcheckUpdateAtStart(arg1);
				String show = "";
				if (arg1) {
					show = "启动时检查新版本已开启";
				} else {
					show = "启动时检查新版本已关闭";
				}
				Toast.makeText(SystemUpdateSetting.this, show,
						Toast.LENGTH_SHORT).show();
				dataSaver.writeFileAtSystemSetting(SystemUpdateSetting.this);
			}

		});
		mbuttonCheckSoftware.setOnClickListener(new OnClickListener(){

			public void onClick(View arg0) {
				touchEffect.forClick();
				// dowhat builds the server URL from the host in getStr_url_att100 and asks for
				// "updateinfo"; the result string is handed to CheckSoftware through the callback.
				new HttpUtil<String>() {
					@Override
					public String dowhat() {
						return dataSaver.checkServerDataByPHP("http://"
								+ dataSaver.getStr_url_att100()
								+ "/3qoqRZ-UcS3-zWVjwHWQGA/AttentiontrainAndroidGetData.php",
								"updateinfo");
					}
				}.excute(new HttpUtil.CallBack<String>() {
					@Override
					public void onComplete(String serverUpdateInfo) {
						CheckSoftware(serverUpdateInfo);
					}
				});
			}

		});

		mbuttonCheckData.setOnClickListener(new OnClickListener(){

			public void onClick(View arg0) {
				touchEffect.forClick();
				// Same request as the software button, but the reply goes to CheckData, which
				// reads the data version fields instead.
				new HttpUtil<String>() {
					@Override
					public String dowhat() {
						return dataSaver.checkServerDataByPHP("http://"
								+ dataSaver.getStr_url_att100()
								+ "/3qoqRZ-UcS3-zWVjwHWQGA/AttentiontrainAndroidGetData.php",
								"updateinfo");
					}
				}.excute(new HttpUtil.CallBack<String>() {
					@Override
					public void onComplete(String serverUpdateInfo) {
						CheckData(serverUpdateInfo);
					}
				});

			}

		});
		
		//跳日和跳天
		TextView spinnerText = (TextView) this
				.findViewById(R.id.spinnerText);
		
		// The age range labels come from dataSaver; slot 3 of the nowday record stores the chosen
		// index plus one.
		final String[] ageRange = dataSaver.getageRange();

		Spinner spinner = (Spinner) this.findViewById(R.id.spinner);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, ageRange);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		try {
		// Slot 3 is 1-based, hence the minus one; if the stored value does not parse, the catch
		// leaves the spinner on its default item.
		spinner.setSelection(Integer.parseInt(dataSaver.getValue_nowday_UseriIDModule(getActivity(),0,String.valueOf(dataSaver.getuserID()),3)) - 1,
				true);
		} catch (Exception e) {
			System.out.println("SystemUpdateSetting:spinner.setSelection调用dataSaver.getValue_nowday_UseriIDModule数据转换错误错误");
			e.printStackTrace();
		}
		spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> adapterView,
					View view, int position, long id) {
				// Choosing an age range resets the module slot to "0" and stamps slot 4 with a
				// fixed timestamp before rebuilding the plan; for example, picking the third entry
				// (position 2) stores "3" in slot 3.
				dataSaver.setValue_nowday_UseriIDModule(SystemUpdateSetting.this, 0, String.valueOf(dataSaver.getuserID()), 2, "0");
				dataSaver
						.setValue_nowday_UseriIDModule(SystemUpdateSetting.this,0,String.valueOf(dataSaver.getuserID()),3, String.valueOf(position + 1));
				dataSaver.setValue_nowday_UseriIDModule(SystemUpdateSetting.this, 0, String.valueOf(dataSaver.getuserID()), 4, "2014-09-09 09:00:00");
				dataSaver.getTrainPlanForUser(SystemUpdateSetting.this,new DataCheck(), dataSaver.getuserID());
				
		    	trainPlanInfo.setText(dataSaver.getTodayInfo(getActivity()));
				
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});
		spinner.setVisibility(View.VISIBLE);
		
		// 跳天信息
		int nowday = 1;
		// Fallback plan length used if either parse below fails; it sizes the day spinner.
		int nowtrainplan_day = 90;
		try {
			// Slot 1 holds the current day as a 1-based number; the plan length comes from field 3
			// of the train plan info for the current age range ID minus one.
			nowday = Integer.parseInt(dataSaver.getValue_nowday_UseriIDModule(getActivity(),0,String.valueOf(dataSaver.getuserID()), 1));
			nowtrainplan_day = Integer.parseInt(dataSaver
					.gettrainplan_info_string2(dataSaver.getageRangeID() - 1, 3));
		} catch (Exception e) {
			System.out.println("SystemUpdateSetting:spinner.setSelection调用dataSaver.getValue_nowday_UseriIDModule数据转换错误错误");
			e.printStackTrace();
		}
		TextView spinnerTextDayJump = (TextView) this
				.findViewById(R.id.spinnerTextDayJump);

		// One label per plan day; for a 30-day plan the entries run from "第1天" to "第30天".
		String[] dayJumpRange = new String[nowtrainplan_day];

		for (int i = 0; i < nowtrainplan_day; i++) {
			dayJumpRange[i] = "第" + (i + 1) + "天";
		}
		Spinner spinnerForDayJump = (Spinner) this
				.findViewById(R.id.spinnerForDayJump);
		ArrayAdapter<String> adapterForDayJump = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, dayJumpRange);
		adapterForDayJump
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerForDayJump.setAdapter(adapterForDayJump);
		// nowday is 1-based, so day 5 selects position 4.
		spinnerForDayJump.setSelection(nowday - 1, true);
		spinnerForDayJump.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> adapterView,
					View view, int position, long id) {

				dataSaver
						.setValue_nowday_UseriIDModule(SystemUpdateSetting.this, 0,String.valueOf(dataSaver.getuserID()),1, String.valueOf(position + 1));
				dataSaver.setValue_nowday_UseriIDModule(SystemUpdateSetting.this, 0, String.valueOf(dataSaver.getuserID()), 2, "0");
				
				dataSaver.setValue_nowday_UseriIDModule(SystemUpdateSetting.this, 0, String.valueOf(dataSaver.getuserID()), 4, "2014-09-09 09:00:00");
				dataSaver.getTrainPlanForUser(SystemUpdateSetting.this,new DataCheck(), dataSaver.getuserID());
				
		    	trainPlanInfo.setText(dataSaver.getTodayInfo(getActivity()));
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});
		spinnerForDayJump.setVisibility(View.VISIBLE);

		// 跳模块
		final int visionModuleNum = dataSaver.getvision_NumOfTrainModule();
		final int listenModuleNum = dataSaver.getlisten_NumOfTrainModule();
		int moduleID_nowday = 0;
		try {
			// Slot 2 holds a 0-based module index, unlike the 1-based day and age slots; it stays
			// 0 if the stored value does not parse.
			moduleID_nowday = Integer.parseInt(dataSaver.getValue_nowday_UseriIDModule(getActivity(),0,String.valueOf(dataSaver.getuserID()), 2));
		} catch (Exception e) {
			System.out.println("SystemUpdateSetting:spinner.setSelection调用dataSaver.getValue_nowday_UseriIDModule数据转换错误错误");
			e.printStackTrace();
		}
		TextView spinnerTextModuleJump = (TextView) this
				.findViewById(R.id.spinnerTextModuleJump);

		// With 4 vision and 3 listen modules this holds 7 labels, "第1个" to "第7个".
		String[] moduleJumpRange = new String[visionModuleNum
				+ listenModuleNum];

		for (int i = 0; i < visionModuleNum + listenModuleNum; i++) {
			moduleJumpRange[i] = "第" + (i + 1) + "个";
		}
		Spinner spinnerForModuleJump = (Spinner) this
				.findViewById(R.id.spinnerForModuleJump);
		ArrayAdapter<String> adapterForModuleJump = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, moduleJumpRange);
		adapterForModuleJump
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerForModuleJump.setAdapter(adapterForModuleJump);
		spinnerForModuleJump.setSelection(moduleID_nowday, true);
		

		spinnerForModuleJump.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> adapterView,
					View view, int position, long id) {

				dataSaver
						.setValue_nowday_UseriIDModule(SystemUpdateSetting.this, 0, String.valueOf(dataSaver.getuserID()),2, String.valueOf(position));
				
				dataSaver.setValue_nowday_UseriIDModule(SystemUpdateSetting.this, 0, String.valueOf(dataSaver.getuserID()), 4, "2014-09-09 09:00:00");
				dataSaver.getTrainPlanForUser(SystemUpdateSetting.this,new DataCheck(), dataSaver.getuserID());
				
		    	trainPlanInfo.setText(dataSaver.getTodayInfo(getActivity()));
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});
		spinnerForModuleJump.setVisibility(View.VISIBLE);

		// 设置界面跳转
		mbuttonBack1.setOnClickListener(// 返回
				new OnClickListener() {

					// Returns to SystemSetting, handing over the same dataSaver so changes made
					// here carry back, then finishes this activity.
					public void onClick(View v) {
						touchEffect.forClick();
						Intent intent = new Intent();
						intent.setClass(SystemUpdateSetting.this,
								SystemSetting.class);
						// 序列化dataSaver
						Bundle bundleTrain = new Bundle();
						bundleTrain.putSerializable("dataSaver", dataSaver);
						intent.putExtras(bundleTrain);
						startActivity(intent);
						overridePendingTransition(
								R.anim.systemsetting_activity_switch_in_from_left,
								R.anim.systemsetting_activity_switch_out_to_right);
						finish();
					}

				});

	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 limits this to the first key-down event, so holding Back does not
		// start SystemSetting repeatedly; other keys fall through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			Intent intent = new Intent();
			intent.setClass(SystemUpdateSetting.this, SystemSetting.class);
			// 序列化dataSaver
			Bundle bundleTrain = new Bundle();
			bundleTrain.putSerializable("dataSaver", dataSaver);
			intent.putExtras(bundleTrain);
			startActivity(intent);
			overridePendingTransition(
					R.anim.systemsetting_activity_switch_in_from_left,
					R.anim.systemsetting_activity_switch_out_to_right);
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	public void onDestroy() {
		super.onDestroy();
		// Frees the TouchEffect created in onCreate.
		touchEffect.release();
	}
	public void onResume() {
		super.onResume();
		// Starts Umeng analytics session timing for this screen; it is paired with the onPause
		// call below.
		MobclickAgent.onResume(getActivity());//統計時長
	}
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());//統計時長
	}
	/**
	 * Handles the software update reply: DataCheck.Check returns 0 when the reply is usable, then
	 * analyzeupdateinfo fills the app version fields read below.
	 */
	private void CheckSoftware(String info) {
		boolean connectSuccess = false;
		DataCheck dataCheck = new DataCheck();
		int success = dataCheck.Check(info);
		if (success == 0)
			connectSuccess = true;
		else
			connectSuccess = false;
		Boolean.valueOf(connectSuccess).getClass();
		if (connectSuccess == true) {
			// 分析新的版本信息
			dataCheck.analyzeupdateinfo(getActivity());

			String newVerName = dataCheck.appVersionName;
			String newVerInfo = dataCheck.appVersionInfo;
			// Default download name is downLoadSite plus version name plus ".apk"; for a site of
			// "apk/" and version "2.1" it becomes "apk/2.1.apk" under the server's upload folder.
			String updateSite = dataCheck.downLoadSite + newVerName + ".apk";

			// A downLoadSite that is already an absolute http or https URL is used unchanged,
			// without the version name appended.
			if (dataCheck.downLoadSite != null
					&& (dataCheck.downLoadSite.startsWith("http://")
							|| dataCheck.downLoadSite.startsWith("https://"))) {
				updateSite = dataCheck.downLoadSite;
			} else {
				updateSite = "http://" + dataSaver.getStr_url_att100()
						+ "/3qoqRZ-UcS3-zWVjwHWQGA/upload/" + updateSite;
			}
			String updateInfo = "最新软件版本：" + newVerName + "\n更新信息：" + newVerInfo;
			// The code passes 0 as the fourth argument here and 1 in CheckData, which is how the
			// same manager is told apart for app and data downloads.
			updateManager = new UpdateAppManager(getActivity(), updateSite,
					updateInfo, 0, getActivity(), dataSaver);
			int getVerCode = dataSaver.getVerCode(getActivity());
			// When the server selects Umeng updates, only a log line is printed; neither a dialog
			// nor a toast is shown.
			if (dataCheck.UseUmUpdate == true) {
				System.out.println("服务器控制从友盟更新");
			}
			// The dialog opens only when the server's app version code is strictly greater than
			// the installed one; an equal code counts as up to date.
			if (dataCheck.UseUmUpdate == false
					&& dataCheck.appVersionCode > getVerCode) {
				// 显示更新对话框
				updateManager.checkUpdateInfo();
			} else if (dataCheck.UseUmUpdate == false
					&& dataCheck.appVersionCode <= getVerCode) {
				CharSequence txt = "当前软件已经是最新版本";
				Toast toast = Toast.makeText(getActivity(), txt,
						Toast.LENGTH_SHORT);
				toast.setGravity(android.view.Gravity.CENTER, 0, 0);
				toast.show();
			}
		} else {
			// Any nonzero result from Check is reported as an unstable network.
			CharSequence txt = "当前网络不稳定，请稍后尝试";
			Toast toast = Toast.makeText(getActivity(), txt,
					Toast.LENGTH_SHORT);
			toast.setGravity(android.view.Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	/**
	 * Handles the data update reply with the same Check and analyzeupdateinfo steps as
	 * CheckSoftware, but reads the data version fields.
	 */
	private void CheckData(String info) {
		boolean connectSuccess = false;
		DataCheck dataCheck = new DataCheck();
		int success = dataCheck.Check(info);
		if (success == 0)
			connectSuccess = true;
		else
			connectSuccess = false;
		Boolean.valueOf(connectSuccess).getClass();
		if (connectSuccess == true) {
			// 分析新的版本信息
			dataCheck.analyzeupdateinfo(getActivity());

			// The file name is the data version code plus ".dat"; a code of 12 downloads "12.dat"
			// from the server's data folder.
			String newVerName = dataCheck.dataVersionCode + ".dat";
			String newVerInfo = dataCheck.dataVersionInfo;
			String updateSite = newVerName;
			updateSite = "http://" + dataSaver.getStr_url_att100()
					+ "/3qoqRZ-UcS3-zWVjwHWQGA/data/" + updateSite;
			updateManager = new UpdateAppManager(getActivity(), updateSite,
					"最新数据版本：" + String.valueOf(dataCheck.dataVersionCode)
							+ "\n更新信息：" + newVerInfo, 1, getActivity(),
					dataSaver);

			int getdataVersionCode = dataSaver.getdataVersionCode(getActivity());
			// Again a strictly greater server code is needed to open the dialog; anything else
			// shows the up-to-date toast.
			if (dataCheck.dataVersionCode > getdataVersionCode) {
				// 显示更新对话框
				updateManager.checkUpdateInfo();
			} else {
				CharSequence txt = "当前数据已经是最新版本";
				Toast toast = Toast.makeText(getActivity(), txt,
						Toast.LENGTH_SHORT);
				toast.setGravity(android.view.Gravity.CENTER, 0, 0);
				toast.show();
			}

		} else {
			CharSequence txt = "当前网络不稳定，请稍后尝试";
			Toast toast = Toast.makeText(getActivity(), txt,
					Toast.LENGTH_SHORT);
			toast.setGravity(android.view.Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
	/**
	 * Builds the multi-line text for versionInfo from the installed version code and name, channel
	 * code, local data version and the time read from the rank file.
	 */
	private String getVersionInfo(DataSaver dataSaver)
	{
		String verInfo = "";
		verInfo += "=====版本信息=====\n";
		verInfo += "版本序号：" + String.valueOf(dataSaver.getVerCode(getActivity())) + "\n"; 
		verInfo += "版本名称：" + dataSaver.getVerName(getActivity()) + "\n"; 
		verInfo += "渠道号：" + dataSaver.getAgentCode(getActivity()) + "\n"; 
		verInfo += "数据版本序号：" + String.valueOf(dataSaver.getdataVersionCode(getActivity())) + "\n"; 
		// The rank file is looked up by name inside the app's private files directory.
		verInfo += "排名更新时间：" + dataSaver.gettimeFromRankFile(getActivity().getFilesDir().toString() + "/" + dataSaver.getrankFileName()) + "\n";
		verInfo += "=====版本信息=====\n";
		return verInfo;
	}
	/**
	 * Returns this activity so the anonymous listeners above can get a Context without writing
	 * SystemUpdateSetting.this.
	 */
	public Activity getActivity() {
		return SystemUpdateSetting.this;
	}
}
