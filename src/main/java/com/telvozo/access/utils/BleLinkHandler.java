/*
 * Handles GATT link messages from the smart service for BleUnlockManager2, and ignores every
 * message while smartService is null. A what 3 message carries a notified characteristic value in
 * its Bundle. When the value's service and characteristic UUIDs match the manager's unlock pair,
 * the bytes go to owner.handleReplyPacket. A what 5 message reports a failed client request; it is
 * logged and then posted as what 1 with unlockInfo to owner.bleHandler.
 */
package com.telvozo.access.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelUuid;
import android.util.Log;

import java.util.Arrays;
import java.util.UUID;

final class BleLinkHandler extends Handler {
    final BleUnlockManager2 owner;

    private BleLinkHandler(BleUnlockManager2 owner) {
        super();
        this.owner = owner;
    }

    /**
     * The byte argument is ignored; it only selects this package-visible constructor over the
     * private one.
     */
    BleLinkHandler(BleUnlockManager2 owner, byte flag) {
        this(owner);
    }

    @Override
    public final void handleMessage(Message msg) {
        Log.i(owner.tag, "BLELinkHandler msg.what = " + msg.what);

        if (owner.smartService == null) {
            return;
        }
        Bundle bundle;
        UUID srvUuid;
        UUID charUuid;
        switch (msg.what) {
            case 3: { // 服务端通知事值

                bundle = msg.getData();
                // Both SERVUUID and CHARUUID must be present in the bundle; a missing key makes
                // getParcelable return null and getUuid throw.
                srvUuid = ((ParcelUuid) bundle.getParcelable("SERVUUID")).getUuid();
                charUuid = ((ParcelUuid) bundle.getParcelable("CHARUUID")).getUuid();

                // compareTo == 0 serves as equality; notifications from any other service or
                // characteristic are dropped.
                if ((srvUuid.compareTo(BleUnlockManager2.serviceUuid) == 0) && (charUuid.compareTo(BleUnlockManager2.characteristicUuid) == 0)) {
                    byte[] data = bundle.getByteArray("CVALUE");
                    Log.i(owner.tag, "BLE NOTIFY DATA = " + Arrays.toString(data));
                    owner.handleReplyPacket(data);
                }
            }
            break;
            case 5:
                int clientRequestId = msg.getData().getInt("CLIENTREQUESTID");
                Log.i(owner.tag, "EXTRA_CLIENT_REQUEST_ID = " + clientRequestId);
                // Request id 4 only changes the log text; every id ends in the same failure report
                // below.
                switch (clientRequestId) {
                    case 4:
                        Log.w(owner.tag, "Failed to register data notifiation: requestId = " + clientRequestId);
                        break;
                    default:
                        Log.w(owner.tag, "Failed to handle request with Id = " + clientRequestId);
                        break;
                }
                // The failure is forwarded for any request id, as long as bleHandler exists.
                if (owner.bleHandler != null) {
                    Message message = new Message();
                    message.what = 1;
                    message.obj = owner.unlockInfo;
                    owner.bleHandler.sendMessage(message);
                } else {
                    Log.w(owner.tag,"ble handler is null");
                }
                break;
            default:
        }
    }
}
