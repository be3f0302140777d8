/*
 * Stores seven arguments for HttpApi.createRechargeOrder_aroundBody190 and forwards them to that
 * body when the around advice proceeds.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure191 extends AroundClosure {
    public HttpApi$AjcClosure191(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Four Strings in slots 1 to 4 share one type, so their packing order alone decides which
        // value each parameter gets.
        HttpApi.createRechargeOrder_aroundBody190((HttpFrom) state[0], (String) state[1], (String) state[2], (String) state[3], (String) state[4], (GenCallback) state[5], (JoinPoint) state[6]);
        return null;
    }
}
