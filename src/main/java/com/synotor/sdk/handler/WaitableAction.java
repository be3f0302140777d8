/*
 * Wraps an Action so that one thread can run it from a task queue while other threads block until
 * it finishes. run executes the action under this object's monitor, sets done, and calls
 * notifyAll. awaitDone waits on the same monitor until done is set.
 */
package com.synotor.sdk.handler;

import com.synotor.sdk.handler.runable.Action;

import java.util.Queue;

/*
Tasks in asynchronous message queue
 */
final class WaitableAction implements QueueTask, Action {

    private boolean done;

    private final Action action;

    private Queue<QueueTask> queue;

    WaitableAction(Action action) {
        this.done = false;
        this.queue = null;
        this.action = action;
    }

    /**
     * The unlocked check lets callers return at once when the action has already run. Interrupts
     * are swallowed, and the loop keeps waiting until done is true.
     */
    void awaitDone() {
        if (!this.done) {
            synchronized (this) {
                while (!this.done) { // avoid spurious wakeup
                    try {
                        /*
                        waiting until run() has finished
                         */
                        this.wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
    }

    /*
    set the queue after enqueue
     */
    @Override
    public void setQueue(Queue<QueueTask> queue) {
        this.queue = queue;
    }

    @Override
    public void execute() {
        // Drops the queue reference that offer set, before the action runs.
        this.queue = null;
        this.action.execute();
    }

    @Override
    public void run() {
        if (!this.done) {
            synchronized (this) {
                if (!this.done) {
                    try {
                        this.execute(); // start to run
                    } finally {
                        // done is set and waiters are woken in finally, so awaitDone returns even
                        // when the action throws.
                        this.done = true;
                        try {
                            this.notifyAll(); // call when end to run
                        } catch (Exception exception) {
                        }
                    }
                }
            }
        }
    }

}
