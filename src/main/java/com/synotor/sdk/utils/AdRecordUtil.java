/*
 * Splits a BLE advertising payload into its length, type and data structures and returns them
 * keyed by type, with a helper that turns one record's data into text.
 */
package com.synotor.sdk.utils;

import android.util.SparseArray;

import com.synotor.sdk.ble.scan.AdRecord;

import java.util.Arrays;

public class AdRecordUtil {

    private AdRecordUtil() {
    }

    /**
     * Returns the record's data as a string; if null return empty string.
     */
    public static String toText(final AdRecord record) {
        return null != record ? new String(record.getData()) : "";
    }



    public static SparseArray<AdRecord> parseRecords(final byte[] scanRecord) {

        // records keyed by type
        SparseArray<AdRecord> records = new SparseArray<AdRecord>();

        // index
        int index = 0;
        try {
            while (index < scanRecord.length) {
                //pull the length
                int startLen = scanRecord[index++] & 0xff;
                if(startLen == 0){
                    break;
                }
                if(index >= scanRecord.length){
                    break;
                }

                //pull the type
                int startTyp = ConvertUtil.toUnsigned(scanRecord[index]);
                if(startTyp == 0){
                    break;
                }
                // The length byte counts the type byte plus the data, so the data is the startLen
                // - 1 bytes after the type. For 02 01 06 the data is {06} and index moves from 1
                // to 3. A length running past the end is padded with zero bytes.
                byte[] record = Arrays.copyOfRange(scanRecord, index + 1, index + startLen);
                // A repeated type replaces the earlier record.
                records.put(startTyp, new AdRecord(startLen, startTyp, record));

                //jump the index
                index = index + startLen;
            }

        } catch (final IllegalArgumentException e) {
            e.printStackTrace();
        }

        return records;
    }


}
