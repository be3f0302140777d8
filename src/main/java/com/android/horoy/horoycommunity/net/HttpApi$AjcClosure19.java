/*
 * Lets an around advice run HttpApi.getUserData_aroundBody18 later from three captured values.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure19 extends AroundClosure {
    public HttpApi$AjcClosure19(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only the HttpFrom, the GenCallback and the JoinPoint are stored, in that order.
        HttpApi.getUserData_aroundBody18((HttpFrom) state[0], (GenCallback) state[1], (JoinPoint) state[2]);
        return null;
    }
}
