/*
 * Resumes getTopicCommentList under around advice, rebuilding its eight typed arguments from the
 * stored state array.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HttpApi$AjcClosure141 extends AroundClosure {
  public HttpApi$AjcClosure141(Object[] args) { super(args); }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Slot 3 is a boxed int sitting between Strings and is unboxed via Conversions.intValue, so
    // null reads as 0.
    HttpApi.getTopicCommentList_aroundBody140((HttpFrom) state[0], (String) state[1], (String) state[2], Conversions.intValue(state[3]), (String) state[4], (String) state[5], (GenCallback) state[6], (JoinPoint) state[7]);
    return null;
  }
}
