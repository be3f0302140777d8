/*
 * Runs a Func at most once and stores its return value. After the result is set, it wakes any
 * thread waiting on this object's monitor.
 */
package com.veltebex.vphone.handler;

import com.veltebex.vphone.handler.runable.Func;

import java.util.Queue;

final class CachedFunc<T> implements QueueTask, Func<T> {

    private Func<T> func;
    private boolean done;
    private T result;
    private Queue<QueueTask> queue;

    @Override
    public void setQueue(final Queue<QueueTask> queue) {
        this.queue = queue;
    }

    @Override
    public T call() {
        queue = null;
        return func.call();
    }

    @Override
    public void run() {
        if (!done)
            synchronized (this) {
                // The second check under the lock stops a concurrent run() from calling the
                // function twice.
                if (!done) {
                    result = call();
                    done = true;
                    try {
                        notifyAll();
                    } catch (Exception e) {
                    }
                }
            }
    }
}
