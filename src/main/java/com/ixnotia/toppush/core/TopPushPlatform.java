package com.ixnotia.toppush.core;

import android.content.Context;

/**
 * One vendor push SDK behind the wrapper.
 */
public interface TopPushPlatform {
    String getName();

    void registerPush(Context context);

    void bindAlias(Context context, String alias);

    /**
     * back receives this platform's pass-through messages.
     */
    void setCallback(TopPushCallback back);

    void unregisterPush(Context context);
}
