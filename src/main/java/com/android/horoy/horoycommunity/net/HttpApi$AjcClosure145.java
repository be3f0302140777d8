/*
 * Hands getTopicDetail its captured HttpFrom, String and callback, plus the join point, when
 * around advice proceeds.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure145 extends AroundClosure {
  public HttpApi$AjcClosure145(Object[] args) { super(args); }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The run argument is ignored, and the values come from this.state.
    HttpApi.getTopicDetail_aroundBody144((HttpFrom) state[0], (String) state[1], (GenCallback) state[2], (JoinPoint) state[3]);
    return null;
  }
}
