/*
 * Bridges around advice to the updateTopicMsg body, supplying the HttpFrom, callback and join
 * point kept in state.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure111 extends AroundClosure {
  public HttpApi$AjcClosure111(Object[] args) { super(args); }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Cast failures surface from run as ClassCastException.
    HttpApi.updateTopicMsg_aroundBody110((HttpFrom) state[0], (GenCallback) state[1], (JoinPoint) state[2]);
    return null;
  }
}
