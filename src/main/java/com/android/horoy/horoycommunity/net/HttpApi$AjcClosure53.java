/*
 * Restores seven typed arguments from the closure state and passes them in slot order to
 * HttpApi.getSearchCompanyList_aroundBody52 when the around advice proceeds.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HttpApi$AjcClosure53 extends AroundClosure {
    public HttpApi$AjcClosure53(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        HttpFrom from=(HttpFrom)state[0];
        // Slots 1 and 2 are unboxed via Conversions.intValue; for example, a null in slot 2
        // becomes 0 for the body.
        int first=Conversions.intValue(state[1]);
        int second=Conversions.intValue(state[2]);
        String third=(String)state[3];
        String fourth=(String)state[4];
        GenCallback callback=(GenCallback)state[5];
        JoinPoint joinPoint=(JoinPoint)state[6];
        // run reads this.state only, ignores args, and returns null.
        HttpApi.getSearchCompanyList_aroundBody52(from,first,second,third,fourth,callback,joinPoint);
        return null;
    }
}
