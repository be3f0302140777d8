/*
 * Keeps the arguments of an HttpApi call as AroundClosure state, and run hands them by position to
 * couponTake_aroundBody236.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure237 extends AroundClosure {
    public HttpApi$AjcClosure237(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 1 to 3 are cast to String, and a slot holding any other type throws
        // ClassCastException.
        HttpApi.couponTake_aroundBody236((HttpFrom) state[0], (String) state[1], (String) state[2], (String) state[3], (GenCallback) state[4], (JoinPoint) state[5]);
        return null;
    }
}
