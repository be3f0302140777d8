/*
 * Holds what a bill order response returns for payment: the serial number, point-payment details
 * and the allowed payment channels.
 */
package com.android.horoy.horoycommunity.model;

import java.io.Serializable;

public class BillOrderNoModel implements Serializable {

    /** 流水号 */
    public String sourceOrderNo;

    /** 积分支付信息 */
    public PayDialogScoreInfoModel scoreInfo;

    /** 支持的支付方式 */
    public String[] paymentChannel;
}
