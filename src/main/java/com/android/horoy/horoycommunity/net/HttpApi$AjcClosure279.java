/*
 * AspectJ closure that resumes EBankPay_aroundBody278 from a fifteen-element state array: an
 * HttpFrom, eleven Strings, an Integer, the callback and the JoinPoint.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure279 extends AroundClosure {
    public HttpApi$AjcClosure279(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // Element 12 is cast to Integer rather than unboxed with Conversions.intValue, so the body
        // receives a boxed value and a stored null arrives as null; the eleven Strings at
        // positions 1 to 11 fill their parameters purely by position.
        HttpApi.EBankPay_aroundBody278(
                (HttpFrom) args[0],
                (String) args[1],
                (String) args[2],
                (String) args[3],
                (String) args[4],
                (String) args[5],
                (String) args[6],
                (String) args[7],
                (String) args[8],
                (String) args[9],
                (String) args[10],
                (String) args[11],
                (Integer) args[12],
                (GenCallback) args[13],
                (JoinPoint) args[14]);
        return null;
    }
}
