/*
 * Wraps an Action so that a handler queue runs it at most once. Run also returns it to callers as
 * their Result.
 */
package com.veltebex.vphone.handler;

import com.veltebex.vphone.handler.runable.Action;

import java.util.Queue;

class ActionTask implements QueueTask, Action {

    private final Action action;
    private boolean done = false;
    private Queue<QueueTask> queue = null;

    ActionTask(Action action) {
        this.action = action;
    }

    /**
     * Created already done when Run has executed the action inline, so a later run() does nothing.
     */
    ActionTask(Action action, boolean done) {
        this.action = action;
        this.done = done;
    }

    @Override
    public void setQueue(Queue<QueueTask> queue) {
        this.queue = queue;
    }

    @Override
    public void execute() {
        queue = null;
        this.action.execute();
    }

    @Override
    public void run() {
        if (!done)
            synchronized (this) {
                // Rechecked under the lock so that concurrent run() calls execute the action only
                // once.
                if (!done) {
                    execute();
                    done = true;
                }
            }
    }
}
