package com.android.horoy.horoycommunity.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * ThreadAspect proceeds here on the main thread; state holds the activity, the cache size text and the join point.
 */
public class SettingsActivity$AjcClosure1 extends AroundClosure {
    public SettingsActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // Runs the setCacheSize body. Slot 1 holds the cache size text and must be a String or
        // this cast fails.
        SettingsActivity.setCacheSize_aroundBody0((SettingsActivity) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
