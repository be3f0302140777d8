/*
 * Adds one string result to the base reply model; it has no setter, so it can only be read.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 支付宝下单返回的支付参数串
 */
public class AliPayResult extends BaseResultModel {
    private String result;

    public String getResult() {
        return result;
    }
}
