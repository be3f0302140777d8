/*
 * Splits function entries into fixed, custom and other lists. customSize is a separate count and
 * is not derived from custom.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

public class AllFuncResp extends BaseResultModel {
    public static class Result {
        public List<FuncModel> fixed;
        public List<FuncModel> custom;
        public List<FuncModel> other;
        public int customSize;
    }
    public Result result;
}
