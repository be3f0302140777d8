/*
 * Holds the home page activity list. Each Model combines an activity's timing, enrollment counts,
 * status and a type code. The Type annotation names the two type strings, "001" and "002", which
 * CommunityActivityListResp.Model also uses.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

public class HomeActivitysResp extends BaseResultModel {

    public @interface Type {
        String activity = "001";
        String seckill = "002";
    }


    public List<Model> result;

    public static class Model {
        public String activityId;
        public String title;
        /**
         * Holds an EnrollStatus value (0, 1 or 9), even though it lacks the annotation that
         * HomeNews puts on the same field.
         */
        public int isEnrolled;
        public String imgUrl;
        public long beginDateStamp;
        public long endDateStamp;
        public String content;
        public int enrollCount;
        public String addr = "";
        public String feeExplain;
        public int upperLimitCount;
        @CommunityActivityListResp.Status
        public String status = "";
        @CommunityActivityListResp.EnrollUnit
        public String limitUnit = "";
        // 活动类型
        @HomeActivitysResp.Type
        public String activityType;
    }
}
