/*
 * Reads a HttpFrom, a GenCallback and the JoinPoint from the three state slots and calls
 * HttpApi.getArticleReleaseCategorys_aroundBody82.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure83 extends AroundClosure {
    /**
     * The array becomes this.state; run indexes slots 0 to 2 and throws
     * ArrayIndexOutOfBoundsException if any is missing.
     */
    public HttpApi$AjcClosure83(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        HttpFrom from=(HttpFrom)state[0];
        GenCallback callback=(GenCallback)state[1];
        JoinPoint joinPoint=(JoinPoint)state[2];
        HttpApi.getArticleReleaseCategorys_aroundBody82(from,callback,joinPoint);
        // Null is returned to the advice.
        return null;
    }
}
