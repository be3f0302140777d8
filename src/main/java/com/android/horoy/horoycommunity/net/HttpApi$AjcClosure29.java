/*
 * AspectJ closure that resumes getTopicReplyList_aroundBody28 with seven stored values, two of
 * them ints kept boxed in the array.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HttpApi$AjcClosure29 extends AroundClosure {
    public HttpApi$AjcClosure29(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // Conversions.intValue unboxes positions 2 and 3, so a stored Integer 2 and Integer 10
        // reach the body as int 2 and int 10, with a String after them at position 4.
        HttpApi.getTopicReplyList_aroundBody28(
                (HttpFrom) args[0],
                (String) args[1],
                Conversions.intValue(args[2]),
                Conversions.intValue(args[3]),
                (String) args[4],
                (GenCallback) args[5],
                (JoinPoint) args[6]);
        return null;
    }
}
