/*
 * AspectJ closure that resumes postTopicMessageReadStatus_aroundBody30 with the HttpFrom, two
 * Strings, callback and JoinPoint held in its state.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure31 extends AroundClosure {
    public HttpApi$AjcClosure31(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // Only this.state feeds the call; since both Strings share a type, their stored order
        // alone decides which parameter each fills.
        HttpApi.postTopicMessageReadStatus_aroundBody30(
                (HttpFrom) args[0],
                (String) args[1],
                (String) args[2],
                (GenCallback) args[3],
                (JoinPoint) args[4]);
        return null;
    }
}
