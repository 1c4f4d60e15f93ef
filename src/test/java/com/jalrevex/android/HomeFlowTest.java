/*
 * Drives the app under Robolectric from its launcher screen through sign-in, update offers and
 * daily training. Each test checks which screen a tap or key opens and what the DataSaver carried
 * as the "dataSaver" extra holds. State is built through AppHost and direct DataSaver calls
 * against the server AppHost runs, and background work is awaited with AppHost.idleUntil before
 * asserting. route and trainee set up a user's day row or a freshly registered trainee, and days
 * reads the three counters of the end-of-day screen. Files written under target/assets and changed
 * server or Agency settings are reset in finally blocks so later tests see the defaults.
 */
package com.jalrevex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Home screen, update checks and the daily training flow, from the launcher on. */
@RunWith(RobolectricTestRunner.class)
public class HomeFlowTest {
	/**
	 * The application of this Robolectric run, read through its shadow to see started activities,
	 * installed packages and granted permissions.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void homeScreenOpensItsPages() throws Exception {
		// Used again at the end, where a second DataSaver logs in with this number to show that
		// leaving ended the session on the server.
		String phone = "13909000001";
		Activity home = AppHost.signIn(AppHost.home(), phone);
		// the banner shows the agent's image; a tap opens its page
		ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
		// The banner fills its pager and loads the image later, so the click waits until the first
		// page exists and has a drawable; clicking earlier would find nothing to tap.
		assertTrue(AppHost.idleUntil(() -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() != null));
		pager.getChildAt(0).performClick();
		Intent page = shadowOf(app).getNextStartedActivity();
		// The opened page takes its address from the description of the first banner image held by
		// Agency.
		assertEquals(Agency.getInstance().getImgs().get(0).getDesc(), page.getStringExtra("webUrl"));
		assertTrue(AppHost.start(page) instanceof WebActivity);

		// the share goes to the stand-in once the apps are there
		installShareApps();
		// With both share packages registered, the share button must not raise a missing-app
		// toast; that check is made only after the Back presses below, once queued work has run.
		home.findViewById(R.id.share_button).performClick();

		// buttons and pages are parallel arrays of eight entries, and each tap must open the
		// screen at the same index, so an entry added to one needs its partner in the other.
		int[] buttons = {R.id.aixiguan_webview, R.id.red_packet_webview, R.id.tab1, R.id.tab2, R.id.trainingNews, R.id.trainingGuide, R.id.systemMe, R.id.tab4};
		Class<?>[] pages = {WebActivity.class, Red_packet_webview.class, Red_packet_webview.class, Att_Match_webview.class, SystemTrainingNews.class,
				SystemTrainingGuides.class, SystemMe.class, MyselfActivity.class};
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			assertEquals(pages[i], AppHost.next().getClass());
		}

		// double Back leaves for the launcher, then logs out on the server and ends
		Activity last = AppHost.start(new Intent(app, HomePage.class).putExtra("dataSaver", dataSaver(home)));
		last.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// A single Back press does not leave; only the second press does.
		assertFalse(last.isFinishing());
		last.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The second press starts the system home screen through CATEGORY_HOME rather than only
		// finishing.
		assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		// The screen finishes only after background work, so the test waits for it instead of
		// checking at once.
		assertTrue(AppHost.idleUntil(last::isFinishing));
		assertFalse(ShadowToast.showedToast("尚未安装微信") || ShadowToast.showedToast("尚未安装QQ"));
		DataSaver other = new DataSaver();
		// A login from another device name with the same number would be answered "AlreadyLogin"
		// if the session were still open on the server.
		assertNotEquals("AlreadyLogin", other.loginAndGetInfoByPHP(url("UserLogin.php"), phone, AES.encrypt("abc123", "PassWord"), "another", "", "", "att100"));
	}

	@Test
	public void newerDataAndAppAreOffered() throws Exception {
		// All three files are created by this test and deleted in finally, so no later test is
		// offered these updates.
		File dataInfo = new File("target/assets/dataInfo"), data = new File("target/assets/data/1002.dat"), apk = new File("target/assets/5.6.0.apk");
		try {
			// a newer data version (the server's plain dataInfo and package, in its packages folder) is downloaded and installed
			Files.write(dataInfo.toPath(), "1002~'@1".getBytes());
			// The 1002 package is a byte copy of the existing 30002 package, so its contents pass
			// the data check made after installing.
			Files.copy(new File("target/assets/data/30002.dat").toPath(), data.toPath());
			Activity home = AppHost.home();
			File installed = new File(home.getFilesDir(), new DataSaver().getdataFileName());
			// A marker file in the installed data folder; its disappearance shows that installing
			// the new version replaced that folder's contents.
			File old = new File(installed, "old");
			assertTrue(old.createNewFile());
			assertTrue(AppHost.idleUntil(() -> AppHost.dialog() instanceof AlertDialog));
			AlertDialog offer = (AlertDialog) AppHost.dialog();
			assertTrue(shadowOf(offer).getMessage().toString().startsWith("最新数据版本：1002"));
			offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// Waits until the marker is gone and no dialog is in front, then checks that the
			// UpdateDialog2 progress dialog was shown meanwhile.
			assertTrue(AppHost.idleUntil(() -> !old.exists() && AppHost.dialog() == null));
			assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof UpdateDialog2));
			assertTrue(new DataSaver().checkDataAccordingToDataInfo(installed.getPath()));
			// The data offer is removed before the app-update half, so on relaunch only the app
			// version differs.
			dataInfo.delete();

			// a newer app: the update info offers it through UpdateAppManager, the package list through UpdateDialog
			AppHost.server().setAppVersion("102_5.6.0");
			Files.write(apk.toPath(), "apk".getBytes());
			// Install permission and mounted external storage are both set so the download and
			// install steps are reached.
			shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			AppHost.launch();
			home = AppHost.next();
			assertTrue(AppHost.idleUntil(() -> AppHost.dialog() instanceof UpdateDialog));
			UpdateDialog ask = (UpdateDialog) AppHost.dialog();
			assertEquals("最新软件版本：5.6.0", ((TextView) ask.findViewById(R.id.content)).getText().toString());
			ask.findViewById(R.id.btn_yes).performClick();
			// Confirming replaces the question with the UpdateDialog2 progress dialog at once,
			// before any waiting.
			assertTrue(AppHost.dialog() instanceof UpdateDialog2);
			assertTrue(AppHost.idleUntil(() -> AppHost.dialog() == null));
			// its signature is not the app's: it is not installed
			assertFalse(new File(home.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "att100/注意力100_5.6.0.apk").exists());
			// The later offer is taken as the first AlertDialog still showing among every dialog
			// shown so far, since it is not looked up through AppHost.dialog.
			AlertDialog appOffer = (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog && d.isShowing()).findFirst().get();
			assertTrue(shadowOf(appOffer).getMessage().toString().startsWith("最新软件版本：5.6.0"));
			appOffer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			Intent[] install = new Intent[1];
			// The one-element array lets the lambda keep the intent it polled, since a lambda
			// cannot assign a local variable.
			assertTrue(AppHost.idleUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null));
			// The package-archive MIME type marks the intent as one the platform installer
			// handles.
			assertEquals("application/vnd.android.package-archive", install[0].getType());
		} finally {
			dataInfo.delete();
			data.delete();
			apk.delete();
			// Clearing the app version resets the shared server so the other tests see no app
			// update.
			AppHost.server().setAppVersion(null);
		}
	}

	@Test
	public void startTrainingShowsTheDayThenItsFirstModule() throws Exception {
		Activity vision = trainee("13909000011");
		assertTrue(vision instanceof SwitchModuleVision);
		assertEquals("今天是第1天", ((TextView) vision.findViewById(R.id.textViewNowDay)).getText().toString());
		View button = vision.findViewById(R.id.button);
		// The start button is hidden at first and becomes visible without any input, so the test
		// waits for it before tapping.
		assertNotEquals(View.VISIBLE, button.getVisibility());
		assertTrue(AppHost.idleUntil(() -> button.getVisibility() == View.VISIBLE));
		button.performClick();
		Activity module = AppHost.next();
		assertTrue(module instanceof FindChar);
		// the age range set on the server reaches this device's day row and picks its plan
		assertTrue(dataSaver(module).getTodayInfo(module).startsWith("当前年龄层为 7-9\n今天是第 1 天"));
	}

	@Test
	public void trainingGuardsRoute() throws Exception {
		// Obtained first so the server is running before the data package is installed and the
		// plans are read.
		AppHost.server();
		DataSaver plan = new DataSaver();
		plan.instalDataAtStart(app);
		// age range 3 plans nothing on day 1
		String dir = app.getFilesDir() + "/" + plan.getdataFileName();
		// Both age-range 3 plans are overwritten in the installed data folder with the key
		// DataSaver reads them with, so the two routes with age range "3" reach the empty-day
		// screens.
		plan.writeFile(dir, "trainplan_no3_vision", "_'0_3__'@2", plan.getkeyOfdataFile());
		plan.writeFile(dir, "trainplan_no3_listen", "_'60_3__'@2", plan.getkeyOfdataFile());
		// old is long past, so any rest time is over; now is the current time, so a day finished
		// at that moment is still inside its rest window and routes to SwitchModuleEndOfDay2.
		String old = "1900-09-09 09:00:00", now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

		try {
			// The trial length is shared Agency state; finally puts back "3", the value the other
			// tests run with.
			Agency.getInstance().setTrial_day("3");
			assertEquals(SwitchModuleVision.class, route(-8, "3", "0", "1", old, "1"));   // the last trial day
			assertEquals(SwitchModuleListen.class, route(-8, "1", "3", "1", old, "1"));
			// Unsynced days are the row's day minus its last synced day: 8 − 2 = 6 here and 6 − 1
			// = 5 below.
			assertEquals(SwitchModuleNeedNetWork.class, route(-8, "8", "0", "1", old, "2"));   // 6 unsynced days, the sync is refused
			assertEquals(SwitchModuleNeedVip2.class, route(-8, "6", "0", "1", old, "1"));   // 5 unsynced days, past the trial
			assertEquals(SwitchModuleEndOfDay2.class, route(-8, "2", "0", "1", now, "2"));
			assertEquals(SwitchModuleEmptyDayPlan.class, route(-8, "1", "0", "3", old, "1"));
			assertEquals(SwitchModuleError.class, route(-3, "1", "0", "3", old, "1"));   // SwitchModuleVision's button on an empty day
			// With no trial length, even day 4 synced through day 4 is sent to
			// SwitchModuleNeedVip2.
			Agency.getInstance().setTrial_day("");
			assertEquals(SwitchModuleNeedVip2.class, route(-8, "4", "0", "1", old, "4"));
			// A trial of 999 days lets day 91 through to SwitchModuleFinishAllTrain.
			Agency.getInstance().setTrial_day("999");
			assertEquals(SwitchModuleFinishAllTrain.class, route(-8, "91", "0", "1", old, "91"));
		} finally {
			Agency.getInstance().setTrial_day("3");
		}
	}

	@Test
	public void nextModuleLeadsThroughTheDayToItsEnd() throws Exception {
		Activity vision = trainee("13909000021");
		AppHost.idleUntil(() -> vision.findViewById(R.id.button).getVisibility() == View.VISIBLE);
		vision.findViewById(R.id.button).performClick();
		Activity module = AppHost.next();
		// Day 1 of the age-range 2 plan after FindChar: two more vision modules, the listening
		// intro, two listening modules, then the end of the day.
		Class<?>[] day = {NumberFindMissingWord.class, FindOperation.class, SwitchModuleListen.class, ListenNumber.class, ListenClassification.class,
				SwitchModuleEndOfDay2.class};
		for (Class<?> next : day) {
			// SwitchModuleListen has no next-module button; like the vision intro it is left
			// through its start button, which appears only after a wait.
			if (module instanceof SwitchModuleListen) {
				Activity listen = module;
				AppHost.idleUntil(() -> listen.findViewById(R.id.button).getVisibility() == View.VISIBLE);
				listen.findViewById(R.id.button).performClick();
			} else {
				module.findViewById(R.id.bnNextModule).performClick();
			}
			module = AppHost.next();
			assertEquals(next, module.getClass());
		}
		assertEquals("u09000021", ((TextView) module.findViewById(R.id.name)).getText().toString());
		assertEquals("1/0/1", days(module));   // day 1 finished on the day of registration
		String wait = ((TextView) module.findViewById(R.id.textViewTimeNextDay)).getText().toString();
		// The wait is 8 hours from the finish; the pattern also accepts 7 hours 5x minutes so a
		// minute passing during the test does not fail it.
		assertTrue(wait, wait.matches("进入明天训练需要\\s*(8小时0|7小时5\\d)分钟"));
		installShareApps();
		shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
		module.findViewById(R.id.share).performClick();
		File shared = new File(UMengShareUtil.getInstance(module).getImageCacheDir());
		// Sharing writes the end-of-day image into UMengShareUtil's cache folder, where exactly
		// one file must be found.
		assertEquals(1, shared.list().length);

		// within the rest window a new start shows the day's end again
		module.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Activity home = AppHost.next();
		home.findViewById(R.id.startTraining).performClick();
		assertTrue(AppHost.next() instanceof SwitchModuleEndOfDay2);

		// an unknown registration time leaves the days since registration out
		DataSaver guest = new DataSaver();
		// A fresh DataSaver logged out carries no registration time into the end-of-day screen.
		guest.userLogout(app, new DataCheck());
		Activity end = AppHost.start(new Intent(app, SwitchModuleEndOfDay2.class).putExtra("dataSaver", guest));
		assertEquals("", ((TextView) end.findViewById(R.id.start_date)).getText().toString());
	}

	@Test
	public void endOfDayCountsTheRegistrationDayAndTheBreaks() throws Exception {
		AppHost.server();
		// registered two days ago, day 1 trained then, a day skipped, day 2 trained today
		String registered = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss").format(new Date(System.currentTimeMillis() - 2 * 86400000L));
		DataSaver ds = new DataSaver();
		ds.readLoginStringFormPhp(app, new DataCheck(), "7_13909000098_x_skip_1_" + registered + "_n_1_9_s_p_c_d__r_0_A_'@1");
		// The row's day is 3, the next day to train, so 2 days are trained; registration day to
		// today covers 3 calendar days, one of them without training.
		ds.addData_nowday_UseriIDModule(app, "7", "3", "0", "1", "1900-09-09 09:00:00", "0", "3", null);
		assertEquals("3/1/2", days(AppHost.start(new Intent(app, SwitchModuleEndOfDay2.class).putExtra("dataSaver", ds))));
	}

	/** The end-of-day screen's days since registration, break days and days trained. */
	private static String days(Activity end) {
		// Joins days since registration, break days and days trained as "a/b/c", so one assertion
		// covers all three.
		return ((TextView) end.findViewById(R.id.sustain_day)).getText() + "/" + ((TextView) end.findViewById(R.id.break_day)).getText()
				+ "/" + ((TextView) end.findViewById(R.id.total_day)).getText();
	}

	/** Routes a user whose day row (day, module, age range, last finish, last synced day) is given, as HomePage does, and opens the screen. */
	private Class<?> route(int classId, String... nowday) throws Exception {
		// User 7 is signed in from a fixed login string, then gets the given day row and its plan
		// is loaded before routing.
		DataSaver ds = new DataSaver();
		ds.readLoginStringFormPhp(app, new DataCheck(), "7_13909000099_x_guard_1_2024-01-0108:00:00_n_1_9_s_p_c_d__r_0_A_'@1");
		ds.addData_nowday_UseriIDModule(app, "7", nowday[0], nowday[1], nowday[2], nowday[3], "0", nowday[4], null);
		ds.getTrainPlanForUser(app, new DataCheck(), 7);
		// Set so turnToNewClass routes as for a start from the daily plan.
		ds.setcomeFromEntranceNinetyDays(true);
		Class<?> target = ds.turnToNewClass(app, classId);
		// The chosen screen must also open with this DataSaver; only its class is returned to the
		// caller.
		assertNotNull(AppHost.start(new Intent(app, target).putExtra("dataSaver", ds)));
		return target;
	}

	/** A new user whose age range 2 is set on the server signs in and taps 开始训练: the screen it leads to. */
	private static Activity trainee(String phone) throws Exception {
		Activity home = AppHost.home();
		String id = AppHost.register(phone);
		// The server answers "1" when the age range is stored; the login comes after this so the
		// app reads range 2.
		assertEquals("1", new DataSaver().userSetAgeRangeIDByPHP(url("UserSetAgeRangeID.php"), id, AES.encrypt("abc123", "PassWord"), "2"));
		home = AppHost.logIn(home, phone);
		home.findViewById(R.id.startTraining).performClick();
		return AppHost.next();
	}

	private void installShareApps() {
		// Registering these package names makes the package manager report both share apps as
		// installed.
		for (String name : new String[]{"com.tencent.mm", "com.tencent.mobileqq"}) {
			PackageInfo info = new PackageInfo();
			info.packageName = name;
			shadowOf(app.getPackageManager()).installPackage(info);
		}
	}

	private static DataSaver dataSaver(Activity activity) {
		// Screens in these tests receive the DataSaver as the serializable "dataSaver" extra.
		return (DataSaver) activity.getIntent().getSerializableExtra("dataSaver");
	}

	private static String url(String name) {
		// The server address from DataSaver, a fixed path and the script name; used for direct
		// server calls that bypass the screens.
		return "http://" + new DataSaver().getStr_url_att100() + "/3qoqRZ-UcS3-zWVjwHWQGA/" + name;
	}
}
