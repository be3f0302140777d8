/*
 * One payment record whose fields are all public strings, including time and amount.
 */
package com.android.horoy.horoycommunity.model;

/**
 * 物业缴费记录
 */
public class PayHistoryModel {
    public String payTime;
    // 01支付宝 其他为微信
    public String payPlatform;
    public String description;
    public String payAmount;
}
