package com.synotor.sdk;

import java.util.ArrayList;

/**
 * Receives the locks a scan sees, by serial number (devSn) and signal strength.
 */
public interface ScanCallback {

    /**
     * Called for every advertisement of a lock.
     */
    void onDeviceFound(String devSn, int rssi);

    /**
     * Called once when the scan ends (timeout or stop), with each lock seen and its latest signal.
     */
    void onScanFinished(ArrayList<String> devSns, ArrayList<Integer> rssis);
}
