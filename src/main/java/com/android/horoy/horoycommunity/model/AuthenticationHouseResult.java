/*
 * Adds a single read-only string result to the base reply model.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 提交认证返回的提示语
 */
public class AuthenticationHouseResult extends BaseResultModel {
    private String result;

    public String getResult() {
        return result;
    }
}
