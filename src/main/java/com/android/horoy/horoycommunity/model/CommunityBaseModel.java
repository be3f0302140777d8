/*
 * Holds one topic entry of a list page and is read through getters only; CommunityModel groups
 * these entries into a page, and Serializable lets an entry be passed whole in serialized form.
 */
package com.android.horoy.horoycommunity.model;

import java.io.Serializable;

/**
 * 话题列表项
 */
public class CommunityBaseModel implements Serializable {
    private String topicId;
    private String typeName;
    private String content;
    // 多张图片以逗号分隔
    private String imgUrl;
    // 01置顶
    private String isTop;
    private String userName;
    private String headImgUrl;
    private boolean officialUser;
    private String createDate;
    /**
     * View count is a primitive int, so a missing value reads as 0 rather than null.
     */
    private int pageViews;

    public String getTopicId() {
        return topicId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsTop() {
        return isTop;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public boolean isOfficialUser() {
        return officialUser;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getPageViews() {
        return pageViews;
    }
}
