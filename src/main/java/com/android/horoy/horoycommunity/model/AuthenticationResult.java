/*
 * Carries the list of AuthenticationProjectModel entries from an authentication response. The list
 * is stored and returned by reference.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

/**
 * 认证返回数据
 */
public class AuthenticationResult extends BaseResultModel {

    private List<AuthenticationProjectModel> result;

    public List<AuthenticationProjectModel> getResult() {
        return result;
    }

    public void setResult(List<AuthenticationProjectModel> result) {
        this.result = result;
    }

}
