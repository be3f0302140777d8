package com.android.horoy.horoycommunity.event;

/**
 * 支付完成发出的事件
 */

public class PayFinishEvent {
}
