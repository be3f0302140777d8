package com.veltebex.vphone.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.Queue;

/**
 * The handler is to manage the events runs in to the threads, that main or
 * worker thread.
 */
final class RunHandler extends Handler {
    /**
     * Message codes that select which queue to drain. Any other code goes to Handler's default
     * handling.
     */
    private static final int DRAIN_MAIN = 0x10101010;
    private static final int DRAIN_THREAD = 0x20202020;

    /**
     * Tasks added through enqueueMain, drained on DRAIN_MAIN messages
     */
    private final TaskQueue mainTasks;
    /** Tasks added through enqueueWorker; may share the first queue */
    private final TaskQueue workerTasks;

    RunHandler(final Looper looper, int maxDrainMillis, boolean shareTaskQueue) {
        super(looper);

        mainTasks = new TaskQueue(new LinkedList<QueueTask>(), new TaskQueue.QueueListener() {
            @Override
            public void onDrained() {
                sendDrainMessage(DRAIN_MAIN);
            }
        });
        // When shared, both enqueue methods feed one queue, and only DRAIN_MAIN messages drain it.
        if (shareTaskQueue)
            workerTasks = mainTasks;
        else
            workerTasks = new TaskQueue(new LinkedList<QueueTask>(), new TaskQueue.QueueListener() {
                @Override
                public void onDrained() {
                    sendDrainMessage(DRAIN_THREAD);
                }
            });
        mainTasks.maxDrainMillis = maxDrainMillis;
        workerTasks.maxDrainMillis = maxDrainMillis;
    }

    private void sendDrainMessage(final int drainThreadMsg) {
        // sendMessage returns false when the looper is exiting; queued tasks would then never run.
        if (!sendMessage(obtainMessage(drainThreadMsg)))
            throw new RuntimeException("Could not send handler message");
    }

    public void enqueueMain(final QueueTask task) {
        mainTasks.enqueue(task);
    }

    public void enqueueWorker(final QueueTask task) {
        workerTasks.enqueue(task);
    }

    @Override
    public void handleMessage(final Message msg) {
        final TaskQueue tasks;

        if (msg.what == DRAIN_MAIN)
            tasks = mainTasks;
        else if (msg.what == DRAIN_THREAD)
            tasks = workerTasks;
        else {
            super.handleMessage(msg);
            return;
        }

        tasks.drain();
    }

    /**
     * Task queue class.
     */
    private static class TaskQueue {
        private final Queue<QueueTask> tasks;
        /** Flag for whether we're currently scheduled */
        private boolean scheduled;
        /** Callback that asks for the queue to be drained */
        private QueueListener listener;
        /** Time limit for one drain of this queue */
        private int maxDrainMillis;

        interface QueueListener {
            void onDrained();
        }

        TaskQueue(final Queue<QueueTask> tasks, final QueueListener listener) {
            this.tasks = tasks;
            this.listener = listener;
        }

        private Runnable pollTask() {
            synchronized (tasks) {
                try {
                    // LinkedList.poll returns null when the queue is empty rather than throwing.
                    return tasks.poll();
                } catch (NoSuchElementException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        /**
         * Perform work off this queue. The time spent is limited to avoid
         * monopolizing the Handler.
         */
        void drain() {
            try {
                long start = SystemClock.uptimeMillis();

                do {
                    Runnable task = pollTask();

                    // If that didn't succeed, try a sync'd double check
                    if (task == null) {
                        // scheduled is cleared only while holding the lock that enqueue uses. A
                        // task added concurrently is therefore either polled here, or sees
                        // scheduled false and posts a new drain message.
                        synchronized (tasks) {
                            task = pollTask();
                            if (task == null) {
                                scheduled = false;
                                return;
                            }
                        }
                    }

                    task.run();

                    // If we've been running for a long time without
                    // interruption, schedule the remaining work for another
                    // time to avoid starving other items in the message queue.
                    if (SystemClock.uptimeMillis() - start >= maxDrainMillis) {
                        if (listener != null)
                            listener.onDrained();
                        scheduled = true;
                        return;
                    }
                } while (true);
            } catch (Throwable e) {
                // Clears the flag so a later enqueue posts a new drain message; the exception
                // still reaches the looper.
                scheduled = false;
                throw e;
            }
        }

        /**
         * Add a task to the end of this queue. If necessary, ask for a time to
         * process it.
         */
        void enqueue(final QueueTask r) {
            synchronized (tasks) {
                tasks.offer(r);
                // Gives the task its queue reference; ActionTask and WaitableAction drop it when
                // they start.
                r.setQueue(tasks);
                // Only the first enqueue after the queue goes idle posts a message. Later ones
                // join the pending drain.
                if (!scheduled) {
                    scheduled = true;
                    if (listener != null)
                        listener.onDrained();
                }
            }
        }
    }

}
