/*
 * Reads a HttpFrom, a GenCallback and the JoinPoint from the three state slots and calls
 * HttpApi.getParkList_aroundBody72 with them.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure73 extends AroundClosure {
    /**
     * The array must hold at least three entries, or run fails with
     * ArrayIndexOutOfBoundsException.
     */
    public HttpApi$AjcClosure73(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        HttpFrom from=(HttpFrom)state[0];
        GenCallback callback=(GenCallback)state[1];
        JoinPoint joinPoint=(JoinPoint)state[2];
        HttpApi.getParkList_aroundBody72(from,callback,joinPoint);
        // Null is returned, and args is never read.
        return null;
    }
}
