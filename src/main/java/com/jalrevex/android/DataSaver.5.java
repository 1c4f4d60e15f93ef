package com.jalrevex.android;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import java.io.IOException;
import java.io.Serializable;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Holds the agent code, phone number and module name tables, and wraps each server endpoint in one
 * method. Every request method except changePersonalInfoByPHP runs synchronously. Each method
 * builds its own OkHttpClient, so no connection or setting is shared between calls. All fields are
 * Strings or String arrays and the clients are locals, so serializing this object never touches a
 * client.
 */
public class DataSaver implements Serializable {
    /**
     * Filled in by getAgencyInfo when null or empty, then reused by later requests.
     */
    private String AgentCode;
    private String PhoneNumber;
    /**
     * Read by the same index as moduleNames, so the two arrays must stay aligned entry for entry.
     */
    public String[] moduleNamesCH;
    private String[] moduleNames;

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
            // execute() blocks until the reply arrives. On Android a network call on the main
            // thread throws NetworkOnMainThreadException, so callers must run this and the other
            // synchronous methods on a worker thread.
            Response response = call.execute();
            // string() reads the whole body into memory and closes it, so the body can be read
            // only once.
            result = response.body().string();//返回值
            result = result.replaceAll(String.valueOf((char) 32), "");//去除ASCII码为 32 的空格字符
            result = result.replaceAll(String.valueOf((char) 65279), "");//去除ASCII码为 65279 的空格字符

        } catch (IOException e) {
            e.printStackTrace();
        }
        // An IOException leaves result as "", so callers cannot tell a network failure from an
        // empty reply. A non-2xx HTTP status does not throw, and its body is returned like any
        // other reply.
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
        // The blocking execute() runs on a new thread, so unlike the other request methods this
        // one may be called from the main thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                int i = 0;
                try {
                    Response response = call.execute();
                    String result = response.body().string();//返回值
                    // The body is reduced to a bare integer. Line feeds, carriage returns, spaces,
                    // the U+FEFF byte order mark and double quotes are all removed, so a body of
                    // "\"1\"\r\n" becomes "1" and is parsed to 1.
                    result = result.replaceAll(String.valueOf((char) 10), "");//去除ASCII码为 10 的字符
                    result = result.replaceAll(String.valueOf((char) 13), "");//去除ASCII码为 13 的字符
                    result = result.replaceAll(String.valueOf((char) 32), "");//去除ASCII码为 32 的空格字符
                    result = result.replaceAll(String.valueOf((char) 65279), "");//去除ASCII码为 65279 的空格字符
                    result = result.replaceAll("\"", "");// 去除引号
                    // An empty body after stripping is reported as -2. An IOException leaves i at
                    // 0, so the handler gets 0 both for a failed request and for a server reply of
                    // "0".
                    if (result.equals("")) {
                        i = -2;
                    } else {
                        i = Integer.parseInt(result);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The code arrives as Message.what on the handler's own looper thread. This method
                // has already returned by then.
                handler.sendEmptyMessage(i);
            }
        });
        thread.start();
    }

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
        }
        return result;
    }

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

    public String getNewsOrGuideByPHP(String url) {
        String result = "";

        OkHttpClient client = new OkHttpClient();
        // No post() body is set, so this is a plain GET. Only U+FEFF is stripped below, so spaces
        // in the returned text are kept.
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
            // Only U+FEFF is removed here, so spaces inside the reply survive, unlike in the
            // methods that also strip char 32.
            result = result.replaceAll(String.valueOf((char) 65279), "");//去除ASCII码为 65279 (即\ufeff)的空格字符
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }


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

    public String getUserRecommendedCode(String url, String recommended_code) {
        String result = "";
        // An empty code returns "" without any request. A null code throws NullPointerException
        // here.
        if (recommended_code.equals("")) {
            return result;
        }
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("PhoneNumber", PhoneNumber)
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

    public String getAgencyInfo(Activity context, String url) {
        String result = "";
        // AgentCode is filled on first use and kept in the field. Later calls, including
        // checkVersion, reuse it without calling getAgentCode again.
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

    public String checkVersion(String url) {
        String result = "";
        OkHttpClient client = new OkHttpClient();
        // AgentCode is sent as it stands. Within this class it is set only in getAgencyInfo, so
        // that method must have run first for a value to be present.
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

    public String getFindThiefLevel(String url, String user_phone) {
        String result = "";
        // An empty user_phone returns "" at once, and a null one throws NullPointerException.
        if (user_phone.equals("")) {
            return result;
        }
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("user_phone", PhoneNumber)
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

    public String getFindThiefLevelRankList(String url, String page, String difficulty, String user_phone) {
        String result = "";
        // Any empty argument returns "" before a request is made. A null argument throws
        // NullPointerException at its equals check.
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


    public String setFindThiefLevel(String url, String user_phone, int difficulty, int level, String nickname) {
        String result = "";
        // An empty user_phone returns "" without a request.
        if (user_phone.equals("")) {
            return result;
        }
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("user_phone", PhoneNumber)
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

    public String getShareInfo(String url, int userId) {
        String result = "";
        // A userId of 0 is treated as no user and returns "" without a request.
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
        // This relies on moduleNamesCH being parallel to moduleNames, in the same order and at
        // least as long. Otherwise the lookup by index throws ArrayIndexOutOfBoundsException. With
        // duplicate English names the first match wins. A null moduleNames or ModulesEnName throws
        // NullPointerException.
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
        // With duplicate names the first index is returned. A -1 result can be passed straight to
        // getmoduleNames, which then returns "".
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

    public String getmoduleNames(int i) {
        // Any index out of range, including -1, returns "" instead of throwing.
        if (i > -1 && i < moduleNames.length) {
            return moduleNames[i];
        }
        return "";
    }
}
