/*
 * Holds the arguments of an HttpApi call as AroundClosure state, and run passes them slot by slot
 * to getSecKillOrderInfo_aroundBody216.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure217 extends AroundClosure {
    public HttpApi$AjcClosure217(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        HttpApi.getSecKillOrderInfo_aroundBody216((HttpFrom) state[0], (String) state[1], (GenCallback) state[2], (JoinPoint) state[3]);
        // Always returns null, so nothing the body yields is handed back through run.
        return null;
    }
}
