/*
 * Sends one HTTP request through OkHttp and delivers either a Gson-parsed entity or a failure to a
 * listener on the Android main thread. RequestBuilder collects the URL, target type, listener,
 * parameters, method and timeout through chained setters. execute() then turns them into a form
 * body or query string, sends the call asynchronously on a client derived with the timeout, and
 * routes every outcome through the main-thread Handler. Failure codes are -1 for transport or
 * body-read errors, the HTTP status for unsuccessful responses, and -2 for JSON that cannot be
 * parsed into the type.
 */
package com.ixnotia.httplib;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Small HTTP helper over OkHttp: sends a form request and parses the JSON answer with Gson into
 * the requested type.
 */
public class EasyHttpClient {

    private static final OkHttpClient client = new OkHttpClient();
    /**
     * OkHttp runs Callback methods on its own worker threads, so this Handler moves every listener
     * call onto the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();

    public static class RequestBuilder<T> {
        private final String url;
        private final Type type;
        private final IHttpListener<T> listener;
        private Map<String, Object> params;
        /**
         * Compared case-sensitively against "POST" only. Every other value puts the parameters in
         * the query string, and Request.Builder's default method is used.
         */
        private String method = "GET";
        /**
         * Milliseconds, applied as OkHttp's whole-call timeout.
         */
        private int timeout = 10 * 1000;

        public RequestBuilder(String url, Type type, IHttpListener<T> listener) {
            this.url = url;
            this.type = type;
            this.listener = listener;
        }

        public RequestBuilder<T> params(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public RequestBuilder<T> method(String method) {
            this.method = method;
            return this;
        }

        public RequestBuilder<T> timeout(int millis) {
            this.timeout = millis;
            return this;
        }

        /**
         * Parameter values are converted with String.valueOf, so a null value is sent as the text
         * "null".
         */
        public void execute() {
            Request.Builder request = new Request.Builder().url(url);
            if ("POST".equals(method)) {
                FormBody.Builder form = new FormBody.Builder();
                if (params != null) {
                    for (Map.Entry<String, Object> e : params.entrySet()) {
                        form.add(e.getKey(), String.valueOf(e.getValue()));
                    }
                }
                request.post(form.build());
            } else if (params != null) {
                HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    query.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
                request.url(query.build());
            }
            // Each call builds a client from the shared one with its own callTimeout, so different
            // timeouts never affect each other.
            client.newBuilder().callTimeout(timeout, TimeUnit.MILLISECONDS).build()
                    .newCall(request.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    fail(-1, e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String body;
                    try {
                        // The body is read before the status check so that an error response's
                        // text becomes the failure message.
                        body = response.body().string();
                    } catch (IOException e) {
                        fail(-1, e.toString());
                        return;
                    }
                    if (!response.isSuccessful()) {
                        fail(response.code(), body);
                        return;
                    }
                    final T entity;
                    try {
                        // Gson signals malformed or mismatched JSON with runtime exceptions, which
                        // are reported as code -2.
                        entity = gson.fromJson(body, type);
                    } catch (RuntimeException e) {
                        fail(-2, e.toString());
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onEntity(entity);
                        }
                    });
                }
            });
        }

        /**
         * The arguments are final so the posted Runnable can capture them and call onFailure on
         * the main thread.
         */
        private void fail(final int code, final String msg) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(code, msg);
                }
            });
        }
    }
}
