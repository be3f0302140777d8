/*
 * Reacts to device-state messages for a BleUnlockManager2, and drops every message while the owner
 * has no smartService. On what 2 it subscribes to reply notifications, empties the reply buffer
 * and sends the unlock command built from the owner's unlockInfo. On what 4, and only while
 * opening is true, it posts what 2 carrying unlockInfo to the owner's bleHandler.
 */
package com.telvozo.access.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.telvozo.access.protocol.UnlockCommandBuilder;

final class BleDeviceHandler extends Handler {
    final BleUnlockManager2 owner;

    private BleDeviceHandler(BleUnlockManager2 owner) {
        super();
        this.owner = owner;
    }

    /**
     * The byte argument is ignored; it only selects this package-visible constructor over the
     * private one.
     */
    BleDeviceHandler(BleUnlockManager2 owner, byte flag) {
        this(owner);
    }

    @Override
    public final void handleMessage(Message msg) {
        Log.i(owner.tag, "DeviceHandler msg.what = " + msg.what);
        byte[] data;
        if (owner.smartService == null) {
            return;
        }
        switch (msg.what) {
            case 2:
                owner.smartService.enableCharacteristicNotification(BleUnlockManager2.serviceUuid, BleUnlockManager2.characteristicUuid, owner.replyHandler);
                // The buffer is emptied before the request goes out, so reply bytes for this
                // request are not appended to leftovers from an earlier exchange.
                owner.receivedData.delete(0, owner.receivedData.length());
                data = UnlockCommandBuilder.getInstance().buildUnlockData(owner.unlockInfo.getCardId(), owner.unlockInfo.getUseType());
                if (data != null) {
                    Log.i(owner.tag, "data " + ByteUtils.toHexString(data));
                    owner.sendRequest(data);
                } else {
                    Log.e(owner.tag, " Bluetooth data invalid!");
                }
                break;
            case 4:
                // Forwarded only while an open is in progress and the owner's bleHandler exists.
                if (owner.bleHandler != null && owner.opening) {
                    Message message = new Message();
                    message.what = 2;
                    message.obj = owner.unlockInfo;
                    owner.bleHandler.sendMessage(message);
                }
            default:
                break;
        }
    }
}
