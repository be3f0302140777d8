/*
 * Holds the arguments of an HttpApi call as AroundClosure state, and run hands them by position to
 * getGoodClassify_aroundBody254.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure255 extends AroundClosure {
    public HttpApi$AjcClosure255(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only three slots are read, with the HttpFrom first, the GenCallback second and the
        // JoinPoint last.
        HttpApi.getGoodClassify_aroundBody254((HttpFrom) state[0], (GenCallback) state[1], (JoinPoint) state[2]);
        return null;
    }
}
