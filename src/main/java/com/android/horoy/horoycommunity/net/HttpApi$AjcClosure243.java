/*
 * Keeps the arguments of an HttpApi call as AroundClosure state, and run unpacks them by position
 * into getSKCouponCompanyCommentList_aroundBody242.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure243 extends AroundClosure {
    public HttpApi$AjcClosure243(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 1 to 3 must be Strings; a slot of another type throws ClassCastException.
        HttpApi.getSKCouponCompanyCommentList_aroundBody242((HttpFrom) state[0], (String) state[1], (String) state[2], (String) state[3], (GenCallback) state[4], (JoinPoint) state[5]);
        return null;
    }
}
