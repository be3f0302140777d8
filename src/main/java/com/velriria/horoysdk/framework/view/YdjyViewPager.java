/*
 * A ViewPager whose paging can be switched off with setScrollable, and which also stays inert
 * while disabled or while it sits on item 0 with no child views.
 */
package com.velriria.horoysdk.framework.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 扩展的ViewPager
 */
public class YdjyViewPager extends ViewPager {

    private boolean scrollable = true;

    public YdjyViewPager(Context context) {
        super(context);
    }

    public YdjyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /**
     * Returning false leaves the event unconsumed so it goes back to the parent; swipes reach
     * ViewPager only when scrollable, enabled and not on item 0 with no children.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            return false;
        }

        if (isEnabled()) {
            if (this.getCurrentItem() == 0 && this.getChildCount() == 0) {
                return false;
            }
            return super.onTouchEvent(ev);
        }

        return false;
    }


    /**
     * In the blocked cases it returns false so children keep the touch. When merely disabled or
     * empty, super still sees the event but its answer is discarded; when not scrollable, super is
     * skipped.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            return false;
        }

        if (isEnabled()) {
            if (this.getCurrentItem() == 0 && this.getChildCount() == 0) {
                super.onInterceptTouchEvent(ev);
                return false;
            }
            return super.onInterceptTouchEvent(ev);
        }
        super.onInterceptTouchEvent(ev);
        return false;
    }
}
