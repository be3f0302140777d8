/*
 * Keeps the arguments of an HttpApi call as AroundClosure state, and run unpacks them by position
 * into getSKCouponList_aroundBody230.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure231 extends AroundClosure {
    public HttpApi$AjcClosure231(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Nine slots are read: the HttpFrom, six Strings in slots 1 to 6, the GenCallback in 7,
        // and the JoinPoint in 8.
        HttpApi.getSKCouponList_aroundBody230((HttpFrom) state[0], (String) state[1], (String) state[2], (String) state[3], (String) state[4], (String) state[5], (String) state[6], (GenCallback) state[7], (JoinPoint) state[8]);
        return null;
    }
}
