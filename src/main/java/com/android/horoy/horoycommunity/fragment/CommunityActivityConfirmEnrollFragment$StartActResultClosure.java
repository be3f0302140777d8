/*
 * Closure that StarterAspect runs for the startAct overload taking a
 * CommunityActivityInfoResp.Result: run ignores its argument array, casts the stored state in the
 * order Context, result, JoinPoint, and calls runStartActResult.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;

import com.android.horoy.horoycommunity.model.CommunityActivityInfoResp;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommunityActivityConfirmEnrollFragment$StartActResultClosure extends AroundClosure {
	public CommunityActivityConfirmEnrollFragment$StartActResultClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		{
		CommunityActivityConfirmEnrollFragment.runStartActResult((Context)state[0], (CommunityActivityInfoResp.Result)state[1], (JoinPoint) state[2]);
		}
		return null;
	}
}
