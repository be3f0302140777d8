/*
 * Closure that StarterAspect's around advice runs to reach SKGoodsListFragment.createInstance,
 * taking the classifyId string and the join point from its state array.
 */
package com.android.horoy.horoycommunity.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SKGoodsListFragment$AjcClosure1 extends AroundClosure {
    public SKGoodsListFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        return SKGoodsListFragment.createInstance((String) this.state[0], (JoinPoint) this.state[1]);
    }
}
