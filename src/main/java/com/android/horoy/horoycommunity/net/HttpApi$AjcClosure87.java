/*
 * Takes four values from the captured state and invokes HttpApi.getArticleReleaseInfo_aroundBody86
 * with them in slot order.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure87 extends AroundClosure {
    public HttpApi$AjcClosure87(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        HttpFrom from=(HttpFrom)state[0];
        String first=(String)state[1];
        // Slots 2 and 3 hold the GenCallback and the JoinPoint, which become the last two
        // arguments.
        GenCallback callback=(GenCallback)state[2];
        JoinPoint joinPoint=(JoinPoint)state[3];
        HttpApi.getArticleReleaseInfo_aroundBody86(from,first,callback,joinPoint);
        // run returns null after the body returns normally.
        return null;
    }
}
