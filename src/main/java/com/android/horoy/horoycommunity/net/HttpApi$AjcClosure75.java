/*
 * Restores fifteen arguments from the closure state, eleven Strings plus a nullable Integer among
 * them, and passes them in slot order to HttpApi.getWxPayData_aroundBody74 for an AspectJ around
 * advice.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure75 extends AroundClosure {
    /**
     * super stores this array as state; its layout is the HttpFrom at 0, Strings at 1 to 11, the
     * Integer at 12, the GenCallback at 13 and the JoinPoint at 14.
     */
    public HttpApi$AjcClosure75(Object[] args) {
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
        // The null check keeps a missing Integer as null instead of unboxing it.
        Integer twelfth=state[12] != null?(Integer)state[12]:null;
        GenCallback callback=(GenCallback)state[13];
        JoinPoint joinPoint=(JoinPoint)state[14];
        HttpApi.getWxPayData_aroundBody74(from,first,second,third,fourth,fifth,sixth,seventh,eighth,ninth,tenth,eleventh,twelfth,callback,joinPoint);
        // run returns null after the body returns normally.
        return null;
    }
}
