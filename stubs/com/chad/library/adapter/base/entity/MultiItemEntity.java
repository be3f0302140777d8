// Replacement for BaseRecyclerViewAdapterHelper (not served by any registry): row type for BaseMultiItemQuickAdapter.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
