/*
 * Holds a private constructor, a static instance slot, a string-to-string map, a log tag and a
 * timestamp format.
 */
package com.synotor.sdk.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CollectionBluetoothOperationFail {

    private static CollectionBluetoothOperationFail instance;

    private Map<String, String> failureMap = new HashMap<>();

    private CollectionBluetoothOperationFail() {

    }

    private String TAG = "CollectionBleFail";

    /**
     * Fourteen digits, year first, down to seconds.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
}
