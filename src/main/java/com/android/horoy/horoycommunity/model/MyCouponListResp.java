/*
 * Returns the parking coupon list as a public field that holds Coupon entries.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

/**
 * 我的停车券
 */
public class MyCouponListResp extends BaseResultModel {
    public List<Coupon> result;

    public static class Coupon {
    }
}
