/*
 * Checks, for each touch on a text view, whether it landed on a clickable span. On a hit, DOWN
 * selects the span's text and UP runs its onClick, and the event is consumed. Moves, cancels and
 * misses return false, and a miss also clears any selection.
 */
package com.velriria.horoysdk.view;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Like LinkMovementMethod, but a touch outside every ClickableSpan is not consumed, so the
 * parent (e.g. a list row) still gets the click.
 */
public class ClickLinkMovementMethod extends LinkMovementMethod {

    private static ClickLinkMovementMethod instance;

    /**
     * The shared instance is created lazily without locking. The class holds no per-view state, so
     * one instance can serve many TextViews.
     */
    public static ClickLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }
        Layout layout = widget.getLayout();
        // The touch point is converted to layout coordinates by removing the padding and adding
        // the scroll offset, so a tap on a scrolled view maps to the right line.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
        // getOffsetForHorizontal snaps to the nearest character, so a tap in the blank area past a
        // line's end could still find the last span on that line; the width check rules that case
        // out.
        if (spans.length == 0 || x > layout.getLineWidth(line)) {
            Selection.removeSelection(buffer);
            return false;
        }
        if (action == MotionEvent.ACTION_UP) {
            spans[0].onClick(widget);
        } else {
            Selection.setSelection(buffer, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]));
        }
        return true;
    }
}
