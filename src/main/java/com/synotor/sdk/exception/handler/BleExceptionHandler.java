package com.synotor.sdk.exception.handler;

/*
Exception handling
 */
public abstract class BleExceptionHandler {

}
