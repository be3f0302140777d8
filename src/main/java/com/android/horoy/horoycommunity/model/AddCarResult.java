/*
 * Carries the list of AddCarModel entries from an add-car response. The getter hands back the
 * stored list itself, which stays null until set.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

/**
 * 添加车辆信息模型
 */
public class AddCarResult extends BaseResultModel {

    private List<AddCarModel> result;

    public List<AddCarModel> getResult() {
        return result;
    }

    public void setResult(List<AddCarModel> result) {
        this.result = result;
    }
}
