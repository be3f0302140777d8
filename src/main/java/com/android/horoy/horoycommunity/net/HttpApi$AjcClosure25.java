/*
 * Holds the arguments of an HttpApi call as AroundClosure state, and run passes them by position
 * to setDefaultHouse_aroundBody24.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure25 extends AroundClosure {
    public HttpApi$AjcClosure25(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 1 to 3 are cast to String; a wrong type in any slot throws ClassCastException
        // before the body runs.
        HttpApi.setDefaultHouse_aroundBody24((HttpFrom) state[0], (String) state[1], (String) state[2], (String) state[3], (GenCallback) state[4], (JoinPoint) state[5]);
        return null;
    }
}
