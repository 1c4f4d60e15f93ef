/*
 * Builds pairs of nearly matching paragraphs from a delimited string and hands them out one pair
 * at a time in shuffled order. LoadContext parses the text into pairs, builds a shuffled index
 * order and resets the cursor. Each newList call then copies the next pair into the two paragraph
 * fields that the getters return, wrapping around after the last pair. LoadContext must run before
 * newList.
 */
package com.jalrevex.android;

class ListenDifferenceGenerator {
	
	private String sections[]=new String[2];
	private String pairs[][];
	private String entries[];
	public int now, total;
	private String Paragraph1;
	private String Paragraph2;
	private int order[];
	
	/**
	 * Fills order with 0..total-1 and then swaps each slot with a randomly chosen one, so order is
	 * a permutation that newList walks through.
	 */
	private void randomizeorder(int total) //乱序
	{
		order=new int[total];
		
		for (int k=0;k<total;k++)
			order[k]=k;
		
		for (int i=0;i<total;i++)
		{
			int k=(int)(Math.random()*total);
			int temp=order[i];
			order[i]=order[k];
			order[k]=temp;
		}
	}	
	
	public void LoadContext() { // this is to put the built in known string 
		String ParaBuiltIn = "充实是人生最大的快乐！但是充实的生活首先需要自己有明确的目标，知道自己要去往哪里，每天该干些什么。有目标的人，当你停下来的时候目标会推着你行动起来，当你朝着目标前进的时候目标会拉着你走！_充实是人生最大的快乐！但是充实的生活首先需要自己有明确的目标，知道自己最想做的事情是什么。有目标的人，当你停下来的时候目标会推着你行动起来，当你朝着目标前进的时候目标会拉着你走！_'"+"@"+"1";
		sections=ParaBuiltIn.split("@");//将首和尾的两段开了
		// Only the text before the first @ is used. For the built-in string, splitting on the
		// apostrophe yields one entry because String.split drops the trailing empty piece, and
		// that entry split on _ gives two paragraphs, so total becomes 1.
		entries=sections[0].split("'");  //将题目分解成变成数组
		pairs=new String[entries.length][];
		for (int i=0;i<entries.length;i++)
			pairs[i]=entries[i].split("_");
		randomizeorder(entries.length);
		total=entries.length;
		now=0;
	}	
	public void LoadContext(String ParaBuiltIn) { // this is to put the given string 
		sections=ParaBuiltIn.split("@");//将首和尾的两段开了
		entries=sections[0].split("'");  //将题目分解成变成数组
		pairs=new String[entries.length][];
		for (int i=0;i<entries.length;i++)
			pairs[i]=entries[i].split("_");
		randomizeorder(entries.length);
		total=entries.length;
		now=0;
	}	
	
	/**
	 * Each entry must have at least two _-separated parts, since index 1 is read here.
	 */
	public void newList() { 
		
		Paragraph1=pairs[order[now]][0];
		Paragraph2=pairs[order[now]][1];
		
		now++;
		if (now>=total) now=0;
	}
	
	public String getParagraph1() {
		
		return Paragraph1;
		
	}
	public String getParagraph2() {
				
				return Paragraph2;
		
	}
	
	public static void main(String args[])
	{
		
		DataCheck datatobecheck = new DataCheck();
		
		int Result= datatobecheck.Check("充实是人生最大的快乐！但是充实的生活首先需要自己有明确的目标，知道自己要去往哪里，每天该干些什么。有目标的人，当你停下来的时候目标会推着你行动起来，当你朝着目标前进的时候目标会拉着你走！_充实是人生最大的快乐！但是充实的生活首先需要自己有明确的目标，知道自己最想做的事情是什么。有目标的人，当你停下来的时候目标会推着你行动起来，当你朝着目标前进的时候目标会拉着你走！_'"+"@"+"1");
		
		// The demo only builds and prints a pair when Check returns 0.
		if(Result==0)
		{	
			ListenDifferenceGenerator temp1=new ListenDifferenceGenerator();
			temp1.LoadContext("充实是人生最大的快乐！但是充实的生活首先需要自己有明确的目标，知道自己要去往哪里，每天该干些什么。有目标的人，当你停下来的时候目标会推着你行动起来，当你朝着目标前进的时候目标会拉着你走！_充实是人生最大的快乐！但是充实的生活首先需要自己有明确的目标，知道自己最想做的事情是什么。有目标的人，当你停下来的时候目标会推着你行动起来，当你朝着目标前进的时候目标会拉着你走！_'"+"@"+"1");
			
			
			temp1.newList();
			System.out.println(""+temp1.getParagraph1());
			System.out.println(""+temp1.getParagraph2());
			
			
		}
		
	}
}
