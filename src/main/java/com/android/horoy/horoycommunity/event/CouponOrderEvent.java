/*
 * Mutable public holder for an order number, status code and timestamp.
 */
package com.android.horoy.horoycommunity.event;

public class CouponOrderEvent {
    public String orderNo;
    public int status;
    public long deliverTimeStamp; //出库时间
}
