/*
 * Keeps the captured arguments of a getBillOrder call and passes them on to
 * HttpApi.getBillOrder_aroundBody96 when AspectJ invokes run on this closure.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetBillOrderClosure extends AroundClosure
{
  public GetBillOrderClosure(Object[] args)
  {
    super(null);
    this.state = args;
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Element order matters: four strings come first, then a List, the callback, and the join
    // point at index 7. Any mismatch throws ClassCastException.
    HttpApi.getBillOrder_aroundBody96((HttpFrom)state[0], (String)state[1], (String)state[2], (String)state[3], (String)state[4], (List)state[5], (GenCallback)state[6], (JoinPoint)state[7]);
    return null;
  }
}
