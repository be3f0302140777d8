// Replacement for GroupedRecyclerViewAdapter (not served by any registry): lists groups, each an optional header row followed by its child rows.
package com.donkingliang.groupedadapter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_CHILD = 2;

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    private int getGroupItemCount(int groupPosition) {
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition);
    }

    private int getGroupStart(int groupPosition) {
        int start = 0;
        for (int i = 0; i < groupPosition; i++) {
            start += getGroupItemCount(i);
        }
        return start;
    }

    @Override
    public int getItemCount() {
        return getGroupStart(getGroupCount());
    }

    /** Group that holds the row at an adapter position, or -1 past the end. */
    public int getGroupPositionForPosition(int position) {
        int end = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            end += getGroupItemCount(i);
            if (position < end) {
                return i;
            }
        }
        return -1;
    }

    /** Adapter position of a group's header, or -1 when the group does not exist or has no header. */
    public int getPositionForGroupHeader(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= getGroupCount() || !hasHeader(groupPosition)) {
            return -1;
        }
        return getGroupStart(groupPosition);
    }

    @Override
    public int getItemViewType(int position) {
        int group = getGroupPositionForPosition(position);
        // Rows get only these two fixed types, so getHeaderLayout and getChildLayout always
        // receive 1 or 2. The library's overridable per-group view types and its footer rows have
        // nothing matching here.
        return position == getPositionForGroupHeader(group) ? TYPE_HEADER : TYPE_CHILD;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType) : getChildLayout(viewType);
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int group = getGroupPositionForPosition(position);
        int start = getGroupStart(group);
        if (hasHeader(group)) {
            if (position == start) {
                onBindHeaderViewHolder(holder, group);
                return;
            }
            start++;
        }
        onBindChildViewHolder(holder, group, position - start);
    }
}
