/*
 * Builds one random board of hang × lie cells: newPlaces picks two different symbols, draws a
 * count for each, places both on distinct cells and picks one of the two as the target to count.
 * Placement goes through getnumbers, which draws distinct values in a range while skipping an
 * exclusion list. Circles are drawn with the star cells excluded, so the two never share a cell.
 * The getters read what the latest newPlaces call left, and the index arrays stay null until it
 * runs.
 */
package com.jalrevex.android;

class FindStarOrCircleGenerator {

    //星星达标率
    private int minPercentStar = 30;
    private int maxPercentStar = 45;

    //圆圈达标率
    private int minPercentCircle = 30;
    private int maxPercentCircle = 45;

    //行列数
    private int hang = 5;
    private int lie = 10;

    //私有成员变量
    //星星数目
    private int numberOfStar;
    //圆圈数目
    private int numberOfCircle;
    //目标数目
    private int numberOfTarget;
    //星星位置
    private int[] indexOfStar;
    //圆圈位置
    private int[] indexOfCircle;

    private String[] OtherStarsAndCircles = {"♠", "♥", "♣", "★", "♬", "▲", "▼", "●", "◆", "■"};
    /**
     * Parallel to the symbol table: entry i is the text size for symbol i, so both arrays need the
     * same length and order.
     */
    private int[] textSizeOfOtherStarsAndCircles = {35, 33, 35, 35, 35, 50, 50, 50, 50, 45};
    //星星符号
    public String strStar = "★";
    //圆圈符号
    public String strCircle = "♥";
    public String strTarget;

    public int textSizeOfstrStar = 35;
    public int textSizeOfstrCircle = 33;

    public FindStarOrCircleGenerator(int hang, int lie) {
        this.hang = hang;
        this.lie = lie;
    }

    //生成新位置
    public void newPlaces() {
        //随机符号
        int[] symbol = getnumbers(2, 0, OtherStarsAndCircles.length - 1, null);
        strStar = OtherStarsAndCircles[symbol[0]];
        strCircle = OtherStarsAndCircles[symbol[1]];
        textSizeOfstrStar = textSizeOfOtherStarsAndCircles[symbol[0]];
        textSizeOfstrCircle = textSizeOfOtherStarsAndCircles[symbol[1]];

        //随机达标百分比
        int maxIndex = hang * lie;
        int min, max;
        //随机星星达标百分比
        min = minPercentStar * maxIndex / 100;
        // Lower bound plus a random extra below the percent spread. For 5×10 cells, min =
        // 30*50/100 = 15 and the extra is (int)(r*50*15/100) for r in [0,1), that is 0 to 7, so 15
        // to 22 stars.
        max = (int) (Math.random() * maxIndex * (maxPercentStar - minPercentStar) / 100.0);
        numberOfStar = min + max;

        //随机圆圈达标百分比
        min = minPercentCircle * maxIndex / 100;
        max = (int) (Math.random() * maxIndex * (maxPercentCircle - minPercentCircle) / 100.0);
        numberOfCircle = min + max;
        //以上完成了第一次随机

        //完成第二次随机，使二者不会重合
        indexOfStar = getnumbers(numberOfStar, 0, maxIndex - 1, null);
        // Each count stays below 45% of the cells, so after the stars are excluded enough cells
        // remain for the full circle count.
        indexOfCircle = getnumbers(numberOfCircle, 0, maxIndex - 1, indexOfStar);

        //随机选择目标
        int question = (int) (Math.random() * 2);
        if (question == 0) {
            strTarget = strStar;
            numberOfTarget = numberOfStar;
        } else {
            strTarget = strCircle;
            numberOfTarget = numberOfCircle;
        }
    }

    //返回星星数目
    public int getnumberOfStar() {
        return numberOfStar;
    }

    //返回圆圈数目
    public int getnumberOfCircle() {
        return numberOfCircle;
    }

    //返回目标数目
    public int numberOfTarget() {
        return numberOfTarget;
    }

    //返回某一次星星位置，n从0开始，返回-1表示无效
    public int getindexOfStar(int n) {
        if (n > -1 && n < indexOfStar.length) {
            return indexOfStar[n];
        }
        return -1;
    }

    //返回某一个圆圈位置，n从0开始，返回-1表示无效
    public int getindexOfCircle(int n) {
        if (n > -1 && n < indexOfCircle.length) {
            return indexOfCircle[n];
        }
        return -1;

    }

    //求位于[begin,end]区间内的不重复的随机数，n表示生成个数，exclude表示排除数组
    private int[] getnumbers(int n, int begin, int end, int[] exclude) {
        // Returns distinct values of [begin, end] not in exclude, in ascending order. If fewer
        // than n are free it returns every free value, so the result may be shorter than n.
        int[] exclusions = exclude != null ? exclude : new int[0];
        int M = end - begin + 1;
        int N = n;
        boolean flags[] = new boolean[M];
        boolean seleteds[] = new boolean[M];
        for (int i = 0; i < M; i++) {
            flags[i] = false;
            seleteds[i] = false;
        }
        //声明flgs相应的数字下标已存在，将数组中要排除的数据对应的下标标记为ture
        int exclusionCount = 0;
        for (int i = 0; i < exclusions.length; i++) {
            int expectedNum = exclusions[i];
            //判断效数值
            if (expectedNum < begin || expectedNum > end)
                continue;
            if (flags[expectedNum - begin] == false) {
                flags[expectedNum - begin] = true;
                exclusionCount++;
            }
        }
        int leftCount = M - exclusionCount;
        if (leftCount >= N) {
            for (int i = 0; i < N; i++) {
                // num is a rank among the free slots, and the scan stops after marking the free
                // slot of that rank. Example: flags F,T,F,F and num 1: j=0 is rank 0, j=1 is
                // skipped, j=2 is rank 1 and gets marked. Each pick flags one more slot, hence
                // leftCount - i.
                int num = (int) (Math.random() * (leftCount - i));
                int sum = 0;
                int j = 0;
                do {
                    if (flags[j] == false) {//只比较未选中的随机数
                        if (sum >= num) {
                            flags[j] = true;
                            seleteds[j] = true;
                        }
                        sum++;
                    }
                    j++;
                } while (sum <= num);
            }
            int selectedIndex = 0;
            int[] selectedNumArray = new int[N];
            // Scanning the slots yields the picks sorted, not in draw order.
            for (int i = 0; i < M; i++) {
                if (seleteds[i] == true) {
                    selectedNumArray[selectedIndex++] = i + begin;
                }
            }
            return selectedNumArray;
        } else {
            int[] selectedNumArray = new int[leftCount];
            for (int i = 0, j = 0; i <= end - begin; i++) {

                if (flags[i] == false) {
                    selectedNumArray[j++] = i + begin;
                }
            }
            return selectedNumArray;
        }
    }

    public static void main(String args[]) {
        FindStarOrCircleGenerator explore10Generator = new FindStarOrCircleGenerator(10, 10);
        explore10Generator.newPlaces();
    }
}
