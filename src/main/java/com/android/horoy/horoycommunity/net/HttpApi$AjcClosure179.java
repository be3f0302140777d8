/*
 * Replays a deferred HttpApi.createTopic_aroundBody178 call from twelve stored slots when the
 * around advice proceeds.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HttpApi$AjcClosure179 extends AroundClosure {
    public HttpApi$AjcClosure179(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The only int, in slot 8, sits between Strings and is unboxed by Conversions.intValue;
        // slot 9 returns to a String before the callback in slot 10.
        HttpApi.createTopic_aroundBody178((HttpFrom) state[0], (String) state[1], (String) state[2], (String) state[3], (String) state[4], (String) state[5], (String) state[6], (String) state[7], Conversions.intValue(state[8]), (String) state[9], (GenCallback) state[10], (JoinPoint) state[11]);
        return null;
    }
}
