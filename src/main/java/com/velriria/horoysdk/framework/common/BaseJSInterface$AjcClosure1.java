package com.velriria.horoysdk.framework.common;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the receiver and argument of lookImages into ThreadAspect, which proceeds on the main
 * thread.
 */
public class BaseJSInterface$AjcClosure1 extends AroundClosure {
    public BaseJSInterface$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slot 0 is the receiver, slot 1 is the string argument and slot 2 is the join point.
        Object[] state = this.state;
        BaseJSInterface.lookImages_aroundBody0((BaseJSInterface) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
