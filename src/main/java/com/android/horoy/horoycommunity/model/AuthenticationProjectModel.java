/*
 * A project open to authentication, with its name, code and property type. All three can only be
 * read, and the class is Serializable, so it can travel in a Bundle.
 */
package com.android.horoy.horoycommunity.model;

import java.io.Serializable;

/**
 * 可认证的项目
 */
public class AuthenticationProjectModel implements Serializable {
    private String name;
    private String projectCode;
    // 01住宅，其他为写字楼
    private String property;

    public String getName() {
        return name;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProperty() {
        return property;
    }
}
