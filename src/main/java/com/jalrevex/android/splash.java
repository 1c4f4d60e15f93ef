/*
 * Shows either a plain splash or, when the stored version differs, a four-page guide, then runs
 * the startup work in parallel and opens the home page once every step has finished. init creates
 * a six-slot flag array. Slot 0 ends after the splash delay, the start button or Back, and slots 1
 * to 5 end when background threads message handlers that run on the main thread. Each of those
 * handlers calls processStop, which clears one slot and, once no slot is still set, posts the
 * runnable that fetches agency info and then calls goToHomePage. Slot 2 waits for slot 1, and the
 * work for slots 3 and 4 is only started from slot 2's handler.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONObject;

public class splash extends Activity {
	/**
	 * Delay in milliseconds before slot 0 is cleared on the plain splash path; the guide path does
	 * not use it.
	 */
	private final int SPLASH_DISPLAY_LENGHT = 1500; //延迟1.5秒
	/**
	 * Compared with the stored value, so any difference, such as a stored "1.0008" or the empty
	 * default on first install, shows the guide pages; goToHomePage stores this value so that
	 * later launches show the plain splash.
	 */
	private final String SPLASH_VERSION ="1.0009"; //splash版本 将新系统的启动版本号写入到这里
	private String SPLASH_VERSION_READ ;//从文件中读取的splash版本号
	private SharedPreferences mSharedPreferences;
	private ViewPager mViewPager;
	private ImageView mPage0,mPage1,mPage2,mPage3;
	private LinearLayout Q001,splash_logo;
	/**
	 * One flag per startup step, true while that step is still running; startEXIT sizes and sets
	 * it, and processStop clears it.
	 */
	private boolean[] runProcess;//需要运行并结束的方法组

	DataSaver dataSaver;
	DataCheck datacheck;
	/**
	 * Raw update text from the server, written by a worker thread, checked in slot 2's handler and
	 * passed on to HomePage.
	 */
	String updateInfo =null;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉标题栏
		getWindow().setBackgroundDrawable(null);//去掉窗口背景

		mSharedPreferences = getSharedPreferences("SPLASH_VERSION", Context.MODE_PRIVATE);
		SPLASH_VERSION_READ=mSharedPreferences.getString("SPLASH_VERSION", "");
		// The stored version is read before choosing a layout, because initViewPager needs the
		// guide layout's views to exist.
		if (SPLASH_VERSION_READ.equals(SPLASH_VERSION)){
			setContentView(R.layout.splash);
		}else{//新系统第一次启动 显示导航页
			setContentView(R.layout.whatsnew_viewpager);
			initViewPager();
		}
		
		// When create returns false, init runs at once; otherwise init waits for the listener's
		// onPass.
		if (!ClauseDialog.create(this, new ClauseDialog.OnChooseListener() {
			@Override
			public void onPass() {
				init();
			}
		})) { // 用户已同意了
			init();
		}
	}

	// 导航页
	private void initViewPager() {
		mViewPager = (ViewPager) findViewById(R.id.whatsnew_viewpager);
		mPage0 = (ImageView) findViewById(R.id.page0);
		mPage1 = (ImageView) findViewById(R.id.page1);
		mPage2 = (ImageView) findViewById(R.id.page2);
		mPage3 = (ImageView) findViewById(R.id.page3);

		LayoutInflater mLi = LayoutInflater.from(this);
		View mView1 = mLi.inflate(R.layout.whats1, null);
		View mView2 = mLi.inflate(R.layout.whats2, null);
		View mView3 = mLi.inflate(R.layout.whats3, null);
		View mView4 = mLi.inflate(R.layout.whats4, null);

		// The four guide views are inflated once and reused. instantiateItem adds the view at a
		// position and returns that same view as its key, isViewFromObject matches it by identity,
		// and destroyItem removes it again.
		final ArrayList<View> views = new ArrayList<View>();
		views.add(mView1);
		views.add(mView2);
		views.add(mView3);
		views.add(mView4);

		// 填充ViewPager的数据适配器
		PagerAdapter mPagerAdapter = new PagerAdapter() {
			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public int getCount() {
				return views.size();
			}

			@Override
			public void destroyItem(View container, int position, Object object) {
				((ViewPager) container).removeView(views.get(position));
			}

			@Override
			public Object instantiateItem(View container, int position) {
				((ViewPager) container).addView(views.get(position));
				return views.get(position);
			}

		};

		mViewPager.setAdapter(mPagerAdapter);

	}

	/*
	 * 当ViewPager中页面的状态发生改变时调用 当新页面被选中时调用
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * Highlights the dot for the selected page and shows the logo on page 2; on the last page,
		 * page 3, every dot and the logo are hidden.
		 */
		@Override
		public void onPageSelected(int i) {
			// i是当前page
			switch (i) {
			case 0:
				mPage0.setImageDrawable(getResources().getDrawable(
						R.drawable.page_now));
				mPage1.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				mPage2.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				mPage3.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				mPage0.setVisibility(View.VISIBLE);
				mPage1.setVisibility(View.VISIBLE);
				mPage2.setVisibility(View.VISIBLE);
				mPage3.setVisibility(View.VISIBLE);
				break;
			case 1:
				mPage0.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				mPage1.setImageDrawable(getResources().getDrawable(
						R.drawable.page_now));
				mPage2.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				mPage3.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				mPage0.setVisibility(View.VISIBLE);
				mPage1.setVisibility(View.VISIBLE);
				mPage2.setVisibility(View.VISIBLE);
				mPage3.setVisibility(View.VISIBLE);
				break;
			case 2:
				mPage0.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				mPage1.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				mPage2.setImageDrawable(getResources().getDrawable(
						R.drawable.page_now));
				mPage3.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				mPage0.setVisibility(View.VISIBLE);
				mPage1.setVisibility(View.VISIBLE);
				mPage2.setVisibility(View.VISIBLE);
				mPage3.setVisibility(View.VISIBLE);
				splash_logo.setVisibility(View.VISIBLE);
				break;
			case 3:
				mPage0.setVisibility(View.INVISIBLE);
				mPage1.setVisibility(View.INVISIBLE);
				mPage2.setVisibility(View.INVISIBLE);
				mPage3.setVisibility(View.INVISIBLE);
				splash_logo.setVisibility(View.INVISIBLE);
				break;
			
			default:
				break;
			}
			// Records the selected page in currIndex.
			currIndex = i;
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

	}

	/**
	 *  各子方法线程运行后向handler发消息，在消息处理中将各自运行结束标记被设为false
	 *  0、activity初始化线程 即本线程
	 *  1、installAssetFilesAtStart 启动时从assets中安装数据文件 运行结束通知handlerForinstallAssetFilesAtStart
	 *  2、getUpdateInfoFromServer 从服务器核对数据 并判断是否需要更新数据
	 *  3、setShortWebSetFreeDayGetNewRank 设置软件网址；下载新版本排行榜
	 *  4、keepLoginAtStart
	 *  5、baiduTTS环境初始化
	 */
	private int currIndex = 0;
	/**
	 * Both paths look up Q001 and the channel, but only the splash path schedules the end of slot
	 * 0; on the guide path, slot 0 ends only through startbutton or Back.
	 */
	private void init() {
		setAgentCodeAtFirstStart();// 利用文件记录下app的渠道号
		if (SPLASH_VERSION_READ.equals(SPLASH_VERSION)){ 
			Q001 = (LinearLayout)findViewById(R.id.Q001);
			getmetaData(getActivity(), "UMENG_CHANNEL");
			handler.postDelayed(runnableForprocessStop0, SPLASH_DISPLAY_LENGHT);
		}else{//新系统第一次启动 显示导航页
			Q001 = (LinearLayout)findViewById(R.id.Q001);
			getmetaData(getActivity(), "UMENG_CHANNEL");
			mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
			splash_logo = (LinearLayout)findViewById(R.id.splash_logo);
		}
		
		dataSaver = new DataSaver();
		datacheck = new DataCheck();
		
		// Must run before any task starts, because processStop reads runProcess; the six slots
		// match indices 0 to 5 used by the runnable and the handlers.
		startEXIT(6);
		// Settings are read synchronously, before any worker thread uses dataSaver.
		dataSaver.readFileAtSystemSetting(getActivity(), datacheck); // 读文件systemsetting
		
		// The same dialog check gates the background tasks and the analytics init. Tasks 1, 2 and
		// 5 start together, and tasks 3 and 4 are started later from slot 2's handler.
		if (!ClauseDialog.create(this, new ClauseDialog.OnChooseListener() {
			@Override
			public void onPass() {
				installAssetFilesAtStart(handlerForinstallAssetFilesAtStart);
				getUpdateInfoFromServer(handlerForgetUpdateInfoFromServer);
				baiduTTS_initialEnvAtStart(handlerForbaiduTTS_initialEnvAtStart);
				UMConfigure.init(splash.this, "YOUR_UMENG_APPKEY", "umeng", 1, "");// 集成sdk
			}
		})) { // 用户已同意了
			installAssetFilesAtStart(handlerForinstallAssetFilesAtStart);
			getUpdateInfoFromServer(handlerForgetUpdateInfoFromServer);
			baiduTTS_initialEnvAtStart(handlerForbaiduTTS_initialEnvAtStart);
			UMConfigure.init(splash.this, "YOUR_UMENG_APPKEY", "umeng", 1, "");// 集成sdk
		}
	}

	/**
	 * Fetches agency settings through HttpUtil. On success, each field is set, saved and then read
	 * back into the singleton; a false success flag or any exception while parsing resets it to
	 * defaults.
	 */
	private void updateAgencyInfo() {
		HttpUtil<String> httpUtil = new HttpUtil<String>() {
			@Override
			public String dowhat() {
				return dataSaver.getAgencyInfo(getActivity(),"http://" + dataSaver.getStr_url_att100()	+ "/3qoqRZ-UcS3-zWVjwHWQGA/api/index.php/Agent/getInfo");
			}
		};
		
		httpUtil.excute(new HttpUtil.CallBack<String>() {
			@Override
			public void onComplete(String str) {
				try{
					JSONObject jsonObject = new JSONObject(str);
					boolean success = jsonObject.getBoolean("success");
					if(success){
						JSONObject dataJson = jsonObject.getJSONObject("data");
						Agency agency = Agency.getInstance();
						agency.setImgs(JSON.parseArray(dataJson.getString("imgs"), Agency.Banner.class));
						agency.setPay_content(dataJson.getString("pay_content"));
						agency.setInfo(dataJson.getString("info"));
						agency.setSoftware_content(dataJson.getString("software_content"));
						agency.setTrial_day(dataJson.getString("trial_day"));
						agency.setXyx_on_trial_day(dataJson.getString("xyx_on_trial_day"));
						agency.setWeb_url(dataJson.getString("web_url"));
						agency.setShare_url(dataJson.getString("share_url"));
						agency.save(getActivity());
						
						Agency.getInstance().read(getApplicationContext());
						
					}else{
						//数据异常，设置为默认
						Agency.getInstance().setDefault();
					}
				}catch (Exception e){
					//数据异常，设置为默认
					Agency.getInstance().setDefault();
				}finally {
					// Placed in finally so the home page opens whether the fetch succeeded, failed
					// or threw.
					goToHomePage();
				}

			}
		});
	}

	private void goToHomePage(){
		// commit writes synchronously, so the new version is stored before this activity finishes,
		// and the next launch shows the plain splash.
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString("SPLASH_VERSION", SPLASH_VERSION);
		editor.commit();

		// 必须在系统程序数据各项任务完成后才跳转到首页
		Intent mainIntent = new Intent(splash.this, HomePage.class);
		mainIntent.putExtra("updateInfo", updateInfo);
		Bundle bundle = new Bundle();
		// DataSaver is handed over as a Serializable extra.
		bundle.putSerializable("dataSaver", dataSaver);
		mainIntent.putExtras(bundle);
		startActivity(mainIntent);
		// finish takes the splash off the back stack, so Back on the home page does not return
		// here.
		finish();
	}

	/**
	 * Walks a directory tree depth first, printing each regular file's name and path and recursing
	 * into each subdirectory.
	 */
	private void getFile(String path) {

		File[] files = new File(path).listFiles();

		for (int i = 0; i < files.length; i++) {

			if (files[i].isFile()) {

				System.out.println("^^^^^" + files[i].getName());

				System.out.println("#####" + files[i]);

				System.out.println("*****" + files[i].getPath());

			} else if (files[i].isDirectory()) {

				getFile(files[i].getPath());

			}

		}

	}

	// 启动过程中按返回键时不退出，直接结束活动0
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first Back press ends slot 0 at once instead of leaving the activity. The delayed copy
		// is removed so it does not run a second time later.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			handler.removeCallbacks(runnableForprocessStop0);
			handler.post(runnableForprocessStop0);
			Toast toast = Toast.makeText(getActivity(), "进入中，请稍候",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			// Passing -1 to the superclass keeps it from treating this press as Back.
			keyCode = -1;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports the session start and pause to the analytics SDK.
		MobclickAgent.onResume(getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
	}

	/**
	 * Ends slot 0 after 100 ms. Repeated taps post more runs, but processStop ignores a slot that
	 * is already cleared.
	 */
	public void startbutton(View view) {
		Toast toast = Toast.makeText(this, "进入中，请稍候",
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		handler.postDelayed(runnableForprocessStop0, 100);
	}

	// 所有活动都结束后才post该runnable 转入首页显示
	Runnable runnableForTurnToHomePage = new Runnable() {
		public void run() {
			// Posted only by processStop, once all six slots are clear.
			updateAgencyInfo();

		}
	};

	// 0
	Runnable runnableForprocessStop0 = new Runnable() {
		public void run() {
			processStop(0);
			System.out.println("活动0结束");
		}
	};

/**
 * 启动时安装assets中的数据文件和排行榜
 */
	public void installAssetFilesAtStart(final Handler handler) {
		// Installs the data and rank files off the main thread, then sends a message so that slot
		// 1 is cleared on the main thread.
		new Thread(new Runnable() {
			public void run() {
				dataSaver.instalDataAtStart(getActivity());
				dataSaver.instalRankAtStart(getActivity());
				handler.sendEmptyMessage(0);// 活动1结束
			}
		}).start();
	}

	/**
	 * Passed to renewRankFileFromServer; its messages are ignored, so finishing the rank download
	 * does not touch any slot.
	 */
	private Handler handlerForrenewRankFileFromServer = new Handler() {
		public void handleMessage(android.os.Message msg) {
		};
	};


	// 1
	private Handler handlerForinstallAssetFilesAtStart = new Handler() {
		public void handleMessage(android.os.Message msg) {
			processStop(1);
			System.out.println("活动1结束");
		};
	};

//从服务器获取updateinfo
	public void getUpdateInfoFromServer(final Handler handler) {
		new Thread(new Runnable() {
			public void run() {
				// The blocking request runs on the worker thread, and its result is stored before
				// the message is sent, so the handler reads the finished value.
				updateInfo = dataSaver.checkServerDataByPHP("http://" + dataSaver.getStr_url_att100()+ "/3qoqRZ-UcS3-zWVjwHWQGA/AttentiontrainAndroidGetData.php","updateinfo");
				handler.sendEmptyMessage(0);// 活动2结束
			}
		}).start();
	}

// 2
	private Handler handlerForgetUpdateInfoFromServer = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// Re-sends itself every 100 ms until slot 1 ends, because the installed rank files
			// must exist before they are renewed. For example, if installing finishes 250 ms after
			// the update info arrives, this retries about three times.
			if (runProcess[1]) { // 数据和排行榜安装完后再继续
				sendEmptyMessageDelayed(0, 100);
				return;
			}
			processStop(2);
			System.out.println("活动2结束");
			// A result of 0 from Check starts the settings and rank update thread; any other value
			// clears slot 3 directly so that all flags can still reach false.
			Boolean presetnStateofrenewRankFileFromServer = (datacheck.Check(updateInfo) == 0);
			if (presetnStateofrenewRankFileFromServer) { // 判断是否需要更新数据
				setShortWebSetFreeDayGetNewRank(handlerForsetShortWebSetFreeDayGetNewRank);
			} else {
				processStop(3);
				System.out.println("活动3结束");
			}
			// Login is started on both branches, but only after the update info has arrived.
			keepLoginAtStart(handlerForkeepLoginAtStart);
		};
	};
	/**
	 * Runs its steps in order: it parses the update info into datacheck, copies the download site
	 * into dataSaver, rewrites the settings file and then renews the rank file. Slot 3 is cleared
	 * only after all of them.
	 */
	public void setShortWebSetFreeDayGetNewRank(final Handler handler) {
		new Thread(new Runnable() {
			public void run() {
				datacheck.analyzeupdateinfo(getActivity());
				dataSaver.setsoftwareDownloadSite(datacheck.softwareDownloadSite);// 软件下载地址从服务器给出updateInfo中获取
				dataSaver.writeFileAtSystemSetting(getActivity());// 重写systemsetting，使得dataSaver中softwareDownloadSite是最新的
				dataSaver.renewRankFileFromServer(getActivity(),datacheck.serverRankDate, dataSaver.getdataVersion(getActivity()),handlerForrenewRankFileFromServer);
				handler.sendEmptyMessage(0);// 活动3结束
			}
		}).start();
	}

	// 3
	private Handler handlerForsetShortWebSetFreeDayGetNewRank = new Handler() {
		public void handleMessage(android.os.Message msg) {
			processStop(3);
			System.out.println("活动3结束");
		};
	};

	public void keepLoginAtStart(final Handler handler) {
		new Thread(new Runnable() {
			public void run() {
				dataSaver.keepLoginAtStart(getActivity(), new DataCheck());// datacheck同时在读updateinfo
				handler.sendEmptyMessage(0);// 活动4结束
			}
		}).start();
	}

	// 4
	private Handler handlerForkeepLoginAtStart = new Handler() {
		public void handleMessage(android.os.Message msg) {
			processStop(4);
			System.out.println("活动4结束");
		};
	};

//获取渠道号，记录区域相关函数
/** 
 * 将应用程序的渠道号写入文件
 * 
 */
	private void setAgentCodeAtFirstStart() {

		// Stores the manifest channel only once. A missing channel is stored as "", so the next
		// launch sees "" again and retries.
		SharedPreferences mSharedPreferencesForAgentCode = getSharedPreferences("AgentCode", Context.MODE_PRIVATE);
		String agentCode = mSharedPreferencesForAgentCode.getString("AgentCode", "");
		
		if (agentCode.equals("")) { // 表明是首次安装apk
			System.out.println("从文件获取渠道号为空，可能是首次安装apk，写入首版apk的渠道号");
			SharedPreferences.Editor editor = mSharedPreferencesForAgentCode.edit();
			String channel = getmetaData(getActivity(), "UMENG_CHANNEL");
			String appName = (null == channel ? "" : channel);
			System.out.println("从apk获取渠道号为:" + appName);
			editor.putString("AgentCode", appName);
			editor.commit();
			System.out.println("渠道号写入文件完毕");
			
		} else {
			System.out.println("从文件获取渠道号为：" + agentCode);
		}
	}

	// 获取AndroidManifest.xml中meta-data标签的渠道
	private String getmetaData(Context context, String keyname) {
		// Returns null when the lookup throws, including the NullPointerException raised when the
		// manifest has no meta-data bundle.
		String msg = null;
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(getPackageName(),
							PackageManager.GET_META_DATA);
			msg = appInfo.metaData.getString(keyname);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return msg;
	}

	/**
	 * 根据渠道显示logo
	 * 
	 * @param agency
	 */
	private void showAgentLogo(String agency) {
		// Only the value "Q001" shows that view, and a view that was not found is skipped.
		if (agency.equals("Q001")) {
			if(Q001!=null){Q001.setVisibility(View.VISIBLE);}
		}
	}
	
	/**
	 * 系统运营环境测试综合版停止运行测试方法总控制
	 * 运行结束  数据更新  强制登录都执行完毕后才能转到主页
	 */
	private void startEXIT(int num){
		// All flags start true, meaning every step is still running.
		runProcess= new boolean[num];
		for(int i=0;i<runProcess.length;i++){
			runProcess[i]=true;
		}
	}
	
	/**
	 * 标记运行完毕的方法
	 * @param num
	 */
	private void processStop(int num){
		// An out-of-range index skips the marking but still runs the check. A slot that is already
		// cleared returns at once, so a duplicate call cannot post the home page twice. For
		// example, with slots 0 to 4 already cleared, processStop(5) clears the last slot, the
		// loop reaches j == 5 without breaking, and the home runnable is posted.
		if((runProcess!=null)&&(runProcess.length>0)&(num>-1)&(num<runProcess.length)){if(!runProcess[num]){return;}runProcess[num]=false;}
		for(int j=0;j<runProcess.length;j++){
			if(runProcess[j]){break;}
			if(j==runProcess.length-1){
				// Removing the runnable before posting it keeps at most one copy pending.
				handler.removeCallbacks(runnableForTurnToHomePage);  
                handler.post(runnableForTurnToHomePage);// 转到主页
			}
		}
	}
	
	/**
	 * Created along with the activity on the main thread, so every posted runnable and handler
	 * runs there, and runProcess is only touched from that thread.
	 */
	Handler handler = new Handler();
	
	public Activity getActivity() {
		return this;
	}
	
	/**
	 * The asset subfolder and model file names; they are reused as the destination folder and file
	 * names.
	 */
	private static final String baiduTTS_SAMPLE_DIR_NAME = "baiduTTS";
	private static final String baiduTTS_SPEECH_FEMALE_MODEL_NAME = "bd_etts_speech_female.dat";
	private static final String baiduTTS_SPEECH_MALE_MODEL_NAME = "bd_etts_speech_male.dat";
	private static final String baiduTTS_TEXT_MODEL_NAME = "bd_etts_text.dat";
	private String baiduTTS_mSampleDirPath;

	public void baiduTTS_initialEnvAtStart(final Handler handler) {
		new Thread(new Runnable() {
			public void run() {
				baiduTTS_initialEnv();
				// Slot 5 ends only after all three model files have been handled.
				handler.sendEmptyMessage(0);// 活动5结束
			}
		}).start();
	}

	// 5
	private Handler handlerForbaiduTTS_initialEnvAtStart = new Handler() {
		public void handleMessage(android.os.Message msg) {
			processStop(5);
			System.out.println("活动6结束");
		};
	};
	
	/**
	 * 语音相关
	 */
	private void baiduTTS_initialEnv() {
		// The path is built once and cached: a subfolder named after the asset folder, under the
		// app's external Pictures files directory.
		if (baiduTTS_mSampleDirPath == null) {
			String sdcardPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
																				
			baiduTTS_mSampleDirPath = sdcardPath
					+ File.separator + baiduTTS_SAMPLE_DIR_NAME;
		}
		// The folder is created first, because FileOutputStream does not create missing parent
		// directories.
		makeDir(baiduTTS_mSampleDirPath);
		// isCover is false, so existing model files are kept and a file is copied only when it is
		// missing, as on first launch.
		copyFromAssetsToSdcard(
				false,
				baiduTTS_SAMPLE_DIR_NAME + "/"
						+ baiduTTS_SPEECH_FEMALE_MODEL_NAME,
				baiduTTS_mSampleDirPath + "/"
						+ baiduTTS_SPEECH_FEMALE_MODEL_NAME);
		copyFromAssetsToSdcard(
				false,
				baiduTTS_SAMPLE_DIR_NAME + "/"
						+ baiduTTS_SPEECH_MALE_MODEL_NAME,
				baiduTTS_mSampleDirPath + "/"
						+ baiduTTS_SPEECH_MALE_MODEL_NAME);
		copyFromAssetsToSdcard(false, baiduTTS_SAMPLE_DIR_NAME + "/"
				+ baiduTTS_TEXT_MODEL_NAME, baiduTTS_mSampleDirPath + "/"
				+ baiduTTS_TEXT_MODEL_NAME);
	}

	private void makeDir(String dirPath) {
		File file = new File(dirPath);
		if (!file.exists()) {
			file.mkdirs();
		}
	}

	/*
	 * 对assets中的文件进行拷贝 source assets文件夹下的路径名
	 */
	private void copyFromAssetsToSdcard(boolean isCover, String source,
			String dest) {
		File file = new File(dest);
		// The condition comes down to: overwrite is requested, or the destination does not exist
		// yet.
		if (isCover || (!isCover && !file.exists())) {
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				is = this.getResources().getAssets().open(source);
				fos = new FileOutputStream(dest);
				byte[] buffer = new byte[1024];
				int size = 0;
				// Copies in 1024-byte chunks until read returns -1 at the end of the asset.
				while ((size = is.read(buffer, 0, 1024)) >= 0) {
					fos.write(buffer, 0, size);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// A partly written file is deleted so that the existence check on a later launch
				// copies it again. If the asset itself fails to open, fos is still null and
				// nothing is deleted.
				if (fos != null) {
					file.delete();
				}
			} catch (IOException e) {
				e.printStackTrace();
				if (fos != null) {
					file.delete();
				}
			} finally {
				// Both streams are closed separately, so a failure closing one still lets the
				// other close.
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
