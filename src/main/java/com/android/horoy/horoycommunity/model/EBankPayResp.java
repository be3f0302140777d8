/*
 * Returns a JS app id and URL in result; both default to empty strings so unset values are not
 * null.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

public class EBankPayResp extends BaseResultModel {
    public static class Result {
        public String jsAppId = "";
        public String jsAppUrl = "";
    }
    public Result result;
}
