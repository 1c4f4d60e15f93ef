/*
 * Builds listening drills that mix word entries with short random digit strings. LoadContext
 * splits the content on "@", "'" and "_" into fields. Each newList or newListNotIncrease call then
 * picks words and number slots and rebuilds strElements and targetString. newList grows the list
 * length AllNumber by one per call up to a cap, while newListNotIncrease reuses the current
 * length; both make 40% of the length numbers. gettargetString joins the elements with "--" and
 * getVoiceReadingString joins them with commas, so a list builder must run after LoadContext
 * before either getter.
 */
package com.jalrevex.android;

class ListenNumberWordRepeatGenerator {

	/**
	 * Shuffled permutation of record indexes 0..total-1, rebuilt by each LoadContext call; the
	 * list builders draw their words through getnumbers instead.
	 */
	private int[] order;

	private String[] segments = new String[2];
	// length 2
	// seg0 data
	// seg1 misc

	private String[] records;
	/**
	 * One row per "'"-separated record, holding its "_"-separated fields; only field 0 of a record
	 * is used as the word.
	 */
	private String[][] fields;
	// 字段内部'分割

	public int now;
	/**
	 * LoadContext resets both; total is the record count and bounds the word indexes the list
	 * builders draw from.
	 */
	public int total;

	private String targetString; // to show correct answer
	private String[] strElements; // to read

	/**
	 * AllNumber never goes past AllNumberStart + AllNumberAddMax, so with a start of 4 the list
	 * length stops at 31.
	 */
	private int AllNumberAddMax = 27;
	/**
	 * Share of each list that is numbers, applied with integer division: a length of 5 gives
	 * 5*40/100 = 2 numbers and 3 words.
	 */
	private int numberPercentage = 40;  // %

	/**
	 * AllNumberStart is the fixed base and AllNumber the current list length; the first newList
	 * call already raises it to start + 1.
	 */
	private int AllNumberStart;
	private int AllNumber;
	private int numOfWords;
	private int numOfNumber; // number of numbers
	private boolean[] placeForNumber; // [0~numOfWords], true for a number, false for a word

	/**
	 * Only sets the lengths; LoadContext must still run before a list can be built.
	 */
	public ListenNumberWordRepeatGenerator(int start) {
		AllNumberStart = start;
		AllNumber = start;
	}

	/**
	 * Fills order with 0..total-1, then swaps each position with a randomly chosen one; for zero
	 * or one record it stays the identity.
	 */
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

	/**
	 * Same parsing as LoadContext(String), applied to a built-in list of 16 words; split drops the
	 * empty piece after the last "'", so total becomes 16, and the text after "@" lands in
	 * segments[1].
	 */
	public void LoadContext() {
		// built-in content
		String fName = "充实'人生'最大'快乐'但是'生活'首先'需要'自己'明确'目标'知道'自己'哪里'每天'什么'@16";
		String Built_inContev1 = fName;

		segments = Built_inContev1.split("@");

		// split each record to split value
		records = segments[0].split("'");
		fields = new String[records.length][];
		for (int i = 0; i < records.length; i++)
			fields[i] = records[i].split("_");

		randomizeorder(records.length); // initiate order

		total = records.length;
		now = 0;
	}

	public void LoadContext(String contents) {
		String Built_inContev1 = contents;

		segments = Built_inContev1.split("@");

		// split each record to split value
		records = segments[0].split("'");
		fields = new String[records.length][];
		for (int i = 0; i < records.length; i++)
			fields[i] = records[i].split("_");

		randomizeorder(records.length); // initiate order

		total = records.length;
		now = 0;
	}

	public void newList() {

		// Pre-increment then clamp: with a start of 4 the 27th call reaches 31, and every later
		// call stays at 31.
		if (++AllNumber >= AllNumberStart + AllNumberAddMax) AllNumber = AllNumberStart + AllNumberAddMax;

		numOfNumber = AllNumber * numberPercentage / 100;
		numOfWords = AllNumber - numOfNumber;

		// Steps back only once, so if the records are still fewer than the word count, the word
		// loop below repeats words.
		if (numOfWords > fields.length) { // not enough words, step back by one
			AllNumber--;
			numOfNumber = AllNumber * numberPercentage / 100;
			numOfWords = AllNumber - numOfNumber;
		}

		// set place for numbers
		placeForNumber = new boolean[numOfWords + 1];
		for (int i = 0; i < placeForNumber.length; i++)
			placeForNumber[i] = false;
		// get place for numbers
		int[] places = getnumbers(numOfNumber, 0, numOfWords, null, false);
		// Gap k means a number goes just before word k, and gap numOfWords means after the last
		// word; with places {0, 3} and three words the list reads number, word, word, word,
		// number.
		for (int i = 0; i < places.length; i++)
			placeForNumber[places[i]] = true;

		// generate number records (random)
		strElements = new String[AllNumber];

		// get words' order
		int[] wordorder = getnumbers(numOfWords, 0, total - 1, null, true);
		// getnumbers cannot return more than total indexes, so wordorder can be shorter than
		// numOfWords and is then reused from its start.
		int totalword = wordorder.length;
		int wordsorderindex = 0, strelementsindex = 0;
		for (int i = 0; i < numOfWords; i++) {
			// A word gets a number before it when its gap is marked, so the list holds numOfWords
			// words plus one number per marked gap.
			if (placeForNumber[i]) {
				// 2 + (int)(Math.random() * 2) is either 2 or 3 digits.
				strElements[strelementsindex++] = randomNumberStringOfLength(2 + (int) (Math.random() * 2)); // length 2~3
			}
			strElements[strelementsindex++] = fields[wordorder[wordsorderindex++]][0];
			if (wordsorderindex >= totalword) wordsorderindex = 0;
		}
		// Gap numOfWords follows the last word, so a number there ends the list.
		if (placeForNumber[numOfWords]) { // the last one
			strElements[strelementsindex++] = randomNumberStringOfLength(2 + (int) (Math.random() * 2)); // length 2~3
		}

		StringBuilder sb = new StringBuilder();
		// Element 0 is written without a separator and every later element gets a "--" prefix,
		// giving e.g. 12--word--345.
		sb.append(strElements[0]);
		for (int i = 1; i < strElements.length; i++) {
			sb.append("--" + strElements[i]); // add a long dash,
		}
		targetString = sb.toString();
	}

	/**
	 * Rebuilds a list at the current AllNumber without raising it and without newList's step back;
	 * with AllNumber 4 it yields 1 number and 3 words.
	 */
	public void newListNotIncrease() {
		// this time use current AllNumber
		numOfNumber = AllNumber * numberPercentage / 100;
		numOfWords = AllNumber - numOfNumber;

		// set place for numbers
		placeForNumber = new boolean[numOfWords + 1];
		for (int i = 0; i < placeForNumber.length; i++)
			placeForNumber[i] = false;
		// get place for numbers
		int[] places = getnumbers(numOfNumber, 0, numOfWords, null, false);
		for (int i = 0; i < places.length; i++)
			placeForNumber[places[i]] = true;

		// generate number records (random)
		strElements = new String[AllNumber];

		// get words' order
		int[] wordorder = getnumbers(numOfWords, 0, total - 1, null, true);
		int wordsorderindex = 0, strelementsindex = 0;
		for (int i = 0; i < numOfWords; i++) {
			if (placeForNumber[i]) {
				strElements[strelementsindex++] = randomNumberStringOfLength(2 + (int) (Math.random() * 2)); // length 2~3
			}
			strElements[strelementsindex++] = fields[wordorder[wordsorderindex++]][0];
			if (wordsorderindex >= wordorder.length) wordsorderindex = 0;
		}
		if (placeForNumber[numOfWords]) { // the last one
			strElements[strelementsindex++] = randomNumberStringOfLength(2 + (int) (Math.random() * 2)); // length 2~3
		}

		StringBuilder sb = new StringBuilder();
		sb.append(strElements[0]);
		for (int i = 1; i < strElements.length; i++) {
			sb.append("--" + strElements[i]); // add a long dash,
		}
		targetString = sb.toString();
	}

	/**
	 * Each digit is drawn separately from 0-9, so leading zeros occur; a length of zero or less
	 * gives an empty string.
	 */
	private String randomNumberStringOfLength(int length) {
		if (length > 0) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < length; i++) {
				sb.append(String.valueOf((int) (Math.random() * 10)));
			}
			return sb.toString();
		} else return "";
	}

	/**
	 * Returns null until one of the list builders has run.
	 */
	public String gettargetString() {
		return targetString; // "number--word--...--number";
	}

	/**
	 * Holds the same elements as the target string but joined by commas; strElements must already
	 * be built.
	 */
	public String getVoiceReadingString() {
		StringBuffer strplay = new StringBuffer();

		if (strElements.length > 0) {
			strplay.append(strElements[0]);
			for (int i = 1; i < strElements.length; i++)
				strplay.append("," + strElements[i]);
		}

		return strplay.toString();
	}

	/**
	 * Return up to n different random numbers in [min, max], skipping those in selected
	 */
	private int[] getnumbers(int n, int min, int max, int[] selected, boolean randomorder) {
		// selectedflag marks values that are excluded or already drawn, while flag marks only the
		// drawn ones; index k stands for value min + k.
		boolean[] selectedflag = new boolean[max - min + 1];
		boolean[] flag = new boolean[max - min + 1];
		boolean hasnotselected = false;
		if (selected != null && selected.length != 0)
			hasnotselected = true;

		for (int i = 0; i < (max - min + 1); i++)
			selectedflag[i] = false; // not select yet
		for (int i = 0; i < (max - min + 1); i++) flag[i] = false;

		// mark as selected
		int selectedn = 0;
		// Excluded values outside [min, max] are ignored and duplicates count once, so selectedn
		// is the number of distinct excluded values in range.
		if (hasnotselected) {
			for (int s = 0; s < selected.length; s++) {
				int so = selected[s];
				if (so < min || so > max) continue; // invalid
				// find
				if (selectedflag[so - min] != true) {
					selectedflag[so - min] = true;
					selectedn++;
				}
			}
		}

		int[] returnarraynumbers = null;
		// When more values are free than requested, n are drawn; otherwise every free value is
		// returned, so the result can be shorter than n, e.g. n = 5 over [0, 3] gives 4 values.
		int os = max - min + 1 - selectedn; // available numbers
		if (os > n) {
			// get allocated
			int r = 0, totalfind = 0;
			// Draw i picks r in [0, os - i) and walks to the (r+1)-th still-free slot; over [0, 3]
			// the first draw chooses among 4 values and the second among the remaining 3, so no
			// value repeats.
			for (int i = 0; i < n; i++) {
				// keep previous selected numbers are not selected
				// and hasnotselected not selected
				r = (int) (Math.random() * (os - i));
				totalfind = 0;
				for (int j = 0; j < (max - min + 1); j++) {
					if (selectedflag[j] != true) {
						totalfind++;
						if (totalfind > r) { // mark the r+1 number at 1
							selectedflag[j] = true;
							flag[j] = true;
							break;
						}
					}
				}
			}
			// move to array
			returnarraynumbers = new int[n];
			// Scanning flag in index order returns the drawn values in ascending order, unless
			// randomorder shuffles them afterwards.
			int j = 0;
			for (int i = 0; i < (max - min + 1); i++) {
				if (flag[i] == true) returnarraynumbers[j++] = i + min;
			}
		} else {
			// get allocated
			returnarraynumbers = new int[os];
			int j = 0;
			if (hasnotselected) {// copy unmarked
				for (int i = 0; i < (max - min + 1); i++) {
					if (selectedflag[i] != true) {
						returnarraynumbers[j++] = i + min;
					}
				}
			} else {
				// With nothing excluded, os equals the whole range size, so index i maps directly
				// to value i + min.
				for (int i = 0; i < (max - min + 1); i++) {
					returnarraynumbers[i] = i + min;
				}
			}
		}

		// Swaps each position with a randomly chosen one.
		if (randomorder) { // randomize
			int j, t;
			for (int i = 0; i < returnarraynumbers.length; i++) {
				j = (int) (Math.random() * returnarraynumbers.length);
				t = returnarraynumbers[i]; // switch
				returnarraynumbers[i] = returnarraynumbers[j];
				returnarraynumbers[j] = t;
			}
		}


		return returnarraynumbers;
	}

	/**
	 * Uses the same drawing scheme over the values in nosselectfrom instead of a numeric range;
	 * each entry of nosnologer removes at most one matching candidate, so duplicate candidates
	 * count separately, and results keep candidate order unless shuffled.
	 */
	private int[] getnumbers(int n, int[] nosselectfrom, int[] nosnologer, boolean randomorder) {
		int l = nosselectfrom.length;
		boolean[] selectedflag = new boolean[l];
		boolean[] flag = new boolean[l];
		boolean hasnotselected = false;
		if (nosnologer != null && nosnologer.length != 0)
			hasnotselected = true;

		for (int i = 0; i < l; i++)
			selectedflag[i] = false; // not select yet
		for (int i = 0; i < l; i++) flag[i] = false;

		// mark as selected
		int selectedn = 0;
		if (hasnotselected) {
			for (int s = 0; s < nosnologer.length; s++) {
				int so = nosnologer[s];
				// find
				for (int i = 0; i < l; i++) {
					if (nosselectfrom[i] == so && selectedflag[i] != true) {
						selectedflag[i] = true;
						selectedn++;
						break;
					}
				}

			}
		}

		int[] returnarraynumbers = null;
		int os = l - selectedn; // available numbers
		if (os > n) {
			// get allocated
			int r = 0, totalfind = 0;
			for (int i = 0; i < n; i++) {
				// keep previous selected numbers are not selected
				// and hasnotselected not selected
				r = (int) (Math.random() * (os - i));
				totalfind = 0;
				for (int j = 0; j < l; j++) {
					if (selectedflag[j] != true) {
						totalfind++;
						if (totalfind > r) { // mark the r+1 number at 1
							selectedflag[j] = true;
							flag[j] = true;
							break;
						}
					}
				}
			}
			// move to array
			returnarraynumbers = new int[n];
			int j = 0;
			for (int i = 0; i < l; i++) {
				if (flag[i] == true) returnarraynumbers[j++] = nosselectfrom[i];
			}
		} else {
			// get allocated
			returnarraynumbers = new int[os];
			int j = 0;
			if (hasnotselected) {// copy unmarked
				for (int i = 0; i < l; i++) {
					if (selectedflag[i] != true) {
						returnarraynumbers[j++] = nosselectfrom[i];
					}
				}
			} else {
				for (int i = 0; i < l; i++) {
					returnarraynumbers[i] = nosselectfrom[i];
				}
			}
		}

		if (randomorder) { // randomize
			int j, t;
			for (int i = 0; i < returnarraynumbers.length; i++) {
				j = (int) (Math.random() * returnarraynumbers.length);
				t = returnarraynumbers[i]; // switch
				returnarraynumbers[i] = returnarraynumbers[j];
				returnarraynumbers[j] = t;
			}
		}


		return returnarraynumbers;
	}

	// test
	public static void main(String[] args) {
		// Builds one list of length 4 from the sample content, only when DataCheck.Check returns
		// 0, and prints its target string.
		DataCheck c = new DataCheck();
		String text = "充实'人生'最大'快乐'但是'生活'首先'需要'自己'明确'目标'知道'自己'哪里'每天'什么'@16";
		if (c.Check(text) == 0) {
			ListenNumberWordRepeatGenerator l = new ListenNumberWordRepeatGenerator(4);
			l.LoadContext(text);
			l.newListNotIncrease();
			System.out.println(l.gettargetString());
		}
	}

}
