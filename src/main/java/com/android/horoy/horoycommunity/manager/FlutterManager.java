/*
 * Exposes a static init entry point whose body does nothing.
 */
package com.android.horoy.horoycommunity.manager;

public class FlutterManager {
    public static void init() {
    }
}
