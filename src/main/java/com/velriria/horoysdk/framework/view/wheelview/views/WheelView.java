/*
 * Draws its rows itself instead of hosting children: it asks the adapter for one reused row view,
 * plus one filler view, then measures, lays out and draws it at each visible offset. position is a
 * fractional row index. A drag changes it directly, and lifting the finger hands it to an
 * OverScroller fling in pixel units. computeScroll converts the fling back to rows and, once the
 * scroller stops, starts a 200 ms scroll that settles on currentItem. Whenever the rounded
 * position changes, select updates currentItem and notifies listeners, so listeners fire during
 * drags and flings as well as at rest.
 */
package com.velriria.horoysdk.framework.view.wheelview.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import com.velriria.horoysdk.framework.view.wheelview.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: the adapter's rows scroll by drag or fling and settle with one row in
 * the middle, which is the current item.
 */
public class WheelView extends View {
    /**
     * The wheel is five rows tall. Drawing goes one row further on each side so that rows can
     * slide in.
     */
    private static final int VISIBLE_ITEMS = 5;

    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }

    private AbstractWheelTextAdapter adapter;
    private int currentItem;
    /** Scroll position in rows: 0 puts item 0 in the middle. */
    private float position;
    /**
     * Row height in px, taken from the measured first row, or 40dp when there are no rows.
     */
    private int itemHeight;
    /**
     * One cached view each, reused for every row that is drawn.
     */
    private View itemView, emptyView;
    /** Parent for inflating rows, so they keep their layout height. */
    private final FrameLayout rowParent;
    private final Paint linePaint = new Paint();
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private float lastY;
    /**
     * While true, computeScroll does not start the settle scroll, so the wheel stays under the
     * finger.
     */
    private boolean touching;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        rowParent = new FrameLayout(context);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        itemView = null;
        emptyView = null;
        scroller.forceFinished(true);
        // Clamps into [0, count − 1]; for an empty adapter min gives −1 and max lifts it to 0. No
        // listener fires here.
        currentItem = Math.max(0, Math.min(currentItem, getCount() - 1));
        position = currentItem;
        // The new rows may have a different height, so measurement is requested again.
        requestLayout();
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // Same clamp as setViewAdapter, so out-of-range requests land on the first or last row.
        index = Math.max(0, Math.min(index, getCount() - 1));
        scroller.forceFinished(true);
        position = index;
        // Listeners are told only when the index actually changes.
        select(index);
        invalidate();
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void select(int index) {
        if (index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        // Iterates over a copy, so a listener may add listeners while being notified.
        for (OnWheelChangedListener l : new ArrayList<>(changingListeners)) {
            l.onChanged(this, old, index);
        }
    }

    private View rowView(int index) {
        if (index >= 0 && index < getCount()) {
            // Keeps the returned view so the next call hands it back to the adapter for reuse.
            return itemView = adapter.getItem(index, itemView, rowParent);
        }
        // Indexes outside the items get the filler view, or null when there is none or no adapter.
        return adapter == null ? null : (emptyView = adapter.getEmptyItem(emptyView, rowParent));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        View row = getCount() > 0 ? rowView(0) : null;
        if (row != null) {
            ViewGroup.LayoutParams lp = row.getLayoutParams();
            // Uses a positive height from the row's layout params when there is one, otherwise
            // lets the row take its natural height.
            row.measure(width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY) : MeasureSpec.UNSPECIFIED,
                    lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : MeasureSpec.UNSPECIFIED);
            // Kept at least 1, because touch handling and computeScroll divide by it.
            itemHeight = Math.max(1, row.getMeasuredHeight());
        }
        // Asks for five rows: 48px rows give 240px, unless the parent's spec limits that.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        // Top of the middle slot, where a row with i equal to position is drawn.
        float top0 = getHeight() / 2f - itemHeight / 2f;
        // 5 / 2 + 1 = 3.
        int half = VISIBLE_ITEMS / 2 + 1;
        // For position 2.4 this draws i = −1 to 6; rows outside the items use the filler view.
        for (int i = (int) Math.floor(position) - half; i <= (int) Math.ceil(position) + half; i++) {
            View row = rowView(i);
            if (row == null) continue;
            // The shared view is measured and laid out again for every row, since it carries one
            // row's content at a time.
            row.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            row.layout(0, 0, w, itemHeight);
            float distance = Math.abs(i - position);
            // Fades with distance from the middle: 0 gives 255, 1.5 gives 127, and from about 2.55
            // on it stays at the 0.15 floor (38).
            int alpha = (int) (255 * Math.max(0.15f, 1 - distance / half));
            canvas.save();
            // Shifts each row by its offset from position, so at position 2.4 row 2 sits 0.4 rows
            // above the middle slot.
            canvas.translate(0, top0 + (i - position) * itemHeight);
            canvas.saveLayerAlpha(0, 0, w, itemHeight, alpha);
            row.draw(canvas);
            // The two restores undo the saveLayerAlpha and then the save, in reverse order.
            canvas.restore();
            canvas.restore();
        }
        // These lines mark the top and bottom of the middle slot.
        canvas.drawLine(0, top0, w, top0, linePaint);
        canvas.drawLine(0, top0 + itemHeight, w, top0 + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getCount();
        // With no rows, or when the view is disabled, events are still consumed but ignored.
        if (count == 0 || !isEnabled()) return true;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                scroller.forceFinished(true);
                lastY = event.getY();
                // Stops scrolling parents from taking over the vertical drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging the finger up raises position; with 40px rows a 60px upward move adds
                // 1.5. The value is clamped to [0, count − 1].
                position = Math.max(0, Math.min(count - 1, position - (event.getY() - lastY) / itemHeight));
                lastY = event.getY();
                select(Math.round(position));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                velocityTracker.computeCurrentVelocity(1000);
                // The fling works in pixels, from position × itemHeight within 0..(count − 1) ×
                // itemHeight. Velocity is negated because a downward finger motion lowers
                // position.
                scroller.fling(0, (int) (position * itemHeight), 0, (int) -velocityTracker.getYVelocity(),
                        0, 0, 0, (count - 1) * itemHeight);
                velocityTracker.recycle();
                // The tracker is released on every lift and obtained again at the next touch.
                velocityTracker = null;
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Pixels back to rows; the rounded value becomes the current item as the fling passes
            // over it.
            position = scroller.getCurrY() / (float) itemHeight;
            select(Math.round(position));
            postInvalidateOnAnimation();
        } else if (!touching && position != currentItem && itemHeight > 0) {
            // Settle on the middle row.
            int from = Math.round(position * itemHeight);
            // For example, position 2.3 with 40px rows and currentItem 2 gives from = 92 and a
            // −12px scroll over 200 ms.
            scroller.startScroll(0, from, 0, currentItem * itemHeight - from, 200);
            postInvalidateOnAnimation();
        }
    }
}
