/*
 * Bundles phone, code and send time in one object; the constructor assigns all three together, and
 * the fields are public for later reads or changes.
 */
package com.android.horoy.horoycommunity.model;

/**
 * 登录页保存的手机号、验证码及发送时间
 */
public class LoginInput {
    public String phone;
    public String verifyCode;
    public long time;

    public LoginInput(String phone, String verifyCode, long time) {
        this.phone = phone;
        this.verifyCode = verifyCode;
        this.time = time;
    }
}
