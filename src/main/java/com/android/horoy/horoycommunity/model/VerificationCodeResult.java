/*
 * Response model for sending an SMS code; result is a single String.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 短信验证码发送结果
 */
public class VerificationCodeResult extends BaseResultModel {
    private String result;

    public String getResult() {
        return result;
    }
}
