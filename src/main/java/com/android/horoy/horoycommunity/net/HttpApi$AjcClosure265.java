/*
 * AspectJ closure that resumes getMyIntegrals_aroundBody264, which takes only the HttpFrom, the
 * callback and the JoinPoint from the stored three-element array.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure265 extends AroundClosure {
    public HttpApi$AjcClosure265(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // this.state is read instead of params, so values passed to run do not change what this
        // call receives.
        HttpApi.getMyIntegrals_aroundBody264(
                (HttpFrom) args[0],
                (GenCallback) args[1],
                (JoinPoint) args[2]);
        return null;
    }
}
