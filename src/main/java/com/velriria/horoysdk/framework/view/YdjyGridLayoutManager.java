/*
 * A GridLayoutManager whose vertical scrolling can be turned off at construction and which never
 * runs predictive item animations.
 */
package com.velriria.horoysdk.framework.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class YdjyGridLayoutManager extends GridLayoutManager {

    boolean scrollEnabled = true;

    public YdjyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * Passing false makes canScrollVertically report false, so the RecyclerView does not scroll
     * the grid vertically.
     */
    public YdjyGridLayoutManager(Context context, int spanCount, boolean scrollEnabled){
        super(context,spanCount);
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled;
    }
}
