/*
 * Built on the client and filled through its four setters with bill date, amounts as strings and
 * the bill items. The class declares no getters, so nothing here reads the values back.
 */
package com.android.horoy.horoycommunity.model;

import java.util.List;

/**
 * 下单时提交的一期账单
 */
public class PendingPaymentMoneyModel {
    private String billDate;
    private String totalAmount;
    private String payAmount;
    private List<BillDetailModel.BillDetailItems> billItems;

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setBillItems(List<BillDetailModel.BillDetailItems> billItems) {
        this.billItems = billItems;
    }
}
