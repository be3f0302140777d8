/*
 * Finds the running Application without being handed a Context, by reflecting into the framework's
 * ActivityThread. getApplication asks the current thread object for its application. If that
 * yields null, it falls back to reading the mInitialApplication field directly. Each listed
 * reflection exception is logged by name only and ends in a null result, so callers of getContext
 * or getApplication must handle null.
 */
package com.synotor.sdk.utils;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AppUtils {

    /**
     * Returns the same object as getApplication, typed as Context, including null.
     */
    public static Context getContext() {
        return getApplication();
    }

    public static Application getApplication() {
        Application app = null;

        try {
            Class<?> activityThreadClass = Class
                    .forName("android.app.ActivityThread");
            Method currentActivityThread = activityThreadClass.getMethod(
                    "currentActivityThread", (Class<?>[]) null);
            // currentActivityThread is static, so the receiver passed is null.
            Object activityThread = currentActivityThread.invoke(
                    (Object) null, (Object[]) null);
            Method getApplication = activityThreadClass.getMethod(
                    "getApplication", (Class<?>[]) null);
            app = (Application) getApplication.invoke(activityThread,
                    (Object[]) null);
        } catch (ClassNotFoundException e) {
            Log.e("AppUtils", "ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("AppUtils", "NoSuchMethodException");
        } catch (IllegalAccessException e) {
            Log.e("AppUtils", "IllegalAccessException");
        } catch (IllegalArgumentException e) {
            Log.e("AppUtils", "IllegalArgumentException");
        } catch (InvocationTargetException e) {
            Log.e("AppUtils", "InvocationTargetException");
        }
        // Reached both when the call returned null and when a caught exception left app unset.
        if (app == null) {
            app = getInitialApplication();
        }

        return app;
    }

    private static Application getInitialApplication() {
        try {
            Class<?> activityThreadClass = Class
                    .forName("android.app.ActivityThread");
            Field mInitialApplication = activityThreadClass
                    .getDeclaredField("mInitialApplication");

            Method currentActivityThread = activityThreadClass.getMethod(
                    "currentActivityThread", (Class<?>[]) null);
            Object activityThread = currentActivityThread.invoke(
                    (Object) null, (Object[]) null);

            // The field is private, so access checks must be switched off before get; otherwise
            // IllegalAccessException is logged and null returned.
            mInitialApplication.setAccessible(true);
            return (Application) mInitialApplication.get(activityThread);
        } catch (ClassNotFoundException e) {
            Log.e("AppUtils", "ClassNotFoundException");
        } catch (NoSuchFieldException e) {
            Log.e("AppUtils", "NoSuchFieldException");
        } catch (IllegalAccessException e) {
            Log.e("AppUtils", "IllegalAccessException");
        } catch (IllegalArgumentException e) {
            Log.e("AppUtils", "IllegalArgumentException");
        } catch (NoSuchMethodException e) {
            Log.e("AppUtils", "NoSuchMethodException");
        } catch (InvocationTargetException e) {
            Log.e("AppUtils", "InvocationTargetException");
        }
        return null;
    }
}
