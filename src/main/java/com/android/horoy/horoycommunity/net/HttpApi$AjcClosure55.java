/*
 * Converts the seven entries of the captured state into a HttpFrom, two ints, two Strings, a
 * GenCallback and the JoinPoint, then calls HttpApi.getSearchHouseList_aroundBody54.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HttpApi$AjcClosure55 extends AroundClosure {
    /**
     * super stores this array as state; run depends on its layout, with the JoinPoint in slot 6.
     */
    public HttpApi$AjcClosure55(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        HttpFrom from=(HttpFrom)state[0];
        // A null in either int slot becomes 0 through Conversions.intValue.
        int first=Conversions.intValue(state[1]);
        int second=Conversions.intValue(state[2]);
        String third=(String)state[3];
        String fourth=(String)state[4];
        GenCallback callback=(GenCallback)state[5];
        JoinPoint joinPoint=(JoinPoint)state[6];
        HttpApi.getSearchHouseList_aroundBody54(from,first,second,third,fourth,callback,joinPoint);
        return null;
    }
}
