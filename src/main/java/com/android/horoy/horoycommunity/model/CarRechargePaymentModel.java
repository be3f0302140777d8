/*
 * Renewal data for a monthly parking card: the card's car, park and dates, the monthly fee as an
 * int, the renewal periods on offer and an invoice url. Every field can only be read, and the
 * nested classes are static holders of the reply.
 */
package com.android.horoy.horoycommunity.model;

import java.util.List;

/**
 * 月卡续费信息
 */
public class CarRechargePaymentModel {
    private CardInfo cardInfo;
    private StandardInfo standardInfo;
    private List<CarPeriod> period;
    private String invoiceUrl;

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public StandardInfo getStandardInfo() {
        return standardInfo;
    }

    public List<CarPeriod> getPeriod() {
        return period;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public static class CardInfo {
        private String carNo;
        private String parkName;
        private String endTime;
        // 续费起算日期
        private String tempDate;

        public String getCarNo() {
            return carNo;
        }

        public String getParkName() {
            return parkName;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getTempDate() {
            return tempDate;
        }
    }

    public static class StandardInfo {
        // 每月费用
        private int money;

        public int getMoney() {
            return money;
        }
    }

    /**
     * One selectable renewal option: period counts months, desc holds its text and type its kind
     * code.
     */
    public static class CarPeriod {
        private String desc;
        // 月数
        private int period;
        private String type;

        public String getDesc() {
            return desc;
        }

        public int getPeriod() {
            return period;
        }

        public String getType() {
            return type;
        }
    }
}
