/*
 * Declares an empty public class with no fields or methods.
 */
package com.synotor.sdk.utils;

public class BleUtil {

}
