/*
 * Read-only code and rate pair; both are strings, so the rate needs parsing before any arithmetic.
 */
package com.android.horoy.horoycommunity.model;

/**
 * 预缴金额选项
 */
public class PrepaymentFeesModel {
    private String code;
    private String rate;

    public String getCode() {
        return code;
    }

    public String getRate() {
        return rate;
    }
}
