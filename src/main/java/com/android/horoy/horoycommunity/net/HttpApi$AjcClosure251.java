/*
 * Stores the arguments of an HttpApi call as AroundClosure state, and run unpacks them by position
 * into secKillStartRemind_aroundBody250.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HttpApi$AjcClosure251 extends AroundClosure {
    public HttpApi$AjcClosure251(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 2 is a boxed long unboxed by Conversions.longValue, so a Long 60000 arrives at the
        // body as the long 60000.
        HttpApi.secKillStartRemind_aroundBody250((HttpFrom) state[0], (String) state[1], Conversions.longValue(state[2]), (GenCallback) state[3], (JoinPoint) state[4]);
        return null;
    }
}
