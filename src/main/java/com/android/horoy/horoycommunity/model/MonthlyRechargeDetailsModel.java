/*
 * Holds one monthly card renewal order. OrderInfo carries the car, park, new validity, fees and
 * payment, while the outer fields give the number of months renewed and the validity that applied
 * before the renewal.
 */
package com.android.horoy.horoycommunity.model;

/**
 * 月卡续费订单详情
 */
public class MonthlyRechargeDetailsModel {
    /**
     * Nested order details; null when the response omits them.
     */
    private OrderInfo orderInfo;
    // 续费月数
    private int period;
    // 续费前的有效期
    private String preStartTime;
    /**
     * End of the validity before renewal, paired with preStartTime; both are kept as strings.
     */
    private String preEndTime;

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public int getPeriod() {
        return period;
    }

    public String getPreStartTime() {
        return preStartTime;
    }

    public String getPreEndTime() {
        return preEndTime;
    }

    public static class OrderInfo {
        private String carNo;
        private String parkName;
        private String startTime;
        private String endTime;
        /**
         * Fee and amount are strings, so any arithmetic on them needs parsing first.
         */
        private String serviceFee;
        private String payAmount;
        // 01支付宝 02微信 03民生银行
        private String payPlatform;
        /**
         * Payment time is a string as received, not a parsed date, like startTime and endTime
         * above.
         */
        private String payTime;

        public String getCarNo() {
            return carNo;
        }

        public String getParkName() {
            return parkName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getServiceFee() {
            return serviceFee;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getPayPlatform() {
            return payPlatform;
        }

        public String getPayTime() {
            return payTime;
        }
    }
}
