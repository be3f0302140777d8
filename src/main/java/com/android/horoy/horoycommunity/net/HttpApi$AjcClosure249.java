/*
 * Keeps the arguments of an HttpApi call as AroundClosure state, and run hands them by position to
 * getHomeActivitys_aroundBody248.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure249 extends AroundClosure {
    public HttpApi$AjcClosure249(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        HttpApi.getHomeActivitys_aroundBody248((HttpFrom) state[0], (String) state[1], (GenCallback) state[2], (JoinPoint) state[3]);
        // Always returns null, whatever the body produces, if anything.
        return null;
    }
}
