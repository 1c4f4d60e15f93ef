package com.jalrevex.android;
import android.content.Context;
import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DataSaver implements Serializable {

    private int Age;
    private String AgentCode;
    private String City;
    private String District;
    private String NickName;
    private String PassWord;
    private String PhoneNumber;
    private String Province;
    private String RefereePhoneNumber;
    private String RegTime;
    private String School;
    private int Sex;
    private String ShareScore;
    private String UserName;
    private String VIP;
    private String[] ageRange;
    private int ageRangeID;
    private String[][] trainplan_info_string2;
    private int maxTrainDay;

    private int nowTrainModule;
    private int trainDay;
    private int trainDayLastUpload;
    private String lastFinishTime;
    private String lastUploadRecordTime;
    private int userID;


    private String[] nowday_UseriIDModule_string0;
    private String[] nowday_UseriIDModule_string1;
    private String[][] nowday_UseriIDModule_string2;
    private String dataMD5;
    private boolean soundsEffectOn = true;
    private boolean vibrationOn = true;
    private int freeTrainingDays;
    private String userFileName;
    private String systemFileName;
    private String keyOfuserFile;
    private String keyOfsystemFile;
    private String invalidChars;
    private String softwareDownloadSite;


    private int serverageRangeID;//接收来自服务器的年龄范围代码值

    public void getTrainPlanForUser(Context context,DataCheck dataCheck,int userID) {

        String data = getResourse(context, dataCheck,"trainplan_info");
        if (!data.equals("")) {
            int row0;
            String[] table_trainplan_info_string1 = data.split("@", 0);//这个表总共只有一行，下标为0

            row0 = table_trainplan_info_string1[0].split("\'", 0).length;//层级1按“'”划分共row0行
            trainplan_info_string2 = new String[row0][];//这是把层级1按“'”划分后每一行的内容作为二维数组放入

            for (int i = 0; i < row0; i++) {
                trainplan_info_string2[i] = table_trainplan_info_string1[0].split("\'", 0)[i].split("_", 0);
            }

            ageRange = new String[row0];
            try {
                for (int i = 0; i < row0; i++) {
                    ageRange[i] = trainplan_info_string2[i][0];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //现在获取完毕trainplan_info_string2包含所有文本
            readFile_nowday_UseriIDModule(context, dataCheck, String.valueOf(userID));

            ageRangeID = -1;//默认年龄ID是-1
            try {
                trainDay = Integer.parseInt(getValue_nowday_UseriIDModule(context, 0, String.valueOf(userID), 1));
                nowTrainModule = Integer.parseInt(getValue_nowday_UseriIDModule(context, 0, String.valueOf(userID), 2));
                ageRangeID = Integer.parseInt(getValue_nowday_UseriIDModule(context, 0, String.valueOf(userID), 3));
                lastFinishTime = getValue_nowday_UseriIDModule(context, 0, String.valueOf(userID), 4);
                dataMD5 = getValue_nowday_UseriIDModule(context, 0, String.valueOf(userID), 5);
                trainDayLastUpload = Integer.parseInt(getValue_nowday_UseriIDModule(context, 0, String.valueOf(userID), 6));
                lastUploadRecordTime = getValue_nowday_UseriIDModule(context, 0, String.valueOf(userID), 7);
                maxTrainDay = Integer.parseInt(trainplan_info_string2[ageRangeID - 1][3]);

            } catch (Exception e) {
                System.out.println("DataSaver:过程getTrainPlanForUser数据转换错误错误");
                e.printStackTrace();      // 最详细的出错位置报告
            }
        } else {
            System.out.println("DataSaver:过程settrainplanforuser错误:trainplan_info网络获取失败");
        }
    }

    public int getmaxTrainDay() {
        return maxTrainDay;
    }

    public String[] getageRange() {
        return ageRange;
    }

    public void addData_nowday_UseriIDModule(Context context,String userid, String... value) {
        if (nowday_UseriIDModule_string0 == null || nowday_UseriIDModule_string1 == null || nowday_UseriIDModule_string2 == null) {
            readFile_nowday_UseriIDModule(context, new DataCheck(),userid);
        }
        int i;
        for (i = 0; i < nowday_UseriIDModule_string1.length; i++) {
            if (nowday_UseriIDModule_string2[i][0].equals(userid)) {
                break;
            }
        }
        if (i == nowday_UseriIDModule_string1.length) {


            int i1, i2;
            String[][] nowdayTemp;
            String[] addNewRow;
            nowdayTemp = new String[nowday_UseriIDModule_string1.length + 1][];
            addNewRow = new String[nowday_UseriIDModule_string1.length + 1];
            for (i1 = 0; i1 < nowday_UseriIDModule_string1.length; i1++) {
                nowdayTemp[i1] = nowday_UseriIDModule_string2[i1];
                addNewRow[i1] = nowday_UseriIDModule_string1[i1];
            }

            nowdayTemp[nowday_UseriIDModule_string1.length] = new String[value.length + 1];
            nowdayTemp[nowday_UseriIDModule_string1.length][0] = userid;
            for (i1 = 0; i1 < value.length; i1++) {
                nowdayTemp[nowday_UseriIDModule_string1.length][i1 + 1] = value[i1];
            }

            nowday_UseriIDModule_string2 = nowdayTemp;
            String newString = "";
            for (i2 = 0; i2 < nowday_UseriIDModule_string2[0].length; i2++) {
                newString = newString + nowday_UseriIDModule_string2[nowday_UseriIDModule_string2.length - 1][i2] + "_";
            }
            addNewRow[addNewRow.length - 1] = newString;
            nowday_UseriIDModule_string1 = addNewRow;
            nowday_UseriIDModule_string2 = new String[nowday_UseriIDModule_string1.length][];
            for (i2 = 0; i2 < nowday_UseriIDModule_string1.length; i2++) {
                nowday_UseriIDModule_string2[i2] = nowday_UseriIDModule_string1[i2].split("_", 0);
            }

            nowday_UseriIDModule_string0[0] = nowday_UseriIDModule_string0[0] + nowday_UseriIDModule_string1[nowday_UseriIDModule_string1.length - 1] + "\'";
            nowday_UseriIDModule_string0[1] = String.valueOf(nowday_UseriIDModule_string1.length);
            writeFile(context.getFilesDir()+"/"+userFileName, "nowday_UseriIDModule", nowday_UseriIDModule_string0[0] + "@" + nowday_UseriIDModule_string0[1],keyOfuserFile);
        } else {

            int j = nowday_UseriIDModule_string2[i].length;
            for (int k = 0; k < value.length; k++) {
                if (value[k] != null) {
                    if (k + 1 < j) {
                        nowday_UseriIDModule_string2[i][k + 1] = value[k];
                    }
                }
            }

            String newString = "";

            for (int k = 0; k < nowday_UseriIDModule_string2.length; k++) {//行数
                for (int g = 0; g < nowday_UseriIDModule_string2[k].length; g++) {//列数
                    newString = newString + nowday_UseriIDModule_string2[k][g] + "_";
                }
                newString = newString + "\'";
            }

            newString = newString + "@" + nowday_UseriIDModule_string2.length;
            writeFile(context.getFilesDir()+"/"+userFileName, "nowday_UseriIDModule", newString,keyOfuserFile);
        }
    }


    public void readFile_nowday_UseriIDModule(Context context, DataCheck dataCheck,String userid){

        String datafromfile;
        if (findFile(context.getFilesDir() + "/"+userFileName, "nowday_UseriIDModule")) {
            datafromfile = readFile(context.getFilesDir() + "/"+userFileName, "nowday_UseriIDModule",keyOfuserFile);
            if (dataCheck.Check(datafromfile) == 0) {
                nowday_UseriIDModule_string0 = datafromfile.split("@", 0);
                nowday_UseriIDModule_string1 = nowday_UseriIDModule_string0[0].split("\'", 0);
                nowday_UseriIDModule_string2 = new String[nowday_UseriIDModule_string1.length][];
                for (int i = 0; i < nowday_UseriIDModule_string1.length; i++) {
                    nowday_UseriIDModule_string2[i] = nowday_UseriIDModule_string1[i].split("_", 0);
                }
                if(getValue_nowday_UseriIDModule(context,0,userid,0).equals("")){
                    // 文件中没有该用户的记录时追加一行默认数据
                    addData_nowday_UseriIDModule(context, userid, "1", "0", "1", "1900-09-09 09:00:00", "0", "1",
                            "1900-09-09 09:00:00");
                }

                System.out.println("dataSaver使用本地天数文件:" + datafromfile);
                return;
            } else {
                delete(new File(context.getFilesDir() + "/"+userFileName+"/nowday_UseriIDModule"));
            }
        }
        datafromfile=userid+"_"+1+"_"+0+"_"+1+"_"+"1900-09-09 09:00:00"+"_"+0+"_"+1+"_"+"1900-09-09 09:00:00"+"_"+"\'"+"@"+1;
        writeFile(context.getFilesDir()+"/"+userFileName, "nowday_UseriIDModule", datafromfile,keyOfuserFile);
        nowday_UseriIDModule_string0 = datafromfile.split("@", 0);
        nowday_UseriIDModule_string1 = nowday_UseriIDModule_string0[0].split("\'", 0);
        nowday_UseriIDModule_string2 = new String[nowday_UseriIDModule_string1.length][];
        for(int i=0;i<nowday_UseriIDModule_string1.length;i++){
            nowday_UseriIDModule_string2[i] = nowday_UseriIDModule_string1[i].split("_", 0);
        }
        System.out.println("dataSaver使用新建的本地文件:" + datafromfile);
    }


    public String getValue_nowday_UseriIDModule(Context context,int collum,String searchstring,int position) {//在第collum列查找searchstring，返回该行第position列的值
        if (nowday_UseriIDModule_string2 == null || nowday_UseriIDModule_string1 == null ) {
            readFile_nowday_UseriIDModule(context, new DataCheck(),String.valueOf(userID));// 这里处理没有本地文件或文件不完整的问题
        }
        String result = "";
        boolean nulltext=true;
        int i;
        if (collum > -1 && position > -1) {

            for (i = 0; i < nowday_UseriIDModule_string1.length; i++) {//行数
                if (collum < nowday_UseriIDModule_string2[i].length && position < nowday_UseriIDModule_string2[i].length) {
                    if (nowday_UseriIDModule_string2[i][collum].equals(searchstring)) {//查询是否有该账号记录
                        nulltext=false;
                        result = nowday_UseriIDModule_string2[i][position];
                        break;
                    }
                }
            }
            if(nulltext) {
                System.out.println("DataSaver:过程getValue_nowday_UseriIDModule错误:从" + String.valueOf(collum) + "搜索" + searchstring + "没找到结果");
            }
            return result;
        }
        return result;
    }

    public void setValue_nowday_UseriIDModule(Context context,int collum,String searchstring,int position,String value) {//在第collum列查找searchstring，将该行第position列设为value
        if (collum > -1 && position > -1) {

            if (nowday_UseriIDModule_string2 == null || nowday_UseriIDModule_string1 == null) {
                readFile_nowday_UseriIDModule(context, new DataCheck(), String.valueOf(userID));// 这里处理没有本地文件或文件不完整的问题
            }

            int i,k,g;
            for (i = 0; i < nowday_UseriIDModule_string1.length; i++) {//行数

                if (collum < nowday_UseriIDModule_string2[i].length && position < nowday_UseriIDModule_string2[i].length) {
                    if (nowday_UseriIDModule_string2[i][collum].equals(searchstring)) {
                        nowday_UseriIDModule_string2[i][position] = value;
                        String newString="";

                        for(k=0;k<nowday_UseriIDModule_string2.length;k++){//行数
                            for(g=0;g<nowday_UseriIDModule_string2[k].length;g++){//列数
                                newString=newString+nowday_UseriIDModule_string2[k][g]+"_";
                            }
                            newString=newString+"\'";
                        }

                        newString=newString+"@"+nowday_UseriIDModule_string2.length;
                        writeFile(context.getFilesDir()+"/"+userFileName, "nowday_UseriIDModule", newString,keyOfuserFile);
                        break;
                    }
                }
            }


        }
    }

    public boolean readLoginStringFormPhp(Context context, DataCheck check, String data) {
        boolean isLoginOK=false;
        if (check.Check(data) == 0) {
            String[] table_userregistrationdata_string1 = data.split("@", 0);//这个表总共只有一行，下标为0

            int row0 = table_userregistrationdata_string1[0].split("'", 0).length;//层级1按“'”划分
            String[][] table_userregistrationdata_string2 = new String[row0][];

            for (int i = 0; i < row0; i++) {
                table_userregistrationdata_string2[i] = table_userregistrationdata_string1[0].split("'", 0)[i].split("_", 0);
            }
            //现在获取完毕table_userregistrationdata_string2包含所有文本

            try {
                userID = Integer.parseInt(table_userregistrationdata_string2[0][0]);

                PhoneNumber = table_userregistrationdata_string2[0][1];
                PassWord = table_userregistrationdata_string2[0][2];
                NickName = table_userregistrationdata_string2[0][3];
                serverageRangeID =Integer.parseInt(table_userregistrationdata_string2[0][4]);
                if(serverageRangeID!=0){
                    ageRangeID = serverageRangeID;//本地设置年龄范围为服务器的年龄范围
                    setValue_nowday_UseriIDModule(context,0,String.valueOf(userID),3,String.valueOf(ageRangeID));
                }
                RegTime = table_userregistrationdata_string2[0][5];
                UserName = table_userregistrationdata_string2[0][6];
                String sex= table_userregistrationdata_string2[0][7];
                if (sex.equals("")) sex = "0";
                Sex = Integer.parseInt(sex);

                String age= table_userregistrationdata_string2[0][8];
                if (age.equals("")) age = "0";
                Age = Integer.parseInt(age);

                School = table_userregistrationdata_string2[0][9];
                Province = table_userregistrationdata_string2[0][10];
                City = table_userregistrationdata_string2[0][11];
                District = table_userregistrationdata_string2[0][12];
                VIP = table_userregistrationdata_string2[0][13];
                RefereePhoneNumber = table_userregistrationdata_string2[0][14];
                ShareScore = table_userregistrationdata_string2[0][15];
                AgentCode = table_userregistrationdata_string2[0][16];
                isLoginOK=true;
            } catch (Exception e) {
                System.out.println("DataSaver:过程readLoginStringFormPhp数据转换错误错误");
                e.printStackTrace();      // 最详细的出错位置报告
            }

        }
        if(isLoginOK){
            writeFile(context.getFilesDir() + "/"+userFileName, "userregistrationdata", data,keyOfuserFile);
        }
        return isLoginOK;
    }


    private int keepLoginTimeLimit;
    private boolean timeRemingingOn;
    private int timeRemindingHour;
    private int timeRemindingMinute;
    private boolean checkUpdateAtStart;

    public void keepLoginAtStart(Context context, DataCheck dataCheck){
        boolean keepOk=false;
        String data;
        GetDeviceId getDeviceId;
        String Imei;
        String verName,verCode,AgentCode;
        String responseLogin;
        if (findFile(context.getFilesDir() + "/"+userFileName, "UserKeepLogin")) {
            data = readFile(context.getFilesDir() + "/"+userFileName, "UserKeepLogin",keyOfuserFile);

            if (dataCheck.Check(data) == 0) {
                String[] table_userKeepLogin_string1 = data.split("@", 0);//这个表总共只有一行，下标为0

                int row0 = table_userKeepLogin_string1[0].split("'", 0).length;//层级1按“'”划分
                String[][] table_userKeepLogin_string2 = new String[row0][];

                for (int i = 0; i < row0; i++) {
                    table_userKeepLogin_string2[i] = table_userKeepLogin_string1[0].split("'", 0)[i].split("_", 0);
                }
                //现在获取完毕table_userKeepLogin_string2包含所有文本
                try {
                    userID = Integer.parseInt(table_userKeepLogin_string2[0][0]);
                    keepOk=true;
                } catch (Exception e) {
                    System.out.println("DataSaver:过程readLoginStringFormPhp数据转换错误错误");
                    e.printStackTrace();      // 最详细的出错位置报告
                }
                String currentTime = "";
                if(keepOk){
                    String saveTimeString = table_userKeepLogin_string2[0][1];//记录的保持登录的起始时间
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    currentTime = format.format(new Date());//  当期时间
                    long diff=-1;
                    try {
                        Date d1 = format.parse(currentTime);//当前
                        Date d2 = format.parse(saveTimeString);//记录的保持登录的起始时间
                        diff = (d1.getTime() - d2.getTime()) / (60 * 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                        keepOk=false;
                    }
                    if (diff>keepLoginTimeLimit||diff<0) {//已经超过设定的分钟数,保持登录超过段时间自动关闭
                        keepOk=false;
                    }
                }
                if(keepOk){
                    if (findFile(context.getFilesDir() + "/"+userFileName, "userregistrationdata")) {
                        data = readFile(context.getFilesDir() + "/"+userFileName, "userregistrationdata",keyOfuserFile);
                        keepOk=readLoginStringFormPhp(context, dataCheck, data);
                    }else {
                        keepOk=false;
                    }
                }

                if(keepOk){
                    getDeviceId=new GetDeviceId(context);
                    Imei=getDeviceId.getCombinedId();
                    verName=getVerName(context);
                    verCode=String.valueOf(getdataVersionCode(context));
                    AgentCode=getAgentCode(context);
                    responseLogin=loginAndGetInfoByPHP("http://"+getStr_url_att100()+"/3qoqRZ-UcS3-zWVjwHWQGA/UserLogin.php",PhoneNumber,PassWord,Imei,verName,verCode,AgentCode);
                    System.out.println("保持登录尝试连接服务器，服务器返回：" + (responseLogin.equals("") ? "" : "[" + responseLogin.length() + "]"));
                    if(!responseLogin.equals("")) {
                        if (responseLogin.equals("PhoneNumberNotFound")) {
                            keepOk = false;
                            System.out.println("保持登录失败：手机号未注册");
                        } else if (responseLogin.equals("AlreadyLogin")) {
                            keepOk = false;
                            System.out.println("用户在其他设备上登录，无法再次登录");
                        } else if (responseLogin.equals("WrongPassWord")) {
                            keepOk = false;
                            System.out.println("保持登录失败：密码错误");
                        } else if (!readLoginStringFormPhp(context, dataCheck, responseLogin)) {
                            keepOk = false;
                        }
                    }
                }


                if(keepOk){
                    uploadAndDownLoadTrainDayForUser(context,String.valueOf(userID),PassWord,null);
                    writeFile(context.getFilesDir() + "/"+userFileName, "UserKeepLogin", String.valueOf(userID) + "_" +  currentTime + "_" + "'@1",keyOfuserFile);
                    getTrainPlanForUser(context, dataCheck, userID);
                }


            }

        }
        if(!keepOk){
            userLogout(context, dataCheck);
        }
    }

    public void userLogout(Context context, DataCheck dataCheck){
        userID = 999999999;//默认ID
        ageRangeID = 1;//默认年龄组
        serverageRangeID = 0;

        PhoneNumber = "";
        PassWord = "";
        NickName = "";

        RegTime = "";
        UserName = "";
        Sex = 0;
        Age = 0;
        School = "";
        Province = "";
        City = "";
        District = "";
        VIP = "";
        RefereePhoneNumber = "";
        ShareScore = "";
        AgentCode = "";

        writeFile(context.getFilesDir() + "/"+userFileName, "userregistrationdata", "",null);
        writeFile(context.getFilesDir() + "/"+userFileName, "UserKeepLogin", "",null);
        getTrainPlanForUser(context, dataCheck, userID);
    }

    public void writeFileAtuserregistrationdata(Context context){//将全局变量写进文件
        String stringOfuserRegistrationData;
        stringOfuserRegistrationData=userID+"_"+PhoneNumber+"_"+PassWord+"_"+NickName+"_"+serverageRangeID+"_"+RegTime+"_"+UserName+"_"+Sex+"_"+Age+"_"+
                School+"_"+Province+"_"+City+"_"+District+"_"+VIP+"_"+RefereePhoneNumber+"_"+ShareScore+"_"+AgentCode+"_"+"'@1";
        writeFile(context.getFilesDir() + "/"+userFileName, "userregistrationdata", stringOfuserRegistrationData,keyOfuserFile);

    }


    public boolean readSystemSettingStringFormFile(Context context, DataCheck dataCheck, String data){
        boolean readOK=false;
        if (dataCheck.Check(data) == 0) {
            String[] table_string1 = data.split("@", 0);//这个表总共只有一行，下标为0

            int row0 = table_string1[0].split("'", 0).length;//层级1按“'”划分
            String[][] table_string2 = new String[row0][];

            for (int i = 0; i < row0; i++) {
                table_string2[i] = table_string1[0].split("'", 0)[i].split("_", 0);
            }

            if(row0>=1){
                if(table_string2[0].length>=8){
                    softwareDownloadSite=table_string2[0][7];
                }
            }


            try {
                timeRemindingHour = Integer.parseInt(table_string2[0][3]);
                timeRemindingMinute = Integer.parseInt(table_string2[0][4]);
                freeTrainingDays = Integer.parseInt(table_string2[0][6]);

                soundsEffectOn = table_string2[0][0].equals("true");
                vibrationOn = table_string2[0][1].equals("true");
                timeRemingingOn = table_string2[0][2].equals("true");
                checkUpdateAtStart = table_string2[0][5].equals("true");
                readOK=true;
            } catch (Exception e) {
                System.out.println("DataSaver:过程readSystemSettingStringFormFile数据转换错误错误");
                e.printStackTrace();      // 最详细的出错位置报告
            }
        }

        return readOK;
    }

    public void readFileAtSystemSetting(Context context, DataCheck dataCheck){//读取默认数据只有一行
        boolean readOK;
        String data;

        readOK=false;
        if (findFile(context.getFilesDir() + "/"+systemFileName, "SystemSetting")) {
            data = readFile(context.getFilesDir() + "/"+systemFileName, "SystemSetting",keyOfsystemFile);
            readOK=readSystemSettingStringFormFile(context,dataCheck,data);
        }
        if(!readOK) {
            writeFileAtSystemSetting(context);
            System.out.println("DataSaver:过程readFileAtSystemSetting读取失败，建立新文件");
        }
    }

    public void writeFileAtSystemSetting(Context context){//将全局变量写进文件
        String stringOfuserRegistrationData;
        stringOfuserRegistrationData=soundsEffectOn+"_"+vibrationOn+"_"+timeRemingingOn+"_"+timeRemindingHour+"_"+timeRemindingMinute+"_"+checkUpdateAtStart+"_"+freeTrainingDays+
                "_"+softwareDownloadSite+"_"+"'@1";
        writeFile(context.getFilesDir() + "/"+systemFileName, "SystemSetting", stringOfuserRegistrationData,keyOfsystemFile);
    }

    public static void main(String []args)
    {

    }

    public boolean checkIfHasInvalidInput(String stringToBeCheck){
        boolean result=false;
        for(int i=0;i<invalidChars.length();i++){
            if(stringToBeCheck.contains(invalidChars.substring(i,i+1))){
                result=true;
                break;
            }
        }

        return result;
    }

}
