/*
 * Returns repayment banks nested two levels deep: the result is a Banks object whose banks list
 * holds ObtainBank names, so reading them takes getResult().getBanks().
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

/**
 * 还款银行列表
 */
public class ObtainBankResult extends BaseResultModel {
    private Banks result;

    public Banks getResult() {
        return result;
    }

    public static class Banks {
        private List<ObtainBank> banks;

        public List<ObtainBank> getBanks() {
            return banks;
        }
    }

    public static class ObtainBank {
        private String name;

        public String getName() {
            return name;
        }
    }
}
