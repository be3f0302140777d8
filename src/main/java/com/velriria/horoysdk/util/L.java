/*
 * Wraps android.util.Log behind a static on/off switch that starts off, so nothing reaches Logcat
 * until setEnabled(true) is called. The e overloads fill in a default tag and message and end in
 * two gated methods. The i overloads end in one gated method that also splits long text. logJson
 * pretty-prints JSON text and then logs it through i, so it follows the same switch and splitting.
 */
package com.velriria.horoysdk.util;

import android.util.Log;

import java.net.UnknownHostException;

import org.json.JSONArray;
import org.json.JSONObject;

public class L {

    private static boolean enabled = false;


    public static void setEnabled(boolean enabled) {
        L.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void e(String log) {
        e("error", log + "");
    }

    public static void e(String tag, String log) {
        if (isEnabled()) {
            Log.e(tag, log + "");
        }
    }

    public static void e(String tag, String message, Throwable throwable) {
        // A null throwable logs nothing. Android's Log leaves out stack traces of
        // UnknownHostException, so that exception's message is added to the text to keep the host
        // failure visible.
        if (isEnabled() && throwable != null) {
            Log.e(
                    tag,
                    (StringUtils.isEmpty(message) ? "error" : message) + (throwable instanceof UnknownHostException ? ("\n" + throwable.getMessage()) : ""),
                    throwable
            );
        }
    }

    public static void e(String tag, Throwable throwable) {
        e(tag, "", throwable);
    }

    public static void e(Throwable throwable) {
        e("error", "", throwable);
    }

    public static void i(String log) {
        i("aaaaa", log + "");
    }

    public static void i(String tag, String log) {
        if (log == null) {
            return;
        }
        if (isEnabled()) {
            // Logcat truncates long lines, so print in chunks of 3999 characters
            if (log.length() > 3999) {
                int index = 0;
                // This makes length/3999 + 1 passes. For 8000 characters that is 3 chunks: 0 to
                // 3999, 3999 to 7998, and the last 2 characters. At exactly 7998 characters the
                // last pass logs an empty chunk.
                for (int i = 0; i <= log.length() / 3999; i++) {
                    index = i * 3999 + 3999;
                    if (index >= log.length()) {
                        Log.i(tag, log.substring(i * 3999));
                    } else {
                        Log.i(tag, log.substring(i * 3999, index));
                    }
                }
            } else {
                Log.i(tag, log);
            }
        }
    }

    public static void logJson(String tag, String info, String json) {
        try {
            // Only text that starts with { or [ is re-indented by 4. If parsing fails, the text
            // has leading whitespace, or json is null, the text is logged unchanged, and a null
            // json prints as "null".
            if (json.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(json);
                json = jsonObject.toString(4);
            } else if (json.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(json);
                json = jsonArray.toString(4);
            }
        } catch (Exception e) {
            // ignore
        }

        i(tag, info + "\n" + json);
    }

}
