/*
 * Holds one project of the user and a house in it, passed whole through Serializable.
 */
package com.android.horoy.horoycommunity.model;

import java.io.Serializable;

/**
 * 用户所在的项目（小区）及其房屋
 */
public class HomeProject implements Serializable {
    public String code;
    public String name;
    public String addr;
    public String houseCode;
    public String houseName;
    // 02未认证
    public String status;
    // 门禁供应商：TelvoZo、XIMOV3 或其他
    public String guardSupplier;

    /**
     * Getters cover only code, name and the house pair; addr, status and guardSupplier are read
     * through the public fields.
     */
    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public String getHouseName() {
        return houseName;
    }
}
