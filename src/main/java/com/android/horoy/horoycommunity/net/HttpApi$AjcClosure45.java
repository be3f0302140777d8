/*
 * Turns the captured state array back into typed arguments for HttpApi.getMessageList_aroundBody44
 * and invokes it when AspectJ's around advice proceeds.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HttpApi$AjcClosure45 extends AroundClosure {
    public HttpApi$AjcClosure45(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        HttpFrom from=(HttpFrom)state[0];
        // Slots 1 and 2 hold boxed ints; a null unboxes to 0 through Conversions.intValue instead
        // of raising an exception.
        int first=Conversions.intValue(state[1]);
        int second=Conversions.intValue(state[2]);
        String third=(String)state[3];
        GenCallback callback=(GenCallback)state[4];
        JoinPoint joinPoint=(JoinPoint)state[5];
        // The JoinPoint from slot 5 is forwarded as the last argument, and run answers null.
        HttpApi.getMessageList_aroundBody44(from,first,second,third,callback,joinPoint);
        return null;
    }
}
