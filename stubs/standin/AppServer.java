// Stand-in for the app's server and the video-intercom SDK's server (neither is available here): an HttpServer on a
// free loopback port. Under /app/ it speaks the app's protocol (bodies 3DES/base64-coded by the app's own
// HttpEncryptor unless HEADER_KEY_DONT_ENCRYPT is set, {code, desc, result} replies), takes uploads, serves them back
// with js/*.json, images and simple pages; it also answers the door-lock e-key URL and the intercom SDK's calls.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.velriria.horoysdk.framework.http.HttpEncryptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppServer extends Api {
    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    private final HttpServer http;

    private AppServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "app-standin");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts a server with fresh seed data on a free loopback port. */
    public static AppServer start() throws IOException {
        AppServer s = new AppServer();
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    /** The app's server address (its SPKEY_CUSTOM_IP setting), e.g. http://127.0.0.1:PORT/app/ */
    public String baseUrl() {
        return intercomUrl() + "/app/";
    }

    /** The intercom SDK's server address, as ~/access/guardServiceInfo.do hands it out. */
    public String intercomUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    String base() {
        return baseUrl();
    }

    String intercom() {
        return intercomUrl();
    }

    // ---- for tests ----

    /** The last SMS code sent to a phone. */
    public static String lastSmsCode(String phone) {
        return SMS.get(phone);
    }

    /** A live table of the data, e.g. "orders", "topics", "appVersion". */
    public synchronized List<JsonObject> table(String name) {
        return t(name);
    }

    /** Pays an unpaid order (what a real payment's notification would do); false if there is none. */
    public synchronized boolean markPaid(String orderNo) {
        return paid(orderNo);
    }

    /** Device codes of doors opened remotely, in order. */
    public synchronized List<String> openedDoors() {
        return new ArrayList<>(opened);
    }

    /** Logs a seeded user in without an SMS code; answers the login result (a UserInfoModel as JSON). */
    public synchronized String signIn(String phone) {
        return login(need("users", "mobile", phone)).toString();
    }

    // ---- HTTP ----

    private void serve(HttpExchange x) throws IOException {
        int status = 200;
        String type = "application/json;charset=UTF-8";
        byte[] out;
        try {
            String path = x.getRequestURI().getPath().replaceAll("/+", "/"), p = path.startsWith("/app/") ? path.substring(5) : "";
            byte[] in = read(x.getRequestBody());
            String body = new String(in, StandardCharsets.UTF_8);
            Map<String, String> q = query(x.getRequestURI().getRawQuery());
            boolean get = "GET".equals(x.getRequestMethod());
            if (path.endsWith("/veltebex/getUserEKey")) out = bytes(ekey(body));
            else if (p.isEmpty()) {
                if (!body.startsWith("{")) q.putAll(query(body));
                out = bytes(intercom(path, q));
            } else if (p.equals("file/upload.do")) out = bytes(upload(x, in));
            else if (p.startsWith("js/") && seed.getAsJsonObject("js").has(p.substring(3))) out = bytes(img(seed.getAsJsonObject("js").get(p.substring(3)).toString()));
            else if (p.startsWith("img/")) {
                out = PNG;
                type = "image/png";
            } else if (p.startsWith("file/") && (files.containsKey(p.substring(5)) || p.endsWith(".apk"))) {
                out = files.containsKey(p.substring(5)) ? files.get(p.substring(5)) : "PK".getBytes();
                type = p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
            } else if (api.containsKey(p)) out = bytes(call(api.get(p), body, !"true".equals(x.getRequestHeaders().getFirst("HEADER_KEY_DONT_ENCRYPT"))));
            else if (get) {
                out = bytes(page(p, q));
                type = "text/html;charset=UTF-8";
            } else {
                status = 404;
                out = bytes("{}");
            }
        } catch (Exception e) {
            status = 500;
            out = bytes(String.valueOf(e));
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    private String call(H h, String body, boolean enc) throws Exception {
        JsonObject b, out;
        try {
            b = new JsonParser().parse(enc ? HttpEncryptor.decode(HttpEncryptor.normalizeBase64(body)) : body).getAsJsonObject();
        } catch (Exception e) {
            b = new JsonObject();
        }
        Req r = new Req(b);
        synchronized (this) {
            r.user = who(b.get("head"));
            try {
                Object res = h.on(r);
                out = o("code", r.code, "desc", r.desc);
                if (res != null) out.add("result", G.toJsonTree(res));
                for (String k : r.top.keySet()) out.add(k, r.top.get(k));
            } catch (Fail f) {
                out = o("code", f.code, "desc", f.getMessage());
            } catch (Exception e) {
                out = o("code", 10001, "desc", "服务器处理失败：" + e);
            }
        }
        String json = img(out.toString());
        return enc ? HttpEncryptor.encode(json) : json;
    }

    /** The user whose session the request head names (by token, else by userId). */
    private JsonObject who(JsonElement head) {
        if (head == null || !head.isJsonObject()) return null;
        String uid = str(head.getAsJsonObject(), "userId"), tok = str(head.getAsJsonObject(), "token");
        for (Map.Entry<String, String> e : sessions.entrySet()) if (e.getKey().equals(uid) || e.getValue().equals(tok)) return user(e.getKey());
        return null;
    }

    /** Seed image paths ("img/…") become addresses on this server. */
    private String img(String json) {
        return json.replaceAll("([\",])img/", "$1" + Matcher.quoteReplacement(baseUrl()) + "img/");
    }

    /** Multipart upload: each file part is kept in memory; answers {file name: address}. */
    private synchronized String upload(HttpExchange x, byte[] in) {
        String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type")), s = new String(in, StandardCharsets.ISO_8859_1);
        JsonObject res = new JsonObject();
        boolean known = false;
        for (String part : s.split(Pattern.quote("--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "")))) {
            int i = part.indexOf("\r\n\r\n");
            if (i < 0) continue;
            String head = part.substring(0, i), data = part.substring(i + 4, Math.max(i + 4, part.length() - 2));
            Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (m.find()) {
                String file = id() + "-" + m.group(1);
                files.put(file, data.getBytes(StandardCharsets.ISO_8859_1));
                res.addProperty(m.group(1), baseUrl() + "file/" + file);
            } else if (head.contains("name=\"header\"")) {
                try {
                    known = who(new JsonParser().parse(new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8))) != null;
                } catch (Exception ignored) {
                }
            }
        }
        if (!known) return o("code", -10001, "desc", "登录已失效，请重新登录").toString();
        return (res.size() == 0 ? o("code", 10015, "desc", "没有收到文件") : o("code", 10000, "desc", "上传成功", "result", res)).toString();
    }

    private synchronized String page(String p, Map<String, String> q) {
        JsonObject a = p.startsWith("anno/annoInfo.do") ? find("annos", "annoId", q.get("annoId")) : null;
        String title = a != null ? str(a, "title") : "和悦社区", text = a != null ? str(a, "textContentNoHtml") + "<p>" + str(a, "publishDate") + "</p>" : p;
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><div>" + text + "</div></body></html>";
    }

    /** The door lock's e-key URL: deviceID = the device's sdkKey, userID = the user's phone; ret "0" is success. */
    private synchronized String ekey(String body) {
        JsonObject b = new JsonParser().parse(body).getAsJsonObject(), g = find("guards", "sdkKey", str(b, "deviceID")), u = find("users", "mobile", str(b, "userID"));
        if (g == null) return o("ret", "1", "msg", "设备不存在").toString();
        if (u == null || !member(str(u, "userId"), str(g, "projectCode"))) return o("ret", "2", "msg", "您没有该门禁的开门权限").toString();
        return o("ret", "0", "msg", "成功", "ekey", str(g, "ekey")).toString();
    }

    /** The intercom SDK's server: login hands out an access token good for two hours; other calls answer 99999 without one. */
    private synchronized String intercom(String path, Map<String, String> q) {
        JsonObject ximo = t("ximo").get(0), tok = find("dmTokens", "token", String.valueOf(q.get("accessToken")));
        String acc = String.valueOf(q.get("account"));
        JsonObject u = find("users", "mobile", acc);
        if (path.equals("/appUserSdk/login")) {
            if (!str(ximo, "appId").equals(q.get("appId")) || !str(ximo, "appSecret").equals(q.get("appSecret"))) return o("code", 822, "msg", "appId或appSecret错误").toString();
            if (u == null) return o("code", 823, "msg", "账号不存在").toString();
            String t = UUID.randomUUID().toString().replace("-", "");
            add("dmTokens", o("token", t, "account", acc, "expires", ms() + 2 * 3600000L));
            return o("code", 0, "msg", "success", "data", o("accSipVoipAccount", "app" + acc, "accSipVoipPwd", Integer.toHexString((acc + t).hashCode()), "accessToken", t)).toString();
        }
        if (path.equals("/veltebex/vphone/whitelist")) {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : all("guards", "supplier", "XIMOV3"))
                if (u != null && member(str(u, "userId"), str(g, "projectCode")))
                    l.add(o("dev_type", str(g, "deviceType"), "dev_name", str(g, "deviceName"), "dev_voip_account", str(g, "sipAccount"), "community_code", str(g, "projectCode"), "dev_sn", str(g, "deviceCode")));
            return o("ret", 0, "msg", "ok", "data", arr(l)).toString();
        }
        if (tok == null || num(tok, "expires") < ms()) return o("code", 99999, "msg", "accessToken已失效").toString();
        JsonObject me = find("users", "mobile", str(tok, "account")), dev = null;
        for (JsonObject g : all("guards", "supplier", "XIMOV3")) {
            String sn = String.valueOf(q.get("devSn"));
            if (str(g, "deviceCode").endsWith(sn.isEmpty() ? "-" : sn) || str(g, "sipAccount").equals(q.get("accSipVoipAccount")) || str(g, "deviceCode").endsWith(acc)) dev = g;
        }
        switch (path) {
            case "/appUserSdk/uploadLoginInfo":
                tok.addProperty("pushToken", String.valueOf(q.get("pushToken")));
                return o("code", 0, "msg", "ok").toString();
            case "/appVideoSipSdk/uploadCallEventLog":
                add("callLogs", o("account", str(tok, "account"), "devSn", q.get("devSn"), "roomId", q.get("roomId"), "eventType", q.get("eventType"), "time", now()));
                return o("code", 0, "msg", "ok").toString();
            case "/appVideoSipSdk/remoteOpenDoor":
                if (dev == null || me == null || !member(str(me, "userId"), str(dev, "projectCode"))) return o("code", 830, "msg", "设备不存在或无开门权限").toString();
                opened.add(str(dev, "deviceCode"));
                return o("code", 0, "msg", "开门成功").toString();
            case "/appVideoSipSdk/getDeviceInfo":
                return dev == null ? o("code", 831, "msg", "设备不存在").toString() : o("code", 0, "msg", "ok", "data", o("devSn", str(dev, "deviceCode"), "name", str(dev, "deviceName"))).toString();
            case "/appVideoSipSdk/callAccount":
                return dev == null ? o("code", 831, "msg", "设备不存在").toString() : o("code", 0, "msg", "ok", "data", o("accSipVoipAccount", str(dev, "sipAccount"))).toString();
            default:
                return o("code", 404, "msg", "unknown " + path).toString();
        }
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    private static Map<String, String> query(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (s != null) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }
}
