/*
 * Adds one read-only string result, the verification code for binding a car, to the base reply
 * model.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 绑定车辆验证码
 */
public class CarVerificationCodeResult extends BaseResultModel {
    private String result;

    public String getResult() {
        return result;
    }
}
