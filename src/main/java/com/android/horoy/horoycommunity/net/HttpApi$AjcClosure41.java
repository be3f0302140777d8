/*
 * Recovers six values from the closure's state and hands them to
 * HttpApi.getArticleReleaseList_aroundBody40, so an AspectJ around advice can continue into that
 * body.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HttpApi$AjcClosure41 extends AroundClosure {
    public HttpApi$AjcClosure41(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        HttpFrom from=(HttpFrom)state[0];
        // Slot 1 is stored boxed; Conversions.intValue yields 0 if it is null and throws
        // ClassCastException for a non-Number.
        int first=Conversions.intValue(state[1]);
        String second=(String)state[2];
        String third=(String)state[3];
        GenCallback callback=(GenCallback)state[4];
        JoinPoint joinPoint=(JoinPoint)state[5];
        // Only this.state is read, never args, and run yields null after the body returns.
        HttpApi.getArticleReleaseList_aroundBody40(from,first,second,third,callback,joinPoint);
        return null;
    }
}
