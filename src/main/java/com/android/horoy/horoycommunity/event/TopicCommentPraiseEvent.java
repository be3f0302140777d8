package com.android.horoy.horoycommunity.event;

/**
 * 评论点赞的事件
 */

public class TopicCommentPraiseEvent {
}
