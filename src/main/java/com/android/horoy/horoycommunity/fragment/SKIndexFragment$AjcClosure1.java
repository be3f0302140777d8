/*
 * Closure that StarterAspect's around advice runs for the two-argument startAct: it unboxes the
 * stored index with Conversions.intValue, calls startActAdvice, and returns null because startAct
 * is void.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SKIndexFragment$AjcClosure1 extends AroundClosure {
    public SKIndexFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        SKIndexFragment.startActAdvice((Context) this.state[0], Conversions.intValue(this.state[1]), (JoinPoint) this.state[2]);
        return null;
    }
}
