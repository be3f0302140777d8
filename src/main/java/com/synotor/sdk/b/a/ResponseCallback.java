package com.synotor.sdk.b.a;

/**
 * Receives a parsed response or an error.
 *
 * @param <R> response type
 */
public interface ResponseCallback<R> {

    void onSuccess(R response);

    void onError(int code, String message);
}
