/*
 * AspectJ closure that resumes remoteOpenDoor_aroundBody296 with the HttpFrom, two Strings,
 * callback and JoinPoint captured at construction.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure297 extends AroundClosure {
    public HttpApi$AjcClosure297(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // Null Strings pass the casts unchanged, so how a null is handled is left to the body, not
        // to this closure.
        HttpApi.remoteOpenDoor_aroundBody296(
                (HttpFrom) args[0],
                (String) args[1],
                (String) args[2],
                (GenCallback) args[3],
                (JoinPoint) args[4]);
        return null;
    }
}
