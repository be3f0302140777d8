/*
 * Keeps the eight arguments for HttpApi.communityActivityComment_aroundBody154 in the inherited
 * state array and forwards them when the advice proceeds.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure155 extends AroundClosure {
    public HttpApi$AjcClosure155(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Five String slots sit between HttpFrom and the callback; because they share one type,
        // swapping them on the packing side raises no error.
        HttpApi.communityActivityComment_aroundBody154((HttpFrom) state[0], (String) state[1], (String) state[2], (String) state[3], (String) state[4], (String) state[5], (GenCallback) state[6], (JoinPoint) state[7]);
        return null;
    }
}
