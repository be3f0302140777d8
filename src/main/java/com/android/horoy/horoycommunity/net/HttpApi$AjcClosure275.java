/*
 * AspectJ closure that replays postIntegral_aroundBody274 with its stored HttpFrom, two Strings,
 * callback and JoinPoint.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure275 extends AroundClosure {
    public HttpApi$AjcClosure275(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // The params argument of run is never read; only the array given to the constructor
        // decides what the body receives.
        HttpApi.postIntegral_aroundBody274(
                (HttpFrom) args[0],
                (String) args[1],
                (String) args[2],
                (GenCallback) args[3],
                (JoinPoint) args[4]);
        return null;
    }
}
