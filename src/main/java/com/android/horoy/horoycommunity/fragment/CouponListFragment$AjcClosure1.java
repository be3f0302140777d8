/*
 * Carries the arguments of CouponListFragment.startAct so StarterAspect can run the body later.
 * run reads the Context and JoinPoint back from state in the order startAct stored them.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponListFragment$AjcClosure1 extends AroundClosure
{
  public CouponListFragment$AjcClosure1(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    Context context = (Context)state[0];
    JoinPoint joinPoint = (JoinPoint)state[1];
    CouponListFragment.startActBody(context, joinPoint);
    return null;
  }
}
