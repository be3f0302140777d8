/*
 * Holds four values for HttpApi.deleteCar_aroundBody188 and hands them to that body when run is
 * triggered.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure189 extends AroundClosure {
    public HttpApi$AjcClosure189(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // A single String between HttpFrom and the callback is passed through as is; null slots
        // cast without error.
        HttpApi.deleteCar_aroundBody188((HttpFrom) state[0], (String) state[1], (GenCallback) state[2], (JoinPoint) state[3]);
        return null;
    }
}
