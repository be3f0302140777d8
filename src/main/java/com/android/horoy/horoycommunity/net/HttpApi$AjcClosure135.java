/*
 * Runs the postBulterEvalute body when around advice proceeds, supplying the HttpFrom, String, int
 * and callback captured at construction.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HttpApi$AjcClosure135 extends AroundClosure {
  public HttpApi$AjcClosure135(Object[] args) { super(args); }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The int travels boxed in slot 2 and is unboxed here, so a null slot becomes 0.
    HttpApi.postBulterEvalute_aroundBody134((HttpFrom) state[0], (String) state[1], Conversions.intValue(state[2]), (GenCallback) state[3], (JoinPoint) state[4]);
    return null;
  }
}
