/*
 * Holds a list of SKCouponListResp.CouponModel entries as result, null until set.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

public class CouponListResp extends BaseResultModel {
    public List<SKCouponListResp.CouponModel> result;
}
