/*
 * Collects nearby BLE devices for BleUnlockManager2 during an LE scan. Each advertisement is
 * parsed with owner.parseServiceUuids. It is kept only if it advertises the first UUID from
 * getServiceUuids, its RSSI is at least -90, and its address is not yet in owner.scannedAddresses.
 * Matches are added to owner.scanResults, and their addresses to the set, so each device is listed
 * once.
 */
package com.telvozo.access.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.telvozo.access.entity.BleScanInfo;

import java.util.List;
import java.util.UUID;

final class BleLeScanCallback implements BluetoothAdapter.LeScanCallback {
    final BleUnlockManager2 owner;

    BleLeScanCallback(BleUnlockManager2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        Log.i(owner.tag, "device " + device.getType() + ", " + device.getName() + ", " + device.getAddress() + ", " + device.getUuids() + ", rssi " + rssi + ", scanRecord " + scanRecord.length);

        UUID[] checkServiceUUID = BleUnlockManager2.getServiceUuids();
        List<UUID> scanServiceUUID = owner.parseServiceUuids(scanRecord);

        boolean matchUuid = false;
        // Only index 0 is compared, so only the first expected service UUID counts.
        for (int i = 0; i <= 0; i++) {
            if (scanServiceUUID.contains(checkServiceUUID[i])) {
                matchUuid = true;
                break;
            }
        }

        // Example: a result at -85 passes, one at -91 is dropped; a second sighting of a kept
        // address is ignored.
        if (matchUuid && rssi >= -90 && !owner.scannedAddresses.contains(device.getAddress())) {
            BleScanInfo bleScanInfo = new BleScanInfo();
            // A device with no name is stored with an empty name rather than null.
            bleScanInfo.name = device.getName() == null ? "" : device.getName();
            bleScanInfo.address = device.getAddress();
            bleScanInfo.setRssi(rssi);
            Log.v(owner.tag, "mLeScanCallback scanResult.name:" + bleScanInfo.name + " scanResult.address:" + bleScanInfo.address);
            owner.scanResults.add(bleScanInfo);
            owner.scannedAddresses.add(device.getAddress());
        }
    }
}
