/*
 * Reads and writes SharedPreferences through the application Context stored by init, either in a
 * named private file or in the app's default preferences. Every write uses apply, so readers see
 * the value at once while the disk write runs in the background. The object and list readers fetch
 * a JSON string by key and parse it with GsonUtils. They use the default store when no file name
 * is given. An empty key, a missing value or a parse failure gives null.
 */
package com.velriria.horoysdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.reflect.Type;
import java.util.List;

public class SpUtils {

    private static Context appContext;

    protected static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static SharedPreferences getSharedPreferences(String fileName) {
        // MODE_PRIVATE limits the file to this app. The same file name gives the same preferences
        // instance within the process.
        return appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void putStringInFile(String fileName, String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(fileName).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * This three-argument overload reads a named file. The two-argument getString below reads the
     * default store, so getString("a", "b") looks up key "a" there with default "b".
     */
    public static String getString(String fileName, String key, String def) {
        return getSharedPreferences(fileName).getString(key, def);
    }


    public static void putLongInFile(String fileName, String key, long value) {
        SharedPreferences.Editor editor = getSharedPreferences(fileName).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static long getLongFromFile(String fileName, String key, long defValue) {
        SharedPreferences sharedPreferences = getSharedPreferences(fileName);
        return sharedPreferences.getLong(key, defValue);
    }

    public static void clearPreferences(@NonNull SharedPreferences prefs) {
        // Removes every key in the given preferences, including keys not written through this
        // class.
        prefs.edit().clear().apply();
    }

    public static void clearFile(@NonNull String fileName) {
        clearPreferences(getSharedPreferences(fileName));
    }

    public static void putString(String key, String value) {
        // The default store is the file PreferenceManager also uses for preference screens. It is
        // separate from every named file.
        PreferenceManager.getDefaultSharedPreferences(appContext).edit().putString(key, value).apply();
    }

    public static String getString(String key, String def) {
        return PreferenceManager.getDefaultSharedPreferences(appContext).getString(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(appContext).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean(key, def);
    }

    public static void putInt(String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(appContext).edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return PreferenceManager.getDefaultSharedPreferences(appContext).getInt(key, def);
    }

    public static void remove(String key) {
        PreferenceManager.getDefaultSharedPreferences(appContext).edit().remove(key).apply();
    }

    /*
     * 对象 & 列表类型 SharedPreferences封装
     */


    @Nullable
    public static <V> V getObject(@Nullable String fileName, @NonNull String key, @NonNull Class<V> clazz) {
        if (StringUtils.isEmpty(key)) {
            return null;
        }
        // 当获取不到缓存文件名称时，使用默认的SP缓存
        String json;
        // An empty file name falls back to the default store, not to a file with that name.
        if (StringUtils.isEmpty(fileName)) {
            json = getString(key, "");
        } else {
            json = getString(fileName, key, "");
        }
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            // The stored text must be JSON for clazz. A parse exception is logged and returns
            // null, the same as a missing key.
            return GsonUtils.fromJson(json, clazz);
        } catch (Exception e) {
            L.e("SpUtils", e);
            return null;
        }
    }

    @Nullable
    public static <V> List<V> getList(@Nullable String fileName, @NonNull String key, @NonNull Type type) {
        if (StringUtils.isEmpty(key)) {
            return null;
        }
        // 当获取不到缓存文件名称时，使用默认的SP缓存
        String json;
        if (StringUtils.isEmpty(fileName)) {
            json = getString(key, "");
        } else {
            json = getString(fileName, key, "");
        }
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            // The cast is unchecked and element types are not verified here. A type that doesn't
            // match V shows up as ClassCastException only when an element is used.
            return (List<V>) GsonUtils.fromJson(json, type);
        } catch (Exception e) {
            L.e("SpUtils", e);
            return null;
        }
    }

    @Nullable
    public static Object getObjectOfType(@Nullable String fileName, @NonNull String key, @NonNull Type type) {
        if (StringUtils.isEmpty(key)) {
            return null;
        }
        // 当获取不到缓存文件名称时，使用默认的SP缓存
        String json;
        if (StringUtils.isEmpty(fileName)) {
            json = getString(key, "");
        } else {
            json = getString(fileName, key, "");
        }
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Returns the parsed value as Object for types that are not a List, such as a map or a
            // generic wrapper. The caller must cast the result.
            return GsonUtils.fromJson(json, type);
        } catch (Exception e) {
            L.e("SpUtils", e);
            return null;
        }
    }

}
