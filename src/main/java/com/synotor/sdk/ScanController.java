/*
 * Wraps a BleScanner for LibDevModel. scan sets the callback and enables or disables the scanner.
 * startLeScan resets the lists and starts the adapter scan; stopLeScan stops it and hands copies
 * of the lists to the callback, then clears the callback. Each advertisement's complete local name
 * is taken as a lock serial number, and its latest signal is kept. While the callback is null,
 * results are dropped.
 */
package com.synotor.sdk;

import android.bluetooth.BluetoothAdapter;
import android.util.Log;

import com.synotor.sdk.bean.ScanResult;
import com.synotor.sdk.scan.BleScanner;
import com.synotor.sdk.status.BleStatus;
import com.synotor.sdk.utils.AdRecordUtil;

import java.util.ArrayList;

/**
 * Runs BleScanner scans on the default adapter; a lock advertises its serial number as its
 * complete local name (AD type 0x09).
 */
public class ScanController {

    private static final int TYPE_COMPLETE_LOCAL_NAME = 0x09;

    private final BleScanner scanner = new BleScanner() {
        @Override
        public void stopScanning() {
            clearCallbacks();
        }

        @Override
        public void deliverResult(ScanResult result) {
            onResult(result);
        }
    };

    private ScanCallback callback;
    private final ArrayList<String> devSns = new ArrayList<>();
    private final ArrayList<Integer> rssis = new ArrayList<>();

    public ScanController() {
        scanner.setScanListener(this);
    }

    /**
     * Returns 0, or -112 when scans start too often.
     */
    int scan(boolean enable, int timeoutMs, ScanCallback callback) {
        // On failure the previous callback is restored, so a rejected start such as -112 does not
        // take over the callback of a scan in progress.
        ScanCallback previous = this.callback;
        if (enable) {
            // With enable false the callback is kept, so a stop still reports to the current
            // callback.
            this.callback = callback;
        }
        int ret = scanner.setEnabled(enable).setTimeout(timeoutMs).startScan();
        if (ret != 0 && enable) {
            this.callback = previous;
        }
        return ret;
    }

    void stop() {
        scanner.setEnabled(false).startScan();
    }

    public void startLeScan(BleScanner scanner) {
        devSns.clear();
        rssis.clear();
        BluetoothAdapter.getDefaultAdapter().startLeScan(scanner);
    }

    /**
     * Ends the scan and reports what it saw.
     */
    public void stopLeScan(BleScanner scanner) {
        BluetoothAdapter.getDefaultAdapter().stopLeScan(scanner);
        ScanCallback finished = callback;
        callback = null;
        if (finished != null) {
            // Copies are passed so the caller keeps its lists when the next scan clears these.
            finished.onScanFinished(new ArrayList<>(devSns), new ArrayList<>(rssis));
        }
    }

    public void notifyStatus(BleStatus status) {
        Log.d("ScanController", "scan status " + status);
    }

    private void onResult(ScanResult result) {
        // devSn is the advertisement's complete local name; an empty name, or no active callback,
        // drops the result.
        String devSn = AdRecordUtil.toText(AdRecordUtil.parseRecords(result.getScanRecord()).get(TYPE_COMPLETE_LOCAL_NAME));
        if (callback == null || devSn.isEmpty()) {
            return;
        }
        // A known serial has its signal updated in place, keeping first-seen order with rssis
        // aligned to devSns by index. For example, A, then B, then A again leaves [A, B] with A's
        // newest rssi.
        int index = devSns.indexOf(devSn);
        if (index < 0) {
            devSns.add(devSn);
            rssis.add(result.getRssi());
        } else {
            rssis.set(index, result.getRssi());
        }
        callback.onDeviceFound(devSn, result.getRssi());
    }
}
