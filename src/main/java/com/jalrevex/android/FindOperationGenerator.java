/*
 * Builds a hang-by-lie grid of random digits, stored row-major in numbersinline, and picks a
 * target result that several horizontally adjacent pairs produce under one operator: add,
 * subtract, multiply or whole-number divide. generateNumbers drives the whole pass. It fills the
 * grid, then tallies each pair's result into counter, redrawing cells so that consecutive pairs
 * never repeat a result. It then sorts the tally, takes the most frequent result found in the
 * operator's candidate list, and records which pairs hit it. The pair queries read the state that
 * pass leaves behind, so they expect generateNumbers to have run first.
 */
package com.jalrevex.android;

class FindOperationGenerator {

    /**
     * The second array holds the left index of every adjacent pair whose result equals the target;
     * it stays null until generateNumbers runs.
     */
    public int[] numbersinline, placeOperationToTargetResultForNumbersinline;
    /**
     * One flag per grid cell, true for both cells of each matching pair.
     */
    public boolean[] numbersinlineShouldChoose;
    /**
     * differentNumber counts the filled slots at the front of counter.
     */
    private int operator, hang, lie, differentNumber;
    /**
     * Chosen target as {result, occurrences}; {-1, -1} means no candidate result appeared.
     */
    private int[] operateTarget = new int[]{-1, -1};
    /**
     * counter holds {result, occurrences} slots; inputNumbers lists, per operator index, the
     * results allowed to become the target, e.g. row 3 allows 2, 3 or 4 for division.
     */
    private int[][] counter, inputNumbers = new int[][]{{9, 10, 11, 12, 13}, {2, 3, 4, 5, 6}, {24, 18, 12, 6, 8}, {2, 3, 4}};

    /*
       operator:0=普通加法,1=普通減法,2.進階乘法,3.進階除法
       hang:行
       lie:列
    */
    public FindOperationGenerator(int hang, int lie, int operator) {
        // Any operator outside 0..3 falls back to addition, so every later switch only sees those
        // four values.
        this.operator = (operator > -1 && operator < 4) ? operator : 0;
        this.hang = hang;
        this.lie = lie;
        // Cell (h, l) lives at index h * lie + l; e.g. with lie = 20, row 2 column 5 is index 45.
        numbersinline = new int[hang * lie];
        numbersinlineShouldChoose = new boolean[hang * lie];
    }

    public void generateNumbers() {
        // Multiplication and division draw 1..9 so no factor or divisor is zero; addition and
        // subtraction draw 0..9.
        if (operator > 1) {
            int 乘法的預設數字範圍 = 9;
            for (int temp = 0; temp < hang * lie; temp++) {
                numbersinline[temp] = (int) (Math.random() * 乘法的預設數字範圍) + 1;
            }
        } else {
            int 加法減法的預設數字範圍 = 10;
            for (int temp = 0; temp < hang * lie; temp++) {
                numbersinline[temp] = (int) (Math.random() * 加法減法的預設數字範圍);
            }
        }
        // Order matters: tallying may rewrite cells, and the target and placements are computed
        // from the grid as it stands afterwards.
        operationResultCountMostAppearNumbers();
        getNumberAndItsAppearant();
        // With no usable target the placement array is made empty rather than left null, so the
        // marking step and the queries still work.
        if (operateTarget[1] > 0)
            getplaceOperationToTargetResultForNumbersinline(operateTarget[0], operateTarget[1]);
        else
            placeOperationToTargetResultForNumbersinline = new int[0];
        fillnumbersinlineShouldChoose();
    }

    private void operationResultCountMostAppearNumbers() {
        // Index 0 is the current pair's result, index 1 the previous pair's; it is not reset
        // between rows for the first three operators, so a row's first pair is compared with the
        // previous row's last pair.
        int[] tempNumbersinline = {-1, -1};
        // 81 slots suffice: distinct positive results are at most 18 sums, 9 differences or
        // quotients, and products of 1..9 never exceed 81.
        counter = new int[81][];
        differentNumber = 0;
        {
            for (int c = 0; c < 81; c++) {
                counter[c] = new int[]{0, 0};
            }
        }
        switch (operator) {
            case 1:
                //普通減法
                for (int h = 0; h < hang; h++) {
                    for (int l = 0; l < lie - 1; l++) {
                        // Differences can be zero or negative; only positive ones enter the tally.
                        tempNumbersinline[0] = numbersinline[h * lie + l] - numbersinline[h * lie + l + 1];
                        // Only the right cell is redrawn; it is also the next pair's left cell, so
                        // pairs already tallied keep their results.
                        while (tempNumbersinline[0] == tempNumbersinline[1]) {
                            int 原本的數字 = numbersinline[h * lie + l + 1];
                            int 新的數字;
                            if (operator > 1) {
                                int 乘法的預設數字範圍 = 9;
                                新的數字 = (int) (Math.random() * (乘法的預設數字範圍 - 1)) + 1;
                            } else {
                                int 減法的預設數字範圍 = 10;
                                // Draws 0..8; the bump below maps it onto 0..9 without the old
                                // value, e.g. old 4: 3 stays 3, 4 becomes 5, 8 becomes 9.
                                新的數字 = (int) (Math.random() * (減法的預設數字範圍 - 1));
                            }
                            //跳過原本的數字,確保換成不同的數字
                            if (新的數字 >= 原本的數字) 新的數字++;
                            numbersinline[h * lie + l + 1] = 新的數字;
                            tempNumbersinline[0] = numbersinline[h * lie + l] - numbersinline[h * lie + l + 1];
                        }
                        tempNumbersinline[1] = tempNumbersinline[0];
                        addResultToCounter(tempNumbersinline[0]);
                    }
                }
                break;
            case 0:
                //普通加法
                for (int h = 0; h < hang; h++) {
                    for (int l = 0; l < lie - 1; l++) {
                        tempNumbersinline[0] = numbersinline[h * lie + l] + numbersinline[h * lie + l + 1];
                        // A different right addend always changes the sum, and the old sum
                        // equalled the previous result, so one redraw ends this loop.
                        while (tempNumbersinline[0] == tempNumbersinline[1]) {
                            int 原本的數字 = numbersinline[h * lie + l + 1];
                            int 新的數字;
                            if (operator > 1) {
                                int 乘法的預設數字範圍 = 9;
                                新的數字 = (int) (Math.random() * (乘法的預設數字範圍 - 1)) + 1;
                            } else {
                                int 減法的預設數字範圍 = 10;
                                新的數字 = (int) (Math.random() * (減法的預設數字範圍 - 1));
                            }
                            //跳過原本的數字,確保換成不同的數字
                            if (新的數字 >= 原本的數字) 新的數字++;
                            numbersinline[h * lie + l + 1] = 新的數字;
                            tempNumbersinline[0] = numbersinline[h * lie + l] + numbersinline[h * lie + l + 1];
                        }
                        tempNumbersinline[1] = tempNumbersinline[0];
                        addResultToCounter(tempNumbersinline[0]);
                    }
                }
                break;
            case 2:
                //進階乘法
                for (int h = 0; h < hang; h++) {
                    for (int l = 0; l < lie - 1; l++) {
                        tempNumbersinline[0] = numbersinline[h * lie + l] * numbersinline[h * lie + l + 1];
                        // The left factor is at least 1, so a new right factor always changes the
                        // product and one redraw suffices.
                        while (tempNumbersinline[0] == tempNumbersinline[1]) {
                            int 原本的數字 = numbersinline[h * lie + l + 1];
                            int 新的數字;
                            if (operator > 1) {
                                int 乘法的預設數字範圍 = 9;
                                新的數字 = (int) (Math.random() * (乘法的預設數字範圍 - 1)) + 1;
                            } else {
                                int 減法的預設數字範圍 = 10;
                                新的數字 = (int) (Math.random() * (減法的預設數字範圍 - 1));
                            }
                            //跳過原本的數字,確保換成不同的數字
                            if (新的數字 >= 原本的數字) 新的數字++;
                            numbersinline[h * lie + l + 1] = 新的數字;
                            tempNumbersinline[0] = numbersinline[h * lie + l] * numbersinline[h * lie + l + 1];
                        }
                        tempNumbersinline[1] = tempNumbersinline[0];
                        addResultToCounter(tempNumbersinline[0]);
                    }
                }
                break;
            case 3:
                //進階除法
                tempNumbersinline[1] = -1;
                for (int h = 0; h < hang; h++) {
                    c:
                    for (int l = 0; l < lie - 1; l++) {
                        boolean 可以整除 = false;
                        // Pairs that do not divide evenly score -1, which the tally ignores.
                        if (numbersinline[h * lie + l + 1] != 0 && (numbersinline[h * lie + l] % numbersinline[h * lie + l + 1]) == 0) {
                            tempNumbersinline[0] = numbersinline[h * lie + l] / numbersinline[h * lie + l + 1];
                            可以整除 = true;
                        } else {
                            tempNumbersinline[0] = -1;
                            可以整除 = true;
                        }
                        // Repeats until the pair's quotient differs from the previous one, then
                        // records it and jumps to the next column through the label.
                        while (可以整除) {
                            if (tempNumbersinline[0] == tempNumbersinline[1]) {
                                int 原本的數字 = numbersinline[h * lie + l + 1];
                                int 新的數字;
                                if (operator > 1) {
                                    int 乘法的預設數字範圍 = 9;
                                    新的數字 = (int) (Math.random() * (乘法的預設數字範圍 - 1)) + 1;
                                } else {
                                    int 減法的預設數字範圍 = 10;
                                    新的數字 = (int) (Math.random() * (減法的預設數字範圍 - 1));
                                }
                                //跳過原本的數字,確保換成不同的數字
                                if (新的數字 >= 原本的數字) 新的數字++;
                                numbersinline[h * lie + l + 1] = 新的數字;
                                if (numbersinline[h * lie + l + 1] != 0 && (numbersinline[h * lie + l] % numbersinline[h * lie + l + 1]) == 0)
                                    tempNumbersinline[0] = numbersinline[h * lie + l] / numbersinline[h * lie + l + 1];
                                else
                                    tempNumbersinline[0] = -1;
                            } else {
                                // The accepted quotient, or -1, becomes the previous result, so a
                                // second non-dividing pair right after one is redrawn.
                                tempNumbersinline[1] = tempNumbersinline[0];
                                addResultToCounter(tempNumbersinline[0]);
                                continue c;
                            }
                        }
                    }
                }
                break;
        }
        //依出現次數由多到少排序
        for (int m = 0; m < differentNumber - 1; m++) {
            int maxCountTime = counter[m][1], positionNumber = m;
            for (int n = m + 1; n < differentNumber; n++) {
                // Strict < picks the earliest slot among equal counts at each step, though swaps
                // can still reorder tied entries.
                if (maxCountTime < counter[n][1]) {
                    maxCountTime = counter[n][1];
                    positionNumber = n;
                }
            }
            if (positionNumber != m) {
                int[] buffer = counter[m];
                counter[m] = counter[positionNumber];
                counter[positionNumber] = buffer;
            }
        }
    }

    /**
     * Only positive results are tallied; a new value takes the next free slot, and a known one has
     * its count raised.
     */
    private void addResultToCounter(int result) {
        boolean findTheSameResult = false;
        if (result > 0) {
            for (int m = 0; !findTheSameResult && m < differentNumber; m++) {
                if (counter[m][0] == result) {
                    findTheSameResult = true;
                    counter[m][1]++;
                }
            }
            if (!findTheSameResult) {
                counter[differentNumber][0] = result;
                counter[differentNumber][1] = 1;
                differentNumber++;
            }
        }
    }

    /**
     * Walks the sorted tally and keeps the first entry whose result is in this operator's
     * candidate list, i.e. the most frequent allowed result; e.g. for addition with tallies in
     * order {7:5, 11:3, 9:3}, 7 is skipped and 11 is chosen. operateTarget then refers to that
     * counter slot itself, not a copy.
     */
    public void getNumberAndItsAppearant() {
        int[] tempNumbersinline = {-1, -1};
        //找出出現次數最多、且在此運算的候選數字裡的結果
        a:
        for (int m = 0; m < differentNumber; m++) {
            for (int nextnm = 0; nextnm < inputNumbers[operator].length; nextnm++) {
                if (counter[m][0] == inputNumbers[operator][nextnm]) {
                    tempNumbersinline = counter[m];
                    break a;
                }
            }
        }
        operateTarget = tempNumbersinline;
    }

    /**
     * Same lookup for a caller-chosen result, ignoring the candidate list; the test does not use
     * nextnm, so the first slot holding that value is taken. It changes operateTarget but rebuilds
     * neither the placement array nor the cell flags.
     */
    public void getNumberAndItsAppearant(int 不在陣列裡但是要找出現次數的數字) {
        int[] tempNumbersinline = {-1, -1};
        a:
        for (int m = 0; m < differentNumber; m++) {
            for (int nextnm = 0; nextnm < inputNumbers.length; nextnm++) {
                if (counter[m][0] == 不在陣列裡但是要找出現次數的數字) {
                    tempNumbersinline = counter[m];
                    break a;
                }
            }
        }
        operateTarget = tempNumbersinline;
    }

    /**
     * Returns the cell's value as text, or an empty string for an index outside the grid.
     */
    public String getnumbersinlineInPlase(int index) {
        if (index > -1 && index < hang * lie)
            return String.valueOf(numbersinline[index]);
        else
            return "";
    }

    /**
     * -1 if generateNumbers found no candidate result.
     */
    public int getoperateTargetNumber() {
        return operateTarget[0];
    }

    /**
     * -1 when no candidate matched, which is also why generateNumbers then builds an empty
     * placement array.
     */
    public int getoperateTargetAppearantTimes() {
        return operateTarget[1];
    }

    /**
     * Rescans the final grid with the same per-operator rule as the tally and stores each matching
     * pair's left index in row-major order; the count came from those same cells, so the array
     * fills exactly.
     */
    private void getplaceOperationToTargetResultForNumbersinline(int 最常被找的數字, int 最常被找的數字的出現次數) {
        placeOperationToTargetResultForNumbersinline = new int[最常被找的數字的出現次數];
        for (int x = 0; x < 最常被找的數字的出現次數; x++) {
            placeOperationToTargetResultForNumbersinline[x] = -1;
        }
        switch (operator) {
            case 0: {
                int placeOperationToTargetResultForNumbersinlineIndex = 0;
                for (int h = 0; h < hang; h++) {
                    for (int l = 0; l < lie - 1; l++) {
                        if (最常被找的數字 == numbersinline[h * lie + l] + numbersinline[h * lie + l + 1]) {
                            placeOperationToTargetResultForNumbersinline[placeOperationToTargetResultForNumbersinlineIndex++] = h * lie + l;
                        }
                    }
                }
                break;
            }
            case 1: {
                int placeOperationToTargetResultForNumbersinlineIndex = 0;
                for (int h = 0; h < hang; h++) {
                    for (int l = 0; l < lie - 1; l++) {
                        if (最常被找的數字 == numbersinline[h * lie + l] - numbersinline[h * lie + l + 1]) {
                            placeOperationToTargetResultForNumbersinline[placeOperationToTargetResultForNumbersinlineIndex++] = h * lie + l;
                        }
                    }
                }
                break;
            }
            case 2: {
                int placeOperationToTargetResultForNumbersinlineIndex = 0;
                for (int h = 0; h < hang; h++) {
                    for (int l = 0; l < lie - 1; l++) {
                        if (最常被找的數字 == numbersinline[h * lie + l] * numbersinline[h * lie + l + 1]) {
                            placeOperationToTargetResultForNumbersinline[placeOperationToTargetResultForNumbersinlineIndex++] = h * lie + l;
                        }
                    }
                }
                break;
            }
            case 3: {
                int placeOperationToTargetResultForNumbersinlineIndex = 0;
                for (int h = 0; h < hang; h++) {
                    for (int l = 0; l < lie - 1; l++) {
                        // Uses the same -1 rule as the tally for pairs that do not divide; the
                        // target is always a positive candidate, so those pairs never match.
                        if (最常被找的數字 == ((numbersinline[h * lie + l + 1] != 0 && (numbersinline[h * lie + l] % numbersinline[h * lie + l + 1]) == 0) ? numbersinline[h * lie + l] / numbersinline[h * lie + l + 1] : -1))
                            placeOperationToTargetResultForNumbersinline[placeOperationToTargetResultForNumbersinlineIndex++] = h * lie + l;
                    }
                }
                break;
            }
            // Not reached, since the constructor limits operator to 0..3.
            default: {
                int placeOperationToTargetResultForNumbersinlineIndex = 0;
                for (int h = 0; h < hang; h++) {
                    for (int l = 0; l < lie - 1; l++) {
                        if (最常被找的數字 == numbersinline[h * lie + l] + numbersinline[h * lie + l + 1]) {
                            placeOperationToTargetResultForNumbersinline[placeOperationToTargetResultForNumbersinlineIndex++] = h * lie + l;
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Clears flags from any earlier run, then flags both cells of each matching pair; left indices
     * never sit in a row's last column, so index + 1 stays in the same row.
     */
    private void fillnumbersinlineShouldChoose() {
        for (int nsc = 0; nsc < hang * lie; nsc++) {
            numbersinlineShouldChoose[nsc] = false;
        }
        for (int nsc = 0; nsc < placeOperationToTargetResultForNumbersinline.length; nsc++) {
            numbersinlineShouldChoose[placeOperationToTargetResultForNumbersinline[nsc]] = true;
            numbersinlineShouldChoose[placeOperationToTargetResultForNumbersinline[nsc] + 1] = true;
        }
    }

    /**
     * Returns the internal array itself, so changes by the caller affect later pair queries.
     */
    public int[] returnplaceOperationToTargetResultForNumbersinline() {
        return placeOperationToTargetResultForNumbersinline;
    }

    /**
     * Accepts the two indices in either order and is true only if they are neighbours inside the
     * grid and the lower one starts a matching pair. A pair across a row edge, e.g. 19 and 20 with
     * lie = 20, passes the adjacency test but never matches. Needs generateNumbers first, as the
     * placement array is null before that.
     */
    public boolean iftwonumbersinlineShouldChoose(int 較小的數字, int 較大的數字) {
        boolean 是否 = false;
        //幫他排序
        if (較小的數字 > 較大的數字) {
            int temp = 較小的數字;
            較小的數字 = 較大的數字;
            較大的數字 = temp;
        }
        //判別是否相鄰
        if (較小的數字 > -1 && 較大的數字 - 較小的數字 == 1 && 較大的數字 < hang * lie) {
            for (int nsc = 0; !是否 && nsc < placeOperationToTargetResultForNumbersinline.length; nsc++) {
                if (placeOperationToTargetResultForNumbersinline[nsc] == 較小的數字) {
                    是否 = true;
                }
            }
        }
        return 是否;
    }

    public boolean ifnumbersinlineShouldChoose(int place) {
        // The range is checked first, so out-of-grid places return false instead of indexing the
        // array.
        return (place > -1 && place < hang * lie) && numbersinlineShouldChoose[place];
    }

    /**
     * Demo: fills a 5-by-20 multiplication grid and prints each row as index:value, then the
     * target result and its count.
     */
    public static void main(String[] args) {
        //0 : 加法 1 : 減法 2 : 乘法 3 : 除法
        FindOperationGenerator generator = new FindOperationGenerator(5, 20, 2);
        generator.generateNumbers();
        for (int h = 0; h < 5; h++) {
            for (int l = 0; l < 20; l++) {
                System.out.print((h * 20 + l) + ":" + generator.getnumbersinlineInPlase(h * 20 + l) + " ");
            }
            System.out.println();
        }
        System.out.println("output : " + generator.getoperateTargetNumber() + " , " + generator.getoperateTargetAppearantTimes());
    }

}
