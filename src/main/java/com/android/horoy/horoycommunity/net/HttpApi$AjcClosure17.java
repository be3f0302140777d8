/*
 * Lets an around advice invoke HttpApi.getMyHouseList_aroundBody16 later, using the four values
 * held in state.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure17 extends AroundClosure {
    public HttpApi$AjcClosure17(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot order HttpFrom, String, GenCallback, JoinPoint must match how the closure was
        // built, or a cast fails.
        HttpApi.getMyHouseList_aroundBody16((HttpFrom) state[0], (String) state[1], (GenCallback) state[2], (JoinPoint) state[3]);
        return null;
    }
}
