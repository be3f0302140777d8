/*
 * Renders bytes as lowercase hex, two digits each: {0x0a, (byte) 0xff} gives "0aff".
 */
package com.telvozo.access.utils;

final class ByteUtils {

    static String toHexString(byte[] data) {
        StringBuilder hex = new StringBuilder();
        for (byte b : data) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
