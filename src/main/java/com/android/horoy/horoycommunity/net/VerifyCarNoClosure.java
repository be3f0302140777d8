/*
 * Stores the arguments of a verifyCarNo call and passes them to HttpApi.verifyCarNo_aroundBody98
 * when the AspectJ closure's run is called.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VerifyCarNoClosure extends AroundClosure
{
  public VerifyCarNoClosure(Object[] args)
  {
    super(null);
    this.state = args;
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Expects an HttpFrom, three strings, a callback and a join point, in that order, in the
    // stored array.
    HttpApi.verifyCarNo_aroundBody98((HttpFrom)state[0], (String)state[1], (String)state[2], (String)state[3], (GenCallback)state[4], (JoinPoint)state[5]);
    return null;
  }
}
