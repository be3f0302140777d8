/*
 * Ends the LE scan of BleUnlockManager2, then runs its doAfterSearch.
 */
package com.telvozo.access.utils;

final class StopScanTask implements Runnable {
    final BleUnlockManager2 owner;

    StopScanTask(BleUnlockManager2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.scanLeDevice(false);
        owner.doAfterSearch();
    }
}
