package com.synotor.sdk.callback;

import android.bluetooth.BluetoothGatt;

import com.synotor.sdk.exception.BleException;

/*
connect callback
 */
public interface BleGattCallback {
    /*
    begin to connect
     */
    void onStart();

    /*
    connected
     */
    void onConnected(BluetoothGatt bluetoothGatt, int status);

    /*
    connect failed
     */
    void onFailure(BleException exception);
}
