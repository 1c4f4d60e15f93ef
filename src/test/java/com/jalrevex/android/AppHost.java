package com.jalrevex.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

/**
 * Runs the app as its launcher starts it, for the tests and the start runner: the local server that
 * the app is pointed at, the started activities followed one after another, and what a screen shows.
 */
public final class AppHost {
	private static LocalServer server;

	private AppHost() {}

	/** Starts the local server once and points the app at it (system property server.host). */
	public static LocalServer server() throws Exception {
		if (server == null) {
			server = new LocalServer();
			server.start(0, null, new File("target/assets"));
			System.setProperty("server.host", "127.0.0.1:" + server.getPort());
		}
		return server;
	}

	/** Builds the manifest's launcher activity, as the home screen starts it. */
	public static Activity launch() throws Exception {
		server();
		android.app.Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return start(intent);
	}

	/** Creates, starts and resumes the activity an intent names. */
	@SuppressWarnings("unchecked")
	public static Activity start(Intent intent) throws Exception {
		// a binding to the speech service gets the service's binder, as on a device
		android.app.Application app = RuntimeEnvironment.getApplication();
		Intent speech = new Intent(app, BaiduTtsService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(speech.getComponent(),
				Robolectric.buildService(BaiduTtsService.class, speech).create().get().onBind(speech));
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Runs the main looper, with the app's threads and its clock, until the condition holds (10 s at most). */
	public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
			if (condition.getAsBoolean()) return true;
			Thread.sleep(50);
		}
		return false;
	}

	/** Waits for the next activity the app starts and brings it up. */
	public static Activity next() throws Exception {
		android.app.Application app = RuntimeEnvironment.getApplication();
		Intent[] started = new Intent[1];
		idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
		return started[0] == null ? null : start(started[0]);
	}

	/** From the launcher through consent and the first-run guide to HomePage. */
	public static Activity home() throws Exception {
		Activity splash = launch();
		if (dialog() != null) dialog().findViewById(R.id.btn_yes).performClick();
		if (splash.findViewById(R.id.whatsnew_viewpager) != null) leaveGuide(splash);
		return next();
	}

	/**
	 * Registers the phone number on the local server as the registration screens send it (password
	 * "abc123", nickname "u" and the number's last eight digits); returns the new user's ID.
	 */
	public static String register(String phone) {
		DataSaver dataSaver = new DataSaver();
		String base = "http://" + dataSaver.getStr_url_att100() + "/3qoqRZ-UcS3-zWVjwHWQGA/";
		String code = dataSaver.checkPhoneNumberByPHP(base + "UserRegistration1CheckPhoneNumber.php", phone);
		return dataSaver.addRegistration2ByPHP(base + "UserRegistration2CreateUser.php", phone, code, "u" + phone.substring(3),
				AES.encrypt("abc123", "PassWord"), "", "att100");
	}

	/** Registers the phone number and signs in; returns the screen the login leads to. */
	public static Activity signIn(Activity home, String phone) throws Exception {
		register(phone);
		return logIn(home, phone);
	}

	/** Signs in through UserLogin, opened from the home screen's 开始训练 while signed out; returns the screen the login leads to. */
	public static Activity logIn(Activity home, String phone) throws Exception {
		home.findViewById(R.id.startTraining).performClick();
		Activity login = next();
		((TextView) login.findViewById(R.id.editTextPhoneNumber)).setText(phone);
		((TextView) login.findViewById(R.id.editTextPassWord)).setText("abc123");
		login.findViewById(R.id.iv_agree).performClick();
		login.findViewById(R.id.buttonSubmit1).performClick();
		return next();
	}

	/** Pages the first-run guide to its last page and taps its start button, as a person does. */
	public static void leaveGuide(Activity splash) throws InterruptedException {
		((androidx.viewpager.widget.ViewPager) splash.findViewById(R.id.whatsnew_viewpager)).setCurrentItem(3);
		idleUntil(() -> splash.findViewById(R.id.btn_start) != null);
		splash.findViewById(R.id.btn_start).performClick();
	}

	/** The dialog on top, if one shows. */
	public static Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** The visible texts of a view tree, one a line; buttons in brackets. */
	public static String screen(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			String text = ((TextView) view).getText().toString();
			out.append(view instanceof android.widget.Button ? "[" + text + "]" : text).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
		}
	}
}
