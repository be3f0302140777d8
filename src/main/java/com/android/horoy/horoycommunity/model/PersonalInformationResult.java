/*
 * Wraps the same UserInfoModel type that LoginResult carries.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 用户资料
 */
public class PersonalInformationResult extends BaseResultModel {
    private UserInfoModel result;

    public UserInfoModel getResult() {
        return result;
    }
}
