/*
 * The state array holds the HttpFrom, the String, the callback and the JoinPoint in that order.
 * run casts each one back and calls getStartAd_aroundBody2, ignores its own args and returns null.
 */
package com.velriria.horoysdk.framework.http;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the arguments of getStartAd into PostAspect.
 */
public class CommonHttpApi$AjcClosure3 extends AroundClosure {
    public CommonHttpApi$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommonHttpApi.getStartAd_aroundBody2((HttpFrom) state[0], (String) state[1], (GenCallback) state[2], (JoinPoint) state[3]);
        return null;
    }
}
