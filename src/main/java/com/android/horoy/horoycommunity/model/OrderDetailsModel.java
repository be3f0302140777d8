/*
 * One processing step of a work order, read through getters only; all four fields are strings,
 * including the date.
 */
package com.android.horoy.horoycommunity.model;

/**
 * 工单处理记录
 */
public class OrderDetailsModel {
    private String description;
    private String dealNotes;
    private String createDate;
    // 多张图片以逗号分隔
    private String imgUrl;

    public String getDescription() {
        return description;
    }

    public String getDealNotes() {
        return dealNotes;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
