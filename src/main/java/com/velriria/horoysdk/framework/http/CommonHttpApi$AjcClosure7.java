/*
 * The state array holds the HttpFrom, two Strings, the callback and the JoinPoint in that order.
 * run casts each one back and calls getAD_aroundBody6, ignores its own args and returns null.
 */
package com.velriria.horoysdk.framework.http;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the arguments of getAD into PostAspect.
 */
public class CommonHttpApi$AjcClosure7 extends AroundClosure {
    public CommonHttpApi$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommonHttpApi.getAD_aroundBody6((HttpFrom) state[0], (String) state[1], (String) state[2], (GenCallback) state[3], (JoinPoint) state[4]);
        return null;
    }
}
