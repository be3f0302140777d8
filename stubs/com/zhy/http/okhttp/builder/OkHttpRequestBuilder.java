// Replacement for okhttputils: common part of the request builders.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private final Request.Builder request = new Request.Builder();

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T tag(Object tag) {
        request.tag(tag);
        return (T) this;
    }

    public T addHeader(String name, String value) {
        request.addHeader(name, value);
        return (T) this;
    }

    public T params(Map<String, String> params) {
        if (params != null) {
            // Entries are merged into earlier ones here, unlike okhttputils, which replaces the
            // whole map.
            this.params.putAll(params);
        }
        return (T) this;
    }

    public RequestCall build() {
        return new RequestCall(complete(request));
    }

    /** Sets url, method and body. */
    protected abstract Request complete(Request.Builder request);
}
