/*
 * Holds a reply on whether SIP calling is switched on; result is a boxed Integer, so it starts
 * null rather than 0.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

public class SetSipCallResp extends BaseResultModel {
    // 1：启用，0：未启用
    public Integer result;
}
