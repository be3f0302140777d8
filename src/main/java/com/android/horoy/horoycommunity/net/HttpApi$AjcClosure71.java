/*
 * Casts four state slots and invokes HttpApi.getLockDevList_aroundBody70 with a HttpFrom, a
 * String, a GenCallback and the JoinPoint.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure71 extends AroundClosure {
    public HttpApi$AjcClosure71(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        HttpFrom from=(HttpFrom)state[0];
        // A null String is passed through unchanged; any other type in slot 1 throws
        // ClassCastException.
        String first=(String)state[1];
        GenCallback callback=(GenCallback)state[2];
        JoinPoint joinPoint=(JoinPoint)state[3];
        HttpApi.getLockDevList_aroundBody70(from,first,callback,joinPoint);
        // run returns null.
        return null;
    }
}
