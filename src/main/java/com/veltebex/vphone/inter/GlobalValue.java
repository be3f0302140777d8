/*
 * Stores two SDK flags in preferences through PrefStore, initialized and logged in, and checks
 * them in order. Because the flags are persisted, they survive process restarts until they are
 * reset through the setters.
 */
package com.veltebex.vphone.inter;

import android.content.Context;

import com.veltebex.vphone.net.Logger;
import com.veltebex.vphone.net.PrefStore;

public class GlobalValue {

    private static boolean initFlag = false;

    public static boolean isInitialized(Context mContext) {
        return PrefStore.getBoolean("dm_pref_initialization", false, mContext);
    }
    public static boolean isLoggedIn(Context mContext) {
        return PrefStore.getBoolean("dm_isloginsuccess", false, mContext);
    }

    /**
     * Initialization is checked first, so an uninitialized SDK returns 805 even when the login
     * flag is true. 806 means initialized but not logged in, and 0 means both flags are set.
     */
    public static int checkSdkState(Context mContext) {
        if (!isInitialized(mContext)) {
            Logger.info("DMGlobalValue", "Please init sdk first!");
            return 805;
        } else if (!isLoggedIn(mContext)) {
            Logger.info("DMGlobalValue", "Please login first!");
            return 806;
        }
        return 0;
    }

    public static void setInitialized(boolean isInitialized,Context mContext) {
        PrefStore.putBoolean("dm_pref_initialization",isInitialized,mContext);
    }

    public static void setLoggedIn(boolean loginFlag,Context mContext) {
        PrefStore.putBoolean("dm_isloginsuccess",loginFlag,mContext);
    }
}
