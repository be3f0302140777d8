/*
 * Wraps a Func so that a queue can run it on another thread: run calls it under this object's
 * monitor, stores the return value in result, marks done, and wakes threads waiting on the
 * monitor.
 */
package com.synotor.sdk.handler;

import com.synotor.sdk.handler.runable.Func;

import java.util.Queue;

final class WaitableFunc<T> implements QueueTask, Func<T> {
    private T result;
    private boolean done;
    private Func<T> func;
    private Queue<QueueTask> queue;

    WaitableFunc(Func<T> func) {
        this.func = func;
    }

    @Override
    public void setQueue(Queue<QueueTask> queue) {
        this.queue = queue;
    }

    @Override
    public T call() {
        this.queue = null;
        return this.func.call();
    }

    @Override
    public void run() {
        if (!this.done) {
            synchronized (this) {
                if (!this.done) {
                    // done is set only after call returns, so if call throws, done stays false and
                    // a later run calls the function again.
                    this.result = this.call();
                    this.done = true;
                    try {
                        this.notifyAll();
                    } catch (Exception exception) {
                    }
                }
            }
        }
    }

}
