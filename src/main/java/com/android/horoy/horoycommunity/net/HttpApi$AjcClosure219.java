/*
 * Stores the arguments of an HttpApi call as AroundClosure state, and run forwards them by
 * position to secKillCancelOrder_aroundBody218.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure219 extends AroundClosure {
    public HttpApi$AjcClosure219(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 1 and 2 must hold Strings; if a slot holds another type, ClassCastException is
        // thrown before the body runs.
        HttpApi.secKillCancelOrder_aroundBody218((HttpFrom) state[0], (String) state[1], (String) state[2], (GenCallback) state[3], (JoinPoint) state[4]);
        return null;
    }
}
