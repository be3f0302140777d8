/*
 * Closure that StarterAspect runs for the String-id startAct overload: run ignores its argument
 * array, unpacks the stored state in the order Context, id, JoinPoint, and calls runStartActId.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommunityActivityConfirmEnrollFragment$StartActIdClosure extends AroundClosure {
	public CommunityActivityConfirmEnrollFragment$StartActIdClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		{
		CommunityActivityConfirmEnrollFragment.runStartActId((Context)state[0], (String)state[1], (JoinPoint) state[2]);
		}
		return null;
	}
}
