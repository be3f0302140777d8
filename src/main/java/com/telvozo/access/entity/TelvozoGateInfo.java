package com.telvozo.access.entity;

/**
 * A gate found by a scan: id and name from the permitted list, Bluetooth address and signal.
 */
public class TelvozoGateInfo {

    /**
     * Id and name come from the permitted list; macAddress and rssi come from the scan that found
     * the gate.
     */
    private String id;
    private String name;
    private String macAddress;
    /**
     * Signal in dBm when the gate was seen; nearer zero means closer.
     */
    private int rssi;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
