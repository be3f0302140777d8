/*
 * Holds a customer's name, phone and address for a flash-sale delivery, all supplied together
 * through the one constructor.
 */
package com.android.horoy.horoycommunity.model;

public class SecKillAddrModel {
    public String customerName = "";
    public String customerPhone = "";
    public String customerAddr = "";

    public SecKillAddrModel(String customerName, String customerPhone, String customerAddr) {
        this.customerName = customerName;
        this.customerPhone = customerPhone;
        this.customerAddr = customerAddr;
    }
}
