/*
 * Holds the arguments of an HttpApi call as AroundClosure state, and run forwards them slot by
 * slot to getSKCouponTitle_aroundBody228.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure229 extends AroundClosure {
    public HttpApi$AjcClosure229(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        HttpApi.getSKCouponTitle_aroundBody228((HttpFrom) state[0], (GenCallback) state[1], (JoinPoint) state[2]);
        // Always returns null, so run passes no result back to its caller.
        return null;
    }
}
