/*
 * Casts four state slots back to their types and invokes HttpApi.getPrepayBalance_aroundBody60
 * with them as an AspectJ around closure.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure61 extends AroundClosure {
    public HttpApi$AjcClosure61(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        HttpFrom from=(HttpFrom)state[0];
        String first=(String)state[1];
        // The callback sits in slot 2 and the JoinPoint in slot 3, matching the last two
        // parameters of the body.
        GenCallback callback=(GenCallback)state[2];
        JoinPoint joinPoint=(JoinPoint)state[3];
        // run returns null after the body returns normally.
        HttpApi.getPrepayBalance_aroundBody60(from,first,callback,joinPoint);
        return null;
    }
}
