/*
 * Carries the parameters for a log upload: a project code, the log text and a device code, each
 * private with its own getter and setter and null until set.
 */
package com.android.horoy.horoycommunity.model;

import java.io.Serializable;

/**
 * 上传日志参数信息
 */

public class SavaLogParamter implements Serializable
{
    private String projectCode;

    /**
     * The logs travel as one String; nothing in this class limits or splits its length.
     */
    private String passLogs;

    private String deviceCode;

    public String getProjectCode()
    {
        return projectCode;
    }

    public void setProjectCode(String projectCode)
    {
        this.projectCode = projectCode;
    }

    public String getPassLogs()
    {
        return passLogs;
    }

    public void setPassLogs(String passLogs)
    {
        this.passLogs = passLogs;
    }

    public String getDeviceCode()
    {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode)
    {
        this.deviceCode = deviceCode;
    }

}
