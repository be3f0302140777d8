/*
 * Unpacks a HttpFrom, an int, two Strings, a GenCallback and a JoinPoint from state and calls
 * HttpApi.getHouseList_aroundBody50 with them.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HttpApi$AjcClosure51 extends AroundClosure {
    public HttpApi$AjcClosure51(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        HttpFrom from=(HttpFrom)state[0];
        // Conversions.intValue turns the boxed slot 1 into an int, mapping null to 0 and rejecting
        // non-Number values with ClassCastException.
        int first=Conversions.intValue(state[1]);
        String second=(String)state[2];
        String third=(String)state[3];
        GenCallback callback=(GenCallback)state[4];
        JoinPoint joinPoint=(JoinPoint)state[5];
        // Nothing from the body is passed back, and run yields null.
        HttpApi.getHouseList_aroundBody50(from,first,second,third,callback,joinPoint);
        return null;
    }
}
