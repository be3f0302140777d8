/*
 * Stores the arguments of an HttpApi call as AroundClosure state, and run forwards them slot by
 * slot to getMySKCouponInfo_aroundBody240.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure241 extends AroundClosure {
    public HttpApi$AjcClosure241(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        HttpApi.getMySKCouponInfo_aroundBody240((HttpFrom) state[0], (String) state[1], (GenCallback) state[2], (JoinPoint) state[3]);
        // Always returns null, so the body's outcome, if any, is not passed back through run.
        return null;
    }
}
