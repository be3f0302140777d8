package com.telvozo.access.card;

/**
 * One face image or feature block of an access card: its length field, then its data.
 */
public class FaceEntry {

    public byte[] length;
    /**
     * Length field first, then the data; getSize counts both, so neither array may be null.
     */
    public byte[] data;

    /**
     * Total bytes the entry takes, e.g. a 2-byte length and 100 bytes of data give 102.
     */
    public int getSize() {
        return length.length + data.length;
    }
}
