/*
 * Reads a response stream, parses it with Gson into the type given at construction, and reports
 * success or failure to the callback through Run.post.
 */
package com.synotor.sdk.b.a;

import com.google.gson.Gson;
import com.synotor.sdk.handler.Run;
import com.synotor.sdk.handler.runable.Action;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;

public class ResponseTask<R> {

    private Type type;
    private ResponseCallback<R> callback;

    public ResponseTask(ResponseCallback<R> callback, Type type) {
        this.callback = callback;
        this.type = type;
    }

    /**
     * Reads in 1 KB chunks until end of stream and does not close the stream.
     */
    private String readStream(InputStream inputStream) {
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int len = -1;
        try {
            while ((len = inputStream.read(buffer)) != -1) {
                bytes.write(buffer, 0, len);
            }
        } catch (Exception e) {
            // A read error discards any bytes already read and yields an empty string.
            return "";
        }
        // Bytes are decoded with the platform default charset.
        return bytes.toString();
    }

    private R parseResponse(InputStream inputStream) {
        String responseJson = readStream(inputStream);

        Gson gson = new Gson();
        // An empty body, as after a failed read, makes Gson return null; notifyResult reports it as
        // an error.
        R response = gson.fromJson(responseJson, type);
        return response;
    }

    void notifyError(final int code, final String message) {
        Run.post(new Action() {
            @Override
            public void execute() {
                callback.onError(code, message);
            }
        });
    }

    /**
     * A null parse result leads to onError with code -1 instead of onSuccess, so each call reports
     * through exactly one of the two callbacks.
     */
    void notifyResult(InputStream inputStream) {
        final R result = parseResponse(inputStream);
        if (result == null) {
            notifyError(-1, "empty response");
            return;
        }
        Run.post(new Action() {
            @Override
            public void execute() {
                callback.onSuccess(result);
            }
        });
    }
}
