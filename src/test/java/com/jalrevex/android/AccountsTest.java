/*
 * Drives the account screens end to end under Robolectric: registration, login and its refusals,
 * password reset, profile editing, the age range choice, kept login, logout and account
 * cancellation. Two further tests check DataSaver's input filter and login-reply parsing directly.
 * The flows click real views; tap waits for the next toast and returns its text, and AppHost.next
 * yields the screen a click opened. Server state is read or set by calling the same endpoints
 * through DataSaver, with url and pass building the arguments, and login state is read from the
 * UserKeepLogin file under the app's files directory. Each test works with its own phone numbers.
 */
package com.jalrevex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void registrationThenLogin() throws Exception {
		// The referee is registered first, because the referee field shows its check mark only for
		// a number with an account; the unregistered 13913000089 in the refusals test gets the
		// wrong mark instead.
		Activity home = AppHost.home();
		String referee = "13913000001", phone = "13913000002";
		AppHost.register(referee);
		Activity login = openLogin(home);
		login.findViewById(R.id.registration).performClick();
		Activity reg = AppHost.next();
		type(reg, R.id.editTextPhoneNumber, phone);
		assertEquals("验证码已发送，请留意短信", tap(reg, R.id.buttonSendMessage));
		// The SMS code is read from the activity's private codeFromPHP field, since no message can
		// be received under test.
		type(reg, R.id.editTextCode, ReflectionHelpers.getField(reg, "codeFromPHP"));
		assertEquals("验证码正确", tap(reg, R.id.buttonSubmit1));
		type(reg, R.id.editTextNickname, "新同学");
		type(reg, R.id.editTextPassWord, "abc123");
		type(reg, R.id.editTextPassWordConfirm, "abc123");
		type(reg, R.id.editTextRefereePhoneNumber, referee);
		// The referee check finishes asynchronously, so the test idles until the check mark
		// appears before submitting.
		assertTrue(AppHost.idleUntil(() -> reg.findViewById(R.id.imageViewRefereePhoneNumberRight).getVisibility() == View.VISIBLE));
		reg.findViewById(R.id.buttonSubmit2).performClick();
		home = AppHost.next();
		DataSaver ds = dataSaver(home);
		assertTrue(home instanceof HomePage);
		assertEquals(phone, ds.getPhoneNumber());
		assertEquals("新同学", ds.getNickName());
		assertEquals(referee, ds.getRefereePhoneNumber());
		// A kept login is stored as the user id, an underscore, then further text.
		assertTrue(keepLogin().startsWith(ds.getuserID() + "_"));

		// signed out from MyselfActivity, the number signs in again through UserLogin
		home.findViewById(R.id.tab4).performClick();
		Activity me = AppHost.next();
		assertEquals("已注销登录", tap(me, R.id.logout));
		// Logging out empties the kept-login file.
		assertEquals("", keepLogin());
		me.findViewById(R.id.back).performClick();
		login = openLogin(AppHost.next());
		// The agreement must be ticked, or login only shows the agreement toast, as
		// loginRefusalsShowTheirMessages shows.
		login.findViewById(R.id.iv_agree).performClick();
		Activity again = submit(login, phone, "abc123");
		assertTrue(again instanceof HomePage);
		assertEquals(ds.getuserID(), dataSaver(again).getuserID());
		assertEquals("新同学", dataSaver(again).getNickName());
	}

	@Test
	public void registrationRefusalsShowTheirMessages() throws Exception {
		Activity home = AppHost.home();
		AppHost.register("13913000081");
		Activity login = openLogin(home);
		login.findViewById(R.id.registration).performClick();
		Activity reg = AppHost.next();
		// The steps run in the order the screen checks them: an empty phone, a number already
		// taken by the account registered just above, then a free number that gets a code.
		assertEquals("请输入手机号", tap(reg, R.id.buttonSendMessage));
		type(reg, R.id.editTextPhoneNumber, "13913000081");
		assertEquals("手机号已经注册，请选择其他号码进行注册", tap(reg, R.id.buttonSendMessage));
		type(reg, R.id.editTextPhoneNumber, "13913000082");
		tap(reg, R.id.buttonSendMessage);
		assertEquals("请填写验证码", tap(reg, R.id.buttonSubmit1));
		String code = ReflectionHelpers.getField(reg, "codeFromPHP");
		// Picks a code certain to differ from the real one: "1111" when the real code is "0000",
		// and "0000" otherwise.
		type(reg, R.id.editTextCode, code.equals("0000") ? "1111" : "0000");
		assertEquals("验证码有误，请检查后再次输入", tap(reg, R.id.buttonSubmit1));
		// A wrong code empties the code field, so the right code is typed again before step two
		// can be submitted.
		assertEquals("", text(reg, R.id.editTextCode));
		type(reg, R.id.editTextCode, code);
		tap(reg, R.id.buttonSubmit1);
		// nickname, password, confirmation, message
		String[][] refusals = {
				{"", "abc123", "abc123", "用户名不能为空"},
				{"abcdefghijklmnop", "abc123", "abc123", "用户名不能超过15个字符:'_~@()\""},
				{"a(b)", "abc123", "abc123", "用户名不能含有以下字符:'_~@()\""},
				{"新同学", "", "", "请填写密码"},
				{"新同学", "abc~123", "abc~123", "密码不能含有以下字符:'_~@()\""},
				{"新同学", "abc12", "abc12", "密码长度需要大于等于6个字符"},
				{"新同学", "abcdefghij1234567", "abcdefghij1234567", "密码长度需要小于等于16个字符"},
				{"新同学", "abc123", "", "请再次确认密码"},
				{"新同学", "abc123", "abc124", "两次输入的密码不一致，请重新输入密码"},
				{"u13000081", "abc123", "abc123", "用户名已经存在，请换一个试试"}};
		// The fields keep their text between rows, so each row overwrites all three before
		// submitting. The last row reuses the nickname AppHost.register gave 13913000081, which is
		// "u" plus the number from its fourth digit.
		for (String[] r : refusals) {
			type(reg, R.id.editTextNickname, r[0]);
			type(reg, R.id.editTextPassWord, r[1]);
			type(reg, R.id.editTextPassWordConfirm, r[2]);
			// The length rows sit just outside the limits: the 16-letter nickname is one over 15,
			// and passwords of 5 and 17 characters fall outside 6 to 16.
			assertEquals(r[3], tap(reg, R.id.buttonSubmit2));
		}
		type(reg, R.id.editTextRefereePhoneNumber, "13913000089");
		assertTrue(AppHost.idleUntil(() -> reg.findViewById(R.id.imageViewRefereePhoneNumberWrong).getVisibility() == View.VISIBLE));
		// No activity was started, so none of the refused submissions completed registration.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void loginRefusalsShowTheirMessages() throws Exception {
		Activity login = openLogin(AppHost.home());
		String phone = "13913000011";
		AppHost.register(phone);
		// Each check runs with the other fields valid, in this order: empty phone, password
		// length, agreement, wrong password, unknown number.
		type(login, R.id.editTextPhoneNumber, "");
		type(login, R.id.editTextPassWord, "abc123");
		assertEquals("请填写手机号", tap(login, R.id.buttonSubmit1));
		type(login, R.id.editTextPhoneNumber, phone);
		type(login, R.id.editTextPassWord, "abc12");
		assertEquals("密码长度需要大于等于6个字符", tap(login, R.id.buttonSubmit1));
		type(login, R.id.editTextPassWord, "abcdefghij1234567");
		assertEquals("密码长度需要小于等于16个字符", tap(login, R.id.buttonSubmit1));
		type(login, R.id.editTextPassWord, "abc123");
		assertEquals("请同意《服务协议》与《隐私政策》", tap(login, R.id.buttonSubmit1));
		login.findViewById(R.id.iv_agree).performClick();
		type(login, R.id.editTextPassWord, "abc124");
		assertEquals("密码有误，请重新输入密码", tap(login, R.id.buttonSubmit1));
		// A wrong password empties the password field, which is why it is typed again below.
		assertEquals("", text(login, R.id.editTextPassWord));
		type(login, R.id.editTextPhoneNumber, "13913000019");
		type(login, R.id.editTextPassWord, "abc123");
		assertEquals("手机号未注册，请注册后登录", tap(login, R.id.buttonSubmit1));
		// another device holds the login
		new DataSaver().loginAndGetInfoByPHP(url("UserLogin.php"), phone, pass("abc123"), "another device", "", "", "att100");
		type(login, R.id.editTextPhoneNumber, phone);
		assertEquals("用户在其他设备上登录，无法再次登录", tap(login, R.id.buttonSubmit1));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void loginLoadsTheProfileAndSyncsTheTrainDay() throws Exception {
		Activity login = openLogin(AppHost.home());
		String phone = "13913000021";
		String id = AppHost.register(phone);
		// the user's other device got to day 5
		new DataSaver().uploadAndDownLoadTrainDayByPHP(url("DataSaverUploadAndDownLoadTrainDay.php"), id, pass("abc123"), "5", "2", "2024-01-0108:00:00");
		login.findViewById(R.id.iv_agree).performClick();
		Activity home = submit(login, phone, "abc123");
		DataSaver ds = dataSaver(home);
		assertTrue(home instanceof HomePage);
		assertEquals(Integer.parseInt(id), ds.getuserID());
		assertEquals(phone, ds.getPhoneNumber());
		// The saved password is the encrypted form that pass produces, not the plain text.
		assertEquals(pass("abc123"), ds.getPassWord());
		assertEquals("u13000021", ds.getNickName());
		assertEquals("att100", ds.getAgentCode());
		assertEquals(5, ds.gettrainDay());
		// The synced day can also be read through getValue_nowday_UseriIDModule for this id, as
		// the string "5".
		assertEquals("5", ds.getValue_nowday_UseriIDModule(home, 0, id, 1));
		assertTrue(keepLogin().startsWith(id + "_"));
	}

	@Test
	public void lostPasswordIsReplaced() throws Exception {
		Activity login = openLogin(AppHost.home());
		String phone = "13913000031";
		AppHost.register(phone);
		login.findViewById(R.id.buttonForgetPassWord).performClick();
		Activity lost = AppHost.next();
		type(lost, R.id.editTextPhoneNumber, phone);
		assertEquals("验证码已发送，请留意短信", tap(lost, R.id.buttonSendMessage));
		type(lost, R.id.editTextCode, ReflectionHelpers.getField(lost, "codeFromPHP"));
		assertEquals("验证码正确", tap(lost, R.id.buttonSubmit1));
		type(lost, R.id.editTextNewPassWord, "xyz789");
		type(lost, R.id.editTextNewPassWordConfirm, "xyz789");
		assertEquals("密码设置成功", tap(lost, R.id.buttonSubmit1));
		login = AppHost.next();
		login.findViewById(R.id.iv_agree).performClick();
		type(login, R.id.editTextPhoneNumber, phone);
		type(login, R.id.editTextPassWord, "abc123");
		// The old password no longer works after the reset.
		assertEquals("密码有误，请重新输入密码", tap(login, R.id.buttonSubmit1));
		Activity home = submit(login, phone, "xyz789");
		assertTrue(home instanceof HomePage);
		assertEquals(phone, dataSaver(home).getPhoneNumber());
	}

	@Test
	public void personalDataIsShownAndEdited() throws Exception {
		String phone = "13913000041";
		Activity home = AppHost.signIn(AppHost.home(), phone);
		home.findViewById(R.id.tab4).performClick();
		AppHost.next().findViewById(R.id.userInfoBar).performClick();
		Activity data = AppHost.next();
		String shown = AppHost.screen(data.getWindow().getDecorView());
		// For 13913000041 the default nickname is "u13000041", that is "u" plus the number from
		// its fourth digit.
		assertTrue(shown, shown.contains("用户名：u" + phone.substring(3) + "\n手机号：" + phone + "\n"));
		((ViewGroup) data.findViewById(R.id.center_LinearLayout)).getChildAt(0).performClick();
		Activity edit = AppHost.next();
		assertTrue(edit instanceof UserChangePersonalInfo);
		input(edit, R.id.editTextNickname, "小明");
		input(edit, R.id.editTextName, "王明");
		input(edit, R.id.editTextSchool, "实验小学");
		edit.findViewById(R.id.editTextSex).performClick();
		((RadioGroup) AppHost.dialog().findViewById(R.id.radioGroup)).getChildAt(1).performClick();
		edit.findViewById(R.id.editTextAge).performClick();
		Dialog age = AppHost.dialog();
		// Wheel index 90, written as 99 - 9, is what leaves the age field reading 9.
		wheels(age)[0].setCurrentItem(99 - 9);
		age.dismiss();
		edit.findViewById(R.id.editTextPlace).performClick();
		AlertDialog place = (AlertDialog) AppHost.dialog();
		WheelView[] w = wheels(place);
		// Indices 3, 0 and 2 on the three wheels give the province, city and district asserted
		// below.
		w[0].setCurrentItem(3);
		w[1].setCurrentItem(0);
		w[2].setCurrentItem(2);
		ok(place);
		assertEquals("女", text(edit, R.id.editTextSex));
		assertEquals("9", text(edit, R.id.editTextAge));
		assertEquals("四川省 成都市 武侯区", text(edit, R.id.editTextPlace));
		assertEquals("修改成功", tap(edit, R.id.buttonSubmit1));

		// Checks both the activity's local DataSaver and a fresh login row from the server, so the
		// edit must be saved remotely as well as in memory. The second sex option reads back as 2.
		DataSaver mine = dataSaver(edit), stored = stored(phone, "abc123");
		for (DataSaver ds : new DataSaver[]{mine, stored}) {
			assertEquals("小明", ds.getNickName());
			assertEquals("王明", ds.getUserName());
			assertEquals(2, ds.getSex());
			assertEquals(9, ds.getAge());
			assertEquals("实验小学", ds.getSchool());
			assertEquals("四川省", ds.getProvince());
			assertEquals("成都市", ds.getCity());
			assertEquals("武侯区", ds.getDistrict());
		}
	}

	@Test
	public void ageRangeIsStoredAndTrainingGoesOn() throws Exception {
		String phone = "13913000051";
		Activity home = AppHost.signIn(AppHost.home(), phone);
		home.findViewById(R.id.startTraining).performClick();
		Activity set = AppHost.next();
		assertTrue(set instanceof UserSetAgeRangeID);
		set.findViewById(R.id.editTextAgeRangeID).performClick();
		AlertDialog pick = (AlertDialog) AppHost.dialog();
		// List position 1 is stored as age range id 2, both locally and on the server.
		pick.getListView().performItemClick(null, 1, 1);
		set.findViewById(R.id.buttonSubmit1).performClick();
		Activity training = AppHost.next();
		// Submitting leads on to a training screen, not back to the range picker or to home.
		assertFalse(training == null || training instanceof UserSetAgeRangeID || training instanceof HomePage);
		assertEquals(2, dataSaver(training).getserverageRangeID());
		assertEquals(2, stored(phone, "abc123").getserverageRangeID());
	}

	@Test
	public void keepLoginLogoutAndCancelledAccount() throws Exception {
		String phone = "13913000061";
		int id = dataSaver(AppHost.signIn(AppHost.home(), phone)).getuserID();
		// a new start keeps the login
		AppHost.launch();
		Activity home = AppHost.next();
		assertEquals(id, dataSaver(home).getuserID());
		Activity setting = setting(home);
		assertEquals("已注销登陆", tap(setting, R.id.buttonLogout));
		// After logout the user id falls back to 999999999, and it stays so after the next start.
		assertEquals(999999999, dataSaver(setting).getuserID());
		AppHost.launch();
		home = AppHost.next();
		assertEquals(999999999, dataSaver(home).getuserID());

		Activity login = openLogin(home);
		login.findViewById(R.id.iv_agree).performClick();
		setting = setting(submit(login, phone, "abc123"));
		setting.findViewById(R.id.logoutForever).performClick();
		// Cancelling the account through the confirmation dialog also signs out, and the number
		// then counts as unregistered.
		assertEquals("已成功注销账户", tap(AppHost.dialog(), R.id.btn_yes));
		assertEquals(999999999, dataSaver(setting).getuserID());
		AppHost.launch();
		login = openLogin(AppHost.next());
		login.findViewById(R.id.iv_agree).performClick();
		type(login, R.id.editTextPhoneNumber, phone);
		type(login, R.id.editTextPassWord, "abc123");
		assertEquals("手机号未注册，请注册后登录", tap(login, R.id.buttonSubmit1));
	}

	@Test
	public void invalidInputChars() {
		DataSaver ds = new DataSaver();
		// Each of the seven characters is flagged on its own inside otherwise valid text. Chinese
		// text, spaces and punctuation such as -.!# pass, and so does the empty string.
		for (char c : "'_~@()\"".toCharArray()) {
			assertTrue(ds.checkIfHasInvalidInput("ab" + c + "12"));
		}
		assertFalse(ds.checkIfHasInvalidInput("abc123"));
		assertFalse(ds.checkIfHasInvalidInput("小明 -.!#"));
		assertFalse(ds.checkIfHasInvalidInput(""));
	}

	@Test
	public void loginReplyParsing() {
		String path = context.getFilesDir() + "/user";
		DataSaver ds = new DataSaver();
		// empty name, sex, age and school fields
		assertTrue(ds.readLoginStringFormPhp(context, new DataCheck(), "7_13913000071_pw_nick_0_2024-01-0108:00:00_____p_c_d__139_0_att100_'@1"));
		assertEquals(7, ds.getuserID());
		assertEquals(0, ds.getSex());
		assertEquals(0, ds.getAge());
		assertEquals(0, ds.getserverageRangeID());
		assertEquals("att100", ds.getAgentCode());
		// The file content left by the successful parse is the baseline that the refused replies
		// must not change.
		String kept = ds.readFile(path, "userregistrationdata", "userFile");
		// the bare replies, a row count that does not match and a row short of fields are refused and not kept
		for (String reply : new String[]{"", "WrongPassWord", "7_1_pw_n_0_t_'@2", "8_13913000071_pw_nick_0_t_'@1", "x_1_pw_n_0_t_a_1_9_s_p_c_d_v_r_0_att100_'@1"}) {
			assertFalse(reply, new DataSaver().readLoginStringFormPhp(context, new DataCheck(), reply));
			assertEquals(kept, ds.readFile(path, "userregistrationdata", "userFile"));
		}
	}

	private static String url(String php) {
		// Builds the endpoint from DataSaver's server host and a fixed path segment.
		return "http://" + new DataSaver().getStr_url_att100() + "/3qoqRZ-UcS3-zWVjwHWQGA/" + php;
	}

	private static String pass(String password) {
		// Gives the password in the encrypted form that DataSaver.getPassWord returns after login.
		return AES.encrypt(password, "PassWord");
	}

	/** The user as the server now stores it, read from its login row (this device). */
	private DataSaver stored(String phone, String password) {
		// Uses this device's combined id, so the server does not refuse the login as coming from
		// another device.
		String row = new DataSaver().loginAndGetInfoByPHP(url("UserLogin.php"), phone, pass(password), new GetDeviceId(context).getCombinedId(), "", "", "att100");
		DataSaver ds = new DataSaver();
		// The raw reply is the assertion message, so a failed parse shows what the server sent.
		assertTrue(row, ds.readLoginStringFormPhp(context, new DataCheck(), row));
		return ds;
	}

	private String keepLogin() {
		return new DataSaver().readFile(context.getFilesDir() + "/user", "UserKeepLogin", "userFile");
	}

	private static DataSaver dataSaver(Activity activity) {
		// Reads the activity's private dataSaver field by reflection.
		return ReflectionHelpers.getField(activity, "dataSaver");
	}

	/** Home's 开始训练 while signed out opens UserLogin. */
	private static Activity openLogin(Activity home) throws Exception {
		home.findViewById(R.id.startTraining).performClick();
		return AppHost.next();
	}

	/** Home → 我的 → 设置. */
	private static Activity setting(Activity home) throws Exception {
		home.findViewById(R.id.tab4).performClick();
		// bar5 on the screen that tab4 opens leads to the settings screen.
		AppHost.next().findViewById(R.id.bar5).performClick();
		return AppHost.next();
	}

	/** Signs in on the login screen (agreement already ticked) and returns the screen it leads to. */
	private static Activity submit(Activity login, String phone, String password) throws Exception {
		type(login, R.id.editTextPhoneNumber, phone);
		type(login, R.id.editTextPassWord, password);
		login.findViewById(R.id.buttonSubmit1).performClick();
		return AppHost.next();
	}

	private static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Taps the view and returns the text of the toast that follows. */
	private static String tap(Activity activity, int id) throws InterruptedException {
		return tap(activity.findViewById(id));
	}

	private static String tap(Dialog dialog, int id) throws InterruptedException {
		return tap(dialog.findViewById(id));
	}

	private static String tap(View view) throws InterruptedException {
		// The count taken before the click lets the wait tell the new toast apart from earlier
		// ones.
		int shown = ShadowToast.shownToastCount();
		view.performClick();
		AppHost.idleUntil(() -> ShadowToast.shownToastCount() > shown);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Taps a field of UserChangePersonalInfo and enters the text in its dialog. */
	private static void input(Activity edit, int id, String text) {
		edit.findViewById(id).performClick();
		// The text goes into the dialog's first EditText, found depth-first.
		AlertDialog dialog = (AlertDialog) AppHost.dialog();
		((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText(text);
		ok(dialog);
	}

	private static void ok(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idles the main looper so that work posted by the OK click runs before the test reads the
		// fields.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static WheelView[] wheels(Dialog dialog) {
		// Finds the first WheelView, then takes every child of its parent row in order, so that
		// row must hold only wheels.
		LinearLayout row = (LinearLayout) find(dialog.getWindow().getDecorView(), WheelView.class).getParent();
		WheelView[] w = new WheelView[row.getChildCount()];
		for (int i = 0; i < w.length; i++) w[i] = (WheelView) row.getChildAt(i);
		return w;
	}

	private static View find(View view, Class<?> type) {
		// Depth-first search that returns the first view of the given type, the starting view
		// included, or null when none matches.
		if (type.isInstance(view)) return view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) return found;
			}
		}
		return null;
	}
}
