/*
 * Casts seven state slots, four of them Strings, and forwards them unchanged to
 * HttpApi.postMessageReadStatus_aroundBody46 when the closure runs.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure47 extends AroundClosure {
    /**
     * The index layout run expects is 0 HttpFrom, 1 to 4 String, 5 GenCallback and 6 JoinPoint; a
     * wrong type in any slot fails with ClassCastException.
     */
    public HttpApi$AjcClosure47(Object[] args) {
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
        GenCallback callback=(GenCallback)state[5];
        JoinPoint joinPoint=(JoinPoint)state[6];
        // The args parameter is ignored, and null goes back to the caller of run.
        HttpApi.postMessageReadStatus_aroundBody46(from,first,second,third,fourth,callback,joinPoint);
        return null;
    }
}
