package com.telvozo.access.utils;

/**
 * Ends BleUnlockManager's LE scan; if the gate was not seen, classic discovery looks on.
 */
final class ScanStopTask implements Runnable {
    final BleUnlockManager manager;

    ScanStopTask(BleUnlockManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        manager.mBluetoothAdapter.stopLeScan(manager.mLeScanCallback);
        // Classic discovery runs only when the LE scan missed the gate.
        if (!manager.mDeviceFound) {
            manager.mBluetoothAdapter.startDiscovery();
        }
    }
}
