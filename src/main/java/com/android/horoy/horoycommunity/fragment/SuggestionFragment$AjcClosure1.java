/*
 * Holds the arguments of a SuggestionFragment.startAct call so StarterAspect can run the method
 * body later; run unpacks the Context, the boxed int page type and the JoinPoint, in that order.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SuggestionFragment$AjcClosure1 extends AroundClosure {
  public SuggestionFragment$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[])this.state;
    SuggestionFragment.startActBody((Context)state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
    return null;
  }
}
