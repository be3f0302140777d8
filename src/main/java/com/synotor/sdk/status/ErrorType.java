/*
 * Categories of failure: timeout, connection, GATT, initiation and other errors.
 */
package com.synotor.sdk.status;

/*
error type
 */
public enum ErrorType {
    TIMEOUT,
    CONNECT_ERR,
    GATT_ERR,
    INITIATED_ERR,
    OTHER_ERR
}
