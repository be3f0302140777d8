/*
 * Read-only details of a housing mortgage loan application: applicant, house, contact number,
 * repaying bank, and the remaining and planned amounts, all held as Strings.
 */
package com.android.horoy.horoycommunity.model;

/**
 * 房屋抵押贷款申请详情
 */
public class SmallLoanDetailsModel {
    private String userName;
    private String houseName;
    private String contactMobile;
    private String repayBank;
    /**
     * Amounts are Strings, so they must be parsed before any arithmetic.
     */
    private String remainAmount;
    private String planAmount;

    public String getUserName() {
        return userName;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getRepayBank() {
        return repayBank;
    }

    public String getRemainAmount() {
        return remainAmount;
    }

    public String getPlanAmount() {
        return planAmount;
    }
}
