/*
 * Holds the arguments of an HttpApi call as AroundClosure state, and run forwards them slot by
 * slot to getMyCouponList_aroundBody206.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HttpApi$AjcClosure207 extends AroundClosure {
    public HttpApi$AjcClosure207(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Conversions.intValue unboxes slots 1 and 2, so an Integer 3 stored in slot 1 arrives at
        // the body as the int 3.
        HttpApi.getMyCouponList_aroundBody206((HttpFrom) state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (GenCallback) state[3], (JoinPoint) state[4]);
        return null;
    }
}
