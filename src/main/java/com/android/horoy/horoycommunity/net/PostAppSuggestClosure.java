/*
 * Carries the arguments of a postAppSuggest call and replays them into
 * HttpApi.postAppSuggest_aroundBody8 when AspectJ calls run.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostAppSuggestClosure extends AroundClosure
{
  public PostAppSuggestClosure(Object[] args)
  {
    super(null);
    this.state = args;
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Always returns null after the call. The values come from the constructor's array, not from
    // run's parameter.
    HttpApi.postAppSuggest_aroundBody8((HttpFrom)state[0], (String)state[1], (String)state[2], (GenCallback)state[3], (JoinPoint)state[4]);
    return null;
  }
}
