/*
 * Response model for a goods release pass: result holds the applicant, house, pass date, image
 * string, status codes and the list of goods.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

/**
 * 物品放行条详情
 */
public class ReleaseDetailsResult extends BaseResultModel {
    private ReleaseDetailsModel result;

    public ReleaseDetailsModel getResult() {
        return result;
    }

    public static class ReleaseDetailsModel {
        // 申请人
        private int userId;
        private String houseName;
        private String passDate;
        // 多张图片以逗号分隔
        private String passImage;
        // 01审核中 03已取消
        private String status;
        // 0待当前用户审核
        private String checkStatus;
        /**
         * Goods entries reuse ApplyReleaseModel through the ReleaseDetails subclass.
         */
        private List<ReleaseDetails> goods;

        public int getUserId() {
            return userId;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getPassDate() {
            return passDate;
        }

        /**
         * Split on commas to get each image.
         */
        public String getPassImage() {
            return passImage;
        }

        public String getStatus() {
            return status;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public List<ReleaseDetails> getGoods() {
            return goods;
        }
    }

    /**
     * 放行物品
     */
    public static class ReleaseDetails extends ApplyReleaseModel {
        /**
         * Gives the subclass a no-argument constructor by passing null and 0 to
         * ApplyReleaseModel's two-argument constructor. What those two values mean is set by
         * ApplyReleaseModel.
         */
        public ReleaseDetails() {
            super(null, 0);
        }
    }
}
