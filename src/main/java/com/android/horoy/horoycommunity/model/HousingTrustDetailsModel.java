/*
 * Holds the detail of one house trusteeship request: owner, house, contact, space and decoration
 * types, area, and whether it is for rent or for sale.
 */
package com.android.horoy.horoycommunity.model;

/**
 * 房屋托管委托详情
 */
public class HousingTrustDetailsModel {
    private String userName;
    private String houseName;
    private String contactMobile;
    private String spaceType;
    /**
     * Area is kept as a string, so any numeric use needs parsing first.
     */
    private String propertyArea;
    private String decorationType;
    // 01委托出租 其他为委托出售
    private String trusteeshipType;

    public String getUserName() {
        return userName;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getSpaceType() {
        return spaceType;
    }

    public String getPropertyArea() {
        return propertyArea;
    }

    public String getDecorationType() {
        return decorationType;
    }

    public String getTrusteeshipType() {
        return trusteeshipType;
    }
}
