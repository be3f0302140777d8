/*
 * Posts door-call notifications on a single high-importance channel. On Android 8.0 and later,
 * init must run before showNotification, because a notification posted to a channel that does not
 * exist is not shown.
 */
package com.veltebex.vphone.net;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Door-call notifications on the SDK's own channel.
 */
public class NotificationHelper {
    private static final String CHANNEL = "dm_vphone";
    private static final NotificationHelper instance = new NotificationHelper();

    public static NotificationHelper getInstance() {
        return instance;
    }

    public void init(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists only refreshes its name and keeps the
            // user's settings, so calling init more than once does no damage.
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Door calls", NotificationManager.IMPORTANCE_HIGH));
        }
    }

    public static void showNotification(Context context, String title, String text, int id) {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL) : new Notification.Builder(context);
        builder.setSmallIcon(android.R.drawable.sym_call_incoming).setContentTitle(title).setContentText(text).setAutoCancel(true);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting again with the same id replaces the earlier notification instead of adding a
        // second one.
        nm.notify(id, builder.build());
    }
}
