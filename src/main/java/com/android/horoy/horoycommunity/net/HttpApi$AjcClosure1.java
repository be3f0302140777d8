/*
 * Runs the topicCommentPraise body when around advice proceeds. It unpacks the argument array
 * captured at construction into the method's typed parameters.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HttpApi$AjcClosure1 extends AroundClosure {
  public HttpApi$AjcClosure1(Object[] args) { super(args); }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Slot 2 holds a boxed int, which Conversions.intValue unboxes, giving 0 for null.
    HttpApi.topicCommentPraise_aroundBody0((HttpFrom) state[0], (String) state[1], Conversions.intValue(state[2]), (GenCallback) state[3], (JoinPoint) state[4]);
    return null;
  }
}
