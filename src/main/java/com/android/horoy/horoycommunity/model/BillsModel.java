/*
 * Represents one month's bill: two date labels, the amount due and a paid flag, all strings, plus
 * a BillDetailModel. Because isPaid is text rather than a boolean, it must be compared as a string
 * with "Y" or "N", and null matches neither.
 */
package com.android.horoy.horoycommunity.model;

import java.io.Serializable;

/**
 * 账单模型
 */
public class BillsModel implements Serializable{

    private String billDate; //账单范围（账单对应的月份，如：2016年06月）
    private String billDate1; //账单范围（账单对应的月份，如：6月）
    /**
     * Kept as text, so parse it before doing any arithmetic.
     */
    private String payAmount; //应支付金额
    private String isPaid; //支付状态 Y.已支付，N未支付
    private BillDetailModel billDetail; //账单明细，本期费用减免总和

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getBillDate1() {
        return billDate1;
    }

    public void setBillDate1(String billDate1) {
        this.billDate1 = billDate1;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public BillDetailModel getBillDetail() {
        return billDetail;
    }

    public void setBillDetail(BillDetailModel billDetail) {
        this.billDetail = billDetail;
    }
}
