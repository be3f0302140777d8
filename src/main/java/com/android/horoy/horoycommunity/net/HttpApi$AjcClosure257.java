/*
 * Lets AspectJ around advice resume the getSkCouponTakeUsers_aroundBody256 call by replaying the
 * argument array given to the constructor, in order from HttpFrom to JoinPoint.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HttpApi$AjcClosure257 extends AroundClosure {
    /**
     * The superclass keeps this array as state, which run reads later, so it must already hold the
     * arguments in call order.
     */
    public HttpApi$AjcClosure257(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // Arguments come from this.state, not params; Conversions.intValue unboxes element 2, so a
        // stored Integer 3 arrives as int 3.
        HttpApi.getSkCouponTakeUsers_aroundBody256(
                (HttpFrom) args[0],
                (String) args[1],
                Conversions.intValue(args[2]),
                (GenCallback) args[3],
                (JoinPoint) args[4]);
        return null;
    }
}
