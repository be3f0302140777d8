/*
 * Feeds classic Bluetooth discovery results into BleUnlockManager2's scan list. Start and finish
 * broadcasts are only logged. For each ACTION_FOUND while owner.opening is true, the device is
 * added to owner.scanResults with its name and RSSI. It must have an RSSI of at least -90 and an
 * address not yet in owner.scannedAddresses. The LE scan callback fills the same address set, so a
 * device seen by both paths is listed once.
 */
package com.telvozo.access.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.telvozo.access.entity.BleScanInfo;

final class DiscoveryReceiver extends BroadcastReceiver {
    final BleUnlockManager2 owner;

    DiscoveryReceiver(BleUnlockManager2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // The action checks are separate ifs, but any one intent matches at most one of them.
        if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
            Log.i(owner.tag, "Start scanning...");
        }
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            if (!owner.opening) {
                return;
            }

            // Get the BluetoothDevice object from the Intent
            BluetoothDevice device = intent
                    .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // A missing RSSI extra defaults to -90, which still passes the threshold below.
            short rssi = intent.getShortExtra(
                    BluetoothDevice.EXTRA_RSSI, (short) -90);

            if (device != null) {
                Log.i(owner.tag, "onReceive:device " + device.getType() + ", " + device.getName()
                        + ", " + device.getAddress() + ", " + device.getUuids() + ", " + rssi);
                BleUnlockManager2.getServiceUuids();
                // 判断是否小于规定的rssi值，小于限定值不能添加到列表
                if (rssi >= -90) {
                    if (!owner.scannedAddresses.contains(device.getAddress())) {
                        BleScanInfo bleScanInfo = new BleScanInfo();
                        // An unnamed device is stored with an empty name rather than null.
                        bleScanInfo.name = device.getName() == null ? "" : device.getName();
                        bleScanInfo.address = device.getAddress();
                        bleScanInfo.setRssi(rssi);
                        Log.v(owner.tag, "ACTION_FOUND bleScanInfo.name:" + bleScanInfo.name + " bleScanInfo.address:" + bleScanInfo.address);
                        owner.scanResults.add(bleScanInfo);
                        owner.scannedAddresses.add(device.getAddress());
                    }
                }
            }
        }
        if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            Log.i(owner.tag, "Scan finish...");
        }
    }
}
