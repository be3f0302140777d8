/*
 * Unpacks the ten values held in the closure's state array and passes them, in the same order, to
 * HttpApi.getTopicList_aroundBody38, so an AspectJ around advice can continue into that body.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HttpApi$AjcClosure39 extends AroundClosure {
    public HttpApi$AjcClosure39(Object[] args) {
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
        // Conversions.intValue unboxes the stored Number, so a null slot becomes 0 rather than
        // throwing.
        int sixth=Conversions.intValue(state[6]);
        int seventh=Conversions.intValue(state[7]);
        GenCallback callback=(GenCallback)state[8];
        JoinPoint joinPoint=(JoinPoint)state[9];
        // The args parameter is never read, so only the state captured at construction reaches the
        // body, and run returns null.
        HttpApi.getTopicList_aroundBody38(from,first,second,third,fourth,fifth,sixth,seventh,callback,joinPoint);
        return null;
    }
}
