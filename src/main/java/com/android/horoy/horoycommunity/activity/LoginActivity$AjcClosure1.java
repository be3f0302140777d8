/*
 * Holds the arguments of a woven call to LoginActivity.startMe and, when the advice proceeds, runs
 * the original body with the Context in state slot 0 and the join point in slot 1.
 */
package com.android.horoy.horoycommunity.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure for LoginActivity.startMe: state holds from and the join point.
 */
public class LoginActivity$AjcClosure1 extends AroundClosure {
    public LoginActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LoginActivity.startMe_aroundBody0((Context) state[0], (JoinPoint) state[1]);
        return null;
    }
}
