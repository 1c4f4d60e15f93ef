/*
 * Shows the end-of-day training summary, the wait until the next day's training, and a share
 * button. initView fetches the Intent's DataSaver and draws the summary once from the stored day
 * count and the device clock. It then asks the server for its day count and time, and redraws with
 * those when the reply arrives. The countdown compares a stored last-finish time with the current
 * time. The back key and every other exit carry the same DataSaver to HomePage.
 */
package com.jalrevex.android;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jalrevex.android.base.BaseActivity;
import com.jalrevex.android.databinding.Switchmoduleendofday2Binding;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class SwitchModuleEndOfDay2 extends BaseActivity {

	/**
	 * Generated binding for the switchmoduleendofday2 layout, set in initView; every view in this
	 * screen is reached through it.
	 */
	private Switchmoduleendofday2Binding binding;

	DataSaver dataSaver;
	TouchEffect touchEffect;

	@Override
	protected int getLayoutId() {
		return R.layout.switchmoduleendofday2;
	}

	@Override
	public void initView() {
		binding = (Switchmoduleendofday2Binding) getDataBinding();
		getWindow().setBackgroundDrawable(null);

		// The launching Intent must carry a "dataSaver" extra, or this throws; every other method
		// here uses this object.
		dataSaver = (DataSaver) getIntent().getExtras().getSerializable("dataSaver");
		touchEffect = new TouchEffect(this, dataSaver, null);

		// First draw uses only the stored count, because the server count starts at 0 and initData
		// keeps the larger one, and the device clock. This keeps the screen filled while the
		// request runs.
		initData(0, Calendar.getInstance());

		new HttpUtil<String>() {
			@Override
			public String dowhat() {
				// The server host comes from DataSaver, so the request goes to whatever address it
				// holds.
				String url = "http://" + dataSaver.getStr_url_att100() + "/3qoqRZ-UcS3-zWVjwHWQGA/api/Train/getTraindayinfo";
				return dataSaver.getShareInfo(url, dataSaver.getuserID());
			}
		}.excute(new HttpUtil.CallBack<String>() {
			@Override
			public void onComplete(String result) {
				Log.e("=====================2", result);

				try {
					// A reply that is not JSON or lacks either key throws here, and the screen
					// keeps the first, local-only values.
					JSONObject object = new JSONObject(result);
					int trainDay = object.getInt("trainDay");
					long nowTime = object.getLong("nowTime");

					Calendar calendar = Calendar.getInstance();
					// The server sends nowTime in seconds; Date expects milliseconds, hence the
					// factor of 1000.
					calendar.setTime(new Date(nowTime * 1000));
					initData(trainDay, calendar);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});


		// Kept only if the stored lookup throws; nowTime is overwritten a few lines below.
		String lastFinishTime = "2014-09-09 09:00:00";
		String nowTime = "2014-09-09 09:00:00";
		try {
			lastFinishTime = dataSaver.getValue_nowday_UseriIDModule(getActivity(), 0, String.valueOf(dataSaver.getuserID()), 4);//过程lastFinishTime;是说明什么时间训练过
		} catch (Exception e) {
			System.out.println("SwitchModuleEnd:过程lastFinishTime数据转换错误错误");
			e.printStackTrace();
		}
		// The pattern has no separator between day and hour, so the stored lastFinishTime must use
		// the same form to parse; a parse failure leaves longOfMinute at 0.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");//设置日期格式
		nowTime = df.format(new Date());// new Date()为获取当前系统时间
		long lastFinishTime_lo = 0;
		long nowTime_lo = 0;
		long longOfMinute = 0;
		try {
			lastFinishTime_lo = df.parse(lastFinishTime).getTime();
			nowTime_lo = df.parse(nowTime).getTime();
			// Whole minutes elapsed, with the remainder dropped; e.g. 9,000,000 ms gives 150.
			longOfMinute = (nowTime_lo - lastFinishTime_lo) / 60000;// 求出时间间隔  单位分钟
		} catch (Exception e) {
			e.printStackTrace();
		}
		int minMinuteForNextDaysTrain_i = dataSaver.getminMinuteForNextDaysTrain();//进入明天训练需要
		// Remaining minutes split into hours and minutes, e.g. minimum 720 and elapsed 150 give
		// 570, shown as 9 hours 30 minutes. Java division and remainder keep the sign, so past the
		// minimum both figures are zero or negative.
		binding.textViewTimeNextDay.setText(Html.fromHtml("进入明天训练需要  <font color='#ffe827'>"
				+ (minMinuteForNextDaysTrain_i - longOfMinute) / 60 + "</font>小时<font color='#ffe827'>"
				+ (minMinuteForNextDaysTrain_i - longOfMinute) % 60 + "</font>分钟"));

		// Shares a picture of the shareContent view; the listener only logs each outcome.
		binding.share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UMengShareUtil.getInstance(getActivity())
						.setUmShareListener(new UMShareListener() {
							@Override
							public void onStart(SHARE_MEDIA share_media) {
								Log.e("===========", "onStart: ");
							}

							@Override
							public void onResult(SHARE_MEDIA share_media) {
								Log.e("===========", "onResult: ");
							}

							@Override
							public void onError(SHARE_MEDIA share_media, Throwable throwable) {
								Log.e("===========", "onError: ");
								throwable.printStackTrace();
							}

							@Override
							public void onCancel(SHARE_MEDIA share_media) {
								Log.e("===========", "onCancel: ");
							}
						})
						.shareImage(binding.shareContent);
			}
		});
	}

	/**
	 * Draws the summary. Days trained is the larger of the server and stored counts minus one.
	 * Days since registration is sustainDay, and break days is their difference, e.g. sustainDay
	 * 12 and 9 days trained show 3.
	 */
	private void initData(int trainDay, Calendar calendar) {
		int historyTrainDay = 0;
		String strTrainDay = dataSaver.getValue_nowday_UseriIDModule(this, 0, String.valueOf(dataSaver.getuserID()), 1);
		// An empty stored value leaves the count at 0; a non-numeric one makes Integer.valueOf
		// throw.
		if (!TextUtils.isEmpty(strTrainDay))
			historyTrainDay = Integer.valueOf(strTrainDay);//过程nowDay;是说明第几天

		// Takes the larger of the server and stored counts. Both hold the next day to train, so the
		// days trained are one fewer.
		if (historyTrainDay > trainDay)
			trainDay = historyTrainDay;
		trainDay--;


		Calendar regTime = CalendarUtil.str2Canlendar(dataSaver.getRegTime());
		// With no registration time, sustainDay equals trainDay, so the break count shows 0.
		int sustainDay = regTime == null ? trainDay : CalendarUtil.duration(regTime, calendar) + 1;// 注册当天算第一天，注册时间未知时不计中断天数

		binding.name.setText(dataSaver.getNickName());
		// The start date is only written when the registration time parsed; otherwise the layout's
		// text stays.
		if (regTime != null) binding.startDate.setText(new SimpleDateFormat("yyyy年MM月dd日").format(regTime.getTime()) + "开始第一天训练");
		binding.sustainDay.setText(String.valueOf(sustainDay));
		binding.breakDay.setText(String.valueOf(sustainDay - trainDay));
		binding.totalDay.setText(String.valueOf(trainDay));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press counts; held-key repeats fall through. Back always opens HomePage
		// with the DataSaver instead of returning to the previous screen.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent intent = new Intent();
			intent.setClass(this, HomePage.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("dataSaver", dataSaver);
			intent.putExtras(bundle);// 附带上额外的数据
			startActivity(intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// TouchEffect is created in initView, so release assumes initView has run.
		touchEffect.release();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPause so the analytics library can track how long this screen is shown.
		MobclickAgent.onResume(getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
	}

	/**
	 * Scans all installed packages for an exact name match; any exception while listing leaves the
	 * result false.
	 */
	private boolean checkInstallByPackage(String packageName) {
		boolean installed = false;
		try {
			List<PackageInfo> pinfo = this.getPackageManager().getInstalledPackages(0);
			if (pinfo != null) {
				for (int i = 0; i < pinfo.size(); i++) {
					String pn = pinfo.get(i).applicationInfo.packageName;
					if (pn != null && pn.equals(packageName)) {
						installed = true;
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return installed;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards results to the share library so it can finish a share started through another
		// app.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public BaseActivity getActivity() {
		return this;
	}

	@Override
	protected void onViewClicked(View v) {

	}
}
