/*
 * Reacts to link events on the manager's handler. On what 2 it enables notifications on the
 * manager's service and characteristic, clears the receive buffer and sends a freshly built unlock
 * card. On what 4, while an unlock is running, it posts message 2 to mEventHandler.
 */
package com.telvozo.access.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.telvozo.access.protocol.UnlockCommandBuilder;

/**
 * Link events of BleUnlockManager: 2 link ready, so the unlock data is sent; 4 link lost.
 */
final class BleConnectionCallback extends Handler {
    final BleUnlockManager manager;

    BleConnectionCallback(BleUnlockManager manager, byte flag) {
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Events that arrive while no service is bound are dropped.
        if (manager.mSmartService == null) {
            return;
        }
        switch (msg.what) {
            case 2:
                manager.mSmartService.enableCharacteristicNotification(BleUnlockManager.SERVICE_UUID, BleUnlockManager.CHAR_UUID, manager.mLinkHandler);
                manager.recvData.delete(0, manager.recvData.length());
                // The card id is the digit 6 followed by mAccessCode, parsed as a long; a code
                // that holds a non-digit throws NumberFormatException.
                byte[] data = UnlockCommandBuilder.getInstance().buildUnlockData(Long.parseLong("6" + manager.mAccessCode), 0);
                if (data != null) {
                    manager.transmitBlePacket(data);
                } else {
                    Log.e(manager.mLogTag, " Bluetooth data invalid!");
                }
                break;
            case 4:
                if (manager.mIsOpening) {
                    manager.mEventHandler.sendEmptyMessage(2);
                }
                break;
            default:
                break;
        }
    }
}
