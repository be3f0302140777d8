/*
 * Closure handed to PostAspect.aroundPost by HttpApi.getSysConfig. Its run method casts the
 * captured state back to typed arguments and calls getSysConfig_aroundBody2.
 */
package com.velriria.business.convenience_phone.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure3 extends AroundClosure {
    public HttpApi$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Indices 0 to 4 must follow the order of the os array in getSysConfig, with the join
        // point last.
        Object[] state = this.state;
        HttpApi.getSysConfig_aroundBody2((HttpFrom) state[0], (String) state[1], (String) state[2], (GenCallback) state[3], (JoinPoint) state[4]);
        return null;
    }
}
