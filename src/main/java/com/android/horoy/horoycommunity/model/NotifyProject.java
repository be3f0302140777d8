/*
 * Public fields for one notice line; dailyScore and totalScore are primitives that read 0 when
 * unset.
 */
package com.android.horoy.horoycommunity.model;

import java.io.Serializable;

/**
 * 首页滚动公告；integral 为 true 时显示积分信息
 */
public class NotifyProject implements Serializable {
    public String typeText;
    public String title;
    public boolean integral;
    public int dailyScore;
    public int totalScore;
}
