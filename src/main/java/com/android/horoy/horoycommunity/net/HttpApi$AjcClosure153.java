/*
 * Stores the seven arguments of HttpApi.communityActivityMyEnroll_aroundBody152 so an around
 * advice can carry out that call later through run.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HttpApi$AjcClosure153 extends AroundClosure {
    public HttpApi$AjcClosure153(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 3 and 4 hold boxed ints that Conversions.intValue unwraps; each other slot is cast
        // by position to the type the body expects.
        HttpApi.communityActivityMyEnroll_aroundBody152((HttpFrom) state[0], (String) state[1], (String) state[2], Conversions.intValue(state[3]), Conversions.intValue(state[4]), (GenCallback) state[5], (JoinPoint) state[6]);
        return null;
    }
}
