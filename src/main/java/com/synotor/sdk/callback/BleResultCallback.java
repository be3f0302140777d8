package com.synotor.sdk.callback;

import com.synotor.sdk.exception.BleException;

/*
ble operation resultCallback
 */
public interface BleResultCallback<T> {

    /*
    step finish
     */
    void onSuccess(T result, int status);

    /*
    failed
     */
    void onError(BleException exception);
}
