/*
 * AspectJ closure that replays a postCustomFunc_aroundBody262 call from its stored arguments,
 * passing element 2 as a raw List.
 */
package com.android.horoy.horoycommunity.net;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpApi$AjcClosure263 extends AroundClosure {
    public HttpApi$AjcClosure263(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // The List cast checks only that element 2 is a List; the types of its entries are not
        // checked here, and params is ignored in favour of this.state.
        HttpApi.postCustomFunc_aroundBody262(
                (HttpFrom) args[0],
                (String) args[1],
                (List) args[2],
                (GenCallback) args[3],
                (JoinPoint) args[4]);
        return null;
    }
}
