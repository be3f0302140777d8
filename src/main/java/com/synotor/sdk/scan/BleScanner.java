/*
 * Abstract base for Bluetooth LE scanning through the legacy LeScanCallback. startScan ignores
 * repeat starts, limits start frequency on API 24 and above, optionally schedules a timeout, and
 * asks the ScanController to start scanning with this object as the callback. Each scan hit is
 * posted to the main looper and passed to the subclass's deliverResult. The subclass's
 * stopScanning is called when the scan times out or when startScan runs while disabled.
 */
package com.synotor.sdk.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.synotor.sdk.ScanController;
import com.synotor.sdk.SimpleQueue;
import com.synotor.sdk.bean.ScanResult;
import com.synotor.sdk.status.BleStatus;

/*
scan manage
 */
public abstract class BleScanner implements BluetoothAdapter.LeScanCallback {

    /*
    scan listener
     */
    protected ScanController scanListener;

    /*
    whether scan is enable, default True
     */
    protected boolean enabled;

    /**
     * Set when a scan start is requested; cleared by the timeout or by startScan while disabled.
     */
    protected boolean scanning;

    /*
    scan timeout
     */
    protected int timeoutMs;

    /*
    start times of recent scans
     */
    public SimpleQueue<Long> scanTimes;

    protected Handler timeoutHandler = new Handler(Looper.getMainLooper());

    protected Handler resultHandler = new Handler(Looper.getMainLooper());

    public BleScanner() {
        // -1 means no timeout; startScan schedules one only when the value is above zero.
        timeoutMs = -1;
        enabled = true;
        scanning = false;
    }

    /*
    set scan enable or not
     */
    public BleScanner setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public BleScanner setScanListener(ScanController scanListener) {
        this.scanListener = scanListener;
        return this;
    }

    /*
    start scan
     */
    public int startScan() {
        if (this.enabled) {
            if (this.scanning) {
                // A start while a scan is already running returns 0 and changes nothing, including
                // the start-time history.
                return 0;
            } else {
                // on API 24+ refuse a 6th scan start within 30 seconds of the oldest of the last 5
                if (Build.VERSION.SDK_INT >= 24) {
                    if (scanTimes == null) {
                        scanTimes = new SimpleQueue<>();
                    }
                    // With five recorded starts at 0, 5, 10, 15 and 20 s, a start at 25 s gives 25
                    // - 0 < 30 and returns -112 without being recorded. A start at 31 s is added
                    // and the 0 s entry removed, which leaves 5, 10, 15, 20 and 31.
                    if (scanTimes.size() >= 5) {
                        Long nowTime = System.currentTimeMillis();
                        if (nowTime - scanTimes.first() < 30 * 1000) {
                            return -112;
                        } else {
                            scanTimes.add(nowTime);
                            scanTimes.removeFirst();
                        }
                    } else {
                        scanTimes.add(System.currentTimeMillis());
                    }
                }

                // The timeout clears scanning, stops the controller's scan and the subclass's
                // scan, and then reports SCAN_TIMEOUT. It is posted again on each new start, and
                // only clearCallbacks removes it.
                if (timeoutMs > 0) {
                    timeoutHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scanning = false;
                            if (scanListener != null) {
                                scanListener.stopLeScan(BleScanner.this);
                            }
                            stopScanning();
                            if (scanListener != null) {
                                scanListener.notifyStatus(BleStatus.SCAN_TIMEOUT);
                            }
                        }
                    }, timeoutMs);
                }

                // scanning is set before startLeScan, so a start call made from inside the
                // controller sees the scan as already running.
                this.scanning = true;
                if (scanListener != null) {
                    scanListener.startLeScan(this);
                }
            }
        } else {
            // Starting while disabled acts as a stop and still returns 0.
            this.scanning = false;
            if (this.scanListener != null) {
                stopScanning();
                this.scanListener.stopLeScan(this);
            }
        }
        return 0;
    }

    // stop scan
    abstract public void stopScanning();

    /*
    set scan timeout
     */
    public BleScanner setTimeout(int milliSeconds) {
        this.timeoutMs = milliSeconds;
        return this;
    }

    @Override
    public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
        // Posting moves deliverResult onto the main thread. The timestamp is taken when the post
        // runs, not when the callback fired.
        resultHandler.post(new Runnable() {
            @Override
            public void run() {
                deliverResult(new ScanResult(device, rssi, scanRecord, System.currentTimeMillis()));
            }
        });
    }

    public abstract void deliverResult(ScanResult result);

    /**
     * Removes only pending timeout runnables; result posts already queued on resultHandler still
     * run.
     */
    public BleScanner clearCallbacks() {
        timeoutHandler.removeCallbacksAndMessages(null);
        return this;
    }

}
