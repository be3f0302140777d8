/*
 * Watches classic discovery results while an unlock runs. On the first device whose name exactly
 * equals mDeviceName, it stops discovery, records the device as found along with its address, and
 * connects through mSmartService.
 */
package com.telvozo.access.utils;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Classic discovery of BleUnlockManager: connects to the gate once it is found by name.
 */
final class ScanStateReceiver extends BroadcastReceiver {
    final BleUnlockManager manager;

    ScanStateReceiver(BleUnlockManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!BluetoothDevice.ACTION_FOUND.equals(intent.getAction()) || !manager.mIsOpening) {
            return;
        }
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (device != null && manager.mDeviceName.equals(device.getName())) {
            manager.mBluetoothAdapter.cancelDiscovery();
            // Marks the gate as found, so the timeout reports 10002 instead of 10003.
            manager.mDeviceFound = true;
            manager.mDeviceAddress = device.getAddress();
            manager.mSmartService.connect(device, manager.mConnectCallback);
        }
    }
}
