/*
 * Takes four entries from the captured state and hands them to HttpApi.getCurScore_aroundBody66
 * when an AspectJ around advice proceeds.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure67 extends AroundClosure {
    public HttpApi$AjcClosure67(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        HttpFrom from=(HttpFrom)state[0];
        String first=(String)state[1];
        // Slot 2 must hold a GenCallback and slot 3 a JoinPoint, or these casts throw
        // ClassCastException.
        GenCallback callback=(GenCallback)state[2];
        JoinPoint joinPoint=(JoinPoint)state[3];
        // args is ignored, and null is returned.
        HttpApi.getCurScore_aroundBody66(from,first,callback,joinPoint);
        return null;
    }
}
