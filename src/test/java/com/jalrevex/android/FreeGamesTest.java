/*
 * Drives the free-games area end to end under Robolectric, using AppHost to start the app against
 * the local server, sign users in and follow each activity the app starts. The helpers advance the
 * main looper's clock so game shuffles finish without real waiting. They also stand in for another
 * screen covering a game, tap every card a predicate marks as a thief, and pass a level chooser's
 * result back to its caller. The tests cover the menu, the sign-in and paid-trial gates, the
 * practice and level games with their pass dialogs and rankings, the Schulte grids, the plan's
 * thief game, RankingManager placement and the level chooser. Each test that registers uses its
 * own phone number, so accounts on the shared server do not collide.
 */
package com.jalrevex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class FreeGamesTest {
	/**
	 * Screens receive the user's DataSaver in the "dataSaver" extra; reading it back gives the
	 * signed-in user's ID, nickname and server address.
	 */
	private static DataSaver dataSaver(Activity activity) {
		return (DataSaver) activity.getIntent().getSerializableExtra("dataSaver");
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Runs the main looper's clock (the shuffle timers) for that many seconds. */
	private static void idle(int seconds) {
		// idleFor advances the looper clock and runs every delayed message that falls due in that
		// span, so shuffle timers complete at once.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Another screen covers the game for a second (the game stops), then it shows again. */
	private static void away(Activity game) {
		Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
		// The game is stopped, then one second of looper time runs, then it is restarted and
		// started; messages posted before the stop come due while the game is stopped.
		instrumentation.callActivityOnStop(game);
		idle(1);
		instrumentation.callActivityOnRestart(game);
		instrumentation.callActivityOnStart(game);
	}

	/** Starts a round, lets the shuffle run out and taps every thief. */
	private static void findThieves(Activity game, int seconds, Predicate<View> thief) {
		game.findViewById(R.id.start).performClick();
		tapThieves(game, seconds, thief);
	}

	/** Lets the shuffle run out and taps every thief. */
	private static void tapThieves(Activity game, int seconds, Predicate<View> thief) {
		// One second beyond the shuffle length, so the last timer step has run before the cards
		// are read.
		idle(seconds + 1);
		ViewGroup grid = game.findViewById(R.id.fixGridLayout);
		// Each grid child is tested with the predicate and clicked if it matches, so one call taps
		// every thief.
		for (int i = 0; i < grid.getChildCount(); i++) {
			if (thief.test(grid.getChildAt(i))) grid.getChildAt(i).performClick();
		}
	}

	/** Picks a difficulty tab and the level at that position, as a tap does. */
	private static void chooseLevel(Activity chooser, int tab, int position) {
		RecyclerView levels = chooser.findViewById(R.id.recyclerView);
		chooser.findViewById(tab).performClick();
		// Running the looper after the tab click lets the RecyclerView lay out the new level list;
		// findViewHolderForAdapterPosition returns null for an item that has not been laid out.
		shadowOf(Looper.getMainLooper()).idle();
		levels.findViewHolderForAdapterPosition(position).itemView.performClick();
	}

	/** Hands the chooser's result back to the screen that started it for result. */
	private static void returnResult(Activity caller, Activity chooser) {
		// The result is delivered by hand, using the chooser's start intent, result code and
		// result intent, to the caller's result handling.
		shadowOf(caller).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
	}

	@Test
	public void freeGamesMenuOpensTheThreeGames() throws Exception {
		// signIn returns the screen that the login leads to, which here is the signed-in home.
		Activity home = AppHost.signIn(AppHost.home(), "13912000001");
		home.findViewById(R.id.freeModules).performClick();
		Activity menu = AppHost.next();
		assertTrue(menu instanceof FreeGameActivity);
		menu.findViewById(R.id.find_thief_practice).performClick();
		assertTrue(AppHost.next() instanceof FindThiefPracticeActivity);
		menu.findViewById(R.id.find_thief).performClick();
		assertTrue(AppHost.next() instanceof NewFindThief);
		// Back from the menu starts a HomePage, which next() picks up.
		menu.findViewById(R.id.buttonBack1).performClick();
		home = AppHost.next();
		assertTrue(home instanceof HomePage);
		home.findViewById(R.id.freeModules).performClick();
		AppHost.next().findViewById(R.id.shuerte).performClick();
		assertTrue(AppHost.next() instanceof FreeModules);
	}

	@Test
	public void freeGamesAskToSignInAndToPayAfterTheTrial() throws Exception {
		// While signed out, the free-games button opens the login screen instead of the menu.
		Activity home = AppHost.home();
		home.findViewById(R.id.freeModules).performClick();
		assertTrue(AppHost.next() instanceof UserLogin);

		// the server registered this user longer ago than the free-game trial that its agent info gives
		String phone = "13912000002";
		AppHost.register(phone);
		// Moving the registration time back puts the user past the trial period when they log in,
		// so the next tap shows the trial dialog.
		AppHost.server().setRegTime(phone, "2020-01-01 00:00:00");
		home = AppHost.logIn(home, phone);
		home.findViewById(R.id.freeModules).performClick();
		Dialog trial = AppHost.dialog();
		assertTrue(trial instanceof GameTrialDialog);
		// Declining only closes the dialog; the second tap shows it again, and accepting opens the
		// payment page.
		trial.findViewById(R.id.btn_no).performClick();
		assertFalse(trial.isShowing());
		home.findViewById(R.id.freeModules).performClick();
		AppHost.dialog().findViewById(R.id.btn_yes).performClick();
		assertTrue(AppHost.next() instanceof SystemPayWayWebview);
	}

	@Test
	public void practiceShowsLevelTimeAndCountAndShares() throws Exception {
		Activity home = AppHost.signIn(AppHost.home(), "13912000003");
		home.findViewById(R.id.freeModules).performClick();
		AppHost.next().findViewById(R.id.find_thief_practice).performClick();
		Activity practice = AppHost.next();
		practice.findViewById(R.id.chooseDiff).performClick();
		Activity chooser = AppHost.next();
		// Positions are zero based, so position 12 on the 困难 tab is level 13, as the label below
		// shows.
		chooseLevel(chooser, R.id.kunnan, 12);
		returnResult(practice, chooser);
		practice.findViewById(R.id.choose_time).performClick();
		// The 5-second option sets the shuffle length that tapThieves waits out below.
		AppHost.dialog().findViewById(R.id.tv_5s).performClick();
		assertEquals("困难-第13级-5秒", text(practice.getWindow().getDecorView(), R.id.tv_level));

		// the round goes on while another screen covers the game
		practice.findViewById(R.id.start).performClick();
		away(practice);
		// Type 2 marks a thief card; the 5 matches the 5-second time chosen above.
		tapThieves(practice, 5, card -> ((FindThiefPracticeActivity.Card) card).getType() == 2);
		Dialog pass = AppHost.dialog();
		assertTrue(pass instanceof PassPracticeDialog);
		assertEquals("困难13级", text(pass.getWindow().getDecorView(), R.id.tv_now_level));
		assertEquals("5秒", text(pass.getWindow().getDecorView(), R.id.tv_time));
		// The pass count reads 1次 because this is the first pass at this level and time.
		assertEquals("1次", text(pass.getWindow().getDecorView(), R.id.tv_pass_num));

		// sharing draws the dialog into a picture for the share panel (WeChat and QQ installed)
		for (String app : new String[]{"com.tencent.mm", "com.tencent.mobileqq"}) {
			PackageInfo info = new PackageInfo();
			info.packageName = app;
			// Installing these packages lets the share panel find the apps it offers.
			shadowOf(practice.getPackageManager()).installPackage(info);
		}
		// The storage permissions let sharing write its picture into the image cache directory.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
		shadowOf(Looper.getMainLooper()).idle();
		pass.findViewById(R.id.share).performClick();
		assertFalse(pass.isShowing());
		// Exactly one picture ends up in the share cache, and practice leaves no result record in
		// the files directory.
		assertEquals(1, new File(UMengShareUtil.getInstance(practice).getImageCacheDir()).list().length);
		assertFalse(new File(practice.getFilesDir(), "record").exists() && new File(practice.getFilesDir(), "record").list().length > 0);
	}

	@Test
	public void newFindThiefSavesTheNextLevelAndShowsTheRanking() throws Exception {
		String phone = "13912000004";
		Activity home = AppHost.signIn(AppHost.home(), phone);
		DataSaver ds = dataSaver(home);
		String base = "http://" + ds.getStr_url_att100() + "/3qoqRZ-UcS3-zWVjwHWQGA/";
		// the server holds level 1 of 简单 for this user
		ds.setFindThiefLevel(base + "Userlevel.php", phone, 1, 1, ds.getNickName());
		home.findViewById(R.id.freeModules).performClick();
		AppHost.next().findViewById(R.id.find_thief).performClick();
		NewFindThief game = (NewFindThief) AppHost.next();
		// The loading view hides once the server replies; idleUntil both runs the looper and
		// sleeps, giving the network thread time to answer.
		AppHost.idleUntil(() -> game.findViewById(R.id.loading).getVisibility() != View.VISIBLE);
		assertEquals("简单-第1级", text(game.getWindow().getDecorView(), R.id.tv_level));

		// Three rounds are played at the same level, and the pass dialog is expected after they
		// finish.
		for (int round = 0; round < 3; round++) {
			if (round > 0) game.findViewById(R.id.again).performClick();
			if (round == 1) {   // a shuffle stopped by another screen can be started again
				game.findViewById(R.id.start).performClick();
				away(game);
				// After the screen comes back, the start button is visible again; findThieves then
				// taps it to restart the stopped shuffle.
				assertEquals(View.VISIBLE, game.findViewById(R.id.start).getVisibility());
			}
			// Waits 16 seconds of looper time before tapping the thieves.
			findThieves(game, 15, card -> ((NewFindThief.Card) card).getType() == 2);
		}
		AppHost.idleUntil(() -> !game.getSupportFragmentManager().getFragments().isEmpty());
		// The pass dialog is a fragment, found as the first one in the game's fragment manager
		// once it appears.
		PassDialog pass = (PassDialog) game.getSupportFragmentManager().getFragments().get(0);
		AppHost.idleUntil(() -> pass.viewPager.getAdapter() != null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("简单1级", pass.tvNowLevel.getText().toString());
		// One ranking page per difficulty, five in all, matching the five tab titles.
		assertEquals(5, pass.viewPager.getAdapter().getCount());
		assertTrue(AppHost.screen(pass.magicIndicator).contains("简单\n中等\n困难\n挑战\n王者"));
		RecyclerView ranks = pass.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
		// Position 0 of the first ranking page holds the signed-in user's own entry; position 1
		// must also exist.
		View mine = ranks.findViewHolderForAdapterPosition(0).itemView;
		assertEquals(ds.getNickName(), text(mine, R.id.name));
		assertEquals("简单1级", text(mine, R.id.level));
		assertNotNull(ranks.findViewHolderForAdapterPosition(1));
		// the screen rebuilt from its saved state (rotation, process restore) shows the ranking again
		Bundle state = new Bundle();
		InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(game, state);
		// A new activity built from the same intent with the saved bundle restores PassDialog
		// through its fragment manager, without replaying any rounds.
		NewFindThief rebuilt = Robolectric.buildActivity(NewFindThief.class, game.getIntent()).setup(state).get();
		PassDialog restored = (PassDialog) rebuilt.getSupportFragmentManager().getFragments().get(0);
		AppHost.idleUntil(() -> restored.viewPager.getAdapter() != null);
		assertEquals("简单1级", restored.tvNowLevel.getText().toString());
		// The original game is resumed before its own dialog is closed.
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(game);
		pass.close.performClick();

		game.findViewById(R.id.next_level).performClick();
		AppHost.idleUntil(() -> game.findViewById(R.id.loading).getVisibility() != View.VISIBLE);
		assertEquals("简单-第2级", text(game.getWindow().getDecorView(), R.id.tv_level));
		// Going to the next level also saves it on the server, whose query now reports level 2
		// under the first difficulty.
		assertTrue(ds.getFindThiefLevel(base + "Userlevelquerys.php", phone).contains("\"one\":{\"level\":2}"));

		game.findViewById(R.id.chooseDiff).performClick();
		Activity chooser = AppHost.next();
		// The chooser receives the highest reached level of each difficulty as extras level1 to
		// level5; level1 is now 2.
		assertEquals(2, chooser.getIntent().getIntExtra("level1", 0));
		chooseLevel(chooser, R.id.jiandan, 0);
		returnResult(game, chooser);
		assertEquals("简单-第1级", text(game.getWindow().getDecorView(), R.id.tv_level));
	}

	@Test
	public void schulteGridsOpenTheirGameHighScoresAndIntroduction() throws Exception {
		Activity home = AppHost.signIn(AppHost.home(), "13912000005");
		DataSaver ds = dataSaver(home);
		ds.setModule(12);
		// The score "1234" is in hundredths of a second, so the high-score dialog below shows it
		// as 12.34秒.
		ds.recordUserModuleResult(home, "", "1234", "1");
		home.findViewById(R.id.freeModules).performClick();
		AppHost.next().findViewById(R.id.shuerte).performClick();
		Activity grids = AppHost.next();
		for (int i = 0; i < 6; i++) {
			// Views with IDs 12 to 17 sit in the six grid rows; a row's first child opens that
			// grid's game and its second child opens the high scores.
			ViewGroup row = (ViewGroup) grids.findViewById(12 + i).getParent();
			row.getChildAt(0).performClick();
			Intent game = shadowOf(grids).getNextStartedActivity();
			assertEquals(NumberFindOrder.class.getName(), game.getComponent().getClassName());
			// Row i opens numberFindOrder with grid size 4 + i, so the six rows cover sizes 4 to
			// 9.
			assertEquals("numberFindOrder" + (4 + i), ((DataSaver) game.getSerializableExtra("dataSaver")).getModuleName());
		}

		((ViewGroup) grids.findViewById(12).getParent()).getChildAt(1).performClick();
		String scores = AppHost.screen(AppHost.dialog().getWindow().getDecorView());
		assertTrue(scores, scores.contains("您的最好成绩\n12.34秒\n"));
		assertTrue(scores, scores.contains("统计次数\n1次\n"));
		// In the rank table, row 1 shows the packaged 4.00 high score with no name, and row 2 is
		// empty.
		assertTrue(scores, scores.contains("1\n---\n4.00\n2\n---\n---\n"));

		grids.findViewById(R.id.textViewIntroduction).performClick();
		Intent page = shadowOf(grids).getNextStartedActivity();
		assertEquals(SystemTrainingNewsWebview.class.getName(), page.getComponent().getClassName());
		// The introduction opens the news page with addid "8".
		assertEquals("8", page.getStringExtra("addid"));
	}

	@Test
	public void findThiefFromThePlanRecordsItsRounds() throws Exception {
		Activity home = AppHost.signIn(AppHost.home(), "13912000006");
		DataSaver ds = dataSaver(home);
		// Marks the DataSaver as entered from the plan, the path under which the game writes a
		// record of its rounds.
		ds.setcomeFromEntranceNinetyDays(true);
		// Module 38's class is started directly with the user's DataSaver, skipping the plan
		// screens.
		FindThief game = (FindThief) AppHost.start(new Intent(home, ds.getmoduleClass(home, 38)).putExtra("dataSaver", ds));
		game.findViewById(R.id.thiefNumber1).performClick();
		for (int round = 0; round < 2; round++) {
			if (round > 0) game.findViewById(R.id.bnNext).performClick();
			game.findViewById(R.id.changePlace).performClick();
			// Waits up to three times for the toast that asks for a tap, each wait lasting at most
			// ten seconds.
			for (int wait = 0; wait < 3 && !"请点击 \"小偷\"".equals(ShadowToast.getTextOfLatestToast()); wait++) {
				AppHost.idleUntil(() -> "请点击 \"小偷\"".equals(ShadowToast.getTextOfLatestToast()));
			}
			// faces up, to tap a civilian
			game.findViewById(R.id.showOrHide).performClick();
			int civilian = 0;
			while (shadowOf(game.imageViewsForUse[civilian].getDrawable()).getCreatedFromResId() != R.drawable.civilian) civilian++;
			game.imageViewsForUse[civilian].performClick();
			// The first wrong pick leaves one chance, and the second ends the game, which shows
			// the next-module button.
			if (round == 0) assertEquals("很抱歉，选错了，还有1次机会，您选择的是\"平民\"", ShadowToast.getTextOfLatestToast());
		}
		assertEquals(View.VISIBLE, game.findViewById(R.id.bnNextModule).getVisibility());
		String record = ds.readFile(game.getFilesDir() + "/record", "record_" + ds.getuserID() + "_findThief", null);
		// One record entry is written for the two rounds; the pattern fixes the fields that follow
		// its timestamp.
		assertTrue(record, record.matches("[-0-9 :]+__\\d+_0_1_0_1_1_'@1"));
	}

	@Test
	public void rankingPlacesATimeAndSendsTheSignedOutToLogin() throws Exception {
		// A bare activity is enough here, because the ranking reads only the rank file installed
		// below.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		DataSaver ds = new DataSaver();
		ds.instalRankAtStart(activity);
		RankingManager ranking = new RankingManager(activity, ds, new TouchEffect(activity, ds, null));
		// numberFindOrder4: high scores 4.00 s; samples 10 people up to 8 s, 50 more to 16 s, 40 more to 32 s
		int[][] timeAndRank = {{300, 1}, {500, 2}, {1200, 35}, {5000, 101}};
		for (int[] c : timeAndRank) {
			assertTrue(ranking.inquiryData(activity, ds, "numberFindOrder4", ds.getkeyOfRankFile(), "999999999", "", "7", c[0]));
			assertEquals(c[1], ranking.yourRank);
		}
		// After the slowest time the place percentage is 0.
		assertEquals(0, ranking.placePercentage);
		// a signed-in user's best time enters the high-score list, and the file keeps it
		ranking.inquiryData(activity, ds, "numberFindOrder4", ds.getkeyOfRankFile(), "7", "小明", "7", 350);
		assertEquals("小明", ranking.highScore[0][1]);
		assertEquals("3.50", ranking.highScore[0][2]);
		RankingManager again = new RankingManager(activity, ds, null);
		again.inquiryData(activity, ds, "numberFindOrder4", ds.getkeyOfRankFile(), "999999999", "", "7", 380);
		// A new manager reads the saved 3.50 from the file, so 380 now ranks 2 rather than 1.
		assertEquals(2, again.yourRank);

		// 1234 hundredths are shown as 12.34 seconds in the signed-out dialog.
		ranking.showHighScoreDialogForUserNotLogin(1234);
		assertTrue(AppHost.screen(AppHost.dialog().getWindow().getDecorView()).contains("您的单次成绩为12.34秒"));
		AppHost.dialog().findViewById(R.id.bnLogin).performClick();
		assertEquals(UserLogin.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void chooserOpensTheLevelsUpToTheOneReached() throws Exception {
		Intent levels = new Intent(RuntimeEnvironment.getApplication(), ChooseDifficultyActivity.class);
		// Difficulty 1 has reached level 3; every other difficulty has reached level 1.
		for (int d = 1; d <= 5; d++) levels.putExtra("level" + d, d == 1 ? 3 : 1);
		Activity chooser = AppHost.start(levels);
		// Position 1 on 中等 is level 2, past the reached level 1, so the tap does not close the
		// chooser.
		chooseLevel(chooser, R.id.zhongdeng, 1);
		assertFalse(chooser.isFinishing());
		// Position 3 is level 4, past the reached level 3, so the chooser again stays open.
		chooseLevel(chooser, R.id.jiandan, 3);
		assertFalse(chooser.isFinishing());
		RecyclerView grid = chooser.findViewById(R.id.recyclerView);
		// A level beyond the reached one uses the bg_choose_level2 background, and an open level
		// uses bg_choose_level1.
		assertEquals(R.drawable.bg_choose_level2, shadowOf(grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item_level).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.bg_choose_level1, shadowOf(grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_level).getBackground()).getCreatedFromResId());
		// Position 2 is level 3, the highest open one, so the tap finishes the chooser with
		// difficulty 1 and level 3.
		chooseLevel(chooser, R.id.jiandan, 2);
		assertTrue(chooser.isFinishing());
		assertEquals(1, shadowOf(chooser).getResultIntent().getIntExtra("difficulty", 0));
		assertEquals(3, shadowOf(chooser).getResultIntent().getIntExtra("level", 0));
	}
}
