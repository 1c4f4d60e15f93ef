/*
 * Picks a grid's worth of idioms from an apostrophe-separated list and reports them singly or as
 * one comma-joined string. The constructor fixes the slot count at row*col. LoadContext parses the
 * entries, keeps those whose _ split gives parts, shuffles their order and resets the cursor.
 * newIdioms or newIdiomsIncreaseNum then fill the slots from the cursor onward, and the getters
 * read the filled array. LoadContext must run before either fill method.
 */
package com.jalrevex.android;

class ListenIdiomGenerator {
	
	private String sections[]=new String[2];
	private String pairs[][];
	private String entries[];
	public int now, total;
	public ListenIdiomGenerator(int row, int col)

	{
		
		nowIdiomNumber=row*col;
		
		idiomStrings=new String[nowIdiomNumber];
	}
	/**
	 * A shuffled permutation of pair indices, walked by now across successive fills.
	 */
	private int order[];
	private int nowIdiomNumber;
	private String[] idiomStrings;
	
	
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
		String ParaBuiltIn = "行尸走肉'金蝉脱壳'百里挑一'金玉满堂'背水一战'霸王别姬'不吐不快'海阔天空'情非得已'满腹经纶'兵临城下'春暖花开'插翅难逃'黄道吉日'天下无双'偷天换日'两小无猜'卧虎藏龙'珠光宝气'花花公子'绘声绘影'国色天香'@22";
		sections=ParaBuiltIn.split("@");//将首和尾的两段开了
		
		entries=sections[0].split("'");  //将题目分解成变成数组
		
		int length=0;
		for (int i=0;i<entries.length;i++)
		{
			// An entry made only of underscores splits to an empty array and is skipped, while an
			// empty entry still splits to one empty part and is kept. The second pass repeats the
			// same test so that pairs is filled densely through k.
			if (entries[i].split("_").length>0)
				length++;
		}
		pairs=new String[length][];
		for (int i=0,k=0;i<entries.length;i++)
		{
			if (entries[i].split("_").length>0)
				pairs[k++]=entries[i].split("_");
		}
		randomizeorder(length);
		total=length;

		now=0;
	}	
	public void LoadContext(String ParaBuiltIn) { // this is to put the given string 
		sections=ParaBuiltIn.split("@");//将首和尾的两段开了
		entries=sections[0].split("'");  //将题目分解成变成数组
		
		int length=0;
		for (int i=0;i<entries.length;i++)
		{
			if (entries[i].split("_").length>0)
				length++;
		}
		pairs=new String[length][];
		for (int i=0,k=0;i<entries.length;i++)
		{
			if (entries[i].split("_").length>0)
				pairs[k++]=entries[i].split("_");
		}
		randomizeorder(length);
		total=length;
		
		now=0;
	}	
	
	public int getnowIdiomNumber() {
		
		return nowIdiomNumber;
		
	}
	
	/**
	 * Grows the slot count by one and refills every slot from the cursor, so a 2x2 grid goes from
	 * 4 to 5 slots.
	 */
	public void newIdiomsIncreaseNum() { 
		
		idiomStrings=new String[++nowIdiomNumber];
		for (int i=0;i<nowIdiomNumber;i++)
		{
			idiomStrings[i]=pairs[order[now]][0];
			now++;
			if (now>=total)
				now=0;
		}
		
	}

	public void newIdioms() { 
		// Takes the first part of each next entry, wrapping now to 0, so entries repeat when there
		// are fewer entries than slots. With the 22 built-in entries and 4 slots, successive calls
		// take order positions 0-3, then 4-7, and so on.
		for (int i=0;i<nowIdiomNumber;i++)
		{
			idiomStrings[i]=pairs[order[now]][0];
			now++;
			if (now>=total)
				now=0;
		}
		
	}
	/**
	 * Positions outside 0..nowIdiomNumber-1 yield an empty string rather than throwing.
	 */
	public String getidiomStrings(int position) {
		
		if(position>-1&&position<nowIdiomNumber){
		return idiomStrings[position];		
		}
		else
			return "";
		
	}
	
	
	public String getVoiceReadingString() { 
		StringBuffer bufListenstring = new StringBuffer();
		// Joins all slots with commas: two slots x and y give x,y, and zero slots give an empty
		// string.
		if(idiomStrings.length>0){
			bufListenstring.append(idiomStrings[0]);
			for (int i=1;i<idiomStrings.length;i++)
			{
				bufListenstring.append(","+idiomStrings[i]);
				
			}
		}
		return bufListenstring.toString();
	}
	
	public static void main(String args[])
	{
		DataCheck datatobecheck = new DataCheck();
		
		int Result= datatobecheck.Check("行尸走肉'金蝉脱壳'百里挑一'金玉满堂'背水一战'霸王别姬'不吐不快'海阔天空'情非得已'满腹经纶'兵临城下'春暖花开'插翅难逃'黄道吉日'天下无双'偷天换日'两小无猜'卧虎藏龙'珠光宝气'花花公子'绘声绘影'国色天香'@22");
		
		if(Result==0)
		{	
			ListenIdiomGenerator temp1=new ListenIdiomGenerator(2,2);
			temp1.LoadContext("行尸走肉'金蝉脱壳'百里挑一'金玉满堂'背水一战'霸王别姬'不吐不快'海阔天空'情非得已'满腹经纶'兵临城下'春暖花开'插翅难逃'黄道吉日'天下无双'偷天换日'两小无猜'卧虎藏龙'珠光宝气'花花公子'绘声绘影'国色天香'@22");
			
			
			temp1.newIdioms();
			for (int i=0;i<4;i++)
			System.out.println(""+temp1.getidiomStrings(i));
			
			
		}
		
	}
}
