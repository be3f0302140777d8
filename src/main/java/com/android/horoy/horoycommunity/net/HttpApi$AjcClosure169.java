/*
 * Holds the arguments of HttpApi.getCompanyFloors_aroundBody168 and hands them to that body when
 * run is called by the advice.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure169 extends AroundClosure {
    public HttpApi$AjcClosure169(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The JoinPoint in the last slot describes the intercepted call and is handed to the body
        // along with the request values.
        HttpApi.getCompanyFloors_aroundBody168((HttpFrom) state[0], (String) state[1], (GenCallback) state[2], (JoinPoint) state[3]);
        return null;
    }
}
