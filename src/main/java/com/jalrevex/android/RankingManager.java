/*
 * Computes a player's place in a timed training table from three cached ranking files, keeps a
 * local high-score list for that table, and shows the result in dialogs. initialiseData parses the
 * info, query and high-score files into split cell arrays, once per table name. inquiryData then
 * loads the user's own record file through AnalyzeRecordFile and derives a title. It picks a place
 * either by scanning the high-score rows or by interpolating the sampled query intervals, then
 * turns the place into a percentage. setHighScoreList edits the list, writes it back and rebuilds
 * the highScore display cache. The dialog methods, apart from the not-logged-in one, return
 * without showing anything while that cache is null, so inquiryData or countUserData must run
 * first.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

/**
 * One instance holds the parsed ranking data, the last computed place and the display cache, so
 * each dialog shows whatever the latest inquiryData or countUserData call left in these fields.
 */
public class RankingManager
{
	/**
	 * Context for every dialog and view built here; inquiryData takes its own Activity parameter,
	 * which hides this field inside that method.
	 */
	Activity activity;
	
	/**
	 * Rows are ordered by descending threshold, and getevaluation returns the first row whose
	 * threshold is not above the percentage; for example 73 skips "90" and "80" and stops at "70".
	 * The final "0" row also serves as the fallback after the loop.
	 */
	String evaluations[][] =
			{	{"90" , "称号:火眼金睛\n★★★★★"},
				{"80" , "称号:一目十行\n★★★★"},
				{"70" , "称号:气定神闲\n★★★"},
				{"60" , "称号:神清气爽\n★★"},
				{"50" , "称号:从容不迫\n★"},
				{"40" , "称号:状态不佳"},
				{"30" , "称号:无精打采"},
				{"20" , "称号:头晕脑胀"},
				{"10" , "称号:睡眼朦胧"},
				{"0" , "称号:萎靡不振"}
			};
	/**
	 * One-based place from the last inquiryData call; a negative value makes inquiryData return
	 * false.
	 */
	int yourRank;
	/**
	 * 100 for first place and falls towards 0 for the last of totalNumberOfPeople.
	 */
	int placePercentage;
	/**
	 * Last time passed to inquiryData; the dialogs show it as seconds, reading it as hundredths
	 * (1234 shows as 12.34).
	 */
	int time;
	/**
	 * Read once in the constructor; only the countUserData dialog shares this copy, while the
	 * other dialogs read dataSaver again when they are built.
	 */
	String softwareDownloadSite;
	String shareContentWord;

	// 最好成绩，最差成绩，平均成绩，统计次数
	int BestTime,WorstTime,AverageTime,CompleteTimes;
	/**
	 * Reused on every call; LoadContext replaces its content with the record file of the current
	 * user and table.
	 */
	AnalyzeRecordFile analyzeRecordFile=new AnalyzeRecordFile();

	TouchEffect touchEffect;
	DataSaver dataSaver;
	

	
	// 下载的数据(用于检查、恢复数据库)
    String infoRecords[]=null;	// 以@为分隔符
    String infoRows [] =null;	// 以撇号为分隔符
    /**
     * Row 1 column 0 holds a head count and row 2 column 0 holds the configured high-score size,
     * as initialiseData reads them.
     */
    String[][] infoCells=null;	// 以下划线为分隔符

    // 下载的数据(查询到的各个时间区间内的人数)
    String queryRecords[]=null;	// 以@为分隔符
    String queryRows [] =null;	// 以撇号为分隔符
    /**
     * Each row is read as [interval width, people in that interval]; getPlaceFromQuery adds both
     * columns up row by row, so the rows must be in time order.
     */
    String[][] queryCells=null;	// 以下划线为分隔符

    // 下载的数据(高分榜的 ID 姓名 时间)
    String highScoreRecords[]=null;	// 以@为分隔符
    String highScoreRows [] =null;	// 以撇号为分隔符
    /**
     * Each row is [ID, name, time]; row 0 is taken as the fastest and the last row as the slowest,
     * so the rows must be sorted by ascending time.
     */
    String[][] highScoreCells=null;	// 以下划线为分隔符

	// 缓存的高分榜数据
	String[][] highScore;

    int HighScoreSlowestTime;	// 高分榜中最慢的成绩，不慢于这个成绩时使用高分榜运算排名
    int totalNumberOfPeople;	// 同一个训练表总人数
    int HighScoreNumberOfPeopleSet;	// 高分榜上面的设置人数
    int HighScoreNumberOfPeopleCount;	// 高分榜现存记录人数
    int HighScoreFastestTime;	// 高分榜中最快的成绩

    
    /**
     * Title from getevaluation; while it is null or empty, the dialogs leave the evaluation text
     * view as the layout defines it.
     */
    String evaluation=null;
	String lastTableName;
    /**
     * Together with lastTableName this forms the load cache; it is reset to false at the start of
     * every real reload, so a failed load is retried on the next call.
     */
    boolean dataLoaded=false;

	/**
	 * Takes the download site at construction; later changes in DataSaver reach only the dialogs
	 * that read dataSaver again.
	 */
	public RankingManager(Activity inputActivity, DataSaver inputDataSaver, TouchEffect inputTouchEffect)
	{
		touchEffect=inputTouchEffect;
		activity = inputActivity;
		dataSaver =inputDataSaver;

		softwareDownloadSite=inputDataSaver.getsoftwareDownloadSite();
		shareContentWord="90天帮助孩子养成高度注意力习惯,成绩显著提高:";
	}
	
	/**
	 * Loads the three ranking files for tableName from the "rank" folder and splits them into
	 * cells. A missing or malformed file ends the load silently with dataLoaded false. Numbers
	 * that fail to parse only print a trace, and the load still counts as done.
	 */
	public void initialiseData(Context context,DataSaver inputDataSaver, String tableName,String inputEncodingString)
	{
        
        String path=context.getFilesDir()+"/rank";

        // A repeat call for the same table reuses the parsed arrays, so the files are not reread
        // even if they have changed on disk since.
        if(dataLoaded && lastTableName!=null && !lastTableName.equals("") && lastTableName.equals(tableName))
        {
            return;
        }

        // 初始化读取的数据
        infoRecords=null;	// 以@为分隔符
        queryRecords=null;	// 以@为分隔符
        highScoreRecords=null;	// 以@为分隔符
        infoCells=null;
        queryCells=null;
        highScoreCells=null;
        dataLoaded=false;


        // Any early return below leaves the counts as the last completed load set them. The raw
        // record arrays, the parsed cells and dataLoaded have been cleared.
        String fileName="Ranking_"+tableName+"_info";
        String fileName2="Ranking_"+tableName+"_query";
        String fileName3="Ranking_"+tableName+"_highscore";

        // 数据格式检查器
        DataCheck dataCheck=new DataCheck();

        // 检测文件是否存在
        if(!inputDataSaver.findFile(path, fileName))
        {
            System.out.println( "RankingManager过程inquiryData载入文件出错：找不到文件:"+path+"/"+fileName );
            return;
        }
        if(!inputDataSaver.findFile(path, fileName2))
        {
            System.out.println( "RankingManager过程inquiryData载入文件出错：找不到文件:"+path+"/"+fileName2 );
            return;
        }
        if(!inputDataSaver.findFile(path, fileName3))
        {
            System.out.println( "RankingManager过程inquiryData载入文件出错：找不到文件:"+path+"/"+fileName3 );
            return;
        }

        // 检测文件内容是否符合格式，符合则读取数据
        String String1=inputDataSaver.readFile(path,fileName,inputEncodingString).trim();
        if(dataCheck.Check(String1)==0)
        {
            // For "1_x_900'2_y_950'@2" the records are ["1_x_900'2_y_950'", "2"], the rows are
            // ["1_x_900", "2_y_950"] (split with limit 0 drops the empty string after the last
            // apostrophe), and each row splits into three cells.
            infoRecords=String1.split("@", 0);	// 以@为分隔符(携带数据个数的最后一条数据不算入)
            infoRows = infoRecords[0].split("'", 0);	// 以撇号为分隔符（@后面的数字不算入）
            infoCells=new String[infoRows.length][];
            for(int i=0;i<infoRows.length;i++)
            {
                infoCells[i]=infoRows[i].split("_", 0); 	// 以下划线为分隔符
            }
        }
        else
        {
            System.out.println( "RankingManager过程inquiryData文件检查出错：数据格式有误:"+path+"/"+fileName );
            return;
        }

        // Same format and parsing as the info file; its rows become the time intervals for
        // getPlaceFromQuery.
        String String2=inputDataSaver.readFile(path, fileName2,inputEncodingString).trim();
        if(dataCheck.Check(String2)==0)
        {
            queryRecords=String2.split("@", 0);	// 以@为分隔符(携带数据个数的最后一条数据不算入)
            queryRows = queryRecords[0].split("'", 0);	// 以撇号为分隔符（@后面的数字不算入）
            queryCells=new String[queryRows.length][];
            for(int i=0;i<queryRows.length;i++)
            {
                queryCells[i]=queryRows[i].split("_", 0); 	// 以下划线为分隔符
            }
        }
        else
        {
            System.out.println( "RankingManager过程inquiryData文件检查出错：数据格式有误:"+path+"/"+fileName2 );
            return;
        }

        // Same format again; this file is also what setHighScoreList writes back, so both sides
        // must keep the "_", "'" and "@count" layout in step.
        String String3=inputDataSaver.readFile(path,fileName3,inputEncodingString).trim();
        if(dataCheck.Check(String3)==0)
        {
            highScoreRecords=String3.split("@", 0);	// 以@为分隔符(携带数据个数的最后一条数据不算入)
            highScoreRows = highScoreRecords[0].split("'", 0);	// 以撇号为分隔符（@后面的数字不算入）
            highScoreCells=new String[highScoreRows.length][];
            for(int i=0;i<highScoreRows.length;i++)
            {
                highScoreCells[i]=highScoreRows[i].split("_", 0); 	// 以下划线为分隔符
            }
        }
        else
        {
            System.out.println( "RankingManager过程inquiryData文件检查出错：数据格式有误:"+path+"/"+fileName3 );
            return;
        }


        // These fields are set in order, so an exception stops at the first bad value and leaves
        // the later fields with their values from an earlier load, or 0 if there was none.
        try
        {
            // 同一个训练表总人数
            totalNumberOfPeople=Integer.parseInt(infoCells[1][0])+1;
            // 高分榜上面的设置人数
            HighScoreNumberOfPeopleSet=Integer.parseInt(infoCells[2][0]);
            // 高分榜现存记录人数
            HighScoreNumberOfPeopleCount=highScoreCells.length;
            // 高分榜中最快的成绩
            HighScoreFastestTime=Integer.parseInt(highScoreCells[0][2]);
            // 高分榜中最慢的成绩
            HighScoreSlowestTime=Integer.parseInt(highScoreCells[highScoreCells.length-1][2]);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Reached only when all three files passed the format check, even if the try block above
        // failed.
        lastTableName=tableName;
        dataLoaded=true;
	}
	
	/**
	 * Ranks wordstrokesCostTime for tableName, stores the place, percentage and title in fields,
	 * and updates the high-score list unless ID is the "999999999" value. Returns false only when
	 * no place could be found; in that case the list and the display cache are left unchanged.
	 */
	public boolean inquiryData(Activity activity,DataSaver inputDataSaver, String tableName,String inputEncodingString,String ID,String name,String userID,int wordstrokesCostTime)
	{
		// The record file lives under the record folder name inside the files directory, not under
		// "rank".
		String path=String.valueOf(activity.getFilesDir());
		
        // Stored before any lookup, so the dialogs show this time even when the method later
        // returns false.
        time=wordstrokesCostTime;

        // 在本方法中，或有重新初始化排名参数的操作
        initialiseData( activity,inputDataSaver,tableName,inputEncodingString );

        // 读取训练记录表文件并统计成绩
        analyzeRecordFile.LoadContext(inputDataSaver.readFile( path+"/"+inputDataSaver.getrecordFileName(),"record_"+userID+"_"+tableName,null ));
        // Passes this run's time, where countUserData passes -1 for all values; the best, worst
        // and average that follow come from whatever AnalyzeRecordFile computes for that column.
        analyzeRecordFile.countMaxMinAvgValueOfColumn(2,wordstrokesCostTime);
        BestTime = analyzeRecordFile.getBestTime();
        WorstTime = analyzeRecordFile.getWorstTime();
        AverageTime = analyzeRecordFile.getAverageTime();
        CompleteTimes = analyzeRecordFile.getCompleteTimes();


                        System.out.println( "最好成绩：" + ((float)BestTime/100) );
                        System.out.println( "最差成绩：" + ((float)WorstTime/100) );
                        System.out.println( "平均成绩：" + ((float)AverageTime/100) );
                        System.out.println( "统计次数：" + (CompleteTimes) );


        // 根据完成次数和排名百分比得出称号
        evaluation=getevaluation( analyzeRecordFile.getCompleteTimes()+1,analyzeRecordFile.getthisTimeOrder(),analyzeRecordFile.getthisTimePercentage()   );


        // 成绩不慢于高分榜最慢成绩时，使用高分榜运算排名
		if(wordstrokesCostTime<=HighScoreSlowestTime)
		{
            System.out.println("使用高分榜运算排名:");
            yourRank=getPlaceFromHighScore(wordstrokesCostTime);
        }
        // 否则使用数据采样查询运算名次
        else
        {
            System.out.println("使用数据采样查询运算排名:");
            yourRank=getPlaceFromQuery(wordstrokesCostTime);

            // 如果名次进入了高分榜，则使用高分榜的数据运算精确排名
            if( yourRank<=HighScoreNumberOfPeopleSet && yourRank>0 )
            {
                System.out.println("名次进入了高分榜，使用高分榜运算精确排名:");
                yourRank=getPlaceFromHighScore(wordstrokesCostTime);
            }
        }

        // Negative means a lookup failed, through a parse error, missing data or a zero interval
        // width; no percentage is computed and no list update happens.
        if(yourRank<0)
        {
        	return false;
        }
        
        // With 101 people, place 1 gives 100, place 51 gives 100-50*100/100 = 50, and place 101
        // gives 0. With 8 people, place 3 gives 100-200/7 = 100-28 = 72 by integer division. With
        // one person the divisor is forced to 1, so place 1 still gives 100.
        placePercentage=100-((yourRank-1)*100/((totalNumberOfPeople-1)==0?1:(totalNumberOfPeople-1)));

		System.out.println( "求得排名为:"+yourRank+"排位百分比为："+placePercentage );

        // 设置高分榜
        if(!ID.equals("999999999"))
        {
            setHighScoreList(activity, inputDataSaver, tableName,yourRank,ID,name,wordstrokesCostTime);
        }

		return true;
	}
	
	/**
	 * Refreshes the user's best, worst, average and count for the table and rebuilds the
	 * high-score display cache without ranking a new time; it always returns true.
	 */
	public boolean countUserData(Context context,DataSaver inputDataSaver, String tableName,String inputEncodingString,String userID)
	{
        String path=String.valueOf(context.getFilesDir());


        // 在本方法中，或有重新初始化排名参数的操作
        initialiseData( context,inputDataSaver,tableName,inputEncodingString );

        // 读取训练记录表文件并统计成绩
        analyzeRecordFile.LoadContext(inputDataSaver.readFile( path+"/"+inputDataSaver.getrecordFileName(),"record_"+userID+"_"+tableName,null ));
        // 全部值的话，指示-1
        analyzeRecordFile.countMaxMinAvgValueOfColumn(2,-1);
        BestTime = analyzeRecordFile.getBestTime();
        WorstTime = analyzeRecordFile.getWorstTime();
        AverageTime = analyzeRecordFile.getAverageTime();
        CompleteTimes = analyzeRecordFile.getCompleteTimes();


                        System.out.println( "最好成绩：" + ((float)BestTime/100) );
                        System.out.println( "最差成绩：" + ((float)WorstTime/100) );
                        System.out.println( "平均成绩：" + ((float)AverageTime/100) );
                        System.out.println( "统计次数：" + (CompleteTimes) );


        // 设置高分榜
        setHighScoreList(context, inputDataSaver, tableName,-1,"","",-1);

		return true;
	}
	
	// 根据采样查询数据内插求名次
	private int getPlaceFromQuery(int wordstrokesCostTime)
	{
		int i=0;
		int startingIndex=0;
		int startingPlace=0;
		int endingIndex;
		int endingPlace;
		try
		{
			for(i=0;i<queryCells.length;i++)
			{
				int queryTimeIndex=Integer.parseInt(queryCells[i][0]);
				int queryPlace=Integer.parseInt(queryCells[i][1]);

				// Running upper bounds: the end time and the number of people up to and including
				// this interval.
				endingIndex=queryTimeIndex+startingIndex;
				endingPlace=queryPlace+startingPlace;
				// 这里默认数据是按照时间排序的，不是按照名次排序的
				if(wordstrokesCostTime<=endingIndex)	// 找到区间后做内部插值
				{
					//在startingIndex到endingIndex中间获取内插值
					int myPlace=startingPlace + ((endingPlace - startingPlace) * (wordstrokesCostTime - startingIndex)) / ((queryTimeIndex)) ;
					return myPlace==0?1:myPlace;	// 名次为0时采用1
				}
				startingIndex=endingIndex;
				startingPlace=endingPlace;
			}
			// A time slower than every interval is placed just after everyone counted, for example
			// 900 with the rows above gives 51. An empty query list with a time of 0 or less gives
			// -1.
			if (wordstrokesCostTime > startingIndex)
			{
				return startingPlace + 1;
			}
			else
			{
				return -1;
			}
		}
		catch(Exception e) 
		{
			System.out.println("RankingManager过程getPlaceFromQuery整数转换出错");
			e.printStackTrace();
		}
		return -1;
	}
	

	//在高分榜里面寻找
	private int getPlaceFromHighScore(int wordstrokesCostTime)
	{


		int i=0;
		int searchTime=0;
		int yourPlace=0;
		try
		{
			for(i=0;i<highScoreCells.length;i++)
			{
				searchTime=Integer.parseInt(highScoreCells[i][2]);
				yourPlace++;


				if (wordstrokesCostTime <= searchTime)	// 找到第一个不快于本次成绩的记录
				{
					return yourPlace==0?1:yourPlace;
				}

			}

			if (wordstrokesCostTime > searchTime)	// 比高分榜所有成绩都慢
			{
				return yourPlace + 1;
			}
			else
			{
				return -1;
			}
		}
		catch(Exception e) 
		{
			System.out.println("RankingManager过程getPlaceFromHighScore整数转换出错");
			e.printStackTrace();
		}
		return -1;
	}

    // 若是数据库满了，就要把最后一个记录删除
    private void setHighScoreList(Context context, DataSaver inputDataSaver, String tableName, int yourPlace, String ID, String name, int wordstrokesCostTime)
    {
        // 只有yourPlace在1--高分榜要求的前n位才进行如下操作
        if( yourPlace<=HighScoreNumberOfPeopleSet && yourPlace>0 )
    	{
    		//目前yourPlace>0,序号要减1
    		if( yourPlace>0 )
    		{
    			// addData also accepts index equal to the current length, which appends a place
    			// just past the last row.
    			if( yourPlace-1<highScoreCells.length+1 )
    			{
            	    addData( yourPlace-1, ID, name, String.valueOf(wordstrokesCostTime ) );
    			}
    		}
    		
    		// 删除这个ID重复出现的地方(不删第一次，直接删最后一个多余次)
    		int DeletePlace=findLastIndexOfTwiceAppearedID( ID );
    		deleteData( DeletePlace );

            // 要删除多余的人数
            if( highScoreCells.length>HighScoreNumberOfPeopleSet )
            {
                deleteData( highScoreCells.length-1 );
            }

    		// Writes back the layout initialiseData parses: a row ["7","x","1234"] becomes
    		// "7_x_1234_'@1". The trailing "_" and "'" vanish again when the text is split with
    		// limit 0.
    		StringBuilder sBuilder=new StringBuilder("");
    		for(int i=0;i<highScoreCells.length;i++)
    		{
    			for(int j=0;j<highScoreCells[i].length;j++)
    			{
        			sBuilder.append(highScoreCells[i][j]+"_");
    			}
    			sBuilder.append("'");
    		}
        	sBuilder.append("@"+highScoreCells.length);
        	

            
        	// 写入文件
        	String fileName="Ranking_"+tableName+"_highscore";

        	inputDataSaver.writeFile(context.getFilesDir()+"/rank", fileName, sBuilder.toString(), "Ranking");

    	}
        
        // The cache stays null when the list is empty or never loaded, which is what makes the
        // dialog methods return early.
        highScore=null;
    	System.out.println( "string2_highscore="+highScoreCells );
        if(highScoreCells!=null && highScoreCells.length>0)
        {
        	int highScoreNumberOfPeople=highScoreCells.length;
        	
        	// Sized by the configured count rather than the rows present, so a list of 3 rows with
        	// a size of 10 shows 7 rows of "---"; rows beyond the configured count are not shown.
        	highScore=new String[HighScoreNumberOfPeopleSet][];
        	int j=0;
        	for(int i=0;i<highScore.length;i++)
        	{
        		highScore[i]=new String[3];
        		
        		// Column 0 shows the place instead of the stored ID, and column 2 shows the time
        		// in seconds through addPoint.
        		highScore[i][0]=String.valueOf(i+1);	//0序号要加 1 才是名次

        		if(j<highScoreNumberOfPeople)
        		{
                    highScore[i][1]=highScoreCells[j][1];
                    highScore[i][2]=addPoint(highScoreCells[j][2]);
        			j++;
        		}
        		else
        		{
        			highScore[i][1]="---";
        			highScore[i][2]="---";
        		}
        	}
        }
    }
    

	// 把一行数据插入index位置
	private void addData(int index, String ID,String name,String timeString)
	{
		if(highScoreCells==null || highScoreCells.length<=0)
		{
			return;
		}
		
		if(index<=-1 || index>=highScoreCells.length+1 )
		{
			return;
		}

		String temp[][]=new String[highScoreCells.length+1][];
		
		temp[index]=new String[3];
		temp[index][0]=ID;
		temp[index][1]=name;
		temp[index][2]=timeString;
		
		int j=0;
		for(int i=0; i<temp.length; i++)
		{
			if(temp[i]==null)
			{
				temp[i]=highScoreCells[j];
				j++;
			}
		}
		
		highScoreCells=temp;
	}

    // 删除index标记的一行数据
    private void deleteData(int index)
    {
        if(highScoreCells==null || highScoreCells.length<=0)
        {
            return;
        }

        if(index<=-1 || index>=highScoreCells.length )
        {
            return;
        }

        String temp[][]=new String[highScoreCells.length-1][];

        highScoreCells[index]=null;

        int j=0;
        for(int i=0; i<highScoreCells.length; i++)
        {
            if(highScoreCells[i]!=null)
            {
                temp[j]=highScoreCells[i];
                j++;
            }
        }

        highScoreCells=temp;
    }
    
    

    // ID出现两次及以上时，返回最后一次出现的位置，否则返回-1
    private int findLastIndexOfTwiceAppearedID(String ID)
    {
		if(highScoreCells==null || highScoreCells.length<=0 || ID==null || ID.equals(""))
		{
			return -1;
		}
		int sum=0;
		
		int place=-1;

		for(int i=0;i<highScoreCells.length;i++)
		{
			if(highScoreCells[i][0].equals(ID))
			{
				sum++;
				place=i;	// 采用沿用最后一个相同的ID位置
			}
		}
		return sum > 1 ? place : -1;
    }
    

	/**
	 * Reads the string as hundredths and inserts a point before the last two digits, padding to at
	 * least three digits first: "5" becomes "005" and then "0.05", "87" becomes "0.87", and "1234"
	 * becomes "12.34". Null or empty input returns null.
	 */
	private String addPoint(String numberString)
	{
		if(numberString==null || numberString.length()<1)
		{
			return null;
		}
		int numberLength=numberString.length();
		if(numberLength<3)
		{
			numberString = "00000".substring(0, 3-numberLength) + numberString;
		}
		
		int numberLengthTemp=0;
		numberLength=numberString.length();
		numberLengthTemp=(numberLength-2);
		numberString=numberString.substring( 0,numberLengthTemp )+"."+numberString.substring( numberLengthTemp,numberLength );
		
		return numberString;
	}


    /**
     * Shows this run's time, place and total head count, the title if there is one, and the cached
     * high-score table.
     */
    public void showHighScoreDialogForThisTime( )
    {

        // 先看看是否有缓存的数据，否则无法绘图
        if(highScore==null)
        {
        	return;
        }
		final AlertDialog alertDialog=new AlertDialog.Builder( activity ).create();
		alertDialog.setCanceledOnTouchOutside(true);
		alertDialog.show();
		
		Window window = alertDialog.getWindow();
		
		
		// The layout is set after show(), so the dialog has already built its default content and
		// this layout replaces it.
		window.setContentView(R.layout.rankingmanager_highscore_dialog);
		// 无边框
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		
        TableLayout tableLayout=(TableLayout)window.findViewById( R.id.tableLayout );
        TableLayout tableLayoutForUser=(TableLayout)window.findViewById( R.id.tableLayoutForUser );
        TextView textViewEvaluation=(TextView)window.findViewById( R.id.textViewEvaluation );
        LinearLayout rankingTitle=(LinearLayout)window.findViewById( R.id.rankingTitle );
        ScrollView rankingTable=(ScrollView)window.findViewById( R.id.rankingTable);
        
		
        rankingTitle.setVisibility(View.VISIBLE);
        rankingTable.setVisibility(View.VISIBLE);

        if(evaluation!=null && !evaluation.equals(""))
    	{
	        textViewEvaluation.setText( evaluation );
	        textViewEvaluation.setVisibility(View.VISIBLE);
    	}
        
        // Time 1234 shows as "12.34" and 905 as "09.05", because format pads values below 10 with
        // a leading zero.
        String userTableStringTemp[][]=
            {
        		{
        			"本次所用时间",
        			format(time/100)+"."+format(time%100)+"秒"
    			},
        		{
        			"本次排名",
        			yourRank+"名"
    			},
        		{
        			"总参与人数",
        			totalNumberOfPeople+"人"
    			}
            };
        
		
		TableRow rows [] =null;	// 用行表示数据
	    TextView textViews [] =null;	// 用文本表示数据
	    LinearLayout linearLayouts [] =null;	// 文本的容器
	
		int userTableStringTempXLength=userTableStringTemp[0].length;		// 列数
		int userTableStringTempYLength=3;					// 行数
		rows = new TableRow[userTableStringTempYLength];	// 用行表示数据
		
		
		for(int YRank=0;YRank<userTableStringTempYLength;YRank++)
        {
			rows[YRank] = new TableRow( activity );
			tableLayoutForUser.addView( rows[YRank] );
        }
		
		
		textViews = new TextView[userTableStringTempXLength*userTableStringTempYLength];	// 用文本表示数据
		linearLayouts = new LinearLayout[userTableStringTempXLength*userTableStringTempYLength];	// 文本的容器
		
		// 设置撑满屏
	    LinearLayout.LayoutParams params=new LinearLayout.LayoutParams
	    		(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,1f);
		params.setMargins(4,4,4,4);
	    
        for(int YRank=0;YRank<userTableStringTempYLength;YRank++)
        {
        	for(int XRandk=0;XRandk<userTableStringTempXLength;XRandk++)
            {
        		// Flat index of the cell in the view arrays, for example row 2, column 1 of two
        		// columns gives 5.
        		int myRandk=YRank*userTableStringTempXLength+XRandk;
		        
        		textViews[myRandk] = new TextView( activity );
        		linearLayouts[myRandk] = new LinearLayout( activity );
        		rows[YRank].addView( linearLayouts[myRandk] );
        		linearLayouts[myRandk].addView( textViews[myRandk] ,params );
		        textViews[myRandk].setText( userTableStringTemp[YRank][XRandk] );
		        textViews[myRandk].setTextSize(20f);
		        textViews[myRandk].setTextColor(0xff3e2b1f);
	        }        
		}
        
        
        int highScoreLength1=-1;
        int highScoreLength2=-1;
        
        if( highScore!=null )
        {
            if(highScore.length>0 && highScore[0]!=null && highScore[0].length>0 )
            {
            	
            	highScoreLength1=highScore.length;
            	highScoreLength2=highScore[0].length;
                

        		TableRow rowsForHighScore [] =null;	// 用行表示数据
        	    TextView textViewsForHighScore [] =null;	// 用文本表示数据
        	    LinearLayout linearLayoutsForHighScore [] =null;	// 文本的容器

        	    
        		rowsForHighScore = new TableRow[highScoreLength1];	// 用行表示数据
        		
        		for(int YRank=0;YRank<highScoreLength1;YRank++)
                {
        			rowsForHighScore[YRank] = new TableRow( activity );
        			tableLayout.addView( rowsForHighScore[YRank] );
                }
        		
                // Three stretchable columns match the three cells per row that setHighScoreList
                // builds for the cache.
                tableLayout.setColumnStretchable(0, true);
            	tableLayout.setColumnStretchable(1, true);
            	tableLayout.setColumnStretchable(2, true);
            	
        		textViewsForHighScore = new TextView[highScoreLength2*highScoreLength1];	// 用文本表示数据
        		linearLayoutsForHighScore = new LinearLayout[highScoreLength2*highScoreLength1];	// 文本的容器
        		
        		// 设置撑满屏
        	    LinearLayout.LayoutParams paramsForHighScore=new LinearLayout.LayoutParams
        	    		(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,1f);
        		paramsForHighScore.setMargins(4,4,4,4);
        	    
                for(int YRank=0;YRank<highScoreLength1;YRank++)
                {
                	for(int XRandk=0;XRandk<highScoreLength2;XRandk++)
                    {
                		int myRandk=YRank*highScoreLength2+XRandk;
        		        
                		textViewsForHighScore[myRandk] = new TextView( activity );
                		linearLayoutsForHighScore[myRandk] = new LinearLayout( activity );
                		rowsForHighScore[YRank].addView( linearLayoutsForHighScore[myRandk] );
                		linearLayoutsForHighScore[myRandk].addView( textViewsForHighScore[myRandk] ,paramsForHighScore );
                		textViewsForHighScore[myRandk].setGravity(Gravity.CENTER_HORIZONTAL);
                		textViewsForHighScore[myRandk].setText( highScore[YRank][XRandk] );
                		textViewsForHighScore[myRandk].setTextSize(20f);
                		textViewsForHighScore[myRandk].setTextColor(0xff36231b);

                	}
        		}
                
            }
        }

        Button bnConfirm = (Button)window.findViewById(R.id.bnConfirm);
        Button bnShare = (Button)window.findViewById(R.id.bnShare);
                
        bnConfirm.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				touchEffect.forClick();
				alertDialog.dismiss();
			}
		});
        

        final String APPSite=dataSaver.getsoftwareDownloadSite();
        

    	bnShare.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				touchEffect.forClick();

				// The text is built when the button is tapped, so it uses the time and place
				// fields as they are at that moment.
				final String onlineStringEncodingString="参"+"加注意力挑战赛我的"+"成绩"+"是: " + format(time / 100)+"."+format(time % 100)+"秒"+"\n"+"排名为:"+yourRank+"名"+"\n"+"欢迎来挑战我"+"\n APP下载地址："+APPSite;
                UMengShareUtil.getInstance( activity ).shareWeb( APPSite, "注意力100",onlineStringEncodingString );
            	alertDialog.dismiss();
                
			}
		});

        // Only the search key is consumed; returning false leaves back and every other key to the
        // dialog's default handling.
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
		{
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
			{
				if(keyCode == KeyEvent.KEYCODE_SEARCH)
				{
					return true;
				}
				return false;
			}
		});
    }
    
 // 90天用此面板
 	public void showHighScoreDialogForThisTime90days()
 	{
         // 先看看是否有缓存的数据，否则无法绘图
         if(highScore==null)
         {
         	return;
         }
 		final AlertDialog alertDialog=new AlertDialog.Builder( activity ).create();
 		alertDialog.setCanceledOnTouchOutside(true);
 		alertDialog.show();
 		
 		Window window = alertDialog.getWindow();
 		
 		
 		window.setContentView(R.layout.rankingmanager_highscore_dialog );
 		// 无边框
 	    alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
 		
 	    TextView textViewTitle=(TextView)window.findViewById( R.id.textViewTitle );
 	    TextView textViewEvaluation=(TextView)window.findViewById( R.id.textViewEvaluation );
 	    
 	    TableLayout tableLayoutForUser=(TableLayout)window.findViewById( R.id.tableLayoutForUser );


		textViewTitle.setText( "完成" );
		
         if(evaluation!=null && !evaluation.equals(""))
     	{
	        textViewEvaluation.setText( evaluation );
	        textViewEvaluation.setVisibility(View.VISIBLE);
     	}
         
         String userTableStringTemp[][]=
             {
         		{
         			"本次所用时间",
         			format(time/100)+"."+format(time%100)+"秒"
     			},
         		{
         			"您的最好成绩",
         			((float)BestTime/100)+"秒"
     			},
         		{
         			"您的平均成绩",
         			((float)AverageTime/100)+"秒"
     			},
         		{
         			"统计次数",
         			(CompleteTimes)+"次"
     			}

             };
         
 		TableRow rows [] =null;	// 用行表示数据
 	        
 	    TextView textViews [] =null;	// 用文本表示数据
 	    LinearLayout linearLayouts [] =null;	// 文本的容器
 	    
 		int userTableStringTempXLength=userTableStringTemp[0].length;		// 列数
 		int userTableStringTempYLength=userTableStringTemp.length;					// 行数
 		rows = new TableRow[userTableStringTempYLength];	// 用行表示数据
 		
 		
 		for(int YRank=0;YRank<userTableStringTempYLength;YRank++)
        {
 			rows[YRank] = new TableRow( activity );
 			tableLayoutForUser.addView( rows[YRank] );
        }
 		
 		
 		textViews = new TextView[userTableStringTempXLength*userTableStringTempYLength];	// 用文本表示数据
 		linearLayouts = new LinearLayout[userTableStringTempXLength*userTableStringTempYLength];	// 文本的容器
 		
 		// 设置撑满屏
		 LinearLayout.LayoutParams params=new LinearLayout.LayoutParams
		 		(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,1f);
		 params.setMargins(4,4,4,4);
 	    
         for(int YRank=0;YRank<userTableStringTempYLength;YRank++)
         {
         	for(int XRandk=0;XRandk<userTableStringTempXLength;XRandk++)
            {
         		int myRandk=YRank*userTableStringTempXLength+XRandk;
 		        
         		textViews[myRandk] = new TextView( activity );
         		linearLayouts[myRandk] = new LinearLayout( activity );
         		rows[YRank].addView( linearLayouts[myRandk] );
         		linearLayouts[myRandk].addView( textViews[myRandk] ,params );
 		        textViews[myRandk].setText( userTableStringTemp[YRank][XRandk] );
 		        textViews[myRandk].setTextSize(20f);
 		        textViews[myRandk].setTextColor(0xff3e2b1f);
 	        }        
 		}
         

        Button bnConfirm = (Button)window.findViewById(R.id.bnConfirm);
        Button bnShare = (Button)window.findViewById(R.id.bnShare);

        bnConfirm.setOnClickListener(new View.OnClickListener()
 		{
 			@Override
 			public void onClick(View v)
 			{
 				touchEffect.forClick();
 				alertDialog.dismiss();
 			}
 		});


         final String APPSite=dataSaver.getsoftwareDownloadSite();
        

     	bnShare.setOnClickListener(new View.OnClickListener()
 		{
 			@Override
 			public void onClick(View v)
 			{
 				touchEffect.forClick();


 				final String onlineStringEncodingString="参"+"加注意力挑战赛我的"+"成绩"+"是: " + format(time / 100)+"."+format(time % 100)+"秒"+"\n"+"排名为:"+yourRank+"名"+"\n"+"欢迎来挑战我"+"\n APP下载地址："+APPSite;
                 UMengShareUtil.getInstance( activity ).shareWeb( APPSite, "注意力100",onlineStringEncodingString );
 				alertDialog.dismiss();
                 
 			}
 		});

         alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
 		{
 			@Override
 			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
 			{
 				if(keyCode == KeyEvent.KEYCODE_SEARCH)
 				{
 					return true;
 				}
 				return false;
 			}
 		});
     }





 	/**
 	 * Shows the user's best, worst and average times and the count, then the cached high-score
 	 * table; meant to follow countUserData, which fills these fields.
 	 */
 	public void showHighScoreDialogForCountUserData()
 	{

        // 先看看是否有缓存的数据，否则无法绘图
        if(highScore==null)
        {
        	return;
        }
		final AlertDialog alertDialog=new AlertDialog.Builder( activity ).create();
		alertDialog.setCanceledOnTouchOutside(true);
		alertDialog.show();
		
		Window window = alertDialog.getWindow();
		
		
		window.setContentView(R.layout.rankingmanager_highscore_dialog);
		// 无边框
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		
        TableLayout tableLayout=(TableLayout)window.findViewById( R.id.tableLayout );
        TableLayout tableLayoutForUser=(TableLayout)window.findViewById( R.id.tableLayoutForUser );
        LinearLayout rankingTitle=(LinearLayout)window.findViewById( R.id.rankingTitle );
        ScrollView rankingTable=(ScrollView)window.findViewById( R.id.rankingTable);
        
		
        rankingTitle.setVisibility(View.VISIBLE);
        rankingTable.setVisibility(View.VISIBLE);

        
        String userTableStringTemp[][]=
            {
        		{
        			"您的最好成绩",
        			((float)BestTime/100)+"秒"
    			},
        		{
        			"您的最差成绩",
        			((float)WorstTime/100)+"秒"
    			},
        		{
        			"您的平均成绩",
        			((float)AverageTime/100)+"秒"
    			},
        		{
        			"统计次数",
        			(CompleteTimes)+"次"
    			}

            };
        
		
		TableRow rows [] =null;	// 用行表示数据
	        
	    TextView textViews [] =null;	// 用文本表示数据
	    LinearLayout linearLayouts [] =null;	// 文本的容器
	    
		int userTableStringTempXLength=userTableStringTemp[0].length;		// 列数
		int userTableStringTempYLength=userTableStringTemp.length;					// 行数
		rows = new TableRow[userTableStringTempYLength];	// 用行表示数据
		
		
		for(int YRank=0;YRank<userTableStringTempYLength;YRank++)
        {
			rows[YRank] = new TableRow( activity );
			tableLayoutForUser.addView( rows[YRank] );
        }
		
		
		textViews = new TextView[userTableStringTempXLength*userTableStringTempYLength];	// 用文本表示数据
		linearLayouts = new LinearLayout[userTableStringTempXLength*userTableStringTempYLength];	// 文本的容器
		
		// 设置撑满屏
	    LinearLayout.LayoutParams params=new LinearLayout.LayoutParams
	    		(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,1f);
		params.setMargins(4,4,4,4);
	    
        for(int YRank=0;YRank<userTableStringTempYLength;YRank++)
        {
        	for(int XRandk=0;XRandk<userTableStringTempXLength;XRandk++)
            {
        		int myRandk=YRank*userTableStringTempXLength+XRandk;
		        
        		textViews[myRandk] = new TextView( activity );
        		linearLayouts[myRandk] = new LinearLayout( activity );
        		rows[YRank].addView( linearLayouts[myRandk] );
        		linearLayouts[myRandk].addView( textViews[myRandk] ,params );
		        textViews[myRandk].setText( userTableStringTemp[YRank][XRandk] );
		        textViews[myRandk].setTextSize(20f);
		        textViews[myRandk].setTextColor(0xff3e2b1f);
	        }        
		}
        
        
        int highScoreLength1=-1;
        int highScoreLength2=-1;
        
        if( highScore!=null )
        {
            if(highScore.length>0 && highScore[0]!=null && highScore[0].length>0 )
            {
            	
            	highScoreLength1=highScore.length;
            	highScoreLength2=highScore[0].length;
                

        		TableRow rowsForHighScore [] =null;	// 用行表示数据
        	    TextView textViewsForHighScore [] =null;	// 用文本表示数据
        	    LinearLayout linearLayoutsForHighScore [] =null;	// 文本的容器

        	    
        		rowsForHighScore = new TableRow[highScoreLength1];	// 用行表示数据
        		
        		for(int YRank=0;YRank<highScoreLength1;YRank++)
                {
        			rowsForHighScore[YRank] = new TableRow( activity );
        			tableLayout.addView( rowsForHighScore[YRank] );
                }
        		
                tableLayout.setColumnStretchable(0, true);
            	tableLayout.setColumnStretchable(1, true);
            	tableLayout.setColumnStretchable(2, true);
            	
        		textViewsForHighScore = new TextView[highScoreLength2*highScoreLength1];	// 用文本表示数据
        		linearLayoutsForHighScore = new LinearLayout[highScoreLength2*highScoreLength1];	// 文本的容器
        		
        		// 设置撑满屏
        	    LinearLayout.LayoutParams paramsForHighScore=new LinearLayout.LayoutParams
        	    		(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,1f);
        		paramsForHighScore.setMargins(4,4,4,4);
        	    
                for(int YRank=0;YRank<highScoreLength1;YRank++)
                {
                	for(int XRandk=0;XRandk<highScoreLength2;XRandk++)
                    {
                		int myRandk=YRank*highScoreLength2+XRandk;
        		        
                		textViewsForHighScore[myRandk] = new TextView( activity );
                		linearLayoutsForHighScore[myRandk] = new LinearLayout( activity );
                		rowsForHighScore[YRank].addView( linearLayoutsForHighScore[myRandk] );
                		linearLayoutsForHighScore[myRandk].addView( textViewsForHighScore[myRandk] ,paramsForHighScore );
                		textViewsForHighScore[myRandk].setGravity(Gravity.CENTER_HORIZONTAL);
                		textViewsForHighScore[myRandk].setText( highScore[YRank][XRandk] );
                		textViewsForHighScore[myRandk].setTextSize(20f);
                		textViewsForHighScore[myRandk].setTextColor(0xff36231b);

                	}
        		}
                
            }
        }

        Button bnConfirm = (Button)window.findViewById(R.id.bnConfirm);
        Button bnShare = (Button)window.findViewById(R.id.bnShare);
                
        bnConfirm.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				touchEffect.forClick();
				alertDialog.dismiss();
			}
		});


    	bnShare.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				touchEffect.forClick();

				// Shares the best time and uses softwareDownloadSite as captured in the
				// constructor, not a fresh read from dataSaver.
				final String onlineStringEncodingString="参"+"加注意力挑战赛我的"+"最好成绩"+"是: " + ((float)BestTime/100)+"秒"+"\n"+"欢迎来挑战我"+"\n APP下载地址："+softwareDownloadSite;
                UMengShareUtil.getInstance( activity ).shareWeb( softwareDownloadSite, "注意力100",onlineStringEncodingString );
            	alertDialog.dismiss();
                
			}
		});

        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
		{
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
			{
				if(keyCode == KeyEvent.KEYCODE_SEARCH)
				{
					return true;
				}
				return false;
			}
		});

    }
    
    
    /**
     * Needs no ranking data or cache; the time parameter hides the time field and is only used for
     * this dialog's text.
     */
    public void showHighScoreDialogForUserNotLogin( int time )
    {

		final AlertDialog alertDialog=new AlertDialog.Builder( activity ).create();
		alertDialog.setCanceledOnTouchOutside(true);
		alertDialog.show();
		
		Window window = alertDialog.getWindow();
		
		window.setContentView(R.layout.rankingmanager_highscore_dialog_notlogin);
		// 无边框
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);		
		
        Button bnLogin = (Button)window.findViewById(R.id.bnLogin);
        Button bnShare = (Button)window.findViewById(R.id.bnShare);
        Button bnClose = (Button)window.findViewById(R.id.bnClose);
        
        TextView textViewTime = (TextView)window.findViewById(R.id.textViewTime);

        String string="您的单次成绩为"+format(time / 100)+"."+format(time % 100)+"秒";
        textViewTime.setText( string );

        bnLogin.setOnClickListener(new View.OnClickListener()
 		{
 			@Override
 			public void onClick(View v)
 			{
 				touchEffect.forClick();
				Intent intent = new Intent();
				intent.setClass( activity, UserLogin.class );

		  		Bundle bundle = new Bundle();
                // DataSaver travels as a Serializable extra, and this activity finishes right
                // after the login screen starts.
                bundle.putSerializable("dataSaver", dataSaver);
                
				intent.putExtras(bundle);
				
				// The login screen is started before this activity finishes, and the dialog is
				// dismissed last.
				activity.startActivity(intent);
                //关闭本Activity
				activity.finish();

 				alertDialog.dismiss();
 			}
 		});
               
    	final String APPSite=dataSaver.getsoftwareDownloadSite();

    	bnShare.setOnClickListener(new View.OnClickListener()
 		{
 			@Override
 			public void onClick(View v)
 			{
 				touchEffect.forClick();

                String onlineStringEncodingString="参"+"加注意力挑战赛我的"+"成绩"+"是: " +format(time / 100)+"."+format(time % 100)+"秒"+
                        "\n"+"欢迎来挑战我"+"\n APP下载地址："+APPSite;
                UMengShareUtil.getInstance( activity ).shareWeb( APPSite, "注意力100",onlineStringEncodingString );
            	alertDialog.dismiss();
             
 			}
 		});

    	bnClose.setOnClickListener(new View.OnClickListener()
 		{
 			@Override
 			public void onClick(View v)
 			{
 				touchEffect.forClick();
        		alertDialog.dismiss();
 			}
 		});
    	
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
		{
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
			{
				if(keyCode == KeyEvent.KEYCODE_SEARCH)
				{
					return true;
				}
				return false;
			}
		});
    }


	/**
	 * Pads single values below 10 to two characters: 5 gives "05", and 12 or 123 are returned as
	 * they are.
	 */
	private String format(int number)
	{
		if(number<10)
		{
			return "0"+number;
		}
		else
		{
			return String.valueOf(number);
		}
	}
	
	// 给出完成次数和排名百分比，得出相应的称号
	private String getevaluation(int completeTimes, int thisTimeOrder, int thisTimePercentage)
	{
		if(completeTimes<0)
		{
			return null;
		}
		switch(completeTimes)
		{
			case 0:
			{
				return null;
			}
			case 1:
			{
				return "称号:初出茅庐";
			}
			case 2:
			{
				return "称号:小试牛刀";
			}
			case 3:
			{
				return "称号:熟能生巧";
			}
			case 4:
			{
				return "称号:游刃有余";
			}
			case 5:
			{
				return "称号:小有成就";
			}
			default:
			{
				if(thisTimeOrder==1)
				{
					return "称号:再创新高！！\n★★★★★★";
				}
				
				
				try
				{
					if(evaluations!=null && evaluations.length>0)
					{
						for(int i=0;i<evaluations.length;i++)
						{
							// 百分比不低于该档门槛时采用该档称号
							if(thisTimePercentage>=Integer.parseInt( evaluations[i][0] ))
							{
								return evaluations[i][1];
							}
						}
					}
					return evaluations[evaluations.length-1][1];
				}
				catch (Exception e)
				{
					System.out.println( "RankingManager的getevaluation过程错误：需要转化数据不是整数" );
					e.printStackTrace();
				}
			}
		}
		return null;
	}


}
