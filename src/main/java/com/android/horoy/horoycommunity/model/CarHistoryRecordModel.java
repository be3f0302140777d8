/*
 * Paid parking records: a list of CarDetails under "results". Each entry is one order with its
 * car, park, type, amounts, payment platform, duration and start and end times, all held as
 * strings.
 */
package com.android.horoy.horoycommunity.model;

import java.io.Serializable;
import java.util.List;

/**
 * 停车缴费记录
 */
public class CarHistoryRecordModel {
    /**
     * Only the entry class is Serializable; this list wrapper is not.
     */
    private List<CarDetails> results;

    public List<CarDetails> getResults() {
        return results;
    }

    /**
     * Serializable, so a single record can be put into a Bundle on its own.
     */
    public static class CarDetails implements Serializable {
        private String orderNo;
        private String carNo;
        private String parkName;
        // PT临停，其他为月卡
        private String parkType;
        private String description;
        /**
         * Amounts stay strings, so any arithmetic needs parsing first; totalAmount and payAmount
         * are separate fields and may differ.
         */
        private String totalAmount;
        private String payAmount;
        private String payTime;
        // 01支付宝 02微信 03民生银行
        private String payPlatform;
        // 停车时长
        private String times;
        private String start;
        private String end;

        public String getOrderNo() {
            return orderNo;
        }

        public String getCarNo() {
            return carNo;
        }

        public String getParkName() {
            return parkName;
        }

        public String getParkType() {
            return parkType;
        }

        public String getDescription() {
            return description;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPayPlatform() {
            return payPlatform;
        }

        public String getTimes() {
            return times;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }
    }
}
