/*
 * Pairs an integer type code with the CommentQueryModel it concerns. Both public fields are set by
 * the only constructor.
 */
package com.android.horoy.horoycommunity.event;

import com.android.horoy.horoycommunity.model.CommentQueryModel;

/**
 * 评论状态改变的事件
 */

public class TopicCommentStatusChangeEvent {

    public int type = 0;

    public CommentQueryModel comment;

    public TopicCommentStatusChangeEvent(int type, CommentQueryModel comment) {
        this.type = type;
        this.comment = comment;
    }

}
