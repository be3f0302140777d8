/*
 * Takes a HttpFrom, one String, a GenCallback and the JoinPoint from state and calls
 * HttpApi.getProjectList_aroundBody48.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure49 extends AroundClosure {
    /**
     * The array given here becomes this.state and must have at least four slots, or run throws
     * ArrayIndexOutOfBoundsException.
     */
    public HttpApi$AjcClosure49(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        HttpFrom from=(HttpFrom)state[0];
        String first=(String)state[1];
        GenCallback callback=(GenCallback)state[2];
        JoinPoint joinPoint=(JoinPoint)state[3];
        HttpApi.getProjectList_aroundBody48(from,first,callback,joinPoint);
        // run returns null.
        return null;
    }
}
