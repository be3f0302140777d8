/*
 * Holds one page of BillsModel entries with its due total; Serializable lets a page be passed
 * whole.
 */
package com.android.horoy.horoycommunity.model;

import java.io.Serializable;
import java.util.List;

/**
 * 物业账单分页
 */
public class PayBillModel implements Serializable {
    private List<BillsModel> bills;
    // 本页待缴总额
    private double totalPayAmount;
    // 下一页的起始月份，为空表示没有更多
    private String next;

    public List<BillsModel> getBills() {
        return bills;
    }

    public double getTotalPayAmount() {
        return totalPayAmount;
    }

    public String getNext() {
        return next;
    }
}
