/*
 * Wraps a MonthlyRechargeDetailsModel as the response result, null when unset.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 月卡续费订单详情
 */
public class MonthlyRechargeDetailsResult extends BaseResultModel {
    private MonthlyRechargeDetailsModel result;

    public MonthlyRechargeDetailsModel getResult() {
        return result;
    }
}
