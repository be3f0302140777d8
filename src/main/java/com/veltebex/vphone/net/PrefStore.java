/*
 * Wraps one private preferences file named dm_vphone, with typed getters and a putValue that
 * chooses the storage type from the value's runtime class. Per-device values are keyed by a prefix
 * plus the SIP id. Account bindings are keyed by the login account and the name, joined with
 * underscores.
 */
package com.veltebex.vphone.net;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's shared preferences. Absent strings read as "", absent ints as 0.
 */
public class PrefStore {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("dm_vphone", Context.MODE_PRIVATE);
    }

    public static void putValue(String key, Object value, Context context) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // Only Booleans and Integers keep their own type. Anything else, including Long and null,
        // is stored as its String.valueOf text, so null becomes the string "null". Reading such a
        // key back with getInt throws ClassCastException.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background and returns at once; reads made right afterwards
        // already see the new value in memory.
        editor.apply();
    }

    public static void putBoolean(String key, boolean value, Context context) {
        putValue(key, value, context);
    }

    public static String getString(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public static int getInt(String key, Context context) {
        return prefs(context).getInt(key, 0);
    }

    public static boolean getBoolean(String key, boolean defValue, Context context) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void saveDeviceName(String sipId, String name, Context context) {
        putValue("dm_devname_" + sipId, name, context);
    }

    public static String getDeviceName(String sipId, Context context) {
        return getString("dm_devname_" + sipId, context);
    }

    public static void saveDeviceSn(String sipId, String sn, Context context) {
        putValue("dm_devsn_" + sipId, sn, context);
    }

    public static String getDeviceSn(String sipId, Context context) {
        return getString("dm_devsn_" + sipId, context);
    }

    /**
     * Keeps the VoIP account bound to a name under the login account.
     */
    public static void saveAccountBinding(Context context, String loginAccount, String accountName, String voipAccount) {
        // For example, login 138 with name home gives the key dm_bind_138_home.
        putValue("dm_bind_" + loginAccount + "_" + accountName, voipAccount, context);
    }
}
