package com.android.horoy.horoycommunity.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AuthAspect proceeds here once the permission is granted; state holds the activity, the cache size text and the join point.
 */
public class SettingsActivity$AjcClosure3 extends AroundClosure {
    public SettingsActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // This is the setCacheSize body reached through AuthAspect. Slots 0 to 2 must match the
        // array given to the constructor.
        SettingsActivity.setCacheSize_aroundBody2((SettingsActivity) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
