/*
 * Lets around advice on registerCar proceed into the real body by replaying the eight-slot
 * argument array stored when this closure was built.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure101 extends AroundClosure {
  public HttpApi$AjcClosure101(Object[] args) { super(args); }
  @Override
  public Object run(Object[] args) {
    // The run parameter is ignored, and only the stored state is used.
    Object[] state = this.state;
    HttpApi.registerCar_aroundBody100((HttpFrom) state[0], (String) state[1], (String) state[2], (String) state[3], (String) state[4], (String) state[5], (GenCallback) state[6], (JoinPoint) state[7]);
    return null;
  }
}
