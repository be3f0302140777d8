/*
 * Holds five arguments for HttpApi.getCarPayRates_aroundBody198 and replays them in order when the
 * around advice proceeds.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure199 extends AroundClosure {
    public HttpApi$AjcClosure199(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Two String slots follow HttpFrom; slot 3 must be the GenCallback, or the cast there
        // throws.
        HttpApi.getCarPayRates_aroundBody198((HttpFrom) state[0], (String) state[1], (String) state[2], (GenCallback) state[3], (JoinPoint) state[4]);
        return null;
    }
}
