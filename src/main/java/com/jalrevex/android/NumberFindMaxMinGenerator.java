/*
 * Builds a hang-by-lie grid of two-digit numbers for a game where the player finds the largest or
 * smallest value. generate picks a tens digit for the targets and draws several distinct targets
 * from that decade. It places each target in a random free cell and blocks the cells around it,
 * then fills the remaining -1 cells with distinct numbers from decades below the targets (find
 * largest) or above them (find smallest). The answer's value and cell are kept for getrightnumber
 * and getplaceofrightnumber. newgame chooses the direction and must run before getnumberofplace
 * can read any cell.
 */
package com.jalrevex.android;

// 生成规则：在随机两位数中寻找最大或者最小的目标数

class NumberFindMaxMinGenerator {
    /**
     * Cells are stored row-major with lie cells per row, so cell i is in row i / lie and column i
     * % lie.
     */
    private int hang;
    private int lie;
    /**
     * Set only at the end of generate; getnumberofplace reads it.
     */
    private int[] numbershanglie;
    /**
     * Set by newgame after generate and not read within this class.
     */
    public String direction; // 最大或最小

    private int thetargetnumber;// 目标数字
    /**
     * Stays -1 until generate stores the answer's cell index.
     */
    private int placeofthetargetnumber;


    public NumberFindMaxMinGenerator(int hang, int lie) {
        this.hang = hang;
        this.lie = lie;
        this.thetargetnumber = -1;
        this.placeofthetargetnumber = -1;
    }

    // 在[firstNumberInRegion, lastNumberInRegion]区间内随机获得count个不重复的数字（排除ignorednumbers），结果有序
    // 可供选择的数字不足count个时，返回所有可选数字
    private int[] getnumbers(int count, int firstNumberInRegion, int lastNumberInRegion, int[] ignorednumbers) {
        // Example: for region 20..29 with ignored {23}, there are 10 slots and one is blocked,
        // leaving 9 free. Asking for 3 marks 3 random free slots, and they are read back in index
        // order, giving something like {21, 25, 28}.
        int numberOfNumbers = lastNumberInRegion - firstNumberInRegion + 1;
        boolean[] numberSelected = new boolean[numberOfNumbers];
        // This array records only this call's picks, so ignored numbers block a slot in
        // numberSelected but never appear in the output.
        boolean[] numberSelectedTmp = new boolean[numberOfNumbers];
        int numberOfnumbers = 0;

        for (int j = 0; j < numberOfNumbers; j++) {
            numberSelected[j] = false;
            numberSelectedTmp[j] = false;
        }

        // 标识已经用过的数字
        if ((ignorednumbers != null) && (ignorednumbers.length != 0)) {
            for (int j = 0; j < ignorednumbers.length; j++) {
                // Ignored entries that are out of range or repeated are skipped, so the count of
                // blocked slots stays exact.
                if ((ignorednumbers[j] >= firstNumberInRegion) && (ignorednumbers[j] <= lastNumberInRegion) && !numberSelected[ignorednumbers[j] - firstNumberInRegion]) {
                    numberSelected[ignorednumbers[j] - firstNumberInRegion] = true;
                    numberOfnumbers++;
                }
            }
        }
        int numberOfnumbersAtBeginning = numberOfNumbers - numberOfnumbers;// 一开始可以供选择的数字总个数

        // 随机选取n个数字存入numbers[]
        int[] numbers = null;
        // If enough free numbers remain, count of them are picked at random. Otherwise every free
        // number is returned, so the result can be shorter than count, or empty.
        if (numberOfnumbersAtBeginning >= count) {
            for (int i = 0; i < count; i++) {
                // n indexes the still-free slots, whose number drops by one each round. The scan
                // below walks to the n-th free slot, so each pick is uniform over the remaining
                // numbers.
                int n = (int) (Math.random() * (numberOfnumbersAtBeginning - i));
                int k = 0;
                for (int j = 0; j < numberOfNumbers; j++) {
                    if (!numberSelected[j]) {
                        if (k < n) {
                            k++;
                        } else {
                            numberSelected[j] = true;
                            numberSelectedTmp[j] = true;
                            k++;
                        }
                        // k passes n only after slot n has been marked, so the scan stops right
                        // after the pick.
                        if (k > n)
                            break;
                    }
                }
            }
            numbers = new int[count];// 在该区间收集count个数字
            int kk = 0;
            for (int j = 0; j < numberOfNumbers; j++) {
                if (numberSelectedTmp[j]) {
                    numbers[kk] = j + firstNumberInRegion;// 数字有序
                    kk++;
                }
            }
        } else {
            // (numberOfnumbersAtBeginning < count)
            numbers = new int[numberOfnumbersAtBeginning];// 在该区间收集numberOfnumbersAtBeginning个数字
            int kk = 0;
            for (int j = 0; j < numberOfNumbers; j++) {
                if (!numberSelected[j]) {
                    numbers[kk] = j + firstNumberInRegion;// 数字有序
                    kk++;
                }
            }
        }

        return (numbers);
    }


    // 随机排序
    private int[] getrandomordernumbers(int[] the_int_array) {
        // Shuffles in place and returns the same array, so the caller's array is reordered. Each
        // position is swapped with a uniformly chosen position.
        int questionScheme[] = the_int_array;
        int numberOfquestionScheme = questionScheme.length;

        int posOfTheQ;
        int tmpquestionScheme;
        for (int i = 0; i < numberOfquestionScheme; i++) {
            posOfTheQ = (int) (Math.random() * numberOfquestionScheme);
            tmpquestionScheme = questionScheme[i];
            questionScheme[i] = questionScheme[posOfTheQ];
            questionScheme[posOfTheQ] = tmpquestionScheme;
        }

        return questionScheme;
    }

    // 生成表格：找最大时目标数的十位大于其他数字的十位，找最小时小于其他数字的十位
    public void generate(boolean findMaxMin, int targetnumberRangeStart, int targetnumberRangeEnd, int numberRangeMin, int numberRangeMax, int probility) {
        // targetnumberRangeStart, targetnumberRangeEnd 目标数字个数的范围
        // numberRangeMin, numberRangeMax 数字十位的选取范围
        // probility 用于计算其他数字十位范围的宽度（百分比）

        int numberOfGridInMa = this.hang * this.lie;

        // 1.随机获得目标数字的个数
        int numberOftargetnumber;
        // With newgame's arguments 2 and 5, the count is 2 plus a random 0..3, giving 2 to 5
        // targets. A reversed range falls back to 3.
        if (targetnumberRangeStart <= targetnumberRangeEnd) {
            numberOftargetnumber = targetnumberRangeStart + (int) (Math.random() * (targetnumberRangeEnd - targetnumberRangeStart + 1));
        } else {
            numberOftargetnumber = 3;// 默认三个目标数
        }


        // 2.随机获得目标数的十位数字，并调整其他数字的十位范围
        int targetfirst = 0;
        // For the largest number, the target's tens digit is drawn from the upper half of the
        // range. With 2..9 the start is (2+9)/2 = 5, so the digit is 5..9.
        if (findMaxMin) {
            // 找大
            targetfirst = (numberRangeMin + numberRangeMax) / 2 + (int) (Math.random() * (numberRangeMax - (numberRangeMin + numberRangeMax) / 2 + 1));
            numberRangeMax = targetfirst - 1;
            // The lower bound is raised only if the result stays at or above the current minimum.
            // Example: 8x8 grid, 3 targets, probility 80 gives 61*100/80 = 76. Tens digit 7 then
            // gives 70-76 = -6, which divides to 0; that is below 2, so the other numbers keep
            // tens 2..6.
            int tmpValue = targetfirst * 10 - (numberOfGridInMa - numberOftargetnumber) * 100 / probility;
            if (tmpValue / 10 >= numberRangeMin)
                numberRangeMin = tmpValue / 10;
        } else {
            // 找小
            targetfirst = numberRangeMin + (int) (Math.random() * ((numberRangeMin + numberRangeMax) / 2 - numberRangeMin + 1));

            numberRangeMin = targetfirst + 1;
            // Example for the smallest number: with tens range 2..9 the target's tens digit is
            // 2..5. For tens digit 2 with 3 targets on 8x8, 20+76 = 96, which divides to 9, so the
            // upper bound stays 9 and the others use tens 3..9.
            int tmpValue = targetfirst * 10 + (numberOfGridInMa - numberOftargetnumber) * 100 / probility;
            if (tmpValue / 10 <= numberRangeMax) {
                numberRangeMax = tmpValue / 10;
            }
        }


        // This local array shadows the field. The field is replaced only at the end of generate,
        // so the getters keep returning the previous grid until then.
        int[] numbershanglie = new int[this.hang * this.lie];// 该表格中的所有数字

        // 初始化所有数字均为-1
        for (int i = 0; i < this.hang; i++) {
            for (int j = 0; j < this.lie; j++) {
                numbershanglie[i * this.lie + j] = -1;
            }
        }

        // 把特定的数字填充上表格
        // 3.随机获得目标数字
        int targetRangeStart = 10 * targetfirst;
        int targetRangeEnd = 10 * targetfirst + 9;

        int[] targetnumber = getnumbers(numberOftargetnumber, targetRangeStart, targetRangeEnd, null);

        // getnumbers returns the values sorted, so the last is the largest target and the first
        // the smallest. Example: tens 7 with targets {71, 74, 78} gives 78 for the largest.
        this.thetargetnumber = findMaxMin ? targetnumber[targetnumber.length - 1] : targetnumber[0];
        // 4.随机生成目标数字的位置，目标数字周围的格子不再放置目标数字


        boolean[] mafilled = new boolean[this.hang * this.lie]; // 格子放完数字标示为完成，被选中的为true
        for (int i = 0; i < this.hang * this.lie; i++)
        {
            mafilled[i] = false;
        }

        int mafilledsum = 0;// 已填充的格子数
        int placesequencetarget = -1;
        int targetposition = -1;
        int targetcircle = 0;

        for (int j = 0; j < numberOftargetnumber; j++)// 依次放置每个目标数字
        {
            // 还有未填充的格子
            if (this.hang * this.lie - mafilledsum > 0) {
                // 随机选择第k个没有填充的格子
                double tmpp;
                tmpp = Math.random();
                // The free count is the total cells minus mafilledsum, which counts both targets
                // and their blocked neighbours. If no free cells remain, the remaining targets are
                // not placed and targetcircle stays below the requested count.
                int k = (int) ((this.hang * this.lie - mafilledsum) * tmpp);// k从0开始
                int kk = 0;
                // 选中第k个没有填充的格子
                placesequencetarget = 0;
                while (true) {
                    if (!mafilled[placesequencetarget]) {
                        if (kk < k) {
                            kk++;
                        } else {
                            mafilled[placesequencetarget] = true;
                            // 5.目标数字填充格子
                            numbershanglie[placesequencetarget] = targetnumber[j];
                            int hh = placesequencetarget / this.lie;
                            int ll = placesequencetarget % this.lie;
                            targetcircle++;
                            mafilledsum++;


                            kk++;


                            int startx, endx, starty, endy, xx, yy;
                            // The 3x3 block around the target is clamped to the grid. Example: a
                            // target at row 0, column 0 of 8x8 blocks rows 0-1 and columns 0-1
                            // only.
                            startx = ll - 1;
                            endx = ll + 1;
                            starty = hh - 1;
                            endy = hh + 1;
                            if (endx >= this.lie)
                                endx = ll;
                            if (startx <= -1)
                                startx = ll;
                            if (endy >= this.hang)
                                endy = hh;
                            if (starty <= -1)
                                starty = hh;


                            // 5.1 周围的格子标记为已填充
                            for (xx = starty; xx < endy + 1; xx++) {
                                for (yy = startx; yy < endx + 1; yy++) {
                                    // Only cells that were still free add to mafilledsum, which
                                    // keeps the free count used for the next k exact. The target's
                                    // own cell was already marked and is skipped.
                                    if (!mafilled[yy + xx * this.lie]) {
                                        mafilled[xx * this.lie + yy] = true;
                                        mafilledsum++;
                                    }
                                }
                            }
                            // kk equalled k before the increment, so this test holds after every
                            // placement. Each target's search therefore ends right here.
                            if (kk > k) {
                                if (j == 0) {
                                    // 记录第一个（最小的）目标数字的位置
                                    targetposition = placesequencetarget;
                                }
                                break;
                            }
                        }
                    }
                    // Filled cells are stepped over. k is below the free count, so the scan
                    // reaches its cell before passing the last index.
                    placesequencetarget++;
                }
            }
        }

        // 5.随机生成其他数字
        // 在[numberRangeMin * 10, numberRangeMax * 10 + 9]中产生(hang * lie - targetcircle)个不重复数字


        if (findMaxMin) {
            // placesequencetarget still points at the last placed cell, which holds the largest
            // target placed; on a small grid the last targets may find no free cell.
            placeofthetargetnumber = placesequencetarget;// "最大"：最后放置的目标数字
            this.thetargetnumber = numbershanglie[placesequencetarget];
        } else {// "最小"
            placeofthetargetnumber = targetposition;// 最先放置的目标数字
        }

        // Blocked neighbour cells still hold -1, so they are filled here along with all other
        // non-target cells. Example: tens 2..6 gives 20..69, which is 50 numbers. An 8x8 grid with
        // 3 targets needs 61, so all 50 are returned and the loop below reuses them from the
        // start.
        int[] randnumber2018Apr = this.getnumbers(this.hang * this.lie - targetcircle, numberRangeMin * 10, numberRangeMax * 10 + 9, null);
        randnumber2018Apr = this.getrandomordernumbers(randnumber2018Apr);// 随机排序
        int kkkk = 0;
        for (int i = 0; i < this.hang * this.lie; i++) {
            if (numbershanglie[i] == -1) {
                numbershanglie[i] = randnumber2018Apr[kkkk];
                kkkk++;
            }
            if (kkkk >= randnumber2018Apr.length)
                kkkk = 0;// 如果数字不够，那么重复使用数组里的数字
        }


        this.numbershanglie = numbershanglie;
    }

    public int getrightnumber() {
        return this.thetargetnumber;
    }

    public int getplaceofrightnumber() {
        return placeofthetargetnumber;
    }

    public int getnumberofplace(int j) {
        // An out-of-range index returns -1, the same marker that unfilled cells hold during
        // generate.
        if ((j <= -1) || (j >= this.hang * this.lie)) {
            return -1;
        } else {
            return this.numbershanglie[j];
        }

    }

    public void newgame() {
        // Each direction is chosen with equal chance. Both directions use 2..5 targets, tens range
        // 2..9 and probility 80.
        int randomnumberformaxmin = (int) (2.0 * Math.random());
        if (randomnumberformaxmin == 0)//最大
        {
            this.generate(true, 2, 5, 2, 9, 80);
            direction = "最大";
        } else {
            this.generate(false, 2, 5, 2, 9, 80);
            direction = "最小";
        }
    }

    public static void main(String[] args) {
        // Generates one 8x8 game, prints the grid row by row, then prints the answer value and its
        // cell index.
        NumberFindMaxMinGenerator dd = new NumberFindMaxMinGenerator(8, 8);

        // 控制初始数字的显示
        dd.newgame();


        for (int j = 0; j < 8; j++) {
            for (int jj = 0; jj < 8; jj++) {
                System.out.print(dd.getnumberofplace(j * 8 + jj) + " ");
            }
            System.out.println();
        }
        System.out.println(dd.getrightnumber() + "," + dd.getplaceofrightnumber());
    }
}
