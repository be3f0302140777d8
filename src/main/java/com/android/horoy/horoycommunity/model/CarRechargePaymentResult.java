/*
 * Carries one CarRechargePaymentModel as the result of a vehicle recharge response, set and read
 * without validation.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 车辆充值缴费模型
 */
public class CarRechargePaymentResult extends BaseResultModel {

    private CarRechargePaymentModel result;

    public CarRechargePaymentModel getResult() {
        return result;
    }

    public void setResult(CarRechargePaymentModel result) {
        this.result = result;
    }
}
