/*
 * Checks training records under Robolectric. Rows written through DataSaver.recordUserModuleResult
 * appear on the UserCheckRecord chart, can be deleted per module and come back from the server on
 * a fresh device, and AnalyzeRecordFile derives best, worst, average and rank from them.
 * openRecords reaches the records screen from home as a user would, findChar writes rows for
 * module 0, and chart reads the values the chart holds. Each test uses its own phone number or
 * user id so their record files do not mix.
 */
package com.jalrevex.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/** MyselfActivity's userInfoBar, then 记录 on the personal data screen; the window gets focus as on a device. */
	private static UserCheckRecord openRecords(Activity home) throws Exception {
		home.findViewById(R.id.tab4).performClick();
		AppHost.next().findViewById(R.id.userInfoBar).performClick();
		((LinearLayout) AppHost.next().findViewById(R.id.center_LinearLayout)).getChildAt(1).performClick();
		UserCheckRecord records = (UserCheckRecord) AppHost.next();
		records.onWindowFocusChanged(true);
		return records;
	}

	private static DrawDataImage chart(Activity records) {
		// The chart view is the first child of frameLayout1.
		return (DrawDataImage) ((FrameLayout) records.findViewById(R.id.frameLayout1)).getChildAt(0);
	}

	/** Rows as FindChar writes them: pair, time in 1/100 s, passed, attempt, wrong taps. */
	private static void findChar(DataSaver dataSaver, Context context, String... times) {
		dataSaver.setModule(0);
		for (String time : times) dataSaver.recordUserModuleResult(context, "a b", time, "1", "1", "0");
		// A closing failed run (passed "0", two wrong taps) that the chart leaves out: only the
		// passed times reach datasUser.
		dataSaver.recordUserModuleResult(context, "a b", "9999", "0", "1", "2");
	}

	@Test
	public void recordsScreenChartsAndDeletesTheChosenModule() throws Exception {
		Activity home = AppHost.signIn(AppHost.home(), "13915000001");
		DataSaver dataSaver = (DataSaver) home.getIntent().getSerializableExtra("dataSaver");
		for (int id = 60; id < 64; id++) {   // modules the chart has no entry for
			dataSaver.setModule(id);
			// These rows have one field fewer than FindChar's and only add record files the chart
			// ignores.
			dataSaver.recordUserModuleResult(home, "", "777", "1", "1");
		}
		findChar(dataSaver, home, "1234", "2000");
		UserCheckRecord records = openRecords(home);
		assertEquals("找字母0>>完成时间", ((TextView) records.findViewById(R.id.editTextPickData)).getText().toString());
		// Times in 1/100 s are charted in seconds: 1234 becomes 12.34 and 2000 becomes 20.
		assertArrayEquals(new float[] {12.34f, 20f}, chart(records).datasUser, 0.001f);

		records.findViewById(R.id.buttonDelete).performClick();
		((AlertDialog) AppHost.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		File folder = new File(home.getFilesDir(), "record");
		// Deleting removes only this user's findChar0 file; the four files of modules 60 to 63
		// remain.
		assertTrue(AppHost.idleUntil(() -> !new File(folder, "record_" + dataSaver.getuserID() + "_findChar0").exists()));
		assertEquals(4, folder.list().length);
		assertEquals("数据为空", ((TextView) records.findViewById(R.id.editTextPickData)).getText().toString());
		assertNull(chart(records).datasUser);
		records.findViewById(R.id.buttonDelete).performClick();   // nothing shown, nothing to delete
		assertNull(AppHost.dialog());
	}

	@Test
	public void recordsFollowTheUserToAnotherDevice() throws Exception {
		Activity home = AppHost.signIn(AppHost.home(), "13915000002");
		findChar((DataSaver) home.getIntent().getSerializableExtra("dataSaver"), home, "1234", "2000");
		// leaving the app (Back twice) uploads the records and signs out
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(AppHost.idleUntil(home::isFinishing));
		// Clears the launcher intent queued by leaving, so it is not taken for a screen opened
		// next.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

		DataSaver.delete(home.getFilesDir());   // another device: fresh app data, same user
		UserCheckRecord records = openRecords(AppHost.signIn(AppHost.home(), "13915000002"));
		// A fresh device has no local rows until buttonRenewRecord fetches them; the toast 数据同步完成
		// marks the end of syncing.
		assertNull(chart(records).datasUser);
		records.findViewById(R.id.buttonRenewRecord).performClick();
		assertTrue(AppHost.idleUntil(() -> "数据同步完成".equals(ShadowToast.getTextOfLatestToast())));
		assertArrayEquals(new float[] {12.34f, 20f}, chart(records).datasUser, 0.001f);
	}

	@Test
	public void trainDayFollowsTheUserToAnotherDevice() throws Exception {
		Activity home = AppHost.signIn(AppHost.home(), "13915000003");
		DataSaver dataSaver = (DataSaver) home.getIntent().getSerializableExtra("dataSaver");
		while (dataSaver.gettrainDay() == 1) dataSaver.nextModule(home);   // the day's modules done
		// After the loop has finished day 1's modules, one more call is made; the other device
		// must then see day 2 at module 1.
		dataSaver.nextModule(home);
		// Kept for comparison after the move; the value read on the other device equals it with
		// spaces removed.
		String finished = dataSaver.getValue_nowday_UseriIDModule(home, 0, String.valueOf(dataSaver.getuserID()), 4);
		AppHost.home();   // the app started again signs in by itself and syncs the day

		DataSaver.delete(home.getFilesDir());
		DataSaver other = (DataSaver) AppHost.signIn(AppHost.home(), "13915000003").getIntent().getSerializableExtra("dataSaver");
		assertEquals(2, other.gettrainDay());
		assertEquals(1, other.getnowTrainModule());
		assertEquals(finished.replace(" ", ""), other.getValue_nowday_UseriIDModule(home, 0, String.valueOf(other.getuserID()), 4));
	}

	@Test
	public void pictureChartShowsEveryRun() throws Exception {
		DataSaver dataSaver = new DataSaver();
		dataSaver.setuserID(6);
		dataSaver.setModule(56);
		// as PictureFindDifference writes them: time, passed, 0, 0, pictures done
		dataSaver.recordUserModuleResult(context, "", "3000", "1", "0", "0", "3");
		dataSaver.recordUserModuleResult(context, "", "4000", "0", "0", "0", "5");
		UserCheckRecord records = (UserCheckRecord) AppHost.start(new Intent(context, UserCheckRecord.class).putExtra("dataSaver", dataSaver));
		records.onWindowFocusChanged(true);
		assertArrayEquals(new float[] {3f, 5f}, chart(records).datasUser, 0f);
	}

	@Test
	public void bestWorstAverageAndRankOfSeveralRuns() {
		DataSaver dataSaver = new DataSaver();
		dataSaver.setuserID(7);
		dataSaver.setModule(12);
		// as NumberFindOrder writes them, the last run being the one ranked
		for (String time : new String[] {"1500", "1200", "2000", "1200", "1300"}) {
			dataSaver.recordUserModuleResult(context, "", time, "1", "1", "0");
		}
		AnalyzeRecordFile analyze = new AnalyzeRecordFile();
		analyze.LoadContext(dataSaver.readFile(context.getFilesDir() + "/record", "record_7_numberFindOrder4", null));
		// Column 2 holds the times and 1300 is ranked: average 7200 / 5 = 1440, the sorted order
		// 1200, 1200, 1300, 1500, 2000 places it third, and the percentages asserted fit (5 −
		// place) × 100 / 5, so third gives 40.
		analyze.countMaxMinAvgValueOfColumn(2, 1300);
		assertEquals(1200, analyze.getBestTime());
		assertEquals(2000, analyze.getWorstTime());
		assertEquals(1440, analyze.getAverageTime());
		assertEquals(5, analyze.getCompleteTimes());
		assertEquals(3, analyze.getthisTimeOrder());
		assertEquals(40, analyze.getthisTimePercentage());
		analyze.countMaxMinAvgValueOfColumn(2, 1200);   // a tie takes the better place
		assertEquals(1, analyze.getthisTimeOrder());
		assertEquals(80, analyze.getthisTimePercentage());
		// The worst time takes the last place, 5, and so 0 percent.
		analyze.countMaxMinAvgValueOfColumn(2, 2000);
		assertEquals(5, analyze.getthisTimeOrder());
		assertEquals(0, analyze.getthisTimePercentage());
	}

	@Test
	public void recordSyncReportsAnUnreachableServer() throws Exception {
		// The unreachable port 1 is set only while this DataSaver is built, and the real server's
		// port is put back right after for everything else.
		System.setProperty("server.host", "127.0.0.1:1");
		DataSaver dataSaver = new DataSaver();
		System.setProperty("server.host", "127.0.0.1:" + AppHost.server().getPort());
		dataSaver.setuserID(5);
		dataSaver.setPassWord("x");
		Activity records = AppHost.start(new Intent(context, UserCheckRecord.class).putExtra("dataSaver", dataSaver));
		records.onWindowFocusChanged(true);
		records.findViewById(R.id.buttonRenewRecord).performClick();
		assertTrue(AppHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
		// The sync failure shows a toast saying the network is unstable and to try later.
		assertEquals("当前网络不稳定，请稍后尝试", ShadowToast.getTextOfLatestToast());
	}
}
