/*
 * Adds nothing to the library's Banner; it only exposes the attribute-set constructor that layout
 * inflation uses.
 */
package com.velriria.horoysdk.framework.view;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * The app's image carousel.
 */
public class BannerView extends Banner {

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
