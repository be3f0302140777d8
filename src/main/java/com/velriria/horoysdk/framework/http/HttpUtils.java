/*
 * Singleton that installs the shared OkHttpUtils client once and then builds three kinds of
 * request on it: a JSON post, a multipart file upload and a GET. Each of the three turns a url
 * that does not start with "http" into a full one by prefixing BaseConfig.channelName. Each also
 * adds the x-user-agent header, tags the request when an HttpFrom is given, and starts it
 * asynchronously with the caller's callback. The JSON post and the upload also append the share
 * parameter and send the header object from Initor.initor with the body. Any exception thrown
 * while building or starting a call goes to the callback's onError with id 0 rather than to the
 * caller.
 */
package com.velriria.horoysdk.framework.http;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velriria.horoysdk.framework.base.Initor;
import com.velriria.horoysdk.framework.config.BaseConfig;
import com.velriria.horoysdk.util.FileUtils;
import com.velriria.horoysdk.util.GsonUtils;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.SpUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.TimeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public class HttpUtils {
    public final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");

    private static HttpUtils instance;

    /**
     * The first call creates the instance, and its constructor installs the shared client; later
     * calls return that same object.
     */
    public static HttpUtils getInstance() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    private HttpUtils() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(25000L, TimeUnit.MILLISECONDS)
                .readTimeout(25000L, TimeUnit.MILLISECONDS)
                .writeTimeout(25000L, TimeUnit.MILLISECONDS);

        // OkHttp runs application interceptors in the order they are added for requests and in
        // reverse for responses, so IntegralToastInterceptor sees each response after
        // LogInterceptor and EncryptInterceptor have handled it.
        builder.addInterceptor(new IntegralToastInterceptor());

        // LogInterceptor reads and logs whole bodies, so it is added only when logging is on.
        if (L.isEnabled()) {
            builder.addInterceptor(new LogInterceptor());
        }

        builder.addInterceptor(new EncryptInterceptor());

        // initClient sets the client behind every OkHttpUtils builder, so these timeouts and
        // interceptors apply process-wide, including to requests built elsewhere.
        OkHttpUtils.initClient(builder.build());
    }
    /**
     * 使用默认加密方式发Json请求
     *
     * @param tag      标签，监视网络请求
     * @param url      请求地址
     * @param callback 回调结果类
     */
    public void postJson(@Nullable HttpFrom tag, @NonNull String url, @Nullable Callback callback, @Nullable Map<String, Object> map) {
        // Always sends with isNeedEncrypt true, so the don't-encrypt header is never added here.
        sendJson(tag, url, callback, map, true);
    }

    public void sendJson(@Nullable HttpFrom tag, @NonNull String url, @Nullable Callback callback, @Nullable Map<String, Object> map, boolean isNeedEncrypt) {
        if (url == null) {
            url = "";
        }
        // A switched server address (debug builds) also takes absolute urls, e.g. the e-key url.
        String customIp = SpUtils.getString("SPKEY_CUSTOM_IP", "");
        if (url.startsWith("http") && !StringUtils.isEmpty(customIp)) {
            url = url.replaceFirst("^\\w+://[^/]+", customIp.replaceFirst("^(\\w+://[^/]+).*", "$1"));
        }
        // For a relative "user/info" this gives channelName + "user/info?shareType=horoy_share";
        // if the url already has a "?", the parameter is joined with "&" instead.
        String sendUrl = (url.startsWith("http") ? "" : BaseConfig.channelName) + url + (StringUtils.contains(url, "?") ? "&" : "?") + getShareParam();
        // A null map becomes an empty one, so the body always carries at least "head".
        if (map == null) {
            map = new HashMap<>();
        }
        // This writes into the caller's own map and replaces any "head" entry it already had.
        map.put("head", getHttpHeader());

        PostStringBuilder builder = OkHttpUtils
                .postString()
                .url(sendUrl)
                .mediaType(jsonMediaType)
                .content(GsonUtils.toJson(map));

        if (tag != null) {
            builder.tag(tag.getReqTag());
        }

        addCommonHeaders(builder);

        // The marker header is only added when the caller asks to skip encryption, and postJson
        // never asks.
        if (!isNeedEncrypt) {
            builder.addHeader("HEADER_KEY_DONT_ENCRYPT", "true");
        }

        // Only exceptions from build or execute are caught here, and those are reported to the
        // callback with id 0; a null callback means they are only logged.
        try {
            builder.build().execute(callback);
        } catch (Exception e) {
            L.e(e);
            if (callback != null) {
                callback.onError(null, new Exception("\u8bf7\u6c42\u9519\u8bef 0303"), 0);
            }
        }
    }

    /**
     * 上传图片
     */

    public void uploadFiles(@Nullable HttpFrom tag, @NonNull String url, @Nullable Callback callback, List<File> files) {
        if (url == null) {
            url = "";
        }
        // The url is built the same way as in sendJson, so uploads also carry the share parameter.
        String sendUrl = (url.startsWith("http") ? "" : BaseConfig.channelName) + url + (StringUtils.contains(url, "?") ? "&" : "?") + getShareParam();
        HashMap<String, String> params = new HashMap<>();
        // The header object is sent here as plain JSON in a form field, and again further down in
        // encoded form as an HTTP header.
        params.put("header", GsonUtils.toJson(getHttpHeader()));
        params.put("original", "true");
        PostFormBuilder builder = (PostFormBuilder) OkHttpUtils.post()
                .url(sendUrl)
                .params(params);

        // Files are renamed to the current date plus a counter that only advances for files that
        // exist, so for a.png, a missing file and b with no extension the parts are named
        // date+"1.png" and date+"2.jpg".
        String time = TimeUtils.formatNow(TimeUtils.TimeFormat.YYYY_MM_DD);

        int i = 0;
        for (File file : files) {
            if (file.exists()) {
                String suffix = FileUtils.getFileExtension(file.getName());
                if (StringUtils.isEmpty(suffix)) {
                    suffix = "jpg";
                }
                builder.addFile("file", time + (++i) + "." + suffix, file);
            }
        }

        if (tag != null) {
            builder.tag(tag.getReqTag());
        }

        addCommonHeaders(builder);

        // Uploads are always marked as not to be encrypted.
        builder.addHeader("HEADER_KEY_DONT_ENCRYPT", "true");
        try {
            // The header is wrapped as {"head":{...}} and encoded; if encoding throws, it is only
            // logged and the upload still goes out without this header.
            builder.addHeader("header", HttpEncryptor.encode(GsonUtils.toJson(new PostFileHeader(getHttpHeader()))));
        } catch (Exception e) {
            L.e("http", e);
        }

        try {
            builder.build().execute(callback);
        } catch (Exception e) {
            L.e(e);
            if (callback != null) {
                callback.onError(null, new Exception("\u8bf7\u6c42\u9519\u8bef 0304"), 0);
            }
        }
    }

    @NonNull
    private HttpHeader getHttpHeader() {
        // Fetched again on each call, so every request carries the values Initor holds at that
        // moment.
        return Initor.initor.getHttpHeader();
    }


    /**
     * Unlike the other two, GET appends no share parameter, always carries the don't-encrypt
     * header, and passes map to params as given, including null.
     */
    public void getRequest(@Nullable HttpFrom tag, @NonNull String url, @Nullable Callback callback, @Nullable Map<String, String> map) {
        if (url == null) {
            url = "";
        }
        String sendUrl = (url.startsWith("http") ? "" : BaseConfig.channelName) + url;
        GetBuilder builder = (GetBuilder) OkHttpUtils
                .get()
                .url(sendUrl)
                .params(map);

        if (tag != null) {
            builder.tag(tag.getReqTag());
        }

        addCommonHeaders(builder);

        builder.addHeader("HEADER_KEY_DONT_ENCRYPT", "true");

        try {
            builder.build().execute(callback);
        } catch (Exception e) {
            L.e(e);
            if (callback != null) {
                callback.onError(null, new Exception("\u8bf7\u6c42\u9519\u8bef 0305"), 0);
            }
        }
    }

    @Keep
    public static class HttpHeader {
        public String userId;
        public String sessionId;
        public long timestamp;
        public String token = "";
        public String deviceInfo;
    }

    @Keep
    public static class PostFileHeader {
        public PostFileHeader(HttpHeader head) {
            this.head = head;
        }

        public HttpHeader head;
    }

    /**
     * Shared by all three request builders, so a header added here reaches every request.
     */
    private void addCommonHeaders(@NonNull OkHttpRequestBuilder builder) {
        builder.addHeader("x-user-agent", BaseConfig.USER_AGENT);
    }


    public static String getShareParam() {
        return "shareType=horoy_share";
    }
}
