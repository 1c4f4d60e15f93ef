/*
 * Parses a delimited text table into titled classes of items, then builds rounds: each round picks
 * one target class at random, draws a random share of its items plus items from the other classes,
 * shuffles them together, and keeps the mixed list, the target subset and the target title. Calls
 * must come in order: LoadContext first, then newList or newListNotIncrease, then the getters. The
 * methods share state through fields: a flat item array with a begin/end range per class, and the
 * index arrays of the last round. All random picking of distinct indices goes through getnumbers.
 */
package com.jalrevex.android;

class ListenClassificationGenerator
{
	/**
	 * Items requested per round; it starts at the constructor value, and newList raises it by one
	 * per call up to AllNumberStart + AllNumberAddMax.
	 */
	private int AllNumber;
	private int AllNumberStart; 
	private String Question;
	private String listTarget;
	private String listAll;
	private int targetClassId;
	private String[] classTitle;
	private int[] classNumOfContent;
	public int total;
	public int now;
	/**
	 * After LoadContext this holds the source split on "@"; only element 0, the table text, is
	 * parsed here.
	 */
	private String[] parts = new String[2];
	private String[][] cells;
	private int targetNumber = 3;
	/**
	 * The target count is drawn from at least 30 percent up to just under 60 percent of AllNumber,
	 * with integer truncation.
	 */
	private int targetNumberPrecentMin = 30;
	private int targetNumberPrecentMax = 60;
	private String[] rows;
	private int[] indexOther;
	private int[] indexTarget;
	/**
	 * Positions into allclassContent for the current round, in display order. It stays null until
	 * a round is generated, so getlistnumber, getlistOfIndex and getVoiceReadingString throw
	 * NullPointerException if called before one.
	 */
	private int[] indexAll;
	private int AllNumberAddMax = 26;
	private String[] allclassContent;
	/**
	 * One inclusive {begin, end} pair per class into allclassContent; a class with no items gets
	 * end = begin - 1.
	 */
	private int[][] allclassContentBeginEnd;
	private String[][] classContent;
	private String targetClassTitle; 
	
	private int[] order; // shuffled row indices
	
	/**
	 * Fills order with 0 to order_num-1, then swaps each position with a uniformly random position
	 * anywhere in the array; an order_num of 0 leaves an empty array.
	 */
	private void randomizeorder(int order_num)
	{
		order = new int[order_num];
		for (int i = 0; i < order.length; i++)
			order[i] = i;
		
		for (int i=0; i < order_num;i ++)
		{
			int pos1 = i;
			int pos2 = (int) (Math.random() * order_num);
			int tmp = order[pos1];
			order[pos1] = order[pos2];
			order[pos2] = tmp;
		}
		
	}
	
	public ListenClassificationGenerator(int clever)
	{
		AllNumberStart = clever;
		AllNumber = clever;
	}
	
	public void LoadContext()
	{
		// Embedded table in the same format LoadContext(String) parses; the steps below repeat
		// that method on this text.
		parts[0] = "\u852c\u83dc_\u6c34\u679c_\u52a8\u7269_\u4ea4\u901a\u5de5\u5177_____'\u841d\u535c_\u82f9\u679c_\u8001\u864e_\u81ea\u884c\u8f66_____'\u767d\u83dc_\u9999\u8549_\u8c79\u5b50_\u7535\u52a8\u8f66_____'\u82b9\u83dc_\u68a8_\u6cb3\u9a6c_\u4e09\u8f6e\u8f66_____'\u5c0f\u8334\u9999_\u6843_\u4f01\u9e45_\u6469\u6258\u8f66_____'\u756a\u8304_\u6a59\u5b50_\u725b_\u5c0f\u8f7f\u8f66_____'\u8304\u5b50_\u897f\u74dc_\u7f9a\u7f8a______'\u8fa3\u6912_\u7315\u7334\u6843_\u523a\u732c______'\u9ec4\u74dc_\u8349\u8393_\u732a______'\u897f\u846b\u82a6_\u83e0\u841d_\u5927\u718a\u732b______'\u5357\u74dc_\u8354\u679d_\u72d7\u718a______'\u7b0b\u74dc_\u67da\u5b50_\u9a86\u9a7c______'\u51ac\u74dc_\u54c8\u5bc6\u74dc_\u58c1\u864e______'\u4e1d\u74dc_\u674e\u5b50_\u871c\u8702______'\u82e6\u74dc_\u674f\u5b50_\u873b\u8713______'\u8c4c\u8c46_\u6a31\u6843_\u8774\u8776______'\u8695\u8c46__\u9e1f______'\u6bdb\u8c46__\u9e21______'\u6241\u8c46__\u9e2d\u5b50______'\u97ed\u83dc__\u9e45______'\u5927\u8471__\u7ef5\u7f8a______'\u6d0b\u8471__\u732b______'\u5927\u849c__\u72d7______'\u97ed\u8471__\u5154\u5b50______'\u9ec4\u82b1\u83dc__\u8001\u9f20______'\u83b4\u7b0b__\u867e______'\u83e0\u83dc__\u9c7c______'\u751c\u83dc__\u9752\u86d9______'__\u6d77\u8c5a______'__\u4e4c\u9f9f______'__\u7334\u5b50______'__\u9a6c______'__\u72ee\u5b50______'__\u72fc______'__\u6885\u82b1\u9e7f______'__\u957f\u9888\u9e7f______'__\u5927\u8c61______'@37";
		parts = parts[0].split("@", 0);	
		rows = parts[0].split("'", 0);
		cells = new String[rows.length][];
		int i, j;
		for (i = 0; i < rows.length; i ++)
			cells[i] = rows[i].split("_",0);
		
		randomizeorder(rows.length);
		total = rows.length;
		now = 0;

		classTitle = cells[0];
		classContent = new String[classTitle.length][]; 
			
		classNumOfContent = new int[classTitle.length];
		for (j = 0; j < classNumOfContent.length; j++)
			classNumOfContent[j] = 0;	
		
		for (i = 1; i < rows.length; i ++) 
			for (j = 0; j < cells[i].length; j++)
				if (!cells[i][j].equals(""))
						classNumOfContent[j]++;
		
		for (j = 0; j < classNumOfContent.length; j++)
		{
			classContent[j] = new String[classNumOfContent[j]];
			classNumOfContent[j] = 0;
		}

		for (i = 1; i < rows.length; i ++) 
			for (j = 0; j < cells[i].length; j++)
				if (!cells[i][j].equals(""))
					classContent[j][classNumOfContent[j]++] = cells[i][j];
	
		// for easy access allclassContent has to be re-arranged
		allclassContentBeginEnd = new int[classNumOfContent.length][];
		int contentTotalNum = 0;
		for(i=0;i<classNumOfContent.length;i++)
		{
			allclassContentBeginEnd[i] = new int[2];
			allclassContentBeginEnd[i][0] = contentTotalNum;
			contentTotalNum += classNumOfContent[i];
			allclassContentBeginEnd[i][1] = contentTotalNum - 1;
		}
		allclassContent = new String[contentTotalNum];
		int pos = 0;
		for(i=0;i<classContent.length;i++)
			for(j=0;j<classContent[i].length;j++)
				allclassContent[pos++] = classContent[i][j];
		
	}
	
	public void LoadContext(String source_context)
	{
		// Rows are split on apostrophes and cells on underscores. With limit 0, split drops
		// trailing empty strings, so trailing underscores add no cells, while empty cells between
		// underscores are kept and mean a class has no item in that row.
		parts = source_context.split("@", 0);
		rows = parts[0].split("'", 0);
		cells = new String[rows.length][];
		int i, j;
		for (i = 0; i < rows.length; i ++)
			cells[i] = rows[i].split("_",0);
		
		randomizeorder(rows.length);
		// Counts every row, including the title row.
		total = rows.length;
		now = 0;

		// The first row gives the class titles; column j of every later row belongs to class j,
		// and its non-empty cells are that class's items.
		classTitle = cells[0];
		classContent = new String[classTitle.length][];
		
		classNumOfContent = new int[classTitle.length];
		for (j = 0; j < classNumOfContent.length; j++)
			classNumOfContent[j] = 0;	
		
		for (i = 1; i < rows.length; i ++) 
			for (j = 0; j < cells[i].length; j++)
				if (!cells[i][j].equals(""))
						classNumOfContent[j]++;
		
		// Each class array is sized from the counting pass. The counter is then reset to 0 and
		// reused as the write cursor in the fill pass, so it ends equal to the count again, which
		// the range step below relies on.
		for (j = 0; j < classNumOfContent.length; j++)
		{
			classContent[j] = new String[classNumOfContent[j]];
			classNumOfContent[j] = 0;
		}
		
		for (i = 1; i < rows.length; i ++) 
			for (j = 0; j < cells[i].length; j++)
				if (!cells[i][j].equals(""))
					classContent[j][classNumOfContent[j]++] = cells[i][j];
		
		// for easy access allclassContent has to be re-arranged
		allclassContentBeginEnd = new int[classNumOfContent.length][];
		int contentTotalNum = 0;
		// Worked example: counts {3, 2} give ranges {0,2} and {3,4}, and contentTotalNum ends at
		// 5.
		for(i=0;i<classNumOfContent.length;i++)
		{
			allclassContentBeginEnd[i] = new int[2];
			allclassContentBeginEnd[i][0] = contentTotalNum;
			contentTotalNum += classNumOfContent[i];
			allclassContentBeginEnd[i][1] = contentTotalNum - 1;
		}
		allclassContent = new String[contentTotalNum];
		int pos = 0;
		// Copies class by class, so each class's items are contiguous and sit exactly inside their
		// range.
		for(i=0;i<classContent.length;i++)
			for(j=0;j<classContent[i].length;j++)
				allclassContent[pos++] = classContent[i][j];
	}
	
	public void newListNotIncrease()
	{
		// 随机出现目标项数
		targetNumber = AllNumber*targetNumberPrecentMin/100 + (int)(Math.random()*AllNumber*(targetNumberPrecentMax-targetNumberPrecentMin)/100);	
		// With AllNumber 6, the line above gives 6*30/100 = 1 plus (int)(random*1.8), so 1 or 2.
		// When AllNumber is below 4 it always gives 0, which this line lifts to 1.
		targetNumber = (targetNumber==0)?1:targetNumber;
		
		// 随机选出目标项目
		targetClassId=(int)(Math.random()*(allclassContentBeginEnd.length));
		// Distinct indices from the target class's range, in ascending order. If the class holds
		// no more than targetNumber items, all of them are returned.
		indexTarget = getnumbers(targetNumber,allclassContentBeginEnd[targetClassId][0],allclassContentBeginEnd[targetClassId][1],null,false);
	
		// the other items are taken from every class except the target class
		indexOther = getnumbers(AllNumber-targetNumber,0,allclassContent.length-1,getnumbers(allclassContentBeginEnd[targetClassId][1]-allclassContentBeginEnd[targetClassId][0]+1,allclassContentBeginEnd[targetClassId][0],allclassContentBeginEnd[targetClassId][1],null,false),false);	 
		
		// Inside the indexOther call, the inner getnumbers asks for as many numbers as the class
		// holds, so it takes its take-all branch and returns the class's whole range as the
		// exclusion list. The two index sets are therefore disjoint and indexAll has no
		// duplicates. If fewer non-target items exist than requested, all of them are taken and
		// the round is shorter than AllNumber.
		indexAll = new int[indexTarget.length + indexOther.length]; 
		for(int i=0;i<indexOther.length;i++)
			indexAll[i] = indexOther[i];
		for(int i=0;i<indexTarget.length;i++)
			indexAll[i+indexOther.length] = indexTarget[i];
		// Mixes the targets, which were appended last, among the other items.
		for(int i=0;i<indexAll.length;i++)
		{
			int pos = (int) (Math.random() * indexAll.length);
			int tmp = indexAll[i];
			indexAll[i] = indexAll[pos];
			indexAll[pos] = tmp;
		}
		
		StringBuilder targetItems = new StringBuilder();
		for(int i=0;i<indexAll.length;i++)
			targetItems.append(allclassContent[indexAll[i]] + " ");
		// Items joined by spaces, with a trailing space.
		listAll = targetItems.toString();
		
		StringBuilder targetIn = new StringBuilder();
		// The outer loop walks the shuffled indexAll and the inner loop checks membership in
		// indexTarget, so listTarget lists the targets in display order rather than in ascending
		// index order.
		for(int i=0;i<indexAll.length;i++)
			for(int j=0;j<indexTarget.length;j++)
				if(indexTarget[j] == indexAll[i])
				{
					targetIn.append(allclassContent[indexAll[i]] + " ");
					break;
				}
		listTarget = targetIn.toString();
		
		targetClassTitle = classTitle[targetClassId];			
	}
	
	public void newList()
	{
		// 数量递增控制
		AllNumber += 1;
		// Caps growth: starting from 6, the first call gives 7 and later calls never exceed 32.
		AllNumber = (AllNumber < AllNumberStart + AllNumberAddMax)?AllNumber:(AllNumberStart + AllNumberAddMax);

		// From here on the round is built exactly as in newListNotIncrease.
		targetNumber = AllNumber*targetNumberPrecentMin/100 + (int)(Math.random()*AllNumber*(targetNumberPrecentMax-targetNumberPrecentMin)/100);	
		targetNumber = (targetNumber==0)?1:targetNumber;
		targetClassId=(int)(Math.random()*(allclassContentBeginEnd.length));
		indexTarget = getnumbers(targetNumber,allclassContentBeginEnd[targetClassId][0],allclassContentBeginEnd[targetClassId][1],null,false);
	
		indexOther = getnumbers(AllNumber-targetNumber,0,allclassContent.length-1,getnumbers(allclassContentBeginEnd[targetClassId][1]-allclassContentBeginEnd[targetClassId][0]+1,allclassContentBeginEnd[targetClassId][0],allclassContentBeginEnd[targetClassId][1],null,false),false);	 
		indexAll = new int[indexTarget.length + indexOther.length]; 
		for(int i=0;i<indexOther.length;i++)
			indexAll[i] = indexOther[i];
		for(int i=0;i<indexTarget.length;i++)
			indexAll[i+indexOther.length] = indexTarget[i];
		for(int i=0;i<indexAll.length;i++)
		{
			int pos = (int) (Math.random() * indexAll.length);
			int tmp = indexAll[i];
			indexAll[i] = indexAll[pos];
			indexAll[pos] = tmp;
		}
		
		StringBuilder targetItems = new StringBuilder();
		for(int i=0;i<indexAll.length;i++)
			targetItems.append(allclassContent[indexAll[i]] + " ");
		listAll = targetItems.toString();
		
		StringBuilder targetIn = new StringBuilder();
		for(int i=0;i<indexAll.length;i++)
			for(int j=0;j<indexTarget.length;j++)
				if(indexTarget[j] == indexAll[i])
				{
					targetIn.append(allclassContent[indexAll[i]] + " ");
					break;
				}
		listTarget = targetIn.toString();
		targetClassTitle = classTitle[targetClassId];			
		
	}
	
	public String getlistAll()
	{
		return listAll;
		
	}
	
	public int getlistnumber()
	{
		return indexAll.length;
	}
	
	public String getlistOfIndex(int id)
	{
		// An out-of-range id yields an empty string instead of an exception.
		if (id > -1 && id < indexAll.length)
		{
			return allclassContent[indexAll[id]];
		}
		else
			return "";
	}
	
	public String getVoiceReadingString()
	{
		StringBuffer temp = new StringBuffer();
		// Joins items with commas and no trailing separator; a round with no items gives an empty
		// string.
		if (indexAll.length > 0)
		{
			temp.append(allclassContent[indexAll[0]]);
			for(int i = 1; i < indexAll.length; i++)
			{
				temp.append("," + allclassContent[indexAll[i]]);
			}
		}
		return temp.toString();
	}
	
	public String gettargetClassTitle()
	{
		return targetClassTitle;
	
	}
	
	public String getlistTarget()
	{
		return listTarget;
	}
	
	// picks up to listnum distinct numbers from [rangebegin, rangeend], skipping those in except
	private int[] getnumbers(int listnum, int rangebegin, int rangeend, int[] except, boolean order)
	{
		// Size of the inclusive range. leftcount below counts the distinct excepted values inside
		// the range; excepted values outside the range are ignored.
		int rangenum = rangeend - rangebegin + 1;
		int[] rangeuv = new int[rangenum];
		boolean[] rangebb = new boolean[rangenum];
		int[] tmp;
		int leftcount, selected;
		boolean haveexcept = (except != null && except.length != 0);
		int k;
		
		// initialisation
		for (k = 0; k < rangenum; k++)
		{
			rangeuv[k] = 0;
			rangebb[k] = false;
		}
		
		if(haveexcept)
		{
			leftcount = 0;
			for(k=0; k<except.length; k++)
			{
				if( except[k] >= rangebegin && except[k]<=rangeend && rangebb[except[k]-rangebegin] == false)
				{
					rangebb[except[k]-rangebegin] = true;
					leftcount++;
				}
			}
		}
		else
		{
			leftcount = 0;
		}
		
		// With more free slots than requested, it samples listnum of them; otherwise it returns
		// every free slot.
		if(rangenum-leftcount > listnum)
		{
			for(int i=0;i<listnum; i++)
			{
			
				// selected falls in [0, free - i), because the free count drops by one per pick.
				// The do-while walks to the selected-th free slot, counting from 0, and marks it.
				// Trace: flags F,T,F,F with selected 1 step past posout 0 (pos becomes 1), skip
				// the marked posout 1, then mark posout 2.
				selected = (int)(Math.random()*(rangenum-leftcount-i));
				int pos = 0, posout = 0;
				do
				{
					if(rangebb[posout]==false)
					{
						if(pos >= selected)
						{
							rangebb[posout] = true;
							rangeuv[posout] = 1;
						}
						pos++;
					}
					posout++;
				}while(pos <= selected);
			}
			tmp = new int[listnum];

			int pos = 0;
			// rangeuv marks only picks, while rangebb also marks excepted values. Reading rangeuv
			// in index order returns the picks in ascending order unless order is true.
			for(int i=0;i<rangenum;i++)
			{
				if(rangeuv[i]==1)
				{
					tmp[pos] = i+rangebegin;
					pos++;
				}
			}
		}
		else
		{
			// Take-all branch; an empty range, as for a class with no items, returns an empty
			// array.
			tmp = new int[rangenum - leftcount];
			if(haveexcept)
			{
				int pos = 0;
				for(int i=0;i<rangenum;i++)
					if(rangebb[i] == false)
					{
						tmp[pos] = i + rangebegin;
						pos++;
					}
			}
			else
			{
				for(int i=0;i<rangenum;i++)
					tmp[i] = i + rangebegin;
				
			}
		}
			
		// When order is true, shuffles the result in place by swapping each slot with a random
		// one.
		if(order)
		{
			for(int i=0; i<tmp.length;i++)
			{
				int pos = (int) (Math.random()*(tmp.length));
				int t = tmp[i];
				tmp[i] = tmp[pos];
				tmp[pos] = t;
			}
		}
		
		return tmp;
	}
	
	/**
	 * Same sampling over positions of sourcelist, returning their values. Each excepted value
	 * blocks at most one matching entry because of the break, so a value repeated in sourcelist
	 * must be repeated in except to be fully excluded.
	 */
	private int[] getnumbers(int listnum, int[] sourcelist, int[] except, boolean order)
	{
		int rangenum = sourcelist.length;
		int[] rangeuv = new int[rangenum];
		boolean[] rangebb = new boolean[rangenum];
		int[] tmp;
		int leftcount, selected;
		boolean haveexcept = (except != null && except.length != 0);
		int k,l1;
		
		// initialisation
		for (k = 0; k < rangenum; k++)
		{
			rangeuv[k] = 0;
			rangebb[k] = false;
		}
		
		if(haveexcept)
		{
			leftcount = 0;
			for(k=0; k<except.length; k++)
			{
				int kv = except[k];
				for(l1 = 0; l1 < rangenum; l1++)
					if(sourcelist[l1] == kv && rangebb[l1] == false)
					{
						rangebb[l1] = true;
						leftcount++;
						break;
					}
			}
		}
		else
		{
			leftcount = 0;
		}
		
		if(rangenum-leftcount > listnum)
		{
			for(int i=0;i<listnum; i++)
			{
			
				selected = (int)(Math.random()*(rangenum-leftcount-i));
				int pos = 0, posout = 0;
				do
				{
					if(rangebb[posout]==false)
					{
						if(pos >= selected)
						{
							rangebb[posout] = true;
							rangeuv[posout] = 1;
						}
						pos++;
					}
					posout++;
				}while(pos <= selected);
			}
			tmp = new int[listnum];

			int pos = 0;
			for(int i=0;i<rangenum;i++)
			{
				if(rangeuv[i]==1)
				{
					tmp[pos] = sourcelist[i];
					pos++;
				}
			}
		}
		else
		{
			tmp = new int[rangenum - leftcount];
			if(haveexcept)
			{
				int pos = 0;
				for(int i=0;i<rangenum;i++)
					if(rangebb[i] == false)
					{
						tmp[pos] = sourcelist[i];
						pos++;
					}
			}
			else
			{
				for(int i=0;i<rangenum;i++)
					tmp[i] = sourcelist[i];
				
			}
		}
			
		if(order)
		{
			for(int i=0; i<tmp.length;i++)
			{
				int pos = (int) (Math.random()*(tmp.length));
				int t = tmp[i];
				tmp[i] = tmp[pos];
				tmp[pos] = t;
			}
		}
		
		return tmp;
	}
	
	/**
	 * Runs one fixed-size round of 6 items on the embedded table and prints the mixed list, the
	 * target title and the targets, only when DataCheck.Check returns 0.
	 */
	public static void main(String[] args)
	{
		DataCheck dc = new DataCheck();
		
		String seps = "\u852c\u83dc_\u6c34\u679c_\u52a8\u7269_\u4ea4\u901a\u5de5\u5177_____'\u841d\u535c_\u82f9\u679c_\u8001\u864e_\u81ea\u884c\u8f66_____'\u767d\u83dc_\u9999\u8549_\u8c79\u5b50_\u7535\u52a8\u8f66_____'\u82b9\u83dc_\u68a8_\u6cb3\u9a6c_\u4e09\u8f6e\u8f66_____'\u5c0f\u8334\u9999_\u6843_\u4f01\u9e45_\u6469\u6258\u8f66_____'\u756a\u8304_\u6a59\u5b50_\u725b_\u5c0f\u8f7f\u8f66_____'\u8304\u5b50_\u897f\u74dc_\u7f9a\u7f8a______'\u8fa3\u6912_\u7315\u7334\u6843_\u523a\u732c______'\u9ec4\u74dc_\u8349\u8393_\u732a______'\u897f\u846b\u82a6_\u83e0\u841d_\u5927\u718a\u732b______'\u5357\u74dc_\u8354\u679d_\u72d7\u718a______'\u7b0b\u74dc_\u67da\u5b50_\u9a86\u9a7c______'\u51ac\u74dc_\u54c8\u5bc6\u74dc_\u58c1\u864e______'\u4e1d\u74dc_\u674e\u5b50_\u871c\u8702______'\u82e6\u74dc_\u674f\u5b50_\u873b\u8713______'\u8c4c\u8c46_\u6a31\u6843_\u8774\u8776______'\u8695\u8c46__\u9e1f______'\u6bdb\u8c46__\u9e21______'\u6241\u8c46__\u9e2d\u5b50______'\u97ed\u83dc__\u9e45______'\u5927\u8471__\u7ef5\u7f8a______'\u6d0b\u8471__\u732b______'\u5927\u849c__\u72d7______'\u97ed\u8471__\u5154\u5b50______'\u9ec4\u82b1\u83dc__\u8001\u9f20______'\u83b4\u7b0b__\u867e______'\u83e0\u83dc__\u9c7c______'\u751c\u83dc__\u9752\u86d9______'__\u6d77\u8c5a______'__\u4e4c\u9f9f______'__\u7334\u5b50______'__\u9a6c______'__\u72ee\u5b50______'__\u72fc______'__\u6885\u82b1\u9e7f______'__\u957f\u9888\u9e7f______'__\u5927\u8c61______'@37";
		if (dc.Check(seps) == 0) {		
			ListenClassificationGenerator ld = new ListenClassificationGenerator(6);
			ld.LoadContext(seps);
			ld.newListNotIncrease();
			System.out.println(ld.getlistAll());
			System.out.println(ld.gettargetClassTitle());
			System.out.println(ld.getlistTarget());	
		}
	}
	
}
