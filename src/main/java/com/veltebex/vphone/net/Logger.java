/*
 * Static logging front end in which one process-wide flag gates every method before it reaches
 * android.util.Log. Some methods share a level: log and debug both write at debug, and info and
 * print both write at info. The Message variants use the fixed TAG instead of a caller-supplied
 * tag.
 */
package com.veltebex.vphone.net;

import android.util.Log;

/**
 * SDK log switch: every method writes to logcat only while logging is enabled.
 */
public class Logger {
    private static final String TAG = "DMVPhone";
    /**
     * Starts false, so nothing is logged until setEnabled(true) is called.
     */
    private static boolean enabled = false;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isDebug() {
        return enabled;
    }

    public static void trace(String tag, String msg) {
        if (enabled) Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (enabled) Log.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        if (enabled) Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (enabled) Log.i(tag, msg);
    }

    public static void print(String tag, String msg) {
        if (enabled) Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (enabled) Log.w(tag, msg);
    }

    public static void debugMessage(String msg) {
        debug(TAG, msg);
    }

    public static void infoMessage(String msg) {
        info(TAG, msg);
    }

    public static void errorMessage(String msg) {
        if (enabled) Log.e(TAG, msg);
    }
}
