/*
 * Replays a postRepairReport call for around advice, turning the sixteen captured slots back into
 * typed arguments before entering the method body.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure127 extends AroundClosure {
  public HttpApi$AjcClosure127(Object[] args) { super(args); }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Slot 6 is a raw ArrayList between Strings; its element types are not checked here, only that
    // the object is an ArrayList.
    HttpApi.postRepairReport_aroundBody126((HttpFrom) state[0], (String) state[1], (String) state[2], (String) state[3], (String) state[4], (String) state[5], (ArrayList) state[6], (String) state[7], (String) state[8], (String) state[9], (String) state[10], (String) state[11], (String) state[12], (String) state[13], (GenCallback) state[14], (JoinPoint) state[15]);
    return null;
  }
}
