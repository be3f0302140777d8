// Stand-in for the app's server (not available here): one table from request path to handler for every endpoint the
// app's code calls. Keys are the app's parameter names; where a caller passes its values in another order, the handler
// reads each value under the key the caller actually puts it in (e.g. findPassword.do carries the new phone under "verifyCode").
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers the app's server requests from in-memory tables. The constructor registers one handler
 * per request path in api through on(), grouped by area: account, home, houses, fees, parking,
 * door, services, topics, activities and shop. Handlers read request values through Req, signal
 * errors by throwing fail with a code and message, and can set r.code, r.desc or r.top alongside
 * their result. Login stores a fresh random token per user in sessions, and a phone change removes
 * it. Purchases go through order(), which stores an order with status "0"; paid() sets it to "1"
 * and applies what was bought, while pay/payFaild.do sets unpaid non-shop orders to "2".
 */
abstract class Api extends Store {
    static final long DAY = 86400000L;
    final Map<String, H> api = new HashMap<>();
    /** userId to token of logged-in users. */
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final List<String> opened = new ArrayList<>();
    final Random rnd = new Random();

    abstract String base();

    abstract String intercom();

    Api() {
        account();
        home();
        houses();
        fees();
        parking();
        door();
        services();
        topics();
        activities();
        shop();
    }

    void on(String path, H h) {
        api.put(path, h);
    }

    // ---- shared helpers ----

    static long ms() {
        return System.currentTimeMillis();
    }

    static long today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis();
    }

    static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    /** Whether version a is below b, comparing their dot-separated numbers one by one ("1.9" < "1.10"). */
    static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt("0" + x[i].replaceAll("\\D", "")) : 0,
                    i < y.length ? Integer.parseInt("0" + y[i].replaceAll("\\D", "")) : 0);
            if (d != 0) return d < 0;
        }
        return false;
    }

    static JsonArray channels() {
        return arr(Arrays.asList("01", "02"));
    }

    static JsonArray imgs(String urls) {
        JsonArray a = new JsonArray();
        for (String u : urls.split(",")) if (!u.isEmpty()) a.add(o("natrualPath", u));
        return a;
    }

    static List<JsonObject> newest(List<JsonObject> l, String timeKey) {
        l.sort(Comparator.comparingDouble((JsonObject x) -> -num(x, timeKey)));
        return l;
    }

    /** Stores a record; answers no result. */
    Object keep(String table, JsonObject o) {
        add(table, o);
        return null;
    }

    Object drop(String table, JsonObject o) {
        t(table).remove(o);
        return null;
    }

    JsonObject user(String uid) {
        return find("users", "userId", uid);
    }

    String name(String uid) {
        JsonObject u = user(uid);
        return empty(str(u, "nickName")) ? str(u, "userName") : str(u, "nickName");
    }

    boolean official(String uid) {
        return "true".equals(str(user(uid), "officialUser"));
    }

    JsonObject house(String code) {
        return find("houses", "houseCode", code);
    }

    JsonObject project(String code) {
        return find("projects", "code", code);
    }

    String pcOf(JsonObject rel) {
        return str(house(str(rel, "houseCode")), "projectCode");
    }

    List<JsonObject> rels(String uid) {
        return all("relations", "userId", uid, "status", "02");
    }

    boolean member(String uid, String pc) {
        for (JsonObject x : rels(uid)) if (pcOf(x).equals(pc)) return true;
        return false;
    }

    void mustMember(Req r, String pc) {
        if (!member(r.uid(), pc)) throw fail(10008, "您尚未认证该项目的房屋");
    }

    JsonObject myHouse(Req r, String houseCode) {
        if (find("relations", "userId", r.uid(), "houseCode", houseCode, "status", "02") == null) throw fail(10008, "您未绑定该房屋");
        return house(houseCode);
    }

    /** Owner of a house ("01") or contact of a company ("05"). */
    boolean owns(String uid, String houseCode) {
        for (JsonObject x : all("relations", "userId", uid, "houseCode", houseCode, "status", "02"))
            if ("01".equals(str(x, "relationType")) || "05".equals(str(x, "relationType"))) return true;
        return false;
    }

    void notice(String uid, String cmd, String cmdName, String ident, String content) {
        add("messages", o("id", ++seq, "userId", uid, "cmd", cmd, "cmdName", cmdName, "cmdIdentifer", ident, "content", content, "isRead", 0, "createDate", ms()));
    }

    int points(String uid, long since) {
        int n = 0;
        for (JsonObject s : all("scores", "userId", uid)) if (num(s, "recTime") >= since) n += (int) num(s, "score");
        return n;
    }

    JsonObject scoreInfo(String uid) {
        int p = points(uid, 0);
        return o("score", p, "scoreLimit", p, "scoreDefa", 0, "desc", "积分", "expression", "100积分抵扣1元");
    }

    JsonObject userInfo(JsonObject u) {
        JsonObject i = pick(u, "userId", "userName", "mobile", "status", "nickName", "headImgUrl", "sex", "certificateType", "certificateId", "mainHouseCode", "email");
        JsonArray ps = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        List<JsonObject> rs = rels(str(u, "userId"));
        rs.sort(Comparator.comparingInt((JsonObject x) -> str(x, "houseCode").equals(str(u, "mainHouseCode")) ? 0 : 1));
        for (JsonObject x : rs) {
            JsonObject h = house(str(x, "houseCode")), p = project(str(h, "projectCode"));
            if (p != null && seen.add(str(p, "code")))
                ps.add(o("code", str(p, "code"), "name", str(p, "name"), "addr", str(p, "addr"), "houseCode", str(h, "houseCode"), "houseName", str(h, "houseName"), "status", str(x, "status"), "guardSupplier", str(p, "guardSupplier")));
        }
        i.add("project", ps);
        return i;
    }

    /** Logs a user in and returns what ~/user/login.do answers. */
    JsonObject login(JsonObject u) {
        String token = UUID.randomUUID().toString();
        sessions.put(str(u, "userId"), token);
        JsonObject i = userInfo(u);
        i.addProperty("token", token);
        return i;
    }

    JsonObject order(String uid, String kind, double amount, String desc, Object... kv) {
        JsonObject o = o(kv);
        o.addProperty("orderNo", "HY" + fmt("yyyyMMddHHmmss", ms()) + (++seq));
        o.addProperty("userId", uid);
        o.addProperty("kind", kind);
        o.addProperty("amount", money(amount));
        o.addProperty("description", desc);
        o.addProperty("status", "0");
        o.addProperty("createTime", now());
        return add("orders", o);
    }

    JsonObject payable(String no, String platform) {
        JsonObject o = need("orders", "orderNo", no);
        if (!"0".equals(str(o, "status"))) throw fail(10011, "订单已支付或已关闭");
        o.addProperty("payPlatform", platform);
        return o;
    }

    /** Marks an unpaid order paid and applies what it bought; only tests call it. */
    boolean paid(String no) {
        JsonObject o = find("orders", "orderNo", no);
        if (o == null || !"0".equals(str(o, "status"))) return false;
        o.addProperty("status", "1");
        o.addProperty("payTime", now());
        if (!o.has("payPlatform")) o.addProperty("payPlatform", "01");
        JsonObject h = house(str(o, "houseCode"));
        switch (str(o, "kind")) {
            case "bill":
                if (!h.has("paidMonths")) h.add("paidMonths", new JsonArray());
                h.getAsJsonArray("paidMonths").addAll(o.getAsJsonArray("months"));
                break;
            case "prepay":
                h.addProperty("prepay", num(h, "prepay") + num(o, "amount"));
                break;
            case "car":
                JsonObject card = need("parkCards", "id", str(o, "cardId"));
                long from = periodStart(card);
                // to the last day of the month that many months on, as the recharge screen shows
                Calendar to = Calendar.getInstance();
                to.setTimeInMillis(from);
                to.add(Calendar.MONTH, (int) num(o, "months") + 1);
                to.set(Calendar.DATE, 0);
                o.addProperty("preStart", card.has("startTime") ? fmt("yyyy-MM-dd", (long) num(card, "startTime")) : "");
                o.addProperty("preEnd", fmt("yyyy-MM-dd", (long) num(card, "endTime")));
                if (num(card, "endTime") < ms()) card.addProperty("startTime", from);
                card.addProperty("endTime", to.getTimeInMillis());
                o.addProperty("start", fmt("yyyy-MM-dd", from));
                o.addProperty("end", fmt("yyyy-MM-dd", to.getTimeInMillis()));
                break;
            case "temp":
                need("parkCards", "id", str(o, "cardId")).addProperty("paidTime", ms());
                break;
            case "sk":
                JsonObject s = need("skOrders", "subscribeCode", no);
                s.addProperty("payStatus", "2");
                s.addProperty("payTime", ms());
                s.addProperty("payType", String.valueOf(Integer.parseInt(str(o, "payPlatform"))));
                s.addProperty("subscribeStatus", "ST003".equals(str(s, "serviceType")) ? "23" : "21");
                break;
        }
        return true;
    }

    // ---- A. start and account ----

    void account() {
        on("sms/send.do", r -> {
            String phone = r.s("mobile");
            if (!phone.matches("1\\d{10}")) throw fail(10002, "手机号码格式错误");
            String code = String.format(Locale.US, "%04d", rnd.nextInt(10000));
            SMS.put(phone, code);
            return code;
        });
        on("ihome/user/login.do", r -> {
            String phone = r.s("mobile");
            if (!r.s("content").equals(SMS.get(phone))) throw fail(10005, "验证码错误或已失效");
            SMS.remove(phone);
            JsonObject u = find("users", "mobile", phone);
            if (u == null)
                u = add("users", o("userId", ++seq, "mobile", phone, "userName", "", "nickName", "用户" + phone.substring(7), "status", "01", "sex", "", "headImgUrl", ""));
            return login(u);
        });
        // mobile = old phone, verifyCode = new phone, password = ID card number, tpassword = name
        on("ihome/user/findPassword.do", r -> {
            JsonObject u = find("users", "mobile", r.s("mobile"));
            String phone = r.s("verifyCode");
            if (u == null || !str(u, "certificateId").equalsIgnoreCase(r.s("password")) || !str(u, "userName").equals(r.s("tpassword")))
                throw fail(10006, "账号信息与原手机号不匹配");
            if (!SMS.containsKey(phone)) throw fail(10005, "请先获取新手机号的验证码");
            if (find("users", "mobile", phone) != null) throw fail(10007, "新手机号已注册");
            SMS.remove(phone);
            u.addProperty("mobile", phone);
            sessions.remove(str(u, "userId"));
            return null;
        });
        on("ihome/user/userInfo.do", r -> userInfo(r.me()));
        // imgAvatar = avatar url, sex = sex, email = nickname
        on("ihome/user/updateUserInfo.do", r -> {
            String[][] m = {{"imgAvatar", "headImgUrl"}, {"sex", "sex"}, {"email", "nickName"}};
            for (String[] k : m) if (!empty(r.s(k[0]))) r.me().addProperty(k[1], r.s(k[0]));
            return null;
        });
        on("employee/user/getAppVersion.do", r -> {
            JsonObject v = t("appVersion").get(0).deepCopy();
            v.addProperty("versionUrl", base() + "file/horoy-" + str(v, "version") + ".apk");
            v.addProperty("projectCode", r.s("projectCode"));
            if (older(r.s("appVersion"), str(v, "version"))) {
                r.code = 10003;
                r.desc = "发现新版本";
            }
            return v;
        });
        on("ihome/startPage/getDataV2.do", r -> o("imgList", arr(t("startAds"))));
        on("ihome/advertising/getData.do", r -> {
            List<JsonObject> l = all("ads", "channel", r.s("channel"));
            return o("bannerList", arr(l.isEmpty() ? t("ads") : l), "displayFormat", "01", "displayUrl", "");
        });
        on("accessRecrod/addModuleFromApp.do", r -> {
            for (JsonElement e : r.a("records")) add("moduleRecords", e.getAsJsonObject());
            return null;
        });
    }

    // ---- B. home, messages, functions, points, butler ----

    void home() {
        on("ihome/home/homeData.do", r -> {
            JsonObject u = r.me();
            JsonArray ps = userInfo(u).getAsJsonArray("project");
            String pc = !empty(r.s("projectCode")) ? r.s("projectCode") : ps.size() > 0 ? str(ps.get(0).getAsJsonObject(), "code") : "";
            r.top.addProperty("projectCode", pc);
            JsonArray banner = new JsonArray(), news = new JsonArray(), notify = new JsonArray(), topics = new JsonArray();
            List<JsonObject> banners = all("banners", "projectCode", pc);
            for (JsonObject b : banners) banner.add(str(b, "imgUrl"));
            for (JsonObject a : all("activities", "projectCode", pc))
                if (!"06".equals(actStatus(a))) {
                    JsonObject x = act(a, r.uid());
                    news.add(pick(x, "id=activityId", "image=imgUrl", "title", "subTitle=addr", "isEnrolled", "beginDateStamp", "endDateStamp", "upperLimitCount", "enrollCount"));
                }
            for (JsonObject a : all("annos", "projectCode", pc)) notify.add(o("typeText", "公告", "title", str(a, "title")));
            List<JsonObject> tl = topicList(pc, "00", r.uid());
            for (JsonObject t : tl.subList(0, Math.min(3, tl.size()))) topics.add(t);
            return o("topicInfos", topics, "project", ps, "banner", banner, "news", news, "notify", notify, "banners", arr(banners));
        });
        on("ihome/home/activities.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : all("activities", "projectCode", r.s("projCode"))) if (!"06".equals(actStatus(a))) l.add(act(a, r.uid()));
            return arr(l);
        });
        // type "01" home grid, "02" butler page; appType = project code
        on("ihome/user/getFunctions.do", r -> {
            String pc = r.s("appType");
            r.top.addProperty("projectCode", pc);
            List<JsonObject> l = "02".equals(r.s("type")) ? all("funcs", "butler", true) : all("funcs", "fixed", true);
            if (!"02".equals(r.s("type"))) {
                l.addAll(custom(r.me()));
                l.addAll(all("funcs", "entry", true));
            }
            return funcs(l, pc);
        });
        on("ihome/user/getAllFunctions.do", r -> {
            String pc = r.s("userId");
            List<JsonObject> custom = custom(r.me()), other = new ArrayList<>();
            for (JsonObject f : t("funcs")) if (!f.has("fixed") && !f.has("entry") && !custom.contains(f)) other.add(f);
            return o("fixed", funcs(all("funcs", "fixed", true), pc), "custom", funcs(custom, pc), "other", funcs(other, pc), "customSize", 7);
        });
        on("ihome/user/setFunction.do", r -> {
            for (JsonElement e : r.a("list")) need("funcs", "funId", e.getAsString());
            r.me().add("customFuncs", r.a("list"));
            return null;
        });
        on("ihome/user/mineFunc.do", r -> {
            JsonObject m = seed.getAsJsonObject("mineUrls").deepCopy();
            for (String k : m.keySet()) if (!empty(m.get(k).getAsString())) m.addProperty(k, base() + m.get(k).getAsString());
            return m;
        });
        on("ihome/message/msgList.do", r -> o("list", page(newest(all("messages", "userId", r.uid()), "createDate"), r.i("page", 1), r.i("items", 10))));
        on("ihome/message/countMsg.do", r -> all("messages", "userId", r.uid(), "isRead", 0).size());
        // With an id: a message-centre message is read; without: the topic messages have been seen.
        on("ihome/message/updateMsg.do", r -> {
            if (empty(r.s("id"))) for (JsonObject m : all("topicMsgs", "toUserId", r.uid())) m.addProperty("seen", true);
            else need("messages", "id", r.s("id"), "userId", r.uid()).addProperty("isRead", 1);
            return null;
        });
        on("ihome/anno/getAnnoList.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : all("annos", "projectCode", r.s("token"))) {
                JsonObject x = pick(a, "title", "textContentNoHtml", "publishDate");
                x.addProperty("annoUrl", "anno/annoInfo.do?annoId=" + str(a, "annoId"));
                l.add(x);
            }
            return o("results", page(l, r.i("index", 1), r.i("pageSize", 10)));
        });
        on("ihome/user/myAccount.do", r -> o("dailyScore", Math.max(0, points(r.uid(), today())), "userScore", o("totalScore", points(r.uid(), 0))));
        // userId = "01" points earned, "02" points spent (shown without sign)
        on("ihome/user/myScoreDetail.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : newest(all("scores", "userId", r.uid(), "kind", r.s("userId")), "recTime")) l.add(o("description", str(s, "description"), "recTime", (long) num(s, "recTime"), "score", Math.abs((int) num(s, "score"))));
            return page(l, r.i("pageNo", 1), r.i("pageSize", 10));
        });
        // userId = rule id, ruleCode = the item viewed; each rule pays once a day
        on("ihome/user/clientScoreSender.do", r -> {
            JsonObject rule = need("scoreRules", "id", r.s("userId"));
            String uid = r.uid();
            for (JsonObject s : all("scores", "userId", uid, "rule", r.s("userId")))
                if (num(s, "recTime") >= today()) {
                    r.desc = "今日已获得该项积分";
                    return null;
                }
            add("scores", o("userId", uid, "kind", "01", "rule", r.s("userId"), "description", str(rule, "desc"), "score", (int) num(rule, "score"), "recTime", ms()));
            r.top.add("scoreBody", o("desc", str(rule, "desc"), "score", (int) num(rule, "score")));
            return null;
        });
        // month = the month number; likesInfo.score = -1 while this user has not rated the butler
        on("ihome/butler/queryButlerInfo.do", r -> {
            String pc = r.s("communityId");
            JsonObject b = find("butlers", "projectCode", pc), p = project(pc);
            List<JsonObject> ev = b == null ? new ArrayList<>() : all("butlerEvals", "empId", str(b, "employeeId"));
            int good = 0, sum = 0;
            for (JsonObject e : ev) {
                sum += (int) num(e, "score");
                if (num(e, "score") >= 4) good++;
            }
            List<JsonObject> faq = all("faqs", "projectCode", pc);
            JsonObject mine = b == null ? null : find("butlerEvals", "empId", str(b, "employeeId"), "userId", r.uid());
            return o("month", fmt("M", ms()), "butler", b, "FAQ", o("results", arr(faq), "rowCount", faq.size(), "pageNumber", 1, "pageSize", faq.size(), "pageCount", 1),
                    "property", o("projectName", str(p, "name"), "image", str(p, "image"), "description", str(p, "description")),
                    "likesInfo", o("score", mine == null ? -1 : sum / ev.size(), "empId", str(b, "employeeId"), "good", String.valueOf(good), "count", String.valueOf(ev.size()),
                            "percent", (ev.isEmpty() ? 100 : good * 100 / ev.size()) + "%"));
        });
        // userId = butler's employee id
        on("ihome/butler/userEvaluate.do", r -> {
            need("butlers", "employeeId", r.s("userId"));
            add("butlerEvals", o("empId", r.s("userId"), "userId", r.uid(), "score", r.i("evaluate", 5), "time", now()));
            return null;
        });
        on("ihome/user/serviceMobile.do", r -> o("results", page(all("phones", "projectCode", r.s("projectCode"), "type", r.s("type")), r.i("pageNo", 1), r.i("pageSize", 0))));
        // the app sends the group as "userId", the phone module as "parentCode"
        on("sysconfig/getSysConfig.do", r -> {
            JsonElement e = seed.getAsJsonObject("sysconfig").get(empty(r.s("parentCode")) ? r.s("userId") : r.s("parentCode"));
            return e == null ? new JsonArray() : e;
        });
        on("ihome/emp/empList.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : all("staff", "projectCode", r.s("projectCode"))) {
                if (!str(s, "name").contains(r.s("name")) && !str(s, "phoneticize").contains(r.s("name"))) continue;
                JsonObject x = s.deepCopy();
                JsonArray likes = (JsonArray) x.remove("likes");
                x.addProperty("likesCount", likes.size());
                x.addProperty("isLikes", likes.contains(new JsonPrimitive(r.uid())) ? "1" : "0");
                l.add(x);
            }
            return o("results", page(l, r.i("pageNo", 1), r.i("pageSize", 0)));
        });
        on("ihome/emp/likesEmp.do", r -> {
            JsonArray likes = need("staff", "employeeId", r.s("employeeId")).getAsJsonArray("likes");
            likes.remove(new JsonPrimitive(r.uid()));
            if ("1".equals(r.s("status"))) likes.add(r.uid());
            return null;
        });
        on("ihome/ccb/getAccessParam.do", r -> {
            JsonObject c = t("ccb").get(0);
            return o("postUrl", str(c, "postUrl"), "postParam", str(c, "postParam") + "&mobile=" + str(r.me(), "mobile") + "&ts=" + ms());
        });
        on("share/getShareBody.do", r -> {
            JsonObject t = find("topics", "topicId", r.s("sourceId")), a = find("activities", "activityId", r.s("sourceId"));
            String title = a != null ? str(a, "title") : t != null ? str(t, "content") : "和悦社区";
            return o("title", title, "desc", "来自" + name(r.uid()) + "的分享", "icon", base() + "img/logo.png", "url", base() + "share.do?id=" + r.s("sourceId") + "&type=" + r.s("sourceType"));
        });
        on("share/save.do", r -> keep("shares", o("userId", r.uid(), "shareBodyId", r.s("shareBodyId"), "time", now())));
    }

    List<JsonObject> custom(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        if (!u.has("customFuncs")) for (JsonObject f : all("funcs", "home", true)) l.add(f);
        else for (JsonElement e : u.getAsJsonArray("customFuncs")) l.add(need("funcs", "funId", e.getAsString()));
        return l;
    }

    JsonArray funcs(List<JsonObject> l, String pc) {
        JsonArray a = new JsonArray();
        for (JsonObject f : l) {
            JsonObject x = pick(f, "funId", "funName", "funIcon", "funIdentity");
            x.addProperty("funType", "01");
            x.addProperty("projectCode", pc);
            x.addProperty("projectName", str(project(pc), "name"));
            x.addProperty("editable", !f.has("fixed"));
            a.add(x);
        }
        return a;
    }

    // ---- J. houses, authentication ----

    void houses() {
        on("ihome/user/chooseProject.do", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : t("projects"))
                if (str(p, "name").contains(r.s("token"))) a.add(o("name", str(p, "name"), "projectCode", str(p, "code"), "property", str(p, "type")));
            return a;
        });
        // type = page, houseId = project or building code, token = "project" or "unit"
        on("ihome/house/findByType.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            Set<String> seen = new LinkedHashSet<>();
            JsonObject p = project(r.s("houseId"));
            if (p != null && !"01".equals(str(p, "type")))
                for (JsonObject c : all("companies", "projectCode", str(p, "code"))) l.add(o("code", str(c, "settledCompanyNo"), "name", str(c, "name")));
            else if (p != null)
                for (JsonObject h : all("houses", "projectCode", str(p, "code"))) {
                    if (seen.add(str(h, "buildingCode"))) l.add(o("code", str(h, "buildingCode"), "name", str(h, "buildingName")));
                }
            else for (JsonObject h : all("houses", "buildingCode", r.s("houseId"))) l.add(o("code", str(h, "houseCode"), "name", str(h, "houseName")));
            return page(l, r.i("type", 1), 20);
        });
        // tenantName / houseName = project code, token = keyword
        on("ihome/user/chooseTenant.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : all("companies", "projectCode", r.s("tenantName")))
                if (str(c, "name").contains(r.s("token"))) l.add(pick(c, "settledCompanyNo", "name"));
            return page(l, r.i("pageNo", 1), r.i("pageSize", 20));
        });
        on("ihome/user/chooseHouse.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : all("houses", "projectCode", r.s("houseName")))
                if (str(h, "houseName").contains(r.s("token"))) l.add(o("houseCode", str(h, "houseCode"), "name", str(h, "houseName")));
            return o("results", page(l, r.i("pageNo", 1), r.i("pageSize", 20)));
        });
        // houseCode = house/company code, authenCode = its name, authenType = relation type, buildCode = photo,
        // roomId = position, token = certificate type, userId = certificate number
        on("ihome/user/identification.do", r -> {
            String uid = r.uid(), code = r.s("houseCode"), type = r.s("authenType");
            JsonObject u = r.me();
            if (house(code) == null && find("companies", "settledCompanyNo", code) == null) throw fail(10004, "房屋不存在");
            JsonObject old = find("relations", "userId", uid, "houseCode", code);
            if (old != null && !"03".equals(str(old, "status")) && !"00".equals(str(old, "status"))) throw fail(10016, "您已提交过该房屋的认证");
            if (!empty(r.s("name"))) u.addProperty("userName", r.s("name"));
            if (!empty(r.s("userId"))) {
                u.addProperty("certificateId", r.s("userId"));
                u.addProperty("certificateType", r.s("token"));
            }
            boolean ownerFree = true;
            for (JsonObject x : all("relations", "houseCode", code, "status", "02")) if (owns(str(x, "userId"), code)) ownerFree = false;
            // the first owner of a house is approved at once; anyone else waits for the owner's review
            String status = ownerFree && ("01".equals(type) || "05".equals(type)) ? "02" : "01";
            String rid = "R" + id();
            if (old != null) t("relations").remove(old);
            add("relations", o("userHouseId", rid, "userId", uid, "houseCode", code, "relationType", type, "status", status, "position", r.s("roomId"), "photo", r.s("buildCode"), "sipCall", 0));
            if (house(code) == null) add("houses", o("houseCode", code, "houseName", r.s("authenCode"), "projectCode", r.s("projCode"), "unitCode", code, "unitName", r.s("authenCode"), "floor", ""));
            if (empty(str(u, "mainHouseCode")) && "02".equals(status)) u.addProperty("mainHouseCode", code);
            for (JsonObject x : all("relations", "houseCode", code, "status", "02"))
                if (owns(str(x, "userId"), code)) notice(str(x, "userId"), "reviewHouse", "房屋审核", rid, name(uid) + "申请绑定" + r.s("authenCode") + "，请审核");
            return "02".equals(status) ? "认证成功" : "已提交认证，请等待审核";
        });
        // keyWord = the project code; answers "1" authenticated, "2" in review, "0" not
        on("ihome/user/isAuth.do", r -> {
            String auth = "0";
            for (JsonObject x : all("relations", "userId", r.uid()))
                if (pcOf(x).equals(r.s("projectCode"))) auth = "02".equals(str(x, "status")) ? "1" : "01".equals(str(x, "status")) && !"1".equals(auth) ? "2" : auth;
            r.top.addProperty("isAuth", auth);
            return auth;
        });
        // projectCode = "01" houses or "04" offices; with isDefault set (cloud intercom): the approved houses of project projectCode
        on("ihome/user/myHouse.do", r -> {
            boolean intercom = !empty(r.s("isDefault"));
            String type = r.s("projectCode"), uid = r.uid();
            JsonArray a = new JsonArray();
            for (JsonObject x : all("relations", "userId", uid)) {
                JsonObject h = house(str(x, "houseCode"));
                String st = str(x, "status");
                if (!intercom && !str(project(str(h, "projectCode")), "type").equals(type) || "00".equals(st) || "03".equals(st)
                        || intercom && (!str(h, "projectCode").equals(r.s("projectCode")) || !"02".equals(st))) continue;
                JsonArray vos = new JsonArray();
                int review = 0;
                for (JsonObject y : all("relations", "houseCode", str(h, "houseCode"))) {
                    if ("01".equals(str(y, "status"))) review++;
                    if (!"00".equals(str(y, "status")) && !"03".equals(str(y, "status"))) {
                        JsonObject v = pick(y, "userHouseId", "userId", "relationType", "position", "status", "sipCall");
                        v.addProperty("userName", name(str(y, "userId")));
                        vos.add(v);
                    }
                }
                a.add(o("houseCode", str(h, "houseCode"), "houseName", str(h, "houseName"), "userId", uid, "relationType", str(x, "relationType"), "status", st,
                        "reviewCount", owns(uid, str(h, "houseCode")) ? review : 0, "sipCall", x.get("sipCall"), "relationVos", vos));
            }
            return a;
        });
        on("ihome/user/reviewCount.do", r -> {
            int houses = 0, companies = 0;
            for (JsonObject x : rels(r.uid()))
                if (owns(r.uid(), str(x, "houseCode"))) {
                    int n = all("relations", "houseCode", str(x, "houseCode"), "status", "01").size();
                    if ("01".equals(str(project(pcOf(x)), "type"))) houses += n;
                    else companies += n;
                }
            return o("houseCount", houses, "companyCount", companies);
        });
        // keyWord = userHouseId, opType = new status: "02" pass, "03" refuse, "00" unbind
        on("ihome/user/reviewHouse.do", r -> {
            JsonObject x = need("relations", "userHouseId", r.s("keyWord"));
            String uid = r.uid(), op = r.s("opType");
            if (!owns(uid, str(x, "houseCode")) && !("00".equals(op) && uid.equals(str(x, "userId")))) throw fail(10017, "无权操作");
            x.addProperty("status", op);
            if (!uid.equals(str(x, "userId")))
                notice(str(x, "userId"), "reviewHouse", "房屋审核", str(x, "userHouseId"), str(house(str(x, "houseCode")), "houseName") + ("02".equals(op) ? "认证已通过" : "03".equals(op) ? "认证未通过" : "已解除绑定"));
            return null;
        });
        // houseId = the new default house (both callers)
        on("ihome/house/switchHouse.do", r -> {
            myHouse(r, r.s("houseId"));
            r.me().addProperty("mainHouseCode", r.s("houseId"));
            return null;
        });
        on("ihome/home/houseListByUser.do", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject x : rels(r.uid()))
                if (pcOf(x).equals(r.s("token")) && (!"01".equals(r.s("projName")) || "01".equals(str(x, "relationType"))))
                    a.add(o("houseCode", str(x, "houseCode"), "houseName", str(house(str(x, "houseCode")), "houseName"), "relationType", str(x, "relationType")));
            return a;
        });
        on("ihome/house/companyFloors.do", r -> {
            JsonObject h = myHouse(r, r.s("companyId"));
            return arr(Collections.singletonList(pick(h, "unitCode", "unitName", "floor")));
        });
    }

    // ---- C. property fees and payment ----

    List<JsonObject> bills(JsonObject h) {
        List<JsonObject> out = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        JsonArray paid = h.has("paidMonths") ? h.getAsJsonArray("paidMonths") : new JsonArray();
        for (int i = 0; i < 12; i++, c.add(Calendar.MONTH, -1)) {
            String m = fmt("yyyy-MM", c.getTimeInMillis());
            boolean isPaid = i >= num(h, "unpaidMonths") || paid.contains(new JsonPrimitive(m));
            JsonArray items = new JsonArray();
            double total = 0;
            for (JsonElement e : h.getAsJsonArray("fees")) {
                JsonArray f = e.getAsJsonArray();
                total += f.get(1).getAsDouble();
                items.add(o("revId", m + "-" + items.size(), "name", f.get(0).getAsString(), "amount", f.get(1).getAsString(), "overdueAmount", "0.00", "lastValue", "", "currValue", "", "usedValue", ""));
            }
            String due = money(isPaid ? 0 : total);
            out.add(o("billDate", m, "billDate1", fmt("yyyy年MM月", c.getTimeInMillis()), "payAmount", due, "isPaid", isPaid ? "1" : "0",
                    "billDetail", o("billFee", money(total), "duteFee", due, "deductionFee", "0.00", "expire", m + "-28", "billItems", items)));
        }
        return out;
    }

    void fees() {
        // month = cursor (a billDate, "" for the first page)
        on("property/charge/getFee.do", r -> {
            List<JsonObject> l = bills(myHouse(r, r.s("houseCode")));
            int from = 0;
            for (int i = 0; i < l.size(); i++) if (str(l.get(i), "billDate").equals(r.s("month"))) from = i;
            List<JsonObject> pg = l.subList(from, Math.min(from + 6, l.size()));
            double due = 0;
            for (JsonObject b : pg) due += num(b, "payAmount");
            return o("bills", arr(pg), "totalPayAmount", due, "next", from + 6 < l.size() ? str(l.get(from + 6), "billDate") : "");
        });
        on("property/charge/getPrepayBalance.do", r -> num(myHouse(r, r.s("houseCode")), "prepay"));
        // userId = house code; the months come in paymentMoneyModels[].billDate
        on("property/charge/placeOrder.do", r -> {
            JsonObject h = myHouse(r, r.s("userId"));
            List<JsonObject> bills = bills(h);
            JsonArray months = new JsonArray();
            double amount = 0;
            for (JsonElement e : r.a("paymentMoneyModels")) {
                String m = str(e.getAsJsonObject(), "billDate");
                JsonObject b = null;
                for (JsonObject x : bills) if (str(x, "billDate").equals(m) && "0".equals(str(x, "isPaid"))) b = x;
                if (b == null) throw fail(10010, m + "账单不存在或已缴纳");
                months.add(m);
                amount += num(b, "payAmount");
            }
            if (months.size() == 0) throw fail(10010, "请选择要缴纳的账单");
            JsonObject ord = order(r.uid(), "bill", amount, str(h, "houseName") + " 物业费", "houseCode", str(h, "houseCode"), "months", months);
            return o("sourceOrderNo", str(ord, "orderNo"), "scoreInfo", scoreInfo(r.uid()), "paymentChannel", channels());
        });
        // projectCode = house code
        on("property/charge/getHistoryOrder.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : all("orders", "houseCode", r.s("projectCode"), "status", "1"))
                l.add(o("payTime", str(o, "payTime"), "payPlatform", str(o, "payPlatform"), "description", str(o, "description"), "payAmount", str(o, "amount")));
            Collections.reverse(l);
            return o("results", page(l, r.i("page", 1), r.i("items", 10)));
        });
        // room_code = house code
        on("property/charge/getRates.do", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject x : all("rates", "projectCode", str(myHouse(r, r.s("room_code")), "projectCode"))) a.add(pick(x, "code", "rate"));
            return a;
        });
        // csrf_code = house code, fees_type = rate code
        on("property/charge/prepayPlaceOrder.do", r -> {
            JsonObject h = myHouse(r, r.s("csrf_code")), rate = need("rates", "projectCode", str(h, "projectCode"), "code", r.s("fees_type"));
            JsonObject ord = order(r.uid(), "prepay", num(rate, "rate"), str(h, "houseName") + " 预缴物业费", "houseCode", str(h, "houseCode"));
            return o("sourceOrderNo", str(ord, "orderNo"), "description", str(ord, "description"), "totalAmount", str(ord, "amount"), "payAmount", str(ord, "amount"), "paymentChannel", channels());
        });
        // the order number comes as "payType" (payroll "roomId" for the bank), see PayUtil
        on("pay/unifiedPay.do", r -> {
            JsonObject o = payable(r.s("payType"), "01");
            String biz = o("out_trade_no", str(o, "orderNo"), "total_amount", str(o, "amount"), "subject", str(o, "description")).toString();
            // The sign is the hex hash code of biz_content rather than an RSA2 signature over the
            // parameters, which Alipay order strings carry, so Alipay itself would not accept this
            // string.
            return "app_id=2021000000000001&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + URLEncoder.encode(now(), "UTF-8")
                    + "&biz_content=" + URLEncoder.encode(biz, "UTF-8") + "&sign_type=RSA2&sign=" + Integer.toHexString(biz.hashCode());
        });
        on("partner/pay/unifiedPay.do", r -> {
            JsonObject o = payable(r.s("payType"), "02");
            // The sign is the upper-case hex hash code of the order number, whereas WeChat Pay
            // signs all the request parameters with the merchant key.
            return o("appid", "wx0000000000000001", "partnerid", "1900000109", "prepayid", "wx" + str(o, "orderNo"), "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(ms() / 1000), "sign", Integer.toHexString(str(o, "orderNo").hashCode()).toUpperCase());
        });
        on("ebank/wxpay/unifiedPay.do", r -> {
            JsonObject o = payable(r.s("roomId"), "04");
            return o("jsAppId", "gh_ccb000000001", "jsAppUrl", "pages/pay/index?orderNo=" + str(o, "orderNo") + "&amount=" + str(o, "amount"));
        });
        on("pay/payFaild.do", r -> {
            JsonObject o = find("orders", "orderNo", r.s("orderId"));
            if (o != null && "0".equals(str(o, "status")) && !"sk".equals(str(o, "kind"))) o.addProperty("status", "2");
            return null;
        });
    }

    // ---- D. parking ----

    /** A month card's next period counts from its end, or from now once that passed. */
    long periodStart(JsonObject card) {
        return Math.max((long) num(card, "endTime"), ms());
    }

    JsonObject card(String carNo, String park, String kind) {
        return find("parkCards", "carNo", carNo, "parkCode", park, "kind", kind);
    }

    void parking() {
        on("park/conf/parkList.do", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : t("parks")) a.add(pick(p, "parkCode", "parkName"));
            return a;
        });
        on("park/mycar/carList.do", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : all("cars", "userId", r.uid())) {
                JsonObject x = c.deepCopy(), k = find("parkCards", "id", str(c, "myCardId"));
                x.addProperty("cardStatus", k != null && num(k, "endTime") > ms() ? "1" : "0");
                x.addProperty("endTime", k == null ? "" : fmt("yyyy-MM-dd", (long) num(k, "endTime")));
                a.add(x);
            }
            return a;
        });
        on("park/mycar/delMyCar.do", r -> drop("cars", need("cars", "id", r.s("id"), "userId", r.uid())));
        // houseId = user's phone, carType = park code
        on("park/mycar/validCode.do", r -> {
            if (find("cars", "userId", r.uid(), "carNo", r.s("carNo")) != null) throw fail(10012, "该车辆已绑定");
            need("parks", "parkCode", r.s("carType"));
            JsonObject k = card(r.s("carNo"), r.s("carType"), "month");
            String phone = k != null ? str(k, "mobile") : r.s("houseId");
            SMS.put(phone, String.format(Locale.US, "%06d", rnd.nextInt(1000000)));
            String masked = phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
            r.desc = "验证码已发送至" + masked;
            return masked;
        });
        // houseId = phone, userId = park code, parkingPlaceNo = park name, address = SMS code
        on("park/mycar/registerCar.do", r -> {
            JsonObject k = card(r.s("carNo"), r.s("userId"), "month");
            String phone = k != null ? str(k, "mobile") : r.s("houseId");
            if (empty(r.s("address")) || !r.s("address").equals(SMS.get(phone))) throw fail(10005, "验证码错误");
            SMS.remove(phone);
            add("cars", o("id", "CAR" + id(), "userId", r.uid(), "carNo", r.s("carNo"), "parkCode", r.s("userId"), "parkName", r.s("parkingPlaceNo"),
                    "myCardId", k == null ? "0" : str(k, "id"), "cardType", k == null ? "临时车" : "月卡", "issueTime", fmt("yyyy-MM-dd", ms())));
            r.desc = "车辆绑定成功";
            return null;
        });
        // communityId = park code
        on("park/mycar/rechargeInfo.do", r -> {
            JsonObject k = card(r.s("carNo"), r.s("communityId"), "month"), p = need("parks", "parkCode", r.s("communityId"));
            if (k == null) throw fail(10013, "该车辆没有月卡");
            JsonArray periods = new JsonArray();
            for (int m : new int[]{1, 3, 6, 12}) periods.add(o("desc", m + "个月", "period", m, "type", String.valueOf(m)));
            return o("cardInfo", o("carNo", r.s("carNo"), "parkName", str(p, "parkName"), "endTime", fmt("yyyy-MM-dd", (long) num(k, "endTime")), "tempDate", fmt("yyyy-MM-dd", periodStart(k))),
                    "standardInfo", o("money", (int) num(p, "monthFee")), "period", periods, "invoiceUrl", "");
        });
        // communityId = park code, month = the amount chosen (or a number of months)
        H recharge = r -> {
            JsonObject k = card(r.s("carNo"), r.s("communityId"), "month"), p = need("parks", "parkCode", r.s("communityId"));
            if (k == null) throw fail(10013, "该车辆没有月卡");
            double fee = num(p, "monthFee"), v = num(r.b, "month");
            int months = (int) Math.max(1, v >= fee ? Math.round(v / fee) : v);
            JsonObject ord = order(r.uid(), "car", months * fee, "月卡续费" + months + "个月", "carNo", r.s("carNo"), "parkCode", str(p, "parkCode"), "parkName", str(p, "parkName"), "months", months, "cardId", str(k, "id"));
            return o("paymentChannel", channels(), "scoreInfo", scoreInfo(r.uid()), "order", o("orderNo", str(ord, "orderNo"), "totalFee", str(ord, "amount"), "goodName", str(ord, "description")));
        };
        on("park/mycar/placeRechargeOrder.do", recharge);
        on("park/mycar/placeRechargeOrderV2.do", recharge);
        on("park/mycar/fixOrderInfo.do", r -> {
            JsonObject o = need("orders", "orderNo", r.s("id"), "userId", r.uid());
            return o("orderInfo", o("carNo", str(o, "carNo"), "parkName", str(o, "parkName"), "startTime", str(o, "start"), "endTime", str(o, "end"), "serviceFee", "0.00",
                    "payAmount", str(o, "amount"), "payPlatform", str(o, "payPlatform"), "payTime", str(o, "payTime")), "period", (int) num(o, "months"), "preStartTime", str(o, "preStart"), "preEndTime", str(o, "preEnd"));
        });
        // dataType = page
        on("park/order/payHistory.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : all("orders", "carNo", r.s("carNo"), "status", "1")) {
                JsonObject x = pick(o, "orderNo", "carNo", "parkName", "description", "totalAmount=amount", "payAmount=amount", "payTime", "payPlatform", "start", "end");
                x.addProperty("parkType", "car".equals(str(o, "kind")) ? "月卡" : "PT");
                x.addProperty("times", str(o, "car".equals(str(o, "kind")) ? "months" : "secs"));
                l.add(0, x);
            }
            return o("results", page(l, r.i("dataType", 1), 10));
        });
        // orderNo = plate, gate_code = park code
        on("park/mycar/payFeeInfo.do", r -> {
            JsonObject k = card(r.s("orderNo"), r.s("gate_code"), "temp"), p = need("parks", "parkCode", r.s("gate_code"));
            if (k == null) throw fail(10013, "未查询到该车辆的在场记录");
            long in = (long) Math.max(num(k, "inTime"), num(k, "paidTime")), mins = (ms() - in) / 60000;
            double fee = mins <= 15 ? 0 : Math.ceil(mins / 60.0) * num(p, "hourFee");
            JsonObject ord = order(r.uid(), "temp", fee, "临时停车费", "carNo", r.s("orderNo"), "parkCode", str(p, "parkCode"), "parkName", str(p, "parkName"), "cardId", str(k, "id"),
                    "start", fmt("yyyy-MM-dd HH:mm", in), "end", now(), "secs", mins * 60);
            return o("orderInfo", o("orderNo", str(ord, "orderNo"), "carNo", r.s("orderNo"), "parkName", str(p, "parkName"), "parkCode", str(p, "parkCode"), "startTime", fmt("yyyy-MM-dd HH:mm:ss", in),
                    "serviceTime", mins / 60 + "小时" + mins % 60 + "分钟", "totalFee", fee == 0 ? "0" : str(ord, "amount"), "goodName", "临时停车费", "freeMinute", "15", "surplusMinute", "15", "tradeStatus", "0"),
                    "inParkPicId", "", "paymentChannel", channels());
        });
    }

    // ---- E. door access ----

    void door() {
        // houseId = project code
        on("ihome/home/guardList.do", r -> {
            mustMember(r, r.s("houseId"));
            JsonArray a = new JsonArray();
            for (JsonObject g : all("guards", "projectCode", r.s("houseId")))
                a.add(pick(g, "deviceName", "deviceCode", "deviceMac", "deviceType", "sdkKey", "type", "unitCode", "supplier"));
            return a;
        });
        // type = pass id or null, token = project code
        on("ihome/access/mypass.do", r -> {
            String pc = r.s("token");
            mustMember(r, pc);
            JsonObject p = find("passes", "userId", r.uid(), "projectCode", pc);
            if (p == null) p = add("passes", o("passId", ++seq, "userId", r.uid(), "projectCode", pc, "charSet", "UTF-8"));
            p.addProperty("passCode", "HY" + pc + r.uid() + Long.toHexString(rnd.nextLong()).toUpperCase());
            p.addProperty("expire", fmt("yyyy-MM-dd HH:mm", ms() + 10 * 60000));
            return pick(p, "passId", "charSet", "passCode", "expire");
        });
        // companyId = project code, qrText = the open records, type = device code
        on("ihome/access/uploadVisitorLog.do", r -> keep("openLogs", o("userId", r.uid(), "projectCode", r.s("companyId"), "deviceCode", r.s("type"), "logs", r.s("qrText"), "time", now())));
        // userId = project code, doorGroupId = device code
        on("ihome/access/remoteOpenDoor.do", r -> {
            mustMember(r, r.s("userId"));
            need("guards", "projectCode", r.s("userId"), "deviceCode", r.s("doorGroupId"));
            opened.add(r.s("doorGroupId"));
            r.desc = "开门成功";
            return null;
        });
        on("ihome/access/guardServiceInfo.do", r -> {
            r.me();
            JsonObject x = t("ximo").get(0);
            return o("ximoV3", o("appServer", intercom(), "appId", str(x, "appId"), "appSecret", str(x, "appSecret")));
        });
        // userId = project code
        on("ihome/access/getFaceImg.do", r -> arr(all("faces", "userId", r.uid(), "projectCode", r.s("userId"))));
        on("ihome/access/faceImg.do", r -> {
            mustMember(r, r.s("userId"));
            byte[] img = java.util.Base64.getMimeDecoder().decode(r.s("faceImg"));
            if (img.length == 0) throw fail(10018, "人脸照片为空");
            t("faces").removeAll(all("faces", "userId", r.uid(), "projectCode", r.s("userId")));
            String id = id(), file = "face" + id + ".jpg";
            files.put(file, img);
            add("faces", o("id", Integer.parseInt(id), "type", 1, "typeName", "业主", "empId", Integer.parseInt(r.uid()), "projectCode", r.s("userId"), "userId", r.uid(),
                    "faceImage", base() + "file/" + file, "createTime", now(), "updateTime", now(), "platformId", 1));
            return null;
        });
        on("ihome/access/delFaceImg.do", r -> drop("faces", need("faces", "id", r.s("faceId"), "userId", r.uid())));
        // tel = house code; answers the new state, 1 on 0 off
        on("ihome/access/setSipCall.do", r -> {
            JsonObject x = need("relations", "userId", r.uid(), "houseCode", r.s("tel"), "status", "02");
            x.addProperty("sipCall", num(x, "sipCall") == 1 ? 0 : 1);
            return (int) num(x, "sipCall");
        });
        // communityId = project code, buildingId = project name, houseId = unit code, unitId = unit name,
        // name = visitor name, phone = visitor phone, inviteDate = floor, remark = visitor sex
        on("ihome/access/invite.do", r -> {
            mustMember(r, r.s("communityId"));
            JsonObject v = invite(r, r.s("name"), r.s("phone"));
            return o("passCode", str(v, "passCode"), "expire", str(v, "expire"), "shareObj", o("url", base() + "access/visitor.do?code=" + str(v, "passCode"),
                    "title", "访客邀请", "desc", name(r.uid()) + "邀请您到访" + r.s("buildingId"), "icon", base() + "img/logo.png"));
        });
        // as invite.do, but email = floor, name = visitor name, phone = visitor phone
        on("ihome/access/smsShare.do", r -> {
            mustMember(r, r.s("communityId"));
            JsonObject v = invite(r, r.s("name"), r.s("phone"));
            add("smsOutbox", o("phone", r.s("phone"), "content", name(r.uid()) + "邀请您到访" + r.s("buildingId") + "，通行码" + str(v, "passCode") + "，有效期至" + str(v, "expire")));
            r.desc = "短信已发送";
            return null;
        });
    }

    JsonObject invite(Req r, String visitor, String phone) {
        return add("invites", o("passCode", "V" + (10000000 + rnd.nextInt(90000000)), "userId", r.uid(), "projectCode", r.s("communityId"), "unitCode", r.s("houseId"),
                "visitorName", visitor, "visitorPhone", phone, "expire", fmt("yyyy-MM-dd HH:mm", ms() + DAY)));
    }

    // ---- F. repairs, services, suggestions, surveys, trust and loans, release passes ----

    JsonObject workOrder(String uid, String pc, String houseCode, String service, String content, String imgs) {
        String id = id();
        JsonObject w = add("myOrders", o("id", id, "userId", uid, "type", "01", "status", "01", "serviceName", service, "content", content, "dateTime", now(),
                "reportDate", ms(), "imgUrl", imgs, "channel", 1, "projectCode", pc, "houseCode", houseCode, "list", new JsonArray()));
        log(w, "您的工单已提交，等待物业受理", imgs);
        notice(uid, "workOrder", "工单", id, "您提交的" + service + "工单已受理");
        return w;
    }

    void log(JsonObject w, String text, String imgs) {
        w.getAsJsonArray("list").add(o("description", text, "dealNotes", "", "createDate", now(), "imgUrl", imgs));
    }

    JsonObject myOrder(Req r, String id) {
        return need("myOrders", "id", id, "userId", r.uid());
    }

    void services() {
        // localId = parent type code
        on("ihome/report/getServices.do", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject x : all("reportTypes", "parent", empty(r.s("localId")) ? "RP" : r.s("localId"))) a.add(pick(x, "code", "name"));
            return a;
        });
        // houseId = project code, communityId = project name, userId = house code, typeCode = house name,
        // productid = description, imageId = photos, desc = type code, userName = type name, userPhone = address,
        // userAddress = contact name, orderTime = contact phone, proType / orderChannel = appointment start / end
        on("ihome/report/commonReport.do", r -> {
            myHouse(r, r.s("userId"));
            List<String> imgs = new ArrayList<>();
            for (JsonElement e : r.a("imageId")) imgs.add(e.getAsString());
            JsonObject w = workOrder(r.uid(), r.s("houseId"), r.s("userId"), r.s("userName"), r.s("productid"), String.join(",", imgs));
            w.addProperty("contact", r.s("userAddress") + " " + r.s("orderTime"));
            w.addProperty("appointment", r.s("proType") + " - " + r.s("orderChannel"));
            return null;
        });
        // projectCode = "01" work orders, "02" loans, "03" trusts
        on("ihome/user/myOrder.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : newest(all("myOrders", "userId", r.uid(), "type", r.s("projectCode")), "reportDate")) l.add(pick(x, "id", "type", "status", "serviceName", "content", "dateTime"));
            return o("result", page(l, r.i("page", 1), r.i("items", 10)));
        });
        on("ihome/workOrder/workOrderDetail.do", r -> pick(myOrder(r, r.s("workOrderId")), "channel", "serviceName", "content", "reportDate", "imgUrl", "status", "list"));
        on("ihome/workOrder/cancelWorkorder.do", r -> {
            JsonObject w = myOrder(r, r.s("workOrderId"));
            if (!Arrays.asList("01", "02", "03", "04").contains(str(w, "status"))) throw fail(10019, "工单已在处理中，无法取消");
            w.addProperty("status", "11");
            log(w, "业主已取消工单", "");
            return null;
        });
        // custId = work order id, workOrderId = text, contactInfo = photos
        on("ihome/workOrder/plusContent.do", r -> {
            JsonObject w = myOrder(r, r.s("custId"));
            if (str(w, "status").compareTo("07") > 0) throw fail(10019, "工单已完成，无法补充");
            log(w, "业主补充：" + r.s("workOrderId"), r.s("contactInfo"));
            return null;
        });
        // custId = work order id, workOrderId = comment, content = stars
        on("ihome/workOrder/eval.do", r -> {
            JsonObject w = myOrder(r, r.s("custId"));
            w.addProperty("status", "10");
            w.addProperty("evaluation", r.s("content"));
            log(w, "业主评价：" + r.s("content") + "星 " + r.s("workOrderId"), "");
            return null;
        });
        on("ihome/em/getItem.do", r -> arr(all("emItems", "parentId", "")));
        on("ihome/em/getEquipment.do", r -> arr(all("emItems", "parentId", r.s("parentId"))));
        // itemId = name, itemName = phone, account = address, contact = service id, contactTel = item id,
        // remark = house code, supplierId = notes
        on("ihome/em/saveOrder.do", r -> {
            JsonObject h = myHouse(r, r.s("remark")), s = need("emItems", "ID", r.s("contact")), i = need("emItems", "ID", r.s("contactTel"));
            JsonObject w = workOrder(r.uid(), str(h, "projectCode"), str(h, "houseCode"), "家政服务-" + str(s, "Name"), str(i, "Name") + " " + r.s("supplierId"), "");
            w.addProperty("contact", r.s("itemId") + " " + r.s("itemName") + " " + r.s("account"));
            return null;
        });
        on("ihome/report/getSuggestServices.do", r -> arr(t("suggestTypes")));
        // name = project code, address = house code, content, typeId = photos, projectCode = type code, imgId = type name
        on("ihome/report/suggest.do", r -> {
            myHouse(r, r.s("address"));
            workOrder(r.uid(), r.s("name"), r.s("address"), "投诉建议-" + r.s("imgId"), r.s("content"), r.s("typeId"));
            return null;
        });
        on("ihome/user/userSuggestion.do", r -> keep("appSuggestions", o("userId", r.uid(), "content", r.s("content"), "imgUrl", r.s("imgId"), "time", now())));
        on("ihome/satisfyScore/getType.do", r -> arr(t("questions")));
        // token = user id; -10000 asks the user to take the survey
        on("ihome/satisfyScore/getCurrentScore.do", r -> {
            if (find("satisfaction", "userId", r.uid()) == null) {
                r.code = -10000;
                r.desc = "您还未参与本期满意度调查";
                return null;
            }
            List<JsonObject> all = t("satisfaction");
            double total = 0;
            Map<String, double[]> per = new HashMap<>();
            for (JsonObject s : all) {
                total += num(s, "score");
                for (JsonElement e : s.getAsJsonArray("questions")) {
                    double[] d = per.computeIfAbsent(str(e.getAsJsonObject(), "content"), k -> new double[2]);
                    d[0] += num(e.getAsJsonObject(), "score");
                    d[1]++;
                }
            }
            JsonArray detail = new JsonArray();
            for (Map.Entry<String, double[]> e : per.entrySet()) detail.add(o("content", e.getKey(), "score", String.format(Locale.US, "%.1f", e.getValue()[0] / e.getValue()[1])));
            return o("scoreInfo", o("totalAvgScore", String.format(Locale.US, "%.1f", total / all.size()), "scoreAvgDetail", detail), "totalUser", all.size());
        });
        // projectId = user id, appId = project code, mobile = overall score
        on("ihome/satisfyScore/createSatisfyScore.do", r -> {
            if (find("satisfaction", "userId", r.uid()) != null) throw fail(10014, "您已参与过本期调查");
            add("satisfaction", o("userId", r.uid(), "projectCode", r.s("appId"), "score", num(r.b, "mobile"), "remark", r.s("remark"), "questions", r.a("questions"), "time", now()));
            return null;
        });
        on("ihome/houseMortgage/getBankTypes.do", r -> o("banks", arr(t("banks"))));
        on("ihome/houseTrust/getIntroduce.do", r -> ("01".equals(r.s("projectId")) ? "h5/houseTrust.html" : "h5/smallLoan.html") + "?projectCode=" + r.s("appId"));
        // houseId = user id, userName, identityNo = phone, phone = house code, bankId = house name,
        // loanAmount = project code, inCome = bank, job = remaining loan, company = amount
        on("ihome/houseMortgage/applyHouseMortgage.do", r -> {
            myHouse(r, r.s("phone"));
            String id = id();
            add("myOrders", o("id", id, "userId", r.uid(), "type", "02", "status", "01", "dateTime", now(), "reportDate", ms(), "userName", r.s("userName"),
                    "houseName", r.s("bankId"), "contactMobile", r.s("identityNo"), "repayBank", r.s("inCome"), "remainAmount", r.s("job"), "planAmount", r.s("company")));
            return Integer.parseInt(id);
        });
        on("ihome/user/mortgageDeal.do", r -> pick(myOrder(r, r.s("houseApplyId")), "userName", "houseName", "contactMobile", "repayBank", "remainAmount", "planAmount"));
        // houseId = project code, identityNo = house code, phone = house name, loanAmount = name, loanTerm = phone,
        // inCome = house type, job = area, company = decoration, address = remark, houseNo = trust type
        on("ihome/houseTrust/applyTrusteeship.do", r -> {
            myHouse(r, r.s("identityNo"));
            add("myOrders", o("id", id(), "userId", r.uid(), "type", "03", "status", "01", "dateTime", now(), "reportDate", ms(), "userName", r.s("loanAmount"),
                    "houseName", r.s("phone"), "contactMobile", r.s("loanTerm"), "spaceType", r.s("inCome"), "propertyArea", r.s("job"), "decorationType", r.s("company"),
                    "remark", r.s("address"), "trusteeshipType", r.s("houseNo")));
            return null;
        });
        on("ihome/user/trusteeshipDeal.do", r -> pick(myOrder(r, r.s("houseDealId")), "userName", "houseName", "contactMobile", "spaceType", "propertyArea", "decorationType", "trusteeshipType"));

        on("ihome/releasePass/getCategoryList.do", r -> arr(t("releaseCategories")));
        // status = page, projectCode, phone = user id
        on("ihome/releasePass/getPassInfos.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : newest(all("passes2", "projectCode", r.s("projectCode")), "time"))
                if (r.uid().equals(str(p, "userId")) || owns(r.uid(), str(p, "houseCode"))) {
                    // the list reads the date with a time: valid to the end of that day
                    JsonObject x = pick(pass(p), "passId", "status", "houseName");
                    x.addProperty("passDate", str(p, "passDate") + " 23:59:59");
                    l.add(x);
                }
            return page(l, r.i("status", 1), 10);
        });
        // title = date, contents = photo, publicReason = user id, linkman, mobile, recommendMobile = house code,
        // type = house name, uid = relation type, recommendCityId = project code, list = goods
        on("ihome/releasePass/createPassInfo.do", r -> {
            JsonObject h = myHouse(r, r.s("recommendMobile"));
            if (r.a("list").size() == 0) throw fail(10020, "请填写放行物品");
            boolean owner = owns(r.uid(), str(h, "houseCode"));
            JsonObject p = add("passes2", o("passId", ++seq, "userId", Integer.parseInt(r.uid()), "houseCode", str(h, "houseCode"), "houseName", str(h, "houseName"), "projectCode", str(h, "projectCode"),
                    "passDate", r.s("title"), "passImage", r.s("contents"), "linkman", r.s("linkman"), "mobile", r.s("mobile"), "status", owner ? "02" : "01", "checkStatus", owner ? "1" : "0",
                    "goods", r.a("list"), "deal", new JsonArray(), "time", ms()));
            deal(p, owner ? "业主本人申请，放行条已生效" : "放行申请已提交，等待业主确认");
            if (!owner) for (JsonObject x : all("relations", "houseCode", str(h, "houseCode"), "status", "02"))
                if (owns(str(x, "userId"), str(h, "houseCode"))) notice(str(x, "userId"), "releasePass", "物品放行", str(p, "passId"), name(r.uid()) + "申请物品放行，请确认");
            return null;
        });
        // token = pass id
        on("ihome/releasePass/getPassInfo.do", r -> {
            JsonObject p = pass(myPass(r));
            if (r.uid().equals(str(p, "userId"))) p.addProperty("checkStatus", "1");
            return p;
        });
        on("ihome/releasePass/getPassDealInfo.do", r -> {
            List<JsonElement> l = new ArrayList<>();
            for (JsonElement e : myPass(r).getAsJsonArray("deal")) l.add(0, e);
            return l;
        });
        on("ihome/releasePass/cancelPassInfo.do", r -> {
            JsonObject p = myPass(r);
            if (!"01".equals(str(p, "status")) && !"02".equals(str(p, "status"))) throw fail(10021, "当前状态不可取消");
            p.addProperty("status", "03");
            deal(p, "申请人已取消");
            return null;
        });
        // id = "2" approve, "1" refuse (the owner's answer)
        on("ihome/releasePass/ownerConfirm.do", r -> {
            JsonObject p = myPass(r);
            if (!owns(r.uid(), str(p, "houseCode")) || !"0".equals(str(p, "checkStatus"))) throw fail(10017, "无权操作");
            boolean ok = "2".equals(r.s("id"));
            p.addProperty("status", ok ? "02" : "00");
            p.addProperty("checkStatus", "1");
            deal(p, ok ? "业主已同意放行" : "业主未同意放行");
            notice(str(p, "userId"), "releasePass", "物品放行", str(p, "passId"), "您的物品放行申请" + (ok ? "已通过" : "未通过"));
            return null;
        });
    }

    JsonObject myPass(Req r) {
        JsonObject p = need("passes2", "passId", r.s("token"));
        if (!r.uid().equals(str(p, "userId")) && !owns(r.uid(), str(p, "houseCode"))) throw fail(10017, "无权查看");
        return p;
    }

    JsonObject pass(JsonObject p) {
        JsonObject x = pick(p, "passId", "userId", "houseName", "passDate", "passImage", "status", "checkStatus", "goods");
        if ("02".equals(str(p, "status")) && str(p, "passDate").compareTo(fmt("yyyy-MM-dd", ms())) < 0) x.addProperty("status", "05");
        return x;
    }

    void deal(JsonObject p, String text) {
        p.getAsJsonArray("deal").add(o("description", text, "createDate", ms()));
    }

    // ---- G. neighbourhood topics ----

    String typeName(String code) {
        for (JsonElement e : seed.getAsJsonObject("sysconfig").getAsJsonArray("topicType"))
            if (str(e.getAsJsonObject(), "configCode").equals(code)) return str(e.getAsJsonObject(), "configName");
        return "";
    }

    JsonObject topic(JsonObject t, String uid) {
        String id = str(t, "topicId"), au = str(t, "userId");
        JsonObject x = pick(t, "topicId", "typeCode", "content", "imgUrl", "isTop", "userId", "pageViews", "projectCode");
        x.addProperty("typeName", typeName(str(t, "typeCode")));
        x.addProperty("userName", name(au));
        x.addProperty("headImgUrl", str(user(au), "headImgUrl"));
        x.addProperty("officialUser", official(au));
        x.addProperty("createDate", fmt("yyyy-MM-dd HH:mm:ss", (long) num(t, "createDate")));
        x.addProperty("commentCount", String.valueOf(all("comments", "topicId", id).size()));
        x.addProperty("belaudCount", all("topicPraises", "topicId", id).size());
        x.addProperty("isBelaud", find("topicPraises", "topicId", id, "userId", uid) != null ? "01" : "00");
        x.addProperty("isFavorite", find("topicFavorites", "topicId", id, "userId", uid) != null ? "01" : "00");
        x.addProperty("contentUrl", "");
        x.add("attrInfo", new JsonArray());
        return x;
    }

    /** Topics of a project, pinned first then newest; type "00" or "" means every type. */
    List<JsonObject> topicList(String pc, String type, String uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : newest(all("topics", "projectCode", pc), "createDate"))
            if (empty(type) || "00".equals(type) || type.equals(str(t, "typeCode"))) l.add(topic(t, uid));
        l.sort(Comparator.comparing((JsonObject x) -> !"01".equals(str(x, "isTop"))));
        return l;
    }

    List<JsonObject> replies(String commentId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : all("comments", "parentId", commentId)) {
            String f = str(x, "userId"), to = str(x, "toUserId");
            l.add(o("fromUserId", f, "fromUserName", name(f), "fromUserImg", str(user(f), "headImgUrl"), "officialUser", official(f), "toUserId", to, "toUserName", name(to),
                    "content", str(x, "content"), "createCommentDate", (long) num(x, "time")));
        }
        return l;
    }

    JsonObject comment(JsonObject c, String uid) {
        String id = str(c, "commentId"), f = str(c, "userId");
        JsonArray likes = c.getAsJsonArray("likes");
        List<JsonObject> rs = replies(id);
        return o("itemType", 0, "topicId", str(c, "topicId"), "commentId", id, "fromUserId", f, "fromUserName", name(f), "fromUserImg", str(user(f), "headImgUrl"),
                "officialUser", official(f), "content", str(c, "content"), "createDate", fmt("yyyy-MM-dd HH:mm:ss", (long) num(c, "time")),
                "likeStatus", likes.contains(new JsonPrimitive(uid)) ? 1 : 0, "likesCount", likes.size(), "commentCount", rs.size(), "ghomeTopicComments", arr(rs));
    }

    void topicMsg(String to, String type, JsonObject t, String commentId, String content, String from) {
        if (!to.equals(from) && !empty(to))
            add("topicMsgs", o("topicMsgId", id(), "toUserId", to, "type", type, "topicId", str(t, "topicId"), "commentId", commentId, "content", content, "fromUserId", from,
                    "isRead", "0", "seen", false, "time", ms()));
    }

    void topics() {
        // type = tab config code, district = project code
        on("ihome/topic/getTopicList.do", r -> o("results", page(topicList(r.s("district"), r.s("type"), r.uid()), r.i("page", 1), r.i("items", 10))));
        // type 1 / 4 = the user's posts, 2 / 3 = the user's favourites; uid = that user ("" for me)
        on("ihome/topic/getTopicListOther.do", r -> {
            String who = empty(r.s("uid")) ? r.uid() : r.s("uid");
            List<JsonObject> l = new ArrayList<>();
            if (r.i("type", 1) == 2 || r.i("type", 1) == 3) for (JsonObject f : newest(all("topicFavorites", "userId", who), "time")) {
                JsonObject t = find("topics", "topicId", str(f, "topicId"));
                if (t != null) l.add(topic(t, r.uid()));
            }
            else for (JsonObject t : newest(all("topics", "userId", who), "createDate")) l.add(topic(t, r.uid()));
            return o("results", page(l, r.i("index", 1), r.i("pageSize", 10)));
        });
        on("ihome/topic/getUserInfoOther.do", r -> o("nickName", name(r.s("userId")), "headImgUrl", str(need("users", "userId", r.s("userId")), "headImgUrl"), "officialUser", official(r.s("userId"))));
        on("ihome/topic/topicTypes.do", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : seed.getAsJsonObject("sysconfig").getAsJsonArray("topicType"))
                if (!"00".equals(str(e.getAsJsonObject(), "configCode"))) a.add(pick(e.getAsJsonObject(), "typeCode=configCode", "typeName=configName"));
            return a;
        });
        // content = text, pictures = photos, longitude = project code, latitude = address, tagId = type code
        on("ihome/topic/addTopic.do", r -> {
            mustMember(r, r.s("longitude"));
            if (empty(r.s("content")) && empty(r.s("pictures"))) throw fail(10022, "请输入话题内容");
            add("topics", o("topicId", "T" + id(), "projectCode", r.s("longitude"), "userId", r.uid(), "typeCode", r.s("tagId"), "content", r.s("content"), "imgUrl", r.s("pictures"),
                    "address", r.s("latitude"), "isTop", "00", "pageViews", 0, "createDate", ms()));
            return null;
        });
        on("ihome/topic/topicDetail.do", r -> {
            JsonObject t = need("topics", "topicId", r.s("topicId"));
            t.addProperty("pageViews", (int) num(t, "pageViews") + 1);
            return topic(t, r.uid());
        });
        on("ihome/topic/topicDelete.do", r -> {
            JsonObject t = need("topics", "topicId", r.s("topicId"), "userId", r.uid());
            t("topics").remove(t);
            t("comments").removeAll(all("comments", "topicId", str(t, "topicId")));
            return null;
        });
        // operateSign (belaud) / userId (favourite) = "01" add, "00" take back
        on("ihome/topic/topicBelaud.do", r -> toggle(r, "topicPraises", "02", r.s("operateSign")));
        on("ihome/topic/topicFavorite.do", r -> toggle(r, "topicFavorites", "03", r.s("userId")));
        // content = text, imgId = user replied to, where = comment replied to
        on("ihome/topic/topicComment.do", r -> {
            JsonObject t = need("topics", "topicId", r.s("topicId")), p = find("comments", "commentId", r.s("where"));
            if (empty(r.s("content"))) throw fail(10022, "请输入评论内容");
            String root = p == null ? "" : empty(str(p, "parentId")) ? str(p, "commentId") : str(p, "parentId");
            JsonObject c = add("comments", o("commentId", "C" + id(), "topicId", str(t, "topicId"), "userId", r.uid(), "parentId", root, "toUserId", p == null ? "" : r.s("imgId"),
                    "content", r.s("content"), "time", ms(), "likes", new JsonArray()));
            topicMsg(str(t, "userId"), "01", t, str(c, "commentId"), r.s("content"), r.uid());
            if (p != null && !str(p, "userId").equals(str(t, "userId"))) topicMsg(str(p, "userId"), "01", t, str(c, "commentId"), r.s("content"), r.uid());
            return null;
        });
        // houseId = last comment id shown, type = page size, pageNo = "1" author only, startRowId = author
        on("ihome/topic/findTopicCommentList.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            boolean after = "0".equals(r.s("houseId")) || empty(r.s("houseId"));
            for (JsonObject c : all("comments", "topicId", r.s("topicId"), "parentId", "")) {
                if (after && ("1".equals(r.s("pageNo")) ? str(c, "userId").equals(r.s("startRowId")) : true)) l.add(comment(c, r.uid()));
                if (str(c, "commentId").equals(r.s("houseId"))) after = true;
            }
            return page(l, 1, r.i("type", 10));
        });
        // pageSize = how many
        on("ihome/topic/findCommentBelaudList.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : all("comments", "topicId", r.s("topicId"), "parentId", "")) if (c.getAsJsonArray("likes").size() > 0) l.add(comment(c, r.uid()));
            l.sort(Comparator.comparingInt((JsonObject x) -> -(int) num(x, "likesCount")));
            return page(l, 1, r.i("pageSize", 10));
        });
        // page, items = page size, id = comment id
        on("ihome/topic/findCommentDetail.do", r -> {
            JsonObject c = comment(need("comments", "commentId", r.s("id")), r.uid());
            c.add("ghomeTopicComments", page(replies(r.s("id")), r.i("page", 1), r.i("items", 10)));
            return c;
        });
        // topicId = comment id, status 1 like, 0 unlike
        on("ihome/topic/likesComment.do", r -> {
            JsonArray likes = need("comments", "commentId", r.s("topicId")).getAsJsonArray("likes");
            likes.remove(new JsonPrimitive(r.uid()));
            if (r.i("status", 0) == 1) likes.add(r.uid());
            return null;
        });
        on("ihome/topic/deleteTopicComment.do", r -> {
            JsonObject c = need("comments", "commentId", r.s("commentId")), t = find("topics", "topicId", str(c, "topicId"));
            if (!r.uid().equals(str(c, "userId")) && !r.uid().equals(str(t, "userId"))) throw fail(10017, "只能删除自己的评论");
            t("comments").remove(c);
            t("comments").removeAll(all("comments", "parentId", str(c, "commentId")));
            return null;
        });
        // type "01" replies, "02" praises, "03" favourites
        on("ihome/topic/topicMessage.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : newest(all("topicMsgs", "toUserId", r.uid(), "type", r.s("type")), "time")) {
                JsonObject t = find("topics", "topicId", str(m, "topicId"));
                String f = str(m, "fromUserId");
                l.add(o("topicMsgId", str(m, "topicMsgId"), "isRead", str(m, "isRead"), "topicId", str(m, "topicId"), "topicType", typeName(str(t, "typeCode")), "topicContent", str(t, "content"),
                        "status", t == null ? "00" : "01", "commentStatus", find("comments", "commentId", str(m, "commentId")) == null ? "00" : "01", "commentId", str(m, "commentId"),
                        "commentDate", fmt("yyyy-MM-dd HH:mm:ss", (long) num(m, "time")), "content", str(m, "content"), "userId", f, "userName", name(f), "userHeadImg", str(user(f), "headImgUrl"),
                        "officialUser", official(f), "belauds", arr(Collections.singletonList(o("userId", (int) num(user(f), "userId"), "userName", name(f))))));
            }
            return o("results", page(l, r.i("page", 1), r.i("items", 10)));
        });
        on("ihome/topic/readMessage.do", r -> {
            for (String id : r.s("ids").split(",")) {
                JsonObject m = find("topicMsgs", "topicMsgId", id, "toUserId", r.uid());
                if (m != null) m.addProperty("isRead", "1");
            }
            return null;
        });
        on("ihome/topic/centerReadStatus.do", r -> {
            JsonObject x = new JsonObject();
            String[][] k = {{"01", "isComment"}, {"02", "isBelaud"}, {"03", "isFavorite"}};
            for (String[] p : k) x.addProperty(p[1], all("topicMsgs", "toUserId", r.uid(), "type", p[0], "seen", false).isEmpty() ? "00" : "01");
            return x;
        });
        on("ihome/topic/readStatus.do", r -> all("topicMsgs", "toUserId", r.uid(), "seen", false).size());
    }

    Object toggle(Req r, String table, String msgType, String flag) {
        JsonObject t = need("topics", "topicId", r.s("topicId")), old = find(table, "topicId", r.s("topicId"), "userId", r.uid());
        if (old != null) t(table).remove(old);
        if ("01".equals(flag)) {
            add(table, o("topicId", r.s("topicId"), "userId", r.uid(), "time", ms()));
            if (old == null) topicMsg(str(t, "userId"), msgType, t, "", "", r.uid());
        }
        return null;
    }

    // ---- H. community activities ----

    String actStatus(JsonObject a) {
        return ms() < num(a, "beginDateStamp") ? "04" : ms() > num(a, "endDateStamp") ? "06" : "05";
    }

    /** The places an enrolment of this many people takes: one when the limit is per household ("1"). */
    int places(JsonObject a, int people) {
        return "1".equals(str(a, "limitUnit")) ? 1 : people;
    }

    JsonObject act(JsonObject a, String uid) {
        String id = str(a, "activityId");
        int n = 0;
        for (JsonObject e : all("enrolls", "activityId", id)) n += places(a, (int) num(e, "count"));
        JsonObject x = a.deepCopy();
        x.addProperty("status", actStatus(a));
        x.addProperty("enrollCount", n);
        x.addProperty("isEnrolled", "false".equals(str(a, "needEnroll")) ? 9 : find("enrolls", "activityId", id, "userId", uid) != null ? 1 : 0);
        return x;
    }

    JsonObject enrollView(JsonObject e, String uid) {
        JsonObject x = act(need("activities", "activityId", str(e, "activityId")), uid);
        x.add("enrollId", e.get("enrollId"));
        x.addProperty("qrcodeUrl", base() + "activity/ticket.do?enrollId=" + str(e, "enrollId"));
        x.addProperty("isCommented", (int) num(e, "isCommented"));
        x.addProperty("houseEnrollCount", (int) num(e, "count"));
        return x;
    }

    void activities() {
        // userId = project code, communityId = page, cityId = page size
        on("activity/getListV180.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : newest(all("activities", "projectCode", r.s("userId")), "beginDateStamp")) l.add(act(a, r.uid()));
            return page(l, r.i("communityId", 1), r.i("cityId", 10));
        });
        on("activity/getInfo.do", r -> o("info", act(need("activities", "activityId", r.s("activityId")), r.uid()), "url", base() + "activity/detail.do?activityId=" + r.s("activityId")));
        // idCard = user id, company = house code, position = address, remark = project code,
        // extraTwo = date, extraThree = answer, salon = number of people
        on("activity/enroll.do", r -> {
            JsonObject a = act(need("activities", "activityId", r.s("activityId")), r.uid());
            int n = Math.max(1, r.i("salon", 1)), limit = (int) num(a, "upperLimitCount");
            if ("06".equals(str(a, "status"))) throw fail(10023, "活动已结束");
            if ((int) num(a, "isEnrolled") == 1) throw fail(10024, "您已报名该活动");
            if (limit > 0 && num(a, "enrollCount") + places(a, n) > limit) throw fail(10025, "报名人数已满");
            add("enrolls", o("enrollId", "EN" + id(), "activityId", r.s("activityId"), "userId", r.uid(), "count", n, "name", r.s("name"), "phone", r.s("phone"), "houseCode", r.s("company"),
                    "addr", r.s("position"), "date", r.s("extraTwo"), "answer", r.s("extraThree"), "isCommented", 0, "time", ms()));
            return null;
        });
        // activityId = status tab: "09" all, "04" not started, "05" ongoing, "06" ended
        on("activity/myEnroll.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : newest(all("enrolls", "userId", r.uid()), "time"))
                if (empty(r.s("activityId")) || "09".equals(r.s("activityId")) || r.s("activityId").equals(actStatus(need("activities", "activityId", str(e, "activityId"))))) l.add(enrollView(e, r.uid()));
            return page(l, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        // enrollId: an enrolment id, or an activity id for the user's own enrolment
        on("activity/enrollDetail.do", r -> {
            JsonObject e = find("enrolls", "enrollId", r.s("enrollId"), "userId", r.uid());
            return enrollView(e != null ? e : need("enrolls", "activityId", r.s("enrollId"), "userId", r.uid()), r.uid());
        });
        on("activity/comment.do", r -> {
            JsonObject e = need("enrolls", "activityId", r.s("activityId"), "userId", r.uid());
            if (empty(r.s("content"))) throw fail(10022, "请输入评价内容");
            add("activityComments", o("activityId", r.s("activityId"), "userId", r.uid(), "content", r.s("content"), "userName", r.s("userName"), "time", ms()));
            e.addProperty("isCommented", 1);
            return null;
        });
    }

    // ---- I. sec-kill shop and coupons ----

    String skStatus(JsonObject s) {
        return ms() < num(s, "openTime") ? "1" : ms() > num(s, "endTime") ? "3" : "2";
    }

    /** A sec-kill session or coupon item with the shop, and the session holding it (null for coupon-centre coupons). */
    JsonObject[] item(String id) {
        for (JsonObject s : t("seckills"))
            for (JsonElement e : s.getAsJsonArray("items")) if (str(e.getAsJsonObject(), "id").equals(id)) return new JsonObject[]{e.getAsJsonObject(), s};
        return new JsonObject[]{need("coupons", "id", id), null};
    }

    JsonObject couponModel(JsonObject c, JsonObject s, String uid) {
        JsonObject shop = find("shops", "companyId", str(c, "companyId"));
        JsonObject x = pick(c, "id", "title=" + (c.has("title") ? "title" : "productName"), "info", "originalPrice", "secKillPrice", "courtesyCardType", "isHotLabel", "deductibleAmount", "companyId");
        x.addProperty("actObjectId", s == null ? "" : str(s, "id"));
        x.addProperty("laveNnum", (int) num(c, "stock"));
        x.addProperty("serviceScore", num(shop, "serviceScore"));
        x.addProperty("courtesyCardImg", str(c, "img"));
        x.add("imgList", imgs(str(c, "img")));
        x.addProperty("takeStatus", find("myCoupons", "couponId", str(c, "id"), "userId", uid) != null ? "2" : "1");
        x.addProperty("useIntegral", 0);
        return x;
    }

    JsonObject session(JsonObject s, String uid) {
        JsonObject x = pick(s, "id", "actName", "actLabel", "openTime");
        x.addProperty("actStatus", skStatus(s));
        x.addProperty("distanceOpenTime", Math.max(0, (long) num(s, "openTime") - ms()));
        x.addProperty("distanceEndTime", Math.max(0, (long) num(s, "endTime") - ms()));
        JsonArray kill = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("items")) kill.add(couponModel(e.getAsJsonObject(), s, uid));
        x.add("killDetail", kill);
        return x;
    }

    JsonObject couponInfo(String id, String uid) {
        JsonObject[] it = item(id);
        JsonObject c = it[0], shop = find("shops", "companyId", str(c, "companyId"));
        JsonObject x = couponModel(c, it[1], uid);
        Map<String, Integer> labels = new HashMap<>();
        List<JsonObject> ev = all("evaluations", "companyId", str(c, "companyId"));
        for (JsonObject e : ev) labels.merge(num(e, "score") >= 4 ? "服务好" : "有待提升", 1, Integer::sum);
        JsonArray lab = new JsonArray();
        for (Map.Entry<String, Integer> e : labels.entrySet()) lab.add(o("label", e.getKey(), "num", e.getValue()));
        x.addProperty("comment", "每人限领1张，领取后30天内有效，到店出示券码使用。");
        x.addProperty("companyName", str(shop, "companyName"));
        x.addProperty("companyTel", str(shop, "companyTel"));
        x.addProperty("addr", str(shop, "addr"));
        x.addProperty("appraiseNum", ev.size());
        x.add("appraisalLabel", lab);
        return x;
    }

    JsonObject skOrder(JsonObject s) {
        long left = (long) num(s, "createTime") + 15 * 60000 - ms();
        if ("1".equals(str(s, "payStatus")) && left <= 0) cancelSk(s);
        JsonObject x = s.deepCopy();
        x.addProperty("remainingPayTime", "1".equals(str(s, "payStatus")) ? Math.max(0, left) : 0);
        x.addProperty("subscribeStatusex", str(s, "subscribeStatus"));
        x.addProperty("serviceCode", str(s, "subscribeCode"));
        x.add("orderProductInfo", o("orderSkuLst", arr(Collections.singletonList(o("id", str(s, "productId"), "productId", str(s, "productId"), "productName", str(s, "productName"),
                "specName", str(s, "skuName"), "num", (int) num(s, "num"), "serviceName", str(s, "serviceName"), "img", imgs(str(s, "img")))))));
        return x;
    }

    void cancelSk(JsonObject s) {
        s.addProperty("subscribeStatus", "5");
        s.addProperty("payStatus", "0");
        JsonObject c = item(str(s, "itemId"))[0];
        c.addProperty("stock", num(c, "stock") + num(s, "num"));
        JsonObject o = find("orders", "orderNo", str(s, "subscribeCode"));
        if (o != null) o.addProperty("status", "2");
    }

    JsonObject skMine(Req r, String id) {
        JsonObject s = find("skOrders", "id", id, "userId", r.uid());
        return s != null ? s : need("skOrders", "subscribeCode", id, "userId", r.uid());
    }

    void shop() {
        on("ihome/shopSeckill/tabTitle.do", r -> arr(t("skTabs")));
        on("ihome/shopSeckill/productClassify.do", r -> arr(t("classifies")));
        // area "1" goods: tabId = page, provice = size, shopId = classify id; area "2" coupons: keywords = week (1 this, 2 next, 3 past)
        on("ihome/shopSeckill/seckillList.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            boolean goods = !"2".equals(r.s("area"));
            for (JsonObject s : t("seckills"))
                if (goods ? "goods".equals(str(s, "kind")) && (empty(r.s("shopId")) || r.s("shopId").equals(str(find("classifies", "classifyCode", str(s, "classifyCode")), "id")))
                        : "coupon".equals(str(s, "kind")) && r.s("keywords").equals(str(s, "week"))) l.add(session(s, r.uid()));
            return goods ? page(l, r.i("tabId", 1), r.i("provice", 10)) : arr(l);
        });
        on("ihome/shopSeckill/seckillInfo.do", r -> {
            JsonObject s = need("seckills", "id", r.s("skId"));
            JsonArray skus = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("items")) {
                JsonObject c = e.getAsJsonObject(), shop = find("shops", "companyId", str(c, "companyId"));
                JsonObject x = pick(c, "productId", "productName", "id", "skuName", "companyId", "secKillPrice", "originalPrice", "maxCanBuyCount");
                x.addProperty("actObjectId", str(s, "id"));
                x.addProperty("companyName", str(shop, "companyName"));
                x.addProperty("addr", str(shop, "addr"));
                x.addProperty("companyTel", str(shop, "companyTel"));
                x.addProperty("serviceScore", num(shop, "serviceScore"));
                x.addProperty("appraiseNum", all("evaluations", "companyId", str(c, "companyId")).size());
                x.add("appraisalLabel", new JsonArray());
                JsonArray st = new JsonArray();
                for (JsonElement t : c.getAsJsonArray("serviceTypes")) {
                    JsonArray a = t.getAsJsonArray();
                    st.add(o("serviceType", a.get(0).getAsString(), "serviceName", a.get(1).getAsString(), "serviceFee", a.get(2).getAsDouble(), "productId", str(c, "productId"),
                            "paidItemId", a.get(0).getAsString(), "paidItemName", a.get(1).getAsString()));
                }
                x.add("serviceType", st);
                x.add("productInfo", arr(Collections.singletonList(o("info", str(c, "info")))));
                x.add("imageList", imgs(str(c, "img")));
                x.add("productImageList", imgs(str(c, "img")));
                skus.add(x);
            }
            JsonObject x = session(s, r.uid());
            x.remove("killDetail");
            x.addProperty("actStatus", Integer.parseInt(skStatus(s)));
            x.add("salSecondKillDetail", skus);
            return x;
        });
        // name = [{objectId: session, num, spuId: product}], phone = {contactName, contactMobile}, address, remark = [service type]
        on("ihome/shopSeckill/createSeckillOrder.do", r -> {
            JsonObject col = r.a("name").get(0).getAsJsonObject(), contact = G.fromJson(r.s("phone"), JsonObject.class), st = r.a("remark").get(0).getAsJsonObject();
            JsonObject s = need("seckills", "id", str(col, "objectId")), c = null;
            for (JsonElement e : s.getAsJsonArray("items")) if (str(e.getAsJsonObject(), "productId").equals(str(col, "spuId"))) c = e.getAsJsonObject();
            int n = (int) num(col, "num");
            if (c == null) throw fail(10004, "商品不存在");
            if (!"2".equals(skStatus(s))) throw fail(10026, "秒杀未开始或已结束");
            if (n < 1 || n > num(c, "maxCanBuyCount")) throw fail(10027, "超出限购数量");
            if (num(c, "stock") < n) throw fail(10028, "库存不足");
            c.addProperty("stock", num(c, "stock") - n);
            double fee = num(c, "secKillPrice") * n + num(st, "serviceFee");
            JsonObject ord = order(r.uid(), "sk", fee, str(c, "productName"));
            String no = str(ord, "orderNo");
            JsonObject so = add("skOrders", o("id", id(), "subscribeCode", no, "userId", r.uid(), "seckillId", str(s, "id"), "itemId", str(c, "id"), "productId", str(c, "productId"),
                    "productName", str(c, "productName"), "skuName", str(c, "skuName"), "img", str(c, "img"), "num", n, "orderFee", Double.parseDouble(money(fee)),
                    "description", str(c, "productName"), "serviceType", str(st, "serviceType"), "serviceName", str(st, "serviceName"), "serviceTypeName", str(st, "serviceName"),
                    "subscribeStatus", "1", "payStatus", "1", "createTime", ms(), "contactName", str(contact, "contactName"), "contactTel", str(contact, "contactMobile"),
                    "serviceAddr", r.s("address"), "busId", str(c, "companyId"), "serviceMobile", str(find("shops", "companyId", str(c, "companyId")), "companyTel"),
                    "commentStatus", "0", "deliveryNo", ""));
            return o("orderInfo", o("subscribes", pick(so, "id", "orderFee", "subscribeCode", "description")), "paymentChannel", channels());
        });
        // skId = list tab: "1" to pay, "21" to send, "31" to receive, "23" to verify, "" all
        on("ihome/shopSeckill/orderList.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : newest(all("skOrders", "userId", r.uid()), "createTime")) {
                JsonObject x = skOrder(s);
                if (empty(r.s("skId")) || ("1".equals(r.s("skId")) ? "1".equals(str(x, "payStatus")) : r.s("skId").equals(str(x, "subscribeStatus")))) l.add(x);
            }
            return o("orderList", page(l, r.i("pageNum", 1), r.i("pageSize", 10)), "expressUrl", base() + "express.do?no=", "qrcodeUrl", base() + "shop/verify.do?id=");
        });
        on("ihome/shopSeckill/orderDetail.do", r -> o("orderInfo", o("subscribes", skOrder(skMine(r, r.s("orderId")))), "expressUrl", base() + "express.do?no=", "qrcodeUrl", base() + "shop/verify.do?id="));
        on("ihome/shopSeckill/cancelOrder.do", r -> {
            JsonObject s = skMine(r, r.s("orderId"));
            if (!"1".equals(str(s, "payStatus"))) throw fail(10029, "订单已支付，请联系商家取消");
            cancelSk(s);
            return null;
        });
        on("ihome/shopSeckill/confirmOrder.do", r -> {
            JsonObject s = skMine(r, r.s("orderId"));
            if (!"31".equals(str(s, "subscribeStatus")) && !"21".equals(str(s, "subscribeStatus"))) throw fail(10029, "订单当前状态不可确认收货");
            s.addProperty("subscribeStatus", "4");
            s.addProperty("commentStatus", "1");
            return null;
        });
        on("ihome/shopSeckill/getPayChannel.do", r -> channels());
        on("ihome/shopSeckill/remind.do", r -> {
            JsonObject s = need("seckills", "id", r.s("seckillId"));
            if (!"1".equals(skStatus(s))) throw fail(10026, "活动已开始");
            if (find("reminders", "seckillId", r.s("seckillId"), "userId", r.uid()) == null)
                add("reminders", o("seckillId", r.s("seckillId"), "userId", r.uid(), "at", (long) num(r.b, "remindBeginTomestamp")));
            r.desc = "已设置开抢提醒";
            return null;
        });
        on("ihome/shopSeckill/latestCoupons.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : newest(all("myCoupons", "sessionId", r.s("seckillId")), "createTime"))
                l.add(o("courtesyId", str(m, "couponId"), "courtesyName", str(m, "title"), "courtesyUserId", str(m, "userId"), "userName", name(str(m, "userId")),
                        "userHeadUrl", str(user(str(m, "userId")), "headImgUrl"), "createTime", (long) num(m, "createTime")));
            return page(l, 1, r.i("limit", 6));
        });
        on("ihome/shopSeckill/seckillCouponsInfo.do", r -> couponInfo(r.s("skId"), r.uid()));
        on("ihome/shopSeckill/couponsDetail.do", r -> couponInfo(r.s("skId"), r.uid()));
        // shopId = page, couponId = page size
        on("ihome/shopSeckill/couponsList.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : t("coupons")) l.add(couponModel(c, null, r.uid()));
            return page(l, r.i("shopId", 1), r.i("couponId", 10));
        });
        // orderId = coupon id
        on("ihome/shopSeckill/receiveCoupons.do", r -> {
            JsonObject[] it = item(r.s("orderId"));
            JsonObject c = it[0];
            if (it[1] != null && !"2".equals(skStatus(it[1]))) throw fail(10026, "活动未开始或已结束");
            if (find("myCoupons", "couponId", str(c, "id"), "userId", r.uid()) != null) throw fail(10030, "您已领取过该券");
            if (num(c, "stock") < 1) throw fail(10028, "已抢光");
            c.addProperty("stock", num(c, "stock") - 1);
            String id = id();
            add("myCoupons", o("id", id, "orderId", id, "couponId", str(c, "id"), "sessionId", it[1] == null ? "" : str(it[1], "id"), "userId", r.uid(), "title", str(c, "title"),
                    "courtesyCardImg", str(c, "img"), "courtesyCardType", str(c, "courtesyCardType"), "originalPrice", num(c, "originalPrice"), "deductibleAmount", num(c, "deductibleAmount"),
                    "companyId", str(c, "companyId"), "startTime", ms(), "endTime", ms() + 30 * DAY, "isUse", "1", "status", "2", "commentStatus", "0", "createTime", ms()));
            r.desc = "领取成功";
            return null;
        });
        // idCard = page, tabId = page size
        on("ihome/shopSeckill/myCoupons.do", r -> page(newest(all("myCoupons", "userId", r.uid()), "createTime"), r.i("idCard", 1), r.i("tabId", 10)));
        on("ihome/shopSeckill/myCouponsDetail.do", r -> {
            JsonObject m = need("myCoupons", "orderId", r.s("orderId"), "userId", r.uid()), x = couponInfo(str(m, "couponId"), r.uid());
            for (String k : m.keySet()) x.add(k, m.get(k));
            x.addProperty("qrcodeUrl", base() + "shop/verify.do?coupon=");
            return x;
        });
        // orderId = company id, couponId = page, id_card = page size
        on("ihome/shopSeckill/evaluateList.do", r -> o("appraisal", page(newest(all("evaluations", "companyId", r.s("orderId")), "createTime"), r.i("couponId", 1), r.i("id_card", 10))));
        on("ihome/shopSeckill/myEvaluate.do", r -> page(newest(all("evaluations", "userId", r.uid()), "createTime"), r.i("idCard", 1), r.i("tabId", 10)));
        // orderNo = the coupon's orderId or the shop order's id
        on("ihome/shopSeckill/evaluateOrder.do", r -> {
            JsonObject m = find("myCoupons", "orderId", r.s("orderNo"), "userId", r.uid()), s = m == null ? skMine(r, r.s("orderNo")) : m;
            if (!"1".equals(str(s, "commentStatus"))) throw fail(10031, "该订单不可评价");
            s.addProperty("commentStatus", "2");
            JsonArray img = new JsonArray();
            for (JsonElement e : r.a("list")) img.add(o("natrualPath", str(e.getAsJsonObject(), "natrualPath")));
            add("evaluations", o("companyId", m != null ? str(m, "companyId") : str(s, "busId"), "userId", r.uid(), "userName", name(r.uid()), "userImage", str(r.me(), "headImgUrl"),
                    "isIncognito", "0", "evaluationContent", r.s("description"), "createTime", ms(), "productName", m != null ? str(m, "title") : str(s, "productName"),
                    "skuName", str(s, "skuName"), "img", img, "score", r.i("order_score", 5)));
            return null;
        });
        on("coupon/myCoupon.do", r -> page(newest(all("myCoupons", "userId", r.uid()), "createTime"), r.i("pageNum", 1), r.i("pageSize", 10)));
        on("coupon/viewCoupon.do", r -> need("myCoupons", "orderId", r.s("ticketNo"), "userId", r.uid()));
        on("coupon/useCoupon.do", r -> {
            JsonObject m = need("myCoupons", "orderId", r.s("couponId"), "userId", r.uid());
            if (!"1".equals(str(m, "isUse")) || num(m, "endTime") < ms()) throw fail(10032, "优惠券已使用或已过期");
            m.addProperty("isUse", "2");
            m.addProperty("commentStatus", "1");
            return null;
        });
    }
}
