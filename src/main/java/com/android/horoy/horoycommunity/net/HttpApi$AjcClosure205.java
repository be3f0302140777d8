/*
 * Keeps the arguments of one HttpApi call as AroundClosure state and, when run, passes them by
 * position to getDoorEKey_aroundBody204.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure205 extends AroundClosure {
    public HttpApi$AjcClosure205(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 1 and 2 must be Strings; a slot holding any other type throws ClassCastException.
        HttpApi.getDoorEKey_aroundBody204((HttpFrom) state[0], (String) state[1], (String) state[2], (GenCallback) state[3], (JoinPoint) state[4]);
        return null;
    }
}
