/*
 * Fieldless event with an explicit no-argument constructor; only its type matters.
 */
package com.android.horoy.horoycommunity.event;

/**
 * 秒杀评论创建
 */

public class SKCommentCreateEvent { //秒杀评论创建

    public SKCommentCreateEvent() {
    }
}
