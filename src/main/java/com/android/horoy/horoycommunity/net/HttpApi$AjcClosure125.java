/*
 * Runs the getMorygageOrderInfo body with its saved HttpFrom, String, callback and join point when
 * around advice proceeds.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure125 extends AroundClosure {
  public HttpApi$AjcClosure125(Object[] args) { super(args); }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    HttpApi.getMorygageOrderInfo_aroundBody124((HttpFrom) state[0], (String) state[1], (GenCallback) state[2], (JoinPoint) state[3]);
    // Null is returned regardless of what the body produced.
    return null;
  }
}
