/*
 * Wraps one small-loan product detail model from the reply behind a getter and setter; the model
 * starts null until set.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 实体类 -- 小微贷产品详情数据
 */
public class SmallLoanDetailsResult extends BaseResultModel {

    private SmallLoanDetailsModel result;//返回数据

    public SmallLoanDetailsModel getResult() {
        return result;
    }

    public void setResult(SmallLoanDetailsModel result) {
        this.result = result;
    }
}
