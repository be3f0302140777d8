package com.synotor.sdk.handler;

import com.synotor.sdk.handler.runable.Action;

import java.util.Queue;

/*
run an action only once
 */
class RunOnceAction implements QueueTask, Action {
    private boolean done;
    private Action action;
    private Queue<QueueTask> queue;

    RunOnceAction(Action action) {
        this.action = action;
    }

    /**
     * set the queue after enqueue
     */
    @Override
    public void setQueue(Queue<QueueTask> queue) {
        this.queue = queue;
    }

    /**
     * call when start to run
     */
    @Override
    public void execute() {
        // Releases the queue reference before running so the finished task does not keep the queue
        // reachable.
        this.queue = null;  // remove ref
        this.action.execute();
    }

    @Override
    public void run() {
        // Checked again inside the lock so two threads cannot both run the action.
        if (!this.done) { // first check
            synchronized (this) {   // second check
                if (!this.done) {
                    this.execute(); // start to run
                    this.done = true;
                }
            }
        }
    }

}
