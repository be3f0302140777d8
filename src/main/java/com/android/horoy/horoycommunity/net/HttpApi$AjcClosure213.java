/*
 * Stores the arguments of an HttpApi call as AroundClosure state, and run forwards them by slot to
 * getSecKillDetail_aroundBody212.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure213 extends AroundClosure {
    public HttpApi$AjcClosure213(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Expects four slots: the HttpFrom, one String, the GenCallback, and the JoinPoint last.
        HttpApi.getSecKillDetail_aroundBody212((HttpFrom) state[0], (String) state[1], (GenCallback) state[2], (JoinPoint) state[3]);
        return null;
    }
}
