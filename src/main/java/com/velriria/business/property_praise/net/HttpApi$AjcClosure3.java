/*
 * Around-closure for postPropertyEmpPraise. run unpacks state as an HttpFrom, two Strings, a
 * GenCallback and the JoinPoint, calls the method's body and returns null.
 */
package com.velriria.business.property_praise.net;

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
        Object[] state = this.state;
        HttpApi.postPropertyEmpPraise_aroundBody2((HttpFrom) state[0], (String) state[1], (String) state[2], (GenCallback) state[3], (JoinPoint) state[4]);
        return null;
    }
}
