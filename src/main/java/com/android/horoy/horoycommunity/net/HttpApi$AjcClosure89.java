/*
 * Unpacks a HttpFrom, a String, a GenCallback and the JoinPoint from state and calls
 * HttpApi.cancelArticleRelease_aroundBody88 when the around advice proceeds.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure89 extends AroundClosure {
    /**
     * The array given here becomes this.state and must hold at least four entries in this order.
     */
    public HttpApi$AjcClosure89(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        HttpFrom from=(HttpFrom)state[0];
        String first=(String)state[1];
        GenCallback callback=(GenCallback)state[2];
        JoinPoint joinPoint=(JoinPoint)state[3];
        HttpApi.cancelArticleRelease_aroundBody88(from,first,callback,joinPoint);
        // Only this.state is read, and null is returned.
        return null;
    }
}
