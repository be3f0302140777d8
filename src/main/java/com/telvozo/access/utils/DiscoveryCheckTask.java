package com.telvozo.access.utils;

/**
 * Looks at the results again once classic discovery has run for a while.
 */
final class DiscoveryCheckTask implements Runnable {
    final BleUnlockManager2 owner;

    DiscoveryCheckTask(BleUnlockManager2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Judges the results of discovery once it has run.
        owner.doAfterSearch();
    }
}
