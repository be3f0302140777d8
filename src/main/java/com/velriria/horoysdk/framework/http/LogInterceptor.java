/*
 * Logs each request's url and body and then the response. Successful responses are logged with the
 * time spent in the rest of the chain, and failed ones at error level with their status. Text-like
 * response bodies are read for logging and replaced by an identical copy, so the code after this
 * interceptor can still read them. HttpUtils adds it to the chain only when logging is enabled.
 */
package com.velriria.horoysdk.framework.http;

import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.StringUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LogInterceptor implements Interceptor {
    private final String TAG = "HTTP";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Taken before proceed, so "spend time" covers everything further down the chain,
        // including the network call.
        long start = System.currentTimeMillis();

        Request request = chain.request();

        if (request != null) {
            String urlStr = "";
            String requestBodyStr = readRequestBody(request);

            // A 1500-character body is logged as its first 1000 characters followed by a "..."
            // marker.
            if (requestBodyStr.length() > 1000) {
                requestBodyStr = requestBodyStr.substring(0, 1000) + "\n\n...\n\n";
            }
            urlStr = String.format("%s\n%s", request.url().toString(), requestBodyStr);

            L.i(TAG, "request --> " + urlStr);
        }

        Response response = null;
        try {
            // Both branches below rethrow, so logging never hides a failure from the caller.
            response = chain.proceed(request);
        } catch (IOException e) {
            // An IOException saying "Socket closed" is treated as a cancelled call and logged at
            // info level instead of as an error.
            if (StringUtils.contains(e.getMessage(), "Socket closed")) {
                L.i(TAG, "request canceled --> " + request.url());
            } else {
                L.e(TAG, "http error: " + request.url(), e);
            }
            throw e;
        }
        try {
            ResponseBody body = response.body();
            MediaType mediaType = body.contentType();
            if (mediaType != null && isText(mediaType)) {
                String bodyText = "";
                try {
                    // If reading fails, bodyText stays empty and the rebuilt body below is then
                    // empty too.
                    bodyText = body.string();
                } catch (Exception e) {
                }
                if (!response.isSuccessful()) {
                    L.e(TAG, String.format("response --> \n%s url:%s\n%s %s", response.code(), response.request().url(), response.message(), bodyText));
                } else {
                    L.logJson(TAG, "response --> \n" + "spend time:" + (System.currentTimeMillis() - start) + "\n" + "url:" + response.request().url(), bodyText);
                }
                ResponseBody copy = ResponseBody.create(mediaType, bodyText);
                return response.newBuilder().body(copy).build();
            } else {
                // Bodies that are not text-like, such as images, are returned without being read.
                L.e(TAG, "http log error：no mediaType or mediaType is not Text\n " + response.request().url() + "\n" + response.code() + " " + response.message());
                return response;
            }
        } catch (Exception e) {
            L.e(TAG, e);
        }
        return response;
    }

    /**
     * A request without a body, such as a GET, throws inside the try and yields "".
     */
    private String readRequestBody(Request request) {
        try {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (Exception e) {
        }
        return "";
    }

    private boolean isText(MediaType mediaType) {
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }

        if (mediaType.subtype() != null) {
            if (mediaType.subtype().equals("json") || mediaType.subtype().equals("xml") || mediaType.subtype().equals("html") || mediaType.subtype().equals("webviewhtml")) {
                return true;
            }
        }
        return false;
    }
}
