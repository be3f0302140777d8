// Stand-in for the Xiaomi MiPush SDK (outside push service, not served by any registry): records registration and alias.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    private static String appId;
    private static String alias;

    public static void registerPush(Context context, String id, String key) {
        // Stores the id only; no register result reaches the receiver.
        appId = id;
    }

    public static void setAlias(Context context, String name, String category) {
        alias = name;
    }

    public static void unregisterPush(Context context) {
        appId = null;
        alias = null;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getAlias() {
        return alias;
    }
}
