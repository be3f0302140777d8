/*
 * Immutable value for one advertisement element: its length field, its type, and its data bytes,
 * which are kept and returned as given.
 */
package com.synotor.sdk.ble.scan;

/**
 * One length-type-data record of an advertisement.
 */
public class AdRecord {

    private final int length;
    private final int type;
    private final byte[] data;

    public AdRecord(int length, int type, byte[] data) {
        this.length = length;
        this.type = type;
        this.data = data;
    }

    public int getLength() {
        return length;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }
}
