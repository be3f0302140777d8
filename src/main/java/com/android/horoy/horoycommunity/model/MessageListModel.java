/*
 * Holds three separate unread markers, for comments, likes and favorites; each is a raw string
 * code, and no helper here interprets it.
 */
package com.android.horoy.horoycommunity.model;

/**
 * 话题消息未读标记，00为无未读
 */
public class MessageListModel {
    private String isComment;
    private String isBelaud;
    private String isFavorite;

    public String getIsComment() {
        return isComment;
    }

    public String getIsBelaud() {
        return isBelaud;
    }

    public String getIsFavorite() {
        return isFavorite;
    }
}
