/*
 * Moves Action callbacks onto the main thread. post wraps each action in a WaitableAction and
 * queues it on one MessageQueueHandler bound to the main looper, which is created on first use.
 */
package com.synotor.sdk.handler;

import android.os.Looper;

import com.synotor.sdk.handler.runable.Action;

public final class Run {

    private static MessageQueueHandler mainHandler;

    /**
     * Queues the action to run on the main thread.
     */
    public static void post(Action action) {
        getMainHandler().enqueue(new WaitableAction(action));
    }

    private static MessageQueueHandler getMainHandler() {
        if (mainHandler == null) {
            synchronized (Run.class) {
                if (mainHandler == null) {
                    mainHandler = new MessageQueueHandler(Looper.getMainLooper(), 16, false);
                }
            }
        }
        return mainHandler;
    }
}
