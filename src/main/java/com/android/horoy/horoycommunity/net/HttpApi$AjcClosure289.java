/*
 * AspectJ closure that resumes postPayFaild_aroundBody288 from four stored arguments: an HttpFrom,
 * one String, the callback and the JoinPoint.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure289 extends AroundClosure {
    public HttpApi$AjcClosure289(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // Values come from this.state rather than params, so the call sees exactly what was
        // captured when the closure was created.
        HttpApi.postPayFaild_aroundBody288(
                (HttpFrom) args[0],
                (String) args[1],
                (GenCallback) args[2],
                (JoinPoint) args[3]);
        return null;
    }
}
