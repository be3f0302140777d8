/*
 * AspectJ closure that resumes getMyOrderList_aroundBody32 with six stored values: an HttpFrom, a
 * String, two boxed ints, the callback and the JoinPoint.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HttpApi$AjcClosure33 extends AroundClosure {
    public HttpApi$AjcClosure33(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // Conversions.intValue unboxes positions 2 and 3, turning a stored Integer 1 and Integer
        // 15 into int 1 and int 15 before the call.
        HttpApi.getMyOrderList_aroundBody32(
                (HttpFrom) args[0],
                (String) args[1],
                Conversions.intValue(args[2]),
                Conversions.intValue(args[3]),
                (GenCallback) args[4],
                (JoinPoint) args[5]);
        return null;
    }
}
