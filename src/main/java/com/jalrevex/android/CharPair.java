/*
 * Picks random pairs of characters from a list of two-field entries, plus a random split of a
 * total into two counts. LoadContext parses entries separated by apostrophes and fields separated
 * by '_', shuffles their order, and takes ch1/ch2 from the first character of each field of the
 * first shuffled entry. next advances through that shuffled order, wrapping to the start, and
 * rolls new counts; LoadContext must run before next.
 */
package com.jalrevex.android;

class CharPair {
    private String[] poems;
    private String[][] poemFields;
    private int[] order;
    public int total;
    public int now;
    public char ch1,ch2;
   
    public int num1,num2;
    /**
     * With these defaults num2 is 3..10, so num1 = 30 - num2 is 20..27.
     */
    private int num=30,nummin=3,nummax=10;
    private String[] sections;
    
    private void orderchangeplace(int x,int y){
        int a = order[x];
        order[x] = order[y];
        order[y] = a;
    }
    
    private void randomizeorder(int size) {
        order = new int[size];
        for (int i = 0; i < size; i++) order[i] = i;
        for (int x = 0; x < size; x++) {
            int y = (int) (Math.random() * size);
            // Swaps each index with a random one in [0,size).
            orderchangeplace(x,y);
        }
    }
    
     public void LoadContext()
     {
         sections="9_8'T_Y'W_V'\u4e8f_\u5f13'\u5c11_\u5c0f'\u5927_\u5929'\u53cb_\u652f'M_N'@8".split("@",0);
        poems = sections[0].split("'", 0);
        poemFields = new String[poems.length][];
        for (int i = 0; i < poems.length; i++)
            poemFields[i] = poems[i].split("_", 0);
        randomizeorder(poems.length);
        // Only the first character of each field is used, so both fields must be non-empty.
        ch1=poemFields[order[0]][0].charAt(0);
        ch2=poemFields[order[0]][1].charAt(0);
        // Inclusive range: with 3 and 10, Math.random()*8 truncates to 0..7, plus 3.
        num2=(int)(Math.random()*(nummax-nummin+1))+nummin;
        num1=num-num2;
        total=poems.length;
        now=0;
     }
     
     public void LoadContext(String sections_what_ever)
     {
        sections=sections_what_ever.split("@",0);
        poems = sections[0].split("'", 0);
        poemFields = new String[poems.length][];
        for (int i = 0; i < poems.length; i++)
            poemFields[i] = poems[i].split("_", 0);
        randomizeorder(poems.length);
        ch1=poemFields[order[0]][0].charAt(0);
        ch2=poemFields[order[0]][1].charAt(0);
        num2=(int)(Math.random()*(nummax-nummin+1))+nummin;
        num1=num-num2;
        total=poems.length;
        now=0;
     }
    
    public void next()
    {
        now++;
        // Wraps without reshuffling, so later passes repeat the same order.
        if(now>=poems.length)now=0;
        num2=(int)(Math.random()*(nummax-nummin+1))+nummin;
        num1=num-num2;
        ch1=poemFields[order[now]][0].charAt(0);
        ch2=poemFields[order[now]][1].charAt(0);
    }
    
    /**
     * The setters take effect at the next numreset, next or LoadContext.
     */
    public void setnum(int max_num){num=max_num;}
    public void setmin(int min_num){nummin=min_num;}
    public void setmax(int max_num){nummax=max_num;}
    public void numreset(){
        num2=(int)(Math.random()*(nummax-nummin+1))+nummin;
        num1=num-num2;
    }
    
    public static void main(String[] args) {
        // Prints 15 pairs from 8 entries, so the shuffled order wraps and repeats.
        if(new DataCheck().Check("9_8'T_Y'W_V'\u4e8f_\u5f13'\u5c11_\u5c0f'\u5927_\u5929'\u53cb_\u652f'M_N'@8")==0) {
            CharPair x=new CharPair();
            x.LoadContext("9_8'T_Y'W_V'\u4e8f_\u5f13'\u5c11_\u5c0f'\u5927_\u5929'\u53cb_\u652f'M_N'@8");
            for(int i=0;i<15;i++){
                System.out.println(""+x.ch1+x.ch2);
                x.next();
            }
        }
     }
}
