/*
 * Turns one delimited record string into columns of strings and computes statistics over one
 * column. LoadContext must run first: it splits the text, transposes the records and fills
 * stringsOfColumns, which getStringsOfColumn and countMaxMinAvgValueOfColumn then read. The other
 * helpers work on any string array passed in: they find the indices of a value, pick elements by
 * index, and parse integers into floats. countMaxMinAvgValueOfColumn writes the best, worst,
 * average, count and rank into fields that the getters return. The failures the code checks for
 * print a message and return null or return early.
 */
package com.jalrevex.android;

class AnalyzeRecordFile {
    /**
     * Values of the last analyzed column, parsed to int; sorted ascending only when a positive
     * currentResult was given.
     */
    private int[] recordTimesInOrder;
    /**
     * All '@'-separated parts of the loaded text; only the first one is read in this class.
     */
    private String[] segments;
    /**
     * Despite the name, holds one record string per element, before the records are split into
     * fields.
     */
    private String[] columnNames;
    /**
     * cells[record][field]; ragged when records have different field counts.
     */
    private String[][] cells;
    /**
     * Transposed table stringsOfColumns[field][record]; every row has one entry per record.
     */
    private String[][] stringsOfColumns;
    /**
     * Field count of the shortest record; it bounds every column index, and fields at or beyond it
     * in longer records are dropped.
     */
    private int minIndexLength;
    private int BestTime;
    private int BestTimeIndex;
    private int WorstTime;
    private int WorstTimeIndex;
    /**
     * Mean of the column by integer division, so 10, 12 and 15 give 37/3 = 12.
     */
    private int AverageTime;
    private int CompleteTimes;
    /**
     * 1-based rank of currentResult among the stored values, where smaller values rank first.
     */
    private int thisTimeOrder;
    private int thisTimePercentage;

    public void LoadContext(String LocalRecordFileinfo){
        // Null or empty input clears the table so later reads return null; minIndexLength keeps
        // its previous value.
        if (LocalRecordFileinfo==null||LocalRecordFileinfo.equals("")){
            segments=null;
            columnNames=null;
            cells=null;
            stringsOfColumns=null;
            return;
        }
        // Records in the first '@' segment are separated by "'", their fields by "_"; fields are then transposed into columns
        segments=LocalRecordFileinfo.split("@",0);
        this.columnNames=segments[0].split("'",0);
        cells=new String[this.columnNames.length][];
        // Starts high so that the first record's field count always replaces it.
        minIndexLength=999999999;
        for (int a=0;a<this.columnNames.length;a++){
            cells[a]=this.columnNames[a].split("_",0);
            if (cells[a].length<minIndexLength){
                minIndexLength=cells[a].length;
            }
        }
        stringsOfColumns=new String[minIndexLength][];
        for (int i=0;i<minIndexLength;i++){
            stringsOfColumns[i]=new String[this.columnNames.length];
        }
        // Example: "10_A'12_B" gives cells [[10,A],[12,B]] and the columns [10,12] and [A,B]; a
        // third record "5" would cut minIndexLength to 1 and drop the [A,B] column.
        for (int i=0;i<this.columnNames.length;i++){
            for (int j=0;j<minIndexLength;j++){
                stringsOfColumns[j][i]=cells[i][j];
            }
        }
        return;
    }

    /**
     * Each outer row holds one or more groups of four ints; row for row it has the same shape as
     * recordDataPickerName, with one label per group.
     */
    public static int[][][] recordDataPicker=new int[][][]{
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{7,1,6,1},{7,1,6,2}},
            {{7,1,6,1},{7,1,6,2}},
            {{7,1,6,1},{7,1,6,2},{7,1,6,3}},
            {{7,1,6,1},{7,1,6,2},{7,1,6,3}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{7,1,6,1},{7,1,6,2},{7,1,6,3}},
            {{7,1,6,1},{7,1,6,2},{7,1,6,3}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{2,100,3,1}},
            {{6,1,4,0}},// 图片找变化的列4总是0，即取全部记录
            {{6,1,4,0}},
            {{6,1,4,0}},
            {{6,1,4,0}}
    };
    public static String[][] recordDataPickerName=new String[][]{
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"一张牌成绩","两张牌成绩"},
            {"一张牌成绩","两张牌成绩"},
            {"一张牌成绩","两张牌成绩","三张牌成绩"},
            {"一张牌成绩","两张牌成绩","三张牌成绩"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"一个小偷成绩","两个小偷成绩","三个小偷成绩"},
            {"一只动物成绩","两只动物成绩","三只动物成绩"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成时间"},
            {"完成图片数"},
            {"完成图片数"},
            {"完成图片数"},
            {"完成图片数"}
    };

    /**
     * Returns one field of every record, in record order; valid indices run from 0 to
     * minIndexLength-1.
     */
    public String[] getStringsOfColumn(int index){
        if (stringsOfColumns==null){
            System.out.println("AnalyzeRecordFile的getStringsOfColumn过程错误：stringsOfColumns为空，数据还未读入");
            return null;
        }
        if (index<0||index>=minIndexLength){
            System.out.println("AnalyzeRecordFile的getStringsOfColumn过程错误：输入的index不在数据范围内，请输入小于"+minIndexLength+"的正数");
            return null;
        }
        return stringsOfColumns[index];
    }
    /**
     * Parses each string as an integer and divides it by 10, so "125" becomes 12.5; one
     * non-integer entry makes the whole result null.
     */
    public float[] swichStringOfTimeToFloat(String[] inputs){
        if (inputs==null){
            System.out.println("AnalyzeRecordFile的swichStringOfTimeToFloat过程错误：输入的inputs字符串数组为空");
            return null;
        }
        float[] output=new float[inputs.length];
        try {
            for (int i=0;i<inputs.length;i++){
                output[i]=(float)(Integer.parseInt(inputs[i]))/10;
            }
        }
        catch (Exception e) {
            System.out.println("AnalyzeRecordFile的swichStringOfTimeToFloat过程错误：输入的需要转化数据不是整数");
            e.printStackTrace();
            return null;
        }
        return output;
    }
    /**
     * Makes two passes: the first counts matches to size the array, and the second fills it with
     * the matching indices in ascending order, so ["a","b","a"] with "a" gives [0,2]. No match
     * returns null, not an empty array.
     */
    public int[] getIndexWhereInputs2EqualsStringValue(String[] input,String str){
        if (input==null){
            return null;
        }
        int numbersEuqalValue=0;
        for (int i=0;i<input.length;i++){
            if (input[i].equals(str)){
                numbersEuqalValue++;
            }
        }
        if (numbersEuqalValue>0){
            int[] array_picker=new int[numbersEuqalValue];
            int k=0;
            for (int i=0;i<input.length;i++){
                if (input[i].equals(str)){
                    array_picker[k]=i;
                    k++;
                }
            }
            return array_picker;
        }
        else {
            System.out.println("AnalyzeRecordFile的getIndexWhereInputs2EqualsStringValue过程错误：没有筛选出符合的结果(numbersEuqalValue==0)");
            return null;
        }
    }
    /**
     * Gathers input1 at each index in the given order, and duplicate indices are allowed. Output
     * from getIndexWhereInputs2EqualsStringValue can be passed as indexs to take another column's
     * entries for the matching records. Any out-of-range index discards the whole result.
     */
    public String[] pickStringWithInputIndexs(String[] input1,int[] indexs){
        if (input1==null){
            System.out.println("AnalyzeRecordFile的pickStringWithInputIndexs过程错误：输入的字符串数组input1为空");
            return null;
        }
        if (indexs==null){
            System.out.println("AnalyzeRecordFile的pickStringWithInputIndexs过程提示：选择器indexs为空，输出空内容");
            return null;
        }
        String[] output=new String[indexs.length];
        int length=input1.length;
        for (int i=0;i<indexs.length;i++){
            if (indexs[i]>=length||indexs[i]<0){
                System.out.println("AnalyzeRecordFile的pickStringWithInputIndexs过程错误：输入的indexs超出input1长度:indexs["+i+"]="+indexs[i]);
                return null;
            }
            else {
                output[i]=input1[indexs[i]];
            }
        }
        return output;
    }
    /**
     * Works like swichStringOfTimeToFloat but with a divisor given by the caller and parsed as a
     * float, so "10" over "4" gives 2.5. A null or non-numeric divisor is caught and yields null;
     * "0" does not throw, because float division gives infinity or NaN.
     */
    public float[] changeStringToFloatWithDivisor(String[] inputs,String divisorInString){
        if (inputs==null){
            return null;
        }
        float[] output=new float[inputs.length];
        try {
            float divisor=Float.parseFloat(divisorInString);
            for (int i=0;i<inputs.length;i++){
                output[i]=(float)(Integer.parseInt(inputs[i]))/divisor;
            }
        }
        catch (Exception e) {
            System.out.println("AnalyzeRecordFile的changeStringToFloatWithDivisor过程错误：输入的需要转化数据不是整数");
            e.printStackTrace();
            return null;
        }
        return output;
    }
    /**
     * Parses the column and records the minimum as best and the maximum as worst, with their
     * indices, plus the truncated average and the count. When currentResult is positive it also
     * ranks that value; otherwise thisTimeOrder and thisTimePercentage keep their previous values.
     */
    public void countMaxMinAvgValueOfColumn(int column,int currentResult){
        // Unloaded data or an out-of-range column returns silently, leaving every statistic from
        // the last call.
        if (stringsOfColumns==null||column<=-1||column>=minIndexLength) {
            return;
        }
        String[] strings=stringsOfColumns[column];
        if (strings==null){
            return;
        }
        CompleteTimes=0;
        recordTimesInOrder=new int[strings.length];
        try {
            // The first value seeds best, worst and total so the loop can start at index 1. A
            // parse failure here or later jumps to the catch, and the fields keep whatever was set
            // before it.
            int bestTime = Integer.parseInt(strings[0]);
            recordTimesInOrder[0]=bestTime;
            int worstTime = bestTime;
            int totalTimes = bestTime;
            BestTime = bestTime;
            BestTimeIndex = 0;
            WorstTime = worstTime;
            WorstTimeIndex = 0;
            AverageTime = 0;
            CompleteTimes++;
            for (int i = 1; i < stringsOfColumns[column].length; i++) {
                int temp = Integer.parseInt(stringsOfColumns[column][i]);
                recordTimesInOrder[i]=temp;

                // Strict comparisons keep the earliest index when values tie.
                if (temp < BestTime) {
                    BestTime = temp;
                    BestTimeIndex = i;
                }
                if (temp > WorstTime) {
                    WorstTime = temp;
                    WorstTimeIndex = i;
                }
                totalTimes = totalTimes + temp;
                CompleteTimes++;
            }
            // CompleteTimes is at least 1 here, so this division cannot be by zero.
            AverageTime=totalTimes/CompleteTimes;
            if (currentResult>0){
                // Selection sort, ascending
                for (int i=0;i<recordTimesInOrder.length-1;i++){
                    int temp=recordTimesInOrder[i];
                    int minIndex=i;
                    int minValuePicker=temp;
                    for (int j=i+1;j<recordTimesInOrder.length;j++){
                        temp=recordTimesInOrder[j];
                        if (temp<minValuePicker){
                            minIndex=j;
                            minValuePicker=temp;
                        }
                    }
                    if (minIndex!=i){
                        recordTimesInOrder[minIndex]=recordTimesInOrder[i];
                        recordTimesInOrder[i]=minValuePicker;
                    }
                }
                thisTimeOrder=1;
                thisTimePercentage=0;
                // Because the array is sorted, counting stops at the first value not below
                // currentResult, so thisTimeOrder becomes 1 plus the number of strictly smaller
                // stored values.
                for (int i=0;i<recordTimesInOrder.length;i++){
                    if (currentResult>recordTimesInOrder[i]){
                        thisTimeOrder++;
                    }
                    else
                    {
                        break;
                    }

                }
                // Integer arithmetic: with stored [10,12,15], currentResult 11 gives order 2 and
                // 100-200/3 = 100-66 = 34, while currentResult 9 gives order 1 and 67.
                thisTimePercentage=100-100*thisTimeOrder/CompleteTimes;
            }
        }
        catch (Exception e) {
            System.out.println("AnalyzeRecordFile的countMaxMinAvgValueOfColumn过程错误：输入的需要转化数据不是整数");
            e.printStackTrace();
            return;

        }
    }
    /**
     * These getters return the fields from the latest countMaxMinAvgValueOfColumn run, and 0
     * before any run.
     */
    public int getBestTime(){
        return BestTime;
    }
    public int getWorstTime(){
        return WorstTime;
    }
    public int getAverageTime(){
        return AverageTime;
    }
    public int getCompleteTimes(){
        return CompleteTimes;
    }
    /**
     * Updated only when that run had a positive currentResult.
     */
    public int getthisTimeOrder(){
        return thisTimeOrder;
    }
    public int getthisTimePercentage(){
        return thisTimePercentage;
    }
}
