/*
 * Carries one HousingTrustDetailsModel as the result of a property trust detail response, through
 * plain accessors.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 托管详情模型
 */
public class HousingTrustDetailsResult extends BaseResultModel {

    private HousingTrustDetailsModel result;

    public HousingTrustDetailsModel getResult() {
        return result;
    }

    public void setResult(HousingTrustDetailsModel result) {
        this.result = result;
    }
}
