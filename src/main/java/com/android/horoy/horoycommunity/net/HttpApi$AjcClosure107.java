/*
 * Carries the arguments of a workOrderPlus call so around advice can later proceed into the real
 * method body.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure107 extends AroundClosure {
  public HttpApi$AjcClosure107(Object[] args) { super(args); }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The order is fixed: HttpFrom, three Strings, the callback, then the join point in slot 5.
    HttpApi.workOrderPlus_aroundBody106((HttpFrom) state[0], (String) state[1], (String) state[2], (String) state[3], (GenCallback) state[4], (JoinPoint) state[5]);
    return null;
  }
}
