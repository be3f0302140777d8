// Replacement for flexbox-layout (not served by any registry): whether items wrap onto new lines.
package com.google.android.flexbox;

/**
 * Only WRAP is defined here; the library also has NOWRAP and WRAP_REVERSE.
 */
public interface FlexWrap {
    int WRAP = 1;
}
