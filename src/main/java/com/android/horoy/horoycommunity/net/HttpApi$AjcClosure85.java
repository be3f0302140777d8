/*
 * Casts four state slots back to a HttpFrom, a String, a GenCallback and the JoinPoint and
 * forwards them to HttpApi.getArticleReleaseDealInfo_aroundBody84.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure85 extends AroundClosure {
    public HttpApi$AjcClosure85(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        HttpFrom from=(HttpFrom)state[0];
        // A null String passes through; a value of another type fails here with
        // ClassCastException.
        String first=(String)state[1];
        GenCallback callback=(GenCallback)state[2];
        JoinPoint joinPoint=(JoinPoint)state[3];
        // args is unused, and run returns null.
        HttpApi.getArticleReleaseDealInfo_aroundBody84(from,first,callback,joinPoint);
        return null;
    }
}
