/*
 * Stores six arguments for HttpApi.uploadVisitLog_aroundBody184 and runs that body when the around
 * advice calls proceed.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure185 extends AroundClosure {
    public HttpApi$AjcClosure185(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Three String slots follow HttpFrom; the callback is in slot 4 and the JoinPoint in slot
        // 5.
        HttpApi.uploadVisitLog_aroundBody184((HttpFrom) state[0], (String) state[1], (String) state[2], (String) state[3], (GenCallback) state[4], (JoinPoint) state[5]);
        return null;
    }
}
