/*
 * AspectJ closure that resumes getHomeData_aroundBody36 with the HttpFrom, one String, the
 * callback and the JoinPoint kept in its state.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure37 extends AroundClosure {
    public HttpApi$AjcClosure37(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        HttpApi.getHomeData_aroundBody36(
                (HttpFrom) args[0],
                (String) args[1],
                (GenCallback) args[2],
                (JoinPoint) args[3]);
        // The body returns nothing, so run gives null back to the advice once the call completes.
        return null;
    }
}
