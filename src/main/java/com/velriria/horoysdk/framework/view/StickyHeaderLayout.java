/*
 * Keeps a copy of the current group's header pinned over the top of a RecyclerView whose adapter
 * is a GroupedRecyclerViewAdapter. The layout accepts one RecyclerView child and then adds its own
 * FrameLayout overlay above it. While sticky is on, each scroll finds the group of the first
 * visible item, binds that group's header into the overlay, and shifts the overlay upward as the
 * next group's header reaches it. Header holders are keyed by view type: the one on show sits in
 * the overlay and swapped-out ones wait in a pool, so a type's holder is created once and then
 * reused.
 */
package com.velriria.horoysdk.framework.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * RecyclerView 悬浮头部布局
 */
public class StickyHeaderLayout extends FrameLayout {

    /**
     * Overlay that hosts at most one header view at a time; its translationY carries the push-up
     * offset.
     */
    private FrameLayout stickyHeader;
    /**
     * Used by initStickyHeader to build the overlay.
     */
    private Context mContext;
    /**
     * Starts false; while false the scroll listener does nothing.
     */
    private boolean sticky;
    private RecyclerView mRecyclerView;
    /**
     * Pool of detached header holders, one per header view type; a new entry overwrites the old
     * one and entries are never removed.
     */
    private SparseArray<BaseViewHolder> recycledHolders = new SparseArray<>();
    /**
     * Group whose header was last bound; -1 before any binding, so the first update always binds.
     * Only a change of this value triggers a rebind.
     */
    private int stickyGroupIndex = -1;

    /**
     * Every ViewGroup addView overload ends here, so XML inflation also passes through this check
     * and anything but a lone RecyclerView is rejected. The overlay is attached through
     * super.addView and so skips the check.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (getChildCount() > 0 || !(child instanceof RecyclerView)) {
            throw new IllegalArgumentException("StickyHeaderLayout can host only one direct child --> RecyclerView");
        }

        super.addView(child, index, params);
        mRecyclerView = (RecyclerView) child;
        // The listener uses mRecyclerView, so it is registered only after the assignment above.
        addScrollListener();
        initStickyHeader();
    }

    private void addScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (sticky) {
                    updateStickyHeader();
                }
            }
        });
    }


    /**
     * Added at index 1, after the RecyclerView, so the overlay is drawn on top of the list.
     */
    private void initStickyHeader() {
        stickyHeader = new FrameLayout(mContext);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        stickyHeader.setLayoutParams(params);
        super.addView(stickyHeader, 1, params);
    }

    /**
     * Runs on each scroll while sticky, and once when sticky is switched on. It maps the first
     * visible adapter position to its group, rebinds the overlay only when that group changes, and
     * always recomputes the push-up offset. An adapter that is not grouped leaves the overlay
     * untouched.
     */
    private void updateStickyHeader() {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (!(adapter instanceof GroupedRecyclerViewAdapter)) {
            return;
        }
        GroupedRecyclerViewAdapter groupedAdapter = (GroupedRecyclerViewAdapter) adapter;
        int firstVisibleItem = getFirstVisibleItem();
        int groupPosition = groupedAdapter.getGroupPositionForPosition(firstVisibleItem);
        if (stickyGroupIndex != groupPosition) {
            stickyGroupIndex = groupPosition;

            int headerPosition = groupedAdapter.getPositionForGroupHeader(groupPosition);
            // -1 means the group has no header, so the current header goes to the pool and the
            // overlay is left empty.
            if (headerPosition == -1) {
                recycle();
            } else {
                int headerViewType = groupedAdapter.getItemViewType(headerPosition);
                // Lookup order: the holder already in the overlay if its type matches, then the
                // pool, then a new holder from the adapter.
                BaseViewHolder holder = getStickyHolder(headerViewType);
                boolean existing = true;
                if (holder == null) {
                    existing = false;
                    holder = getRecycledHolder(headerViewType);
                }
                if (holder == null) {
                    holder = groupedAdapter.onCreateViewHolder(stickyHeader, headerViewType);
                    // -101: 头部 viewType，-102: 头部 ViewHolder
                    holder.itemView.setTag(-101, headerViewType);
                    holder.itemView.setTag(-102, holder);
                }
                groupedAdapter.onBindViewHolder(holder, headerPosition);
                // A holder already in the overlay is only rebound; pooled or new holders are
                // attached here.
                if (!existing) {
                    stickyHeader.addView(holder.itemView);
                }
            }
        }

        // A header that was just added has not been measured, so the height is 0 and the offset
        // below uses it as such; requesting a layout gets it measured for later scrolls.
        if (stickyHeader.getChildCount() > 0 && stickyHeader.getHeight() == 0) {
            stickyHeader.requestLayout();
        }

        stickyHeader.setTranslationY(getStickyTranslationY(groupedAdapter, firstVisibleItem, groupPosition + 1));
    }

    /**
     * Returns the overlay's holder when its type equals headerViewType; on a mismatch it moves
     * that header to the pool and returns null, so the caller then looks in the pool.
     */
    private BaseViewHolder getStickyHolder(int headerViewType) {
        if (stickyHeader.getChildCount() > 0) {
            View header = stickyHeader.getChildAt(0);
            int tag = (Integer) header.getTag(-101);
            if (tag == headerViewType) {
                return (BaseViewHolder) header.getTag(-102);
            } else {
                recycle();
            }
        }
        return null;
    }


    /**
     * Detaches the header from the overlay and files its holder in the pool under its view type;
     * an empty overlay is left as is.
     */
    private void recycle() {
        if (stickyHeader.getChildCount() > 0) {
            View headerView = stickyHeader.getChildAt(0);
            recycledHolders.put((Integer) headerView.getTag(-101),
                    (BaseViewHolder) headerView.getTag(-102));
            stickyHeader.removeAllViews();
        }
    }

    private BaseViewHolder getRecycledHolder(int headerViewType) {
        return recycledHolders.get(headerViewType);
    }

    /**
     * Returns 0 or a negative offset. The next header's child index is its adapter position minus
     * the first visible position: first visible 12 and next header at 15 give child 3. If that
     * child sits at y=30 and the overlay is 50 tall, the result is 30 - 50 = -20, sliding the
     * pinned header up 20 pixels; at y=80 the difference is 30 and the offset stays 0.
     */
    private float getStickyTranslationY(GroupedRecyclerViewAdapter adapter, int firstVisibleItem, int nextGroupIndex) {
        int nextHeaderPosition = adapter.getPositionForGroupHeader(nextGroupIndex);
        if (nextHeaderPosition != -1) {
            int nextViewIndex = nextHeaderPosition - firstVisibleItem;
            if (mRecyclerView.getChildCount() > nextViewIndex) {
                View header = mRecyclerView.getChildAt(nextViewIndex);
                float y = header.getY() - stickyHeader.getHeight();
                return y < 0 ? y : 0;
            }
        }
        return 0;
    }


    /**
     * Returns -1 with no layout manager or one of another kind. For a staggered grid each span
     * reports its own first visible position and the smallest is used.
     */
    private int getFirstVisibleItem() {
        int firstVisibleItem = -1;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            if (layoutManager instanceof LinearLayoutManager) {
                firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            } else if (layoutManager instanceof GridLayoutManager) {
                firstVisibleItem = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                int[] findFirstVisibleItemPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findFirstVisibleItemPositions(findFirstVisibleItemPositions);
                firstVisibleItem = getMinPosition(findFirstVisibleItemPositions);
            }
        }
        return firstVisibleItem;
    }


    /**
     * Smallest value of a non-empty array: {4, 2, 7} gives 2; an empty array throws.
     */
    private int getMinPosition(int[] positions) {
        int minPosition = positions[0];
        for (int i = 1; i < positions.length; i++) {
            if (positions[i] < minPosition) {
                minPosition = positions[i];
            }
        }
        return minPosition;
    }


    /**
     * Only a real change acts. Turning on shows the overlay and binds at once instead of waiting
     * for a scroll; turning off moves the header to the pool and hides the overlay. Before the
     * RecyclerView child is added the flag is just stored.
     */
    public void setSticky(boolean sticky) {
        if (this.sticky != sticky) {
            this.sticky = sticky;

            if (stickyHeader != null) {
                if (this.sticky) {
                    stickyHeader.setVisibility(VISIBLE);
                    updateStickyHeader();
                } else {
                    recycle();
                    stickyHeader.setVisibility(GONE);
                }
            }
        }
    }

    protected StickyHeaderLayout() {
        super(null);
    }

    public StickyHeaderLayout(Context context) {
        this(context, null);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

}
