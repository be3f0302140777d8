package com.veltebex.vphone.handler.runable;

/**
 * Unit of work handed to Run.runOnMain, so the body runs on the UI thread rather than on the
 * caller's thread.
 */
public interface Action {

    void execute();
}
