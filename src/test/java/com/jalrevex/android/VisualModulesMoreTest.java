/*
 * Each game test follows the same order. open() signs a new user in and starts the module; the
 * test reads the cells, prompt or pictures back through AppHost.screen or Robolectric shadows and
 * answers. assertRecords then reads that user's record file, and nextModule taps onward. Grid
 * cells are found by a view id equal to their index in the screen's text order, which every click
 * helper relies on. The dataSaver field set by open() tells assertRecords which file to read, so
 * open() must run first in every game test.
 */
package com.jalrevex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The visual modules AlphabetFindOrder .. PictureFindDifference, each played on its own screen as the
 * daily plan opens it (two right answers pass; the plan's next module follows), and their generators' rules.
 */
@RunWith(RobolectricTestRunner.class)
public class VisualModulesMoreTest {
	/**
	 * Set by open() for the running test; it supplies the user id and module name that make up the
	 * record file's name.
	 */
	private DataSaver dataSaver;

	@Test
	public void alphabetFindOrder() throws Exception {
		Activity game = open(34);
		// Tapping b first is out of order, so the toast names the letter expected next.
		click(game, "b");
		assertEquals("提示：下一个字是\"a\"", ShadowToast.getTextOfLatestToast());
		click(game, "abcdefghijklmnopqrstuvwxyz");
		game.findViewById(R.id.bnNext).performClick();
		click(game, "abcdefghijklmnopqrstuvwxyz");
		assertRecords(game, "_1_1_1_", "_1_1_0_");
		nextModule(game);
	}

	@Test
	public void alphabetFindMissingWord() throws Exception {
		Activity game = open(36);
		// One wrong answer "0" and then a retry. After that, the answer is the first letter from a
		// upward that no cell shows: if a and b appear but c does not, c is typed.
		type(game, R.id.editText, "0");
		game.findViewById(R.id.bnReTry).performClick();
		for (int round = 0; round < 2; round++) {
			String shown = texts(game, R.id.tableLayout1).toString();
			char missing = 'a';
			while (shown.contains(String.valueOf(missing))) missing++;
			type(game, R.id.editText, String.valueOf(missing));
			if (round == 0) game.findViewById(R.id.bnNext).performClick();
		}
		// Three entries: the failed first try, then the two passes.
		assertRecords(game, "_0_1_", "_1_1_", "_1_1_");
		nextModule(game);
	}

	@Test
	public void findOperation() throws Exception {
		Activity game = open(40);
		// Three confirms with nothing selected make the first try fail before the retry.
		for (int i = 0; i < 3; i++) game.findViewById(R.id.bnConfirm).performClick();
		game.findViewById(R.id.bnReTry).performClick();
		for (int round = 0; round < 2; round++) {
			List<String> digits = texts(game, R.id.tableLayout1);
			// The prompt puts the target number in double quotes, and group 1 takes its digits.
			Matcher target = Pattern.compile("\"(\\d+)\"").matcher(((TextView) game.findViewById(R.id.textView3)).getText());
			target.find();
			for (int i = 0; i + 1 < digits.size(); i++) {
				// Cells run 15 to a row and view ids equal cell indexes. When i % 15 is 14, i is a
				// row end and i+1 would wrap to the next row, so i = 14 is never paired with 15.
				if (i % 15 != 14 && Integer.parseInt(digits.get(i)) + Integer.parseInt(digits.get(i + 1)) == Integer.parseInt(target.group(1))) {
					game.findViewById(i).performClick();
					game.findViewById(i + 1).performClick();
				}
			}
			game.findViewById(R.id.bnConfirm).performClick();
			if (round == 0) game.findViewById(R.id.bnNext).performClick();
		}
		assertRecords(game, "_0_3_0_", "_1_1_0_", "_1_1_0_");
		nextModule(game);
	}

	@Test
	public void findConnection() throws Exception {
		Activity game = open(44);
		ViewGroup frame = game.findViewById(R.id.frameLayout1);
		// The line drawing is the frame's last child; getConnectedPlace(left) gives the right
		// point that a left point's line ends at.
		PathTest lines = (PathTest) frame.getChildAt(frame.getChildCount() - 1);
		game.findViewById(0).performClick();
		// Left points have even ids 2*k and right points odd ids 2*k+1. (place+1)%10 always picks
		// a different right point, e.g. place 9 gives 0, which draws the error toast.
		game.findViewById(2 * ((lines.getConnectedPlace(0) + 1) % 10) + 1).performClick();
		assertEquals("选择错误", ShadowToast.getTextOfLatestToast());
		for (int round = 0; round < 2; round++) {
			// All ten left points are joined to their ends in each of the two rounds.
			for (int left = 0; left < 10; left++) {
				game.findViewById(2 * left).performClick();
				game.findViewById(2 * lines.getConnectedPlace(left) + 1).performClick();
			}
			if (round == 0) game.findViewById(R.id.bnNext).performClick();
		}
		assertRecords(game, "_1_1_1_", "_1_1_0_");
		nextModule(game);
	}

	@Test
	public void findNumberLeftRight() throws Exception {
		Activity game = open(49);
		for (int i = 0; i < 2; i++) game.findViewById(R.id.bnConfirm).performClick();
		game.findViewById(R.id.bnReTry).performClick();
		for (int round = 0; round < 2; round++) {
			// Removing every non-digit from the prompt leaves the number to look for.
			String x = ((TextView) game.findViewById(R.id.textView3)).getText().toString().replaceAll("\\D", "");
			List<String> digits = texts(game, R.id.tableLayout1);
			// Every cell whose text equals that number is tapped.
			for (int i = 0; i < digits.size(); i++) if (digits.get(i).equals(x)) game.findViewById(i).performClick();
			game.findViewById(R.id.bnConfirm).performClick();
			if (round == 0) game.findViewById(R.id.bnNext).performClick();
		}
		assertRecords(game, "_0_2_0_", "_1_1_0_", "_1_1_0_");
		nextModule(game);
	}

	@Test
	public void findStarOrCircle() throws Exception {
		Activity game = open(52);
		for (int round = 0; round < 3; round++) {
			// Stripping the prompt's fixed words leaves the symbol to count among the frame's
			// texts.
			String symbol = ((TextView) game.findViewById(R.id.textView3)).getText().toString().replaceAll("请找出|的个数", "");
			int count = Collections.frequency(texts(game, R.id.frameLayout1), symbol);
			// Round 0 types count+1 twice, two wrong tries, and then retries. Rounds 1 and 2 type
			// the right count once.
			for (int i = 0; i < (round == 0 ? 2 : 1); i++) type(game, R.id.editText, String.valueOf(round == 0 ? count + 1 : count));
			if (round < 2) game.findViewById(round == 0 ? R.id.bnReTry : R.id.bnNext).performClick();
		}
		assertRecords(game, "_0_2_0_", "_1_1_0_", "_1_1_0_");
		nextModule(game);
	}

	@Test
	public void findCodeNumber() throws Exception {
		Activity game = open(53);
		// The first row holds the coded question in child 0 and the answer field in child 1.
		ViewGroup row = (ViewGroup) ((ViewGroup) game.findViewById(R.id.linearLayout1)).getChildAt(0);
		for (int round = 0; round < 3; round++) {
			String code = ((TextView) game.findViewById(R.id.textView1)).getText().toString();
			StringBuilder answer = new StringBuilder();
			for (char symbol : ((TextView) row.getChildAt(0)).getText().toString().replace(" = ", "").toCharArray()) {
				// The code text pairs each symbol with a digit as symbol=digit, so the character
				// two past the symbol is its digit; for "k=4", the index of "k=" plus 2 points at
				// 4.
				answer.append(code.charAt(code.indexOf(symbol + "=") + 2));
			}
			for (int i = 0; i < (round == 0 ? 2 : 1); i++) {
				((TextView) row.getChildAt(1)).setText(round == 0 ? "1" : answer.toString());
				game.findViewById(R.id.bnConfirm).performClick();
			}
			if (round < 2) game.findViewById(round == 0 ? R.id.bnReTry : R.id.bnNext).performClick();
		}
		assertRecords(game, "_0_2_0_", "_1_1_0_", "_1_1_0_");
		nextModule(game);
	}

	@Test
	public void pictureFindDifference() throws Exception {
		Activity game = open(59);
		for (int round = 0; round < 4; round++) {
			game.findViewById(R.id.bnStart).performClick();
			List<Integer> before = new ArrayList<>();
			// The rounds show 4, 4, 5 and 6 pictures, that is 4 plus max(0, round−1).
			for (int i = 0; i < 4 + Math.max(0, round - 1); i++) before.add(picture(game, i));
			// Ten seconds of main-looper time pass. The first index whose resource id is not among
			// the earlier ones is taken as the picture that changed.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
			int changed = 0;
			while (before.contains(picture(game, changed))) changed++;
			// Round 0 taps the neighbour (changed+1)%size, a wrong pick that leaves one more
			// chance.
			game.findViewById(round == 0 ? (changed + 1) % before.size() : changed).performClick();
			game.findViewById(R.id.bnConfirm).performClick();
			if (round == 0) {
				assertEquals("很可惜,选错了,还有1次机会", ShadowToast.getTextOfLatestToast());
				game.findViewById(R.id.bnReTry).performClick();
			} else if (round < 3) {
				game.findViewById(R.id.bnNext).performClick();
			}
		}
		// A single record entry is expected even though four rounds are played.
		assertRecords(game, "_1_0_0_6_");
		nextModule(game);
	}

	@Test
	public void connectionLinesMoveAtMostTheDifficulty() {
		// For each difficulty from 1 to 5, 100 random paths are checked.
		PathTest lines = new PathTest(RuntimeEnvironment.getApplication());
		for (int difficulty = 1; difficulty <= 5; difficulty++) {
			for (int n = 0; n < 100; n++) {
				lines.newPath(10, 10, 35, 0, 500, 450, difficulty);
				boolean[] reached = new boolean[10];
				for (int line = 0; line < 10; line++) {
					for (int column = 0; column < 9; column++) {
						// Neighbouring columns of one line may differ by at most the difficulty.
						assertTrue(Math.abs(lines.pathSaved[line][column + 1] - lines.pathSaved[line][column]) <= difficulty);
					}
					reached[lines.getConnectedPlace(line)] = true;
				}
				// Reaching all ten ends means the lines map left points one-to-one onto right
				// points.
				assertFalse(Arrays.toString(reached).contains("false"));
			}
		}
	}

	@Test
	public void generatorsPutEachAnswerOnTheGrid() {
		for (int operator = 0; operator < 4; operator++) {
			FindOperationGenerator grid = new FindOperationGenerator(8, 15, operator);
			for (int n = 0; n < 100; n++) {
				grid.generateNumbers();
				boolean before = false;
				for (int i = 0; i < 119; i++) {
					int a = grid.numbersinline[i], b = grid.numbersinline[i + 1];
					// Operators 0 to 3 give a sum, difference, product, or quotient only when the
					// division is exact; a zero divisor or a remainder gives -1.
					int result = operator == 0 ? a + b : operator == 1 ? a - b : operator == 2 ? a * b : b != 0 && a % b == 0 ? a / b : -1;
					boolean pair = i % 15 != 14 && result == grid.getoperateTargetNumber();
					assertEquals(pair, grid.iftwonumbersinlineShouldChoose(i, i + 1));
					// Two pairs in a row would share their middle cell, so the generator must
					// never mark both.
					assertFalse(pair && before);
					before = pair;
				}
			}
		}
		for (int mode = 0; mode < 3; mode++) {
			FindNumberLeftRightGenerater grid = new FindNumberLeftRightGenerater(5, 20);
			for (int n = 0; n < 100; n++) {
				grid.newNumbers(mode > 0, mode > 1);
				String question = grid.getQuestion();
				// The question's wording sets the walk to +1 or -1, or 0 when the target cell is
				// itself the answer. parity is -1 when any number counts.
				int step = question.contains("右边") ? 1 : question.contains("左边") ? -1 : 0;
				int parity = question.contains("偶数") ? 0 : question.contains("奇数") ? 1 : -1;
				boolean[] expected = new boolean[100];
				for (int i = 0; i < 100; i++) {
					if (grid.getnumber(i) != grid.gettargetNumber()) continue;
					// With step 0, found starts at 2 and the cell itself is the answer. Otherwise
					// the walk stops at the second matching cell in the same row; for a target at
					// column 3, step +1 and any parity, the answer is column 5.
					int at = i % 20, found = step == 0 ? 2 : 0;
					while (found < 2 && at + step >= 0 && at + step < 20) {
						at += step;
						if (parity < 0 || grid.getnumber(i - i % 20 + at) % 2 == parity) found++;
					}
					// If the row ends before two matches are found, that target adds no expected
					// answer.
					if (found == 2) expected[i - i % 20 + at] = true;
				}
				assertTrue(grid.numberOfAnswers > 0);
				for (int i = 0; i < 100; i++) assertEquals(expected[i], grid.getplaceChooseOrNot(i));
			}
		}
		for (int mode = 0; mode < 3; mode++) {
			// The answer check below treats mode 0 as one coded number, mode 1 as a sum and mode 2
			// as a difference.
			FindCodeNumberGenerator code = new FindCodeNumberGenerator(1, mode > 0, mode == 1);
			for (int n = 0; n < 100; n++) {
				code.newcode();
				String table = code.getstrCorresponding();
				String[] operands = code.getquestion(0).split(" [+-] ");
				int[] values = new int[operands.length];
				for (int i = 0; i < operands.length; i++) {
					// Digits are decoded most significant first, so "ab" with a=1 and b=2 gives
					// 12.
					for (char symbol : operands[i].toCharArray()) values[i] = values[i] * 10 + table.charAt(table.indexOf(symbol + "=") + 2) - '0';
				}
				int answer = mode == 0 ? values[0] : mode == 1 ? values[0] + values[1] : values[0] - values[1];
				assertEquals(answer, code.getanswer(0));
				assertTrue(answer >= 0);
			}
		}
	}

	/** Signs a new user in, opens module N as the daily plan does (getmoduleClass), focuses its window as a device does and closes its intro. */
	private Activity open(int module) throws Exception {
		// The phone is 139771 followed by the module zero-padded to five digits, e.g. module 34
		// gives 13977100034, so each module test signs in a user of its own.
		Activity home = AppHost.signIn(AppHost.home(), String.format("139771%05d", module));
		dataSaver = (DataSaver) home.getIntent().getSerializableExtra("dataSaver");
		dataSaver.setcomeFromEntranceNinetyDays(true);
		dataSaver.setModule(module);
		// The started class is the one the plan maps the module to through getmoduleClass.
		Activity game = AppHost.start(new Intent(home, dataSaver.getmoduleClass(home, module)).putExtra("dataSaver", dataSaver));
		game.onWindowFocusChanged(true);
		// the intro, also when a late dialog of the home screen shows over it
		Dialog intro = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.linearLayoutContainer) != null).reduce((a, b) -> b).get();
		// The intro must show 训练模块. bnConfirm closes it, and idling lets the game settle before
		// answers are given.
		assertTrue(AppHost.screen(intro.getWindow().getDecorView()).contains("训练模块"));
		intro.findViewById(R.id.bnConfirm).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return game;
	}

	private static void click(Activity game, String letters) {
		List<String> cells = texts(game, R.id.tableLayout1);
		// Each letter is tapped through the view id equal to its index in the cell texts.
		for (char c : letters.toCharArray()) game.findViewById(cells.indexOf(String.valueOf(c))).performClick();
	}

	private static void type(Activity game, int id, String text) {
		((TextView) game.findViewById(id)).setText(text);
		game.findViewById(R.id.bnConfirm).performClick();
	}

	private static List<String> texts(Activity game, int id) {
		return Arrays.asList(AppHost.screen(game.findViewById(id)).split("\n"));
	}

	private static int picture(Activity game, int i) {
		// Pictures are compared by the drawable resource id they were created from.
		return shadowOf(((android.widget.ImageView) game.findViewById(i)).getDrawable()).getCreatedFromResId();
	}

	/** The module's record file holds these results (after the date and the first field), in order. */
	private void assertRecords(Activity game, String... results) throws Exception {
		String records = new String(Files.readAllBytes(new File(game.getFilesDir(),
				"record/record_" + dataSaver.getuserID() + "_" + dataSaver.getModuleName()).toPath()), "UTF-8");
		StringBuilder expected = new StringBuilder();
		// Each result becomes: any text without a quote, "_" and digits, the quoted result, then a
		// quote. After all results comes "@" and their count, e.g. ...'...'@2 for two. matches()
		// needs the whole file to fit this pattern.
		for (String result : results) expected.append("[^']*_\\d+").append(Pattern.quote(result)).append("'");
		assertTrue(records, records.matches(expected + "@" + results.length));
	}

	/** Passed in daily mode: the next-module button leads to the plan's next module. */
	private static void nextModule(Activity game) {
		assertEquals(View.VISIBLE, game.findViewById(R.id.bnNextModule).getVisibility());
		game.findViewById(R.id.bnNextModule).performClick();
		// Whichever module was played, the next one started must be NumberFindMissingWord, and the
		// game screen must be finishing.
		assertEquals(NumberFindMissingWord.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertTrue(game.isFinishing());
	}
}
