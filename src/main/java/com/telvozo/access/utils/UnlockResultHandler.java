/*
 * Delivers the first result of an unlock on the given looper: 0 calls onSuccess, 1 fails with
 * 10006, and any other code fails with 10004.
 */
package com.telvozo.access.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Ends an unlock of BleUnlockManager: 0 opened, 1 refused, 2 connection failed.
 */
final class UnlockResultHandler extends Handler {
    final BleUnlockManager manager;

    UnlockResultHandler(BleUnlockManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Results that arrive after the unlock has ended, whether by timeout or by an earlier
        // result, are dropped.
        if (!manager.mIsOpening) {
            return;
        }
        // Cancels the pending timeout if it was posted to this handler.
        removeCallbacks(manager.mScanFailTask);
        manager.mIsOpening = false;
        if (msg.what == 0) {
            manager.mListener.onSuccess();
        } else {
            manager.mListener.onFailure(msg.what == 1 ? "10006" : "10004");
        }
    }
}
