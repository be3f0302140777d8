/*
 * Recovers a HttpFrom, three Strings, a GenCallback and the JoinPoint from state slots 0 to 5 and
 * forwards them to HttpApi.getFee_aroundBody58.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure59 extends AroundClosure {
    /**
     * The array becomes this.state, and run needs six entries in this order.
     */
    public HttpApi$AjcClosure59(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        HttpFrom from=(HttpFrom)state[0];
        String first=(String)state[1];
        String second=(String)state[2];
        String third=(String)state[3];
        GenCallback callback=(GenCallback)state[4];
        JoinPoint joinPoint=(JoinPoint)state[5];
        // args is not read, so only the values captured at construction are used, and null is
        // returned.
        HttpApi.getFee_aroundBody58(from,first,second,third,callback,joinPoint);
        return null;
    }
}
