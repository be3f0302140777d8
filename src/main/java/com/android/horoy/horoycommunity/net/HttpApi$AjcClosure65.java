/*
 * Rebuilds nine arguments from the closure state, including a nullable Integer and two ints, and
 * passes them to HttpApi.getTopicListOther_aroundBody64.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HttpApi$AjcClosure65 extends AroundClosure {
    public HttpApi$AjcClosure65(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        HttpFrom from=(HttpFrom)state[0];
        // Slot 1 stays an Integer and keeps null as null, unlike slots 2 and 3, which
        // Conversions.intValue turns into 0 when null.
        Integer first=state[1] != null?(Integer)state[1]:null;
        int second=Conversions.intValue(state[2]);
        int third=Conversions.intValue(state[3]);
        String fourth=(String)state[4];
        String fifth=(String)state[5];
        String sixth=(String)state[6];
        GenCallback callback=(GenCallback)state[7];
        JoinPoint joinPoint=(JoinPoint)state[8];
        // The JoinPoint in slot 8 is the last argument, and run returns null.
        HttpApi.getTopicListOther_aroundBody64(from,first,second,third,fourth,fifth,sixth,callback,joinPoint);
        return null;
    }
}
