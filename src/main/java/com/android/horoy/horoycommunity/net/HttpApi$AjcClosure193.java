/*
 * Defers HttpApi.createRechargeOrderV2_aroundBody192, replaying its seven stored arguments when
 * run is called by the advice.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure193 extends AroundClosure {
    public HttpApi$AjcClosure193(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Same slot shape as the first recharge-order closure: HttpFrom, four Strings,
        // GenCallback, then JoinPoint.
        HttpApi.createRechargeOrderV2_aroundBody192((HttpFrom) state[0], (String) state[1], (String) state[2], (String) state[3], (String) state[4], (GenCallback) state[5], (JoinPoint) state[6]);
        return null;
    }
}
