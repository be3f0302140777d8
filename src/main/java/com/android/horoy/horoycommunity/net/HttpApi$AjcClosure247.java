/*
 * Stores the arguments of an HttpApi call as AroundClosure state, and run forwards them slot by
 * slot to getMySKCouponComment_aroundBody246.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure247 extends AroundClosure {
    public HttpApi$AjcClosure247(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The array must be ordered HttpFrom, two Strings, GenCallback, and then the JoinPoint.
        HttpApi.getMySKCouponComment_aroundBody246((HttpFrom) state[0], (String) state[1], (String) state[2], (GenCallback) state[3], (JoinPoint) state[4]);
        return null;
    }
}
