/*
 * Adapts the Xiaomi push SDK to TopPushPlatform. Registration, alias binding and unregistering
 * forward to MiPushClient, using the app id and key given at construction. The callback from
 * setCallback is stored in a static field, so the last instance to set it decides the callback for
 * every instance.
 */
package com.ixnotia.toppush.mipush;

import android.content.Context;

import com.veltebex.vphone.net.Logger;
import com.ixnotia.toppush.core.TopPushCallback;
import com.ixnotia.toppush.core.TopPushPlatform;
import com.xiaomi.mipush.sdk.MiPushClient;

public class MiPushPlatform implements TopPushPlatform {
    /**
     * Static so MiPushMessageReceiver can reach it.
     */
    public static TopPushCallback listener;
    private final String appId;
    private final String appKey;

    public MiPushPlatform(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    @Override
    public String getName() {
        return "xiaomi";
    }

    @Override
    public void registerPush(Context context) {
        Logger.info("mipush", "mipush registerPush");
        MiPushClient.registerPush(context, appId, appKey);
    }

    @Override
    public void bindAlias(Context context, String alias) {
        // Null or empty aliases are skipped instead of being sent to the SDK.
        if (alias != null && alias.length() > 0) {
            MiPushClient.setAlias(context, alias, null);
        }
    }

    @Override
    public void setCallback(TopPushCallback back) {
        listener = back;
    }

    @Override
    public void unregisterPush(Context context) {
        MiPushClient.unregisterPush(context);
    }
}
