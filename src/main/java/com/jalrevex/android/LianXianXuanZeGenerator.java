/*
 * Builds a random permutation of 0 to numberOfYPoint-1 in which each entry lies within selectRange
 * of the entry at the same index of a start array, using randomised depth-first backtracking. Both
 * getNewAnswer overloads reset findAnswer and create fresh used and path arrays, then call
 * recursion, which fills one index per level and stores the completed array in answer. The
 * no-argument form uses the current answer as its start, so repeated calls move step by step away
 * from the identity order set by the constructor. If no permutation is found, answer keeps its
 * previous value.
 */
package com.jalrevex.android;

class LianXianXuanZeGenerator{

    public  int[] answer;
    
    public int numberOfYPoint;
    public int selectRange;
    public LianXianXuanZeGenerator(int NYP,int SR){
    	
    	numberOfYPoint=NYP;
    	selectRange=SR;
    	answer=new int[numberOfYPoint];
    	for(int i=0;i<answer.length;i++){
    		answer[i]=i;
    	}
    }
    public boolean findAnswer;
    
    public void getNewAnswer(int start[]){

        findAnswer = false;
        boolean used[] = new boolean[numberOfYPoint];
        for(int i=0;i<numberOfYPoint;i++){
        	used[i]=false;
        }
        int hehe[]=new int[numberOfYPoint];
        for(int i=0;i<numberOfYPoint;i++){
        	hehe[i]=-1;
        }
        recursion(1000,1,0,used, hehe, start);
    }
    
    public void getNewAnswer() {
    	
        findAnswer = false;
        boolean used[] = new boolean[numberOfYPoint];
        for(int i=0;i<numberOfYPoint;i++){
        	used[i]=false;
        }
        int hehe[]=new int[numberOfYPoint];
        for(int i=0;i<numberOfYPoint;i++){
        	hehe[i]=-1;
        }
        recursion(1000,1,0,used, hehe, answer);

    }
    private void recursion(int time,int hierarchy,int cc,boolean used[],int path[],int startNode[]) {
    	
        // time falls by one per level, so a search started at 1000 never places more than 999
        // entries. findAnswer makes every pending level return as soon as a full permutation
        // exists.
        if(findAnswer||time<=1)
            return;
        // The candidate window is startNode[cc] plus or minus selectRange, clipped to valid
        // indices. With 7 points and a range of 2, index 0 of the identity start allows 0 to 2 and
        // index 3 allows 1 to 5. If the window holds no unused value, this level returns and the
        // caller tries its next candidate.
        int start = startNode[cc]-selectRange;
        if (start < 0)
            start = 0;
        int end = startNode[cc]+selectRange;
        if (end > numberOfYPoint-1) 
            end = numberOfYPoint-1;
        int num = 0;
        for (int j = start; j <= end; j++) {
            if (!used[j]) {
                num++;
            }
        }
        int newclass;
        int Cmini,poss,target,minTemp,newpath[],rannum[];
        boolean newUsed[];
        if (num > 0) {
        	newclass=hierarchy+1;
            int possiblePath[] = new int[num];
            num = 0;
            for (Cmini = start; Cmini <= end; Cmini++) {
                if (!used[Cmini]) {
                    possiblePath[num] = Cmini;
                    num++;
                }
            }
            rannum = new int[num];
            for (int i = 0; i < num; i++) {
                rannum[i] = i;
            }
            // Swapping each position with a randomly chosen one puts the free candidates in random
            // order, so each call can produce a different permutation.
            for (int i = 0; i < num; i++) {
                minTemp = (int) (Math.random()*num);
                target = rannum[minTemp];
                rannum[minTemp] = rannum[i];
                rannum[i] = target;
            }
            for (int i = 0; i < num; i++) {
                if (findAnswer) {
                    break;
                } else {
                	poss = possiblePath[rannum[i]];
                    used[poss] = true;
                    path[cc] = poss;
                    cc++;
                    if (cc >= numberOfYPoint){
                        answer=path;
                        findAnswer = true;
                        break;
                    }else{
                    // The child level gets copies of used and path, so its changes never reach
                    // this level. After it returns, this level undoes its own choice and tries the
                    // next candidate.
                    newUsed = new boolean[used.length];
                    for (int j = 0; j < newUsed.length; j++) {                    
                        newUsed[j] = used[j];
                    }
                    newpath = new int[path.length];
                    for (int j=0;j<newpath.length;j++){
                    	
                        newpath[j]=path[j];
                    }
                    recursion(time-1, newclass,cc,newUsed,newpath, startNode);
                    cc--;
                    used[poss] = false;
                    }
                }
            }

        }
    }


public static void main(String[] args) {

    LianXianXuanZeGenerator tymf = new LianXianXuanZeGenerator(7,2);
    long time1 = System.currentTimeMillis();
    System.out.println("嵌套调用起始时间：" + time1);
    tymf.getNewAnswer();
    System.out.println("嵌套调用结束时间：" + System.currentTimeMillis());
    System.out.println("总耗时：" + (System.currentTimeMillis() - time1));
    System.out.println("------------------------------------------------------------");
    for (int i = 0; i < tymf.answer.length; i++) {
        System.out.print(tymf.answer[i] + " ");
    }
    System.out.println();
}
}
