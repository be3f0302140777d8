/*
 * Carries one id string, set by the constructor over the empty default.
 */
package com.android.horoy.horoycommunity.event;

/**
 * 动态被删除
 */

public class TopicDeleteEvent {
    public String topicId = ""; //动态被删除的id

    public TopicDeleteEvent(String topicId) {
        this.topicId = topicId;
    }
}
