package com.android.horoy.horoycommunity.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Snaps the item nearest the start edge of a horizontal list to that edge.
 */
public class StartSnapHelper extends LinearSnapHelper {
    private OrientationHelper helper;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // Stays {0, 0} for vertical layouts, so only horizontal scrolling is adjusted.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            // Distance from the item's start edge to the padded start of the list; a negative
            // value scrolls back.
            out[0] = getHelper(layoutManager).getDecoratedStart(targetView) - getHelper(layoutManager).getStartAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Other layout managers or vertical lists fall back to LinearSnapHelper's own choice.
        if (!(layoutManager instanceof LinearLayoutManager) || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        int first = manager.findFirstVisibleItemPosition();
        // No visible items means there is nothing to snap to.
        if (first == RecyclerView.NO_POSITION) {
            return null;
        }
        // At the end of the list the last item stays fully shown instead of snapping back.
        if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
            return null;
        }
        View view = manager.findViewByPosition(first);
        // Example: an item 200 px wide whose end is at 120 px is chosen and scrolled back 80 px;
        // with its end at 80 px the next item is chosen.
        OrientationHelper h = getHelper(manager);
        // The first item snaps when at least half of it is visible, otherwise the next one does.
        if (h.getDecoratedEnd(view) >= h.getDecoratedMeasurement(view) / 2 && h.getDecoratedEnd(view) > 0) {
            return view;
        }
        // Null when the next item is not laid out, which means no snap happens.
        return manager.findViewByPosition(first + 1);
    }

    private OrientationHelper getHelper(RecyclerView.LayoutManager layoutManager) {
        // Rebuilt when the layout manager changes, since a helper is tied to one manager.
        if (helper == null || helper.getLayoutManager() != layoutManager) {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return helper;
    }
}
