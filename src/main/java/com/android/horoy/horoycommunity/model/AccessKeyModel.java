/*
 * Describes one door-access device with its keys and the signal strength found when scanning. Of
 * its fields only ekey, count and signol can be written from code; the rest have getters alone.
 */
package com.android.horoy.horoycommunity.model;

import java.io.Serializable;

/**
 * 门禁设备（钥匙）
 */
public class AccessKeyModel implements Serializable {
    private String deviceName;
    private String deviceCode;
    private String deviceMac;
    private String deviceType;
    private String sdkKey;
    private String ekey;
    private String type;
    private String unitCode;
    /**
     * Nothing shown reads this back: setCount writes it and there is no getter.
     */
    private int count;
    // 扫描到的信号强度
    public int signol;

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public String getEkey() {
        return ekey;
    }

    public void setEkey(String ekey) {
        this.ekey = ekey;
    }

    public String getType() {
        return type;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSignol() {
        return signol;
    }
}
