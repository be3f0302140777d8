/*
 * Dispatches Actions to the Android main thread or to one lazily started worker thread, and runs
 * them inline when the caller is already on the target looper. Queued work goes through RunHandler
 * task queues. The main handler reposts itself after about 16 ms of draining, and the worker
 * handler drains for up to 3000 ms from a single shared queue. runOnMain and runOnWorker return an
 * ActionTask at once, while runOnMainAndWait blocks until the action has run.
 */
package com.veltebex.vphone.handler;

import android.os.Looper;

import com.veltebex.vphone.handler.runable.Action;

public final class Run {

    private static RunHandler mainHandler;
    private static RunHandler workerHandler;

    /**
     * Schedule to run the action on the worker thread.
     *
     * @param action the action to run.
     * @return {@link Result} Object
     */
    public static Result runOnWorker(final Action action) {
        final RunHandler handler = getWorkerHandler();
        // Inline path: the action runs now, and the returned task is already marked done, so
        // calling run() on it later does nothing.
        if (Looper.myLooper() == handler.getLooper()) {
            action.execute();
            return new ActionTask(action, true);
        } else {
            final ActionTask task = new ActionTask(action);
            handler.enqueueMain(task);
            return task;
        }
    }

    /**
     * Schedule to run the action on the main thread.
     *
     * @param action the action to run.
     * @return {@link Result} Object,
     */
    public static Result runOnMain(final Action action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.execute();
            return new ActionTask(action, true);
        } else {
            final ActionTask task = new ActionTask(action);
            getMainHandler().enqueueMain(task);
            return task;
        }
    }

    /**
     * Schedule to run the action on the main thread and wait until the action
     * finish it's job.
     *
     * @param action the action to run.
     */
    public static void runOnMainAndWait(Action action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.execute();
        } else {
            // Off the main thread, the caller blocks in awaitDone until the main looper drains the
            // task and the action finishes.
            final WaitableAction task = new WaitableAction(action);
            getMainHandler().enqueueWorker(task);
            task.awaitDone();
        }
    }

    private static RunHandler getMainHandler() {
        if (mainHandler == null) {
            synchronized (Run.class) {
                if (mainHandler == null) {
                    // With the 16 ms limit, the main queue hands control back to the looper after
                    // that much work and posts itself again for the rest.
                    mainHandler = new RunHandler(Looper.getMainLooper(), 16, false);
                }
            }
        }
        return mainHandler;
    }

    private static RunHandler getWorkerHandler() {
        if (workerHandler == null) {
            synchronized (Run.class) {
                if (workerHandler == null) {
                    final Thread workerThread = new Thread("ThreadRunHandler") {
                        @Override
                        public void run() {
                            Looper.prepare();
                            synchronized (Run.class) {
                                workerHandler = new RunHandler(Looper.myLooper(), 3 * 1000, true);
                                try {
                                    Run.class.notifyAll();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            Looper.loop();
                        }
                    };
                    workerThread.setDaemon(true);
                    workerThread.setPriority(Thread.MAX_PRIORITY);
                    workerThread.start();
                    try {
                        // The caller holds the Run.class lock while it waits here. The new thread
                        // can set workerHandler only after wait releases that lock, and its
                        // notifyAll then wakes this thread, so the handler is set when the method
                        // returns.
                        Run.class.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return workerHandler;
    }
}
