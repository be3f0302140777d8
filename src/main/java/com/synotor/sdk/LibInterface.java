package com.synotor.sdk;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;

/**
 * Callbacks of the lock operations in LibDevModel; they run on the main thread.
 */
public interface LibInterface {

    /**
     * Used by openDoor.
     */
    interface ManagerCallback {
        /**
         * resultCode 0: door opened; 48: no answer from the lock; -107: another operation is running;
         * any other value is the lock's own error code.
         */
        void onResult(int resultCode, Bundle resultData);
    }

    /**
     * Used by readOpenRecords; LibDevModel always calls onProgress with resultCode 0.
     */
    interface ReadOpenRecordCallback {
        /**
         * logCount records received so far.
         */
        void onProgress(int resultCode, int logCount);

        /**
         * Each record holds devSn, eventType and eventTime (yyyyMMddHHmmss).
         */
        void onResult(int resultCode, int logCount, ArrayList<Map> records);
    }
}
