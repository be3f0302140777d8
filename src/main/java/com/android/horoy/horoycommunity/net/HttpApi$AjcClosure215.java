/*
 * Keeps the arguments of an HttpApi call as AroundClosure state, and run unpacks them by position
 * into getSecKillOrderList_aroundBody214.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HttpApi$AjcClosure215 extends AroundClosure {
    public HttpApi$AjcClosure215(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 1 and 2 are boxed ints unboxed by Conversions.intValue, for example Integer 1 and
        // Integer 10 become 1 and 10, and slot 3 is cast to String.
        HttpApi.getSecKillOrderList_aroundBody214((HttpFrom) state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (String) state[3], (GenCallback) state[4], (JoinPoint) state[5]);
        return null;
    }
}
