/*
 * Carries getInstance's arguments into StarterAspect's around advice. When the advice proceeds,
 * run unpacks the type string and the join point from state, in that order, and calls
 * createInstance with them.
 */
package com.android.horoy.horoycommunity.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyHouseListFragment$CreateInstanceClosure extends AroundClosure {
  public MyHouseListFragment$CreateInstanceClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (this.state);
    {
      String type = (String) state[0];
      JoinPoint joinPoint = (JoinPoint) state[1];
      {
        return MyHouseListFragment.createInstance(type, joinPoint);
      }
    }
  }
}
