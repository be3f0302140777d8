/*
 * When run, this returns SKPayResultFragment.getInstance_aroundBody0, called with payResult
 * unboxed from state by Conversions.intValue and with the join point. The body's result therefore
 * reaches the caller; run's args are unused.
 */
package com.android.horoy.horoycommunity.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Around-closure for SKPayResultFragment.getInstance: state holds payResult and the join point.
 */
public class SKPayResultFragment$AjcClosure1 extends AroundClosure {
    public SKPayResultFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return SKPayResultFragment.getInstance_aroundBody0(Conversions.intValue(state[0]), (JoinPoint) state[1]);
    }
}
