package com.synotor.sdk.handler.runable;

/**
 * Callback whose execute() carries the work; it takes no arguments and returns nothing.
 */
public interface Action {

    /**
     * Execute action.
     */
    void execute();
}
