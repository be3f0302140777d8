/*
 * AspectJ closure that resumes getFacePassImag_aroundBody290 with the HttpFrom, one String, the
 * callback and the JoinPoint from its state.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure291 extends AroundClosure {
    public HttpApi$AjcClosure291(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        HttpApi.getFacePassImag_aroundBody290(
                (HttpFrom) args[0],
                (String) args[1],
                (GenCallback) args[2],
                (JoinPoint) args[3]);
        // The void body gives nothing back, so run returns null to the advice.
        return null;
    }
}
