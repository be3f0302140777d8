/*
 * Holds the reply to creating a flash-sale order: the created subscription with its id, fee and
 * code, plus the payment channel codes marked with PayUtil.PayChannel.
 */
package com.android.horoy.horoycommunity.model;

import com.android.horoy.horoycommunity.util.PayUtil;
import com.velriria.horoysdk.framework.model.BaseResultModel;

public class SecKillCreateOrderResp extends BaseResultModel {

    public Result result;

    public static class Result {
        public OrderInfo orderInfo;
        @PayUtil.PayChannel
        public String[] paymentChannel;
    }

    public static class OrderInfo {
        /**
         * Reached as result.orderInfo.subscribes, and each link in that chain starts null.
         */
        public SecKillCreateOrderResp.Subscribes subscribes;
    }

    public static class Subscribes {
        public String id = "";
        public double orderFee;
        public String subscribeCode = "";
        public String description = "";
    }
}
