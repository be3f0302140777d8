/*
 * Returns the relative address as a bare string result, null when unset.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 业务介绍页的相对地址
 */
public class IntroduceResult extends BaseResultModel {
    private String result;

    public String getResult() {
        return result;
    }
}
