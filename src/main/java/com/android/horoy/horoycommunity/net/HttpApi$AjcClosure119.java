/*
 * Resumes applyHouseMortgage under around advice by casting the fifteen stored slots back to the
 * method's parameters and invoking its body.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure119 extends AroundClosure {
  public HttpApi$AjcClosure119(Object[] args) { super(args); }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Slot 0 is HttpFrom, slots 1 to 12 hold the twelve Strings, 13 the callback and 14 the join
    // point; any shift breaks the casts.
    HttpApi.applyHouseMortgage_aroundBody118((HttpFrom) state[0], (String) state[1], (String) state[2], (String) state[3], (String) state[4], (String) state[5], (String) state[6], (String) state[7], (String) state[8], (String) state[9], (String) state[10], (String) state[11], (String) state[12], (GenCallback) state[13], (JoinPoint) state[14]);
    return null;
  }
}
