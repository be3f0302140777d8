/*
 * Wraps the arguments of PrepaymentFeesActivity.startMe for StarterAspect's around advice; run
 * unpacks the stored context, house model and join point in that order and passes them to the
 * empty onStartMeAdvice, returning null.
 */
package com.android.horoy.horoycommunity.activity;

import android.content.Context;

import com.android.horoy.horoycommunity.model.MineHouseListModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrepaymentFeesActivity$AjcClosure1 extends AroundClosure {
    public PrepaymentFeesActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PrepaymentFeesActivity.onStartMeAdvice((Context) state[0], (MineHouseListModel) state[1], (JoinPoint) state[2]);
        return null;
    }
}
