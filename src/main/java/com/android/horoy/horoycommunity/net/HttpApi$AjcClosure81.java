/*
 * Rebuilds fifteen arguments from the closure state, eleven Strings and a raw List among them, and
 * passes them to HttpApi.createReleaseInfo_aroundBody80 when an AspectJ around advice proceeds.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure81 extends AroundClosure {
    /**
     * super keeps this array as state; run expects the HttpFrom at 0, Strings at 1 to 11, the List
     * at 12, the GenCallback at 13 and the JoinPoint at 14.
     */
    public HttpApi$AjcClosure81(Object[] args) {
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
        String ninth=(String)state[9];
        String tenth=(String)state[10];
        String eleventh=(String)state[11];
        // The List is cast as a raw type, so its elements are not checked here and a null slot
        // passes through as null.
        List twelfth=(List)state[12];
        GenCallback callback=(GenCallback)state[13];
        JoinPoint joinPoint=(JoinPoint)state[14];
        HttpApi.createReleaseInfo_aroundBody80(from,first,second,third,fourth,fifth,sixth,seventh,eighth,ninth,tenth,eleventh,twelfth,callback,joinPoint);
        // run returns null.
        return null;
    }
}
