/*
 * Keeps a single static Gson builder shared by the class.
 */
package com.synotor.sdk.utils;

import com.google.gson.GsonBuilder;

public class DMJsonUtil {
    private static GsonBuilder gsonBuilder = new GsonBuilder();
}
