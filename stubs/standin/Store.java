// Stand-in for the app's server (not available here): its in-memory data, seeded from seed.json, and the helpers
// the endpoints share.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

abstract class Store {
    static final Gson G = new Gson();
    /** Last SMS code issued per phone, kept across servers so a test can read it. */
    static final Map<String, String> SMS = new ConcurrentHashMap<>();
    final JsonObject seed;
    final Map<String, List<JsonObject>> db = new HashMap<>();
    int seq = 5000;

    Store() {
        try (InputStreamReader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), "UTF-8")) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("standin/seed.json not on the class path", e);
        }
        long now = System.currentTimeMillis();
        for (String k : seed.keySet()) {
            if (!seed.get(k).isJsonArray()) continue;
            for (JsonElement e : seed.getAsJsonArray(k)) {
                JsonObject o = e.getAsJsonObject();
                // "name@": days from now, becomes "name": epoch milliseconds
                for (String f : new ArrayList<>(o.keySet()))
                    if (f.endsWith("@")) o.addProperty(f.substring(0, f.length() - 1), now + (long) (o.remove(f).getAsDouble() * 86400000L));
                t(k).add(o);
            }
        }
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    static Fail fail(int code, String desc) {
        return new Fail(code, desc);
    }

    /** One request: the decoded JSON body, the user named by its head, and extra top-level reply fields. */
    static class Req {
        final JsonObject b;
        JsonObject user;
        final JsonObject top = new JsonObject();
        int code = 10000;
        String desc = "成功";

        Req(JsonObject b) {
            this.b = b;
        }

        String s(String k) {
            return str(b, k);
        }

        int i(String k, int d) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return d;
            }
        }

        JsonArray a(String k) {
            JsonElement e = b.get(k);
            if (e != null && e.isJsonPrimitive()) e = new JsonParser().parse(e.getAsString());
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        JsonObject me() {
            if (user == null) throw fail(-10001, "登录已失效，请重新登录");
            return user;
        }

        String uid() {
            return str(me(), "userId");
        }
    }

    interface H {
        Object on(Req r) throws Exception;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty() || "null".equals(s);
    }

    List<JsonObject> t(String table) {
        List<JsonObject> l = db.get(table);
        if (l == null) db.put(table, l = new ArrayList<>());
        return l;
    }

    /** Records of a table whose fields equal the given key/value pairs (compared as text). */
    List<JsonObject> all(String table, Object... kv) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(table)) {
            boolean ok = true;
            for (int i = 0; i < kv.length && ok; i += 2) ok = str(o, (String) kv[i]).equals(String.valueOf(kv[i + 1]));
            if (ok) out.add(o);
        }
        return out;
    }

    JsonObject find(String table, Object... kv) {
        List<JsonObject> l = all(table, kv);
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject need(String table, Object... kv) {
        JsonObject o = find(table, kv);
        if (o == null) throw fail(10004, "记录不存在");
        return o;
    }

    JsonObject add(String table, JsonObject o) {
        t(table).add(o);
        return o;
    }

    String id() {
        return String.valueOf(++seq);
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], G.toJsonTree(kv[i + 1]));
        return o;
    }

    /** Copies fields; "new=old" renames. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            String[] p = k.split("=");
            JsonElement e = src.get(p[p.length - 1]);
            if (e != null) o.add(p[0], e);
        }
        return o;
    }

    static JsonArray arr(Collection<?> c) {
        return G.toJsonTree(c).getAsJsonArray();
    }

    /** Page of a list; pages are 1-based, a size below 1 means all. */
    static JsonArray page(List<?> l, int page, int size) {
        if (size < 1) return arr(l);
        long from = (long) Math.max(page - 1, 0) * size;
        return arr(l.subList((int) Math.min(from, l.size()), (int) Math.min(from + size, l.size())));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String fmt(String pattern, long ms) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }
}
