/*
 * Returns payment records as a page: the wrapper's result is a Page whose results list holds
 * PayHistoryModel entries.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

/**
 * 物业缴费记录
 */
public class PayHistoryResult extends BaseResultModel {
    private Page result;

    public Page getResult() {
        return result;
    }

    public static class Page {
        private List<PayHistoryModel> results;

        public List<PayHistoryModel> getResults() {
            return results;
        }
    }
}
