package com.jalrevex.android;
import android.content.Context;
import android.os.Handler;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DataSaver implements Serializable {

	private int ageRangeID;
	private String lastFinishTime;
	private int nowTrainModule;
	private int nowmoduleIndex;
	private int trainDay;
	private int trainDayLastUpload;
	private int userID;
	private int nowRightAnswerTimes;
	private int targetRightAnswerTimes;
	private int nowWrongAnswerTimes;
	private int targetWrongAnswerTimes;
	private int vision_NumOfTrainModule;
	private int listen_NumOfTrainModule;
	private boolean moduleSwitching;
	private String str_url_att100;
	private String[] moduleNames;

	public void nextModule(Context context) {
		
		loadTodaysTrainData(context,ageRangeID,trainDay);

		if (vision_NumOfTrainModule + listen_NumOfTrainModule > 0){

			nowTrainModule++;
			String datetime = null;
			if (nowTrainModule >= vision_NumOfTrainModule + listen_NumOfTrainModule){
				nowTrainModule = 0;
				trainDay++;
				datetime=(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date());
			}

			addData_nowday_UseriIDModule(context,String.valueOf(userID), String.valueOf(trainDay),String.valueOf(nowTrainModule),null,datetime,null,null,null);
			
			moduleSwitching = true;
		}
	}

	/**
	 * @param targetRightAnswerTimes 设定目标值
	 */
	public void settargetRightAnswerTimes(int  targetRightAnswerTimes) {
		this.targetRightAnswerTimes = targetRightAnswerTimes;
	}
	/**
	 * @param targetWrongAnswerTimes 设定目标值
	 */
	public void settargetWrongAnswerTimes(int  targetWrongAnswerTimes) {
		this.targetWrongAnswerTimes = targetWrongAnswerTimes;
	}
	/**
	 * @return 获得目标值
	 */
	public int  gettargetRightAnswerTimes() {
		return targetRightAnswerTimes;
	}
	/**
	 * @return 获得目标值
	 */
	public int  gettargetWrongAnswerTimes() {
		return targetWrongAnswerTimes;
	}

	/**
	 * nowRightAnswerTimes+1
	 */
	public void addnowRightAnswerTimes() {
		this.nowRightAnswerTimes ++;
	}
	/**
	 * nowWrongAnswerTimes+1
	 */
	public void addnowWrongAnswerTimes() {
		this.nowWrongAnswerTimes ++;
	}
	/**
	 * @param nowRightAnswerTimes 本模块正确回答的次数i
	 */
	public void setnowRightAnswerTimes(int nowRightAnswerTimes) {
		this.nowRightAnswerTimes = nowRightAnswerTimes;;
	}
	/**
	 * @param nowWrongAnswerTimes 本模块错误回答的次数i
	 */
	public void setnowWrongAnswerTimes(int nowWrongAnswerTimes) {
		this.nowWrongAnswerTimes = nowWrongAnswerTimes;;
	}
	/**
	 * @return 获得本模块正确回答的次数i
	 */
	public int  getnowRightAnswerTimes() {
		return nowRightAnswerTimes;
	}
	/**
	 * @return 获得本模块错误回答的次数i
	 */
	public int  getnowWrongAnswerTimes() {
		return nowWrongAnswerTimes;
	}
	/**
	 * @return 判断是否通过本模块
	 */
	public boolean passModuleOrNot() {
		if(nowRightAnswerTimes>=targetRightAnswerTimes
				||nowWrongAnswerTimes>=targetWrongAnswerTimes){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * @return 获得尚需回答正确的次数
	 */
	public int  getRemainRightAnswerTimes() {
		return targetRightAnswerTimes-nowRightAnswerTimes;
	}

	public void setnowmoduleIndex(int nowmoduleIndex) {
		//确保nowmoduleIndex不会越界
		if(nowmoduleIndex>-1 && nowmoduleIndex<moduleNames.length){
			this.nowmoduleIndex = nowmoduleIndex;
		}
	}

	public int  getnowmoduleIndex() {
		return nowmoduleIndex;
	}


	public String getpassingCongratulation(Context context){
		String judgeWord = getmoduleCongratulationWord(context,ageRangeID, trainDay, nowTrainModule);
		if(judgeWord.equals(""))judgeWord = "模块通过哟，请点击进入下一个模块";
		return judgeWord;
	}
	//根据id设定训练模块内容
	public void setModule(int id){
		//确保id不会越界
		if(id>-1 && id<moduleNames.length){
			setnowmoduleIndex(id);
			setnowRightAnswerTimes(0);
			setnowWrongAnswerTimes(0);

			setmoduleName(moduleNames[id]);

			switch(id){
			case 0:{
				sethang(7);
				setlie(7);
				settextsize(32);
				setchanceForAnswer(2);
				setlevel(0);
				break;
			}
			case 1:{
				sethang(7);
				setlie(7);
				settextsize(32);
				setchanceForAnswer(2);
				setlevel(1);
				break;
			}
			case 2:{
				sethang(7);
				setlie(7);
				settextsize(32);
				setchanceForAnswer(2);
				setlevel(2);
				break;
			}
			case 3:{
				sethang(7);
				setlie(7);
				settextsize(32);
				setchanceForAnswer(2);
				setlevel(3);
				break;
			}
			case 4:{
				setlevel(0);
				settextsize(40);
				break;
			}
			case 5:{
				setlevel(1);
				settextsize(40);
				break;
			}
			case 6:{
				setlevel(2);
				settextsize(40);
				break;
			}
			case 7:{
				setlevel(3);
				settextsize(40);
				break;
			}
			case 8:{
				setlevel(0);
				settextsize(40);
				break;
			}
			case 9:{
				setlevel(1);
				settextsize(40);
				break;
			}
			case 10:{
				setlevel(2);
				settextsize(40);
				break;
			}
			case 11:{
				setlevel(3);
				settextsize(40);
				break;
			}
			case 12:{
				sethang(4);
				setlie(4);
				settextsize(36);
				break;
			}
			case 13:{
				sethang(5);
				setlie(5);
				settextsize(33);
				break;
			}
			case 14:{
				sethang(6);
				setlie(6);
				settextsize(30);
				break;
			}
			case 15:{
				sethang(7);
				setlie(6);
				settextsize(30);
				break;
			}
			case 16:{
				sethang(8);
				setlie(6);
				settextsize(30);
				break;
			}
			case 17:{
				sethang(9);
				setlie(6);
				settextsize(30);
				break;
			}
			case 18:{
				sethang(4);
				setlie(4);
				settextsize(36);
				break;
			}
			case 19:{
				sethang(5);
				setlie(5);
				settextsize(33);
				break;
			}
			case 20:{
				sethang(6);
				setlie(6);
				settextsize(30);
				break;
			}
			case 21:{
				sethang(7);
				setlie(6);
				settextsize(30);
				break;
			}
			case 22:{
				sethang(8);
				setlie(6);
				settextsize(30);
				break;
			}
			case 23:{
				sethang(9);
				setlie(6);
				settextsize(30);
				break;
			}
			case 24:{
				sethang(5);
				setlie(5);
				settextsize(33);
				break;
			}
			case 25:{
				sethang(6);
				setlie(6);
				settextsize(30);
				break;
			}
			case 26:{
				sethang(7);
				setlie(6);
				settextsize(30);
				break;
			}
			case 27:{
				sethang(8);
				setlie(6);
				settextsize(30);
				break;
			}
			case 28:{
				setnumbers(3);setlie(3);
				settextsize(40);
				setchooseInOrder(false);
				setpicResourseIndex(1);
				setdefaultTargetNumbers(1);
				setlevel(0);
				break;
			}
			case 29:{
				setnumbers(4);setlie(2);
				settextsize(40);
				setchooseInOrder(false);
				setpicResourseIndex(1);
				setdefaultTargetNumbers(1);
				setlevel(0);
				break;
			}
			case 30:{
				setnumbers(5);setlie(3);
				settextsize(40);
				setchooseInOrder(false);
				setpicResourseIndex(1);
				setdefaultTargetNumbers(1);
				setlevel(0);
				break;
			}
			case 31:{
				setnumbers(6);setlie(3);
				settextsize(40);
				setchooseInOrder(false);
				setpicResourseIndex(1);
				setdefaultTargetNumbers(1);
				setlevel(0);
				break;
			}
			case 32:{
				setnumberOrAlphabet(true);
				sethang(10);setlie(5);
				settextsize(22);
				setchanceForAnswer(2);
				break;
			}
			case 33:{
				setnumberOrAlphabet(false);setdownCaseCharOrUpCaseChar(true);
				sethang(10);setlie(5);
				settextsize(21);
				setchanceForAnswer(2);
				break;
			}
			case 34:{
				setnumberOrAlphabet(false);setdownCaseCharOrUpCaseChar(true);
				setnumbers(26);
				sethang(5);setlie(6);
				settextsize(40);
				break;
			}
			case 35:{
				setnumberOrAlphabet(false);setdownCaseCharOrUpCaseChar(false);
				setnumbers(26);
				sethang(5);setlie(6);
				settextsize(40);
				break;
			}case 36:{
				setnumberOrAlphabet(false);setdownCaseCharOrUpCaseChar(true);
				setnumbers(26);
				sethang(5);setlie(6);
				settextsize(40);
				break;
			}
			case 37:{
				setnumberOrAlphabet(false);setdownCaseCharOrUpCaseChar(false);
				setnumbers(26);
				sethang(5);setlie(6);
				settextsize(40);
				break;
			}

			case 38:{
				setnumbers(6);setlie(3);
				settextsize(40);
				setpicResourseIndex(0);setdefaultTargetNumbers(2);
				setlevel(0);
				break;
			}

			case 39:{
				setnumbers(6);setlie(3);
				settextsize(40);
				setchooseInOrder(true);
				setpicResourseIndex(0);setdefaultTargetNumbers(2);
				setlevel(0);
				break;
			}

			case 40:{
				sethang(8);setlie(15);
				settextsize(28);
				setoperator(0);
				setchanceForAnswer(3);
				break;
			}
			case 41:{
				sethang(8);setlie(15);
				settextsize(28);
				setoperator(1);
				setchanceForAnswer(3);
				break;
			}
			case 42:{
				sethang(8);setlie(15);
				settextsize(28);
				setoperator(2);
				setchanceForAnswer(3);
				break;
			}
			case 43:{
				sethang(8);setlie(15);
				settextsize(28);
				setoperator(3);
				setchanceForAnswer(3);
				break;
			}
			case 44:{
				sethang(10);setlie(10);
				settextsize(35);
				setdifficulty(1);
				break;
			}
			case 45:{
				sethang(10);setlie(10);
				settextsize(35);
				setdifficulty(2);
				break;
			}
			case 46:{
				sethang(10);setlie(10);
				settextsize(35);
				setdifficulty(3);
				break;
			}
			case 47:{
				sethang(10);setlie(10);
				settextsize(35);
				setdifficulty(4);
				break;
			}
			case 48:{
				sethang(10);setlie(10);
				settextsize(35);
				setdifficulty(5);
				break;
			}


			case 49:{
				sethang(5);setlie(20);
				settextsize(30);
				setifRandomLeftRight(false);setifRandomoddEven(false);
				setchanceForAnswer(2);
				break;
			}
			case 50:{
				sethang(5);setlie(20);
				settextsize(30);
				setifRandomLeftRight(true);setifRandomoddEven(false);
				setchanceForAnswer(2);
				break;
			}
			case 51:{
				sethang(5);setlie(20);
				settextsize(30);
				setifRandomLeftRight(true);setifRandomoddEven(true);
				setchanceForAnswer(2);
				break;
			}
			case 52:{
				sethang(8);setlie(8);
				settextsize(35);
				setchanceForAnswer(2);
				break;
			}
			case 53:{
				sethang(1);setlie(8);
				settextsize(28);
				setchanceForAnswer(2);
				setoperation(false);
				break;
			}
			case 54:{
				sethang(1);setlie(8);
				settextsize(28);
				setchanceForAnswer(2);
				setoperation(true);setaddOrDecrease(true);
				break;
			}
			case 55:{
				sethang(1);setlie(8);
				settextsize(28);
				setchanceForAnswer(2);
				setoperation(true);setaddOrDecrease(false);
				break;
			}
			case 56:{
				sethang(3);setlie(3);
				settextsize(28);
				setpicResourseIndex(0);
				setpictrueshowTime(10);
				break;
			}
			case 57:{
				sethang(3);setlie(3);
				settextsize(28);
				setpicResourseIndex(0);
				setpictrueshowTime(8);
				break;
			}
			case 58:{
				sethang(3);setlie(3);
				settextsize(28);
				setpicResourseIndex(0);
				setpictrueshowTime(6);
				break;
			}
			case 59:{
				sethang(3);setlie(3);
				settextsize(28);
				setpicResourseIndex(0);
				setpictrueshowTime(4);
				break;
			}

			case 60:{
				setnumberOrAlphabet(true);
				sethang(6);setlie(10);
				settextsize(30);
				setchanceForAnswer(1);

				break;
			}
			case 61:{
				setnumberOrAlphabet(false);
				sethang(6);setlie(10);
				settextsize(30);

				setchanceForAnswer(1);
				break;
			}
			case 62:{
				setnumberOrAlphabet(true);
				sethang(6);setlie(5);
				settextsize(22);
				setchanceForAnswer(1);
				break;
			}
			case 63:{
				setnumberOrAlphabet(false);setdownCaseCharOrUpCaseChar(true);
				sethang(6);setlie(5);
				settextsize(21);
				setchanceForAnswer(1);
				break;
			}
			case 64:{
				sethang(1);setlie(1);
				settextsize(33);
				setminlengthOfNumber(4);setmaxlengthOfNumber(16);setretellBackwards(false);
				break;
			}
			case 65:{
				sethang(1);setlie(1);
				settextsize(33);
				setminlengthOfNumber(5);setmaxlengthOfNumber(16);setretellBackwards(false);
				break;
			}
			case 66:{
				sethang(1);setlie(1);
				settextsize(33);
				setminlengthOfNumber(6);setmaxlengthOfNumber(16);setretellBackwards(false);
				break;
			}
			case 67:{
				sethang(1);setlie(1);
				settextsize(33);
				setminlengthOfNumber(7);setmaxlengthOfNumber(16);setretellBackwards(false);
				break;
			}
			case 68:{
				sethang(1);setlie(1);
				settextsize(33);
				setminlengthOfNumber(2);setmaxlengthOfNumber(16);setretellBackwards(true);
				break;
			}
			case 69:{
				sethang(1);setlie(1);
				settextsize(33);
				setminlengthOfNumber(3);setmaxlengthOfNumber(16);setretellBackwards(true);
				break;
			}
			case 70:{
				sethang(1);setlie(1);
				settextsize(33);
				setminlengthOfNumber(4);setmaxlengthOfNumber(16);setretellBackwards(true);
				break;
			}
			case 71:{
				sethang(1);setlie(1);
				settextsize(33);
				setminlengthOfNumber(5);setmaxlengthOfNumber(16);setretellBackwards(true);
				break;
			}
			case 72:{
				sethang(1);setlie(2);
				settextsize(30);

				setlevel(0);
				break;
			}
			case 73:{
				sethang(1);setlie(2);
				settextsize(30);

				setlevel(1);
				break;
			}
			case 74:{
				sethang(1);setlie(2);
				settextsize(30);

				setlevel(2);
				break;
			}
			case 75:{
				sethang(1);setlie(2);
				settextsize(30);
				setlevel(3);
				break;
			}


			case 76:{
				settextsize(26);
				setlevel(0);
				break;
			}
			case 77:{
				settextsize(26);
				setlevel(1);
				break;
			}
			case 78:{
				settextsize(26);
				setlevel(2);
				break;
			}
			case 79:{
				settextsize(26);
				setlevel(3);
				break;
			}


			case 80:{
				setAllNumberStart(3);
				settextsize(23);
				setlie(3);
				setlevel(0);
				break;
			}case 81:{
				setAllNumberStart(4);
				settextsize(23);
				setlie(3);
				setlevel(1);
				break;
			}case 82:{
				setAllNumberStart(5);
				settextsize(23);
				setlie(3);
				setlevel(2);
				break;
			}case 83:{
				setAllNumberStart(6);
				settextsize(23);
				setlie(3);
				setlevel(3);
				break;
			}


			case 84:{
				settextsize(26);
				setlevel(0);
				break;
			}
			case 85:{
				settextsize(26);
				setlevel(1);
				break;
			}
			case 86:{
				settextsize(26);
				setlevel(2);
				break;
			}
			case 87:{
				settextsize(26);
				setlevel(3);
				break;
			}


			case 88:{
				settextsize(26);
				setlevel(0);
				break;
			}
			case 89:{
				settextsize(26);
				setlevel(1);
				break;
			}
			case 90:{
				settextsize(26);
				setlevel(2);
				break;
			}
			case 91:{
				settextsize(26);
				setlevel(3);
				break;
			}

			case 92:{
				settextsize(26);
				setlevel(0);
				break;
			}
			case 93:{
				settextsize(26);
				setlevel(1);
				break;
			}
			case 94:{
				settextsize(26);
				setlevel(2);
				break;
			}
			case 95:{
				settextsize(26);
				setlevel(3);
				break;
			}

			case 96:{
				setAllNumberStart(3);
				settextsize(26);
				setlevel(0);
				break;
			}
			case 97:{
				setAllNumberStart(4);
				settextsize(26);
				setlevel(1);
				break;
			}
			case 98:{
				setAllNumberStart(5);
				settextsize(26);
				setlevel(2);
				break;
			}
			case 99:{
				setAllNumberStart(6);
				settextsize(26);
				setlevel(3);
				break;
			}


			}
		}else{
			System.out.println("DataSaver:设置训练模块内容时id错误：请输入0到"+moduleNames.length+"之间的数字");
		}


	}


	public void uploadAndDownLoadTrainDayForUser(final Context context,
			String userTelephoneNumber,
			String userPassword,
			Handler handler) {

		boolean testMode = false;
		if(userTelephoneNumber.equals("999999999" )) {
			testMode = true;
		}

		if(!testMode) {
			//data local
			String localSaveDayString = null;
			String localSaveModuleString = null;
			String localLastFinishTime = null;

			//对存储的数据进行检查
			DataCheck dataCheck = new DataCheck();
			readFile_nowday_UseriIDModule(context, dataCheck,userTelephoneNumber);

			String fileName = String.valueOf(userID);
			localSaveDayString = this.getValue_nowday_UseriIDModule(context, 0, fileName, 1);
			localSaveModuleString = this.getValue_nowday_UseriIDModule(context, 0, String.valueOf(userID), 2);
			localLastFinishTime = this.getValue_nowday_UseriIDModule(context, 0, String.valueOf(userID), 4);

			if(localSaveDayString==null||localSaveDayString.equals(""))	localSaveDayString="1";
			if(localSaveModuleString==null||localSaveModuleString.equals(""))	localSaveModuleString="0";
			if(localLastFinishTime==null||localLastFinishTime.equals(""))	localLastFinishTime="1900-09-09 09:00:00";


			boolean canSave = true;

			//data Server
			String serverSaveDayString = "1";
			String serverSaveModuleString = "0";
			String serverTraionDayString = null;

			String serverLastFinishTime = localLastFinishTime;
			String str_url_updServer = "http://" + str_url_att100 + "/3qoqRZ-UcS3-zWVjwHWQGA/DataSaverUploadAndDownLoadTrainDay.php";
			serverTraionDayString = uploadAndDownLoadTrainDayByPHP(str_url_updServer, userTelephoneNumber, userPassword,
					localSaveDayString,
					localSaveModuleString,
					localLastFinishTime);


			if(serverTraionDayString!=null&&!serverTraionDayString.equals("")) {
				if (dataCheck.Check(serverTraionDayString) == 0) {
					String[] recvData = serverTraionDayString.split("@", 0);
					String[] recvDays = recvData[0].split("'", 0);

					String[][] recvSaveDays_module = new String[recvDays.length][];
					for (int i = 0; i < recvDays.length; i++)
						recvSaveDays_module[i] = recvDays[i].split("_", 0);

					String s_serverTrainDay = recvSaveDays_module[0][0];
					String s_serverNowTrainModule = recvSaveDays_module[0][1];
					String s_serverLastFinishTime = recvSaveDays_module[0][2];

					if (s_serverTrainDay != null && !s_serverTrainDay.equals("")) serverSaveDayString = s_serverTrainDay;
					if (s_serverNowTrainModule != null && !s_serverNowTrainModule.equals(""))
						serverSaveModuleString = s_serverNowTrainModule;
					if (s_serverLastFinishTime != null && !localLastFinishTime.equals(""))
						serverLastFinishTime = s_serverLastFinishTime;
					else serverLastFinishTime = "1900-09-09 09:00:00";
					long timeSpace = 0;
					SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
					String str_nowTime = format.format(new Date());
					try {
						timeSpace = (format.parse(str_nowTime).getTime() - format.parse(serverLastFinishTime).getTime()) / (60 * 1000);
					} catch (Exception e) {
						e.printStackTrace();
					}
					//服务器记录的完成时间晚于当前时间，改用当前时间
					if (timeSpace < 0) {
						serverLastFinishTime = str_nowTime;
					}
				} else {
					System.out.println("DataSaver:过程uploadAndDownLoadTrainDayForUser服务器返回值错误:" + serverTraionDayString);
					serverSaveDayString = "1";
					serverSaveModuleString = "0";
					serverLastFinishTime = "1900-09-09 09:00:00";
					canSave = false;
				}
			}else{
				System.out.println("DataSaver:过程uploadAndDownLoadTrainDayForUser服务器连接出错");
				serverSaveDayString = "1";
				serverSaveModuleString = "0";
				serverLastFinishTime = "1900-09-09 09:00:00";
				canSave = false;
			}

			if(canSave) {

				try {
					trainDay = Integer.parseInt(serverSaveDayString);
					nowTrainModule = Integer.parseInt(serverSaveModuleString);
					lastFinishTime = serverLastFinishTime;
				}catch (Exception e){
					System.out.println("DataSaver:过程uploadAndDownLoadTrainDayForUser数据转化错误:serverTrainDay="+serverSaveDayString+",serverNowTrainModule="+serverSaveModuleString);
					e.printStackTrace();
					canSave = false;
				}
			}

			if (canSave) {
				trainDayLastUpload = trainDay;
				//data-save
				addData_nowday_UseriIDModule(context, userTelephoneNumber,
						serverSaveDayString,serverSaveModuleString,
						null,serverLastFinishTime,
						null,serverSaveDayString,null);

			}
		}
	}

}
