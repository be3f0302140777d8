/*
 * Holds the arguments of an HttpApi call as AroundClosure state, and run hands them slot by slot
 * to secKillOrderPayChannel_aroundBody222.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure223 extends AroundClosure {
    public HttpApi$AjcClosure223(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        HttpApi.secKillOrderPayChannel_aroundBody222((HttpFrom) state[0], (String) state[1], (GenCallback) state[2], (JoinPoint) state[3]);
        // Always returns null, whatever the body produces, if anything.
        return null;
    }
}
