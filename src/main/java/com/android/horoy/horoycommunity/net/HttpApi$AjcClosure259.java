/*
 * AspectJ closure that, when the advice proceeds, calls getFuncs_aroundBody258 with the five
 * stored values, each cast from Object back to its parameter type.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure259 extends AroundClosure {
    public HttpApi$AjcClosure259(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // Each element must hold the type cast here, in exactly this order, or the cast throws
        // ClassCastException; the params given to run go unused.
        HttpApi.getFuncs_aroundBody258(
                (HttpFrom) args[0],
                (String) args[1],
                (String) args[2],
                (GenCallback) args[3],
                (JoinPoint) args[4]);
        return null;
    }
}
