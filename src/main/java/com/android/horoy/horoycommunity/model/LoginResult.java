/*
 * Wraps the login UserInfoModel; PersonalInformationResult carries the same payload type.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 登录返回的用户信息（含项目列表）
 */
public class LoginResult extends BaseResultModel {
    private UserInfoModel result;

    public UserInfoModel getResult() {
        return result;
    }
}
