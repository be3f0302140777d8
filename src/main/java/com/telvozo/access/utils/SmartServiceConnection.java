/*
 * Passes the bound BtSmartService, or null on disconnect, to whichever of the two managers it was
 * built for; each constructor sets only one of owner and manager.
 */
package com.telvozo.access.utils;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.telvozo.access.btsmart.BtSmartService;

/**
 * Hands the bound BtSmartService to its manager.
 */
final class SmartServiceConnection implements ServiceConnection {
    private BleUnlockManager2 owner;
    private BleUnlockManager manager;

    SmartServiceConnection(BleUnlockManager2 owner) {
        this.owner = owner;
    }

    SmartServiceConnection(BleUnlockManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        set(((BtSmartService.LocalBinder) service).getService());
    }

    /**
     * On disconnect the field is set to null, so BleConnectionCallback drops its events until a
     * service is bound again.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        set(null);
    }

    private void set(BtSmartService service) {
        if (owner != null) {
            owner.smartService = service;
        } else {
            manager.mSmartService = service;
        }
    }
}
