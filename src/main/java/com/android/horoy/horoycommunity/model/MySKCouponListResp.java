/*
 * Returns the user's flash-sale coupons. Each Model is one coupon record whose type and comment
 * state are tagged with annotation types that list their allowed string codes.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

/**
 * 我的秒杀券
 */
public class MySKCouponListResp extends BaseResultModel {
    public List<Model> result;

    /**
     * Annotation used as a marker; its constants, "1" for to comment and "2" for commented, are
     * the values expected in commentStatus.
     */
    public @interface CommentStatus {
        String toComment = "1";
        String commented = "2";
    }

    public static class Model {
        public String id;
        public String orderId;
        public String title;
        public String courtesyCardImg;
        @SKCouponListResp.CouponType
        public String courtesyCardType;
        /**
         * Prices are doubles, while the start and end times below are longs.
         */
        public double originalPrice;
        public double deductibleAmount;
        public long startTime;
        public long endTime;
        // 1未使用 2已使用
        public String isUse;
        // 1未生效 2已生效 3已过期
        public String status;
        @CommentStatus
        public String commentStatus;
    }
}
