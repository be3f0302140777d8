/*
 * Around-closure holding the arguments of getEmpList. When the aspect proceeds, run unpacks state
 * as an HttpFrom, two Strings, two boxed ints unwrapped by Conversions.intValue, the GenCallback
 * and the JoinPoint, then calls the method's body.
 */
package com.velriria.business.property_praise.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HttpApi$AjcClosure1 extends AroundClosure {
    public HttpApi$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HttpApi.getEmpList_aroundBody0((HttpFrom) state[0], (String) state[1], (String) state[2],
                Conversions.intValue(state[3]), Conversions.intValue(state[4]), (GenCallback) state[5], (JoinPoint) state[6]);
        return null;
    }
}
