// Backend stand-in: the app's backend, its Azure Translator / Speech token paths and its H5 pages,
// served on 127.0.0.1 (any free port) by the JDK's HTTP server, with real state kept in memory:
// SMS codes, users, usage counts against the config's free-use limits, orders and membership,
// messages, events and ad reports, uploaded documents and their translations.
// /work/notes/backend-api.md lists every endpoint. Start it in-process with start(), or run main.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class BackendServer {

    /** Keys the config hands out for the Azure stand-in paths. */
    static final String TEXT_KEY = "stub-text-key";
    static final String SPEECH_KEY = "stub-speech-key";
    static final String REGION = "stub-region";
    static final int MAX_SI_SECONDS = 300;
    static final int FREE_TIMES = 3, TEXT_TIMES = 2, PHOTO_TIMES = 1, PHOTO_LIMIT = 5;

    private static BackendServer running;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Translator translator;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(daemon("backend-http"));
    private final ExecutorService docWorker = Executors.newSingleThreadExecutor(daemon("backend-doc"));
    private final Random random = new Random();
    private final String baseUrl;
    private final String root;

    // state
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> userByPhone = new HashMap<>();
    private final Map<String, String> userByToken = new HashMap<>();
    private final Set<String> cancelled = new HashSet<>();
    private int nextUserId = 10001;
    private final Map<String, Map<String, Integer>> usage = new HashMap<>();
    private final Map<String, Integer> siSeconds = new HashMap<>();
    private final Map<String, Long> memberUntil = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private int nextOrder = 1;
    private final List<Object> messages = new ArrayList<>();
    private final List<Object> events = new ArrayList<>();
    private final List<Object> adReports = new ArrayList<>();
    private final Map<String, Map<String, String>> devices = new LinkedHashMap<>();
    private final Map<String, DocTask> docs = new LinkedHashMap<>();

    private static final class User {
        String userId, userName, headImage = "", phone, token;
    }

    private static final class Order {
        String orderId, paymentId, account, status = "WAIT_BUYER_PAY";
        long created;
    }

    private static final class DocTask {
        String taskId, from, to, fileName, documentUrl = "", state = "待翻译", error;
        boolean local, progressReported;
        byte[] source;
        Documents.Result result;
    }

    /** One uploaded multipart part. */
    record Part(String name, String fileName, byte[] data) {
    }

    /** Starts the server (once) and returns its base URL, "http://127.0.0.1:PORT/". */
    public static synchronized String start() {
        if (running == null) {
            try {
                running = new BackendServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            running.server.start();
        }
        return running.baseUrl;
    }

    /** Stops the server; the next start() begins with empty state. */
    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.executor.shutdownNow();
            running.docWorker.shutdownNow();
            running = null;
        }
    }

    /** Drops all state (users, codes, usage, orders, messages, documents) but keeps the server and its URL. */
    public static synchronized void reset() {
        BackendServer s = running;
        if (s == null) return;
        synchronized (s) {
            s.smsCodes.clear(); s.users.clear(); s.userByPhone.clear(); s.userByToken.clear(); s.cancelled.clear();
            s.usage.clear(); s.siSeconds.clear(); s.memberUntil.clear(); s.orders.clear(); s.messages.clear();
            s.events.clear(); s.adReports.clear(); s.devices.clear(); s.docs.clear();
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        System.out.flush();
        Thread.currentThread().join();
    }

    private BackendServer() throws IOException {
        // POI logs through log4j-api, which warns on stderr when no logging backend is present
        if (System.getProperty("log4j2.loggerContextFactory") == null) {
            System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        }
        translator = new Translator(Translator.findDictionary());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        root = "http://127.0.0.1:" + server.getAddress().getPort();
        baseUrl = root + "/";
    }

    private static java.util.concurrent.ThreadFactory daemon(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
    }

    // ------------------------------------------------------------------ routing

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            String path = r.path;
            if (path.startsWith("docs/")) {
                serveDocument(ex, path.substring(5));
                return;
            }
            if (path.startsWith("page/")) {
                send(ex, 200, "text/html; charset=utf-8", page(path.substring(5), r).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", placeholderPng());
                return;
            }
            switch (path) {
                case "translate":
                case "detect":
                    azure(ex, r, path.equals("detect"));
                    return;
                case "sts/v1.0/issuetoken":
                    if (!SPEECH_KEY.equals(r.header("Ocp-Apim-Subscription-Key"))) {
                        send(ex, 401, "application/json", azureError().getBytes(StandardCharsets.UTF_8));
                    } else {
                        // Azure's issueToken endpoint answers a signed JWT access token that
                        // expires after about ten minutes. This stub answers "stub-token-" plus a
                        // random UUID, which nothing here ever checks or expires. It serves the
                        // path for any HTTP method, while Azure expects a POST.
                        send(ex, 200, "text/plain", ("stub-token-" + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8));
                    }
                    return;
                default:
                    Object answer = route(r);
                    if (answer == null) {
                        json(ex, 404, fail(404, "no such path: " + path));
                    } else {
                        json(ex, 200, answer);
                    }
            }
        } catch (Exception e) {
            json(ex, 500, fail(500, String.valueOf(e)));
        }
    }

    private Object route(Req r) throws IOException {
        switch (r.path) {
            case "user/azfygcode": return sendCode(r);
            case "user/login": return login(r);
            case "user/gqfyioneclick": return quickLogin(r);
            case "user/myInfo": return myInfo(r);
            case "user/cancel": return cancel(r);
            case "user/permission": return permission(r);
            case "user/sitimes": return siTimes(r);
            case "azfygstart/up": return startUp(r);
            case "lang/texttranslatehot": return ok(languageLists(false));
            case "lang/speechtosihot": return ok(languageLists(false));
            case "lang/speechtotexthot": return ok(languageLists(false));
            case "lang/doc": return ok(languageLists(true));
            case "lang/phototranslatessfyhot": return ok(languageLists(true));
            case "lang/toSpeech": return ok(voices(r.p("to")));
            case "lang/text": return textTranslate(r);
            case "lang/zy": return ok(Map.of("text", List.of(translator.transliterate(r.p("key"), r.p("toScript")))));
            case "lang/texttransliterate": return ok(List.of(Map.of("name", "中文(拼音)", "language", "zh-Hans")));
            case "lang/dictionary": use(r, "wordsTake"); return ok(wordLookup(r.p("word")));
            case "lang/dictionaryImg": return dictionaryImage(r);
            case "lang/imgNew": return pictureTranslate(r);
            case "lang/imgv3": return pictureRender(r);
            case "payment/list": return ok(plans(false));
            case "payment/azfyglist": return ok(plans(true));
            case "auto/azfyg/apppay": return appPay(r);
            case "event/save": return saveEvent(r);
            case "lmessage/leaveMessage": return leaveMessage(r);
            case "doc/create": return docCreate(r);
            case "doc/query": return docQuery(r);
            case "stub/smscode": return smsCode(r);
            case "stub/pay": return pay(r);
            case "stub/messages": return stubList(messages);
            case "stub/events": return stubEvents();
            default: return null;
        }
    }

    // ------------------------------------------------------------------ envelopes

    private static Map<String, Object> ok(Object data) {
        return ok(data, "success");
    }

    private static Map<String, Object> ok(Object data, String message) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", 200);
        map.put("message", message);
        map.put("data", data);
        return map;
    }

    private static Map<String, Object> fail(int code, String message) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("message", message);
        return map;
    }

    // ------------------------------------------------------------------ users

    /** The user id the request names, "" when none ("0" means nobody is signed in). */
    private static String userId(Req r) {
        String id = r.header("u_userId");
        return id.equals("0") ? "" : id;
    }

    /** Whose usage and membership a request counts against: the user, else the device. */
    private static String account(Req r) {
        String id = userId(r);
        if (!id.isEmpty()) return "user:" + id;
        String udid = r.header("u_udid").isEmpty() ? r.p("udid") : r.header("u_udid");
        return "device:" + udid;
    }

    /** 666 (signed out) when the request names a user this server does not know or has cancelled. */
    private Map<String, Object> checkUser(Req r) {
        String id = userId(r);
        return id.isEmpty() || users.containsKey(id) ? null : fail(666, "登录已失效，请重新登录");
    }

    private boolean isMember(Req r) {
        long now = System.currentTimeMillis();
        String udid = r.header("u_udid");
        return memberUntil.getOrDefault(account(r), 0L) > now
                || (!udid.isEmpty() && memberUntil.getOrDefault("device:" + udid, 0L) > now);
    }

    private User newUser(String name) {
        User user = new User();
        user.userId = String.valueOf(nextUserId++);
        user.userName = name;
        users.put(user.userId, user);
        return user;
    }

    private static Map<String, Object> userJson(User user) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", user.userId);
        map.put("userName", user.userName);
        map.put("headImage", user.headImage);
        return map;
    }

    private synchronized Object sendCode(Req r) {
        String phone = r.p("phone");
        if (!phone.matches("1\\d{10}")) return fail(-1, "请输入正确的手机号");
        smsCodes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        return ok(Map.of(), "验证码已发送");
    }

    private synchronized Object smsCode(Req r) {
        String code = smsCodes.get(r.p("phone"));
        return code == null ? fail(-1, "没有发给该手机号的验证码") : ok(Map.of("phone", r.p("phone"), "code", code));
    }

    private synchronized Object login(Req r) {
        String phone = r.p("phone");
        String code = r.p("code");
        if (phone.isEmpty() || code.isEmpty()) return fail(-1, "请输入手机号和验证码");
        if (!code.equals(smsCodes.get(phone))) return fail(-1, "验证码错误");
        smsCodes.remove(phone);
        String id = userByPhone.get(phone);
        User user = id == null ? null : users.get(id);
        if (user == null) {
            user = newUser("用户" + phone.substring(phone.length() - 4));
            user.phone = phone;
            userByPhone.put(phone, user.userId);
        }
        return ok(userJson(user), "登录成功");
    }

    private synchronized Object quickLogin(Req r) {
        String token = r.p("token");
        if (!token.startsWith("ql-token-") || r.p("accessToken").isEmpty()) {
            return fail(-8, "一键登录失败，请使用验证码登录");
        }
        String id = userByToken.get(token);
        User user = id == null ? null : users.get(id);
        if (user == null) {
            String tail = token.substring("ql-token-".length());
            user = newUser("用户" + (tail.length() > 4 ? tail.substring(tail.length() - 4) : tail));
            user.token = token;
            userByToken.put(token, user.userId);
        }
        return ok(userJson(user), "登录成功");
    }

    private synchronized Object myInfo(Req r) {
        Map<String, Object> signedOut = checkUser(r);
        if (signedOut != null) return signedOut;
        long until = Math.max(memberUntil.getOrDefault(account(r), 0L),
                memberUntil.getOrDefault("device:" + r.header("u_udid"), 0L));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("memberStatus", isMember(r));
        info.put("expireDate", until > 0 ? new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(until)) : "");
        info.put("dynamicList", List.of(Map.of("useWord", "使用帮助", "wordUrl", root + "/page/usehelp.html",
                "icon", root + "/img/help.png", "color", "#333333")));
        return ok(info);
    }

    private synchronized Object cancel(Req r) {
        Map<String, Object> signedOut = checkUser(r);
        if (signedOut != null) return signedOut;
        String id = userId(r);
        if (id.isEmpty()) return fail(-1, "请先登录");
        User user = users.remove(id);
        cancelled.add(id);
        if (user.phone != null) userByPhone.remove(user.phone);
        if (user.token != null) userByToken.remove(user.token);
        usage.remove("user:" + id);
        siSeconds.remove("user:" + id);
        memberUntil.remove("user:" + id);
        return ok(Map.of(), "注销成功");
    }

    // ------------------------------------------------------------------ free-use limits

    /** Photo checks share one count, text has its own, every other kind counts on its own. */
    private static String bucket(String tranType) {
        switch (tranType) {
            case "photoTrans":
            case "cameraCapture":
            case "openAlbum":
                return "photo";
            case "textTrans":
                return "text";
            default:
                return tranType;
        }
    }

    private static int limit(String bucket) {
        switch (bucket) {
            case "photo": return PHOTO_TIMES;
            case "text": return TEXT_TIMES;
            default: return FREE_TIMES;
        }
    }

    /** Kinds whose job has an endpoint here: that endpoint uses the free try, the check only looks. */
    private static final Set<String> USED_BY_JOB = Set.of("text", "photo", "wordsTake", "document");

    /** One free try of a non-member's kind used by the job itself (lang/text, the picture paths, ...). */
    private synchronized void use(Req r, String bucket) {
        if (!isMember(r)) usage.computeIfAbsent(account(r), k -> new HashMap<>()).merge(bucket, 1, Integer::sum);
    }

    /**
     * A non-member's check answers 200 while free tries of its kind are left, -3 past the limit; the
     * try is used by the job's endpoint, or by the check itself for kinds with no endpoint here
     * (voiceTrans, voiceDiscern). "si" is limited by the seconds user/sitimes reported instead: 201
     * (trial) while seconds are left, -3 after.
     */
    private synchronized Object permission(Req r) {
        Map<String, Object> signedOut = checkUser(r);
        if (signedOut != null) return signedOut;
        String tranType = r.p("tranType");
        String bucket = bucket(tranType);
        String account = account(r);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("tranType", tranType);
        if (isMember(r)) {
            data.put("member", true);
            return ok(data);
        }
        data.put("member", false);
        if (bucket.equals("si")) {
            int used = siSeconds.getOrDefault(account, 0);
            data.put("used", used);
            data.put("limit", MAX_SI_SECONDS);
            if (used >= MAX_SI_SECONDS) return fail(-3, "您的免费体验时长已用完，开通会员享无限使用");
            // 201: a non-member's interpretation runs as a timed trial (the app times and reports it)
            Map<String, Object> trial = ok(data);
            trial.put("code", 201);
            return trial;
        }
        Map<String, Integer> counts = usage.computeIfAbsent(account, k -> new HashMap<>());
        int used = counts.getOrDefault(bucket, 0);
        if (used >= limit(bucket)) return fail(-3, "您的免费次数已用完，开通会员享无限次使用");
        if (!USED_BY_JOB.contains(bucket)) counts.put(bucket, ++used);
        data.put("used", used);
        data.put("limit", limit(bucket));
        return ok(data);
    }

    private synchronized Object siTimes(Req r) {
        Map<String, Object> signedOut = checkUser(r);
        if (signedOut != null) return signedOut;
        int seconds;
        try {
            seconds = Integer.parseInt(r.p("sitimes"));
        } catch (NumberFormatException e) {
            return fail(-1, "sitimes must be a number");
        }
        int total = siSeconds.merge(account(r), Math.max(0, seconds), Integer::sum);
        return ok(Map.of("siTimes", total));
    }

    // ------------------------------------------------------------------ config

    private synchronized Object startUp(Req r) {
        Map<String, String> device = new LinkedHashMap<>(r.params);
        devices.put(r.p("udid").isEmpty() ? r.header("u_udid") : r.p("udid"), device);
        return ok(appInfo());
    }

    /** The app config: AppInfo / StartBean, its dataDictionary pointing every URL back here. */
    Map<String, Object> appInfo() {
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("payDesc", "限时特惠,日均0.1元");
        pay.put("payButton", "立即开启,极速体验");
        pay.put("payTitle3", "专业版");
        pay.put("payDetail", "请阅读《隐私条款》及《使用条款》，继续操作将表示您遵守所有条款和协议");
        pay.put("payTitle", "欢迎使用");
        pay.put("payTitle2", "安卓翻译官");
        pay.put("payList", List.of("最先进的人工智能翻译技术", "实时翻译/与外国人实时对话", "手机拍照翻译", "智能说话转文字", "外语单词学习", "上百个国家无障碍畅行"));
        List<Object> notes = new ArrayList<>();
        String[][] noteRows = {
                {"用户A", "上班族", "实时翻译,录音转文字", "从翻译准确性、速度及支持的语种来讲，足以秒杀市面上极大部分翻译软件，体验非常棒"},
                {"用户B", "商旅人士", "实时翻译,拍照翻译", "使用起来非常方便，翻译迅速准确。"},
                {"用户C", "学生", "单词学习,汉英词典", "作为一名学生党，单词学习的时间可以省下好多！谢谢"}};
        for (int i = 0; i < noteRows.length; i++) {
            Map<String, Object> note = new LinkedHashMap<>();
            note.put("icon", root + "/img/note" + (i + 1) + ".png");
            note.put("date", "2024-01-0" + (i + 1));
            note.put("uname", noteRows[i][0]);
            note.put("title", noteRows[i][1]);
            note.put("lable", noteRows[i][2]);
            note.put("content", noteRows[i][3]);
            notes.add(note);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("ssfy", "*与外国人直接对话;*自动翻译;*自动识别;*支持越南语等小语种;");
        d.put("srfy", "*秒级响应;*语音播放;*支持越南语等小语种;");
        d.put("downloadUrl", root + "/page/down.html");
        d.put("rurl", root + "/page/foreign.html");
        d.put("pzfy", "对准需要翻译的目标拍摄");
        d.put("tscy", "*边听边翻译;*实时显示;*自动保存;");
        d.put("pay", pay);
        d.put("useHelp", root + "/page/usehelp.html");
        d.put("userAgree", root + "/page/userAgree.html");
        d.put("paymentAgree", root + "/page/memberAgree.html");
        d.put("unlockurl", root + "/page/paynow.html?paymentId=");
        d.put("privateAgree", root + "/page/privateAgree.html");
        d.put("discern_autotime", "60");
        d.put("lyzwz", "*会议记录;*速记听写;*通话录音;");
        d.put("appDomainUrl", root);
        d.put("speech", "ar-AE,ar-EG,ar-SA,de-DE,en-AU,en-CA,en-GB,en-IN,en-US,es-ES,es-MX,fr-CA,fr-FR,it-IT,ja-JP,ko-KR,pt-BR,pt-PT,ru-RU,th-TH,vi-VN,zh-CN,zh-HK,zh-TW,zh-Hans,zh-Hant,ar,de,en,es,fr,it,ja,ko,pt,ru,th,vi");
        d.put("note", notes);
        d.put("autoAgree", root + "/page/autoAgree.html");
        d.put("prelogin", false);
        d.put("autotips", true);
        d.put("wxpay", false);
        d.put("alipay", true);
        d.put("freetimes", FREE_TIMES);
        d.put("photoimes", PHOTO_TIMES);
        d.put("texttimes", TEXT_TIMES);
        d.put("topdesc", "试试前一句讲中文后一句讲英文");
        d.put("botdesc", "自动识别语言自动翻译");
        d.put("speechtextnorth3", SPEECH_KEY + ";" + REGION + ";" + root + "/sts/v1.0/issuetoken");
        d.put("texttranseast2", TEXT_KEY + ";" + REGION + ";" + root);
        d.put("dockeys", "stub-doc-key;stub-doc-secret");
        d.put("zhdesc", "自动识别语言自动翻译，试试前一句讲中文后一句讲英文.");
        d.put("endesc", "Automatic language detection and translation. Try switching between Chinese and English sentence by sentence.");
        d.put("showad", false);
        d.put("payButtonfyg", "限时特惠");
        // the offer (and its countdown) runs until 30 days from now
        d.put("countdown", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)));
        d.put("payDescfyg1", "新用户仅需");
        d.put("payDescfyg2", "79元/永久使用");
        d.put("payDescfyg3", "折扣中，永久会员仅需79元");
        d.put("clickDescfyg", "永久使用");
        d.put("counttime", "15");
        d.put("pzfytips", "对准文字拍摄，翻译更准确");
        d.put("ssmode", false);
        d.put("photolimit", PHOTO_LIMIT);
        d.put("photodesc", "今日拍照翻译次数已用完，请明天再试");
        d.put("timeout", 120);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("applicationId", "com.talrivel.translator");
        info.put("dataDictionary", d);
        info.put("popPage", false);
        info.put("paymendId", 61);
        info.put("isAdvert", false);
        info.put("maxSiTimes", MAX_SI_SECONDS);
        return info;
    }

    // ------------------------------------------------------------------ languages

    /** Chinese name, old-API code, Azure code, speech locale, native name, hold-to-talk label. */
    private static final String[][] LANGUAGES = {
            {"中文", "zh-CHS", "zh-Hans", "zh-CN", "中文", "按住说话"},
            {"英语", "en", "en", "en-US", "English", "Hold to talk"},
            {"日语", "ja", "ja", "ja-JP", "日本語", "押して話す"},
            {"韩语", "ko", "ko", "ko-KR", "한국어", "눌러서 말하기"},
            {"法语", "fr", "fr", "fr-FR", "Français", "Maintenir pour parler"},
            {"德语", "de", "de", "de-DE", "Deutsch", "Zum Sprechen halten"},
            {"西班牙语", "es", "es", "es-ES", "Español", "Mantén para hablar"},
            {"俄语", "ru", "ru", "ru-RU", "Русский", "Удерживайте, чтобы говорить"},
            {"葡萄牙语", "pt", "pt", "pt-PT", "Português", "Segure para falar"},
            {"意大利语", "it", "it", "it-IT", "Italiano", "Tieni premuto per parlare"},
            {"越南语", "vi", "vi", "vi-VN", "Tiếng Việt", "Giữ để nói"},
            {"泰语", "th", "th", "th-TH", "ไทย", "กดค้างเพื่อพูด"},
            {"阿拉伯语", "ar", "ar", "ar-SA", "العربية", "اضغط للتحدث"}};
    private static final int HOT_LANGUAGES = 4;

    /** Language code, locale, name of each voice lang/toSpeech offers. */
    private static final String[][] VOICES = {
            {"zh", "zh-CN", "中文(普通话)"}, {"zh", "zh-HK", "中文(粤语)"}, {"zh", "zh-TW", "中文(台湾)"},
            {"en", "en-US", "英语(美国)"}, {"en", "en-GB", "英语(英国)"}, {"en", "en-AU", "英语(澳大利亚)"},
            {"ja", "ja-JP", "日语"}, {"ko", "ko-KR", "韩语"}, {"fr", "fr-FR", "法语(法国)"}, {"fr", "fr-CA", "法语(加拿大)"},
            {"de", "de-DE", "德语"}, {"es", "es-ES", "西班牙语(西班牙)"}, {"es", "es-MX", "西班牙语(墨西哥)"},
            {"ru", "ru-RU", "俄语"}, {"pt", "pt-PT", "葡萄牙语(葡萄牙)"}, {"pt", "pt-BR", "葡萄牙语(巴西)"},
            {"it", "it-IT", "意大利语"}, {"vi", "vi-VN", "越南语"}, {"th", "th-TH", "泰语"},
            {"ar", "ar-SA", "阿拉伯语(沙特)"}, {"ar", "ar-EG", "阿拉伯语(埃及)"}};

    private static Map<String, Object> languageItem(int index, boolean azure) {
        String[] l = LANGUAGES[index];
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", index + 1);
        item.put("name", l[0]);
        item.put("language", azure ? l[2] : l[1]);
        item.put("locale", l[3]);
        item.put("target", l[4]);
        item.put("clickshow", l[5]);
        item.put("localeName", l[4]);
        item.put("hot", index < HOT_LANGUAGES ? 1 : 0);
        return item;
    }

    /** hots (the first four) and comm (all), with old-API or Azure codes. */
    private static Map<String, Object> languageLists(boolean azure) {
        List<Object> hots = new ArrayList<>();
        List<Object> comm = new ArrayList<>();
        for (int i = 0; i < LANGUAGES.length; i++) {
            if (i < HOT_LANGUAGES) hots.add(languageItem(i, azure));
            comm.add(languageItem(i, azure));
        }
        return Map.of("hots", hots, "comm", comm);
    }

    private static List<Object> voices(String to) {
        String language = Translator.normalize(to);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < VOICES.length; i++) {
            if (!VOICES[i][0].equals(language)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", i + 1);
            item.put("name", VOICES[i][2]);
            item.put("locale", VOICES[i][1]);
            item.put("language", language.equals("zh") ? "zh-Hans" : language);
            item.put("target", "");
            item.put("clickshow", "");
            item.put("hot", 0);
            item.put("localeName", VOICES[i][2]);
            list.add(item);
        }
        return list;
    }

    // ------------------------------------------------------------------ translation

    private Object textTranslate(Req r) {
        String text = r.p("text").isEmpty() ? r.p("key") : r.p("text");
        if (text.isEmpty()) return fail(-1, "请输入要翻译的内容");
        String result = translator.translate(text, r.p("from"), r.p("to"));
        use(r, "text");
        return ok(Map.of("text", List.of(result), "key", text));
    }

    /** TakingWorKBean / TakingWordData: lang, src, dst and the dictionary entries. */
    private Map<String, Object> wordLookup(String text) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("lang", Translator.detect(text));
        bean.put("src", text);
        bean.put("dst", translator.translate(text, "", ""));
        bean.put("list", translator.lookup(text));
        return bean;
    }

    private static Part image(Req r) {
        Part part = r.files.get("img");
        if (part == null && !r.files.isEmpty()) part = r.files.values().iterator().next();
        return part;
    }

    private Object dictionaryImage(Req r) throws IOException {
        Part img = image(r);
        if (img == null) return fail(-1, "请上传图片");
        String text = Ocr.recognize(img.data());
        if (text.isEmpty()) return fail(-1, "未识别到文字");
        use(r, "photo");
        return ok(wordLookup(text));
    }

    private Object pictureTranslate(Req r) throws IOException {
        Part img = image(r);
        if (img == null) return fail(-1, "请上传图片");
        String text = Ocr.recognize(img.data());
        if (text.isEmpty()) return fail(-1, "未识别到文字");
        String from = r.p("from").isEmpty() ? (Translator.hasHan(text) ? "zh-Hans" : "en") : r.p("from");
        String to = r.p("to").isEmpty() ? (Translator.hasHan(text) ? "en" : "zh-Hans") : r.p("to");
        List<Object> groups = new ArrayList<>();
        for (String[] l : LANGUAGES) {
            String name = l[2].equals("zh-Hans") ? "简体中文 - 简体中文" : l[0] + " - " + l[4];
            List<Object> targets = new ArrayList<>();
            targets.add(Map.of("toNativeName", name, "type", 1, "from", "", "to", l[2]));
            if (l[2].equals("zh-Hans")) {
                targets.add(Map.of("toNativeName", "简体中文 - 拼音", "type", 2, "from", "Hans", "to", "Latn"));
            }
            groups.add(Map.of("name", name, "list", targets));
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("key", text);
        bean.put("words", List.of(text.split("\n")));
        bean.put("from", from);
        bean.put("to", to);
        bean.put("text", List.of(translator.translate(text, from, to)));
        bean.put("listLang", groups);
        use(r, "photo");
        return ok(bean);
    }

    private Object pictureRender(Req r) throws IOException {
        Part img = image(r);
        if (img == null) return fail(-1, "请上传图片");
        String text = Ocr.recognize(img.data());
        if (text.isEmpty()) return fail(-1, "未识别到文字");
        String translation = translator.translate(text, r.p("from"), r.p("to"));
        use(r, "photo");
        return ok(Map.of("image", Ocr.render(img.data(), translation)));
    }

    /** Azure Translator v3 translate / detect, signed with the config's text key. */
    private void azure(HttpExchange ex, Req r, boolean detect) throws IOException {
        // Azure Translator answers 401000 to any request that lacks a valid subscription key. This
        // stub also serves a request without the key whenever it carries a non-empty e_efrom
        // header. It does not look at the region header either.
        if (!TEXT_KEY.equals(r.header("Ocp-Apim-Subscription-Key")) && r.header("e_efrom").isEmpty()) {
            send(ex, 401, "application/json", azureError().getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Azure Translator v3 requires the api-version=3.0 query parameter and rejects a request
        // without it. This stub never reads that parameter, so a request with it missing or set to
        // another value is still served.
        List<String> texts = new ArrayList<>();
        JsonElement body = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
        for (JsonElement item : body.getAsJsonArray()) {
            JsonElement text = item.getAsJsonObject().has("Text") ? item.getAsJsonObject().get("Text") : item.getAsJsonObject().get("text");
            texts.add(text == null ? "" : text.getAsString());
        }
        // All "to" values are kept in order, so a request such as ?to=en&to=ja gets one
        // translation per target, as in Azure. Unlike Azure, a target code is not checked against
        // supported languages. Any non-empty value is passed straight to the local translator.
        List<String> targets = r.all("to");
        if (!detect && targets.isEmpty()) {
            send(ex, 400, "application/json", "{\"error\":{\"code\":400036,\"message\":\"The target language is not valid.\"}}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        List<Object> answer = new ArrayList<>();
        for (String text : texts) {
            // Azure detects the language of the text from many languages and gives a confidence
            // score below 1 when unsure. This stub knows only two answers: "zh-Hans" when the text
            // holds any Han character, otherwise "en". The score is always 1.0.
            String language = Translator.hasHan(text) ? "zh-Hans" : "en";
            Map<String, Object> detected = new LinkedHashMap<>();
            detected.put("language", language);
            detected.put("score", 1.0);
            if (detect) {
                // Azure reports whether the detected language supports translation and
                // transliteration, with per-language values. This stub sets both flags to true for
                // every text. It also leaves out the alternatives list that Azure's detect can
                // return.
                detected.put("isTranslationSupported", true);
                detected.put("isTransliterationSupported", true);
                answer.add(detected);
                continue;
            }
            List<Object> translations = new ArrayList<>();
            for (String to : targets) {
                translations.add(Map.of("text", translator.translate(text, r.p("from"), to), "to", to));
            }
            Map<String, Object> item = new LinkedHashMap<>();
            if (r.p("from").isEmpty()) item.put("detectedLanguage", detected);
            item.put("translations", translations);
            answer.add(item);
        }
        json(ex, 200, answer);
    }

    private static String azureError() {
        return "{\"error\":{\"code\":401000,\"message\":\"The request is not authorized because credentials are missing or invalid.\"}}";
    }

    // ------------------------------------------------------------------ payment

    /** id, name, days of membership, price. */
    private static final String[][] PLANS = {
            {"61", "永久会员", "36500", "79"}, {"62", "年度会员", "365", "49"}, {"63", "月度会员", "30", "19"}};

    private static String[] plan(String id) {
        for (String[] plan : PLANS) if (plan[0].equals(id)) return plan;
        return null;
    }

    private static List<Object> plans(boolean full) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < PLANS.length; i++) {
            String[] p = PLANS[i];
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", p[0]);
            item.put("name", p[1]);
            item.put("money", p[3]);
            if (full) {
                item.put("giveDays", p[2]);
                item.put("message", p[1] + "，" + p[3] + "元");
                item.put("memberType", String.valueOf(i + 1));
                item.put("attr", i == 0 ? "推荐" : "");
                item.put("desc1", "全部功能无限次使用");
                item.put("desc2", "有效期" + p[2] + "天");
                item.put("warn", i == 0);
                item.put("apppay", true);
                item.put("defaultshow", i == 0 ? 1 : 0);
                item.put("trialAmount", "0");
                item.put("strmoney", "￥" + p[3]);
                item.put("subsbutton", "立即开通");
                item.put("period", Integer.parseInt(p[2]));
                item.put("button", "立即开通");
            }
            list.add(item);
        }
        return list;
    }

    /** Creates an order for a plan and answers its order string for the payment SDK. */
    private synchronized Object appPay(Req r) {
        Map<String, Object> signedOut = checkUser(r);
        if (signedOut != null) return signedOut;
        String[] plan = plan(r.p("paymentId"));
        if (plan == null) return fail(-1, "套餐不存在");
        Order order = new Order();
        order.orderId = "ORD" + (100000 + nextOrder++);
        order.paymentId = plan[0];
        order.account = account(r);
        order.created = System.currentTimeMillis();
        orders.put(order.orderId, order);
        String biz = gson.toJson(Map.of("out_trade_no", order.orderId, "total_amount", plan[3] + ".00", "subject", plan[1]));
        // A real order string for the payment SDK's app pay is signed with the merchant key and
        // also carries sign_type, timestamp and version. This one has the fixed value "stub" as
        // its sign and none of those fields. So it can only be used against this server, where
        // stub/pay marks the order paid instead.
        return ok("app_id=stub&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                + URLEncoder.encode(biz, StandardCharsets.UTF_8) + "&out_trade_no=" + order.orderId + "&sign=stub");
    }

    /** Test-only: marks an order paid, which makes its account a member for the plan's days. */
    private synchronized Object pay(Req r) {
        Order order = orders.get(r.p("orderId"));
        if (order == null) return fail(-1, "订单不存在");
        if (!order.status.equals("TRADE_SUCCESS")) {
            order.status = "TRADE_SUCCESS";
            long days = Long.parseLong(plan(order.paymentId)[2]);
            long from = Math.max(System.currentTimeMillis(), memberUntil.getOrDefault(order.account, 0L));
            memberUntil.put(order.account, from + days * 24L * 3600 * 1000);
        }
        return ok(orderJson(order));
    }

    private static Map<String, Object> orderJson(Order order) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("orderId", order.orderId);
        map.put("paymentId", order.paymentId);
        map.put("account", order.account);
        map.put("status", order.status);
        return map;
    }

    // ------------------------------------------------------------------ messages and events

    private synchronized Object saveEvent(Req r) {
        Object event;
        String text = new String(r.body, StandardCharsets.UTF_8);
        try {
            event = gson.fromJson(text, Object.class);
        } catch (RuntimeException e) {
            event = text;
        }
        if (event instanceof Map<?, ?> map && (map.containsKey("outerMedia") || map.containsKey("innerMedia"))) {
            adReports.add(event);
        } else {
            events.add(event);
        }
        return ok(Map.of());
    }

    private synchronized Object leaveMessage(Req r) {
        if (r.p("content").isBlank()) return fail(-1, "请输入反馈内容");
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("userId", r.p("userId"));
        message.put("udid", r.p("udid"));
        message.put("content", r.p("content"));
        message.put("time", System.currentTimeMillis());
        messages.add(message);
        return ok(Map.of(), "提交成功");
    }

    private synchronized Object stubList(List<Object> list) {
        return ok(new ArrayList<>(list));
    }

    private synchronized Object stubEvents() {
        return ok(Map.of("events", new ArrayList<>(events), "ads", new ArrayList<>(adReports)));
    }

    // ------------------------------------------------------------------ documents

    private synchronized Object docCreate(Req r) {
        DocTask task = new DocTask();
        task.taskId = UUID.randomUUID().toString().replace("-", "");
        task.from = r.p("from");
        task.to = r.p("to");
        Part file = r.files.get("file");
        if (file != null) {
            task.local = true;
            task.source = file.data();
            task.fileName = file.fileName() == null || file.fileName().isBlank() ? "document" : file.fileName();
        } else {
            String url = r.p("documentUrl");
            if (!url.startsWith("http://") && !url.startsWith("https://")) return fail(-1, "请输入正确的文档地址");
            task.documentUrl = url;
            String path = URI.create(url.replace(" ", "%20")).getPath();
            String name = path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
            task.fileName = name.isEmpty() ? "document" : URLDecoder.decode(name, StandardCharsets.UTF_8);
        }
        docs.put(task.taskId, task);
        use(r, "document");
        docWorker.submit(() -> runDocTask(task));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("taskId", task.taskId);
        data.put("isLocal", task.local);
        data.put("localPath", "");
        data.put("localFileName", task.local ? task.fileName : "");
        data.put("url", task.documentUrl);
        return ok(data);
    }

    private void runDocTask(DocTask task) {
        synchronized (this) {
            task.state = "翻译中";
        }
        byte[] source = task.source;
        try {
            if (source == null) source = download(task.documentUrl);
        } catch (IOException e) {
            finish(task, null, "文档下载失败");
            return;
        }
        try {
            finish(task, Documents.translate(source, task.fileName, text -> translator.translate(text, task.from, task.to)), null);
        } catch (Exception e) {
            finish(task, null, "文档解析失败");
        }
    }

    private synchronized void finish(DocTask task, Documents.Result result, String error) {
        task.result = result;
        task.error = error;
        task.state = error == null ? "done" : "failed";
    }

    private static byte[] download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            if (connection.getResponseCode() != 200) throw new IOException("HTTP " + connection.getResponseCode());
            try (InputStream in = connection.getInputStream()) {
                return in.readAllBytes();
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * -1 "待翻译" / "翻译中" while the task runs (at least once per task, so a finished task first
     * reports "翻译中"), the translated file when done, -2 on failure.
     */
    private synchronized Object docQuery(Req r) {
        DocTask task = docs.get(r.p("taskId"));
        if (task == null) return fail(-2, "任务不存在");
        if (task.state.equals("failed")) return fail(-2, task.error);
        if (!task.state.equals("done") || !task.progressReported) {
            task.progressReported = true;
            return fail(-1, task.state.equals("done") ? "翻译中" : task.state);
        }
        Map<String, Object> file = new LinkedHashMap<>();
        file.put("filename", task.result.fileName());
        file.put("size", task.result.data().length);
        file.put("format", task.result.format());
        file.put("url", baseUrl + "docs/" + task.taskId + "/" + URLEncoder.encode(task.result.fileName(), StandardCharsets.UTF_8).replace("+", "%20"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("taskId", task.taskId);
        data.put("files", List.of(file));
        data.put("from", task.from);
        data.put("to", task.to);
        data.put("url", task.documentUrl);
        data.put("fileName", task.fileName);
        data.put("isLocal", task.local);
        data.put("translationPath", "");
        data.put("isTranslationFinish", false);
        data.put("isTranslationFail", false);
        data.put("isDownload", false);
        return ok(data);
    }

    private void serveDocument(HttpExchange ex, String rest) throws IOException {
        String taskId = rest.contains("/") ? rest.substring(0, rest.indexOf('/')) : rest;
        Documents.Result result;
        synchronized (this) {
            DocTask task = docs.get(taskId);
            result = task == null ? null : task.result;
        }
        if (result == null) {
            json(ex, 404, fail(404, "文件不存在"));
            return;
        }
        String type = switch (result.format()) {
            case "txt" -> "text/plain; charset=utf-8";
            case "pdf" -> "application/pdf";
            case "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation";
            case "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            case "ppt" -> "application/vnd.ms-powerpoint";
            case "xls" -> "application/vnd.ms-excel";
            default -> "application/octet-stream";
        };
        send(ex, 200, type, result.data());
    }

    // ------------------------------------------------------------------ pages

    private static String page(String name, Req r) {
        String file = name.contains(".") ? name.substring(0, name.indexOf('.')) : name;
        String title = switch (file) {
            case "userAgree" -> "用户协议";
            case "privateAgree" -> "隐私政策";
            case "memberAgree" -> "会员服务协议";
            case "autoAgree" -> "自动续费协议";
            case "usehelp" -> "使用帮助";
            case "paynow" -> "开通会员";
            case "down" -> "下载";
            case "foreign" -> "版本升级";
            default -> file;
        };
        String body = file.equals("paynow") ? "<p>套餐：" + escape(r.p("paymentId")) + "</p>" : "<p>" + title + "</p>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static byte[] placeholderPng() throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x9E9E9E));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void json(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** A request: its path without the leading "/", query and form parameters, files and body. */
    static final class Req {
        final HttpExchange ex;
        final String path;
        final byte[] body;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, List<String>> lists = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            String p = ex.getRequestURI().getPath();
            path = p.startsWith("/") ? p.substring(1) : p;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            addEncoded(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase(Locale.ROOT);
            if (type.startsWith("application/x-www-form-urlencoded")) {
                addEncoded(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/")) {
                parseMultipart(ex.getRequestHeaders().getFirst("Content-Type"));
            }
        }

        String p(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        List<String> all(String name) {
            return lists.getOrDefault(name, List.of());
        }

        String header(String name) {
            String value = ex.getRequestHeaders().getFirst(name);
            return value == null ? "" : value;
        }

        private void put(String name, String value) {
            params.putIfAbsent(name, value);
            lists.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }

        private void addEncoded(String encoded) {
            if (encoded == null || encoded.isEmpty()) return;
            for (String pair : encoded.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                put(name, value);
            }
        }

        private void parseMultipart(String contentType) {
            int at = contentType.indexOf("boundary=");
            if (at < 0) return;
            String boundary = contentType.substring(at + 9).split(";")[0].trim().replace("\"", "");
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0) break;
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int end = indexOf(body, next, headerEnd + 4);
                if (end < 0) break;
                byte[] data = Arrays.copyOfRange(body, headerEnd + 4, end);
                String name = attribute(headers, "name");
                String fileName = attribute(headers, "filename");
                if (name != null) {
                    if (fileName != null) files.put(name, new Part(name, fileName, data));
                    else put(name, new String(data, StandardCharsets.UTF_8));
                }
                pos = end + 2;
            }
        }

        private static String attribute(String headers, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }
}
