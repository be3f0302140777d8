/*
 * Resumes getCommunityActivityList from around advice by unpacking the six stored slots, two of
 * which hold boxed ints.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HttpApi$AjcClosure147 extends AroundClosure {
  public HttpApi$AjcClosure147(Object[] args) { super(args); }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Slots 2 and 3 are each unboxed with Conversions.intValue, so a null in either becomes 0.
    HttpApi.getCommunityActivityList_aroundBody146((HttpFrom) state[0], (String) state[1], Conversions.intValue(state[2]), Conversions.intValue(state[3]), (GenCallback) state[4], (JoinPoint) state[5]);
    return null;
  }
}
