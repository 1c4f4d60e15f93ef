/*
 * Walks the signed-out and signed-in user screens. Each test taps views, then checks which
 * activity the app starts, what text it shows, which toasts appear and what it stores. Screens are
 * reached from AppHost.home(), in most tests after AppHost.signIn with a phone number; the
 * signed-in tests use different numbers. Waiting goes through AppHost.idleUntil with a condition:
 * a started intent, a new toast or a stored value. Several replies only arrive after idling, so
 * the helpers wait this way rather than read the result at once.
 */
package com.jalrevex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.jalrevex.android.main.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {
	/** The screen signed in from the home screen's 我的. */
	private static Activity myself(String phone) throws Exception {
		// tab4 on the signed-in home screen opens 我的, and the caller gets that screen back, not
		// the home screen.
		AppHost.signIn(AppHost.home(), phone).findViewById(R.id.tab4).performClick();
		return AppHost.next();
	}

	/** Taps a view and brings up the screen the app starts. */
	private static Activity open(Activity from, int id) throws Exception {
		from.findViewById(id).performClick();
		return AppHost.next();
	}

	/** Taps a view and returns the class the app starts, without bringing it up. */
	private static String opens(Activity from, int id) throws InterruptedException {
		from.findViewById(id).performClick();
		return started();
	}

	/**
	 * The one-slot array lets the lambda hand back the intent it found, since a lambda may only
	 * capture effectively final locals. Removing the package prefix turns
	 * com.jalrevex.android.UserLogin into UserLogin. Classes in subpackages keep their subpackage,
	 * e.g. main.SplashActivity.
	 */
	private static String started() throws InterruptedException {
		Intent[] i = new Intent[1];
		AppHost.idleUntil(() -> (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return i[0].getComponent().getClassName().replace("com.jalrevex.android.", "");
	}

	/** Taps a row of the list a System* screen builds in its center_LinearLayout. */
	private static void row(Activity a, int position) {
		// The list is taken to be the container's last child; performItemClick passes the position
		// as the row id too.
		ViewGroup box = a.findViewById(R.id.center_LinearLayout);
		((ListView) box.getChildAt(box.getChildCount() - 1)).performItemClick(null, position, position);
	}

	private static String text(Activity a) {
		// Collects all text under the content root through AppHost.screen; the contains checks
		// below expect entries separated by newlines.
		return AppHost.screen(a.findViewById(android.R.id.content));
	}

	private static String toastAfter(Toast before) throws InterruptedException {
		// Compares toast objects, not text, so a new toast with the same text as the old one still
		// counts as new.
		AppHost.idleUntil(() -> ShadowToast.getLatestToast() != before);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void myselfShowsTheUserAndOpensItsRows() throws Exception {
		Activity home = AppHost.home();
		home.findViewById(R.id.tab4).performClick();
		Activity me = AppHost.next();
		// Signed out, the screen shows 未登录 and has no payment row, and its user bar leads to
		// UserLogin.
		assertTrue(text(me).contains("未登录"));
		assertFalse(text(me).contains("支付方式"));
		assertEquals("UserLogin", opens(me, R.id.userInfoBar));

		me = myself("13914001401");
		String shown = text(me);
		// The expected name u14001401 is "u" followed by the last eight digits of the phone
		// 13914001401.
		assertTrue(shown, shown.contains("u14001401\n未选择\n训练到第1天\n普通用户"));
		assertEquals("SystemPersonalData", opens(me, R.id.userInfoBar));
		assertEquals("SystemTrainingGuides", opens(me, R.id.bar1));
		assertEquals("SystemPayWayWebview", opens(me, R.id.bar2));
		assertEquals("Red_packet_webview", opens(me, R.id.bar3));
		assertEquals("SystemSetting", opens(me, R.id.bar5));
		assertEquals("SystemFeedback", opens(me, R.id.bar6));
		assertEquals("WebActivity", opens(me, R.id.bar7));
		// bar6 and bar8 both start SystemFeedback, and bar7 and tv_clause both start WebActivity.
		assertEquals("SystemFeedback", opens(me, R.id.bar8));
		assertEquals("WebActivity", opens(me, R.id.tv_clause));
	}

	@Test
	public void systemMeOpensTheSamePlacesAndBackReturnsThere() throws Exception {
		// feedback from 我的 leaves MyselfActivity as the way back in the DataSaver the app carries on
		myself("13914001402").findViewById(R.id.bar6).performClick();
		// Back from feedback, then back again, then the systemMe tab on the home screen reached
		// this way.
		AppHost.next().findViewById(R.id.buttonBack1).performClick();
		AppHost.next().findViewById(R.id.back).performClick();
		AppHost.next().findViewById(R.id.systemMe).performClick();
		Activity systemMe = AppHost.next();
		// Rows 1 and 4 open screens whose back button must return to SystemMe, not to
		// MyselfActivity.
		row(systemMe, 1);
		AppHost.next().findViewById(R.id.buttonBack1).performClick();
		systemMe = AppHost.next();
		assertTrue(systemMe instanceof SystemMe);
		row(systemMe, 4);
		AppHost.next().findViewById(R.id.buttonBack1).performClick();
		systemMe = AppHost.next();
		assertTrue(systemMe instanceof SystemMe);
		// Rows 0, 3 and 5 are only checked for the class they start. Nothing is brought up, so
		// systemMe stays the current screen for the next tap.
		row(systemMe, 0);
		assertEquals("SystemPersonalData", started());
		row(systemMe, 3);
		assertEquals("SystemPayWayWebview", started());
		row(systemMe, 5);
		assertEquals("SystemTrainingNewsWebview", started());
	}

	@Test
	public void settingsStoreTheSwitchesAndCheckForUpdates() throws Exception {
		Activity set = open(myself("13914001403"), R.id.bar5);
		ViewGroup top = set.findViewById(R.id.top_LinearLayout);
		// The first row of the top list holds the sound-effect toggle. One tap turns sound effects
		// off while vibration stays on, as read back from the stored settings file.
		top.getChildAt(0).findViewById(R.id.toggleButton).performClick();
		DataSaver stored = new DataSaver();
		stored.readFileAtSystemSetting(set, new DataCheck());
		assertFalse(stored.getsoundseffecton());
		assertTrue(stored.getvibrationon());
		// A TouchEffect built from the stored DataSaver must also have sound effects off.
		assertFalse(new TouchEffect(set, stored, null).soundsEffectOn);

		Toast before = ShadowToast.getLatestToast();
		// For this phone, rows 3 and 2 only answer with a toast. For the test phone below, row 2
		// opens SystemUpdateSetting instead.
		row(set, 3);
		assertEquals("当前软件已经是最新版本", toastAfter(before));
		before = ShadowToast.getLatestToast();
		row(set, 2);
		assertEquals("当前数据已经是最新版本", toastAfter(before));
	}

	@Test
	public void logoutHidesBothAccountButtonsAndCancelRemovesTheAccount() throws Exception {
		Activity me = myself("13914001404");
		Activity set = open(me, R.id.bar5);
		Toast before = ShadowToast.getLatestToast();
		// logoutForever asks for confirmation in a dialog. After yes, the account is removed and
		// buttonLogout is hidden as well.
		set.findViewById(R.id.logoutForever).performClick();
		AppHost.dialog().findViewById(R.id.btn_yes).performClick();
		assertEquals("已成功注销账户", toastAfter(before));
		assertEquals(View.GONE, set.findViewById(R.id.buttonLogout).getVisibility());

		set = open(myself("13914001405"), R.id.bar5);
		before = ShadowToast.getLatestToast();
		// On a second account, a plain logout hides logoutForever instead.
		set.findViewById(R.id.buttonLogout).performClick();
		assertEquals("已注销登陆", toastAfter(before));
		assertEquals(View.GONE, set.findViewById(R.id.logoutForever).getVisibility());
	}

	@Test
	public void testPhonesOpenTheUpdateSettingAndTheTestMenu() throws Exception {
		// With 13800000006 signed in, row 2 of the settings list opens SystemUpdateSetting rather
		// than only checking data.
		Activity set = open(myself("13800000006"), R.id.bar5);
		row(set, 2);
		Activity update = AppHost.next();
		DataSaver ds = ((SystemUpdateSetting) update).dataSaver;
		String id = String.valueOf(ds.getuserID());
		assertTrue(text(update).contains("版本名称：5.5.1"));
		((Spinner) update.findViewById(R.id.spinnerForDayJump)).setSelection(4);
		// Selecting spinner position 4 must store "5" as the current day for module 0 and this
		// user id; idleUntil waits until that value can be read.
		assertTrue(AppHost.idleUntil(() -> "5".equals(ds.getValue_nowday_UseriIDModule(update, 0, id, 1))));
		Toast before = ShadowToast.getLatestToast();
		update.findViewById(R.id.buttonCheckSoftware).performClick();
		// Right after the click, the latest toast is still the old one; the reply toast only
		// appears after idling.
		assertSame("the reply is awaited off the main thread", before, ShadowToast.getLatestToast());
		assertEquals("当前软件已经是最新版本", toastAfter(before));
		before = ShadowToast.getLatestToast();
		update.findViewById(R.id.buttonCheckData).performClick();
		assertSame(before, ShadowToast.getLatestToast());
		assertEquals("当前数据已经是最新版本", toastAfter(before));
		// Back from the update screen returns to settings, where row 3 for this phone starts
		// MyActivity.
		row(open(update, R.id.buttonBack1), 3);
		assertEquals("MyActivity", started());
	}

	@Test
	public void reminderArmsTheDailyAlarmWhoseNotificationOpensTheLauncher() throws Exception {
		// This test stays signed out; the reminder is reached through 我的 and the settings list.
		AppHost.home().findViewById(R.id.tab4).performClick();
		Activity set = open(AppHost.next(), R.id.bar5);
		row(set, 1);
		Activity reminding = AppHost.next();
		reminding.findViewById(R.id.toggleButtonForTimeReminging).performClick();
		// The toggle must schedule an AlarmManager alarm whose PendingIntent targets
		// SystemAlarmReceiver.
		PendingIntent alarm = shadowOf(reminding.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation;
		assertEquals(SystemAlarmReceiver.class.getName(), shadowOf(alarm).getSavedIntent().getComponent().getClassName());
		// After leaving through back, the stored settings must have the reminder switched on.
		reminding.findViewById(R.id.buttonBack1).performClick();
		DataSaver stored = new DataSaver();
		stored.readFileAtSystemSetting(reminding, new DataCheck());
		assertTrue(stored.gettimeRemingingOn());

		// Sending the PendingIntent delivers the broadcast. The receiver must post exactly one
		// notification, with a registered channel, whose tap opens SplashActivity.
		alarm.send();
		NotificationManager nm = reminding.getSystemService(NotificationManager.class);
		assertTrue(AppHost.idleUntil(() -> nm.getActiveNotifications().length == 1));
		Notification n = nm.getActiveNotifications()[0].getNotification();
		assertNotNull("the notification has a channel", n.getChannelId());
		assertNotNull(nm.getNotificationChannel(n.getChannelId()));
		assertEquals(SplashActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void newsAndGuidesListTheServerPagesAndShowTheCacheOffline() throws Exception {
		Activity news = open(AppHost.home(), R.id.trainingNews);
		// Entries are listed as "1.title" in order, so row 1 is the second entry.
		assertTrue(AppHost.idleUntil(() -> text(news).contains("1.舒尔特方格\n2.关于我们")));
		row(news, 1);
		Activity page = AppHost.next();
		String host = "http://" + System.getProperty("server.host");
		// A page URL is the server host, a fixed folder, the entry id encrypted with AES, then
		// .html. News row 1 gives id 9 and guides row 0 gives id 13.
		assertEquals(host + "/1Gk5UH/AttentiontrainNewsHTML/" + AES.encrypt("9", "YOUR_AES_KEY") + ".html",
				shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
		// Two backs return to the home screen, then trainingGuide opens the guides list.
		Activity guides = open(open(open(page, R.id.buttonBack1), R.id.buttonBack1), R.id.trainingGuide);
		assertTrue(AppHost.idleUntil(() -> text(guides).contains("1.听觉训练注意事项")));
		row(guides, 0);
		assertEquals(host + "/1Gk5UH/AttentiontrainGuidesHTML/" + AES.encrypt("13", "YOUR_AES_KEY") + ".html",
				shadowOf((WebView) AppHost.next().findViewById(R.id.webView)).getLastLoadedUrl());

		// Port 1 on loopback is an address where no server is expected to answer. After
		// relaunching, the news list must still show the entries fetched above.
		System.setProperty("server.host", "127.0.0.1:1");
		try {
			AppHost.launch();
			Activity offline = open(AppHost.next(), R.id.trainingNews);
			assertTrue(AppHost.idleUntil(() -> text(offline).contains("1.舒尔特方格\n2.关于我们")));
		} finally {
			System.setProperty("server.host", host.substring(7));
		}
	}

	@Test
	public void payPageOpensAndLeavesTheUserUnpaid() throws Exception {
		Activity pay = open(myself("13914001406"), R.id.bar2);
		WebView web = pay.findViewById(R.id.webView);
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("/1Gk5UH/PayWayAppPageNew.php?channel_code="));
		// The web client must take over weixin: links and start an activity for that URI itself.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1"));
		assertEquals("weixin", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getScheme());
		((SystemPayWayWebview.JavaScriptInterface) shadowOf(web).getJavascriptInterface("AndroidFunction")).jump_to_SystemMe();
		// Calling the page's JavaScript bridge directly brings up the user screen, still marked as
		// a normal user, so opening the pay page alone leaves the account unpaid.
		assertTrue(text(AppHost.next()).contains("普通用户"));
	}

	@Test
	public void feedbackSendsTheMessageAndRefusesAnEmptyOne() throws Exception {
		AppHost.home().findViewById(R.id.tab4).performClick();
		Activity feedback = open(AppHost.next(), R.id.bar6);
		feedback.findViewById(R.id.buttonSend).performClick();
		// The empty-message toast is read at once without waiting, so it must be shown during the
		// click itself.
		assertEquals("请填写留言内容", ShadowToast.getTextOfLatestToast());
		TextView content = feedback.findViewById(R.id.editTextContent);
		content.setText("训练很好");
		((TextView) feedback.findViewById(R.id.editTextContactInfo)).setText("13914001407");
		Toast before = ShadowToast.getLatestToast();
		feedback.findViewById(R.id.buttonSend).performClick();
		assertEquals("您的留言已收到，谢谢您的反馈", toastAfter(before));
		// A message that was sent clears the content field.
		assertEquals("", content.getText().toString());
	}

	@Test
	public void findThiefRulePageLeadsBackToTheFreeGames() throws Exception {
		Activity games = open(AppHost.signIn(AppHost.home(), "13914001408"), R.id.freeModules);
		// In the free games list, find_thief and then tv_rule open the rule page, whose back
		// button must lead to FreeGameActivity.
		Activity rule = open(open(games, R.id.find_thief), R.id.tv_rule);
		rule.findViewById(R.id.buttonBack1).performClick();
		assertTrue(AppHost.next() instanceof FreeGameActivity);
	}
}
