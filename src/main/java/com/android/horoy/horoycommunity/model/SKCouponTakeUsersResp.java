/*
 * Holds a reply listing the users who took a coupon, with one Model per record holding coupon and
 * user display fields.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

public class SKCouponTakeUsersResp extends BaseResultModel {

    public List<Model> result;

    public static class Model {
        public String courtesyId = "";
        public String courtesyName = "";// 优惠券名称
        public String courtesyUserId = "";// 优惠券用户id
        public String userName = "";// 用户名
        public String userHeadUrl = "";// 用户头像
        public long createTime;// 创建时间

        /**
         * Kept beside the three-argument constructor because declaring that one removes Java's
         * implicit no-arg constructor.
         */
        public Model(){}
        /**
         * Leaves courtesyId and courtesyUserId as empty strings and createTime at 0.
         */
        public Model(String courtesyName, String userName, String userHeadUrl){
            this.courtesyName = courtesyName;
            this.userName = userName;
            this.userHeadUrl = userHeadUrl;
        }
    }
}
