/*
 * Stores the arguments of an HttpApi call as AroundClosure state, and run unpacks them by position
 * into confirmCouponOrder_aroundBody208.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HttpApi$AjcClosure209 extends AroundClosure {
    public HttpApi$AjcClosure209(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 3 is unboxed to a long by Conversions.longValue, while slots 1, 2 and 4 are cast to
        // String; a wrong type in a cast slot throws ClassCastException.
        HttpApi.confirmCouponOrder_aroundBody208((HttpFrom) state[0], (String) state[1], (String) state[2], Conversions.longValue(state[3]), (String) state[4], (GenCallback) state[5], (JoinPoint) state[6]);
        return null;
    }
}
