/*
 * Holds one home page news card with id, image, titles, enrollment status, dates and counts. Only
 * id has a non-null default.
 */
package com.android.horoy.horoycommunity.model;

import java.io.Serializable;

public class HomeNews implements Serializable {
    public String id = "";
    public String image;
    public String title;
    public String subTitle;
    @CommunityActivityListResp.EnrollStatus
    public int isEnrolled;
    public long beginDateStamp;
    public long endDateStamp;
    public int upperLimitCount;
    public int enrollCount;
}
