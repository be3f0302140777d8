/*
 * Replays HttpApi.getHouseListBubble_aroundBody166 from three stored slots once the around advice
 * proceeds.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure167 extends AroundClosure {
    public HttpApi$AjcClosure167(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // This body takes only HttpFrom, the callback and the JoinPoint, so state needs exactly
        // three entries.
        HttpApi.getHouseListBubble_aroundBody166((HttpFrom) state[0], (GenCallback) state[1], (JoinPoint) state[2]);
        return null;
    }
}
