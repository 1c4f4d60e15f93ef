/*
 * Keeps a set of target numbers between 0 and totalnumber minus one and checks guessed numbers
 * against them, either in the stored order or in any order. The targets come from getnumbers,
 * which draws distinct random values in ascending order, or from an array the caller passes in.
 * ifItsNowTargetNumber(int) records each correct guess in numberSelected and advances
 * targetNumberNowInputPlace, so ifInputAllTargetNumber turns true once enough targets are found.
 * newnowTargetNumber clears that progress for a new round, and the percent value is only stored
 * and returned here.
 */
package com.jalrevex.android;

class FindPictureGenerater {

    /**
     * targetNumberNowInputPlace counts the targets matched so far; in ordered mode it is also the
     * index of the next expected target in nowTargetNumber.
     */
    private int totalnumber, targetNumbers,
            targetNumberNowInputPlace = 0;
    private int[] nowTargetNumber;
    /**
     * Indexed by the number itself, so a target found once can be told apart from a new one.
     */
    private boolean[] numberSelected;
    private int percentnowTargetNumberSelected = 50;
    private boolean inputInOrderOrNot;

    public FindPictureGenerater(int totalnumber, int targetNumbers,
                                boolean inputInOrderOrNot) {
        super();
        this.totalnumber = totalnumber;
        this.numberSelected = new boolean[totalnumber];
        for (int i = 0; i < this.totalnumber; i++)
            this.numberSelected[i] = false;
        this.targetNumbers = targetNumbers;
        this.inputInOrderOrNot = inputInOrderOrNot;
        targetNumberNowInputPlace = 0;
        // Draws targetNumbers distinct values from the whole range with nothing excluded, so the
        // targets are stored in ascending order.
        this.nowTargetNumber = getnumbers(targetNumbers, 0, totalnumber - 1,
                null);
    }

    public FindPictureGenerater(int totalnumber, int[] targetNumber,
                                boolean inputInOrderOrNot) {
        super();
        this.totalnumber = totalnumber;
        this.numberSelected = new boolean[totalnumber];
        for (int i = 0; i < this.totalnumber; i++)
            this.numberSelected[i] = false;
        this.targetNumbers = targetNumber.length;
        this.inputInOrderOrNot = inputInOrderOrNot;
        targetNumberNowInputPlace = 0;
        // The array is kept as given, so in ordered mode guesses must follow its order, not
        // ascending order.
        this.nowTargetNumber = targetNumber;
    }

    /**
     * Any index outside the target array gives -1 instead of throwing.
     */
    public int getnowTargetNumber(int index) {
        if (index > -1 && index < nowTargetNumber.length)
            return nowTargetNumber[index];
        else
            return -1;
    }

    public int gettargetNumbers() {
        return targetNumbers;
    }

    public int gettargetNumberNowInputPlace() {
        return targetNumberNowInputPlace;
    }

    /**
     * Records a guess only while targets remain and the number is within range; any other call
     * returns false and changes nothing.
     */
    public boolean ifItsNowTargetNumber(int number) {
        if (targetNumberNowInputPlace < targetNumbers
                && number < totalnumber && number > -1
                && targetNumberNowInputPlace > -1) {
            if (inputInOrderOrNot) {
                // Ordered mode accepts only the target at the current position, so targets {4,1}
                // need 4 before 1.
                if (number == nowTargetNumber[targetNumberNowInputPlace]) {
                    numberSelected[number] = true;
                    targetNumberNowInputPlace++;

                } else {
                    return false;
                }
            } else {
                // A number already selected skips the search and returns true without counting
                // again, so repeated guesses cannot finish the round.
                if (!numberSelected[number]) {
                    // Scans every target; the false return fires only when the last index is
                    // reached without a match.
                    for (int i = 0; i < targetNumbers; i++)
                        if (number == nowTargetNumber[i]) {
                            numberSelected[number] = true;
                            targetNumberNowInputPlace++;
                            break;
                        } else if (i == targetNumbers - 1)
                            return false;
                }

            }
            return true;
        }

        return false;
    }

    /**
     * Same test as the one-argument form, but it uses the passed order flag and never marks or
     * advances anything.
     */
    public boolean ifItsNowTargetNumber(int number, boolean inputInOrderOrNot) {
        if (number > -1 && number < totalnumber) {
            if (!inputInOrderOrNot) {
                int i = 0;
                while (i < targetNumbers && number != nowTargetNumber[i])
                    i++;
                if (i >= targetNumbers)
                    return false;
            } else {
                if (number != nowTargetNumber[targetNumberNowInputPlace])
                    return false;

            }
            return true;
        } else
            return false;
    }

    public boolean ifInputAllTargetNumber() {
        return (targetNumberNowInputPlace >= targetNumbers);

    }

    /**
     * Joins the word for each target with commas, e.g. targets {2,5} give numberToWord[2] + "," +
     * numberToWord[5]; it needs at least one target.
     */
    public String getStringOfnowTargetNumber(String[] numberToWord) {
        String getString = "";
        for (int i = 0; i < targetNumbers - 1; i++)
            getString += numberToWord[nowTargetNumber[i]] + ",";
        // The last word is added outside the loop so no comma trails it.
        getString += numberToWord[nowTargetNumber[targetNumbers - 1]];
        return getString;
    }

    /**
     * Always resets progress; with false the same targets are replayed, with true a fresh set of
     * the same size is drawn.
     */
    public void newnowTargetNumber(boolean newTargetNumbers) {
        targetNumberNowInputPlace = 0;
        for (int i = 0; i < totalnumber; i++)
            numberSelected[i] = false;
        if (newTargetNumbers)
            this.nowTargetNumber = getnumbers(targetNumbers, 0,
                    totalnumber - 1, null);

    }

    /**
     * The target count follows the new array's length, so rounds may differ in size.
     */
    public void newnowTargetNumber(int[] newTargetNumbers) {
        targetNumberNowInputPlace = 0;
        for (int i = 0; i < totalnumber; i++)
            numberSelected[i] = false;
        this.nowTargetNumber = newTargetNumbers;
        this.targetNumbers = newTargetNumbers.length;

    }

    public void setPercentnowTargetNumberSelected(
            int percentnowTargetNumberSelected) {
        this.percentnowTargetNumberSelected = percentnowTargetNumberSelected;
    }

    public int getPercentnowTargetNumberSelected() {
        return percentnowTargetNumberSelected;
    }

    // Picks get_numbers_length distinct random numbers in
    // [getminnumber, getmaxnumber] that are not in notPossible, in ascending
    // order; if there are not enough, returns all remaining ones.
    public int[] getnumbers(int get_numbers_length, int getminnumber,
                            int getmaxnumber, int[] notPossible) {

        // Slot k stands for the value getminnumber + k; the first array marks excluded or already
        // drawn values, the second only drawn ones.
        boolean[] allNumberAlreadyBeTaked = new boolean[getmaxnumber
                - getminnumber + 1];
        boolean[] getNumberAlreadyBeTaked = new boolean[getmaxnumber
                - getminnumber + 1];
        for (int i = 0; i < allNumberAlreadyBeTaked.length; i++) {
            allNumberAlreadyBeTaked[i] = false;
            getNumberAlreadyBeTaked[i] = false;
        }
        int nowTakedCount = 0;
        if (notPossible != null) {
            if (notPossible.length != 0) {
                for (int i = 0; i < notPossible.length; i++) {
                    // Checking the slot first makes duplicates in notPossible count once, so
                    // possibleChoiceCount stays right.
                    if (notPossible[i] >= getminnumber
                            && notPossible[i] <= getmaxnumber
                            && !allNumberAlreadyBeTaked[notPossible[i]
                            - getminnumber]) {
                        allNumberAlreadyBeTaked[notPossible[i] - getminnumber] = true;
                        nowTakedCount++;
                    }
                }
            }
        }
        int possibleChoiceCount = allNumberAlreadyBeTaked.length
                - nowTakedCount;
        int[] nowFindCount;
        if (possibleChoiceCount >= get_numbers_length) {
            for (int i = 0; i < get_numbers_length; i++) {
                // After i picks, possibleChoiceCount - i free values remain, so the choice is a
                // position among them.
                int choiceFromPossible = (int) (Math.random() * (possibleChoiceCount - i));

                int checkIfNoTaked = 0;
                // Walks to the free slot at that position; e.g. range 0..4 with 1 excluded and
                // choice 2 gives free values 0,2,3,4 and takes 3.
                for (int j = 0; j < getNumberAlreadyBeTaked.length; j++) {
                    if (!allNumberAlreadyBeTaked[j]) {
                        if (checkIfNoTaked >= choiceFromPossible) {
                            allNumberAlreadyBeTaked[j] = true;
                            getNumberAlreadyBeTaked[j] = true;
                        }
                        checkIfNoTaked++;
                    }
                    if (checkIfNoTaked > choiceFromPossible)
                        break;
                }
            }
            // Reading the drawn slots from low to high is what makes the result ascending.
            nowFindCount = new int[get_numbers_length];
            int checkIfNoTaked = 0;
            for (int i = 0; i < getNumberAlreadyBeTaked.length; i++) {
                if (getNumberAlreadyBeTaked[i]) {
                    nowFindCount[checkIfNoTaked] = i + getminnumber;
                    checkIfNoTaked++;
                }
                if (checkIfNoTaked == get_numbers_length)
                    break;
            }

        } else {
            // Too few free values: every one left is returned, ascending, so the array may be
            // shorter than requested.
            nowFindCount = new int[possibleChoiceCount];
            int checkIfNoTaked = 0;
            for (int i = 0; i < allNumberAlreadyBeTaked.length; i++) {
                if (!allNumberAlreadyBeTaked[i]) {
                    nowFindCount[checkIfNoTaked] = i + getminnumber;
                    checkIfNoTaked++;
                }
            }
        }

        return nowFindCount;
    }
}
