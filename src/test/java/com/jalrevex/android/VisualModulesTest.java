/*
 * Robolectric tests that play the visual training modules screen by screen. Each flow signs in
 * with a fresh phone number and reaches a module either through the daily plan or through the test
 * menu. It confirms the intro dialog, then gives wrong and right answers, working out the right
 * answer from the cells the screen shows. It checks prompts, toasts and the tail of the module's
 * record file, and in daily mode the button to the next module. The last two tests call the
 * generators directly over many random rounds. They check that each generator's answer really lies
 * on its grid.
 */
package com.jalrevex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class VisualModulesTest {
	/**
	 * Counter bumped before every sign-in, so each sign-in in this test class uses its own phone
	 * number; for example, the first call formats 1 into "13910870001".
	 */
	private static int phones;

	/**
	 * Signs in and sets the age range, as a new user's first 开始训练 does; returns the screen that
	 * leads into the day's first visual module.
	 */
	private static Activity dailyStart() throws Exception {
		Activity home = AppHost.signIn(AppHost.home(), String.format("1391087%04d", ++phones));
		home.findViewById(R.id.startTraining).performClick();
		Activity age = AppHost.next();
		age.findViewById(R.id.editTextAgeRangeID).performClick();
		// Picks the first entry of the list dialog that the age field opens.
		shadowOf((AlertDialog) AppHost.dialog()).clickOnItem(0);
		age.findViewById(R.id.buttonSubmit1).performClick();
		return AppHost.next();
	}

	/**
	 * Opens module id of the daily training with the Intent that turnToNewClass builds for it
	 * (getmoduleClass in daily mode, the plan's count as target); checks that the intro dialog
	 * names the module and confirms it, which gives the screen's window the focus.
	 */
	private static Activity open(int id) throws Exception {
		Activity vision = dailyStart();
		DataSaver dataSaver = (DataSaver) vision.getIntent().getSerializableExtra("dataSaver");
		// Builds the Intent by hand from the class that getmoduleClass gives for id, so the test
		// skips the vision screen's button. It passes on the DataSaver read from that screen's
		// Intent.
		return confirmIntro(AppHost.start(new Intent(vision, dataSaver.getmoduleClass(vision, id)).putExtra("dataSaver", dataSaver)));
	}

	/**
	 * Needs the intro dialog still open, because its text is checked against the name at the
	 * current module index before it is confirmed.
	 */
	private static Activity confirmIntro(Activity game) throws Exception {
		DataSaver dataSaver = (DataSaver) game.getIntent().getSerializableExtra("dataSaver");
		Dialog intro = AppHost.dialog();
		assertTrue(AppHost.screen(intro.getWindow().getDecorView()).contains(dataSaver.moduleNamesCH[dataSaver.getnowmoduleIndex()]));
		intro.findViewById(R.id.bnConfirm).performClick();
		// Window focus is delivered by hand after the confirm click.
		game.onWindowFocusChanged(true);
		AppHost.idleUntil(() -> true);
		return game;
	}

	/** The module's result log, record/record_<userID>_<moduleName>. */
	private static String record(Activity game) throws Exception {
		DataSaver dataSaver = (DataSaver) game.getIntent().getSerializableExtra("dataSaver");
		File file = new File(game.getFilesDir(), "record/record_" + dataSaver.getuserID() + "_" + dataSaver.getModuleName());
		// A missing file gives "", which lets tests assert that a wrong answer has not written a
		// record yet.
		return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
	}

	/** Once the module is passed in daily mode, its next-module button leads on in the plan. */
	private static void nextModule(Activity game) throws Exception {
		View next = game.findViewById(R.id.bnNextModule);
		// The button only shows after a pass in daily mode; the menu test checks that it is GONE
		// there.
		assertEquals(View.VISIBLE, next.getVisibility());
		next.performClick();
		// Every module flow here expects the plan to continue with a NumberFindMissingWord screen.
		assertTrue(AppHost.next() instanceof NumberFindMissingWord);
	}

	/** The cells of a game's table that show, in order (rows of earlier rounds are hidden). */
	private static List<TextView> cells(Activity game, int table) {
		List<TextView> out = new ArrayList<>();
		collect(game.findViewById(table), out);
		return out;
	}

	private static void collect(View view, List<TextView> out) {
		// A hidden view ends the walk for its whole subtree, whether it is GONE or INVISIBLE, so
		// the cells of hidden rows are left out as well.
		if (view.getVisibility() != View.VISIBLE) return;
		// Any TextView subclass, Button and EditText among them, counts as a cell; only ViewGroups
		// are searched further.
		if (view instanceof TextView) out.add((TextView) view);
		else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
		}
	}

	private static String text(Activity game, int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	/**
	 * The intro dialog also has a bnConfirm, but this lookup goes through the activity's own
	 * views, so it finds the screen's button.
	 */
	private static void answer(Activity game, String input) {
		((TextView) game.findViewById(R.id.editText)).setText(input);
		game.findViewById(R.id.bnConfirm).performClick();
	}

	/** Taps the cells that hold the characters of text, one after another. */
	private static void tapInOrder(List<TextView> cells, String[] text) {
		// Marks used cells so that a character that repeats is tapped on a different cell each
		// time. For example, cells ["1","2","1"] and text {"1","1"} tap cell 0 and then cell 2.
		boolean[] tapped = new boolean[cells.size()];
		for (String c : text) {
			int i = 0;
			while (tapped[i] || !cells.get(i).getText().toString().equals(c)) i++;
			tapped[i] = true;
			cells.get(i).performClick();
		}
	}

	private static String[] numbers(int n) {
		String[] out = new String[n];
		// For example, numbers(3) gives {"1","2","3"}.
		for (int i = 0; i < n; i++) out[i] = String.valueOf(i + 1);
		return out;
	}

	/** The number of 1..n that no cell shows. */
	private static String missing(List<TextView> cells, int n) {
		// Gives the smallest unshown number, or null when every number from 1 to n has a cell.
		for (String k : numbers(n)) if (count(cells, k) == 0) return k;
		return null;
	}

	private static TextView first(List<TextView> cells, Predicate<String> text) {
		for (TextView cell : cells) if (text.test(cell.getText().toString())) return cell;
		return null;
	}

	private static String quoted(String prompt) {
		// Takes the text between the first and the last double quote; for example, 找 "ab" 的个数
		// gives ab. A prompt with no quote makes substring throw.
		return prompt.substring(prompt.indexOf('"') + 1, prompt.lastIndexOf('"'));
	}

	private static int count(List<TextView> cells, String text) {
		int n = 0;
		for (TextView cell : cells) if (cell.getText().toString().equals(text)) n++;
		return n;
	}

	@Test
	public void findCharFromTheDailyPlan() throws Exception {
		Activity vision = dailyStart();
		// The vision screen's button appears only later, so the test waits for it before clicking.
		AppHost.idleUntil(() -> vision.findViewById(R.id.button).getVisibility() == View.VISIBLE);
		vision.findViewById(R.id.button).performClick();
		Activity game = confirmIntro(AppHost.next());
		assertTrue(game instanceof FindChar);
		assertEquals("视觉1/3", text(game, R.id.linearLayoutHeaderMiddleText));
		String ch2 = quoted(text(game, R.id.textView3));
		List<TextView> cells = cells(game, R.id.tableLayout1);
		// 49 is also the length that the CharPair settings in generatorsPutTheAnswerOnTheGrid give
		// to FindChar's grid.
		assertEquals(49, cells.size());
		answer(game, "0");
		// A first wrong answer only asks for a new count and writes nothing. The second one
		// reveals the count and writes the record.
		assertEquals("答案错误,请重新输入个数", text(game, R.id.textView3));
		assertEquals("", record(game));
		answer(game, "0");
		assertEquals("答案错误,正确答案为：" + count(cells, ch2), text(game, R.id.textView3));
		assertTrue(record(game).endsWith("_0_2_0_'@1"));
		game.findViewById(R.id.bnReTry).performClick();
		// The leading zero is still accepted here, so FindChar compares counts as numbers. The
		// cells are read again after the retry, but the target character taken from the first
		// prompt is reused.
		answer(game, "0" + count(cells(game, R.id.tableLayout1), ch2));
		assertEquals("答案正确", text(game, R.id.textView3));
		assertEquals("答案正确，再做对1次就过关啦", ShadowToast.getTextOfLatestToast());
		game.findViewById(R.id.bnNext).performClick();
		answer(game, "" + count(cells(game, R.id.tableLayout1), quoted(text(game, R.id.textView3))));
		assertEquals("答案正确，模块已完成", text(game, R.id.textView3));
		// Round 3 is counted as the wrong round, then the retried round, then this one.
		assertTrue(record(game).endsWith("_1_1_0_'@3"));
		nextModule(game);
	}

	@Test
	public void findOrderTapsThePoemInOrder() throws Exception {
		Activity game = open(4);
		for (int round = 1; round <= 2; round++) {
			// Removes ASCII commas and full stops, and split("") then gives one string per
			// character; for example, "春眠,不觉" becomes [春, 眠, 不, 觉].
			String[] poem = text(game, R.id.originalPoetry1).replaceAll("[,.]", "").split("");
			List<TextView> cells = cells(game, R.id.tableLayout1);
			// A wrong first tap only brings a hint naming poem[0]. tapInOrder still starts from
			// poem[0], so the wrong tap does not use up any progress.
			first(cells, t -> !t.equals(poem[0])).performClick();
			assertEquals("提示：下一个字是\"" + poem[0] + "\"", ShadowToast.getTextOfLatestToast());
			tapInOrder(cells, poem);
			assertTrue(record(game).endsWith("_1_1_1_'@" + round));
			if (round == 1) {
				assertEquals(View.VISIBLE, game.findViewById(R.id.bnNext).getVisibility());
				game.findViewById(R.id.bnNext).performClick();
			}
		}
		assertEquals("过关咯，模块已完成", text(game, R.id.questionText));
		nextModule(game);
	}

	@Test
	public void poetryFindMissingWordTakesTheMissingCharacter() throws Exception {
		Activity game = open(8);
		TextView read = game.findViewById(R.id.bnBaiduTtsStartEnd);
		read.performClick();
		assertEquals("终止播放", read.getText().toString());
		// idleUntil's result is asserted, so the label must go back to 从头开始 once reading ends. It
		// shows 终止播放 while reading is under way.
		assertTrue(AppHost.idleUntil(() -> read.getText().toString().equals("从头开始")));
		answer(game, "X");
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("答案错误,正确答案为："));
		assertTrue(record(game).endsWith("_0_1_'@1"));
		game.findViewById(R.id.bnReTry).performClick();
		for (int round = 2; round <= 3; round++) {
			List<TextView> poem = cells(game, R.id.tableLayout0);
			List<TextView> shuffled = cells(game, R.id.tableLayout1);
			// The missing character is the one shown more often in the poem table than in the
			// shuffled one. The regex skips commas, full stops and blank cells. For example, 山
			// twice in the poem and once in the shuffled table picks 山.
			first(poem, c -> !c.matches("[,.]?") && count(poem, c) > count(shuffled, c)).performClick();
			game.findViewById(R.id.bnConfirm).performClick();
			assertTrue(record(game).endsWith("_1_1_'@" + round));
			if (round == 2) game.findViewById(R.id.bnNext).performClick();
		}
		assertEquals("过关啦~", ShadowToast.getTextOfLatestToast());
		nextModule(game);
	}

	@Test
	public void numberFindOrderIsTappedFromOne() throws Exception {
		Activity game = open(12);
		for (int round = 1; round <= 2; round++) {
			List<TextView> cells = cells(game, R.id.tableLayout1);
			assertEquals(16, cells.size());
			// Tapping 2 first is wrong, and the hint names 1.
			first(cells, "2"::equals).performClick();
			assertEquals("提示：下一个字是\"1\"", ShadowToast.getTextOfLatestToast());
			tapInOrder(cells, numbers(16));
			assertTrue(record(game).endsWith("_1_1_1_'@" + round));
			if (round == 1) game.findViewById(R.id.bnNext).performClick();
		}
		nextModule(game);
	}

	@Test
	public void numberFindMissingWordTakesTheMissingNumberExactly() throws Exception {
		Activity game = open(18);
		String missing = missing(cells(game, R.id.tableLayout1), 16);
		// Unlike FindChar, "0" plus the number is judged wrong here, so this module compares the
		// text exactly.
		answer(game, "0" + missing);
		assertEquals("答案错误,正确答案为：" + missing, text(game, R.id.textView3));
		assertTrue(record(game).endsWith("_0_1_'@1"));
		game.findViewById(R.id.bnReTry).performClick();
		for (int round = 2; round <= 3; round++) {
			answer(game, missing(cells(game, R.id.tableLayout1), 16));
			assertTrue(record(game).endsWith("_1_1_'@" + round));
			if (round == 2) game.findViewById(R.id.bnNext).performClick();
		}
		assertEquals("答案正确，模块已完成", text(game, R.id.textView3));
		nextModule(game);
	}

	@Test
	public void numberFindMaxOrMinTakesTheLargestOrSmallest() throws Exception {
		Activity game = open(24);
		for (int round = 1; round <= 3; round++) {
			List<TextView> cells = cells(game, R.id.tableLayout1);
			assertEquals(25, cells.size());
			// The prompt decides the direction: 最大 asks for the largest value, anything else for
			// the smallest.
			boolean max = text(game, R.id.textView3).contains("最大");
			// These seeds give the right extreme only when every cell value lies between 0 and
			// 100.
			int answer = max ? 0 : 100;
			for (TextView cell : cells) {
				int n = Integer.parseInt(cell.getText().toString());
				answer = max ? Math.max(answer, n) : Math.min(answer, n);
			}
			String wanted = String.valueOf(answer);
			// Round 1 taps any other cell to force a wrong answer; later rounds tap the wanted
			// value.
			first(cells, round == 1 ? t -> !t.equals(wanted) : wanted::equals).performClick();
			game.findViewById(R.id.bnConfirm).performClick();
			if (round == 1) {
				assertEquals("答案错误,正确答案为：" + answer, text(game, R.id.textView3));
				assertTrue(record(game).endsWith("_0_1_'@1"));
				game.findViewById(R.id.bnReTry).performClick();
			} else {
				assertTrue(record(game).endsWith("_1_1_'@" + round));
				if (round == 2) game.findViewById(R.id.bnNext).performClick();
			}
		}
		assertEquals("答案正确，模块已完成", text(game, R.id.textView3));
		nextModule(game);
	}

	@Test
	public void circleCharCountsThePattern() throws Exception {
		Activity game = open(32);
		assertEquals("圈数字", text(game, R.id.textViewTitle));
		answer(game, "0");
		assertEquals("答案错误,请重新输入个数", text(game, R.id.textView3));
		answer(game, "0");
		assertTrue(text(game, R.id.textView3).startsWith("答案错误,正确答案为："));
		assertTrue(record(game).endsWith("_0_2_0_'@1"));
		game.findViewById(R.id.bnReTry).performClick();
		for (int round = 2; round <= 3; round++) {
			String pattern = quoted(text(game, R.id.textView3));
			List<TextView> cells = cells(game, R.id.tableLayout1);
			// 50 cells, the same as the QuanShuZiGenerator(10, 5) grid checked in
			// generatorsPutTheAnswerOnTheGrid.
			assertEquals(50, cells.size());
			// A tap on a non-pattern cell before answering does not stop the counted answer from
			// passing.
			first(cells, t -> !t.equals(pattern)).performClick();
			answer(game, "" + count(cells, pattern));
			assertTrue(record(game).endsWith("_1_1_1_'@" + round));
			if (round == 2) game.findViewById(R.id.bnNext).performClick();
		}
		assertEquals("答案正确，模块已完成", text(game, R.id.textView3));
		nextModule(game);
	}

	/**
	 * One FindPicture round: the cards swap until the round's time is up, then the faces are shown
	 * (显示/隐藏) and the card of the target, or another one, is tapped.
	 */
	private static void round(Activity game, int target, boolean right) throws Exception {
		game.findViewById(R.id.changePlace).performClick();
		// a round lasts 15 s (wall clock), longer than one idleUntil
		for (int i = 0; i < 3; i++) if (AppHost.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("请点击"))) break;
		game.findViewById(R.id.showOrHide).performClick();
		ViewGroup frame = game.findViewById(R.id.outFrameLayout);
		for (int i = 0; i < frame.getChildCount(); i++) {
			ImageView card = (ImageView) ((ViewGroup) frame.getChildAt(i)).getChildAt(0);
			assertEquals(View.VISIBLE, card.getVisibility());
			// Cards are told apart by the drawable resource they were made from. With right set,
			// the target card is tapped; otherwise the first other card is tapped. If no card
			// matches, nothing is tapped.
			if ((shadowOf(card.getDrawable()).getCreatedFromResId() == target) == right) {
				card.performClick();
				return;
			}
		}
	}

	@Test
	public void findPictureCountsTheChancesLeftFromTheWrongAnswers() throws Exception {
		Activity game = open(28);
		assertEquals("找扑克", text(game, R.id.textTitle));
		game.findViewById(R.id.bnFromBegin).performClick();
		String name = quoted(text(game, R.id.questionText));
		// Two parallel arrays map the quoted name to its drawable; for example, 红心A is at index 2
		// and gives heart1. A name outside the list gives index -1, and the lookup throws.
		int target = new int[] {R.drawable.club5, R.drawable.diamond12, R.drawable.heart1, R.drawable.heart6, R.drawable.spade9,
				R.drawable.king}[Arrays.asList("梅花5", "方块Q", "红心A", "红心6", "黑桃9", "大王").indexOf(name)];
		round(game, target, true);
		assertEquals("全部正确！进入第2关", ShadowToast.getTextOfLatestToast());
		game.findViewById(R.id.bnNext).performClick();
		round(game, target, false);
		// Only the first 14 characters are compared, which is exactly 很可惜,选错了,还有1次机会; the rest of
		// the toast is ignored.
		assertEquals("很可惜,选错了,还有1次机会", ShadowToast.getTextOfLatestToast().substring(0, 14));
		// The first wrong round writes no record; the second wrong round writes the record for
		// round 1.
		assertEquals("", record(game));
		game.findViewById(R.id.bnNext).performClick();
		round(game, target, false);
		assertTrue(record(game).endsWith("_0_1_0_1_2_'@1"));
		nextModule(game);
	}

	@Test
	public void testMenuOpensEachModuleWithoutAPassTarget() throws Exception {
		Activity home = AppHost.signIn(AppHost.home(), String.format("1391087%04d", ++phones));
		DataSaver dataSaver = (DataSaver) home.getIntent().getSerializableExtra("dataSaver");
		// Turns off daily mode so the modules open from the menu, with no pass target.
		dataSaver.setcomeFromEntranceNinetyDays(false);
		// ids and classes are parallel arrays. 39 opens a second FindPicture variant and 33 a
		// second CircleChar variant; their titles are checked in the loop and after it.
		int[] ids = {0, 4, 8, 12, 18, 24, 28, 32, 39, 33};
		Class<?>[] classes = {FindChar.class, FindOrder.class, PoetryFindMissingWord.class, NumberFindOrder.class, NumberFindMissingWord.class,
				NumberFindMaxOrMin.class, FindPicture.class, CircleChar.class, FindPicture.class, CircleChar.class};
		Activity game = null;
		for (int i = 0; i < ids.length; i++) {
			// The menu is started again for each entry with the same DataSaver.
			Activity menu = AppHost.start(new Intent(home, MyActivity.class).putExtra("dataSaver", dataSaver));
			menu.findViewById(ids[i]).performClick();
			game = confirmIntro(AppHost.next());
			assertEquals(classes[i], game.getClass());
			TextView header = game.findViewById(R.id.linearLayoutHeaderMiddleText);
			assertTrue(header == null || header.getText().length() == 0);
			if (ids[i] == 39) {
				assertEquals("找12生肖", text(game, R.id.textTitle));
				// Choosing two pictures makes the prompt name two targets separated by a comma.
				game.findViewById(R.id.pictureNumber2).performClick();
				assertTrue(text(game, R.id.questionText).matches("请按先后顺序找出 \"[^\"]+,[^\"]+\" 的位置"));
			}
		}
		// game is the screen of the last entry, 33.
		assertEquals("圈字母", text(game, R.id.textViewTitle));
		String pattern = quoted(text(game, R.id.textView3));
		assertTrue(pattern.matches("[a-z]{4}"));
		answer(game, "" + count(cells(game, R.id.tableLayout1), pattern));
		assertEquals("答案正确", text(game, R.id.textView3));
		// Outside daily mode the next-module button stays GONE even after a right answer.
		assertEquals(View.GONE, game.findViewById(R.id.bnNextModule).getVisibility());
	}

	@Test
	public void numberFindMaxMinAnswerLiesOnItsGrid() {
		// Each pair gives the two constructor arguments; their product is the number of places
		// checked below.
		for (int[] size : new int[][] {{5, 5}, {6, 6}, {7, 6}, {8, 6}}) {
			NumberFindMaxMinGenerator grid = new NumberFindMaxMinGenerator(size[0], size[1]);
			for (int round = 0; round < 2000; round++) {
				grid.newgame();
				int answer = grid.getrightnumber();
				assertEquals(answer, grid.getnumberofplace(grid.getplaceofrightnumber()));
				for (int i = 0; i < size[0] * size[1]; i++) {
					int n = grid.getnumberofplace(i);
					// Ties with the answer are allowed; no place may be larger for 最大 or smaller
					// otherwise.
					assertTrue(grid.direction.equals("最大") ? n <= answer : n >= answer);
				}
			}
		}
	}

	@Test
	public void generatorsPutTheAnswerOnTheGrid() {
		for (int round = 0; round < 200; round++) {
			CharDisOrdererAndMissWord numbers = new CharDisOrdererAndMissWord(true, true, 6, 6);
			numbers.LoadContext();
			List<String> shown = new ArrayList<>();
			for (int i = 0; i < 36; i++) shown.add(numbers.getdisorderchar(i));
			// The blank place shows a single space. Each of the numbers 1 to 36 is shown once,
			// except the missing one, which is not shown at all.
			assertEquals(" ", shown.get(numbers.getmissworddisorderplace()));
			for (String n : numbers(36)) assertEquals(n.equals(numbers.getmissword()) ? 0 : 1, Collections.frequency(shown, n));

			CharDisOrdererAndMissWord poem = new CharDisOrdererAndMissWord(true);
			poem.LoadContext();
			List<String> shuffled = new ArrayList<>(), original = new ArrayList<>();
			for (int i = 0; i < poem.totalInerPlace; i++) {
				shuffled.add(i == poem.getmissworddisorderplace() ? poem.getmissword() : poem.getdisorderchar(i));
				original.add(poem.getoriginalchar(i));
			}
			Collections.sort(shuffled);
			Collections.sort(original);
			// Putting the missing word back into its blank makes the shuffled characters equal the
			// original ones once both lists are sorted.
			assertEquals(original, shuffled);

			QuanShuZiGenerator circles = new QuanShuZiGenerator(10, 5);
			circles.generateNewSerial(true, false);
			int n = 0;
			for (int i = 0; i < 50; i++) if (circles.getNumberLineInPlace(i).equals(circles.getstringTargetNumberLine())) n++;
			assertTrue(n >= 1);
			assertEquals(n, circles.getnumberOftargetNumberLine());

			CharPair pair = new CharPair();
			pair.setnum(49);
			pair.setmax(18);
			pair.setmin(3);
			pair.LoadContext();
			String grid = FindChar.CreatRandomString(pair.ch1, pair.ch2, pair.num1, pair.num2);
			assertEquals(49, grid.length());
			// Counts ch2 by the length lost when it is removed; for example, removing "b" from
			// "abab" leaves 2 of 4 characters, a count of 2.
			assertEquals(pair.num2, grid.length() - grid.replace(String.valueOf(pair.ch2), "").length());
		}
		FindPictureGenerater inOrder = new FindPictureGenerater(6, 3, true);
		// In in-order mode, the target at index 1 is refused while index 0 is still due. Index 0,
		// 1 and 2 asked in turn are accepted, and then all targets count as input.
		assertTrue(!inOrder.ifItsNowTargetNumber(inOrder.getnowTargetNumber(1)));
		for (int k = 0; k < 3; k++) assertTrue(inOrder.ifItsNowTargetNumber(inOrder.getnowTargetNumber(k)));
		assertTrue(inOrder.ifInputAllTargetNumber());
	}
}
