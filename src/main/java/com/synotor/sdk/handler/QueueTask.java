package com.synotor.sdk.handler;

import java.util.Queue;

/*
task held in a MessageQueueHandler queue
 */
interface QueueTask extends Runnable {

    void setQueue(Queue<QueueTask> queue);
}
