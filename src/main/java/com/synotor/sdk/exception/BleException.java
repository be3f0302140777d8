package com.synotor.sdk.exception;

/**
 * A failed Bluetooth LE operation.
 */
public class BleException extends Exception {
}
