/*
 * Form data collected when recovering an account by rebinding the phone number: user name, ID card
 * number, current mobile and new mobile, each with a getter and a setter.
 */
package com.android.horoy.horoycommunity.model;

import java.io.Serializable;

/**
 * 找回账号（换绑手机号）时填写的资料
 */
public class RecoverAccountParamter implements Serializable {
    private String userName;
    private String idCardNo;
    private String mobile;
    /**
     * The number to bind in place of mobile.
     */
    private String newMobile;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNewMobile() {
        return newMobile;
    }

    public void setNewMobile(String newMobile) {
        this.newMobile = newMobile;
    }
}
