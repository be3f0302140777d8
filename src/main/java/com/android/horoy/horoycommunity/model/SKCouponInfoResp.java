/*
 * Response model for coupon details: result holds the coupon's text, image, type, prices,
 * remaining stock and take status, the merchant's contact data, and its review score, count and
 * labels.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券详情
 */
public class SKCouponInfoResp extends BaseResultModel {
    public Result result;

    /**
     * 评价标签及其次数
     */
    public static class AppraisalLabel implements Serializable {
        public String label;
        public int num;
    }

    public static class Result {
        public String title;
        public String info;
        public String courtesyCardImg;
        /**
         * The type and take status fields are annotated with SKCouponListResp constants, which
         * mark the values expected there.
         */
        @SKCouponListResp.CouponType
        public String courtesyCardType;
        public double originalPrice;
        // 抵扣金额或折扣
        public double deductibleAmount;
        // 剩余数量
        public int laveNnum;
        @SKCouponListResp.TakeStatus
        public String takeStatus;
        // 使用说明（HTML）
        public String comment;
        public String companyId;
        public String companyName;
        public String companyTel;
        public String addr;
        /**
         * A float score, while appraiseNum holds the review count.
         */
        public float serviceScore;
        public int appraiseNum;
        public List<AppraisalLabel> appraisalLabel;
    }
}
