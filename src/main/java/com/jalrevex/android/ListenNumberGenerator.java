/*
 * Generates a row-by-column grid of random digits or lowercase letters in which one randomly
 * chosen target value appears at a random set of cells and nowhere else. newNumbers picks the
 * number of target cells, the target value and the target positions through getnumbers, then fills
 * every other cell with a value different from the target. The getters read that grid by flat
 * index as text, as a comma-joined reading string, or as whether a cell holds the target.
 * newNumbers must run before any getter, since it allocates the arrays they read.
 */
package com.jalrevex.android;

class ListenNumberGenerator {
	
	private int targetNumber;
	public int[] targetNumberIndex;
	
	private int hang;
	private int lie;
	private int targetNumberAppearanceTime;
	public boolean[] placeChooseOrNot;
	private int[] numbers;
	/**
	 * true selects letters (values 0..25 shown as a..z), false selects digits 0..9.
	 */
	private boolean alphabetOrNumber;


	private int minAppearancePercentage=10;//目标定义出现的百分比
	private int maxAppearancePercentage=20;//目标定义出现的百分比


	
	public ListenNumberGenerator(int row, int col, boolean _alphabetOrNumber)

	{
		hang=row;
		lie=col;
		alphabetOrNumber=_alphabetOrNumber;
	}

	
	public void newNumbers() { 
			
			
			// Both percentage terms use integer arithmetic before the random scaling. On 10x10
			// this gives 10 + random*10, so 10 to 19 target cells. On 2x2 both terms are 0, so the
			// target never appears.
			targetNumberAppearanceTime=(int) (minAppearancePercentage*hang*lie/100+Math.random()*((maxAppearancePercentage-minAppearancePercentage)*hang*lie/100));
					//获得几个出现的次数，将范围控制在百分比展
			
			if(alphabetOrNumber)
			targetNumber=(int)(Math.random()*26);
			else
			targetNumber=(int)(Math.random()*10);
			
			
			
			// With no exclusion list and no shuffling, getnumbers returns distinct cell indices in
			// ascending order.
			targetNumberIndex=getnumbers(targetNumberAppearanceTime,0,hang*lie-1,null,false);
			
			placeChooseOrNot = new boolean[hang*lie];
			numbers=new int[hang*lie];
			
			for(int i=0;i<placeChooseOrNot.length;i++)
				placeChooseOrNot[i]=false;
			for(int i=0;i<targetNumberIndex.length;i++){
				placeChooseOrNot[targetNumberIndex[i]]=true;
				numbers[targetNumberIndex[i]]=targetNumber;
				}
			
			if(alphabetOrNumber)
			{
			for(int i=0;i<numbers.length;i++){
				if(!placeChooseOrNot[i]){
				// Drawing from one value fewer and shifting draws at or above the target up by one
				// covers every value except the target. With target 3, a draw of 3 becomes 4 and a
				// draw of 2 stays 2.
				int temp=(int)(Math.random()*25);
					if(temp>=targetNumber) temp++;
					numbers[i]=temp;
				}
			}
			}else
			{
				for(int i=0;i<numbers.length;i++){
					if(!placeChooseOrNot[i]){
					int temp=(int)(Math.random()*9);
						if(temp>=targetNumber) temp++;
						numbers[i]=temp;
					}
				}
				
			}		
		}
		
	
	/**
	 * Returns count distinct values from startIndex..endIndex that are not in prohibitedarray, or
	 * every allowed value in ascending order when no more than count are allowed. The result is
	 * shuffled only when neeadrandomizeorder is true.
	 */
	private int[] getnumbers(int count, int startIndex, int endIndex, int[] prohibitedarray,boolean neeadrandomizeorder)
	{
		int totalnum=endIndex-startIndex+1;
		boolean[] temparray=new boolean[totalnum];	
		boolean[] arraynumBers=new boolean[totalnum];	
		
		boolean notnull;//看是否有排除数组
		if(prohibitedarray==null||prohibitedarray.length==0)
			notnull=false;else notnull=true;
		
		for (int l=0;l<totalnum;l++)//初始化这个数组
			{
				temparray[l]=false;
				arraynumBers[l]=false;
			}
		int mm=0;	
		int k=0;
		if(notnull)
		for (mm=0;mm<prohibitedarray.length;mm++)//把被排除的数字在这个数组里标记成true
		{				
			if(prohibitedarray[mm]>=startIndex&&prohibitedarray[mm]<=endIndex)
				{
					if(temparray[prohibitedarray[mm]-startIndex]==false)
						{
						temparray[prohibitedarray[mm]-startIndex]=true;									
						k++;//有效排除数字个数的统计
						}
					
				}
		}
		
		// trueIndex counts the values still allowed. Duplicate or out-of-range exclusions were not
		// counted in k.
		int trueIndex=totalnum-k;
		int[] tempnumbers=null;
		int loopmm;
		//存在一种状态，加入真正要想要的数量不足
		if(trueIndex>count)
		{			
			for ( k=0;k<count;k++)//随机找出count个numbers,给boolean[] arraynumBers赋值
			{				
				// Picks the position of one value among those still free. The scan below marks the
				// free slot at exactly that position: with free slots 0, 2 and 3 and an index of
				// 1, it marks 2.
				int loopmmIndex=(int)(Math.random()*(trueIndex-k));//随机选一个可选的数值
					
				for(loopmm=0, mm=0;mm<totalnum;mm++)
					{             							
						
						if(temparray[mm]==false){
							
							if(loopmm>=loopmmIndex)
							{
								temparray[mm]=true;
								arraynumBers[mm]=true;
							
							}
							loopmm++;
							
						}
					  if(loopmm>loopmmIndex)
						  break;
					}
			}//目前boolean[] arraynumBers里面有count个存在数字标记为true
			
			// Scanning the marks returns the chosen values in ascending order, not in the order
			// they were picked.
			tempnumbers=new int[count];
			
			for(k=0, loopmm=0;loopmm<totalnum;loopmm++)
			if(arraynumBers[loopmm]==true)
				{
					tempnumbers[k]=loopmm+startIndex;
					k++;
				}
	
			
			
			
		}
		else //如果可选的数字小于count,就直接顺序安排
		{
			tempnumbers=new int[trueIndex];
			if(notnull){
			for(k=0, loopmm=0;loopmm<totalnum;loopmm++)
				if(temparray[loopmm]==false)
					{
						tempnumbers[k]=loopmm+startIndex;
						k++;
					}
			}else
				for(k=0, loopmm=0;k<tempnumbers.length;k++)
				{
				tempnumbers[k]=k+startIndex;
		
				
				}
		}
		
		//给做好的数字都乱组
		if(neeadrandomizeorder)
			for(k=0;k<tempnumbers.length;k++)
			{
				int k2=(int)(Math.random()*tempnumbers.length);
				int temp=tempnumbers[k];
				tempnumbers[k]=tempnumbers[k2];
				tempnumbers[k2]=temp;
			}
		
		
		return tempnumbers;
	}
	
	
	public String getStringNumber(int position) {
		
		if(position>-1&&position<hang*lie){
			if(alphabetOrNumber)
			return String.valueOf((char)(numbers[position]+'a'));
			else
			return String.valueOf(numbers[position]);
		}
		else
			return "";
		
	}
	
	public String getVoiceReadingString() { 
		StringBuffer bufListenstring = new StringBuffer();
		if(alphabetOrNumber){
			
		if(numbers.length>0){
			bufListenstring.append(String.valueOf((char)(numbers[0]+'a')));
			for (int i=1;i<hang*lie;i++)
			{
				bufListenstring.append(","+String.valueOf((char)(numbers[i]+'a')));
				
			}
		}
		}else{
		if(numbers.length>0){
			
			// The digit 2 is written as the fixed string 二 in the reading string. Other digits and
			// all letters appear as they do in getStringNumber.
			bufListenstring.append(numbers[0]==2?"二":String.valueOf(numbers[0]));
			for (int i=1;i<hang*lie;i++)
			{
				if(numbers[i]==2)
				bufListenstring.append(","+"二");
				else
				bufListenstring.append(","+numbers[i]);
				
			}
		}	
		}
		return bufListenstring.toString();
	}
	
	
	
	public String getStringtargetNumber() {

		if(alphabetOrNumber)
		return String.valueOf((char)(targetNumber+'a'));
		else
		return String.valueOf(targetNumber);	
		
	}	
	
	/**
	 * Positions outside the grid report false instead of throwing.
	 */
	public Boolean getplaceChooseOrNot(int position) {
		
		Boolean a= false;
		if(position>-1&&position<hang*lie){
			a=placeChooseOrNot[position];
		}
		return a;
		
		
	}	
	
	public int gettargetNumberAppearanceTime(){
		
		return targetNumberAppearanceTime ;
	}
	public static void main(String args[])
	{
		ListenNumberGenerator temp1=new ListenNumberGenerator(10,10,true);
		
   
		
		temp1.newNumbers();
		System.out.println(""+temp1.getStringtargetNumber());
		for(int ii=0;ii<10;ii++){
		for(int jj=0;jj<10;jj++)
			System.out.print(""+temp1.getStringNumber(ii*10+jj)+" ");
		System.out.println();
		}
		
	}
	
}
