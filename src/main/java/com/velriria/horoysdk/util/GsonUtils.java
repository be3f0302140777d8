package com.velriria.horoysdk.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class GsonUtils {

    private static final Gson gson = new Gson();

    /** The object the JSON text holds, or null when the text isn't JSON of that form. */
    public static <T> T fromJson(String json, Class<T> clazz) {
        // The cast selects the Type overload instead of recursing into this one.
        return fromJson(json, (Type) clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
