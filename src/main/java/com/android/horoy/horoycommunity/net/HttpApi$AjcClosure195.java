/*
 * Keeps four values for HttpApi.getTempCarInfo_aroundBody194 and calls that body once the around
 * advice proceeds.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure195 extends AroundClosure {
    public HttpApi$AjcClosure195(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads this.state, not the run parameter, so the closure replays the values fixed when it
        // was built.
        HttpApi.getTempCarInfo_aroundBody194((HttpFrom) state[0], (String) state[1], (GenCallback) state[2], (JoinPoint) state[3]);
        return null;
    }
}
