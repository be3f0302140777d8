/*
 * Holds the arguments of an HttpApi call as AroundClosure state, and run passes them by position
 * to getMySKCouponList_aroundBody238.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure239 extends AroundClosure {
    public HttpApi$AjcClosure239(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order must match the body's parameters: HttpFrom, two Strings, GenCallback, and
        // the JoinPoint last.
        HttpApi.getMySKCouponList_aroundBody238((HttpFrom) state[0], (String) state[1], (String) state[2], (GenCallback) state[3], (JoinPoint) state[4]);
        return null;
    }
}
