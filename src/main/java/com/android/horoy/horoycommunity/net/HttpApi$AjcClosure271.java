/*
 * AspectJ closure that resumes saveShareRecord_aroundBody270 from a five-element state array, with
 * the HttpFrom first and the JoinPoint last.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure271 extends AroundClosure {
    public HttpApi$AjcClosure271(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // A cast of null succeeds, so a null at either String position reaches the body unchanged.
        HttpApi.saveShareRecord_aroundBody270(
                (HttpFrom) args[0],
                (String) args[1],
                (String) args[2],
                (GenCallback) args[3],
                (JoinPoint) args[4]);
        return null;
    }
}
