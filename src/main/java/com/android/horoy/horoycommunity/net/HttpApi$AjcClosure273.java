/*
 * AspectJ closure that resumes getIntegrelRules_aroundBody272 using the HttpFrom, callback and
 * JoinPoint stored at construction.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure273 extends AroundClosure {
    public HttpApi$AjcClosure273(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        HttpApi.getIntegrelRules_aroundBody272(
                (HttpFrom) args[0],
                (GenCallback) args[1],
                (JoinPoint) args[2]);
        // The body has no return value, so run hands null back to the advice that proceeded.
        return null;
    }
}
