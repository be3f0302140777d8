/*
 * Pairs a user id with a user name. Both are set in the constructor and read through getters.
 */
package com.android.horoy.horoycommunity.model;

/**
 * 用户名与用户Id
 */
public class UserBean {
    private int userId;
    private String userName;

    public UserBean(int userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
