/*
 * Keeps the arguments of an HttpApi call as AroundClosure state, and run passes them by position
 * to getCcbH5Url_aroundBody226.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure227 extends AroundClosure {
    public HttpApi$AjcClosure227(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only three slots are read: the HttpFrom, the GenCallback and the JoinPoint, with no
        // request parameters between them.
        HttpApi.getCcbH5Url_aroundBody226((HttpFrom) state[0], (GenCallback) state[1], (JoinPoint) state[2]);
        return null;
    }
}
