/*
 * Runs HttpApi.getTopicType_aroundBody170 on demand from an around advice, passing three captured
 * values.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure171 extends AroundClosure {
    public HttpApi$AjcClosure171(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // With no request parameters, only the HttpFrom, callback and JoinPoint travel through
        // state.
        HttpApi.getTopicType_aroundBody170((HttpFrom) state[0], (GenCallback) state[1], (JoinPoint) state[2]);
        return null;
    }
}
