/*
 * Rebuilds nine arguments, six of them Strings, from the closure state and passes them to
 * HttpApi.topicComment_aroundBody4 for an AspectJ around advice.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure5 extends AroundClosure {
    public HttpApi$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        HttpFrom from=(HttpFrom)state[0];
        // Strings are cast directly, so a null slot stays null and reaches the body as is.
        String first=(String)state[1];
        String second=(String)state[2];
        String third=(String)state[3];
        String fourth=(String)state[4];
        String fifth=(String)state[5];
        String sixth=(String)state[6];
        GenCallback callback=(GenCallback)state[7];
        JoinPoint joinPoint=(JoinPoint)state[8];
        // Slot 8 holds the JoinPoint, which is passed last; only this.state is consulted and the
        // method gives back null.
        HttpApi.topicComment_aroundBody4(from,first,second,third,fourth,fifth,sixth,callback,joinPoint);
        return null;
    }
}
