/*
 * AspectJ closure that resumes getTopicCommentDetail_aroundBody2 with six stored values, starting
 * with two ints right after the HttpFrom.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HttpApi$AjcClosure3 extends AroundClosure {
    public HttpApi$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // Positions 1 and 2 are unboxed by Conversions.intValue, so a stored Integer 7 and Integer
        // 1 become int 7 and int 1; the String follows at position 3.
        HttpApi.getTopicCommentDetail_aroundBody2(
                (HttpFrom) args[0],
                Conversions.intValue(args[1]),
                Conversions.intValue(args[2]),
                (String) args[3],
                (GenCallback) args[4],
                (JoinPoint) args[5]);
        return null;
    }
}
