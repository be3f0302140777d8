/*
 * Invokes the workOrderCancel body with the four arguments saved in state when the surrounding
 * advice proceeds.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure105 extends AroundClosure {
  public HttpApi$AjcClosure105(Object[] args) { super(args); }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    HttpApi.workOrderCancel_aroundBody104((HttpFrom) state[0], (String) state[1], (GenCallback) state[2], (JoinPoint) state[3]);
    // Always null, so proceed gives the advice no value back.
    return null;
  }
}
