/*
 * Event object pairing a thread with the throwable raised on it.
 */
package com.velriria.horoysdk.framework.event;

public class CrashEvent {

    public Thread mThread;
    public Throwable mException;

    public CrashEvent(Thread thread, Throwable ex) {
        this.mThread = thread;
        this.mException = ex;
    }
}
