/*
 * Serves reading-comprehension items. LoadContext turns "/n" and carriage returns into newlines,
 * splits segment 0 of the "@"-separated content into "'"-separated articles, splits each article
 * into "_" fields, and shuffles the article order. Each newAriticle call takes the next article in
 * that order, keeps only question/answer pairs with both parts non-empty, and wraps around after
 * the last article; the getters then read that article's text and pairs.
 */
package com.jalrevex.android;

class ListenReadingComprehensionGenerator {

	private int[] order;

	private String[] segments = new String[2];
	// length 2
	// seg0 data
	// seg1 misc

	private String[] articles;
	private String[][] parts; // 0: article, then question/answer pairs
	// 字段内部'分割

	public int now;
	/**
	 * total is the article count, and now is the position in order that the next newAriticle call
	 * reads.
	 */
	public int total;

	private String Article;
	private String[] Questions;
	private String[] Answers;
	private int numOfQuestions;

	private void randomizeorder(int total) {
		order = new int[total];

		for (int i = 0; i < total; i++)
			order[i] = i;

		if (total > 1) {
			int j, t;
			for (int i = 0; i < total; i++) {
				j = (int) (Math.random() * total);
				t = order[i]; // switch
				order[i] = order[j];
				order[j] = t;
			}
		}
	}

	public void LoadContext() {
		// built-in content
		
		String fName = "冬去春来，美丽的春天来到了，各色鲜艳的花聚在一起仿佛有一场盛大的舞会；柳树也发芽了，鸟儿在树上唱歌。/n/n　　啊！春姑娘用她的梳子将草地梳的井井有条，柳树长出了嫩綠新芽，草地上小草穿上了嫩綠的衣服裙子，小河里的小鱼游来游去，小河边得桃树泛出了淡淡的粉红，春笋也悄悄的冒出来了。/n/n　　春眠的小动物也醒来了，小刺猬高兴的在地上打滚；蛇也从洞了钻出来了；小松鼠也从醒梦中醒来，还有许多动物也醒来了，有：狗熊，狮子，兔子，山羊……和许多动物。_小河里游来游去的动物是什么_小鱼_________''@1";
		// split drops trailing empty "'" pieces and trailing empty "_" fields, so this content
		// yields one article with a single question/answer pair.
		String Built_inContev1 = fName.replace("\r\n", "\n").replace("\r", "\n").replace("\n", "\n").replace("/n", "\n");

		segments = Built_inContev1.split("@");

		// split each record to split value
		articles = segments[0].split("'");
		parts = new String[articles.length][];
		for (int i = 0; i < articles.length; i++)
			parts[i] = articles[i].split("_");

		randomizeorder(articles.length); // initiate order

		total = articles.length;
		now = 0;
	}

	public void LoadContext(String contents) {
		String Built_inContev1 = contents.replace("\r\n", "\n").replace("\r", "\n").replace("\n", "\n").replace("/n", "\n");

		segments = Built_inContev1.split("@");

		// split each record to split value
		articles = segments[0].split("'");
		parts = new String[articles.length][];
		for (int i = 0; i < articles.length; i++)
			parts[i] = articles[i].split("_");

		randomizeorder(articles.length); // initiate order

		total = articles.length;
		now = 0;
	}

	public void newAriticle() {

		// LoadContext must run first, since order and parts are only set there.
		int srcid = order[now];
		String parts[] = this.parts[srcid];
		this.Article = parts[0];
		// Field 0 is the text and each following pair is a question and its answer; "A_Q_R____"
		// gives 3 fields and (3 - 1) / 2 = 1 pair, and an odd leftover field is ignored.
		int allquestions = (this.parts[srcid].length - 1) / 2;

		// 计算有多少个question
		numOfQuestions = 0;
		// Counts first so the arrays are sized exactly; a pair with either part empty, such as an
		// empty question before a filled answer, is skipped in both passes.
		for (int i = 0; i < allquestions; i++) {
			if (!this.parts[srcid][i * 2 + 1].equals("") && !this.parts[srcid][i * 2 + 2].equals(""))
				numOfQuestions++;
		}

		Questions = new String[numOfQuestions];
		Answers = new String[numOfQuestions];
		// The counter is reset and reused as the write index, so the second pass fills exactly the
		// slots the first pass counted.
		numOfQuestions = 0;
		for (int i = 0; i < allquestions; i++) {
			if (!this.parts[srcid][i * 2 + 1].equals("") && !this.parts[srcid][i * 2 + 2].equals("")){
				Questions[numOfQuestions] = this.parts[srcid][i * 2 + 1];
				Answers[numOfQuestions++] = this.parts[srcid][i * 2 + 2];
			}
		}

		// Advances to the next shuffled article and restarts at the first one after the last.
		if (++now >= total)
			now = 0;
	}

	public String getArticle() {
		return Article;
	}

	public int getnumOfQuestions() {
		return numOfQuestions;
	}

	/**
	 * Indexes outside 0..numOfQuestions-1 give an empty string.
	 */
	public String getQuestion(int index) {
		if (index <= -1 || index >= numOfQuestions)
			return "";
		return Questions[index];
	}

	public String getAnswer(int index) {
		if (index <= -1 || index >= numOfQuestions)
			return "";
		return Answers[index];
	}

	// test
	public static void main(String[] args) {
		DataCheck c = new DataCheck();
		String text = "文章1_问题1_答案1_________'文章2_问题1_答案1_问题2_答案2_问题3_答案3_问题4_答案4_问题5_答案5_'文章3_问题1_答案1_________'@3";
		if (c.Check(text) == 0) {
			ListenReadingComprehensionGenerator l = 
					new ListenReadingComprehensionGenerator();
			l.LoadContext(text);
			l.newAriticle();
			System.out.println(l.getArticle());
			for (int i = 0; i < l.getnumOfQuestions(); i++) {
				System.out.println(l.getQuestion(i));
				System.out.println(l.getAnswer(i));
			}
		}
	}

}
