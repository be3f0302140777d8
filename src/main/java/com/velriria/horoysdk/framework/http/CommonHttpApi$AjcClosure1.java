/*
 * The state array holds the HttpFrom, the list, the callback and the JoinPoint in that order. run
 * casts each one back and calls postMoudleData_aroundBody0, ignores its own args and returns null.
 */
package com.velriria.horoysdk.framework.http;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the arguments of postMoudleData into PostAspect.
 */
public class CommonHttpApi$AjcClosure1 extends AroundClosure {
    public CommonHttpApi$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommonHttpApi.postMoudleData_aroundBody0((HttpFrom) state[0], (java.util.List) state[1], (GenCallback) state[2], (JoinPoint) state[3]);
        return null;
    }
}
