/*
 * When run, this calls SKGoodsInfoFragment.startAct_aroundBody0 with the context, id string and
 * join point cast from state, ignoring run's args. The body returns nothing, so run returns null.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure for SKGoodsInfoFragment.startAct: state holds from, id and the join point.
 */
public class SKGoodsInfoFragment$AjcClosure1 extends AroundClosure {
    public SKGoodsInfoFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SKGoodsInfoFragment.startAct_aroundBody0((Context) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
