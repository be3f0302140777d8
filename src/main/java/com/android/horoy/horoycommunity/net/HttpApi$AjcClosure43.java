/*
 * Reads a HttpFrom, two ints, a String, a GenCallback and the JoinPoint from state slots 0 to 5
 * and calls HttpApi.getPayHistory_aroundBody42 with them.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HttpApi$AjcClosure43 extends AroundClosure {
    /**
     * AroundClosure keeps this array as state, so its slot order must match the order in which run
     * reads it.
     */
    public HttpApi$AjcClosure43(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        HttpFrom from=(HttpFrom)state[0];
        // Both int slots go through Conversions.intValue, so a null in slot 1 or 2 arrives as 0.
        int first=Conversions.intValue(state[1]);
        int second=Conversions.intValue(state[2]);
        String third=(String)state[3];
        GenCallback callback=(GenCallback)state[4];
        JoinPoint joinPoint=(JoinPoint)state[5];
        HttpApi.getPayHistory_aroundBody42(from,first,second,third,callback,joinPoint);
        return null;
    }
}
