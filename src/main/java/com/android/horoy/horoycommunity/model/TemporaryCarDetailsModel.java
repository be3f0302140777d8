package com.android.horoy.horoycommunity.model;

import java.io.Serializable;

/**
 * 实体类 -- 临时缴费列表的临时缴费明细查询的返回数据
 */
public class TemporaryCarDetailsModel implements Serializable {
    /**
     * Payment detail for temporary parking; every field is a String, even amounts and times, so
     * callers parse them.
     */
    public TemporaryCar orderInfo;//数据
    public String inParkPicId; // 车辆进场图片的对应的数据服务id
    /**
     * Payment channels offered for this order; may be null.
     */
    public String[] paymentChannel;

    /**
     * Non-static inner class: serializing it also pulls in the enclosing TemporaryCarDetailsModel.
     */
    public class TemporaryCar implements Serializable {
        public String retcode;// 业务状态码
        public String retmsg;
        public String businesserCode; // 商户号
        public String totalFee; // 订单信息-应付金额
        public String createTime; // 创建日期
        public String payNotifyTime; // 工行支付回调时间
        public String sendParkNotifyTime;// 下发车场订单信息时间
        public String jmsType;
        public String userType; // 用户类型
        /**
         * Holds the phone number or unified auth ID, not a record key.
         */
        public String id; // 手机号/统一认证平台ID
        public String deductFee;// 优惠额
        public String serviceFee;// 订单信息-服务费
        public String transportFee;// 子订单区划
        public String goodName; // 商品名称
        public String serviceTime; // 调车场接口获取停车时长时间
        public String userId;// 用户ID
        public String parkOrderNo;// 停车平台订单号
        public String source;// 出入口ID
        public String parkSupplier;// 车场供应商
        public String payTime; // 支付日期
        public String outTimePoint; // 本次停车离场时间
        /**
         * Both deductFee and discountFee are described as the discount amount; they are separate
         * fields and are not kept in sync.
         */
        public String discountFee;// 优惠额
        public String orderNo; // 订单信息-订单号
        public String endTime; // 结束时间
        public String payBackTime; // 工行支付回调时间
        public String startTime; //  开始时间
        public String validTimeLen; // 支付时长
        public String parkName; // 车场名称
        public String surplusMinute; // 剩余缴费时间
        public String projectCode; // 区域代码
        public String otherFee; // 订单信息-第三方服务费
        public String freeMinute; // 免费停车时长
        public String parkBackTime;//将支付信息发送给第三方车场的时间  yyyy-MM-dd HH:mm:ss
        /**
         * cardNo and carNo are both described as the plate number; fill or read both, as they are
         * separate fields.
         */
        public String cardNo;//车牌号
        public String carNo;//车牌号
        public String parkCode;//车场运营商
        public String tradeStatus;//订单状态
    }
}
