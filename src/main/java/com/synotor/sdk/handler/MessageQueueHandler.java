/*
 * Runs queued tasks on a Looper's thread in time-sliced batches, so a long backlog does not block
 * that thread's other messages. Each TaskQueue posts one message to this handler when it gets
 * work, and handleMessage routes that message back to the matching queue's drain. drain runs tasks
 * until maxSliceMs has elapsed and then posts another message to continue. Public callers add work
 * only through enqueue. The shared flag 'scheduled' keeps at most one pending drain message per
 * queue, and it is read and set under the task list's lock in offer.
 */
package com.synotor.sdk.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.Queue;

final class MessageQueueHandler extends Handler {

    /** default max slice ms */
    private static int maxSliceMs = 16;
    /** normal tasks message what */
    private static final int WHAT_NORMAL = 0x10101010;
    /** async tasks message what */
    private static final int WHAT_ASYNC = 0x20202020;
    /** sync queue */
    private final TaskQueue syncQueue;
    /** work queue */
    private final TaskQueue asyncQueue;

    MessageQueueHandler(Looper looper, int ims, boolean divide) {
        super(looper);
        // maxSliceMs is static, so each new handler overwrites the slice length used by every
        // existing instance.
        maxSliceMs = ims;

        this.syncQueue = new TaskQueue(new LinkedList<QueueTask>(), new TaskQueue.DrainListener() {
            @Override
            public void onDrained() {
                sendWhat(WHAT_NORMAL);
            }
        });
        // When divide is true, asyncQueue is the same object as syncQueue, so enqueued work is
        // drained through WHAT_NORMAL messages and WHAT_ASYNC is never sent.
        this.asyncQueue = divide ? syncQueue : new TaskQueue(new LinkedList<QueueTask>(), new TaskQueue.DrainListener() {
            @Override
            public void onDrained() {
                sendWhat(WHAT_ASYNC);
            }
        });
    }

    private void sendWhat(int what) {
        // sendMessage returns false when the looper is quitting; the exception then propagates
        // into offer or drain.
        if (!sendMessage(obtainMessage(what))) {
            throw new RuntimeException("Could not send handler message");
        }
    }

    /**
     * add a runner to queue
     */
    public void enqueue(QueueTask runner) {
        this.asyncQueue.offer(runner);
    }

    @Override public void handleMessage(Message msg) {
        final TaskQueue queue;
        if (msg.what == WHAT_NORMAL) {
            queue = this.syncQueue;
        } else if (msg.what == WHAT_ASYNC) {
            queue = this.asyncQueue;
        } else {
            super.handleMessage(msg);
            return;
        }
        // Both message kinds end up here, on the looper thread, so every task runs on that thread.
        queue.drain();
    }

    private static class TaskQueue {

        interface DrainListener {
            void onDrained();
        }

        private final Queue<QueueTask> tasks;
        /**
         * True while a drain message is pending or a drain is running; offer posts a new message
         * only when this is false.
         */
        private boolean scheduled;
        private DrainListener drainListener;

        TaskQueue(Queue<QueueTask> queue, DrainListener listener) {
            this.tasks = queue;
            this.drainListener = listener;
        }

        private Runnable pollTask() {
            try {
                synchronized (this.tasks) {
                    return this.tasks.poll();
                }
            } catch (NoSuchElementException ex) {
                ex.printStackTrace();
            }
            return null;
        }

        /**
         * drain tasks
         */
        void drain() {
            boolean hasMore = false;
            try {
                long startAt = SystemClock.uptimeMillis();
                Runnable runnable;
                do { // poll seq
                    runnable = this.pollTask();
                    // The second poll holds the lock that offer also uses, so clearing 'scheduled'
                    // and offer's check of it cannot interleave; otherwise a task added between an
                    // empty poll and the flag reset could be left with no drain message.
                    if (runnable == null) { // poll concurrent
                        synchronized (this.tasks) {
                            runnable = this.pollTask();
                            if (runnable == null) { // no more tasks
                                this.scheduled = false;
                                return;
                            }
                        }
                    }
                    runnable.run(); // run task
                } while (SystemClock.uptimeMillis() - startAt < maxSliceMs);
                // The slice ran out with tasks possibly left, so another drain is posted and other
                // messages on the looper can run in between. Example: with a 16 ms slice and 5 ms
                // tasks, the checks fall at 5, 10, 15 and 20 ms, so four tasks run per message.
                if (this.drainListener != null) { // invoke next drain
                    this.drainListener.onDrained();
                }
                hasMore = true;  // it has next drain runner.
            } finally {
                // If a task throws, hasMore is still false, so 'scheduled' is cleared and the next
                // offer posts a fresh drain.
                this.scheduled = hasMore;
            }
        }

        /**
         * offer the task to queue
         */
        void offer(QueueTask task) {
            synchronized (this.tasks) { // offer concurrent
                this.tasks.offer(task);
                task.setQueue(this.tasks);
                // Repeated offers while a drain is pending add only the task and do not post extra
                // messages.
                if (!this.scheduled) { // it doesn't has the drain runner, schedule it.
                    this.scheduled = true;
                    if (this.drainListener != null) { // invoke next drain
                        this.drainListener.onDrained();
                    }
                }
            }
        }

    }

}
