/*
 * Holds a list of flash-sale orders, each a SecKillOrder with status codes, fee and product lines,
 * next to express and QR-code URLs. SecKillOrder builds its status text from the STATUS codes of
 * SecKillOrderInfoResp, so the list and detail views share one code table. The order and its
 * nested product types implement Serializable.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class SecKillOrderListResp extends BaseResultModel {

    public Result result;

    public static class Result {
        public List<SecKillOrderListResp.SecKillOrder> orderList;
        public String expressUrl = "";
        public String qrcodeUrl = "";
    }

    public static class SecKillOrder implements Serializable {
        public String id = "";
        public String subscribeCode = "";
        public String serviceCode = "";
        public String busId = "";
        @SecKillOrderInfoResp.STATUS
        public String subscribeStatus = "";
        public String payStatus = "";
        //待支付时间
        public long remainingPayTime = 0;
        public String deliveryNo = "";
        public String description = "";
        public double orderFee;
        @MySKCouponListResp.CommentStatus
        public String commentStatus;
        public String btns;
        public OrderInfoList orderProductInfo;

        /**
         * Same rule as the detail view: true only when payStatus is exactly "1".
         */
        public boolean isToPay() {
            return !StringUtils.isEmpty(payStatus) && payStatus.equals("1");
        }

        /**
         * Follows the same order as SecKillOrderInfoResp.Subscribes.getStatusStr but leaves out
         * the handling code "2". Status "2" with payStatus "1" therefore shows the
         * awaiting-payment text, and with any other payStatus it gives an empty string.
         */
        public String getStatusStr() {
            if (SecKillOrderInfoResp.STATUS.canceled.equals(subscribeStatus)) {
                return "已取消";
            }
            if (SecKillOrderInfoResp.STATUS.toSend.equals(subscribeStatus)) {
                return "待发货";
            }
            if (SecKillOrderInfoResp.STATUS.toReceive.equals(subscribeStatus)) {
                return "待收货";
            }
            if (SecKillOrderInfoResp.STATUS.toVerify.equals(subscribeStatus)) {
                return "待核销";
            }
            if (SecKillOrderInfoResp.STATUS.done.equals(subscribeStatus)) {
                return "已完成";
            }
            if (isToPay()) {
                return "待付款";
            }
            return "";
        }
    }

    public static class OrderInfoList implements Serializable {
        public List<OrderInfo> orderSkuLst;
    }

    public static class OrderInfo implements Serializable {
        public String id = "";
        public String productId = "";
        public String productName = "";
        public String specName = "";
        public String productTypeId = "";
        public int num;
        public String serviceName = "";
        /**
         * Reuses SecKillInfoResp.Image, so each picture path is read from natrualPath.
         */
        public List<SecKillInfoResp.Image> img;
    }
}
