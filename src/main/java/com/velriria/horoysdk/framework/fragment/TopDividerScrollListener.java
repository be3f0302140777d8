/*
 * Shows the list's top divider only while the RecyclerView can still scroll upward, that is once
 * the first rows are out of view, and sets visibility only when it changes; fragment must be
 * assigned before scrolling starts.
 */
package com.velriria.horoysdk.framework.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表上方分隔线监听类
 */

class TopDividerScrollListener extends RecyclerView.OnScrollListener {

    /* package */ BaseListFragment fragment;

    @Override
    public void onScrolled(RecyclerView recyclerView, int scrollX, int scrollY) {
        int visibility = fragment.dividerView.getVisibility();
        //noinspection ResourceType
        int visibility2 = recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE;
        if (visibility != visibility2) {
            fragment.dividerView.setVisibility(visibility2);
        }
    }
}
