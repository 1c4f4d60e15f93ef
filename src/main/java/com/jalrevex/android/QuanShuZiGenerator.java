/*
 * Builds a grid of hang×lie short random strings, each a shuffle of the same multiset of symbols,
 * then picks one cell as a target and counts how many cells equal it. generateNewSerial drives the
 * process: it stores the digit/letter flags, draws distinct symbols into numbersForUse through
 * getnumbers, fills stringForOutput with one getOneNumberLineNew result per cell, then sets the
 * target and its count. The getters read this shared state, so call them after generateNewSerial;
 * before that every cell is null.
 */
package com.jalrevex.android;

class QuanShuZiGenerator 
{

	private int hang=6,lie=6;//数字行的行数,列数
	
	/**
	 * Each entry is how often one symbol appears in a line, so the length is the number of
	 * distinct symbols and the sum is the line length; {2,2} gives four-character lines with two
	 * symbols twice each.
	 */
	private int[] appearTimesOfEachNumber={2,2};//排列数字,每个数字出现的次数, 请不要在构造函数以外的地方改动它的内容!!!
	private int numbersOfDifferentNumber;
	/**
	 * Distinct symbol values in ascending order, because getnumbers returns its picks sorted;
	 * entry i is paired with appearTimesOfEachNumber[i].
	 */
	public int[] numbersForUse;
	private int numbersInOneLine;

	private String  stringTargetNumberLine;
	private int numberOftargetNumberLine;
	/**
	 * One line per grid cell, read row by row as main does with index j*lie+i; its length must
	 * stay hang*lie, so every size change reallocates it.
	 */
	private String[] stringForOutput;
	
	private boolean numberOrChar;
	private boolean downCaseCharOrUpCaseChar;
	
	public QuanShuZiGenerator() 
	{
		hang=6;
		lie=6;
		stringForOutput=new String[hang*lie];
	}
	public QuanShuZiGenerator(int hang,int lie) 
	{
		this.hang=6;
		this.lie=6;
		stringForOutput=new String[hang*lie];
		this.hang=hang;
		this.lie=lie;
	}
	public QuanShuZiGenerator(int[] apperaNumberTimes) 
	{
		hang=6;
		lie=6;
		this.appearTimesOfEachNumber=apperaNumberTimes;
		stringForOutput=new String[hang*lie];
	}
	public QuanShuZiGenerator(int appearNumberTimes[],int hang,int lie) 
	{
		this.appearTimesOfEachNumber=appearNumberTimes;
		this.hang=hang;
		this.lie=lie;
		stringForOutput=new String[hang*lie];
	}
	/**
	 * Reallocating drops all generated lines, so generateNewSerial must run again before the
	 * getters return anything but null.
	 */
	public void setHangLie(int hang,int lie) 
	{
		this.hang=hang;
		this.lie=lie;
		stringForOutput=new String[hang*lie];
	}
	
	/**
	 * Digits draw from 0 to 9; letters draw from code ranges 97–122 or 65–90, which the line
	 * builders later cast to char.
	 */
	private void chooseNumbersFromTenNumber(boolean numberOrChar,boolean downCaseCharOrUpCaseChar) 
	{
		this.numbersOfDifferentNumber=appearTimesOfEachNumber.length;
		if(numberOrChar) 
		{
			numbersForUse=getnumbers(this.numbersOfDifferentNumber, 0, 9,null);
		}else 
		{
			if(downCaseCharOrUpCaseChar) 
			{
				numbersForUse=getnumbers(this.numbersOfDifferentNumber, 97, 122,null);
			}else 
			{
				numbersForUse=getnumbers(this.numbersOfDifferentNumber, 65, 90,null);
			}
		}
		
	}
	public void generateNewSerial(boolean numberOrChar,boolean downCaseCharOrUpCaseChar) 
	{
		// getOneNumberLineNew reads numberOrChar from the field, so it must be stored before the
		// grid is filled.
		this.numberOrChar=numberOrChar;
		this.downCaseCharOrUpCaseChar=downCaseCharOrUpCaseChar;
		this.chooseNumbersFromTenNumber(numberOrChar, downCaseCharOrUpCaseChar);
		for(int i=0;i<hang*lie;i++) 
		{
			stringForOutput[i]=this.getOneNumberLineNew();
		}
		// Math.random() is below 1, so the index stays within 0..hang*lie-1, and because the
		// target comes from the grid its count below is at least 1.
		stringTargetNumberLine=stringForOutput[(int)(Math.random()*(hang*lie))];
		numberOftargetNumberLine=0;
		for(int i=0;i<hang*lie;i++) 
		{
			if(stringForOutput[i].equals(stringTargetNumberLine)) 
			{
				numberOftargetNumberLine++;
			}
		}
	}
	public int getnumberOftargetNumberLine() 
	{
		return this.numberOftargetNumberLine;
	}
	public String getstringTargetNumberLine() 
	{
		return this.stringTargetNumberLine;
	}
	/**
	 * Out-of-range places yield "" rather than throwing.
	 */
	public String getNumberLineInPlace(int place) 
	{
		if(place>-1&&place<this.hang*this.lie) 
		{
			return stringForOutput[place];
		}else 
		{
			return "";
		}
	}
	/**
	 * Joins every cell with commas, for example "3737,7373,…".
	 */
	public  String getVoiceReadingString() 
	{
		StringBuffer sb=new StringBuffer();
		if(stringForOutput.length>0) 
		{
			sb.append(stringForOutput[0]);
			for(int i=1;i<this.hang*this.lie;i++) 
			{
				sb.append(","+stringForOutput[i]);
			}
		}
		return sb.toString();
	}
	/**
	 * Builds a line by asking getnumbers for free positions per symbol, passing the positions
	 * already used so none is taken twice; unused slots start at -1, which lies outside the range
	 * 0..n-1 and is ignored.
	 */
	public  String getOneNumberLine() 
	{
		this.numbersInOneLine=0;
		
		for(int i=0;i<this.numbersOfDifferentNumber;i++) 
		{
			this.numbersInOneLine+=appearTimesOfEachNumber[i];
		}
		
		int ii=0;
		int numbersTemp[]=new int[this.numbersInOneLine];//记录该行中的对应的数字
	     int positionsHasSet[]=new int[this.numbersInOneLine];
		for(int i=0;i<this.numbersInOneLine;i++) 
		{
			positionsHasSet[i]=-1;
		}
		for(int i=0;i<this.numbersOfDifferentNumber;i++) 
		{
			int[] newPositionsOneNumber;
			newPositionsOneNumber=this.getnumbers(appearTimesOfEachNumber[i], 0,this.numbersInOneLine-1,positionsHasSet);
			
			for(int j=0;j<appearTimesOfEachNumber[i];j++) 
			{
				numbersTemp[newPositionsOneNumber[j]]=this.numbersForUse[i];
				positionsHasSet[ii]=newPositionsOneNumber[j];
				ii++;
			}
			
		}
		String stringTempForOneNumberLine = "";
		if(this.numberOrChar) 
		{
			for(int i=0;i<this.numbersInOneLine;i++) 
			{
				stringTempForOneNumberLine+=numbersTemp[i];
			}
		}else 
		{
			for(int i=0;i<this.numbersInOneLine;i++) 
			{
				stringTempForOneNumberLine+=(char)(numbersTemp[i]);
			}
			
		}
		return stringTempForOneNumberLine;

	}
	/**
	 * Shuffles the positions 0..n-1 and gives the first appearTimesOfEachNumber[0] of them to the
	 * first symbol, the next ones to the second, and so on; with {2,2}, symbols 3 and 7 and order
	 * [2,0,3,1], cells 2 and 0 get 3 and the rest get 7, giving "3737".
	 */
	public  String getOneNumberLineNew() 
	{
		this.numbersInOneLine=0;
		
		for(int i=0;i<this.numbersOfDifferentNumber;i++) 
		{
			this.numbersInOneLine+=appearTimesOfEachNumber[i];
		}
		int[] makeRandomOrder=new int[this.numbersInOneLine];
		for(int i=0;i<this.numbersInOneLine;i++) 
		{
			makeRandomOrder[i]=i;
		}
		int[] randomorderpositions=this.getrandomordernumbers(makeRandomOrder);
		int[] numbersTemp=new int[this.numbersInOneLine];
		
		int jj=0;
		for(int i=0;i<this.numbersOfDifferentNumber;i++) 
		{
			for(int j=0;j<appearTimesOfEachNumber[i];j++) 
			{
				numbersTemp[randomorderpositions[jj]]=this.numbersForUse[i];
				jj++;
			}
			
		}
		
		
		String stringTempForOneNumberLine = "";
		if(this.numberOrChar) 
		{
			for(int i=0;i<this.numbersInOneLine;i++) 
			{
				stringTempForOneNumberLine+=numbersTemp[i];
			}
		}else 
		{
			for(int i=0;i<this.numbersInOneLine;i++) 
			{
				stringTempForOneNumberLine+=(char)(numbersTemp[i]);
			}
			
		}
		return stringTempForOneNumberLine;

	}
	
	/**
	 * Swaps each index with a random index anywhere in the array, shuffling in place and returning
	 * the same array.
	 */
	private  int[] getrandomordernumbers(int[] numbersTemp) 
	{
		int length=numbersTemp.length;
		int pointer1=0;
		int pointer2=0;
		int temp=0;
		for(int i=0;i<length;i++) 
		{
			pointer1=i;
			pointer2=(int)(Math.random()*length);
			temp=numbersTemp[pointer1];
			numbersTemp[pointer1]=numbersTemp[pointer2];
			numbersTemp[pointer2]=temp;
		}
		return numbersTemp;
	}
	
	/**
	 * Returns up to num distinct values from min..max, skipping any listed in positionsHasSet, in
	 * ascending order rather than drawing order.
	 */
	private  int[] getnumbers(int num,int min,int max,int[] positionsHasSet) 
	{
		int numberOfNumbers=max-min+1;
		boolean[] numbersHasNotBeenChoosed=new boolean[numberOfNumbers];
		boolean[] numbersHasBeenChoosed=new boolean[numberOfNumbers];
		for(int i=0;i<numberOfNumbers;i++) 
		{
			numbersHasNotBeenChoosed[i]=false;
			numbersHasBeenChoosed[i]=false;
		}
		if(!(positionsHasSet == null||positionsHasSet.length==0)) 
		{
			int temp=0;
			for(int i=0;i<positionsHasSet.length;i++) 
			{
				temp=positionsHasSet[i];
				if(temp>=min&&temp<=max) 
				{
					if(!numbersHasNotBeenChoosed[temp-min]) 
					{
						numbersHasNotBeenChoosed[temp-min]=true;
					}
				}
			}
		}
        
          //numbersNotChoosed是本函数中未被选择的数的个数
		int numbersNotChoosed=0;
		for(int i=0;i<numberOfNumbers;i++) 
		{
			if(!numbersHasNotBeenChoosed[i]) 
			{
				numbersNotChoosed++;
			}
		}

		// When fewer values are free than asked for, every free value is returned and the result
		// is shorter than num.
		if(numbersNotChoosed<num) 
		{
			//未选择的数小于要选择的数，则选择未选择的数。
			
			int[] outNumbers=new int[numbersNotChoosed];
			
			int tempForCount=0;//tempForCount是被选择的数的累加器。
			for(int i=0;i<numberOfNumbers;i++) 
			{
				if(!numbersHasNotBeenChoosed[i]) 
				{
					outNumbers[tempForCount]=i+min;
					tempForCount++;
				}
			}
			return outNumbers;
		}else 
		{
			for(int i=0;i<num;i++) 
			{
				
				// order is a rank among the still-free values; the loop stops just after reaching
				// it, so exactly one value is marked per pass: with free values 0..4 and order 2,
				// value 2 is taken.
				int order=(int)(Math.random()*(numbersNotChoosed-i));//order是本函数中未被选择的数的序号。即0代表min~max中未被选择的数的第一个数。
				int tempForCount=0;
				int j=0;
				do 
				{
					if(!numbersHasNotBeenChoosed[j]) 
					{
						if(tempForCount>=order) 
						{
							numbersHasNotBeenChoosed[j]=true;
							numbersHasBeenChoosed[j]=true;
						}

						tempForCount++;
					}
					j++;
				}while(tempForCount<=order);//tempForCount是本函数中未被选择的数的累加器。遍历数字min~max，如果未被选择，那么累加，如果累加器大于次数，那么终止循环。
			}
			int[] outNumbers=new int[num];
			int tempForCount=0;
			for(int i=0;i<numberOfNumbers;i++) 
			{
				if(numbersHasBeenChoosed[i]) 
				{
					outNumbers[tempForCount]=i+min;
					tempForCount++;
				}
			}
			return outNumbers;
			
		}
	}

	/**
	 * Prints a 5×6 digit grid, one row per line, then the target line and how often it occurs.
	 */
	public static void main(String[] args)
	{
		QuanShuZiGenerator qszg=new QuanShuZiGenerator(5,6);
		qszg.generateNewSerial(true,true);
		for(int j=0;j<5;j++) 
		{
		for(int i=0;i<6;i++) 
		{
			System.out.print(qszg.getNumberLineInPlace(j*6+i)+",");
		}
		System.out.println();
		}
		System.out.println("目标串为:"+qszg.getstringTargetNumberLine());
		System.out.println("其个数为:"+qszg.getnumberOftargetNumberLine());
	}
}
