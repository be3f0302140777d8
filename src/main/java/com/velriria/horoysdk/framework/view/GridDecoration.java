/*
 * Splits horizontalSpacing between the left and right insets of each cell, so every gap between
 * columns totals horizontalSpacing. The outer edges get no inset. Rows after the first get a top
 * inset. The column is the position modulo spanCount, so each item is taken to fill one column.
 */
package com.velriria.horoysdk.framework.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing between the cells of a grid: horizontalSpacing between columns, verticalSpacing
 * between rows, none at the outer edges.
 */
public class GridDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public GridDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos < 0) return;
        int column = pos % spanCount;
        outRect.left = column * horizontalSpacing / spanCount;
        // With 3 columns and 30 px spacing, column 0 gets left 0 and right 20, column 1 gets 10
        // and 10, and column 2 gets 20 and 0, so each inner gap is 20 + 10 = 30.
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        outRect.top = pos >= spanCount ? verticalSpacing : 0;
    }
}
