package com.ixnotia.toppush.core;

import android.content.Context;

/**
 * What a push platform reports back to the wrapper.
 */
public interface TopPushCallback {
    /**
     * Pass-through messages arrive without a notification; the other two methods concern shown
     * notifications.
     */
    void onReceivePassThroughMessage(Context context, TopPushMessage message);

    void onNotificationMessageClicked(Context context, TopPushMessage message);

    void onNotificationMessageArrived(Context context, TopPushMessage message);
}
