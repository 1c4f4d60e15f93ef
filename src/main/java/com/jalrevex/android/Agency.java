/*
 * Keeps one app-wide set of settings (a list of banner entries plus several HTML, text and URL
 * strings) and moves it to and from the private SharedPreferences file "Agency". The shared object
 * comes from getInstance(), and either setDefault() fills it with built-in values or read() loads
 * it from storage. save() writes the object's current values back, while the static saveLocal()
 * writes caller-supplied strings straight to storage without touching the object. The banner list
 * is stored as one JSON string, and every other field is a plain string under a key equal to its
 * field name. All of save, read and setDefault act on getInstance() rather than on the receiver.
 */
package com.jalrevex.android;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

/**
 * The constructor is private and the only instance lives in SingletonClass. Any code that reads or
 * writes these fields through getInstance() therefore sees the same state, whether that state came
 * from read(), setDefault() or the setters.
 */
public class Agency implements Serializable {

    /**
     * Parsed from JSON by read() and setDefault() and turned back into JSON by save(). It stays
     * null until one of them or setImgs runs.
     */
    private List<Banner> imgs;
    /**
     * pay_content, info and software_content hold HTML markup. In the defaults their quotes and
     * tabs are escaped inside the markup itself, so the text is stored as that escaped markup.
     */
    private String pay_content;
    private String info;
    private String software_content;
    /**
     * Kept as a string rather than a number. setDefault() uses "3" here and "0" for
     * xyx_on_trial_day, so a caller must parse the value before doing any arithmetic.
     */
    private String trial_day;
    private String xyx_on_trial_day;
    /**
     * In the defaults, web_url holds the portal root and share_url holds a page under it.
     */
    private String web_url;
    private String share_url;

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * Private, so the only instance is the one SingletonClass creates.
     */
    private Agency() {


    }


    /**
     * Holder-class idiom: the JVM loads SingletonClass, and so builds the instance, only on the
     * first getInstance() call. Class initialisation runs once, even when several threads make
     * that first call together.
     */
    private static class SingletonClass{
        public static Agency agency = new Agency();
    }


    /**
     * Returns the same object on every call. Its fields start as null until read(), setDefault()
     * or the setters fill them.
     */
    public static Agency getInstance(){
        return SingletonClass.agency;
    }


    public List<Banner> getImgs() {
        return imgs;
    }


    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getImgs() and are saved by save().
     */
    public void setImgs(List<Banner> imgs) {
        this.imgs = imgs;
    }


    public String getPay_content() {
        return pay_content;
    }


    public void setPay_content(String pay_content) {
        this.pay_content = pay_content;
    }


    public String getInfo() {
        return info;
    }


    public void setInfo(String info) {
        this.info = info;
    }


    public String getSoftware_content() {
        return software_content;
    }


    public void setSoftware_content(String software_content) {
        this.software_content = software_content;
    }



    public String getTrial_day() {
        return trial_day;
    }

    public void setTrial_day(String trial_day) {
        this.trial_day = trial_day;
    }

    public String getXyx_on_trial_day() {
        return xyx_on_trial_day;
    }

    public void setXyx_on_trial_day(String xyx_on_trial_day) {
        this.xyx_on_trial_day = xyx_on_trial_day;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    /**
     * Writes all eight fields of the shared instance to the "Agency" file, one key per field. The
     * key names must match the ones read() looks up, or a later read() falls back to its
     * empty-string defaults.
     */
    public void save(Context context){
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app. save,
        // saveLocal and read all open the same file name.
        SharedPreferences sharedPreferences = context.getSharedPreferences("Agency",0);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Only the banner list is serialised, and fastjson writes it as a JSON array of objects
        // with src and desc. read() later parses it back with parseArray.
        editor.putString("imgs", JSON.toJSONString(getInstance().imgs));
        editor.putString("pay_content", getInstance().pay_content);
        editor.putString("info", getInstance().info);
        editor.putString("software_content", getInstance().software_content);
        editor.putString("trial_day", getInstance().trial_day);
        editor.putString("xyx_on_trial_day", getInstance().xyx_on_trial_day);
        editor.putString("web_url", getInstance().web_url);
        editor.putString("share_url", getInstance().share_url);

        // commit() writes to disk before returning, so a read() made right after this call sees
        // the new values. Its boolean result is not checked here.
        editor.commit();
    }

    // 上面所有属性，必须一致，修改一个都要改
    public static void saveLocal(Context context, String imgs, String pay_content, String info, String software_content, String trial_day,
                       String xyx_on_trial_day, String web_url, String share_url){
        // Same file and same keys as save(). This lets values from elsewhere, such as a network
        // reply, be stored as raw strings without first building objects.
        SharedPreferences sharedPreferences = context.getSharedPreferences("Agency",0);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // imgs must already be JSON-array text in the form save() produces. read() feeds this
        // string directly to parseArray into Banner objects.
        editor.putString("imgs", imgs);

        editor.putString("pay_content", pay_content);
        editor.putString("info", info);
        editor.putString("software_content", software_content);
        editor.putString("trial_day", trial_day);
        editor.putString("xyx_on_trial_day", xyx_on_trial_day);
        editor.putString("web_url", web_url);
        editor.putString("share_url", share_url);

        // Only the stored file changes here. The in-memory instance keeps its old values until
        // read() is called.
        editor.commit();
    }


    /**
     * Loads every field of the shared instance from the "Agency" file, overwriting whatever it
     * held before.
     */
    public void read(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("Agency",0);

        // If the key was never written, the empty-string default goes straight to parseArray, so
        // the banner list depends on how fastjson handles empty input, not on a stored value.
        getInstance().imgs = JSONObject.parseArray(sharedPreferences.getString("imgs", ""), Banner.class);
        // Missing string keys come back as "", not null, so after read() these fields are
        // non-null.
        getInstance().pay_content = sharedPreferences.getString("pay_content","");
        getInstance().info = sharedPreferences.getString("info","");
        getInstance().software_content = sharedPreferences.getString("software_content","");
        getInstance().trial_day = sharedPreferences.getString("trial_day","");
        getInstance().xyx_on_trial_day = sharedPreferences.getString("xyx_on_trial_day","");
        getInstance().web_url = sharedPreferences.getString("web_url","");
        getInstance().share_url = sharedPreferences.getString("share_url","");
    }

    /**
     * Fills the shared instance with built-in content. It changes memory only; nothing reaches
     * storage until save() runs.
     */
    public void setDefault(){
        // The literal is a JSON array of four objects, each with src (an image address) and desc
        // (a page address). parseArray maps each object to a Banner through its no-argument
        // constructor and setters.
        getInstance().imgs = JSONObject.parseArray("[\n" +
                "      {\n" +
                "        \"src\": \"http://portal.example/adminLayui.t5/uploads/20210319/ba39bc2d88b3bff7eccbef4e89391800.jpg\",\n" +
                "        \"desc\": \"http://portal.example/1Gk5UH/PayWayAppPageNew.php?channel_code=D001\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"src\": \"http://portal.example/adminLayui.t5/uploads/20210322/700890903fff91178c678984c8c855e6.jpg\",\n" +
                "        \"desc\": \"http://portal.example/1Gk5UH/PayWayAppPageNew.php?channel_code=D001\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"src\": \"http://portal.example/adminLayui.t5/uploads/20210322/31ffe110060aecee3784cd54a2f78be3.jpg\",\n" +
                "        \"desc\": \"http://portal.example/1Gk5UH/PayWayAppPageNew.php?channel_code=D001\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"src\": \"http://portal.example/adminLayui.t5/uploads/20210322/091826971ae4e095592b43e3ea6bd2c5.png\",\n" +
                "        \"desc\": \"http://portal.example/1Gk5UH/PayWayAppPageNew.php?channel_code=D001\"\n" +
                "      }\n" +
                "    ]", Banner.class);
        // The HTML here keeps backslash escapes such as \t and \" inside the markup. Code that
        // shows these strings receives that escaped text as is.
        getInstance().pay_content = "<p>\\t\\t\\t</p><p><img src=\\\"/pmhrz5pwc3yejlxhzl9zdg/ueditor/php//uploads/2021-03-24/22.35.23-520813.jpg\\\" title=\\\"22.35.23-520813.jpg\\\" alt=\\\"22.35.23-520813.jpg\\\" width=\\\"320\\\" height=\\\"320\\\" border=\\\"0\\\" vspace=\\\"0\\\" style=\\\"width: 320px; height: 320px;\\\"/><br/></p><p><img src=\\\"http://portal.example//adminLayui.t5//public/lib/ueditor/php//uploads/2021-03-02/09.39.45-124719.gif\\\" title=\\\"09.39.45-124719.gif\\\" alt=\\\"09.39.45-124719.gif\\\" width=\\\"320\\\" height=\\\"448\\\"/></p><p><img src=\\\"http://portal.example//adminLayui.t5//public/lib/ueditor/php//uploads/2021-03-02/09.39.55-699696.gif\\\" title=\\\"09.39.55-699696.gif\\\" alt=\\\"09.39.55-699696.gif\\\" width=\\\"320\\\" height=\\\"448\\\"/></p><p><img src=\\\"/pmhrz5pwc3yejlxhzl9zdg/ueditor/php//uploads/2021-03-18/12.07.11-136040.gif\\\" title=\\\"12.07.11-136040.gif\\\" alt=\\\"12.07.11-136040.gif\\\" width=\\\"320\\\" height=\\\"561\\\"/></p><p><img src=\\\"/pmhrz5pwc3yejlxhzl9zdg/ueditor/php//uploads/2021-03-10/22.30.46-131001.gif\\\" title=\\\"22.30.46-131001.gif\\\" alt=\\\"22.30.46-131001.gif\\\" width=\\\"320\\\" height=\\\"1245\\\"/></p><p><img src=\\\"/adminLayui.t5//public/lib/ueditor/php//uploads/2021-03-20/21.12.56-661828.gif\\\" title=\\\"21.12.56-661828.gif\\\" alt=\\\"21.12.56-661828.gif\\\" width=\\\"320\\\" height=\\\"495\\\"/></p><p><img src=\\\"/adminLayui.t5//public/lib/ueditor/php//uploads/2021-03-20/21.13.25-362887.gif\\\" title=\\\"21.13.25-362887.gif\\\" alt=\\\"21.13.25-362887.gif\\\" width=\\\"320\\\" height=\\\"448\\\"/></p><p>&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &quot;<span style=\\\"color: rgb(255, 0, 0);\\\">学霸&quot;注意力训练营三种套餐</span></p><table><tbody><tr class=\\\"firstRow\\\"><td width=\\\"47\\\" valign=\\\"top\\\" style=\\\"word-break: break-all;\\\" align=\\\"center\\\">套餐</td><td width=\\\"193\\\" valign=\\\"top\\\" style=\\\"word-break: break-all;\\\" align=\\\"center\\\">内容</td><td valign=\\\"top\\\" width=\\\"55\\\" style=\\\"word-break: break-all;\\\" align=\\\"center\\\">课时</td><td width=\\\"34\\\" valign=\\\"top\\\" style=\\\"word-break: break-all;\\\" align=\\\"center\\\">价格</td></tr><tr><td width=\\\"47\\\" valign=\\\"middle\\\" style=\\\"word-break: break-all; background-color: rgb(170, 170, 170);\\\" align=\\\"center\\\"><span style=\\\"font-size: 14px;\\\">套餐一</span></td><td width=\\\"193\\\" valign=\\\"top\\\" style=\\\"word-break: break-all; background-color: rgb(170, 170, 170);\\\"><span style=\\\"font-size: 14px;\\\">教材(视觉+ 听觉)+ 智能AI训练软(视觉+ 听觉) +视频训练+ 感统器材+ 专业服务</span></td><td valign=\\\"middle\\\" width=\\\"55\\\" style=\\\"word-break: break-all; background-color: rgb(170, 170, 170);\\\" align=\\\"center\\\"><span style=\\\"font-size: 14px;\\\">180课时</span></td><td width=\\\"34\\\" valign=\\\"middle\\\" style=\\\"word-break: break-all; background-color: rgb(170, 170, 170);\\\" align=\\\"center\\\"><span style=\\\"font-size: 14px;\\\">368</span></td></tr><tr><td width=\\\"47\\\" valign=\\\"middle\\\" style=\\\"word-break: break-all; background-color: rgb(187, 187, 187);\\\" align=\\\"center\\\"><span style=\\\"font-size: 14px;\\\">套餐二</span></td><td width=\\\"193\\\" valign=\\\"top\\\" style=\\\"word-break: break-all; background-color: rgb(187, 187, 187);\\\"><span style=\\\"font-size: 14px;\\\">教材(视觉+ 听觉) +视频训练 +感统器材+ 专业服务</span></td><td valign=\\\"middle\\\" width=\\\"55\\\" style=\\\"word-break: break-all; background-color: rgb(187, 187, 187);\\\" align=\\\"center\\\"><span style=\\\"font-size: 14px;\\\">90课时</span></td><td width=\\\"34\\\" valign=\\\"middle\\\" style=\\\"word-break: break-all; background-color: rgb(187, 187, 187);\\\" align=\\\"center\\\"><span style=\\\"font-size: 14px;\\\">228</span></td></tr><tr><td width=\\\"47\\\" valign=\\\"middle\\\" style=\\\"word-break: break-all; background-color: rgb(204, 204, 204);\\\" align=\\\"center\\\"><span style=\\\"font-size: 14px;\\\">套餐三<br/></span></td><td width=\\\"193\\\" valign=\\\"top\\\" style=\\\"word-break: break-all; background-color: rgb(204, 204, 204);\\\">智能AI训练软(视觉 +听觉)+ 专业服务</td><td valign=\\\"middle\\\" width=\\\"55\\\" style=\\\"word-break: break-all; background-color: rgb(204, 204, 204);\\\" align=\\\"center\\\"><span style=\\\"font-size: 14px;\\\">90课时</span></td><td width=\\\"34\\\" valign=\\\"middle\\\" style=\\\"word-break: break-all; background-color: rgb(204, 204, 204);\\\" align=\\\"center\\\"><span style=\\\"font-size: 14px;\\\">198</span></td></tr><tr><td valign=\\\"middle\\\" colspan=\\\"1\\\" rowspan=\\\"1\\\" style=\\\"word-break: break-all; background-color: rgb(170, 170, 170);\\\" width=\\\"47\\\" align=\\\"center\\\"><span style=\\\"font-size: 14px;\\\">备注</span></td><td valign=\\\"top\\\" colspan=\\\"3\\\" rowspan=\\\"1\\\" style=\\\"word-break: break-all; background-color: rgb(170, 170, 170);\\\" width=\\\"324\\\"><span style=\\\"font-size: 14px;\\\">联系微信:<span style=\\\"font-family: &quot;sans serif&quot;, tahoma, verdana, helvetica; font-size: 12px;\\\">demo_wechat_id (10000000000)<span style=\\\"font-family: &quot;sans serif&quot;, tahoma, verdana, helvetica; font-size: 12px;\\\">&nbsp; (备注:注意力100)&nbsp;</span></span></span></td></tr></tbody></table><p><br/></p><p>\\t\\t</p>";
        getInstance().info = "<p>\\t\\t\\t</p><p><br/></p><p><br/></p><p><br/></p><p style=\\\"white-space: normal;\\\">关于我们</p><p style=\\\"white-space: normal;\\\">注意力100是由某开发团队开发的一款彻底解决孩子注意力不集中的APP手机训练软件。</p><p style=\\\"white-space: normal;\\\">本APP不同于市面上介绍各种训练方法的书，只讲方法，还需要家长自已找训练材料，注意力100里面训练内容是现成的，不重复，不枯燥，见效快。<br/></p><p style=\\\"white-space: normal;\\\">行为心理学研究表明：21天以上的重复会形成习惯； 90天的重复会形成稳定的习惯。<br/></p><p style=\\\"white-space: normal;\\\">本软件通过精心设计，只需孩子每天完成规定的训练任务，通过90天的训练，即可帮助孩子养成良好的注意力习惯，有了良好的注意力习惯，孩子上课不会分神，作业不拖位，考试不粗心，记忆力明显提升，成绩自然就提升了。<br/></p><p style=\\\"white-space: normal;\\\">一、主要解决孩子以下四个方面的问题<br/></p><p style=\\\"white-space: normal;\\\">第一、仔细，细心，不马虎，并且能够完成作业后能有检查的习惯；</p><p style=\\\"white-space: normal;\\\">第二、上课专心，不分神；</p><p style=\\\"white-space: normal;\\\">第三、作业不拖位，并且能按时完成；</p><p style=\\\"white-space: normal;\\\">第四、坐得住，静得下。</p><p style=\\\"white-space: normal;\\\">二、注意力100训练后的效果</p><p style=\\\"white-space: normal;\\\">1，95%以上的孩子通过90天以后，学习成绩有不同的程度的提高，有些能从学习中等一跃提升到班上前几名，有些从最后几名提升到中等。</p><p style=\\\"white-space: normal;\\\">2，孩子明显愿意听家长的话，做事认真，在看书或做作业时能坐得住了</p><p style=\\\"white-space: normal;\\\">3，除了注意力习惯提升之外，孩子的观察力，记忆力，逻辑思维能力也有不同程度的提高。</p><p><br/></p><p><br/></p><p><br/></p><p><br/></p><p><br/></p><p><br/></p><p><br/></p><p><br/></p><p><br/></p><p><br/></p><p><br/></p><p><br/></p><p><br/></p><p>\\t\\t</p>";
        getInstance().software_content = "<p>\\t\\t\\t\\t</p><p><a href=\\\"http://downloads.example/apk/注意力100_jg_Q012_signed_zipalign.apk\\\" target=\\\"_self\\\"><img src=\\\"/pmhrz5pwc3yejlxhzl9zdg/ueditor/php//uploads/2021-03-04/10.32.58-113440.gif\\\" title=\\\"10.32.58-113440.gif\\\" alt=\\\"10.32.58-113440.gif\\\" width=\\\"320\\\" height=\\\"448\\\" border=\\\"0\\\" vspace=\\\"0\\\" style=\\\"width: 320px; height: 448px;\\\"/></a><br/></p><p><img src=\\\"/pmhrz5pwc3yejlxhzl9zdg/ueditor/php//uploads/2021-03-04/11.04.37-112545.gif\\\" title=\\\"11.04.37-112545.gif\\\" alt=\\\"11.04.37-112545.gif\\\" width=\\\"320\\\" height=\\\"448\\\" border=\\\"0\\\" vspace=\\\"0\\\" style=\\\"width: 320px; height: 448px;\\\"/></p><p><img src=\\\"/pmhrz5pwc3yejlxhzl9zdg/ueditor/php//uploads/2021-03-11/22.25.21-919374.gif\\\" title=\\\"22.25.21-919374.gif\\\" alt=\\\"22.25.21-919374.gif\\\" width=\\\"320\\\" height=\\\"561\\\" border=\\\"0\\\" vspace=\\\"0\\\" style=\\\"width: 320px; height: 561px;\\\"/></p><p><img src=\\\"/pmhrz5pwc3yejlxhzl9zdg/ueditor/php//uploads/2021-03-11/22.25.36-567115.gif\\\" title=\\\"22.25.36-567115.gif\\\" alt=\\\"22.25.36-567115.gif\\\" width=\\\"320\\\" height=\\\"1245\\\" border=\\\"0\\\" vspace=\\\"0\\\" style=\\\"width: 320px; height: 1245px;\\\"/></p><p><img src=\\\"/pmhrz5pwc3yejlxhzl9zdg/ueditor/php//uploads/2021-03-11/22.25.54-147426.gif\\\" title=\\\"22.25.54-147426.gif\\\" alt=\\\"22.25.54-147426.gif\\\" width=\\\"320\\\" height=\\\"997\\\" border=\\\"0\\\" vspace=\\\"0\\\" style=\\\"width: 320px; height: 997px;\\\"/></p><p><img src=\\\"/pmhrz5pwc3yejlxhzl9zdg/ueditor/php//uploads/2021-03-11/22.26.07-846865.gif\\\" title=\\\"22.26.07-846865.gif\\\" alt=\\\"22.26.07-846865.gif\\\" width=\\\"320\\\" height=\\\"495\\\" border=\\\"0\\\" vspace=\\\"0\\\" style=\\\"width: 320px; height: 495px;\\\"/></p><p><br/></p><p><a href=\\\"http://downloads.example/apk/att100Q012.apk\\\" target=\\\"_self\\\">注意力训练APP下载</a></p><p><br/></p><p><br/></p><p><br/></p><p>\\t\\t\\t</p>";
        // Both trial values are strings; the default trial_day is "3" and the default
        // xyx_on_trial_day is "0".
        getInstance().trial_day = "3";
        getInstance().xyx_on_trial_day = "0";
        getInstance().web_url = "http://portal.example";
        getInstance().share_url = "http://portal.example/index.html";

    }

    /**
     * One banner entry made of two strings. It is static, so fastjson can create it without an
     * Agency instance.
     */
    public static class Banner implements Serializable{
        /**
         * In the defaults, src is an image address and desc is a link target rather than
         * descriptive text.
         */
        private String src;
        private String desc;

        /**
         * fastjson needs this public no-argument constructor to build Banner objects in read() and
         * setDefault().
         */
        public Banner() {
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
