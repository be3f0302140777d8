// Replacement for okhttputils: sends a built request through the shared OkHttpClient.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings({"unchecked", "rawtypes"})
public class RequestCall {
    // Every callback gets id 0 because the builders here take no id, unlike okhttputils, where the
    // id comes from the builder.
    private static final int ID = 0;
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(Callback callback) {
        final Callback<Object> cb = callback;
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (cb == null) {
                        return;
                    }
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response code " + response.code());
                    }
                    final Object result = cb.parseNetworkResponse(response, ID);
                    utils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // cancelled by tag while the answer was on its way to the main thread
                                if (call.isCanceled()) {
                                    // A call cancelled by tag goes to onCanceled, which reports
                                    // nothing by default, unlike okhttputils, which passes
                                    // cancellation to onError.
                                    cb.onCanceled(call, new IOException("Canceled"), ID);
                                } else {
                                    cb.onResponse(result, ID);
                                }
                            } catch (Exception e) {
                                cb.onError(call, e, ID);
                            }
                            cb.onAfter(ID);
                        }
                    });
                } catch (Exception e) {
                    fail(call, e);
                } finally {
                    response.close();
                }
            }

            private void fail(final Call call, final Exception e) {
                if (cb == null) {
                    return;
                }
                utils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (call.isCanceled()) {
                            cb.onCanceled(call, e, ID);
                        } else {
                            cb.onError(call, e, ID);
                        }
                        cb.onAfter(ID);
                    }
                });
            }
        });
    }
}
