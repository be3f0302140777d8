package com.telvozo.access;

import android.content.Context;

import com.telvozo.access.entity.TelvozoGateInfo;
import com.telvozo.access.interfaces.TelvozoBluetoothAccessListener;
import com.telvozo.access.utils.BleUnlockManager2;

import java.util.List;

/**
 * Entry points of the SDK. mobile is the user's phone number; timeout is in seconds.
 */
public class TelvoZoAccess {

    /**
     * Scans for the named gates. With isUnlock and exactly one gate found it opens that gate;
     * otherwise onSuccess(false, gates) lists the gates found.
     */
    public static void bluetoothOpenDoor(Context context, String mobile, List<String> deviceNames, boolean isUnlock, int timeout, TelvozoBluetoothAccessListener listener) {
        // The application context keeps the long-lived manager from holding on to an Activity.
        BleUnlockManager2.getInstance(context.getApplicationContext()).unlockWithDeviceNames(mobile, deviceNames, isUnlock, timeout, listener);
    }

    /**
     * Opens the given gate.
     */
    public static void bluetoothOpenDoor(Context context, String mobile, TelvozoGateInfo gateInfo, int timeout, TelvozoBluetoothAccessListener listener) {
        BleUnlockManager2.getInstance(context.getApplicationContext()).unlockWithGate(mobile, gateInfo, timeout, listener);
    }
}
