/*
 * Carries one CarHistoryRecordModel as the result of a vehicle history response, with plain
 * accessors and no checks.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 车辆历史记录模型
 */
public class CarHistoryRecordResult extends BaseResultModel {

    private CarHistoryRecordModel result;

    public CarHistoryRecordModel getResult() {
        return result;
    }

    public void setResult(CarHistoryRecordModel result) {
        this.result = result;
    }

}
