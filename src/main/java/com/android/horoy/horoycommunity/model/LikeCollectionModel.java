/*
 * Read-only pair of user id and name; the id is a boxed Integer, so an absent value stays null and
 * unboxing it throws.
 */
package com.android.horoy.horoycommunity.model;

/**
 * 点赞或收藏话题的用户
 */
public class LikeCollectionModel {
    private Integer userId;
    private String userName;

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
