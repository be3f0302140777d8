package com.telvozo.access.entity;

/**
 * A device seen by a scan.
 */
public class BleScanInfo {

    public String name;
    public String address;
    /**
     * Signal strength in dBm as the scan reported it; values nearer zero are stronger.
     */
    private int rssi;

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
