package com.synotor.sdk.utils;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on a pool of three to eight threads with a 500-slot work queue. Whatever the pool
 * rejects is parked in taskQueue, and a single scheduler thread hands one parked task back to the
 * pool each second. The only instance is created when the class initializes, which also starts
 * that schedule.
 */
public final class EventThreadPoolManager {

    private static EventThreadPoolManager instance = new EventThreadPoolManager();

    private final Queue<Runnable> taskQueue = new LinkedList<Runnable>();

    // rejected tasks are queued and resubmitted by drainTask
    private final RejectedExecutionHandler rejectionHandler =
            new RejectedExecutionHandler() {
                @Override
                public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                    taskQueue.offer(r);
                }
            };

    private final Runnable drainTask =
            new Runnable() {
                @Override
                public void run() {
                    // One task is resubmitted per tick, so a backlog of 10 rejected tasks takes at
                    // least 10 seconds to drain; if the pool rejects it again, it returns to the
                    // end of taskQueue.
                    if (hasPendingTasks()) {
                        EventThreadPoolManager.this.executor.execute(taskQueue.poll());
                    }
                }
            };

    private EventThreadPoolManager() {
    }

    private boolean hasPendingTasks() {
        return !taskQueue.isEmpty();
    }

    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    protected final ScheduledFuture<?> drainFuture =
            scheduler.scheduleAtFixedRate(drainTask, 0, 1000, TimeUnit.MILLISECONDS);

    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(
                    3, 8,
                    5000, TimeUnit.SECONDS,
                    new ArrayBlockingQueue<Runnable>(500),
                    rejectionHandler);


}
