// Replacement for GroupedRecyclerViewAdapter (not served by any registry): holder of one header or child row.
package com.donkingliang.groupedadapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * This holder only wraps the row view, unlike the library's holder, which also caches child views
 * and has setters such as setText.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
