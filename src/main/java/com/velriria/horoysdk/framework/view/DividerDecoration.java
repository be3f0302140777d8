package com.velriria.horoysdk.framework.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velriria.horoysdk.framework.R;

/**
 * Gap of a given size after each item, filled with a colour. In a vertical list it is a line
 * under every item but the last, inset by the left and right paddings; in a horizontal list it
 * follows each item; in a grid or other layout it follows each item to the right and below.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int size;
    private final int paddingLeft;
    private final int paddingRight;
    /**
     * A resource id, resolved to a colour on every draw with the parent's context.
     */
    private final int colorRes;
    private final Paint paint = new Paint();

    public DividerDecoration() {
        this(1, 0, 0, R.color.divider);
    }

    /**
     * @param size     gap in px
     * @param colorRes colour resource of the gap
     */
    public DividerDecoration(int size, int paddingLeft, int paddingRight, int colorRes) {
        this.size = size;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.colorRes = colorRes;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int pos = parent.getChildAdapterPosition(view);
        boolean last = pos == state.getItemCount() - 1;
        // GridLayoutManager extends LinearLayoutManager, so it is excluded here and falls to the
        // grid branch.
        if (lm instanceof LinearLayoutManager && !(lm instanceof GridLayoutManager)) {
            if (last) return;
            if (((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                outRect.set(0, 0, size, 0);
            } else {
                outRect.set(0, 0, 0, size);
            }
        } else {
            outRect.set(0, 0, size, size);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        paint.setColor(ContextCompat.getColor(parent.getContext(), colorRes));
        // A fully transparent colour would draw nothing, so the loop is skipped.
        if (paint.getAlpha() == 0) return;
        Rect r = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Reuses the offsets, so the colour fills exactly the gaps that getItemOffsets
            // reserved.
            getItemOffsets(r, child, parent, state);
            if (r.bottom > 0) {
                // The bottom gap is inset by the paddings; the right gap spans the child's full
                // height.
                c.drawRect(child.getLeft() + paddingLeft, child.getBottom(), child.getRight() - paddingRight,
                        child.getBottom() + r.bottom, paint);
            }
            if (r.right > 0) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + r.right, child.getBottom(), paint);
            }
        }
    }
}
