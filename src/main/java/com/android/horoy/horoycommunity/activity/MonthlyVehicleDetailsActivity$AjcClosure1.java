/*
 * Holds the arguments for StarterAspect's around advice. When the advice calls run, it unpacks the
 * context, the payment model and the join point that startMe stored, passes them to
 * MonthlyVehicleDetailsActivity.performStart, and returns null.
 */
package com.android.horoy.horoycommunity.activity;

import android.content.Context;

import com.android.horoy.horoycommunity.model.ParkingPaymentModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//绑定StarterAspect切面
public class MonthlyVehicleDetailsActivity$AjcClosure1 extends AroundClosure {

    public MonthlyVehicleDetailsActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        MonthlyVehicleDetailsActivity.performStart((Context) state[0], (ParkingPaymentModel) state[1], (JoinPoint) state[2]);
        return null;
    }
}
