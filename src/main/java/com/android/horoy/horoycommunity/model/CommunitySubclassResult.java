/*
 * Carries one CommunityModel as the result of a community drop-down response. It is marked
 * Serializable and accessed through a plain getter and setter.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.io.Serializable;

/**
 * 社区下拉选择返回值模型
 */
public class CommunitySubclassResult extends BaseResultModel implements Serializable {

    private CommunityModel result;

    public CommunityModel getResult() {
        return result;
    }

    public void setResult(CommunityModel result) {
        this.result = result;
    }

}
