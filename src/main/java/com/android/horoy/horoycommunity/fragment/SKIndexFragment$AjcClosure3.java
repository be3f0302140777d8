/*
 * Closure that StarterAspect's around advice runs for the three-argument startAct: it unboxes the
 * index, passes the context, the index, goodsClassifyCode and the join point to startActAdvice,
 * and returns null.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SKIndexFragment$AjcClosure3 extends AroundClosure {
    public SKIndexFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        SKIndexFragment.startActAdvice((Context) this.state[0], Conversions.intValue(this.state[1]), (String) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
