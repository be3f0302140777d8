/*
 * Runs HttpApi.getCarList_aroundBody196 on request from an around advice, using three captured
 * values.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure197 extends AroundClosure {
    public HttpApi$AjcClosure197(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // No request fields are carried; state holds just HttpFrom, the callback and the
        // JoinPoint.
        HttpApi.getCarList_aroundBody196((HttpFrom) state[0], (GenCallback) state[1], (JoinPoint) state[2]);
        return null;
    }
}
