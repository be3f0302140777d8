package com.veltebex.vphone.net;

import android.app.ActivityThread;
import android.content.Context;

/**
 * Gives SDK code the running application without an explicit init call.
 */
public class AppContext {

    public static Context getContext() {
        return ActivityThread.currentApplication();
    }

    public static Context getAppContext() {
        // Throws NullPointerException whenever getContext() returns null.
        return getContext().getApplicationContext();
    }
}
