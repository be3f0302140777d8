// Replacement for flexbox-layout (not served by any registry): main axis of a FlexboxLayoutManager.
package com.google.android.flexbox;

/**
 * Only ROW is defined here; the library also has ROW_REVERSE, COLUMN and COLUMN_REVERSE.
 */
public interface FlexDirection {
    /** Items run left to right. */
    int ROW = 0;
}
