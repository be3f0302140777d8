/*
 * When run, this calls SKOrderConfirmFragment.startAct_aroundBody0 with the five values held in
 * state. run's args are unused and null is returned.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;

import com.android.horoy.horoycommunity.model.SecKillInfoResp;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Around-closure for SKOrderConfirmFragment.startAct: state holds from, flashSaleId, model,
 * buyCount and the join point.
 */
public class SKOrderConfirmFragment$AjcClosure1 extends AroundClosure {
    public SKOrderConfirmFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // buyCount sits boxed in the Object array, so Conversions.intValue turns it back into the
        // int the body takes; the other entries are plain casts.
        SKOrderConfirmFragment.startAct_aroundBody0((Context) state[0], (String) state[1], (SecKillInfoResp.Sku) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
