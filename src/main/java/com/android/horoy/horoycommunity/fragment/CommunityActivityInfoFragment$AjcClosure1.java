package com.android.horoy.horoycommunity.fragment;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure for startAct: state holds the Context, the activity id and the join point.
 */
public class CommunityActivityInfoFragment$AjcClosure1 extends AroundClosure {
    public CommunityActivityInfoFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommunityActivityInfoFragment.startActBody((Context) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
