/*
 * AspectJ closure that resumes getMineInfo_aroundBody276 with the three values held in its state
 * array.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure277 extends AroundClosure {
    public HttpApi$AjcClosure277(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // Element 0 must be an HttpFrom, 1 a GenCallback and 2 a JoinPoint; any other order throws
        // ClassCastException here.
        HttpApi.getMineInfo_aroundBody276(
                (HttpFrom) args[0],
                (GenCallback) args[1],
                (JoinPoint) args[2]);
        return null;
    }
}
