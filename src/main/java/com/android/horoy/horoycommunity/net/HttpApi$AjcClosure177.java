/*
 * Holds eleven arguments for HttpApi.sendShareSms_aroundBody176 and replays them when run is
 * invoked by the advice.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure177 extends AroundClosure {
    public HttpApi$AjcClosure177(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The layout matches the QR-info closure: HttpFrom first, eight Strings, then the callback
        // in slot 9 and the JoinPoint in slot 10.
        HttpApi.sendShareSms_aroundBody176((HttpFrom) state[0], (String) state[1], (String) state[2], (String) state[3], (String) state[4], (String) state[5], (String) state[6], (String) state[7], (String) state[8], (GenCallback) state[9], (JoinPoint) state[10]);
        return null;
    }
}
