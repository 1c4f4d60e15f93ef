/*
 * Holds one user's settings, profile, training-plan position and per-module screen parameters in
 * one serializable object, and persists them under the app files directory as text split by ', _,
 * ~ and @, passed through AES when a key is given. instalDataAtStart, instalRankAtStart,
 * readFileAtSystemSetting and keepLoginAtStart prepare stored data. getTrainPlanForUser then loads
 * the age-range plan and the nowday_UseriIDModule progress table. turnToNewClass uses
 * loadTodaysTrainData, nextModule and getmoduleClass to choose the next screen class, and
 * getmoduleClass calls setModule so training screens read grid size, text size and level from the
 * getters. Most network methods post OkHttp forms and block the calling thread.
 */
package com.jalrevex.android;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * All state lives in plain instance fields. The synchronized methods guard only the
 * nowday_UseriIDModule table. Every other field is read and written without locking, including
 * from the threads that uploadAndDownLoadRecord and turnToNewClass start, so callers must not
 * change training state while one of those threads runs.
 */
public class DataSaver implements Serializable {

    private int userID;//用户身份ID
    private String PassWord;//用户密码
    private boolean soundsEffectOn = true;//是否启用了声音
    private boolean vibrationOn = true;//是否启用了震动
    private int nowTextSize;//目前字体大小
    /**
     * Level 0 to 3. setlevel rejects any other value and keeps the old one. setModule assigns it
     * for the module families that come in four grades.
     */
    private int nowLevel = 0;//目前等级

    /**
     * Field 6 of the SystemSetting record. It is read by readSystemSettingStringFormFile and
     * written back by writeFileAtSystemSetting.
     */
    private int freeTrainingDays = 1;
    private int nowhang;//行数
    private int nowlie;//列数
    private int nowNumbers;//目前元素总数
    private boolean numberOrAlphabet;
    private boolean downCaseCharOrUpCaseChar;
    private int picResourseIndex;//图片资源索引
    private int defaultTargetNumbers = 2;//默认图片的目标个数
    private int chanceForAnswer = 1;//答题机会个数
    private int operator = 0;//运算符编号,0:加,1:减,2:乘,3:除
    private int difficulty = 1;//找连线难度
    private int pictrueshowTime = 10;//图片找变化时间
    private boolean ifRandomLeftRight = false;
    private boolean ifRandomoddEven = false;
    /**
     * setModule sets this only for ids 53 to 55. It is false for 53 and true for 54 and 55, and
     * addOrDecrease then splits 54 (true) from 55 (false).
     */
    private boolean operation = false;
    private boolean addOrDecrease = false;
    /**
     * minlengthOfNumber and maxlengthOfNumber bound the number length for ids 64 to 71. There the
     * minimum rises from 4 to 7, or from 2 to 5 when retelling backwards, and the maximum is
     * always 16.
     */
    private int minlengthOfNumber = 7;
    private int maxlengthOfNumber = 11;
    private boolean retellBackwards = false;
    /**
     * Starting word count for ids 80 to 83 and 96 to 99, where it runs 3, 4, 5, 6 with the level.
     */
    private int AllNumberStart = 3;
    /**
     * The four counters below are what passModuleOrNot compares. setModule resets the two "now"
     * counts to zero whenever a module is entered. getmoduleClass replaces targetRightAnswerTimes
     * on every valid id.
     */
    private int nowRightAnswerTimes = 0;
    /**
     * The default of 3 holds only until the first getmoduleClass call with a valid id. After that
     * the value is either the plan's repeat count or 999999999.
     */
    private int targetRightAnswerTimes = 3;
    private int nowWrongAnswerTimes = 0;
    private int targetWrongAnswerTimes = 2;

    /**
     * Cache key for loadTodaysTrainData, together with loadedTrainDay. The value -1 can never
     * match a real age range or day, so the first call always parses the plan. Both keys are set
     * only after both plan files parse without an exception, so a failed parse is retried on the
     * next call.
     */
    private int loadedAgeRangeID = -1;
    private int loadedTrainDay = -1;
    /**
     * Counts of today's vision and listen modules. Positions 0 to vision-1 of loadedModuleIndexs
     * are vision modules and the listen modules follow them. nowTrainModule is compared against
     * these two counts to tell which half the user is in.
     */
    private int vision_NumOfTrainModule = 0;
    private int listen_NumOfTrainModule = 0;

    /**
     * One-based plan day. Day d reads element d-1 of each plan file. maxTrainDay comes from column
     * 3 of the trainplan_info row for the current age range.
     */
    private int trainDay;
    private int maxTrainDay;
    private String AgentCode;//用户归属编码
    private String RegTime;
    /**
     * One-based index into ageRange. getTodayInfo reads ageRange[ageRangeID-1], and
     * getTrainPlanForUser reads row ageRangeID-1 of trainplan_info. userLogout resets it to 1, and
     * getTrainPlanForUser first sets -1 and then takes it from column 3 of the progress row.
     */
    private int ageRangeID;//年龄段编号
    private String[] ageRange;
    /**
     * Three views of the progress table. string0 is the file text split at '@': [0] holds the
     * rows, each ending in ', and [1] the row count. string1 holds those rows. string2 holds each
     * row split at '_'. Columns are 0 user id, 1 trainDay, 2 nowTrainModule, 3 ageRangeID, 4 last
     * finish time, 5 record-archive MD5, 6 trainDayLastUpload and 7 last record upload time.
     */
    private String[] nowday_UseriIDModule_string0;
    private String[] nowday_UseriIDModule_string1;
    private String[][] nowday_UseriIDModule_string2;
    /**
     * trainplan_info split into rows at ' and fields at _. Column 0 is the age-range label and
     * column 3 is that range's maxTrainDay. getTrainPlanForUser fills it, and
     * gettrainplan_info_string2 reads it.
     */
    private String[][] trainplan_info_string2;
    /**
     * Parallel arrays for today's plan, filled by loadTodaysTrainData. Entry i gives the module id
     * at position i, how many right answers it needs, and an optional message shown when it is
     * passed. Entry i is "" when the plan gives no message.
     */
    private int[] loadedModuleIndexs;
    private int[] loadedModuleTimes;
    private String[] loadedModuleCongratulationWords;
    /**
     * Asset path of the bundled data archive that instalDataAtStart installs when the data
     * directory fails checkDataAccordingToDataInfo.
     */
    private String assetDataPath = "data/30002.dat";//资源文件所在路径

    private String VIP;
    private String ShareScore;
    private String UserName;//用户姓名
    private String NickName;//用户昵称
    private String PhoneNumber;//用户手机号码
    private String RefereePhoneNumber;//推荐人手机号码
    //－－－用户详细信息－－－
    private int Age;//用户年龄
    private int Sex;//用户性别
    private String School;//用户所在学校
    private String Province;//用户省
    private String City;//用户市
    private String District;//用户县区
    private int nowTrainModule;
    private int ErrorClassid;

    private int nowmoduleIndex;

    /**
     * Age range stored on the server for this account. readLoginStringFormPhp copies it into
     * ageRangeID only when it is not 0, so 0 means the server has none and the local choice is
     * kept.
     */
    private int serverageRangeID;

    private String moduleName;//模块种类名

    //－－－本地文件名与密钥------------------------------------------------------------------------------------
    private String userFileName = "user";
    /**
     * These names are subdirectories of getFilesDir(): "user" holds the progress table and login
     * files, "system" holds SystemSetting, "record" holds per-module result logs, and "data" and
     * "rank" hold installed archives.
     */
    private String systemFileName = "system";
    private String recordFileName = "record";
    private String dataFileName = "data";
    private String htmlFileName = "html";
    private String rankFileName = "rank";
    /**
     * AES keys passed to readFile and writeFile for each directory. keyOfdataFile,
     * keyOfAssetdataData and keyOfServerData hold the same text, and so do keyOfRankFile and
     * keyOfRankData. Files in one directory must be written and read with the same key.
     */
    private String keyOfuserFile = "userFile";
    private String keyOfsystemFile = "systemFile";
    private String keyOfdataFile = "dataFile";
    private String keyOfRankFile = "Ranking";
    private String keyOfAssetdataData = "dataFile";

    /**
     * nextModule sets this to true each time it moves the plan position. No method shown here
     * reads it.
     */
    private boolean moduleSwitching = true;//训练计划模块开关值

    private String str_url_att100 = System.getProperty("server.host", "portal.example");

    private int keepLoginTimeLimit = 10080;// 一次登入多少分钟不用再输入密码(默认为10080分钟(7天))
    private boolean timeRemingingOn = false;//训练提醒开关
    private int timeRemindingHour = 20;//训练提醒时间hour字段
    private int timeRemindingMinute = 0;//训练提醒时间minute字段
    private boolean checkUpdateAtStart = true;//开机后是否检查更新

    private String dataVersion = "1";//数据库更新参数
    private boolean newsAndGuideConnectToServer = false;

    /**
     * True when training follows the day plan. In that case getmoduleClass takes the right-answer
     * target from the plan's repeat count, and getNowTrainHeaderMiddleText builds its progress
     * text. When false, the target is set so high that only the wrong-answer target can end a
     * module.
     */
    private boolean comeFromEntranceNinetyDays = false;

    /**
     * Rest period in minutes, 480 being eight hours. turnToNewClass shows the day-finished screen
     * while fewer minutes than this have passed since column 4's finish time.
     */
    private int minMinuteForNextDaysTrain = 480;

    /**
     * Finish time of the last completed day, in the yyyy-MM-dd HH:mm:ss text that nextModule
     * writes to column 4. lastUploadRecordTime uses the same format in column 7.
     */
    private String lastFinishTime;
    private String lastUploadRecordTime;
    private boolean chooseInOrder;
    private String dataMD5;
    private String assetRankPath = "rank/Ranking.dat";
    private String keyOfServerData = "dataFile";

    private String keyOfRankData = "Ranking";
    /**
     * checkIfHasInvalidInput tests input against each character here. The list includes ', _, ~
     * and @, the delimiters of every record format in this class, so a value carrying one of them
     * would split a stored row in the wrong place.
     */
    private String invalidChars = "\'_~@()\"";

    /**
     * Screen to go back to. getclassJumpComeFrom returns HomePage.class while this is null.
     */
    private Class classJumpComeFrom = null;
    private String softwareDownloadSite = "";//软件下载网站

    /**
     * Minimum minutes between record uploads, 720 being twelve hours. uploadAndDownLoadRecord
     * compares it with the time since column 7's last upload.
     */
    private int uploadInterVal = 720;//单位分钟

    /**
     * Display names, indexed by module id like moduleNames and moduleClass. translateModulesEnToCh
     * maps a moduleNames entry to the entry at the same index, and getTodayInfo looks up a plan
     * module id here directly.
     */
    public String[] moduleNamesCH = {"找字母0", "找字母1", "找字母2", "找字母3", "古诗找顺序0", "古诗找顺序1", "古诗找顺序2", "古诗找顺序3",
            "古诗找漏字0", "古诗找漏字1", "古诗找漏字2", "古诗找漏字3", "数字找顺序4",
            "数字找顺序5", "数字找顺序6", "数字找顺序7", "数字找顺序8", "数字找顺序9", "数字找漏字4", "数字找漏字5", "数字找漏字6", "数字找漏字7",
            "数字找漏字8", "数字找漏字9", "数字找最大/最小5", "数字找最大/最小6", "数字找最大/最小7", "数字找最大/最小8", "玩扑克3", "玩扑克4", "玩扑克5", "玩扑克6",
            "圈数字", "圈字母", "字母找顺序1", "字母找顺序2", "字母找漏字1", "字母找漏字2", "找小偷", "找12生肖动物", "找加法", "找减法",
            "找乘法", "找除法", "找连线1", "找连线2", "找连线3", "找连线4", "找连线5", "找数字左右0", "找数字左右1", "找数字左右2",
            "找星星", "找符号", "找符号+", "找符号-", "图片找变化0", "图片找变化1", "图片找变化2", "图片找变化3", "听数字", "听字母",
            "听数字串", "听字母串", "听号码0", "听号码1", "听号码2", "听号码3", "听号码倒述0", "听号码倒述1", "听号码倒述2", "听号码倒述3",
            "听成语0", "听成语1", "听成语2", "听成语3", "听阅读理解0", "听阅读理解1", "听阅读理解2", "听阅读理解3", "听分类0",
            "听分类1", "听分类2", "听分类3", "听数个数0", "听数个数1", "听数个数2", "听数个数3", "听复述0", "听复述1",
            "听复述2", "听复述3", "听区别0", "听区别1", "听区别2", "听区别3", "听数字词语复述0", "听数字词语复述1", "听数字词语复述2",
            "听数字词语复述3"};
    /**
     * Internal module names, indexed by module id. setModule copies moduleNames[id] into
     * moduleName, which recordUserModuleResult puts into the record file name. Renaming an entry
     * therefore starts a new record file for that module.
     */
    private String[] moduleNames = {"findChar0", "findChar1", "findChar2", "findChar3", "findOrder0", "findOrder1", "findOrder2", "findOrder3",
            "poetryFindMissingWord0", "poetryFindMissingWord1", "poetryFindMissingWord2", "poetryFindMissingWord3",
            "numberFindOrder4", "numberFindOrder5", "numberFindOrder6", "numberFindOrder7", "numberFindOrder8", "numberFindOrder9",
            "numberFindMissingWord4", "numberFindMissingWord5", "numberFindMissingWord6", "numberFindMissingWord7",
            "numberFindMissingWord8", "numberFindMissingWord9", "numberFindMaxOrMin5", "numberFindMaxOrMin6", "numberFindMaxOrMin7", "numberFindMaxOrMin8",
            "playPoker3", "playPoker4", "playPoker5", "playPoker6", "circleNumber",
            "circleChar", "alphabetFindOrder1", "alphabetFindOrder2", "alphabetFindMissingWord1", "alphabetFindMissingWord2",
            "findThief", "findPicture", "findOperation0", "findOperation1", "findOperation2", "findOperation3",
            "findConnection1", "findConnection2", "findConnection3", "findConnection4", "findConnection5",
            "findNumberLeftRight0", "findNumberLeftRight1", "findNumberLeftRight2", "findStarOrCircle0", "findCodeNumber0", "findCodeNumber1", "findCodeNumber2",
            "pictureFindDifference0", "pictureFindDifference1", "pictureFindDifference2", "pictureFindDifference3",
            "listenNumber0", "listenNumber1", "listenNumberString0", "listenNumberString1", "listenPhoneNumber0", "listenPhoneNumber1", "listenPhoneNumber2", "listenPhoneNumber3", "listenPhoneNumberBackwards0", "listenPhoneNumberBackwards1", "listenPhoneNumberBackwards2", "listenPhoneNumberBackwards3",
            "listenIdiom0", "listenIdiom1", "listenIdiom2", "listenIdiom3", "listenReadingComprehension0", "listenReadingComprehension1", "listenReadingComprehension2", "listenReadingComprehension3", "listenClassification0",
            "listenClassification1", "listenClassification2", "listenClassification3", "listenCountNumber0", "listenCountNumber1", "listenCountNumber2", "listenCountNumber3", "listenRepeat0", "listenRepeat1",
            "listenRepeat2", "listenRepeat3", "listenDifference0", "listenDifference1", "listenDifference2", "listenDifference3", "listenNumberWordRepeat0", "listenNumberWordRepeat1", "listenNumberWordRepeat2",
            "listenNumberWordRepeat3"};
    /**
     * Screen class for each module id, the same index as moduleNames. getmoduleClass bounds-checks
     * against this array's length and setModule against moduleNames.length, so the two arrays must
     * stay the same length for a valid id to get both its class and its settings.
     */
    private Class[] moduleClass = {FindChar.class, FindChar.class, FindChar.class, FindChar.class, FindOrder.class, FindOrder.class, FindOrder.class, FindOrder.class,
            PoetryFindMissingWord.class, PoetryFindMissingWord.class, PoetryFindMissingWord.class, PoetryFindMissingWord.class,
            NumberFindOrder.class, NumberFindOrder.class, NumberFindOrder.class, NumberFindOrder.class, NumberFindOrder.class, NumberFindOrder.class,
            NumberFindMissingWord.class, NumberFindMissingWord.class, NumberFindMissingWord.class, NumberFindMissingWord.class,
            NumberFindMissingWord.class, NumberFindMissingWord.class, NumberFindMaxOrMin.class, NumberFindMaxOrMin.class, NumberFindMaxOrMin.class, NumberFindMaxOrMin.class,
            FindPicture.class, FindPicture.class, FindPicture.class, FindPicture.class, CircleChar.class,
            CircleChar.class, AlphabetFindOrder.class, AlphabetFindOrder.class, AlphabetFindMissingWord.class, AlphabetFindMissingWord.class,
            FindThief.class, FindPicture.class, FindOperation.class, FindOperation.class, FindOperation.class, FindOperation.class,
            FindConnection.class, FindConnection.class, FindConnection.class, FindConnection.class, FindConnection.class,
            FindNumberLeftRight.class, FindNumberLeftRight.class, FindNumberLeftRight.class, FindStarOrCircle.class, FindCodeNumber.class, FindCodeNumber.class, FindCodeNumber.class,
            PictureFindDifference.class, PictureFindDifference.class, PictureFindDifference.class, PictureFindDifference.class,
            ListenNumber.class, ListenNumber.class, ListenNumberString.class, ListenNumberString.class, ListenPhoneNumber.class, ListenPhoneNumber.class, ListenPhoneNumber.class, ListenPhoneNumber.class, ListenPhoneNumber.class, ListenPhoneNumber.class, ListenPhoneNumber.class, ListenPhoneNumber.class,
            ListenIdiom.class, ListenIdiom.class, ListenIdiom.class, ListenIdiom.class, ListenReadingComprehension.class, ListenReadingComprehension.class, ListenReadingComprehension.class, ListenReadingComprehension.class, ListenClassification.class,
            ListenClassification.class, ListenClassification.class, ListenClassification.class, ListenCountNumber.class, ListenCountNumber.class, ListenCountNumber.class, ListenCountNumber.class, ListenRepeat.class, ListenRepeat.class,
            ListenRepeat.class, ListenRepeat.class, ListenDifference.class, ListenDifference.class, ListenDifference.class, ListenDifference.class, ListenNumberWordRepeat.class, ListenNumberWordRepeat.class, ListenNumberWordRepeat.class,
            ListenNumberWordRepeat.class,};
    /**
     * Game names whose position is the game id used by resourseExist, setResourse and
     * getResourse(int,int). gameNameToIdTransformer matches these names ignoring case.
     */
    private String[] gameNames = new String[]{"findChar", "findOrder", "listenIdiom", "listenReadingComprehension", "listenClassification", "listenCountNumber", "listenRepeat", "listenDifference", "listenNumberWordRepeat"};
    private int numOfGames = gameNames.length;
    /**
     * One row per game. The constructor gives each row four flags, one per level 0 to 3, and
     * setResourse marks a level once it has been given a non-empty string.
     */
    private Boolean[][] resourseExist = new Boolean[numOfGames][];
    /**
     * Day recorded at the last successful train-day sync (column 6). turnToNewClass forces a
     * blocking sync, and then the network-required screen, once trainDay is more than 5 days ahead
     * of this value.
     */
    private int trainDayLastUpload;//上一次上传的训练天数

    /**
     * The rows of resourseExist are filled here, not at declaration, because the declaration
     * creates only the outer array with numOfGames null rows.
     */
    public DataSaver() {
        Boolean b = false;
        // each game starts with four resource flags, all false
        for (int i = 0; i < numOfGames; i++) {
            resourseExist[i] = new Boolean[]{b, b, b, b};
        }
    }

    public void setvibrationon(Boolean b) {
        vibrationOn = b;
    }

    public void setsoundseffecton(Boolean b) {
        soundsEffectOn = b;
    }

    public void setfreeTrainingDays(int freeTrainingDays) {
        this.freeTrainingDays = freeTrainingDays;
    }

    /**
     * Accepts 1 to 119. Any other value only prints a message and keeps the previous size, so
     * setModule's fixed sizes are all inside the range.
     */
    public void settextsize(int textsize) {
        if (textsize <= 0 || textsize >= 120)
            System.out.println("字体大小设定失败：请输入整数字体大小(1-120)");
        else {
            this.nowTextSize = textsize;
        }
    }

    /**
     * Accepts 0 to 60 rows. Out-of-range values leave nowhang unchanged and only print a message.
     */
    public void sethang(int hang) {
        if (hang <= -1 || hang >= 61)
            System.out.println("行数设定失败：请输入整数行数(0-60)");
        else {
            this.nowhang = hang;
        }
    }

    /**
     * Accepts 0 to 50 columns. Out-of-range values leave nowlie unchanged, so setModule's
     * 20-column cases are accepted and anything above 50 would be ignored.
     */
    public void setlie(int lie) {
        if (lie <= -1 || lie >= 51)
            System.out.println("列数设定失败：请输入整数列数(0-50)");
        else {
            this.nowlie = lie;
        }
    }

    /**
     * Accepts 0 and above. A negative total prints a message and leaves nowNumbers unchanged.
     */
    public void setnumbers(int numbers) {
        if (numbers <= -1)
            System.out.println("列数设定失败：请输入整数元素总数数(>0)");
        else {
            this.nowNumbers = numbers;
        }
    }

    public void setnumberOrAlphabet(boolean numberOrAlphabet) {
        this.numberOrAlphabet = numberOrAlphabet;
    }

    public void setdownCaseCharOrUpCaseChar(boolean downCaseCharOrUpCaseChar) {
        this.downCaseCharOrUpCaseChar = downCaseCharOrUpCaseChar;
    }

    /**
     * Accepts index 0 and above. A negative index leaves the previous index in place.
     */
    public void setpicResourseIndex(int picResourseIndex) {
        if (picResourseIndex <= -1)
            System.out.println("资源索引设定失败：请输入整数资源索引位置(>=0)");
        else {
            this.picResourseIndex = picResourseIndex;
        }
    }

    /**
     * Requires at least one target. 0 or below is refused and the old value stays.
     */
    public void setdefaultTargetNumbers(int defaultTargetNumbers) {
        if (defaultTargetNumbers <= 0)
            System.out.println("默认图片目标设定失败：请输入整数默认图片目标个数(>0)");
        else {
            this.defaultTargetNumbers = defaultTargetNumbers;
        }
    }

    /**
     * Requires at least one chance. setModule uses 1, 2 or 3, depending on the module family.
     */
    public void setchanceForAnswer(int chanceForAnswer) {
        if (chanceForAnswer <= 0)
            System.out.println("答题机会数设定失败：请输入整数答题机会个数(>0)");
        else {
            this.chanceForAnswer = chanceForAnswer;
        }
    }

    /**
     * Accepts only operator codes 0 to 3. setModule gives ids 40 to 43 the codes 0 to 3 in order.
     */
    public void setoperator(int operator) {
        if (operator <= -1 || operator >= 4)
            System.out.println("运算符号编号数设定失败：请输入整数运算符号编号，0:加,1:减,2:乘,3:除");
        else {
            this.operator = operator;
        }
    }

    /**
     * Accepts 0 and above. setModule gives ids 44 to 48 the difficulties 1 to 5 in order.
     */
    public void setdifficulty(int difficulty) {
        if (difficulty <= -1)
            System.out.println("找连线难度设定失败：请输入整数难度编号(>0)");
        else {
            this.difficulty = difficulty;
        }
    }

    /**
     * Accepts 0 and above. setModule shortens the time 10, 8, 6, 4 for ids 56 to 59.
     */
    public void setpictrueshowTime(int pictrueshowTime) {
        if (pictrueshowTime <= -1)
            System.out.println("图片找变化时间设定失败：请输入整数变化时间(>0)");
        else {
            this.pictrueshowTime = pictrueshowTime;
        }
    }

    /**
     * Accepts 0 and above. A negative length prints a message and leaves the old minimum.
     */
    public void setminlengthOfNumber(int minlengthOfNumber) {
        if (minlengthOfNumber <= -1)
            System.out.println("听号码的号码初始长度设定失败：请输入整数听号码的号码初始长度(>0)");
        else {
            this.minlengthOfNumber = minlengthOfNumber;
        }
    }

    /**
     * Returns "" for any row or column outside the table. The table must first have been filled by
     * getTrainPlanForUser, because the length check reads trainplan_info_string2 itself.
     */
    public String gettrainplan_info_string2(int row, int col) {
        if (row <= -1 || row >= trainplan_info_string2.length || col <= -1 || col >= trainplan_info_string2[row].length) {
            return "";
        } else {
            return trainplan_info_string2[row][col];
        }
    }

    /**
     * Accepts 0 and above. A negative length prints a message and keeps the old maximum. No check
     * against minlengthOfNumber is made.
     */
    public void setmaxlengthOfNumber(int maxlengthOfNumber) {
        if (maxlengthOfNumber > -1) {
            this.maxlengthOfNumber = maxlengthOfNumber;
        } else {
            System.out.println("\u542c\u53f7\u7801\u7684\u53f7\u7801\u6700\u5927\u957f\u5ea6\u8bbe\u5b9a\u5931\u8d25\uff1a\u8bf7\u8f93\u5165\u6574\u6570\u542c\u53f7\u7801\u7684\u53f7\u7801\u6700\u5927\u957f\u5ea6(>0)");
        }
    }

    /**
     * Accepts 0 and above. A negative count prints a message and the previous start count stays.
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

    public void setclassJumpComeFrom(Class aclass) {
        classJumpComeFrom = aclass;
    }

    /**
     * The value is replaced only when it is non-null, non-empty and contains none of invalidChars.
     * Otherwise the previous site, "" by default, is kept without any message.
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
     * Accepts 0 to 3. Anything else prints a message and keeps the previous level.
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

    /**
     * Reads the platform's Build.SERIAL field. This object stores no copy of it.
     */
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
     * NickName, UserName and School are stored with three characters encoded as numeric references
     * and are decoded on every read. The field must be non-null here; userLogout sets it to "".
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

    /**
     * A null target falls back to HomePage.class, so callers always get a class to navigate to.
     */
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
     * Keeps the version name up to its first '.', so "2.3.1" gives "2". The name must contain a
     * '.'.
     */
    public String getdataVersion(Context context) {
        String vername = getVerName(context);
        System.out.println("getdataVersion=" + vername.substring(0, vername.indexOf(".")));
        return vername.substring(0, vername.indexOf("."));
    }

    /**
     * Looks up this app's fixed package name. It returns -1 when the package manager cannot find
     * it.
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
     * Same lookup as getVerCode, returning the version name, or "" when the package cannot be
     * found.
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
     * dataInfo is the index file of the installed data archive. Its text before the first '~' is
     * the data version, so "12~..." gives 12. A missing or empty file or an unparsable number
     * gives -1, which keepLoginAtStart sends to the server as the data version.
     */
    public int getdataVersionCode(Context context) {
        String dataInfo = readFile(context.getFilesDir() + "/" + dataFileName, "dataInfo", getkeyOfdataFile());
        int dataVersionCode = -1;
        if (dataInfo == null || dataInfo.equals("")) {
            System.out.println("DataSaver\u8fc7\u7a0bgetdataVersionCode\u51fa\u9519\uff1adataInfo\u8bfb\u53d6\u5931\u8d25\uff0c\u6587\u4ef6\u53ef\u80fd\u4e0d\u5b58\u5728");
        } else {
            // dataInfo must contain a '~' here. A non-empty text without one makes indexOf return
            // -1, and substring(0, -1) throws outside the try block.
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

    private String getPackageName() {
        return "com.jalrevex.android";
    }

    /**
     * Reads one string from the application meta-data bundle. Any exception, including one from a
     * manifest without meta-data, is caught and gives null.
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
     * The saved preference wins. Only when it is empty is the packaged meta-data consulted, and a
     * missing entry becomes "", so the result is never null. The value read from meta-data is not
     * saved back.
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
     * The rank date is the text of RankInfo before its first '~'. A missing or empty RankInfo
     * returns a fixed message instead of a date.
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
     * Linear search over gameNames ignoring case, so "FindChar" gives 0. Returns -1 when nothing
     * matches. name must be non-null.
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
     * Negative numbers and numbers from numOfGames up give "".
     */
    public String idToGameNameTransformer(int No) {
        if (No > -1 && No < numOfGames) {
            return gameNames[No];
        } else {
            return "";
        }
    }

    /**
     * Each failed check prints its own message, so one call can print up to three before returning
     * false. The string itself is not stored; it only has to be non-empty for the flag of that
     * game and level to be set.
     */
    public boolean setResourse(String s, int PicResourseIndex, int level) {
        boolean success = true;
        if (PicResourseIndex < 0 || PicResourseIndex >= numOfGames) {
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
     * An invalid index or level returns "" without touching the disk. Otherwise the file name is
     * the game name plus the level digit, so index 1 and level 2 read "findOrder2" from the data
     * directory. A file that is not there gives null from readFile, not "".
     */
    public String getResourse(Context context, int PicResourseIndex, int level) {
        String s = "";
        boolean success = true;
        if (PicResourseIndex < 0 || PicResourseIndex >= numOfGames) {
            success = false;
            System.out.println("\u5199\u5165\u5931\u8d25\uff1a\u6e38\u620f\u5e8f\u53f7\u9519\u8bef");
        }
        if (level < 0 || level > 3) {
            success = false;
            System.out.println("\u8bfb\u53d6\u5931\u8d25\uff1a\u96be\u5ea6\u7b49\u7ea7\u9519\u8bef");
        }
        if (success) {
            // idToGameNameTransformer cannot return "" here, because the index has already been
            // range-checked.
            String pathName = idToGameNameTransformer(PicResourseIndex) + level;
            s = readFile(context.getFilesDir() + "/" + dataFileName, pathName, keyOfdataFile);
        }
        return s;
    }

    /**
     * Returns the named data file's content only when the file exists and DataCheck.Check gives 0.
     * A file that fails the check is deleted so later calls stop reusing it, and in both failure
     * cases the caller gets "".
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
                // Deletes through the static recursive delete, so a directory of that name is
                // removed with its contents.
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
        // filename may contain a subpath, because it is just joined to path with '/'.
        File file = new File(path + "/" + filename);
        // isFile is false both for a missing path and for a directory, and both return null before
        // any read.
        if (!file.isFile()) {
            return null;
        }
        String str = null;
        if (key == null) {
            try (FileInputStream fis = new FileInputStream(path + "/" + filename);
                 InputStreamReader isr = new InputStreamReader(fis, "UTF-8")) {
                // Plain files are read in 1024-char chunks decoded as UTF-8 and joined. An empty
                // file gives "", not null, and any read error gives null.
                char[] input = new char[1024];
                int len = 0;
                str = "";
                while ((len = isr.read(input)) > 0) {
                    str += new String(input, 0, len);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            // With a key, the whole decryption is left to AES.desEncryptFileToString, and its
            // result is returned unchanged.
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
        // Only the last directory level is created, because mkdir does not create parents. Every
        // call here passes a directory directly under getFilesDir(), which always exists.
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
        }
        if (key == null) {

            FileWriter fwstr = null;
            BufferedWriter bf = null;
            try {
                // append=false truncates, so each write replaces the whole file. addDataToFile and
                // the table writers rely on this to rewrite complete records.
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
            // Encrypted writes go straight to AES.encryptStringToFile. The plain-text branch's own
            // stream handling does not apply here.
            AES.encryptStringToFile(writestr, new File(path + "/" + filename), key);
        }
    }

    /**
     * Returns true for directories as well as files, and false when the check throws.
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
     * Returns silently when the source is missing, is not a regular file or cannot be read, so
     * callers find out only by checking the target afterwards. Missing parent directories of the
     * target are created first.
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
        if (!toFile.getParentFile().exists()) {
            toFile.getParentFile().mkdirs();
        }
        // rewrite only decides whether the old target is deleted first. Opening a FileOutputStream
        // without append truncates an existing target anyway, so with rewrite=false the copy still
        // replaces its content.
        if (toFile.exists() && rewrite) {
            toFile.delete();
        }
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

	/**
	 * fromFileNames[i] is copied to toFileNames[i], with overwrite, for each i. The arrays must be
	 * the same length, the source must be a directory, and the target may be missing but must not
	 * be a file.
	 */
	public void copyfiles(String fromPath,String toPath,String[] fromFileNames,String[] toFileNames){
		File from=new File(fromPath);
		File to=new File(toPath);
		if(fromFileNames.length!=toFileNames.length){
			System.out.println("DataSaver过程copyfiles出错，复制文件名字个数不等："+
					"fromFileNames.length="+fromFileNames.length+"  ，"+"to"+"fromFileNames.length="+toFileNames.length);
			return;
		}
		if(!(from.exists()&&from.isDirectory())){
			System.out.println("DataSaver过程copyfiles出错,复制来源路径"+fromPath+"不存在");
			return;
		}
		if(to.isFile()){
			System.out.println("DataSaver过程copyfiles出错,复制目标路径"+toPath+"是一个文件");
			return;
		}
		if(!to.exists()){
			to.mkdir();
		}
		for(int i=0;i<fromFileNames.length;i++){
			copyfile(new File(fromPath+"/"+fromFileNames[i]),new File(toPath+"/"+toFileNames[i]),true);
		}
	}
	/**
	 * Lists record files by prefix. A user id of "42" matches "record_42_findChar0", and a null or
	 * empty id matches every "record_" file. Names are joined with ' and split again, and null is
	 * returned when the directory is missing or empty or when nothing matches.
	 */
	public String[] findRecordFilesOfUserID(Context context,String user_pass_id){
		try{
			File rf=new File(context.getFilesDir()+"/"+this.recordFileName);
			if(!rf.exists()){
				System.out.println("DataSaver过程findRecordFilesOfUserID数据检查出错，目录不存在:path="+context.getFilesDir()+"/"+this.recordFileName);
				return null;
			}
			File[] flist=rf.listFiles();
			if(!(flist!=null&&flist.length>0)){
				System.out.println("DataSaver过程checkDataAccordingToDataInfo数据检查出错：data目录下文件列表获取失败");
				return null;
			}
			String[] flistNames=new String[flist.length];
			for(int i=0;i<flist.length;i++){
				flistNames[i]=flist[i].getName();
			}

			String s_records="record_";
			if(user_pass_id!=null&&!user_pass_id.equals(""))
				s_records="record_"+user_pass_id+"_";

			StringBuilder bf=new StringBuilder("");
			for(int i=0;i<flistNames.length;i++){
				if(flistNames[i]!=null&&flistNames[i].startsWith(s_records)){
					bf.append(flistNames[i]+"'");
				}
			}
			String res=bf.toString();
			if(res.equals(""))
				return null;
			return res.split("'",0);

		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Depth first: files are deleted before their directory, because a non-empty directory cannot
	 * be deleted.
	 */
	public static void delete(File file){//删除文件夹和文件夹里面的文件
		if(file.isFile()){
			file.delete();
			return;
		}
        /**如果它是一个目录*/
		if(file.isDirectory()){
		/**声明目录下所有的文件 files[];*/
			File[] files=file.listFiles();

			if(files==null||files.length==0)
				file.delete();
			else{
				for(int i=0;i<files.length;i++)
					delete(files[i]);
				file.delete();
			}
		}
	}

	/**
	 * 检查并更新排名文件，通过handler通知结果
	 * @param context       ：程序context
	 * @param serverRankDate：服务器返回的排名日期
	 * @param exam_code     ：排名条目的id，用于拼接下载地址
	 * @param handler       ： 用来向前台发送是否成功更新排名的提示
	 */

	public void renewRankFileFromServer(final Context context,String serverRankDate,
										final String exam_code,
										final Handler handler){
		/*
		 *更新元素包括：
		 * Ranking.dat
		 **/
		boolean te_nf_u_us_th;
		// Runs the whole update on the calling thread, including up to two downloads, so it must
		// not be called from the main thread. Exactly one handler message is sent per call: 0 for
		// a new file installed, 3 for a failed install replaced by the bundled file, 5 when both
		// installs fail, 2 when both download attempts fail, and 4 when the server has nothing
		// newer.
		boolean suc;
		final String internetRankFileName="RankingDownload.dat";
		final String internetRankFileUrl="ranking/"+exam_code+"/Ranking.dat";
		String internetRankFilePath=context.getFilesDir().toString();
		String localRankFilePath=context.getFilesDir()+"/"+rankFileName;
		// Compares the server date against the first field of the local RankInfo.
		te_nf_u_us_th=isThereNewRankingFile(localRankFilePath, serverRankDate); //检查是否有排名文件需要更新
		if(te_nf_u_us_th){
             //如果有最新的排名版本
			suc= downloadFile("http://"+str_url_att100+"/3qoqRZ-UcS3-zWVjwHWQGA/"+internetRankFileUrl,internetRankFilePath+"/"+internetRankFileName); //下载RankingDownload.dat
			if(!suc){
				//如果下载失败，再进行一次下载
				suc= downloadFile("http://"+str_url_att100+"/3qoqRZ-UcS3-zWVjwHWQGA/"+internetRankFileUrl,internetRankFilePath+"/"+internetRankFileName); //下载
			}
 			if(suc){
				Log.e("==================","下载成功");
				//如果排名文件下载成功
				String rankDownloadPath=internetRankFilePath+"/"+internetRankFileName;

				//如果解密、解压缩并检查成功
				if(installRankingFileFromFile(rankDownloadPath,context.getFilesDir()+"/"+rankFileName,this.keyOfRankData)){
					// The downloaded archive is deleted on both the success and the failure path,
					// so each call starts from a fresh download.
					new File(rankDownloadPath).delete();//删除本地下载的排名文件
					Log.e("==================","安装成功");
					handler.sendEmptyMessage(0);
					return;
				}else{//如果安装不成功
					new File(rankDownloadPath).delete();//删除本地下载的排名文件
					Log.e("==================","安装失败，使用自带的排名文件(从Assets安装");
					// The bundled archive is installed into the same rank directory that the
					// failed install just wiped.
					if(installRankingFileFromAssets(context,"rank/Ranking.dat",context.getFilesDir()+"/"+rankFileName,keyOfRankData)){
						Log.e("==================","安装失败，安装自带的版本成功");
						handler.sendEmptyMessage(3);
						return;
					}else{
						Log.e("==================","安装失败，安装自带的版本也安装失败");
						handler.sendEmptyMessage(5);
						return;
					}
				}
			}else{//如果排名文件下载失败
				handler.sendEmptyMessage(2);
				return;
			}
		}else{//如果没有新版本的排名文件
			Log.e("==================","服务器没有新版本");
			handler.sendEmptyMessage(4);
			return;
		}
	}

	/**
	 * 检查是否存在新的排名版本
	 * @param path  ：存放排名文件的data目录(rank)
	 * @param date  ：从服务器下载的排名文件的日期
	 * @return
	 */
	private boolean isThereNewRankingFile(String path,String date){
		//检查本地排名版本
		String s_RankInfo=this.readFile(path, "RankInfo",keyOfRankFile);
		// A missing or empty RankInfo counts as "newer available", so a first run or a wiped rank
		// directory always tries to download.
		if(s_RankInfo==null||s_RankInfo.equals("")){
			System.out.println("DataSaver过程isThereNewRankingFile数据检查出错：RankInfo读取失败，文件可能不存在");
			return true;
		}
		//取出排名日期，即RankInfo中的第一个项目
		String rankDate=s_RankInfo.substring(0,s_RankInfo.indexOf("~"));
		//服务器上排名版本与本地排名版本相减，得到日期的差距（分钟）
		String serverRankDate = date;
		System.out.println("serverRankDate="+date);
		System.out.println("timeFromRankFile="+rankDate);
		// Starts at 1 so that a date that fails to parse still counts as newer and triggers a
		// download.
		long minuteServerBigger=1;
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			// Difference in whole minutes. A server stamp 90 minutes later than the local one
			// gives 90 and means "newer". An equal or earlier stamp gives 0 or less, and the
			// method returns false.
			minuteServerBigger=(sdf.parse(serverRankDate).getTime()-sdf.parse(rankDate).getTime())/(1000*60);
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("minuteServerBigger="+minuteServerBigger);
		// The check uses only the sign of the difference; its size does not matter.
		if(minuteServerBigger<=0){//如果服务器上的排名文件日期不比本地日期晚，说明没有新版本
			return false;
		}
		return true;
	}
	/**
	 * 从指定数据文件安装排名数据
	 *
	 * @param Fromfile ：要安装数据的位置
	 * @param todirname ：安装的目标路径（rank目录）
	 * @param keyOfRankData ：解密和重新加密所用的密钥
	 */
	public boolean installRankingFileFromFile(String Fromfile,String todirname,String keyOfRankData){
		//先删除目录下的所有文件
		delete(new File(todirname));
		//把排名文件拷贝到rank文件夹中
		copyfile(new File(Fromfile), new File(todirname+"/"+"Ranking.dat"), true);
		//检查todir下是否只有一个文件
		File[] files=new File(todirname).listFiles();
		// The target directory was wiped just before the copy, so exactly one file means the copy
		// arrived. copyfile reports no errors of its own, and a failed copy shows up here as zero
		// files.
		if(!(files!=null&&files.length==1)){
			System.out.println("DataSaver过程installRankingFileFromFile出错：文件拷贝后，目标文件夹文件个数有误：todirname:"+todirname+",文件个数:"+(files==null?0:files.length));
			return false;
		}
		//获得这个文件，后续aes算法会需要它	Ranking.dat
		File ranking_dat=files[0];
		String ranking_dat_name=ranking_dat.getName();
		Log.e("============: ", ranking_dat.getName()+"   "+ranking_dat.length()+"   "+ranking_dat.getPath());
		//解密aes
		AES.desEncrypt(ranking_dat,keyOfRankData);
		//删除ranking.dat
		ranking_dat.delete();
		//解压缩zip文件
		ZipUtils.upZipFiles(todirname+"/"+ranking_dat_name+".sea", todirname+"/");
		//删除.sea文件
		new File(todirname+"/"+ranking_dat_name+".sea").delete();
		//重新加密目录中的文件
		AES.encryptFiles(new File(todirname), keyOfRankData);
		//检查rank数据
		if(this.checkRankAccordingToRankInfo(todirname)){
			return true;
		}else{
			delete(new File(todirname));
			return false;
		}
	}
	/**
	 * 从asset文件夹安装排名数据
	 *
	 * @param context：程序context
	 * @param filename   : assets中Ranking.dat的路径
	 * @param todirname：安装的目标路径（rank目录）
	 * @param initRankDataFileName : 解密和重新加密所用的密钥
	 */
	public boolean installRankingFileFromAssets(Context context,String filename,String todirname,String initRankDataFileName){
		// Same install sequence as installRankingFileFromFile, but the source comes from the app
		// assets through FileUtils. The last parameter is used as the AES key for decryption and
		// re-encryption.
		delete(new File(todirname));
		try {
			//copy到本地
			FileUtils.copyAssetFileToFiles(context, filename, todirname);
		} catch (Exception e) {
			Log.e("log_tag", "Error converting result "+e.toString());
			return false;
		}
		//判断拷贝的文件是否健全
		File[] files=new File(todirname).listFiles();
		// Expects exactly one copied file. listFiles returns null when the copy did not create the
		// directory, so this check assumes FileUtils.copyAssetFileToFiles created it.
		if(!(files.length==1)){
			System.out.println("DataSaver过程installRankingFileFromAssets出错：文件拷贝后，目标文件夹文件个数有误：todirname:"+todirname+",文件个数:"+files.length);
			return false;
		}

		//获得这个文件，后续aes算法会需要它
		File ranking_dat=files[0];
		// The name is captured before the file is deleted, because the .sea path is built from it.
		String ranking_dat_name=ranking_dat.getName();

		//解密aes
		AES.desEncrypt(ranking_dat,initRankDataFileName);

		//删除ranking.dat
		ranking_dat.delete();

		//解压缩zip文件
		ZipUtils.upZipFiles(todirname+"/"+ranking_dat_name+".sea", todirname+"/");

		//删除.sea文件
		new File(todirname+"/"+ranking_dat_name+".sea").delete();

		//重新加密目录中的文件
		AES.encryptFiles(new File(todirname), initRankDataFileName);

		//检查rank数据
		if(this.checkRankAccordingToRankInfo(todirname)){
			return true;
		}else{
			delete(new File(todirname));
			return false;
		}
	}
	/**
	 * 按照RankInfo中记录的文件名检查rank文件夹中文件的正确性，
	 * 有文件缺失返回false
	 * @param dirPath
	 *
	 */
	public boolean checkRankAccordingToRankInfo(String dirPath){
		// RankInfo is split at '@' and only part [0] is used. That part is split into lists at ',
		// and each list into names at '~'. The first list begins with the rank date, as
		// gettimeFromRankFile reads. The second list names every file the rank directory must
		// hold.
		String RankInfo=readFile(dirPath, "RankInfo",keyOfRankFile);
		boolean right=true;
		String[] names_rk1;
		String[][] names_mul_rk1;

		String[][] names_rk2 = null;
		String[] filename_real = null;
		if(RankInfo!=null&&!RankInfo.equals("")){
			//对RankInfo文件中的记录的文件名 进行截取
			String[] rk1=RankInfo.split("@",0);
			// For example, "D~x'Ranking~RankInfo" gives two lists, with names_mul_rk1[1] =
			// ["Ranking", "RankInfo"]. The rank check requires exactly two lists.
			names_rk1=rk1[0].split("'",0);
			names_mul_rk1=new String[names_rk1.length][];
			for(int i=0;i<names_rk1.length;i++){
				names_mul_rk1[i]=names_rk1[i].split("~",0);
			}

			//处理第二个排名文件列表，即[Ranking.dat...]
			if(!(names_rk1.length==2 && (names_rk2=names_mul_rk1)[1]!=null && names_rk2[1].length>0)){
				// An empty second list also fails here. A directory passes only when RankInfo
				// names at least one file.
				right=false;
				System.out.println("DataSaver过程checkRankAccordingToRankInfo数据检查出错：RankInfo分隔符'不够或当中第二个列表为空");
			}else{
				//排个序用于之后的检查
				Arrays.sort(names_rk2[1]);
			}
		}else{
			right=false;
			System.out.println("DataSaver过程checkRankAccordingToRankInfo数据检查出错：RankInfo读取失败，文件可能不存在");
		}
		if(right){
			File rank_dir=new File(dirPath);
			if(!rank_dir.exists()){
				System.out.println("DataSaver过程checkRankAccordingToRankInfo数据检查出错，目录不存在:dirPath="+dirPath);
				return false;
			}
			//检查目录下文件列表
			File[] flist=rank_dir.listFiles();
			// The real file names are sorted so they can be compared with the sorted expected
			// names in a single forward scan.
			if(flist!=null&&flist.length>0){
				filename_real=new String[flist.length]; //获取真实目录里面的文件名
				for(int i=0;i<flist.length;i++){
					filename_real[i]=flist[i].getName();
				}
				Arrays.sort(filename_real);
			}else{
				right=false;
				System.out.println("DataSaver过程checkRankAccordingToRankInfo数据检查出错：rank目录下文件列表获取失败");
			}
		}

		if(right){
			//检查rank目录中是否有RankInfo记录的文件名，两个列表均已排序，顺序比较
			int p=0;
			// p walks the sorted real names and never moves back. t is one past the entry being
			// compared, so after a match p moves past the matched file. Example: expected [A, C]
			// and real [A, B, C]. A matches at p=0 and p becomes 1; C skips B and matches at p=2.
			// Extra files are allowed. A name listed twice fails, because a directory cannot hold
			// a second file of the same name.
			int t=p;
			for(int i=0;i<names_rk2[1].length;i++){
				t=p;
				while(true){
					if(p>=filename_real.length){
						System.out.println("DataSaver过程checkDataAccordingToDataInfo数据检查出错:RankInfo记录的文件"+names_rk2[1][i]+"无法找到");
						return false;
					}
					t++;
					// A match ends the search for this expected name. The next expected name
					// starts at the entry after it.
					if(filename_real[p].equals(names_rk2[1][i])){
						p=t;
						break;
					}
					// Reaching the last real name without a match means the expected name is
					// absent, because both lists are sorted.
					if(p==filename_real.length-1){
						System.out.println("DataSaver过程checkDataAccordingToDataInfo数据检查出错:RankInfo记录的文件"+names_rk2[1][i]+"无法找到");
						return false;
					}
					p++;
				}
			}
		}

		return right;
	}

	/**
	 * 程序启动时按RankInfo的记录检查rank文件夹中文件，看是否健全，不健全则从assets安装默认的排名文件（包含在apk中）
	 * @param context
	 */
	public void instalRankAtStart(Context context){
		// A failed check covers both a first start with no rank directory and a damaged one. In
		// both cases the bundled archive is installed again from scratch.
		if(!checkRankAccordingToRankInfo(context.getFilesDir()+"/"+rankFileName)){
			System.out.println("检查rank数据失败，可能是第一次启动，开始安装数据");
			if(installRankingFileFromAssets(context,this.assetRankPath, context.getFilesDir()+"/"+rankFileName,keyOfRankData)){
				System.out.println("从assets安装rank数据成功");
			}else{
				System.out.println("从assets安装rank数据失败");
			}
		}
	}
	/**
	 * 把网络数据中的data安装到指定数据文件
	 *
	 * @param Fromfile ：要安装数据的位置
	 * @param todirname ：安装的目标路径（data目录）
	 * @param keyOfRankData ：解密所用的密钥
	 */
	public boolean installDataFileFromFile(String Fromfile,String todirname,String keyOfRankData){
		//先删除目录下的所有文件
		delete(new File(todirname));
		//把数据文件拷贝到data文件夹中
		copyfile(new File(Fromfile), new File(todirname+"/"+"dataFormNet.dat"), true);
		//检查todir下是否只有一个文件
		File[] files=new File(todirname).listFiles();
		// The copy target is named dataFormNet.dat. The same single-file rule as the rank installs
		// applies before decryption.
		if(!(files.length==1)){
			System.out.println("DataSaver过程installDataFileFromAssets出错：文件拷贝后，目标文件夹文件个数有误：todirname:"+todirname+",文件个数:"+files.length);
			return false;
		}

		//获得这个文件，后续aes算法会需要它
		File ranking_dat=files[0];
		// Decryption uses the parameter key, but re-encryption uses keyOfdataFile, so the
		// installed files can always be read with getkeyOfdataFile whatever key the archive came
		// with. The success test is checkDataAccordingToDataInfo rather than the rank check.
		String ranking_dat_name=ranking_dat.getName();

		//解密aes
		AES.desEncrypt(ranking_dat,keyOfRankData);

		//删除下载的数据文件
		ranking_dat.delete();

		//解压缩zip文件
		ZipUtils.upZipFiles(todirname+"/"+ranking_dat_name+".sea", todirname+"/");

		//删除.sea文件
		new File(todirname+"/"+ranking_dat_name+".sea").delete();

		//重新加密目录中的文件
		AES.encryptFiles(new File(todirname), this.getkeyOfdataFile());

		//检查data数据
		if(this.checkDataAccordingToDataInfo(todirname)){
			return true;
		}else{
			delete(new File(todirname));
			return false;
		}
	}
	/**
	 * 从asset文件夹安装数据
	 *
	 * @param context：程序context
	 * @param filename   : assets中数据文件的路径
	 * @param todirname：安装的目标路径（data目录）
	 * @param initRankDataFileName : 解密所用的密钥
	 */
	public boolean installDataFileFromAssets(Context context,String filename,String todirname,String initRankDataFileName){
		// Asset version of installDataFileFromFile. The last parameter is only the decryption key,
		// and the extracted files are re-encrypted with keyOfdataFile.
		delete(new File(todirname));
		try {
			//copy到本地
			FileUtils.copyAssetFileToFiles(context, filename, todirname);
		} catch (Exception e) {
			Log.e("log_tag", "Error converting result "+e.toString());
			return false;
		}

		//判断拷贝的文件是否健全
		File[] files=new File(todirname).listFiles();
		// Exactly one file must arrive from the assets. Any other count returns false and leaves
		// the directory as it is.
		if(!(files.length==1)){
			System.out.println("DataSaver过程installDataFileFromAssets出错：文件拷贝后，目标文件夹文件个数有误：todirname:"+todirname+",文件个数:"+files.length);
			return false;
		}

		//获得这个文件，后续aes算法会需要它
		File ranking_dat=files[0];
		String ranking_dat_name=ranking_dat.getName();

		//解密aes
		AES.desEncrypt(ranking_dat,initRankDataFileName);

		//删除拷贝过来的数据文件
		ranking_dat.delete();

		//解压缩zip文件
		ZipUtils.upZipFiles(todirname+"/"+ranking_dat_name+".sea", todirname+"/");

		//删除.sea文件
		new File(todirname+"/"+ranking_dat_name+".sea").delete();

		//重新加密目录中的文件
		AES.encryptFiles(new File(todirname), this.getkeyOfdataFile());

		//检查data数据
		if(this.checkDataAccordingToDataInfo(todirname)){
			return true;
		}else{
			delete(new File(todirname));
			return false;
		}
	}
	/**
	 * 检查data文件夹中文件的正确性
	 *根据dataInfo中记录的文件名检查文件的正确性，
	 * 有文件缺失返回false
	 * @param dirPath
	 * @return
	 */
	public boolean checkDataAccordingToDataInfo(String dirPath){
		// dataInfo has the same '@', ' and '~' layout as RankInfo, with the data version before
		// the first '~'. getdataVersionCode reads that version.
		String dataInfo=readFile(dirPath, "dataInfo",this.getkeyOfdataFile());
		boolean right=true;
		String[] names_rk1;
		String[][] names_mul_rk1;
		String[][] names_rk2 = null;
		String[] filename_real = null;
		if(dataInfo!=null&&!dataInfo.equals("")){
			//对dataInfo文件中的记录的文件名 进行截取
			String[] rk1=dataInfo.split("@",0);
			names_rk1=rk1[0].split("'",0);
			names_mul_rk1=new String[names_rk1.length][];
			for(int i=0;i<names_rk1.length;i++){
				names_mul_rk1[i]=names_rk1[i].split("~",0);
			}

			//处理第二个文件列表
			if(!(names_rk1.length>=2 && (names_rk2=names_mul_rk1)[1]!=null && names_rk2[1].length>0)){
				// Unlike the rank check, two or more lists are accepted, and only the second list
				// is checked against the directory.
				right=false;
				System.out.println("DataSaver过程checkDataAccordingToDataInfo数据检查出错：dataInfo分隔符'不够或当中第二个列表为空");
			}else{
				//排个序用于之后的检查
				Arrays.sort(names_rk2[1]);
			}
		}else{
			right=false;
			System.out.println("DataSaver过程checkDataAccordingToDataInfo数据检查出错：dataInfo读取失败，文件可能不存在");
		}
		if(right){
			File rank_dir=new File(dirPath);
			if(!rank_dir.exists()){
				System.out.println("DataSaver过程checkDataAccordingToDataInfo数据检查出错，目录不存在:dirPath="+dirPath);
				return false;
			}
			//检查目录下文件列表
			File[] flist=rank_dir.listFiles();
			if(flist!=null&&flist.length>0){
				filename_real=new String[flist.length]; //获取真实目录里面的文件名
				for(int i=0;i<flist.length;i++){
					filename_real[i]=flist[i].getName();
				}
				Arrays.sort(filename_real);
			}else{
				right=false;
				System.out.println("DataSaver过程checkDataAccordingToDataInfo数据检查出错：data目录下文件列表获取失败");
			}
		}

		if(right){
			//检查data目录中是否有dataInfo记录的文件名，两个列表均已排序，顺序比较
			int p=0;
			int t=p;
			// Same sorted forward scan as in checkRankAccordingToRankInfo. Each expected data file
			// must be present, and extra files are allowed.
			for(int i=0;i<names_rk2[1].length;i++){
				t=p;
				while(true){
					if(p>=filename_real.length){
						System.out.println("DataSaver过程checkDataAccordingToDataInfo数据检查出错:dataInfo记录的文件"+names_rk2[1][i]+"无法找到");
						return false;
					}
					t++;
					if(filename_real[p].equals(names_rk2[1][i])){
						p=t;
						break;
					}
					if(p==filename_real.length-1){
						System.out.println("DataSaver过程checkDataAccordingToDataInfo数据检查出错:dataInfo记录的文件"+names_rk2[1][i]+"无法找到");
						return false;
					}
					p++;
				}
			}
		}

		return right;
	}
	/**
	 * 程序启动时按dataInfo的记录检查data文件夹中文件，看是否健全，不健全则从assets安装默认的数据文件（包含在apk中）
	 * @param context
	 */
	public void instalDataAtStart(Context context){
		// instalDataAtStart installs from assets only when the check fails. A data directory that
		// is complete and checks out is never replaced here.
		if(!checkDataAccordingToDataInfo(context.getFilesDir()+"/"+dataFileName)){
			System.out.println("检查数据失败，可能是第一次启动，开始安装数据");
			if(installDataFileFromAssets(context,this.assetDataPath, context.getFilesDir()+"/"+dataFileName,keyOfAssetdataData)){
				System.out.println("从assets安装data数据成功");
			}else{
				System.out.println("从assets安装data数据失败");
			}
		}
	}

	/**
	 * Only regular files are listed; subdirectories are skipped. Returns null when the path is
	 * missing or empty or holds only directories, so callers such as selectStringsStartWithStr
	 * must handle null.
	 */
	public String[] getFileNameList(File file){
		if(!file.exists()){
			System.out.println("DataSaver过程getFileNames搜索文件出错，目录不存在:Path="+file);
			return null;
		}
		//检查目录下文件列表
		File[] filesList=file.listFiles();
		String[] fileNameList=null;
		// First pass counts files so the array can be sized exactly. The second pass fills it in
		// listing order.
		if(filesList!=null&&filesList.length>0){
			int fileNumber=0;
			for(int i=0;i<filesList.length;i++){
				if(filesList[i].isFile()){
					fileNumber++;
				}
			}
			if(fileNumber==0){
				System.out.println("DataSaver过程getFileNames发现目录中没有文件");
				return null;
			}

			fileNameList=new String[fileNumber];

			int p=0;
			for(int i=0;i<filesList.length;i++){
				if(filesList[i].isFile()){
					fileNameList[p]=filesList[i].getName();
					p++;
				}
			}

			return fileNameList;

		}else{
			System.out.println("DataSaver过程getFileNameso搜索文件出错："+file+"目录下文件列表获取失败");
		}
		return null;
	}

	/**
	 * 向文件追加一条记录，并更新文件末尾@后面的记录计数
	 * @param dirPath：文件所在目录
	 * @param fileP：文件名
	 * @param p：要追加的记录
	 */
	public void addDataToFile(String dirPath,String fileP,String p){
		// Record files are plain text: records followed by '@' and a running count. The method
		// finds the last '@' by reading single bytes backwards from the end. It parses the digits
		// after it, adds one, and overwrites from the '@' with the new record and the new count.
		// For example, "r1'@1" plus "r2'" becomes "r1'r2'@2".
		long index;
		long length=-1;
		long count=0;
		// A missing file is created with this record and a count of 1 in the else branch. findFile
		// is also true for a directory of that name, and opening such a path for writing fails
		// inside the try.
		if(findFile(dirPath,fileP)){
			try (RandomAccessFile aimFile=new RandomAccessFile(dirPath+"/"+fileP,"rw")) {
				long length_aimFile=aimFile.length();
				//从文件末尾向前查找最后一个@
				for(index=length_aimFile-1;index>-1;index--){
					// Each step seeks one byte back. Bytes are compared to '@' directly, so a
					// record containing '@' in a multi-byte encoding cannot be mistaken for one.
					aimFile.seek(index);
					byte c = aimFile.readByte();
					if(c!=(byte)'@') continue;
					length_aimFile=aimFile.length();
					StringBuilder bh=new StringBuilder("");
					for(long i=index+1;i<length_aimFile;i++){
						bh.append((char)aimFile.readByte());
					}
					// The count must be a valid int. If it is not, the exception skips the write
					// below, so the file stays unchanged and the record is not added.
					count=(long)Integer.parseInt(bh.toString())+1;
					break;
				}
				// length is -1, and index reaches -1 only when no '@' exists. In that case nothing
				// is written.
				if(index!=length){
					//从@的位置开始覆盖写入新记录和新的计数
					byte[] p_bytes=(p+"@"+count).getBytes();
					// setLength trims whatever followed the old '@' before writing. That keeps the
					// file exactly record text plus "@" plus count, even when the new count has
					// fewer digits than the old text after '@'.
					aimFile.setLength(index+p_bytes.length);
					aimFile.seek(index);
					aimFile.write(p_bytes);
				 }
				 aimFile.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			// writeFile with a null key writes plain text. Record files are never encrypted.
			writeFile(dirPath,fileP, p+"@"+1,null);
		}
	}

    /**
     * Appends one result to a plain record file named record_<userID>_<moduleName> in the record
     * directory. Both names come from the current fields, so setModule must have set moduleName
     * first, and the file name uses this object's userID whatever screen calls it.
     */
    public void recordUserModuleResult(Context activity, String... str_list) {
        //该方法用于保存用户每次使用某一个模块的结果
        //记录以当前时间开头，每个值后面加上下划线，末尾加上单引号

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = "";
        str = formatter.format(curDate);
        // With values "3" and "1", the record is "<now>_3_1_'". The timestamp before the first '_'
        // is what combineTwoRecordFile sorts and merges by.
        String str_key = "record_";
        String str_value = "";
        str_value = str + "_";
        for (String s : str_list) {
            if (s == null) {
                s = "";
            }
            str_value = str_value + s + "_";
        }
        // A value that itself contains '_' or ' would shift the fields of this record or split it
        // in two.
        str_value = str_value + "'";
        // For example, userID 42 and module findChar0 give the key "record_42_findChar0", the
        // pattern findRecordFilesOfUserID and uploadAndDownLoadRecord search for.
        str_key = str_key + userID + "_" + moduleName;
        addDataToFile(activity.getFilesDir() + "/" + recordFileName, str_key, str_value);
    }

    /**
     * Merges two plain record files from the record directory by timestamp and writes the result
     * under str_key3. Both inputs are read before the write, so str_key3 may name one of them, as
     * uploadAndDownLoadRecord does.
     */
    public void combineTwoRecordFile(Context activity, String str_key1, String str_key2, String str_key3) {
        //该函数用于将获取的来自服务器的record信息与本地的合并，存储到存储本地data的终端
        //注意：如果两个key相同，则不会覆盖，value最后会保存到strkey3上

        String strfileName1 = readFile(activity.getFilesDir() + "/" + recordFileName, str_key1, null);
        String strfileName2 = readFile(activity.getFilesDir() + "/" + recordFileName, str_key2, null);
        String strfileName = "";
        // A missing file (null) and an empty file count the same.
        boolean isFileName1_null = (strfileName1 == null || strfileName1.equals(""));
        boolean isFileName2_null = (strfileName2 == null || strfileName2.equals(""));

        if (isFileName1_null && isFileName2_null) {
            System.out.println("DataSaver过程combineTwoRecordFile提示，两个输入文件都为空，将输出空文件：" + "strfileName1=" + strfileName1 + "strfileName2" + strfileName2);
            strfileName = "";

        } else if (isFileName1_null || isFileName2_null) {
            // With one input empty, the other is copied word for word, including its own '@'
            // count.
            strfileName = (!isFileName1_null) ? strfileName1 : strfileName2;
            System.out.println("DataSaver过程combineTwoRecordFile提示，有一个输入文件为空：" + "strfileName1=" + strfileName1 + "strfileName2" + strfileName2);
        } else {
            // Only the part before '@' holds records, and the old counts are dropped. The count is
            // recomputed from the merged result.
            String[] str_list = strfileName1.split("@", 0);
            String str_temp1 = str_list[0];
            str_list = strfileName2.split("@", 0);
            String str_temp2 = str_list[0];

            String[] str_record_list1 = str_temp1.split("'", 0);
            String[] str_record_list2 = str_temp2.split("'", 0);

            String str_temp = "";
            // Times are kept in arrays parallel to the record arrays, so records can be compared
            // without parsing them again.
            long[] time = new long[str_record_list1.length];
            long[] time2 = new long[str_record_list2.length];
            //要提取前面的时间，并存储，接着用于比较
            //开始存储结果的数组的初始化
            SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {//yyyy-MM-dd HH:mm:ss
                for (int i = 0; i < str_record_list1.length; i++) {
                    str_temp = str_record_list1[i];
                    // Each record's time is its text before the first '_', parsed to whole
                    // seconds. Record files hold one '-delimited list, so any empty segment would
                    // also fail here.
                    String str_time = str_temp.substring(0, str_temp.indexOf('_'));
                    time[i] = dateformat.parse(str_time).getTime() / 1000;
                }
                for (int i = 0; i < str_record_list2.length; i++) {
                    str_temp = str_record_list2[i];
                    String str_time = str_temp.substring(0, str_temp.indexOf('_'));
                    time2[i] = dateformat.parse(str_time).getTime() / 1000;
                }
            } catch (Exception e) {
                System.out.println("DataSaver过程combineTwoRecordFile时间转换失败");
                e.printStackTrace();
                //时间转换失败时，保留第一个文件的原内容
                writeFile(activity.getFilesDir() + "/" + recordFileName, str_key3, strfileName1, null);
                // Any unparsable time aborts the merge and writes file 1 unchanged under str_key3,
                // so file 2's records are dropped for this call.
                return;
            }

//初始化完成，对arr进行排序，依据时间，将数据放到结果里去
//首先，先对list1和list2进行排序
            for (int i = 0; i < str_record_list1.length - 1; i++) {
                //第一层循环：
                // 将每趟循环最小记录脚标向后串，比较该趟循环中所有元素，找出最小记录。注意不要与交换混淆，只是串标，不改变各自位置。
                long temptime = time[i];
                // Selection sort by time. Records that share a time can change order among
                // themselves.
                int loc = i;
                for (int j = i + 1; j < str_record_list1.length; j++) {
                    if (time[j] < temptime) {
                        temptime = time[j];
                        loc = j;
                    }
                }
                //跳出第一个循环的处理：交换记录，前提是loc（最小记录）的脚标不同于第一条记录
                if (loc != i) {
                    // The time and the record text are swapped together so that time[i] stays the
                    // timestamp of str_record_list1[i]. The merge below depends on that pairing.
                    long tempp = time[i];
                    time[i] = time[loc];
                    time[loc] = tempp;

                    String strtemp = str_record_list1[i];
                    str_record_list1[i] = str_record_list1[loc];
                    str_record_list1[loc] = strtemp;

                }
            }
//List1排序完成
            for (int i = 0; i < str_record_list2.length - 1; i++) {
                //第一层循环：
                // 将每趟循环最小记录脚标向后串，比较该趟循环中所有元素，找出最小记录。注意不要与交换混淆，只是串标，不改变各自位置。
                long temptime = time2[i];
                int loc = i;
                for (int j = i + 1; j < str_record_list2.length; j++) {
                    if (time2[j] < temptime) {
                        temptime = time2[j];
                        loc = j;
                    }
                }
                //跳出第一个循环的处理：交换记录，前提是loc（最小记录）的脚标不同于第一条记录
                if (loc != i) {
                    long tempp = time2[i];
                    time2[i] = time2[loc];
                    time2[loc] = tempp;

                    String strtemp = str_record_list2[i];
                    str_record_list2[i] = str_record_list2[loc];
                    str_record_list2[loc] = strtemp;

                }
            }
//List2排序完成

            String[] str_record_list = new String[str_record_list1.length + str_record_list2.length];
            //该队列存放合并后的结果
            int head1 = 0;
            // The two heads walk the sorted lists. The result array is sized for the worst case
            // with no duplicates, and newRecordNumber counts how much of it is used.
            int head2 = 0;
            int newRecordNumber = 0;
            //接下来，开始进行合并，按照时间从老到新的顺序
            while (head1 < str_record_list1.length || head2 < str_record_list2.length) {
                if (head1 >= str_record_list1.length) {//str1中的信息已经都合并到结果里去了
                    while (head2 < str_record_list2.length) {
                        //开始将日期数组2的数据（按时间排序后）传递给结果数组
                        str_record_list[newRecordNumber] = str_record_list2[head2];
                        newRecordNumber++;
                        head2++;
                    }
                } else {//str1中还有数据没合并到新的List中去
                    if (head2 >= str_record_list2.length) {//str2没有数据了。
                        while (head1 < str_record_list1.length) {
                            //开始将日期数组1的数据（按时间排序后）传递给结果数组
                            str_record_list[newRecordNumber] = str_record_list1[head1];
                            newRecordNumber++;
                            head1++;
                        }
                    } else {//str2和str1都还有数据，没传递给结果数组，接下来判断二者的时间先后
                        if (time[head1] < time2[head2]) {//str1的时间先一些，将str1的数据存储到结果数组中
                            str_record_list[newRecordNumber] = str_record_list1[head1];
                            newRecordNumber++;
                            head1++;
                        } else if (time[head1] > time2[head2]) {//str2的时间先一些，将str2的数据存储到结果数组中
                            str_record_list[newRecordNumber] = str_record_list2[head2];
                            newRecordNumber++;
                            head2++;
                        } else {//二者时间相同
                            // Equal time and equal text is treated as the same record held on both
                            // sides, so it is kept once. For example, list1 [t1 A, t3 C] and list2
                            // [t2 B, t3 C] merge to A, B, C with a count of 3.
                            if (str_record_list1[head1].equals(str_record_list2[head2])) {
                                //如果两条完全相同，则合并，只保留str1（list1）的数据
                                str_record_list[newRecordNumber] = str_record_list1[head1];
                                newRecordNumber++;
                                head1++;
                                head2++;
                            } else {//如果两个不相等，都需要保留
                                // Equal time with different text keeps both, list1's record first.
                                str_record_list[newRecordNumber] = str_record_list1[head1];
                                newRecordNumber++;
                                head1++;

                                str_record_list[newRecordNumber] = str_record_list2[head2];
                                newRecordNumber++;
                                head2++;
                            }
                        }
                    }

                }
            }
            String str_record_list_string = "";
            for (int i = 0; i < newRecordNumber; i++) {
                str_record_list_string = str_record_list_string + str_record_list[i] + "'";
            }
            // The count after '@' is the number of merged records, which addDataToFile later
            // increments.
            strfileName = str_record_list_string + "@" + newRecordNumber;
        }
        // Plain write (null key), matching the plain reads at the top.
        writeFile(activity.getFilesDir() + "/" + recordFileName, str_key3, strfileName, null);
    }

    //该方法用于上传本地的数据包，并下载服务器的数据包，然后合并
    //上传将自动打包，然后进行MD5校验
    //传入参数为本人用户名，本人用户密码，数据版本
    //返回结果放回Handler该函数将自动判断上传间隔，不到时间间隔不上传
    //Rusult:接收服务器返回字符串 0:上传成功，且服务器合并数据成功 1：联网失败 2：服务器下传文件失败 3：服务器下传文件MD5校验2次失败  4：服务器文件上传失败 5：服务器文件记录失败
    //       6:不需要上传，处于上传时间间隔内
    public void uploadAndDownLoadRecord(Context activity, String strUserID, String strPassWord, String strNewversion, Handler handler) {
        //新建一个线程，进行异步的网络服务器信息提取与上传，防止主线程堵塞
        new Thread(new Runnable() {
            // The whole exchange runs on this new thread, and the result reaches the caller only
            // through handler. The fields lastUploadRecordTime and, through the table, columns 5
            // and 7 are written from this thread.
            @Override
            public void run() {
                //主要内容：首先调用时间间隔函数，如果满足上传时间间隔，则进入函数，否则直接报6并退出
                //取得上次上传时间在sharePreference中
                try {
                    // Column 7 of the progress row for this object's userID holds the last
                    // successful upload time.
                    lastUploadRecordTime = getValue_nowday_UseriIDModule(activity, 0, String.valueOf(userID), 7);
                } catch (Exception xcd) {
                    System.out.println("DataSaver:过程uploadAndDownLoadRecord数据转换错误错误");
                    xcd.printStackTrace();
                }
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                long diff;
                String nowTime = formatter.format(new Date(System.currentTimeMillis()));
                try { //获得两个时间的分钟差异
                    // Minutes since the last upload. An unreadable stored time makes diff one more
                    // than uploadInterVal, so a missing or unreadable time always allows an
                    // upload.
                    diff = formatter.parse(nowTime).getTime() - formatter.parse(lastUploadRecordTime).getTime();
                    diff = diff / 1000 / 60;
                } catch (Exception xcd) {
                    System.out.println("DataSaver:过程uploadAndDownLoadRecord时间转化失败,nowtime=" + nowTime + ",lastUploadRecordTime=" + lastUploadRecordTime);
                    diff = uploadInterVal + 1;
                    xcd.printStackTrace();
                }
                // For example, 300 minutes since the last upload is under 720, so the method sends
                // 6 and returns without any network use.
                if (diff < uploadInterVal) {//处于上次上传时间间隔内，直接结束程序
                    System.out.println("上传间隔不足，不需要上传，上次上传时间为:" + lastUploadRecordTime + "现在距离上次上传:" + diff + "分钟");
                    //发送消息给主线程（UI线程）
                    handler.sendEmptyMessage(6);
                    return;
                }
                String strRecordPath = activity.getFilesDir() + "/" + recordFileName;

//首先获得strUser加密过后的信息(用于文件名)
                String strDesPassWord_s = AES.encrypt(strUserID, "");
                String strEncFileName = strDesPassWord_s + ".aes";
                String sPHPstring;
                int error_state = 0;
//首先检查本地文件和服务器是否相同，不同则进行服务器文件下载
                String nowFileMD5 = getValue_nowday_UseriIDModule(activity, 0, String.valueOf(strUserID), 5);//当前用户的文件传输过后的MD5
                System.out.println("上次上传的记录文件MD5=" + nowFileMD5);
                // getRecordMd5ByPHP returns "ConnectFAIL" only when the request throws. Any other
                // reply, "" included, is treated as a reached server.
                String nowServerMD5 = getRecordMd5ByPHP("http://" + str_url_att100 + "/3qoqRZ-UcS3-zWVjwHWQGA/AttentiontrainAndroidcheckRecordMd5.php", strUserID, strPassWord);
                if (nowServerMD5.equals("ConnectFAIL")) {
                    //联网失败
                    error_state = 1;
                    System.out.println("当前网络不稳定，请稍后尝试");
                } else {
                    System.out.println("联网成功，服务器数据包MD5=" + nowServerMD5);
                }
//下载服务器文件，MD5校验后，进行合并
                //若服务器和本地md5相同，则无需下载
                if (error_state == 0 && (!nowServerMD5.equals("")) && (!nowServerMD5.equals(nowFileMD5))) {
                    System.out.println("服务器MD5数据与本地不同，需要合并数据，开始下载");
                    //首先下载服务器文件，存放到download.aes中
                    boolean flag = downloadFile("http://" + str_url_att100 + "/3qoqRZ-UcS3-zWVjwHWQGA/record/" + strNewversion + "/" + strEncFileName, strRecordPath + "/download.aes");
                    // One retry for the first download.
                    if (!flag) {
                        //失败后，默认重新下载一次
                        flag = downloadFile("http://" + str_url_att100 + "/3qoqRZ-UcS3-zWVjwHWQGA/record/" + strNewversion + "/" + strEncFileName, strRecordPath + "/download.aes");
                    }
                    if (!flag) {
                        //文件下载失败
                        error_state = 2;
                        System.out.println("服务器下载失败");
                    }
                    //下载后，进行MD5校验
                    if (error_state == 0) {
                        System.out.println("服务器下载成功");
                        // The download's MD5 must match the server's. On a mismatch a second copy
                        // is fetched, and if both copies agree with each other the file is used
                        // even though it differs from the server's MD5. Two disagreeing copies
                        // give error 3.
                        String nowFileMD5_temp = AES.getMD5(strRecordPath, "download.aes");

                        if (nowFileMD5_temp.equals(nowServerMD5)) {
                            System.out.println("服务器文件MD5校验成功");
                        } else {//失败后尝试再次下载并校验
                            boolean flag2 = downloadFile("http://" + str_url_att100 + "/3qoqRZ-UcS3-zWVjwHWQGA/record/" + strNewversion + "/" + strEncFileName, strRecordPath + "/download2.aes");

                            if (!flag2) {
                                //文件下载失败
                                error_state = 2;
                            } else {
                                String nowFileMD5_temp2 = AES.getMD5(strRecordPath, "download2.aes");
                                if (nowFileMD5_temp2.equals(nowFileMD5_temp)) {
                                    System.out.println("服务器二次下载成功，两次下载文件相同，则尝试使用文件");
                                } else {
                                    error_state = 3;//服务器下传文件MD5校验2次失败
                                }
                                delete(new File(strRecordPath + "/download2.aes"));
                            }
                        }
//md5校验后合并
                        if (error_state == 0) {
                            // After decryption with the user id as key, the shown code expects
                            // "download.aes.sea", a zip that is extracted into the record
                            // directory.
                            System.out.println("开始对下载文件，解密，解包，合并");
                            //对服务器文件进行解密
                            AES.desEncrypt(new File(strRecordPath + "/download.aes"), strUserID);
                            //删除加密的压缩文件
                            delete(new File(strRecordPath + "/download.aes"));
                            //再进行zip的提取
                            ZipUtils.upZipFiles(strRecordPath + "/download.aes.sea");
                            //解压后删除压缩文件
                            delete(new File(strRecordPath + "/download.aes.sea"));
                            //接下来，依次提取文件夹中list文件并合并。
                            //首先提取文件夹中的所有文件
                            File Path = new File(strRecordPath);
                            String[] filteredNames = getFileNameList(Path);
                            // Server records arrive as record_upload_<module>, without any user
                            // id.
                            String[] filteredNames2 = selectStringsStartWithStr(filteredNames, "record_upload_");
                            //下一步，针对所有list文件进行合并
                            System.out.println("开始合并");
                            if (filteredNames2 != null) {
                                for (int i = 0; i < filteredNames2.length; i++) {
                                    // For example, with user 42, "record_upload_findChar0" becomes
                                    // "record_42_findChar0". The server copy is merged into the
                                    // local file of that name, and then the upload copy is
                                    // deleted.
                                    String str_key_New = filteredNames2[i].replaceAll("_upload_", "_" + strUserID + "_");//新文件名同时也是新key
                                    System.out.println("合并" + str_key_New + "与" + filteredNames2[i]);
                                    combineTwoRecordFile(activity, str_key_New, filteredNames2[i], str_key_New);
                                    delete(new File(strRecordPath + "/" + filteredNames2[i]));

                                }
                            }
                            System.out.println("合并完成");
                        }
                    }

                } else if (error_state == 0 && (!nowServerMD5.equals(""))) {
                    System.out.println("服务器MD5数据与本地相同，不需要需要合并数据");
                }
//合并完成
//下一步，对上传的文件进行打包上传，首先进行存储list文件的提取
                if (error_state != 1) {
                    // The upload phase runs unless the server could not be reached at all, so it
                    // also runs after download errors 2 or 3.
                    File Path = new File(strRecordPath);
                    //首先从文件夹中，选择所有开头为record_strUserID_的记录文件名
                    String[] filteredNames = getFileNameList(Path);
                    String[] filteredNames2 = selectStringsStartWithStr(filteredNames, "record_" + strUserID + "_");
                    if (filteredNames2 == null) {
                        //代表本地数据为空，不需要上传数据
                        System.out.println("本地数据为空，不需要上传数据");
                    } else {
                        // Sorting fixes the order in which the files are renamed and zipped.
                        Arrays.sort(filteredNames2);
                        //    下一步：对List文件夹进行重命名，同时将“键值”进行修改，修改为_upload_(新值)

                        String[] filteredNames_rename = new String[filteredNames2.length];
                        for (int i = 0; i < filteredNames2.length; i++) {
                            // Local files are renamed to the user-free "_upload_" form so that the
                            // archive holds the same names the download branch expects. replaceAll
                            // treats the pattern as a regex, which matches literally for a numeric
                            // id.
                            String tempName = filteredNames2[i].replaceAll("_" + strUserID + "_", "_upload_");
                            filteredNames_rename[i] = tempName;
                        }
                        for (int i = 0; i < filteredNames2.length; i++) {
                            File original = new File(strRecordPath, filteredNames2[i]);
                            File target = new File(strRecordPath, filteredNames_rename[i]);
                            // Renaming on disk is needed because zipFiles stores entries under
                            // their file names. The loop below restores the original names.
                            original.renameTo(target);
                        }
                        //对选择的上传list文件进行打包
                        System.out.println("开始zip打包");
                        // The zip is written as strRecordPath/strDesPassWord_s, the same encrypted
                        // user id used for the download name.
                        ZipUtils.zipFiles(strRecordPath, filteredNames_rename, strDesPassWord_s);
                        System.out.println("打包完成,Zip文件 MD5 = " + AES.getMD5(strRecordPath, strDesPassWord_s));
                        //最后将原来重命名的List文件改回来
                        for (int i = 0; i < filteredNames2.length; i++) {
                            File original = new File(strRecordPath, filteredNames_rename[i]);
                            File target = new File(strRecordPath, filteredNames2[i]);
                            original.renameTo(target);
                        }
                        //    首先将压缩文件加密，并删除加密之前的文件
                        AES.encrypt(new File(strRecordPath + "/" + strDesPassWord_s), strUserID);
                        // After the zip is deleted, only the encrypted copy, which the next lines
                        // treat as the zip name plus ".aes", remains.
                        delete(new File(strRecordPath + "/" + strDesPassWord_s));
                        //       删除之后，将加密文件重命名为带数据版本号的文件名
                        File original = new File(strRecordPath, strDesPassWord_s + ".aes");
                        // The upload file name starts with the data version plus '.', matching the
                        // record/<version>/ folder the download reads from.
                        File target = new File(strRecordPath, strNewversion + "." + strDesPassWord_s + ".aes");
                        original.renameTo(target);
                        //接下来，通过获取该文件的MD5值，记录，并上传服务器
                        nowFileMD5 = AES.getMD5(strRecordPath, strNewversion + "." + strDesPassWord_s + ".aes");
                        // The new MD5 goes to column 5 before the upload is attempted, so it is
                        // stored even when the upload below fails.
                        setValue_nowday_UseriIDModule(activity, 0, strUserID, 5, nowFileMD5);
                        // An archive identical to the server's is not uploaded again, and
                        // error_state stays 0.
                        if (nowFileMD5.equals(nowServerMD5)) {
                            //该数据包与服务器存储数据包一致，不需要上传
                            System.out.println("MD5检查发现当前记录文件和服务器相同，不需要上传");
                        } else {
                            //上传加密数据包
                            System.out.println("开始上传数据");
                            // One retry. uploadFile counts any completed HTTP exchange as success.
                            boolean flag = uploadFile("http://" + str_url_att100 + "/3qoqRZ-UcS3-zWVjwHWQGA/AttentiontrainAndroidReceiveFile.php", strRecordPath + "/" + strNewversion + "." + strDesPassWord_s + ".aes");
                            if (!flag) {
                                flag = uploadFile("http://" + str_url_att100 + "/3qoqRZ-UcS3-zWVjwHWQGA/AttentiontrainAndroidReceiveFile.php", strRecordPath + "/" + strNewversion + "." + strDesPassWord_s + ".aes");
                            }
                            if (!flag) {
                                //record记录文件上传失败
                                error_state = 4;
                                System.out.println("record记录文件上传失败");
                            } else {//文件上传成功后，记录Md5值
                                //文件存储信息
                                String htnl_getMD5 = "http://" + str_url_att100 + "/3qoqRZ-UcS3-zWVjwHWQGA/AttentiontrainAndroidSetRecordMd5.php";
                                // The server confirms the stored MD5 by replying "1". Any other
                                // reply is retried once and then gives error 5.
                                sPHPstring = setRecordMd5ByPHP(htnl_getMD5, strUserID, strPassWord, nowFileMD5);
                                if (!sPHPstring.equals("1")) {
                                    sPHPstring = setRecordMd5ByPHP(htnl_getMD5, strUserID, strPassWord, nowFileMD5);
                                }


                                if (sPHPstring.equals("1")) {
                                    System.out.println("record记录文件打包上传成功,上传文件MD5=" + nowFileMD5);
                                } else {
                                    //服务器文件记录失败
                                    error_state = 5;
                                }
                            }
                        }
                        // The encrypted upload archive is removed whatever the outcome. The
                        // original record files stay.
                        delete(new File(strRecordPath + "/" + strNewversion + "." + strDesPassWord_s + ".aes"));
                    }
                }
                if (error_state == 0) {
                    //如果此时结果为0。则记录此次上传的时间，并重设lasttime的内容
                    lastUploadRecordTime = nowTime;
                    // Column 7 and lastUploadRecordTime advance only on full success, so any error
                    // lets the next call retry without waiting for the interval.
                    setValue_nowday_UseriIDModule(activity, 0, String.valueOf(userID), 7, nowTime);

                }
                //发送消息给主线程（UI线程）
                handler.sendEmptyMessage(error_state);

            }
        }).start();

    }


    /**
     * Filters by prefix. Null entries are skipped, and a null array throws inside the try and
     * gives null. Matches are joined with ' and split again, so an entry containing ' would come
     * back in pieces. No match gives null.
     */
    public String[] selectStringsStartWithStr(String[] str_list, String str) {
        //这里的str_list是一个string list，函数主要目的是当字符串的开头为str时，返回一个字符串的list
        try {
            String str_list_string = "";
            for (int i = 0; i < str_list.length; i++) {
                if (str_list[i] == null) {
                    continue;
                }
                if (str_list[i].startsWith(str)) {
                    str_list_string = str_list_string + str_list[i] + "'";
                }
            }
            if (str_list_string.equals("")) {
                return null;
            } else {
                return str_list_string.split("'", 0);
            }
        } catch (Exception eeeee) {
            eeeee.printStackTrace();
            return null;
        }

    }

    /**
     * Posts the raw file bytes as the request body. OkHttp's execute returns normally for any HTTP
     * status, so true means only that the exchange completed, not that the server accepted the
     * file.
     */
    private boolean uploadFile(String urlWithParams, String uploadFilePath) {
        File uploadFile = new File(uploadFilePath);
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");

        OkHttpClient client = new OkHttpClient();

        Call call = client.newCall(new Request.Builder()
                .url(urlWithParams)
                .post(RequestBody.create(MEDIA_TYPE_MARKDOWN, uploadFile))
                .build());
        try {
            // Closing the response releases the connection. Its body is not read.
            call.execute().close();
            return true;
        } catch (IOException eee) {
            //没连接上服务器，调用这里
            eee.printStackTrace();
            return false;
        }


    }


    /**
     * Downloads to savePath over a URLConnection, with a 1 s connect and a 3 s read timeout. True
     * means the stream reached its end. An HTTP error status makes getInputStream throw, so this
     * returns false.
     */
    private boolean downloadFile(String urlStr, String savePath) {
        File saveFile = new File(savePath);
        //保存文件前，删除target中同名的原文件
        if (saveFile.exists()) {
            // The old copy is deleted first, so after a failed download no file remains at
            // savePath unless part of the new one was already written.
            saveFile.delete();
        }
        //保存文件前，校验保存数据的存储目录是否存在，若不存在则创建之
        File targetDirectory = saveFile.getParentFile();
        // Only one missing level is created. The record directory used by callers sits directly
        // under getFilesDir().
        if (!targetDirectory.exists()) {
            targetDirectory.mkdir();
        }
        InputStream is = null;
        OutputStream os = null;
        try {
            URL url = new URL(urlStr);
            URLConnection conn = url.openConnection();
            conn.setConnectTimeout(1000); //超时设定 ms
            conn.setReadTimeout(3000); //超时设定 ms
            int l = conn.getContentLength();
            System.out.println("长度 :" + l);
            is = conn.getInputStream();
            byte[] bs = new byte[1024];
            int count = 0;
            os = new FileOutputStream(savePath);
            // Copies 1024 bytes at a time until read returns -1. getContentLength is only logged,
            // never checked against the bytes received.
            while ((count = is.read(bs)) != -1) {
                os.write(bs, 0, count);
            }
            os.close();
            is.close();
            return true;
        } catch (Exception ett) {
            ett.printStackTrace();
            return false;
        } finally {
            try {
                if (os != null) os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (is != null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    //checkServerDataByPHP，向服务器传输信号，获得服务器返回结果
    public String checkServerDataByPHP(String urlStr, String sendStr) {
        // Posts one form field "name" and returns the body as received. An I/O failure returns "".
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("name", sendStr)
                .build();
        Call call = client.newCall(new Request.Builder()
                .url(urlStr)
                .post(body)
                .build());
        try {
            String sPHPstring = call.execute().body().string();
            return sPHPstring;
        } catch (IOException ytt) {
            //联网失败啊
            ytt.printStackTrace();
            return "";
        }
    }

    //checkPhoneNumberByPHP，向服务器传输信号，获得服务器返回结果
    public String checkPhoneNumberByPHP(String urlStr, String phonenumber) {
        // Spaces and the U+FEFF byte-order mark are removed so that the reply can be compared to
        // fixed strings.
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("PhoneNumber", phonenumber)
                .build();
        Call call = client.newCall(new Request.Builder()
                .url(urlStr)
                .post(body)
                .build());
        try {
            String sPHPstring = call.execute().body().string();
            sPHPstring = sPHPstring.replaceAll(" ", "");
            sPHPstring = sPHPstring.replaceAll("\ufeff", "");
            return sPHPstring;
        } catch (IOException ytt) {
            //联网失败啊
            ytt.printStackTrace();
            return "";
        }
    }

    //checkCodeByPHP，向服务器传输信号，获得服务器返回结果
    public String checkCodeByPHP(String urlStr, String phonenumber, String code) {
        // Also strips CR and LF, so a reply ending in a line break still compares equal.
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("PhoneNumber", phonenumber)
                .add("code", code)
                .build();
        Call call = client.newCall(new Request.Builder()
                .url(urlStr)
                .post(body)
                .build());
        try {
            String sPHPstring = call.execute().body().string();
            sPHPstring = sPHPstring.replaceAll("\n", "");
            sPHPstring = sPHPstring.replaceAll("\r", "");
            sPHPstring = sPHPstring.replaceAll(" ", "");
            sPHPstring = sPHPstring.replaceAll("\ufeff", "");
            return sPHPstring;
        } catch (IOException ytt) {
            //联网失败啊
            ytt.printStackTrace();
            return "";
        }
    }

    /**
     * Like the methods below, this executes synchronously on the calling thread. Spaces and the
     * byte-order mark are removed, and an I/O failure leaves result "".
     */
    public String addRegistration2CheckNicknameByPHP(String url, String Nickname) {
        String result = "";
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("Nickname", Nickname)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);//开始执行
        try {
            Response response = call.execute();
            result = response.body().string();//返回值
            result = result.replaceAll(String.valueOf((char) 32), "");//去除ASCII码为 32 的空格字符
            result = result.replaceAll(String.valueOf((char) 65279), "");//去除ASCII码为 65279 的空格字符

        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String UserRegistration2Checkrecommended_code(String url, String recommended_code) {
        String result = "";
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("recommended_code", recommended_code)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);//开始执行
        try {
            Response response = call.execute();
            result = response.body().string();//返回值
            result = result.replaceAll(String.valueOf((char) 32), "");//去除ASCII码为 32 的空格字符
            result = result.replaceAll(String.valueOf((char) 65279), "");//去除ASCII码为 65279 的空格字符

        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Posts the registration form. Values are sent as given, and the cleaned body goes back to the
     * caller to interpret.
     */
    public String addRegistration2ByPHP(String url, String PhoneNumber, String code, String Nickname, String PassWord, String RefereePhoneNumber, String AgentCode) {
        String result = "";

        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("PhoneNumber", PhoneNumber)
                .add("code", code)
                .add("Nickname", Nickname)
                .add("PassWord", PassWord)
                .add("RefereePhoneNumber", RefereePhoneNumber)
                .add("AgentCode", AgentCode)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);//开始执行
        try {
            Response response = call.execute();
            result = response.body().string();//返回值
            result = result.replaceAll(String.valueOf((char) 32), "");//去除ASCII码为 32 的空格字符
            result = result.replaceAll(String.valueOf((char) 65279), "");//去除ASCII码为 65279 的空格字符

        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Posts the detailed profile fields as strings. The caller converts Sex and Age to text.
     */
    public String addRegistration3ByPHP(String url, String UserID, String Name, String Sex, String Age, String School,
                                        String Province, String City, String District, String VIP, String RefereePhoneNumber,
                                        String ShareScore, String AgentCode, String PassWord) {
        String result = "";

        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("UserID", UserID)
                .add("Name", Name)
                .add("Sex", Sex)
                .add("Age", Age)
                .add("School", School)
                .add("Province", Province)
                .add("City", City)
                .add("District", District)
                .add("VIP", VIP)
                .add("RefereePhoneNumber", RefereePhoneNumber)
                .add("ShareScore", ShareScore)
                .add("AgentCode", AgentCode)
                .add("PassWord", PassWord)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);//开始执行
        try {
            Response response = call.execute();
            result = response.body().string();//返回值
            result = result.replaceAll(String.valueOf((char) 32), "");//去除ASCII码为 32 的空格字符
            result = result.replaceAll(String.valueOf((char) 65279), "");//去除ASCII码为 65279 的空格字符

        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Login request. keepLoginAtStart checks the reply for the strings PhoneNumberNotFound,
     * AlreadyLogin and WrongPassWord, and any other non-empty reply is parsed by
     * readLoginStringFormPhp.
     */
    public String loginAndGetInfoByPHP(String url, String PhoneNumber, String PassWord, String MachineCode, String appVersionName,
                                       String dataVersionCode, String AgentCode) {
        String result = "";
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("PhoneNumber", PhoneNumber)
                .add("PassWord", PassWord)
                .add("MachineCode", MachineCode)
                .add("appVersionName", appVersionName)
                .add("dataVersionCode", dataVersionCode)
                .add("AgentCode", AgentCode)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);//开始执行
        try {
            Response response = call.execute();
            result = response.body().string();//返回值
            result = result.replaceAll(String.valueOf((char) 32), "");//去除ASCII码为 32 的空格字符
            result = result.replaceAll(String.valueOf((char) 65279), "");//去除ASCII码为 65279 的空格字符

        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Posts the current and new password. The reply is returned cleaned and not interpreted here.
     */
    public String ChangePassWordByPHP(String url, String UserID, String PassWord, String newPassWord) {
        String result = "";

        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("UserID", UserID)
                .add("PassWord", PassWord)
                .add("newPassWord", newPassWord)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);//开始执行
        try {
            Response response = call.execute();
            result = response.body().string();//返回值
            result = result.replaceAll(String.valueOf((char) 32), "");//去除ASCII码为 32 的空格字符
            result = result.replaceAll(String.valueOf((char) 65279), "");//去除ASCII码为 65279 的空格字符

        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reset by phone number plus verification code. The reply is returned cleaned and not
     * interpreted.
     */
    public String ResetPassWordByPHP(String url, String PhoneNumber, String newPassWord, String code) {
        String result = "";

        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("PhoneNumber", PhoneNumber)
                .add("newPassWord", newPassWord)
                .add("code", code)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);//开始执行
        try {
            Response response = call.execute();
            result = response.body().string();//返回值
            result = result.replaceAll(String.valueOf((char) 32), "");//去除ASCII码为 32 的空格字符
            result = result.replaceAll(String.valueOf((char) 65279), "");//去除ASCII码为 65279 的空格字符

        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The request is built on the calling thread and executed on a new one, so this may be called
     * from the UI thread. Only UserID, Nickname, Name, Sex, Age, School, Province, City, District
     * and PassWord go into the form.
     */
    public void changePersonalInfoByPHP(String url, String UserID, String Nickname, String Name, String Sex, String Age,
                                        String School, String Province, String City, String District, String VIP,
                                        String RefereePhoneNumber, String ShareScore, String AgentCode, String PassWord,
                                        final Handler handler) {
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("UserID", UserID)
                .add("Nickname", Nickname)
                .add("Name", Name)
                .add("Sex", Sex)
                .add("Age", Age)
                .add("School", School)
                .add("Province", Province)
                .add("City", City)
                .add("District", District)
                .add("PassWord", PassWord)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        final Call call = client.newCall(request);//开始执行
        // The handler gets the reply as an integer code. An empty reply gives -2, and an I/O or
        // number-format failure leaves i at 0.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                int i = 0;
                try {
                    Response response = call.execute();
                    String result = response.body().string();//返回值
                    result = result.replaceAll(String.valueOf((char) 10), "");//去除ASCII码为 10 的字符
                    result = result.replaceAll(String.valueOf((char) 13), "");//去除ASCII码为 13 的字符
                    result = result.replaceAll(String.valueOf((char) 32), "");//去除ASCII码为 32 的空格字符
                    result = result.replaceAll(String.valueOf((char) 65279), "");//去除ASCII码为 65279 的空格字符
                    result = result.replaceAll("\"", "");// 去除引号
                    // The reply is stripped of CR, LF, spaces, the byte-order mark and double
                    // quotes before it is parsed, so a reply such as "\"3\"\r\n" gives 3.
                    if (result.equals("")) {
                        i = -2;
                    } else {
                        i = Integer.parseInt(result);
                    }
                } catch (IOException | NumberFormatException e) {
                    e.printStackTrace();
                }
                handler.sendEmptyMessage(i);
            }
        });
        thread.start();
    }

    /**
     * Unlike its siblings, this returns "ConnectFAIL" on I/O failure. uploadAndDownLoadRecord
     * tests for exactly that string to tell "no network" from "no data".
     */
    public String getRecordMd5ByPHP(String url, String UserID, String PassWord) {
        String result = "";

        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("UserID", UserID)
                .add("PassWord", PassWord)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);//开始执行
        try {
            Response response = call.execute();
            result = response.body().string();//返回值
            result = result.replaceAll(String.valueOf((char) 32), "");//去除ASCII码为 32 的空格字符
            result = result.replaceAll(String.valueOf((char) 65279), "");//去除ASCII码为 65279 的空格字符

        } catch (IOException e) {
            e.printStackTrace();
            result = "ConnectFAIL";//联网失败
        }
        return result;
    }

    /**
     * Returns "" on I/O failure. uploadAndDownLoadRecord treats only "1" as success.
     */
    public String setRecordMd5ByPHP(String url, String UserID, String PassWord, String dataMD5) {
        String result = "";

        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("UserID", UserID)
                .add("PassWord", PassWord)
                .add("dataMD5", dataMD5)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);//开始执行
        try {
            Response response = call.execute();
            result = response.body().string();//返回值
            result = result.replaceAll(String.valueOf((char) 32), "");//去除ASCII码为 32 的空格字符
            result = result.replaceAll(String.valueOf((char) 65279), "");//去除ASCII码为 65279 的空格字符

        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Plain GET. Only the byte-order mark is removed, so spacing in the returned news text stays.
     */
    public String getNewsOrGuideByPHP(String url) {
        String result = "";

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = client.newCall(request);//开始执行
        try {
            Response response = call.execute();
            result = response.body().string();//返回值
            result = result.replaceAll(String.valueOf((char) 65279), "");//去除ASCII码为 65279 (即\ufeff)的空格字符
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Sends the local day, module position and finish time. uploadAndDownLoadTrainDayForUser
     * parses the reply as "day_module_finishTime" in its first row.
     */
    public String uploadAndDownLoadTrainDayByPHP(String url, String UserID, String PassWord, String localTrainDay,
                                                 String localNowTrainModule, String localLastFinishTime) {
        String result = "";

        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("UserID", UserID)
                .add("PassWord", PassWord)
                .add("localTrainDay", localTrainDay)
                .add("localNowTrainModule", localNowTrainModule)
                .add("localLastFinishTime", localLastFinishTime)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);//开始执行
        try {
            Response response = call.execute();
            result = response.body().string();//返回值
            result = result.replaceAll(String.valueOf((char) 32), "");//去除ASCII码为 32 的空格字符
            result = result.replaceAll(String.valueOf((char) 65279), "");//去除ASCII码为 65279 的空格字符

        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Posts the id, password and device code. The reply comes back cleaned and is not interpreted
     * here.
     */
    public String userLogoutByPHP(String url, String UserID, String PassWord, String MachineCode) {
        String result = "";

        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("UserID", UserID)
                .add("PassWord", PassWord)
                .add("MachineCode", MachineCode)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);//开始执行
        try {
            Response response = call.execute();
            result = response.body().string();//返回值
            result = result.replaceAll(String.valueOf((char) 32), "");//去除ASCII码为 32 的空格字符
            result = result.replaceAll(String.valueOf((char) 65279), "");//去除ASCII码为 65279 的空格字符

        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Posts the phone number and a fixed pwd form value. The reply is returned cleaned.
     */
    public String userLogoutForever(String url, String phone) {
        String result = "";

        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("phone", phone)
                .add("pwd", "YOUR_LOGOUT_PWD")
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);//开始执行
        try {
            Response response = call.execute();
            result = response.body().string();//返回值
            result = result.replaceAll(String.valueOf((char) 32), "");//去除ASCII码为 32 的空格字符
            result = result.replaceAll(String.valueOf((char) 65279), "");//去除ASCII码为 65279 的空格字符
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Only the byte-order mark is removed. Spaces in the reply are kept.
     */
    public String userSetAgeRangeIDByPHP(String url, String UserID, String PassWord, String AgeRange) {
        String result = "";
        Log.e("========", "    UserID :" + UserID + "    AgeRange :" + AgeRange);
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("UserID", UserID)
                .add("PassWord", PassWord)
                .add("AgeRange", AgeRange)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);//开始执行
        try {
            Response response = call.execute();
            result = response.body().string();//返回值
            result = result.replaceAll(String.valueOf((char) 65279), "");//去除ASCII码为 65279 (即\ufeff)的空格字符
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Feedback text is sent as given. Only the byte-order mark is removed from the reply.
     */
    public String userFeedbackByPHP(String url, String Content, String ContactInfo, String UserID) {
        String result = "";

        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("Content", Content)
                .add("ContactInfo", ContactInfo)
                .add("UserID", UserID)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);//开始执行
        try {
            Response response = call.execute();
            result = response.body().string();//返回值
            result = result.replaceAll(String.valueOf((char) 65279), "");//去除ASCII码为 65279 (即\ufeff)的空格字符
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * An empty code returns "" without a request. A null code throws at equals. The code is posted
     * under the form name PhoneNumber.
     */
    public String getUserRecommendedCode(String url, String recommended_code) {
        String result = "";
        if (recommended_code.equals("")) {
            return result;
        }
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("PhoneNumber", recommended_code)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);
        try {
            Response response = call.execute();
            result = response.body().string();//返回值
            result = result.replaceAll(String.valueOf((char) 65279), "");//去除ASCII码为 65279 (即\ufeff)的空格字符
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;

    }

    /**
     * Fills the AgentCode field from getAgentCode when it is null or empty, so later calls such as
     * checkVersion can reuse it.
     */
    public String getAgencyInfo(Activity context, String url) {
        String result = "";
        if (AgentCode == null || AgentCode.equals("")) {
            AgentCode = getAgentCode(context);
        }
        Log.e("======渠道号", AgentCode);
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("agent_code", AgentCode)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);
        try {
            Response response = call.execute();
            result = response.body().string();//返回值
            result = result.replaceAll(String.valueOf((char) 65279), "");//去除ASCII码为 65279 (即\ufeff)的空格字符
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e("=====result", result);
        return result;
    }

    /**
     * Posts the current AgentCode field as it is. getAgencyInfo is what fills it when empty.
     */
    public String checkVersion(String url) {
        String result = "";
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("agent_code", AgentCode)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);
        try {
            Response response = call.execute();
            result = response.body().string();//返回值
            result = result.replaceAll(String.valueOf((char) 65279), "");//去除ASCII码为 65279 (即\ufeff)的空格字符
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * An empty phone returns "" without a request.
     */
    public String getFindThiefLevel(String url, String user_phone) {
        String result = "";
        if (user_phone.equals("")) {
            return result;
        }
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("user_phone", user_phone)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);//开始执行
        try {
            Response response = call.execute();
            result = response.body().string();//返回值
            result = result.replaceAll(String.valueOf((char) 65279), "");//去除ASCII码为 65279 (即\ufeff)的空格字符

        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Any empty argument, url included, returns "" without a request.
     */
    public String getFindThiefLevelRankList(String url, String page, String difficulty, String user_phone) {
        String result = "";
        if (url.equals("")) {
            return result;
        }
        if (page.equals("")) {
            return result;
        }
        if (difficulty.equals("")) {
            return result;
        }
        if (user_phone.equals("")) {
            return result;
        }
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("page", page)
                .add("difficulty", difficulty)
                .add("user_phone", user_phone)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);//开始执行
        try {
            Response response = call.execute();
            result = response.body().string();//返回值
            result = result.replaceAll(String.valueOf((char) 65279), "");//去除ASCII码为 65279 (即\ufeff)的空格字符

        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * The ints are converted to text for the form. An empty phone returns "" without a request.
     */
    public String setFindThiefLevel(String url, String user_phone, int difficulty, int level, String nickname) {
        String result = "";
        if (user_phone.equals("")) {
            return result;
        }
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("user_phone", user_phone)
                .add("difficulty", String.valueOf(difficulty))
                .add("level", String.valueOf(level))
                .add("nickname", nickname)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);//开始执行
        try {
            Response response = call.execute();
            result = response.body().string();//返回值
            result = result.replaceAll(String.valueOf((char) 65279), "");//去除ASCII码为 65279 (即\ufeff)的空格字符
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * userId 0 returns "" without a request.
     */
    public String getShareInfo(String url, int userId) {
        String result = "";
        if (userId == 0) {
            return result;
        }
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("userID", String.valueOf(userId))
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);//开始执行
        try {
            Response response = call.execute();
            result = response.body().string();//返回值
            result = result.replaceAll(String.valueOf((char) 65279), "");//去除ASCII码为 65279 (即\ufeff)的空格字符
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }


    // 把英文模块名转换为 moduleNamesCH 中对应的模块名，找不到时原样返回
    public String translateModulesEnToCh(String ModulesEnName) {
        // Exact, case-sensitive match. An unknown name is returned unchanged rather than as "".
        String module = ModulesEnName;
        int index = -1;
        for (int i = 0; i < moduleNames.length; i++) {
            if (ModulesEnName.equals(moduleNames[i])) {
                index = i;
                break;
            }
        }
        if (index > -1) {
            module = moduleNamesCH[index];
        }
        return module;
    }


    // 把英文模块名转换为其在 moduleNames 中的下标，找不到时返回 -1
    public int translateModulesEnToIndex(String ModulesEnName) {
        // Exact, case-sensitive linear search. The index found is also the module id used by
        // moduleClass and setModule.
        int index = -1;
        for (int i = 0; i < moduleNames.length; i++) {
            if (ModulesEnName.equals(moduleNames[i])) {
                index = i;
                break;
            }
        }
        return index;
    }

    public int getlengthOfmoduleNames() {
        return moduleNames.length;
    }

    /**
     * Returns "" for any id outside moduleNames.
     */
    public String getmoduleNames(int i) {
        if (i > -1 && i < moduleNames.length) {
            return moduleNames[i];
        }
        return "";
    }

         /**
          * A valid id returns its screen class after setModule has applied that module's settings
          * and zeroed the answer counters. Negative codes -3, -4, -5, -7, -8, -10, -15 and -20 map
          * to fixed screens. Any other id is kept in ErrorClassid and yields the error screen.
          */
         public Class getmoduleClass(Context context,int id){
             if(id>-1&&id<moduleClass.length) {
                 Class MC=moduleClass[id];
         	   setModule(id);
         	 // In plan mode, the right-answer target is the plan's repeat count for the current
         	 // position nowTrainModule, not for id. Otherwise 999999999 makes the right-answer
         	 // target unreachable, so only targetWrongAnswerTimes can make passModuleOrNot true.
         	 if(comeFromEntranceNinetyDays){
        		 	   settargetRightAnswerTimes(getmoduleTimes(context, ageRangeID, trainDay, nowTrainModule));	   
         	 }else{
        		 	   settargetRightAnswerTimes(999999999);
         	 }   return MC;}
            else if(id==-3)return SwitchModuleVision.class;
            else if(id==-4)return SwitchModuleListen.class;
            else if(id==-5)return SwitchModuleEndOfDay2.class;
            else if(id==-7)return SwitchModuleNeedNetWork.class;
            else if(id==-8)return HomePage.class;

            else if(id==-10){return SwitchModuleNeedVip2.class;}

            else if(id==-15)return SwitchModuleEmptyDayPlan.class;

            else if(id==-20)return SwitchModuleFinishAllTrain.class;

            else{ErrorClassid=id; return SwitchModuleError.class;}

        }

  /**
   * Decides the next screen. ClassID -8 means returning home, other negative ids mean resuming
   * after a switch or error screen, and any other id means the current module was just finished.
   * Every path starts with the network-sync and VIP gates and falls back to the error screen when
   * no branch sets targetClass.
   */
  public Class turnToNewClass(Context context,int ClassID){
	  Class targetClass=SwitchModuleError.class;
	 
	  // Makes sure today's plan counts and arrays match ageRangeID and trainDay before any
	  // position checks.
	  loadTodaysTrainData(context,ageRangeID,trainDay);
	  int a=0;
  // For example, trainDay 9 with trainDayLastUpload 3 differs by 6, which is more than 5, so a
  // sync is attempted.
  if((trainDay-trainDayLastUpload)>5) { 
	  		
	  	System.out.println("需要联网同步天数,联网同步前：trainDay="+trainDay+",trainDayLastUpload="+trainDayLastUpload);
	  // A null handler is passed because the result is read from fields updated by the sync
	  // itself, not from a message.
	  Thread sync=new Thread(() -> uploadAndDownLoadTrainDayForUser(context, String.valueOf(userID), PassWord, null));//联网不能在主线程上
	  sync.start();
	  // join blocks the caller until the sync finishes, so the check below sees the updated
	  // trainDay and trainDayLastUpload.
	  try { sync.join(); } catch (InterruptedException e) { e.printStackTrace(); }
	    System.out.println("需要联网同步天数,联网同步后：trainDay="+trainDay+",trainDayLastUpload="+trainDayLastUpload);
  }
	
  
  String trialDay=Agency.getInstance().getTrial_day();
  if(trialDay==null||trialDay.equals(""))trialDay="3";//未取得代理商设置时按默认的3天
  // If the sync did not close the gap, the user is sent to the network-required screen and no
  // other branch runs.
  if((trainDay-trainDayLastUpload)>5){
  	      targetClass=getmoduleClass(context, -7);//需要联网更新
  	      ErrorClassid= -7;
  		} else if(!vipCheck(String.valueOf(userID),VIP)&&trainDay>Integer.valueOf(trialDay)){
  				 
  			 
  			// A non-VIP user past the trial days is stopped here. trialDay must be numeric, or
  			// Integer.valueOf throws.
  			targetClass=getmoduleClass(context, -10);//超过试用天数,需要购买VIP
  			ErrorClassid= -10;
  		}
	  else if (ClassID==-8) 
      {//-8 回到主页面
		// A position at or past the end of the day means the day is over. nextModule then wraps to
		// position 0 of the next day, and the plan is reloaded for that day.
		if(nowTrainModule>=(vision_NumOfTrainModule+listen_NumOfTrainModule)&&vision_NumOfTrainModule+listen_NumOfTrainModule!=0)
		{ //默认在结束模块的情况
			// nowTrainModule is already at or past the total, so the increment inside nextModule
			// triggers the wrap to day+1 and position 0.
			nextModule(context);	
			loadTodaysTrainData(context,ageRangeID,trainDay);
		}
		
		
		 // Plan entries whose module id has no class are skipped. a records the day, so the loop
		 // stops once skipping rolls into the next day instead of running through that day too.
		 if(vision_NumOfTrainModule+listen_NumOfTrainModule!=0&&nowTrainModule>=0&&nowTrainModule<vision_NumOfTrainModule+listen_NumOfTrainModule)
		{
			// getmoduleIndex returns -20, -15 or -25 for out-of-range states, and those fail the
			// range test just like plan ids with no class.
			int index=getmoduleIndex(context, ageRangeID, trainDay,nowTrainModule);
			a=trainDay;
			
			
			while((index<0||index>=moduleClass.length)&&a==trainDay){
				nextModule(context);
				index=getmoduleIndex(context, ageRangeID, trainDay,nowTrainModule);
				
			}
		}
		
		
		try {
			// Column 4 holds the time the last day was finished, written by nextModule when a day
			// rolls over.
			lastFinishTime=getValue_nowday_UseriIDModule(context, 0, String.valueOf(getuserID()), 4);
		} catch (Exception e) {
			System.out.println("DataSaver:过程getModuleInfo数据转换错误错误");
			e.printStackTrace();
		}
		Date date = new Date();
		// The pattern has no space between date and time, while the stored times are written with
		// one.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
		String now=df.format(date);//将实例信息格式化为String类型
		Date d1;
		Date d2;
		long diffMins;
		try {
			d1 = df.parse(now);
			d2 = df.parse(lastFinishTime);
		 // Minutes since the day was last finished.
		 diffMins = (d1.getTime() - d2.getTime())/60000;
		} catch (Exception e1) {
			e1.printStackTrace();
			// An unparsable time gives 0 minutes, which is below the 480-minute rest period, so
			// the day-finished screen is shown unless the plan is already over.
			diffMins=0;
		}
		// Checks in order: plan finished, then rest period, then empty day, then which half the
		// position is in. For example, a day finished 120 minutes ago shows the day-finished
		// screen even when modules remain.
		if(trainDay>maxTrainDay){
			 targetClass= getmoduleClass(context,-20);
		}else if(diffMins<minMinuteForNextDaysTrain){
			targetClass= getmoduleClass(context,-5);//-5 完成的 日常任务界面
			 
		}else if(vision_NumOfTrainModule+listen_NumOfTrainModule==0){
			targetClass= getmoduleClass(context,-15);// 空计划的界面
			 
		} else if(nowTrainModule<vision_NumOfTrainModule){
			targetClass= getmoduleClass(context,-3);//-3 切换至 视觉的界面
			
	    } else if(nowTrainModule>=vision_NumOfTrainModule&&nowTrainModule<(vision_NumOfTrainModule+listen_NumOfTrainModule)){
			targetClass= getmoduleClass(context,-4);//-4 切换至 听觉的界面
	   }
	  }else if(ClassID<0){//#完成各部分出现错误的情况
		  // When the position is outside today's plan or the plan is empty, none of this runs and
		  // the error screen is returned.
		  if((vision_NumOfTrainModule+listen_NumOfTrainModule)!=0&&nowTrainModule>=0&&nowTrainModule<(vision_NumOfTrainModule+listen_NumOfTrainModule)){
	int index=getmoduleIndex(context, ageRangeID, trainDay,nowTrainModule);
	a=trainDay;
	while((index<0||index>=moduleClass.length)&&a==trainDay){
		nextModule(context);
		index=getmoduleIndex(context, ageRangeID, trainDay,nowTrainModule);
		
	}
	    // Same day means a usable module was found, and its class is returned. A changed day means
	    // skipping used up the day, so the day-finished screen is shown, or the final screen when
	    // trainDay has passed maxTrainDay.
	    if(a==trainDay){
	    	targetClass= getmoduleClass(context,index);
	    }else{
	    	if(trainDay<=maxTrainDay){
	    	targetClass= getmoduleClass(context,-5);//-5 完成的 日常任务界面	
	    	
	    	}else{
	    	targetClass= getmoduleClass(context,-20);//-20跳转至 结束的任务界面	
	    	}  
	    }
		  }
	  } else{//普通的正常情况

		  // Normal path after a module is passed: advance one position first, then apply the same
		  // wrap, skip and time checks as the home path.
		  nextModule(context);
		if(nowTrainModule>=(vision_NumOfTrainModule+listen_NumOfTrainModule)&&vision_NumOfTrainModule+listen_NumOfTrainModule!=0)
		{ //默认在结束模块的情况
			nextModule(context);	
			loadTodaysTrainData(context,ageRangeID,trainDay);
		}
		
		
		if(vision_NumOfTrainModule+listen_NumOfTrainModule!=0&&nowTrainModule>=0&&nowTrainModule<(vision_NumOfTrainModule+listen_NumOfTrainModule))
		{
			int index=getmoduleIndex(context, ageRangeID, trainDay,nowTrainModule);
			a=trainDay;
			while((index<0||index>=moduleClass.length)&&a==trainDay){
				nextModule(context);
				index=getmoduleIndex(context, ageRangeID, trainDay,nowTrainModule);
		
			}
			   
		}
		
		
		try {
			lastFinishTime=getValue_nowday_UseriIDModule(context, 0, String.valueOf(getuserID()), 4);
		} catch (Exception e) {
			System.out.println("DataSaver:过程getModuleInfo数据转换错误错误");
			e.printStackTrace();
		}
		Date date = new Date();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
		String now=df.format(date);//将实例信息格式化为String类型
		Date d1;
		Date d2;
		long diffMins;
		try {
			d1 = df.parse(now);
			d2 = df.parse(lastFinishTime);
		 diffMins = (d1.getTime() - d2.getTime())/60000;
		} catch (Exception e1) {
			e1.printStackTrace();
			diffMins=0;
		}
		if(trainDay>maxTrainDay){
			 targetClass= getmoduleClass(context,-20);
		}else if(diffMins<minMinuteForNextDaysTrain){
			targetClass= getmoduleClass(context,-5);//-5 完成的 日常任务界面	
			 
		}else if(vision_NumOfTrainModule+listen_NumOfTrainModule==0){
			targetClass= getmoduleClass(context,-15);// -15跳转至 空计划的界面
			 
		} else if(nowTrainModule==vision_NumOfTrainModule&&listen_NumOfTrainModule!=0){
			
			// Exactly at the vision-to-listen boundary the listen switch screen is shown first.
			// Any other position goes straight to that module's class.
			targetClass= getmoduleClass(context,-4);//-4 切换至 听觉的界面
		
	    } else{
			// getmoduleIndex may return a negative code here. getmoduleClass then maps -15 or -20
			// to their screens, and other codes to the error screen.
			targetClass= getmoduleClass(context,getmoduleIndex(context, ageRangeID, trainDay,nowTrainModule));
	   }

	  }
	  // targetClass starts as the error screen, so every branch that sets nothing returns that
	  // screen.
	  return targetClass;
  }


    

    /**
     * The stored VIP string must equal the user id encrypted by AES.encrypt with the fixed key
     * "VIP". An empty or null id or VIP string never passes.
     */
    public boolean vipCheck(String userID_string,String vip){
    	if(userID_string==null||userID_string.equals("")||vip==null||vip.equals("")){
			return false;
		}
    	if(vip.equals(AES.encrypt(userID_string, "VIP"))){
    		return true;
    	}else{
        	return false;
    	}
    }
   
   /**
    * Parses the current day's vision and listen plans into the loaded arrays. It reparses only
    * when the age range or day differs from the cached pair or when nothing is loaded yet, so the
    * many callers in a screen switch share one parse.
    */
   private void loadTodaysTrainData(Context context,int tempageRangeID,int tempTrainDay){
	   if(loadedAgeRangeID!=tempageRangeID||loadedTrainDay!=tempTrainDay||loadedModuleIndexs==null){
		   DataCheck DataCheck1 = new DataCheck();
			// Plan files are named trainplan_no<age range>_vision and _listen inside the data
			// directory and must pass DataCheck.
			String VISION_TEMP=getResourse(context, DataCheck1, "trainplan_no" + (String.valueOf(tempageRangeID) + "_"+"vision"));
                boolean a=true;

			// If either plan file is missing or invalid, nothing below runs, and the counts and
			// arrays from the previous load stay in place.
			if (VISION_TEMP.equals("")) {
				System.out.println("DataSaver:过程settrainplanforuser错误: " + "trainplan_no" + (String.valueOf(tempageRangeID) + "_"+"vision")
						+ " 数据获取失败");
				a=false;
			}
			
			String LISTEN_TEMP=getResourse(context, DataCheck1, "trainplan_no" + (String.valueOf(tempageRangeID) + "_"+"listen"));
			if (LISTEN_TEMP.equals(""))  {
				System.out.println("DataSaver:过程settrainplanforuser错误: " + "trainplan_no" + (String.valueOf(tempageRangeID) + "_"+"listen")
						+ " 数据获取失败");
				a=false;
			}
			if(a){ 
				// Each plan file is one list of days separated by ', and day d is element d-1. A
				// day's text is split at '_' into triples: module id, right-answer count and an
				// optional message.
				String[] VISION_TEMP_FORMAT_day=VISION_TEMP.split("@");
				 VISION_TEMP_FORMAT_day=VISION_TEMP_FORMAT_day[0].split("'");
				int DAYSFOR_VISION=VISION_TEMP_FORMAT_day.length;
				String[][] VISION_TEMP_FORMAT_day_module = new String[VISION_TEMP_FORMAT_day.length][];
				for(int i_TEMP=0;i_TEMP<VISION_TEMP_FORMAT_day.length;i_TEMP++){
                    VISION_TEMP_FORMAT_day_module[i_TEMP] = VISION_TEMP_FORMAT_day[i_TEMP].split("_");

                }
				 // The array variable is reused for the listen file's days. The vision triples
				 // have already been copied into VISION_TEMP_FORMAT_day_module.
				 VISION_TEMP_FORMAT_day=LISTEN_TEMP.split("@");
				 VISION_TEMP_FORMAT_day=VISION_TEMP_FORMAT_day[0].split("'");
				int DAYSFOR_LISTEN=VISION_TEMP_FORMAT_day.length;
				String[][] LISTEN_TEMP_FORMAT_day_module = new String[DAYSFOR_LISTEN][];
				
				for(int i_TEMP=0;i_TEMP<VISION_TEMP_FORMAT_day.length;i_TEMP++){
                    LISTEN_TEMP_FORMAT_day_module[i_TEMP] = VISION_TEMP_FORMAT_day[i_TEMP].split("_");

                }
				
				
				 // A day beyond either plan's length leaves that half with 0 modules, not an
				 // exception.
				 vision_NumOfTrainModule=0;
				 if(tempTrainDay>0&&tempTrainDay-1<VISION_TEMP_FORMAT_day_module.length){
				// (length+1)/3 also counts a last triple whose message was left empty and dropped
				// by split. For example, "5_2_good_7_3" splits into 5 parts, and (5+1)/3 = 2
				// triples, the second with no message.
				for( int i_TEMP=0;i_TEMP<(VISION_TEMP_FORMAT_day_module[tempTrainDay-1].length+1)/3;i_TEMP++){
					// A triple with an empty id or count is skipped and not counted, so blank
					// slots in the plan shorten the day.
					if(VISION_TEMP_FORMAT_day_module[tempTrainDay-1][i_TEMP*3].equals("")||VISION_TEMP_FORMAT_day_module[tempTrainDay-1][i_TEMP*3+1].equals("")){
						continue;
					}else{
					 vision_NumOfTrainModule++;
					}
				}
				
				 }
				listen_NumOfTrainModule=0;
				if(tempTrainDay>0&&tempTrainDay-1<LISTEN_TEMP_FORMAT_day_module.length){
				for( int i_TEMP=0;i_TEMP<(LISTEN_TEMP_FORMAT_day_module[tempTrainDay-1].length+1)/3;i_TEMP++){
					if(LISTEN_TEMP_FORMAT_day_module[tempTrainDay-1][i_TEMP*3].equals("")||LISTEN_TEMP_FORMAT_day_module[tempTrainDay-1][i_TEMP*3+1].equals("")){
						continue;
					}else{
					 listen_NumOfTrainModule++;
					}
				}
				  
				}
				// The arrays are sized from the counts just computed. The fill loops below use the
				// same skip rule, so they write exactly that many entries.
				loadedModuleIndexs=new int[vision_NumOfTrainModule+listen_NumOfTrainModule];
				loadedModuleTimes=new int[vision_NumOfTrainModule+listen_NumOfTrainModule];
				loadedModuleCongratulationWords=new String[vision_NumOfTrainModule+listen_NumOfTrainModule];

				// Starts at -1 because it is incremented before each write, which leaves index 0
				// for the first kept triple.
				int i_loadedModuleIndexs=-1;//保证不多不少
				try {
					if(tempTrainDay>0&&tempTrainDay-1<VISION_TEMP_FORMAT_day_module.length)
					

					for( int i_TEMP=0;i_TEMP<(VISION_TEMP_FORMAT_day_module[tempTrainDay-1].length+1)/3;i_TEMP++){
						if(VISION_TEMP_FORMAT_day_module[tempTrainDay-1][i_TEMP*3].equals("")				||VISION_TEMP_FORMAT_day_module[tempTrainDay-1][i_TEMP*3+1].equals("")){
							continue;
						}else{
							i_loadedModuleIndexs++;
							// A non-numeric id or count throws, and the catch then leaves the
							// cache keys unchanged, so the next call parses again.
							loadedModuleIndexs[i_loadedModuleIndexs]=Integer.parseInt(VISION_TEMP_FORMAT_day_module[tempTrainDay-1][i_TEMP*3]);
                            loadedModuleTimes[i_loadedModuleIndexs]=Integer.parseInt(VISION_TEMP_FORMAT_day_module[tempTrainDay-1][i_TEMP*3+1]);
                            // The message is optional. A triple without one gets "" so
                            // getpassingCongratulation can fall back to its default text.
                            if(i_TEMP*3+2<VISION_TEMP_FORMAT_day_module[tempTrainDay-1].length){
					     loadedModuleCongratulationWords[i_loadedModuleIndexs]=VISION_TEMP_FORMAT_day_module[tempTrainDay-1][i_TEMP*3+2];
                            }else{
                                loadedModuleCongratulationWords[i_loadedModuleIndexs]="";
                            }
                        }
					}
					
					
				// Listen triples go after the vision ones in the same arrays, continuing the same
				// write index.
				if(tempTrainDay>0&&tempTrainDay-1<LISTEN_TEMP_FORMAT_day_module.length)
					for( int i_TEMP=0;i_TEMP<(LISTEN_TEMP_FORMAT_day_module[tempTrainDay-1].length+1)/3;i_TEMP++){
						if(LISTEN_TEMP_FORMAT_day_module[tempTrainDay-1][i_TEMP*3].equals("")				||LISTEN_TEMP_FORMAT_day_module[tempTrainDay-1][i_TEMP*3+1].equals("")){
							continue;
						}else{
							i_loadedModuleIndexs++;
							loadedModuleIndexs[i_loadedModuleIndexs]=Integer.parseInt(LISTEN_TEMP_FORMAT_day_module[tempTrainDay-1][i_TEMP*3]);
                            loadedModuleTimes[i_loadedModuleIndexs]=Integer.parseInt(LISTEN_TEMP_FORMAT_day_module[tempTrainDay-1][i_TEMP*3+1]);
                            if(i_TEMP*3+2<LISTEN_TEMP_FORMAT_day_module[tempTrainDay-1].length){
					     loadedModuleCongratulationWords[i_loadedModuleIndexs]=LISTEN_TEMP_FORMAT_day_module[tempTrainDay-1][i_TEMP*3+2];
                            }else{
                                loadedModuleCongratulationWords[i_loadedModuleIndexs]="";
                            }
                        }
					}
                    // The cache keys are set only after both fill loops finish without an
                    // exception.
                    loadedAgeRangeID=tempageRangeID;
                    loadedTrainDay=tempTrainDay;
				} catch (Exception e) {
					System.out.println("DataSaver:过程loadTodaysTrainData数据转换错误错误");
					e.printStackTrace();
				}
			}
	   }
   }
   /**
    * Builds a text summary of today's plan. It lists each module's display name and repeat count,
    * marks the current position, and puts a blank line after the last vision module.
    */
   public String getTodayInfo(Context context){ // 可调用函数 ：获取今日训练信息
	   StringBuilder todaytrainplan =new StringBuilder();
	   loadTodaysTrainData(context,ageRangeID,trainDay);
	   // ageRangeID is one-based, so range 1 shows ageRange[0].
	   if(ageRange!=null&&ageRangeID>0&&ageRangeID<=ageRange.length){
		   todaytrainplan.append("当前年龄层为"+" "+ageRange[ageRangeID-1]+"\n");
	   }
	   // The position is shown one-based, so internal position 0 reads as module 1.
	   todaytrainplan.append("今天是第 "+trainDay+" 天,当前进行到第 "+(nowTrainModule+1)+" 个模块"+"\n\n" );
	   
	   
	   todaytrainplan.append("视觉模块个数 "+vision_NumOfTrainModule+" 个"+" "+","+" 听觉模块个数 "+listen_NumOfTrainModule+"个"+"\n");
	   todaytrainplan.append("==============第 "+trainDay+" 天==============\n\n");
	 
	   try{
		   if(loadedModuleIndexs!=null){
			   for(int i_loadedModuleIndexs=0;i_loadedModuleIndexs<loadedModuleIndexs.length;i_loadedModuleIndexs++){
				   		   // A plan id outside moduleNamesCH throws and is caught. The text then
				   		   // ends at that entry and still gets its closing line.
				   		   todaytrainplan.append("模块"+(i_loadedModuleIndexs+1)+":"+moduleNamesCH[loadedModuleIndexs[i_loadedModuleIndexs]]+"              "+"调用"+loadedModuleTimes[i_loadedModuleIndexs]+"次"+(nowTrainModule==i_loadedModuleIndexs?" <-当前模块->":"")+"\n");
				   		
				   		if(i_loadedModuleIndexs==vision_NumOfTrainModule-1){
				   			todaytrainplan.append("\n");
				   		}
			   }
		   }
	   }catch(Exception e){
		   e.printStackTrace();
	   }
	   
	   todaytrainplan.append( "\n==================================\n");
	   
	   
	   return todaytrainplan.toString();
   }
   /**
    * Returns "" outside plan mode. For example, with 3 vision and 2 listen modules and position 3,
    * the text is the listen label plus "1/2".
    */
   public String getNowTrainHeaderMiddleText(Context context){
      String todaytrainplan ="";
       if(comeFromEntranceNinetyDays){
           StringBuilder todaytrainplan_2 =new StringBuilder();
           loadTodaysTrainData(context,ageRangeID,trainDay);

           if(nowTrainModule+1<=vision_NumOfTrainModule){

               todaytrainplan_2.append("视觉");
               todaytrainplan_2.append((nowTrainModule+1)+"/"+vision_NumOfTrainModule);
           }else{

               todaytrainplan_2.append("听觉");
               todaytrainplan_2.append((nowTrainModule-vision_NumOfTrainModule+1)+"/"+listen_NumOfTrainModule);
           }
            todaytrainplan=todaytrainplan_2.toString();
       }
       return todaytrainplan;
   }



    /**
     * Range checks come first: a day outside 1 to maxTrainDay gives -20 whatever the position.
     */
    public int getmoduleIndex(Context context,int tempageRangeID,int tempTrainDay,int nowTrainModule1) {//-20=超出天数范围 -15 训练程序为空 -25 模块序号超出范围
      loadTodaysTrainData(context,tempageRangeID,tempTrainDay);

        int index = 0;
    	if(tempTrainDay<=0||tempTrainDay>maxTrainDay){
    		index=-20;
    	}else if((vision_NumOfTrainModule+listen_NumOfTrainModule)>0&&nowTrainModule1>=0&&nowTrainModule1<vision_NumOfTrainModule+listen_NumOfTrainModule){
	 // For example, with loadedModuleIndexs [5, 12, 60] and position 1, the result is 12, the
	 // module id passed to getmoduleClass.
	 index=loadedModuleIndexs[nowTrainModule1];
	}else if((vision_NumOfTrainModule+listen_NumOfTrainModule)<=0){
    		index=-15;
    			System.out.println("DataSaver:过程getmoduleIndex:该天(trainDay:"+tempTrainDay+")训练内容为空");
    		}else{
    	   System.out.println("DataSaver:过程getmoduleIndex:nowTrainModule="+nowTrainModule1+"超出范围:0~"+(vision_NumOfTrainModule+listen_NumOfTrainModule));
    		index=-25;
    	}
        return index;
    }


    /**
     * Unlike getmoduleIndex, an out-of-range day gives 1, not an error code. An empty day gives
     * -15 and a bad position gives -25, which then become right-answer targets in getmoduleClass.
     */
    public int getmoduleTimes(Context context,int tempageRangeID,int tempTrainDay,int nowTrainModule1) {
       loadTodaysTrainData(context,tempageRangeID,tempTrainDay);
       
       int times=1;
   	if(tempTrainDay<=0||tempTrainDay>maxTrainDay){
    		times=1;
    	}else if((vision_NumOfTrainModule+listen_NumOfTrainModule)>0&&nowTrainModule1>=0&&nowTrainModule1<vision_NumOfTrainModule+listen_NumOfTrainModule){
	 times=loadedModuleTimes[nowTrainModule1];
	}else if((vision_NumOfTrainModule+listen_NumOfTrainModule)<=0){
    		times=-15;
    			System.out.println("DataSaver:过程getmoduleTimes:该天"+tempTrainDay+"训练内容为空");
    		}else{
    	      System.out.println("DataSaver:过程getmoduleTimes:nowTrainModule="+nowTrainModule1+"超出范围:0~"+(vision_NumOfTrainModule+listen_NumOfTrainModule));
    		times=-25;
    	}
        return times;
    }
    
    /**
     * Every failure case returns "", so getpassingCongratulation always gets a string to compare.
     */
    public String getmoduleCongratulationWord(Context context,int tempageRangeID,int tempTrainDay,int nowTrainModule1) {
       loadTodaysTrainData(context,tempageRangeID,tempTrainDay);
       String CongratulationWord_result="";
   	if(tempTrainDay<=0||tempTrainDay>maxTrainDay){
    		CongratulationWord_result="";
    	}else if((vision_NumOfTrainModule+listen_NumOfTrainModule)>0&&nowTrainModule1>=0&&nowTrainModule1<vision_NumOfTrainModule+listen_NumOfTrainModule){
    		CongratulationWord_result=loadedModuleCongratulationWords[nowTrainModule1];
	 
	}else if((vision_NumOfTrainModule+listen_NumOfTrainModule)<=0){
		CongratulationWord_result="";
    			System.out.println("DataSaver:过程getmoduleCongratulationWord:该天"+tempTrainDay+"训练内容为空");
    		}else{
    	      System.out.println("DataSaver:过程getmoduleCongratulationWord:nowTrainModule="+nowTrainModule1+"超出范围:0~"+(vision_NumOfTrainModule+listen_NumOfTrainModule));
    			CongratulationWord_result="";
    	}
        return CongratulationWord_result;
    }

	/**
	 * Moves the plan position forward by one and stores it in the progress table. At the end of
	 * the day it wraps to position 0 of the next day and stamps the finish time. An empty day
	 * changes nothing.
	 */
	public void nextModule(Context context) {
		
		loadTodaysTrainData(context,ageRangeID,trainDay);

		if (vision_NumOfTrainModule + listen_NumOfTrainModule > 0){

			nowTrainModule++;
			String datetime = null;
			// For example, 4 modules with the position at 3 becomes 4, which wraps to 0 with
			// trainDay+1. The plan arrays still describe the old day until the next
			// loadTodaysTrainData call.
			if (nowTrainModule >= vision_NumOfTrainModule + listen_NumOfTrainModule){
				nowTrainModule = 0;
				trainDay++;
				datetime=(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date());
			}

			// The arguments fill columns 1 to 7, and addData skips nulls. So trainDay and
			// nowTrainModule are written every time, while column 4's finish time changes only
			// when a day rolls over.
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
		// Either threshold ends the module. With targets of 3 right and 2 wrong, 1 right and 2
		// wrong already passes.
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
		// Goes negative once more right answers than the target have been given.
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
		// Reads the optional plan message for the current position. An empty message is replaced
		// by a fixed prompt.
		String judgeWord = getmoduleCongratulationWord(context,ageRangeID, trainDay, nowTrainModule);
		if(judgeWord.equals(""))judgeWord = "模块通过哟，请点击进入下一个模块";
		return judgeWord;
	}
	//根据id设定训练模块内容
	public void setModule(int id){
		//确保id不会越界
		if(id>-1 && id<moduleNames.length){
			// Each case below sets only the fields it names. Every other field keeps its value
			// from the previous module; case 4, for example, changes only level and text size, so
			// hang and lie stay as they were.
			setnowmoduleIndex(id);
			setnowRightAnswerTimes(0);
			setnowWrongAnswerTimes(0);

			// moduleName feeds the record file key in recordUserModuleResult.
			setmoduleName(moduleNames[id]);

			// Every value passes through the range-checking setters, so an out-of-range value in a
			// case would be dropped silently apart from a printed message.
			switch(id){
			// Ids 0 to 3 share a 7×7 grid and differ only in level.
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
			// Ids 12 to 17 grow the grid from 4×4 to 9×6 and shrink the text from 36 to 30. Ids 18
			// to 23 repeat the same sequence.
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
			// Ids 28 to 31 vary the element total and the columns and keep picture resource 1 with
			// one target.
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
			// Ids 32 and 33 use a 10×5 grid. 32 is digits; 33 is letters with the case flag set to
			// true.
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
			// Ids 34 to 37 use 26 letters on a 5×6 grid and alternate the case flag: true, false,
			// true, false.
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

			// Id 38 does not set chooseInOrder, so it keeps whatever the previous module left. Id
			// 39 sets it to true.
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

			// Ids 40 to 43 share an 8×15 grid and three chances, and select operator codes 0 to 3
			// in turn.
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
			// Ids 44 to 48 share a 10×10 grid and step difficulty from 1 to 5.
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


			// Ids 49 to 51 turn on first the left/right randomisation and then the odd/even one.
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
			// Ids 53 to 55 use one 8-column row. 53 has operation off; 54 and 55 turn it on and
			// set addOrDecrease to true and false.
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
			// Ids 56 to 59 keep a 3×3 grid and shorten the display time 10, 8, 6, 4.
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

			// Ids 60 to 63 allow one chance. 60 and 62 use digits; 61 and 63 use letters.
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
			// Ids 64 to 67 raise the minimum number length from 4 to 7 with the maximum fixed at
			// 16 and backwards off.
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
			// Ids 68 to 71 turn backwards on and use minimum lengths 2 to 5.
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
			// Ids 72 to 75 use a 1×2 layout at levels 0 to 3.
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


			// Ids 76 to 79 change only text size and level.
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


			// Ids 80 to 83 raise the starting count from 3 to 6 alongside the level, with 3
			// columns.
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


			// Ids 84 to 95 change only text size and level, in three groups of four.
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

			// Ids 96 to 99 pair starting counts 3 to 6 with levels 0 to 3.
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
			// Only ids outside moduleNames reach this message. getmoduleClass checks the range
			// first, so its negative screen codes never call setModule.
			System.out.println("DataSaver:设置训练模块内容时id错误：请输入0到"+moduleNames.length+"之间的数字");
		}


	}


	/**
	 * Exchanges the training position with the server and adopts the server's day, position and
	 * finish time. It blocks on the network, so callers run it off the main thread as
	 * turnToNewClass does. Any failure leaves the fields and the table unchanged.
	 */
	public void uploadAndDownLoadTrainDayForUser(final Context context,
			String userTelephoneNumber,
			String userPassword,
			Handler handler) {

		boolean testMode = false;
		// 999999999 is the id userLogout assigns, so a logged-out session never syncs.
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
			// Ensures the progress table is loaded and has a row for this id before columns are
			// read.
			readFile_nowday_UseriIDModule(context, dataCheck,userTelephoneNumber);

			// Local values are looked up by the userID field, while the post and the final write
			// use userTelephoneNumber. The callers shown pass String.valueOf(userID), so both
			// refer to the same row.
			String fileName = String.valueOf(userID);
			localSaveDayString = this.getValue_nowday_UseriIDModule(context, 0, fileName, 1);
			localSaveModuleString = this.getValue_nowday_UseriIDModule(context, 0, String.valueOf(userID), 2);
			localLastFinishTime = this.getValue_nowday_UseriIDModule(context, 0, String.valueOf(userID), 4);

			// Missing local values are replaced by day 1, position 0 and the fixed placeholder
			// time, so the server always receives three values.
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
			// The server decides the result from the local values sent and replies with the
			// position to adopt.
			serverTraionDayString = uploadAndDownLoadTrainDayByPHP(str_url_updServer, userTelephoneNumber, userPassword,
					localSaveDayString,
					localSaveModuleString,
					localLastFinishTime);


			// An empty reply means the request failed or the server sent nothing. Either way
			// canSave is false.
			if(serverTraionDayString!=null&&!serverTraionDayString.equals("")) {
				// The reply uses the table format: '@' then ' then '_'. The first row's first
				// three fields are day, position and finish time.
				if (dataCheck.Check(serverTraionDayString) == 0) {
					String[] recvData = serverTraionDayString.split("@", 0);
					String[] recvDays = recvData[0].split("'", 0);

					String[][] recvSaveDays_module = new String[recvDays.length][];
					for (int i = 0; i < recvDays.length; i++)
						recvSaveDays_module[i] = recvDays[i].split("_", 0);

					// The first row must have at least three fields, or the index throws outside
					// any try.
					String s_serverTrainDay = recvSaveDays_module[0][0];
					String s_serverNowTrainModule = recvSaveDays_module[0][1];
					String s_serverLastFinishTime = recvSaveDays_module[0][2];

					if (s_serverTrainDay != null && !s_serverTrainDay.equals("")) serverSaveDayString = s_serverTrainDay;
					if (s_serverNowTrainModule != null && !s_serverNowTrainModule.equals(""))
						serverSaveModuleString = s_serverNowTrainModule;
					if (s_serverLastFinishTime != null && !s_serverLastFinishTime.equals(""))
						serverLastFinishTime = s_serverLastFinishTime;
					else serverLastFinishTime = "1900-09-09 09:00:00";
					// Minutes between now and the server's finish time.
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
						// A finish time later than now is replaced by the current time, so the
						// rest-period check in turnToNewClass cannot be held off by a future time.
						serverLastFinishTime = str_nowTime;
					}
				} else {
					// A reply that fails DataCheck is treated like no reply.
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
					// Non-numeric day or position values abort the save, and the catch sets
					// canSave to false. trainDay may already be set if only the position failed to
					// parse.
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
				// Marks this day as synced, which resets turnToNewClass's more-than-5-days check.
				trainDayLastUpload = trainDay;
				//data-save
				addData_nowday_UseriIDModule(context, userTelephoneNumber,
						serverSaveDayString,serverSaveModuleString,
						null,serverLastFinishTime,
						null,serverSaveDayString,null);

			}
		}
	}

    /**
     * Loads trainplan_info into trainplan_info_string2 and ageRange, then reads this user's
     * progress row. trainDay, nowTrainModule, ageRangeID, lastFinishTime, dataMD5,
     * trainDayLastUpload, lastUploadRecordTime and maxTrainDay are taken in that order. The userID
     * parameter, not the field, selects the row.
     */
    public void getTrainPlanForUser(Context context,DataCheck dataCheck,int userID) {

        String data = getResourse(context, dataCheck,"trainplan_info");
        if (!data.equals("")) {
            int row0;
            // trainplan_info is one list: rows separated by ', fields by _.
            String[] table_trainplan_info_string1 = data.split("@", 0);//这个表总共只有一行，下标为0

            row0 = table_trainplan_info_string1[0].split("\'", 0).length;//层级1按“'”划分共row0行
            trainplan_info_string2 = new String[row0][];//这是把层级1按“'”划分后每一行的内容作为二维数组放入

            for (int i = 0; i < row0; i++) {
                trainplan_info_string2[i] = table_trainplan_info_string1[0].split("\'", 0)[i].split("_", 0);
            }

            // Column 0 of each row is the age-range label, in row order, so ageRange[i] names age
            // range i+1.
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

            // -1 stays if the parse below fails before column 3 is read.
            ageRangeID = -1;//默认年龄ID是-1
            try {
                // Each value is read in turn. A failure stops the sequence at that point, so the
                // fields after it keep their earlier values.
                trainDay = Integer.parseInt(getValue_nowday_UseriIDModule(context, 0, String.valueOf(userID), 1));
                nowTrainModule = Integer.parseInt(getValue_nowday_UseriIDModule(context, 0, String.valueOf(userID), 2));
                ageRangeID = Integer.parseInt(getValue_nowday_UseriIDModule(context, 0, String.valueOf(userID), 3));
                lastFinishTime = getValue_nowday_UseriIDModule(context, 0, String.valueOf(userID), 4);
                dataMD5 = getValue_nowday_UseriIDModule(context, 0, String.valueOf(userID), 5);
                trainDayLastUpload = Integer.parseInt(getValue_nowday_UseriIDModule(context, 0, String.valueOf(userID), 6));
                lastUploadRecordTime = getValue_nowday_UseriIDModule(context, 0, String.valueOf(userID), 7);
                // maxTrainDay is column 3 of the row for the one-based ageRangeID. An ageRangeID
                // below 1 throws here and leaves maxTrainDay as it was.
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

    /**
     * Adds or updates the progress row whose column 0 equals userid. value[k] goes to column k+1.
     * Both branches rewrite the whole table, encrypted with keyOfuserFile.
     */
    public synchronized void addData_nowday_UseriIDModule(Context context,String userid, String... value) {
        // Loads the table on demand, creating the file with a default row when it is missing or
        // invalid.
        if (nowday_UseriIDModule_string0 == null || nowday_UseriIDModule_string1 == null || nowday_UseriIDModule_string2 == null) {
            readFile_nowday_UseriIDModule(context, new DataCheck(),userid);
        }
        int i;
        // Linear search on column 0. i ends equal to the row count when the user has no row.
        for (i = 0; i < nowday_UseriIDModule_string1.length; i++) {
            if (nowday_UseriIDModule_string2[i][0].equals(userid)) {
                break;
            }
        }
        // New user: every value is stored, nulls included as text, in a new last row.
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

            // The new row has value.length+1 fields, the id followed by the values.
            nowdayTemp[nowday_UseriIDModule_string1.length] = new String[value.length + 1];
            nowdayTemp[nowday_UseriIDModule_string1.length][0] = userid;
            for (i1 = 0; i1 < value.length; i1++) {
                nowdayTemp[nowday_UseriIDModule_string1.length][i1 + 1] = value[i1];
            }

            nowday_UseriIDModule_string2 = nowdayTemp;
            String newString = "";
            // The joined row takes as many fields as the first row has, so a full-length call with
            // 8 values matches a table of 9-field rows.
            for (i2 = 0; i2 < nowday_UseriIDModule_string2[0].length; i2++) {
                newString = newString + nowday_UseriIDModule_string2[nowday_UseriIDModule_string2.length - 1][i2] + "_";
            }
            addNewRow[addNewRow.length - 1] = newString;
            nowday_UseriIDModule_string1 = addNewRow;
            // All rows are split again from their text so that string1 and string2 stay in step.
            nowday_UseriIDModule_string2 = new String[nowday_UseriIDModule_string1.length][];
            for (i2 = 0; i2 < nowday_UseriIDModule_string1.length; i2++) {
                nowday_UseriIDModule_string2[i2] = nowday_UseriIDModule_string1[i2].split("_", 0);
            }

            // string0 keeps the raw row text plus the new count, and is written back as
            // "<rows>@<count>".
            nowday_UseriIDModule_string0[0] = nowday_UseriIDModule_string0[0] + nowday_UseriIDModule_string1[nowday_UseriIDModule_string1.length - 1] + "\'";
            nowday_UseriIDModule_string0[1] = String.valueOf(nowday_UseriIDModule_string1.length);
            writeFile(context.getFilesDir()+"/"+userFileName, "nowday_UseriIDModule", nowday_UseriIDModule_string0[0] + "@" + nowday_UseriIDModule_string0[1],keyOfuserFile);
        } else {

            // Existing user: null values leave their columns unchanged, and values beyond the
            // row's width are dropped. nextModule relies on this to change only columns 1, 2 and
            // 4.
            int j = nowday_UseriIDModule_string2[i].length;
            for (int k = 0; k < value.length; k++) {
                if (value[k] != null) {
                    if (k + 1 < j) {
                        nowday_UseriIDModule_string2[i][k + 1] = value[k];
                    }
                }
            }

            String newString = "";

            // Each row is written as fields each followed by '_' and then a ', with "@" and the
            // row count at the end. readFile_nowday_UseriIDModule parses exactly this form.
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


    /**
     * Loads the progress table into the three arrays. A valid file is parsed and gets a default
     * row for userid if none exists. A missing or invalid file is replaced by a new table holding
     * only userid's default row.
     */
    public synchronized void readFile_nowday_UseriIDModule(Context context, DataCheck dataCheck,String userid){

        String datafromfile;
        if (findFile(context.getFilesDir() + "/"+userFileName, "nowday_UseriIDModule")) {
            datafromfile = readFile(context.getFilesDir() + "/"+userFileName, "nowday_UseriIDModule",keyOfuserFile);
            // DataCheck.Check returning 0 is taken as valid. A file that fails is deleted before
            // the new one is written.
            if (dataCheck.Check(datafromfile) == 0) {
                nowday_UseriIDModule_string0 = datafromfile.split("@", 0);
                nowday_UseriIDModule_string1 = nowday_UseriIDModule_string0[0].split("\'", 0);
                nowday_UseriIDModule_string2 = new String[nowday_UseriIDModule_string1.length][];
                for (int i = 0; i < nowday_UseriIDModule_string1.length; i++) {
                    nowday_UseriIDModule_string2[i] = nowday_UseriIDModule_string1[i].split("_", 0);
                }
                // Looking up column 0 and returning column 0 gives the id itself when the row
                // exists and "" when it does not.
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
        // Default row: day 1, position 0, age range 1, the fixed placeholder finish time, MD5 "0",
        // last synced day 1 and the placeholder upload time.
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


    /**
     * Returns field position of the first row whose field collum equals searchstring. For example,
     * (0, "42", 1) gives user 42's trainDay. Rows too short for either column are skipped, and no
     * match or a negative column gives "".
     */
    public synchronized String getValue_nowday_UseriIDModule(Context context,int collum,String searchstring,int position) {//在第collum列查找searchstring，返回该行第position列的值
        if (nowday_UseriIDModule_string2 == null || nowday_UseriIDModule_string1 == null ) {
            readFile_nowday_UseriIDModule(context, new DataCheck(),String.valueOf(userID));// 这里处理没有本地文件或文件不完整的问题
        }
        String result = "";
        boolean nulltext=true;
        int i;
        // The table is loaded above for the current userID, so a lookup for another id finds its
        // row only if the file already holds it.
        if (collum > -1 && position > -1) {

            for (i = 0; i < nowday_UseriIDModule_string1.length; i++) {//行数
                // Short rows are skipped rather than read past their end.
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

    /**
     * Sets one field of the first matching row and rewrites the whole table. When no row matches,
     * nothing is written and no row is added.
     */
    public synchronized void setValue_nowday_UseriIDModule(Context context,int collum,String searchstring,int position,String value) {//在第collum列查找searchstring，将该行第position列设为value
        if (collum > -1 && position > -1) {

            if (nowday_UseriIDModule_string2 == null || nowday_UseriIDModule_string1 == null) {
                readFile_nowday_UseriIDModule(context, new DataCheck(), String.valueOf(userID));// 这里处理没有本地文件或文件不完整的问题
            }

            int i,k,g;
            for (i = 0; i < nowday_UseriIDModule_string1.length; i++) {//行数

                // The same short-row guard as getValue_nowday_UseriIDModule.
                if (collum < nowday_UseriIDModule_string2[i].length && position < nowday_UseriIDModule_string2[i].length) {
                    if (nowday_UseriIDModule_string2[i][collum].equals(searchstring)) {
                        nowday_UseriIDModule_string2[i][position] = value;
                        String newString="";

                        // The whole table is serialized again in the format
                        // readFile_nowday_UseriIDModule parses.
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

    /**
     * The login reply is one row of 17 '_' fields, in the order writeFileAtuserregistrationdata
     * writes. The reply is saved, encrypted, only when every field parses. Fields assigned before
     * a failure keep their new values even when false is returned.
     */
    public boolean readLoginStringFormPhp(Context context, DataCheck check, String data) {
        boolean isLoginOK=false;
        if (check.Check(data) == 0) {
            // The same '@', ' and _ split as the other table formats. Only row 0 is used.
            String[] table_userregistrationdata_string1 = data.split("@", 0);//这个表总共只有一行，下标为0

            int row0 = table_userregistrationdata_string1[0].split("'", 0).length;//层级1按“'”划分
            String[][] table_userregistrationdata_string2 = new String[row0][];

            for (int i = 0; i < row0; i++) {
                table_userregistrationdata_string2[i] = table_userregistrationdata_string1[0].split("'", 0)[i].split("_", 0);
            }
            //现在获取完毕table_userregistrationdata_string2包含所有文本

            try {
                // A reply with fewer than 17 fields throws an index exception partway, which is
                // caught as a failed login.
                userID = Integer.parseInt(table_userregistrationdata_string2[0][0]);

                PhoneNumber = table_userregistrationdata_string2[0][1];
                PassWord = table_userregistrationdata_string2[0][2];
                NickName = table_userregistrationdata_string2[0][3];
                serverageRangeID =Integer.parseInt(table_userregistrationdata_string2[0][4]);
                // A server age range of 0 leaves the local ageRangeID alone. Any other value
                // overrides it and is written to column 3.
                if(serverageRangeID!=0){
                    ageRangeID = serverageRangeID;//本地设置年龄范围为服务器的年龄范围
                    readFile_nowday_UseriIDModule(context, new DataCheck(), String.valueOf(userID));//本机没有该用户的天数记录时先加一行
                    setValue_nowday_UseriIDModule(context,0,String.valueOf(userID),3,String.valueOf(ageRangeID));
                }
                RegTime = table_userregistrationdata_string2[0][5];
                UserName = table_userregistrationdata_string2[0][6];
                String sex= table_userregistrationdata_string2[0][7];
                // Empty sex or age fields become 0 instead of failing the parse.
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
                // Set last, so true means all 17 fields were read.
                isLoginOK=true;
            } catch (Exception e) {
                System.out.println("DataSaver:过程readLoginStringFormPhp数据转换错误错误");
                e.printStackTrace();      // 最详细的出错位置报告
            }

        }
        // The full raw reply is stored, and keepLoginAtStart parses it again on the next start.
        if(isLoginOK){
            writeFile(context.getFilesDir() + "/"+userFileName, "userregistrationdata", data,keyOfuserFile);
        }
        return isLoginOK;
    }

    /**
     * Restores a login when UserKeepLogin is recent enough, then confirms it with the server. Only
     * then does it sync train days, refresh the stored timestamp and load the plan. Every failure
     * path ends in userLogout. The server call is made on the calling thread.
     */
    public void keepLoginAtStart(Context context, DataCheck dataCheck){
        boolean keepOk=false;
        String data;
        GetDeviceId getDeviceId;
        String Imei;
        String verName,verCode,AgentCode;
        String responseLogin;
        // No UserKeepLogin file leaves keepOk false and goes straight to userLogout.
        if (findFile(context.getFilesDir() + "/"+userFileName, "UserKeepLogin")) {
            data = readFile(context.getFilesDir() + "/"+userFileName, "UserKeepLogin",keyOfuserFile);

            // Same table layout. Row 0 holds the user id and the time the stay-logged-in period
            // started.
            if (dataCheck.Check(data) == 0) {
                String[] table_userKeepLogin_string1 = data.split("@", 0);//这个表总共只有一行，下标为0

                int row0 = table_userKeepLogin_string1[0].split("'", 0).length;//层级1按“'”划分
                String[][] table_userKeepLogin_string2 = new String[row0][];

                for (int i = 0; i < row0; i++) {
                    table_userKeepLogin_string2[i] = table_userKeepLogin_string1[0].split("'", 0)[i].split("_", 0);
                }
                //现在获取完毕table_userKeepLogin_string2包含所有文本
                try {
                    // The parsed id goes straight into the userID field before the time check.
                    userID = Integer.parseInt(table_userKeepLogin_string2[0][0]);
                    keepOk=true;
                } catch (Exception e) {
                    System.out.println("DataSaver:过程readLoginStringFormPhp数据转换错误错误");
                    e.printStackTrace();      // 最详细的出错位置报告
                }
                String currentTime = "";
                if(keepOk){
                    // The stored time must be in the yyyy-MM-dd HH:mm:ss form that the refresh
                    // below writes.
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
                    // For example, a stamp 10081 minutes old exceeds 10080 and logs out. A stamp
                    // in the future logs out as well.
                    if (diff>keepLoginTimeLimit||diff<0) {//已经超过设定的分钟数,保持登录超过段时间自动关闭
                        keepOk=false;
                    }
                }
                if(keepOk){
                    // The saved login reply supplies the phone number and password used in the
                    // server call below.
                    if (findFile(context.getFilesDir() + "/"+userFileName, "userregistrationdata")) {
                        data = readFile(context.getFilesDir() + "/"+userFileName, "userregistrationdata",keyOfuserFile);
                        keepOk=readLoginStringFormPhp(context, dataCheck, data);
                    }else {
                        keepOk=false;
                    }
                }

                if(keepOk){
                    // Device id, app version name, data version code and channel code go with the
                    // login.
                    getDeviceId=new GetDeviceId(context);
                    Imei=getDeviceId.getCombinedId();
                    verName=getVerName(context);
                    verCode=String.valueOf(getdataVersionCode(context));
                    AgentCode=getAgentCode(context);
                    responseLogin=loginAndGetInfoByPHP("http://"+getStr_url_att100()+"/3qoqRZ-UcS3-zWVjwHWQGA/UserLogin.php",PhoneNumber,PassWord,Imei,verName,verCode,AgentCode);
                    System.out.println("保持登录尝试连接服务器，服务器返回：" + (responseLogin.equals("") ? "" : "[" + responseLogin.length() + "]"));
                    // An empty reply means no contact with the server, so the locally restored
                    // login stays valid.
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
                    // Syncs the day position before the plan is loaded, so getTrainPlanForUser
                    // reads the synced table.
                    uploadAndDownLoadTrainDayForUser(context,String.valueOf(userID),PassWord,null);
                    // The timestamp is rewritten to now, so each successful start gives the user
                    // another full period.
                    writeFile(context.getFilesDir() + "/"+userFileName, "UserKeepLogin", String.valueOf(userID) + "_" +  currentTime + "_" + "'@1",keyOfuserFile);
                    getTrainPlanForUser(context, dataCheck, userID);
                }


            }

        }
        // Also covers the case of no file, because keepOk is still false then.
        if(!keepOk){
            userLogout(context, dataCheck);
        }
    }

    /**
     * Switches to the default logged-out user: id 999999999 and age range 1, with every profile
     * field empty. Both login files are emptied and the plan and progress of the default id are
     * loaded.
     */
    public void userLogout(Context context, DataCheck dataCheck){
        // uploadAndDownLoadTrainDayForUser recognises this id as test mode and skips the server.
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

        // Plain writes (null key) of empty text. Later reads use the user key, and
        // keepLoginAtStart treats what comes back like any file that fails to parse.
        writeFile(context.getFilesDir() + "/"+userFileName, "userregistrationdata", "",null);
        writeFile(context.getFilesDir() + "/"+userFileName, "UserKeepLogin", "",null);
        // Loading the plan for the default id also creates a progress row for it if none exists.
        getTrainPlanForUser(context, dataCheck, userID);
    }

    /**
     * Field order must match the indexes readLoginStringFormPhp reads, 0 to 16. serverageRangeID
     * sits at index 4, where a non-zero value overrides ageRangeID on the next read.
     */
    public void writeFileAtuserregistrationdata(Context context){//将全局变量写进文件
        String stringOfuserRegistrationData;
        // A field containing '_' would shift every later field on the next read. invalidChars
        // lists that character.
        stringOfuserRegistrationData=userID+"_"+PhoneNumber+"_"+PassWord+"_"+NickName+"_"+serverageRangeID+"_"+RegTime+"_"+UserName+"_"+Sex+"_"+Age+"_"+
                School+"_"+Province+"_"+City+"_"+District+"_"+VIP+"_"+RefereePhoneNumber+"_"+ShareScore+"_"+AgentCode+"_"+"'@1";
        writeFile(context.getFilesDir() + "/"+userFileName, "userregistrationdata", stringOfuserRegistrationData,keyOfuserFile);

    }


    /**
     * Parses SystemSetting's single row: 0 sounds, 1 vibration, 2 reminder on, 3 hour, 4 minute, 5
     * check update, 6 free training days, 7 download site. A boolean is true only for the exact
     * text "true".
     */
    public boolean readSystemSettingStringFormFile(Context context, DataCheck dataCheck, String data){
        boolean readOK=false;
        if (dataCheck.Check(data) == 0) {
            String[] table_string1 = data.split("@", 0);//这个表总共只有一行，下标为0

            int row0 = table_string1[0].split("'", 0).length;//层级1按“'”划分
            String[][] table_string2 = new String[row0][];

            for (int i = 0; i < row0; i++) {
                table_string2[i] = table_string1[0].split("'", 0)[i].split("_", 0);
            }

            // The download site is optional and is taken only when the row has at least 8 fields.
            // It bypasses the invalidChars check in setsoftwareDownloadSite.
            if(row0>=1){
                if(table_string2[0].length>=8){
                    softwareDownloadSite=table_string2[0][7];
                }
            }


            // The integers are parsed before the booleans, so a bad number leaves the booleans
            // unchanged. Fields parsed before the failure keep their new values.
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

    /**
     * When the file is missing or fails to parse, the current field values, the defaults on a
     * first run, are written as a new file.
     */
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

    /**
     * Field order must match the indexes readSystemSettingStringFormFile reads. The download site
     * goes last so that older files without it still read.
     */
    public void writeFileAtSystemSetting(Context context){//将全局变量写进文件
        String stringOfuserRegistrationData;
        stringOfuserRegistrationData=soundsEffectOn+"_"+vibrationOn+"_"+timeRemingingOn+"_"+timeRemindingHour+"_"+timeRemindingMinute+"_"+checkUpdateAtStart+"_"+freeTrainingDays+
                "_"+softwareDownloadSite+"_"+"'@1";
        writeFile(context.getFilesDir() + "/"+systemFileName, "SystemSetting", stringOfuserRegistrationData,keyOfsystemFile);
    }

    public static void main(String []args)
    {

    }

    /**
     * Returns true when any character of invalidChars occurs anywhere in the input. For example,
     * "a_b" is rejected for its '_'. A null input throws.
     */
    public boolean checkIfHasInvalidInput(String stringToBeCheck){
        boolean result=false;
        // Each character is tested with a one-character substring, so a match is literal, not a
        // regex.
        for(int i=0;i<invalidChars.length();i++){
            if(stringToBeCheck.contains(invalidChars.substring(i,i+1))){
                result=true;
                break;
            }
        }

        return result;
    }
}
