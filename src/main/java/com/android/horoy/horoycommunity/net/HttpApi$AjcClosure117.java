/*
 * Hands the getMsgCount arguments held in state to the method body once the surrounding around
 * advice chooses to proceed.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure117 extends AroundClosure {
  public HttpApi$AjcClosure117(Object[] args) { super(args); }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Slot 1 is the String, slot 2 the callback and slot 3 the join point.
    HttpApi.getMsgCount_aroundBody116((HttpFrom) state[0], (String) state[1], (GenCallback) state[2], (JoinPoint) state[3]);
    return null;
  }
}
