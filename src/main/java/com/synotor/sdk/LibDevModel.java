/*
 * Runs one Bluetooth LE operation at a time against a lock. openDoor or readOpenRecords builds a
 * command; start claims the static session slot, arms a timeout on the main looper and connects
 * GATT. The Session callback then discovers services, enables notifications with a descriptor
 * write, writes the command and parses the notified answers. finish releases the slot, cancels the
 * timeout, closes the link and reports once through Run.post. Scanning goes to one shared
 * ScanController.
 */
package com.synotor.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.synotor.sdk.handler.Run;
import com.synotor.sdk.handler.runable.Action;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * A lock (type, Bluetooth address, serial number, e-key) and the SDK's entry points: scan for locks,
 * open one, read its open records.
 * <p>
 * GATT: one characteristic of SERVICE_UUID takes the command and notifies the answers.
 * Open: [0x01, devType, eKey (UTF-8)...] answered by [0x01, result], result 0 = opened.
 * Read records: [0x02, count] answered by one [0x02, index, total, eventType, time (4 bytes, s)]
 * per record, or [0x02, 0, 0] when there is none.
 */
public class LibDevModel {

    public static final UUID SERVICE_UUID = UUID.fromString("dd3d6288-007f-4fd1-a1a0-6bcb5da54c66");
    public static final UUID CHARACTERISTIC_UUID = UUID.fromString("7c6ba86a-c64f-4b30-a48b-581ae12afc72");
    private static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final byte CMD_OPEN = 0x01;
    private static final byte CMD_READ_RECORDS = 0x02;
    /**
     * Ten seconds from start until Session.run reports CODE_TIMEOUT. The limit covers connecting,
     * discovery, both writes and the whole answer together, not each step.
     */
    private static final int TIMEOUT_MS = 10000;
    public static final int CODE_TIMEOUT = 48;
    public static final int CODE_BUSY = -107;

    public int devType;
    public String devMac;
    public String devSn;
    public String eKey;

    /**
     * Shared by every caller, so an enabling scanDevice call replaces the callback of an earlier
     * scan.
     */
    private static final ScanController scanController = new ScanController();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Slot for the one operation in flight. It is guarded by LibDevModel.class in start and
     * finish, and is non-null from a successful start until finish.
     */
    private static Session session;

    /**
     * Scans for timeoutMs (enable false stops a running scan). Returns 0, or -112 when scans start
     * too often.
     */
    public static int scanDevice(Context context, boolean enable, int timeoutMs, ScanCallback callback) {
        return scanController.scan(enable, timeoutMs, callback);
    }

    /**
     * Stops the running scan; its onScanFinished follows at once.
     */
    public static void stopScan() {
        scanController.stop();
    }

    public static int openDoor(Context context, LibDevModel device, LibInterface.ManagerCallback callback) {
        // A null eKey is sent as an empty key, which gives a two-byte command. Example: devType 3
        // with eKey "ab" gives [0x01, 0x03, 0x61, 0x62].
        byte[] key = (device.eKey == null ? "" : device.eKey).getBytes(Charset.forName("UTF-8"));
        // The cast keeps only the low 8 bits of devType, so 300 is sent as 44.
        byte[] command = ByteBuffer.allocate(2 + key.length).put(CMD_OPEN).put((byte) device.devType).put(key).array();
        return start(context, device, new Session(device.devSn, command, callback, null));
    }

    public static int readOpenRecords(Context context, LibDevModel device, int count, LibInterface.ReadOpenRecordCallback callback) {
        // count is cast to a byte, so 256 is sent as 0. Only recordCallback is set, which sends
        // report down its records branch.
        return start(context, device, new Session(device.devSn, new byte[]{CMD_READ_RECORDS, (byte) count}, null, callback));
    }

    /**
     * Returns 0 when the operation started, CODE_BUSY (also reported to the callback) otherwise.
     */
    private static int start(Context context, LibDevModel device, Session next) {
        // The check and the claim happen under one lock, so two concurrent calls can't both start.
        // The loser gets CODE_BUSY through its own callback, not through the running session's.
        synchronized (LibDevModel.class) {
            if (session != null) {
                next.report(CODE_BUSY);
                return CODE_BUSY;
            }
            session = next;
        }
        // The timeout is armed before connecting, so a connection that never calls back still ends
        // the session.
        mainHandler.postDelayed(next, TIMEOUT_MS);
        // If this throws, the slot stays claimed until the timeout posted above runs finish.
        next.gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.devMac).connectGatt(context, false, next);
        return 0;
    }

    /**
     * One connection to a lock: sends the command, collects the answer, then disconnects.
     */
    private static final class Session extends BluetoothGattCallback implements Runnable {
        private final String devSn;
        private final byte[] command;
        private final LibInterface.ManagerCallback openCallback;
        private final LibInterface.ReadOpenRecordCallback recordCallback;
        /**
         * Raw Map to match the callback signature. It is filled only by record notifications and
         * handed to the callback as this same list.
         */
        private final ArrayList<Map> records = new ArrayList<>();
        BluetoothGatt gatt;

        Session(String devSn, byte[] command, LibInterface.ManagerCallback openCallback, LibInterface.ReadOpenRecordCallback recordCallback) {
            this.devSn = devSn;
            this.command = command;
            this.openCallback = openCallback;
            this.recordCallback = recordCallback;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Keeps the link given by the callback, so finish can close it even before the
            // connectGatt result has been stored.
            this.gatt = gatt;
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();
            } else {
                // Any failed or dropped connection reports CODE_TIMEOUT. Once finish has run, the
                // session is no longer current, so this call does nothing.
                finish(CODE_TIMEOUT);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattService service = gatt.getService(SERVICE_UUID);
            if (service == null) {
                // A lock without the service is reported like one that did not answer (48); the
                // discovery status is not checked.
                finish(CODE_TIMEOUT);
                return;
            }
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(CHARACTERISTIC_UUID);
            gatt.setCharacteristicNotification(characteristic, true);
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG_UUID);
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            // The command waits for onDescriptorWrite, because an Android GATT link handles one
            // outstanding operation at a time.
            gatt.writeDescriptor(descriptor);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // The descriptor write status is not consulted; the command is written whatever it is.
            BluetoothGattCharacteristic characteristic = descriptor.getCharacteristic();
            characteristic.setValue(command);
            gatt.writeCharacteristic(characteristic);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            // value[0] selects the answer type, and other first bytes are ignored. For an open
            // answer, value[1] is passed on as a signed byte, so 0xF0 is reported as -16.
            if (value[0] == CMD_OPEN) {
                finish(value[1]);
            } else if (value[0] == CMD_READ_RECORDS) {
                // total is read unsigned, so a byte 0xC8 means 200 records.
                int total = value[2] & 0xff;
                if (total > 0) {
                    // The window starts at index 3 with limit 8. get() reads the event byte
                    // value[3], and getInt reads value[4..7] big-endian, which is ByteBuffer's
                    // default order.
                    ByteBuffer buffer = ByteBuffer.wrap(value, 3, 5);
                    Map<String, Object> record = new HashMap<>();
                    record.put("devSn", devSn);
                    record.put("eventType", (int) buffer.get());
                    // Seconds are read unsigned, scaled to milliseconds and formatted in the
                    // device's default time zone. For example, 0 gives 19700101000000 in UTC.
                    record.put("eventTime", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date((buffer.getInt() & 0xffffffffL) * 1000)));
                    records.add(record);
                    // Copied to a final local because the posted action runs later, when more
                    // records may have been added.
                    final int received = records.size();
                    Run.post(new Action() {
                        @Override
                        public void execute() {
                            recordCallback.onProgress(0, received);
                        }
                    });
                }
                // The index byte is not checked; completion counts the records received. A [0x02,
                // 0, 0] answer (total 0) finishes at once with an empty list, and total 3 finishes
                // after the third record.
                if (records.size() >= total) {
                    finish(0);
                }
            }
        }

        /**
         * No answer in time.
         */
        @Override
        public void run() {
            // Posted by start with TIMEOUT_MS and removed in finish, so it only takes effect if no
            // other path has finished the session first.
            finish(CODE_TIMEOUT);
        }

        private void finish(int code) {
            synchronized (LibDevModel.class) {
                // Only the first path that ends this session gets past this check; later
                // connection callbacks or the timeout return here.
                if (session != this) {
                    return;
                }
                session = null;
            }
            // Cancels the pending timeout; when run itself is the caller, nothing is left to
            // cancel.
            mainHandler.removeCallbacks(this);
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
            }
            report(code);
        }

        /**
         * Posted through Run so the callbacks run on the main thread. Exactly one callback is
         * non-null per Session. For a read that times out, the list holds whatever arrived, and
         * for CODE_BUSY it is empty.
         */
        void report(final int code) {
            Run.post(new Action() {
                @Override
                public void execute() {
                    if (openCallback != null) {
                        openCallback.onResult(code, Bundle.EMPTY);
                    } else {
                        recordCallback.onResult(code, records.size(), records);
                    }
                }
            });
        }
    }
}
