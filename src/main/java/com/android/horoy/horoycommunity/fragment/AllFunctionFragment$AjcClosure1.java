/*
 * Holds the arguments of a woven call to AllFunctionFragment.startAct and, when the advice
 * proceeds, runs the original body with the Context from slot 0 and the join point from slot 1.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure for AllFunctionFragment.startAct: state holds from and the join point.
 */
public class AllFunctionFragment$AjcClosure1 extends AroundClosure {
    public AllFunctionFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AllFunctionFragment.startAct_aroundBody0((Context) state[0], (JoinPoint) state[1]);
        return null;
    }
}
