// Replacement for okhttputils: POST of a string body.
package com.zhy.http.okhttp.builder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private MediaType mediaType;
    private String content;

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    @Override
    protected Request complete(Request.Builder request) {
        // No media type means none is sent, unlike okhttputils' plain-text default.
        return request.url(url).post(RequestBody.create(mediaType, content)).build();
    }
}
