/*
 * Widens a signed byte to its unsigned value, so -1 becomes 255.
 */
package com.synotor.sdk.utils;

public class ConvertUtil {

    public static int toUnsigned(byte b){
        return b & 0xff;
    }
}
