/*
 * Wraps HttpApi.getWebIntroduceUrl_aroundBody162 so an around advice can trigger it later with the
 * five captured arguments.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure163 extends AroundClosure {
    public HttpApi$AjcClosure163(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the array set by the constructor rather than the args parameter, so values passed
        // to run have no effect here.
        Object[] state = this.state;
        HttpApi.getWebIntroduceUrl_aroundBody162((HttpFrom) state[0], (String) state[1], (String) state[2], (GenCallback) state[3], (JoinPoint) state[4]);
        return null;
    }
}
