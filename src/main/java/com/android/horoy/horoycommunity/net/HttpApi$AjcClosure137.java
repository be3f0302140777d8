/*
 * Lets around advice on topicCollect proceed into the real body using the five-slot argument array
 * it stores.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure137 extends AroundClosure {
  public HttpApi$AjcClosure137(Object[] args) { super(args); }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Two Strings in slots 1 and 2 come before the callback and the join point.
    HttpApi.topicCollect_aroundBody136((HttpFrom) state[0], (String) state[1], (String) state[2], (GenCallback) state[3], (JoinPoint) state[4]);
    return null;
  }
}
