/*
 * Opens each listening module under Robolectric the way the app builds its intent and checks what
 * it shows, how its buttons change the content, how it counts right answers and how it hands over
 * to the next module. open signs a user in once per test, stores any given game content where the
 * module reads it and closes the start-up dialog; speaks drives the shared voice bar; goesOn
 * checks the hand-over. The last two tests follow voice settings from the settings screens into a
 * module's speech synthesizer, and follow a module opened before BaiduTtsService is ready.
 */
package com.jalrevex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ListenModulesTest {
	/**
	 * Static, so it keeps counting across test instances and each sign-in uses a new number: the
	 * first is 13911000001, since %06d pads 1 to 000001.
	 */
	private static int phones;
	/**
	 * An instance field, so it is null at the start of every test; the first open signs in and
	 * later opens in that test reuse the same user.
	 */
	private Activity home;

	/**
	 * Opens module id as getmoduleClass builds its intent, with the DataSaver of a user signed in
	 * once a test, from the daily plan or not, with the module's game content stored as the data
	 * package stores it (none: the built-in content), and closes its start-up dialog.
	 */
	private Activity open(int id, boolean daily, String content) throws Exception {
		if (home == null) home = AppHost.signIn(AppHost.home(), "13911" + String.format("%06d", ++phones));
		DataSaver dataSaver = (DataSaver) home.getIntent().getSerializableExtra("dataSaver");
		// Set before getmoduleClass so the intent is built for a start from the daily plan or from
		// outside it.
		dataSaver.setcomeFromEntranceNinetyDays(daily);
		Class<?> type = dataSaver.getmoduleClass(home, id);
		// Given content is written into the data folder under the module's name with the key
		// "dataFile".
		if (content != null) dataSaver.writeFile(home.getFilesDir() + "/data", dataSaver.getModuleName(), content, "dataFile");
		Activity module = AppHost.start(new Intent(home, type).putExtra("dataSaver", dataSaver));
		// Every module opens with a dialog whose confirm button must be tapped before the module's
		// own buttons are used.
		AppHost.dialog().findViewById(R.id.bnConfirm).performClick();
		return module;
	}

	/** Play, pause, go on and stop with the voice bar, a tap on the title read to its end, and hide-text on the given view. */
	private static void speaks(Activity module, int textId) throws Exception {
		Button play = module.findViewById(R.id.bnBaiduTtsStartEnd), pause = module.findViewById(R.id.bnBaiduTtsPauseContinue);
		play.performClick();
		// An always-true condition only lets queued work run before the label is checked.
		AppHost.idleUntil(() -> true);
		// The start button reads 终止播放 (stop) while speaking and 从头开始 (from the start) when
		// stopped; the pause button switches between 继续 (go on) and 暂停 (pause).
		assertEquals("终止播放", play.getText().toString());
		pause.performClick();
		assertEquals("继续", pause.getText().toString());
		pause.performClick();
		assertEquals("暂停", pause.getText().toString());
		play.performClick();
		assertEquals("从头开始", play.getText().toString());
		// A tap on the title starts reading it again; the wait below ends when reading reaches its
		// end and the start button returns to 从头开始.
		module.findViewById(R.id.textView).performClick();
		assertEquals("终止播放", play.getText().toString());
		assertTrue(AppHost.idleUntil(() -> play.getText().toString().equals("从头开始")));

		Button hide = module.findViewById(R.id.bnBaiduTtsHideShowText);
		hide.performClick();
		assertEquals("显示正文", hide.getText().toString());
		assertEquals(View.GONE, module.findViewById(textId).getVisibility());
		// Hiding is stored in the "BaiduTts" preferences as "0" under HIDE_SHOW_TEXT.
		assertEquals("0", module.getSharedPreferences("BaiduTts", 0).getString("HIDE_SHOW_TEXT", null));
		hide.performClick();
		assertEquals(View.VISIBLE, module.findViewById(textId).getVisibility());
	}

	private static String text(Activity module, int id) {
		return ((TextView) module.findViewById(id)).getText().toString();
	}

	/** The next-module button starts the plan's next screen and closes the module. */
	private static void goesOn(Activity module) throws Exception {
		assertEquals(View.VISIBLE, module.findViewById(R.id.bnNextModule).getVisibility());
		module.findViewById(R.id.bnNextModule).performClick();
		assertNotNull(AppHost.next());
		assertTrue(module.isFinishing());
	}

	@Test
	public void listenNumberCountsRightAnswersUntilItPasses() throws Exception {
		ListenNumber module = (ListenNumber) open(60, true, null);
		assertEquals("听数字", text(module, R.id.textView));
		assertEquals(6, ((TableLayout) module.findViewById(R.id.tableLayout1)).getChildCount());
		speaks(module, R.id.tableLayout1);

		TextView answer = module.findViewById(R.id.editText);
		// One more than the real count is always a wrong answer, and the message then states the
		// real count.
		answer.setText(String.valueOf(module.listenNumber.gettargetNumberAppearanceTime() + 1));
		module.findViewById(R.id.bnConfirm).performClick();
		assertEquals("答案错误,正确答案为：" + module.listenNumber.gettargetNumberAppearanceTime() + "个", text(module, R.id.textView3));
		module.findViewById(R.id.bnReTry).performClick();
		// Each pass gives a right answer, written with a leading zero that is still accepted as
		// the number; bnNext, when shown, first moves to a new round, and the counter must grow by
		// one per right answer until the next-module button appears.
		for (int right = 1; module.findViewById(R.id.bnNextModule).getVisibility() != View.VISIBLE; right++) {
			if (module.findViewById(R.id.bnNext).getVisibility() == View.VISIBLE) module.findViewById(R.id.bnNext).performClick();
			answer.setText("0" + module.listenNumber.gettargetNumberAppearanceTime());
			module.findViewById(R.id.bnConfirm).performClick();
			assertEquals(right, module.dataSaver.getnowRightAnswerTimes());
		}
		// Passing takes exactly the target number of right answers.
		assertEquals(module.dataSaver.gettargetRightAnswerTimes(), module.dataSaver.getnowRightAnswerTimes());
		assertEquals("答案正确,模块已完成", text(module, R.id.textView3));
		goesOn(module);
	}

	@Test
	public void listenNumberStringCountsRightAnswersUntilItPasses() throws Exception {
		ListenNumberString module = (ListenNumberString) open(63, true, null);
		assertEquals("听字母串", text(module, R.id.textView));
		// The prompt names the four-letter target string, and the answer is how many times it
		// occurs.
		assertTrue(text(module, R.id.textView3).endsWith("孩子记录“" + module.quanShuZi.getstringTargetNumberLine() + "”的个数"));
		assertTrue(module.quanShuZi.getstringTargetNumberLine().matches("[a-z]{4}"));
		speaks(module, R.id.tableLayout1);

		for (int right = 1; module.findViewById(R.id.bnNextModule).getVisibility() != View.VISIBLE; right++) {
			if (module.findViewById(R.id.bnNext).getVisibility() == View.VISIBLE) module.findViewById(R.id.bnNext).performClick();
			((TextView) module.findViewById(R.id.editText)).setText(String.valueOf(module.quanShuZi.getnumberOftargetNumberLine()));
			module.findViewById(R.id.bnConfirm).performClick();
			assertEquals(right, module.dataSaver.getnowRightAnswerTimes());
		}
		assertEquals("答案正确,模块已完成", text(module, R.id.textView3));
		goesOn(module);
	}

	@Test
	public void listenPhoneNumberLengthensTheNumberAndAsksForItBackwards() throws Exception {
		Activity module = open(68, true, null);
		assertEquals("家长读一串号码，孩子听完后，倒着复述出来", text(module, R.id.textView3));
		// AppHost.screen gives the table as text lines; module 68 starts with a two-digit number,
		// bnNext adds a digit and bnReTry keeps the length.
		assertTrue(AppHost.screen(module.findViewById(R.id.tableLayout1)).matches("[0-9]{2}\\n"));
		module.findViewById(R.id.bnNext).performClick();
		assertTrue(AppHost.screen(module.findViewById(R.id.tableLayout1)).matches("[0-9]{3}\\n"));
		module.findViewById(R.id.bnReTry).performClick();
		assertTrue(AppHost.screen(module.findViewById(R.id.tableLayout1)).matches("[0-9]{3}\\n"));
		speaks(module, R.id.tableLayout1);
		goesOn(module);

		// Module 64 asks for the number in the same order and starts at four digits.
		module = open(64, true, null);
		assertEquals("家长读一串号码，孩子听完后复述出来", text(module, R.id.textView3));
		assertTrue(AppHost.screen(module.findViewById(R.id.tableLayout1)).matches("[0-9]{4}\\n"));
	}

	@Test
	public void listenIdiomShowsIdiomsOfItsLevelAndLengthens() throws Exception {
		// Only the four idioms given are used, two at first; bnAddNumber adds a row, and bnNext
		// keeps the new count of three.
		Activity module = open(73, true, "一心一意'三心二意'五颜六色'七上八下'@4");
		String idioms = AppHost.screen(module.findViewById(R.id.tableLayout1));
		assertTrue(idioms, idioms.matches("(一心一意|三心二意|五颜六色|七上八下)\\n(一心一意|三心二意|五颜六色|七上八下)\\n"));
		module.findViewById(R.id.bnAddNumber).performClick();
		assertEquals(3, AppHost.screen(module.findViewById(R.id.tableLayout1)).split("\\n").length);
		module.findViewById(R.id.bnNext).performClick();
		assertEquals(3, AppHost.screen(module.findViewById(R.id.tableLayout1)).split("\\n").length);
		speaks(module, R.id.tableLayout1);
		goesOn(module);
	}

	@Test
	public void listenReadingComprehensionShowsQuestionsThenAnswers() throws Exception {
		Activity module = open(77, true, "春天来了，燕子也飞回来了。_什么来了？_春天_谁飞回来了？_燕子_'@1");
		assertEquals("春天来了，燕子也飞回来了。", text(module, R.id.textViewArticle));
		// The question table stays empty until bnShowQuestion; bnShowAnswer then puts each answer
		// under its question, both numbered from 1.
		assertEquals("", AppHost.screen(module.findViewById(R.id.tableLayout1)));
		module.findViewById(R.id.bnShowQuestion).performClick();
		assertEquals("问题1:什么来了？\n问题2:谁飞回来了？\n", AppHost.screen(module.findViewById(R.id.tableLayout1)));
		module.findViewById(R.id.bnShowAnswer).performClick();
		assertEquals("问题1:什么来了？\n答案1:春天\n问题2:谁飞回来了？\n答案2:燕子\n", AppHost.screen(module.findViewById(R.id.tableLayout1)));
		speaks(module, R.id.textViewArticle);
		goesOn(module);
	}

	@Test
	public void listenClassificationAsksForAClassOfItsLevel() throws Exception {
		ListenClassification module = (ListenClassification) open(82, true, "颜色_形状'红_圆'黄_方'蓝_三角'绿_菱形'白_星形'黑_心形'@7");
		String asked = text(module, R.id.textView3);
		// The asked class is one of the two headers of the content; five words are shown, and six
		// after bnAddNumber.
		assertTrue(asked, asked.matches("家长读下面的词语，孩子认真听，并找出其中的 “(颜色|形状)”"));
		assertEquals(5, AppHost.screen(module.findViewById(R.id.tableLayout1)).split("\\n").length);
		module.findViewById(R.id.bnShowAnswer).performClick();
		String answer = text(module, R.id.textViewAnswer);
		// The answer pattern depends on which class was asked: words of that class only, each
		// followed by a space.
		assertTrue(answer, answer.matches(asked.contains("颜色") ? "答案为：([红黄蓝绿白黑] )+" : "答案为：((圆|方|三角|菱形|星形|心形) )+"));
		assertEquals(View.VISIBLE, module.findViewById(R.id.textViewAnswer).getVisibility());
		module.findViewById(R.id.bnAddNumber).performClick();
		assertEquals(6, AppHost.screen(module.findViewById(R.id.tableLayout1)).split("\\n").length);
		speaks(module, R.id.tableLayout1);
		goesOn(module);
	}

	@Test
	public void listenCountNumberTellsHowOftenTheAskedCharacterComes() throws Exception {
		Activity module = open(84, true, null);
		String asked = text(module, R.id.textView3), article = text(module, R.id.textViewArticle);
		assertTrue(asked, asked.matches("家长读下列短文后，请记录“.”的个数"));
		// The character between the Chinese quotation marks is the one to count.
		String character = asked.substring(asked.indexOf('“') + 1, asked.indexOf('”'));
		module.findViewById(R.id.bnShowAnswer).performClick();
		// split with limit -1 keeps trailing empty parts, so an occurrence at the very end is
		// counted too: splitting "abca" on "a" gives three parts, that is two occurrences.
		assertEquals("“" + character + "”的出现次数为：" + (article.split(character, -1).length - 1) + "次。", text(module, R.id.textViewAnswer));
		speaks(module, R.id.textViewArticle);
		goesOn(module);
	}

	@Test
	public void listenRepeatStepsThroughTheParagraphsOfEachText() throws Exception {
		// Two texts, the first with two paragraphs and the second with three; either may be shown
		// first.
		Activity module = open(88, true, "春天来了_燕子飞回'夏天到了_荷花开了_知了在叫'@2");
		Button paragraph = module.findViewById(R.id.bnShowNextParagraph);
		for (int text = 0; text < 2; text++) {
			String first = text(module, R.id.textViewArticle);
			assertTrue(first, first.equals("春天来了") || first.equals("夏天到了"));
			while (paragraph.getVisibility() == View.VISIBLE) paragraph.performClick();
			// Stepping until the button hides leaves the last paragraph of the current text shown.
			assertEquals(first.equals("春天来了") ? "燕子飞回" : "知了在叫", text(module, R.id.textViewArticle));
			// bnNext switches to the other text, showing its first paragraph with the paragraph
			// button visible again.
			module.findViewById(R.id.bnNext).performClick();
			assertEquals(View.VISIBLE, paragraph.getVisibility());
			assertNotEquals(first, text(module, R.id.textViewArticle));
		}
		speaks(module, R.id.tableLayout1);
		goesOn(module);
	}

	@Test
	public void listenDifferenceShowsTwoParagraphs() throws Exception {
		Activity module = open(92, true, null);
		assertTrue(text(module, R.id.textViewArticle1).startsWith("段落一：充实是人生最大的快乐！"));
		assertTrue(text(module, R.id.textViewArticle2).startsWith("段落二：充实是人生最大的快乐！"));
		assertNotEquals(text(module, R.id.textViewArticle1).substring(4), text(module, R.id.textViewArticle2).substring(4));
		speaks(module, R.id.textViewArticle1);
		goesOn(module);
	}

	@Test
	public void listenNumberWordRepeatLengthensAndReusesAShortWordList() throws Exception {
		Activity module = open(96, true, null);
		// Items are joined with "--": three at first and four after bnAddNumber.
		assertEquals(3, text(module, R.id.textViewArticle1).split("--").length);
		module.findViewById(R.id.bnAddNumber).performClick();
		assertEquals(4, text(module, R.id.textViewArticle1).split("--").length);
		speaks(module, R.id.textViewArticle1);
		goesOn(module);

		// level 3 starts with 2 numbers and 4 words, one more word than its list holds
		module = open(99, true, "春天'夏天'秋天'@3");
		// Six items, each a two- or three-digit number or one of the three words, both at the
		// start and after bnNext.
		assertTrue(text(module, R.id.textViewArticle1).matches("(([0-9]{2,3}|春天|夏天|秋天)(--|$)){6}"));
		module.findViewById(R.id.bnNext).performClick();
		assertTrue(text(module, R.id.textViewArticle1).matches("(([0-9]{2,3}|春天|夏天|秋天)(--|$)){6}"));
	}

	@Test
	public void voiceSettingsAreStoredAndUsedByTheNextModuleThatSpeaks() throws Exception {
		// The module is opened outside the daily plan, and its first spoken title shows the
		// default voice xiaoyan.
		ListenNumber before = (ListenNumber) open(60, false, null);
		before.findViewById(R.id.textView).performClick();
		assertEquals("xiaoyan", before.touchEffect.mSpeechSynthesizer.getParameter("voice_name"));
		Activity settings = AppHost.start(new Intent(home, SystemSetting.class).putExtra("dataSaver", before.dataSaver));
		// The last child of the settings list holds the voice entry; its first item opens
		// SystemVoiceSetting.
		ViewGroup rows = settings.findViewById(R.id.center_LinearLayout);
		((ListView) rows.getChildAt(rows.getChildCount() - 1)).performItemClick(null, 0, 0);
		SystemVoiceSetting voice = (SystemVoiceSetting) AppHost.next();
		voice.findViewById(R.id.radiobuttonSPEAKER_MALE).performClick();
		int[] bars = {R.id.seekbarPARAM_VOLUME, R.id.seekbarPARAM_SPEED, R.id.seekbarPARAM_PITCH};
		for (int i = 0; i < 3; i++) {
			SeekBar bar = voice.findViewById(bars[i]);
			// setProgress does not report the end of a drag, so the listener's onStopTrackingTouch
			// is called by hand, which stores 70, 71 and 72.
			bar.setProgress(70 + i);
			shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		}
		android.content.SharedPreferences stored = voice.getSharedPreferences("BaiduTts", 0);
		// The male voice is stored as xiaoyu, and all four settings are kept as strings in the
		// "BaiduTts" preferences.
		assertEquals("xiaoyu 70 71 72", stored.getString("SPEECH_MODEL_NAME", null) + " " + stored.getString("PARAM_VOLUME", null)
				+ " " + stored.getString("PARAM_SPEED", null) + " " + stored.getString("PARAM_PITCH", null));
		voice.findViewById(R.id.bnBaiduTtsStartEnd).performClick();
		// The voice screen reads a fixed sample text.
		assertEquals("欢迎使用注意力100", text(voice, R.id.editTextForRead));
		assertTrue(AppHost.idleUntil(() -> text(voice, R.id.bnBaiduTtsStartEnd).equals("从头开始")));

		// A newly opened module applies the stored settings to its synthesizer once it speaks.
		ListenNumber after = (ListenNumber) open(60, false, null);
		after.findViewById(R.id.textView).performClick();
		com.iflytek.cloud.SpeechSynthesizer speech = after.touchEffect.mSpeechSynthesizer;
		assertEquals("xiaoyu 70 71 72", speech.getParameter("voice_name") + " " + speech.getParameter("volume")
				+ " " + speech.getParameter("speed") + " " + speech.getParameter("pitch"));
	}

	@Test
	public void aModuleOpenedWhileTheSpeechServiceStartsSpeaksOnceItIsReady() throws Exception {
		Activity first = open(60, false, null);
		android.app.Application app = RuntimeEnvironment.getApplication();
		Intent speech = new Intent(app, BaiduTtsService.class);
		// The service is built but not yet created, and its binder is registered for bindService,
		// so the module binds while the service has no synthesizer; create() then starts it.
		ServiceController<BaiduTtsService> service = Robolectric.buildService(BaiduTtsService.class, speech);
		BaiduTtsService.BaiduTtsBinder binder = (BaiduTtsService.BaiduTtsBinder) service.get().onBind(speech);
		shadowOf(app).setComponentNameAndServiceForBindService(speech.getComponent(), binder);
		ListenNumber module = Robolectric.buildActivity(ListenNumber.class, first.getIntent()).setup().get();
		service.create();
		AppHost.idleUntil(() -> binder.getSpeechSynthesizer() != null);
		// The module's own volume bar, set to 80, must reach the service's synthesizer once that
		// exists.
		SeekBar volume = module.findViewById(R.id.seekbarPARAM_VOLUME);
		volume.setProgress(80);
		shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
		assertTrue(AppHost.idleUntil(() -> "80".equals(binder.getSpeechSynthesizer().getParameter("volume"))));
		module.findViewById(R.id.textView).performClick();
		assertTrue(AppHost.idleUntil(() -> text(module, R.id.bnBaiduTtsStartEnd).equals("从头开始")));
	}
}
