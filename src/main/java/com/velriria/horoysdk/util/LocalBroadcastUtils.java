/*
 * Sends Intents through LocalBroadcastManager so that only receivers registered in this app's
 * process get them. init must run first to store the application Context.
 */
package com.velriria.horoysdk.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public class LocalBroadcastUtils {

    private static Context appContext;

    protected static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void sendLocalBroadcast(Intent intent) {
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }

}
