/*
 * Models a paged list of community activities, where result.results holds the Model entries. It
 * also defines the annotation types naming the status, enrollment and unit codes used across the
 * activity models. Constants declared inside an annotation type are implicitly public static
 * final, so code can compare directly, as in status.equals(Status.ongoing).
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

/**
 * 社区活动列表
 */
public class CommunityActivityListResp extends BaseResultModel {

    public @interface Status {
        // 待进行
        String toStart = "04";
        // 进行中
        String ongoing = "05";
        // 已结束
        String end = "06";
    }

    /**
     * Because 9 means no enrollment is needed, isEnrolled has three states and cannot be read as a
     * boolean.
     */
    public @interface EnrollStatus {
        // 已报名
        int enrolled = 1;
        // 未报名
        int noEnroll = 0;
        // 不需要报名
        int dontNeedEnroll = 9;
    }

    /**
     * These codes are strings, so compare them with equals.
     */
    public @interface EnrollUnit {
        // 报名的单位是人
        String personal = "0";
        // 报名的单位是家庭
        String family = "1";
    }

    public static class Model {
        public String activityId = "";
        public String imgUrl = "";
        public String title = "";
        // 活动地址
        public String addr = "";
        // 报名开始时间戳
        public long beginDateStamp;
        // 结束时间戳
        public long endDateStamp;
        // 已报名人数
        public int enrollCount;
        // 报名限制人数
        public int upperLimitCount;
        // 活动状态(待进行/进行中/已结束)
        @Status
        public String status = "";
        // 是否报名
        @EnrollStatus
        public int isEnrolled;
        // 活动内容
        public String content;
        // 价格
        public double price;
        // 原价
        public double originalPrice;
        // 费用说明
        public String feeExplain;
        // 广告的类型 秒杀 || 活动
        @HomeActivitysResp.Type
        public String activityType;
    }

    public static class Result {
        public List<Model> results;
    }

    public Result result;
}
