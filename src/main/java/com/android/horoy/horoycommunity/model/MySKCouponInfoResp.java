/*
 * Extends a coupon list entry with the QR prefix, which defaults to an empty string, plus the
 * merchant's name and address.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 我的秒杀券详情
 */
public class MySKCouponInfoResp extends BaseResultModel {
    public Result result;

    public static class Result extends MySKCouponListResp.Model {
        // 核销二维码内容的前缀，后接券记录id
        public String qrcodeUrl = "";
        public String companyName;
        public String addr;
    }
}
