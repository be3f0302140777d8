/*
 * Holds one flash-sale order's detail reply, reached as result.orderInfo.subscribes, with the
 * express and QR-code URLs beside it. Subscribes turns its raw codes into display text:
 * getPayChannelStr maps payType, and getStatusStr maps subscribeStatusex through STATUS and falls
 * back to isToPay for unpaid orders. BUTTON and ServiceType hold further codes for the btns and
 * serviceType fields.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.util.StringUtils;

import java.util.List;

public class SecKillOrderInfoResp extends BaseResultModel {

    public Result result;

    public static class Result {
        public SecKillOrderInfoResp.OrderInfo orderInfo;
        public String expressUrl = "";
        public String qrcodeUrl = "";
    }

    public static class OrderInfo {
        public Subscribes subscribes;
    }

    public static class Subscribes {
        public String btns = "";
        @SecKillOrderInfoResp.STATUS
        public String subscribeStatusex = "";
        public long createTime;
        public long payTime;
        public long remainingPayTime;
        public String payStatus = "";
        public String deliveryNo = "";
        public String deliveryCode = "";
        public String deliveryName = "";
        public OrderProductInfo orderProductInfo;
        public String id = "";
        public double orderFee;
        public String serviceMobile = "";
        public String subscribeCode = "";
        public String busId = "";
        public String serviceId = "";
        public String serviceCode = "";
        public String serviceName = "";
        @SecKillOrderInfoResp.ServiceType
        public String serviceType = "";
        public String serviceTypeName = "";
        /**
         * Unlike the fields around it, desc has no empty-string default and starts null.
         */
        public String desc;
        public String payType = "";
        public String serviceAddr = "";
        public String endAddr = "";
        public long serviceTime;
        public String contactTel = "";
        public String contactName = "";

        /**
         * True only when payStatus is exactly "1"; the emptiness check runs first, so equals is
         * reached only for a non-empty value.
         */
        public boolean isToPay() {
            return !StringUtils.isEmpty(payStatus) && payStatus.equals("1");
        }

        /**
         * Maps "1" to the Alipay label and "2" to the WeChat label. Any other value, null
         * included, gives an empty string because equals is called on the literal.
         */
        public String getPayChannelStr() {
            if ("1".equals(payType)) {
                return "支付宝";
            } else if ("2".equals(payType)) {
                return "微信";
            }
            return "";
        }

        /**
         * Tests the six STATUS codes in order and only then isToPay, so a status code wins over
         * payment state. Status "5" with payStatus "1" shows the cancelled text, an unknown status
         * with payStatus "1" shows the awaiting-payment text, and anything else gives "".
         */
        public String getStatusStr() {
            if (STATUS.handling.equals(subscribeStatusex)) {
                return "处理中";
            }
            if (STATUS.canceled.equals(subscribeStatusex)) {
                return "已取消";
            }
            if (STATUS.toSend.equals(subscribeStatusex)) {
                return "待发货";
            }
            if (STATUS.toReceive.equals(subscribeStatusex)) {
                return "待收货";
            }
            if (STATUS.toVerify.equals(subscribeStatusex)) {
                return "待核销";
            }
            if (STATUS.done.equals(subscribeStatusex)) {
                return "已完成";
            }
            if (isToPay()) {
                return "待付款";
            }
            return "";
        }
    }

    public static class OrderProductInfo {
        public List<OrderSku> orderSkuLst;
    }

    public static class OrderSku {
        public int num;
        public String productName = "";
        public String specName = "";
        public List<SecKillOrderInfoResp.Img> img;
    }

    public static class Img {
        public String natrualPath = "";
    }

    /**
     * Action codes "1" to "6"; this class only keeps them as constants and never reads them
     * itself.
     */
    public @interface BUTTON {
        String cancelOrder = "1";
        String pay = "2";
        String checkLogistics = "3";
        String confirmTakeDelivery = "4";
        String verifyQRCode = "5";
        String comment = "6";
    }



    /**
     * The codes are not sequential (2, 5, 21, 31, 23, 4) and must be compared as whole strings,
     * since "21" and "2" are different values.
     */
    public @interface STATUS {
        //订单处理中
        String handling = "2";
        //订单已取消
        String canceled = "5";
        //待发货
        String toSend = "21";
        //待收货
        String toReceive = "31";
        //待核销
        String toVerify = "23";
        //已完成
        String done = "4";
    }

    /**
     * The same ST001 and ST003 codes as SecKillInfoResp.ServiceType.ServiceTypeEmun, except that
     * ST001 is named Logistics here instead of Delivery.
     */
    public @interface ServiceType {
        String Logistics = "ST001";
        String Verify = "ST003";
    }
}
