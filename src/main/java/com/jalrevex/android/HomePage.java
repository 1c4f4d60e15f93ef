/*
 * Home screen activity that takes the shared DataSaver from the launching intent or builds a new
 * one, then wires each button and tab to open another screen with that DataSaver in a Bundle under
 * "dataSaver". On a fresh launch it loads local data, fetches update info from the server and
 * passes it to CheckSoftware, which either starts UpdateAppManager for an app update or posts
 * CheckData for a data-file update. Once ClauseDialog is passed or not shown, checkVersion fetches
 * the package list and can offer a download through downloadAPK; its worker thread reports to
 * mUpdateProgressHandler, which calls installAPK, and that installs only an archive whose
 * signatures match the installed app. A second back press within two seconds sends the user to the
 * home screen, and the activity finishes only after the record-upload and logout steps tracked by
 * startEXIT and processStop have both reported.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class HomePage extends Activity implements EasyPermissions.PermissionCallbacks {
	/**
	 * Every screen started from here receives this same object in its Bundle, so its state travels
	 * with the user between activities.
	 */
	DataSaver dataSaver;
	/**
	 * Set only on the fresh-launch branch of onCreate, so it stays null when the activity arrives
	 * with extras.
	 */
	DataCheck datacheck;
	Handler handler = new Handler();

	TouchEffect touchEffect;
	
	/**
	 * Cap and counter for upload retries. The counter is reset to 0 on each exit and raised after
	 * every handler message, so a failing upload is retried while the counter is 0 through 9, ten
	 * retries in all, before processStop(1) gives up.
	 */
	int uploadAndDownLoadRecordSetTime = 10;
	int uploadAndDownLoadRecordnowTime = 0;
	/**
	 * Raw update string kept by CheckSoftware so CheckData can run DataCheck.Check on it again
	 * later; the local of the same name in onCreate does not touch this field.
	 */
	String updateInfo = "";

	private Banner banner;
	/**
	 * Backs the carousel; the position passed to OnBannerClick indexes this list, so it must hold
	 * the same entries that were given to setImages.
	 */
	private List<Agency.Banner> bannerList = new ArrayList<>();

	private ImageView bnStartTraining, bnFreeModules, aixiguan_webview;
	private LinearLayout vg_book3;

	private UpdateAppManager updateManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("onCreate", "savedInstanceState:" + savedInstanceState);
		// A non-null state means the system rebuilt the activity; reStart relaunches the app after
		// 100 ms, and the rest of onCreate still runs in the meantime.
		if(savedInstanceState!=null) {//被系统重建时重启app
			reStart();
		}
		// Window features must be requested before setContentView, or Android throws when the
		// feature is requested.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.homepage2);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Arriving from another screen: reuse its DataSaver, and run CheckSoftware only if it also
		// passed a non-empty updateInfo extra.
		if (bundle != null) {
			dataSaver = (DataSaver) bundle.getSerializable("dataSaver");
			touchEffect = new TouchEffect(this, dataSaver, null);
			String updateInfo = intent.getStringExtra("updateInfo");
			if (updateInfo != null && !updateInfo.equals(""))
				CheckSoftware(updateInfo);
		} else {
			// Fresh launch: build a new DataSaver, load install data, ranking and settings into
			// it, then fetch update info in the background.
			dataSaver = new DataSaver();
			datacheck = new DataCheck();
			dataSaver.instalDataAtStart(this.getActivity());
			dataSaver.instalRankAtStart(this.getActivity());
			dataSaver.readFileAtSystemSetting(this, datacheck);
			touchEffect = new TouchEffect(this, dataSaver, null);
			Log.e("==============", "onUpdateReturned: 9999999999999");
			// dowhat runs the request and onComplete receives its string, so the login check in
			// keepLoginAtStart starts on its own thread only after CheckSoftware has handled the
			// update info.
			new HttpUtil<String>(){
				@Override
				public String dowhat() {
					return dataSaver.checkServerDataByPHP("http://" + dataSaver.getStr_url_att100()
							+ "/3qoqRZ-UcS3-zWVjwHWQGA/AttentiontrainAndroidGetData.php","updateinfo");
				}
			}.excute(new HttpUtil.CallBack<String>(){

				@Override
				public void onComplete(String s) {

					CheckSoftware(s);
					Log.e("==============", "onUpdateReturned: aaaaaaaaaaaaaa");
					new Thread(() -> dataSaver.keepLoginAtStart(HomePage.this, datacheck)).start();
					Log.e("==============", "onUpdateReturned: bbbbbbbbbbbbbbbb");
				}
			});
		}
		banner = findViewById(R.id.banner);
		bnStartTraining = findViewById(R.id.startTraining);
		bnFreeModules = findViewById(R.id.freeModules);
		aixiguan_webview = findViewById(R.id.aixiguan_webview);
		Button red_packet_webview = findViewById(R.id.red_packet_webview);//奖学金
		Button bt_share = findViewById(R.id.share_button);//分享
		Button trainingNews = findViewById(R.id.trainingNews);//训练资讯
		Button trainingGuide = findViewById(R.id.trainingGuide);//注意力训练指导
		Button systemMe = findViewById(R.id.systemMe);//我的
		vg_book3 = findViewById(R.id.vg_book3);

		LinearLayout red_packet_LinearLayout = findViewById(R.id.red_packet_LinearLayout);
		// Routing for training: a user ID of 999999999 goes to login, an age range of 0 goes to
		// the age screen, and anything else goes to whatever class turnToNewClass returns for
		// direction -8.
		bnStartTraining.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				final Intent intent = new Intent();
				touchEffect.forClick();
				String phonenumber = dataSaver.getPhoneNumber();
				int b = dataSaver.getuserID();
				if (b == 999999999) {//未登录，跳转登录
					intent.setClass(HomePage.this, UserLogin.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("dataSaver", dataSaver);
					intent.putExtras(bundle);
					startActivity(intent);
					overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_right, R.anim.systemsetting_activity_switch_out_to_left);
					HomePage.this.finish();
				} else {
					int ageRangeID = dataSaver.getserverageRangeID();
					if (ageRangeID == 0) {//登陆状态，但未调整年龄
						// Records HomePage as the origin in the shared DataSaver before it is
						// handed to the age screen.
						dataSaver.setclassJumpComeFrom(HomePage.class);
						intent.setClass(getActivity(), UserSetAgeRangeID.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("dataSaver", dataSaver);
						intent.putExtras(bundle);
						startActivity(intent);
						overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_right, R.anim.systemsetting_activity_switch_out_to_left);
						getActivity().finish();
					} else {
						dataSaver.setcomeFromEntranceNinetyDays(true);
						int direction = -8;
						intent.setClass(HomePage.this, dataSaver.turnToNewClass(HomePage.this.getActivity(), direction));
						Bundle bundle = new Bundle();
						bundle.putSerializable("dataSaver", dataSaver);
						intent.putExtras(bundle);
						startActivity(intent);
						HomePage.this.finish();
					}
				}
			}
		});
		// Free modules need a login; for logged-in users, a trial check decides between the trial
		// dialog and FreeGameActivity.
		bnFreeModules.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				try {
					final Intent intent = new Intent();
					int b = dataSaver.getuserID();
					if (b == 999999999) {//未登录，跳转登录
						intent.setClass(HomePage.this, UserLogin.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("dataSaver", dataSaver);
						intent.putExtras(bundle);
						startActivity(intent);
						overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_right, R.anim.systemsetting_activity_switch_out_to_left);
						HomePage.this.finish();
					} else {
						// The pattern has no separator between day and hour, so getRegTime must
						// use exactly that joined form; a parse failure falls into the catch below
						// and shows the toast instead of navigating.
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");//时间格式
						long now = System.currentTimeMillis();//当前的毫秒数
						long zhucetime = simpleDateFormat.parse(dataSaver.getRegTime()).getTime();//注册的毫秒数
						String freedays=Agency.getInstance().getXyx_on_trial_day();
						// Trial days become milliseconds in long arithmetic, e.g. "7" gives 7 *
						// 86400 * 1000 = 604,800,000 ms; a non-numeric value throws and is caught.
						long freezeday = Long.parseLong(freedays) * 86400 * 1000;//试玩天数毫秒数
						Log.e("=============onClick: ", "注册时间：" + zhucetime +"   现在时间：" + now + "   免费时间：" + freezeday);
						//vipCheck 看用户是会员还是游客
						//freezeday   试玩天数毫秒数
						//now   当前时间毫秒数
						//zhucetime   注册时间毫秒数
						if (!dataSaver.vipCheck(String.valueOf(dataSaver.getuserID()), dataSaver.getVIP())
								&& freezeday != 0 && (now - zhucetime) > freezeday) {
							// The dialog is shown only for a non-VIP whose trial length is
							// non-zero and who registered longer ago than that length, e.g. 8 days
							// ago with a 7-day trial; a trial length of 0 never blocks.
							new GameTrialDialog(HomePage.this, dataSaver).show();
						} else {
							dataSaver.setcomeFromEntranceNinetyDays(false);
							intent.setClass(getActivity(), FreeGameActivity.class);
							Bundle bundle = new Bundle();
							bundle.putSerializable("dataSaver", dataSaver);
							intent.putExtras(bundle);
							startActivity(intent);
							getActivity().finish();
						}
					}
				}catch (Exception e){
					e.printStackTrace();
					Toast.makeText(HomePage.this,"时间转换错误",Toast.LENGTH_SHORT).show();
				}
			}
		});
		// Opens a fixed web page without finishing, so pressing back returns to this screen.
		aixiguan_webview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				touchEffect.forClick();
				Intent intent = new Intent(HomePage.this, WebActivity.class);
				intent.putExtra("title", "家庭教育");
				intent.putExtra("webUrl", "https://education.example");
				startActivity(intent);
			}
		});
		// The scholarship row starts hidden in the layout and is shown only for a logged-in user.
		if(dataSaver.getuserID()!=999999999){
			red_packet_LinearLayout.setVisibility(View.VISIBLE);
		}
		red_packet_webview.setOnClickListener(new View.OnClickListener() {//奖学金
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				dataSaver.setclassJumpComeFrom(HomePage.class);
				Intent intent = new Intent();
				intent.setClass(HomePage.this, Red_packet_webview.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtra("url","home.php");
				intent.putExtras(bundle);
				startActivity(intent);
				HomePage.this.finish();
			}
		});
		// Share first asks the server for the user's recommendation code, then builds the share
		// text when the request completes.
		bt_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				touchEffect.forClick();
				new HttpUtil<String>() {
					@Override
					public String dowhat() {
						return dataSaver.getUserRecommendedCode("http://" + dataSaver.getStr_url_att100() + "/3qoqRZ-UcS3-zWVjwHWQGA/red_packet/ajax/att100_add_user_red_packet_info.php",dataSaver.getPhoneNumber());
					}
				}.excute(new HttpUtil.CallBack<String>(){

					@Override
					public void onComplete(String s) {
						String link = dataSaver.getsoftwareDownloadSite();
						String content = "90天帮助孩子养成高度注意力习惯,成绩显著提高:";
						// An empty result keeps the plain text; any other result is embedded as
						// the coupon code, and the download link is passed separately to shareWeb.
						if (!s.equals("")) {
							content = "90天帮助孩子养成高度注意力习惯,成绩显著提高,优惠劵推荐码【" + s + "】。下载地址：" ;
						}
						UMengShareUtil.getInstance(HomePage.this.getActivity()).shareWeb(link, "注意力100", content);
					}
				});
			}
		});
		// News and guide both pass "fromActivity" = "HomePage" and finish this screen, so coming
		// back relies on the target starting HomePage again.
		trainingNews.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				touchEffect.forClick();
				Intent intent = new Intent();
				intent.setClass(HomePage.this, SystemTrainingNews.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtra("fromActivity", "HomePage");
				intent.putExtras(bundle);
				startActivity(intent);
				HomePage.this.finish();
			}
		});
		trainingGuide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				touchEffect.forClick();
				Intent intent = new Intent();
				intent.setClass(HomePage.this, SystemTrainingGuides.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtra("fromActivity", "HomePage");
				intent.putExtras(bundle);
				startActivity(intent);
				HomePage.this.finish();
			}
		});
		systemMe.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				touchEffect.forClick();
				Intent intent = new Intent();
				intent.setClass(HomePage.this, SystemMe.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_right, R.anim.systemsetting_activity_switch_out_to_left);
				HomePage.this.finish();
			}
		});
		// The carousel is set up before the clause check, so it shows even while the clause dialog
		// is open.
		initBanner();

		//检查隐私条款
		boolean showClause = ClauseDialog.create(this, new ClauseDialog.OnChooseListener() {
			@Override
			public void onPass() {
				checkVersion();
			}
		});
		// create reports whether it showed the dialog; if it did, the version check waits for
		// onPass, so it runs only after the clause is accepted or was not needed.
		if (!showClause)
			checkVersion();

		// All three tabs share one handler that branches on the view ID.
		findViewById(R.id.tab1).setOnClickListener(this::onViewClicked);
		findViewById(R.id.tab2).setOnClickListener(this::onViewClicked);
		findViewById(R.id.tab4).setOnClickListener(this::onViewClicked);
	}

	/**
	 * 按屏幕宽度调整首页按钮尺寸
	 */
	private void initAgentPx(){
		// Sizes three buttons as fractions of screen width. On a 1080 px screen, for example,
		// start training gets width 400, height 517 and left margin 105, while the other two get
		// width 421, height 241 and right margin 105. The casts require each button's parent to be
		// a RelativeLayout.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int weight = displayMetrics.widthPixels;
		int height = displayMetrics.heightPixels;
		RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) bnStartTraining.getLayoutParams();
		params1.width =  (int) (weight*0.3707f);
		params1.height = (int) (params1.width*1.2931f);
		params1.leftMargin = (int) (weight*0.0975f);
		bnStartTraining.setLayoutParams(params1);

		RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) aixiguan_webview.getLayoutParams();
		params2.width =  (int) (weight*0.3902f);
		params2.height = (int) (params2.width*0.5733f);
		params2.rightMargin = (int) (weight*0.0975f);
		aixiguan_webview.setLayoutParams(params2);

		RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) bnFreeModules.getLayoutParams();
		params3.width =  (int) (weight*0.3902f);
		params3.height = (int) (params3.width*0.5733f);
		params3.rightMargin = (int) (weight*0.0975f);
		bnFreeModules.setLayoutParams(params3);
	}

	/**
	 * 首页顶部轮播
	 */
	private void initBanner() {
		//准备轮播图：代理商的图片，没有时用占位图
		if (Agency.getInstance().getImgs() != null)
			bannerList.addAll(Agency.getInstance().getImgs());
		// A placeholder entry keeps the carousel from being started with an empty list.
		if (bannerList.isEmpty())
			bannerList.add(new Agency.Banner());
		banner.setImageLoader(new BannerImageLoader());
		banner.setImages(bannerList);
		banner.start();
		banner.setOnBannerListener(new OnBannerListener() {
			@Override
			public void OnBannerClick(int position) {
				// The entry's desc holds the target URL; a null or empty value makes the tap do
				// nothing, not even the touch effect.
				String url = bannerList.get(position).getDesc();
				if (url == null || url.equals("")) {
					return;
				}
				touchEffect.forClick();
				Intent intent = new Intent(HomePage.this, WebActivity.class);
				intent.putExtra("title", "详情");
				intent.putExtra("webUrl", url);
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
	}

	/**
	 * 登录已失效，提示后跳转登录
	 */
	private void logout() {
		// The server logout runs in the background and its callback ignores the result, so local
		// logout and the jump to login go ahead whether or not that request succeeds.
		GetDeviceId gdi = new GetDeviceId(this);
		new HttpUtil<String>(){
			@Override
			public String dowhat() {
				return dataSaver.userLogoutByPHP("http://" + dataSaver.getStr_url_att100()
								+ "/3qoqRZ-UcS3-zWVjwHWQGA/UserLogout.php",
						String.valueOf(dataSaver.getuserID()), dataSaver.getPassWord(), gdi.getCombinedId());
			}
		}.excute(new HttpUtil.CallBack<String>(){

			@Override
			public void onComplete(String s) {

			}
		});
		DataCheck dataCheck = new DataCheck();
		dataSaver.userLogout(this, dataCheck);
		Toast.makeText(this,"登录已失效，请重新登录",Toast.LENGTH_SHORT).show();
		Intent intent = new Intent();
		intent.setClass(this, UserLogin.class);
		// isHideBack is set to true for this login screen, unlike the login jumps made from the
		// buttons.
		intent.putExtra("isHideBack",true);
		Bundle bundle = new Bundle();
		bundle.putSerializable("dataSaver", dataSaver);
		intent.putExtras(bundle);
		startActivity(intent);
		overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_left, R.anim.systemsetting_activity_switch_out_to_right);
		HomePage.this.finish();
	}

	/**
	 * Armed by the first back press, and cleared either by runnableForExitOff after 2000 ms or by
	 * processStop when the activity finishes.
	 */
	private boolean Exit = false;
	Handler handlerForExit = new Handler();

	Runnable runnableForExitOff = new Runnable() {
		@Override
		public void run() {
			Exit = false;
		}
	};

	public void onViewClicked(View v) {
		// tab1 opens the scholarship page with "share.php", while the scholarship button uses
		// "home.php"; every tab finishes this screen.
		if (v.getId() == R.id.tab1) {//奖学金
			touchEffect.forClick();
			Intent intent = new Intent();
			dataSaver.setclassJumpComeFrom(HomePage.class);
			intent.setClass(this, Red_packet_webview.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("dataSaver", dataSaver);
			intent.putExtra("url","share.php");
			intent.putExtras(bundle);
			startActivity(intent);
			this.finish();
		} else if (v.getId() == R.id.tab2) {//社区
			touchEffect.forClick();
			Intent intent = new Intent();
			intent.setClass(this, Att_Match_webview.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("dataSaver", dataSaver);
			intent.putExtra("url","/");
			intent.putExtras(bundle);
			startActivity(intent);
			this.finish();
		} else if (v.getId() == R.id.tab4) {//我的
			touchEffect.forClick();
			Intent intent = new Intent();
			intent.setClass(this, MyselfActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("dataSaver", dataSaver);
			intent.putExtras(bundle);
			startActivity(intent);
			overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_right, R.anim.systemsetting_activity_switch_out_to_left);
			this.finish();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwarding lets EasyPermissions call this activity's onPermissionsGranted and
		// onPermissionsDenied, which here only log.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions,
				grantResults, this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Requiring a repeat count of 0 means a held key does not count as the second press.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (Exit == false) {
				// First press: open a two-second window in which a second press exits.
				handlerForExit.postDelayed(runnableForExitOff, 2000);
				Exit = true;

				Toast toast = Toast.makeText(getActivity(), "再按一次退出程序", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else {
				// Second press within the window: cancel the pending reset so Exit stays true
				// during shutdown.
				handlerForExit.removeCallbacks(runnableForExitOff); //取消退出定时器

				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addCategory(Intent.CATEGORY_HOME);
				startActivity(intent);//回到桌面，数据上传和注销完成后再结束activity
				// Two pending steps, slot 0 for logout and slot 1 for record upload; the activity
				// finishes when both are cleared.
				this.startEXIT(2);
				uploadAndDownLoadRecordnowTime = 0;
				int b = dataSaver.getuserID();

				// Logged-in users upload records and handlerForuploadAndDownLoadRecord clears slot
				// 1; otherwise the slot is cleared at once.
				if (b != 999999999) {//已登录则上传记录
					dataSaver.uploadAndDownLoadRecord(this.getActivity(), String.valueOf(b), dataSaver.getPassWord(),dataSaver.getdataVersion(this.getActivity()), handlerForuploadAndDownLoadRecord);
				} else {
					this.processStop(1);
				}
				// Slot 0 is cleared only when the logout request completes; for a logged-out user
				// both slots clear here and the activity finishes immediately.
				if(dataSaver.getuserID() != 999999999){
					GetDeviceId gdi = new GetDeviceId(this.getActivity());
					new HttpUtil<String>(){
						@Override
						public String dowhat() {
							return dataSaver.userLogoutByPHP("http://" + dataSaver.getStr_url_att100()
											+ "/3qoqRZ-UcS3-zWVjwHWQGA/UserLogout.php",
									String.valueOf(dataSaver.getuserID()), dataSaver.getPassWord(), gdi.getCombinedId());
						}
					}.excute(new HttpUtil.CallBack<String>(){

						@Override
						public void onComplete(String s) {
							processStop(0);
						}
					});
				}else{
					this.processStop(0);
				}
			}
			keyCode = -1;//返回键已处理，不交给系统
		}
		// Because keyCode is -1 after a back press, the base class does not see a back key and
		// does not finish the activity on its own; other keys pass through unchanged.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The upload reports here on the main thread: a what of 0 or 6 ends the upload step, and any
	 * other value retries while under the cap.
	 */
	private Handler handlerForuploadAndDownLoadRecord = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 0||msg.what == 6) {
				processStop(1);
			} else {
				if (uploadAndDownLoadRecordnowTime < uploadAndDownLoadRecordSetTime) {
					int b = dataSaver.getuserID();
					if (b != 999999999) {//已登录则重试上传
						dataSaver.uploadAndDownLoadRecord(HomePage.this.getActivity(), String.valueOf(b), dataSaver.getPassWord(),dataSaver.getdataVersion(HomePage.this.getActivity()), handlerForuploadAndDownLoadRecord);
					}
				} else {
					processStop(1);
				}
			}
			uploadAndDownLoadRecordnowTime++;
		}
	};


	@Override
	public void onDestroy() {
		super.onDestroy();
		touchEffect.release();
		TouchEffect.stopBaiduTtsService(this);
		// Setting the cancel flag makes a running download loop stop before its next read.
		mIsCancel = true;
	}

	/**
	 * Posted by CheckSoftware when no app update is needed, so the data-version check runs only
	 * while the app itself is current.
	 */
	Runnable runnableForCheckData = new Runnable() {
		@Override
		public void run() {
			CheckData();
		}
	};


	@Override
	public void onResume() {
		super.onResume();
		// 友盟统计
		MobclickAgent.onResume(HomePage.this.getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
		// 友盟统计
		MobclickAgent.onPause(HomePage.this.getActivity());
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		Log.e("====允许的: ", perms.toString());
	}

	/**
	 * 用户拒绝权限
	 */
	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		Log.e("====拒绝的: ", perms.toString());
	}

	/**
	 * One flag per pending exit step; true means that step has not reported yet.
	 */
	private boolean[] runProcess;

	private void startEXIT(int processTotal) {
		runProcess = new boolean[processTotal];
		for (int i = 0; i < runProcess.length; i++) {
			runProcess[i] = true;
		}
	}

	/**
	 * Clears the given slot when it is in range, then finishes only if no slot is still true. For
	 * example, startEXIT(2) gives [true, true]; processStop(1) leaves [true, false] and returns;
	 * processStop(0) then finishes the activity.
	 */
	private void processStop(int process) {
		if (runProcess != null && runProcess.length > 0 && process > -1 && process < runProcess.length) {
			runProcess[process] = false;
		}
		for (int i = 0; i < runProcess.length; i++) {
			if (runProcess[i]) return;
		}
		Exit = false;
		HomePage.this.finish();
	}

	/**
	 * Returns this activity so code inside anonymous classes can reach it without qualifying this.
	 */
	public Activity getActivity() {
		return HomePage.this;
	}

	private void CheckSoftware(String s) {
		Boolean CheckSoftwareStatus = false;

		DataCheck datacheck = new DataCheck();
		// Check returning 0 gates everything below; any other result skips both the update
		// handling and the cache-version save.
		if (datacheck.Check(s) == 0) {
			CheckSoftwareStatus = true;
		} else {
			CheckSoftwareStatus = false;
		}
		if (CheckSoftwareStatus) {
			datacheck.analyzeupdateinfo(HomePage.this.getActivity());
			// Stored for CheckData, which checks the same string again when it is posted.
			this.updateInfo = s;
			String newVerName = datacheck.appVersionName;
			String updateinfo = datacheck.appVersionInfo;
			String apk_file_url = datacheck.downLoadSite + newVerName + ".apk";
			// An absolute http or https downLoadSite is used as is; otherwise downLoadSite +
			// version + ".apk" is appended to the server's upload path, e.g. "app_" and "2.1" give
			// "app_2.1.apk".
			if (datacheck.downLoadSite != null && (datacheck.downLoadSite.startsWith("http://") || datacheck.downLoadSite.startsWith("https://"))) {
				apk_file_url = datacheck.downLoadSite;
			} else {
				apk_file_url = "http://" + dataSaver.getStr_url_att100() + "/3qoqRZ-UcS3-zWVjwHWQGA/upload/" + apk_file_url;
			}
			String Info = "最新软件版本：" + newVerName + "\n更新信息：" + updateinfo;
			/**更新初始化 this.getActivity(),apk_file_url名字 url,Info,更新标记：0代表软件版本更新 1数据版本更新*/
			updateManager = new UpdateAppManager(HomePage.this.getActivity(), apk_file_url, Info, 0,this.getActivity(),dataSaver);
			int vercode = dataSaver.getVerCode(HomePage.this.getActivity());
			if (datacheck.UseUmUpdate) {
				System.out.println("服务器控制从友盟更新");
			}
			// Three outcomes: with UseUmUpdate set, only the log line runs; a higher server
			// version code starts the app-update flow; otherwise the data-file check is posted.
			if (!datacheck.UseUmUpdate && datacheck.appVersionCode > vercode) {
				updateManager.checkUpdateInfo();
			} else if (!datacheck.UseUmUpdate && datacheck.appVersionCode <= vercode) {//不是友盟更新，也没有新版本更新
				new Handler().post(runnableForCheckData);
			}

			// The two web cache versions are saved whenever Check passes, whichever update branch
			// ran; mode 0 is MODE_PRIVATE.
			SharedPreferences.Editor sharedata = getSharedPreferences("web_cache_version", 0).edit();
			sharedata.putString("match_version" , datacheck.match_version);
			sharedata.putString("habit_version" , datacheck.habit_version);
			sharedata.commit();
		}
	}

	private void checkVersion() {
		SharedPreferences sp = getSharedPreferences("Version", MODE_PRIVATE);
		// Holds the installed version recorded by the previous successful check, or "" on the
		// first one.
		final String lastVersion = sp.getString("lastVersion", "");//记录上一个版本的版本号

		new HttpUtil<String>(){
			@Override
			public String dowhat() {
				return dataSaver.checkVersion("http://" + dataSaver.getStr_url_att100()
						+ "/adminLayui.t5/index.php/common/other/getSoftwarePackage");//检查版本
			}
		}.excute(new HttpUtil.CallBack<String>(){
			@Override
			public void onComplete(String result) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					if (jsonObject.getBoolean("success")) {
						List<Apk> apkList = JSON.parseArray(jsonObject.getString("data"), Apk.class);
						if (apkList == null || apkList.size() == 0) {
							return;
						}
						// Only the first entry in the server list is considered.
						String newVersion = apkList.get(0).getVer_no();
						Log.i("检查版本更新", "渠道号：" + apkList.get(0).getAgent_code() + "；版本号：" + newVersion);//获取版本号版本名
						String currentVersion = HomePage.this.getPackageManager().getPackageInfo(HomePage.this.getPackageName(), 0).versionName;
						Log.i("检查版本更新", "当前版本号：" + currentVersion);
						// The current version is saved before comparing, so the next launch sees
						// this launch's installed version as lastVersion.
						sp.edit().putString("lastVersion", currentVersion).apply();

						// No dialog is shown when the offered version equals the version recorded
						// on the previous run.
						if (lastVersion.equals(newVersion)) {
							return;
						}
						// The dialog appears only when compareVersion returns 1, meaning the
						// server version is strictly newer.
						if (compareVersion(newVersion, currentVersion) == 1) {//比较两个版本号，文本框显示自定义样式dialog
							new UpdateDialog(HomePage.this, newVersion)
									.setOnChoseListener(new UpdateDialog.OnChoseListener() {
										@Override
										public void onUpdate() {
											// Without install permission on Android 8+,
											// hasPermission opens the settings screen and the
											// download does not start; the user must accept the
											// dialog again later.
											if (hasPermission()) {
												Toast.makeText(HomePage.this, "开始下载", Toast.LENGTH_SHORT).show();
												downloadAPK(newVersion, apkList.get(0).getDownload_url());//如果有版本更新，执行自愿更新
											}
										}

										@Override
										public void onRefuse() {
										}
									}).show();
						}
					}
				} catch (Exception e) {
					// JSON, network, package-lookup and version-parsing failures all end here, so
					// a failed check shows nothing.
					e.printStackTrace();
				}
			}
		});
	}

	private void CheckData() {
		Boolean CheckDataStatus = false;

		DataCheck dataCheck = new DataCheck();
		// Re-checks the string kept by CheckSoftware; if Check does not return 0, no data update
		// is offered.
		if (dataCheck.Check(updateInfo) == 0) {
			CheckDataStatus = true;
		} else {
			CheckDataStatus = false;
		}

		if (CheckDataStatus) {
			dataCheck.analyzeupdateinfo(HomePage.this.getActivity());
			// The data file is named from the version code, e.g. 12 gives "12.dat", under the
			// server's data path.
			String newVerName = dataCheck.dataVersionCode + ".dat";
			String updateinfo = dataCheck.dataVersionInfo;
			String apk_file_url = "http://" + dataSaver.getStr_url_att100() + "/3qoqRZ-UcS3-zWVjwHWQGA/data/" + newVerName;
			String Info = "最新数据版本：" + dataCheck.dataVersionCode + "\n更新信息：" + updateinfo;
			/**更新初始化 this.getActivity(),apk_file_url名字 url,Info,更新标记：0代表软件版本更新 1数据版本更新*/
			updateManager = new UpdateAppManager(HomePage.this.getActivity(), apk_file_url, Info, 1,this.getActivity(),dataSaver);
			int vercode = dataSaver.getdataVersionCode(HomePage.this.getActivity());
			// Update flag 1 selects a data update, and it is offered only when the server's code
			// is higher than the local one.
			if (dataCheck.dataVersionCode > vercode) {
				updateManager.checkUpdateInfo();//数据更新
			}
		}
	}

	/**
	 * 比较版本号的大小,前者大则返回一个正数,后者大返回一个负数,相等则返回0
	 *
	 * @param version1 具体版本号示例：1.0.1
	 * @param version2 具体版本号示例：1.0
	 */
	public static int compareVersion(String version1, String version2) {
		// Returns exactly 1, -1 or 0. Segments are compared as integers, so "1.10" vs "1.9" gives
		// 1. A non-numeric segment throws NumberFormatException, which checkVersion's catch
		// absorbs.
		if (version1.equals(version2)) {
			return 0;
		}
		String[] version1Array = version1.split("\\.");
		String[] version2Array = version2.split("\\.");
		int index = 0;
		// 获取最小长度值
		int minLen = Math.min(version1Array.length, version2Array.length);
		// diff keeps the last difference computed in the loop condition, so it is non-zero only
		// when the loop stopped on an unequal segment.
		int diff = 0;
		// 循环判断每位的大小
		while (index < minLen
				&& (diff = Integer.parseInt(version1Array[index])
				- Integer.parseInt(version2Array[index])) == 0) {
			index++;
		}
		// Equal shared prefix: extra non-zero segments decide, e.g. "1.0.1" vs "1.0" gives 1,
		// while "1.0" vs "1.0.0" gives 0 because trailing zeros are ignored.
		if (diff == 0) {
			// 示例：v1:1.0.1 v2:1.0 证明v1是最新版本
			for (int i = index; i < version1Array.length; i++) {
				if (Integer.parseInt(version1Array[i]) > 0) {
					return 1;
				}
			}

			// 示例：v1:1.0 v2:1.0.1 证明v1不是最新版本
			for (int i = index; i < version2Array.length; i++) {
				if (Integer.parseInt(version2Array[i]) > 0) {
					return -1;
				}
			}

			return 0;
		} else {
			return diff > 0 ? 1 : -1;
		}
	}

	/*******************************
	 * 自建更新页面
	 *******************************/
	private int mProgress;
	/**
	 * Message codes for mUpdateProgressHandler: a progress update, and download finished, which
	 * leads to install.
	 */
	private static final int DOWN_UPDATE = 1;
	private static final int DOWN_OVER = 2;
	/**
	 * Set by the download thread and read by the cancel listener and installAPK, which both return
	 * early until they are set.
	 */
	private String mSavePath;
	private String apkName;     //APk名字
	private UpdateDialog2 updateDialog2;
	private boolean mIsCancel = false;

	/**
	 * 下载新的安装包
	 *
	 * @param newVersion 新的版本号
	 * @param apk_file_url APK下载路径
	 */
	private void downloadAPK(String newVersion, String apk_file_url) {
		// Clears any earlier cancel, including the one set by onDestroy, so a new download can
		// run.
		mIsCancel = false;
		// The dialog is built and shown only on the first call; later calls reuse the existing
		// object without showing it again.
		if (updateDialog2 == null) {
			updateDialog2 = new UpdateDialog2(HomePage.this, newVersion)
					.setOnChoseListener(new UpdateDialog2.OnChoseListener() {
						@Override
						public void onCancel() {
							// Cancelling stops the loop and deletes the partial file if its path
							// is already known.
							mIsCancel = true;
							if (mSavePath == null || apkName == null) {
								return;
							}
							File file = new File(mSavePath, apkName);
							if (file.exists()) {
								file.delete();
								Log.i("检查版本更新", "安装包已删除");
							}

						}
					});
			updateDialog2.show();
		}
		//启动新线程开始下载
		new Thread(
				new Runnable() {
					@Override
					public void run() {
						HttpURLConnection urlConnection = null;
						InputStream inputStream = null;
						FileOutputStream outputStream = null;
						try {
							// Nothing is downloaded unless external storage is mounted.
							if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
								//获取应用外部存储路径
								mSavePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/";
								mSavePath += "att100/";

								File file = new File(mSavePath);//保存目录
								// 判断文件目录是否存在
								if (!file.exists()) {
									// mkdir creates only the final directory, which is enough
									// because getExternalFilesDir returns an existing app
									// directory.
									file.mkdir();
								}
								int length;            //本次读取的字节数
								URL url = new URL(apk_file_url);//创建File的URL
								urlConnection = (HttpURLConnection) url.openConnection();//开启URL连接
								urlConnection.connect();//打开连接
								inputStream = urlConnection.getInputStream();//打开io流对象
								// The content length is -1 when the server does not send one, in
								// which case mProgress is never updated.
								int fileNameLength = urlConnection.getContentLength();//获取文件字节大小,用来显示进度
								apkName = "注意力100_" + newVersion + ".apk";//APK名字
								File apkFile = new File(mSavePath, apkName);
								// A file larger than 1024 bytes is treated as already downloaded,
								// and installAPK still verifies its signature before installing.
								if (apkFile.length() > 1024) {
									mUpdateProgressHandler.sendEmptyMessage(DOWN_OVER);
									Log.i("检查版本更新", "安装包已存在，无需下载:" + mSavePath + "   名字：" + apkName);
									return;
								}
								outputStream = new FileOutputStream(apkFile);
								byte[] buffer = new byte[1024];//创建缓存区
								Log.i("检查版本更新", "开始下载");
								int date = 0;
								// Reads 1 KB chunks until cancelled or until read returns -1 at
								// end of stream.
								while (mIsCancel == false ) {
									length = inputStream.read(buffer);
									date+=length;
									//每次循环都计算文件的下载进度
									if (fileNameLength > 0) {
										// Progress is a percentage of the bytes read, e.g.
										// 1,048,576 of 5,242,880 bytes gives 20.
										mProgress = (int) ((float) date / fileNameLength * 100);
									}
									mUpdateProgressHandler.sendEmptyMessage(DOWN_UPDATE);
									if (length < 0) {
										//下载完成
										Log.i("检查版本更新", "下载完成:" + mSavePath + "   名字：" + apkName);
										mUpdateProgressHandler.sendEmptyMessage(DOWN_OVER);//这个广播的目的是更新UI
										break;
									}
									outputStream.write(buffer, 0, length);
								}
								outputStream.close();
								inputStream.close();
							}
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							try {
								if (outputStream != null) outputStream.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
							try {
								if (inputStream != null) inputStream.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
							if (urlConnection != null) urlConnection.disconnect();
						}
					}
				}
		).start();
	}

	/**
	 * A Handler built with no arguments uses the main thread's looper here, so the worker thread
	 * can update the dialog and start the install safely through it.
	 */
	private Handler mUpdateProgressHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case DOWN_UPDATE:
					if (updateDialog2 != null) {
						updateDialog2.setContent("注意力100_" + updateDialog2.getNewVersion() + ".apk已下载 " + mProgress + "%");
					}
					break;
				case DOWN_OVER:
					if (updateDialog2 != null) updateDialog2.dismiss();
					installAPK();//下载完成后，运行安装包安装
					break;
			}
		}
	};

	/**
	 * 下载完成后安装app
	 */
	private void installAPK() {
		File file = new File(mSavePath, apkName);
		if (!file.exists()) {
			return;
		}
		// A file that fails the signature check is deleted, so the next attempt downloads it again
		// instead of reusing it.
		if (!hasMatchingSignature(file)) {
			Log.i("检查版本更新", "安装包签名不一致:" + mSavePath + "   名字：" + apkName);
			file.delete();
			return;
		}
		Intent i = new Intent(Intent.ACTION_VIEW);
		Log.i("检查版本更新", "跳转安装:" + mSavePath + "   名字：" + apkName);

		try {
			// From Android 7, file URIs cannot be shared, so a FileProvider content URI with read
			// permission is used; its authority must match the provider declared for the app.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				//启动安装
				i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.jalrevex.android.fileprovider", file);
				i.setDataAndType(uri, "application/vnd.android.package-archive");
				// From Android 8, installing needs the unknown-sources permission; without it,
				// settings are opened and no install is started.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					boolean b = getPackageManager().canRequestPackageInstalls();
					if (!b) {
						startInstallPermissionSettingActivity();
						return;
					}
				}
			} else {
				i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			// The installer is started only if some activity can handle the intent, which avoids
			// ActivityNotFoundException.
			if (getPackageManager().queryIntentActivities(i,0).size() > 0){
				startActivity(i);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private boolean hasMatchingSignature(File file) {
		try {
			PackageManager pm = getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
			PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			// True only when the archive parses, has this app's package name and a non-empty
			// signature list, and that list equals the installed app's signatures element by
			// element in order.
			return archive != null && getPackageName().equals(archive.packageName)
					&& archive.signatures != null && archive.signatures.length > 0
					&& Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private void startInstallPermissionSettingActivity() {
		// Opens the general unknown-sources screen without a result, unlike
		// toInstallPermissionSettingIntent, so granting here does not trigger reStart.
		Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	//请求安装包权限
	public boolean hasPermission() {
		// Below Android 8 no per-app permission exists, so the method returns true there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			//获取未知来源的权限状态
			boolean b = getPackageManager().canRequestPackageInstalls();
			if (b) {//有权限
				return true;
			} else {
				toInstallPermissionSettingIntent();
				return false;
			}
		}
		return true;
	}

	//开启跳转
	@RequiresApi(api = Build.VERSION_CODES.O)
	private void toInstallPermissionSettingIntent() {
		Uri packageURI = Uri.parse("package:" + getPackageName());
		Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
		// Request code 555 is what onActivityResult matches to restart the app after the
		// permission is granted.
		startActivityForResult(intent, 555);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			super.onActivityResult(requestCode, resultCode, data);
			// Any exception while handling the result also leads to a restart.
			if (resultCode == RESULT_OK && requestCode == 555) {
				reStart();
			}
		} catch (Exception e) {
			e.printStackTrace();
			reStart();
		}
	}

	/**
	 * 重启app
	 */
	private void reStart() {
		// The relaunch is delayed 100 ms on a Handler bound to the calling thread; CLEAR_TOP
		// clears activities above the launch target, and this instance finishes itself.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent intent = getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		}, 100);
	}
}
