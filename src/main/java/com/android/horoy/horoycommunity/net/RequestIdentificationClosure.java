/*
 * Holds the fourteen arguments of a requestIdentification call and forwards them to
 * HttpApi.requestIdentification_aroundBody92 when AspectJ's around closure is run.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RequestIdentificationClosure extends AroundClosure
{
  public RequestIdentificationClosure(Object[] args)
  {
    super(null);
    this.state = args;
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Indexes 1 to 11 must all be strings, with the callback at 12 and the join point at 13. The
    // array passed to run itself is ignored.
    HttpApi.requestIdentification_aroundBody92((HttpFrom)state[0], (String)state[1], (String)state[2], (String)state[3], (String)state[4], (String)state[5], (String)state[6], (String)state[7], (String)state[8], (String)state[9], (String)state[10], (String)state[11], (GenCallback)state[12], (JoinPoint)state[13]);
    return null;
  }
}
