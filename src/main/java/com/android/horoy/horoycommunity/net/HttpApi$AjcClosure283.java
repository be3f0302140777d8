/*
 * AspectJ closure that resumes getHomeServiceEquipment_aroundBody282 with four stored arguments:
 * an HttpFrom, a String, the callback and the JoinPoint.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure283 extends AroundClosure {
    public HttpApi$AjcClosure283(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // Arguments are taken from this.state at positions 0 to 3; the params handed to run are
        // not consulted.
        HttpApi.getHomeServiceEquipment_aroundBody282(
                (HttpFrom) args[0],
                (String) args[1],
                (GenCallback) args[2],
                (JoinPoint) args[3]);
        return null;
    }
}
