/*
 * Holds a user's activity enrollments as a list of Model entries. Two annotation types name the
 * allowed comment flags and status codes.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

public class CommunityActivityEnrollListResp extends BaseResultModel {
    /**
     * Marker annotation whose constants 0 and 1 are implicitly static and final. The annotation
     * alone does not stop other ints from being stored in isCommented.
     */
    public @interface CommentStatus {
        int NO_COMMENT = 0;
        int COMMENTED = 1;
    }
    /**
     * Holds the same three codes as CommunityActivityListResp.Status, so a status string can be
     * compared against either set.
     */
    public @interface STATUS {
        String TO_START = "04";
        String ON_GOING = "05";
        String END = "06";
    }
    public static class Model implements Serializable {
        // 活动ID
        public String activityId;
        // 报名时间戳
        public long beginDateStamp;
        // 报名结束时间戳
        public long endDateStamp;
        // 地址
        public String addr;
        // 名称
        public String title;
        // 已报名人数
        public int enrollCount;
        // 报名上限人数
        public int upperLimitCount;
        // 活动状态(待进行/进行中/已结束)
        @STATUS
        public String status;
        // 报名成功二维码
        public String qrcodeUrl;
        // 活动图片
        public String imgUrl;
        // 是否已评论
        @CommentStatus
        public int isCommented;
        // 活动上传的报名人数
        public int houseEnrollCount;
        // 报名的单位 0 人;1 户
        @CommunityActivityListResp.EnrollUnit
        public String limitUnit = "";
    }
    /**
     * Starts as null and is null until filled.
     */
    public List<Model> result;
}
