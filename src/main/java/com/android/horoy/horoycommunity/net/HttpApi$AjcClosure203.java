/*
 * Stores five arguments for HttpApi.getFeeInfo_aroundBody202 and invokes that body when run is
 * called through the advice.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure203 extends AroundClosure {
    public HttpApi$AjcClosure203(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 1 and 2 are both Strings, so swapping them when the closure is built passes type
        // checks but sends the values to the wrong parameters.
        HttpApi.getFeeInfo_aroundBody202((HttpFrom) state[0], (String) state[1], (String) state[2], (GenCallback) state[3], (JoinPoint) state[4]);
        return null;
    }
}
