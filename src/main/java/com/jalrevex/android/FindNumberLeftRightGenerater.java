/*
 * Generates a rows-by-columns grid of random digits 0–9 and a puzzle: pick a target digit, then
 * find the cells that hold it, or the cells found by stepping two places left or right of it in
 * the same row, optionally counting only odd or only even digits. newNumbers randomises the
 * target, direction, parity and digits, then calls findNumberLeftRight, repeating until at least
 * one answer exists. The answers are left in targetNumberLeftRightIndex as row-major flat indices,
 * also flagged in placeChooseOrNot. getQuestion builds the matching Chinese prompt from the same
 * fields, so it must be called after newNumbers.
 */
package com.jalrevex.android;

class FindNumberLeftRightGenerater
{
	private int hang;//一共几行
	private int lie;//一共几列
	private int numbers[] = null;//所有用到的数字
	private int targetNumber;//要找的数字
	private int leftRight = 0;//leftRight是2或者-2代表对左边或者右边第二个数字挑选
	private int oddoneEvenzero = 0;//如果被要求挑选偶数或者基数，那么本变量等于1代表奇数,等于0代表偶数
	public int[] targetNumberLeftRightIndex=null;//对应目标数字的左右的数字，注意：array的下标代表了在array二维变成一维长度处理的时候的数组下标
	private boolean oddEvenOnOff = false;//数字是否启动奇偶性检测
	public int numberOfAnswers = 0;//答案的数量

	//找到需要的数字的左边右边的（第二个）数字的下标，虽然array长度定义了是一维，但是考虑到是按照行的顺序定义的1维数组，所以就当成是2维数组处理好了
	public boolean[] placeChooseOrNot;//被选上的数字所在的位置被标记为真,0 代表第一行第一列的数字！！！！而不是第零行第一列的数字

	/**
	 * Only h>0 and l>2 allocate the grid; any other sizes leave numbers null.
	 */
	public FindNumberLeftRightGenerater(int h,int l)
	{
		if(h>0&&l>2)
		{
			hang=h;
			lie=l;
			numbers=new int[hang*lie];
		}
	}
	
	//更换本局游戏
	public void newNumbers(boolean twoOrEge,boolean oddEven)
	{
		// Math.random() is in [0,1), so the target is a digit 0 to 9, like every cell.
		targetNumber=(int)(Math.random()*10);
		if(twoOrEge)
			leftRight= (int)(Math.random()*2)==0?-2:2;
		else
			leftRight= 0;
		oddEvenOnOff=oddEven;
		if(this.oddEvenOnOff)
			oddoneEvenzero= (int)(Math.random()*2)==0?0:1;
		int i=0;
		for(i=0;i<numbers.length;i++)	
			numbers[i] =(int)(Math.random()*10);
		findNumberLeftRight(targetNumber,leftRight,oddEvenOnOff,oddoneEvenzero);
		// Target, direction and parity stay fixed; only the digits are redrawn until some answer
		// exists.
		while(targetNumberLeftRightIndex.length==0)
		{
			//没有合适的，再来一次
			System.out.println("没找到合适的答案，再来一次");
			for(i=0;i<numbers.length;i++)	
				numbers[i] =(int)(Math.random()*10);
			findNumberLeftRight(targetNumber,leftRight,oddEvenOnOff,oddoneEvenzero);
		}
		numberOfAnswers=targetNumberLeftRightIndex.length;
		
	}
	
	//找到指定数字的左or右的数字
	private void findNumberLeftRight(int a,int b,boolean oddOnOff,int oddoneEvenzero)
	{
		int i=0;
		int j=0;
		int k=0;
		//数组
		placeChooseOrNot=new boolean[hang*lie];
		for(i=0;i<placeChooseOrNot.length;i++)
			placeChooseOrNot[i] = false;
		//下标个数
		int arrayCount=0;
		//数组用布尔值
		for(i=0;i<hang;i++)
		{
			for(j=0;j<lie;j++)
			{
				// Cell (i, j) lives at flat index j+i*lie, e.g. row 1, column 3 of a 10-column
				// grid is 13.
				if(numbers[j+i*lie]==a)
				{
					//符合条件的开始！
					if(oddOnOff&&b!=0)//启动了按照奇偶查询
					{
						int towardsToAdd = b>0?1:-1;//对应向左还是向右
						int foundPlace = j;
						boolean pass = true;
						//开始往左右寻找第|b|个指定奇偶性的数字，其他数字跳过
						for(k=0;k<Math.abs((int)b);)
						{
							foundPlace += towardsToAdd;
							// The walk is confined to the current row; leaving it drops this
							// occurrence rather than wrapping.
							if(foundPlace<0||foundPlace>(lie-1))
							{
								pass = false;
								break;
							}
							if(numbers[foundPlace+i*lie]%2==oddoneEvenzero)
								k++;
						}
						if(pass==false)	
							continue;//没找到，那么下一个数字目标目标串查一下吧
						//已经找到了左右的！
						if(placeChooseOrNot[foundPlace+i*lie]==false)
						{
							placeChooseOrNot[foundPlace+i*lie]=true;
							arrayCount++;
						}
					}
					else
					{
						// With b=0 the target cell itself is chosen. Row [3,1,4,1,5], target 1,
						// b=2: j=1 marks column 3, and j=3 is skipped because 5 is past the row
						// end.
						if(j+b>=0&&j+b<lie)//如果左右的查询不越界
						{
								//对应左or右的得分的！
								if(placeChooseOrNot[(j+b)+i*lie]==false)
								{
									placeChooseOrNot[(j+b)+i*lie]=true;
									arrayCount++;
								}
							
						}
					}
						
					
				}
			}	
		}
		if(arrayCount>0)
		{
			// Clearing the flags lets the second pass reuse them to drop the same duplicates,
			// leaving exactly the answer cells marked afterwards.
			for(i=0;i<placeChooseOrNot.length;i++)
				placeChooseOrNot[i] = false;
			targetNumberLeftRightIndex=new int[arrayCount];
			//已经填入的下标个数
			int indexCount=0;
			for(i=0;i<hang;i++)
			{
				for(j=0;j<lie;j++)
				{
					if(numbers[j+i*lie]==a)
					{
						if(oddOnOff&&b!=0)//启动了按照奇偶查询
						{
							int towardsToAdd = b>0?1:-1;//对应向左还是向右
							int foundPlace = j;
							boolean pass=true;
							//开始往左右寻找第|b|个指定奇偶性的数字，其他数字跳过
							for(k=0;k<Math.abs((int)b);)
							{
								foundPlace += towardsToAdd;
								if(foundPlace<0||foundPlace>(lie-1))
								{
									pass=false;
									break;
								}
								if(numbers[foundPlace+i*lie]%2==oddoneEvenzero)
									k++;
							}
							if(pass==false)	
								continue;//没找到，那么下一个数字目标目标串查一下吧
							//已经找到了左右的！
							if(placeChooseOrNot[foundPlace+i*lie]==false)
							{
								placeChooseOrNot[foundPlace+i*lie]=true;
								targetNumberLeftRightIndex[indexCount]=foundPlace+i*lie;
								indexCount++;
							}
						}
						else
						{
							if(j+b>=0&&j+b<lie)//如果左右的查询不越界
							{
								//对应左or右的得分的！
								if(placeChooseOrNot[(j+b)+i*lie]==false)
								{
									placeChooseOrNot[(j+b)+i*lie]=true;
									targetNumberLeftRightIndex[indexCount]=(j+b)+i*lie;
									indexCount++;
								}
									
							}
						}
					}
				}
			}
		}
		else
		{
			targetNumberLeftRightIndex=new int[0];
			return;
		}
	}
	
	public int gettargetNumber()
	{
		return targetNumber;
	}
	
	/**
	 * Out-of-range indices return -1, which no real digit can equal.
	 */
	public int getnumber(int i)
	{
		if(i>-1&&i<numbers.length)
			return numbers[i];
		else
			return -1;
	}
	
	public boolean getplaceChooseOrNot(int i)
	{
		if(i>-1&&i<placeChooseOrNot.length)	
			return placeChooseOrNot[i];
		else
			return false;
	}
	
	public String getQuestion()
	{
		String qString = "";
		String oddoneEvenzeroString="";
		// A zero offset means the plain find-the-target question, whatever the parity setting.
		if(leftRight==0)
			qString = "把所有的" + targetNumber + "找出来";
		else
		{
			if(!oddEvenOnOff)
				qString = leftRight>0?("把所有"+targetNumber+"右边第二个数字找出来"):("把所有"+targetNumber+"左边第二个数字找出来");
			else
			{
				oddoneEvenzeroString = oddoneEvenzero==0?"偶数":"奇数";
				qString = leftRight>0?("把所有"+targetNumber+"右边第二个"+oddoneEvenzeroString+"找出来"):("把所有"+targetNumber+"左边第二个"+oddoneEvenzeroString+"找出来");
			}
		}
		return qString;
	}
	
	/**
	 * Demo on a 5-by-10 grid: prints each index with its digit, the question, the answer indices
	 * and the flag grid.
	 */
	public static void main(String[] args)
	{
		int i,j;
		int hang = 5;
		int lie = 10;
		FindNumberLeftRightGenerater fg = new FindNumberLeftRightGenerater(hang,lie);
		fg.newNumbers(true,false);
		for(i=0;i<hang;i++)
		{
			for(j=0;j<lie;j++)
			{
				System.out.print((i*lie+j)+":"+fg.getnumber(i*lie+j)+" ");
			}
			System.out.println();
		}
		System.out.println(fg.getQuestion());
		for(i=0;i<fg.targetNumberLeftRightIndex.length;i++)
		{
				System.out.print(fg.targetNumberLeftRightIndex[i]+" ");
		}	
		System.out.println();
		for(i=0;i<hang;i++)
		{
			for(j=0;j<lie;j++)
			{
				System.out.print(fg.placeChooseOrNot[i*lie+j]+" ");
			}
			System.out.println();
		}
	}
	
}
