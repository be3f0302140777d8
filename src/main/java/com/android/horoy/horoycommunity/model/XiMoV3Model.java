/*
 * Holds an app server address, app id and app secret, each defaulting to an empty string.
 */
package com.android.horoy.horoycommunity.model;

import java.io.Serializable;

public class XiMoV3Model implements Serializable {
    public String appServer = "";
    public String appId = "";
    public String appSecret = "";
}
