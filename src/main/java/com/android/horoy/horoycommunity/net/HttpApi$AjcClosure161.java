/*
 * Replays a deferred call to HttpApi.getOtherUserInfo_aroundBody160 with the four values captured
 * in the closure state.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure161 extends AroundClosure {
    public HttpApi$AjcClosure161(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Each cast checks its slot at run time; a value of the wrong type throws
        // ClassCastException before the body starts.
        HttpApi.getOtherUserInfo_aroundBody160((HttpFrom) state[0], (String) state[1], (GenCallback) state[2], (JoinPoint) state[3]);
        return null;
    }
}
