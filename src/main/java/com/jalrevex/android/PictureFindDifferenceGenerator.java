/*
 * Builds one round of a spot-the-difference puzzle as sets of item numbers from 0 to
 * numberOfAllData - 1. newDifferencePictures draws the shown items and a separate set of selection
 * items. It then picks targets among the shown items and an equal number of replacements among the
 * selection. From these it forms the changed picture (shown minus targets plus replacements) and
 * the mixed selection (unchanged selection plus the original targets). The getters read these
 * arrays and return -1 for an out-of-range index, so they must follow a call to
 * newDifferencePictures. numbersForShowAutoIncrease is a separate counter from 4 up to 9 that
 * callers can pass back in as the show count.
 */
package com.jalrevex.android;

/**
 * 找不同图片题目生成器
 */
class PictureFindDifferenceGenerator {
	private int numberOfAllData;
	private int numberOfShow;
	private int numberOfTarget;
	private int numberOfSelection;
	private int[] numbersForSelection;
	private int[] numbersForSelectionOnlyChange;
	private int[] numbersForSelectionWithoutChange;
	private int[] numbersForSelectionMixed;
	private int[] numbersForShowChanged;
	private int[] numbersForShowWithoutTarget;
	private int[] numbersForShowOnlyTarget;
	private int[] numbersForShow;
	private int numbersForShowAutoIncrease = 4;

	public PictureFindDifferenceGenerator() {

	}

	public void newDifferencePictures(int numberOfAllData, int numberOfShow,
			int numberOfTarget, int numberOfSelection) {
		this.numberOfAllData = numberOfAllData;
		this.numberOfShow = numberOfShow;
		this.numberOfTarget = numberOfTarget;
		this.numberOfSelection = numberOfSelection;

		// These checks only print a warning and do not stop generation.
		if (numberOfAllData < numberOfShow) {
			System.out
					.println("PictureFindDifferenceGenerator初始化错误：输入的所有数据总数不能小于显示的数据数,这会导致未知错误");
		}

		if (numberOfShow < numberOfTarget) {
			System.out
					.println("PictureFindDifferenceGenerator初始化错误：输入的显示的数据数不能小于显示的数据中的目标数,这会导致未知错误");
		}

		if (numberOfAllData < numberOfSelection + numberOfShow) {
			System.out
					.println("PictureFindDifferenceGenerator初始化错误：输入的所有数据总数不能小于显示的数据数+显示的备选答案个数,这会导致未知错误");
		}

		if (numberOfSelection < numberOfTarget) {
			System.out
					.println("PictureFindDifferenceGenerator初始化错误：输入的显示的备选答案个数不能小于显示的数据中的目标数,这会导致未知错误");
		}
		// The shown set is drawn first because it is the exclusion list for the selection draw,
		// which keeps the two sets disjoint.
		numbersForShow = getnumbers(numberOfShow, 0, numberOfAllData - 1, null,
				true);

		numbersForSelection = getnumbers(numberOfSelection, 0,
				numberOfAllData - 1, numbersForShow, true);

		numbersForShowOnlyTarget = getnumbers(numberOfTarget, numbersForShow,
				null, true);

		// The shown items left after removing the targets: numberOfShow - numberOfTarget of them
		// when the counts are valid.
		numbersForShowWithoutTarget = getnumbers(numberOfShow - numberOfTarget,
				numbersForShow, numbersForShowOnlyTarget, true);

		numbersForSelectionOnlyChange = getnumbers(numberOfTarget,
				numbersForSelection, null, true);

		numbersForSelectionWithoutChange = getnumbers(numberOfSelection
				- numberOfTarget, numbersForSelection,
				numbersForSelectionOnlyChange, true);

		// The changed picture keeps the untouched shown items and takes the replacements in place
		// of the targets, in shuffled order.
		numbersForShowChanged = disorderCombine(numbersForShowWithoutTarget,
				numbersForSelectionOnlyChange);
		// The mixed selection holds the selection items that were not used as replacements plus
		// the original targets, also shuffled.
		numbersForSelectionMixed = disorderCombine(
				numbersForSelectionWithoutChange, numbersForShowOnlyTarget);
	}

	/**
	 * 
	 * @param numberGet
	 *            输入需要随机抽取的数的个数
	 * @param min
	 *            输入随机抽取的最小数(在可抽取的数列表中)
	 * @param max
	 *            输入随机抽取的最大数(在可抽取的数列表中)
	 * @param numbersExcepted
	 *            输入除外数列表：输入的不在除外数列表中的数才能被抽取
	 * @param ifRandom
	 *            传入的布尔值：是否需要乱序。false：有序，true：乱序
	 * @return 所得的数组
	 */
	private int[] getnumbers(int numberGet, int min, int max,
			int[] numbersExcepted, boolean ifRandom) {

		// Both flag arrays are indexed by value - min. listCannotBeGet marks excluded or already
		// drawn values, and listHasBeenGet marks only drawn ones.
		boolean[] listCannotBeGet = new boolean[max - min + 1];
		boolean[] listHasBeenGet = new boolean[max - min + 1];
		boolean ifHasNumbersExcepted = !(numbersExcepted == null || numbersExcepted.length == 0);
		int numberLeft;
		int numberCanBeGet;

		// 初始化
		for (int i = 0; i < listCannotBeGet.length; i++) {
			listCannotBeGet[i] = false;
			listHasBeenGet[i] = false;
		}

		// 确定有多少个数(minToMax)不能被抽取到，并给相应的数在相应的位置做上已被抽取的标识z
		if (ifHasNumbersExcepted) {
			int numberOfNumbersCannotBeGet = 0;
			for (int i = 0; i < numbersExcepted.length; i++) {
				// 如果传入的numbersExcepted[i]在抽取范围中，则将minToMax数组numberOfNumbersCannotBeGet
				// 位置的值设置为true（因为不能被抽取到了）
				if (numbersExcepted[i] >= min && numbersExcepted[i] <= max) {
					// Excluded values outside min..max are ignored and duplicates are counted
					// once, so numberLeft is exactly the count of free values.
					if (!listCannotBeGet[numbersExcepted[i] - min]) {
						listCannotBeGet[numbersExcepted[i] - min] = true;
						numberOfNumbersCannotBeGet++;
					}
				}
			}
			numberLeft = max - min + 1 - numberOfNumbersCannotBeGet;
		} else {
			numberLeft = max - min + 1;
		}

		int[] numbersGot;
		// 给出一些随机的结果
		if (numberLeft > numberGet) {
			numberCanBeGet = numberGet;
			for (int i = 0; i < numberCanBeGet; i++) {
				// in:1..4
				int temp = (int) (numberLeft * Math.random()); // out:0..3
				int j = 0;
				int k = 0;
				do {
					if (!listCannotBeGet[j]) {
						if (k >= temp) {
							listCannotBeGet[j] = true;
							listHasBeenGet[j] = true;
						}
						k++;
					}
					j++;
				} while (k <= temp);
				numberLeft--;
			}
			// 创建 numberGet
			// 个抽到的随机数的数组并且将listHasBeenGet[j]中的真结果按顺序存入该数组中
			numbersGot = new int[numberCanBeGet];
			int k = 0;
			// Values are collected in ascending order, so the result is sorted unless ifRandom
			// shuffles it.
			for (int j = 0; j < listHasBeenGet.length; j++) {
				if (listHasBeenGet[j]) {
					numbersGot[k] = j + min;
					k++;
				}
			}
		} else {
			numbersGot = new int[numberLeft];
			if (ifHasNumbersExcepted) {
				int k = 0;
				for (int j = 0; j < listCannotBeGet.length; j++) {
					if (!listCannotBeGet[j]) {
						numbersGot[k] = j + min;
						k++;
					}
				}
			} else {
				for (int j = 0; j < listCannotBeGet.length; j++) {
					numbersGot[j] = j + min;
				}
			}

		}

		// 如果需要随机化数组，就随机化该数组
		if (ifRandom) {
			// Swaps each position with a random one, which can be itself.
			for (int j = 0; j < numbersGot.length; j++) {
				int randomTemp = (int) (numbersGot.length * Math.random());
				int temp = numbersGot[j];
				numbersGot[j] = numbersGot[randomTemp];
				numbersGot[randomTemp] = temp;
			}// 经过多次随机后的数组
		}
		return numbersGot;
	}

	/**
	 * 获取
	 * 
	 * @param numberGet
	 * @param numbersIncluded这个数组
	 * @param numbersExcepted除外数列表
	 * @param ifRandom
	 * @return
	 */
	private int[] getnumbers(int numberGet, int[] numbersIncluded,
			int[] numbersExcepted, boolean ifRandom) {

		// Same algorithm as the range version, but the flags are indexed by position in
		// numbersIncluded and the result holds its values rather than offsets from min.
		boolean[] listCannotBeGet = new boolean[numbersIncluded.length];
		boolean[] listHasBeenGet = new boolean[numbersIncluded.length];
		// 看看是否有除外数列表
		boolean ifHasNumbersExcepted = !(numbersExcepted == null || numbersExcepted.length == 0);
		int numberLeft;
		int numberCanBeGet;

		// 初始化
		for (int i = 0; i < listCannotBeGet.length; i++) {
			listCannotBeGet[i] = false;
			listHasBeenGet[i] = false;
		}

		// 确定有多少个数(minToMax)不能被抽取到，并给相应的数在相应的位置做上已被抽取的标识z
		if (ifHasNumbersExcepted) {// 如果有除外列表
			int numberOfNumbersCannotBeGet = 0;
			for (int i = 0; i < numbersExcepted.length; i++) {
				// 如果传入的numbersExcepted[i]在抽取范围中，则将minToMax数组numberOfNumbersCannotBeGet
				// 位置的值设置为true（因为不能被抽取到了）
				for (int j = 0; j < numbersIncluded.length; j++) {
					// Each excluded value blocks only the first unblocked matching entry, so a
					// value repeated in numbersIncluded must also be repeated in numbersExcepted
					// to block every copy.
					if (numbersIncluded[j] == numbersExcepted[i]
							&& !listCannotBeGet[j]) {
						listCannotBeGet[j] = true;
						numberOfNumbersCannotBeGet++;
						break;
					}
				}

			}
			numberLeft = numbersIncluded.length - numberOfNumbersCannotBeGet;
		} else {
			numberLeft = numbersIncluded.length;
		}

		int[] numbersGot;
		// 给出一些随机的结果
		if (numberLeft > numberGet) {
			numberCanBeGet = numberGet;
			for (int i = 0; i < numberCanBeGet; i++) {
				// in:1..4
				int temp = (int) (numberLeft * Math.random()); // out:0..3
				int j = 0;
				int k = 0;
				do {
					if (!listCannotBeGet[j]) {
						if (k >= temp) {
							listCannotBeGet[j] = true;
							listHasBeenGet[j] = true;
						}
						k++;
					}
					j++;
				} while (k <= temp);
				numberLeft--;
			}
			// 创建 numberGet
			// 个抽到的随机数的数组并且将listHasBeenGet[j]中的真结果按顺序存入该数组中
			numbersGot = new int[numberCanBeGet];
			int k = 0;
			for (int j = 0; j < listHasBeenGet.length; j++) {
				if (listHasBeenGet[j]) {
					// Drawn entries come out in the order they appear in numbersIncluded.
					numbersGot[k] = numbersIncluded[j];
					k++;
				}
			}
		} else {
			numbersGot = new int[numberLeft];
			if (ifHasNumbersExcepted) {
				int k = 0;
				for (int j = 0; j < listCannotBeGet.length; j++) {
					if (!listCannotBeGet[j]) {
						numbersGot[k] = numbersIncluded[j];
						k++;
					}
				}
			} else {
				for (int j = 0; j < listCannotBeGet.length; j++) {
					numbersGot[j] = numbersIncluded[j];
				}
			}

		}

		// 如果需要随机化数组，就随机化该数组
		if (ifRandom) {
			for (int j = 0; j < numbersGot.length; j++) {
				int randomTemp = (int) (numbersGot.length * Math.random());
				int temp = numbersGot[j];
				numbersGot[j] = numbersGot[randomTemp];
				numbersGot[randomTemp] = temp;
			}// 经过多次随机后的数组
		}
		return numbersGot;
	}

	public void show(int[] numberForShow) {
		for (int j = 0; j < numberForShow.length; j++) {
			System.out.print(numberForShow[j] + " ");
		}
		System.out.println();
	}

	/**
	 * 将两个数乱序合并
	 * 
	 * @param array1
	 * @param array2
	 * @return
	 */

	public int[] disorderCombine(int[] array1, int[] array2) {
		// Concatenates array1 then array2 and shuffles with the same swap-each-position loop;
		// either array may be empty.
		int[] array3 = new int[array1.length + array2.length];
		for (int j = 0; j < array1.length; j++) {
			array3[j] = array1[j];
		}
		for (int j = array1.length; j < array1.length + array2.length; j++) {
			array3[j] = array2[j - array1.length];
		}

		for (int j = 0; j < array3.length; j++) {
			int randomTemp = (int) (array3.length * Math.random());
			int temp = array3[j];
			array3[j] = array3[randomTemp];
			array3[randomTemp] = temp;
		}// 经过多次随机后的数组
		return array3;
	}

	/**
	 * 自动增加每个图片上显示的卡通形象个数，直到最大
	 */
	public void numbersAutoIncrease() {
		// Stops at 9, so repeated calls starting from 4 give 5, 6 and so on up to 9, then stay at
		// 9.
		if (numbersForShowAutoIncrease < 9) {
			numbersForShowAutoIncrease++;
		}
	}

	/**
	 * 获取显示卡通形象个数
	 * 
	 * @return 显示卡通形象个数
	 */
	public int getnumbersForShowAutoIncrease() {
		return numbersForShowAutoIncrease;
	}

	/**
	 * @获取显示的数组中的数
	 * @param i位置上的数
	 * @return 数组中编号为i位置的数
	 */
	public int getnumbersForShow(int i) {
		int result = -1;
		if (i > -1 && i < numbersForShow.length) {
			result = numbersForShow[i];
		}
		return result;
	}

	/**
	 * 获取变化后的显示数组中的数
	 * 
	 * @param i
	 * @return 变化后的显示数组中的位置为i的数
	 */
	public int getnumbersForShowChanged(int i) {
		int result = -1;
		if (i > -1 && i < numbersForShowChanged.length) {
			result = numbersForShowChanged[i];
		}
		return result;
	}

	/**
	 * 获取变化的答案编号
	 * 
	 * @param 获取第i个变化的值
	 * @return 返回第i个变化的值
	 */
	public int getnumbersForSelectionOnlyChange(int i) {
		int result = -1;
		if (i > -1 && i < numbersForSelectionOnlyChange.length) {
			result = numbersForSelectionOnlyChange[i];
		}
		return result;
	}

	/**
	 * 获取答案中的每个位置是否是改变的答案中的某一个
	 * 
	 * @param j
	 *            第j个小猫
	 * @return i位置上是否是改变的答案中的某一个（true：是）（false:否）
	 */
	public boolean ifIsnumbersForSelectionOnlyChange(int j) {
		boolean result = false;
		// Linear search of the replacement values; j is compared as an item number, not as a
		// position.
		for (int i = 0; i < numbersForSelectionOnlyChange.length; i++) {
			if (j == numbersForSelectionOnlyChange[i]) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * 获取显示的卡通形象个数
	 * 
	 * @return
	 */
	public int getnumberOfShow() {
		return numberOfShow;
	}

	/**
	 * Demo run of ten rounds over 49 items with one target and four selection items. It prints the
	 * picture before and after the change and the replacement item.
	 */
	public static void main(String[] args) {
		PictureFindDifferenceGenerator pfd = new PictureFindDifferenceGenerator();
		for (int i = 0; i < 10; i++) {
			pfd.newDifferencePictures(49, pfd.getnumbersForShowAutoIncrease(),
					1, 4);
			System.out.print("图片变化前：");
			pfd.show(pfd.numbersForShow);
			System.out.print("图片变化后：");
			pfd.show(pfd.numbersForShowChanged);
			System.out.print("答案：");
			pfd.show(pfd.numbersForSelectionOnlyChange);
		}
	}

}
