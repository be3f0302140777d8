/*
 * Sends the given count as a launcher badge broadcast, addressed by the app's package and its
 * launcher activity class, for launchers that listen for this action.
 */
package com.velriria.horoysdk.util;

import android.content.Context;
import android.content.Intent;

public class BadgeUtils {

    /**
     * 设置桌面图标角标（通过支持角标广播的桌面）
     */
    public static void setBadgeCount(int count) {
        Context context = ContextUtils.getAppContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // With no launch activity there is no class name to address, so nothing is sent.
        if (launch == null || launch.getComponent() == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // Negative counts are sent as 0.
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launch.getComponent().getClassName());
        context.sendBroadcast(intent);
    }
}
