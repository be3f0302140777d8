package com.synotor.sdk.handler.runable;

/**
 * Callback whose perform() carries the work; it takes no arguments and returns nothing.
 */
public interface Action {

    /**
     * Perform action.
     */
    void perform();
}
