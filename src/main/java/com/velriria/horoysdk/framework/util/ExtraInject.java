/*
 * Copies Bundle values into fields marked with Extra, using each field's name as the key and
 * choosing the getter by the field's declared type. Only fields declared on the object's own class
 * are scanned, not inherited ones.
 */
package com.velriria.horoysdk.framework.util;

import android.os.Bundle;

import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.util.L;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public class ExtraInject {
    public static void injectExtras(Object obj, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        Field[] declaredFields = obj.getClass().getDeclaredFields();
        if (declaredFields == null || declaredFields.length == 0) {
            return;
        }
        try {
            for (Field field : declaredFields) {
                // Unannotated fields are ignored, and annotated fields matching none of the
                // branches below keep their current values.
                if (field.isAnnotationPresent(Extra.class)) {
                    // Private fields need this, or Field.set throws IllegalAccessException.
                    if (!field.isAccessible()) {
                        field.setAccessible(true);
                    }
                    Class<?> type = field.getType();
                    Class<? extends Serializable> cls = Serializable.class;
                    if (cls.isAssignableFrom(type)) {
                        field.set(obj, bundle.getSerializable(field.getName()));
                    } else if (type == String.class) {
                        field.set(obj, bundle.getString(field.getName(), ""));
                    } else if (type == Integer.TYPE) {
                        field.set(obj, Integer.valueOf(bundle.getInt(field.getName(), 0)));
                    } else if (type == List.class || (type == ArrayList.class && ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0] == String.class)) {
                        field.set(obj, bundle.getStringArrayList(field.getName()));
                    } else if (type == Boolean.TYPE) {
                        field.set(obj, Boolean.valueOf(bundle.getBoolean(field.getName(), false)));
                    } else if (type == Float.TYPE) {
                        field.set(obj, Float.valueOf(bundle.getFloat(field.getName(), 0.0f)));
                    } else if (type == Long.TYPE) {
                        field.set(obj, Long.valueOf(bundle.getLong(field.getName(), 0L)));
                    }
                }
            }
        } catch (Exception e) {
            // One failure ends the loop, so fields after the failing one are not filled.
            L.e(e);
        }
    }
}
