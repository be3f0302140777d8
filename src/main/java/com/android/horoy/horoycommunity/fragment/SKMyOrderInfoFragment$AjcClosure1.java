/*
 * When run, this calls SKMyOrderInfoFragment.startAct_aroundBody0 with the context, order id and
 * join point cast from state. run's args are unused, and null is returned since the body is void.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure for SKMyOrderInfoFragment.startAct: state holds act, orderId and the join point.
 */
public class SKMyOrderInfoFragment$AjcClosure1 extends AroundClosure {
    public SKMyOrderInfoFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SKMyOrderInfoFragment.startAct_aroundBody0((Context) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
