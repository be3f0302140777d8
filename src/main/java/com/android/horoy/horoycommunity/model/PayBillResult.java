/*
 * Wraps one PayBillModel page, null when unset.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 物业账单
 */
public class PayBillResult extends BaseResultModel {
    private PayBillModel result;

    public PayBillModel getResult() {
        return result;
    }
}
