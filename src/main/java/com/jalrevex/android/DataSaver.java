package com.jalrevex.android;
import java.io.Serializable;

/**
 * Serializable, so every non-transient field below, including the Class references, is written out
 * with the object.
 */
public class DataSaver implements Serializable {

    private int userID;//用户身份ID
    private String PassWord;//用户密码
    private boolean soundsEffectOn = true;//是否启用了声音
    private boolean vibrationOn = true;//是否启用了震动
    private int nowTextSize;//目前字体大小
    private int nowLevel = 0;//目前等级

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
    private boolean operation = false;
    private boolean addOrDecrease = false;
    private int minlengthOfNumber = 7;
    private int maxlengthOfNumber = 11;
    private boolean retellBackwards = false;
    private int AllNumberStart = 3;
    private int nowRightAnswerTimes = 0;
    private int targetRightAnswerTimes = 3;
    private int nowWrongAnswerTimes = 0;
    private int targetWrongAnswerTimes = 2;

    private int loadedAgeRangeID = -1;
    private int loadedTrainDay = -1;
    private int vision_NumOfTrainModule = 0;
    private int listen_NumOfTrainModule = 0;

    private int trainDay;
    private int maxTrainDay;
    private String AgentCode;//用户归属编码
    private String RegTime;
    private int ageRangeID;//年龄段编号
    private String[] ageRange;
    private String[] nowday_UseriIDModule_string0;
    private String[] nowday_UseriIDModule_string1;
    private String[][] nowday_UseriIDModule_string2;
    private String[][] trainplan_info_string2;
    private int[] loadedModuleIndexs;
    private int[] loadedModuleTimes;
    private String[] loadedModuleCongratulationWords;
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

    private int serverageRangeID;

    private String moduleName;//模块种类名

    //－－－本地文件名与密钥------------------------------------------------------------------------------------
    private String userFileName = "user";
    private String systemFileName = "system";
    private String recordFileName = "record";
    private String dataFileName = "data";
    private String htmlFileName = "html";
    private String rankFileName = "rank";
    private String keyOfuserFile = "userFile";
    private String keyOfsystemFile = "systemFile";
    private String keyOfdataFile = "dataFile";
    private String keyOfRankFile = "Ranking";
    private String keyOfAssetdataData = "dataFile";

    private boolean moduleSwitching = true;//训练计划模块开关值

    private String str_url_att100 = "portal.example";

    /**
     * 7 days × 24 hours × 60 minutes = 10080.
     */
    private int keepLoginTimeLimit = 10080;// 一次登入多少分钟不用再输入密码(默认为10080分钟(7天))
    private boolean timeRemingingOn = false;//训练提醒开关
    /**
     * With timeRemindingMinute at 0 this gives 20:00 on a 24-hour clock.
     */
    private int timeRemindingHour = 20;//训练提醒时间hour字段
    private int timeRemindingMinute = 0;//训练提醒时间minute字段
    private boolean checkUpdateAtStart = true;//开机后是否检查更新

    private String dataVersion = "1";//数据库更新参数
    private boolean newsAndGuideConnectToServer = false;

    private boolean comeFromEntranceNinetyDays = false;

    /**
     * 480 minutes is 8 hours.
     */
    private int minMinuteForNextDaysTrain = 480;

    private String lastFinishTime;
    private String lastUploadRecordTime;
    private boolean chooseInOrder;
    private String dataMD5;
    private String assetRankPath = "rank/Ranking.dat";
    private String keyOfServerData = "dataFile";

    private String keyOfRankData = "Ranking";
    private String invalidChars = "\'_~@()\"";

    private Class classJumpComeFrom = null;
    private String softwareDownloadSite = "";//软件下载网站

    /**
     * 720 minutes is 12 hours.
     */
    private int uploadInterVal = 720;//单位分钟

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
    private String[] gameNames = new String[]{"findChar", "findOrder", "listenIdiom", "listenReadingComprehension", "listenClassification", "listenCountNumber", "listenRepeat", "listenDifference", "listenNumberWordRepeat"};
    private int numOfGames = gameNames.length;
    /**
     * One row per entry of gameNames. It is declared after gameNames and numOfGames because its
     * size is read from them during field initialization. numOfGames is fixed at 9 when the object
     * is built.
     */
    private Boolean[][] resourseExist = new Boolean[numOfGames][];
    private int trainDayLastUpload;//上一次上传的训练天数

    /**
     * Gives each of the numOfGames rows its own four-element array, so one row can be changed
     * without touching the others. Sharing one Boolean instance is harmless because Boolean is
     * immutable.
     */
    public DataSaver() {
        Boolean b = false;
        // each game starts with four resource flags, all false
        for (int i = 0; i < numOfGames; i++) {
            resourseExist[i] = new Boolean[]{b, b, b, b};
        }
    }

    /**
     * The Boolean parameter is unboxed into a boolean field, so passing null throws
     * NullPointerException.
     */
    public void setvibrationon(Boolean b) {
        vibrationOn = b;
    }

    /**
     * Same unboxing as setvibrationon: null throws NullPointerException.
     */
    public void setsoundseffecton(Boolean b) {
        soundsEffectOn = b;
    }

    /**
     * Stored without any range check, unlike the setters below.
     */
    public void setfreeTrainingDays(int freeTrainingDays) {
        this.freeTrainingDays = freeTrainingDays;
    }

    public void settextsize(int textsize) {
        // Accepts only 1 to 119; 0, negatives and 120 or more are rejected. A rejected value is
        // printed to standard output and the field keeps its old value. No exception is thrown, so
        // the caller cannot tell a refusal from success.
        if (textsize <= 0 || textsize >= 120)
            System.out.println("字体大小设定失败：请输入整数字体大小(1-120)");
        else {
            this.nowTextSize = textsize;
        }
    }

    public void sethang(int hang) {
        // Accepts 0 to 60 inclusive. Anything else is printed and ignored, leaving nowhang
        // unchanged.
        if (hang <= -1 || hang >= 61)
            System.out.println("行数设定失败：请输入整数行数(0-60)");
        else {
            this.nowhang = hang;
        }
    }

    public void setlie(int lie) {
        // Accepts 0 to 50 inclusive. Anything else is printed and ignored, leaving nowlie
        // unchanged.
        if (lie <= -1 || lie >= 51)
            System.out.println("列数设定失败：请输入整数列数(0-50)");
        else {
            this.nowlie = lie;
        }
    }

    public void setnumbers(int numbers) {
        // Zero passes this check. Only negative values are refused, and they leave nowNumbers as
        // it was.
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

    public void setpicResourseIndex(int picResourseIndex) {
        // Any index of 0 or more is stored; there is no upper bound here.
        if (picResourseIndex <= -1)
            System.out.println("资源索引设定失败：请输入整数资源索引位置(>=0)");
        else {
            this.picResourseIndex = picResourseIndex;
        }
    }

    public void setdefaultTargetNumbers(int defaultTargetNumbers) {
        // Zero and negatives are refused, so the stored count stays at least 1 (default 2).
        if (defaultTargetNumbers <= 0)
            System.out.println("默认图片目标设定失败：请输入整数默认图片目标个数(>0)");
        else {
            this.defaultTargetNumbers = defaultTargetNumbers;
        }
    }

    public void setchanceForAnswer(int chanceForAnswer) {
        // Zero and negatives are refused, so at least one answer chance is always kept (default
        // 1).
        if (chanceForAnswer <= 0)
            System.out.println("答题机会数设定失败：请输入整数答题机会个数(>0)");
        else {
            this.chanceForAnswer = chanceForAnswer;
        }
    }

    public void setoperator(int operator) {
        // Only 0, 1, 2 and 3 pass, the four operator codes listed at the field.
        if (operator <= -1 || operator >= 4)
            System.out.println("运算符号编号数设定失败：请输入整数运算符号编号，0:加,1:减,2:乘,3:除");
        else {
            this.operator = operator;
        }
    }

    public void setdifficulty(int difficulty) {
        // Zero passes; only negatives are refused.
        if (difficulty <= -1)
            System.out.println("找连线难度设定失败：请输入整数难度编号(>0)");
        else {
            this.difficulty = difficulty;
        }
    }

    public void setpictrueshowTime(int pictrueshowTime) {
        // Zero passes; only negatives are refused. The default of 10 stays until a valid value
        // arrives.
        if (pictrueshowTime <= -1)
            System.out.println("图片找变化时间设定失败：请输入整数变化时间(>0)");
        else {
            this.pictrueshowTime = pictrueshowTime;
        }
    }

    public void setminlengthOfNumber(int minlengthOfNumber) {
        // Zero passes; only negatives are refused, and the default of 7 stays until then.
        if (minlengthOfNumber <= -1)
            System.out.println("听号码的号码初始长度设定失败：请输入整数听号码的号码初始长度(>0)");
        else {
            this.minlengthOfNumber = minlengthOfNumber;
        }
    }
}
