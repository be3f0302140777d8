/*
 * AspectJ closure that resumes postHomeServiceOrder_aroundBody284 with a ten-element state array:
 * an HttpFrom, seven Strings, the callback and the JoinPoint.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure285 extends AroundClosure {
    public HttpApi$AjcClosure285(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // The seven Strings occupy positions 1 to 7 and pass through in that order; since every
        // one is cast to String, a misordered array still runs but sends the values to the wrong
        // parameters.
        HttpApi.postHomeServiceOrder_aroundBody284(
                (HttpFrom) args[0],
                (String) args[1],
                (String) args[2],
                (String) args[3],
                (String) args[4],
                (String) args[5],
                (String) args[6],
                (String) args[7],
                (GenCallback) args[8],
                (JoinPoint) args[9]);
        return null;
    }
}
