/*
 * Forces FixAppBarLayoutBehavior onto the app bar each time layout params are assigned, so the
 * behavior replaces whatever the parent or XML set.
 */
package com.velriria.horoysdk.framework.view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class MAppBarLayout extends AppBarLayout {
    public MAppBarLayout(Context context) {
        super(context);
    }

    public MAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super.setLayoutParams(layoutParams);
        // The cast requires the params to be CoordinatorLayout.LayoutParams; any other parent type
        // throws ClassCastException here, and each call installs a fresh behavior instance.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) getLayoutParams();
        params.setBehavior(new FixAppBarLayoutBehavior());
    }
}
