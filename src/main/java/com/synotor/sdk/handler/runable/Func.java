package com.synotor.sdk.handler.runable;

/**
 * Unit of work that returns a value.
 */
public interface Func<T> {

    T call();
}
