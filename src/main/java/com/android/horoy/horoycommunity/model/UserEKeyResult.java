/*
 * Door vendor response carrying the status code, a message and the ekey used to open the door.
 */
package com.android.horoy.horoycommunity.model;

/**
 * 门禁厂商返回的开门ekey，ret 为 "0" 表示成功
 */
public class UserEKeyResult {
    private String ret;
    private String msg;
    private String ekey;

    public String getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public String getEkey() {
        return ekey;
    }
}
