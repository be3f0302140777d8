/*
 * Returns a post URL and its parameter string in result; both default to empty strings rather than
 * null.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

public class CcbUrlResp extends BaseResultModel {
    public static class Result {
        public String postUrl = "";
        public String postParam = "";
    }
    public Result result;
}
