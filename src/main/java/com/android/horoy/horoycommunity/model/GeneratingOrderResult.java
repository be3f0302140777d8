/*
 * Holds an order creation response. result bundles the allowed payment channels, the point-payment
 * info and an OrderModel with the order number, total fee and goods name.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.io.Serializable;

public class GeneratingOrderResult extends BaseResultModel {

    public GeneratingOrder result;

    /**
     * Inner class, like OrderModel, so building one with new needs an enclosing
     * GeneratingOrderResult.
     */
    public class GeneratingOrder implements Serializable {
        public String[] paymentChannel;
        public PayDialogScoreInfoModel scoreInfo;
        public OrderModel order;
    }

    public class OrderModel implements Serializable {
        public String orderNo;
        public String totalFee;
        public String goodName;
    }
}
