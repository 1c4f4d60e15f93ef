/*
 * Builds a symbol-substitution puzzle in which distinct shapes stand for distinct digits. Each row
 * asks either for the number spelled by a shape sequence or for the sum or difference of two such
 * numbers. The constructor fixes the row count and mode and allocates the per-row arrays. newcode
 * must then run to fill the shape-to-digit key, the row layouts, the prompts and the answers, and
 * the getters only read what newcode last produced. All random picks go through getnumbers, which
 * draws distinct integers from a range and can shuffle them.
 */
package com.jalrevex.android;

class FindCodeNumberGenerator {
    /**
     * Number of shapes, and so digits per number; the constructor overrides it with 6 for the
     * plain mode and 4 for arithmetic.
     */
    private int longOfCodes = 4;
    private String[] codes = {"★", "▲", "▼", "●", "◆", "■"};
    /**
     * codesForUse[i] and numberForUse[i] form a pair: shape i stands for digit i, as
     * strCorresponding prints them.
     */
    private String[] codesForUse;
    private int[] numberForUse;
    private int hang;  //行数
    /**
     * false asks to transcribe one shape sequence; true asks for an arithmetic result, with
     * addOrDecrease choosing + when true and - when false.
     */
    private boolean operation;
    private boolean addOrDecrease;
    /**
     * Per row, a permutation of 0..longOfCodes-1 giving which shape index sits at each digit
     * position, most significant first.
     */
    private int[][] disOrderer1;
    private int[][] disOrderer2;
    private int[] answer;
    private String[] question;
    private String questionForAll;
    private String strCorresponding;

    /**
     * Rows are allocated here but stay null or zero until newcode runs.
     */
    public FindCodeNumberGenerator(int hang,boolean operation, boolean addOrDecrease) {
        this.hang = hang;
        this.operation = operation;
        if (!this.operation) {
            this.longOfCodes = 6;
        } else {
            this.longOfCodes = 4;
        }
        this.addOrDecrease = addOrDecrease;
        disOrderer1 = new int[hang][];
        disOrderer2 = new int[hang][];
        answer = new int[hang];
        question = new String[hang];
        questionForAll = "";
    }

    public void newcode() {
        codesForUse = new String[longOfCodes];
        // Distinct shapes in shuffled order, so the same shape can get a different digit on each
        // call.
        int[] codeId = getnumbers(longOfCodes, 0, codes.length - 1, null, true);
        for (int i=0; i<codesForUse.length; i++) {
            codesForUse[i] = codes[codeId[i]];
        }
        // flag false leaves these distinct digits ascending; 0 can be drawn, and then it can lead
        // a number.
        numberForUse = getnumbers(longOfCodes, 0, 9, null, false);
        for (int i=0;i<hang;i++) {
            // length equals the range here, so getnumbers takes its all-values branch and returns
            // a full shuffled permutation.
            disOrderer1[i] = getnumbers(longOfCodes,0,longOfCodes-1,null,true);
            disOrderer2[i] = getnumbers(longOfCodes,0,longOfCodes-1,null,true);
            // Rerolls the second order until it differs from the first in some position; since the
            // digits are distinct, the two rows then spell different numbers, so a difference is
            // never zero.
            boolean fit = false;
            for (int j=0; j<longOfCodes; j++) {
                if (disOrderer2[i][j] != disOrderer1[i][j]) {
                    fit = true;
                    break;
                }
            }
            while (!fit) {
                disOrderer2[i] = getnumbers(longOfCodes,0,longOfCodes-1,null,true);
                for (int k=0; k<longOfCodes; k++) {
                    if (disOrderer2[i][k] != disOrderer1[i][k]) {
                        fit = true;
                        break;
                    }
                }
            }
            answer[i] = 0;
            if (!operation) {
                int x = longOfCodes -1;
                // Weight of the first digit is 10^(n-1). Example with n=4, numberForUse={1,3,5,8}
                // and disOrderer1={2,0,3,1}: 5*1000+1*100+8*10+3 = 5183. Six digits stay below
                // 987655, well within int.
                x = (int) java.lang.Math.pow(10,x);
                for (int j=0; j<longOfCodes; j++) {
                    answer[i] += numberForUse[disOrderer1[i][j]] * x;
                    x /= 10;
                }
            } else {
                int x = longOfCodes -1;
                x = (int) java.lang.Math.pow(10,x);
                int y1 = 0;
                int y2 = 0;
                for (int j=0; j<longOfCodes; j++) {
                    y1 += numberForUse[disOrderer1[i][j]] * x;
                    y2 += numberForUse[disOrderer2[i][j]] * x;
                    x /= 10;
                }
                if (addOrDecrease) {
                    answer[i] = y1 + y2;
                } else {
                    // Swapping both the orders and the values keeps the shown question consistent
                    // with a non-negative answer.
                    if (y1 < y2) {
                        for (int k=0; k<longOfCodes; k++) {
                            int temp = disOrderer1[i][k];
                            disOrderer1[i][k] = disOrderer2[i][k];
                            disOrderer2[i][k] = temp;
                        }
                        int temp = y1;
                        y1 = y2;
                        y2 = temp;
                    }
                    answer[i] = y1 - y2;
                }
            }
            question[i] = "";
            // Question text mirrors the answer layout: shapes in disOrderer1 order, then in
            // arithmetic mode the operator and the disOrderer2 shapes, which already reflect the
            // swap above.
            if (!operation) {
                for (int j = 0; j < longOfCodes; j++) {
                    question[i] += codesForUse[disOrderer1[i][j]];
                }
                questionForAll = "输入下列符号对应的数字";
            } else {
                String y2 = "";
                for (int j=0; j<longOfCodes; j++) {
                    question[i] += codesForUse[disOrderer1[i][j]];
                    y2 += codesForUse[disOrderer2[i][j]];
                }
                if (addOrDecrease) {
                    question[i] += " + "+y2;
                } else {
                    question[i] += " - "+y2;
                }
                questionForAll = "输入下列符号运算对应的数字结果";
            }
        }
        // Key line of shape=digit pairs separated by single spaces, with no trailing space after
        // the last pair.
        strCorresponding = "";
        for (int i=0; i<longOfCodes-1; i++) {
            strCorresponding += codesForUse[i] + "=" + numberForUse[i] + " ";
        }
        strCorresponding += codesForUse[longOfCodes-1] + "=" + numberForUse[longOfCodes-1];
    }

    /**
     * Returns distinct integers from minNumber..maxNumber, skipping in-range values of
     * excludeNumber; duplicate and out-of-range exclusions are not counted. booleanArray marks
     * values that are unavailable (excluded or already drawn), while booleanArray1 marks only
     * drawn values.
     */
    private int[] getnumbers(int length,int minNumber,int maxNumber,int[] excludeNumber,boolean flag)
    {
        int range=maxNumber-minNumber+1;//设置数组长度 得到最大成员的值减去最小成员的值就是取值长度 加一是因为被减后数组会少一个长度
        boolean booleanArray[]=new boolean[range];
        boolean booleanArray1[]=new boolean[range];
        //设置两个布尔数组 第一个数组用于存数不用的数(也就是已经通过第一道验证的那些数) 第二个数组用于存数要的数(要输出的那些数)
        int excludeCount=0;//实际被排除的数的个数

        if (excludeNumber==null||excludeNumber.length==0)//判断是否没有不要的数
        {
            for (int i=0;i<range;i++)//这个循环作用是用来将第一个数组的元素全部改为false不取
            {
                booleanArray[i]=false;
            }
        }
        else
        {
            for (int i=0;i<range;i++)//第一个循环改变所有数字为false不取
            {
                booleanArray[i]=false;
            }
            for (int i=0;i<excludeNumber.length;i++)//将已经要排除的一些数字跳过
            {
                if (excludeNumber[i]>=minNumber && excludeNumber[i]<=maxNumber)//判断要排除的数的大小差值情况
                {
                    if (booleanArray[excludeNumber[i]-minNumber]==false) //要是不要的数没有超出指定范围且该数没被排除
                    {
                        booleanArray[excludeNumber[i]-minNumber]=true;//存入要排除的数字进入第一个数组
                        excludeCount++;
                    }
                }
            }
        }
        for (int i=0;i<booleanArray.length;i++)
        {
            //所以到现在为止 已经成功做出第一个由true false组成的布尔数组
            booleanArray1[i]=false;
        }
        // When enough values are free, draws length of them; otherwise the else branch returns
        // every free value, which can be fewer than length.
        if (length<(range-excludeCount))//要取的长度小于实际范围
        {
            //第一个for循环是用来做length个随机正整数
            for (int j=0;j<length;j++)//这个循环控制的是获得的数目 这个当然是要取多少个数
            {
                // Index a among the values still free, a count that shrinks by one per draw.
                int a=(int)(Math.random()*(range-excludeCount-j)); //(Math.random()*(范围-排除的个数-已经得到的个数)) 每次调用Math.random必须对应一个数字 到这里为止已经得到一个a了 这就是一个需要随机的正整数
                int m=0;
                int k=0;

                // Walks to the a-th unmarked slot counting from zero; e.g. range 0..9 with nothing
                // marked and a=3 stops at m=3, giving value 3. A free slot always exists at that
                // index, so m stays in range.
                while(true)
                {//这个循环看情况跳出来
                    if(booleanArray[m]==false)
                    {
                        if(k>=a)
                        {
                            booleanArray[m]=true;
                            booleanArray1[m]=true;
                            break;
                        }
                        k++;
                    }
                    m++;
                }
            }

            int[] numberArray;
            numberArray = new int[length];
            //声明答案那玩意
            int k=0;//循环变量
            // Collecting by ascending index makes the result sorted unless flag shuffles it.
            for (int i=0;i<booleanArray1.length;i++)//将刚才的结果存入数组
            {
                if (booleanArray1[i])
                {
                    numberArray[k]=i+minNumber;
                    k++;
                }
            }
            if (flag)
            {
                for (int i=0;i<numberArray.length;i++)//这个循环用来打乱数组
                {
                    // Swaps each position with a uniformly random one, any index including itself.
                    int a=(int)(Math.random()*numberArray.length);//设置随机数 与随机位置交换
                    int k1=numberArray[i];    //最后一层循环遍历数组就可以打乱数组
                    numberArray[i]=numberArray[a];
                    numberArray[a]=k1;
                }
            }
            return numberArray;
        }
        else
        {
            // Array size is the count of free values, not length.
            int[] numberArray;
            int k=0;
            numberArray = new int[range-excludeCount];
            for (int i=0;i<booleanArray.length;i++)
            {
                if (booleanArray[i]==false)
                {
                    numberArray[k]=i+minNumber;
                    k++;
                }
            }
            if(flag)
            {
                for (int i=0;i<numberArray.length;i++)  //用来打乱数组
                {
                    int a=(int)(Math.random()*numberArray.length);
                    int k1=numberArray[i];
                    numberArray[i]=numberArray[a];
                    numberArray[a]=k1;
                }
            }
            return numberArray;
        }
    }

    public String getstrCorresponding() {
        return strCorresponding;
    }

    public String getquestionForAll() {
        return questionForAll;
    }

    public String getquestion(int i) {
        // An out-of-range index gives an empty string; before newcode the entry itself is null.
        if ((i <= -1) || (i >= question.length)) return "";
        return question[i];
    }

    public int getanswer(int i) {
        // -1 marks an invalid index, since valid answers are non-negative; before newcode every
        // answer reads 0.
        if ((i <= -1) || (i >= answer.length)) return -1;
        return answer[i];
    }

    public static void main(String[] args) {
        // Runs five subtraction rows with four shapes, then prints the key, the prompt and each
        // question = answer line.
        FindCodeNumberGenerator generator = new FindCodeNumberGenerator(5, true, false);
        generator.newcode();
        System.out.println("已知 " + generator.getstrCorresponding());
        System.out.println(generator.getquestionForAll());
        for (int i=0; i<5; i++) {
            System.out.print(generator.getquestion(i)+" = "+generator.getanswer(i));
            System.out.println();
        }
    }
}
