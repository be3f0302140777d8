/*
 * Holds the arguments of an HttpApi call as AroundClosure state, and run passes them by position
 * to getCouponDetail_aroundBody210.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure211 extends AroundClosure {
    public HttpApi$AjcClosure211(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        HttpApi.getCouponDetail_aroundBody210((HttpFrom) state[0], (String) state[1], (GenCallback) state[2], (JoinPoint) state[3]);
        // Always returns null, so whatever the body produces, if anything, never reaches the
        // caller of run.
        return null;
    }
}
