/*
 * Captures four arguments for HttpApi.getWorkOrderDetail_aroundBody164 and invokes that body when
 * the around advice proceeds.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure165 extends AroundClosure {
    public HttpApi$AjcClosure165(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 1 is the only String; the call passes it through unchanged, between the HttpFrom
        // and the GenCallback.
        HttpApi.getWorkOrderDetail_aroundBody164((HttpFrom) state[0], (String) state[1], (GenCallback) state[2], (JoinPoint) state[3]);
        return null;
    }
}
