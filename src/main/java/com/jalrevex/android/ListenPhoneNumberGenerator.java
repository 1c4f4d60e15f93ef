/*
 * Generates hang * lie random digit strings that share one length. That length starts at the
 * minimum and grows by one per increaselengthOfNumber call, up to the maximum. newNumbers refills
 * every string, and getVoiceReadingString joins them into a single reading string.
 */
package com.jalrevex.android;

class ListenPhoneNumberGenerator {

	private String[] stringNumbers;
	private int lengthOfNumber;
	private int maxlengthOfNumber;
	private int minlengthOfNumber;

	private int hang;
	private int lie;

	public ListenPhoneNumberGenerator(int hang, int lie, int minNumberLength,
			int maxlengthOfNumber) {
		this.hang = hang;
		this.lie = lie;
		this.minlengthOfNumber = minNumberLength;
		this.maxlengthOfNumber = maxlengthOfNumber;
		lengthOfNumber = minNumberLength;

		stringNumbers = new String[hang * lie];
	}

	public void newNumbers() {
		for (int i = 0; i < stringNumbers.length; i++) {
			stringNumbers[i] = "";
			// Appends one random digit 0-9 per position, so leading zeros can occur.
			for (int j = 0; j < lengthOfNumber; j++)
				stringNumbers[i] += (int) (Math.random() * 10);
		}
	}

	public void increaselengthOfNumber() {
		if (lengthOfNumber < maxlengthOfNumber)
			lengthOfNumber++;
	}

	public int getlengthOfNumber() {
		return lengthOfNumber;
	}

	/**
	 * Out-of-range indexes give an empty string; before newNumbers runs, the entries are null.
	 */
	public String getstringNumbers(int number) {
		if (number > -1 && number < stringNumbers.length)
			return stringNumbers[number];
		else
			return "";
	}
	
	
	public String getVoiceReadingString() {
		StringBuffer strplay = new StringBuffer();

		if (stringNumbers.length > 0) {
			strplay.append(str_add_div(stringNumbers[0]));
			// Numbers are separated by "。" and their digits by spaces, e.g. 12 and 34 give "1 2。3
			// 4".
			for (int i = 1; i < stringNumbers.length; i++)
				strplay.append("。" + str_add_div(stringNumbers[i]));
		}

		return strplay.toString();
	}
	
	public static String str_add_div(String str) {
		 char[] ar = str.toCharArray();
		StringBuffer result = new StringBuffer();

		if (ar.length > 0) {
			result.append(ar[0]);
			for (int i = 1; i < ar.length; i++) {
				result.append(" ");
				result.append(ar[i]);
			}
		}
		return result.toString();
	}

	// test
	public static void main(String[] args) {
		ListenPhoneNumberGenerator pn = new ListenPhoneNumberGenerator(2, 2, 7, 11);
		pn.newNumbers();
		for (int i = 0; i < 4; i++) {
			System.out.print(pn.getstringNumbers(i) + " ");
		}
		System.out.println();
		pn.increaselengthOfNumber();
	}

}
