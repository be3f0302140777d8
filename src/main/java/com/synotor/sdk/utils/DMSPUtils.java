/*
 * Writes and reads single values in the context's default SharedPreferences file.
 */
package com.synotor.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class DMSPUtils {
    public static boolean saveValue(String key, Object value, Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // Only String, Integer, Boolean, Float and Long are stored; any other type, or null,
        // writes nothing yet still commits.
        if (value instanceof String){
            editor.putString(key, (String)value);
        }else if(value instanceof Integer){
            editor.putInt(key, (Integer) value);
        }else if(value instanceof  Boolean){
            editor.putBoolean(key, (Boolean) value);
        }else if (value instanceof Float){
            editor.putFloat(key, (Float) value);
        }else if (value instanceof Long){
            editor.putLong(key, (Long) value);
        }
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }


    public static String getString(String key, Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key gives an empty string.
        return sp.getString(key, "");
    }
}
