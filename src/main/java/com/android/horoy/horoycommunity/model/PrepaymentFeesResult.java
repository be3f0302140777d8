/*
 * Returns the created prepayment order: source order number, description, amounts as strings and
 * the payment channels it allows.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 预缴下单结果
 */
public class PrepaymentFeesResult extends BaseResultModel {
    public PrepaymentFeesModel result;

    /**
     * A nested type, separate from the top-level PrepaymentFeesModel class in this package.
     */
    public static class PrepaymentFeesModel {
        public String sourceOrderNo;
        public String description;
        public String totalAmount;
        public String payAmount;
        // 支持的支付方式
        public String[] paymentChannel;
    }
}
