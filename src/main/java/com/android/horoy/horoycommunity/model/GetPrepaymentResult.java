/*
 * Returns the prepaid balance as a primitive double, which reads 0.0 when unset.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 预存款余额
 */
public class GetPrepaymentResult extends BaseResultModel {
    private double result;

    public double getResult() {
        return result;
    }
}
