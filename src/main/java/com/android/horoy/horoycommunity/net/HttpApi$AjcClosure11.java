/*
 * Stores getSuggestMatterTypes arguments and replays them into the method body whenever around
 * advice calls proceed.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure11 extends AroundClosure {
  public HttpApi$AjcClosure11(Object[] args) { super(args); }
  @Override
  public Object run(Object[] args) {
    // Reads this.state rather than the run argument, so the values fixed at construction win.
    Object[] state = this.state;
    HttpApi.getSuggestMatterTypes_aroundBody10((HttpFrom) state[0], (String) state[1], (GenCallback) state[2], (JoinPoint) state[3]);
    return null;
  }
}
