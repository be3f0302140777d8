package com.telvozo.access.entity;

/**
 * A gate the user may open, known by its Bluetooth device name.
 */
public class DeviceInfo {

    private String deviceId;
    private String deviceName;

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * The gate is matched by this name, not by its Bluetooth address.
     */
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
