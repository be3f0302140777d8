/*
 * Response model for a merchant's review list: result.appraisal holds each review with its author,
 * anonymity flag, text, time, product and SKU names, and images.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

/**
 * 商家的评价列表
 */
public class SKCouponCommentListResp extends BaseResultModel {
    public Result result;

    public static class Result {
        public List<Model> appraisal;
    }

    /**
     * Reuses the coupon list image type unchanged.
     */
    public static class Image extends SKCouponListResp.Image {
    }

    public static class Model {
        public String userName;
        public String userImage;
        // 1匿名
        public String isIncognito;
        public String evaluationContent;
        public long createTime;
        public String productName;
        public String skuName;
        public List<Image> img;
    }
}
