/*
 * Defers HttpApi.getCommunityActivityEnrollInfo_aroundBody156 until the wrapping advice proceeds,
 * then replays the four stored arguments from state.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure157 extends AroundClosure {
    public HttpApi$AjcClosure157(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HttpApi.getCommunityActivityEnrollInfo_aroundBody156((HttpFrom) state[0], (String) state[1], (GenCallback) state[2], (JoinPoint) state[3]);
        // Null goes back to the advice's proceed call, so any result of the body is dropped.
        return null;
    }
}
