/*
 * When run, this returns SKCouponListIndexFragment.getInstance_aroundBody0 called with the join
 * point from the state array. The body's result therefore passes back through the advice; run's
 * own args are unused.
 */
package com.android.horoy.horoycommunity.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure for SKCouponListIndexFragment.getInstance: state holds the join point.
 */
public class SKCouponListIndexFragment$AjcClosure1 extends AroundClosure {
    public SKCouponListIndexFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return SKCouponListIndexFragment.getInstance_aroundBody0((JoinPoint) state[0]);
    }
}
