/*
 * Defers HttpApi.getAccessQrInfo_aroundBody174, keeping its eleven arguments in state until the
 * around advice proceeds through run.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure175 extends AroundClosure {
    public HttpApi$AjcClosure175(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Eight String slots, 1 through 8, are passed in sequence; a shift in packing order moves
        // every value without any type error.
        HttpApi.getAccessQrInfo_aroundBody174((HttpFrom) state[0], (String) state[1], (String) state[2], (String) state[3], (String) state[4], (String) state[5], (String) state[6], (String) state[7], (String) state[8], (GenCallback) state[9], (JoinPoint) state[10]);
        return null;
    }
}
