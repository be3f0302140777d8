/*
 * Lets an AspectJ around advice resume a call to HttpApi.communityActivityEnroll_aroundBody150
 * later. The closure holds that call's fourteen arguments in its state array and replays them in
 * order when run is invoked.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HttpApi$AjcClosure151 extends AroundClosure {
    public HttpApi$AjcClosure151(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 11 is stored boxed, so Conversions.intValue unwraps it to an int; the JoinPoint
        // comes last, in slot 13.
        HttpApi.communityActivityEnroll_aroundBody150((HttpFrom) state[0], (String) state[1], (String) state[2], (String) state[3], (String) state[4], (String) state[5], (String) state[6], (String) state[7], (String) state[8], (String) state[9], (String) state[10], Conversions.intValue(state[11]), (GenCallback) state[12], (JoinPoint) state[13]);
        return null;
    }
}
