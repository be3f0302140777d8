/*
 * Defers HttpApi.getCarRechargeInfo_aroundBody186 until the around advice proceeds, using the five
 * values kept in state.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure187 extends AroundClosure {
    public HttpApi$AjcClosure187(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads state by fixed index, so adding a parameter to the body requires renumbering the
        // callback and JoinPoint slots too.
        HttpApi.getCarRechargeInfo_aroundBody186((HttpFrom) state[0], (String) state[1], (String) state[2], (GenCallback) state[3], (JoinPoint) state[4]);
        return null;
    }
}
