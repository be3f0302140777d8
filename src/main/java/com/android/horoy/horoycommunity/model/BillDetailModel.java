/*
 * Describes the fee breakdown of one bill: period totals plus a list of per-item lines held in the
 * nested BillDetailItems class. Every amount and meter reading is a string, so any arithmetic or
 * formatting needs the caller to parse it, and a null or non-numeric value passes through
 * unchanged. The whole structure is Serializable, so a bill detail can be handed on as one object.
 */
package com.android.horoy.horoycommunity.model;

import java.io.Serializable;
import java.util.List;

/**
 * 账单模型详情
 */
public class BillDetailModel implements Serializable{

    private String billFee; //本期总费用
    private String duteFee; //本期应收
    private String deductionFee; //本期减免
    private String expire; //滞纳金
    /**
     * Starts as null and may stay null or empty. Each entry is an inner-class instance tied to an
     * enclosing BillDetailModel.
     */
    private List<BillDetailItems> billItems; // 详细费用

    public String getBillFee() {
        return billFee;
    }

    public void setBillFee(String billFee) {
        this.billFee = billFee;
    }

    public String getDeductionFee() {
        return deductionFee;
    }

    public void setDeductionFee(String deductionFee) {
        this.deductionFee = deductionFee;
    }

    public String getDuteFee() {
        return duteFee;
    }

    public void setDuteFee(String duteFee) {
        this.duteFee = duteFee;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public List<BillDetailItems> getBillItems() {
        return billItems;
    }

    public void setBillItems(List<BillDetailItems> billItems) {
        this.billItems = billItems;
    }

    /**
     * Non-static inner class: constructing one with new needs an enclosing BillDetailModel. Java
     * serialization of an item also writes that enclosing object through the hidden outer
     * reference.
     */
    public class BillDetailItems implements Serializable{

        private String revId; //收费项目ID
        private String name; //收费项目名称
        private String amount; //收费项目应收费用
        private String overdueAmount; //营业收费项目逾期金额
        private String lastValue; //上期示数
        private String currValue; //本期示数
        /**
         * The three readings are independent strings; nothing here computes usedValue from
         * lastValue and currValue.
         */
        private String usedValue; //实物量

        public String getRevId() {
            return revId;
        }

        public void setRevId(String revId) {
            this.revId = revId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOverdueAmount() {
            return overdueAmount;
        }

        public void setOverdueAmount(String overdueAmount) {
            this.overdueAmount = overdueAmount;
        }

        public String getLastValue() {
            return lastValue;
        }

        public void setLastValue(String lastValue) {
            this.lastValue = lastValue;
        }

        public String getCurrValue() {
            return currValue;
        }

        public void setCurrValue(String currValue) {
            this.currValue = currValue;
        }

        public String getUsedValue() {
            return usedValue;
        }

        public void setUsedValue(String usedValue) {
            this.usedValue = usedValue;
        }
    }
}
