/*
 * Unpacks a HttpFrom, a String, two ints, a GenCallback and the JoinPoint from state and invokes
 * HttpApi.getAnnoList_aroundBody78.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HttpApi$AjcClosure79 extends AroundClosure {
    public HttpApi$AjcClosure79(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        HttpFrom from=(HttpFrom)state[0];
        String first=(String)state[1];
        // Conversions.intValue unboxes slots 2 and 3, giving 0 for a null slot and
        // ClassCastException for a non-Number.
        int second=Conversions.intValue(state[2]);
        int third=Conversions.intValue(state[3]);
        GenCallback callback=(GenCallback)state[4];
        JoinPoint joinPoint=(JoinPoint)state[5];
        // run ignores args and returns null.
        HttpApi.getAnnoList_aroundBody78(from,first,second,third,callback,joinPoint);
        return null;
    }
}
