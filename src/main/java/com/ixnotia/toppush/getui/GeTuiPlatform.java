/*
 * Adapts the GeTui PushManager singleton to TopPushPlatform: registration initializes the SDK,
 * then registers GeTuiMessageIntentService as its intent service; unregistering stops the service.
 * The callback is a static field shared by every instance.
 */
package com.ixnotia.toppush.getui;

import android.content.Context;

import com.veltebex.vphone.net.Logger;
import com.igexin.sdk.PushManager;
import com.ixnotia.toppush.core.TopPushCallback;
import com.ixnotia.toppush.core.TopPushPlatform;

public class GeTuiPlatform implements TopPushPlatform {
    /**
     * Because it is static, the last setCallback call on any instance replaces the callback for
     * all of them.
     */
    public static TopPushCallback callback;

    @Override
    public String getName() {
        return "getui";
    }

    @Override
    public void registerPush(Context context) {
        Logger.info("getui", "getui registerPush");
        PushManager.getInstance().initialize(context, null);
        PushManager.getInstance().registerPushIntentService(context, GeTuiMessageIntentService.class);
    }

    @Override
    public void bindAlias(Context context,String alias) {
        // Null or empty aliases are skipped, so an alias of "" never reaches the SDK.
        if(alias != null && alias.length()>0){
            PushManager.getInstance().bindAlias(context,alias);
        }
    }

    @Override
    public void setCallback(TopPushCallback back) {
        callback = back;
    }

    @Override
    public void unregisterPush(Context context) {
        Logger.info("getui","getui unRegisterPush");
        PushManager.getInstance().stopService(context);
    }

}
