/*
 * Reads five state slots and calls HttpApi.getHouseListByUser_aroundBody56 with a HttpFrom, two
 * Strings, a GenCallback and the JoinPoint.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure57 extends AroundClosure {
    public HttpApi$AjcClosure57(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        HttpFrom from=(HttpFrom)state[0];
        // Plain casts keep null Strings as null; a non-String value throws ClassCastException
        // here, before the body starts.
        String first=(String)state[1];
        String second=(String)state[2];
        GenCallback callback=(GenCallback)state[3];
        JoinPoint joinPoint=(JoinPoint)state[4];
        HttpApi.getHouseListByUser_aroundBody56(from,first,second,callback,joinPoint);
        // run returns null once the body returns.
        return null;
    }
}
