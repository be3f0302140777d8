package com.ixnotia.toppush.core;

import android.content.Context;
import android.content.pm.PackageManager;

import com.veltebex.vphone.net.Logger;

/**
 * A push channel the wrapper can choose, keyed by its platform's name.
 */
public class PushClient {
    private final TopPushPlatform platform;

    public PushClient(TopPushPlatform platform) {
        this.platform = platform;
    }

    public TopPushPlatform getPlatform() {
        return platform;
    }

    /**
     * Manifest meta-data value with the "toppush" prefix (which keeps numbers as strings) removed.
     */
    protected static String readMetaData(Context context, String name) {
        // Any failure, including an absent meta-data bundle, yields an empty string instead of an
        // exception.
        try {
            String value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString(name);
            // A missing key gives "". Only the first "toppush" is removed, wherever it appears:
            // "toppush12345" becomes "12345".
            return value == null ? "" : value.replaceFirst("toppush", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Platform for a vendor whose push SDK this build does not carry: it only logs.
     */
    protected static TopPushPlatform unbundled(final String name) {
        // Every call only logs, so selecting this platform never registers or delivers pushes.
        return new TopPushPlatform() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public void registerPush(Context context) {
                Logger.info("TopPush", name + " push SDK is not bundled");
            }

            @Override
            public void bindAlias(Context context, String alias) {
                Logger.info("TopPush", name + " push SDK is not bundled");
            }

            // The callback is dropped because this platform never reports anything.
            @Override
            public void setCallback(TopPushCallback back) {
            }

            @Override
            public void unregisterPush(Context context) {
                Logger.info("TopPush", name + " push SDK is not bundled");
            }
        };
    }
}
