/*
 * AspectJ closure that resumes sendMsg_aroundBody26 with the five arguments saved when the closure
 * was built.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure27 extends AroundClosure {
    public HttpApi$AjcClosure27(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // Each cast checks the element's runtime type, so an array built in a different order
        // fails here with ClassCastException before the body runs.
        HttpApi.sendMsg_aroundBody26(
                (HttpFrom) args[0],
                (String) args[1],
                (String) args[2],
                (GenCallback) args[3],
                (JoinPoint) args[4]);
        return null;
    }
}
