/*
 * Converts the fifteen entries of the captured state back into typed values and calls
 * HttpApi.getAlipayData_aroundBody76 with them, so an AspectJ around advice can continue into that
 * body.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure77 extends AroundClosure {
    /**
     * The array becomes this.state and needs fifteen slots: the HttpFrom first, then eleven
     * Strings, an Integer, the GenCallback and finally the JoinPoint.
     */
    public HttpApi$AjcClosure77(Object[] args) {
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
        // Slot 12 is kept as a possibly null Integer and is not unboxed, so null reaches the body
        // unchanged.
        Integer twelfth=state[12] != null?(Integer)state[12]:null;
        GenCallback callback=(GenCallback)state[13];
        JoinPoint joinPoint=(JoinPoint)state[14];
        HttpApi.getAlipayData_aroundBody76(from,first,second,third,fourth,fifth,sixth,seventh,eighth,ninth,tenth,eleventh,twelfth,callback,joinPoint);
        // Only this.state is used, and run returns null.
        return null;
    }
}
