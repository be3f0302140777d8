/*
 * init must run before any other method here and before the helpers it sets up, since it stores
 * the application context and hands it to each of them. Until then appContext is null, and the
 * methods that use it throw NullPointerException. The intent helpers start activities from that
 * non-activity context.
 */
package com.velriria.horoysdk.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Holds the application context; init() also initialises the other helpers of this package.
 */
public class ContextUtils {

    private static Context appContext;

    public static void init(Context context) {
        // Stores the application context rather than the given one, so activities passed in are
        // not held.
        appContext = context.getApplicationContext();
        ResourceUtils.init(appContext);
        StringUtils.init(appContext);
        SpUtils.init(appContext);
        PermissionUtils.init(appContext);
        ProcessUtils.init(appContext);
        LocalBroadcastUtils.init(appContext);
        PhotoUtils.init(appContext);
        To.init(appContext);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void callPhone(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(appContext).areNotificationsEnabled();
    }

    public static void openNotificationSettings() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, appContext.getPackageName());
        startActivity(intent);
    }

    private static void startActivity(Intent intent) {
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            appContext.startActivity(intent);
        } catch (Exception e) {
            L.e(e);
        }
    }
}
