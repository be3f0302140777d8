/*
 * Callback that reports one outcome of an unlock: success, or failure with an error code.
 */
package com.telvozo.access.interfaces;

/**
 * Result of BleUnlockManager.startUnlock.
 */
public interface TelvozoBtUnlockRegisterListener {

    void onSuccess();

    void onFailure(String errorCode);
}
