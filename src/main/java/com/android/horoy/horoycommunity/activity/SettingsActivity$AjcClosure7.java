package com.android.horoy.horoycommunity.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AuthAspect proceeds here once the permission is granted; state holds the activity and the join point.
 */
public class SettingsActivity$AjcClosure7 extends AroundClosure {
    public SettingsActivity$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // The activity is at 0 and the join point at 1. The order must match the array this
        // closure was built with.
        SettingsActivity.cleanCacheData_aroundBody6((SettingsActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
