/*
 * Holds the four arguments of HttpApi.deleteTopicComment_aroundBody158 and runs that body when the
 * around advice proceeds.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure159 extends AroundClosure {
    /**
     * The given array becomes state, so it must be ordered HttpFrom, String, GenCallback,
     * JoinPoint to match the reads in run.
     */
    public HttpApi$AjcClosure159(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HttpApi.deleteTopicComment_aroundBody158((HttpFrom) state[0], (String) state[1], (GenCallback) state[2], (JoinPoint) state[3]);
        return null;
    }
}
