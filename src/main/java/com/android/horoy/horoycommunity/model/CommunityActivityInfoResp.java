/*
 * Models one activity's detail response: result pairs an Info record with a url string. Info holds
 * the activity fields, the enrollment limits and the enrollment question text. Most strings
 * default to empty, but content does not, so it stays null when absent.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.io.Serializable;

public class CommunityActivityInfoResp extends BaseResultModel {
    public static class Info implements Serializable {
        public String activityId = "";
        public String title = "";
        public String addr = "";
        public int enrollCount;
        // 如果是家庭模式，这个时候的限制就是限制户数，反之限制就是人数
        public int upperLimitCount;
        /**
         * These per-household bounds are stored beside upperLimitCount and are not checked against
         * each other here.
         */
        public int houseUpperLimitCount;
        public int houseLowerLimitCount;
        public long beginDateStamp;
        public long endDateStamp;
        public String imgUrl = "";
        public String content;
        // 活动状态(待进行/进行中/已结束)
        @CommunityActivityListResp.Status
        public String status = "";
        /**
         * Holds one of the EnrollStatus values 0, 1 or 9 as a plain int.
         */
        @CommunityActivityListResp.EnrollStatus
        public int isEnrolled;
        // 报名添加问题
        public String enrollQues = "";
        // 报名问题答案输入框的default显示
        public String quesPlaceholder = "";
        // 报名的单位 0 人;1 户
        @CommunityActivityListResp.EnrollUnit
        public String limitUnit = "";
        // 业主报名说明
        public String houseEnrollExplain = "";
    }
    public static class Result implements Serializable {
        public Info info;
        public String url = "";
    }
    public Result result;
}
