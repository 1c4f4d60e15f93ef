package com.jalrevex.android;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;

/**
 * Holds game settings, the signed-in user's profile, and the file names with their keys. Every
 * non-transient field, keys included, is part of the serialized form.
 */
public class DataSaver implements Serializable {
    private int nowTextSize;//当前文字大小
    private int nowhang, nowlie, nowNumbers;//当前游戏中的宫格的行和列 数目
    private boolean numberOrAlphabet;//当前游戏中是否为字母配对
    private boolean downCaseCharOrUpCaseChar;//当前游戏中是否为大写字母还是小写字母配对
    private boolean chooseInOrder;//当前游戏中是按顺序点击还是与滑动顺序一致
    private int picResourseIndex;//当前游戏中的图片资源序号
    private int defaultTargetNumbers;//今天想达到的目标训练个数
    private int chanceForAnswer;//说反义词，这个环节，每次默认允许机会的个数
    private int operator;
    private int difficulty;//难度
    private int pictrueshowTime;//说图片记忆得图片显示时间（秒）
    private boolean ifRandomLeftRight;//左右视频记忆是否需要随机产生左右
    private boolean ifRandomoddEven;//视频记忆奇偶为
    private boolean operation;//四则运算有没有乘除法
    private boolean addOrDecrease;//四则运算有没有加减法
    private int minlengthOfNumber;//听号码的号码最小长度
    private int maxlengthOfNumber;//听号码的号码最大长度
    private int AllNumberStart;//听分类的词语起始个数
    private int ErrorClassid;//全局错误表静态的分类id
    private boolean retellBackwards;//说从后往前看的是，true说明为从后往前倒着说，false为顺着说
    private int nowLevel;//当前难度等级
    private int numOfGames;//游戏数目
    private String[] gameNames;//游戏名称，下标即游戏序号
    private Boolean[][] resourseExist;//按游戏序号和难度等级标记资源是否已写入
    private int freeTrainingDays;//免费试用天数
    private int minMinuteForNextDaysTrain;//最小进行游戏/训练的时间
    private boolean comeFromEntranceNinetyDays;//是否从九十天训练的入口进入训练

    //登入用户信息，唯一的数据，需要在各个activity间传递，生命周期==用户生命周期；
    private String moduleName;//传递当前的模块名用，如五感，或者忍耐力
    private int userID;
    private int ageRangeID;
    private int serverageRangeID;
    private String PhoneNumber;
    private String lastFinishTime;
    private int trainDayLastUpload;
    private String lastUploadRecordTime;

    private String PassWord;
    private String NickName;
    private String UserName;
    private String RegTime;
    private int Sex;
    private String School;
    private int Age;
    private String Province;
    private String City;
    private String District;
    private String VIP;
    private String RefereePhoneNumber;
    private String ShareScore;
    private String AgentCode;

    private int nowTrainModule;//当前已经训练到的模块
    private int trainDay;//当前已经训练到第几天
    private String[][] trainplan_info_string2;

    /**
     * Any row or col outside the array gives "" instead of throwing; for example row -1, or col
     * equal to that row's length. col is checked against that row's own length, so rows may differ
     * in length.
     */
    public String gettrainplan_info_string2(int row, int col) {
        if (row <= -1 || row >= trainplan_info_string2.length || col <= -1 || col >= trainplan_info_string2[row].length) {
            return "";
        } else {
            return trainplan_info_string2[row][col];
        }
    }


    private int vision_NumOfTrainModule;//视觉有多少个模块
    private int listen_NumOfTrainModule;//听觉有多少个模块


    //===网络数据固定参数
    private String str_url_att100;
    //===设置中保存的静态配置,比如唤醒提醒时间等

    private boolean timeRemingingOn;
    private int timeRemindingHour;
    private int timeRemindingMinute;

    private boolean checkUpdateAtStart;
    private boolean newsAndGuideConnectToServer;

    //===文件名和各文件的密钥
    private String assetDataPath;
    private String userFileName;
    private String systemFileName;
    private String recordFileName;
    private String dataFileName;
    private String htmlFileName;
    private String rankFileName;
    private String keyOfuserFile;
    private String keyOfsystemFile;
    private String keyOfdataFile;
    private String keyOfRankFile;
    private String keyOfAssetdataData;
    private String keyOfServerData;
    private String keyOfRankData;
    private String invalidChars;


    private boolean soundsEffectOn = true;//全局的bgmusic和音效的开关
    private boolean vibrationOn = true;//震动是否打开


    /**
     * Zero and above are accepted. A negative value prints a message and keeps the old value. No
     * comparison with minlengthOfNumber is made here.
     */
    public void setmaxlengthOfNumber(int maxlengthOfNumber) {
        if (maxlengthOfNumber > -1) {
            this.maxlengthOfNumber = maxlengthOfNumber;
        } else {
            System.out.println("\u542c\u53f7\u7801\u7684\u53f7\u7801\u6700\u5927\u957f\u5ea6\u8bbe\u5b9a\u5931\u8d25\uff1a\u8bf7\u8f93\u5165\u6574\u6570\u542c\u53f7\u7801\u7684\u53f7\u7801\u6700\u5927\u957f\u5ea6(>0)");
        }
    }

    /**
     * Same rule as the maximum length: zero and above are stored, and negatives are rejected with
     * a message.
     */
    public void setAllNumberStart(int i) {
        if (i > -1) {
            this.AllNumberStart = i;
        } else {
            System.out.println("\u542c\u5206\u7c7b\u7684\u8bcd\u8bed\u8d77\u59cb\u4e2a\u6570\u8bbe\u5b9a\u5931\u8d25\uff1a\u8bf7\u8f93\u5165\u6574\u6570\u542c\u5206\u7c7b\u7684\u8bcd\u8bed\u8d77\u59cb\u4e2a\u6570(>0)");
        }
    }

    public void setuserID(int i) {
        userID = i;
    }

    public void setageRangeID(int i) {
        ageRangeID = i;
    }

    public void setserverageRangeID(int i) {
        serverageRangeID = i;
    }

    public void setchooseInOrder(boolean i) {
        chooseInOrder = i;
    }

    public void setifRandomLeftRight(boolean i) {
        ifRandomLeftRight = i;
    }

    public void setifRandomoddEven(boolean i) {
        ifRandomoddEven = i;
    }

    public void setoperation(boolean k) {
        operation = k;
    }

    public void setaddOrDecrease(boolean k) {
        addOrDecrease = k;
    }

    public void setretellBackwards(boolean k) {
        retellBackwards = k;
    }

    public void setmoduleName(String i) {
        moduleName = i;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public void setSchool(String school) {
        School = school;
    }

    public void setAge(int age) {
        Age = age;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public void setVIP(String VIP) {
        this.VIP = VIP;
    }

    public void setRefereePhoneNumber(String refereePhoneNumber) {
        RefereePhoneNumber = refereePhoneNumber;
    }

    public void setShareScore(String shareScore) {
        ShareScore = shareScore;
    }

    public void setAgentCode(String agentCode) {
        AgentCode = agentCode;
    }

    public void settimeRemingingOn(boolean i) {
        timeRemingingOn = i;
    }

    public void settimeRemindingHour(int i) {
        timeRemindingHour = i;
    }

    public void settimeRemindingMinute(int i) {
        timeRemindingMinute = i;
    }

    public void setcheckUpdateAtStart(boolean i) {
        checkUpdateAtStart = i;
    }

    public void setnewsAndGuideConnectToServer(boolean i) {
        newsAndGuideConnectToServer = i;
    }

    public void setcomeFromEntranceNinetyDays(boolean comeFromEntranceNinetyDays) {
        this.comeFromEntranceNinetyDays = comeFromEntranceNinetyDays;
    }


    private Class classJumpComeFrom;//用来标记实际的子类应该跳转到哪里，未设定时为HomePage
    public void setclassJumpComeFrom(Class aclass) {
        classJumpComeFrom = aclass;
    }

    private String softwareDownloadSite;//网络服务器下载连接

    /**
     * A null or empty value, or one for which checkIfHasInvalidInput is true, is dropped without a
     * message, and the previous value stays.
     */
    public void setsoftwareDownloadSite(String softwareDownloadSite) {
        if (softwareDownloadSite != null) {
            if (!softwareDownloadSite.equals("")) {
                if (!checkIfHasInvalidInput(softwareDownloadSite)) {
                    this.softwareDownloadSite = softwareDownloadSite;
                }
            }
        }
    }

    /**
     * Boxes the primitive flag, so the result is never null.
     */
    public Boolean getvibrationon() {
        return vibrationOn;
    }

    public Boolean getsoundseffecton() {
        return soundsEffectOn;
    }

    public int getfreeTrainingDays() {
        return freeTrainingDays;
    }

    public int gettextsize() {
        return nowTextSize;
    }

    public int gethang() {
        return nowhang;
    }

    public int getlie() {
        return nowlie;
    }

    public int getnumbers() {
        return nowNumbers;
    }

    public boolean getnumberOrAlphabet() {
        return numberOrAlphabet;
    }

    public boolean getdownCaseCharOrUpCaseChar() {
        return downCaseCharOrUpCaseChar;
    }

    public boolean getchooseInOrder() {
        return chooseInOrder;
    }

    public int getpicResourseIndex() {
        return picResourseIndex;
    }

    public int getdefaultTargetNumbers() {
        return defaultTargetNumbers;
    }

    public int getchanceForAnswer() {
        return chanceForAnswer;
    }

    public int getoperator() {
        return operator;
    }

    public int getdifficulty() {
        return difficulty;
    }

    public int getpictrueshowTime() {
        return pictrueshowTime;
    }

    /**
     * Only levels 0 to 3 are accepted, the same range that setResourse and getResourse check.
     * Anything else prints a message and keeps the old level.
     */
    public void setlevel(int i) {
        if (i > -1 && i < 4) {
            nowLevel = i;
        } else {
            System.out.println("\u7b49\u7ea7\u8bbe\u5b9a\u5931\u8d25\uff1a\u8bf7\u8f93\u5165\u6574\u6570\u96be\u5ea6\u7b49\u7ea7(0-3)");
        }
    }

    public int getlevel() {
        return nowLevel;
    }

    public int getNumOfGames() {
        return numOfGames;
    }

    public int getminlengthOfNumber() {
        return minlengthOfNumber;
    }

    public int getmaxlengthOfNumber() {
        return maxlengthOfNumber;
    }

    public int getAllNumberStart() {
        return AllNumberStart;
    }

    public int getErrorClassid() {
        return ErrorClassid;
    }

    public boolean getifRandomLeftRight() {
        return ifRandomLeftRight;
    }

    public boolean getifRandomoddEven() {
        return ifRandomoddEven;
    }

    public boolean getoperation() {
        return operation;
    }

    public boolean getaddOrDecrease() {
        return addOrDecrease;
    }

    public boolean getretellBackwards() {
        return retellBackwards;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public int getuserID() {
        return userID;
    }

    public int getageRangeID() {
        return ageRangeID;
    }

    public int getserverageRangeID() {
        return serverageRangeID;
    }

    public int getnowTrainModule() {
        return nowTrainModule;
    }

    public int gettrainDay() {
        return trainDay;
    }

    public String getlastFinishTime() {
        return lastFinishTime;
    }

    public int gettrainDayLastUpload() {
        return trainDayLastUpload;
    }

    public String getlastUploadRecordTime() {
        return lastUploadRecordTime;
    }

    public String getSerialNumber() {
        return Build.SERIAL;
    }

    public String getStr_url_att100() {
        return str_url_att100;
    }

    public String getPassWord() {
        return PassWord;
    }

    /**
     * Turns the three numeric character references back into "_", "'" and "@", so "a&#95;b&#64;c"
     * becomes "a_b@c". Other references are left as they are. replaceAll takes a regex, but these
     * patterns contain no special characters. str must not be null.
     */
    public String replace_3_unicode(String str) {
        str = str.replaceAll("&#95;", "_");
        str = str.replaceAll("&#39;", "'");
        str = str.replaceAll("&#64;", "@");
        return str;
    }

    /**
     * Only nick name, user name and school are decoded here. The other string getters return the
     * stored text unchanged.
     */
    public String getNickName() {
        return replace_3_unicode(NickName);
    }

    public String getUserName() {
        return replace_3_unicode(UserName);
    }

    public String getRegTime() {
        return RegTime;
    }

    public int getSex() {
        return Sex;
    }

    public String getSchool() {
        return replace_3_unicode(School);
    }

    public int getAge() {
        return Age;
    }

    public String getProvince() {
        return Province;
    }

    public String getCity() {
        return City;
    }

    public String getDistrict() {
        return District;
    }

    public String getVIP() {
        return VIP;
    }

    public String getRefereePhoneNumber() {
        return RefereePhoneNumber;
    }

    public String getShareScore() {
        return ShareScore;
    }

    public String getAgentCode() {
        return AgentCode;
    }


    public boolean gettimeRemingingOn() {
        return timeRemingingOn;
    }

    public int gettimeRemindingHour() {
        return timeRemindingHour;
    }

    public int gettimeRemindingMinute() {
        return timeRemindingMinute;
    }

    public boolean getcheckUpdateAtStart() {
        return checkUpdateAtStart;
    }

    public boolean getnewsAndGuideConnectToServer() {
        return newsAndGuideConnectToServer;
    }

    public boolean getcomeFromEntranceNinetyDays() {
        return comeFromEntranceNinetyDays;
    }

    public int getminMinuteForNextDaysTrain() {
        return minMinuteForNextDaysTrain;
    }

    //内部变量的接口部分
    public String getuserFileName() {
        return userFileName;
    }

    public String getsystemFileName() {
        return systemFileName;
    }

    public String getrecordFileName() {
        return recordFileName;
    }

    public String getdataFileName() {
        return dataFileName;
    }

    public String gethtmlFileName() {
        return htmlFileName;
    }

    public String getrankFileName() {
        return rankFileName;
    }

    public String getkeyOfuserFile() {
        return keyOfuserFile;
    }

    public String getkeyOfsystemFile() {
        return keyOfsystemFile;
    }

    public String getkeyOfdataFile() {
        return keyOfdataFile;
    }

    public String getkeyOfRankFile() {
        return keyOfRankFile;
    }

    public String getassetDataPath() {
        return assetDataPath;
    }

    public String getkeyOfAssetdataData() {
        return keyOfAssetdataData;
    }

    public String getkeyOfServerData() {
        return keyOfServerData;
    }

    public String getkeyOfRankData() {
        return keyOfRankData;
    }

    public Class getclassJumpComeFrom() {
        if (classJumpComeFrom == null) {
            return HomePage.class;
        }
        return classJumpComeFrom;
    }

    public String getinvalidChars() {
        return invalidChars;
    }

    public String getsoftwareDownloadSite() {
        return softwareDownloadSite;
    }

    public int getvision_NumOfTrainModule() {
        return vision_NumOfTrainModule;
    }

    public int getlisten_NumOfTrainModule() {
        return listen_NumOfTrainModule;
    }


    /**
     * Keeps the version name up to the first dot, so "3.2.1" gives "3". The name must contain a
     * dot. The empty name from a failed lookup has none, and substring then throws.
     */
    public String getdataVersion(Context context) {
        String vername = getVerName(context);
        System.out.println("getdataVersion=" + vername.substring(0, vername.indexOf(".")));
        return vername.substring(0, vername.indexOf("."));
    }

    /**
     * Returns -1 when the fixed package name cannot be found.
     */
    public int getVerCode(Context context) {
        int verCode = -1;
        try {
            verCode = context.getPackageManager().getPackageInfo("com.jalrevex.android", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verCode;
    }

    /**
     * Returns "" on lookup failure, and getdataVersion cannot parse that value.
     */
    public String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo("com.jalrevex.android", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * The dataInfo entry must start with the code followed by "~", so "12~..." gives 12. A missing
     * or empty entry, or a prefix that is not an integer, gives -1. The prefix is cut outside the
     * try, so an entry without "~" throws instead of returning -1.
     */
    public int getdataVersionCode(Context context) {
        String dataInfo = readFile(context.getFilesDir() + "/" + dataFileName, "dataInfo", getkeyOfdataFile());
        int dataVersionCode = -1;
        if (dataInfo == null || dataInfo.equals("")) {
            System.out.println("DataSaver\u8fc7\u7a0bgetdataVersionCode\u51fa\u9519\uff1adataInfo\u8bfb\u53d6\u5931\u8d25\uff0c\u6587\u4ef6\u53ef\u80fd\u4e0d\u5b58\u5728");
        } else {
            String dataVersionCodestr = dataInfo.substring(0, dataInfo.indexOf("~"));
            Log.e("=============", "getdataVersionCode: " + dataVersionCodestr);
            try {
                dataVersionCode = Integer.parseInt(dataVersionCodestr);
            } catch (Exception e) {
                System.out.println("DataSaver\u8fc7\u7a0bgetdataVersionCode\u51fa\u9519\uff1a\u6574\u6570\u8f6c\u5316\u5931\u8d25,dataVersionCodestr=" + dataVersionCodestr);
                e.printStackTrace();
            }
        }
        return dataVersionCode;
    }

    /**
     * The name is fixed, so the meta-data lookup always targets this app, whatever Context is
     * passed.
     */
    private String getPackageName() {
        return "com.jalrevex.android";
    }

    /**
     * Any failure, including a missing meta-data bundle, ends in the catch and yields null. A key
     * absent from the bundle also gives null.
     */
    public String getmetaData(Context ctx, String key) {
        String result;
        try {
            result = ctx.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }


    /**
     * The "AgentCode" preferences are read first, then the UMENG_CHANNEL meta-data of the
     * installed package. The result is never null: it is "" when both are absent. The meta-data
     * value is not written back to the preferences. This reads from storage and ignores the field
     * returned by getAgentCode().
     */
    public String getAgentCode(Context context) {
        String agentcode;
        System.out.println("\u5f00\u59cb\u83b7\u53d6\u6e20\u9053\u53f7\uff0c\u9996\u5148\u4ece\u6587\u4ef6\u83b7\u53d6");
        SharedPreferences sharedPreferences = context.getSharedPreferences("AgentCode", Context.MODE_PRIVATE);
        agentcode = sharedPreferences.getString("AgentCode", "");
        if (agentcode.equals("")) {
            System.out.println("\u4ece\u6587\u4ef6\u83b7\u53d6\u6e20\u9053\u53f7\u4e3a\u7a7a\uff0c\u5c1d\u8bd5\u4eceapk\u5b89\u88c5\u5305\u83b7\u53d6\u6e20\u9053\u53f7");
            agentcode = getmetaData(context, "UMENG_CHANNEL");
            if (agentcode == null) {
                agentcode = "";
            }
            System.out.println("\u4eceapk\u83b7\u53d6\u6e20\u9053\u53f7\u4e3a:" + agentcode);
        } else {
            System.out.println("\u4ece\u6587\u4ef6\u83b7\u53d6\u6e20\u9053\u53f7\u4e3a\uff1a" + agentcode);
        }
        return agentcode;
    }

    /**
     * rankFileName is used as the directory and "RankInfo" as the entry inside it. A missing or
     * empty entry returns a fixed message string rather than null, so a null check cannot detect
     * the failure. A present entry must contain "~", and the text before it is returned.
     */
    public String gettimeFromRankFile(String rankFileName) {
        String datestr = readFile(rankFileName, "RankInfo", keyOfRankFile);
        if (datestr == null || datestr.equals("")) {
            return "\u83b7\u53d6\u5931\u8d25";
        } else {
            return datestr.substring(0, datestr.indexOf("~"));
        }
    }

    /**
     * The match ignores case. The first matching index among the first numOfGames names wins, and
     * -1 means no match. name must not be null.
     */
    public int gameNameToIdTransformer(String name) {
        int a = -1;
        for (int i = 0; i < numOfGames; i++) {
            if (name.equalsIgnoreCase(gameNames[i])) {
                a = i;
                break;
            }
        }
        return a;
    }

    /**
     * Negative numbers and numbers above numOfGames give "".
     */
    public String idToGameNameTransformer(int No) {
        if (No > -1 && No <= numOfGames) {
            return gameNames[No];
        } else {
            return "";
        }
    }

    /**
     * Every check runs before the decision, so each bad argument prints its own message. Only the
     * flag in resourseExist is set. s is checked for null or empty but is not stored.
     */
    public boolean setResourse(String s, int PicResourseIndex, int level) {
        boolean success = true;
        if (PicResourseIndex < 0 || PicResourseIndex > numOfGames) {
            success = false;
            System.out.println("\u5199\u5165\u5931\u8d25\uff1a\u6e38\u620f\u5e8f\u53f7\u9519\u8bef");
        }
        if (level < 0 || level > 3) {
            success = false;
            System.out.println("\u5199\u5165\u5931\u8d25\uff1a\u96be\u5ea6\u7b49\u7ea7\u9519\u8bef");
        }
        if (s == null || s.equals("")) {
            success = false;
            System.out.println("\u5199\u5165\u5931\u8d25\uff1a\u5199\u5165\u5b57\u7b26\u4e32\u4e3a\u7a7a\u9519\u8bef");
        }
        if (success) {
            resourseExist[PicResourseIndex][level] = true;
        }
        return success;
    }

    /**
     * The entry name is the game name followed by the level, so game name "abc" at level 2 reads
     * entry "abc2". Bad arguments give "", but a missing entry gives null from readFile, so
     * callers must handle both.
     */
    public String getResourse(Context context, int PicResourseIndex, int level) {
        String s = "";
        boolean success = true;
        if (PicResourseIndex < 0 || PicResourseIndex > numOfGames) {
            success = false;
            System.out.println("\u5199\u5165\u5931\u8d25\uff1a\u6e38\u620f\u5e8f\u53f7\u9519\u8bef");
        }
        if (level < 0 || level > 3) {
            success = false;
            System.out.println("\u8bfb\u53d6\u5931\u8d25\uff1a\u96be\u5ea6\u7b49\u7ea7\u9519\u8bef");
        }
        if (success) {
            String pathName = idToGameNameTransformer(PicResourseIndex) + level;
            s = readFile(context.getFilesDir() + "/" + dataFileName, pathName, keyOfdataFile);
        }
        return s;
    }

    /**
     * The stored entry is returned only when mydata.Check gives 0. On any other result the entry
     * is handed to delete and "" is returned. findFile accepts anything that exists, but readFile
     * needs a regular file, so a directory of that name reaches Check as null.
     */
    public String getResourse(Context context, DataCheck mydata, String pathName) {
        boolean useLocalData = false;
        String s = "";
        useLocalData = findFile(context.getFilesDir() + "/" + dataFileName, pathName);
        if (useLocalData) {
            String fileData = readFile(context.getFilesDir() + "/" + dataFileName, pathName, keyOfdataFile);
            if (mydata.Check(fileData) == 0) {
                useLocalData = true;
            } else {
                useLocalData = false;
            }
            if (useLocalData) {
                System.out.println("dataSaver\u4f7f\u7528\u672c\u5730\u6587\u4ef6:" + fileData);
                s = fileData;
            } else {
                delete(new File(context.getFilesDir() + "/" + dataFileName + "/" + pathName));
            }
        }
        if (!useLocalData) {//本地文件不存在或校验不通过
            System.out.println("DataSaver\u8fc7\u7a0bgetResourse\u83b7\u53d6\u6570\u636e\u6587\u4ef6\u51fa\u9519,\u6587\u4ef6\u627e\u4e0d\u5230\uff1a" + pathName);
        }
        return s;
    }

    /**
     * 如果path-dir下filename是文件，那么就返回读出来的字符串，否则返回null
     *
     * @param path
     * @param filename
     * @param key      为null时按UTF-8明文读取，否则用AES解密
     * @return
     */
    public String readFile(String path, String filename, String key) {
        File file = new File(path + "/" + filename);
        if (!file.isFile()) {
            return null;
        }
        String str = null;
        if (key == null) {
            try {
                FileInputStream fis = new FileInputStream(path + "/" + filename);
                InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
                char[] input = new char[1024];
                int len = 0;
                str = "";
                // Reads in 1024-character chunks until read reports no more data.
                while ((len = isr.read(input)) > 0) {
                    str += new String(input, 0, len);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            str = AES.desEncryptFileToString(file, key);
        }
        return str;
    }

    /**
     * 往文件里面写字符串
     *
     * @param path     写入的文件路径
     * @param filename 写入的文件名字
     * @param writestr 写入的字符串
     * @param key      为null时明文写入，否则用AES加密
     */
    public void writeFile(String path, String filename, String writestr, String key) {
        // mkdir makes only the last directory level, so the parent of path must already exist.
        // Write errors are printed and swallowed, and the caller gets no signal.
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
        }
        if (key == null) {

            FileWriter fwstr = null;
            BufferedWriter bf = null;
            try {
                // false truncates the file, so afterwards it holds only writestr.
                fwstr = new FileWriter(path + "/" + filename, false);
                bf = new BufferedWriter(fwstr);
                bf.write(writestr);
                bf.flush();
                bf.close();
                fwstr.close();
                fwstr = null;
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    if (bf != null) {
                        bf.close();
                    }
                    if (fwstr != null) {
                        fwstr.close();
                    }
                    fwstr = null;
                } catch (IOException e1) {
                }
            }

        } else {
            AES.encryptStringToFile(writestr, new File(path + "/" + filename), key);
        }
    }

    /**
     * Returns true for a directory as well as a file, while readFile still returns null for a
     * directory.
     */
    public Boolean findFile(String path, String filename) {
        boolean fileExist = false;
        try {
            File file = new File(path + "/" + filename);
            if (file.exists()) {
                fileExist = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileExist;
    }

    /**
     * A missing, non-file or unreadable source returns without copying or reporting.
     */
    public void copyfile(File fromFile, File toFile, Boolean rewrite) {
        if (!fromFile.exists()) {
            return;
        }
        if (!fromFile.isFile()) {
            return;
        }
        if (!fromFile.canRead()) {
            return;
        }
        // toFile needs a parent path, because getParentFile is null for a bare file name.
        if (!toFile.getParentFile().exists()) {
            toFile.getParentFile().mkdirs();
        }
        if (toFile.exists() && rewrite) {
            toFile.delete();
        }
        // Copies in 1024-byte chunks. Any exception is printed and swallowed, so a partly written
        // target can remain.
        try {
            FileInputStream fosfrom = new FileInputStream(fromFile);
            FileOutputStream fosto = new FileOutputStream(toFile);
            byte bt[] = new byte[1024];
            int c;
            while ((c = fosfrom.read(bt)) > 0) {
                fosto.write(bt, 0, c);
            }
            fosfrom.close();
            fosto.close();
            fosfrom = null;
            fosto = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
