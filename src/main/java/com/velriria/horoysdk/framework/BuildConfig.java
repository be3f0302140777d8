package com.velriria.horoysdk.framework;

/**
 * BuildConfig for Android library com.velriria.horoysdk.framework
 * Just a stub!
 */
public final class BuildConfig {
}
