/*
 * Holds the arguments of a getInstance call and, when run, unpacks them in the order int, boolean,
 * join point to call createInstance. getInstance passes this closure to
 * StarterAspect.aroundStarter, so the state array order must match the one built there.
 */
package com.android.horoy.horoycommunity.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CarAndPropertyPayResultFragment$AjcClosure1 extends AroundClosure {
        
        public CarAndPropertyPayResultFragment$AjcClosure1(Object[] args) {
                super(args);
        }

        @Override
        public Object run(Object[] args) {
                Object[] state = this.state;
                return CarAndPropertyPayResultFragment.createInstance(Conversions.intValue(state[0]), Conversions.booleanValue(state[1]), (JoinPoint) state[2]);
        }
 }
