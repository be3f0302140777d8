/*
 * Rebuilds eleven arguments, eight of them Strings, from the closure state and calls
 * HttpApi.postPropertySuggest_aroundBody6 with them in slot order.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure7 extends AroundClosure {
    /**
     * super keeps this array as state; run expects the HttpFrom at 0, Strings at 1 to 8, the
     * GenCallback at 9 and the JoinPoint at 10.
     */
    public HttpApi$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        HttpFrom from=(HttpFrom)state[0];
        String first=(String)state[1];
        String second=(String)state[2];
        String third=(String)state[3];
        String fourth=(String)state[4];
        String fifth=(String)state[5];
        String sixth=(String)state[6];
        String seventh=(String)state[7];
        String eighth=(String)state[8];
        GenCallback callback=(GenCallback)state[9];
        JoinPoint joinPoint=(JoinPoint)state[10];
        // The args parameter is not consulted, and null is returned to the advice.
        HttpApi.postPropertySuggest_aroundBody6(from,first,second,third,fourth,fifth,sixth,seventh,eighth,callback,joinPoint);
        return null;
    }
}
