/*
 * Immutable holder for one advertisement: the device, its signal strength, the raw advertisement
 * bytes and a timestamp. ScanController reads the signal and raw bytes, and the byte array is
 * returned as stored, so callers share it.
 */
package com.synotor.sdk.bean;

import android.bluetooth.BluetoothDevice;

/**
 * One advertisement seen by a scan.
 */
public class ScanResult {

    private final BluetoothDevice device;
    private final int rssi;
    private final byte[] scanRecord;
    private final long timestamp;

    public ScanResult(BluetoothDevice device, int rssi, byte[] scanRecord, long timestamp) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        this.timestamp = timestamp;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
