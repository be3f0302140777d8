/*
 * Holds the arguments of an HttpApi call as AroundClosure state, and run passes them by position
 * to getSKCouponInfo_aroundBody232.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure233 extends AroundClosure {
    public HttpApi$AjcClosure233(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The array must be ordered HttpFrom, String, GenCallback, and then the JoinPoint.
        HttpApi.getSKCouponInfo_aroundBody232((HttpFrom) state[0], (String) state[1], (GenCallback) state[2], (JoinPoint) state[3]);
        return null;
    }
}
