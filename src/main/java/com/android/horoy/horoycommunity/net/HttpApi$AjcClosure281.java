/*
 * AspectJ closure that resumes getHomeServiceType_aroundBody280 with the HttpFrom, callback and
 * JoinPoint saved in its state array.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure281 extends AroundClosure {
    public HttpApi$AjcClosure281(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        HttpApi.getHomeServiceType_aroundBody280(
                (HttpFrom) args[0],
                (GenCallback) args[1],
                (JoinPoint) args[2]);
        // Null is returned because the body is void, so the caller of proceed gets no data back.
        return null;
    }
}
