/*
 * Checks and parses a server text made of rows, where each row ends with an apostrophe, fields are
 * split by underscores, and a single "@" is followed by the row count. Check must run first: it
 * stores the string in input, counts "@" and apostrophes with getNum, and returns an error code.
 * analyzeupdateinfo then reads that stored string. It picks the newest app version row, then the
 * newest data version row within the installed version's range, then settings held in the seventh
 * field of rows 0 to 4. The results are left in public fields.
 */
package com.jalrevex.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONObject;

public class DataCheck {
	public int appVersionCode = -1; // 定一个初始值-1
	public String appVersionName; // 新版本APP的名字
	public String appVersionInfo; // 关于更新的信息
	public String downLoadSite=""; // 新版APP的下载地址
	public int dataVersionCode = -1; // 定一个初始值-1
	public String dataVersionInfo; // 关于资料更新的信息
	/**
	 * Kept within 1 to 90; any read or parse problem resets it to 1.
	 */
	public int freeTrainingDays = 1; // 免费试用天数
	public String serverRankDate=""; //近期排名数据路径
	public String softwareDownloadSite=""; // 软件下载地址
	public String match_version=""; // match训练数据版本。
	public String habit_version="";// 访问习惯数据。
	public boolean UseUmUpdate  = false;//是否使用友盟更新。

	//错误信息
	public String errStr;  
	/**
	 * 0 means success, 1 a wrong "@" count or a parse failure, 2 a row count mismatch, 3 null
	 * input, and 4 a declared row count of zero.
	 */
	public int errNum;
	private Boolean dataClassified;
	private Boolean dataAlright;
	private String input; //输入字符串
	/**
	 * Apostrophes counted by the last Check, reset to 0 on any error.
	 */
	public int numY; //转化数据个数
	//校验格式
	public int Check(String str){
		// Example from main: "9_8'T_Y'...'M_N'@8" has one "@", the text after it parses to 8, and
		// there are 8 apostrophes, so the result is 0. The input is stored even when the check
		// fails, and analyzeupdateinfo reads it anyway.
		input=str;
		dataAlright=false;
		
		try {
			if(input==null) {
				errStr="读入字符串为空指针";
				errNum=3;
			}
			else {
				errStr="";
				errNum=0;
				
				// getNum counts matches, so this requires exactly one "@".
				if(getNum(input, "@")+1 != 2) {
					errStr="DataCheck类Check数据时产生了错误：@号个数有误，应该用一个@号分隔数据与确认信息";
					errNum=1;
				}
				else {
					// A non-number after "@" throws NumberFormatException, which is caught below
					// as code 1.
					int numX=Integer.parseInt(input.substring(input.lastIndexOf("@")+1));
					// Zero rows sets code 4, but the count comparison still runs and replaces it
					// with 2 if any apostrophe is present.
					if(numX==0) {
						errStr="读入字符串只有0行数据";
						errNum=4;
					}
					// Rows are counted by apostrophes, not by splitting, so a row missing its
					// closing apostrophe makes the two counts differ.
					numY=getNum(input, "'");
					if(numY != numX) {
						errStr="DataCheck类Check读入数据时产生了错误：行数有误，确认信息提供的行数("+numX+")，与数据部分实际检测到的行数("+numY+")不符，请检查错误";
						errNum=2;
					}					
				}

			}
			
			if(errNum != 0) {//出现了错误
				System.out.println(errStr);
				numY=0;
			}
			else {//没有错
				dataAlright=true;
				dataClassified=false;
			}
		} catch (Exception e) {
			System.out.println("DataCheck错误：数据转换错误"+e.getMessage());
			e.printStackTrace();
			errStr="DataCheck错误：数据转换错误"+e.getMessage();
			errNum=1;
			numY=0;
		}
		//返回错误类型，0为没有错误，其他为错误
		return errNum;
	}

	/**
	 * Reads the input stored by Check and does nothing if it is null or empty. The app fields,
	 * data fields, trial days and UseUmUpdate are reset first. serverRankDate,
	 * softwareDownloadSite, match_version and habit_version are not reset, so when their row is
	 * missing they keep their earlier values.
	 */
	public void analyzeupdateinfo(Context context) {

		if (input ==null || input.equals("")){
			return;
		}

			appVersionCode = -1; // 定一个初始值-1
			appVersionName = "";
			appVersionInfo = "";
			downLoadSite = "";
			
			dataVersionCode = -1; // 定一个初始值-1
			dataVersionInfo = "";

			freeTrainingDays = 1;

			UseUmUpdate = false;
			// Only the text before the first "@" is used. split drops trailing empty strings, so
			// the final apostrophe adds no empty row.
			String[] sub=input.split("@");
			//sub[0]是得到的数据  适用于appversion检测与远程服务器读取。
			String[] rows=sub[0].split("\'");
			String[][] createsubarray=new String[rows.length][];
			for (int i = 0; i < rows.length; i++) {
				createsubarray[i]=rows[i].split("_");
			}
			//数组已创建
			
			int appVersionCode_t=-1;
			int appVersionCode_index=-1;
			// Picks the row with the largest integer in field 0. Example from main: row 0 "9_8"
			// gives 9, then row 1 "T" fails to parse and the break ends the search, so row 0 stays
			// chosen.
			for (int i = 0; i < createsubarray.length; i++) {
				try {
					if(createsubarray[i] != null) {
						if(createsubarray[i].length>0) {
							if(createsubarray[i][0]!=null) {
								if(!createsubarray[i][0].equals("")) {
									if(Integer.parseInt(createsubarray[i][0]) > appVersionCode_t) { //新版本
										appVersionCode_t = Integer.parseInt(createsubarray[i][0]);
										appVersionCode_index = i;
									}
								}
							}
						}
					}
				} catch (Exception e) {
					System.out.println("DataCheck错误：appVersionCode整数转化出错");
					e.printStackTrace();
					break;
				}
			}
			
			if(appVersionCode_t != -1) {
				// The app fields need at least four fields. In the example row 0 has two, so
				// appVersionCode stays -1.
				if(3 < createsubarray[appVersionCode_index].length) {
					appVersionCode = appVersionCode_t;
					appVersionName = createsubarray[appVersionCode_index][1];
					appVersionInfo = createsubarray[appVersionCode_index][2];
					downLoadSite = createsubarray[appVersionCode_index][3];
				}
			}

			String version;
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = null;
            try {
                packageInfo = packageManager.getPackageInfo("com.jalrevex.android", 0);
                version = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                version = "";
            }
            /*
             * 更新规则
             *  	取整 int version=Math.floor(double V)
             *  	min=version*10000
             *  	max=(version+1)*10000
             */
			double version_t=0.0;
			try {
				// The installed versionName is parsed as a double; a missing package or a
				// non-numeric name leaves 0.0.
				version_t= Double.parseDouble(version);
				
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Data codes are accepted only strictly between version_min and version_max. For
			// example, versionName "2.5" floors to 2, which gives the range 20001 to 29999.
			int version_round=(int) Math.floor(version_t);
			int version_min=version_round*10000;
			int version_max=(version_round+1)*10000;
			int dataVersionCode_t=-1;
			int dataVersionCode_index=-1;
			
			for (int i = 0; i < createsubarray.length; i++) {
				try {
					if(createsubarray[i] != null) {
						if(4 < createsubarray[i].length) {
							if(createsubarray[i][4] != null) {
								if(!createsubarray[i][4].equals("")) {
									// A data code must also exceed the highest app code found and
									// the best data code so far, so the largest qualifying code
									// wins.
									if( (Integer.parseInt(createsubarray[i][4]) > appVersionCode_t ) && ( Integer.parseInt(createsubarray[i][4]) > dataVersionCode_t ) && ( Integer.parseInt(createsubarray[i][4]) > version_min) && ( Integer.parseInt(createsubarray[i][4]) < version_max)) { //新版本
										dataVersionCode_t = Integer.parseInt(createsubarray[i][4]);
										dataVersionCode_index=i;
									}
								}
							}
						}
					}
				} catch (Exception e) {
					System.out.println("DataCheck错误：dataVersionCode整数转化出错");
					e.printStackTrace();
					break;
				}
			}
					
			if(dataVersionCode_t != -1) {
				// The info needs a sixth field; a shorter row leaves dataVersionCode at -1.
				if(5 < createsubarray[dataVersionCode_index].length) {
					dataVersionCode = dataVersionCode_t;
					dataVersionInfo = createsubarray[dataVersionCode_index][5];
				}
			}
			//读取免费用户试用天数
			if(createsubarray[0]!=null&&createsubarray[0].length>=7&&!createsubarray[0][6].equals("")) {
				// The seventh field of row 0 goes through AES.desEncrypt, and the trimmed result
				// is parsed as the trial days.
				try {
					String temp= AES.desEncrypt(createsubarray[0][6],"FreeTrainingDays");
					freeTrainingDays=Integer.parseInt(temp.trim());
				} catch (Exception e) {
					freeTrainingDays=1;
					e.printStackTrace();
				}
				if(freeTrainingDays<1||freeTrainingDays>90) {
					freeTrainingDays=1;
				}
			}
			// Rows 1 to 4 are read in order within one try. If the input has fewer rows, the index
			// error stops reading at that point and the later fields keep their old values.
			try {
				if(createsubarray[1]!=null&&createsubarray[1].length>=7&&!createsubarray[1][6].equals(""))
					serverRankDate=createsubarray[1][6];
				if(createsubarray[2]!=null&&createsubarray[2].length>=7&&!createsubarray[2][6].equals(""))
					softwareDownloadSite=createsubarray[2][6];
				if(createsubarray[3]!=null&&createsubarray[3].length>=7&&!createsubarray[3][6].equals(""))
					UseUmUpdate=createsubarray[3][6].equals("UseUmUpdate");
				if(createsubarray[4]!=null&&createsubarray[4].length>=7&&!createsubarray[4][6].equals("")) {
					try {
						// Both keys must exist. If "habit-version" is missing, match_version has
						// already been updated but habit_version has not.
						JSONObject jsonObject=new JSONObject(createsubarray[4][6]);
						match_version=jsonObject.getString("match-version");
						habit_version=jsonObject.getString("habit-version");
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			} catch (Exception e) {
				System.out.println("DataCheck:服务器数据读取出错");
				e.printStackTrace();
			}
	}
 
	
	//判断字符出现次数 
	private int getNum(String srt, String arg) {
		// Each search restarts one past the last match, so overlapping matches of a longer pattern
		// are each counted.
		int k = 0;
		int donwExistNumber = srt.indexOf(arg,0); //检测包含子字符串的次数
		while (donwExistNumber > -1) {
			donwExistNumber = srt.indexOf(arg, donwExistNumber + 1);
			k++;
		}
		return k;
	}

	/**
	 * Prints 0 for this sample, as traced in Check.
	 */
	public static void main(String[] args) {
		DataCheck test=new DataCheck();
		String str="9_8'T_Y'W_V'亏_弓'少_小'大_天'友_支'M_N'@8"; //8表示有八条数据
		System.out.println(test.Check(str));
	}
}
