/*
 * Stores the arguments of an HttpApi call as AroundClosure state, and run hands them by position
 * to houseOp_aroundBody22.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure23 extends AroundClosure {
    public HttpApi$AjcClosure23(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 1 and 2 must be Strings; a slot of any other type throws ClassCastException.
        HttpApi.houseOp_aroundBody22((HttpFrom) state[0], (String) state[1], (String) state[2], (GenCallback) state[3], (JoinPoint) state[4]);
        return null;
    }
}
