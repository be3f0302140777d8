/*
 * Scan, connect and disconnect states, each with a code from 1 to 8 in declaration order.
 */
package com.synotor.sdk.status;

/*
Current scanning status value
 */
public enum BleStatus {

    SCAN_PROCESS(0x1),
    SCAN_SUCCESS(0x2),
    SCAN_TIMEOUT(0x3),

    CONNECT_PROCESS(0x4),
    CONNECT_SUCCESS(0x5),
    CONNECT_FAILURE(0x6),
    CONNECT_TIMEOUT(0x7),

    DISCONNECT(0x8);

    private int code;

    BleStatus(int code) {
        this.code = code;
    }

}
