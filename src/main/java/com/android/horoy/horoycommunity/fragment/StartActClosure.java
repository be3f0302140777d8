/*
 * Carries the advised call's arguments for the around advice; run() unpacks the stored Context and
 * JoinPoint, calls TestFFragment.startActBody and returns null.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartActClosure extends AroundClosure {
    public StartActClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TestFFragment.startActBody((Context) state[0], (JoinPoint) state[1]);
        return null;
    }
}
