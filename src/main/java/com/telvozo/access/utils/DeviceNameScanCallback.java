/*
 * LE scan callback for BleUnlockManager that looks for the device named mDeviceName. An
 * advertisement must list the first UUID from getServiceUuids and have RSSI of at least -90. If
 * the device name then equals mDeviceName, the scan is stopped and the address and mDeviceFound
 * are recorded. The manager's smart service is then told to connect using mConnectCallback.
 */
package com.telvozo.access.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import java.util.List;
import java.util.UUID;

final class DeviceNameScanCallback implements BluetoothAdapter.LeScanCallback {
    final BleUnlockManager manager;

    DeviceNameScanCallback(BleUnlockManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        Log.i(manager.mLogTag, "device " + device.getType() + ", " + device.getName() + ", " + device.getAddress() + ", " + device.getUuids() + ", rssi " + rssi);

        UUID[] checkServiceUUID = BleUnlockManager.getServiceUuids();
        List<UUID> scanServiceUUID = manager.parseServiceUuids(scanRecord);

        // 判断是否有全局的Service
        boolean matchUuid = false;
        // Only index 0 of the expected UUIDs is compared.
        for (int i = 0; i <= 0; i++) {
            if (scanServiceUUID.contains(checkServiceUUID[i])) {
                matchUuid = true;
                break;
            }
        }

        
        if (matchUuid && rssi >= -90) {
            // The names must match exactly, case included; unnamed devices never match.
            if (device.getName() != null
                    && manager.mDeviceName.equals(device.getName())) {
                // 找到该设备
                BleUnlockManager.mTimeoutHandler.removeCallbacksAndMessages(null);
                // Clearing everything on the static mTimeoutHandler above also removes the pending
                // ScanStopTask, so the scan is stopped here instead.
                manager.mBluetoothAdapter.stopLeScan(manager.mLeScanCallback);
                manager.mDeviceAddress = device.getAddress();
                manager.mDeviceFound = true;
                
                // 获取设备
                BluetoothDevice deviceToConnect = manager.mBluetoothAdapter.getRemoteDevice(device.getAddress());
                Log.i(manager.mLogTag, "deviceToConnect!=null:"
                        + (deviceToConnect != null));
                // mSmartService must already be bound, since it is dereferenced without a null
                // check.
                if (deviceToConnect != null) {
                    // 连接设备并开门
                    manager.mSmartService.connect(deviceToConnect, manager.mConnectCallback);
                }
            }
        }
    }
}
