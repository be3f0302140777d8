/*
 * Closure passed to StarterAspect's around advice: run unpacks the list type and join point from
 * its state array and calls SKMyOrderListFragment.createInstance with them.
 */
package com.android.horoy.horoycommunity.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SKMyOrderListFragment$AjcClosure1 extends AroundClosure {
	public SKMyOrderListFragment$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = ((Object[]) this.state);
		String listType = (String) state[0];
		JoinPoint thisJoinPoint = (JoinPoint) state[1];
		return SKMyOrderListFragment.createInstance(listType, thisJoinPoint);
	}
}
