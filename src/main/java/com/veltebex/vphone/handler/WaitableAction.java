/*
 * Queue task that runs its Action once and lets another thread block until that has happened.
 * run() and awaitDone() use this object's lock: run() sets done and calls notifyAll, and
 * awaitDone() waits until done is true.
 */
package com.veltebex.vphone.handler;

import com.veltebex.vphone.handler.runable.Action;

import java.util.Queue;

final class WaitableAction implements QueueTask, Action {
    private final Action action;
    private boolean done = false;
    private Queue<QueueTask> queue = null;

    WaitableAction(final Action action) {
        this.action = action;
    }

    void awaitDone() {
        if (!done)
            synchronized (this) {
                // The loop guards against spurious wakeups. An interrupt is swallowed and the wait
                // resumes, so the caller returns only after run() has finished.
                while (!done) {
                    try {
                        this.wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
    }

    @Override
    public void setQueue(final Queue<QueueTask> queue) {
        this.queue = queue;
    }

    @Override
    public void execute() {
        queue = null;
        action.execute();
    }

    @Override
    public void run() {
        if (!done)
            synchronized (this) {
                if (!done) {
                    execute();
                    done = true;
                    try {
                        notifyAll();
                    } catch (Exception e) {
                    }
                }
            }
    }
}
