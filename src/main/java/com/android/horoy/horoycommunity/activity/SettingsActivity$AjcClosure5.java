package com.android.horoy.horoycommunity.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * ThreadAspect proceeds here on its worker thread; state holds the activity and the join point.
 */
public class SettingsActivity$AjcClosure5 extends AroundClosure {
    public SettingsActivity$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // There are only two slots: the activity at 0 and the join point at 1. Adding an argument
        // shifts the join point.
        SettingsActivity.cleanCacheData_aroundBody4((SettingsActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
