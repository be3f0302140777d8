/*
 * Timeout for an unlock: stops scanning and discovery, drops the link and reports failure.
 */
package com.telvozo.access.utils;

/**
 * Timeout of BleUnlockManager.startUnlock.
 */
final class ScanFailTask implements Runnable {
    final BleUnlockManager manager;

    ScanFailTask(BleUnlockManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Does nothing if a result has already ended the unlock.
        if (!manager.mIsOpening) {
            return;
        }
        manager.mIsOpening = false;
        manager.mBluetoothAdapter.stopLeScan(manager.mLeScanCallback);
        manager.mBluetoothAdapter.cancelDiscovery();
        if (manager.mSmartService != null) {
            manager.mSmartService.disconnect();
        }
        // Reports 10002 when the gate was found but no result came, and 10003 when it was never
        // found.
        manager.mListener.onFailure(manager.mDeviceFound ? "10002" : "10003");
    }
}
