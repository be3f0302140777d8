package com.telvozo.access.interfaces;

import com.telvozo.access.entity.TelvozoGateInfo;

import java.util.List;

/**
 * Result of TelvoZoAccess.bluetoothOpenDoor; openSuccess tells whether the door was opened.
 */
public interface TelvozoBluetoothAccessListener {

    /**
     * openSuccess false: the gates found, none opened yet.
     */
    void onSuccess(boolean openSuccess, List<TelvozoGateInfo> gateInfos);

    /**
     * errorCode: 10001 Bluetooth off, 10002 timeout, 10003 not found, 10004 cannot connect,
     * 10005 bad parameters, 10006 no permission, 10007 not supported, 10008 busy.
     */
    void onFailure(boolean openSuccess, String errorCode);
}
