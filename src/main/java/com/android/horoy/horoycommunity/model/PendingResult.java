/*
 * Returns two pending-review counts, one for houses and one for companies, as primitive ints that
 * read 0 when unset.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 待审核的房屋、办公成员数
 */
public class PendingResult extends BaseResultModel {
    private PendingModel result;

    public PendingModel getResult() {
        return result;
    }

    public static class PendingModel {
        private int houseCount;
        private int companyCount;

        public int getHouseCount() {
            return houseCount;
        }

        public int getCompanyCount() {
            return companyCount;
        }
    }
}
