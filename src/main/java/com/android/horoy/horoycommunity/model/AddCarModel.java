/*
 * A plain car park entry with a code and a name, both of which can be read and set.
 */
package com.android.horoy.horoycommunity.model;

/**
 * 停车场
 */
public class AddCarModel {
    private String parkCode;
    private String parkName;

    public String getParkCode() {
        return parkCode;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }
}
