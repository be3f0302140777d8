/*
 * A ScrollView that ignores touch events from additional fingers and hands vertical scroll offsets
 * to a single optional listener.
 */
package com.velriria.horoysdk.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 扩展Scrollview，用于实现滑动监听
 */
public class YdjyScrollView extends ScrollView {

    protected OnScrollChangedListener scrollChangedListener;

    public YdjyScrollView(Context context) {
        super(context);
    }

    public YdjyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YdjyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Events whose action index is above 0 belong to a non-primary pointer and are consumed
     * unhandled; any exception from the normal path is swallowed and reported as consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return event.getActionIndex() > 0 ? true : super.onTouchEvent(event);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Horizontal values are dropped: moving from 0 to 60 calls onScrolled(60, 0).
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrolled(t, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void onScrolled(int topOffSet, int oldTopOffSet);
    }

    /**
     * Only one listener is held; setting null stops the callbacks.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.scrollChangedListener = listener;
    }
}
