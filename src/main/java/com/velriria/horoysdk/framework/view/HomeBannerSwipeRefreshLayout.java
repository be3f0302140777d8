package com.velriria.horoysdk.framework.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Pull-to-refresh layout whose top area holds a banner: a sideways drag that starts on the
 * banner is left to the banner instead of being taken as a pull.
 */
public class HomeBannerSwipeRefreshLayout extends SwipeRefreshLayout {
    /** Banner height divided by the layout width. */
    private float aspectRatio;
    private final int touchSlop;
    private float downX, downY;
    private boolean bannerDrag;

    public HomeBannerSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public HomeBannerSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Reset for each gesture, so a decision lasts only until the next down.
                bannerDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // The banner is taken to fill the top getWidth() * aspectRatio px, e.g. width 1080
                // and ratio 0.5 give 540. With ratio 0 no drag counts as a banner drag.
                if (!bannerDrag && downY < getWidth() * aspectRatio && dx > touchSlop && dx > dy) {
                    bannerDrag = true;
                }
                // Once set, the pull cannot take over later in the same gesture.
                if (bannerDrag) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
