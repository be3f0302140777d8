/*
 * Holds the arguments of an HttpApi call as AroundClosure state, and run passes them by position
 * to postSKCouponComment_aroundBody244.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HttpApi$AjcClosure245 extends AroundClosure {
    public HttpApi$AjcClosure245(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 2 and 3 are unboxed by Conversions.intValue, so an Integer 5 in slot 2 arrives as
        // the int 5. Slot 6 is cast to the raw List type, which checks only that it is a List, not
        // the type of its elements.
        HttpApi.postSKCouponComment_aroundBody244((HttpFrom) state[0], (String) state[1], Conversions.intValue(state[2]), Conversions.intValue(state[3]), (String) state[4], (String) state[5], (List) state[6], (GenCallback) state[7], (JoinPoint) state[8]);
        return null;
    }
}
