/*
 * Returns the settled companies that match a search, each with its number and name, inside the
 * shared result wrapper.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

/**
 * 搜索入驻公司
 */
public class CompanyResult extends BaseResultModel {
    /**
     * List of matches; null when the response sets no list.
     */
    private List<Company> result;

    public List<Company> getResult() {
        return result;
    }

    public static class Company {
        private String settledCompanyNo;
        private String name;

        public String getSettledCompanyNo() {
            return settledCompanyNo;
        }

        public String getName() {
            return name;
        }
    }
}
