/*
 * Defers HttpApi.createPrePayOrder_aroundBody200 until an around advice proceeds, then passes on
 * the five stored values.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure201 extends AroundClosure {
    public HttpApi$AjcClosure201(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The body's outcome is not returned, and the value null is what the advice receives from
        // proceed.
        HttpApi.createPrePayOrder_aroundBody200((HttpFrom) state[0], (String) state[1], (String) state[2], (GenCallback) state[3], (JoinPoint) state[4]);
        return null;
    }
}
