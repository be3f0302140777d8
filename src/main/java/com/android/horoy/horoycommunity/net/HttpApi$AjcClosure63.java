/*
 * Pulls a HttpFrom, a String, an int, a GenCallback and the JoinPoint from state and calls
 * HttpApi.getCarHistory_aroundBody62.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HttpApi$AjcClosure63 extends AroundClosure {
    public HttpApi$AjcClosure63(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        HttpFrom from=(HttpFrom)state[0];
        String first=(String)state[1];
        // Slot 2 is a boxed number; Conversions.intValue gives its int value, or 0 when the slot
        // is null.
        int second=Conversions.intValue(state[2]);
        GenCallback callback=(GenCallback)state[3];
        JoinPoint joinPoint=(JoinPoint)state[4];
        // Only this.state feeds the call, and run returns null.
        HttpApi.getCarHistory_aroundBody62(from,first,second,callback,joinPoint);
        return null;
    }
}
