/*
 * When run, this calls SKMyCouponListFragment.startAct_aroundBody0 with the context and join point
 * cast from state, ignoring run's args. It returns null because the body is void.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure for SKMyCouponListFragment.startAct: state holds context and the join point.
 */
public class SKMyCouponListFragment$AjcClosure1 extends AroundClosure {
    public SKMyCouponListFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SKMyCouponListFragment.startAct_aroundBody0((Context) state[0], (JoinPoint) state[1]);
        return null;
    }
}
