/*
 * Fieldless event type; posting it signals only that it occurred.
 */
package com.android.horoy.horoycommunity.event;

public class CouponTakeEvent {
}
