/*
 * Wraps the user's cars as a list of ParkingPaymentModel, without a page object.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

/**
 * 我的车辆列表
 */
public class ParkingPaymentResult extends BaseResultModel {
    private List<ParkingPaymentModel> result;

    public List<ParkingPaymentModel> getResult() {
        return result;
    }
}
