package com.jalrevex.android;
import android.content.Context;
import android.os.Handler;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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

/**
 * 该类用于保存用户的数据
 */

public class DataSaver implements Serializable {
    private int userID;
    private String moduleName;
    private int uploadInterVal;//上传数据的时间间隔，单位分钟

    private String lastUploadRecordTime;//上次上传数据的时间

    private String str_url_att100;
    private String recordFileName;

    public void recordUserModuleResult(Context activity, String... str_list) {
        //该方法用于保存用户每次使用某一个模块的结果
        //记录以当前时间开头，每个值后面加上下划线，末尾加上单引号

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = "";
        str = formatter.format(curDate);
        String str_key = "record_";
        String str_value = "";
        str_value = str + "_";
        for (String s : str_list) {
            if (s == null) {
                s = "";
            }
            str_value = str_value + s + "_";
        }
        str_value = str_value + "'";
        str_key = str_key + userID + "_" + moduleName;
        addDataToFile(activity.getFilesDir() + "/" + recordFileName, str_key, str_value);
    }

    public void combineTwoRecordFile(Context activity, String str_key1, String str_key2, String str_key3) {
        //该函数用于将获取的来自服务器的record信息与本地的合并，存储到存储本地data的终端
        //注意：如果两个key相同，则不会覆盖，value最后会保存到strkey3上

        String strfileName1 = readFile(activity.getFilesDir() + "/" + recordFileName, str_key1, null);
        String strfileName2 = readFile(activity.getFilesDir() + "/" + recordFileName, str_key2, null);
        String strfileName = "";
        boolean isFileName1_null = (strfileName1 == null || strfileName1.equals(""));
        boolean isFileName2_null = (strfileName2 == null || strfileName2.equals(""));

        if (isFileName1_null && isFileName2_null) {
            System.out.println("DataSaver过程combineTwoRecordFile提示，两个输入文件都为空，将输出空文件：" + "strfileName1=" + strfileName1 + "strfileName2" + strfileName2);
            strfileName = "";

        } else if (isFileName1_null || isFileName2_null) {
            strfileName = (!isFileName1_null) ? strfileName1 : strfileName2;
            System.out.println("DataSaver过程combineTwoRecordFile提示，有一个输入文件为空：" + "strfileName1=" + strfileName1 + "strfileName2" + strfileName2);
        } else {
            String[] str_list = strfileName1.split("@", 0);
            String str_temp1 = str_list[0];
            str_list = strfileName2.split("@", 0);
            String str_temp2 = str_list[0];

            String[] str_record_list1 = str_temp1.split("'", 0);
            String[] str_record_list2 = str_temp2.split("'", 0);

            String str_temp = "";
            long[] time = new long[str_record_list1.length];
            long[] time2 = new long[str_record_list2.length];
            //要提取前面的时间，并存储，接着用于比较
            //开始存储结果的数组的初始化
            SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {//yyyy-MM-dd HH:mm:ss
                for (int i = 0; i < str_record_list1.length; i++) {
                    str_temp = str_record_list1[i];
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
                //时间转换失败时，写入空结果
                writeFile(activity.getFilesDir() + "/" + recordFileName, str_key3, strfileName, null);
                return;
            }

//初始化完成，对arr进行排序，依据时间，将数据放到结果里去
//首先，先对list1和list2进行排序
            for (int i = 0; i < str_record_list1.length - 1; i++) {
                //第一层循环：
                // 将每趟循环最小记录脚标向后串，比较该趟循环中所有元素，找出最小记录。注意不要与交换混淆，只是串标，不改变各自位置。
                long temptime = time[i];
                int loc = i;
                for (int j = i + 1; j < str_record_list1.length; j++) {
                    if (time[j] < temptime) {
                        temptime = time[j];
                        loc = j;
                    }
                }
                //跳出第一个循环的处理：交换记录，前提是loc（最小记录）的脚标不同于第一条记录
                if (loc != i) {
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
                            if (str_record_list1[head1].equals(str_record_list2[head2])) {
                                //如果两条完全相同，则合并，只保留str1（list1）的数据
                                str_record_list[newRecordNumber] = str_record_list1[head1];
                                newRecordNumber++;
                                head1++;
                                head2++;
                            } else {//如果两个不相等，都需要保留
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
            strfileName = str_record_list_string + "@" + newRecordNumber;
        }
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
            @Override
            public void run() {
                //主要内容：首先调用时间间隔函数，如果满足上传时间间隔，则进入函数，否则直接报6并退出
                //取得上次上传时间在sharePreference中
                try {
                    lastUploadRecordTime = getValue_nowday_UseriIDModule(activity, 0, String.valueOf(userID), 7);
                } catch (Exception xcd) {
                    System.out.println("DataSaver:过程uploadAndDownLoadRecord数据转换错误错误");
                    xcd.printStackTrace();
                }
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                long diff;
                String nowTime = formatter.format(new Date(System.currentTimeMillis()));
                try { //获得两个时间的分钟差异
                    diff = formatter.parse(nowTime).getTime() - formatter.parse(lastUploadRecordTime).getTime();
                    diff = diff / 1000 / 60;
                } catch (Exception xcd) {
                    System.out.println("DataSaver:过程uploadAndDownLoadRecord时间转化失败,nowtime=" + nowTime + ",lastUploadRecordTime=" + lastUploadRecordTime);
                    diff = uploadInterVal + 1;
                    xcd.printStackTrace();
                }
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
                            String[] filteredNames2 = selectStringsStartWithStr(filteredNames, "record_upload_");
                            //下一步，针对所有list文件进行合并
                            System.out.println("开始合并");
                            if (filteredNames2 != null) {
                                for (int i = 0; i < filteredNames2.length; i++) {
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
                    File Path = new File(strRecordPath);
                    //首先从文件夹中，选择所有开头为record_strUserID_的记录文件名
                    String[] filteredNames = getFileNameList(Path);
                    String[] filteredNames2 = selectStringsStartWithStr(filteredNames, "record_" + strUserID + "_");
                    if (filteredNames2 == null) {
                        //代表本地数据为空，不需要上传数据
                        System.out.println("本地数据为空，不需要上传数据");
                    } else {
                        Arrays.sort(filteredNames2);
                        //    下一步：对List文件夹进行重命名，同时将“键值”进行修改，修改为_upload_(新值)

                        String[] filteredNames_rename = new String[filteredNames2.length];
                        for (int i = 0; i < filteredNames2.length; i++) {
                            String tempName = filteredNames2[i].replaceAll("_" + strUserID + "_", "_upload_");
                            filteredNames_rename[i] = tempName;
                        }
                        for (int i = 0; i < filteredNames2.length; i++) {
                            File original = new File(strRecordPath, filteredNames2[i]);
                            File target = new File(strRecordPath, filteredNames_rename[i]);
                            original.renameTo(target);
                        }
                        //对选择的上传list文件进行打包
                        System.out.println("开始zip打包");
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
                        delete(new File(strRecordPath + "/" + strDesPassWord_s));
                        //       删除之后，将加密文件重命名为带数据版本号的文件名
                        File original = new File(strRecordPath, strDesPassWord_s + ".aes");
                        File target = new File(strRecordPath, strNewversion + "." + strDesPassWord_s + ".aes");
                        original.renameTo(target);
                        //接下来，通过获取该文件的MD5值，记录，并上传服务器
                        nowFileMD5 = AES.getMD5(strRecordPath, strNewversion + "." + strDesPassWord_s + ".aes");
                        setValue_nowday_UseriIDModule(activity, 0, strUserID, 5, nowFileMD5);
                        if (nowFileMD5.equals(nowServerMD5)) {
                            //该数据包与服务器存储数据包一致，不需要上传
                            System.out.println("MD5检查发现当前记录文件和服务器相同，不需要上传");
                        } else {
                            //上传加密数据包
                            System.out.println("开始上传数据");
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
                        delete(new File(strRecordPath + "/" + strNewversion + "." + strDesPassWord_s + ".aes"));
                    }
                }
                if (error_state == 0) {
                    //如果此时结果为0。则记录此次上传的时间，并重设lasttime的内容
                    lastUploadRecordTime = nowTime;
                    setValue_nowday_UseriIDModule(activity, 0, String.valueOf(userID), 7, nowTime);

                }
                //发送消息给主线程（UI线程）
                handler.sendEmptyMessage(error_state);

            }
        }).start();

    }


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

    private boolean uploadFile(String urlWithParams, String uploadFilePath) {
        File uploadFile = new File(uploadFilePath);
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");

        OkHttpClient client = new OkHttpClient();

        Call call = client.newCall(new Request.Builder()
                .url(urlWithParams)
                .post(RequestBody.create(MEDIA_TYPE_MARKDOWN, uploadFile))
                .build());
        try {
            call.execute();
            return true;
        } catch (IOException eee) {
            //没连接上服务器，调用这里
            eee.printStackTrace();
            return false;
        }


    }


    private boolean downloadFile(String urlStr, String savePath) {
        File saveFile = new File(savePath);
        //保存文件前，删除target中同名的原文件
        if (saveFile.exists()) {
            saveFile.delete();
        }
        //保存文件前，校验保存数据的存储目录是否存在，若不存在则创建之
        File targetDirectory = saveFile.getParentFile();
        if (!targetDirectory.exists()) {
            targetDirectory.mkdir();
        }
        InputStream is = null;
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
            OutputStream os = new FileOutputStream(savePath);
            while ((count = is.read(bs)) != -1) {
                os.write(bs, 0, count);
            }
            os.close();
            is.close();
            return true;
        } catch (Exception ett) {
            ett.printStackTrace();
            return false;
        }
    }


    //checkServerDataByPHP，向服务器传输信号，获得服务器返回结果
    public String checkServerDataByPHP(String urlStr, String sendStr) {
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

}
