/*
 * Carries the ten arguments of HttpApi.createSatisfyScore_aroundBody182 until an around advice
 * proceeds, then passes them on in order.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HttpApi$AjcClosure183 extends AroundClosure {
    public HttpApi$AjcClosure183(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 1 is a boxed int unwrapped by Conversions.intValue; the raw List cast in slot 7
        // checks only that it is a List, not the type of its elements.
        HttpApi.createSatisfyScore_aroundBody182((HttpFrom) state[0], Conversions.intValue(state[1]), (String) state[2], (String) state[3], (String) state[4], (String) state[5], (String) state[6], (List) state[7], (GenCallback) state[8], (JoinPoint) state[9]);
        return null;
    }
}
