/*
 * Around closure for startMe. When the StarterAspect advice proceeds, run reads the state array in
 * the order context, paymentModel, joinPoint, ignores its args parameter, and calls
 * launchActivity.
 */
package com.android.horoy.horoycommunity.activity;

import android.content.Context;

import com.android.horoy.horoycommunity.model.ParkingPaymentModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CarRechargePaymentActivity_StartMeClosure extends AroundClosure {
  public CarRechargePaymentActivity_StartMeClosure(Object[] state) {
    super(state);
  }
  @Override public Object run(Object[] args) {
    Object[] state = (Object[])this.state;
    CarRechargePaymentActivity.launchActivity((android.content.Context)state[0],(ParkingPaymentModel)state[1],(JoinPoint)state[2]);
    return null;
  }
}
