/*
 * Unpacks a HttpFrom, an Integer, two Strings, a GenCallback and the JoinPoint from state and
 * forwards them to HttpApi.getPassInfo_aroundBody68.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure69 extends AroundClosure {
    public HttpApi$AjcClosure69(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        HttpFrom from=(HttpFrom)state[0];
        // Slot 1 is cast to Integer without unboxing, so null passes through as null rather than
        // becoming 0.
        Integer first=(Integer)state[1];
        String second=(String)state[2];
        String third=(String)state[3];
        GenCallback callback=(GenCallback)state[4];
        JoinPoint joinPoint=(JoinPoint)state[5];
        // run reads only this.state and returns null.
        HttpApi.getPassInfo_aroundBody68(from,first,second,third,callback,joinPoint);
        return null;
    }
}
