/*
 * Packs the arguments of SKCouponListFragment.getInstance for StarterAspect; run unboxes state[0]
 * as the int listType and passes it, with the join point in state[1], to createFragment.
 */
package com.android.horoy.horoycommunity.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// SKCouponListFragment.getInstance 的切面闭包
public class CreateFragmentClosure extends AroundClosure {
    public CreateFragmentClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return SKCouponListFragment.createFragment(Conversions.intValue(state[0]),(JoinPoint) state[1]);
    }
}
