/*
 * Carries startAct's arguments and join point into the starter aspect; when the aspect proceeds,
 * run unpacks them and calls the fragment's startActBody.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommunityActivityEnrollInfoFragment$StartActClosure extends AroundClosure {
    public CommunityActivityEnrollInfoFragment$StartActClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        java.lang.Object[] state = this.state;
        // Slot order matches the args array built in startAct: context, id, then join point.
        CommunityActivityEnrollInfoFragment.startActBody((Context) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
