/*
 * Reads screen size, status bar height, brightness and the device's Android id through
 * ContextUtils' application context, so ContextUtils.init must have run. The window helpers change
 * a window's attributes.
 */
package com.velriria.horoysdk.util;

import android.os.Build;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

public class DeviceUtils {

    public static int getScreenWidth() {
        return ContextUtils.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return ContextUtils.getAppContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        int id = ContextUtils.getAppContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Falls back to 24dp when the platform has no such resource.
        return id > 0 ? ContextUtils.getAppContext().getResources().getDimensionPixelSize(id) : DensityUtils.dpToPx(24);
    }

    /**
     * 系统屏幕亮度（0-255）
     */
    public static int getSystemBrightness() {
        try {
            return Settings.System.getInt(ContextUtils.getAppContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            // On a read failure it reports full brightness, 255.
            return 255;
        }
    }

    /**
     * 设置当前窗口亮度（0-1）
     */
    public static void setWindowBrightness(Window window, float brightness) {
        WindowManager.LayoutParams params = window.getAttributes();
        // The change only takes effect once the params are passed back through setAttributes.
        params.screenBrightness = brightness;
        window.setAttributes(params);
    }

    public static void setMaxBrightness(Window window) {
        // Forces full brightness for this window only, leaving the system setting unchanged.
        setWindowBrightness(window, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL);
    }

    /**
     * Makes the window as wide as the screen and applies the changed attributes.
     */
    public static void adjustWindow(Window window) {
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    public static String getDeviceId() {
        return Settings.Secure.getString(ContextUtils.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean needsRuntimePermission() {
        // True from API 23, where dangerous permissions are granted at runtime.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
