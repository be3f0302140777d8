/*
 * Carries a single payment result code, tagged with PayUtil.PayResult on both the field and the
 * constructor parameter.
 */
package com.android.horoy.horoycommunity.event;

import com.android.horoy.horoycommunity.util.PayUtil;

public class JsPayResultEvent {
    @PayUtil.PayResult
    public int result;

    public JsPayResultEvent(@PayUtil.PayResult int payResult) {
        result = payResult;
    }
}
