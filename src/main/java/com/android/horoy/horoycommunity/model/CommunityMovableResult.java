/*
 * Carries one CommunityMovableModel as the result of the response, read and written through a
 * plain getter and setter.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 社区可动态获取返回值
 */
public class CommunityMovableResult extends BaseResultModel {

    private CommunityMovableModel result;

    public CommunityMovableModel getResult() {
        return result;
    }

    public void setResult(CommunityMovableModel result) {
        this.result = result;
    }
}
