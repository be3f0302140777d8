/*
 * A NestedScrollView that swallows touch events from extra fingers and reports vertical scroll
 * offsets to one optional listener.
 */
package com.velriria.horoysdk.framework.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 忽略多点触控事件并提供滑动监听的 NestedScrollView
 */
public class YdjyNestedScrollView extends NestedScrollView{

    protected OnScrollChangedListener scrollChangedListener;

    /**
     * An action index above 0 means the event concerns a pointer other than the first, such as a
     * second finger going down, so it is consumed without scrolling. Exceptions from normal
     * handling are swallowed and the event still counts as consumed.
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
     * Only the vertical offsets are passed: scrolling from 100 to 140 calls onScrolled(140, 100).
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
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.scrollChangedListener = listener;
    }

    protected YdjyNestedScrollView() {
        super(null);
    }

    public YdjyNestedScrollView(Context context) {
        super(context);
    }

    public YdjyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
