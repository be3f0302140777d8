/*
 * Resolves colors, drawables and strings by resource id through the application Context saved by
 * init, so callers don't need their own Context. Themed values resolve against the application
 * theme, not an Activity's.
 */
package com.velriria.horoysdk.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

public class ResourceUtils {

    private static Context appContext;

    protected static void init(Context context) {
        appContext = context.getApplicationContext();
    }


    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(appContext, id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(appContext, id);
    }

    public static String getString(@StringRes int id) {
        return appContext.getString(id);
    }

}
