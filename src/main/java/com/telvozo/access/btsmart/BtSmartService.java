/*
 * Bound service that owns at most one GATT link and runs writes on it one at a time. connect
 * replaces any existing link, and connection callbacks report link state to the connect handler.
 * enableCharacteristicNotification and writeCharacteristic queue requests; next issues them one by
 * one, starting each only after the previous write's callback reaches requestDone. Notifications
 * and failed requests go to the notification handler. The link, the queue and the current request
 * are shared between callers and GATT callbacks and are guarded by the service's monitor.
 */
package com.telvozo.access.btsmart;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.ParcelUuid;

import java.util.LinkedList;
import java.util.UUID;

/**
 * Holds one GATT link and runs its requests one at a time.
 * <p>
 * To the connect handler: 2 when the link is up and its services are known, 4 when it fails or drops.
 * To the notification handler: 3 for a notification (data: SERVUUID, CHARUUID, CVALUE), 5 for a
 * failed request (data: CLIENTREQUESTID).
 */
public class BtSmartService extends Service {

    private static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Request id for notification-enable writes, so a failure of that descriptor write reaches the
     * notification handler as CLIENTREQUESTID 4. A caller that uses 4 for its own writes can't
     * tell the two apart.
     */
    private static final int REQUEST_NOTIFICATION = 4;

    public class LocalBinder extends Binder {
        public BtSmartService getService() {
            return BtSmartService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private BluetoothGatt gatt;
    private Handler connectHandler;
    private Handler notifyHandler;
    private final LinkedList<Request> requests = new LinkedList<>();
    /**
     * The request whose write callback is awaited, or null when idle; next only starts a new
     * request while this is null.
     */
    private Request current;

    private static final class Request {
        final int id;
        final BluetoothGattCharacteristic characteristic;
        final BluetoothGattDescriptor descriptor;
        final byte[] value;

        Request(int id, BluetoothGattCharacteristic characteristic, BluetoothGattDescriptor descriptor, byte[] value) {
            this.id = id;
            this.characteristic = characteristic;
            this.descriptor = descriptor;
            this.value = value;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public synchronized void connect(BluetoothDevice device, Handler handler) {
        // Tearing down first clears the queue and closes the old link. The old link's late
        // callbacks then fail linkEvent's match against gatt and are ignored.
        disconnect();
        connectHandler = handler;
        gatt = device.connectGatt(this, false, gattCallback);
    }

    public synchronized void disconnect() {
        requests.clear();
        current = null;
        if (gatt != null) {
            // gatt is cleared before disconnecting, so callbacks caused by this teardown see a
            // different link and are dropped by linkEvent.
            BluetoothGatt link = gatt;
            gatt = null;
            link.disconnect();
            link.close();
        }
    }

    public synchronized void enableCharacteristicNotification(UUID serviceUuid, UUID characteristicUuid, Handler handler) {
        notifyHandler = handler;
        // Needs a connected link whose services include serviceUuid; otherwise gatt or getService
        // is null and this throws.
        BluetoothGattCharacteristic characteristic = gatt.getService(serviceUuid).getCharacteristic(characteristicUuid);
        gatt.setCharacteristicNotification(characteristic, true);
        // The descriptor write is queued like any other write, so a writeCharacteristic issued
        // right after it waits until notifications are enabled.
        requests.add(new Request(REQUEST_NOTIFICATION, null, characteristic.getDescriptor(CLIENT_CONFIG_UUID),
                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE));
        next();
    }

    public synchronized void writeCharacteristic(int requestId, UUID serviceUuid, UUID characteristicUuid, byte[] value) {
        requests.add(new Request(requestId, gatt.getService(serviceUuid).getCharacteristic(characteristicUuid), null, value));
        next();
    }

    private void next() {
        // Loops so that a request that fails to start is reported and the next one is tried at
        // once. It stops when a write is in flight, the link is gone or the queue is empty. It is
        // only called from synchronized methods.
        while (current == null && gatt != null && !requests.isEmpty()) {
            current = requests.poll();
            boolean started;
            if (current.descriptor != null) {
                current.descriptor.setValue(current.value);
                started = gatt.writeDescriptor(current.descriptor);
            } else {
                current.characteristic.setValue(current.value);
                started = gatt.writeCharacteristic(current.characteristic);
            }
            // A false return means no callback will come for this request, so it is failed here
            // instead of waiting.
            if (!started) {
                requestFailed(current.id);
                current = null;
            }
        }
    }

    private synchronized void requestDone(int status) {
        // A write callback that arrives after disconnect finds no current request and is ignored.
        if (current == null) {
            return;
        }
        // Only failures are reported; a successful write sends nothing to either handler.
        if (status != BluetoothGatt.GATT_SUCCESS) {
            requestFailed(current.id);
        }
        current = null;
        next();
    }

    private void requestFailed(int requestId) {
        // Failures that happen before a notification handler is set are dropped.
        if (notifyHandler != null) {
            Message msg = notifyHandler.obtainMessage(5);
            msg.getData().putInt("CLIENTREQUESTID", requestId);
            msg.sendToTarget();
        }
    }

    private synchronized void linkEvent(BluetoothGatt link, int what) {
        // Events from a link other than the current one, such as one replaced by connect, are
        // ignored.
        if (link != gatt) {
            return;
        }
        // On failure (4) the link is closed and pending requests are discarded without reporting
        // each as failed; the handler only receives 4.
        if (what == 4) {
            gatt = null;
            requests.clear();
            current = null;
            link.close();
        }
        // connectHandler is set by connect before the link exists, so it is present for any
        // matching link.
        connectHandler.sendEmptyMessage(what);
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt link, int status, int newState) {
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                link.discoverServices();
            } else {
                linkEvent(link, 4);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt link, int status) {
            // The link is only reported up (2) after discovery succeeds, which the getService
            // calls in the request methods depend on.
            linkEvent(link, status == BluetoothGatt.GATT_SUCCESS ? 2 : 4);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt link, BluetoothGattCharacteristic characteristic, int status) {
            // Both write kinds complete the current request; the characteristic passed in is not
            // matched against it.
            requestDone(status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt link, BluetoothGattDescriptor descriptor, int status) {
            requestDone(status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt link, BluetoothGattCharacteristic characteristic) {
            // Read once into a local because this callback does not take the monitor, so a
            // concurrent replacement can't split one message between handlers.
            Handler handler = notifyHandler;
            if (handler == null) {
                return;
            }
            Message msg = handler.obtainMessage(3);
            Bundle data = msg.getData();
            data.putParcelable("SERVUUID", new ParcelUuid(characteristic.getService().getUuid()));
            data.putParcelable("CHARUUID", new ParcelUuid(characteristic.getUuid()));
            data.putByteArray("CVALUE", characteristic.getValue());
            msg.sendToTarget();
        }
    };
}
