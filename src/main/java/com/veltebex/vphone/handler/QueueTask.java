package com.veltebex.vphone.handler;

import java.util.Queue;

/**
 * A task that RunHandler queues; it is told which queue holds it.
 */
interface QueueTask extends Runnable, Result {
    /**
     * The interface is package-private, so only this package's classes can hand a task its queue.
     */
    void setQueue(Queue<QueueTask> queue);
}
