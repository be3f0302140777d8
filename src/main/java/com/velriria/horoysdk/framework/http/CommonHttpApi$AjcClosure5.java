/*
 * The state array holds the HttpFrom, the callback and the JoinPoint in that order. run casts each
 * one back and calls getH5PayWhiteList_aroundBody4, ignores its own args and returns null.
 */
package com.velriria.horoysdk.framework.http;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the arguments of getH5PayWhiteList into PostAspect.
 */
public class CommonHttpApi$AjcClosure5 extends AroundClosure {
    public CommonHttpApi$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommonHttpApi.getH5PayWhiteList_aroundBody4((HttpFrom) state[0], (GenCallback) state[1], (JoinPoint) state[2]);
        return null;
    }
}
