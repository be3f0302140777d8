/*
 * Holds one eagerly created pool of 4 to 10 threads with a 10-slot work queue. Tasks that the pool
 * rejects are wrapped and parked in a second bounded queue. A loop on one pool thread takes them
 * out and resubmits them, so overflow waits instead of being dropped.
 */
package com.synotor.sdk.b.a;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 网络请求线程池
 * <p>
 * 控制最大并发请求数量
 */
public class RequestExecutor {

    private static final RequestExecutor INSTANCE = new RequestExecutor();

    private ArrayBlockingQueue workQueue = new ArrayBlockingQueue(10);
    private LinkedBlockingQueue<Future<?>> taskQueue = new LinkedBlockingQueue<Future<?>>(10);
    private int corePoolSize = 4;
    private int maxPoolSize = 10;
    private long keepAliveTime = 10;
    private Runnable workerRunnable = new Runnable() {
        @Override
        public void run() {
            while (true) {
                FutureTask task = null;
                try {
                    task = (FutureTask) taskQueue.take();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                executor.execute(task);
            }
        }
    };
    private RejectedExecutionHandler rejectedHandler = new RejectedExecutionHandler() {
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
            try {
                // put blocks the submitting thread while the 10-slot overflow queue is full.
                taskQueue.put(new FutureTask(r, null));
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
        }
    };
    /**
     * Declared after the fields it uses because initializers run in textual order; placed earlier,
     * it would get a null queue and throw.
     */
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, TimeUnit.SECONDS, workQueue, rejectedHandler);

    private RequestExecutor() {
        // The worker loop never returns, so it holds one core thread for good.
        executor.execute(workerRunnable);
    }
}
