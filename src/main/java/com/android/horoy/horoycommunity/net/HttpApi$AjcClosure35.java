/*
 * AspectJ closure that resumes deleteTopic_aroundBody34 from a four-element state array.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure35 extends AroundClosure {
    public HttpApi$AjcClosure35(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // Position 0 must be the HttpFrom, 1 a String, 2 the callback and 3 the JoinPoint;
        // otherwise a cast throws ClassCastException.
        HttpApi.deleteTopic_aroundBody34(
                (HttpFrom) args[0],
                (String) args[1],
                (GenCallback) args[2],
                (JoinPoint) args[3]);
        return null;
    }
}
