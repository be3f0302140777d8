/*
 * Runs when an unlock attempt for BleUnlockManager2 takes too long, and does nothing if opening is
 * already false. Otherwise it stops the attempt, reports 10002, disconnects the smart service,
 * clears all of mainHandler's pending work and cancels any running discovery.
 */
package com.telvozo.access.utils;

import android.util.Log;

final class BleTimeoutTask implements Runnable {
    final BleUnlockManager2 owner;

    BleTimeoutTask(BleUnlockManager2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Log.w(owner.tag, "ble timeout mIsRequest:" + owner.opening);
        if (!owner.opening) return;
        owner.stop();
        owner.listener.onFailure(owner.unlockInfo.isUnlock(), "10002");
        owner.smartService.disconnect();
        BleUnlockManager2.mainHandler.removeCallbacksAndMessages(null);
        if (owner.bluetoothAdapter.isDiscovering()) {
            owner.bluetoothAdapter.cancelDiscovery();
        }
    }
}
