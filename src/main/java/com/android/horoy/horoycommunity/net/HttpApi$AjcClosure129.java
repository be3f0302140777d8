/*
 * Feeds the postHouseTrusteeship body the sixteen values held in state once the surrounding around
 * advice proceeds.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure129 extends AroundClosure {
  public HttpApi$AjcClosure129(Object[] args) { super(args); }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Unlike postRepairReport, all thirteen fields in slots 1 to 13 are Strings, followed by the
    // callback at 14 and the join point at 15.
    HttpApi.postHouseTrusteeship_aroundBody128((HttpFrom) state[0], (String) state[1], (String) state[2], (String) state[3], (String) state[4], (String) state[5], (String) state[6], (String) state[7], (String) state[8], (String) state[9], (String) state[10], (String) state[11], (String) state[12], (String) state[13], (GenCallback) state[14], (JoinPoint) state[15]);
    return null;
  }
}
