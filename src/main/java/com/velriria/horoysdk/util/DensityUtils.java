/*
 * Converts dp and sp to px with the system display metrics, rounding to the nearest pixel.
 */
package com.velriria.horoysdk.util;

import android.content.res.Resources;

public class DensityUtils {

    /**
     * These constants are computed once, when the class loads.
     */
    public static final int DP_5 = dpToPx(5);
    /** Default horizontal and vertical spacing of list items, in px. */
    public static final int horizontalSpace = dpToPx(15);
    public static final int verticalSpace = dpToPx(10);

    public static int dpToPx(float dp) {
        // The +0.5f rounds: 15dp at density 2.75 is 41.25 + 0.5, truncated to 41.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPx(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
