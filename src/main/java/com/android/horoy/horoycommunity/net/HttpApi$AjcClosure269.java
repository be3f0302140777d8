/*
 * AspectJ closure that replays getShareInfo_aroundBody268 with the HttpFrom, three Strings, the
 * callback and the JoinPoint kept in its state array.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure269 extends AroundClosure {
    public HttpApi$AjcClosure269(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // The three String elements are passed in stored order, positions 1 to 3, so swapping them
        // in the array swaps them in the call without any error.
        HttpApi.getShareInfo_aroundBody268(
                (HttpFrom) args[0],
                (String) args[1],
                (String) args[2],
                (String) args[3],
                (GenCallback) args[4],
                (JoinPoint) args[5]);
        return null;
    }
}
