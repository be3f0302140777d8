/*
 * Concrete subclass of BleExceptionHandler that adds no behavior.
 */
package com.synotor.sdk.exception.handler;

public class DefaultBleExceptionHandler extends BleExceptionHandler {

}
