/*
 * Stores the arguments of an HttpApi call as AroundClosure state, and run unpacks them by position
 * into secKillCreateOrder_aroundBody224.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure225 extends AroundClosure {
    public HttpApi$AjcClosure225(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Eight slots are read: the HttpFrom, five Strings in slots 1 to 5, the GenCallback in 6,
        // and the JoinPoint in 7.
        HttpApi.secKillCreateOrder_aroundBody224((HttpFrom) state[0], (String) state[1], (String) state[2], (String) state[3], (String) state[4], (String) state[5], (GenCallback) state[6], (JoinPoint) state[7]);
        return null;
    }
}
