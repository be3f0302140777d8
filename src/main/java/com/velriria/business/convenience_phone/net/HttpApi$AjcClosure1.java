/*
 * Closure handed to PostAspect.aroundPost by HttpApi.getServiceMobile. When run is called, it
 * casts the saved arguments back to their types and invokes the empty around body
 * getServiceMobile_aroundBody0.
 */
package com.velriria.business.convenience_phone.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure1 extends AroundClosure {
    public HttpApi$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The run parameter is ignored. The arguments come from the array captured at
        // construction, so indices 0 to 6 must follow the order of the os array built in
        // getServiceMobile.
        Object[] state = this.state;
        HttpApi.getServiceMobile_aroundBody0((HttpFrom) state[0], (String) state[1], (String) state[2],
                (Integer) state[3], (Integer) state[4], (GenCallback) state[5], (JoinPoint) state[6]);
        return null;
    }
}
