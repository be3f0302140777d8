/*
 * Hooks both nested-scroll callbacks. After the default handling has moved the bar, it checks
 * whether a fling is pushing against an end the bar has already reached, and if so it stops the
 * scrolling child's non-touch nested scroll. Touch scrolls pass through unchanged.
 */
package com.velriria.horoysdk.framework.view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stops a fling of the scrolling child once the app bar has reached its end, so the bar does not
 * shake when the list is flung into it.
 */
public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // The default handling runs first, so the offset checked afterwards already includes this
        // step.
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        stopFlingAtEdge(dyUnconsumed, child, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                                  int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        stopFlingAtEdge(dy, child, target, type);
    }

    private void stopFlingAtEdge(int dy, AppBarLayout child, View target, int type) {
        // Only fling (non-touch) steps are stopped; a finger drag is never interrupted.
        if (type != ViewCompat.TYPE_NON_TOUCH) return;
        int offset = getTopAndBottomOffset();
        // Offset 0 means the bar is fully expanded, so an upward fling (dy < 0) has nowhere to go.
        // With a scroll range of 300, an offset of -300 means fully collapsed, which is the end
        // for a downward fling (dy > 0).
        if ((dy < 0 && offset == 0) || (dy > 0 && offset == -child.getTotalScrollRange())) {
            ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
        }
    }
}
