/*
 * Keeps the arguments of an HttpApi call as AroundClosure state, and run hands them by position to
 * modifyUserInfo_aroundBody20.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure21 extends AroundClosure {
    public HttpApi$AjcClosure21(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The array order must match the body's parameters: HttpFrom, three Strings, GenCallback,
        // and the JoinPoint last.
        HttpApi.modifyUserInfo_aroundBody20((HttpFrom) state[0], (String) state[1], (String) state[2], (String) state[3], (GenCallback) state[4], (JoinPoint) state[5]);
        return null;
    }
}
