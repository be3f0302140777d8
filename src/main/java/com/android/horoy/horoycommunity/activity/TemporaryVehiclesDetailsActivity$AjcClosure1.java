/*
 * Holds the arguments of one startMe call so StarterAspect's around advice can resume it; run
 * unpacks the stored context, payment model and join point in that order and passes them to
 * onStartMe.
 */
package com.android.horoy.horoycommunity.activity;

import android.content.Context;

import com.android.horoy.horoycommunity.model.ParkingPaymentModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TemporaryVehiclesDetailsActivity$AjcClosure1 extends AroundClosure {
    public TemporaryVehiclesDetailsActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TemporaryVehiclesDetailsActivity.onStartMe((Context) state[0], (ParkingPaymentModel) state[1], (JoinPoint) state[2]);
        return null;
    }
}
