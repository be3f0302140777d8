/*
 * Returns the prepayment options as a list of PrepaymentFeesModel, each a code and rate pair.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

/**
 * 可选的预缴金额
 */
public class PayFeesTypeResult extends BaseResultModel {
    private List<PrepaymentFeesModel> result;

    public List<PrepaymentFeesModel> getResult() {
        return result;
    }
}
