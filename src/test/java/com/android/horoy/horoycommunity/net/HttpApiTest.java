/*
 * Checks that the app's annotated API methods reach an in-process HTTP server with the right
 * paths, body encoding and headers. startServer opens a JDK HttpServer on a free loopback port
 * that records every request into requests and answers with reply. The reply is encoded through
 * HttpEncryptor unless the request carried the no-encryption header. It then points
 * BaseConfig.channelName and the stored custom-IP setting at that server. Each test fires calls,
 * waits with AppDriver.waitFor until the recorded requests or callback flags appear, and inspects
 * them; stopServer shuts the server down after each test.
 */
package com.android.horoy.horoycommunity.net;

import com.android.horoy.horoycommunity.AppDriver;
import com.android.horoy.horoycommunity.model.VerificationCodeResult;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.velriria.horoysdk.framework.annotation.Post;
import com.velriria.horoysdk.framework.config.BaseConfig;
import com.velriria.horoysdk.framework.http.CommonHttpApi;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpEncryptor;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.UploadResult;
import com.velriria.horoysdk.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** HttpApi's woven @Post methods against a local server that records what arrives. */
@RunWith(RobolectricTestRunner.class)
public class HttpApiTest {
    /** One request: path, whether it came unencrypted, body as sent, header "header". */
    static class Req {
        /**
         * path has runs of slashes collapsed so it compares with the expected paths; body is
         * decoded byte for byte as ISO-8859-1, so multipart bytes survive one char each.
         */
        String path, body, header;
        boolean plain;
    }

    /**
     * Filled by the server's handler thread while the test thread waits on and reads it, hence the
     * synchronized wrapper.
     */
    private final List<Req> requests = Collections.synchronizedList(new ArrayList<Req>());
    /**
     * The JSON every request is answered with; a test may replace it before sending, as the
     * verification-code test does.
     */
    private String reply = "{\"code\":10000,\"desc\":\"ok\",\"result\":null}";
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS choose a free port; backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Req r = new Req();
            // For example "/app//ihome/x.do" is recorded as "/app/ihome/x.do".
            r.path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            r.plain = "true".equals(exchange.getRequestHeaders().getFirst("HEADER_KEY_DONT_ENCRYPT"));
            r.header = exchange.getRequestHeaders().getFirst("header");
            r.body = read(exchange.getRequestBody());
            requests.add(r);
            byte[] out;
            try {
                // The reply is encoded only when the request came encrypted. A failure is rethrown
                // unchecked because the handler may only throw IOException.
                out = (r.plain ? reply : HttpEncryptor.encode(reply)).getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            // The exact length is declared up front, and closing the body stream completes the
            // exchange.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // The debug build's server switch: the relative paths and the absolute e-key url both come here.
        BaseConfig.channelName = "http://127.0.0.1:" + server.getAddress().getPort() + "/app/";
        SpUtils.putString("SPKEY_CUSTOM_IP", BaseConfig.channelName);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void everyPostMethodSendsOneRequestToItsPath() throws Exception {
        List<String> expected = new ArrayList<>();
        // Every @Post method is called statically with dummy arguments. Its expected path is the
        // URL's own path when absolute, otherwise "/app/" plus the relative value, e.g.
        // "ihome/user/myOrder.do" gives "/app/ihome/user/myOrder.do".
        for (Method m : HttpApi.class.getDeclaredMethods()) {
            Post post = m.getAnnotation(Post.class);
            if (post == null) continue;
            Class<?>[] types = m.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) args[i] = dummy(types[i]);
            m.invoke(null, args);
            String url = post.value();
            expected.add(url.startsWith("http") ? new URI(url).getPath() : ("/app/" + url).replaceAll("/+", "/"));
        }
        // Pins the method count, so adding or removing a @Post method makes this test fail until
        // the number is updated.
        assertEquals(150, expected.size());
        AppDriver.waitFor(() -> requests.size() >= expected.size());
        List<String> sent = new ArrayList<>();
        for (Req r : requests) sent.add(r.path);
        // Requests arrive in any order, so both lists are sorted; a path used by two methods must
        // appear twice in each.
        Collections.sort(expected);
        Collections.sort(sent);
        assertEquals(expected, sent);
    }

    @Test
    public void bodyIsEncryptedJsonKeyedByParameterNamesAndReplyIsDecoded() throws Exception {
        // The result "4711" must travel through the encoded reply into the callback's
        // VerificationCodeResult.
        reply = "{\"code\":10000,\"desc\":\"ok\",\"result\":\"4711\"}";
        String[] code = new String[1];
        HttpApi.sendMsg(null, "13800000000", "1", new ToErrorCallback<VerificationCodeResult>() {
            @Override
            public void onSuccess(VerificationCodeResult response) {
                code[0] = response.getResult();
            }
        });
        AppDriver.waitFor(() -> code[0] != null);
        Req r = requests.get(0);
        // A body not opening with "{" is not plain JSON. It is normalised, decoded and parsed, and
        // must hold keys named after the method's parameters plus "head".
        assertFalse(r.body.trim().startsWith("{"));
        JsonObject json = new JsonParser().parse(HttpEncryptor.decode(HttpEncryptor.normalizeBase64(r.body))).getAsJsonObject();
        assertEquals("13800000000", json.get("mobile").getAsString());
        assertEquals("1", json.get("template").getAsString());
        assertTrue(json.has("head"));
        assertEquals("4711", code[0]);

        // An @Opt parameter left null is not sent; an int goes as a number.
        HttpApi.couponTake(null, "sk1", null, "o1", (GenCallback) dummy(GenCallback.class));
        HttpApi.getMyOrderList(null, "HY001", 2, 10, (GenCallback) dummy(GenCallback.class));
        // Three counts the earlier sendMsg request as well.
        AppDriver.waitFor(() -> requests.size() == 3);
        Map<String, JsonObject> byPath = new HashMap<>();
        // Keyed by path; two requests to one path would keep only the later body.
        for (Req q : requests) byPath.put(q.path, new JsonParser().parse(HttpEncryptor.decode(HttpEncryptor.normalizeBase64(q.body))).getAsJsonObject());
        JsonObject take = byPath.get("/app/ihome/shopSeckill/receiveCoupons.do");
        assertEquals("sk1", take.get("skId").getAsString());
        assertFalse(take.has("shopId"));
        assertEquals("o1", take.get("orderId").getAsString());
        JsonObject orders = byPath.get("/app/ihome/user/myOrder.do");
        assertEquals(2, orders.get("page").getAsInt());
        assertEquals(10, orders.get("items").getAsInt());
    }

    @Test
    public void uploadGoesUnencryptedAsMultipartWithTheHeader() throws Exception {
        // A temp file with known content, so the multipart body can be searched for it.
        File f = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write("PNGDATA".getBytes(StandardCharsets.UTF_8));
        }
        boolean[] done = new boolean[1];
        CommonHttpApi.uploadFiles(null, new GenCallback<UploadResult>() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(UploadResult response, int id) {
                done[0] = true;
            }
        }, f);
        AppDriver.waitFor(() -> done[0]);
        Req r = requests.get(0);
        assertEquals("/app/file/upload.do", r.path);
        // Uploads skip body encryption, but the "header" header still carries encoded JSON
        // containing "head".
        assertTrue(r.plain);
        assertTrue(r.body.contains("PNGDATA"));
        assertTrue(HttpEncryptor.decode(HttpEncryptor.normalizeBase64(r.header)).contains("\"head\""));
    }

    /**
     * Values for reflective calls: int or Integer 1, long 1L, String "1", any List an empty
     * ArrayList, a GenCallback type a callback that ignores everything; every other type, such as
     * a Context, gets null.
     */
    private static Object dummy(Class<?> t) {
        if (t == int.class || t == Integer.class) return 1;
        if (t == long.class) return 1L;
        if (t == String.class) return "1";
        if (List.class.isAssignableFrom(t)) return new ArrayList<>();
        if (GenCallback.class.isAssignableFrom(t)) {
            return new GenCallback<Object>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(Object response, int id) {
                }
            };
        }
        return null;
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads until read returns -1 at end of stream.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    }
}
