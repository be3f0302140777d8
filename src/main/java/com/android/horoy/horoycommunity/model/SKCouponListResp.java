/*
 * Holds a reply listing flash-sale activities, each with its own list of coupons carrying prices,
 * images and status codes. The nested annotation types hold the string codes that the status,
 * hot-label, coupon-type and take-status fields are compared against. String fields start as empty
 * strings, while the lists start null.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

public class SKCouponListResp extends BaseResultModel{
    public List<SecKillModel> result;
    public static class Image {
        public String natrualPath = "";
    }
    public static class CouponModel {
        public String id = "";
        public String actObjectId = "";
        public String title = "";
        public String info = "";
        public double originalPrice;
        public double secKillPrice;
        public float serviceScore;
        public int laveNnum;
        /**
         * Meant to hold a CouponType code, but a marker annotation like this checks nothing by
         * itself, so any string can be stored here.
         */
        @SKCouponListResp.CouponType
        public String courtesyCardType = "";
//        1热卖中 0普通
        @SKCouponListResp.HotStatus
        public String isHotLabel = "";
        public String courtesyCardImg = "";
        @SKCouponListResp.TakeStatus
        public String takeStatus = "";
        //封面图
        public List<Image> imgList;
        //打折价所需积分
        public int useIntegral;
        //优惠额度
        public double deductibleAmount;
    }
    public static class SecKillModel {
        public String id = "";
        public String actName = "";
        public String actLabel = "";
//        时间条1即将开始 2进行中 3已结束
        @SKCouponListResp.Status
        public String actStatus = "";
        public long distanceEndTime;
        public long distanceOpenTime;
        public long openTime;
        public List<CouponModel> killDetail;
    }

    /**
     * Constants in an annotation type are implicitly public static final, so callers compare them
     * as Status.onGoing.equals(actStatus), which is true for "2".
     */
    public @interface Status {
        String toStart = "1";
        String onGoing = "2";
        String end = "3";
    }
    public @interface HotStatus {
        String hot = "1";
        String normal = "0";
    }
    public @interface CouponType {
        String discount = "CCT002";
        String deduction = "CCT001";
    }
    public @interface TakeStatus {
        String noTake = "1";
        String taked = "2";
    }
}
