/*
 * Carries the list of AccessKeyModel entries for vehicle access keys as the result, stored and
 * returned by reference.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

/**
 * 获取车辆存取密钥返回值
 */
public class GetAccessKeyResult extends BaseResultModel {

    private List<AccessKeyModel> result;

    public List<AccessKeyModel> getResult() {
        return result;
    }

    public void setResult(List<AccessKeyModel> result) {
        this.result = result;
    }
}
