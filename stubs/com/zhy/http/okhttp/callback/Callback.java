// Replacement for okhttputils: request callback; parseNetworkResponse runs on the OkHttp thread, the rest on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id) throws Exception;

    /** A call cancelled by tag: its screen is gone or its answer no longer wanted, so nothing is reported unless overridden. */
    public void onCanceled(Call call, Exception e, int id) {
    }

    public void onAfter(int id) {
    }
}
