/*
 * OkHttp interceptor that encrypts request bodies with HttpEncryptor and decrypts text-like
 * responses. A request opts out by carrying the header HEADER_KEY_DONT_ENCRYPT with the value
 * "true", and then neither direction is touched. Otherwise the body is read as UTF-8, encrypted,
 * and the request rebuilt before proceeding. A successful response with a text media type has its
 * body Base64-normalized, decrypted and replaced.
 */
package com.velriria.horoysdk.framework.http;

import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.StringUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class EncryptInterceptor implements Interceptor {

    private final String TAG = "HTTP";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Only the exact value "true" disables encryption; a missing header or any other value
        // keeps it on, and the header itself is still sent with the request.
        String headerKey = request.header("HEADER_KEY_DONT_ENCRYPT");
        boolean dont_encrypt = false;
        if (StringUtils.isEmpty(headerKey) || !headerKey.equals("true")) {
            dont_encrypt = false;
        } else {
            dont_encrypt = true;
        }
        Response response = null;
        try {
            if (!dont_encrypt && request.body() != null) {
                // If the body cannot be read, readRequestBody returns "", so an encrypted empty
                // string is sent; the content type is kept even though the body is now Base64
                // text.
                RequestBody requestBody = RequestBody.create(request.body().contentType(), HttpEncryptor.encode(readRequestBody(request)));
                request = request.newBuilder().headers(request.headers()).method(request.method(), requestBody).build();
            }
            response = chain.proceed(request);
        } catch (IOException e) {
            L.e(TAG, "http error: " + request.url(), e);
            throw e;
        } catch (Exception e) {
            L.e(TAG, "http error: " + request.url(), e);
            throw new IOException("http error: " + request.url(), e);
        }

        if (dont_encrypt) {
            return response;
        }

        // Non-2xx responses are passed on without decryption.
        if (response != null && !response.isSuccessful()) {
            return response;
        }

        ResponseBody responseBody;
        MediaType mediaType;
        try {
            responseBody = response.body();
            mediaType = responseBody.contentType();
            if (null != mediaType && isText(mediaType)) {
                String body = "";
                try {
                    // string() consumes the original body, so a new body is always built; if
                    // decryption fails, the exception is swallowed and the caller receives an
                    // empty body.
                    body = HttpEncryptor.decode(HttpEncryptor.normalizeBase64(responseBody.string()));
                } catch (Exception e) {
                }
                ResponseBody body1 = ResponseBody.create(mediaType, body);
                return response.newBuilder().body(body1).build();
            } else {
                // Non-text bodies such as image/png are returned unchanged.
                L.e(TAG, "http decode error：no mediaType or mediaType is not Text" + "\n" +
                        response.request().url() + "\n" + response.code() + " " + response.message());
                return response;
            }
        } catch (Exception e) {
            // Any exception while handling the body is logged and the response is returned as it
            // stands.
            L.e(TAG, e);
        }
        return response;
    }

    private String readRequestBody(Request request) {
        try {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * For example, text/plain matches on type and application/json matches on subtype, while
     * image/png matches neither and returns false.
     */
    private boolean isText(MediaType mediaType) {
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        if (mediaType.subtype() != null) {
            if (mediaType.subtype().equals("json") ||
                    mediaType.subtype().equals("xml") ||
                    mediaType.subtype().equals("html") ||
                    mediaType.subtype().equals("webviewhtml"))
                return true;
        }
        return false;
    }

}
