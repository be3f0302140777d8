/*
 * Holds the arguments of a woven call to VisitorPaymentActivity.startMe and, when the advice
 * proceeds, runs the original body; state must keep the order Context, ParkingPaymentModel, join
 * point, because the casts read fixed slots.
 */
package com.android.horoy.horoycommunity.activity;

import android.content.Context;

import com.android.horoy.horoycommunity.model.ParkingPaymentModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure for VisitorPaymentActivity.startMe: state holds from, paymentModel and the join
 * point.
 */
public class VisitorPaymentActivity$AjcClosure1 extends AroundClosure {
    public VisitorPaymentActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VisitorPaymentActivity.startMe_aroundBody0((Context) state[0], (ParkingPaymentModel) state[1], (JoinPoint) state[2]);
        return null;
    }
}
