/*
 * Holds a user-authentication reply: isAuth defaults to an empty string, while result is a String
 * reached through a getter and setter.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

public class UserAuthResult extends BaseResultModel {
    public String isAuth = "";
    public String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
