/*
 * Reuses MyCouponListResp.Coupon to hold a single coupon as result.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

public class CouponDetailResp extends BaseResultModel {
    public MyCouponListResp.Coupon result;
}
