// Stands in for the app's server (host portal.example): answers the paths the app calls, keeping users, codes,
// train days, record packages, feedback and find-thief levels in memory (mirrored to <state folder>/state.bin).
package localserver;

import com.jalrevex.android.AES;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Start: {@code java -cp <classes> localserver.LocalServer <port, 0 = any free> <state folder> <packages folder>}
 * prints the port; the app is pointed at it with -Dserver.host=127.0.0.1:<port>. Data and rank packages, apks
 * and the plain dataInfo / RankInfo tables are looked up by file name under the packages folder, then under
 * src/main/data.
 */
public class LocalServer {
    static final String P = "/3qoqRZ-UcS3-zWVjwHWQGA/";
    static final String TRIAL_DAYS = "3";
    static final String DATA_VERSION = "1001";               // when no plain dataInfo is found
    static final String RANK_DATE = "2024-01-01 00:00:00";   // when no plain RankInfo is found
    static final long CODE_MINUTES = 10;
    static final String[] INFO = {"Name", "Sex", "Age", "School", "Province", "City", "District"};
    static final String ABOUT = "<p>关于我们</p><p>注意力100是由某开发团队开发的一款彻底解决孩子注意力不集中的APP手机训练软件。</p>";
    // addid, date, title, page text
    static final String[][] NEWS = {{"8", "2021-03-24 00:00:00", "舒尔特方格", ""}, {"9", "2021-03-24 00:00:00", "关于我们", ABOUT}};
    static final String[][] GUIDES = {{"13", "2021-03-24 00:00:00", "听觉训练注意事项", ""}, {"14", "2021-03-24 00:00:00", "训练说明", ""}};

    static class User implements Serializable {
        int id, ageRange, trainDay = 1, module;
        String phone, pwd, nick, regTime, referee, agent, vip = "", machine = "", lastFinish = "1900-09-0909:00:00", recordMd5 = "";
        Map<String, String> info = new HashMap<>();
        byte[] records;
        int[] levels = new int[6];   // best find-thief level per difficulty 1..5, 0 = none
    }

    static class State implements Serializable {
        Map<String, User> users = new LinkedHashMap<>();   // by phone number
        Map<String, String> codes = new HashMap<>();       // phone -> code_millis
        List<String> feedback = new ArrayList<>();
        int nextId = 100001;
    }

    /** A form body; s(k) gives "" for a missing field. */
    static class Form extends HashMap<String, String> {
        Form(String body) throws IOException {
            for (String kv : body.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        String s(String k) {
            String v = get(k);
            return v == null ? "" : v;
        }
    }

    private HttpServer server;
    private State st = new State();
    private File stateFile, packagesDir;
    private final Map<String, byte[]> uploads = new HashMap<>();   // record packages by MD5 until SetRecordMd5 names the user
    private final Random rnd = new Random();
    private String app = "0_";   // code_name of the app version that updateinfo offers

    /** For tests only: updateinfo offers this app version, "code_name" (its apk: upload/<name>.apk); null = none. */
    public void setAppVersion(String codeName) {
        app = codeName == null ? "0_" : codeName;
    }

    /** For tests only: the user with this phone number registered at that time ("yyyy-MM-dd HH:mm:ss"). */
    public void setRegTime(String phone, String time) {
        st.users.get(phone).regTime = time;
    }

    public static void main(String[] args) throws IOException {
        LocalServer s = new LocalServer();
        s.start(Integer.parseInt(args[0]), new File(args[1]), new File(args[2]));
        System.out.println(s.getPort());
    }

    public void start(int port, File stateDir, File packagesDir) throws IOException {
        this.packagesDir = packagesDir;
        if (stateDir != null) {
            stateDir.mkdirs();
            stateFile = new File(stateDir, "state.bin");
            if (stateFile.exists()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(stateFile))) {
                    st = (State) in.readObject();
                } catch (ClassNotFoundException e) {
                    throw new IOException(e);
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] in = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Object reply;
        int status = 200;
        try {
            Form f = new Form(type != null && type.startsWith("application/x-www-form-urlencoded") ? new String(in, StandardCharsets.UTF_8) : "");
            reply = answer(path, f, in, ex.getRequestHeaders().getFirst("Host"));
            if (ex.getRequestMethod().equals("POST")) {
                save();
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = e.toString();
            status = 500;
        }
        if (reply == null) {
            reply = "Not Found";
            status = 404;
        }
        byte[] out = reply instanceof byte[] ? (byte[]) reply : ((String) reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "application/octet-stream"
                : path.startsWith("/1Gk5UH/") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object answer(String path, Form f, byte[] in, String host) throws Exception {
        if (path.equals("/pmhrz5pwc3yejlxhzl9zdg/AttentiontrainUserSystem_Cancel.php")) {
            return "{\"success\":" + (st.users.remove(f.s("phone")) != null) + "}";
        }
        if (path.equals("/adminLayui.t5/index.php/common/other/getSoftwarePackage")) {
            StringBuilder s = new StringBuilder();
            for (File a : files(n -> n.endsWith(".apk"))) {
                s.append(s.length() == 0 ? "" : ",").append("{\"ver_no\":").append(q(a.getName().replace(".apk", "")))
                        .append(",\"agent_code\":").append(q(f.s("agent_code")))
                        .append(",\"download_url\":").append(q("http://" + host + P + "upload/" + a.getName())).append("}");
            }
            return "{\"success\":true,\"data\":[" + s + "]}";
        }
        Matcher m = Pattern.compile("/1Gk5UH/Attentiontrain(News|Guides)HTML/(\\w+)\\.html").matcher(path);
        if (m.matches()) {
            for (String[] a : m.group(1).equals("News") ? NEWS : GUIDES) {
                if (AES.encrypt(a[0], "YOUR_AES_KEY").equals(m.group(2))) {
                    return "<html><head><meta charset=\"utf-8\"></head><body><h3>" + a[2] + "</h3>" + a[3] + "</body></html>";
                }
            }
        }
        if (path.equals("/1Gk5UH/PayWayAppPageNew.php")) {
            // stands in for the payment service's page: it pays nobody and changes no user
            return "<html><head><meta charset=\"utf-8\"></head><body><p>此处不能支付</p>"
                    + "<p><a href=\"javascript:AndroidFunction.jump_to_SystemMe()\">返回</a></p>"
                    + "<p><a href=\"javascript:AndroidFunction.if_not_vip_then_relogin()\">重新登录</a></p></body></html>";
        }
        if (!path.startsWith(P)) {
            return null;
        }
        String p = path.substring(P.length());
        User me = byId(f.s("UserID"));
        if (me != null && !me.pwd.equals(f.s("PassWord"))) {
            me = null;
        }
        Object r = accounts(p, f, me);
        if (r == null) {
            r = training(p, f, me, in, host);
        }
        return r != null ? r : thief(p, f);
    }

    private String accounts(String p, Form f, User me) {
        String phone = f.s("PhoneNumber");
        User u = st.users.get(phone);
        switch (p) {
            case "UserRegistration1CheckPhoneNumber.php":
                return u != null ? "PhoneNumberFound" : newCode(phone);
            case "UserFindLostPassWord1CheckPhoneNumber.php":
                return u == null ? "PhoneNumberNotFound" : newCode(phone);
            case "UserRegistration1CheckCode.php":
            case "UserFindLostPassWord1CheckCode.php":
                return checkCode(phone, f.s("code"));
            case "UserRegistration2CheckNickname.php":
                return String.valueOf(nickState(f.s("Nickname"), null));
            case "UserRegistration2Checkrecommended_code.php": {
                User r = st.users.get(f.s("recommended_code"));
                return r == null ? "0" : String.valueOf(r.id);
            }
            case "UserRegistration2CreateUser.php": {
                if (!checkCode(phone, f.s("code")).equals("RightCode")) {
                    return "CodeError";
                }
                if (u != null) {
                    return "PhoneNumberFound";
                }
                int n = nickState(f.s("Nickname"), null);
                if (n < 0) {
                    return String.valueOf(n);
                }
                u = new User();
                u.id = st.nextId++;
                u.phone = phone;
                u.pwd = f.s("PassWord");
                u.nick = f.s("Nickname");
                u.referee = f.s("RefereePhoneNumber");
                u.agent = f.s("AgentCode");
                u.regTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                st.users.put(phone, u);
                st.codes.remove(phone);
                return String.valueOf(u.id);
            }
            case "UserLogin.php":
                if (u == null) {
                    return "PhoneNumberNotFound";
                }
                if (!u.pwd.equals(f.s("PassWord"))) {
                    return "WrongPassWord";
                }
                if (!u.machine.isEmpty() && !u.machine.equals(f.s("MachineCode"))) {
                    return "AlreadyLogin";
                }
                u.machine = f.s("MachineCode");
                if (u.agent.isEmpty()) {
                    u.agent = f.s("AgentCode");
                }
                return row(u);
            case "UserFindLostPassWord2ResetPassWord.php": {
                String c = checkCode(phone, f.s("code"));
                if (c.equals("InputCodeOutOfTime")) {
                    return c;
                }
                if (u == null || !c.equals("RightCode")) {
                    return "0";
                }
                u.pwd = f.s("newPassWord");
                st.codes.remove(phone);
                return "1";
            }
            case "UserLogout.php":
                if (me == null) {
                    return "0";
                }
                me.machine = "";
                return "1";
            case "UserRegistration3AddPersonalInfo.php":
            case "SystemPersonalDataEdit.php":
                if (me == null || p.startsWith("System") && nickState(f.s("Nickname"), me) < 0) {
                    return "0";
                }
                if (p.startsWith("System")) {
                    me.nick = f.s("Nickname");
                }
                for (String k : INFO) {
                    me.info.put(k, f.s(k));
                }
                return "1";
            case "UserSetAgeRangeID.php":
                if (me == null || toInt(f.s("AgeRange")) <= 0) {
                    return "0";
                }
                me.ageRange = toInt(f.s("AgeRange"));
                return "1";
        }
        return null;
    }

    private Object training(String p, Form f, User me, byte[] in, String host) throws Exception {
        if (p.startsWith("data/") || p.startsWith("upload/")) {
            return bytes(find(p.substring(p.indexOf('/') + 1)));
        }
        if (p.startsWith("ranking/") && p.endsWith("/Ranking.dat")) {
            return bytes(find("Ranking.dat"));
        }
        if (p.startsWith("record/")) {
            for (User u : st.users.values()) {
                if (p.endsWith("/" + AES.encrypt(String.valueOf(u.id), "") + ".aes")) {
                    return u.records;
                }
            }
            return null;
        }
        switch (p) {
            case "AttentiontrainAndroidGetData.php":
                // row0: app code and name (code 0: none offered), [4] data version, [6] free days; row1 [6]: rank date;
                // row2 [6]: the software download site (the page the app's shares link to)
                return app + "___" + head("dataInfo", "\\d+", DATA_VERSION) + "__" + AES.encrypt(TRIAL_DAYS, "FreeTrainingDays") + "'"
                        + "0______" + head("RankInfo", "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d", RANK_DATE) + "'"
                        + "0______" + "http://" + host + "/'@3";
            case "DataSaverUploadAndDownLoadTrainDay.php": {
                if (me == null) {
                    return "WrongPassWord";
                }
                // the further progress wins: day, then module, then the later finish time
                int d = toInt(f.s("localTrainDay")), m = toInt(f.s("localNowTrainModule"));
                String t = f.s("localLastFinishTime").replace(" ", "");
                if (d > me.trainDay || d == me.trainDay && (m > me.module || m == me.module && t.compareTo(me.lastFinish) > 0)) {
                    me.trainDay = d;
                    me.module = m;
                    me.lastFinish = t;
                }
                return me.trainDay + "_" + me.module + "_" + me.lastFinish + "_'@1";
            }
            case "api/Train/getTraindayinfo": {
                User u = byId(f.s("userID"));
                return "{\"trainDay\":" + (u == null ? 0 : u.trainDay) + ",\"nowTime\":" + System.currentTimeMillis() / 1000 + "}";
            }
            case "AttentiontrainAndroidcheckRecordMd5.php":
                return me == null ? "" : me.recordMd5;
            case "AttentiontrainAndroidReceiveFile.php": {
                StringBuilder s = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(in)) {
                    s.append(String.format("%02x", b & 0xff));
                }
                uploads.put(s.toString(), in);
                return "1";
            }
            case "AttentiontrainAndroidSetRecordMd5.php":
                if (me == null || !uploads.containsKey(f.s("dataMD5").toLowerCase())) {
                    return "0";
                }
                me.records = uploads.remove(f.s("dataMD5").toLowerCase());
                me.recordMd5 = f.s("dataMD5");
                return "1";
            case "SystemTrainingNews.php":
            case "SystemTrainingGuides.php": {
                String[][] list = p.contains("News") ? NEWS : GUIDES;
                StringBuilder s = new StringBuilder();
                for (int i = 0; i < list.length; i++) {
                    s.append(i + 1).append('_').append(list[i][0]).append('_').append(list[i][1]).append('_').append(list[i][2]).append("_0'");
                }
                return s + "@" + list.length;
            }
            case "Feedback.php":
                st.feedback.add(f.s("UserID") + "_" + f.s("ContactInfo") + "_" + f.s("Content"));
                return "1";
            case "api/index.php/Agent/getInfo":
                // one banner image served here; its page is the news page 关于我们
                return "{\"success\":true,\"data\":{\"imgs\":[{\"src\":" + q("http://" + host + P + "banner.png") + ",\"desc\":"
                        + q("http://" + host + "/1Gk5UH/AttentiontrainNewsHTML/" + AES.encrypt("9", "YOUR_AES_KEY") + ".html")
                        + "}],\"pay_content\":\"\",\"info\":" + q(ABOUT) + ",\"software_content\":\"\","
                        + "\"trial_day\":\"" + TRIAL_DAYS + "\",\"xyx_on_trial_day\":\"" + TRIAL_DAYS + "\",\"web_url\":" + q("http://" + host)
                        + ",\"share_url\":" + q("http://" + host) + "}}";
            case "banner.png":
                return bytes(new File("src/main/res/drawable/icon3.png"));
            case "red_packet/ajax/att100_add_user_red_packet_info.php": {
                // the recommend code is the phone number that others give as referee
                User u = st.users.get(f.s("PhoneNumber"));
                return u == null ? "" : u.phone;
            }
        }
        return null;
    }

    private String thief(String p, Form f) {
        User t = st.users.get(f.s("user_phone"));
        int d = toInt(f.s("difficulty"));
        switch (p) {
            case "Userlevelquerys.php": {
                String[] k = {"one", "two", "there", "four", "five"};
                StringBuilder s = new StringBuilder();
                for (int i = 1; t != null && i <= 5; i++) {
                    s.append(s.length() == 0 ? "" : ",").append(q(k[i - 1])).append(':').append(t.levels[i] > 0 ? "{\"level\":" + t.levels[i] + "}" : "null");
                }
                return t == null || !s.toString().contains("level") ? "{\"code\":0}" : "{\"code\":1,\"date\":{" + s + "}}";
            }
            case "Userlevel.php":
                if (t == null || d < 1 || d > 5) {
                    return "{\"code\":0}";
                }
                t.levels[d] = Math.max(t.levels[d], toInt(f.s("level")));
                return "{\"code\":1}";
            case "Userlevellist.php": {
                if (d < 1 || d > 5) {
                    return "{\"code\":0}";
                }
                List<User> l = new ArrayList<>();
                for (User u : st.users.values()) {
                    if (u.levels[d] > 0) {
                        l.add(u);
                    }
                }
                l.sort((a, b) -> b.levels[d] - a.levels[d]);
                int from = (Math.max(toInt(f.s("page")), 1) - 1) * 20;
                StringBuilder s = new StringBuilder(), mine = new StringBuilder();
                for (int i = 0; i < l.size(); i++) {
                    User u = l.get(i);
                    int md = 5;
                    while (u.levels[md] == 0) {
                        md--;
                    }
                    String e = "{\"user_phone\":" + q(u.phone) + ",\"level\":\"" + u.levels[d] + "\",\"difficulty\":\"" + d
                            + "\",\"nickname\":" + q(u.nick) + ",\"max_difficulty\":\"" + md + "\",\"max_level\":\"" + u.levels[md]
                            + "\",\"ranking\":\"" + (i + 1) + "\",\"more_than\":\"" + (l.size() - i - 1) * 100 / l.size() + "\"}";
                    if (i >= from && i < from + 20) {
                        s.append(s.length() == 0 ? "" : ",").append(e);
                    }
                    if (u == t) {
                        mine.append(e);
                    }
                }
                return "{\"list\":[" + s + "],\"user\":[" + mine + "],\"total\":" + l.size() + "}";
            }
        }
        return null;
    }

    /** The login row: userID_Phone_PassWord_NickName_AgeRange_RegTime_Name_Sex_Age_School_Province_City_District_VIP_Referee_ShareScore_AgentCode_'@1 */
    private static String row(User u) {
        List<String> r = new ArrayList<>(List.of(String.valueOf(u.id), u.phone, u.pwd, u.nick, String.valueOf(u.ageRange), u.regTime));
        for (String k : INFO) {
            r.add(u.info.getOrDefault(k, ""));
        }
        r.addAll(List.of(u.vip, u.referee, "0", u.agent));
        StringBuilder s = new StringBuilder();
        for (String x : r) {
            s.append(x.replace("_", "&#95;").replace("'", "&#39;").replace("@", "&#64;")).append('_');
        }
        return s + "'@1";
    }

    /** 1 free, -1 empty, too long or holding one of '_~@()", -3 taken by another user */
    private int nickState(String nick, User self) {
        if (nick.isEmpty() || nick.length() > 15 || nick.matches(".*['_~@()\"].*")) {
            return -1;
        }
        for (User u : st.users.values()) {
            if (u != self && u.nick.equals(nick)) {
                return -3;
            }
        }
        return 1;
    }

    private String newCode(String phone) {
        String c = String.format("%04d", rnd.nextInt(10000));
        st.codes.put(phone, c + "_" + System.currentTimeMillis());
        return c;
    }

    private String checkCode(String phone, String code) {
        String c = st.codes.get(phone);
        if (c == null || System.currentTimeMillis() - Long.parseLong(c.substring(5)) > CODE_MINUTES * 60000) {
            return "InputCodeOutOfTime";
        }
        return c.startsWith(code + "_") ? "RightCode" : "CodeError";
    }

    private User byId(String id) {
        for (User u : st.users.values()) {
            if (String.valueOf(u.id).equals(id)) {
                return u;
            }
        }
        return null;
    }

    private List<File> files(Predicate<String> name) throws IOException {
        List<File> r = new ArrayList<>();
        for (File d : new File[]{packagesDir, new File("src/main/data")}) {
            if (d != null && d.isDirectory()) {
                try (Stream<Path> s = Files.walk(d.toPath())) {
                    s.filter(x -> Files.isRegularFile(x) && name.test(x.getFileName().toString())).forEach(x -> r.add(x.toFile()));
                }
            }
        }
        return r;
    }

    private File find(String name) throws IOException {
        List<File> r = files(name::equals);
        return r.isEmpty() ? null : r.get(0);
    }

    private static byte[] bytes(File file) throws IOException {
        return file == null ? null : Files.readAllBytes(file.toPath());
    }

    /** The first field of a plain table (text before "~"), if it matches pattern; else otherwise. */
    private String head(String name, String pattern, String otherwise) throws IOException {
        File t = find(name);
        String s = t == null ? "" : new String(bytes(t), StandardCharsets.UTF_8).trim();
        s = s.contains("~") ? s.substring(0, s.indexOf('~')) : "";
        return s.matches(pattern) ? s : otherwise;
    }

    private void save() throws IOException {
        if (stateFile != null) {
            try (ObjectOutputStream o = new ObjectOutputStream(new FileOutputStream(stateFile))) {
                o.writeObject(st);
            }
        }
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String q(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
