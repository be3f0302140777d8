/*
 * Holds the Activity and join point that startAct captured, so StarterAspect can run the body
 * later; run ignores its args and calls doStartAct with state slots 0 and 1, returning null.
 */
package com.android.horoy.horoycommunity.fragment;

import android.app.Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommunityActivityMyEnrollIndexFragment$AjcClosure1 extends AroundClosure {
  public CommunityActivityMyEnrollIndexFragment$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    CommunityActivityMyEnrollIndexFragment.doStartAct((Activity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
