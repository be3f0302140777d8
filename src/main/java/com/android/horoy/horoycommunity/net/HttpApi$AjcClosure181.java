/*
 * Holds three values for HttpApi.getSatisfyScore_aroundBody180 and invokes that body once the
 * advice proceeds.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure181 extends AroundClosure {
    public HttpApi$AjcClosure181(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Null is returned to proceed; any value the body yields does not reach the advice.
        HttpApi.getSatisfyScore_aroundBody180((HttpFrom) state[0], (GenCallback) state[1], (JoinPoint) state[2]);
        return null;
    }
}
