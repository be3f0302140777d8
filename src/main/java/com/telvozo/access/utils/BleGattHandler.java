/*
 * Filters link messages of BleUnlockManager. What 3 carries a notification, and its bytes are
 * passed on only when its service and characteristic match the manager's UUIDs; what 5 posts
 * message 1 to mEventHandler.
 */
package com.telvozo.access.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelUuid;

/**
 * Notifications (3) and failed requests (5) of BleUnlockManager's link.
 */
final class BleGattHandler extends Handler {
    final BleUnlockManager manager;

    BleGattHandler(BleUnlockManager manager, byte flag) {
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 3) {
            Bundle bundle = msg.getData();
            // Both UUIDs must match, so notifications from any other characteristic are ignored.
            if (BleUnlockManager.SERVICE_UUID.equals(((ParcelUuid) bundle.getParcelable("SERVUUID")).getUuid())
                    && BleUnlockManager.CHAR_UUID.equals(((ParcelUuid) bundle.getParcelable("CHARUUID")).getUuid())) {
                manager.handleNotifyData(bundle.getByteArray("CVALUE"));
            }
        } else if (msg.what == 5) {
            manager.mEventHandler.sendEmptyMessage(1);
        }
    }
}
