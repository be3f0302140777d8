/*
 * Replays a stored findPassword call: when advice proceeds, the seven captured values are cast and
 * passed to the method body.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure113 extends AroundClosure {
  public HttpApi$AjcClosure113(Object[] args) { super(args); }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Four String fields sit in slots 1 to 4, ahead of the callback and the join point.
    HttpApi.findPassword_aroundBody112((HttpFrom) state[0], (String) state[1], (String) state[2], (String) state[3], (String) state[4], (GenCallback) state[5], (JoinPoint) state[6]);
    return null;
  }
}
