/*
 * Wraps an enrollment response whose result carries one status string, which defaults to empty
 * rather than null.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

public class ActivityEnrollResp extends BaseResultModel {
    public static class Result {
        public String status = "";
    }
    public Result result;
}
